/*
 * Loads an animal's assets by type and, once the view has a size, builds a layout whose parts are
 * the colouring steps in order. Touches add strokes to the current part and count moves inside its
 * bounds. Enough moves finish the step and play the next cue; after the last step the work is
 * saved and the dance starts. While dancing, onDraw advances poses on the spec's interval, moves
 * body and parts by a cycle progress, and keeps posting frames. Every dance start passes the
 * revive-required check in startDanceNow.
 */
package com.renriren.dance.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renriren.dance.AnimalWork;
import com.renriren.dance.AnimalWorkStore;
import com.renriren.dance.DanceAudioPlayer;
import com.renriren.dance.StageLoader;
import com.renriren.dance.config.AnimalConfig;
import com.renriren.dance.config.AnimalConfigRepository;
import com.renriren.dance.config.AnimalTemplateFactory;
import com.renriren.dance.config.AnimalVoiceConfig;
import com.renriren.dance.config.ConfigFaceDrawer;
import com.renriren.dance.config.ConfigPartAnimator;
import com.renriren.dance.config.DanceSpecFactory;
import com.renriren.dance.voice.VoicePlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The dance screen's animal: the animal's stage, its template parts coloured step by step by the
 * child (each step has a voice cue), then the finished animal dancing through its poses, with
 * optional small animals beside it. Watch mode loads a saved work and dances at once. A locked
 * trial stops after a given number of steps; revive-required mode keeps a loaded work still until
 * resumeDance.
 */
public class AnimalDanceDrawView extends View {

    public interface AutoDanceListener {
        void onAutoDanceStart();

        void onAutoDanceStop();
    }

    public interface ReviveRequiredListener {
        void onReviveRequired();
    }

    public interface TrialLimitListener {
        void onTrialLimitReached();
    }

    /** Stroke width of the child's colouring, in template units. */
    private static final float BRUSH_UNITS = 34f;

    private int animalType;
    private AnimalAssets assets;
    private AnimalConfig config;
    private String animalKey = "";
    private StageLayout layout;
    /**
     * The size the layout was built for; ensureLayout rebuilds when either value differs, and -1
     * matches no real size.
     */
    private int lastWidth = -1;
    private int lastHeight = -1;
    private float centerX;
    private float centerY;
    private float scale = 1f;

    private final List<AnimalWork.Stroke> strokes = new ArrayList<>();
    private AnimalWork.Stroke activeStroke;
    /**
     * The number of finished steps, and so the index of the current step; it equals the step count
     * once all are coloured.
     */
    private int stepIndex = 0;
    /**
     * Counted moves in the current step, reset by finishStep and loadWork.
     */
    private int moveCount = 0;
    private boolean completed = false;
    private boolean dancing = false;
    /**
     * Blocks addMove and new strokes. setLockedTrialMode(false) clears it, and startTrialDance and
     * restartTrial recompute it.
     */
    private boolean inputLocked = false;
    /**
     * Captured on each ACTION_DOWN, so completion during a gesture leaves it unchanged.
     */
    private boolean touchStartedCompleted = false;

    private long danceStartMs = 0L;
    private long poseStartMs = 0L;
    /**
     * The position in poseIds of the automatic order; after setAnimalPose, currentPoseId can
     * differ from ids[poseCursor].
     */
    private int poseCursor = 0;
    private int currentPoseId = 0;
    private boolean flipped = false;
    private int smallAnimalCount = 0;
    private int maxSmallAnimalCount = 2;

    private boolean lockedTrial = false;
    private int trialStepLimit = 0;
    private boolean reviveRequired = false;
    private boolean forceTtsOnly = false;
    private boolean userCryEnabled = true;
    /**
     * Set by muteAnimalAudio and cleared only by ensureBackgroundSound; it blocks cries and
     * resumeAnimalAudio meanwhile.
     */
    private boolean audioMuted = false;

    private AutoDanceListener danceListener;
    private ReviveRequiredListener reviveListener;
    private TrialLimitListener trialLimitListener;

    private DanceAudioPlayer audioPlayer;
    private VoicePlayer voicePlayer;

    private final DanceTimer timer = new DanceTimer();
    private final DrawParams drawParams = new DrawParams();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hitRect = new RectF();

    /**
     * Only the paints are set here; assets stay null, so onDraw draws nothing until setAnimalType
     * runs.
     */
    public AnimalDanceDrawView(Context context) {
        super(context);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setColor(0xFF5A3A22);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setColor(0xFFFF5A5A);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    // ------------------------------------------------------------------ setup

    public void setAnimalType(int animalType) {
        this.animalType = animalType;
        Context app = getContext().getApplicationContext();
        // The config sources are set up with the application context before StageLoader.loadStage
        // is called.
        AnimalConfigRepository.init(app);
        AnimalTemplateFactory.init(app);
        ConfigPartAnimator.init(app);
        ConfigFaceDrawer.init(app);
        DanceSpecFactory.init(app);
        AnimalVoiceConfig.init(app);
        assets = StageLoader.loadStage(animalType);
        config = AnimalConfigRepository.findById(assets.animalId);
        animalKey = assets.animalKey;
        // Dropping the layout makes the next ensureLayout rebuild the template for the new animal;
        // strokes, stepIndex and completed are not reset here.
        layout = null;
        lastWidth = -1;
        invalidate();
    }

    public int getAnimalType() {
        return animalType;
    }

    public void setOnDanceStateListener(AutoDanceListener listener) {
        this.danceListener = listener;
    }

    public void setOnReviveRequiredListener(ReviveRequiredListener listener) {
        this.reviveListener = listener;
    }

    public void setOnTrialLimitReachedListener(TrialLimitListener listener) {
        this.trialLimitListener = listener;
    }

    public void setReviveRequiredMode(boolean required) {
        this.reviveRequired = required;
    }

    /**
     * While locked, colouring stops after stepLimit steps and the trial-limit listener fires.
     */
    public void setLockedTrialMode(boolean locked, int stepLimit) {
        this.lockedTrial = locked;
        // A negative limit becomes 0, and every check also requires the limit to be above 0, so 0
        // means no limit.
        this.trialStepLimit = Math.max(0, stepLimit);
        // Unlocking clears a lock at once, but locking waits until finishStep, startTrialDance or
        // restartTrial find stepIndex at the limit.
        if (!locked) {
            inputLocked = false;
        }
    }

    /**
     * Voice cues are spoken by TTS only (no voice-pack files) while forced.
     */
    public void setForceTtsOnly(boolean ttsOnly) {
        this.forceTtsOnly = ttsOnly;
        voice().setMuted(ttsOnly);
    }

    public void setMaxSmallAnimalCount(int count) {
        // Lowering the maximum removes no small animals already spawned; it only blocks further
        // ones.
        this.maxSmallAnimalCount = Math.max(0, count);
    }

    // ------------------------------------------------------------------ steps

    private List<BodyPart> steps() {
        // Builds or refreshes the layout first, so the list is empty before the view has a size or
        // when the assets give no layout provider.
        ensureLayout(getWidth(), getHeight());
        return layout == null ? new ArrayList<BodyPart>() : layout.parts;
    }

    public int getStepCount() {
        return steps().size();
    }

    public int getCurrentStepIndex() {
        return stepIndex;
    }

    public boolean isCompleted() {
        return completed;
    }

    private BodyPart currentStep() {
        List<BodyPart> list = steps();
        // Null once every step is done, which stops addMove and new strokes.
        return stepIndex >= 0 && stepIndex < list.size() ? list.get(stepIndex) : null;
    }

    /**
     * Counts one move of the child's finger; moves count only inside the current step's bounds
     * (grown by half a brush). The step is done after its minMoveCount moves.
     */
    boolean addMove(float x, float y) {
        BodyPart part = currentStep();
        if (part == null || completed || inputLocked) {
            return false;
        }
        // Half a brush in pixels: at scale 1.5 the bounds grow by 34 × 0.5 × 1.5 = 25.5 px on each
        // side.
        float grow = BRUSH_UNITS * 0.5f * scale;
        hitRect.set(part.bounds);
        hitRect.inset(-grow, -grow);
        // x and y are view pixels, matching the bounds of a layout built around centerX and
        // centerY at this scale.
        if (!hitRect.contains(x, y)) {
            return false;
        }
        moveCount++;
        // A minMoveCount of 0 or less still needs one move; with 5, the fifth counted move
        // finishes the step.
        if (moveCount >= Math.max(1, part.minMoveCount)) {
            finishStep();
        }
        return true;
    }

    private void finishStep() {
        moveCount = 0;
        stepIndex++;
        int total = getStepCount();
        // Completion is checked before the trial limit, so with 6 steps and a limit of 6 the sixth
        // step completes the animal instead of locking it.
        if (stepIndex >= total) {
            completed = true;
            voice().playFinish(animalKey);
            saveWork(false);
            startDanceNow();
            return;
        }
        // For example, with a limit of 3, finishing the third step makes stepIndex 3, locks input,
        // saves a trial work and notifies the listener.
        if (lockedTrial && trialStepLimit > 0 && stepIndex >= trialStepLimit) {
            inputLocked = true;
            saveWork(true);
            if (trialLimitListener != null) {
                trialLimitListener.onTrialLimitReached();
            }
            return;
        }
        voice().playStep(animalKey, stepIndex);
    }

    private void saveWork(boolean trial) {
        AnimalWork work = new AnimalWork();
        work.animalType = animalType;
        work.stepCount = getStepCount();
        work.completedStepCount = stepIndex;
        work.trialStepLimit = trialStepLimit;
        work.strokes.addAll(strokes);
        if (trial) {
            AnimalWorkStore.saveTrialWork(getContext(), work, null);
        } else {
            AnimalWorkStore.saveWork(getContext(), work, null);
        }
    }

    private void loadWork(AnimalWork work) {
        strokes.clear();
        moveCount = 0;
        if (work != null) {
            strokes.addAll(work.strokes);
        }
        int total = getStepCount();
        int done = work == null ? 0 : work.completedStepCount;
        // A regular work without a step count is a finished one.
        if (work != null && !work.trial && done <= 0) {
            done = total;
        }
        // Clamped to the current step count: with 6 steps, a saved 9 gives 6 and a saved -2 gives
        // 0.
        stepIndex = Math.max(0, Math.min(total, done));
        // With no steps, for example before the view has a size, nothing counts as completed.
        completed = total > 0 && stepIndex >= total;
        invalidate();
    }

    // ------------------------------------------------------------------ dance control

    /** Watch mode: the finished work dances at once. */
    public void startDance(AnimalWork work) {
        loadWork(work);
        // Completion is forced after loadWork even if the saved count was short, so every part
        // draws coloured; startDanceNow can still defer to the revive listener.
        completed = true;
        stepIndex = getStepCount();
        startDanceNow();
    }

    /** A locked preview: the work is shown still until resumeDance. */
    public void startReviveDance(AnimalWork work) {
        loadWork(work);
        completed = true;
        stepIndex = getStepCount();
        // Handled here as well as in startDanceNow so that the loaded work is redrawn, still,
        // while waiting for resumeDance.
        if (reviveRequired) {
            if (reviveListener != null) {
                reviveListener.onReviveRequired();
            }
            invalidate();
            return;
        }
        startDanceNow();
    }

    /** Continues a saved trial from its last step. */
    public void startTrialDance(AnimalWork work) {
        loadWork(work);
        if (completed) {
            startDanceNow();
            return;
        }
        // Recomputes the lock for the loaded progress: with a limit of 3, a trial saved at step 3
        // comes back locked and notifies at once.
        inputLocked = lockedTrial && trialStepLimit > 0 && stepIndex >= trialStepLimit;
        if (inputLocked) {
            if (trialLimitListener != null) {
                trialLimitListener.onTrialLimitReached();
            }
            return;
        }
        voice().playStep(animalKey, stepIndex);
    }

    /** Carries on colouring from the current step once the trial locks are lifted. */
    public void restartTrial() {
        // Reads the current flags, so a caller lifts the trial with setLockedTrialMode(false, …)
        // first; while still at the limit, it stays locked without notifying.
        inputLocked = lockedTrial && trialStepLimit > 0 && stepIndex >= trialStepLimit;
        if (completed) {
            startDanceNow();
        } else if (!inputLocked) {
            voice().playStep(animalKey, stepIndex);
        }
        invalidate();
    }

    public void resumeDance() {
        // startDanceNow still checks reviveRequired, so setReviveRequiredMode(false) must come
        // first, or the revive listener fires again instead.
        if (completed && !dancing) {
            startDanceNow();
        }
    }

    private void startDanceNow() {
        // Every dance start passes this gate: while a revive is required, only the listener is
        // told and dancing stays false.
        if (reviveRequired) {
            if (reviveListener != null) {
                reviveListener.onReviveRequired();
            }
            return;
        }
        dancing = true;
        danceStartMs = SystemClock.uptimeMillis();
        poseCursor = 0;
        int[] ids = poseIds();
        // Restarts at the first pose of the order; with no poses, the pose id is 0.
        currentPoseId = ids.length > 0 ? ids[0] : 0;
        poseStartMs = danceStartMs;
        if (danceListener != null) {
            danceListener.onAutoDanceStart();
        }
        // Starts the frame loop; onDraw posts the next frame for as long as dancing stays true.
        postInvalidateOnAnimation();
    }

    public void stopDance() {
        if (!dancing) {
            return;
        }
        dancing = false;
        if (danceListener != null) {
            danceListener.onAutoDanceStop();
        }
        invalidate();
    }

    public boolean isDancing() {
        return dancing;
    }

    private DanceSpec spec() {
        return assets == null ? null : assets.danceSpec;
    }

    private int[] poseIds() {
        DanceSpec spec = spec();
        return spec == null ? new int[0] : spec.getPoseIds();
    }

    public List<AnimalPose> getAnimalPoses() {
        DanceSpec spec = spec();
        return spec == null ? new ArrayList<AnimalPose>() : new ArrayList<AnimalPose>(spec.poses);
    }

    public int getCurrentPoseId() {
        return currentPoseId;
    }

    public AnimalPose getCurrentPose() {
        DanceSpec spec = spec();
        return spec == null ? null : spec.poseAt(currentPoseId);
    }

    /** The chosen pose holds for a full interval before the automatic order continues. */
    public void setAnimalPose(int poseId) {
        DanceSpec spec = spec();
        if (spec == null || !spec.hasPose(poseId)) {
            return;
        }
        // poseCursor is not moved, so the automatic order resumes after the cursor's pose, not
        // after the chosen one.
        currentPoseId = poseId;
        poseStartMs = SystemClock.uptimeMillis();
        playCryIfEnabled();
        invalidate();
    }

    public void resetAutoDanceTimer() {
        poseStartMs = SystemClock.uptimeMillis();
    }

    /**
     * Moves the automatic pose order on when the current pose has held for the spec's interval.
     * Returns the pose id in force at now.
     */
    int advancePose(long now) {
        DanceSpec spec = spec();
        int[] ids = poseIds();
        // Poses stay as they are while not dancing, or when there is no spec or no poses.
        if (spec == null || ids.length == 0 || !dancing) {
            return currentPoseId;
        }
        long interval = spec.autoDanceStyleInterval;
        // Catches up on every missed interval: with a 2000 ms interval, poseStartMs 0 and now
        // 5000, it advances twice and leaves poseStartMs at 4000, with one cry each.
        while (now - poseStartMs >= interval) {
            poseStartMs += interval;
            poseCursor = (poseCursor + 1) % ids.length;
            currentPoseId = ids[poseCursor];
            playCryIfEnabled();
        }
        return currentPoseId;
    }

    public void flipDanceDirection() {
        flipped = !flipped;
        invalidate();
    }

    public boolean isFlipped() {
        return flipped;
    }

    /** A tap while dancing jumps to the next pose of the order. */
    public void onTapDance() {
        int[] ids = poseIds();
        if (!dancing || ids.length == 0) {
            return;
        }
        // Unlike setAnimalPose, this moves the cursor and plays no cry; resetting the start time
        // gives the new pose a full interval.
        poseCursor = (poseCursor + 1) % ids.length;
        currentPoseId = ids[poseCursor];
        poseStartMs = SystemClock.uptimeMillis();
        invalidate();
    }

    // ------------------------------------------------------------------ small animals

    public boolean canAddSmallAnimal() {
        // Missing assets or flags count as enabled; a small animal needs a finished animal and
        // room below the maximum.
        boolean enabled = assets == null || assets.flags == null || assets.flags.smallAnimalEnabled;
        return completed && enabled && smallAnimalCount < maxSmallAnimalCount;
    }

    public void spawnAnimal() {
        if (!canAddSmallAnimal()) {
            return;
        }
        smallAnimalCount++;
        invalidate();
    }

    public int getTotalAnimalCount() {
        return 1 + smallAnimalCount;
    }

    // ------------------------------------------------------------------ audio

    private VoicePlayer voice() {
        if (voicePlayer == null) {
            voicePlayer = VoicePlayer.getInstance(getContext());
        }
        return voicePlayer;
    }

    private DanceAudioPlayer audio() {
        if (audioPlayer == null) {
            // Created on first use and owned by this view; the query, pause and stop methods below
            // do not create it.
            audioPlayer = new DanceAudioPlayer(getContext());
        }
        return audioPlayer;
    }

    private boolean musicEnabled() {
        return assets == null || assets.flags == null || assets.flags.musicEnabled;
    }

    /**
     * Returns whether background sound is playing afterwards.
     */
    public boolean ensureBackgroundSound() {
        audioMuted = false;
        if (!musicEnabled()) {
            return false;
        }
        if (audio().isBgPlaying()) {
            return true;
        }
        // Tries resuming before starting the animal's own track, and returns false when both fail.
        // Mute was already cleared above, even when music is off.
        return audio().resumeBg() || audio().playAnimalBg(animalKey);
    }

    public boolean hasBackgroundSound() {
        // A player not yet created, or a resource id of 0, counts as no background sound.
        return musicEnabled() && audioPlayer != null && audioPlayer.getBgRawResId() != 0;
    }

    public boolean isAnimalAudioPlaying() {
        return audioPlayer != null && audioPlayer.isBgPlaying();
    }

    public void stopAnimalAudio() {
        if (audioPlayer != null) {
            audioPlayer.stopCries();
        }
    }

    public void muteAnimalAudio() {
        // Stays muted until ensureBackgroundSound; resumeAnimalAudio and cries are refused
        // meanwhile.
        audioMuted = true;
        if (audioPlayer != null) {
            audioPlayer.pauseBg();
            audioPlayer.stopSounds();
        }
    }

    public void pauseAnimalAudio() {
        if (audioPlayer != null) {
            audioPlayer.pauseBg();
        }
    }

    /** Returns whether background sound resumed. */
    public boolean resumeAnimalAudio() {
        return !audioMuted && audioPlayer != null && audioPlayer.resumeBg();
    }

    public void releaseAnimalAudio() {
        if (audioPlayer != null) {
            audioPlayer.releaseAll();
            audioPlayer = null;
        }
    }

    public void setUserAnimalCryEnabled(boolean enabled) {
        this.userCryEnabled = enabled;
    }

    public boolean canPlayAnimalCry() {
        return audio().hasCryFile(animalKey);
    }

    private void playCryIfEnabled() {
        // Plays only once audio() has created the player, for example through
        // ensureBackgroundSound or canPlayAnimalCry.
        if (userCryEnabled && !audioMuted && audioPlayer != null) {
            audioPlayer.playAnimal(animalKey);
        }
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchStartedCompleted = completed;
        }
        if (completed) {
            // Only a touch that began on the finished animal is a tap; the finger that finishes
            // the last step is not.
            if (touchStartedCompleted && event.getActionMasked() == MotionEvent.ACTION_UP) {
                onTapDance();
            }
            return true;
        }
        BodyPart part = currentStep();
        // Every event is consumed, even when no step remains or input is locked.
        if (part == null || inputLocked) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // One stroke per gesture, added to strokes at once so it draws while the finger
                // moves.
                activeStroke = new AnimalWork.Stroke();
                activeStroke.color = colorForPart(part.partType);
                activeStroke.stepId = part.stepId;
                activeStroke.partType = part.partType;
                // Stored in template units around the center, so strokes still fit after a resize.
                activeStroke.points.add(toDesign(x, y));
                strokes.add(activeStroke);
                break;
            case MotionEvent.ACTION_MOVE:
                if (activeStroke != null) {
                    activeStroke.points.add(toDesign(x, y));
                }
                // Only MOVE events count. If the step finishes mid-gesture, later points stay on
                // the old step's stroke while the moves count toward the next step.
                addMove(x, y);
                break;
            default:
                activeStroke = null;
                break;
        }
        invalidate();
        return true;
    }

    private PointF toDesign(float x, float y) {
        // For example, with scale 1.5 and center (540, 998.4), a touch at (690, 998.4) becomes
        // (100, 0).
        return new PointF((x - centerX) / scale, (y - centerY) / scale);
    }

    // ------------------------------------------------------------------ drawing

    private void ensureLayout(int width, int height) {
        if (width <= 0 || height <= 0 || assets == null) {
            return;
        }
        if (layout != null && width == lastWidth && height == lastHeight) {
            return;
        }
        lastWidth = width;
        lastHeight = height;
        centerX = width * 0.5f;
        centerY = height * 0.52f;
        // The template is 720 units across the smaller of the width and three quarters of the
        // height: a 1080 × 1920 view gives 1080 / 720 = 1.5.
        scale = Math.min(width, height * 0.75f) / 720f;
        // Without a provider, the layout stays null and only the stage is drawn.
        layout = assets.layoutProvider == null ? null : assets.layoutProvider.create(centerX, centerY, scale);
    }

    private int colorForPart(int partType) {
        // Without a config, every part gets one fixed colour. Otherwise the part type picks one of
        // the config's colours, a fixed colour for three types, or mainColor for any type not
        // listed.
        if (config == null) {
            return 0xFFFFC83D;
        }
        if (partType == 20) return config.spotColor;
        if (partType == 3 || partType == 13) return config.noseColor;
        if (partType == 5 || partType == 6 || partType == 27 || partType == 46 || partType == 47) return config.footColor;
        if (partType == 4 || partType == 24 || partType == 25) return config.wingColor;
        if (partType >= 33 && partType <= 37) return config.finColor;
        if (partType == 29 || partType == 14 || partType == 15) return config.hornColor;
        if (partType == 7) return config.hairColor;
        if (partType == 9 || partType == 10) return config.earColor;
        if (partType == 21 || partType == 22 || partType == 23) return 0xFFFFFFFF;
        return config.mainColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0 || assets == null) {
            return;
        }
        ensureLayout(width, height);
        long now = SystemClock.uptimeMillis();
        float seconds = dancing ? (now - danceStartMs) / 1000f : 0f;
        // Advanced before the pose is read, so the frame draws the pose in force now.
        advancePose(now);
        AnimalPose pose = getCurrentPose();
        StagePulse pulse = pose != null && pose.pulse != null ? pose.pulse : new StagePulse();

        // The stage is drawn before the layout check, so it shows even without a template.
        if (assets.stageDrawer != null) {
            assets.stageDrawer.drawBackground(canvas, width, height, 0f, 0f, scale, seconds);
            assets.stageDrawer.drawStageBase(canvas, layout, pulse, centerX, centerY, 0f, 0f, 0f, scale, seconds);
        }
        if (layout == null) {
            return;
        }
        float progress = 0f;
        if (dancing) {
            long cycle = pulse.durationMs > 0 ? pulse.durationMs : 1000L;
            // The fraction of the pulse cycle elapsed: 2000 ms into the dance with an 800 ms cycle
            // gives 400 / 800 = 0.5; a cycle of 0 or less uses 1000 ms.
            progress = (float) ((now - danceStartMs) % cycle) / (float) cycle;
        }
        for (int i = 0; i < smallAnimalCount; i++) {
            float side = i % 2 == 0 ? -1f : 1f;
            // Small animals alternate left and right and move out by 12% of the width per pair:
            // animals 0 and 1 sit 30% to each side, animals 2 and 3 at 42%.
            float dx = side * (0.30f + 0.12f * (i / 2)) * width;
            canvas.save();
            canvas.translate(dx, height * 0.08f);
            canvas.scale(0.45f, 0.45f, centerX, centerY);
            // Shifted by a quarter cycle per animal so they do not move in step with the main one.
            drawAnimal(canvas, pose, pulse, (progress + 0.25f * (i + 1)) % 1f);
            canvas.restore();
        }
        drawAnimal(canvas, pose, pulse, progress);
        if (dancing) {
            // Keeps the frame loop going; once dancing is false, no further frame is requested.
            postInvalidateOnAnimation();
        }
    }

    private void drawAnimal(Canvas canvas, AnimalPose pose, StagePulse pulse, float progress) {
        float wave = (float) Math.sin(progress * Math.PI * 2.0);
        float faster = (float) Math.sin(progress * Math.PI * 4.0);
        canvas.save();
        if (flipped) {
            canvas.scale(-1f, 1f, centerX, centerY);
        }
        if (dancing) {
            float hop = Math.max(0f, wave);
            int mode = pose == null ? 0 : pose.motionMode;
            // Jump poses lift only on the positive half of the wave, with the full liftAmount at
            // progress 0.25; other poses bob by 40% of |wave| in both halves.
            float lift = mode == AnimalPose.MODE_JUMP ? hop : Math.abs(wave) * 0.4f;
            canvas.translate(wave * pulse.swayAmount * scale * 0.3f, -lift * pulse.liftAmount * scale);
            canvas.rotate(wave * pulse.tiltAmount * 0.6f, centerX, centerY);
            // At the top of a hop the body widens by bulge and shortens by squash; during the
            // negative half it grows taller by stretch.
            canvas.scale(1f + hop * pulse.bulgeAmount, 1f - hop * pulse.squashAmount + Math.max(0f, -wave) * pulse.stretchAmount,
                    centerX, centerY);
        }
        List<BodyPart> parts = layout.parts;
        for (int i = 0; i < parts.size(); i++) {
            BodyPart part = parts.get(i);
            canvas.save();
            if (dancing && assets.partAnimator != null) {
                applyPartTransform(canvas, part, pose, pulse, wave, faster, progress);
            }
            drawPart(canvas, part, i);
            canvas.restore();
        }
        // The face appears only once every step is coloured.
        if (assets.faceDrawer != null && stepIndex >= parts.size()) {
            drawParams.animalId = animalType;
            drawParams.originX = centerX;
            drawParams.originY = centerY;
            drawParams.scale = scale;
            drawParams.progress = progress;
            drawParams.paused = !dancing;
            assets.faceDrawer.draw(canvas, facePaint, drawParams, wave, faster);
        }
        canvas.restore();
    }

    private void applyPartTransform(Canvas canvas, BodyPart part, AnimalPose pose, StagePulse pulse,
                                    float wave, float faster, float progress) {
        // The reused timer carries this frame's part, wave values, pose and pulse to the animator.
        timer.partId = part.partType;
        timer.lateral = wave;
        timer.swing = faster;
        timer.scale = scale;
        timer.progress = progress;
        timer.requestedPoseId = currentPoseId;
        timer.styleHint = pose == null ? 0 : pose.motionMode;
        timer.pulse = pulse;
        timer.pose = pose;
        timer.animalId = animalType;
        PartTransform t = assets.partAnimator.frameFor(timer);
        // A null transform leaves the part where the layout put it.
        if (t == null) {
            return;
        }
        // Translation comes first, then rotation and scale about the part's own pivot.
        canvas.translate(t.offsetX, t.offsetY);
        canvas.rotate(t.rotation, part.pivotX, part.pivotY);
        canvas.scale(t.scaleX, t.scaleY, part.pivotX, part.pivotY);
    }

    private void drawPart(Canvas canvas, BodyPart part, int index) {
        if (part.path == null) {
            return;
        }
        outlinePaint.setStrokeWidth(Math.max(2f, 5f * scale));
        if (index < stepIndex) {
            fillPaint.setColor(strokeColorFor(part));
            canvas.drawPath(part.path, fillPaint);
        } else {
            // Unfinished parts get a faint fill, then only their own strokes, clipped to the
            // part's outline.
            fillPaint.setColor(0x33FFFFFF);
            canvas.drawPath(part.path, fillPaint);
            canvas.save();
            canvas.clipPath(part.path);
            brushPaint.setStrokeWidth(BRUSH_UNITS * scale);
            for (AnimalWork.Stroke stroke : strokes) {
                if (stroke.stepId == part.stepId) {
                    brushPaint.setColor(stroke.color);
                    canvas.drawPath(strokePath(stroke), brushPaint);
                }
            }
            canvas.restore();
        }
        canvas.drawPath(part.path, outlinePaint);
        if (index == stepIndex && !completed) {
            guidePaint.setStrokeWidth(Math.max(3f, 7f * scale));
            guidePaint.setPathEffect(new DashPathEffect(new float[]{18f * scale, 12f * scale}, 0f));
            canvas.drawPath(part.path, guidePaint);
        }
    }

    private int strokeColorFor(BodyPart part) {
        // The step's first stroke gives its colour; a step finished without a stroke of its own
        // uses the part type's colour.
        for (AnimalWork.Stroke stroke : strokes) {
            if (stroke.stepId == part.stepId) {
                return stroke.color;
            }
        }
        return colorForPart(part.partType);
    }

    private Path strokePath(AnimalWork.Stroke stroke) {
        Path path = new Path();
        for (int i = 0; i < stroke.points.size(); i++) {
            PointF p = stroke.points.get(i);
            float x = centerX + p.x * scale;
            float y = centerY + p.y * scale;
            if (i == 0) {
                path.moveTo(x, y);
                // The 0.1 px segment lets a one-point stroke, a single tap, still draw as a round
                // dot with the round cap.
                path.lineTo(x + 0.1f, y);
            } else {
                path.lineTo(x, y);
            }
        }
        return path;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The intro and first cue play only on a fresh start; a work loaded with strokes or
        // progress before attaching, or a required revive, suppresses them.
        if (!completed && stepIndex == 0 && strokes.isEmpty() && !reviveRequired) {
            voice().playIntro(animalKey);
            voice().playStep(animalKey, 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the frame loop without calling stopDance, so the stop listener is not told.
        dancing = false;
        super.onDetachedFromWindow();
    }
}
