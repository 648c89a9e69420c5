/*
 * Shows a grid of animal cards for one category at a time, pages more cards in from a background
 * thread, and opens the drawing or watching screen for the animal the user taps. onCreate
 * initialises the config singletons and builds the views, and onResume starts the first load on a
 * single-thread executor. Every background job captures loadToken and selectedCategory, and the
 * apply methods on the main thread drop any result whose token or category no longer matches.
 * Tapping a card opens an in-layout choice overlay, which may fetch a voice pack behind a progress
 * dialog before it starts DanceMainActivity with mode extras. One repeating ValueAnimator acts as
 * the shared clock for every visible card preview, and per-view loop tokens stop the badge pulse
 * loops.
 */
package com.renriren.dance;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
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
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renriren.dance.base.AnimalAssets;
import com.renriren.dance.base.AnimalPose;
import com.renriren.dance.base.BodyPart;
import com.renriren.dance.base.BodyRenderer;
import com.renriren.dance.base.DanceSpec;
import com.renriren.dance.base.DrawParams;
import com.renriren.dance.base.DanceTimer;
import com.renriren.dance.base.PartTransform;
import com.renriren.dance.base.RoundedRectDrawable;
import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StagePulse;
import com.renriren.dance.config.AnimalConfig;
import com.renriren.dance.config.AnimalConfigRepository;
import com.renriren.dance.config.AnimalTemplateFactory;
import com.renriren.dance.config.AnimalVoiceConfig;
import com.renriren.dance.config.ConfigFaceDrawer;
import com.renriren.dance.config.ConfigPartAnimator;
import com.renriren.dance.config.DanceSpecFactory;
import com.renriren.dance.vip.AnimalVipGate;
import com.renriren.dance.voice.DanceVoiceDownloadDialog;
import com.renriren.dance.voice.VoiceLoader;
import com.renriren.dance.widgets.AnimalCategoryBackgroundView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Unit;

/**
 * 动物选择页。
 */
public class DanceEntryClassesActivity extends DanceImmersiveActivity {
    /**
     * Handle of the first-page job submitted by startLoad, kept so cancelLoad can interrupt it.
     * Page-append and single-card jobs go through execute and are not tracked here.
     */
    private Future<?> loadFuture;
    /**
     * Generation counter for loads. Each job captures the value current when it was queued, and
     * applyFirstPage, applyAppendedCards, applyLoadedCards and applySingleCard ignore results
     * carrying an older value. startLoad, switchCategory and onDestroy raise it.
     */
    private long loadToken = 0L;

    /**
     * Background view currently shown at child index 0 of rootLayout.
     */
    private AnimalCategoryBackgroundView categoryBackground;
    /**
     * During swapCategoryBackground this holds the view for the new category, kept at alpha 0
     * until the old view's fade ends; it is then promoted to categoryBackground and the field is
     * set back to null.
     */
    private AnimalCategoryBackgroundView outgoingBackground;

    private ScrollView gridScroll;
    private HorizontalScrollView categoryScroll;
    private LinearLayout categoryRow;
    /**
     * Kept so the same listener instance can later be removed from the grid's ViewTreeObserver.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    /**
     * Parallel to categoryViews: tab i in categoryViews was built from category i here, and
     * refreshCategoryStyles and the swipe helpers rely on that index match.
     */
    private final List<DanceCategory> categories = new ArrayList<DanceCategory>();
    private final List<TextView> categoryViews = new ArrayList<TextView>();
    /**
     * Key of the active category. Background results are accepted only while it still equals the
     * category they were loaded for.
     */
    private String selectedCategory = "hot";

    private GridLayout gridLayout;
    private View loadingView;
    /**
     * Built lazily and always re-added as the last grid child. It is null when nothing remains to
     * load and after a category switch clears the grid.
     */
    private TextView moreButton;
    private ValueAnimator moreAnimator;

    private VoiceLoader voiceDownloader;
    /**
     * False until the first relayout after a load. relayoutGrid passes !animateCards, so only that
     * first layout fades the cards in.
     */
    private boolean animateCards = false;

    /**
     * Raw screen position and uptime of the last ACTION_DOWN, read by trackSwipe and reset to zero
     * once the gesture ends.
     */
    private float downX = 0f;
    private float downY = 0f;
    private long downTime = 0L;

    /**
     * Number of dots shown after the queued text, cycling through 0, 1, 2, 3.
     */
    private int dotCount = 0;
    private final Runnable queueDotsRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop ends on its own once loadingMore turns false or the button is dropped, and
            // stopMoreAnimation also removes it from the queue.
            if (!loadingMore || moreButton == null) return;
            // Example: dotCount 3 becomes (3 + 1) % 4 = 0, so the text shows no dots and then
            // grows again.
            dotCount = (dotCount + 1) % 4;
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < dotCount; i++) {
                dots.append("·");
            }
            moreButton.setText("🐾 小动物排队中 " + dots);
            if (rootLayout != null) {
                // Reschedules itself every 360 ms for as long as the guard above allows.
                rootLayout.postDelayed(this, 360L);
            }
        }
    };

    /**
     * Snapshot of every enabled config from the last first-page load. It supplies the order index
     * for cards and the lookup in findConfigByAnimal.
     */
    private final List<AnimalConfig> configList = new ArrayList<AnimalConfig>();
    /**
     * Configs of the selected category only. loadOffset indexes into this list, and hasMoreClasses
     * compares against its size.
     */
    private final List<AnimalConfig> allClasses = new ArrayList<AnimalConfig>();
    /**
     * Card models for the loaded prefix of allClasses, in grid order. replaceCard and
     * cardLayoutParams treat card i as grid child i.
     */
    private final List<ClassCard> cards = new ArrayList<ClassCard>();
    /**
     * Only previews that isCardPreviewable accepted are added, so this list can be shorter than
     * cards. It is cleared whenever the grid is rebuilt.
     */
    private final List<ClassPreviewView> previewViews = new ArrayList<ClassPreviewView>();

    // 分页状态：先显示第一页，点击“查看更多小动物”或滚动到底部时再追加。
    private int loadOffset = 0;
    /**
     * True while a page job is in flight. It blocks further page loads and switches the more
     * button into its queued look.
     */
    private boolean loadingMore = false;

    /**
     * Animal id passed to DanceMainActivity in create mode. The next onResume rebuilds just that
     * card and then resets this to -1, meaning nothing is pending.
     */
    private int pendingAnimalType = -1;
    /**
     * Set once a first page has been applied. onResume starts a full load only while this is
     * false.
     */
    private boolean dataLoaded = false;
    /**
     * Grid metrics computed by relayoutGrid from the grid width and read by cardLayoutParams and
     * updateMoreButton.
     */
    private int columnCount = 2;
    private int cellWidth = 0;
    private int cellHeight = 0;
    private int cellGap = 0;

    /**
     * One tag view per built card, in build order. animateVisibleCards gives each a pulse delayed
     * by its position.
     */
    private final List<View> tagViews = new ArrayList<View>();
    /**
     * Only cards marked new add a badge here. stopPreviews resets each one.
     */
    private final List<View> newBadges = new ArrayList<View>();
    /**
     * Reused by isViewVisible, which runs on every clock frame, so no new Rect is created per
     * call.
     */
    private final Rect tmpRect = new Rect();

    private final Random random = new Random();
    /**
     * Single repeating animator whose update callback advances every visible preview.
     */
    private ValueAnimator shimmerAnimator;

    private FrameLayout rootLayout;
    /**
     * True while a voice-pack download dialog is running. It blocks card clicks, choice buttons,
     * category clicks, swipes and the press-scale feedback.
     */
    private boolean downloading = false;

    /**
     * Background jobs post their results through this handler so that all list and view changes
     * happen on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker runs jobs one at a time in the order they were queued. onDestroy shuts it
     * down.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Returns "" for null; otherwise trims and lowercases with Locale.US, so " Fox " becomes "fox"
     * whatever the device locale. The download methods skip the voice fetch when the result is
     * empty.
     */
    private static String normalizeName(String value) {
        return value == null ? "" : value.trim().toLowerCase(Locale.US);
    }

    /**
     * Returns 12 on tablets and 8 otherwise for every category. It is used as the size of the
     * first page in loadClassesInBackground, not as the grid's column count, which lives in
     * columnCount.
     */
    private int columnsForCategory() {
        if ("hot".equals(selectedCategory)) return isTablet() ? 12 : 8;
        if ("all".equals(selectedCategory)) return isTablet() ? 12 : 8;
        return isTablet() ? 12 : 8;
    }

    /**
     * Number of items per appended page. Example on a phone: 20 items with loadOffset 14 gives an
     * end of min(20, 14 + 6) = 20.
     */
    private int pageSize() {
        return isTablet() ? 8 : 6;
    }

    /**
     * On the first call it creates the background at index 0 and returns. Later calls add the new
     * background at alpha 0 above the current one, fade the current one out over 260 ms, and when
     * that ends remove it and show the new one at full alpha.
     */
    private void swapCategoryBackground(String nextCategory) {
        if (rootLayout == null) return;

        if (categoryBackground == null) {
            categoryBackground = new AnimalCategoryBackgroundView(this);
            categoryBackground.setCategoryKey(nextCategory);
            categoryBackground.setAlpha(1f);
            rootLayout.addView(categoryBackground, 0, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            return;
        }

        // Drops a new background still waiting from an earlier swap, so at most one waits at a
        // time.
        if (outgoingBackground != null) {
            outgoingBackground.animate().cancel();
            removeViewSafely(rootLayout, outgoingBackground);
            outgoingBackground = null;
        }

        final AnimalCategoryBackgroundView old = categoryBackground;
        outgoingBackground = new AnimalCategoryBackgroundView(this);
        outgoingBackground.setCategoryKey(nextCategory);
        outgoingBackground.setAlpha(0f);
        // Math.min(1, childCount) keeps the index valid when rootLayout is empty and otherwise
        // places the new view just above index 0, under every other child.
        rootLayout.addView(outgoingBackground,
                Math.min(1, rootLayout.getChildCount()),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        old.animate()
                .alpha(0f)
                .setDuration(260)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Reads outgoingBackground when the fade ends rather than capturing it, so
                        // if a later swap replaced it, the newest waiting view is the one
                        // promoted.
                        removeViewSafely(rootLayout, old);
                        if (outgoingBackground != null) {
                            categoryBackground = outgoingBackground;
                            categoryBackground.setAlpha(1f);
                            outgoingBackground = null;
                        }
                    }
                })
                .start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The config singletons are initialised with the application context before any load can
        // run, because the background jobs and card previews read them.
        AnimalConfigRepository.init(getApplicationContext());
        AnimalTemplateFactory.init(getApplicationContext());
        ConfigPartAnimator.init(getApplicationContext());
        ConfigFaceDrawer.init(getApplicationContext());
        DanceSpecFactory.init(getApplicationContext());
        AnimalVoiceConfig.init(getApplicationContext());

        // rootLayout is a plain FrameLayout; children added later draw over earlier ones, and that
        // order gives the layering of background, header, grid, loading view and overlays.
        rootLayout = new FrameLayout(this);
        rootLayout.setBackground(rootBackground());
        setContentView(rootLayout);

        buildLayout();
        noopLayout();

        // Syncs VIP status without a callback. onResume repeats the sync with a callback that can
        // rebuild the grid.
        AnimalVipGate.syncVipStatusThen(this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rootLayout != null) {
            // Rebuilds the category background 100 ms after resume through applyCategoryChange,
            // with no fade.
            rootLayout.postDelayed(this::reapplyCategory, 100L);
        }
        // The VIP state is captured before the sync, so onVipSynced can tell a change from non-VIP
        // to VIP.
        final boolean previousVip = AnimalVipGate.hasVipAccess(this);
        AnimalVipGate.syncVipStatusThen(this, () -> onVipSynced(previousVip));
        // Before any data exists a full first-page load is started and nothing else runs.
        if (!dataLoaded) {
            startLoad(true);
            return;
        }
        int animalType = pendingAnimalType;
        // After returning from a create session only that one card is rebuilt, and the field is
        // cleared first so the refresh happens once.
        if (animalType > 0) {
            pendingAnimalType = -1;
            startAnimalFromCache(animalType);
            return;
        }
        if (rootLayout != null) {
            // Removing before posting leaves a single pending refresh even if resume runs several
            // times in a row.
            rootLayout.removeCallbacks(refreshRunnable);
            rootLayout.postDelayed(refreshRunnable, 120L);
        }
    }

    @Override
    protected void onPause() {
        // Stops pending refreshes, the preview clock, badge loops, the more-button loop and any
        // voice download. dismissVoiceDialog also clears the downloading flag.
        if (rootLayout != null) rootLayout.removeCallbacks(refreshRunnable);
        if (loadingView != null) loadingView.animate().cancel();
        stopPreviews();
        dismissVoiceDialog();
        stopMoreAnimation();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (rootLayout != null) rootLayout.removeCallbacks(refreshRunnable);
        stopPreviews();
        dismissVoiceDialog();
        stopMoreAnimation();
        // Raising the token makes any result still queued on the main handler fail its token
        // check.
        loadToken++;
        // shutdownNow interrupts the running job and discards jobs that have not started.
        executor.shutdownNow();
        if (gridScroll != null && scrollListener != null) {
            try {
                // Removing a listener from a ViewTreeObserver that is no longer alive throws
                // IllegalStateException, so aliveness is checked first and any exception is
                // swallowed.
                if (gridScroll.getViewTreeObserver().isAlive()) {
                    gridScroll.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
                }
            } catch (Exception ignored) {
            }
            scrollListener = null;
        }
        super.onDestroy();
    }

    /** 搭建页头、分类栏、卡片网格和加载占位。 */
    private void buildLayout() {
        // 先铺一层分类背景。
        categoryBackground = new AnimalCategoryBackgroundView(this);
        // Fixes the z-order of the page: background, scene decor, title, subtitle, close and VIP
        // buttons, category bar, grid scroll, and finally the loading view, which covers the grid
        // while it is visible.
        categoryBackground.setCategoryKey(selectedCategory);
        categoryBackground.setAlpha(1f);
        rootLayout.addView(categoryBackground, 0, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addSceneDecor();

        TextView titleView = new TextView(this);
        titleView.setText("动物动起来");
        titleView.setTextSize(26);
        titleView.setTextColor(0xFF6B3E00);
        titleView.setGravity(Gravity.CENTER);
        titleView.setIncludeFontPadding(false);
        titleView.setShadowLayer(dpToPx(1), 0, dpToPx(1), 0x55FFFFFF);

        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(58));
        titleParams.gravity = Gravity.TOP;
        titleParams.topMargin = dpToPx(20);
        // The 76 dp side margins clear the 46 dp round buttons placed at 14 dp from each edge (14
        // + 46 = 60 dp).
        titleParams.leftMargin = dpToPx(76);
        titleParams.rightMargin = dpToPx(76);
        rootLayout.addView(titleView, titleParams);

        TextView subtitleView = new TextView(this);
        subtitleView.setText("选择动物，画一画，让它动起来");
        subtitleView.setTextSize(13);
        subtitleView.setTextColor(0xAA7A4A12);
        subtitleView.setGravity(Gravity.CENTER);
        subtitleView.setIncludeFontPadding(false);

        FrameLayout.LayoutParams subtitleParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(24));
        subtitleParams.gravity = Gravity.TOP;
        subtitleParams.topMargin = dpToPx(66);
        subtitleParams.leftMargin = dpToPx(32);
        subtitleParams.rightMargin = dpToPx(32);
        rootLayout.addView(subtitleView, subtitleParams);

        TextView closeBtn = buildCloseButton();
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(dpToPx(46), dpToPx(46));
        closeParams.gravity = Gravity.TOP | Gravity.LEFT;
        closeParams.leftMargin = dpToPx(14);
        closeParams.topMargin = dpToPx(18);
        rootLayout.addView(closeBtn, closeParams);
        // The close button only finishes this activity.
        closeBtn.setOnClickListener(v -> closeActivity(v));

        TextView vipBtn = buildVoiceIconView();
        FrameLayout.LayoutParams vipParams = new FrameLayout.LayoutParams(dpToPx(46), dpToPx(46));
        vipParams.gravity = Gravity.TOP | Gravity.RIGHT;
        vipParams.rightMargin = dpToPx(14);
        vipParams.topMargin = dpToPx(18);
        rootLayout.addView(vipBtn, vipParams);
        // The top-right button is built by buildVoiceIconView but opens the VIP page.
        vipBtn.setOnClickListener(v -> openVipPage(v));

        buildCategoryBar();

        gridScroll = new ScrollView(this);
        gridScroll.setFillViewport(false);
        gridScroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
        gridScroll.setClipToPadding(false);
        FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The 152 dp top margin puts the grid under the category bar, which starts at 94 dp and is
        // 54 dp tall (ending at 148 dp).
        scrollParams.topMargin = dpToPx(152);
        rootLayout.addView(gridScroll, scrollParams);

        gridLayout = new GridLayout(this);
        gridLayout.setUseDefaultMargins(false);
        gridLayout.setAlignmentMode(GridLayout.ALIGN_BOUNDS);
        // The 18 dp left and right padding, 36 dp together, is subtracted again by relayoutGrid
        // when it computes cell width.
        gridLayout.setPadding(dpToPx(18), dpToPx(10), dpToPx(18), dpToPx(34));
        gridScroll.addView(gridLayout, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        // The loading view starts visible with the same top margin as the grid, so it covers
        // exactly the grid area.
        loadingView = loadingPlaceholder();
        FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        loadingParams.topMargin = dpToPx(152);
        rootLayout.addView(loadingView, loadingParams);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch passes through trackSwipe before any child sees it, so a horizontal swipe
        // anywhere, even over cards, can switch category. The event is never consumed here.
        trackSwipe(event);
        return super.dispatchTouchEvent(event);
    }

    /** 把本地配置整理成卡片模型，VIP 和已保存作品状态在这里确定。 */
    private List<ClassCard> buildClassCards(Context context, List<AnimalConfig> configSource,
                                            List<AnimalConfig> classSource, int startIndex,
                                            int endIndex, String targetCategory) {
        // Runs on the worker thread. Both lists are copied so the loop walks its own snapshot.
        // Indexes are clamped: with 10 items, start -2 and end 50 become 0 and 10, while start 12
        // gives end = min(10, max(12, end)) = 10, so start >= end and an empty list is returned.
        ArrayList<ClassCard> result = new ArrayList<ClassCard>();
        if (classSource == null || classSource.isEmpty()) return result;

        List<AnimalConfig> configCopy = configSource == null ? new ArrayList<AnimalConfig>() : new ArrayList<AnimalConfig>(configSource);
        List<AnimalConfig> classCopy = new ArrayList<AnimalConfig>(classSource);

        if (classCopy.isEmpty()) return result;
        startIndex = Math.max(0, startIndex);
        endIndex = Math.min(classCopy.size(), Math.max(startIndex, endIndex));
        if (startIndex >= endIndex) return result;

        for (int i = startIndex; i < endIndex; i++) {
            AnimalConfig item = classCopy.get(i);
            if (item == null) continue;
            // The card's order is the item's position in the full config list, not in the category
            // list.
            addClassCardIfAvailable(context, result, item, DanceCategoryUtils.indexOfItem(configCopy, item), targetCategory);
        }
        return result;
    }

    private void loadClassesInBackground(String targetCategory, long token, boolean popCards) {
        // Runs on the worker thread. A null result from the repository becomes an empty list, and
        // a non-null one is copied before filtering.
        List<AnimalConfig> allConfig = AnimalConfigRepository.getEnabledItems();
        if (allConfig == null) allConfig = new ArrayList<AnimalConfig>();
        else allConfig = new ArrayList<AnimalConfig>(allConfig);
        List<AnimalConfig> classList = DanceCategoryUtils.filterByCategory(allConfig, targetCategory);

        // Example: a phone category with 5 items gives min(8, 5) = 5 cards on the first page; one
        // with 30 items gives 8.
        int firstCount = Math.min(columnsForCategory(), classList.size());
        List<ClassCard> firstCards = buildClassCards(getApplicationContext(), allConfig,
                classList, 0, firstCount, targetCategory);

        final List<AnimalConfig> finalAllConfig = allConfig;
        final List<AnimalConfig> finalClassList = classList;
        final List<ClassCard> finalFirstCards = firstCards;
        final int finalFirstCount = firstCount;

        // Every input is handed to the main thread along with the token, so applyFirstPage can
        // reject the whole result if it is stale.
        mainHandler.post(() -> applyFirstPage(token, targetCategory,
                finalAllConfig, finalClassList, finalFirstCards, finalFirstCount, popCards));
    }

    private void loadMoreInBackground(List<AnimalConfig> allConfig, List<AnimalConfig> classSource,
                                      int startIndex, int endIndex, String targetCategory,
                                      long token, boolean popCards) {
        // Runs on the worker thread for the range start to end. endIndex is passed on so
        // loadOffset advances even if every item in the range was skipped.
        List<ClassCard> moreCards = buildClassCards(getApplicationContext(), allConfig,
                classSource, startIndex, endIndex, targetCategory);
        final List<ClassCard> finalMoreCards = moreCards;

        mainHandler.post(() -> applyAppendedCards(token, targetCategory, finalMoreCards, endIndex, popCards));
    }

    private void addClassCardIfAvailable(Context context, List<ClassCard> result,
                                         AnimalConfig item, int order, String targetCategory) {
        // Items without a positive animalId never produce a card, so the returned page can be
        // smaller than the range asked for.
        if (item == null || item.animalId <= 0) return;
        ClassCard card = new ClassCard();
        card.animalId = item.animalId;
        card.animalKey = item.animalKey;
        card.displayName = item.displayName;
        card.englishName = item.englishName;
        card.idleStatus = item.idleStatus;
        card.savedStatus = item.savedStatus;
        card.isNew = item.isNew;
        card.order = order;
        card.categoryKey = targetCategory;
        // Lock state is also stored in the card, but buildCardView and the click handlers query
        // AnimalVipGate again when they run.
        card.locked = AnimalVipGate.isLockedByKey(context, card.animalKey);
        card.work = AnimalWorkStore.findWorkByType(context, item.animalId);
        // A trial work is looked up only when the animal has no finished work and it is either
        // locked or the user has VIP access; otherwise trialWork stays null.
        card.trialWork = card.work == null && (card.locked || AnimalVipGate.hasVipAccess(context))
                ? AnimalWorkStore.findTrialWork(context, item.animalId)
                : null;
        result.add(card);
    }

    private void applyFirstPage(long token, String targetCategory, List<AnimalConfig> allConfig,
                                List<AnimalConfig> classList, List<ClassCard> firstCards,
                                int endIndex, boolean popCards) {
        // Runs on the main thread. The guard drops a result from an older load, a result arriving
        // while the activity is finishing or destroyed, and one loaded for a category that is no
        // longer selected.
        if (token != loadToken || isActivityGone() || !targetCategory.equals(selectedCategory)) return;

        // The first page replaces all model state at once: the config snapshot, the category list,
        // the cards and the paging offset.
        configList.clear();
        configList.addAll(allConfig);
        allClasses.clear();
        allClasses.addAll(classList);

        cards.clear();
        cards.addAll(firstCards);
        loadOffset = endIndex;
        loadingMore = false;

        // Without a grid there is nothing to lay out, so the page only hides the loading view and
        // marks the data as loaded.
        if (gridLayout == null) {
            if (popCards) fadeOutLoadingView();
            dataLoaded = true;
            return;
        }
        // 网格还没有宽度时等布局完成后再排版。
        Runnable layoutRunnable = () -> applyLoadedCards(token, targetCategory, popCards);
        // Before the first layout pass the grid width is 0, so applyLoadedCards is posted to run
        // after layout; that call checks the token again.
        if (gridLayout.getWidth() <= 0) {
            gridLayout.post(layoutRunnable);
        } else {
            layoutRunnable.run();
        }
    }

    private void applyAppendedCards(long token, String targetCategory, List<ClassCard> moreCards,
                                    int endIndex, boolean popCards) {
        // Same stale-result guard as applyFirstPage. loadingMore is cleared only for a result that
        // passes it.
        if (token != loadToken || isActivityGone() || !targetCategory.equals(selectedCategory)) return;
        loadingMore = false;
        // If every item in the page was skipped, the offset still moves to endIndex so the same
        // range is not requested again.
        if (moreCards.isEmpty()) {
            loadOffset = endIndex;
            updateMoreButton();
            return;
        }
        // Example: 8 cards already shown and 6 new ones gives appendCards(8, 14), which builds
        // only the new views.
        int start = cards.size();
        cards.addAll(moreCards);
        loadOffset = endIndex;
        appendCards(start, cards.size(), popCards);
        updateMoreButton();
    }

    private void applyLoadedCards(long token, String targetCategory, boolean popCards) {
        // Rebuilds every card view, then sets animateCards. relayoutGrid ran while it was still
        // false, so this first layout animates the cards in.
        if (token != loadToken || isActivityGone() || !targetCategory.equals(selectedCategory)) return;
        relayoutGrid();
        animateCards = true;
        dataLoaded = true;
        // popCards true fades the loading view out over 180 ms; false hides it at once.
        if (popCards) {
            fadeOutLoadingView();
        } else {
            hideCardsOverlay();
        }
        registerScrollListener();
        // 平板上预先加载下一页。
        if (isTablet()) loadMoreClasses(false);
    }

    private void switchCategory(String targetCategory, boolean popCards) {
        // Null or blank input falls back to "hot". A request for the current category, or one made
        // while a switch is still within its 360 ms window, is ignored.
        String normalized = targetCategory == null || targetCategory.trim().length() <= 0
                ? "hot"
                : targetCategory;

        if (normalized.equals(selectedCategory)) return;
        if (switching) return;
        switching = true;

        // Raising the token and cancelling the running job makes every result from the old
        // category fail its check.
        loadToken++;
        cancelLoad();

        selectedCategory = normalized;
        swapCategoryBackground(normalized);
        refreshCategoryStyles();
        scrollCategoryIntoView();
        stopPreviews();
        stopMoreAnimation();
        unregisterScrollListener();

        // The paging state, card models and view lists are reset before the grid is cleared, so no
        // later step sees entries for views that are gone.
        loadingMore = false;
        // stopMoreAnimation has already reset the old button. Nulling it makes the next
        // updateMoreButton build a fresh one, whose background uses the new category's colors.
        moreButton = null;
        loadOffset = 0;
        animateCards = false;
        cards.clear();
        previewViews.clear();
        tagViews.clear();
        newBadges.clear();

        if (gridLayout != null) gridLayout.removeAllViews();
        if (gridScroll != null) gridScroll.scrollTo(0, 0);

        // startLoad raises the token again and always shows the loading view here.
        startLoad(true);

        if (rootLayout != null) {
            // switching stays true for 360 ms; during that time trackSwipe ignores gestures and
            // further switches are refused.
            rootLayout.postDelayed(this::clearRefreshFlag, 360L);
        } else {
            switching = false;
        }
    }

    /**
     * Set by switchCategory and cleared by clearRefreshFlag, 360 ms later.
     */
    private boolean switching = false;

    private void clearRefreshFlag() {
        switching = false;
    }

    private void cancelLoad() {
        if (loadFuture != null) {
            // cancel(true) interrupts the job if it is running. A result it already posted is
            // still dropped by the token check.
            loadFuture.cancel(true);
            loadFuture = null;
        }
    }

    private void showLoadingView() {
        if (loadingView == null) return;
        // Cancels a running fade-out, whose end action would otherwise hide the view after it has
        // been shown again.
        loadingView.animate().cancel();
        loadingView.setVisibility(View.VISIBLE);
        // A view that is nearly transparent starts from exactly 0; a partly visible one fades up
        // to 1 from its current alpha over 140 ms.
        if (loadingView.getAlpha() < 0.01f) loadingView.setAlpha(0f);
        loadingView.animate().alpha(1f).setDuration(140L).setInterpolator(new DecelerateInterpolator()).start();
    }

    private void fadeOutLoadingView() {
        if (loadingView == null) return;
        // After the 180 ms fade, hideLoadingViewEnd sets the view to GONE so it no longer draws
        // over the grid.
        loadingView.animate()
                .alpha(0f)
                .setDuration(180L)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(this::hideLoadingViewEnd)
                .start();
    }

    private void hideLoadingViewEnd() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
    }

    private void hideCardsOverlay() {
        if (loadingView == null) return;
        // Hides the loading view in one step, with no fade, after cancelling any running fade.
        loadingView.animate().cancel();
        loadingView.setAlpha(0f);
        loadingView.setVisibility(View.GONE);
    }

    private void startLoad(boolean popCards) {
        // Pre-increment gives the new job its own token. Example: loadToken 3 becomes 4, so a late
        // result carrying 3 is ignored.
        final long token = ++loadToken;
        final String targetCategory = selectedCategory;
        // The preview clock and badge loops stop before the grid is changed by the load.
        stopPreviews();

        if (popCards) {
            showLoadingView();
        } else {
            hideCardsOverlay();
        }

        // The submitted job's Future is kept in loadFuture so cancelLoad can interrupt it.
        loadFuture = executor.submit(() -> loadClassesInBackground(targetCategory, token, popCards));
    }

    private void loadMoreClasses(boolean popCards) {
        // A page already in flight, or nothing left to load, only refreshes the button state.
        if (loadingMore || !hasMoreClasses()) {
            updateMoreButton();
            return;
        }

        // Uses the current token without raising it: appended pages share the first page's
        // generation, so a category switch invalidates both.
        final long token = loadToken;
        final String targetCategory = selectedCategory;
        // The worker gets copies of both lists, because the fields keep changing on the main
        // thread.
        final List<AnimalConfig> allConfig = new ArrayList<AnimalConfig>(configList);
        final List<AnimalConfig> classList = new ArrayList<AnimalConfig>(allClasses);
        final int start = loadOffset;
        // Example on a phone: 20 items and loadOffset 14 give end = min(20, 20) = 20, a last page
        // of 6.
        final int end = Math.min(classList.size(), start + pageSize());

        if (start >= end) {
            updateMoreButton();
            return;
        }

        loadingMore = true;
        // loadingMore is set before updateMoreButton so the button shows its queued state while
        // the page loads.
        updateMoreButton();

        executor.execute(() -> loadMoreInBackground(allConfig, classList,
                start, end, targetCategory, token, popCards));
    }

    private boolean hasMoreClasses() {
        // True while loadOffset is below the size of the category list. Example: 20 items and
        // loadOffset 20 give false, and the more button is removed.
        return loadOffset < allClasses.size();
    }

    private void registerScrollListener() {
        if (gridScroll == null) return;
        // The previous listener is removed first, so at most one scroll listener is attached.
        unregisterScrollListener();
        scrollListener = this::onScrolledNearBottom;
        gridScroll.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    private void unregisterScrollListener() {
        if (gridScroll != null && scrollListener != null) {
            try {
                if (gridScroll.getViewTreeObserver().isAlive()) {
                    gridScroll.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
                }
            } catch (Exception ignored) {
            }
        }
        scrollListener = null;
    }

    private void onScrolledNearBottom() {
        // Returns early while a page is in flight, so the many scroll callbacks of one fling start
        // at most one load.
        if (gridScroll == null || gridLayout == null || !hasMoreClasses() || loadingMore) return;

        int scrollY = gridScroll.getScrollY();
        int viewH = gridScroll.getHeight();
        int contentH = gridLayout.getHeight();
        // The trigger distance is the larger of 260 dp and half the visible height.
        int threshold = Math.max(dpToPx(260), viewH / 2);

        // Example: viewH 1600, contentH 4000 and a threshold of 800 trigger once scrollY + 1600 +
        // 800 >= 4000, that is once scrollY reaches 1600.
        if (scrollY + viewH + threshold >= contentH) {
            loadMoreClasses(true);
        }
    }

    private void startAnimalFromCache(int animalType) {
        // Rebuilds one card on the worker thread after a create session. It uses the current token
        // and category, so a category switch in between discards it.
        if (animalType <= 0) return;

        final long token = loadToken;
        final String targetCategory = selectedCategory;

        executor.execute(() -> loadSingleCardInBackground(animalType, targetCategory, token));
    }

    private void loadSingleCardInBackground(int animalType, String targetCategory, long token) {
        // The loaded config snapshot is searched first and the repository second, so a card can
        // still be rebuilt when the snapshot lacks the item.
        AnimalConfig item = findConfigByAnimal(animalType);
        if (item == null) item = AnimalConfigRepository.findById(animalType);

        ClassCard card = null;
        if (item != null) {
            List<ClassCard> one = new ArrayList<ClassCard>();
            addClassCardIfAvailable(getApplicationContext(), one, item,
                    DanceCategoryUtils.indexOfItem(configList, item), targetCategory);
            if (!one.isEmpty()) card = one.get(0);
        }

        final ClassCard finalCard = card;
        mainHandler.post(() -> applySingleCard(token, targetCategory, finalCard));
    }

    private void applySingleCard(long token, String targetCategory, ClassCard card) {
        // Same stale-result guard as the page loaders. A null card, from an item not found or
        // skipped, changes nothing.
        if (token != loadToken || isActivityGone() || !targetCategory.equals(selectedCategory)) return;
        if (card == null) return;
        replaceCard(card);
    }

    private void replaceCard(ClassCard card) {
        if (card == null || gridLayout == null) return;

        // Only a card already in the model is replaced; an unknown animal id returns -1 and leaves
        // everything unchanged.
        int index = indexOfAnimal(card.animalId);
        if (index < 0) return;

        cards.set(index, card);
        // If the card is in the model but its view has not been built yet, only the model is
        // updated.
        if (index >= gridLayout.getChildCount()) return;
        View oldView = gridLayout.getChildAt(index);
        if (oldView == moreButton) return;

        // Stops and removes the preview and tag stored at the card's index. buildCardView then
        // appends the rebuilt card's own preview and tag to the end of these lists.
        if (index >= 0 && index < previewViews.size()) {
            ClassPreviewView oldPreview = previewViews.remove(index);
            if (oldPreview != null) oldPreview.stopPreview();
        }
        if (index >= 0 && index < tagViews.size()) {
            View oldTag = tagViews.remove(index);
            if (oldTag != null) {
                oldTag.animate().setListener(null);
                oldTag.animate().cancel();
            }
        }

        // The new view is built without the fade-in and put at the same grid position with the
        // same layout params.
        View newCard = buildCardView(card, index, false);
        GridLayout.LayoutParams params = cardLayoutParams(index);

        gridLayout.removeViewAt(index);
        gridLayout.addView(newCard, index, params);
        updateMoreButton();

        // 预览时钟在运行时只启动新卡片的预览，否则稍后统一重启动画。
        if (shimmerAnimator != null && shimmerAnimator.isRunning()) {
            if (index >= 0 && index < previewViews.size()) {
                ClassPreviewView newPreview = previewViews.get(index);
                if (newPreview != null && isViewVisible(newPreview)) newPreview.startPreview();
            }
        } else {
            // When the clock is stopped, refreshRunnable runs 80 ms later, which starts the clock
            // and every visible preview.
            if (rootLayout != null) {
                rootLayout.removeCallbacks(refreshRunnable);
                rootLayout.postDelayed(refreshRunnable, 80L);
            }
        }
    }

    private int indexOfAnimal(int animalType) {
        // Linear search that returns the index of the first card with the given animal id, or -1.
        for (int i = 0; i < cards.size(); i++) {
            ClassCard item = cards.get(i);
            if (item != null && item.animalId == animalType) return i;
        }
        return -1;
    }

    private void applyCategoryChange(String category) {
        // Unlike swapCategoryBackground, this replaces the background in one step with no fade. It
        // also assigns selectedCategory directly without starting a load.
        if (rootLayout == null || isActivityGone()) return;

        // Null or blank input becomes "hot", and any other key is trimmed.
        String targetCategory = (category == null || category.trim().length() <= 0
                ? "hot"
                : category).trim();
        selectedCategory = targetCategory;

        // A view still waiting from an unfinished swap is cancelled and removed, so it cannot be
        // promoted over the new one.
        if (outgoingBackground != null) {
            outgoingBackground.animate().cancel();
            outgoingBackground.clearAnimation();
            if (outgoingBackground.getParent() == rootLayout) {
                removeViewSafely(rootLayout, outgoingBackground);
            }
            outgoingBackground = null;
        }

        AnimalCategoryBackgroundView oldBackground = categoryBackground;

        AnimalCategoryBackgroundView newBackground = new AnimalCategoryBackgroundView(this);
        // The new background is built at full alpha and inserted at index 0 before the old one is
        // removed, so the root always has a background child.
        newBackground.setCategoryKey(targetCategory, true);
        newBackground.setAlpha(1f);
        newBackground.setVisibility(View.VISIBLE);

        rootLayout.addView(newBackground, 0,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));

        categoryBackground = newBackground;

        if (oldBackground != null && oldBackground != newBackground && oldBackground.getParent() == rootLayout) {
            oldBackground.animate().cancel();
            oldBackground.clearAnimation();
            removeViewSafely(rootLayout, oldBackground);
        }

        refreshCategoryStyles();

        // Forces the root to redraw right away and on the next animation frame, so the new
        // background and tab styles appear at once.
        rootLayout.invalidate();
        rootLayout.postInvalidateOnAnimation();
    }

    private void reapplyCategory() {
        // Posted from onResume to restore the background for the current category.
        applyCategoryChange(selectedCategory);
    }

    private void dismissVoiceDialog() {
        // Cancels the voice loader and clears the downloading flag; the dialog window is closed
        // separately, by dismissDialogSafely.
        if (voiceDownloader != null) {
            voiceDownloader.cancel();
            voiceDownloader = null;
        }
        downloading = false;
    }

    private void dismissDialogSafely(DanceVoiceDownloadDialog dialog) {
        if (dialog == null) return;
        try {
            // Dismissing can throw once the dialog's window is already gone; such exceptions are
            // swallowed.
            if (dialog.isShowing()) dialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    private void onCardClick(final String animalKey, final ClassCard card, View sourceView) {
        // Taps are ignored while a voice pack is downloading.
        if (downloading) return;

        // Lock state is read at tap time, so a change in VIP status since the card was built is
        // respected.
        if (AnimalVipGate.isLockedByKey(this, animalKey)) {
            showLockedChoiceDialog(card);
            return;
        }
        showChoiceDialog(card);
    }

    private void openCreateFromLocked(int animalType) {
        // Goes to openCreate, which adds the locked-trial flag to the intent.
        openCreate(animalType);
    }

    private void onCreateVoiceClicked(FrameLayout dialog, ClassCard card, View view) {
        // Called by the locked overlay's draw button: it removes the overlay and opens create in
        // locked-trial mode, with no voice download.
        if (downloading) return;
        removeViewSafely(rootLayout, dialog);
        openCreate(card.animalId);
    }

    private void onLockedWatch(FrameLayout dialog, View view) {
        if (downloading) return;
        // The overlay is removed before the VIP state is refreshed and the VIP page is opened.
        removeViewSafely(rootLayout, dialog);
        AnimalVipGate.refreshVipState(this);
        AnimalVipGate.openVipPage(this);
    }

    private void dismissLockedChoice(FrameLayout dialog, View view) {
        dismissChoice(dialog, view);
    }

    private void dismissChoice(FrameLayout dialog, View view) {
        // Overlays are plain children of rootLayout, so closing one means removing its view.
        removeViewSafely(rootLayout, dialog);
    }

    private void showChoiceDialog(final ClassCard card) {
        // A trial counts only when it has at least one stroke. An empty trial work shows the
        // start-drawing wording and is not resumed.
        final boolean hasWork = card.work != null;
        final boolean hasTrial = card.trialWork != null
                && card.trialWork.strokes != null
                && !card.trialWork.strokes.isEmpty();

        // A full-screen translucent FrameLayout added on top of the page. Being clickable, it
        // stops touches from reaching the grid beneath.
        final FrameLayout dialog = new FrameLayout(this);
        dialog.setBackgroundColor(0x66000000);
        dialog.setClickable(true);
        rootLayout.addView(dialog, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        FrameLayout panel = new FrameLayout(this);
        panel.setBackground(choiceDialogBackground());
        panel.setClickable(true);
        panel.setScaleX(0.92f);
        panel.setScaleY(0.92f);
        panel.setAlpha(0f);
        panel.setElevation(dpToPx(8));
        FrameLayout.LayoutParams
                panelParams = new FrameLayout.LayoutParams(
                Math.min(getResources().getDisplayMetrics().widthPixels - dpToPx(42), dpToPx(360)),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        panelParams.gravity = Gravity.CENTER;
        dialog.addView(panel, panelParams);

        TextView name = new TextView(this);
        name.setText(card.displayName);
        name.setTextSize(26);
        name.setTextColor(0xFF6B3E00);
        name.setGravity(Gravity.CENTER);
        name.setIncludeFontPadding(false);
        name.setShadowLayer(dpToPx(1), 0, dpToPx(1), 0x66FFFFFF);

        FrameLayout.LayoutParams nameParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(44));
        nameParams.topMargin = dpToPx(24);
        nameParams.leftMargin = dpToPx(22);
        nameParams.rightMargin = dpToPx(22);
        panel.addView(name, nameParams);

        TextView hint = new TextView(this);
        // The hint depends first on a finished work, then on a trial, then falls back to the
        // start-drawing text.
        if (hasWork) {
            hint.setText("要做什么呢？");
        } else if (hasTrial) {
            hint.setText("已解锁，可以继续完成刚才的试画作品");
        } else {
            hint.setText("来画一画吧");
        }
        hint.setTextSize(15);
        hint.setTextColor(0xAA7A4A12);
        hint.setGravity(Gravity.CENTER);
        hint.setIncludeFontPadding(false);

        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(28));
        hintParams.topMargin = dpToPx(70);
        hintParams.leftMargin = dpToPx(22);
        hintParams.rightMargin = dpToPx(22);
        panel.addView(hint, hintParams);

        TextView watchButton = buildChoiceButton("▶",
                hasWork ? "看表演" : "还没有作品", hasWork, 0xFF42A5F5);
        TextView createButton = buildChoiceButton("✎",
                hasTrial ? "继续完成" : (hasWork ? "重新画" : "开始画"), true, 0xFFFFB300);

        FrameLayout.LayoutParams watchParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(62));
        watchParams.topMargin = dpToPx(116);
        watchParams.leftMargin = dpToPx(28);
        watchParams.rightMargin = dpToPx(28);
        panel.addView(watchButton, watchParams);

        FrameLayout.LayoutParams createParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(62));
        createParams.topMargin = dpToPx(190);
        createParams.leftMargin = dpToPx(28);
        createParams.rightMargin = dpToPx(28);
        panel.addView(createButton, createParams);

        TextView cancelButton = new TextView(this);
        cancelButton.setText("取消");
        cancelButton.setTextSize(15);
        cancelButton.setTextColor(0xFF9A7A45);
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setIncludeFontPadding(false);

        FrameLayout.LayoutParams cancelParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(44));
        cancelParams.topMargin = dpToPx(264);
        cancelParams.leftMargin = dpToPx(28);
        cancelParams.rightMargin = dpToPx(28);
        cancelParams.bottomMargin = dpToPx(18);
        panel.addView(cancelButton, cancelParams);

        // The rows sit at fixed top margins; the cancel row ends at 264 + 44 + 18 = 326 dp, which
        // matches the minimum height.
        panel.setMinimumHeight(dpToPx(326));
        // Opens with the panel scaling from 0.92 and fading from 0 over 220 ms.
        panel.animate().alpha(1f).scaleX(1f).scaleY(1f)
                .setDuration(220L).setInterpolator(new DecelerateInterpolator()).start();

        watchButton.setOnClickListener(v -> onChoiceWatch(card, dialog, v));
        createButton.setOnClickListener(v -> onChoiceContinue(dialog, card, hasTrial, v));
        cancelButton.setOnClickListener(v -> onChoiceCancel(dialog, v));
        // A tap on the backdrop cancels, while the panel's own click listener absorbs taps so they
        // do not reach the backdrop.
        dialog.setOnClickListener(v -> onChoiceBackdrop(dialog, v));
        panel.setOnClickListener(v -> noopClick(v));
    }

    private void showLockedChoiceDialog(final ClassCard card) {
        // Same overlay built for a locked animal: a wider panel of up to 370 dp, a two-line hint,
        // and both action buttons enabled.
        if (card == null) return;
        final boolean hasWork = card.work != null;
        final boolean hasTrial = card.trialWork != null
                && card.trialWork.strokes != null
                && !card.trialWork.strokes.isEmpty();

        final FrameLayout dialog = new FrameLayout(this);
        dialog.setBackgroundColor(0x66000000);
        dialog.setClickable(true);
        rootLayout.addView(dialog, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        FrameLayout panel = new FrameLayout(this);
        panel.setBackground(choiceDialogBackground());
        panel.setClickable(true);
        panel.setScaleX(0.92f);
        panel.setScaleY(0.92f);
        panel.setAlpha(0f);
        panel.setElevation(dpToPx(8));
        FrameLayout.LayoutParams
                panelParams = new FrameLayout.LayoutParams(
                Math.min(getResources().getDisplayMetrics().widthPixels - dpToPx(42), dpToPx(370)),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        panelParams.gravity = Gravity.CENTER;
        dialog.addView(panel, panelParams);

        TextView name = new TextView(this);
        name.setText(card.displayName);
        name.setTextSize(25);
        name.setTextColor(0xFF6B3E00);
        name.setGravity(Gravity.CENTER);
        name.setIncludeFontPadding(false);
        name.setShadowLayer(dpToPx(1), 0, dpToPx(1), 0x66FFFFFF);

        FrameLayout.LayoutParams nameParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(44));
        nameParams.topMargin = dpToPx(24);
        nameParams.leftMargin = dpToPx(22);
        nameParams.rightMargin = dpToPx(22);
        panel.addView(name, nameParams);

        TextView hint = new TextView(this);
        // Hint wording follows the same order as showChoiceDialog: finished work, then trial, then
        // neither.
        if (hasWork) {
            hint.setText("这只动物已完成。开通后可以复活跳舞表演。");
        } else if (hasTrial) {
            hint.setText("已体验前 3 步。开通后可继续完成作品，并让它复活跳舞。");
        } else {
            hint.setText("试画模式：可以体验前 3 步。完整创作和复活表演需开通 VIP。");
        }
        hint.setTextSize(15);
        hint.setTextColor(0xAA7A4A12);
        hint.setGravity(Gravity.CENTER);
        hint.setIncludeFontPadding(true);
        hint.setLineSpacing(dpToPx(2), 1.0f);

        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(62));
        hintParams.topMargin = dpToPx(70);
        hintParams.leftMargin = dpToPx(24);
        hintParams.rightMargin = dpToPx(24);
        panel.addView(hint, hintParams);

        TextView vipButton = buildChoiceButton("✨",
                hasWork ? "复活作品" : "解锁完整创作", true, 0xFFFF8A1C);
        TextView createButton = buildChoiceButton("✎",
                hasTrial ? "继续试画" : "进入试画", true, 0xFFFFB300);

        FrameLayout.LayoutParams vipParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(62));
        vipParams.topMargin = dpToPx(138);
        vipParams.leftMargin = dpToPx(28);
        vipParams.rightMargin = dpToPx(28);
        panel.addView(vipButton, vipParams);

        FrameLayout.LayoutParams createParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(62));
        createParams.topMargin = dpToPx(212);
        createParams.leftMargin = dpToPx(28);
        createParams.rightMargin = dpToPx(28);
        panel.addView(createButton, createParams);

        TextView cancelButton = new TextView(this);
        cancelButton.setText("取消");
        cancelButton.setTextSize(15);
        cancelButton.setTextColor(0xFF9A7A45);
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setIncludeFontPadding(false);

        FrameLayout.LayoutParams cancelParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(44));
        cancelParams.topMargin = dpToPx(286);
        cancelParams.leftMargin = dpToPx(28);
        cancelParams.rightMargin = dpToPx(28);
        cancelParams.bottomMargin = dpToPx(18);
        panel.addView(cancelButton, cancelParams);

        panel.setMinimumHeight(dpToPx(350));
        panel.animate().alpha(1f).scaleX(1f).scaleY(1f)
                .setDuration(220L).setInterpolator(new DecelerateInterpolator()).start();

        // The first button leads to the VIP page, and the second always opens the locked trial
        // create flow, whether or not a trial exists.
        vipButton.setOnClickListener(v -> onLockedWatch(dialog, v));
        createButton.setOnClickListener(v -> onCreateVoiceClicked(dialog, card, v));
        cancelButton.setOnClickListener(v -> dismissLockedChoice(dialog, v));
        dialog.setOnClickListener(v -> dismissLockedChoice(dialog, v));
        panel.setOnClickListener(v -> noopClick2(v));
    }

    private void onChoiceWatch(final ClassCard card, FrameLayout dialog, View v) {
        // Nothing happens without a finished work or while a download runs.
        if (card.work == null || downloading) return;

        removeViewSafely(rootLayout, dialog);
        // A locked animal opens a watch session flagged as preview-only.
        if (AnimalVipGate.isLockedByKey(this, card.animalKey)) {
            openLockedPreview(card.work);
            return;
        }
        // Unlocked cards fetch their voice pack before watching; the direct openWatch branch runs
        // when isCardUnlocked reports false.
        if (isCardUnlocked(card)) {
            downloadVoiceThenWatch(card);
        } else {
            openWatch(card.work);
        }
    }

    private void onChoiceContinue(FrameLayout dialog, ClassCard card, boolean hasTrial, View v) {
        if (downloading) return;

        removeViewSafely(rootLayout, dialog);
        // A locked animal starts a locked trial create, ignoring any trial work.
        if (AnimalVipGate.isLockedByKey(this, card.animalKey)) {
            openCreateFromLocked(card.animalId);
            return;
        }

        // With a non-empty trial, an unlocked card fetches voices and resumes the trial; otherwise
        // it resumes the trial at once.
        if (hasTrial) {
            if (isCardUnlocked(card)) {
                downloadVoiceThenCreateTrial(card);
            } else {
                openCreateWithWork(card.animalId, card.trialWork);
            }
            return;
        }

        if (isCardUnlocked(card)) {
            downloadVoiceThenCreate(card);
        } else {
            openCreateFresh(card.animalId);
        }
    }

    private void onChoiceCancel(FrameLayout dialog, View v) {
        if (!downloading) dismissChoice(dialog, v);
    }

    private void onChoiceBackdrop(FrameLayout dialog, View v) {
        if (!downloading) dismissChoice(dialog, v);
    }

    private boolean isCardUnlocked(ClassCard card) {
        // A card counts as unlocked when it is not locked by key, or when the user has VIP access.
        if (card == null) return false;
        if (!AnimalVipGate.isLockedByKey(this, card.animalKey)) return true;
        return AnimalVipGate.hasVipAccess(this);
    }

    private void downloadVoiceThenCreateTrial(final ClassCard card) {
        // Fetches the voice pack for the card's animal behind a progress dialog, then resumes the
        // trial. It needs a trial work and no download already running.
        if (card == null || card.trialWork == null) return;
        if (downloading) return;

        final int animalType = card.animalId;
        final String animalKey = normalizeName(card.animalKey);
        final AnimalWork trial = card.trialWork;

        // When the normalized key is empty there is no pack to fetch, so the trial opens at once.
        if (animalKey.length() <= 0) {
            openCreateWithWork(animalType, trial);
            return;
        }

        downloading = true;

        final DanceVoiceDownloadDialog dialog = new DanceVoiceDownloadDialog(this);
        // dismissVoiceDialog cancels any earlier loader and also clears downloading, which is why
        // the flag is set again right after.
        dismissVoiceDialog();

        downloading = true;

        voiceDownloader = new VoiceLoader(this);
        try {
            // If the dialog cannot be shown, the download is abandoned and the trial opens at
            // once.
            dialog.show();
        } catch (Exception ignore) {
            dismissVoiceDialog();
            openCreateWithWork(animalType, trial);
            return;
        }

        voiceDownloader.loadPack(animalKey, new VoiceLoader.VoiceLoadCallback() {
            @Override
            public void onProgress(int completed, int total) {
                // Progress arriving after the activity is finishing or destroyed is ignored.
                if (isActivityGone()) return;
                dialog.updateProgress(completed, total);
            }

            @Override
            public void onDone(boolean success) {
                // A callback arriving after the activity is gone only closes the dialog and clears
                // state.
                if (isActivityGone()) {
                    dismissDialogSafely(dialog);
                    dismissVoiceDialog();
                    return;
                }

                // Failure is shown on the dialog but does not stop the flow; the trial opens
                // either way.
                if (success) dialog.markSuccess();
                else dialog.markFailedButContinue();

                Runnable go = () -> onTrialVoiceReady(dialog, animalType, trial);
                // The next step runs 450 ms later so the final dialog state stays visible. It is
                // posted on the dialog's decor view, then on rootLayout, and runs at once when
                // neither exists.
                View decor = dialog.getWindow() != null ? dialog.getWindow().getDecorView() : null;
                if (decor != null) decor.postDelayed(go, 450L);
                else if (rootLayout != null) rootLayout.postDelayed(go, 450L);
                else go.run();
            }
        });
    }

    private void onTrialVoiceReady(DanceVoiceDownloadDialog dialog, int animalType, AnimalWork trial) {
        // Closes the dialog, clears the loader and flag, and only then opens create, so the flag
        // is already false when the user returns.
        dismissDialogSafely(dialog);
        dismissVoiceDialog();
        openCreateWithWork(animalType, trial);
    }

    private void downloadVoiceThenCreate(final ClassCard card) {
        // Same fetch-then-open flow as downloadVoiceThenCreateTrial, ending in a fresh create
        // session.
        if (card == null) return;
        if (downloading) return;

        final int animalType = card.animalId;
        final String animalKey = normalizeName(card.animalKey);

        if (animalKey.length() <= 0) {
            openCreateFresh(animalType);
            return;
        }

        downloading = true;

        final DanceVoiceDownloadDialog dialog = new DanceVoiceDownloadDialog(this);
        // As in the trial path, the flag is set again because dismissVoiceDialog clears it.
        dismissVoiceDialog();

        downloading = true;

        voiceDownloader = new VoiceLoader(this);
        try {
            dialog.show();
        } catch (Exception ignore) {
            dismissVoiceDialog();
            openCreateFresh(animalType);
            return;
        }

        voiceDownloader.loadPack(animalKey, new VoiceLoader.VoiceLoadCallback() {
            @Override
            public void onProgress(int completed, int total) {
                if (isActivityGone()) return;
                dialog.updateProgress(completed, total);
            }

            @Override
            public void onDone(boolean success) {
                if (isActivityGone()) {
                    dismissDialogSafely(dialog);
                    dismissVoiceDialog();
                    return;
                }

                if (success) dialog.markSuccess();
                else dialog.markFailedButContinue();

                Runnable go = () -> onVoiceReady(dialog, animalType);
                View decor = dialog.getWindow() != null ? dialog.getWindow().getDecorView() : null;
                if (decor != null) decor.postDelayed(go, 450L);
                else if (rootLayout != null) rootLayout.postDelayed(go, 450L);
                else go.run();
            }
        });
    }

    private void onVoiceReady(DanceVoiceDownloadDialog dialog, int animalType) {
        // Closes the dialog and clears state before starting a fresh create session.
        dismissDialogSafely(dialog);
        dismissVoiceDialog();
        openCreateFresh(animalType);
    }

    private void downloadVoiceThenWatch(final ClassCard card) {
        // Same fetch-then-open flow, ending in watch mode for the card's finished work.
        if (card == null || card.work == null) return;
        if (downloading) return;

        final AnimalWork work = card.work;
        final String animalKey = normalizeName(card.animalKey);

        if (animalKey.length() <= 0) {
            openWatch(work);
            return;
        }

        downloading = true;

        final DanceVoiceDownloadDialog dialog = new DanceVoiceDownloadDialog(this);
        dismissVoiceDialog();

        downloading = true;

        voiceDownloader = new VoiceLoader(this);
        try {
            dialog.show();
        } catch (Exception ignore) {
            dismissVoiceDialog();
            openWatch(work);
            return;
        }

        voiceDownloader.loadPack(animalKey, new VoiceLoader.VoiceLoadCallback() {
            @Override
            public void onProgress(int completed, int total) {
                if (isActivityGone()) return;
                dialog.updateProgress(completed, total);
            }

            @Override
            public void onDone(boolean success) {
                if (isActivityGone()) {
                    dismissDialogSafely(dialog);
                    dismissVoiceDialog();
                    return;
                }

                if (success) dialog.markSuccess();
                else dialog.markFailedButContinue();

                Runnable go = () -> onWatchVoiceReady(dialog, work);
                View decor = dialog.getWindow() != null ? dialog.getWindow().getDecorView() : null;
                if (decor != null) decor.postDelayed(go, 450L);
                else if (rootLayout != null) rootLayout.postDelayed(go, 450L);
                else go.run();
            }
        });
    }

    private void onWatchVoiceReady(DanceVoiceDownloadDialog dialog, AnimalWork work) {
        // Closes the dialog and clears state before opening the watch screen.
        dismissDialogSafely(dialog);
        dismissVoiceDialog();
        openWatch(work);
    }

    private void openCreateFresh(int animalType) {
        // Recording the animal makes the next onResume rebuild its card, so a newly saved work
        // shows on return.
        pendingAnimalType = animalType;
        Intent next = new Intent(this, DanceMainActivity.class);
        next.putExtra("extra_mode", "create");
        next.putExtra("extra_animal_type", animalType);
        startActivity(next);
    }

    private void openCreateWithWork(int animalType, AnimalWork work) {
        // A null work falls back to a fresh create. The trial id extra is added only when the work
        // has an id.
        if (work == null) {
            openCreateFresh(animalType);
            return;
        }

        pendingAnimalType = animalType;

        Intent next = new Intent(this, DanceMainActivity.class);
        next.putExtra("extra_mode", "create");
        next.putExtra("extra_animal_type", animalType);
        next.putExtra("extra_continue_trial_work", true);
        if (work.id != null) next.putExtra("extra_trial_work_id", work.id);
        startActivity(next);
    }

    private void openCreate(int animalType) {
        // Also records the pending animal, and flags the session as a locked trial create.
        pendingAnimalType = animalType;

        Intent next = new Intent(this, DanceMainActivity.class);
        next.putExtra("extra_mode", "create");
        next.putExtra("extra_animal_type", animalType);
        next.putExtra("extra_locked_trial_create", true);
        startActivity(next);
    }

    private void openWatch(AnimalWork work) {
        // Watching does not set pendingAnimalType, so the return only restarts the preview
        // animations.
        if (work == null) return;
        Intent next = new Intent(this, DanceMainActivity.class);
        next.putExtra("extra_mode", "watch");
        next.putExtra("extra_animal_type", work.animalType);
        next.putExtra("extra_work_id", work.id);
        startActivity(next);
    }

    private void openLockedPreview(AnimalWork work) {
        // Same as openWatch plus the preview-only flag used for locked animals.
        if (work == null) return;
        Intent next = new Intent(this, DanceMainActivity.class);
        next.putExtra("extra_mode", "watch");
        next.putExtra("extra_animal_type", work.animalType);
        next.putExtra("extra_work_id", work.id);
        next.putExtra("extra_locked_preview_only", true);
        startActivity(next);
    }

    private void openVipPage(View view) {
        AnimalVipGate.openVipPage(this);
    }

    /**
     * Returns Unit.INSTANCE to fit the Kotlin function type the VIP sync expects. The work is
     * moved to the UI thread because the thread of the callback is not fixed here.
     */
    private Unit onVipSynced(boolean previousVipState) {
        runOnUiThread(() -> onVipStateChanged(previousVipState));
        return Unit.INSTANCE;
    }

    private void onVipStateChanged(boolean previousVipState) {
        if (isActivityGone()) return;
        boolean currentVip = AnimalVipGate.hasVipAccess(this);
        // The grid is rebuilt only when data is loaded and access changed from non-VIP to VIP;
        // every other outcome leaves it as is.
        if (dataLoaded && currentVip && !previousVipState) rebuildGrid();
    }

    private void rebuildGrid() {
        // Reuses the existing card models and cell metrics. buildCardView re-queries lock state
        // and preview eligibility, so lock badges and previews follow the new VIP state.
        if (gridLayout == null || cards.isEmpty()) return;
        stopPreviews();
        gridLayout.removeAllViews();
        previewViews.clear();
        tagViews.clear();
        newBadges.clear();

        // Cards are added without animation, after the view lists were cleared to match the
        // emptied grid.
        appendCards(0, cards.size(), false);
        updateMoreButton();

        // 全量重建后卡片 View 都是新实例，必须重新启动预览动画。
        if (rootLayout != null) {
            rootLayout.removeCallbacks(refreshRunnable);
            rootLayout.postDelayed(refreshRunnable, 100L);
        }
    }

    private void relayoutGrid() {
        // Needs a measured grid; with width 0 it returns and changes nothing.
        if (gridLayout == null || gridLayout.getWidth() <= 0) return;

        stopPreviews();
        gridLayout.removeAllViews();
        previewViews.clear();
        tagViews.clear();
        newBadges.clear();

        int width = gridLayout.getWidth();
        if (isTablet()) {
            // Tablets take one column per 190 dp of width, clamped to 3 or 4; phones always use 2.
            // Example: if dpToPx(190) is 380 and the width is 2000, 2000 / 380 = 5 is clamped to
            // 4.
            columnCount = Math.min(4, Math.max(3, width / dpToPx(190)));
        } else {
            columnCount = 2;
        }
        gridLayout.setColumnCount(columnCount);

        cellGap = dpToPx(isTablet() ? 14 : 12);
        // Cell width is the width minus 36 dp of padding and the gaps between columns, split
        // evenly. Example: width 1080, dpToPx(36) 108, gap 36 and 2 columns give (1080 - 108 - 36)
        // / 2 = 468; it never drops below 132 dp.
        cellWidth = (width - dpToPx(36) - cellGap * (columnCount - 1)) / columnCount;
        if (cellWidth < dpToPx(132)) cellWidth = dpToPx(132);
        cellHeight = isTablet() ? dpToPx(190) : dpToPx(178);

        // Cards fade in only when animateCards is still false, which is the first layout after a
        // load.
        appendCards(0, cards.size(), !animateCards);
        updateMoreButton();

        // Previews and tags are started 120 ms later by refreshRunnable, once the new views have
        // been laid out.
        if (rootLayout != null) {
            rootLayout.removeCallbacks(refreshRunnable);
            rootLayout.postDelayed(refreshRunnable, 120L);
        }
    }

    private void appendCards(int fromIndex, int toIndex, boolean animate) {
        if (gridLayout == null) return;
        // The more button is taken out first so new cards go before it; updateMoreButton puts it
        // back as the last child.
        detachMoreButton();

        int start = Math.max(0, fromIndex);
        // Indexes are clamped to the model. Example: fromIndex 8 and toIndex 20 with 14 cards
        // build cards 8 to 13.
        int end = Math.min(cards.size(), Math.max(start, toIndex));
        int oldPreviewSize = previewViews.size();

        for (int i = start; i < end; i++) {
            ClassCard card = cards.get(i);
            if (card == null) continue;
            String cardCategory = card.categoryKey;
            // A card loaded for another category is skipped; a card with a null category key is
            // always shown.
            if (cardCategory != null && !cardCategory.equals(selectedCategory)) continue;

            View view = buildCardView(card, i, animate);
            gridLayout.addView(view, cardLayoutParams(i));
        }

        updateMoreButton();

        // 预览时钟已在运行时，只启动新加入的可见预览。
        if (shimmerAnimator != null && shimmerAnimator.isRunning()) {
            for (int i = oldPreviewSize; i < previewViews.size(); i++) {
                ClassPreviewView preview = previewViews.get(i);
                if (preview != null && isViewVisible(preview)) {
                    preview.startPreview();
                }
            }
        }
    }

    private GridLayout.LayoutParams cardLayoutParams(int index) {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = cellWidth;
        params.height = cellHeight;
        // Every column but the first gets a left gap, with 10 dp above and below each card.
        // Example with 2 columns: indexes 0 and 2 get no left margin, indexes 1 and 3 get cellGap.
        params.setMargins(index % columnCount == 0 ? 0 : cellGap, dpToPx(10), 0, dpToPx(10));
        return params;
    }

    /**
     * A single shared instance, so removeCallbacks can cancel any pending refresh before a new one
     * is posted.
     */
    private final Runnable refreshRunnable = () -> animateVisibleCards();

    private void animateVisibleCards() {
        // 统一启动预览和标签动画。
        for (ClassPreviewView preview : previewViews) {
            // Only previews on screen are started; off-screen ones are started by onShimmerUpdate
            // once they scroll into view.
            if (preview != null && isViewVisible(preview)) preview.startPreview();
        }
        startShimmer();

        for (int i = 0; i < tagViews.size(); i++) {
            final View tag = tagViews.get(i);
            // Tags that are not attached to a window are skipped. Each pulse waits 120 + 90 * i
            // ms, so tag 5 starts after 570 ms.
            if (tag == null || tag.getWindowToken() == null) continue;
            animateBadge(tag, i);
        }
    }

    private void detachMoreButton() {
        if (gridLayout == null || moreButton == null) return;
        try {
            ViewParent parent = moreButton.getParent();
            // Only removes the button when the grid is its parent; exceptions are swallowed.
            if (parent == gridLayout) gridLayout.removeView(moreButton);
        } catch (Exception ignored) {
        }
    }

    private void updateMoreButton() {
        if (gridLayout == null) return;
        // The button is always detached first, then re-added at the end, so it stays the last grid
        // child whatever was added before.
        detachMoreButton();

        // With nothing left to load, the button is dropped and its animation stopped.
        if (!hasMoreClasses()) {
            stopMoreAnimation();
            moreButton = null;
            return;
        }

        if (moreButton == null) {
            moreButton = buildMoreButton();
        }

        // Example: 20 items with loadOffset 14 show a remainder of 6.
        int remain = Math.max(0, allClasses.size() - loadOffset);
        if (loadingMore) {
            moreButton.setText("🐾 小动物排队中 ·");
            moreButton.setEnabled(true);
            moreButton.setAlpha(1f);
            moreButton.setTextColor(0xFFFFFFFF);
            // The queued state uses the category's tertiary and accent colors and starts the bob
            // and dot loops.
            moreButton.setBackground(moreButtonBackground(true));
            startMoreAnimation();
        } else {
            stopMoreAnimation();
            moreButton.setText("查看更多小动物  ·  还剩 " + remain + " 个");
            moreButton.setEnabled(true);
            moreButton.setAlpha(1f);
            moreButton.setScaleX(1f);
            moreButton.setScaleY(1f);
            moreButton.setTranslationY(0f);
            moreButton.setTextColor(0xFFFFFFFF);
            moreButton.setBackground(moreButtonBackground(false));
        }

        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        // Spans every column so the button takes a full row under the cards.
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, columnCount);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = dpToPx(isTablet() ? 58 : 54);
        params.setMargins(0, dpToPx(12), 0, dpToPx(24));
        gridLayout.addView(moreButton, params);
    }

    private void startMoreAnimation() {
        if (moreButton == null) return;
        // Returns when the loop is already running, so repeated updates do not stack animators or
        // dot runnables.
        if (moreAnimator != null && moreAnimator.isRunning()) return;

        // The dot runnable runs right away and first moves dotCount from 1 to 2, showing two dots.
        dotCount = 1;
        if (rootLayout != null) {
            rootLayout.removeCallbacks(queueDotsRunnable);
            rootLayout.post(queueDotsRunnable);
        }

        moreAnimator = ValueAnimator.ofFloat(0f, 1f);
        moreAnimator.setDuration(760L);
        // Repeats forever in reverse, going 0 to 1 and back every 760 ms, until stopMoreAnimation
        // cancels it.
        moreAnimator.setRepeatCount(ValueAnimator.INFINITE);
        moreAnimator.setRepeatMode(ValueAnimator.REVERSE);
        moreAnimator.setInterpolator(new DecelerateInterpolator());
        moreAnimator.addUpdateListener(this::onMoreUpdate);
        moreAnimator.start();
    }

    private void onMoreUpdate(ValueAnimator animation) {
        if (moreButton == null) return;
        float phase = (float) animation.getAnimatedValue();
        // Example: phase 0.5 lifts the button by -dpToPx(2) * 0.5 and sets alpha 0.92 + 0.04 =
        // 0.96. Scale is pinned to 1 so a press-scale leftover does not remain.
        float lift = -dpToPx(2) * phase;
        float glow = 0.92f + 0.08f * phase;
        moreButton.setScaleX(1f);
        moreButton.setScaleY(1f);
        moreButton.setTranslationY(lift);
        moreButton.setAlpha(glow);
    }

    private void stopMoreAnimation() {
        // Stops the dot loop and the bob animator, puts the button back to its resting look, and
        // resets dotCount.
        if (rootLayout != null) rootLayout.removeCallbacks(queueDotsRunnable);
        if (moreAnimator != null) {
            moreAnimator.cancel();
            moreAnimator = null;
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

    private void startShimmer() {
        // Returns if the clock is already running, so there is never more than one.
        if (shimmerAnimator != null && shimmerAnimator.isRunning()) return;

        // The animated value is not read; the 1000 ms repeating animator serves as a per-frame
        // tick, and previews compute their own progress from uptime.
        shimmerAnimator = ValueAnimator.ofFloat(0f, 1f);
        shimmerAnimator.setDuration(1000L);
        shimmerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shimmerAnimator.setRepeatMode(ValueAnimator.RESTART);
        shimmerAnimator.setInterpolator(new LinearInterpolator());
        shimmerAnimator.addUpdateListener(this::onShimmerUpdate);
        shimmerAnimator.start();
    }

    private void stopShimmer() {
        // Cancels the clock and drops it, so the next startShimmer creates a new one.
        if (shimmerAnimator != null) {
            shimmerAnimator.cancel();
            shimmerAnimator = null;
        }
    }

    private void onShimmerUpdate(ValueAnimator animation) {
        // All previews are read against one uptime value, so previews with the same cycle length
        // stay in step.
        long now = SystemClock.uptimeMillis();
        // 由一个动画器统一推进所有可见预览的时钟。
        for (ClassPreviewView preview : previewViews) {
            if (preview == null || preview.getWindowToken() == null || !isViewVisible(preview)) continue;
            // Starts previews that scrolled into view while the clock was already running.
            if (!preview.running) preview.startPreview();
            preview.updateTime(now);
        }
    }

    private boolean isViewVisible(View view) {
        if (view == null || view.getWindowToken() == null || view.getVisibility() != View.VISIBLE) return false;
        // getGlobalVisibleRect returns false when the view is fully clipped, for example scrolled
        // outside the ScrollView.
        if (!view.getGlobalVisibleRect(tmpRect)) return false;
        return tmpRect.width() > 0 && tmpRect.height() > 0;
    }

    private View buildCardView(final ClassCard card, int adapterIndex, boolean animate) {
        final FrameLayout card2 = new FrameLayout(this);
        card2.setClickable(true);
        final String animalKey = card.animalKey;

        // Lock state is queried here rather than taken from card.locked, so a rebuild after a VIP
        // change shows the current state.
        final boolean locked = AnimalVipGate.isLockedByKey(this, animalKey);
        card2.setForeground(selectableForeground());

        GradientDrawable cardBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFFFFFFFF, card.work == null ? 0xFFFFF4D2 : 0xFFE8F7FF});
        cardBg.setCornerRadius(dpToPx(26));
        cardBg.setStroke(dpToPx(1), card.work == null ? 0x55FFFFFF : 0x8899DDFB);
        card2.setBackground(cardBg);
        card2.setElevation(dpToPx(2));

        View topBg = new View(this);
        topBg.setBackground(cardTopBackground(card.work != null));
        FrameLayout.LayoutParams topBgParams = new FrameLayout.LayoutParams(dpToPx(82), dpToPx(82));
        topBgParams.gravity = Gravity.TOP | Gravity.RIGHT;
        topBgParams.rightMargin = 0;
        topBgParams.topMargin = 0;
        card2.addView(topBg, topBgParams);

        // Cards marked new get a badge in the top-left corner, and its pulse loop starts at once.
        if (card.isNew) {
            TextView newBadge = newBadgeView();
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(dpToPx(30), dpToPx(30));
            badgeParams.gravity = Gravity.TOP | Gravity.LEFT;
            badgeParams.leftMargin = dpToPx(10);
            badgeParams.topMargin = dpToPx(10);
            card2.addView(newBadge, badgeParams);
            newBadges.add(newBadge);
            pulseBadge(newBadge);
        }

        FrameLayout previewFrame = new FrameLayout(this);
        previewFrame.setClipChildren(false);
        previewFrame.setClipToPadding(false);
        // The preview draws the finished work, else the trial work, else the animal's template
        // parts.
        AnimalWork previewWork = card.work != null ? card.work : card.trialWork;
        ClassPreviewView preview = new ClassPreviewView(this, card.animalId, previewWork);
        // A locked animal without VIP still gets a preview view, but it is disabled and left out
        // of previewViews, so the clock never animates it.
        boolean previewEnabled = isCardPreviewable(card);
        preview.setPreviewEnabled(previewEnabled);
        previewFrame.addView(preview, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (previewEnabled) previewViews.add(preview);

        FrameLayout.LayoutParams previewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(isTablet() ? 118 : 106));
        previewParams.leftMargin = dpToPx(12);
        previewParams.rightMargin = dpToPx(12);
        previewParams.topMargin = dpToPx(12);
        card2.addView(previewFrame, previewParams);

        TextView nameView = new TextView(this);
        nameView.setText(card.displayName);
        nameView.setTextSize(17);
        nameView.setTextColor(0xFF6B3E00);
        nameView.setGravity(Gravity.CENTER);
        nameView.setIncludeFontPadding(false);

        FrameLayout.LayoutParams nameParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(28));
        nameParams.gravity = Gravity.BOTTOM;
        nameParams.bottomMargin = dpToPx(35);
        nameParams.leftMargin = dpToPx(8);
        nameParams.rightMargin = dpToPx(8);
        card2.addView(nameView, nameParams);

        TextView statusView = new TextView(this);
        // Status text: a locked animal with only a trial, a locked animal with nothing, or
        // otherwise the config's saved-status text.
        if (locked && card.work == null && card.trialWork != null) {
            statusView.setText("已试画 · 解锁后继续");
            statusView.setTextColor(0xFFFF8A1C);
        } else if (locked && card.work == null) {
            statusView.setText("VIP · 可试画 3 步");
            statusView.setTextColor(0xFFFF8A1C);
        } else {
            statusView.setText(card.savedStatus);
            statusView.setTextColor(card.work == null ? 0x998A5A1A : 0xFF2F7DA8);
        }
        statusView.setTextSize(12);
        statusView.setGravity(Gravity.CENTER);
        statusView.setIncludeFontPadding(false);

        FrameLayout.LayoutParams statusParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(24));
        statusParams.gravity = Gravity.BOTTOM;
        statusParams.bottomMargin = dpToPx(12);
        statusParams.leftMargin = dpToPx(8);
        statusParams.rightMargin = dpToPx(8);
        card2.addView(statusView, statusParams);

        TextView tag = new TextView(this);
        // The tag shows "3" for a locked trial, a pencil when there is no work, and a play sign
        // when a work exists.
        if (locked && card.work == null && card.trialWork != null) tag.setText("3");
        else tag.setText(card.work == null ? "✎" : "▶");
        tag.setTextSize(11);
        tag.setTextColor(0xFFFFFFFF);
        tag.setGravity(Gravity.CENTER);
        tag.setIncludeFontPadding(false);
        tag.setBackground(new RoundedRectDrawable(locked && card.work == null && card.trialWork != null
                ? 0xFFFF8A1C
                : (card.work == null ? 0xFFFFB300 : 0x6642A5F5), dpToPx(12)));

        FrameLayout.LayoutParams tagParams = new FrameLayout.LayoutParams(dpToPx(24), dpToPx(24));
        tagParams.gravity = Gravity.TOP | Gravity.RIGHT;
        tagParams.rightMargin = dpToPx(8);
        tagParams.topMargin = dpToPx(8);
        card2.addView(tag, tagParams);
        tagViews.add(tag);

        // Locked cards get a lock badge in the bottom-right corner, over the other children.
        if (locked) {
            FrameLayout lockBadge = new FrameLayout(this);
            lockBadge.setBackground(new RoundedRectDrawable(0x88FFFFFF, dpToPx(18)));
            lockBadge.setAlpha(0.82f);
            lockBadge.setElevation(dpToPx(3));

            TextView lockText = new TextView(this);
            lockText.setText("🔒");
            lockText.setTextSize(15);
            lockText.setGravity(Gravity.CENTER);
            lockText.setIncludeFontPadding(false);
            lockText.setTextColor(0xAA7A4A12);
            lockBadge.addView(lockText, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            FrameLayout.LayoutParams lockParams = new FrameLayout.LayoutParams(dpToPx(36), dpToPx(36));
            lockParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            lockParams.rightMargin = dpToPx(10);
            lockParams.bottomMargin = dpToPx(10);
            card2.addView(lockBadge, lockParams);
        }

        // The press-scale listener returns false, so the click listener below still fires.
        card2.setOnTouchListener(new ScaleTouchListener());
        card2.setOnClickListener(v -> onCardClick(animalKey, card, v));

        if (animate) {
            card2.setAlpha(0f);
            card2.setTranslationY(dpToPx(14));
            // Each card waits min(160, index * 18) ms: index 5 waits 90 ms and index 12 is capped
            // at 160 ms.
            card2.animate().alpha(1f).translationY(0f)
                    .setStartDelay(Math.min(160L, adapterIndex * 18L))
                    .setDuration(180L).setInterpolator(new DecelerateInterpolator()).start();
        } else {
            card2.setAlpha(1f);
            card2.setTranslationY(0f);
        }

        return card2;
    }

    private View loadingPlaceholder() {
        FrameLayout root = new FrameLayout(this);
        // Shows a drawn animal with a caption under the header while a load runs.
        root.setClickable(false);

        SummoningAnimalView animalView = new SummoningAnimalView(this);
        FrameLayout.LayoutParams animalParams = new FrameLayout.LayoutParams(dpToPx(190), dpToPx(150));
        animalParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        animalParams.topMargin = dpToPx(38);
        root.addView(animalView, animalParams);

        TextView text = new TextView(this);
        text.setText("正在召唤小动物...");
        text.setTextSize(16);
        text.setTextColor(0xFF8A5A1A);
        text.setGravity(Gravity.CENTER);
        text.setIncludeFontPadding(false);

        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(34));
        textParams.gravity = Gravity.TOP;
        textParams.topMargin = dpToPx(188);
        textParams.leftMargin = dpToPx(32);
        textParams.rightMargin = dpToPx(32);
        root.addView(text, textParams);

        root.setVisibility(View.VISIBLE);
        return root;
    }

    private TextView buildMoreButton() {
        TextView view = new TextView(this);
        view.setTextSize(isTablet() ? 17 : 16);
        view.setTextColor(0xFFFFFFFF);
        view.setGravity(Gravity.CENTER);
        view.setIncludeFontPadding(false);
        view.setClickable(true);
        view.setEnabled(true);
        view.setElevation(dpToPx(3));
        view.setBackground(moreButtonBackground(false));
        view.setOnTouchListener(new ScaleTouchListener());
        // Clicks go through onMoreClicked, which ignores taps while a page is loading.
        view.setOnClickListener(this::onMoreClicked);
        return view;
    }

    private Drawable moreButtonBackground(boolean loading) {
        // Colors come from the selected category's palette, so the button is restyled after each
        // category change.
        AnimalCategoryBackgroundView.Palette palette = selectedCategoryColors();
        GradientDrawable background = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                loading
                        ? new int[]{palette.tertiary, palette.accent}
                        : new int[]{palette.primary, palette.secondary});
        background.setCornerRadius(dpToPx(28));
        background.setStroke(dpToPx(1.5f), loading ? 0xEEFFFFFF : 0xCCFFFFFF);
        return background;
    }

    private void onMoreClicked(View view) {
        // Ignores taps while a page is loading or when nothing is left.
        if (loadingMore) return;
        if (!hasMoreClasses()) return;
        loadMoreClasses(true);
    }

    private void buildCategoryBar() {
        categories.clear();
        // Category order comes from DanceCategoryUtils, and tabs are built in that same order, so
        // indexes match categoryViews.
        categories.addAll(DanceCategoryUtils.getCategories());

        categoryScroll = new HorizontalScrollView(this);
        categoryScroll.setHorizontalScrollBarEnabled(false);
        categoryScroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
        categoryScroll.setFillViewport(false);
        categoryScroll.setClipToPadding(false);
        categoryScroll.setPadding(dpToPx(12), 0, dpToPx(12), 0);

        categoryRow = new LinearLayout(this);
        categoryRow.setOrientation(LinearLayout.HORIZONTAL);
        categoryRow.setGravity(Gravity.CENTER_VERTICAL);
        categoryRow.setPadding(dpToPx(6), 0, dpToPx(6), 0);
        categoryScroll.addView(categoryRow, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(54));
        params.gravity = Gravity.TOP;
        // The bar sits under the subtitle, at a 94 dp top margin with 54 dp height.
        params.topMargin = dpToPx(94);
        rootLayout.addView(categoryScroll, params);

        categoryViews.clear();
        for (DanceCategory category : categories) {
            TextView tab = buildCategoryTab(category);
            LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, dpToPx(44));
            tabParams.leftMargin = dpToPx(4);
            tabParams.rightMargin = dpToPx(4);
            categoryRow.addView(tab, tabParams);
            categoryViews.add(tab);
        }

        refreshCategoryStyles();
    }

    private TextView buildCategoryTab(final DanceCategory category) {
        TextView tab = new TextView(this);
        tab.setText(category.getLabel());
        tab.setTextSize(isTablet() ? 16 : 15);
        tab.setGravity(Gravity.CENTER);
        tab.setIncludeFontPadding(false);
        tab.setSingleLine(true);
        tab.setMinWidth(dpToPx(isTablet() ? 108 : 92));
        tab.setPadding(dpToPx(18), 0, dpToPx(18), 0);
        tab.setClickable(true);
        tab.setOnTouchListener(new ScaleTouchListener());
        // Each tab captures its own category, so the click handler knows which key to load.
        tab.setOnClickListener(view -> onCategoryClick(category, view));
        return tab;
    }

    private void onCategoryClick(DanceCategory category, View view) {
        // Taps are ignored during a download and on the tab already selected.
        if (downloading) return;
        if (category.key.equals(selectedCategory)) return;
        switchCategory(category.key, false);
    }

    private void trackSwipe(MotionEvent event) {
        // Swipes are ignored during a download and within the 360 ms after a category switch.
        if (event == null || downloading || switching) return;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                downTime = SystemClock.uptimeMillis();
                break;
            case MotionEvent.ACTION_UP:
            // ACTION_CANCEL is measured just like ACTION_UP, so a gesture that a child cancels can
            // still switch category.
            case MotionEvent.ACTION_CANCEL:
                float endX = event.getRawX();
                float endY = event.getRawY();
                float dx = endX - downX;
                float dy = endY - downY;
                long diff = SystemClock.uptimeMillis() - downTime;
                // The start point is reset so the next gesture begins from a fresh ACTION_DOWN.
                downX = 0f;
                downY = 0f;
                downTime = 0L;

                if (isHorizontalFling(event, dx, dy, diff)) return;

                // A leftward swipe (dx < 0) selects the next category, and any other accepted
                // swipe selects the previous one.
                if (dx < 0) selectNextCategory();
                else selectPrevCategory();
                break;
            default:
                break;
        }
    }

    /** 返回 true 表示这次手势不当作切换分类的横滑。 */
    private boolean isHorizontalFling(MotionEvent event, float dx, float dy, long diff) {
        float adx = Math.abs(dx);
        float ady = Math.abs(dy);

        // Rejects moves shorter than 72 dp, moves less than 1.35 times as wide as tall, and
        // gestures longer than 820 ms. Example: dx 100 px with dy 80 px fails, because 80 * 1.35 =
        // 108 exceeds 100.
        if (adx < dpToPx(72)) return true;
        if (adx < ady * 1.35f) return true;
        if (diff > 820L) return true;

        // A gesture that ends over the category bar is taken as scrolling the tabs and does not
        // switch; only the end point is checked.
        if (categoryScroll != null) {
            int[] location = new int[2];
            categoryScroll.getLocationOnScreen(location);
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            int left = location[0];
            int top = location[1];
            int right = left + categoryScroll.getWidth();
            int bottom = top + categoryScroll.getHeight();
            if (rawX >= left && rawX <= right && rawY >= top && rawY <= bottom) {
                return true;
            }
        }
        return false;
    }

    private void selectNextCategory() {
        int index = indexOfSelectedCategory();
        if (index < 0 || categories.isEmpty()) return;
        if (categories.size() <= 1) return;
        // Wraps around: with 5 categories, index 4 goes to 0.
        int next = (index + 1) % categories.size();
        DanceCategory target = categories.get(next);
        if (target == null) return;
        switchCategory(target.key, false);
    }

    private void selectPrevCategory() {
        int index = indexOfSelectedCategory();
        if (index < 0 || categories.isEmpty()) return;
        if (categories.size() <= 1) return;
        // Adding the size before the modulo keeps the index positive: with 5 categories, index 0
        // goes to (0 - 1 + 5) % 5 = 4.
        int prev = (index - 1 + categories.size()) % categories.size();
        DanceCategory target = categories.get(prev);
        if (target == null) return;
        switchCategory(target.key, false);
    }

    private int indexOfSelectedCategory() {
        // Returns the position of the selected key in categories, or -1 when no category matches.
        for (int i = 0; i < categories.size(); i++) {
            DanceCategory category = categories.get(i);
            if (category != null && category.key.equals(selectedCategory)) return i;
        }
        return -1;
    }

    private void refreshCategoryStyles() {
        // Stops at the shorter of the two lists. The selected tab gets white text, a gradient,
        // more elevation and full alpha; the others use palette highlight text at 0.88 alpha.
        for (int i = 0; i < categories.size() && i < categoryViews.size(); i++) {
            DanceCategory category = categories.get(i);
            TextView tab = categoryViews.get(i);
            boolean selected = category.key.equals(selectedCategory);
            tab.setTextColor(selected ? Color.WHITE : AnimalCategoryBackgroundView.forCategory(category.key).highlight);
            tab.setBackground(categoryTabBackground(category.key, selected));
            tab.setElevation(selected ? dpToPx(3) : dpToPx(1));
            tab.setAlpha(selected ? 1f : 0.88f);
        }
        // Also refreshes the more button, whose colors depend on the selected category.
        updateMoreButton();
    }

    private void scrollCategoryIntoView() {
        if (categoryScroll == null || categoryRow == null) return;
        int index = indexOfSelectedCategory();
        if (index < 0 || index >= categoryViews.size()) return;
        final View selected = categoryViews.get(index);
        if (selected == null) return;
        // Posted so the tab has its final position and width before the scroll is computed.
        categoryScroll.post(() -> scrollCategoryToCenter(selected));
    }

    private void scrollCategoryToCenter(View selected) {
        // Does nothing while the tab has not been measured.
        if (categoryScroll == null || selected.getWidth() <= 0) return;
        int parentCenter = categoryScroll.getWidth() / 2;
        int childCenter = selected.getLeft() + selected.getWidth() / 2;
        // Centers the tab and then clamps to the scrollable range. Example: viewport 1000, tab
        // left 1200 and width 200 give 1300 - 500 = 800, kept between 0 and row width minus 1000.
        int scrollX = childCenter - parentCenter;
        int maxX = Math.max(0, categoryRow.getWidth() - categoryScroll.getWidth());
        scrollX = Math.max(0, Math.min(scrollX, maxX));
        categoryScroll.smoothScrollTo(scrollX, 0);
    }

    private Drawable categoryTabBackground(String categoryKey, boolean selected) {
        // Selected tabs use the palette's primary-to-secondary gradient; other tabs blend from
        // near-white to the palette's shadow color with an overlay-colored border.
        AnimalCategoryBackgroundView.Palette palette = AnimalCategoryBackgroundView.forCategory(categoryKey);
        GradientDrawable background;

        if (selected) {
            background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{palette.primary, palette.secondary});
            background.setStroke(dpToPx(1.2f), 0xEEFFFFFF);
        } else {
            background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{0xEEFFFFFF, palette.shadow});
            background.setStroke(dpToPx(1), palette.overlay);
        }
        background.setCornerRadius(dpToPx(22));
        return background;
    }

    private AnimalCategoryBackgroundView.Palette selectedCategoryColors() {
        return AnimalCategoryBackgroundView.forCategory(selectedCategory);
    }

    private void noopLayout() {
    }

    /**
     * Empty; it is the choice panel's click listener, so panel taps are consumed without reaching
     * the backdrop.
     */
    private static void noopClick(View view) {
    }

    private static void noopClick2(View view) {
    }

    private void closeActivity(View view) {
        finish();
    }

    private AnimalConfig findConfigByAnimal(int animalType) {
        // Returns the first loaded config with this animal id, or null.
        for (AnimalConfig item : configList) {
            if (item != null && item.animalId == animalType) return item;
        }
        return null;
    }

    private boolean isCardPreviewable(ClassCard card) {
        if (card == null) return false;
        // VIP access makes every card previewable; otherwise only unlocked cards are.
        if (AnimalVipGate.hasVipAccess(this)) return true;
        return !AnimalVipGate.isLockedByKey(this, card.animalKey);
    }

    private boolean isActivityGone() {
        // True once the activity is finishing or destroyed; late callbacks check this before
        // touching views.
        if (isFinishing()) return true;
        return isDestroyed();
    }

    private void removeViewSafely(ViewGroup parent, View child) {
        try {
            // Removes only when the child's parent is this group, so a second call or a view
            // already taken out is a no-op; exceptions are swallowed.
            if (parent != null && child != null && child.getParent() == parent) {
                parent.removeView(child);
            }
        } catch (Exception ignored) {
        }
    }

    private float randomBetween(float min, float max) {
        // nextFloat lies in [0, 1), so the result lies in [min, max). Example: min 2 and max 6
        // with a draw of 0.25 give 3.
        return min + random.nextFloat() * (max - min);
    }

    final void pulseBadge(View badge) {
        if (badge == null) return;
        // A fresh token is stored as the view tag. BadgeWiggleListener goes on only while the tag
        // is still this object, so a newer call or a cleared tag ends the old loop.
        final Object loopToken = new Object();
        badge.setTag(loopToken);
        // The old listener is removed before cancel, since cancel fires onAnimationEnd and would
        // otherwise restart the old loop.
        badge.animate().setListener(null);
        badge.animate().cancel();
        badge.setScaleX(1f);
        badge.setScaleY(1f);
        badge.setRotation(-6f);
        badge.setAlpha(1f);
        // One wiggle step grows the badge to 1.08 and tilts it to -3 degrees over 680 ms; the
        // listener plays it back and then calls this method again.
        badge.animate()
                .scaleX(1.08f)
                .scaleY(1.08f)
                .rotation(-3f)
                .alpha(0.92f)
                .setDuration(680L)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new BadgeWiggleListener(this, badge, loopToken))
                .start();
    }

    final void animateBadge(View badge, int index) {
        if (badge == null) return;
        // Same token scheme as pulseBadge, for the card tags.
        final Object loopToken = new Object();
        badge.setTag(loopToken);
        badge.animate().setListener(null);
        badge.animate().cancel();
        badge.setScaleX(1f);
        badge.setScaleY(1f);
        badge.setAlpha(1f);
        badge.animate()
                .scaleX(1.14f)
                .scaleY(1.14f)
                .alpha(0.82f)
                .setStartDelay(120L + index * 90L)
                .setDuration(620L)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new TagPulseListener(this, badge, loopToken, index))
                .start();
    }

    private void stopPreviews() {
        // Stops the shared clock and every preview, then puts tags and badges back to rest.
        stopShimmer();
        for (ClassPreviewView preview : previewViews) {
            if (preview != null) preview.stopPreview();
        }

        for (View tag : tagViews) {
            if (tag == null) continue;
            tag.animate().setListener(null);
            tag.animate().cancel();
            tag.setScaleX(1f);
            tag.setScaleY(1f);
            tag.setAlpha(1f);
            // Clearing the tag breaks the identity check in the loop listeners, so even an end
            // action already queued will not start another pulse.
            tag.setTag(null);
        }

        for (View badge : newBadges) {
            if (badge == null) continue;
            badge.animate().setListener(null);
            badge.animate().cancel();
            badge.setScaleX(1f);
            badge.setScaleY(1f);
            badge.setRotation(-6f);
            badge.setAlpha(1f);
            badge.setTag(null);
        }
    }

    private TextView buildChoiceButton(String icon, String label, boolean enabled, int color) {
        TextView button = new TextView(this);
        button.setText(icon + "  " + label);
        button.setTextSize(21);
        button.setGravity(Gravity.CENTER);
        button.setIncludeFontPadding(false);
        // Disabled buttons get muted text, a beige pill and no elevation; only enabled ones use
        // the given color.
        button.setEnabled(enabled);
        if (enabled) {
            button.setTextColor(0xFFFFFFFF);
            button.setBackground(pillBackground(color));
            button.setElevation(dpToPx(3));
        } else {
            button.setTextColor(0x999A7A45);
            button.setBackground(pillBackground(0xFFEFE6D2));
            button.setElevation(0f);
        }
        return button;
    }

    private Drawable choiceDialogBackground() {
        GradientDrawable bg = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFFFFFFFF, 0xFFFFF4D2});
        bg.setCornerRadius(dpToPx(32));
        bg.setStroke(dpToPx(2), 0x66FFFFFF);
        return bg;
    }

    private Drawable cardTopBackground(boolean hasWork) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(hasWork ? 0x3342A5F5 : 0x33FFC83D);
        // Radii run top-left, top-right, bottom-right, bottom-left: 26 dp at top-right matches the
        // card corner, and 74 dp at bottom-left makes a rounded blob in the corner.
        bg.setCornerRadii(new float[]{
                0, 0, dpToPx(26), dpToPx(26),
                0, 0, dpToPx(74), dpToPx(74)
        });
        return bg;
    }

    private Drawable pillBackground(int color) {
        GradientDrawable bg = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{lightenColor(color), color});
        bg.setCornerRadius(dpToPx(31));
        return bg;
    }

    private int lightenColor(int color) {
        // Adds 28 to each channel, capped at 255, and keeps alpha. Example: 0xFF42A5F5 becomes
        // 0xFF5EC1FF (0x42 + 28 = 0x5E, 0xA5 + 28 = 0xC1, 0xF5 + 28 capped at 0xFF).
        int r = Math.min(255, ((color >> 16) & 0xFF) + 28);
        int g = Math.min(255, ((color >> 8) & 0xFF) + 28);
        int b = Math.min(255, (color & 0xFF) + 28);
        return (color & 0xFF000000) | (r << 16) | (g << 8) | b;
    }

    private Drawable rootBackground() {
        return new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFFFFF6D8, 0xFFFFE6A8, 0xFFFFD58A});
    }

    private void addSceneDecor() {
        View sun = new View(this);
        sun.setBackground(new RoundedRectDrawable(0x55FFFFFF, dpToPx(70)));
        FrameLayout.LayoutParams sunParams = new FrameLayout.LayoutParams(dpToPx(140), dpToPx(140));
        sunParams.gravity = Gravity.RIGHT | Gravity.TOP;
        // A negative right margin pushes the pale circle partly past the right edge.
        sunParams.rightMargin = dpToPx(-36);
        sunParams.topMargin = dpToPx(18);
        rootLayout.addView(sun, sunParams);

        // A 120 dp strip of green hills along the bottom.
        StarfieldView stars = new StarfieldView(this);
        FrameLayout.LayoutParams starsParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(120));
        starsParams.gravity = Gravity.BOTTOM;
        rootLayout.addView(stars, starsParams);
    }

    private TextView buildVoiceIconView() {
        TextView view = new TextView(this);
        view.setText("👪");
        view.setTextSize(22);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF7A4A12);
        view.setBackground(new RoundedRectDrawable(0xCCFFFFFF, dpToPx(23)));
        view.setIncludeFontPadding(false);
        view.setElevation(dpToPx(2));
        view.setClickable(true);
        return view;
    }

    private TextView buildCloseButton() {
        TextView view = new TextView(this);
        view.setText("×");
        view.setTextSize(30);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF7A4A12);
        view.setBackground(new RoundedRectDrawable(0xCCFFFFFF, dpToPx(23)));
        view.setIncludeFontPadding(false);
        view.setElevation(dpToPx(2));
        return view;
    }

    private TextView newBadgeView() {
        TextView badge = new TextView(this);
        badge.setText("新");
        badge.setTextSize(13);
        badge.setTextColor(Color.WHITE);
        badge.setGravity(Gravity.CENTER);
        badge.setIncludeFontPadding(false);
        badge.setTypeface(Typeface.DEFAULT_BOLD);
        badge.setElevation(dpToPx(4));

        GradientDrawable background = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0xFFFF6FAE, 0xFFFF8A1C, 0xFFFFC83D});
        background.setShape(GradientDrawable.OVAL);
        background.setStroke(dpToPx(1.2f), 0xEEFFFFFF);
        badge.setBackground(background);
        return badge;
    }

    private Drawable selectableForeground() {
        TypedValue value = new TypedValue();
        // Resolves the theme's selectableItemBackground so cards show the standard press highlight
        // as their foreground.
        getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        return getResources().getDrawable(value.resourceId, getTheme());
    }


    /**
     * Draws a vertical transparent-to-green gradient and a row of 24 overlapping translucent
     * circles as rolling hills.
     */
    private class StarfieldView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        StarfieldView(Context ctx) {
            super(ctx);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int width = getWidth();
            int height = getHeight();

            paint.setShader(new LinearGradient(0, 0, 0, height, 0x0034C759, 0x5534C759, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, width, height, paint);
            paint.setShader(null);

            paint.setColor(0x3352C46B);
            float baseY = height * 0.72f;
            for (int i = 0; i < 24; i++) {
                // x runs from 0 to the full width in 23 equal steps, so the first and last circles
                // sit on the edges.
                float x = i * width / 23f;
                // Heights repeat every 5 circles and sizes every 3. Example: i = 7 sits dpToPx(18)
                // above baseY with radius dpToPx(22).
                float y = baseY - dpToPx(10 + (i % 5) * 4);
                float size = dpToPx(18 + (i % 3) * 4);
                canvas.drawCircle(x, y, size, paint);
            }
        }
    }

    /**
     * Loading-view illustration. Its animator runs only while the view is attached, and its phase
     * of 0 to 1 drives the bobbing head, the swinging wand and the orbiting sparkles.
     */
    private class SummoningAnimalView extends View {
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private ValueAnimator animator;
        private float phase = 0f;

        SummoningAnimalView(Context ctx) {
            super(ctx);
            setWillNotDraw(false);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeWidth(dpToPx(3));
            strokePaint.setColor(0xAA8A5A1A);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            startAnimator();
        }

        @Override
        protected void onDetachedFromWindow() {
            // Stopping on detach means a removed view leaves no repeating animator behind.
            stopAnimator();
            super.onDetachedFromWindow();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int width = getWidth();
            int height = getHeight();
            if (width <= 0 || height <= 0) return;

            float cx = width * 0.5f;
            // Center sits at 56 % of the height, leaving room for the ears above the head.
            float cy = height * 0.56f;
            drawCloud(canvas, cx, cy);
            drawFox(canvas, cx, cy);
            drawSparkles(canvas, width, height);
        }

        private void drawCloud(Canvas canvas, float cx, float cy) {
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(0xAAFFFFFF);

            canvas.drawCircle(cx - dpToPx(48), cy + dpToPx(8), dpToPx(30), fillPaint);
            canvas.drawCircle(cx - dpToPx(20), cy - dpToPx(8), dpToPx(38), fillPaint);
            canvas.drawCircle(cx + dpToPx(20), cy - dpToPx(12), dpToPx(42), fillPaint);
            canvas.drawCircle(cx + dpToPx(56), cy + dpToPx(8), dpToPx(30), fillPaint);
            canvas.drawRoundRect(new RectF(cx - dpToPx(72), cy - dpToPx(12),
                    cx + dpToPx(78), cy + dpToPx(42)), dpToPx(28), dpToPx(28), fillPaint);
        }

        private void drawFox(Canvas canvas, float cx, float cy) {
            // The head bobs by up to 5 dp on a sine over one phase cycle.
            float bob = (float) Math.sin(phase * Math.PI * 2.0) * dpToPx(5);
            float headY = cy - dpToPx(10) + bob;

            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(0xFFFFD36A);
            canvas.drawCircle(cx, headY, dpToPx(34), fillPaint);

            fillPaint.setColor(0xFFFFC14A);
            path.reset();
            path.moveTo(cx - dpToPx(25), headY - dpToPx(26));
            path.lineTo(cx - dpToPx(42), headY - dpToPx(50));
            path.lineTo(cx - dpToPx(12), headY - dpToPx(38));
            path.close();
            canvas.drawPath(path, fillPaint);
            path.reset();
            path.moveTo(cx + dpToPx(25), headY - dpToPx(26));
            path.lineTo(cx + dpToPx(42), headY - dpToPx(50));
            path.lineTo(cx + dpToPx(12), headY - dpToPx(38));
            path.close();
            canvas.drawPath(path, fillPaint);

            fillPaint.setColor(0xFFFF9E9E);
            canvas.drawCircle(cx - dpToPx(27), headY - dpToPx(33), dpToPx(7), fillPaint);
            canvas.drawCircle(cx + dpToPx(27), headY - dpToPx(33), dpToPx(7), fillPaint);

            fillPaint.setColor(0xFF6B3E00);
            canvas.drawCircle(cx - dpToPx(12), headY - dpToPx(4), dpToPx(3.8f), fillPaint);
            canvas.drawCircle(cx + dpToPx(12), headY - dpToPx(4), dpToPx(3.8f), fillPaint);

            fillPaint.setColor(0x33FF6B8A);
            canvas.drawCircle(cx - dpToPx(22), headY + dpToPx(8), dpToPx(7), fillPaint);
            canvas.drawCircle(cx + dpToPx(22), headY + dpToPx(8), dpToPx(7), fillPaint);

            fillPaint.setColor(0xFF8A5A1A);
            canvas.drawCircle(cx, headY + dpToPx(7), dpToPx(3.5f), fillPaint);

            strokePaint.setColor(0xAA8A5A1A);
            strokePaint.setStrokeWidth(dpToPx(2));
            canvas.drawArc(new RectF(cx - dpToPx(10), headY + dpToPx(6), cx,
                    headY + dpToPx(18)), 10f, 95f, false, strokePaint);
            canvas.drawArc(new RectF(cx, headY + dpToPx(6), cx + dpToPx(10),
                    headY + dpToPx(18)), 75f, 95f, false, strokePaint);

            // The wand swings up to 8 degrees each way around a point to the right of the head;
            // save and restore keep the rotation off later drawing.
            float swing = (float) Math.sin(phase * Math.PI * 2.0) * 8f;
            canvas.save();
            canvas.rotate(swing, cx + dpToPx(48), headY - dpToPx(20));
            strokePaint.setStrokeWidth(dpToPx(5));
            strokePaint.setColor(0xFFFF8A1C);
            canvas.drawLine(cx + dpToPx(38), headY - dpToPx(38),
                    cx + dpToPx(68), headY - dpToPx(8), strokePaint);
            strokePaint.setStrokeWidth(dpToPx(2));
            strokePaint.setColor(0xFFFFFFFF);
            canvas.drawLine(cx + dpToPx(43), headY - dpToPx(34),
                    cx + dpToPx(63), headY - dpToPx(14), strokePaint);
            fillPaint.setColor(0xFF42A5F5);
            canvas.drawCircle(cx + dpToPx(70), headY - dpToPx(6), dpToPx(4), fillPaint);
            canvas.restore();
        }

        private void drawSparkles(Canvas canvas, int width, int height) {
            fillPaint.setStyle(Paint.Style.FILL);
            int[] colors = new int[]{0xFFFFB300, 0xFFFF7043, 0xFF42A5F5, 0xFF66BB6A, 0xFFFF8AB3};
            for (int i = 0; i < 8; i++) {
                // Each sparkle is offset by 0.13 in phase and by i radians in angle, so the eight
                // are spread around an ellipse 54 to 70 dp wide and 28 dp tall.
                float progress = (phase + i * 0.13f) % 1f;
                float radius = dpToPx(54 + (i % 3) * 8);
                float angle = (float) (progress * Math.PI * 2.0 + i);
                float x = width * 0.5f + (float) Math.cos(angle) * radius;
                float y = height * 0.52f + (float) Math.sin(angle) * dpToPx(28);
                float size = dpToPx(3 + i % 3);
                // Alpha follows sin(progress * pi), from 0.35 up to 1 at mid-cycle. The packed
                // alpha is clamped to at least 40, and progress 0.5 gives 255.
                float alpha = 0.35f + 0.65f * (float) Math.sin(progress * Math.PI);
                int color = colors[i % colors.length];
                fillPaint.setColor(((Math.max(40, Math.min(255, (int) (alpha * 255f)))) << 24) | (color & 0xFFFFFF));
                canvas.drawCircle(x, y, size, fillPaint);
            }
        }

        private void startAnimator() {
            // Returns if already running, so reattaching does not stack animators.
            if (animator != null && animator.isRunning()) return;
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(1100L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(this::onPhaseUpdate);
            animator.start();
        }

        private void onPhaseUpdate(ValueAnimator valueAnimator) {
            phase = (float) valueAnimator.getAnimatedValue();
            // Redraws on the next frame with the new phase.
            postInvalidateOnAnimation();
        }

        private void stopAnimator() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }
    }

    /** 卡片里的动物预览：按作品笔画或模板部件绘制，并跟随当前舞步摆动。 */
    private class ClassPreviewView extends View {

        /**
         * Each preview has a fixed animal and an optional work; a null work means the template
         * parts are drawn.
         */
        private final int animalId;
        private final AnimalWork work;

        private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final DrawParams drawParams = new DrawParams();
        private final DanceTimer poseState = new DanceTimer();
        /**
         * All strokes in draw-build order; strokesByPart groups them by partType for drawPart.
         */
        private final List<StrokePath> strokes = new ArrayList<StrokePath>();
        private final SparseArray<List<StrokePath>> strokesByPart = new SparseArray<List<StrokePath>>();
        /**
         * Maps part type to the first BodyPart of that type in the layout.
         */
        private final SparseArray<BodyPart> partsById = new SparseArray<BodyPart>();
        private AnimalAssets assets;
        private BodyRenderer renderer;
        private StageLayout layout;
        private AnimalConfig config;
        /**
         * visible is the enabled flag set by setPreviewEnabled; running is true between
         * startPreview and stopPreview; progress is the 0 to 1 cycle position.
         */
        private boolean visible = true;
        private boolean running = false;
        private float progress = 0f;

        /**
         * Size used for the last layout build, so updateLayout rebuilds only when the size changes
         * or no strokes exist.
         */
        private int lastWidth = -1;
        private int lastHeight = -1;
        /**
         * Derived in updateLayout: the body center at 56 % of the height and a scale from the
         * shorter side.
         */
        private float centerX = 0f;
        private float centerY = 0f;
        private float scale = 1f;
        private int poseIndex = 0;

        private DanceSpec getDanceSpec() {
            // Loads the stage lazily, and returns null when the stage or its spec is missing.
            if (assets == null) assets = StageLoader.loadStage(animalId);
            return assets == null ? null : assets.danceSpec;
        }

        private AnimalPose currentPose() {
            DanceSpec spec = getDanceSpec();
            return spec == null ? null : spec.poseAt(poseIndex);
        }

        private List<StrokePath> strokesFor(int partIndex) {
            // Returns an empty list instead of null, so drawPart can test isEmpty directly.
            List<StrokePath> list = strokesByPart.get(partIndex);
            return list == null ? Collections.<StrokePath>emptyList() : list;
        }

        private boolean isPartAnimated(int partIndex) {
            // Membership test over a fixed set of part ids; drawPart moves the pivot to the bend
            // anchor only for ids in this set.
            return partIndex == 16 || partIndex == 17 || partIndex == 18 || partIndex == 19
                    || partIndex == 28 || partIndex == 5 || partIndex == 6 || partIndex == 27
                    || partIndex == 46 || partIndex == 47 || partIndex == 11 || partIndex == 12
                    || partIndex == 26 || partIndex == 8 || partIndex == 4 || partIndex == 24
                    || partIndex == 25 || partIndex == 33 || partIndex == 34 || partIndex == 35
                    || partIndex == 36 || partIndex == 37 || partIndex == 9 || partIndex == 10
                    || partIndex == 29 || partIndex == 14 || partIndex == 15 || partIndex == 30
                    || partIndex == 31 || partIndex == 32 || partIndex == 38 || partIndex == 39
                    || partIndex == 40 || partIndex == 7 || partIndex == 41;
        }

        private int mixWithWhite(int color, float weight) {
            // Weight is clamped to 0..1 and each channel moves toward 255 by that share, with
            // alpha forced opaque. Example: red 0x42 with weight 0.72 gives 66 + 189 * 0.72 + 0.5,
            // about 202.
            float clamped = clamp01(weight);
            int red = (color >> 16) & 0xFF;
            int green = (color >> 8) & 0xFF;
            int blue = color & 0xFF;
            red = Math.max(0, Math.min(255, (int) (red + (255 - red) * clamped + 0.5f)));
            green = Math.max(0, Math.min(255, (int) (green + (255 - green) * clamped + 0.5f)));
            blue = Math.max(0, Math.min(255, (int) (blue + (255 - blue) * clamped + 0.5f)));
            return 0xFF000000 | (red << 16) | (green << 8) | blue;
        }

        private int[] gradientFor(int color) {
            // Builds seven stops from hue -34 to +92 degrees around the base color. Saturation is
            // raised to at least 0.62 and value to at least 0.72.
            float[] hsv = rgbToHsv(color);
            float hue = hsv[0];
            float sat = Math.max(0.62f, hsv[1]);
            float val = Math.max(0.72f, hsv[2]);
            // Greyish or dark inputs (saturation below 0.18 or value below 0.35) switch to fixed
            // saturation 0.78 and value 0.90, so the gradient keeps color.
            if (hsv[1] < 0.18f || hsv[2] < 0.35f) {
                sat = 0.78f;
                val = 0.90f;
            }

            return new int[]{
                    hsvToRgb(hue - 34f, sat * 0.95f, val),
                    hsvToRgb(hue - 14f, sat, Math.min(1f, val + 0.04f)),
                    hsvToRgb(hue, sat, val),
                    hsvToRgb(hue + 18f, sat * 0.96f, Math.min(1f, val + 0.03f)),
                    hsvToRgb(hue + 38f, sat * 0.90f, val),
                    hsvToRgb(hue + 64f, sat * 0.82f, Math.min(1f, val + 0.02f)),
                    hsvToRgb(hue + 92f, sat * 0.78f, val)
            };
        }

        private float[] rgbToHsv(int color) {
            // Standard RGB to HSV. Hue is in degrees in [0, 360), and saturation and value are in
            // 0..1. Example: 0xFFFF0000 gives {0, 1, 1}.
            float r = ((color >> 16) & 0xFF) / 255f;
            float g = ((color >> 8) & 0xFF) / 255f;
            float b = (color & 0xFF) / 255f;
            float max = Math.max(r, Math.max(g, b));
            float min = Math.min(r, Math.min(g, b));
            float d = max - min;
            float h;
            if (d <= 0.0001f) {
                h = 0f;
            } else if (max == r) {
                h = ((g - b) / d) % 6f;
            } else if (max == g) {
                h = ((b - r) / d) + 2f;
            } else {
                h = ((r - g) / d) + 4f;
            }
            h *= 60f;
            // The red-sector formula can yield a negative hue, which is brought back into range
            // here.
            if (h < 0f) h += 360f;
            float s = max <= 0.0001f ? 0f : d / max;
            return new float[]{h, s, max};
        }

        private int hsvToRgb(float hue, float sat, float val) {
            float h = hue;
            while (h < 0f) h += 360f;
            while (h >= 360f) h -= 360f;

            float s = clamp01(sat);
            float v = clamp01(val);
            float c = v * s;
            float x = c * (1f - Math.abs((h / 60f) % 2f - 1f));
            float m = v - c;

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

            // Adds the offset m back, rounds to 0..255 and returns an opaque color.
            int ri = Math.max(0, Math.min(255, (int) ((r + m) * 255f + 0.5f)));
            int gi = Math.max(0, Math.min(255, (int) ((g + m) * 255f + 0.5f)));
            int bi = Math.max(0, Math.min(255, (int) ((b + m) * 255f + 0.5f)));
            return 0xFF000000 | (ri << 16) | (gi << 8) | bi;
        }

        ClassPreviewView(Context ctx, int animalId, AnimalWork work) {
            super(ctx);
            this.animalId = animalId;
            this.work = work;
            setWillNotDraw(false);
            // Assets and their part animator are loaded as the view is built, and updateLayout
            // loads them again if this returned null.
            assets = StageLoader.loadStage(animalId);
            if (assets != null) renderer = assets.partAnimator;
            shadowPaint.setStyle(Paint.Style.FILL);
            fillPaint.setStyle(Paint.Style.FILL);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setColor(0x22000000);
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeCap(Paint.Cap.ROUND);
            outlinePaint.setStrokeJoin(Paint.Join.ROUND);
            maskPaint.setAntiAlias(true);
            maskPaint.setStyle(Paint.Style.FILL);
            maskPaint.setStrokeCap(Paint.Cap.ROUND);
            maskPaint.setStrokeJoin(Paint.Join.ROUND);
            // CLEAR erases pixels where it draws; drawTail uses it inside the offscreen layer made
            // by drawAllParts.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        void setPreviewEnabled(boolean enabled) {
            visible = enabled;
            // Disabling resets progress, so the figure is drawn at its rest pose.
            if (!enabled) {
                running = false;
                progress = 0f;
                postInvalidateOnAnimation();
            }
        }

        void startPreview() {
            // A disabled preview never starts and stays at its rest pose.
            if (!visible) {
                running = false;
                progress = 0f;
                postInvalidateOnAnimation();
                return;
            }
            // The layout is built before running so strokes exist for the first frame; with a zero
            // size, onDraw builds it later.
            updateLayout(getWidth(), getHeight());
            running = true;
            updateTime(SystemClock.uptimeMillis());
        }

        void stopPreview() {
            running = false;
            progress = 0f;
            postInvalidateOnAnimation();
        }

        void updateTime(long now) {
            // Ignored unless the preview is enabled and started.
            if (!visible || !running) return;
            long duration = cycleDuration();
            if (duration <= 0L) duration = 1080L;
            // Progress is uptime modulo the cycle length. Example: duration 1080 and now 5000 give
            // 680 / 1080, about 0.63.
            progress = (float) (now % duration) / (float) duration;
            postInvalidateOnAnimation();
        }

        @Override
        protected void onDetachedFromWindow() {
            // A detached preview stops so the clock no longer marks it as running.
            stopPreview();
            super.onDetachedFromWindow();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            int width = getWidth();
            int height = getHeight();
            if (width <= 0 || height <= 0) return;

            updateLayout(width, height);
            drawBackdrop(canvas, width, height);
            // The backdrop is always drawn; the body only when a layout and at least one stroke
            // exist.
            if (layout == null || strokes.isEmpty()) return;
            canvas.save();
            // The whole-body motion is applied inside the save and restore, so it wraps shadow,
            // parts and face.
            applyBodyMotion(canvas);
            drawShadow(canvas);
            drawBody(canvas);
            drawEffects(canvas);
            canvas.restore();
        }

        private void updateLayout(int width, int height) {
            if (width <= 0 || height <= 0) return;
            // Skips the rebuild when the size is unchanged and strokes exist. An empty stroke list
            // makes every call retry.
            if (layout != null
                    && lastWidth == width
                    && lastHeight == height
                    && !strokes.isEmpty()) return;

            lastWidth = width;
            lastHeight = height;
            if (assets == null) assets = StageLoader.loadStage(animalId);
            if (assets != null) renderer = assets.partAnimator;
            config = AnimalConfigRepository.findById(animalId);
            centerX = width * 0.5f;
            centerY = height * 0.56f;
            // Example: a 300 by 240 view gives 240 / 720, about 0.333. A 100 by 100 view gives
            // about 0.139, raised to the 0.19 floor; the cap is 0.42.
            scale = Math.min(width, height) / 720f;
            if (scale < 0.19f) scale = 0.19f;
            if (scale > 0.42f) scale = 0.42f;
            // Order matters: the layout comes first because indexParts, the template strokes and
            // the stroke colors all read it or config.
            layout = assets != null && assets.layoutProvider != null ? assets.layoutProvider.create(centerX, centerY, scale) : null;
            indexParts();
            poseIndex = resolvePoseIndex();
            buildStrokes();
        }

        private void indexParts() {
            partsById.clear();
            if (layout == null || layout.parts == null) return;
            for (int i = 0; i < layout.parts.size(); i++) {
                BodyPart part = layout.parts.get(i);
                // When several parts share a type, the first one in layout order is kept.
                if (part == null || partsById.get(part.partType) != null) continue;
                partsById.put(part.partType, part);
            }
        }

        private int resolvePoseIndex() {
            DanceSpec spec = getDanceSpec();
            if (spec == null) return 0;
            int[] ids = spec.getPoseIds();
            // Uses the spec's first pose id when the spec has it, otherwise the spec's default
            // pose.
            if (ids != null && ids.length > 0 && spec.hasPose(ids[0])) return ids[0];
            return spec.defaultPose();
        }

        private void drawBackdrop(Canvas canvas, int width, int height) {
            glowPaint.setStyle(Paint.Style.FILL);
            glowPaint.setShader(new LinearGradient(0, 0, 0, height,
                    0x00FFFFFF, 0x22FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, width, height, glowPaint);
            glowPaint.setShader(null);
            glowPaint.setColor(0x88FFFFFF);
            // Soft glow disk with radius 42 % of the shorter side, centred where the body is
            // centred.
            canvas.drawCircle(width * 0.5f, height * 0.56f, Math.min(width, height) * 0.42f, glowPaint);
        }

        private void drawShadow(Canvas canvas) {
            if (layout == null) return;
            shadowPaint.setStyle(Paint.Style.FILL);
            shadowPaint.setColor(0x44FFFFFF);
            // Fills translucent white ovals at the layout's eye rects, whenever those rects exist.
            if (layout.leftEye != null) canvas.drawOval(layout.leftEye, shadowPaint);
            if (layout.rightEye != null) canvas.drawOval(layout.rightEye, shadowPaint);
        }

        private void applyBodyMotion(Canvas canvas) {
            AnimalPose currentPose = currentPose();
            StagePulse pulse = stagePulse();

            float wave = (float) Math.sin(progress * Math.PI * 2.0);
            float swing = (float) Math.cos(progress * Math.PI * 2.0);
            // pulseWave runs at twice the base frequency.
            float pulseWave = (float) Math.sin(progress * Math.PI * 4.0);
            float dx = 0f;
            float dy = 0f;
            float rotate = 0f;
            float sx = 1f;
            float sy = 1f;

            // Motion mode 1 hops and squashes: at progress 0.25 the wave is 1, so the body lifts
            // by liftAmount * scale * 0.72 and stretches vertically by stretchAmount * 0.7, with
            // no squash.
            if (currentPose != null && currentPose.motionMode == 1) {
                float hop = Math.max(0f, wave);
                float squash = Math.max(0f, -wave);
                dx = swing * pulse.swayAmount * scale * 0.35f;
                dy = -hop * pulse.liftAmount * scale * 0.72f;
                rotate = wave * pulse.tiltAmount * 0.68f;
                sx = 1f + squash * pulse.bulgeAmount * 0.7f;
                sy = 1f - squash * pulse.squashAmount * 0.7f + hop * pulse.stretchAmount * 0.7f;
            } else if (currentPose != null && currentPose.motionMode == 3) {
                float stretch = Math.abs(pulseWave);
                dx = pulseWave * pulse.swayAmount * scale * 0.30f;
                dy = -Math.abs(wave) * pulse.liftAmount * scale * 0.36f;
                rotate = pulseWave * pulse.tiltAmount * 0.68f;
                sx = 1f + stretch * pulse.bulgeAmount * 0.68f;
                sy = 1f - stretch * pulse.squashAmount * 0.68f;
            } else if (currentPose != null && currentPose.motionMode == 2) {
                float twitch = Math.abs(pulseWave);
                dx = wave * pulse.swayAmount * scale * 0.18f;
                dy = -twitch * pulse.liftAmount * scale * 0.36f;
            } else {
                // All other modes bend once per cycle: bend is 0 at progress 0 and 1 at 0.5, where
                // the lift and squash are largest.
                float bend = (1f - swing) * 0.5f;
                dx = wave * pulse.swayAmount * scale * 0.32f;
                dy = -bend * pulse.liftAmount * scale * 0.68f;
                rotate = wave * pulse.tiltAmount * 0.68f;
                sx = 1f + bend * pulse.bulgeAmount * 0.68f;
                sy = 1f - bend * pulse.squashAmount * 0.68f;
            }

            // Moves to the body center plus the offset, rotates and scales there, then moves back,
            // so rotation and scale pivot on the center.
            canvas.translate(centerX + dx, centerY + dy);
            canvas.rotate(rotate);
            canvas.scale(sx, sy);
            canvas.translate(-centerX, -centerY);
        }

        private StagePulse stagePulse() {
            AnimalPose pose = currentPose();
            // Falls back to a freshly built StagePulse when there is no pose or the pose has no
            // pulse.
            return pose != null && pose.pulse != null ? pose.pulse : new StagePulse();
        }

        private long cycleDuration() {
            AnimalPose pose = currentPose();
            // Cycle length comes from the pose's duration, then the pulse's, then 1080 ms.
            if (pose != null && pose.durationMs > 0) return pose.durationMs;
            StagePulse pulse = stagePulse();
            return pulse.durationMs > 0 ? pulse.durationMs : 1080L;
        }

        private void buildStrokes() {
            strokes.clear();
            strokesByPart.clear();
            // Saved work strokes, when present, fully replace the template; strokes with fewer
            // than 2 points are skipped.
            if (work != null && work.strokes != null && !work.strokes.isEmpty()) {
                for (AnimalWork.Stroke source : work.strokes) {
                    if (source == null || source.points == null || source.points.size() < 2) continue;
                    StrokePath stroke = new StrokePath();
                    stroke.color = source.color;
                    stroke.stepId = source.stepId;
                    stroke.partType = source.partType;
                    stroke.brushType = source.brushType;
                    stroke.points.addAll(source.points);
                    stroke.path = smoothPath(stroke.points);
                    addStroke(stroke);
                }
                // Returns here so template parts are never mixed with work strokes.
                return;
            }

            if (layout == null || layout.parts == null) return;
            for (int i = 0; i < layout.parts.size(); i++) {
                BodyPart part = layout.parts.get(i);
                if (part == null || part.path == null) continue;
                StrokePath stroke = new StrokePath();
                stroke.color = colorForPart(part.partType);
                stroke.stepId = part.stepId;
                stroke.partType = part.partType;
                stroke.brushType = 0;
                // Template strokes copy each part's path, use brush 0 and take a color from
                // colorForPart.
                stroke.path = new Path(part.path);
                addStroke(stroke);
            }
        }

        private void addStroke(StrokePath stroke) {
            if (stroke == null) return;
            strokes.add(stroke);
            // Also files the stroke under its part type, creating that part's list on first use.
            List<StrokePath> list = strokesByPart.get(stroke.partType);
            if (list == null) {
                list = new ArrayList<StrokePath>();
                strokesByPart.put(stroke.partType, list);
            }
            list.add(stroke);
        }

        private Path smoothPath(List<PointF> rawPoints) {
            Path result = new Path();
            if (rawPoints == null || rawPoints.isEmpty()) return result;
            // Each input point becomes a control point and each curve ends at the midpoint to the
            // next point. Example: A, B, C give moveTo A, a curve from A to the AB midpoint, then
            // one controlled by B to the BC midpoint.
            PointF first = scalePoint(rawPoints.get(0));
            result.moveTo(first.x, first.y);
            PointF previous = first;
            for (int i = 1; i < rawPoints.size(); i++) {
                PointF current = scalePoint(rawPoints.get(i));
                float midX = (previous.x + current.x) * 0.5f;
                float midY = (previous.y + current.y) * 0.5f;
                result.quadTo(previous.x, previous.y, midX, midY);
                previous = current;
            }
            return result;
        }

        private PointF scalePoint(PointF point) {
            // Work points are offsets from the center multiplied by scale; a null point maps to
            // the center itself.
            if (point == null) return new PointF(centerX, centerY);
            return new PointF(centerX + point.x * scale, centerY + point.y * scale);
        }

        private BodyPart partById(int partId) {
            // Returns the BodyPart for this type, or null.
            return partsById.get(partId);
        }

        /**
         * A single DanceTimer is reused for every part on every frame, so each call overwrites the
         * previous values. The renderer must consume it before the next call.
         */
        private PartTransform transformFor(int partId, float x, float y) {
            // Without a renderer every part gets a freshly built PartTransform.
            if (renderer == null) return new PartTransform();
            AnimalPose currentPose = currentPose();
            StagePulse currentPulse = stagePulse();
            poseState.partId = partId;
            poseState.lateral = x;
            poseState.swing = y;
            poseState.requestedPoseId = currentPose == null ? poseIndex : currentPose.poseId;
            poseState.styleHint = currentPose == null ? 0 : currentPose.motionMode;
            poseState.scale = scale;
            poseState.pulse = currentPulse;
            poseState.animalId = animalId;
            poseState.isPaint = currentPose != null && currentPose.motionMode == 2;
            poseState.pose = currentPose;
            poseState.progress = progress;
            return renderer.frameFor(poseState);
        }

        private void drawBody(Canvas canvas) {
            // The parts receive one wave at the base frequency and one at twice that frequency.
            float wave = (float) Math.sin(progress * Math.PI * 2.0);
            float faster = (float) Math.sin(progress * Math.PI * 4.0);
            drawAllParts(canvas, wave, faster);
        }

        // 用清除画笔在图层上擦掉部件 1 覆盖的区域。
        private void drawTail(Canvas canvas, float swayWave, float faster) {
            // Runs inside the offscreen layer, so the erase removes only what the parts drawn in
            // that layer put under part 1; the second stroked pass widens the cleared area by
            // max(2.2 dp, 8 * scale).
            BodyPart part = partById(1);
            if (part == null) return;
            PartTransform tail = transformFor(1, swayWave, faster);
            canvas.save();
            canvas.translate(part.pivotX, part.pivotY);
            canvas.rotate(tail.rotation);
            canvas.scale(tail.scaleX, tail.scaleY);
            canvas.translate(tail.offsetX, tail.offsetY);
            canvas.translate(-part.pivotX, -part.pivotY);
            if (part.path != null) {
                maskPaint.setStyle(Paint.Style.FILL);
                canvas.drawPath(part.path, maskPaint);
                maskPaint.setStyle(Paint.Style.STROKE);
                maskPaint.setStrokeWidth(Math.max(dpToPx(2.2f), 8f * scale));
                canvas.drawPath(part.path, maskPaint);
                maskPaint.setStyle(Paint.Style.FILL);
            } else if (part.bounds != null) {
                canvas.drawOval(part.bounds, maskPaint);
            }
            canvas.restore();
        }

        private void drawAllParts(Canvas canvas, float swayWave, float faster) {
            // The first group of parts is drawn into an offscreen layer bounded by
            // computeBoundsRect, so drawTail's erase affects only them.
            RectF layerBounds = computeBoundsRect();
            int layer = canvas.saveLayer(layerBounds, null);
            drawPart(canvas, 8, swayWave, faster);
            drawPart(canvas, 18, swayWave, faster);
            drawPart(canvas, 19, swayWave, faster);
            drawPart(canvas, 16, swayWave, faster);
            drawPart(canvas, 17, swayWave, faster);
            drawPart(canvas, 28, swayWave, faster);
            drawPart(canvas, 5, swayWave, faster);
            drawPart(canvas, 6, swayWave, faster);
            drawPart(canvas, 27, swayWave, faster);
            drawPart(canvas, 46, swayWave, faster);
            drawPart(canvas, 47, swayWave, faster);
            drawPart(canvas, 33, swayWave, faster);
            drawPart(canvas, 34, swayWave, faster);
            drawPart(canvas, 35, swayWave, faster);
            drawPart(canvas, 36, swayWave, faster);
            drawPart(canvas, 37, swayWave, faster);
            drawTail(canvas, swayWave, faster);
            // After the layer is composited, the remaining parts are drawn straight onto the
            // canvas on top; list order is the stacking order, and parts without strokes are
            // skipped.
            canvas.restoreToCount(layer);
            drawPart(canvas, 1, swayWave, faster);
            drawPart(canvas, 42, swayWave, faster);
            drawPart(canvas, 43, swayWave, faster);
            drawPart(canvas, 45, swayWave, faster);
            drawPart(canvas, 20, swayWave, faster);
            drawPart(canvas, 48, swayWave, faster);
            drawPart(canvas, 11, swayWave, faster);
            drawPart(canvas, 12, swayWave, faster);
            drawPart(canvas, 26, swayWave, faster);
            drawPart(canvas, 4, swayWave, faster);
            drawPart(canvas, 24, swayWave, faster);
            drawPart(canvas, 25, swayWave, faster);
            drawPart(canvas, 2, swayWave, faster);
            drawPart(canvas, 9, swayWave, faster);
            drawPart(canvas, 10, swayWave, faster);
            drawPart(canvas, 29, swayWave, faster);
            drawPart(canvas, 14, swayWave, faster);
            drawPart(canvas, 15, swayWave, faster);
            drawPart(canvas, 30, swayWave, faster);
            drawPart(canvas, 31, swayWave, faster);
            drawPart(canvas, 32, swayWave, faster);
            drawPart(canvas, 7, swayWave, faster);
            drawPart(canvas, 41, swayWave, faster);
            drawPart(canvas, 44, swayWave, faster);
            drawPart(canvas, 13, swayWave, faster);
            drawPart(canvas, 3, swayWave, faster);
            drawPart(canvas, 38, swayWave, faster);
            drawPart(canvas, 39, swayWave, faster);
            drawPart(canvas, 40, swayWave, faster);
        }

        private RectF computeBoundsRect() {
            RectF bounds = new RectF();
            boolean hasBounds = false;
            // Starts from the layout outline's bounds and unions in the bounds of every non-empty
            // stroke.
            if (layout != null && layout.outline != null) {
                layout.outline.computeBounds(bounds, true);
                hasBounds = bounds.width() > 0 && bounds.height() > 0;
            }
            RectF partBounds = new RectF();
            for (StrokePath stroke : strokes) {
                if (stroke == null || stroke.path == null) continue;
                stroke.path.computeBounds(partBounds, true);
                if (partBounds.width() <= 0 || partBounds.height() <= 0) continue;
                if (!hasBounds) {
                    bounds.set(partBounds);
                    hasBounds = true;
                } else {
                    bounds.union(partBounds);
                }
            }
            // With no usable bounds, uses the layout's hit half-size, or 360 * scale, around the
            // center.
            if (!hasBounds) {
                float width = layout != null && layout.hitHalfWidth > 0 ? layout.hitHalfWidth : 360f * scale;
                float height = layout != null && layout.hitHalfHeight > 0 ? layout.hitHalfHeight : 360f * scale;
                bounds.set(centerX - width, centerY - height, centerX + width, centerY + height);
            }
            // Grows the rect by the larger of 22 dp and 22 % of its longer side, so moving parts
            // stay inside the layer. Example: 200 by 150 bounds grow by max(dpToPx(22), 44) on
            // each side.
            float outset = Math.max(dpToPx(22), Math.max(bounds.width(), bounds.height()) * 0.22f);
            bounds.inset(-outset, -outset);
            return bounds;
        }

        private void drawPart(Canvas canvas, int partId, float swayWave, float faster) {
            List<StrokePath> partStrokes = strokesFor(partId);
            if (partStrokes.isEmpty()) return;
            BodyPart part = partById(partId);
            // Strokes of a type missing from the layout are drawn with no part transform.
            if (part == null) {
                for (StrokePath stroke : partStrokes) drawStroke(canvas, stroke);
                return;
            }
            PartTransform transform = transformFor(partId, swayWave, faster);
            float pivotX = part.pivotX;
            float pivotY = part.pivotY;
            // With an active bend, the pivot moves to the anchor fraction within the part bounds,
            // clamped to 0..1. Example: left 10, width 100 and anchor 0.3 give a pivot x of 40;
            // anchor 1.4 is clamped to 110.
            if (transform != null && transform.bendActive && transform.bendFlag && part.bounds != null && isPartAnimated(partId)) {
                RectF bounds = part.bounds;
                pivotX = bounds.left + bounds.width() * clamp01(transform.bendAnchorX);
                pivotY = bounds.top + bounds.height() * clamp01(transform.bendAnchorY);
            }
            canvas.save();
            // Offset is applied first, then rotation and scale about the pivot, for every stroke
            // of this part.
            canvas.translate(transform.offsetX, transform.offsetY);
            canvas.rotate(transform.rotation, pivotX, pivotY);
            canvas.scale(transform.scaleX, transform.scaleY, pivotX, pivotY);
            for (StrokePath stroke : partStrokes) drawStroke(canvas, stroke);
            canvas.restore();
        }

        private float clamp01(float value) {
            // Clamps to 0..1; for example -0.2 becomes 0 and 1.4 becomes 1.
            return value < 0f ? 0f : (value > 1f ? 1f : value);
        }

        private int colorForPart(int partId) {
            // Uses fixed fallback colors when the animal has no config.
            int body = config == null ? 0xFFFFC83D : config.mainColor;
            int foot = config == null ? 0xFFFF8A1C : config.footColor;
            int mouth = config == null ? 0xFFFF7A1A : config.noseColor;
            int wing = config == null ? 0xFFFFB300 : config.wingColor;
            int fin = config == null ? 0xFF42A5F5 : config.finColor;
            int horn = config == null ? 0xFF8D6E63 : config.hornColor;
            int hair = config == null ? 0xFFFF7043 : config.hairColor;
            int spot = config == null ? 0xFF3A2A1A : config.spotColor;
            // Maps groups of part ids to config colors; every id not listed uses the body color.
            if (partId == 20) return spot;
            if (partId == 3 || partId == 13) return mouth;
            if (partId == 5 || partId == 6 || partId == 27 || partId == 46 || partId == 47) return foot;
            if (partId == 4 || partId == 24 || partId == 25) return wing;
            if (partId == 33 || partId == 34 || partId == 35 || partId == 36 || partId == 37) return fin;
            if (partId == 29 || partId == 14 || partId == 15) return horn;
            if (partId == 7) return hair;
            return body;
        }

        private void drawEffects(Canvas canvas) {
            // Face effects are drawn only when the stage provides a face drawer and a layout
            // exists.
            if (assets == null || assets.faceDrawer == null || layout == null) return;
            float wave = (float) Math.sin(progress * Math.PI * 2.0);
            float faster = (float) Math.sin(progress * Math.PI * 4.0);
            // drawParams is one reused object whose fields are overwritten on every frame before
            // the draw call.
            drawParams.animalId = animalId;
            drawParams.originX = centerX;
            drawParams.originY = centerY;
            drawParams.scale = scale;
            drawParams.progress = progress;
            drawParams.primaryColor = 0xFFFF7A1A;
            drawParams.secondaryColor = 0xFFFFFFFF;
            drawParams.strokeWidth = 9f;
            fillPaint.setStyle(Paint.Style.FILL);
            assets.faceDrawer.draw(canvas, fillPaint, drawParams, wave, faster);
        }

        private void drawOutlinedStroke(Canvas canvas, Path path, int color, float width) {
            // Four passes: a faint dark halo, the main line at alpha 230, then two thinner copies
            // nudged in opposite directions at alpha 70 and 52 for a sketched look; alpha is reset
            // to 255 at the end.
            strokePaint.setShader(null);
            strokePaint.setPathEffect(null);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeWidth(Math.max(dpToPx(1.2f), 4.2f * scale) + width);
            strokePaint.setColor(0x12000000);
            canvas.drawPath(path, strokePaint);

            outlinePaint.setShader(null);
            outlinePaint.setPathEffect(null);
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeCap(Paint.Cap.ROUND);
            outlinePaint.setStrokeJoin(Paint.Join.ROUND);
            outlinePaint.setStrokeWidth(Math.max(dpToPx(0.8f), 2.6f * scale) + width);
            outlinePaint.setColor(color);
            outlinePaint.setAlpha(230);
            canvas.drawPath(path, outlinePaint);

            outlinePaint.setStrokeWidth(Math.max(dpToPx(0.9f), width * 0.45f));
            outlinePaint.setAlpha(70);
            canvas.save();
            canvas.translate(Math.max(dpToPx(0.6f), 2f * scale), -Math.max(dpToPx(0.4f), 1.4f * scale));
            canvas.drawPath(path, outlinePaint);
            canvas.restore();

            outlinePaint.setAlpha(52);
            canvas.save();
            canvas.translate(-Math.max(dpToPx(0.5f), 1.8f * scale), Math.max(dpToPx(0.6f), 1.8f * scale));
            canvas.drawPath(path, outlinePaint);
            canvas.restore();
            outlinePaint.setAlpha(255);
        }

        private void drawGradientStroke(Canvas canvas, Path path, int color, float width) {
            RectF bounds = new RectF();
            // A path with no width or no height, such as a straight horizontal line, would give an
            // empty gradient box, so the view bounds are used instead.
            path.computeBounds(bounds, true);
            if (bounds.width() <= 0 || bounds.height() <= 0) {
                bounds.set(0f, 0f, Math.max(1f, getWidth()), Math.max(1f, getHeight()));
            }
            // Grows the gradient box by max(6 dp, 18 * scale) so the end colors lie past the
            // stroke.
            float outset = Math.max(dpToPx(6), 18f * scale);
            bounds.inset(-outset, -outset);
            LinearGradient gradient = new LinearGradient(
                    bounds.left,
                    bounds.top,
                    bounds.right,
                    bounds.bottom,
                    gradientFor(color),
                    null,
                    Shader.TileMode.CLAMP);

            strokePaint.setShader(null);
            strokePaint.setPathEffect(null);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeWidth(width + Math.max(dpToPx(1.2f), 4.2f * scale));
            // First pass is a wide pale halo made by mixing the color 72 % toward white, at alpha
            // 95.
            strokePaint.setColor(mixWithWhite(color, 0.72f));
            strokePaint.setAlpha(95);
            canvas.drawPath(path, strokePaint);

            strokePaint.setAlpha(255);

            outlinePaint.setPathEffect(null);
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeCap(Paint.Cap.ROUND);
            outlinePaint.setStrokeJoin(Paint.Join.ROUND);
            outlinePaint.setStrokeWidth(width + Math.max(dpToPx(0.5f), 1.8f * scale));
            outlinePaint.setAlpha(255);
            outlinePaint.setShader(gradient);
            // Main pass draws the seven-stop gradient, followed by a thin near-white highlight
            // shifted up and left.
            canvas.drawPath(path, outlinePaint);
            outlinePaint.setShader(null);

            outlinePaint.setStrokeWidth(Math.max(dpToPx(0.7f), width * 0.24f));
            outlinePaint.setColor(mixWithWhite(color, 0.86f));
            outlinePaint.setAlpha(90);
            canvas.save();
            canvas.translate(-Math.max(dpToPx(0.35f), 1f * scale), -Math.max(dpToPx(0.35f), 1f * scale));
            canvas.drawPath(path, outlinePaint);
            canvas.restore();
            outlinePaint.setShader(null);
            outlinePaint.setAlpha(255);
        }

        private void drawPlainStroke(Canvas canvas, Path path, int color, float width) {
            strokePaint.setShader(null);
            strokePaint.setPathEffect(null);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            // A faint dark under-stroke, then the solid line at full alpha.
            strokePaint.setStrokeWidth(Math.max(dpToPx(0.6f), 3.2f * scale) + width);
            strokePaint.setColor(0x18000000);
            canvas.drawPath(path, strokePaint);

            outlinePaint.setShader(null);
            outlinePaint.setPathEffect(null);
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeCap(Paint.Cap.ROUND);
            outlinePaint.setStrokeJoin(Paint.Join.ROUND);
            outlinePaint.setStrokeWidth(width);
            outlinePaint.setColor(color);
            outlinePaint.setAlpha(255);
            canvas.drawPath(path, outlinePaint);
        }

        private void drawStroke(Canvas canvas, StrokePath stroke) {
            if (stroke == null || stroke.path == null) return;
            // Width is the larger of 1.8 dp and 9.5 * scale. A color of 0 falls back to a fixed
            // orange. Brush 1 is outlined, brush 2 gradient, and any other value plain.
            float width = Math.max(dpToPx(1.8f), 9.5f * scale);
            int color = stroke.color == 0 ? 0xFFFF9D20 : stroke.color;
            if (stroke.brushType == 1) drawOutlinedStroke(canvas, stroke.path, color, width);
            else if (stroke.brushType == 2) drawGradientStroke(canvas, stroke.path, color, width);
            else drawPlainStroke(canvas, stroke.path, color, width);
        }

        private class StrokePath {

            /**
             * Points are filled only for work strokes; template strokes carry just a copy of the
             * part path.
             */
            Path path;
            int color;
            int stepId;
            int partType;
            int brushType = 0;
            final List<PointF> points = new ArrayList<PointF>();
        }
    }

    private class ScaleTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // During a download there is no press feedback, and the listener always returns false
            // so clicks still reach the view.
            if (view == null || downloading) return false;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Press shrinks to 96.5 % in 90 ms; release or cancel restores full size in
                    // 150 ms.
                    view.animate().scaleX(0.965f).scaleY(0.965f).setDuration(90L).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    view.animate().scaleX(1f).scaleY(1f).setDuration(150L).setInterpolator(new DecelerateInterpolator()).start();
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    /**
     * Plays the wiggle back to rest and starts the next one, for as long as the badge still holds
     * the loop token pulseBadge gave it.
     */
    private static final class BadgeWiggleListener extends AnimatorListenerAdapter {
        /**
         * Holds the activity so the loop can check isActivityGone and restart through pulseBadge.
         */
        private final DanceEntryClassesActivity activity;
        private final View badge;
        private final Object loopToken;

        BadgeWiggleListener(DanceEntryClassesActivity activity, View badge, Object loopToken) {
            this.activity = activity;
            this.badge = badge;
            this.loopToken = loopToken;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Goes on only while the badge still holds this loop's token and the activity is
            // alive.
            if (badge.getTag() != loopToken || activity.isActivityGone()) return;
            // Clearing the listener first stops the return animation's end from calling this
            // method again; the end action starts the next wiggle instead.
            badge.animate().setListener(null);
            badge.animate().scaleX(1f).scaleY(1f).rotation(-6f).alpha(1f).setDuration(680L)
                    .withEndAction(() -> {
                        if (badge.getTag() == loopToken && !activity.isActivityGone()) {
                            activity.pulseBadge(badge);
                        }
                    }).start();
        }
    }

    /**
     * Same loop for the card tags animated by animateBadge.
     */
    private static final class TagPulseListener extends AnimatorListenerAdapter {
        /**
         * Same loop fields as BadgeWiggleListener, plus the tag's index, which sets the stagger
         * delay on each restart.
         */
        private final DanceEntryClassesActivity activity;
        private final View badge;
        private final Object loopToken;
        private final int index;

        TagPulseListener(DanceEntryClassesActivity activity, View badge, Object loopToken, int index) {
            this.activity = activity;
            this.badge = badge;
            this.loopToken = loopToken;
            this.index = index;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (badge.getTag() != loopToken || activity.isActivityGone()) return;
            badge.animate().setListener(null);
            // setStartDelay(0) is needed because the view's property animator otherwise keeps the
            // staggered delay from the pulse step.
            badge.animate().scaleX(1f).scaleY(1f).alpha(1f).setStartDelay(0L).setDuration(620L)
                    .withEndAction(() -> {
                        if (badge.getTag() == loopToken && !activity.isActivityGone()) {
                            activity.animateBadge(badge, index);
                        }
                    }).start();
        }
    }

    /**
     * Card model built on the worker thread and then read and replaced on the main thread. order
     * is the index in the full config list, categoryKey the category it was loaded for, and locked
     * the lock state when it was built.
     */
    private static class ClassCard {

        int order;
        int animalId;
        String animalKey;
        String displayName;
        String englishName;
        String idleStatus;
        String savedStatus;
        boolean isNew;
        AnimalWork work;
        String categoryKey;
        boolean locked;
        AnimalWork trialWork;

    }
}
