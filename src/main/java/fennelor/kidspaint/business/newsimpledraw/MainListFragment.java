/*
 * Shows a paged single-column list of articles from getMainList, six per request, filtered by a
 * fixed typeId. onCreateView wires the views and, only on the first creation, builds the adapter
 * and loads page 1. The adapter and pageNumber outlive view recreation, so items already loaded
 * stay visible. Pull-to-refresh goes back to page 1 and replaces the list, while load-more
 * advances pageNumber and appends the next page, each after a one-second delay.
 */
package fennelor.kidspaint.business.newsimpledraw;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.newsimpledraw.model.ArticleMainList;
import fennelor.kidspaint.business.newsimpledraw.model.BaseResponse;
import fennelor.kidspaint.business.newsimpledraw.searchlist.WaterfallAdapter;
import fennelor.kidspaint.common.AppLogger;
import fennelor.kidspaint.foundation.NetworkApi;

public class MainListFragment extends Fragment implements WaterfallAdapter.ShareBitmapListener {
    /**
     * Last page requested. Load-more raises it before its request, and refresh resets it to 1.
     */
    private int pageNumber = 1;
    private WaterfallAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private View rootView;

    /**
     * Page 1 replaces the adapter's items. Any later page is inserted at adapter.getItemCount(),
     * which appends it after what is shown.
     */
    private void loadPage(final int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page",page);
        params.put("limit",6);
        params.put("typeId",110);

        AppLogger.log(page+" ");
                NetworkApi.instance.getZjNetworkService().getMainList(params)
                .enqueue(new Callback<BaseResponse<ArticleMainList>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<ArticleMainList>> call, Response<BaseResponse<ArticleMainList>> response) {
                        // An empty body or result leaves the list unchanged. The empty view is
                        // updated in either case.
                        if (response.body() != null && response.body().getResult() != null) {
                            if (page == 1){
                                adapter.replaceItems(response.body().getResult().getList());
                            } else {
                                adapter.insertItems(adapter.getItemCount(),
                                        response.body().getResult().getList() );
                            }
                        }
                        updateEmptyView();
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<ArticleMainList>> call, Throwable t) {
                        AppLogger.log("" + t.getMessage());

                        updateEmptyView();
                    }
                });

    }

    /**
     * Shows empty_gallery when the adapter has no data and hides it otherwise. It does nothing
     * before the root view and adapter exist.
     */
    private void updateEmptyView(){
        if (rootView == null)
            return;
        if (adapter == null)
            return;
        View emptyView = rootView.findViewById(R.id.empty_gallery);
        if (emptyView == null)
            return;

        if (adapter.getDataCount() < 1) {
            emptyView.setVisibility(View.VISIBLE);
        }
        else {
            emptyView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onShareBitmap(Bitmap bitmap) {
        if (getActivity() instanceof NSDMainActivity){
            ((NSDMainActivity) getActivity()).saveBitmap(bitmap);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The root view is inflated only once and reused each time the fragment's view is created
        // again.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.nsd_activity_main_water_fall, container, false);
        }


        refreshLayout = rootView.findViewById(R.id.refreshlayout);


        recyclerView = rootView.findViewById(R.id.rv_waterfall);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        // A single vertical span makes the staggered layout behave as a list.
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE); // 防止item 交换位置
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // The adapter survives view recreation, so only the first creation builds it and loads
        // page 1. Later creations reattach the existing items without sending a request.
        boolean firstLoad = adapter == null;
        if (firstLoad) {
            adapter = new WaterfallAdapter(getActivity(),this);
        }
        recyclerView.setAdapter(adapter);
        if (firstLoad) {
            loadPage(pageNumber);
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshHandle) {
                // After one second, restarts at page 1, whose response replaces the list. The
                // indicator closes as soon as the request is queued.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNumber = 1;
                        loadPage(pageNumber);
                        refreshHandle.finishRefresh();
                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshHandle) {
                // Raises the page before loading it: starting from page 1, the third load-more
                // requests page 4. The indicator closes right after the request is queued.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNumber += 1;
                        loadPage(pageNumber);
                        refreshHandle.finishLoadMore();
                    }
                }, 1000);
            }
        });
        return rootView;
    }
}
