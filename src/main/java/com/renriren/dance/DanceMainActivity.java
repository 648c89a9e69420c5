/*
 * Runs the full-screen screen where one animal drawing dances, with every control built in code on
 * a root FrameLayout around an AnimalDanceDrawView. Intent extras choose a watch or create flow
 * and whether the drawing starts locked behind a trial or preview gate; that lock state lives in
 * the pending and locked flags and is mirrored into the view. The view's dance-start and
 * dance-stop callbacks drive the overlay controls, which any touch shows and a delayed task hides
 * again. Locked flows lead to the VIP page, and a later onResume with VIP access downloads the
 * animal's voice pack behind a progress dialog and then unlocks the view.
 */
package com.renriren.dance;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;

import com.renriren.dance.base.AnimalDanceDrawView;
import com.renriren.dance.base.AnimalPose;
import com.renriren.dance.base.RoundedRectDrawable;
import com.renriren.dance.common.DanceAppMode;
import com.renriren.dance.config.AnimalConfig;
import com.renriren.dance.config.AnimalConfigRepository;
import com.renriren.dance.vip.AnimalVipGate;
import com.renriren.dance.voice.DanceVoiceDownloadDialog;
import com.renriren.dance.voice.VoiceLoader;
import com.renriren.dance.voice.VoicePlayer;
import com.renriren.dance.widgets.AnimalVisitStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DanceMainActivity extends DanceImmersiveActivity {

    /**
     * Values accepted for EXTRA_MODE. A missing or empty extra falls back to MODE_CREATE in
     * onCreate; any other string matches neither branch there, so no work is loaded automatically.
     */
    public static final String MODE_CREATE = "create";
    public static final String MODE_WATCH = "watch";

    /**
     * Intent extra keys, read once in onCreate. The two locked-create keys are ORed into
     * trialCreatePending, and EXTRA_CONTINUE_TRIAL_WORK overrides every lock extra.
     */
    public static final String EXTRA_MODE = "extra_mode";
    public static final String EXTRA_ANIMAL_TYPE = "extra_animal_type";
    public static final String EXTRA_WORK_ID = "extra_work_id";
    public static final String EXTRA_CONTINUE_TRIAL_WORK = "extra_continue_trial_work";
    public static final String EXTRA_TRIAL_WORK_ID = "extra_trial_work_id";
    public static final String EXTRA_LOCKED_CREATE_ONLY = "extra_locked_create_only";
    public static final String EXTRA_LOCKED_TRIAL_CREATE = "extra_locked_trial_create";
    public static final String EXTRA_LOCKED_PREVIEW_ONLY = "extra_locked_preview_only";

    /**
     * Idle time before the overlay controls fade out. Every touch reposts the hide task, so the
     * countdown restarts from the latest event.
     */
    private static final long CONTROLS_HIDE_DELAY_MS = 1500L;
    /**
     * Wait before the single automatic add of a small animal posted by maybeStartAutoDance.
     */
    private static final long AUTO_DANCE_DELAY_MS = 3000L;
    private static final int MODE_PREVIEW_ONLY = 1;
    /**
     * Total animal count at which, without VIP access, the add button switches to its yellow look
     * and shows this number instead of the real count.
     */
    private static final int TRIAL_ANIMAL_LIMIT = 3;
    private static final int MODE_LOCKED = 1;
    private static final int MODE_VIP = 2;

    /**
     * Content root. Every control and each unlock overlay is added here, and it also carries the
     * delayed hide, auto-add and post-load tasks.
     */
    private FrameLayout rootLayout;

    /**
     * Drawing and dance surface; it owns audio, poses and small animals, and most controls here
     * only forward to it and read its state back.
     */
    private AnimalDanceDrawView animalView;

    private FrameLayout addButton;

    private TextView plusLabel;
    private TextView countLabel;
    private TextView closeButton;

    /**
     * Created by the first showReviveCard and reused afterwards; resetReviveState hides it with
     * GONE instead of removing it.
     */
    private TextView reviveCard;

    /**
     * Bottom pose bar. poseContainer holds one button per non-null pose plus the flip button, and
     * is refilled by rebuildPoseButtons.
     */
    private HorizontalScrollView poseScroll;
    private LinearLayout poseContainer;
    private TextView swapPoseButton;

    private FrameLayout musicButton;
    private FrameLayout pawButton;

    /**
     * Current voice-pack loader; it is non-null only from the start of a download until
     * dismissVoiceDownload cancels and drops it.
     */
    private VoiceLoader voiceDownloader;

    /**
     * Guards maybeStartVoiceDownload so a resume during a running download does not start a second
     * one.
     */
    private boolean voiceDownloadActive = false;

    private TextView musicLabel;
    private TextView pawLabel;

    /**
     * Pose buttons in bar order, without the flip button; selectPoseById and highlightPose read
     * each button's pose from its tag.
     */
    private final List<TextView> poseButtons = new ArrayList<>();

    /**
     * Endless rotation of the music label while audio plays; set back to null whenever it is
     * stopped.
     */
    private ObjectAnimator spinAnimator;

    /**
     * Animal config id from the intent, defaulting to the repository default. Ids of zero or below
     * skip visit marking and yield no voice name.
     */
    private int animalType = 0;

    /**
     * Raised while the revive-card bounce runs, so further touches on the card are swallowed and
     * the VIP page opens once; cleared at the end of the bounce or by resetReviveState.
     */
    private boolean actionBusy = false;

    /**
     * True while a continue-from-trial work is being restored; while set, a trial-limit callback
     * does not show the unlock overlay.
     */
    private boolean reviveWorkPending = false;
    /**
     * True during locked trial creation. onResume then skips visit marking and, once VIP access
     * exists, downloads the voice and unlocks through startTrialAfterVoice.
     */
    private boolean trialCreatePending = false;
    private boolean trialVoicePending = false;
    /**
     * True when a watched work must be revived first: startWatchWork then uses startReviveDance
     * plus the revive card instead of startDance.
     */
    private boolean previewLocked = false;

    /**
     * Set just before opening the VIP page. onPause then stops audio instead of pausing it, and
     * the next onResume restarts background sound rather than resuming, then clears the flag.
     */
    private boolean returnedFromVip = false;
    private String modeName = MODE_CREATE;

    /**
     * Automatic adds made by autoDanceTick in the current dance; reset to zero in
     * maybeStartAutoDance, and a value of one stops further automatic adds.
     */
    private int reviveAttempts = 0;

    /**
     * Set by a manual add tap so a queued automatic add gives up; cleared when a new automatic add
     * is planned.
     */
    private boolean addRequested = false;

    /**
     * True only while autoDanceTask is posted; autoDanceTick returns at once when it is false, so
     * a tick running after cancelAutoDance does nothing.
     */
    private boolean autoDanceScheduled = false;

    private final Runnable autoDanceTask = new Runnable() {
        @Override
        public void run() {
            autoDanceTick();
        }
    };

    /**
     * Makes finishWithCleanup run once, whether reached from the back gesture or the close button.
     */
    private boolean exiting = false;

    /**
     * True between the view's dance-start and dance-stop callbacks; showing, hiding and
     * touch-driven control handling act only while it is set.
     */
    private boolean danceStarted = false;
    /**
     * True after the hide task faded the controls out; showControlsOnTouch passes its old value to
     * fadeInView to decide whether to animate back in.
     */
    private boolean controlsHidden = false;
    /**
     * The user's music choice: false after turning music off, otherwise the result of
     * ensureBackgroundSound. Dance start restores sound only when true, and dance stop resets it
     * to true.
     */
    private boolean playOnResume = true;
    /**
     * The user's cry-sound choice, flipped by the paw button and pushed to the view at dance start
     * and on resume; dance stop resets it to true.
     */
    private boolean cryEnabled = true;
    /**
     * Set in onPause when playing audio was paused rather than stopped, so onResume knows to
     * resume it; cleared on every resume.
     */
    private boolean pausedByUser = false;
    /**
     * Set in onPause whenever the view exists, read once in onResume to decide on
     * resetAutoDanceTimer, then cleared.
     */
    private boolean wasPlayingOnPause = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Children stack in the order they are added, so controls added after the animal view draw
        // above it.
        rootLayout = new FrameLayout(this);
        rootLayout.setBackgroundColor(0xfffff7d8);
        setContentView(rootLayout);

        // The back gesture goes through finishWithCleanup, the same path as the close button.
        getOnBackPressedDispatcher().addCallback(
                this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        finishWithCleanup();
                    }
                }
        );

        Intent intent = getIntent();

        boolean continueFromTrial = intent.getBooleanExtra(
                EXTRA_CONTINUE_TRIAL_WORK,
                false
        );
        String trialWorkId = intent.getStringExtra(EXTRA_TRIAL_WORK_ID);
        // Either locked-create extra starts locked trial creation, and the voice step is marked
        // pending in that same case.
        trialCreatePending = intent.getBooleanExtra(
                EXTRA_LOCKED_TRIAL_CREATE,
                false
        ) || intent.getBooleanExtra(EXTRA_LOCKED_CREATE_ONLY, false);
        trialVoicePending = trialCreatePending;
        previewLocked = intent.getBooleanExtra(
                EXTRA_LOCKED_PREVIEW_ONLY,
                false
        );

        // Continuing a trial work wins over every lock extra: the work is restored unlocked, and
        // the trial-limit overlay stays suppressed until the restore finishes.
        if (continueFromTrial) {
            reviveWorkPending = true;
            trialCreatePending = false;
            trialVoicePending = false;
            previewLocked = false;
        }

        modeName = intent.getStringExtra(EXTRA_MODE);
        if (modeName == null || modeName.length() == 0) {
            modeName = MODE_CREATE;
        }

        // The config repository is initialised and loaded before getDefaultId is read here and
        // before getAnimalVoiceName queries it later.
        AnimalConfigRepository.init(getApplicationContext());
        AnimalConfigRepository.ensureLoaded();
        animalType = intent.getIntExtra(
                EXTRA_ANIMAL_TYPE,
                AnimalConfigRepository.getDefaultId()
        );
        String workId = intent.getStringExtra(EXTRA_WORK_ID);

        // Lock flags are pushed into the view before it is attached. The literal 3 passed to
        // setLockedTrialMode is separate from the 3 written into the unlock overlay text, so
        // changing one leaves the other as is.
        animalView = createAnimalView(animalType);
        animalView.setAnimalType(animalType);
        animalView.setReviveRequiredMode(previewLocked);
        animalView.setLockedTrialMode(
                trialCreatePending,
                3
        );
        // Either locked mode sets TTS-only on the view; the unlock paths and
        // maybeStartVoiceDownload clear it again.
        animalView.setForceTtsOnly(
                trialCreatePending || previewLocked
        );
        // Both callbacks go through runOnUiThread before touching any views.
        animalView.setOnReviveRequiredListener(() -> notifyReviveRequired());
        animalView.setOnTrialLimitReachedListener(() -> onTrialLimitReached());

        rootLayout.addView(
                animalView,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                )
        );

        // The paw, music and add buttons and the pose bar start GONE and only appear once a dance
        // starts; the close button is visible from the start.
        addCloseButton();
        addPawButton();
        addMusicButton();
        addAddButton();
        buildPoseBar();
        // This first build uses the poses the view has now; each dance start rebuilds them again.
        rebuildPoseButtons();

        // Dance lifecycle: start shows and arms the controls, restores the user's sound choices
        // and may plan an automatic add; stop hides every control but the close button and resets
        // sound choices to their defaults.
        animalView.setOnDanceStateListener(new AnimalDanceDrawView.AutoDanceListener() {
            @Override
            public void onAutoDanceStart() {
                danceStarted = true;
                controlsHidden = false;
                // A started dance hides any revive card and unblocks its touch handling.
                resetReviveState();
                // Poses are rebuilt from the view on each start, then the view's current pose is
                // highlighted.
                rebuildPoseButtons();
                selectPoseById(animalView.getCurrentPoseId());

                // Background sound follows the user's last music choice instead of always
                // starting.
                if (playOnResume) {
                    animalView.ensureBackgroundSound();
                } else {
                    animalView.stopAnimalAudio();
                }

                animalView.setUserAnimalCryEnabled(cryEnabled);

                updateMusicButton();
                updatePawButton();

                // Controls appear at once, then the hide task is armed for CONTROLS_HIDE_DELAY_MS.
                showAllControls();
                scheduleHideControls();

                // The small-animal cap is set before the add button reads it and before the
                // automatic-add check runs.
                updateMaxSmallAnimalCount();
                updateAddButton();
                maybeStartAutoDance();
            }

            @Override
            public void onAutoDanceStop() {
                danceStarted = false;
                controlsHidden = false;
                pausedByUser = false;

                resetReviveState();

                cancelHideControls();
                cancelAutoDance();
                if (animalView != null) {
                    animalView.stopAnimalAudio();
                }
                // Sound choices return to their defaults, so the next dance starts with music and
                // cry on.
                playOnResume = true;
                cryEnabled = true;

                // The close button stays usable after stop; its animation is cancelled and alpha,
                // offset, visibility and enabled state are restored, because animateHideView may
                // have left it faded, shifted or disabled.
                if (closeButton != null) {
                    closeButton.animate().cancel();
                    closeButton.setAlpha(1f);
                    closeButton.setTranslationY(0);
                    closeButton.setVisibility(View.VISIBLE);
                    closeButton.setEnabled(true);
                }

                // Every other control is hidden with GONE after its running animation is
                // cancelled.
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

                // Refresh both buttons so the music spin stops and the paw look matches the
                // stopped audio.
                updateMusicButton();
                updatePawButton();
            }
        });

        // Work loading is posted to the root, so it runs on a later main-thread message after
        // onCreate has returned.
        if (MODE_WATCH.equals(modeName)) {
            rootLayout.post(() -> startWatchWork(workId));
        }

        // Watch and create are exclusive because modeName holds one value; in create mode a
        // continue request takes precedence over locked trial creation, and a plain create loads
        // nothing here.
        if (MODE_CREATE.equals(modeName) && continueFromTrial) {
            rootLayout.post(() -> startContinueWork(trialWorkId));
        } else if (MODE_CREATE.equals(modeName)
                && trialCreatePending) {
            rootLayout.post(() -> loadDefaultWork());
        }
    }

    @Override
    public void onDestroy() {
        // Pending tasks, the spin animation and any voice download are torn down before the view's
        // audio is released.
        cancelHideControls();
        cancelAutoDance();
        stopSpinMusic();
        dismissVoiceDownload();
        // The VoicePlayer obtained through getInstance has its mute flag turned off when this
        // screen goes away.
        VoicePlayer
                .getInstance(this)
                .setMuted(false);

        if (animalView != null) {
            animalView.releaseAnimalAudio();
            animalView.stopAnimalAudio();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Audio is muted first; if it is still reported playing, it is stopped when the VIP page
        // is being opened and paused otherwise, and pausedByUser records the paused case for
        // onResume.
        pausedByUser = false;
        if (animalView != null) {
            animalView.muteAnimalAudio();
            // This is set whenever the view exists, whether or not audio was playing.
            wasPlayingOnPause = true;
        }

        if (animalView != null && animalView.isAnimalAudioPlaying()) {
            if (returnedFromVip) {
                animalView.stopAnimalAudio();
                pausedByUser = false;
            } else {
                animalView.pauseAnimalAudio();
                pausedByUser = true;
            }
        }
        // Timers are cancelled here; onResume rearms the hide task but does not plan a new
        // automatic add.
        stopSpinMusic();
        cancelHideControls();
        cancelAutoDance();
        updateMusicButton();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Visits are recorded only for a positive animal id outside both locked modes, and only in
        // the academy app mode.
        if (animalView != null
                && animalType > 0
                && !trialCreatePending
                && !previewLocked
                && DanceAppMode.isAnimalAcademy()) {
            AnimalVisitStore.markVisited(this, animalType);
        }

        // syncVipStatus2 runs before maybeStartVoiceDownload reads hasVipAccess, so a locked
        // drawing can unlock on the resume that follows the VIP page.
        AnimalVipGate.syncVipStatus2(this);
        maybeStartVoiceDownload();

        // Coming back from the VIP page, audio was stopped in onPause, so background sound is
        // started again instead of resumed.
        if (returnedFromVip) {
            returnedFromVip = false;

            if (animalView != null && danceStarted && playOnResume) {
                animalView.ensureBackgroundSound();
            }

            pausedByUser = false;
        } else {
            // A normal return resumes only audio that onPause paused, and only if the user still
            // wants music.
            if (animalView != null && danceStarted && playOnResume) {
                if (pausedByUser) {
                    animalView.resumeAnimalAudio();
                }
            }

            pausedByUser = false;
        }

        if (animalView != null && danceStarted) {
            animalView.setUserAnimalCryEnabled(cryEnabled);
        }

        // The view's auto-dance timer is reset only after a pause during a dance with cry sound
        // enabled.
        if (animalView != null
                && danceStarted
                && wasPlayingOnPause
                && cryEnabled) {
            animalView.resetAutoDanceTimer();
        }

        wasPlayingOnPause = false;

        updateMusicButton();

        // The hide task was cancelled in onPause; it is reposted only while controls are still
        // showing.
        if (danceStarted && !controlsHidden) {
            scheduleHideControls();
        }

        updateMaxSmallAnimalCount();
        updateMusicButton();
        updatePawButton();
    }

    /**
     * Looks up the work by id; an unknown id or missing view leaves the screen without a dance. A
     * locked preview starts the revive dance and shows the revive card, otherwise the work dances
     * directly.
     */
    private void startWatchWork(String workId) {
        AnimalWork work = AnimalWorkStore.findWorkById(this, workId);
        if (work == null || animalView == null) {
            return;
        }

        if (previewLocked) {
            animalView.startReviveDance(work);
            showReviveCard();
        } else {
            animalView.startDance(work);
        }
    }

    /**
     * Continue-from-trial entry point posted by onCreate; all the restore logic is in
     * loadWorkOrDefault.
     */
    private void startContinueWork(String trialWorkId) {
        loadWorkOrDefault(trialWorkId);
    }

    /**
     * Top-left 46dp close button with 14dp margins; the other top buttons are laid out from the
     * right edge.
     */
    private void addCloseButton() {
        closeButton = createCloseButtonView();

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        dpToPx(46),
                        dpToPx(46)
                );
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.leftMargin = dpToPx(14);
        params.topMargin = dpToPx(14);

        rootLayout.addView(closeButton, params);

        closeButton.setOnClickListener(v -> onCloseClick(v));
    }

    /**
     * The paw button sits left of the music button: rightMargin 70 is the 14dp edge margin, the
     * 46dp music width and a 10dp gap.
     */
    private void addPawButton() {
        pawButton = createPawButtonView();

        FrameLayout.LayoutParams pawParams =
                new FrameLayout.LayoutParams(
                        dpToPx(46),
                        dpToPx(46)
                );
        pawParams.gravity = Gravity.RIGHT | Gravity.TOP;
        pawParams.rightMargin = dpToPx(70);
        pawParams.topMargin = dpToPx(14);

        rootLayout.addView(pawButton, pawParams);

        // Hidden until a dance starts; it is shown only while the view can play a cry.
        pawButton.setVisibility(View.GONE);

        pawButton.setOnClickListener(v -> onPawClick(v));

        // With no cry ability yet this also disables the button.
        updatePawButton();
    }

    /**
     * Rightmost top button, 14dp from the edges. It stays GONE until a dance starts and is shown
     * only while the view has background sound.
     */
    private void addMusicButton() {
        musicButton = createMusicButtonView();

        FrameLayout.LayoutParams musicParams =
                new FrameLayout.LayoutParams(
                        dpToPx(46),
                        dpToPx(46)
                );
        musicParams.gravity = Gravity.RIGHT | Gravity.TOP;
        musicParams.rightMargin = dpToPx(14);
        musicParams.topMargin = dpToPx(14);

        rootLayout.addView(musicButton, musicParams);

        musicButton.setVisibility(View.GONE);

        musicButton.setOnClickListener(v -> onMusicClick(v));

        updateMusicButton();
    }

    /**
     * 46 by 58dp, taller than the other buttons to hold the plus and count labels. topMargin 68
     * puts it 8dp below the music button, which ends at 14 + 46 = 60dp.
     */
    private void addAddButton() {
        addButton = createAddButtonView();

        FrameLayout.LayoutParams addParams =
                new FrameLayout.LayoutParams(
                        dpToPx(46),
                        dpToPx(58)
                );
        addParams.gravity = Gravity.RIGHT | Gravity.TOP;
        addParams.rightMargin = dpToPx(14);
        addParams.topMargin = dpToPx(68);

        rootLayout.addView(addButton, addParams);

        addButton.setVisibility(View.GONE);

        addButton.setOnClickListener(v -> onAddClick(v));
    }

    /**
     * Bottom-centred horizontal strip. WRAP_CONTENT lets it shrink to its buttons and scroll once
     * they are wider than the space between the 14dp side margins.
     */
    private void buildPoseBar() {
        poseContainer = new LinearLayout(this);
        poseContainer.setOrientation(
                LinearLayout.HORIZONTAL
        );
        poseContainer.setGravity(
                Gravity.CENTER
        );
        poseContainer.setPadding(
                dpToPx(10),
                dpToPx(8),
                dpToPx(10),
                dpToPx(8)
        );

        poseScroll = new HorizontalScrollView(this);
        poseScroll.setHorizontalScrollBarEnabled(false);
        poseScroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
        poseScroll.setFillViewport(false);
        poseScroll.setPadding(0, 0, 0, 0);
        poseScroll.setBackground(new RoundedRectDrawable(0x66ffffff, dpToPx(28)));
        // Hidden until a dance starts.
        poseScroll.setVisibility(View.GONE);

        poseScroll.addView(
                poseContainer,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                )
        );

        FrameLayout.LayoutParams scrollParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
        scrollParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        scrollParams.leftMargin = dpToPx(14);
        scrollParams.rightMargin = dpToPx(14);
        scrollParams.bottomMargin = dpToPx(14);

        rootLayout.addView(poseScroll, scrollParams);
    }

    /**
     * Posted by loadWorkOrDefault after the restored work has started: lifts every lock in the
     * view, restarts the trial and ends the pending restore. With no view it only clears the
     * pending flag.
     */
    private void startReviveWork() {
        if (animalView == null) {
            reviveWorkPending = false;
            return;
        }

        animalView.setReviveRequiredMode(false);
        animalView.setLockedTrialMode(false, 0);
        animalView.setForceTtsOnly(false);
        animalView.restartTrial();

        reviveWorkPending = false;
    }

    /**
     * Locked trial creation starts the animal's trial work only if one exists with at least one
     * stroke; otherwise nothing dances and the locks from onCreate stay in place.
     */
    private void loadDefaultWork() {
        if (animalView == null) {
            return;
        }

        AnimalWork defaultWork =
                AnimalWorkStore.findTrialWork(
                        this,
                        animalType
                );

        if (defaultWork != null && defaultWork.strokes != null && !defaultWork.strokes.isEmpty()) {
            animalView.startTrialDance(defaultWork);
        }
    }

    /**
     * Restores a trial work: an id that is non-blank after trimming is looked up first, then the
     * animal's trial work is tried. A work with strokes starts unlocked and schedules
     * startReviveWork; without one every lock is cleared, nothing dances, and the pending restore
     * ends here.
     */
    private void loadWorkOrDefault(String trialWorkId) {
        if (animalView == null) {
            reviveWorkPending = false;
            return;
        }

        AnimalWork work = null;

        if (trialWorkId != null && trialWorkId.trim().length() > 0) {
            work = AnimalWorkStore.findWorkById(this, trialWorkId.trim());
        }

        if (work == null) {
            work = AnimalWorkStore.findTrialWork(this, animalType);
        }

        if (work != null && work.strokes != null && !work.strokes.isEmpty()) {
            trialCreatePending = false;
            trialVoicePending = false;
            previewLocked = false;
            resetReviveState();
            animalView.setReviveRequiredMode(false);
            animalView.setForceTtsOnly(false);
            animalView.startTrialDance(work);
            // restartTrial runs on a later main-thread message, after startTrialDance has
            // returned; reviveWorkPending stays true until then.
            rootLayout.post(() -> startReviveWork());
            return;
        }

        reviveWorkPending = false;
        trialCreatePending = false;
        trialVoicePending = false;
        previewLocked = false;
        animalView.setReviveRequiredMode(false);
        animalView.setLockedTrialMode(false, 0);
        animalView.setForceTtsOnly(false);
    }

    /**
     * Builds the music button and stores its label in musicLabel, which updateMusicButton
     * recolours and startSpinMusic rotates.
     */
    private FrameLayout createMusicButtonView() {
        FrameLayout box = new FrameLayout(this);
        box.setBackground(new RoundedRectDrawable(0xccffffff, dpToPx(23)));
        box.setClickable(true);

        musicLabel = new TextView(this);
        musicLabel.setText("♫");
        musicLabel.setTextSize(24f);
        musicLabel.setGravity(Gravity.CENTER);
        musicLabel.setIncludeFontPadding(false);
        musicLabel.setTextColor(0xff7a4a12);

        FrameLayout.LayoutParams labelParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                );

        box.addView(musicLabel, labelParams);

        return box;
    }

    /**
     * Builds the paw button and stores its label in pawLabel for updatePawButton.
     */
    private FrameLayout createPawButtonView() {
        FrameLayout box = new FrameLayout(this);
        box.setBackground(new RoundedRectDrawable(0xccffffff, dpToPx(23)));
        box.setClickable(true);

        pawLabel = new TextView(this);
        pawLabel.setText("🐾");
        pawLabel.setTextSize(22f);
        pawLabel.setGravity(Gravity.CENTER);
        pawLabel.setIncludeFontPadding(false);
        pawLabel.setTextColor(0xff7a4a12);

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                );

        box.addView(pawLabel, params);

        return box;
    }

    /**
     * Plain text close button with the same rounded white background as the other top buttons.
     */
    private TextView createCloseButtonView() {
        TextView btn = new TextView(this);
        btn.setText("×");
        btn.setTextSize(30f);
        btn.setGravity(Gravity.CENTER);
        btn.setTextColor(0xff7a4a12);
        btn.setBackground(new RoundedRectDrawable(0xccffffff, dpToPx(23)));
        btn.setIncludeFontPadding(false);
        return btn;
    }

    /**
     * Without cry ability the button is hidden and disabled. Otherwise its look follows
     * cryEnabled: yellow tint and a full-opacity label when on, white with a 35% label when off;
     * visibility is then left to showAllControls and showControlsOnTouch.
     */
    private void updatePawButton() {
        if (pawButton == null) {
            return;
        }

        if (!hasCryAbility()) {
            pawButton.animate().cancel();
            pawButton.setVisibility(View.GONE);
            pawButton.setEnabled(false);
            return;
        }

        pawButton.setEnabled(true);

        if (cryEnabled) {
            pawButton.setBackground(
                    new RoundedRectDrawable(
                            0x66ffc83d,
                            dpToPx(23)
                    )
            );

            if (pawLabel != null) {
                pawLabel.setText("🐾");
                pawLabel.setAlpha(1f);
                pawLabel.setTextColor(0xff6b3e00);
            }
        } else {
            pawButton.setBackground(
                    new RoundedRectDrawable(
                            0xccffffff,
                            dpToPx(23)
                    )
            );

            if (pawLabel != null) {
                pawLabel.setText("🐾");
                pawLabel.setAlpha(0.35f);
                pawLabel.setTextColor(0xff7a4a12);
            }
        }
    }

    /**
     * False whenever the view is missing.
     */
    private boolean hasCryAbility() {
        return animalView != null
                && animalView.canPlayAnimalCry();
    }

    /**
     * Two stacked labels inside the 58dp box: a 38dp plus at the top and an 18dp count at the
     * bottom with a 3dp margin; the count starts at 1.
     */
    private FrameLayout createAddButtonView() {
        FrameLayout box = new FrameLayout(this);
        box.setBackground(new RoundedRectDrawable(0xccffffff, dpToPx(23)));
        box.setClickable(true);

        plusLabel = new TextView(this);
        plusLabel.setText("+");
        plusLabel.setTextSize(27f);
        plusLabel.setGravity(Gravity.CENTER);
        plusLabel.setIncludeFontPadding(false);
        plusLabel.setTextColor(0xff7a4a12);

        FrameLayout.LayoutParams plusParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        dpToPx(38)
                );
        plusParams.gravity = Gravity.TOP;

        box.addView(plusLabel, plusParams);

        countLabel = new TextView(this);
        countLabel.setText("1");
        countLabel.setTextSize(11f);
        countLabel.setGravity(Gravity.CENTER);
        countLabel.setIncludeFontPadding(false);
        countLabel.setTextColor(0xff8a5a1a);

        FrameLayout.LayoutParams countParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        dpToPx(18)
                );
        countParams.gravity = Gravity.BOTTOM;
        countParams.bottomMargin = dpToPx(3);

        box.addView(countLabel, countParams);

        return box;
    }

    // Without VIP only two extra small animals may join the dance.
    private void updateMaxSmallAnimalCount() {
        if (animalView == null) {
            return;
        }

        // With VIP access the cap is Integer.MAX_VALUE. Reapplying it before each add check lets a
        // VIP change made on the VIP page take effect without restarting the dance.
        if (hasVipAccessForAdd()) {
            animalView.setMaxSmallAnimalCount(
                    Integer.MAX_VALUE
            );
        } else {
            animalView.setMaxSmallAnimalCount(2);
        }
    }

    /**
     * Returns true only when a small animal was spawned. animate marks a user tap: it selects the
     * stronger bounce (1.26 against 1.18) and, when the cap is reached without VIP access, opens
     * the VIP page; automatic adds pass false and simply stop.
     */
    private boolean tryAddAnimal(boolean animate) {
        if (animalView == null) {
            updateAddButton();
            return false;
        }

        // The cap is refreshed before canAddSmallAnimal reads it.
        updateMaxSmallAnimalCount();

        if (!animalView.canAddSmallAnimal()) {
            updateAddButton();

            if (animate && !hasVipAccessForAdd()) {
                openVipFromAddLimit();
            }

            return false;
        }

        animalView.spawnAnimal();
        animateAddButtonPress(animate);
        updateAddButton();

        return true;
    }

    /**
     * Picks the add button's state in order: not completed or not dancing gives GONE, hidden
     * controls give INVISIBLE and disabled, otherwise it is enabled, styled by VIP and count, and
     * shown at full alpha.
     */
    private void updateAddButton() {
        if (addButton == null || animalView == null) {
            return;
        }

        if (!animalView.isCompleted()) {
            addButton.animate().cancel();
            addButton.setVisibility(View.GONE);
            return;
        }

        // The count label shows at least 1, so a total of 0 still displays 1.
        int totalAnimalCount =
                animalView.getTotalAnimalCount();

        if (countLabel != null) {
            countLabel.setText(
                    String.valueOf(
                            Math.max(
                                    1,
                                    totalAnimalCount
                            )
                    )
            );
        }

        if (plusLabel != null) {
            plusLabel.setText(
                    "+"
            );
        }

        if (!danceStarted) {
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

        boolean hasVip =
                hasVipAccessForAdd();

        // Example: without VIP access and a total of 4 animals, the button turns yellow and the
        // label reads 3, the TRIAL_ANIMAL_LIMIT, not 4.
        if (!hasVip
                && totalAnimalCount >= TRIAL_ANIMAL_LIMIT) {
            addButton.setBackground(
                    new RoundedRectDrawable(
                            0xeeffd54f,
                            dpToPx(23)
                    )
            );

            if (plusLabel != null) {
                plusLabel.setText(
                        "+"
                );
                plusLabel.setTextColor(
                        0xff7a4a12
                );
            }

            if (countLabel != null) {
                countLabel.setText(
                        String.valueOf(
                                TRIAL_ANIMAL_LIMIT
                        )
                );
                countLabel.setTextColor(
                        0xff8a5a1a
                );
            }
        } else {
            addButton.setBackground(
                    new RoundedRectDrawable(
                            0xccffffff,
                            dpToPx(23)
                    )
            );

            if (plusLabel != null) {
                plusLabel.setTextColor(
                        0xff7a4a12
                );
            }

            if (countLabel != null) {
                countLabel.setTextColor(
                        0xff8a5a1a
                );
            }
        }

        // wasHidden false makes this an immediate show with no fade.
        fadeInView(
                addButton,
                false
        );
    }

    /**
     * Scales the plus label up over 90ms, then restorePlusScale brings it back over 120ms; a new
     * press cancels a bounce still running.
     */
    private void animateAddButtonPress(boolean strong) {
        if (plusLabel == null) {
            return;
        }

        plusLabel.animate().cancel();

        plusLabel.animate()
                .scaleX(strong ? 1.26f : 1.18f)
                .scaleY(strong ? 1.26f : 1.18f)
                .setDuration(90)
                .withEndAction(
                        () -> restorePlusScale()
                )
                .start();
    }

    private void restorePlusScale() {
        if (plusLabel == null) {
            return;
        }

        plusLabel.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(120)
                .start();
    }

    /**
     * Touch handler on the revive card; it consumes every event, so no click listener fires. Down
     * shrinks to 0.96, up starts the bounce that opens the VIP page, cancel restores the scale,
     * and while actionBusy is set all events are swallowed.
     */
    private boolean onReviveTouch(View clickedView, MotionEvent event) {
        if (actionBusy) {
            return true;
        }

        int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_DOWN) {
            clickedView.animate().cancel();
            clickedView.animate()
                    .scaleX(0.96f)
                    .scaleY(0.96f)
                    .setDuration(80)
                    .setInterpolator(
                            new DecelerateInterpolator()
                    )
                    .start();
            return true;
        }

        if (action == MotionEvent.ACTION_UP) {
            animatePressDown(clickedView);
            return true;
        }

        if (action == MotionEvent.ACTION_CANCEL) {
            animatePressUp(clickedView);
            return true;
        }

        return true;
    }

    // Bounce the button (shrink, overshoot, settle), then open the VIP page.
    private void animatePressDown(View view) {
        if (view == null || actionBusy) {
            return;
        }

        // actionBusy is only cleared at the end of the chain, so a second tap during the 300ms
        // bounce does nothing.
        actionBusy = true;
        view.animate().cancel();
        view.animate()
                .scaleX(0.94f)
                .scaleY(0.94f)
                .setDuration(70)
                .setInterpolator(
                        new DecelerateInterpolator()
                )
                .withEndAction(
                        () -> animatePressOvershoot(view)
                )
                .start();
    }

    /**
     * Second bounce step, up to 1.06 over 120ms. A null view clears actionBusy so the card is not
     * left blocked.
     */
    private void animatePressOvershoot(View view) {
        if (view == null) {
            actionBusy = false;
            return;
        }

        view.animate()
                .scaleX(1.06f)
                .scaleY(1.06f)
                .setDuration(120)
                .setInterpolator(
                        new DecelerateInterpolator()
                )
                .withEndAction(
                        () -> animatePressSettle(view)
                )
                .start();
    }

    /**
     * Last bounce step, back to scale 1 over 110ms, then the VIP page opens.
     */
    private void animatePressSettle(View view) {
        if (view == null) {
            actionBusy = false;
            return;
        }

        view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(110)
                .setInterpolator(
                        new DecelerateInterpolator()
                )
                .withEndAction(
                        () -> onRevivePressFinished()
                )
                .start();
    }

    /**
     * End of the 70 + 120 + 110 = 300ms chain: unblocks the card and opens the VIP page.
     */
    private void onRevivePressFinished() {
        actionBusy = false;
        openVipAfterAnimation();
    }

    /**
     * Cancel path of the card's touch: restores scale 1 over 140ms without opening anything.
     */
    private void animatePressUp(View view) {
        if (view == null) {
            return;
        }

        view.animate().cancel();
        view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(140)
                .setInterpolator(
                        new DecelerateInterpolator()
                )
                .start();
    }

    /**
     * No-op click listener set on the unlock dialog panel.
     */
    private static void ignoreClick(View ignored) {

    }

    /**
     * Called from the view's revive-required callback; runOnUiThread runs the card display at once
     * on the main thread and posts it from any other thread.
     */
    private void notifyReviveRequired() {
        runOnUiThread(() -> showReviveCardOnUi());
    }

    private void showReviveCardOnUi() {
        showReviveCard();
    }

    /**
     * Unlocks a locked preview after the voice step: clears the flags and the revive card, lifts
     * the view's revive and TTS-only modes and calls resumeDance. trialCreatePending is left as it
     * is.
     */
    private void startPreviewAfterVoice() {
        if (animalView == null) {
            return;
        }

        trialVoicePending = false;
        previewLocked = false;
        resetReviveState();
        animalView.setReviveRequiredMode(false);
        animalView.setForceTtsOnly(false);
        animalView.resumeDance();
    }

    /**
     * Unlocks locked trial creation: clears all lock flags, the revive card and every lock in the
     * view, then restarts the trial. Also used directly when there is no voice name or the dialog
     * cannot be shown.
     */
    private void startTrialAfterVoice() {
        if (animalView == null) {
            return;
        }

        trialCreatePending = false;
        trialVoicePending = false;
        previewLocked = false;

        resetReviveState();
        animalView.setReviveRequiredMode(false);
        animalView.setLockedTrialMode(false, 0);
        animalView.setForceTtsOnly(false);
        animalView.restartTrial();
    }

    /**
     * Removing before posting keeps at most one pending hide, so each call restarts the 1500ms
     * countdown. Does nothing outside a dance.
     */
    private void scheduleHideControls() {
        if (rootLayout == null || !danceStarted) {
            return;
        }

        rootLayout.removeCallbacks(hideControlsTask);
        rootLayout.postDelayed(
                hideControlsTask,
                CONTROLS_HIDE_DELAY_MS
        );
    }

    /**
     * Rechecks danceStarted, since the dance can stop between posting and running.
     */
    private final Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            if (!danceStarted) {
                return;
            }

            hideControls();
        }
    };

    /**
     * The top buttons slide up 10dp and the pose bar down 14dp while fading; animateHideView skips
     * views that are not VISIBLE, so GONE controls stay GONE.
     */
    private void hideControls() {
        if (!danceStarted) {
            return;
        }

        controlsHidden = true;

        animateHideView(closeButton, -dpToPx(10));
        animateHideView(pawButton, -dpToPx(10));
        animateHideView(musicButton, -dpToPx(10));
        animateHideView(addButton, -dpToPx(10));
        animateHideView(poseScroll, dpToPx(14));
    }

    /**
     * Touch counterpart of showAllControls: controls fade back in only if they were hidden,
     * otherwise they are simply made visible. Paw and music appear only when the view can play a
     * cry or has background sound.
     */
    private void showControlsOnTouch() {
        if (!danceStarted) {
            return;
        }

        boolean wasHidden =
                controlsHidden;

        controlsHidden = false;

        fadeInView(closeButton, wasHidden);

        if (pawButton != null && hasCryAbility()) {
            fadeInView(
                    pawButton,
                    wasHidden
            );
        } else if (pawButton != null) {
            pawButton.setVisibility(
                    View.GONE
            );
        }

        if (musicButton != null
                && animalView != null
                && animalView.hasBackgroundSound()) {
            fadeInView(
                    musicButton,
                    wasHidden
            );
        } else if (musicButton != null) {
            musicButton.setVisibility(
                    View.GONE
            );
        }

        if (poseScroll != null) {
            fadeInView(poseScroll, wasHidden);
        }

        // The add button is not faded here; updateAddButton reapplies its own rules, then both
        // button looks are refreshed.
        updateAddButton();
        updateMusicButton();
        updatePawButton();
    }

    /**
     * Immediate show without animation, used when a dance starts.
     */
    private void showAllControls() {
        if (!danceStarted) {
            return;
        }

        controlsHidden = false;

        showView(closeButton);

        if (pawButton != null && hasCryAbility()) {
            showView(pawButton);
        } else if (pawButton != null) {
            pawButton.setVisibility(
                    View.GONE
            );
        }

        if (musicButton != null
                && animalView != null
                && animalView.hasBackgroundSound()) {
            showView(musicButton);
        } else if (musicButton != null) {
            musicButton.setVisibility(
                    View.GONE
            );
        }

        if (poseScroll != null) {
            showView(poseScroll);
        }

        updateAddButton();
        updateMusicButton();
        updatePawButton();
    }

    /**
     * Disables the view at once, then fades it to 0 and slides it by translationY over 220ms. On
     * end it becomes INVISIBLE, keeping its layout space, and its offset resets to 0; the listener
     * is cleared on end and cancel because a ViewPropertyAnimator listener would otherwise stay
     * attached for later animations.
     */
    private void animateHideView(
            final View view,
            float translationY
    ) {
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
                .translationY(translationY)
                .setDuration(220)
                .setListener(
                        new android.animation.Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(android.animation.Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(android.animation.Animator animation) {
                                view.setVisibility(View.INVISIBLE);
                                view.setTranslationY(0);
                                view.animate().setListener(null);
                            }

                            @Override
                            public void onAnimationCancel(android.animation.Animator animation) {
                                view.animate().setListener(null);
                            }

                            @Override
                            public void onAnimationRepeat(android.animation.Animator animation) {
                            }
                        }
                )
                .start();
    }

    /**
     * Always re-enables the view. wasHidden false shows it immediately at full alpha and rest
     * position; true starts it from alpha 0 at the offset animateHideView used (pose bar 14dp
     * down, others 10dp up) and animates back over 180ms.
     */
    private void fadeInView(
            View view,
            boolean wasHidden
    ) {
        if (view == null) {
            return;
        }

        view.animate().cancel();
        view.setEnabled(true);

        if (!wasHidden) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }

            view.setAlpha(1f);
            view.setTranslationY(0);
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
                .translationY(0)
                .setDuration(180)
                .start();
    }

    /**
     * Shows the view at rest and enabled, cancelling any running fade.
     */
    private void showView(View view) {
        if (view == null) {
            return;
        }

        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1f);
        view.setTranslationY(0);
        view.setEnabled(true);
    }

    /**
     * Sees every touch before child views. During a dance, down, move, up and cancel each show the
     * controls and restart the hide timer, and the event is then passed on unchanged; since this
     * runs first, a hidden control is visible and enabled again before a down reaches it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (danceStarted && event != null) {
            int action = event.getActionMasked();

            if (action == MotionEvent.ACTION_DOWN
                    || action == MotionEvent.ACTION_MOVE
                    || action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_CANCEL) {
                showControlsOnTouch();
                scheduleHideControls();
            }
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Drops a pending hide, used on pause, destroy, dance stop and exit.
     */
    private void cancelHideControls() {
        if (rootLayout != null) {
            rootLayout.removeCallbacks(
                    hideControlsTask
            );
        }
    }

    /**
     * Null poses are skipped. The size is chosen for the pose buttons plus the flip button, with
     * at least 2 buttons. For example, 4 poses give 5 buttons of width dpToPx(48) and height dpToPx(46).
     */
    private void rebuildPoseButtons() {
        if (poseContainer == null
                || animalView == null) {
            return;
        }

        // Old buttons are cleared first, so the rebuild in onCreate and the one at each dance
        // start do not duplicate them.
        poseContainer.removeAllViews();
        poseButtons.clear();

        List<AnimalPose> poses =
                animalView.getAnimalPoses();

        int poseCount = 0;

        if (poses != null) {
            for (AnimalPose pose : poses) {
                if (pose != null) {
                    poseCount++;
                }
            }
        }

        int totalBtnCount =
                Math.max(
                        1,
                        poseCount
                ) + 1;

        int basePoseW =
                poseButtonWidth(
                        totalBtnCount
                );

        int basePoseH =
                poseButtonHeight(
                        totalBtnCount
                );

        // Template size and 4dp side margins; each button gets its own copy of these params.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        basePoseW,
                        basePoseH
                );

        params.leftMargin = dpToPx(4);
        params.rightMargin = dpToPx(4);

        if (poses != null) {
            for (AnimalPose pose : poses) {
                if (pose == null) {
                    continue;
                }

                TextView btn =
                        createPoseButton(
                                pose,
                                false
                        );

                // Each click passes the pose and button captured for this iteration.
                btn.setOnClickListener(
                        v -> onPoseClick(
                                pose,
                                btn,
                                v
                        )
                );

                poseButtons.add(btn);
                poseContainer.addView(
                        btn,
                        new LinearLayout.LayoutParams(
                                params
                        )
                );
            }
        }

        // The flip button goes last and has no pose tag, so pose lookups skip it.
        swapPoseButton =
                createFlipPoseButton();

        swapPoseButton.setOnClickListener(
                v -> onFlipClick(v)
        );

        poseContainer.addView(
                swapPoseButton,
                new LinearLayout.LayoutParams(
                        params
                )
        );

        // The view's current pose is highlighted on the new buttons.
        selectPoseById(
                animalView.getCurrentPoseId()
        );
    }

    /**
     * Buttons narrow as the count grows: up to 3 gives 56dp, 4 gives 52, 5 gives 48, 6 gives 44,
     * more gives 42. Example: 7 buttons take 7 × (42 + 8 margin) = 350dp plus 20dp container
     * padding.
     */
    private int poseButtonWidth(int count) {
        if (count <= 3) {
            return dpToPx(56);
        }

        if (count == 4) {
            return dpToPx(52);
        }

        if (count == 5) {
            return dpToPx(48);
        }

        if (count == 6) {
            return dpToPx(44);
        }

        return dpToPx(42);
    }

    /**
     * From 6 buttons up the height drops from 46dp to 42dp.
     */
    private int poseButtonHeight(int count) {
        if (count >= 6) {
            return dpToPx(42);
        }

        return dpToPx(46);
    }

    /**
     * The pose is stored as the button's tag, which selectPoseById and highlightPose rely on.
     * rebuildPoseButtons always passes false and lets selectPoseById apply the selected look.
     */
    private TextView createPoseButton(
            AnimalPose pose,
            boolean selected
    ) {
        TextView btn = new TextView(this);
        btn.setText(pose.label);
        btn.setTextSize(20f);
        btn.setGravity(Gravity.CENTER);
        btn.setIncludeFontPadding(false);
        btn.setPadding(dpToPx(3), 0, dpToPx(3), 0);
        btn.setTag(pose);

        if (selected) {
            btn.setTextColor(0xffffffff);
            btn.setBackground(
                    new RoundedRectDrawable(
                            pose.color,
                            dpToPx(22)
                    )
            );
        } else {
            btn.setTextColor(0xff6b3e00);
            btn.setBackground(
                    new RoundedRectDrawable(
                            0xbbffffff,
                            dpToPx(22)
                    )
            );
        }

        return btn;
    }

    /**
     * Styled like an unselected pose button but without a tag.
     */
    private TextView createFlipPoseButton() {
        TextView btn = new TextView(this);
        btn.setText("↔");
        btn.setTextSize(22f);
        btn.setGravity(Gravity.CENTER);
        btn.setIncludeFontPadding(false);
        btn.setPadding(dpToPx(3), 0, dpToPx(3), 0);
        btn.setTextColor(0xff6b3e00);
        btn.setBackground(
                new RoundedRectDrawable(
                        0xbbffffff,
                        dpToPx(22)
                )
        );
        return btn;
    }

    /**
     * Bold gradient pill with a white border. Its touch listener consumes every event, so the
     * press chain in onReviveTouch is the only way the card acts.
     */
    private TextView createReviveButton() {
        final TextView btn = new TextView(this);
        btn.setText("✨ 复活作品");
        btn.setTextSize(20f);
        btn.setTextColor(0xffffffff);
        btn.setGravity(Gravity.CENTER);
        btn.setIncludeFontPadding(false);
        btn.setTypeface(Typeface.DEFAULT_BOLD);
        btn.setElevation(dpToPx(8));
        btn.setClickable(true);

        GradientDrawable background = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        0xffff8ab3,
                        0xffff6fae,
                        0xffffb300
                }
        );
        background.setCornerRadius(dpToPx(30));
        background.setStroke(
                dpToPx(2),
                0xeeffffff
        );

        btn.setBackground(background);
        btn.setOnTouchListener((v, event) -> onReviveTouch(v, event));

        return btn;
    }

    /**
     * Primary buttons get a three-stop gradient with accentColor in the middle, white 19sp bold
     * text and elevation; secondary ones are transparent with brown 16sp text, and accentColor is
     * not used.
     */
    private TextView createDialogButton(
            String text,
            boolean primary,
            int accentColor
    ) {
        final TextView btn = new TextView(this);
        btn.setText(text);
        btn.setTextSize(primary ? 19f : 16f);
        btn.setGravity(Gravity.CENTER);
        btn.setIncludeFontPadding(false);
        btn.setClickable(true);

        if (primary) {
            btn.setTextColor(0xffffffff);
            btn.setTypeface(Typeface.DEFAULT_BOLD);

            GradientDrawable background =
                    new GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            new int[]{
                                    0xffffb300,
                                    accentColor,
                                    0xffff6fae
                            }
                    );
            background.setCornerRadius(dpToPx(30));
            background.setStroke(
                    dpToPx(1.5f),
                    0xeeffffff
            );

            btn.setBackground(background);
            btn.setElevation(dpToPx(4));
        } else {
            btn.setTextColor(0xff9a7a45);
            btn.setTypeface(Typeface.DEFAULT_BOLD);
            btn.setBackground(
                    new RoundedRectDrawable(
                            0x00ffffff,
                            dpToPx(24)
                    )
            );
        }

        return btn;
    }

    /**
     * Does nothing while already spinning, so repeated updateMusicButton calls keep one animator.
     * The label turns from its current angle to 360 degrees more every 4s at constant speed,
     * repeating forever on a hardware layer.
     */
    private void startSpinMusic() {
        if (musicLabel == null) {
            return;
        }

        if (spinAnimator != null && spinAnimator.isRunning()) {
            return;
        }

        musicLabel.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        spinAnimator = ObjectAnimator.ofFloat(
                musicLabel,
                View.ROTATION,
                musicLabel.getRotation(),
                musicLabel.getRotation() + 360f
        );

        spinAnimator.setDuration(4000L);
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.setRepeatMode(ValueAnimator.RESTART);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.start();
    }

    /**
     * Cancels the spin and eases the label back to 0 degrees over 160ms.
     */
    private void stopSpinMusic() {
        if (spinAnimator != null) {
            spinAnimator.cancel();
            spinAnimator = null;
        }

        if (musicLabel != null) {
            musicLabel.animate()
                    .rotation(0f)
                    .setDuration(160)
                    .start();
        }
    }

    /**
     * Finds the first button whose tagged pose has this id; with no match, highlightPose(null)
     * leaves every pose button unselected.
     */
    private void selectPoseById(int poseId) {
        TextView selectedBtn = null;

        for (TextView btn : poseButtons) {
            if (btn == null) {
                continue;
            }

            Object tag = btn.getTag();
            if (!(tag instanceof AnimalPose)) {
                continue;
            }

            AnimalPose pose = (AnimalPose) tag;
            if (pose.poseId == poseId) {
                selectedBtn = btn;
                break;
            }
        }

        highlightPose(selectedBtn);
    }

    /**
     * Gives the chosen button its pose colour with white text and every other pose button white
     * with brown text; the flip button always gets the unselected look.
     */
    private void highlightPose(TextView selectedBtn) {
        for (TextView btn : poseButtons) {
            if (btn == null) {
                continue;
            }

            Object tag = btn.getTag();
            if (!(tag instanceof AnimalPose)) {
                continue;
            }

            AnimalPose pose = (AnimalPose) tag;

            if (btn == selectedBtn) {
                btn.setTextColor(0xffffffff);
                btn.setBackground(
                        new RoundedRectDrawable(
                                pose.color,
                                dpToPx(22)
                        )
                );
            } else {
                btn.setTextColor(0xff6b3e00);
                btn.setBackground(
                        new RoundedRectDrawable(
                                0xbbffffff,
                                dpToPx(22)
                        )
                );
            }
        }

        if (swapPoseButton != null) {
            swapPoseButton.setTextColor(0xff6b3e00);
            swapPoseButton.setBackground(
                    new RoundedRectDrawable(
                            0xbbffffff,
                            dpToPx(22)
                    )
            );
        }
    }

    /**
     * Cancels the pending automatic add and sets addRequested so a tick already queued also gives
     * up, then tries a user add.
     */
    private void onAddClick(View v) {
        addRequested = true;
        cancelAutoDance();
        tryAddAnimal(true);
        updateAddButton();
        scheduleHideControls();
    }

    /**
     * Each top-button action restarts the hide countdown.
     */
    private void onPawClick(View v) {
        toggleCry();
        scheduleHideControls();
    }

    private void onMusicClick(View v) {
        toggleMusic();
        scheduleHideControls();
    }

    private void onCloseClick(View v) {
        finishWithCleanup();
    }

    /**
     * The clicked button is highlighted directly instead of reading the view's current pose back.
     */
    private void onPoseClick(
            AnimalPose pose,
            TextView btn,
            View v
    ) {
        if (animalView == null) {
            return;
        }

        animalView.setAnimalPose(
                pose.poseId
        );

        highlightPose(btn);
        scheduleHideControls();
    }

    /**
     * After flipping, no pose button stays highlighted.
     */
    private void onFlipClick(View v) {
        if (animalView == null) {
            return;
        }

        animalView.flipDanceDirection();

        highlightPose(null);
        scheduleHideControls();
    }

    /**
     * Flips the cry choice, pushes it to the view and restyles the paw button.
     */
    private void toggleCry() {
        cryEnabled = !cryEnabled;

        if (animalView != null) {
            animalView.setUserAnimalCryEnabled(
                    cryEnabled
            );
        }

        updatePawButton();
    }

    /**
     * Mirrors the view's actual playing state, not playOnResume: playing gives a yellow tint,
     * darker label and the spin, otherwise a white background with the spin stopped. Called from
     * many lifecycle points, so it also starts and stops the spin.
     */
    private void updateMusicButton() {
        if (musicButton == null) {
            return;
        }

        boolean playing =
                animalView != null
                        && animalView.isAnimalAudioPlaying();

        if (playing) {
            musicButton.setBackground(
                    new RoundedRectDrawable(
                            0x66ffc83d,
                            dpToPx(23)
                    )
            );

            if (musicLabel != null) {
                musicLabel.setText("♫");
                musicLabel.setTextColor(
                        0xff6b3e00
                );
            }

            startSpinMusic();
        } else {
            musicButton.setBackground(
                    new RoundedRectDrawable(
                            0xccffffff,
                            dpToPx(23)
                    )
            );

            if (musicLabel != null) {
                musicLabel.setText("♫");
                musicLabel.setTextColor(
                        0xff7a4a12
                );
            }

            stopSpinMusic();
        }
    }

    /**
     * Stopping sets playOnResume false; starting stores ensureBackgroundSound's result, so a false
     * result keeps later dance starts from calling it.
     */
    private void toggleMusic() {
        if (animalView == null) {
            return;
        }

        if (animalView.isAnimalAudioPlaying()) {
            animalView.stopAnimalAudio();
            playOnResume = false;
        } else {
            playOnResume =
                    animalView.ensureBackgroundSound();
        }

        updateMusicButton();
    }

    /**
     * Runs once: cancels the hide task and spin, disables the close button, calls the view's
     * onTapDance, then finishes. Audio release happens later in onDestroy.
     */
    private void finishWithCleanup() {
        if (exiting) {
            return;
        }

        exiting = true;
        cancelHideControls();
        stopSpinMusic();

        if (closeButton != null) {
            closeButton.setEnabled(false);
        }

        if (animalView != null) {
            animalView.onTapDance();
        }

        finish();
    }

    /**
     * Silences audio and sets returnedFromVip before leaving, so onPause stops rather than pauses
     * audio and the next onResume restarts background sound. openVipAfterAnimation and
     * openVipFromUnlock take the same steps.
     */
    private void openVipFromAddLimit() {
        returnedFromVip = true;

        if (animalView != null) {
            animalView.muteAnimalAudio();
            animalView.stopAnimalAudio();
        }

        pausedByUser = false;
        stopSpinMusic();
        updateMusicButton();

        AnimalVipGate.refreshVipState(this);
        AnimalVipGate.openVipPage(this);
    }

    private void openVipAfterAnimation() {
        returnedFromVip = true;

        if (animalView != null) {
            animalView.muteAnimalAudio();
            animalView.stopAnimalAudio();
        }

        pausedByUser = false;
        stopSpinMusic();
        updateMusicButton();

        AnimalVipGate.refreshVipState(this);
        AnimalVipGate.openVipPage(this);
    }

    private void openVipFromUnlock() {
        returnedFromVip = true;

        if (animalView != null) {
            animalView.muteAnimalAudio();
            animalView.stopAnimalAudio();
        }

        pausedByUser = false;
        stopSpinMusic();
        updateMusicButton();

        AnimalVipGate.refreshVipState(this);
        AnimalVipGate.openVipPage(this);
    }

    // In half of the dances one extra animal is added automatically after a delay.
    private void maybeStartAutoDance() {
        // Any earlier plan is cancelled first, so a new dance start never leaves two posts.
        cancelAutoDance();

        if (rootLayout == null || animalView == null) {
            return;
        }

        if (!danceStarted) {
            return;
        }

        updateMaxSmallAnimalCount();

        // No plan is made when the cap is already reached.
        if (!animalView.canAddSmallAnimal()) {
            updateAddButton();
            return;
        }

        // Per-dance counters reset here, before the random choice.
        reviveAttempts = 0;
        addRequested = false;

        // Math.random returns a value in [0, 1), so values of 0.5 and up schedule the add.
        boolean willAdd =
                Math.random() >= 0.5d;

        if (!willAdd) {
            autoDanceScheduled = false;
            updateAddButton();
            return;
        }

        autoDanceScheduled = true;
        rootLayout.postDelayed(
                autoDanceTask,
                AUTO_DANCE_DELAY_MS
        );
    }

    /**
     * Runs once, AUTO_DANCE_DELAY_MS after planning, and adds at most one animal. It gives up if
     * cancelled, after a manual add, when the dance stopped, after an earlier automatic add, or at
     * the cap; every path ends by cancelling, so it never reposts.
     */
    private void autoDanceTick() {
        if (!autoDanceScheduled) {
            return;
        }

        if (addRequested) {
            cancelAutoDance();
            return;
        }

        if (animalView == null
                || rootLayout == null
                || !danceStarted) {
            cancelAutoDance();
            return;
        }

        updateMaxSmallAnimalCount();

        if (reviveAttempts >= 1) {
            cancelAutoDance();
            return;
        }

        if (!animalView.canAddSmallAnimal()) {
            updateAddButton();
            cancelAutoDance();
            return;
        }

        boolean ok =
                tryAddAnimal(false);

        if (ok) {
            reviveAttempts++;
        }

        updateAddButton();
        cancelAutoDance();
    }

    /**
     * Clears the flag first so a tick already dequeued still returns early.
     */
    private void cancelAutoDance() {
        autoDanceScheduled = false;

        if (rootLayout != null) {
            rootLayout.removeCallbacks(autoDanceTask);
        }
    }

    /**
     * The first call creates the card at full width minus 28dp margins, 60dp tall and 32dp above
     * the bottom, and fades and scales it in over 260ms. Later calls reuse it, bring it in front
     * of views added since, and run a shorter 180ms scale pulse.
     */
    private void showReviveCard() {
        if (reviveCard != null) {
            reviveCard.animate().cancel();
            reviveCard.setVisibility(View.VISIBLE);
            reviveCard.bringToFront();
            reviveCard.setAlpha(1f);
            reviveCard.setScaleX(0.96f);
            reviveCard.setScaleY(0.96f);

            reviveCard.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(180)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();

            return;
        }

        reviveCard = createReviveButton();

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        dpToPx(60)
                );
        params.gravity =
                Gravity.BOTTOM;
        params.leftMargin = dpToPx(28);
        params.rightMargin = dpToPx(28);
        params.bottomMargin = dpToPx(32);

        rootLayout.addView(reviveCard, params);

        reviveCard.setAlpha(0f);
        reviveCard.setScaleX(0.92f);
        reviveCard.setScaleY(0.92f);
        reviveCard.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(260)
                .setInterpolator(
                        new DecelerateInterpolator()
                )
                .start();
    }

    /**
     * Unblocks the card's touch handling and hides the card at rest scale and alpha, ready for the
     * next showReviveCard.
     */
    private void resetReviveState() {
        actionBusy = false;

        if (reviveCard != null) {
            reviveCard.animate().cancel();
            reviveCard.setScaleX(1f);
            reviveCard.setScaleY(1f);
            reviveCard.setAlpha(1f);
            reviveCard.setVisibility(View.GONE);
        }
    }

    /**
     * Downloads the animal's voice pack behind a progress dialog, then unlocks trial creation
     * through startTrialAfterVoice. The unlock runs whether or not every file loaded; only a
     * finishing or destroyed activity skips it.
     */
    private void downloadTrialVoice() {
        if (animalView == null) {
            return;
        }

        String voiceName =
                getAnimalVoiceName(animalType);

        // No voice name means nothing to download, so the unlock happens at once.
        if (voiceName.length() <= 0) {
            startTrialAfterVoice();
            return;
        }

        DanceVoiceDownloadDialog dialog =
                new DanceVoiceDownloadDialog(this);

        DanceVoiceDownloadDialog activeDialog = dialog;

        // An earlier loader is cancelled before the new one is made, and the active flag is raised
        // before show, so a resume during the download does not start another.
        dismissVoiceDownload();
        voiceDownloadActive = true;
        voiceDownloader = new VoiceLoader(this);

        // If the dialog cannot be shown, the download is abandoned and the unlock still runs.
        try {
            activeDialog.show();
        } catch (Exception e) {
            dismissVoiceDownload();
            startTrialAfterVoice();
            return;
        }

        voiceDownloader.loadPack(
                voiceName,
                new VoiceLoader.VoiceLoadCallback() {
                    @Override
                    public void onProgress(
                            int done,
                            int total
                    ) {
                        // Progress after the activity started finishing is dropped.
                        if (isFinishing()
                                || isDestroyed()) {
                            return;
                        }

                        activeDialog.updateProgress(
                                done,
                                total
                        );
                    }

                    @Override
                    public void onDone(boolean allSuccess) {
                        if (isFinishing() || isDestroyed()) {
                            dismissDialogSafely(activeDialog);
                            dismissVoiceDownload();
                            return;
                        }

                        if (allSuccess) {
                            activeDialog.markSuccess();
                        } else {
                            activeDialog.markFailedButContinue();
                        }

                        // The dialog shows its success or failure state for 450ms before closing;
                        // the delay is posted on the dialog's decor view, else on the root, else
                        // the finish runs at once.
                        Runnable finish =
                                () -> finishDownload(
                                        activeDialog
                                );

                        View decor = null;
                        if (activeDialog.getWindow() != null) {
                            decor =
                                    activeDialog.getWindow()
                                            .getDecorView();
                        }

                        if (decor != null) {
                            decor.postDelayed(
                                    finish,
                                    450
                            );
                        } else if (rootLayout != null) {
                            rootLayout.postDelayed(
                                    finish,
                                    450
                            );
                        } else {
                            finish.run();
                        }
                    }

                    private void finishDownload(
                            DanceVoiceDownloadDialog dialog
                    ) {
                        dismissDialogSafely(dialog);
                        dismissVoiceDownload();
                        startTrialAfterVoice();
                    }
                }
        );
    }

    /**
     * Same download flow as downloadTrialVoice, ending in startPreviewAfterVoice instead.
     */
    private void downloadPreviewVoice() {
        if (animalView == null) {
            return;
        }

        String voiceName =
                getAnimalVoiceName(animalType);

        if (voiceName.length() <= 0) {
            startPreviewAfterVoice();
            return;
        }

        DanceVoiceDownloadDialog dialog =
                new DanceVoiceDownloadDialog(
                        this
                );

        DanceVoiceDownloadDialog activeDialog =
                dialog;

        dismissVoiceDownload();

        voiceDownloadActive = true;

        voiceDownloader =
                new VoiceLoader(this);

        try {
            activeDialog.show();
        } catch (Exception e) {
            dismissVoiceDownload();
            startPreviewAfterVoice();
            return;
        }

        voiceDownloader.loadPack(
                voiceName,
                new VoiceLoader.VoiceLoadCallback() {
                    @Override
                    public void onProgress(
                            int done,
                            int total
                    ) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }

                        activeDialog.updateProgress(
                                done,
                                total
                        );
                    }

                    @Override
                    public void onDone(
                            boolean allSuccess
                    ) {
                        // A finishing activity only closes the dialog and cancels the loader; the
                        // preview stays locked.
                        if (isFinishing() || isDestroyed()) {
                            dismissDialogSafely(activeDialog);
                            dismissVoiceDownload();
                            return;
                        }

                        if (allSuccess) {
                            activeDialog.markSuccess();
                        } else {
                            activeDialog.markFailedButContinue();
                        }

                        // Closing and unlocking are delayed 450ms so the result state stays
                        // visible.
                        Runnable finish =
                                () -> finishDownload(
                                        activeDialog
                                );

                        View decor = null;

                        if (activeDialog.getWindow() != null) {
                            decor =
                                    activeDialog.getWindow()
                                            .getDecorView();
                        }

                        if (decor != null) {
                            decor.postDelayed(
                                    finish,
                                    450
                            );
                        } else if (rootLayout != null) {
                            rootLayout.postDelayed(
                                    finish,
                                    450
                            );
                        } else {
                            finish.run();
                        }
                    }

                    private void finishDownload(
                            DanceVoiceDownloadDialog dialog
                    ) {
                        dismissDialogSafely(
                                dialog
                        );

                        dismissVoiceDownload();

                        startPreviewAfterVoice();
                    }
                }
        );
    }

    /**
     * VIP check used for the small-animal cap and the add button's look.
     */
    private boolean hasVipAccessForAdd() {
        return AnimalVipGate.hasVipAccess(this);
    }

    /**
     * Called on each resume; acts only in a locked mode, with VIP access and with no download
     * running. TTS-only is lifted before the download, and trial creation takes precedence when
     * both flags are set.
     */
    private void maybeStartVoiceDownload() {
        if (animalView == null) {
            return;
        }

        boolean shouldHandle =
                trialCreatePending
                        || previewLocked;

        if (!shouldHandle) {
            return;
        }

        if (!AnimalVipGate.hasVipAccess(this)) {
            return;
        }

        if (voiceDownloadActive) {
            return;
        }

        animalView.setForceTtsOnly(false);

        if (trialCreatePending) {
            downloadTrialVoice();
            return;
        }

        if (previewLocked) {
            downloadPreviewVoice();
        }
    }

    /**
     * Cancels and drops the loader and clears the active flag; closing the dialog is left to
     * dismissDialogSafely.
     */
    private void dismissVoiceDownload() {
        if (voiceDownloader != null) {
            voiceDownloader
                    .cancel();
            voiceDownloader = null;
        }

        voiceDownloadActive = false;
    }

    /**
     * Any exception from isShowing or dismiss is swallowed so teardown continues.
     */
    private void dismissDialogSafely(
            DanceVoiceDownloadDialog dialog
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
     * Removes the view only when its parent is the root; any other case, such as a second removal
     * of the same overlay, does nothing.
     */
    private void removeFromRoot(View v) {
        if (rootLayout == null || v == null) {
            return;
        }

        try {
            if (v.getParent() == rootLayout) {
                rootLayout.removeView(v);
            }
        } catch (Throwable ignored) {

        }
    }

    /**
     * The same concrete view class serves every animal id.
     */
    private AnimalDanceDrawView createAnimalView(int animalType) {
        return new GenericAnimalDanceDrawView(
                this,
                animalType
        );
    }

    /**
     * The voice pack name is the config's animalKey, trimmed and lowercased with Locale.US so it
     * does not depend on the device locale. Ids of zero or below, an unknown id or a null key give
     * an empty string, which callers treat as nothing to download.
     */
    private String getAnimalVoiceName(
            int animalType
    ) {
        if (animalType <= 0) {
            return "";
        }

        AnimalConfig config =
                AnimalConfigRepository.findById(
                        animalType
                );

        if (config != null
                && config.animalKey != null) {
            return config.animalKey
                    .trim()
                    .toLowerCase(
                            Locale.US
                    );
        }

        return "";
    }

    /**
     * Called from the view's trial-limit callback and moved to the UI thread.
     */
    private void onTrialLimitReached() {
        runOnUiThread(
                () -> showTrialUnlockIfNeeded()
        );
    }

    /**
     * The overlay appears only during locked trial creation and never while a continued work is
     * still being restored.
     */
    private void showTrialUnlockIfNeeded() {
        if (reviveWorkPending) {
            return;
        }

        if (!trialCreatePending) {
            return;
        }

        showTrialUnlockOverlay();
    }

    /**
     * Each call adds a new dimmed overlay over everything, holding a centred dialog. The overlay
     * is clickable, so touches do not reach views beneath it; the dim area, the secondary button
     * and unlock each remove it, and unlock also opens the VIP page.
     */
    private void showTrialUnlockOverlay() {
        if (rootLayout == null || isFinishing()) {
            return;
        }

        FrameLayout overlay =
                new FrameLayout(this);

        overlay.setBackgroundColor(
                0x66000000
        );

        overlay.setClickable(true);

        rootLayout.addView(
                overlay,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                )
        );

        FrameLayout dialog =
                new FrameLayout(this);

        dialog.setBackground(
                createDialogBackground()
        );

        dialog.setClickable(true);
        dialog.setScaleX(0.92f);
        dialog.setScaleY(0.92f);
        dialog.setAlpha(0f);

        dialog.setElevation(
                dpToPx(10)
        );

        // Dialog width is the screen width minus 42dp, capped at 370dp; on a 360dp-wide screen
        // that gives 318dp.
        FrameLayout.LayoutParams dialogParams =
                new FrameLayout.LayoutParams(
                        Math.min(
                                getResources()
                                        .getDisplayMetrics()
                                        .widthPixels
                                        - dpToPx(42),
                                dpToPx(370)
                        ),
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );

        dialogParams.gravity =
                Gravity.CENTER;

        overlay.addView(
                dialog,
                dialogParams
        );

        TextView title =
                new TextView(this);

        title.setText(
                "解锁完整创作"
        );

        title.setTextSize(
                25f
        );

        title.setTextColor(
                0xff6b3e00
        );

        title.setGravity(
                Gravity.CENTER
        );

        title.setIncludeFontPadding(
                false
        );

        title.setTypeface(
                Typeface.DEFAULT_BOLD
        );

        // Children are placed by fixed top margins: title at 24dp, text at 76, unlock at 154,
        // secondary button at 226.
        FrameLayout.LayoutParams titleParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        dpToPx(42)
                );
        titleParams.topMargin = dpToPx(24);
        titleParams.leftMargin = dpToPx(24);
        titleParams.rightMargin = dpToPx(24);

        dialog.addView(
                title,
                titleParams
        );

        TextView desc =
                new TextView(this);

        // The count in this text is a literal and does not follow the limit passed to
        // setLockedTrialMode.
        desc.setText(
                "试画已完成前 3 步，开通 VIP 后可以继续画完并让作品跳舞"
        );

        desc.setTextSize(
                15f
        );

        desc.setTextColor(
                0xaa7a4a12
        );

        desc.setGravity(
                Gravity.CENTER
        );

        desc.setIncludeFontPadding(
                true
        );

        desc.setLineSpacing(
                dpToPx(2),
                1f
        );

        FrameLayout.LayoutParams descParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        dpToPx(64)
                );
        descParams.topMargin = dpToPx(76);
        descParams.leftMargin = dpToPx(28);
        descParams.rightMargin = dpToPx(28);

        dialog.addView(
                desc,
                descParams
        );

        TextView unlock =
                createDialogButton(
                        "立即解锁",
                        true,
                        0xffff8a1c
                );

        FrameLayout.LayoutParams unlockParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        dpToPx(60)
                );
        unlockParams.topMargin = dpToPx(154);
        unlockParams.leftMargin = dpToPx(28);
        unlockParams.rightMargin = dpToPx(28);

        dialog.addView(
                unlock,
                unlockParams
        );

        TextView gallery =
                createDialogButton(
                        "先看看作品",
                        false,
                        0xffefe6d2
                );

        FrameLayout.LayoutParams galleryParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        dpToPx(48)
                );
        galleryParams.topMargin = dpToPx(226);
        galleryParams.leftMargin = dpToPx(28);
        galleryParams.rightMargin = dpToPx(28);

        dialog.addView(
                gallery,
                galleryParams
        );

        // 298dp is the secondary button's 226dp top plus its 48dp height plus 24dp below it.
        dialog.setMinimumHeight(
                dpToPx(298)
        );

        dialog.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(220)
                .setInterpolator(
                        new DecelerateInterpolator()
                )
                .start();

        unlock.setOnClickListener(
                v -> onUnlockNowClick(
                        overlay,
                        v
                )
        );

        gallery.setOnClickListener(
                v -> onWatchPreviewClick(
                        overlay,
                        v
                )
        );

        // A tap on the dimmed area around the dialog closes the overlay.
        overlay.setOnClickListener(
                v -> onUnlockOverlayDismiss(
                        overlay,
                        v
                )
        );

        // The panel is clickable, so a tap on it is consumed there and does not reach the
        // overlay's dismiss listener.
        dialog.setOnClickListener(
                DanceMainActivity::ignoreClick
        );
    }

    /**
     * White-to-cream vertical gradient with 32dp corners and a white border.
     */
    private Drawable createDialogBackground() {
        GradientDrawable background =
                new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{
                                0xffffffff,
                                0xfffff4d2
                        }
                );

        background.setCornerRadius(
                dpToPx(32)
        );

        background.setStroke(
                dpToPx(2),
                0xeeffffff
        );

        return background;
    }

    /**
     * The overlay is removed before the VIP page opens.
     */
    private void onUnlockNowClick(
            FrameLayout overlay,
            View v
    ) {
        removeFromRoot(overlay);
        openVipFromUnlock();
    }

    /**
     * Only closes the overlay; the locked trial state stays as it was.
     */
    private void onWatchPreviewClick(
            FrameLayout overlay,
            View v
    ) {
        removeFromRoot(overlay);
    }

    /**
     * Same as the secondary button: only the overlay goes away.
     */
    private void onUnlockOverlayDismiss(
            FrameLayout overlay,
            View v
    ) {
        removeFromRoot(overlay);
    }
}
