/*
 * Shows class categories in a three-column grid, fed page by page from getTypeMainList with
 * fifteen per request. onCreateView reuses one root view and one adapter, wires refresh and
 * load-more, and loads page 1 unless earlier results are still held. The loading flag turns away
 * refresh and load-more while a request is pending. The response callback is what advances
 * pageNumber, resets or ends the no-more-data state, and closes whichever indicator started the
 * load. Page 1 replaces the grid, later pages append to it, and an empty later page marks the end.
 */
package fennelor.kidspaint.business.newsimpledraw.classes;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import fennelor.kidspaint.business.newsimpledraw.model.BaseResponse;
import fennelor.kidspaint.business.newsimpledraw.model.ClassesMain;
import fennelor.kidspaint.common.AppLogger;
import fennelor.kidspaint.foundation.NetworkApi;

/**
 * Fragment that shows a list of classes in a grid (3 columns) using nsd_activity_main_water_fall.xml layout container
 */
public class ClassesFragment extends Fragment {

    /**
     * Inflated once, then detached from any old parent before reuse, because a view can have only
     * one parent.
     */
    private View rootView;
    private RecyclerView recyclerView;
    private ClassesAdapter adapter;

    private SmartRefreshLayout refreshLayout;
    /**
     * Last page loaded with a non-null result. Load-more asks for the next page, and only the
     * response stores it, so a failed load-more retries the same page.
     */
    private int pageNumber = 1;

    /**
     * True from the start of a request until its callback runs. Refresh and load-more are refused
     * during that time.
     */
    private boolean loading = false;
    /**
     * Set after any response or failure. When items are also present, it lets a recreated view
     * skip reloading.
     */
    private boolean loaded = false;

    /**
     * Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, which is 28px.
     */
    private int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);

        // Use GridLayoutManager with 3 columns
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Add spacing between items using GridSpacingItemDecoration
        int spacing = dpToPx(10); // 10dp spacing between items
        recyclerView.setPadding(spacing, spacing, spacing, spacing);
        recyclerView.setClipToPadding(false);

        // Adds the spacing decoration only once. This code runs on every view creation, and extra
        // copies would stack their offsets.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacing));
        }

        // Kept across view recreation so the loaded items survive.
        if (adapter == null) {
            adapter = new ClassesAdapter(requireContext());
        }
        recyclerView.setAdapter(adapter);
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshHandle) {
                if (loading) {
                    // 如果正在加载，禁止刷新
                    refreshHandle.finishRefresh(0);
                    return;
                }
                // Refresh always restarts at page 1 and clears loaded, so its response replaces
                // the grid.
                pageNumber = 1;
                loaded = false;
                loadPage(pageNumber, true, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshHandle) {
                if (loading) {
                    // 如果正在加载，禁止加载更多
                    refreshHandle.finishLoadMore(0);
                    return;
                }

                // pageNumber is not changed here. It is updated only when the response arrives.
                final int next = pageNumber + 1;
                loadPage(next, false, true);

            }
        });
    }

    /**
     * The refresh and loadMore flags say which indicator to close when the call ends. The initial
     * load passes neither.
     */
    private void loadPage(final int page, final boolean refresh, final boolean loadMore) {
        loading = true;
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", 15);
        AppLogger.log("start to load page: "+page);
        NetworkApi.instance.getZjNetworkService().getTypeMainList(params)
                .enqueue(new Callback<BaseResponse<List<fennelor.kidspaint.business.newsimpledraw.model.ClassesMain>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<List<fennelor.kidspaint.business.newsimpledraw.model.ClassesMain>>> call, Response<BaseResponse<List<fennelor.kidspaint.business.newsimpledraw.model.ClassesMain>>> response) {
                        loading = false;
                        loaded = true;
                        // A null body or result keeps the grid as it is. The loading state and
                        // indicators are still cleared.
                        List<ClassesMain> list = null;
                        if (response.body() != null) list = response.body().getResult();
                        if (list != null) {
                            if (page == 1) {
                                adapter.replaceItems(list);
                                // Page 1 also re-enables load-more after an earlier no-more-data
                                // state.
                                pageNumber = 1;
                                refreshLayout.resetNoMoreData();
                            } else {
                                // Appends the page and records it as loaded, so the next load-more
                                // asks for page + 1. For example, after page 3 succeeds, load-more
                                // requests page 4.
                                adapter.addItemsAt(adapter.getItemCount(), list);
                                pageNumber = page;
                                if (list.isEmpty()) {
                                    // 没有更多了
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                        updateEmptyView(rootView);

                        if (refresh)
                            refreshLayout.finishRefresh(true); // 结束刷新
                        if (loadMore)
                            refreshLayout.finishLoadMore(true); // 结束加载更多
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<List<ClassesMain>>> call, Throwable t) {
                        // A failure leaves pageNumber and the items unchanged.
                        loading = false;
                        loaded = true;
                        AppLogger.log("load error: " + (t != null ? t.getMessage() : "null"));
                        updateEmptyView(rootView);
                        if (refresh)
                            refreshLayout.finishRefresh(false); // 刷新失败也要关闭刷新动画
                        if (loadMore)
                            refreshLayout.finishLoadMore(false); // 加载更多失败也要关闭加载动画
                    }
                });
    }

    /**
     * Shows empty_gallery when there are no items, and a missing adapter counts as empty. If
     * countItems throws, getItemCount is used instead.
     */
    private void updateEmptyView(View rootView) {
        if (rootView == null) return;
        View emptyView = rootView.findViewById(R.id.empty_gallery);
        if (emptyView == null) return;

        boolean isEmpty = true;
        try {
            if (adapter != null) {
                isEmpty = adapter.countItems() < 1;
            }
        } catch (Throwable ignored) {
            if (adapter != null) {
                isEmpty = adapter.getItemCount() < 1;
            }
        }
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.nsd_activity_main_water_fall, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        refreshLayout = rootView.findViewById(R.id.refreshlayout);
        recyclerView = rootView.findViewById(R.id.rv_waterfall);
        setupRecyclerView();
        setupRefresh();

        // Existing results are reused only when a load has finished and left items. Otherwise,
        // including after a failed or empty load, page 1 is fetched again.
        if (loaded && adapter != null && adapter.getItemCount() != 0) {
            updateEmptyView(rootView);
        } else {
            pageNumber = 1;
            loadPage(pageNumber, false, false);
        }
        return rootView;
    }

    /**
     * Evenly spaces the items of a grid
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int spanCount;
        private final int spacing;

        /**
         * The span count is kept at least 1 and the spacing at least 0, so the modulo and division
         * below never divide by zero.
         */
        public GridSpacingItemDecoration(int spanCount, int spacing) {
            this.spanCount = Math.max(1, spanCount);
            this.spacing = Math.max(0, spacing);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // A view without an adapter position gets no offset.
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                outRect.set(0, 0, 0, 0);
                return;
            }

            // Splits the spacing so every cell loses the same width and each gap between columns
            // equals spacing. With 3 columns and 30px, columns 0, 1 and 2 get left offsets of 0,
            // 10 and 20 and right offsets of 20, 10 and 0. Each gap is then 20 + 10 = 30, and the
            // outer edges come from the RecyclerView padding.
            int column = position % spanCount;
            outRect.left = spacing * column / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.top = 0;
            outRect.bottom = spacing;
        }
    }
}
