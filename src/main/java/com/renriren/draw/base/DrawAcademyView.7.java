package com.renriren.draw.base;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.view.View;

import com.renriren.draw.animation.AnimationManager;
import com.renriren.draw.animation.ArcState;
import com.renriren.draw.animation.BurstRenderer;
import com.renriren.draw.animation.BurstState;
import com.renriren.draw.animation.DirectionalWaveState;
import com.renriren.draw.animation.DrawGlobalAnimator;
import com.renriren.draw.animation.DrawPartEmitterState;
import com.renriren.draw.animation.DrawTransform;
import com.renriren.draw.expression.DrawExpressionController;
import com.renriren.draw.expression.ExpressionShaderCache;
import com.renriren.draw.learning.LearningRegion;
import com.renriren.draw.stage.NoneStage;
import com.renriren.draw.stage.StageFrame;
import com.renriren.draw.stage.StageLayer;
import com.renriren.draw.voicebase.VoicePlayer;
import com.renriren.draw.work.DrawingState;
import com.renriren.draw.work.DrawingStore;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class DrawAcademyView extends View {

    private static final long FRAME_INTERVAL_MS = 33L;

    private static final float BASE_SIZE_DP = 3.5f;

    private static final float MARKER_SIZE = 18f;

    private static final float SHADOW_OFFSET = 5.5f;

    private static final float HIGHLIGHT_WIDTH = 1.55f;

    private static final float SHADOW_ALPHA = 0.62f;

    private static final float GLOW_ALPHA = 0.68f;

    private static final float ARROW_SIZE = 16f;

    private static final float CORNER_RADIUS = 10f;

    private static final float HALF_RATIO = 0.5f;

    private static final int PARTICLE_COUNT = 8;

    private static final float ASPECT_LIMIT = 2.2f;

    private boolean completionActive;
    private int introGeneration;
    private boolean introPlaying;
    private StepListener listener;
    private float pulseProgress;
    private LearningRegion activeRegion;
    private boolean pulseActive;
    private ValueAnimator pulseAnimator;
    private int stepIndex;
    private DrawInstance drawInstance;
    private DrawingStore workSession;
    private boolean stageAnimating;
    private ValueAnimator hintAnimator;
    private boolean hintActive;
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
    private long lastFrameTime;
    private int strokeIndex;
    private boolean strokeActive;
    private DrawingState currentWork;
    private float traceProgress;
    private Shader hintShader;
    private DrawingState pendingWork;
    private float stageScale;
    private StageLayer stage = new NoneStage();
    private final StageFrame stageState = new StageFrame();
    private final RectF stageBounds = new RectF();
    private boolean stageAutoPlay = true;
    private final float[] matrixValues = new float[9];
    private State state = State.EMPTY;
    private final Random random = new Random();
    private boolean paletteSelected;
    private int brushColor;
    private final Paint strokePaint;
    private final Paint buttonPaint;
    private final Paint glowPaint;
    private final Paint iconPaint;
    private final Path iconPath;
    private final RectF stepBounds;
    private final List<boolean[]> completedFlags;
    private final Matrix currentMatrix;
    private final Matrix inverseMatrix;
    private final Matrix overviewMatrix;
    private final Matrix stepMatrix;
    private float currentScale;
    private float overviewScale;
    private final DashPathEffect[] dashEffects;
    private final Path stepPath;
    private final Path screenStepPath;
    private final List<ContourSamples> strokes;
    private float lastReportedProgress;
    private final Path erasePath;
    private final DrawGlobalAnimator globalAnimator;
    private final DrawTransform animationUpdater;
    private final RectF globalBounds;
    private final Matrix emitterMatrix;
    private final Matrix overlayMatrix;
    private final List<Anchor> anchors;
    private final AnimationManager animationController;
    private final DrawExpressionController expressionController;
    private final BurstRenderer animationPlayer;
    private final Map<String, List<SmoothStroke>> partParticles;
    private final Map<String, BurstState> animationsByName;
    private final Map<String, DirectionalWaveState> easingStates;
    private final Map<String, DrawPartEmitterState> emitterStates;
    private final Map<String, Matrix> partMatrices;
    private final Map<String, Matrix> endMatrices;
    private final Map<String, Matrix> composedMatrices;
    private final Map<String, ArcState> fadeAnimations;
    private final Map<String, Matrix> offsetMatrices;
    private final Map<String, ExpressionShaderCache> expressionParts;
    private final Set<String> expressionLabels;
    private final List<DrawPart> parts;
    private final RectF clipBounds;
    private final float baseStrokeWidth;
    private final boolean largeScreen;
    private final VoicePlayer voicePlayer;

    public enum State {
        EMPTY, INTRO, DRAWING, COMPLETED, SHOWCASE
    }

    private static final class Anchor {
        final Matrix matrix = new Matrix();
        final RectF bounds = new RectF();
        final RectF hitRect = new RectF();
        /**
         * baseScale is fixed at creation, while the centre can be moved later.
         */
        final float baseScale;
        float centerX;
        float centerY;

        Anchor(float baseScale, float centerX, float centerY) {
            this.baseScale = baseScale;
            this.centerX = centerX;
            this.centerY = centerY;
        }
    }

    private void drawGradientBrushIcon(Canvas canvas, RectF rect) {
        float centerX = rect.centerX();
        float centerY = rect.centerY();
        float sizeFactor;
        // Large screens scale the icon by 1.32 across stroke width and geometry alike.
        if (largeScreen) {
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
        // The shader is cleared so later uses of the shared iconPaint are not tinted.
        iconPaint.setShader(null);
    }

    private void updateStage(long now) {
        // The stage is refreshed before configure, so the frame is built from the current stage.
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
                    // While completion is active, a sample flagged in completedFlags still counts
                    // even if it is not hit now. The index checks allow completedFlags to be
                    // shorter than strokes or its arrays shorter than hits.
                    if (!hit && completionActive && previous != null && sample < previous.length) {
                        hit = previous[sample];
                    }
                    if (hit) {
                        covered++;
                    }
                }
                // The floor keeps a zero or negative weight from removing a contour from the
                // total.
                float weight = Math.max(0.001F, samples.weight);
                totalWeight += weight;
                doneWeight += weight * ((float) covered / length);
            }
        }
        if (totalWeight <= 0.0F) {
            return 0.0F;
        }
        return clamp01(doneWeight / totalWeight);
    }

    private void drawGradientStroke(Canvas canvas, Path path, int color, float width, float unit,
                                    boolean emphasized) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // A straight horizontal or vertical path has zero width or height, so the whole view (at
        // least 1x1) serves as the gradient box instead.
        if (bounds.width() <= 0.0F || bounds.height() <= 0.0F) {
            bounds.set(0.0F, 0.0F, Math.max(1.0F, getWidth()), Math.max(1.0F, getHeight()));
        }
        // A negative padding makes inset grow the bounds by 24 units on every side, so the
        // gradient extends past the ends of the path.
        float offset = -unit;
        float padding = 24.0F * offset;
        bounds.inset(padding, padding);
        LinearGradient gradient = new LinearGradient(bounds.left, bounds.top, bounds.right, bounds.bottom,
                computePalette(color), null, Shader.TileMode.CLAMP);
        // Three passes are drawn: a lighter, wider halo, then the gradient body, then a thin light
        // highlight shifted by -unit on both axes.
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
        // Shader and alpha are restored because strokePaint is shared with the other stroke
        // drawing methods.
        strokePaint.setShader(null);
        strokePaint.setAlpha(255);
    }

    private void onMatrixAnimationUpdate(float[] values, float[] from, float[] to, ValueAnimator animator) {
        // Each of the nine matrix values is interpolated linearly by the animated fraction. The
        // inverse matrix and the screen-space step path are rebuilt before invalidating, so touch
        // mapping and drawing use the same frame's matrix.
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
        // Color and width are left unchanged, so every caller sets them after this.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setPathEffect(null);
        strokePaint.setShader(null);
        strokePaint.setAlpha(255);
    }

    /**
     * Maps elapsed time onto one of length equal slots per cycle of durationMs. For example, 2500
     * ms into a 1000 ms cycle of 4 slots gives (500 * 4) / 1000 = slot 2. Negative elapsed time
     * counts as 0, and a length or duration below 1 counts as 1, so the result always lies in
     * 0..max(1, length) - 1.
     */
    static int cycleIndex(long elapsedMs, int length, long durationMs) {
        int count = Math.max(1, length);
        long duration = Math.max(1L, durationMs);
        return Math.max(0, Math.min(count - 1, (int) (Math.max(0L, elapsedMs) % duration * count / duration)));
    }

    private void drawPaletteButton(Canvas canvas, RectF rect) {
        float radius = scaleDp(largeScreen ? 20.0F : 15.0F);
        buttonPaint.setStyle(Paint.Style.FILL);
        buttonPaint.setColor(paletteSelected ? -6237 : -285212673);
        canvas.drawRoundRect(rect, radius, radius, buttonPaint);
        int[] colors = {-50384, -27392, -13312, -13318311, -13455898, -5287202, -41054, -14235942};
        float centerX = rect.centerX();
        float centerY = rect.centerY();
        // Eight dots sit 45 degrees apart on a ring whose radius is 25% of the shorter side, each
        // dot with a radius of 10%. For example, a 100x80 rect gives a ring of 20 and dots of 8.
        // The loop count must match the colors array length.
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
            // The style goes back to FILL because buttonPaint is shared with the fills above.
            buttonPaint.setStyle(Paint.Style.FILL);
        }
    }

    private void resumeCompletion() {
        // Completion restarts only in COMPLETED with both an instance and current work present.
        if (state == State.COMPLETED && drawInstance != null && currentWork != null) {
            startCompletion();
        }
    }

    private float randomBetween(float min, float max) {
        // An empty or reversed range returns min instead of throwing.
        if (max <= min) {
            return min;
        }
        return min + random.nextFloat() * (max - min);
    }

    private void restartShowcase(boolean immediate) {
        stopAnimations();
        // An immediate restart also clears the attempt and hint counters and waits only 100 ms.
        // Otherwise the counters are kept and the step delay is used.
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
        if (drawInstance != null && partId != null && !partId.trim().isEmpty()) {
            DrawPart part = drawInstance.getModel().findPart(partId);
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
                part = drawInstance.getModel().findPart(parentId);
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
        if (largeScreen) {
            sizeFactor = 1.32F;
        } else {
            sizeFactor = 1.0F;
        }
        // The shader and path effect are cleared first because iconPaint is shared with the
        // gradient icon.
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

    private void finishIntro(int generation, DrawInstance instance) {
        // The generation and instance checks make a callback from an earlier intro, or for an
        // instance that has since been replaced, do nothing.
        if (generation == introGeneration && drawInstance == instance && state == State.INTRO) {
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

    private void computeStepBounds() {
        stepBounds.setEmpty();
        if (drawInstance != null && !stepPath.isEmpty()) {
            stepPath.computeBounds(stepBounds, true);
            // When the step path has no extent in either direction, the whole model bounds are
            // used instead of a single point.
            if (stepBounds.width() <= 0.0F && stepBounds.height() <= 0.0F) {
                stepBounds.set(drawInstance.getModel().getBounds());
                return;
            }
            // The 16 dp screen margin is converted into model units. For example, 16 dp at scale 2
            // becomes 8 units. The margin is never smaller than the drawing corridor radius.
            float padding = Math.max(scaleDp(16.0F) / Math.max(0.0001F, currentScale),
                    getDrawingCorridorRadiusModel());
            stepBounds.inset(-padding, -padding);
            RectF modelBounds = drawInstance.getModel().getBounds();
            float left = Math.max(stepBounds.left, modelBounds.left);
            float top = Math.max(stepBounds.top, modelBounds.top);
            float right = Math.min(stepBounds.right, modelBounds.right);
            float bottom = Math.min(stepBounds.bottom, modelBounds.bottom);
            // The padded bounds are clipped to the model bounds only when the overlap is
            // non-empty; otherwise they stay unclipped.
            if (right > left && bottom > top) {
                stepBounds.set(left, top, right, bottom);
            }
        }
    }

    private void startStageAnimation() {
        if (state == State.SHOWCASE) {
            StageLayer current = stage;
            if (current != null) {
                String stageId = current.getStageId();
                // A blank stage id or "none" means there is nothing to play. A failure in prepare
                // is ignored, and a failure in play falls back to restart. stageAnimating stays
                // true even if both of them throw.
                if (stageId != null && !stageId.trim().isEmpty() && !"none".equalsIgnoreCase(stageId.trim())) {
                    long now = SystemClock.uptimeMillis();
                    stageAnimating = true;
                    try {
                        stage.prepare(now);
                    } catch (Throwable ignored) {
                    }
                    try {
                        stage.play(now);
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

    private float getScreenArea(LearningRegion region, Matrix matrix) {
        matrix.getValues(matrixValues);
        float[] values = matrixValues;
        // The absolute 2x2 determinant is the factor by which the matrix scales areas. For
        // example, a uniform scale of 2 gives 4. The floor keeps a collapsed matrix from giving
        // zero area. This call overwrites the shared matrixValues buffer.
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
        // The caption is shown only while this region and stroke are still the ones being
        // showcased.
        showStrokeCaption(region, strokeIndex, from, to);
    }

    private void updateOverviewMatrix() {
        overviewMatrix.reset();
        if (drawInstance != null && getWidth() > 0 && getHeight() > 0) {
            RectF modelBounds = drawInstance.getModel().getBounds();
            float marginX = scaleDp(24.0F);
            float marginY = scaleDp(24.0F);
            RectF target = new RectF(getPaddingLeft() + marginX, getPaddingTop() + marginY,
                    getWidth() - getPaddingRight() - marginX, getHeight() - getPaddingBottom() - marginY);
            // CENTER keeps the model's aspect ratio inside a 24 dp margin within the padding.
            // While drawing a step, the current matrix follows the step fit rather than the
            // overview.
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
        // With no instance or no size yet, both the current and inverse matrices fall back to
        // identity.
        currentMatrix.reset();
        inverseMatrix.reset();
    }

    private void cancelPulse() {
        // The invalidate lets the next frame draw without the pulse.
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
                // Every sample is untraced, so the run already covers the whole contour; stopping
                // here keeps the doubled scan from counting it twice.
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
        // The caption runs later on the UI thread and is dropped if the showcased region or stroke
        // has changed by then.
        post(() -> showStrokeCaptionIfCurrent(region, strokeIndex, from, to));
    }

    private void updateScreenStepPath() {
        screenStepPath.reset();
        if (stepPath.isEmpty()) {
            return;
        }
        stepPath.transform(currentMatrix, screenStepPath);
    }

    private void cancelHint() {
        // Cancelling also stops any voice prompt that is playing.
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
        voicePlayer.stopPlayback();
    }

    /**
     * The result is in the work's own point units. A stroke with fewer than two points adds
     * nothing, and no work gives 0.
     */
    private float getStepStrokeLength(int step) {
        DrawingState work = currentWork;
        float total = 0.0F;
        if (work == null) {
            return 0.0F;
        }
        for (DrawingState.Stroke stroke : work.strokesForStep(step)) {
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

    private void drawAnimatedParts(Canvas canvas) {
        if (drawInstance != null && currentWork != null) {
            long now = SystemClock.uptimeMillis();
            animationController.update(now);
            globalAnimator.update(now);
            expressionController.update(now);
            expressionLabels.clear();
            for (DrawPart part : parts) {
                if (part == null) {
                    continue;
                }
                String partId = part.getId();
                if (partId != null && !partId.trim().isEmpty()) {
                    BurstState burst = animationsByName.get(partId);
                    DirectionalWaveState wave = easingStates.get(partId);
                    DrawPartEmitterState emitter = emitterStates.get(partId);
                    Matrix matrix = partMatrices.get(partId);
                    // The emitter is applied before the hidden check, so emitters keep advancing
                    // for hidden parts. Hidden parts get their matrix reset and skip burst and
                    // wave.
                    if (emitter != null) {
                        animationController.applyEmitter(part, emitter);
                    }
                    if (isPartHidden(part)) {
                        if (matrix != null) {
                            matrix.reset();
                        }
                        continue;
                    }
                    if (burst != null) {
                        animationController.applyBurst(part, burst);
                    }
                    if (wave != null) {
                        animationController.applyWave(part, wave);
                    }
                    if (matrix != null) {
                        applyTransform(part, burst, matrix);
                    }
                }
            }
            // Part matrices and step bounds are refreshed only after every part has its transform,
            // and the global layout and overlays then use those results.
            updatePartMatrices();
            updateStepBounds();
            animationUpdater.reset();
            globalAnimator.layout(globalBounds, getWidth(), getHeight(), baseStrokeWidth, animationUpdater);
            updateDashOffsets();
            updateAllStrokes();
            drawOverlay(canvas, overlayMatrix);
            for (Anchor anchor : anchors) {
                if (anchor != null) {
                    drawOverlay(canvas, anchor.matrix);
                }
            }
            drawOverlayLayers(canvas, now);
            // Redrawing continues every frame while any animator runs or a region is active.
            if (animationController.isAnimating() || globalAnimator.isRunning()
                    || expressionController.isAnimating() || activeRegion != null) {
                postInvalidateOnAnimation();
            }
        }
    }

    private void startLessonIfCurrent(LearningRegion region, int strokeIndex) {
        if (!isShowcaseFor(region, strokeIndex)) {
            return;
        }
        // The lesson starts only while this region and stroke are still the ones being showcased.
        startLesson(region, strokeIndex);
    }

    private void loadCurrentStep(boolean animate) {
        resetDashAnimation();
        stepPath.reset();
        screenStepPath.reset();
        strokes.clear();
        traceProgress = 0.0F;
        // -1 lies outside the 0..1 progress range, so the first progress computed for this step
        // never equals the last reported value.
        lastReportedProgress = -1.0F;
        DrawStep currentStep = getCurrentStep();
        if (currentStep == null) {
            return;
        }
        stepPath.set(currentStep.getPath());
        if (stepPath.isEmpty()) {
            return;
        }
        // The fit matrix is computed before sampling because the sample density uses its scale.
        computeFitMatrix(stepMatrix);
        sampleContours(getMatrixScale(stepMatrix));
        prepareStepGuide();
        if (animate) {
            animateToMatrix(stepMatrix);
        } else {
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
     * Shrink factor so the longer view side fits contentSize, and never above 1. For example,
     * 1080x1920 with content 960 gives 960 / 1920 = 0.5, while content 2400 gives 1. Sizes below 1
     * count as 1, so there is no division by zero.
     */
    static float getFitScale(int width, int height, int contentSize) {
        int maxSide = Math.max(width, height);
        return Math.min(1f, Math.max(1, contentSize) / (float) Math.max(1, maxSide));
    }

}
