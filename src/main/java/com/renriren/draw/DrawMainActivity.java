/*
 * Hosts one drawing, chosen by the drawing-key extra, either as a step-by-step lesson or as a
 * finished showcase, and builds its whole view tree in code. handleIntent checks the extras, loads
 * the DrawInstance, builds the UI and registers a DrawAcademyView listener. The view's state
 * callbacks then decide whether the showcase controls appear: the tool and animation tag row, word
 * bubbles, and the share, puzzle, sticker and word-master buttons. Share and puzzle requests
 * capture a bitmap on the UI thread, write a PNG on one background executor and post back, where a
 * request id drops results that a newer request or a reset has superseded.
 */
package com.renriren.draw;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.renriren.dance.DanceImmersiveActivity;
import com.renriren.draw.base.DrawAcademyView;
import com.renriren.draw.base.DrawInstance;
import com.renriren.draw.base.DrawOpenMode;
import com.renriren.draw.base.DrawStep;
import com.renriren.draw.config.DrawBundleLoader;
import com.renriren.draw.config.DrawConfigRepository;
import com.renriren.draw.learning.LearningRegion;
import com.renriren.draw.puzzle.LevelPack;
import com.renriren.draw.share.DrawArtworkShareDialog;
import com.renriren.draw.study.DrawStudyActivity;
import com.renriren.draw.study.DrawStudyDictionaryActivity;
import com.renriren.draw.study.DrawStudyLanguage;
import com.renriren.draw.study.DrawStudyTraceView;
import com.renriren.draw.study.DrawStudyWord;
import com.renriren.draw.study.DrawStudyWordBubblePanel;
import com.renriren.draw.study.DrawStudyWordBubbleView;
import com.renriren.draw.study.StudyContentLoader;
import com.renriren.draw.study.TraceSnapshotStore;
import com.renriren.draw.voicebase.DrawVoiceDownloadController;
import com.renriren.draw.work.DrawingState;
import com.renriren.draw.work.DrawingStore;
import com.renriren.draw.work.StrokeSampler;
import poster.PosterRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DrawMainActivity extends DanceImmersiveActivity {

    /**
     * Intent extra keys read by handleIntent. A blank drawing key closes the screen. The restart
     * flag is handed to setProfile in learn mode and is written back to false in the intent once
     * the drawing completes.
     */
    public static final String EXTRA_DRAWING_KEY = "drawing_key";
    public static final String EXTRA_OPEN_MODE = "open_mode";
    public static final String EXTRA_RESTART_CREATE = "restart_create";

    /**
     * Sentinel key for the reset tag button and for "no animation selected". chooseRandomAnimation
     * drops it from the playable keys, so a supported key that normalizes to this value is never
     * picked at random.
     */
    private static final String NONE_TAG = "__none__";
    /**
     * Idle time in showcase after which autoPlayRunnable fades the controls out; every touch
     * during showcase restarts this full countdown.
     */
    private static final long AUTO_PLAY_DELAY_MS = 6000L;

    /**
     * Caps on picker preselection: collectWordIds keeps at most 8 unique ids, and
     * collectHanCharacters keeps at most 5 unique Han characters across all those words.
     */
    private static final int MAX_WORD_IDS = 8;
    private static final int MAX_CHINESE_CHARACTERS = 5;

    /**
     * A single worker thread, so share and puzzle image jobs run one at a time in submission
     * order. onDestroy shuts it down with shutdownNow, which discards queued jobs and interrupts
     * the running one.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Posted on rootLayout by scheduleAutoPlay. It rechecks the showcase flag and the view state
     * when it fires, because either may have changed during the six-second delay, and only then
     * starts the fade-out.
     */
    private final Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (!showcaseActive) return;
            if (academyView == null || academyView.getState() != DrawAcademyView.State.SHOWCASE) return;
            hideControlsAnimated();
        }
    };
    private final Random random = new Random();
    /**
     * Word id to bubble view, in panel order. rebuildWordBubbles fills it, and
     * refreshCompletedBubbles walks it to update each bubble's completed mark after resume.
     */
    private final Map<String, DrawStudyWordBubbleView> wordBubbles = new LinkedHashMap<>();
    /**
     * Maps a normalized animation key, or NONE_TAG, to its tag button. Tool buttons such as copy
     * and zoom are not stored here, so updateTagSelection restyles only the animation tags.
     */
    private final Map<String, TextView> tagButtons = new LinkedHashMap<>();

    private TraceSnapshotStore studyStore;
    private DrawVoiceDownloadController voiceEngine;

    private FrameLayout rootLayout;
    private DrawAcademyView academyView;
    private TextView closeButton;
    private TextView copyButton;
    private TextView shareButton;
    private TextView puzzleButton;
    private FrameLayout puzzleContainer;
    private TextView badgeView;
    private TextView stickerButton;
    private TextView wordMasterButton;
    private HorizontalScrollView tagScroll;
    private LinearLayout tagContainer;
    private DrawStudyWordBubblePanel wordBubblePanel;

    /**
     * Nulled and recreated on every rebuildTags, so these always refer to buttons in the current
     * tag row or are null.
     */
    private TextView zoomInButton;
    private TextView zoomOutButton;
    private TextView turnAroundButton;

    private String drawingKey;
    private DrawOpenMode openMode;
    private DrawInstance artworkProfile;
    private DrawingStore artworkStore;
    private LevelPack puzzleStore;

    /**
     * Normalized key of the highlighted tag. It is reset to NONE_TAG on each new intent and
     * whenever the tag row is hidden.
     */
    private String selectedAnimationKey = NONE_TAG;
    /**
     * True only from startShowcaseAutoPlay until the next hideActionButtons or clearScreen. It
     * gates touch handling, the auto-hide runnable, showControls and hideControls.
     */
    private boolean showcaseActive;
    /**
     * Set when the auto-hide fade starts. showControls reads it to choose fade-in over an instant
     * show, and hideView's end listener makes a view invisible only while it is still set.
     */
    private boolean controlsHidden;
    /**
     * Set by chooseRandomAnimation once it commits to a pick, which limits random selection to one
     * per loaded drawing; handleIntent clears it for each new drawing.
     */
    private boolean animationsInitialized;
    private boolean restartCreate;
    /**
     * sharing and puzzling block a second tap while a job is in flight. Each request increments
     * its id, and so do the reset methods, so a late background result carrying an older id is
     * ignored.
     */
    private boolean sharing;
    private int shareRequestId;
    private DrawArtworkShareDialog shareDialog;
    private boolean puzzling;
    private int puzzleRequestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The stores are created before handleIntent runs, because buildUi calls updateBadge,
        // which does nothing while puzzleStore is null.
        voiceEngine = new DrawVoiceDownloadController(this);
        studyStore = new TraceSnapshotStore(this);
        artworkStore = new DrawingStore(this);
        puzzleStore = new LevelPack(this);

        handleIntent(getIntent(), true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent replaces the current drawing. setIntent keeps getIntent() pointing at it,
        // since onCompleted writes the restart flag back into getIntent(), and firstLaunch false
        // makes handleIntent tear down the old views first.
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }

        setIntent(intent);
        handleIntent(intent, false);
    }

    @Override
    protected void onPause() {
        // The pending auto-hide is cancelled before pausing so it cannot fire while the screen is
        // in the background.
        cancelAutoPlay();
        if (academyView != null) {
            academyView.pauseAnimations();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the best puzzle score each time the activity returns to the foreground.
        updateBadge();

        // In intro state the showcase is only paused. In showcase state it is paused and then
        // rebuilt on the next frame through onResumeShowcase, which also re-reads study completion
        // for each bubble.
        if (academyView != null && academyView.getState() == DrawAcademyView.State.INTRO) {
            academyView.pauseShowcase();
        }

        if (academyView != null && academyView.getState() == DrawAcademyView.State.SHOWCASE) {
            academyView.pauseShowcase();
            academyView.post(() -> onResumeShowcase());
        }
    }

    @Override
    protected void onDestroy() {
        // The reset methods bump both request ids, so any result a still-running job posts
        // afterwards is discarded. The view is reset and released after the executor stops.
        cancelAutoPlay();
        resetShareState();
        resetPuzzleState();
        executor.shutdownNow();
        if (voiceEngine != null) {
            voiceEngine.cancel();
            voiceEngine = null;
        }
        if (academyView != null) {
            academyView.reset();
            academyView.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is always dispatched first and its result returned unchanged, so bringing the
        // controls back never consumes a touch.
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev == null || !showcaseActive || academyView == null
                || academyView.getState() != DrawAcademyView.State.SHOWCASE) {
            return handled;
        }

        int action = ev.getActionMasked();
        // Any down, move, up or cancel during showcase shows the controls and restarts the
        // six-second countdown, so the controls stay up while the user keeps touching.
        if (action == MotionEvent.ACTION_DOWN
                || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            showControls();
            scheduleAutoPlay();
        }

        return handled;
    }

    private void handleIntent(Intent intent, boolean firstLaunch) {
        if (intent == null) {
            return;
        }

        // The key is trimmed, so an extra that is only whitespace counts as missing and closes the
        // screen.
        String key = trimDrawingKey(intent.getStringExtra(EXTRA_DRAWING_KEY));
        if (key.isEmpty()) {
            finish();
            return;
        }

        DrawOpenMode mode = DrawOpenMode.fromValue(intent.getStringExtra(EXTRA_OPEN_MODE));
        boolean restart = intent.getBooleanExtra(EXTRA_RESTART_CREATE, false);

        // On a new intent the old view tree and per-drawing state are dropped before the fields
        // below are replaced. On first launch there is nothing to clear yet.
        if (!firstLaunch) {
            clearScreen();
        }

        drawingKey = key;
        openMode = mode;
        restartCreate = restart;
        // Per-drawing flags are reset so the next drawing starts with no selected animation and
        // may still get one random pick.
        animationsInitialized = false;
        selectedAnimationKey = NONE_TAG;

        // A drawing that fails to load also closes the screen, because every later step reads the
        // profile.
        artworkProfile = loadProfile(key);
        if (artworkProfile == null) {
            finish();
            return;
        }

        // buildUi must run first, since it creates the academyView that the listener is attached
        // to and that each mode entry configures.
        buildUi();
        setupAcademyListener();
        if (openMode == DrawOpenMode.SHOWCASE) {
            enterShowcaseMode();
        } else {
            enterLearnMode();
        }
    }

    private DrawInstance loadProfile(String key) {
        // Any exception or error from the repository or loader becomes null, which handleIntent
        // treats as a missing drawing.
        try {
            DrawConfigRepository repository =
                    DrawConfigRepository.getInstance(getApplicationContext());
            DrawBundleLoader loader = new DrawBundleLoader(repository);
            return loader.load(key);
        } catch (Throwable t) {
            return null;
        }
    }

    private void buildUi() {
        // The academy view is added first and each control after it, so the controls draw on top
        // of the artwork. A new rootLayout is built on every call, and setContentView at the end
        // replaces any earlier tree.
        rootLayout = new FrameLayout(this);
        rootLayout.setBackgroundColor(Color.rgb(255, 250, 242));

        academyView = new DrawAcademyView(this);
        rootLayout.addView(academyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        // Left column: close, share and puzzle sit at 12, 68 and 124 dp from the top, so each 46
        // dp slot is followed by a 10 dp gap.
        closeButton = createIconButton("\u2715", "Close");
        closeButton.setTextSize(21);
        closeButton.setOnClickListener(this::onCloseClicked);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(dpToPx(46), dpToPx(46));
        closeParams.gravity = Gravity.TOP | Gravity.START;
        closeParams.leftMargin = dpToPx(14);
        closeParams.topMargin = dpToPx(12);
        rootLayout.addView(closeButton, closeParams);

        // Share starts gone, as do the puzzle container, sticker and word-master buttons. They
        // become visible only through resetView or animateViewIn once showcase is active.
        shareButton = createIconButton("\uD83D\uDCF7", "Capture and Share Artwork");
        shareButton.setTextSize(22);
        shareButton.setVisibility(View.GONE);
        shareButton.setOnClickListener(this::onShareClicked);
        FrameLayout.LayoutParams shareParams = new FrameLayout.LayoutParams(dpToPx(46), dpToPx(46));
        shareParams.gravity = Gravity.TOP | Gravity.START;
        shareParams.leftMargin = dpToPx(14);
        shareParams.topMargin = dpToPx(68);
        rootLayout.addView(shareButton, shareParams);

        // The container is 56 by 54 dp around a 46 dp button anchored bottom-start, which leaves a
        // free top-end corner for the badge to overlap the button's edge.
        puzzleContainer = new FrameLayout(this);
        puzzleContainer.setVisibility(View.GONE);
        puzzleContainer.setClipChildren(false);
        puzzleContainer.setClipToPadding(false);

        puzzleButton = createIconButton("\uD83E\uDDE9", "Play My Artwork Puzzle");
        puzzleButton.setTextSize(21);
        puzzleButton.setOnClickListener(this::onPuzzleClicked);
        FrameLayout.LayoutParams puzzleButtonParams =
                new FrameLayout.LayoutParams(dpToPx(46), dpToPx(46));
        puzzleButtonParams.gravity = Gravity.BOTTOM | Gravity.START;
        puzzleContainer.addView(puzzleButton, puzzleButtonParams);

        // Score badge: a white-outlined pill, 20 dp tall and at least 24 dp wide, that updateBadge
        // shows only for a positive best score.
        badgeView = new TextView(this);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setTextSize(10);
        badgeView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        badgeView.setIncludeFontPadding(false);
        badgeView.setSingleLine(true);
        badgeView.setMinWidth(dpToPx(24));
        badgeView.setPadding(dpToPx(5), 0, dpToPx(5), 0);
        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setColor(0xFFFF6F61);
        badgeBg.setCornerRadius(dpToPx(10));
        badgeBg.setStroke(dpToPx(1), Color.WHITE);
        badgeView.setBackground(badgeBg);
        badgeView.setVisibility(View.GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                dpToPx(20)
        );
        badgeParams.gravity = Gravity.TOP | Gravity.END;
        puzzleContainer.addView(badgeView, badgeParams);

        FrameLayout.LayoutParams puzzleParams = new FrameLayout.LayoutParams(dpToPx(56), dpToPx(54));
        puzzleParams.gravity = Gravity.TOP | Gravity.START;
        puzzleParams.leftMargin = dpToPx(14);
        puzzleParams.topMargin = dpToPx(124);
        rootLayout.addView(puzzleContainer, puzzleParams);
        // Called here because badgeView has only just been created; earlier calls return without
        // effect.
        updateBadge();

        // Right column mirrors the left: sticker at 12 dp and word master at 68 dp from the top.
        stickerButton = createIconButton("田", "挑选我的汉字贴");
        stickerButton.setTextSize(20);
        stickerButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        stickerButton.setVisibility(View.GONE);
        stickerButton.setOnClickListener(this::onStickerClicked);
        FrameLayout.LayoutParams stickerParams = new FrameLayout.LayoutParams(dpToPx(46), dpToPx(46));
        stickerParams.gravity = Gravity.TOP | Gravity.END;
        stickerParams.rightMargin = dpToPx(14);
        stickerParams.topMargin = dpToPx(12);
        rootLayout.addView(stickerButton, stickerParams);

        wordMasterButton = createIconButton("Aa", "选择单词达人挑战");
        wordMasterButton.setTextSize(16);
        wordMasterButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        wordMasterButton.setVisibility(View.GONE);
        wordMasterButton.setOnClickListener(this::onWordMasterClicked);
        FrameLayout.LayoutParams wordMasterParams = new FrameLayout.LayoutParams(dpToPx(46), dpToPx(46));
        wordMasterParams.gravity = Gravity.TOP | Gravity.END;
        wordMasterParams.rightMargin = dpToPx(14);
        wordMasterParams.topMargin = dpToPx(68);
        rootLayout.addView(wordMasterButton, wordMasterParams);

        // The tag row is 62 dp tall with a 10 dp bottom margin. layoutBubblePanel uses these sizes
        // to stack the bubble panel above it.
        tagScroll = createTagScroll();
        FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(62)
        );
        scrollParams.gravity = Gravity.BOTTOM;
        scrollParams.leftMargin = dpToPx(8);
        scrollParams.rightMargin = dpToPx(8);
        scrollParams.bottomMargin = dpToPx(10);
        rootLayout.addView(tagScroll, scrollParams);

        // The bubble panel shares the tag row's bottom anchor. Its 10 dp margin is raised to 78 dp
        // whenever the tag row is visible, so the two never overlap.
        wordBubblePanel = new DrawStudyWordBubblePanel(this);
        wordBubblePanel.setBackground(null);
        wordBubblePanel.setElevation(0f);
        wordBubblePanel.setTranslationZ(0f);
        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        panelParams.gravity = Gravity.BOTTOM;
        panelParams.leftMargin = dpToPx(8);
        panelParams.rightMargin = dpToPx(8);
        panelParams.bottomMargin = dpToPx(10);
        rootLayout.addView(wordBubblePanel, panelParams);

        // Start with the tag row and bubbles hidden and showcase off. The mode entry and the
        // posted refreshShowcase decide what appears.
        clearTagSelection();
        hideBubbles();
        showcaseActive = false;
        controlsHidden = false;
        setContentView(rootLayout);
    }

    private HorizontalScrollView createTagScroll() {
        // Assigns tagContainer as a side effect, so this must run before rebuildTags or
        // addTagButton.
        HorizontalScrollView scrollView = new HorizontalScrollView(this);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setVerticalScrollBarEnabled(false);
        // fillViewport together with a centered container centers a short row of buttons and lets
        // a long row scroll horizontally.
        scrollView.setFillViewport(true);
        scrollView.setClipToPadding(false);
        scrollView.setPadding(dpToPx(4), dpToPx(7), dpToPx(4), dpToPx(7));
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        tagContainer = new LinearLayout(this);
        tagContainer.setOrientation(LinearLayout.HORIZONTAL);
        tagContainer.setGravity(Gravity.CENTER);
        scrollView.addView(tagContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        return scrollView;
    }

    private TextView createIconButton(String text, String description) {
        // Shared look for every round button. A 23 dp corner radius turns the 46 dp buttons into
        // circles, and removing elevation and the state list animator keeps them flat when
        // pressed.
        TextView button = new TextView(this);
        button.setText(text);
        button.setContentDescription(description);
        button.setTextSize(23);
        button.setTextColor(0xFF654321);
        button.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        button.setGravity(Gravity.CENTER);
        button.setIncludeFontPadding(false);
        button.setSingleLine(true);
        button.setAlpha(1f);
        button.setElevation(0f);
        button.setTranslationZ(0f);
        button.setStateListAnimator(null);

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dpToPx(23));
        background.setStroke(dpToPx(1), 0x407A4A12);
        button.setBackground(background);
        return button;
    }

    private void setupAcademyListener() {
        // Listener through which the academy view reports lesson progress, completion and work
        // changes; each callback here only adjusts overlay controls or opens study.
        academyView.setListener(new DrawAcademyView.StepListener() {
            @Override
            public void onProgressUpdated(DrawStep step, int currentIndex, int activeStepCount) {
                // Any lesson progress means the view is not in showcase, so every showcase-only
                // control is hidden and the countdown stopped.
                hideActionButtons();
                clearTagSelection();
                hideBubbles();
            }

            @Override
            public void onLessonFinished(String description) {
                // The finished lesson's description is used as a word id, which opens the study
                // screen for that word after voice preloading.
                onWordTapped(description, artworkProfile == null ? "" : artworkProfile.getDrawingKey());
            }

            @Override
            public void onCompleted(DrawInstance profile, DrawingState state) {
                // The flag is cleared both in the field and in the stored intent, so anything
                // reading the restart extra from getIntent() later sees false.
                if (restartCreate) {
                    restartCreate = false;
                    getIntent().putExtra(EXTRA_RESTART_CREATE, false);
                }
                hideActionButtons();
                clearTagSelection();
                hideBubbles();
            }

            @Override
            public void onProgressChanged(DrawStep step, float progress) {
            }

            @Override
            public void onWorkChanged(DrawInstance profile, DrawingState state) {
                // Posted so the controls are rebuilt after the view finishes handling the change;
                // refreshShowcase then either shows the showcase controls or hides them.
                academyView.post(() -> DrawMainActivity.this.refreshShowcase());
            }
        });
    }

    /**
     * Hides every showcase control before loading the lesson, then posts refreshShowcase so the
     * controls follow whatever state setProfile leaves the view in.
     */
    private void enterLearnMode() {
        hideActionButtons();
        clearTagSelection();
        hideBubbles();
        academyView.setProfile(artworkProfile, artworkStore, restartCreate);
        academyView.post(() -> refreshShowcase());
    }

    private void enterShowcaseMode() {
        hideBubbles();

        // Showcase mode skips the lesson: StrokeSampler builds a finished DrawingState from the
        // profile, and the view shows it directly.
        DrawingState finishedState = StrokeSampler.build(artworkProfile);
        academyView.setShowcaseProfile(artworkProfile, finishedState);
        academyView.post(() -> refreshShowcase());
    }

    private void refreshShowcase() {
        // Outside showcase every showcase control is hidden and the countdown cancelled, so a
        // stale post from an earlier state does nothing visible.
        if (academyView == null || academyView.getState() != DrawAcademyView.State.SHOWCASE) {
            hideActionButtons();
            clearTagSelection();
            hideBubbles();
            return;
        }

        // Tags are rebuilt before the bubble layout because the panel's bottom margin depends on
        // whether the tag row ended up visible.
        rebuildTags();
        rebuildWordBubbles();
        layoutBubblePanel();
        startShowcaseAutoPlay();
    }

    private void startShowcaseAutoPlay() {
        if (academyView == null || academyView.getState() != DrawAcademyView.State.SHOWCASE) {
            return;
        }
        // showcaseActive is set first because hideControls returns early without it. hideControls
        // then resets each control to visible, opaque and unmoved, and the fade-out countdown
        // starts.
        showcaseActive = true;
        controlsHidden = false;
        hideControls();
        scheduleAutoPlay();
    }

    private void onResumeShowcase() {
        // Rebuilding already sets completion from the store. The extra pass re-reads it for the
        // bubbles now in the map.
        refreshShowcase();
        refreshCompletedBubbles();
    }

    private void hideActionButtons() {
        // Leaves showcase. The close button is reset to fully visible rather than hidden, so it
        // stays reachable in every state, while the other four buttons become gone.
        showcaseActive = false;
        controlsHidden = false;
        cancelAutoPlay();
        resetView(closeButton);
        if (shareButton != null) {
            shareButton.animate().cancel();
            shareButton.setVisibility(View.GONE);
        }
        if (puzzleContainer != null) {
            puzzleContainer.animate().cancel();
            puzzleContainer.setVisibility(View.GONE);
        }
        if (stickerButton != null) {
            stickerButton.animate().cancel();
            stickerButton.setVisibility(View.GONE);
        }
        if (wordMasterButton != null) {
            wordMasterButton.animate().cancel();
            wordMasterButton.setVisibility(View.GONE);
        }
    }

    private void showControls() {
        if (!showcaseActive || academyView == null
                || academyView.getState() != DrawAcademyView.State.SHOWCASE) {
            return;
        }
        // Fades controls back in only if they were auto-hidden; otherwise they are snapped to
        // visible. Top controls slide down from 10 dp above, while the tag row and panel rise from
        // 14 and 12 dp below.
        boolean animate = controlsHidden;
        controlsHidden = false;
        animateViewIn(closeButton, animate, -dpToPx(10));
        animateViewIn(shareButton, animate, -dpToPx(10));
        animateViewIn(puzzleContainer, animate, -dpToPx(10));
        animateViewIn(stickerButton, animate, -dpToPx(10));
        animateViewIn(wordMasterButton, animate, -dpToPx(10));
        // The tag row and bubble panel are shown only when they have children, so an empty row or
        // panel never appears.
        if (hasTags()) {
            animateViewIn(tagScroll, animate, dpToPx(14));
        }
        if (hasBubbles()) {
            animateViewIn(wordBubblePanel, animate, dpToPx(12));
        }
        layoutBubblePanel();
    }

    private void onStickerClicked(View view) {
        openStickerPicker();
    }

    private void onWordMasterClicked(View view) {
        openWordMasterPicker();
    }

    private void openStickerPicker() {
        // Guarded because startActivity on a finishing or destroyed activity is pointless. Mode 1
        // plus the sticker flag opens the dictionary as a character picker.
        if (isFinishing() || isDestroyed()) return;

        Intent intent = new Intent(this, DrawStudyDictionaryActivity.class);
        intent.putExtra("draw_study_dictionary_mode", 1);
        intent.putExtra("draw_character_sticker_picker", true);

        // The extra is added only when at least one Han character was found, so the picker gets no
        // list at all instead of an empty one.
        ArrayList<String> preselectedCharacters = collectHanCharacters();
        if (!preselectedCharacters.isEmpty()) {
            intent.putStringArrayListExtra(
                    "draw_character_preselected_characters",
                    preselectedCharacters
            );
        }
        startActivity(intent);
    }

    private void openWordMasterPicker() {
        if (isFinishing() || isDestroyed()) return;

        Intent intent = new Intent(this, DrawStudyDictionaryActivity.class);
        // Same dictionary screen in mode 2 with the word-master flag, preselecting up to eight of
        // the drawing's word ids.
        intent.putExtra("draw_study_dictionary_mode", 2);
        intent.putExtra("draw_word_master_challenge_picker", true);

        ArrayList<String> preselectedWordIds = collectWordIds();
        if (!preselectedWordIds.isEmpty()) {
            intent.putStringArrayListExtra(
                    "draw_word_master_preselected_word_ids",
                    preselectedWordIds
            );
        }
        startActivity(intent);
    }

    private ArrayList<String> collectWordIds() {
        // Returns trimmed, non-empty, de-duplicated ids in template order, at most eight. Example:
        // ids " a", "a", "" and "b" give ["a", "b"].
        LinkedHashSet<String> result = new LinkedHashSet<>();
        if (artworkProfile == null || artworkProfile.getTemplate() == null) {
            return new ArrayList<>();
        }

        List<String> wordIds = artworkProfile.getTemplate().getStudyWordIds();
        if (wordIds == null || wordIds.isEmpty()) {
            return new ArrayList<>();
        }

        for (String wordId : wordIds) {
            String currentWordId = trimWordId(wordId);
            if (currentWordId.isEmpty()) {
                continue;
            }
            result.add(currentWordId);
            // The size check runs after each add, so the loop stops as soon as the eighth unique
            // id is stored.
            if (result.size() >= MAX_WORD_IDS) {
                break;
            }
        }
        return new ArrayList<>(result);
    }

    private ArrayList<String> collectHanCharacters() {
        // Gathers unique Han characters from the Chinese descriptions of up to eight words, in
        // order, and stops at five in total. A word that fails to load, is null or has an empty
        // description is skipped.
        LinkedHashSet<String> result = new LinkedHashSet<>();
        ArrayList<String> wordIds = collectWordIds();
        if (wordIds.isEmpty()) {
            return new ArrayList<>();
        }

        StudyContentLoader loader = StudyContentLoader.getInstance(this);
        for (String wordId : wordIds) {
            DrawStudyWord word;
            try {
                word = loader.getTrajectory(wordId);
            } catch (Throwable ignored) {
                continue;
            }
            if (word == null) {
                continue;
            }

            String chineseText = trimText(word.getChineseDesc());
            if (chineseText.isEmpty()) {
                continue;
            }

            // Steps by code point rather than by char, so a supplementary-plane character stored
            // as a surrogate pair is tested and added whole. Non-Han characters such as Latin
            // letters or spaces are passed over.
            for (int index = 0; index < chineseText.length(); ) {
                int codePoint = chineseText.codePointAt(index);
                if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                    result.add(new String(Character.toChars(codePoint)));
                    // Returns as soon as the fifth unique character is added, without loading any
                    // remaining words.
                    if (result.size() >= MAX_CHINESE_CHARACTERS) {
                        return new ArrayList<>(result);
                    }
                }
                index += Character.charCount(codePoint);
            }
        }

        return new ArrayList<>(result);
    }

    private void refreshCompletedBubbles() {
        // Updates each bubble in place from the study store; a word counts as complete only when
        // isStudyComplete finds both language snapshots.
        if (wordBubbles.isEmpty()) return;
        for (Map.Entry<String, DrawStudyWordBubbleView> entry : wordBubbles.entrySet()) {
            entry.getValue().setCompleted(isStudyComplete(entry.getKey()));
        }
    }

    private boolean hasTags() {
        // True only when the tag row exists and holds at least one button.
        return tagScroll != null && tagContainer != null && tagContainer.getChildCount() > 0;
    }

    private boolean hasBubbles() {
        return wordBubblePanel != null && wordBubblePanel.getChildCount() > 0;
    }

    private void hideControls() {
        // Returns unless showcase is active. It clears controlsHidden, so any hideView end
        // listener still pending leaves its view alone, then resets every top control to shown.
        // The tag row and bubble panel are shown only when they have children and are otherwise
        // set gone, and the panel is then placed relative to the tag row.
        if (!showcaseActive) return;
        controlsHidden = false;
        resetView(closeButton);
        resetView(shareButton);
        resetView(puzzleContainer);
        resetView(stickerButton);
        resetView(wordMasterButton);
        if (hasTags()) {
            resetView(tagScroll);
        } else {
            if (tagScroll != null) {
                tagScroll.animate().cancel();
                tagScroll.setVisibility(View.GONE);
            }
        }
        if (hasBubbles()) {
            resetView(wordBubblePanel);
        } else {
            if (wordBubblePanel != null) {
                wordBubblePanel.animate().cancel();
                wordBubblePanel.setVisibility(View.GONE);
            }
        }
        layoutBubblePanel();
    }

    private void clearTagSelection() {
        // Hiding the tag row also moves the bubble panel back down to its 10 dp margin.
        selectedAnimationKey = NONE_TAG;
        if (tagScroll != null) {
            tagScroll.setVisibility(View.GONE);
        }
        layoutBubblePanel();
    }

    private void hideBubbles() {
        if (wordBubblePanel != null) {
            wordBubblePanel.setVisibility(View.GONE);
        }
    }

    private void updateBadge() {
        // A best score of zero or below hides the badge. Example: 7 shows "7" and 150 shows "99+".
        // drawingKey is the current drawing's key.
        if (badgeView == null || puzzleStore == null) return;
        int best = puzzleStore.getBestScore(drawingKey);
        if (best <= 0) {
            badgeView.setVisibility(View.GONE);
        } else {
            badgeView.setText(best > 100 ? "99+" : String.valueOf(best));
            badgeView.setVisibility(View.VISIBLE);
        }
    }

    private void layoutBubblePanel() {
        if (wordBubblePanel == null) {
            return;
        }

        // The panel is always added with FrameLayout.LayoutParams in buildUi, so the cast holds.
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) wordBubblePanel.getLayoutParams();
        if (params == null) {
            return;
        }

        // With the tag row visible the margin is 78 dp: the row's 62 dp height plus its 10 dp
        // margin leaves a 6 dp gap. Otherwise the panel sits 10 dp from the bottom, matching the
        // row's own margin.
        if (tagScroll != null && tagScroll.getVisibility() == View.VISIBLE) {
            params.bottomMargin = dpToPx(78);
        } else {
            params.bottomMargin = dpToPx(10);
        }
        wordBubblePanel.setLayoutParams(params);
    }

    private void rebuildWordBubbles() {
        // The map is cleared even when there is no panel, so it never refers to views from an
        // earlier tree.
        wordBubbles.clear();
        if (wordBubblePanel == null) {
            return;
        }

        wordBubblePanel.removeAllViews();
        // Bubbles exist only in showcase for a template that has study words; every other case
        // leaves the panel empty and gone.
        if (artworkProfile == null
                || artworkProfile.getTemplate() == null
                || academyView == null
                || academyView.getState() != DrawAcademyView.State.SHOWCASE
                || !artworkProfile.getTemplate().hasStudyWords()) {
            hideBubbles();
            return;
        }

        List<String> ids = artworkProfile.getTemplate().getStudyWordIds();
        if (ids == null || ids.isEmpty()) {
            hideBubbles();
            return;
        }

        // Trims and de-duplicates ids, keeping their first order, so a word listed twice gets one
        // bubble.
        LinkedHashSet<String> uniqueWordIds = new LinkedHashSet<>();
        for (String wordId : ids) {
            String currentWordId = trimWordId(wordId);
            if (!currentWordId.isEmpty()) {
                uniqueWordIds.add(currentWordId);
            }
        }

        // Each word that fails to load, or loads as null, is skipped, so the panel may hold fewer
        // bubbles than there are ids.
        for (String wordId : uniqueWordIds) {
            DrawStudyWord word;
            try {
                word = StudyContentLoader.getInstance(this).getTrajectory(wordId);
            } catch (Throwable ignored) {
                continue;
            }
            if (word == null) {
                continue;
            }

            DrawStudyWordBubbleView bubble = new DrawStudyWordBubbleView(this);
            bubble.setWord(word.getChineseDesc(), word.getEnglishDesc());
            bubble.setCompleted(isStudyComplete(wordId));
            // The lambda captures the trimmed id, which is also the map key, so the tap and the
            // completion lookup use the same id.
            bubble.setOnClickListener(view -> onBubbleClicked(wordId, view));
            wordBubblePanel.addView(bubble);
            wordBubbles.put(wordId, bubble);
        }

        // If every word was skipped the panel stays hidden rather than showing empty.
        if (wordBubblePanel.getChildCount() <= 0) {
            hideBubbles();
            return;
        }
        wordBubblePanel.setVisibility(View.VISIBLE);
        layoutBubblePanel();
    }

    private boolean isStudyComplete(String wordId) {
        // Complete means both the Chinese and the English practice snapshots exist and are
        // non-empty. Any failure while loading counts as not complete.
        if (studyStore == null) return false;
        try {
            DrawStudyTraceView.PracticeSnapshot chinese =
                    studyStore.loadSnapshot(wordId, DrawStudyLanguage.CHINESE);
            if (chinese == null || chinese.isEmpty()) {
                return false;
            }
            DrawStudyTraceView.PracticeSnapshot english =
                    studyStore.loadSnapshot(wordId, DrawStudyLanguage.ENGLISH);
            return english != null && !english.isEmpty();
        } catch (Throwable ignored) {
            return false;
        }
    }

    private void onBubbleClicked(String wordId, View view) {
        // Haptic feedback is best-effort; a failure there never stops the tap from opening study.
        try {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        } catch (Throwable ignored) {
        }
        onWordTapped(wordId, artworkProfile == null ? "" : artworkProfile.getDrawingKey());
    }

    private void rebuildTags() {
        // Rebuilds the bottom row in this order: copy tool, reset tag, one tag per distinct
        // supported animation, then zoom in, zoom out and turn around. It finishes by highlighting
        // the view's current animation and showing the row.
        if (tagContainer == null || academyView == null) {
            return;
        }

        tagContainer.removeAllViews();
        tagButtons.clear();
        // The old buttons are removed above, so their references are nulled before the new ones
        // are assigned.
        zoomInButton = null;
        zoomOutButton = null;
        turnAroundButton = null;
        copyButton = null;

        copyButton = addToolButton("\u29C9", "复制作品", this::onCopyClicked);
        copyButton.setTextSize(24);
        addTagButton(NONE_TAG, "\u21BA", "恢复作品动作");
        List<String> supportedKeys = academyView.getSupportedGlobalAnimationKeys();
        // Distinct supported keys are normalized and de-duplicated, so aliases share one button.
        // Example: "Rocket-Up" and "launch" both become rocket_launch.
        LinkedHashSet<String> normalizedKeys = new LinkedHashSet<>();
        if (supportedKeys != null) {
            for (String key : supportedKeys) {
                String normalizedKey = normalizeAnimationKey(key);
                if (!normalizedKey.isEmpty()) {
                    normalizedKeys.add(normalizedKey);
                }
            }
        }
        for (String key : normalizedKeys) {
            addTagButton(key, animationSymbol(key), animationLabel(key));
        }

        // 缩放、翻转工具按钮
        zoomInButton = addToolButton("＋", "Zoom In", this::onZoomInClicked);
        zoomOutButton = addToolButton("−", "Zoom Out", this::onZoomOutClicked);
        turnAroundButton = addToolButton("⇆", "Turn Around", this::onTurnAroundClicked);

        // Highlights whatever animation the view is already playing; a blank or missing key
        // selects the reset tag.
        String selected = normalizeAnimationKey(
                academyView.getSelectedGlobalAnimationKey());
        selectedAnimationKey = selected.isEmpty() ? NONE_TAG : selected;
        updateTagSelection();

        updateZoomButtons();
        // The row is shown only after it has been filled, and the panel margin is recomputed
        // because it depends on the row's visibility.
        tagScroll.setVisibility(View.VISIBLE);
        layoutBubblePanel();
    }

    private void addTagButton(String key, String text, String description) {
        // The key is stored as the view tag so onTagClicked can read it back, and the button is
        // also mapped in tagButtons for restyling.
        TextView button = createIconButton(text, description);
        button.setTextSize(23);
        button.setTag(key);
        button.setOnClickListener(this::onTagClicked);

        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(dpToPx(48), dpToPx(48));
        params.leftMargin = dpToPx(5);
        params.rightMargin = dpToPx(5);
        tagContainer.addView(button, params);
        tagButtons.put(key, button);
    }

    private TextView addToolButton(String text, String description, View.OnClickListener listener) {
        // Tool buttons get no tag and are not stored in tagButtons, so updateTagSelection never
        // restyles them; their look is set by updateZoomButtons.
        TextView button = createIconButton(text, description);
        button.setTextSize(23);
        button.setOnClickListener(listener);

        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(dpToPx(48), dpToPx(48));
        params.leftMargin = dpToPx(5);
        params.rightMargin = dpToPx(5);
        tagContainer.addView(button, params);
        return button;
    }

    private void styleTagButton(TextView button, boolean selected) {
        // A new drawable is built on each call, so each button has its own background. Selected
        // buttons are filled with a 2 dp stroke, unselected ones are white with a 1 dp stroke.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dpToPx(24));

        if (selected) {
            background.setColor(0xFFFFD45A);
            background.setStroke(dpToPx(2), 0xFFFFA000);
            button.setTextColor(0xFF623900);
            button.setAlpha(1f);
        } else {
            background.setColor(Color.WHITE);
            background.setStroke(dpToPx(1), 0x407A4A12);
            button.setTextColor(0xFF704516);
            button.setAlpha(1f);
        }

        button.setElevation(0f);
        button.setTranslationZ(0f);
        button.setStateListAnimator(null);

        button.setBackground(background);
    }

    private void updateTagSelection() {
        // Compares each stored key with the normalized selection, so exactly one tag is
        // highlighted when the selection matches a button and none otherwise.
        for (Map.Entry<String, TextView> entry : tagButtons.entrySet()) {
            styleTagButton(entry.getValue(), entry.getKey().equals(selectedAnimationKey));
        }
    }

    private void chooseRandomAnimation() {
        // Plays one random animation at most once per loaded drawing and prefers a key other than
        // the one already playing.
        if (animationsInitialized || academyView == null) {
            return;
        }

        List<String> supportedKeys = academyView.getSupportedGlobalAnimationKeys();
        if (supportedKeys == null || supportedKeys.isEmpty()) {
            return;
        }

        // Only non-empty keys other than NONE_TAG are playable, de-duplicated after normalization.
        LinkedHashSet<String> playableKeys = new LinkedHashSet<>();
        for (String supportedKey : supportedKeys) {
            String currentKey = normalizeAnimationKey(supportedKey);
            if (!currentKey.isEmpty() && !NONE_TAG.equals(currentKey)) {
                playableKeys.add(currentKey);
            }
        }
        if (playableKeys.isEmpty()) {
            return;
        }

        // Set before playing, so even a failed play counts as this drawing's one random pick.
        animationsInitialized = true;

        List<String> candidates = new ArrayList<>(playableKeys);
        String currentKey = normalizeAnimationKey(academyView.getSelectedGlobalAnimationKey());
        // With more than one choice the current key is removed. Example: playable sway, bounce and
        // pulse with bounce current leaves sway and pulse. With a single playable key the size
        // check skips removal, so that key plays again.
        if (candidates.size() > 1 && !currentKey.isEmpty()) {
            candidates.remove(currentKey);
        }
        if (candidates.isEmpty()) {
            candidates.addAll(playableKeys);
        }

        String nextKey = candidates.get(random.nextInt(candidates.size()));
        // If the view rejects the key, the selection falls back to the current key (or NONE_TAG)
        // without restyling the tags.
        if (!academyView.playGlobalAnimation(nextKey)) {
            selectedAnimationKey = currentKey.isEmpty() ? NONE_TAG : currentKey;
            return;
        }

        selectedAnimationKey = nextKey;
        updateTagSelection();
    }

    private void onTagClicked(View view) {
        // Only buttons created by addTagButton carry a String tag; any other view is ignored.
        Object tag = view.getTag();
        if (!(tag instanceof String)) {
            return;
        }

        String key = (String) tag;
        // The reset tag asks the view to refresh its showcase and clears the highlight to the
        // reset button.
        if (NONE_TAG.equals(key)) {
            academyView.refreshShowcase();
            selectedAnimationKey = NONE_TAG;
            updateTagSelection();
            return;
        }

        // The highlight moves only when the view reports that it started the animation; a rejected
        // key leaves the old selection in place.
        if (!academyView.playGlobalAnimation(key)) {
            return;
        }

        selectedAnimationKey = normalizeAnimationKey(key);
        updateTagSelection();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void scheduleAutoPlay() {
        // Runs only in showcase. removeCallbacks before postDelayed keeps at most one pending
        // runnable, so each call restarts the full 6000 ms.
        if (rootLayout == null || !showcaseActive) return;
        if (academyView == null || academyView.getState() != DrawAcademyView.State.SHOWCASE) return;
        rootLayout.removeCallbacks(autoPlayRunnable);
        rootLayout.postDelayed(autoPlayRunnable, AUTO_PLAY_DELAY_MS);
    }

    private void cancelAutoPlay() {
        // Safe to call in any state; with no root there is nothing pending to remove.
        if (rootLayout != null) {
            rootLayout.removeCallbacks(autoPlayRunnable);
        }
    }

    private void onShareClicked(View view) {
        // One share at a time, only in showcase, and never while the activity is going away.
        if (sharing) return;
        if (academyView == null || academyView.getState() != DrawAcademyView.State.SHOWCASE) return;
        if (isFinishing() || isDestroyed()) return;

        sharing = true;
        // The new id supersedes any earlier request, and the button stays disabled until a result
        // with this id arrives.
        int requestId = ++shareRequestId;
        if (shareButton != null) {
            shareButton.setEnabled(false);
        }

        try {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        } catch (Throwable ignored) {
        }

        // prepareSnapshot runs before createSnapshotBitmap, and both run here on the UI thread, so
        // the capture matches the frame the user sees at the tap.
        academyView.prepareSnapshot();

        popIn(view);
        flashScreen();
        Bitmap producerBitmap = academyView.createSnapshotBitmap();
        // Word info and the file name base are read now on the UI thread and handed to the job, so
        // the background code does not touch activity fields.
        WordInfo wordInfo = resolveWordInfo();
        String shareName = drawingKey == null ? "artwork" : drawingKey;

        // A failed capture is reported right away with the same request id, without using the
        // executor.
        if (producerBitmap == null) {
            onCaptureFailed(requestId);
            return;
        }

        executor.execute(() -> captureArtworkInBackground(
                producerBitmap,
                wordInfo,
                shareName,
                requestId));
    }

    private void flashScreen() {
        // A white overlay at 72% opacity fades out over 190 ms and is then removed. -1 is
        // MATCH_PARENT, so it covers the whole screen, and being non-clickable it lets touches
        // pass to the views below.
        if (rootLayout == null) return;

        View flashView = new View(this);
        flashView.setBackgroundColor(Color.WHITE);
        flashView.setAlpha(0.72f);
        flashView.setClickable(false);
        rootLayout.addView(flashView, new FrameLayout.LayoutParams(-1, -1));
        flashView.animate()
                .alpha(0f)
                .setDuration(190)
                .withEndAction(() -> removeOverlay(flashView))
                .start();
    }

    private void captureArtworkInBackground(
            Bitmap producerBitmap,
            WordInfo wordInfo,
            String shareName,
            int requestId) {
        // Runs on the executor. The poster is drawn from the snapshot and the word texts, then
        // saved as a PNG. Any failure leaves the bitmap or the file null, and onCaptureFinished
        // reports that.
        Bitmap shareBitmap = null;
        File tempFile = null;
        try {
            shareBitmap = PosterRenderer.createPoster(
                    producerBitmap,
                    wordInfo.chineseText,
                    wordInfo.englishText
            );
            if (shareBitmap != null) {
                tempFile = saveShareImage(shareBitmap, shareName);
            }
        } catch (Throwable t) {
            // 分享图生成失败时返回空，交给 UI 线程统一兜底。
        } finally {
            // The source snapshot is always recycled here after use, so the UI thread must not
            // touch it once the job is queued.
            if (!producerBitmap.isRecycled()) {
                producerBitmap.recycle();
            }
        }

        Bitmap finalShareBitmap = shareBitmap;
        File finalTempFile = tempFile;
        // The result goes back to the UI thread together with its request id, which
        // onCaptureFinished compares with the current one.
        runOnUiThread(() -> onCaptureFinished(requestId, finalShareBitmap, finalTempFile, wordInfo));
    }

    private void onCaptureFinished(int requestId, Bitmap shareBitmap, File tempFile, WordInfo wordInfo) {
        // A stale result, or one arriving while the activity is going away, only has its poster
        // recycled; sharing and the button belong to the newer request or the reset that replaced
        // it.
        if (requestId != shareRequestId || isFinishing() || isDestroyed()) {
            recycleBitmap(shareBitmap);
            return;
        }

        sharing = false;
        if (shareButton != null) {
            shareButton.setEnabled(true);
        }

        // The poster is shown only if both the bitmap and the saved file exist; otherwise the
        // bitmap is recycled and a retry toast appears.
        if (shareBitmap == null || tempFile == null || !tempFile.isFile()) {
            recycleBitmap(shareBitmap);
            Toast.makeText(this, "作品照片没有拍好，再试一次吧", Toast.LENGTH_SHORT).show();
            return;
        }

        showShareDialog(shareBitmap, tempFile, wordInfo);
    }

    private void onCaptureFailed(int requestId) {
        // Ignored if a newer request or a reset has already replaced this one.
        if (requestId != shareRequestId) return;
        sharing = false;
        if (shareButton != null) {
            shareButton.setEnabled(true);
        }
        Toast.makeText(this, "作品照片没有拍好，再试一次吧", Toast.LENGTH_SHORT).show();
    }

    private void showShareDialog(Bitmap shareBitmap, File tempFile, WordInfo wordInfo) {
        // Any earlier dialog is dismissed first, so at most one share dialog is referenced.
        // Confirming the new dialog sends the saved file.
        dismissShareDialog();
        shareDialog = new DrawArtworkShareDialog(this, shareBitmap,
                () -> onShareDialogConfirmed(tempFile, wordInfo));
        shareDialog.show();
    }

    private void onShareDialogConfirmed(File tempFile, WordInfo wordInfo) {
        shareArtworkFile(tempFile, wordInfo);
    }

    private void shareArtworkFile(File tempFile, WordInfo wordInfo) {
        // The file may have been deleted by trimOldShareFiles during a later share, so its
        // existence is checked again before sending.
        if (tempFile == null || !tempFile.isFile()) return;
        if (isFinishing() || isDestroyed()) return;

        try {
            // The authority is the package name plus ".fileprovider" and must match a FileProvider
            // declared in the manifest; otherwise getUriForFile throws and the catch shows the
            // toast.
            Uri imageUri = FileProvider.getUriForFile(
                    this,
                    getPackageName() + ".fileprovider",
                    tempFile
            );

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);

            String caption = buildShareCaption(wordInfo);
            if (!caption.isEmpty()) {
                intent.putExtra(Intent.EXTRA_TEXT, caption);
            }

            // Setting ClipData along with FLAG_GRANT_READ_URI_PERMISSION lets the chooser and the
            // receiving app read the content URI.
            intent.setClipData(ClipData.newRawUri("我的画画作品", imageUri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Any failure, including no app able to receive the image, falls through to the toast
            // instead of crashing.
            startActivity(Intent.createChooser(intent, "分享我的作品"));
        } catch (Throwable t) {
            Toast.makeText(this, "暂时找不到可以分享图片的应用", Toast.LENGTH_SHORT).show();
        }
    }

    private void dismissShareDialog() {
        // The field is cleared before dismissing, so a second call never dismisses the same dialog
        // again. Dismiss errors are ignored.
        Dialog dialog = shareDialog;
        shareDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Throwable ignored) {
            }
        }
    }

    private void resetShareState() {
        // Bumping the id makes any share still running be ignored when its result arrives; the
        // button is re-enabled for the next tap.
        shareRequestId++;
        sharing = false;
        dismissShareDialog();
        if (shareButton != null) {
            shareButton.setEnabled(true);
        }
    }

    private void resetPuzzleState() {
        // Same scheme for the puzzle: a bumped id discards late results, and the button is usable
        // again.
        puzzleRequestId++;
        puzzling = false;
        if (puzzleButton != null) {
            puzzleButton.setEnabled(true);
        }
    }

    private void recycleBitmap(Bitmap bitmap) {
        // A null or already recycled bitmap is left alone, so this may be called more than once on
        // the same bitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    private void removeOverlay(View view) {
        ViewParent parent = view.getParent();
        // Removes the overlay only from the current root. After clearScreen a new root exists, and
        // a flash view on the old root is left where it is.
        if (parent == rootLayout) {
            rootLayout.removeView(view);
        }
    }

    private String buildShareCaption(WordInfo wordInfo) {
        // Builds the share text. With only English text "cat", the caption is the base text
        // followed by " · cat"; each part is added only when non-empty.
        if (wordInfo == null) {
            return "我的画画作品";
        }

        StringBuilder builder = new StringBuilder("我的画画作品");
        if (!wordInfo.chineseText.isEmpty()) {
            builder.append(" · ").append(wordInfo.chineseText);
        }
        if (!wordInfo.englishText.isEmpty()) {
            builder.append(" · ").append(wordInfo.englishText);
        }
        return builder.toString();
    }

    private File saveShareImage(Bitmap bitmap, String name) throws Exception {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        // Share images go in a cache subfolder. Older files are trimmed before writing, so at most
        // three earlier files remain next to the new one.
        File directory = new File(getCacheDir(), "shared_drawings");
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IllegalStateException("无法创建作品分享缓存目录");
        }
        trimOldShareFiles(directory);

        // Every character outside A-Z, a-z, 0-9, underscore and hyphen becomes an underscore.
        // Example: "my drawing.v2" becomes "my_drawing_v2". The current time in milliseconds keeps
        // each file name distinct.
        String safeName = name == null ? "artwork" : name.replaceAll("[^A-Za-z0-9_-]", "_");
        if (safeName.isEmpty()) {
            safeName = "artwork";
        }

        File outputFile = new File(directory, safeName + "_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream even when compress fails and the exception is
        // thrown.
        try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                throw new IllegalStateException("作品分享图片压缩失败");
            }
            outputStream.flush();
        }
        return outputFile;
    }

    private void onPuzzleClicked(View view) {
        // Same guard and request-id pattern as sharing, but it captures the showcase bitmap
        // without prepareSnapshot or the screen flash.
        if (puzzling) return;
        if (academyView == null || academyView.getState() != DrawAcademyView.State.SHOWCASE) return;
        if (isFinishing() || isDestroyed()) return;

        puzzling = true;
        int requestId = ++puzzleRequestId;
        if (puzzleButton != null) {
            puzzleButton.setEnabled(false);
        }

        try {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        } catch (Throwable ignored) {
        }

        popIn(view);
        Bitmap producerBitmap = academyView.createShowcaseBitmap();
        WordInfo wordInfo = resolveWordInfo();
        String shareName = drawingKey == null ? "artwork" : drawingKey;

        if (producerBitmap == null) {
            onPuzzleNotReady(requestId);
            return;
        }

        // The snapshot, key, request id and word info are handed to the executor; the background
        // job only saves the image.
        executor.execute(() -> createPuzzleImageInBackground(
                producerBitmap,
                shareName,
                requestId,
                wordInfo));
    }

    private void createPuzzleImageInBackground(
            Bitmap producerBitmap,
            String drawingName,
            int requestId,
            WordInfo wordInfo) {
        // Saves the snapshot as the puzzle image. The source bitmap is recycled whether or not
        // saving succeeds, and recycleBitmap skips a bitmap that is already recycled.
        File tempFile = null;
        try {
            tempFile = savePuzzleImage(producerBitmap, drawingName);
        } catch (Throwable ignored) {
            recycleBitmap(producerBitmap);
        } finally {
            recycleBitmap(producerBitmap);
        }

        File finalTempFile = tempFile;
        runOnUiThread(() -> onPuzzleImageReady(requestId, finalTempFile, drawingName, wordInfo));
    }

    private void onPuzzleImageReady(int requestId, File tempFile, String name, WordInfo wordInfo) {
        // Stale results and results arriving while the activity is going away are dropped without
        // touching the current request's state.
        if (requestId != puzzleRequestId || isFinishing() || isDestroyed()) {
            return;
        }

        puzzling = false;
        if (puzzleButton != null) {
            puzzleButton.setEnabled(true);
        }

        if (tempFile == null || !tempFile.isFile()) {
            Toast.makeText(this, "拼图还没有准备好，再试一次吧", Toast.LENGTH_SHORT).show();
            return;
        }

        // The puzzle screen receives the file path, the drawing key and the word texts; WordInfo
        // fields are never null, so every extra is set.
        Intent puzzleIntent = new Intent(this, com.renriren.draw.puzzle.DrawPuzzleActivity.class);
        puzzleIntent.putExtra("puzzle_artwork_path", tempFile.getAbsolutePath());
        puzzleIntent.putExtra("puzzle_drawing_key", name);
        puzzleIntent.putExtra("puzzle_word_id", wordInfo.wordId);
        puzzleIntent.putExtra("puzzle_chinese_text", wordInfo.chineseText);
        puzzleIntent.putExtra("puzzle_english_text", wordInfo.englishText);
        // No-animation flag plus overridePendingTransition(0, 0) switches screens with no
        // transition; the latter is best-effort.
        puzzleIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(puzzleIntent);
        try {
            overridePendingTransition(0, 0);
        } catch (Throwable ignored) {
        }
    }

    private void onPuzzleNotReady(int requestId) {
        // Reports a failed capture only if this request is still the current one.
        if (requestId != puzzleRequestId) return;
        puzzling = false;
        if (puzzleButton != null) {
            puzzleButton.setEnabled(true);
        }
        Toast.makeText(this, "拼图还没有准备好，再试一次吧", Toast.LENGTH_SHORT).show();
    }

    private File savePuzzleImage(Bitmap bitmap, String name) throws Exception {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        // Puzzle images get their own cache folder, trimmed to one older file before writing, so
        // at most two remain afterwards.
        File directory = new File(getCacheDir(), "puzzle_artworks");
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IllegalStateException("无法创建作品拼图缓存目录");
        }
        trimOldPuzzleFiles(directory);

        String safeName = name == null ? "artwork" : name.replaceAll("[^A-Za-z0-9_-]", "_");
        if (safeName.isEmpty()) {
            safeName = "artwork";
        }

        File outputFile = new File(directory, safeName + "_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                throw new IllegalStateException("作品拼图图片压缩失败");
            }
            outputStream.flush();
        }
        return outputFile;
    }

    private void trimOldShareFiles(File directory) {
        // Sorts by last-modified time, oldest first, and deletes all but the newest three.
        // Example: five files lose the two oldest. Entries that are not files are skipped but
        // still counted, so fewer may be removed.
        File[] files = directory == null ? null : directory.listFiles();
        if (files == null || files.length <= 3) {
            return;
        }
        Arrays.sort(files, DrawMainActivity::compareByModified);
        int removeCount = files.length - 3;
        for (int index = 0; index < removeCount; index++) {
            File currentFile = files[index];
            if (currentFile == null || !currentFile.isFile()) {
                continue;
            }
            try {
                currentFile.delete();
            } catch (Throwable ignored) {
            }
        }
    }

    private void trimOldPuzzleFiles(File directory) {
        // Same trimming with a limit of one: every entry but the newest is a delete candidate.
        File[] files = directory == null ? null : directory.listFiles();
        if (files == null || files.length <= 1) {
            return;
        }
        Arrays.sort(files, DrawMainActivity::compareByModifiedAlt);
        int removeCount = files.length - 1;
        for (int index = 0; index < removeCount; index++) {
            File currentFile = files[index];
            if (currentFile == null || !currentFile.isFile()) {
                continue;
            }
            try {
                currentFile.delete();
            } catch (Throwable ignored) {
            }
        }
    }

    private static int compareByModified(File left, File right) {
        // Ascending by modification time, so the oldest file sorts first and is the first to be
        // deleted.
        return Long.compare(left.lastModified(), right.lastModified());
    }

    private static int compareByModifiedAlt(File left, File right) {
        return Long.compare(left.lastModified(), right.lastModified());
    }

    private WordInfo resolveWordInfo() {
        // Picks the texts shown with a shared or puzzled artwork. The first study word that loads
        // wins; otherwise the first enabled region with a caption or voice text; otherwise empty
        // texts.
        if (artworkProfile == null || artworkProfile.getTemplate() == null) {
            return new WordInfo("", "");
        }

        List<String> wordIds = artworkProfile.getTemplate().getStudyWordIds();
        if (wordIds != null) {
            for (String wordId : wordIds) {
                String currentWordId = trimWordId(wordId);
                if (currentWordId.isEmpty()) {
                    continue;
                }
                // A word that fails to load is skipped, and the next id is tried.
                try {
                    DrawStudyWord word =
                            StudyContentLoader.getInstance(this).getTrajectory(currentWordId);
                    if (word != null) {
                        return new WordInfo(
                                word.getWordId(),
                                word.getChineseDesc(),
                                word.getEnglishDesc());
                    }
                } catch (Throwable ignored) {
                }
            }
        }

        List<LearningRegion> regions = artworkProfile.getTemplate().getStudyRegions();
        if (regions != null) {
            for (LearningRegion region : regions) {
                if (region == null || !region.isEnabled()) {
                    continue;
                }
                // For regions the description is used as the word id, the caption as the Chinese
                // text and the voice text as the English text.
                WordInfo info = new WordInfo(
                        trimWordId(region.getDescription()),
                        region.getCaption(),
                        region.getVoice());
                if (!info.chineseText.isEmpty() || !info.englishText.isEmpty()) {
                    return info;
                }
            }
        }
        return new WordInfo("", "");
    }

    private String trimDrawingKey(String value) {
        return value == null ? "" : value.trim();
    }

    private String trimWordId(String value) {
        return value == null ? "" : value.trim();
    }

    private String trimText(String value) {
        return value == null ? "" : value.trim();
    }

    private static final class WordInfo {
        /**
         * Every field is trimmed and never null, so callers can call isEmpty and pass the fields
         * as extras without null checks.
         */
        final String wordId;
        final String chineseText;
        final String englishText;

        WordInfo(String chineseText, String englishText) {
            // The two-argument form leaves the word id empty.
            this("", chineseText, englishText);
        }

        WordInfo(String wordId, String chineseText, String englishText) {
            this.wordId = wordId == null ? "" : wordId.trim();
            this.chineseText = chineseText == null ? "" : chineseText.trim();
            this.englishText = englishText == null ? "" : englishText.trim();
        }
    }

    private void onCopyClicked(View view) {
        // Visual feedback plays only if the view reports that it spawned the splash; otherwise the
        // tap does nothing.
        if (academyView == null || academyView.getState() != DrawAcademyView.State.SHOWCASE) {
            return;
        }
        if (!academyView.spawnSplash()) {
            return;
        }
        try {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        } catch (Throwable ignored) {
        }
        // The press bounce scales the button from 82% back to full size over 180 ms, cancelling
        // any earlier bounce first.
        view.animate().cancel();
        view.setScaleX(0.82f);
        view.setScaleY(0.82f);
        view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(180)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    private void onZoomInClicked(View view) {
        if (academyView == null
                || academyView.getState() != DrawAcademyView.State.SHOWCASE) {
            return;
        }
        try {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        } catch (Throwable ignored) {
        }
        // Zoom and turn-around act only in showcase. updateZoomButtons afterwards restyles the
        // three tool buttons.
        academyView.zoomIn();
        updateZoomButtons();
    }

    private void onZoomOutClicked(View view) {
        if (academyView == null
                || academyView.getState() != DrawAcademyView.State.SHOWCASE) {
            return;
        }
        try {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        } catch (Throwable ignored) {
        }
        academyView.zoomOut();
        updateZoomButtons();
    }

    private void onTurnAroundClicked(View view) {
        if (academyView == null
                || academyView.getState() != DrawAcademyView.State.SHOWCASE) {
            return;
        }
        try {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        } catch (Throwable ignored) {
        }
        // The turn-around button's selected look is derived from the view, so it stays in step
        // with the toggle.
        academyView.toggleTurnAround();
        updateZoomButtons();
    }

    /**
     * The zoom buttons never show as selected. The turn-around button shows as selected while
     * academyView.isTurnedAround() returns true.
     */
    private void updateZoomButtons() {
        if (zoomInButton != null) {
            styleTagButton(zoomInButton, false);
        }
        if (zoomOutButton != null) {
            styleTagButton(zoomOutButton, false);
        }
        if (turnAroundButton != null) {
            styleTagButton(turnAroundButton, academyView != null && academyView.isTurnedAround());
        }
    }

    private void popIn(View view) {
        // A tap animation: the view starts tilted by -8 degrees at 82% scale and returns to
        // upright full size over 220 ms.
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setRotation(-8f);
        view.setScaleX(0.82f);
        view.setScaleY(0.82f);
        view.animate()
                .rotation(0f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(220)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    private void hideView(View view, float translationY) {
        if (view == null) {
            return;
        }
        // Views that are already invisible or gone are left untouched, so no fade starts on them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }

        view.animate().cancel();
        // A ViewPropertyAnimator keeps its listener across animations, so the old one is cleared
        // before the new fade is set up. The view is disabled at once so taps during the fade are
        // ignored.
        view.animate().setListener(null);
        view.setEnabled(false);

        view.animate()
                .alpha(0f)
                .translationY(translationY)
                .setDuration(220)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    // onAnimationEnd also runs after a cancel, so this flag separates a finished
                    // fade from one that showControls or resetView interrupted.
                    private boolean canceled;

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        canceled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Once the fade ends, the view is made invisible only if the controls are
                        // still meant to be hidden; INVISIBLE keeps its layout space. Alpha and
                        // translation are then restored so a plain show later displays it
                        // normally.
                        view.animate().setListener(null);
                        if (canceled) {
                            return;
                        }
                        if (!controlsHidden) {
                            return;
                        }
                        view.setVisibility(View.INVISIBLE);
                        view.setAlpha(1f);
                        view.setTranslationY(0f);
                    }
                })
                .start();
    }

    private void animateViewIn(View view, boolean animated, float translationY) {
        if (view == null) {
            return;
        }
        // Cancelling here marks any pending hide listener as cancelled, and clearing the listener
        // keeps it from acting afterwards, so the view is not hidden again at the end of the fade.
        view.animate().cancel();
        view.animate().setListener(null);
        view.setEnabled(true);
        // Without animation the view is snapped to visible, opaque and unmoved.
        if (!animated) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(1f);
            view.setTranslationY(0f);
            return;
        }

        // Animated entry starts transparent at the given offset and glides to its normal place
        // over 180 ms.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.setTranslationY(translationY);
        view.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(180)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    private void hideControlsAnimated() {
        // Runs only in showcase and only once per hide. The flag is set before the fades start,
        // because each hideView end listener checks it.
        if (!showcaseActive || academyView == null
                || academyView.getState() != DrawAcademyView.State.SHOWCASE) {
            return;
        }
        if (controlsHidden) {
            return;
        }
        controlsHidden = true;

        // Top controls slide up by 10 dp as they fade, while the bubble panel and tag row slide
        // down by 12 and 14 dp.
        hideView(closeButton, -dpToPx(10));
        hideView(shareButton, -dpToPx(10));
        hideView(puzzleContainer, -dpToPx(10));
        hideView(stickerButton, -dpToPx(10));
        hideView(wordMasterButton, -dpToPx(10));
        hideView(wordBubblePanel, dpToPx(12));
        hideView(tagScroll, dpToPx(14));
    }

    private void resetView(View view) {
        // Puts a view back to its normal shown state at once: visible, opaque, unmoved, unscaled
        // and enabled, with any running animation and its listener removed.
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.animate().setListener(null);
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1f);
        view.setTranslationY(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setEnabled(true);
    }

    private void onWordTapped(String wordId, String drawingName) {
        // Opens study for a word after asking the voice controller to preload it. A blank id does
        // nothing.
        String currentWordId = trimWordId(wordId);
        if (currentWordId.isEmpty()) {
            return;
        }

        try {
            DrawStudyWord word =
                    StudyContentLoader.getInstance(this).getTrajectory(currentWordId);
            DrawStudyWord.StepSequence chineseSteps =
                    word.getSteps(DrawStudyLanguage.CHINESE);
            DrawStudyWord.StepSequence englishSteps =
                    word.getSteps(DrawStudyLanguage.ENGLISH);

            // The step count of each language's sequence is passed to preloadWord, with 0 when
            // that language has no steps.
            int chineseSeconds = chineseSteps == null ? 0 : chineseSteps.getStepCount();
            int englishSeconds = englishSteps == null ? 0 : englishSteps.getStepCount();

            if (voiceEngine != null) {
                // With a voice controller, study opens from its callback; without one, it opens at
                // once.
                voiceEngine.preloadWord(currentWordId, chineseSeconds, englishSeconds,
                        () -> openStudyFromShare(currentWordId, drawingName));
            } else {
                openStudyActivity(currentWordId, drawingName);
            }
        } catch (Throwable t) {
            // Any throwable, including a null word from the loader, falls back to opening study
            // directly, so a tap always leads somewhere.
            openStudyActivity(currentWordId, drawingName);
        }
    }

    private void openStudyFromShare(String wordId, String drawingName) {
        openStudyActivity(wordId, drawingName);
    }

    private void openStudyActivity(String wordId, String drawingName) {
        // Guarded because the preload callback can arrive after the activity has started
        // finishing.
        if (isFinishing() || isDestroyed()) return;

        String currentWordId = trimWordId(wordId);
        if (currentWordId.isEmpty()) {
            return;
        }

        Intent intent = new Intent(this, DrawStudyActivity.class);
        intent.putExtra("study_word_id", currentWordId);
        intent.putExtra("study_drawing_key", drawingName);
        // SINGLE_TOP reuses a study screen already at the top of the task, and the no-animation
        // flag plus overridePendingTransition(0, 0) removes the transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        try {
            overridePendingTransition(0, 0);
        } catch (Throwable ignored) {
        }
    }

    private void clearScreen() {
        // Stops the countdown and bumps both request ids first, so in-flight share and puzzle
        // results are dropped once the old views are gone.
        cancelAutoPlay();
        showcaseActive = false;
        controlsHidden = false;
        resetShareState();
        resetPuzzleState();
        if (academyView != null) {
            // Each teardown call is wrapped on its own, so a failure in one step does not skip the
            // rest.
            try {
                academyView.pauseAnimations();
            } catch (Throwable ignored) {
            }
            try {
                academyView.reset();
            } catch (Throwable ignored) {
            }
            try {
                academyView.release();
            } catch (Throwable ignored) {
            }
        }
        wordBubbles.clear();
        tagButtons.clear();
        // Nulling every view reference makes later calls hit their null checks and do nothing
        // until buildUi creates the new tree.
        academyView = null;
        rootLayout = null;
        closeButton = null;
        copyButton = null;
        shareButton = null;
        puzzleContainer = null;
        puzzleButton = null;
        badgeView = null;
        stickerButton = null;
        wordMasterButton = null;
        tagScroll = null;
        tagContainer = null;
        wordBubblePanel = null;
        zoomInButton = null;
        zoomOutButton = null;
        turnAroundButton = null;
        artworkProfile = null;
    }

    private String normalizeAnimationKey(String value) {
        // Maps any spelling of an animation key to one canonical name. Trimming, lower-casing with
        // a fixed locale, and turning hyphens and spaces into underscores run before the alias
        // lookup. Example: " Rocket-Up " becomes "rocket_up", then rocket_launch.
        if (value == null) {
            return "";
        }

        String key = value.trim().toLowerCase(Locale.US)
                .replace('-', '_')
                .replace(' ', '_');
        switch (key) {
            case "rise_loop":
            case "move_vertical_loop":
            case "vertical_loop":
            case "vertical_move":
            case "vertical_wrap":
            case "move_vertical":
                return "vertical_wrap";
            case "fly_left":
            case "wrap_left":
            case "move_left":
            case "horizontal_wrap_left":
                return "horizontal_wrap_left";
            case "fly_right":
            case "wrap_right":
            case "move_right":
            case "horizontal_wrap_right":
                return "horizontal_wrap_right";
            case "launch":
            case "launch_up":
            case "rocket_up":
            case "rocket":
            case "rocket_launch":
                return "rocket_launch";
            case "roll_horizontal":
            case "roll_x":
            case "move_horizontal_loop":
            case "horizontal_roll":
                return "horizontal_roll";
            case "ball":
            case "ball_roll":
            case "rolling_ball":
            case "bouncing_ball":
            case "bounce_roll":
                return "ball_roll";
            case "swing_x":
            case "horizontal_swing":
            case "swing":
            case "sway_rotate":
            case "sway":
                return "sway";
            case "jump_y":
            case "bounce_y":
            case "vertical_bounce":
            case "jump":
            case "bounce":
                return "bounce";
            case "scale":
            case "zoom":
            case "pulse_scale":
            case "scale_pulse":
            case "pulse":
                return "pulse";
            // Keys that are not aliases are returned in their normalized form, so they still
            // compare equal across spellings.
            default:
                return key;
        }
    }

    private String animationLabel(String key) {
        // Normalizes again, so aliases also get the right label; unknown keys get a generic label.
        switch (normalizeAnimationKey(key)) {
            case "sway": return "Sway";
            case "bounce": return "Bounce";
            case "pulse": return "Scale";
            case "vertical_wrap": return "Move";
            case "horizontal_wrap_left": return "Move Left";
            case "horizontal_wrap_right": return "Move Right";
            case "rocket_launch": return "Rocket";
            case "horizontal_roll": return "Roll";
            case "ball_roll": return "Ball Roll";
            default: return "Animation";
        }
    }

    private String animationSymbol(String key) {
        // Button glyph for each canonical animation, matched after normalization; unknown keys get
        // a generic glyph.
        switch (normalizeAnimationKey(key)) {
            case "sway": return "↔";
            case "bounce": return "↕";
            case "pulse": return "⤢";
            case "vertical_wrap": return "⇧";
            case "horizontal_wrap_left": return "←";
            case "horizontal_wrap_right": return "→";
            case "rocket_launch": return "🚀";
            case "horizontal_roll": return "⟳";
            case "ball_roll": return "●";
            default: return "✦";
        }
    }
}
