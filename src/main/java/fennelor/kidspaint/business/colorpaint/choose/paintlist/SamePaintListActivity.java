/*
 * Shows a paged grid of uploaded works in two to four columns, in one of three modes set by the
 * static starters' extras: filtered by type id, searched by title, or the isMyLove list served by
 * its own endpoint. onCreate requests page 1, and pull-to-refresh and pull-up load-more call
 * loadPage after 500 ms. One shared callback replaces or appends adapter items, sets noMoreData
 * and the footer, and toggles the empty placeholder, while loading keeps a single request in
 * flight.
 */
package fennelor.kidspaint.business.colorpaint.choose.paintlist;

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
import androidx.annotation.Nullable;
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
import fennelor.kidspaint.business.colorpaint.choose.PaintUploadAdapter;
import fennelor.kidspaint.business.colorpaint.choose.model.BaseResponse;
import fennelor.kidspaint.business.colorpaint.choose.model.PaintUploadVO;
import fennelor.kidspaint.business.colorpaint.choose.searchlist.GridSpacingDecoration;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.business.common.share.ShareUtils;
import fennelor.kidspaint.common.AppLogger;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickEffectListener;
import fennelor.kidspaint.foundation.NetworkApi;

public class SamePaintListActivity extends BaseActivity implements PaintUploadAdapter.ShareListener {

    // =========================
    // Constants / Extras
    // =========================

    private static final int PAGE_LIMIT = 10;

    /**
     * Gap between cards in dp; it is converted to px for the padding and the decoration, but
     * passed as dp to calcItemWidth, which converts it itself.
     */
    private static final int SPACING_DP = 8;

    /**
     * Each starter writes only the keys it needs, and readIntentParams falls back to its defaults
     * for any key that is absent.
     */
    private static final String EXTRA_TYPE_ID = "samePaintListActivityTpeId";
    private static final String EXTRA_TITLE = "samePaintListActivitytitle";
    private static final String EXTRA_IS_MY_LOVE = "samePaintListActivityIsMyLove";
    private static final String EXTRA_ZUOPIN_TYPE = "samePaintListActivityZuopinType";

    // =========================
    // Views
    // =========================

    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;

    private RelativeLayout topLayout;
    private TextView titleText;
    private ImageView backButton;

    // =========================
    // State
    // =========================

    protected PaintUploadAdapter adapter;
    /**
     * Holds the 1-based number of the last page requested; load-more increments it, refresh resets
     * it to 1, and a failed later page steps it back.
     */
    protected int currentPage = 1;

    private int typeId = 0;
    private String title = "";
    private boolean isMyLove = false;
    private int zuopinType = 0;

    /**
     * Set in loadPage and cleared in both callbacks; if either callback failed to clear it, every
     * later loadPage would return without a request.
     */
    private boolean loading = false;
    /**
     * Set when a page brings fewer than PAGE_LIMIT items or no list, and cleared only by refresh.
     */
    private boolean noMoreData = false;

    private int spanCount = 2;
    private int itemWidth = 0;


    /**
     * Order matters: the extras are read before the top bar and the adapter use them, the item
     * width is computed before the adapter gets it, and the loading indicator shown here is
     * dismissed by updateEmptyView once the first response or failure arrives.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nsd_activity_main_water_fall);
        KidsPaintUtils.setRandomBackground(findViewById(R.id.rootView));

        readIntentParams();
        showLoading();
        initTopBar();
        initRefreshAndList();

        loadPage(currentPage);
        initRefreshListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    // =========================
    // Init - Params / UI
    // =========================

    private void readIntentParams() {
        typeId = getIntent().getIntExtra(EXTRA_TYPE_ID, 0);
        // getStringExtra returns null when the extra is absent, as with startByTypeId and
        // startMyLove, so title can lose its "" default and become null.
        title = getIntent().getStringExtra(EXTRA_TITLE);

        isMyLove = getIntent().getBooleanExtra(EXTRA_IS_MY_LOVE, false);
        zuopinType = getIntent().getIntExtra(EXTRA_ZUOPIN_TYPE, 0);
    }

    private void initTopBar() {
        topLayout = findViewById(R.id.topLayout);
        topLayout.setVisibility(View.VISIBLE);

        titleText = findViewById(R.id.titleText);
        // isMyLove takes precedence. Otherwise startByTitle(ctx, "cat", 0) leaves typeId at 0 and
        // shows "cat", while startByTypeId(ctx, 5, 0) shows the fixed default caption.
        if (isMyLove) {
            titleText.setText("我收藏的作品");
        } else {
            if (!KidsPaintUtils.isEmpty(title) && typeId <= 0) {
                titleText.setText(title);
            } else {
                titleText.setText("同系列作品");
            }
        }

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View view) {
                finish();
            }
        });
    }

    private void initRefreshAndList() {
        refreshLayout = findViewById(R.id.refreshlayout);
        recyclerView = findViewById(R.id.rv_waterfall);

        initRecyclerView();

        adapter = new PaintUploadAdapter(this, this, zuopinType, false);
        adapter.setImageWidth(itemWidth);
        recyclerView.setAdapter(adapter);
    }

    private void initRefreshListeners() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // With auto load-more off, the next page is requested only when the user pulls up past the
        // end.
        refreshLayout.setEnableAutoLoadMore(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshHandle) {
                // The Handler is created on the main thread, so the reset and reload run there 500
                // ms later; clearing noMoreData lets paging resume after an earlier end.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        noMoreData = false;
                        loadPage(currentPage);
                    }
                }, 500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshHandle) {
                // A pull during an in-flight request closes the footer at once instead of queueing
                // a second page, and after the last page only the no-more state is shown.
                if (loading) {
                    refreshHandle.finishLoadMore();
                    return;
                }
                if (noMoreData) {
                    refreshHandle.finishLoadMoreWithNoMoreData();
                    return;
                }

                // 延迟 500ms 再请求
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage++;
                        loadPage(currentPage);
                    }
                }, 500);
            }
        });
    }

    // =========================
    // Data / Network
    // =========================

    protected void loadPage(int pageNum) {
        if (loading) return;
        loading = true;

        AppLogger.log(pageNum + " ");

        Map<String, Object> params = buildQueryParams(pageNum);

        // Both endpoints take the same query map and share one callback; Retrofit on Android
        // delivers that callback on the main thread, so it can touch the adapter and the views
        // directly.
        if (isMyLove) {
            NetworkApi.INSTANCE.getZjPaintNetworkService()
                    .getMyLoveList(params)
                    .enqueue(createResponseCallback(pageNum));
        } else {
            NetworkApi.INSTANCE.getZjPaintNetworkService()
                    .getUploadMainList(params)
                    .enqueue(createResponseCallback(pageNum));
        }
    }

    protected Map<String, Object> buildQueryParams(int pageNum) {
        // Example: page 2 with typeId 5, zuopinType 1 and no title gives page=2, limit=10,
        // zuopinType=1 and paintId=5, while typeId 0 leaves paintId out.
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNum);
        params.put("limit", PAGE_LIMIT);
        params.put("zuopinType", zuopinType);

        if (typeId > 0) {
            params.put("paintId", typeId);
        }

        // Example: title "123" sends id=123, while "12a" or a 10-digit string is sent as intro.
        if (!KidsPaintUtils.isEmpty(title)) {
            // An all-digit title of up to 9 digits (always an int) is sent as an integer id and
            // anything else as intro text.
            if (title.matches("[0-9]{1,9}")) {
                params.put("id", Integer.valueOf(title));
            } else {
                params.put("intro", title);
            }
        }

        return params;
    }

    private Callback<BaseResponse<List<PaintUploadVO>>> createResponseCallback(final int pageNum) {
        return new Callback<BaseResponse<List<PaintUploadVO>>>() {
            @Override
            public void onResponse(
                    Call<BaseResponse<List<PaintUploadVO>>> call,
                    Response<BaseResponse<List<PaintUploadVO>>> response
            ) {
                loading = false;

                // A null body, which Retrofit returns for non-2xx responses, and a null result
                // both end paging below.
                List<PaintUploadVO> list = (response.body() == null) ? null : response.body().getResult();

                if (list != null) {
                    if (pageNum == 1) {
                        adapter.setItems(list);
                    } else {
                        adapter.addItems(adapter.getItemCount(), list);
                    }

                    // Example: 7 items against PAGE_LIMIT 10 end paging, while exactly 10 leave it
                    // open, so the next pull may return an empty page, which then ends it.
                    noMoreData = list.size() < PAGE_LIMIT;
                    // For title searches outside isMyLove mode, a non-empty result passes the
                    // title to UploadPrefs.setHotkey together with the value currently stored for
                    // this zuopinType.
                    if (!isMyLove && !KidsPaintUtils.isEmpty(title)) {
                        if (!list.isEmpty())
                            UploadPrefs.setHotkey(SamePaintListActivity.this, UploadPrefs.getHotkey(SamePaintListActivity.this, zuopinType), title, zuopinType);
                    }
                } else {
                    noMoreData = true;
                }

                finishRefresh(pageNum);
                updateEmptyView();
            }

            @Override
            public void onFailure(Call<BaseResponse<List<PaintUploadVO>>> call, Throwable t) {
                // Failure keeps the current items and noMoreData. Example: if page 3 fails,
                // currentPage falls back to 2 and the next pull asks for 3 again; if a refresh has
                // already reset the counter to 1, it is left alone.
                loading = false;
                AppLogger.log("" + ((t == null) ? "" : t.getMessage()));
                // A failed later page is requested again on the next load-more.
                if (pageNum > 1 && currentPage == pageNum) currentPage--;

                finishRefresh(pageNum);
                updateEmptyView();
            }
        };
    }

    private void finishRefresh(int pageNum) {
        if (refreshLayout == null) return;

        // Page 1 closes the refresh header and also sets the footer, because a refresh has to undo
        // an earlier no-more state through resetNoMoreData.
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
            if (noMoreData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.resetNoMoreData();
            }
        } else {
            if (noMoreData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    private void updateEmptyView() {
        // Runs after every response and every failure, so a failed or empty first load shows the
        // placeholder and the loading indicator is dismissed.
        if (adapter.getDataSize() < 1) {
            findViewById(R.id.empty_gallery).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.empty_gallery).setVisibility(View.GONE);
        }
        dismissLoading();
    }

    // =========================
    // RecyclerView: Span / Spacing / Width
    // =========================

    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setClipToPadding(false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // 计算列数与条目宽度
        spanCount = calcSpanCount();
        int spacingPx = dpToPx(SPACING_DP);
        itemWidth = calcItemWidth(spanCount, SPACING_DP);

        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(layoutManager);

        // 内边距
        int pad = spacingPx;
        recyclerView.setPadding(pad, dpToPx(6), pad, dpToPx(8));

        // ItemDecoration：只加一次，避免重复叠加
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, spacingPx, true));
        }
    }


    // =========================
    // Intent Starts
    // =========================

    public static void startByTypeId(Context context, int typeId, int zuopinType) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen; each starter
        // writes only its own extras.
        Intent openPaint = new Intent();
        openPaint.setClass(context, SamePaintListActivity.class);
        openPaint.putExtra(EXTRA_TYPE_ID, typeId);
        openPaint.putExtra(EXTRA_ZUOPIN_TYPE, zuopinType);
        openPaint.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(openPaint);
    }

    public static void startByTitle(Context context, String title, int zuopinType) {
        Intent openPaint = new Intent();
        openPaint.setClass(context, SamePaintListActivity.class);
        openPaint.putExtra(EXTRA_ZUOPIN_TYPE, zuopinType);
        openPaint.putExtra(EXTRA_TITLE, title);
        openPaint.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(openPaint);
    }

    public static void startMyLove(Context context, boolean isMyLove, int zuopinType) {
        Intent openPaint = new Intent();
        openPaint.setClass(context, SamePaintListActivity.class);
        openPaint.putExtra(EXTRA_IS_MY_LOVE, isMyLove);
        openPaint.putExtra(EXTRA_ZUOPIN_TYPE, zuopinType);
        openPaint.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(openPaint);
    }

    // =========================
    // Share
    // =========================

    @Override
    public void onBitmapReady(Bitmap bmp) {
        ShareUtils.shareBitmap(this, bmp);
    }

    // =========================
    // Utils
    // =========================

    /**
     * 动态判定列数：
     * - 默认：2 列
     * - 较宽屏幕：3 或 4 列
     */
    private int calcSpanCount() {
        android.util.DisplayMetrics dm = getResources().getDisplayMetrics();
        float widthDp = dm.widthPixels / dm.density;

        // Example: 1080 px at density 3 is 360 dp, which gives 2 columns, while 1200 px at density
        // 2 is 600 dp, which gives 3.
        if (widthDp >= 900f) return 4;
        if (widthDp >= 600f) return 3;
        return 2;
    }

    /**
     * 根据「屏幕宽度 + 列数 + 间距」动态计算 Item 宽度
     * 特性：
     * - 最小宽度保护，防止卡片过窄
     */
    private int calcItemWidth(int spanCount, int spacingDp) {
        // Example: 1080 px at density 3 with 2 columns gives spacing 24 px and usable 1080 - 48 -
        // 24 = 1008, so width 504.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int spacing = dpToPx(spacingDp);

        // 可用宽度 = 屏幕宽度 - 左右边距 - 列之间的总间距
        int usable = screenWidth - spacing * 2 - spacing * (spanCount - 1);

        // 实际每列宽度
        int width = usable / Math.max(1, spanCount);

        // 最小宽度保护
        int minWidth = dpToPx(120);
        // The floor wins for 720 px at density 3 with 2 columns: usable 648 and width 324, so 360
        // px (120 dp) is returned.
        return Math.max(minWidth, width);
    }

    /**
     * dp 转 px
     */
    private int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 6 dp at density 2.75 is 16.5 and
        // becomes 17, not 16.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

}
