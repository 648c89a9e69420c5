/*
 * Shows a pull-to-refresh, single-column list of articles fetched six at a time from the main-list
 * endpoint. onCreateView builds the view and adapter and requests the first page. The refresh and
 * load-more listeners then call loadPage after a one-second delay, first resetting or advancing
 * the shared page counter. Each response either replaces the adapter's items (page 1) or appends
 * them, and every response or failure ends by toggling the empty view. Bitmaps the adapter wants
 * shared go to the hosting NSDMainActivity.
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

public class HotFragment extends Fragment  implements WaterfallAdapter.ShareBitmapListener {
    private RecyclerView recyclerView;
    private WaterfallAdapter adapter;
    private View rootView;
    /**
     * Next page to request, starting at 1; pull-to-refresh resets it to 1 and each load-more adds
     * one.
     */
    private int page = 1;
    private SmartRefreshLayout refreshLayout;

    /**
     * The parameter shadows the page field, so the callback tests the page that was requested, not
     * what the field holds when the reply arrives. For example, a late reply for page 1 still
     * replaces the list even if load-more has since moved the field to 2.
     */
    private void loadPage(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", 6);

        AppLogger.instance.log("hot page = " + page);

        NetworkApi.instance.getZjNetworkService().getMainList(params).enqueue(new Callback<BaseResponse<ArticleMainList>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArticleMainList>> call, final Response<BaseResponse<ArticleMainList>> response) {
                // A missing body or result leaves the list unchanged, but the empty view is still
                // re-evaluated below.
                if (response.body() != null && response.body().getResult() != null) {
                    if (page == 1) {
                        adapter.replaceItems(response.body().getResult().getList());
                    } else {
                        adapter.insertItems(adapter.getItemCount(), response.body().getResult().getList());
                    }
                }
                updateEmptyView();
            }

            @Override
            public void onFailure(Call<BaseResponse<ArticleMainList>> call, Throwable t) {
                AppLogger.instance.log("hot onFailure: " + t.getMessage());
                // Runs on failure too, so a first load that fails shows the empty view rather than
                // a blank list.
                updateEmptyView();
            }
        });
    }

    private void setRefreshListeners() {
             refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        loadPage(page);
                       // finishRefresh runs right after the request is queued, so the indicator
                       // stops before the response arrives.
                       refresh.finishRefresh();
                    }
                }, 1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The counter advances before the request: after the first page and two
                        // load-mores the field is 3.
                        page += 1;
                        loadPage(page);

                        refresh.finishLoadMore();

                    }
                }, 1000);
            }
        });
    }


    private void updateEmptyView() {
        View emptyView = rootView.findViewById(R.id.empty_gallery);
        if (adapter.getDataCount() < 1) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShareBitmap(Bitmap bitmap) {
        // Sharing only happens when hosted by NSDMainActivity; in any other activity the bitmap is
        // ignored.
        if (getActivity() instanceof NSDMainActivity) {
            ((NSDMainActivity) getActivity()).saveBitmap(bitmap);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is inflated once per fragment instance and reused when the view is recreated.
        // The adapter is likewise built and loaded once, and kept across view recreation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.nsd_activity_main_water_fall, container, false);
        }

        // Views are looked up and listeners re-attached on every call, because the reused rootView
        // is handed out again for each new view.
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshlayout);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_waterfall);
        recyclerView.setHasFixedSize(true);
        //去掉动画
        recyclerView.setItemAnimator(null);
        // One span gives a single vertical column; GAP_HANDLING_NONE stops the manager from moving
        // items to fill gaps.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(mLayoutManager);
        if (adapter == null) {
            adapter = new WaterfallAdapter(requireActivity(), this);

            // Only the first adapter creation triggers a load, so a recreated view keeps the
            // loaded pages instead of fetching page 1 again.
            loadPage(page);
        }
        recyclerView.setAdapter(adapter);

        setRefreshListeners();

        return rootView;
    }

}
