/*
 * Runs a coloring toy and a dancing toy inside one custom View, and mode decides what onDraw
 * paints and where onTouchEvent sends touches. In coloring mode a tap first goes to the toolbar,
 * opacity slider and gradient switch. Otherwise it is mapped through inverseMatrix and paints the
 * one current required part, after which stageMatrix animates to zoom onto the next part. Colors
 * live in partStates, keyed by a part's index among required parts, and drawing, undo, saving
 * through ColoringWorkStore and restoring all use that same index. When every required part is
 * colored, a preview is saved and a three-second celebration animator runs; its end calls
 * startDancing. Dancing drives animationPhase from an endless ValueAnimator whose frames walk the
 * animal, rotate small-animal poses and time cries, while small animals reuse the main drawing
 * path by swapping poseId, faceScale and phaseSnapshot during each draw.
 */
package com.renriren.melrevex.base;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.renriren.dance.DanceAudioPlayer;
import com.renriren.dance.StageLoader;
import com.renriren.dance.base.AnimalAssets;
import com.renriren.dance.base.AnimalPose;
import com.renriren.dance.base.AnimalRenderer;
import com.renriren.dance.base.BodyRenderer;
import com.renriren.dance.base.DanceFlags;
import com.renriren.dance.base.DanceModel;
import com.renriren.dance.base.DanceSpec;
import com.renriren.dance.base.DanceTimer;
import com.renriren.dance.base.DrawParams;
import com.renriren.dance.base.PartTransform;
import com.renriren.dance.base.Renderer;
import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StagePulse;
import com.renriren.dance.base.StageRenderer;
import com.renriren.dance.config.AnimalConfigRepository;
import com.renriren.dance.voice.VoicePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import app.coloring.AnimalColoring;
import app.coloring.AnimalLoader;
import app.coloring.ColoringWork;
import app.coloring.ColoringWorkStore;

import fennelor.kidspaint.R;

/**
 * 动物互动视图：先按零件逐块涂色，全部涂完后庆祝，然后让动物在舞台上跳舞。
 */
public class AnimalDanceColoringView extends View {
    /**
     * mode holds one of MODE_COLORING (0), MODE_CELEBRATE (1) or MODE_DANCING (2), and onDraw,
     * onTouchEvent and many helpers branch on it.
     */
    private static final int MODE_DANCING = 2;
    /**
     * Tool sentinels come back from resolveToolColor in place of a color, and selectTool and
     * drawToolbar test for them before treating the value as a color, so they must never equal a
     * PALETTE entry.
     */
    private static final int TOOL_RANDOM = -10001;
    private static final int TOOL_GRADIENT = -10002;
    private static final int TOOL_UNDO = -10003;
    /**
     * Palette colors are packed ARGB ints; getColorKey maps each one back to an event name, so a
     * new color needs a matching branch there too.
     */
    private static final int COLOR_RED = -50384;
    private static final int COLOR_ORANGE = -27392;
    private static final int COLOR_YELLOW = -13312;
    private static final int COLOR_GREEN = -13318311;
    private static final int COLOR_BLUE = -13455898;
    private static final int COLOR_PURPLE = -5287202;
    private static final int COLOR_PINK = -41054;
    private static final int COLOR_BROWN = -7508381;
    private static final int COLOR_BLACK = -14540254;
    private static final int COLOR_WHITE = -1;
    private static final int COLOR_GRAY = -7434605;
    private static final int COLOR_CYAN = -14235942;
    /**
     * OUTLINE_DEFAULT strokes unpainted parts; getOutlineColor uses OUTLINE_COLORED_FALLBACK when
     * a painted part's color is too light to darken.
     */
    private static final int OUTLINE_DEFAULT = 1720349015;
    private static final int OUTLINE_COLORED_FALLBACK = 2054838842;
    /**
     * SHADE_DEFAULT is the dance-mode stroke of unpainted parts; the two fallbacks are what
     * getShadowColor returns for very light and very dark fills.
     */
    private static final int SHADE_DEFAULT = 855638015;
    private static final int SHADE_COLORED_FALLBACK = 1721399877;
    private static final int SHADE_DARK_FALLBACK = 1442840575;
    /**
     * The back and front dash colors draw the two-tone marching outline that
     * drawSelectedPartOutline puts around the part waiting to be colored.
     */
    private static final int DASH_BACK_COLOR = -150997016;
    private static final int DASH_FRONT_COLOR = -662021600;
    /**
     * Toolbar slots wrap after seven columns; with 12 palette colors plus 2 tools there are 14
     * slots, so getColorToolBarRect reserves ceil(14 / 7) = 2 rows.
     */
    private static final int TOOLBAR_COLUMN_COUNT = 7;
    /**
     * Opacity never goes below MIN_OPACITY: the slider maps its whole track onto 0.25 to 1.0, and
     * restored or stored alphas are clamped into the same range.
     */
    private static final float MIN_OPACITY = 0.25F;
    private static final float MAX_OPACITY = 1.0F;
    /**
     * computeFocusY uses these two weights: the lower head edge minus 10% of head height, blended
     * 78/22 with a clamped body top.
     */
    private static final float FOCUS_MARGIN = 0.1F;
    private static final float FACE_RATIO = 0.22F;
    /**
     * computeTiltAngle uses DEFAULT_TILT when the pose gives no tilt, then clamps any tilt into
     * MIN_TILT to MAX_TILT degrees.
     */
    private static final float DEFAULT_TILT = 36.0F;
    private static final float MIN_TILT = 22.0F;
    private static final float MAX_TILT = 44.0F;
    /**
     * CRY_DELAY_MS is the quiet gap before the first cry and after each cry clip ends.
     */
    private static final long CRY_DELAY_MS = 3000L;
    private static final int MODE_COLORING = 0;
    private static final int MODE_CELEBRATE = 1;
    /**
     * PALETTE order is the toolbar order: slot 0 is the random tool, slots 1 to 12 are these
     * colors in turn, and the slot after them is undo.
     */
    private static final int[] PALETTE = {COLOR_RED, COLOR_ORANGE, COLOR_YELLOW, COLOR_GREEN, COLOR_BLUE,
            COLOR_PURPLE, COLOR_PINK, COLOR_BROWN, COLOR_BLACK, COLOR_WHITE, COLOR_GRAY, COLOR_CYAN};
    // 调色板之外还有“随机”和“撤销”两个按钮。
    private static final int TOOLBAR_SLOT_COUNT = AnimalDanceColoringView.PALETTE.length + 2;
    /**
     * animalAssets is the loaded stage bundle; it supplies danceSpec, the flags and the four
     * renderers that reloadDanceConfig copies into the fields below.
     */
    private AnimalAssets animalAssets;
    private AnimalRenderer animalRenderer;
    /**
     * poseResolver turns a DanceTimer query into a PartTransform for one part type; while it is
     * null, getPartTransform returns a default transform for every part.
     */
    private BodyRenderer poseResolver;
    private StageRenderer stageRenderer;
    private Renderer backdropRenderer;
    private VoicePlayer voicePlayer;
    /**
     * touchDownX/Y record where a dance swipe began so the slop test can measure total travel,
     * while lastTouchX/Y give the per-move delta once the swipe is moving.
     */
    private float touchDownX;
    private DanceAudioPlayer soundPlayer;
    private float touchDownY;
    private PaintTouchSoundPlayer touchSoundPlayer;
    private float lastTouchX;
    /**
     * animalType is the numeric animal id; reloadDanceConfig may replace it with the id stored in
     * the loaded assets.
     */
    private int animalType;
    private float lastTouchY;
    /**
     * poseId selects the current pose in the dance spec; drawSmallAnimalInstance swaps it briefly
     * and puts it back.
     */
    private int poseId;
    /**
     * animalModel is assigned to StageLayout variables as well, so its hitHalfWidth, hitHalfHeight
     * and stageOffsetY size the stage and the hit boxes.
     */
    private AnimalColoring animalModel;
    private ValueAnimator danceAnimator;
    private ValueAnimator celebrationAnimator;
    private ValueAnimator transformAnimator;
    private OnColoringWorkSavedListener savedListener;
    private ColoringWork lastSavedWork;
    private OnDanceStateListener danceListener;
    /**
     * centerX/centerY come from onSizeChanged, and part paths are laid out around them in screen
     * space, which is why the dance transforms translate by the center and then back.
     */
    private float centerX;
    private float centerY;
    /**
     * The view starts in coloring mode; only startCelebration, startDancing and the reset or
     * restore paths change it.
     */
    private int mode = MODE_COLORING;
    /**
     * circlePaint is shared by every toolbar and slider drawing method, so each one sets style,
     * color and shader before use and leaves it in FILL.
     */
    private final Paint toolbarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * clearPaint gets a CLEAR transfer mode in initView, so shapes drawn with it punch transparent
     * holes inside a saveLayer.
     */
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These buffers are reused by warpPath and buildWarpedPath for every part on every frame; a
     * warped Path stays valid only until the next warp into the same buffer.
     */
    private final Path fillPath = new Path();
    private final Path strokePath = new Path();
    private final float[] pointBuffer = new float[2];
    private final float[] mappedPoint = new float[2];
    private final Random random = new Random();
    /**
     * currentColor is the color the next tap applies; in random mode it is replaced after each
     * successful paint.
     */
    private int currentColor = COLOR_ORANGE;
    /**
     * randomColor makes paintAt pick a new palette color after each painted part; choosing a
     * swatch clears it.
     */
    private boolean randomColor = true;
    private boolean gradientMode = false;
    /**
     * touchActive marks a gesture that started on a control, so its MOVE and UP events stay
     * consumed and never reach paintAt.
     */
    private boolean touchActive = false;
    /**
     * opacity is the alpha stored with each painted part, kept within 0.25 to 1.0 by
     * updateOpacityFromX.
     */
    private float opacity = 1.0F;
    private boolean draggingOpacity = false;
    /**
     * saved stops a second save of the same completed work; loading blocks saving while
     * restoreWork is replaying states.
     */
    private boolean saved = false;
    private boolean loading = false;
    /**
     * When autoLoad is true, resetState looks for a completed work for this animal and restores it
     * instead of starting blank.
     */
    private boolean autoLoad = true;
    /**
     * partStates maps a required-part index (see indexOfPart) to its color, gradient flag and
     * alpha; a missing key means the part has no stored color.
     */
    private final Map<Integer, ColoringWork.StepColor> partStates = new HashMap<>();
    private final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dashFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dashBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint vignettePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * drawParams is one shared object that drawAnimalOverlay refills before each overlay draw.
     */
    private final DrawParams drawParams = new DrawParams();
    private int fillColor = -34278;
    private int strokeColor = -1;
    private float brushSize = 10.0F;
    /**
     * poseQuery is the single DanceTimer that getPartTransform refills for every part query.
     */
    private final DanceTimer poseQuery = new DanceTimer();
    /**
     * An empty animalKey makes getCurrentAnimalKey reload it from the assets and the config
     * repository.
     */
    private String animalKey = "";
    /**
     * paintedCount steers getCurrentPart: the next part is the first unselected required part
     * whose index is at or after this count.
     */
    private int paintedCount = 0;
    /**
     * stageScale is min(width, height) / 720 clamped to 0.72..1.18 in onSizeChanged, and scales
     * every stage-unit size such as the 285 fallback half-extent.
     */
    private float stageScale = 1.0F;
    /**
     * offsetX/offsetY move the dancing animal away from the center; swipeOffsetX is an extra
     * horizontal term that is folded into offsetX when a touch starts.
     */
    private float offsetX = 0.0F;
    private float offsetY = 0.0F;
    private float swipeOffsetX = 0.0F;
    /**
     * moveDirection is +1 or -1 for automatic walking, and faceScale is the horizontal mirror
     * factor derived from it through getFacingSign.
     */
    private float moveDirection = 1.0F;
    private float faceScale = 1.0F;
    /**
     * A lastFrameTime of 0 makes the next advanceDance call only record the time, so no stale
     * delta moves the animal.
     */
    private long lastFrameTime = 0L;
    private boolean swipeMoved = false;
    private boolean swipeStarted = false;
    /**
     * animationPhase runs from 0 to 1 once per dance cycle; phaseSnapshot is the copy that part
     * transforms and the overlay read, and small animals replace it while they draw.
     */
    private float animationPhase = 0.0F;
    private float phaseSnapshot = 0.0F;
    /**
     * In coloring mode stageMatrix zooms onto the current part, and inverseMatrix must be
     * refreshed after every change so touches map back into part coordinates.
     */
    private final Matrix stageMatrix = new Matrix();
    private final Matrix inverseMatrix = new Matrix();
    private final Matrix startMatrix = new Matrix();
    private final Matrix endMatrix = new Matrix();
    /**
     * celebrationProgress is the animator fraction during celebration; wobbleX/wobbleY shift the
     * whole celebration frame for a short shake.
     */
    private float celebrationProgress = 0.0F;
    private float wobbleX = 0.0F;
    private float wobbleY = 0.0F;
    private boolean wobbleStarted = false;
    private boolean paused = false;
    /**
     * nextCryTime is 0 when no cry is scheduled yet and Long.MAX_VALUE when cries are paused or
     * disabled; updateCryTimer only plays when the clock passes it.
     */
    private boolean cryEnabled = true;
    private long nextCryTime = 0L;
    /**
     * maxSmallAnimals caps how many copies addSmallAnimal may create; a value of 0 disables
     * adding.
     */
    private int maxSmallAnimals = 100;
    /**
     * Small animals draw in list order, so later ones appear on top, and findSmallAnimalAt
     * searches the list backwards to match that.
     */
    private final List<DanceModel.ActiveStep> smallAnimals = new ArrayList<>();
    private DanceModel.ActiveStep draggedAnimal = null;
    private boolean draggingAnimal = false;
    private float dragStartX = 0.0F;
    private float dragStartY = 0.0F;

    /**
     * initView does all setup, including the config load and paint styles, so any further
     * constructor must call it as well.
     */
    public AnimalDanceColoringView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Returns the input path unchanged when there is no bend to apply or the part has no usable
     * bounds, and otherwise rebuilds the bent outline into out. Callers pass fillPath or
     * strokePath, so the result must be drawn before that buffer is warped again. A null path
     * yields an empty path.
     */
    private Path warpPath(Path path, AnimalColoring.AnimalPart part, PartTransform pose, Path out) {
        if (path == null) {
            if (out != null) {
                out.reset();
                return out;
            }
            return new Path();
        }
        if (part != null && pose != null) {
            // shouldWarp needs an active bend, a deformable part type and a bend above 0.01 on
            // some axis.
            if (!shouldWarp(part.partType, pose)) {
                return path;
            }
            if (out == null) {
                out = new Path();
            }
            out.reset();
            RectF bounds = getPartBounds(part);
            // A zero-sized box would divide by zero in warpPoint's edge distances, so the unbent
            // path is used instead.
            if (bounds != null && !(bounds.width() <= 0.0F) && !(bounds.height() <= 0.0F)) {
                buildWarpedPath(path, out, bounds, pose, getPartX(part, pose), getPartY(part, pose));
                return out;
            }
        }
        return path;
    }

    /**
     * Draws one small animal in a still pose with the same layered order as drawAnimalFrame, but
     * placed at the instance position. The canvas moves to step.x/step.y, mirrors by facing,
     * scales by the instance scale and then shifts by the negative center, so parts laid out
     * around centerX/centerY land on the instance.
     */
    private void drawSmallAnimalStill(Canvas canvas, DanceModel.ActiveStep step, float wave, float doubleWave) {
        if (canvas != null && step != null) {
            StagePulse pulse = getCurrentDanceParams();
            float focusX = computeFocusX();
            float focusY = computeFocusY();
            float tilt = computeTiltAngle(pulse);
            canvas.save();
            canvas.translate(step.x, step.y);
            canvas.scale(step.facing, 1.0F);
            float scale = step.scale;
            canvas.scale(scale, scale);
            canvas.translate(-centerX, -centerY);
            if (isLegacyRender()) {
                drawRotatedBody(canvas, wave, doubleWave, tilt, focusX, focusY);
                canvas.restore();
                return;
            }
            // 身后的零件放进单独图层，之后用身体形状把重叠处擦掉。
            int rearLayer = canvas.saveLayer(computeFullBounds(), null);
            // These eight types are drawn without the tilt, and they are the same types whose
            // union computeBodyBounds uses.
            drawPartsOfType(canvas, 18, wave, doubleWave);
            drawPartsOfType(canvas, 19, wave, doubleWave);
            drawPartsOfType(canvas, 28, wave, doubleWave);
            drawPartsOfType(canvas, 5, wave, doubleWave);
            drawPartsOfType(canvas, 6, wave, doubleWave);
            drawPartsOfType(canvas, 27, wave, doubleWave);
            drawPartsOfType(canvas, 46, wave, doubleWave);
            drawPartsOfType(canvas, 47, wave, doubleWave);
            // This second group is rotated by the tilt around the focus point and stays inside the
            // rear layer, so eraseUnderBody can clear where part type 1 covers it.
            canvas.save();
            canvas.rotate(tilt, focusX, focusY);
            drawPartsOfType(canvas, 8, wave, doubleWave);
            drawPartsOfType(canvas, 16, wave, doubleWave);
            drawPartsOfType(canvas, 17, wave, doubleWave);
            drawPartsOfType(canvas, 11, wave, doubleWave);
            drawPartsOfType(canvas, 12, wave, doubleWave);
            drawPartsOfType(canvas, 26, wave, doubleWave);
            drawPartsOfType(canvas, 41, wave, doubleWave);
            eraseUnderBody(canvas, wave, doubleWave);
            canvas.restore();
            // Closing the layer composites the rear parts, holes included, onto the canvas before
            // the front group is drawn over them.
            canvas.restoreToCount(rearLayer);
            // The front group uses the same tilt and focus as the rear group so both rotate as
            // one.
            canvas.save();
            canvas.rotate(tilt, focusX, focusY);
            drawPartsOfType(canvas, 1, wave, doubleWave);
            drawPartsOfType(canvas, 42, wave, doubleWave);
            drawPartsOfType(canvas, 43, wave, doubleWave);
            drawPartsOfType(canvas, 45, wave, doubleWave);
            drawPartsOfType(canvas, 20, wave, doubleWave);
            drawPartsOfType(canvas, 48, wave, doubleWave);
            drawPartsOfType(canvas, 4, wave, doubleWave);
            drawPartsOfType(canvas, 24, wave, doubleWave);
            drawPartsOfType(canvas, 25, wave, doubleWave);
            drawPartsOfType(canvas, 9, wave, doubleWave);
            drawPartsOfType(canvas, 10, wave, doubleWave);
            drawPartsOfType(canvas, 2, wave, doubleWave);
            drawPartsOfType(canvas, 29, wave, doubleWave);
            drawPartsOfType(canvas, 14, wave, doubleWave);
            drawPartsOfType(canvas, 15, wave, doubleWave);
            drawPartsOfType(canvas, 30, wave, doubleWave);
            drawPartsOfType(canvas, 31, wave, doubleWave);
            drawPartsOfType(canvas, 32, wave, doubleWave);
            drawPartsOfType(canvas, 7, wave, doubleWave);
            drawPartsOfType(canvas, 44, wave, doubleWave);
            drawPartsOfType(canvas, 13, wave, doubleWave);
            drawPartsOfType(canvas, 3, wave, doubleWave);
            drawPartsOfType(canvas, 38, wave, doubleWave);
            drawPartsOfType(canvas, 39, wave, doubleWave);
            drawPartsOfType(canvas, 40, wave, doubleWave);
            // The overlay renderer draws last, on top of every part, still under the tilt.
            drawAnimalOverlay(canvas, wave, doubleWave);
            canvas.restore();
            // This restore matches the canvas.save at the start, undoing the translate, mirror and
            // scale.
            canvas.restore();
        }
    }

    /**
     * Clamps value to 0..255 and repeats it in the red, green and blue bytes with full alpha; for
     * example 300 becomes 255, an opaque white.
     */
    private int grayColor(int value) {
        int level = Math.max(0, Math.min(255, value));
        return level | (level << 16 | 0xff000000 | level << 8);
    }

    /**
     * Falls back to the spec's default pose when the id is unknown, so a bad id from a style
     * sequence still yields a drawable pose.
     */
    private int resolvePose(int value) {
        DanceSpec spec = getDanceSpec();
        if (spec.hasPose(value)) {
            return value;
        }
        return spec.defaultPose();
    }

    /**
     * Gives the area layoutStage zooms onto: the union of the part's box and its fill and line
     * path bounds, grown on every side by the larger of a per-type minimum and a per-type share of
     * the longer side. For part type 1 with a 200 by 100 union at density 1, the pad is max(22,
     * 24) = 24, which gives 248 by 148.
     */
    private RectF getPartDrawBounds(AnimalColoring.AnimalPart part) {
        RectF out = new RectF(part.screenBounds);
        if (part.screenFillPath != null) {
            RectF fillBounds = new RectF();
            part.screenFillPath.computeBounds(fillBounds, true);
            if (fillBounds.width() > 0.0F && fillBounds.height() > 0.0F) {
                out.union(fillBounds);
            }
        }
        if (part.screenLinePath != null) {
            RectF lineBounds = new RectF();
            part.screenLinePath.computeBounds(lineBounds, true);
            if (lineBounds.width() > 0.0F && lineBounds.height() > 0.0F) {
                out.union(lineBounds);
            }
        }
        float ratio = getBoundsPadRatio(part.partType);
        // The inset is negative, so the rectangle grows on all four sides.
        float pad = -Math.max(getMinPadding(part.partType), Math.max(out.width(), out.height()) * ratio);
        out.inset(pad, pad);
        return out;
    }

    /**
     * Draws a 11dp color bead: a shadow 2dp lower, the color at the given alpha, a small shine
     * toward the upper left and a ring. It ends with circlePaint back in FILL for the next caller.
     */
    private void drawColorDot(Canvas canvas, float cx, float cy, int color, float alpha) {
        float radius = dp(11.0F);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(570425344);
        canvas.drawCircle(cx, dp(2.0F) + cy, radius, circlePaint);
        circlePaint.setColor(withAlpha(color, alpha));
        canvas.drawCircle(cx, cy, radius, circlePaint);
        circlePaint.setColor(-1996488705);
        float shine = 0.35F * radius;
        canvas.drawCircle(cx - shine, cy - shine, 0.3F * radius, circlePaint);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(dp(1.8F));
        circlePaint.setColor(-1434826222);
        canvas.drawCircle(cx, cy, radius, circlePaint);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Applies one toolbar slot: the random tool picks a fresh color and turns random mode on, undo
     * removes a color, and a swatch fixes that color. A neutral color turns gradient mode off,
     * because neutral colors are given gray tints instead of hue stops. A failing haptic call is
     * ignored so the tool still applies.
     */
    private void selectTool(int slot) {
        int color = resolveToolColor(slot);
        try {
            performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        } catch (Throwable ignored) {
        }
        if (color == TOOL_RANDOM) {
            randomColor = true;
            currentColor = pickNextRandomColor();
            disableGradientForNeutral();
            reportEvent("color_random");
            return;
        }
        if (color == TOOL_GRADIENT) {
            toggleGradient();
            return;
        }
        if (color == TOOL_UNDO) {
            undoLastColor();
            return;
        }
        randomColor = false;
        currentColor = color;
        disableGradientForNeutral();
        reportEvent(getColorKey(color));
    }

    /**
     * Gives the x of the pivot the body tilts around: the body's center, kept inside the middle
     * 64% of the part-type-1 group width. With that group spanning 100..300 and a body center at
     * 320, the range is 136..264, so the result is 264. With only one group present, that group's
     * center is used, and with neither, the view center.
     */
    private float computeFocusX() {
        RectF head = getHeadBounds();
        RectF body = computeBodyBounds();
        if (isValidRect(head) && isValidRect(body)) {
            return clampBetween(body.centerX(), head.left + head.width() * 0.18F, head.right - head.width() * 0.18F);
        }
        if (isValidRect(head)) {
            return head.centerX();
        }
        if (isValidRect(body)) {
            return body.centerX();
        }
        return centerX;
    }

    /**
     * Gives saveLayerAlpha bounds that stay large enough after the part moves or bends: its box
     * grows by a radius of at least 100dp plus the absolute offsets and bends of the pose. With no
     * part box it falls back to the stage hit box, or 320 stage units on each side.
     */
    private RectF computePartBounds(AnimalColoring.AnimalPart part, PartTransform pose) {
        RectF bounds = getPartBounds(part);
        if (bounds == null) {
            StageLayout stage = animalModel;
            float halfW = stage != null && stage.hitHalfWidth > 0.0F ? stage.hitHalfWidth * stageScale : stageScale * 320.0F;
            float halfH = stage != null && stage.hitHalfHeight > 0.0F ? stage.hitHalfHeight * stageScale : stageScale * 320.0F;
            bounds = new RectF(centerX - halfW, centerY - halfH, centerX + halfW, centerY + halfH);
        }
        float radius = Math.max(dp(100.0F), Math.max(bounds.width(), bounds.height()) * 0.45F);
        float pad = -(pose != null
                ? radius + Math.abs(pose.offsetX) + Math.abs(pose.offsetY) + Math.abs(pose.bendX) + Math.abs(pose.bendY)
                : radius);
        bounds.inset(pad, pad);
        return bounds;
    }

    /**
     * Lays out the opacity slider: a color bead at left + 25dp, a checkerboard track from left +
     * 52dp to right - 48dp with a fading color gradient over it, a knob and a percentage label.
     * These track insets must match updateOpacityFromX, or the knob and touches would disagree.
     */
    private void drawOpacitySlider(Canvas canvas, RectF sliderRect) {
        if (canvas != null && sliderRect != null) {
            circlePaint.setShader(null);
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(-285212673);
            canvas.drawRoundRect(sliderRect, dp(22.0F), dp(22.0F), circlePaint);
            drawColorDot(canvas, sliderRect.left + dp(25.0F), sliderRect.centerY(), currentColor, opacity);
            float trackLeft = sliderRect.left + dp(52.0F);
            float trackRight = sliderRect.right - dp(48.0F);
            float centerLine = sliderRect.centerY();
            float trackHeight = dp(13.0F);
            float halfTrack = trackHeight * 0.5F;
            RectF trackRect = new RectF(trackLeft, centerLine - halfTrack, trackRight, centerLine + halfTrack);
            drawCheckerboard(canvas, trackRect, dp(7.0F));
            int transparent = withAlpha(currentColor, MIN_OPACITY);
            int opaque = withAlpha(currentColor, MAX_OPACITY);
            LinearGradient gradient = new LinearGradient(trackRect.left, trackRect.top, trackRect.right, trackRect.bottom,
                    transparent, opaque, Shader.TileMode.CLAMP);
            circlePaint.setShader(gradient);
            canvas.drawRoundRect(trackRect, dp(8.0F), dp(8.0F), circlePaint);
            circlePaint.setShader(null);
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setStrokeWidth(dp(1.8F));
            circlePaint.setColor(-2005251566);
            canvas.drawRoundRect(trackRect, dp(8.0F), dp(8.0F), circlePaint);
            circlePaint.setStyle(Paint.Style.FILL);
            // Maps opacity 0.25..1.0 onto track position 0..1; for example 0.625 gives 0.5,
            // placing the knob at the track's middle.
            float progress = clamp01((opacity - 0.25F) / 0.75F);
            float knobX = trackRect.left + trackRect.width() * progress;
            float knobY = trackRect.centerY();
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(855638016);
            canvas.drawCircle(knobX, dp(2.0F) + knobY, dp(14.0F), circlePaint);
            circlePaint.setColor(-1);
            canvas.drawCircle(knobX, knobY, dp(14.0F), circlePaint);
            circlePaint.setColor(withAlpha(currentColor, opacity));
            canvas.drawCircle(knobX, knobY, dp(9.0F), circlePaint);
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setStrokeWidth(dp(2.0F));
            circlePaint.setColor(-8762862);
            canvas.drawCircle(knobX, knobY, dp(14.0F), circlePaint);
            circlePaint.setStyle(Paint.Style.FILL);
            textPaint.setShader(null);
            textPaint.setFakeBoldText(true);
            textPaint.setTextSize(dp(12.0F));
            textPaint.setColor(-8762862);
            int percent = Math.round(opacity * 100.0F);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Subtracting half of ascent plus descent centers the digits vertically on the slider.
            float textY = sliderRect.centerY() - (metrics.ascent + metrics.descent) * 0.5F;
            canvas.drawText(percent + "%", sliderRect.right - dp(25.0F), textY, textPaint);
        }
    }

    /**
     * Handles coloring-mode touches on the controls, in priority order slider, toolbar slot,
     * gradient switch. It returns false for a DOWN outside all of them, so onTouchEvent goes on to
     * paint at that point. A gesture that began on a control keeps consuming its MOVE and UP
     * events, and only a slider drag changes anything while moving.
     */
    private boolean onColorTouch(MotionEvent event) {
        if (mode != MODE_COLORING) {
            return false;
        }

        float x = event.getX();
        float y = event.getY();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF opacitySlider = getFloatingOpacitySliderRect();
                if (opacitySlider != null && opacitySlider.contains(x, y)) {
                    draggingOpacity = true;
                    touchActive = true;
                    updateOpacityFromX(x);
                    reportEvent("tool_opacity");
                    invalidate();
                    return true;
                }
                int slot = findToolbarSlot(x, y);
                if (slot >= 0) {
                    touchActive = true;
                    draggingOpacity = false;
                    selectTool(slot);
                    invalidate();
                    return true;
                }
                RectF gradientSwitch = getFloatingGradientSwitchRect();
                if (gradientSwitch != null && gradientSwitch.contains(x, y)) {
                    touchActive = true;
                    draggingOpacity = false;
                    toggleGradient();
                    invalidate();
                    return true;
                }
                // Resetting both flags here keeps a leftover state from an earlier gesture from
                // swallowing this one.
                touchActive = false;
                draggingOpacity = false;
                return false;

            case MotionEvent.ACTION_MOVE:
                if (draggingOpacity) {
                    updateOpacityFromX(x);
                    invalidate();
                    return true;
                }
                return touchActive;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchActive || draggingOpacity) {
                    touchActive = false;
                    draggingOpacity = false;
                    invalidate();
                    return true;
                }
                return false;

            default:
                return false;
        }
    }

    /**
     * Gives the y of the tilt pivot: 0.78 of a point 10% above the lower edge of the part-type-1
     * group, plus 0.22 of the body top clamped between 55% and 108% of that group's height. With
     * the group at top 0 and height 100, and a body top of 40, the point is 90, the clamp gives
     * 55, and the result is 70.2 + 12.1 = 82.3.
     */
    private float computeFocusY() {
        RectF head = getHeadBounds();
        RectF body = computeBodyBounds();
        if (isValidRect(head)) {
            float eyeY = head.bottom - head.height() * FOCUS_MARGIN;
            return isValidRect(body)
                    ? eyeY * 0.78F + clampBetween(body.top, head.top + head.height() * 0.55F,
                    head.bottom + head.height() * 0.08F) * FACE_RATIO
                    : eyeY;
        }
        if (isValidRect(body)) {
            return body.top + body.height() * 0.18F;
        }
        return centerY + stageScale * 90.0F;
    }

    /**
     * Unions the boxes of the eight untilted part types; returns null when none of them has a box
     * larger than half a pixel.
     */
    private RectF computeBodyBounds() {
        RectF body = new RectF();
        boolean has = false;
        has = unionPartBounds(body, has, 18);
        has = unionPartBounds(body, has, 19);
        has = unionPartBounds(body, has, 28);
        has = unionPartBounds(body, has, 5);
        has = unionPartBounds(body, has, 6);
        has = unionPartBounds(body, has, 27);
        has = unionPartBounds(body, has, 46);
        has = unionPartBounds(body, has, 47);
        return has ? body : null;
    }

    /**
     * Draws the random tool as eight colored dots on a ring, one every 45 degrees. Dot radius is
     * 10.5% and ring radius 25% of the slot's shorter side. The highlighted fill and border show
     * only while random mode is on.
     */
    private void drawRandomButton(Canvas canvas, RectF rect) {
        boolean selected = randomColor;
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(selected ? -6237 : -285212673);
        canvas.drawRoundRect(rect, dp(16.0F), dp(16.0F), circlePaint);
        float cx = rect.centerX();
        float cy = rect.centerY();
        int[] rainbow = {COLOR_RED, COLOR_ORANGE, COLOR_YELLOW, COLOR_GREEN, COLOR_BLUE, COLOR_PURPLE, COLOR_PINK,
                COLOR_CYAN};
        float radius = Math.min(rect.width(), rect.height()) * 0.105F;
        float ring = Math.min(rect.width(), rect.height()) * 0.25F;
        for (int i = 0; i < 8; i++) {
            double angle = (float) (i * 6.283185307179586 / 8);
            float x = (float) Math.cos(angle) * ring + cx;
            float y = (float) Math.sin(angle) * ring + cy;
            circlePaint.setColor(rainbow[i]);
            canvas.drawCircle(x, y, radius, circlePaint);
        }
        if (selected) {
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setStrokeWidth(dp(2.4F));
            circlePaint.setColor(-8762862);
            canvas.drawRoundRect(rect, dp(16.0F), dp(16.0F), circlePaint);
            circlePaint.setStyle(Paint.Style.FILL);
        }
    }

    /**
     * Paints the current required part when the mapped point hits it; the coordinates must already
     * be in part space, as mapTouchPoint makes them. A miss on the current part speaks a prompt
     * and changes nothing. On a hit the color, gradient and alpha are stored under the part's
     * required index. After the last required part, the preview is saved, the zoom returns to
     * identity and the celebration starts 480ms later; otherwise the stage zooms to the next part.
     */
    private void paintAt(float x, float y) {
        AnimalColoring.AnimalPart part = getCurrentPart();
        if (part == null) {
            return;
        }
        if (!isTouchOnPart(part, x, y)) {
            showToast("请点亮当前区域");
            invalidate();
            return;
        }
        int index = indexOfPart(part);
        ColoringWork.StepColor state = new ColoringWork.StepColor();
        state.stepIndex = index;
        int color = state.color = currentColor;
        // Gradient is stored only for non-neutral colors, matching buildGradientColors, which
        // turns neutral colors into gray tints.
        state.gradient = gradientMode && !isNeutralToolColor(color);
        state.alpha = opacity;
        state.filled = true;
        partStates.put(index, state);
        part.selected = true;
        PaintTouchSoundPlayer touchSound = touchSoundPlayer;
        if (touchSound != null) {
            touchSound.play();
        }
        try {
            performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        } catch (Throwable ignored) {
        }
        // Raising paintedCount moves getCurrentPart past this index to the next part.
        paintedCount++;
        if (randomColor) {
            currentColor = pickNextRandomColor();
        }
        if (isFullyColored()) {
            savePreview();
            fitStageDefault(true);
            postDelayed(this::startCelebration, 480L);
        } else {
            layoutStage(true);
        }
        invalidate();
    }

    /**
     * Gives the tilt for the current pose: the pose's tilt magnitude when it is above 0.01, else
     * 36, clamped to 22..44 degrees. A pose tilt of 50 gives 44. The sign is negative for the
     * gorilla key. Otherwise it is positive when the part-type-2 group (or the view center) lies
     * left of the focus x, so the lean turns toward that side.
     */
    private float computeTiltAngle(StagePulse pulse) {
        float tilt = clampBetween(pulse != null && Math.abs(pulse.tiltAmount) > 0.01F ? Math.abs(pulse.tiltAmount) : DEFAULT_TILT,
                MIN_TILT, MAX_TILT);
        if (isCurrentAnimal("gorilla")) {
            return -tilt;
        }
        float focusX = computeFocusX();
        RectF group = getPartGroupBounds(2);
        if ((isValidRect(group) ? group.centerX() : centerX) < focusX) {
            return tilt;
        }
        return -tilt;
    }

    /**
     * Rebuilds the part template at the current center and scale. It does nothing until the view
     * has a size, since the template is positioned from centerX, centerY and stageScale.
     * animalModel is assigned before the loop because indexOfPart reads it, and every part's
     * selected flag is restored from partStates, so colors survive a resize.
     */
    private void reloadAnimalModel() {
        if (getWidth() > 0 && getHeight() > 0) {
            AnimalColoring model = AnimalLoader.loadTemplate(getContext().getApplicationContext(), getCurrentAnimalKey(),
                    animalType, centerX, centerY, stageScale);
            animalModel = model;
            if (model != null) {
                for (AnimalColoring.AnimalPart part : model.parts) {
                    if (part != null) {
                        int index = indexOfPart(part);
                        ColoringWork.StepColor state = partStates.get(index);
                        part.selected = state != null && state.filled;
                    }
                }
            }
        }
    }

    private void drawSmallAnimals(Canvas canvas) {
        if (smallAnimals.isEmpty()) {
            return;
        }
        for (DanceModel.ActiveStep instance : smallAnimals) {
            drawSmallAnimalInstance(canvas, instance);
        }
    }

    /**
     * Routes dance-mode touches. A DOWN on a small animal starts dragging it. A DOWN inside the
     * main animal's hit box starts a swipe that moves the animal, and any other DOWN is consumed
     * with no effect. Every event returns true, so the whole gesture stays with this view.
     */
    private boolean handleDanceTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                DanceModel.ActiveStep tapped = findSmallAnimalAt(x, y);
                draggedAnimal = tapped;
                if (tapped != null) {
                    draggingAnimal = true;
                    tapped.dragging = true;
                    dragStartX = x;
                    dragStartY = y;
                    invalidate();
                    return true;
                }
                if (!isInsideStage(x, y)) {
                    swipeMoved = false;
                    swipeStarted = false;
                    return true;
                }
                swipeStarted = true;
                swipeMoved = false;
                touchDownX = x;
                touchDownY = y;
                lastTouchX = x;
                lastTouchY = y;
                // Folding the swipe offset into offsetX first lets the swipe start from where the
                // animal is drawn.
                offsetX += swipeOffsetX;
                swipeOffsetX = 0.0F;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (draggingAnimal) {
                    DanceModel.ActiveStep dragged = draggedAnimal;
                    if (dragged != null) {
                        float dx = x - dragStartX;
                        float dy = y - dragStartY;
                        dragStartX = x;
                        dragStartY = y;
                        // Each move adds only the delta since the previous event, and
                        // clampSmallAnimal keeps the animal partly on screen.
                        dragged.x += dx;
                        dragged.y += dy;
                        clampSmallAnimal(dragged);
                        invalidate();
                        return true;
                    }
                }
                if (!swipeStarted) {
                    return true;
                }
                float totalDx = x - touchDownX;
                float totalDy = y - touchDownY;
                float slop = dp(6.0F);
                // Comparing squared lengths avoids a square root; with a slop of 6dp at density 2
                // (12px), a move of (9, 9) gives 162 >= 144, so the swipe starts.
                if (!swipeMoved && totalDx * totalDx + totalDy * totalDy >= slop * slop) {
                    swipeMoved = true;
                }
                if (!swipeMoved) {
                    return true;
                }
                float deltaX = x - lastTouchX;
                float deltaY = y - lastTouchY;
                lastTouchX = x;
                lastTouchY = y;
                // The new center is clamped rather than the offset, so at most about 55% of the
                // hit half-width can leave the screen.
                float[] clamped = clampPointToScreen(centerX + offsetX + deltaX, centerY + offsetY + deltaY);
                offsetX = clamped[0] - centerX;
                offsetY = clamped[1] - centerY;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (draggingAnimal) {
                    DanceModel.ActiveStep dragged = draggedAnimal;
                    if (dragged != null) {
                        dragged.dragging = false;
                        // Stamping the release time keeps lastTouchMs in step with the time when
                        // the drag ended.
                        dragged.lastTouchMs = System.currentTimeMillis();
                        clampSmallAnimal(draggedAnimal);
                        draggedAnimal = null;
                        draggingAnimal = false;
                        invalidate();
                        return true;
                    }
                }
                swipeMoved = false;
                swipeStarted = false;
                clampOffsets();
                // Walking resumes in whatever direction the animal now faces, and clearing
                // lastFrameTime keeps the time spent swiping from turning into one large step.
                moveDirection = getMoveDirectionFromFaceDirection();
                lastFrameTime = 0L;
                invalidate();
                return true;
            }
            default:
                return true;
        }
    }

    /**
     * Renders the colored animal into a new bitmap for the saved work, ignoring the current zoom.
     * The union of all part boxes is fitted into the bitmap with 14% of the width kept free on
     * each side. For a 360px bitmap the total padding is 100.8, so a 400 by 300 box scales by
     * min(259.2 / 400, 259.2 / 300) = 0.648. It returns null without a size or a model, and the
     * caller owns and recycles the bitmap.
     */
    private Bitmap renderPreviewBitmap(int width, int height) {
        if (width > 0 && height > 0 && animalModel != null) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint tempPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            float h = height;
            tempPaint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, h, -2088, -6237, Shader.TileMode.CLAMP));
            float w = width;
            canvas.drawRect(0.0F, 0.0F, w, h, tempPaint);
            tempPaint.setShader(null);
            tempPaint.setColor(-855638017);
            float cx = 0.5F * w;
            float cy = h * 0.52F;
            canvas.drawCircle(cx, cy, Math.min(width, height) * 0.45F, tempPaint);
            RectF bounds = computeAllPartBounds();
            if (bounds != null && !(bounds.width() <= 0.0F) && !(bounds.height() <= 0.0F)) {
                float padding = 0.14F * w * 2.0F;
                float scale = Math.min((w - padding) / bounds.width(), (h - padding) / bounds.height());
                // A zero or negative scale is replaced by 1 so the matrix stays invertible and the
                // drawing stays visible.
                if (scale <= 0.0F) {
                    scale = 1.0F;
                }
                Matrix matrix = new Matrix();
                matrix.postTranslate(-bounds.centerX(), -bounds.centerY());
                matrix.postScale(scale, scale);
                matrix.postTranslate(cx, cy);
                canvas.save();
                canvas.concat(matrix);
                drawAnimalLayers(canvas);
                if (mode == MODE_COLORING) {
                    drawSelectedPartOutline(canvas);
                }
                canvas.restore();
            }
            return bitmap;
        }
        return null;
    }

    /**
     * Draws the floor under the dancing animal. A loaded stage renderer gets every position term
     * and does all the drawing. Otherwise a radial glow oval and a darker inner oval pulse by up
     * to 5% in width, following |sin(2 pi phase)|. The ovals follow offsetX and swipeOffsetX, and
     * are lowered by the layout's stageOffsetY.
     */
    private void drawStageBackdrop(Canvas canvas, float phase) {
        StageLayout stage = animalModel;
        if (stage == null) {
            return;
        }
        StageRenderer renderer = stageRenderer;
        if (renderer != null) {
            renderer.drawStageBase(canvas, stage, getCurrentDanceParams(), centerX, centerY, offsetX, offsetY,
                    swipeOffsetX, stageScale, phase);
            return;
        }
        float drawCenterX = centerX + offsetX + swipeOffsetX;
        float drawCenterY = centerY + offsetY + stage.stageOffsetY * stageScale;
        float pulse = Math.abs((float) Math.sin(phase * 3.141592653589793 * 2.0)) * 0.05F + 1.0F;
        glowPaint.setShader(new RadialGradient(drawCenterX, drawCenterY, stageScale * 260.0F * pulse, -1711276033,
                16777215, Shader.TileMode.CLAMP));
        canvas.drawOval(new RectF(drawCenterX - stageScale * 230.0F * pulse, drawCenterY - stageScale * 42.0F,
                230.0F * stageScale * pulse + drawCenterX, stageScale * 42.0F + drawCenterY), glowPaint);
        glowPaint.setShader(null);
        glowPaint.setColor(872395520);
        canvas.drawOval(new RectF(drawCenterX - stageScale * 185.0F * pulse, drawCenterY - stageScale * 28.0F,
                drawCenterX + 185.0F * stageScale * pulse, drawCenterY + stageScale * 28.0F), glowPaint);
    }

    /**
     * Wraps the hue into 0..360 before the call, so -10 becomes 350 and 370 becomes 10, and clamps
     * saturation and value to 0..1.
     */
    private int hsvToColor(float hue, float saturation, float value) {
        while (hue < 0.0F) {
            hue += 360.0F;
        }
        while (hue >= 360.0F) {
            hue -= 360.0F;
        }
        return Color.HSVToColor(new float[]{hue, clamp01(saturation), clamp01(value)});
    }

    /**
     * Gives the whole-body translate, rotate and squash for the current phase from the pose's
     * motion mode. In the default bounce the lift follows (1 - cos) / 2, so it is 0 at phase 0 and
     * full at phase 0.5, where the squash also peaks. All distances are scaled by stageScale so
     * the motion matches the animal's size.
     */
    private DanceModel.BodyTransform computeDanceTransform() {
        DanceModel.BodyTransform t = new DanceModel.BodyTransform();
        float wave = (float) Math.sin(animationPhase * 3.141592653589793 * 2.0);
        float beat = (float) Math.cos(animationPhase * 3.141592653589793 * 2.0);
        float hit = (float) Math.sin(animationPhase * 3.141592653589793 * 4.0);
        AnimalPose pose = getDanceSpec().poseAt(poseId);
        StagePulse pulse = pose.pulse;
        int moveType = pose.motionMode;

        // 2：静止姿势。
        if (moveType == 2) {
            t.translateX = 0.0F;
            t.translateY = 0.0F;
            t.rotation = 0.0F;
            t.scaleX = 1.0F;
            t.scaleY = 1.0F;
            return t;
        }

        // 1：跳跃，落地时压扁。
        if (moveType == 1) {
            // Lift uses only the positive half of the wave and squash only the negative half. At
            // phase 0.25 the wave is 1, so the body rises by liftAmount and stretches by
            // stretchAmount. At phase 0.75 the wave is -1, so it sits down with scaleX 1 + bulge
            // and scaleY 1 - squash.
            float lift = -Math.max(0.0F, wave) * pulse.liftAmount * stageScale;
            float squash = Math.max(0.0F, -wave);
            t.translateX = beat * pulse.swayAmount * stageScale;
            t.translateY = lift;
            t.rotation = pulse.tiltAmount * wave;
            t.scaleX = pulse.bulgeAmount * squash + 1.0F;
            t.scaleY = 1.0F - squash * pulse.squashAmount + Math.max(0.0F, wave) * pulse.stretchAmount;
            return t;
        }

        // 3：双倍节奏的摇摆。
        if (moveType == 3) {
            // The sine at twice the rate gives two sways per cycle, and abs(hit) squashes on both
            // sides of each sway.
            float drop = Math.abs(hit);
            t.translateX = pulse.swayAmount * hit * 0.42F * stageScale;
            t.translateY = -Math.abs(wave) * pulse.liftAmount * 0.45F * stageScale;
            t.rotation = hit * pulse.tiltAmount;
            t.scaleX = pulse.bulgeAmount * drop + 1.0F;
            t.scaleY = 1.0F - drop * pulse.squashAmount;
            return t;
        }

        // 默认：弹跳
        float jump = (1.0F - beat) * 0.5F;
        // Sway uses the sine while the jump uses the cosine, so the widest sway falls halfway
        // between the ground and the top of the jump.
        float sway = pulse.swayAmount * wave * 0.45F;
        float scale = stageScale;
        t.translateX = sway * scale;
        t.translateY = -jump * pulse.liftAmount * scale;
        t.rotation = wave * pulse.tiltAmount;
        t.scaleX = pulse.bulgeAmount * jump + 1.0F;
        t.scaleY = 1.0F - jump * pulse.squashAmount;
        return t;
    }

    /**
     * Draws the main animal for a still pose, with the rear, tilted-rear and front groups of part
     * types in a fixed order instead of by layer. phaseSnapshot is updated first so the part
     * transforms and the overlay see this frame's phase.
     */
    private void drawAnimalFrame(Canvas canvas) {
        if (canvas != null) {
            AnimalColoring model = animalModel;
            if (model != null && model.parts != null) {
                float wave = (float) Math.sin(animationPhase * 3.141592653589793 * 2.0);
                float doubleWave = (float) Math.sin(animationPhase * 3.141592653589793 * 4.0);
                phaseSnapshot = animationPhase;
                float drawCenterX = centerX;
                float drawCenterY = centerY;
                StagePulse pulse = getCurrentDanceParams();
                float focusX = computeFocusX();
                float focusY = computeFocusY();
                float tilt = computeTiltAngle(pulse);
                canvas.save();
                // Mirroring by faceScale happens around the animal's own center: move the center
                // to its drawn position, flip, then shift back by the center.
                canvas.translate(offsetX + drawCenterX + swipeOffsetX, offsetY + drawCenterY);
                canvas.scale(faceScale, 1.0F);
                canvas.translate(-drawCenterX, -drawCenterY);
                if (isLegacyRender()) {
                    drawRotatedBody(canvas, wave, doubleWave, tilt, focusX, focusY);
                    canvas.restore();
                    return;
                }
                // 身后的零件放进单独图层，之后用身体形状把重叠处擦掉。
                int rearLayer = canvas.saveLayer(computeFullBounds(), null);
                drawPartsOfType(canvas, 18, wave, doubleWave);
                drawPartsOfType(canvas, 19, wave, doubleWave);
                drawPartsOfType(canvas, 28, wave, doubleWave);
                drawPartsOfType(canvas, 5, wave, doubleWave);
                drawPartsOfType(canvas, 6, wave, doubleWave);
                drawPartsOfType(canvas, 27, wave, doubleWave);
                drawPartsOfType(canvas, 46, wave, doubleWave);
                drawPartsOfType(canvas, 47, wave, doubleWave);
                canvas.save();
                canvas.rotate(tilt, focusX, focusY);
                drawPartsOfType(canvas, 8, wave, doubleWave);
                drawPartsOfType(canvas, 16, wave, doubleWave);
                drawPartsOfType(canvas, 17, wave, doubleWave);
                drawPartsOfType(canvas, 11, wave, doubleWave);
                drawPartsOfType(canvas, 12, wave, doubleWave);
                drawPartsOfType(canvas, 26, wave, doubleWave);
                drawPartsOfType(canvas, 41, wave, doubleWave);
                eraseUnderBody(canvas, wave, doubleWave);
                canvas.restore();
                canvas.restoreToCount(rearLayer);
                canvas.save();
                canvas.rotate(tilt, focusX, focusY);
                drawPartsOfType(canvas, 1, wave, doubleWave);
                drawPartsOfType(canvas, 42, wave, doubleWave);
                drawPartsOfType(canvas, 43, wave, doubleWave);
                drawPartsOfType(canvas, 45, wave, doubleWave);
                drawPartsOfType(canvas, 20, wave, doubleWave);
                drawPartsOfType(canvas, 48, wave, doubleWave);
                drawPartsOfType(canvas, 4, wave, doubleWave);
                drawPartsOfType(canvas, 24, wave, doubleWave);
                drawPartsOfType(canvas, 25, wave, doubleWave);
                drawPartsOfType(canvas, 33, wave, doubleWave);
                drawPartsOfType(canvas, 34, wave, doubleWave);
                drawPartsOfType(canvas, 35, wave, doubleWave);
                drawPartsOfType(canvas, 36, wave, doubleWave);
                drawPartsOfType(canvas, 37, wave, doubleWave);
                drawPartsOfType(canvas, 9, wave, doubleWave);
                drawPartsOfType(canvas, 10, wave, doubleWave);
                drawPartsOfType(canvas, 2, wave, doubleWave);
                drawPartsOfType(canvas, 29, wave, doubleWave);
                drawPartsOfType(canvas, 14, wave, doubleWave);
                drawPartsOfType(canvas, 15, wave, doubleWave);
                drawPartsOfType(canvas, 30, wave, doubleWave);
                drawPartsOfType(canvas, 31, wave, doubleWave);
                drawPartsOfType(canvas, 32, wave, doubleWave);
                drawPartsOfType(canvas, 7, wave, doubleWave);
                drawPartsOfType(canvas, 44, wave, doubleWave);
                drawPartsOfType(canvas, 13, wave, doubleWave);
                drawPartsOfType(canvas, 3, wave, doubleWave);
                drawPartsOfType(canvas, 38, wave, doubleWave);
                drawPartsOfType(canvas, 39, wave, doubleWave);
                drawPartsOfType(canvas, 40, wave, doubleWave);
                drawAnimalOverlay(canvas, wave, doubleWave);
                canvas.restore();
                canvas.restore();
            }
        }
    }

    /**
     * Loads the animal config and default stage, connects the audio players, and sets the style of
     * each paint once so drawing methods only change color and width. A random palette color is
     * picked, with random mode on and gradient mode off.
     */
    private void initView(Context context) {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        AnimalConfigRepository.init(context);
        AnimalConfigRepository.ensureLoaded();
        // animalType is set to the repository default before loading; reloadDanceConfig may then
        // replace it with the id stored in the assets.
        animalAssets = StageLoader.loadStage(animalType = AnimalConfigRepository.getDefaultId());
        reloadDanceConfig();
        voicePlayer = VoicePlayer.getInstance(context);
        soundPlayer = new DanceAudioPlayer(context);
        touchSoundPlayer = new PaintTouchSoundPlayer(context);

        fillPaint.setStyle(Paint.Style.FILL);
        overlayPaint.setStyle(Paint.Style.FILL);

        clearPaint.setAntiAlias(true);
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        clearPaint.setStrokeJoin(Paint.Join.ROUND);
        // With CLEAR, any shape drawn with this paint erases to transparent inside the current
        // layer; eraseUnderBody relies on this.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeWidth(dp(1.6F));
        strokePaint.setColor(OUTLINE_DEFAULT);

        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeCap(Paint.Cap.ROUND);
        highlightPaint.setStrokeJoin(Paint.Join.ROUND);
        highlightPaint.setStrokeWidth(dp(4.0F));
        highlightPaint.setColor(-19712);

        dashFrontPaint.setAntiAlias(true);
        dashFrontPaint.setStyle(Paint.Style.STROKE);
        dashFrontPaint.setStrokeCap(Paint.Cap.ROUND);
        dashFrontPaint.setStrokeJoin(Paint.Join.ROUND);

        dashBackPaint.setAntiAlias(true);
        dashBackPaint.setStyle(Paint.Style.STROKE);
        dashBackPaint.setStrokeCap(Paint.Cap.ROUND);
        dashBackPaint.setStrokeJoin(Paint.Join.ROUND);

        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setFakeBoldText(true);
        labelPaint.setColor(-8762862);
        labelPaint.setTextSize(dp(18.0F));

        vignettePaint.setAntiAlias(true);

        toolbarPaint.setStyle(Paint.Style.FILL);
        circlePaint.setStyle(Paint.Style.FILL);

        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(-8762862);

        currentColor = pickRandomColor(PALETTE);
        randomColor = true;
        gradientMode = false;
        // Starting from an identity zoom keeps inverseMatrix valid for the first touch before
        // layoutStage runs.
        stageMatrix.reset();
        stageMatrix.invert(inverseMatrix);
    }

    private int[] getShades(int color) {
        return buildGradientColors(color, 1.0F);
    }

    private void drawRotatedBody(Canvas canvas, float wave, float doubleWave, float tilt, float focusX, float focusY) {
        canvas.save();
        canvas.rotate(tilt, focusX, focusY);
        drawPartsOfType(canvas, 8, wave, doubleWave);
        drawPartsOfType(canvas, 1, wave, doubleWave);
        drawPartsOfType(canvas, 42, wave, doubleWave);
        drawPartsOfType(canvas, 43, wave, doubleWave);
        drawPartsOfType(canvas, 45, wave, doubleWave);
        drawPartsOfType(canvas, 20, wave, doubleWave);
        drawPartsOfType(canvas, 48, wave, doubleWave);
        drawPartsOfType(canvas, 4, wave, doubleWave);
        drawPartsOfType(canvas, 24, wave, doubleWave);
        drawPartsOfType(canvas, 25, wave, doubleWave);
        drawPartsOfType(canvas, 41, wave, doubleWave);
        drawPartsOfType(canvas, 9, wave, doubleWave);
        drawPartsOfType(canvas, 10, wave, doubleWave);
        drawPartsOfType(canvas, 2, wave, doubleWave);
        drawPartsOfType(canvas, 29, wave, doubleWave);
        drawPartsOfType(canvas, 14, wave, doubleWave);
        drawPartsOfType(canvas, 15, wave, doubleWave);
        drawPartsOfType(canvas, 30, wave, doubleWave);
        drawPartsOfType(canvas, 31, wave, doubleWave);
        drawPartsOfType(canvas, 32, wave, doubleWave);
        drawPartsOfType(canvas, 7, wave, doubleWave);
        drawPartsOfType(canvas, 18, wave, doubleWave);
        drawPartsOfType(canvas, 19, wave, doubleWave);
        drawPartsOfType(canvas, 16, wave, doubleWave);
        drawPartsOfType(canvas, 17, wave, doubleWave);
        drawPartsOfType(canvas, 28, wave, doubleWave);
        drawPartsOfType(canvas, 5, wave, doubleWave);
        drawPartsOfType(canvas, 6, wave, doubleWave);
        drawPartsOfType(canvas, 27, wave, doubleWave);
        drawPartsOfType(canvas, 46, wave, doubleWave);
        drawPartsOfType(canvas, 47, wave, doubleWave);
        drawPartsOfType(canvas, 11, wave, doubleWave);
        drawPartsOfType(canvas, 12, wave, doubleWave);
        drawPartsOfType(canvas, 26, wave, doubleWave);
        drawPartsOfType(canvas, 44, wave, doubleWave);
        drawPartsOfType(canvas, 13, wave, doubleWave);
        drawPartsOfType(canvas, 3, wave, doubleWave);
        drawPartsOfType(canvas, 38, wave, doubleWave);
        drawPartsOfType(canvas, 39, wave, doubleWave);
        drawPartsOfType(canvas, 40, wave, doubleWave);
        drawAnimalOverlay(canvas, wave, doubleWave);
        canvas.restore();
    }

    /**
     * Returns false without a model. A model that has no required parts counts as complete, since
     * the loop finds nothing left to color.
     */
    private boolean isFullyColored() {
        AnimalColoring model = animalModel;
        if (model == null) {
            return false;
        }
        for (AnimalColoring.AnimalPart part : model.parts) {
            if (part != null && part.required && !part.selected) {
                return false;
            }
        }
        return true;
    }

    /**
     * Saves the finished work at most once per coloring pass: not while loading, not after a
     * successful save, and not before completion. The preview is a 180dp square. saved becomes
     * true only when the store returns a work, and the listener is told only then. The bitmap is
     * recycled in finally even if the store throws.
     */
    private void savePreview() {
        if (!loading && !saved) {
            if (!isFullyColored()) {
                return;
            }
            Bitmap preview = renderPreviewBitmap(dpToPixels(180.0F), dpToPixels(180.0F));
            if (preview == null) {
                return;
            }
            try {
                ColoringWork work = ColoringWorkStore.createWorkWithSteps(getContext().getApplicationContext(),
                        animalType, getCurrentAnimalKey(), 1.0F, preview, buildSavedParts());
                lastSavedWork = work;
                saved = work != null;
                if (work != null) {
                    OnColoringWorkSavedListener listener = savedListener;
                    if (listener != null) {
                        listener.onColoringWorkSaved(work);
                    }
                }
            } finally {
                if (!preview.isRecycled()) {
                    preview.recycle();
                }
            }
        }
    }

    /**
     * Builds three gradient stops around the base hue: a lighter stop shifted -10 degrees, the
     * base at +8 and a darker one at +26, with saturation at least 0.45 and value at least 0.7.
     * For hue 200, saturation 0.3 and value 0.5 the stops are (190, 0.36, 0.84), (208, 0.45, 0.7)
     * and (226, 0.414, 0.6). Neutral colors get gray tints instead.
     */
    private int[] buildGradientColors(int baseColor, float alpha) {
        if (isNeutralColor(baseColor)) {
            return buildTintColors(baseColor, alpha);
        }
        int[] colors = new int[3];
        float[] hsv = toHsv(baseColor);
        float hue = hsv[0];
        float saturation = Math.max(0.45F, hsv[1]);
        float value = Math.max(0.7F, hsv[2]);
        colors[0] = withAlpha(hsvToColor(hue - 10.0F, 0.8F * saturation, Math.min(1.0F, 0.14F + value)), alpha);
        colors[1] = withAlpha(hsvToColor(8.0F + hue, saturation, value), alpha);
        colors[2] = withAlpha(hsvToColor(hue + 26.0F, saturation * 0.92F, Math.max(0.0F, value - 0.1F)), alpha);
        return colors;
    }

    /**
     * Lets the animal's overlay renderer draw the parts it owns, using the same head transform as
     * part type 2 so they move with it. drawParams is refilled on each call, and its paused flag
     * is false only while the draw call runs.
     */
    private void drawAnimalOverlay(Canvas canvas, float wave, float doubleWave) {
        if (animalRenderer == null) {
            return;
        }
        canvas.save();
        applyHeadTransform(canvas, wave, doubleWave);
        DrawParams params = drawParams;
        params.animalId = animalType;
        params.originX = centerX;
        params.originY = centerY;
        params.scale = stageScale;
        params.progress = phaseSnapshot;
        params.primaryColor = fillColor;
        params.secondaryColor = strokeColor;
        params.strokeWidth = brushSize;
        params.paused = false;
        animalRenderer.draw(canvas, overlayPaint, params, wave, doubleWave);
        drawParams.paused = true;
        canvas.restore();
    }

    /**
     * Makes three grays from the average of the red, green and blue bytes: 34 lighter, the average
     * itself and 28 darker, clamped to 0..255. An average of 100 gives 134, 100 and 72. Pure white
     * and 0x222222 get fixed triples so the shades do not clip flat.
     */
    private int[] buildTintColors(int baseColor, float alpha) {
        int light = 255;
        int gray = Math.round(((baseColor >> 16 & 0xff) + (baseColor >> 8 & 0xff) + (baseColor & 0xff)) / 3.0F);
        int brighter = Math.min(255, gray + 34);
        int dark = Math.max(0, gray - 28);
        int rgb = baseColor & 0xffffff;
        if (rgb == 0xffffff) {
            gray = 250;
            dark = 232;
        } else {
            light = brighter;
        }
        if (rgb == 0x222222) {
            gray = 34;
            light = 70;
            dark = 18;
        }
        return new int[]{withAlpha(grayColor(light), alpha), withAlpha(grayColor(gray), alpha),
                withAlpha(grayColor(dark), alpha)};
    }

    /**
     * Fills the rect with alternating square cells, starting with the colored cell at the upper
     * left. Each cell is cut at the rect's right and bottom edges with min.
     */
    private void drawCheckerboard(Canvas canvas, RectF rect, float cell) {
        if (canvas != null && rect != null && !(cell <= 0.0F)) {
            int row = 0;
            for (float y = rect.top; y < rect.bottom; y += cell) {
                int column = 0;
                float next;
                for (float x = rect.left; x < rect.right; x = next) {
                    boolean even = (row + column) % 2 == 0;
                    circlePaint.setShader(null);
                    circlePaint.setStyle(Paint.Style.FILL);
                    circlePaint.setColor(even ? -1514794 : -1);
                    next = x + cell;
                    canvas.drawRect(x, y, Math.min(next, rect.right), Math.min(y + cell, rect.bottom), circlePaint);
                    column++;
                }
                row++;
            }
        }
    }

    private boolean isLayerTwoTriple(int partType) {
        return partType == 30 || partType == 31 || partType == 32;
    }

    /**
     * A bend is applied only when the pose enables bending, the type is deformable and either bend
     * component is above 0.01.
     */
    private boolean shouldWarp(int partType, PartTransform pose) {
        if (pose == null) {
            return false;
        }
        if (!pose.bendActive) {
            return false;
        }
        if (!isDeformablePart(partType)) {
            return false;
        }
        return Math.abs(pose.bendX) > 0.01F || Math.abs(pose.bendY) > 0.01F;
    }

    /**
     * Unions the part's box, fill path bounds and line path bounds, skipping any with no area;
     * unlike getPartBounds it returns an empty rect instead of null when nothing has area.
     */
    private RectF computeContentBounds(AnimalColoring.AnimalPart part) {
        RectF out = new RectF();
        if (part == null) {
            return out;
        }
        boolean hasBounds = false;
        RectF screenBounds = part.screenBounds;
        if (screenBounds != null && screenBounds.width() > 0.0F && part.screenBounds.height() > 0.0F) {
            out.set(part.screenBounds);
            hasBounds = true;
        }
        if (part.screenFillPath != null) {
            RectF temp = new RectF();
            part.screenFillPath.computeBounds(temp, true);
            if (temp.width() > 0.0F && temp.height() > 0.0F) {
                if (!hasBounds) {
                    out.set(temp);
                    hasBounds = true;
                } else {
                    out.union(temp);
                }
            }
        }
        if (part.screenLinePath != null) {
            RectF temp = new RectF();
            part.screenLinePath.computeBounds(temp, true);
            if (temp.width() > 0.0F && temp.height() > 0.0F) {
                if (!hasBounds) {
                    out.set(temp);
                } else {
                    out.union(temp);
                }
            }
        }
        return out;
    }

    /**
     * Draws the undo button, shown as active when some required part is painted and faded
     * otherwise. The arrow is centered vertically from the font metrics and raised by 1dp.
     */
    private void drawUndoButton(Canvas canvas, RectF rect) {
        boolean enabled = hasAnyColoredPart();
        circlePaint.setShader(null);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(enabled ? -6237 : -1055022);
        canvas.drawRoundRect(rect, dp(16.0F), dp(16.0F), circlePaint);

        float cx = rect.centerX();
        float cy = rect.centerY();

        circlePaint.setColor(enabled ? 570425344 : 301989888);
        canvas.drawCircle(cx, dp(1.5F) + cy, Math.min(rect.width(), rect.height()) * 0.3F, circlePaint);

        circlePaint.setColor(enabled ? -1 : -855638017);
        canvas.drawCircle(cx, cy, Math.min(rect.width(), rect.height()) * 0.3F, circlePaint);

        textPaint.setShader(null);
        textPaint.setFakeBoldText(true);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(25.0F));
        textPaint.setColor(enabled ? -8762862 : -2003142075);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText("↶", cx, cy - (metrics.ascent + metrics.descent) * 0.5F - dp(1.0F), textPaint);

        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(dp(2.2F));
        circlePaint.setColor(!enabled ? 1436187205 : -8762862);
        canvas.drawRoundRect(rect, dp(16.0F), dp(16.0F), circlePaint);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    private boolean isNeutralToolColor(int color) {
        return isNeutralColor(color);
    }

    /**
     * Makes one saved step per required part, in list order, so each stepIndex matches
     * indexOfPart. Painted parts copy their stored color, gradient flag and alpha, with a
     * non-positive alpha read as 1. Parts with no state save their default color, no gradient and
     * alpha 1.
     */
    private List<ColoringWork.StepColor> buildSavedParts() {
        List<ColoringWork.StepColor> parts = new ArrayList<>();
        AnimalColoring model = animalModel;
        if (model != null) {
            List<AnimalColoring.AnimalPart> modelParts = model.parts;
            if (modelParts != null) {
                int index = 0;
                for (AnimalColoring.AnimalPart part : modelParts) {
                    if (part != null && part.required) {
                        ColoringWork.StepColor state = partStates.get(index);
                        ColoringWork.StepColor stepColor = new ColoringWork.StepColor();
                        stepColor.stepIndex = index;
                        stepColor.filled = part.selected;
                        float alpha = 1.0F;
                        if (state != null) {
                            stepColor.color = state.color;
                            stepColor.gradient = state.gradient;
                            float savedAlpha = state.alpha;
                            if (!(savedAlpha <= 0.0F)) {
                                alpha = savedAlpha;
                            }
                            stepColor.alpha = alpha;
                        } else {
                            stepColor.color = part.defaultColor;
                            stepColor.gradient = false;
                            stepColor.alpha = 1.0F;
                        }
                        parts.add(stepColor);
                        index++;
                    }
                }
            }
        }
        return parts;
    }

    /**
     * This is the dance background when the assets bring no stage renderer: a vertical gradient
     * plus a soft radial light that fades out at 60% of the shorter side.
     */
    private void drawBackgroundGradient(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float height = h;
        LinearGradient gradient = new LinearGradient(0.0F, 0.0F, 0.0F, height, -1560, -9846, Shader.TileMode.CLAMP);
        gradientPaint.setShader(gradient);
        canvas.drawRect(0.0F, 0.0F, w, height, gradientPaint);
        gradientPaint.setShader(null);

        RadialGradient radial = new RadialGradient(centerX, centerY, 0.58F * Math.min(w, h), -1996488705, 16777215,
                Shader.TileMode.CLAMP);
        gradientPaint.setShader(radial);
        canvas.drawCircle(centerX, centerY, Math.min(w, h) * 0.6F, gradientPaint);
        gradientPaint.setShader(null);
    }

    private boolean isLayerTwoPair(int partType) {
        return partType == 9 || partType == 10;
    }

    private boolean isLegacyRender() {
        return false;
    }

    /**
     * Darkens a color for outlines: each channel times 0.72 at the given alpha, so a channel of
     * 200 becomes 144. Colors with luminance at least 0.88 use lightFallback, since darkening them
     * barely shows. Colors with luminance at most 0.18 use the dark fallback at alpha no less than
     * 0.38.
     */
    private int getShadowColor(int color, float alpha, int lightFallback) {
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        float lum = luminance(color);
        if (lum >= 0.88F) {
            return withAlpha(lightFallback, alpha);
        }
        if (lum <= 0.18F) {
            return withAlpha(SHADE_DARK_FALLBACK, Math.max(alpha, 0.38F));
        }
        return withAlpha(clampChannel(Math.round(red * 0.72F)) << 16 | 0xff000000
                | clampChannel(Math.round(green * 0.72F)) << 8 | clampChannel(Math.round(blue * 0.72F)), alpha);
    }

    /**
     * Returns the first slot whose rect holds the point, or -1; slots do not overlap, so at most
     * one can match.
     */
    private int findToolbarSlot(float x, float y) {
        for (int i = 0; i < TOOLBAR_SLOT_COUNT; i++) {
            RectF rect = getToolSlotRect(i);
            if (rect != null && rect.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only these part types may be bent by a pose; shouldWarp and isPartAnimated both check this
     * list.
     */
    private boolean isDeformablePart(int i) {
        return i == 16 || i == 17 || i == 18 || i == 19 || i == 28 || i == 5 || i == 6 || i == 27 || i == 46 || i == 47
                || i == 11 || i == 12 || i == 26 || i == 8 || i == 4 || i == 24 || i == 25 || i == 33 || i == 34
                || i == 35 || i == 36 || i == 37 || i == 9 || i == 10 || i == 29 || i == 14 || i == 15 || i == 30
                || i == 31 || i == 32 || i == 38 || i == 39 || i == 40 || i == 7 || i == 41;
    }

    // 跳舞时这些零件由叠加渲染器负责绘制。
    private boolean isHiddenByOverlay(int partType) {
        return mode == MODE_DANCING && animalRenderer != null && isOverlayPart(partType);
    }

    private RectF getHeadBounds() {
        return getPartGroupBounds(1);
    }

    /**
     * Compares normalized keys, so " Gorilla " matches "gorilla"; a null or blank name never
     * matches.
     */
    private boolean isCurrentAnimal(String name) {
        if (name != null && name.trim().length() > 0) {
            return getCurrentAnimalKey().equals(normalizeKey(name));
        }
        return false;
    }

    /**
     * Only when both bend flags are set does the pivot move to the bend anchor in getPartX and
     * getPartY.
     */
    private boolean isPartAnimated(int partType, PartTransform pose) {
        if (pose == null) {
            return false;
        }
        if (pose.bendActive && pose.bendFlag) {
            return isDeformablePart(partType);
        }
        return false;
    }

    /**
     * Reports false outside coloring mode, which greys out the undo button whenever coloring is
     * over.
     */
    private boolean hasAnyColoredPart() {
        if (mode == MODE_COLORING) {
            AnimalColoring model = animalModel;
            if (model != null) {
                List<AnimalColoring.AnimalPart> parts = model.parts;
                if (parts != null) {
                    for (AnimalColoring.AnimalPart part : parts) {
                        if (part != null && part.required && part.selected) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the union of valid boxes for one part type, or null when none is larger than half a
     * pixel in both sides.
     */
    private RectF getPartGroupBounds(int partType) {
        AnimalColoring model = animalModel;
        RectF result = null;
        if (model != null && model.parts != null) {
            RectF bounds = new RectF();
            boolean has = false;
            for (AnimalColoring.AnimalPart part : animalModel.parts) {
                if (part != null && part.partType == partType) {
                    RectF temp = getPartBounds(part);
                    if (!isValidRect(temp)) {
                        continue;
                    }
                    if (!has) {
                        bounds.set(temp);
                        has = true;
                        continue;
                    }
                    bounds.union(temp);
                }
            }
            if (has) {
                result = bounds;
            }
        }
        return result;
    }

    /**
     * Chooses the bend axis from the anchor position. An anchor within 12% of the left or right
     * edge gives horizontal. An anchor within 12% of the top or bottom gives vertical. A central
     * anchor gives horizontal only when the box is more than 1.18 times as wide as it is tall, so
     * a 120 by 100 box is horizontal and a 110 by 100 box is not.
     */
    private boolean isHorizontalWarp(RectF bounds, float fracX, float fracY) {
        if (bounds != null && !(bounds.width() <= 0.0F) && !(bounds.height() <= 0.0F)) {
            if (!(fracX <= 0.12F) && !(fracX >= 0.88F)) {
                return !(fracY <= 0.12F) && !(fracY >= 0.88F) && bounds.width() > bounds.height() * 1.18F;
            }
            return true;
        }
        return false;
    }

    private boolean isStillPose() {
        return getDanceSpec().poseAt(poseId).motionMode == 2;
    }

    /**
     * Returns the first part of the type in list order; later parts of the same type are ignored.
     */
    private AnimalColoring.AnimalPart findPart(int partType) {
        AnimalColoring model = animalModel;
        if (model != null) {
            List<AnimalColoring.AnimalPart> parts = model.parts;
            if (parts != null) {
                for (AnimalColoring.AnimalPart part : parts) {
                    if (part != null && part.partType == partType) {
                        return part;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Part types 21, 22 and 23 are drawn by the overlay renderer while dancing, which is why their
     * own paths are skipped then.
     */
    private boolean isOverlayPart(int partType) {
        return partType == 21 || partType == 22 || partType == 23;
    }

    /**
     * Smoothstep 3t^2 - 2t^3 on a clamped input: 0.25 maps to 0.15625, 0.5 stays 0.5, and the ends
     * have zero slope.
     */
    private static float smoothstep(float value) {
        float t = clamp01(value);
        return t * t * (3.0F - t * 2.0F);
    }

    private static float clamp01(float value) {
        if (value < 0.0F) {
            return 0.0F;
        }
        if (value > 1.0F) {
            return 1.0F;
        }
        return value;
    }

    /**
     * Searches backwards so the animal drawn last, which is on top, wins. The hit box is the stage
     * half-extent times the instance scale on each side of its position.
     */
    private DanceModel.ActiveStep findSmallAnimalAt(float x, float y) {
        if (smallAnimals.isEmpty()) {
            return null;
        }
        for (int i = smallAnimals.size() - 1; i >= 0; i--) {
            DanceModel.ActiveStep instance = smallAnimals.get(i);
            if (instance != null) {
                float w = getSmallAnimalWidth(instance);
                float h = getSmallAnimalHeight(instance);
                float instanceX = instance.x;
                float instanceY = instance.y;
                if (new RectF(instanceX - w, instanceY - h, instanceX + w, instanceY + h).contains(x, y)) {
                    return instance;
                }
            }
        }
        return null;
    }

    private boolean isTopLayerPart(int partType) {
        return partType == 33;
    }

    /**
     * Keeps a center point so that at most 55% of the stage half-extent leaves the screen sideways
     * and vertically, with an extra 6dp margin top and bottom. With stageScale 1 and the 285
     * fallback, x stays within 128.25 of each edge. If the view is too small for the range, that
     * axis snaps to the middle.
     */
    private float[] clampPointToScreen(float x, float y) {
        StageLayout stage = animalModel;
        float halfW = stage != null && stage.hitHalfWidth > 0.0F ? stage.hitHalfWidth * stageScale : stageScale * 285.0F;
        float halfH = stage != null && stage.hitHalfHeight > 0.0F ? stage.hitHalfHeight * stageScale : stageScale * 285.0F;
        float minX = halfW * 0.45F;
        float maxX = getWidth() - minX;
        float marginY = halfH * 0.45F;
        float minY = dp(6.0F) + marginY;
        float maxY = getHeight() - marginY - dp(6.0F);
        return new float[]{maxX < minX ? getWidth() / 2.0F : Math.max(minX, Math.min(maxX, x)),
                maxY < minY ? getHeight() / 2.0F : Math.max(minY, Math.min(maxY, y))};
    }

    /**
     * Gives the fill alpha of a part: its stored alpha clamped to 0.25..1, or 1 when there is no
     * state or the stored alpha is zero or negative.
     */
    private float getPartStrength(AnimalColoring.AnimalPart part) {
        ColoringWork.StepColor state = getPartState(part);
        if (state != null) {
            float alpha = state.alpha;
            if (!(alpha <= 0.0F)) {
                if (alpha < MIN_OPACITY) {
                    return MIN_OPACITY;
                }
                if (alpha > MAX_OPACITY) {
                    return MAX_OPACITY;
                }
                return alpha;
            }
        }
        return 1.0F;
    }

    private boolean isGradientPart(AnimalColoring.AnimalPart part) {
        ColoringWork.StepColor state = getPartState(part);
        return state != null && state.gradient;
    }

    /**
     * Pulls the animal back into the allowed area after a resize or a swipe; it does nothing
     * before the view has a size.
     */
    private void clampOffsets() {
        if (getWidth() > 0 && getHeight() > 0) {
            float[] clamped = clampPointToScreen(centerX + offsetX, centerY + offsetY);
            offsetX = clamped[0] - centerX;
            offsetY = clamped[1] - centerY;
        }
    }

    /**
     * Weights red, green and blue by 0.299, 0.587 and 0.114 and scales to 0..1.
     */
    private float luminance(int color) {
        return ((color >> 16 & 0xff) * 0.299F + (color >> 8 & 0xff) * 0.587F + (color & 0xff) * 0.114F) / 255.0F;
    }

    /**
     * Restarts the phase at 0 with one linear 0-to-1 cycle per pose duration, repeating forever.
     * Any running dance animator is canceled first so only one drives the frames.
     */
    private void startDanceAnimation() {
        cancelDanceAnimation();
        danceAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        danceAnimator.setDuration(getDanceDuration());
        danceAnimator.setRepeatCount(ValueAnimator.INFINITE);
        danceAnimator.setRepeatMode(ValueAnimator.RESTART);
        danceAnimator.setInterpolator(new LinearInterpolator());
        danceAnimator.addUpdateListener(this::onDanceFrame);
        danceAnimator.start();
    }

    private int clampChannel(int value) {
        if (value < 0) {
            return 0;
        }
        if (value > 255) {
            return 255;
        }
        return value;
    }

    /**
     * Places slot i in a grid of seven columns inside the toolbar, with 8dp padding, 6dp column
     * gaps and 40dp rows 7dp apart. Item width is the usable width minus six gaps divided by
     * seven, but at least 32dp. At density 1 on a 400px view the usable span is 356, so items are
     * (356 - 36) / 7 = 45.7 wide. Slot 9 lands in row 1, column 2, at x = 22 + 2 * 51.7 = 125.4.
     */
    private RectF getToolSlotRect(int slot) {
        if (slot >= 0 && slot < TOOLBAR_SLOT_COUNT) {
            RectF toolbar = getColorToolBarRect();
            if (toolbar == null) {
                return null;
            }
            float padding = dp(8.0F);
            float gap = dp(6.0F);
            float rowGap = dp(7.0F);
            float rowH = dp(40.0F);
            float usableLeft = toolbar.left + padding;
            float usableRight = toolbar.right - padding;
            float usableTop = toolbar.top + padding;
            float itemW = (usableRight - usableLeft - 6.0F * gap) / 7.0F;
            if (itemW < dp(32.0F)) {
                itemW = dp(32.0F);
            }
            int row = slot / TOOLBAR_COLUMN_COUNT;
            float left = usableLeft + slot % TOOLBAR_COLUMN_COUNT * (gap + itemW);
            float top = usableTop + row * (rowGap + rowH);
            return new RectF(left, top, itemW + left, rowH + top);
        }
        return null;
    }

    /**
     * Compares only the RGB bytes, so alpha does not matter; these three grays get tints instead
     * of hue gradients.
     */
    private boolean isNeutralColor(int color) {
        int rgb = color & 0xffffff;
        return rgb == 0x222222 || rgb == 0xffffff || rgb == 0x8e8e93;
    }

    /**
     * Plays the finish sound and runs a three-second decelerating animation that drives the wobble
     * and glow; when it ends normally it starts dancing. cancelCelebrationAnimation clears the
     * field before canceling, so the identity check makes a canceled run's end callback return
     * without starting the dance.
     */
    private void startCelebration() {
        if (!isFullyColored()) {
            return;
        }
        cancelCelebrationAnimation();
        cancelTransformAnimation();
        resetStageMatrix();
        mode = MODE_CELEBRATE;
        celebrationProgress = 0.0F;
        wobbleX = 0.0F;
        wobbleY = 0.0F;
        wobbleStarted = false;
        DanceAudioPlayer player = soundPlayer;
        if (player != null) {
            player.playDanceFinish();
        }
        celebrationAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        celebrationAnimator.setDuration(3000L);
        celebrationAnimator.setInterpolator(new DecelerateInterpolator());
        celebrationAnimator.addUpdateListener(this::onCelebrationFrame);
        celebrationAnimator.addListener(new DanceModel.AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (celebrationAnimator != animation) {
                    return;
                }
                celebrationAnimator = null;
                celebrationProgress = 1.0F;
                wobbleX = 0.0F;
                wobbleY = 0.0F;
                startDancing();
            }
        });
        celebrationAnimator.start();
    }

    /**
     * Lets a small animal hang up to 35% of its half-width past either side, but keeps it 8dp plus
     * 45% of its half-height inside the top and bottom. An axis whose range is empty is left
     * alone.
     */
    private void clampSmallAnimal(DanceModel.ActiveStep step) {
        if (step != null && getWidth() > 0 && getHeight() > 0) {
            float halfW = getSmallAnimalWidth(step);
            float halfH = getSmallAnimalHeight(step);
            float minX = -halfW * 0.35F;
            float maxX = getWidth() + halfW * 0.35F;
            float marginY = halfH * 0.45F;
            float minY = dp(8.0F) + marginY;
            float maxY = getHeight() - marginY - dp(8.0F);
            if (maxX > minX) {
                step.x = Math.max(minX, Math.min(maxX, step.x));
            }
            if (maxY > minY) {
                step.y = Math.max(minY, Math.min(maxY, step.y));
            }
        }
    }

    /**
     * Slot 0 is the random tool and slots 1 to 12 are palette colors; any other slot number
     * resolves to undo.
     */
    private int resolveToolColor(int slot) {
        if (slot == 0) {
            return TOOL_RANDOM;
        }
        int index = slot - 1;
        if (index >= 0 && index < PALETTE.length) {
            return PALETTE[index];
        }
        return TOOL_UNDO;
    }

    private float clampBetween(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Unknown colors give an empty key, which reportEvent treats as blank and does not play.
     */
    private String getColorKey(int color) {
        if (color == COLOR_RED) {
            return "color_red";
        }
        if (color == COLOR_ORANGE) {
            return "color_orange";
        }
        if (color == COLOR_YELLOW) {
            return "color_yellow";
        }
        if (color == COLOR_GREEN) {
            return "color_green";
        }
        if (color == COLOR_BLUE) {
            return "color_blue";
        }
        if (color == COLOR_PURPLE) {
            return "color_purple";
        }
        if (color == COLOR_PINK) {
            return "color_pink";
        }
        if (color == COLOR_BROWN) {
            return "color_brown";
        }
        if (color == COLOR_BLACK) {
            return "color_black";
        }
        if (color == COLOR_WHITE) {
            return "color_white";
        }
        if (color == COLOR_GRAY) {
            return "color_gray";
        }
        if (color == COLOR_CYAN) {
            return "color_cyan";
        }
        return "";
    }

    /**
     * Trims and lowercases with Locale.US so keys compare the same on any device locale.
     */
    private static String normalizeKey(String key) {
        if (key == null) {
            return "";
        }
        return key.trim().toLowerCase(Locale.US);
    }

    /**
     * Gives coloring outline widths: the thinnest for overlay and small detail types, slightly
     * thicker for types 1 and 2, and a middle width for the rest.
     */
    private float getBodyStrokeWidth(int partType) {
        if (!isOverlayPart(partType) && partType != 3 && partType != 13 && partType != 44 && partType != 20
                && partType != 48) {
            if (partType != 1 && partType != 2) {
                return dp(1.35F);
            }
            return dp(1.45F);
        }
        return dp(1.05F);
    }

    /**
     * Tests the stage hit box around where the animal is drawn now, including swipeOffsetX, using
     * the layout's half-extents or 285 stage units.
     */
    private boolean isInsideStage(float x, float y) {
        StageLayout stage = animalModel;
        float halfW = stage != null && stage.hitHalfWidth > 0.0F ? stage.hitHalfWidth * stageScale : stageScale * 285.0F;
        float halfH = stage != null && stage.hitHalfHeight > 0.0F ? stage.hitHalfHeight * stageScale : stageScale * 285.0F;
        float currentCenterX = centerX + offsetX + swipeOffsetX;
        float currentCenterY = centerY + offsetY;
        return new RectF(currentCenterX - halfW, currentCenterY - halfH, currentCenterX + halfW,
                currentCenterY + halfH).contains(x, y);
    }

    private void cancelTransformAnimation() {
        ValueAnimator animator = transformAnimator;
        if (animator != null) {
            animator.cancel();
            transformAnimator = null;
        }
    }

    // 用身体形状在身后零件的图层上挖空，避免半透明时重叠。
    private void eraseUnderBody(Canvas canvas, float wave, float doubleWave) {
        if (canvas == null) {
            return;
        }
        AnimalColoring.AnimalPart body = findPart(1);
        if (body == null) {
            return;
        }
        // The same part transform used to draw part type 1 is applied, so the cleared area matches
        // where that part is drawn this frame.
        PartTransform pose = getPartTransform(1, wave, doubleWave);
        PartTransform transform = pose == null ? new PartTransform() : pose;
        canvas.save();
        applyPartTransform(canvas, body, transform);
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        clearPaint.setStrokeJoin(Paint.Join.ROUND);
        clearPaint.setPathEffect(null);
        Path fill = body.screenFillPath;
        if (fill != null) {
            canvas.drawPath(fill, clearPaint);
            // A stroke of at least 3dp, or 10 stage units, is cleared over the fill path as well,
            // removing rear pixels just beyond the fill edge.
            clearPaint.setStyle(Paint.Style.STROKE);
            clearPaint.setStrokeWidth(Math.max(dp(3.0F), stageScale * 10.0F));
            canvas.drawPath(body.screenFillPath, clearPaint);
            clearPaint.setStyle(Paint.Style.FILL);
        } else {
            RectF bounds = body.screenBounds;
            if (bounds != null && bounds.width() > 0.0F) {
                canvas.drawOval(body.screenBounds, clearPaint);
            }
        }
        canvas.restore();
    }

    /**
     * Scales skew by aspect ratio: longer side / shorter side * 0.08 + 1, clamped to 1.05..1.65. A
     * 300 by 100 box gives 1.24, and a box with no area gives 1.2.
     */
    private float getStretchFactor(RectF bounds) {
        if (bounds != null && !(bounds.width() <= 0.0F) && !(bounds.height() <= 0.0F)) {
            return clampBetween(Math.max(bounds.width(), bounds.height())
                    / Math.max(1.0F, Math.min(bounds.width(), bounds.height())) * 0.08F + 1.0F, 1.05F, 1.65F);
        }
        return 1.2F;
    }

    /**
     * These types form layer 0, the back layer, and also share a lower minimum zoom in
     * getMinScale.
     */
    private boolean isBackLayerPart(int i) {
        return i == 16 || i == 17 || i == 18 || i == 19 || i == 5 || i == 6 || i == 27 || i == 8 || i == 34 || i == 35
                || i == 36 || i == 37;
    }

    private void cancelDanceAnimation() {
        ValueAnimator animator = danceAnimator;
        if (animator != null) {
            animator.cancel();
            danceAnimator = null;
        }
    }

    private float[] toHsv(int color) {
        float[] hsv = new float[3];
        Color.RGBToHSV(color >> 16 & 0xff, color >> 8 & 0xff, color & 0xff, hsv);
        return hsv;
    }

    /**
     * Scales the skew rotation by aspect ratio: ratio * 0.22 + 1.7 clamped to 1.8..3.8, so a 3:1
     * box gives 2.36 and a box with no area gives 2.
     */
    private float getRotationGain(RectF bounds) {
        if (bounds != null && !(bounds.width() <= 0.0F) && !(bounds.height() <= 0.0F)) {
            return clampBetween(Math.max(bounds.width(), bounds.height())
                    / Math.max(1.0F, Math.min(bounds.width(), bounds.height())) * 0.22F + 1.7F, 1.8F, 3.8F);
        }
        return 2.0F;
    }

    /**
     * Clearing the field before cancel makes startCelebration's end listener see a different
     * animator and skip startDancing.
     */
    private void cancelCelebrationAnimation() {
        ValueAnimator animator = celebrationAnimator;
        if (animator != null) {
            celebrationAnimator = null;
            animator.cancel();
        }
    }

    /**
     * Accepts an exact hit on the part's shape first. Only parts that isSmallBounds calls small
     * also accept a touch within 12dp of their content box.
     */
    private boolean isTouchOnPart(AnimalColoring.AnimalPart part, float x, float y) {
        if (part == null) {
            return false;
        }
        if (part.hitTest(x, y)) {
            return true;
        }
        RectF bounds = computeContentBounds(part);
        if (!isSmallBounds(part.partType, bounds)) {
            return false;
        }
        RectF expanded = new RectF(bounds);
        expanded.inset(-dp(12.0F), -dp(12.0F));
        return expanded.contains(x, y);
    }

    /**
     * Gives the share of the longer side that getPartDrawBounds adds as margin: smaller for types
     * 1 and 2, larger for ordinary parts.
     */
    private float getBoundsPadRatio(int partType) {
        if (partType == 1) {
            return 0.12F;
        }
        if (partType == 2) {
            return 0.16F;
        }
        if (!isOverlayPart(partType) && partType != 13 && partType != 3) {
            if (partType != 20 && partType != 44 && partType != 48) {
                return 0.28F;
            }
            return 0.22F;
        }
        return 0.18F;
    }

    /**
     * Requires both sides above half a pixel, so slivers from degenerate paths are treated as
     * missing.
     */
    private boolean isValidRect(RectF rect) {
        return rect != null && rect.width() > 0.5F && rect.height() > 0.5F;
    }

    /**
     * Takes the key from the loaded assets, then the repository name for animalType, then the
     * repository default name, and normalizes whichever is found first that is not blank.
     */
    private void loadAnimalKey() {
        AnimalConfigRepository.ensureLoaded();
        AnimalAssets config = animalAssets;
        String key;
        if (config == null || (key = config.animalKey) == null) {
            key = "";
        }
        if (key == null || key.trim().length() <= 0) {
            key = AnimalConfigRepository.getNameById(animalType);
        }
        animalKey = normalizeKey(key == null || key.trim().length() <= 0 ? AnimalConfigRepository.getDefaultName() : key);
    }

    /**
     * Builds the dash pattern; the animated one moves its phase through one dash plus gap every
     * 900ms, so the dashes march forward. With an 11dp dash and a 7dp gap at density 1, the phase
     * at 450ms is -9.
     */
    private PathEffect createDashEffect(boolean animated) {
        float dash = dp(animated ? 11.0F : 8.0F);
        float gap = dp(animated ? 7.0F : 6.0F);
        float phase = animated ? -(System.currentTimeMillis() % 900L / 900.0F) * (dash + gap) : 0.0F;
        return new DashPathEffect(new float[]{dash, gap}, phase);
    }

    /**
     * Gives the least margin in pixels added around a part when zooming, regardless of how small
     * the part is.
     */
    private float getMinPadding(int partType) {
        if (partType == 1) {
            return dp(22.0F);
        }
        if (partType == 2) {
            return dp(28.0F);
        }
        if (partType != 13 && partType != 3) {
            if (isOverlayPart(partType)) {
                return dp(20.0F);
            }
            if (partType != 20 && partType != 44 && partType != 48) {
                return dp(34.0F);
            }
            return dp(24.0F);
        }
        return dp(18.0F);
    }

    /**
     * Decides whether a part gets touch slop, a thicker highlight and a stronger zoom. Most types
     * count as small when the longer side is at most 70dp or the shorter side at most 32dp.
     * Overlay and detail types use 95dp and 42dp. A null or empty box is never small.
     */
    private boolean isSmallBounds(int partType, RectF bounds) {
        boolean small = false;
        if (bounds != null && !(bounds.width() <= 0.0F) && !(bounds.height() <= 0.0F)) {
            float max = Math.max(bounds.width(), bounds.height());
            float min = Math.min(bounds.width(), bounds.height());
            if (!isOverlayPart(partType) && partType != 13 && partType != 3 && partType != 44 && partType != 20
                    && partType != 48) {
                return max <= dp(70.0F) || min <= dp(32.0F);
            }
            if (max <= dp(95.0F) || min <= dp(42.0F)) {
                small = true;
            }
        }
        return small;
    }

    /**
     * Undoes the coloring zoom so touches compare with the part paths, which live in unzoomed view
     * space.
     */
    private float[] mapTouchPoint(float x, float y) {
        float[] point = {x, y};
        inverseMatrix.mapPoints(point);
        return point;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * Painted parts are outlined with a darkened version of their own fill at 0.48 alpha.
     */
    private int getOutlineColor(AnimalColoring.AnimalPart part) {
        if (part != null && part.selected) {
            return getShadowColor(getPartColor(part), 0.48F, OUTLINE_COLORED_FALLBACK);
        }
        return OUTLINE_DEFAULT;
    }

    /**
     * Interpolates each of the nine matrix values on its own, which suits scale-and-translate
     * matrices: halfway from scale 1 to scale 2 gives 1.5. inverseMatrix is refreshed on every
     * frame so touches during the animation still map correctly.
     */
    private void applyMatrixFrame(float[] result, float[] start, float[] end, ValueAnimator animation) {
        float t = (Float) animation.getAnimatedValue();
        for (int i = 0; i < 9; i++) {
            float from = start[i];
            result[i] = from + (end[i] - from) * t;
        }
        stageMatrix.setValues(result);
        stageMatrix.invert(inverseMatrix);
        invalidate();
    }

    /**
     * Neutral colors keep gradient mode off and report nothing. Any other color flips the mode and
     * reports the new state.
     */
    private void toggleGradient() {
        if (isNeutralToolColor(currentColor)) {
            gradientMode = false;
            invalidate();
            return;
        }
        gradientMode = !gradientMode;
        reportEvent(gradientMode ? "tool_gradient_on" : "tool_gradient_off");
    }

    private int dpToPixels(float value) {
        return (int) (dp(value) + 0.5F);
    }

    /**
     * Picks the x the part rotates and scales around: centerX plus the pose target when hasAlpha
     * is set, the part's own pivot when it is not bending, and otherwise the bend anchor fraction
     * (clamped to 0..1) across its box.
     */
    private float getPartX(AnimalColoring.AnimalPart part, PartTransform pose) {
        if (part == null) {
            return centerX;
        }
        if (pose != null && pose.hasAlpha) {
            return centerX + pose.targetX;
        }
        if (!isPartAnimated(part.partType, pose)) {
            return part.screenPivotX;
        }
        RectF bounds = getPartBounds(part);
        if (bounds != null && !(bounds.width() <= 0.0F)) {
            return bounds.left + bounds.width() * clamp01(pose.bendAnchorX);
        }
        return part.screenPivotX;
    }

    /**
     * Runs one message after restoreWork so the restored colors are laid out first; startDancing
     * returns at once if the restored work is incomplete.
     */
    private void onWorkRestored() {
        loading = false;
        startDancing();
    }

    /**
     * A swatch is highlighted only when random mode is off and its color equals the current one.
     */
    private void drawColorSwatch(Canvas canvas, RectF rect, int color) {
        boolean selected = !randomColor && currentColor == color;
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(selected ? -6237 : -285212673);
        canvas.drawRoundRect(rect, dp(16.0F), dp(16.0F), circlePaint);

        float cx = rect.centerX();
        float cy = rect.centerY();
        float radius = Math.min(rect.width(), rect.height()) * 0.3F;

        circlePaint.setColor(570425344);
        canvas.drawCircle(cx, dp(1.0F) + cy, radius, circlePaint);

        circlePaint.setColor(color);
        canvas.drawCircle(cx, cy, radius, circlePaint);

        circlePaint.setColor(1728053247);
        float shine = 0.35F * radius;
        canvas.drawCircle(cx - shine, cy - shine, 0.28F * radius, circlePaint);

        if (selected) {
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setStrokeWidth(dp(2.4F));
            circlePaint.setColor(-8762862);
            canvas.drawCircle(cx, cy, radius + dp(4.0F), circlePaint);
            circlePaint.setStyle(Paint.Style.FILL);
        }
    }

    /**
     * Mirrors getPartX on the vertical axis, using targetY and bendAnchorY.
     */
    private float getPartY(AnimalColoring.AnimalPart part, PartTransform pose) {
        if (part == null) {
            return centerY;
        }
        if (pose != null && pose.hasAlpha) {
            return centerY + pose.targetY;
        }
        if (!isPartAnimated(part.partType, pose)) {
            return part.screenPivotY;
        }
        RectF bounds = getPartBounds(part);
        if (bounds != null && !(bounds.height() <= 0.0F)) {
            return bounds.top + bounds.height() * clamp01(pose.bendAnchorY);
        }
        return part.screenPivotY;
    }

    private void playIntroAfterReset() {
        playPoseSound();
    }

    /**
     * Removes the color of the last painted required part in list order, which is not always the
     * most recent tap. Setting paintedCount to its index makes getCurrentPart pick that part next.
     * Clearing saved lets the finished work be saved again after the part is repainted.
     */
    private void undoLastColor() {
        if (mode == MODE_COLORING) {
            AnimalColoring model = animalModel;
            if (model != null) {
                List<AnimalColoring.AnimalPart> parts = model.parts;
                if (parts != null) {
                    int index = -1;
                    AnimalColoring.AnimalPart target = null;
                    int step = 0;
                    for (AnimalColoring.AnimalPart part : parts) {
                        if (part != null && part.required) {
                            if (part.selected) {
                                index = step;
                                target = part;
                            }
                            step++;
                        }
                    }
                    if (index >= 0 && target != null) {
                        target.selected = false;
                        partStates.remove(Integer.valueOf(index));
                        paintedCount = index;
                        saved = false;
                        try {
                            performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                        } catch (Throwable ignored) {
                        }
                        layoutStage(true);
                        invalidate();
                        return;
                    }
                    showToast("还没有可以撤销的颜色");
                }
            }
        }
    }

    /**
     * Draws the toolbar panel and each slot, choosing the random, undo or swatch look from the
     * value each slot resolves to.
     */
    private void drawToolbar(Canvas canvas) {
        if (mode != MODE_COLORING) {
            return;
        }
        RectF toolbar = getColorToolBarRect();
        if (toolbar == null) {
            return;
        }
        toolbarPaint.setStyle(Paint.Style.FILL);
        toolbarPaint.setColor(-268435457);
        canvas.drawRoundRect(toolbar, dp(24.0F), dp(24.0F), toolbarPaint);
        for (int i = 0; i < TOOLBAR_SLOT_COUNT; i++) {
            RectF slot = getToolSlotRect(i);
            if (slot != null) {
                int color = resolveToolColor(i);
                if (color == TOOL_RANDOM) {
                    drawRandomButton(canvas, slot);
                } else if (color == TOOL_GRADIENT) {
                    drawToggle(canvas, slot, true);
                } else if (color == TOOL_UNDO) {
                    drawUndoButton(canvas, slot);
                } else {
                    drawColorSwatch(canvas, slot, color);
                }
            }
        }
    }

    /**
     * Enlarges bend offsets on long thin parts: aspect ratio * 0.055 + 1, plus 0.1 when the bends
     * add up to more than 8dp, clamped to 1.05..1.38. pose must not be null whenever the box is
     * valid.
     */
    private float getPartScaleFactor(RectF bounds, PartTransform pose) {
        if (bounds != null && !(bounds.width() <= 0.0F) && !(bounds.height() <= 0.0F)) {
            float scale = Math.max(bounds.width(), bounds.height())
                    / Math.max(1.0F, Math.min(bounds.width(), bounds.height())) * 0.055F + 1.0F;
            return clampBetween(Math.abs(pose.bendX) + Math.abs(pose.bendY) > dp(8.0F) ? scale + 0.1F : scale,
                    1.05F, 1.38F);
        }
        return 1.0F;
    }

    /**
     * One dance frame: store the phase, move the animals, check the cry timer, then redraw.
     */
    private void onDanceFrame(ValueAnimator animation) {
        animationPhase = (Float) animation.getAnimatedValue();
        advanceDance();
        updateCryTimer();
        invalidate();
    }

    /**
     * Adds the valid boxes of one part type into bounds and returns the updated has-bounds flag,
     * so callers can chain calls over several types.
     */
    private boolean unionPartBounds(RectF bounds, boolean hasBounds, int partType) {
        if (bounds == null) {
            return hasBounds;
        }
        AnimalColoring model = animalModel;
        if (model != null) {
            List<AnimalColoring.AnimalPart> parts = model.parts;
            if (parts != null) {
                for (AnimalColoring.AnimalPart part : parts) {
                    if (part != null && part.partType == partType) {
                        RectF temp = getPartBounds(part);
                        if (!isValidRect(temp)) {
                            continue;
                        }
                        if (!hasBounds) {
                            bounds.set(temp);
                            hasBounds = true;
                            continue;
                        }
                        bounds.union(temp);
                    }
                }
            }
        }
        return hasBounds;
    }

    /**
     * The zoom matrix is applied only while coloring; in celebration the parts are drawn at
     * identity, and the dashed outline is drawn only while coloring.
     */
    private void drawStageLayers(Canvas canvas) {
        AnimalColoring model = animalModel;
        if (model != null && !model.parts.isEmpty()) {
            canvas.save();
            if (mode == MODE_COLORING) {
                canvas.concat(stageMatrix);
            }
            drawAnimalLayers(canvas);
            if (mode == MODE_COLORING) {
                drawSelectedPartOutline(canvas);
            }
            canvas.restore();
        }
    }

    /**
     * The back dash is 3.2dp wider than the front dash, so it shows as a border around it.
     */
    private float getPartBorderWidth(AnimalColoring.AnimalPart part) {
        return getHighlightWidth(part) + dp(3.2F);
    }

    /**
     * The wobble only moves between 28% and 50% of the celebration, and the vibration fires once
     * when progress first reaches 35%.
     */
    private void onCelebrationFrame(ValueAnimator animation) {
        updateWobble(celebrationProgress = (Float) animation.getAnimatedValue());
        if (!wobbleStarted && celebrationProgress >= 0.35F) {
            wobbleStarted = true;
            vibrate();
        }
        invalidate();
    }

    /**
     * Keeps the mirror factor consistent with the walking direction and the way the art faces.
     */
    private void updateMoveDirection() {
        if (moveDirection >= 0.0F) {
            faceScale = getFacingSign(1.0F);
        } else {
            faceScale = getFacingSign(-1.0F);
        }
    }

    /**
     * Draws the coloring and celebration background: a vertical gradient and a soft light centered
     * 42% down the view.
     */
    private void drawIdleBackground(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float height = h;
        LinearGradient gradient = new LinearGradient(0.0F, 0.0F, 0.0F, height, -265, -3626, Shader.TileMode.CLAMP);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setShader(gradient);
        float width = w;
        canvas.drawRect(0.0F, 0.0F, width, height, gradientPaint);
        gradientPaint.setShader(null);

        float cx = width * 0.5F;
        float cy = height * 0.42F;
        RadialGradient radial = new RadialGradient(cx, cy, Math.min(w, h) * 0.7F, 2013265919, 16777215,
                Shader.TileMode.CLAMP);
        gradientPaint.setShader(radial);
        canvas.drawCircle(cx, cy, Math.min(w, h) * 0.7F, gradientPaint);
        gradientPaint.setShader(null);
    }

    /**
     * Small parts get the thickest dash so the outline stays visible at any zoom; types 1 and 2
     * get the thinnest.
     */
    private float getHighlightWidth(AnimalColoring.AnimalPart part) {
        if (part == null) {
            return dp(3.8F);
        }
        RectF content = computeContentBounds(part);
        if (isSmallBounds(part.partType, content)) {
            return dp(4.6F);
        }
        int partType = part.partType;
        if (partType != 1 && partType != 2) {
            return dp(4.1F);
        }
        return dp(3.8F);
    }

    /**
     * Moves the main animal by speed times elapsed seconds while no swipe is in progress. The
     * delta is capped at 0.05s, so after a 200ms stall it moves only 50ms worth. On reaching a
     * turn point it stops there, reverses moveDirection and updates the facing.
     */
    private void advanceDance() {
        if (mode != MODE_DANCING) {
            return;
        }
        long now = System.currentTimeMillis();
        long last = lastFrameTime;
        if (last <= 0L) {
            lastFrameTime = now;
            return;
        }
        float dt = (now - last) / 1000.0F;
        lastFrameTime = now;
        if (dt > 0.05F) {
            dt = 0.05F;
        }

        updateSmallAnimals(now, dt);

        if (!swipeStarted && !swipeMoved) {
            swipeOffsetX = 0.0F;
            float speed = getAutoForwardSpeedPxPerSecond();
            float nextX = centerX + offsetX + moveDirection * speed * dt;
            float leftMax = getAutoForwardLeftTurnCenterX();
            float rightMax = getAutoForwardRightTurnCenterX();
            float direction = moveDirection;

            boolean bounced = true;
            if (direction > 0.0F && nextX >= rightMax) {
                nextX = rightMax;
            } else if (direction < 0.0F && nextX <= leftMax) {
                nextX = leftMax;
            } else {
                bounced = false;
            }

            offsetX = nextX - centerX;
            if (bounced) {
                moveDirection = -direction;
                updateMoveDirection();
                lastFrameTime = now;
            }
        }
    }

    /**
     * Places the turn point so a ratio r of the animal is past the left edge: with r 0.7 the
     * center is at -0.4 half-widths, leaving 0.6 of the 2 half-widths, or 30%, on screen.
     */
    private float getAutoForwardLeftTurnCenterX() {
        StageLayout stage = animalModel;
        float halfW = stage != null && stage.hitHalfWidth > 0.0F ? stage.hitHalfWidth * stageScale : 285.0F * stageScale;
        return -halfW * (getAutoForwardOutScreenRatio() * 2.0F - 1.0F);
    }

    /**
     * A spec ratio of zero or less falls back to 0.7, meaning 70% of the animal off screen at a
     * turn.
     */
    private float getAutoForwardOutScreenRatio() {
        float ratio = getDanceSpec().outScreenRatio;
        return ratio <= 0.0F ? 0.7F : ratio;
    }

    private float getAutoForwardRightTurnCenterX() {
        StageLayout stage = animalModel;
        float halfW = stage != null && stage.hitHalfWidth > 0.0F ? stage.hitHalfWidth * stageScale : 285.0F * stageScale;
        float ratio = getAutoForwardOutScreenRatio();
        return getWidth() + halfW * (ratio * 2.0F - 1.0F);
    }

    /**
     * The pose's speed is in dp per second; negative values become 0, which stops the automatic
     * walk.
     */
    private float getAutoForwardSpeedPxPerSecond() {
        return dp(Math.max(0.0F, getDanceSpec().poseAt(poseId).autoForwardSpeed));
    }

    /**
     * Sizes the toolbar from its row count: for two rows, 2 * 40 + 7 + 2 * 8 = 103dp tall,
     * anchored 14dp above the bottom with 14dp side margins. It returns null before layout.
     */
    private RectF getColorToolBarRect() {
        if (getWidth() > 0 && getHeight() > 0) {
            float left = dp(14.0F);
            float padding = dp(8.0F);
            float rowGap = dp(7.0F);
            float rowH = dp(40.0F);
            int rowCount = (int) Math.ceil(TOOLBAR_SLOT_COUNT * 1.0F / 7.0F);
            float right = getWidth() - left;
            float bottom = getHeight() - dp(14.0F);
            float top = bottom - rowH * rowCount - rowGap * Math.max(0, rowCount - 1) - padding * 2.0F;
            return new RectF(left, top, right, bottom);
        }
        return null;
    }

    /**
     * Keeps zoomed content 18dp above the toolbar, but never ends above 180dp from the top.
     */
    private float getColoringContentSafeBottom() {
        RectF toolbar = getColorToolBarRect();
        if (toolbar != null) {
            return Math.max(dp(180.0F), toolbar.top - dp(18.0F));
        }
        return getHeight() - dp(150.0F);
    }

    private String getCurrentAnimalKey() {
        String key = animalKey;
        if (key != null && key.trim().length() > 0) {
            return normalizeKey(animalKey);
        }
        loadAnimalKey();
        return animalKey;
    }

    private StagePulse getCurrentDanceParams() {
        return getDanceSpec().poseAt(poseId).pulse;
    }

    /**
     * Picks the part to color next: first the earliest unselected required part at or after
     * paintedCount, then any unselected required part at all. It returns null once every required
     * part is painted.
     */
    private AnimalColoring.AnimalPart getCurrentPart() {
        AnimalColoring model = animalModel;
        if (model != null && !model.parts.isEmpty()) {
            int index = 0;
            for (AnimalColoring.AnimalPart part : animalModel.parts) {
                if (part != null && part.required) {
                    if (!part.selected && index >= paintedCount) {
                        return part;
                    }
                    index++;
                }
            }
            for (AnimalColoring.AnimalPart part : animalModel.parts) {
                if (part != null && part.required && !part.selected) {
                    return part;
                }
            }
        }
        return null;
    }

    /**
     * The pose's own duration wins; otherwise the duration from its pulse is used.
     */
    private long getDanceDuration() {
        long duration = getDanceSpec().poseAt(poseId).durationMs;
        if (duration > 0L) {
            return duration;
        }
        return getCurrentDanceParams().durationMs;
    }

    /**
     * Has side effects: with loaded assets it refreshes animalKey, and without them it reloads the
     * stage and the renderer fields. Since every part transform query calls it, it runs many times
     * per frame.
     */
    private DanceSpec getDanceSpec() {
        AnimalAssets config = animalAssets;
        if (config != null && config.danceSpec != null) {
            loadAnimalKey();
        } else {
            animalAssets = StageLoader.loadStage(animalType);
            reloadDanceConfig();
        }
        return animalAssets.danceSpec;
    }

    /**
     * Places the gradient switch 108 by 44dp, 16dp from the right edge and 10dp above the toolbar.
     */
    private RectF getFloatingGradientSwitchRect() {
        RectF toolbar = getColorToolBarRect();
        if (toolbar == null) {
            return null;
        }
        float w = dp(108.0F);
        float h = dp(44.0F);
        float right = getWidth() - dp(16.0F);
        float bottom = toolbar.top - dp(10.0F);
        return new RectF(right - w, bottom - h, right, bottom);
    }

    /**
     * The slider fills the space left of the gradient switch on the same line. It returns null
     * when that space is under 130dp wide, which hides it and disables its touches.
     */
    private RectF getFloatingOpacitySliderRect() {
        RectF toolbar = getColorToolBarRect();
        RectF switchRect = getFloatingGradientSwitchRect();
        RectF slider = null;
        if (toolbar != null && switchRect != null) {
            float h = dp(44.0F);
            float left = dp(16.0F);
            float right = switchRect.left - dp(10.0F);
            float bottom = toolbar.top - dp(10.0F);
            if (right - left < dp(130.0F)) {
                return null;
            }
            slider = new RectF(left, bottom - h, right, bottom);
        }
        return slider;
    }

    /**
     * Inverts getFacingSign: for art that faces left, a mirror factor of -1 means walking right.
     */
    private float getMoveDirectionFromFaceDirection() {
        AnimalAssets config = animalAssets;
        if (config != null && config.originalFaceLeft) {
            return -faceScale;
        }
        return faceScale;
    }

    /**
     * Small animals switch dance style after this interval, 2400ms unless the spec gives a
     * positive value.
     */
    private long getSmallAnimalDanceStyleInterval() {
        long interval = getDanceSpec().smallAnimalDanceStyleInterval;
        return interval <= 0L ? 2400L : interval;
    }

    private int[] getSmallAnimalStyleSequence() {
        return getDanceSpec().getSmallAnimalPoseIds();
    }

    /**
     * Draws the parts of one layer by ascending order value, danceOrder or drawOrder when that is
     * 0. Every integer from the lowest to the highest order gets one pass over the list, so parts
     * with equal order keep list order.
     */
    private void drawPartLayer(Canvas canvas, int layer) {
        int from = Integer.MAX_VALUE;
        int to = Integer.MIN_VALUE;
        for (AnimalColoring.AnimalPart part : animalModel.parts) {
            if (part == null || getPartLayer(part.partType) != layer) {
                continue;
            }
            int order = getPartOrder(part);
            if (order < from) {
                from = order;
            }
            if (order > to) {
                to = order;
            }
        }
        if (from != Integer.MAX_VALUE && to != Integer.MIN_VALUE) {
            for (; from <= to; from++) {
                for (AnimalColoring.AnimalPart part : animalModel.parts) {
                    if (part == null || getPartLayer(part.partType) != layer || getPartOrder(part) != from) {
                        continue;
                    }
                    drawPartFill(canvas, part);
                }
            }
        }
    }

    /**
     * Maps part types to layers 0 (back) to 4 (top); types 9, 10 and 30 to 32 go to layer 2, and
     * any type not listed goes to layer 3.
     */
    private int getPartLayer(int partType) {
        if (isBackLayerPart(partType)) {
            return 0;
        }
        if (partType == 1) {
            return 1;
        }
        if (isLayerTwoPair(partType)) {
            return 2;
        }
        if (isLayerTwoTriple(partType)) {
            return 2;
        }
        if (partType == 2) {
            return 3;
        }
        if (isTopLayerPart(partType)) {
            return 4;
        }
        return 3;
    }

    /**
     * Replays a saved work into partStates and the selected flags. It cancels every animation and
     * marks the work as already saved so it is not stored again. Each alpha is normalized: zero or
     * less becomes 1, then clamped to 0.25..1. paintedCount ends at the number of required parts,
     * and a posted call clears loading and tries to start dancing.
     */
    private void restoreWork(ColoringWork work) {
        if (work == null) {
            return;
        }
        loading = true;
        saved = true;
        cancelDanceAnimation();
        cancelCelebrationAnimation();
        cancelTransformAnimation();
        mode = MODE_COLORING;
        paintedCount = 0;
        partStates.clear();
        List<ColoringWork.StepColor> steps = work.stepColors;
        if (steps != null) {
            for (ColoringWork.StepColor source : steps) {
                if (source == null) {
                    continue;
                }
                ColoringWork.StepColor copy = new ColoringWork.StepColor();
                int index = copy.stepIndex = source.stepIndex;
                copy.color = source.color;
                copy.gradient = source.gradient;
                float alpha = source.alpha;
                if (alpha <= 0.0F) {
                    alpha = 1.0F;
                }
                copy.alpha = alpha;
                if (alpha < MIN_OPACITY) {
                    copy.alpha = MIN_OPACITY;
                }
                if (copy.alpha > MAX_OPACITY) {
                    copy.alpha = MAX_OPACITY;
                }
                copy.filled = source.filled;
                partStates.put(index, copy);
            }
        }
        if (animalModel == null) {
            reloadAnimalModel();
        }
        AnimalColoring model = animalModel;
        if (model != null) {
            List<AnimalColoring.AnimalPart> parts = model.parts;
            if (parts != null) {
                int index = 0;
                for (AnimalColoring.AnimalPart part : parts) {
                    if (part != null && part.required) {
                        ColoringWork.StepColor state = partStates.get(index);
                        part.selected = state != null && state.filled;
                        index++;
                    }
                }
                paintedCount = index;
            }
        }
        resetStageMatrix();
        post(this::onWorkRestored);
        invalidate();
    }

    // 把视图缩放到当前要涂的零件上。
    private void layoutStage(boolean animate) {
        // Outside coloring the zoom is always identity.
        if (mode != MODE_COLORING) {
            resetStageMatrix();
            return;
        }
        if (getWidth() > 0 && getHeight() > 0) {
            AnimalColoring.AnimalPart part = getCurrentPart();
            if (part != null) {
                RectF screenBounds = part.screenBounds;
                if (screenBounds != null && !(screenBounds.width() <= 0.0F)) {
                    RectF drawBounds = getPartDrawBounds(part);
                    RectF content = computeContentBounds(part);
                    float paddingLeft = dp(24.0F);
                    float paddingTop = dp(24.0F);
                    float availableRight = getWidth() - dp(24.0F);
                    float availableBottom = getColoringContentSafeBottom();
                    float availableWidth = Math.max(dp(160.0F), availableRight - paddingLeft);
                    float availableHeight = Math.max(dp(160.0F), availableBottom - paddingTop);
                    // Width and height are kept at least 1 so a flat part cannot divide by zero.
                    float baseW = Math.max(1.0F, drawBounds.width());
                    float baseH = Math.max(1.0F, drawBounds.height());
                    float scaleX = availableWidth / baseW;
                    float scaleY = availableHeight / baseH;
                    float scale = 1.0F;
                    // Example at density 1: an available area of 360 by 500 and a 200 by 100 draw
                    // box give scaleX 1.8 and scaleY 5, so 1.8 fits.
                    float fitScale = Math.min(scaleX, scaleY);
                    if (!(fitScale <= 0.0F)) {
                        scale = fitScale;
                    }
                    // Continuing the example for part type 1: minimum 1.1 and limit 1.35, so a fit
                    // scale of 1.8 is cut to 1.35.
                    float minScale = getMinScale(part.partType);
                    float maxScale = getScaleLimit(part.partType);
                    if (scale < minScale) {
                        scale = minScale;
                    }
                    // The fit scale zooms small parts up to a per-type target size, which can
                    // raise the scale above the plain fit.
                    float fit = getFitScale(part.partType, content);
                    if (scale < fit) {
                        scale = fit;
                    }
                    if (scale > maxScale) {
                        scale = maxScale;
                    }
                    float baseScale = Math.min(scaleX, scaleY);
                    float finalScale;
                    // Normal parts never zoom past the plain fit (or the minimum); small parts may
                    // go to 1.28 times it, or up to their target size.
                    if (!isSmallBounds(part.partType, content)) {
                        finalScale = Math.min(scale, Math.max(baseScale, minScale));
                    } else {
                        finalScale = Math.min(scale, Math.max(Math.max(baseScale * 1.28F, minScale), fit));
                    }
                    if (finalScale > maxScale) {
                        finalScale = maxScale;
                    }
                    float dstX = paddingLeft + availableWidth * 0.5F;
                    float dstY = paddingTop + availableHeight * 0.5F;
                    endMatrix.reset();
                    // The draw box's center is moved to the origin, scaled, and then moved to the
                    // center of the free area above the toolbar.
                    endMatrix.postTranslate(-drawBounds.centerX(), -drawBounds.centerY());
                    endMatrix.postScale(finalScale, finalScale);
                    endMatrix.postTranslate(dstX, dstY);
                    animateStageMatrix(endMatrix, animate);
                    return;
                }
            }
            fitStageDefault(animate);
            return;
        }
        resetStageMatrix();
    }

    /**
     * Draws the static coloring layers back to front with no pose transforms.
     */
    private void drawAnimalLayers(Canvas canvas) {
        AnimalColoring model = animalModel;
        if (model != null) {
            List<AnimalColoring.AnimalPart> parts = model.parts;
            if (parts != null && !parts.isEmpty()) {
                drawPartLayer(canvas, 0);
                drawPartLayer(canvas, 1);
                drawPartLayer(canvas, 2);
                drawPartLayer(canvas, 3);
                drawPartLayer(canvas, 4);
            }
        }
    }

    /**
     * Gives the dance-mode stroke color: unpainted parts use SHADE_DEFAULT, and painted ones a
     * darkened fill. Types 1, 41 and 2 get alpha 0, so their stroke is invisible unless the fill
     * is very dark, where getShadowColor raises alpha to at least 0.38.
     */
    private int getShadeColor(AnimalColoring.AnimalPart part) {
        if (part != null && part.selected) {
            int baseColor = getPartColor(part);
            int partType = part.partType;
            return getShadowColor(baseColor,
                    partType != 1 && partType != 41 && partType != 2
                            ? partType != 44 && partType != 20 && partType != 48 && partType != 3 && partType != 13
                            ? 0.3F : 0.34F : 0.0F, SHADE_COLORED_FALLBACK);
        }
        return SHADE_DEFAULT;
    }

    /**
     * Moves one path point by the pose bend, weighted by how far it lies from the anchor toward
     * the far edge along the bend axis. The eased distance is squared, so points near the anchor
     * barely move and the far edge moves the whole bend. A sideways bulge of sin(pi * eased) *
     * 0.16 peaks halfway. With an anchor on the top edge, a point halfway down gets 0.25 of dx
     * plus 0.16 of dx sideways, and the bottom edge gets all of it, before the gain is applied.
     */
    private void warpPoint(float x, float y, RectF bounds, PartTransform pose, float focusX, float focusY,
                           float[] out) {
        float warpScale = getWarpScale(pose);
        float dx = pose.bendX * warpScale;
        float dy = pose.bendY * warpScale;
        float fracX = clamp01(pose.bendAnchorX);
        float fracY = clamp01(pose.bendAnchorY);
        float anchorX = bounds.left + bounds.width() * fracX;
        float anchorY = bounds.top + bounds.height() * fracY;
        boolean horizontal = isHorizontalWarp(bounds, fracX, fracY);
        float t;
        if (horizontal) {
            // An anchor past the middle measures toward the near edge instead, so the free end is
            // always the side away from the anchor.
            if (!(fracX <= 0.5F)) {
                t = (anchorX - x) / Math.max(1.0F, anchorX - bounds.left);
            } else {
                t = (x - anchorX) / Math.max(1.0F, bounds.right - anchorX);
            }
        } else if (!(fracY <= 0.5F)) {
            t = (anchorY - y) / Math.max(1.0F, anchorY - bounds.top);
        } else {
            t = (y - anchorY) / Math.max(1.0F, bounds.bottom - anchorY);
        }
        float eased = smoothstep(clamp01(t));
        float weight = eased * eased;
        float bend = (float) Math.sin(eased * 3.141592653589793);
        float offX = dx * weight;
        float offY = weight * dy;
        if (horizontal) {
            offY += dy * bend * 0.16F;
        } else {
            offX += dx * bend * 0.16F;
        }
        float gain = getPartScaleFactor(bounds, pose);
        out[0] = x + offX * gain;
        out[1] = y + offY * gain;
    }

    /**
     * Shakes the celebration frame only between 28% and 50% of progress. Amplitude falls from 4dp
     * to 0 over that window, with 18 and 15 half-cycles on the two axes, so the shake stops at its
     * end.
     */
    private void updateWobble(float progress) {
        float p = clamp01(progress);
        if (!(p < 0.28F) && !(p > 0.5F)) {
            float local = clamp01((p - 0.28F) / 0.22F);
            float amp = (1.0F - local) * dp(4.0F);
            double angle = local * 3.141592653589793;
            wobbleX = (float) Math.sin(18.0 * angle) * amp;
            wobbleY = (float) Math.cos(angle * 15.0) * amp * 0.65F;
            return;
        }
        wobbleX = 0.0F;
        wobbleY = 0.0F;
    }

    private void drawAnimalLayersUnless(Canvas canvas, boolean skip) {
        if (!skip) {
            drawAnimalLayers(canvas);
        }
    }

    /**
     * Gives the on-screen size, in dp, that getFitScale zooms a part toward; detail types get
     * larger targets.
     */
    private float getPartRadius(int partType) {
        if (partType == 13) {
            return dp(180.0F);
        }
        if (partType == 3) {
            return dp(190.0F);
        }
        if (isOverlayPart(partType)) {
            return dp(165.0F);
        }
        if (partType != 44 && partType != 20 && partType != 48) {
            return dp(130.0F);
        }
        return dp(155.0F);
    }

    private void disableGradientForNeutral() {
        if (isNeutralToolColor(currentColor)) {
            gradientMode = false;
        }
    }

    /**
     * Uses the same track insets as drawOpacitySlider; a touch at the track's middle gives 0.5 *
     * 0.75 + 0.25 = 0.625. A collapsed track is ignored.
     */
    private void updateOpacityFromX(float x) {
        RectF sliderRect = getFloatingOpacitySliderRect();
        if (sliderRect == null) {
            return;
        }
        float trackLeft = sliderRect.left + dp(52.0F);
        float trackRight = sliderRect.right - dp(48.0F);
        if (trackRight <= trackLeft) {
            return;
        }
        opacity = clamp01((x - trackLeft) / (trackRight - trackLeft)) * 0.75F + 0.25F;
        if (opacity < MIN_OPACITY) {
            opacity = MIN_OPACITY;
        }
        if (opacity > MAX_OPACITY) {
            opacity = MAX_OPACITY;
        }
    }

    // 当前待涂零件画虚线轮廓，并持续刷新让虚线流动。
    private void drawSelectedPartOutline(Canvas canvas) {
        // Outlines the pending part twice, a wider back dash and a narrower front dash over it,
        // and inner lines at 82% width. postInvalidateOnAnimation keeps frames coming, so the
        // dashes march for as long as a part is waiting.
        AnimalColoring.AnimalPart part = getCurrentPart();
        if (part != null && !part.selected && part.screenFillPath != null) {
            dashBackPaint.setShader(null);
            dashBackPaint.setStyle(Paint.Style.STROKE);
            dashBackPaint.setStrokeCap(Paint.Cap.ROUND);
            dashBackPaint.setStrokeJoin(Paint.Join.ROUND);
            dashBackPaint.setStrokeWidth(getPartBorderWidth(part));
            dashBackPaint.setColor(DASH_BACK_COLOR);
            dashBackPaint.setPathEffect(createDashEffect(true));
            canvas.drawPath(part.screenFillPath, dashBackPaint);

            dashFrontPaint.setShader(null);
            dashFrontPaint.setStyle(Paint.Style.STROKE);
            dashFrontPaint.setStrokeCap(Paint.Cap.ROUND);
            dashFrontPaint.setStrokeJoin(Paint.Join.ROUND);
            dashFrontPaint.setStrokeWidth(getHighlightWidth(part));
            dashFrontPaint.setColor(DASH_FRONT_COLOR);
            dashFrontPaint.setPathEffect(createDashEffect(true));
            canvas.drawPath(part.screenFillPath, dashFrontPaint);

            if (part.screenLinePath != null) {
                dashBackPaint.setStrokeWidth(getPartBorderWidth(part) * 0.82F);
                canvas.drawPath(part.screenLinePath, dashBackPaint);
                dashFrontPaint.setStrokeWidth(getHighlightWidth(part) * 0.82F);
                canvas.drawPath(part.screenLinePath, dashFrontPaint);
            }
            // Path effects are removed afterwards because these paints are reused in later frames.
            dashBackPaint.setPathEffect(null);
            dashFrontPaint.setPathEffect(null);
            postInvalidateOnAnimation();
        }
    }

    /**
     * A bend strength near zero or a missing pose counts as 1, so a bend set without a strength
     * still applies in full.
     */
    private float getWarpScale(PartTransform pose) {
        if (pose == null) {
            return 1.0F;
        }
        float scale = pose.bendStrength;
        if (scale <= 0.001F) {
            return 1.0F;
        }
        return scale;
    }

    /**
     * Steps every small animal. Those not being dragged switch to the next style in the sequence
     * once the interval has passed since styleStartMs. Dragged ones stay where the finger left
     * them and keep lastTouchMs current. The rest walk at their own speed and turn at the same
     * off-screen points as the main animal, scaled to their size.
     */
    private void updateSmallAnimals(long now, float dt) {
        if (smallAnimals.isEmpty()) {
            return;
        }
        int[] styles = getSmallAnimalStyleSequence();
        if (styles == null || styles.length <= 0) {
            styles = new int[]{getDanceSpec().defaultPose()};
        }
        for (DanceModel.ActiveStep instance : smallAnimals) {
            if (instance == null) {
                continue;
            }
            if (!instance.dragging && now - instance.styleStartMs >= getSmallAnimalDanceStyleInterval()) {
                if (++instance.styleIndex >= styles.length) {
                    instance.styleIndex = 0;
                }
                instance.poseId = resolvePose(styles[instance.styleIndex]);
                instance.styleStartMs = now;
            }
            if (instance.dragging) {
                instance.lastTouchMs = now;
                continue;
            }
            float step = getSmallAnimalSpeed(instance);
            float nextX = instance.x + instance.speed * step * dt;
            float radiusX = getSmallAnimalWidth(instance);
            float half = getAutoForwardOutScreenRatio() * 2.0F - 1.0F;
            float min = -radiusX * half;
            float max = getWidth() + radiusX * half;
            float direction = instance.speed;
            if (direction > 0.0F && nextX >= max) {
                instance.speed = -1.0F;
                instance.facing = getFacingSign(-1.0F);
                nextX = max;
            } else if (direction < 0.0F && nextX <= min) {
                instance.speed = 1.0F;
                instance.facing = getFacingSign(1.0F);
                nextX = min;
            }
            instance.x = nextX;
        }
    }

    /**
     * Draws the dance background from the stage renderer or the built-in gradient, then lets the
     * particle renderer draw over it with the same phase.
     */
    private void drawBackdrop(Canvas canvas) {
        StageRenderer renderer = stageRenderer;
        if (renderer != null) {
            renderer.drawBackground(canvas, getWidth(), getHeight(), centerX, centerY, stageScale, animationPhase);
        } else {
            drawBackgroundGradient(canvas);
        }
        Renderer backdrop = backdropRenderer;
        if (backdrop != null) {
            backdrop.render(canvas, animationPhase);
        }
    }

    /**
     * Converts a walking velocity into a mirror factor; for art that faces left the sign flips, so
     * a velocity of 1 gives -1.
     */
    private float getFacingSign(float velocity) {
        AnimalAssets config = animalAssets;
        if (config != null && config.originalFaceLeft) {
            return velocity < 0.0F ? 1.0F : -1.0F;
        }
        return velocity >= 0.0F ? 1.0F : -1.0F;
    }

    /**
     * Order sets depth: stage floor first, then small animals, then the main animal on top.
     */
    private void drawDanceScene(Canvas canvas) {
        drawStageBackdrop(canvas, animationPhase);
        drawSmallAnimals(canvas);
        drawAnimalScene(canvas);
    }

    /**
     * Chooses a fill color: the stored color, then the part's default, then orange. A value of 0
     * counts as unset at each step.
     */
    private int getPartColor(AnimalColoring.AnimalPart part) {
        ColoringWork.StepColor state = getPartState(part);
        if (state != null) {
            int color = state.color;
            if (color != 0) {
                return color;
            }
        }
        if (part != null) {
            int defaultColor = part.defaultColor;
            if (defaultColor != 0) {
                return defaultColor;
            }
        }
        return COLOR_ORANGE;
    }

    private int pickRandomColor(int[] palette) {
        if (palette != null && palette.length > 0) {
            return palette[random.nextInt(palette.length)];
        }
        return COLOR_ORANGE;
    }

    /**
     * Draws the main dancing animal. Still poses use the fixed layered frame. Moving poses use the
     * body transform. Because the mirror is applied inside the rotation, the lean turns the same
     * way on screen whichever way the animal faces, and the squash runs in unmirrored space.
     */
    private void drawAnimalScene(Canvas canvas) {
        AnimalColoring model = animalModel;
        if (model != null && !model.parts.isEmpty()) {
            if (isStillPose()) {
                drawAnimalFrame(canvas);
                return;
            }
            DanceModel.BodyTransform t = computeDanceTransform();
            float wave = (float) Math.sin(animationPhase * 3.141592653589793 * 2.0);
            float doubleWave = (float) Math.sin(animationPhase * 3.141592653589793 * 4.0);
            phaseSnapshot = animationPhase;
            canvas.save();
            canvas.translate(centerX + offsetX + swipeOffsetX + t.translateX, centerY + offsetY + t.translateY);
            canvas.rotate(t.rotation);
            canvas.scale(faceScale, 1.0F);
            canvas.scale(t.scaleX, t.scaleY);
            canvas.translate(-centerX, -centerY);
            drawAnimalBody(canvas, wave, doubleWave);
            canvas.restore();
        }
    }

    /**
     * Gives dance-mode stroke widths, slightly thinner than the coloring outline widths in
     * getBodyStrokeWidth.
     */
    private float getBorderWidth(int partType) {
        if (!isOverlayPart(partType) && partType != 3 && partType != 13 && partType != 44 && partType != 20
                && partType != 48) {
            if (partType != 1 && partType != 2) {
                return dp(1.15F);
            }
            return dp(1.25F);
        }
        return dp(1.05F);
    }

    /**
     * Tries up to 20 random picks for a color that differs from the current one and, in gradient
     * mode, is not neutral. If all 20 fail, the last pick is used anyway.
     */
    private int pickNextRandomColor() {
        if (PALETTE.length <= 1) {
            return COLOR_ORANGE;
        }
        int pick = currentColor;
        for (int i = 0; i < 20; i++) {
            pick = pickRandomColor(PALETTE);
            if (pick != currentColor && (!gradientMode || !isNeutralToolColor(pick))) {
                break;
            }
        }
        return pick;
    }

    /**
     * Draws one layer by ascending danceOrder with the animated drawPart; unlike drawPartLayer it
     * does not fall back to drawOrder.
     */
    private void drawPartsByLayer(Canvas canvas, float wave, float doubleWave, int layer) {
        int minOrder = Integer.MAX_VALUE;
        int maxOrder = Integer.MIN_VALUE;
        for (AnimalColoring.AnimalPart part : animalModel.parts) {
            if (part == null || getPartLayer(part.partType) != layer) {
                continue;
            }
            int order = part.danceOrder;
            if (order < minOrder) {
                minOrder = order;
            }
            if (order > maxOrder) {
                maxOrder = order;
            }
        }
        if (minOrder != Integer.MAX_VALUE && maxOrder != Integer.MIN_VALUE) {
            for (; minOrder <= maxOrder; minOrder++) {
                for (AnimalColoring.AnimalPart part : animalModel.parts) {
                    if (part == null || getPartLayer(part.partType) != layer || part.danceOrder != minOrder) {
                        continue;
                    }
                    drawPart(canvas, part, wave, doubleWave);
                }
            }
        }
    }

    /**
     * Caps how far the stage may zoom onto each part type; small detail types allow up to about
     * five times.
     */
    private float getScaleLimit(int partType) {
        if (partType == 1) {
            return 1.35F;
        }
        if (partType == 2) {
            return 1.75F;
        }
        if (partType == 13) {
            return 4.8F;
        }
        if (partType == 3) {
            return 5.2F;
        }
        if (isOverlayPart(partType)) {
            return 4.6F;
        }
        if (partType != 20 && partType != 44 && partType != 48) {
            return 3.25F;
        }
        return 4.2F;
    }

    /**
     * Schedules animal cries while dancing, active and attached to a window. The first call only
     * sets the time 3s ahead. When the time comes, a played cry schedules the next one for clip
     * length plus 3s (1s length when no player). A failed attempt retries in 500ms.
     */
    private void updateCryTimer() {
        if (mode != MODE_DANCING) {
            return;
        }
        if (!cryEnabled) {
            return;
        }
        if (!paused && getWindowToken() != null) {
            long now = System.currentTimeMillis();
            long next = nextCryTime;
            if (next <= 0L) {
                nextCryTime = now + CRY_DELAY_MS;
                return;
            }
            if (now < next) {
                return;
            }
            if (canPlayCry()) {
                DanceAudioPlayer player = soundPlayer;
                nextCryTime = now + (player != null ? player.getDurationMs(getCurrentAnimalKey()) : 1000L) + CRY_DELAY_MS;
            } else {
                nextCryTime = now + 500L;
            }
        }
    }

    /**
     * Moves stageMatrix to target, at once or over 420ms with deceleration. The start and end
     * values are copied into arrays the update lambda holds, so later changes to startMatrix do
     * not affect the running animation. When it ends, the end listener sets stageMatrix to
     * endMatrix and refreshes the inverse.
     */
    private void animateStageMatrix(Matrix target, boolean animate) {
        if (target == null) {
            return;
        }
        cancelTransformAnimation();
        if (!animate) {
            stageMatrix.set(target);
            stageMatrix.invert(inverseMatrix);
            invalidate();
            return;
        }
        startMatrix.set(stageMatrix);
        endMatrix.set(target);
        float[] start = new float[9];
        float[] end = new float[9];
        float[] out = new float[9];
        startMatrix.getValues(start);
        endMatrix.getValues(end);
        transformAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        transformAnimator.setDuration(420L);
        transformAnimator.setInterpolator(new DecelerateInterpolator());
        transformAnimator.addUpdateListener(animation -> applyMatrixFrame(out, start, end, animation));
        transformAnimator.addListener(new DanceModel.AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                stageMatrix.set(endMatrix);
                stageMatrix.invert(inverseMatrix);
                transformAnimator = null;
                invalidate();
            }
        });
        transformAnimator.start();
    }

    /**
     * Draws one part with its pose transform, fill and stroke. A part is skipped when the overlay
     * renderer owns it or its alpha is at most 0.01. A partial alpha renders the part in its own
     * alpha layer, so fill and stroke fade together and their overlap does not look darker.
     * Unpainted parts use emptyColor here, while the coloring view shows them white.
     */
    private void drawPart(Canvas canvas, AnimalColoring.AnimalPart part, float wave, float doubleWave) {
        if (part != null && part.screenFillPath != null) {
            if (isHiddenByOverlay(part.partType)) {
                return;
            }
            PartTransform pose = getPartTransform(part.partType, wave, doubleWave);
            if (pose == null) {
                pose = new PartTransform();
            }
            float alpha = clamp01(pose.alpha);
            if (alpha <= 0.01F) {
                return;
            }
            canvas.save();
            int save;
            if (alpha < 0.999F) {
                // Rounds alpha to a byte: 0.5 becomes 128.
                int layerAlpha = Math.max(0, Math.min(255, (int) (alpha * 255.0F + 0.5F)));
                save = canvas.saveLayerAlpha(computePartBounds(part, pose), layerAlpha);
            } else {
                save = -1;
            }
            applyPartTransform(canvas, part, pose);
            fillPaint.setStyle(Paint.Style.FILL);
            if (part.selected) {
                applyPartPaint(fillPaint, part);
            } else {
                fillPaint.setShader(null);
                fillPaint.setColor(part.emptyColor);
            }
            canvas.drawPath(warpPath(part.screenFillPath, part, pose, fillPath), fillPaint);
            fillPaint.setShader(null);
            if (part.screenLinePath != null) {
                strokePaint.setShader(null);
                strokePaint.setPathEffect(null);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeCap(Paint.Cap.ROUND);
                strokePaint.setStrokeJoin(Paint.Join.ROUND);
                strokePaint.setStrokeWidth(getBorderWidth(part.partType));
                strokePaint.setColor(getShadeColor(part));
                canvas.drawPath(warpPath(part.screenLinePath, part, pose, strokePath), strokePaint);
            }
            // saveLayerAlpha returns a count above 0 after the save above, while -1 marks that no
            // layer was opened.
            if (save > 0) {
                canvas.restoreToCount(save);
            }
            canvas.restore();
        }
    }

    /**
     * Gives the least zoom for each part type, so even a large part zooms in a little.
     */
    private float getMinScale(int partType) {
        if (partType == 1) {
            return 1.1F;
        }
        if (partType == 2) {
            return 1.16F;
        }
        if (isOverlayPart(partType)) {
            return 2.6F;
        }
        if (partType == 13) {
            return 2.85F;
        }
        if (partType == 3) {
            return 3.0F;
        }
        if (partType != 20 && partType != 44 && partType != 48) {
            if (!isBackLayerPart(partType) && partType != 8 && partType != 33 && partType != 34 && partType != 35
                    && partType != 36 && partType != 37) {
                return 1.35F;
            }
            return 1.28F;
        }
        return 2.2F;
    }

    /**
     * Speaks the intro for the current animal key when a voice player exists.
     */
    private void playPoseSound() {
        if (voicePlayer == null) {
            return;
        }
        StageLayout stage = animalModel;
        String stageTitle;
        String title;
        if (stage != null && (stageTitle = stage.animalName) != null) {
            title = stageTitle.trim();
        } else {
            title = "";
        }
        if (title.length() <= 0) {
            title = AnimalConfigRepository.getTitleById(animalType);
        }
        if (title != null) {
            title.trim().length();
        }
        voicePlayer.playIntro(getCurrentAnimalKey());
    }

    /**
     * An identity target shows the whole animal at its laid-out size.
     */
    private void fitStageDefault(boolean animate) {
        endMatrix.reset();
        animateStageMatrix(endMatrix, animate);
    }

    /**
     * Draws every part of one type in list order; layered frames call it once per type in their
     * fixed sequence.
     */
    private void drawPartsOfType(Canvas canvas, int partType, float wave, float doubleWave) {
        if (canvas != null) {
            AnimalColoring model = animalModel;
            if (model != null) {
                List<AnimalColoring.AnimalPart> parts = model.parts;
                if (parts != null) {
                    for (AnimalColoring.AnimalPart part : parts) {
                        if (part == null || part.partType != partType) {
                            continue;
                        }
                        drawPart(canvas, part, wave, doubleWave);
                    }
                }
            }
        }
    }

    /**
     * One DanceTimer is reused for every call, so a resolver sees it overwritten by the next part.
     */
    private PartTransform getPartTransform(int partType, float wave, float doubleWave) {
        if (poseResolver == null) {
            return new PartTransform();
        }
        AnimalPose pose = getDanceSpec().poseAt(poseId);
        DanceTimer query = poseQuery;
        query.partId = partType;
        query.lateral = wave;
        query.swing = doubleWave;
        query.requestedPoseId = pose.poseId;
        int kind = query.styleHint = pose.motionMode;
        query.scale = stageScale;
        query.pulse = pose.pulse;
        query.animalId = animalType;
        // A still pose, motion mode 2, is flagged to the resolver through isPaint.
        query.isPaint = kind == 2;
        query.pose = pose;
        query.progress = phaseSnapshot;
        return poseResolver.frameFor(query);
    }

    /**
     * Plays the spoken tip for a step; a negative index falls back to paintedCount and then to 0.
     */
    private void showPartTip(int index, String text) {
        if (voicePlayer == null) {
            return;
        }
        if (text != null) {
            text.trim().length();
        }
        if (index < 0) {
            index = paintedCount;
        }
        int safeIndex = index < 0 ? 0 : index;
        voicePlayer.playStep(getCurrentAnimalKey(), safeIndex);
    }

    /**
     * Replaces the alpha byte, clamping alpha to 0..1 first; 0.5 gives 128 because Math.round
     * rounds 127.5 up.
     */
    private int withAlpha(int color, float alpha) {
        if (alpha < 0.0F) {
            alpha = 0.0F;
        }
        return color & 0xffffff | Math.max(0, Math.min(255, Math.round((alpha > 1.0F ? 1.0F : alpha) * 255.0F))) << 24;
    }

    /**
     * Layers 0 to 4 then the overlay give the moving animal its depth order; only drawAnimalScene
     * and drawSmallAnimalInstance call it.
     */
    private void drawAnimalBody(Canvas canvas, float wave, float doubleWave) {
        AnimalColoring model = animalModel;
        if (model != null && !model.parts.isEmpty()) {
            drawPartsByLayer(canvas, wave, doubleWave, 0);
            drawPartsByLayer(canvas, wave, doubleWave, 1);
            drawPartsByLayer(canvas, wave, doubleWave, 2);
            drawPartsByLayer(canvas, wave, doubleWave, 3);
            drawPartsByLayer(canvas, wave, doubleWave, 4);
            drawAnimalOverlay(canvas, wave, doubleWave);
        }
    }

    // 只统计必涂零件的序号，保存和恢复都按这个序号。
    private int indexOfPart(AnimalColoring.AnimalPart part) {
        // Returns -1 for a part that is not required or not in the model, so getPartState finds no
        // color for it.
        AnimalColoring model = animalModel;
        if (model != null) {
            List<AnimalColoring.AnimalPart> parts = model.parts;
            if (parts != null && part != null) {
                int index = 0;
                for (AnimalColoring.AnimalPart item : parts) {
                    if (item != null && item.required) {
                        if (item == part) {
                            return index;
                        }
                        index++;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Plays the tool sound for an event name; null or blank names are ignored.
     */
    private void reportEvent(String eventName) {
        if (voicePlayer != null && eventName != null && eventName.trim().length() > 0) {
            voicePlayer.playTool(eventName);
        }
    }

    /**
     * Connects the renderers and the default facing from the loaded assets, loading the stage
     * first if needed. With no assets all renderers become null and the view draws its built-in
     * fallbacks. A positive animal id in the assets overrides animalType.
     */
    private void reloadDanceConfig() {
        if (animalAssets == null) {
            animalAssets = StageLoader.loadStage(animalType);
        }
        AnimalAssets config = animalAssets;
        if (config == null) {
            poseResolver = null;
            animalRenderer = null;
            stageRenderer = null;
            backdropRenderer = null;
            faceScale = 1.0F;
            return;
        }
        int configuredType = config.animalId;
        if (configuredType > 0) {
            animalType = configuredType;
        }
        loadAnimalKey();
        AnimalAssets current = animalAssets;
        poseResolver = current.partAnimator;
        animalRenderer = current.faceDrawer;
        stageRenderer = current.stageDrawer;
        backdropRenderer = current.particleRenderer;
        faceScale = current.defaultFaceDirection;
    }

    /**
     * The slider and gradient switch sit above the toolbar and appear only in coloring mode.
     */
    private void drawToolbarButtons(Canvas canvas) {
        if (mode != MODE_COLORING) {
            return;
        }
        RectF opacitySlider = getFloatingOpacitySliderRect();
        if (opacitySlider != null) {
            drawOpacitySlider(canvas, opacitySlider);
        }
        RectF gradientSwitch = getFloatingGradientSwitchRect();
        if (gradientSwitch != null) {
            drawToggle(canvas, gradientSwitch, false);
        }
    }

    /**
     * danceOrder takes priority, and 0 means use drawOrder, so a part set to dance order 0 sorts
     * by its draw order.
     */
    private int getPartOrder(AnimalColoring.AnimalPart part) {
        if (part == null) {
            return 0;
        }
        int order = part.danceOrder;
        if (order != 0) {
            return order;
        }
        return part.drawOrder;
    }

    /**
     * Gates a cry on the user setting, pause state, window attachment and an audio player, and
     * returns whether the player started the clip.
     */
    private boolean canPlayCry() {
        if (!cryEnabled) {
            return false;
        }
        if (paused) {
            return false;
        }
        if (getWindowToken() == null) {
            return false;
        }
        DanceAudioPlayer player = soundPlayer;
        if (player == null) {
            return false;
        }
        return player.playAnimal(getCurrentAnimalKey());
    }

    private void applySkew(Canvas canvas, AnimalColoring.AnimalPart part, PartTransform pose, float focusX,
                           float focusY) {
        RectF bounds = getPartBounds(part);
        if (bounds != null && !(bounds.width() <= 0.0F) && !(bounds.height() <= 0.0F)) {
            float warpScale = getWarpScale(pose);
            float tx = pose.bendX * warpScale;
            float ty = pose.bendY * warpScale;
            if (Math.abs(tx) <= 0.01F && Math.abs(ty) <= 0.01F) {
                return;
            }
            float width = Math.max(1.0F, bounds.width());
            float height = Math.max(1.0F, bounds.height());
            float edgeX = Math.abs(bounds.left - focusX) > Math.abs(bounds.right - focusX) ? bounds.left : bounds.right;
            float edgeY = Math.abs(bounds.top - focusY) > Math.abs(bounds.bottom - focusY) ? bounds.top : bounds.bottom;
            float cx = edgeX - focusX;
            float cy = edgeY - focusY;
            float rotateDeg = clampBetween((float) Math.toDegrees((cx * ty - cy * tx) / Math.max(1.0F, cx * cx + cy * cy))
                    * getRotationGain(bounds), -22.0F, 22.0F);
            float skewX = tx / Math.max(1.0F, height);
            float skewY = ty / Math.max(1.0F, width);
            float stretch = getStretchFactor(bounds);
            float clampedSkewX = clampBetween(skewX * stretch, -0.3F, 0.3F);
            float clampedSkewY = clampBetween(skewY * stretch, -0.3F, 0.3F);
            canvas.rotate(rotateDeg, focusX, focusY);
            canvas.translate(focusX, focusY);
            canvas.skew(clampedSkewX, clampedSkewY);
            canvas.translate(-focusX, -focusY);
        }
    }

    /**
     * Draws the gradient switch: the track previews the current color's gradient at the current
     * opacity, and the knob sits at the right while gradient mode is on. The compact form only
     * centers a smaller track; the full form adds a text label.
     */
    private void drawToggle(Canvas canvas, RectF rect, boolean compact) {
        circlePaint.setShader(null);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(gradientMode ? -6237 : -285212673);
        canvas.drawRoundRect(rect, dp(22.0F), dp(22.0F), circlePaint);

        float trackW = compact ? Math.min(rect.width() * 0.72F, dp(44.0F)) : dp(50.0F);
        float trackH = compact ? Math.min(rect.height() * 0.54F, dp(24.0F)) : dp(26.0F);
        float trackLeft = compact ? rect.centerX() - trackW * 0.5F : rect.left + dp(13.0F);
        float centerLine = rect.centerY();
        float halfTrack = trackH * 0.5F;
        float trackTop = centerLine - halfTrack;
        RectF track = new RectF(trackLeft, trackTop, trackW + trackLeft, trackTop + trackH);
        LinearGradient gradient = new LinearGradient(track.left, track.top, track.right, track.bottom,
                buildGradientColors(currentColor, opacity), null, Shader.TileMode.CLAMP);
        circlePaint.setShader(gradient);
        canvas.drawRoundRect(track, halfTrack, halfTrack, circlePaint);
        circlePaint.setShader(null);

        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(dp(2.0F));
        circlePaint.setColor(gradientMode ? -8762862 : -2005251566);
        canvas.drawRoundRect(track, halfTrack, halfTrack, circlePaint);
        circlePaint.setStyle(Paint.Style.FILL);

        float knobRadius = trackH * 0.43F;
        float knobX = gradientMode ? track.right - halfTrack : track.left + halfTrack;
        circlePaint.setColor(855638016);
        canvas.drawCircle(knobX, track.centerY() + dp(1.5F), knobRadius, circlePaint);
        circlePaint.setColor(-1);
        canvas.drawCircle(knobX, track.centerY(), knobRadius, circlePaint);
        circlePaint.setColor(withAlpha(currentColor, opacity));
        canvas.drawCircle(knobX, track.centerY(), knobRadius * 0.58F, circlePaint);

        if (!compact) {
            textPaint.setShader(null);
            textPaint.setTextSize(dp(13.0F));
            textPaint.setColor(-8762862);
            textPaint.setFakeBoldText(true);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float textY = rect.centerY() - (metrics.ascent + metrics.descent) * 0.5F;
            canvas.drawText(gradientMode ? "彩虹" : "纯色", rect.left + dp(79.0F), textY, textPaint);
        }
    }

    /**
     * Unions the part's box and path bounds, skipping any without area, and returns null when none
     * has area.
     */
    private RectF getPartBounds(AnimalColoring.AnimalPart part) {
        if (part == null) {
            return null;
        }
        RectF out = new RectF();
        boolean hasBounds = false;
        RectF screenBounds = part.screenBounds;
        if (screenBounds != null && screenBounds.width() > 0.0F && part.screenBounds.height() > 0.0F) {
            out.set(part.screenBounds);
            hasBounds = true;
        }
        if (part.screenFillPath != null) {
            RectF temp = new RectF();
            part.screenFillPath.computeBounds(temp, true);
            if (temp.width() > 0.0F && temp.height() > 0.0F) {
                if (!hasBounds) {
                    out.set(temp);
                    hasBounds = true;
                } else {
                    out.union(temp);
                }
            }
        }
        if (part.screenLinePath != null) {
            RectF temp = new RectF();
            part.screenLinePath.computeBounds(temp, true);
            if (temp.width() > 0.0F && temp.height() > 0.0F) {
                if (!hasBounds) {
                    out.set(temp);
                    return out;
                }
                out.union(temp);
            }
        }
        if (!hasBounds) {
            return null;
        }
        return out;
    }

    private void promptColorPart() {
        AnimalColoring.AnimalPart part = getCurrentPart();
        if (part == null) {
            return;
        }
        String title = part.title;
        String text = title == null || title.trim().length() <= 0 ? "给这里涂上颜色" : title;
        showPartTip(indexOfPart(part), text);
    }

    /**
     * Offset first, then rotation and scale about the pivot from getPartX/getPartY, which can use
     * the bend anchor instead of the part's own pivot.
     */
    private void applyPartTransform(Canvas canvas, AnimalColoring.AnimalPart part, PartTransform transform) {
        if (canvas != null && part != null && transform != null) {
            float pivotX = getPartX(part, transform);
            float pivotY = getPartY(part, transform);
            canvas.translate(transform.offsetX, transform.offsetY);
            canvas.rotate(transform.rotation, pivotX, pivotY);
            canvas.scale(transform.scaleX, transform.scaleY, pivotX, pivotY);
        }
    }

    /**
     * The wobble shifts background, animal and glow together, so the whole frame shakes.
     */
    private void drawCelebration(Canvas canvas) {
        float p = clamp01(celebrationProgress);
        canvas.save();
        canvas.translate(wobbleX, wobbleY);
        drawIdleBackground(canvas);
        drawStageLayers(canvas);
        drawGlow(canvas, p);
        canvas.restore();
    }

    /**
     * Gives the pose duration in seconds, or 1.08s when it is not set; small animals divide
     * elapsed time by it.
     */
    private float getPoseDuration(int pose) {
        long duration = getDanceSpec().poseAt(pose).durationMs;
        if (duration <= 0L) {
            return 1.08F;
        }
        return duration / 1000.0F;
    }

    /**
     * Gives a double buzz: haptic feedback first, then an explicit pattern of 0ms wait, 100ms on,
     * 60ms off and 80ms on, with amplitudes 0, 160, 0 and 230 where supported, and no repeat. On
     * API 31 and up the vibrator comes from VibratorManager. Any failure is ignored.
     */
    private void vibrate() {
        try {
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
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
            if (vibrator != null && vibrator.hasVibrator()) {
                if (sdk >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createWaveform(new long[]{0L, 100L, 60L, 80L},
                            new int[]{0, 160, 0, 230}, -1));
                } else {
                    vibrator.vibrate(new long[]{0L, 100L, 60L, 80L}, -1);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Sets a solid color at the part's alpha, or a three-stop gradient across the part box's
     * diagonal with stops at 0, 0.45 and 1. Without a usable box it falls back to solid.
     */
    private void applyPartPaint(Paint paint, AnimalColoring.AnimalPart part) {
        if (paint == null || part == null) {
            return;
        }
        int base = getPartColor(part);
        float alpha = getPartStrength(part);

        if (!isGradientPart(part)) {
            paint.setShader(null);
            paint.setAlpha(255);
            paint.setColor(withAlpha(base, alpha));
            return;
        }

        RectF bounds = part.screenBounds;
        if (bounds != null && !(bounds.width() <= 0.0F) && !(bounds.height() <= 0.0F)) {
            LinearGradient gradient = new LinearGradient(bounds.left, bounds.top, bounds.right, bounds.bottom,
                    buildGradientColors(base, alpha), new float[]{0.0F, 0.45F, 1.0F}, Shader.TileMode.CLAMP);
            paint.setAlpha(255);
            paint.setShader(gradient);
            return;
        }
        paint.setShader(null);
        paint.setAlpha(255);
        paint.setColor(withAlpha(base, alpha));
    }

    /**
     * Grows a soft glow and two rings from the view center as the celebration runs: ring radius
     * goes from 16% to 58% of the shorter side along smoothstep. The outer ring's alpha falls from
     * 210 to 157 as (1 - 0.25p) * 210.
     */
    private void drawGlow(Canvas canvas, float progress) {
        int w = getWidth();
        int h = getHeight();
        float p = clamp01(progress);
        float eased = smoothstep(p);
        float radius = Math.min(w, h) * (eased * 0.42F + 0.16F);
        float soft = radius * 1.5F;
        RadialGradient glow = new RadialGradient(centerX, centerY, soft, -1426063361, 16777215, Shader.TileMode.CLAMP);
        vignettePaint.setStyle(Paint.Style.FILL);
        vignettePaint.setShader(glow);
        canvas.drawCircle(centerX, centerY, soft, vignettePaint);
        vignettePaint.setShader(null);

        int stroke = Math.max(0, Math.min(255, (int) ((1.0F - p * 0.25F) * 210.0F)));
        vignettePaint.setStyle(Paint.Style.STROKE);
        vignettePaint.setStrokeWidth(dp(3.0F));
        int alphaBits = stroke << 24;
        vignettePaint.setColor(0xffd54f | alphaBits);
        canvas.drawCircle(centerX, centerY, radius, vignettePaint);
        vignettePaint.setStrokeWidth(dp(1.5F));
        vignettePaint.setColor(alphaBits | 0xffffff);
        canvas.drawCircle(centerX, centerY, radius * 0.68F, vignettePaint);
    }

    /**
     * Half-height of a small animal: the stage half-height, or 285 stage units, times its scale.
     */
    private float getSmallAnimalHeight(DanceModel.ActiveStep step) {
        StageLayout stage = animalModel;
        float h = stage != null && stage.hitHalfHeight > 0.0F ? stage.hitHalfHeight * stageScale : 285.0F * stageScale;
        return h * step.scale;
    }

    /**
     * Speaks the text through the voice player; nothing is shown on screen.
     */
    private void showToast(String text) {
        if (voicePlayer != null && text != null && text.trim().length() > 0) {
            voicePlayer.playVoice("", text);
        }
    }

    /**
     * Applies the part-type-2 pose around that part's own pivot, so the overlay moves with it.
     */
    private void applyHeadTransform(Canvas canvas, float wave, float doubleWave) {
        if (poseResolver != null && animalModel != null) {
            AnimalColoring.AnimalPart head = findPart(2);
            if (head == null) {
                return;
            }
            PartTransform pose = getPartTransform(2, wave, doubleWave);
            if (pose == null) {
                return;
            }
            canvas.translate(pose.offsetX, pose.offsetY);
            canvas.rotate(pose.rotation, head.screenPivotX, head.screenPivotY);
            canvas.scale(pose.scaleX, pose.scaleY, head.screenPivotX, head.screenPivotY);
        }
    }

    /**
     * The coloring view draws each part flat, with no pose: fill, then outline.
     */
    private void drawPartFill(Canvas canvas, AnimalColoring.AnimalPart part) {
        if (part == null) {
            return;
        }
        drawPartFillLayer(canvas, part);
        drawPartOutline(canvas, part);
    }

    private float getSmallAnimalWidth(DanceModel.ActiveStep step) {
        StageLayout stage = animalModel;
        float w = stage != null && stage.hitHalfWidth > 0.0F ? stage.hitHalfWidth * stageScale : 285.0F * stageScale;
        return w * step.scale;
    }

    private float randomRange(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    /**
     * Gives saveLayer bounds for the rear parts: the union of all part boxes grown by the larger
     * of 120dp and 72% of its longer side, so posed parts stay inside. Without any part box it
     * uses the stage hit box, or 320 stage units on each side, with the same margin.
     */
    private RectF computeFullBounds() {
        RectF out = new RectF();
        AnimalColoring model = animalModel;
        if (model != null) {
            List<AnimalColoring.AnimalPart> parts = model.parts;
            if (parts != null) {
                boolean has = false;
                for (AnimalColoring.AnimalPart part : parts) {
                    if (part == null) {
                        continue;
                    }
                    RectF bounds = getPartBounds(part);
                    if (!isValidRect(bounds)) {
                        continue;
                    }
                    if (!has) {
                        out.set(bounds);
                        has = true;
                        continue;
                    }
                    out.union(bounds);
                }
                if (has) {
                    float pad = -Math.max(dp(120.0F), Math.max(out.width(), out.height()) * 0.72F);
                    out.inset(pad, pad);
                    return out;
                }
            }
        }
        StageLayout stage = animalModel;
        float halfW = stage != null && stage.hitHalfWidth > 0.0F ? stage.hitHalfWidth * stageScale : stageScale * 320.0F;
        float halfH = stage != null && stage.hitHalfHeight > 0.0F ? stage.hitHalfHeight * stageScale : stageScale * 320.0F;
        float cx = centerX;
        float cy = centerY;
        out.set(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
        float pad = -Math.max(dp(120.0F), Math.max(out.width(), out.height()) * 0.72F);
        out.inset(pad, pad);
        return out;
    }

    /**
     * Unpainted parts show as white in the coloring view, while the dance view uses emptyColor.
     */
    private void drawPartFillLayer(Canvas canvas, AnimalColoring.AnimalPart part) {
        if (part != null && part.screenFillPath != null) {
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setShader(null);
            fillPaint.setAlpha(255);
            if (part.selected) {
                applyPartPaint(fillPaint, part);
            } else {
                fillPaint.setShader(null);
                fillPaint.setColor(-1);
                fillPaint.setAlpha(255);
            }
            canvas.drawPath(part.screenFillPath, fillPaint);
            fillPaint.setShader(null);
            fillPaint.setAlpha(255);
        }
    }

    /**
     * Small animals walk at 72% of their pose speed, but at least 1dp per second.
     */
    private float getSmallAnimalSpeed(DanceModel.ActiveStep step) {
        if (step == null) {
            return dp(12.0F);
        }
        return dp(Math.max(1.0F, getDanceSpec().poseAt(step.poseId).autoForwardSpeed * 0.72F));
    }

    /**
     * Unions each part's box, or its fill path bounds when the box has no area, then adds the
     * larger of 36dp and 10% of the longer side; returns null when no part has an area.
     */
    private RectF computeAllPartBounds() {
        AnimalColoring model = animalModel;
        if (model != null && model.parts != null) {
            RectF bounds = new RectF();
            RectF temp = new RectF();
            boolean has = false;
            for (AnimalColoring.AnimalPart part : animalModel.parts) {
                if (part == null) {
                    continue;
                }
                RectF screenBounds = part.screenBounds;
                if (screenBounds != null && screenBounds.width() > 0.0F && part.screenBounds.height() > 0.0F) {
                    temp.set(part.screenBounds);
                } else {
                    Path fill = part.screenFillPath;
                    if (fill == null) {
                        continue;
                    }
                    fill.computeBounds(temp, true);
                }
                if (!(temp.width() <= 0.0F) && !(temp.height() <= 0.0F)) {
                    if (!has) {
                        bounds.set(temp);
                        has = true;
                        continue;
                    }
                    bounds.union(temp);
                }
            }
            if (!has) {
                return null;
            }
            float inset = -Math.max(dp(36.0F), Math.max(bounds.width(), bounds.height()) * 0.1F);
            bounds.inset(inset, inset);
            return bounds;
        }
        return null;
    }

    /**
     * Painted parts are outlined in a darker version of their fill, and unpainted ones in the
     * default outline color.
     */
    private void drawPartOutline(Canvas canvas, AnimalColoring.AnimalPart part) {
        if (part != null && part.screenLinePath != null) {
            strokePaint.setShader(null);
            strokePaint.setPathEffect(null);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeWidth(getBodyStrokeWidth(part.partType));
            if (part.selected) {
                strokePaint.setColor(getOutlineColor(part));
            } else {
                strokePaint.setColor(OUTLINE_DEFAULT);
            }
            canvas.drawPath(part.screenLinePath, strokePaint);
            strokePaint.setPathEffect(null);
        }
    }

    /**
     * Looks up a part's stored color through its required index; parts that are not required never
     * have one.
     */
    private ColoringWork.StepColor getPartState(AnimalColoring.AnimalPart part) {
        int index = indexOfPart(part);
        if (index < 0) {
            return null;
        }
        return partStates.get(index);
    }

    /**
     * Cancels any zoom animation first, so its end callback cannot set the matrix again after the
     * reset.
     */
    private void resetStageMatrix() {
        cancelTransformAnimation();
        stageMatrix.reset();
        stageMatrix.invert(inverseMatrix);
    }

    // 沿路径逐段采样，把每个点按变形参数偏移后重新连成折线。
    private void buildWarpedPath(Path path, Path out, RectF bounds, PartTransform pose, float focusX, float focusY) {
        // Sampling steps are about length / 42, held between 2.4dp and 4.2dp; a 100dp contour at
        // density 1 gives 2.38, raised to 2.4, or about 42 points. The exact end point is added
        // after the loop so the float steps never skip it, and closed contours stay closed. If no
        // contour gave a point, the source path is copied unchanged.
        PathMeasure measure = new PathMeasure(path, false);
        boolean added = false;
        do {
            float length = measure.getLength();
            // Contours of half a pixel or less are left out.
            if (!(length <= 0.5F)) {
                float step = Math.max(dp(2.4F), Math.min(dp(4.2F), length / 42.0F));
                boolean first = true;
                for (float distance = 0.0F; distance <= length; distance += step) {
                    if (measure.getPosTan(distance, pointBuffer, null)) {
                        warpPoint(pointBuffer[0], pointBuffer[1], bounds, pose, focusX, focusY, mappedPoint);
                        if (first) {
                            out.moveTo(mappedPoint[0], mappedPoint[1]);
                            first = false;
                        } else {
                            out.lineTo(mappedPoint[0], mappedPoint[1]);
                        }
                        added = true;
                    }
                }
                if (measure.getPosTan(length, pointBuffer, null)) {
                    warpPoint(pointBuffer[0], pointBuffer[1], bounds, pose, focusX, focusY, mappedPoint);
                    if (first) {
                        out.moveTo(mappedPoint[0], mappedPoint[1]);
                    } else {
                        out.lineTo(mappedPoint[0], mappedPoint[1]);
                    }
                    added = true;
                }
                if (measure.isClosed()) {
                    out.close();
                }
            }
        } while (measure.nextContour());
        if (!added) {
            out.set(path);
        }
    }

    // 借用主动物的绘制流程画小动物：临时替换姿势、朝向和相位，画完再还原。
    private void drawSmallAnimalInstance(Canvas canvas, DanceModel.ActiveStep instance) {
        if (instance != null && animalModel != null) {
            long now = System.currentTimeMillis();
            float poseDuration = getPoseDuration(instance.poseId);
            // The phase is the seconds since this style began over the pose duration, plus the
            // instance's random offset, keeping only the fraction. For 1.62s elapsed, a 1.08s pose
            // and offset 0.3: 1.5 + 0.3 = 1.8, giving phase 0.8.
            float frame = (now - instance.styleStartMs) / 1000.0F / poseDuration + instance.phase;
            float phase = frame - (int) frame;
            if (phase < 0.0F) {
                phase += 1.0F;
            }
            double angle = phase * 3.141592653589793;
            float wave = (float) Math.sin(2.0 * angle);
            float doubleWave = (float) Math.sin(angle * 4.0);
            int oldPose = poseId;
            float oldFace = faceScale;
            float oldSnapshot = phaseSnapshot;
            // These three fields are shared with the main animal; each return path below must put
            // back the saved values.
            poseId = instance.poseId;
            faceScale = instance.facing;
            phaseSnapshot = phase;
            AnimalPose pose = getDanceSpec().poseAt(instance.poseId);
            if (pose != null && pose.motionMode == 2) {
                drawSmallAnimalStill(canvas, instance, wave, doubleWave);
                phaseSnapshot = oldSnapshot;
                faceScale = oldFace;
                poseId = oldPose;
                return;
            }
            DanceModel.BodyTransform t = computeDanceTransform();
            canvas.save();
            float scale = instance.scale;
            // The body sway is scaled by the instance scale and the lean is cut to 85%, so small
            // animals move in proportion to their size.
            canvas.translate(instance.x + t.translateX * scale, instance.y + t.translateY * scale);
            canvas.rotate(t.rotation * 0.85F);
            canvas.scale(instance.facing, 1.0F);
            float drawScale = instance.scale;
            canvas.scale(drawScale, drawScale);
            canvas.scale(t.scaleX, t.scaleY);
            canvas.translate(-centerX, -centerY);
            drawAnimalBody(canvas, wave, doubleWave);
            canvas.restore();
            phaseSnapshot = oldSnapshot;
            faceScale = oldFace;
            poseId = oldPose;
        }
    }

    /**
     * Gives the zoom that brings a part's longer side to its target size: a 60dp detail of type 13
     * with a 180dp target gives 3. A missing box or a side of at most 1px gives 1.
     */
    private float getFitScale(int partType, RectF bounds) {
        if (bounds != null && !(bounds.width() <= 0.0F) && !(bounds.height() <= 0.0F)) {
            float maxSide = Math.max(bounds.width(), bounds.height());
            if (maxSide <= 1.0F) {
                return 1.0F;
            }
            float radius = getPartRadius(partType);
            if (radius <= 0.0F) {
                return 1.0F;
            }
            return radius / maxSide;
        }
        return 1.0F;
    }

    /**
     * Keeps a requested id when the spec has that pose, otherwise returns the spec's default.
     */
    private int resolvePoseId(int value) {
        DanceSpec spec = getDanceSpec();
        if (spec.hasPose(value)) {
            return value;
        }
        return spec.defaultPose();
    }

    /**
     * Turning auto-load off first makes the reset start a blank coloring instead of restoring the
     * last finished work.
     */
    public void startNewColoring() {
        autoLoad = false;
        resetState();
    }

    /**
     * Clears the pause and, when cries are on and the animal is dancing, schedules the next cry 3s
     * later; with cries off it keeps them blocked.
     */
    public void resumeDance() {
        paused = false;
        if (!cryEnabled) {
            nextCryTime = Long.MAX_VALUE;
            return;
        }
        if (mode == MODE_DANCING) {
            nextCryTime = System.currentTimeMillis() + CRY_DELAY_MS;
        }
    }

    /**
     * Calls resumeBg on the audio player and returns its result; false when there is no player.
     */
    public boolean isSoundReady() {
        DanceAudioPlayer player = soundPlayer;
        return player != null && player.resumeBg();
    }

    /**
     * Asks the player whether a cry file exists for the current key; a blank key gives false.
     */
    public boolean hasAnimalAudio() {
        if (soundPlayer == null) {
            return false;
        }
        String key = getCurrentAnimalKey();
        if (key != null && key.trim().length() > 0) {
            return soundPlayer.hasCryFile(key);
        }
        return false;
    }

    public void savePreviewNow() {
        savePreview();
    }

    public boolean isBackgroundMusicPlaying() {
        DanceAudioPlayer player = soundPlayer;
        return player != null && player.isBgPlaying();
    }

    /**
     * Adding needs small-animal mode in the flags, an active dance, a finished coloring and room
     * under the cap.
     */
    public boolean canAddSmallAnimal() {
        return hasSmallAnimalMode() && mode == MODE_DANCING && isFullyColored() && smallAnimals.size() < maxSmallAnimals;
    }

    public boolean isDancing() {
        return mode == MODE_DANCING;
    }

    /**
     * Starts background music unless some is already playing. It tries the animal's own track,
     * then the shared loop, and returns whether music is playing or started.
     */
    public boolean playAnimalVoice() {
        DanceAudioPlayer player = soundPlayer;
        if (player == null) {
            return false;
        }
        if (player.isBgPlaying()) {
            return true;
        }
        boolean played = soundPlayer.playAnimalBg(getCurrentAnimalKey());
        return !played ? soundPlayer.playRawBgLoop(R.raw.common_bg) : played;
    }

    /**
     * Switches to dancing only when coloring is complete. It resets the zoom and the walk,
     * schedules the first cry 3s ahead and picks the first pose in the spec's list, or the
     * default. Then it starts music, tells the listener and starts the frame animator.
     */
    public void startDancing() {
        if (!isFullyColored()) {
            return;
        }
        cancelTransformAnimation();
        resetStageMatrix();
        mode = MODE_DANCING;
        paused = false;
        celebrationProgress = 1.0F;
        swipeOffsetX = 0.0F;
        lastFrameTime = 0L;
        moveDirection = getMoveDirectionFromFaceDirection();
        nextCryTime = System.currentTimeMillis() + CRY_DELAY_MS;
        int[] style = getDanceSpec().getPoseIds();
        if (style != null && style.length > 0) {
            poseId = resolvePoseId(style[0]);
        } else {
            poseId = getDanceSpec().defaultPose();
        }
        playAnimalVoice();
        OnDanceStateListener listener = danceListener;
        if (listener != null) {
            listener.onDanceStarted();
        }
        startDanceAnimation();
        invalidate();
    }

    /**
     * Reports the stand flag from the loaded asset flags; false when there are no assets or flags.
     */
    public boolean isFreeDanceAvailable() {
        AnimalAssets config = animalAssets;
        if (config != null) {
            DanceFlags flags = config.flags;
            if (flags != null && flags.standEnabled) {
                return true;
            }
        }
        return false;
    }

    public boolean hasSmallAnimalMode() {
        AnimalAssets config = animalAssets;
        if (config != null) {
            DanceFlags flags = config.flags;
            if (flags != null && flags.smallAnimalEnabled) {
                return true;
            }
        }
        return false;
    }

    public void pause() {
        pauseDance();
    }

    /**
     * True when the spec has more than one step to choose from.
     */
    public boolean hasPoseOptions() {
        return getDanceSpec().getStepCount() > 1;
    }

    /**
     * Stops only the background loop; the player stays usable.
     */
    public void releaseSoundPlayer() {
        DanceAudioPlayer player = soundPlayer;
        if (player != null) {
            player.stopBgLoop();
        }
    }

    public boolean isCryEnabled() {
        return cryEnabled;
    }

    /**
     * Reverses the walk and the facing at once; the next frame moves the animal the other way.
     */
    public void turnAround() {
        moveDirection = -moveDirection;
        updateMoveDirection();
        invalidate();
    }

    /**
     * Turning auto-load off keeps a later reset from replacing this work with a different one.
     */
    public void loadWork(ColoringWork work) {
        if (work == null) {
            return;
        }
        autoLoad = false;
        restoreWork(work);
    }

    /**
     * Returns a copy, so callers cannot change the spec's pose list.
     */
    public List<AnimalPose> getAnimalPoses() {
        return new ArrayList<>(getDanceSpec().poses);
    }

    public int getCurrentPoseId() {
        return poseId;
    }

    public int getDanceStyle() {
        return poseId;
    }

    public int getDefaultPoseId() {
        return getDanceSpec().defaultPose();
    }

    public ColoringWork getLastSavedColoringWork() {
        return lastSavedWork;
    }

    /**
     * The count includes the main animal.
     */
    public int getTotalAnimalCount() {
        return smallAnimals.size() + 1;
    }

    /**
     * Stops all sounds and blocks cries by pushing nextCryTime to Long.MAX_VALUE; the dance
     * animator itself keeps running.
     */
    public void pauseDance() {
        paused = true;
        DanceAudioPlayer player = soundPlayer;
        if (player != null) {
            player.stopSounds();
        }
        nextCryTime = Long.MAX_VALUE;
    }

    /**
     * Pauses the background track without releasing the player.
     */
    public void releaseVoice() {
        DanceAudioPlayer player = soundPlayer;
        if (player != null) {
            player.pauseBg();
        }
    }

    /**
     * Adds one small animal at a random scale of 0.18 to 0.42. It spawns within 18% to 82% of the
     * width and 14% to 40% of the height, also kept 16dp from the sides, 48dp from the top and
     * 120dp plus its size from the bottom. An axis whose range is empty uses a fixed spot. Its
     * style follows the list size around the sequence, and its first style switch is delayed 260ms
     * per animal already present, so they do not all change at once.
     */
    public void addSmallAnimal() {
        if (!canAddSmallAnimal()) {
            return;
        }
        DanceModel.ActiveStep instance = new DanceModel.ActiveStep();
        float scale = randomRange(0.18F, 0.42F);
        instance.scale = scale;
        StageLayout stage = animalModel;
        float halfW = stage != null && stage.hitHalfWidth > 0.0F ? stage.hitHalfWidth * stageScale : stageScale * 285.0F;
        float halfH = stage != null && stage.hitHalfHeight > 0.0F ? stage.hitHalfHeight * stageScale : stageScale * 285.0F;
        float radiusX = halfW * scale;
        float radiusY = halfH * scale;
        float w = getWidth();
        float h = getHeight();
        float leftMin = Math.max(dp(16.0F) + radiusX, 0.18F * w);
        float rightMax = Math.min(w - radiusX - dp(16.0F), 0.82F * w);
        float topMin = Math.max(dp(48.0F) + radiusY, 0.14F * h);
        float bottomMax = Math.min(h - radiusY - dp(120.0F), 0.4F * h);
        instance.x = rightMax > leftMin ? randomRange(leftMin, rightMax) : w * 0.5F;
        instance.y = bottomMax > topMin ? randomRange(topMin, bottomMax) : 0.3F * h;
        instance.phase = random.nextFloat();
        int[] sequence = getSmallAnimalStyleSequence();
        if (sequence == null || sequence.length <= 0) {
            sequence = new int[]{getDanceSpec().defaultPose()};
        }
        instance.poseId = resolvePose(sequence[instance.styleIndex = smallAnimals.size() % sequence.length]);
        long now = System.currentTimeMillis();
        // Setting styleStartMs in the future also shifts the phase that drawSmallAnimalInstance
        // computes, so each instance dances out of step.
        instance.styleStartMs = smallAnimals.size() * 260L + now;
        instance.lastTouchMs = now;
        float direction;
        if (random.nextBoolean()) {
            direction = 1.0F;
        } else {
            direction = -1.0F;
        }
        instance.speed = direction;
        instance.facing = getFacingSign(direction);
        smallAnimals.add(instance);
        invalidate();
    }

    /**
     * Stops every animator and releases audio when the view leaves the window. touchSoundPlayer is
     * set to null, so a later paintAt skips the touch sound.
     */
    @Override
    protected void onDetachedFromWindow() {
        cancelDanceAnimation();
        cancelCelebrationAnimation();
        cancelTransformAnimation();
        VoicePlayer voice = voicePlayer;
        if (voice != null) {
            voice.release();
        }
        DanceAudioPlayer player = soundPlayer;
        if (player != null) {
            player.releaseAll();
        }
        PaintTouchSoundPlayer touchSound = touchSoundPlayer;
        if (touchSound != null) {
            touchSound.release();
            touchSoundPlayer = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Coloring draws the background, zoomed parts and controls; celebration draws the shaking
     * frame with its glow; any other mode draws the dance scene.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int current = mode;
        if (current == MODE_COLORING) {
            drawIdleBackground(canvas);
            drawStageLayers(canvas);
            drawToolbar(canvas);
            drawToolbarButtons(canvas);
            return;
        }
        if (current == MODE_CELEBRATE) {
            drawCelebration(canvas);
            return;
        }
        drawBackdrop(canvas);
        drawDanceScene(canvas);
    }

    /**
     * The stage center sits 53% down the view and stageScale is min(w, h) / 720 clamped to
     * 0.72..1.18. A 1080 by 1920 view gives 1.5, cut to 1.18, and 720 by 1280 gives 1.0. The model
     * is rebuilt for the new center and scale, and the coloring zoom is set again without
     * animation.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);
        centerX = w / 2.0F;
        centerY = h * 0.53F;
        if ((stageScale = Math.min(w, h) / 720.0F) < 0.72F) {
            stageScale = 0.72F;
        }
        if (stageScale > 1.18F) {
            stageScale = 1.18F;
        }
        reloadAnimalModel();
        if (mode == MODE_COLORING) {
            layoutStage(false);
        } else {
            resetStageMatrix();
        }
        Renderer backdrop = backdropRenderer;
        if (backdrop != null) {
            backdrop.onUpdate(w, h, getResources().getDisplayMetrics().density);
        }
        clampOffsets();
    }

    /**
     * Dance touches go to handleDanceTouch and celebration swallows all touches. In coloring the
     * controls get the first chance. A DOWN that no control takes is mapped through the inverse
     * zoom and paints; other events are consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int current = mode;
        if (current == MODE_DANCING) {
            return handleDanceTouch(event);
        }
        if (current == MODE_CELEBRATE) {
            return true;
        }
        if (onColorTouch(event)) {
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        float[] point = mapTouchPoint(event.getX(), event.getY());
        paintAt(point[0], point[1]);
        return true;
    }

    /**
     * The dance animator is restarted while dancing so the new pose's duration takes effect.
     */
    public void setAnimalPose(int pose) {
        DanceSpec spec = getDanceSpec();
        poseId = !spec.hasPose(pose) ? spec.defaultPose() : pose;
        if (mode == MODE_DANCING) {
            startDanceAnimation();
        }
        invalidate();
    }

    /**
     * A type of 0 or less means the repository default; the stage and renderers are reloaded, and
     * the view resets to a fresh coloring or an auto-loaded work.
     */
    public void setAnimalType(int type) {
        AnimalConfigRepository.ensureLoaded();
        if (type <= 0) {
            type = AnimalConfigRepository.getDefaultId();
        }
        animalType = type;
        animalAssets = StageLoader.loadStage(type);
        reloadDanceConfig();
        resetState();
    }

    public void setAutoLoadLatestCompletedWork(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    /**
     * Counts of 0 or less store 0, which stops canAddSmallAnimal from allowing more.
     */
    public void setMaxSmallAnimalCount(int count) {
        if (count <= 0) {
            maxSmallAnimals = 0;
        } else {
            maxSmallAnimals = count;
        }
    }

    public void setOnColoringWorkSavedListener(OnColoringWorkSavedListener listener) {
        savedListener = listener;
    }

    public void setOnDanceStateListener(OnDanceStateListener listener) {
        danceListener = listener;
    }

    /**
     * Turning cries off stops sounds at once and blocks the timer; turning them on while dancing
     * schedules the next cry 3s ahead.
     */
    public void setUserAnimalCryEnabled(boolean enabled) {
        cryEnabled = enabled;
        if (!enabled) {
            DanceAudioPlayer player = soundPlayer;
            if (player != null) {
                player.stopSounds();
            }
            nextCryTime = Long.MAX_VALUE;
        } else if (mode == MODE_DANCING) {
            nextCryTime = System.currentTimeMillis() + CRY_DELAY_MS;
        }
    }

    /**
     * Returns the view to a blank coloring: animations and sounds stop, and position, facing,
     * small animals, colors and tool settings are reset. The model is rebuilt and the palette
     * color picked again. When auto-load finds a completed work for this animal, it is restored
     * and the method returns early, skipping the zoom layout, the intro voice 260ms later and the
     * dance-stopped callback.
     */
    public void resetState() {
        cancelDanceAnimation();
        cancelCelebrationAnimation();
        cancelTransformAnimation();
        DanceAudioPlayer player = soundPlayer;
        if (player != null) {
            player.stopSounds();
            soundPlayer.stopFinish();
            soundPlayer.stopBgLoop();
        }
        mode = MODE_COLORING;
        paintedCount = 0;
        animationPhase = 0.0F;
        phaseSnapshot = 0.0F;
        poseId = getDanceSpec().defaultPose();
        offsetX = 0.0F;
        offsetY = 0.0F;
        swipeOffsetX = 0.0F;
        moveDirection = getMoveDirectionFromFaceDirection();
        lastFrameTime = 0L;
        AnimalAssets config = animalAssets;
        faceScale = config != null ? config.defaultFaceDirection : 1.0F;
        swipeMoved = false;
        swipeStarted = false;
        smallAnimals.clear();
        draggedAnimal = null;
        draggingAnimal = false;
        dragStartX = 0.0F;
        dragStartY = 0.0F;
        celebrationProgress = 0.0F;
        wobbleX = 0.0F;
        wobbleY = 0.0F;
        wobbleStarted = false;
        loading = false;
        saved = false;
        partStates.clear();
        randomColor = true;
        gradientMode = false;
        opacity = 1.0F;
        currentColor = pickRandomColor(PALETTE);
        reloadAnimalModel();
        if (autoLoad) {
            ColoringWork completed = ColoringWorkStore.findCompletedWork(getContext().getApplicationContext(),
                    animalType, getCurrentAnimalKey());
            if (completed != null) {
                restoreWork(completed);
                return;
            }
        }
        layoutStage(false);
        postDelayed(this::playIntroAfterReset, 260L);
        OnDanceStateListener listener = danceListener;
        if (listener != null) {
            listener.onDanceStopped();
        }
        invalidate();
    }

    /**
     * Called once a finished work has been stored, with the record from ColoringWorkStore.
     */
    public interface OnColoringWorkSavedListener {
        void onColoringWorkSaved(ColoringWork work);
    }

    /**
     * Called when dancing begins and when a reset starts a new coloring.
     */
    public interface OnDanceStateListener {
        void onDanceStarted();

        void onDanceStopped();
    }
}
