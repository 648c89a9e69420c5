/*
 * Runs a guided drawing lesson in a custom View through the intro, drawing, completed and showcase
 * states. While drawing, touches are mapped through inverseMatrix into template units and snapped
 * to sampled points of the current step's outline, and they mark those samples as covered.
 * Coverage decides when a step is done and the next one loads. Strokes live in a DrawingState
 * saved through a DrawingStore, and StepListener reports progress. The showcase animates the
 * finished parts, stickers, caption bubbles and narration. Delayed callbacks carry integer tokens
 * (frameCount, stepGeneration, introToken, drawingToken, showcaseCount) and are dropped once the
 * token moves on, so resets, pauses and detaches cancel them.
 */
package com.renriren.draw.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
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
import com.renriren.draw.expression.ExpressionConfig;
import com.renriren.draw.expression.ExpressionFeatureRenderer;
import com.renriren.draw.expression.ExpressionShaderCache;
import com.renriren.draw.learning.LearningRegion;
import com.renriren.draw.learning.SpeechPlayer;
import com.renriren.draw.stage.DrawStagePhase;
import com.renriren.draw.stage.NoneStage;
import com.renriren.draw.stage.StageFactory;
import com.renriren.draw.stage.StageFrame;
import com.renriren.draw.stage.StageLayer;
import com.renriren.draw.voicebase.DrawVoiceKeySet;
import com.renriren.draw.voicebase.StudySoundPlayer;
import com.renriren.draw.voicebase.VoicePlayer;
import com.renriren.draw.work.DrawingState;
import com.renriren.draw.work.DrawingStore;
import com.renriren.draw.work.StrokeSampler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stored strokes and guide samples are kept in template units. currentMatrix maps them to the view
 * and inverseMatrix maps touches back. contentScale caches the matrix's X scale, so tolerances
 * given in dp are turned into template units by dividing by it.
 */
public class DrawAcademyView extends View {

    /**
     * EMPTY is the initial state. setProfile moves to INTRO, or straight to COMPLETED when every
     * step is already done. enterShowcaseAnimated moves to SHOWCASE only once the work is
     * complete.
     */
    public enum State {
        EMPTY,
        INTRO,
        DRAWING,
        COMPLETED,
        SHOWCASE
    }


    /**
     * One narration row for the showcase, gathered by buildLabelList: a region description used as
     * its key, plus a Chinese and an English text. Null inputs become empty strings and all three
     * are trimmed.
     */
    private static final class Caption {
        private final String label;
        private String chineseText;
        private String englishText;

        private Caption(String label, String zh, String en) {
            this.label = label == null ? "" : label.trim();
            this.chineseText = zh == null ? "" : zh.trim();
            this.englishText = en == null ? "" : en.trim();
        }

        /**
         * buildLabelList drops a row that has neither language text.
         */
        private boolean hasText() {
            return !(chineseText.isEmpty() && englishText.isEmpty());
        }
    }


    /**
     * A sticker copy of the finished drawing in the showcase. centerX/centerY is its position in
     * the view and baseScale its random size. updateStroke rebuilds matrix, bounds and hitRect
     * every frame, and grows hitRect to at least 44dp on each side so small stickers stay
     * tappable.
     */
    private static final class Anchor {
        final Matrix matrix = new Matrix();
        final RectF bounds = new RectF();
        final RectF hitRect = new RectF();
        final float baseScale;
        float centerX;
        float centerY;
        Anchor(float baseScale, float centerX, float centerY) {
            this.baseScale = baseScale;
            this.centerX = centerX;
            this.centerY = centerY;
        }
    }


    /**
     * Callbacks to the host screen. dispatchStepUpdate feeds onProgressUpdated when a step loads.
     * onProgressChanged gets the traced fraction (0..1), at most once per 1% change unless the
     * report is forced. onCompleted fires when the last step is finished, onWorkChanged when the
     * showcase opens, and onLessonFinished when the edit button of a caption bubble is tapped.
     */
    public interface StepListener {
        default void onLessonFinished(String lessonName) {
        }
        default void onWorkChanged(DrawInstance inst, DrawingState ws) {
        }

        void onCompleted(DrawInstance inst, DrawingState ws);

        void onProgressUpdated(DrawStep step, int total, int index);

        void onProgressChanged(DrawStep step, float progress);
    }


    /**
     * Longest side of a screen snapshot in pixels. getFitScale shrinks larger views to it and
     * never enlarges smaller ones.
     */
    private static final int MAX_BITMAP_DIMENSION = 1600;

    /**
     * Lower end of the sticker size range. toStickerScale covers only 40% of the way to
     * ANCHOR_MAX_SCALE, so stickers come out between 0.55 and 1.09.
     */
    private static final float ANCHOR_MIN_SCALE = 0.55f;

    private static final float ANCHOR_MAX_SCALE = 1.9f;

    /**
     * Step used by zoomIn and zoomOut. The showcase scale is clamped to 0.55..1.9, so starting
     * from 1.0, six zoom-ins reach the upper limit.
     */
    private static final float SHOWCASE_ZOOM_STEP = 0.15f;


    /**
     * Brush types. displaySize also writes the type into the hundredths digit of each stored
     * stroke width, so a stored stroke keeps its brush look; a value outside 0..2 reads back as
     * BRUSH_ROUND.
     */
    public static final int BRUSH_ROUND = 0;

    public static final int BRUSH_CRAYON = 1;

    public static final int BRUSH_RAINBOW = 2;

    private static final int BRUSH_TYPE_COUNT = 3;


    /**
     * SharedPreferences file and keys for the last brush choice. savePreferences and
     * loadToolSettings write the same names as literal strings, so a rename has to change both
     * places.
     */
    private static final String PREFS_NAME = "draw_academy_tool_settings";

    private static final String PREF_KEY_RANDOM_COLOR_MODE = "random_color_mode";

    private static final String PREF_KEY_BRUSH_COLOR = "brush_color";

    private static final String PREF_KEY_BRUSH_TYPE = "brush_type";


    /**
     * Sentinel that colorForToolIndex returns for the random-colour cell. drawColorToolBar and
     * handleColorTool test for it.
     */
    private static final int COLOR_RANDOM_ID = -100;

    /**
     * Has the same value, -101, as TOOL_UNDO_ID. drawColorToolBar tests the literal -101, so the
     * cell with that value is drawn by drawCheckBadge as the undo button.
     */
    private static final int COLOR_PICKER_ID = -101;

    private static final int PALETTE_COLUMNS = 7;


    private static final long FADE_IN_MS = 460L;

    private static final long INTRO_DURATION_MS = 3000L;

    private static final long FADE_DURATION_MS = 100L;

    private static final long SHOWCASE_DURATION_MS = 1500L;

    private static final long COMPLETE_DURATION_MS = 2500L;

    private static final long DRAW_DELAY_MS = 360L;

    private static final long ENTRY_DELAY_MS = 430L;

    private static final float BASE_SIZE_DP = 3.5f;

    private static final float GLOW_DECAY = 0.92f;

    private static final float MIN_SCALE = 0.08f;

    private static final float GLOW_ALPHA = 0.68f;

    private static final float MIN_DISTANCE_RATIO = 0.30f;

    private static final float MAX_DRAW_SCALE = 7f;

    private static final float MARKER_SIZE = 18f;

    private static final float HIGHLIGHT_WIDTH = 1.55f;

    private static final float SHADOW_ALPHA = 0.62f;

    private static final float ARROW_SIZE = 16f;

    private static final float CORNER_RADIUS = 10f;

    private static final float SHADOW_OFFSET = 5.5f;

    /**
     * Widest aspect ratio allowed for an exported drawing. createShowcaseBitmap pads the short
     * side until width and height stay within 2.2:1 either way.
     */
    private static final float ASPECT_LIMIT = 2.2f;

    /**
     * Duration of the toolbar slide-out that begins the completion sequence.
     */
    private static final long FADE_OUT_MS = 320L;

    /**
     * Number of precomputed dash phases. The marching-dash guide steps through all of them once
     * per SHOWCASE_MS (800 ms), so each phase shows for about 33 ms.
     */
    private static final int DASH_SEGMENT_COUNT = 24;

    private static final long SHOWCASE_MS = 800L;

    private static final long FRAME_INTERVAL_MS = 33L;

    private static final float SCALE_PAD_RATIO = 0.10f;

    private static final float HALF_RATIO = 0.5f;

    private static final int PARTICLE_COUNT = 8;

    private static final int SPARKLE_COUNT = 8;


    /**
     * The twelve quick colours, in the order of cells 1..12 of the colour grid. colorNameKey gives
     * each one a spoken name key, and random colours are drawn only from this list.
     */
    private static final int[] QUICK_COLORS = {-50384, -27392, -13312, -13318311, -13455898, -5287202, -41054, -7508381,
            -14606047, -6381922, -1, -14235942};

    /**
     * Colours accepted from saved settings. loadToolSettings falls back to the second entry when
     * the stored colour is not in this list.
     */
    private static final int[] PALETTE_COLORS = {-50384, -44462, -37023, -41054, -32597, -49023, -27392, -36797, -30208, -19712,
            -13312, -10929, -3722, -4658810, -13318311, -10044566, -16725933, -14235942, -16728876, -13455898,
            -12409355, -10577930, -14059009, -8497214, -5287202, -5552196, -2080517, -7508381, -10665929, -6381922,
            -14606047};

    // Quick colours plus the random and picker cells
    private static final int COLOR_COUNT = DrawAcademyView.QUICK_COLORS.length + 2;


    /**
     * Showcase touch-down point, kept to measure the 6dp drag slop against.
     */
    private float touchDownX;

    private float touchDownY;

    /**
     * Set by prepareStroke once a stroke has really begun on the guide. MOVE and UP events are
     * ignored while it is false. canUndo and stepBack treat it as a gesture in progress that is
     * discarded first.
     */
    private boolean hasPendingPoints;

    /**
     * Previous showcase touch position; each MOVE applies only the change since this point.
     */
    private float lastTouchX;

    /**
     * Last accepted point of the active stroke, in template units. continueStroke measures the
     * minimum move from it and curves the path through it.
     */
    private float lastX;

    private float lastTouchY;

    private float lastY;

    private boolean isTouching;

    private boolean dragging;


    /**
     * An index into the template's step list, not a step id. Strokes are stored by step id, so the
     * code converts with getStepAt(...).getStepId().
     */
    private int currentStepIndex;


    /**
     * Set by setProfile when startFresh is true. While it is set, syncDrawingState holds back
     * every save until the work is complete, and startDrawing keeps the stored drawing instead of
     * clearing it.
     */
    private boolean isDirty;

    private StepListener listener;

    /**
     * Set when rebuildPartCaches found drawn points. clampOffset then limits panning by the
     * drawing's bounds on screen instead of by 70% of the view size.
     */
    private boolean contentBoundsValid;


    /**
     * Pixels the toolbars are moved down during the completion slide; drawControls applies this
     * offset.
     */
    private float appearProgress;

    /**
     * Region whose caption bubble is showing in the showcase. drawLabelBubble clears it once its
     * time is up, and the narration loop waits while it is set.
     */
    private LearningRegion currentLesson;


    /**
     * Uptime when the current bubble appeared. Its age drives the pop-in, the pulse and the
     * fade-out.
     */
    private long lastStepTime;


    /**
     * The lesson on show: its template, animator config, stage key and drawing key. Most methods
     * return early while it is null.
     */
    private DrawInstance profile;

    private boolean hasPendingFade;

    /**
     * Null in preview mode (setShowcaseProfile), which turns syncDrawingState into a no-op.
     */
    private DrawingStore workStore;

    /**
     * Mirrors stickers horizontally in updateStroke. It is toggled only in SHOWCASE and cleared by
     * resetScaleState.
     */
    private boolean turnedAround;


    /**
     * True once startDefaultStage has started the stage layer. loadStage and notifyStrokeFinished
     * clear it; the resume paths then start the default stage again instead of restarting the
     * current one.
     */
    private boolean callbacksEnabled;


    /**
     * The running camera move between two matrices. While animatingMatrix is set, drawing touches
     * are swallowed.
     */
    private ValueAnimator matrixAnimator;

    /**
     * Showcase narration token. bumpFrame increments it on every reset, pause, detach or new
     * caption, and each delayed narration callback compares the value it captured before acting.
     */
    private int frameCount;


    /**
     * Narration phase flag. It is false while the remote voice items play in order, counted by
     * correctCount, and true once they are used up and the caption rows are read in turn, indexed
     * by hintFrame.
     */
    private boolean hintActive;

    /**
     * Index of the next remote voice item in the first narration phase.
     */
    private int correctCount;

    /**
     * Index of the next caption row in the second narration phase; it wraps to 0 after the last
     * row.
     */
    private int hintFrame;

    /**
     * Set when the caption rows have wrapped round, so the next narration gap is 2.5 s instead of
     * 1.5 s.
     */
    private boolean isLongPause;

    /**
     * Start time of the marching-dash cycle. 0 means unset, and updateDashEffect then starts the
     * cycle at the current frame.
     */
    private long animationStartTime;


    /**
     * Completion token, incremented on each showcase entry. A slide, camera move or dance started
     * under an older value is dropped.
     */
    private int showcaseCount;

    /**
     * The learner's strokes by step id. Saves, undo and progress all read from it.
     */
    private DrawingState currentWork;


    /**
     * Sample strokes built from the profile by StrokeSampler. The intro draws them as the finished
     * picture the lesson leads to.
     */
    private DrawingState expressionWork;

    /**
     * Showcase pan in view pixels, applied before showcaseUserScale. clampOffset keeps part of the
     * drawing on screen.
     */
    private float panX;


    private float panY;

    /**
     * Face key by part key for eye and mouth parts. rebuildPartCaches fills it, and
     * drawExpressionPart adds missing entries when needed.
     */
    private final Map<String, String> labelCache = new HashMap<>();


    /**
     * Per-frame parameters passed to the stage layer. updateStage fills it again before each
     * background or foreground draw.
     */
    private final StageFrame stageState = new StageFrame();

    private final RectF bounds = new RectF();

    /**
     * Stage motion switch. invalidateIfAnimating keeps asking for frames for an animating stage
     * only while it is true.
     */
    private boolean autoPlay = true;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path strokePath = new Path();

    private final RectF boundsRect = new RectF();


    /**
     * Scratch matrix used by findTargetLesson, drawLabelBubble and drawRegionGlow; each call
     * overwrites it.
     */
    private final Matrix transformMatrix = new Matrix();

    /**
     * Inverse of transformMatrix, used to bring a tap back into a region's own coordinates.
     */
    private final Matrix regionInverse = new Matrix();

    private final float[] pointBuffer = new float[2];


    /**
     * Shared nine-value buffer for reading matrices; getScreenArea and drawRegionGlow both
     * overwrite it.
     */
    private final float[] matrixValues = new float[9];

    private boolean voiceEnabled = true;

    private State state = State.EMPTY;

    private final Random random = new Random();


    /**
     * When set, brushColor is replaced by a fresh quick colour at the start of drawing and at each
     * new step.
     */
    private boolean randomColorMode;

    private int brushColor;

    /**
     * Brush width in dp. setBrushWidthDp keeps it within 4..14 with one decimal.
     */
    private float brushSize = 8.5f;

    private final Paint guidePaint;

    /**
     * Paint for the marching-dash outline of the current step.
     */
    private final Paint dashPaint;

    private final Paint glowPaint;

    private final Paint highlightPaint;


    private final Paint buttonPaint;

    private final Paint glowPaint2;

    private final Paint checkPaint;

    private final Path scratchPath;

    /**
     * Optional limit for snapped points, in template units. snapToStroke clamps to it only when it
     * is non-empty, and clearActiveStroke and markStrokesCovered empty it.
     */
    private final RectF drawingRect;

    /**
     * Coverage of the current gesture: one boolean array per guide contour, in the same order as
     * strokes. Points are marked here while the finger moves and merged into each contour's hits
     * only when the stroke is kept.
     */
    private final List<boolean[]> completedFlags;

    /**
     * Template-to-view matrix of the current camera. Change it through setCurrentMatrix or the
     * matrix animation so that inverseMatrix, contentScale and screenStepPath follow.
     */
    private final Matrix currentMatrix;

    private final Matrix inverseMatrix;

    /**
     * Whole-drawing fit computed by updateFitMatrix; the showcase and the intro start from it.
     */
    private final Matrix baseMatrix;


    /**
     * Absolute X scale of currentMatrix, at least 0.0001. Dp tolerances are divided by it to get
     * template units.
     */
    private float contentScale;


    /**
     * DASH_SEGMENT_COUNT dash effects with evenly shifted phases. initDashEffects builds them
     * once, so no effect is allocated per frame.
     */
    private final DashPathEffect[] dashEffects;

    private final Runnable clearRunnable;

    /**
     * stepPath mapped into view coordinates; it is rebuilt whenever currentMatrix changes.
     */
    private final Path screenStepPath;


    /**
     * Points of the stroke in progress, in template units after snapping.
     */
    private final List<PointF> activePoints;

    /**
     * Scratch path for a stored stroke in template units, before it is mapped to the view.
     */
    private final Path guidePath;

    private final Path clipPath;

    /**
     * Whole-drawing animation track of the showcase. Its transform is recomputed every frame for
     * the drawing and for each sticker.
     */
    private final DrawGlobalAnimator globalAnimator;


    private final Matrix animStartMatrix;

    private final Matrix animEndMatrix;


    /**
     * Screen matrix of the showcase drawing, including the pan and the user zoom. Taps on regions
     * and the caption bubbles are placed with it.
     */
    private final Matrix toolMatrix;

    /**
     * Stickers in creation order. Later entries draw over earlier ones and win hit tests, and
     * spawnSplash keeps at most eight.
     */
    private final List<Anchor> anchors;

    /**
     * Scratch rectangle. clampSticker and updateStroke fill it with the drawing's content bounds
     * mapped into the view.
     */
    private final RectF colorToolBarBounds;

    /**
     * Scratch rectangle. updateStroke fills it with the template-space bounds that a sticker's
     * matrix is applied to.
     */
    private final RectF brushToolBarBounds;

    private final Matrix glyphMatrix;

    private final Matrix emitterMatrix;

    private final Matrix cameraMatrix;

    private final Matrix brushMatrix;


    /**
     * User zoom of the showcase, 0.55..1.9, applied about the view centre after the pan.
     */
    private float showcaseUserScale;

    private final Matrix pendingMatrix;

    private final Matrix dragMatrix;


    /**
     * Drives the eye and mouth expressions of the finished drawing; its states are keyed by face
     * key.
     */
    private final DrawExpressionController expressionController;


    /**
     * Burst state per part (scale, rotation, offset, opacity), keyed by part key and rebuilt by
     * rebuildPartCaches.
     */
    private final Map<String, BurstState> animationsByName;


    /**
     * Local animation matrix of each part, written every frame by applyTransform.
     */
    private final Map<String, Matrix> partMatrices;


    /**
     * Face key by part key for the intro's expression layer, filled by rebuildActiveExpressions.
     */
    private final Map<String, String> eyeMouthLabels;

    private final Set<String> expressionLabels;

    /**
     * Template parts sorted by z-index, so parts with a lower z-index are drawn first.
     */
    private final List<DrawPart> features;


    /**
     * Bounds in template units of the drawn points, padded by 6% (at least 18) in
     * rebuildPartCaches. spawnSplash overwrites it with the bounds of the step outlines through
     * computeContentBounds.
     */
    private final RectF contentBounds;

    /**
     * Display density in pixels per dp; scaleDp multiplies by it.
     */
    private final float baseStrokeWidth;

    /**
     * True when the smallest screen width is at least 600dp. It selects the larger toolbar, icon
     * and dash sizes.
     */
    private final boolean isTablet;


    private final VoicePlayer voicePlayer2;

    private final SpeechPlayer speechPlayer;

    private final Vibrator vibrator;


    public DrawAcademyView(Context context) {
        this(context, null);
    }


    /**
     * Draws every stored stroke of ws, whatever its step, in the stroke's stored colour and brush.
     * Each stroke's points become a smoothed path in template units, which is mapped through
     * currentMatrix before drawing; strokes with fewer than two points are skipped. The stored
     * width carries the brush type in its hundredths digit, so 8.52 gives style 2
     * (drawGradientStroke) at 8.5dp.
     */
    private void drawWorkStrokes(Canvas canvas, DrawingState ws) {
        if (ws == null) return;

        // Tablets draw strokes 1.35 times wider than phones.
        float drawScale = getPadDrawingScale();

        for (List<DrawingState.Stroke> list : ws.getStrokesByStep().values()) {
            for (DrawingState.Stroke stroke : list) {
                if (stroke == null || stroke.getPoints() == null || stroke.getPoints().size() < 2) continue;
                fillPointPath(stroke.getPoints(), guidePath);
                clipPath.reset();
                guidePath.transform(currentMatrix, clipPath);
                int type = toSmallIndex(stroke.getStrokeWidthDp());
                float wDp = roundBrushWidth(stroke.getStrokeWidthDp());
                float width = scaleDp(wDp) * drawScale;
                drawStrokeByStyle(
                        canvas,
                        clipPath,
                        stroke.getColor(),
                        type,
                        width,
                        baseStrokeWidth * drawScale,
                        false
                );
            }
        }
    }


    /**
     * One tick of the showcase narration, run by scheduleShowcase with the frameCount it captured.
     * While a caption bubble is up, it only reschedules itself. Otherwise, in the first phase it
     * plays remote voice item correctCount and lets scheduleStep count it, and switches to the
     * caption phase after 1.5 s once the items run out or there are none. In the caption phase it
     * speaks row hintFrame of buildLabelList and moves on through advanceStepAt; rows without a
     * label or any text are skipped by advanceRepeat.
     */
    private void advanceShowcase(int index) {
        if (index != frameCount) return;
        if (!voiceEnabled || state != State.SHOWCASE) return;
        if (!isAttachedToWindow()) return;

        if (currentLesson != null) {
            // The tick waits for the bubble's remaining time plus 250 ms, at least 500 ms: a 3000
            // ms bubble shown 1000 ms ago gives a wait of 2250 ms.
            long elapsed = Math.max(0L, SystemClock.uptimeMillis() - lastStepTime);
            long wait = Math.max(0L, currentLesson.getDurationMs() - elapsed);
            scheduleShowcase(Math.max(500L, wait + 250L));
            return;
        }

        DrawVoiceKeySet voiceSpec = getCurrentVoiceSpec();
        if (voiceSpec == null || !voiceSpec.isRemote()) return;

        List<String> ks = voiceSpec.getKeys();
        int singleCount = ks == null ? 0 : ks.size();
        // The list of single keys counts as one extra item after the bank items, so three bank
        // items plus a key list make four.
        int bankCount = voicePlayer2.countKeys(voiceSpec);

        if (!hintActive) {
            int total = bankCount + (singleCount > 0 ? 1 : 0);
            if (total <= 0) {
                hintActive = true;
                hintFrame = 0;
                isLongPause = false;
                scheduleShowcase(1500L);
                return;
            }

            // A negative counter restarts the first phase from item 0.
            if (correctCount < 0) {
                correctCount = 0;
            }

            int current = correctCount;
            if (current >= total) {
                hintActive = true;
                hintFrame = 0;
                isLongPause = false;
                scheduleShowcase(1500L);
                return;
            }

            // The completion callback carries the same token, so an item that finishes after a
            // reset cannot advance the new run.
            voicePlayer2.playItemAt(voiceSpec, current, () ->
                    scheduleStep(index, total)
            );
            return;
        }

        List<Caption> labels = buildLabelList();
        int count = labels.size();
        if (count <= 0) return;

        // hintFrame is brought back into range because the label list may have shrunk since it was
        // set.
        if (hintFrame < 0 || hintFrame >= count) {
            hintFrame = 0;
        }

        if (isLongPause) {
            isLongPause = false;
        }

        int current = hintFrame;
        Caption captionItem = labels.get(current);
        if (captionItem == null) {
            advanceRepeat(count);
            return;
        }

        String label = trimLabel(captionItem.label);
        String zh = trimLabel(captionItem.chineseText);
        String en = trimLabel(captionItem.englishText);

        if (label.isEmpty() || (zh.isEmpty() && en.isEmpty())) {
            advanceRepeat(count);
            return;
        }

        // advanceStepAt checks both the run token and that hintFrame still equals this row before
        // moving on.
        voicePlayer2.playStudyTexts(label, zh, en, () ->
                advanceStepAt(index, current)
        );
    }


    /**
     * Picks the dash phase for the current time. canScheduleFrame limits this to an attached view
     * that is drawing a non-empty step. Example: 1000 ms after the start, 1000 % 800 = 200 ms
     * gives phase 200*24/800 = 6.
     */
    private void updateDashEffect() {
        if (!canScheduleFrame()) return;

        long now = SystemClock.uptimeMillis();
        if (animationStartTime <= 0L) animationStartTime = now;

        int idx = cycleIndex(now - animationStartTime, DASH_SEGMENT_COUNT, SHOWCASE_MS);
        dashPaint.setPathEffect(dashEffects[idx]);
    }


    /**
     * Back-out easing: 0 at 0 and 1 at 1, overshooting in between. At 0.5 it returns 1.0875, so
     * the bubble and the region glow grow slightly past full size before settling.
     */
    private float easeOutBack(float fraction) {
        float t = fraction - 1f;
        return t * t * (2.7f * t + 1.7f) + 1f;
    }


    /**
     * Posted by setProfile for a drawing that is already finished. The identity and state checks
     * drop it if another profile was set or the state changed meanwhile. The showcase opens
     * without the celebration flag.
     */
    private void onPageDone(DrawInstance inst) {
        if (profile != inst) return;
        if (state != State.COMPLETED) return;
        enterShowcaseAnimated(false);
    }


    /**
     * Removes the last stroke of the given step id and reports whether the count dropped.
     * DrawingState.undoStroke is tried first. If it throws or removes nothing, the last entry of
     * the step's list in getStrokesByStep is removed directly, and a list left empty is dropped
     * from the map.
     */
    private boolean undoStroke(int step) {
        if (currentWork == null) return false;

        // With nothing to undo, false is returned before the state is touched.
        int before = countStrokesForStep(step);
        if (before <= 0) return false;

        try {
            boolean removed = currentWork.undoStroke(step);
            int after = countStrokesForStep(step);
            // A drop in the count is accepted even when the call itself returned false.
            if (removed || after < before) return true;
        } catch (Throwable ignored) {
        }

        try {
            Map<Integer, List<DrawingState.Stroke>> strokesByStep = currentWork.getStrokesByStep();
            if (strokesByStep == null) return false;

            List<DrawingState.Stroke> list = strokesByStep.get(step);
            if (list == null || list.isEmpty()) return false;

            list.remove(list.size() - 1);

            if (list.isEmpty()) {
                try {
                    strokesByStep.remove(Integer.valueOf(step));
                } catch (Throwable ignored) {
                }
            }

            int after = countStrokesForStep(step);
            return after < before;
        } catch (Throwable ignored) {
            return false;
        }
    }


    /**
     * Keeps inverseMatrix and contentScale in step with currentMatrix. When currentMatrix cannot
     * be inverted, Matrix.invert leaves its argument untouched, so inverseMatrix stays the
     * identity set by reset.
     */
    private void updateInverseMatrix() {
        inverseMatrix.reset();
        currentMatrix.invert(inverseMatrix);
        contentScale = getMatrixScale(currentMatrix);
    }


    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }


    /**
     * Rounds a scale to one decimal and adds 0..2 hundredths for the band, so different bands of
     * the same scale stay apart. 1.234 with band 1 gives 1.21; band 5 is limited to 2 and gives
     * 1.22.
     */
    private static float quantizeScale(float scale, int band) {
        float base = Math.round(scale * 10f) / 10f;
        int adjust = Math.max(0, Math.min(2, band));
        return base + adjust * 0.01f;
    }


    /**
     * Posted by setShowcaseProfile. It makes the same checks as onPageDone, then the preview
     * enters the showcase without celebration.
     */
    private void onPageFinished(DrawInstance inst) {
        if (profile != inst) return;
        if (state != State.COMPLETED) return;
        enterShowcaseAnimated(false);
    }


    /**
     * Releases the old stage and swaps in the one named by actionName. A factory failure or a null
     * result gives a NoneStage, so stage is not null afterwards. callbacksEnabled is cleared, so
     * the new stage is not started here; startDefaultStage or startShowcase starts it.
     */
    private void loadStage(String actionName) {
        callbacksEnabled = false;

        StageLayer old = stage;
        if (old != null) {
            try {
                old.release();
            } catch (Throwable ignored) {
            }
        }

        StageLayer s;
        try {
            s = StageFactory.createStage(actionName);
        } catch (Throwable ignored) {
            s = new NoneStage();
        }
        stage = s == null ? new NoneStage() : s;
    }


    private static float clamp01(float v) {
        return clamp(v, 0f, 1f);
    }


    /**
     * Grows a non-empty rectangle about its centre to at least 44dp on each side and leaves larger
     * sides alone. At density 2, a rectangle 30px wide becomes 88px wide, with 29px added on each
     * side.
     */
    private void inflateToMinTouch(RectF r) {
        if (r == null || r.isEmpty()) return;
        float min = scaleDp(44f);
        float dx = Math.max(0f, (min - r.width()) * 0.5f);
        float dy = Math.max(0f, (min - r.height()) * 0.5f);
        r.inset(-dx, -dy);
    }


    /**
     * Update listener of the toolbar slide. The animated value is a distance in pixels, not a
     * fraction.
     */
    private void onFadeUpdate(ValueAnimator a) {
        appearProgress = (Float) a.getAnimatedValue();
        postInvalidateOnAnimation();
    }


    /**
     * Called after each showcase frame. It keeps frames coming while the stage reports that it is
     * animating, unless stage motion is off or the view is not attached and laid out.
     */
    private void invalidateIfAnimating() {
        if (!isViewReady()) return;
        if (autoPlay) {
            StageLayer layer = stage;
            if (layer != null && layer.isAnimating()) {
                postInvalidateOnAnimation();
            }
        }
    }


    private void clampAllStickers() {
        for (Anchor s : anchors) {
            clampSticker(s);
        }
    }


    /**
     * Index 0..2 of the brush button under the point, or -1. The index equals the brush type that
     * button selects.
     */
    private int hitTestHandle(float x, float y) {
        for (int i = 0; i < 3; i++) {
            RectF r = getToolButtonRect(i);
            if (r == null) continue;
            if (r.contains(x, y)) return i;
        }
        return -1;
    }


    /**
     * End of the camera move back to the whole drawing. The dance starts if the view is still
     * COMPLETED in the same run.
     */
    private void finishShowcase(int index) {
        if (index != showcaseCount) return;
        if (state != State.COMPLETED) return;
        completeShowcase(index);
    }


    /**
     * Tap on a bubble's edit button. It clears the selection, stops voice and speech, and hands
     * the region's description to the listener. Regions without a description get no button and
     * are ignored here as well.
     */
    private void onLessonDone(LearningRegion lesson) {
        if (lesson == null || !lesson.hasDescription()) return;
        clearSelection();
        voicePlayer2.stopAndReset();
        speechPlayer.cancel();
        StepListener l = listener;
        if (l != null) {
            l.onLessonFinished(lesson.getDescription());
        }
    }


    /**
     * Keeps a sticker's centre where at least a margin of its scaled size stays inside the view: a
     * quarter of its width or height, capped at 80dp. Example at density 2: a sticker 400px wide
     * has a margin of min(100, 160) = 100, so its centre may range from -100 to width + 100.
     */
    private void clampSticker(Anchor s) {
        if (s == null || getWidth() <= 0 || getHeight() <= 0) return;

        // The size comes from the drawing's content bounds mapped to the view, times the sticker's
        // own scale and the user zoom.
        mapContentBoundsToView(colorToolBarBounds);

        float sxW = s.baseScale * showcaseUserScale;
        float w = Math.max(1f, colorToolBarBounds.width() * sxW);
        float h = Math.max(1f, colorToolBarBounds.height() * sxW);

        float margin = Math.min(w * 0.25f, scaleDp(80f));
        float marginY = Math.min(h * 0.25f, scaleDp(80f));

        float minX = margin - (w * HALF_RATIO);
        float maxX = getWidth() - margin + (w * HALF_RATIO);
        float minY = marginY - (h * HALF_RATIO);
        float maxY = getHeight() - marginY + (h * HALF_RATIO);

        s.centerX = clamp(s.centerX, minX, maxX);
        s.centerY = clamp(s.centerY, minY, maxY);
    }


    /**
     * Index of the colour-grid cell under the point, 0..COLOR_COUNT-1, or -1. Cells are tested in
     * grid order.
     */
    private int hitTestPart(float x, float y) {
        for (int i = 0; i < COLOR_COUNT; i++) {
            RectF r = getColorCellRect(i);
            if (r == null) continue;
            if (r.contains(x, y)) return i;
        }
        return -1;
    }


    /**
     * Second step of the completion chain, after the toolbar slide: the camera moves back to the
     * whole-drawing fit in 460 ms, then finishShowcase runs. The showcaseCount check drops it once
     * a newer run has started.
     */
    private void postFinishShowcase(int index) {
        if (index != showcaseCount || state != State.COMPLETED) return;
        animateToMatrix(baseMatrix, 460L, () -> finishShowcase(index));
    }


    /**
     * A showcaseUserScale of 1 means no extra user scale on top of the base transform.
     */
    private void resetScaleState() {
        showcaseUserScale = 1f;
        // Entering the showcase also clears the mirror flag and the two scratch matrices of the
        // drawing's transform chain.
        turnedAround = false;
        pendingMatrix.reset();
        dragMatrix.reset();
    }


    private void clampOffset() {
        if (!contentBoundsValid || getWidth() <= 0 || getHeight() <= 0) {
            // Until the drawing's bounds are known, the pan is limited to 70% of the view size in
            // each direction.
            panX = clamp(panX, -getWidth() * 0.7f, getWidth() * 0.7f);
            panY = clamp(panY, -getHeight() * 0.7f, getHeight() * 0.7f);
            return;
        }

        // Content bounds go through the current matrix, the pan and the showcaseUserScale scale, so
        // the check uses on-screen size. Each edge is pushed back until a margin of 25%, capped at
        // 80dp, stays visible.
        RectF b = new RectF(contentBounds);
        currentMatrix.mapRect(b);
        b.offset(panX, panY);
        scaleRectCentered(b, showcaseUserScale);

        float margin = Math.min(b.width() * 0.25f, scaleDp(80f));
        float marginY = Math.min(b.height() * 0.25f, scaleDp(80f));

        // Example: a 600px-wide drawing gets a margin of min(150, 80dp). If its right edge sits at
        // 40 and the margin is 150, panX grows by 110.
        if (b.right < margin) panX += (margin - b.right);
        if (b.left > getWidth() - margin) panX -= (b.left - (getWidth() - margin));
        if (b.bottom < marginY) panY += (marginY - b.bottom);
        if (b.top > getHeight() - marginY) panY -= (b.top - (getHeight() - marginY));
    }


    /**
     * Finds the enabled study region under a view point, seen through the drawing or through the
     * given sticker. The tap is mapped into each region's own units with the inverse of that
     * region's combined matrix. The smaller area on screen wins. Areas within 1 unit count as
     * equal, and then the deeper part path wins, then the higher layer. Regions whose matrix
     * cannot be inverted are skipped.
     */
    private LearningRegion findTargetLesson(float x, float y, Anchor sticker) {
        if (profile == null || profile.getTemplate() == null) return null;

        LearningRegion best = null;
        float area = Float.MAX_VALUE;
        int depth = Integer.MIN_VALUE;
        int order = Integer.MIN_VALUE;

        for (LearningRegion step : profile.getTemplate().getStudyRegions()) {
            if (step == null || !step.isEnabled()) continue;

            Matrix stepMatrix = sticker == null ? toolMatrix : sticker.matrix;
            composeStepMatrix(step, stepMatrix, transformMatrix);
            if (!transformMatrix.invert(regionInverse)) continue;

            pointBuffer[0] = x;
            pointBuffer[1] = y;
            regionInverse.mapPoints(pointBuffer);
            if (!step.containsPoint(pointBuffer[0], pointBuffer[1])) continue;

            // getScaledLength returns an area (the region area times the matrix determinant), so a
            // small eye region inside a big face region wins the tap.
            float nextArea = getScaledLength(step, transformMatrix);
            int nextDepth = getChainLength(step.getPartId());
            int nextOrder = step.getLayer();

            boolean smaller = nextArea < area - 1f;
            boolean sameArea = Math.abs(nextArea - area) <= 1f;

            if (best == null
                    || smaller
                    || (sameArea && nextDepth > depth)
                    || (sameArea && nextDepth == depth && nextOrder > order)) {
                best = step;
                area = nextArea;
                depth = nextDepth;
                order = nextOrder;
            }
        }

        return best;
    }


    private void postAdvanceShowcase(int index) {
        post(() -> postFinishShowcase(index));
    }


    /**
     * Groups eye and mouth parts under one face key so they share an expression state. A key
     * ending in a known eye, pupil, mouth or tear suffix gives face:<prefix>, so cat_left_eye
     * gives face:cat. Otherwise the parent chain is walked, skipping eye and mouth parents, and
     * the first other parent names the face. With no such parent, the part's own key is used. A
     * null part or blank key maps to default.
     */
    private String resolveFaceKey(DrawPart part) {
        if (part == null) return "default";

        String key = trimName(part.getKey());
        if (key.isEmpty()) return "default";

        String normalized = normalizeStepName(key);
        if (!normalized.isEmpty() && !normalized.equalsIgnoreCase(key)) {
            return "face:" + normalized;
        }

        if (profile == null || profile.getTemplate() == null) {
            return "face:" + key;
        }

        DrawTemplate template = profile.getTemplate();
        DrawPart current = part;

        // Walk up the parent chain past eye and mouth parts
        for (int i = 0; i < 32; i++) {
            // At most 32 links are followed, which also ends a loop in the parent ids.
            String title = trimName(current.getParentId());
            if (title.isEmpty()) break;

            DrawPart parent = template.getPart(title);
            if (parent == null) break;

            DrawFeatureRole parentRole = parent.getRole();
            if (parentRole != null && (parentRole.isEye() || parentRole.isMouth())) {
                current = parent;
                continue;
            }

            return "face:" + parent.getKey();
        }

        return "face:" + key;
    }


    /**
     * Result of a nearest-sample search: indexes into strokes and into that contour's points. The
     * indexes stay -1 and the distance Float.MAX_VALUE when nothing was found.
     */
    private static final class NearestHit {
        private int strokeIndex = -1;
        private int pointIndex = -1;
        private float distance = Float.MAX_VALUE;

        /**
         * Position of the hit along its contour, from 0 to 1; sample 5 of 11 gives 0.5. It is 0
         * without a hit or with a single sample.
         */
        private float getFraction(int samples) {
            if (pointIndex < 0 || samples <= 1) {
                return 0f;
            }
            return pointIndex / (float) (samples - 1);
        }
    }


    /**
     * The same preference names as PREFS_NAME and its keys; loadToolSettings reads the colour back
     * through BRUSH_COLOR_KEY.
     */
    private static final String TABLE = "draw_academy_tool_settings";

    private static final String BRUSH_COLOR_KEY = "brush_color";

    private static final String RANDOM_COLOR_MODE_KEY = "random_color_mode";

    private static final int TOOL_COUNT = 3;

    /**
     * Output of globalAnimator for the whole drawing, applied about anchorBounds by
     * updateStrokeMatrices.
     */
    private final DrawTransform globalTransform;

    private final BurstRenderer burstRenderer;

    private final AnimationManager animationController;

    private final StudySoundPlayer soundPlayer;

    /**
     * One of BRUSH_ROUND, BRUSH_CRAYON or BRUSH_RAINBOW (0..2); clampBrushType forces stored
     * values into that range.
     */
    private int brushType;



    /**
     * Sampled contours of the current step's outline in template units, each with a hit flag per
     * sample. Progress, completion and snapping all read this list, and it is emptied whenever no
     * step is being drawn.
     */
    private final List<ContourSamples> strokes;

    private final Path erasePath;

    private final Path clipPath2;


    /**
     * Progress of the completion dance, from 0 to 1.
     */
    private float animatedFraction;

    private boolean pendingAdvance;

    /**
     * True while the toolbars slide out. During that slide, computeTraceProgress also counts the
     * flags of the last gesture.
     */
    private boolean completionActive;


    /**
     * Rectangle the global transform pivots about in updateStrokeMatrices; its centre is also a
     * distance origin when placing stickers.
     */
    private final RectF anchorBounds;


    /**
     * Screen rectangle of the edit button on the current caption bubble, empty when no button is
     * drawn. Showcase taps test it first.
     */
    private final RectF exitButtonRect;


    private float baseScale;

    /**
     * Sticker under the current showcase gesture; dragging moves it instead of panning.
     */
    private Anchor touchedAnchor;

    /**
     * Sticker the current bubble belongs to, or null for the main drawing. applyStepMatrix places
     * the bubble through its matrix.
     */
    private Anchor activeSplash;

    /**
     * Expression sample caches of eye and mouth parts for the showcase, filled with the learner's
     * strokes.
     */
    private final Map<String, ExpressionShaderCache> expressionParts;

    /**
     * Expression caches of eye and mouth parts filled from savedDrawingState by
     * rebuildActiveExpressions and read by drawCompletedLayer.
     */
    private final Map<String, ExpressionShaderCache> activeExpressions;

    /**
     * Stored strokes grouped by part key, as smoothed paths ready to draw.
     */
    private final Map<String, List<SmoothStroke>> partParticles;

    /**
     * Wave deformation state per part. A started wave redraws the part's strokes along a wavy path
     * and moves child parts that follow deformation.
     */
    private final Map<String, DirectionalWaveState> easingStates;

    private final Map<String, DrawPartEmitterState> emitterStates;

    /**
     * Full resolved matrix of each part (parent chain, attach offset and own animation), cached
     * for one frame through resolvedKeys.
     */
    private final Map<String, Matrix> endMatrices;

    /**
     * The parent's matrix times the attach offset, the first half of the end matrix.
     */
    private final Map<String, Matrix> composedMatrices;

    /**
     * Arc state per part: where and how a parent's wave moves the part's attach anchor.
     */
    private final Map<String, ArcState> fadeAnimations;

    /**
     * Local offset that a parent's wave gives the part, rebuilt every frame by updatePartMatrices.
     */
    private final Map<String, Matrix> offsetMatrices;

    /**
     * fillStepBounds and refreshDrawingRect read it to choose content bounds over the canvas
     * bounds; clearAllState and rebuildPartCaches clear it.
     */
    private boolean guideVisible;


    /**
     * Toolbar slide-out animator, set back to null when the slide ends or is cancelled.
     */
    private ValueAnimator animator;


    private void clearLabelCaches() {
        activeExpressions.clear();
        eyeMouthLabels.clear();
    }


    /**
     * Drops the stickers and every per-part cache and resets the expression controller. This is
     * done before a new profile is loaded or a fresh drawing starts.
     */
    private void clearAllState() {
        anchors.clear();
        touchedAnchor = null;
        activeSplash = null;
        partParticles.clear();
        animationsByName.clear();
        easingStates.clear();
        emitterStates.clear();
        partMatrices.clear();
        endMatrices.clear();
        composedMatrices.clear();
        fadeAnimations.clear();
        offsetMatrices.clear();
        labelCache.clear();
        expressionParts.clear();
        features.clear();
        expressionLabels.clear();
        guideVisible = false;
        contentBounds.setEmpty();
        expressionController.setDefaultStates(false, false);
    }


    /**
     * Ends any caption bubble and voids pending caption callbacks by moving stepGeneration on.
     */
    private void resetDrawing() {
        stepGeneration++;
        pendingAdvance = false;
        currentLesson = null;
        activeSplash = null;
        lastStepTime = 0L;
        exitButtonRect.setEmpty();
        speechPlayer.cancel();
    }


    /**
     * Lets the current bubble fade out and resumes narration. If the bubble's time has already run
     * out, lastStepTime is moved back so that 480 ms remain. For a 3000 ms bubble it becomes now -
     * 2520, which leaves the last 480 ms for the fade. The next narration tick waits at least 2.5
     * s.
     */
    private void startLesson(LearningRegion lesson, int expectedStepIndex) {
        if (!isShowcaseFor(lesson, expectedStepIndex)) {
            return;
        }
        pendingAdvance = false;
        long now = SystemClock.uptimeMillis();
        long durationMs = Math.max(1L, lesson.getDurationMs());
        if (Math.max(0L, now - lastStepTime) >= durationMs) {
            lastStepTime = now - Math.max(0L, durationMs - Math.min(480L, durationMs));
        }
        postInvalidateOnAnimation();
        scheduleShowcase(Math.max(2500L, getStepDelayMs()));
    }


    /**
     * Moves to the next caption row. After the last row it wraps to 0 and waits 2.5 s instead of
     * 1.5 s. With three rows, rows 0 and 1 are followed by 1.5 s and row 2 wraps with 2.5 s.
     */
    private void advanceRepeat(int repeatTotal) {
        if (repeatTotal <= 0) {
            return;
        }
        hintFrame++;
        if (hintFrame >= repeatTotal) {
            hintFrame = 0;
            isLongPause = true;
            scheduleShowcase(2500L);
        } else {
            isLongPause = false;
            scheduleShowcase(1500L);
        }
    }


    /**
     * Delay before the next narration tick. It is 100 ms at the very start (first phase, nothing
     * played yet), then 1.5 s, and 2.5 s in the caption phase right after a wrap.
     */
    private long getStepDelayMs() {
        if (hintActive || correctCount > 0) {
            return hintActive ? (isLongPause ? 2500L : 1500L) : 1500L;
        }
        return 100L;
    }


    /**
     * Update listener of the dance. It stores the fraction, sets the wobble offset, and fires the
     * strong vibration once per dance when the fraction reaches 35%.
     */
    private void onProgressChanged(ValueAnimator animation) {
        animatedFraction = (Float) animation.getAnimatedValue();
        updateWobble(animatedFraction);
        if (!dragging && animatedFraction >= 0.35f) {
            dragging = true;
            vibrateFeedback();
        }
        postInvalidateOnAnimation();
    }


    /**
     * Ends a gesture when the finger lifts. A stroke of fewer than two points, or shorter than
     * 3.5dp on screen, is dropped. A kept stroke is stored with the brush type folded into its
     * width, its coverage flags are merged into the contours, and the work is saved. If the step
     * now passes its completion test, it is marked done and the next step loads; otherwise
     * progress is reported with force.
     */
    private void finishStroke() {
        DrawStep findById = getCurrentStep();
        if (findById == null) {
            clearActiveStroke();
            return;
        }
        if (activePoints.size() < 2) {
            clearActiveStroke();
            invalidate();
            return;
        }
        // The length is in template units, so the 3.5dp minimum is divided by contentScale; at
        // density 2 and zoom 2 it is 3.5 units.
        if (polylineLength(activePoints) < scaleDp(BASE_SIZE_DP) / Math.max(0.0001f, contentScale)) {
            clearActiveStroke();
            invalidate();
            return;
        }
        // The points are copied because clearActiveStroke empties activePoints right after.
        List<PointF> list = copyPoints(activePoints);
        float val = displaySize(brushSize, brushType);
        currentWork.addStroke(new DrawingState.Stroke(findById.getStepId(), brushColor, val, list));
        // Merging has to come before clearActiveStroke, which clears completedFlags.
        mergeCompletedFlags();
        clearActiveStroke();
        syncDrawingState();
        if (isStepComplete(findById)) {
            currentWork.markStepCompleted(findById.getStepId());
            syncDrawingState();
            performLightHaptic();
            advanceStep();
        } else {
            performLightHaptic();
            notifyProgressChanged(true);
        }
        invalidate();
    }


    /**
     * Collects the caption rows for narration from the template's enabled regions that have a
     * description. Regions sharing a description merge into one row, kept in first-seen order, and
     * a later region fills in a text the first one lacked. Rows with neither text are dropped. The
     * result may be empty but is not null.
     */
    private List<Caption> buildLabelList() {
        DrawInstance instance = profile;
        if (instance == null || instance.getTemplate() == null) {
            return Collections.emptyList();
        }
        List<LearningRegion> regions = profile.getTemplate().getStudyRegions();
        if (regions == null || regions.isEmpty()) {
            return Collections.emptyList();
        }
        Map<String, Caption> labels = new LinkedHashMap<>();
        for (LearningRegion lesson : regions) {
            if (lesson != null && lesson.isEnabled() && lesson.hasDescription()) {
                String caption = trimLabel(lesson.getDescription());
                if (caption.isEmpty()) {
                    continue;
                }
                String chinese = trimLabel(getChineseTitle(lesson));
                String english = trimLabel(getEnglishTitle(lesson));
                Caption row = labels.get(caption);
                if (row == null) {
                    labels.put(caption, new Caption(caption, chinese, english));
                    continue;
                }
                if (row.chineseText.isEmpty() && !chinese.isEmpty()) {
                    row.chineseText = chinese;
                }
                if (row.englishText.isEmpty() && !english.isEmpty()) {
                    row.englishText = english;
                }
            }
        }
        if (labels.isEmpty()) {
            return Collections.emptyList();
        }
        ArrayList<Caption> captions = new ArrayList<>(labels.size());
        for (Caption caption : labels.values()) {
            if (caption != null && caption.hasText()) {
                captions.add(caption);
            }
        }
        return captions.isEmpty() ? Collections.emptyList() : captions;
    }


    /**
     * Returns the text of the first cue whose language code starts with zh (trimmed, any case) and
     * that has text. Failing that it returns the region caption, else an empty string.
     */
    private String getChineseTitle(LearningRegion lesson) {
        if (lesson == null) {
            return "";
        }
        for (LearningRegion.SpeechCue cue : lesson.getCues()) {
            if (cue == null || !trimLabel(cue.getLang()).toLowerCase(Locale.US).startsWith("zh")) {
                continue;
            }
            String text = trimLabel(cue.getText());
            if (!text.isEmpty()) {
                return text;
            }
        }
        String caption = trimLabel(lesson.getCaption());
        if (!caption.isEmpty()) {
            return caption;
        }
        return "";
    }


    /**
     * Same search as getChineseTitle for en cues, falling back to the region's voice text.
     */
    private String getEnglishTitle(LearningRegion lesson) {
        if (lesson == null) {
            return "";
        }
        for (LearningRegion.SpeechCue cue : lesson.getCues()) {
            if (cue == null || !trimLabel(cue.getLang()).toLowerCase(Locale.US).startsWith("en")) {
                continue;
            }
            String text = trimLabel(cue.getText());
            if (!text.isEmpty()) {
                return text;
            }
        }
        String voice = trimLabel(lesson.getVoice());
        if (!voice.isEmpty()) {
            return voice;
        }
        return "";
    }


    // Prefers the lesson's voice text, then the preferred text, then the fallback.
    private String resolveVoiceText(LearningRegion lesson, String fallback, String preferred) {
        if (lesson != null) {
            String voice = trimLabel(lesson.getVoice());
            if (!voice.isEmpty()) {
                return voice;
            }
        }
        String text = trimLabel(preferred);
        if (!text.isEmpty()) {
            return text;
        }
        return trimLabel(fallback);
    }


    /**
     * Colour of the region's outline glow. The hue comes from the bubble colour, and saturation
     * and brightness are raised to at least 0.56 and 0.88, so a pale bubble still gives a strong
     * outline. Without a region a fixed default colour is returned.
     */
    private int getLabelColor(LearningRegion lesson) {
        if (lesson == null) {
            return 0xFF66BB6A;
        }
        int bubbleColor = lesson.getBubbleColor();
        float[] hsv = new float[3];
        // Starts from the bubble colour.
        Color.colorToHSV(bubbleColor, hsv);
        // A nearly grey colour, with saturation under 0.08, is replaced by the border colour,
        // but only when that value's alpha is above 8.
        if (hsv[1] < 0.08f) {
            int borderColor = lesson.getBorderColor();
            if (Color.alpha(borderColor) > 8) {
                Color.colorToHSV(borderColor, hsv);
            }
        }
        hsv[1] = Math.max(hsv[1], 0.56f);
        hsv[2] = Math.max(hsv[2], 0.88f);
        return Color.HSVToColor(0xFF, hsv);
    }


    // Near-white colours would vanish on the canvas, so they are swapped for an indigo tone.
    private int avoidNearWhite(int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return red >= 242 && green >= 242 && blue >= 242 ? Color.argb(Color.alpha(color), 92, 107, 192) : color;
    }


    /**
     * Moves each channel toward 255 by the fraction, so red 100 at 0.5 becomes 178. The result is
     * opaque whatever the input alpha.
     */
    private int lightenColor(int color, float amount) {
        float fraction = clampFraction(amount);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.rgb(Math.round(red + (255 - red) * fraction), Math.round(green + (255 - green) * fraction),
                Math.round(blue + (255 - blue) * fraction));
    }


    /**
     * Scales each channel by 1 - fraction, so red 200 at 0.28 becomes 144. The output alpha is
     * 255.
     */
    private int darkenColor(int color, float amount) {
        float fraction = clampFraction(amount);
        float red = Color.red(color);
        float keep = 1f - fraction;
        return Color.rgb(Math.round(red * keep), Math.round(Color.green(color) * keep),
                Math.round(Color.blue(color) * keep));
    }


    /**
     * Replaces the alpha with alpha (0..1) times 255. withAlpha, by contrast, multiplies the
     * colour's existing alpha.
     */
    private int applyAlpha(int color, float alpha) {
        return Color.argb(Math.round(clamp(alpha, 0f, 1f) * 255f), Color.red(color), Color.green(color),
                Color.blue(color));
    }


    /**
     * Linear search over every sample of every contour. Squared distances are compared against the
     * square of the best distance so far, and the square root is taken only on an improvement.
     * Ties keep the earlier sample.
     */
    private NearestHit findNearestPoint(float viewX, float viewY) {
        NearestHit result = new NearestHit();
        for (int s = 0; s < strokes.size(); s++) {
            ContourSamples stroke = strokes.get(s);
            for (int p = 0; p < stroke.points.size(); p++) {
                PointF point = stroke.points.get(p);
                float dx = viewX - point.x;
                float dy = viewY - point.y;
                float sq = dx * dx + dy * dy;
                if (sq >= result.distance * result.distance) {
                    continue;
                }
                result.distance = (float) Math.sqrt(sq);
                result.strokeIndex = s;
                result.pointIndex = p;
            }
        }
        return result;
    }


    /**
     * The same search limited to one contour; an index out of range returns an empty hit.
     */
    private NearestHit findNearestPointInStroke(int strokeIndex, float viewX, float viewY) {
        NearestHit result = new NearestHit();
        if (strokeIndex < 0 || strokeIndex >= strokes.size()) {
            return result;
        }
        ContourSamples stroke = strokes.get(strokeIndex);
        for (int p = 0; p < stroke.points.size(); p++) {
            PointF point = stroke.points.get(p);
            float dx = viewX - point.x;
            float dy = viewY - point.y;
            float dist = (float) Math.sqrt(dx * dx + dy * dy);
            if (dist < result.distance) {
                result.distance = dist;
                result.strokeIndex = strokeIndex;
                result.pointIndex = p;
            }
        }
        return result;
    }


    /**
     * Highest step index at or below skipStep whose step has stored strokes, or -1. skipStep is
     * capped at the last step. stepBack and canUndo pass currentStepIndex - 1 to search the
     * earlier steps.
     */
    private int findLastStrokeIndex(int skipStep) {
        if (profile == null || profile.getTemplate() == null || currentWork == null) {
            return -1;
        }
        int last = Math.min(skipStep, profile.getTemplate().getStepCount() - 1);
        for (int i = last; i >= 0; i--) {
            DrawStep step = profile.getTemplate().getStepAt(i);
            if (step != null && countStrokesForStep(step.getStepId()) > 0) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Caps scale at maxScale / divisor, with the divisor at least 1. computeFitMatrix passes the
     * safe-area height and the padded part height, so 600 over 200 caps the zoom at 3.
     */
    static float limitScale(float scale, float maxScale, float divisor) {
        return Math.min(Math.max(0.0001f, scale), Math.max(0.0001f, maxScale) / Math.max(1f, divisor));
    }


    // Topmost anchor whose hit area contains the point.
    private Anchor findAnchorAt(float x, float y) {
        for (int i = anchors.size() - 1; i >= 0; i--) {
            Anchor anchor = anchors.get(i);
            if (anchor != null && anchor.hitRect.contains(x, y)) {
                return anchor;
            }
        }
        return null;
    }


    /**
     * Absolute X scale entry of the matrix, at least 0.0001. Rotation or skew is not separated
     * out.
     */
    private float getMatrixScale(Matrix matrix) {
        if (matrix == null) {
            return 1f;
        }
        float[] values = new float[9];
        matrix.getValues(values);
        return Math.max(0.0001f, Math.abs(values[0]));
    }


    /**
     * Keeps a point inside the drawing corridor around the guide. The point is first clamped into
     * drawingRect when that is set, then the nearest sample is found. A point within the corridor
     * radius stays as it is; a point farther out is pulled in along the line to that sample until
     * it lies on the corridor edge. With a corridor of 30 and a distance of 60, the result lies
     * halfway between the sample and the touch.
     */
    private PointF snapToStroke(float viewX, float viewY) {
        if (strokes.isEmpty()) {
            return new PointF(viewX, viewY);
        }
        if (!drawingRect.isEmpty()) {
            viewX = clamp(viewX, drawingRect.left, drawingRect.right);
            viewY = clamp(viewY, drawingRect.top, drawingRect.bottom);
        }
        NearestHit nearest = findNearestPoint(viewX, viewY);
        if (nearest.strokeIndex < 0 || nearest.strokeIndex >= strokes.size() || nearest.pointIndex < 0) {
            return new PointF(viewX, viewY);
        }
        ContourSamples stroke = strokes.get(nearest.strokeIndex);
        if (nearest.pointIndex >= stroke.points.size()) {
            return new PointF(viewX, viewY);
        }
        PointF point = stroke.points.get(nearest.pointIndex);
        float dx = viewX - point.x;
        float dy = viewY - point.y;
        float dist = (float) Math.sqrt(dx * dx + dy * dy);
        float corridorRadius = getDrawingCorridorRadiusModel();
        if (dist <= corridorRadius || dist <= 0.0001f) {
            return new PointF(viewX, viewY);
        }
        float scale = corridorRadius / dist;
        return new PointF(point.x + dx * scale, point.y + dy * scale);
    }


    private List<PointF> copyPoints(List<PointF> points) {
        List<PointF> copy = new ArrayList<>();
        if (points == null) {
            return copy;
        }
        for (PointF point : points) {
            if (point != null) {
                copy.add(new PointF(point.x, point.y));
            }
        }
        return copy;
    }


    /**
     * Rectangle of brush button 0..2 inside the brush bar; the buttons sit side by side from the
     * bar's left padding. On a phone each button is 48x40dp with a 7dp gap, so button 2 starts 7 +
     * 2*55 = 117dp from the bar's left edge.
     */
    private RectF getToolRect(int index) {
        RectF rect = null;
        if (index >= 0 && index < 3) {
            RectF brushToolBarRect = getBrushToolBarRect();
            if (brushToolBarRect == null) {
                return null;
            }
            float padding = scaleDp(isTablet ? 10f : 7f);
            float gap = scaleDp(isTablet ? 10f : 7f);
            float width = scaleDp(isTablet ? 66f : 48f);
            float height = scaleDp(isTablet ? 54f : 40f);
            float left = brushToolBarRect.left + padding + index * (gap + width);
            float top = brushToolBarRect.top + padding;
            rect = new RectF(left, top, width + left, height + top);
        }
        return rect;
    }


    /**
     * Marks guide samples within the coverage radius of a point as covered in completedFlags, the
     * flags of the gesture in progress. Samples already marked are skipped, and each pair of lists
     * is walked over its shorter length.
     */
    private void eraseCoveredPoints(float viewX, float viewY) {
        float radius = getCoverageRadiusModel();
        float radiusSq = radius * radius;
        int count = Math.min(strokes.size(), completedFlags.size());
        for (int s = 0; s < count; s++) {
            ContourSamples stroke = strokes.get(s);
            boolean[] flags = completedFlags.get(s);
            int pointCount = Math.min(stroke.points.size(), flags.length);
            for (int p = 0; p < pointCount; p++) {
                if (flags[p]) {
                    continue;
                }
                PointF point = stroke.points.get(p);
                float dx = viewX - point.x;
                float dy = viewY - point.y;
                if (dx * dx + dy * dy <= radiusSq) {
                    flags[p] = true;
                }
            }
        }
    }


    /**
     * Marks coverage along a segment by testing points spaced 35% of the coverage radius apart (at
     * least one unit), endpoints included. With a coverage radius of 11.16 the spacing is about
     * 3.9, so a 20-unit segment is tested at 7 points.
     */
    private void eraseAlongSegment(float startX, float startY, float endX, float endY) {
        float dx = endX - startX;
        float dy = endY - startY;
        int steps = Math.max(1, (int) Math.ceil((float) Math.sqrt(dx * dx + dy * dy)
                / Math.max(1f, getCoverageRadiusModel() * 0.35f)));
        for (int i = 0; i <= steps; i++) {
            float t = i / (float) steps;
            eraseCoveredPoints(startX + dx * t, startY + dy * t);
        }
    }


    /**
     * The same test as eraseCoveredPoints, but it writes the contours' own hits, which hold the
     * step's committed coverage.
     */
    private void markCoveredPoints(float viewX, float viewY) {
        float radius = getCoverageRadiusModel();
        float radiusSq = radius * radius;
        for (ContourSamples stroke : strokes) {
            for (int p = 0; p < stroke.points.size(); p++) {
                if (stroke.hits[p]) {
                    continue;
                }
                PointF point = stroke.points.get(p);
                float dx = viewX - point.x;
                float dy = viewY - point.y;
                if (dx * dx + dy * dy <= radiusSq) {
                    stroke.hits[p] = true;
                }
            }
        }
    }


    /**
     * Replays a stored stroke onto the contours' hits: each point, and each segment between
     * consecutive distinct points.
     */
    private void markCoveredPath(List<PointF> points) {
        if (points == null || points.isEmpty()) {
            return;
        }
        PointF last = null;
        for (PointF point : points) {
            if (point == null) {
                // A missing point breaks the path, so no segment joins across it.
                last = null;
                continue;
            }
            markCoveredPoints(point.x, point.y);
            if (last != null && !isSamePoint(last.x, last.y, point.x, point.y)) {
                markCoveredSegment(last.x, last.y, point.x, point.y);
            }
            last = point;
        }
    }


    /**
     * Segment form of markCoveredPoints, using the same spacing as eraseAlongSegment.
     */
    private void markCoveredSegment(float startX, float startY, float endX, float endY) {
        float dx = endX - startX;
        float dy = endY - startY;
        int steps = Math.max(1, (int) Math.ceil((float) Math.sqrt(dx * dx + dy * dy)
                / Math.max(1f, getCoverageRadiusModel() * 0.35f)));
        for (int i = 0; i <= steps; i++) {
            float t = i / (float) steps;
            markCoveredPoints(startX + dx * t, startY + dy * t);
        }
    }


    /**
     * Maps through inverseMatrix, so the result is in template units, as with mapToCanvas.
     */
    private float[] mapPointToView(float canvasX, float canvasY) {
        float[] points = new float[]{canvasX, canvasY};
        inverseMatrix.mapPoints(points);
        return points;
    }


    private void clearAllPoints() {
        for (ContourSamples stroke : strokes) {
            stroke.clearHits();
        }
    }


    /**
     * Drops everything about the gesture in progress, including its coverage flags. Committed hits
     * in the contours stay.
     */
    private void clearActiveStroke() {
        soundPlayer.stop();
        hasPendingPoints = false;
        activePoints.clear();
        erasePath.reset();
        clipPath2.reset();
        completedFlags.clear();
        drawingRect.setEmpty();
    }


    // Rounds to one decimal place, never below 2.
    private static float roundBrushSize(float size) {
        return Math.max(2f, Math.round(size * 10f) / 10f);
    }


    // The brush type is kept in the hundredths digit of the stored size.
    private static int brushTypeFromSize(float size) {
        int type = Math.abs(Math.round(size * 100f)) % 10;
        // Example: 8.52 gives 852 % 10 = 2; digits 3 to 9 fall back to the round brush.
        if (type >= 0 && type <= 2) {
            return type;
        }
        return 0;
    }


    /**
     * Voice key for the brush name; an unknown type gives the round brush key.
     */
    private String getBrushKey(int type) {
        if (type == 1) {
            return "brush_crayon";
        }
        if (type == 2) {
            return "brush_rainbow";
        }
        return "brush_round";
    }


    private DrawStagePhase getStagePhase() {
        return state == State.SHOWCASE ? DrawStagePhase.SHOWCASE : DrawStagePhase.DRAWING;
    }


    /**
     * Default camera move of 380 ms with no end action.
     */
    private void animateToMatrix(Matrix matrix) {
        animateToMatrix(matrix, 380L, null);
    }

    /**
     * Returned by colorForToolIndex for the last grid cell.
     */
    private static final int TOOL_UNDO_ID = -101;

    /**
     * Cells per row of the colour grid; getColorToolBarRect uses the literal 7 for the same count.
     */
    private static final int GRID_COLUMNS = 7;


    /**
     * True from the moment startStroke accepts a touch until resetStrokeState. continueStroke and
     * drawActiveStroke do nothing while it is false.
     */
    private boolean isStrokeActive;


    /**
     * Whether the current gesture began on a brush button, so that its later MOVE and UP events
     * are consumed too.
     */
    private boolean touchingToolbar;


    private boolean animatingMatrix;


    /**
     * A dash frame callback is pending; scheduleFrame posts at most one at a time.
     */
    private boolean dashRunning;

    private StageLayer stage = new NoneStage();

    private final Paint brushPaint;

    private final Paint toolbarPaint;



    /**
     * Last progress value sent to the listener. It is -1 after a step loads, so the first report
     * always goes out.
     */
    private float lastReportedProgress;

    private final Path mappedStrokePath;

    private final Matrix stageMatrix;

    private final Matrix pivotMatrix;

    private final ExpressionFeatureRenderer expressionRenderer;


    /**
     * Rectangle of grid cell 0..13: seven equal columns across the colour bar, with row = index /
     * 7. Cell 13 is row 1, column 6. The cell width is what remains after the padding and six
     * gaps, split seven ways.
     */
    private RectF getColorCellRect(int index) {
        if (index < 0 || index >= COLOR_COUNT) return null;
        RectF bar = getColorToolBarRect();
        if (bar == null) return null;
        float padding = scaleDp(isTablet ? 12f : 8f);
        float gap = scaleDp(isTablet ? 10f : 6f);
        float rowGap = scaleDp(isTablet ? 10f : 7f);
        float h = scaleDp(isTablet ? 54f : 40f);
        float l = bar.left + padding, r = bar.right - padding, top = bar.top + padding;
        float w = (r - l - gap * (GRID_COLUMNS - 1)) / GRID_COLUMNS;
        int row = index / GRID_COLUMNS;
        float left = l + (index % GRID_COLUMNS) * (w + gap);
        float y = top + row * (h + rowGap);
        return new RectF(left, y, left + w, y + h);
    }


    /**
     * Commits the gesture's coverage into each contour's hits and refreshes the contour's
     * end-coverage flag.
     */
    private void mergeCompletedFlags() {
        int s = Math.min(strokes.size(), completedFlags.size());
        for (int i = 0; i < s; i++) {
            ContourSamples p = strokes.get(i);
            mergeFlags(completedFlags.get(i), p.hits);
            p.completed = hasCoveredEnds(p);
        }
    }


    /**
     * Moves the camera from the current matrix to target by linear interpolation of all nine
     * entries under a decelerating curve. A move already running is cancelled first. On a normal
     * end the exact target is set and onEnd runs. A cancelled move leaves the camera where it
     * stopped and skips onEnd.
     */
    private void animateToMatrix(Matrix target, long duration, Runnable onEnd) {
        if (target == null) return;
        cancelMatrixAnimation();
        animStartMatrix.set(currentMatrix);
        animEndMatrix.set(target);
        // The update listener captures these arrays, so they live as long as this animation.
        float[] from = new float[9];
        float[] to = new float[9];
        float[] values = new float[9];
        animStartMatrix.getValues(from);
        animEndMatrix.getValues(to);
        animatingMatrix = true;
        matrixAnimator = ValueAnimator.ofFloat(0f, 1f);
        matrixAnimator.setDuration(Math.max(1L, duration));
        matrixAnimator.setInterpolator(new DecelerateInterpolator());
        matrixAnimator.addUpdateListener(animation -> onMatrixAnimationUpdate(values, from, to, animation));
        matrixAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animator) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                DrawAcademyView.this.matrixAnimator = null;
                DrawAcademyView.this.animatingMatrix = false;
                if (cancelled) {
                    DrawAcademyView.this.invalidate();
                    return;
                }
                DrawAcademyView.this.setCurrentMatrix(DrawAcademyView.this.animEndMatrix);
                if (onEnd != null) onEnd.run();
                DrawAcademyView.this.invalidate();
            }
        });
        matrixAnimator.start();
    }


    private float squaredDistance(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2, dy = y1 - y2;
        return dx * dx + dy * dy;
    }


    /**
     * Index 0 gives random and 1..12 give a quick color. Every other index, including the last
     * cell 13, gives undo.
     */
    private int colorForToolIndex(int idx) {
        if (idx == 0) return COLOR_RANDOM_ID;
        int c = idx - 1;
        return c >= 0 && c < QUICK_COLORS.length ? QUICK_COLORS[c] : TOOL_UNDO_ID;
    }


    /**
     * ORs a into b element by element over the shorter length, so b can only gain hits.
     */
    private void mergeFlags(boolean[] a, boolean[] b) {
        if (a == null || b == null) return;
        int s = Math.min(a.length, b.length);
        for (int i = 0; i < s; i++) if (a[i]) b[i] = true;
    }


    /**
     * Restarts the marching dash from phase 0 and removes any pending dash frame, so only one
     * frame loop runs.
     */
    private void restartStrokeAnimation() {
        removeCallbacks(clearRunnable);
        dashRunning = false;
        animationStartTime = SystemClock.uptimeMillis();
        dashPaint.setPathEffect(dashEffects[0]);
        if (canScheduleFrame()) scheduleFrame();
        invalidate();
    }


    /**
     * Computes the step fit into animEndMatrix, falling back to the whole-drawing fit if it zooms
     * out below half of baseScale.
     */
    private void refreshMatrices() {
        computeFitMatrix(animEndMatrix);
        constrainMatrix(animEndMatrix);
    }


    /**
     * Converts dp to pixels: scaleDp(18) at density 2 is 36.
     */
    private float scaleDp(float dp) {
        return dp * baseStrokeWidth;
    }


    /**
     * Voice key of a quick colour, matched by exact value; any other colour gives an empty key.
     */
    private String colorNameKey(int color) {
        if (color == -50384) return "color_red";
        if (color == -27392) return "color_orange";
        if (color == -13312) return "color_yellow";
        if (color == -13318311) return "color_green";
        if (color == -13455898) return "color_blue";
        if (color == -5287202) return "color_purple";
        if (color == -41054) return "color_pink";
        if (color == -7508381) return "color_brown";
        if (color == -14606047) return "color_black";
        if (color == -1) return "color_white";
        if (color == -6381922) return "color_gray";
        if (color == -14235942) return "color_cyan";
        return "";
    }


    /**
     * Moves to the first incomplete step once a step is finished, which may be an earlier step
     * left undone. When none is left, the view turns COMPLETED, clears the guide, tells the
     * listener, and starts the completion sequence on the next animation frame. Otherwise the step
     * loads with a camera move, random-colour mode picks a different colour, and the step voice is
     * scheduled 430 ms later.
     */
    private void advanceStep() {
        currentStepIndex = currentWork.firstIncompleteIndex(profile.getTemplate());
        if (currentStepIndex >= profile.getTemplate().getStepCount()) {
            state = State.COMPLETED;
            resetDashAnimation();
            resetStepCounters();
            resetStrokeState();
            resetDrawing();
            stepPath.reset();
            screenStepPath.reset();
            strokes.clear();
            if (listener != null) listener.onCompleted(profile, currentWork);
            runOnNextFrame(this::onAllStepsCompleted);
            invalidate();
            return;
        }
        state = State.DRAWING;
        cancelCompletion();
        if (randomColorMode) brushColor = pickNewRandomColor();
        loadCurrentStep(true);
        dispatchStepUpdate();
        invalidate();
        scheduleNextStep(430L);
    }


    /**
     * Adds one touch point to the gesture. Points outside the safe drawing area are ignored. An
     * accepted point is snapped to the corridor and must lie at least 1.2dp on screen from the
     * last point. The path is built from quadratic curves: the last point is the control and the
     * midpoint is the end. Coverage is marked along the segment, or only at the new point when the
     * move is shorter than the sample spacing.
     */
    private void continueStroke(float x, float y) {
        if (!isStrokeActive) return;
        if (!isInsideCanvas(x, y)) return;
        float[] mapped = mapToCanvas(x, y);
        PointF point = snapToStroke(mapped[0], mapped[1]);
        float px = point.x;
        float py = point.y;
        // Ignore movements shorter than a minimum on-screen distance
        float minDistance = scaleDp(1.2f) / Math.max(0.0001f, contentScale);
        float dx = px - lastX;
        float dy = py - lastY;
        if (dx * dx + dy * dy < minDistance * minDistance) return;
        strokePath.quadTo(lastX, lastY, (lastX + px) * 0.5f, (lastY + py) * 0.5f);
        activePoints.add(new PointF(px, py));
        if (!isShortSegment(lastX, lastY, px, py)) {
            eraseAlongSegment(lastX, lastY, px, py);
        } else {
            eraseCoveredPoints(px, py);
        }
        lastX = px;
        lastY = py;
        notifyProgressChanged(false);
        invalidate();
    }


    /**
     * Draws the gesture in progress over the stored strokes, in view coordinates.
     */
    private void drawActiveStroke(Canvas canvas) {
        if (!isStrokeActive || activePoints.isEmpty()) return;
        if (activePoints.size() == 1) {
            // A single tap is drawn as a dot
            PointF point = activePoints.get(0);
            float[] pts = {point.x, point.y};
            currentMatrix.mapPoints(pts);
            prepareBrushPaint();
            brushPaint.setStyle(Paint.Style.FILL);
            brushPaint.setColor(brushColor);
            brushPaint.setAlpha(255);
            float padDrawingScale = getPadDrawingScale();
            // A single point is drawn as a dot of half the brush width, with 1.5dp added for the
            // crayon brush and 1dp for the rainbow brush.
            float radius = scaleDp(brushSize) * padDrawingScale * 0.5f;
            if (brushType == BRUSH_CRAYON) {
                radius += scaleDp(1.5f) * padDrawingScale;
            } else if (brushType == BRUSH_RAINBOW) {
                radius += scaleDp(1.0f) * padDrawingScale;
            }
            canvas.drawCircle(pts[0], pts[1], radius, brushPaint);
            return;
        }
        mappedStrokePath.reset();
        strokePath.transform(currentMatrix, mappedStrokePath);
        float padDrawingScale = getPadDrawingScale();
        drawStrokeByStyle(canvas, mappedStrokePath, brushColor, brushType, scaleDp(brushSize) * padDrawingScale,
                baseStrokeWidth * padDrawingScale, true);
    }


    /**
     * Number of stored strokes for a step id. A null list, or an exception from the work, counts
     * as zero.
     */
    private int countStrokesForStep(int stepIndex) {
        DrawingState s = currentWork;
        if (s == null) return 0;
        try {
            List<DrawingState.Stroke> list = s.strokesForStep(stepIndex);
            return list == null ? 0 : list.size();
        } catch (Throwable t) {
            return 0;
        }
    }


    /**
     * Lower-cases a part id and cuts one known eye, pupil, mouth or tear suffix. Suffixes are
     * tried in order, so _left_eye is cut before _eye could be, and cat_left_eye gives cat. An id
     * that is only a suffix, such as _eye, is returned unchanged.
     */
    private String normalizeStepName(String id) {
        if (id == null) return "";
        String s = id.trim().toLowerCase();
        if (s.isEmpty()) return "";
        String[] suffix = {"_left_eye", "_right_eye", "_eye_left", "_eye_right", "_left_pupil", "_right_pupil",
                "_pupil", "_eye", "_mouth", "_tear", "-left-eye", "-right-eye", "-eye-left", "-eye-right",
                "-pupil", "-eye", "-mouth", "-tear"};
        for (String x : suffix)
            if (s.endsWith(x)) {
                String n = s.substring(0, s.length() - x.length());
                if (!n.isEmpty()) return n;
                break;
            }
        return s;
    }


    /**
     * Restores the brush from preferences at construction. Random mode defaults to on and draws a
     * random quick colour. Otherwise the saved colour is used only if it is a palette colour, else
     * the second palette entry.
     */
    private void loadToolSettings() {
        SharedPreferences p = getContext().getSharedPreferences("draw_academy_tool_settings", Context.MODE_PRIVATE);
        brushType = clampBrushType(p.getInt(PREF_KEY_BRUSH_TYPE, BRUSH_ROUND));
        randomColorMode = p.getBoolean("random_color_mode", true);
        if (randomColorMode) brushColor = pickRandomColor();
        else {
            int c = p.getInt(BRUSH_COLOR_KEY, PALETTE_COLORS[1]);
            brushColor = isPaletteColor(c) ? c : PALETTE_COLORS[1];
        }
    }


    /**
     * Multiplies the colour's own alpha by alpha (0..1), so an opaque colour at 0.5 gets alpha
     * 128.
     */
    private int withAlpha(int color, float alpha) {
        int a = Math.round(Color.alpha(color) * clamp(alpha, 0f, 1f));
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }


    private void drawBrushButton(Canvas canvas, RectF rect, int type) {
        boolean selected = brushType == type;
        float radius = scaleDp(isTablet ? 19f : 14f);
        buttonPaint.setStyle(Paint.Style.FILL);
        buttonPaint.setColor(selected ? -6237 : -285212673);
        canvas.drawRoundRect(rect, radius, radius, buttonPaint);
        if (selected) {
            buttonPaint.setStyle(Paint.Style.STROKE);
            buttonPaint.setStrokeWidth(scaleDp(2.3f));
            buttonPaint.setColor(-8762862);
            canvas.drawRoundRect(rect, radius, radius, buttonPaint);
            buttonPaint.setStyle(Paint.Style.FILL);
        }
        if (type == BRUSH_CRAYON) {
            drawCrayonIcon(canvas, rect);
        } else if (type == BRUSH_RAINBOW) {
            drawRainbowIcon(canvas, rect);
        } else {
            drawRoundIcon(canvas, rect);
        }
    }


    /**
     * Handles a touch that starts on a brush button. The brush changes at once on DOWN and its
     * name is spoken, and the rest of the gesture is consumed so it cannot start a stroke. A touch
     * that starts elsewhere returns false and goes on to the colour grid and the canvas.
     */
    private boolean handleBrushToolbarTouch(MotionEvent event) {
        if (state != State.DRAWING) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                int index = findBrushToolIndex(x, y);
                if (index < 0) {
                    touchingToolbar = false;
                    return false;
                }
                touchingToolbar = true;
                brushType = index;
                saveToolSettings();
                refreshToolState();
                voicePlayer2.playColorName(brushNameKey(index));
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                return touchingToolbar;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchingToolbar) {
                    touchingToolbar = false;
                    invalidate();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }


    private int clampBrushType(int type) {
        return type >= BRUSH_ROUND && type <= BRUSH_RAINBOW ? type : BRUSH_ROUND;
    }


    /**
     * Begins a gesture when the finger goes down, after resetting any earlier one. The touch must
     * lie inside the safe drawing area and within the guide's corridor. A miss plays the miss
     * haptic and leaves no stroke, so the MOVE events that follow are ignored. An accepted touch
     * is snapped, starts the path and the stroke sound, and marks coverage at once.
     */
    private void startStroke(float x, float y) {
        resetStrokeState();
        if (!isInsideCanvas(x, y)) return;
        if (strokes.isEmpty()) return;
        hideHint();
        float[] mapped = mapToCanvas(x, y);
        float cx = mapped[0];
        float cy = mapped[1];
        if (!isNearGuide(cx, cy)) {
            playMissFeedback();
            return;
        }
        PointF point = snapToStroke(cx, cy);
        prepareStroke();
        isStrokeActive = true;
        soundPlayer.startPlayback();
        lastX = point.x;
        lastY = point.y;
        activePoints.add(new PointF(lastX, lastY));
        strokePath.moveTo(lastX, lastY);
        eraseCoveredPoints(lastX, lastY);
        notifyProgressChanged(false);
        invalidate();
    }


    private void drawBrushToolBar(Canvas canvas) {
        RectF bar = getBrushToolBarRect();
        if (bar == null) return;
        toolbarPaint.setStyle(Paint.Style.FILL);
        toolbarPaint.setColor(-285212673);
        float radius = scaleDp(isTablet ? 29f : 22f);
        canvas.drawRoundRect(bar, radius, radius, toolbarPaint);
        for (int i = 0; i < 3; i++) {
            RectF rect = getBrushButtonRect(i);
            if (rect != null) drawBrushButton(canvas, rect, i);
        }
    }


    /**
     * Acts on a tap in the colour grid. The undo cell runs stepBack and speaks either the undo
     * name or a spoken phrase when nothing could be undone. The random cell turns random mode on
     * and picks a colour different from the current one. Any other cell sets its colour and turns
     * random mode off. The choice is saved and spoken.
     */
    private void handleColorTool(int index) {
        int color = colorForToolIndex(index);
        if (color == TOOL_UNDO_ID) {
            if (undoLastStroke()) {
                voicePlayer2.playColorName("tool_undo");
            } else {
                playMissFeedback();
                voicePlayer2.playWordSegments("\u8fd8\u6ca1\u6709\u53ef\u4ee5\u64a4\u9500\u7684\u7b14\u753b", null);
            }
            invalidate();
            return;
        }
        if (color == COLOR_RANDOM_ID) {
            randomColorMode = true;
            brushColor = pickNewRandomColor();
            saveToolSettings();
            refreshToolState();
            voicePlayer2.playColorName("color_random");
            invalidate();
            return;
        }
        randomColorMode = false;
        brushColor = color;
        saveToolSettings();
        refreshToolState();
        voicePlayer2.playColorName(colorNameKey(color));
        invalidate();
    }


    /**
     * Reports trace progress, skipping changes below 0.01 unless forced. getProgress also
     * recomputes traceProgress along the way.
     */
    private void notifyProgressChanged(boolean force) {
        if (listener == null) return;
        DrawStep s = getCurrentStep();
        if (s == null) return;
        float p = getProgress();
        if (!force && Math.abs(p - lastReportedProgress) < 0.01f) return;
        lastReportedProgress = p;
        listener.onProgressChanged(s, p);
    }


    /**
     * Camera fit for the current step: the outline's bounds plus a margin are centred in the safe
     * area. The part's size relative to the whole template picks the margin, boost and zoom cap:
     * under 12% gives 34%, 1.18 and 3.4x baseScale, under 28% gives 24%, 1.1 and 2.8x, and larger
     * parts get 14%, 1.04 and 2.1x. The scale does not drop below baseScale and is capped so the
     * padded outline fits the safe height. Without a step or a size it falls back to baseMatrix.
     */
    private void computeFitMatrix(Matrix matrix) {
        matrix.reset();
        if (profile != null && !stepPath.isEmpty() && getWidth() > 0 && getHeight() > 0) {
            RectF bounds = new RectF();
            stepPath.computeBounds(bounds, true);
            if (!(bounds.width() <= 0f) && !(bounds.height() <= 0f)) {
                RectF templateBounds = profile.getTemplate().getCanvasBounds();
                float templateSize = Math.max(1f, Math.max(templateBounds.width(), templateBounds.height()));
                float partSize = Math.max(bounds.width(), bounds.height());
                float ratio = partSize / templateSize;
                // Smaller parts get a wider margin and may be zoomed further
                float inset = -Math.max(10f, partSize * (ratio < 0.12f ? 0.34f : ratio < 0.28f ? 0.24f : 0.14f));
                // Example: a 100-unit part in a 1000-unit template (ratio 0.1) gets 34 units added
                // on each side, 168 in all.
                bounds.inset(inset, inset);
                RectF safeRect = getDrawingFocusSafeRect();
                float safeWidth = Math.max(scaleDp(120f), safeRect.width());
                float safeHeight = Math.max(scaleDp(120f), safeRect.height());
                float fitScale = Math.min(safeWidth / Math.max(1f, bounds.width()),
                        safeHeight / Math.max(1f, bounds.height()));
                float boost;
                float maxZoom;
                if (ratio < 0.12f) {
                    boost = 1.18f;
                    maxZoom = 3.4f;
                } else if (ratio < 0.28f) {
                    boost = 1.1f;
                    maxZoom = 2.8f;
                } else {
                    boost = 1.04f;
                    maxZoom = 2.1f;
                }
                float scale = limitScale(Math.min(Math.max(baseScale, fitScale * boost), baseScale * maxZoom),
                        safeHeight, bounds.height());
                float centerX = safeRect.centerX();
                float centerY = safeRect.centerY();
                matrix.postTranslate(-bounds.centerX(), -bounds.centerY());
                matrix.postScale(scale, scale);
                matrix.postTranslate(centerX, centerY);
                return;
            }
            matrix.set(baseMatrix);
            return;
        }
        matrix.set(baseMatrix);
    }


    private void drawColorButton(Canvas canvas, RectF rect, int color) {
        boolean selected = !randomColorMode && brushColor == color;
        float radius = scaleDp(isTablet ? 20f : 15f);
        buttonPaint.setStyle(Paint.Style.FILL);
        buttonPaint.setColor(selected ? -6237 : -285212673);
        canvas.drawRoundRect(rect, radius, radius, buttonPaint);
        float centerX = rect.centerX();
        float centerY = rect.centerY();
        float dotRadius = Math.min(rect.width(), rect.height()) * 0.29f;
        // Shadow below the color dot
        buttonPaint.setColor(570425344);
        canvas.drawCircle(centerX, scaleDp(1f) + centerY, dotRadius, buttonPaint);
        buttonPaint.setColor(color);
        canvas.drawCircle(centerX, centerY, dotRadius, buttonPaint);
        if (color == -1) {
            // White needs an outline to stay visible
            buttonPaint.setStyle(Paint.Style.STROKE);
            buttonPaint.setStrokeWidth(scaleDp(1.4f));
            buttonPaint.setColor(1433892727);
            canvas.drawCircle(centerX, centerY, dotRadius, buttonPaint);
            buttonPaint.setStyle(Paint.Style.FILL);
        }
        // Highlight on the upper left of the dot
        buttonPaint.setColor(1728053247);
        float offset = 0.34f * dotRadius;
        canvas.drawCircle(centerX - offset, centerY - offset, 0.27f * dotRadius, buttonPaint);
        if (selected) {
            buttonPaint.setStyle(Paint.Style.STROKE);
            buttonPaint.setStrokeWidth(scaleDp(2.4f));
            buttonPaint.setColor(-8762862);
            canvas.drawCircle(centerX, centerY, dotRadius + scaleDp(4f), buttonPaint);
            buttonPaint.setStyle(Paint.Style.FILL);
        }
    }

    /**
     * Showcase gesture flags. isDragging is set once the move passes the 6dp slop; dragStarted
     * keeps that fact until UP, so a drag is not taken as a tap.
     */
    private boolean isDragging;

    private boolean dragStarted;

    /**
     * Whether unionPoints has already seeded contentBounds with a first point.
     */
    private boolean contentBoundsSet;

    /**
     * Vertical offset drawContent applies to both toolbars; offsets of 0.01 or less are ignored.
     */
    private float contentOffsetY;


    /**
     * Whether the current gesture began on a colour cell.
     */
    private boolean toolTouchActive;


    /**
     * Sum of the contour lengths of the step outline from sampleContours; prepareStepGuide copies
     * it into contentLength.
     */
    private float totalContourLength;


    private final Paint fillPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path diamondPath = new Path();

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint textPaint;


    /**
     * Outline of the current step in template units.
     */
    private final Path stepPath;


    /**
     * Part keys whose end matrix has already been resolved this frame. It is cleared every frame,
     * so the matrices follow the animation.
     */
    private final Set<String> resolvedKeys;

    private final Matrix rotateMatrix;

    private final Matrix translateMatrix;


    /**
     * Handles the colour grid the same way as the brush bar: DOWN on a cell acts at once through
     * selectTool, and the rest of that gesture is consumed.
     */
    private boolean handleDrawTouch(MotionEvent event) {
        if (state != State.DRAWING) {
            return false;
        }

        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int partIndex = hitTestPart(x, y);
                if (partIndex < 0) {
                    toolTouchActive = false;
                    return false;
                }
                toolTouchActive = true;
                selectTool(partIndex);
                return true;
            case MotionEvent.ACTION_MOVE:
                return toolTouchActive;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (toolTouchActive) {
                    toolTouchActive = false;
                    invalidate();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }


    /**
     * Tells the listener a step was loaded, passing currentStepIndex and then the step count in
     * the two int slots, then forces a progress report.
     */
    private void dispatchStepUpdate() {
        if (listener == null) {
            return;
        }
        DrawStep currentStep = getCurrentStep();
        if (currentStep == null) {
            return;
        }
        listener.onProgressUpdated(currentStep, currentStepIndex, profile.getTemplate().getStepCount());
        notifyProgressChanged(true);
    }


    private String trimLabel(String label) {
        return label == null ? "" : label.trim();
    }


    /**
     * Offset matrix of a child part moved by its parent's wave: a rotation about the arc's start
     * point, then the arc's translation.
     */
    private void computeLocalMatrix(DrawPart feature, ArcState arc, Matrix outMatrix) {
        outMatrix.reset();
        if (feature == null || arc == null || !arc.isValid()) {
            return;
        }
        // The rotation is nonzero only for features that follow parent rotation, where the sweep is
        // scaled by parentRotationFactor. For example, a 90° sweep at factor 0.5 gives 45°.
        float angle = feature.followsParentRotation() ? arc.getSweepAngle() * feature.getParentRotationFactor() : 0f;
        rotateMatrix.reset();
        rotateMatrix.setRotate(angle, arc.getStartX(), arc.getStartY());
        translateMatrix.reset();
        translateMatrix.setTranslate(arc.getDeltaX(), arc.getDeltaY());
        outMatrix.setConcat(translateMatrix, rotateMatrix);
    }


    /**
     * Draws the bar background and its fourteen cells: the random badge, twelve swatches and the
     * undo button.
     */
    private void drawColorToolBar(Canvas canvas) {
        RectF bounds = getColorToolBarRect();
        if (bounds == null) {
            return;
        }

        toolbarPaint.setStyle(Paint.Style.FILL);
        toolbarPaint.setColor(0xEEFFFFFF);
        float radius = scaleDp(isTablet ? 32f : 24f);
        canvas.drawRoundRect(bounds, radius, radius, toolbarPaint);

        for (int i = 0; i < COLOR_COUNT; i++) {
            RectF cell = getColorCellRect(i);
            if (cell == null) {
                continue;
            }
            int cellColor = colorForToolIndex(i);
            // -100 and -101 mark slots drawn as badges instead of plain swatches
            if (cellColor == -100) {
                drawRainbowBadge(canvas, cell);
            } else if (cellColor == -101) {
                drawCheckBadge(canvas, cell);
            } else {
                drawColorSwatch(canvas, cell, cellColor);
            }
        }
    }


    /**
     * Handles showcase gestures. A move beyond 6dp from the touch-down point becomes a drag, which
     * moves the sticker under the finger or pans the drawing, each clamped to stay on screen. A
     * release without a drag is a tap, tested in order against the bubble's edit button, then a
     * region of the sticker or drawing (which opens its caption); failing both, every expression
     * reacts. The parent is asked not to intercept for the whole gesture.
     */
    private boolean handleTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                isDragging = false;
                dragStarted = false;
                touchedAnchor = findButtonAt(x, y);
                touchDownX = x;
                touchDownY = y;
                lastTouchX = x;
                lastTouchY = y;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isTouching) {
                    return true;
                }

                float dx = x - touchDownX;
                float dy = y - touchDownY;
                // At density 2 the slop is 12px, so a move of 8px right and 8px down (about
                // 11.3px) is still a tap.
                float touchSlop = scaleDp(6f);
                if (!isDragging && (dx * dx + dy * dy) >= (touchSlop * touchSlop)) {
                    isDragging = true;
                    dragStarted = true;
                    performLightHaptic();
                }

                if (!isDragging) {
                    return true;
                }

                float moveDx = x - lastTouchX;
                float moveDy = y - lastTouchY;
                lastTouchX = x;
                lastTouchY = y;
                if (touchedAnchor != null) {
                    touchedAnchor.centerX += moveDx;
                    touchedAnchor.centerY += moveDy;
                    clampSticker(touchedAnchor);
                } else {
                    panX += moveDx;
                    panY += moveDy;
                    clampOffset();
                }
                postInvalidateOnAnimation();
                return true;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (!isTouching) {
                    return true;
                }
                isTouching = false;
                if (!dragStarted) {
                    if (!exitButtonRect.isEmpty() && exitButtonRect.contains(x, y)) {
                        onLessonDone(currentLesson);
                    } else {
                        LearningRegion hitSplash = findTargetLesson(x, y, touchedAnchor);
                        if (hitSplash != null) {
                            startStep(hitSplash, touchedAnchor);
                        } else {
                            expressionController.tapAll();
                        }
                    }
                    postInvalidateOnAnimation();
                    performClick();
                }
                isDragging = false;
                touchedAnchor = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                isDragging = false;
                dragStarted = false;
                touchedAnchor = null;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }


    /**
     * Returns a part's full end matrix, resolving its parents first and caching the result for
     * this frame. A root part, or one whose parent is missing, uses only its own animation matrix.
     * Otherwise end = parent end x attach offset x own matrix, leaving out any factor that is
     * absent. A part without caches gives null.
     */
    private Matrix resolveStepMatrix(DrawPart feature) {
        if (feature == null) {
            return null;
        }
        String key = feature.getKey();
        Matrix end = endMatrices.get(key);
        if (end == null) {
            return null;
        }
        if (resolvedKeys.contains(key)) {
            return end;
        }

        Matrix base = partMatrices.get(key);
        String parentKey = feature.getParentId();

        if (parentKey == null || parentKey.isEmpty()) {
            end.reset();
            if (base != null) {
                end.set(base);
            }
            resolvedKeys.add(key);
            return end;
        }

        DrawPart parent = profile.getTemplate().getPart(parentKey);
        if (parent == null) {
            end.reset();
            if (base != null) {
                end.set(base);
            }
            resolvedKeys.add(key);
            return end;
        }

        Matrix parentEnd = resolveStepMatrix(parent);
        Matrix offset = offsetMatrices.get(key);
        Matrix composed = composedMatrices.get(key);
        if (composed == null) {
            end.reset();
            if (base != null) {
                end.set(base);
            }
            resolvedKeys.add(key);
            return end;
        }

        if (parentEnd != null && offset != null) {
            composed.setConcat(parentEnd, offset);
        } else if (parentEnd != null) {
            composed.set(parentEnd);
        } else if (offset != null) {
            composed.set(offset);
        } else {
            composed.reset();
        }

        if (base != null) {
            end.setConcat(composed, base);
        } else {
            end.set(composed);
        }
        resolvedKeys.add(key);
        return end;
    }


    private String trimName(String name) {
        return name == null ? "" : name.trim();
    }


    /**
     * Builds the dash phases. On a phone, 16dp dashes and 11dp gaps make a 27dp cycle, and phase i
     * shifts it by 27*i/24 dp, so stepping through all 24 phases moves the dashes by one full
     * cycle.
     */
    private void initDashEffects() {
        float dash = scaleDp(isTablet ? 21f : 16f);
        float gap = scaleDp(isTablet ? 14f : 11f);
        float cycle = dash + gap;
        for (int i = 0; i < 24; i++) {
            dashEffects[i] = new DashPathEffect(new float[]{dash, gap}, -cycle * (i / 24f));
        }
        dashPaint.setPathEffect(dashEffects[0]);
    }


    /**
     * Selection mark on a colour cell: a zigzag check in the brush colour, with five dots
     * alternating light and dark above and below it. It is 1.32 times larger on tablets.
     */
    private void drawFinishedMark(Canvas canvas, RectF bounds) {
        float cx = bounds.centerX();
        float cy = bounds.centerY();
        float scale = isTablet ? 1.32f : 1f;
        checkPaint.setShader(null);
        checkPaint.setPathEffect(null);
        checkPaint.setStyle(Paint.Style.STROKE);
        checkPaint.setStrokeWidth(scaleDp(5f * scale));
        checkPaint.setColor(brushColor);
        scratchPath.reset();
        scratchPath.moveTo(cx - scaleDp(15f * scale), cy + scaleDp(5f * scale));
        scratchPath.lineTo(cx - scaleDp(6f * scale), cy - scaleDp(3f * scale));
        scratchPath.lineTo(cx + scaleDp(4f * scale), cy + scaleDp(4f * scale));
        scratchPath.lineTo(cx + scaleDp(15f * scale), cy - scaleDp(6f * scale));
        canvas.drawPath(scratchPath, checkPaint);

        checkPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 5; i++) {
            checkPaint.setColor((i % 2 == 0) ? lightenColor(brushColor, 0.60f) : darkenColor(brushColor, 0.28f));
            float x = cx - scaleDp(12f * scale) + i * scaleDp(6f * scale);
            float y = cy + ((i % 2 == 0) ? scaleDp(9f * scale) : -scaleDp(9f * scale));
            canvas.drawCircle(x, y, scaleDp(1.3f * scale), checkPaint);
        }
    }


    // Both ends of the contour count as covered when at least half of their edge samples are hit.
    private boolean hasCoveredEnds(ContourSamples contour) {
        if (contour == null || contour.hits.length == 0) {
            return false;
        }
        int length = contour.hits.length;
        // A contour of fewer than eight samples is too short to judge its ends and passes. With 50
        // samples, each edge run is round(6) = 6 samples, so 3 hits are needed at each end.
        if (length < 8) {
            return true;
        }
        int edgeCount = Math.max(2, Math.round(length * 0.12f));
        int startHits = 0;
        int endHits = 0;
        for (int i = 0; i < edgeCount; i++) {
            if (contour.hits[i]) {
                startHits++;
            }
            if (contour.hits[length - 1 - i]) {
                endHits++;
            }
        }
        float edge = edgeCount;
        return startHits / edge >= 0.5f && endHits / edge >= 0.5f;
    }


    /**
     * Saves the work to the store. Nothing is saved without a store (preview mode), or while a
     * fresh start is still incomplete; completing it clears isDirty, so later saves go through.
     */
    private void syncDrawingState() {
        if (workStore != null && currentWork != null) {
            if (isDirty) {
                if (profile == null || profile.getTemplate() == null || !currentWork.isComplete(profile.getTemplate())) {
                    return;
                }
                isDirty = false;
            }
            workStore.save(currentWork);
        }
    }


    /**
     * Rebuilds the per-contour sample lists from stepPath and resets totalContourLength.
     * Spacing is scaleDp(7)/maxDimension, floored at 1.5, and maxDimension itself is floored to
     * avoid dividing by zero.
     */
    private void sampleContours(float maxDimension) {
        strokes.clear();
        totalContourLength = 0f;
        if (stepPath.isEmpty()) {
            return;
        }

        float scale = Math.max(0.0001f, maxDimension);
        float spacingPx = Math.max(1.5f, scaleDp(7f) / scale);
        PathMeasure measure = new PathMeasure(stepPath, false);
        float[] pos = new float[2];
        do {
            float len = measure.getLength();
            if (len <= 0.01f) {
                // continue inside a do-while jumps to the nextContour test, so a zero-length
                // contour is skipped instead of ending the loop.
                continue;
            }
            ContourSamples contour = new ContourSamples();
            contour.length = len;
            totalContourLength += len;
            // Each contour gets between 6 and 320 steps. With a spacing of 7 and a length of 140,
            // that is 20 steps, or 21 samples with both ends.
            int steps = Math.min(320, Math.max(6, (int) Math.ceil(len / spacingPx)));
            for (int i = 0; i <= steps; i++) {
                float distance = i * len / steps;
                if (measure.getPosTan(distance, pos, null)) {
                    contour.points.add(new PointF(pos[0], pos[1]));
                }
            }
            if (contour.points.size() >= 2) {
                PointF first = contour.points.get(0);
                PointF last = contour.points.get(contour.points.size() - 1);
                // A contour whose ends lie within 1.8 sample spacings counts as closed, so its gap
                // check wraps around.
                float closeDist = 1.8f * spacingPx;
                float distance = (first.x - last.x) * (first.x - last.x) + (first.y - last.y) * (first.y - last.y);
                contour.closed = distance <= closeDist * closeDist;
            }
            contour.prepare();
            if (!contour.points.isEmpty()) {
                strokes.add(contour);
            }
        } while (measure.nextContour());
    }


    /**
     * Crayon look drawn in five passes: a wide halo, a body at 72% of the width, a thin light line
     * shifted up and right, a dark copy shifted down and left, and a dashed line two density units
     * lower. The last flag makes the first two passes more opaque. glowPaint is shared, so its
     * effect and alpha are reset at the end.
     */
    private void drawGlowStroke(Canvas canvas, Path path, int color, float width, float density, boolean completed) {
        resetStrokePaint();
        glowPaint.setColor(color);
        glowPaint.setAlpha(completed ? 180 : 160);
        glowPaint.setStrokeWidth(width + 3f * density);
        canvas.drawPath(path, glowPaint);

        glowPaint.setAlpha(completed ? 245 : 225);
        glowPaint.setStrokeWidth(Math.max(2.2f * density, width * 0.72f));
        canvas.drawPath(path, glowPaint);

        glowPaint.setColor(lightenColor(color, 0.72f));
        glowPaint.setAlpha(88);
        glowPaint.setStrokeWidth(Math.max(density * 1.2f, 0.25f * width));
        canvas.save();
        canvas.translate(1.6f * density, 1.2f * -density);
        canvas.drawPath(path, glowPaint);
        canvas.restore();

        glowPaint.setColor(darkenColor(color, 0.28f));
        glowPaint.setAlpha(55);
        canvas.save();
        canvas.translate(-density * 1.4f, 1.4f * density);
        canvas.drawPath(path, glowPaint);
        canvas.restore();

        glowPaint.setColor(color);
        glowPaint.setAlpha(95);
        glowPaint.setStrokeWidth(Math.max(density, width * 0.2f));
        glowPaint.setPathEffect(new DashPathEffect(new float[]{5f * density, 3.5f * density}, 0f));
        canvas.save();
        canvas.translate(0f, density * 2f);
        canvas.drawPath(path, glowPaint);
        canvas.restore();
        glowPaint.setPathEffect(null);
        glowPaint.setAlpha(255);
    }


    /**
     * Wraps the hue into 0..360 (so -20 becomes 340) and clamps saturation and value to 0..1.
     */
    private int hsvToArgb(float h, float s, float v) {
        while (h < 0f) {
            h += 360f;
        }
        while (h >= 360f) {
            h -= 360f;
        }
        return Color.HSVToColor(new float[]{h, clamp01(s), clamp01(v)});
    }


    /**
     * A random quick colour different from the current one when possible, giving up after ten
     * tries.
     */
    private int pickNewRandomColor() {
        if (QUICK_COLORS.length <= 1) {
            return pickRandomColor();
        }
        int next = brushColor;
        int attempts = 0;
        while (next == brushColor && attempts++ < 10) {
            next = pickRandomColor();
        }
        return next;
    }


    /**
     * apply() writes the preferences asynchronously.
     */
    private void savePreferences() {
        getContext().getSharedPreferences("draw_academy_tool_settings", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("random_color_mode", randomColorMode)
                .putInt("brush_color", brushColor)
                .putInt("brush_type", brushType)
                .apply();
    }


    private void applyStepMatrix(LearningRegion lesson, Matrix target) {
        Matrix parent = activeSplash == null ? toolMatrix : activeSplash.matrix;
        composeStepMatrix(lesson, parent, target);
    }


    /**
     * Draws both toolbars. The brush bar sits 8dp above the colour bar, so the two do not overlap.
     */
    private void drawContent(Canvas canvas) {
        int saved = canvas.save();
        if (Math.abs(contentOffsetY) > 0.01f) {
            canvas.translate(0f, contentOffsetY);
        }
        drawBrushToolBar(canvas);
        drawColorToolBar(canvas);
        canvas.restoreToCount(saved);
    }


    private void unionPoints(List<PointF> points) {
        if (points == null) {
            return;
        }
        for (PointF point : points) {
            if (point == null) {
                continue;
            }
            if (!contentBoundsSet) {
                contentBounds.set(point.x, point.y, point.x, point.y);
                contentBoundsSet = true;
            } else {
                contentBounds.union(point.x, point.y);
            }
        }
    }


    /**
     * Uniform pick from QUICK_COLORS.
     */
    private int pickRandomColor() {
        if (QUICK_COLORS.length == 0) {
            return 0xFFFF9500;
        }
        return QUICK_COLORS[random.nextInt(QUICK_COLORS.length)];
    }


    /**
     * Scales a rectangle about its centre, with the scale at least 0.01; empty rectangles and a
     * scale of 1 are left alone. A 100x50 rectangle at 1.5 becomes 150x75.
     */
    private void scaleRectCentered(RectF rect, float scale) {
        if (rect == null || rect.width() <= 0f || rect.height() <= 0f) {
            return;
        }

        float safeScale = Math.max(0.01f, scale);
        if (Math.abs(safeScale - 1f) < 0.0001f) {
            return;
        }

        float cx = rect.centerX();
        float cy = rect.centerY();
        float halfW = rect.width() * safeScale * 0.5f;
        float halfH = rect.height() * safeScale * 0.5f;
        rect.set(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
    }


    /**
     * Matrix from a region's coordinates to the screen: the parent matrix (drawing or sticker)
     * times the resolved matrix of the region's part, so regions follow their animated part. A
     * region without a part id keeps the parent matrix alone. lesson must not be null.
     */
    private void composeStepMatrix(LearningRegion lesson, Matrix parent, Matrix out) {
        if (out == null) {
            return;
        }
        out.set(parent == null ? toolMatrix : parent);

        String category = lesson.getPartId();
        if (category == null || category.isEmpty() || profile == null) {
            return;
        }

        DrawPart feature = profile.getTemplate().getPart(category);
        Matrix featureMatrix = feature == null ? null : resolveStepMatrix(feature);
        if (featureMatrix != null) {
            out.setConcat(parent == null ? toolMatrix : parent, featureMatrix);
        }
    }


    /**
     * Four-pointed star: the tips at radius alternate with inner corners at 0.28 radius on the
     * diagonals.
     */
    private void drawDiamond(Canvas canvas, float cx, float cy, float radius) {
        diamondPath.reset();
        diamondPath.moveTo(cx, cy - radius);
        diamondPath.lineTo(cx + radius * 0.28f, cy - radius * 0.28f);
        diamondPath.lineTo(cx + radius, cy);
        diamondPath.lineTo(cx + radius * 0.28f, cy + radius * 0.28f);
        diamondPath.lineTo(cx, cy + radius);
        diamondPath.lineTo(cx - radius * 0.28f, cy + radius * 0.28f);
        diamondPath.lineTo(cx - radius, cy);
        diamondPath.lineTo(cx - radius * 0.28f, cy - radius * 0.28f);
        diamondPath.close();
        canvas.drawPath(diamondPath, fillPaint2);
    }


    private void configurePaints() {
        guidePaint.setStyle(Paint.Style.FILL);
        guidePaint.setColor(0xFFFFFCF5);

        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeCap(Paint.Cap.ROUND);
        dashPaint.setStrokeJoin(Paint.Join.ROUND);
        dashPaint.setStrokeWidth(scaleDp(isTablet ? 10.5f : 7f));
        dashPaint.setColor(0xAA4A4A4A);
        initDashEffects();

        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);

        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeCap(Paint.Cap.ROUND);
        highlightPaint.setStrokeJoin(Paint.Join.ROUND);

        toolbarPaint.setStyle(Paint.Style.FILL);

        buttonPaint.setStyle(Paint.Style.FILL);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);

        checkPaint.setStyle(Paint.Style.STROKE);
        checkPaint.setStrokeCap(Paint.Cap.ROUND);
        checkPaint.setStrokeJoin(Paint.Join.ROUND);

        fillPaint.setStyle(Paint.Style.FILL);

        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);

        fillPaint2.setAntiAlias(true);
        fillPaint2.setStrokeCap(Paint.Cap.ROUND);
        fillPaint2.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Caption token. Each new bubble, reset, profile or pause moves it on, and isShowcaseFor drops
     * callbacks that carry an older value.
     */
    private int stepGeneration;

    /**
     * Intro voice token; only the voice of the latest playStepVoice may end the intro.
     */
    private int introToken;



    private final RectF stepBounds;


    /**
     * Screen bounds of the drawing that the dance glow centres on. When empty, a point at the
     * horizontal centre and 46% of the height is used.
     */
    private final RectF celebrationBounds = new RectF();


    /**
     * Scratch output of the global animator for one sticker.
     */
    private final DrawTransform toolbarTransform;

    /**
     * Outline length of the step when it was loaded; isStepComplete ignores contours shorter than
     * 8% of it.
     */
    private float contentLength;


    /**
     * Light-sweep gradient built by updateGradient; drawSweep draws nothing while it is null.
     */
    private Shader shader;

    private float gradientHalfWidth;


    private final EmitterEffectRenderer emitterRenderer;


    /**
     * True while the completion dance runs.
     */
    private boolean animating;

    private float wobbleX;

    private float wobbleY;


    /**
     * A step voice is due. onDelayedDraw plays it only if this is still set and the token matches.
     */
    private boolean drawingPending;


    /**
     * Posts the next narration tick with the current frameCount. Nothing is posted with voice off,
     * outside the showcase, without a remote voice set, or when there is neither a voice item nor
     * a caption row to play.
     */
    private void scheduleShowcase(long delay) {
        if (!voiceEnabled) return;
        if (state != State.SHOWCASE) return;

        DrawVoiceKeySet spec = getCurrentVoiceSpec();
        if (spec == null || !spec.isRemote()) return;

        int total = voicePlayer2.countKeys(spec);
        List<String> keys = spec.getKeys();
        int keyCount = keys != null ? keys.size() : 0;
        int labelCount = buildLabelList().size();
        if (total <= 0 && keyCount <= 0 && labelCount <= 0) {
            return;
        }

        int token = frameCount;
        postDelayed(() -> {
            advanceShowcase(token);
        }, Math.max(0L, delay));
    }


    /**
     * Guard for caption callbacks: the view is still in the showcase, voice is on, the token
     * equals stepGeneration, and the same region is on show.
     */
    private boolean isShowcaseFor(LearningRegion region, int token) {
        if (!voiceEnabled) return false;
        if (state != State.SHOWCASE) return false;
        if (token != stepGeneration) return false;
        return currentLesson == region;
    }


    private boolean isPaletteColor(int color) {
        for (int each : PALETTE_COLORS) {
            if (each == color) {
                return true;
            }
        }
        return false;
    }


    /**
     * Plays the lesson's intro voice. When it ends, onIntroFinished moves to DRAWING if this is
     * still the latest intro voice.
     */
    private void playStepVoice(DrawInstance profile) {
        hasPendingFade = false;
        int token = ++introToken;
        voicePlayer2.playIntroVoiceThen(getCurrentVoiceSpec(), () -> onIntroFinished(token, profile));
    }


    /**
     * Part animation matrix: move the pivot to the origin, scale, rotate, then move back and add
     * the offset. The pivot is the burst's own when it has one, else the part's.
     */
    private void apply3DTransform(DrawPart part,
                                  BurstState state,
                                  Matrix out) {
        out.reset();
        if (part == null || state == null) return;

        float pivotX = state.isPivoted()
                ? state.getPivotX()
                : part.getPivotX();
        float pivotY = state.isPivoted()
                ? state.getPivotY()
                : part.getPivotY();

        out.setTranslate(-pivotX, -pivotY);

        // 绕自身中心缩放
        out.postScale(
                state.getScaleX(),
                state.getScaleY()
        );

        // 绕自身中心旋转
        out.postRotate(state.getRotation());

        // 平移
        out.postTranslate(
                pivotX + state.getOffsetX(),
                pivotY + state.getOffsetY()
        );
    }


    /**
     * Celebration glow at the drawing's centre. The pulse is eased with smoothstep, and the radius
     * grows from 12% to 46% of the smaller view side. Three soft discs flash with sin(pi*t),
     * peaking at t = 0.5, while two rings fade to 48% by the end; sparkles, the sweep and a
     * full-screen flash follow.
     */
    private void drawGlow(Canvas canvas,
                          float pulse,
                          float centerX,
                          float centerY) {

        float t = clamp01(pulse);
        float eased = t * t * (3f - 2f * t);

        float radius = Math.min(getWidth(), getHeight())
                * (0.12f + eased * 0.34f);

        float flash = clamp01((float) Math.sin(Math.PI * t));

        // 外层柔光
        fillPaint2.setStyle(Paint.Style.FILL);
        fillPaint2.setColor(
                withAlpha(0xFFFFF4B0, 0.09f * flash)
        );
        canvas.drawCircle(
                centerX,
                centerY,
                radius * 1.45f,
                fillPaint2
        );

        // 中层白色高光
        fillPaint2.setColor(
                withAlpha(0xFFFFFFFF, 0.12f * flash)
        );
        canvas.drawCircle(
                centerX,
                centerY,
                radius * 1.02f,
                fillPaint2
        );

        // 内层暖色
        fillPaint2.setColor(
                withAlpha(0xFFFFD54F, 0.10f * flash)
        );
        canvas.drawCircle(
                centerX,
                centerY,
                radius * 0.68f,
                fillPaint2
        );

        float life = 1f - t * 0.52f;

        fillPaint2.setStyle(Paint.Style.STROKE);
        fillPaint2.setStrokeWidth(scaleDp(3.2f));
        fillPaint2.setColor(
                withAlpha(0xFFFFC107, 0.82f * life)
        );
        canvas.drawCircle(
                centerX,
                centerY,
                radius,
                fillPaint2
        );

        fillPaint2.setStrokeWidth(scaleDp(1.7f));
        fillPaint2.setColor(
                withAlpha(0xFFFFFFFF, 0.78f * life)
        );
        canvas.drawCircle(
                centerX,
                centerY,
                radius * 0.72f,
                fillPaint2
        );

        drawSparkles(
                canvas,
                centerX,
                centerY,
                radius,
                t
        );

        drawSweep(canvas, t);
        drawFlash(canvas, t);
    }


    /**
     * Decides whether the current step's outline counts as traced. Overall weighted coverage must
     * reach the step's ratio. Each contour of at least 8% of the step's outline length also needs
     * 68% of its samples hit, no untraced run over 30% of it, and either both ends covered or a
     * closed shape. Shorter contours are not checked.
     */
    private boolean isStepComplete(DrawStep step) {

        if (step == null) return false;

        if (strokes.isEmpty()) {
            return false;
        }

        float requiredDraw =
                step.getCompleteRatio();

        // A ratio outside (0, 1] falls back to 0.92; anything else is clamped to [0.50, 0.96]. For
        // example 0.3 becomes 0.50, 1.0 becomes 0.96 and 0 becomes 0.92.
        if (requiredDraw <= 0f ||
                requiredDraw > 1f) {

            requiredDraw = 0.92f;
        } else {
            requiredDraw =
                    clamp(
                            requiredDraw,
                            0.50f,
                            0.96f
                    );
        }

        // The small tolerance lets progress equal to the required ratio pass despite float
        // rounding.
        if (getProgress() + 0.0001f
                < requiredDraw) {
            return false;
        }

        float avgStep =
                Math.max(
                        0.001f,
                        contentLength
                );

        for (ContourSamples c :
                strokes) {

            if (c == null) continue;

            if (c.hits.length == 0) {
                continue;
            }

            float lengthRatio =
                    c.length / avgStep;

            if (lengthRatio < 0.08f) {
                continue;
            }

            if (c.hitRatio()
                    < 0.68f) {
                return false;
            }

            if (getMaxGapRatio(c)
                    > 0.30f) {
                return false;
            }

            if (!c.completed &&
                    !isClosedContour(
                            c
                    )) {
                return false;
            }
        }

        return true;
    }


    /**
     * Schedules the spoken instruction for the current step after delay. Each call takes a new
     * drawingToken, so an earlier pending instruction is dropped when a new one is scheduled.
     */
    private void scheduleNextStep(long delay) {
        if (!voiceEnabled) {
            return;
        }

        if (state != State.DRAWING) {
            return;
        }

        drawingPending = true;

        int token = ++drawingToken;

        postDelayed(
                () -> onDelayedDraw(token),
                Math.max(0L, delay)
        );
    }


    private void speakCurrentStep() {
        if (!voiceEnabled) return;
        if (state != State.DRAWING) return;

        DrawStep step = getCurrentStep();
        if (step == null) return;

        DrawVoiceKeySet spec = getCurrentVoiceSpec();
        voicePlayer2.playSketchStep(spec, step);
    }


    /**
     * Requests the next dash frame in 33 ms, unless one is already pending or the view cannot draw
     * a step. Together with onDraw this forms a loop of about 30 frames a second that stops by
     * itself when the step goes away.
     */
    private void scheduleFrame() {
        if (dashRunning) {
            return;
        }

        if (!canScheduleFrame()) {
            return;
        }

        dashRunning = true;
        postDelayed(clearRunnable, 33L);
    }


    /**
     * Seven colours around the brush hue, from 34 degrees below it to 92 above, for the rainbow
     * brush and its icon. Saturation and brightness are first raised to at least 0.62 and 0.72.
     */
    private int[] computePalette(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);

        float h = hsv[0];
        float s = Math.max(0.62f, hsv[1]);
        float v = Math.max(0.72f, hsv[2]);

        // Washed-out or dark colors get a fixed vivid saturation and brightness
        if (hsv[1] < 0.18f || hsv[2] < 0.35f) {
            s = 0.78f;
            v = 0.90f;
        }

        return new int[] {
                hsvToArgb(h - 34f, 0.95f * s, v),
                hsvToArgb(h - 14f, s, Math.min(1f, v + 0.04f)),
                hsvToArgb(h, s, v),
                hsvToArgb(h + 18f, 0.96f * s, Math.min(1f, v + 0.03f)),
                hsvToArgb(h + 38f, 0.90f * s, v),
                hsvToArgb(h + 64f, 0.82f * s, Math.min(1f, v + 0.02f)),
                hsvToArgb(h + 92f, 0.78f * s, v)
        };
    }


    /**
     * Full-screen warm flash that peaks at pulse 0.35 and is gone below 0.24 or above 0.46.
     */
    private void drawFlash(Canvas canvas, float pulse) {
        float alpha = clamp01(1f - (Math.abs(pulse - 0.35f) / 0.11f));
        if (alpha <= 0f) {
            return;
        }

        fillPaint2.setStyle(Paint.Style.FILL);
        fillPaint2.setColor(withAlpha(0xFFFFF4C4, 0.16f * alpha));
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), fillPaint2);
    }


    /**
     * Dance vibration: a long-press haptic that ignores the global setting, then two pulses, 110
     * ms and, after a 65 ms pause, 75 ms at a higher amplitude. Older Android versions get the
     * same timing without amplitudes. A failure in either part is ignored.
     */
    private void vibrateFeedback() {
        try {
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        } catch (Throwable ignored) {
        }

        try {
            Vibrator local = this.vibrator;
            if (local == null || !local.hasVibrator()) {
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                long[] timings = {0, 110, 65, 75};
                int[] amplitudes = {0, 175, 0, 245};
                vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1));
            } else {
                vibrator.vibrate(new long[]{0, 110, 65, 75}, -1);
            }

        } catch (Throwable ignored) {
        }
    }


    /**
     * Next narration tick after a bubble without a description: the bubble's duration plus 300 ms,
     * at least 2.5 s and at least the usual delay.
     */
    private void scheduleShowcaseFor(LearningRegion learningRegion) {
        if (learningRegion == null) {
            return;
        }
        scheduleShowcase(Math.max(Math.max(2500L, learningRegion.getDurationMs() + 300L), getStepDelayMs()));
    }


    private boolean isInFocusSafeRect(float x, float y) {
        return getDrawingFocusSafeRect().contains(x, y);
    }


    private void performLightHaptic() {
        try {
            performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        } catch (Throwable ignored) {
        }
    }


    /**
     * Approximate screen bounds of the drawing in the showcase: mapped through the camera, offset
     * by the pan, and scaled about their own centre by the user zoom.
     */
    private void updateStepBounds() {
        fillStepBounds(stepBounds);
        if (stepBounds.isEmpty()) {
            return;
        }

        currentMatrix.mapRect(stepBounds);
        stepBounds.offset(panX, panY);
        scaleRectCentered(stepBounds, showcaseUserScale);
    }


    /**
     * A band of light tilted by -12 degrees that moves from 30% of the width left of the view to
     * past the right edge as pulse goes from 0 to 1, strongest at 0.52.
     */
    private void drawSweep(Canvas canvas, float pulse) {
        if (shader == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }

        float alpha = clamp01(1f - (Math.abs(pulse - 0.52f) / 0.52f));
        if (alpha <= 0.01f) {
            return;
        }

        float sweepWidth = getWidth() * 1.6f;
        float x = (-getWidth() * 0.3f) + sweepWidth * pulse;

        fillPaint2.setStyle(Paint.Style.FILL);
        fillPaint2.setShader(shader);
        fillPaint2.setAlpha(Math.round(220f * alpha));

        int checkpoint = canvas.save();
        canvas.translate(x, 0f);
        canvas.rotate(-12f, 0f, getHeight() * 0.5f);
        canvas.drawRect(-this.gradientHalfWidth, 0f, this.gradientHalfWidth, getHeight(), fillPaint2);
        canvas.restoreToCount(checkpoint);

        fillPaint2.setShader(null);
        fillPaint2.setAlpha(255);
    }


    private void updateAllStrokes() {

        for (Anchor anchor : anchors) {
            updateStroke(anchor);
        }
    }


    /**
     * Twenty sparkles on an ellipse (vertical radius 76% of the horizontal one) that turns 420
     * degrees over the pulse, on radii of 58, 74 and 90% of the ring. Each twinkles on its own
     * phase and fades in over the first quarter of the pulse. Over the last 28% it fades out, but
     * it keeps at least 32% of its alpha.
     */
    private void drawSparkles(Canvas canvas, float centerX, float centerY, float radius, float pulse) {
        float angle = (float) Math.toRadians(pulse * 420f);
        int count = 20;

        for (int i = 0; i < count; i++) {
            float fraction = i / (float) count;
            float spread = radius * (0.58f + (i % 3) * 0.16f);
            float theta = angle + fraction * (float) Math.PI * 2f;

            float x = centerX + (float) Math.cos(theta) * spread;
            float y = centerY + (float) Math.sin(theta) * spread * 0.76f;

            float twinkle = 0.5f + 0.5f * (float) Math.sin((pulse * 2.4f + fraction) * Math.PI * 2);
            float fade = clamp((1f - pulse) / 0.28f, 0f, 1f);
            float alpha = Math.min(1f, pulse * 4f) * Math.max(0.32f, fade);
            float length = scaleDp(3.3f + twinkle * 4.5f);

            fillPaint2.setStyle(Paint.Style.FILL);
            fillPaint2.setColor(withAlpha(0xFFFFFFFF, alpha * (0.45f + 0.45f * twinkle)));
            drawDiamond(canvas, x, y, length);

            fillPaint2.setColor(withAlpha(0xFFFFC107, alpha * 0.88f));
            canvas.drawCircle(x, y, length * 0.22f, fillPaint2);
        }
    }


    /**
     * Drawing bounds in template units: the drawn content when guideVisible is set and the bounds
     * are known, else the template canvas. Empty without a profile.
     */
    private void fillStepBounds(RectF out) {
        if (out == null) return;
        out.setEmpty();
        if (profile == null || profile.getTemplate() == null) {
            return;
        }

        if (!guideVisible || contentBounds.isEmpty()) {
            out.set(profile.getTemplate().getCanvasBounds());
            return;
        }

        out.set(contentBounds);
    }


    /**
     * Completion frame. While the dance runs, the toolbars are drawn shaken and bounced about the
     * drawing's centre, and the glow starts after 12% of the dance. The bounce peaks at 1.045 at
     * progress 0.34 and is back to 1 at 0.68.
     */
    private void drawCelebration(Canvas canvas) {
        if (!animating) {
            drawContent(canvas);
            return;
        }

        float progress = clamp01(animatedFraction);
        float glowProgress = clamp((progress - 0.12f) / 0.88f, 0f, 1f);

        float centerX = celebrationBounds.centerX();
        float centerY = celebrationBounds.centerY();
        if (celebrationBounds.isEmpty()) {
            centerX = getWidth() * 0.5f;
            centerY = getHeight() * 0.46f;
        }

        // Short bounce during the first part of the animation
        float bounce = (float) Math.sin(Math.min(1f, progress / 0.68f) * Math.PI) * 0.045f + 1f;

        int checkpoint = canvas.save();
        canvas.translate(wobbleX, wobbleY);
        canvas.scale(bounce, bounce, centerX, centerY);
        drawContent(canvas);
        canvas.restoreToCount(checkpoint);

        if (glowProgress > 0f) {
            drawGlow(canvas, glowProgress, centerX, centerY);
        }
        postInvalidateOnAnimation();
    }


    private boolean isNearGuide(float x, float y) {
        if (strokes.isEmpty()) {
            return false;
        }

        NearestHit hit = findNearestPoint(x, y);
        return hit.pointIndex >= 0 && hit.distance <= getDrawingCorridorRadiusModel();
    }


    /**
     * Caption voice for a region with a description. It plays the description with its Chinese and
     * English texts, then continues through postStrokeCompleted. With no description text it goes
     * straight to startLesson; with neither language text it goes to completeShowcase. Every step
     * checks isShowcaseFor again, so a newer tap cancels the chain.
     */
    private void speakStepWithLabels(LearningRegion region,
                                     int token,
                                     String first,
                                     String second,
                                     String third) {
        if (!isShowcaseFor(region, token)) return;

        String title = trimLabel(first);
        String subtitle = trimLabel(second);
        String extra = trimLabel(third);

        if (title.isEmpty()) {
            startLesson(region, token);
            return;
        }

        if (subtitle.isEmpty() && extra.isEmpty()) {
            completeShowcase(region, token, title, "");
            return;
        }

        voicePlayer2.playLines(title, subtitle, extra, () -> postStrokeCompleted(region, token, title, extra));
    }


    private boolean canScheduleFrame() {
        return isAttachedToWindow()
                && state == State.DRAWING
                && profile != null
                && getCurrentStep() != null
                && !stepPath.isEmpty();
    }


    /**
     * Brush bar above the right end of the colour bar. On a phone it holds three 48dp buttons plus
     * two 7dp gaps and 7dp padding on each side, making it 172dp wide and 54dp tall, placed 8dp
     * above the colour bar.
     */
    private RectF getBrushToolBarRect() {
        RectF colorBar = getColorToolBarRect();
        if (colorBar == null) return null;

        float buttonWidth = scaleDp(isTablet ? 66f : 48f);
        float buttonHeight = scaleDp(isTablet ? 54f : 40f);
        float gap = scaleDp(isTablet ? 10f : 7f);
        float padding = scaleDp(isTablet ? 10f : 7f) * 2f;

        float width = buttonWidth * 3f + gap * 2f + padding;
        float height = buttonHeight + padding;
        float right = colorBar.right;
        float bottom = colorBar.top - scaleDp(isTablet ? 12f : 8f);

        return new RectF(
                right - width,
                bottom - height,
                right,
                bottom
        );
    }


    /**
     * Colour bar along the bottom of the view, inset 14dp (22dp on tablets) at the sides and 14dp
     * (20dp) from the bottom. Its height fits two rows for the 14 cells: on a phone 2x40 + 7 + 2x8
     * = 103dp. It is null before layout.
     */
    private RectF getColorToolBarRect() {
        if (getWidth() > 0 && getHeight() > 0) {
            float margin = scaleDp(isTablet ? 22f : 14f);
            float padding = scaleDp(isTablet ? 12f : 8f);
            float gap = scaleDp(isTablet ? 10f : 7f);
            float swatchSize = scaleDp(isTablet ? 54f : 40f);

            // Seven swatches per row
            int rows = (int) Math.ceil(COLOR_COUNT / 7.0f);
            float bottom = getHeight() - scaleDp(isTablet ? 20f : 14f);
            float top = bottom - swatchSize * rows - gap * Math.max(0, rows - 1) - padding * 2f;

            return new RectF(margin, top, getWidth() - margin, bottom);
        }
        return null;
    }


    /**
     * Coverage radius: 62% of the 18dp hit radius, in template units. At density 2 and zoom 2 it
     * is 11.16 units.
     */
    private float getCoverageRadiusModel() {
        return getHitRadiusModel() * 0.62f;
    }


    private DrawVoiceKeySet getCurrentVoiceSpec() {
        if (profile != null && profile.getTemplate() != null) {
            return profile.getTemplate().getVoiceConfig();
        }
        return DrawVoiceKeySet.empty();
    }


    /**
     * Corridor radius: 155% of the hit radius. A touch farther than this from the guide does not
     * start a stroke, and moving points are pulled back to this distance.
     */
    private float getDrawingCorridorRadiusModel() {
        return getHitRadiusModel() * 1.55f;
    }


    /**
     * Area the step is fitted into and strokes may start in: 16dp from the sides, 18dp from the
     * top and 12dp above the brush bar. If that leaves less than 140dp of height, the bottom falls
     * back to 140dp above the view's bottom; the area is never smaller than 120x140dp.
     */
    private RectF getDrawingFocusSafeRect() {
        float left = scaleDp(16f);
        float top = scaleDp(18f);
        float right = getWidth() - scaleDp(16f);

        RectF brushBar = getBrushToolBarRect();
        float barTop;
        float barGap;
        if (brushBar != null) {
            barTop = brushBar.top;
            barGap = scaleDp(12f);
        } else {
            barTop = getHeight();
            barGap = scaleDp(180f);
        }

        float bottom = barTop - barGap;
        if (bottom <= scaleDp(140f) + top) {
            bottom = getHeight() - scaleDp(140f);
        }

        return new RectF(
                left,
                top,
                Math.max(scaleDp(120f) + left, right),
                Math.max(scaleDp(140f) + top, bottom)
        );
    }


    /**
     * 18dp expressed in template units at the current zoom: 36px at density 2, divided by a zoom
     * of 2, is 18 units.
     */
    private float getHitRadiusModel() {
        return scaleDp(18f) / Math.max(0.0001f, contentScale);
    }


    private float getPadDrawingScale() {
        return isTablet ? 1.35f : 1f;
    }


    /**
     * Lays out one sticker. Its matrix scales the camera view of the drawing about the drawing's
     * screen centre, mirrored when turned around, and moves that centre to the sticker's centre.
     * The global animation is then applied about the sticker's bounds. hitRect is the template
     * bounds mapped through that matrix and grown to the minimum touch size. Without known bounds,
     * the sticker gets an identity matrix and empty rectangles.
     */
    private void updateStroke(Anchor anchor) {
        if (anchor == null || profile == null) return;

        mapContentBoundsToView(colorToolBarBounds);
        fillStepBounds(brushToolBarBounds);
        if (colorToolBarBounds.isEmpty() || brushToolBarBounds.isEmpty()) {
            anchor.matrix.reset();
            anchor.bounds.setEmpty();
            anchor.hitRect.setEmpty();
            return;
        }

        float centerX = colorToolBarBounds.centerX();
        float centerY = colorToolBarBounds.centerY();
        float baseScale = anchor.baseScale * showcaseUserScale;
        // When turnedAround is true, the negative X scale mirrors the content horizontally about
        // the colour-bar centre; Y is never mirrored.
        float scaleX = (turnedAround) ? -baseScale : baseScale;
        float scaleY = baseScale;

        stageMatrix.reset();
        stageMatrix.setScale(scaleX, scaleY, centerX, centerY);
        brushMatrix.setConcat(stageMatrix, currentMatrix);

        cameraMatrix.reset();
        cameraMatrix.setTranslate(anchor.centerX - centerX, anchor.centerY - centerY);
        anchor.matrix.setConcat(cameraMatrix, brushMatrix);

        anchor.bounds.set(brushToolBarBounds);
        anchor.matrix.mapRect(anchor.bounds);

        toolbarTransform.reset();
        globalAnimator.computeTransform(
                anchor.bounds,
                getWidth(),
                getHeight(),
                baseStrokeWidth,
                toolbarTransform
        );

// 应用到锚点
        applyStrokeTransform(
                anchor.bounds,
                toolbarTransform,
                pivotMatrix
        );

// 合并到 matrix
        brushMatrix.setConcat(pivotMatrix, anchor.matrix);
        anchor.matrix.set(brushMatrix);

        anchor.hitRect.set(brushToolBarBounds);
        anchor.matrix.mapRect(anchor.hitRect);
        inflateToMinTouch(anchor.hitRect);
    }

    private static final int TOOL_BAR_EXTRA = 24;

    private static final int PALETTE_SLOT_COUNT = DrawAcademyView.PALETTE_COLORS.length + 2;


    /**
     * Keeps a bubble on show at full opacity past its duration; drawLabelBubble reads it.
     */
    private boolean repeating;

    /**
     * Mirrors the main drawing in updateStrokeMatrices.
     */
    private boolean mirrored;

    private boolean stageEnabled;

    private ValueAnimator danceAnimator;

    private float dragStartY;

    private float dragDistance;

    private final RectF labelRect = new RectF();

    private final Path regionPath = new Path();


    /**
     * Global animation matrix about anchorBounds, built in updateStrokeMatrices.
     */
    private final Matrix buttonMatrix;

    private float figureScale;

    /**
     * Scratch values for applyStrokeTransform.
     */
    private final float[] transformValues;


    /**
     * Draws the intro's sample drawing from expressionWork. Strokes of eye or mouth parts whose
     * expression rendering is on are skipped; those parts are drawn by the expression renderer
     * instead, inside the camera matrix. Other strokes are drawn like stored work, with near-white
     * colours replaced.
     */
    private void drawCompletedLayer(Canvas canvas) {
        if (canvas == null || expressionWork == null || profile == null || profile.getTemplate() == null) {
            return;
        }

        com.renriren.draw.expression.ExpressionConfig c =
                profile.getAnimator() == null ? null : profile.getAnimator().getExpression();
        float bmpToViewScale = getPadDrawingScale();

        for (java.util.Map.Entry<Integer, List<com.renriren.draw.work.DrawingState.Stroke>> entry :
                expressionWork.getStrokesByStep().entrySet()) {

            DrawStep step = profile.getTemplate().getStep(entry.getKey().intValue());
            DrawPart eye = step == null ? null : profile.getTemplate().getPart(step.getPartId());
            com.renriren.draw.expression.ExpressionShaderCache expState =
                    eye == null ? null : activeExpressions.get(eye.getKey());

            // 该部件由表情渲染接管时跳过原始笔画
            if (eye != null && expState != null && expressionRenderer.isFeatureEnabled(eye, expState, c)) continue;

            List<com.renriren.draw.work.DrawingState.Stroke> ss = entry.getValue();
            if (ss == null) continue;
            for (com.renriren.draw.work.DrawingState.Stroke stroke : ss) {
                if (stroke == null || stroke.getPoints() == null || stroke.getPoints().size() < 2) continue;

                buildSmoothPath(stroke.getPoints(), guidePath);
                clipPath.reset();
                guidePath.transform(currentMatrix, clipPath);
                int strokeCanvas = toSmallIndex(stroke.getStrokeWidthDp());
                float ignoreWidth = roundBrushWidth(stroke.getStrokeWidthDp());
                drawStrokeByStyle(canvas, clipPath, replaceNearWhite(stroke.getColor()), strokeCanvas,
                        scaleDp(ignoreWidth) * bmpToViewScale, baseStrokeWidth * bmpToViewScale, false);
            }
        }

        if (c == null || activeExpressions.isEmpty()) return;
        int save = canvas.save();
        canvas.concat(currentMatrix);
        // Line widths are given in template units, and density divided by zoom keeps one dp on
        // screen.
        float s = baseStrokeWidth / Math.max(0.0001f, contentScale);
        for (DrawPart f : profile.getTemplate().getParts()) {
            if (f == null) continue;
            com.renriren.draw.expression.ExpressionShaderCache ps = activeExpressions.get(f.getKey());
            if (ps == null || !expressionRenderer.isFeatureEnabled(f, ps, c)) continue;
            String face = eyeMouthLabels.get(f.getKey());
            if (face == null || face.trim().isEmpty()) {
                face = resolveFaceKey(f);
                eyeMouthLabels.put(f.getKey(), face);
            }
            // 绘制表情
            expressionRenderer.draw(canvas, f, ps, c, expressionController, face, 1f, s);
        }
        canvas.restoreToCount(save);
    }

    /**
     * One short click: the predefined click effect on Android 10 and later, a 38 ms pulse at
     * amplitude 145 on Android 8 and 9, and a plain 38 ms vibration before that. Without a
     * vibrator, or when the call fails, it falls back to the light haptic.
     */
    private void performStrongVibration() {
        try {
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= 29) {
                    vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK));
                } else if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationEffect.createOneShot(38L, 145));
                } else {
                    vibrator.vibrate(38L);
                }
                return;
            }
        } catch (Throwable ignored) {
        }
        performLightHaptic();
    }

    private boolean hasVisibleStage() {
        if (state != State.SHOWCASE || !stageEnabled || stage == null) return false;
        String name = stage.getName();
        return name != null && !name.trim().isEmpty() && !"none".equalsIgnoreCase(name.trim());
    }

    /**
     * Turns a scale, rotation and translation into one matrix that scales and rotates about the
     * rectangle's centre, then translates. The centre is kept in place by e = tx + cx - (a*cx +
     * c*cy), and likewise for f. An empty rectangle or a null transform gives the identity.
     */
    private void applyStrokeTransform(RectF bounds, com.renriren.draw.animation.DrawTransform transform, Matrix out) {
        out.reset();
        if (bounds == null || transform == null || bounds.width() <= 0f || bounds.height() <= 0f) {
            return;
        }

        float cx = bounds.centerX();
        float cy = bounds.centerY();
        float sx = transform.getScaleX();
        float sy = transform.getScaleY();
        double rad = (float) Math.toRadians(transform.getRotation());
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);

        // 围绕区域中心缩放、旋转，再叠加平移
        float a = cos * sx;
        float b = sin * sx;
        float c = -sin * sy;
        float d = cos * sy;
        float e = transform.getTranslateX() + cx - a * cx - c * cy;
        float f = transform.getTranslateY() + cy - cx * b - cy * d;

        float[] values = transformValues;
        values[0] = a;
        values[1] = c;
        values[2] = e;
        values[3] = b;
        values[4] = d;
        values[5] = f;
        values[6] = 0f;
        values[7] = 0f;
        values[8] = 1f;
        out.setValues(values);
    }


    /**
     * Draws the caption bubble for currentLesson above its anchor, placed through the region's
     * matrix. It pops in over 220 ms and, unless repeating, fades over the last 480 ms of its
     * duration, after which the lesson is cleared. The bubble keeps 8dp from the view's edges and
     * 72dp from its bottom. Regions with a description also get the edit button, whose rectangle
     * is stored for taps.
     */
    private void drawLabelBubble(Canvas canvas, long now) {
        final com.renriren.draw.learning.LearningRegion region = currentLesson;
        if (region == null) { exitButtonRect.setEmpty(); return; }

        long elapsed = Math.max(0L, now - lastStepTime);
        long totalDuration = Math.max(1L, region.getDurationMs());
        if (elapsed >= totalDuration && !repeating) {
            currentLesson = null; activeSplash = null; exitButtonRect.setEmpty(); return;
        }

        // 110 ms after the bubble appears, progress is 0.5 and the scale is 0.72 +
        // easeOutBack(0.5)*0.28, about 1.02.
        float progress = clamp(elapsed / 220f, 0f, 1f);
        float exitAlpha = !repeating || elapsed < totalDuration ? clamp((totalDuration - elapsed) / 480f, 0f, 1f) : 1f;
        float alpha = Math.min(progress, exitAlpha);

        // 1. 绘制高亮遮罩
        drawRegionGlow(canvas, region, elapsed, progress, alpha);

        String text = region.getDisplayText();
        if (text.isEmpty()) { exitButtonRect.setEmpty(); return; }

        // 2. 绘制气泡背景
        applyStepMatrix(region, transformMatrix);
        PointF anchor = region.getAnchor();
        pointBuffer[0] = anchor.x; pointBuffer[1] = anchor.y;
        transformMatrix.mapPoints(pointBuffer);

        boolean editable = region.hasDescription();
        labelPaint.setTextSize(scaleDp(22f));
        float textWidth = labelPaint.measureText(text);
        float editWidth = editable ? scaleDp(46f) : 0f;
        // The bubble is as wide as the text plus 34dp and the button, and at least 88dp.
        float bubbleWidth = Math.max(scaleDp(88f), textWidth + scaleDp(34f) + editWidth);
        float bubbleHeight = scaleDp(50f);
        float left = pointBuffer[0] + scaleDp(region.getBubbleOffsetX()) - bubbleWidth * 0.5f;
        float top = pointBuffer[1] + scaleDp(region.getBubbleOffsetY()) - scaleDp(8f) * progress - bubbleHeight;
        left = clamp(left, scaleDp(8f), Math.max(scaleDp(8f), getWidth() - bubbleWidth - scaleDp(8f)));
        top = clamp(top, scaleDp(8f), Math.max(scaleDp(8f), getHeight() - bubbleHeight - scaleDp(72f)));
        labelRect.set(left, top, left + bubbleWidth, top + bubbleHeight);

        float scale = 0.72f + easeOutBack(progress) * 0.28f;
        int c = canvas.save();
        canvas.scale(scale, scale, labelRect.centerX(), labelRect.centerY());
        fillPaint.setShader(null); fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(withAlpha(region.getBubbleColor(), alpha));
        canvas.drawRoundRect(labelRect, scaleDp(25f), scaleDp(25f), fillPaint);

        float textCenterX = editable ? labelRect.left + (labelRect.width() - editWidth) * 0.5f : labelRect.centerX();
        labelPaint.setTextSize(scaleDp(22f));

        labelPaint.setColor(withAlpha(region.getTextColor(), alpha));
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        float textY = labelRect.centerY() - (metrics.ascent + metrics.descent) * 0.5f;
        canvas.drawText(text, textCenterX, textY, labelPaint);

        if (editable) {
            float radius = scaleDp(18f);
            float buttonCenterX = labelRect.right - scaleDp(25f);
            float buttonCenterY = labelRect.centerY();
            exitButtonRect.set(buttonCenterX - radius, buttonCenterY - radius,
                    buttonCenterX + radius, buttonCenterY + radius);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(withAlpha(0xFFFFFFFF, alpha));
            canvas.drawCircle(buttonCenterX, buttonCenterY, radius, fillPaint);
            labelPaint.setTextSize(scaleDp(19f));
            labelPaint.setColor(withAlpha(0xFF6B4B20, alpha));
            metrics = labelPaint.getFontMetrics();
            canvas.drawText("✎", buttonCenterX, buttonCenterY - (metrics.ascent + metrics.descent) * 0.5f, labelPaint);
        } else exitButtonRect.setEmpty();

        canvas.restoreToCount(c);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAlpha(255);
    }

    /**
     * Speaks the region's display text, else the first or second text given, then shows the
     * outline hint. With nothing to say it goes straight to startLesson.
     */
    private void playLessonVoice(com.renriren.draw.learning.LearningRegion region, int now, String firstVariant, String secondVariant) {
        if (!isShowcaseFor(region, now)) return;

        String text = pickTitle(region, firstVariant, secondVariant);
        if (text.isEmpty()) { startLesson(region, now); return; }
        voicePlayer2.playWordSegments(text, () -> showStrokeHint(region, now));
    }

    /**
     * First step of completion: both toolbars slide down off screen in 320 ms, accelerating, and
     * then endAction runs. The distance runs from the higher bar's top to the bottom plus 24dp,
     * and is at least 80dp. With no size or no bars, endAction runs at once; a cancelled slide
     * does not run it.
     */
    private void slideOutToolbars(Runnable endAction) {
        cancelCompletion();
        if (getWidth() <= 0 || getHeight() <= 0) {
            appearProgress = 0f; completionActive = false; if (endAction != null) endAction.run(); return;
        }

        // 保护域底部的两个工具栏
        RectF brush = getBrushToolBarRect();
        RectF paint = getColorToolBarRect();
        if (brush == null && paint == null) {
            appearProgress = 0f; completionActive = false; if (endAction != null) endAction.run(); return;
        }
        float top = getHeight();
        if (brush != null) top = Math.min(top, brush.top);
        if (paint != null) top = Math.min(top, paint.top);
        float distance = Math.max(scaleDp(80f), getHeight() - top + scaleDp(24f));

        appearProgress = 0f;
        completionActive = true;
        animator = ValueAnimator.ofFloat(0f, distance);
        animator.setDuration(FADE_OUT_MS);
        animator.setInterpolator(new AccelerateInterpolator(1.25f));
        animator.addUpdateListener(this::onFadeUpdate);
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;
            @Override public void onAnimationCancel(Animator animation) { cancelled = true; }
            @Override public void onAnimationEnd(Animator animation) {
                animator = null;
                if (cancelled) return;
                completionActive = false; appearProgress = 0f; invalidate();
                if (endAction != null) endAction.run();
            }
        });
        animator.start();
        postInvalidateOnAnimation();
    }

    /** 组合动画变换、镜像缩放、平移与内容矩阵 */
    private void updateStrokeMatrices() {

        // Innermost first, the order is: camera, pan, mirror scale about anchorBounds, then the
        // global animation.
        applyStrokeTransform(anchorBounds, globalTransform, buttonMatrix);

        emitterMatrix.reset();

        emitterMatrix.setTranslate(panX, panY);

        glyphMatrix.setConcat(emitterMatrix, currentMatrix);

        dragMatrix.reset();
        float pivotX = anchorBounds.centerX();
        float pivotY = anchorBounds.centerY();
        float xScale = mirrored ? -figureScale : figureScale;
        float yScale = figureScale;
        dragMatrix.setScale(xScale, yScale, pivotX, pivotY);

        pendingMatrix.setConcat(dragMatrix, glyphMatrix);

        toolMatrix.setConcat(buttonMatrix, pendingMatrix);
    }

    /**
     * Highlights a region's outline under its bubble with a faint fill and four outlines of
     * decreasing width. Widths are divided by the matrix scale (the square root of the
     * determinant) so they stay in dp on screen. The fill pulses with an 850 ms period and the
     * outer lines shimmer with a 900 ms one.
     */
    private void drawRegionGlow(Canvas canvas, com.renriren.draw.learning.LearningRegion region, long elapsed, float progress, float alpha) {
        if (canvas == null || region == null) return;
        applyStepMatrix(region, transformMatrix);
        region.buildPath(regionPath);
        if (regionPath.isEmpty()) return;
        RectF bounds = region.getBounds();
        float pulse = 0.96f + (float) Math.sin(elapsed * Math.PI * 2.0 / 850.0) * 0.04f;
        float shimmer = 0.89f + (float) Math.sin(elapsed * Math.PI * 2.0 / 900.0) * 0.11f;
        float enter = 0.94f + easeOutBack(progress) * 0.06f;
        transformMatrix.getValues(matrixValues);
        float matrixScale = (float) Math.sqrt(Math.max(0.000001f, Math.abs(matrixValues[0] * matrixValues[4] - matrixValues[1] * matrixValues[3])));
        float outerStroke = scaleDp(10f) / matrixScale, middleStroke = scaleDp(5.5f) / matrixScale, innerStroke = scaleDp(2.2f) / matrixScale;
        int base = getLabelColor(region);
        int brightColor = lightenColor(base, 0.24f);
        int coreColor = lightenColor(base, 0.42f);
        int save = canvas.save();
        canvas.concat(transformMatrix);
        canvas.scale(enter, enter, bounds.centerX(), bounds.centerY());
        dotPaint.setShader(null); dotPaint.setPathEffect(null); dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(withAlpha(region.getBubbleColor(), pulse * (0.12f * alpha)));
        canvas.drawPath(regionPath, dotPaint);
        dotPaint.setStyle(Paint.Style.STROKE); dotPaint.setStrokeJoin(Paint.Join.ROUND); dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(outerStroke); dotPaint.setColor(withAlpha(base, 0.18f * alpha * shimmer)); canvas.drawPath(regionPath, dotPaint);
        dotPaint.setStrokeWidth(middleStroke); dotPaint.setColor(withAlpha(base, 0.44f * alpha * shimmer)); canvas.drawPath(regionPath, dotPaint);
        dotPaint.setStrokeWidth(innerStroke); dotPaint.setColor(withAlpha(brightColor, 0.94f * alpha)); canvas.drawPath(regionPath, dotPaint);
        dotPaint.setStrokeWidth(scaleDp(0.85f) / matrixScale); dotPaint.setColor(withAlpha(coreColor, 0.72f * alpha * shimmer)); canvas.drawPath(regionPath, dotPaint);
        canvas.restoreToCount(save);
        dotPaint.setStyle(Paint.Style.FILL); dotPaint.setShader(null); dotPaint.setPathEffect(null); dotPaint.setStrokeWidth(1f); dotPaint.setAlpha(255);
    }

    /**
     * True when the two points are more than 1.8 corridor radii apart.
     */
    private boolean isBeyondCorridor(float eventX, float eventY, float basePanX, float basePanY) {
        float dx = basePanX - eventX, dy = basePanY - eventY;
        return (float) Math.sqrt(dx * dx + dy * dy) > getDrawingCorridorRadiusModel() * 1.8f;
    }

    /**
     * Miss feedback through a haptic constant; if that call throws, a second constant is tried.
     */
    private void performTouchHaptic() {
        try {
            performHapticFeedback(17);
        } catch (Throwable ignored) {
            try { performHapticFeedback(3); } catch (Throwable ignoredInner) { }
        }
    }


    /**
     * Restarts the showcase with its current profile, as after a stage change. Narration stops,
     * part and global animations rewind (or are cleared when there are none), and the stage is
     * restarted or seeked. Caches are rebuilt, the expressions celebrate, and narration resumes
     * after the finish voice.
     */
    public void startShowcase() {
        if (state != State.SHOWCASE) {
            return;
        }
        bumpFrame();
        voicePlayer2.stopAndReset();
        if (animationController.hasAnimation()) {
            animationController.reset();
        } else {
            animationController.clearState();
        }
        if (globalAnimator.hasSelectedTrack()) {
            globalAnimator.resetTimeline();
        } else {
            globalAnimator.reset();
            globalTransform.reset();
        }
        StageLayer currentStage = stage;
        if (currentStage == null || !callbacksEnabled) {
            startDefaultStage();
        } else {
            try {
                currentStage.seekTo(SystemClock.uptimeMillis());
            } catch (Throwable ignored) {
            }
        }
        refreshPartStates();
        updateExpressionStates();
        expressionController.startCelebration(true);
        DrawAcademyView self = this;
        voicePlayer2.playFinishVoiceThen(getCurrentVoiceSpec(), () -> self.onFinishVoiceDone());

        postInvalidateOnAnimation();
    }


    /**
     * Bounds of all step outlines (or of the canvas) mapped through the camera matrix, in view
     * pixels.
     */
    private void mapContentBoundsToView(RectF out) {
        if (out == null) return;
        computeContentBounds(out);
        if (!out.isEmpty()) currentMatrix.mapRect(out);
    }


    /**
     * Vertical paper gradient over the whole view, with a new shader every frame so it follows the
     * current height.
     */
    private void drawBackgroundGradient(Canvas canvas) {
        guidePaint.setShader(new LinearGradient(0f, 0f, 0f, Math.max(1f, getHeight()), 0xFFFFFEF8, 0xFFFFF3DC, Shader.TileMode.CLAMP));
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), guidePaint);
        guidePaint.setShader(null);
    }

    private boolean isEyeAnimated(DrawPart feature) {
        if (feature == null || profile == null) return false;
        DrawFeatureRole role = feature.getRole();
        if (role == null || !role.isEye()) return false;
        com.renriren.draw.expression.ExpressionConfig config = profile.getAnimator().getExpression();
        if (config == null || !config.isMasterEnabled() || !config.isGlanceEnabled()) return false;
        com.renriren.draw.expression.ExpressionShaderCache cache = expressionParts.get(feature.getKey());
        return cache != null && cache.isInitialized();
    }

    private void resetCompletedFlags() {
        completedFlags.clear();
        for (ContourSamples contour : strokes) completedFlags.add(new boolean[contour.points.size()]);
    }

    /**
     * The completion dance: a 3 s decelerating run that shakes and lights up the finished drawing
     * while the finish voice plays. When it ends normally within the same run, the showcase opens
     * with celebration; after a cancel or a newer run, it only redraws.
     */
    private void startDanceAnimation(int token) {
        if (profile == null || currentWork == null || state != State.COMPLETED) return;
        if (token != showcaseCount) return;
        resetDragState(); animating = true; animatedFraction = 0f; dragStartY = 0f; dragDistance = 0f; dragging = false;
        resetDanceState(); initDanceParticles(); voicePlayer2.playFinishVoiceThen(getCurrentVoiceSpec(), null);
        danceAnimator = ValueAnimator.ofFloat(0f, 1f); danceAnimator.setDuration(3000L); danceAnimator.setInterpolator(new DecelerateInterpolator());
        danceAnimator.addUpdateListener(this::onProgressChanged);
        danceAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;
            @Override public void onAnimationCancel(Animator animation) { cancelled = true; }
            @Override public void onAnimationEnd(Animator animation) {
                danceAnimator = null; dragStartY = 0f; dragDistance = 0f; animating = false;
                if (cancelled || token != showcaseCount || state != State.COMPLETED) { invalidate(); return; }
                animatedFraction = 1f; enterShowcaseAnimated(true); postInvalidateOnAnimation();
            }
        });
        danceAnimator.start(); postInvalidateOnAnimation();
    }

    /**
     * Smooth path through the points: each point is the control of a quadratic curve ending
     * halfway to the next point, and a final line reaches the last point. A single point gives a
     * moveTo and a zero-length line.
     */
    private void buildSmoothPath(List<PointF> points, Path out) {
        out.reset();
        if (points == null || points.isEmpty()) return;
        PointF first = points.get(0);
        out.moveTo(first.x, first.y);
        PointF previous = first;
        for (int i = 1; i < points.size(); i++) {
            PointF current = points.get(i);
            float controlX = previous.x;
            float controlY = previous.y;
            float endX = (current.x + previous.x) * 0.5f;
            float endY = (current.y + previous.y) * 0.5f;
            out.quadTo(controlX, controlY, endX, endY);
            previous = current;
        }
        out.lineTo(previous.x, previous.y);
    }

    private int introGeneration;

    private boolean introPlaying;

    private float pulseProgress;

    /**
     * Region whose outline hint is showing; while it is set, drawAnimatedParts keeps frames
     * coming.
     */
    private LearningRegion activeRegion;

    private boolean pulseActive;

    private ValueAnimator pulseAnimator;

    private int stepIndex;


    private boolean stageAnimating;

    private ValueAnimator hintAnimator;

    private float hintX;

    private float hintY;

    private float hintProgress;

    private boolean hintVisible;

    private ValueAnimator transitionAnimator;

    private boolean transitionRunning;

    private boolean attemptStarted;

    private int attemptCount;

    private int hintCount;

    private boolean attemptFailed;


    private int strokeIndex;


    /**
     * The last computed trace progress.
     */
    private float traceProgress;

    private Shader hintShader;

    private DrawingState pendingWork;


    private final RectF stageBounds = new RectF();

    private boolean stageAutoPlay = true;

    private boolean paletteSelected;

    private final Paint strokePaint;

    private final Paint iconPaint;

    private final Path iconPath;

    private final Matrix overviewMatrix;

    private final Matrix stepMatrix;

    private float overviewScale;



    private final RectF globalBounds;

    private final Matrix overlayMatrix;


    /**
     * Rainbow brush icon: an S-shaped cubic stroke filled with the seven-colour palette of the
     * brush colour, running diagonally across the button.
     */
    private void drawGradientBrushIcon(Canvas canvas, RectF rect) {
        float centerX = rect.centerX();
        float centerY = rect.centerY();
        float sizeFactor;
        if (isTablet) {
            sizeFactor = 1.32F;
        } else {
            sizeFactor = 1.0F;
        }
        LinearGradient gradient = new LinearGradient(rect.left, rect.top, rect.right, rect.bottom,
                computePalette(brushColor), null, Shader.TileMode.CLAMP);
        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setStrokeWidth(scaleDp(4.6F * sizeFactor));
        iconPaint.setShader(gradient);
        iconPath.reset();
        float halfWidth = 16.0F * sizeFactor;
        iconPath.moveTo(centerX - scaleDp(halfWidth), scaleDp(7.0F * sizeFactor) + centerY);
        float controlX = centerX - scaleDp(9.0F * sizeFactor);
        float controlOffset = 12.0F * sizeFactor;
        float controlY = centerY - scaleDp(controlOffset);
        float endOffset = sizeFactor * 5.0F;
        iconPath.cubicTo(controlX, controlY, centerX + scaleDp(endOffset), centerY + scaleDp(controlOffset),
                centerX + scaleDp(halfWidth), centerY - scaleDp(endOffset));
        canvas.drawPath(iconPath, iconPaint);
        iconPaint.setShader(null);
    }


    private void updateStage(long now) {
        refreshStage();
        stageState.configure(getWidth(), getHeight(), baseStrokeWidth, now,
                getStagePhase(), stageBounds, stageAutoPlay);
    }


    // Weighted share of sampled contour points that have been traced.
    private float computeTraceProgress() {
        if (strokes.isEmpty()) {
            return 0.0F;
        }
        float totalWeight = 0.0F;
        float doneWeight = 0.0F;
        for (int index = 0; index < strokes.size(); index++) {
            ContourSamples samples = strokes.get(index);
            int length = samples.hits.length;
            if (length > 0) {
                boolean[] previous;
                if (index < completedFlags.size()) {
                    previous = completedFlags.get(index);
                } else {
                    previous = null;
                }
                int covered = 0;
                for (int sample = 0; sample < length; sample++) {
                    boolean hit = samples.hits[sample];
                    // During the toolbar slide, a sample also counts as covered when the gesture's
                    // flags mark it.
                    if (!hit && completionActive && previous != null && sample < previous.length) {
                        hit = previous[sample];
                    }
                    if (hit) {
                        covered++;
                    }
                }
                float weight = Math.max(0.001F, samples.length);
                totalWeight += weight;
                // Contours of length 100 and 300, half and fully traced, give (50 + 300) / 400 =
                // 0.875.
                doneWeight += weight * ((float) covered / length);
            }
        }
        if (totalWeight <= 0.0F) {
            return 0.0F;
        }
        return clamp01(doneWeight / totalWeight);
    }


    /**
     * Rainbow stroke drawn in three passes: a wide light halo, the body with the palette gradient
     * across the path's bounds padded by 24 units, and a light highlight shifted up and left by
     * one unit. emphasized raises the alpha of the halo and the highlight.
     */
    private void drawGradientStroke(Canvas canvas, Path path, int color, float width, float unit,
                                    boolean emphasized) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        if (bounds.width() <= 0.0F || bounds.height() <= 0.0F) {
            bounds.set(0.0F, 0.0F, Math.max(1.0F, getWidth()), Math.max(1.0F, getHeight()));
        }
        float offset = -unit;
        float padding = 24.0F * offset;
        bounds.inset(padding, padding);
        LinearGradient gradient = new LinearGradient(bounds.left, bounds.top, bounds.right, bounds.bottom,
                computePalette(color), null, Shader.TileMode.CLAMP);
        resetStrokePaint();
        strokePaint.setShader(null);
        strokePaint.setColor(lightenColor(color, 0.7F));
        strokePaint.setAlpha(emphasized ? 140 : 110);
        strokePaint.setStrokeWidth(width + 5.0F * unit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setShader(gradient);
        strokePaint.setAlpha(255);
        strokePaint.setStrokeWidth(width + 2.3F * unit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setShader(null);
        strokePaint.setColor(lightenColor(color, 0.88F));
        strokePaint.setAlpha(!emphasized ? 105 : 140);
        strokePaint.setStrokeWidth(Math.max(unit * 1.2F, 0.22F * width));
        canvas.save();
        canvas.translate(offset, offset);
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        strokePaint.setShader(null);
        strokePaint.setAlpha(255);
    }


    /**
     * Each frame sets the interpolated matrix and updates the inverse, the scale and the screen
     * outline, so touch mapping follows the move.
     */
    private void onMatrixAnimationUpdate(float[] values, float[] from, float[] to, ValueAnimator animator) {
        float fraction = (Float) animator.getAnimatedValue();
        for (int index = 0; index < 9; index++) {
            float start = from[index];
            values[index] = start + (to[index] - start) * fraction;
        }
        currentMatrix.setValues(values);
        updateInverseMatrix();
        updateScreenStepPath();
        invalidate();
    }


    private void resetStrokePaint() {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setPathEffect(null);
        strokePaint.setShader(null);
        strokePaint.setAlpha(255);
    }


    /**
     * Which of length equal slices of a repeating period elapsedMs falls in; negative time counts
     * as 0. 1000 ms with 24 slices of an 800 ms period gives slice 6.
     */
    static int cycleIndex(long elapsedMs, int length, long durationMs) {
        int count = Math.max(1, length);
        long duration = Math.max(1L, durationMs);
        return Math.max(0, Math.min(count - 1, (int) (Math.max(0L, elapsedMs) % duration * count / duration)));
    }


    /**
     * Eight coloured dots on a ring whose radius is a quarter of the cell size.
     */
    private void drawPaletteButton(Canvas canvas, RectF rect) {
        float radius = scaleDp(isTablet ? 20.0F : 15.0F);
        buttonPaint.setStyle(Paint.Style.FILL);
        buttonPaint.setColor(paletteSelected ? -6237 : -285212673);
        canvas.drawRoundRect(rect, radius, radius, buttonPaint);
        int[] colors = {-50384, -27392, -13312, -13318311, -13455898, -5287202, -41054, -14235942};
        float centerX = rect.centerX();
        float centerY = rect.centerY();
        float dotRadius = Math.min(rect.width(), rect.height()) * 0.1F;
        float ringRadius = Math.min(rect.width(), rect.height()) * 0.25F;
        for (int index = 0; index < 8; index++) {
            double angle = (float) (index * 6.283185307179586 / 8);
            float x = (float) Math.cos(angle) * ringRadius + centerX;
            float y = (float) Math.sin(angle) * ringRadius + centerY;
            buttonPaint.setColor(colors[index]);
            canvas.drawCircle(x, y, dotRadius, buttonPaint);
        }
        if (paletteSelected) {
            buttonPaint.setStyle(Paint.Style.STROKE);
            buttonPaint.setStrokeWidth(scaleDp(2.4F));
            buttonPaint.setColor(-8762862);
            canvas.drawRoundRect(rect, radius, radius, buttonPaint);
            buttonPaint.setStyle(Paint.Style.FILL);
        }
    }


    private void resumeCompletion() {
        if (state == State.COMPLETED && profile != null && currentWork != null) {
            startCompletion();
        }
    }


    private float randomBetween(float min, float max) {
        if (max <= min) {
            return min;
        }
        return min + random.nextFloat() * (max - min);
    }


    /**
     * With immediate set, the attempt counters reset and narration resumes after 100 ms.
     */
    private void restartShowcase(boolean immediate) {
        stopPendingAnimations();
        if (immediate) {
            attemptStarted = false;
            attemptCount = 0;
            hintCount = 0;
            attemptFailed = false;
            scheduleShowcase(100L);
            return;
        }
        scheduleShowcase(getStepDelayMs());
    }


    // Counts the part and its ancestors, following at most 64 parent links.
    private int getPartDepth(String partId) {
        int guard = 0;
        if (profile != null && partId != null && !partId.trim().isEmpty()) {
            DrawPart part = profile.getTemplate().getPart(partId);
            int depth = 0;
            while (part != null) {
                int next = guard + 1;
                if (guard >= 64) {
                    break;
                }
                depth++;
                String parentId = part.getParentId();
                if (parentId == null || parentId.trim().isEmpty()) {
                    break;
                }
                part = profile.getTemplate().getPart(parentId);
                guard = next;
            }
            return depth;
        }
        return 0;
    }


    private void drawBrushIcon(Canvas canvas, RectF rect) {
        float centerX = rect.centerX();
        float centerY = rect.centerY();
        float sizeFactor;
        if (isTablet) {
            sizeFactor = 1.32F;
        } else {
            sizeFactor = 1.0F;
        }
        iconPaint.setShader(null);
        iconPaint.setPathEffect(null);
        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setStrokeWidth(scaleDp(4.6F * sizeFactor));
        iconPaint.setColor(brushColor);
        iconPath.reset();
        float halfWidth = 14.0F * sizeFactor;
        iconPath.moveTo(centerX - scaleDp(halfWidth), scaleDp(5.0F * sizeFactor) + centerY);
        float controlX = centerX - scaleDp(4.0F * sizeFactor);
        float controlY = centerY - scaleDp(10.0F * sizeFactor);
        float endX = scaleDp(halfWidth) + centerX;
        float tipLift = 2.0F * sizeFactor;
        iconPath.quadTo(controlX, controlY, endX, centerY - scaleDp(tipLift));
        canvas.drawPath(iconPath, iconPaint);
        iconPaint.setStyle(Paint.Style.FILL);
        iconPaint.setColor(lightenColor(brushColor, 0.56F));
        canvas.drawCircle(centerX + scaleDp(halfWidth), centerY - scaleDp(tipLift), scaleDp(sizeFactor * 3.5F),
                iconPaint);
    }


    /**
     * Leaves the intro once its voice ends, but only if nothing replaced it: the same intro and
     * profile, still in INTRO. The first incomplete step loads with a camera move, and its voice
     * follows 360 ms later.
     */
    private void finishIntro(int generation, DrawInstance instance) {
        if (generation == introGeneration && profile == instance && state == State.INTRO) {
            pendingWork = null;
            clearLabelCaches();
            introPlaying = false;
            state = State.DRAWING;
            loadCurrentStep(true);
            dispatchStepUpdate();
            invalidate();
            scheduleNextStep(360L);
        }
    }


    /**
     * Step outline bounds padded by the larger of 16dp and the corridor radius, then cut to the
     * template canvas when the cut leaves a non-empty rectangle.
     */
    private void computeStepBounds() {
        stepBounds.setEmpty();
        if (profile != null && !stepPath.isEmpty()) {
            stepPath.computeBounds(stepBounds, true);
            if (stepBounds.width() <= 0.0F && stepBounds.height() <= 0.0F) {
                stepBounds.set(profile.getTemplate().getCanvasBounds());
                return;
            }
            float padding = Math.max(scaleDp(16.0F) / Math.max(0.0001F, contentScale),
                    getDrawingCorridorRadiusModel());
            stepBounds.inset(-padding, -padding);
            RectF modelBounds = profile.getTemplate().getCanvasBounds();
            float left = Math.max(stepBounds.left, modelBounds.left);
            float top = Math.max(stepBounds.top, modelBounds.top);
            float right = Math.min(stepBounds.right, modelBounds.right);
            float bottom = Math.min(stepBounds.bottom, modelBounds.bottom);
            if (right > left && bottom > top) {
                stepBounds.set(left, top, right, bottom);
            }
        }
    }


    /**
     * Restarts a named stage other than none from now; restart is tried a second time if it
     * throws.
     */
    private void startStageAnimation() {
        if (state == State.SHOWCASE) {
            StageLayer current = stage;
            if (current != null) {
                String stageId = current.getName();
                if (stageId != null && !stageId.trim().isEmpty() && !"none".equalsIgnoreCase(stageId.trim())) {
                    long now = SystemClock.uptimeMillis();
                    stageAnimating = true;
                    try {
                        stage.setStartTime(now);
                    } catch (Throwable ignored) {
                    }
                    try {
                        stage.restart(now);
                    } catch (Throwable error) {
                        try {
                            stage.restart(now);
                        } catch (Throwable ignored) {
                        }
                    }
                    return;
                }
                stageAnimating = false;
                return;
            }
        }
        stageAnimating = false;
    }


    /**
     * Region area times the absolute determinant of the matrix, the factor by which it scales
     * areas. At zoom 2 an area of 50 becomes 200.
     */
    private float getScreenArea(LearningRegion region, Matrix matrix) {
        matrix.getValues(matrixValues);
        float[] values = matrixValues;
        float determinant = Math.abs(values[0] * values[4] - values[1] * values[3]);
        return region.getArea() * Math.max(1e-06F, determinant);
    }


    private void drawPlainStroke(Canvas canvas, Path path, int color, float width, float unit,
                                 boolean emphasized) {
        resetStrokePaint();
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(width);
        canvas.drawPath(path, strokePaint);
    }


    private void showStrokeCaptionIfCurrent(LearningRegion region, int strokeIndex, String from, String to) {
        if (!isShowcaseFor(region, strokeIndex)) {
            return;
        }
        showStrokeCaption(region, strokeIndex, from, to);
    }


    /**
     * Fits the template canvas into the view with its aspect kept, inside padding and 24dp
     * margins. While a step is being drawn, the camera takes the step fit instead.
     */
    private void updateOverviewMatrix() {
        overviewMatrix.reset();
        if (profile != null && getWidth() > 0 && getHeight() > 0) {
            RectF modelBounds = profile.getTemplate().getCanvasBounds();
            float marginX = scaleDp(24.0F);
            float marginY = scaleDp(24.0F);
            RectF target = new RectF(getPaddingLeft() + marginX, getPaddingTop() + marginY,
                    getWidth() - getPaddingRight() - marginX, getHeight() - getPaddingBottom() - marginY);
            overviewMatrix.setRectToRect(modelBounds, target, Matrix.ScaleToFit.CENTER);
            overviewScale = getMatrixScale(overviewMatrix);
            if (state == State.DRAWING && getCurrentStep() != null) {
                computeFitMatrix(stepMatrix);
                setCurrentMatrix(stepMatrix);
            } else {
                setCurrentMatrix(overviewMatrix);
            }
            return;
        }
        currentMatrix.reset();
        inverseMatrix.reset();
    }


    private void cancelPulse() {
        pulseActive = false;
        pulseProgress = 0.0F;
        ValueAnimator animator = pulseAnimator;
        if (animator != null) {
            animator.cancel();
            pulseAnimator = null;
        }
        invalidate();
    }


    // Longest run of untraced samples as a share of the contour; closed contours wrap around.
    private float getMaxGapRatio(ContourSamples stroke) {
        if (stroke == null || stroke.hits.length == 0) {
            return 1f;
        }
        int length = stroke.hits.length;
        int maxLength;
        // With hits [miss, hit, miss, miss], an open contour has a longest run of 2 (0.5), while a
        // closed one joins the run across the end to 3 (0.75). A closed contour with no hits stops
        // at its length and gives 1.
        if (stroke.closed) {
            maxLength = 0;
            int currentLength = 0;
            for (int index = 0; index < length * 2; index++) {
                if (stroke.hits[index % length]) {
                    currentLength = 0;
                    continue;
                }
                currentLength++;
                maxLength = Math.max(maxLength, currentLength);
                if (currentLength >= length) {
                    break;
                }
            }
            maxLength = Math.min(maxLength, length);
        } else {
            maxLength = 0;
            int currentLength = 0;
            for (boolean hit : stroke.hits) {
                if (hit) {
                    currentLength = 0;
                    continue;
                }
                currentLength++;
                maxLength = Math.max(maxLength, currentLength);
            }
        }
        return maxLength / (float) length;
    }


    private void drawCurrentWork(Canvas canvas) {
        drawWorkStrokes(canvas, currentWork);
    }


    private void postStrokeCaption(LearningRegion region, int strokeIndex, String from, String to) {
        post(() -> showStrokeCaptionIfCurrent(region, strokeIndex, from, to));
    }


    private void updateScreenStepPath() {
        screenStepPath.reset();
        if (stepPath.isEmpty()) {
            return;
        }
        stepPath.transform(currentMatrix, screenStepPath);
    }


    /**
     * Clears the narration phase flag and any hint animation, and stops the voice.
     */
    private void cancelHint() {
        hintActive = false;
        hintX = 0.0F;
        hintY = 0.0F;
        hintProgress = 0.0F;
        hintVisible = false;
        hintShader = null;
        ValueAnimator animator = hintAnimator;
        if (animator != null) {
            animator.cancel();
            hintAnimator = null;
        }
        voicePlayer2.stopAndReset();
    }


    private float getStepStrokeLength(int step) {
        float total = 0.0F;
        if (currentWork == null) {
            return 0.0F;
        }
        for (DrawingState.Stroke stroke : currentWork.strokesForStep(step)) {
            if (stroke != null && stroke.getPoints() != null) {
                List<PointF> points = stroke.getPoints();
                for (int index = 1; index < points.size(); index++) {
                    PointF previous = points.get(index - 1);
                    PointF point = points.get(index);
                    float dx = point.x - previous.x;
                    float dy = point.y - previous.y;
                    total += (float) Math.sqrt(dx * dx + dy * dy);
                }
            }
        }
        return total;
    }


    /**
     * One showcase frame of the finished drawing. All animators advance to now, and each part's
     * emitter, burst and wave states are applied; hidden parts get their matrix reset and are
     * skipped. Child offsets, bounds, the global transform and sticker layouts are then rebuilt.
     * The drawing is drawn once for itself and once per sticker. Frames keep coming while any
     * animation, expression or hint is active.
     */
    private void drawAnimatedParts(Canvas canvas) {
        if (profile != null && currentWork != null) {
            long now = SystemClock.uptimeMillis();
            animationController.advance(now);
            globalAnimator.tick(now);
            expressionController.update(now);
            expressionLabels.clear();
            for (DrawPart part : features) {
                if (part == null) {
                    continue;
                }
                String partId = part.getKey();
                if (partId != null && !partId.trim().isEmpty()) {
                    BurstState burst = animationsByName.get(partId);
                    DirectionalWaveState wave = easingStates.get(partId);
                    DrawPartEmitterState emitter = emitterStates.get(partId);
                    Matrix matrix = partMatrices.get(partId);
                    if (emitter != null) {
                        animationController.applyEmitterState(part, emitter);
                    }
                    if (isPartHidden(part)) {
                        if (matrix != null) {
                            matrix.reset();
                        }
                        continue;
                    }
                    if (burst != null) {
                        animationController.applyTransforms(part, burst);
                    }
                    if (wave != null) {
                        animationController.applyDeform(part, wave);
                    }
                    if (matrix != null) {
                        applyTransform(part, burst, matrix);
                    }
                }
            }
            updatePartMatrices();
            updateStepBounds();
            globalTransform.reset();
            globalAnimator.computeTransform(globalBounds, getWidth(), getHeight(), baseStrokeWidth, globalTransform);
            updateDashEffect();
            updateAllStrokes();
            // Part matrices change every frame, so the resolved step matrices are rebuilt.
            resolvedKeys.clear();
            // Parts are drawn under the view matrix inside the pan and zoom transform; toolMatrix
            // maps the same content to the screen for the bubble and for tap hit-testing.
            overlayMatrix.set(currentMatrix);
            toolMatrix.set(currentMatrix);
            toolMatrix.postScale(showcaseUserScale, showcaseUserScale, getWidth() * 0.5f, getHeight() * 0.5f);
            toolMatrix.postTranslate(panX, panY);
            drawOverlay(canvas, overlayMatrix);
            for (Anchor anchor : anchors) {
                if (anchor != null) {
                    drawOverlay(canvas, anchor.matrix);
                }
            }
            if (animationController.isPlaying() || globalAnimator.isActive()
                    || expressionController.isAnimating() || activeRegion != null) {
                postInvalidateOnAnimation();
            }
        }
    }


    private void startLessonIfCurrent(LearningRegion region, int strokeIndex) {
        if (!isShowcaseFor(region, strokeIndex)) {
            return;
        }
        startLesson(region, strokeIndex);
    }


    /**
     * Loads the current step: its outline, its fit, samples spaced for that fit, and the coverage
     * of its saved strokes. It then moves or sets the camera and restarts the dash. Samples follow
     * the target zoom, not the current one. Without a step, everything stays cleared.
     */
    private void loadCurrentStep(boolean animate) {
        resetDashAnimation();
        stepPath.reset();
        screenStepPath.reset();
        strokes.clear();
        traceProgress = 0.0F;
        lastReportedProgress = -1.0F;
        DrawStep currentStep = getCurrentStep();
        if (currentStep == null) {
            return;
        }
        stepPath.set(currentStep.toPath());
        if (stepPath.isEmpty()) {
            return;
        }
        computeFitMatrix(stepMatrix);
        sampleContours(getMatrixScale(stepMatrix));
        prepareStepGuide();
        if (animate) {
            animateToMatrix(stepMatrix);
        } else {
            // A move still running toward an earlier fit (one begun before layout) would overwrite this one.
            cancelMatrixAnimation();
            setCurrentMatrix(stepMatrix);
        }
        restartStrokeAnimation();
    }


    private void cancelTransition() {
        transitionRunning = false;
        ValueAnimator animator = transitionAnimator;
        if (animator != null) {
            animator.cancel();
            transitionAnimator = null;
        }
    }


    /**
     * Scale that brings the longer view side down to contentSize, never above 1. A 2400x1600 view
     * with 1600 gives 0.667.
     */
    static float getFitScale(int width, int height, int contentSize) {
        int maxSide = Math.max(width, height);
        return Math.min(1f, Math.max(1, contentSize) / (float) Math.max(1, maxSide));
    }

    private boolean labelPending;


    private int drawingToken;

    private DrawingState savedDrawingState;


    private final WaveTransformer waveTransformer;


    /**
     * Draws the finished drawing through a camera matrix: bursts first, then each part in z order
     * under its resolved matrix with its opacity, plus its emitter effect while it is emitting.
     */
    private void drawOverlay(Canvas canvas, Matrix cameraMatrix) {
        if (canvas == null || cameraMatrix == null) {
            return;
        }
        int save = canvas.save();
        canvas.concat(cameraMatrix);

        drawBursts(canvas);

        for (DrawPart part : features) {
            if (part == null) {
                continue;
            }
            String key = part.getKey();
            Matrix matrix = resolveStepMatrix(part);
            if (matrix == null) {
                continue;
            }
            int p = canvas.save();
            canvas.concat(matrix);

            BurstState state = animationsByName.get(key);
            float v = state == null ? 1f : state.getOpacity();
            drawExpressionPart(canvas, part, v);

            DrawPartEmitterState emitter = emitterStates.get(key);
            if (emitter != null && emitter.isEmitting()) {
                emitterRenderer.draw(canvas, part, emitter, v, baseStrokeWidth / Math.max(0.0001f, contentScale));
            }

            canvas.restoreToCount(p);
        }

        canvas.restoreToCount(save);
    }


    private void postResumeLesson(LearningRegion lesson, int token) {
        post(() -> resumeLesson(lesson, token));
    }


    /**
     * Screen bounds of all stored strokes, or of the canvas when there are none, grown by 24dp.
     */
    private void refreshBoundsRect() {
        boundsRect.setEmpty();
        if (currentWork == null) {
            return;
        }
        boolean found = false;
        for (List<DrawingState.Stroke> list : currentWork.getStrokesByStep().values()) {
            if (list == null) {
                continue;
            }
            for (DrawingState.Stroke stroke : list) {
                if (stroke == null || stroke.getPoints() == null) {
                    continue;
                }
                for (PointF point : stroke.getPoints()) {
                    if (point == null) {
                        continue;
                    }
                    if (!found) {
                        boundsRect.set(point.x, point.y, point.x, point.y);
                        found = true;
                    } else {
                        boundsRect.union(point.x, point.y);
                    }
                }
            }
        }
        if (!found && profile != null && profile.getTemplate() != null) {
            boundsRect.set(profile.getTemplate().getCanvasBounds());
        } else if (!found) {
            return;
        }
        currentMatrix.mapRect(boundsRect);
        boundsRect.inset(-scaleDp(24f), -scaleDp(24f));
    }


    private void resetDashAnimation() {
        removeCallbacks(clearRunnable);
        dashRunning = false;

        animationStartTime = 0;

        dashPaint.setPathEffect(dashEffects[0]);
    }


    /**
     * Sets the camera and refreshes the inverse, the scale and the screen outline; a null matrix
     * gives the identity.
     */
    private void setCurrentMatrix(Matrix m) {
        currentMatrix.reset();
        if (m != null) currentMatrix.set(m);
        updateInverseMatrix();
        updateScreenStepPath();
    }


    /**
     * Squared distance to the nearest sticker centre or to the centre of anchorBounds. spawnSplash
     * keeps the candidate where it is largest.
     */
    private float distanceToNearestAnchor(float x, float y) {
        float min = squaredDistance(x, y, anchorBounds.centerX(), anchorBounds.centerY());
        for (Anchor t : anchors) {
            if (t == null) {
                continue;
            }
            min = Math.min(min, squaredDistance(x, y, t.centerX, t.centerY));
        }
        return min;
    }


    private void drawBursts(Canvas canvas) {
        if (canvas == null || profile == null) {
            return;
        }
        if (features.isEmpty()) {
            return;
        }
        float half = Math.max(0.0001f, contentScale);
        for (DrawPart part : features) {
            if (part == null || isPartHidden(part)) {
                continue;
            }
            BurstState state = animationsByName.get(part.getKey());
            if (state == null || !state.isActive()) {
                continue;
            }
            Matrix matrix = resolveStepMatrix(part);
            if (matrix == null) {
                continue;
            }
            int p = canvas.save();
            canvas.concat(matrix);
            burstRenderer.draw(canvas, part, state, state.getOpacity(), baseStrokeWidth / Math.max(0.0001f, contentScale));
            canvas.restoreToCount(p);
        }
    }


    private void restartShowcase() {
        if (state != State.SHOWCASE || !voiceEnabled) {
            return;
        }

        restartAnimation(true);
    }


    /**
     * Shader of the sweep band: transparent at the edges and brightest in the middle. Its half
     * width is 20% of the view width and at least 110dp.
     */
    private void updateGradient() {
        float o = Math.max(scaleDp(110f), getWidth() * 0.2f);
        gradientHalfWidth = o;
        shader = new LinearGradient(-o, 0f, o, 0f,
                new int[]{0x00FFFFFF, 0x55FFFFFF, 0xAAFFD54F, 0x55FFFFFF, 0x00FFFFFF},
                new float[]{0f, 0.3f, 0.5f, 0.7f, 1f},
                Shader.TileMode.CLAMP);
    }


    private void notifyStrokeFinished() {
        if (stage != null && callbacksEnabled) {
            try {
                stage.update(SystemClock.uptimeMillis());
            } catch (Throwable ignored) {
            }
        }
        callbacksEnabled = false;
    }


    // Maps a 0..1 progress onto an opacity between 0.1 and 0.5
    static float toOpacity(float t) {
        return clamp(t, 0f, 1f) * 0.4f + 0.1f;
    }


    /**
     * Draws a part either through the expression renderer, for an eye or mouth whose expression is
     * on, or as its stored strokes.
     */
    private void drawExpressionPart(Canvas canvas, DrawPart part, float opacity) {
        if (profile == null || part == null) {
            return;
        }
        ExpressionConfig config = profile.getAnimator().getExpression();
        ExpressionShaderCache cache = expressionParts.get(part.getKey());
        if (!expressionRenderer.isFeatureEnabled(part, cache, config)) {
            drawStrokeParts(canvas, part, opacity);
            return;
        }
        String label = labelCache.get(part.getKey());
        if (label == null || label.trim().isEmpty()) {
            label = resolveFaceKey(part);
            labelCache.put(part.getKey(), label);
        }
        expressionRenderer.draw(canvas, part, cache, config, expressionController, label, opacity, baseStrokeWidth / Math.max(0.0001f, contentScale));
    }


    private void postRestartShowcase() {
        post(this::restartShowcase);
    }


    /**
     * Builds the intro's expression caches, one per eye or mouth part, fed with that part's
     * strokes from savedDrawingState. It then tells the expression controller which face keys have
     * eyes and which have mouths. Nothing happens without that state or with expressions switched
     * off.
     */
    private void rebuildActiveExpressions() {
        clearActiveExpressions();
        if (profile == null || profile.getTemplate() == null || savedDrawingState == null) {
            return;
        }
        ExpressionConfig config = profile.getAnimator() == null ? null : profile.getAnimator().getExpression();
        if (config == null || !config.isMasterEnabled()) {
            return;
        }
        for (DrawPart part : profile.getTemplate().getParts()) {
            if (part == null) {
                continue;
            }
            DrawFeatureRole role = part.getRole();
            if (role != null && (role.isEye() || role.isMouth())) {
                String key = part.getKey();
                if (key != null && !key.trim().isEmpty()) {
                    activeExpressions.put(key, new ExpressionShaderCache());
                    eyeMouthLabels.put(key, resolveFaceKey(part));
                }
            }
        }
        if (activeExpressions.isEmpty()) {
            return;
        }
        for (Map.Entry<Integer, List<DrawingState.Stroke>> entry : savedDrawingState.getStrokesByStep().entrySet()) {
            DrawStep step = profile.getTemplate().getStep(entry.getKey());
            if (step == null) {
                continue;
            }
            ExpressionShaderCache cache = activeExpressions.get(step.getPartId());
            if (cache == null) {
                continue;
            }
            List<DrawingState.Stroke> value = entry.getValue();
            if (value == null) {
                continue;
            }
            for (DrawingState.Stroke stroke : value) {
                if (stroke != null && stroke.getPoints() != null && stroke.getPoints().size() >= 2) {
                    cache.addPoints(stroke.getPoints());
                }
            }
        }
        Set<String> eyeLabels = new HashSet<>();
        Set<String> mouthLabels = new HashSet<>();
        for (DrawPart part : profile.getTemplate().getParts()) {
            if (part == null) {
                continue;
            }
            DrawFeatureRole role = part.getRole();
            if (role != null && (role.isEye() || role.isMouth())) {
                ExpressionShaderCache cache = activeExpressions.get(part.getKey());
                if (cache != null && cache.isInitialized()) {
                    String label = eyeMouthLabels.get(part.getKey());
                    if (label == null || label.trim().isEmpty()) {
                        label = resolveFaceKey(part);
                        eyeMouthLabels.put(part.getKey(), label);
                    }
                    if (role.isEye()) {
                        eyeLabels.add(label);
                    }
                    if (role.isMouth()) {
                        mouthLabels.add(label);
                    }
                }
            }
        }
        Set<String> allLabels = new HashSet<>();
        allLabels.addAll(eyeLabels);
        allLabels.addAll(mouthLabels);
        Map<String, DrawExpressionController.ExpressionSetting> roles = new HashMap<>();
        for (String label : allLabels) {
            roles.put(label, new DrawExpressionController.ExpressionSetting(eyeLabels.contains(label), mouthLabels.contains(label)));
        }
        expressionController.setStates(roles);
    }


    private float polylineLength(List<PointF> points) {
        if (points == null || points.size() < 2) return 0f;
        float sum = 0f;
        for (int i = 1; i < points.size(); i++) {
            PointF a = points.get(i - 1);
            PointF b = points.get(i);
            if (a == null || b == null) continue;
            float dx = b.x - a.x;
            float dy = b.y - a.y;
            sum += (float) Math.sqrt(dx * dx + dy * dy);
        }
        return sum;
    }


    /**
     * Draws a part's stored strokes, redrawing each along the wave while the part's wave runs.
     * With an opacity under 1, each stroke goes through its own alpha layer over its bounds padded
     * by 20 units, so a stroke crossing itself does not darken where it overlaps.
     */
    private void drawStrokeParts(Canvas canvas, DrawPart part, float opacity) {
        List<SmoothStroke> strokes = partParticles.get(part.getKey());
        if (strokes == null || strokes.isEmpty()) {
            return;
        }
        DirectionalWaveState plan = easingStates.get(part.getKey());
        boolean plan2 = plan != null && plan.isStarted();
        int oo = Math.max(0, Math.min(255, Math.round(255f * opacity)));

        float scale = baseStrokeWidth / Math.max(0.0001f, contentScale);
        float padScale = getPadDrawingScale();

        for (SmoothStroke stroke : strokes) {
            Path rawPath;
            if (plan2) {
                // Rebuild the stroke along the running wave
                waveTransformer.buildWavyPath(stroke.points, part, plan, stroke.wavyPath);
                rawPath = stroke.wavyPath;
            } else {
                rawPath = stroke.path;
            }
            int saved;
            if (oo < 255) {
                RectF bounds = new RectF();
                rawPath.computeBounds(bounds, true);
                float go = -(20f * scale);
                bounds.inset(go, go);
                saved = canvas.saveLayerAlpha(bounds, oo);
            } else {
                saved = -1;
            }
            drawStrokeByStyle(canvas, rawPath, stroke.color, stroke.style, stroke.width * scale * padScale, scale * padScale, false);
            if (saved >= 0) {
                canvas.restoreToCount(saved);
            }
        }
    }


    private void onDelayedDraw(int token) {
        if (token == drawingToken && drawingPending && state == State.DRAWING) {
            if (!isAttachedToWindow()) {
                return;
            }
            drawingPending = false;
            speakCurrentStep();
        }
    }


    /**
     * Rebuilds each part's offset from its parent's wave. The wave moves the part's attach anchor,
     * and the part follows that translation and, when it follows rotation, a share of the turn.
     */
    private void updatePartMatrices() {
        if (profile == null) {
            return;
        }
        DrawTemplate profile1 = profile.getTemplate();
        for (DrawPart part : features) {
            String key = part.getKey();
            Matrix program = offsetMatrices.get(key);
            ArcState plan = fadeAnimations.get(key);
            if (program == null || plan == null) {
                continue;
            }
            // The offset matrix and arc state are reset on every pass. A part whose driving wave
            // has stopped, or whose parent id is blank or unknown, therefore falls back to no offset
            // instead of keeping a stale one.
            program.reset();
            plan.reset();
            String key2 = part.getParentId();
            if (key2 == null || key2.isEmpty() || !part.followsParentDeformation()) {
                continue;
            }
            if (profile1.getPart(key2) == null) {
                continue;
            }
            DirectionalWaveState plan0 = easingStates.get(key2);
            if (plan0 == null || !plan0.isStarted()) {
                continue;
            }
            waveTransformer.applyWave(part.getAttachAnchorX(), part.getAttachAnchorY(), plan0, plan);
            if (!plan.isValid()) {
                continue;
            }
            computeLocalMatrix(part, plan, program);
        }
    }


    /**
     * Undo is possible while a gesture is pending, when the current step has strokes, or when an
     * earlier step has strokes that stepBack can return to.
     */
    private boolean canUndo() {
        if (currentWork == null || state != State.DRAWING || profile == null) {
            return false;
        }
        if (hasPendingPoints && !activePoints.isEmpty()) {
            return true;
        }
        DrawStep currentStep = getCurrentStep();
        if (currentStep == null) {
            return false;
        }
        if (countStrokesForStep(currentStep.getStepId()) > 0) {
            return true;
        }
        return findLastStrokeIndex(currentStepIndex - 1) >= 0;
    }


    private void drawStageBackground(Canvas canvas, long now) {
        if (!isReadyToDraw()) {
            return;
        }
        updateStage(now);
        stage.drawBackground(canvas, stageState);
    }


    private void advanceShowcaseCount(int frameId, int loopLimit) {
        if (frameId != frameCount) {
            return;
        }
        if (!voiceEnabled || state != State.SHOWCASE) {
            return;
        }
        if (!isAttachedToWindow() || currentLesson != null) {
            return;
        }
        if (++correctCount >= loopLimit) {
            hintActive = true;
            hintFrame = 0;
            isLongPause = false;
        }
        scheduleShowcase(1500L);
    }


    /**
     * Rebuilds every per-part cache from the template and the learner's strokes: states and
     * matrices for each part key, plus an expression cache and face key for each eye and mouth.
     * Strokes are grouped onto their step's part as smoothed paths, fed to that part's expression
     * cache, and added to contentBounds, which is padded afterwards.
     */
    private void rebuildPartCaches() {
        clearPartCaches();
        if (profile == null || currentWork == null) {
            return;
        }
        DrawTemplate template = profile.getTemplate();
        if (template == null) {
            return;
        }
        features.addAll(template.getParts());
        features.sort(Comparator.comparingInt(DrawPart::getZIndex));
        for (DrawPart part : features) {
            if (part == null) {
                continue;
            }
            String key = part.getKey();
            if (key != null && !key.trim().isEmpty()) {
                partParticles.put(key, new ArrayList<>());
                animationsByName.put(key, new BurstState());
                easingStates.put(key, new DirectionalWaveState());
                emitterStates.put(key, new DrawPartEmitterState());
                partMatrices.put(key, new Matrix());
                endMatrices.put(key, new Matrix());
                composedMatrices.put(key, new Matrix());
                fadeAnimations.put(key, new ArcState());
                offsetMatrices.put(key, new Matrix());
                DrawFeatureRole role = part.getRole();
                if (role != null && (role.isEye() || role.isMouth())) {
                    expressionParts.put(key, new ExpressionShaderCache());
                    labelCache.put(key, resolveFaceKey(part));
                }
            }
        }
        guideVisible = false;
        contentBounds.setEmpty();
        for (Map.Entry<Integer, List<DrawingState.Stroke>> entry : currentWork.getStrokesByStep().entrySet()) {
            DrawStep step = template.getStep(entry.getKey());
            if (step == null) {
                continue;
            }
            String key = step.getPartId();
            List<SmoothStroke> list = partParticles.get(key);
            if (list == null) {
                continue;
            }
            ExpressionShaderCache cache = expressionParts.get(key);
            List<DrawingState.Stroke> value = entry.getValue();
            if (value == null) {
                continue;
            }
            for (DrawingState.Stroke stroke : value) {
                if (stroke != null && stroke.getPoints() != null && stroke.getPoints().size() >= 2) {
                    list.add(new SmoothStroke(stroke.getPoints(), stroke.getColor(), stroke.getStrokeWidthDp()));
                    if (cache != null) {
                        cache.addPoints(stroke.getPoints());
                    }
                    unionPoints(stroke.getPoints());
                }
            }
        }
        if (guideVisible) {
            // Pad the drawn content bounds by 6% of its larger side, at least 18
            float margin = Math.max(18f, Math.max(contentBounds.width(), contentBounds.height()) * 0.06f);
            contentBounds.inset(-margin, -margin);
        }
        applyPartLayout();
    }


    /**
     * Opens a caption bubble for a tapped region. Narration and speech stop, and stepGeneration
     * moves on so older caption callbacks are dropped. With a description, the description and the
     * Chinese and English texts are spoken in a chain; otherwise the region's own speech plays and
     * narration resumes after its duration.
     */
    private void startStep(LearningRegion lesson, Anchor splash) {
        if (lesson == null) {
            return;
        }
        bumpFrame();
        voicePlayer2.stopAndReset();
        speechPlayer.cancel();
        int token = ++stepGeneration;
        currentLesson = lesson;
        activeSplash = splash;
        lastStepTime = SystemClock.uptimeMillis();
        labelPending = false;
        resetHintState();
        postInvalidateOnAnimation();
        String title = getChineseTitle(lesson);
        String subtitle = getEnglishTitle(lesson);
        if (lesson.hasDescription()) {
            String description = trimLabel(lesson.getDescription());
            if (!description.isEmpty()) {
                labelPending = true;

                speakStepWithLabels(lesson, token, description, title, subtitle);
                return;
            }
        }
        speechPlayer.speak(lesson);
        scheduleShowcaseFor(lesson);
    }


    private void drawStageFront(Canvas canvas, long now) {
        if (!isReadyToDraw()) {
            return;
        }
        updateStage(now);
        stage.drawForeground(canvas, stageState);
    }


    private void postOnShowcaseAdvance(int frameId, int loopLimit) {
        post(() -> advanceShowcaseCount(frameId, loopLimit));
    }


    private void refreshDrawingRect() {
        bounds.setEmpty();
        if (profile == null || profile.getTemplate() == null) {
            return;
        }
        // Outside the showcase, or with no guide content, the template canvas bounds are used. In
        // the showcase, the padded content bounds are panned and then scaled about their centre by
        // showcaseUserScale.
        if (state != State.SHOWCASE || !guideVisible || contentBounds.isEmpty()) {
            bounds.set(profile.getTemplate().getCanvasBounds());
            currentMatrix.mapRect(bounds);
            return;
        }
        bounds.set(contentBounds);
        currentMatrix.mapRect(bounds);
        bounds.offset(panX, panY);
        scaleRectCentered(bounds, showcaseUserScale);
    }


    private void resetTouchState() {
        isTouching = false;
        dragStarted = false;
        isDragging = false;
        touchedAnchor = null;
    }


    private void drawStrokeByStyle(Canvas canvas, Path path, int color, int mode, float width, float scale, boolean faded) {
        if (path == null || path.isEmpty()) {
            return;
        }
        // Style 1 draws the glow and style 2 the gradient. Any other value draws a plain line.
        if (mode == 1) {
            drawGlowStroke(canvas, path, color, width, scale, faded);
            return;
        }
        if (mode == 2) {
            drawGradientStroke(canvas, path, color, width, scale, faded);
            return;
        }
        drawStrokeLine(canvas, path, color, width, scale, faded);
    }


    private void advanceShowcaseIndex(int frameId, int index) {
        if (frameId != frameCount) {
            return;
        }
        if (!voiceEnabled || state != State.SHOWCASE) {
            return;
        }
        if (!isAttachedToWindow() || currentLesson != null) {
            return;
        }
        int count = buildLabelList().size();
        if (count <= 0) {
            return;
        }
        hintFrame = index + 1;
        if (hintFrame >= count) {
            // Last label shown: wrap around after a longer pause
            hintFrame = 0;
            isLongPause = true;
            scheduleShowcase(2500L);
            return;
        }
        isLongPause = false;
        scheduleShowcase(1500L);
    }

    private boolean interactive = true;



    private int sessionToken;






    private Anchor pressedAnchor;

    private Anchor selectedAnchor;

    private ValueAnimator completionAnimator;

    private boolean introInterrupted;

    private final RectF exportBounds;

    private float fitScale;


    /**
     * Rebuilds the step's committed coverage from its saved strokes, so a reload or an undo shows
     * the coverage of what remains.
     */
    private void markStrokesCovered() {
        resetAllStrokes();
        if (currentWork == null) {
            return;
        }
        DrawStep step = getCurrentStep();
        if (step == null) {
            return;
        }
        List<DrawingState.Stroke> strokes = currentWork.strokesForStep(step.getStepId());
        if (strokes == null || strokes.isEmpty()) {
            return;
        }
        for (DrawingState.Stroke stroke : strokes) {
            if (stroke == null || stroke.getPoints() == null || stroke.getPoints().size() < 2) {
                continue;
            }
            markCoveredPath(stroke.getPoints());
        }
        drawingRect.setEmpty();
    }


    /**
     * Tells the expression controller, for each face key, whether an initialised eye or mouth
     * belongs to it. A part that is both counts as an eye.
     */
    private void updateExpressionStates() {
        if (profile == null || profile.getTemplate() == null) {
            expressionController.setDefaultStates(false, false);
            return;
        }
        Set<String> eyeKeys = new HashSet<>();
        Set<String> mouthKeys = new HashSet<>();

        for (DrawPart feature : profile.getTemplate().getParts()) {
            if (feature == null) continue;
            DrawFeatureRole role = feature.getRole();
            if (role == null || (!role.isEye() && !role.isMouth())) continue;
            ExpressionShaderCache held = expressionParts.get(feature.getKey());
            if (held == null || !held.isInitialized()) continue;
            String label = labelCache.get(feature.getKey());
            if (label == null || label.trim().isEmpty()) {
                label = resolveFaceKey(feature);
                labelCache.put(feature.getKey(), label);
            }
            if (role.isEye()) {
                eyeKeys.add(label);
            } else if (role.isMouth()) {
                mouthKeys.add(label);
            }
        }

        Set<String> allKeys = new HashSet<>();
        allKeys.addAll(eyeKeys);
        allKeys.addAll(mouthKeys);

        Map<String, DrawExpressionController.ExpressionSetting> statesMap = new HashMap<>();
        for (String key : allKeys) {
            boolean hasEye   = eyeKeys.contains(key);
            boolean hasMouth = mouthKeys.contains(key);
            statesMap.put(key, new DrawExpressionController.ExpressionSetting(hasEye, hasMouth));
        }
        expressionController.setStates(statesMap);

    }


    private void bumpFrame() {
        frameCount++;
    }


    /**
     * Undo cell, drawn dimmed when canUndo is false.
     */
    private void drawUndoButton(Canvas canvas, RectF undoRect) {
        boolean enabled = hasRemainingStrokes();

        float radius = scaleDp(this.isTablet ? 20f : 15f);
        buttonPaint.setStyle(Paint.Style.FILL);
        buttonPaint.setColor(enabled ? 0xEEFFFFFF : 0x88FFFFFF);
        canvas.drawRoundRect(undoRect, radius, radius, buttonPaint);

        glowPaint2.setShader(null);
        glowPaint2.setStyle(Paint.Style.FILL);
        glowPaint2.setTextAlign(Paint.Align.CENTER);
        glowPaint2.setFakeBoldText(true);
        glowPaint2.setTextSize(scaleDp(this.isTablet ? 32f : 24f));
        glowPaint2.setColor(enabled ? 0xFF7A4A12 : 0x887A4A12);

        Paint.FontMetrics metrics = glowPaint2.getFontMetrics();
        float baselineY = undoRect.centerY() - (metrics.ascent + metrics.descent) * 0.5f;
        canvas.drawText("\u21b6", undoRect.centerX(), baselineY, glowPaint2);
        glowPaint2.setFakeBoldText(false);
    }


    private void postLayoutForSize(int w, int h) {
        post(() -> applyLayoutSize(w, h));
    }


    /**
     * Shake of the dance between 32% and 52% of its progress: 4.2dp at first and dying out
     * linearly, at different frequencies on the two axes.
     */
    private void updateWobble(float progress) {
        float faceT = clamp01(progress);
        if (faceT < 0.32f || faceT > 0.52f) {
            wobbleX = 0f;
            wobbleY = 0f;
        } else {
            float local = clamp01((faceT - 0.32f) / 0.20f);
            float decay = (1f - local);
            float amp = scaleDp(4.2f) * decay;
            double faceAngle = local * Math.PI;
            wobbleX = (float) Math.sin(faceAngle * 18f) * amp;
            wobbleY = (float) Math.cos(faceAngle * 15f) * amp * 0.65f;
        }
    }


    /**
     * Renders the finished drawing alone to a bitmap 1200 pixels on its longer side. Its bounds
     * are padded by 16% of the larger side (at least 18dp on screen), widened to an aspect within
     * 2.2:1, and fitted centred. Returns null outside the showcase, without parts, or when
     * allocating or drawing fails.
     */
    public Bitmap createShowcaseBitmap() {
        if (state != State.SHOWCASE || profile == null
                || currentWork == null || features.isEmpty()) {
            return null;
        }
        fillStepBounds(exportBounds);
        if (exportBounds.isEmpty() || exportBounds.width() <= 0f
                || exportBounds.height() <= 0f) {
            return null;
        }

        RectF exportRect = new RectF(exportBounds);
        float pad = -Math.max(Math.max(exportRect.width(), exportRect.height()) * 0.16f,
                baseStrokeWidth * 18f / Math.max(0.0001f, contentScale));
        exportRect.inset(pad, pad);

        if (exportRect.width() > exportRect.height() * ASPECT_LIMIT) {
            // 1000x300 becomes 1000x454.5, because 1000 / 2.2 = 454.5.
            float fixY = (exportRect.width() / ASPECT_LIMIT - exportRect.height()) * 0.5f;
            exportRect.top -= fixY;
            exportRect.bottom += fixY;
        } else if (exportRect.height() > exportRect.width() * ASPECT_LIMIT) {
            float fixX = (exportRect.height() / ASPECT_LIMIT - exportRect.width()) * 0.5f;
            exportRect.left -= fixX;
            exportRect.right += fixX;
        }

        float aspect = exportRect.width() / Math.max(1f, exportRect.height());
        int bitmapWidth = 1200;
        int bitmapHeight;
        if (aspect >= 1f) {
            bitmapHeight = Math.max(1, Math.round(1200f / aspect));
        } else {
            bitmapWidth = Math.max(1, Math.round(aspect * 1200f));
            bitmapHeight = 1200;
        }

        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            bitmap.setDensity(getResources().getDisplayMetrics().densityDpi);
            Canvas canvas = new Canvas(bitmap);
            Matrix transform = new Matrix();
            transform.setRectToRect(exportRect, new RectF(0f, 0f, bitmapWidth, bitmapHeight), Matrix.ScaleToFit.CENTER);
            drawOverlay(canvas, transform);
            return bitmap;
        } catch (Throwable ignored) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
    }


    public void reset() {
        stopPendingAnimations();
        bumpFrame();
        voicePlayer2.release();
        speechPlayer.shutdown();
    }


    /**
     * Screen copy of the showcase, scaled down so its longer side is at most 1600 pixels.
     */
    public Bitmap createSnapshotBitmap() {
        if (state != State.SHOWCASE || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        float scale = getFitScale(getWidth(), getHeight(), MAX_BITMAP_DIMENSION);
        int bitmapWidth = Math.max(1, Math.round(getWidth() * scale));
        int bitmapHeight = Math.max(1, Math.round(getHeight() * scale));
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            bitmap.setDensity(getResources().getDisplayMetrics().densityDpi);
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(scale, scale);
            draw(canvas);
            return bitmap;
        } catch (Throwable ignored) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
    }


    public void zoomIn() {
        if (state != State.SHOWCASE) {
            return;
        }
        float next = clamp(showcaseUserScale + SHOWCASE_ZOOM_STEP, 0.55f, 1.9f);
        if (Math.abs(next - showcaseUserScale) < 0.0001f) {
            return;
        }
        showcaseUserScale = next;
        clampOffset();
        clampAllStickers();
        postInvalidateOnAnimation();
    }


    public void zoomOut() {
        if (state != State.SHOWCASE) {
            return;
        }
        float next = clamp(showcaseUserScale - SHOWCASE_ZOOM_STEP, 0.55f, 1.9f);
        if (Math.abs(next - showcaseUserScale) < 0.0001f) {
            return;
        }
        showcaseUserScale = next;
        clampOffset();
        clampAllStickers();
        postInvalidateOnAnimation();
    }


    /**
     * Adds a sticker of the drawing, removing the oldest when eight already exist. Its size is
     * random within the sticker range, times the user zoom. Its centre is the best of eight random
     * spots inside the margins (10dp at the sides, 66dp at the top, 82dp at the bottom): the one
     * farthest from the existing stickers. A sticker too big for the margins is centred on that
     * axis.
     */
    public boolean spawnSplash() {
        if (state != State.SHOWCASE || profile == null
                || currentWork == null || getWidth() <= 0 || getHeight() <= 0) {
            return false;
        }
        computeContentBounds(contentBounds);
        if (contentBounds.isEmpty()) {
            return false;
        }
        updateStepBounds();
        if (anchors.size() >= 8) {
            Anchor removed = anchors.remove(0);
            if (selectedAnchor == removed) {
                clearSelectedAnchor();
            }
            if (pressedAnchor == removed) {
                pressedAnchor = null;
            }
        }
        float scale = toStickerScale(random.nextFloat());
        float visualRatio = showcaseUserScale * scale;
        float width = Math.max(1f, contentBounds.width() * visualRatio);
        float height = Math.max(1f, contentBounds.height() * visualRatio);
        float halfWidth = width * 0.5f;
        float halfHeight = height * 0.5f;
        float marginX = scaleDp(10f);
        float marginTop = scaleDp(66f);
        float marginBottom = scaleDp(82f);
        float minX = marginX + halfWidth;
        float maxX = getWidth() - marginX - halfWidth;
        float minY = marginTop + halfHeight;
        float maxY = getHeight() - marginBottom - halfHeight;
        if (maxX < minX) {
            minX = maxX = getWidth() * 0.5f;
        }
        if (maxY < minY) {
            minY = maxY = getHeight() * 0.5f;
        }
        float bestX = randomBetween(minX, maxX);
        float bestY = randomBetween(minY, maxY);
        float bestDistance = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < 8; i++) {
            float x = randomBetween(minX, maxX);
            float y = randomBetween(minY, maxY);
            float distance = distanceToNearestAnchor(x, y);
            if (distance > bestDistance) {
                bestDistance = distance;
                bestX = x;
                bestY = y;
            }
        }
        Anchor sticker = new Anchor(scale, bestX, bestY);
        anchors.add(sticker);
        layoutAnchor(sticker);
        postInvalidateOnAnimation();
        return true;
    }


    /**
     * Starts the drawing over from the first step with a blank work. Every animation, hint,
     * sticker and cache is reset first, and the stored drawing is cleared unless this is a
     * fresh-start session.
     */
    public void startDrawing() {
        if (profile == null || workStore == null) {
            return;
        }
        resetDragState();
        cancelHint();
        cancelCompletion();
        notifyStrokeFinished();
        sessionToken++;
        expressionWork = null;

        clearLabelCaches();


        introInterrupted = false;
        voicePlayer2.stopAndReset();
        clearSelectedAnchor();

        animationController.clearState();
        globalAnimator.reset();
        globalAnimator.reset();
        globalTransform.reset();
        expressionController.resetAll();

        clearAllState();
        resetStrokeState();

        if (!isDirty) {
            workStore.clear(profile.getDrawingKey());
        }
        currentWork = new DrawingState(profile.getDrawingKey(), profile.getTemplate().getStepCount());
        currentStepIndex = 0;
        state = State.DRAWING;

        if (randomColorMode) {
            brushColor = pickNewRandomColor();
        }

        updateFitMatrix();
        loadCurrentStep(false);
        syncDrawingState();
        dispatchStepUpdate();
        invalidate();
        scheduleNextStep(360L);
    }


    public void refreshShowcase() {
        globalAnimator.reset();
        globalTransform.reset();
        refreshPartStates();
        postInvalidateOnAnimation();
    }


    /**
     * Resumes after a pause. An interrupted intro replays its voice; a showcase resumes its
     * animations, restarts the stage and continues.
     */
    public void resumeAnimations() {
        if (state == State.INTRO) {
            if (introInterrupted) {
                DrawInstance currentProfile = profile;
                if (currentProfile != null) {
                    playStepVoice(currentProfile);
                }
            }
            return;
        }
        if (state != State.SHOWCASE) {
            return;
        }
        animationController.resume();
        if (globalAnimator.hasSelectedTrack()) {
            globalAnimator.resume();
        }
        expressionController.resumeAll(); // 恢复表情
        if (callbacksEnabled && stage != null) {
            try {
                stage.restart(SystemClock.uptimeMillis());
            } catch (Throwable ignored) {
            }
        } else {
            startDefaultStage();
        }
        restartAnimation(false);
        postInvalidateOnAnimation();
    }


    /**
     * Pauses playback. During the intro it marks the intro interrupted and stops its voice, so
     * resumeAnimations can replay it.
     */
    public void pauseAnimations() {
        if (state == State.INTRO) {
            introInterrupted = true;
            sessionToken++;
            voicePlayer2.stopAndReset();
            return;
        }
        bumpFrame();
        animationController.pause();
        globalAnimator.pause();
        expressionController.pauseAll(); // 暂停表情
        if (stage != null && callbacksEnabled) {
            try {
                stage.update(SystemClock.uptimeMillis());
            } catch (Throwable ignored) {
            }
        }
        speechPlayer.cancel();
        voicePlayer2.stopAndReset();
    }


        /**
     * Called when the screen resumes: the showcase (or intro) voice rotation restarts clean -
     * pending callbacks are outdated by a new token and the current voice stops. An intro,
     * whose voice ends it, plays that voice again so it can finish.
     */
    public void pauseShowcase() {
        stepGeneration++;
        voicePlayer2.stopAndReset();
        speechPlayer.cancel();
        if (state == State.INTRO && profile != null) {
            introInterrupted = false;
            playStepVoice(profile);
        }
    }

    /**
     * Clears what must not appear in a snapshot (the selected sticker frame and a visible hint),
     * then redraws, so createSnapshotBitmap captures only the artwork.
     */
    public void prepareSnapshot() {
        clearSelectedAnchor();
        hideHint();
        invalidate();
    }

    public void playCaptureVoice() {
        voicePlayer2.playDrawCapture();
    }


    public boolean playGlobalAnimation(String animationName) {
        if (state != State.SHOWCASE) {
            return false;
        }
        boolean selected = globalAnimator.selectTrack(animationName);
        if (!selected) {
            return false;
        }
        refreshPartStates();
        globalTransform.reset();
        postInvalidateOnAnimation();
        return true;
    }


    public int getBrushColor() {
        return brushColor;
    }


    public int getBrushType() {
        return brushType;
    }


    public String getCurrentStageKey() {
        StageLayer currentStage = stage;
        return currentStage == null ? "none" : currentStage.getName();
    }


    /**
     * Null outside DRAWING.
     */
    public DrawStep getCurrentStep() {
        DrawInstance currentProfile = profile;
        if (currentProfile == null || state != State.DRAWING) {
            return null;
        }
        return currentProfile.getTemplate().getStepAt(currentStepIndex);
    }


    public DrawInstance getProfile() {
        return profile;
    }


    public String getSelectedGlobalAnimationKey() {
        String name = globalAnimator.getCurrentName();
        return name == null ? "" : name;
    }


    public float getShowcaseUserScale() {
        return showcaseUserScale;
    }


    public State getState() {
        return state;
    }


    public List<String> getSupportedGlobalAnimationKeys() {
        if (profile == null) {
            return Collections.emptyList();
        }
        return globalAnimator.getTrackNames();
    }


    public DrawingState getWork() {
        return currentWork;
    }


    public boolean isTurnedAround() {
        return turnedAround;
    }


    public boolean isInteractive() {
        return interactive;
    }


    public boolean isVoiceEnabled() {
        return voiceEnabled;
    }


    public void enterShowcase() {
        enterShowcaseAnimated(true);
    }


    /**
     * Switches to the showcase once the work is complete. The run token moves on, the camera
     * returns to the whole-drawing fit with no pan or zoom, the animators load the profile's
     * animation set, and the part caches are rebuilt. The listener hears that the work changed,
     * and animations and narration start from the beginning.
     */
    public void enterShowcaseAnimated(boolean celebrate) {
        DrawInstance currentProfile = profile;
        if (currentProfile == null || currentWork == null || !currentWork.isComplete(currentProfile.getTemplate())) {
            return;
        }

        showcaseCount++;
        resetDragState();
        cancelHint();
        bumpFrame();
        state = State.SHOWCASE;
        resetStrokeState();
        setCurrentMatrix(baseMatrix);
        panX = 0f;
        panY = 0f;
        resetScaleState();

        animationController.setAnimationSet(profile.getAnimator());
        globalAnimator.setGroup(profile.getAnimator());
        expressionController.setConfig(profile.getAnimator().getExpression()); // 更新表情配置

        applyParticleConfig();
        clearSelectedAnchor();

        if (animationController.hasAnimation()) {
            animationController.reset();
        } else {
            animationController.clearState();
        }
        globalAnimator.reset();
        globalTransform.reset();

        expressionController.startCelebration(celebrate);
        startDefaultStage();

        StepListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onWorkChanged(profile, currentWork);
        }
        restartAnimation(true);
        postInvalidateOnAnimation();
    }


    /**
     * Restarts what onDetachedFromWindow stopped, according to the current state.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (state == State.INTRO) {
            if (introInterrupted) {
                DrawInstance currentProfile = profile;
                if (currentProfile != null) {
                    playStepVoice(currentProfile);
                }
            }
            return;
        }
        if (state == State.DRAWING && !screenStepPath.isEmpty()) {
            restartStrokeAnimation();
        }
        if (state == State.DRAWING && drawingPending) {
            scheduleNextStep(180L);
        }
        if (animating && completionAnimator != null) {
            try {
                if (completionAnimator.isPaused()) {
                    completionAnimator.resume();
                }
            } catch (Throwable ignored) {
            }
            postInvalidateOnAnimation();
            return;
        }
        if (state != State.SHOWCASE) {
            return;
        }
        animationController.resume();
        if (globalAnimator.hasSelectedTrack()) {
            globalAnimator.resume();
        }
        expressionController.resumeAll(); // 恢复表情动画
        if (callbacksEnabled && stage != null) {
            try {
                stage.restart(SystemClock.uptimeMillis());
            } catch (Throwable ignored) {
            }
        } else {
            startDefaultStage();
        }
        restartAnimation(false);
        postInvalidateOnAnimation();
    }


    /**
     * Stops everything time-driven on detach. A running intro is marked interrupted, so attaching
     * again replays its voice.
     */
    @Override
    protected void onDetachedFromWindow() {
        resetDashAnimation();
        soundPlayer.stop();
        if (state == State.INTRO) {
            introInterrupted = true;
            sessionToken++;
        }
        bumpFrame();
        cancelHint();
        if (completionAnimator != null) {
            try {
                completionAnimator.pause();
            } catch (Throwable ignored) {
            }
        }
        animationController.pause();
        globalAnimator.pause();
        expressionController.pauseAll(); // 暂停表情
        if (stage != null && callbacksEnabled) {
            try {
                stage.update(SystemClock.uptimeMillis());
            } catch (Throwable ignored) {
            }
        }
        voicePlayer2.stopAndReset();
        speechPlayer.cancel();
        super.onDetachedFromWindow();
    }


    /**
     * Draws in layers by state: the background, the stage background, then the state's content and
     * the stage foreground. While drawing, the reference strokes, the dashed guide and the stroke
     * in progress are clipped to the safe area, and the toolbars are drawn on top without the
     * clip.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景
        drawBackground(canvas);
        if (profile != null && currentWork != null) {
            final long drawNow = SystemClock.uptimeMillis();
            drawStageBackground(canvas, drawNow);
            if (state == State.INTRO) {
                drawIntro(canvas);
            } else if (state == State.COMPLETED && animating) {
                drawCompletedFrame(canvas);
                drawStageFront(canvas, drawNow);
            } else if (state == State.SHOWCASE) {
                drawShowcase(canvas);
                drawStageFront(canvas, drawNow);
                invalidateIfAnimating();
            } else if (state == State.DRAWING) {
                // 裁剪到安全区内绘制参考稿与笔迹
                int saveCount = canvas.save();
                canvas.clipRect(getDrawingFocusSafeRect());

                drawReference(canvas);

                updateDashEffect();
                canvas.drawPath(screenStepPath, dashPaint);
                // Each drawn frame asks for the next dash frame; scheduleFrame keeps only one
                // pending.
                scheduleFrame();

                drawCurrentStroke(canvas);

                canvas.restoreToCount(saveCount);
                drawControls(canvas);
            } else {
                drawReference(canvas);
                if (completionActive) {
                    drawControls(canvas);
                }
            }
        }
    }

    private static final float SMOOTHING_FACTOR = 0.55f;

    private static final int HINT_PARTICLE_COUNT = 8;

    private static final float TRAIL_WIDTH_SCALE = 1.9f;

    private static final float STROKE_SCALE = 2.2f;

    private static final long SHORT_ANIMATION_MS = 320L;

    private int speechOrderIndex = 0;


    private int voiceGeneration;

    private boolean voiceQueued;


    public DrawAcademyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Density and tablet class are read first because many sizes below depend on them.
     * configurePaints needs baseStrokeWidth, and loadToolSettings needs the context.
     */
    public DrawAcademyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseStrokeWidth = getResources().getDisplayMetrics().density;
        isTablet = getResources().getConfiguration().smallestScreenWidthDp >= 600;
        soundPlayer = StudySoundPlayer.getInstance(context);
        voicePlayer2 = new VoicePlayer(context);
        // voiceEnabled is the voice switch (setVoiceEnabled writes it), so both players start out
        // matching it.
        voicePlayer2.setEnabled(voiceEnabled);
        speechPlayer = new SpeechPlayer(context);
        speechPlayer.setEnabled(voiceEnabled);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        stepMatrix = new Matrix();
        strokes = new ArrayList<>();
        guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scratchPath = new Path();
        drawingRect = new RectF();
        completedFlags = new ArrayList<>();
        currentMatrix = new Matrix();
        inverseMatrix = new Matrix();
        baseMatrix = new Matrix();
        screenStepPath = new Path();
        activePoints = new ArrayList<>();
        guidePath = new Path();
        clipPath = new Path();
        globalAnimator = new DrawGlobalAnimator();
        animStartMatrix = new Matrix();
        animEndMatrix = new Matrix();
        toolMatrix = new Matrix();
        anchors = new ArrayList<>();
        colorToolBarBounds = new RectF();
        brushToolBarBounds = new RectF();
        glyphMatrix = new Matrix();
        emitterMatrix = new Matrix();
        cameraMatrix = new Matrix();
        brushMatrix = new Matrix();
        pendingMatrix = new Matrix();
        dragMatrix = new Matrix();
        expressionController = new DrawExpressionController();
        animationsByName = new HashMap<>();
        partMatrices = new HashMap<>();
        eyeMouthLabels = new HashMap<>();
        expressionLabels = new HashSet<>();
        features = new ArrayList<>();
        contentBounds = new RectF();
        globalTransform = new DrawTransform();
        burstRenderer = new BurstRenderer();
        animationController = new AnimationManager();
        erasePath = new Path();
        clipPath2 = new Path();
        anchorBounds = new RectF();
        exitButtonRect = new RectF();
        expressionParts = new HashMap<>();
        activeExpressions = new HashMap<>();
        partParticles = new HashMap<>();
        easingStates = new HashMap<>();
        emitterStates = new HashMap<>();
        endMatrices = new HashMap<>();
        composedMatrices = new HashMap<>();
        fadeAnimations = new HashMap<>();
        offsetMatrices = new HashMap<>();
        brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        toolbarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mappedStrokePath = new Path();
        stageMatrix = new Matrix();
        pivotMatrix = new Matrix();
        expressionRenderer = new ExpressionFeatureRenderer();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        stepPath = new Path();
        resolvedKeys = new HashSet<>();
        rotateMatrix = new Matrix();
        translateMatrix = new Matrix();
        stepBounds = new RectF();
        toolbarTransform = new DrawTransform();
        emitterRenderer = new EmitterEffectRenderer();
        buttonMatrix = new Matrix();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPath = new Path();
        overviewMatrix = new Matrix();
        globalBounds = new RectF();
        overlayMatrix = new Matrix();
        waveTransformer = new WaveTransformer();
        exportBounds = new RectF();
        dashEffects = new DashPathEffect[DASH_SEGMENT_COUNT];
        transformValues = new float[9];
        // One frame of the dash animation: the flag is cleared so the next draw schedules another.
        clearRunnable = () -> {
            dashRunning = false;
            invalidate();
        };
        configurePaints();
        loadToolSettings();
        setFocusable(true);
        setClickable(true);
    }


    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        cancelHint();
        // Cancelling stops the intro voice, whose end ends the intro (the first layout comes after it starts): it plays again.
        if (state == State.INTRO && profile != null) {
            playStepVoice(profile);
        }
        // Refits the camera to the new size. The step reloads without a camera move, so its
        // samples match the new fit.
        updateFitMatrix();
        loadCurrentStep(false);
        if (state == State.SHOWCASE) {
            clampOffset();
            clampAllStickers();
        }
        if (animating) {
            refreshAnimationLayout();
            refreshAnimationTiming();
        }
    }


    /**
     * Routes touches: showcase gestures in SHOWCASE; in DRAWING, the brush bar, then the colour
     * grid, then the canvas. Touches are swallowed during a camera move. The historical points of
     * a MOVE are replayed so fast strokes keep their shape.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (state == State.SHOWCASE) {
            return handleTouchEvent(event);
        }
        if (state == State.DRAWING && profile != null && currentWork != null) {
            if (animatingMatrix) {
                return true;
            }
            if (handleBrushTouch(event)) {
                return true;
            }
            if (handleDrawTouch(event)) {
                return true;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startStroke(event.getX(), event.getY());
                    if (hasPendingPoints) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!hasPendingPoints) {
                        return true;
                    }
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        continueStroke(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    continueStroke(event.getX(), event.getY());
                    return true;
                case MotionEvent.ACTION_UP:
                    if (hasPendingPoints) {
                        continueStroke(event.getX(), event.getY());
                        finishStroke();
                    }
                    getParent().requestDisallowInterceptTouchEvent(false);
                    performClick();
                    return true;
                case MotionEvent.ACTION_CANCEL:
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


    /**
     * Sets the colour directly; unlike a tap in the grid, it is neither saved nor spoken.
     */
    public void setBrushColor(int color) {
        brushColor = color;
        randomColorMode = false;
        invalidate();
    }


    public void setBrushType(int type) {
        if (type < 0 || type > 2) {
            return;
        }
        brushType = type;
        invalidate();
    }


    /**
     * Clamps to 4..14dp and keeps one decimal, which leaves the hundredths digit free for the
     * brush type.
     */
    public void setBrushWidthDp(float widthDp) {
        float clamped = Math.max(4f, Math.min(14f, widthDp));
        brushSize = Math.round(clamped * 10f) / 10f;
    }


    public void setListener(StepListener listener) {
        this.listener = listener;
    }


    public void setProfile(DrawInstance profile, DrawingStore repository) {
        setProfile(profile, repository, false);
    }


    /**
     * Loads a lesson after cancelling and clearing everything from the previous one. With
     * startFresh a blank work is created; otherwise the store loads one. A finished work goes to
     * COMPLETED and posts the showcase entry; otherwise the intro starts with the sample drawing
     * and its voice.
     */
    public void setProfile(DrawInstance profile, DrawingStore repository, boolean startFresh) {
        if (profile == null) {
            throw new IllegalArgumentException("profile不能为空");
        }
        if (repository == null) {
            throw new IllegalArgumentException("repository不能为空");
        }

        cancelHint();
        resetDragState();
        cancelCompletion();
        stopPendingAnimations();

        stepGeneration++;
        expressionWork = null;
        clearLabelCaches();
        hasPendingFade = false;
        resetDrawing();
        voicePlayer2.stopAndReset();
        animationController.clearState();
        globalAnimator.reset();
        expressionController.resetAll();
        resetStrokeState();
        clearAllState();
        panX = 0f;
        panY = 0f;

        this.profile = profile;
        this.workStore = repository;
        this.isDirty = startFresh;
        // startFresh=true ignores stored progress. It starts a blank DrawingState keyed by
        // drawing key and template version, and marks the work dirty. Otherwise the repository
        // loads or creates it.
        this.currentWork = startFresh
                ? new DrawingState(profile.getDrawingKey(), profile.getTemplate().getTemplateId())
                : repository.loadOrCreate(profile);
        loadStage(profile.getStageKey());
        animationController.setAnimationSet(profile.getAnimator());
        globalAnimator.setGroup(profile.getAnimator());
        globalAnimator.reset();
        globalTransform.reset();
        expressionController.setConfig(profile.getAnimator().getExpression());
        this.currentStepIndex = this.currentWork.firstIncompleteIndex(profile.getTemplate());
        boolean completed = currentStepIndex >= profile.getTemplate().getStepCount();
        state = completed ? State.COMPLETED : State.INTRO;

        updateFitMatrix();
        if (completed) {
            loadCurrentStep(false);
            post(() -> onPageDone(profile));
            return;
        }
        expressionWork = StrokeSampler.buildWithAltWidth(profile);
        startIntroAnimation();
        invalidate();
        playStepVoice(profile);
    }


    /**
     * Shows a given finished work in the showcase without a store, so nothing is saved.
     */
    public void setShowcaseProfile(DrawInstance profile, DrawingState previewWork) {
        if (profile == null) {
            throw new IllegalArgumentException("profile不能为空");
        }
        if (previewWork == null) {
            throw new IllegalArgumentException("previewWork不能为空");
        }
        resetDragState();
        cancelHint();
        cancelCompletion();
        stopPendingAnimations();
        stepGeneration++;
        expressionWork = null;
        clearLabelCaches();
        hasPendingFade = false;
        resetDrawing();
        voicePlayer2.stopAndReset();
        animationController.clearState();
        globalAnimator.reset();
        expressionController.resetAll();
        resetStrokeState();
        clearAllState();
        this.profile = profile;
        this.workStore = null;
        this.currentWork = previewWork;
        this.isDirty = false;
        loadStage(profile.getStageKey());
        animationController.setAnimationSet(profile.getAnimator());
        globalAnimator.setGroup(profile.getAnimator());
        globalAnimator.reset();
        globalTransform.reset();
        expressionController.setConfig(profile.getAnimator().getExpression());
        this.currentStepIndex = profile.getTemplate().getStepCount();
        state = State.COMPLETED;
        updateFitMatrix();
        loadCurrentStep(false);
        post(() -> onPageFinished(profile));
        invalidate();
    }


    public void setStageKey(String stageKey) {
        loadStage(stageKey);
        if (state == State.SHOWCASE) {
            startShowcase();
        }
        postInvalidateOnAnimation();
    }


    public void setStageMotionEnabled(boolean enabled) {
        if (autoPlay == enabled) {
            return;
        }
        autoPlay = enabled;
        if (enabled && state == State.SHOWCASE && callbacksEnabled && stage != null) {
            stage.restart(SystemClock.uptimeMillis());
        }
        postInvalidateOnAnimation();
    }


    /**
     * Turning voice off moves the voice tokens on and drops pending steps. Turning it on schedules
     * the step voice, or resumes the showcase.
     */
    public void setVoiceEnabled(boolean enabled) {
        voiceEnabled = enabled;
        voicePlayer2.setEnabled(enabled);
        speechPlayer.setEnabled(enabled);
        if (!enabled) {
            voiceGeneration++;
            voiceQueued = false;
            clearVoicePlayback();
            cancelDelayedSteps();
            voicePlayer2.stopAndReset();
            speechPlayer.cancel();
            return;
        }
        if (state == State.DRAWING) {
            scheduleNextStep(360L);
        } else if (state == State.SHOWCASE) {
            restartAnimation(false);
        }
    }


    public void stopVoice() {
        voiceGeneration++;
        voiceQueued = false;
        clearVoicePlayback();
        cancelDelayedSteps();
        voicePlayer2.stopAndReset();
        speechPlayer.cancel();
    }


    public void toggleTurnAround() {
        // The turn-around flag only changes in SHOWCASE. In other states the call is ignored.
        if (state != State.SHOWCASE) {
            return;
        }
        turnedAround = !turnedAround;
        postInvalidateOnAnimation();
    }


    /**
     * Undo. A gesture in progress is discarded first. Otherwise the last stroke of the current
     * step is removed or, when the step has none, the last stroke of the latest earlier step with
     * strokes; that step becomes current again and is marked incomplete. Coverage, saving and
     * listener updates follow. Returns false when nothing was undone.
     */
    public boolean stepBack() {
        if (state != State.DRAWING || currentWork == null || profile == null) {
            return false;
        }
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
        int targetIndex = currentStepIndex;
        boolean crossedStep = false;
        // Nothing left to undo in this step: step back into the last step that still has strokes.
        if (countStrokesForStep(current.getStepId()) <= 0) {
            int previousIndex = findLastStrokeIndex(currentStepIndex - 1);
            if (previousIndex < 0) {
                return false;
            }
            targetIndex = previousIndex;
            current = profile.getTemplate().getStepAt(targetIndex);
            if (current == null) {
                return false;
            }
            crossedStep = true;
        }
        int stepId = current.getStepId();
        if (!undoStroke(stepId)) {
            return false;
        }
        if (crossedStep) {
            currentWork.markStepIncomplete(stepId);
            currentStepIndex = targetIndex;
            state = State.DRAWING;
            clearVoicePlayback();
            resetStrokeState();
            loadCurrentStep(false);
        } else {
            commitPendingStroke();
        }
        syncDrawingState();
        if (crossedStep) {
            dispatchStepUpdate();
            scheduleNextStep(430L);
        } else {
            notifyProgressChanged(true);
        }
        invalidate();
        performLightHaptic();
        return true;
    }


    public void release() {
        soundPlayer.stop();
        reset();
        callbacksEnabled = false;
        if (stage != null) {
            try {
                stage.release();
            } catch (Throwable ignored) {
            }
            stage = new NoneStage();
        }
        cancelHint();
        resetDragState();
        cancelCompletion();
        animationController.clearState();
        globalAnimator.reset();
        expressionController.resetAll();
    }


    /**
     * A key with two trimmed texts; hasContent is true when either text is set.
     */
    private static final class PartLabel {
        private final String key;
        private String primary;
        private String secondary;

        private PartLabel(String key, String primary, String secondary) {
            this.key = key == null ? "" : key.trim();
            this.primary = primary == null ? "" : primary.trim();
            this.secondary = secondary != null ? secondary.trim() : "";
        }

        private boolean hasContent() {
            return !primary.isEmpty() || !secondary.isEmpty();
        }
    }


    // ---- Helpers the pieces call, written from their callers ----

    private void runOnNextFrame(Runnable action) {
        postOnAnimation(action);
    }

    /** Deferred from advanceStep: the finished drawing slides the toolbars out, then dances. */
    private void onAllStepsCompleted() {
        if (state != State.COMPLETED || profile == null || currentWork == null) return;
        startCompletion();
    }

    /**
     * Completion chain: slide out the toolbars, move the camera back, then dance. Each step checks
     * the token taken here.
     */
    private void startCompletion() {
        final int token = showcaseCount;
        slideOutToolbars(() -> postAdvanceShowcase(token));
    }

    /**
     * Stops the slide and the dance. The fields are cleared before cancel, so the end listeners
     * see null.
     */
    private void cancelCompletion() {
        ValueAnimator slide = animator;
        animator = null;
        if (slide != null) slide.cancel();
        ValueAnimator dance = danceAnimator;
        danceAnimator = null;
        if (dance != null) dance.cancel();
        completionActive = false;
        animating = false;
        appearProgress = 0f;
    }

    /** The matrix animation back to the whole drawing has ended: the finished drawing dances. */
    private void completeShowcase(int index) {
        startDanceAnimation(index);
    }

    private void completeShowcase(LearningRegion region, int token, String title, String extra) {
        if (!isShowcaseFor(region, token)) return;
        playLessonVoice(region, token, title, extra);
    }

    private void postStrokeCompleted(LearningRegion region, int token, String title, String extra) {
        post(() -> completeShowcase(region, token, title, extra));
    }

    /**
     * The region's display text first, then the first and second variants, each trimmed.
     */
    private String pickTitle(LearningRegion region, String firstVariant, String secondVariant) {
        String text = trimLabel(region == null ? "" : region.getDisplayText());
        if (text.isEmpty()) text = trimLabel(firstVariant);
        if (text.isEmpty()) text = trimLabel(secondVariant);
        return text;
    }

    private void showStrokeHint(LearningRegion region, int token) {
        if (!isShowcaseFor(region, token)) return;
        activeRegion = region;
        postStrokeCaption(region, token, getChineseTitle(region), getEnglishTitle(region));
    }

    /**
     * Restarts the bubble's clock, so its full duration runs from now.
     */
    private void showStrokeCaption(LearningRegion region, int token, String from, String to) {
        labelPending = false;
        lastStepTime = SystemClock.uptimeMillis();
        postInvalidateOnAnimation();
        startLessonIfCurrent(region, token);
    }

    private void resumeLesson(LearningRegion lesson, int token) {
        startLessonIfCurrent(lesson, token);
    }

    /** Voice item {@code current} of showcase run {@code index} has played: the next caption follows. */
    private void advanceStepAt(int index, int current) {
        if (index != frameCount || current != hintFrame) return;
        advanceRepeat(buildLabelList().size());
    }

    /** A voice clip of showcase run {@code index} has played: the next of {@code total} follows. */
    private void scheduleStep(int index, int total) {
        if (index != frameCount) return;
        correctCount++;
        if (correctCount >= total) {
            hintActive = true;
            hintFrame = 0;
        }
        scheduleShowcase(1500L);
    }

    /** The finish voice of the showcase has played: the showcase narration starts from its first item. */
    private void onFinishVoiceDone() {
        if (state != State.SHOWCASE) return;
        correctCount = 0;
        hintActive = false;
        hintFrame = 0;
        scheduleShowcase(1500L);
    }

    /**
     * Shows the sample strokes at the whole-drawing fit while the intro voice plays.
     */
    private void startIntroAnimation() {
        introGeneration++;
        introPlaying = true;
        introInterrupted = false;
        pendingWork = expressionWork;
        setCurrentMatrix(baseMatrix);
        postInvalidateOnAnimation();
    }

    /** The intro voice has played; a stale token (a newer intro) is ignored. */
    private void onIntroFinished(int token, DrawInstance instance) {
        if (token != introToken) return;
        finishIntro(introGeneration, instance);
    }

    /** The intro shows the sample drawing the lesson leads to. */
    private void drawIntro(Canvas canvas) {
        drawCompletedLayer(canvas);
    }

    /**
     * Draws the finished work shaken by the wobble, then the celebration layer over it.
     */
    private void drawCompletedFrame(Canvas canvas) {
        int save = canvas.save();
        canvas.translate(wobbleX, wobbleY);
        drawCurrentWork(canvas);
        canvas.restoreToCount(save);
        drawCelebration(canvas);
    }

    /**
     * The bubble is drawn outside the pan and zoom because it is placed through toolMatrix, which
     * already includes them.
     */
    private void drawShowcase(Canvas canvas) {
        int save = canvas.save();
        canvas.translate(panX, panY);
        canvas.scale(showcaseUserScale, showcaseUserScale, getWidth() * 0.5f, getHeight() * 0.5f);
        drawAnimatedParts(canvas);
        canvas.restoreToCount(save);
        drawLabelBubble(canvas, SystemClock.uptimeMillis());
    }

    /** The reference layer: the strokes of every step drawn so far. */
    private void drawReference(Canvas canvas) {
        drawCurrentWork(canvas);
    }

    private void drawCurrentStroke(Canvas canvas) {
        drawActiveStroke(canvas);
    }

    /** The toolbars, slid down by the completion slide (appearProgress). */
    private void drawControls(Canvas canvas) {
        int save = canvas.save();
        if (appearProgress > 0f) canvas.translate(0f, appearProgress);
        drawContent(canvas);
        canvas.restoreToCount(save);
    }

    private void drawBackground(Canvas canvas) {
        drawBackgroundGradient(canvas);
    }

    private void drawOverlayLayers(Canvas canvas, long now) {
        drawLabelBubble(canvas, now);
    }

    private void drawStrokeLine(Canvas canvas, Path path, int color, float width, float scale, boolean faded) {
        drawPlainStroke(canvas, path, color, width, scale, faded);
    }

    private void drawRoundIcon(Canvas canvas, RectF rect) {
        iconPaint.setShader(null);
        iconPaint.setStyle(Paint.Style.FILL);
        iconPaint.setColor(brushColor);
        canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) * 0.22f, iconPaint);
    }

    private void drawCrayonIcon(Canvas canvas, RectF rect) {
        iconPaint.setShader(null);
        iconPaint.setStyle(Paint.Style.FILL);
        iconPaint.setColor(brushColor);
        float w = rect.width() * 0.5f;
        float h = rect.height() * 0.22f;
        canvas.drawRect(rect.centerX() - w * 0.5f, rect.centerY() - h * 0.5f, rect.centerX() + w * 0.5f,
                rect.centerY() + h * 0.5f, iconPaint);
    }

    private void drawRainbowIcon(Canvas canvas, RectF rect) {
        drawGradientBrushIcon(canvas, rect);
    }

    /**
     * Random-colour cell: a disc with the quick colours as a gradient, marked while random mode is
     * on.
     */
    private void drawRainbowBadge(Canvas canvas, RectF cell) {
        float r = Math.min(cell.width(), cell.height()) * 0.42f;
        iconPaint.setStyle(Paint.Style.FILL);
        iconPaint.setShader(new LinearGradient(cell.left, cell.top, cell.right, cell.bottom,
                QUICK_COLORS, null, Shader.TileMode.CLAMP));
        canvas.drawCircle(cell.centerX(), cell.centerY(), r, iconPaint);
        iconPaint.setShader(null);
        if (randomColorMode) drawFinishedMark(canvas, cell);
    }

    /** The undo cell (-101 in the colour grid). */
    private void drawCheckBadge(Canvas canvas, RectF cell) {
        drawUndoButton(canvas, cell);
    }

    /**
     * Plain swatch, marked when it is the chosen colour and random mode is off.
     */
    private void drawColorSwatch(Canvas canvas, RectF cell, int color) {
        float r = Math.min(cell.width(), cell.height()) * 0.42f;
        iconPaint.setShader(null);
        iconPaint.setStyle(Paint.Style.FILL);
        iconPaint.setColor(color);
        canvas.drawCircle(cell.centerX(), cell.centerY(), r, iconPaint);
        if (!randomColorMode && brushColor == color) drawFinishedMark(canvas, cell);
    }

    /** White strokes would vanish on the paper, so near-white colours are darkened. */
    private int replaceNearWhite(int color) {
        return avoidNearWhite(color);
    }

    private float clampFraction(float amount) {
        return clamp01(amount);
    }

    private boolean isInsideCanvas(float x, float y) {
        return getDrawingFocusSafeRect().contains(x, y);
    }

    /**
     * Maps a view point into template units.
     */
    private float[] mapToCanvas(float x, float y) {
        float[] point = {x, y};
        inverseMatrix.mapPoints(point);
        return point;
    }

    /** A stroke begins: one coverage flag per guide sample, filled while the finger moves. */
    private void prepareStroke() {
        strokePath.reset();
        activePoints.clear();
        completedFlags.clear();
        for (ContourSamples contour : strokes) {
            completedFlags.add(new boolean[contour.hits.length]);
        }
        hasPendingPoints = true;
    }

    private void resetStrokeState() {
        isStrokeActive = false;
        strokePath.reset();
        clearActiveStroke();
    }

    private void prepareStrokePaintDefaults() {
        brushPaint.setShader(null);
        brushPaint.setPathEffect(null);
        brushPaint.setAlpha(255);
    }

    private void prepareBrushPaint() {
        prepareStrokePaintDefaults();
        brushPaint.setAntiAlias(true);
    }

    /**
     * True when a move is shorter than the coverage sample spacing, so marking at the new point
     * alone is enough.
     */
    private boolean isShortSegment(float x1, float y1, float x2, float y2) {
        float spacing = Math.max(1f, getCoverageRadiusModel() * 0.35f);
        return squaredDistance(x1, y1, x2, y2) < spacing * spacing;
    }

    private boolean isSamePoint(float x1, float y1, float x2, float y2) {
        return Math.abs(x1 - x2) < 0.0001f && Math.abs(y1 - y2) < 0.0001f;
    }

    private float getProgress() {
        traceProgress = computeTraceProgress();
        return traceProgress;
    }

    private boolean isClosedContour(ContourSamples contour) {
        return contour != null && contour.closed;
    }

    /** The step's guide is laid out: coverage restarts from the strokes already saved for it. */
    private void prepareStepGuide() {
        contentLength = totalContourLength;
        markStrokesCovered();
    }

    private void resetAllStrokes() {
        for (ContourSamples contour : strokes) {
            contour.clearHits();
            contour.completed = false;
        }
    }

    private void hideHint() {
        hintVisible = false;
        hintProgress = 0f;
        invalidate();
    }

    private void resetHintState() {
        hintActive = false;
        hintFrame = 0;
        correctCount = 0;
        isLongPause = false;
    }

    private void resetStepCounters() {
        attemptStarted = false;
        attemptFailed = false;
        attemptCount = 0;
        hintCount = 0;
    }

    private void playMissFeedback() {
        performTouchHaptic();
    }

    /**
     * Moving drawingToken on turns any posted step voice into a no-op.
     */
    private void cancelDelayedSteps() {
        drawingPending = false;
        drawingToken++;
    }

    private void clearVoicePlayback() {
        voiceQueued = false;
        speechOrderIndex = 0;
    }

    private void stopPendingAnimations() {
        cancelMatrixAnimation();
        cancelPulse();
        cancelTransition();
        cancelDelayedSteps();
        removeCallbacks(clearRunnable);
        dashRunning = false;
        ValueAnimator dance = danceAnimator;
        danceAnimator = null;
        if (dance != null) dance.cancel();
        animating = false;
    }

    /**
     * The field is cleared before cancel. The end listener then sets it to null again and, seeing
     * the cancel, skips onEnd.
     */
    private void cancelMatrixAnimation() {
        ValueAnimator running = matrixAnimator;
        matrixAnimator = null;
        if (running != null) running.cancel();
        animatingMatrix = false;
    }

    private void resetDragState() {
        isTouching = false;
        isDragging = false;
        dragStarted = false;
        touchedAnchor = null;
        dragStartY = 0f;
        dragDistance = 0f;
    }

    private void clearSelectedAnchor() {
        selectedAnchor = null;
        pressedAnchor = null;
    }

    private void clearSelection() {
        clearSelectedAnchor();
        activeRegion = null;
    }

    private void resetDanceState() {
        wobbleX = 0f;
        wobbleY = 0f;
        celebrationBounds.setEmpty();
    }

    /** The dance is centred on the finished drawing. */
    private void initDanceParticles() {
        mapContentBoundsToView(celebrationBounds);
    }

    /** Whole-drawing fit: the template canvas centred in the drawing area. */
    private void updateFitMatrix() {
        baseMatrix.reset();
        if (profile == null || profile.getTemplate() == null || getWidth() <= 0 || getHeight() <= 0) {
            baseScale = 1f;
            setCurrentMatrix(baseMatrix);
            return;
        }
        RectF canvasBounds = profile.getTemplate().getCanvasBounds();
        RectF safe = getDrawingFocusSafeRect();
        // A 1000x800 canvas in a 500x600 safe area scales by min(0.5, 0.75) = 0.5.
        float scale = Math.min(safe.width() / Math.max(1f, canvasBounds.width()),
                safe.height() / Math.max(1f, canvasBounds.height()));
        baseMatrix.postTranslate(-canvasBounds.centerX(), -canvasBounds.centerY());
        baseMatrix.postScale(scale, scale);
        baseMatrix.postTranslate(safe.centerX(), safe.centerY());
        baseScale = scale;
        // While drawing, the step fit owns the camera, so only the base matrix is updated.
        if (state != State.DRAWING) setCurrentMatrix(baseMatrix);
    }

    /** Keeps a zoom at least at the whole-drawing size. */
    private void constrainMatrix(Matrix matrix) {
        if (getMatrixScale(matrix) < baseScale * 0.5f) matrix.set(baseMatrix);
    }

    /** Bounds of the whole drawing in its own units. */
    private void computeContentBounds(RectF out) {
        out.setEmpty();
        if (profile == null || profile.getTemplate() == null) return;
        RectF stepRect = new RectF();
        for (int i = 0; i < profile.getTemplate().getStepCount(); i++) {
            DrawStep step = profile.getTemplate().getStepAt(i);
            if (step == null) continue;
            step.toPath().computeBounds(stepRect, true);
            if (!stepRect.isEmpty()) out.union(stepRect);
        }
        if (out.isEmpty()) out.set(profile.getTemplate().getCanvasBounds());
    }

    private void fillPointPath(List<PointF> points, Path out) {
        buildSmoothPath(points, out);
    }

    private boolean hasRemainingStrokes() {
        return canUndo();
    }

    private String brushNameKey(int type) {
        return getBrushKey(type);
    }

    private void saveToolSettings() {
        savePreferences();
    }

    /** A new colour or brush resets the stroke's look and redraws the toolbars. */
    private void refreshToolState() {
        resetStrokePaint();
        invalidate();
    }

    private boolean isViewReady() {
        return isAttachedToWindow() && getWidth() > 0 && getHeight() > 0;
    }

    private boolean isReadyToDraw() {
        return profile != null && stage != null && getWidth() > 0 && getHeight() > 0;
    }

    private void refreshStage() {
        if (stage == null) stage = new NoneStage();
    }

    /**
     * Marks the stage as started and restarts it from now; a failure to restart is ignored.
     */
    private void startDefaultStage() {
        refreshStage();
        callbacksEnabled = true;
        try {
            stage.restart(SystemClock.uptimeMillis());
        } catch (Throwable ignored) {
        }
    }

    /** The part animations and expressions of the showcase restart (or resume) from their states. */
    private void restartAnimation(boolean fromStart) {
        refreshPartStates();
        if (fromStart) {
            animationController.play();
            globalAnimator.start();
        } else {
            animationController.resume();
            globalAnimator.resume();
        }
        postInvalidateOnAnimation();
    }

    /**
     * Order matters: updatePartMatrices reads the part list and the offset matrices that
     * rebuildPartCaches creates.
     */
    private void refreshPartStates() {
        rebuildPartCaches();
        rebuildActiveExpressions();
        updatePartMatrices();
    }

    private void clearPartCaches() {
        features.clear();
        animationsByName.clear();
        easingStates.clear();
        emitterStates.clear();
        partMatrices.clear();
        endMatrices.clear();
        composedMatrices.clear();
        fadeAnimations.clear();
        offsetMatrices.clear();
        resolvedKeys.clear();
        partParticles.clear();
        expressionParts.clear();
    }

    private void clearActiveExpressions() {
        activeExpressions.clear();
        expressionLabels.clear();
    }

    private void applyParticleConfig() {
        refreshPartStates();
    }

    /**
     * Records whether content bounds exist, then clamps the pan against them.
     */
    private void applyPartLayout() {
        contentBoundsValid = !contentBounds.isEmpty();
        clampOffset();
    }

    /**
     * Ignored when the size changed again before it ran.
     */
    private void applyLayoutSize(int width, int height) {
        if (width != getWidth() || height != getHeight()) return;
        updateFitMatrix();
        invalidate();
    }

    private void refreshAnimationLayout() {
        mapContentBoundsToView(celebrationBounds);
    }

    /**
     * Starts the dance animator again if it exists but is not running.
     */
    private void refreshAnimationTiming() {
        ValueAnimator dance = danceAnimator;
        if (dance != null && !dance.isRunning()) dance.start();
    }

    private boolean isPartHidden(DrawPart part) {
        return part == null || part.followsParentRotation();
    }

    /**
     * Scales and rotates about the burst's pivot, or the part's centre, then adds the offset.
     */
    private void applyTransform(DrawPart part, BurstState burst, Matrix matrix) {
        matrix.reset();
        if (burst == null) return;
        float pivotX = burst.isPivoted() ? burst.getPivotX() : part.getCenterX();
        float pivotY = burst.isPivoted() ? burst.getPivotY() : part.getCenterY();
        matrix.postScale(burst.getScaleX(), burst.getScaleY(), pivotX, pivotY);
        matrix.postRotate(burst.getRotation(), pivotX, pivotY);
        matrix.postTranslate(burst.getOffsetX(), burst.getOffsetY());
    }

    private RectF getToolButtonRect(int index) {
        return getToolRect(index);
    }

    private RectF getBrushButtonRect(int index) {
        return getToolRect(index);
    }

    private int findBrushToolIndex(float x, float y) {
        return hitTestHandle(x, y);
    }

    private boolean handleBrushTouch(MotionEvent event) {
        return handleBrushToolbarTouch(event);
    }

    private void selectTool(int index) {
        handleColorTool(index);
    }

    private boolean undoLastStroke() {
        return stepBack();
    }

    /** After an undo inside the step, coverage is rebuilt from the strokes that remain. */
    private void commitPendingStroke() {
        markStrokesCovered();
    }

    private Anchor findButtonAt(float x, float y) {
        return findAnchorAt(x, y);
    }

    /**
     * Clamps first, so the matrix is built for the final position.
     */
    private void layoutAnchor(Anchor anchor) {
        clampSticker(anchor);
        updateStroke(anchor);
    }

    /**
     * A random value of 0.5 gives 0.55 + 1.35*0.5*0.4 = 0.82.
     */
    private float toStickerScale(float random01) {
        return ANCHOR_MIN_SCALE + (ANCHOR_MAX_SCALE - ANCHOR_MIN_SCALE) * clamp01(random01) * 0.4f;
    }

    /** Screen area of a region under the matrix: smaller regions win a tap. */
    private float getScaledLength(LearningRegion region, Matrix matrix) {
        return getScreenArea(region, matrix);
    }

    /** Depth of a category path such as "face/eye/left" (the deeper, the more specific). */
    private int getChainLength(String category) {
        if (category == null || category.trim().isEmpty()) return 0;
        return category.split("/").length;
    }


    // ---- Helpers the pieces call and none of them defines ----

    /**
     * A stored stroke width carries the brush type in its second decimal: the width itself is kept
     * to one decimal (setBrushWidthDp) and the type (0..2) is added in hundredths.
     */
    private static float displaySize(float widthDp, int brushType) {
        int type = brushType < BRUSH_ROUND || brushType > BRUSH_RAINBOW ? BRUSH_ROUND : brushType;
        // 8.5dp with the rainbow brush is stored as 8.52.
        return Math.round(widthDp * 10f) / 10f + type / 100f;
    }

    /** The brush type stored in a stroke width by displaySize. */
    private static int toSmallIndex(float storedWidth) {
        // 8.52 * 100 rounds to 852, and its last digit, 2, is the type.
        int type = Math.round(storedWidth * 100f) % 10;
        return type < BRUSH_ROUND || type > BRUSH_RAINBOW ? BRUSH_ROUND : type;
    }

    /** The width part of a stroke width stored by displaySize. */
    private static float roundBrushWidth(float storedWidth) {
        // The small addition keeps float rounding just below a tenth from losing it; 8.52 gives
        // floor(85.201)/10 = 8.5.
        return (float) Math.floor(storedWidth * 10f + 0.001f) / 10f;
    }

    /**
     * One sampled contour of a step outline: its length, its samples in template units and a
     * committed hit flag per sample. completed records whether both ends are covered, and closed
     * whether the ends meet.
     */
    private static final class ContourSamples {
        private float length;
        private boolean completed;
        private boolean closed;
        private final List<PointF> points = new ArrayList<>();
        private final RectF bounds = new RectF();
        private boolean[] hits = new boolean[0];

        private void clearHits() {
            for (int i = 0; i < hits.length; i++) {
                hits[i] = false;
            }
        }

        /**
         * Allocates one hit flag per sample, all false, and computes the bounds of the samples.
         */
        private void prepare() {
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
            if (minX == Float.MAX_VALUE) {
                bounds.setEmpty();
                return;
            }
            // Pad degenerate extents so the bounds never collapse to a line.
            if (maxX - minX < 0.5f) {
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
            if (hits.length == 0) {
                return 0f;
            }
            return (float) countHits() / hits.length;
        }
    }


    /**
     * A stored stroke ready for the showcase: its points copied, its colour, the brush type and
     * width split from the stored width, and its smoothed path built once. wavyPath is rebuilt
     * every frame while its part's wave runs.
     */
    private static final class SmoothStroke {
        private final List<PointF> points = new ArrayList<>();
        private final Path path = new Path();
        private final Path wavyPath = new Path();
        private final int color;
        private final int style;
        private final float width;

        private SmoothStroke(List<PointF> points, int color, float width) {
            if (points != null) {
                for (PointF point : points) {
                    if (point == null) {
                        continue;
                    }
                    this.points.add(new PointF(point.x, point.y));
                }
            }
            this.color = color;
            this.style = DrawAcademyView.toSmallIndex(width);
            this.width = DrawAcademyView.roundBrushWidth(width);
            buildPath();
        }

        /**
         * Builds the same curve as buildSmoothPath.
         */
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
                path.quadTo(previous.x, previous.y, (current.x + previous.x) * 0.5f, (current.y + previous.y) * 0.5f);
                previous = current;
            }
            path.lineTo(previous.x, previous.y);
        }
    }
}
