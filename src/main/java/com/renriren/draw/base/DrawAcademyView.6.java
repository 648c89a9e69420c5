package com.renriren.draw.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import com.renriren.draw.animation.BurstRenderer;
import com.renriren.draw.animation.BurstState;
import com.renriren.draw.expression.DrawExpressionController;
import com.renriren.draw.expression.ExpressionFeatureRenderer;
import com.renriren.draw.stage.NoneStage;
import com.renriren.draw.stage.StageLayer;
import com.renriren.draw.voicebase.VoicePlayer;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DrawAcademyView extends View {

    private static final float BASE_SIZE_DP = 3.5f;
    private static final float MIN_SCALE = 0.08f;
    private static final float GLOW_ALPHA = 0.68f;
    private static final float MIN_DISTANCE_RATIO = 0.30f;
    private static final float MAX_DRAW_SCALE = 7.0f;
    private static final long FADE_OUT_MS = 320L;
    private static final int TOOL_BAR_EXTRA = 24;
    private static final int PALETTE_SLOT_COUNT = DrawAcademyView.PALETTE_COLORS.length + 2;

    private boolean hasPendingPoints;
    private float strokeProgress;
    private boolean dragStarted;
    private LessonTarget pendingTarget;
    private float baseScale;
    private com.renriren.draw.learning.LearningRegion currentLesson;
    private boolean completionActive;
    private LessonTarget activeSplash;
    private ValueAnimator animator;
    private long lastStepTime;
    private boolean repeating;
    private DrawInstance profile;
    private boolean mirrored;
    private boolean initialized;
    private boolean stageEnabled;
    private ValueAnimator danceAnimator;
    private boolean animating;
    private float animatedFraction;
    private float dragStartY;
    private float dragDistance;
    private boolean dragging;
    private int activeStrokeIndex;
    private int showcaseCount;
    private com.renriren.draw.work.DrawingState advanceStepCounter;
    private Shader shader;
    private com.renriren.draw.work.DrawingState expressionWork;
    private float panX;
    private float panY;
    private StageLayer stage = new NoneStage();
    private final RectF boundsRect = new RectF();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF labelRect = new RectF();
    private final Matrix transformMatrix = new Matrix();
    private final float[] pointBuffer = new float[2];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path regionPath = new Path();
    private final float[] matrixValues = new float[9];
    private State state = State.EMPTY;
    private final Random random = new Random();
    private int brushType;
    private int brushColor;
    private final Paint guidePaint;
    private final Paint outlinePaint;
    private final Paint checkPaint;
    private final Path scratchPath;
    private final RectF drawingRect;
    private final List<boolean[]> completedFlags;
    private final Matrix currentMatrix;
    private final Matrix inverseMatrix;
    private final Matrix baseMatrix;
    private final Matrix animStartMatrix;
    private float contentScale;
    private float canvasScale;
    private final DashPathEffect[] dashEffects;
    private final List<ContourSamples> strokes;
    private float contourLength;
    private final List<PointF> activePoints;
    private final Path guidePath;
    private final Path clipPath;
    private final com.renriren.draw.animation.DrawTransform animationUpdater;
    private final RectF anchorBounds;
    private final Matrix buttonMatrix;
    private final Matrix emitterMatrix;
    private final Matrix glyphMatrix;
    private final RectF exitButtonRect;
    private final Matrix toolMatrix;
    private float figureScale;
    private final Matrix dragMatrix;
    private final Matrix pendingMatrix;
    private final float[] transformValues;
    private final DrawExpressionController expressionController;
    private final ExpressionFeatureRenderer expressionRenderer;
    private final BurstRenderer animationPlayer;
    private final Map<String, List<SmoothStroke>> partParticles;
    private final Map<String, BurstState> animationsByName;
    private final Map<String, com.renriren.draw.animation.DirectionalWaveState> easingStates;
    private final Map<String, com.renriren.draw.expression.ExpressionShaderCache> expressionParts;
    private final Map<String, com.renriren.draw.expression.ExpressionShaderCache> activeExpressions;
    private final Map<String, String> eyeMouthLabels;
    private final RectF contentBounds;
    private final float baseStrokeWidth;
    private final boolean isTablet;
    private final VoicePlayer voicePlayer;
    private final Vibrator vibrator;

    public enum State { EMPTY, INTRO, DRAWING, COMPLETED, SHOWCASE }

    private void drawCompletedLayer(Canvas canvas) {
        // Nothing is drawn without a canvas, a work state, a profile and its template.
        if (canvas == null || expressionWork == null || profile == null || profile.getTemplate() == null) {
            return;
        }

        com.renriren.draw.expression.ExpressionConfig c =
                profile.getAnimator() == null ? null : profile.getAnimator().getExpressionConfig();
        float bmpToViewScale = getPadDrawingScale();

        for (java.util.Map.Entry<Integer, List<com.renriren.draw.work.DrawingState.Stroke>> entry :
                expressionWork.getStrokesByStep().entrySet()) {

            DrawStep step = profile.getTemplate().getStep(entry.getKey().intValue());
            DrawFeature eye = step == null ? null : profile.getTemplate().getFeature(step.getPartId());
            com.renriren.draw.expression.ExpressionShaderCache expState =
                    eye == null ? null : activeExpressions.get(eye.getKey());

            // 该部件由表情渲染接管时跳过原始笔画
            if (eye != null && expState != null && expressionRenderer.isFeatureEnabled(eye, expState, c)) continue;

            List<com.renriren.draw.work.DrawingState.Stroke> ss = entry.getValue();
            if (ss == null) continue;
            for (com.renriren.draw.work.DrawingState.Stroke stroke : ss) {
                // A stroke needs at least two points to form a path.
                if (stroke == null || stroke.getPoints() == null || stroke.getPoints().size() < 2) continue;

                buildSmoothPath(stroke.getPoints(), guidePath);
                clipPath.reset();
                // The path is mapped into view space rather than concatenating the canvas, so
                // stroke widths stay in the view pixels computed below.
                guidePath.transform(currentMatrix, clipPath);
                int strokeCanvas = toSmallIndex(stroke.getStrokeWidthDp());
                float ignoreWidth = roundBrushWidth(stroke.getStrokeWidthDp());
                drawColoredStroke(canvas, clipPath, replaceNearWhite(stroke.getColor()), strokeCanvas,
                        scaleDp(ignoreWidth) * bmpToViewScale, baseStrokeWidth * bmpToViewScale, false);
            }
        }

        // The expression pass needs a config and at least one active expression.
        if (c == null || activeExpressions.isEmpty()) return;
        int save = canvas.save();
        canvas.concat(currentMatrix);
        // The canvas is concatenated with currentMatrix, so the width is converted to content
        // units; the floor guards a zero contentScale.
        float s = baseStrokeWidth / Math.max(0.0001f, contentScale);
        for (DrawFeature f : profile.getTemplate().getFeatures()) {
            if (f == null) continue;
            com.renriren.draw.expression.ExpressionShaderCache ps = activeExpressions.get(f.getKey());
            if (ps == null || !expressionRenderer.isFeatureEnabled(f, ps, c)) continue;
            String face = eyeMouthLabels.get(f.getKey());
            // The face key is computed lazily and cached, and recomputed when the cached value is
            // blank.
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
     * Falls back to performLightHaptic when there is no vibrator or when any vibrator call throws.
     */
    private void performStrongVibration() {
        try {
            if (vibrator != null && vibrator.hasVibrator()) {
                // API 29+ uses the predefined click effect, API 26-28 a 38 ms one-shot at
                // amplitude 145 of 1-255, and older releases the 38 ms legacy call.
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
        // Only the SHOWCASE state with the stage enabled can show a stage; a blank name or "none"
        // (trimmed, any case) counts as no stage.
        if (state != State.SHOWCASE || !stageEnabled || stage == null) return false;
        String name = stage.getName();
        return name != null && !name.trim().isEmpty() && !"none".equalsIgnoreCase(name.trim());
    }
    private void applyStrokeTransform(RectF bounds, com.renriren.draw.animation.DrawTransform transform, Matrix out) {
        // Reset first, so missing or zero-sized input leaves the identity matrix.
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
        // The translation keeps the bounds center fixed: e = tx + cx - (a*cx + c*cy). With scale
        // 2, no rotation and center (10,10), e = tx - 10, so (10,10) maps to (10 + tx, 10 + ty).
        float e = transform.getTranslateX() + cx - a * cx - c * cy;
        float f = transform.getTranslateY() + cy - cx * b - cy * d;

        // Matrix.setValues is row-major: x' = a*x + c*y + e and y' = b*x + d*y + f, with the last
        // row left affine.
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

    private void drawLabelBubble(Canvas canvas, long now) {
        final com.renriren.draw.learning.LearningRegion region = currentLesson;
        if (region == null) { exitButtonRect.setEmpty(); return; }

        long elapsed = Math.max(0L, now - lastStepTime);
        long totalDuration = Math.max(1L, region.getDurationMs());
        // A non-repeating lesson clears itself once its duration has passed, and the empty exit
        // rect stops taps from hitting a button that is no longer drawn.
        if (elapsed >= totalDuration && !repeating) {
            currentLesson = null; activeSplash = null; exitButtonRect.setEmpty(); return;
        }

        // Fades in over 220 ms and out over the last 480 ms. With a 2000 ms duration and 1760 ms
        // elapsed, exitAlpha is 0.5. A repeating lesson past its duration stays at full alpha.
        float progress = clamp(elapsed / 220f, 0f, 1f);
        float exitAlpha = !repeating || elapsed < totalDuration ? clamp((totalDuration - elapsed) / 480f, 0f, 1f) : 1f;
        float alpha = Math.min(progress, exitAlpha);

        // 1. 绘制高亮遮罩
        drawRegionGlow(canvas, region, elapsed, progress, alpha);

        String text = region.getDisplayText();
        // Each early return empties exitButtonRect so its hit area always matches what is drawn.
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
        float bubbleWidth = Math.max(scaleDp(88f), textWidth + scaleDp(34f) + editWidth);
        float bubbleHeight = scaleDp(50f);
        float left = pointBuffer[0] + scaleDp(region.getMinRatio()) - bubbleWidth * 0.5f;
        float top = pointBuffer[1] + scaleDp(region.getMaxRatio()) - scaleDp(8f) * progress - bubbleHeight;
        // Keeps an 8 dp margin and 72 dp free at the bottom. The Math.max keeps the upper clamp
        // bound from falling below the lower one on small views.
        left = clamp(left, scaleDp(8f), Math.max(scaleDp(8f), getWidth() - bubbleWidth - scaleDp(8f)));
        top = clamp(top, scaleDp(8f), Math.max(scaleDp(8f), getHeight() - bubbleHeight - scaleDp(72f)));
        labelRect.set(left, top, left + bubbleWidth, top + bubbleHeight);

        // Grows from 0.72 of full size as easeOutBack(progress) goes from 0 to 1.
        float scale = 0.72f + easeOutBack(progress) * 0.28f;
        int c = canvas.save();
        canvas.scale(scale, scale, labelRect.centerX(), labelRect.centerY());
        fillPaint.setShader(null); fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(withAlpha2(region.getColumnIndex(), alpha));
        canvas.drawRoundRect(labelRect, scaleDp(25f), scaleDp(25f), fillPaint);

        float textCenterX = editable ? labelRect.left + (labelRect.width() - editWidth) * 0.5f : labelRect.centerX();
        labelPaint.setTextSize(scaleDp(22f));

        labelPaint.setColor(withAlpha2(region.getStepIndex(), alpha));
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        // Ascent is negative and descent positive, so this puts the text's visual middle on the
        // bubble's center line.
        float textY = labelRect.centerY() - (metrics.ascent + metrics.descent) * 0.5f;
        canvas.drawText(text, textCenterX, textY, labelPaint);

        if (editable) {
            float radius = scaleDp(18f);
            float buttonCenterX = labelRect.right - scaleDp(25f);
            float buttonCenterY = labelRect.centerY();
            // Stored without the bubble's entrance scale, so the hit area matches the drawn circle
            // only when that scale is 1.
            exitButtonRect.set(buttonCenterX - radius, buttonCenterY - radius,
                    buttonCenterX + radius, buttonCenterY + radius);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(withAlpha2(0xFFFFFFFF, alpha));
            canvas.drawCircle(buttonCenterX, buttonCenterY, radius, fillPaint);
            labelPaint.setTextSize(scaleDp(19f));
            labelPaint.setColor(withAlpha2(0xFF6B4B20, alpha));
            metrics = labelPaint.getFontMetrics();
            canvas.drawText("✎", buttonCenterX, buttonCenterY - (metrics.ascent + metrics.descent) * 0.5f, labelPaint);
        } else exitButtonRect.setEmpty();

        // fillPaint is shared, so its style and alpha are reset for later users.
        canvas.restoreToCount(c);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAlpha(255);
    }
    private void playLessonVoice(com.renriren.draw.learning.LearningRegion region, int now, String firstVariant, String secondVariant) {
        if (!isShowcaseFor(region, now)) return;

        String text = pickTitle(region, firstVariant, secondVariant);
        if (text.isEmpty()) { startLesson(region, now); return; }
        voicePlayer.playWordSegments(text, () -> showStrokeHint(region, now));
    }
    private void slideOutToolbars(Runnable endAction) {
        // Cancels any running completion first so a second animator cannot overlap this one.
        cancelCompletion();
        // A view with no size runs endAction at once and does not animate.
        if (getWidth() <= 0 || getHeight() <= 0) {
            baseScale = 0f; completionActive = false; if (endAction != null) endAction.run(); return;
        }

        // 保护域底部的两个工具栏
        RectF brush = getBrushToolBarRect();
        RectF paint = getColorToolBarRect();
        if (brush == null && paint == null) {
            baseScale = 0f; completionActive = false; if (endAction != null) endAction.run(); return;
        }
        float top = getHeight();
        if (brush != null) top = Math.min(top, brush.top);
        if (paint != null) top = Math.min(top, paint.top);
        // Slides far enough to clear the highest toolbar plus 24 dp, and never less than 80 dp.
        // With a height of 1000, a toolbar top of 850 and 1 px per dp, that is 174.
        float distance = Math.max(scaleDp(80f), getHeight() - top + scaleDp(24f));

        baseScale = 0f;
        completionActive = true;
        animator = ValueAnimator.ofFloat(0f, distance);
        animator.setDuration(FADE_OUT_MS);
        animator.setInterpolator(new AccelerateInterpolator(1.25f));
        animator.addUpdateListener(this::onFadeUpdate);
        animator.addListener(new AnimatorListenerAdapter() {
            // onAnimationEnd also fires after a cancel. This flag keeps endAction from running on
            // a cancelled slide, while animator is still cleared in both cases.
            private boolean cancelled;
            @Override public void onAnimationCancel(Animator animation) { cancelled = true; }
            @Override public void onAnimationEnd(Animator animation) {
                animator = null;
                if (cancelled) return;
                completionActive = false; baseScale = 0f; invalidate();
                if (endAction != null) endAction.run();
            }
        });
        animator.start();
        postInvalidateOnAnimation();
    }
    /** 组合动画变换、镜像缩放、平移与内容矩阵 */
    private void updateStrokeMatrices() {

        applyStrokeTransform(anchorBounds, animationUpdater, buttonMatrix);

        emitterMatrix.reset();

        emitterMatrix.setTranslate(panX, panY);

        glyphMatrix.setConcat(emitterMatrix, currentMatrix);

        dragMatrix.reset();
        float pivotX = anchorBounds.centerX();
        float pivotY = anchorBounds.centerY();
        // Negating only X mirrors horizontally about pivotX and leaves the vertical direction
        // unchanged.
        float xScale = mirrored ? -figureScale : figureScale;
        float yScale = figureScale;
        dragMatrix.setScale(xScale, yScale, pivotX, pivotY);

        pendingMatrix.setConcat(dragMatrix, glyphMatrix);

        toolMatrix.setConcat(buttonMatrix, pendingMatrix);
    }
    private void drawRegionGlow(Canvas canvas, com.renriren.draw.learning.LearningRegion region, long elapsed, float progress, float alpha) {
        if (canvas == null || region == null) return;
        applyStepMatrix(region, transformMatrix);
        region.buildPath(regionPath);
        if (regionPath.isEmpty()) return;
        RectF bounds = region.getBounds();
        // The pulse cycles every 850 ms between 0.92 and 1.00. The shimmer cycles every 900 ms
        // between 0.78 and 1.00, so the two drift apart.
        float pulse = 0.96f + (float) Math.sin(elapsed * Math.PI * 2.0 / 850.0) * 0.04f;
        float shimmer = 0.89f + (float) Math.sin(elapsed * Math.PI * 2.0 / 900.0) * 0.11f;
        float enter = 0.94f + easeOutBack(progress) * 0.06f;
        transformMatrix.getValues(matrixValues);
        // Scale is the square root of the 2x2 determinant, so widths divided by it come out at the
        // stated dp on screen after concat. A uniform scale of 2 draws a 10 dp stroke as 5 path
        // units. The floor prevents division by zero for a degenerate matrix.
        float matrixScale = (float) Math.sqrt(Math.max(0.000001f, Math.abs(matrixValues[0] * matrixValues[4] - matrixValues[1] * matrixValues[3])));
        float outerStroke = scaleDp(10f) / matrixScale, middleStroke = scaleDp(5.5f) / matrixScale, innerStroke = scaleDp(2.2f) / matrixScale;
        int base = getLabelColor(region);
        int brightColor = lightenColor(base, 0.24f);
        int coreColor = lightenColor(base, 0.42f);
        int save = canvas.save();
        canvas.concat(transformMatrix);
        canvas.scale(enter, enter, bounds.centerX(), bounds.centerY());
        dotPaint.setShader(null); dotPaint.setPathEffect(null); dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(withAlpha(region.getColumnIndex(), pulse * (0.12f * alpha)));
        canvas.drawPath(regionPath, dotPaint);
        dotPaint.setStyle(Paint.Style.STROKE); dotPaint.setStrokeJoin(Paint.Join.ROUND); dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(outerStroke); dotPaint.setColor(withAlpha(base, 0.18f * alpha * shimmer)); canvas.drawPath(regionPath, dotPaint);
        dotPaint.setStrokeWidth(middleStroke); dotPaint.setColor(withAlpha(base, 0.44f * alpha * shimmer)); canvas.drawPath(regionPath, dotPaint);
        dotPaint.setStrokeWidth(innerStroke); dotPaint.setColor(withAlpha(brightColor, 0.94f * alpha)); canvas.drawPath(regionPath, dotPaint);
        dotPaint.setStrokeWidth(scaleDp(0.85f) / matrixScale); dotPaint.setColor(withAlpha(coreColor, 0.72f * alpha * shimmer)); canvas.drawPath(regionPath, dotPaint);
        canvas.restoreToCount(save);
        // dotPaint is shared, so everything changed above is put back.
        dotPaint.setStyle(Paint.Style.FILL); dotPaint.setShader(null); dotPaint.setPathEffect(null); dotPaint.setStrokeWidth(1f); dotPaint.setAlpha(255);
    }
    private boolean isBeyondCorridor(float eventX, float eventY, float basePanX, float basePanY) {
        float dx = basePanX - eventX, dy = basePanY - eventY;
        // A touch counts as leaving the corridor beyond 1.8 times its radius from the pan base
        // point.
        return (float) Math.sqrt(dx * dx + dy * dy) > getDrawingCorridorRadiusModel() * 1.8f;
    }
    private void performTouchHaptic() {
        try {
            // If the first feedback constant throws, the second is tried, and any failure is
            // swallowed.
            performHapticFeedback(17);
        } catch (Throwable ignored) {
            try { performHapticFeedback(3); } catch (Throwable ignoredInner) { }
        }
    }

    /** 完成状态下播放结束语音，播完后进入舞蹈动画。 */
    private void startShowcase() {
        if (profile == null || advanceStepCounter == null || state != State.COMPLETED) return;
        cancelHintAnimation();
        resetDragState();
        // Each start gets a new token. Voice and animation callbacks carrying an older token are
        // ignored, so a restart drops stale continuations.
        int token = ++showcaseCount;
        voicePlayer.playFinishVoiceThen(getCurrentVoiceSpec(), () -> postAdvanceShowcase(token));
    }

    private void mapContentBoundsToView(RectF out) {
        if (out == null) return;
        computeContentBounds(out);
        // Empty bounds are left unmapped.
        if (!out.isEmpty()) currentMatrix.mapRect(out);
    }

    private void drawBackgroundGradient(Canvas canvas) {
        // Math.max keeps the gradient non-degenerate when the height is still 0.
        guidePaint.setShader(new LinearGradient(0f, 0f, 0f, Math.max(1f, getHeight()), 0xFFFFFEF8, 0xFFFFF3DC, Shader.TileMode.CLAMP));
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), guidePaint);
        guidePaint.setShader(null);
    }
    private boolean isEyeAnimated(DrawFeature feature) {
        if (feature == null || profile == null) return false;
        DrawFeatureRole role = feature.getRole();
        if (role == null || !role.isEye()) return false;
        com.renriren.draw.expression.ExpressionConfig config = profile.getAnimator().getExpressionConfig();
        if (config == null || !config.isMasterEnabled() || !config.isGlanceEnabled()) return false;
        com.renriren.draw.expression.ExpressionShaderCache cache = expressionParts.get(feature.getKey());
        return cache != null && cache.isInitialized();
    }
    /**
     * One flag array per contour, sized to its point count, lines up by index with strokes. It has
     * to be rebuilt whenever strokes changes.
     */
    private void resetCompletedFlags() {
        completedFlags.clear();
        for (ContourSamples contour : strokes) completedFlags.add(new boolean[contour.points.size()]);
    }
    private void startDanceAnimation(int token) {
        if (profile == null || advanceStepCounter == null || state != State.COMPLETED) return;
        if (token != showcaseCount) return;
        resetDragState(); animating = true; animatedFraction = 0f; dragStartY = 0f; dragDistance = 0f; dragging = false;
        resetDanceState(); initDanceParticles(); voicePlayer.playDanceFinish();
        danceAnimator = ValueAnimator.ofFloat(0f, 1f); danceAnimator.setDuration(3000L); danceAnimator.setInterpolator(new DecelerateInterpolator());
        danceAnimator.addUpdateListener(this::onProgressChanged);
        danceAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;
            @Override public void onAnimationCancel(Animator animation) { cancelled = true; }
            @Override public void onAnimationEnd(Animator animation) {
                danceAnimator = null; dragStartY = 0f; dragDistance = 0f; animating = false;
                // A cancelled, superseded or no-longer-COMPLETED run only redraws and does not
                // move on to the showcase.
                if (cancelled || token != showcaseCount || state != State.COMPLETED) { invalidate(); return; }
                animatedFraction = 1f; enterShowcaseAnimated(true); postInvalidateOnAnimation();
            }
        });
        danceAnimator.start(); postInvalidateOnAnimation();
    }
    /**
     * Each raw point becomes a control point and curves end at midpoints, which smooths corners.
     * The final lineTo reaches the last raw point. For (0,0),(10,0),(10,10) this gives quad to
     * (5,0), quad to (10,5), then line to (10,10). A single point yields a moveTo and a
     * zero-length line.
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
}
