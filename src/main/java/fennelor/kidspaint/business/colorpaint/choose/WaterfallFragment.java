/*
 * Shows a grid of colouring pages read from the local database, with pull-to-refresh to reload.
 * onCreateView reuses the cached root view and adapter when the view is recreated, sizes the grid
 * from PaintLocalWorkCache column helpers, and either reuses loaded data or starts a load. A load
 * runs on a new thread, maps PaintMainLocal rows to ArticleMain, and posts the result to
 * showArticles on the UI thread, which replaces the adapter data and toggles the empty view.
 * onResume compares PaintLocalWorkCache's version with the recorded one and redraws the items when
 * it changed. Bitmaps reported by the adapter are forwarded to the host activity's shareBitmap.
 */
package fennelor.kidspaint.business.colorpaint.choose;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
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

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.colorpaint.choose.model.ArticleMain;
import fennelor.kidspaint.business.colorpaint.choose.searchlist.ArticleAdapter;
import fennelor.kidspaint.business.colorpaint.choose.searchlist.GridSpacingDecoration;
import fennelor.kidspaint.foundation.localdb.PaintLocalDao;
import fennelor.kidspaint.foundation.localdb.PaintMainLocal;

public class WaterfallFragment extends Fragment implements ArticleAdapter.BitmapListener {
    /**
     * Passed to PaintLocalDao as the number of rows to request.
     */
    private static final int PAGE_LIMIT   = 50;
    /**
     * Used for the column width, item decoration, side padding and bottom padding.
     */
    private static final int SPACING_DP   = 8;

    private RecyclerView     recyclerView;
    private ArticleAdapter   adapter;
    /**
     * Only page 1 ever loads; fetchArticles ends load-more for any higher page.
     */
    private int              pageNumber   = 1;
    /**
     * Set by showArticles. Together with a non-empty adapter, it lets a recreated view skip
     * reloading.
     */
    private boolean          dataLoaded   = false;
    private SmartRefreshLayout refreshLayout;
    private int              spanCount    = 2;
    private int              itemWidth    = 0;
    /**
     * -1 until onCreateView records the current version.
     */
    private long             lastUpdateTime = -1;
    private View             rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // rootView survives across onCreateView calls. A reused view must be detached from its old
        // parent, because adding a view that already has a parent throws IllegalStateException.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.nsd_activity_main_water_fall, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        refreshLayout = rootView.findViewById(R.id.refreshlayout);
        recyclerView  = rootView.findViewById(R.id.rv_waterfall);
        setupRecyclerView();

        if (adapter == null) {
            adapter = new ArticleAdapter(requireContext(), this);
        }
        // Set after setupRecyclerView so the thumbnail size follows the column width just
        // computed.
        adapter.setThumbSize(itemWidth);

        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
        // Recording the version here means onResume only redraws after a later change.
        lastUpdateTime = PaintLocalWorkCache.getVersion();

        // Returning with 30 loaded items just refreshes the empty view. With 0 items, or before
        // any load, it queries again.
        if (dataLoaded && adapter.getArticleCount() != 0) {
            updateEmptyView(rootView);
        } else {
            fetchArticles(pageNumber);
        }

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 延迟 500ms 后重新加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNumber = 1;
                        dataLoaded = false;
                        fetchArticles(pageNumber);
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
        // A changed version means cached local work changed, so visible items are rebound without
        // reloading the list.
        long latestUpdate = PaintLocalWorkCache.getVersion();
        if (latestUpdate != lastUpdateTime) {
            lastUpdateTime = latestUpdate;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (adapter != null) {
            // Runs on every resume, whether or not the version changed.
            adapter.notifyPendingIfPresent();
        }
    }

    private void fetchArticles(int pageNumber) {
        // 只从本地加载第一页
        if (pageNumber > 1) {
            if (refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // Database access happens on a fresh background thread so the UI thread is not blocked.
        new Thread(this::loadLocalArticles).start();
    }

    private void showArticles(List<ArticleMain> articles) {
        // Runs on the UI thread through runOnUiThread in loadLocalArticles.
        dataLoaded = true;
        adapter.replaceArticles(articles);
        updateEmptyView(rootView);
        if (refreshLayout != null) refreshLayout.setEnableLoadMore(false);
    }

    /** 从本地数据库加载文章 */
    private void loadLocalArticles() {
        // getContext is null once the fragment is detached; there is nothing to load for then.
        Context context = getContext();
        if (context == null) {
            return;
        }
        List<PaintMainLocal> locals = PaintLocalDao.getRandomPaintMains(context, PAGE_LIMIT);
        List<ArticleMain> articles = new ArrayList<>();
        for (PaintMainLocal local : locals) {
            ArticleMain article = new ArticleMain();
            article.setId(local.getId());
            article.setTitle(local.getTitle());
            article.setTypeId(local.getTypeId());
            article.setImageUrl(local.getOssImageUrl());
            articles.add(article);
        }
        // The activity may have gone away during the query; in that case the results are dropped.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> showArticles(articles));
    }

    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        // No item animator, so replacing the whole list does not animate each change.
        recyclerView.setItemAnimator(null);
        recyclerView.setClipToPadding(false);

        // The column count comes first, and the column width is derived from it and the spacing.
        spanCount = PaintLocalWorkCache.calcColumnCount(requireContext());
        itemWidth = PaintLocalWorkCache.calcColumnWidth(requireContext(), spanCount, SPACING_DP);

        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), spanCount);
        recyclerView.setLayoutManager(layoutManager);

        int spacing      = PaintLocalWorkCache.dpToPx(requireContext(), SPACING_DP);
        int paddingV     = PaintLocalWorkCache.dpToPx(requireContext(), 6);
        // Top padding is 6 dp; sides and bottom use SPACING_DP. With clipToPadding off, items
        // scroll through the padding.
        recyclerView.setPadding(spacing, paddingV, spacing, PaintLocalWorkCache.dpToPx(requireContext(), SPACING_DP));

        // The RecyclerView is reused with rootView, so without this check the spacing decoration
        // would be added again on each recreation.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, spacing, true));
        }
        recyclerView.clearOnScrollListeners();
    }
    private void updateEmptyView(View view) {
        if (view == null) {
            return;
        }

        View emptyView = view.findViewById(R.id.empty_gallery);
        if (emptyView == null) {
            return;
        }

        // One or more articles hide the empty placeholder; zero or no adapter shows it.
        if (adapter != null && adapter.getArticleCount() >= 1) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        // Both host types expose shareBitmap. For any other host the bitmap is ignored.
        if (getActivity() instanceof NSDMainActivity) {
            ((NSDMainActivity) getActivity()).shareBitmap(bitmap);
        }
        if (getActivity() instanceof MelneVelNSDMainActivity) {
            ((MelneVelNSDMainActivity) getActivity()).shareBitmap(bitmap);
        }
    }
}
