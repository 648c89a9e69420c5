/*
 * Shows every artwork of one draw type in a two-column staggered grid and lets the user pick one
 * to return to the caller. A refresh loads the whole list for that type once, on a background
 * thread, into allArtworks. Paging then happens in memory: loadNextPage copies the next PAGE_SIZE
 * items into shownArtworks and appends them to the adapter. Pull-to-refresh and load-more
 * callbacks from SmartRefreshLayout share the loadingMore flag, so only one of them is pending at
 * a time, and allLoaded tells the layout when no pages remain. A confirmed pick returns draw type,
 * path and time under the home screen's extra keys.
 */
package com.galratia.ui.submit.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import util.ToastUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fennelor.kidspaint.business.colorpaint.choose.classes.GridSpacingItemDecoration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import artwork.ArtworkItem;
import artwork.ArtworkStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickListener;
import fennelor.kidspaint.common.WindowUtils;

/**
 * 投稿相册全部作品页
 * - 单一类型，标准瀑布流 + SmartRefreshLayout 分页
 */
public class KaSubmitAlbumListActivity extends BaseActivity {

    /**
     * Same key string as the home screen's EXTRA_DRAW_TYPE, which the home screen uses when it
     * launches this one.
     */
    public static final String EXTRA_DRAW_TYPE = "extra_draw_type";

    public static final int SPAN_COUNT = 2;
    public static final int PAGE_SIZE = 50;

    /**
     * Full result of the last refresh; shownArtworks grows as its leading part, one page at a
     * time, with loadedCount marking where the next page starts.
     */
    public final List<ArtworkItem> allArtworks = new ArrayList<>();
    public final List<ArtworkItem> shownArtworks = new ArrayList<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public int drawType;
    public int loadedCount = 0;
    /**
     * Set while either a refresh query or a delayed page append is pending; it serves as the
     * single busy flag for both.
     */
    public boolean loadingMore = false;
    public boolean allLoaded = false;

    public TextView titleView;
    public View loadingView;
    public View emptyView;
    public TextView createButton;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView artworkList;
    public FigurePart artworkAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ka_activity_submit_album_list);
        // Falls back to 0 when the extra is missing.
        drawType = getIntent().getIntExtra(EXTRA_DRAW_TYPE, 0);

        ImageButton btnBack = findViewById(R.id.btnBack);
        titleView = findViewById(R.id.tvTitle);
        loadingView = findViewById(R.id.loadingView);
        emptyView = findViewById(R.id.layoutEmpty);
        createButton = findViewById(R.id.btnCreate);
        refreshLayout = findViewById(R.id.refreshLayout);
        artworkList = findViewById(R.id.recyclerView);

        titleView.setText(ArtworkStore.getTypeTitle(drawType));
        btnBack.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        createButton.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View view) {
                ArtworkStore.startDrawing(KaSubmitAlbumListActivity.this, drawType);
            }
        });

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                SPAN_COUNT,
                StaggeredGridLayoutManager.VERTICAL
        );
        // Lets the staggered layout move items between the two columns to close gaps left by items
        // of different heights.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        artworkList.setLayoutManager(layoutManager);
        // Guarded so the spacing decoration is added to this RecyclerView only once.
        if (artworkList.getItemDecorationCount() == 0) {
            artworkList.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, ToastUtils.dpToPx(this, 8)));
        }
        artworkAdapter = new FigurePart(this, this::onArtworkClick);
        artworkList.setAdapter(artworkAdapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        loadingView.setVisibility(View.VISIBLE);
        // Fires onRefresh through the listener set above, which performs the first load; the
        // loading view stays visible until that result is applied.
        refreshLayout.autoRefresh();
    }

    public static int getDrawType(KaSubmitAlbumListActivity activity) {
        return activity.drawType;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        executor.shutdownNow();
    }

    public final void onRefresh(RefreshLayout refreshlayout) {
        // A page append is still pending, so the refresh is ended at once without reloading.
        if (loadingMore) {
            refreshlayout.finishRefresh();
            return;
        }
        // Marks the screen busy so load-more requests are turned away until the new list arrives,
        // and restarts paging from index 0.
        loadingMore = true;
        allLoaded = false;
        loadedCount = 0;
        // Clears any no-more-data state left by an earlier finishLoadMoreWithNoMoreData, so
        // load-more works again after the reload.
        refreshlayout.resetNoMoreData();
        executor.execute(() -> fetchArtworks(refreshlayout));
    }

    public final void fetchArtworks(RefreshLayout refreshlayout) {
        // Runs on the worker thread and fetches the complete list in one call; nothing is fetched
        // again when later pages are shown.
        List<ArtworkItem> rows = ArtworkStore.loadArtworks(this, drawType);
        runOnUiThread(() -> applyLoadedArtworks(rows, refreshlayout));
    }

    public final void applyLoadedArtworks(List<ArtworkItem> rows, RefreshLayout refreshlayout) {
        loadingMore = false;
        allArtworks.clear();
        if (rows != null) {
            allArtworks.addAll(rows);
        }
        shownArtworks.clear();
        // The adapter is handed the now-empty shown list before the first page is appended, so the
        // first addItems call starts at position 0.
        artworkAdapter.setItems(shownArtworks);
        // With 120 artworks this shows items 0 to 49; two load-mores then add 50 to 99 and 100 to
        // 119.
        loadNextPage();
        loadingView.setVisibility(View.GONE);
        updateEmptyView();
        refreshlayout.finishRefresh(true);
        // When the whole list fits in the first page, or is empty, load-more is marked as finished
        // straight away.
        if (allLoaded) {
            refreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    public final void onLoadMore(RefreshLayout refreshlayout) {
        if (loadingMore) {
            // The screen is busy, so this load-more ends as unsuccessful without changing
            // anything, passing on the current no-more-data state.
            refreshlayout.finishLoadMore(0, false, allLoaded);
            return;
        }
        if (allLoaded) {
            refreshlayout.finishLoadMoreWithNoMoreData();
            return;
        }
        loadingMore = true;
        // The page is appended after a 220 ms delay on the UI thread, and loadingMore stays set
        // until then.
        artworkList.postDelayed(() -> finishLoadMore(refreshlayout), 220L);
    }

    public final void finishLoadMore(RefreshLayout refreshlayout) {
        loadNextPage();
        loadingMore = false;
        updateEmptyView();
        if (allLoaded) {
            refreshlayout.finishLoadMoreWithNoMoreData();
        } else {
            // No delay, a successful load, and more data still available.
            refreshlayout.finishLoadMore(0, true, false);
        }
    }

    public final void loadNextPage() {
        int from = loadedCount;
        // With 120 items and loadedCount 100, to is min(150, 120) = 120, so 20 items are added and
        // allLoaded becomes true.
        int to = Math.min(from + PAGE_SIZE, allArtworks.size());
        // Nothing is left, which includes an empty list: the end is marked without touching the
        // adapter.
        if (from >= to) {
            allLoaded = true;
            return;
        }
        List<ArtworkItem> pageItems = new ArrayList<>();
        for (int i = from; i < to; i++) {
            pageItems.add(allArtworks.get(i));
        }
        loadedCount = to;
        if (loadedCount >= allArtworks.size()) {
            allLoaded = true;
        }
        int oldSize = shownArtworks.size();
        shownArtworks.addAll(pageItems);
        // The adapter receives the insertion position and only the new page.
        artworkAdapter.addItems(oldSize, pageItems);
    }

    public final void onArtworkClick(ArtworkItem entry) {
        confirmSubmission(entry);
    }

    public final void returnSelectedArtwork(ArtworkItem entry) {
        Intent result = new Intent();
        // Uses the home screen's keys so the home screen can forward this intent unchanged to its
        // own caller.
        result.putExtra(KaSubmitAlbumHomeActivity.EXTRA_DRAW_TYPE, entry.drawType);
        result.putExtra(KaSubmitAlbumHomeActivity.EXTRA_ART_PATH, entry.path);
        result.putExtra(KaSubmitAlbumHomeActivity.EXTRA_ART_TIME, entry.time);
        setResult(RESULT_OK, result);
        finish();
    }

    private void confirmSubmission(ArtworkItem entry) {
        KaSubmitSelectArtworkDialog dialog = new KaSubmitSelectArtworkDialog(
                this,
                entry.path,
                "要把这幅作品作为投稿作品吗？",
                "确认后会带回投稿页面，并自动放到作品展示区",
                () -> returnSelectedArtwork(entry)
        );
        dialog.show();
        WindowUtils.setupDialogWindow(dialog.getWindow());
    }

    public final void updateEmptyView() {
        // Reflects only what is shown; after a refresh, shownArtworks is empty only when
        // allArtworks is empty, because the first page is always added otherwise.
        emptyView.setVisibility(shownArtworks.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
