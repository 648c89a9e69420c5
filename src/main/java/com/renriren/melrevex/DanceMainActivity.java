/*
 * Runs a full-screen dance scene for one animal and lays touch controls over it. The scene is a
 * drawing view or a coloring view, picked from the intent's play mode. The scene reports when a
 * dance starts and ends. On start, restartPlay shows the close, paw, music and plus buttons and
 * the bottom pose bar, then schedules them to fade after an idle delay and may arm one delayed
 * automatic add. Touches during play bring the controls back, and the lifecycle callbacks pause,
 * suspend or resume the dance based on music state and whether the VIP flow was opened. Most
 * helpers forward to whichever of drawView or coloringView is non-null.
 */
package com.renriren.melrevex;

import com.renriren.dance.DanceImmersiveActivity;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;

import com.renriren.dance.vip.AnimalVipAccess;
import com.renriren.melrevex.aquarium.AquariumActivity;
import com.renriren.melrevex.base.AnimalDanceColoringView;
import com.renriren.melrevex.base.AnimalDanceDrawView;

import e9.DrawWork;
import e9.DrawWorkLoader;

import g9.AnimalPose;
import g9.RoundBackground;

import h9.ColoringWork;
import h9.ColoringWorkLoader;

import i9.AnimalCatalog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * createDanceView leaves exactly one of drawView and coloringView non-null. Each forwarding helper
 * below tries drawView first and falls back to coloringView, so only the live scene receives the
 * call.
 */
public class DanceMainActivity extends DanceImmersiveActivity {

    public FrameLayout rootLayout;
    public View danceView;
    public AnimalDanceDrawView drawView;
    public AnimalDanceColoringView coloringView;
    /**
     * Read from the "from_aquarium" extra; onColoringSaved requires it, together with
     * aquariumAddAfterFinish, before it opens the aquarium.
     */
    public boolean fromAquarium = false;
    public boolean aquariumAddAfterFinish = false;
    /**
     * Set once onColoringSaved has started AquariumActivity, so a second save in the same activity
     * does not start it again.
     */
    public boolean launchedAquarium = false;
    /**
     * Set by handleVipTrial when the VIP flow is opened. onPause then resets the dance instead of
     * suspending it, and onResume clears the flag and replays the animation if play is still on.
     */
    public boolean wasVipRequired = false;
    /**
     * Holds the resolved "extra_mode" value, which falls back to "create" when the extra is
     * missing or empty.
     */
    public String modeExtra = "create";

    public static final int MODE_PLAY = 1;
    public static final int MODE_PAUSE = 2;
    /**
     * Used as the number 1 in arithmetic: the floor for the shown animal count, the cap on
     * automatic adds per session, and the subtrahend in the free small-animal limit.
     */
    public static final int MODE_SINGLE = 1;
    /**
     * Non-VIP users get a small-animal maximum of 3 - 1 = 2. Once the total count reaches 3, the
     * plus button shows the capped style.
     */
    public static final int FREE_ANIMAL_LIMIT = 3;

    /**
     * Counts automatic adds in the current auto-play session. autoPlayStep stops once it reaches
     * MODE_SINGLE, so each session has at most one automatic add.
     */
    public int playCount = 0;
    /**
     * Set by a manual plus tap. A pending autoPlayStep that still runs then cancels instead of
     * adding.
     */
    public boolean plusPressed = false;
    /**
     * True only while an autoPlayRunnable is posted and allowed to act. cancelAutoPlay clears it,
     * and autoPlayStep returns at once when it is false.
     */
    public boolean autoPlayArmed = false;
    public static final long AUTO_PLAY_DELAY_MS = 3000L;
    public boolean exiting = false;

    public TextView closeButton;
    public FrameLayout pawContainer;
    public TextView pawIcon;
    public FrameLayout musicContainer;
    public TextView musicIcon;
    public TextView plusText;
    public TextView countText;
    public FrameLayout addContainer;
    public TextView swapButton;
    public HorizontalScrollView poseScroll;
    public LinearLayout poseList;
    public ObjectAnimator spinAnimator;

    /**
     * Defaults to "draw". Only the exact string "coloring" switches to the coloring scene and the
     * coloring loaders.
     */
    public String playMode = "draw";

    /**
     * Holds the pose buttons only, in bar order. The swap button is kept apart in swapButton and
     * never enters this list.
     */
    public final List<TextView> poseButtons = new ArrayList<>();

    /**
     * True between dance start and dance end. Idle hiding, touch handling and control display all
     * check it first.
     */
    public boolean playing = false;
    /**
     * True after hideControls has faded the controls out. refreshControlsVisibility uses it to
     * choose between a fade-in and an instant show.
     */
    public boolean controlsHidden = false;
    /**
     * The user's music choice. toggleAnimation sets it from whether playback really started, and
     * stopPlayMode resets it to true for the next session.
     */
    public boolean animationEnabled = true;
    /**
     * The user's cry toggle. It is pushed to the scene through setCryEnabledOnViews and is reset
     * to true when play stops.
     */
    public boolean cryEnabled = true;
    /**
     * Set in onPause only when music was playing and the dance was suspended rather than reset.
     * onResume then calls canResumeDance and clears it.
     */
    public boolean resumePending = false;
    /**
     * Lets onResume know it follows an onPause, so it restarts the scene's idle timer through
     * resumeDance.
     */
    public boolean wasPaused = false;

    public static final long IDLE_HIDE_DELAY_MS = 1500L;

    /**
     * Kept in a field so cancelAutoPlay can remove the same instance that startAutoPlay posted on
     * rootLayout.
     */
    public final Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            autoPlayStep();
        }
    };

    /**
     * Checks playing again because the dance may have ended between posting and running. Without
     * this check the controls could hide after play mode ended.
     */
    public final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            hideControls();
        }
    };

    /**
     * Builds the root layout, routes back presses to exit, and reads the launch extras. It then
     * creates the scene view, adds the overlay controls and wires the scene listeners. In watch
     * mode it also queues loading of a saved work.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootLayout = new FrameLayout(this);
        rootLayout.setBackgroundColor(-2088);
        setContentView(rootLayout);

        // Back presses go through exit, so they get the same one-time teardown and finish as the
        // close button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                exit();
            }
        });

        Intent intent = getIntent();
        String mode = intent.getStringExtra("extra_mode");
        String playModeFromIntent = intent.getStringExtra("extra_play_mode");
        fromAquarium = intent.getBooleanExtra("from_aquarium", false);
        aquariumAddAfterFinish = intent.getBooleanExtra("aquarium_add_after_finish", false);
        // An empty or missing play mode becomes "draw". A missing or empty mode becomes "create",
        // as in the next line.
        playMode = TextUtils.isEmpty(playModeFromIntent) ? "draw" : playModeFromIntent;
        if (mode == null || mode.length() == 0) mode = "create";
        modeExtra = mode;
        // The catalog is initialised and loaded before defaultType() supplies the fallback animal
        // type for a missing "extra_animal_type".
        AnimalCatalog.init(getApplicationContext());
        AnimalCatalog.ensureLoaded();
        int animalType = intent.getIntExtra("extra_animal_type", AnimalCatalog.defaultType());
        String workId = intent.getStringExtra("extra_work_id");
        boolean forceNewColoring = intent.getBooleanExtra("extra_force_new_coloring", false);

        // createDanceView also sets drawView or coloringView as a side effect. Every null check on
        // those fields below depends on this call coming first.
        danceView = createDanceView(playMode, animalType);
        // The force-new flag is honoured only in coloring mode and only once the coloring view
        // exists.
        if ("coloring".equals(playMode) && coloringView != null && forceNewColoring) {
            coloringView.startNewWork();
        }
        // The scene is added before any setup call, so the buttons added afterwards draw above it
        // in the FrameLayout.
        rootLayout.addView(danceView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        setupCloseButton();
        setupPawButton();
        setupMusicButton();
        setupPlusButton();
        setupPoseBar();
        // Must follow setupPoseBar, because it returns early while poseList is null. It reads the
        // poses from the scene view created above.
        rebuildPoseBar();

        if (drawView != null) {
            // Draw scene: a dance start enters play through restartPlay, and a dance end leaves it
            // through stopPlayMode.
            drawView.setOnDanceStateListener(new AnimalDanceDrawView.DanceListener() {
                @Override
                public void onDanceStarted() {
                    restartPlay();
                }

                @Override
                public void onDanceEnded() {
                    stopPlayMode();
                }
            });
        }
        if (coloringView != null) {
            coloringView.setOnDanceStateListener(new AnimalDanceColoringView.ColoringDanceStateListener() {
                @Override
                public void onDanceStarted() {
                    restartPlay();
                }

                // Same steps as stopPlayMode. Because drawView is null in coloring mode, the
                // direct notifyDanceEnded call matches what resetDance would do.
                @Override
                public void onDanceEnded() {
                    playing = false;
                    controlsHidden = false;
                    resumePending = false;
                    removeIdleCallbacks();
                    cancelAutoPlay();
                    coloringView.notifyDanceEnded();
                    animationEnabled = true;
                    cryEnabled = true;
                    if (closeButton != null) {
                        closeButton.animate().cancel();
                        closeButton.setAlpha(1f);
                        closeButton.setTranslationY(0f);
                        closeButton.setVisibility(View.VISIBLE);
                        closeButton.setEnabled(true);
                    }
                    if (poseScroll != null) {
                        poseScroll.animate().cancel();
                        poseScroll.setVisibility(View.GONE);
                    }
                    if (musicContainer != null) {
                        musicContainer.animate().cancel();
                        musicContainer.setVisibility(View.GONE);
                    }
                    if (pawContainer != null) {
                        pawContainer.animate().cancel();
                        pawContainer.setVisibility(View.GONE);
                    }
                    if (addContainer != null) {
                        addContainer.animate().cancel();
                        addContainer.setVisibility(View.GONE);
                    }
                    updateMusicButton();
                    updatePawButton();
                }
            });
        }
        if (coloringView != null) {
            // Each saved coloring work goes to onColoringSaved, which may hand off to the
            // aquarium.
            coloringView.setOnColoringWorkSavedListener(work -> onColoringSaved(work));
        }

        // The load is posted to rootLayout, so it runs on a later pass of the main thread queue
        // after onCreate returns. workId is passed on even when null.
        if ("watch".equals(mode)) {
            rootLayout.post(() -> loadWork(workId));
        }
    }

    /**
     * resumePending is cleared first so no stale value survives. If music was playing, the VIP
     * flow case resets the dance. Otherwise the dance is suspended and marked for resume. For
     * example, with music on and no VIP flow: suspendDance runs, resumePending becomes true, and
     * the next onResume calls canResumeDance.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumePending = false;
        pauseDance();
        wasPaused = true;
        if (isMusicPlaying()) {
            if (wasVipRequired) {
                resetDance();
                resumePending = false;
            } else {
                suspendDance();
                resumePending = true;
            }
        }
        // Spin, idle hide and auto-play are stopped while in the background. updateMusicButton
        // then redraws the button from the music state after the pause.
        stopMusicSpin();
        removeIdleCallbacks();
        cancelAutoPlay();
        updateMusicButton();
    }

    /**
     * VIP status is synced before super.onResume. Three cases follow: return from the VIP flow
     * replays the animation; a pending resume calls canResumeDance, ignoring its result; otherwise
     * only the pending flag is cleared.
     */
    @Override
    public void onResume() {
        AnimalVipAccess.syncVipStatus2(this);
        super.onResume();
        if (wasVipRequired) {
            wasVipRequired = false;
            if (playing && animationEnabled) {
                playAnimation();
            }
            resumePending = false;
        } else if (playing && animationEnabled && resumePending) {
            canResumeDance();
            resumePending = false;
        } else {
            resumePending = false;
        }
        // Cry state and the idle timer are re-applied only while playing, and the controls are
        // re-armed for hiding unless they are already hidden.
        if (playing) {
            setCryEnabledOnViews(cryEnabled);
        }
        if (playing && wasPaused && cryEnabled) {
            resumeDance();
        }
        wasPaused = false;
        if (playing && !controlsHidden) {
            scheduleIdleHide();
        }
        // isVip is read again here, so the small-animal limit and plus button follow the status
        // current on return.
        updateMaxAnimals();
        updateMusicButton();
        updatePawButton();
        updatePlusButton();
    }

    /**
     * Posted runnables are removed before the scene is released, so neither the hide nor the
     * auto-add fires on a destroyed activity.
     */
    @Override
    public void onDestroy() {
        removeIdleCallbacks();
        cancelAutoPlay();
        stopMusicSpin();
        releaseDance();
        resetDance();
        super.onDestroy();
    }

    /**
     * Any mode other than "coloring", including "draw" and unknown strings, gives the draw view.
     * The other field is nulled so the forwarding helpers reach only the returned view.
     */
    public final View createDanceView(String danceMode, int animalType) {
        if ("coloring".equals(danceMode)) {
            coloringView = new GenericAnimalDanceColoringView(this, animalType);
            drawView = null;
            return coloringView;
        }
        drawView = new GenericAnimalDanceDrawView(this, animalType);
        coloringView = null;
        return drawView;
    }

    /**
     * The close button is 46dp square, placed top-left with 14dp margins. Unlike the other
     * controls it starts visible.
     */
    private void setupCloseButton() {
        closeButton = createCloseButton();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp(46f), dp(46f));
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.leftMargin = dp(14f);
        params.topMargin = dp(14f);
        rootLayout.addView(closeButton, params);
        closeButton.setOnClickListener((View v) -> {
            onCloseClicked(v);
        });
    }

    /**
     * The music button sits top-right with a 14dp margin. It starts GONE and is shown by
     * showControls only when isPoseSelectable is true.
     */
    private void setupMusicButton() {
        musicContainer = createMusicButton();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp(46f), dp(46f));
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.rightMargin = dp(14f);
        params.topMargin = dp(14f);
        rootLayout.addView(musicContainer, params);
        musicContainer.setVisibility(View.GONE);
        musicContainer.setOnClickListener((View v) -> {
            onMusicClicked(v);
        });
        updateMusicButton();
    }

    /**
     * A 70dp right margin is 14 + 46 + 10, which puts the paw button just left of the music button
     * with a 10dp gap. It starts GONE until play shows it.
     */
    private void setupPawButton() {
        pawContainer = createPawButton();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp(46f), dp(46f));
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.rightMargin = dp(70f);
        params.topMargin = dp(14f);
        rootLayout.addView(pawContainer, params);
        pawContainer.setVisibility(View.GONE);
        pawContainer.setOnClickListener((View v) -> {
            onPawClicked(v);
        });
        updatePawButton();
    }

    /**
     * A 68dp top margin is 14 + 46 + 8, which places the plus button 8dp below the music button.
     * The taller 58dp frame holds the plus sign and the count under it.
     */
    private void setupPlusButton() {
        addContainer = createPlusButton();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp(46f), dp(58f));
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.rightMargin = dp(14f);
        params.topMargin = dp(68f);
        rootLayout.addView(addContainer, params);
        addContainer.setVisibility(View.GONE);
        addContainer.setOnClickListener((View v) -> {
            onPlusClicked(v);
        });
    }

    /**
     * Puts the pose row inside a horizontal scroll view that wraps its content and is centered at
     * the bottom. It starts GONE and appears only during play.
     */
    private void setupPoseBar() {
        poseList = new LinearLayout(this);
        poseList.setOrientation(LinearLayout.HORIZONTAL);
        poseList.setGravity(Gravity.CENTER);
        poseList.setPadding(dp(10f), dp(8f), dp(10f), dp(8f));

        poseScroll = new HorizontalScrollView(this);
        poseScroll.setHorizontalScrollBarEnabled(false);
        poseScroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
        poseScroll.setFillViewport(false);
        poseScroll.setPadding(0, 0, 0, 0);
        poseScroll.setBackground(new RoundBackground(1728053247, dp(28f)));
        poseScroll.setVisibility(View.GONE);
        poseScroll.addView(poseList, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.leftMargin = dp(14f);
        params.rightMargin = dp(14f);
        params.bottomMargin = dp(14f);
        rootLayout.addView(poseScroll, params);
    }

    /**
     * Rebuilds every pose button from the scene's current pose list, skipping nulls. The slot
     * count adds one for the swap button. For example, 4 poses give 5 slots, so buttons are 48dp
     * wide and 46dp tall; an empty list still counts as 1 pose, giving 2 slots at 56dp.
     */
    private void rebuildPoseBar() {
        if (poseList == null) return;
        poseList.removeAllViews();
        poseButtons.clear();
        List<AnimalPose> poses = getPoseList();
        int poseCount = 0;
        if (poses != null) {
            for (AnimalPose pose : poses) {
                if (pose != null) poseCount++;
            }
        }
        int slotCount = Math.max(1, poseCount) + 1;
        int buttonWidth = poseButtonWidth(slotCount);
        int buttonHeight = poseButtonHeight(slotCount);
        // Each button gets its own copy of these params below, so the shared template is never
        // attached to a view.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                buttonWidth,
                buttonHeight);
        params.leftMargin = dp(4f);
        params.rightMargin = dp(4f);
        if (poses != null) {
            for (AnimalPose pose : poses) {
                if (pose == null) continue;
                TextView btn = createPoseButton(pose, false);
                btn.setOnClickListener(v -> {
                    onPoseClicked(pose, btn, v);
                });
                poseButtons.add(btn);
                poseList.addView(btn, new LinearLayout.LayoutParams(params));
            }
        }
        swapButton = createSwapButton();
        swapButton.setOnClickListener(v -> {
            onSwapClicked(v);
        });
        poseList.addView(swapButton, new LinearLayout.LayoutParams(params));
        // Reapplies the highlight for the scene's current pose, since the freshly built buttons
        // all start unselected.
        selectPoseById(getCurrentPoseId());
    }

    /**
     * Receives the slot count, which includes the swap button. Up to 3 slots give 56dp, 4 give
     * 52dp, 5 give 48dp, 6 give 44dp, and 7 or more give 42dp.
     */
    private int poseButtonWidth(int poseCount) {
        if (poseCount <= 3) return dp(56f);
        if (poseCount == 4) return dp(52f);
        if (poseCount == 5) return dp(48f);
        if (poseCount == 6) return dp(44f);
        return dp(42f);
    }

    /**
     * Buttons drop from 46dp to 42dp tall once there are 6 or more slots.
     */
    private int poseButtonHeight(int poseCount) {
        return poseCount >= 6 ? dp(42f) : dp(46f);
    }

    /**
     * Enters play the same way restartPlay does, with one difference: it takes the highlighted
     * pose from getCurrentPoseId and uses the playAnimation and resetDance helpers.
     */
    public final void startPlayMode() {
        playing = true;
        controlsHidden = false;
        rebuildPoseBar();
        selectPoseById(getCurrentPoseId());
        if (animationEnabled) {
            playAnimation();
        } else {
            resetDance();
        }
        setCryEnabledOnViews(cryEnabled);
        updateMusicButton();
        updatePawButton();
        showControls();
        scheduleIdleHide();
        updateMaxAnimals();
        updatePlusButton();
        startAutoPlay();
    }

    /**
     * Leaves play and restores the music and cry choices to true. The close button returns fully
     * visible and enabled. The play-only controls are set GONE with their running animations
     * cancelled, so no fade can make them reappear.
     */
    public final void stopPlayMode() {
        playing = false;
        controlsHidden = false;
        resumePending = false;
        removeIdleCallbacks();
        cancelAutoPlay();
        resetDance();
        animationEnabled = true;
        cryEnabled = true;
        if (closeButton != null) {
            closeButton.animate().cancel();
            closeButton.setAlpha(1f);
            closeButton.setTranslationY(0f);
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setEnabled(true);
        }
        if (poseScroll != null) {
            poseScroll.animate().cancel();
            poseScroll.setVisibility(View.GONE);
        }
        if (musicContainer != null) {
            musicContainer.animate().cancel();
            musicContainer.setVisibility(View.GONE);
        }
        if (pawContainer != null) {
            pawContainer.animate().cancel();
            pawContainer.setVisibility(View.GONE);
        }
        if (addContainer != null) {
            addContainer.animate().cancel();
            addContainer.setVisibility(View.GONE);
        }
        updateMusicButton();
        updatePawButton();
    }

    /**
     * Runs when the scene reports a dance start. It rebuilds the pose bar, starts or ends the
     * music according to animationEnabled, and pushes the cry setting. It then shows controls,
     * arms the idle hide and may arm an automatic add.
     */
    public final void restartPlay() {
        playing = true;
        controlsHidden = false;
        rebuildPoseBar();
        if (drawView != null) {
            selectPoseById(drawView.getCurrentPoseId());
        } else if (coloringView != null) {
            selectPoseById(coloringView.getCurrentPoseId());
        }
        // The result of playAnimalCry is ignored here. toggleAnimation, by contrast, stores it in
        // animationEnabled.
        if (animationEnabled) {
            if (drawView != null) drawView.playAnimalCry();
            else if (coloringView != null) coloringView.playAnimalCry();
        } else if (drawView != null) {
            drawView.notifyDanceEnded();
        } else if (coloringView != null) {
            coloringView.notifyDanceEnded();
        }
        if (drawView != null) drawView.setUserAnimalCryEnabled(cryEnabled);
        else if (coloringView != null) coloringView.setUserAnimalCryEnabled(cryEnabled);
        updateMusicButton();
        updatePawButton();
        showControls();
        scheduleIdleHide();
        updateMaxAnimals();
        updatePlusButton();
        startAutoPlay();
    }

    public final void pauseDance() {
        if (drawView != null) {
            drawView.pauseAutoDance();
        } else if (coloringView != null) {
            coloringView.pauseAutoDance();
        }
    }

    /**
     * Called from onPause only when music was playing and no VIP flow is pending. canResumeDance
     * later undoes it.
     */
    public final void suspendDance() {
        if (drawView != null) {
            drawView.stopAnimal();
        } else if (coloringView != null) {
            coloringView.stopAnimal();
        }
    }

    public final void resumeDance() {
        if (drawView != null) {
            drawView.resetIdleTimer();
        } else if (coloringView != null) {
            coloringView.resetIdleTimer();
        }
    }

    /**
     * Returns false when neither view exists. onResume ignores the result.
     */
    public final boolean canResumeDance() {
        if (drawView != null) {
            return drawView.resumeAnimal();
        }
        return coloringView != null && coloringView.resumeAnimal();
    }

    public final void releaseDance() {
        if (drawView != null) {
            drawView.releaseInteraction();
        } else if (coloringView != null) {
            coloringView.releaseInteraction();
        }
    }

    /**
     * Picks the loader by playMode. A null work or a missing view leaves the scene unchanged.
     */
    private void loadWork(String workId) {
        if ("coloring".equals(playMode)) {
            ColoringWork coloringWork = ColoringWorkLoader.load(this, workId);
            if (coloringWork != null && coloringView != null) {
                coloringView.applyWork(coloringWork);
            }
            return;
        }
        DrawWork work = DrawWorkLoader.load(this, workId);
        if (work != null && drawView != null) {
            drawView.applyDanceConfig(work);
        }
    }

    public final boolean isAnimationActive() {
        if (drawView != null) {
            return drawView.isAnimationActive();
        }
        return coloringView != null && coloringView.isAnimationActive();
    }

    /**
     * Drives the music button look and spin, the toggle direction in toggleAnimation, and the
     * suspend-or-reset choice in onPause.
     */
    public final boolean isMusicPlaying() {
        if (drawView != null) {
            return drawView.isMusicOn();
        }
        return coloringView != null && coloringView.isMusicOn();
    }

    /**
     * Returns the scene's isFaceReady. showControls and refreshControlsVisibility show the music
     * button only when it is true.
     */
    public final boolean isPoseSelectable() {
        if (drawView != null) {
            return drawView.isFaceReady();
        }
        return coloringView != null && coloringView.isFaceReady();
    }

    /**
     * Returns the scene's isBodyReady. updatePlusButton hides the plus button entirely when it is
     * false.
     */
    public final boolean canAddAnimal() {
        if (drawView != null) {
            return drawView.isBodyReady();
        }
        return coloringView != null && coloringView.isBodyReady();
    }

    private boolean canShowPawButton() {
        return isAnimationActive();
    }

    public final boolean isColoringMode() {
        return "coloring".equals(playMode);
    }

    /**
     * The limit is refreshed before the capacity check. When full, only a manual tap (allowTrial
     * true) by a non-VIP user opens the VIP flow; auto-play passes false and just gives up. On
     * success it calls pauseAnimal, then pulses the plus sign, larger for a manual tap.
     */
    private boolean tryAddAnimal(boolean allowTrial) {
        updateMaxAnimals();
        if (!canAddMore()) {
            updatePlusButton();
            if (allowTrial && !isVip()) {
                handleVipTrial();
            }
            return false;
        }
        pauseAnimal();
        pulseAddButton(allowTrial);
        updatePlusButton();
        return true;
    }

    public final void pauseAnimal() {
        if (drawView != null) {
            drawView.spawnBubble();
        } else if (coloringView != null) {
            coloringView.spawnBubble();
        }
    }

    /**
     * VIP users get Integer.MAX_VALUE as the small-animal maximum. Others get FREE_ANIMAL_LIMIT -
     * MODE_SINGLE = 2.
     */
    private void updateMaxAnimals() {
        if (isVip()) {
            setMaxSmallAnimals(Integer.MAX_VALUE);
        } else {
            setMaxSmallAnimals(FREE_ANIMAL_LIMIT - MODE_SINGLE);
        }
    }

    public final boolean canAddMore() {
        if (drawView != null) {
            return drawView.canSpawnSmallAnimal();
        }
        return coloringView != null && coloringView.canSpawnSmallAnimal();
    }

    public final void setMaxSmallAnimals(int max) {
        if (drawView != null) {
            drawView.setMaxSmallAnimalCount(max);
            return;
        }
        if (coloringView != null) {
            coloringView.setMaxSmallAnimalCount(max);
        }
    }

    private boolean isVip() {
        return AnimalVipAccess.isVipOrAdmin(this);
    }

    /**
     * Cancels first so at most one auto-play runnable is pending. Nothing is armed when not
     * playing or when the limit is already reached. playCount and plusPressed are reset for the
     * new session.
     */
    private void startAutoPlay() {
        cancelAutoPlay();
        if (rootLayout == null) return;
        if (!playing) return;
        updateMaxAnimals();
        if (!canAddMore()) {
            updatePlusButton();
            return;
        }
        playCount = 0;
        plusPressed = false;
        // Only about half of the sessions get one automatic add after a delay.
        if (Math.random() < 0.5) {
            autoPlayArmed = false;
            updatePlusButton();
            return;
        }
        // The armed step fires after AUTO_PLAY_DELAY_MS, 3000ms from the dance start.
        autoPlayArmed = true;
        rootLayout.postDelayed(autoPlayRunnable, AUTO_PLAY_DELAY_MS);
    }

    private void cancelAutoPlay() {
        autoPlayArmed = false;
        if (rootLayout != null) rootLayout.removeCallbacks(autoPlayRunnable);
    }

    /**
     * Returns without adding if the session was disarmed, the user pressed plus, play ended, one
     * add already happened, or the limit is reached. It uses tryAddAnimal(false), so an automatic
     * add never opens the VIP flow, and it cancels itself afterwards so the session does not
     * repeat.
     */
    private void autoPlayStep() {
        if (!autoPlayArmed) return;
        if (plusPressed) {
            cancelAutoPlay();
            return;
        }
        if (rootLayout == null || !playing) {
            cancelAutoPlay();
            return;
        }
        updateMaxAnimals();
        if (playCount >= MODE_SINGLE) {
            cancelAutoPlay();
            return;
        }
        if (!canAddMore()) {
            updatePlusButton();
            cancelAutoPlay();
            return;
        }
        if (tryAddAnimal(false)) {
            playCount++;
        }
        updatePlusButton();
        cancelAutoPlay();
    }

    /**
     * Sets wasVipRequired for the lifecycle callbacks. It then stops the dance and music spin and
     * clears any pending resume before opening the VIP flow and activity.
     */
    private void handleVipTrial() {
        wasVipRequired = true;
        pauseDance();
        resetDance();
        resumePending = false;
        stopMusicSpin();
        updateMusicButton();
        AnimalVipAccess.openVipFlow(this);
        AnimalVipAccess.openVipActivity(this);
    }

    /**
     * Switches the background and icon color between two schemes based on isMusicPlaying, and ties
     * the icon spin to the same state.
     */
    private void updateMusicButton() {
        if (musicContainer == null) return;
        boolean playingNow = isMusicPlaying();
        if (playingNow) {
            musicContainer.setBackground(new RoundBackground(1728038973, dp(23f)));
            if (musicIcon != null) {
                musicIcon.setText("\u266b");
                musicIcon.setTextColor(-9748992);
            }
            startMusicSpin();
        } else {
            musicContainer.setBackground(new RoundBackground(-855638017, dp(23f)));
            if (musicIcon != null) {
                musicIcon.setText("\u266b");
                musicIcon.setTextColor(-8762862);
            }
            stopMusicSpin();
        }
    }

    /**
     * Hidden and disabled while no animation is active. When cries are off the icon is drawn at
     * 0.35 alpha with the inactive colors.
     */
    private void updatePawButton() {
        if (pawContainer == null) return;
        if (!canShowPawButton()) {
            pawContainer.animate().cancel();
            pawContainer.setVisibility(View.GONE);
            pawContainer.setEnabled(false);
            return;
        }
        pawContainer.setEnabled(true);
        if (cryEnabled) {
            pawContainer.setBackground(new RoundBackground(1728038973, dp(23f)));
            if (pawIcon != null) {
                pawIcon.setText("\ud83d\udc3e");
                pawIcon.setAlpha(1f);
                pawIcon.setTextColor(-9748992);
            }
        } else {
            pawContainer.setBackground(new RoundBackground(-855638017, dp(23f)));
            if (pawIcon != null) {
                pawIcon.setText("\ud83d\udc3e");
                pawIcon.setAlpha(0.35f);
                pawIcon.setTextColor(-8762862);
            }
        }
    }

    /**
     * The count label updates before the playing check, so it is current even while the button is
     * hidden. With controls hidden it becomes INVISIBLE rather than GONE and is disabled. For
     * example, a non-VIP total of 5 shows "3" with the capped background, and a total of 0 shows
     * "1" through max(1, total).
     */
    private void updatePlusButton() {
        if (addContainer == null) return;
        if (!canAddAnimal()) {
            addContainer.animate().cancel();
            addContainer.setVisibility(View.GONE);
            return;
        }
        int total = getTotalAnimalCount();
        if (countText != null) countText.setText(String.valueOf(Math.max(MODE_SINGLE, total)));
        if (plusText != null) plusText.setText("+");
        if (!playing) {
            addContainer.animate().cancel();
            addContainer.setVisibility(View.GONE);
            return;
        }
        if (controlsHidden) {
            addContainer.animate().cancel();
            addContainer.setVisibility(View.INVISIBLE);
            addContainer.setEnabled(false);
            return;
        }
        addContainer.setEnabled(true);
        if (!isVip() && total >= FREE_ANIMAL_LIMIT) {
            addContainer.setBackground(new RoundBackground(-285223601, dp(23f)));
            if (plusText != null) {
                plusText.setText("+");
                plusText.setTextColor(-8762862);
            }
            if (countText != null) {
                countText.setText(String.valueOf(FREE_ANIMAL_LIMIT));
                countText.setTextColor(-7710182);
            }
        } else {
            addContainer.setBackground(new RoundBackground(-855638017, dp(23f)));
            if (plusText != null) plusText.setTextColor(-8762862);
            if (countText != null) countText.setTextColor(-7710182);
        }
        // fromHidden is false, so the button snaps in at full alpha. Fade-ins after hiding are
        // handled by refreshControlsVisibility.
        animateControlIn(addContainer, false);
    }

    /**
     * Turns music off if it is playing. Otherwise it tries to start it and stores whether that
     * worked, so a failed start leaves animationEnabled false.
     */
    private void toggleAnimation() {
        if (isMusicPlaying()) {
            resetDance();
            animationEnabled = false;
        } else {
            animationEnabled = playAnimation();
        }
        updateMusicButton();
    }

    private void toggleCry() {
        cryEnabled = !cryEnabled;
        setCryEnabledOnViews(cryEnabled);
        updatePawButton();
    }

    /**
     * The exiting flag makes teardown run once, even if back and close both fire. The close button
     * is disabled before finish to block further taps.
     */
    private void exit() {
        if (exiting) return;
        exiting = true;
        removeIdleCallbacks();
        stopMusicSpin();
        if (closeButton != null) closeButton.setEnabled(false);
        stopAnimalAnimation();
        finish();
    }

    public final void onPawClicked(View v) {
        toggleCry();
        scheduleIdleHide();
    }

    /**
     * plusPressed is set before the cancel, so an auto step that still runs also bails out.
     * allowTrial is true, so a non-VIP user at the limit is sent to the VIP flow.
     */
    public final void onPlusClicked(View v) {
        plusPressed = true;
        cancelAutoPlay();
        tryAddAnimal(true);
        updatePlusButton();
        scheduleIdleHide();
    }

    public final void onCloseClicked(View v) {
        exit();
    }

    public final void onMusicClicked(View v) {
        toggleAnimation();
        scheduleIdleHide();
    }

    /**
     * Forwards to flipDirection on the active scene view. It is used only by the swap button.
     */
    public final void replayAnimal() {
        if (drawView != null) {
            drawView.flipDirection();
        } else if (coloringView != null) {
            coloringView.flipDirection();
        }
    }

    public final void onPoseClicked(AnimalPose pose, TextView btn, View v) {
        selectPose(pose.id);
        selectPoseButton(btn);
        scheduleIdleHide();
    }

    /**
     * Passing null to selectPoseButton clears the highlight on every pose button after the flip.
     */
    public final void onSwapClicked(View v) {
        replayAnimal();
        selectPoseButton(null);
        scheduleIdleHide();
    }

    /**
     * Removes any pending hide before posting, so each interaction restarts the 1500ms window. For
     * example, taps at 0ms and 1000ms hide the controls at 2500ms.
     */
    private void scheduleIdleHide() {
        if (rootLayout == null) return;
        if (!playing) return;
        rootLayout.removeCallbacks(hideControlsRunnable);
        rootLayout.postDelayed(hideControlsRunnable, IDLE_HIDE_DELAY_MS);
    }

    private void removeIdleCallbacks() {
        if (rootLayout != null) rootLayout.removeCallbacks(hideControlsRunnable);
    }

    /**
     * Watches touches during play before normal dispatch and never consumes them. Every move event
     * re-shows the controls and pushes the hide back.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (playing && ev != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN
                    || action == MotionEvent.ACTION_MOVE
                    || action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_CANCEL) {
                refreshControlsVisibility();
                scheduleIdleHide();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * wasHidden decides between a fade-in (after hideControls) and an instant show. The paw and
     * music buttons go GONE when their readiness checks fail.
     */
    private void refreshControlsVisibility() {
        if (!playing) return;
        boolean wasHidden = controlsHidden;
        controlsHidden = false;
        animateControlIn(closeButton, wasHidden);
        if (pawContainer != null && canShowPawButton()) {
            animateControlIn(pawContainer, wasHidden);
        } else if (pawContainer != null) {
            pawContainer.setVisibility(View.GONE);
        }
        if (musicContainer != null && isPoseSelectable()) {
            animateControlIn(musicContainer, wasHidden);
        } else if (musicContainer != null) {
            musicContainer.setVisibility(View.GONE);
        }
        if (poseScroll != null) animateControlIn(poseScroll, wasHidden);
        updatePlusButton();
        updateMusicButton();
        updatePawButton();
    }

    /**
     * The top buttons slide up 10dp and the pose bar slides down 14dp, matching the start offsets
     * used by animateControlIn.
     */
    private void hideControls() {
        if (!playing) return;
        controlsHidden = true;
        animateOut(closeButton, -dp(10f));
        animateOut(pawContainer, -dp(10f));
        animateOut(musicContainer, -dp(10f));
        animateOut(addContainer, -dp(10f));
        animateOut(poseScroll, dp(14f));
    }

    /**
     * Skips views that are not VISIBLE, so GONE controls stay GONE instead of turning INVISIBLE.
     * The view is disabled at once to block taps during the 220ms fade.
     */
    private void animateOut(View view, float shiftY) {
        if (view == null) return;
        if (view.getVisibility() != View.VISIBLE) return;
        view.animate().cancel();
        view.setEnabled(false);
        view.animate()
                .alpha(0f)
                .translationY(shiftY)
                .setDuration(220)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // INVISIBLE keeps the view's layout space, and the translation reset lets
                        // a later show start from its resting place.
                        view.setVisibility(View.INVISIBLE);
                        view.setTranslationY(0f);
                        // ViewPropertyAnimator keeps its listener for later animations. Clearing
                        // it stops a following fade-in from ending with the view made INVISIBLE.
                        view.animate().setListener(null);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // A cancelled fade does not change visibility. The caller that cancelled
                        // it sets the final state.
                        view.animate().setListener(null);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                })
                .start();
    }

    /**
     * The instant counterpart of refreshControlsVisibility, used on entering play. Each control
     * snaps to full alpha at its resting place.
     */
    private void showControls() {
        if (!playing) return;
        controlsHidden = false;
        showView(closeButton);
        if (pawContainer != null && canShowPawButton()) showView(pawContainer);
        else if (pawContainer != null) pawContainer.setVisibility(View.GONE);
        if (musicContainer != null && isPoseSelectable()) showView(musicContainer);
        else if (musicContainer != null) musicContainer.setVisibility(View.GONE);
        if (poseScroll != null) showView(poseScroll);
        updatePlusButton();
        updateMusicButton();
        updatePawButton();
    }

    /**
     * Cancels any running fade-out first, which also clears its listener through
     * onAnimationCancel. With fromHidden set, the view starts transparent at the offset
     * hideControls used and slides back over 180ms.
     */
    private void animateControlIn(View view, boolean fromHidden) {
        if (view == null) return;
        view.animate().cancel();
        view.setEnabled(true);
        if (!fromHidden) {
            if (view.getVisibility() != View.VISIBLE) view.setVisibility(View.VISIBLE);
            view.setAlpha(1f);
            view.setTranslationY(0f);
            return;
        }
        if (view.getVisibility() != View.VISIBLE) view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        if (view == poseScroll) view.setTranslationY(dp(14f));
        else view.setTranslationY(-dp(10f));
        view.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(180)
                .start();
    }

    private void showView(View view) {
        if (view == null) return;
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1f);
        view.setTranslationY(0f);
        view.setEnabled(true);
    }

    /**
     * Scales the plus sign to 1.26 for a manual tap or 1.18 for an automatic add over 90ms.
     * resetPlusScale then brings it back to 1 over 120ms.
     */
    private void pulseAddButton(boolean singlePress) {
        if (plusText == null) return;
        plusText.animate().cancel();
        plusText.animate()
                .scaleX(singlePress ? 1.26f : 1.18f)
                .scaleY(singlePress ? 1.26f : 1.18f)
                .setDuration(90)
                .withEndAction(() -> {
                    resetPlusScale();
                })
                .start();
    }

    public final void resetPlusScale() {
        if (plusText == null) return;
        plusText.animate().scaleX(1f).scaleY(1f).setDuration(120).start();
    }

    private TextView createCloseButton() {
        TextView button = new TextView(this);
        button.setText("\u00d7");
        button.setTextSize(30);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(-8762862);
        button.setBackground(new RoundBackground(-855638017, dp(23f)));
        button.setIncludeFontPadding(false);
        return button;
    }

    /**
     * Also assigns musicIcon, which updateMusicButton and the spin helpers use later.
     */
    private FrameLayout createMusicButton() {
        FrameLayout frame = new FrameLayout(this);
        frame.setBackground(new RoundBackground(-855638017, dp(23f)));
        frame.setClickable(true);
        musicIcon = new TextView(this);
        musicIcon.setText("\u266b");
        musicIcon.setTextSize(24);
        musicIcon.setGravity(Gravity.CENTER);
        musicIcon.setIncludeFontPadding(false);
        musicIcon.setTextColor(-8762862);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        frame.addView(musicIcon, p);
        return frame;
    }

    /**
     * Also assigns pawIcon, which updatePawButton restyles.
     */
    private FrameLayout createPawButton() {
        FrameLayout frame = new FrameLayout(this);
        frame.setBackground(new RoundBackground(-855638017, dp(23f)));
        frame.setClickable(true);
        pawIcon = new TextView(this);
        pawIcon.setText("\ud83d\udc3e");
        pawIcon.setTextSize(22);
        pawIcon.setGravity(Gravity.CENTER);
        pawIcon.setIncludeFontPadding(false);
        pawIcon.setTextColor(-8762862);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        frame.addView(pawIcon, p);
        return frame;
    }

    /**
     * Also assigns plusText and countText. The plus sign fills the top 38dp, and the 18dp count
     * line sits 3dp above the bottom of the 58dp frame.
     */
    private FrameLayout createPlusButton() {
        FrameLayout frame = new FrameLayout(this);
        frame.setBackground(new RoundBackground(-855638017, dp(23f)));
        frame.setClickable(true);
        plusText = new TextView(this);
        plusText.setText("+");
        plusText.setTextSize(27);
        plusText.setGravity(Gravity.CENTER);
        plusText.setIncludeFontPadding(false);
        plusText.setTextColor(-8762862);
        FrameLayout.LayoutParams plusParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                dp(38f));
        plusParams.gravity = Gravity.TOP;
        frame.addView(plusText, plusParams);
        countText = new TextView(this);
        countText.setText("1");
        countText.setTextSize(11);
        countText.setGravity(Gravity.CENTER);
        countText.setIncludeFontPadding(false);
        countText.setTextColor(-7710182);
        FrameLayout.LayoutParams countParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                dp(18f));
        countParams.gravity = Gravity.BOTTOM;
        countParams.bottomMargin = dp(3f);
        frame.addView(countText, countParams);
        return frame;
    }

    /**
     * The pose is stored as the tag so selectPoseButton and selectPoseById can find it. A selected
     * button uses the pose's own color as its background.
     */
    public final TextView createPoseButton(AnimalPose pose, boolean selected) {
        TextView button = new TextView(this);
        button.setText(pose.name);
        button.setTextSize(20);
        button.setGravity(Gravity.CENTER);
        button.setIncludeFontPadding(false);
        button.setPadding(dp(3f), 0, dp(3f), 0);
        button.setTag(pose);
        if (selected) {
            button.setTextColor(-1);
            button.setBackground(new RoundBackground(pose.color, dp(22f)));
        } else {
            button.setTextColor(-9748992);
            button.setBackground(new RoundBackground(-1140850689, dp(22f)));
        }
        return button;
    }

    /**
     * Has no tag and is not in poseButtons, so pose selection only ever restyles it to the
     * unselected look.
     */
    private TextView createSwapButton() {
        TextView button = new TextView(this);
        button.setText("\u2194");
        button.setTextSize(22);
        button.setGravity(Gravity.CENTER);
        button.setIncludeFontPadding(false);
        button.setPadding(dp(3f), 0, dp(3f), 0);
        button.setTextColor(-9748992);
        button.setBackground(new RoundBackground(-1140850689, dp(22f)));
        return button;
    }

    /**
     * Highlights the given button and resets all the others. Passing null or a button not in the
     * list leaves none highlighted.
     */
    private void selectPoseButton(TextView selected) {
        for (TextView btn : poseButtons) {
            if (btn == null) continue;
            Object tag = btn.getTag();
            if (!(tag instanceof AnimalPose)) continue;
            AnimalPose pose = (AnimalPose) tag;
            if (btn == selected) {
                btn.setTextColor(-1);
                btn.setBackground(new RoundBackground(pose.color, dp(22f)));
            } else {
                btn.setTextColor(-9748992);
                btn.setBackground(new RoundBackground(-1140850689, dp(22f)));
            }
        }
        if (swapButton != null) {
            swapButton.setTextColor(-9748992);
            swapButton.setBackground(new RoundBackground(-1140850689, dp(22f)));
        }
    }

    /**
     * The first button whose pose id matches wins. No match passes null, which clears the
     * highlight.
     */
    private void selectPoseById(int poseId) {
        TextView selected = null;
        for (TextView btn : poseButtons) {
            if (btn == null) continue;
            Object tag = btn.getTag();
            if (tag instanceof AnimalPose && ((AnimalPose) tag).id == poseId) {
                selected = btn;
                break;
            }
        }
        selectPoseButton(selected);
    }

    /**
     * Returns an empty list when no scene view exists. rebuildPoseBar then shows only the swap
     * button.
     */
    public final List<AnimalPose> getPoseList() {
        if (drawView != null) return drawView.getAnimalPoses();
        if (coloringView != null) return coloringView.getAnimalPoses();
        return Collections.emptyList();
    }

    public final int getCurrentPoseId() {
        if (drawView != null) return drawView.getCurrentPoseId();
        if (coloringView != null) return coloringView.getCurrentPoseId();
        return 0;
    }

    /**
     * Falls back to MODE_SINGLE (1) when no scene view exists.
     */
    public final int getTotalAnimalCount() {
        if (drawView != null) return drawView.getTotalAnimalCount();
        if (coloringView != null) return coloringView.getTotalAnimalCount();
        return MODE_SINGLE;
    }

    /**
     * The isRunning check stops repeated updateMusicButton calls from stacking animators. Each
     * cycle turns the icon a full 360 degrees from its current angle over 4000ms, linearly and
     * without end, on a hardware layer.
     */
    private void startMusicSpin() {
        if (musicIcon == null) return;
        if (spinAnimator != null && spinAnimator.isRunning()) return;
        musicIcon.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        spinAnimator = ObjectAnimator.ofFloat(musicIcon, View.ROTATION, musicIcon.getRotation(), musicIcon.getRotation() + 360f);
        spinAnimator.setDuration(4000);
        spinAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        spinAnimator.setRepeatMode(ObjectAnimator.RESTART);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.start();
    }

    /**
     * Cancels the loop and eases the icon back to 0 degrees over 160ms, so it does not stop at an
     * odd angle.
     */
    private void stopMusicSpin() {
        if (spinAnimator != null) {
            spinAnimator.cancel();
            spinAnimator = null;
        }
        if (musicIcon != null) {
            musicIcon.animate().rotation(0f).setDuration(160).start();
        }
    }

    public final void selectPose(int type) {
        if (drawView != null) {
            drawView.setAnimalPose(type);
        } else if (coloringView != null) {
            coloringView.setAnimalPose(type);
        }
    }

    /**
     * Returns the scene's playAnimalCry result, or false when no view exists. toggleAnimation
     * stores that result in animationEnabled.
     */
    public final boolean playAnimation() {
        if (drawView != null) {
            return drawView.playAnimalCry();
        }
        return coloringView != null && coloringView.playAnimalCry();
    }

    public final void resetDance() {
        if (drawView != null) {
            drawView.notifyDanceEnded();
        } else if (coloringView != null) {
            coloringView.notifyDanceEnded();
        }
    }

    public final void setCryEnabledOnViews(boolean enabled) {
        if (drawView != null) {
            drawView.setUserAnimalCryEnabled(enabled);
        } else if (coloringView != null) {
            coloringView.setUserAnimalCryEnabled(enabled);
        }
    }

    /**
     * Used by exit just before finish.
     */
    public final void stopAnimalAnimation() {
        if (drawView != null) {
            drawView.stopAnimations();
        } else if (coloringView != null) {
            coloringView.stopAnimations();
        }
    }

    /**
     * Goes on only when the activity came from the aquarium, an add-after-finish was requested,
     * the aquarium has not been launched yet, and the saved work has a non-empty id. It then opens
     * the aquarium with that id and closes this screen.
     */
    public final void onColoringSaved(ColoringWork work) {
        if (!fromAquarium || !aquariumAddAfterFinish || launchedAquarium || work == null || work.workId == null || work.workId.length() <= 0) {
            return;
        }
        launchedAquarium = true;
        Intent aquarium = new Intent(this, AquariumActivity.class);
        aquarium.putExtra("extra_work_id", work.workId);
        startActivity(aquarium);
        finish();
    }
}
