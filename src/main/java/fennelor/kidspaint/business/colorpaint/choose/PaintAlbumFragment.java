/*
 * Shows the user's saved coloring works as a paged grid that supports pull-to-refresh,
 * pull-to-load-more, opening a work and deleting one. A refresh reads the whole work list on a
 * background executor and keeps it in allItems. Pages of PAGE_SIZE are then copied into items, the
 * list the adapter binds, and loadedCount marks how far that copy has gone. The shared version
 * counter in PaintLocalWorkCache is compared with lastVersion on resume, so changes made elsewhere
 * trigger a reload. The loading flag stops refresh and load-more from overlapping.
 */
package fennelor.kidspaint.business.colorpaint.choose;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import fennelor.kidspaint.R;
import fennelor.kidspaint.base.BaseSingleton;
import fennelor.kidspaint.business.colorpaint.choose.searchlist.GridSpacingDecoration;
import fennelor.kidspaint.business.gallery.GalleryBean;
import fennelor.kidspaint.business.gallery.GalleryMainActivity;

public class PaintAlbumFragment extends Fragment {
    private static final int PAGE_SIZE = 20;
    private static final int SPACING_DP = 8;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout loadingCenterWrap;
    private ProgressBar loadingProgressBar;
    private TextView footerView;
    private LinearLayout emptyLayout;
    private TextView goCategoryButton;
    private AlbumAdapter adapter;
    private View rootView;
    @Nullable
    private String pendingPath = null;
    /**
     * The visible slice of allItems, bound by the adapter; holds the first loadedCount entries of
     * allItems.
     */
    private final List<GalleryBean> items = new ArrayList<>();
    private ArrayList<GalleryBean> allItems = new ArrayList<>();
    private int loadedCount = 0;
    private boolean loading = false;
    private boolean noMoreData = false;
    private boolean dataLoaded = false;
    private int columnCount = 2;
    private int itemWidth = 0;
    /**
     * Snapshot of PaintLocalWorkCache.getVersion() at the last load; -1 until the first view is
     * created.
     */
    private long lastVersion = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept across view re-creation, so it must be detached from its old parent
        // before it is returned again, because a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_paintcolor_album, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        refreshLayout = rootView.findViewById(R.id.swipeRefresh);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        loadingCenterWrap = rootView.findViewById(R.id.loadingCenterWrap);
        loadingProgressBar = rootView.findViewById(R.id.loadingProgressBar);
        emptyLayout = rootView.findViewById(R.id.emptyLayout);
        goCategoryButton = rootView.findViewById(R.id.btnGoCategory);
        footerView = rootView.findViewById(R.id.footerView);

        // Must run before setSpanCount, because setupRecyclerView computes itemWidth from the
        // screen width.
        setupRecyclerView();

        if (adapter == null) {
            adapter = new AlbumAdapter();
        }
        // The adapter's spanCount receives the column width in pixels; it sizes each thumbnail and
        // its Glide request.
        adapter.setSpanCount(itemWidth);
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }

        setupRefreshLayout();

        if (goCategoryButton != null) {
            goCategoryButton.setOnClickListener(v -> gotoCategory());
        }

        lastVersion = PaintLocalWorkCache.getVersion();

        // A view recreated with data already loaded keeps the current list and skips the reload.
        // Otherwise the centre loader is shown and autoRefresh starts a refresh through the
        // listener installed by setupRefreshLayout.
        if (dataLoaded && !items.isEmpty()) {
            setEmptyVisible(items.isEmpty());
        } else {
            setListVisible(true);
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            } else {
                onRefresh(null);
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // 本地作品有变化时重新加载
        long currentVersion = PaintLocalWorkCache.getVersion();
        // If a reload is already running, the new version is recorded here but no second load
        // starts; execution then falls through to refreshPendingItem, which returns early while
        // loading and leaves pendingPath set.
        if (currentVersion != lastVersion) {
            lastVersion = currentVersion;
            if (!loading) {
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                } else {
                    onRefresh(null);
                }
                return;
            }
        }

        refreshPendingItem();
    }

    /**
     * titleText and deleteButton are null-checked at each use, so item layouts without those views
     * still bind.
     */
    private static class AlbumViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView titleText;
        final TextView deleteButton;

        AlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_item_water_fall);
            titleText = itemView.findViewById(R.id.titleTv);
            deleteButton = itemView.findViewById(R.id.deleteBtn);
        }
    }

    private class AlbumAdapter extends RecyclerView.Adapter<AlbumViewHolder> {
        /**
         * Column width in pixels (not a column count); 0 or below makes Glide fall back to a 600
         * px target width.
         */
        private int spanCount = 0;
        void setSpanCount(int spanCount) {
            this.spanCount = Math.max(0, spanCount);
        }

        @NonNull
        @Override
        public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.paint_choose_adapter_item, parent, false);
            return new AlbumViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
            GalleryBean item = items.get(position);
            if (item == null) {
                return;
            }
            String path = item.getPath();
            PaintLocalWorkCache.applyThumbnailLayout(holder.thumbnail, spanCount);

            if (holder.titleText != null) {
                // Title text is hidden and emptied on each bind, and the delete button is shown;
                // onViewRecycled reverses both, so each bind must set them again.
                holder.titleText.setVisibility(View.GONE);
                holder.titleText.setText("");
            }

            if (holder.deleteButton != null) {
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.deleteButton.setOnClickListener(v -> onDeleteClick(holder, v));
            }
            int targetHeight = PaintLocalWorkCache.calcThumbHeight(holder.thumbnail.getContext(), spanCount);
            String cacheKey = cacheKeyFor(path);
            // Memory and disk caches are both off, so every bind decodes the file again. The
            // signature from cacheKeyFor changes with the file's modification time, its length and
            // the version counter.
            RequestBuilder<Drawable> request = Glide.with(holder.thumbnail.getContext())
                    .load(path)
                    .signature(new ObjectKey(cacheKey))
                    .fitCenter()
                    .override(spanCount > 0 ? spanCount : 600, targetHeight)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.default_picture)
                    .error(R.drawable.default_picture);

            request.into(holder.thumbnail);
            holder.itemView.setOnClickListener(v -> openWork(item));
        }

        private String cacheKeyFor(String path) {
            if (TextUtils.isEmpty(path)) {
                return "empty_" + PaintLocalWorkCache.getVersion();
            }
            return PaintLocalWorkCache.buildCacheKey(new File(path));
        }
        /**
         * Checks run from cheapest to strictest: an empty path, then a missing or zero-length
         * file, then a work without its stroke file. Each failure shows a message and reloads the
         * list. Only a missing file bumps the version.
         */
        private void openWork(GalleryBean item) {
            if (!isAdded()) {
                return;
            }
            if (item == null) {
                return;
            }
            String path = item.getPath();
            if (TextUtils.isEmpty(path)) {
                Toast.makeText(requireContext(), ("作品文件不存在"), Toast.LENGTH_SHORT).show();
                onRefresh(null);
                return;
            }
            File file = new File(path);
            if (!file.exists() || !file.isFile() || file.length() <= 0) {
                Toast.makeText(requireContext(), ("作品已被删除"), Toast.LENGTH_SHORT).show();
                PaintLocalWorkCache.bumpVersion();
                onRefresh(null);
                return;
            }
            if (!PaintLocalWorkCache.isValidWork(file)) {
                Toast.makeText(requireContext(), ("作品数据不完整"), Toast.LENGTH_SHORT).show();
                onRefresh(null);
                return;
            }

            try {
                // pendingPath is set before the gallery screen is launched, so onResume can rebind
                // this row when the user returns; any failure to launch is ignored.
                pendingPath = item.getPath();
                GalleryMainActivity.Companion.openGalleryBean(item, requireContext());
            } catch (Throwable ignored) {
            }
        }
        private void onDeleteClick(@NonNull AlbumViewHolder holder, View view) {
            // The position is read at click time, not captured at bind, because earlier deletions
            // shift rows without rebinding them.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            GalleryBean current = items.get(pos);
            if (current == null) {
                return;
            }
            deleteWork(current, pos);
        }



        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onViewRecycled(@NonNull AlbumViewHolder holder) {
            super.onViewRecycled(holder);
            try {
                // Clears any pending Glide load, so a late result cannot land in a view that has
                // been reused for another row.
                Glide.with(holder.thumbnail.getContext()).clear(holder.thumbnail);
            } catch (Throwable ignored) {
            }
            holder.thumbnail.setImageDrawable(null);
            if (holder.titleText != null) {
                holder.titleText.setText("");
                holder.titleText.setVisibility(View.VISIBLE);
            }

            if (holder.deleteButton != null) {
                holder.deleteButton.setVisibility(View.GONE);
                holder.deleteButton.setOnClickListener(null);
            }
            holder.itemView.setOnClickListener(null);
        }
    }

    private void setupRecyclerView() {
        if (recyclerView == null || !isAdded()) return;
        // Fixed size and a null item animator keep insertions and removals from re-measuring or
        // animating the grid.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setClipToPadding(false);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // Column count and width come from the screen width. For example, 1080 px at density 2.75
        // is about 393 dp, which gives 2 columns.
        columnCount = PaintLocalWorkCache.calcColumnCount(requireContext());
        itemWidth = PaintLocalWorkCache.calcColumnWidth(requireContext(), columnCount, SPACING_DP);
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), columnCount);
        recyclerView.setLayoutManager(layoutManager);
        int spacingPx = PaintLocalWorkCache.dpToPx(requireContext(), SPACING_DP);
        int topPadding = PaintLocalWorkCache.dpToPx(requireContext(), 6);
        int bottomPadding = PaintLocalWorkCache.dpToPx(requireContext(), SPACING_DP);
        recyclerView.setPadding(spacingPx, topPadding, spacingPx, bottomPadding);
        // The decoration is added only once, so re-creating the view does not stack extra spacing
        // on each cell.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingDecoration(columnCount, spacingPx, true));
        }
        // More pages are loaded only through the refresh layout's load-more callback, not from
        // scroll events.
        recyclerView.clearOnScrollListeners();
    }


    private void setupRefreshLayout() {
        if (refreshLayout == null) return;
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Auto load-more is off, so a new page is appended only when the user pulls at the bottom.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout handle) {
                PaintAlbumFragment.this.onRefresh(handle);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout handle) {
                PaintAlbumFragment.this.onLoadMore(handle);
            }
        });
    }

    private void onRefresh(@Nullable RefreshLayout refreshHandle) {
        // A refresh that arrives during another load is dropped, and its spinner is finished so it
        // does not stay shown.
        if (loading) {
            if (refreshHandle != null) {
                refreshHandle.finishRefresh();
            }
            return;
        }
        loading = true;
        noMoreData = false;
        showFooter(false, "");
        setEmptyVisible(false);
        BaseSingleton.instance.getDelegate().backgroundExecutor().execute(() -> loadWorksInBackground(refreshHandle));
    }

    private void loadWorksInBackground(@Nullable RefreshLayout refreshHandle) {
        ArrayList<GalleryBean> works;
        try {
            // Exceptions and a null result both become an empty list, so the main thread always
            // gets a list and shows the empty state.
            works = GalleryMainActivity.Companion.loadGalleryBeans(1);
        } catch (Throwable e) {
            works = new ArrayList<>();
        }
        if (works == null) {
            works = new ArrayList<>();
        }
        ArrayList<GalleryBean> finalWorks = works;
        BaseSingleton.instance.getDelegate().mainExecutor().execute(() -> applyLoadedData(refreshHandle, finalWorks));
    }

    private void applyLoadedData(@Nullable RefreshLayout refreshHandle, ArrayList<GalleryBean> works) {
        // If the fragment has been detached by the time results arrive, only the loading flag and
        // the spinner are reset and the data is dropped.
        if (!isAdded()) {
            loading = false;
            if (refreshHandle != null) {
                refreshHandle.finishRefresh(false);
            }
            return;
        }

        dataLoaded = true;
        lastVersion = PaintLocalWorkCache.getVersion();

        // The whole list is replaced and paging restarts from zero. For example, 45 works show 20
        // at first, with loadedCount 20 and noMoreData false.
        allItems = works;
        loadedCount = 0;
        noMoreData = false;

        items.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        loadNextPage();

        setListVisible(false);
        loading = false;
        if (refreshHandle != null) {
            refreshHandle.finishRefresh(true);
        }
        setEmptyVisible(items.isEmpty());
        if (refreshLayout != null) {
            // Brings the refresh layout's no-more-data footer state in line with what loadNextPage
            // found.
            if (noMoreData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.resetNoMoreData();
            }
        }
        showFooter(false, "");
    }


    private void onLoadMore(@NonNull RefreshLayout refreshHandle) {
        if (loading) {
            refreshHandle.finishLoadMore();
            return;
        }
        // Checked in order: a busy load, paging already finished, no data at all (shows the empty
        // view), then everything already copied.
        if (noMoreData) {
            refreshHandle.finishLoadMoreWithNoMoreData();
            showFooter(true, ("没有更多了"));
            return;
        }
        if (allItems == null || allItems.isEmpty()) {
            noMoreData = true;
            refreshHandle.finishLoadMoreWithNoMoreData();
            showFooter(false, "");
            setEmptyVisible(true);
            return;
        }
        if (loadedCount >= allItems.size()) {
            noMoreData = true;
            refreshHandle.finishLoadMoreWithNoMoreData();
            showFooter(true, ("没有更多了"));
            return;
        }

        loading = true;
        showFooter(true, ("加载中..."));
        // The full list is already in memory; the 180 ms delay lets the "加载中..." footer show
        // before the page is appended.
        new Handler(Looper.getMainLooper()).postDelayed(() -> finishLoadMore(refreshHandle), 180);
    }

    private void finishLoadMore(@NonNull RefreshLayout refreshHandle) {
        // Detached during the delay: the spinner is stopped without touching the list.
        if (!isAdded()) {
            loading = false;
            refreshHandle.finishLoadMore();
            return;
        }
        loadNextPage();
        loading = false;
        if (noMoreData) {
            refreshHandle.finishLoadMoreWithNoMoreData();
            showFooter(true, ("没有更多了"));
        } else {
            refreshHandle.finishLoadMore();
            showFooter(false, "");
        }
    }


    private void refreshPendingItem() {
        // Does nothing without an opened work, or while a load is running; a reload rebinds every
        // row anyway.
        if (pendingPath == null) {
            return;
        }
        if (loading) {
            return;
        }
        int index = indexOfPath(pendingPath);
        // Rebinds only the opened row when it is still shown; otherwise all rows are rebound.
        // pendingPath is cleared either way.
        if (index >= 0 && adapter != null) {
            adapter.notifyItemChanged(index);
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        pendingPath = null;
    }

    private void loadNextPage() {
        if (adapter == null) return;
        if (allItems == null) {
            allItems = new ArrayList<>();
        }
        // Copies the next page from allItems. For example, with 45 works and loadedCount 40, end
        // is 45, five items are appended and noMoreData becomes true.
        int end = Math.min(loadedCount + PAGE_SIZE, allItems.size());
        // Nothing is left to copy, so no insert notification is sent.
        if (loadedCount >= end) {
            noMoreData = true;
            return;
        }

        int startPos = items.size();
        for (int i = loadedCount; i < end; i++) {
            GalleryBean work = allItems.get(i);
            items.add(work);
        }
        loadedCount = end;

        adapter.notifyItemRangeInserted(startPos, items.size() - startPos);
        if (loadedCount >= allItems.size()) {
            noMoreData = true;
        }
    }

    private void deleteWork(@NonNull GalleryBean item, int position) {
        String path = item.getPath();
        if (TextUtils.isEmpty(path)) {
            return;
        }

        PaintLocalWorkCache.stripSuffix(new File(path).getName());
        // Removes the row from the UI first. The range-changed call rebinds the rows after it, so
        // their click handlers read updated positions. The files are deleted afterwards in the
        // background.
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, items.size() - position);
        }
        // Keeps allItems and loadedCount matching items, so the next page starts at the first work
        // not yet shown.
        removeWorkByPath(path);
        setEmptyVisible(items.isEmpty());

        BaseSingleton.instance.getDelegate().backgroundExecutor().execute(() -> deleteWorkAsync(path));

    }

    private void removeWorkByPath(String path) {
        if (path == null || allItems == null) {
            return;
        }
        // Walks backwards so that removing an entry does not skip the next one. Each removal below
        // loadedCount lowers it by one. For example, removing index 5 with loadedCount 20 leaves
        // loadedCount 19.
        for (int i = allItems.size() - 1; i >= 0; i--) {
            GalleryBean work = allItems.get(i);
            if (work == null) {
                continue;
            }
            if (path.equals(work.getPath())) {
                allItems.remove(i);
                if (i < loadedCount) {
                    loadedCount--;
                }
            }
        }
        if (loadedCount > allItems.size()) {
            loadedCount = allItems.size();
        }
        // Recomputed here because a deletion can make the already-loaded slice cover all remaining
        // works.
        noMoreData = loadedCount >= allItems.size();
    }

    private void deleteWorkAsync(String path) {
        boolean deleted = deleteWorkFiles(path);
        // The version is bumped whether or not the deletion succeeded, so other screens see a
        // change.
        PaintLocalWorkCache.bumpVersion();
        BaseSingleton.instance.getDelegate().mainExecutor().execute(() -> onDeleteFinished(deleted));
    }

    private void onDeleteFinished(boolean deleted) {
        if (!isAdded()) {
            return;
        }
        // Takes the new version, so the next onResume does not reload a list this screen has
        // already updated. On failure, a full reload brings back the rows removed from the UI.
        lastVersion = PaintLocalWorkCache.getVersion();
        if (deleted) {
            Toast.makeText(requireContext(), ("已删除作品"), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(requireContext(), ("删除失败"), Toast.LENGTH_SHORT).show();
            onRefresh(null);
        }
    }

    /**
     * Deletes every file stored with a work, using its base name. For example, "…/paint/abc.png"
     * gives "abc", which is then removed as .png, .ly1, .jpg and .jpeg, plus companions in the
     * .thumb, .stk and .bkg subfolders. Missing files count as success; any failed delete makes
     * the result false.
     */
    private boolean deleteWorkFiles(String path) {
        try {
            File mainFile = new File(path);
            File workDir = mainFile.getParentFile();
            if (workDir == null) {
                return false;
            }
            String fileName = PaintLocalWorkCache.stripSuffix(mainFile.getName());
            if (TextUtils.isEmpty(fileName)) {
                return false;
            }
            boolean result = true;
            result &= deleteFileQuietly(new File(workDir, fileName + ".png"));
            result &= deleteFileQuietly(new File(workDir, fileName + ".ly1"));
            result &= deleteFileQuietly(new File(workDir, fileName + ".jpg"));
            result &= deleteFileQuietly(new File(workDir, fileName + ".jpeg"));
            File thumbDir = new File(workDir, ".thumb");
            result &= deleteFileQuietly(new File(thumbDir, fileName + ".tmb"));
            File stkDir = new File(workDir, ".stk");
            result &= deleteFileQuietly(new File(stkDir, fileName + ".stk"));
            File bkgDir = new File(workDir, ".bkg");
            result &= deleteFileQuietly(new File(bkgDir, fileName + ".bkg"));
            return result;
        } catch (Throwable ignored) {
            return false;
        }
    }

    private boolean deleteFileQuietly(File file) {
        // A null or missing file returns true, so absent variants do not fail the whole deletion.
        if (file == null) {
            return true;
        }
        try {
            if (!file.exists()) {
                return true;
            }
            return file.delete();
        } catch (Throwable ignored) {
            return false;
        }
    }

    private void setListVisible(boolean visible) {
        // Toggles the centre loading indicator. The wrapper is preferred, and the bare progress
        // bar is used only when the layout has no wrapper.
        if (loadingCenterWrap != null) {
            loadingCenterWrap.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else if (loadingProgressBar != null) {
            loadingProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void setEmptyVisible(boolean visible) {
        if (emptyLayout == null) {
            return;
        }
        emptyLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    private void showFooter(boolean show, @NonNull String text) {
        if (footerView == null) {
            return;
        }

        // An empty text hides the footer even when show is true.
        if (!show || TextUtils.isEmpty(text)) {
            footerView.setVisibility(View.GONE);
            return;
        }

        footerView.setText(text);
        footerView.setVisibility(View.VISIBLE);
    }


    /**
     * Linear scan of the visible items only; returns the first match, or -1 for a null path or a
     * work not yet paged in.
     */
    private int indexOfPath(String path) {
        if (path == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            GalleryBean item = items.get(i);
            if (item == null) {
                continue;
            }
            if (path.equals(item.getPath())) {
                return i;
            }
        }
        return -1;
    }

    private void gotoCategory() {
        // If the host activity is NSDMainActivity, it switches to its first tab; otherwise that
        // activity is started in a new task, and any failure is ignored.
        if (getActivity() instanceof NSDMainActivity) {
            ((NSDMainActivity) getActivity()).resetToFirstTab();
            return;
        }
        try {
            Intent intent = new Intent(requireContext(), NSDMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Throwable ignored) {
        }
    }

}
