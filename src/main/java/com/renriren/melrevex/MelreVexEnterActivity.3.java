package com.renriren.melrevex;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.renriren.dance.DanceImmersiveActivity;
import com.renriren.dance.config.AnimalConfig;
import com.renriren.dance.config.AnimalConfigRepository;
import com.renriren.dance.vip.AnimalVipGate;
import com.renriren.dance.voice.DanceVoiceDownloadDialog;
import com.renriren.dance.widgets.DanceEntryClickEffects;
import app.coloring.ColoringWork;
import app.coloring.ColoringWorkStore;
import app.melrevex.prefs.ColoringAnimalPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

/**
 * Screen that lists dance entries in a grid and offers a categorised finder sheet. Background
 * results carry the requestToken they started with and are dropped if it has changed since.
 */
public class MelreVexEnterActivity extends DanceImmersiveActivity {

    private GridLayout gridLayout;
    private ScrollView listScroll;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    private View overlayView;
    private FrameLayout rootLayout;
    private DanceEntryClickEffects clickEffects;
    private boolean isVip;
    private TextView searchButton;
    private FrameLayout finderLayer;
    private FrameLayout finderSheet;
    private ScrollView finderScroll;
    private boolean animating = false;
    private boolean ready = false;
    private boolean dirty = false;
    private int panelWidth = -1;
    private int panelHeight = -1;
    private int lastIndex = -1;
    private final List<EntryCard> cachedViews = new ArrayList<>();

    /**
     * Volatile so a read on the executor thread sees the latest value written on the UI thread.
     */
    private volatile int loadGeneration = 0;

    private int selectedIndex = -1;
    private int renderedCount = -1;

    private final List<AnimalConfig> allConfigs = new ArrayList<>();
    private final List<DanceEntry> allEntries = new ArrayList<>();
    private final List<EntryView> entryViews = new ArrayList<>();
    private final List<View> cardViews = new ArrayList<>();

    private int loadedCount = 0;
    private boolean loadingMore = false;

    private int columnCount = 2;
    private int entryWidth = 0;
    private int entryHeight = 0;
    private int horizontalGap = 0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    /**
     * Captured when background work starts and compared on return. Any result whose token no
     * longer matches is ignored.
     */
    private long requestToken = 0L;
    private final Runnable hideRunnable;

    private static class DanceEntry {
        int id;
        String key;
        String title;
        String description;
        String coverName;
        String description2;
        boolean unlocked;
        ColoringWork artwork;

        /**
         * Ready only when the work is fully coloured (progress of at least 1) and has at least one
         * step colour. A null work or a null or empty step list counts as not ready.
         */
        boolean isReady() {
            ColoringWork work = artwork;
            if (work != null && work.progress >= 1.0F) {
                List<ColoringWork.Step> steps = work.stepColors;
                if (steps != null && !steps.isEmpty()) {
                    return true;
                }
            }
            return false;
        }
    }

    private static final class EntryCard {
        boolean selected;
        final int index;
        final FrameLayout container;
        final TextView titleView;
        final TextView badge;

        EntryCard(int index, FrameLayout container, TextView titleView, TextView badge) {
            this.index = index;
            this.container = container;
            this.titleView = titleView;
            this.badge = badge;
        }
    }

    /**
     * Refreshes materials off the UI thread once entries are shown. Before that, it only schedules
     * hideRunnable.
     */
    private void startBuild() {
        if (ready && gridLayout != null && !allEntries.isEmpty()) {
            // The animating flag lets only one refresh run at a time. Calls made while one is
            // running are dropped, not queued.
            if (animating) {
                return;
            }
            animating = true;
            long token = requestToken;
            // The lists are copied so the executor thread reads a fixed set while the UI thread
            // keeps changing allEntries and allConfigs.
            List<DanceEntry> snapshot = new ArrayList<>(allEntries);
            List<AnimalConfig> configSnapshot = new ArrayList<>(allConfigs);
            ioExecutor.execute(() -> refreshMaterials(snapshot, configSnapshot, token));
            return;
        }
        View root = rootLayout;
        if (root != null) {
            // Removing any pending hideRunnable first leaves a single run, 120 ms from the latest
            // call.
            root.removeCallbacks(hideRunnable);
            rootLayout.postDelayed(hideRunnable, 120L);
        }
    }

    /**
     * Adds the cards for entries [start, end) a few at a time. For example, start 0 and end 20
     * adds 0–7, then 8–15, then 16–19, one batch per posted step.
     */
    private void renderChunk(int start, int end, int generation, long token) {
        // Stops the chain if a newer request has replaced this one, the activity is gone, or the
        // grid was never built.
        if (token == requestToken && !isActivityGone() && gridLayout != null) {
            detachHintView();
            // Cards are added in batches of eight per frame to keep the UI responsive.
            int stop = Math.min(end, start + 8);
            for (int i = start; i < stop; i++) {
                View card = createEntryCard(allEntries.get(i), i, false);
                gridLayout.addView(card, createCellParams(i));
            }
            // Max keeps the count from going backwards if an earlier range finishes after a later
            // one.
            renderedCount = Math.max(renderedCount, stop);
            updateFinderProgress();
            if (stop < end) {
                // The 16 ms delay spaces batches about one 60 Hz frame apart.
                mainHandler.postDelayed(() -> continueRenderChunk(stop, end, generation, token), 16L);
            } else {
                // The generation argument is stored as loadedCount, as applyConfigs also does.
                loadedCount = generation;
                loadingMore = false;
                refreshActionButton();
                // A pending scroll target takes precedence over the plain delayed refresh.
                if (lastIndex > 0) {
                    scrollToPending();
                } else {
                    scheduleRefresh(100L);
                }
            }
        }
    }

    private void detachFromRoot(FrameLayout layout) {
        removeViewSafely(rootLayout, layout);
    }

    /**
     * A tab of zero or below loads nothing and only schedules a refresh.
     */
    private void startLoad(int tab) {
        if (tab <= 0) {
            scheduleRefresh(80L);
            return;
        }
        // Shares the animating flag with startBuild, so at most one of the two background jobs
        // runs at once.
        if (animating) {
            return;
        }
        animating = true;
        long token = requestToken;
        ioExecutor.execute(() -> loadAndDeliver(tab, token));
    }

    /**
     * Adds a header reading "title · count" and a grid of fixed-width cells. The count is the full
     * list size, including configs skipped below.
     */
    private void addCategorySection(LinearLayout parent, String title, List<AnimalConfig> configs, int columns,
            int cellWidth, int margin, int color) {
        TextView header = new TextView(this);
        header.setText(title + "  \u00b7  " + configs.size());
        header.setTextSize(isTablet() ? 16.0F : 14.0F);
        header.setTypeface(Typeface.DEFAULT_BOLD);
        header.setTextColor(-9876682);
        header.setGravity(8388627);
        header.setIncludeFontPadding(false);
        header.setPadding(dpToPx(11.0F), 0, dpToPx(8.0F), 0);
        GradientDrawable headerBg = new GradientDrawable();
        headerBg.setColor(color);
        headerBg.setCornerRadius(dpToPx(12.0F));
        header.setBackground(headerBg);
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(-1, dpToPx(isTablet() ? 34.0F : 30.0F));
        headerParams.topMargin = dpToPx(8.0F);
        headerParams.bottomMargin = dpToPx(2.0F);
        parent.addView(header, headerParams);
        GridLayout grid = new GridLayout(this);
        grid.setColumnCount(columns);
        grid.setAlignmentMode(0);
        grid.setUseDefaultMargins(false);
        grid.setClipChildren(false);
        grid.setClipToPadding(false);
        parent.addView(grid, new LinearLayout.LayoutParams(-1, -2));
        for (AnimalConfig config : configs) {
            // Null configs and ids of zero or below get no card.
            if (config != null && config.id > 0) {
                FrameLayout card = new FrameLayout(this);
                card.setClipChildren(false);
                card.setClipToPadding(false);
                card.setClickable(true);
                TextView badge = new TextView(this);
                badge.setText("\u2726");
                badge.setTextColor(-1);
                badge.setTextSize(13.0F);
                badge.setGravity(17);
                badge.setShadowLayer(dpToPx(3.0F), 0.0F, 0.0F, -22784);
                FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(dpToPx(21.0F), dpToPx(21.0F), 53);
                badgeParams.topMargin = dpToPx(2.0F);
                badgeParams.rightMargin = dpToPx(2.0F);
                card.addView(badge, badgeParams);
                TextView name = new TextView(this);
                String text = config.name;
                if (text == null) {
                    text = "\u5c0f\u52a8\u7269";
                }
                name.setText(text);
                name.setTextSize(isTablet() ? 16.0F : 15.0F);
                name.setTypeface(Typeface.DEFAULT_BOLD);
                name.setGravity(17);
                name.setIncludeFontPadding(false);
                name.setMaxLines(2);
                name.setPadding(dpToPx(8.0F), dpToPx(2.0F), dpToPx(8.0F), dpToPx(2.0F));
                card.addView(name, new FrameLayout.LayoutParams(-1, -1));
                GridLayout.LayoutParams cellParams = new GridLayout.LayoutParams();
                cellParams.width = cellWidth;
                cellParams.height = dpToPx(isTablet() ? 58.0F : 50.0F);
                cellParams.setMargins(margin, dpToPx(3.0F), margin, dpToPx(3.0F));
                grid.addView(card, cellParams);
                EntryCard entryCard = new EntryCard(config.id, card, name, badge);
                // A card starts selected when its animal is not lit in the saved prefs.
                entryCard.selected = !ColoringAnimalPrefs.isLit(this, config.id);
                // Cards are appended, so the caller must clear cachedViews before rebuilding the
                // whole panel.
                cachedViews.add(entryCard);
            }
        }
    }

    private void hideOverlay() {
        View overlay = overlayView;
        if (overlay != null) {
            overlay.setVisibility(8);
        }
    }

    private void resetViewTransforms(View scaled, View moved) {
        if (scaled != null) {
            scaled.setScaleX(1.0F);
            scaled.setScaleY(1.0F);
        }
        if (moved != null) {
            moved.setScaleX(1.0F);
            moved.setScaleY(1.0F);
            moved.setRotation(0.0F);
            moved.setTranslationY(0.0F);
        }
    }

    private DanceEntry createEntry(Context context, AnimalConfig config) {
        if (config != null && config.id > 0) {
            DanceEntry entry = new DanceEntry();
            entry.id = config.id;
            entry.key = normalizeKey(config.type);
            entry.title = config.name;
            entry.description = config.description;
            entry.coverName = config.cover;
            entry.description2 = config.subtitle;
            entry.unlocked = config.free;
            entry.artwork = ColoringWorkStore.findCompletedWork(context, config.id, config.type);
            return entry;
        }
        return null;
    }

    /**
     * Reloads only after the first load has finished (ready), and only if membership or VIP state
     * actually changed. isVip is updated even when no reload follows.
     */
    private void onVipStateChanged(boolean member) {
        if (isActivityGone()) {
            return;
        }
        boolean memberNow = AnimalVipGate.isMember(this);
        boolean vipNow = AnimalVipGate.isVip(this);
        // member is the value delivered with the callback. It is compared with a fresh read, and
        // the cached isVip with a fresh VIP check.
        boolean changed = memberNow != member || isVip != vipNow;
        isVip = vipNow;
        if (ready && changed) {
            reloadEntries();
        }
    }

    private static String safeName(String name) {
        // Null or blank names get the fallback name. Other names are returned trimmed.
        return name != null && !name.trim().isEmpty() ? name.trim() : "\u5c0f\u52a8\u7269";
    }

    /**
     * Builds the finder overlay and returns false if there are no configs to show. In that case
     * the panel size and finder views are left unchanged.
     */
    private boolean buildFinderPanel(int width, int height) {
        List<AnimalConfig> configs = new ArrayList<>(allConfigs);
        if (configs.isEmpty()) {
            // Falls back to the repository's enabled items when no configs have been loaded yet.
            List<AnimalConfig> stored = AnimalConfigRepository.readEnabledItems();
            if (stored != null) {
                configs.addAll(stored);
            }
        }
        if (configs.isEmpty()) {
            return false;
        }
        panelWidth = width;
        panelHeight = height;
        FrameLayout layer = new FrameLayout(this);
        layer.setBackgroundColor(-1341847520);
        layer.setClickable(true);
        finderLayer = layer;
        FrameLayout sheet = new FrameLayout(this);
        finderSheet = sheet;
        GradientDrawable sheetBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{-14273179, -15458494, -15722189});
        // Eight radii as x/y pairs: only the top-left and top-right corners are rounded.
        sheetBg.setCornerRadii(new float[]{dpToPx(30.0F), dpToPx(30.0F), dpToPx(30.0F), dpToPx(30.0F), 0.0F, 0.0F, 0.0F, 0.0F});
        sheet.setBackground(sheetBg);
        sheet.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Extend below the view so only the top corners are rounded.
                int radius = MelreVexEnterActivity.this.dpToPx(30.0F);
                outline.setRoundRect(0, 0, Math.max(1, view.getWidth()), Math.max(1, view.getHeight()) + radius, radius);
            }
        });
        sheet.setClipToOutline(true);
        sheet.setClipChildren(true);
        sheet.setClipToPadding(true);
        sheet.setClickable(true);
        sheet.setElevation(dpToPx(16.0F));
        layer.addView(sheet, new FrameLayout.LayoutParams(-1, height, 80));
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(1);
        column.setClipChildren(true);
        sheet.addView(column, new FrameLayout.LayoutParams(-1, -1));
        FrameLayout titleBar = new FrameLayout(this);
        titleBar.setClickable(true);
        column.addView(titleBar, new LinearLayout.LayoutParams(-1, dpToPx(58.0F)));
        TextView title = new TextView(this);
        title.setText("\u2726 \u70b9\u4eae\u6211\u7684\u52a8\u7269\u56ed");
        title.setTextSize(isTablet() ? 22.0F : 18.0F);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(-658689);
        title.setGravity(16);
        title.setPadding(dpToPx(22.0F), 0, 0, 0);
        title.setIncludeFontPadding(false);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(-1, dpToPx(54.0F), 48);
        titleParams.rightMargin = dpToPx(62.0F);
        titleBar.addView(title, titleParams);
        TextView closeButton = createCloseButton();
        closeButton.setTextSize(27.0F);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(dpToPx(44.0F), dpToPx(44.0F), 53);
        closeParams.rightMargin = dpToPx(14.0F);
        closeParams.topMargin = dpToPx(7.0F);
        titleBar.addView(closeButton, closeParams);
        DanceEntryClickEffects effects = clickEffects;
        DanceEntryClickEffects.Sound sound = DanceEntryClickEffects.Sound.CLOSE;
        effects.bindClick(closeButton, sound, v -> onFinderCloseClick(v));
        clickEffects.bindClick(layer, sound, v -> onFinderBackdropClick(v));
        sheet.setOnClickListener(v -> onFinderSheetClick(v));
        View divider = new View(this);
        divider.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{6980057, 1147830745, 6980057}));
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, dpToPx(1.0F));
        dividerParams.leftMargin = dpToPx(24.0F);
        dividerParams.rightMargin = dpToPx(24.0F);
        column.addView(divider, dividerParams);
        ScrollView scroll = new ScrollView(this);
        finderScroll = scroll;
        scroll.setFillViewport(false);
        scroll.setVerticalScrollBarEnabled(false);
        scroll.setOverScrollMode(2);
        scroll.setClipToPadding(true);
        scroll.setClipChildren(true);
        column.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1.0F));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(1);
        content.setClipChildren(false);
        content.setClipToPadding(false);
        int sidePadding = dpToPx(isTablet() ? 24.0F : 16.0F);
        content.setPadding(sidePadding, dpToPx(3.0F), sidePadding, dpToPx(20.0F));
        scroll.addView(content, new FrameLayout.LayoutParams(-1, -2));
        int margin = dpToPx(isTablet() ? 6.0F : 5.0F);
        // Width is never taken below 180 dp, even on a very narrow screen.
        int available = Math.max(dpToPx(180.0F), width - sidePadding * 2);
        int columns;
        if (isTablet()) {
            // Tablets fit as many 138 dp columns as possible, clamped to 2–3. Phones always get 2.
            columns = Math.max(2, Math.min(3, available / dpToPx(138.0F)));
        } else {
            columns = 2;
        }
        // Each cell loses a margin on both sides. For example, available 360 px, 2 columns and
        // margin 10 px give (360 − 40) / 2 = 160 px per cell.
        int cellWidth = Math.max(1, (available - columns * margin * 2) / columns);
        // Cleared here because addCategorySection only appends.
        cachedViews.clear();
        List<List<AnimalConfig>> sections = new ArrayList<>();
        for (int i = 0; i < CATEGORIES.length; i++) {
            sections.add(new ArrayList<>());
        }
        for (AnimalConfig config : configs) {
            if (config != null && config.id > 0) {
                boolean matched = false;
                for (int i = 0; i < CATEGORIES.length; i++) {
                    // A config may match and appear in several categories.
                    if (CATEGORIES[i].matches(config)) {
                        sections.get(i).add(config);
                        matched = true;
                    }
                }
                if (!matched) {
                    // No direct match: place the config in every category sharing the best score.
                    int count = CATEGORIES.length;
                    int[] scores = new int[count];
                    int best = 0;
                    for (int i = 0; i < CATEGORIES.length; i++) {
                        scores[i] = CATEGORIES[i].matchScore(config);
                        best = Math.max(best, scores[i]);
                    }
                    if (best > 0) {
                        for (int i = 0; i < count; i++) {
                            if (scores[i] == best) {
                                sections.get(i).add(config);
                            }
                        }
                        continue;
                    }
                    // With no positive score anywhere, the config lands in section 1. This needs
                    // CATEGORIES to hold at least two entries.
                    sections.get(1).add(config);
                }
            }
        }
        for (int i = 0; i < CATEGORIES.length; i++) {
            List<AnimalConfig> section = sections.get(i);
            // Empty categories get no header.
            if (!section.isEmpty()) {
                Category category = CATEGORIES[i];
                addCategorySection(content, category.title, section, columns, cellWidth, margin, category.color);
            }
        }
        return true;
    }

    /**
     * Callback that may arrive off the UI thread, so the work is moved onto it. Unit is returned
     * to satisfy the Kotlin function type.
     */
    private Unit onVipChanged(boolean member) {
        runOnUiThread(() -> onVipStateChanged(member));
        return Unit.INSTANCE;
    }

    private void dismissDialogSafely(DanceVoiceDownloadDialog dialog) {
        if (dialog == null) {
            return;
        }
        // Any exception from isShowing or dismiss is swallowed, so callers carry on regardless.
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {}
    }

    /**
     * Rebuilds all cards from scratch. It does nothing until the grid has been measured, because
     * the sizes depend on its width.
     */
    private void layoutGrid() {
        View grid = gridLayout;
        if (grid != null && grid.getWidth() > 0) {
            clearCards();
            resetGridView();
            gridLayout.removeAllViews();
            entryViews.clear();
            cardViews.clear();
            int width = gridLayout.getWidth();
            if (isTablet()) {
                columnCount = 3;
            } else {
                columnCount = 2;
            }
            gridLayout.setColumnCount(columnCount);
            gridLayout.setClipChildren(false);
            gridLayout.setClipToPadding(false);
            horizontalGap = dpToPx(isTablet() ? 14.0F : 12.0F);
            int gridTotal = width - dpToPx(36.0F);
            // Padding (18 dp each side) and the gaps between columns are subtracted first. At
            // density 3 on a 1080 px grid with 2 columns: (1080 − 108 − 36) / 2 = 468 px.
            entryWidth = (gridTotal - horizontalGap * (columnCount - 1)) / columnCount;
            // The 132 dp floor wins even when that row no longer fits the grid width.
            if (entryWidth < dpToPx(132.0F)) {
                entryWidth = dpToPx(132.0F);
            }
            entryHeight = dpToPx(isTablet() ? 190.0F : 178.0F);
            // The third argument is !dirty. onLoadFinished sets dirty only after calling here, so
            // the first layout passes true and later ones false.
            addEntriesRange(0, allEntries.size(), !dirty);
            refreshActionButton();
            View root = rootLayout;
            if (root != null) {
                root.removeCallbacks(hideRunnable);
                rootLayout.postDelayed(hideRunnable, 120L);
            }
        }
    }

    private void onFinderCardClick(EntryCard card, View view) {
        // The finder is hidden before the coloring screen opens. A null title falls back to the
        // default name.
        hideFinder();
        openColoring(card.index, card.titleView.getText() == null ? "\u5c0f\u52a8\u7269" : card.titleView.getText().toString());
    }

    private void removeViewSafely(ViewGroup parent, View child) {
        try {
            // Removes the child only when it is actually attached to this parent. Exceptions are
            // swallowed.
            if (parent != null && child != null && child.getParent() == parent) {
                parent.removeView(child);
            }
        } catch (Exception e) {}
    }

    private void buildHeader() {
        // Added first so the background draws beneath everything added after it.
        addBackground();
        TextView title = new TextView(this);
        title.setText("\u4f1a\u52a8\u7684\u6d82\u8272\u4e66");
        title.setTextSize(isTablet() ? 26.0F : 22.0F);
        title.setTextColor(-658689);
        title.setShadowLayer(dpToPx(5.0F), 0.0F, dpToPx(1.5F), -1435732993);
        title.setGravity(17);
        title.setIncludeFontPadding(false);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(-1, dpToPx(58.0F));
        titleParams.gravity = 48;
        titleParams.topMargin = dpToPx(20.0F);
        titleParams.leftMargin = dpToPx(60.0F);
        titleParams.rightMargin = dpToPx(isTablet() ? 136.0F : 112.0F);
        rootLayout.addView(title, titleParams);
        TextView subtitle = new TextView(this);
        subtitle.setText("\u9009\u4e00\u4e2a\u56fe\u6848\uff0c\u6d82\u4e0a\u989c\u8272\uff0c\u8ba9\u4f5c\u54c1\u52a8\u8d77\u6765");
        subtitle.setTextSize(13.0F);
        subtitle.setTextColor(-993470987);
        subtitle.setGravity(17);
        subtitle.setIncludeFontPadding(false);
        FrameLayout.LayoutParams subtitleParams = new FrameLayout.LayoutParams(-1, dpToPx(24.0F));
        subtitleParams.gravity = 48;
        subtitleParams.topMargin = dpToPx(66.0F);
        subtitleParams.leftMargin = dpToPx(32.0F);
        subtitleParams.rightMargin = dpToPx(32.0F);
        rootLayout.addView(subtitle, subtitleParams);
        TextView backButton = createCloseButton();
        FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(dpToPx(46.0F), dpToPx(46.0F));
        backParams.gravity = 51;
        backParams.leftMargin = dpToPx(14.0F);
        backParams.topMargin = dpToPx(18.0F);
        rootLayout.addView(backButton, backParams);
        clickEffects.bindClick(backButton, DanceEntryClickEffects.Sound.CLOSE, v -> onBackClick(v));
        searchButton = createSearchButton();
        FrameLayout.LayoutParams searchParams = new FrameLayout.LayoutParams(dpToPx(isTablet() ? 126.0F : 106.0F), dpToPx(46.0F));
        searchParams.gravity = 53;
        searchParams.rightMargin = dpToPx(12.0F);
        searchParams.topMargin = dpToPx(18.0F);
        rootLayout.addView(searchButton, searchParams);
        clickEffects.bindClick(searchButton, DanceEntryClickEffects.Sound.SEARCH, v -> onSearchClick(v));
        refreshSearchButton();
        listScroll = new ScrollView(this);
        listScroll.setFillViewport(false);
        listScroll.setOverScrollMode(2);
        listScroll.setClipToPadding(false);
        listScroll.setVerticalScrollBarEnabled(false);
        listScroll.setBackgroundColor(0);
        FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(-1, -1);
        scrollParams.topMargin = dpToPx(95.0F);
        // The 95 dp top margin keeps the list below the title (20 + 58 dp) and the subtitle (66 +
        // 24 dp).
        rootLayout.addView(listScroll, scrollParams);
        gridLayout = new GridLayout(this);
        gridLayout.setUseDefaultMargins(false);
        gridLayout.setAlignmentMode(0);
        gridLayout.setPadding(dpToPx(18.0F), dpToPx(10.0F), dpToPx(18.0F), dpToPx(34.0F));
        gridLayout.setBackgroundColor(0);
        listScroll.addView(gridLayout, new FrameLayout.LayoutParams(-1, -2));
        // Added last so the overlay draws over the list.
        overlayView = createOverlayView();
        FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(-1, -1);
        overlayParams.topMargin = dpToPx(100.0F);
        rootLayout.addView(overlayView, overlayParams);
    }

    private void onLoadFinished(long token, boolean fade) {
        if (token == requestToken && !isActivityGone()) {
            // Must run before dirty is set; see layoutGrid.
            layoutGrid();
            dirty = true;
            ready = true;
            scrollToPending();
            if (fade) {
                fadeOutHint();
            } else {
                hideHint();
            }
            attachScrollListener();
            // Tablets start loading more immediately. Phones do not load more from here.
            if (isTablet()) {
                loadMore(false);
            }
        }
    }

    private void scheduleRefresh(long delay) {
        View root = rootLayout;
        if (root == null) {
            return;
        }
        // Removing first coalesces repeated calls into one run, at the delay of the latest call.
        root.removeCallbacks(hideRunnable);
        rootLayout.postDelayed(hideRunnable, delay);
    }

    private void resetAndReload() {
        // Bumping the generation means work started with the old value no longer matches the
        // current one.
        loadGeneration++;
        lastIndex = -1;
        resetFinder(false);
        scheduleRefresh(90L);
    }

    /**
     * Replaces the loaded configs and entries, but only for the current request.
     */
    private void applyConfigs(long token, List configs, List entries, int generation, boolean fade) {
        if (token == requestToken && !isActivityGone()) {
            allConfigs.clear();
            allConfigs.addAll(configs);
            allEntries.clear();
            allEntries.addAll(entries);
            loadedCount = generation;
            loadingMore = false;
            // With no grid yet, data is stored and marked ready, and cards are built later.
            if (gridLayout == null) {
                if (fade) {
                    fadeOutHint();
                }
                ready = true;
                return;
            }
            Runnable commit = () -> onLoadFinished(token, fade);
            // An unmeasured grid defers the commit until after layout, since layoutGrid needs a
            // width.
            if (gridLayout.getWidth() <= 0) {
                gridLayout.post(commit);
            } else {
                commit.run();
            }
        }
    }

    private void attachScrollListener() {
        // Attached at most once. The stored listener also blocks repeat registration.
        if (listScroll != null && scrollListener == null) {
            scrollListener = () -> onListScrolled();
            listScroll.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }
}
