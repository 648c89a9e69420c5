package com.renriren.draw.base;
import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renriren.draw.animation.AnimationManager;
import com.renriren.draw.animation.ArcState;
import com.renriren.draw.animation.BurstRenderer;
import com.renriren.draw.animation.BurstState;
import com.renriren.draw.animation.DirectionalWaveState;
import com.renriren.draw.animation.DrawGlobalAnimator;
import com.renriren.draw.animation.DrawPartEmitterState;
import com.renriren.draw.animation.DrawTransform;
import com.renriren.draw.animation.EmitterEffectRenderer;
import com.renriren.draw.animation.WaveTransformer;
import com.renriren.draw.expression.DrawExpressionController;
import com.renriren.draw.expression.ExpressionFeatureRenderer;
import com.renriren.draw.expression.ExpressionShaderCache;
import com.renriren.draw.learning.SpeechPlayer;
import com.renriren.draw.stage.NoneStage;
import com.renriren.draw.stage.StageFrame;
import com.renriren.draw.stage.StageLayer;
import com.renriren.draw.voicebase.StudySoundPlayer;
import com.renriren.draw.voicebase.VoicePlayer;
import com.renriren.draw.work.DrawingState;
import com.renriren.draw.work.DrawingStore;
import com.renriren.draw.work.StrokeSampler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class DrawAcademyView extends View {

    public enum State {
        EMPTY,
        INTRO,
        DRAWING,
        COMPLETED,
        SHOWCASE
    }

    public interface StepListener {
        default void onWorkChanged(DrawInstance profile, DrawingState work) {
        }

        void onProgressUpdated(DrawStep step, int current, int total);

        void onProgressChanged(DrawStep step, float progress);

        void onCompleted(DrawInstance profile, DrawingState work);

        default void onLessonFinished(String drawingKey) {
        }
    }

    private static final float BASE_SIZE_DP = 3.5f;
    private static final float SMOOTHING_FACTOR = 0.55f;
    private static final long SHOWCASE_MS = 800L;
    private static final int HINT_PARTICLE_COUNT = 8;
    private static final int MAX_BITMAP_DIMENSION = 1600;

    private static final int[] PALETTE_COLORS = {
            0xFFFF3B30,
            0xFFFF9500,
            0xFFFFCC00,
            0xFF34C759,
            0xFF32ADE6,
            0xFFAF52DE,
            0xFFFF5FA2,
            0xFF8D6E63,
            0xFF212121,
            0xFF9E9E9E,
            0xFFFFFFFF,
            0xFF26C6DA,
    };

    /**
     * Two more than the palette's twelve entries, so 14.
     */
    private static final int COLOR_COUNT = PALETTE_COLORS.length + 2;
    private static final float TRAIL_WIDTH_SCALE = 1.9f;
    private static final float CORNER_RADIUS = 10f;
    private static final int PARTICLE_COUNT = 8;
    private static final float STROKE_SCALE = 2.2f;
    private static final long SHORT_ANIMATION_MS = 320L;
    private static final int DASH_SEGMENT_COUNT = 24;

    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dashPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path strokePath = new Path();
    private final RectF boundsRect = new RectF();
    private final Matrix transformMatrix = new Matrix();

    private final Random random = new Random();

    private int brushColor = 0xFFFF9500;
    private float brushSize = 8.5f;
    private boolean randomColorMode = true;
    private int speechOrderIndex = 0;
    private boolean autoRotate = true;
    private boolean autoPlay = true;
    private StageLayer stage = new NoneStage();
    private final StageFrame stageState = new StageFrame();
    private State state = State.EMPTY;

    private DrawInstance profile;
    private DrawingStore workSession;
    private DrawingState advanceStepCounter;
    private DrawingState expressionWork;
    private StepListener listener;
    private boolean isDirty;
    private int currentIndex;
    private int pendingIndex;
    private int selectedIndex;
    private int currentStepIndex;
    private int stepGeneration;
    private int voiceGeneration;
    private boolean voiceQueued;
    private boolean hasPendingFade;
    private Shader shader;

    private final Paint scratchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path scratchPath = new Path();
    private final RectF drawingRect = new RectF();
    private final List<boolean[]> completedFlags = new ArrayList<>();

    private final Matrix currentMatrix = new Matrix();
    private final Matrix inverseMatrix = new Matrix();
    private final Matrix currentMatrix2 = new Matrix();
    private final Matrix animStartMatrix = new Matrix();
    private final Matrix animEndMatrix = new Matrix();
    private float contentScale = 1f;
    private float canvasScale = 1f;

    private boolean initialized;
    private boolean callbacksEnabled;
    private boolean animating;
    private final DashPathEffect[] dashEffects = new DashPathEffect[DASH_SEGMENT_COUNT];
    private boolean dashRunning;

    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            dashRunning = false;
            // dashRunning is cleared either way. A redraw is only requested when frames can be
            // scheduled.
            if (!canScheduleFrame()) {
                return;
            }
            postInvalidateOnAnimation();
        }
    };

    private final Path drawPartExpression = new Path();
    private final Path completedPath = new Path();
    private final List<ContourSamples> strokes = new ArrayList<>();
    private float activeStrokeIndex = -1f;
    private final Path clipPath2 = new Path();
    private final Path erasePath = new Path();
    private final List<PointF> activePoints = new ArrayList<>();
    private boolean hasPendingPoints;
    private float lastTouchX;
    private float lastTouchY;
    private float strokeProgress;

    private boolean hintActive;
    private boolean dragging;
    private final Path guidePath = new Path();
    private final Path clipPath = new Path();

    private final DrawGlobalAnimator globalAnimator = new DrawGlobalAnimator();
    private final DrawTransform animationUpdater = new DrawTransform();
    private final DrawTransform scaleEaseAnimator = new DrawTransform();

    private final RectF anchorBounds = new RectF();
    private final Matrix buttonMatrix = new Matrix();
    private final Matrix emitterMatrix = new Matrix();
    private final Matrix glyphMatrix = new Matrix();
    private final RectF exitButtonRect = new RectF();
    private final Matrix toolMatrix = new Matrix();
    private final List<Anchor> anchors = new ArrayList<>();
    private final RectF colorToolBarBounds = new RectF();
    private final RectF brushToolBarBounds = new RectF();
    private final Matrix stageMatrix = new Matrix();
    private final Matrix cameraMatrix = new Matrix();
    private final Matrix brushMatrix = new Matrix();
    private final Matrix pivotMatrix = new Matrix();

    private float dragStartY;
    private float dragDistance;
    private float contentScale2 = 1f;
    private float panX;
    private float panY;

    private final Matrix dragMatrix = new Matrix();
    private final Matrix pendingMatrix = new Matrix();
    private boolean animatingMatrix;
    private final float[] matrixValues2 = new float[9];

    private final AnimationManager animationController = new AnimationManager();
    private final DrawExpressionController expressionController = new DrawExpressionController();
    private final ExpressionFeatureRenderer expressionRenderer = new ExpressionFeatureRenderer();

    private final BurstRenderer animationPlayer = new BurstRenderer();
    private final EmitterEffectRenderer animationCatalog = new EmitterEffectRenderer();
    private final WaveTransformer bounceEffect = new WaveTransformer();
    private final Map<String, List<SmoothStroke>> partParticles = new HashMap<>();
    private final Map<String, BurstState> animationsByName = new HashMap<>();
    private final Map<String, DirectionalWaveState> easingStates = new HashMap<>();
    private final Map<String, DrawPartEmitterState> emitterStates = new HashMap<>();
    private final Map<String, Matrix> partMatrices = new HashMap<>();
    private final Map<String, Matrix> endMatrices = new HashMap<>();
    private final Map<String, Matrix> composedMatrices = new HashMap<>();
    private final Map<String, ArcState> fadeAnimations = new HashMap<>();
    private final Map<String, Matrix> offsetMatrices = new HashMap<>();

    private final Map<String, ExpressionShaderCache> expressionParts = new HashMap<>();
    private final Map<String, ExpressionShaderCache> activeExpressions = new HashMap<>();
    private final Map<String, String> eyeMouthLabels = new HashMap<>();
    private final Set<String> expressionLabels = new HashSet<>();
    private final List<DrawFeature> features = new ArrayList<>();

    private final float baseStrokeWidth;
    private final boolean isTablet;
    private final StudySoundPlayer voicePlayer;
    private final VoicePlayer voicePlayer2;
    private final SpeechPlayer learningTracker;
    private final Vibrator vibrator;
    private final Map<String, String> labelCache = new HashMap<>();

    private final Matrix boundsMatrix = new Matrix();
    private final Matrix inverseBounds = new Matrix();
    private final RectF contentBounds = new RectF();

    public DrawAcademyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawAcademyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // One dp in pixels, the base unit for stroke widths.
        baseStrokeWidth = getResources().getDisplayMetrics().density;
        // 600 dp smallest width is the usual tablet threshold.
        isTablet = getResources().getConfiguration().smallestScreenWidthDp >= 600;
        voicePlayer = StudySoundPlayer.getInstance(context);
        voicePlayer2 = new VoicePlayer(context);
        // autoRotate holds the voice switch (setVoiceEnabled writes it), so both players start out
        // matching it.
        voicePlayer2.setEnabled(autoRotate);
        learningTracker = new SpeechPlayer(context);
        learningTracker.setEnabled(autoRotate);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        configurePaints();
        loadToolSettings();
        setFocusable(true);
        setClickable(true);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        cancelHintAnimation();
        // The fit matrix is rebuilt before the step is restarted and stickers are clamped at the
        // new size.
        updateFitMatrix();
        startStep(false);
        if (state == State.SHOWCASE) {
            clampOffset2();
            clampAllStickers();
        }
        // Running animations get their layout and timing recomputed for the new size.
        if (animating) {
            refreshAnimationLayout();
            refreshAnimationTiming();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (state == State.SHOWCASE) {
            return handleTouchEvent(event);
        }
        // Drawing input needs both a profile and its work state. In any other state the event is
        // not consumed (false) and passes on.
        if (state == State.DRAWING && profile != null && advanceStepCounter != null) {
            // While the view matrix is animating, touches are swallowed so strokes are not mapped
            // through a changing transform.
            if (animatingMatrix) {
                return true;
            }
            // The brush and tool handlers get the event first. Only unclaimed events start or
            // extend a stroke.
            if (handleBrushTouch(event)) {
                return true;
            }
            if (handleDrawTouch(event)) {
                return true;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    beginStroke(event.getX(), event.getY());
                    // The parent is stopped from intercepting (for example scrolling) only when a
                    // stroke actually began.
                    if (hasPendingPoints) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!hasPendingPoints) {
                        return true;
                    }
                    // Batched historical samples are replayed in order before the current point,
                    // so fast strokes keep every sampled point.
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        extendStroke(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    extendStroke(event.getX(), event.getY());
                    return true;
                case MotionEvent.ACTION_UP:
                    // The lift point is added before the stroke is finished, so the stroke ends
                    // where the finger left.
                    if (hasPendingPoints) {
                        extendStroke(event.getX(), event.getY());
                        finishStroke();
                    }
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // performClick is called on lift so accessibility services see the tap.
                    performClick();
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture throws away the unfinished stroke instead of committing
                    // it.
                    resetStrokeState();
                    getParent().requestDisallowInterceptTouchEvent(false);
                    invalidate();
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
        return false;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    public void setBrushColor(int color) {
        brushColor = color;
        // Choosing an explicit colour turns off random colour mode.
        randomColorMode = false;
        invalidate();
    }

    public void setBrushType(int type) {
        // Only types 0, 1 and 2 are accepted. Anything else is ignored and the current type stays.
        if (type < 0 || type > 2) {
            return;
        }
        speechOrderIndex = type;
        invalidate();
    }

    public void setBrushWidthDp(float widthDp) {
        // Width is clamped to 4..14 dp and rounded to one decimal. Example: 7.46 gives 7.5 and 20
        // gives 14.
        float clamped = Math.max(4f, Math.min(14f, widthDp));
        brushSize = Math.round(clamped * 10f) / 10f;
    }

    public void setListener(StepListener listener) {
        this.listener = listener;
    }

    public void setProfile(DrawInstance profile, DrawingStore repository) {
        setProfile(profile, repository, false);
    }

    public void setProfile(DrawInstance profile, DrawingStore repository, boolean preserveWork) {
        if (profile == null) {
            throw new IllegalArgumentException("profile不能为空");
        }
        if (repository == null) {
            throw new IllegalArgumentException("repository不能为空");
        }

        // Every running hint, drag, completion, animation, voice and stroke state from the
        // previous profile is torn down before the new profile is assigned.
        cancelHintAnimation();
        resetDragState();
        cancelCompletion();
        stopPendingAnimations();

        stepGeneration++;
        expressionWork = null;
        clearLabelCache();
        hasPendingFade = false;
        resetDrawing();
        voicePlayer2.stopAndReset();
        animationController.clearState();
        globalAnimator.stopTimeline();
        expressionController.resetAll();
        resetStrokeState();
        clearAllState();
        panX = 0f;
        panY = 0f;

        this.profile = profile;
        this.workSession = repository;
        this.isDirty = preserveWork;
        // preserveWork=true ignores stored progress. It starts a blank DrawingState keyed by
        // drawing key and template version, and marks the work dirty. Otherwise the repository
        // loads or creates it.
        this.advanceStepCounter = preserveWork
                ? new DrawingState(profile.getDrawingKey(), profile.getTemplate().getVersion())
                : repository.loadOrCreate(profile);
        loadStage(profile.getTitle());
        animationController.setAnimationSet(profile.getAnimator());
        globalAnimator.setGroup(profile.getAnimator());
        globalAnimator.reset();
        animationUpdater.reset();
        expressionController.setConfig(profile.getAnimator().getConfig());
        this.currentStepIndex = this.advanceStepCounter.firstIncompleteIndex(profile.getTemplate());
        // An index at or past the step count means every step is done. The view then opens as
        // COMPLETED, with no intro, stroke sampling or step voice.
        boolean completed = currentStepIndex >= profile.getTemplate().getStepCount();
        state = completed ? State.COMPLETED : State.INTRO;

        updateFitMatrix();
        if (completed) {
            startStep(false);
            // Posted so the completion callback runs after setProfile has returned and the view
            // state is fully set.
            post(() -> onPageDone(profile));
            return;
        }
        expressionWork = StrokeSampler.buildWithAltWidth(profile);
        startIntroAnimation();
        invalidate();
        playStepVoice(profile);
    }

    public void setShowcaseProfile(DrawInstance profile, DrawingState previewWork) {
        if (profile == null) {
            throw new IllegalArgumentException("profile不能为空");
        }
        if (previewWork == null) {
            throw new IllegalArgumentException("previewWork不能为空");
        }
        resetDragState();
        cancelHintAnimation();
        cancelCompletion();
        stopPendingAnimations();
        stepGeneration++;
        expressionWork = null;
        clearLabelCache();
        hasPendingFade = false;
        resetDrawing();
        voicePlayer2.stopAndReset();
        animationController.clearState();
        globalAnimator.stopTimeline();
        expressionController.resetAll();
        resetStrokeState();
        clearAllState();
        this.profile = profile;
        this.workSession = null;
        this.advanceStepCounter = previewWork;
        this.isDirty = false;
        loadStage(profile.getTitle());
        animationController.setAnimationSet(profile.getAnimator());
        globalAnimator.setGroup(profile.getAnimator());
        globalAnimator.reset();
        animationUpdater.reset();
        expressionController.setConfig(profile.getAnimator().getConfig());
        // The index is set past the last step, so the showcase treats every step as done. No
        // repository is attached, so this preview has nowhere to store work.
        this.currentStepIndex = profile.getTemplate().getStepCount();
        state = State.COMPLETED;
        updateFitMatrix();
        startStep(false);
        post(() -> onPageFinished(profile));
        invalidate();
    }

    public void setStageKey(String stageKey) {
        loadStage(stageKey);
        // In showcase the new stage is started at once, not on the next showcase entry.
        if (state == State.SHOWCASE) {
            startShowcase2();
        }
        postInvalidateOnAnimation();
    }

    public void setStageMotionEnabled(boolean enabled) {
        // Setting the same value again does nothing. The stage restarts only when motion is
        // switched on during an active showcase.
        if (autoPlay == enabled) {
            return;
        }
        autoPlay = enabled;
        if (enabled && state == State.SHOWCASE && callbacksEnabled && stage != null) {
            stage.restart(SystemClock.uptimeMillis());
        }
        postInvalidateOnAnimation();
    }

    public void setVoiceEnabled(boolean enabled) {
        autoRotate = enabled;
        voicePlayer2.setEnabled(enabled);
        learningTracker.setEnabled(enabled);
        // Disabling voice bumps voiceGeneration and clears the queue, then stops every player and
        // pending step.
        if (!enabled) {
            voiceGeneration++;
            voiceQueued = false;
            clearVoicePlayback();
            cancelDelayedSteps();
            voicePlayer2.stopAndReset();
            learningTracker.cancel();
            return;
        }
        // Re-enabling resumes where it matters: the next step after 360 ms while drawing, or an
        // animation restart in showcase.
        if (state == State.DRAWING) {
            scheduleNextStep(360L);
        } else if (state == State.SHOWCASE) {
            restartAnimation(false);
        }
    }

    /**
     * Same stop sequence as turning voice off, but the enabled flags stay as they are, so voice
     * can play again later.
     */
    public void resetDrawing2() {
        voiceGeneration++;
        voiceQueued = false;
        clearVoicePlayback();
        cancelDelayedSteps();
        voicePlayer2.stopAndReset();
        learningTracker.cancel();
    }

    public void toggleOverlay() {
        // The overlay flag only changes in SHOWCASE. In other states the call is ignored.
        if (state != State.SHOWCASE) {
            return;
        }
        initialized = !initialized;
        postInvalidateOnAnimation();
    }

    public boolean stepBack() {
        if (state != State.DRAWING || advanceStepCounter == null || profile == null) {
            return false;
        }
        // An unfinished stroke comes first: undo drops it without touching any committed stroke.
        if (hasPendingPoints && !activePoints.isEmpty()) {
            resetStrokeState();
            commitPendingStroke();
            notifyProgressChanged(true);
            invalidate();
            performLightHaptic();
            return true;
        }
        DrawStep current = getCurrentStep();
        if (current == null) {
            return false;
        }
        // Undo order is: the unfinished stroke, then the last stroke of the current step, then the
        // last stroke of the nearest earlier step that has one. Returns false when none of these
        // apply.
        int targetIndex = currentStepIndex;
        boolean crossedStep = false;
        // Nothing left to undo in this step: step back into the last step that still has strokes.
        if (countStrokesForStep(current.getStepId()) <= 0) {
            int previousIndex = findLastStrokeIndex(currentStepIndex - 1);
            if (previousIndex < 0) {
                return false;
            }
            targetIndex = previousIndex;
            current = profile.getTemplate().getStep(targetIndex);
            if (current == null) {
                return false;
            }
            crossedStep = true;
        }
        int stepId = current.getStepId();
        if (!undoStroke(stepId)) {
            return false;
        }
        // Crossing back reopens that earlier step. It is marked incomplete, becomes current and is
        // restarted, so it must be drawn again before moving on.
        if (crossedStep) {
            advanceStepCounter.markStepIncomplete(stepId);
            currentStepIndex = targetIndex;
            state = State.DRAWING;
            clearVoicePlayback();
            resetStrokeState();
            startStep(false);
        } else {
            commitPendingStroke();
        }
        syncDrawingState();
        if (crossedStep) {
            dispatchStepUpdate();
            // The step change is announced, then the next step action is scheduled after 430 ms.
            scheduleNextStep(430L);
        } else {
            notifyProgressChanged(true);
        }
        invalidate();
        performLightHaptic();
        return true;
    }

    public void release() {
        voicePlayer.stop();
        reset();
        // After this, stage motion is not restarted on later motion toggles.
        callbacksEnabled = false;
        if (stage != null) {
            // Errors from the stage's own release are swallowed so the rest of teardown still
            // runs. Afterwards stage is a NoneStage, never null.
            try {
                stage.release();
            } catch (Throwable ignored) {
            }
            stage = new NoneStage();
        }
        cancelHintAnimation();
        resetDragState();
        cancelCompletion();
        animationController.clearState();
        globalAnimator.stopTimeline();
        expressionController.resetAll();
    }

    private static final class PartLabel {
        private final String key;
        private String primary;
        private String secondary;

        private PartLabel(String key, String primary, String secondary) {
            // Null parts become empty strings and all parts are trimmed, so hasContent never sees
            // null or padding-only text.
            this.key = key == null ? "" : key.trim();
            this.primary = primary == null ? "" : primary.trim();
            this.secondary = secondary != null ? secondary.trim() : "";
        }

        private boolean hasContent() {
            // A label counts as present if either text part is non-empty. The key alone is not
            // enough.
            return !primary.isEmpty() || !secondary.isEmpty();
        }
    }

    private static final class Anchor {
        final Matrix matrix = new Matrix();
        final RectF bounds = new RectF();
        final RectF hitBounds = new RectF();
        final float size;
        float x;
        float y;

        Anchor(float size, float x, float y) {
            this.size = size;
            this.x = x;
            this.y = y;
        }
    }

    private static final class ContourSamples {
        private float length;
        private boolean completed;
        private final List<PointF> points = new ArrayList<>();
        private final RectF bounds = new RectF();
        private boolean[] hits = new boolean[0];

        private void clearHits() {
            for (int i = 0; i < hits.length; i++) {
                hits[i] = false;
            }
        }

        private void prepare() {
            // The hit array has one slot per point, null entries included, so hit indices line up
            // with point indices even where the bounds loop skips a point.
            hits = new boolean[points.size()];
            if (points.isEmpty()) {
                bounds.setEmpty();
                return;
            }
            float maxX = -Float.MAX_VALUE;
            float maxY = -Float.MAX_VALUE;
            float minX = Float.MAX_VALUE;
            float minY = Float.MAX_VALUE;
            for (PointF point : points) {
                if (point == null) {
                    continue;
                }
                minX = Math.min(minX, point.x);
                minY = Math.min(minY, point.y);
                maxX = Math.max(maxX, point.x);
                maxY = Math.max(maxY, point.y);
            }
            // minX still at its start value means every point was null. The bounds then stay empty
            // rather than spanning the float range.
            if (minX == Float.MAX_VALUE) {
                bounds.setEmpty();
                return;
            }
            // Pad degenerate extents so the bounds never collapse to a line.
            if (maxX - minX < 0.5f) {
                // Example: points all at x=10 give minX=maxX=10, so the bounds become 9.75 to
                // 10.25, a fixed 0.5 wide around the centre.
                float centerX = (minX + maxX) * 0.5f;
                maxX = centerX + 0.25f;
                minX = centerX - 0.25f;
            }
            if (maxY - minY < 0.5f) {
                float centerY = (minY + maxY) * 0.5f;
                maxY = centerY + 0.25f;
                minY = centerY - 0.25f;
            }
            bounds.set(minX, minY, maxX, maxY);
        }

        private int countHits() {
            int count = 0;
            for (int i = 0; i < hits.length; i++) {
                if (hits[i]) {
                    count++;
                }
            }
            return count;
        }

        private float hitRatio() {
            // An empty contour reports 0 instead of dividing by zero.
            if (hits.length == 0) {
                return 0f;
            }
            return (float) countHits() / hits.length;
        }
    }

    private static final class NearestHit {
        private int strokeIndex = -1;
        private int pointIndex = -1;
        private float distance = Float.MAX_VALUE;

        private float getFraction(int totalPoints) {
            // Maps the nearest point to a 0..1 position along the contour. Example: point 5 of 11
            // gives 5/10 = 0.5. With no hit (-1) or a single point, it is 0.
            return pointIndex >= 0 && totalPoints > 1 ? pointIndex / (float) (totalPoints - 1) : 0f;
        }
    }

    private static final class SmoothStroke {
        private final List<PointF> points = new ArrayList<>();
        private final Path path = new Path();
        private final Path scratch = new Path();
        private final int index;
        private final int smallIndex;
        private final float roundedWidth;

        private SmoothStroke(List<PointF> points, int index, float width) {
            // The points are copied and nulls dropped, so later changes to the caller's list or
            // PointF objects don't move this path.
            if (points != null) {
                for (PointF point : points) {
                    if (point == null) {
                        continue;
                    }
                    this.points.add(new PointF(point.x, point.y));
                }
            }
            this.index = index;
            this.smallIndex = DrawAcademyView.toSmallIndex(width);
            this.roundedWidth = DrawAcademyView.roundBrushWidth(width);
            buildPath();
        }

        private void buildPath() {
            path.reset();
            if (points.isEmpty()) {
                return;
            }
            PointF first = points.get(0);
            path.moveTo(first.x, first.y);
            PointF previous = first;
            for (int i = 1; i < points.size(); i++) {
                PointF current = points.get(i);
                // Each segment uses the previous sample as control point and ends at the midpoint
                // to the next one. The curve passes through midpoints, not the samples, so corners
                // come out rounded.
                path.quadTo(previous.x, previous.y, (current.x + previous.x) * 0.5f, (current.y + previous.y) * 0.5f);
                previous = current;
            }
            // The quad chain stops at the last midpoint. This line draws the final half segment so
            // the path reaches the last sample.
            path.lineTo(previous.x, previous.y);
        }
    }

}
