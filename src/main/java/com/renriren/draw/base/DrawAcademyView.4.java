package com.renriren.draw.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import com.renriren.draw.animation.ArcState;
import com.renriren.draw.animation.BurstRenderer;
import com.renriren.draw.animation.DrawTransform;
import com.renriren.draw.expression.DrawExpressionController;
import com.renriren.draw.learning.LearningRegion;
import com.renriren.draw.work.DrawingState;
import com.renriren.draw.work.DrawingStore;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class DrawAcademyView extends View {

    private static final long FADE_IN_MS = 460L;
    private static final long FADE_DURATION_MS = 100L;
    private static final long SHOWCASE_DURATION_MS = 1500L;
    private static final float BASE_SIZE_DP = 3.5f;
    private static final float GLOW_ALPHA = 0.68f;
    private static final float HIGHLIGHT_WIDTH = 1.55f;
    private static final int[] PALETTE_COLORS = {
        0xFFFF3B30, 0xFFFF9500, 0xFFFFCC00, 0xFF34C759, 0xFF32ADE6,
        0xFFAF52DE, 0xFFFF5FA2, 0xFF8D6E63, 0xFF212121, 0xFF9E9E9E,
        0xFFFFFFFF, 0xFF26C6DA
    };
    private static final int COLOR_COUNT = PALETTE_COLORS.length + 2;

    private static final class Anchor {
        final float baseScale;
        final Matrix matrix = new Matrix();
        final RectF bounds = new RectF();
        final RectF hitRect = new RectF();

        float centerX;
        float centerY;

        Anchor(float baseScale, float centerX, float centerY) {
            this.baseScale = baseScale;
            this.centerX = centerX;
            this.centerY = centerY;
        }
    }

    private float touchDownX;
    private float touchDownY;
    private float lastTouchX;
    private float lastTouchY;
    private boolean isTouching;
    private boolean isDragging;
    private boolean dragStarted;
    private Anchor activeTransform;
    private StepListener listener;
    private boolean contentBoundsSet;
    private int currentStepIndex;
    private float contentOffsetY;
    private LearningRegion currentLesson;
    private Anchor activeSplash;
    private ValueAnimator stateAnimator;
    private DrawInstance profile;
    private boolean toolTouchActive;
    private DrawingStore workSession;
    private boolean introPlayed;
    private boolean isDirty;
    private boolean layoutReady;
    private DrawingState drawingState;
    private float totalContourLength;
    private Shader backgroundShader;
    private float panX;
    private float viewScale;
    private float panY;
    private final Paint fillPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path diamondPath = new Path();
    private final RectF boundsRect = new RectF();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private State state = State.EMPTY;
    private final Random random = new Random();
    private int brushType;
    private boolean randomColorMode;
    private int brushColor;
    private final Paint guidePaint;
    private final Paint dashPaint;
    private final Paint glowPaint;
    private final Paint highlightPaint;
    private final Paint toolbarPaint;
    private final Paint buttonPaint;
    private final Paint textPaint;
    private final Paint checkPaint;
    private final Path scratchPath;
    private final RectF tempRect;
    private final Matrix tempMatrix;
    private final DashPathEffect[] dashEffects;
    private final Path outlinePath;
    private final List<ContourSamples> strokes;
    private final Path guidePath;
    private final Path fillPath;
    private final Path clipPath;
    private final Matrix stickerMatrix;
    private final RectF exitButtonRect;
    private final Matrix toolMatrix;
    private final RectF stepRect;
    private final RectF partRect;
    private final Matrix partMatrix;
    private final DrawTransform drawTransform;
    private float sparklePhase;
    private final Matrix inverseMatrix;
    private final Matrix drawMatrix;
    private final float[] pointBuffer;

    private final DrawExpressionController expressionController;
    private final BurstRenderer burstRenderer;
    private final Map<String, List<SmoothStroke>> partStrokes;
    private final Map<String, Matrix> partMatrices;
    private final Map<String, Matrix> endMatrices;
    private final Map<String, Matrix> composedMatrices;
    private final Map<String, Matrix> offsetMatrices;
    private final Set<String> resolvedKeys;
    private final Matrix rotateMatrix;
    private final Matrix translateMatrix;
    private final RectF contentBounds;
    private final boolean isTablet;

    public enum State {
        EMPTY,
        INTRO,
        DRAWING,
        COMPLETED,
        SHOWCASE
    }

    /**
     * Consumes touches only in DRAWING state. A DOWN that misses every tool returns false so other
     * handlers can take the gesture, and MOVE is claimed only while a DOWN-started tool touch is
     * active.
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

    private void dispatchStepUpdate() {
        if (listener == null) {
            return;
        }
        DrawStep currentStep = getCurrentStep();
        if (currentStep == null) {
            return;
        }
        listener.onProgressUpdated(currentStep, currentStepIndex, profile.getModel().getStepCount());
        notifyProgressChanged(true);
    }

    /**
     * Null becomes an empty string, so callers can compare or measure the result without a null
     * check.
     */
    private String trimLabel(String label) {
        return label == null ? "" : label.trim();
    }

    /**
     * Builds a rotation about the arc's start point followed by a translation by the arc's delta.
     * A null feature, null arc or invalid arc leaves outMatrix at identity.
     */
    private void computeLocalMatrix(DrawFeature feature, ArcState arc, Matrix outMatrix) {
        outMatrix.reset();
        if (feature == null || arc == null || !arc.isValid()) {
            return;
        }
        // The rotation is nonzero only for hidden features, where the sweep is scaled by opacity.
        // For example, a 90° sweep at opacity 0.5 gives 45°.
        float angle = feature.isHidden() ? arc.getSweepAngle() * feature.getOpacity() : 0f;
        rotateMatrix.reset();
        rotateMatrix.setRotate(angle, arc.getStartX(), arc.getStartY());
        translateMatrix.reset();
        translateMatrix.setTranslate(arc.getDeltaX(), arc.getDeltaY());
        outMatrix.setConcat(translateMatrix, rotateMatrix);
    }

    private void drawColorToolBar(Canvas canvas) {
        RectF bounds = getColorToolBarRect();
        if (bounds == null) {
            return;
        }

        toolbarPaint.setStyle(Paint.Style.FILL);
        toolbarPaint.setColor(0xEEFFFFFF);
        float radius = scaleDp(isTablet ? 32f : 24f);
        canvas.drawRoundRect(bounds, radius, radius, toolbarPaint);

        // COLOR_COUNT is the palette length plus two, so indices past the palette fall on the two
        // badge slots. Cells whose rect is null are skipped.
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
     * A press becomes a drag only after moving 6dp from the DOWN point. Until then it is a tap
     * candidate. The Anchor under the finger at DOWN decides whether a drag moves that sticker or
     * pans the whole view.
     */
    private boolean handleTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                isDragging = false;
                dragStarted = false;
                activeTransform = findButtonAt(x, y);
                touchDownX = x;
                touchDownY = y;
                lastTouchX = x;
                lastTouchY = y;
                // Keeps parents from stealing the gesture for scrolling while it may still become
                // a drag. It is released on UP and CANCEL.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isTouching) {
                    return true;
                }

                float dx = x - touchDownX;
                float dy = y - touchDownY;
                float touchSlop = scaleDp(6f);
                // Squared distances are compared, which avoids a sqrt. dragStarted stays true
                // until the next DOWN, so the UP after any drag is never treated as a tap.
                if (!isDragging && (dx * dx + dy * dy) >= (touchSlop * touchSlop)) {
                    isDragging = true;
                    dragStarted = true;
                    performLightHaptic();
                }

                if (!isDragging) {
                    return true;
                }

                // Moves use the delta since the previous event, not since DOWN, so clamping in
                // clampSticker/clampOffset does not build up a jump.
                float moveDx = x - lastTouchX;
                float moveDy = y - lastTouchY;
                lastTouchX = x;
                lastTouchY = y;
                if (activeTransform != null) {
                    activeTransform.centerX += moveDx;
                    activeTransform.centerY += moveDy;
                    clampSticker(activeTransform);
                } else {
                    panX += moveDx;
                    panY += moveDy;
                    clampOffset();
                }
                postInvalidateOnAnimation();
                return true;
            case MotionEvent.ACTION_UP:
                // Parent interception is re-enabled before the isTouching check, so even a stray
                // UP leaves the parent able to intercept again.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (!isTouching) {
                    return true;
                }
                isTouching = false;
                if (!dragStarted) {
                    if (!exitButtonRect.isEmpty() && exitButtonRect.contains(x, y)) {
                        onLessonDone(currentLesson);
                    } else {
                        LearningRegion hitSplash = findTargetLesson(x, y, activeTransform);
                        if (hitSplash != null) {
                            startStep(hitSplash, activeTransform);
                        } else {
                            expressionController.tapAll();
                        }
                    }
                    postInvalidateOnAnimation();
                    performClick();
                }
                isDragging = false;
                activeTransform = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                isDragging = false;
                dragStarted = false;
                activeTransform = null;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    /**
     * Resolves a feature's final matrix, applied right to left as base, then its offset, then the
     * parent's resolved matrix. The result is cached per key in resolvedKeys and is returned as
     * the stored Matrix instance, so callers must not modify it.
     */
    private Matrix resolveStepMatrix(DrawFeature feature) {
        if (feature == null) {
            return null;
        }
        String key = feature.getKey();
        Matrix end = endMatrices.get(key);
        if (end == null) {
            return null;
        }
        // Memoized. A key already in resolvedKeys returns its stored matrix without recomputing,
        // until the key is removed from the set.
        if (resolvedKeys.contains(key)) {
            return end;
        }

        Matrix base = partMatrices.get(key);
        String parentKey = feature.getParentKey();

        // Root features and features whose parent key is not found use their own base matrix
        // alone.
        if (parentKey == null || parentKey.isEmpty()) {
            end.reset();
            if (base != null) {
                end.set(base);
            }
            resolvedKeys.add(key);
            return end;
        }

        DrawFeature parent = profile.getModel().findFeature(parentKey);
        if (parent == null) {
            end.reset();
            if (base != null) {
                end.set(base);
            }
            resolvedKeys.add(key);
            return end;
        }

        // Recurses up the parent chain. Each ancestor is resolved once and then served from the
        // cache.
        Matrix parentEnd = resolveStepMatrix(parent);
        Matrix offset = offsetMatrices.get(key);
        Matrix composed = composedMatrices.get(key);
        // Without a composed slot the parent chain is ignored and only the base matrix applies.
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
     * Precomputes 24 dash phases so the dashed outline can march without allocating during draw.
     * Each step shifts by 1/24 of a dash+gap cycle. With phone values 16 and 11, the cycle is 27
     * and each step moves 1.125, both in scaleDp units.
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

    private void drawFinishedMark(Canvas canvas, RectF bounds) {
        float cx = bounds.centerX();
        float cy = bounds.centerY();
        float scale = isTablet ? 1.32f : 1f;
        // checkPaint is shared, so the shader and path effect left by other drawing are cleared
        // first.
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
        // Short contours of fewer than 8 samples count as covered outright. From 8 samples on,
        // each end checks max(2, round(12% of length)) samples. For example, 50 samples give 6 per
        // end, and each end needs at least 3 hits.
        int length = contour.hits.length;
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
     * While edits are unsaved, the state is only saved once it is complete for the current model.
     * After that, or when not dirty, every call saves.
     */
    private void syncDrawingState() {
        if (workSession != null && drawingState != null) {
            if (isDirty) {
                if (profile == null || profile.getModel() == null || !drawingState.isComplete(profile.getModel())) {
                    return;
                }
                isDirty = false;
            }
            workSession.save(drawingState);
        }
    }

    /**
     * Rebuilds the per-contour sample lists from outlinePath and resets totalContourLength.
     * Spacing is scaleDp(7)/maxDimension, floored at 1.5, and maxDimension itself is floored to
     * avoid dividing by zero.
     */
    private void sampleContours(float maxDimension) {
        strokes.clear();
        totalContourLength = 0f;
        if (outlinePath.isEmpty()) {
            return;
        }

        float scale = Math.max(0.0001f, maxDimension);
        float spacingPx = Math.max(1.5f, scaleDp(7f) / scale);
        PathMeasure measure = new PathMeasure(outlinePath, false);
        float[] pos = new float[2];
        // A continue inside this do-while jumps to nextContour(), so contours of 0.01 or less are
        // skipped without ending the loop.
        do {
            float len = measure.getLength();
            if (len <= 0.01f) {
                continue;
            }
            ContourSamples contour = new ContourSamples();
            contour.length = len;
            totalContourLength += len;
            // Sample count is clamped to 6..320, and the loop is inclusive, so both endpoints are
            // sampled. For example, length 100 at spacing 2 gives 50 steps and 51 points.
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
                // A contour is marked closed when its first and last samples are within 1.8 sample
                // spacings of each other.
                float closeDist = 1.8f * spacingPx;
                float distance = (first.x - last.x) * (first.x - last.x) + (first.y - last.y) * (first.y - last.y);
                contour.closed = distance <= closeDist * closeDist;
            }
            contour.updateBounds();
            if (!contour.points.isEmpty()) {
                strokes.add(contour);
            }
        } while (measure.nextContour());
    }

    /**
     * Draws five layers of the same path: a wide halo, a core, a lightened offset highlight, a
     * darkened offset shadow and a thin dashed echo. Alpha and path effect are reset at the end
     * because glowPaint is shared.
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

    private int hsvToArgb(float h, float s, float v) {
        // Wraps the hue into [0, 360) before conversion. For example, -30 becomes 330 and 725
        // becomes 5. Saturation and value are clamped to 0..1.
        while (h < 0f) {
            h += 360f;
        }
        while (h >= 360f) {
            h -= 360f;
        }
        return Color.HSVToColor(new float[]{h, clamp01(s), clamp01(v)});
    }

    /**
     * Tries up to 10 draws for a color different from the current brush. If every draw repeats,
     * the current color can still be returned.
     */
    private int pickNewRandomColor() {
        if (RANDOM_COLORS.length <= 1) {
            return pickRandomColor();
        }
        int next = brushColor;
        int attempts = 0;
        while (next == brushColor && attempts++ < 10) {
            next = pickRandomColor();
        }
        return next;
    }

    private void savePreferences() {
        // apply() writes asynchronously, so this is safe to call on the UI thread but the values
        // are not on disk when it returns.
        getContext().getSharedPreferences("draw_academy_tool_settings", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("random_color_mode", randomColorMode)
                .putInt("brush_color", brushColor)
                .putInt("brush_type", brushType)
                .apply();
    }

    /**
     * Lessons nest under the active splash's matrix when one is active, and under toolMatrix
     * otherwise.
     */
    private void applyStepMatrix(LearningRegion lesson, Matrix target) {
        Matrix parent = activeSplash == null ? toolMatrix : activeSplash.matrix;
        composeStepMatrix(lesson, parent, target);
    }

    private void drawContent(Canvas canvas) {
        int saved = canvas.save();
        // Offsets below 0.01px are skipped. restoreToCount below undoes the translate even if a
        // toolbar draw leaves extra saves.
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
            // The first point seeds the bounds, so the earlier contents of contentBounds never
            // leak into the union.
            if (!contentBoundsSet) {
                contentBounds.set(point.x, point.y, point.x, point.y);
                contentBoundsSet = true;
            } else {
                contentBounds.union(point.x, point.y);
            }
        }
    }

    private int pickRandomColor() {
        if (RANDOM_COLORS.length == 0) {
            return 0xFFFF9500;
        }
        return RANDOM_COLORS[random.nextInt(RANDOM_COLORS.length)];
    }

    /**
     * Scales a non-empty rect about its center. The scale is floored at 0.01, and values within
     * 0.0001 of 1 leave the rect unchanged. For example, 100×40 at 1.5 becomes 150×60 with the
     * same center.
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
     * lesson must not be null. Without a category, a profile or a resolvable feature, out is just
     * the parent, or toolMatrix when the parent is null. Otherwise out is parent × feature matrix.
     */
    private void composeStepMatrix(LearningRegion lesson, Matrix parent, Matrix out) {
        if (out == null) {
            return;
        }
        out.set(parent == null ? toolMatrix : parent);

        String category = lesson.getCategory();
        if (category == null || category.isEmpty() || profile == null) {
            return;
        }

        DrawFeature feature = profile.getModel().findFeature(category);
        Matrix featureMatrix = feature == null ? null : resolveStepMatrix(feature);
        if (featureMatrix != null) {
            out.setConcat(parent == null ? toolMatrix : parent, featureMatrix);
        }
    }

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

}
