package com.renriren.draw.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.os.Vibrator;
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
import com.renriren.draw.learning.LearningRegion;
import com.renriren.draw.learning.LearningTracker;
import com.renriren.draw.stage.NoneStage;
import com.renriren.draw.stage.StageFactory;
import com.renriren.draw.stage.StageFrame;
import com.renriren.draw.stage.StageLayer;
import com.renriren.draw.voicebase.DrawVoiceKeySet;
import com.renriren.draw.voicebase.StudySoundPlayer;
import com.renriren.draw.voicebase.VoicePlayer;
import com.renriren.draw.work.DrawingState;
import com.renriren.draw.work.DrawingStore;
import java.util.HashMap;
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

    private static final class Caption {
        private final String label;
        private String chineseText;
        private String englishText;

        /**
         * Null inputs become empty strings and all text is trimmed, so later checks only have to
         * test for emptiness.
         */
        private Caption(String label, String zh, String en) {
            this.label = label == null ? "" : label.trim();
            this.chineseText = zh == null ? "" : zh.trim();
            this.englishText = en == null ? "" : en.trim();
        }

        /**
         * True when at least one language has text.
         */
        private boolean hasText() {
            return !(chineseText.isEmpty() && englishText.isEmpty());
        }
    }

    /**
     * baseScale is fixed at creation. The center moves when the anchor is dragged and is kept in
     * range by clampSticker.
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
     * Only onCompleted and the two progress callbacks have to be implemented. The other callbacks
     * default to doing nothing.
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

    private static final int MAX_BITMAP_DIMENSION = 1600;
    private static final float ANCHOR_MIN_SCALE = 0.55f;
    private static final float ANCHOR_MAX_SCALE = 1.9f;
    private static final float SHOWCASE_ZOOM_STEP = 0.15f;

    public static final int BRUSH_ROUND = 0;
    public static final int BRUSH_CRAYON = 1;
    public static final int BRUSH_RAINBOW = 2;
    private static final int BRUSH_TYPE_COUNT = 3;

    private static final String PREFS_NAME = "draw_academy_tool_settings";
    private static final String PREF_KEY_RANDOM_COLOR_MODE = "random_color_mode";
    private static final String PREF_KEY_BRUSH_COLOR = "brush_color";
    private static final String PREF_KEY_BRUSH_TYPE = "brush_type";

    private static final int COLOR_RANDOM_ID = -100;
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
    private static final float ASPECT_LIMIT = 2.2f;
    private static final long FADE_OUT_MS = 320L;
    private static final int DASH_SEGMENT_COUNT = 24;
    private static final long SHOWCASE_MS = 800L;
    private static final long FRAME_INTERVAL_MS = 33L;
    private static final float SCALE_PAD_RATIO = 0.10f;
    private static final float HALF_RATIO = 0.5f;
    private static final int PARTICLE_COUNT = 8;
    private static final int SPARKLE_COUNT = 8;

    private static final int[] QUICK_COLORS = {-50384, -27392, -13312, -13318311, -13455898, -5287202, -41054, -7508381,
            -14606047, -6381922, -1, -14235942};
    private static final int[] PALETTE_COLORS = {-50384, -44462, -37023, -41054, -32597, -49023, -27392, -36797, -30208, -19712,
            -13312, -10929, -3722, -4658810, -13318311, -10044566, -16725933, -14235942, -16728876, -13455898,
            -12409355, -10577930, -14059009, -8497214, -5287202, -5552196, -2080517, -7508381, -10665929, -6381922,
            -14606047};
    // Quick colours plus the random and picker cells
    private static final int COLOR_COUNT = DrawAcademyView.QUICK_COLORS.length + 2;

    private float touchDownX;
    private float touchDownY;
    private boolean hasPendingPoints;
    private float lastTouchX;
    private float lastX;
    private float lastTouchY;
    private float lastY;
    private boolean isTouching;
    private boolean dragging;
    private boolean requestFreshStart;
    private int currentStepIndex;
    private Anchor activeAnchor;
    private boolean isDirty;
    private StepListener listener;
    private boolean contentBoundsValid;
    private int currentIndex;
    private float appearProgress;
    private LearningRegion currentLesson;
    private boolean appearAnimating;
    private Anchor draggedAnchor;
    private ValueAnimator appearAnimator;
    private long lastStepTime;
    private int activePointerId;
    private boolean multiTouch;
    private boolean showCornerIcons;
    private DrawInstance profile;
    private boolean hasPendingFade;
    private DrawingStore workSession;
    private boolean initialized;
    private boolean stageInitialized;
    private boolean callbacksEnabled;
    private ValueAnimator introAnimator;
    private boolean introRunning;
    private float introProgress;
    private float introOffsetX;
    private float introOffsetY;
    private boolean showcaseRequested;
    private ValueAnimator matrixAnimator;
    private int frameCount;
    private boolean matrixAnimating;
    private boolean hintActive;
    private int correctCount;
    private int hintFrame;
    private boolean isLongPause;
    private long animationStartTime;
    private int completionToken;
    private boolean redrawPending;
    private boolean completionPending;
    private int showcaseCount;
    private DrawingState advanceStepCounter;
    private float activeStrokeLength;
    private Shader rainbowShader;
    private DrawingState expressionWork;
    private float panX;
    private float rainbowOffset;
    private float panY;
    private final Map<String, String> labelCache = new HashMap<>();
    private StageLayer stageLayer = new NoneStage();
    private final StageFrame stageState = new StageFrame();
    private final RectF bounds = new RectF();
    private boolean autoPlay = true;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path strokePath = new Path();
    private final RectF boundsRect = new RectF();
    private final Paint guideFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guideStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF pathBounds = new RectF();
    private final Matrix transformMatrix = new Matrix();
    private final Matrix regionInverse = new Matrix();
    private final float[] pointBuffer = new float[2];
    private final Paint highlightRegionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path highlightPath = new Path();
    private final float[] matrixValues = new float[9];
    private boolean autoRotate = true;
    private State state = State.EMPTY;
    private final Random random = new Random();
    private int randomSeed;
    private boolean randomColorMode;
    private int brushColor;
    private float brushSize;
    private final Paint guidePaint;
    private final Paint dashPaint;
    private final Paint glowPaint;
    private final Paint highlightPaint;
    private final Paint dashPaint2;
    private final Paint buttonPaint;
    private final Paint glowPaint2;
    private final Paint checkPaint;
    private final Path scratchPath;
    private final RectF drawingRect;
    private final List<boolean[]> completedFlags;
    private final Matrix currentMatrix;
    private final Matrix inverseMatrix;
    private final Matrix currentMatrix2;
    private final Matrix showcaseStartMatrix;
    private final Matrix showcaseEndMatrix;
    private float contentScale;
    private float strokeProgress;
    private final DashPathEffect[] dashEffects;
    private final Runnable clearRunnable;
    private final Path completedPath;
    private final Path activePath;
    private final List<ContourSamples> completedStrokes;
    private float activeStrokeIndex;
    private final Path pendingStrokePath;
    private final Path tempPath;
    private final List<PointF> activePoints;
    private final Path guidePath;
    private final Path clipPath;
    private final DrawGlobalAnimator globalAnimator;
    private final DrawTransform partTransform;
    private final RectF partBounds;
    private final Matrix animStartMatrix;
    private final Matrix animEndMatrix;
    private final Matrix partMatrix;
    private final RectF stickerBounds;
    private final Matrix toolMatrix;
    private final List<Anchor> anchors;
    private final RectF colorToolBarBounds;
    private final RectF brushToolBarBounds;
    private final Matrix glyphMatrix;
    private final Matrix emitterMatrix;
    private final Matrix cameraMatrix;
    private final Matrix brushMatrix;
    private final DrawTransform stickerTransform;
    private float contourLength;
    private final Matrix pendingMatrix;
    private final Matrix dragMatrix;
    private final float[] touchPoint;
    private final AnimationManager animationManager;
    private final DrawExpressionController expressionController;
    private final ExpressionFeatureRenderer featureRenderer;
    private final EmitterEffectRenderer emitterRenderer;
    private final BurstRenderer burstRenderer;
    private final WaveTransformer waveTransformer;
    private final Map<String, List<SmoothStroke>> smoothStrokesByPart;
    private final Map<String, BurstState> animationsByName;
    private final Map<String, DirectionalWaveState> waveStatesByPart;
    private final Map<String, DrawPartEmitterState> emitterStatesByPart;
    private final Map<String, Matrix> partMatrices;
    private final Map<String, Matrix> partBaseMatrices;
    private final Map<String, Matrix> partAnimMatrices;
    private final Map<String, ArcState> arcStatesByPart;
    private final Map<String, Matrix> partLocalMatrices;
    private final Map<String, ExpressionShaderCache> eyeShaderCache;
    private final Map<String, ExpressionShaderCache> mouthShaderCache;
    private final Map<String, String> eyeMouthLabels;
    private final Set<String> expressionLabels;
    private final List<DrawFeature> features;
    private final Matrix boundsMatrix;
    private final Matrix inverseBounds;
    private final RectF contentBounds;
    private final float baseStrokeWidth;
    private final boolean isTablet;
    private final StudySoundPlayer voicePlayer;
    private final VoicePlayer voicePlayer2;
    private final LearningTracker learningTracker;
    private final Vibrator vibrator;

    public DrawAcademyView(Context context) {
        this(context, null);
    }

    /**
     * Stroke points are stored in content coordinates and mapped through currentMatrix on each
     * draw. Strokes with fewer than two points can't form a segment and are skipped.
     */
    private void drawWorkStrokes(Canvas canvas, DrawingState ws) {
        if (ws == null) return;

        float drawScale = getPadDrawingScale();

        for (List<DrawingState.Stroke> list : ws.getStrokesByStep().values()) {
            for (DrawingState.Stroke stroke : list) {
                if (stroke == null || stroke.getPoints() == null || stroke.getPoints().size() < 2) continue;
                fillPointPath(stroke.getPoints(), guidePath);
                clipPath.reset();
                guidePath.transform(currentMatrix, clipPath);
                int type = toSmallIndex(stroke.getStrokeWidthDp());
                // The stored dp width is rounded to a brush size before the dp-to-pixel and pad
                // scaling.
                float wDp = roundBrushWidth(stroke.getStrokeWidthDp());
                float width = scaleDp(wDp) * drawScale;
                drawStrokeSegment(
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
     * Callbacks carry the frameCount they were scheduled under, so any that arrive after
     * frameCount has moved on are dropped. The first phase plays voice items one by one using
     * correctCount. Once all items are played, or there are none, it switches to the hint phase,
     * which cycles through captions using hintFrame.
     */
    private void advanceShowcase(int index) {
        if (index != frameCount) return;
        if (!autoRotate || state != State.SHOWCASE) return;
        if (!isAttachedToWindow()) return;

        if (currentLesson != null) {
            // While a lesson is active, this waits for the rest of its duration plus 250 ms, but
            // never less than 500 ms. For example, a 2000 ms lesson that has run 1200 ms is
            // checked again after 1050 ms. An overrun lesson waits 500 ms.
            long elapsed = Math.max(0L, SystemClock.uptimeMillis() - lastStepTime);
            long wait = Math.max(0L, currentLesson.getDurationMs() - elapsed);
            scheduleShowcase(Math.max(500L, wait + 250L));
            return;
        }

        DrawVoiceKeySet voiceSpec = getCurrentVoiceSpec();
        if (voiceSpec == null || !voiceSpec.isRemote()) return;

        List<String> ks = voiceSpec.getKeys();
        int singleCount = ks == null ? 0 : ks.size();
        int bankCount = voicePlayer2.countKeys(voiceSpec);

        if (!hintActive) {
            // All single keys together count as one item, added to the bank item count.
            int total = bankCount + (singleCount > 0 ? 1 : 0);
            if (total <= 0) {
                hintActive = true;
                hintFrame = 0;
                isLongPause = false;
                scheduleShowcase(1500L);
                return;
            }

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

            voicePlayer2.playItemAt(voiceSpec, current, () ->
                    scheduleStep(index, total)
            );
            return;
        }

        List<Caption> labels = buildLabelList();
        int count = labels.size();
        if (count <= 0) return;

        // The caption list is rebuilt on every call and may have shrunk, so an out-of-range
        // hintFrame restarts at the first caption.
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

        // Captions with no label, or with neither language text, are skipped rather than played.
        if (label.isEmpty() || (zh.isEmpty() && en.isEmpty())) {
            advanceRepeat(count);
            return;
        }

        voicePlayer2.playStudyTexts(label, zh, en, () ->
                advanceStepAt(index, current)
        );
    }

    /**
     * dashEffects is indexed directly with the cycle index, so it must hold every index cycleIndex
     * can return for DASH_SEGMENT_COUNT. The start time is taken lazily on the first frame.
     */
    private void updateDashEffect() {
        if (!canScheduleFrame()) return;

        long now = SystemClock.uptimeMillis();
        if (animationStartTime <= 0L) animationStartTime = now;

        int idx = cycleIndex(now - animationStartTime, DASH_SEGMENT_COUNT, SHOWCASE_MS);
        dashPaint.setPathEffect(dashEffects[idx]);
    }

    /**
     * Standard ease-out-back curve with an overshoot constant of 1.7. It maps 0 to 0 and 1 to 1
     * but rises above 1 in between, so animated values briefly pass their target. For example, 0.7
     * gives t = -0.3, which yields 0.09 * 0.89 + 1 ≈ 1.08.
     */
    private float easeOutBack(float fraction) {
        float t = fraction - 1f;
        return t * t * (2.7f * t + 1.7f) + 1f;
    }

    /**
     * This ignores calls for an instance other than the current profile and calls made outside
     * COMPLETED. That covers late callbacks from a replaced drawing.
     */
    private void onPageDone(DrawInstance inst) {
        if (profile != inst) return;
        if (state != State.COMPLETED) return;
        enterShowcaseAnimated(false);
    }

    /**
     * Returns true only if the step's stroke count actually went down. It tries
     * DrawingState.undoStroke first. If that throws or removes nothing, it falls back to deleting
     * the last stroke from the step's list directly.
     */
    private boolean undoStroke(int step) {
        if (advanceStepCounter == null) return false;

        int before = countStrokesForStep(step);
        if (before <= 0) return false;

        try {
            boolean removed = advanceStepCounter.undoStroke(step);
            int after = countStrokesForStep(step);
            if (removed || after < before) return true;
        } catch (Throwable ignored) {
        }

        try {
            Map<Integer, List<DrawingState.Stroke>> strokesByStep = advanceStepCounter.getStrokesByStep();
            if (strokesByStep == null) return false;

            List<DrawingState.Stroke> list = strokesByStep.get(step);
            if (list == null || list.isEmpty()) return false;

            list.remove(list.size() - 1);

            // An emptied list is dropped from the map, so the step stops appearing among the
            // stroke groups.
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
     * The reset matters because Matrix.invert leaves its target unchanged when the matrix is
     * singular. Without it a stale inverse would be kept; with it the result is identity.
     */
    private void updateInverseMatrix() {
        inverseMatrix.reset();
        currentMatrix.invert(inverseMatrix);
        contentScale = getMatrixScale(currentMatrix);
    }

    /**
     * If min > max, the result is min.
     */
    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    /**
     * Rounds to one decimal, then adds 0.01 per band, with the band clamped to 0..2. For example,
     * 1.234 with band 5 gives 1.2 + 0.02 = 1.22.
     */
    private static float quantizeScale(float scale, int band) {
        float base = Math.round(scale * 10f) / 10f;
        int adjust = Math.max(0, Math.min(2, band));
        return base + adjust * 0.01f;
    }

    private void onPageFinished(DrawInstance inst) {
        if (profile != inst) return;
        if (state != State.COMPLETED) return;
        enterShowcaseAnimated(false);
    }

    /**
     * Callbacks are switched off before the swap. Release and factory failures are swallowed, and
     * a failed or null stage becomes NoneStage, so stageLayer is never null afterwards.
     */
    private void loadStage(String actionName) {
        callbacksEnabled = false;

        StageLayer old = stageLayer;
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
        stageLayer = s == null ? new NoneStage() : s;
    }

    private static float clamp01(float v) {
        return clamp(v, 0f, 1f);
    }

    /**
     * Grows the rect symmetrically to at least 44dp on each axis and never shrinks it. For
     * example, a 20dp-wide rect is widened by 12dp on each side. Empty rects are left as they are.
     */
    private void inflateToMinTouch(RectF r) {
        if (r == null || r.isEmpty()) return;
        float min = scaleDp(44f);
        float dx = Math.max(0f, (min - r.width()) * 0.5f);
        float dy = Math.max(0f, (min - r.height()) * 0.5f);
        r.inset(-dx, -dy);
    }

    /**
     * The animator must produce Float values, otherwise this cast throws.
     */
    private void onFadeUpdate(ValueAnimator a) {
        appearProgress = (Float) a.getAnimatedValue();
        postInvalidateOnAnimation();
    }

    /**
     * The next frame is only requested while autoPlay is on and the stage reports it is animating.
     * The animation keeps going only as long as the stage keeps asking.
     */
    private void invalidateIfAnimating() {
        if (!isViewReady()) return;
        if (autoPlay) {
            StageLayer layer = stageLayer;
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
     * Returns the first of the three tool buttons that contains the point, or -1 if none does.
     */
    private int hitTestHandle(float x, float y) {
        for (int i = 0; i < 3; i++) {
            RectF r = getToolButtonRect(i);
            if (r == null) continue;
            if (r.contains(x, y)) return i;
        }
        return -1;
    }

    private void finishShowcase(int index) {
        if (index != showcaseCount) return;
        if (state != State.COMPLETED) return;
        completeShowcase(index);
    }

    /**
     * Lessons without a description are ignored. Voice and tracking are stopped before the
     * listener hears about the finished lesson.
     */
    private void onLessonDone(LearningRegion lesson) {
        if (lesson == null || !lesson.hasDescription()) return;
        clearSelection();
        voicePlayer2.stopAndReset();
        learningTracker.cancel();
        StepListener l = listener;
        if (l != null) {
            l.onLessonFinished(lesson.getDescription());
        }
    }

    /**
     * Keeps at least a margin of the sticker on screen. The margin is 25% of its scaled size,
     * capped at 80dp. For example, a 200px-wide sticker gets a 50px margin, so centerX stays
     * within [-50, width + 50].
     */
    private void clampSticker(Anchor s) {
        if (s == null || getWidth() <= 0 || getHeight() <= 0) return;

        fillPathBounds(colorToolBarBounds);

        float sxW = s.baseScale * contourLength;
        // The width and height are floored at 1px so an empty bounds rect still gives a usable
        // range.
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
     * Checks all COLOR_COUNT cells, which are the quick colours plus the random and picker cells.
     * Returns -1 when the point is outside every cell.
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
     * Each link in the chain rechecks showcaseCount and the COMPLETED state. Starting a newer
     * showcase, or leaving COMPLETED, cancels a pending chain.
     */
    private void postFinishShowcase(int index) {
        if (index != showcaseCount || state != State.COMPLETED) return;
        animateMatrix(currentMatrix2, 460L, () -> finishShowcase(index));
    }

    /**
     * A contourLength of 1 means no extra user scale on top of the base transform.
     */
    private void resetScaleState() {
        contourLength = 1f;
        initialized = false;
        pendingMatrix.reset();
        dragMatrix.reset();
    }

    /**
     * Without valid content bounds, or before layout, the pan is only limited to ±70% of the view
     * size.
     */
    private void clampOffset() {
        if (!contentBoundsValid || getWidth() <= 0 || getHeight() <= 0) {
            panX = clamp(panX, -getWidth() * 0.7f, getWidth() * 0.7f);
            panY = clamp(panY, -getHeight() * 0.7f, getHeight() * 0.7f);
            return;
        }

        // Content bounds go through the current matrix, the pan and the contourLength scale, so
        // the check uses on-screen size. Each edge is pushed back until a margin of 25%, capped at
        // 80dp, stays visible.
        RectF b = new RectF(contentBounds);
        currentMatrix.mapRect(b);
        b.offset(panX, panY);
        scaleRectCentered(b, contourLength);

        float margin = Math.min(b.width() * 0.25f, scaleDp(80f));
        float marginY = Math.min(b.height() * 0.25f, scaleDp(80f));

        if (b.right < margin) panX += (margin - b.right);
        if (b.left > getWidth() - margin) panX -= (b.left - (getWidth() - margin));
        if (b.bottom < marginY) panY += (marginY - b.bottom);
        if (b.top > getHeight() - marginY) panY -= (b.top - (getHeight() - marginY));
    }

    /**
     * Picks the enabled region under the point with the smallest scaled size. Sizes within 1px of
     * each other count as equal. Ties go to the longer category chain, then to the higher order.
     * If sticker is null, regions are placed with toolMatrix.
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
            // Regions whose transform cannot be inverted can't be hit-tested and are skipped.
            if (!transformMatrix.invert(regionInverse)) continue;

            pointBuffer[0] = x;
            pointBuffer[1] = y;
            // Maps the touch point back into region-local coordinates before calling
            // containsPoint.
            regionInverse.mapPoints(pointBuffer);
            if (!step.containsPoint(pointBuffer[0], pointBuffer[1])) continue;

            float nextArea = getScaledLength(step, transformMatrix);
            int nextDepth = getChainLength(step.getCategory());
            int nextOrder = step.getOrder();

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
        // Deferred to the next message-loop turn, so state changes made in the current call are
        // seen first.
        post(() -> postFinishShowcase(index));
    }

    /**
     * Never returns null. A null or blank key gives "default", and every other path returns a
     * "face:" key.
     */
    private String resolveFaceKey(DrawFeature part) {
        if (part == null) return "default";

        String key = trimName(part.getKey());
        if (key.isEmpty()) return "default";

        String normalized = normalizeStepName(key);
        // A name that changes under normalization is used in its normalized form. Differences in
        // case alone don't count as a change.
        if (!normalized.isEmpty() && !normalized.equalsIgnoreCase(key)) {
            return "face:" + normalized;
        }

        if (profile == null || profile.getTemplate() == null) {
            return "face:" + key;
        }

        DrawTemplate template = profile.getTemplate();
        DrawFeature current = part;

        // Walk up the parent chain past eye and mouth parts
        for (int i = 0; i < 32; i++) {
            String title = trimName(current.getTitle());
            if (title.isEmpty()) break;

            DrawFeature parent = template.getPart(title);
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
}
