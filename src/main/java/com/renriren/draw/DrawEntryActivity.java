/*
 * Builds a drawing-book picker entirely in code: a painted background, a header, a grid of
 * animated preview cards, and a bottom bar with category, hot and point-read tabs. The entry list
 * is read on a single-thread executor and handed back to the main thread through mainHandler. It
 * is stored in entries, and applyFilter copies a filtered, sorted subset into EntryAdapter. Each
 * card's detail loads lazily on a two-thread pool when the card is bound or tapped, and loadSeq
 * plus a per-entry generation discard stale results. Locked entries open a membership overlay with
 * its own preview ticker instead of launching. Lifecycle callbacks start and stop the frame
 * tickers, bump sequence tokens and shut down the executors.
 */
package com.renriren.draw;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renriren.base.VipUnlockTransitionView;
import com.renriren.dance.DanceImmersiveActivity;
import com.renriren.dance.vip.AnimalVipGate;
import com.renriren.dance.vip.ParentGate;
import com.renriren.draw.pointread.DrawPointReadSelectionActivity;
import com.renriren.draw.base.DrawInstance;
import com.renriren.draw.base.DrawTemplate;
import com.renriren.draw.category.CategoryCatalog;
import com.renriren.draw.config.DrawConfigItem;
import com.renriren.draw.config.DrawConfigRepository;
import com.renriren.draw.entry.DrawEntry;
import com.renriren.draw.entry.DrawEntryController;
import com.renriren.draw.entry.DrawEntryFactory;
import com.renriren.draw.practise.UnreadCountManager;
import com.renriren.draw.study.CharacterPracticeRecords;
import com.renriren.draw.study.DrawStudyStatsActivity;
import com.renriren.draw.study.DrawStudyStatsEntryView;
import com.renriren.draw.vip.FeatureTrials;
import com.renriren.draw.voicebase.DrawVoiceDownloadController;
import com.renriren.draw.widgets.DrawEntryPreviewView;
import com.renriren.draw.work.DrawingState;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

import fennelor.kidspaint.R;

/**
 * The screen is assembled from views created in code, with no layout inflation. Callbacks posted
 * back from background work check isActivityGone, a sequence token, or both, before touching
 * views.
 */
public class DrawEntryActivity extends DanceImmersiveActivity {
    /**
     * These two category keys are not real filters. Choosing either opens the letter list activity
     * instead, and restoreFilter never lets them stay saved.
     */
    private static final String UPPERCASE_FILTER = "uppercase";
    private static final String LOWERCASE_FILTER = "lowercase";
    /**
     * The SharedPreferences file and key that hold the last chosen category across launches.
     */
    private static final String PREFS_NAME = "draw_entry_filters";
    private static final String PREF_SELECTED_CATEGORY = "selected_category";
    /**
     * 66 ms between frames gives about 15 frames per second. This constant paces the overlay
     * preview, and the next one paces the grid previews.
     */
    private static final long PREVIEW_FRAME_MS = 66L;
    private static final long ANIMATION_FRAME_MS = 66L;

    /**
     * Built with one stream at most, so a new select sound cuts off any earlier one.
     */
    private SoundPool soundPool;
    private FrameLayout rootLayout;
    private RecyclerView categoryGrid;
    private EntryAdapter entryAdapter;
    /**
     * Preview views of cards that are currently attached to the window. The adapter's attach,
     * detach and recycle callbacks keep this list current, and allPreviewsTicker walks it every
     * frame.
     */
    private final List<DrawEntryPreviewView> previews = new ArrayList<>();
    private TextView loadingView;
    private TextView tabCategory;
    private TextView tabHot;
    private FrameLayout overlayLayer;

    private LinearLayout sheetLayout;
    /**
     * Work to run once the category sheet has finished hiding, such as opening a letter list or
     * pulsing the tabs. runPendingAction clears it before running it.
     */
    private Runnable pendingAction;
    /**
     * True between onResume and onPause. Loaded results use it to decide whether preview ticks may
     * start now or must wait for onResume.
     */
    private boolean resumed;
    private boolean previewsActive;
    private DrawStudyStatsEntryView studyStatsView;
    private TextView pointReadButton;
    private FrameLayout hintLayer;
    private TextView hintText;
    private boolean hintActive;
    private int hintDotCount;
    /**
     * The stream id of the last select sound. Zero means nothing is known to be playing.
     */
    private int activeStreamId;
    /**
     * The three select sample ids, played in rotation through soundIndex. A zero means the sample
     * was never loaded or has been released.
     */
    private final int[] soundIds = new int[3];
    /**
     * Sample ids that SoundPool reported as loaded successfully. The set is written from the
     * load-complete listener and read in playSelectSound, so both sides lock on it.
     */
    private final Set<Integer> loadedSoundIds = new HashSet<>();
    private int soundIndex;
    private DrawEntryFactory entryLoader;
    private DrawEntryController entryPresenter;
    private DrawVoiceDownloadController voiceSource;

    /**
     * Non-null only while the membership overlay is showing. Listener callbacks compare themselves
     * to this field, so callbacks from a dismissed overlay do nothing.
     */
    private VipUnlockTransitionView vipTransition;
    /**
     * The normalized key of the entry behind the overlay. onEntryLoaded compares against it to
     * refresh the overlay preview when that entry's detail arrives.
     */
    private String vipKey = "";
    private DrawEntryPreviewView previewView;
    private TextView previewHint;
    /**
     * Set while previewFrameTicker is scheduled. startPreviewTicker checks it so the ticker is
     * never posted twice.
     */
    private boolean previewTicking;
    /**
     * True while the parent gate is open. It blocks the overlay's close button and back press, and
     * stops a second gate from opening.
     */
    private boolean vipUnlocking;

    /**
     * The running tab-weight animation, if any. It is kept so a new animation can cancel the old
     * one and stale frames can be recognised.
     */
    private ValueAnimator weightAnimator;

    /**
     * Key of an entry that was tapped before its detail had loaded. onEntryLoaded launches that
     * entry once its result arrives, then clears this field.
     */
    private String pendingKey = "";

    /**
     * A category id handed back by DrawEntryController. The next onResume reads it, clears it and
     * reloads that entry's detail.
     */
    private String pendingCategory = "";

    /**
     * The argument is the membership state captured before the refresh started. All cards are
     * rebound only when the current state differs. For example, false before and true now triggers
     * notifyDataSetChanged, which updates every badge and lock.
     */
    private void onVipStateChanged(boolean unlocked) {
        if (isActivityGone() || entryAdapter == null) return;
        if (unlocked != FeatureTrials.isMember(this)) entryAdapter.notifyDataSetChanged();
    }

    /**
     * Drives the overlay preview at PREVIEW_FRAME_MS. Once the overlay or its preview is gone, it
     * clears previewTicking and stops so startPreviewTicker can restart it. While paused or
     * off-screen it keeps rescheduling itself but skips advanceTime.
     */
    private final Runnable previewFrameTicker = new Runnable() {
        @Override
        public void run() {
            if (!previewTicking || vipTransition == null || previewView == null || isActivityGone()) {
                previewTicking = false;
                return;
            }
            if (resumed && previewView.isShown() && previewView.getWindowToken() != null) {
                previewView.advanceTime(SystemClock.uptimeMillis());
            }
            mainHandler.postDelayed(this, PREVIEW_FRAME_MS);
        }
    };

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so manifest loads and stats loads run one at a time, in the order they were
     * submitted.
     */
    private final ExecutorService loadExecutor = Executors.newSingleThreadExecutor();
    /**
     * Up to two entry-detail loads run in parallel. Their results come back through mainHandler.
     */
    private final ExecutorService workerPool = Executors.newFixedThreadPool(2);

    private final CategoryCatalog categoryRepo = CategoryCatalog.getInstance();
    /**
     * The full, unfiltered entry list, replaced in onEntriesLoaded. The adapter holds the same
     * EntryState objects, so detail loads update both views of the data.
     */
    private final List<EntryState> entries = new ArrayList<>();
    /**
     * An empty string means no category filter, which is the hot view sorted by config order.
     */
    private String selectedCategory = "";
    /**
     * Incremented for each manifest load and in onDestroy. Manifest and detail results carrying an
     * older token are dropped.
     */
    private long loadSeq;
    /**
     * Incremented for each stats load and in onDestroy, so only the newest stats result is shown.
     */
    private long statsSeq;

    /**
     * Advances every attached, visible card preview using one shared timestamp per frame. It stops
     * rescheduling once previewsActive is false or the activity is going away.
     */
    private final Runnable allPreviewsTicker = new Runnable() {
        @Override
        public void run() {
            if (!previewsActive || isActivityGone()) return;
            long now = SystemClock.uptimeMillis();
            for (int i = 0; i < previews.size(); i++) {
                DrawEntryPreviewView preview = previews.get(i);
                if (preview == null || preview.getWindowToken() == null || !preview.isShown()) continue;
                preview.advanceTime(now);
            }
            mainHandler.postDelayed(this, ANIMATION_FRAME_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreFilter();
        loadSounds();
        setupContent();
        FeatureTrials.refreshMembership(this);
        entryLoader = new DrawEntryFactory(this);
        entryPresenter = new DrawEntryController(this, rootLayout, this::setPendingCategory);
        bumpLoadSeq();
    }

    /**
     * Children are added in drawing order: background art, header, grid, loading text, then the
     * tab bar. Views added later draw above earlier ones, and the sheet and overlay are added on
     * top of all of these at run time.
     */
    private void setupContent() {
        rootLayout = new FrameLayout(this);
        rootLayout.setBackgroundColor(0xfffff7e8);
        setContentView(rootLayout);

        // A size of -1 is MATCH_PARENT. The background fills the whole root behind everything
        // else.
        rootLayout.addView(new BackgroundArtView(this), new FrameLayout.LayoutParams(-1, -1));
        buildHeader();

        categoryGrid = new RecyclerView(this);
        categoryGrid.setOverScrollMode(View.OVER_SCROLL_NEVER);
        categoryGrid.setClipToPadding(false);
        categoryGrid.setHasFixedSize(true);
        categoryGrid.setPadding(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(20));
        categoryGrid.setItemAnimator(null);
        // Two columns on phones; three or four on tablets, depending on width.
        int spanCount = gridColumns();
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        categoryGrid.setLayoutManager(layoutManager);
        // Keeps about two rows of cards cached off-screen, so short scrolls rebind fewer previews.
        categoryGrid.setItemViewCacheSize(spanCount * 2);
        categoryGrid.setLayoutManager(layoutManager);
        categoryGrid.addItemDecoration(new GridSpacingDecoration(spanCount, dpToPx(isTablet() ? 14 : 11)));
        entryAdapter = new EntryAdapter();
        categoryGrid.setAdapter(entryAdapter);
        FrameLayout.LayoutParams gridParams = new FrameLayout.LayoutParams(-1, -1);
        // The top and bottom margins keep the grid clear of the header and the 58 dp tab bar with
        // its 12 dp bottom margin.
        gridParams.topMargin = dpToPx(102);
        gridParams.bottomMargin = dpToPx(82);
        rootLayout.addView(categoryGrid, gridParams);

        loadingView = new TextView(this);
        loadingView.setText("🎨  正在翻开画本...");
        loadingView.setTextSize(16f);
        loadingView.setTextColor(0xff8a6237);
        loadingView.setGravity(Gravity.CENTER);
        loadingView.setIncludeFontPadding(false);
        // An 80 dp band placed below the header. showLoading and hideLoadingHint switch it on and
        // off around each manifest load.
        FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(-1, dpToPx(80));
        loadingParams.gravity = Gravity.TOP;
        loadingParams.topMargin = dpToPx(132);
        rootLayout.addView(loadingView, loadingParams);

        buildTabBar();
    }

    /**
     * Places the title and subtitle centred, with side margins that leave room for the corner
     * controls. The close button sits at top start and finishes the activity. The study stats view
     * sits at top end and opens the stats screen.
     */
    private void buildHeader() {
        TextView title = new TextView(this);
        title.setText("绘画学院");
        title.setTextSize(isTablet() ? 28f : 26f);
        title.setTextColor(0xff654321);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        title.setIncludeFontPadding(false);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(-1, dpToPx(52));
        titleParams.gravity = Gravity.TOP;
        titleParams.topMargin = dpToPx(16);
        titleParams.leftMargin = dpToPx(78);
        titleParams.rightMargin = dpToPx(78);
        rootLayout.addView(title, titleParams);

        TextView subtitle = new TextView(this);
        subtitle.setText("在画画创作中，学习探索汉字和英语");
        subtitle.setTextSize(13f);
        subtitle.setTextColor(0xaa7a5b3d);
        subtitle.setGravity(Gravity.CENTER);
        subtitle.setIncludeFontPadding(false);
        FrameLayout.LayoutParams subtitleParams = new FrameLayout.LayoutParams(-1, dpToPx(24));
        subtitleParams.gravity = Gravity.TOP;
        subtitleParams.topMargin = dpToPx(65);
        subtitleParams.leftMargin = dpToPx(54);
        subtitleParams.rightMargin = dpToPx(54);
        rootLayout.addView(subtitle, subtitleParams);

        TextView close = buildCloseButton("×");
        close.setTextSize(30f);
        close.setContentDescription("关闭");
        // onHintClose simply calls finish, so this button leaves the screen.
        close.setOnClickListener(this::onHintClose);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(dpToPx(46), dpToPx(46));
        closeParams.gravity = Gravity.TOP | Gravity.START;
        closeParams.leftMargin = dpToPx(14);
        closeParams.topMargin = dpToPx(18);
        rootLayout.addView(close, closeParams);

        studyStatsView = new DrawStudyStatsEntryView(this);
        studyStatsView.setElevation(dpToPx(2));
        studyStatsView.setOnClickListener(this::onStatsClick);
        FrameLayout.LayoutParams codeParams = new FrameLayout.LayoutParams(dpToPx(84), dpToPx(48));
        codeParams.gravity = Gravity.TOP | Gravity.END;
        codeParams.rightMargin = dpToPx(14);
        codeParams.topMargin = dpToPx(18);
        rootLayout.addView(studyStatsView, codeParams);
    }

    /**
     * The category and hot tabs start at weights 1 and 3, and the point-read button has a fixed
     * weight. animateTabWeights(false) then snaps the first two tabs to the weights that match the
     * saved category, without animation.
     */
    private void buildTabBar() {
        LinearLayout bottom = new LinearLayout(this);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER);

        tabCategory = buildTab("🧩  选分类");
        LinearLayout.LayoutParams categoryParams = new LinearLayout.LayoutParams(0, dpToPx(58), 1f);
        bottom.addView(tabCategory, categoryParams);

        tabHot = buildTab("🔥 热门");
        LinearLayout.LayoutParams hotParams = new LinearLayout.LayoutParams(0, dpToPx(58), 3f);
        hotParams.leftMargin = dpToPx(9);
        bottom.addView(tabHot, hotParams);

        pointReadButton = buildTab("🔊 点读乐园");
        pointReadButton.setTextSize(isTablet() ? 16f : 14f);
        pointReadButton.setTextColor(0xffffffff);
        pointReadButton.setContentDescription("挑选多幅简笔画，开始点读学习");
        pointReadButton.setBackground(gradientPill(0xff70c8f1, 0xff8b78df, 0x77ffffff));
        LinearLayout.LayoutParams pointReadParams = new LinearLayout.LayoutParams(0, dpToPx(58), isTablet() ? 1.55f : 1.70f);
        pointReadParams.leftMargin = dpToPx(9);
        bottom.addView(pointReadButton, pointReadParams);

        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(-1, dpToPx(58));
        bottomParams.gravity = Gravity.BOTTOM;
        bottomParams.leftMargin = dpToPx(14);
        bottomParams.rightMargin = dpToPx(14);
        bottomParams.bottomMargin = dpToPx(12);

        rootLayout.addView(bottom, bottomParams);

        // One listener instance is shared by all three tabs. It returns false, so the click
        // listeners below still fire after the press animation.
        PressScaleListener pressScaleListener = new PressScaleListener();
        tabCategory.setOnTouchListener(pressScaleListener);
        tabHot.setOnTouchListener(pressScaleListener);
        pointReadButton.setOnTouchListener(pressScaleListener);
        tabCategory.setOnClickListener(this::onUppercaseTabClick);
        tabHot.setOnClickListener(this::onHotTabClick);
        pointReadButton.setOnClickListener(this::onPointReadClick);
        refreshTabs();
        animateTabWeights(false);
    }

    /**
     * Common look for the bottom tabs. Built-in click sounds are turned off because the category
     * tab plays its own select sound.
     */
    private TextView buildTab(String label) {
        TextView tab = new TextView(this);
        tab.setText(label);
        tab.setTextSize(isTablet() ? 17f : 16f);
        tab.setTypeface(Typeface.DEFAULT_BOLD);
        tab.setGravity(Gravity.CENTER);
        tab.setIncludeFontPadding(false);
        tab.setSingleLine(true);
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setElevation(dpToPx(4));
        tab.setClickable(true);
        tab.setFocusable(true);
        tab.setSoundEffectsEnabled(false);
        return tab;
    }

    private TextView buildCloseButton(String label) {
        TextView button = new TextView(this);
        button.setText(label);
        button.setGravity(Gravity.CENTER);
        button.setIncludeFontPadding(false);
        button.setTextColor(0xff795536);
        button.setBackground(roundedBackground(0xf5ffffff, 23));
        button.setElevation(dpToPx(2));
        return button;
    }

    private void openUppercaseLetters() {
        openLetterList(1);
    }

    private void openLowercaseLetters() {
        openLetterList(2);
    }

    /**
     * The case number goes to the letter list as the draw_letter_case extra: 1 for uppercase and 2
     * for lowercase.
     */
    private void openLetterList(int letterCase) {
        if (isActivityGone()) return;
        Intent intent = new Intent(this, com.renriren.draw.letter.DrawLetterListActivity.class);
        intent.putExtra("draw_letter_case", letterCase);
        startActivity(intent);
    }

    private void revealTabs() {
        animateTabWeights(true);
    }

    /**
     * Sort key used by sortByMatch. An entry with no config or a blank key gets Integer.MAX_VALUE
     * so it sorts last. Otherwise the result is the catalog's getItemIndex for the key within the
     * selected category, and smaller values sort first.
     */
    private int matchScore(String word, EntryState entry) {
        if (entry == null || entry.config == null) return Integer.MAX_VALUE;
        String categoryId = normalize(entry.config.getDrawingKey());
        if (categoryId.isEmpty()) return Integer.MAX_VALUE;
        return categoryRepo.getItemIndex(word, categoryId);
    }

    /**
     * Set on the sheet body so taps there are consumed by the body and do not fall through to the
     * scrim, whose click listener closes the sheet.
     */
    private static void ignoreClick(View ignored) {
    }

    /**
     * The card background: a white-to-cream vertical gradient with a faint border.
     */
    private GradientDrawable sheetBackground() {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xffffffff, 0xfffffbf3});
        drawable.setCornerRadius(dpToPx(22));
        drawable.setStroke(dpToPx(1), 0x33a67c50);
        return drawable;
    }

    /**
     * Plays the three samples in rotation. A sample that SoundPool has not yet reported as loaded
     * is skipped silently. Any earlier stream is stopped first. soundIndex advances only after
     * play succeeds, so the sequence runs 0, 1, 2, 0, and a failed play retries the same sample
     * next time.
     */
    private void playSelectSound() {
        SoundPool pool = soundPool;
        if (pool == null || soundIds.length <= 0) return;
        int index = soundIndex % soundIds.length;
        int soundId = soundIds[index < 0 ? 0 : index];
        if (soundId <= 0) return;

        synchronized (loadedSoundIds) {
            if (!loadedSoundIds.contains(soundId)) return;
        }

        try {
            if (activeStreamId != 0) {
                try {
                    pool.stop(activeStreamId);
                } catch (Throwable ignored) {
                }
                activeStreamId = 0;
            }
            int streamId = pool.play(soundId,
                    1f,
                    1f,
                    1,
                    0,
                    1f);
            // SoundPool.play returns 0 when it cannot start a stream. In that case activeStreamId
            // and the rotation are left unchanged.
            if (streamId == 0) return;
            activeStreamId = streamId;
            soundIndex = (soundIndex + 1) % soundIds.length;
        } catch (Throwable t) {
            activeStreamId = 0;
        }
    }

    /**
     * Releases any previous pool first, so a repeated call does not leak one. If any step fails,
     * the partly built pool is released again, and later plays bail out because soundPool is null.
     */
    private void loadSounds() {
        releaseSounds();
        try {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(attributes)
                    .build();
            soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> onSoundLoaded(pool, sampleId, status));
            soundIds[0] = soundPool.load(this, R.raw.draw_select_1, 1);
            soundIds[1] = soundPool.load(this, R.raw.draw_select_2, 1);
            soundIds[2] = soundPool.load(this, R.raw.draw_select_3, 1);
            soundIndex = 0;
        } catch (Throwable t) {
            releaseSounds();
        }
    }

    /**
     * A status of 0 means the sample loaded. Failed samples are never added, so playSelectSound
     * skips them.
     */
    private void onSoundLoaded(SoundPool pool, int sampleId, int status) {
        if (status != 0) return;
        synchronized (loadedSoundIds) {
            loadedSoundIds.add(sampleId);
        }
    }

    /**
     * Stops the active stream, then resets the ids to 0 and empties the loaded set, so
     * playSelectSound returns early until loadSounds runs again. The pool is released last, and
     * errors from stop or release are ignored.
     */
    private void releaseSounds() {
        if (soundPool != null) {
            if (activeStreamId != 0) {
                try {
                    soundPool.stop(activeStreamId);
                } catch (Throwable ignored) {
                }
            }
        }
        activeStreamId = 0;
        synchronized (loadedSoundIds) {
            loadedSoundIds.clear();
        }
        for (int i = 0; i < soundIds.length; i++) {
            soundIds[i] = 0;
        }
        soundIndex = 0;
        if (soundPool != null) {
            try {
                soundPool.release();
            } catch (Throwable ignored) {
            }
            soundPool = null;
        }
    }

    /**
     * The radius is given in dp and converted here.
     */
    private GradientDrawable roundedBackground(int color, float radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dpToPx(radiusDp));
        return drawable;
    }

    /**
     * A 29 dp corner radius is half of the 58 dp tab height, so the tabs draw as pills.
     */
    private GradientDrawable gradientPill(int startColor, int endColor, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{startColor, endColor});
        drawable.setCornerRadius(dpToPx(29));
        drawable.setStroke(dpToPx(1), strokeColor);
        return drawable;
    }

    private GradientDrawable sheetDrawable() {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xfffffefb, 0xfffff5e7});
        drawable.setCornerRadius(dpToPx(30));
        drawable.setStroke(dpToPx(1), 0x44ffffff);
        return drawable;
    }

    /**
     * The fill takes the category's light color with its alpha forced to opaque. The active chip
     * gets a 2 dp stroke in the full category color; inactive chips get a 1 dp stroke of the same
     * color at alpha 0x24.
     */
    private GradientDrawable chipBackground(CategoryCatalog.Category category, boolean active) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(0xff000000 | (category.getLightColor() & 0x00ffffff));
        drawable.setCornerRadius(dpToPx(22));
        int strokeColor = category.getColor();
        if (active) {
            drawable.setStroke(dpToPx(2), strokeColor);
        } else {
            drawable.setStroke(dpToPx(1), 0x24000000 | (strokeColor & 0x00ffffff));
        }
        return drawable;
    }

    /**
     * A null category yields a blank view, so the row keeps its layout.
     */
    private View buildChip(CategoryCatalog.Category category) {
        if (category == null) return new View(this);
        LinearLayout chip = new LinearLayout(this);
        chip.setOrientation(LinearLayout.VERTICAL);
        chip.setGravity(Gravity.CENTER);
        chip.setPadding(dpToPx(8), dpToPx(7), dpToPx(8), dpToPx(7));
        chip.setClickable(true);
        chip.setFocusable(true);
        chip.setElevation(0f);
        chip.setStateListAnimator(null);
        // The chip for the currently selected category is drawn with the active outline.
        chip.setBackground(chipBackground(category, category.getKey().equals(selectedCategory)));

        FrameLayout iconFrame = new FrameLayout(this);
        iconFrame.setBackground(null);
        iconFrame.setElevation(0f);
        iconFrame.setTranslationZ(0f);
        iconFrame.setStateListAnimator(null);
        iconFrame.setClipChildren(false);
        iconFrame.setClipToPadding(false);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(isTablet() ? dpToPx(64) : dpToPx(60),
                isTablet() ? dpToPx(64) : dpToPx(60));
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        chip.addView(iconFrame, iconParams);

        TextView icon = new TextView(this);
        icon.setText(category.getIcon());
        icon.setTextSize(isTablet() ? 42f : 38f);
        icon.setGravity(Gravity.CENTER);
        icon.setIncludeFontPadding(true);
        icon.setSingleLine(true);
        icon.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        icon.setAlpha(1f);
        icon.setElevation(0f);
        icon.setTranslationZ(0f);
        icon.setStateListAnimator(null);
        icon.setBackground(null);
        FrameLayout.LayoutParams emojiParams = new FrameLayout.LayoutParams(-1, -1);
        emojiParams.gravity = Gravity.CENTER;
        iconFrame.addView(icon, emojiParams);

        TextView name = new TextView(this);
        name.setText(category.getDisplayName());
        name.setTextSize(isTablet() ? 17f : 16f);
        name.setTypeface(Typeface.DEFAULT_BOLD);
        name.setTextColor(category.getColor());
        name.setGravity(Gravity.CENTER);
        name.setIncludeFontPadding(false);
        name.setSingleLine(true);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(-1, dpToPx(30));
        nameParams.topMargin = dpToPx(5);
        chip.addView(name, nameParams);

        chip.setOnTouchListener(new ButtonPressListener());
        chip.setOnClickListener(view -> onChipClick(category, view));
        return chip;
    }

    private void onChipClick(CategoryCatalog.Category category, View chip) {
        try {
            chip.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        } catch (Throwable ignored) {
        }
        onCategoryChipSelected(category);
    }

    /**
     * The letter keys close the sheet and then open the letter list, without changing or saving
     * the filter. Any other key is saved and applied at once with a fade. The tab weight pulse is
     * deferred until the sheet has finished sliding away.
     */
    private void onCategoryChipSelected(CategoryCatalog.Category category) {
        if (category == null) return;
        String categoryId = normalize(category.getKey());
        if (UPPERCASE_FILTER.equals(categoryId)) {
            hideSheet(this::openUppercaseLetters);
            return;
        }
        if (LOWERCASE_FILTER.equals(categoryId)) {
            hideSheet(this::openLowercaseLetters);
            return;
        }
        selectedCategory = categoryId;
        saveFilter();
        applyFilter(true);
        hideSheet(this::revealTabs);
    }

    /**
     * The value is normalized before it is written, so reading it back gives the same string
     * applyFilter compared.
     */
    private void saveFilter() {
        getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
                .edit()
                .putString(PREF_SELECTED_CATEGORY, normalize(selectedCategory))
                .apply();
    }

    /**
     * A saved letter key is cleared and the cleared value written back. This keeps the letter keys
     * from acting as a grid filter on the next launch.
     */
    private void restoreFilter() {
        SharedPreferences preferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        selectedCategory = normalize(preferences.getString(PREF_SELECTED_CATEGORY, ""));
        if (UPPERCASE_FILTER.equals(selectedCategory) || LOWERCASE_FILTER.equals(selectedCategory)) {
            selectedCategory = "";
            saveFilter();
        }
    }

    /**
     * Opens the category sheet, with a haptic tap and the rotating select sound.
     */
    private void onUppercaseTabClick(View view) {
        if (isActivityGone()) return;
        hapticTap(view);
        playSelectSound();
        showCategorySheet();
    }

    /**
     * Returns to the unfiltered hot view.
     */
    private void onHotTabClick(View view) {
        if (isActivityGone()) return;
        hapticTap(view);
        resetCategoryFilter();
    }

    private void onPointReadClick(View view) {
        if (isActivityGone()) return;
        hapticTap(view);
        Intent intent = new Intent(this, DrawPointReadSelectionActivity.class);
        startActivity(intent);
    }

    /**
     * If no filter is set, this only scrolls the grid back to the top and pulses the hot tab;
     * animateTabWeights finds the weights unchanged and skips the animation. Otherwise it clears,
     * saves and reapplies the filter, then animates the weights toward hot.
     */
    private void resetCategoryFilter() {
        if (selectedCategory.isEmpty()) {
            if (categoryGrid != null) categoryGrid.smoothScrollToPosition(0);
            animateTabWeights(true);
            return;
        }
        selectedCategory = "";
        saveFilter();
        applyFilter(true);
        animateTabWeights(true);
    }

    /**
     * Restyles both tabs for the current selection: the active tab gets white text, a saturated
     * pill and full alpha, and the other is dimmed. If the saved category is not found in the
     * catalog, the category tab shows the generic label and keeps whatever color and background it
     * already had.
     */
    private void refreshTabs() {
        if (tabCategory == null || tabHot == null) return;

        if (selectedCategory.isEmpty()) {
            tabCategory.setSelected(false);
            tabHot.setSelected(true);
            tabCategory.setText("🧩 分类");
            tabCategory.setContentDescription("选择分类");
            applyTabPadding(tabCategory, true);
            tabCategory.setTextColor(0xff7255a5);
            tabCategory.setBackground(gradientPill(0xfff8f4ff, 0xfff1eaff, 0x44937ac5));
            tabCategory.setAlpha(0.94f);

            tabHot.setText("🔥 热门");
            tabHot.setContentDescription("热门，当前选中");
            applyTabPadding(tabHot, false);
            tabHot.setTextColor(0xffffffff);
            tabHot.setBackground(gradientPill(0xffff9b62, 0xffff7259, 0x55ffffff));
            tabHot.setAlpha(1f);
            return;
        }

        CategoryCatalog.Category category = categoryRepo.findCategory(selectedCategory);
        tabCategory.setSelected(true);
        tabHot.setSelected(false);
        applyTabPadding(tabCategory, false);
        applyTabPadding(tabHot, true);
        if (category != null) {
            // The category's icon and display name become the tab label, and lighten derives the
            // pill's start color from the category color.
            tabCategory.setText(category.getIcon() + "  " + category.getDisplayName());
            tabCategory.setContentDescription("选择分类，当前是" + category.getDisplayName());
            tabCategory.setTextColor(0xffffffff);
            tabCategory.setBackground(gradientPill(lighten(category.getColor()), category.getColor(), 0x55ffffff));
        } else {
            tabCategory.setText("🧩 分类");
            tabCategory.setContentDescription("选择分类");
        }
        tabCategory.setAlpha(1f);

        tabHot.setText("🔥 热门");
        tabHot.setContentDescription("查看热门");
        tabHot.setTextColor(0xffb65a3b);
        tabHot.setBackground(gradientPill(0xfffffbf7, 0xfffff2eb, 0x44e68b6e));
        tabHot.setAlpha(0.88f);
    }

    /**
     * Inactive tabs get text 2 sp smaller and 4 dp side padding instead of 12 dp. On a phone, for
     * example, that is 14 sp against 16 sp, which helps the label fit the narrower weight.
     */
    private void applyTabPadding(TextView tab, boolean inactive) {
        if (tab == null) return;
        tab.setTextSize(isTablet() ? (inactive ? 15f : 17f) : (inactive ? 14f : 16f));
        int horizontalPadding = dpToPx(inactive ? 4 : 12);
        tab.setPadding(horizontalPadding, 0, horizontalPadding, 0);
    }

    /**
     * The category and hot weights are kept summing to 4: the category target is 1 with no filter
     * and 3 with one. With rememberSelection false, the weights are set directly. Otherwise the
     * now-active tab pulses, and the category weight animates from its current share only if it
     * differs from the target by at least 0.001.
     */
    private void animateTabWeights(boolean rememberSelection) {
        if (tabCategory == null || tabHot == null) return;
        ViewGroup.LayoutParams categoryLayoutParams = tabCategory.getLayoutParams();
        ViewGroup.LayoutParams hotLayoutParams = tabHot.getLayoutParams();
        if (!(categoryLayoutParams instanceof LinearLayout.LayoutParams)
                || !(hotLayoutParams instanceof LinearLayout.LayoutParams)) return;

        LinearLayout.LayoutParams categoryParams = (LinearLayout.LayoutParams) categoryLayoutParams;
        LinearLayout.LayoutParams hotParams = (LinearLayout.LayoutParams) hotLayoutParams;
        float selectedWeight = selectedCategory.isEmpty() ? 1f : 3f;
        float hotWeight = 4f - selectedWeight;

        if (weightAnimator != null) {
            weightAnimator.cancel();
            weightAnimator = null;
        }

        float startSelected = categoryParams.weight;
        float startHot = hotParams.weight;
        float total = startSelected + startHot;
        // The current category weight is rescaled to a total of 4 before animating. For example,
        // weights 1.5 and 4.5 (total 6) give 1.5 × 4 / 6 = 1.0.
        float fromSelected = total > 0f ? (startSelected * 4f / total) : selectedWeight;
        if (!rememberSelection) {
            categoryParams.weight = selectedWeight;
            hotParams.weight = hotWeight;
            View parent = tabCategory.getParent() instanceof View ? (View) tabCategory.getParent() : null;
            if (parent != null) parent.requestLayout();
            return;
        }

        pulseTab(selectedCategory.isEmpty() ? tabHot : tabCategory);
        if (Math.abs(fromSelected - selectedWeight) < 0.001f) return;

        ValueAnimator animator = ValueAnimator.ofFloat(fromSelected, selectedWeight);
        weightAnimator = animator;
        animator.setDuration(360L);
        // The overshoot carries the value slightly past its target. applyWeightFrame clamps each
        // frame to the range 0.75 to 3.25 so neither tab collapses.
        animator.setInterpolator(new OvershootInterpolator(0.48f));
        animator.addUpdateListener(value -> applyWeightFrame(categoryParams, hotParams, value));
        animator.start();
    }

    /**
     * Frames from a cancelled or replaced animator are ignored because it no longer equals
     * weightAnimator. Changing a weight does nothing until the parent LinearLayout lays out again,
     * hence requestLayout.
     */
    private void applyWeightFrame(LinearLayout.LayoutParams categoryParams,
                                  LinearLayout.LayoutParams hotParams,
                                  ValueAnimator animator) {
        if (weightAnimator != animator || isActivityGone()) return;
        float selectedWeight = ((Float) animator.getAnimatedValue()).floatValue();
        float safeWeight = Math.max(0.75f, Math.min(3.25f, selectedWeight));
        categoryParams.weight = safeWeight;
        hotParams.weight = 4f - safeWeight;
        View parent = tabCategory.getParent() instanceof View ? (View) tabCategory.getParent() : null;
        if (parent != null) parent.requestLayout();
    }

    /**
     * Resets the other tab's scale, then scales the target up by 3.5%. settleTab eases the target
     * back once that finishes.
     */
    private void pulseTab(TextView target) {
        if (target == null) return;
        TextView other = target == tabHot ? tabCategory : tabHot;
        if (other != null) {
            other.animate().cancel();
            other.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .translationY(0f)
                    .setDuration(120L)
                    .start();
        }
        target.animate().cancel();
        target.animate()
                .scaleX(1.035f)
                .scaleY(1.035f)
                .translationY(0f)
                .setDuration(135L)
                .withEndAction(() -> settleTab(target))
                .start();
    }

    private void settleTab(TextView target) {
        if (isActivityGone()) return;
        target.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(175L)
                .setInterpolator(new DecelerateInterpolator(1.8f))
                .start();
    }

    /**
     * Adds 24 to each color channel, capped at 255, and keeps alpha. For example, 0xff4080f0
     * becomes 0xff5898ff, because the blue channel 240 + 24 is capped at 255.
     */
    private int lighten(int color) {
        int r = Math.min(255, ((color >> 16) & 0xff) + 24);
        int g = Math.min(255, ((color >> 8) & 0xff) + 24);
        int b = Math.min(255, (color & 0xff) + 24);
        return (color & 0xff000000) | (r << 16) | (g << 8) | b;
    }

    /**
     * Entries with no config get Integer.MAX_VALUE, so they sort after all real sort values.
     */
    private static int sortOrderOf(EntryState entry) {
        return entry != null && entry.config != null ? entry.config.getSort() : Integer.MAX_VALUE;
    }

    private String categoryOf(EntryState entry) {
        return entry != null && entry.config != null ? normalize(entry.config.getDrawingKey()) : "";
    }

    /**
     * Maps null to an empty string and trims surrounding whitespace. Every key and category
     * comparison in this class goes through it.
     */
    private String normalize(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * The token is taken before the load starts. If a newer load or onDestroy bumps loadSeq, this
     * load's result is discarded when it returns.
     */
    private void bumpLoadSeq() {
        final long token = ++loadSeq;
        showLoading();
        loadExecutor.execute(() -> loadManifest(token));
    }

    /**
     * Runs on loadExecutor. It builds a fresh EntryState for each visible config, with details
     * still to be loaded, and sorts them by config order. If an exception is thrown partway, the
     * entries added so far are posted as they are, possibly unsorted; if none were added, an empty
     * list is posted.
     */
    private void loadManifest(long token) {
        List<EntryState> states = new ArrayList<>();
        try {
            List<DrawConfigItem> drawings = DrawConfigRepository.getInstance(getApplicationContext()).getAllDrawings();
            if (drawings != null) {
                for (DrawConfigItem drawing : drawings) {
                    if (isHiddenEntry(drawing)) {
                        if (drawing != null) Log.w("DrawEntry", "忽略非绘画入口配置：" + drawing.getDrawingKey());
                        continue;
                    }
                    EntryState entry = new EntryState();
                    entry.config = drawing;
                    entry.ready = false;
                    entry.loading = false;
                    states.add(entry);
                }
            }
            sortByOrder(states);
        } catch (Throwable t) {
            Log.w("DrawEntry", "读取绘画Manifest失败", t);
        }

        mainHandler.post(() -> onEntriesLoaded(token, states));
    }

    /**
     * Configs that are null, have a blank key or a key starting with an underscore, or are the
     * category-manager key never become cards.
     */
    private boolean isHiddenEntry(DrawConfigItem item) {
        if (item == null) return true;
        String key = normalize(item.getDrawingKey());
        if (key.isEmpty()) return true;
        if (key.startsWith("_")) return true;
        return "draw_category_manager".equals(key) || "_draw_category_manager".equals(key);
    }

    /**
     * The stale filter is cleared before applyFilter runs, so the grid is never filtered by a
     * category that no longer has entries. Preview ticks start here only if the activity is
     * resumed; otherwise onResume starts them.
     */
    private void onEntriesLoaded(long token, List<EntryState> states) {
        if (token != loadSeq || isActivityGone()) return;
        entries.clear();
        entries.addAll(states);
        clearStaleFilter();
        applyFilter(false);
        hideLoadingHint();
        animateGridIn();
        if (resumed) startPreviewTicks();
    }

    /**
     * Keeps the filter only if the category list built from the current entries still contains its
     * key. Otherwise the filter is cleared and the cleared value saved.
     */
    private void clearStaleFilter() {
        if (selectedCategory.isEmpty()) return;
        for (CategoryCatalog.Category category : categoryList()) {
            if (category != null && selectedCategory.equals(normalize(category.getKey()))) return;
        }
        selectedCategory = "";
        saveFilter();
    }

    /**
     * With no filter, every entry is shown in config order. With a filter, only entries whose key
     * categoryRepo.containsItem accepts for that category remain, ordered by matchScore with ties
     * broken by key. The grid always jumps back to the top, and only user-driven changes get the
     * short fade-in.
     */
    private void applyFilter(boolean animate) {
        if (entryAdapter == null) return;
        List<EntryState> filtered = new ArrayList<>();
        if (selectedCategory.isEmpty()) {
            filtered.addAll(entries);
            sortByOrder(filtered);
        } else {
            for (EntryState entry : entries) {
                if (entry == null || entry.config == null) continue;
                String categoryId = normalize(entry.config.getDrawingKey());
                if (categoryId.isEmpty() || !categoryRepo.containsItem(selectedCategory, categoryId)) continue;
                filtered.add(entry);
            }
            sortByMatch(filtered, selectedCategory);
        }
        entryAdapter.setEntries(filtered);
        refreshTabs();
        if (categoryGrid == null) return;
        categoryGrid.scrollToPosition(0);
        if (!animate) return;
        categoryGrid.animate().cancel();
        categoryGrid.setAlpha(0.58f);
        categoryGrid.setTranslationY(dpToPx(7));
        categoryGrid.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(190L)
                .setInterpolator(new DecelerateInterpolator(1.35f))
                .start();
    }

    /**
     * First reveal after a load: the grid fades in from transparent, slides up 18 dp and grows
     * from 97.5% scale, pivoting on its top edge.
     */
    private void animateGridIn() {
        if (categoryGrid == null || isActivityGone()) return;
        categoryGrid.animate().cancel();
        categoryGrid.setAlpha(0f);
        categoryGrid.setTranslationY(dpToPx(18));
        categoryGrid.setScaleX(0.975f);
        categoryGrid.setScaleY(0.975f);
        categoryGrid.setPivotY(0f);
        categoryGrid.animate()
                .alpha(1f)
                .translationY(0f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(320L)
                .setInterpolator(new DecelerateInterpolator(1.55f))
                .start();
    }

    /**
     * Only one sheet can exist at a time, since a non-null overlayLayer returns early. If no
     * categories can be built from the loaded entries, a toast is shown instead. The sheet height
     * is the smaller of 520 dp (560 dp on tablets) and 78% of the screen; on a 1800 px screen at
     * density 3, for example, that is min(1560, 1404) = 1404 px.
     */
    private void showCategorySheet() {
        if (overlayLayer != null || rootLayout == null || isActivityGone()) return;
        List<CategoryCatalog.Category> categories = categoryList();
        if (categories.isEmpty()) {
            Toast.makeText(this, "分类内容正在准备中", Toast.LENGTH_SHORT).show();
            return;
        }

        FrameLayout scrim = new FrameLayout(this);
        // Stored at once, so a second tap arriving before the sheet finishes appearing is
        // rejected.
        overlayLayer = scrim;
        scrim.setBackgroundColor(0x32000000);
        scrim.setClickable(true);
        scrim.setAlpha(0f);
        rootLayout.addView(scrim, new FrameLayout.LayoutParams(-1, -1));

        LinearLayout dialog = new LinearLayout(this);
        sheetLayout = dialog;
        dialog.setOrientation(LinearLayout.VERTICAL);
        dialog.setPadding(dpToPx(18), dpToPx(17), dpToPx(18), dpToPx(12));
        dialog.setClickable(true);
        dialog.setElevation(dpToPx(16));
        dialog.setBackground(sheetDrawable());

        int heightPx = getResources().getDisplayMetrics().heightPixels;
        int maxHeight = dpToPx(isTablet() ? 560 : 520);
        int sheetHeight = Math.min(maxHeight, Math.round(heightPx * 0.78f));
        FrameLayout.LayoutParams sheetParams = new FrameLayout.LayoutParams(-1, sheetHeight);
        sheetParams.gravity = Gravity.BOTTOM;
        sheetParams.leftMargin = dpToPx(9);
        sheetParams.rightMargin = dpToPx(9);
        sheetParams.bottomMargin = dpToPx(7);
        scrim.addView(dialog, sheetParams);

        TextView title = new TextView(this);
        title.setText("🎨  今天想画什么？");
        title.setTextSize(isTablet() ? 24f : 22f);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(0xff654321);
        title.setGravity(Gravity.CENTER);
        title.setIncludeFontPadding(false);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, dpToPx(42));
        dialog.addView(title, titleParams);

        TextView subtitle = new TextView(this);
        subtitle.setText("选一个喜欢的，开始学习探索吧");
        subtitle.setTextSize(13f);
        subtitle.setTextColor(0x997a5b3d);
        subtitle.setGravity(Gravity.CENTER);
        subtitle.setIncludeFontPadding(false);
        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(-1, dpToPx(28));
        subtitleParams.bottomMargin = dpToPx(8);
        dialog.addView(subtitle, subtitleParams);

        ScrollView scrollView = new ScrollView(this);
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setPadding(0, dpToPx(2), 0, dpToPx(4));
        scrollView.addView(rows, new FrameLayout.LayoutParams(-1, -2));
        dialog.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1f));

        // Categories are laid out row by row, three per row on phones and four on tablets. The
        // last row is padded with blank weighted views so chips keep the same width; seven
        // categories in three columns give rows of 3, 3, and 1 plus 2 blanks.
        int columns = isTablet() ? 4 : 3;
        int rowHeight = dpToPx(isTablet() ? 112 : 106);
        for (int index = 0; index < categories.size(); index += columns) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, rowHeight);
            rowParams.topMargin = dpToPx(5);
            rowParams.bottomMargin = dpToPx(5);
            rows.addView(row, rowParams);
            for (int col = 0; col < columns; col++) {
                int itemIndex = index + col;
                if (itemIndex >= categories.size()) {
                    View empty = new View(this);
                    LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(0, -1, 1f);
                    emptyParams.leftMargin = dpToPx(5);
                    emptyParams.rightMargin = dpToPx(5);
                    row.addView(empty, emptyParams);
                    continue;
                }
                View chip = buildChip(categories.get(itemIndex));
                LinearLayout.LayoutParams chipParams = new LinearLayout.LayoutParams(0, -1, 1f);
                chipParams.leftMargin = dpToPx(5);
                chipParams.rightMargin = dpToPx(5);
                row.addView(chip, chipParams);
            }
        }

        TextView later = new TextView(this);
        later.setText("暂时不选了");
        later.setTextSize(14f);
        later.setTextColor(0x887a684f);
        later.setGravity(Gravity.CENTER);
        later.setIncludeFontPadding(false);
        later.setBackground(roundedBackground(0x10ffffff, 22));
        LinearLayout.LayoutParams laterParams = new LinearLayout.LayoutParams(-1, dpToPx(44));
        laterParams.topMargin = dpToPx(7);
        dialog.addView(later, laterParams);

        later.setOnClickListener(this::onSheetDismissTap);
        scrim.setOnClickListener(this::onSheetBackgroundTap);
        dialog.setOnClickListener(DrawEntryActivity::ignoreClick);

        // The sheet starts below its own height plus 20 dp, off-screen. The slide-in is posted to
        // run after layout, and the scrim fades in at the same time.
        dialog.setTranslationY(sheetHeight + dpToPx(20));
        scrim.animate().alpha(1f).setDuration(180L).start();
        dialog.post(() -> slideSheetIn(dialog));
    }

    private void onSheetDismissTap(View ignored) {
        closeSheet();
    }

    private void onSheetBackgroundTap(View ignored) {
        closeSheet();
    }

    /**
     * If the sheet was closed or replaced before this posted call runs, sheetLayout no longer
     * matches and nothing animates.
     */
    private void slideSheetIn(LinearLayout dialog) {
        if (sheetLayout != dialog) return;
        dialog.animate()
                .translationY(0f)
                .setDuration(300L)
                .setInterpolator(new DecelerateInterpolator(1.4f))
                .start();
    }

    private void closeSheet() {
        hideSheet(null);
    }

    /**
     * A non-null action replaces the pending one; a null action keeps any action already queued.
     * With no scrim, the action runs at once. With a scrim but no sheet, the scrim is removed
     * immediately. Otherwise the sheet slides down by at least 420 dp plus 20 dp while the scrim
     * fades, and cleanup happens when the scrim fade ends.
     */
    private void hideSheet(Runnable after) {
        if (after != null) pendingAction = after;

        FrameLayout scrim = overlayLayer;
        LinearLayout dialog = sheetLayout;
        if (scrim == null) {
            runPendingAction();
            return;
        }

        if (dialog == null) {
            overlayLayer = null;
            detachView(rootLayout, scrim);
            runPendingAction();
            return;
        }

        dialog.animate().cancel();
        scrim.animate().cancel();
        float endY = Math.max(dialog.getHeight(), dpToPx(420)) + dpToPx(20);
        dialog.animate()
                .translationY(endY)
                .setDuration(230L)
                .setInterpolator(new AccelerateInterpolator(1.2f))
                .start();
        scrim.animate()
                .alpha(0f)
                .setDuration(210L)
                .withEndAction(() -> finishSheetHide(scrim))
                .start();
    }

    /**
     * The end action checks that this scrim is still the current overlay, so a fade from an older
     * sheet cannot tear down a newer one.
     */
    private void finishSheetHide(FrameLayout scrim) {
        if (overlayLayer != scrim) return;
        detachView(rootLayout, scrim);
        overlayLayer = null;
        sheetLayout = null;
        runPendingAction();
    }

    /**
     * The field is cleared before the action runs, so a call made from inside the action cannot
     * run it a second time.
     */
    private void runPendingAction() {
        Runnable action = pendingAction;
        pendingAction = null;
        if (action != null && !isActivityGone()) action.run();
    }

    /**
     * The application context is captured on the main thread so the background task holds no
     * reference to the activity.
     */
    private void bumpStatsSeq() {
        final long token = ++statsSeq;
        Context context = getApplicationContext();
        loadExecutor.execute(() -> loadStats(context, token));
    }

    /**
     * Runs on loadExecutor. A failure in either source counts as 0 and negative values are raised
     * to 0, so the badge shows a plain sum; for example, 3 unread plus 12 recognised gives 15.
     */
    private void loadStats(Context context, long token) {
        long unreadChatCount = 0;
        long recognised = 0;
        try {
            UnreadCountManager.UnreadSummary summary = new UnreadCountManager(context).summarize();
            if (summary != null) unreadChatCount = Math.max(0, summary.chatCount);
        } catch (Throwable ignored) {
        }
        try {
            recognised = Math.max(0L, new CharacterPracticeRecords(context).getRecognisedTotal());
        } catch (Throwable ignored) {
        }
        long totalTrophies = unreadChatCount + recognised;
        mainHandler.post(() -> onStatsLoaded(token, totalTrophies));
    }

    /**
     * Only the newest stats request updates the view. Older tokens and results arriving after
     * destruction are dropped.
     */
    private void onStatsLoaded(long token, long totalTrophies) {
        if (token != statsSeq || isActivityGone()) return;
        if (studyStatsView != null) studyStatsView.setLearningTrophyCount(totalTrophies);
    }

    private void onStatsClick(View view) {
        if (isActivityGone()) return;
        startActivity(new Intent(this, DrawStudyStatsActivity.class));
    }

    private void onHintClose(View ignored) {
        finish();
    }

    private void showLoading() {
        if (loadingView == null) return;
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setAlpha(1f);
    }

    /**
     * Fades the loading text out over 160 ms, then sets it to GONE so it stops taking layout
     * space.
     */
    private void hideLoadingHint() {
        if (loadingView == null) return;
        loadingView.animate().alpha(0f).setDuration(160L).withEndAction(this::hideLoading).start();
    }

    private void hideLoading() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
    }

    /**
     * A tablet's width is converted to dp: 900 dp or more gives four columns, otherwise three. A
     * 1600 px wide tablet at density 2 is 800 dp, so it gets three columns.
     */
    private int gridColumns() {
        if (!isTablet()) return 2;
        int widthDp = Math.round(getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
        return widthDp >= 900 ? 4 : 3;
    }

    /**
     * The ticker is stopped and hintLayer cleared before the fade. A repeated call therefore finds
     * no layer and does nothing, while the fading layer is detached when its fade ends.
     */
    private void dismissHint() {
        mainHandler.removeCallbacks(hintTicker);
        hintText = null;
        FrameLayout layer = hintLayer;
        if (layer == null) return;
        hintLayer = null;
        layer.animate().alpha(0f).setDuration(120L).withEndAction(() -> removeHint(layer)).start();
    }

    private void removeHint(FrameLayout layer) {
        detachView(rootLayout, layer);
    }

    /**
     * Returns true as soon as any step holds at least one stroke. A null state or a null step map
     * gives false.
     */
    private boolean hasStrokes(DrawingState work) {
        if (work != null && work.getStrokesByStep() != null) {
            for (List<DrawingState.Stroke> strokes : work.getStrokesByStep().values()) {
                if (strokes != null && !strokes.isEmpty()) return true;
            }
        }
        return false;
    }

    /**
     * Spreads the gap so every column gets the same total horizontal inset, with a full gap at
     * both outer edges. With spacing 11 and two columns: column 0 gets left 11 and right 5, column
     * 1 gets left 6 and right 11, so each totals 16 and the middle gap is 11.
     */
    private static final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spanCount;
        private final int spacing;

        GridSpacingDecoration(int spanCount, int spacing) {
            this.spanCount = Math.max(1, spanCount);
            this.spacing = Math.max(0, spacing);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // A view being removed can report NO_POSITION (-1). Such a view is given no offsets.
            if (position < 0) return;
            int column = position % spanCount;
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.top = spacing / 2;
            outRect.bottom = spacing / 2;
        }
    }

    /**
     * Holds its own list, but the items are the same EntryState objects as in entries, so a
     * finished detail load updates both. Attach and detach callbacks keep previews in step with
     * what is on screen.
     */
    private final class EntryAdapter extends RecyclerView.Adapter<EntryViewHolder> {
        private final List<EntryState> entries = new ArrayList<>();

        void setEntries(List<EntryState> entries) {
            this.entries.clear();
            if (entries != null) this.entries.addAll(entries);
            notifyDataSetChanged();
        }

        EntryState getEntry(int position) {
            return position >= 0 && position < entries.size() ? entries.get(position) : null;
        }

        void replaceEntry(int position, EntryState entry) {
            if (position < 0 || position >= entries.size() || entry == null) return;
            entries.set(position, entry);
            notifyItemChanged(position);
        }

        /**
         * The key must already be normalized and non-null. Returns -1 when the entry is filtered
         * out of the current list.
         */
        int indexOfKey(String key) {
            for (int i = 0; i < entries.size(); i++) {
                EntryState entry = entries.get(i);
                if (entry != null && entry.config != null && key.equals(normalize(entry.config.getDrawingKey()))) return i;
            }
            return -1;
        }

        @Override
        @NonNull
        public EntryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new EntryViewHolder(buildCardView());
        }

        @Override
        public void onBindViewHolder(@NonNull EntryViewHolder holder, int position) {
            holder.bindEntry(entries.get(position));
        }

        /**
         * A newly attached card joins the shared tick list and takes the current active state, so
         * it animates if the grid is ticking.
         */
        @Override
        public void onViewAttachedToWindow(@NonNull EntryViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            if (!previews.contains(holder.preview)) previews.add(holder.preview);
            holder.preview.setPreviewActive(previewsActive);
        }

        /**
         * The preview is switched off and removed before the super call, so allPreviewsTicker
         * stops touching off-screen views.
         */
        @Override
        public void onViewDetachedFromWindow(@NonNull EntryViewHolder holder) {
            holder.preview.setPreviewActive(false);
            previews.remove(holder.preview);
            super.onViewDetachedFromWindow(holder);
        }

        /**
         * Recycled previews are also cleared, so a reused holder never shows the previous entry's
         * drawing before its new bind.
         */
        @Override
        public void onViewRecycled(@NonNull EntryViewHolder holder) {
            holder.preview.setPreviewActive(false);
            previews.remove(holder.preview);
            holder.preview.resetPreview();
            super.onViewRecycled(holder);
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }
    }

    /**
     * ready means a detail load has finished, successfully or not. valid means that load produced
     * a template. generation counts detail requests, so only the newest result is kept. loading
     * blocks duplicate requests while one is in flight.
     */
    private static final class EntryState {
        DrawConfigItem config;
        DrawInstance artwork;
        DrawTemplate template;
        DrawingState work;
        boolean showWork;
        boolean workComplete;
        boolean ready;
        boolean loading;
        long generation;
        boolean valid;
    }

    /**
     * Wraps the loaded pieces into the DrawEntry that the controller consumes. Returns null
     * without a config.
     */
    private DrawEntry buildEntryPayload(EntryState entry) {
        if (entry == null || entry.config == null) return null;
        return new DrawEntry(entry.config, entry.artwork, entry.template, entry.work, entry.showWork, entry.workComplete);
    }

    /**
     * Taps are ignored while the controller is busy. A locked entry shows the membership overlay.
     * A ready, valid entry launches, and a ready but invalid one shows a toast. Otherwise the key
     * is remembered and a load requested; if a load is already running, the request returns early,
     * but the remembered key still launches the entry when that load finishes.
     */
    private void openEntry(EntryState entry) {
        if (entry == null || entry.config == null || isRepoBusy()) return;
        String key = normalize(entry.config.getDrawingKey());
        if (key.isEmpty()) return;

        if (FeatureTrials.isLocked(this, key)) {
            showVipOverlay(entry);
            return;
        }

        if (entry.ready) {
            if (!entry.valid) {
                Log.w("DrawEntry", "禁止打开无效画本：" + key);
                Toast.makeText(this, "这个画本还在准备中", Toast.LENGTH_SHORT).show();
                return;
            }
            launchEntry(entry);
            return;
        }

        pendingKey = key;
        requestEntryDetail(entry, false);
    }

    // 详情在后台线程读取；generation 与 loadSeq 用于丢弃过期的结果。
    private void requestEntryDetail(EntryState entry, boolean reload) {
        // A ready entry is reloaded only when reload is true, and an in-flight request is never
        // doubled. loading is set before the key check, which resets it if the key turns out
        // blank.
        if (entry == null || entry.config == null || entryLoader == null || isActivityGone()) return;
        if (entry.ready && !reload) return;
        if (entry.loading) return;

        entry.loading = true;
        // Both the generation and the current loadSeq travel with the request. Either one changing
        // before the result returns makes it stale.
        final long generation = ++entry.generation;
        final long token = loadSeq;
        final String key = normalize(entry.config.getDrawingKey());
        if (key.isEmpty()) {
            entry.loading = false;
            return;
        }
        workerPool.execute(() -> loadEntryDetail(entry, key, token, generation));
    }

    /**
     * Runs on workerPool. A loader exception leaves the result null, which onEntryLoaded records
     * as ready but invalid.
     */
    private void loadEntryDetail(EntryState entry, String key, long token, long generation) {
        DrawEntry loaded = null;
        try {
            loaded = entryLoader.createEntry(entry.config);
        } catch (Throwable t) {
            Log.w("DrawEntry", "读取画本详细信息失败：" + key, t);
        }
        DrawEntry finalLoaded = loaded;
        mainHandler.post(() -> onEntryLoaded(token, entry, generation, finalLoaded, key));
    }

    /**
     * Drops results from an older manifest, after destruction, or from a superseded request.
     * Otherwise the entry is marked ready even when the load failed, so bound cards stop asking
     * again. Then the card is rebound, a pending tap is honoured, and the overlay preview is
     * refreshed if it shows this entry.
     */
    private void onEntryLoaded(long token, EntryState entry, long generation, DrawEntry loaded, String key) {
        if (token != loadSeq || isActivityGone() || entry.generation != generation) return;

        entry.loading = false;
        entry.ready = true;
        entry.valid = false;
        if (loaded != null) {
            entry.artwork = loaded.instance;
            entry.template = loaded.template;
            entry.work = loaded.work;
            entry.showWork = loaded.hasWork;
            entry.workComplete = loaded.isWorkComplete;
            entry.valid = loaded.hasTemplate;
        }
        if (entryAdapter != null) {
            int position = entryAdapter.indexOfKey(key);
            if (position >= 0) entryAdapter.notifyItemChanged(position);
        }

        // Only the entry the user is waiting on launches. Loads triggered by binding cards just
        // refresh them.
        if (key.equals(pendingKey)) {
            pendingKey = "";
            if (!entry.valid) {
                Log.w("DrawEntry", "画本配置不可用：" + key);
                Toast.makeText(this, "这个画本还在准备中", Toast.LENGTH_SHORT).show();
                return;
            }
            launchEntry(entry);
        }

        if (key.equals(vipKey) && vipTransition != null) {
            showPreviewFor(entry);
        }
    }

    /**
     * Hands the assembled entry to the controller, which decides how to open it.
     */
    private void launchEntry(EntryState entry) {
        if (entry == null || entry.config == null || entryPresenter == null) return;
        DrawEntry payload = buildEntryPayload(entry);
        if (payload == null) return;
        entryPresenter.onEntryClicked(payload);
    }

    /**
     * Asks the controller for a preview only. A null payload or a false return shows a toast.
     */
    private void showEntryPreview(EntryState entry) {
        if (entry == null || entry.config == null || entryPresenter == null) return;
        DrawEntry payload = buildEntryPayload(entry);
        if (payload == null || !entryPresenter.showPreviewIfPossible(payload)) {
            Toast.makeText(this, "这幅示范画还在准备中", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only one overlay can be shown at a time. If the entry is no longer locked, it falls back to
     * openEntry. The one-slot array lets the listener, which is created before the overlay exists,
     * compare itself with vipTransition afterwards.
     */
    private void showVipOverlay(EntryState entry) {
        if (entry == null || entry.config == null || rootLayout == null || isActivityGone()) return;
        if (vipTransition != null) return;
        String key = normalize(entry.config.getDrawingKey());
        if (key.isEmpty()) return;
        if (!FeatureTrials.isLocked(this, key)) {
            openEntry(entry);
            return;
        }

        final VipUnlockTransitionView[] contextRef = new VipUnlockTransitionView[1];
        VipUnlockTransitionView.VipUnlockListener listener = new VipUnlockTransitionView.VipUnlockListener() {
            // vipUnlocking is cleared before any check, so the overlay becomes closable again
            // whatever the outcome. On a granted result, the overlay is dismissed before the
            // purchase page opens.
            private void onParentGateResult(VipUnlockTransitionView[] views, Boolean granted) {
                vipUnlocking = false;
                if (isActivityGone() || vipTransition != views[0]) return;
                if (!granted) return;
                dismissVipOverlay();
                FeatureTrials.openPurchasePage(DrawEntryActivity.this);
            }

            // The parent gate reports through a Kotlin function returning Unit. The result is
            // moved to the UI thread before any view is touched.
            private Unit postParentGateResult(VipUnlockTransitionView[] views, Boolean granted) {
                runOnUiThread(() -> onParentGateResult(views, granted));
                return Unit.INSTANCE;
            }

            @Override
            public void onCtaShown() {
                // Refreshes membership state when the overlay shows its call to action, unless the
                // overlay has since been replaced.
                if (vipTransition != contextRef[0] || isActivityGone()) return;
                AnimalVipGate.refreshVipState(DrawEntryActivity.this);
            }

            @Override
            public void onContinue() {
                // The flag is set before the gate opens, so repeated taps cannot open a second
                // gate. If opening the gate throws, the flag is reset and the overlay stays
                // usable.
                if (vipTransition != contextRef[0] || vipUnlocking || isActivityGone()) return;
                vipUnlocking = true;
                try {
                    ParentGate.showParentGate(DrawEntryActivity.this, granted -> postParentGateResult(contextRef, granted));
                } catch (RuntimeException e) {
                    vipUnlocking = false;
                    Log.e("DrawEntry", "绘画学院家长验证弹框打开失败", e);
                }
            }

            @Override
            public void onClose() {
                // Closing is refused while the parent gate is open.
                if (vipTransition != contextRef[0] || vipUnlocking) return;
                dismissVipOverlay();
            }
        };
        VipUnlockTransitionView overlay = new VipUnlockTransitionView(this, listener);
        contextRef[0] = overlay;
        vipTransition = overlay;
        vipKey = key;
        overlay.setDefaultSoundEffectsEnabled(true);
        overlay.setEyebrowText("学简笔 · 作品动起来");
        overlay.setTitleText(buildTitle(entry));
        overlay.setCloseContentDescription("返回绘画学院");

        FrameLayout frame = new FrameLayout(this);
        frame.setClipChildren(false);
        frame.setClipToPadding(false);
        GradientDrawable frameDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{0xfffffef6, 0xfffff2dd});
        frameDrawable.setCornerRadius(dpToPx(24));
        frameDrawable.setStroke(dpToPx(2), 0xffffdfa2);
        frame.setBackground(frameDrawable);
        frame.setPadding(dpToPx(9), dpToPx(9), dpToPx(9), dpToPx(9));

        DrawEntryPreviewView preview = new DrawEntryPreviewView(this);
        previewView = preview;
        // Seeded from the key's hash, as the grid cards are, so the overlay paper matches the
        // card.
        preview.setPaperStyleSeed(key.hashCode());
        preview.setStrokeWidthScale(1f);
        preview.setPlayfulDefaultArtworkEnabled(true);
        frame.addView(preview, new FrameLayout.LayoutParams(-1, dpToPx(isTablet() ? 246 : 205), Gravity.CENTER));

        TextView hint = new TextView(this);
        previewHint = hint;
        hint.setText("正在打开示范画…");
        hint.setGravity(Gravity.CENTER);
        hint.setTextSize(isTablet() ? 15f : 13f);
        hint.setTextColor(0xff896449);
        hint.setIncludeFontPadding(false);
        hint.setBackground(roundedBackground(0xebfff9eb, 14));
        FrameLayout.LayoutParams previewTipParams = new FrameLayout.LayoutParams(-2, dpToPx(36), Gravity.CENTER);
        hint.setPadding(dpToPx(14), 0, dpToPx(14), 0);
        frame.addView(hint, previewTipParams);

        overlay.setCardFrame(frame);
        overlay.setElevation(dpToPx(64));
        overlay.setClickable(true);
        overlay.setFocusable(true);
        rootLayout.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        overlay.bringToFront();
        rootLayout.invalidate();

        // The preview is filled with whatever is known now, then the ticker and the transition
        // start. If details are still missing, they are requested; onEntryLoaded calls
        // showPreviewFor again when vipKey matches.
        showPreviewFor(entry);
        startPreviewTicker();
        overlay.startTransition();

        if (!entry.ready) requestEntryDetail(entry, false);
    }

    /**
     * Does nothing if the ticker is already running or no overlay exists. Callbacks are removed
     * before posting so the ticker is never queued twice.
     */
    private void startPreviewTicker() {
        if (previewTicking) return;
        if (previewView == null || vipTransition == null) return;
        previewTicking = true;
        previewView.setPreviewActive(true);
        mainHandler.removeCallbacks(previewFrameTicker);
        mainHandler.post(previewFrameTicker);
    }

    /**
     * Called from onPause and on dismissal. The overlay preview freezes, and onResume restarts it
     * while the overlay remains.
     */
    private void stopFrameTicks() {
        previewTicking = false;
        mainHandler.removeCallbacks(previewFrameTicker);
        if (previewView != null) previewView.setPreviewActive(false);
    }

    /**
     * vipTransition is cleared first, so listener callbacks and the ticker see the overlay as
     * gone. The transition is cancelled, the view detached and the preview reset.
     */
    private void dismissVipOverlay() {
        VipUnlockTransitionView overlay = vipTransition;
        if (overlay == null) return;
        vipTransition = null;
        vipKey = "";
        stopFrameTicks();
        overlay.cancelTransition();
        overlay.animate().cancel();
        detachView(rootLayout, overlay);
        if (previewView != null) {
            previewView.resetPreview();
            previewView = null;
        }
        previewHint = null;
    }

    private void hapticTap(View target) {
        if (target == null) return;
        try {
            target.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        } catch (Throwable ignored) {
        }
    }

    // 通过若干可能存在的 getter 反射读取英文名；都没有时由 id 推出。
    private String englishNameOf(EntryState entry) {
        // Tries the config, artwork and template in that order, calling each listed getter by
        // reflection; the first non-blank CharSequence wins, and missing getters are skipped.
        // Otherwise a key that starts with a letter and is at most 32 characters becomes the name,
        // with underscores and hyphens turned into spaces and the first letter capitalised, so
        // red_apple gives "Red apple". Anything else gives an empty string.
        Object[] targets = new Object[]{entry.config, entry.artwork, entry.template};
        String[] getters = new String[]{
                "getDrawingEnglishName",
                "getEnglishName",
                "getDrawingNameEn",
                "getEnglishWord",
                "getWordEnglish",
                "getEnglish",
                "getEnName",
                "getNameEn"
        };

        for (Object target : targets) {
            if (target == null) continue;
            for (String getter : getters) {
                try {
                    Object value = target.getClass().getMethod(getter).invoke(target);
                    if (value instanceof CharSequence) {
                        String text = normalize(value.toString());
                        if (!text.isEmpty()) return text;
                    }
                } catch (ReflectiveOperationException | SecurityException ignored) {
                }
            }
        }

        String id = normalize(entry.config.getDrawingKey());
        if (id.matches("[A-Za-z][A-Za-z0-9_-]*") && id.length() <= 32) {
            String clean = id.replace('_', ' ').replace('-', ' ');
            return Character.toUpperCase(clean.charAt(0)) + clean.substring(1);
        }
        return "";
    }

    /**
     * A blank Chinese name falls back to a default. The English name goes on a second line unless
     * it is empty or equals the Chinese text ignoring case.
     */
    private String buildTitle(EntryState entry) {
        String chinese = normalize(entry.config.getDrawingName());
        if (chinese.isEmpty()) chinese = "我的简笔画";
        String english = englishNameOf(entry);
        if (english.isEmpty() || english.equalsIgnoreCase(chinese)) return chinese;
        return chinese + "\n" + english;
    }

    /**
     * Only acts for the entry behind the current overlay. A ready, valid entry with artwork shows
     * that artwork and hides the hint. A ready but unusable entry shows the not-ready hint. An
     * entry still loading shows the loading hint.
     */
    private void showPreviewFor(EntryState entry) {
        if (entry == null || entry.config == null || vipTransition == null) return;
        if (previewView == null) return;
        if (!normalize(entry.config.getDrawingKey()).equals(vipKey)) return;

        vipTransition.setTitleText(buildTitle(entry));
        if (entry.ready && entry.valid && entry.artwork != null) {
            previewView.setData(entry.artwork, null);
            if (previewHint != null) previewHint.setVisibility(View.GONE);
        } else if (entry.ready) {
            previewView.resetPreview();
            if (previewHint != null) {
                previewHint.setText("示范画暂未准备好");
                previewHint.setVisibility(View.VISIBLE);
            }
        } else {
            previewView.resetPreview();
            if (previewHint != null) {
                previewHint.setText("正在打开示范画…");
                previewHint.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * While the controller reports loading, taps on entries and the press animations are ignored.
     */
    private boolean isRepoBusy() {
        return entryPresenter != null && entryPresenter.isLoading();
    }

    /**
     * Collects the non-blank keys of every loaded entry and lets the catalog decide which
     * categories to offer. The sheet and clearStaleFilter therefore both depend on the current
     * manifest.
     */
    private List<CategoryCatalog.Category> categoryList() {
        List<String> keys = new ArrayList<>();
        for (EntryState entry : entries) {
            if (entry == null || entry.config == null) continue;
            String key = normalize(entry.config.getDrawingKey());
            if (!key.isEmpty()) keys.add(key);
        }
        return categoryRepo.filterCategories(keys);
    }

    /**
     * Ascending config sort value, ties broken by normalized key, so equal sort values keep a
     * stable, readable order.
     */
    private void sortByOrder(List<EntryState> target) {
        if (target == null) return;
        target.sort(Comparator.comparingInt((EntryState entry) -> sortOrderOf(entry))
                .thenComparing(this::categoryKey));
    }

    /**
     * Lists of zero or one item are left alone, and a blank category falls back to config order.
     */
    private void sortByMatch(List<EntryState> target, String category) {
        if (target == null || target.size() <= 1) return;
        String normalizedCategory = normalize(category);
        if (normalizedCategory.isEmpty()) {
            sortByOrder(target);
            return;
        }
        target.sort(Comparator.comparingInt((EntryState entry) -> matchScore(normalizedCategory, entry))
                .thenComparing(this::categoryOf));
    }

    /**
     * Given to DrawEntryController as a callback. The value is stored normalized and consumed on
     * the next onResume.
     */
    private void setPendingCategory(String categoryId) {
        pendingCategory = normalize(categoryId);
    }

    /**
     * Forces a fresh detail load for the matching entry, even if one is in flight. Clearing
     * loading lets the request proceed, and the generation bump inside it makes any older result
     * stale. Unknown or blank keys are ignored.
     */
    private void reopenEntry(String categoryId) {
        String normalizedKey = normalize(categoryId);
        if (normalizedKey.isEmpty()) return;
        int index = indexOfCategory(normalizedKey);
        if (index < 0 || index >= entries.size()) return;
        EntryState entry = entries.get(index);
        entry.ready = false;
        entry.loading = false;
        requestEntryDetail(entry, true);
    }

    private String categoryKey(EntryState entry) {
        return entry != null && entry.config != null ? normalize(entry.config.getDrawingKey()) : "";
    }

    /**
     * The index is into entries, not into the adapter's filtered list. Returns -1 when no entry
     * has the key.
     */
    private int indexOfCategory(String categoryId) {
        String normalizedKey = normalize(categoryId);
        for (int i = 0; i < entries.size(); i++) {
            EntryState entry = entries.get(i);
            if (entry == null || entry.config == null) continue;
            if (normalizedKey.equals(normalize(entry.config.getDrawingKey()))) return i;
        }
        return -1;
    }

    /**
     * Idempotent while active. Every attached preview is switched on before the shared ticker is
     * posted.
     */
    private void startPreviewTicks() {
        if (previewsActive) return;
        previewsActive = true;
        mainHandler.removeCallbacks(allPreviewsTicker);
        for (DrawEntryPreviewView preview : previews) {
            if (preview != null) preview.setPreviewActive(true);
        }
        mainHandler.post(allPreviewsTicker);
    }

    /**
     * The previews stay in the list so startPreviewTicks can switch them back on.
     */
    private void stopPreviewTicks() {
        previewsActive = false;
        mainHandler.removeCallbacks(allPreviewsTicker);
        for (DrawEntryPreviewView preview : previews) {
            if (preview != null) preview.setPreviewActive(false);
        }
    }

    /**
     * Removes the child only if it is still attached to this parent, and ignores any error, so
     * calling it twice is harmless.
     */
    private void detachView(ViewGroup parent, View child) {
        try {
            if (parent != null && child != null && child.getParent() == parent) parent.removeView(child);
        } catch (Throwable ignored) {
        }
    }

    private boolean isActivityGone() {
        return isFinishing() || isDestroyed();
    }

    /**
     * Cycles through zero to three dots every 380 ms. A count of 2, for example, appends " · ·".
     * It stops once hintActive is false or the text view has been cleared.
     */
    private final Runnable hintTicker = new Runnable() {
        @Override
        public void run() {
            if (!hintActive || hintText == null) return;
            hintDotCount = (hintDotCount + 1) % 4;
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < hintDotCount; i++) {
                dots.append(" ·");
            }
            hintText.setText("第一次使用需要准备少量声音资源" + dots);
            mainHandler.postDelayed(this, 380L);
        }
    };

    /**
     * Finds its views by the tags that buildCardView sets, so those tags must stay in step.
     */
    private final class EntryViewHolder extends RecyclerView.ViewHolder {
        final DrawEntryPreviewView preview;
        final TextView nameLabel;
        final TextView vipBadge;

        EntryViewHolder(@NonNull View itemView) {
            super(itemView);
            preview = itemView.findViewWithTag("preview");
            nameLabel = itemView.findViewWithTag("name");
            vipBadge = itemView.findViewWithTag("vip_badge");
        }

        /**
         * The click listener is reset on every bind to capture the entry now in this slot. An
         * entry not yet ready clears the preview and requests its detail, and the resulting rebind
         * fills the preview in.
         */
        void bindEntry(EntryState entry) {
            if (entry == null || entry.config == null) return;

            DrawConfigItem drawing = entry.config;
            nameLabel.setText(drawing.getDrawingName());
            preview.setPaperStyleSeed(drawing.getDrawingKey().hashCode());
            boolean vipLocked = FeatureTrials.isLocked(DrawEntryActivity.this, drawing.getDrawingKey());
            vipBadge.setVisibility(vipLocked ? View.VISIBLE : View.GONE);
            itemView.setContentDescription(vipLocked ? drawing.getDrawingName() + "，VIP会员作品" : drawing.getDrawingName());

            if (entry.ready) {
                // The saved work is overlaid only when the loader reported it should be shown.
                preview.setData(entry.artwork, entry.showWork ? entry.work : null);
            } else {
                preview.resetPreview();
                requestEntryDetail(entry, false);
            }

            itemView.setOnClickListener(view -> onCardClick(entry, view));
        }

        private void onCardClick(EntryState entry, View card) {
            openEntry(entry);
        }
    }

    /**
     * Builds a card: a preview on top and a single-line name below, with a VIP badge pinned to the
     * top end corner and hidden until bindEntry decides.
     */
    private View buildCardView() {
        FrameLayout frame = new FrameLayout(this);
        frame.setBackground(sheetBackground());
        frame.setElevation(0f);
        frame.setClickable(true);
        frame.setOnTouchListener(new ButtonPressListener());

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(10));
        frame.addView(content, new FrameLayout.LayoutParams(-1, -1));

        DrawEntryPreviewView preview = new DrawEntryPreviewView(this);
        preview.setTag("preview");
        content.addView(preview, new LinearLayout.LayoutParams(-1, dpToPx(isTablet() ? 138 : 118)));

        TextView name = new TextView(this);
        name.setTag("name");
        name.setTextSize(isTablet() ? 17f : 16f);
        name.setTypeface(Typeface.DEFAULT_BOLD);
        name.setTextColor(0xff654321);
        name.setGravity(Gravity.CENTER);
        name.setIncludeFontPadding(false);
        name.setSingleLine(true);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(-1, dpToPx(34));
        nameParams.topMargin = dpToPx(4);
        content.addView(name, nameParams);

        TextView badge = new TextView(this);
        badge.setTag("vip_badge");
        badge.setText("♛ VIP");
        badge.setTextSize(10f);
        badge.setTypeface(Typeface.DEFAULT_BOLD);
        badge.setTextColor(0xccc7ab05);
        badge.setGravity(Gravity.CENTER);
        badge.setIncludeFontPadding(false);
        badge.setBackground(roundedBackground(0x78ffde82, 13));
        badge.setElevation(0f);
        badge.setVisibility(View.GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(dpToPx(54), dpToPx(27));
        badgeParams.gravity = Gravity.TOP | Gravity.END;
        badgeParams.topMargin = dpToPx(8);
        badgeParams.rightMargin = dpToPx(8);
        frame.addView(badge, badgeParams);
        return frame;
    }

    /**
     * Decorative backdrop drawn in one pass: a gradient, then sun, clouds, rings, swirls, dots and
     * waves. Every shape is placed by fractions of the view size plus dp offsets, and some sit
     * partly off-screen on purpose to be cropped. Paint, path and rect objects are reused across
     * draws.
     */
    private final class BackgroundArtView extends View {
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF rect = new RectF();
        private LinearGradient gradient;
        private int width = -1;
        private int height = -1;

        BackgroundArtView(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(false);
            setFocusable(false);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            width = w;
            height = h;
            // The gradient is rebuilt on each size change to span the full height. Math.max keeps
            // its end point above its start when the height is 0.
            gradient = new LinearGradient(0, 0, 0, Math.max(1, h),
                    new int[]{0xfffffbf1, 0xfffff4df, 0xffffeac8},
                    new float[]{0f, 0.48f, 1f},
                    Shader.TileMode.CLAMP);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int screenWidth = getWidth();
            int screenHeight = getHeight();
            // Nothing is drawn before the view has a size.
            if (screenWidth <= 0 || screenHeight <= 0) return;
            drawBackgroundGradient(canvas, screenWidth, screenHeight);
            drawSun(canvas, screenWidth);
            drawClouds(canvas, screenWidth, screenHeight);
            drawRings(canvas, screenWidth, screenHeight);
            drawSwirls(canvas, screenWidth, screenHeight);
            drawDots(canvas, screenWidth, screenHeight);
            drawWaves(canvas, screenWidth, screenHeight);
        }

        private void drawBackgroundGradient(Canvas canvas, int w, int h) {
            fillPaint.setStyle(Paint.Style.FILL);
            if (gradient != null) {
                fillPaint.setShader(gradient);
                canvas.drawRect(0, 0, w, h, fillPaint);
                fillPaint.setShader(null);
            } else {
                canvas.drawColor(0xfffff7e8);
            }
        }

        /**
         * Three stacked translucent circles centred 40 dp in from the right edge.
         */
        private void drawSun(Canvas canvas, int w) {
            float x = w - dpToPx(40);
            float y = dpToPx(62);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(0x18ffd45a);
            canvas.drawCircle(x, y, dpToPx(96), fillPaint);
            fillPaint.setColor(0x24ffd45a);
            canvas.drawCircle(x, y, dpToPx(66), fillPaint);
            fillPaint.setColor(0x20ffffff);
            canvas.drawCircle(x, y, dpToPx(42), fillPaint);
        }

        private void drawClouds(Canvas canvas, int w, int h) {
            drawCloud(canvas, dpToPx(-8), dpToPx(104), dpToPx(54), 0x65ffffff);
            drawCloud(canvas, w - dpToPx(66), h * 0.32f, dpToPx(44), 0x44ffffff);
            if (isTablet()) drawCloud(canvas, w * 0.42f, dpToPx(122), dpToPx(38), 0x36ffffff);
        }

        /**
         * Three overlapping circles on a rounded base strip, every measure scaled by size, so one
         * routine draws clouds of any size.
         */
        private void drawCloud(Canvas canvas, float x, float y, float size, int color) {
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(color);
            canvas.drawCircle(x - size * .38f, y + size * .07f, size * .34f, fillPaint);
            canvas.drawCircle(x - size * .08f, y - size * .12f, size * .42f, fillPaint);
            canvas.drawCircle(x + size * .30f, y, size * .34f, fillPaint);
            rect.set(x - size * .68f, y, x + size * .67f, y + size * .38f);
            canvas.drawRoundRect(rect, size * .20f, size * .20f, fillPaint);
        }

        /**
         * Six concentric arcs centred 22 dp beyond the right edge, each sweeping 105 degrees from
         * 145 degrees. Each ring is 1.35 gaps inside the last; on a phone at density 2, the radii
         * start at 236 px and step down by 21.6 px.
         */
        private void drawRings(Canvas canvas, int w, int h) {
            float cx = w + dpToPx(22);
            float cy = h * 0.57f;
            float outer = isTablet() ? dpToPx(155) : dpToPx(118);
            float gap = isTablet() ? dpToPx(10) : dpToPx(8);
            int[] colors = new int[]{0x1eff6b6b, 0x1effb44c, 0x20ffd85a, 0x1f63c778, 0x1f54a8e8, 0x1fa477d8};
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeWidth(gap);
            for (int i = 0; i < colors.length; i++) {
                float radius = outer - i * gap * 1.35f;
                rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
                strokePaint.setColor(colors[i]);
                canvas.drawArc(rect, 145f, 105f, false, strokePaint);
            }
        }

        private void drawSwirls(Canvas canvas, int w, int h) {
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeWidth(dpToPx(5));
            strokePaint.setColor(0x24ffb52a);
            path.reset();
            path.moveTo(dpToPx(-18), h * 0.38f);
            path.cubicTo(dpToPx(20), h * 0.34f, dpToPx(38), h * 0.43f, dpToPx(66), h * 0.39f);
            canvas.drawPath(path, strokePaint);

            strokePaint.setColor(0x1d42a5f5);
            strokePaint.setStrokeWidth(dpToPx(4));
            path.reset();
            path.moveTo(w - dpToPx(52), h * 0.71f);
            path.cubicTo(w - dpToPx(24), h * 0.67f, w + dpToPx(4), h * 0.74f, w + dpToPx(22), h * 0.70f);
            canvas.drawPath(path, strokePaint);

            strokePaint.setColor(0x20ff7fa6);
            strokePaint.setStrokeWidth(dpToPx(4));
            rect.set(dpToPx(-25), h * 0.67f, dpToPx(72), h * 0.77f);
            canvas.drawArc(rect, 205f, 110f, false, strokePaint);
        }

        private void drawDots(Canvas canvas, int w, int h) {
            drawDot(canvas, w * 0.10f, h * 0.26f, dpToPx(4), 0x30ffb52a);
            drawDot(canvas, w * 0.90f, h * 0.24f, dpToPx(3), 0x2842a5f5);
            drawDot(canvas, w * 0.07f, h * 0.58f, dpToPx(3), 0x2dff7fa6);
            drawDot(canvas, w * 0.94f, h * 0.47f, dpToPx(4), 0x2c66bb6a);
            drawDot(canvas, w * 0.12f, h * 0.80f, dpToPx(3), 0x28a477d8);
            if (isTablet()) {
                drawDot(canvas, w * 0.47f, h * 0.17f, dpToPx(3), 0x26ffb52a);
                drawDot(canvas, w * 0.83f, h * 0.79f, dpToPx(3), 0x2654a8e8);
            }
            drawSparkle(canvas, w * 0.88f, h * 0.18f, dpToPx(6), 0x34ffc83d);
            drawSparkle(canvas, w * 0.08f, h * 0.49f, dpToPx(5), 0x2c54a8e8);
            drawSparkle(canvas, w * 0.92f, h * 0.68f, dpToPx(5), 0x2fff88a8);
        }

        private void drawDot(Canvas canvas, float cx, float cy, float radius, int color) {
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(color);
            canvas.drawCircle(cx, cy, radius, fillPaint);
        }

        /**
         * An eight-point star: four tips at the full size, joined through inner corners at 0.24 of
         * the size.
         */
        private void drawSparkle(Canvas canvas, float cx, float cy, float size, int color) {
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(color);
            path.reset();
            path.moveTo(cx, cy - size);
            path.lineTo(cx + size * 0.24f, cy - size * 0.24f);
            path.lineTo(cx + size, cy);
            path.lineTo(cx + size * 0.24f, cy + size * 0.24f);
            path.lineTo(cx, cy + size);
            path.lineTo(cx - size * 0.24f, cy + size * 0.24f);
            path.lineTo(cx - size, cy);
            path.lineTo(cx - size * 0.24f, cy - size * 0.24f);
            path.close();
            canvas.drawPath(path, fillPaint);
        }

        /**
         * Two filled curves along the bottom edge, closed down to the bottom corners. The first
         * reaches higher, so the second sits in front of it.
         */
        private void drawWaves(Canvas canvas, int w, int h) {
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(0x20ffc34a);
            path.reset();
            path.moveTo(0, h);
            path.lineTo(0, h - dpToPx(72));
            path.cubicTo(w * 0.22f, h - dpToPx(118), w * 0.46f, h - dpToPx(34), w * 0.67f, h - dpToPx(76));
            path.cubicTo(w * 0.81f, h - dpToPx(108), w * 0.91f, h - dpToPx(54), w, h - dpToPx(74));
            path.lineTo(w, h);
            path.close();
            canvas.drawPath(path, fillPaint);

            fillPaint.setColor(0x255ccb77);
            path.reset();
            path.moveTo(0, h);
            path.lineTo(0, h - dpToPx(42));
            path.cubicTo(w * 0.20f, h - dpToPx(70), w * 0.40f, h - dpToPx(18), w * 0.61f, h - dpToPx(48));
            path.cubicTo(w * 0.78f, h - dpToPx(70), w * 0.92f, h - dpToPx(30), w, h - dpToPx(46));
            path.lineTo(w, h);
            path.close();
            canvas.drawPath(path, fillPaint);
        }
    }

    /**
     * Press feedback only: the view shrinks and drops slightly on press and springs back on
     * release or cancel. It returns false so the click is still delivered, and it does nothing
     * while the controller is busy.
     */
    private final class PressScaleListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (view == null || isRepoBusy()) return false;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    view.animate().cancel();
                    view.animate()
                            .scaleX(0.955f)
                            .scaleY(0.955f)
                            .translationY(dpToPx(1.5f))
                            .setDuration(70L)
                            .start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    view.animate().cancel();
                    view.animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .translationY(0f)
                            .setDuration(150L)
                            .setInterpolator(new DecelerateInterpolator(1.7f))
                            .start();
                    break;
            }
            return false;
        }
    }

    /**
     * Press feedback for cards and chips: a slight shrink with no vertical shift. It also returns
     * false so clicks still fire.
     */
    private final class ButtonPressListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (view == null || isRepoBusy()) return false;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    view.animate().cancel();
                    view.animate().scaleX(0.97f).scaleY(0.97f).setDuration(80L).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    view.animate().cancel();
                    view.animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(140L)
                            .setInterpolator(new DecelerateInterpolator())
                            .start();
                    break;
            }
            return false;
        }
    }

    /**
     * Back is handled in priority order: the membership overlay first (ignored while the parent
     * gate is open), then the controller, then the category sheet, then the default behaviour.
     */
    @Override
    public void onBackPressed() {
        if (vipTransition != null) {
            if (!vipUnlocking) dismissVipOverlay();
            return;
        }
        if (entryPresenter != null && entryPresenter.handleBackPressed()) return;
        if (overlayLayer != null) {
            closeSheet();
            return;
        }
        super.onBackPressed();
    }

    /**
     * The overlay ticker restarts if the overlay is still up. Membership is captured before
     * requireMembership runs, so its callback can tell whether the state changed. Stats reload on
     * every resume. Grid previews start only once there are items. A category left by the
     * controller is consumed exactly once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (vipTransition != null) startPreviewTicker();
        final boolean vipBefore = FeatureTrials.isMember(this);
        FeatureTrials.requireMembership(this, () -> runOnUiThread(() -> onVipStateChanged(vipBefore)));
        bumpStatsSeq();
        if (entryAdapter != null && entryAdapter.getItemCount() > 0) startPreviewTicks();
        final String pending = pendingCategory;
        pendingCategory = "";
        if (!pending.isEmpty() && entryAdapter != null) reopenEntry(pending);
    }

    /**
     * Both tickers stop before the super call, so no frames advance while paused.
     */
    @Override
    protected void onPause() {
        resumed = false;
        stopPreviewTicks();
        stopFrameTicks();
        super.onPause();
    }

    /**
     * Bumping both sequence tokens makes any background result still in flight stale.
     * removeCallbacksAndMessages clears every queued tick and posted result. The executors are
     * shut down with interruption, and sounds and the controller are released.
     */
    @Override
    protected void onDestroy() {
        dismissVipOverlay();
        stopPreviewTicks();
        if (weightAnimator != null) {
            weightAnimator.cancel();
            weightAnimator = null;
        }
        pendingAction = null;
        for (DrawEntryPreviewView preview : previews) {
            if (preview != null) preview.resetPreview();
        }
        previews.clear();
        loadSeq++;
        statsSeq++;
        mainHandler.removeCallbacksAndMessages(null);
        loadExecutor.shutdownNow();
        workerPool.shutdownNow();
        releaseSounds();
        if (entryPresenter != null) {
            entryPresenter.release();
            entryPresenter = null;
        }
        entryLoader = null;
        super.onDestroy();
    }
}
