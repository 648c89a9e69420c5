/*
 * Custom Android View that runs a trace-then-dance flow for one animal figure. In the drawing
 * phase onTouchEvent traces the layer at selectedIndex in brushStrokes, and isStepComplete checks
 * how many of that layer's samples are covered. advanceToNextStep then turns the traced path into
 * entries of trails, moves selectedIndex on and zooms the shared transform onto the next part;
 * after the last part, finishDance animates back to the identity matrix. startAutoDance2 sets
 * autoDancing and starts the endless animator from startLoopAnimation and the self-rescheduling
 * autoDanceTask, while onDraw and onTouchEvent branch on autoDancing, started and danceStopping.
 * transform and inverseMatrix are shared by drawing and touch mapping and are always written
 * together.
 */
package com.renriren.melrevex.base;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.LinearInterpolator;

import e9.AnimalModelFactory;
import e9.SoundController;

import g9.AnimalDrawParams;
import g9.AnimalLayout;
import g9.AnimalModel;
import g9.AnimalRenderer;
import g9.BackgroundRenderer;
import com.renriren.melrevex.base.BodyLayer;
import g9.BubbleSystem;
import g9.DanceSpec;
import g9.MathUtil;
import g9.OverlayRenderer;
import g9.PoseParams;

import i9.AnimalCatalog;

import j9.FlowParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import audio.SoundController;
import catalog.AnimalCatalog;
import com.renriren.melrevex.base.DanceParams;
import com.renriren.melrevex.base.OverlayLayer;
import core.AnimalModelFactory;
import core.SoundController;
import dance.AnimalFrame;
import dance.AnimalLayout;
import dance.AnimalLayoutProvider;
import dance.AnimalPose;
import dance.AnimalTransform;
import dance.BackgroundRenderer;
import dance.BodyPartLayer;
import dance.BubbleSystem;
import dance.DanceSpec;
import dance.MathUtil;
import dance.PoseParams;
import e9.DrawWork;
import e9.DrawWorkLoader;
import engine.AnimalModelFactory;
import engine.SoundController;
import fennelor.kidspaint.R;
import flow.FlowParams;
import g9.AccessoryRenderer;
import g9.AnimalFrame;
import g9.AnimalTransform;
import g9.BodyRenderer;
import g9.EffectSystem;
import g9.ReadyState;
import g9.StageOverlay;
import model.AnimalFrame;
import model.AnimalLayout;
import model.AnimalModelFactory;
import model.AnimalTransform;
import model.BackgroundRenderer;
import model.DanceSpec;
import model.MathUtil;
import model.SoundController;
import params.FlowParams;
import scene.AnimalFrame;
import scene.AnimalLayout;
import scene.AnimalPose;
import scene.AnimalTransform;
import scene.BackgroundRenderer;
import scene.BubbleSystem;
import scene.EffectSystem;
import scene.MathUtil;
import scene.OverlayRenderer;
import scene.PoseParams;
import settings.AnimalSettings;

/**
 * 动物跳舞绘制视图。
 */
public class AnimalDanceDrawView extends View {

    /**
     * Callback for the host. startAutoDance2 calls onDanceStarted once the auto dance is running,
     * and clearAll calls onDanceFinished on every reset. It is registered through
     * setOnDanceStateListener and may be null; both callers check it first.
     */
    public interface DanceListener {
        void onDanceStarted();

        void onDanceFinished();
    }

    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int MODE_PAIR = 2;
    public static final int STATE_REST = 3;
    public DanceListener listener;
    public AnimalLayout animalLayout;
    public AnimalModel animalModel;
    public BodyLayer bodyLayer;
    public AnimalRenderer overlayLayer;
    /**
     * Sound player created in initView with the view's context. onDetachedFromWindow and
     * releaseInteraction call release(), and most other users check it for null before calling.
     */
    public SoundController danceAudio;
    public BackgroundRenderer backgroundRenderer;
    public OverlayRenderer accessoryLayer;
    /**
     * Stage centre in view pixels, set in onSizeChanged to half the width (centerY to 53% of the
     * height). mapPoint and screenToLocal use it as the origin of the local part coordinates.
     */
    public float centerX;
    public FlowParams flowParams;
    public float centerY;
    /**
     * The cancel helpers do not match these fields by name. cancelMoveAnimator stops fadeAnimator,
     * cancelSpinAnimator stops moveAnimator, cancelTouchAnimator stops introAnimator,
     * cancelFadeAnimator stops poseAnimator and cancelBounceAnimator stops animator. Read the
     * helper body before reusing one.
     */
    public ValueAnimator fadeAnimator;
    public ValueAnimator moveAnimator;
    public ValueAnimator introAnimator;
    public ValueAnimator settleAnimator;
    public ValueAnimator matrixAnimator;
    public float lastTouchX;
    public float lastTouchY;
    public int selectedBrush = 0;
    public boolean strokeInProgress = false;
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path strokePath = new Path();
    public int brushSize = 100;
    public int selectedColorIndex = -1;
    public final Paint toolBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint toolPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean paletteExpanded = false;
    public boolean brushBarVisible = true;
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path glowPath = new Path();
    public float touchDownX = 0.0F;
    public float touchDownY = 0.0F;
    public float touchDownScale = 0.0F;
    public boolean touchMoved = false;
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint eyePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mouthPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint tailFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint limbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<Choreography.BubbleState> animalSprites = new ArrayList<>();
    /**
     * Ordered layers the user traces in the drawing phase. selectedIndex points at the current
     * one; once it reaches the list size, advanceToNextStep calls finishDance.
     */
    public final List<AnimalPoseLayer> brushStrokes = new ArrayList<>();
    /**
     * Committed strokes. advanceToNextStep appends what scoreStroke builds, applyAnimalConfig
     * refills the list from a saved DrawWork, undoStroke removes from the end, and submitDrawWork
     * copies it out for saving.
     */
    public final List<Choreography.AnimalState> trails = new ArrayList<>();
    /**
     * Small dancing animals added by spawnBubble. findSpotAt walks the list backwards, so the most
     * recently added animal wins a touch.
     */
    public final List<Choreography.AnimalPlacement> animalList = new ArrayList<>();
    public final Random random = new Random();
    public final Path clipPath = new Path();
    public final List<PointF> strokePoints = new ArrayList<>();
    public boolean danceStarted = false;
    public boolean danceActive = false;
    /**
     * Content-to-screen matrix applied with canvas.concat in the drawing and intro passes. Every
     * writer also refreshes inverseMatrix, so touches map back to the same coordinates that were
     * drawn.
     */
    public final Matrix transform = new Matrix();
    public final Matrix inverseMatrix = new Matrix();
    /**
     * Holds the starting matrix while animateMatrixTo runs. The next transition overwrites it.
     */
    public final Matrix scratchMatrix = new Matrix();
    /**
     * Target of the current matrix transition. fitViewToSelection builds it, and the end listener
     * in animateMatrixTo copies it into transform.
     */
    public final Matrix baseMatrix = new Matrix();
    public final BubbleSystem bubbleSystem = new BubbleSystem();
    public final AnimalDrawParams drawParams = new AnimalDrawParams();
    /**
     * Vertical bob added to the main animal's y in drawAnimal, isPointOnAnimal and
     * applyPoseTransform. startBounce and onBounceUpdate animate it, and it returns to 0 at rest.
     */
    public float bobOffset = 0.0F;
    public float bobStartOffset = 0.0F;
    public float bobTargetOffset = 0.0F;
    public float bobScaleX = 1.0F;
    public float bobScaleY = 1.0F;
    public boolean dancing = false;
    public boolean autoPlay = false;
    public boolean transitioning = false;
    public boolean pendingStroke = false;
    public boolean autoDanceRequested = false;
    public boolean danceReset = false;
    // 满足条件时结束绘制并开始跳舞
    public final Runnable autoRefreshTask = new Runnable() {
        @Override
        public void run() {
            // The task acts only when no dance, auto play or transition is in progress. showResult
            // posts it 3500 ms ahead; applyAnimalConfig, finishDance, showResult and
            // onDetachedFromWindow remove pending posts.
            if (!isDancing(AnimalDanceDrawView.this) && !isAutoPlay(AnimalDanceDrawView.this)
                    && !isTransitioning(AnimalDanceDrawView.this)) {
                // getParticles returns brushStrokes. With no layers to trace there is nothing to
                // hand over, so the task quits without touching any flag.
                if (getParticles(AnimalDanceDrawView.this).isEmpty()) {
                    return;
                }
                // Clearing autoDanceRequested and setting danceReset makes drawOverlay take its
                // normal drawing branch instead of drawFrame. The view then zooms onto the
                // selected part with animation and posts the step notice.
                setOverlayVisible(AnimalDanceDrawView.this, false);
                setOverlayDismissed(AnimalDanceDrawView.this, true);
                applyInteractionFlag(AnimalDanceDrawView.this, true);
                refreshDance(AnimalDanceDrawView.this);
                AnimalDanceDrawView.this.invalidate();
            }
        }
    };
    public float danceProgress = 0.0F;
    public float elapsedTime = 0.0F;
    /**
     * Last value reported by onMatrixAnimationUpdate; 1 means no matrix transition is running.
     */
    public float matrixProgress = 1.0F;
    /**
     * Factor between layout units and pixels: min(width, height) / 720, clamped to 0.72..1.18 in
     * onSizeChanged. Default half-sizes of 285 units are scaled by it.
     */
    public float sizeScale = 1.0F;
    /**
     * Drag or walk displacement of the main animal from the stage centre, in pixels.
     * updateAutoMove rewrites offsetX every frame while walking, and clampOffsets keeps the body
     * on screen.
     */
    public float offsetX = 0.0F;
    public float offsetY = 0.0F;
    /**
     * Extra horizontal shift added to offsetX when placing the main animal. updateAutoMove and
     * startAutoDance2 set it to zero.
     */
    public float extraOffsetX = 0.0F;
    /**
     * Horizontal scale applied before the squash factors. The +1 or -1 from getFacingSign mirrors
     * the animal when it walks the other way.
     */
    public float baseScale = 1.0F;
    public float headScale = 1.0F;
    public long danceStartTime = 0L;
    /**
     * +1 walks right and -1 walks left in updateAutoMove. getMoveDirectionFromFaceDirection
     * inverts it for models that face left.
     */
    public float moveDirection = 1.0F;
    /**
     * Loop position of the main dance in [0, 1]. drawAnimal and drawDancingBody turn it into sine
     * waves of one and two cycles per loop.
     */
    public float phase = 0.0F;
    public float alphaLevel = 0.0F;
    public float bounceY = 0.0F;
    public float bounceZ = 0.0F;
    public int danceId = 0;
    /**
     * Lower-case, trimmed animal name used as the key for sound lookups and isCurrentAnimal;
     * updateBrushLabel fills it.
     */
    public String animalKey = "";
    public int armStyle = 0;
    public int danceStyle = 0;
    public int currentStage = 0;
    public float bounceOffset = 0.0F;
    public int primaryColor = -25312;
    public int accentColor = -34278;
    public int colorWhite = -1;
    public int accentColor2 = -20163;
    public float strokeWidth = 10.0F;
    public boolean mirrored = true;
    public boolean glowEnabled = true;
    public int outlineColor = -12409355;
    public int glowColor = -10929;
    public int accentColor3 = -32597;
    public int selectedIndex = 0;
    public long danceStartMs = 0L;
    public long autoStartTime = 0L;
    public int step = 0;
    public boolean autoDance = false;
    // 自动跳舞时按间隔切换舞步
    public final Runnable autoDanceTask = new Runnable() {
        @Override
        public void run() {
            // The task keeps rescheduling itself only while autoDance and autoDancing both
            // hold. Once either of them is false it simply stops, and prepareAutoDance also removes
            // any pending post.
            if (isAutoDanceRunning(AnimalDanceDrawView.this) && autoDancing) {
                // A held style or an active drag pauses the rotation. The task checks again 500 ms
                // later without advancing, so the style stays put until both are released.
                if (!isStyleHeld(AnimalDanceDrawView.this) && !isDragging(AnimalDanceDrawView.this)) {
                    stepAutoDance(AnimalDanceDrawView.this);
                    AnimalDanceDrawView view = AnimalDanceDrawView.this;
                    // Normal cadence: advance one style, then wait the spec's interval, or 3400 ms
                    // when the spec gives none.
                    view.postDelayed(this, getAutoDanceInterval(view));
                    return;
                }
                AnimalDanceDrawView.this.postDelayed(this, 500L);
            }
        }
    };
    /**
     * Epoch millisecond at which scheduleAutoDance next acts. 0 means not armed yet.
     * Long.MAX_VALUE, set by releaseInteraction, pauseAutoDance, resumeAutoDance and
     * setUserAnimalCryEnabled, keeps the check now < deadline true.
     */
    public long autoDanceDeadline = 0L;
    public boolean dragging = false;
    public boolean styleHeld = false;
    public boolean autoDanceScheduled = false;
    public float accumulatedX = 0.0F;
    public float accumulatedY = 0.0F;
    public float accumulatedZ = 0.0F;
    public float accumulatedW = 0.0F;
    public Choreography.AnimalPlacement activeParticle = null;
    public boolean placementDragging = false;
    public float currentX = 0.0F;
    public float currentY = 0.0F;
    public String danceLabelText = "";
    public long lastDanceTime = 0L;
    public boolean autoDanceStopped = false;
    public boolean autoDanceEnabled = true;

    public AnimalDanceDrawView(Context context) {
        super(context);
        initView(context);
    }

    public static ValueAnimator setMoveAnimator(AnimalDanceDrawView view, ValueAnimator animator) {
        view.moveAnimator = animator;
        return animator;
    }

    public static List getParticles(AnimalDanceDrawView view) {
        return view.brushStrokes;
    }

    public static boolean setOverlayVisible(AnimalDanceDrawView view, boolean visible) {
        view.autoDanceRequested = visible;
        return visible;
    }

    public static boolean setOverlayDismissed(AnimalDanceDrawView view, boolean dismissed) {
        view.danceReset = dismissed;
        return dismissed;
    }

    /**
     * Forwards to fitViewToSelection; true animates the zoom over 420 ms instead of jumping.
     */
    public static void applyInteractionFlag(AnimalDanceDrawView view, boolean locked) {
        view.fitViewToSelection(locked);
    }

    public static void refreshDance(AnimalDanceDrawView view) {
        view.notifyStepChange();
    }

    public static boolean isAutoDanceRunning(AnimalDanceDrawView view) {
        return view.autoDance;
    }

    public static boolean isStyleHeld(AnimalDanceDrawView view) {
        return view.styleHeld;
    }

    /**
     * The spec value is in milliseconds. Zero or a negative value falls back to 3400 ms, so
     * postDelayed always gets a positive delay.
     */
    private long getAutoDanceStyleInterval() {
        long interval = getDanceSpec().autoDanceInterval;
        return interval <= 0L ? 3400L : interval;
    }

    private int[] getAutoDanceStyleSequence() {
        return getDanceSpec().autoDanceSequence();
    }

    /**
     * Centre x at which the walking animal turns back at the left edge. With halfWidth 285 and
     * ratio 0.7 the result is -285 * (1.4 - 1) = -114, so the centre walks 114 px past the left
     * border. A ratio of 0.5 turns exactly at the border.
     */
    private float getAutoForwardLeftTurnCenterX() {
        AnimalLayout layout = animalLayout;
        float halfWidth;
        if (layout == null || !((halfWidth = layout.halfWidth) > 0.0F)) {
            halfWidth = 285.0F * sizeScale;
        }
        return -halfWidth * (getAutoForwardOutScreenRatio() * 2.0F - 1.0F);
    }

    /**
     * Defaults to 0.7 when the spec gives zero or less. The turn points use ratio * 2 - 1, so
     * values above 0.5 let the animal walk partly off screen.
     */
    private float getAutoForwardOutScreenRatio() {
        float ratio = getDanceSpec().outScreenRatio;
        return ratio <= 0.0F ? 0.7F : ratio;
    }

    /**
     * Mirror of the left turn point: the view width plus the same overshoot. A width of 1080 and
     * an overshoot of 114 give 1194.
     */
    private float getAutoForwardRightTurnCenterX() {
        AnimalLayout layout = animalLayout;
        float halfWidth;
        if (layout == null || !((halfWidth = layout.halfWidth) > 0.0F)) {
            halfWidth = 285.0F * sizeScale;
        }
        float outScreenRatio = getAutoForwardOutScreenRatio();
        return getWidth() + halfWidth * (outScreenRatio * 2.0F - 1.0F);
    }

    /**
     * The spec speed is in dp per second with a floor of 1 dp. It is converted to pixels so the
     * pace looks the same on every density.
     */
    private float getAutoForwardSpeedPxPerSecond() {
        return dpToPx(Math.max(1.0F, getDanceSpec().style(currentStage).forwardSpeed));
    }

    /**
     * A non-blank key is normalized on the way out. A blank one triggers syncAnimalKey first, and
     * then the field is returned as it now stands.
     */
    private String getCurrentAnimalKey() {
        String key = this.animalKey;
        if (key != null && key.trim().length() > 0) {
            return normalizeAnimalKey(this.animalKey);
        }
        syncAnimalKey();
        return this.animalKey;
    }

    private PoseParams getCurrentDanceParams() {
        return getDanceParams(currentStage);
    }

    /**
     * The style's own duration wins when positive; otherwise the current PoseParams duration is
     * used. Both are in milliseconds for the loop animator.
     */
    private long getDanceDuration() {
        long duration = getDanceSpec().style(currentStage).duration;
        if (duration > 0L) {
            return duration;
        }
        return getCurrentDanceParams().duration;
    }

    /**
     * Lazily resolves danceId from the catalog and rebuilds animalModel when it has no spec, so
     * callers can read the spec without setting up the model first. Every call also runs
     * syncAnimalKey, and the model may be replaced as a side effect.
     */
    private DanceSpec getDanceSpec() {
        if (danceId <= 0) {
            danceId = AnimalCatalog.currentAnimalId();
        }
        AnimalModel model = animalModel;
        if (model != null && model.danceSpec != null) {
            syncAnimalKey();
        } else {
            animalModel = AnimalModelFactory.create(danceId);
            rebuildAnimalSprite();
        }
        return animalModel.danceSpec;
    }

    /**
     * The brush bar sits right-aligned, 8 dp above the tool bar. It holds three 48 x 40 dp buttons
     * with 7 dp gaps and 7 dp padding on each side: 3 * 48 + 2 * 7 + 14 = 172 dp wide and 40 + 14
     * = 54 dp tall. It is null before layout.
     */
    private RectF getDrawingBrushBarRect() {
        if (getWidth() > 0 && getHeight() > 0) {
            RectF toolBarRect = getDrawingToolBarRect();
            if (toolBarRect == null) {
                return null;
            }
            float buttonWidth = dpToPx(48.0F);
            float buttonHeight = dpToPx(40.0F);
            float gap = dpToPx(7.0F);
            float padding = dpToPx(7.0F) * 2.0F;
            float right = toolBarRect.right;
            float bottom = toolBarRect.top - dpToPx(8.0F);
            return new RectF(right - (buttonWidth * 3.0F + gap * 2.0F + padding), bottom - (buttonHeight + padding),
                    right, bottom);
        }
        return null;
    }

    /**
     * Lowest y the zoomed content may use: 14 dp above the brush bar, but not less than 180 dp.
     * Before layout there is no bar, and the height minus 190 dp is used instead.
     */
    private float getDrawingContentSafeBottom() {
        RectF brushBarRect = getDrawingBrushBarRect();
        if (brushBarRect != null) {
            return Math.max(dpToPx(180.0F), brushBarRect.top - dpToPx(14.0F));
        }
        return getHeight() - dpToPx(190.0F);
    }

    /**
     * The palette bar spans the width minus 14 dp margins on each side and sits 14 dp above the
     * bottom edge. It is null before layout.
     */
    private RectF getDrawingToolBarRect() {
        if (getWidth() > 0 && getHeight() > 0) {
            float margin = dpToPx(14.0F);
            float padding = dpToPx(8.0F);
            float gap = dpToPx(7.0F);
            float itemSize = dpToPx(40.0F);
            // 每行 7 个颜色
            int rows = (int) Math.ceil(MathUtil.paletteColorCount * 1.0F / 7.0F);
            float right = getWidth() - margin;
            float bottom = getHeight() - dpToPx(14.0F);
            // Height grows by rows. With 14 palette entries there are 2 rows, so the bar is 2 * 40
            // + 7 + 2 * 8 = 103 dp tall.
            float top = bottom - itemSize * rows - gap * Math.max(0, rows - 1) - padding * 2.0F;
            return new RectF(margin, top, right, bottom);
        }
        return null;
    }

    /**
     * Models that face left swap the sign, so the drawing starts walking the way it looks.
     */
    private float getMoveDirectionFromFaceDirection() {
        AnimalModel model = animalModel;
        if (model != null && model.facesLeft) {
            return -moveDirection;
        }
        return moveDirection;
    }

    /**
     * Spacing between style changes of the small animals; 2400 ms when the spec gives none.
     */
    private long getSmallAnimalDanceStyleInterval() {
        long interval = getDanceSpec().smallAnimalInterval;
        return interval <= 0L ? 2400L : interval;
    }

    private int[] getSmallAnimalStyleSequence() {
        return getDanceSpec().smallAnimalSequence();
    }

    public static boolean isDancing(AnimalDanceDrawView view) {
        return view.dancing;
    }

    public static boolean isAutoPlay(AnimalDanceDrawView view) {
        return view.autoPlay;
    }

    public static boolean isDragging(AnimalDanceDrawView view) {
        return view.dragging;
    }

    public static void stepAutoDance(AnimalDanceDrawView view) {
        view.advanceStyle();
    }

    public static long getAutoDanceInterval(AnimalDanceDrawView view) {
        return view.getAutoDanceStyleInterval();
    }

    public static float setBobOffset(AnimalDanceDrawView view, float offset) {
        view.bobOffset = offset;
        return offset;
    }

    public static float setBobScaleX(AnimalDanceDrawView view, float scale) {
        view.bobScaleX = scale;
        return scale;
    }

    /**
     * Locale.US keeps lower-casing stable whatever the device's default locale, so " Cow " always
     * becomes "cow". null becomes "".
     */
    public static String normalizeAnimalKey(String key) {
        if (key == null) {
            return "";
        }
        return key.trim().toLowerCase(Locale.US);
    }

    public static float setBobScaleY(AnimalDanceDrawView view, float scale) {
        view.bobScaleY = scale;
        return scale;
    }

    public static ValueAnimator setSettleAnimator(AnimalDanceDrawView view, ValueAnimator animator) {
        view.settleAnimator = animator;
        return animator;
    }

    public static ValueAnimator setMatrixAnimator(AnimalDanceDrawView view, ValueAnimator animator) {
        view.matrixAnimator = animator;
        return animator;
    }

    // smoothstep 缓动
    public static float smoothStep(float value) {
        float t = MathUtil.clamp01(value);
        return t * t * (3.0F - t * 2.0F);
    }

    public static float setTouchDownX(AnimalDanceDrawView view, float value) {
        view.touchDownX = value;
        return value;
    }

    public static float setTouchDownY(AnimalDanceDrawView view, float value) {
        view.touchDownY = value;
        return value;
    }

    public static boolean isTransitioning(AnimalDanceDrawView view) {
        return view.transitioning;
    }

    public static float setTouchDownScale(AnimalDanceDrawView view, float value) {
        view.touchDownScale = value;
        return value;
    }

    public static boolean setTransitioning(AnimalDanceDrawView view, boolean value) {
        view.transitioning = value;
        return value;
    }

    public static Matrix getBaseMatrix(AnimalDanceDrawView view) {
        return view.baseMatrix;
    }

    public static Matrix getTransformMatrix(AnimalDanceDrawView view) {
        return view.transform;
    }

    public static Matrix getInverseMatrix(AnimalDanceDrawView view) {
        return view.inverseMatrix;
    }

    /**
     * Draws the renderer layer with its body flag off, at the given wave values.
     */
    public final void drawBodyParts(Canvas canvas, float x, float y) {
        drawAnimalLayer(canvas, x, y, false);
    }

    /**
     * While auto dance has been requested and the reset flag is off, only drawFrame runs.
     * Otherwise the content is drawn in zoomed coordinates, and the tool bars are drawn after
     * restore so they stay fixed to the screen.
     */
    public final void drawOverlay(Canvas canvas) {
        if (autoDanceRequested && !danceReset) {
            drawFrame(canvas);
            return;
        }
        canvas.save();
        canvas.concat(transform);
        drawOutline(canvas);
        drawSelectionHighlight(canvas);
        drawTrail(canvas);
        drawBodyLayer(canvas);
        drawSelectedStroke(canvas);
        drawEmptyLayer(canvas);
        canvas.restore();
        drawToolBar(canvas);
    }

    /**
     * Hit test for starting a drag. It uses a box of the layout half-sizes (285 * sizeScale when
     * missing) around the animal's drawn centre, including drag offsets and bob. Rotation and
     * squash are not taken into account.
     */
    public final boolean isPointOnAnimal(float x, float y) {
        AnimalLayout layout = animalLayout;
        float halfWidth;
        if (layout == null || !((halfWidth = layout.halfWidth) > 0.0F)) {
            halfWidth = sizeScale * 285.0F;
        }
        float halfHeight;
        if (layout == null || !((halfHeight = layout.halfHeight) > 0.0F)) {
            halfHeight = sizeScale * 285.0F;
        }
        float animalX = centerX + offsetX + extraOffsetX;
        float animalY = centerY + offsetY + bobOffset;
        return new RectF(animalX - halfWidth, animalY - halfHeight, animalX + halfWidth, animalY + halfHeight)
                .contains(x, y);
    }

    /**
     * Small hop while dancing. It is ignored during a drag so it cannot fight the finger. Any
     * running settle animation is cancelled first, and the hop starts from the current bob.
     */
    public final void startBounce() {
        if (!dancing) {
            return;
        }
        if (dragging) {
            return;
        }
        ValueAnimator animator = this.settleAnimator;
        if (animator != null) {
            animator.cancel();
            this.settleAnimator = null;
        }
        float scale = this.sizeScale;
        float offset = this.bobOffset;
        bobStartOffset = offset;
        float defaultTarget = -26.0F * scale;
        float liftedTarget = offset - 12.0F * scale;
        float maxLift = -42.0F * scale;
        // If the animal is already lifted by more than 5 units, it goes 12 units higher, but no
        // higher than -42 units. With sizeScale 1, a bob of -20 aims at -32 and a bob of -35 is
        // capped at -42; a resting bob aims at -26.
        if (offset < scale * -5.0F) {
            bobTargetOffset = Math.max(maxLift, liftedTarget);
        } else {
            bobTargetOffset = defaultTarget;
        }
        (this.settleAnimator = ValueAnimator.ofFloat(0.0F, 1.0F)).setDuration(420L);
        this.settleAnimator.setInterpolator(new LinearInterpolator());
        this.settleAnimator.addUpdateListener(animation -> onSettleAnimationUpdate(animation));
        this.settleAnimator.addListener(new Choreography.AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // ValueAnimator also calls onAnimationEnd after cancel, so a cancelled hop still
                // returns the bob and squash to rest.
                setBobOffset(AnimalDanceDrawView.this, 0.0F);
                setBobScaleX(AnimalDanceDrawView.this, 1.0F);
                setBobScaleY(AnimalDanceDrawView.this, 1.0F);
                setSettleAnimator(AnimalDanceDrawView.this, null);
                AnimalDanceDrawView.this.invalidate();
            }
        });
        this.settleAnimator.start();
    }

    /**
     * Fills the shared drawParams object instead of allocating one per frame, then hands it to the
     * renderer together with dotPaint.
     */
    public final void drawAnimalLayer(Canvas canvas, float x, float y, boolean drawBody) {
        AnimalRenderer renderer = this.overlayLayer;
        if (renderer == null) {
            return;
        }
        AnimalDrawParams params = drawParams;
        params.animalId = danceId;
        params.centerX = centerX;
        params.centerY = centerY;
        params.scale = sizeScale;
        params.time = elapsedTime;
        params.bodyColor = accentColor;
        params.secondaryColor = colorWhite;
        params.strokeWidth = strokeWidth;
        params.drawBody = drawBody;
        renderer.draw(canvas, dotPaint, params, x, y);
        // 恢复默认状态供其他绘制使用
        drawParams.drawBody = false;
    }

    /**
     * Brighter fill and a dark glyph when there is something to undo (committed trails or a
     * pending stroke); faded colours otherwise.
     */
    public final void drawUndoButton(Canvas canvas, RectF rect) {
        boolean hasHistory = !trails.isEmpty() || pendingStroke;
        Paint.Style style = Paint.Style.FILL;
        toolPaint.setStyle(style);
        toolPaint.setColor(hasHistory ? -285212673 : -1996488705);
        canvas.drawRoundRect(rect, dpToPx(16.0F), dpToPx(16.0F), toolPaint);

        fillPaint2.setShader(null);
        fillPaint2.setPathEffect(null);
        fillPaint2.setStyle(style);
        fillPaint2.setStrokeWidth(0.0F);
        fillPaint2.setTextAlign(Paint.Align.CENTER);
        fillPaint2.setFakeBoldText(true);
        fillPaint2.setTextSize(dpToPx(24.0F));
        fillPaint2.setColor(hasHistory ? -8762862 : -2005251566);
        Paint.FontMetrics metrics = fillPaint2.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting half their sum puts the glyph's
        // visual middle on the rect centre.
        float baseline = rect.centerY() - (metrics.ascent + metrics.descent) * 0.5F;
        canvas.drawText("\u21b6", rect.centerX(), baseline, fillPaint2);
        fillPaint2.setFakeBoldText(false);
    }

    public boolean isInteractionEnabled() {
        return autoDanceEnabled;
    }

    /**
     * autoDanceStopped makes scheduleAutoDance and canAutoDance bail out. The maximum deadline
     * keeps the timer parked until clearAll or startAutoDance2 clears the flag.
     */
    public void releaseInteraction() {
        autoDanceStopped = true;
        SoundController audio = this.danceAudio;
        if (audio != null) {
            audio.release();
        }
        autoDanceDeadline = Long.MAX_VALUE;
    }

    /**
     * Draws the rounded panel first, then each of the three buttons; a null item rect is skipped.
     */
    public final void drawBrushBar(Canvas canvas) {
        RectF rect = getDrawingBrushBarRect();
        if (rect == null) {
            return;
        }
        barPaint.setColor(-268435457);
        canvas.drawRoundRect(rect, dpToPx(22.0F), dpToPx(22.0F), barPaint);
        for (int index = 0; index < 3; index++) {
            RectF buttonRect = getBrushBarItemRect(index);
            if (buttonRect != null) {
                drawToolButton(canvas, buttonRect, index);
            }
        }
    }

    /**
     * Draws a full vertical gradient, then a radial glow around the stage centre. The glow circle
     * (0.6 * shorter side) is slightly larger than the gradient radius (0.58), so the thin outer
     * band takes the CLAMP end colour. The shaders are cleared afterwards so backgroundPaint can
     * be reused plain.
     */
    public final void drawBackgroundGradient(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        Shader.TileMode mode = Shader.TileMode.CLAMP;
        float bottom = height;
        LinearGradient gradient = new LinearGradient(0.0F, 0.0F, 0.0F, bottom, -1560, -9846, mode);
        backgroundPaint.setShader(gradient);
        canvas.drawRect(0.0F, 0.0F, width, bottom, backgroundPaint);
        backgroundPaint.setShader(null);

        RadialGradient radial = new RadialGradient(centerX, centerY, 0.58F * Math.min(width, height),
                -1996488705, 16777215, mode);
        backgroundPaint.setShader(radial);
        canvas.drawCircle(centerX, centerY, Math.min(width, height) * 0.6F, backgroundPaint);
        backgroundPaint.setShader(null);
    }

    /**
     * Blends each of the 9 entries linearly: a scale going from 1 to 2 reads 1.5 at progress 0.5.
     * For the scale-and-translate matrices built by fitViewToSelection, the blend is still a pure
     * scale plus translation.
     */
    public final void onMatrixAnimationUpdate(float[] values, float[] from, float[] to, ValueAnimator animator) {
        this.matrixProgress = (Float) animator.getAnimatedValue();
        for (int index = 0; index < 9; index++) {
            float start = from[index];
            values[index] = start + (to[index] - start) * this.matrixProgress;
        }
        transform.setValues(values);
        // The inverse is refreshed every frame, so touches during the transition map through what
        // is on screen.
        transform.invert(inverseMatrix);
        invalidate();
    }

    /**
     * Stops the style rotation. The flag makes a running autoDanceTask stop on its next run, and
     * removeCallbacks drops any pending post.
     */
    public final void prepareAutoDance() {
        autoDance = false;
        removeCallbacks(autoDanceTask);
    }

    /**
     * The selected button gets a warm fill and a 2.4 dp outline. Index 0 and 1 get their own
     * icons; any other index gets the third one.
     */
    public final void drawToolButton(Canvas canvas, RectF rect, int index) {
        boolean active = selectedBrush == index;
        Paint.Style style = Paint.Style.FILL;
        buttonPaint.setStyle(style);
        buttonPaint.setColor(active ? -6237 : -285212673);
        canvas.drawRoundRect(rect, dpToPx(15.0F), dpToPx(15.0F), buttonPaint);
        if (active) {
            buttonPaint.setStyle(Paint.Style.STROKE);
            buttonPaint.setStrokeWidth(dpToPx(2.4F));
            buttonPaint.setColor(-8762862);
            canvas.drawRoundRect(rect, dpToPx(15.0F), dpToPx(15.0F), buttonPaint);
            buttonPaint.setStyle(style);
        }
        if (index == 0) {
            drawFirstIcon(canvas, rect, active);
        } else if (index == 1) {
            drawPawIcon(canvas, rect, active);
        } else {
            drawThirdIcon(canvas, rect, active);
        }
    }

    /**
     * Returns the brush index 0..2 under the point, or -1. The point is in screen coordinates,
     * because the bar is drawn outside the zoom.
     */
    public final int hitTestToolButton(float x, float y) {
        for (int index = 0; index < 3; index++) {
            RectF rect = getBrushBarItemRect(index);
            if (rect != null && rect.contains(x, y)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Called when finishDance's matrix transition ends; it only starts the intro animation.
     */
    public final void relayout() {
        startIntroAnimation();
    }

    public void notifyDanceEnded() {
        SoundController audio = this.danceAudio;
        if (audio != null) {
            audio.stop();
        }
    }
    public final Paint headPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint legPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int animalTypeId = 0;
    public final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int brushColor = 0xFFFF9D20;
    public int backgroundColor = 0xFF42A5F5;
    public int highlightColor = 0xFFFF80AB;
    public int colorIndex = 0;
    /**
     * Squash factors for the main animal. onBounceUpdate writes them, applyAnimalConfig resets
     * them to 1, and drawAnimal applies them after baseScale.
     */
    public float scaleX = 1f;
    public float scaleY = 1f;
    /**
     * True during the walking auto dance. onDraw, onTouchEvent and most of the guards branch on
     * it.
     */
    public boolean autoDancing = false;

    /**
     * Shared slot. startLoopAnimation stores the endless dance loop here, and animateMatrixTo
     * stores its 420 ms transition. cancelBounceAnimator, called at the start of animateMatrixTo,
     * cancels whichever one is stored.
     */
    public ValueAnimator animator;
    public int autoStep = 0;

    public FlowParams animalParams2;
    public AnimalLayout animalParams;
    /**
     * Set once tracing is finished or a saved drawing is loaded. Together with autoDancing and
     * danceStopping it hides the tool bars and blocks undo and step notices.
     */
    public boolean started = false;

    /**
     * Set by finishDance; onDraw then draws only drawScene2.
     */
    public boolean danceStopping = false;
    public boolean downHeld = false;
    public float lastX = 0f;

    public float animalDownX = 0f;
    public float animalDownY = 0f;
    /**
     * drawButton marks the selected colour only while this is false. undoStroke restores the
     * undone stroke's colour only while it is true.
     */
    public boolean enabled = true;

    // 渲染参数与动画控制器
    public final Paint outlinePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path clipPath2 = new Path();

    public ValueAnimator poseAnimator;

    public float animProgress = 1f;
    /**
     * Cap on the number of small animals that spawnBubble checks; setMaxSmallAnimalCount writes
     * it.
     */
    public int brushAlpha = 100;
    public float introX = 0f;
    /**
     * One-shot guard for the vibration in onTransitionUpdate; clearAll resets it.
     */
    public boolean dragging2 = false;
    public long elapsedMs = 0L;


    /**
     * 绘制颜色按钮：圆角底板、带阴影与高光的色块，选中时加描边。
     */
    public final void drawButton(Canvas canvas, RectF r, int iconColor) {
        // The selection is shown only when enabled is false and the colour matches exactly, alpha
        // included.
        boolean selected = !enabled && brushColor == iconColor;
        toolPaint.setStyle(Paint.Style.FILL);
        toolPaint.setColor(selected ? 0xFFFFE7A3 : 0xEEFFFFFF);
        float corner = dpToPx(16f);
        canvas.drawRoundRect(r, corner, corner, toolPaint);
        float cx = r.centerX();
        float cy = r.centerY();
        // The swatch radius is 30% of the shorter side, e.g. 12 dp on a 40 dp button. A
        // translucent dark disc 1 dp lower acts as the shadow, and a small white disc up-left as
        // the gloss.
        float radius = Math.min(r.width(), r.height()) * 0.30f;
        toolPaint.setColor(0x22000000);
        canvas.drawCircle(cx, cy + dpToPx(1f), radius, toolPaint);
        toolPaint.setColor(iconColor);
        canvas.drawCircle(cx, cy, radius, toolPaint);
        toolPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx - radius * 0.35f, cy - radius * 0.35f, radius * 0.28f, toolPaint);
        if (selected) {
            toolPaint.setStyle(Paint.Style.STROKE);
            toolPaint.setStrokeWidth(dpToPx(2.4f));
            toolPaint.setColor(0xFF7A4A12);
            canvas.drawCircle(cx, cy, radius + dpToPx(4f), toolPaint);
            toolPaint.setStyle(Paint.Style.FILL);
        }
    }

    /**
     * 遍历所有工具按钮矩形，命中后返回索引，否则返回 -1。
     */
    public final int findButtonAt(float touchX, float touchY) {
        for (int i = 0; i < MathUtil.toolCount; i++) {
            RectF rect = getToolItemRect(i);
            if (rect != null && rect.contains(touchX, touchY)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 结束舞蹈状态并切换到自动舞蹈。
     */
    public final void stopDance() {
        // startAutoDance2 does nothing unless started is set, so this only begins the dance after
        // applyAnimalConfig, finishDance or startIntro have set it.
        danceStarted = false;
        startAutoDance2();
    }

    /**
     * 取消动画并释放引用。
     */
    public final void cancelMoveAnimator() {
        // Cancels fadeAnimator, not moveAnimator. animatePose restarts the loop only while
        // fadeAnimator is non-null.
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
    }

    /**
     * 先绘制轨迹项，再按当前画笔颜色与选中图层的宽度绘制路径。
     */
    public final void drawTrail(Canvas canvas) {
        drawSpots(canvas);
        int layerId = 0;
        // The width is looked up from the id of the part being traced; with no valid selection, id
        // 0 is used.
        if (!brushStrokes.isEmpty() && selectedIndex >= 0 && selectedIndex < brushStrokes.size()) {
            AnimalPoseLayer selected = brushStrokes.get(selectedIndex);
            if (selected != null) layerId = selected.id;
        }
        float scale = getItemOffset(layerId);
        // The in-progress stroke in clipPath is drawn in the current brush colour, with
        // animalTypeId passed as the style argument.
        drawPathByStyle(canvas, clipPath, brushColor, animalTypeId, scale, true);
    }

    /**
     * 根据传入 id 在 brushStrokes 中查找对应的动物图层。
     */
    public final AnimalPoseLayer findButtonById(int id) {
        // Linear scan that returns the first layer with the given id, or null. It compares ids,
        // not list positions.
        for (AnimalPoseLayer layer : brushStrokes) {
            if (layer.id == id) return layer;
        }
        return null;
    }

    /**
     * 非自动模式且选中项有效时，记录带数值的事件。
     */
    public final void notifyListener(String key, int value) {
        // Reports only in the drawing phase, and only while selectedIndex points at a layer.
        // animalParams2 must be non-null here; notifyStepChange checks it before posting this
        // call.
        if (!autoDancing && !started && !danceStopping) {
            if (selectedIndex < 0 || selectedIndex >= brushStrokes.size()) return;
            animalParams2.recordWithValue(key, value);
        }
    }

    /**
     * 取消矩阵过渡动画并释放引用。
     */
    public final void cancelBounceAnimator() {
        // This also stops the dance loop if startLoopAnimation stored it in the same field.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * 自动模式下先画阴影，再在当前矩阵下绘制背景、轨迹项与身体层。
     */
    public final void drawScene(Canvas canvas) {
        // The shadow is drawn in screen space before the zoom; everything else goes through
        // transform.
        if (autoDancing) drawShadow(canvas);
        canvas.save();
        canvas.concat(transform);
        drawBackground(canvas);
        drawSpots(canvas);
        drawBodyLayer(canvas);
        canvas.restore();
    }

    /**
     * 逆序遍历动物列表，优先命中上层记录；命中范围即返回该实例。
     */
    public final Choreography.AnimalPlacement findSpotAt(float touchX, float touchY) {
        if (animalList.isEmpty()) return null;
        // Walks from the end, so the animal added last wins. Each box is the layout half-size
        // times the placement scale: 285 units at scale 0.3 give a half-width of 85.5.
        for (int i = animalList.size() - 1; i >= 0; i--) {
            Choreography.AnimalPlacement placement = animalList.get(i);
            if (placement == null) continue;
            float halfW = getWidthSpread(placement);
            float halfH = getHeightSpread(placement);
            if (new RectF(placement.x - halfW, placement.y - halfH, placement.x + halfW, placement.y + halfH).contains(touchX, touchY)) {
                return placement;
            }
        }
        return null;
    }

    /**
     * 动画帧回调：更新 phase，推进自动移动与自动舞蹈后重绘。
     */
    public final void onScaleUpdate(ValueAnimator animation) {
        // Per-frame driver of the auto dance: phase feeds the drawing, updateAutoMove the walk and
        // scheduleAutoDance the cry timer.
        float value = (Float) animation.getAnimatedValue();
        phase = value;
        updateAutoMove();
        scheduleAutoDance();
        invalidate();
    }

    /**
     * 取消动画并释放引用。
     */
    public final void cancelSpinAnimator() {
        // Cancels moveAnimator.
        if (moveAnimator != null) {
            moveAnimator.cancel();
            moveAnimator = null;
        }
    }

    /**
     * 遍历轨迹列表，逐个绘制。
     */
    public final void drawSpots(Canvas canvas) {
        for (Choreography.AnimalState trail : trails) drawTrailItem(canvas, trail);
    }

    /**
     * 按 sizeScale 将相对坐标映射到以中心点为原点的视图坐标；为 null 时返回中心点。
     */
    public final PointF mapPoint(PointF point) {
        // Local part coordinates are centred on the stage and scaled by sizeScale. With centre
        // (360, 640) and scale 1.2, the point (10, -5) maps to (372, 634). screenToLocal is the
        // inverse.
        if (point == null) return new PointF(centerX, centerY);
        float scale = sizeScale;
        return new PointF(centerX + point.x * scale, centerY + point.y * scale);
    }

    /**
     * 已请求自动舞蹈、未重置且不在自动模式时记录事件。
     */
    public final void reportEvent(String event) {
        // Records only on the hand-over screen: auto dance requested, not yet reset, and not
        // dancing.
        if (!autoDanceRequested || danceReset || autoDancing) return;
        animalParams2.record(event);
    }

    /**
     * 取消动画并释放引用。
     */
    public final void cancelTouchAnimator() {
        // Cancels introAnimator.
        if (introAnimator != null) {
            introAnimator.cancel();
            introAnimator = null;
        }
    }

    /**
     * 在舞台上方随机位置添加一个小动物，数量达到上限后不再添加。
     */
    public void spawnBubble() {
        // Spawning needs a ready body, a running auto dance, at least one committed stroke, and
        // room under the brushAlpha cap.
        if (!isBodyReady()) return;
        if (!autoDancing || !started) return;
        if (trails.isEmpty()) return;
        int maxAnimals = brushAlpha;
        if (animalList.size() >= maxAnimals) return;

        Choreography.AnimalPlacement spot = new Choreography.AnimalPlacement();
        float scale = randomBetween(0.15f, 0.45f);
        spot.scale = scale;
        // The layout half-size (or 285 * sizeScale) times the random scale gives the margin the
        // new animal needs to stay on screen.
        float baseW = (animalParams != null && animalParams.width > 0f) ? animalParams.width : sizeScale * 285f;
        float baseH = (animalParams != null && animalParams.height > 0f) ? animalParams.height : sizeScale * 285f;
        float padX = baseW * scale;
        float padY = baseH * scale;

        // The spawn area is the band at 24%..76% of the width and 14%..34% of the height, narrowed
        // by the animal's size and the edge margins. With width 1080, density 3 and padX 85.5, the
        // x range is max(133.5, 259.2) to min(946.5, 820.8), i.e. 259.2..820.8.
        float minX = Math.max(dpToPx(16f) + padX, getWidth() * 0.24f);
        float maxX = Math.min(getWidth() - padX - dpToPx(16f), getWidth() * 0.76f);
        float minY = Math.max(dpToPx(48f) + padY, getHeight() * 0.14f);
        float maxY = Math.min(getHeight() - padY - dpToPx(120f), getHeight() * 0.34f);

        // When the margins leave no room, the animal is centred horizontally or placed at 30%
        // height instead of being drawn from an empty range.
        spot.x = (maxX <= minX) ? getWidth() * 0.5f : randomBetween(minX, maxX);
        spot.y = (maxY <= minY) ? getHeight() * 0.30f : randomBetween(minY, maxY);
        spot.seed = random.nextFloat();

        int[] styles = getSmallAnimalStyleSequence();
        if (styles == null || styles.length <= 0) {
            styles = new int[]{getDanceSpec().defaultStyle()};
        }
        // Start styles cycle by arrival order, so with a 2-entry sequence the third animal starts
        // at index 0.
        int styleIndex = animalList.size() % styles.length;
        spot.styleIndex = styleIndex;
        spot.style = ensureValidStep(styles[styleIndex]);

        long now = System.currentTimeMillis();
        // Each animal already present delays the new animal's dance clock by 260 ms. The third
        // animal starts 520 ms after now, so the group does not move in step.
        spot.startTimeMs = now + animalList.size() * 260L;
        spot.spawnTimeMs = now;
        // The facing is random and passed through getFacingSign, so flipped layouts get the
        // opposite sign.
        spot.facing = random.nextBoolean() ? 1f : -1f;
        spot.offset = getFacingSign(spot.facing);

        animalList.add(spot);
        invalidate();
    }

    /**
     * 绘制折线画笔图标，两侧交替点缀浅色与深色小圆点。
     */
    public final void drawPawIcon(Canvas canvas, RectF rect, boolean selected) {
        float cx = rect.centerX();
        float cy = rect.centerY();
        // A brush colour of 0 falls back to a fixed orange, so the icon still has a visible tint.
        int iconTint = brushColor == 0 ? 0xFFFF9D20 : brushColor;
        outlinePaint2.setShader(null);
        outlinePaint2.setPathEffect(null);
        outlinePaint2.setStyle(Paint.Style.STROKE);
        outlinePaint2.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint2.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint2.setStrokeWidth(dpToPx(selected ? 5.2f : 4.8f));
        outlinePaint2.setColor(iconTint);
        outlinePaint2.setAlpha(235);
        clipPath2.reset();
        clipPath2.moveTo(cx - dpToPx(15f), cy + dpToPx(5f));
        clipPath2.lineTo(cx - dpToPx(6f), cy - dpToPx(3f));
        clipPath2.lineTo(cx + dpToPx(4f), cy + dpToPx(4f));
        clipPath2.lineTo(cx + dpToPx(15f), cy - dpToPx(6f));
        canvas.drawPath(clipPath2, outlinePaint2);
        outlinePaint2.setStyle(Paint.Style.FILL);
        outlinePaint2.setShader(null);
        int lighter = blendWithWhite(iconTint, 0.62f);
        int darker = darkenColor(iconTint, 0.32f);
        // Five dots 6 dp apart alternate 9 dp below and above the zig-zag: lighter tint at even
        // indexes, darker at odd ones.
        for (int i = 0; i < 5; i++) {
            float px = cx - dpToPx(12f) + i * dpToPx(6f);
            float py = cy + (i % 2 == 0 ? dpToPx(9f) : -dpToPx(9f));
            outlinePaint2.setColor(i % 2 == 0 ? lighter : darker);
            outlinePaint2.setAlpha(155);
            canvas.drawCircle(px, py, dpToPx(1.35f), outlinePaint2);
        }
        outlinePaint2.setAlpha(255);
    }

    /**
     * 按点到锚点的归一化距离计算影响程度：阈值内为 0，越靠近边缘越接近 1。
     */
    public final float computeInfluence(float x, float y, RectF bounds, AnimalTransform part, int poseId) {
        if (bounds == null || part == null) return 0f;
        float width = Math.max(1f, bounds.width());
        float height = Math.max(1f, bounds.height());
        // The anchor is a point inside bounds, placed by the part's clamped anchor fractions.
        float anchorX = bounds.left + width * MathUtil.clamp01(part.anchorX);
        float anchorY = bounds.top + height * MathUtil.clamp01(part.anchorY);

        // The radius on each axis is the distance to the farther edge, so a normalized distance of
        // 1 reaches the farthest edge on either side. A degenerate axis contributes 0.
        float radiusX = Math.max(Math.abs(bounds.left - anchorX), Math.abs(bounds.right - anchorX));
        float radiusY = Math.max(Math.abs(bounds.top - anchorY), Math.abs(bounds.bottom - anchorY));
        float dx = radiusX <= 0.001f ? 0f : Math.abs(x - anchorX) / radiusX;
        float dy = radiusY <= 0.001f ? 0f : Math.abs(y - anchorY) / radiusY;
        // Style 8 uses only the horizontal distance and a larger dead zone. Example: a 0..100
        // square with anchor (50, 50) and point (90, 60) gives dx 0.8 and dy 0.2. The normal path
        // uses 0.8, rescales it to (0.8 - 0.18) / 0.82 = 0.756 and eases it to about 0.85. Style 8
        // gives (0.8 - 0.45) / 0.55 = 0.636, eased to about 0.70.
        float normalized = isSpecialStyle(poseId) ? dx : Math.max(dx, dy);
        normalized = MathUtil.clamp01(normalized);

        float threshold = isSpecialStyle(poseId) ? 0.45f : 0.18f;
        if (normalized <= threshold) return 0f;
        float influence = (normalized - threshold) / (1f - threshold);
        return smoothStep(MathUtil.clamp01(influence));
    }

    /**
     * 过渡动画帧回调：更新晃动进度，进度首次达到 0.35 时触发一次震动。
     */
    public final void onTransitionUpdate(ValueAnimator animation) {
        introX = (Float) animation.getAnimatedValue();
        updateShake(introX);
        // Vibrates once per run, the first time progress reaches 0.35; dragging2 stays set until
        // clearAll.
        if (!dragging2 && introX >= 0.35f) {
            dragging2 = true;
            triggerVibration();
        }
        invalidate();
    }

    /**
     * 取消动画并释放引用。
     */
    public final void cancelFadeAnimator() {
        // Cancels poseAnimator.
        if (poseAnimator != null) {
            poseAnimator.cancel();
            poseAnimator = null;
        }
    }

    /**
     * 推进下一个风格：循环获取自动舞蹈动作序列并应用。
     */
    public final void advanceStyle() {
        // Wraps around: with a 3-entry sequence, step 2 advances to 0. Each style passes through
        // ensureValidDance, so an entry the spec rejects falls back to its default dance.
        int[] styles = getAutoDanceStyleSequence();
        if (styles == null || styles.length <= 0) return;
        autoStep++;
        if (autoStep >= styles.length) autoStep = 0;
        setDanceStyle2(ensureValidDance(styles[autoStep]));
    }



    /**
     * Five passes with the shared accentPaint: a wide halo, the body, a white highlight offset
     * up-right, a brown shadow offset down-left, and a dashed texture 2.2 dp lower. With a width
     * of 10 px at density 3, the passes are 19.6, 7.2, 4.2, 4.2 and 3.3 px wide.
     */
    public final void drawStrokePath(Canvas canvas, Path stroke, int baseColor, float stroke_width, boolean selected) {
        // 多层描边：外晕、主体、高光、阴影与虚线纹理
        accentPaint.setShader(null);
        accentPaint.setPathEffect(null);
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setStrokeCap(Paint.Cap.ROUND);
        accentPaint.setStrokeJoin(Paint.Join.ROUND);
        float outerWidth = stroke_width + dpToPx(3.2f);
        accentPaint.setStrokeWidth(outerWidth);
        accentPaint.setColor(baseColor);
        accentPaint.setAlpha(selected ? 170 : 155);
        canvas.drawPath(stroke, accentPaint);

        // Each inner width has a dp floor, so thin strokes still show every layer.
        accentPaint.setStrokeWidth(Math.max(dpToPx(2.2f), stroke_width * 0.72f));
        accentPaint.setColor(baseColor);
        accentPaint.setAlpha(selected ? 245 : 225);
        canvas.drawPath(stroke, accentPaint);

        accentPaint.setStrokeWidth(Math.max(dpToPx(1.4f), stroke_width * 0.28f));
        accentPaint.setColor(0xFFFFFFFF);
        accentPaint.setAlpha(80);
        // The offsets use save/translate/restore, so later passes are not shifted.
        canvas.save();
        canvas.translate(dpToPx(1.8f), -dpToPx(1.3f));
        canvas.drawPath(stroke, accentPaint);
        canvas.restore();

        accentPaint.setColor(0xFF6D4C41);
        accentPaint.setAlpha(42);
        canvas.save();
        canvas.translate(-dpToPx(1.6f), dpToPx(1.5f));
        canvas.drawPath(stroke, accentPaint);
        canvas.restore();

        accentPaint.setStrokeWidth(Math.max(dpToPx(1.1f), stroke_width * 0.22f));
        accentPaint.setColor(baseColor);
        accentPaint.setAlpha(95);
        accentPaint.setPathEffect(new DashPathEffect(
                new float[]{dpToPx(5f), dpToPx(3.5f)},
                0f));
        canvas.save();
        canvas.translate(0f, dpToPx(2.2f));
        canvas.drawPath(stroke, accentPaint);
        canvas.restore();

        // The paint is shared, so the dash and the alpha are reset before returning.
        accentPaint.setPathEffect(null);
        accentPaint.setAlpha(255);
    }

    /**
     * Any id other than 1 or 2 maps to the round brush key.
     */
    public final String brushNameFor(int styleId) {
        if (styleId == 1) {
            return "brush_crayon";
        }
        if (styleId == 2) {
            return "brush_rainbow";
        }
        return "brush_round";
    }

    public final void onBounceUpdate(ValueAnimator a) {
        // 前 34% 偏向目标并拉伸，之后回落并做正弦形变
        float p = (Float) a.getAnimatedValue();
        // First 34%: an ease-out cubic from bounceY towards bounceZ with a narrow, tall squash. At
        // p = 0.17, q = 0.5 and squash = 1 - 0.125 = 0.875.
        if (p < 0.34f) {
            float q = 1f - (p / 0.34f);
            float squash = 1f - q * q * q;
            bobOffset = bounceY + (bounceZ - bounceY) * squash;
            scaleX = 1f - squash * 0.018f;
            scaleY = 1f + squash * 0.035f;
        } else {
            // Remaining 66%: a smoothstep back to 0 while a half sine widens and flattens the
            // body. The effect peaks at q = 0.5 with scaleX 1.035 and scaleY 0.97.
            float q = (p - 0.34f) / 0.66f;
            float smooth = q * q * (3f - 2f * q);
            bobOffset = bounceZ + (0f - bounceZ) * smooth;
            float lift = (float) Math.sin(q * Math.PI);
            scaleX = 1f + lift * 0.035f;
            scaleY = 1f - lift * 0.03f;
        }
        invalidate();
    }

    /**
     * Unsupported styles fall back to the spec default before the comparison.
     */
    public final void animatePose(int style, boolean autoApply) {
        DanceSpec spec = getDanceSpec();
        if (!spec.isValid(style)) {
            style = spec.defaultStyle();
        }
        // Same style: recolour only when asked, then redraw; the loop is left untouched.
        if (danceStyle == style) {
            if (autoApply) {
                applyPaletteColors();
            }
            invalidate();
            return;
        }
        danceStyle = style;
        if (autoApply) {
            applyPaletteColors();
        }
        // A style change restarts the loop only during an auto dance that also has fadeAnimator
        // set.
        if (autoDancing && fadeAnimator != null) {
            startLoopAnimation();
        }
        invalidate();
    }

    /**
     * 从当前矩阵过渡到目标矩阵，结束后同步矩阵与逆矩阵并执行回调。
     */
    public final void animateMatrixTo(Matrix target, Runnable onEnd) {
        cancelBounceAnimator();
        // Start and end are copied, so later changes to transform or to the caller's matrix do not
        // alter the running blend.
        scratchMatrix.set(transform);
        baseMatrix.set(target);
        animProgress = 0f;
        // The three arrays are allocated once per transition and reused by every frame.
        float[] from = new float[9];
        float[] to = new float[9];
        float[] current = new float[9];
        scratchMatrix.getValues(from);
        baseMatrix.getValues(to);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(420);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> applyMatrixFrame(current, from, to, a));
        animator.addListener(new Choreography.AnimatorEndAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                // Snaps to the exact target and refreshes the inverse, so rounding from the blend
                // does not linger.
                AnimalDanceDrawView.getTransformMatrix(AnimalDanceDrawView.this)
                        .set(AnimalDanceDrawView.getBaseMatrix(AnimalDanceDrawView.this));
                AnimalDanceDrawView.getTransformMatrix(AnimalDanceDrawView.this)
                        .invert(AnimalDanceDrawView.getInverseMatrix(AnimalDanceDrawView.this));
                // The field is cleared before onEnd runs, so an onEnd that starts another
                // transition finds nothing to cancel.
                AnimalDanceDrawView.this.animator = null;
                if (onEnd != null) onEnd.run();
                AnimalDanceDrawView.this.invalidate();
            }
        });
        animator.start();
    }

    /**
     * Faint rounded tint behind the layer being traced, in zoomed coordinates.
     */
    public final void drawSelectionHighlight(Canvas canvas) {
        if (brushStrokes.isEmpty() || selectedIndex < 0 || selectedIndex >= brushStrokes.size())
            return;
        AnimalPoseLayer layer = brushStrokes.get(selectedIndex);
        tailFillPaint.setColor(0x16FFB300);
        canvas.drawRoundRect(layer.bounds, dpToPx(20f), dpToPx(20f), tailFillPaint);
    }

    /**
     * 返回颜色对应的名称键，未知颜色返回空串。
     */
    public final String colorNameFor(int color) {
        // Exact match against the palette colours, so a colour that differs only in alpha gets no
        // name.
        if (color == 0xFFFF3B30) return "color_red";
        if (color == 0xFFFF9500) return "color_orange";
        if (color == 0xFFFFCC00) return "color_yellow";
        if (color == 0xFF34C759) return "color_green";
        if (color == 0xFF32ADE6) return "color_blue";
        if (color == 0xFFAF52DE) return "color_purple";
        if (color == 0xFFFF5FA2) return "color_pink";
        if (color == 0xFF8D6E63) return "color_brown";
        if (color == 0xFF212121) return "color_black";
        if (color == 0xFFFFFFFF) return "color_white";
        if (color == 0xFF9E9E9E) return "color_gray";
        if (color == 0xFF26C6DA) return "color_cyan";
        return "";
    }

    /**
     * 按比例与白色混合，结果不透明。
     */
    public final int blendWithWhite(int color, float amount) {
        // Moves each channel towards 255 by the clamped amount and drops the input alpha. Red 51
        // at amount 0.5 becomes 51 + 204 * 0.5, rounded to 153.
        float clamped = MathUtil.clamp01(amount);
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        int mixedR = Math.max(0, Math.min(255, (int) (r + (255 - r) * clamped + 0.5f)));
        int mixedG = Math.max(0, Math.min(255, (int) (g + (255 - g) * clamped + 0.5f)));
        int mixedB = Math.max(0, Math.min(255, (int) (b + (255 - b) * clamped + 0.5f)));
        return (0xFF << 24) | (mixedR << 16) | (mixedG << 8) | mixedB;
    }

    /**
     * 依次取模型名称、按 danceId 查到的名称、默认名称，生成 animalKey。
     */
    public final void updateBrushLabel() {
        // Tries the model name, then the catalog name for danceId, then the catalog default. The
        // result is normalized before it becomes animalKey.
        AnimalCatalog.ensureLoaded();
        String name = animalModel != null && animalModel.name != null ? animalModel.name : "";
        if (name == null || name.trim().length() <= 0) {
            name = AnimalCatalog.animalNameFor(danceId);
        }
        if (name == null || name.trim().length() <= 0) {
            name = AnimalCatalog.defaultName();
        }
        animalKey = normalizeAnimalKey(name);
    }

    /**
     * The identity target returns the view to unzoomed content; onEnd runs after the 420 ms
     * transition.
     */
    public final void resetViewAnimated(Runnable onEnd) {
        animateMatrixTo(new Matrix(), onEnd);
    }

    /**
     * 用加粗描边绘制当前选中图层的路径。
     */
    public final void drawSelectedStroke(Canvas canvas) {
        if (brushStrokes.isEmpty() || selectedIndex < 0 || selectedIndex >= brushStrokes.size())
            return;
        AnimalPoseLayer layer = brushStrokes.get(selectedIndex);
        // Draws the guide path of the current layer with the dashed bubblePaint set up in
        // initView, 7 dp wide.
        bubblePaint.setStrokeWidth(dpToPx(7f));
        canvas.drawPath(layer.path, bubblePaint);
    }

    /**
     * 不同样式对应不同轨迹粗细。
     */
    public final float getTrailScale(int style) {
        // The first matching branch wins and unlisted ids get 5 dp. Style 20 gives 3.2 dp and 41
        // gives 4.5 dp; 30 gives 4.0 dp because its group is checked before the 4.6 dp groups.
        if (style == 20) return dpToPx(3.2f);
        if (style == 44 || style == 48) return dpToPx(3.5f);
        if (style == 21 || style == 22 || style == 23 || style == 13 || style == 3
                || style == 38 || style == 39 || style == 40) return dpToPx(3.7f);
        if (style == 7 || style == 29 || style == 14 || style == 15 || style == 30
                || style == 31 || style == 32) return dpToPx(4.0f);
        if (style == 41) return dpToPx(4.5f);
        if (style == 8 || style == 4 || style == 24 || style == 25 || style == 33
                || style == 34 || style == 35 || style == 36 || style == 37) return dpToPx(4.6f);
        if (style == 5 || style == 6 || style == 27 || style == 46 || style == 47) return dpToPx(4.4f);
        if (style == 16 || style == 17 || style == 18 || style == 19 || style == 28
                || style == 11 || style == 12 || style == 26) return dpToPx(4.6f);
        return dpToPx(5.0f);
    }

    public DanceSession danceSession;

    public FlowParams timing;

    public float animatedValue;

    public boolean finished = false;

    public int activeStrokeIndex = -1;

    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint diamondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * View-space points of the stroke being traced. They are cleared when a stroke is committed,
     * discarded or undone.
     */
    public final List<PointF> pathPoints = new ArrayList<>();

    public final Matrix drawMatrix = new Matrix();

    public final EffectSystem effectSystem = new EffectSystem();

    public float faceScale = 1f;

    public long danceTime = 0;

    public int brushTool = 0;

    public float breathPhase = 0f;

    public int colorRed = -34278;

    public int colorBlue = -20163;

    public boolean paused = true;

    public boolean touchDragging = false;

    public boolean touchPrimed = false;

    public float touchX = 0f;

    public float touchY = 0f;

    public float baseRotation = 0f;

    public String statusText = "";

    /**
     * Loads a saved drawing and goes straight to the dance: timers and animators are stopped, the
     * layout is rebuilt for the saved animal, the strokes are copied into trails, and stopDance is
     * posted.
     */
    public void applyAnimalConfig(DrawWork params) {
        if (params == null) {
            return;
        }
        danceStarted = true;
        danceActive = true;
        // Removing the hand-over task and marking the reset keeps the drawing-phase overlay from
        // coming back over the loaded work.
        removeCallbacks(autoRefreshTask);
        autoDanceRequested = false;
        danceReset = true;
        cancelMoveAnimator();
        cancelBounceAnimator();
        cancelSpinAnimator();
        prepareAutoDance();
        cancelFadeAnimator();
        // A saved id of 0 or less falls back to the catalog default.
        danceId = params.animalId > 0 ? params.animalId : AnimalCatalog.getDefaultAnimalId();
        animalParams = AnimalModelFactory.createPaintAutoAnimal(danceId);
        recreateDanceData();
        autoDancing = false;
        started = true;
        danceStopping = false;
        downHeld = false;
        phase = 0f;
        animProgress = 1f;
        danceStyle = getDanceSpec().getDefaultStyle();
        offsetX = 0f;
        offsetY = 0f;
        extraOffsetX = 0f;
        baseScale = animalParams != null ? animalParams.facingScale : 1f;
        moveDirection = getMoveDirectionFromFaceDirection();
        danceTime = 0L;
        bobOffset = 0f;
        scaleX = 1f;
        scaleY = 1f;
        touchMoved = false;
        touchDragging = false;
        touchPrimed = false;
        clipPath.reset();
        pathPoints.clear();
        trails.clear();
        refreshFigure();
        // A saved colour of zero or a non-positive width means the current value is kept.
        if (params.colorRed != 0) {
            colorRed = params.colorRed;
        }
        if (params.colorWhite != 0) {
            colorWhite = params.colorWhite;
        }
        if (params.colorBlue != 0) {
            colorBlue = params.colorBlue;
        }
        if (params.strokeWidth > 0f) {
            strokeWidth = params.strokeWidth;
        }
        List<DrawWork.MovePoint> stepPlacements = params.strokes;
        if (stepPlacements != null) {
            for (DrawWork.MovePoint step : stepPlacements) {
                // Null entries and strokes without points are skipped; each kept stroke gets its
                // path rebuilt from the points.
                if (step == null || step.points.isEmpty()) {
                    continue;
                }
                Choreography.AnimalState state = new Choreography.AnimalState();
                state.color = step.color;
                state.groupId = step.groupId;
                state.size = step.size;
                state.typeId = step.typeId;
                state.points.addAll(step.points);
                state.path = buildPolyPath(step.points);
                trails.add(state);
            }
        }
        // Points past the last layer, so the drawing phase counts as done.
        selectedIndex = brushStrokes.size();
        brushTool = 0;
        breathPhase = 0f;
        resetTransform();
        // Posted rather than called, so the dance starts on a later turn of the message queue,
        // after this method's invalidate.
        post(() -> stopDance());
        invalidate();
    }

    /**
     * Finds where a style sits in the auto sequence so the rotation can continue from there.
     * Entries and target are both validated, so an unsupported entry matches the default dance. A
     * missing style or an empty sequence resets the step to 0.
     */
    public final void advanceAutoStep(int styleIndex) {
        int resolvedStyle = ensureValidDance(styleIndex);
        int[] sequence = getAutoDanceStyleSequence();
        if (sequence == null || sequence.length <= 0) {
            autoStep = 0;
            return;
        }
        for (int i = 0; i < sequence.length; i++) {
            if (ensureValidDance(sequence[i]) == resolvedStyle) {
                autoStep = i;
                return;
            }
        }
        autoStep = 0;
    }

    /**
     * Builds the layout on demand and copies its four renderers into the fields the drawing code
     * reads. A null layout clears all four, so no stale renderer draws.
     */
    public final void recreateDanceData() {
        if (animalParams == null) {
            animalParams = AnimalModelFactory.createPaintAutoAnimal(danceId);
        }
        if (animalParams == null) {
            bodyLayer = null;
            overlayLayer = null;
            backgroundRenderer = null;
            accessoryLayer = null;
            baseScale = 1f;
            return;
        }
        // A positive id from the layout wins over danceId.
        if (animalParams.animalId > 0) {
            danceId = animalParams.animalId;
        }
        updateBrushLabel();
        bodyLayer = animalParams.bodyRenderer;
        overlayLayer = animalParams.overlayRenderer;
        backgroundRenderer = animalParams.backgroundRenderer;
        accessoryLayer = animalParams.accessoryRenderer;
        baseScale = animalParams.facingScale;
    }

    public final void drawEyes(Canvas canvas, float eyeOffset, float blinkProgress) {
    }

    /**
     * The touch radius is the trail width plus a margin of 0.9, 1.0 or 1.2 dp depending on the
     * part group: part 20 gets 3.2 + 0.9 = 4.1 dp.
     */
    public final float getPartRadius(int buttonId) {
        return getTrailScale(buttonId) + (
                buttonId == 20 || buttonId == 44 || buttonId == 48 ? dpToPx(0.9f)
                        : buttonId == 21 || buttonId == 22 || buttonId == 23 || buttonId == 13
                        || buttonId == 3 || buttonId == 38 || buttonId == 39 || buttonId == 40
                        ? dpToPx(1.0f)
                        : dpToPx(1.2f)
        );
    }

    public final void clearStrokeMask(float localX, float localY) {
        if (brushStrokes.isEmpty() || selectedIndex < 0 || selectedIndex >= brushStrokes.size()) {
            return;
        }

        AnimalPoseLayer stroke = brushStrokes.get(selectedIndex);
        // Compares squared distances against 95% of the layer radius, so no square root is taken.
        // Samples already cleared are skipped.
        float radius = stroke.radius * 0.95f;
        float radiusSq = radius * radius;
        for (AnimalPoseLayer.StepSample point : stroke.samples) {
            if (point.cleared) {
                continue;
            }
            float dx = point.x - localX;
            float dy = point.y - localY;
            if (dx * dx + dy * dy <= radiusSq) {
                point.cleared = true;
            }
        }
    }

    /**
     * Inverse of mapPoint: (372, 634) with centre (360, 640) and scale 1.2 gives (10, -5). A
     * non-positive scale is treated as 1 to avoid dividing by zero; null gives the origin.
     */
    public final PointF screenToLocal(PointF screenPoint) {
        if (screenPoint == null) {
            return new PointF();
        }
        float scale = sizeScale;
        if (scale <= 0f) {
            scale = 1f;
        }
        return new PointF((screenPoint.x - centerX) / scale, (screenPoint.y - centerY) / scale);
    }

    /**
     * Same fallback rule as animatePose, but it recolours when the style is unchanged and does not
     * recolour on a change.
     */
    public final void setDanceStyle2(int style) {
        DanceSpec danceSpec = getDanceSpec();
        if (!danceSpec.isSupported(style)) {
            style = danceSpec.getDefaultStyle();
        }
        if (danceStyle == style) {
            applyPaletteColors();
            invalidate();
            return;
        }
        animatePose(style, false);
    }

    /**
     * Draws one of three head decorations above part 2 when that part has strokes. armStyle 0, 1
     * or any other value picks the drawing.
     */
    public final void drawHeadAccessory(Canvas canvas, float head, float bounce) {
        if (animalLayout == null || animalLayout.bounds == null) {
            return;
        }
        AnimalPoseLayer headButton = findButtonById(2);
        if (headButton == null || getAnimalsOfStyle(2).isEmpty()) {
            return;
        }
        RectF figure = animalLayout.bounds;
        float anchorX = figure.centerX();
        float anchorY = figure.top + figure.height() * 0.10f;
        // The item size follows the figure but keeps minimums of 42 x 34 dp; the swing lifts it by
        // up to 2 dp per unit of head.
        float itemWidth = Math.max(dpToPx(42), figure.width() * 0.42f);
        float itemHeight = Math.max(dpToPx(34), figure.height() * 0.30f);
        float bounceLift = -Math.abs(head) * dpToPx(2);
        canvas.save();
        // In the double-step mode the part transform is skipped and the accessory stays on the
        // static figure.
        if (!isDoubleStep()) {
            applyBrushTransform(canvas, head, bounce);
        }
        canvas.translate(anchorX, anchorY + bounceLift);
        canvas.rotate(bounce * 2.2f);
        if (armStyle == 0) {
            drawBrushTip(canvas, itemWidth, itemHeight);
        } else if (armStyle == 1) {
            drawFlower(canvas, itemWidth, itemHeight);
        } else {
            drawCrest(canvas, itemWidth, itemHeight);
        }
        canvas.restore();
    }

    public final PoseParams getPoseParams(int style) {
        return getDanceSpec().getStyle(style).params;
    }

    /**
     * Pauses the sound rather than releasing it, and parks the deadline so scheduleAutoDance stays
     * idle.
     */
    public void pauseAutoDance() {
        autoDanceStopped = true;
        if (danceAudio != null) {
            danceAudio.pause();
        }
        autoDanceDeadline = Long.MAX_VALUE;
    }

    /**
     * Maps through drawMatrix and returns the array instead of a new PointF.
     */
    public final float[] mapPointToScreen(float x, float y) {
        float[] point = {x, y};
        drawMatrix.mapPoints(point);
        return point;
    }

    public final void applyPaintColor() {
        legPaint.setColor(brushColor);
        accentPaint.setColor(brushColor);
        invalidate();
    }

    /**
     * The order sets the stacking: shadow, small animals, main animal, then its frame on top.
     */
    public final void drawOverlays(Canvas canvas) {
        drawShadow(canvas);
        drawPlacements(canvas);
        drawAnimal(canvas);
        drawAnimalFrame(canvas);
    }

    /**
     * Button rect in the brush bar, stepping 55 dp per index after 7 dp of padding: index 2 starts
     * 7 + 2 * 55 = 117 dp from the bar's left. Returns null outside 0..2 or before layout.
     */
    public final RectF getBrushBarRect(int index) {
        if (index < 0 || index >= 3) {
            return null;
        }
        RectF rect = getDrawingBrushBarRect();
        if (rect == null) {
            return null;
        }
        float padding = dpToPx(7);
        float spacing = dpToPx(7);
        float itemWidth = dpToPx(48);
        float itemHeight = dpToPx(40);
        float itemLeft = rect.left + padding + index * (spacing + itemWidth);
        float itemTop = rect.top + padding;
        return new RectF(itemLeft, itemTop, itemWidth + itemLeft, itemHeight + itemTop);
    }

    public void stopAnimal() {
        if (danceAudio != null) {
            danceAudio.stop();
        }
    }

    /**
     * Flips the walk, mirrors the figure to match, picks new colours and restarts the style timer.
     */
    public void flipDirection() {
        moveDirection = -moveDirection;
        updateMoveDirection();
        applyPaletteColors();
        refreshPoseState();
        invalidate();
    }

    /**
     * Translates first, then rotates and scales about the part pivot, so the part turns around its
     * joint rather than around the canvas origin.
     */
    public final void applyBrushTransform(Canvas canvas, float head, float bounce) {
        if (bodyLayer == null) {
            return;
        }
        AnimalPoseLayer brush = findButtonById(2);
        if (brush == null) {
            return;
        }
        AnimalTransform solved = buildSolveInput(2, head, bounce);
        if (solved == null) {
            return;
        }
        canvas.translate(solved.translateX, solved.translateY);
        canvas.rotate(solved.rotation, brush.pivotX, brush.pivotY);
        canvas.scale(solved.scaleX, solved.scaleY, brush.pivotX, brush.pivotY);
    }

    /**
     * In the double-step mode drawDancer replaces this whole path.
     */
    public final void drawAnimal(Canvas canvas) {
        if (isDoubleStep()) {
            drawDancer(canvas);
            return;
        }
        Choreography.MotionState motion = computeMotion();
        float portraitWave = (float) Math.sin(phase * Math.PI * 2);
        float armWave = (float) Math.sin(phase * Math.PI * 4);
        elapsedTime = phase;
        canvas.save();
        // Moves the origin to the animal's drawn position, rotates and scales there, then moves
        // back by the stage centre so drawBase can use unscaled stage coordinates.
        canvas.translate(
                centerX + offsetX + extraOffsetX + motion.offsetX,
                centerY + offsetY + motion.offsetY + bobOffset
        );
        canvas.rotate(motion.rotation);
        // baseScale mirrors horizontally; the bounce squash and the motion squash multiply on top
        // of it.
        canvas.scale(baseScale, 1f);
        canvas.scale(scaleX, scaleY);
        canvas.scale(motion.scaleX, motion.scaleY);
        canvas.translate(-centerX, -centerY);
        drawBase(canvas, portraitWave, armWave);
        canvas.restore();
    }

    /**
     * Palette cell rect in a 7-column grid. On a 360 dp wide screen the usable width is 360 - 28 -
     * 16 = 316 dp, giving cells of (316 - 6 * 6) / 7 = 40 dp; cells are raised to 32 dp when
     * narrower. Index 9 is row 1, column 2.
     */
    public final RectF getToolBarRect(int index) {
        if (index < 0 || index >= MathUtil.TOOL_COUNT) {
            return null;
        }
        RectF rect = getDrawingToolBarRect();
        if (rect == null) {
            return null;
        }
        float padding = dpToPx(8);
        float spacing = dpToPx(6);
        float rowSpacing = dpToPx(7);
        float itemHeight = dpToPx(40);
        float startLeft = rect.left + padding;
        float endRight = rect.right - padding;
        float row1Top = rect.top + padding;
        float itemWidth = (endRight - startLeft - 6f * spacing) / 7f;
        if (itemWidth < dpToPx(32)) {
            itemWidth = dpToPx(32);
        }
        int row = index / 7;
        int column = index % 7;
        float itemLeft = startLeft + column * (spacing + itemWidth);
        float itemTop = row1Top + row * (rowSpacing + itemHeight);
        return new RectF(itemLeft, itemTop, itemWidth + itemLeft,
                itemHeight + itemTop);
    }

    /**
     * Uniform pick; a null or empty array yields a fixed default colour.
     */
    public final int pickRandom(int[] colors) {
        if (colors == null || colors.length == 0) {
            return -25312;
        }
        return colors[random.nextInt(colors.length)];
    }

    /**
     * Undo works only in the drawing phase. It drops the stroke in progress, removes the last
     * committed group and steps the selection back.
     */
    public final void undoStroke() {
        if (autoDancing || started || danceStopping) {
            return;
        }

        downHeld = false;
        clipPath.reset();
        pathPoints.clear();
        brushTool = 0;
        breathPhase = 0f;

        if (trails.isEmpty()) {
            clearStepMarks();
            invalidate();
            return;
        }

        // 撤销最后一笔，并一并移除同组的连续笔画
        Choreography.AnimalState removed = trails.remove(trails.size() - 1);
        if (removed != null) {
            int group = removed.groupId;
            // Keeps removing from the end while entries share the removed group id, so the whole
            // run is undone at once: groups [1, 2, 2, 2] leave [1].
            for (int i = trails.size() - 1; i >= 0; i--) {
                Choreography.AnimalState state = trails.get(i);
                if (state == null || state.groupId != group) {
                    break;
                }
                trails.remove(i);
            }
        }

        // The selection moves back one layer per undo, however many entries the group removed, and
        // is clamped to a valid index.
        selectedIndex--;
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        if (selectedIndex >= brushStrokes.size()) {
            selectedIndex = Math.max(0, brushStrokes.size() - 1);
        }
        // Restores the undone stroke's type, and also its colour when enabled is true.
        if (removed != null) {
            animalTypeId = removed.typeId;
            if (enabled) {
                brushColor = removed.color;
            }
        }
        applyPaintColor();
        clearStepMarks();
        fitViewToSelection(true);
        invalidate();
    }

    public final void applyPartTransform(Canvas canvas, int buttonId, float head, float bounce) {
        if (bodyLayer == null) {
            return;
        }
        AnimalPoseLayer button = findButtonById(buttonId);
        if (button == null) {
            return;
        }
        AnimalTransform solved = buildSolveInput(buttonId, head, bounce);
        if (solved == null) {
            return;
        }
        // The pivot comes from computeAnchorX and computeRowY. It may follow the stage centre or a
        // travelling point inside the part bounds.
        float anchorX = computeAnchorX(buttonId, button, solved);
        float anchorY = computeRowY(buttonId, button, solved);
        canvas.translate(solved.translateX, solved.translateY);
        canvas.rotate(solved.rotation, anchorX, anchorY);
        canvas.scale(solved.scaleX, solved.scaleY, anchorX, anchorY);
    }

    /**
     * Reuses effectSystem as the parameter block for the renderer. Nothing is drawn until both the
     * layout and the renderer exist.
     */
    public final void drawBodyLayer(Canvas canvas) {
        if (animalLayout == null || overlayLayer == null) {
            return;
        }
        effectSystem.animalId = danceId;
        effectSystem.centerX = centerX;
        effectSystem.centerY = centerY;
        effectSystem.scale = sizeScale;
        effectSystem.angle = 0f;
        effectSystem.colorRed = colorRed;
        effectSystem.colorWhite = colorWhite;
        effectSystem.strokeWidth = strokeWidth;
        overlayLayer.draw(canvas, dotPaint, effectSystem, 0f, 0f);
    }

    /**
     * Maps a palette index to a value: 0 is the random sentinel -100, 1..n map to
     * TOOL_COLORS[index - 1], and anything past them is the undo sentinel -101. With 12 colours,
     * index 13 is undo.
     */
    public final int getToolColorId(int index) {
        if (index == 0) {
            return -100;
        }
        if (index - 1 >= 0 && index - 1 < MathUtil.TOOL_COLORS.length) {
            return MathUtil.TOOL_COLORS[index - 1];
        }
        return -101;
    }

    /**
     * Draws up to 8 times to get a colour different from the current one; after 8 misses the last
     * draw is kept even if it is equal.
     */
    public final int nextStrokeColor() {
        if (MathUtil.STROKE_COLORS.length <= 1) {
            return -25312;
        }
        int next = brushColor;
        int repeat = 0;
        while (next == brushColor && repeat < 8) {
            next = pickRandom(MathUtil.STROKE_COLORS);
            repeat++;
        }
        return next;
    }

    /**
     * Adds a part's bounds to target and returns whether target now holds anything. Empty or
     * missing parts leave it unchanged.
     */
    public final boolean unionPartRect(RectF target, boolean hasBounds, int buttonId) {
        AnimalPoseLayer button = findButtonById(buttonId);
        if (button == null || button.bounds == null || button.bounds.width() <= 0f || button.bounds.height() <= 0f) {
            return hasBounds;
        }
        if (!hasBounds) {
            target.set(button.bounds);
            return true;
        }
        target.union(button.bounds);
        return true;
    }

    /**
     * Same placement as drawAnimal without the per-frame motion, plus the pose rotation about the
     * body focus point.
     */
    public final void applyPoseTransform(Canvas canvas, float head, float bounce) {
        float pivotX = centerX;
        float pivotY = centerY;
        PoseParams params = getCurrentDanceParams();
        float focusX = getFocusX();
        float focusY = getFocusY();
        float rotation = getPoseRotation(params);
        canvas.translate(
                offsetX + pivotX + extraOffsetX + 0f,
                offsetY + pivotY + 0f + bobOffset
        );
        canvas.scale(baseScale, 1f);
        canvas.scale(scaleX, scaleY);
        canvas.translate(-pivotX, -pivotY);
        canvas.rotate(rotation, focusX, focusY);
    }

    /**
     * Background for the drawing phase: a soft vertical gradient, a light glow centred at 42%
     * height, and a warm band over the bottom 28%.
     */
    public final void drawBackground(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }

        Shader gradient = new LinearGradient(0f, 0f, 0f, height, 0xFFFFFEF7,
                0xFFFFF5DF, Shader.TileMode.CLAMP);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setShader(gradient);
        canvas.drawRect(0f, 0f, width, height, backgroundPaint);
        backgroundPaint.setShader(null);

        float centerX = width * 0.5f;
        float centerY = height * 0.42f;
        float radius = Math.min(width, height) * 0.72f;
        Shader centerLight = new RadialGradient(centerX, centerY, radius, 0x66FFFFFF, 0x00FFFFFF,
                Shader.TileMode.CLAMP);
        backgroundPaint.setShader(centerLight);
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);
        backgroundPaint.setShader(null);

        backgroundPaint.setColor(0x18FFD98A);
        canvas.drawRect(0f, height * 0.72f, width, height, backgroundPaint);
    }

    /**
     * Returns +1 or -1 for the given direction, inverted for flipped layouts. 0.5 gives 1; -0.5
     * gives -1, or 1 when flipped. Zero counts as positive.
     */
    public final float getFacingSign(float value) {
        if (animalParams != null && animalParams.flipped) {
            return value < 0f ? 1f : -1f;
        }
        return value >= 0f ? 1f : -1f;
    }

    /**
     * Cry timer for the auto dance, called from onScaleUpdate. A deadline of 0 is armed 3 s ahead,
     * and nothing happens before it passes. If the cry cannot play it retries 500 ms later;
     * otherwise the next deadline is the sound length plus 3 s, so 1800 ms gives now + 4800.
     */
    public final void scheduleAutoDance() {
        if (!autoDancing || !autoDanceEnabled || autoDanceStopped
                || getWindowToken() == null) {
            return;
        }
        long now = System.currentTimeMillis();
        if (autoDanceDeadline <= 0) {
            autoDanceDeadline = now + 3000L;
            return;
        }
        if (now < autoDanceDeadline) {
            return;
        }
        if (!canAutoDance()) {
            autoDanceDeadline = now + 500L;
            return;
        }
        autoDanceDeadline = now + (danceAudio != null
                ? danceAudio.getDurationMs(getCurrentAnimalKey())
                : 1000L) + 3000L;
    }

    public final void updateMoveDirection() {
        if (moveDirection >= 0f) {
            baseScale = getFacingSign(1f);
        } else {
            baseScale = getFacingSign(-1f);
        }
    }

    /**
     * Ends the drawing phase. Drawing state and the hand-over task are cleared, then the view
     * zooms back to identity, and relayout starts the intro once that transition finishes.
     */
    public final void finishDance() {
        removeCallbacks(autoRefreshTask);
        autoDanceRequested = false;
        danceReset = true;
        started = true;
        danceStopping = true;
        downHeld = false;
        clipPath.reset();
        pathPoints.clear();
        brushTool = 0;
        // startDance runs only if no dance has been started yet.
        if (!danceStarted) {
            startDance();
        }
        resetViewAnimated(() -> relayout());
    }

    /**
     * Hidden outside the drawing phase.
     */
    public final void drawToolBar(Canvas canvas) {
        if (autoDancing || started || danceStopping) {
            return;
        }

        drawBrushBar(canvas);
        RectF toolBar = getDrawingToolBarRect();
        if (toolBar == null) {
            return;
        }
        fillPaint.setColor(0xEFFFFFFF);
        canvas.drawRoundRect(toolBar, dpToPx(24), dpToPx(24), fillPaint);

        // Each palette cell is drawn by its value: undo sentinel, random sentinel, or a colour
        // swatch.
        for (int i = 0; i < MathUtil.TOOL_COUNT; i++) {
            RectF itemRect = getToolBarRect(i);
            if (itemRect == null) {
                continue;
            }
            int toolId = getToolColorId(i);
            if (toolId == -101) {
                drawUndoButton(canvas, itemRect);
            } else if (toolId == -100) {
                drawFirstToolButton(canvas, itemRect);
            } else {
                drawButton(canvas, itemRect, toolId);
            }
        }
    }

    public final float getBrushItemPadding(int index) {
        return dpToPx(7);
    }

    /**
     * Every gate must pass, including the user setting and an attached window, before the audio
     * layer is asked about the current animal key.
     */
    public final boolean canAutoDance() {
        if (!autoDanceEnabled || autoDanceStopped
                || getWindowToken() == null || danceAudio == null || !userCryEnabled) {
            return false;
        }
        return danceAudio.canPlay(getCurrentAnimalKey());
    }

    /** 每帧推进自动走动，到达边界时翻转方向。 */
    public final void updateAutoMove() {
        if (!autoDancing) return;
        long now = System.currentTimeMillis();
        // The first frame only records the clock, so the walk does not jump by the time since the
        // dance started.
        if (danceTime <= 0) {
            danceTime = now;
            return;
        }
        float dt = (now - danceTime) / 1000f;
        danceTime = now;
        // Caps the step at 50 ms: after a 200 ms stall, a speed of 120 px/s moves 6 px instead of
        // 24.
        if (dt > 0.05f) dt = 0.05f;

        updateAnimals(now, dt);
        // Small animals keep moving, but the main animal stops walking while it is touched or
        // dragged.
        if (touchDragging || touchMoved) return;

        extraOffsetX = 0f;
        float speed = getAutoForwardSpeedPxPerSecond();
        float currentCenterX = centerX + offsetX;
        float currentCenterY = centerY + offsetY;
        float nextCenterX = currentCenterX + moveDirection * speed * dt;
        float leftTurnX = getAutoForwardLeftTurnCenterX();
        float rightTurnX = getAutoForwardRightTurnCenterX();

        boolean turned = false;
        // Clamps the position to the turn point when the step would pass it, so the centre never
        // overshoots.
        if (moveDirection > 0f && nextCenterX >= rightTurnX) {
            nextCenterX = rightTurnX;
            turned = true;
        } else if (moveDirection < 0f && nextCenterX <= leftTurnX) {
            nextCenterX = leftTurnX;
            turned = true;
        }

        offsetX = nextCenterX - centerX;
        offsetY = currentCenterY - centerY;

        // At a turn the figure is mirrored to the new direction and new colours are picked.
        if (turned) {
            moveDirection = -moveDirection;
            updateMoveDirection();
            applyPaletteColors();
            danceTime = now;
        }
    }
    public BodyPartLayer bodyPartLayer;
    public SoundController audio;
    public final Paint stampPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean isTouching = false;
    public boolean autoFit = true;
    public final Path diamondPath = new Path();
    public float shakeOffsetX = 0f;
    public float shakeOffsetY = 0f;
    public final List<Choreography.BubbleState> bubbles = new ArrayList<>();
    public final List<AnimalPoseLayer> bodyParts = new ArrayList<>();
    public final List<Choreography.AnimalState> stamps = new ArrayList<>();
    public final Random animalRandom = new Random();
    public final Matrix viewMatrix = new Matrix();
    public final Matrix inverseViewMatrix = new Matrix();
    public final Matrix styleMatrix = new Matrix();
    public final BubbleSystem generator = new BubbleSystem();
    public boolean isDancing = false;
    public float dancePhase = 0f;
    public float zoom = 1f;
    public float panX = 0f;
    public float panY = 0f;
    public long lastTouchTime = 0L;
    public boolean isDragging = false;
    public boolean isZooming = false;
    public float touchStartX = 0f;
    public float touchStartY = 0f;
    public float touchStartDistance = 0f;
    public boolean hasMoved = false;
    public float elapsedSeconds = 0f;
    public long statusShownAt = 0L;

    /**
     * The touch area is the part bounds grown on all sides by 1.8 times the part size, e.g. 43.2
     * px for size 24.
     */
    public final void expandBounds(AnimalPoseLayer layer) {
        layer.touchBounds.set(layer.bounds);
        float padding = layer.size * 1.8f;
        RectF touchBounds = layer.touchBounds;
        float inset = -padding;
        touchBounds.inset(inset, inset);
    }

    /**
     * Two translucent ovals from the layout; skipped when there is no layout.
     */
    public final void drawShadow(Canvas canvas) {
        if (animalParams == null) return;
        dotPaint.setColor(0x18FFFFFF);
        dotPaint.setStyle(Paint.Style.FILL);
        canvas.drawOval(animalParams.leftOval, dotPaint);
        canvas.drawOval(animalParams.rightOval, dotPaint);
    }

    /**
     * Three tiers: 3.2 dp, 3.6 dp or 5 dp.
     */
    public final float sizeForStyle(int style) {
        if (style == 20 || style == 44 || style == 48) return dpToPx(3.2f);
        if (style == 21 || style == 22 || style == 23 || style == 13 || style == 3) return dpToPx(3.6f);
        return dpToPx(5.0f);
    }

    // The same hint is not passed on again within 360 ms.
    public final void announceHint(String text) {
        if (text == null || text.trim().length() <= 0) return;
        long now = System.currentTimeMillis();
        // A repeat of the same text is dropped; different text always goes through and restarts
        // the window.
        if (text.equals(statusText) && now - statusShownAt < 360L) return;
        statusText = text;
        statusShownAt = now;
        FlowParams prompter = animalParams2;
        if (prompter != null) {
            prompter.showText(text);
        }
    }

    public final void resetTransform() {
        // The inverse is kept in step with transform so that touch mapping matches what is drawn.
        transform.reset();
        transform.invert(inverseMatrix);
        invalidate();
    }

    /**
     * Covers the body outline and every stamp path, or a default box around the stage centre, then
     * pads generously: at least 180 dp or 35% of the larger side, plus another 120 dp at the top.
     * A 600 x 400 px box at density 3 gets max(540, 210) = 540 px of padding.
     */
    public final RectF computeContentBounds() {
        RectF bounds = new RectF();
        AnimalLayout layout = animalParams;
        boolean hasAny = false;

        if (layout != null) {
            Path body = layout.body;
            if (body != null) {
                body.computeBounds(bounds, true);
                if (bounds.width() > 0f && bounds.height() > 0f) {
                    hasAny = true;
                }
            }
        }

        RectF b = new RectF();
        for (Choreography.AnimalState stroke : stamps) {
            if (stroke == null || stroke.path == null) continue;
            stroke.path.computeBounds(b, true);
            if (b.width() <= 0f || b.height() <= 0f) continue;
            if (!hasAny) {
                bounds.set(b);
                hasAny = true;
            } else {
                bounds.union(b);
            }
        }

        if (!hasAny) {
            float defaultW = (animalParams != null && animalParams.halfWidth > 0f) ? animalParams.halfWidth : (sizeScale * 360f);
            float defaultH = (animalParams != null && animalParams.halfHeight > 0f) ? animalParams.halfHeight : (sizeScale * 360f);
            bounds.set(centerX - defaultW, centerY - defaultH, centerX + defaultW, centerY + defaultH);
        }

        float pad = Math.max(dpToPx(180f), Math.max(bounds.width(), bounds.height()) * 0.35f);
        float topPadExtra = dpToPx(120f);
        bounds.left -= pad;
        bounds.right += pad;
        bounds.top -= (topPadExtra + pad);
        bounds.bottom += pad;
        return bounds;
    }

    /**
     * Draws the shadow, then the dashed body outline in headPaint.
     */
    public final void drawOutline(Canvas canvas) {
        drawShadow(canvas);
        AnimalLayout layout = animalParams;
        if (layout != null) {
            canvas.drawPath(layout.body, headPaint);
        }
    }

    /**
     * Part stroke size in pixels by part id; the first match wins. Part 20 gets 27 * sizeScale,
     * and parts not listed get 24 * sizeScale.
     */
    public final float partSize(int style) {
        float scale = sizeScale;
        if (style == 1 || style == 2) return scale * 26f;
        if (style == 21 || style == 22 || style == 23 || style == 13 || style == 3
                || style == 44 || style == 38 || style == 39 || style == 40) return scale * 20f;
        if (style == 16 || style == 17 || style == 18 || style == 19 || style == 28
                || style == 5 || style == 6 || style == 27 || style == 46 || style == 47) return scale * 23f;
        if (style == 8 || style == 4 || style == 24 || style == 25 || style == 9 || style == 10
                || style == 29 || style == 14 || style == 15 || style == 30 || style == 31 || style == 32) return scale * 24f;
        if (style == 33 || style == 34 || style == 35 || style == 36 || style == 37) return scale * 25f;
        if (style == 20) return scale * 27f;
        if (style == 41 || style == 42 || style == 43 || style == 45 || style == 48 || style == 7) return scale * 25f;
        return scale * 24f;
    }

    /**
     * Two independent attempts: a view haptic, then a direct vibrator pulse. Each is wrapped, so a
     * missing service or permission does not break the animation callback.
     */
    public final void triggerVibration() {
        try {
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        } catch (Throwable ignored) {
        }

        try {
            int sdk = Build.VERSION.SDK_INT;
            Vibrator vibrator;
            if (sdk >= Build.VERSION_CODES.S) {
                VibratorManager manager = (VibratorManager) getContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                vibrator = manager != null ? manager.getDefaultVibrator() : null;
            } else {
                vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            }
            if (vibrator == null || !vibrator.hasVibrator()) return;

            if (sdk >= Build.VERSION_CODES.O) {
                // Pattern: wait 0, buzz 120 ms at amplitude 190, pause 70 ms, buzz 80 ms at full
                // strength, no repeat. The pre-O call takes only the timings.
                vibrator.vibrate(VibrationEffect.createWaveform(
                        new long[]{0, 120, 70, 80},
                        new int[]{0, 190, 0, 255},
                        -1
                ));
            } else {
                vibrator.vibrate(new long[]{0, 120, 70, 80}, -1);
            }
        } catch (Throwable ignored) {
        }
    }

    // Shakes only while the progress is between 0.32 and 0.52.
    public final void updateShake(float progress) {
        // Zero outside 0.32..0.52; inside, a decaying wobble. At t = 0.37, local = 0.25 and the
        // amplitude is 0.75 * 4.5 dp. sin(18 * 0.25π) = 1 gives x = 3.375 dp, and cos(15 * 0.25π)
        // ≈ 0.707 gives y ≈ 1.55 dp.
        float t = MathUtil.clamp01(progress);
        if (t < 0.32f || t > 0.52f) {
            shakeOffsetX = 0f;
            shakeOffsetY = 0f;
            return;
        }
        float local = MathUtil.clamp01((t - 0.32f) / 0.2f);
        float amplitude = (1f - local) * dpToPx(4.5f);
        double angle = local * Math.PI;
        shakeOffsetX = (float) Math.sin(18.0 * angle) * amplitude;
        shakeOffsetY = (float) Math.cos(angle * 15.0) * amplitude * 0.65f;
    }

    /**
     * Rebuilds the figure for the current size. It resolves the model, asks its layout provider
     * for parts at the stage centre and scale, lays out every part, and keeps selectedIndex inside
     * the new list. Does nothing before layout.
     */
    public final void refreshFigure() {
        if (getWidth() > 0 && getHeight() > 0) {
            if (danceId <= 0) {
                danceId = AnimalCatalog.getCurrentDanceId();
            }

            if (animalModel == null) {
                animalModel = AnimalModelFactory.create(danceId);
                rebuildAnimalSprite();
            } else {
                updateBrushLabel();
            }

            AnimalFrame model = animalModel;
            AnimalLayoutProvider provider;
            if (model != null && (provider = model.layoutProvider) != null) {
                animalParams = provider.layout(centerX, centerY, sizeScale);
            } else {
                animalParams = null;
            }

            bodyParts.clear();
            AnimalLayout layout = animalParams;
            if (layout != null) {
                bodyParts.addAll(layout.parts);
            }

            for (AnimalPoseLayer part : bodyParts) {
                layoutPart(part);
            }

            // Clamped to the last part, or to 0 when there are none.
            if (selectedIndex >= bodyParts.size()) {
                selectedIndex = Math.max(0, bodyParts.size() - 1);
            }
        }
    }

    /**
     * Falls back to the plain trail when no posed path can be built.
     */
    public final void drawStampAt(Canvas canvas, Choreography.AnimalState stamp, AnimalPoseLayer part, AnimalTransform transform) {
        Path path = buildStampPath(stamp, part, transform);
        if (path == null) {
            drawTrail(canvas, stamp);
            return;
        }
        float width = getStrokeWidthForStyle(stamp.style);
        drawPathByStyle(canvas, path, stamp.color, stamp.alpha, width, false);
    }

    /**
     * Displacement envelope along a stroke: a sine hump over the points, faded in over the first
     * 16% and trimmed by up to 22% over the last 14%. With 11 points, index 1 gives 0.309 * 0.625
     * ≈ 0.19 and index 9 gives 0.309 * 0.937 ≈ 0.29; both ends give 0.
     */
    public final float computeWaveFactor(int idx, int total) {
        if (total <= 1) return 0f;

        float u = 0f;
        float ratio = idx * 1.0f / (total - 1);
        if (!(ratio < 0f)) {
            u = ratio > 1f ? 1f : ratio;
        }

        float ramp = (u < 0.16f) ? (u / 0.16f) : 1f;
        float tail = (u > 0.86f) ? (1f - (u - 0.86f) / 0.14f * 0.22f) : 1f;
        return (float) Math.sin(u * Math.PI) * ramp * tail;
    }

    /**
     * The size must be set before expandBounds, which pads by it.
     */
    public final void layoutPart(AnimalPoseLayer layer) {
        if (layer == null) return;
        layer.size = partSize(layer.style);
        samplePath(layer);
        expandBounds(layer);
    }

    /**
     * Per-frame update for the small animals. Each one rotates styles on its own timer and stays
     * still while held; otherwise it walks and bounces between the same turn points as the main
     * animal, scaled to its size.
     */
    public final void updateAnimals(long now, float dt) {
        if (animalList.isEmpty()) return;

        int[] styles = getSmallAnimalStyleSequence();
        if (styles == null || styles.length <= 0) {
            styles = new int[]{getDanceSpec().getBaseStyle()};
        }

        for (Choreography.AnimalPlacement r : animalList) {
            if (r == null) continue;

            // A held animal keeps its style; the others step to the next entry once the interval
            // has passed since their last change.
            if (!r.held && now - r.lastStyleChangeMs >= getSmallAnimalDanceStyleInterval()) {
                r.styleIndex++;
                if (r.styleIndex >= styles.length) {
                    r.styleIndex = 0;
                }
                r.style = ensureValidStep(styles[r.styleIndex]);
                r.lastStyleChangeMs = now;
            }

            // heldAtMs follows the clock while the animal is held, so it records the latest held
            // frame.
            if (r.held) {
                r.heldAtMs = now;
                continue;
            }

            float moveSpeed = getMoveSpeed(r);
            float nextX = r.x + r.direction * moveSpeed * dt;

            float half = getWidthSpread(r);
            // Same overshoot rule as the main animal: 2 * ratio - 1 of the animal's half-width
            // past each edge.
            float margin = getAutoForwardOutScreenRatio() * 2f - 1f;
            float left = -half * margin;
            float right = getWidth() + half * margin;

            float direction = r.direction;
            if (direction > 0f && nextX >= right) {
                r.direction = -1f;
                r.facing = getFacingSign(-1f);
                nextX = right;
            } else if (direction < 0f && nextX <= left) {
                r.direction = 1f;
                r.facing = getFacingSign(1f);
                nextX = left;
            }

            r.x = nextX;
        }
    }

    /**
     * Renders the figure and stamps into a new ARGB bitmap of the given size. Returns null for a
     * non-positive size or when there are no stamps; the caller owns the bitmap.
     */
    public final Bitmap createThumbnail(int width, int height) {
        if (width > 0 && height > 0 && !stamps.isEmpty()) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            float h = height;
            paint.setShader(new LinearGradient(0f, 0f, 0f, h, 0xFFFFF7D8, 0xFFFFE7A3, Shader.TileMode.CLAMP));
            float w = width;
            canvas.drawRect(0f, 0f, w, h, paint);
            paint.setShader(null);
            paint.setColor(0xCCFFFFFF);
            float cx = 0.5f * w;
            float cy = h * 0.52f;
            canvas.drawCircle(cx, cy, Math.min(width, height) * 0.45f, paint);

            RectF figureBounds = getFigureBounds();
            if (figureBounds != null && !(figureBounds.width() <= 0f) && !(figureBounds.height() <= 0f)) {
                // 14% of the width is kept free on each side. For a 540 px thumbnail the fit box
                // is 388.8 px, so a 600 x 800 figure scales by min(0.648, 0.486) = 0.486.
                float margin = 0.14f * w * 2f;
                float scale = Math.min((w - margin) / figureBounds.width(), (h - margin) / figureBounds.height());
                if (scale <= 0f) {
                    scale = 1f;
                }
                // Moves the figure's centre to the origin, scales it, then moves it to 52% height.
                Matrix matrix = new Matrix();
                matrix.postTranslate(-figureBounds.centerX(), -figureBounds.centerY());
                matrix.postScale(scale, scale);
                matrix.postTranslate(cx, cy);
                canvas.save();
                canvas.concat(matrix);
                drawShadow(canvas);
                drawFigure(canvas);
                drawStamps(canvas);
                canvas.restore();
            }
            return bitmap;
        }
        return null;
    }

    /**
     * Four-pointed star: tips at distance s on the axes, waist points at 0.28 s on the diagonals.
     */
    public final void drawDiamond(Canvas canvas, float cx, float cy, float s) {
        diamondPath.reset();
        diamondPath.moveTo(cx, cy - s);
        diamondPath.lineTo(cx + s * 0.28f, cy - s * 0.28f);
        diamondPath.lineTo(cx + s, cy);
        diamondPath.lineTo(cx + s * 0.28f, cy + s * 0.28f);
        diamondPath.lineTo(cx, cy + s);
        diamondPath.lineTo(cx - s * 0.28f, cy + s * 0.28f);
        diamondPath.lineTo(cx - s, cy);
        diamondPath.lineTo(cx - s * 0.28f, cy - s * 0.28f);
        diamondPath.close();
        canvas.drawPath(diamondPath, diamondPaint);
    }

    /**
     * Fills the shared generator with the pose and timing for the part and lets bodyPartLayer
     * compute the transform. Without a layer, a freshly constructed transform is returned.
     */
    public final AnimalTransform computeAnimalTransform(int index, float progress, float phase) {
        if (bodyPartLayer == null) {
            return new AnimalTransform();
        }
        AnimalPose pose = getDanceSpec().getPose(danceStyle);
        BubbleSystem params = generator;
        params.index = index;
        params.progress = progress;
        params.phase = phase;
        params.tempo = pose.tempo;
        int motionType = params.motionType = pose.motionType;
        params.sizeScale = sizeScale;
        params.poseParams = pose.params;
        params.danceId = danceId;
        // Motion type 2 is marked lateral.
        params.isLateral = motionType == 2;
        params.pose = pose;
        params.danceProgress = danceProgress;
        return bodyPartLayer.compute(params);
    }

    /**
     * Uniform value in [a, b), since nextFloat returns values in [0, 1).
     */
    public final float randomBetween(float a, float b) {
        return a + animalRandom.nextFloat() * (b - a);
    }

    // Zooms the view so that the selected part fills the safe drawing area.
    public final void fitViewToSelection(boolean animate) {
        // With no parts or no valid selection, the zoom is reset at once, without animation.
        if (bodyParts.isEmpty()) {
            transform.reset();
            transform.invert(inverseMatrix);
            return;
        }

        if (selectedIndex < 0 || selectedIndex >= bodyParts.size()) {
            transform.reset();
            transform.invert(inverseMatrix);
            return;
        }

        AnimalPoseLayer target = bodyParts.get(selectedIndex);
        RectF regionBox = new RectF(target.bounds);
        if (target.path != null) {
            RectF p = new RectF();
            target.path.computeBounds(p, true);
            if (p.width() > 0 && p.height() > 0) regionBox.union(p);
        }

        // A negative inset grows the box by at least 18 dp, or by 1.35 times the part size, so the
        // stroke width around the path stays in view.
        float inset = -Math.max(dpToPx(18f), target.size * 1.35f);
        regionBox.inset(inset, inset);

        float safeLeft = dpToPx(26f);
        float safeTop = dpToPx(82f);
        float safeRight = getWidth() - dpToPx(26f);
        float safeBottom = getDrawingContentSafeBottom();

        float availableWidth = Math.max(dpToPx(160f), safeRight - safeLeft);
        float availableHeight = Math.max(dpToPx(160f), safeBottom - safeTop);

        float fit = 1f;
        // Largest scale that fits the box into the safe area. The clamp below can only lower it,
        // to 2.85. A 200 x 150 px box in a 900 x 1200 px area gives min(4.5, 8) = 4.5, capped to
        // 2.85; a box bigger than the area keeps a fit below 1 and zooms out.
        float rawFit = Math.min(
                availableWidth / Math.max(1f, regionBox.width()),
                availableHeight / Math.max(1f, regionBox.height()));
        if (!(rawFit <= 0f)) fit = rawFit;

        float clampedFit;
        if (fit > 1.3f) {
            clampedFit = Math.max(1.3f, fit);
        } else {
            clampedFit = fit;
        }
        if (clampedFit > 2.85f) clampedFit = 2.85f;
        if (!(clampedFit > fit)) fit = clampedFit;

        float targetCenterX = safeLeft + availableWidth / 2f;
        float targetCenterY = safeTop + availableHeight / 2f;

        // Moves the box centre to the origin, scales, then moves it to the centre of the safe
        // area.
        baseMatrix.reset();
        baseMatrix.postTranslate(-regionBox.centerX(), -regionBox.centerY());
        baseMatrix.postScale(fit, fit);
        baseMatrix.postTranslate(targetCenterX, targetCenterY);

        if (!animate) {
            transform.set(baseMatrix);
            transform.invert(inverseMatrix);
            invalidate();
            return;
        }

        animateMatrixTo(baseMatrix, null);
    }

    /**
     * Whole-body offset for the current pose at dancePhase. Motion type 1 hops: at phase 0.25 sin
     * is 1, so the body lifts by bounceHeight and stretches by stretchHeight, and at 0.75 it
     * squashes fully. Type 3 uses a double-speed wave; any other type uses a gentle rise.
     */
    public final Choreography.DanceOffset computeDanceOffset() {
        Choreography.DanceOffset offset = new Choreography.DanceOffset();
        float sin = (float) Math.sin(dancePhase * Math.PI * 2.0);
        float cos = (float) Math.cos(dancePhase * Math.PI * 2.0);
        float sinDouble = (float) Math.sin(dancePhase * Math.PI * 4.0);
        AnimalPose pose = getDanceSpec().getPose(danceStyle);
        PoseParams params = pose.params;
        int motionType = pose.motionType;

        if (motionType == 1) {
            float lift = -Math.max(0f, sin) * params.bounceHeight * sizeScale;
            float squash = Math.max(0f, -sin);
            offset.offsetX = cos * params.swayWidth * sizeScale;
            offset.offsetY = lift;
            offset.rotation = params.tilt * sin;
            offset.scaleX = params.squashWidth * squash + 1f;
            offset.scaleY = 1f - squash * params.squashHeight + Math.max(0f, sin) * params.stretchHeight;
            return offset;
        }

        if (motionType == 3) {
            float abs = Math.abs(sinDouble);
            offset.offsetX = params.swayWidth * sinDouble * 0.42f * sizeScale;
            offset.offsetY = -Math.abs(sin) * params.bounceHeight * 0.45f * sizeScale;
            offset.rotation = sinDouble * params.tilt;
            offset.scaleX = params.squashWidth * abs + 1f;
            offset.scaleY = 1f - abs * params.squashHeight;
            return offset;
        }

        // dip = (1 - cos) / 2 runs 0 → 1 → 0 over the loop, so the body reaches its highest point
        // and widest squash at phase 0.5.
        float dip = (1f - cos) * 0.5f;
        float sway = params.swayWidth * sin * 0.45f;
        float scale = sizeScale;
        offset.offsetX = sway * scale;
        offset.offsetY = -dip * params.bounceHeight * scale;
        offset.rotation = sin * params.tilt;
        offset.scaleX = params.squashWidth * dip + 1f;
        offset.scaleY = 1f - dip * params.squashHeight;
        return offset;
    }

    /**
     * Pivot x: the stage centre plus an offset for transforms anchored there, a travelling point
     * across the part bounds for limb poses, otherwise the part's own anchor.
     */
    public final float computeAnchorX(int index, AnimalPoseLayer part, AnimalTransform motion) {
        if (motion != null && motion.anchoredToCenter) {
            return centerX + motion.offsetX;
        }
        if (!canDrawPlacement(index, part, motion)) return part.anchorX;
        RectF bounds = part.bounds;
        if (bounds == null || bounds.width() <= 0f) return part.anchorX;
        return bounds.left + bounds.width() * MathUtil.clamp01(motion.travel);
    }

    /**
     * Random outfit: three colours from a fixed list, one of three head items, mirroring about 78%
     * of the time and glow about 86% of the time.
     */
    public final void randomizeColors() {
        int[] palette = new int[]{
                -41054, -12409355, -14235942, -10044566,
                -36797, -10929, -5287202
        };

        backgroundColor = pickRandom(palette);
        glowColor = pickRandom(palette);
        accentColor = pickRandom(palette);
        armStyle = animalRandom.nextInt(3);

        float mirrorRoll = animalRandom.nextFloat();
        mirrored = mirrorRoll < 0.78f;

        glowEnabled = animalRandom.nextFloat() < 0.86f;
    }

    /**
     * Union of the body outline, both shadow ovals and every stamp, grown by max(36 dp, 10% of the
     * larger side). Returns null when none of them has a size.
     */
    public final RectF getFigureBounds() {
        RectF bounds = new RectF();
        RectF b = new RectF();
        AnimalLayout layout = animalParams;
        boolean hasAny = false;

        if (layout != null) {
            Path body = layout.body;
            if (body != null) {
                body.computeBounds(b, true);
                if (b.width() > 0f && b.height() > 0f) {
                    bounds.set(b);
                    hasAny = true;
                }
            }
            RectF leftOval = animalParams.leftOval;
            if (leftOval != null) {
                if (!hasAny) {
                    bounds.set(leftOval);
                    hasAny = true;
                } else {
                    bounds.union(leftOval);
                }
            }
            RectF rightOval = animalParams.rightOval;
            if (rightOval != null) {
                if (!hasAny) {
                    bounds.set(rightOval);
                    hasAny = true;
                } else {
                    bounds.union(rightOval);
                }
            }
        }

        for (Choreography.AnimalState stroke : stamps) {
            if (stroke == null || stroke.path == null) continue;
            stroke.path.computeBounds(b, true);
            if (b.width() <= 0f || b.height() <= 0f) continue;
            if (!hasAny) {
                bounds.set(b);
                hasAny = true;
            } else {
                bounds.union(b);
            }
        }

        if (!hasAny) {
            return null;
        }

        float inset = -Math.max(dpToPx(36f), Math.max(bounds.width(), bounds.height()) * 0.1f);
        bounds.inset(inset, inset);
        return bounds;
    }
    public AnimalFrame animalFrame;
    public boolean colorPressed = false;
    public float introY = 0.0F;
    public float introScale = 0.0F;
    public float tiltAngle = 0.0F;
    public float squashX = 1.0F;
    public float squashY = 1.0F;
    public boolean moving = false;
    public boolean bouncing = false;
    public boolean spinning = false;
    public boolean touching = false;
    public float swayOffset = 0.0F;
    public float bounceScale = 1.0F;
    public float stepProgress = 0.0F;
    public float stepOffsetX = 0.0F;
    public float stepOffsetY = 0.0F;
    public float stepAngle = 0.0F;
    public int selectedAnimal = 0;
    public int beatCount = 0;
    public int loopCount = 0;
    public int currentDance = 0;
    public float beatPhase = 0.0F;
    public int secondaryColor = -10929;
    public int markerColor = -32597;
    public long lastBeatMs = 0L;
    public boolean dragMoved = false;
    public boolean dragStarted = false;
    public float dragStartX = 0.0F;
    public float dragStartY = 0.0F;
    public float dragLastX = 0.0F;
    public float dragLastY = 0.0F;
    public Choreography.AnimalPlacement activePlacement = null;
    public boolean animalDragging = false;
    public long statusTextTime = 0L;

    /** Draws a round marker on the given part when that part has trails of its style. */
    public final void drawMarker(Canvas canvas, int partIndex, float swingX, float swingY) {
        AnimalPoseLayer pose = findButtonById(partIndex);
        if (pose != null && pose.bounds != null) {
            if (getAnimalsOfStyle(partIndex).isEmpty()) {
                return;
            }
            RectF bounds = pose.bounds;
            float markX = bounds.centerX();
            float markY = bounds.top + bounds.height() * 0.35F;
            // The marker radius is 18% of the part's smaller side, at least 4 dp, and the marker
            // sits at 35% of the part height.
            float radius = Math.max(dpToPx(4.0F), Math.min(bounds.width(), bounds.height()) * 0.18F);
            canvas.save();
            if (!isDoubleStep()) {
                applyPartTransform(canvas, partIndex, swingX, swingY);
            }
            // The swing lifts the marker by up to 0.8 dp per unit.
            float bob = -Math.abs(swingX) * dpToPx(0.8F);
            dotPaint.setStyle(Paint.Style.FILL);
            dotPaint.setColor(0x33000000);
            float y = markY + bob;
            canvas.drawCircle(markX, dpToPx(1.5F) + y, 1.12F * radius, dotPaint);
            dotPaint.setColor(markerColor);
            canvas.drawCircle(markX, y, radius, dotPaint);
            dotPaint.setColor(-1);
            float highlightOffset = 0.3F * radius;
            canvas.drawCircle(markX - highlightOffset, y - highlightOffset, radius * 0.28F, dotPaint);
            canvas.restore();
        }
    }

    /**
     * Row y: centre-fixed transforms follow the stage centre, limb poses follow the anchor
     * fraction inside the bounds, and other parts keep their base y.
     */
    public final float computeRowY(int partIndex, AnimalPoseLayer pose, AnimalTransform part) {
        if (part != null && part.fixedToCenter) {
            return centerY + part.centerOffsetY;
        }
        if (!canDrawPlacement(partIndex, pose, part)) {
            return pose.baseY;
        }
        RectF bounds = pose.bounds;
        if (bounds != null && !(bounds.height() <= 0.0F)) {
            return bounds.top + bounds.height() * MathUtil.clamp01(part.anchorY);
        }
        return pose.baseY;
    }

    /**
     * Picks new random glow, accent and highlight colours and a stroke width between 7 and 11;
     * brushColor is kept.
     */
    public final void applyPaletteColors() {
        glowColor = pickRandom(MathUtil.GLOW_COLORS);
        int[] accentColors = MathUtil.ACCENT_COLORS;
        accentColor = pickRandom(accentColors);
        highlightColor = pickRandom(accentColors);
        strokeWidth = randomBetween(7.0F, 11.0F);
    }

    /**
     * Posed version of a stroke. Each point is jittered, then the points are joined by quadratic
     * curves through the midpoints, so the curve ends at the midpoint between the last two points.
     * Fewer than 2 points or missing inputs give null.
     */
    public final Path buildTrailPath(Choreography.AnimalState state, AnimalPoseLayer pose, AnimalTransform part) {
        Path path = null;
        if (state != null) {
            List<PointF> points = state.points;
            if (points != null && points.size() >= 2 && pose != null && pose.bounds != null && part != null) {
                path = new Path();
                int size = state.points.size();
                PointF prev = jitterPoint(state.points.get(0), 0, size, pose, part, state.style);
                path.moveTo(prev.x, prev.y);
                int index = 1;
                while (index < size) {
                    PointF next = jitterPoint(state.points.get(index), index, size, pose, part, state.style);
                    float prevX = prev.x;
                    float midX = (next.x + prevX) * 0.5F;
                    float prevY = prev.y;
                    path.quadTo(prevX, prevY, midX, (next.y + prevY) * 0.5F);
                    index++;
                    prev = next;
                }
            }
        }
        return path;
    }

    /**
     * Two extra markers on parts 14 and 15, drawn only for the cow.
     */
    public final void drawCowMarks(Canvas canvas, float swingX, float swingY) {
        if (!isCurrentAnimal("cow")) {
            return;
        }
        drawMarker(canvas, 14, swingX, swingY);
        drawMarker(canvas, 15, swingX, swingY);
    }

    public final float getStyleOffset(int style) {
        return 0.0F;
    }

    /**
     * Like applyPaletteColors, but also picks a new brushColor.
     */
    public final void applyDefaultColors() {
        brushColor = pickRandom(MathUtil.PRIMARY_COLORS);
        glowColor = pickRandom(MathUtil.GLOW_COLORS);
        int[] accentColors = MathUtil.ACCENT_COLORS;
        accentColor = pickRandom(accentColors);
        highlightColor = pickRandom(accentColors);
        strokeWidth = randomBetween(7.0F, 11.0F);
    }

    /** Maps a point and pushes it along the part's direction by its influence. */
    public final PointF jitterPoint(PointF source, int index, int pointCount, AnimalPoseLayer pose,
                                    AnimalTransform part, int style) {
        // Influence comes from the point's position inside the part when the transform asks for
        // local influence, otherwise from its index along the stroke.
        PointF mapped = mapPoint(source);
        if (part == null) {
            return mapped;
        }
        RectF bounds;
        float influence;
        if (part.localInfluence && pose != null && (bounds = pose.bounds) != null) {
            influence = computeInfluence(mapped.x, mapped.y, bounds, part, style);
        } else {
            influence = computeWaveFactor(index, pointCount);
        }
        float displacement = influence * part.amplitude;
        // Style 8 moves 18% less.
        if (isSpecialStyle(style)) {
            displacement *= 0.82F;
        }
        mapped.x += part.directionX * displacement;
        mapped.y += part.directionY * displacement;
        return mapped;
    }

    /**
     * Draws the figure without the tool bars, under the current zoom.
     */
    public final void drawFigure(Canvas canvas) {
        canvas.save();
        canvas.concat(transform);
        drawOutline(canvas);
        drawSpots(canvas);
        drawBodyLayer(canvas);
        canvas.restore();
    }

    /**
     * Loop length in seconds; 1.08 s when the step gives none.
     */
    public final float getDanceDuration2(int danceType) {
        long durationMs = getDanceSpec().getStep(danceType).loopDurationMs;
        if (durationMs <= 0L) {
            return 1.08F;
        }
        return durationMs / 1000.0F;
    }

    /**
     * Full reset to a fresh drawing: stops every animator, timer and sound, rebuilds the model,
     * clears strokes, small animals and drag state, and picks new colours.
     */
    public void clearAll() {
        cancelMoveAnimator();
        cancelBounceAnimator();
        cancelSpinAnimator();
        prepareAutoDance();
        cancelTouchAnimator();
        introX = 0.0F;
        introY = 0.0F;
        introScale = 0.0F;
        dragging2 = false;
        // Music, effects and queued sounds are all stopped, but the player itself is kept.
        SoundController audio = this.danceAudio;
        if (audio != null) {
            audio.stopMusic();
            this.danceAudio.stopEffects();
            this.danceAudio.clearPending();
        }
        autoDanceStopped = false;
        // A selected type of 0 or less is read from settings, and a missing frame is created.
        if (selectedAnimal <= 0) {
            selectedAnimal = AnimalSettings.getSelectedAnimalType();
        }
        if (animalFrame == null) {
            animalFrame = AnimalModelFactory.create(selectedAnimal);
        }
        rebuildAnimalSprite();
        moving = false;
        bouncing = false;
        spinning = false;
        touching = false;
        bounceOffset = 0.0F;
        bounceScale = 1.0F;
        currentDance = getDanceSpec().getDefaultDance();
        offsetX = 0.0F;
        offsetY = 0.0F;
        extraOffsetX = 0.0F;
        faceScale = 1.0F;
        AnimalFrame frame = animalFrame;
        baseScale = frame != null ? frame.scale : 1.0F;
        moveDirection = getMoveDirectionFromFaceDirection();
        danceTime = 0L;
        stepProgress = 0.0F;
        stepOffsetX = 0.0F;
        stepOffsetY = 0.0F;
        stepAngle = 0.0F;
        danceStartMs = 0L;
        autoDanceDeadline = 0L;
        cancelFadeAnimator();
        bobOffset = 0.0F;
        bounceY = 0.0F;
        tiltAngle = 0.0F;
        squashX = 1.0F;
        squashY = 1.0F;
        dragMoved = false;
        dragging = false;
        dragStarted = false;
        dragStartX = 0.0F;
        dragStartY = 0.0F;
        dragLastX = 0.0F;
        dragLastY = 0.0F;
        beatCount = 0;
        loopCount = 0;
        beatPhase = 0.0F;
        lastBeatMs = 0L;
        activeStrokeIndex = -1;
        statusText = "";
        statusTextTime = 0L;
        FlowParams params = this.flowParams;
        if (params != null) {
            params.reset();
        }
        clipPath.reset();
        trails.clear();
        pathPoints.clear();
        danceStarted = false;
        danceActive = false;
        animalList.clear();
        activePlacement = null;
        animalDragging = false;
        animalDownX = 0.0F;
        animalDownY = 0.0F;
        animalTypeId = 0;
        finished = false;
        // Colours are picked first, then applied to the paints, so the brush paint takes up the
        // new colour.
        applyDefaultColors();
        applyPaintColor();
        refreshFigure();
        scheduleAnimalChange();
        DanceListener danceListener = listener;
        // The listener hears onDanceFinished on every clear, even when no dance was running.
        if (danceListener != null) {
            danceListener.onDanceFinished();
        }
        invalidate();
    }

    /** Bounds covering the pose and its trails, grown so displaced strokes stay inside. */
    public final RectF computeDrawBounds(List<Choreography.AnimalState> list, AnimalPoseLayer pose, AnimalTransform part) {
        // The pose bounds, or the first non-empty stroke, seed the box; later strokes are unioned
        // in.
        RectF result = new RectF();
        RectF trailBounds = new RectF();
        RectF poseBounds;
        int hasBounds;
        if (pose != null && (poseBounds = pose.bounds) != null) {
            result.set(poseBounds);
            hasBounds = 1;
        } else {
            hasBounds = 0;
        }
        if (list != null) {
            for (Choreography.AnimalState state : list) {
                if (state != null) {
                    Path statePath = state.path;
                    if (statePath == null) {
                        continue;
                    }
                    statePath.computeBounds(trailBounds, true);
                    if (!(trailBounds.width() <= 0.0F) && !(trailBounds.height() <= 0.0F)) {
                        if (hasBounds == 0) {
                            result.set(trailBounds);
                            hasBounds = 1;
                            continue;
                        }
                        result.union(trailBounds);
                    }
                }
            }
        }
        if (hasBounds == 0) {
            AnimalLayout layout = animalParams;
            float halfWidth;
            if (layout == null || !((halfWidth = layout.halfWidth) > 0.0F)) {
                halfWidth = this.sizeScale * 320.0F;
            }
            float halfHeight;
            if (layout == null || !((halfHeight = layout.halfHeight) > 0.0F)) {
                halfHeight = this.sizeScale * 320.0F;
            }
            float cx = this.centerX;
            float cy = this.centerY;
            result.set(cx - halfWidth, cy - halfHeight, cx + halfWidth, cy + halfHeight);
        }
        // The margin is the larger of 90 dp and 45% of the larger side, plus the transform's
        // shifts and direction components, so moved strokes stay inside the returned box.
        float margin = Math.max(dpToPx(90.0F), Math.max(result.width(), result.height()) * 0.45F);
        float inset = -(part != null ? margin + Math.abs(part.shiftX) + Math.abs(part.shiftY)
                + Math.abs(part.directionX) + Math.abs(part.directionY) : margin);
        result.inset(inset, inset);
        return result;
    }

    /**
     * Intro spotlight: a glow whose strength peaks at progress 0.55, two rings that fade slightly,
     * then sparkles and a sheen on top.
     */
    public final void drawSpotlight(Canvas canvas, float progress, float intensity) {
        int width = getWidth();
        int height = getHeight();
        if (width > 0 && height > 0) {
            float t = MathUtil.clamp01(progress);
            float eased = smoothStep(t);
            float cx = this.centerX;
            float cy = this.centerY;
            // The ring radius grows from 18% to 50% of the shorter side. At t = 0.5 on a 1080 px
            // side it is 1080 * (0.16 + 0.18) = 367.2 px.
            float radius = Math.min(width, height) * (eased * 0.32F + 0.18F);
            // Glow alpha is 150 * intensity at t = 0.55, falls off linearly on both sides, and is
            // capped at 180.
            int glowAlpha = Math.max(0, Math.min(180, (int) ((1.0F - Math.abs(t - 0.55F)) * 150.0F * intensity)));
            float glowRadius = radius * 1.45F;
            RadialGradient gradient = new RadialGradient(cx, cy, glowRadius, glowAlpha << 24 | 0xffffff,
                    16777215, Shader.TileMode.CLAMP);
            diamondPaint.setStyle(Paint.Style.FILL);
            diamondPaint.setShader(gradient);
            canvas.drawCircle(cx, cy, glowRadius, diamondPaint);
            diamondPaint.setShader(null);
            diamondPaint.setStyle(Paint.Style.STROKE);
            diamondPaint.setStrokeCap(Paint.Cap.ROUND);
            // Ring alpha fades from 210 at t = 0 to about 136 at t = 1.
            int ringAlpha = Math.max(0, Math.min(255, (int) ((1.0F - 0.35F * t) * 210.0F)));
            diamondPaint.setStrokeWidth(dpToPx(3.2F));
            int alphaBits = ringAlpha << 24;
            diamondPaint.setColor(0xffd54f | alphaBits);
            canvas.drawCircle(cx, cy, radius, diamondPaint);
            diamondPaint.setStrokeWidth(dpToPx(1.6F));
            diamondPaint.setColor(alphaBits | 0xffffff);
            canvas.drawCircle(cx, cy, 0.72F * radius, diamondPaint);
            drawSparkles(canvas, cx, cy, radius, t);
            drawSheen(canvas, t);
        }
    }

    /**
     * Layout half-height (285 * sizeScale by default) times the placement scale.
     */
    public final float getHeightSpread(Choreography.AnimalPlacement placement) {
        AnimalLayout layout = animalParams;
        float halfHeight;
        if (layout == null || !((halfHeight = layout.halfHeight) > 0.0F)) {
            halfHeight = 285.0F * sizeScale;
        }
        return halfHeight * placement.scale;
    }

    /**
     * Returns the request when the spec supports it, otherwise the default dance.
     */
    public final int ensureValidDance(int requested) {
        DanceSpec danceSpec = getDanceSpec();
        if (danceSpec.supports(requested)) {
            return requested;
        }
        return danceSpec.getDefaultDance();
    }

    /** Builds a smooth path through the mapped points using midpoint quadratic curves. */
    public final Path buildSmoothPath(List<PointF> list) {
        Path path = new Path();
        if (list != null && !list.isEmpty()) {
            PointF prev = mapPoint(list.get(0));
            path.moveTo(prev.x, prev.y);
            int index = 1;
            while (index < list.size()) {
                PointF next = mapPoint(list.get(index));
                float prevX = prev.x;
                float midX = (next.x + prevX) * 0.5F;
                float prevY = prev.y;
                path.quadTo(prevX, prevY, midX, (next.y + prevY) * 0.5F);
                index++;
                prev = next;
            }
        }
        return path;
    }

    /**
     * 18 sparkles on an ellipse whose height is 72% of its width, spun one full turn over the
     * progress. The ring radius cycles 0.58, 0.76 and 0.94 of radius by index % 3, and each
     * sparkle pulses with its own phase offset.
     */
    public final void drawSparkles(Canvas canvas, float cx, float cy, float radius, float progress) {
        float t = MathUtil.clamp01(progress);
        float spin = 360.0F * t;
        for (int index = 0; index < 18; index++) {
            float fraction = index * 1.0F / 18;
            float angle = (float) (fraction * 6.283185307179586 + Math.toRadians(spin));
            float ring = (index % 3 / 2.0F * 0.36F + 0.58F) * radius;
            double angleRad = angle;
            float px = cx + (float) Math.cos(angleRad) * ring;
            float py = cy + (float) Math.sin(angleRad) * ring * 0.72F;
            float pulse = (float) Math.sin((2.2F * t + fraction) * 3.141592653589793 * 2.0) * 0.55F + 0.45F;
            int alpha = Math.max(0, Math.min(255, (int) ((170.0F * pulse + 70.0F) * (1.0F - 0.25F * t))));
            float size = dpToPx(pulse * 4.0F + 3.5F);
            diamondPaint.setStyle(Paint.Style.FILL);
            int alphaBits = alpha << 24;
            diamondPaint.setColor(0xffffff | alphaBits);
            drawDiamond(canvas, px, py, size);
            diamondPaint.setColor(alphaBits | 0xffd54f);
            canvas.drawCircle(px, py, size * 0.22F, diamondPaint);
        }
    }

    public final float getWidthSpread(Choreography.AnimalPlacement placement) {
        AnimalLayout layout = animalParams;
        float halfWidth;
        if (layout == null || !((halfWidth = layout.halfWidth) > 0.0F)) {
            halfWidth = 285.0F * sizeScale;
        }
        return halfWidth * placement.scale;
    }

    /** Position of the placement within its dance loop, in the range [0, 1). */
    public final float getPlacementAngle(Choreography.AnimalPlacement placement) {
        // null gives 0.
        if (placement == null) {
            return 0.0F;
        }
        float elapsed = (System.currentTimeMillis() - placement.startTime) / 1000.0F;
        float loopSeconds = getDanceDuration2(placement.danceType);
        float value = elapsed / (loopSeconds <= 0.0F ? 1.0F : loopSeconds) + placement.phaseOffset;
        // Fraction of the loop: 2.7 s elapsed over a 1.08 s loop is 2.5; adding offset 0.2 gives
        // 2.7, so the result is 0.7. The cast truncates toward zero, so a negative value, such as
        // a start time still in the future, is wrapped by adding 1.
        float fraction = value - (int) value;
        return fraction < 0.0F ? fraction + 1.0F : fraction;
    }

    /** Seven colours around the hue of the given colour, for gradients. */
    public final int[] buildGradientColors(int color) {
        // Keeps the hue but raises saturation to at least 0.62 and value to at least 0.72.
        float[] hsv = colorToHsv(color);
        float hue = hsv[0];
        float saturation = Math.max(0.62F, hsv[1]);
        float value = Math.max(0.72F, hsv[2]);
        // Greyish or dark inputs get a fixed saturation of 0.78 and value of 0.9, so the gradient
        // stays colourful.
        if (hsv[1] < 0.18F || hsv[2] < 0.35F) {
            value = 0.9F;
            saturation = 0.78F;
        }
        return new int[]{hsvColor(hue - 34.0F, 0.95F * saturation, value),
                hsvColor(hue - 14.0F, saturation, Math.min(1.0F, 0.04F + value)),
                hsvColor(hue, saturation, value),
                hsvColor(18.0F + hue, 0.96F * saturation, Math.min(1.0F, 0.03F + value)),
                hsvColor(38.0F + hue, 0.9F * saturation, value),
                hsvColor(64.0F + hue, 0.82F * saturation, Math.min(1.0F, 0.02F + value)),
                hsvColor(hue + 92.0F, saturation * 0.78F, value)};
    }

    /** A tilted light band sweeping across the view as progress goes from 0 to 1. */
    public final void drawSheen(Canvas canvas, float progress) {
        // The band centre moves from -25% to 125% of the width. Alpha peaks at t = 0.52, and the
        // band is skipped when alpha is below 0.01.
        int width = getWidth();
        int height = getHeight();
        if (width > 0 && height > 0) {
            float t = MathUtil.clamp01(progress);
            float alpha = MathUtil.clamp01(1.0F - Math.abs(t - 0.52F) / 0.52F);
            if (alpha <= 0.01F) {
                return;
            }
            float widthF = width;
            float bandX = -width * 0.25F + 1.5F * widthF * t;
            float halfBand = widthF * 0.22F;
            float left = bandX - halfBand;
            float right = halfBand + bandX;
            int edgeColor = (int) (120.0F * alpha) << 24 | 0xffffff;
            LinearGradient gradient = new LinearGradient(left, 0.0F, right, 0.0F,
                    new int[]{16777215, edgeColor, (int) (alpha * 170.0F) << 24 | 0xffd54f,
                    edgeColor, 16777215}, new float[]{0.0F, 0.3F, 0.5F, 0.7F, 1.0F}, Shader.TileMode.CLAMP);
            diamondPaint.setStyle(Paint.Style.FILL);
            diamondPaint.setShader(gradient);
            canvas.save();
            float heightF = height;
            canvas.rotate(-12.0F, bandX, 0.5F * heightF);
            canvas.drawRect(left, 0.0F, right, heightF, diamondPaint);
            canvas.restore();
            diamondPaint.setShader(null);
        }
    }

    /**
     * Width in dp from the placement's step, 72% of it with a 1 dp floor; null gives 12 dp.
     */
    public final float getStrokeWidth(Choreography.AnimalPlacement placement) {
        if (placement == null) {
            return dpToPx(12.0F);
        }
        return dpToPx(Math.max(1.0F, getDanceSpec().getStep(placement.danceType).strokeWidthDp * 0.72F));
    }

    /**
     * Same rule as ensureValidDance.
     */
    public final int ensureValidStep(int requested) {
        DanceSpec danceSpec = getDanceSpec();
        if (danceSpec.supports(requested)) {
            return requested;
        }
        return danceSpec.getDefaultDance();
    }

    /** Samples every contour of the pose path into evenly spaced points and sums its length. */
    public final void samplePath(AnimalPoseLayer pose) {
        // Samples and progress are reset, so calling this again rebuilds everything from scratch.
        pose.samples.clear();
        pose.totalLength = 0.0F;
        PathMeasure measure = new PathMeasure(pose.path, false);
        float[] position = new float[2];
        do {
            float length = measure.getLength();
            if (!(length <= 0.0F)) {
                pose.totalLength += length;
                // At least 18 steps, or one per 11 dp: a 660 px contour at density 3 gets 20 steps
                // and 21 samples.
                int steps = Math.max(18, (int) (length / dpToPx(11.0F)));
                for (int index = 0; index <= steps; index++) {
                    if (measure.getPosTan(index * length / steps, position, null)) {
                        AnimalPoseLayer.SamplePoint point = new AnimalPoseLayer.SamplePoint();
                        point.x = position[0];
                        point.y = position[1];
                        point.reached = false;
                        pose.samples.add(point);
                    }
                }
            }
        } while (measure.nextContour());
        // Keeps totalLength positive for paths with no length.
        if (pose.totalLength <= 0.0F) {
            pose.totalLength = dpToPx(1.0F);
        }
        pose.progress = 0.0F;
    }
    public ValueAnimator danceAnimator;
    public ValueAnimator spinAnimator;
    public boolean brushPressed = false;
    public int maxSmallAnimalCount = 100;
    public boolean randomColor = true;
    public float introProgress = 0f;
    public float introOffsetX = 0f;
    public float introOffsetY = 0f;
    public final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<Choreography.BubbleState> sparkles = new ArrayList<>();
    public float danceElapsed = 0f;
    public boolean danceReady = false;
    public boolean hasPendingStroke = false;
    public float swayPhase = 0f;
    public float returnOffsetX = 0f;
    public long moveStartTime = 0L;
    public float swayX = 0f;
    public int poseIndex = 0;
    public String captionText = "";
    public int lastPoseId = 0;
    public float captionProgress = 0f;
    public boolean showSparkles = true;
    public boolean showShadow = true;
    public int markerBandColor = 0xFFFFD54F;
    public int markerAccentColor = 0xFFFF80AB;
    public boolean touchOnAnimal = false;
    public float downX = 0f;
    public float downY = 0f;
    public Choreography.AnimalPlacement draggedAnimal = null;
    public boolean draggingSmallAnimal = false;
    public float lastAnimalTouchX = 0f;
    public float lastAnimalTouchY = 0f;
    public String pendingCaption = "";
    public long captionStartTime = 0L;
    public boolean autoDancePaused = false;
    public boolean autoDanceAllowed = true;

    /**
     * Intro caption with fades at both ends: alpha rises over the first 16% and falls over the
     * last 10%, peaking at 245. Over one cycle the text bobs 3 dp and breathes 4.5% in size.
     */
    public final void drawIntroText(Canvas canvas, float progress) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float eased = MathUtil.clamp01(progress);
        float fade = eased < 0.16f ? eased / 0.16f : eased > 0.9f ? 1f - (eased - 0.9f) / 0.1f : 1f;
        int alpha = Math.max(0, Math.min(255, (int) (MathUtil.clamp01(fade) * 245f)));

        float textSize = dpToPx(28f);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = height * 0.22f - (metrics.ascent + metrics.descent) / 2f;
        double angle = eased * Math.PI * 2.0;
        float textY = baseline + (float) Math.sin(angle) * dpToPx(3f);
        float scale = (float) Math.sin(angle) * 0.045f + 1.0f;
        float shimmer = 0.18f * width * (float) Math.sin(angle);
        Shader shader = new LinearGradient(width * 0.28f + shimmer, textY - textSize, width * 0.72f + shimmer, textY + textSize,
                new int[]{0xFFFFF176, 0xFFFFD54F, 0xFFFFB300, 0xFFFFA000},
                null,
                Shader.TileMode.CLAMP);

        canvas.save();
        float textX = width * 0.5f;
        canvas.scale(scale, scale, textX, textY);

        // Four passes of the same text: a soft glow, a dark outline, a gradient fill with shadow,
        // and a light top highlight 1.1 dp higher.
        textPaint.setShader(null);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(0xFFFFD54F);
        textPaint.setAlpha((int) (alpha * 0.45f));
        textPaint.setShadowLayer(dpToPx(16f), 0f, 0f, 0xFFFFB300);
        canvas.drawText("✨魔法启动✨", textX, textY, textPaint);

        textPaint.setShader(null);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(dpToPx(3.2f));
        textPaint.setAlpha(alpha);
        textPaint.setColor(0xAA7A3E00);
        textPaint.clearShadowLayer();
        canvas.drawText("✨魔法启动✨", textX, textY, textPaint);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(0f);
        textPaint.setShader(shader);
        textPaint.setAlpha(alpha);
        textPaint.setShadowLayer(dpToPx(5f), 0f, dpToPx(2f), 0xAAFFB300);
        canvas.drawText("✨魔法启动✨", textX, textY, textPaint);

        textPaint.setShader(null);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(0xFFFFF176);
        textPaint.setAlpha((int) (alpha * 0.35f));
        textPaint.clearShadowLayer();
        canvas.drawText("✨魔法启动✨", textX, textY - dpToPx(1.1f), textPaint);
        canvas.restore();

        // textPaint is shared, so its shader, style, stroke, alpha, shadow and bold settings are
        // reset.
        textPaint.setShader(null);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(0f);
        textPaint.setAlpha(255);
        textPaint.clearShadowLayer();
        textPaint.setFakeBoldText(false);
    }

    /**
     * New list of the committed strokes for one part id; empty when there are none.
     */
    public final List<Choreography.AnimalState> getStrokesOfPart(int partId) {
        List<Choreography.AnimalState> result = new ArrayList<>();
        for (Choreography.AnimalState stroke : trails) {
            if (stroke.partId == partId) {
                result.add(stroke);
            }
        }
        return result;
    }

    /**
     * Pivot x for the pose rotation: the centre of body parts 18, 19 and 28 when present,
     * otherwise an offset from the stage centre that differs for the gorilla.
     */
    public final float getFocusX() {
        RectF rect = getBodyBounds();
        if (rect != null && rect.width() > 0f) {
            return rect.centerX();
        }
        if (isCurrentAnimal("gorilla")) {
            return centerX + sizeScale * 70f;
        }
        return centerX - sizeScale * 115f;
    }

    /**
     * Union of parts 18, 19 and 28, or null when none of them has a size.
     */
    public final RectF getBodyBounds() {
        RectF rect = new RectF();
        boolean found = unionPartBounds(rect, false, 18);
        found = unionPartBounds(rect, found, 19);
        found = unionPartBounds(rect, found, 28);
        return found ? rect : null;
    }

    /**
     * Intro frame: the stage renderer fades in after the first 20% of progress, the figure is
     * drawn on top, then the spotlight.
     */
    public final void drawIntro(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float progress = MathUtil.clamp01(introProgress);
        // At progress 0.6, local = 0.5 and the smoothstep gives 0.5, i.e. a layer alpha of 128.
        float local = MathUtil.clamp01(progress > 0.2f ? (progress - 0.2f) / 0.8f : 0f);
        float alpha = smoothStep(local);
        canvas.save();
        canvas.translate(introOffsetX, introOffsetY);
        drawBackground(canvas);
        int alphaValue = Math.max(0, Math.min(255, (int) (alpha * 255f + 0.5f)));
        if (alphaValue > 0) {
            int saveId = canvas.saveLayerAlpha(0f, 0f, width, height, alphaValue);
            if (backgroundRenderer != null) {
                backgroundRenderer.drawBackground(canvas, width, height, centerX, centerY, sizeScale, local);
            } else {
                drawBackgroundGradient(canvas);
            }
            if (accessoryLayer != null) {
                accessoryLayer.draw(canvas, local);
            } else {
                drawPulsingParticles(canvas, local);
            }
            drawGlow(canvas, local);
            canvas.restoreToCount(saveId);
        }
        // The figure uses the current zoom, unlike the stage behind it.
        canvas.save();
        canvas.concat(transform);
        drawShadow(canvas);
        drawSpots(canvas);
        drawBodyLayer(canvas);
        canvas.restore();
        drawSpotlight(canvas, progress, 1f);
        canvas.restore();
    }

    /**
     * Indexes outside 0..2 are ignored. Haptic failures are swallowed, so the selection still
     * applies.
     */
    public final void selectBrush(int index) {
        if (index >= 0 && index < 3) {
            selectedBrush = index;
            try {
                performHapticFeedback(3);
            } catch (Throwable ignored) {
            }
            applyPaintColor();
            showCaption(brushCaptionKey(selectedBrush));
        }
    }

    /**
     * Pivot y at 12% of the body height, or an offset below the centre that is larger for the
     * gorilla.
     */
    public final float getFocusY() {
        RectF rect = getBodyBounds();
        if (rect != null && rect.height() > 0f) {
            return rect.top + rect.height() * 0.12f;
        }
        float offset = isCurrentAnimal("gorilla") ? 150f : 70f;
        return centerY + sizeScale * offset;
    }

    /**
     * Body parts plus parts 5, 6, 27, 46 and 47; null when none of them has a size.
     */
    public final RectF getFullBounds() {
        RectF rect = new RectF();
        boolean found = unionPartBounds(rect, false, 18);
        found = unionPartBounds(rect, found, 19);
        found = unionPartBounds(rect, found, 28);
        found = unionPartBounds(rect, found, 5);
        found = unionPartBounds(rect, found, 6);
        found = unionPartBounds(rect, found, 27);
        found = unionPartBounds(rect, found, 46);
        found = unionPartBounds(rect, found, 47);
        return found ? rect : null;
    }

    /**
     * Draws one small animal by borrowing the main dance state. danceStyle and baseScale are
     * swapped in and restored afterwards, so the main animal is unaffected.
     */
    public final void drawSmallAnimal(Canvas canvas, Choreography.AnimalPlacement placement) {
        if (placement == null) {
            return;
        }
        // Loop fraction from the placement's own clock; the two waves run once and twice per loop.
        float cycles = (System.currentTimeMillis() - placement.startTime) / 1000f
                / getDanceDuration2(placement.danceStyle) + placement.phaseOffset;
        float fraction = cycles - (int) cycles;
        double angle = (fraction < 0f ? fraction + 1f : fraction) * Math.PI;
        float wave1 = (float) Math.sin(2.0 * angle);
        float wave2 = (float) Math.sin(angle * 4.0);
        int oldStyle = danceStyle;
        float oldScale = baseScale;
        danceStyle = placement.danceStyle;
        baseScale = placement.scale;
        if (getDanceSpec().styleAt(placement.danceStyle).kind == 2) {
            drawPlacementSprites(canvas, placement, wave1, wave2);
        } else {
            drawPlacementBody(canvas, placement, wave1, wave2);
        }
        baseScale = oldScale;
        danceStyle = oldStyle;
    }

    public final boolean handleBrushTouch(MotionEvent event) {
        // Active only in the drawing phase. DOWN on a brush button selects it and claims the
        // gesture, MOVE is consumed while pressed, and UP or CANCEL releases.
        if (!dancing && !danceReady && !transitioning) {
            float x = event.getX();
            float y = event.getY();
            int action = event.getActionMasked();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        return brushPressed;
                    }
                    if (action != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                }
                if (brushPressed) {
                    brushPressed = false;
                    invalidate();
                    return true;
                }
                return false;
            }
            int index = hitTestToolButton(x, y);
            if (index < 0) {
                brushPressed = false;
                return false;
            }
            brushPressed = true;
            selectBrush(index);
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * The arm angle magnitude is clamped to 24..62 degrees, 48 when unset: -70 gives 62 and 10
     * gives 24. The gorilla always turns negative; other animals turn towards the side where the
     * arm bounds sit relative to the focus.
     */
    public final float getPoseRotation(PoseParams arms) {
        float rotation = arms != null && arms.armAngle != 0f ? Math.abs(arms.armAngle) : 48f;
        if (rotation > 62f) {
            rotation = 62f;
        }
        if (rotation > 0f && rotation < 24f) {
            rotation = 24f;
        }
        if (isCurrentAnimal("gorilla")) {
            return -Math.abs(rotation);
        }
        float x = getFocusX();
        float armVisualX = animalParams != null && animalParams.armBounds != null
                ? animalParams.armBounds.centerX()
                : centerX;
        return armVisualX < x ? rotation : -rotation;
    }

    /**
     * Returns a copy, so callers can change the list freely.
     */
    public List<AnimalPose> getAnimalPoses() {
        return new ArrayList<>(getDanceSpec().poses);
    }

    public int getCurrentPoseId() {
        return danceStyle;
    }

    public int getDanceStyle() {
        return danceStyle;
    }

    public int getDefaultPoseId() {
        return getDanceSpec().defaultPoseId();
    }

    public int getMaxSmallAnimalCount() {
        return maxSmallAnimalCount;
    }

    /**
     * Small animals plus the main one. MAX_VALUE passes through, so the + 1 cannot overflow.
     */
    public int getMaxTotalAnimalCount() {
        if (maxSmallAnimalCount == Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        return Math.max(0, maxSmallAnimalCount) + 1;
    }

    /**
     * Clamped at 0; MAX_VALUE stands for no limit.
     */
    public int getRemainingSmallAnimalCount() {
        if (maxSmallAnimalCount == Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        int remaining = maxSmallAnimalCount - animalList.size();
        return remaining < 0 ? 0 : remaining;
    }

    public int getSmallAnimalCount() {
        return animalList.size();
    }

    public int getTotalAnimalCount() {
        return animalList.size() + 1;
    }

    /**
     * 24 points in normalized view coordinates: y in 0.12..0.74, radius 2 to 5 dp, each with its
     * own twinkle phase.
     */
    public final void initSparkles() {
        sparkles.clear();
        for (int i = 0; i < 24; i++) {
            Choreography.BubbleState sparkle = new Choreography.BubbleState();
            sparkle.x = random.nextFloat();
            sparkle.y = random.nextFloat() * 0.62f + 0.12f;
            sparkle.radius = dpToPx(random.nextInt(4) + 2);
            sparkle.phase = random.nextFloat();
            sparkles.add(sparkle);
        }
    }

    // 同一部位的笔画按该部位的姿态变换一起绘制。
    public final void drawAnimalGroup(Canvas canvas, int partId, float focusX, float focusY) {
        // No strokes, nothing to draw.
        List<Choreography.AnimalState> strokes = getStrokesOfPart(partId);
        if (strokes.isEmpty()) {
            return;
        }
        // Without a layer the strokes are drawn unposed.
        AnimalPoseLayer layer = findButtonById(partId);
        if (layer == null) {
            for (Choreography.AnimalState stroke : strokes) {
                drawTrail(canvas, stroke);
            }
            return;
        }
        AnimalTransform solve = buildSolveInput(partId, focusX, focusY);
        if (solve == null) {
            solve = new AnimalTransform();
        }
        // Nearly transparent groups are skipped. Partly transparent ones get an offscreen layer,
        // so overlapping strokes fade as one.
        float groupAlpha = MathUtil.clamp01(solve.alpha);
        if (groupAlpha <= 0.01f) {
            return;
        }

        float pivotX = computeAnchorX(partId, layer, solve);
        float pivotY = computeRowY(partId, layer, solve);
        canvas.save();
        int saveId;
        if (groupAlpha < 0.999f) {
            saveId = canvas.saveLayerAlpha(computeBounds(strokes, layer, solve),
                    Math.max(0, Math.min(255, (int) (groupAlpha * 255f + 0.5f))));
        } else {
            saveId = -1;
        }

        canvas.translate(solve.translateX, solve.translateY);
        canvas.rotate(solve.rotation, pivotX, pivotY);
        canvas.scale(solve.scaleX, solve.scaleY, pivotX, pivotY);
        for (Choreography.AnimalState stroke : strokes) {
            if (shouldDrawPart(partId, solve, stroke)) {
                drawPart(canvas, stroke, layer, solve);
            } else {
                drawTrail(canvas, stroke);
            }
        }
        // Only a saveLayerAlpha id is restored here; the outer save is undone by the final
        // restore.
        if (saveId > 0) {
            canvas.restoreToCount(saveId);
        }
        canvas.restore();
    }

    /**
     * Touch handling during the dance. Small animals are dragged directly, and the main animal is
     * dragged after a 6 dp slop. A tap without a drag calls onAnimalTapped, and a released drag
     * settles.
     */
    public final boolean handleDanceTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    // The small animal follows the finger by deltas and is then updated by
                    // updateAnimalPlacement.
                    if (draggingSmallAnimal) {
                        Choreography.AnimalPlacement placement = draggedAnimal;
                        if (placement != null) {
                            float dx = x - lastAnimalTouchX;
                            float dy = y - lastAnimalTouchY;
                            lastAnimalTouchX = x;
                            lastAnimalTouchY = y;
                            placement.x += dx;
                            placement.y += dy;
                            updateAnimalPlacement(placement);
                            invalidate();
                            return true;
                        }
                    }
                    // Touches that did not start on an animal are still consumed.
                    if (!touchOnAnimal) {
                        return true;
                    }
                    float dx = x - downX;
                    float dy = y - downY;
                    float slop = dpToPx(6f);
                    // At density 3 the slop is 18 px: a move of (12, 12) gives 288 < 324 px², so
                    // it is not yet a drag.
                    if (!dragStarted && dx * dx + dy * dy >= slop * slop) {
                        dragStarted = true;
                        dragMoved = true;
                    }
                    if (!dragStarted) {
                        return true;
                    }
                    float moveX = x - lastTouchX;
                    float moveY = y - lastTouchY;
                    lastTouchX = x;
                    lastTouchY = y;
                    // The main animal moves by the finger delta, with its centre kept on screen.
                    float[] clamped = clampToBounds(centerX + offsetX + moveX, centerY + offsetY + moveY);
                    offsetX = clamped[0] - centerX;
                    offsetY = clamped[1] - centerY;
                    invalidate();
                    return true;
                }
                if (action != MotionEvent.ACTION_CANCEL) {
                    return true;
                }
            }
            if (draggingSmallAnimal) {
                Choreography.AnimalPlacement placement = draggedAnimal;
                if (placement != null) {
                    placement.dragging = false;
                    placement.releaseTime = System.currentTimeMillis();
                    updateAnimalPlacement(draggedAnimal);
                    draggedAnimal = null;
                    draggingSmallAnimal = false;
                    invalidate();
                    return true;
                }
            }
            if (!touchOnAnimal) {
                return true;
            }
            // Tap versus drag: a tap triggers the animal's reaction; a drag settles and resets the
            // walk direction and clock.
            if (!dragMoved) {
                dragStarted = false;
                onAnimalTapped();
            } else {
                dragStarted = false;
                startSettleAnimation();
                moveDirection = getMoveDirectionFromFaceDirection();
                moveStartTime = 0L;
                invalidate();
            }
            touchOnAnimal = false;
            dragMoved = false;
            return true;
        }
        // Small animals take priority over the main animal.
        Choreography.AnimalPlacement placement = findSpotAt(x, y);
        draggedAnimal = placement;
        if (placement != null) {
            draggingSmallAnimal = true;
            placement.dragging = true;
            lastAnimalTouchX = x;
            lastAnimalTouchY = y;
            invalidate();
            return true;
        }
        if (!isPointOnAnimal(x, y)) {
            dragStarted = false;
            touchOnAnimal = false;
            dragMoved = false;
            return true;
        }
        touchOnAnimal = true;
        dragMoved = false;
        dragStarted = false;
        downX = x;
        downY = y;
        lastTouchX = x;
        lastTouchY = y;
        // Any return animation is stopped and its pending offset is folded into offsetX, so the
        // drag starts from where the animal appears.
        stopReturnAnimation();
        offsetX += returnOffsetX;
        returnOffsetX = 0f;
        invalidate();
        return true;
    }

    /**
     * Restarts the style timer from now, only while dancing and enabled.
     */
    public final void refreshPoseState() {
        if (autoDanceEnabled && dancing) {
            removeCallbacks(autoDanceTask);
            postDelayed(autoDanceTask, getAutoDanceStyleInterval());
        }
    }

    /**
     * Same conditions spawnBubble needs, but checked against maxSmallAnimalCount.
     */
    public boolean canSpawnSmallAnimal() {
        return isBodyReady() && dancing && danceReady && !trails.isEmpty() && animalList.size() < maxSmallAnimalCount;
    }

    /**
     * Small pennant: a triangle from a point above the origin down to a base of ±46% of the width,
     * with a shadow 2 dp lower, a band across it and a white knob on top.
     */
    public final void drawMarker(Canvas canvas, float width, float height) {
        Path path = new Path();
        float top = -height;
        path.moveTo(0f, top);
        float left = -width;
        path.lineTo(left * 0.46f, 0f);
        path.lineTo(0.46f * width, 0f);
        path.close();
        markerPaint.setStyle(Paint.Style.FILL);
        markerPaint.setColor(0x33000000);
        // 先画一层下移的半透明阴影
        canvas.save();
        canvas.translate(0f, dpToPx(2f));
        canvas.drawPath(path, markerPaint);
        canvas.restore();
        markerPaint.setColor(markerColor);
        canvas.drawPath(path, markerPaint);
        markerPaint.setColor(markerBandColor);
        canvas.drawRect(left * 0.42f, top * 0.2f, width * 0.42f, top * 0.08f, markerPaint);
        markerPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(0f, top - dpToPx(3f), dpToPx(5f), markerPaint);
    }

    /**
     * Palette tap: -101 undoes (with a caption only when there was something to undo), -100
     * switches to random colours, and any other value picks that colour.
     */
    public final void selectColor(int index) {
        int color = getToolColorId(index);
        if (color == -101) {
            boolean hadState = !trails.isEmpty() || hasPendingStroke;
            undoStroke();
            if (hadState) {
                showCaption("tool_undo");
            }
            return;
        }
        if (color == -100) {
            randomColor = true;
            brushColor = nextStrokeColor();
            applyPaintColor();
            showCaption("color_random");
            return;
        }
        randomColor = false;
        brushColor = color;
        applyPaintColor();
        showCaption(colorCaptionKey(color));
    }

    /**
     * When cries are not allowed, stops the sound and parks the deadline. Otherwise an active
     * dance gets its next cry 3 s from now.
     */
    public void resumeAutoDance() {
        autoDancePaused = false;
        if (!autoDanceAllowed) {
            if (danceAudio != null) {
                danceAudio.stop();
            }
            autoDanceDeadline = Long.MAX_VALUE;
            return;
        }
        if (dancing) {
            autoDanceDeadline = System.currentTimeMillis() + 3000L;
        }
    }

    /**
     * A spec style of kind 2 switches to the separate drawDancer path.
     */
    public final boolean isDoubleStep() {
        return getDanceSpec().styleAt(danceStyle).kind == 2;
    }

    /**
     * Brushes 1 and 2 have their own drawers; any other value draws a pen stroke. A null path
     * draws nothing.
     */
    public final void drawStrokePath(Canvas canvas, Path path, int color, int brushType, float width, boolean highlighted) {
        if (path == null) {
            return;
        }
        if (brushType == 1) {
            drawCrayonStroke(canvas, path, color, width, highlighted);
            return;
        }
        if (brushType == 2) {
            drawSprayStroke(canvas, path, color, width, highlighted);
            return;
        }
        drawPenStroke(canvas, path, color, width, highlighted);
    }

    /**
     * Same gesture pattern as handleBrushTouch, applied to the palette cells.
     */
    public final boolean handleColorTouch(MotionEvent event) {
        if (!dancing && !danceReady && !transitioning) {
            float x = event.getX();
            float y = event.getY();
            int action = event.getActionMasked();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        return colorPressed;
                    }
                    if (action != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                }
                if (colorPressed) {
                    colorPressed = false;
                    invalidate();
                    return true;
                }
                return false;
            }
            int index = findButtonAt(x, y);
            if (index < 0) {
                colorPressed = false;
                return false;
            }
            colorPressed = true;
            selectColor(index);
            invalidate();
            return true;
        }
        return false;
    }

    public boolean isMusicPlaying() {
        return danceAudio != null && danceAudio.isPlaying();
    }

    // 把本体中心限制在视图内，空间不足时居中。
    public final float[] clampToBounds(float cx, float cy) {
        // Body size from the layout, or 285 * sizeScale.
        float bodyW = animalParams != null && animalParams.bodyWidth > 0f ? animalParams.bodyWidth : sizeScale * 285f;
        float bodyH = animalParams != null && animalParams.bodyHeight > 0f ? animalParams.bodyHeight : sizeScale * 285f;
        // Keeps 45% of the body inside horizontally and a 6 dp margin vertically: width 1080 with
        // a 600 px body allows x from 270 to 810. When the view is too small, that axis is
        // centred.
        float minX = bodyW * 0.45f;
        float maxX = getWidth() - minX;
        float hh = bodyH * 0.45f;
        float minY = dpToPx(6f) + hh;
        float maxY = getHeight() - hh - dpToPx(6f);
        return new float[]{
                maxX < minX ? getWidth() / 2f : Math.max(minX, Math.min(maxX, cx)),
                maxY < minY ? getHeight() / 2f : Math.max(minY, Math.min(maxY, cy))
        };
    }
    public final Paint fillPaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint tailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint faceFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator bounceAnimator;

    /**
     * Gradient S-curve in the brush colour; the finished flag adds a light dot at its end.
     */
    public final void drawSwoosh(Canvas canvas, RectF rect, boolean finished) {
        float cx = rect.centerX();
        float cy = rect.centerY();
        Shader shader = new LinearGradient(rect.left, rect.top, rect.right, rect.bottom,
                getSegmentColors(brushColor), null, Shader.TileMode.CLAMP);
        outlinePaint2.setStyle(Paint.Style.STROKE);
        outlinePaint2.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint2.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint2.setStrokeWidth(dpToPx(4.6f));
        outlinePaint2.setShader(shader);
        clipPath2.reset();
        clipPath2.moveTo(cx - dpToPx(16f), cy + dpToPx(7f));
        clipPath2.cubicTo(cx - dpToPx(9f), cy - dpToPx(12f), cx + dpToPx(5f), cy + dpToPx(12f),
                cx + dpToPx(16f), cy - dpToPx(5f));
        canvas.drawPath(clipPath2, outlinePaint2);
        outlinePaint2.setShader(null);
        if (finished) {
            outlinePaint2.setStyle(Paint.Style.FILL);
            outlinePaint2.setColor(blendWithWhite(brushColor, 0.45f));
            canvas.drawCircle(cx + dpToPx(17f), cy - dpToPx(6f), dpToPx(3.2f), outlinePaint2);
        }
    }

    // Converts hue (degrees), saturation and value to an opaque ARGB color.
    public final int hsvToColor(float h, float s, float v) {
        // The hue is wrapped into [0, 360), so -30 becomes 330. With s = v = 1 that falls in the
        // last sector and gives (255, 0, 128).
        float hh = h;
        while (hh < 0f) hh += 360f;
        while (hh >= 360f) hh -= 360f;
        float ss = MathUtil.clamp01(s);
        float vv = MathUtil.clamp01(v);
        float c = vv * ss;
        float x = c * (1f - Math.abs(hh / 60f % 2f - 1f));
        float m = vv - c;
        float r = 0f, g = 0f, b = 0f;
        if (hh < 60f) { r = c; g = x; b = 0f; }
        else if (hh < 120f) { r = x; g = c; b = 0f; }
        else if (hh < 180f) { r = 0f; g = c; b = x; }
        else if (hh < 240f) { r = 0f; g = x; b = c; }
        else if (hh < 300f) { r = x; g = 0f; b = c; }
        else { r = c; g = 0f; b = x; }
        int ir = (int) ((r + m) * 255f + 0.5f);
        int ig = (int) ((g + m) * 255f + 0.5f);
        int ib = (int) ((b + m) * 255f + 0.5f);
        ir = Math.max(0, Math.min(255, ir));
        ig = Math.max(0, Math.min(255, ig));
        ib = Math.max(0, Math.min(255, ib));
        return 0xFF000000 | (ir << 16) | (ig << 8) | ib;
    }

    // Samples every contour of the path into a stroke and returns how many strokes were added.
    public final int scoreStroke(Path strokePath, AnimalPoseLayer answer, int colorIndex, List<Choreography.AnimalState> out) {
        // Converts the traced path into strokes in local coordinates, one per contour that has
        // length. Null inputs give 0.
        if (strokePath == null || answer == null || out == null) return 0;
        PathMeasure measure = new PathMeasure(strokePath, false);
        float[] point = new float[2];
        int added = 0;
        do {
            float length = measure.getLength();
            if (length <= 0f) continue;
            Choreography.AnimalState seg = new Choreography.AnimalState();
            seg.colorIndex = colorIndex;
            seg.partX = answer.x;
            seg.partY = answer.y;
            seg.animalTypeId = animalTypeId;
            // Sample spacing is 3 dp or 3 scaled units, whichever is larger. A 300 px contour at
            // density 3 with 9 px spacing gives 34 steps and 35 probes.
            int steps = Math.max(2, (int) Math.ceil(length / Math.max(dpToPx(3f), sizeScale * 3f)));
            for (int i = 0; i <= steps; i++) {
                float distance = length * i / steps;
                if (measure.getPosTan(distance, point, null)) {
                    PointF pt = new PointF(point[0], point[1]);
                    // Points within 1.2 px (1.44 px²) of the last kept point are dropped. The
                    // comparison first maps that local point back to view space.
                    if (!isNearLastPoint(seg.points, pt)) {
                        seg.points.add(toLocalPoint(pt));
                    }
                }
            }
            // Contours that keep fewer than 2 points are not added.
            if (seg.points.size() >= 2) {
                seg.path = buildPolyPath(seg.points);
                out.add(seg);
                added++;
            }
        } while (measure.nextContour());
        return added;
    }

    /**
     * Counts strokes only after the drawing phase.
     */
    public boolean hasStrokes() {
        return started && !trails.isEmpty();
    }

    /**
     * Reapplies clampToBounds to the current offsets; skipped before layout.
     */
    public final void clampOffsets() {
        if (getWidth() <= 0 || getHeight() <= 0) return;
        float[] clamped = clampToBounds(centerX + offsetX, centerY + offsetY);
        offsetX = clamped[0] - centerX;
        offsetY = clamped[1] - centerY;
    }

    /**
     * Three passes: a pale halo, a gradient core across the path bounds padded by 36 dp, and a
     * pale highlight up-left. Empty bounds fall back to the view size.
     */
    public final void drawGlowStroke(Canvas canvas, Path path, int color, float extraWidth, boolean highlighted) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        if (bounds.width() <= 0f || bounds.height() <= 0f) {
            bounds.set(0f, 0f, Math.max(1f, getWidth()), Math.max(1f, getHeight()));
        }
        float inset = -dpToPx(36f);
        bounds.inset(inset, inset);
        Shader shader = new LinearGradient(bounds.left, bounds.top, bounds.right, bounds.bottom,
                getSegmentColors(color), null, Shader.TileMode.CLAMP);
        accentPaint.setPathEffect(null);
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setStrokeCap(Paint.Cap.ROUND);
        accentPaint.setStrokeJoin(Paint.Join.ROUND);
        accentPaint.setShader(null);
        // Soft outer glow
        accentPaint.setStrokeWidth(dpToPx(5.2f) + extraWidth);
        accentPaint.setColor(blendWithWhite(color, 0.72f));
        accentPaint.setAlpha(highlighted ? 135 : 105);
        canvas.drawPath(path, accentPaint);
        // Gradient core
        accentPaint.setShader(shader);
        accentPaint.setStrokeWidth(dpToPx(2.4f) + extraWidth);
        accentPaint.setAlpha(255);
        canvas.drawPath(path, accentPaint);
        // Light highlight shifted up and left
        accentPaint.setShader(null);
        accentPaint.setStrokeWidth(Math.max(dpToPx(1.3f), extraWidth * 0.24f));
        accentPaint.setColor(blendWithWhite(color, 0.86f));
        accentPaint.setAlpha(highlighted ? 135 : 100);
        canvas.save();
        canvas.translate(-dpToPx(1.2f), -dpToPx(1.2f));
        canvas.drawPath(path, accentPaint);
        canvas.restore();
        accentPaint.setShader(null);
        accentPaint.setPathEffect(null);
        accentPaint.setAlpha(255);
    }

    public boolean isSoundReady() {
        return danceAudio != null && danceAudio.isReady();
    }

    /**
     * Needs the player and a non-blank key that the player has a sound for.
     */
    public boolean isAnimalAvailable() {
        if (danceAudio == null) return false;
        String key = getCurrentAnimalKey();
        if (key == null || key.trim().length() <= 0) return false;
        return danceAudio.hasSound(key);
    }

    public final boolean isGorilla() {
        return isCurrentAnimal("gorilla");
    }

    public final void initView(Context context) {
        // Forces software rendering for this view before any paint is set up.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        AnimalCatalog.init(context);
        AnimalCatalog.load();
        if (danceId <= 0) {
            danceId = AnimalCatalog.getDefaultAnimalId();
        }
        animalModel = AnimalModelFactory.create(danceId);
        updateBrushLabel();
        rebuildAnimalSprite();
        danceAudio = new SoundController(context);
        animalParams2 = FlowParams.getInstance(context);
        // Dashed guide stroke for the part being traced.
        bubblePaint.setColor(0xAA4A4A4A);
        bubblePaint.setStyle(Paint.Style.STROKE);
        bubblePaint.setStrokeWidth(dpToPx(7f));
        bubblePaint.setStrokeCap(Paint.Cap.ROUND);
        bubblePaint.setStrokeJoin(Paint.Join.ROUND);
        bubblePaint.setPathEffect(new DashPathEffect(new float[]{dpToPx(16f), dpToPx(11f)}, 0f));
        // Fainter dashed outline of the whole body.
        headPaint.setColor(0x304A4A4A);
        headPaint.setStyle(Paint.Style.STROKE);
        headPaint.setStrokeWidth(dpToPx(3.2f));
        headPaint.setStrokeCap(Paint.Cap.ROUND);
        headPaint.setStrokeJoin(Paint.Join.ROUND);
        headPaint.setPathEffect(new DashPathEffect(new float[]{dpToPx(10f), dpToPx(10f)}, 0f));
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setStrokeWidth(dpToPx(5f));
        accentPaint.setStrokeCap(Paint.Cap.ROUND);
        accentPaint.setStrokeJoin(Paint.Join.ROUND);
        legPaint.setStyle(Paint.Style.STROKE);
        legPaint.setStrokeWidth(dpToPx(6.2f));
        legPaint.setStrokeCap(Paint.Cap.ROUND);
        legPaint.setStrokeJoin(Paint.Join.ROUND);
        tailPaint.setColor(0x00000000);
        tailPaint.setStyle(Paint.Style.STROKE);
        tailPaint.setStrokeWidth(dpToPx(0f));
        tailPaint.setStrokeCap(Paint.Cap.ROUND);
        tailPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint2.setStyle(Paint.Style.FILL);
        faceFillPaint.setColor(0xFF8A5A1A);
        faceFillPaint.setTextSize(dpToPx(16f));
        faceFillPaint.setTextAlign(Paint.Align.CENTER);
        diamondPaint.setAntiAlias(true);
        diamondPaint.setStyle(Paint.Style.FILL);
        fillPaint3.setAntiAlias(true);
        fillPaint3.setColor(0xFF8A5A1A);
        fillPaint3.setTextSize(dpToPx(18f));
        fillPaint3.setTypeface(Typeface.DEFAULT_BOLD);
        fillPaint3.setTextAlign(Paint.Align.CENTER);
        eyePaint.setColor(0xDDFFFFFF);
        eyePaint.setStyle(Paint.Style.FILL);
        mouthPaint.setColor(0x22FFB300);
        mouthPaint.setStyle(Paint.Style.FILL);
        tailFillPaint.setColor(0x16FFB300);
        tailFillPaint.setStyle(Paint.Style.FILL);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        // CLEAR erases pixels instead of painting them. drawStepShape uses it to cut a shape out
        // of the layer it draws into.
        outlinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        barPaint.setColor(0xEFFFFFFF);
        barPaint.setStyle(Paint.Style.FILL);
        buttonPaint.setAntiAlias(true);
        buttonPaint.setStyle(Paint.Style.FILL);
        fillPaint2.setAntiAlias(true);
        fillPaint2.setStyle(Paint.Style.FILL);
        fillPaint2.setTextAlign(Paint.Align.CENTER);
        fillPaint2.setFakeBoldText(true);
        fillPaint2.setColor(0xFF7A4A12);
        outlinePaint2.setAntiAlias(true);
        outlinePaint2.setStyle(Paint.Style.STROKE);
        outlinePaint2.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint2.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint2.setTextAlign(Paint.Align.CENTER);
        outlinePaint2.setColor(0xFF7A4A12);
        enabled = true;
        applyDefaultColors();
        applyPaintColor();
        initBubbles();
    }

    /**
     * Saves only once: not after loaded work, not twice, and only with committed strokes after the
     * drawing phase.
     */
    public void submitIfReady() {
        if (danceStarted) return;
        if (danceActive) return;
        if (!hasStrokes()) return;
        submitDrawWork();
    }

    /**
     * Clamps x between the two turn points.
     */
    public final float clampAutoForwardX(float x) {
        float left = getAutoForwardLeftTurnCenterX();
        float right = getAutoForwardRightTurnCenterX();
        return Math.max(left, Math.min(right, x));
    }

    /**
     * Random-colour button: eight dots on a circle 45° apart, outlined while enabled is true.
     */
    public final void drawColorWheel(Canvas canvas, RectF rect) {
        boolean active = enabled;
        toolPaint.setStyle(Paint.Style.FILL);
        toolPaint.setColor(active ? 0xFFFFE7A3 : 0xEEFFFFFF);
        canvas.drawRoundRect(rect, dpToPx(16f), dpToPx(16f), toolPaint);
        float cx = rect.centerX();
        float cy = rect.centerY();
        int[] colors = new int[]{0xFFFF3B30, 0xFFFF9500, 0xFFFFCC00, 0xFF34C759, 0xFF32ADE6,
                0xFFAF52DE, 0xFFFF5FA2, 0xFF26C6DA};
        float dotRadius = Math.min(rect.width(), rect.height()) * 0.105f;
        float distance = Math.min(rect.width(), rect.height()) * 0.25f;
        for (int i = 0; i < 8; i++) {
            double angle = (float) ((Math.PI * 2.0 * i) / 8.0);
            float x = cx + distance * (float) Math.cos(angle);
            float y = cy + distance * (float) Math.sin(angle);
            toolPaint.setColor(colors[i]);
            canvas.drawCircle(x, y, dotRadius, toolPaint);
        }
        if (active) {
            toolPaint.setStyle(Paint.Style.STROKE);
            toolPaint.setStrokeWidth(dpToPx(2.4f));
            toolPaint.setColor(0xFF7A4A12);
            canvas.drawRoundRect(rect, dpToPx(16f), dpToPx(16f), toolPaint);
            toolPaint.setStyle(Paint.Style.FILL);
        }
    }

    // Saves the current strokes as a drawing together with a thumbnail.
    public final void submitDrawWork() {
        // danceActive also serves as the saved flag. It is set after the save, so the work is
        // stored once; applyAnimalConfig sets it for loaded work.
        if (danceActive) return;
        if (trails.isEmpty()) return;
        DrawWork work = new DrawWork();
        int id = work.animalId = danceId;
        AnimalLayout params = animalParams;
        work.animalName = params == null ? DrawWorkLoader.defaultAnimalName(id) : params.name;
        work.primaryColor = accentColor;
        work.secondaryColor = colorWhite;
        work.tertiaryColor = accentColor2;
        work.strokeWidth = strokeWidth;
        for (Choreography.AnimalState state : trails) {
            if (state != null && !state.points.isEmpty()) {
                DrawWork.Stroke stroke = new DrawWork.Stroke();
                stroke.colorIndex = state.colorIndex;
                stroke.partX = state.partX;
                stroke.partY = state.partY;
                stroke.animalTypeId = state.animalTypeId;
                stroke.points.addAll(state.points);
                work.strokes.add(stroke);
            }
        }
        if (work.strokes.isEmpty()) return;
        // 180 dp square, rounded to whole pixels.
        Bitmap thumbnail = createThumbnail(dpToPxRounded(180f), dpToPxRounded(180f));
        DrawWorkLoader.save(getContext(), work, thumbnail);
        danceActive = true;
        // The thumbnail is recycled as soon as the save call returns.
        if (thumbnail != null && !thumbnail.isRecycled()) {
            thumbnail.recycle();
        }
    }

    // Keeps the placement inside the view, allowing it to stick out sideways a little.
    public final void clampPlacement(Choreography.AnimalPlacement placement) {
        // Horizontally, 35% of the width spread may stick out; vertically, 45% of the height plus
        // an 8 dp margin must stay inside. An axis with no room is left alone.
        if (placement == null || getWidth() <= 0 || getHeight() <= 0) return;
        float width = getWidthSpread(placement);
        float height = getHeightSpread(placement);
        float minX = -width * 0.35f;
        float maxX = getWidth() + width * 0.35f;
        float halfHeight = height * 0.45f;
        float minY = dpToPx(8f) + halfHeight;
        float maxY = getHeight() - halfHeight - dpToPx(8f);
        if (maxX > minX) {
            placement.x = Math.max(minX, Math.min(maxX, placement.x));
        }
        if (maxY > minY) {
            placement.y = Math.max(minY, Math.min(maxY, placement.y));
        }
    }

    /**
     * Curved tick in the brush colour with a light dot at its end; fresh draws a slightly thicker
     * line.
     */
    public final void drawTick(Canvas canvas, RectF rect, boolean fresh) {
        float cx = rect.centerX();
        float cy = rect.centerY();
        int base = brushColor == 0 ? 0xFFFF9D20 : brushColor;
        outlinePaint2.setShader(null);
        outlinePaint2.setPathEffect(null);
        outlinePaint2.setStyle(Paint.Style.STROKE);
        outlinePaint2.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint2.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint2.setStrokeWidth(dpToPx(fresh ? 5f : 4.4f));
        outlinePaint2.setColor(base);
        outlinePaint2.setAlpha(0xFF);
        clipPath2.reset();
        clipPath2.moveTo(cx - dpToPx(14f), cy + dpToPx(5f));
        clipPath2.quadTo(cx - dpToPx(4f), cy - dpToPx(10f), cx + dpToPx(14f), cy - dpToPx(2f));
        canvas.drawPath(clipPath2, outlinePaint2);
        outlinePaint2.setStyle(Paint.Style.FILL);
        outlinePaint2.setColor(blendWithWhite(base, 0.55f));
        canvas.drawCircle(cx + dpToPx(14f), cy - dpToPx(2f), dpToPx(3.7f), outlinePaint2);
        outlinePaint2.setAlpha(0xFF);
    }

    /**
     * Limb pose only for an active transform and a stroke with at least 2 points.
     */
    public final boolean shouldUseLimbPose(int colorIndex, AnimalTransform transform, Choreography.AnimalState stroke) {
        if (transform != null && transform.active && stroke != null) {
            List<PointF> points = stroke.points;
            if (points != null && points.size() >= 2) {
                return isLimbPose(colorIndex);
            }
        }
        return false;
    }

    // Draws a cap centred on the origin, scaled to the given width and height.
    public final void drawCap(Canvas canvas, float width, float height) {
        // A crown oval with a shadow 2 dp lower, a band in the glow colour, and a side brim.
        RectF crown = new RectF(-width * 0.45f, -height * 0.7f, width * 0.45f, height * 0.08f);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(0x33000000);
        canvas.drawOval(new RectF(crown.left, crown.top + dpToPx(2f), crown.right, crown.bottom + dpToPx(2f)), dotPaint);
        dotPaint.setColor(backgroundColor);
        canvas.drawOval(crown, dotPaint);
        dotPaint.setColor(glowColor);
        canvas.drawRect(-width * 0.38f, -height * 0.15f, width * 0.38f, -height * 0.02f, dotPaint);
        dotPaint.setColor(backgroundColor);
        canvas.drawOval(new RectF(width * 0.1f, -height * 0.1f, width * 0.62f, height * 0.18f), dotPaint);
    }

    // ========== 生命周期 ==========

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stage centre at mid-width and 53% of the height.
        centerX = w / 2f;
        centerY = h * 0.53f;
        float density = Math.min(w, h);
        // Scale is the shorter side over 720, clamped: 1080 px gives 1.5, capped to 1.18; 480 px
        // gives 0.67, raised to 0.72.
        sizeScale = density / 720f;
        if (sizeScale < 0.72f) sizeScale = 0.72f;
        if (sizeScale > 1.18f) sizeScale = 1.18f;
        refreshFigure();
        if (overlayLayer != null) {
            overlayLayer.resize(w, h, getResources().getDisplayMetrics().density);
        }
        // In the drawing phase, the zoom is rebuilt for the selection without animation once
        // danceReset is set, and cleared otherwise. During the dance it is cleared.
        if (!started && !autoDancing && !danceStopping) {
            if (danceReset) {
                fitViewToSelection(false);
            } else {
                resetTransform();
                if (!autoDanceRequested) {
                    scheduleAnimalChange();
                }
            }
        } else {
            resetTransform();
        }
        // Drag offsets are re-clamped to the new size.
        clampOffsets();
    }

    @Override
    public void onDetachedFromWindow() {
        // Removes every pending task and animator before releasing the player and the flow params.
        removeCallbacks(autoRefreshTask);
        cancelMoveAnimator();
        cancelBounceAnimator();
        cancelSpinAnimator();
        cancelFadeAnimator();
        cancelTouchAnimator();
        prepareAutoDance();
        if (animalParams2 != null) animalParams2.release();
        if (danceAudio != null) danceAudio.release();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing phase: static background plus the tracing overlay.
        if (!autoDancing && !started && !danceStopping) {
            drawBackground(canvas);
            drawOverlay(canvas);
            return;
        }
        // Finishing: only drawScene2 is drawn.
        if (danceStopping) {
            drawScene2(canvas);
            return;
        }
        if (backgroundRenderer != null) {
            backgroundRenderer.drawBackground(canvas, getWidth(), getHeight(), centerX, centerY, sizeScale, phase);
        } else {
            drawBackgroundGradient(canvas);
        }
        if (overlayLayer != null) {
            overlayLayer.draw(canvas, phase);
        } else {
            drawParticles(canvas);
        }
        // The dance draws the overlays; the loaded or finished state draws drawScene.
        if (autoDancing) {
            drawOverlays(canvas);
        } else if (started) {
            drawScene(canvas);
        }
    }
    /**
     * Last recorded point of the stroke being traced, in the same coordinates as the layer
     * samples.
     */
    public float baseOffsetX;
    public float baseOffsetY;
    public int state = 0;
    /**
     * Step index last announced by notifyStepChange, so each step is announced once.
     */
    public int lastNotifiedStepIndex = -1;
    public boolean autoStrokeColor = true;
    public boolean initialized = false;
    public boolean brushMode = false;
    public boolean autoDanceWaiting = false;
    public boolean waitingTouchAllowed = false;
    public float poseScale = 1.0F;
    public float alphaScale = 1.0F;
    public float velocityX = 0.0F;
    public float velocityY = 0.0F;
    public int currentCharWorkIndex = 0;
    /**
     * Length of the current stroke so far in pixels, summed from segment lengths.
     */
    public float currentStepMillis = 0.0F;
    public boolean guideVisible = true;
    public int bgColor = -12409355;
    public long lastFrameTime = 0L;
    public boolean autoStyleRunning = false;
    public long autoDanceTimer = 0L;
    public float frameDelta = 0.0F;
    public long lastCryTime = 0L;
    public boolean cryPlaying = false;
    public boolean userCryEnabled = true;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // During the dance, every touch goes to handlePlayingTouch.
        if (autoDancing) return handlePlayingTouch(event);
        // While waiting for the dance, touches are swallowed unless waitingTouchAllowed is set.
        if (autoDanceWaiting && !waitingTouchAllowed) return true;

        // Two other handlers see the event first, and either may consume it.
        if (handleDragTouch(event)) return true;
        if (handleDrawTouch(event)) return true;

        // Tracing needs the drawing phase and a valid layer.
        if (!started && !danceStopping && !brushStrokes.isEmpty() && selectedIndex >= 0 && selectedIndex < brushStrokes.size()) {
            // Touches are mapped through mapToDrawMatrix, and the mapped point is what is traced
            // and tested with isInsideStep.
            float[] coords = mapToDrawMatrix(event.getX(), event.getY());
            float mx = coords[0], my = coords[1];
            boolean aliveModel = isInsideStep(mx, my);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A touch off the layer stops the stroke and stamps danceStartMs.
                    if (!aliveModel) { brushMode = false; danceStartMs = System.currentTimeMillis(); invalidate(); return true; }
                    brushMode = true;
                    currentCharWorkIndex = 0;
                    currentStepMillis = 0.0f;
                    clipPath.moveTo(mx, my);
                    pathPoints.clear();
                    pathPoints.add(new PointF(mx, my));
                    baseOffsetX = mx;
                    baseOffsetY = my;
                    eraseStrokePoints(mx, my);
                    invalidate();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!aliveModel) { brushMode = false; danceStartMs = System.currentTimeMillis(); invalidate(); return true; }
                    // Re-entering the layer starts a new sub-path at the touch point.
                    if (!brushMode) { brushMode = true; clipPath.moveTo(mx, my); baseOffsetX = mx; baseOffsetY = my; eraseStrokePoints(mx, my); invalidate(); return true; }
                    float dmx = Math.abs(mx - baseOffsetX), dmy = Math.abs(my - baseOffsetY);
                    // Smooth the stroke with quadratic segments through the midpoints
                    if (dmx >= 1.5f || dmy >= 1.5f) {
                        clipPath.quadTo(baseOffsetX, baseOffsetY, (baseOffsetX + mx) / 2.0f, (baseOffsetY + my) / 2.0f);
                        // Each accepted move adds its straight-line length: a move of (3, 4) adds
                        // 5.
                        currentStepMillis += (float) Math.sqrt(dmx * dmx + dmy * dmy);
                        pathPoints.add(new PointF(mx, my));
                        baseOffsetX = mx; baseOffsetY = my;
                        currentCharWorkIndex++;
                        eraseStrokePoints(mx, my);
                        invalidate();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // UP or CANCEL without an active stroke does nothing.
                    if (!brushMode) return true;
                    brushMode = false;
                    // The stroke is closed at the lift point only when that point is on the layer.
                    if (aliveModel) {
                        float bdx = mx - baseOffsetX, bdy = my - baseOffsetY;
                        currentStepMillis += (float) Math.sqrt(bdx * bdx + bdy * bdy);
                        clipPath.lineTo(mx, my);
                        pathPoints.add(new PointF(mx, my));
                        eraseStrokePoints(mx, my);
                    }
                    // The coverage check decides between committing the step and waiting for more
                    // strokes.
                    if (isStepComplete()) { advanceToNextStep(); }
                    else invalidate();
                    return true;
            }
        }
        return true;
    }

    /**
     * Draws part 1's shape in its posed transform with outlinePaint, whose CLEAR mode erases what
     * is beneath in the current layer. A path is filled and then outlined 7 dp wide; without a
     * path, the oval is drawn instead.
     */
    public final void drawStepShape(Canvas canvas, float scale, float ratio) {
        AnimalPoseLayer currentStroke = findButtonById(1);
        if (currentStroke == null) return;
        AnimalTransform t = buildSolveInput(1, scale, ratio);
        canvas.save();
        canvas.translate(currentStroke.pivotX, currentStroke.pivotY);
        canvas.rotate(t.rotation);
        canvas.scale(t.scaleX, t.scaleY);
        canvas.translate(t.translateX, t.translateY);
        canvas.translate(-currentStroke.pivotX, -currentStroke.pivotY);
        if (currentStroke.shapePath != null) {
            Paint paint = outlinePaint;
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(currentStroke.shapePath, outlinePaint);
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeWidth(dpToPx(7.0f));
            canvas.drawPath(currentStroke.shapePath, outlinePaint);
            outlinePaint.setStyle(Paint.Style.FILL);
        } else if (currentStroke.shapeOval != null) {
            canvas.drawOval(currentStroke.shapeOval, outlinePaint);
        }
        canvas.restore();
    }

    /**
     * Single solid pass; outlined adds 0.8 dp to the width.
     */
    public final void drawStrokePath2(Canvas canvas, Path path, int color, float scale, boolean outlined) {
        accentPaint.setShader(null);
        accentPaint.setPathEffect(null);
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setStrokeCap(Paint.Cap.ROUND);
        accentPaint.setStrokeJoin(Paint.Join.ROUND);
        float width = outlined ? scale + dpToPx(0.8f) : scale;
        accentPaint.setStrokeWidth(width);
        accentPaint.setColor(color);
        accentPaint.setAlpha(255);
        canvas.drawPath(path, accentPaint);
    }

    /**
     * Compares normalized forms, so case and surrounding spaces do not matter. A blank id never
     * matches.
     */
    public final boolean isCurrentAnimal(String id) {
        return id != null && id.trim().length() > 0 && getCurrentAnimalKey().equals(normalizeAnimalKey(id));
    }

    // Parts 21-23 are not drawn as strokes while a dance is running
    public final boolean shouldHidePart(int partType) {
        return isDanceHiddenPart(partType) ? (started || autoDancing || danceStopping) : false;
    }

    /**
     * Resets the stroke length and every covered flag on the current layer.
     */
    public final void clearStepMarks() {
        currentStepMillis = 0.0f;
        if (!brushStrokes.isEmpty() && selectedIndex >= 0 && selectedIndex < brushStrokes.size()) {
            for (AnimalPoseLayer.StepSample sample : brushStrokes.get(selectedIndex).samples) {
                sample.covered = false;
            }
        }
    }

    /**
     * Hidden parts and null paths are skipped.
     */
    public final void drawTrail(Canvas canvas, DanceElements.AnimalState trail) {
        if (trail == null || trail.path == null || shouldHidePart(trail.partType)) return;
        float scale = getTrailScale(trail.partType);
        drawPathByStyle(canvas, trail.path, trail.color, trail.brushStyle, scale, false);
    }

    /**
     * Share of covered samples compared with the layer's completeRatio: 30 covered out of 40 gives
     * 0.75.
     */
    public final boolean isStepComplete() {
        if (brushStrokes.isEmpty() || selectedIndex < 0 || selectedIndex >= brushStrokes.size()) return false;
        AnimalPoseLayer session = brushStrokes.get(selectedIndex);
        int total = Math.max(1, session.samples.size());
        int filledCount = 0;
        for (AnimalPoseLayer.StepSample sample : session.samples) {
            if (sample.covered) filledCount++;
        }
        float ratio = filledCount * 1.0f / total;
        // A bare tap, with no accepted move and fewer than 2 points, cannot complete a step.
        if (currentCharWorkIndex <= 0 && pathPoints.size() < 2) return false;
        return ratio >= session.completeRatio;
    }

    /**
     * The ternary takes the whole conjunction as its condition: limb poses apply only when the
     * part and the transform exist and the transform is enabled with limbsFollow set.
     */
    public final boolean canDrawPlacement(int shape, AnimalPoseLayer stroke, AnimalTransform t) {
        return stroke != null && t != null && t.enabled && t.limbsFollow ? isLimbPose(shape) : false;
    }

    /**
     * Returns {hue in degrees, saturation, value}. Pure green (0, 255, 0) has its maximum in
     * green, so h = (0 + 2) * 60 = 120, s = 1 and v = 1. Greys keep hue 0.
     */
    public final float[] colorToHsv(int color) {
        float r = Color.red(color) / 255.0f;
        float g = Color.green(color) / 255.0f;
        float b = Color.blue(color) / 255.0f;
        float maxC = Math.max(r, Math.max(g, b));
        float minC = Math.min(r, Math.min(g, b));
        float delta = maxC - minC;
        float h = 0.0f;
        if (delta > 0.0001f) {
            // Hues with red as the maximum can come out negative and are wrapped below.
            if (maxC == r) h = (g - b) / delta % 6.0f * 60.0f;
            else if (maxC == g) h = ((b - r) / delta + 2.0f) * 60.0f;
            else h = ((r - g) / delta + 4.0f) * 60.0f;
        }
        if (h < 0.0f) h += 360.0f;
        float s = maxC <= 0.0001f ? 0.0f : delta / maxC;
        return new float[]{h, s, maxC};
    }

    /**
     * Small animals are drawn only once there are committed strokes.
     */
    public final void drawPlacements(Canvas canvas) {
        if (animalList.isEmpty() || trails.isEmpty()) return;
        for (DanceElements.AnimalPlacement a : animalList) drawPlacement(canvas, a);
    }

    /**
     * True when the point is within 1.2 px of the last stored point, after that point is mapped to
     * view space.
     */
    public final boolean isNearLastPoint(List<PointF> points, PointF pointF) {
        if (points == null || points.isEmpty() || pointF == null) return false;
        PointF last = points.get(points.size() - 1);
        PointF mapped = mapPoint(last);
        float dx = mapped.x - pointF.x;
        float dy = mapped.y - pointF.y;
        return dx * dx + dy * dy <= 1.44f;
    }

    /**
     * Commits the traced path. If scoring yields no usable stroke, the path is discarded;
     * otherwise the next layer is selected, or the drawing is finished after the last one.
     */
    public final void advanceToNextStep() {
        if (brushStrokes.isEmpty() || selectedIndex < 0 || selectedIndex >= brushStrokes.size()) return;
        AnimalPoseLayer session = brushStrokes.get(selectedIndex);
        int score = scoreStroke(clipPath, session, brushColor, trails);
        if (score <= 0) {
            clipPath.reset();
            currentCharWorkIndex = 0;
            currentStepMillis = 0.0f;
            brushMode = false;
            pathPoints.clear();
            invalidate();
            return;
        }
        clipPath.reset();
        currentCharWorkIndex = 0;
        currentStepMillis = 0.0f;
        brushMode = false;
        pathPoints.clear();
        // Past the last layer, finishDance takes over.
        selectedIndex++;
        if (selectedIndex >= brushStrokes.size()) { finishDance(); return; }
        // In random mode a new colour is picked for each step.
        if (autoStrokeColor) brushColor = nextStrokeColor();
        applyPaintColor();
        clearStepMarks();
        fitViewToSelection(true);
        notifyStepChange();
        invalidate();
    }

    public final void drawCrest(Canvas canvas, float halfW, float halfH) {
        Path p = new Path();
        p.moveTo(-halfW * 0.48f, 0f); p.lineTo(-halfW * 0.34f, -halfH * 0.55f);
        p.lineTo(-halfW * 0.12f, -halfH * 0.15f); p.lineTo(0f, -halfH * 0.7f);
        p.lineTo(halfW * 0.12f, -halfH * 0.15f); p.lineTo(halfW * 0.34f, -halfH * 0.55f);
        p.lineTo(halfW * 0.48f, 0f); p.close();
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(0x33000000);
        canvas.save(); canvas.translate(0f, dpToPx(2f)); canvas.drawPath(p, dotPaint); canvas.restore();
        dotPaint.setColor(0xFFFFD54F);
        canvas.drawPath(p, dotPaint);
        dotPaint.setColor(bgColor);
        canvas.drawCircle(-halfW * 0.34f, -halfH * 0.55f, dpToPx(3.5f), dotPaint);
        canvas.drawCircle(0f, -halfH * 0.7f, dpToPx(4.0f), dotPaint);
        canvas.drawCircle(halfW * 0.34f, -halfH * 0.55f, dpToPx(3.5f), dotPaint);
    }

    public final boolean isDanceHiddenPart(int partType) {
        return partType == 21 || partType == 22 || partType == 23;
    }

    /**
     * Announces the current step once, 260 ms later, and only in the drawing phase.
     */
    public final void notifyStepChange() {
        if (autoDancing || started || danceStopping || brushStrokes.isEmpty()) return;
        if (selectedIndex < 0 || selectedIndex >= brushStrokes.size() || lastNotifiedStepIndex == selectedIndex) return;
        AnimalPoseLayer stroke = brushStrokes.get(selectedIndex);
        lastNotifiedStepIndex = selectedIndex;
        if (animalParams2 != null) {
            String key = getCurrentAnimalKey();
            int charId = stroke.partId;
            // The key and part id are read now, so the delayed call reports this step even if the
            // selection changes in the meantime.
            postDelayed(() -> notifyListener(key, charId), 260L);
        }
    }

    /**
     * Same style: recolour and restart the timer. New style: commitPose, restart the timer, then
     * animate.
     */
    public void setAnimalPose(int style) {
        DanceSpec spec = getDanceSpec();
        if (!spec.hasPose(style)) style = spec.getDefaultPose();
        if (danceStyle == style) {
            applyPaletteColors();
            refreshPoseState();
            invalidate();
            return;
        }
        commitPose(style);
        refreshPoseState();
        animatePose(style, false);
    }

    /**
     * A non-positive id falls back to the catalog default, and the model is rebuilt.
     */
    public void setAnimalType(int typeId) {
        AnimalCatalog.ensureLoaded();
        if (typeId <= 0) typeId = AnimalCatalog.getDefaultAnimalType();
        danceId = typeId;
        animalModel = AnimalModelFactory.create(danceId);
        rebuildAnimalSprite();
        onAnimalTypeChanged();
    }

    /**
     * 2 flips the direction. 1 and 3 pick the second and third entries of the style list when
     * present; anything else picks the first.
     */
    public void setDanceStyle(int style) {
        if (style == 2) { flipDirection(); return; }
        DanceSpec spec = getDanceSpec(); int[] styleSet = spec.getStylePoses();
        if (styleSet == null || styleSet.length <= 0) return;
        if (style == 1 && styleSet.length >= 2) setAnimalPose(styleSet[1]);
        else if (style == 3 && styleSet.length >= 3) setAnimalPose(styleSet[2]);
        else setAnimalPose(styleSet[0]);
    }

    /**
     * Stores the cap that spawnBubble reads; non-positive values become 0.
     */
    public void setMaxSmallAnimalCount(int count) { brushAlpha = count <= 0 ? 0 : count; }

    public void setOnDanceStateListener(DanceListener danceListener) { listener = danceListener; }

    public void setUserAnimalCryEnabled(boolean enabled) {
        userCryEnabled = enabled;
        if (!enabled) {
            if (danceAudio != null) danceAudio.stop();
            // Long.MAX_VALUE pushes the deadline beyond any current time; re-enabling during an auto
            // dance sets it 3 s ahead.
            autoDanceDeadline = Long.MAX_VALUE;
        } else if (autoDancing) {
            autoDanceDeadline = System.currentTimeMillis() + 3000L;
        }
        invalidate();
    }

    /**
     * Scales each channel by 1 - ratio and drops alpha: ratio 0.32 turns red 200 into 136.
     */
    public final int darkenColor(int color, float ratio) {
        float f = 1.0f - MathUtil.clamp01(ratio);
        int r = Math.max(0, Math.min(255, (int) (Color.red(color) * f + 0.5f)));
        int g = Math.max(0, Math.min(255, (int) (Color.green(color) * f + 0.5f)));
        int b = Math.max(0, Math.min(255, (int) (Color.blue(color) * f + 0.5f)));
        return 0xFF000000 | r << 16 | g << 8 | b;
    }

    public final void drawPlacementBody(Canvas canvas, DanceElements.AnimalPlacement placement, float focusX, float focusY) {
        // animProgress is borrowed for the placement's loop position and restored at the end.
        float saved = animProgress; animProgress = getPlacementAngle(placement);
        float scale = sizeScale;
        AnimalPose pose = getDanceSpec().getPose(placement.poseId);
        PoseParams params = pose.params;
        int shape = pose.motionType;
        float skewY, shiftX, rotation, stretchX, stretchY;

        // The three motion types map the two waves to lift, sway, tilt and squash. Type 1 lifts
        // only on the positive half of the first wave.
        if (shape == 1) {
            skewY = -Math.max(0f, focusX) * params.bounceAmount * scale * 0.78f;
            shiftX = params.swayAmount * focusY * scale * 0.3f;
            rotation = params.tiltAmount * focusX * 0.8f;
            float xScale = Math.max(0f, -focusX);
            stretchX = params.stretchAmount * xScale + 1f;
            stretchY = 1f - xScale * params.squashAmount;
        } else if (shape == 3) {
            skewY = -Math.abs(focusX) * params.bounceAmount * scale * 0.35f;
            shiftX = params.swayAmount * focusY * scale * 0.35f;
            rotation = params.tiltAmount * focusY * 0.75f;
            float absY = Math.abs(focusY);
            stretchX = params.stretchAmount * absY + 1f;
            stretchY = 1f - absY * params.squashAmount;
        } else {
            float absX = Math.abs(focusX);
            skewY = -absX * params.bounceAmount * scale;
            shiftX = params.swayAmount * focusX * scale * 0.5f;
            rotation = params.tiltAmount * focusX;
            stretchX = params.stretchAmount * absX + 1f;
            stretchY = 1f - absX * params.squashAmount;
        }

        // placement.direction mirrors the animal, then the placement scale and the motion stretch
        // apply around its position.
        canvas.save();
        canvas.translate(placement.x + shiftX, placement.y + skewY);
        canvas.rotate(rotation);
        canvas.scale(placement.direction, 1f);
        canvas.scale(placement.scale, placement.scale);
        canvas.scale(stretchX, stretchY);
        canvas.translate(-centerX, -centerY);
        drawBase(canvas, focusX, focusY);
        canvas.save();
        applyBrushTransform(canvas, focusX, focusY);
        drawAnimalLayer(canvas, focusX, focusY, true);
        canvas.restore();
        drawOverlay(canvas, focusX, focusY);
        canvas.restore();
        animProgress = saved;
    }

    /**
     * Linear scan of the known list.
     */
    public final boolean isKnownPose(int typeId) {
        for (int pose : MathUtil.KNOWN_POSES) {
            if (pose == typeId) return true;
        }
        return false;
    }

    /**
     * Fresh start of the style rotation; the first change comes one interval later.
     */
    public final void startAutoDance() {
        prepareAutoDance();
        autoStyleRunning = true;
        autoDance = true;
        postDelayed(autoDanceTask, getAutoDanceStyleInterval());
    }

    /**
     * Converts dp to pixels with the display density, without rounding.
     */
    public final float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /**
     * Small-animal counterpart of drawDancingBody. Parts are drawn in groups so the rotated upper
     * body overlaps the lower body and the step shape cuts into the lower layer.
     */
    public final void drawPlacementSprites(Canvas canvas, DanceElements.AnimalPlacement placement, float focusX, float focusY) {
        float saved = animProgress; animProgress = getPlacementAngle(placement);
        float saveCenterX = centerX, saveCenterY = centerY;
        PoseParams poseParams = getPoseParams(placement.poseId);
        float pivotX = getFocusX(), pivotY = getFocusY();
        float rotation = getPoseRotation(poseParams);
        canvas.save();
        canvas.translate(placement.x + 0f, placement.y + 0f);
        canvas.scale(placement.direction, 1f);
        canvas.scale(placement.scale, placement.scale);
        canvas.translate(-saveCenterX, -saveCenterY);

        // Simple layering draws everything through drawRotatedLayers without an offscreen layer.
        if (isSimplePose()) {
            drawRotatedLayers(canvas, focusX, focusY, rotation, pivotX, pivotY);
            canvas.save();
            canvas.rotate(rotation, pivotX, pivotY);
            drawBodyParts(canvas, focusX, focusY);
            drawOverlay(canvas, focusX, focusY);
            canvas.restore();
        } else {
            // Lower parts share one layer; the rotated group inside it is drawn over them
            int saveCount = canvas.saveLayer(computeViewBounds(), null);
            drawAnimalGroup(canvas, 18, focusX, focusY);
            drawAnimalGroup(canvas, 19, focusX, focusY);
            drawAnimalGroup(canvas, 28, focusX, focusY);
            drawAnimalGroup(canvas, 5, focusX, focusY);
            drawAnimalGroup(canvas, 6, focusX, focusY);
            drawAnimalGroup(canvas, 27, focusX, focusY);
            drawAnimalGroup(canvas, 46, focusX, focusY);
            drawAnimalGroup(canvas, 47, focusX, focusY);
            // Upper parts rotate about the focus inside the same layer, followed by the step
            // shape.
            canvas.save();
            canvas.rotate(rotation, pivotX, pivotY);
            drawAnimalGroup(canvas, 8, focusX, focusY);
            drawAnimalGroup(canvas, 16, focusX, focusY);
            drawAnimalGroup(canvas, 17, focusX, focusY);
            drawAnimalGroup(canvas, 11, focusX, focusY);
            drawAnimalGroup(canvas, 12, focusX, focusY);
            drawAnimalGroup(canvas, 26, focusX, focusY);
            drawAnimalGroup(canvas, 41, focusX, focusY);
            drawStepShape(canvas, focusX, focusY);
            canvas.restore();
            canvas.restoreToCount(saveCount);
            // Head and limb groups are drawn after the layer is merged, rotated about the same
            // pivot.
            canvas.save();
            canvas.rotate(rotation, pivotX, pivotY);
            drawAnimalGroup(canvas, 1, focusX, focusY);
            drawAnimalGroup(canvas, 42, focusX, focusY);
            drawAnimalGroup(canvas, 43, focusX, focusY);
            drawAnimalGroup(canvas, 45, focusX, focusY);
            drawAnimalGroup(canvas, 20, focusX, focusY);
            drawAnimalGroup(canvas, 48, focusX, focusY);
            drawAnimalGroup(canvas, 4, focusX, focusY);
            drawAnimalGroup(canvas, 24, focusX, focusY);
            drawAnimalGroup(canvas, 25, focusX, focusY);
            drawAnimalGroup(canvas, 2, focusX, focusY);
            drawAnimalGroup(canvas, 9, focusX, focusY);
            drawAnimalGroup(canvas, 10, focusX, focusY);
            drawAnimalGroup(canvas, 29, focusX, focusY);
            drawAnimalGroup(canvas, 14, focusX, focusY);
            drawAnimalGroup(canvas, 15, focusX, focusY);
            drawAnimalGroup(canvas, 30, focusX, focusY);
            drawAnimalGroup(canvas, 31, focusX, focusY);
            drawAnimalGroup(canvas, 32, focusX, focusY);
            drawAnimalGroup(canvas, 7, focusX, focusY);
            drawAnimalGroup(canvas, 44, focusX, focusY);
            drawAnimalGroup(canvas, 21, focusX, focusY);
            drawAnimalGroup(canvas, 22, focusX, focusY);
            drawAnimalGroup(canvas, 23, focusX, focusY);
            drawAnimalGroup(canvas, 13, focusX, focusY);
            drawAnimalGroup(canvas, 3, focusX, focusY);
            drawAnimalGroup(canvas, 38, focusX, focusY);
            drawAnimalGroup(canvas, 39, focusX, focusY);
            drawAnimalGroup(canvas, 40, focusX, focusY);
            drawBodyParts(canvas, focusX, focusY);
            drawOverlay(canvas, focusX, focusY);
            canvas.restore();
        }
        canvas.restore();
        animProgress = saved;
    }

    /**
     * Ids of the parts that follow limb poses.
     */
    public final boolean isLimbPose(int type) {
        return type == 16 || type == 17 || type == 18 || type == 19 || type == 28 || type == 5 || type == 6 || type == 27 || type == 46
                || type == 47 || type == 11 || type == 12 || type == 26 || type == 8 || type == 4 || type == 24 || type == 25
                || type == 33 || type == 34 || type == 35 || type == 36 || type == 37 || type == 9 || type == 10 || type == 29
                || type == 14 || type == 15 || type == 30 || type == 31 || type == 32 || type == 38 || type == 39 || type == 40
                || type == 7 || type == 41;
    }

    /**
     * Already playing counts as success; otherwise the animal's sound is tried first, then a
     * common fallback.
     */
    public boolean playAnimalCry() {
        if (danceAudio == null) return false;
        if (danceAudio.isPlaying()) return true;
        String key = getCurrentAnimalKey();
        boolean played = danceAudio.playAnimalSound(key);
        return played ? played : danceAudio.playRaw(R.raw.common_bg);
    }

    /**
     * Rounds half up: 180 dp at density 3 is 540 px.
     */
    public final int dpToPxRounded(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
    public int drawMode = 0;
    public boolean introTriggered = false;
    /**
     * Layers that isInsideStep tests touches against.
     */
    public final List<AnimalPoseLayer> danceStrokes = new ArrayList<>();
    public boolean introPlaying = false;
    public boolean showingResult = false;
    public boolean resultReady = false;
    public float lastPhase = 0f;
    public float faceDirection = 1f;
    public int paletteIndex = 0;

    /**
     * Stage ellipses under the animal; a background renderer takes over when present.
     */
    public final void drawStageBase(Canvas canvas, float progress) {
        AnimalLayout layout = animalLayout;
        if (layout == null) {
            return;
        }
        BackgroundRenderer renderer = backgroundRenderer;
        if (renderer != null) {
            renderer.drawStageBase(canvas, layout, getCurrentDanceParams(), centerX, centerY, offsetX, offsetY,
                    extraOffsetX, sizeScale, progress);
            return;
        }
        float baseX = centerX + offsetX + extraOffsetX;
        float baseY = centerY + offsetY + layout.groundOffset;
        float wave = (float) Math.sin(progress * 3.141592653589793 * 2.0);
        DanceParams currentDanceParams = getCurrentDanceParams();
        // The pulse widens the ellipses by |sin| times the pose's pulse amount: with pulseAmount
        // 0.2, they are 20% wider at a quarter loop.
        float pulse = Math.abs(wave) * currentDanceParams.pulseAmount + 1.0F;
        highlightPaint.setShader(new RadialGradient(baseX, baseY, sizeScale * 260.0F * pulse, -1711276033, 16777215,
                Shader.TileMode.CLAMP));
        float scale = sizeScale;
        canvas.drawOval(new RectF(baseX - scale * 230.0F * pulse, baseY - scale * 42.0F,
                230.0F * scale * pulse + baseX, scale * 42.0F + baseY), highlightPaint);
        highlightPaint.setShader(null);
        highlightPaint.setColor(872395520);
        float innerScale = sizeScale;
        canvas.drawOval(new RectF(baseX - innerScale * 185.0F * pulse, baseY - innerScale * 28.0F,
                baseX + 185.0F * innerScale * pulse, baseY + innerScale * 28.0F), highlightPaint);
    }

    /**
     * True only when the frame's ready state reports the face as ready.
     */
    public boolean isFaceReady() {
        AnimalFrame frame = animalModel;
        if (frame != null) {
            ReadyState readyState = frame.readyState;
            if (readyState != null && readyState.faceReady) {
                return true;
            }
        }
        return false;
    }

    /**
     * Despite the name, this plays the animal cry. It only does so when audio exists and is idle
     * and cries are enabled, and otherwise does nothing.
     */
    public final void stopMusicIfIdle() {
        SoundController audio = this.danceAudio;
        if (audio == null || !userCryEnabled) {
            return;
        }
        if (audio.isPlaying()) {
            return;
        }
        playAnimalCry();
    }

    /**
     * Fixed back-to-front order of every part.
     */
    public final void drawAllLayers(Canvas canvas, float sway, float sway2) {
        drawPart(canvas, 8, sway, sway2);
        drawPart(canvas, 4, sway, sway2);
        drawPart(canvas, 24, sway, sway2);
        drawPart(canvas, 25, sway, sway2);
        drawPart(canvas, 33, sway, sway2);
        drawPart(canvas, 34, sway, sway2);
        drawPart(canvas, 35, sway, sway2);
        drawPart(canvas, 36, sway, sway2);
        drawPart(canvas, 37, sway, sway2);
        drawPart(canvas, 1, sway, sway2);
        drawPart(canvas, 42, sway, sway2);
        drawPart(canvas, 43, sway, sway2);
        drawPart(canvas, 45, sway, sway2);
        drawPart(canvas, 20, sway, sway2);
        drawPart(canvas, 48, sway, sway2);
        drawPart(canvas, 18, sway, sway2);
        drawPart(canvas, 19, sway, sway2);
        drawPart(canvas, 16, sway, sway2);
        drawPart(canvas, 17, sway, sway2);
        drawPart(canvas, 28, sway, sway2);
        drawPart(canvas, 5, sway, sway2);
        drawPart(canvas, 6, sway, sway2);
        drawPart(canvas, 27, sway, sway2);
        drawPart(canvas, 46, sway, sway2);
        drawPart(canvas, 47, sway, sway2);
        drawPart(canvas, 11, sway, sway2);
        drawPart(canvas, 12, sway, sway2);
        drawPart(canvas, 26, sway, sway2);
        drawPart(canvas, 41, sway, sway2);
        drawPart(canvas, 2, sway, sway2);
        drawPart(canvas, 9, sway, sway2);
        drawPart(canvas, 10, sway, sway2);
        drawPart(canvas, 29, sway, sway2);
        drawPart(canvas, 14, sway, sway2);
        drawPart(canvas, 15, sway, sway2);
        drawPart(canvas, 30, sway, sway2);
        drawPart(canvas, 31, sway, sway2);
        drawPart(canvas, 32, sway, sway2);
        drawPart(canvas, 7, sway, sway2);
        drawPart(canvas, 44, sway, sway2);
        drawPart(canvas, 21, sway, sway2);
        drawPart(canvas, 22, sway, sway2);
        drawPart(canvas, 23, sway, sway2);
        drawPart(canvas, 13, sway, sway2);
        drawPart(canvas, 3, sway, sway2);
        drawPart(canvas, 38, sway, sway2);
        drawPart(canvas, 39, sway, sway2);
        drawPart(canvas, 40, sway, sway2);
    }

    /**
     * Main animal in the normal layering. The lower body is drawn first into an offscreen layer
     * together with the tilted upper body and the masked overlay; the remaining parts are then
     * drawn tilted on top.
     */
    public final void drawDancingBody(Canvas canvas) {
        float sway = (float) Math.sin(phase * 3.141592653589793 * 2.0);
        float sway2 = (float) Math.sin(phase * 3.141592653589793 * 4.0);
        lastPhase = phase;
        float cx = this.centerX;
        float cy = this.centerY;
        DanceParams currentDanceParams = getCurrentDanceParams();
        float pivotX = getBodyPivotX();
        float pivotY = getBodyPivotY();
        float tilt = getBodyTilt(currentDanceParams);
        canvas.save();
        canvas.translate(offsetX + cx + extraOffsetX + 0.0F, offsetY + cy + 0.0F + bobOffset);
        canvas.scale(faceDirection, 1.0F);
        canvas.scale(scaleX, scaleY);
        canvas.translate(-cx, -cy);
        // Simple layering: everything goes through drawRotatedLayers.
        if (useSimpleLayering()) {
            drawRotatedLayers(canvas, sway, sway2, tilt, pivotX, pivotY);
            canvas.restore();
            return;
        }
        // Back layers and the tilted parts share one layer so the overlay can be composited onto them
        int saveLayer = canvas.saveLayer(getLayerBounds(), null);
        drawPart(canvas, 18, sway, sway2);
        drawPart(canvas, 19, sway, sway2);
        drawPart(canvas, 28, sway, sway2);
        drawPart(canvas, 5, sway, sway2);
        drawPart(canvas, 6, sway, sway2);
        drawPart(canvas, 27, sway, sway2);
        drawPart(canvas, 46, sway, sway2);
        drawPart(canvas, 47, sway, sway2);
        canvas.save();
        canvas.rotate(tilt, pivotX, pivotY);
        drawPart(canvas, 8, sway, sway2);
        drawPart(canvas, 16, sway, sway2);
        drawPart(canvas, 17, sway, sway2);
        drawPart(canvas, 11, sway, sway2);
        drawPart(canvas, 12, sway, sway2);
        drawPart(canvas, 26, sway, sway2);
        drawPart(canvas, 41, sway, sway2);
        drawMaskedOverlay(canvas, sway, sway2);
        canvas.restore();
        canvas.restoreToCount(saveLayer);
        // The rest is drawn after merging, so it stays above the masked layer.
        canvas.save();
        canvas.rotate(tilt, pivotX, pivotY);
        drawPart(canvas, 1, sway, sway2);
        drawPart(canvas, 42, sway, sway2);
        drawPart(canvas, 43, sway, sway2);
        drawPart(canvas, 45, sway, sway2);
        drawPart(canvas, 20, sway, sway2);
        drawPart(canvas, 48, sway, sway2);
        drawPart(canvas, 4, sway, sway2);
        drawPart(canvas, 24, sway, sway2);
        drawPart(canvas, 25, sway, sway2);
        drawPart(canvas, 2, sway, sway2);
        drawPart(canvas, 9, sway, sway2);
        drawPart(canvas, 10, sway, sway2);
        drawPart(canvas, 29, sway, sway2);
        drawPart(canvas, 14, sway, sway2);
        drawPart(canvas, 15, sway, sway2);
        drawPart(canvas, 30, sway, sway2);
        drawPart(canvas, 31, sway, sway2);
        drawPart(canvas, 32, sway, sway2);
        drawPart(canvas, 7, sway, sway2);
        drawPart(canvas, 44, sway, sway2);
        drawPart(canvas, 21, sway, sway2);
        drawPart(canvas, 22, sway, sway2);
        drawPart(canvas, 23, sway, sway2);
        drawPart(canvas, 13, sway, sway2);
        drawPart(canvas, 3, sway, sway2);
        drawPart(canvas, 38, sway, sway2);
        drawPart(canvas, 39, sway, sway2);
        drawPart(canvas, 40, sway, sway2);
        canvas.restore();
        canvas.restore();
    }

    /**
     * A cheap bounds check first, then a search for a sample within 1.18 times the layer radius.
     */
    public final boolean isInsideStep(float x, float y) {
        if (!danceStrokes.isEmpty()) {
            int index = this.selectedIndex;
            if (index >= 0 && index < danceStrokes.size()) {
                AnimalPoseLayer stroke = danceStrokes.get(this.selectedIndex);
                if (!stroke.bounds.contains(x, y)) {
                    return false;
                }
                // Touch tolerance is slightly larger than the stroke radius
                float radius = stroke.radius * 1.18F;
                float limit = radius * radius;
                for (AnimalPoseLayer.StepSample sample : stroke.samples) {
                    float dx = sample.x - x;
                    float dy = sample.y - y;
                    if (dx * dx + dy * dy <= limit) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Starts the walking auto dance; requires started to be set.
     */
    public void startAutoDance2() {
        if (!started) {
            return;
        }
        autoDanceStopped = false;
        autoDancing = true;
        introPlaying = false;
        resetTransform();
        autoStep = 0;
        int[] seq = getAutoDanceStyleSequence();
        if (seq == null || seq.length <= 0) {
            // Empty sequence: the spec's style is used.
            seq = new int[]{getDanceSpec().getStyle()};
        }
        if (autoStep >= seq.length) {
            autoStep = 0;
        }
        danceStyle = ensureValidDance(seq[autoStep]);
        applyPaletteColors();
        randomizeColors();
        danceTime = 0L;
        extraOffsetX = 0.0F;
        moveDirection = getMoveDirectionFromFaceDirection();
        // Plays the cry if the player is idle, then starts the loop, the style timer and a cry
        // deadline 3 s away.
        stopMusicIfIdle();
        startLoopAnimation();
        startAutoDance();
        autoDanceDeadline = System.currentTimeMillis() + 3000L;
        DanceListener danceListener = listener;
        if (danceListener != null) {
            danceListener.onDanceStarted();
        }
    }

    /**
     * An offscreen layer holds the back parts and the masked overlay; the front parts are drawn
     * after the merge.
     */
    public final void drawLayersMasked(Canvas canvas, float sway, float sway2) {
        if (useSimpleLayering()) {
            drawAllLayersUnmasked(canvas, sway, sway2);
            return;
        }
        int saveLayer = canvas.saveLayer(getLayerBounds(), null);
        drawPart(canvas, 8, sway, sway2);
        drawPart(canvas, 18, sway, sway2);
        drawPart(canvas, 19, sway, sway2);
        drawPart(canvas, 16, sway, sway2);
        drawPart(canvas, 17, sway, sway2);
        drawPart(canvas, 28, sway, sway2);
        drawPart(canvas, 5, sway, sway2);
        drawPart(canvas, 6, sway, sway2);
        drawPart(canvas, 27, sway, sway2);
        drawPart(canvas, 46, sway, sway2);
        drawPart(canvas, 47, sway, sway2);
        drawPart(canvas, 11, sway, sway2);
        drawPart(canvas, 12, sway, sway2);
        drawPart(canvas, 26, sway, sway2);
        drawPart(canvas, 33, sway, sway2);
        drawPart(canvas, 34, sway, sway2);
        drawPart(canvas, 35, sway, sway2);
        drawPart(canvas, 36, sway, sway2);
        drawPart(canvas, 37, sway, sway2);
        drawPart(canvas, 41, sway, sway2);
        drawMaskedOverlay(canvas, sway, sway2);
        canvas.restoreToCount(saveLayer);
        drawPart(canvas, 1, sway, sway2);
        drawPart(canvas, 42, sway, sway2);
        drawPart(canvas, 43, sway, sway2);
        drawPart(canvas, 45, sway, sway2);
        drawPart(canvas, 20, sway, sway2);
        drawPart(canvas, 48, sway, sway2);
        drawPart(canvas, 4, sway, sway2);
        drawPart(canvas, 24, sway, sway2);
        drawPart(canvas, 25, sway, sway2);
        drawPart(canvas, 2, sway, sway2);
        drawPart(canvas, 9, sway, sway2);
        drawPart(canvas, 10, sway, sway2);
        drawPart(canvas, 29, sway, sway2);
        drawPart(canvas, 14, sway, sway2);
        drawPart(canvas, 15, sway, sway2);
        drawPart(canvas, 30, sway, sway2);
        drawPart(canvas, 31, sway, sway2);
        drawPart(canvas, 32, sway, sway2);
        drawPart(canvas, 7, sway, sway2);
        drawPart(canvas, 44, sway, sway2);
        drawPart(canvas, 21, sway, sway2);
        drawPart(canvas, 22, sway, sway2);
        drawPart(canvas, 23, sway, sway2);
        drawPart(canvas, 13, sway, sway2);
        drawPart(canvas, 3, sway, sway2);
        drawPart(canvas, 38, sway, sway2);
        drawPart(canvas, 39, sway, sway2);
        drawPart(canvas, 40, sway, sway2);
    }

    /**
     * Draws the tilted group about the pivot, then the legs and body parts without the tilt.
     */
    public final void drawRotatedLayers(Canvas canvas, float sway, float sway2, float tilt, float pivotX,
                                        float pivotY) {
        canvas.save();
        canvas.rotate(tilt, pivotX, pivotY);
        drawPart(canvas, 8, sway, sway2);
        drawPart(canvas, 4, sway, sway2);
        drawPart(canvas, 24, sway, sway2);
        drawPart(canvas, 25, sway, sway2);
        drawPart(canvas, 1, sway, sway2);
        drawPart(canvas, 42, sway, sway2);
        drawPart(canvas, 43, sway, sway2);
        drawPart(canvas, 45, sway, sway2);
        drawPart(canvas, 20, sway, sway2);
        drawPart(canvas, 48, sway, sway2);
        drawPart(canvas, 16, sway, sway2);
        drawPart(canvas, 17, sway, sway2);
        drawPart(canvas, 11, sway, sway2);
        drawPart(canvas, 12, sway, sway2);
        drawPart(canvas, 26, sway, sway2);
        drawPart(canvas, 41, sway, sway2);
        drawPart(canvas, 2, sway, sway2);
        drawPart(canvas, 9, sway, sway2);
        drawPart(canvas, 10, sway, sway2);
        drawPart(canvas, 29, sway, sway2);
        drawPart(canvas, 14, sway, sway2);
        drawPart(canvas, 15, sway, sway2);
        drawPart(canvas, 30, sway, sway2);
        drawPart(canvas, 31, sway, sway2);
        drawPart(canvas, 32, sway, sway2);
        drawPart(canvas, 7, sway, sway2);
        drawPart(canvas, 44, sway, sway2);
        drawPart(canvas, 21, sway, sway2);
        drawPart(canvas, 22, sway, sway2);
        drawPart(canvas, 23, sway, sway2);
        drawPart(canvas, 13, sway, sway2);
        drawPart(canvas, 3, sway, sway2);
        drawPart(canvas, 38, sway, sway2);
        drawPart(canvas, 39, sway, sway2);
        drawPart(canvas, 40, sway, sway2);
        canvas.restore();
        // These parts are drawn without the tilt
        drawPart(canvas, 18, sway, sway2);
        drawPart(canvas, 19, sway, sway2);
        drawPart(canvas, 28, sway, sway2);
        drawPart(canvas, 5, sway, sway2);
        drawPart(canvas, 6, sway, sway2);
        drawPart(canvas, 27, sway, sway2);
        drawPart(canvas, 46, sway, sway2);
        drawPart(canvas, 47, sway, sway2);
    }

    public boolean isBodyReady() {
        AnimalFrame frame = animalModel;
        if (frame != null) {
            ReadyState readyState = frame.readyState;
            if (readyState != null && readyState.bodyReady) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any existing loop with one that lasts getDanceDuration and repeats without end.
     */
    public final void startLoopAnimation() {
        stopLoopAnimation();
        animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setDuration(getDanceDuration());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> onLoopAnimationUpdate(animation));
        animator.start();
    }

    public final void drawAllLayersUnmasked(Canvas canvas, float sway, float sway2) {
        drawPart(canvas, 8, sway, sway2);
        drawPart(canvas, 4, sway, sway2);
        drawPart(canvas, 24, sway, sway2);
        drawPart(canvas, 25, sway, sway2);
        drawPart(canvas, 33, sway, sway2);
        drawPart(canvas, 34, sway, sway2);
        drawPart(canvas, 35, sway, sway2);
        drawPart(canvas, 36, sway, sway2);
        drawPart(canvas, 37, sway, sway2);
        drawPart(canvas, 1, sway, sway2);
        drawPart(canvas, 42, sway, sway2);
        drawPart(canvas, 43, sway, sway2);
        drawPart(canvas, 45, sway, sway2);
        drawPart(canvas, 20, sway, sway2);
        drawPart(canvas, 48, sway, sway2);
        drawPart(canvas, 18, sway, sway2);
        drawPart(canvas, 19, sway, sway2);
        drawPart(canvas, 16, sway, sway2);
        drawPart(canvas, 17, sway, sway2);
        drawPart(canvas, 28, sway, sway2);
        drawPart(canvas, 5, sway, sway2);
        drawPart(canvas, 6, sway, sway2);
        drawPart(canvas, 27, sway, sway2);
        drawPart(canvas, 46, sway, sway2);
        drawPart(canvas, 47, sway, sway2);
        drawPart(canvas, 11, sway, sway2);
        drawPart(canvas, 12, sway, sway2);
        drawPart(canvas, 26, sway, sway2);
        drawPart(canvas, 41, sway, sway2);
        drawPart(canvas, 2, sway, sway2);
        drawPart(canvas, 9, sway, sway2);
        drawPart(canvas, 10, sway, sway2);
        drawPart(canvas, 29, sway, sway2);
        drawPart(canvas, 14, sway, sway2);
        drawPart(canvas, 15, sway, sway2);
        drawPart(canvas, 30, sway, sway2);
        drawPart(canvas, 31, sway, sway2);
        drawPart(canvas, 32, sway, sway2);
        drawPart(canvas, 7, sway, sway2);
        drawPart(canvas, 44, sway, sway2);
        drawPart(canvas, 21, sway, sway2);
        drawPart(canvas, 22, sway, sway2);
        drawPart(canvas, 23, sway, sway2);
        drawPart(canvas, 13, sway, sway2);
        drawPart(canvas, 3, sway, sway2);
        drawPart(canvas, 38, sway, sway2);
        drawPart(canvas, 39, sway, sway2);
        drawPart(canvas, 40, sway, sway2);
    }

    /**
     * The twinkle follows phase, with alpha between 70 and 190.
     */
    public final void drawSparkles(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        for (Choreography.BubbleState bubble : bubbles) {
            float twinkle = (float) Math.sin((phase + bubble.phase) * 3.141592653589793 * 2.0) * 0.55F + 0.45F;
            dotPaint.setColor((int) (120.0F * twinkle + 70.0F) << 24 | 0xffffff);
            canvas.drawCircle(bubble.x * width, bubble.y * height, bubble.radius * (twinkle * 0.35F + 0.75F),
                    dotPaint);
        }
    }

    public boolean isSpecAlternating() {
        return getDanceSpec().isAlternating();
    }

    /**
     * Shows the finished result: resets the zoom, plays the animal voice after 280 ms, and posts
     * the hand-over task 3500 ms later on both branches.
     */
    public final void showResult() {
        removeCallbacks(autoRefreshTask);
        showingResult = true;
        resultReady = false;
        resetTransform();
        if (animalParams != null) {
            String currentAnimalKey = getCurrentAnimalKey();
            postDelayed(() -> playAnimalVoice(currentAnimalKey), 280L);
        }
        if (getWidth() > 0 && getHeight() > 0 && !danceStrokes.isEmpty()) {
            postDelayed(autoRefreshTask, 3500L);
            return;
        }
        postDelayed(autoRefreshTask, 3500L);
    }

    /**
     * A faster twinkle tied to progress; alpha scales with MathUtil.fade.
     */
    public final void drawIntroSparkles(Canvas canvas, float progress) {
        int width = getWidth();
        int height = getHeight();
        for (Choreography.BubbleState bubble : bubbles) {
            float twinkle = (float) Math.sin((1.6F * progress + bubble.phase) * 3.141592653589793 * 2.0) * 0.55F
                    + 0.45F;
            int alpha = Math.max(0, Math.min(255, (int) (145.0F * twinkle * MathUtil.fade(progress) + 40.0F)));
            dotPaint.setColor(alpha << 24 | 0xffffff);
            canvas.drawCircle(bubble.x * width, bubble.y * height, bubble.radius * (twinkle * 0.6F + 0.8F),
                    dotPaint);
        }
    }

    public final boolean isSpecialStyle(int style) {
        return style == 8;
    }

    /**
     * 3 s intro with deceleration. At the end the intro values are reset and the auto dance
     * begins.
     */
    public final void startIntro() {
        stopIntro();
        introPlaying = true;
        autoDancing = false;
        started = true;
        introX = 0.0F;
        introY = 0.0F;
        introScale = 0.0F;
        introTriggered = false;
        SoundController audio = this.danceAudio;
        if (audio != null) {
            audio.reset();
        }
        introAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        introAnimator.setDuration(3000L);
        introAnimator.setInterpolator(new DecelerateInterpolator());
        introAnimator.addUpdateListener(animation -> onIntroAnimationUpdate(animation));
        introAnimator.addListener(new Choreography.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                AnimalDanceDrawView.setIntroAnimator(AnimalDanceDrawView.this, null);
                AnimalDanceDrawView.setIntroProgress(AnimalDanceDrawView.this, 1.0F);
                AnimalDanceDrawView.setIntroY(AnimalDanceDrawView.this, 0.0F);
                AnimalDanceDrawView.setIntroRotation(AnimalDanceDrawView.this, 0.0F);
                AnimalDanceDrawView.setIntroPlaying(AnimalDanceDrawView.this, false);
                AnimalDanceDrawView.this.startAutoDance2();
                AnimalDanceDrawView.this.invalidate();
            }
        });
        introAnimator.start();
    }}
