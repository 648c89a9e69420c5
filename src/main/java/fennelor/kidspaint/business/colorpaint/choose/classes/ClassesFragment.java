/*
 * Shows the subcategories of one paint type as a grid, loads them from the local database on a
 * background thread and orders them by how the user has used them. onCreateView builds or reuses
 * the root view, then sets up the grid, the adapter, pull-to-refresh and tap tracking, and either
 * shows data already loaded or starts a load. loadFromDb maps database rows to ClassesMain, sorts
 * them with sortByUsage and passes them to onDataLoaded on the UI thread, which fills both items
 * and the adapter. Taps are recorded in PaintHistory and set needsRefresh, so the next onResume
 * re-sorts the grid.
 */
package fennelor.kidspaint.business.colorpaint.choose.classes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.widget.ShapeLoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.paint.prefs.PaintHistory;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.colorpaint.choose.model.ClassesMain;
import fennelor.kidspaint.common.AppLogger;
import fennelor.kidspaint.foundation.localdb.PaintLocalDao;
import fennelor.kidspaint.foundation.localdb.PaintTypeLocal;

public class ClassesFragment extends Fragment {
    private static final int SPACING_DP = 7;
    private ClassesAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View rootView;
    /**
     * Parent type whose subcategories are shown; it is also passed to the adapter as its
     * paintMode.
     */
    private int typeId = 0;
    /**
     * Set once data first reaches the UI; until then, onCreateView shows the loading dialog and
     * starts a load.
     */
    private boolean loaded = false;
    /**
     * Mirror of the adapter's list in display order; the tap handler maps adapter positions into
     * it, and refreshItems re-sorts it.
     */
    private final ArrayList<ClassesMain> items = new ArrayList<>();
    /**
     * Set by a recorded tap and cleared by onResume, so re-sorting waits until the fragment
     * resumes.
     */
    private boolean needsRefresh = false;
    private int columnCount = 3;
    protected ShapeLoadingDialog loadingDialog;

    public ClassesFragment() {
    }

    /**
     * typeId is also kept in the arguments, which the framework restores when it re-creates the
     * fragment through the empty constructor.
     */
    public ClassesFragment(int typeId) {
        this.typeId = typeId;
        Bundle args = new Bundle();
        args.putInt("typeId", typeId);
        setArguments(args);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            typeId = getArguments().getInt("typeId");
        }
        // The root view is kept across view re-creation. A reused view is detached from its old
        // parent first, because a view can have only one parent and adding it while still attached
        // would throw.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.nsd_activity_main_water_fall, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        if (!loaded) {
            loadingDialog = new ShapeLoadingDialog.Builder(getActivity())
                    .loadText("加载中...")
                    .build();
            loadingDialog.show();
        }

        refreshLayout = rootView.findViewById(R.id.refreshlayout);
        recyclerView = rootView.findViewById(R.id.rv_waterfall);

        configureRecyclerView();
        setupAdapter();
        setupRefresh();
        setupGestures();

        // Data loaded earlier is still held by the kept adapter, so the view is shown without a
        // new query; an empty adapter still triggers a fresh load.
        if (loaded && adapter != null && adapter.getItemCount() != 0) {
            updateEmptyView(rootView);
            dismissLoading();
        } else {
            startLoad();
        }
        return rootView;
    }

    private void configureRecyclerView() {
        if (recyclerView == null || !isAdded()) {
            return;
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setClipToPadding(false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        columnCount = computeColumnCount();
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), columnCount));

        int spacingPx = dpToPx(SPACING_DP);
        recyclerView.setPadding(spacingPx, spacingPx, spacingPx, spacingPx);

        // This runs on every onCreateView against the same RecyclerView, so old decorations are
        // removed first; otherwise the spacing would stack up each time.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(columnCount, spacingPx));
        recyclerView.clearOnScrollListeners();
    }

    private void setupAdapter() {
        if (adapter == null) {
            // Created once and kept, along with its data, across view re-creation.
            adapter = new ClassesAdapter(requireActivity(), typeId);
        }
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
    }

    private void setupRefresh() {
        if (refreshLayout == null) {
            return;
        }

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // After a 500 ms delay, this starts a background reload and closes the refresh
                // indicator at once, without waiting for that load to finish.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startLoad();
                        refresh.finishRefresh();
                    }
                }, 500);
            }
        });
    }

    private int computeColumnCount() {
        // Widths are in dp: 900 and up gives 5 columns, 600 up to 900 gives 4, and anything
        // narrower gives 3. For example, 1080 px at density 2.625 is about 411 dp, which gives 3.
        float widthDp = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density;
        if (widthDp >= 900f) return 5;
        if (widthDp >= 600f) return 4;
        return 3;
    }

    private void setupGestures() {
        if (recyclerView == null || !isAdded()) {
            return;
        }
        // Watches taps on the grid without consuming them: the touch listener returns false, so
        // the cells' own click listeners still open the detail screen.
        GestureDetector gesture = new GestureDetector(requireContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                try {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child == null) return false;
                    int position = recyclerView.getChildAdapterPosition(child);
                    if (position == RecyclerView.NO_POSITION) return false;
                    // The position is looked up in items, which holds the adapter's order; ids of
                    // zero or below are not recorded.
                    if (position >= 0 && position < items.size()) {
                        int tid = items.get(position).getId();
                        if (tid > 0) {
                            PaintHistory.recordTypeUse(requireContext(), tid);
                            needsRefresh = true;
                            AppLogger.log("ClassesFragment recordTypeUsed typeId=" + tid);
                        }
                    }
                } catch (Throwable ignored) {
                }
                return false;
            }
        });
        recyclerView.setOnTouchListener((v, ev) -> {
            gesture.onTouchEvent(ev);
            return false;
        });
    }

    private void startLoad() {
        // The database query runs off the UI thread, and its results come back through
        // runOnUiThread.
        new Thread(this::loadFromDb).start();
    }

    private void loadFromDb() {
        // Skips the load if the fragment has already left its activity, because requireContext
        // would then throw.
        if (!isAdded()) {
            return;
        }
        Context context = requireContext();
        List<PaintTypeLocal> dbTypes = PaintLocalDao.getPaintTypes(context, typeId);
        ArrayList<ClassesMain> list = new ArrayList<>();
        if (dbTypes != null) {
            for (PaintTypeLocal t : dbTypes) {
                ClassesMain c = new ClassesMain();
                c.setId(t.getTypeId());
                c.setDesc(t.getTitle());
                c.setImageUrl(t.getOssImageUrl());
                list.add(c);
            }
        }
        // The activity is checked again because the fragment may detach while the query runs, and
        // requireContext/requireActivity would then throw.
        final ArrayList<ClassesMain> sorted = sortByUsage(context, list);
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> onDataLoaded(sorted));
    }

    private void onDataLoaded(ArrayList<ClassesMain> list) {
        // The fragment may have detached between the query and this UI-thread callback.
        if (!isAdded()) {
            return;
        }
        loaded = true;
        items.clear();
        items.addAll(list);
        adapter.replaceItems(list);
        updateEmptyView(rootView);
        dismissLoading();
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false);
        }
        if (recyclerView != null) {
            // Posted so the spacing is recomputed after the grid has laid out the new items.
            recyclerView.post(this::redrawDecorations);
        }
    }

    private void redrawDecorations() {
        recyclerView.invalidateItemDecorations();
    }

    private void updateEmptyView(View rootView) {
        if (rootView == null) return;
        View empty = rootView.findViewById(R.id.empty_gallery);
        if (empty == null) return;

        // The empty view shows whenever the adapter has no items, including before any load.
        if (adapter == null || adapter.getItemCount() < 1) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }

    }

    private int dpToPx(float dp) {
        // Rounds to the nearest pixel: 7 dp at density 2.625 is 18.375, plus 0.5 gives 18.875,
        // which truncates to 18.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            needsRefresh = false;
            refreshItems();
        }
    }

    private void refreshItems() {
        if (!isAdded()) {
            return;
        }
        if (adapter == null) {
            return;
        }
        if (items.isEmpty()) {
            return;
        }

        ArrayList<ClassesMain> sorted = sortByUsage(requireContext(), items);
        // When usage has not changed the order, the adapter is left alone, which avoids a full
        // rebind.
        if (sameIds(items, sorted)) {
            return;
        }
        items.clear();
        items.addAll(sorted);
        adapter.replaceItems(sorted);
        updateEmptyView(rootView);
        if (recyclerView != null) {
            recyclerView.post(this::invalidateDecorations);
        }
    }

    /**
     * Compares ids position by position; a null list or a size difference counts as different.
     */
    private boolean sameIds(List<ClassesMain> a, List<ClassesMain> b) {
        if (a == null || b == null) return false;
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) {
            if (!Objects.equals(a.get(i).getId(), b.get(i).getId())) return false;
        }
        return true;
    }

    private void invalidateDecorations() {
        recyclerView.invalidateItemDecorations();
    }

    private ArrayList<ClassesMain> sortByUsage(Context ctx, List<ClassesMain> base) {
        if (base == null || base.isEmpty()) {
            return new ArrayList<>();
        }
        // Records each id's index in the incoming list; a repeated id keeps its last index.
        java.util.HashMap<Integer, Integer> originPos = new java.util.HashMap<>();
        for (int i = 0; i < base.size(); i++) {
            originPos.put(base.get(i).getId(), i);
        }

        // Recent type ids come from PaintHistory with an argument of 9. An id's index in that list
        // is its rank, and a smaller rank means more recent.
        List<Integer> recentOrder = PaintHistory.getRecentTypeIds(ctx, 9);
        java.util.HashMap<Integer, Integer> recentRank = new java.util.HashMap<>();
        for (int i = 0; i < recentOrder.size(); i++) {
            recentRank.put(recentOrder.get(i), i);
        }

        // For example, with base [3, 7, 5], recent [5], and counts of 1 for id 3 and 4 for id 7,
        // the result is [5, 7, 3]: 5 is recent, and 7 beats 3 on count.
        ArrayList<ClassesMain> out = new ArrayList<>(base);
        // Recently used first, then most used, then original order, then id
        Collections.sort(out, (a, b) -> {
            int ida = a.getId(), idb = b.getId();
            // Ids that are not among the recent ones get the largest rank, so they sort after
            // every recent id.
            int ra = recentRank.containsKey(ida) ? recentRank.get(ida) : Integer.MAX_VALUE;
            int rb = recentRank.containsKey(idb) ? recentRank.get(idb) : Integer.MAX_VALUE;
            if (ra != rb) return ra - rb;

            int ca = PaintHistory.getTypeCount(ctx, ida);
            int cb = PaintHistory.getTypeCount(ctx, idb);
            // Higher use counts come first.
            if (ca != cb) return Integer.compare(cb, ca);

            int pa = originPos.containsKey(ida) ? originPos.get(ida) : Integer.MAX_VALUE;
            int pb = originPos.containsKey(idb) ? originPos.get(idb) : Integer.MAX_VALUE;
            if (pa != pb) return pa - pb;

            return Integer.compare(ida, idb);
        });
        return out;
    }

}
