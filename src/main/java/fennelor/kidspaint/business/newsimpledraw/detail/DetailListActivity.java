/*
 * Shows the steps of one drawing article and of related articles in a single scrolling list. The
 * opened ArticleMain comes in through the intent, and its details are requested at once. In
 * parallel, recommended articles of the same type are fetched, the opened one is removed, the rest
 * are shuffled and queued, and the first three are expanded. Each pull-up takes up to three more
 * from that queue. Every detail request appends its own section, a header row followed by the
 * steps, to the adapter, then refreshes the empty view and the loading state.
 */
package fennelor.kidspaint.business.newsimpledraw.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.business.newsimpledraw.model.ArticleDetail;
import fennelor.kidspaint.business.newsimpledraw.model.ArticleDetailList;
import fennelor.kidspaint.business.newsimpledraw.model.ArticleMain;
import fennelor.kidspaint.business.newsimpledraw.model.ArticleRecommend;
import fennelor.kidspaint.business.newsimpledraw.model.BaseResponse;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.AppLogger;
import fennelor.kidspaint.foundation.NetworkApi;

public class DetailListActivity extends BaseActivity
{
    /**
     * Extra key under which start stores the ArticleMain; onCreate reads it back with
     * getSerializableExtra under the same key and casts it.
     */
    public static final String EXTRA_ARTICLE_MAIN = "DetailListActivityArticleMain";
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ArticleDetailAdapter adapter;
    private TextView titleText;
    private ImageView backButton;
    private RelativeLayout topLayout;
    private ArticleMain article;
    /**
     * Recommended articles not yet expanded, in shuffled order; loadRecommendList fills it once
     * and loadNextDetails drains it three at a time.
     */
    private final Queue<ArticleRecommend> recommendQueue = new LinkedList<>();
    public static void start(Context context, ArticleMain articleMain)
    {
        Intent starter = new Intent();
        starter.setClass(context, DetailListActivity.class);
        starter.putExtra(EXTRA_ARTICLE_MAIN, articleMain);
        // NEW_TASK lets callers pass a non-Activity context, such as the application, to
        // startActivity.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The activity must be opened with this extra set, as start does; the article is used
        // below without a null check.
        article = (ArticleMain) getIntent().getSerializableExtra(EXTRA_ARTICLE_MAIN);

        setContentView(R.layout.nsd_activity_detail_water_fall);
        KidsPaintUtils.setRandomBackground(findViewById(R.id.rootView));
        // The indicator stays up until the first updateEmptyView call, which comes after the first
        // detail response or failure.
        showLoading();
        initTopBar();
        initRecyclerView();
        setupRefresh();

        AppLogger.debug(article.getId() + "------" + article.getTypeId());

        // The opened article is wrapped as a recommend so its section gets the same header row,
        // built from id and title, as recommended ones.
        ArticleRecommend recommend = new ArticleRecommend();
        recommend.setId(article.getId());
        recommend.setTitle(article.getTitle());
        loadDetailList(article.getId(), recommend);
        loadRecommendList(article.getTypeId());
    }


    private void initTopBar() {
        topLayout = findViewById(R.id.topLayout);
        topLayout.setVisibility(View.VISIBLE);

        titleText = findViewById(R.id.titleText);
        titleText.setText("详细教程");

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initRecyclerView()
    {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshlayout);
        recyclerView = findViewById(R.id.rv_waterfall);
        recyclerView.setHasFixedSize(true);
        // With no item animator, batches of inserted items appear without change animations.
        recyclerView.setItemAnimator(null);
        // One span in a vertical staggered grid gives a single-column list; GAP_HANDLING_NONE
        // keeps items from being moved to fill gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(manager);
        adapter = new ArticleDetailAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    private void setupRefresh()
    {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout handle)
            {
                // Pull-down only logs and closes the header after one second; nothing is reloaded
                // and the list keeps its items.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppLogger.debug("++++++++++++++++start to refresh");
                        handle.finishRefresh();
                    }
                }, 1000);
            }
        });

        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout handle)
            {
                // 执行新的请求，然后更新列表
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Starts up to three more detail requests; finishLoadMore runs right away,
                        // before those responses return, so the new sections appear later.
                        loadNextDetails();
                        handle.finishLoadMore();
                    }
                }, 1000);

            }
        });
    }

    /**
     * Requests up to 20 detail items for artMId and appends them as one section headed by
     * recommend. For example, 12 returned steps become 13 rows: the header, then the 12 steps.
     */
    private void loadDetailList(int artMId, ArticleRecommend recommend)
    {
        Map<String, Object> params = new HashMap<>();
        params.put("artMId", artMId);
        params.put("limit", 20);

        // 调用Retrofit的接口获取数据
        NetworkApi.instance.getZjNetworkService().getDetailList(params).enqueue(new Callback<BaseResponse<ArticleDetailList>>()
        {
            @Override
            public void onFailure(Call<BaseResponse<ArticleDetailList>> call, Throwable throwable)
            {
                updateEmptyView();
            }

            @Override
            public void onResponse(Call<BaseResponse<ArticleDetailList>> call, Response<BaseResponse<ArticleDetailList>> response)
            {
                // With a null body or result nothing is added, but the empty view and loading
                // state are still updated below.
                if(response.body() != null && response.body().getResult() != null)
                {
                    List<ArticleDetail> detailList = response.body().getResult().getList();

                    // 创建一个 ArticleDetail 对象
                    ArticleDetail header = new ArticleDetail();
                    header.setArtMId(recommend.getId());
                    header.setIntro(recommend.getTitle());

                    // 在 detailList 的开头插入对象
                    detailList.add(0, header);

                    // 把数据更新到adapter中
                    adapter.insertItems(adapter.getItemCount(), detailList);
                }

                updateEmptyView();

            }
        });
    }

    /**
     * Fetches articles of the same type, drops the one already open, shuffles the rest into
     * recommendQueue and expands the first three.
     */
    private void loadRecommendList(int typeId)
    {
        // 调用Retrofit的接口获取数据
        NetworkApi.instance.getZjNetworkService().getRecommendList(typeId).enqueue(new Callback<BaseResponse<List<ArticleRecommend>>>()
        {
            @Override
            public void onResponse(Call<BaseResponse<List<ArticleRecommend>>> call, Response<BaseResponse<List<ArticleRecommend>>> response)
            {
                if(response.body() != null && response.body().getResult() != null)
                {
                    List<ArticleRecommend> recommendList = response.body().getResult();
                    List<ArticleRecommend> filteredRecommendList = new ArrayList<>();
                    for (ArticleRecommend recommend : recommendList)
                    {
                        // Skips the article already shown at the top so it is not listed twice.
                        if(recommend.getId() == article.getId())
                        {
                            continue;
                        }
                        filteredRecommendList.add(recommend);
                    }

                    List<ArticleRecommend> randomRecommendList = shuffle(filteredRecommendList);

                    recommendQueue.addAll(randomRecommendList);

                    // Expands the first three at once so the page shows more than the opened
                    // article before any scrolling.
                    loadNextDetails();

                }
            }

            // On failure the queue stays empty, so later load-more calls add nothing.
            @Override
            public void onFailure(Call<BaseResponse<List<ArticleRecommend>>> call, Throwable throwable)
            {

            }
        });
    }

    /**
     * Example: with 5 queued, this call starts 3 requests, the next starts 2, and after that every
     * pass finds the queue empty and does nothing.
     */
    private void loadNextDetails()
    {
        // 从队列中取出接下来的3个推荐对象，并为它们获取详情
        for (int i = 0; i < 3; i++)
        {
            if (!recommendQueue.isEmpty())
            {
                ArticleRecommend recommend = recommendQueue.poll();
                if (recommend != null)
                {
                    loadDetailList(recommend.getId(), recommend);
                }
            }
        }
    }


    /**
     * Swaps each position with a random index in place and returns the same list object, so the
     * caller's list is reordered as well.
     */
    public List<ArticleRecommend> shuffle(List<ArticleRecommend> recommendList)
    {
        int n = recommendList.size();
        Random random = new Random();

        for (int i = 0; i < n; i++)
        {
            int idx = random.nextInt(n);
            Collections.swap(recommendList, i, idx);
        }

        return recommendList;
    }

    /**
     * Runs after every detail response or failure; dismissLoading is called each time, so the
     * first reply hides the indicator.
     */
    private void updateEmptyView()
    {
        // 如果实际数据的Item个数为空
        if (adapter.getItemCount() < 1)
        {
            findViewById(R.id.empty_gallery).setVisibility(View.VISIBLE);
        }
        else
        {
            findViewById(R.id.empty_gallery).setVisibility(View.GONE);
        }
        dismissLoading();
    }


}
