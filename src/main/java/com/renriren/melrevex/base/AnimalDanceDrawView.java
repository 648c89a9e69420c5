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

/**
 * 动物跳舞绘制视图。
 */
public class AnimalDanceDrawView extends View {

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
    public SoundController danceAudio;
    public BackgroundRenderer backgroundRenderer;
    public OverlayRenderer accessoryLayer;
    public float centerX;
    public FlowParams flowParams;
    public float centerY;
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
    public final List<AnimalPoseLayer> brushStrokes = new ArrayList<>();
    public final List<Choreography.AnimalState> trails = new ArrayList<>();
    public final List<Choreography.AnimalPlacement> animalList = new ArrayList<>();
    public final Random random = new Random();
    public final Path clipPath = new Path();
    public final List<PointF> strokePoints = new ArrayList<>();
    public boolean danceStarted = false;
    public boolean danceActive = false;
    public final Matrix transform = new Matrix();
    public final Matrix inverseMatrix = new Matrix();
    public final Matrix scratchMatrix = new Matrix();
    public final Matrix baseMatrix = new Matrix();
    public final BubbleSystem bubbleSystem = new BubbleSystem();
    public final AnimalDrawParams drawParams = new AnimalDrawParams();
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
            // Only acts while idle: not dancing, not auto-playing and not in a transition. In any
            // other state the run is a no-op and is not rescheduled.
            if (!isDancing(AnimalDanceDrawView.this) && !isAutoPlay(AnimalDanceDrawView.this)
                    && !isTransitioning(AnimalDanceDrawView.this)) {
                // With no brush strokes there is nothing to dance with, so the view stays in
                // drawing mode.
                if (getParticles(AnimalDanceDrawView.this).isEmpty()) {
                    return;
                }
                // The flags are set before fitting the view and refreshing the dance step, so both
                // calls already see the overlay dismissed.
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
    public float matrixProgress = 1.0F;
    public float sizeScale = 1.0F;
    public float offsetX = 0.0F;
    public float offsetY = 0.0F;
    public float extraOffsetX = 0.0F;
    public float baseScale = 1.0F;
    public float headScale = 1.0F;
    public long danceStartTime = 0L;
    public float moveDirection = 1.0F;
    public float phase = 0.0F;
    public float alphaLevel = 0.0F;
    public float bounceY = 0.0F;
    public float bounceZ = 0.0F;
    public int danceId = 0;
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
            // The task keeps rescheduling itself only while autoDance, dancing and autoPlay all
            // hold. Once any of them is false it simply stops, and prepareAutoDance also removes
            // any pending post.
            if (isAutoDanceRunning(AnimalDanceDrawView.this) && isDancing(AnimalDanceDrawView.this)
                    && isAutoPlay(AnimalDanceDrawView.this)) {
                // While a style is held or the animal is being dragged, the step is skipped and
                // retried after 500 ms instead of waiting a full interval.
                if (!isStyleHeld(AnimalDanceDrawView.this) && !isDragging(AnimalDanceDrawView.this)) {
                    stepAutoDance(AnimalDanceDrawView.this);
                    AnimalDanceDrawView view = AnimalDanceDrawView.this;
                    view.postDelayed(this, getAutoDanceInterval(view));
                    return;
                }
                AnimalDanceDrawView.this.postDelayed(this, 500L);
            }
        }
    };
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

    private long getAutoDanceStyleInterval() {
        long interval = getDanceSpec().autoDanceInterval;
        return interval <= 0L ? 3400L : interval;
    }

    private int[] getAutoDanceStyleSequence() {
        return getDanceSpec().autoDanceSequence();
    }

    private float getAutoForwardLeftTurnCenterX() {
        AnimalLayout layout = animalLayout;
        float halfWidth;
        // The 285 * sizeScale fallback also covers a NaN halfWidth, because !(NaN > 0) is true.
        if (layout == null || !((halfWidth = layout.halfWidth) > 0.0F)) {
            halfWidth = 285.0F * sizeScale;
        }
        // ratio is the share of the body width pushed past the left edge. With halfWidth 285 and
        // ratio 0.7, the center is -285 * 0.4 = -114, so the body spans -399..171 and 399 of its
        // 570 units are off screen.
        return -halfWidth * (getAutoForwardOutScreenRatio() * 2.0F - 1.0F);
    }

    private float getAutoForwardOutScreenRatio() {
        float ratio = getDanceSpec().outScreenRatio;
        return ratio <= 0.0F ? 0.7F : ratio;
    }

    private float getAutoForwardRightTurnCenterX() {
        AnimalLayout layout = animalLayout;
        float halfWidth;
        if (layout == null || !((halfWidth = layout.halfWidth) > 0.0F)) {
            halfWidth = 285.0F * sizeScale;
        }
        float outScreenRatio = getAutoForwardOutScreenRatio();
        // Mirror of the left turn point. With ratio 0.7 and halfWidth 285, the center sits 114 px
        // past the right edge.
        return getWidth() + halfWidth * (outScreenRatio * 2.0F - 1.0F);
    }

    private float getAutoForwardSpeedPxPerSecond() {
        // The speed is clamped to at least 1 dp per second, so a zero or negative spec value never
        // stalls or reverses the walk.
        return dpToPx(Math.max(1.0F, getDanceSpec().style(currentStage).forwardSpeed));
    }

    private String getCurrentAnimalKey() {
        String key = this.animalKey;
        // A non-blank key is returned normalized without writing it back to the field. A blank key
        // is re-synced and then returned as stored.
        if (key != null && key.trim().length() > 0) {
            return normalizeAnimalKey(this.animalKey);
        }
        syncAnimalKey();
        return this.animalKey;
    }

    private PoseParams getCurrentDanceParams() {
        return getDanceParams(currentStage);
    }

    private long getDanceDuration() {
        // A positive per-style duration wins. Zero or negative falls back to the pose parameters
        // for the current stage.
        long duration = getDanceSpec().style(currentStage).duration;
        if (duration > 0L) {
            return duration;
        }
        return getCurrentDanceParams().duration;
    }

    /**
     * This has side effects: a danceId of 0 or below is replaced by the catalog's current animal,
     * and a missing model or spec builds a new model and rebuilds the sprite. Every getter that
     * reads the spec can trigger this.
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

    private RectF getDrawingBrushBarRect() {
        // Returns null until the view has a size, so callers must skip drawing and hit tests
        // before layout.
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
            // Right-aligned, 8 dp above the tool bar. Width is 3 buttons of 48 dp plus 2 gaps of 7
            // dp plus 14 dp padding, 172 dp in all. Height is 40 + 14 = 54 dp.
            return new RectF(right - (buttonWidth * 3.0F + gap * 2.0F + padding), bottom - (buttonHeight + padding),
                    right, bottom);
        }
        return null;
    }

    private float getDrawingContentSafeBottom() {
        RectF brushBarRect = getDrawingBrushBarRect();
        if (brushBarRect != null) {
            // Content stops 14 dp above the brush bar but never above 180 dp from the top.
            return Math.max(dpToPx(180.0F), brushBarRect.top - dpToPx(14.0F));
        }
        // Used before layout, when the bar rect is null.
        return getHeight() - dpToPx(190.0F);
    }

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
            // For example, 10 palette colors give 2 rows: 2 * 40 + 7 + 16 = 103 dp tall.
            float top = bottom - itemSize * rows - gap * Math.max(0, rows - 1) - padding * 2.0F;
            return new RectF(margin, top, right, bottom);
        }
        return null;
    }

    private float getMoveDirectionFromFaceDirection() {
        AnimalModel model = animalModel;
        if (model != null && model.facesLeft) {
            // Left-facing models flip the sign, so a positive moveDirection always means moving
            // the way the animal faces.
            return -moveDirection;
        }
        return moveDirection;
    }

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

    public static String normalizeAnimalKey(String key) {
        if (key == null) {
            return "";
        }
        // Locale.US keeps lowercasing independent of the device language, so keys compare the same
        // on every device. A null key becomes "".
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
        // 3t² - 2t³ with t clamped to 0..1. For example, 0.25 gives 0.15625, 0.5 gives 0.5 and
        // 0.75 gives 0.84375. The slope is zero at both ends.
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

    public final void drawBodyParts(Canvas canvas, float x, float y) {
        drawAnimalLayer(canvas, x, y, false);
    }

    public final void drawOverlay(Canvas canvas) {
        // While an auto-dance is requested and not yet reset, the full dance frame replaces the
        // drawing UI.
        if (autoDanceRequested && !danceReset) {
            drawFrame(canvas);
            return;
        }
        // Layers between save and restore are drawn in canvas space through transform, in stacking
        // order, with later ones on top. The tool bar is drawn after restore, in screen space, so
        // it neither pans nor zooms.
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

    public final boolean isPointOnAnimal(float x, float y) {
        AnimalLayout layout = animalLayout;
        float halfWidth;
        // The hit box is a rectangle of half extents around the animal's drawn center, including
        // offsets and bob. Missing or non-positive extents fall back to 285 * sizeScale.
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

    public final void startBounce() {
        // No bounce while not dancing or while the animal is being dragged.
        if (!dancing) {
            return;
        }
        if (dragging) {
            return;
        }
        ValueAnimator animator = this.settleAnimator;
        if (animator != null) {
            // Only one settle animation runs at a time. A running one is cancelled before a new
            // start offset is taken.
            animator.cancel();
            this.settleAnimator = null;
        }
        float scale = this.sizeScale;
        float offset = this.bobOffset;
        bobStartOffset = offset;
        float defaultTarget = -26.0F * scale;
        float liftedTarget = offset - 12.0F * scale;
        float maxLift = -42.0F * scale;
        // If the animal is already lifted more than 5 * scale, it rises another 12 * scale, capped
        // at -42 * scale. At scale 1, an offset of -20 targets -32 and an offset of -35 is capped
        // at -42. Otherwise the target is -26 * scale.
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
                // On end the bob fully resets to rest: offset 0 and scale 1 on both axes.
                setBobOffset(AnimalDanceDrawView.this, 0.0F);
                setBobScaleX(AnimalDanceDrawView.this, 1.0F);
                setBobScaleY(AnimalDanceDrawView.this, 1.0F);
                setSettleAnimator(AnimalDanceDrawView.this, null);
                AnimalDanceDrawView.this.invalidate();
            }
        });
        this.settleAnimator.start();
    }

    public final void drawAnimalLayer(Canvas canvas, float x, float y, boolean drawBody) {
        AnimalRenderer renderer = this.overlayLayer;
        if (renderer == null) {
            return;
        }
        // One params object is reused for every call, so every field the renderer reads must be
        // assigned here before drawing.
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

    public final void drawUndoButton(Canvas canvas, RectF rect) {
        // The button shows as enabled when there is a finished trail or a stroke still pending.
        boolean hasHistory = !trails.isEmpty() || pendingStroke;
        Paint.Style style = Paint.Style.FILL;
        toolPaint.setStyle(style);
        toolPaint.setColor(hasHistory ? -285212673 : -1996488705);
        canvas.drawRoundRect(rect, dpToPx(16.0F), dpToPx(16.0F), toolPaint);

        // fillPaint2 is shared, so every property this text relies on is reset first, and bold is
        // cleared again afterward.
        fillPaint2.setShader(null);
        fillPaint2.setPathEffect(null);
        fillPaint2.setStyle(style);
        fillPaint2.setStrokeWidth(0.0F);
        fillPaint2.setTextAlign(Paint.Align.CENTER);
        fillPaint2.setFakeBoldText(true);
        fillPaint2.setTextSize(dpToPx(24.0F));
        fillPaint2.setColor(hasHistory ? -8762862 : -2005251566);
        Paint.FontMetrics metrics = fillPaint2.getFontMetrics();
        // This centers the glyph vertically because ascent is negative. With ascent -22 and
        // descent 6, the baseline is centerY + 8.
        float baseline = rect.centerY() - (metrics.ascent + metrics.descent) * 0.5F;
        canvas.drawText("\u21b6", rect.centerX(), baseline, fillPaint2);
        fillPaint2.setFakeBoldText(false);
    }

    public boolean isInteractionEnabled() {
        return autoDanceEnabled;
    }

    public void releaseInteraction() {
        autoDanceStopped = true;
        SoundController audio = this.danceAudio;
        if (audio != null) {
            audio.release();
        }
        // Long.MAX_VALUE means no deadline can be reached after release.
        autoDanceDeadline = Long.MAX_VALUE;
    }

    public final void drawBrushBar(Canvas canvas) {
        RectF rect = getDrawingBrushBarRect();
        if (rect == null) {
            return;
        }
        barPaint.setColor(-268435457);
        canvas.drawRoundRect(rect, dpToPx(22.0F), dpToPx(22.0F), barPaint);
        // The bar always has three buttons. A null item rect skips that button only.
        for (int index = 0; index < 3; index++) {
            RectF buttonRect = getBrushBarItemRect(index);
            if (buttonRect != null) {
                drawToolButton(canvas, buttonRect, index);
            }
        }
    }

    public final void drawBackgroundGradient(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        Shader.TileMode mode = Shader.TileMode.CLAMP;
        float bottom = height;
        LinearGradient gradient = new LinearGradient(0.0F, 0.0F, 0.0F, bottom, -1560, -9846, mode);
        backgroundPaint.setShader(gradient);
        // The shader is cleared after each fill so the shared paint does not carry it into the
        // next draw.
        canvas.drawRect(0.0F, 0.0F, width, bottom, backgroundPaint);
        backgroundPaint.setShader(null);

        RadialGradient radial = new RadialGradient(centerX, centerY, 0.58F * Math.min(width, height),
                -1996488705, 16777215, mode);
        backgroundPaint.setShader(radial);
        // The circle is slightly larger than the gradient radius (0.6 vs 0.58). CLAMP fills the
        // outer ring with the end color, so the glow has no hard edge.
        canvas.drawCircle(centerX, centerY, Math.min(width, height) * 0.6F, backgroundPaint);
        backgroundPaint.setShader(null);
    }

    public final void onMatrixAnimationUpdate(float[] values, float[] from, float[] to, ValueAnimator animator) {
        this.matrixProgress = (Float) animator.getAnimatedValue();
        // Each of the 9 matrix entries is interpolated linearly. For example, a scale entry going
        // from 1 to 2 reads 1.5 at progress 0.5. from and to must hold at least 9 values.
        for (int index = 0; index < 9; index++) {
            float start = from[index];
            values[index] = start + (to[index] - start) * this.matrixProgress;
        }
        transform.setValues(values);
        // The inverse is refreshed on every frame so it always matches transform.
        transform.invert(inverseMatrix);
        invalidate();
    }

    public final void prepareAutoDance() {
        autoDance = false;
        removeCallbacks(autoDanceTask);
    }

    public final void drawToolButton(Canvas canvas, RectF rect, int index) {
        boolean active = selectedBrush == index;
        Paint.Style style = Paint.Style.FILL;
        buttonPaint.setStyle(style);
        buttonPaint.setColor(active ? -6237 : -285212673);
        canvas.drawRoundRect(rect, dpToPx(15.0F), dpToPx(15.0F), buttonPaint);
        // The selected button gets an extra outline on top of its fill. The style is restored to
        // FILL for the next button.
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

    public final int hitTestToolButton(float x, float y) {
        // The first button containing the point wins. -1 means no button was hit.
        for (int index = 0; index < 3; index++) {
            RectF rect = getBrushBarItemRect(index);
            if (rect != null && rect.contains(x, y)) {
                return index;
            }
        }
        return -1;
    }

    public final void relayout() {
        startIntroAnimation();
    }

    public void notifyDanceEnded() {
        SoundController audio = this.danceAudio;
        if (audio != null) {
            audio.stop();
        }
    }
}
