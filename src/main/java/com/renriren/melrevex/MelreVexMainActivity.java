/*
 * Runs a full-screen animal dance screen. From the intent extras it builds either a drawing-based
 * dance view or a coloring-based dance view, then lays close, paw, music, add and pose controls
 * over it on a FrameLayout made in code. Each control action goes through a small helper that
 * forwards to whichever of drawView or coloringView is set; createContentView always leaves
 * exactly one of them non-null. When a dance starts, the view's callback marks a session active,
 * shows the controls, starts a 1.5 second idle hide timer and may schedule one automatic animal
 * add. When it stops, the session flags reset and every control except close is hidden. Touch
 * dispatch, the pause and resume lifecycle and the VIP page round trip share the flags
 * sessionActive, autoDancing, cryEnabled, resumeNeeded and awaitingResult, which decide which
 * audio is stopped, released or restarted.
 */
package com.renriren.melrevex;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;

import com.renriren.dance.AnimalWork;
import com.renriren.dance.AnimalWorkStore;
import com.renriren.dance.DanceImmersiveActivity;
import com.renriren.dance.GenericAnimalDanceDrawView;
import com.renriren.dance.base.AnimalDanceDrawView;
import com.renriren.dance.base.AnimalPose;
import com.renriren.dance.base.RoundedRectDrawable;
import com.renriren.dance.config.AnimalConfigRepository;
import com.renriren.dance.vip.AnimalVipGate;
import com.renriren.melrevex.base.AnimalDanceColoringView;
import app.coloring.ColoringWork;
import app.coloring.ColoringWorkStore;
import app.melrevex.prefs.ColoringAnimalPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MelreVexMainActivity extends DanceImmersiveActivity {

    /**
     * Cap for non-VIP users on the total number of animals, counting the main one.
     * updateMaxSmallAnimals passes 3 - 1 = 2 as the small-animal maximum. updateAddButton switches
     * to the limit style once getTotalAnimalCount() reaches 3.
     */
    private static final int FREE_ANIMAL_LIMIT = 3;
    /**
     * Idle time after the last touch or control tap before hideControlsRunnable fades the controls
     * out. Each restartHideTimer call reposts it, so every interaction pushes hiding another 1.5
     * seconds away.
     */
    private static final long IDLE_HIDE_DELAY_MS = 1500L;
    /**
     * Delay between scheduleHint posting hintRunnable and that runnable possibly adding one small
     * animal by itself.
     */
    private static final long AUTO_HINT_DELAY_MS = 3000L;

    private FrameLayout rootLayout;
    /**
     * Exactly one of drawView and coloringView is non-null, set by createContentView. Every audio,
     * pose and animal helper checks drawView first and falls back to coloringView.
     */
    private AnimalDanceDrawView drawView;
    private AnimalDanceColoringView coloringView;
    private View contentView;
    private HorizontalScrollView poseScroll;
    private LinearLayout poseButtonRow;
    private TextView swapButton;
    private FrameLayout musicButton;
    private FrameLayout pawButton;
    private FrameLayout addButton;
    private TextView addIcon;
    /**
     * Kept so that startMusicSpin can skip starting a second spin while one is running, and so
     * that stopMusicSpin can cancel it. It is null whenever no spin is active.
     */
    private ObjectAnimator musicSpinAnimator;
    private TextView countLabel;
    private TextView musicIcon;
    private TextView pawIcon;
    private TextView closeButton;

    private boolean soundEnabled = false;
    private boolean isSaving = false;
    private boolean isPaused = false;
    /**
     * Set by onAddLimitReached just before the VIP page opens. While it is true, onPause stops
     * audio for good instead of releasing it for a later resume, and the next onResume clears it
     * and restarts auto dance if that is still on.
     */
    private boolean awaitingResult = false;
    /**
     * Copied from "extra_mode" in onCreate. A null or empty extra becomes "create", and "watch"
     * triggers enterWatchMode.
     */
    private String editMode = "create";
    /**
     * Copied from "extra_play_mode", defaulting to "draw". Only the exact value "coloring" selects
     * the coloring view; any other string builds the draw view.
     */
    private String playMode = "draw";

    /**
     * Holds only the pose buttons, not the swap button, in the order the poses came back. Each
     * button's tag is its AnimalPose, which highlightPoseButton uses to match a poseId.
     */
    private final List<TextView> poseButtons = new ArrayList<>();

    /**
     * True from onDanceStarted until onDanceStopped. Touch-driven showing, the hide timer, the
     * hint and the add button's visibility all return early or hide while it is false.
     */
    private boolean sessionActive = false;
    /**
     * Set by hideControls. showControls reads the old value to choose an animated fade-in over an
     * instant show.
     */
    private boolean controlsHidden = false;
    /**
     * Reset to 0 by scheduleHint and raised only after a successful automatic add; hintRunnable
     * gives up once it reaches 1.
     */
    private int hintAttempts = 0;
    /**
     * Set by a manual add tap so that an automatic add already pending does nothing when it fires.
     */
    private boolean addTapped = false;
    /**
     * True only while hintRunnable is posted and should still act. cancelHint clears it, so a run
     * that was already queued bails out at its first check.
     */
    private boolean hintScheduled = false;
    /**
     * Makes closeAndReturn run once, even if the back press and the close button both fire before
     * finish takes effect.
     */
    private boolean isExiting = false;

    /**
     * The music button's on or off state for the current session. toggleAutoDance sets it from
     * whether playback actually started, and onDanceStopped resets it to true for the next
     * session.
     */
    private boolean autoDancing = true;
    /**
     * The paw button's state, passed to setUserAnimalCryEnabled on the active view. It is reset to
     * true whenever a dance stops.
     */
    private boolean cryEnabled = true;

    /**
     * Set in onPause only when music was playing and was released outside the VIP flow. onResume
     * reads it once to call resumeAnimalCry and then clears it.
     */
    private boolean resumeNeeded = false;
    /**
     * True from onPause until the next onResume, so that onResume calls restoreAnimalCry only
     * after a real pause and not on the first resume after onCreate.
     */
    private boolean wasPaused = false;

    /**
     * Watches every down, move, up or cancel event during a session and, before the views get it,
     * reveals the controls and restarts the idle timer, so controls never fade while the user is
     * touching. super is always called, so child views still receive each event whether or not a
     * session is active.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (sessionActive && ev != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN
                    || action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_MOVE) {
                showControls();
                restartHideTimer();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootLayout = new FrameLayout(this);
        rootLayout.setBackgroundColor(0xFFFFF7D8);
        setContentView(rootLayout);
        // Back presses go to closeAndReturn, so they end the session exactly as the close button
        // does. The callback is created enabled, so it takes the place of the default finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                closeAndReturn();
            }
        });

        Intent intent = getIntent();
        String mode = intent.getStringExtra("extra_mode");
        String playModeExtra = intent.getStringExtra("extra_play_mode");
        playMode = TextUtils.isEmpty(playModeExtra)
                ? "draw" : playModeExtra;
        // Treats a null extra and an empty extra alike, falling back to "create".
        if (mode == null || mode.length() == 0) {
            mode = "create";
        }
        editMode = mode;

        // The repository has to be initialised and loaded before getDefaultId() supplies the
        // fallback animal type on the next line.
        AnimalConfigRepository.init(getApplicationContext());
        AnimalConfigRepository.ensureLoaded();

        int animalType = intent.getIntExtra("extra_animal_type", AnimalConfigRepository.getDefaultId());
        String workId = intent.getStringExtra("extra_work_id");
        boolean forceNewColoringSession = intent.getBooleanExtra(
                "extra_force_new_coloring", false);

        contentView = createContentView(playMode, animalType);
        // Only in coloring mode, and only when the caller passed true for
        // "extra_force_new_coloring", the view is told not to auto-load the latest completed work.
        // The call happens right after construction and before the view joins the layout.
        if ("coloring".equals(playMode)
                && coloringView != null
                && forceNewColoringSession) {
            coloringView.setAutoLoadLatestCompletedWork(false);
        }
        rootLayout.addView(contentView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        // Controls are added after contentView, so the FrameLayout draws them on top of the dance
        // view. rebuildPoseBar needs poseButtonRow, so it must follow createPoseBar.
        createCloseButton();
        createPawButton();
        createMusicButton();
        createAddButton();
        createPoseBar();
        rebuildPoseBar();
        if (drawView != null) {
            // Bridges the draw view's auto dance callbacks to the activity's own onDanceStarted
            // and onDanceStopped, which keep the session flags and controls in step.
            drawView.setOnDanceStateListener(new AnimalDanceDrawView.AutoDanceListener() {
                @Override
                public void onAutoDanceStart() {
                    onDanceStarted();
                }

                @Override
                public void onAutoDanceStop() {
                    onDanceStopped();
                }
            });
        }
        if (coloringView != null) {
            // The coloring view's stop callback repeats the steps of onDanceStopped inline. It
            // calls releaseSoundPlayer directly, which is exactly what stopAnimalAudio does when
            // only coloringView is set.
            coloringView.setOnDanceStateListener(new AnimalDanceColoringView.OnDanceStateListener() {
                @Override
                public void onDanceStarted() {
                    MelreVexMainActivity.this.onDanceStarted();
                }

                @Override
                public void onDanceStopped() {
                    MelreVexMainActivity.this.sessionActive = false;
                    MelreVexMainActivity.this.controlsHidden = false;
                    MelreVexMainActivity.this.resumeNeeded = false;
                    MelreVexMainActivity.this.cancelHideControls();
                    MelreVexMainActivity.this.cancelHint();
                    MelreVexMainActivity.this.coloringView.releaseSoundPlayer();
                    MelreVexMainActivity.this.autoDancing = true;
                    MelreVexMainActivity.this.cryEnabled = true;
                    if (MelreVexMainActivity.this.closeButton != null) {
                        MelreVexMainActivity.this.closeButton.animate().cancel();
                        MelreVexMainActivity.this.closeButton.setAlpha(1f);
                        MelreVexMainActivity.this.closeButton.setTranslationY(0f);
                        MelreVexMainActivity.this.closeButton.setVisibility(View.VISIBLE);
                        MelreVexMainActivity.this.closeButton.setEnabled(true);
                    }
                    if (MelreVexMainActivity.this.poseScroll != null) {
                        MelreVexMainActivity.this.poseScroll.animate().cancel();
                        MelreVexMainActivity.this.poseScroll.setVisibility(View.GONE);
                    }
                    if (MelreVexMainActivity.this.musicButton != null) {
                        MelreVexMainActivity.this.musicButton.animate().cancel();
                        MelreVexMainActivity.this.musicButton.setVisibility(View.GONE);
                    }
                    if (MelreVexMainActivity.this.pawButton != null) {
                        MelreVexMainActivity.this.pawButton.animate().cancel();
                        MelreVexMainActivity.this.pawButton.setVisibility(View.GONE);
                    }
                    if (MelreVexMainActivity.this.addButton != null) {
                        MelreVexMainActivity.this.addButton.animate().cancel();
                        MelreVexMainActivity.this.addButton.setVisibility(View.GONE);
                    }
                    MelreVexMainActivity.this.updateMusicButton();
                    MelreVexMainActivity.this.updatePawButton();
                }
            });
        }

        // Records the animal as entered only for new coloring sessions here; watch mode records it
        // in enterWatchMode, and only after a saved work is found and loaded.
        if ("coloring".equals(playMode)
                && "create".equals(editMode)
                && coloringView != null) {
            ColoringAnimalPrefs.markAnimalEntered(this, animalType);
        }
        // Uses the resolved mode. The work is loaded through rootLayout.post, so it runs on the UI
        // thread after onCreate has returned instead of during view setup.
        if ("watch".equals(mode)) {
            final String finalWorkId = workId;
            final int finalAnimalType = animalType;
            rootLayout.post(new Runnable() {
                @Override
                public void run() {
                    enterWatchMode(finalWorkId, finalAnimalType);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the hide and hint runnables first so that neither fires against a destroyed
        // activity, then stops the spin animator and releases the audio of whichever view exists.
        cancelHideControls();
        cancelHint();
        stopMusicSpin();
        releaseAudio();
        stopAnimalAudio();
        super.onDestroy();
    }

    /**
     * Builds one dance view for the animal type and nulls the other field. This exclusivity is
     * what lets each dispatch helper pick its target with a plain null check.
     */
    private View createContentView(String playMode, int animalType) {
        if ("coloring".equals(playMode)) {
            coloringView = new GenericAnimalDanceColoringView(this, animalType);
            drawView = null;
            return coloringView;
        }

        drawView = new GenericAnimalDanceDrawView(this, animalType);
        coloringView = null;
        return drawView;
    }

    /**
     * Looks the work up by id in the store that matches playMode. If the id is null or nothing is
     * found, nothing happens and the view keeps its default state. Coloring mode loads the work
     * into the view; draw mode starts dancing it.
     */
    private void enterWatchMode(String workId, int animalType) {
        if ("coloring".equals(playMode)) {
            ColoringWork work = ColoringWorkStore.findWorkById(this, workId);
            if (work != null && coloringView != null) {
                coloringView.loadWork(work);
                ColoringAnimalPrefs.markAnimalEntered(this, animalType);
            }
            return;
        }
        AnimalWork work = AnimalWorkStore.findWorkById(this, workId);
        if (work != null && drawView != null) {
            drawView.startDance(work);
        }
    }

    /**
     * Pauses voice audio first, then checks whether music is still playing. While the VIP page is
     * pending, music is stopped for good. Otherwise it is released and resumeNeeded is set, so
     * onResume can bring it back. For example, with music on and no VIP round trip, resumeNeeded
     * ends up true. Posted hide and hint runnables are cancelled so they cannot fire while the
     * screen is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        resumeNeeded = false;
        pauseAnimalAudio();
        wasPaused = true;
        if (isMusicPlaying()) {
            if (awaitingResult) {
                stopAnimalAudio();
                resumeNeeded = false;
            } else {
                releaseAnimalAudio();
                resumeNeeded = true;
            }
        }
        stopMusicSpin();
        cancelHideControls();
        cancelHint();
        updateMusicButton();
    }

    /**
     * Syncs VIP status before anything reads it, since the user may have just bought VIP. After a
     * VIP round trip, auto dance is restarted only if it was on; after an ordinary pause, the cry
     * resumes only when resumeNeeded was set. The cry setting is then re-applied, and the voice
     * restored if a pause happened. Finally the add limit and all three buttons are refreshed,
     * because VIP may have lifted the animal cap.
     */
    @Override
    protected void onResume() {
        AnimalVipGate.syncVipStatus2(this);
        super.onResume();

        if (awaitingResult) {
            awaitingResult = false;
            if (sessionActive) {
                if (autoDancing) {
                    resumeAutoDance();
                }
            }
            resumeNeeded = false;
        } else {
            if (sessionActive && autoDancing && resumeNeeded) {
                resumeAnimalCry();
            }
            resumeNeeded = false;
        }
        if (sessionActive) {
            setCryEnabled(cryEnabled);
        }
        if (sessionActive && wasPaused && cryEnabled && autoDancing) {
            restoreAnimalCry();
        }
        wasPaused = false;
        if (sessionActive && !controlsHidden) {
            restartHideTimer();
        }
        updateMaxSmallAnimals();
        updateMusicButton();
        updatePawButton();
        updateAddButton();
    }

    /**
     * Builds the bottom-centred, horizontally scrollable pose bar. It starts GONE and is only
     * shown by showControls or showControlsImmediately during a session.
     */
    private void createPoseBar() {
        poseButtonRow = new LinearLayout(this);
        poseButtonRow.setOrientation(LinearLayout.HORIZONTAL);
        poseButtonRow.setGravity(Gravity.CENTER);
        poseButtonRow.setPadding(dpToPx(10), dpToPx(8), dpToPx(10), dpToPx(8));

        poseScroll = new HorizontalScrollView(this);
        poseScroll.setHorizontalScrollBarEnabled(false);
        poseScroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
        poseScroll.setFillViewport(false);
        poseScroll.setPadding(0, 0, 0, 0);
        poseScroll.setBackground(new RoundedRectDrawable(0x66FFFFFF, dpToPx(28)));
        poseScroll.setVisibility(View.GONE);
        poseScroll.addView(poseButtonRow, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        FrameLayout.LayoutParams barLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        barLp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        barLp.leftMargin = dpToPx(14);
        barLp.rightMargin = dpToPx(14);
        barLp.bottomMargin = dpToPx(14);
        rootLayout.addView(poseScroll, barLp);
    }

    /**
     * Rebuilds the pose buttons from the active view's poses, skipping null entries, and sizes
     * every slot from the visible count. For example, 4 poses plus the swap slot gives 5 buttons,
     * 48 by 46 dp each; an empty list still counts as one pose, so it sizes for 2 and uses 56 dp.
     * poseButtons is cleared along with the row, so stale buttons never stay selectable.
     */
    private void rebuildPoseBar() {
        if (poseButtonRow == null) {
            return;
        }
        poseButtonRow.removeAllViews();
        poseButtons.clear();

        List<AnimalPose> poses = getAnimalPoses();
        int actualPoseCount = 0;
        if (poses != null) {
            for (AnimalPose pose : poses) {
                if (pose != null) {
                    actualPoseCount++;
                }
            }
        }
        // One extra slot for the swap button
        int visibleCount = Math.max(1, actualPoseCount) + 1;
        int maxButtonWidth = poseButtonWidth(visibleCount);
        int buttonHeight = poseButtonHeight(visibleCount);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                maxButtonWidth, buttonHeight);
        params.leftMargin = dpToPx(4);
        params.rightMargin = dpToPx(4);

        if (poses != null) {
            for (final AnimalPose pose : poses) {
                if (pose == null) {
                    continue;
                }
                final TextView button = createPoseButton(pose, false);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onPoseClicked(pose, button, view);
                    }
                });
                poseButtons.add(button);
                // Each button gets its own copy of the shared params, because one LayoutParams
                // instance should not be attached to several views.
                poseButtonRow.addView(button, new LinearLayout.LayoutParams(params));
            }
        }

        swapButton = createSwapButton();
        swapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSwapClicked(view);
            }
        });
        poseButtonRow.addView(swapButton, new LinearLayout.LayoutParams(params));
        highlightPoseButton(getCurrentPoseId());
    }

    /**
     * Finds the first pose button whose tagged pose has the given id and highlights it. If no
     * button matches, for example when the id is 0 and no pose uses it, null is passed and every
     * button shows as unselected.
     */
    private void highlightPoseButton(int selectedPoseId) {
        TextView selectedView = null;
        for (TextView button : poseButtons) {
            if (button == null) {
                continue;
            }
            Object tag = button.getTag();
            if (tag instanceof AnimalPose) {
                AnimalPose pose = (AnimalPose) tag;
                if (pose.poseId == selectedPoseId) {
                    selectedView = button;
                    break;
                }
            }
        }
        highlightPoseButton(selectedView);
    }

    /**
     * Paints the chosen button with its pose's colour and white text, and resets every other pose
     * button to the plain style. The swap button is always reset, because it never stays selected.
     * A null argument leaves nothing highlighted.
     */
    private void highlightPoseButton(@Nullable TextView selectedButton) {
        for (TextView button : poseButtons) {
            if (button == null) {
                continue;
            }
            Object tag = button.getTag();
            if (!(tag instanceof AnimalPose)) {
                continue;
            }
            AnimalPose pose = (AnimalPose) tag;
            if (button == selectedButton) {
                button.setTextColor(Color.WHITE);
                button.setBackground(new RoundedRectDrawable(pose.color, dpToPx(22)));
            } else {
                button.setTextColor(0xFF6B3E00);
                button.setBackground(new RoundedRectDrawable(0xBBFFFFFF, dpToPx(22)));
            }
        }
        if (swapButton != null) {
            swapButton.setTextColor(0xFF6B3E00);
            swapButton.setBackground(new RoundedRectDrawable(0xBBFFFFFF, dpToPx(22)));
        }
    }

    /**
     * The pose is stored as the tag because both highlightPoseButton overloads find buttons
     * through it. startSelected only picks the first style; later highlighting repaints it.
     */
    private TextView createPoseButton(AnimalPose pose, boolean startSelected) {
        TextView button = new TextView(this);
        button.setText(pose.label);
        button.setTextSize(20);
        button.setGravity(Gravity.CENTER);
        button.setIncludeFontPadding(false);
        button.setPadding(dpToPx(3), 0, dpToPx(3), 0);
        button.setTag(pose);

        if (startSelected) {
            button.setTextColor(Color.WHITE);
            button.setBackground(new RoundedRectDrawable(pose.color, dpToPx(22)));
        } else {
            button.setTextColor(0xFF6B3E00);
            button.setBackground(new RoundedRectDrawable(0xBBFFFFFF, dpToPx(22)));
        }
        return button;
    }

    /**
     * Applies the pose to the active view, moves the highlight to the tapped button, and pushes
     * back auto-hiding.
     */
    private void onPoseClicked(AnimalPose pose, TextView button, View view) {
        setAnimalPose(pose.poseId);
        highlightPoseButton(button);
        restartHideTimer();
    }

    private TextView createSwapButton() {
        TextView button = new TextView(this);
        button.setText("↔");
        button.setTextSize(22);
        button.setGravity(Gravity.CENTER);
        button.setIncludeFontPadding(false);
        button.setPadding(dpToPx(3), 0, dpToPx(3), 0);
        button.setTextColor(0xFF6B3E00);
        button.setBackground(new RoundedRectDrawable(0xBBFFFFFF, dpToPx(22)));
        return button;
    }

    /**
     * Reverses the dance direction and clears the pose highlight, since turning around is not
     * itself a pose.
     */
    private void onSwapClicked(View view) {
        flipDanceDirection();
        highlightPoseButton((TextView) null);
        restartHideTimer();
    }

    /**
     * Narrows the buttons as the count grows: up to 3 buttons get 56 dp, 4 get 52, 5 get 48, 6 get
     * 44, and 7 or more get 42.
     */
    private int poseButtonWidth(int buttonCount) {
        if (buttonCount <= 3) {
            return dpToPx(56);
        }
        if (buttonCount == 4) {
            return dpToPx(52);
        }
        if (buttonCount == 5) {
            return dpToPx(48);
        }
        if (buttonCount == 6) {
            return dpToPx(44);
        }
        return dpToPx(42);
    }

    /**
     * Six or more buttons shrink to 42 dp tall; fewer keep 46 dp.
     */
    private int poseButtonHeight(int buttonCount) {
        if (buttonCount >= 6) {
            return dpToPx(42);
        }
        return dpToPx(46);
    }

    private void createCloseButton() {
        closeButton = createCloseButtonView();

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dpToPx(46), dpToPx(46));
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        lp.leftMargin = dpToPx(14);
        lp.topMargin = dpToPx(14);
        rootLayout.addView(closeButton, lp);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleCloseClick(view);
            }
        });
    }

    /**
     * Sits at the top right and starts GONE. updateMusicButton sets its first style so that it
     * already matches the current playback state.
     */
    private void createMusicButton() {
        musicButton = createMusicButtonView();
        FrameLayout.LayoutParams musicLp = new FrameLayout.LayoutParams(dpToPx(46), dpToPx(46));
        musicLp.gravity = Gravity.TOP | Gravity.RIGHT;
        musicLp.rightMargin = dpToPx(14);
        musicLp.topMargin = dpToPx(14);
        rootLayout.addView(musicButton, musicLp);
        musicButton.setVisibility(View.GONE);

        musicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleMusicClick(view);
            }
        });

        updateMusicButton();
    }

    private void createPawButton() {
        pawButton = createPawButtonView();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dpToPx(46), dpToPx(46));
        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        // 70 dp equals the 14 dp edge margin plus the 46 dp music button plus a 10 dp gap, so the
        // paw button sits just left of the music button.
        lp.rightMargin = dpToPx(70);
        lp.topMargin = dpToPx(14);
        rootLayout.addView(pawButton, lp);
        pawButton.setVisibility(View.GONE);

        pawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handlePawClick(view);
            }
        });

        updatePawButton();
    }

    private void createAddButton() {
        addButton = createAddButtonView();
        // Taller than the other round buttons (58 dp) so that it can stack the 38 dp plus icon
        // above the 18 dp count label.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dpToPx(46), dpToPx(58));
        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        lp.rightMargin = dpToPx(14);
        // 14 + 46 + 8 = 68 dp from the top, which places the add button 8 dp below the music
        // button in the same right-hand column.
        lp.topMargin = dpToPx(46 + 14 + 8);
        rootLayout.addView(addButton, lp);
        addButton.setVisibility(View.GONE);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleAddClick(view);
            }
        });
    }

    private TextView createCloseButtonView() {
        TextView textView = new TextView(this);
        textView.setText("×");
        textView.setTextSize(30);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFF7A4A12);
        textView.setBackground(new RoundedRectDrawable(0xCCFFFFFF, dpToPx(23)));
        textView.setIncludeFontPadding(false);
        return textView;
    }

    /**
     * Stacks the plus icon at the top and the animal count at the bottom. The label starts at "1"
     * until updateAddButton writes the real total.
     */
    private FrameLayout createAddButtonView() {
        FrameLayout button = new FrameLayout(this);
        button.setBackground(new RoundedRectDrawable(0xCCFFFFFF, dpToPx(23)));
        button.setClickable(true);

        addIcon = new TextView(this);
        addIcon.setText("+");
        addIcon.setTextSize(27);
        addIcon.setGravity(Gravity.CENTER);
        addIcon.setIncludeFontPadding(false);
        addIcon.setTextColor(0xFF7A4A12);
        FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                dpToPx(38));
        iconLp.gravity = Gravity.TOP;
        button.addView(addIcon, iconLp);

        countLabel = new TextView(this);
        countLabel.setText("1");
        countLabel.setTextSize(11);
        countLabel.setGravity(Gravity.CENTER);
        countLabel.setIncludeFontPadding(false);
        countLabel.setTextColor(0xFF8A5A1A);
        FrameLayout.LayoutParams countLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                dpToPx(18));
        countLp.gravity = Gravity.BOTTOM;
        countLp.bottomMargin = dpToPx(3);
        button.addView(countLabel, countLp);

        return button;
    }

    private FrameLayout createMusicButtonView() {
        FrameLayout button = new FrameLayout(this);
        button.setBackground(new RoundedRectDrawable(0xCCFFFFFF, dpToPx(23)));
        button.setClickable(true);

        musicIcon = new TextView(this);
        musicIcon.setText("♫");
        musicIcon.setTextSize(24);
        musicIcon.setGravity(Gravity.CENTER);
        musicIcon.setIncludeFontPadding(false);
        musicIcon.setTextColor(0xFF7A4A12);
        FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        button.addView(musicIcon, iconLp);
        return button;
    }

    private FrameLayout createPawButtonView() {
        FrameLayout button = new FrameLayout(this);
        button.setBackground(new RoundedRectDrawable(0xCCFFFFFF, dpToPx(23)));
        button.setClickable(true);

        pawIcon = new TextView(this);
        pawIcon.setText("🐾");
        pawIcon.setTextSize(22);
        pawIcon.setGravity(Gravity.CENTER);
        pawIcon.setIncludeFontPadding(false);
        pawIcon.setTextColor(0xFF7A4A12);
        FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        button.addView(pawIcon, iconLp);
        return button;
    }

    /**
     * Decides whether the music button may appear. The draw view answers with isCompleted(), the
     * coloring view with isFreeDanceAvailable(), and with no view the answer is false.
     */
    private boolean hasColoringTemplate() {
        if (drawView != null) {
            return drawView.isCompleted();
        }
        return coloringView != null && coloringView.isFreeDanceAvailable();
    }

    /**
     * Decides whether the paw button may appear. It is false when neither view exists.
     */
    private boolean hasAnimalSound() {
        if (drawView != null) {
            return drawView.canPlayAnimalCry();
        }
        return coloringView != null && coloringView.hasAnimalAudio();
    }

    private boolean isPawButtonAvailable() {
        return hasAnimalSound();
    }

    /**
     * Drives the music button's style and spin, toggleAutoDance and the branch taken in onPause.
     * It is false when neither view exists.
     */
    private boolean isMusicPlaying() {
        if (drawView != null) {
            return drawView.isAnimalAudioPlaying();
        }
        return coloringView != null && coloringView.isBackgroundMusicPlaying();
    }

    private boolean isColoringMode() {
        return "coloring".equals(playMode);
    }

    /**
     * For the coloring view, pausing means releasing the voice. A later restart therefore goes
     * through playAnimalVoice.
     */
    private void pauseAnimalAudio() {
        if (drawView != null) {
            drawView.pauseAnimalAudio();
            return;
        }
        if (coloringView != null) {
            coloringView.releaseVoice();
        }
    }

    /**
     * The coloring branch only reports isSoundReady and does not start playback itself.
     */
    private boolean resumeAnimalCry() {
        if (drawView != null) {
            return drawView.resumeAnimalAudio();
        }
        return coloringView != null && coloringView.isSoundReady();
    }

    private void restoreAnimalCry() {
        if (drawView != null) {
            drawView.ensureBackgroundSound();
            return;
        }
        if (coloringView != null) {
            coloringView.playAnimalVoice();
        }
    }

    /**
     * Stop is the strongest of the three audio-ending helpers. For the coloring view it releases
     * the whole sound player, not just the voice.
     */
    private void stopAnimalAudio() {
        if (drawView != null) {
            drawView.stopAnimalAudio();
            return;
        }
        if (coloringView != null) {
            coloringView.releaseSoundPlayer();
        }
    }

    /**
     * Used by onPause to free audio that onResume can bring back. For the coloring view it
     * releases only the voice.
     */
    private void releaseAnimalAudio() {
        if (drawView != null) {
            drawView.releaseAnimalAudio();
            return;
        }
        if (coloringView != null) {
            coloringView.releaseVoice();
        }
    }

    private void releaseAudio() {
        if (drawView != null) {
            drawView.releaseAnimalAudio();
            return;
        }
        if (coloringView != null) {
            coloringView.releaseSoundPlayer();
        }
    }

    /**
     * With a draw view this is the same check as canAddMoreAnimals, so updateAddButton hides the
     * add button whenever that view reports it cannot add more.
     */
    private boolean hasSmallAnimalMode() {
        if (drawView != null) {
            return drawView.canAddSmallAnimal();
        }
        return coloringView != null && coloringView.hasSmallAnimalMode();
    }

    private boolean canAddMoreAnimals() {
        if (drawView != null) {
            return drawView.canAddSmallAnimal();
        }
        return coloringView != null && coloringView.canAddSmallAnimal();
    }

    private void addRandomAnimal() {
        if (drawView != null) {
            drawView.spawnAnimal();
            return;
        }
        if (coloringView != null) {
            coloringView.addSmallAnimal();
        }
    }

    /**
     * The count excludes the main animal, as updateMaxSmallAnimals shows by passing
     * FREE_ANIMAL_LIMIT - 1.
     */
    private void setMaxSmallAnimals(int maxAnimals) {
        if (drawView != null) {
            drawView.setMaxSmallAnimalCount(maxAnimals);
            return;
        }
        if (coloringView != null) {
            coloringView.setMaxSmallAnimalCount(maxAnimals);
        }
    }

    private void setAnimalPose(int poseId) {
        if (drawView != null) {
            drawView.setAnimalPose(poseId);
            return;
        }
        if (coloringView != null) {
            coloringView.setAnimalPose(poseId);
        }
    }

    private List<AnimalPose> getAnimalPoses() {
        if (drawView != null) {
            return drawView.getAnimalPoses();
        }
        if (coloringView != null) {
            return coloringView.getAnimalPoses();
        }
        // With no view, the pose bar gets an empty list, and rebuildPoseBar shows only the swap
        // button.
        return Collections.emptyList();
    }

    private int getCurrentPoseId() {
        if (drawView != null) {
            return drawView.getCurrentPoseId();
        }
        if (coloringView != null) {
            return coloringView.getCurrentPoseId();
        }
        return 0;
    }

    private int getTotalAnimalCount() {
        if (drawView != null) {
            return drawView.getTotalAnimalCount();
        }
        if (coloringView != null) {
            return coloringView.getTotalAnimalCount();
        }
        // Falls back to 1 so that the count label never shows fewer animals than the main one.
        return 1;
    }

    /**
     * Ends playback in the active view before finish: the draw view stops its dance, the coloring
     * view pauses its dance.
     */
    private void finishSession() {
        if (drawView != null) {
            drawView.stopDance();
            return;
        }
        if (coloringView != null) {
            coloringView.pauseDance();
        }
    }

    /**
     * VIP users get an effectively unlimited Integer.MAX_VALUE cap; everyone else gets 2 small
     * animals, for 3 in total. It is called before every add check, so a VIP change applies at
     * once.
     */
    private void updateMaxSmallAnimals() {
        if (isVipUser()) {
            setMaxSmallAnimals(Integer.MAX_VALUE);
        } else {
            setMaxSmallAnimals(FREE_ANIMAL_LIMIT - 1);
        }
    }

    /**
     * Refreshes the cap, then adds one animal only if the view allows it. When a non-VIP user taps
     * at the limit, for example with 3 animals already on screen, the VIP page opens. An automatic
     * add (fromTap false) at the limit just returns false. A tap gives the icon the stronger
     * pulse.
     */
    private boolean tryAddAnimal(boolean fromTap) {
        updateMaxSmallAnimals();
        if (!canAddMoreAnimals()) {
            updateAddButton();
            if (fromTap && !isVipUser()) {
                onAddLimitReached();
            }
            return false;
        }

        addRandomAnimal();
        pulseAddButton(fromTap);
        updateAddButton();
        return true;
    }

    private void refreshSessionState() {
        sessionActive = true;
        controlsHidden = false;
        rebuildPoseBar();
        highlightPoseButton(getCurrentPoseId());
        if (autoDancing) {
            resumeAutoDance();
        } else {
            stopAnimalAudio();
        }
        setCryEnabled(cryEnabled);
        updateMusicButton();
        updatePawButton();
        showControlsImmediately();
        restartHideTimer();
        updateMaxSmallAnimals();
        updateAddButton();
        scheduleHint();
    }

    /**
     * sessionActive must be set first, because showControlsImmediately, restartHideTimer,
     * updateAddButton and scheduleHint all return early or hide while it is false. The pose bar is
     * rebuilt because the view's poses may have changed. Audio follows autoDancing, and the cry
     * setting is pushed to the view. The controls appear instantly and then start their idle
     * countdown.
     */
    private void onDanceStarted() {
        sessionActive = true;
        controlsHidden = false;
        rebuildPoseBar();
        if (drawView != null) {
            highlightPoseButton(drawView.getCurrentPoseId());
        } else if (coloringView != null) {
            highlightPoseButton(coloringView.getCurrentPoseId());
        }
        if (autoDancing) {
            if (drawView != null) {
                drawView.ensureBackgroundSound();
            } else if (coloringView != null) {
                coloringView.playAnimalVoice();
            }
        } else {
            if (drawView != null) {
                drawView.stopAnimalAudio();
            } else if (coloringView != null) {
                coloringView.releaseSoundPlayer();
            }
        }
        if (drawView != null) {
            drawView.setUserAnimalCryEnabled(cryEnabled);
        } else if (coloringView != null) {
            coloringView.setUserAnimalCryEnabled(cryEnabled);
        }
        updateMusicButton();
        updatePawButton();
        showControlsImmediately();
        restartHideTimer();
        updateMaxSmallAnimals();
        updateAddButton();
        scheduleHint();
    }

    /**
     * Clears the session and restores autoDancing and cryEnabled to their defaults for the next
     * session. Running animations are cancelled before visibility is set, so a fade cannot later
     * change it. Only the close button stays visible and enabled, fully opaque and in place, so
     * the user can always leave.
     */
    private void onDanceStopped() {
        sessionActive = false;
        controlsHidden = false;
        resumeNeeded = false;
        cancelHideControls();
        cancelHint();
        stopAnimalAudio();
        autoDancing = true;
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
        if (musicButton != null) {
            musicButton.animate().cancel();
            musicButton.setVisibility(View.GONE);
        }
        if (pawButton != null) {
            pawButton.animate().cancel();
            pawButton.setVisibility(View.GONE);
        }
        if (addButton != null) {
            addButton.animate().cancel();
            addButton.setVisibility(View.GONE);
        }
        updateMusicButton();
        updatePawButton();
    }

    private void handleCloseClick(View view) {
        closeAndReturn();
    }

    private void handlePawClick(View view) {
        toggleCryEnabled();
        restartHideTimer();
    }

    private void handleMusicClick(View view) {
        toggleAutoDance();
        restartHideTimer();
    }

    /**
     * addTapped is set and any pending hint is cancelled before the add, so an automatic add
     * cannot follow with a second animal.
     */
    private void handleAddClick(View view) {
        addTapped = true;
        cancelHint();
        tryAddAnimal(true);
        updateAddButton();
        restartHideTimer();
    }

    /**
     * Runs once, guarded by isExiting. It cancels the hide timer and spin, disables the close
     * button against repeat taps, and stops the active view's dance before finishing the activity.
     */
    private void closeAndReturn() {
        if (isExiting) {
            return;
        }
        isExiting = true;
        cancelHideControls();
        stopMusicSpin();
        if (closeButton != null) {
            closeButton.setEnabled(false);
        }
        finishSession();
        finish();
    }

    /**
     * Removing the runnable before reposting it keeps at most one hide pending. Outside a session
     * it does nothing, so controls never auto-hide then.
     */
    private void restartHideTimer() {
        if (rootLayout != null && sessionActive) {
            rootLayout.removeCallbacks(hideControlsRunnable);
            rootLayout.postDelayed(hideControlsRunnable, IDLE_HIDE_DELAY_MS);
        }
    }

    private void cancelHideControls() {
        if (rootLayout != null) {
            rootLayout.removeCallbacks(hideControlsRunnable);
        }
    }

    // Randomly decides whether to add one animal automatically after a delay
    private void scheduleHint() {
        // Any earlier hint is cancelled first so that at most one hintRunnable is ever queued.
        // Nothing is scheduled outside a session or when the view is already at its animal limit.
        cancelHint();
        if (rootLayout == null) {
            return;
        }
        if (!sessionActive) {
            return;
        }
        updateMaxSmallAnimals();
        if (!canAddMoreAnimals()) {
            updateAddButton();
            return;
        }
        hintAttempts = 0;
        addTapped = false;
        // Roughly half of the sessions get no automatic add at all; in that case only the add
        // button is refreshed.
        if (Math.random() < 0.5) {
            hintScheduled = false;
            updateAddButton();
            return;
        }
        hintScheduled = true;
        rootLayout.postDelayed(hintRunnable, AUTO_HINT_DELAY_MS);
    }

    private void cancelHint() {
        hintScheduled = false;
        if (rootLayout != null) {
            rootLayout.removeCallbacks(hintRunnable);
        }
    }

    /**
     * Shows a view instantly at full opacity in its resting position, cancelling any fade that is
     * running.
     */
    private void showView(View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1f);
        view.setTranslationY(0f);
        view.setEnabled(true);
    }

    /**
     * When slideFromBottom is false, the view is simply made visible at rest. When it is true, the
     * view fades in from transparent over 180 ms: the pose bar starts 14 dp lower and the other
     * controls 10 dp higher, matching the offsets hideControls slides them to.
     */
    private void fadeInView(View view, boolean slideFromBottom) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setEnabled(true);
        if (!slideFromBottom) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
            view.setAlpha(1f);
            view.setTranslationY(0f);
            return;
        }
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        view.setAlpha(0f);
        if (view == poseScroll) {
            view.setTranslationY(dpToPx(14));
        } else {
            view.setTranslationY(-dpToPx(10));
        }
        view.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(180)
                .start();
    }

    /**
     * Does nothing for a view that is not visible, such as a GONE paw button. The view is disabled
     * at once so taps are ignored during the 220 ms fade.
     */
    private void fadeOutView(View view, float distance) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        view.animate().cancel();
        view.setEnabled(false);
        view.animate()
                .alpha(0f)
                .translationY(distance)
                .setDuration(220)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // INVISIBLE rather than GONE keeps each control's layout space. The
                        // translation is reset, so the next fade-in starts from a known position.
                        view.setVisibility(View.INVISIBLE);
                        view.setTranslationY(0f);
                        // The listener has to be removed because ViewPropertyAnimator keeps it for
                        // the view's later animations; otherwise a later fade-in would also end by
                        // hiding the view.
                        view.animate().setListener(null);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        view.animate().setListener(null);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                })
                .start();
    }

    /**
     * hadHiddenControls decides the style: views come back with the slide and fade only after
     * hideControls ran, and otherwise they are shown in place. The paw and music buttons appear
     * only while their feature is available and are set GONE otherwise. The add button's
     * visibility is left to updateAddButton.
     */
    private void showControls() {
        if (!sessionActive) {
            return;
        }
        boolean hadHiddenControls = controlsHidden;
        controlsHidden = false;
        fadeInView(closeButton, hadHiddenControls);
        if (pawButton != null && isPawButtonAvailable()) {
            fadeInView(pawButton, hadHiddenControls);
        } else if (pawButton != null) {
            pawButton.setVisibility(View.GONE);
        }
        if (musicButton != null && hasColoringTemplate()) {
            fadeInView(musicButton, hadHiddenControls);
        } else if (musicButton != null) {
            musicButton.setVisibility(View.GONE);
        }
        if (poseScroll != null) {
            fadeInView(poseScroll, hadHiddenControls);
        }
        updateAddButton();
        updateMusicButton();
        updatePawButton();
    }

    /**
     * Same availability rules as showControls, but every view snaps to visible without animating.
     * Used when a dance starts.
     */
    private void showControlsImmediately() {
        if (!sessionActive) {
            return;
        }
        controlsHidden = false;
        showView(closeButton);
        if (pawButton != null && isPawButtonAvailable()) {
            showView(pawButton);
        } else if (pawButton != null) {
            pawButton.setVisibility(View.GONE);
        }
        if (musicButton != null && hasColoringTemplate()) {
            showView(musicButton);
        } else if (musicButton != null) {
            musicButton.setVisibility(View.GONE);
        }
        if (poseScroll != null) {
            showView(poseScroll);
        }
        updateAddButton();
        updateMusicButton();
        updatePawButton();
    }

    private void toggleCryEnabled() {
        // The assignment inside the argument flips the field first and then passes the new value
        // to the view, so the field and the view stay in step.
        setCryEnabled(cryEnabled = !cryEnabled);
        updatePawButton();
    }

    /**
     * If music is playing, it is stopped and autoDancing turns off. Otherwise autoDancing takes
     * the result of trying to start it, so it stays false when playback could not begin.
     */
    private void toggleAutoDance() {
        if (isMusicPlaying()) {
            stopAnimalAudio();
            autoDancing = false;
        } else {
            autoDancing = resumeAutoDance();
        }
        updateMusicButton();
    }

    private boolean resumeAutoDance() {
        if (drawView != null) {
            return drawView.ensureBackgroundSound();
        }
        return coloringView != null && coloringView.playAnimalVoice();
    }

    private void flipDanceDirection() {
        if (drawView != null) {
            drawView.flipDanceDirection();
            return;
        }
        if (coloringView != null) {
            coloringView.turnAround();
        }
    }

    private void setCryEnabled(boolean enabled) {
        if (drawView != null) {
            drawView.setUserAnimalCryEnabled(enabled);
            return;
        }
        if (coloringView != null) {
            coloringView.setUserAnimalCryEnabled(enabled);
        }
    }

    private boolean isVipUser() {
        return AnimalVipGate.hasVipAccess(this);
    }

    // Adds at most one animal automatically unless the user already tapped the add button
    private final Runnable hintRunnable = new Runnable() {
        @Override
        public void run() {
            // The checks run in a fixed order: a cancelled schedule, a manual tap, or a session
            // that has ended each stop the hint before the cap is refreshed and an add is tried.
            // Every path ends with cancelHint, so the runnable acts at most once per schedule.
            if (!hintScheduled) {
                return;
            }
            if (addTapped) {
                cancelHint();
                return;
            }
            if (rootLayout == null || !sessionActive) {
                cancelHint();
                return;
            }
            updateMaxSmallAnimals();
            if (hintAttempts >= 1) {
                cancelHint();
                return;
            }
            if (!canAddMoreAnimals()) {
                updateAddButton();
                cancelHint();
                return;
            }
            // Called with fromTap false, so reaching the limit here never opens the VIP page.
            // hintAttempts rises only when an animal was actually added.
            boolean added = tryAddAnimal(false);
            if (added) {
                hintAttempts++;
            }
            updateAddButton();
            cancelHint();
        }
    };

    private final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            // The session may have ended after the hide was posted; in that case the controls are
            // left as onDanceStopped set them.
            if (!sessionActive) {
                return;
            }
            hideControls();
        }
    };

    /**
     * The top controls slide up 10 dp while fading, and the pose bar slides down 14 dp.
     * controlsHidden is set so that the next touch brings everything back with the matching
     * animated fade-in.
     */
    private void hideControls() {
        if (!sessionActive) {
            return;
        }
        controlsHidden = true;
        fadeOutView(closeButton, -dpToPx(10));
        fadeOutView(pawButton, -dpToPx(10));
        fadeOutView(musicButton, -dpToPx(10));
        fadeOutView(addButton, -dpToPx(10));
        fadeOutView(poseScroll, dpToPx(14));
    }

    /**
     * When no animal sound exists, the paw button is set GONE and disabled. Otherwise only its
     * style changes: a tinted background with a full-opacity icon while the cry is on, and a plain
     * background with a faded icon while it is off. Its visibility is left to the show and hide
     * methods.
     */
    private void updatePawButton() {
        if (pawButton == null) {
            return;
        }
        if (!isPawButtonAvailable()) {
            pawButton.animate().cancel();
            pawButton.setVisibility(View.GONE);
            pawButton.setEnabled(false);
            return;
        }
        pawButton.setEnabled(true);
        if (cryEnabled) {
            pawButton.setBackground(new RoundedRectDrawable(0x66FFC83D, dpToPx(23)));
            if (pawIcon != null) {
                pawIcon.setText("🐾");
                pawIcon.setAlpha(1f);
                pawIcon.setTextColor(0xFF6B3E00);
            }
        } else {
            pawButton.setBackground(new RoundedRectDrawable(0xCCFFFFFF, dpToPx(23)));
            if (pawIcon != null) {
                pawIcon.setText("🐾");
                pawIcon.setAlpha(0.35f);
                pawIcon.setTextColor(0xFF7A4A12);
            }
        }
    }

    /**
     * The checks run in order. Without small-animal mode the button is GONE. Outside a session it
     * is GONE after its label is updated. While controls are hidden it is INVISIBLE and disabled.
     * The label shows at least 1. For a non-VIP user at the limit, for example with 3 animals, it
     * shows "3" on the highlighted background. It ends with an instant show.
     */
    private void updateAddButton() {
        if (addButton == null) {
            return;
        }
        if (!hasSmallAnimalMode()) {
            addButton.animate().cancel();
            addButton.setVisibility(View.GONE);
            return;
        }
        int animalCount = getTotalAnimalCount();
        if (countLabel != null) {
            countLabel.setText(String.valueOf(Math.max(1, animalCount)));
        }
        if (addIcon != null) {
            addIcon.setText("+");
        }
        if (!sessionActive) {
            addButton.animate().cancel();
            addButton.setVisibility(View.GONE);
            return;
        }
        if (controlsHidden) {
            addButton.animate().cancel();
            addButton.setVisibility(View.INVISIBLE);
            addButton.setEnabled(false);
            return;
        }
        addButton.setEnabled(true);
        if (!isVipUser() && animalCount >= FREE_ANIMAL_LIMIT) {
            addButton.setBackground(new RoundedRectDrawable(0xEEFFD54F, dpToPx(23)));
            if (addIcon != null) {
                addIcon.setText("+");
                addIcon.setTextColor(0xFF7A4A12);
            }
            if (countLabel != null) {
                countLabel.setText(String.valueOf(FREE_ANIMAL_LIMIT));
                countLabel.setTextColor(0xFF8A5A1A);
            }
        } else {
            addButton.setBackground(new RoundedRectDrawable(0xCCFFFFFF, dpToPx(23)));
            if (addIcon != null) {
                addIcon.setTextColor(0xFF7A4A12);
            }
            if (countLabel != null) {
                countLabel.setTextColor(0xFF8A5A1A);
            }
        }
        fadeInView(addButton, false);
    }

    /**
     * A tap scales the plus icon to 1.26 and an automatic add to 1.18, both over 90 ms. The end
     * action then eases it back to normal size over 120 ms.
     */
    private void pulseAddButton(boolean strong) {
        if (addIcon == null) {
            return;
        }
        addIcon.animate().cancel();
        ViewPropertyAnimator animator = addIcon.animate().scaleX(strong ? 1.26f : 1.18f);
        animator.scaleY(strong ? 1.26f : 1.18f)
                .setDuration(90)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        resetAddIconScale();
                    }
                })
                .start();
    }

    private void resetAddIconScale() {
        if (addIcon == null) {
            return;
        }
        addIcon.animate().scaleX(1f).scaleY(1f).setDuration(120).start();
    }

    /**
     * Spins the music icon one full turn every 4 seconds, repeating without end at a constant
     * speed. It starts from the icon's current rotation, so a restart does not jump. A hardware
     * layer is used for drawing the spin.
     */
    private void startMusicSpin() {
        if (musicIcon == null) {
            return;
        }
        if (musicSpinAnimator != null && musicSpinAnimator.isRunning()) {
            return;
        }
        musicIcon.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        musicSpinAnimator = ObjectAnimator.ofFloat(musicIcon, View.ROTATION,
                musicIcon.getRotation(), musicIcon.getRotation() + 360f);
        musicSpinAnimator.setDuration(4000);
        musicSpinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        musicSpinAnimator.setRepeatMode(ValueAnimator.RESTART);
        musicSpinAnimator.setInterpolator(new LinearInterpolator());
        musicSpinAnimator.start();
    }

    /**
     * Cancelling the animator can leave the icon at any angle, so it is then eased back to 0
     * degrees over 160 ms.
     */
    private void stopMusicSpin() {
        if (musicSpinAnimator != null) {
            musicSpinAnimator.cancel();
            musicSpinAnimator = null;
        }
        if (musicIcon != null) {
            musicIcon.animate().rotation(0f).setDuration(160).start();
        }
    }

    /**
     * Mirrors the playback state: while music plays, the button is tinted and the icon spins;
     * otherwise it has a plain background and the spin is stopped. It does not change the button's
     * visibility.
     */
    private void updateMusicButton() {
        if (musicButton == null) {
            return;
        }
        if (isMusicPlaying()) {
            musicButton.setBackground(new RoundedRectDrawable(0x66FFC83D, dpToPx(23)));
            if (musicIcon != null) {
                musicIcon.setText("♫");
                musicIcon.setTextColor(0xFF6B3E00);
            }
            startMusicSpin();
            return;
        }

        musicButton.setBackground(new RoundedRectDrawable(0xCCFFFFFF, dpToPx(23)));
        if (musicIcon != null) {
            musicIcon.setText("♫");
            musicIcon.setTextColor(0xFF7A4A12);
        }
        stopMusicSpin();
    }

    /**
     * awaitingResult is set before the VIP page opens, so the onPause it triggers stops audio
     * instead of marking it for resume. The next onResume then clears the flag and restarts auto
     * dance if it is still on.
     */
    private void onAddLimitReached() {
        awaitingResult = true;
        pauseAnimalAudio();
        stopAnimalAudio();
        resumeNeeded = false;
        stopMusicSpin();
        updateMusicButton();
        AnimalVipGate.refreshVipState(this);
        AnimalVipGate.openVipPage(this);
    }
}
