package com.renriren.melrevex;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import app.coloring.ColoringWork;
import app.melrevex.prefs.ColoringAnimalPrefs;
import com.renriren.dance.DanceImmersiveActivity;
import com.renriren.dance.config.AnimalConfig;
import com.renriren.dance.vip.AnimalVipGate;
import com.renriren.dance.voice.DanceVoiceDownloadDialog;
import com.renriren.dance.voice.VoiceLoader;
import com.renriren.dance.widgets.DanceEntryClickEffects;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Entry grid of dance-paint animals. Configs are built into entries in pages on ioExecutor.
 * loadGeneration and requestToken let results from superseded loads be told apart from current
 * ones.
 */
public class MelreVexEnterActivity extends DanceImmersiveActivity {
    private GridLayout gridLayout;
    private ScrollView finderScroll;
    private TextView hint;
    private ValueAnimator breathAnimator;
    private EntryView activeEntryView;
    private ValueAnimator activeEntryAnimator;
    private VoiceLoader voiceController;
    private View loadingView;
    private FrameLayout rootLayout;
    private DanceEntryClickEffects clickEffects;
    private boolean started;
    private TextView pulseLabel;
    private ValueAnimator focusAnimator;
    private View focusedTile;
    private TextView headerTitle;
    private boolean entered = false;
    private boolean dataLoaded = false;
    private int lastIndex = -1;
    private final List<EntryCard> entryCards = new ArrayList<>();
    /**
     * Volatile because buildEntriesChecked reads it on the worker thread while the main thread
     * increments it, for example in focusAnimal.
     */
    private volatile int loadGeneration = 0;
    private int focusedIndex2 = -1;
    private int selectedIndex = -1;
    private int revealCount = 0;
    private final List<AnimalConfig> configs = new ArrayList<>();
    private final List<DanceEntry> entries = new ArrayList<>();
    private final List<EntryView> cards = new ArrayList<>();
    private final List<View> cardViews = new ArrayList<>();
    private int foundSoFar = 0;
    private boolean loadingMore = false;
    private int lastOpenedAnimal = -1;
    private final Rect visibleRect = new Rect();
    private final Random random = new Random();
    private boolean closing = false;
    /**
     * Single thread, so background loads run one at a time in the order they were submitted.
     */
    private final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    private long requestToken = 0L;
    private final Runnable hideRunnable;

    private static class DanceEntry {
        int id;
        String key;
        String title;
        String description;
        String description2;
        String coverName;
        boolean unlocked;
        ColoringWork artwork;

        /**
         * True only when there is artwork, its progress is at least 1.0, and it has at least one
         * step color.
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
     * Returns the first match. A null or empty list gives null, and null elements are skipped.
     */
    private AnimalConfig findConfigIn(List<AnimalConfig> list, int animalType) {
        if (list != null && !list.isEmpty()) {
            for (AnimalConfig config : list) {
                if (config != null && config.animalType == animalType) {
                    return config;
                }
            }
        }
        return null;
    }

    private void onPulseUpdate(ValueAnimator animator) {
        if (pulseLabel == null) {
            return;
        }
        float value = (Float) animator.getAnimatedValue();
        View label = pulseLabel;
        // An animated value of 1 gives a scale of 1.035, and 0 leaves the label at its natural
        // size.
        float scale = value * 0.035F + 1.0F;
        label.setScaleX(scale);
        pulseLabel.setScaleY(scale);
    }

    /**
     * Swaps one card in place. If the entry is not found, lies past the grid's children, or its
     * slot holds the hint, this falls back to a refresh instead.
     */
    private void replaceEntry(DanceEntry entry) {
        if (entry != null && gridLayout != null) {
            int index = indexOfPaintItem(entry.id);
            if (index < 0) {
                scheduleRefresh(80L);
                return;
            }
            // The data is replaced before the view checks, so entries holds the new value even
            // when the card swap below is skipped.
            entries.set(index, entry);
            if (index >= gridLayout.getChildCount()) {
                scheduleRefresh(80L);
                return;
            }
            View childAt = gridLayout.getChildAt(index);
            if (childAt == hint) {
                scheduleRefresh(80L);
                return;
            }
            // cards and cardViews are indexed like entries, so the old slot is removed from both
            // lists before the new card is created.
            if (index >= 0 && index < cards.size()) {
                EntryView removed = cards.remove(index);
                if (removed != null) {
                    removed.stop();
                }
            }
            if (index >= 0 && index < cardViews.size()) {
                View removedView = cardViews.remove(index);
                if (removedView != null) {
                    // The listener is cleared before cancelling, so no end callback reaches the
                    // discarded view.
                    removedView.animate().setListener(null);
                    removedView.animate().cancel();
                }
            }
            View card = createEntryCard(entry, index, false);
            GridLayout.LayoutParams params = createCellParams(index);
            // The replaced view is the focused tile, so its focus animation is stopped before the
            // view leaves the grid.
            if (childAt == focusedTile) {
                stopSwapAnimation();
            }
            // Removing and re-adding at the same index keeps the grid order matching entries.
            gridLayout.removeViewAt(index);
            gridLayout.addView(card, index, params);
            scheduleRefresh(80L);
        }
    }

    private AnimalConfig findConfig(int animalType) {
        for (AnimalConfig config : configs) {
            if (config != null && config.animalType == animalType) {
                return config;
            }
        }
        return null;
    }

    // Bounces the focused tile and wiggles its icon, fading out over the last tenth of the animation.
    private void onFocusBounceUpdate(ValueAnimator animator, View tile, View icon, ValueAnimator update) {
        // Updates from a superseded animator, or arriving after focus moved to another tile, are
        // ignored.
        if (focusAnimator == animator && focusedTile == tile) {
            float value = (Float) update.getAnimatedValue();
            // phase runs to 10π as value goes from 0 to 1, so the cosine completes five full
            // cycles. wave rises 0→1→0 in each one.
            double phase = value * 10.0 * 3.141592653589793;
            float wave = (float) (0.5 - Math.cos(phase) * 0.5);
            // fade stays at 1 until value reaches 0.9, then falls linearly to 0 at 1.0. For
            // example, value 0.95 gives 0.5.
            float fade = Math.min(1.0F, Math.max(0.0F, (1.0F - value) / 0.1F));
            float tileScale = 0.035F * wave * fade + 1.0F;
            tile.setScaleX(tileScale);
            tile.setScaleY(tileScale);
            if (icon != null) {
                // At the peak of a wave the icon reaches 1.19 while the tile only reaches 1.035.
                float iconScale = wave * 0.19F * fade + 1.0F;
                icon.setScaleX(iconScale);
                icon.setScaleY(iconScale);
                icon.setRotation((float) (Math.sin(phase) * 4.5) * fade);
                // Only the positive half of the sine lifts the icon, by up to 8dp. It is never
                // pushed below its resting place.
                icon.setTranslationY(-dpToPx(8.0F) * Math.max(0.0F, (float) Math.sin(phase)) * fade);
            }
        }
    }

    /**
     * Searches two levels deep. It returns the direct child that contains an EntryView, not the
     * EntryView itself. A view that is not a ViewGroup gives null.
     */
    private View findEntryViewHolder(View view) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View childAt = group.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                ViewGroup inner = (ViewGroup) childAt;
                for (int j = 0; j < inner.getChildCount(); j++) {
                    if (inner.getChildAt(j) instanceof EntryView) {
                        return childAt;
                    }
                }
            }
        }
        return null;
    }

    /**
     * One animator drives every card with a shared timestamp. Cards are started lazily once
     * attached and on screen, and off-screen cards are not advanced.
     */
    private void onBreathUpdate(ValueAnimator animator) {
        long now = SystemClock.uptimeMillis();
        for (EntryView card : cards) {
            if (card != null && card.getWindowToken() != null && isViewVisible(card)) {
                if (!card.running) {
                    card.start();
                }
                card.advanceFrame(now);
            }
        }
    }

    /**
     * Caps a batch at 36 configs. While a focus target exists, the batch stops right after it. For
     * example, start 0 with focus 5 gives end 6. The result is never below start, so a focus
     * already passed yields an empty batch.
     */
    private int clampBatchEnd(int start) {
        int end = Math.min(configs.size(), start + 36);
        int focused = this.focusedIndex2;
        if (focused >= 0) {
            focused++;
            end = Math.min(end, focused);
        }
        return Math.max(start, end);
    }

    /**
     * Only the current activeEntryAnimator may advance the view. Frames from an older animator are
     * dropped.
     */
    private void onActiveEntryUpdate(ValueAnimator animator, ValueAnimator update) {
        if (activeEntryAnimator == animator) {
            EntryView view = activeEntryView;
            if (view != null) {
                view.advanceFrame(SystemClock.uptimeMillis());
            }
        }
    }

    private int getPageBatchSize() {
        return isTablet() ? 24 : 12;
    }

    /**
     * Adds 28 to each RGB channel, capped at 255, and keeps alpha. For example, 0xFF102030 becomes
     * 0xFF2C3C4C.
     */
    private int lightenColor(int color) {
        int red = Math.min(255, (color >> 16 & 0xff) + 28);
        int green = Math.min(255, (color >> 8 & 0xff) + 28);
        return Math.min(255, (color & 0xff) + 28) | (~0xffffff & color | red << 16 | green << 8);
    }

    private int getDefaultBatchSize() {
        return 12;
    }

    /**
     * The range is clamped to the list: a negative start counts as 0, and end is cut to size. An
     * end below start gives an empty list. Configs whose entry comes back null are dropped, so the
     * result can be shorter than the range.
     */
    private List<DanceEntry> buildEntries(Context context, List<AnimalConfig> list, int start, int end) {
        ArrayList<DanceEntry> built = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            int index = Math.max(0, start);
            int safeEnd = Math.min(list.size(), Math.max(index, end));
            for (; index < safeEnd; index++) {
                addEntry(context, built, list.get(index));
            }
        }
        return built;
    }

    private Drawable getSelectableBackground() {
        TypedValue value = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        return getResources().getDrawable(value.resourceId, getTheme());
    }

    // Returns null as soon as a newer load has started or the worker is interrupted.
    private List<DanceEntry> buildEntriesChecked(Context context, List<AnimalConfig> list, int start, int end, int generation) {
        ArrayList<DanceEntry> built = new ArrayList<>();
        // Unlike buildEntries, this does not clamp the range. The caller must pass 0 <= start and
        // end <= list.size().
        for (; start < end; start++) {
            // Checked before every item, so a stale load stops within one entry.
            if (generation != loadGeneration || Thread.currentThread().isInterrupted()) {
                return null;
            }
            addEntry(context, built, list.get(start));
        }
        return built;
    }

    private boolean hasMoreConfigs() {
        return foundSoFar < configs.size();
    }

    private void maybeLoadMoreOnScroll() {
        // A positive lastIndex means a focus target set by focusAnimal is pending. Scroll paging
        // pauses until it is cleared.
        if (lastIndex > 0) {
            return;
        }
        if (finderScroll != null && gridLayout != null && hasMoreConfigs() && !loadingMore) {
            int scrollY = finderScroll.getScrollY();
            int height = finderScroll.getHeight();
            int contentHeight = gridLayout.getHeight();
            // Prefetches when within the larger of 260dp or half the viewport of the content end.
            // For example, a 1600px viewport gives 800px whenever 260dp is smaller.
            if (scrollY + height + Math.max(dpToPx(260.0F), height / 2) >= contentHeight) {
                loadMore(true);
            }
        }
    }

    private void fadeOutLoading() {
        View view = loadingView;
        if (view == null) {
            return;
        }
        // The view is hidden only once the fade ends normally.
        view.animate().alpha(0.0F).setDuration(180L).setInterpolator(new DecelerateInterpolator())
                .withEndAction(() -> hideLoading()).start();
    }

    private void focusAnimal(int animalType, String name) {
        // A non-positive type or a missing root is a no-op.
        if (animalType > 0 && rootLayout != null) {
            // The generation is incremented first, so in-flight loads and delayed scroll steps
            // from before are ignored.
            loadGeneration++;
            resetFinder(false);
            stopSwapAnimation();
            this.lastIndex = animalType;
            focusedIndex2 = indexOfConfig(animalType);
            // The target is not built yet, so the search overlay is shown while pages load toward
            // it.
            if (indexOfPaintItem(animalType) < 0) {
                showSearchOverlay(name);
                resetCanvasViews();
            }
            scrollToPending();
        }
    }

    private void hideLoadingNow() {
        View view = loadingView;
        if (view == null) {
            return;
        }
        // Cancelling also skips the pending fade's end action, so hideLoading does not run later.
        view.animate().cancel();
        loadingView.setAlpha(0.0F);
        loadingView.setVisibility(View.GONE);
    }

    private static String normalizeKey(String key) {
        // Null gives "". The key is trimmed, lowercased with Locale.ROOT so the result does not
        // depend on the device language, and stripped of underscores, hyphens and spaces. For
        // example, " Baby_Cat-2 " gives "babycat2".
        return key != null ? key.trim().toLowerCase(Locale.ROOT).replace("_", "").replace("-", "").replace(" ", "") : "";
    }

    private boolean isActivityGone() {
        if (isFinishing()) {
            return true;
        }
        return isDestroyed();
    }

    private void startVoiceDownloadForEntry(DanceEntry entry, boolean freshStart) {
        if (entry == null) {
            return;
        }
        // closing acts as a busy flag, so a second tap while a download runs is ignored.
        if (closing) {
            return;
        }
        int animalType = entry.id;
        String dancePackKey = normalizeKey2(entry.key);
        if (dancePackKey.length() <= 0) {
            openCreateForAnimal(animalType, freshStart);
            return;
        }
        // dismissVoiceDialog resets closing to false, so closing is set again after that call.
        closing = true;
        DanceVoiceDownloadDialog dialog = new DanceVoiceDownloadDialog(this);
        dismissVoiceDialog();
        closing = true;
        voiceController = new VoiceLoader(this);
        // If the dialog cannot be shown, the animal opens without downloading voices.
        try {
            dialog.show();
        } catch (Exception e) {
            dismissVoiceDialog();
            openCreateForAnimal(animalType, freshStart);
            return;
        }
        voiceController.start(dancePackKey, new VoiceLoader.Callback() {
            private void deliver(DanceVoiceDownloadDialog shown, int type, boolean fresh) {
                MelreVexEnterActivity.this.dismissDialogSafely(shown);
                MelreVexEnterActivity.this.dismissVoiceDialog();
                MelreVexEnterActivity.this.openCreateForAnimal(type, fresh);
            }

            @Override
            public void onProgress(int done, int total) {
                if (MelreVexEnterActivity.this.isActivityGone()) {
                    return;
                }
                dialog.updateProgress(done, total);
            }

            @Override
            public void onAllDone(boolean ok) {
                if (MelreVexEnterActivity.this.isActivityGone()) {
                    MelreVexEnterActivity.this.dismissDialogSafely(dialog);
                    MelreVexEnterActivity.this.dismissVoiceDialog();
                    return;
                }
                if (ok) {
                    dialog.markSuccess();
                } else {
                    dialog.markFailedButContinue();
                }
                // The 450 ms delay lets the final dialog state show. The delay is posted on the
                // dialog window, else on the root, else the action runs at once.
                Runnable go = () -> deliver(dialog, animalType, freshStart);
                View decorView;
                if (dialog.getWindow() == null) {
                    decorView = null;
                } else {
                    decorView = dialog.getWindow().getDecorView();
                }
                if (decorView != null) {
                    decorView.postDelayed(go, 450L);
                } else if (MelreVexEnterActivity.this.rootLayout != null) {
                    MelreVexEnterActivity.this.rootLayout.postDelayed(go, 450L);
                } else {
                    go.run();
                }
            }
        });
    }

    private boolean isVipLocked(DanceEntry entry) {
        if (entry == null) {
            return false;
        }
        return AnimalVipGate.isLockedByKey(this, entry.key);
    }

    /**
     * Same download flow as startVoiceDownloadForEntry, but it opens the finished work for
     * watching. Only entries whose artwork isReady are handled.
     */
    private void downloadVoiceForWork(DanceEntry entry) {
        if (entry != null && entry.isReady()) {
            if (closing) {
                return;
            }
            ColoringWork artwork = entry.artwork;
            String dancePackKey = normalizeKey2(entry.key);
            if (dancePackKey.length() <= 0) {
                openPaintWatch(artwork);
                return;
            }
            // Set again after dismissVoiceDialog for the same reason as in
            // startVoiceDownloadForEntry.
            closing = true;
            DanceVoiceDownloadDialog dialog = new DanceVoiceDownloadDialog(this);
            dismissVoiceDialog();
            closing = true;
            voiceController = new VoiceLoader(this);
            try {
                dialog.show();
            } catch (Exception e) {
                dismissVoiceDialog();
                openPaintWatch(artwork);
                return;
            }
            voiceController.start(dancePackKey, new VoiceLoader.Callback() {
                private void deliver(DanceVoiceDownloadDialog shown, ColoringWork work) {
                    MelreVexEnterActivity.this.dismissDialogSafely(shown);
                    MelreVexEnterActivity.this.dismissVoiceDialog();
                    MelreVexEnterActivity.this.openPaintWatch(work);
                }

                @Override
                public void onProgress(int done, int total) {
                    if (MelreVexEnterActivity.this.isActivityGone()) {
                        return;
                    }
                    dialog.updateProgress(done, total);
                }

                @Override
                public void onAllDone(boolean ok) {
                    if (MelreVexEnterActivity.this.isActivityGone()) {
                        MelreVexEnterActivity.this.dismissDialogSafely(dialog);
                        MelreVexEnterActivity.this.dismissVoiceDialog();
                        return;
                    }
                    if (ok) {
                        dialog.markSuccess();
                    } else {
                        dialog.markFailedButContinue();
                    }
                    Runnable go = () -> deliver(dialog, artwork);
                    View decorView;
                    if (dialog.getWindow() == null) {
                        decorView = null;
                    } else {
                        decorView = dialog.getWindow().getDecorView();
                    }
                    if (decorView != null) {
                        decorView.postDelayed(go, 450L);
                    } else if (MelreVexEnterActivity.this.rootLayout != null) {
                        MelreVexEnterActivity.this.rootLayout.postDelayed(go, 450L);
                    } else {
                        go.run();
                    }
                }
            });
        }
    }

    /**
     * Two nulls are equal. Null ids count as "", so null and "" match. Otherwise both id and
     * version must match.
     */
    private boolean isSameWork(ColoringWork first, ColoringWork second) {
        boolean same = true;
        if (first == null && second == null) {
            return true;
        }
        if (first != null && second != null) {
            String firstId = first.id;
            String left = firstId == null ? "" : firstId;
            String secondId = second.id;
            if (!left.equals(secondId != null ? secondId : "")) {
                return false;
            }
            return first.version != second.version ? false : same;
        }
        return false;
    }

    private void openCreateForAnimal(int animalType, boolean forceNew) {
        // The animal is recorded before the activity launches.
        lastOpenedAnimal = animalType;
        Intent intent = new Intent(this, MelreVexMainActivity.class);
        intent.putExtra("extra_mode", "create");
        intent.putExtra("extra_play_mode", "coloring");
        intent.putExtra("extra_animal_type", animalType);
        intent.putExtra("extra_force_new_coloring", forceNew);
        startActivity(intent);
    }

    /**
     * Needs the view to be attached, VISIBLE, and to have a non-empty on-screen rect. It reuses
     * the visibleRect field, so calls must stay on one thread.
     */
    private boolean isViewVisible(View view) {
        boolean visible = false;
        if (view != null && view.getWindowToken() != null) {
            if (view.getVisibility() != View.VISIBLE) {
                return false;
            }
            if (!view.getGlobalVisibleRect(visibleRect)) {
                return false;
            }
            if (visibleRect.width() > 0 && visibleRect.height() > 0) {
                visible = true;
            }
        }
        return visible;
    }

    private void openPaintWatch(ColoringWork artwork) {
        if (artwork == null) {
            return;
        }
        Intent intent = new Intent(this, MelreVexMainActivity.class);
        intent.putExtra("extra_mode", "watch");
        intent.putExtra("extra_play_mode", "coloring");
        intent.putExtra("extra_animal_type", artwork.animalType);
        intent.putExtra("extra_work_id", artwork.id);
        startActivity(intent);
    }

    private void onRenderChunk(int start, int end, int generation, long now) {
        renderChunk(start, end, generation, now);
    }

    private void openFreshCreate(int animalType) {
        openCreateForAnimal(animalType, true);
    }

    private void onOverlayClick(View view) {
        removeFinderOverlay();
    }

    private float randomInRange(float min, float max) {
        // nextFloat is in [0, 1), so the result lies in [min, max). For example, 2 and 5 give 2 <=
        // r < 5.
        return min + random.nextFloat() * (max - min);
    }

    private void onRetryClick(View view) {
        removeFinderOverlay();
    }

    private void setEntries(List<DanceEntry> list) {
        // A null or empty list leaves the current grid untouched.
        if (gridLayout != null && list != null && !list.isEmpty()) {
            resetCanvasViews();
            entries.clear();
            entries.addAll(list);
            stopSwapAnimation();
            gridLayout.removeAllViews();
            // cards and cardViews are cleared with the grid so they stay aligned with it after
            // rebuilding.
            cards.clear();
            cardViews.clear();
            addEntriesRange(0, entries.size(), false);
            refreshActionButton();
            View root = rootLayout;
            if (root != null) {
                // Removing before posting keeps at most one pending hideRunnable.
                root.removeCallbacks(hideRunnable);
                rootLayout.postDelayed(hideRunnable, 80L);
            }
        }
    }

    private static void ignoreClick(View view) {
    }

    private void refreshEntryCards() {
        if (clickEffects == null) {
            return;
        }
        // Only cards whose highlight state changed are restyled and rebound, so the click sound
        // always matches the state.
        for (EntryCard card : entryCards) {
            if (card == null) {
                continue;
            }
            // A card is highlighted when a saved work exists for its index.
            boolean highlighted = ColoringAnimalPrefs.hasWork(this, card.index);
            if (card.selected == highlighted) {
                continue;
            }
            card.selected = highlighted;
            GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                    highlighted ? new int[]{-2130, -11680, -19364} : new int[]{-11839348, -13616279});
            background.setCornerRadius(dpToPx(15.0F));
            background.setStroke(dpToPx(highlighted ? 1.8F : 1.2F), highlighted ? -2361 : -8943677);
            card.container.setBackground(background);
            card.container.setElevation(dpToPx(highlighted ? 4.0F : 2.0F));
            card.titleView.setTextColor(highlighted ? -9420023 : -789249);
            card.badge.setVisibility(highlighted ? View.VISIBLE : View.GONE);
            DanceEntryClickEffects effects = clickEffects;
            FrameLayout container = card.container;
            DanceEntryClickEffects.Sound sound = highlighted ? DanceEntryClickEffects.Sound.SPARK
                    : DanceEntryClickEffects.Sound.ANIMAL;
            effects.bind(container, sound, view -> onTileClick(card, view));
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void dismissVoiceDialog() {
        VoiceLoader loader = voiceController;
        if (loader != null) {
            loader.cancel();
            voiceController = null;
        }
        // closing is cleared even when no loader was running.
        closing = false;
    }

    private void onHintClick(View view) {
        showPanel();
    }

    private void detachHintView() {
        if (gridLayout != null) {
            View view = hint;
            if (view != null) {
                try {
                    ViewParent parent = view.getParent();
                    ViewGroup grid = gridLayout;
                    // The hint is removed only while it is a direct child of the grid.
                    if (parent == grid) {
                        grid.removeView(hint);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    private void finishScrollTo(int generation, View target) {
        // This runs after a delay, so the generation and the target's parent are checked again.
        if (generation == loadGeneration && !isActivityGone() && target.getParent() == gridLayout && finderScroll != null) {
            startFocusSweep(target);
        }
    }

    private void reloadEntries(boolean fullRefresh) {
        // Each reload takes a new token, which is passed to the worker along with the load.
        long token = ++requestToken;
        resetCanvasViews();
        if (fullRefresh) {
            resetCover();
        } else {
            hideLoadingNow();
        }
        ioExecutor.execute(() -> loadDances(token, fullRefresh));
    }

    private void addEntry(Context context, List<DanceEntry> out, AnimalConfig config) {
        DanceEntry entry = createEntry(context, config);
        if (entry != null) {
            out.add(entry);
        }
    }

    private void scrollToEntry(int generation, View target, boolean immediate) {
        if (generation == loadGeneration && !isActivityGone() && finderScroll != null && target.getParent() == gridLayout) {
            // Places the target a third of the way down the viewport. For example, top 3000 and
            // height 1200 give scrollY 2600.
            int scrollY = Math.max(0, target.getTop() - finderScroll.getHeight() / 3);
            // A distance of more than two viewport heights jumps instead of smooth-scrolling.
            boolean farAway = Math.abs(finderScroll.getScrollY() - scrollY) > finderScroll.getHeight() * 2;
            if (!immediate && !farAway) {
                finderScroll.smoothScrollTo(0, scrollY);
            } else {
                finderScroll.scrollTo(0, scrollY);
                if (immediate) {
                    updateFinderProgress();
                    resetFinder(true);
                    scheduleRefresh(100L);
                }
            }
            // The sweep waits 260 ms after an immediate jump, 150 ms after a far jump, and 360 ms
            // after a smooth scroll.
            target.postDelayed(() -> finishScrollTo(generation, target), immediate ? 260L : farAway ? 150L : 360L);
        }
    }

    private void loadMore(boolean playPop) {
        if (!loadingMore && hasMoreConfigs()) {
            // The token, generation and start are captured on the main thread so the worker can
            // tell whether its page is still wanted.
            long expectToken = requestToken;
            int start = foundSoFar;
            boolean locked = lastIndex > 0 && focusedIndex2 >= 0;
            int generation = this.loadGeneration;
            int end = locked ? clampBatchEnd(start) : Math.min(configs.size(), getDefaultBatchSize() + start);
            // An empty batch returns without setting loadingMore, so paging is not blocked.
            if (end <= start) {
                return;
            }
            loadingMore = true;
            refreshActionButton();
            ioExecutor.execute(() -> loadPage(locked, start, end, generation, expectToken, playPop));
            return;
        }
        refreshActionButton();
    }

    private void addSparkleLayer() {
        SparkleView sparkle = new SparkleView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        rootLayout.addView(sparkle, params);
    }

    private void onEntryTileClick(DanceEntry entry, View view) {
        if (closing) {
            return;
        }
        // VIP-locked entries go to onEntryClick instead of the work dialog.
        if (isVipLocked(entry)) {
            onEntryClick(entry);
            return;
        }
        showWorkDialog(entry);
    }

    private void rebuildEntries() {
        // Rebuilds the grid from the current entries. Nothing happens when entries is empty.
        if (gridLayout != null && !entries.isEmpty()) {
            resetCanvasViews();
            stopSwapAnimation();
            gridLayout.removeAllViews();
            cards.clear();
            cardViews.clear();
            addEntriesRange(0, entries.size(), false);
            refreshActionButton();
            View root = rootLayout;
            if (root != null) {
                root.removeCallbacks(hideRunnable);
                rootLayout.postDelayed(hideRunnable, 100L);
            }
        }
    }

    private void addEntriesRange(int start, int end, boolean animate) {
        if (gridLayout == null) {
            return;
        }
        // The hint is detached first so the appended cards are not placed after it.
        detachHintView();
        int index = Math.max(0, start);
        int safeEnd = Math.min(entries.size(), Math.max(index, end));
        int beforeCardCount = cards.size();
        for (; index < safeEnd; index++) {
            View card = createEntryCard(entries.get(index), index, animate);
            gridLayout.addView(card, createCellParams(index));
        }
        refreshActionButton();
        ValueAnimator animator = breathAnimator;
        if (animator != null && animator.isRunning()) {
            // Only cards appended since beforeCardCount are started, and only while the breath
            // animator runs and the card is on screen.
            for (; beforeCardCount < cards.size(); beforeCardCount++) {
                EntryView card = cards.get(beforeCardCount);
                if (card != null && isViewVisible(card)) {
                    card.start();
                }
            }
        }
    }

    private void onScrollBottom(View view) {
        if (loadingMore) {
            return;
        }
        if (!hasMoreConfigs()) {
            return;
        }
        loadMore(true);
    }
}
