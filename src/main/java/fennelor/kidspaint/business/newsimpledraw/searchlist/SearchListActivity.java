/*
 * Shows a single-column list of articles fetched page by page from getMainList, filtered by a type
 * id and/or a title passed in the launching Intent. onCreate reads the extras, wires the views and
 * adapter, and loads page 1. Pull-to-refresh resets the page counter and reloads, while load-more
 * advances it, each after a one-second delay. loadPage builds the query; on success it replaces or
 * appends the adapter's items, stores a title whose search returned results, and updates the empty
 * view; on failure it rolls the counter back. Share images rendered by the adapter come back
 * through onShareBitmap.
 */
package fennelor.kidspaint.business.newsimpledraw.searchlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.business.common.share.ShareUtils;
import fennelor.kidspaint.business.newsimpledraw.detail.FavoriteStore;
import fennelor.kidspaint.business.newsimpledraw.model.ArticleMain;
import fennelor.kidspaint.business.newsimpledraw.model.ArticleMainList;
import fennelor.kidspaint.business.newsimpledraw.model.BaseResponse;
import fennelor.kidspaint.common.AppLogger;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.WindowUtils;
import fennelor.kidspaint.foundation.NetworkApi;

/**
 * Implements the adapter's share callback so rendered share images come back to this screen.
 */
public class SearchListActivity extends BaseActivity implements WaterfallAdapter.ShareBitmapListener {
    /**
     * Intent extra keys: typeId is read as an int defaulting to 0, and title as a String that is
     * null when absent.
     */
    public static final String TYPE_ID_KEY = "SearchListActivityTpeId";
    public static final String TITLE_KEY = "SearchListActivitytitle";

    private ImageView backButton;
    private RelativeLayout topLayout;
    private TextView titleText;
    /**
     * 0 when the extra is absent; only values above 0 are sent as a filter.
     */
    private int typeId;
    private String title;
    /**
     * 1-based. Refresh resets it to 1 and load-more increments it. It is rolled back when a later
     * page fails, not when it returns nothing.
     */
    private int page = 1;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    protected WaterfallAdapter adapter;

    /**
     * The page parameter shadows the field, so the callbacks test the page this request asked for,
     * not whatever the field holds when the response arrives.
     */
    private void loadPage(int page) {
        // Example: startWithTitle(context, "cat") gives {page=1, title=cat};
        // startWithTypeId(context, 5) gives {page=1, typeId=5}.
        Map<String, Object> options = new HashMap<>();
        options.put("page", page);
        if (typeId > 0) {
            options.put("typeId", typeId);
        }
        if (title != null && !title.isEmpty()) {
            options.put("title", title);
        }
        NetworkApi.instance.getZjNetworkService().getMainList(options).enqueue(new Callback<BaseResponse<ArticleMainList>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArticleMainList>> call, Response<BaseResponse<ArticleMainList>> response) {
                // A null body or result leaves the list untouched but still reaches
                // refreshEmptyState.
                if (response.body() != null && response.body().getResult() != null) {
                    List<ArticleMain> items = response.body().getResult().getList();
                    // Page 1 replaces the whole list, so a refresh drops earlier pages, while
                    // later pages append at the end. A null or empty list clears the list on page
                    // 1 and changes nothing on later pages.
                    if (page == 1) {
                        adapter.replaceItems(items);
                    } else {
                        adapter.insertItems(adapter.getItemCount(), items);
                    }
                    // The title is stored only when it produced at least one item, passing in the
                    // titles loaded just before.
                    if (title != null && !title.isEmpty()){
                        if (items != null && !items.isEmpty()) {
                            FavoriteStore.saveSearchTitle(SearchListActivity.this, FavoriteStore.loadSearchTitles(SearchListActivity.this), title);
                        }
                    }
                }

                // Runs on every response path, so the loading indicator is dismissed even when the
                // body has no result.
                refreshEmptyState();
            }

            @Override
            public void onFailure(Call<BaseResponse<ArticleMainList>> call, Throwable t) {
                AppLogger.log("" + t.getMessage());
                // Rolls back only if the field still equals this request's page. If page 3 fails
                // while the field is 3, it becomes 2; if a refresh has meanwhile set it to 1, it
                // stays 1. Page 1 is never rolled back.
                if (page > 1 && SearchListActivity.this.page == page) SearchListActivity.this.page--;
                refreshEmptyState();
            }
        });
    }

    /** Window setup before the views are wired (as the colouring search list does). */
    private void initViews() {
        WindowUtils.setupWindow(getWindow());
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Uses getDataCount, so the empty view shows whenever the adapter holds no items, whether from
     * an empty result or a failed first load. It also dismisses the loading indicator.
     */
    private void refreshEmptyState() {
        if (adapter.getDataCount() < 1) {
            findViewById(R.id.empty_gallery).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.empty_gallery).setVisibility(View.GONE);
        }

        dismissLoading();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets these starters be called from a non-Activity context. Without a
     * title extra, getStringExtra yields null, so no title is sent and the header shows the
     * default text.
     */
    public static void startWithTypeId(Context context, int typeId) {
        Intent intent = new Intent();
        intent.setClass(context, SearchListActivity.class);
        intent.putExtra(TYPE_ID_KEY, typeId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWithTypeIdAndTitle(Context context, int typeId, String title) {
        Intent intent = new Intent();
        intent.setClass(context, SearchListActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(TYPE_ID_KEY, typeId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Without a type id extra the activity reads 0, so the query filters by title alone.
     */
    public static void startWithTitle(Context context, String title) {
        Intent intent = new Intent();
        intent.setClass(context, SearchListActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Forwards the image rendered by the adapter to ShareUtils.
     */
    @Override
    public void onShareBitmap(Bitmap bitmap) {
        ShareUtils.shareBitmap(this, bitmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the views are set up so the header text and the first query can
        // use them.
        typeId = this.getIntent().getIntExtra(TYPE_ID_KEY, 0);
        title = this.getIntent().getStringExtra(TITLE_KEY);

        setContentView(R.layout.nsd_activity_main_water_fall);
        KidsPaintUtils.setRandomBackground(this.findViewById(R.id.rootView));
        initViews();

        topLayout = findViewById(R.id.topLayout);
        topLayout.setVisibility(View.VISIBLE);
        titleText = findViewById(R.id.titleText);
        if (title != null && !title.isEmpty()) {
            titleText.setText(title);
        } else {
            // Default header text used when no title was passed.
            titleText.setText("搜索列表");
        }
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this::onBackClick);

        refreshLayout = findViewById(R.id.refreshlayout);
        recyclerView = (RecyclerView) findViewById(R.id.rv_waterfall);
        // setHasFixedSize lets RecyclerView skip resizing itself on item changes, and a null item
        // animator turns off the default insert and change animations.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        // A span count of 1 lays the items out in a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new WaterfallAdapter(this, this);
        recyclerView.setAdapter(adapter);

        // Initial load of page 1; the refresh and load-more listeners are attached afterwards.
        loadPage(page);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshHandle) {
                // new Handler() binds to the calling thread's looper, so the reset and reload run
                // there one second after the gesture.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppLogger.log("++++++++++++++++start to refresh");
                        page = 1;
                        loadPage(page);
                        // finishRefresh is called right after the request is queued, so the pull
                        // indicator closes before the response arrives.
                        refreshHandle.finishRefresh();
                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshHandle) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advances even if the previous page came back empty.
                        page++;
                        loadPage(page);
                        // As with refresh, the load-more indicator closes as soon as the request
                        // is queued.
                        refreshHandle.finishLoadMore();
                    }
                }, 1000);
            }
        });
    }
}
