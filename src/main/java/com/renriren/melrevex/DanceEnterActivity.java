/*
 * Shows a scrolling grid of colouring cards for the catalog's animals, each with a live animated
 * preview of its saved colouring work, and routes taps to a viewer, an editor or a locked notice.
 * Cards are built in batches on a single background executor. Each result is applied on the main
 * thread only if the loadToken it captured still matches, so a newer full load or onDestroy
 * discards stale work. animalViews and badgeViews stay index-aligned with cardItems and with the
 * grid's children, and one shared 1000 ms animator ticks every visible preview. Before the viewer
 * or editor opens, a voice pack is downloaded behind a progress dialog while busy blocks further
 * taps.
 */
package com.renriren.melrevex;

import com.renriren.dance.DanceImmersiveActivity;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renriren.dance.vip.AnimalVipAccess;
import com.renriren.melrevex.voice.DanceVoiceDownloadDialog;

import motion.AnimalFrame;
import motion.AnimalLayer;
import motion.AnimalPose;
import motion.AnimalTransform;
import motion.BubbleSystem;
import motion.DanceSpec;
import motion.EffectSystem;
import motion.PoseParams;
import motion.RoundBackground;

import catalog.AnimalCatalog;
import catalog.AnimalInfo;
import catalog.AnimalTable;
import catalog.AquariumStore;
import catalog.AssetLoader;
import catalog.ResourceCache;
import catalog.ShapeRegistry;

import coloring.ColoringBuilder;
import coloring.ColoringFigure;
import coloring.ColoringWork;
import coloring.ColoringWork.ColoringLayer;
import coloring.ColoringWorkLoader;

import audio.VoiceDownloader;

import model.AnimalModelFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

public class DanceEnterActivity extends DanceImmersiveActivity {
    /**
     * Outline ink for unfinished works, and for outlines when no piece is given. strokeColor
     * passes it through withAlpha, so only its RGB part is used.
     */
    public static final int DEFAULT_INK_COLOR = -10926794;
    /**
     * Outline tint that tintFor returns for fills with luminance 0.88 or more; withAlpha replaces
     * its alpha.
     */
    public static final int LIGHT_TINT_COLOR = -9745111;
    /**
     * Outline tint that tintFor returns for fills with luminance 0.18 or less.
     */
    public static final int DARK_TINT_COLOR = -4273174;

    /**
     * Data for one card, built by toCard on the executor thread and then read on the main thread
     * by createCard, the dialogs and the download flow. id is the catalog id, and voiceKey is
     * already trimmed and lower-cased.
     */
    public static class ClickBinder {
        public int id;
        public String voiceKey;
        public String title;
        public String description;
        public String hint;
        public String subtitle;
        public boolean flagged;
        public ColoringWork work;

        public ClickBinder() {
        }

        /**
         * A work counts as finished only with completion of at least 1 and a non-empty layer list.
         * AnimalView.isComplete applies the same test, so the badge, the options sheet and the
         * preview colouring all agree.
         */
        public boolean isFinished() {
            return work != null
                    && work.completion >= 1f
                    && work.layers != null
                    && !work.layers.isEmpty();
        }
    }

    /**
     * Root view. It also serves as the handler for the delayed animation and dots runnables, so
     * removeCallbacks on it cancels them.
     */
    public FrameLayout contentLayout;
    public ScrollView scrollView;
    public GridLayout gridLayout;
    public View loadingOverlay;
    /**
     * While more animals remain, this is the last child of gridLayout. It is set to null once none
     * remain and is created again lazily by updateMoreButton.
     */
    public TextView moreButton;
    /**
     * Runs only while a batch loads; resetShimmer cancels it and sets it to null.
     */
    public ValueAnimator shimmerAnimator;
    /**
     * Non-null only during a voice download; cancelVoiceDownload releases it and clears busy.
     */
    public VoiceDownloader voiceDownloader;
    /**
     * Attached once after the first grid is shown and removed in onDestroy; non-null means it is
     * already attached.
     */
    public ViewTreeObserver.OnScrollChangedListener scrollListener;
    /**
     * Frame clock for every preview. While it runs, onBounceUpdate pushes the current uptime into
     * each visible AnimalView.
     */
    public ValueAnimator bounceAnimator;

    /**
     * Allows only one single-card or all-card refresh job at a time. It is set before the job is
     * queued and cleared first thing in applyRefreshedCard and applyRefreshedCards, even when
     * their token is stale.
     */
    public boolean singleLoadPending = false;

    /**
     * gridReady marks that a load result has been applied, so onResume stops reloading. gridShown
     * marks that the grid has been laid out once; after that, later layouts add cards without the
     * enter animation.
     */
    public boolean gridReady = false;
    public boolean gridShown = false;

    /**
     * Number of dots shown after the loading label, cycling through 0, 1, 2 and 3.
     */
    public int dotCount = 0;

    /**
     * Animates the loading label. It reposts itself every 360 ms while loadingMore stays true, and
     * stops once loadingMore turns false or resetShimmer removes it from contentLayout.
     */
    public final Runnable dotsRunnable = new Runnable() {
        @Override
        public void run() {
            if (!loadingMore || moreButton == null) {
                return;
            }

            // Modulo 4 wraps the count, so after three dots the next tick shows none.
            dotCount = (dotCount + 1) % 4;

            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < dotCount; i++) {
                dots.append("·");
            }

            moreButton.setText("🎨 涂色素材准备中 " + dots);

            if (contentLayout != null) {
                contentLayout.postDelayed(this, 360L);
            }
        }
    };

    /**
     * allAnimals holds a full copy of the catalog, and cardItems holds the cards built so far in
     * catalog order. animalViews and badgeViews hold one entry per card, index-aligned with
     * cardItems and with gridLayout's children.
     */
    public final List<AnimalInfo> allAnimals = new ArrayList<>();
    public final List<ClickBinder> cardItems = new ArrayList<>();
    public final List<AnimalView> animalViews = new ArrayList<>();
    public final List<View> badgeViews = new ArrayList<>();

    /**
     * Number of allAnimals entries already turned into cards or skipped. It can exceed
     * cardItems.size() because toCard drops entries; hasMoreAnimals compares it with
     * allAnimals.size().
     */
    public int loadedCount = 0;
    public boolean loadingMore = false;
    /**
     * Id of the animal last opened in the editor, or -1. onResume reloads only that card so a work
     * saved in the editor shows up.
     */
    public int pendingAnimalType = -1;

    /**
     * Grid geometry in pixels. layoutGrid computes it from the grid width, and createCardParams
     * and updateMoreButton reuse it.
     */
    public int columnCount = 2;
    public int cardWidth = 0;
    public int cardHeight = 0;
    public int cardGap = 0;

    /**
     * Scratch rectangle for isViewVisible. Because it is shared, visibility checks must stay on
     * the main thread.
     */
    public final Rect visibleRect = new Rect();
    public final Random random = new Random();

    /**
     * True while a voice download runs. It blocks card taps, press feedback, dismissing the
     * options sheet and new downloads.
     */
    public boolean busy = false;

    /**
     * Background jobs run one at a time on executor and post their results back through
     * mainHandler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Generation counter. Each full load and onDestroy increment it, and background results
     * carrying an older value are dropped when they arrive.
     */
    public long loadToken = 0L;

    /**
     * Kept as a single instance so removeCallbacks can cancel an earlier posting before a new one
     * is queued.
     */
    public final Runnable animateVisibleRunnable = this::animateVisibleCards;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The catalog and asset stores are set up with the application context before any card is
        // built; the background loaders read AnimalCatalog.
        AnimalCatalog.init(getApplicationContext());
        AquariumStore.init(getApplicationContext());
        AnimalTable.init(getApplicationContext());
        AssetLoader.load(getApplicationContext());
        ResourceCache.prepare(getApplicationContext());
        ShapeRegistry.setup(getApplicationContext());

        // The root gets its gradient first; buildLayout then adds the sparkle view beneath
        // everything else.
        contentLayout = new FrameLayout(this);
        contentLayout.setBackground(createBackgroundGradient());
        setContentView(contentLayout);

        // Cards are not loaded here. The first onResume sees gridReady false and calls
        // loadCards(true).
        buildLayout();

        // No callback is passed here; onResume repeats the refresh with a callback that may
        // rebuild the grid.
        AnimalVipAccess.refresh(this, null);
    }

    // Rebuilds the grid once the VIP state switched on while the screen was away.
    private void onVipChecked(boolean wasVip) {
        if (isFinishedOrDestroyed()) {
            return;
        }

        boolean vipNow = AnimalVipAccess.isVip(this);

        // Only a switch from non-VIP to VIP rebuilds the grid, redrawing lock badges from the
        // current access state. A grid not loaded yet picks up the state when it is first built.
        if (gridReady && vipNow && !wasVip) {
            rebuildGrid();
        }
    }

    /**
     * Callback handed to AnimalVipAccess.refresh. It moves to the UI thread before touching views,
     * and returns Unit because the Kotlin function type requires it.
     */
    private Unit onVipRefreshed(boolean wasVip) {
        runOnUiThread(() -> onVipChecked(wasVip));
        return Unit.INSTANCE;
    }

    @Override
    public void onResume() {
        super.onResume();

        // VIP state is captured before the refresh so onVipChecked can detect a switch to VIP.
        boolean wasVip = AnimalVipAccess.isVip(this);
        AnimalVipAccess.refresh(this, () -> onVipRefreshed(wasVip));

        // Until the first load has been applied, every resume starts a full load again.
        if (!gridReady) {
            loadCards(true);
            return;
        }

        // On return from the editor, only the edited card is refreshed instead of reloading the
        // whole grid.
        if (pendingAnimalType > 0) {
            int animalType = pendingAnimalType;
            pendingAnimalType = -1;
            openPendingAnimal(animalType);
            return;
        }

        // Otherwise the preview animations that onPause stopped are restarted.
        scheduleAnimate(100L);
    }

    @Override
    public void onPause() {
        // onPause stops every animation and any voice download. cancelVoiceDownload also clears
        // busy, so the grid accepts taps again after resuming.
        if (contentLayout != null) {
            contentLayout.removeCallbacks(animateVisibleRunnable);
        }

        if (loadingOverlay != null) {
            loadingOverlay.animate().cancel();
        }

        stopAnimations();
        cancelVoiceDownload();
        resetShimmer();

        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (contentLayout != null) {
            contentLayout.removeCallbacks(animateVisibleRunnable);
        }

        stopAnimations();
        cancelVoiceDownload();
        resetShimmer();

        // Bumping the token makes any result still queued on mainHandler discard itself, and
        // shutdownNow stops further executor jobs.
        loadToken++;
        executor.shutdownNow();

        if (scrollView != null && scrollListener != null) {
            try {
                // The observer can be dead after the view tree is torn down; the check and the try
                // keep teardown from throwing.
                if (scrollView.getViewTreeObserver().isAlive()) {
                    scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
                }
            } catch (Exception ignored) {
            }

            scrollListener = null;
        }

        super.onDestroy();
    }

    /**
     * Starts a full load. A new token invalidates earlier jobs and previews stop; the loading
     * overlay shows on the first load and is hidden at once otherwise.
     */
    private void loadCards(boolean firstLoad) {
        loadToken++;
        final long token = loadToken;

        stopAnimations();

        if (firstLoad) {
            showLoading();
        } else {
            hideLoadingNow();
        }

        executor.execute(
                () -> loadCardsInBackground(token, firstLoad)
        );
    }

    /**
     * Runs on the executor. It copies the catalog, builds cards for the first batch only, and
     * hands both back to the main thread with the token the load started with.
     */
    public final void loadCardsInBackground(long token, boolean firstLoad) {
        List<AnimalInfo> fullList = AnimalCatalog.all();

        List<AnimalInfo> animals;
        // A null catalog becomes an empty list, which yields no cards and no more button.
        if (fullList == null) {
            animals = new ArrayList<>();
        } else {
            animals = new ArrayList<>(fullList);
        }

        // The first batch is 12 or 8 entries depending on isPadLayout. With 5 animals on a phone,
        // nextLoadedCount is min(8, 5) = 5.
        int nextLoadedCount = Math.min(initialBatchSize(), animals.size());

        List<ClickBinder> firstCards =
                buildCards(
                        getApplicationContext(),
                        animals,
                        0,
                        nextLoadedCount
                );

        mainHandler.post(
                () -> applyLoadedCardsNow(
                        token,
                        animals,
                        firstCards,
                        nextLoadedCount,
                        firstLoad
                )
        );
    }

    /**
     * Main thread. Replaces the stored lists with the load result, then lays out the grid once it
     * has a width.
     */
    public final void applyLoadedCardsNow(
            long token,
            List<AnimalInfo> animals,
            List<ClickBinder> firstCards,
            int nextLoadedCount,
            boolean firstLoad
    ) {
        // A stale token or a closing activity drops the result without touching any state.
        if (token != loadToken || isFinishedOrDestroyed()) {
            return;
        }

        allAnimals.clear();
        allAnimals.addAll(animals);

        cardItems.clear();
        cardItems.addAll(firstCards);

        loadedCount = nextLoadedCount;
        // A batch started under an older token returns early in appendCards without clearing
        // loadingMore, so the flag is cleared here.
        loadingMore = false;

        // Without a grid view, readiness is still recorded so onResume does not reload, and layout
        // is skipped.
        if (gridLayout == null) {
            if (firstLoad) {
                hideLoading();
            }

            gridReady = true;
            return;
        }

        Runnable layoutRunnable = () -> applyLoadedCardsAndShow(token, firstLoad);

        // At zero width layoutGrid cannot size the cards, so the layout step is posted to the
        // grid's queue instead of running now.
        if (gridLayout.getWidth() <= 0) {
            gridLayout.post(layoutRunnable);
        } else {
            layoutRunnable.run();
        }
    }

    /**
     * Builds the grid views from cardItems, marks the grid ready, hides the overlay and enables
     * infinite scroll.
     */
    public final void applyLoadedCardsAndShow(long token, boolean firstLoad) {
        if (token != loadToken || isFinishedOrDestroyed()) {
            return;
        }

        layoutGrid();

        // Both flags are set even when layoutGrid returned early for lack of width.
        gridShown = true;
        gridReady = true;

        if (firstLoad) {
            hideLoading();
        } else {
            hideLoadingNow();
        }

        // Infinite scroll starts only after the first grid is shown; attachScrollListener ignores
        // repeated calls.
        attachScrollListener();

        // On pad layouts the next batch is requested right away without a scroll. fromScroll is
        // false, so those cards appear without the enter animation.
        if (isPadLayout()) {
            loadNextBatch(false);
        }
    }

    /**
     * Removes all grid children and rebuilds every card from cardItems with freshly computed
     * geometry. It then restores the more button and schedules the preview animation.
     */
    private void layoutGrid() {
        if (gridLayout == null || gridLayout.getWidth() <= 0) {
            return;
        }

        // Animations stop before the views are discarded, because bounce ticks iterate
        // animalViews.
        stopAnimations();

        gridLayout.removeAllViews();
        animalViews.clear();
        badgeViews.clear();

        int availableWidth = gridLayout.getWidth();

        // On pad layouts the column count is the width divided by dp(190), clamped to 3..4. If
        // dp(190) is 380, a 1000 px grid gives 2, which is raised to 3, and a 1600 px grid gives
        // 4.
        if (isPadLayout()) {
            columnCount = Math.min(4, Math.max(3, availableWidth / dp(190.0F)));
        } else {
            columnCount = 2;
        }

        gridLayout.setColumnCount(columnCount);

        cardGap = dp(isPadLayout() ? 14.0F : 12.0F);
        // Cards share the width left after dp(36) and the gaps. If dp(36) is 108 and dp(12) is 36,
        // a 1080 px phone grid gives (1080 - 108 - 36) / 2 = 468.
        cardWidth = (availableWidth - dp(36.0F) - cardGap * (columnCount - 1))
                / columnCount;

        if (cardWidth < dp(132.0F)) {
            cardWidth = dp(132.0F);
        }

        cardHeight = isPadLayout() ? dp(190.0F) : dp(178.0F);

        // Cards animate in only on the first layout; later relayouts show them in place.
        appendCardRange(0, cardItems.size(), !gridShown);

        updateMoreButton();

        if (contentLayout != null) {
            contentLayout.removeCallbacks(animateVisibleRunnable);
            // The delay lets the new views be laid out first, since isViewVisible needs each
            // view's on-screen rectangle.
            contentLayout.postDelayed(animateVisibleRunnable, 120L);
        }
    }

    /**
     * Recreates the card views with the current geometry and no enter animation, so state that
     * createCard reads, such as lock badges, is drawn again. Card data is not reloaded.
     */
    private void rebuildGrid() {
        if (gridLayout == null || cardItems.isEmpty()) {
            return;
        }

        stopAnimations();

        gridLayout.removeAllViews();
        animalViews.clear();
        badgeViews.clear();

        appendCardRange(0, cardItems.size(), false);

        updateMoreButton();

        if (contentLayout != null) {
            contentLayout.removeCallbacks(animateVisibleRunnable);
            contentLayout.postDelayed(animateVisibleRunnable, 100L);
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onFamilyClicked(View view) {
        AnimalVipAccess.openParentCenter(this);
    }

    /**
     * Ignored while a batch is loading or when every animal is already loaded.
     */
    public final void onMoreClicked(View view) {
        if (loadingMore) {
            return;
        }

        if (!hasMoreAnimals()) {
            return;
        }

        loadNextBatch(true);
    }

    /**
     * Registers checkLoadMore on the scroll view's tree observer at most once.
     */
    private void attachScrollListener() {
        if (scrollView == null || scrollListener != null) {
            return;
        }

        scrollListener = this::checkLoadMore;
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    /**
     * Runs on every scroll change. It starts the next batch once the bottom of the viewport comes
     * within the preload distance of the grid's end.
     */
    private void checkLoadMore() {
        if (scrollView == null || gridLayout == null) {
            return;
        }

        if (!hasMoreAnimals() || loadingMore) {
            return;
        }

        int top = scrollView.getScrollY();
        int viewport = scrollView.getHeight();
        int total = gridLayout.getHeight();

        // Preload is the larger of dp(260) and half the viewport. With scrollY 1200, viewport 1600
        // and grid height 3500, 1200 + 1600 + 800 = 3600 reaches 3500, so a batch starts.
        int preload = Math.max(dp(260.0F), viewport / 2);

        if (top + viewport + preload >= total) {
            loadNextBatch(true);
        }
    }

    /**
     * Queues the next slice of allAnimals on the executor. The token is captured but not bumped,
     * so a full reload in the meantime discards this batch.
     */
    private void loadNextBatch(boolean fromScroll) {
        if (loadingMore || !hasMoreAnimals()) {
            updateMoreButton();
            return;
        }

        final long token = loadToken;
        final int start = loadedCount;
        // With 20 animals, 8 loaded and a phone batch of 6, this builds indices 8 to 13 and end is
        // 14.
        final int end = Math.min(
                allAnimals.size(),
                start + nextBatchSize()
        );

        // Set before queuing so scroll events in the meantime do not start a second batch;
        // updateMoreButton switches the button to its loading look.
        loadingMore = true;
        updateMoreButton();

        executor.execute(
                () -> loadBatchInBackground(start, end, token, fromScroll)
        );
    }

    /**
     * Executor thread. Builds cards for allAnimals[start, end) and posts them with end as the new
     * loadedCount.
     */
    public final void loadBatchInBackground(
            int start,
            int end,
            long token,
            boolean fromScroll
    ) {
        List<ClickBinder> nextCards =
                buildCards(
                        getApplicationContext(),
                        allAnimals,
                        start,
                        end
                );

        mainHandler.post(
                () -> appendCards(
                        token,
                        nextCards,
                        end,
                        fromScroll
                )
        );
    }

    /**
     * Main thread. Adds a batch to the end of the grid, or only advances loadedCount when every
     * entry in the slice was dropped.
     */
    public final void appendCards(
            long token,
            List<ClickBinder> nextCards,
            int nextLoadedCount,
            boolean fromScroll
    ) {
        if (token != loadToken || isFinishedOrDestroyed()) {
            return;
        }

        loadingMore = false;

        // loadedCount advances even with no cards, so the same slice is not loaded again forever.
        if (nextCards.isEmpty()) {
            loadedCount = nextLoadedCount;
            updateMoreButton();
            return;
        }

        // New cards go after the existing ones; appendCardRange creates views only for indices
        // from here on.
        int from = cardItems.size();

        cardItems.addAll(nextCards);

        loadedCount = nextLoadedCount;

        appendCardRange(
                from,
                cardItems.size(),
                fromScroll
        );

        updateMoreButton();
    }

    /**
     * Reloads one card's work after the editor returns. A non-positive id only restarts
     * animations, and a second request while one is pending is dropped.
     */
    private void openPendingAnimal(int animalType) {
        if (animalType <= 0) {
            scheduleAnimate(80L);
            return;
        }

        if (singleLoadPending) {
            return;
        }

        singleLoadPending = true;

        final long token = loadToken;

        executor.execute(
                () -> loadSingleInBackground(animalType, token)
        );
    }

    /**
     * Executor thread. Looks the animal up in allAnimals and then in the catalog, and rebuilds its
     * card so the saved work is read again. Null is posted when the animal is unknown.
     */
    public final void loadSingleInBackground(int animalType, long token) {
        AnimalInfo animal = findAnimal(animalType);

        if (animal == null) {
            animal = AnimalCatalog.find(animalType);
        }

        ClickBinder latest =
                animal == null
                        ? null
                        : toCard(getApplicationContext(), animal);

        mainHandler.post(
                () -> applyRefreshedCard(token, latest)
        );
    }

    /**
     * Rebuilds every card's work in the background and replaces the grid only if some work
     * changed. Before the grid is ready, it only reschedules the animation pass.
     */
    public final void refreshCards() {
        if (!gridReady || gridLayout == null || cardItems.isEmpty()) {
            View view = contentLayout;

            if (view != null) {
                view.removeCallbacks(animateVisibleRunnable);
                contentLayout.postDelayed(animateVisibleRunnable, 120L);
            }

            return;
        }

        if (singleLoadPending) {
            return;
        }

        singleLoadPending = true;

        final long token = loadToken;

        // Copies are handed to the executor so the background loop does not read lists that the
        // main thread keeps changing.
        final List<ClickBinder> currentCards =
                new ArrayList<>(cardItems);

        final List<AnimalInfo> currentAnimals =
                new ArrayList<>(allAnimals);

        executor.execute(
                () -> refreshCardsInBackground(
                        currentCards,
                        currentAnimals,
                        token
                )
        );
    }

    /**
     * Executor thread. Rebuilds each card, keeping the old one when the animal is unknown or
     * yields no card. changed turns true as soon as one work's id or updatedAt differs.
     */
    public final void refreshCardsInBackground(
            List<ClickBinder> currentCards,
            List<AnimalInfo> currentAnimals,
            long token
    ) {
        List<ClickBinder> refreshedCards = new ArrayList<>();

        boolean changed = false;

        for (ClickBinder oldCard : currentCards) {
            // Null entries are left out of the refreshed list.
            if (oldCard == null) {
                continue;
            }

            AnimalInfo animal =
                    findInList(
                            currentAnimals,
                            oldCard.id
                    );

            if (animal == null) {
                animal = AnimalCatalog.find(oldCard.id);
            }

            if (animal == null) {
                refreshedCards.add(oldCard);
                continue;
            }

            ClickBinder newCard =
                    toCard(
                            getApplicationContext(),
                            animal
                    );

            if (newCard == null) {
                refreshedCards.add(oldCard);
                continue;
            }

            if (!sameWork(oldCard.work, newCard.work)) {
                changed = true;
            }

            refreshedCards.add(newCard);
        }

        final boolean finalChanged = changed;

        mainHandler.post(
                () -> applyRefreshedCards(
                        token,
                        finalChanged,
                        refreshedCards
                )
        );
    }

    public final void applyRefreshedCards(
            long token,
            boolean changed,
            List<ClickBinder> refreshedCards
    ) {
        // Cleared before the token check, so a stale result never leaves later refreshes blocked.
        singleLoadPending = false;

        if (token != loadToken || isFinishedOrDestroyed()) {
            return;
        }

        // When no work changed, the existing views stay and only the animations restart.
        if (!changed) {
            View view = contentLayout;

            if (view != null) {
                view.removeCallbacks(animateVisibleRunnable);
                contentLayout.postDelayed(animateVisibleRunnable, 120L);
            }

            return;
        }

        replaceCards(refreshedCards);
    }

    /**
     * Swaps in the refreshed cards and rebuilds all card views without enter animation. A null or
     * empty list leaves the grid as it is.
     */
    public final void replaceCards(List<ClickBinder> refreshedCards) {
        if (gridLayout == null
                || refreshedCards == null
                || refreshedCards.isEmpty()) {
            return;
        }

        stopAnimations();

        cardItems.clear();
        cardItems.addAll(refreshedCards);

        gridLayout.removeAllViews();
        animalViews.clear();
        badgeViews.clear();

        appendCardRange(0, cardItems.size(), false);

        updateMoreButton();

        if (contentLayout != null) {
            contentLayout.removeCallbacks(animateVisibleRunnable);
            contentLayout.postDelayed(animateVisibleRunnable, 80L);
        }
    }

    /**
     * Updates one card in place only when its work changed; every other outcome just reschedules
     * the animation pass.
     */
    public final void applyRefreshedCard(long token, ClickBinder latest) {
        singleLoadPending = false;

        if (token != loadToken || isFinishedOrDestroyed()) {
            return;
        }

        if (latest == null) {
            scheduleAnimate(80L);
            return;
        }

        int position = indexOfCard(latest.id);

        if (position < 0 || position >= cardItems.size()) {
            scheduleAnimate(80L);
            return;
        }

        ClickBinder oldCard = cardItems.get(position);

        if (oldCard != null && sameWork(oldCard.work, latest.work)) {
            scheduleAnimate(80L);
            return;
        }

        updateCardAt(latest);
    }

    /**
     * Replaces the data and view of one card at its current index, keeping animalViews and
     * badgeViews aligned with the grid children.
     */
    public final void updateCardAt(ClickBinder item) {
        if (item == null || gridLayout == null) {
            return;
        }

        int position = indexOfCard(item.id);

        if (position < 0) {
            scheduleAnimate(80L);
            return;
        }

        cardItems.set(position, item);

        // The card may be in cardItems but not yet in the grid, or the index may hold the more
        // button. In both cases only the data is updated.
        if (position >= gridLayout.getChildCount()) {
            scheduleAnimate(80L);
            return;
        }

        if (gridLayout.getChildAt(position) == moreButton) {
            scheduleAnimate(80L);
            return;
        }

        // Removing the old preview and badge first leaves each list one entry short, and
        // createCard's append restores the length. With 10 cards and position 3, removal leaves 9
        // entries, createCard appends at index 9, and the move below puts the new entry back at 3.
        if (position < animalViews.size()) {
            AnimalView oldAnimal = animalViews.remove(position);

            if (oldAnimal != null) {
                oldAnimal.stopAnimation();
            }
        }

        if (position < badgeViews.size()) {
            View oldBadge = badgeViews.remove(position);

            if (oldBadge != null) {
                oldBadge.animate().setListener(null);
                oldBadge.animate().cancel();
            }
        }

        View card = createCard(item, position, false);

        // createCard appends to the lists; move the new entries back to the card's position
        int lastAnimal = animalViews.size() - 1;
        if (position < lastAnimal) {
            animalViews.add(position, animalViews.remove(lastAnimal));
        }

        int lastBadge = badgeViews.size() - 1;
        if (position < lastBadge) {
            badgeViews.add(position, badgeViews.remove(lastBadge));
        }

        // Params are rebuilt for the same index, so the first-column margin rule still matches.
        GridLayout.LayoutParams params = createCardParams(position);

        // Removing and inserting at the same index keeps every other child, including the more
        // button, in place.
        gridLayout.removeViewAt(position);
        gridLayout.addView(card, position, params);

        scheduleAnimate(80L);
    }

    /**
     * Converts the slice [start, end) of animals into cards. Entries that toCard rejects are
     * skipped, so the result can be shorter than the slice.
     */
    public final List<ClickBinder> buildCards(
            Context context,
            List<AnimalInfo> animals,
            int start,
            int end
    ) {
        List<ClickBinder> result = new ArrayList<>();

        if (animals == null || animals.isEmpty()) {
            return result;
        }

        int safeStart = Math.max(0, start);
        // Bounds are clamped: start -2 and end 50 on a 10-item list give indices 0 to 9, and an
        // end below start gives an empty range.
        int safeEnd = Math.min(animals.size(), Math.max(safeStart, end));

        for (int i = safeStart; i < safeEnd; i++) {
            addCardIfAvailable(
                    context,
                    result,
                    animals.get(i)
            );
        }

        return result;
    }

    public final void addCardIfAvailable(
            Context context,
            List<ClickBinder> result,
            AnimalInfo animal
    ) {
        ClickBinder card = toCard(context, animal);

        if (card != null) {
            result.add(card);
        }
    }

    /**
     * Returns null for a null animal or an id of zero or less. The work is read through
     * ColoringWorkLoader using the raw key, while voiceKey keeps the trimmed lower-case form used
     * for downloads and lock checks. Every caller in this class runs it on the executor.
     */
    @Nullable
    public final ClickBinder toCard(
            Context context,
            @Nullable AnimalInfo animal
    ) {
        if (animal == null || animal.id <= 0) {
            return null;
        }

        ClickBinder card = new ClickBinder();

        card.id = animal.id;
        card.voiceKey = normalize(animal.key);
        card.title = animal.title;
        card.description = animal.description;
        card.hint = animal.hint;
        card.subtitle = animal.subtitle;
        card.flagged = animal.flagged;
        card.work = ColoringWorkLoader.load(context, animal.id, animal.key);

        return card;
    }

    /**
     * Linear search of allAnimals by id; the first match wins.
     */
    @Nullable
    public final AnimalInfo findAnimal(int animalType) {
        for (AnimalInfo animal : allAnimals) {
            if (animal != null && animal.id == animalType) {
                return animal;
            }
        }

        return null;
    }

    /**
     * Same search over a given snapshot list; a null or empty list returns null.
     */
    @Nullable
    public final AnimalInfo findInList(
            List<AnimalInfo> list,
            int animalType
    ) {
        if (list == null || list.isEmpty()) {
            return null;
        }

        for (AnimalInfo animal : list) {
            if (animal != null && animal.id == animalType) {
                return animal;
            }
        }

        return null;
    }

    /**
     * Position of the first card with this id in cardItems, or -1. Positions match grid child
     * indices.
     */
    private int indexOfCard(int animalType) {
        for (int index = 0; index < cardItems.size(); index++) {
            ClickBinder card = cardItems.get(index);

            if (card != null && card.id == animalType) {
                return index;
            }
        }

        return -1;
    }

    /**
     * Creates views for cardItems[fromIndex, toIndex) and appends them to the grid, keeping the
     * more button last.
     */
    private void appendCardRange(
            int fromIndex,
            int toIndex,
            boolean animateEnter
    ) {
        if (gridLayout == null) {
            return;
        }

        // The more button is removed first so new cards land before it; updateMoreButton adds it
        // back at the end.
        removeMoreButton();

        int start = Math.max(0, fromIndex);
        int end = Math.min(cardItems.size(), Math.max(start, toIndex));

        int oldAnimalViewCount = animalViews.size();

        for (int index = start; index < end; index++) {
            View card = createCard(
                    cardItems.get(index),
                    index,
                    animateEnter
            );

            gridLayout.addView(
                    card,
                    createCardParams(index)
            );
        }

        updateMoreButton();

        // If the shared frame clock is already running, new visible previews start animating now
        // instead of waiting for the next animation pass.
        if (bounceAnimator != null && bounceAnimator.isRunning()) {
            for (int i = oldAnimalViewCount; i < animalViews.size(); i++) {
                AnimalView view = animalViews.get(i);

                if (view != null && isViewVisible(view)) {
                    view.startAnimation();
                }
            }
        }
    }

    /**
     * Removes the button only if it currently sits in the grid; a detached button is left alone.
     */
    private void removeMoreButton() {
        if (gridLayout == null || moreButton == null) {
            return;
        }

        try {
            ViewParent parent = moreButton.getParent();

            if (parent == gridLayout) {
                gridLayout.removeView(moreButton);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Re-adds the more button as the last grid child, spanning every column, in either its loading
     * or its idle style. When nothing is left to load, it drops the button and stops the shimmer.
     */
    private void updateMoreButton() {
        if (gridLayout == null) {
            return;
        }

        removeMoreButton();

        if (!hasMoreAnimals()) {
            resetShimmer();
            moreButton = null;
            return;
        }

        if (moreButton == null) {
            moreButton = createMoreButton();
        }

        // Remaining count: 20 animals with 14 loaded shows 6.
        int rest = Math.max(0, allAnimals.size() - loadedCount);

        if (loadingMore) {
            moreButton.setText("🎨 涂色素材准备中 ·");
            moreButton.setEnabled(true);
            moreButton.setAlpha(1f);
            moreButton.setTextColor(0xFFFFFFFF);
            moreButton.setBackground(createMoreButtonBackground(true));
            startShimmer();
        } else {
            resetShimmer();
            moreButton.setText("查看更多涂色素材  ·  还剩 " + rest + " 个");
            moreButton.setEnabled(true);
            moreButton.setAlpha(1f);
            moreButton.setScaleX(1f);
            moreButton.setScaleY(1f);
            moreButton.setTranslationY(0f);
            moreButton.setTextColor(0xFFFFFFFF);
            moreButton.setBackground(createMoreButtonBackground(false));
        }

        GridLayout.LayoutParams params =
                new GridLayout.LayoutParams();

        // Spanning columnCount columns puts the button on its own full row below the cards.
        params.columnSpec =
                GridLayout.spec(
                        GridLayout.UNDEFINED,
                        columnCount
                );

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = dp(isPadLayout() ? 58.0F : 54.0F);
        params.setMargins(0, dp(12.0F), 0, dp(24.0F));

        gridLayout.addView(moreButton, params);
    }

    /**
     * Cards in the first column get no left margin, and all others get cardGap. With 3 columns,
     * index 4 is in column 1 and gets the gap, while index 6 starts a row and gets none.
     */
    private GridLayout.LayoutParams createCardParams(int index) {
        GridLayout.LayoutParams params =
                new GridLayout.LayoutParams();

        params.width = cardWidth;
        params.height = cardHeight;

        int left = index % columnCount == 0 ? 0 : cardGap;

        params.setMargins(left, dp(10.0F), 0, dp(10.0F));

        return params;
    }

    /**
     * Builds one card view and appends its preview and badge to animalViews and badgeViews.
     * Callers must therefore add cards to the grid in the same order, or realign the lists as
     * updateCardAt does. item must not be null, because its id, title and subtitle are read
     * directly.
     */
    public final View createCard(
            ClickBinder item,
            int index,
            boolean animateEnter
    ) {
        FrameLayout card = new FrameLayout(this);
        card.setClickable(true);
        card.setForeground(selectableBackground());

        // finished selects the colour scheme and badge glyph; locked adds the lock badge.
        boolean finished = item != null && item.isFinished();
        boolean locked = isLocked(item);

        GradientDrawable cardBg =
                new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        finished
                                ? new int[]{
                                -434031272,
                                -435084994
                        }
                                : new int[]{
                                -434297014,
                                -435415763
                        }
                );

        cardBg.setCornerRadius(dp(26.0F));
        cardBg.setStroke(
                dp(1.2F),
                finished
                        ? -2005608193
                        : 1719437512
        );

        card.setBackground(cardBg);
        card.setElevation(dp(3.0F));

        View highlight = new View(this);
        highlight.setBackground(createCardHighlight(finished));

        FrameLayout.LayoutParams highlightParams =
                new FrameLayout.LayoutParams(
                        dp(82.0F),
                        dp(82.0F)
                );

        // The highlight sits in the top-right corner, where createCardHighlight rounds it to match
        // the card's corner radius.
        highlightParams.gravity = Gravity.TOP | Gravity.RIGHT;
        card.addView(highlight, highlightParams);

        FrameLayout materialLayer = new FrameLayout(this);
        materialLayer.setClipChildren(false);
        materialLayer.setClipToPadding(false);

        // The preview gets the card's id, normalised key and work. It draws only after layout and
        // animates only once started.
        AnimalView animalView =
                new AnimalView(
                        this,
                        item.id,
                        item.voiceKey,
                        item.work
                );

        materialLayer.addView(
                animalView,
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );

        animalViews.add(animalView);

        FrameLayout.LayoutParams materialParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dp(isPadLayout() ? 118.0F : 106.0F)
                );

        materialParams.leftMargin = dp(12.0F);
        materialParams.rightMargin = dp(12.0F);
        materialParams.topMargin = dp(12.0F);

        card.addView(materialLayer, materialParams);

        TextView title = new TextView(this);
        title.setText(item.title);
        title.setTextSize(17);
        title.setTextColor(-527361);
        title.setGravity(Gravity.CENTER);
        title.setIncludeFontPadding(false);
        title.setShadowLayer(dp(1.0F), 0, dp(1.0F), -2013265920);

        FrameLayout.LayoutParams titleParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dp(28.0F)
                );

        titleParams.gravity = Gravity.BOTTOM;
        titleParams.bottomMargin = dp(35.0F);
        titleParams.leftMargin = dp(8.0F);
        titleParams.rightMargin = dp(8.0F);

        card.addView(title, titleParams);

        TextView subtitle = new TextView(this);
        subtitle.setText(item.subtitle);
        subtitle.setTextSize(12);
        subtitle.setTextColor(
                finished
                        ? -8463617
                        : -1194799383
        );
        subtitle.setGravity(Gravity.CENTER);
        subtitle.setIncludeFontPadding(false);

        FrameLayout.LayoutParams subParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dp(24.0F)
                );

        subParams.gravity = Gravity.BOTTOM;
        subParams.bottomMargin = dp(12.0F);
        subParams.leftMargin = dp(8.0F);
        subParams.rightMargin = dp(8.0F);

        card.addView(subtitle, subParams);

        TextView badge = new TextView(this);
        badge.setText(finished ? "▶" : "✎");
        badge.setTextSize(11);
        badge.setTextColor(0xFFFFFFFF);
        badge.setGravity(Gravity.CENTER);
        badge.setIncludeFontPadding(false);
        badge.setBackground(
                new RoundBackground(
                        finished
                                ? -868905253
                                : -22746,
                        dp(12.0F)
                )
        );

        FrameLayout.LayoutParams badgeParams =
                new FrameLayout.LayoutParams(
                        dp(24.0F),
                        dp(24.0F)
                );

        badgeParams.gravity = Gravity.TOP | Gravity.RIGHT;
        badgeParams.rightMargin = dp(8.0F);
        badgeParams.topMargin = dp(8.0F);

        card.addView(badge, badgeParams);

        // Badges are pulsed by animateCardIn and reset by stopAnimations.
        badgeViews.add(badge);

        if (locked) {
            FrameLayout lockBadge = new FrameLayout(this);
            lockBadge.setBackground(
                    new RoundBackground(
                            -870832314,
                            dp(18.0F)
                    )
            );

            lockBadge.setElevation(dp(3.0F));

            TextView lockIcon = new TextView(this);
            lockIcon.setText("🔒");
            lockIcon.setTextSize(15);
            lockIcon.setGravity(Gravity.CENTER);
            lockIcon.setIncludeFontPadding(false);
            lockIcon.setTextColor(-723457);

            lockBadge.addView(
                    lockIcon,
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );

            FrameLayout.LayoutParams lockParams =
                    new FrameLayout.LayoutParams(
                            dp(36.0F),
                            dp(36.0F)
                    );

            lockParams.gravity =
                    Gravity.BOTTOM | Gravity.RIGHT;

            lockParams.rightMargin = dp(10.0F);
            lockParams.bottomMargin = dp(10.0F);

            card.addView(lockBadge, lockParams);
        }

        // The press listener only scales the card and returns false, so the click listener still
        // fires.
        card.setOnTouchListener(new PressTouchListener());
        card.setOnClickListener(view -> onCardClicked(item, view));

        // The enter animation staggers by 18 ms per index, capped at 160 ms. Index 5 waits 90 ms,
        // and index 9 would wait 162 ms but gets 160.
        if (animateEnter) {
            card.setAlpha(0f);
            card.setTranslationY(dp(14.0F));

            card.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setStartDelay(Math.min(160L, index * 18L))
                    .setDuration(180L)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        } else {
            card.setAlpha(1f);
            card.setTranslationY(0f);
        }

        return card;
    }

    /**
     * Shows a modal sheet over the whole screen with watch, colour and cancel choices. The overlay
     * is clickable so taps never reach the grid, and tapping it closes the sheet unless a download
     * is running.
     */
    public final void showCardOptions(ClickBinder item) {
        if (item == null) {
            return;
        }

        boolean finished = item.isFinished();

        FrameLayout overlay = new FrameLayout(this);
        overlay.setBackgroundColor(0x66000000);
        overlay.setClickable(true);

        contentLayout.addView(
                overlay,
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );

        FrameLayout dialog = new FrameLayout(this);
        dialog.setBackground(createDialogBackground());
        dialog.setClickable(true);
        dialog.setScaleX(0.92f);
        dialog.setScaleY(0.92f);
        dialog.setAlpha(0f);
        dialog.setElevation(dp(8.0F));

        // Dialog width is the screen width minus dp(42), capped at dp(360).
        int dialogWidth =
                Math.min(
                        getResources().getDisplayMetrics().widthPixels - dp(42.0F),
                        dp(360.0F)
                );

        FrameLayout.LayoutParams dialogParams =
                new FrameLayout.LayoutParams(
                        dialogWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

        dialogParams.gravity = Gravity.CENTER;
        overlay.addView(dialog, dialogParams);

        TextView title = new TextView(this);
        title.setText(item.title == null ? "涂色作品" : item.title);
        title.setTextSize(26);
        title.setTextColor(-9748992);
        title.setGravity(Gravity.CENTER);
        title.setIncludeFontPadding(false);
        title.setShadowLayer(dp(1.0F), 0, dp(1.0F), 0x66FFFFFF);

        FrameLayout.LayoutParams titleParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dp(44.0F)
                );

        titleParams.topMargin = dp(24.0F);
        titleParams.leftMargin = dp(22.0F);
        titleParams.rightMargin = dp(22.0F);
        dialog.addView(title, titleParams);

        TextView subtitle = new TextView(this);
        subtitle.setText(
                finished
                        ? "可以看表演，也可以重新涂色"
                        : "还没有涂色作品，先涂一个吧"
        );
        subtitle.setTextSize(15);
        subtitle.setTextColor(-1434826222);
        subtitle.setGravity(Gravity.CENTER);
        subtitle.setIncludeFontPadding(false);

        FrameLayout.LayoutParams subtitleParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dp(28.0F)
                );

        subtitleParams.topMargin = dp(70.0F);
        subtitleParams.leftMargin = dp(22.0F);
        subtitleParams.rightMargin = dp(22.0F);

        dialog.addView(subtitle, subtitleParams);

        TextView play =
                createActionButton(
                        finished ? "▶" : "—",
                        finished ? "看表演" : "还没有作品",
                        finished,
                        -12409355
                );

        TextView download =
                createActionButton(
                        "🎨",
                        finished ? "重新涂色" : "开始涂色",
                        true,
                        -19712
                );

        FrameLayout.LayoutParams playParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dp(62.0F)
                );

        playParams.topMargin = dp(116.0F);
        playParams.leftMargin = dp(28.0F);
        playParams.rightMargin = dp(28.0F);
        dialog.addView(play, playParams);

        FrameLayout.LayoutParams downloadParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dp(62.0F)
                );

        downloadParams.topMargin = dp(190.0F);
        downloadParams.leftMargin = dp(28.0F);
        downloadParams.rightMargin = dp(28.0F);
        dialog.addView(download, downloadParams);

        TextView cancel = new TextView(this);
        cancel.setText("取消");
        cancel.setTextSize(15);
        cancel.setTextColor(-6653371);
        cancel.setGravity(Gravity.CENTER);
        cancel.setIncludeFontPadding(false);

        FrameLayout.LayoutParams cancelParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dp(44.0F)
                );

        // Rows are stacked by fixed top margins inside a FrameLayout. 264 + 44 + 18 = 326, which
        // matches the minimum height set below.
        cancelParams.topMargin = dp(264.0F);
        cancelParams.leftMargin = dp(28.0F);
        cancelParams.rightMargin = dp(28.0F);
        cancelParams.bottomMargin = dp(18.0F);
        dialog.addView(cancel, cancelParams);

        dialog.setMinimumHeight(dp(326.0F));

        dialog.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(220L)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        // Only finished works can be watched; otherwise the watch row is disabled and has no
        // listener.
        if (finished) {
            play.setOnClickListener(
                    view -> onPlayClicked(
                            overlay,
                            item,
                            view
                    )
            );
        } else {
            play.setOnClickListener(null);
            play.setClickable(false);
            play.setEnabled(false);
        }

        download.setOnClickListener(
                view -> onDownloadClicked(
                        overlay,
                        item,
                        view
                )
        );

        cancel.setOnClickListener(
                view -> onCancelClicked(
                        overlay,
                        view
                )
        );

        overlay.setOnClickListener(
                view -> onDialogBackgroundClicked(
                        overlay,
                        view
                )
        );

        // A no-op listener on the dialog consumes taps inside it, so they do not reach the overlay
        // and close the sheet.
        dialog.setOnClickListener(
                DanceEnterActivity::swallowClick
        );
    }

    /**
     * Closes the sheet unless a download is in progress.
     */
    public final void onDialogBackgroundClicked(
            FrameLayout overlay,
            View view
    ) {
        if (!busy) {
            removeViewSafely(contentLayout, overlay);
        }
    }

    /**
     * Same rule as a tap outside: ignored while busy.
     */
    public final void onCancelClicked(
            FrameLayout overlay,
            View view
    ) {
        if (!busy) {
            removeViewSafely(contentLayout, overlay);
        }
    }

    /**
     * Removes the sheet before the download dialog appears, then starts the voice download that
     * leads to the viewer.
     */
    public final void onPlayClicked(
            FrameLayout overlay,
            ClickBinder item,
            View view
    ) {
        if (busy) {
            return;
        }

        removeViewSafely(contentLayout, overlay);

        downloadThenOpenViewer(item);
    }

    /**
     * The colour action always opens the editor with forceNewWork true, whether or not a finished
     * work exists.
     */
    public final void onDownloadClicked(
            FrameLayout overlay,
            ClickBinder item,
            View view
    ) {
        if (busy) {
            return;
        }

        removeViewSafely(contentLayout, overlay);

        downloadThenOpenEditor(item, true);
    }

    /**
     * Starts the visible previews and the shared frame clock, and restarts the badge pulse on
     * every attached badge.
     */
    private void animateVisibleCards() {
        for (AnimalView view : animalViews) {
            if (view != null && isViewVisible(view)) {
                view.startAnimation();
            }
        }

        startBounce();

        for (int i = 0; i < badgeViews.size(); i++) {
            View badge = badgeViews.get(i);

            if (badge != null && badge.getWindowToken() != null) {
                animateCardIn(
                        badge,
                        i
                );
            }
        }
    }

    /**
     * Pulses one badge: it grows to 1.14 and fades to 0.82, then EnterAnimatorListener restarts it
     * from full size, looping until stopped. A new tag object marks each run, so a listener from
     * an older run sees a different tag and stops.
     */
    private void animateCardIn(
            View view,
            int index
    ) {
        if (view == null) {
            return;
        }

        Object token = new Object();
        view.setTag(token);

        // Clearing the listener before cancel keeps the cancelled run from reaching its listener.
        view.animate().setListener(null);
        view.animate().cancel();

        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setAlpha(1f);

        // The start delay is 120 ms plus 90 ms per index, so index 3 starts after 390 ms.
        view.animate()
                .scaleX(1.14f)
                .scaleY(1.14f)
                .alpha(0.82f)
                .setStartDelay(index * 90L + 120L)
                .setDuration(620L)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(
                        new EnterAnimatorListener(this, view, token, index)
                )
                .start();
    }

    /**
     * Starts the loading look of the more button: the dots runnable plus a reversing 760 ms float
     * animator. A shimmer that is already running is left as it is.
     */
    private void startShimmer() {
        if (moreButton == null) {
            return;
        }

        if (shimmerAnimator != null && shimmerAnimator.isRunning()) {
            return;
        }

        // Starts at one dot to match the label that updateMoreButton has just set.
        dotCount = 1;

        if (contentLayout != null) {
            contentLayout.removeCallbacks(dotsRunnable);
            contentLayout.post(dotsRunnable);
        }

        shimmerAnimator = ValueAnimator.ofFloat(0f, 1f);
        shimmerAnimator.setDuration(760L);
        shimmerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shimmerAnimator.setRepeatMode(ValueAnimator.REVERSE);
        shimmerAnimator.setInterpolator(new DecelerateInterpolator());

        shimmerAnimator.addUpdateListener(
                animation -> onShimmerUpdate(animation)
        );

        shimmerAnimator.start();
    }

    /**
     * Lifts the button by up to dp(2) and moves its alpha between 0.92 and 1; a value of 0.5 gives
     * alpha 0.96.
     */
    public final void onShimmerUpdate(ValueAnimator animation) {
        if (moreButton == null) {
            return;
        }

        float value = (Float) animation.getAnimatedValue();

        moreButton.setScaleX(1f);
        moreButton.setScaleY(1f);
        moreButton.setTranslationY(-dp(2.0F) * value);
        moreButton.setAlpha(value * 0.08f + 0.92f);
    }

    /**
     * Stops the dots and the shimmer and returns the more button to its resting state. Each step
     * checks for null, so it can run when nothing was started.
     */
    private void resetShimmer() {
        if (contentLayout != null) {
            contentLayout.removeCallbacks(dotsRunnable);
        }

        if (shimmerAnimator != null) {
            shimmerAnimator.cancel();
            shimmerAnimator = null;
        }

        if (moreButton != null) {
            moreButton.animate().cancel();

            moreButton.setScaleX(1f);
            moreButton.setScaleY(1f);
            moreButton.setTranslationY(0f);
            moreButton.setAlpha(1f);
        }

        dotCount = 0;
    }

    /**
     * One repeating 1000 ms linear animator serves as the frame clock for all previews; only its
     * update callbacks are used, not its value.
     */
    private void startBounce() {
        if (bounceAnimator != null && bounceAnimator.isRunning()) {
            return;
        }

        bounceAnimator = ValueAnimator.ofFloat(0f, 1f);
        bounceAnimator.setDuration(1000L);
        bounceAnimator.setRepeatCount(ValueAnimator.INFINITE);
        bounceAnimator.setRepeatMode(ValueAnimator.RESTART);
        bounceAnimator.setInterpolator(new LinearInterpolator());

        bounceAnimator.addUpdateListener(
                animation -> onBounceUpdate(animation)
        );

        bounceAnimator.start();
    }

    /**
     * Every attached, on-screen preview is started if needed and advanced to the shared uptime.
     * Off-screen previews are skipped and keep their state.
     */
    public final void onBounceUpdate(ValueAnimator animation) {
        long now = SystemClock.uptimeMillis();

        for (AnimalView view : animalViews) {
            if (view == null
                    || view.getWindowToken() == null
                    || !isViewVisible(view)) {
                continue;
            }

            if (!view.isAnimating()) {
                view.startAnimation();
            }

            view.onFrame(now);
        }
    }

    private void cancelBounce() {
        if (bounceAnimator != null) {
            bounceAnimator.cancel();
            bounceAnimator = null;
        }
    }

    /**
     * Stops the frame clock, resets every preview to progress 0 and cancels the badge pulses.
     * Clearing each badge tag ends any pending EnterAnimatorListener loop.
     */
    private void stopAnimations() {
        cancelBounce();

        for (AnimalView view : animalViews) {
            if (view != null) {
                view.stopAnimation();
            }
        }

        for (View badge : badgeViews) {
            if (badge == null) {
                continue;
            }

            badge.animate().setListener(null);
            badge.animate().cancel();

            badge.setScaleX(1f);
            badge.setScaleY(1f);
            badge.setAlpha(1f);
            badge.setTag(null);
        }
    }

    /**
     * A view counts as visible only when it is attached, VISIBLE and has a non-empty rectangle on
     * screen, so views scrolled fully out of the ScrollView fail.
     */
    private boolean isViewVisible(View view) {
        if (view == null || view.getWindowToken() == null) {
            return false;
        }

        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }

        if (!view.getGlobalVisibleRect(visibleRect)) {
            return false;
        }

        return visibleRect.width() > 0 && visibleRect.height() > 0;
    }

    /**
     * Replaces any pending animation pass with one that runs after delay ms.
     */
    public final void scheduleAnimate(long delay) {
        if (contentLayout == null) {
            return;
        }

        contentLayout.removeCallbacks(animateVisibleRunnable);
        contentLayout.postDelayed(animateVisibleRunnable, delay);
    }

    /**
     * True while some catalog entries have not been turned into cards; loadedCount counts entries,
     * not cards.
     */
    private boolean hasMoreAnimals() {
        return loadedCount < allAnimals.size();
    }

    /**
     * Lock state comes from AnimalVipAccess by the card's normalised key; a null item is never
     * locked.
     */
    public final boolean isLocked(@Nullable ClickBinder item) {
        if (item == null) {
            return false;
        }

        return AnimalVipAccess.isLocked(this, item.voiceKey);
    }

    // Two works count as equal when id and saved state match.
    public final boolean sameWork(@Nullable ColoringWork first, @Nullable ColoringWork second) {
        if (first == null && second == null) {
            return true;
        }

        if (first != null && second != null) {
            // Null ids compare as empty strings, so a null id and an empty id match.
            String firstId = first.id == null ? "" : first.id;
            String secondId = second.id;

            if (!firstId.equals(secondId != null ? secondId : "")) {
                return false;
            }

            // Once the ids match, only an unequal updatedAt marks the work as changed.
            return first.updatedAt == second.updatedAt;
        }

        // Exactly one null work counts as a change.
        return false;
    }

    /**
     * Modal notice for a locked card. Both action rows open the parent centre instead of acting,
     * and cancel or a tap outside closes it without a busy check.
     */
    public final void showLockedDialog(ClickBinder item) {
        FrameLayout overlay = new FrameLayout(this);
        overlay.setBackgroundColor(0x66000000);
        overlay.setClickable(true);

        contentLayout.addView(
                overlay,
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );

        FrameLayout dialog = new FrameLayout(this);
        dialog.setBackground(createDialogBackground());
        dialog.setClickable(true);
        dialog.setScaleX(0.92f);
        dialog.setScaleY(0.92f);
        dialog.setAlpha(0f);
        dialog.setElevation(dp(8.0F));

        int dialogWidth =
                Math.min(
                        getResources().getDisplayMetrics().widthPixels - dp(42.0F),
                        dp(360.0F)
                );

        FrameLayout.LayoutParams dialogParams =
                new FrameLayout.LayoutParams(
                        dialogWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

        dialogParams.gravity = Gravity.CENTER;
        overlay.addView(dialog, dialogParams);

        TextView title = new TextView(this);
        title.setText(item == null ? "涂色素材" : item.title);
        title.setTextSize(25);
        title.setTextColor(-9748992);
        title.setGravity(Gravity.CENTER);
        title.setIncludeFontPadding(false);
        title.setShadowLayer(dp(1.0F), 0, dp(1.0F), 0x66FFFFFF);

        FrameLayout.LayoutParams titleParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dp(44.0F)
                );

        titleParams.topMargin = dp(24.0F);
        titleParams.leftMargin = dp(22.0F);
        titleParams.rightMargin = dp(22.0F);
        dialog.addView(title, titleParams);

        TextView subtitle = new TextView(this);
        subtitle.setText(
                "这个涂色素材还没解锁哦\n请爸爸妈妈来帮忙吧"
        );
        subtitle.setTextSize(15);
        subtitle.setTextColor(-1434826222);
        subtitle.setGravity(Gravity.CENTER);
        subtitle.setIncludeFontPadding(true);

        FrameLayout.LayoutParams subtitleParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dp(54.0F)
                );

        subtitleParams.topMargin = dp(70.0F);
        subtitleParams.leftMargin = dp(22.0F);
        subtitleParams.rightMargin = dp(22.0F);
        dialog.addView(subtitle, subtitleParams);

        TextView play =
                createActionButton(
                        "▶",
                        "看表演",
                        true,
                        -12409355
                );

        TextView download =
                createActionButton(
                        "🎨",
                        "去涂色",
                        true,
                        -19712
                );

        FrameLayout.LayoutParams playParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dp(62.0F)
                );

        playParams.topMargin = dp(142.0F);
        playParams.leftMargin = dp(28.0F);
        playParams.rightMargin = dp(28.0F);
        dialog.addView(play, playParams);

        FrameLayout.LayoutParams downloadParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dp(62.0F)
                );

        downloadParams.topMargin = dp(216.0F);
        downloadParams.leftMargin = dp(28.0F);
        downloadParams.rightMargin = dp(28.0F);
        dialog.addView(download, downloadParams);

        TextView cancel = new TextView(this);
        cancel.setText("取消");
        cancel.setTextSize(15);
        cancel.setTextColor(-6653371);
        cancel.setGravity(Gravity.CENTER);
        cancel.setIncludeFontPadding(false);

        FrameLayout.LayoutParams cancelParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dp(44.0F)
                );

        // 290 + 44 + 18 = 352, which matches the minimum height set below.
        cancelParams.topMargin = dp(290.0F);
        cancelParams.leftMargin = dp(28.0F);
        cancelParams.rightMargin = dp(28.0F);
        cancelParams.bottomMargin = dp(18.0F);
        dialog.addView(cancel, cancelParams);

        dialog.setMinimumHeight(dp(352.0F));

        dialog.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(220L)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        View.OnClickListener openVipListener =
                view -> onVipButtonClicked(
                        overlay,
                        view
                );

        play.setOnClickListener(openVipListener);
        download.setOnClickListener(openVipListener);

        cancel.setOnClickListener(
                view -> onDismissClicked(
                        overlay,
                        view
                )
        );

        overlay.setOnClickListener(
                view -> onOutsideClicked(
                        overlay,
                        view
                )
        );

        dialog.setOnClickListener(
                DanceEnterActivity::swallowInnerClick
        );
    }

    public final void onOutsideClicked(
            FrameLayout overlay,
            View view
    ) {
        removeViewSafely(contentLayout, overlay);
    }

    public final void onDismissClicked(
            FrameLayout overlay,
            View view
    ) {
        removeViewSafely(contentLayout, overlay);
    }

    public final void onVipButtonClicked(
            FrameLayout overlay,
            View view
    ) {
        removeViewSafely(contentLayout, overlay);
        AnimalVipAccess.openParentCenter(this);
    }

    /**
     * Opens the viewer for a finished work, first downloading the voice pack for its key behind a
     * progress dialog. With an empty key the viewer opens at once. Whether the download succeeds
     * or fails, the viewer opens 450 ms after the result so the dialog can show its final state.
     */
    public final void downloadThenOpenViewer(
            @Nullable ClickBinder item
    ) {
        if (item == null || !item.isFinished()) {
            return;
        }

        if (busy) {
            return;
        }

        ColoringWork work = item.work;
        String voiceKey = normalize(item.voiceKey);

        if (voiceKey.length() <= 0) {
            openViewer(work);
            return;
        }

        busy = true;

        DanceVoiceDownloadDialog dialog =
                new DanceVoiceDownloadDialog(this);

        // cancelVoiceDownload releases any earlier downloader and also clears busy, so busy is set
        // again right after.
        cancelVoiceDownload();

        busy = true;
        voiceDownloader =
                new VoiceDownloader(this);

        // If the dialog cannot be shown, the download is dropped and the viewer opens directly.
        try {
            dialog.show();
        } catch (Exception ignored) {
            cancelVoiceDownload();
            openViewer(work);
            return;
        }

        voiceDownloader.start(
                voiceKey,
                new VoiceDownloader.Callback() {
                    @Override
                    public void onProgress(
                            int current,
                            int total
                    ) {
                        // Progress is ignored once the activity is finishing or destroyed.
                        if (isActivityGone(
                                DanceEnterActivity.this
                        )) {
                            return;
                        }

                        dialog.updateProgress(current, total);
                    }

                    @Override
                    public void onResult(boolean success) {
                        // A result that arrives after the activity is gone only tears down the
                        // dialog and the downloader.
                        if (isActivityGone(
                                DanceEnterActivity.this
                        )) {
                            dismissDialog(
                                    DanceEnterActivity.this,
                                    dialog
                            );

                            cancelDownload(
                                    DanceEnterActivity.this
                            );

                            return;
                        }

                        // A failure still continues: the dialog shows the failed state and the
                        // viewer opens anyway.
                        if (success) {
                            dialog.markSuccess();
                        } else {
                            dialog.markFailedButContinue();
                        }

                        // Opening is delayed 450 ms on the dialog's decor view, or on
                        // contentLayout if the dialog has no window, and runs at once when neither
                        // exists.
                        Runnable done =
                                () -> complete(
                                        dialog,
                                        work
                                );

                        View decor =
                                dialog.getWindow() == null
                                        ? null
                                        : dialog.getWindow().getDecorView();

                        if (decor != null) {
                            decor.postDelayed(done, 450L);
                        } else if (getContentLayout(
                                DanceEnterActivity.this
                        ) != null) {
                            getContentLayout(
                                    DanceEnterActivity.this
                            ).postDelayed(done, 450L);
                        } else {
                            done.run();
                        }
                    }

                    // Dismisses the dialog and releases the downloader, which clears busy, then
                    // opens the viewer.
                    public final void complete(
                            DanceVoiceDownloadDialog dialog,
                            ColoringWork work
                    ) {
                        dismissDialog(
                                DanceEnterActivity.this,
                                dialog
                        );

                        cancelDownload(
                                DanceEnterActivity.this
                        );

                        openWork(
                                DanceEnterActivity.this,
                                work
                        );
                    }
                }
        );
    }

    /**
     * Same flow as downloadThenOpenViewer, but it ends in openEditor with the card's id and
     * forceNewWork, and it does not require a finished work.
     */
    public final void downloadThenOpenEditor(
            @Nullable ClickBinder item,
            boolean forceNewWork
    ) {
        if (item == null) {
            return;
        }

        if (busy) {
            return;
        }

        int animalType = item.id;
        String voiceKey = normalize(item.voiceKey);

        if (voiceKey.length() <= 0) {
            openEditor(animalType, forceNewWork);
            return;
        }

        busy = true;

        DanceVoiceDownloadDialog dialog =
                new DanceVoiceDownloadDialog(this);

        // The earlier downloader is released here; that call clears busy, so the next line sets it
        // again.
        cancelVoiceDownload();

        busy = true;
        voiceDownloader =
                new VoiceDownloader(this);

        try {
            dialog.show();
        } catch (Exception ignored) {
            cancelVoiceDownload();
            openEditor(animalType, forceNewWork);
            return;
        }

        voiceDownloader.start(
                voiceKey,
                new VoiceDownloader.Callback() {
                    @Override
                    public void onProgress(
                            int current,
                            int total
                    ) {
                        if (isActivityGone(
                                DanceEnterActivity.this
                        )) {
                            return;
                        }

                        dialog.updateProgress(current, total);
                    }

                    @Override
                    public void onResult(boolean success) {
                        if (isActivityGone(
                                DanceEnterActivity.this
                        )) {
                            dismissDialog(
                                    DanceEnterActivity.this,
                                    dialog
                            );

                            cancelDownload(
                                    DanceEnterActivity.this
                            );

                            return;
                        }

                        if (success) {
                            dialog.markSuccess();
                        } else {
                            dialog.markFailedButContinue();
                        }

                        Runnable done =
                                () -> complete(
                                        dialog,
                                        animalType,
                                        forceNewWork
                                );

                        View decor =
                                dialog.getWindow() == null
                                        ? null
                                        : dialog.getWindow().getDecorView();

                        if (decor != null) {
                            decor.postDelayed(done, 450L);
                        } else if (getContentLayout(
                                DanceEnterActivity.this
                        ) != null) {
                            getContentLayout(
                                    DanceEnterActivity.this
                            ).postDelayed(done, 450L);
                        } else {
                            done.run();
                        }
                    }

                    // Same teardown as the viewer path, then the editor opens for the animal.
                    public final void complete(
                            DanceVoiceDownloadDialog dialog,
                            int animalType,
                            boolean forceNewWork
                    ) {
                        dismissDialog(
                                DanceEnterActivity.this,
                                dialog
                        );

                        cancelDownload(
                                DanceEnterActivity.this
                        );

                        openEditorFor(
                                DanceEnterActivity.this,
                                animalType,
                                forceNewWork
                        );
                    }
                }
        );
    }

    /**
     * Dismisses the dialog only if it is showing; exceptions from dismissing are ignored.
     */
    public final void dismissSafely(
            @Nullable DanceVoiceDownloadDialog dialog
    ) {
        if (dialog == null) {
            return;
        }

        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Releases the current downloader if there is one, and always clears busy, even when there is
     * no downloader.
     */
    private void cancelVoiceDownload() {
        VoiceDownloader currentDownloader = voiceDownloader;

        if (currentDownloader != null) {
            currentDownloader.release();
            voiceDownloader = null;
        }

        busy = false;
    }

    /**
     * Taps are ignored during a download. Locked cards get the lock notice, and all other cards
     * get the options sheet.
     */
    public final void onCardClicked(
            ClickBinder item,
            View view
    ) {
        if (busy) {
            return;
        }

        if (isLocked(item)) {
            AnimalVipAccess.notifyLocked(this);
            showLockedDialog(item);
            return;
        }

        showCardOptions(item);
    }

    /**
     * Starts DanceMainActivity in watch mode with the work's animal id and work id as extras; a
     * null work does nothing.
     */
    public final void openViewer(
            @Nullable ColoringWork work
    ) {
        if (work == null) {
            return;
        }

        Intent intent =
                new Intent(
                        this,
                        DanceMainActivity.class
                );

        intent.putExtra("extra_mode", "watch");
        intent.putExtra("extra_play_mode", "coloring");
        intent.putExtra("extra_animal_type", work.animalId);
        intent.putExtra("extra_work_id", work.id);

        startActivity(intent);
    }

    private void openNewEditor(
            int animalType
    ) {
        openEditor(
                animalType,
                true
        );
    }

    /**
     * Records animalType in pendingAnimalType before launching create mode, so the next onResume
     * refreshes just that card.
     */
    public final void openEditor(
            int animalType,
            boolean forceNewWork
    ) {
        pendingAnimalType = animalType;

        Intent intent =
                new Intent(
                        this,
                        DanceMainActivity.class
                );

        intent.putExtra("extra_mode", "create");
        intent.putExtra("extra_play_mode", "coloring");
        intent.putExtra("extra_animal_type", animalType);
        intent.putExtra("extra_force_new_coloring", forceNewWork);

        startActivity(intent);
    }

    /**
     * Adds views to contentLayout in z-order: sparkle background, header texts, back and family
     * buttons, the scrolling grid, and finally the loading overlay on top.
     */
    private void buildLayout() {
        addSparkleBackground();

        TextView title = new TextView(this);
        title.setText("会动的涂色书");
        title.setTextSize(26);
        title.setTextColor(-658689);
        title.setShadowLayer(dp(5.0F), 0, dp(1.5F), -1435732993);
        title.setGravity(Gravity.CENTER);
        title.setIncludeFontPadding(false);

        FrameLayout.LayoutParams titleParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dp(58.0F)
                );

        titleParams.gravity = Gravity.TOP;
        titleParams.topMargin = dp(20.0F);
        titleParams.leftMargin = dp(76.0F);
        titleParams.rightMargin = dp(76.0F);

        contentLayout.addView(title, titleParams);

        TextView subtitle = new TextView(this);
        subtitle.setText("选一个图案，涂上颜色，让作品动起来");
        subtitle.setTextSize(13);
        subtitle.setTextColor(-993470987);
        subtitle.setGravity(Gravity.CENTER);
        subtitle.setIncludeFontPadding(false);

        FrameLayout.LayoutParams subtitleParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dp(24.0F)
                );

        subtitleParams.gravity = Gravity.TOP;
        subtitleParams.topMargin = dp(66.0F);
        subtitleParams.leftMargin = dp(32.0F);
        subtitleParams.rightMargin = dp(32.0F);

        contentLayout.addView(subtitle, subtitleParams);

        View backButton = createCloseButton();

        FrameLayout.LayoutParams backParams =
                new FrameLayout.LayoutParams(
                        dp(46.0F),
                        dp(46.0F)
                );

        backParams.gravity = Gravity.TOP | Gravity.LEFT;
        backParams.leftMargin = dp(14.0F);
        backParams.topMargin = dp(18.0F);

        contentLayout.addView(backButton, backParams);
        backButton.setOnClickListener(this::onBackClicked);

        View familyButton = createFamilyButton();

        FrameLayout.LayoutParams familyParams =
                new FrameLayout.LayoutParams(
                        dp(46.0F),
                        dp(46.0F)
                );

        familyParams.gravity = Gravity.TOP | Gravity.RIGHT;
        familyParams.rightMargin = dp(14.0F);
        familyParams.topMargin = dp(18.0F);

        contentLayout.addView(familyButton, familyParams);
        familyButton.setOnClickListener(this::onFamilyClicked);

        // The ScrollView sits below the header at dp(95). The grid inside wraps its content, so
        // its height grows with each batch, and checkLoadMore compares against that height.
        scrollView = new ScrollView(this);
        scrollView.setFillViewport(false);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setClipToPadding(false);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setBackgroundColor(0x00000000);

        FrameLayout.LayoutParams scrollParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );

        scrollParams.topMargin = dp(95.0F);
        contentLayout.addView(scrollView, scrollParams);

        gridLayout = new GridLayout(this);
        // Default margins are off, so createCardParams alone decides the spacing.
        gridLayout.setUseDefaultMargins(false);
        gridLayout.setAlignmentMode(GridLayout.ALIGN_BOUNDS);
        gridLayout.setPadding(
                dp(18.0F),
                dp(10.0F),
                dp(18.0F),
                dp(34.0F)
        );
        gridLayout.setBackgroundColor(0x00000000);

        scrollView.addView(
                gridLayout,
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );

        loadingOverlay = createLoadingOverlay();

        FrameLayout.LayoutParams loadingParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );

        // The overlay starts just below the header and, being added last, covers the grid while
        // the first load runs.
        loadingParams.topMargin = dp(100.0F);

        contentLayout.addView(
                loadingOverlay,
                loadingParams
        );
    }

    private void addSparkleBackground() {
        SparkleBackground background =
                new SparkleBackground(this);

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );

        contentLayout.addView(background, params);
    }

    private Drawable createBackgroundGradient() {
        return new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{
                        -16710902,
                        -16446691,
                        -16182225,
                        -15722437,
                        -16315616,
                        -16711160
                }
        );
    }

    private TextView createCloseButton() {
        TextView button = new TextView(this);
        button.setText("×");
        button.setTextSize(30);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(-788993);
        button.setBackground(
                new RoundBackground(
                        -2145375408,
                        dp(23.0F)
                )
        );
        button.setIncludeFontPadding(false);
        button.setElevation(dp(3.0F));

        return button;
    }

    private TextView createFamilyButton() {
        TextView button = new TextView(this);
        button.setText("👪");
        button.setTextSize(22);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(-788993);
        button.setBackground(
                new RoundBackground(
                        -2145375408,
                        dp(23.0F)
                )
        );
        button.setIncludeFontPadding(false);
        button.setElevation(dp(3.0F));
        button.setClickable(true);

        return button;
    }

    /**
     * Loading screen made of an animated mascot and a caption; the overlay itself is not
     * clickable.
     */
    private View createLoadingOverlay() {
        FrameLayout overlay = new FrameLayout(this);
        overlay.setClickable(false);

        MascotView mascotView = new MascotView(this);

        FrameLayout.LayoutParams mascotParams =
                new FrameLayout.LayoutParams(
                        dp(190.0F),
                        dp(150.0F)
                );

        mascotParams.gravity =
                Gravity.CENTER_HORIZONTAL | Gravity.TOP;

        mascotParams.topMargin = dp(38.0F);

        overlay.addView(mascotView, mascotParams);

        TextView message = new TextView(this);
        message.setText("涂色作品正在登场...");
        message.setTextSize(16);
        message.setTextColor(-1906433);
        message.setShadowLayer(
                dp(2.0F),
                0,
                dp(1.0F),
                -1439478373
        );
        message.setGravity(Gravity.CENTER);
        message.setIncludeFontPadding(false);

        FrameLayout.LayoutParams messageParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dp(34.0F)
                );

        messageParams.gravity = Gravity.TOP;
        messageParams.topMargin = dp(188.0F);
        messageParams.leftMargin = dp(32.0F);
        messageParams.rightMargin = dp(32.0F);

        overlay.addView(message, messageParams);

        overlay.setVisibility(View.VISIBLE);

        return overlay;
    }

    /**
     * Cancels any running fade so the overlay is fully shown at once.
     */
    private void showLoading() {
        if (loadingOverlay == null) {
            return;
        }

        loadingOverlay.animate().cancel();
        loadingOverlay.setVisibility(View.VISIBLE);
        loadingOverlay.setAlpha(1f);
    }

    /**
     * Fades out over 180 ms and only then sets the overlay to GONE, through hideLoadingView.
     */
    private void hideLoading() {
        if (loadingOverlay == null) {
            return;
        }

        loadingOverlay.animate()
                .alpha(0f)
                .setDuration(180L)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(
                        this::hideLoadingView
                )
                .start();
    }

    /**
     * Hides the overlay immediately without a fade, cancelling any fade in progress.
     */
    private void hideLoadingNow() {
        if (loadingOverlay == null) {
            return;
        }

        loadingOverlay.animate().cancel();
        loadingOverlay.setAlpha(0f);
        loadingOverlay.setVisibility(View.GONE);
    }

    public final void hideLoadingView() {
        if (loadingOverlay != null) {
            loadingOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Background that createActionButton uses for disabled action rows.
     */
    public final Drawable createSecondaryBackground() {
        GradientDrawable drawable =
                new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{
                                -1054504,
                                -1910846
                        }
                );

        drawable.setCornerRadius(dp(31.0F));
        drawable.setStroke(
                dp(1.0F),
                -1996488705
        );

        return drawable;
    }

    private Drawable createMoreButtonBackground(boolean loading) {
        GradientDrawable drawable =
                new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        loading
                                ? new int[]{
                                -11309106,
                                -9022536
                        }
                                : new int[]{
                                -13145892,
                                -9285432
                        }
                );

        drawable.setCornerRadius(dp(28.0F));
        drawable.setStroke(
                dp(1.5F),
                loading
                        ? -1427443201
                        : -2004895489
        );

        return drawable;
    }

    /**
     * Pill gradient from lighten(color) on the left to color on the right.
     */
    private Drawable createPillBackground(int color) {
        GradientDrawable drawable =
                new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{
                                lighten(color),
                                color
                        }
                );

        drawable.setCornerRadius(dp(31.0F));

        return drawable;
    }

    private Drawable createDialogBackground() {
        GradientDrawable drawable =
                new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{
                                0xFFFFFFFF,
                                -2862
                        }
                );

        drawable.setCornerRadius(dp(32.0F));
        drawable.setStroke(
                dp(2.0F),
                0x66FFFFFF
        );

        return drawable;
    }

    /**
     * Corner radii come in x/y pairs, clockwise from top-left. Top-right gets dp(26) to match the
     * card corner, bottom-left gets a wide dp(74) curve, and the other two corners are square.
     */
    private Drawable createCardHighlight(boolean finished) {
        GradientDrawable drawable =
                new GradientDrawable();

        drawable.setColor(
                finished
                        ? 860797439
                        : 863725788
        );

        float topEdge = dp(26.0F);
        float sideEdge = dp(74.0F);

        drawable.setCornerRadii(
                new float[]{
                        0f,
                        0f,
                        topEdge,
                        topEdge,
                        0f,
                        0f,
                        sideEdge,
                        sideEdge
                }
        );

        return drawable;
    }

    /**
     * The label is the icon and the text separated by two spaces. Enabled rows get a coloured pill
     * and elevation; disabled rows get the secondary background and no elevation.
     */
    private TextView createActionButton(
            String icon,
            String text,
            boolean enabled,
            int color
    ) {
        TextView button = new TextView(this);
        button.setText(icon + "  " + text);
        button.setTextSize(21);
        button.setGravity(Gravity.CENTER);
        button.setIncludeFontPadding(false);
        button.setEnabled(enabled);
        button.setClickable(enabled);

        if (enabled) {
            button.setTextColor(0xFFFFFFFF);
            button.setBackground(createPillBackground(color));
            button.setElevation(dp(3.0F));
            button.setAlpha(1f);
        } else {
            button.setTextColor(-4740721);
            button.setBackground(createSecondaryBackground());
            button.setElevation(0f);
            button.setAlpha(1f);
        }

        return button;
    }

    /**
     * Created in the idle look; updateMoreButton sets its text and switches the look while a batch
     * loads.
     */
    private TextView createMoreButton() {
        TextView button = new TextView(this);

        button.setTextSize(isPadLayout() ? 17 : 16);
        button.setTextColor(0xFFFFFFFF);
        button.setGravity(Gravity.CENTER);
        button.setIncludeFontPadding(false);
        button.setClickable(true);
        button.setEnabled(true);
        button.setElevation(dp(3.0F));
        button.setBackground(createMoreButtonBackground(false));
        button.setOnTouchListener(new PressTouchListener());
        button.setOnClickListener(this::onMoreClicked);

        return button;
    }

    /**
     * Resolves the theme's selectableItemBackground into a drawable, which each card uses as its
     * foreground for touch feedback.
     */
    private Drawable selectableBackground() {
        TypedValue value = new TypedValue();

        getTheme().resolveAttribute(
                android.R.attr.selectableItemBackground,
                value,
                true
        );

        return getResources().getDrawable(
                value.resourceId,
                getTheme()
        );
    }

    /**
     * Guard run before posted callbacks touch views or state.
     */
    private boolean isFinishedOrDestroyed() {
        if (isFinishing()) {
            return true;
        }

        return isDestroyed();
    }

    /**
     * Full-screen animated backdrop. A 13 s loop runs while the view is attached and drives phase
     * from 0 to 1. onDraw paints a gradient, glows, faint lines, twinkling particles, two streaks
     * and a bottom fade.
     */
    public class SparkleBackground extends View {
        public ValueAnimator animator;
        /**
         * Loop position in [0, 1]; reset to 0 when the loop stops.
         */
        public float phase;
        public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Path path = new Path();
        public final List<Particle> particles = new ArrayList<>();

        public SparkleBackground(Context context) {
            super(context);

            setWillNotDraw(false);

            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);

            createParticles();
        }

        public final void createParticles() {
            particles.clear();

            // A fixed seed means every instance places the same particles in the same spots.
            Random seeded = new Random(20260728L);

            // Particle count depends on isPadLayout. Every 13th particle also gets a cross, which
            // makes 6 of 76 on a phone (indices 0, 13, 26, 39, 52 and 65).
            int count = isPadLayout() ? 110 : 76;

            int[] colors = new int[]{
                    -1,
                    -4335617,
                    -2635521,
                    -8790,
                    -17191
            };

            for (int i = 0; i < count; i++) {
                // x and y are fractions of the view size. size runs from 0.45 to 1.8 and is passed
                // to dp, alpha runs from 70 to 219, offset from 0 to 1 shifts the twinkle, and
                // speed from 0.55 to 1.7 sets how many twinkles happen per loop.
                particles.add(
                        new Particle(
                                seeded.nextFloat(),
                                seeded.nextFloat(),
                                seeded.nextFloat() * 1.35f + 0.45f,
                                seeded.nextInt(150) + 70,
                                seeded.nextFloat(),
                                seeded.nextFloat() * 1.15f + 0.55f,
                                colors[i % 5],
                                i % 13 == 0
                        )
                );
            }
        }

        public final void onTick(ValueAnimator animation) {
            phase = (Float) animation.getAnimatedValue();
            postInvalidateOnAnimation();
        }

        public final void startLoop() {
            if (animator != null && animator.isRunning()) {
                return;
            }

            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(13000L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(new LinearInterpolator());

            animator.addUpdateListener(
                    animation -> onTick(animation)
            );

            animator.start();
        }

        public final void stopLoop() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }

            phase = 0f;
        }

        /**
         * The loop runs only while the view is attached, so a detached backdrop posts no frames.
         */
        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            startLoop();
        }

        @Override
        public void onDetachedFromWindow() {
            stopLoop();
            super.onDetachedFromWindow();
        }

        /**
         * Layers are painted back to front; a zero-size view draws nothing.
         */
        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            int width = getWidth();
            int height = getHeight();

            if (width <= 0 || height <= 0) {
                return;
            }

            drawBackdrop(canvas, width, height);
            drawGlows(canvas, width, height);
            drawLines(canvas, width, height);
            drawParticles(canvas, width, height);
            drawComet(canvas, width, height);
            drawBottomFade(canvas, width, height);
        }

        /**
         * Six-stop vertical gradient across the full view. The shader is cleared afterwards
         * because every draw step shares fillPaint.
         */
        public final void drawBackdrop(
                Canvas canvas,
                int width,
                int height
        ) {
            LinearGradient gradient =
                    new LinearGradient(
                            0f,
                            0f,
                            0f,
                            height,
                            new int[]{
                                    -16710902,
                                    -16446950,
                                    -16182226,
                                    -15656902,
                                    -16315616,
                                    -16711160
                            },
                            new float[]{
                                    0f,
                                    0.16f,
                                    0.38f,
                                    0.66f,
                                    0.86f,
                                    1f
                            },
                            Shader.TileMode.CLAMP
                    );

            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setShader(gradient);

            canvas.drawRect(
                    0f,
                    0f,
                    width,
                    height,
                    fillPaint
            );

            fillPaint.setShader(null);
        }

        public final void drawGlows(
                Canvas canvas,
                int width,
                int height
        ) {
            float w = width;
            float h = height;

            drawGlowCircle(
                    canvas,
                    w * 0.08f,
                    h * 0.16f,
                    w * 0.62f,
                    641166536
            );

            drawGlowCircle(
                    canvas,
                    w * 0.94f,
                    h * 0.31f,
                    w * 0.52f,
                    609038733
            );

            drawGlowCircle(
                    canvas,
                    w * 0.24f,
                    h * 0.68f,
                    w * 0.60f,
                    487935346
            );

            drawGlowCircle(
                    canvas,
                    w * 0.90f,
                    h * 0.84f,
                    w * 0.46f,
                    477511544
            );

            // The top glow breathes: its radius factor runs from 0.84 to 1.0 once per loop.
            float centerPulse =
                    (float) Math.sin(
                            phase
                                    * Math.PI
                                    * 2.0
                    ) * 0.08f + 0.92f;

            drawGlowCircle(
                    canvas,
                    w * 0.5f,
                    dp(56.0F),
                    w * 0.48f * centerPulse,
                    541942728
            );
        }

        /**
         * Radial fade from color at the centre, through alpha 0x0A at 52 percent of the radius, to
         * fully transparent at the edge. alphaColor is color with its alpha bits cleared.
         */
        public final void drawGlowCircle(
                Canvas canvas,
                float x,
                float y,
                float radius,
                int color
        ) {
            int alphaColor =
                    color & 0x00FFFFFF;

            RadialGradient gradient =
                    new RadialGradient(
                            x,
                            y,
                            radius,
                            new int[]{
                                    color,
                                    0xA000000 | alphaColor,
                                    alphaColor
                            },
                            new float[]{
                                    0f,
                                    0.52f,
                                    1f
                            },
                            Shader.TileMode.CLAMP
                    );

            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setShader(gradient);

            canvas.drawCircle(
                    x,
                    y,
                    radius,
                    fillPaint
            );

            fillPaint.setShader(null);
        }

        /**
         * Three fixed polylines, placed by fractions of the view size and stroked thin and faint.
         */
        public final void drawLines(
                Canvas canvas,
                int width,
                int height
        ) {
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(dp(0.8F));
            strokePaint.setColor(408912584);

            float w = width;
            float h = height;

            path.reset();
            path.moveTo(
                    0.08f * w,
                    0.24f * h
            );
            path.lineTo(
                    0.20f * w,
                    0.19f * h
            );
            path.lineTo(
                    0.31f * w,
                    0.27f * h
            );
            path.lineTo(
                    0.42f * w,
                    0.21f * h
            );

            canvas.drawPath(
                    path,
                    strokePaint
            );

            path.reset();
            path.moveTo(
                    0.70f * w,
                    0.60f * h
            );
            path.lineTo(
                    w * 0.80f,
                    0.54f * h
            );
            path.lineTo(
                    0.91f * w,
                    0.62f * h
            );
            path.lineTo(
                    0.84f * w,
                    0.71f * h
            );

            canvas.drawPath(
                    path,
                    strokePaint
            );

            path.reset();
            path.moveTo(
                    0.14f * w,
                    0.80f * h
            );
            path.lineTo(
                    0.23f * w,
                    0.75f * h
            );
            path.lineTo(
                    w * 0.34f,
                    h * 0.83f
            );

            canvas.drawPath(
                    path,
                    strokePaint
            );
        }

        /**
         * Each particle twinkles with a sine of its own speed and offset. The twinkle ranges from
         * 0.16 to 1.0, and the alpha is particle.alpha times twinkle, clamped to 28..255; alpha
         * 200 with twinkle 0.16 gives 32.
         */
        public final void drawParticles(
                Canvas canvas,
                int width,
                int height
        ) {
            fillPaint.setStyle(Paint.Style.FILL);

            for (Particle particle : particles) {
                float twinkle =
                        (float) Math.sin(
                                (phase * particle.speed + particle.offset)
                                        * Math.PI
                                        * 2.0
                        ) * 0.42f + 0.58f;

                int alpha = Math.max(
                        28,
                        Math.min(
                                255,
                                Math.round(
                                        particle.alpha * twinkle
                                )
                        )
                );

                float x = particle.x * width;
                float y = particle.y * height;

                float size =
                        dp(particle.size);

                fillPaint.setColor(
                        (alpha << 24)
                                | (particle.color & 0x00FFFFFF)
                );

                canvas.drawCircle(
                        x,
                        y,
                        size,
                        fillPaint
                );

                // Cross particles add two lines reaching 3.2 times the dot radius each way, with
                // their alpha capped at 180.
                if (particle.cross) {
                    strokePaint.setStrokeWidth(
                            dp(0.8F)
                    );

                    strokePaint.setColor(
                            (particle.color & 0x00FFFFFF)
                                    | (Math.min(180, alpha) << 24)
                    );

                    float arm = size * 3.2f;

                    canvas.drawLine(
                            x - arm,
                            y,
                            x + arm,
                            y,
                            strokePaint
                    );

                    canvas.drawLine(
                            x,
                            y - arm,
                            x,
                            y + arm,
                            strokePaint
                    );
                }
            }
        }

        /**
         * progress runs 1.35 times per loop, so it wraps partway through the loop. The first
         * streak moves from -0.25 to 1.30 of the width and drifts down by 16 percent of the
         * height, with its tail up and to the left. A second streak runs right to left, from 1.18
         * to -0.28 of the width, on its own phase.
         */
        public final void drawComet(
                Canvas canvas,
                int width,
                int height
        ) {
            float progress =
                    phase * 1.35f % 1f;

            float w = width;
            float h = height;

            float x =
                    -width * 0.25f
                            + progress * w * 1.55f;

            float y =
                    0.20f * h
                            + progress * h * 0.16f;

            path.reset();
            path.moveTo(
                    x,
                    y
            );
            path.lineTo(
                    x - dp(74.0F),
                    y - dp(34.0F)
            );

            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeWidth(dp(2.0F));
            strokePaint.setColor(-2000034305);

            canvas.drawPath(
                    path,
                    strokePaint
            );

            path.reset();
            path.moveTo(
                    x - dp(8.0F),
                    dp(4.0F) + y
            );
            path.lineTo(
                    x - dp(54.0F),
                    y - dp(17.0F)
            );

            strokePaint.setStrokeWidth(dp(1.1F));
            strokePaint.setColor(1149083391);

            canvas.drawPath(
                    path,
                    strokePaint
            );

            float secondProgress =
                    (phase * 0.84f + 0.48f) % 1f;

            float x2 =
                    1.18f * w
                            - w * secondProgress * 1.46f;

            float y2 =
                    0.72f * h
                            + secondProgress * h * 0.10f;

            path.reset();
            path.moveTo(
                    x2,
                    y2
            );
            path.lineTo(
                    x2 + dp(54.0F),
                    y2 - dp(24.0F)
            );

            strokePaint.setStrokeWidth(dp(1.3F));
            strokePaint.setColor(1434284008);

            canvas.drawPath(
                    path,
                    strokePaint
            );
        }

        /**
         * Gradient strip across the bottom, fully transparent at its top edge and strongest at the
         * view's bottom edge; its height depends on isPadLayout.
         */
        public final void drawBottomFade(
                Canvas canvas,
                int width,
                int height
        ) {
            float fadeHeight =
                    isPadLayout()
                            ? dp(210.0F)
                            : dp(150.0F);

            float bottom = height;
            float top = bottom - fadeHeight;

            LinearGradient gradient =
                    new LinearGradient(
                            0f,
                            top,
                            0f,
                            bottom,
                            new int[]{
                                    0,
                                    1426130452,
                                    -1207959288
                            },
                            new float[]{
                                    0f,
                                    0.58f,
                                    1f
                            },
                            Shader.TileMode.CLAMP
                    );

            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setShader(gradient);

            canvas.drawRect(
                    0f,
                    top,
                    width,
                    bottom,
                    fillPaint
            );

            fillPaint.setShader(null);
        }

        /**
         * Fixed settings for one particle, created once by createParticles.
         */
        public final class Particle {
            public final float x;
            public final float y;
            public final float size;
            public final int alpha;
            public final float offset;
            public final float speed;
            public final int color;
            public final boolean cross;

            public Particle(
                    float x,
                    float y,
                    float size,
                    int alpha,
                    float offset,
                    float speed,
                    int color,
                    boolean cross
            ) {
                this.x = x;
                this.y = y;
                this.size = size;
                this.alpha = alpha;
                this.offset = offset;
                this.speed = speed;
                this.color = color;
                this.cross = cross;
            }
        }
    }

    /**
     * Live preview of one animal's colouring. It builds a figure of pieces for its size. Each
     * frame it applies a whole-figure pose transform and draws the pieces in four passes, each
     * coloured from the saved work's layers and moved by the model's layer transform, followed by
     * the model body. progress comes from onFrame, which the activity's shared clock calls.
     */
    public class AnimalView extends View {
        public AnimalInfo info;
        public ColoringFigure figure;

        public final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public final EffectSystem effects = new EffectSystem();
        public final BubbleSystem bubbles = new BubbleSystem();

        /**
         * Work layers keyed by layer id. layerFor looks them up by a piece's index among the
         * colorable pieces.
         */
        public final SparseArray<ColoringLayer> layerById = new SparseArray<>();

        /**
         * animating gates onFrame; progress is the position in the current pose cycle, from 0 to
         * 1.
         */
        public boolean animating = false;
        public float progress = 0f;

        /**
         * Size the figure was built for; -1 forces the first ensureLayout to build it.
         */
        public int boundsWidth = -1;
        public int boundsHeight = -1;
        public float centerX = 0f;
        public float centerY = 0f;
        /**
         * Model scale from ensureLayout, clamped to 0.19..0.42.
         */
        public float scale = 1f;
        public int poseId = 0;

        public final int animalId;
        public final String nameKey;
        public final ColoringWork work;

        /**
         * frame supplies the model, the dance spec and the body, and layer resolves transforms per
         * part. Both stay null if AnimalModelFactory returns no model.
         */
        public AnimalFrame frame;
        public AnimalLayer layer;

        public AnimalView(
                Context context,
                int animalId,
                String voiceKey,
                ColoringWork work
        ) {
            super(context);

            this.animalId = animalId;
            this.nameKey = normalizeText(voiceKey);
            this.work = work;

            setWillNotDraw(false);

            frame = AnimalModelFactory.create(animalId);

            if (frame != null) {
                layer = frame.layer;
            }

            fillPaint.setStyle(Paint.Style.FILL);
            bodyPaint.setStyle(Paint.Style.FILL);

            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);

            // The layer index is built once; work is final, so it is never rebuilt here.
            rebuildLayers();
        }

        public boolean isAnimating() {
            return animating;
        }

        /**
         * Pose for poseId from the dance spec, or null when there is no model.
         */
        public final AnimalPose currentPose() {
            DanceSpec dance = currentDanceSpec();

            return dance == null
                    ? null
                    : dance.poseAt(poseId);
        }

        /**
         * Position of piece among the colorable pieces only, matched by reference; non-colorable
         * pieces are not counted. With pieces A (colorable), B (not) and C (colorable), C gets 1.
         * Returns -1 if the piece is not found.
         */
        public final int indexOfColorable(
                ColoringFigure.FigurePiece piece
        ) {
            int count = 0;

            if (figure == null
                    || figure.pieces == null
                    || piece == null) {
                return -1;
            }

            for (ColoringFigure.FigurePiece item : figure.pieces) {
                if (item == null || !item.colorable) {
                    continue;
                }

                if (item == piece) {
                    return count;
                }

                count++;
            }

            return -1;
        }

        public final boolean isComplete() {
            return work != null
                    && work.completion >= 1f
                    && work.layers != null
                    && !work.layers.isEmpty();
        }

        /**
         * Converts a hue in degrees plus saturation and value to opaque ARGB. The hue is first
         * wrapped into [0, 360), so -10 becomes 350, and s and v are clamped to [0, 1]. For 120,
         * 1, 1: c = 1, x = 0, and the third branch gives pure green, 0xFF00FF00.
         */
        public final int hsvToRgb(float h, float s, float v) {
            while (h < 0f) {
                h += 360f;
            }
            while (h >= 360f) {
                h -= 360f;
            }

            float sat = clamp01(s);
            float val = clamp01(v);
            float c = sat * val;
            float x = (1f - Math.abs(h / 60f % 2f - 1f)) * c;
            float m = val - c;
            float r;
            float g;
            float b;
            if (h < 60f) {
                r = c;
                g = x;
                b = 0f;
            } else if (h < 120f) {
                r = x;
                g = c;
                b = 0f;
            } else if (h < 180f) {
                r = 0f;
                g = c;
                b = x;
            } else if (h < 240f) {
                r = 0f;
                g = x;
                b = c;
            } else if (h < 300f) {
                r = x;
                g = 0f;
                b = c;
            } else {
                r = c;
                g = 0f;
                b = x;
            }

            // Each channel is rounded and clamped to a byte before being packed with alpha 0xFF.
            int gi = (int) ((g + m) * 255f + 0.5f);
            int bi = (int) ((b + m) * 255f + 0.5f);
            int ri = Math.max(0, Math.min(255, (int) ((r + m) * 255f + 0.5f)));
            gi = Math.max(0, Math.min(255, gi));
            return Math.max(0, Math.min(255, bi)) | (gi << 8 | (ri << 16 | 0xFF000000));
        }

        /**
         * Null layers are skipped; with duplicate ids, the later layer wins.
         */
        public final void rebuildLayers() {
            layerById.clear();

            if (work == null
                    || work.layers == null) {
                return;
            }

            for (ColoringLayer item : work.layers) {
                if (item == null) {
                    continue;
                }

                layerById.put(
                        item.id,
                        item
                );
            }
        }

        /**
         * Uses the first pose id the dance lists if the dance has that pose, and the dance's
         * default pose otherwise; returns 0 when there is no model.
         */
        public final int resolvePoseId() {
            DanceSpec dance = currentDanceSpec();

            if (dance == null) {
                return 0;
            }

            int[] ids = dance.poseIds();

            if (ids != null && ids.length > 0) {
                int first = ids[0];

                if (dance.hasPose(first)) {
                    return first;
                }
            }

            return dance.defaultPose();
        }

        /**
         * Unfinished works outline every part; finished works drop the outlines of types 1, 2 and
         * 41.
         */
        public final boolean shouldDrawOutline(int partType) {
            if (!isComplete()) {
                return true;
            }

            return partType != 1
                    && partType != 2
                    && partType != 41;
        }

        /**
         * Types 21, 22 and 23 count as body parts only when the frame has a body. drawPiece skips
         * them because drawBody paints them.
         */
        public final boolean isBodyPart(int partType) {
            return frame != null
                    && frame.body != null
                    && (partType == 21 || partType == 22 || partType == 23);
        }

        /**
         * Builds the figure for the current size first, then jumps progress to the current clock
         * so the first frame is in phase.
         */
        public void startAnimation() {
            ensureLayout(getWidth(), getHeight());
            animating = true;
            onFrame(SystemClock.uptimeMillis());
        }

        /**
         * Resets progress to 0 and redraws, so a stopped preview shows the start of its cycle.
         */
        public void stopAnimation() {
            animating = false;
            progress = 0f;
            postInvalidateOnAnimation();
        }

        /**
         * progress is the shared uptime modulo the cycle length, so previews with equal durations
         * stay in step. With duration 1080 and uptime 5000, 5000 % 1080 = 680, giving progress
         * 0.63.
         */
        public void onFrame(long uptimeMillis) {
            if (!animating) {
                return;
            }

            long duration = durationMs();

            if (duration <= 0L) {
                duration = 1080L;
            }

            progress =
                    (float) (uptimeMillis % duration)
                            / duration;

            postInvalidateOnAnimation();
        }

        /**
         * Sets up the paint for one piece. The colour is the layer's colour if non-zero; otherwise
         * finished works use the piece default or the palette default, and unfinished works use
         * white. For finished works, the layer's alpha scales the given alpha: it counts as 1 when
         * zero or less, is raised to at least 0.25, and leaves strength at 1 when above 1.
         * Finished colorable layers with bounds get a three-stop gradient instead of a flat
         * colour.
         */
        public final void applyFill(
                Paint paint,
                ColoringFigure.FigurePiece piece,
                float alpha
        ) {
            if (paint == null || piece == null) {
                return;
            }

            ColoringLayer layer =
                    layerFor(piece);

            int color;

            if (layer != null && layer.color != 0) {
                color = layer.color;
            } else if (isComplete()) {
                color =
                        piece.defaultColor != 0
                                ? piece.defaultColor
                                : defaultColor(piece.partType);
            } else {
                color = 0xFFFFFFFF;
            }

            float strength = 1f;

            if (isComplete()) {
                float layerAlpha =
                        layer == null
                                || layer.alpha <= 0f
                                ? 1f
                                : layer.alpha;

                // Example: a layer alpha of 0.1 is raised to 0.25, so a piece drawn at alpha 0.8
                // ends at 0.2.
                if (layerAlpha < 0.25f) {
                    layerAlpha = 0.25f;
                }

                if (!(layerAlpha > 1f)) {
                    strength = layerAlpha;
                }
            }

            float finalAlpha = strength * clamp01(alpha);

            boolean gradient = isComplete()
                    && layer != null
                    && layer.colorable;

            paint.setStyle(Paint.Style.FILL);

            if (gradient && piece.bounds != null) {
                RectF bounds = piece.bounds;
                LinearGradient shader =
                        new LinearGradient(
                                bounds.left,
                                bounds.top,
                                bounds.right,
                                bounds.bottom,
                                gradientColors(
                                        color,
                                        finalAlpha
                                ),
                                new float[]{
                                        0f,
                                        0.45f,
                                        1f
                                },
                                Shader.TileMode.CLAMP
                        );

                paint.setShader(shader);
                // The alpha is already in the gradient, so the paint alpha is reset to full.
                paint.setAlpha(255);
                return;
            }

            paint.setShader(null);
            paint.setColor(
                    withAlpha(
                            color,
                            finalAlpha
                    )
            );
            paint.setAlpha(255);
        }

        /**
         * Replaces color's alpha with alpha scaled to a byte; 0.5 gives round(127.5) = 128, and an
         * out-of-range alpha is clamped first.
         */
        public final int withAlpha(int color, float alpha) {
            return color & 0x00FFFFFF
                    | Math.max(0, Math.min(255, Math.round(clamp01(alpha) * 255f))) << 24;
        }

        /**
         * Moves the whole figure according to the pose kind, using three waves of progress: a
         * sine, a cosine and a double-speed sine. Translating to the centre plus the offset,
         * rotating and scaling, then translating back makes the rotation and scale act about the
         * figure centre.
         */
        public final void applyPoseTransform(Canvas canvas) {
            AnimalPose pose = currentPose();
            PoseParams params = currentPoseParams();

            float phaseA = (float) Math.sin(progress * Math.PI * 2.0);
            float phaseB = (float) Math.cos(progress * Math.PI * 2.0);
            float phaseC = (float) Math.sin(progress * Math.PI * 4.0);

            float rotation = 0f;
            float scaleX = 1f;
            float translateX;
            float translateY;
            float scaleY;

            // Kind 1 lifts on the positive half of the wave, and squashes and widens on the
            // negative half.
            if (pose != null && pose.kind == 1) {
                translateY = -Math.max(0f, phaseA) * params.liftAmount * scale * 0.72f;
                float sink = Math.max(0f, -phaseA);
                translateX = phaseB * params.swayAmount * scale * 0.35f;
                rotation = params.twistAmount * phaseA * 0.68f;
                scaleX = params.bulgeAmount * sink * 0.70f + 1f;
                scaleY = 1f - sink * params.squashAmount * 0.70f
                        + Math.max(0f, phaseA) * params.stretchAmount * 0.70f;
            } else if (pose != null && pose.kind == 3) {
                // Kind 3 uses the double-speed wave for quick flaps.
                float wing = Math.abs(phaseC);
                translateX = params.swayAmount * phaseC * scale * 0.30f;
                translateY = -Math.abs(phaseA) * params.liftAmount * scale * 0.36f;
                rotation = phaseC * params.twistAmount * 0.68f;
                scaleX = params.bulgeAmount * wing * 0.68f + 1f;
                scaleY = 1f - wing * params.squashAmount * 0.68f;
            } else if (pose != null && pose.kind == 2) {
                // Kind 2 only slides and lifts; rotation stays 0 and scaleX stays 1.
                float slide = Math.abs(phaseC);
                float sway = phaseA * params.swayAmount;
                translateY = -slide * params.liftAmount * scale * 0.22f;
                translateX = sway * scale * 0.18f;
                scaleY = 1f;
            } else {
                // The default case, which also covers no pose, uses pulse = (1 - cos) / 2. It is 0
                // at progress 0 and 1 at progress 0.5, where lift, widening and squash peak.
                float pulse = (1f - phaseB) * 0.5f;
                float sway = params.swayAmount * phaseA;
                translateX = sway * scale * 0.32f;
                translateY = -pulse * params.liftAmount * scale * 0.68f;
                rotation = phaseA * params.twistAmount * 0.68f;
                scaleX = params.bulgeAmount * pulse * 0.68f + 1f;
                scaleY = 1f - pulse * params.squashAmount * 0.68f;
            }

            canvas.translate(
                    centerX + translateX,
                    centerY + translateY
            );

            canvas.rotate(
                    rotation
            );

            canvas.scale(
                    scaleX,
                    scaleY
            );

            canvas.translate(
                    -centerX,
                    -centerY
            );
        }

        /**
         * Three stops around color, with the hue shifted by -10, +8 and +26 degrees, saturation at
         * least 0.45 and value at least 0.70. Near-grey (saturation under 0.12) or dark (value
         * under 0.32) inputs use saturation 0.38 and value 0.86 instead, giving stop values of
         * 1.0, 0.86 and 0.76.
         */
        public final int[] gradientColors(int color, float alpha) {
            float[] hsv = rgbToHsv(color);
            float hue = hsv[0];
            float sat = Math.max(0.45f, hsv[1]);
            float val = Math.max(0.70f, hsv[2]);
            if (hsv[1] < 0.12f || hsv[2] < 0.32f) {
                sat = 0.38f;
                val = 0.86f;
            }

            return new int[]{
                    withAlpha(hsvToRgb(hue - 10f, 0.8f * sat, Math.min(1f, 0.14f + val)), alpha),
                    withAlpha(hsvToRgb(8f + hue, sat, val), alpha),
                    withAlpha(hsvToRgb(hue + 26f, sat * 0.92f, Math.max(0f, val - 0.1f)), alpha)
            };
        }

        /**
         * Outline colour derived from a fill. Very light fills get LIGHT_TINT_COLOR, very dark
         * fills get DARK_TINT_COLOR with alpha at least 0.38, and all others get the fill darkened
         * to 62 percent per channel, so a channel of 200 becomes 124.
         */
        public final int tintFor(int color, float alpha) {
            float a = clamp01(alpha);
            float lum = luminance(color);
            if (lum >= 0.88f) {
                return withAlpha(LIGHT_TINT_COLOR, Math.min(0.58f, a + 0.12f));
            }
            if (lum <= 0.18f) {
                return withAlpha(DARK_TINT_COLOR, Math.max(a, 0.38f));
            }

            int r = clampByte(Math.round(((color >> 16) & 0xFF) * 0.62f));
            int g = clampByte(Math.round(((color >> 8) & 0xFF) * 0.62f));
            int b = clampByte(Math.round((color & 0xFF) * 0.62f));
            return withAlpha(b | (r << 16 | 0xFF000000 | g << 8), a);
        }

        public final float clamp01(float value) {
            if (value < 0f) {
                return 0f;
            }

            if (value > 1f) {
                return 1f;
            }

            return value;
        }

        public final int clampByte(int value) {
            if (value < 0) {
                return 0;
            }

            if (value > 255) {
                return 255;
            }

            return value;
        }

        /**
         * Returns hue in degrees, saturation and value, computed from the RGB bytes. Java's
         * remainder can leave the red-branch hue negative, and the return adds 360: r 1, g 0, b
         * 0.5 gives -30, which becomes 330. Grey gives hue 0, and black gives saturation 0.
         */
        public final float[] rgbToHsv(int color) {
            float r = ((color >> 16) & 0xFF) / 255f;
            float g = ((color >> 8) & 0xFF) / 255f;
            float b = (color & 0xFF) / 255f;
            float max = Math.max(r, Math.max(g, b));
            float delta = max - Math.min(r, Math.min(g, b));
            float h;
            if (delta <= 0.0001f) {
                h = 0f;
            } else if (max == r) {
                h = (g - b) / delta % 6f * 60f;
            } else if (max == g) {
                h = ((b - r) / delta + 2f) * 60f;
            } else {
                h = ((r - g) / delta + 4f) * 60f;
            }
            return new float[]{h < 0f ? h + 360f : h, !(max <= 0.0001f) ? delta / max : 0f, max};
        }

        /**
         * Draws passes 0 to 3 in order, so pass 3 pieces land on top. beat and micro are the
         * full-speed and double-speed waves passed to each piece's transform.
         */
        public final void drawAllParts(Canvas canvas) {
            float beat =
                    (float) Math.sin(
                            progress
                                    * Math.PI
                                    * 2.0
                    );

            float micro =
                    (float) Math.sin(
                            progress
                                    * Math.PI
                                    * 4.0
                    );

            drawPass(canvas, beat, micro, 0);
            drawPass(canvas, beat, micro, 1);
            drawPass(canvas, beat, micro, 2);
            drawPass(canvas, beat, micro, 3);
        }

        /**
         * Draws the pieces of one pass in ascending order value, scanning the whole list once per
         * value between the pass's lowest and highest order; pieces that share an order keep their
         * list order. With orders 2 and 5, the loop visits 2, 3, 4 and 5.
         */
        public final void drawPass(
                Canvas canvas,
                float phaseA,
                float phaseB,
                int pass
        ) {
            int minOrder = Integer.MAX_VALUE;
            int maxOrder = Integer.MIN_VALUE;

            if (figure == null
                    || figure.pieces == null) {
                return;
            }

            for (ColoringFigure.FigurePiece piece : figure.pieces) {
                if (piece == null) {
                    continue;
                }

                if (layerOf(piece.partType) != pass) {
                    continue;
                }

                minOrder =
                        Math.min(
                                minOrder,
                                piece.order
                        );

                maxOrder =
                        Math.max(
                                maxOrder,
                                piece.order
                        );
            }

            if (minOrder == Integer.MAX_VALUE
                    || maxOrder == Integer.MIN_VALUE) {
                return;
            }

            for (int order = minOrder;
                 order <= maxOrder;
                 order++) {
                for (ColoringFigure.FigurePiece piece : figure.pieces) {
                    if (piece == null) {
                        continue;
                    }

                    if (piece.order != order) {
                        continue;
                    }

                    if (layerOf(piece.partType) != pass) {
                        continue;
                    }

                    drawPiece(
                            canvas,
                            piece,
                            phaseA,
                            phaseB
                    );
                }
            }
        }

        /**
         * Draws one piece under its own transform inside save and restore, so no transform carries
         * over to the next piece.
         */
        public final void drawPiece(
                Canvas canvas,
                ColoringFigure.FigurePiece piece,
                float phaseA,
                float phaseB
        ) {
            if (piece == null
                    || piece.fill == null) {
                return;
            }

            if (isBodyPart(piece.partType)) {
                return;
            }

            AnimalTransform transform =
                    resolveTransform(
                            piece.partType,
                            phaseA,
                            phaseB
                    );

            if (transform == null) {
                transform =
                        new AnimalTransform();
            }

            // A piece with alpha 0.01 or less is skipped entirely.
            float alpha =
                    clamp01(transform.alpha);

            if (alpha <= 0.01f) {
                return;
            }

            canvas.save();

            float pivotX = piece.pivotX;
            float pivotY = piece.pivotY;

            // Box-anchored transforms pivot at a fraction of the piece bounds, so boxX 0.5 and
            // boxY 1 pivot at the bottom centre; otherwise the piece's own pivot is used.
            if (transform.anchored && transform.boxAnchored) {
                RectF bounds = piece.bounds;

                if (bounds != null) {
                    pivotX =
                            bounds.left
                                    + bounds.width()
                                    * clamp01(transform.boxX);

                    pivotY =
                            bounds.top
                                    + bounds.height()
                                    * clamp01(transform.boxY);
                }
            }

            // Translation is applied before the rotation and scale about the pivot.
            canvas.translate(
                    transform.tx,
                    transform.ty
            );

            canvas.rotate(
                    transform.rotation,
                    pivotX,
                    pivotY
            );

            canvas.scale(
                    transform.scaleX,
                    transform.scaleY,
                    pivotX,
                    pivotY
            );

            applyFill(
                    fillPaint,
                    piece,
                    alpha
            );

            canvas.drawPath(
                    piece.fill,
                    fillPaint
            );

            // applyFill may have set a shader, so it is cleared before the next piece reuses
            // fillPaint.
            fillPaint.setShader(null);
            fillPaint.setAlpha(255);

            if (piece.outline != null && shouldDrawOutline(piece.partType)) {
                strokePaint.setShader(null);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeCap(Paint.Cap.ROUND);
                strokePaint.setStrokeJoin(Paint.Join.ROUND);
                strokePaint.setStrokeWidth(strokeWidth(piece.partType));
                strokePaint.setAlpha(255);
                strokePaint.setColor(strokeColor(piece, alpha));

                canvas.drawPath(
                        piece.outline,
                        strokePaint
                );

                strokePaint.setAlpha(255);
            }

            canvas.restore();
        }

        /**
         * Soft radial glow and a faint oval behind the figure, centred where ensureLayout puts the
         * figure centre (half the width, 56 percent of the height). The colours differ for
         * finished works.
         */
        public final void drawBackdrop(
                Canvas canvas,
                int width,
                int height
        ) {
            float cx = width * 0.5f;
            float cy = height * 0.56f;
            float radius = Math.min(width, height) * 0.52f;

            RadialGradient gradient =
                    new RadialGradient(
                            cx,
                            cy,
                            radius,
                            new int[]{
                                    855638015,
                                    isComplete()
                                            ? 576828927
                                            : 544899800,
                                    0
                            },
                            new float[]{
                                    0f,
                                    0.54f,
                                    1f
                            },
                            Shader.TileMode.CLAMP
                    );

            glowPaint.setStyle(Paint.Style.FILL);
            glowPaint.setShader(gradient);

            canvas.drawCircle(
                    cx,
                    cy,
                    radius,
                    glowPaint
            );

            glowPaint.setShader(null);

            glowPaint.setColor(
                    isComplete()
                            ? 307207128
                            : 306071422
            );

            float halfWidth = 0.76f * radius;

            canvas.drawOval(
                    cx - halfWidth,
                    cy - 0.58f * radius,
                    cx + halfWidth,
                    cy + radius * 0.66f,
                    glowPaint
            );
        }

        /**
         * Passes the figure's position, scale and progress to the shared effect settings and lets
         * the model body draw itself. Nothing is drawn without a model body or a figure.
         */
        public final void drawBody(Canvas canvas) {
            if (frame == null
                    || frame.body == null
                    || figure == null) {
                return;
            }

            float beat =
                    (float) Math.sin(
                            progress
                                    * Math.PI
                                    * 2.0
                    );

            float micro =
                    (float) Math.sin(
                            progress
                                    * Math.PI
                                    * 4.0
                    );

            effects.animalId = animalId;
            effects.x = centerX;
            effects.y = centerY;
            effects.scale = scale;
            effects.progress = progress;
            effects.glowColor = -34278;
            effects.sparkColor = -1;
            effects.sparkSize = 9f;

            bodyPaint.setStyle(Paint.Style.FILL);

            frame.body.draw(
                    canvas,
                    bodyPaint,
                    effects,
                    beat,
                    micro
            );
        }

        /**
         * Builds the figure once for a given size; repeated calls with the same size return early.
         * If the builder returns null, figure stays null, so the next call tries again.
         */
        public final void ensureLayout(int width, int height) {
            if (width <= 0 || height <= 0) {
                return;
            }

            if (figure != null
                    && boundsWidth == width
                    && boundsHeight == height) {
                return;
            }

            boundsWidth = width;
            boundsHeight = height;

            if (frame == null) {
                frame =
                        AnimalModelFactory.create(
                                animalId
                        );
            }

            if (frame != null) {
                layer = frame.layer;
            }

            info = AnimalCatalog.find(animalId);

            centerX = width * 0.5f;
            centerY = height * 0.56f;

            // Scale is the smaller side divided by 720, clamped to 0.19..0.42. A 300 px side gives
            // 0.417, a 100 px side is raised to 0.19, and a 400 px side is lowered to 0.42.
            scale =
                    Math.min(width, height)
                            / 720f;

            if (scale < 0.19f) {
                scale = 0.19f;
            }

            if (scale > 0.42f) {
                scale = 0.42f;
            }

            String name = nameKey;

            // Without a key from the card, the model's own key, normalised, is used to name the
            // figure.
            if (name.length() <= 0
                    && frame != null
                    && frame.key != null) {
                name =
                        normalizeText(frame.key);
            }

            figure =
                    ColoringBuilder.build(
                            getContext()
                                    .getApplicationContext(),
                            name,
                            animalId,
                            centerX,
                            centerY,
                            scale
                    );

            poseId = resolvePoseId();
        }

        /**
         * Detaching stops the preview so no further redraws are posted for it.
         */
        @Override
        public void onDetachedFromWindow() {
            stopAnimation();
            super.onDetachedFromWindow();
        }

        /**
         * The backdrop is drawn even without a figure. The pose transform wraps both the pieces
         * and the body, and restore undoes it.
         */
        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            int width = getWidth();
            int height = getHeight();

            if (width <= 0 || height <= 0) {
                return;
            }

            ensureLayout(width, height);

            drawBackdrop(canvas, width, height);

            if (figure == null || figure.pieces == null || figure.pieces.isEmpty()) {
                return;
            }

            canvas.save();
            applyPoseTransform(canvas);
            drawAllParts(canvas);
            drawBody(canvas);
            canvas.restore();
        }

        /**
         * Work layer for a colorable piece, found by its index among the colorable pieces.
         * Non-colorable pieces and missing layers give null.
         */
        public final ColoringLayer layerFor(
                ColoringFigure.FigurePiece piece
        ) {
            if (piece == null || !piece.colorable) {
                return null;
            }

            int colorable = indexOfColorable(piece);

            if (colorable < 0) {
                return null;
            }

            return layerById.get(colorable);
        }

        /**
         * Cycle length: the pose's own duration, otherwise its params' duration, otherwise 1080
         * ms.
         */
        public final long durationMs() {
            AnimalPose pose = currentPose();

            if (pose != null && pose.durationMs > 0L) {
                return pose.durationMs;
            }

            long duration = currentPoseParams().duration;

            if (duration > 0L) {
                return duration;
            }

            return 1080L;
        }

        // Fallback fill color per part type, taken from the animal's palette.
        public final int defaultColor(int partType) {
            int baseColor = info == null ? -14275 : info.baseColor;
            int warmColor = info == null ? -30180 : info.warmColor;
            int hotColor = info == null ? -34278 : info.hotColor;
            int amberColor = info == null ? -19712 : info.amberColor;
            int coolColor = info == null ? -12409355 : info.coolColor;
            int earthColor = info == null ? -7508381 : info.earthColor;
            int brightColor = info == null ? -36797 : info.brightColor;
            int darkColor = info == null ? -12965350 : info.darkColor;

            // Listed types map to palette slots, and every other type gets baseColor. Until
            // ensureLayout has found catalog info, fixed ARGB values are used for each slot.
            if (partType == 20) {
                return darkColor;
            }

            if (partType == 3 || partType == 13) {
                return hotColor;
            }

            if (partType == 5 || partType == 6 || partType == 27
                    || partType == 46 || partType == 47) {
                return warmColor;
            }

            if (partType == 4 || partType == 24 || partType == 25) {
                return amberColor;
            }

            if (partType == 33 || partType == 34 || partType == 35
                    || partType == 36 || partType == 37) {
                return coolColor;
            }

            if (partType == 29 || partType == 14 || partType == 15) {
                return earthColor;
            }

            if (partType == 7) {
                return brightColor;
            }

            return baseColor;
        }

        /**
         * Fills the shared bubbles object with the part, both waves, the pose data, scale and
         * progress, then asks the model layer for the part's transform. bubbles is overwritten for
         * every piece, so any reference kept to it sees the next piece's values. Without a layer,
         * the default transform is returned.
         */
        public final AnimalTransform resolveTransform(
                int partType,
                float phaseA,
                float phaseB
        ) {
            if (layer == null) {
                return new AnimalTransform();
            }

            AnimalPose pose = currentPose();
            PoseParams params = currentPoseParams();

            bubbles.partId = partType;
            bubbles.pivotX = phaseA;
            bubbles.pivotY = phaseB;
            bubbles.frameId =
                    pose == null
                            ? poseId
                            : pose.frameId;

            bubbles.kind =
                    pose == null
                            ? 0
                            : pose.kind;

            bubbles.scale = scale;
            bubbles.params = params;
            bubbles.animalId = animalId;

            bubbles.mirrored =
                    pose != null
                            && pose.kind == 2;

            bubbles.pose = pose;
            bubbles.progress = progress;

            return
                    layer.resolve(
                            bubbles
                    );
        }

        /**
         * Weighted brightness of 0.299 R, 0.587 G and 0.114 B over 255, ranging from 0 to 1; white
         * gives 1.0.
         */
        public final float luminance(int color) {
            return (((color >> 16) & 0xFF) * 0.299f
                    + ((color >> 8) & 0xFF) * 0.587f
                    + (color & 0xFF) * 0.114f) / 255f;
        }

        /**
         * Params of the current pose, or a new default PoseParams when there is none.
         */
        public final PoseParams currentPoseParams() {
            AnimalPose pose = currentPose();

            if (pose != null && pose.params != null) {
                return pose.params;
            }

            return new PoseParams();
        }

        /**
         * Creates the model lazily if the constructor got none, and returns its dance spec or
         * null.
         */
        public final DanceSpec currentDanceSpec() {
            if (frame == null) {
                frame =
                        AnimalModelFactory.create(
                                animalId
                        );
            }

            return frame == null
                    ? null
                    : frame.dance;
        }

        /**
         * Returns a colour, not an index: the piece's layer colour if set, otherwise its default
         * colour, otherwise the palette colour for its type. A null piece gives a fixed ARGB
         * value.
         */
        public final int indexOfLayerPiece(
                ColoringFigure.FigurePiece piece
        ) {
            ColoringLayer layer =
                    layerFor(piece);

            if (layer != null && layer.color != 0) {
                return layer.color;
            }

            if (piece != null
                    && piece.defaultColor != 0) {
                return piece.defaultColor;
            }

            return piece == null
                    ? -14275
                    : defaultColor(piece.partType);
        }

        // Draw pass of a part type: 0 behind, 1 and 2 middle, 3 on top.
        public final int layerOf(int partType) {
            if (partType == 1 || partType == 2) {
                return 1;
            }

            if (partType == 33) {
                return 3;
            }

            if (partType == 8 || partType == 34 || partType == 35 || partType == 36
                    || partType == 31 || partType == 32 || partType == 37 || partType == 9
                    || partType == 10 || partType == 16 || partType == 17 || partType == 18
                    || partType == 19 || partType == 28 || partType == 5 || partType == 6
                    || partType == 27 || partType == 47 || partType == 46) {
                return 0;
            }

            // Any type not listed above falls into pass 2.
            return 2;
        }

        /**
         * The width is the larger of a dp floor and a scale-based width, and is thinner for
         * finished works. For scale 0.3 on an unfinished ordinary part, 0.3 * 4.5 = 1.35 is used
         * whenever dp(0.98) is smaller.
         */
        public final float strokeWidth(int partType) {
            if (partType == 21 || partType == 22 || partType == 23 || partType == 3
                    || partType == 13 || partType == 44 || partType == 20 || partType == 48) {
                return isComplete()
                        ? Math.max(dp(0.76F), scale * 3.5f)
                        : Math.max(dp(0.9F), scale * 4.1f);
            }

            if (partType == 1 || partType == 2 || partType == 41) {
                return isComplete()
                        ? Math.max(dp(0.86F), scale * 4.0f)
                        : Math.max(dp(1.02F), scale * 4.7f);
            }

            return isComplete()
                    ? Math.max(dp(0.84F), scale * 3.9f)
                    : Math.max(dp(0.98F), scale * 4.5f);
        }

        /**
         * Unfinished works use the ink colour at 0.5 (types 1, 2 and 41) or 0.58 of alpha.
         * Finished works tint the piece's fill at 0.4 for types 44, 20, 48, 3 and 13, or 0.34
         * otherwise. That strength is scaled by the layer alpha when it is strictly between 0 and
         * 1, with a factor no lower than 0.76, so alpha 0.5 gives 0.34 * 0.76 = 0.2584.
         */
        public final int strokeColor(
                ColoringFigure.FigurePiece piece,
                float alpha
        ) {
            float clamped = clamp01(alpha);

            if (piece == null) {
                return withAlpha(
                        DEFAULT_INK_COLOR,
                        clamped * 0.5f
                );
            }

            if (!isComplete()) {
                int partType = piece.partType;
                float strength =
                        partType != 1 && partType != 2 && partType != 41
                                ? 0.58f
                                : 0.5f;

                return withAlpha(
                        DEFAULT_INK_COLOR,
                        strength * clamped
                );
            }

            int fill = indexOfLayerPiece(piece);
            int partType = piece.partType;

            float strength;

            if (partType != 44 && partType != 20 && partType != 48
                    && partType != 3 && partType != 13) {
                strength = 0.34f;
            } else {
                strength = 0.4f;
            }

            ColoringLayer layer =
                    layerFor(piece);

            if (layer != null
                    && layer.alpha > 0f
                    && layer.alpha < 1f) {
                strength *= Math.max(
                        0.76f,
                        layer.alpha
                );
            }

            return tintFor(
                    fill,
                    strength * clamped
            );
        }
    }

    /**
     * Scales a pressed view to 0.965 and back on release or cancel, and does nothing while busy.
     * Returning false lets normal click handling continue.
     */
    public class PressTouchListener implements View.OnTouchListener {
        public PressTouchListener() {
        }

        @Override
        public boolean onTouch(
                View view,
                MotionEvent event
        ) {
            if (view == null || isBusy(DanceEnterActivity.this)) {
                return false;
            }

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    view.animate()
                            .scaleX(0.965f)
                            .scaleY(0.965f)
                            .setDuration(90L)
                            .start();
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    view.animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(150L)
                            .setInterpolator(
                                    new DecelerateInterpolator()
                            )
                            .start();
                    break;
            }

            return false;
        }
    }

    /**
     * Loading mascot. A 1.1 s loop runs while the view is attached and drives the bobbing figure,
     * a swinging stroke and eight orbiting dots over a cloud.
     */
    public class MascotView extends View {
        public ValueAnimator animator;
        public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Path path = new Path();
        public float phase = 0f;

        public MascotView(Context context) {
            super(context);

            setWillNotDraw(false);

            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeWidth(dp(3.0F));
            strokePaint.setColor(-1433773542);
        }

        /**
         * Everything is placed relative to bodyY, which bobs up to dp(5) each way once per loop.
         * The last group rotates up to 8 degrees either way about a point to the right of the
         * head.
         */
        public final void drawBunny(
                Canvas canvas,
                float cx,
                float cy
        ) {
            float bob =
                    (float) Math.sin(phase * Math.PI * 2.0) * dp(5.0F);

            float bodyY = cy - dp(10.0F) + bob;

            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(-11414);
            canvas.drawCircle(
                    cx,
                    bodyY,
                    dp(34.0F),
                    fillPaint
            );

            fillPaint.setColor(-16054);

            path.reset();
            path.moveTo(
                    cx - dp(25.0F),
                    bodyY - dp(26.0F)
            );
            path.lineTo(
                    cx - dp(42.0F),
                    bodyY - dp(50.0F)
            );
            path.lineTo(
                    cx - dp(12.0F),
                    bodyY - dp(38.0F)
            );
            path.close();
            canvas.drawPath(
                    path,
                    fillPaint
            );

            path.reset();
            path.moveTo(
                    dp(25.0F) + cx,
                    bodyY - dp(26.0F)
            );
            path.lineTo(
                    dp(42.0F) + cx,
                    bodyY - dp(50.0F)
            );
            path.lineTo(
                    dp(12.0F) + cx,
                    bodyY - dp(38.0F)
            );
            path.close();
            canvas.drawPath(
                    path,
                    fillPaint
            );

            fillPaint.setColor(-24930);
            canvas.drawCircle(
                    cx - dp(27.0F),
                    bodyY - dp(33.0F),
                    dp(7.0F),
                    fillPaint
            );
            canvas.drawCircle(
                    dp(27.0F) + cx,
                    bodyY - dp(33.0F),
                    dp(7.0F),
                    fillPaint
            );

            fillPaint.setColor(-9748992);
            canvas.drawCircle(
                    cx - dp(12.0F),
                    bodyY - dp(4.0F),
                    dp(3.8F),
                    fillPaint
            );
            canvas.drawCircle(
                    dp(12.0F) + cx,
                    bodyY - dp(4.0F),
                    dp(3.8F),
                    fillPaint
            );

            fillPaint.setColor(872377226);
            canvas.drawCircle(
                    cx - dp(22.0F),
                    dp(8.0F) + bodyY,
                    dp(7.0F),
                    fillPaint
            );
            canvas.drawCircle(
                    dp(22.0F) + cx,
                    dp(8.0F) + bodyY,
                    dp(7.0F),
                    fillPaint
            );

            fillPaint.setColor(-7710182);

            canvas.drawCircle(
                    cx,
                    dp(7.0F) + bodyY,
                    dp(3.5F),
                    fillPaint
            );

            strokePaint.setColor(-1433773542);
            strokePaint.setStrokeWidth(dp(2.0F));

            RectF leftMouth = new RectF(
                    cx - dp(10.0F),
                    dp(6.0F) + bodyY,
                    cx,
                    dp(18.0F) + bodyY
            );

            canvas.drawArc(
                    leftMouth,
                    10f,
                    95f,
                    false,
                    strokePaint
            );

            RectF rightMouth = new RectF(
                    cx,
                    dp(6.0F) + bodyY,
                    dp(10.0F) + cx,
                    dp(18.0F) + bodyY
            );

            canvas.drawArc(
                    rightMouth,
                    75f,
                    95f,
                    false,
                    strokePaint
            );

            float wag =
                    (float) Math.sin(phase * Math.PI * 2.0) * 8f;

            // save and restore limit the swing rotation to the stroke and its end dot.
            canvas.save();
            canvas.rotate(
                    wag,
                    dp(48.0F) + cx,
                    bodyY - dp(20.0F)
            );

            strokePaint.setStrokeWidth(dp(5.0F));
            strokePaint.setColor(-30180);
            canvas.drawLine(
                    cx + dp(38.0F),
                    bodyY - dp(38.0F),
                    cx + dp(68.0F),
                    bodyY - dp(8.0F),
                    strokePaint
            );

            strokePaint.setStrokeWidth(dp(2.0F));
            strokePaint.setColor(0xFFFFFFFF);
            canvas.drawLine(
                    cx + dp(43.0F),
                    bodyY - dp(34.0F),
                    cx + dp(63.0F),
                    bodyY - dp(14.0F),
                    strokePaint
            );
            fillPaint.setColor(-12409355);
            canvas.drawCircle(
                    dp(70.0F) + cx,
                    bodyY - dp(6.0F),
                    dp(4.0F),
                    fillPaint
            );
            canvas.restore();
        }

        /**
         * Eight dots travel an ellipse around the centre, each offset by i * 0.13 of the loop plus
         * an extra i radians. The horizontal radius steps through dp(54), dp(62) and dp(70) by i %
         * 3, and the vertical radius is dp(28). Alpha rises from 0.35 to 1 mid-cycle and back, and
         * is never below a byte value of 40.
         */
        public final void drawSparkles(
                Canvas canvas,
                int width,
                int height
        ) {
            fillPaint.setStyle(Paint.Style.FILL);

            int[] colors = new int[]{
                    -19712,
                    -36797,
                    -12409355,
                    -10044566,
                    -30029
            };

            for (int i = 0; i < 8; i++) {
                double local = (phase + i * 0.13f) % 1f;

                int ring = i % 3;

                float radius =
                        dp(ring * 8 + 54);

                double angle =
                        (float) (Math.PI * 2.0 * local + i);

                float x =
                        width * 0.5f
                                + (float) Math.cos(angle) * radius;

                float y =
                        height * 0.52f
                                + (float) Math.sin(angle)
                                * dp(28.0F);

                float alpha =
                        (float) Math.sin(
                                local * Math.PI
                        ) * 0.65f + 0.35f;

                int color = colors[i % 5];

                int alphaByte = Math.max(40, Math.min(255, (int) (alpha * 255f)));

                fillPaint.setColor(
                        (alphaByte << 24)
                                | (color & 0x00FFFFFF)
                );

                canvas.drawCircle(
                        x,
                        y,
                        dp(ring + 3),
                        fillPaint
                );
            }
        }

        /**
         * Four overlapping circles on a rounded base form one cloud in a single translucent white.
         */
        public final void drawClouds(
                Canvas canvas,
                float cx,
                float cy
        ) {
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(0xAAFFFFFF);

            canvas.drawCircle(
                    cx - dp(48.0F),
                    dp(8.0F) + cy,
                    dp(30.0F),
                    fillPaint
            );

            canvas.drawCircle(
                    cx - dp(20.0F),
                    cy - dp(8.0F),
                    dp(38.0F),
                    fillPaint
            );

            canvas.drawCircle(
                    dp(20.0F) + cx,
                    cy - dp(12.0F),
                    dp(42.0F),
                    fillPaint
            );

            canvas.drawCircle(
                    dp(56.0F) + cx,
                    dp(8.0F) + cy,
                    dp(30.0F),
                    fillPaint
            );

            RectF base = new RectF(
                    cx - dp(72.0F),
                    cy - dp(12.0F),
                    cx + dp(78.0F),
                    cy + dp(42.0F)
            );

            canvas.drawRoundRect(
                    base,
                    dp(28.0F),
                    dp(28.0F),
                    fillPaint
            );
        }

        public final void onTick(ValueAnimator animation) {
            phase = (Float) animation.getAnimatedValue();
            postInvalidateOnAnimation();
        }

        public final void startLoop() {
            if (animator != null && animator.isRunning()) {
                return;
            }

            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(1100L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(new LinearInterpolator());

            animator.addUpdateListener(
                    animation -> onTick(animation)
            );

            animator.start();
        }

        public final void stopLoop() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            startLoop();
        }

        @Override
        public void onDetachedFromWindow() {
            stopLoop();
            super.onDetachedFromWindow();
        }

        /**
         * Clouds are drawn first, then the figure, then the dots on top.
         */
        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            int width = getWidth();
            int height = getHeight();

            if (width <= 0 || height <= 0) {
                return;
            }

            float cx = width * 0.5f;
            float cy = height * 0.56f;

            drawClouds(canvas, cx, cy);
            drawBunny(canvas, cx, cy);
            drawSparkles(canvas, width, height);
        }
    }

    /**
     * Vertical gradient over the whole view plus a row of 24 circles near 72 percent of the
     * height. The circles are spaced width / 23 apart, so the first sits at x 0 and the last at
     * the right edge; their heights and radii cycle by i % 5 and i % 3.
     */
    public class BottomGlowView extends View {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public BottomGlowView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            int width = getWidth();
            int height = getHeight();

            LinearGradient gradient =
                    new LinearGradient(
                            0f,
                            0f,
                            0f,
                            height,
                            3458905,
                            1429522265,
                            Shader.TileMode.CLAMP
                    );

            paint.setShader(gradient);

            canvas.drawRect(
                    0f,
                    0f,
                    width,
                    height,
                    paint
            );

            paint.setShader(null);
            paint.setColor(861062251);

            float baseY = height * 0.72f;

            for (int i = 0; i < 24; i++) {
                float x =
                        i * width / 23f;

                float y =
                        baseY
                                - dp(i % 5 * 4 + 10);

                canvas.drawCircle(
                        x,
                        y,
                        dp(i % 3 * 4 + 18),
                        paint
                );
            }
        }
    }

    /**
     * Uniform float in [min, max) drawn from the shared random.
     */
    private float randomBetween(
            float min,
            float max
    ) {
        return min + random.nextFloat() * (max - min);
    }

    // Restarts the badge pulse when the current run ended without being replaced.
    private static final class EnterAnimatorListener extends AnimatorListenerAdapter {
        /**
         * The activity reference lets this static listener restart the pulse through
         * startCardAnimation.
         */
        private final DanceEnterActivity activity;
        private final View view;
        private final Object token;
        private final int index;

        EnterAnimatorListener(
                DanceEnterActivity activity,
                View view,
                Object token,
                int index
        ) {
            this.activity = activity;
            this.view = view;
            this.token = token;
            this.index = index;
        }

        @Override
        public void onAnimationEnd(
                Animator animation
        ) {
            // A different tag means the badge was reset or restarted since this run began, so the
            // loop ends here.
            if (view.getTag() != token) {
                return;
            }

            // The listener is cleared before restarting; animateCardIn attaches a new one for the
            // next run.
            view.animate().setListener(null);
            startCardAnimation(activity, view, index);
        }
    }

    /**
     * Static helpers that take the activity as an argument and expose its state and actions to the
     * nested listener and callback classes.
     */
    public static boolean isLoadingMore(
            DanceEnterActivity activity
    ) {
        return activity.loadingMore;
    }

    public static int getDotCount(
            DanceEnterActivity activity
    ) {
        return activity.dotCount;
    }

    public static int setDotCount(
            DanceEnterActivity activity,
            int count
    ) {
        activity.dotCount = count;
        return count;
    }

    public static TextView getMoreButton(
            DanceEnterActivity activity
    ) {
        return activity.moreButton;
    }

    public static FrameLayout getContentLayout(
            DanceEnterActivity activity
    ) {
        return activity.contentLayout;
    }

    /**
     * Restarts a badge pulse; EnterAnimatorListener calls it.
     */
    public static void startCardAnimation(
            DanceEnterActivity activity,
            View view,
            int index
    ) {
        activity.animateCardIn(view, index);
    }

    public static boolean isActivityGone(
            DanceEnterActivity activity
    ) {
        return activity.isFinishedOrDestroyed();
    }

    public static void dismissDialog(
            DanceEnterActivity activity,
            DanceVoiceDownloadDialog dialog
    ) {
        activity.dismissSafely(dialog);
    }

    public static void cancelDownload(
            DanceEnterActivity activity
    ) {
        activity.cancelVoiceDownload();
    }

    public static void openWork(
            DanceEnterActivity activity,
            ColoringWork work
    ) {
        activity.openViewer(work);
    }

    public static void openEditorFor(
            DanceEnterActivity activity,
            int animalType,
            boolean forceNewWork
    ) {
        activity.openEditor(animalType, forceNewWork);
    }

    public static boolean isBusy(
            DanceEnterActivity activity
    ) {
        return activity.busy;
    }

    public static String normalizeText(
            @Nullable String value
    ) {
        return normalize(value);
    }

    /**
     * When isPadLayout is true, the first load takes 12 entries and later batches take 8;
     * otherwise 8 and 6.
     */
    private int initialBatchSize() {
        return isPadLayout() ? 12 : 8;
    }

    private int nextBatchSize() {
        return isPadLayout() ? 8 : 6;
    }

    public static void swallowClick(View view) {
    }

    /**
     * Removes child only when it is a direct child of parent; exceptions are ignored.
     */
    private void removeViewSafely(
            ViewGroup parent,
            @Nullable View child
    ) {
        try {
            if (parent == null
                    || child == null
                    || child.getParent() != parent) {
                return;
            }

            parent.removeView(child);
        } catch (Exception ignored) {
        }
    }

    /**
     * Null becomes an empty string; other values are trimmed and lower-cased with Locale.US, so "
     * Cat " becomes "cat" whatever the device locale.
     */
    private static String normalize(
            @Nullable String value
    ) {
        if (value == null) {
            return "";
        }

        return value.trim()
                .toLowerCase(Locale.US);
    }

    public static void swallowInnerClick(View view) {
    }

    // Brightens each channel by 28 and keeps the original alpha.
    private int lighten(int color) {
        // Example: 0xFF102030 becomes 0xFF2C3C4C, and a channel at 240 stops at 255.
        int r = Math.min(255, ((color >> 16) & 0xFF) + 28);
        int g = Math.min(255, ((color >> 8) & 0xFF) + 28);
        return Math.min(255, (color & 0xFF) + 28) | (~0xFFFFFF & color | r << 16 | g << 8);
    }
}
