/*
 * Shows a paged grid of uploaded paintings and keeps it in step with a remote list service.
 * onCreateView reuses one inflated view and one adapter across view re-creations, and sizes the
 * grid columns from the screen width. It requests page 1 unless a non-empty list is already held.
 * Pull-to-refresh resets the paging state to page 1, and load-more bumps the page after a 500 ms
 * delay; both go through loadPage, whose loading flag allows one request at a time. Each result
 * replaces or appends adapter items, sets noMore on a short page, closes the header or footer and
 * toggles the empty placeholder, while bitmaps from the adapter go to the host activity for
 * sharing.
 */
package fennelor.kidspaint.business.colorpaint.choose;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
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
import fennelor.kidspaint.business.colorpaint.choose.model.BaseResponse;
import fennelor.kidspaint.business.colorpaint.choose.model.PaintUploadVO;
import fennelor.kidspaint.business.colorpaint.choose.searchlist.GridSpacingDecoration;
import fennelor.kidspaint.common.AppLogger;
import fennelor.kidspaint.foundation.NetworkApi;

//瀑布流作品墙

public class WaterfallFragment2 extends Fragment implements PaintUploadAdapter.ShareListener {

    /**
     * Sent as the request limit; a page that returns fewer items than this marks the end of the
     * list.
     */
    private static final int PAGE_SIZE = 10;
    private static final int SPACING_DP = 8;

    /**
     * Set after any response or failure that arrives while attached, and cleared by
     * pull-to-refresh.
     */
    protected boolean loaded = false;
    /**
     * Set before a request is enqueued and cleared in every callback branch, including the
     * detached one, so loadPage never stays blocked.
     */
    private boolean loading = false;
    /**
     * Once true, load-more shows the no-more footer instead of requesting; refresh clears it.
     */
    private boolean noMore = false;

    private int spanCount = 2;
    /**
     * Computed in setupRecycler and passed to the adapter before any data is loaded.
     */
    private int itemWidth = 0;

    protected int type;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected PaintUploadAdapter adapter;
    protected View view;
    /**
     * Last page requested; load-more increments it before loading.
     */
    protected int page = 1;

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // Only these two host types receive the bitmap; with any other activity nothing happens.
        if(getActivity() instanceof NSDMainActivity) {
            ((NSDMainActivity) getActivity()).shareBitmap(bitmap);
        }

        if(getActivity() instanceof MelneVelNSDMainActivity) {
            ((MelneVelNSDMainActivity) getActivity()).shareBitmap(bitmap);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // The view is kept across calls, so a retained view still attached to its old parent is
        // detached first; adding a child that already has a parent throws.
        if (view == null) {
            view = inflater.inflate(R.layout.nsd_activity_main_water_fall, container, false);
        } else {
            ViewGroup p = (ViewGroup) view.getParent();
            if (p != null) {
                p.removeView(view);
            }
        }

        refreshLayout = view.findViewById(R.id.refreshlayout);
        recyclerView = view.findViewById(R.id.rv_waterfall);

        setupRecycler(); // 初始化 layoutManager & decoration

        // Created once, so loaded items survive re-creation of the view.
        if (adapter == null) {
            adapter = new PaintUploadAdapter(requireActivity(), this, type, true);
        }
        adapter.setImageWidth(itemWidth); // 将 item 宽度传给 adapter

        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }

        // Reload from page 1 when nothing has loaded yet or the list is empty; otherwise only sync
        // the placeholder with the items already held.
        if (!loaded || adapter.getDataSize() == 0) {
            page = 1;
            noMore = false;
            loadPage(page);
        } else {
            updateEmptyView();
        }

        setupRefresh();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** 按分类创建 */
    public WaterfallFragment2(int type) {
        // Storing type in the arguments lets a framework-recreated instance, built through the
        // empty constructor, read it back in onCreateView.
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * An instance built this way has no type in its arguments and keeps type 0; one that the
     * framework re-creates through it gets its type back from the restored arguments.
     */
    public WaterfallFragment2() {
        // required empty constructor
    }

    // ---------------- 核心初始化与加载 ----------------

    private void setupRecycler() {
        // Skipped before the view exists or while detached, since resources and context are needed
        // below.
        if (recyclerView == null || !isAdded()) return;

        // 固定尺寸以提升性能
        recyclerView.setHasFixedSize(true);

        // 禁用动画以节省性能
        recyclerView.setItemAnimator(null);

        // 禁用内边距裁剪
        recyclerView.setClipToPadding(false);

        // 关闭过度滚动效果
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // 根据屏幕宽度计算列数和 item 宽度
        spanCount = calcSpanCount();
        // Example: 1080 px wide at density 3 is 360 dp, so 2 columns; 1080 minus 48 px padding
        // minus 24 px spacing leaves 1008, so 504 px per item, above the 360 px minimum.
        itemWidth = calcItemWidth(spanCount, SPACING_DP);

        // 设置 GridLayoutManager（网格布局管理器）
        GridLayoutManager glm = new GridLayoutManager(requireContext(), spanCount);
        recyclerView.setLayoutManager(glm);

        // 设置 RecyclerView 内边距
        int paddingHorizontal = dpToPx(SPACING_DP);
        int paddingVertical = dpToPx(6);
        recyclerView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, dpToPx(8));

        // 添加网格间距装饰
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(
                    new GridSpacingDecoration(spanCount, paddingHorizontal, true)
            );
        }

        // 清除旧的滚动监听器，防止重复注册
        recyclerView.clearOnScrollListeners();
    }

    private void setupRefresh() {
        if (refreshLayout == null) return;

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Load-more then fires only on an explicit pull-up gesture, not on reaching the bottom.
        refreshLayout.setEnableAutoLoadMore(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // allow refresh triggers page = 1
                new Handler().postDelayed(() -> {
                    // Paging state is reset inside the delayed runnable, just before page 1 is
                    // requested.
                    page = 1;
                    noMore = false;
                    loaded = false;
                    loadPage(page);
                }, 500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // A request is already in flight, so the footer is closed at once and no page is
                // added.
                if (loading) {
                    refreshLayout.finishLoadMore();
                    return;
                }

                if (noMore) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }

                new Handler().postDelayed(() -> {
                    page++;
                    loadPage(page);
                }, 500);
            }
        });
    }

    /**
     * 根据屏幕宽度计算 GridLayout 列数
     */
    private int calcSpanCount() {
        float widthDp = getResources().getDisplayMetrics().widthPixels
                / getResources().getDisplayMetrics().density;

        // Thresholds are in dp: an 800 dp wide screen gets 3 columns, a 1000 dp one gets 4.
        if (widthDp >= 900) return 4;       // 平板或宽屏设备

        if (widthDp >= 600) return 3;       // 大屏手机或小平板

        return 2;                           // 默认2列
    }

    /**
     * 根据屏幕宽度、内边距及间距计算每个 item 宽度
     */
    private int calcItemWidth(int spanCount, int spacingDp) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int horizontalPadding = dpToPx(spacingDp) * 2;
        int totalSpacing = dpToPx(spacingDp) * (spanCount - 1);
        int available = screenWidth - horizontalPadding - totalSpacing;

        // The max with 1 guards the division, and the result never drops below 120 dp.
        int perItem = available / Math.max(1, spanCount);
        return Math.max(dpToPx(120), perItem);
    }

    /**
     * Query for one page; zuopinType carries the fragment's type and paihang is always 1.
     */
    protected Map<String, Object> buildParams(int pageNow) {

        Map<String, Object> params = new HashMap<>();

        params.put("page", pageNow);
        params.put("limit", PAGE_SIZE);
        params.put("zuopinType", type);
        params.put("paihang", 1);
        return params;

    }

    // ---------------- 加载数据 ----------------

    protected void loadPage(final int pageNow) {
        if (loading) return;

        loading = true;//进来设置正在加载数据

        AppLogger.log(pageNow + " ");

        // type 为 -1 时调用 getUploadMainListV1，否则调用 getUploadMainList
        Call<BaseResponse<List<PaintUploadVO>>> call;
        // Type -1 selects the V1 list endpoint; every other type, including 0, uses the plain one.
        if(type == -1) {
            call = NetworkApi.instance.getZjPaintNetworkService().getUploadMainListV1(buildParams(pageNow));
        }else{
            call = NetworkApi.instance.getZjPaintNetworkService().getUploadMainList(buildParams(pageNow));
        }

        call.enqueue(new Callback<BaseResponse<List<PaintUploadVO>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<PaintUploadVO>>> call, Response<BaseResponse<List<PaintUploadVO>>> response) {

                // When the response arrives after the fragment has been detached, only the loading
                // flag is cleared and no UI is touched.
                if (!WaterfallFragment2.this.isAdded()) {
                    loading = false;
                    return;
                }

                loaded = true;
                loading = false;

                // A missing body or a null result is handled the same way: as an empty end of
                // list.
                List<PaintUploadVO> data = response.body() != null ? response.body().getResult() : null;

                if (data != null) {
                    if (pageNow == 1) {
                        // Page 1 replaces the list; later pages append after the current last
                        // item.
                        adapter.setItems(data);
                    } else {
                        adapter.addItems(adapter.getItemCount(), data);
                    }

                    // Example: 10 items leaves noMore false; 7 items sets it true.
                    noMore = data.size() < PAGE_SIZE;
                } else {
                    // 没有返回数据时视为没有更多
                    noMore = true;
                }

                finishRefreshOrLoad(pageNow);
                updateEmptyView();
            }

            @Override
            public void onFailure(Call<BaseResponse<List<PaintUploadVO>>> call, Throwable t) {

                if (!WaterfallFragment2.this.isAdded()) {
                    loading = false;
                    return;
                }

                // A failure still counts as loaded, so a re-created view shows the placeholder
                // rather than reloading when data is held.
                loaded = true;
                loading = false;
                AppLogger.log((t != null ? t.getMessage() : "") + "");
                // A failed later page is requested again on the next load-more.
                if (pageNow > 1 && page == pageNow) page--;
                finishRefreshOrLoad(pageNow);
                updateEmptyView();
            }
        });
    }

    private void finishRefreshOrLoad(int pageNow) {

        if (refreshLayout == null) return;

        // Page 1 means a refresh, which also resets the footer so an earlier no-more state does
        // not outlive the refresh.
        boolean isRefresh = (pageNow == 1);

        if (isRefresh) {
            // 结束刷新
            refreshLayout.finishRefresh();

            // 重置 footer 状态
            if (noMore)
                refreshLayout.finishLoadMoreWithNoMoreData();
            else
                refreshLayout.resetNoMoreData();

        } else {
            // 加载更多
            if (noMore)
                refreshLayout.finishLoadMoreWithNoMoreData();
            else
                refreshLayout.finishLoadMore();
        }
    }

    /**
     * The placeholder is looked up on every call and shown only while the adapter holds no data.
     */
    private void updateEmptyView() {

        if (view == null || adapter == null) return;

        View empty = view.findViewById(R.id.empty_gallery);

        if (empty == null) return;

        empty.setVisibility(adapter.getDataSize() < 1 ? View.VISIBLE : View.GONE);
    }

    private int dpToPx(float dp) {

        float density = getResources().getDisplayMetrics().density;

        // Adding 0.5 rounds to the nearest pixel: 6 dp at density 2.75 is 16.5, which becomes 17.
        return (int) (dp * density + 0.5f);
    }

}
