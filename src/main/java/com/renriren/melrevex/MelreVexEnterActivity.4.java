package com.renriren.melrevex;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renriren.base.VipUnlockTransitionView;
import com.renriren.dance.DanceImmersiveActivity;
import com.renriren.dance.config.AnimalConfig;
import com.renriren.dance.config.AnimalConfigRepository;
import com.renriren.dance.vip.AnimalVipGate;
import com.renriren.dance.vip.ParentGate;
import com.renriren.dance.widgets.DanceEntryClickEffects;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import app.coloring.ColoringWork;

public class MelreVexEnterActivity extends DanceImmersiveActivity {
    private GridLayout gridLayout;
    private TextView actionButton;
    private VipUnlockTransitionView vipTransitionView;
    private EntryView activeCard;
    private boolean overlayShown;
    private View overlayView;
    private FrameLayout rootLayout;
    private DanceEntryClickEffects clickEffects;
    private boolean started;
    private FrameLayout finderLayer;
    private FrameLayout contentLayout;
    private ScrollView listScroll;
    private ValueAnimator animator;
    private FrameLayout activeItemLayer;
    private View emptyView;
    private TextView statusText;

    private boolean animating = false;
    private boolean ready = false;
    private int savedScrollY = 0;
    private int builtPanelWidth = -1;
    private int builtPanelHeight = -1;
    private int lastIndex = -1;
    private final List<FinderItem> finderItems = new ArrayList<>();
    private volatile int loadGeneration = 0;
    private int focusedIndex = -1;
    private int pendingIndex = -1;

    private final List<AnimalConfig> configs = new ArrayList<>();
    private final List<DanceEntry> entries = new ArrayList<>();
    private final List<EntryView> cards = new ArrayList<>();
    private int nextConfig = 0;
    private boolean loadingMore = false;
    private int columnCount = 2;
    private int cellWidth = 0;
    private int cellHeight = 0;
    private int cellGap = 0;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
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
         * An entry counts as ready only with artwork at full progress and at least one step
         * colour.
         */
        boolean isReady() {
            return artwork != null && artwork.progress >= 1f && artwork.stepColors != null && !artwork.stepColors.isEmpty();
        }
    }

    /**
     * Scales a pressed view down and back. It never consumes the event, and it does nothing while
     * closing.
     */
    private class PressScaleListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v == null || closing) return false;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(0.965f).scaleY(0.965f).setDuration(90).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1f).scaleY(1f).setDuration(150).setInterpolator(new DecelerateInterpolator()).start();
                    break;
            }
            return false;
        }
    }

    /**
     * Null maps to "". Locale.US keeps lowercasing the same on every device locale.
     */
    private static String normalizeKey2(String key) {
        return key == null ? "" : key.trim().toLowerCase(Locale.US);
    }

    /**
     * The repository list is copied, and null becomes empty, so later changes to it do not affect
     * this load. Only the first page, capped at getPageBatchSize, is built here, and the result is
     * handed to the main thread.
     */
    private void loadDances(final long token, final boolean immediate) {
        final List<AnimalConfig> source = AnimalConfigRepository.getConfigs();
        final List<AnimalConfig> dances = source == null ? new ArrayList<AnimalConfig>() : new ArrayList<>(source);
        final int count = Math.min(getPageBatchSize(), dances.size());
        final List<DanceEntry> loaded = buildEntries(getApplicationContext(), dances, 0, count);
        mainHandler.post(() -> onFirstPageLoaded(token, dances, loaded, count, immediate));
    }

    /**
     * Builds a scrim with a centred panel over rootLayout. Entries without a finished artwork get
     * a disabled watch button and a "start colouring" action.
     */
    private void showWorkDialog(final DanceEntry work) {
        if (work == null) return;
        final boolean hasWork = work.isReady();

        final FrameLayout scrim = new FrameLayout(this);
        scrim.setBackgroundColor(0x66000000);
        scrim.setClickable(true);
        // The scrim is clickable so touches do not reach the views below, and a tap on it closes
        // the dialog.
        rootLayout.addView(scrim, new FrameLayout.LayoutParams(-1, -1));

        final FrameLayout panel = new FrameLayout(this);
        panel.setBackground(createDialogBackground());
        panel.setClickable(true);
        panel.setScaleX(0.92f);
        panel.setScaleY(0.92f);
        panel.setAlpha(0f);
        panel.setElevation(dpToPx(8));

        // The panel leaves 21dp on each side but is never wider than 360dp. Example: 1080px at
        // density 3 gives min(954, 1080) = 954px.
        int width = Math.min(getResources().getDisplayMetrics().widthPixels - dpToPx(42), dpToPx(360));
        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(width, -2);
        panelParams.gravity = Gravity.CENTER;
        scrim.addView(panel, panelParams);

        TextView title = new TextView(this);
        title.setText(work.title == null ? "涂色作品" : work.title);
        title.setTextSize(26);
        title.setTextColor(0xFF6B3E00);
        title.setGravity(Gravity.CENTER);
        title.setIncludeFontPadding(false);
        title.setShadowLayer(dpToPx(1), 0, dpToPx(1), 0x66FFFFFF);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(-1, dpToPx(44));
        titleParams.topMargin = dpToPx(24);
        titleParams.leftMargin = dpToPx(22);
        titleParams.rightMargin = dpToPx(22);
        panel.addView(title, titleParams);

        TextView subtitle = new TextView(this);
        subtitle.setText(hasWork ? "可以看表演，也可以重新涂色" : "还没有涂色作品，先涂一个吧");
        subtitle.setTextSize(15);
        subtitle.setTextColor(0xAA7A4A12);
        subtitle.setGravity(Gravity.CENTER);
        subtitle.setIncludeFontPadding(false);
        FrameLayout.LayoutParams subParams = new FrameLayout.LayoutParams(-1, dpToPx(28));
        subParams.topMargin = dpToPx(70);
        subParams.leftMargin = dpToPx(22);
        subParams.rightMargin = dpToPx(22);
        panel.addView(subtitle, subParams);

        TextView watchButton = createOptionButton(hasWork ? "▶" : "—", hasWork ? "看表演" : "还没有作品", hasWork, 0xFF42A5F5);
        TextView recolorButton = createOptionButton("🎨", hasWork ? "重新涂色" : "开始涂色", true, 0xFFFFB300);

        FrameLayout.LayoutParams watchParams = new FrameLayout.LayoutParams(-1, dpToPx(62));
        watchParams.topMargin = dpToPx(116);
        watchParams.leftMargin = dpToPx(28);
        watchParams.rightMargin = dpToPx(28);
        panel.addView(watchButton, watchParams);

        FrameLayout.LayoutParams recolorParams = new FrameLayout.LayoutParams(-1, dpToPx(62));
        recolorParams.topMargin = dpToPx(190);
        recolorParams.leftMargin = dpToPx(28);
        recolorParams.rightMargin = dpToPx(28);
        panel.addView(recolorButton, recolorParams);

        TextView cancel = new TextView(this);
        cancel.setText("取消");
        cancel.setTextSize(15);
        cancel.setTextColor(0xFF9A7A45);
        cancel.setGravity(Gravity.CENTER);
        cancel.setIncludeFontPadding(false);
        FrameLayout.LayoutParams cancelParams = new FrameLayout.LayoutParams(-1, dpToPx(44));
        cancelParams.topMargin = dpToPx(264);
        cancelParams.leftMargin = dpToPx(28);
        cancelParams.rightMargin = dpToPx(28);
        cancelParams.bottomMargin = dpToPx(18);
        panel.addView(cancel, cancelParams);

        // 326dp is the cancel row's top (264) plus its height (44) plus the bottom margin (18), so
        // the last child is never clipped.
        int measured = dpToPx(326);
        panel.setMinimumHeight(measured);
        panel.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(220).setInterpolator(new DecelerateInterpolator()).start();

        // The watch action is bound only when a finished work exists. Otherwise the button is
        // fully disabled.
        if (hasWork) {
            clickEffects.bindClick(watchButton, DanceEntryClickEffects.Sound.ANIMAL, v -> onSearchFoundClick(scrim, work, v));
        } else {
            watchButton.setOnClickListener(null);
            watchButton.setClickable(false);
            watchButton.setEnabled(false);
        }
        clickEffects.bindClick(recolorButton, DanceEntryClickEffects.Sound.ANIMAL, v -> onSearchRetryClick(scrim, work, v));
        clickEffects.bindClick(cancel, DanceEntryClickEffects.Sound.CLOSE, v -> dismissOverlayOnClick(scrim, v));
        clickEffects.bindClick(scrim, DanceEntryClickEffects.Sound.CLOSE, v -> dismissOverlayOnTap(scrim, v));

        // Swallow taps on the panel so they don't reach the scrim.
        panel.setOnClickListener(v -> ignoreClick2(v));
    }

    /**
     * The field is cleared before anything else, so a re-entrant call returns at the null check.
     * forceRemove skips the 100 ms refresh, and so does a finished activity.
     */
    private void dismissVipUnlock(boolean forceRemove) {
        final VipUnlockTransitionView overlay = vipTransitionView;
        if (overlay == null) {
            return;
        }
        vipTransitionView = null;
        cancelOverlayAnimator();
        activeCard = null;
        overlay.cancel2();
        if (rootLayout != null && overlay.getParent() == rootLayout) {
            rootLayout.removeView(overlay);
        }
        if (!forceRemove && !isActivityGone()) {
            scheduleRefresh(100L);
        }
    }

    /**
     * Results for an older request token, or for a finished activity, are dropped whole. A refresh
     * also stops when it was interrupted (null) or when loadGeneration moved on while it ran.
     */
    private void onDancesLoaded(final long token, final boolean refresh, final List<DanceEntry> loaded, final int generation, final int processed, final boolean immediate) {
        if (token != requestToken || isActivityGone()) {
            return;
        }
        if (refresh && (loaded == null || generation != loadGeneration)) {
            loadingMore = false;
            resetFinder();
            scrollToPending();
            return;
        }
        // An empty page still advances nextConfig to processed, so configs that produced no
        // entries are not scanned again.
        if (loaded.isEmpty()) {
            loadingMore = false;
            nextConfig = processed;
            updateFinderProgress();
            resetFinder();
            scrollToPending();
            return;
        }
        // oldSize is taken before addAll so the render range covers only the new entries.
        final int oldSize = entries.size();
        entries.addAll(loaded);
        if (refresh) {
            renderChunk(oldSize, entries.size(), processed, token);
        } else {
            nextConfig = processed;
            loadingMore = false;
            addEntriesRange(oldSize, entries.size(), immediate);
            updateFinderProgress();
            resetFinder();
            scrollToPending();
        }
    }

    /**
     * The early return covers a finder that is already attached. lastIndex > 0 means a search
     * target is pending, and the list is reloaded before showing.
     */
    private void showPanel() {
        if (rootLayout == null || isActivityGone() || finderLayer != null && finderLayer.getParent() == rootLayout) {
            return;
        }
        final boolean wasShowingSearchResult = lastIndex > 0;
        if (wasShowingSearchResult) {
            resetAndReload();
        }
        // Before the first layout the root reports 0, so the display size is used instead.
        int width = rootLayout.getWidth() > 0 ? rootLayout.getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = rootLayout.getHeight() > 0 ? rootLayout.getHeight() : getResources().getDisplayMetrics().heightPixels;
        width = Math.max(1, width);
        // Phones cap the panel at 680dp, tablets do not. Example: height 2800px at density 3 gives
        // min(2352, 2040) = 2040px.
        int panelHeight = isTablet() ? Math.round(height * 0.84f) : Math.min((int) (height * 0.84f), dpToPx(680));
        // The panel was built for another size: drop it so it is rebuilt.
        if (finderLayer != null && (builtPanelWidth != width || builtPanelHeight != panelHeight)) {
            if (listScroll != null) {
                // The scroll offset is saved before the old panel is dropped so the rebuilt list
                // can return to it.
                savedScrollY = Math.max(0, listScroll.getScrollY());
            }
            finderItems.clear();
            finderLayer = null;
            contentLayout = null;
            listScroll = null;
        }
        if (finderLayer == null && !buildPanel(width, panelHeight)) {
            return;
        }
        refreshLockStates();
        rootLayout.addView(finderLayer, new FrameLayout.LayoutParams(-1, -1));
        // restoreY is captured now and the scroll is posted, so it runs after the new list has
        // been laid out.
        final int restoreY = savedScrollY;
        if (listScroll != null) {
            listScroll.post(() -> scrollFinderTo(restoreY));
        }
        contentLayout.animate().cancel();
        // The content starts one panel height down and slides up into place.
        contentLayout.setTranslationY(panelHeight);
        contentLayout.animate().translationY(0f).setDuration(280)
                .setInterpolator(new DecelerateInterpolator()).start();
    }

    /**
     * This acts only while a target is pending (lastIndex > 0) and the grid is ready. If the card
     * is not built yet it loads one more page. onDancesLoaded calls back here, so this repeats
     * page by page until the card appears or the configs run out.
     */
    private void scrollToPending() {
        if (lastIndex <= 0 || !ready || gridLayout == null) {
            return;
        }
        if (focusedIndex < 0) {
            focusedIndex = indexOfConfig(lastIndex);
        }
        updateFinderProgress();
        final int gridIndex = indexOfPaintItem(lastIndex);
        if (gridIndex >= 0 && gridIndex < gridLayout.getChildCount()) {
            final View card = gridLayout.getChildAt(gridIndex);
            // actionButton can sit in the grid and is never a scroll target.
            if (card != null && card != actionButton) {
                final int generation = loadGeneration;
                final boolean immediate = activeItemLayer != null;
                // The target is cleared before the post, so a repeated call does not queue a
                // second scroll.
                lastIndex = -1;
                card.post(() -> scrollToEntry(generation, card, immediate));
                return;
            }
        }
        // The target card is not in the grid yet: load more, or give up when nothing is left.
        if (!loadingMore && hasMoreConfigs()) {
            loadMore(false);
        } else if (!hasMoreConfigs()) {
            lastIndex = -1;
            abandonPendingFocus(true);
            scheduleRefresh(100L);
        }
    }

    /**
     * A refresh uses the interruptible builder with the generation so it can stop early. Either
     * way, results go to the main thread with their token.
     */
    private void loadPage(final boolean refresh, final int index, final int processed, final int generation, final long token, final boolean immediate) {
        final List<DanceEntry> loaded = refresh
                ? buildEntriesInterruptible(getApplicationContext(), configs, index, processed, generation)
                : buildEntries(getApplicationContext(), configs, index, processed);
        mainHandler.post(() -> onDancesLoaded(token, refresh, loaded, generation, processed, immediate));
    }

    /**
     * Clicks are ignored for ids <= 0, or while a VIP overlay or parent gate is showing. Unlocked
     * entries open the work dialog directly.
     */
    private void onEntryClick(final DanceEntry work) {
        if (work == null || work.id <= 0 || rootLayout == null || isActivityGone() || vipTransitionView != null || overlayShown) {
            return;
        }
        if (!AnimalVipGate.isLockedByKey(this, work.key)) {
            showWorkDialog(work);
            return;
        }
        resetCanvasViews();
        stopSwapAnimation();
        final EntryView clickedCard = new EntryView(this, work.id, work.key, null, true);
        activeCard = clickedCard;
        final FrameLayout cardFrame = new FrameLayout(this);
        cardFrame.setClipChildren(false);
        cardFrame.setClipToPadding(false);
        cardFrame.setPadding(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(8));
        GradientDrawable clickedCardBg = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{0xFFFFF8EB, 0xFFE7F4FF, 0xFFF0E5FF}
        );
        clickedCardBg.setCornerRadius(dpToPx(27));
        clickedCardBg.setStroke(dpToPx(2), 0xFFFFE4A2);
        cardFrame.setBackground(clickedCardBg);
        cardFrame.setElevation(dpToPx(9));
        final int cardWidth = dpToPx(isTablet() ? 316 : 260);
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(-1, cardWidth, Gravity.CENTER);
        cardFrame.addView(clickedCard, cardParams);
        clickedCard.setContentDescription("正在跳舞的" + normalizeName(work.title));

        // The listener is built before the overlay exists, so this one-slot array lets its
        // callbacks reach the overlay once it is stored. Each callback compares it with
        // vipTransitionView and ignores events from an overlay that has since been dismissed or
        // replaced.
        final VipUnlockTransitionView[] overlayRef = new VipUnlockTransitionView[1];
        VipUnlockTransitionView overlay = new VipUnlockTransitionView(this, new VipUnlockTransitionView.Listener() {
            // overlayShown is cleared first, even for a stale overlay, so a later tap can open the
            // parent gate again. On success the overlay is force-removed without the delayed
            // refresh, and then the VIP page opens.
            private Unit handleUnlockResult(VipUnlockTransitionView[] views, Boolean unlocked) {
                overlayShown = false;
                if (isActivityGone() || vipTransitionView != views[0]) return Unit.INSTANCE;
                if (unlocked) {
                    dismissVipUnlock(true);
                    AnimalVipGate.openVipPage(MelreVexEnterActivity.this);
                }
                return Unit.INSTANCE;
            }

            @Override
            public void onContinue() {
                // overlayShown stops a second tap from stacking another parent gate while one is
                // open.
                if (vipTransitionView != overlayRef[0] || overlayShown || isActivityGone()) return;
                overlayShown = true;
                ParentGate.INSTANCE.showParentGate(MelreVexEnterActivity.this,
                        unlocked -> handleUnlockResult(overlayRef, unlocked));
            }

            @Override
            public void onCtaShown() {
                if (vipTransitionView != overlayRef[0] || isActivityGone()) return;
                AnimalVipGate.refreshVipState(MelreVexEnterActivity.this);
            }

            @Override
            public void onClose() {
                // Close is ignored while the parent gate is up, so the overlay cannot vanish under
                // it.
                if (vipTransitionView != overlayRef[0] || overlayShown) return;
                dismissVipUnlock(false);
            }
        });
        overlayRef[0] = overlay;
        overlay.setDefaultSoundEffectsEnabled(true);
        overlay.setEyebrowText("自由配色 · 探索奇妙舞台");
        overlay.setTitleText(normalizeName(work.title) + "的专属舞台");
        overlay.setCloseContentDescription("返回动物世界");
        overlay.setCardFrame(cardFrame);
        // This is set before the overlay is attached and started, so callbacks fired during start3
        // already match overlayRef and are not dropped.
        vipTransitionView = overlay;
        overlay.setElevation(dpToPx(45));
        rootLayout.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        startBreathing();
        overlay.start3();
    }

    /**
     * Only the first column has no left gap, so a row spans columnCount*cellWidth +
     * (columnCount-1)*cellGap. Example: 2 columns of 300px with a 20px gap is 620px. The 10dp top
     * and bottom margins put 20dp between rows.
     */
    private GridLayout.LayoutParams createCellParams(int index) {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = cellWidth;
        params.height = cellHeight;
        int indexInRow = index % columnCount;
        int left = indexInRow == 0 ? 0 : cellGap;
        int right = 0;
        params.setMargins(left, dpToPx(10), right, dpToPx(10));
        return params;
    }

    /**
     * animating is cleared even for a stale token. When not cancelled, any queued hideRunnable is
     * replaced so only one hide runs, 120ms later. Only the cancelled path applies works.
     */
    private void onResultsLoaded(final long token, final boolean cancelled, final List<DanceEntry> works) {
        animating = false;
        if (token != requestToken || isActivityGone()) return;
        if (!cancelled) {
            if (rootLayout != null) {
                rootLayout.removeCallbacks(hideRunnable);
                rootLayout.postDelayed(hideRunnable, 120L);
            }
            return;
        }
        setEntries(works);
    }

    /**
     * Cancels any running fade and leaves the cover fully visible.
     */
    private void resetCover() {
        if (overlayView == null) return;
        overlayView.animate().cancel();
        overlayView.setVisibility(View.VISIBLE);
        overlayView.setAlpha(1f);
    }

    /**
     * entry must not be null: its fields are read below, and the null check only guards hasWork.
     */
    private View createEntryCard(final DanceEntry entry, final int index, final boolean animate) {
        final FrameLayout card = new FrameLayout(this);
        card.setClipChildren(false);
        card.setClipToPadding(false);
        card.setClickable(true);
        card.setForeground(getSelectableBackground());

        final boolean hasWork = entry != null && entry.isReady();
        isVipLocked(entry);

        GradientDrawable bg = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                hasWork
                        ? new int[]{0xE6213558, 0xE611213E}
                        : new int[]{0xE61D274A, 0xE60C152D});
        bg.setCornerRadius(dpToPx(26));
        bg.setStroke(dpToPx(1.2f), hasWork ? 0x8874D8FF : 0x667C88C8);
        card.setBackground(bg);
        card.setElevation(dpToPx(3));

        final View halo = new View(this);
        halo.setBackground(makeCardBackground(hasWork));
        FrameLayout.LayoutParams haloParams = new FrameLayout.LayoutParams(dpToPx(82), dpToPx(82));
        haloParams.gravity = Gravity.TOP | Gravity.RIGHT;
        card.addView(halo, haloParams);

        final FrameLayout cover = new FrameLayout(this);
        cover.setClipChildren(false);
        cover.setClipToPadding(false);
        final EntryView preview = new EntryView(this, entry.id, entry.key, entry.artwork);
        cover.addView(preview, new FrameLayout.LayoutParams(-1, -1));
        // The index is clamped to [0, size], so an out-of-range index inserts at an end instead of
        // throwing. Example: index 5 with 3 cards inserts at 3.
        cards.add(Math.min(Math.max(index, 0), cards.size()), preview);
        FrameLayout.LayoutParams coverParams = new FrameLayout.LayoutParams(-1, dpToPx(isTablet() ? 118 : 106));
        coverParams.leftMargin = dpToPx(12);
        coverParams.rightMargin = dpToPx(12);
        coverParams.topMargin = dpToPx(12);
        card.addView(cover, coverParams);

        TextView title = new TextView(this);
        title.setText(entry.title);
        title.setTextSize(17);
        title.setTextColor(0xFFF7F3FF);
        title.setGravity(Gravity.CENTER);
        title.setIncludeFontPadding(false);
        title.setShadowLayer(dpToPx(1), 0, dpToPx(1), 0x88000000);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(-1, dpToPx(28));
        titleParams.gravity = Gravity.BOTTOM;
        titleParams.bottomMargin = dpToPx(35);
        titleParams.leftMargin = dpToPx(8);
        titleParams.rightMargin = dpToPx(8);
        card.addView(title, titleParams);

        TextView status = new TextView(this);
        status.setText(entry.description2);
        status.setTextSize(12);
        status.setTextColor(hasWork ? 0xFF7EDAFF : 0xB8C8CEE9);
        status.setGravity(Gravity.CENTER);
        status.setIncludeFontPadding(false);
        FrameLayout.LayoutParams statusParams = new FrameLayout.LayoutParams(-1, dpToPx(24));
        statusParams.gravity = Gravity.BOTTOM;
        statusParams.bottomMargin = dpToPx(12);
        statusParams.leftMargin = dpToPx(8);
        statusParams.rightMargin = dpToPx(8);
        card.addView(status, statusParams);

        // Free badge for entries unlocked without VIP.
        if (!AnimalVipGate.hasVipAccess(this) && AnimalVipGate.isUnlockedFor(this, entry.key)) {
            TextView unlocked = new TextView(this);
            unlocked.setText("✦ 免费");
            unlocked.setTextColor(0xFFFFFFFF);
            unlocked.setTypeface(Typeface.DEFAULT_BOLD);
            unlocked.setTextSize(11);
            unlocked.setGravity(Gravity.CENTER);
            unlocked.setIncludeFontPadding(false);
            GradientDrawable badgeBg = new GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    new int[]{0xFF38D6BD, 0xFF47AEE3}
            );
            badgeBg.setCornerRadius(dpToPx(13));
            badgeBg.setStroke(dpToPx(1), 0xFFE6FFFF);
            unlocked.setBackground(badgeBg);
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(dpToPx(56), dpToPx(26), Gravity.TOP | Gravity.RIGHT);
            badgeParams.rightMargin = dpToPx(10);
            badgeParams.topMargin = dpToPx(10);
            card.addView(unlocked, badgeParams);
        }

        // PressScaleListener returns false, so the click bound next still fires.
        card.setOnTouchListener(new PressScaleListener());
        clickEffects.bindClick(card, DanceEntryClickEffects.Sound.ANIMAL, v -> onCardClicked(entry, v));

        if (animate) {
            card.setAlpha(0f);
            card.setTranslationY(dpToPx(14));
            // Each card waits 18ms per index, capped at 160ms. Index 5 waits 90ms, and index 9 and
            // up wait 160ms.
            card.animate().alpha(1f).translationY(0f).setStartDelay(Math.min(160L, index * 18L)).setDuration(180).setInterpolator(new DecelerateInterpolator()).start();
        } else {
            card.setAlpha(1f);
            card.setTranslationY(0f);
        }
        return card;
    }

}
