/*
 * Shows a paged grid of paintings read from the local database. When the launch intent carries a
 * positive type id it lists that type; otherwise it lists paintings matching a search title. Each
 * page is queried on a new background thread, turned into ArticleMain items and handed back on the
 * UI thread, where page 1 replaces the adapter's list and later pages are appended.
 * Pull-to-refresh and load-more drive the page counter and reachedEnd. onResume rebinds cells when
 * the local work cache version has changed or the last opened item needs refreshing.
 */
package fennelor.kidspaint.business.colorpaint.choose.searchlist;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.colorpaint.choose.model.ArticleMain;
import fennelor.kidspaint.business.colorpaint.choose.PaintLocalWorkCache;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.business.common.share.ShareUtils;
import fennelor.kidspaint.common.AppLogger;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.WindowUtils;
import fennelor.kidspaint.common.ClickEffectListener;
import fennelor.kidspaint.foundation.localdb.PaintLocalDao;
import fennelor.kidspaint.foundation.localdb.PaintMainLocal;
import app.paint.prefs.PaintHistory;

public class SearchListActivity extends BaseActivity implements ArticleAdapter.BitmapListener {

    protected ArticleAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private int typeId;
    private String searchTitle;
    private RelativeLayout topLayout;
    private TextView titleText;
    private ImageView backButton;
    public final static String EXTRA_TYPE_ID = "SearchListActivityTpeId";
    public final static String EXTRA_TITLE = "SearchListActivitytitle";

    /**
     * A page shorter than this marks the end of the data.
     */
    private static final int PAGE_SIZE = 50;
    /**
     * In dp; it is converted to pixels before use as padding and as decoration spacing.
     */
    private static final int SPACING = 8;
    private int page = 1;
    private boolean reachedEnd = false;
    /**
     * Column count and cell width are computed in setupRecyclerView and must be set before the
     * adapter reads itemWidth.
     */
    private int columns = 2;
    private int itemWidth = 0;

    /**
     * Runs off the UI thread. A positive typeId lists that type; otherwise a non-empty search
     * title is searched (typeId is then 0 or below); with neither, the page is empty.
     */
    private void queryPage(final int targetPage) {
        final List<PaintMainLocal> list;
        if (typeId > 0) {
            list = PaintLocalDao.queryMainsByType(this, typeId, targetPage, PAGE_SIZE);
        } else {
            if (searchTitle != null && !searchTitle.isEmpty()) {
                list = PaintLocalDao.searchPaintMains(this, typeId, searchTitle, targetPage, PAGE_SIZE);
            } else {
                list = Collections.emptyList();
            }
        }
        final List<ArticleMain> articles = new ArrayList<>();
        // Only the id, title, type and image URL are copied; the local image URL field becomes the
        // article's image URL.
        for (PaintMainLocal m : list) {
            ArticleMain a = new ArticleMain();
            a.setId(m.getId());
            a.setTitle(m.getTitle());
            a.setTypeId(m.getTypeId());
            a.setImageUrl(m.getOssImageUrl());
            articles.add(a);
        }
        // Adapter and view updates must happen on the UI thread, so the result is posted there.
        runOnUiThread(() -> onPageLoaded(targetPage, articles));
    }

    private void startLoading(final int targetPage) {
        // The type is passed to PaintHistory only when its first page loads, so refreshes count as
        // well but load-more does not.
        if (targetPage == 1 && typeId > 0) {
            PaintHistory.recordTypeUse(this, typeId);
        }
        new Thread(() -> queryPage(targetPage)).start();
    }

    /**
     * Page 1 replaces the list, so a refresh drops the pages loaded before it; later pages are
     * appended at the end.
     */
    private void onPageLoaded(int targetPage, List<ArticleMain> list) {
        if (targetPage == 1) {
            adapter.replaceArticles(list);
        } else {
            adapter.insertArticles(adapter.getItemCount(), list);
        }
        // A page may bring in the item opened earlier, so its cell is rebound if it is now
        // present.
        adapter.notifyPendingIfPresent();
        // Fewer than PAGE_SIZE items means the last page was reached
        reachedEnd = list.size() < PAGE_SIZE;
        if (reachedEnd) {
            if (refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData();
        }
        updateEmptyState();
    }

    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        // Without an item animator, the notifyItemChanged calls for the pending item rebind in
        // place with no change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setClipToPadding(false);
        columns = PaintLocalWorkCache.calcColumnCount(this);
        itemWidth = PaintLocalWorkCache.calcColumnWidth(this, columns, SPACING);
        GridLayoutManager manager = new GridLayoutManager(this, columns);
        recyclerView.setLayoutManager(manager);

        // The same pixel spacing is used for side padding and for the decoration.
        int pad = PaintLocalWorkCache.dpToPx(this, SPACING);
        recyclerView.setPadding(pad, PaintLocalWorkCache.dpToPx(this,6f), pad, PaintLocalWorkCache.dpToPx(this, SPACING));
        // Guards against stacking a second decoration if setup runs again.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingDecoration(columns, pad, true));
        }
    }

    /**
     * The empty view follows the adapter's count after each page, and the loading indicator is
     * dismissed here.
     */
    private void updateEmptyState() {
        if (adapter.getArticleCount()<1) {
            findViewById(R.id.empty_gallery).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.empty_gallery).setVisibility(View.GONE);
        }
        dismissLoading();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets these launchers start the screen from a non-Activity context.
     */
    public static void startByTypeId(Context context, int typeId) {
        Intent intent = new Intent();
        intent.setClass(context, SearchListActivity.class);
        intent.putExtra(SearchListActivity.EXTRA_TYPE_ID, typeId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startByTypeAndTitle(Context context, int typeId, String title) {
        Intent intent = new Intent();
        intent.setClass(context, SearchListActivity.class);
        intent.putExtra(SearchListActivity.EXTRA_TITLE, title);
        intent.putExtra(SearchListActivity.EXTRA_TYPE_ID, typeId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startByTitle(Context context, String title) {
        Intent intent = new Intent();
        intent.setClass(context, SearchListActivity.class);
        intent.putExtra(SearchListActivity.EXTRA_TITLE, title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        ShareUtils.shareBitmap(this, bitmap);
    }

    /**
     * Cache version seen at the last load or resume; -1 until onCreate reads it.
     */
    private long cacheVersion = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        typeId = getIntent().getIntExtra(SearchListActivity.EXTRA_TYPE_ID, 0);
        searchTitle = getIntent().getStringExtra(SearchListActivity.EXTRA_TITLE);
        setContentView(R.layout.nsd_activity_main_water_fall);
        KidsPaintUtils.setRandomBackground(findViewById(R.id.rootView));
        WindowUtils.setupWindow(getWindow());
        topLayout = findViewById(R.id.topLayout);
        topLayout.setVisibility(View.VISIBLE);
        titleText = findViewById(R.id.titleText);
        titleText.setText(KidsPaintUtils.isEmpty(searchTitle)?"搜索列表":searchTitle);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                finish();
            }
        });
        refreshLayout = findViewById(R.id.refreshlayout);

        // 初始化 RecyclerView
        recyclerView = findViewById(R.id.rv_waterfall);
        setupRecyclerView();

        // 初始化 Adapter
        adapter = new ArticleAdapter(this,this);
        // setupRecyclerView must run first, since it computes itemWidth.
        adapter.setThumbSize(itemWidth);
        recyclerView.setAdapter(adapter);

        // 初始加载
        cacheVersion = PaintLocalWorkCache.getVersion();
        startLoading(page);
        // 设置下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                // After a 500 ms delay, paging is reset and page 1 is loaded. finishRefresh is
                // called right away, before the background query returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppLogger.instance.log("++++++++++++++++start to refresh");
                        page = 1;
                        reachedEnd = false;
                        startLoading(page);
                        refreshlayout.finishRefresh();
                    }
                }, 500);
            }
        });

        // 设置上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                // Once the last page has been seen, no further query is started.
                if (reachedEnd) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page number is advanced before the query, and finishLoadMore is
                        // called before its result arrives.
                        page += 1;
                        startLoading(page);
                        refreshlayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A changed version means local works were saved elsewhere. Rebinding every cell lets the
        // thumbnails reload with the new cache keys.
        long v = PaintLocalWorkCache.getVersion();
        if (v != cacheVersion) {
            cacheVersion = v;
            if (adapter != null) adapter.notifyDataSetChanged();
        }

        if (adapter != null) {
            // Rebinds the item opened before leaving, if it is in the list, so its thumbnail
            // reflects any work saved for it.
            adapter.notifyPendingIndex();
        }
    }
}
