package com.renriren.draw.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import com.renriren.draw.animation.BurstRenderer;
import com.renriren.draw.animation.BurstState;
import com.renriren.draw.animation.EmitterEffectRenderer;
import com.renriren.draw.expression.DrawExpressionController;
import com.renriren.draw.expression.ExpressionFeatureRenderer;
import com.renriren.draw.expression.ExpressionShaderCache;
import com.renriren.draw.stage.NoneStage;
import com.renriren.draw.stage.StageLayer;
import com.renriren.draw.voicebase.StudySoundPlayer;
import com.renriren.draw.voicebase.VoicePlayer;
import com.renriren.draw.work.DrawingState;
import com.renriren.draw.work.DrawingStore;
import java.util.List;
import java.util.Map;

public class DrawAcademyView extends View {
    public static final int BRUSH_ROUND = 0;
    public static final int BRUSH_CRAYON = 1;
    public static final int BRUSH_RAINBOW = 2;
    private static final String BRUSH_COLOR_KEY = "brush_color";
    private static final String PREF_KEY_BRUSH_TYPE = "brush_type";
    /**
     * Both sentinels are compared against palette colors, so they must never equal any entry of
     * PALETTE_COLORS.
     */
    private static final int COLOR_RANDOM_ID = -100;
    private static final int TOOL_UNDO_ID = -101;
    private static final int GRID_COLUMNS = 7;
    private static final long FADE_DURATION_MS = 100L;
    private static final long SHOWCASE_DURATION_MS = 1500L;
    private static final float BASE_SIZE_DP = 3.5f;
    private static final float MIN_DISTANCE_RATIO = 0.3f;
    private static final float MAX_DRAW_SCALE = 7.0f;
    private static final float HIGHLIGHT_WIDTH = 1.55f;
    private static final float ARROW_SIZE = 16f;
    private static final float ASPECT_LIMIT = 2.2f;
    private static final long FADE_OUT_MS = 320L;

    /**
     * Order matters. Tool index 0 is the random cell, 1..12 map to these entries in order, and the
     * cell after them is undo.
     */
    private static final int[] PALETTE_COLORS = {
            -50384, -27392, -13312, -13318311,
            -13455898, -5287202, -41054, -7508381,
            -14606047, -6381922, -1, -14235942
    };
    // The random-color cell and the undo cell come in addition to the palette
    private static final int COLOR_COUNT = 2 + PALETTE_COLORS.length;

    private boolean isStrokeActive;
    private float lastX;
    private float lastY;
    private int hintFrame;
    private StepListener listener;
    private boolean booted;
    private int currentStepIndex;
    private float brushSizeBase;
    private int previewStepIndex;
    private boolean restoreApplied;
    private boolean touchingToolbar;
    private DrawInstance profile;
    private boolean editMode;
    private DrawingStore workSession;
    private boolean finishQueued;
    private ValueAnimator matrixAnimator;
    private boolean animatingMatrix;
    private int pendingStepIndex;
    private long animationStartTime;
    private boolean dashRunning;
    private DrawingState advanceStepCounter;
    private StageLayer stage = new NoneStage();
    private boolean autoRotate = true;
    private State state = State.EMPTY;
    private int brushType;
    private boolean randomColorMode;
    private int brushColor;
    private float brushSize;
    private final Paint guidePaint;
    private final Paint dashPaint;
    private final Paint brushPaint;
    private final Paint toolbarPaint;
    private final Paint buttonPaint;
    private final RectF drawingRect;
    private final List<boolean[]> completedFlags;
    private final Matrix currentMatrix;
    private final Matrix inverseMatrix;
    private final Matrix baseMatrix;
    private final Matrix animStartMatrix;
    private final Matrix animEndMatrix;
    private float currentScale;
    private float baseScale;
    private final DashPathEffect[] dashEffects;
    private final Runnable clearRunnable;
    private final Path guidePath;
    private final Path completedPath;
    private final List<ContourSamples> strokes;
    private float lastReportedProgress;
    private final Path strokePath;
    private final Path mappedStrokePath;
    private final List<PointF> activePoints;
    private final Matrix stageMatrix;
    private final List<Anchor> anchors;
    private final RectF colorToolBarBounds;
    private final RectF brushToolBarBounds;
    private final Matrix cameraMatrix;
    private final Matrix brushMatrix;
    private final Matrix pivotMatrix;
    private final Matrix toolMatrix;
    private final DrawExpressionController expressionController;
    private final ExpressionFeatureRenderer expressionRenderer;
    private final EmitterEffectRenderer emitterRenderer;
    private final BurstRenderer burstRenderer;
    private final Map<String, List<SmoothStroke>> partParticles;
    private final Map<String, BurstState> animationsByName;
    private final Map<String, Matrix> partMatrices;
    private final Map<String, Matrix> endMatrices;
    private final Map<String, ExpressionShaderCache> activeExpressions;
    private final float density;
    private final boolean isTablet;
    private final StudySoundPlayer soundPlayer;
    private final VoicePlayer voicePlayer;

    public enum State {EMPTY, INTRO, DRAWING, COMPLETED, SHOWCASE}

    public interface StepListener {
        void onProgressChanged(DrawStep step, float progress);

        void onCompleted(DrawInstance profile, DrawingState session);

        void onProgressUpdated(DrawStep step, int stepIndex, int totalSteps);

        default void onLessonFinished(String title) {
        }

        default void onWorkChanged(DrawInstance profile, DrawingState session) {
        }
    }

    private RectF getColorCellRect(int index) {
        // Returns null for an index outside the random, palette and undo cells, or when the
        // toolbar has no bounds yet.
        if (index < 0 || index >= COLOR_COUNT) return null;
        RectF bar = getColorToolBarRect();
        if (bar == null) return null;
        float padding = scaleDp(isTablet ? 12f : 8f);
        float gap = scaleDp(isTablet ? 10f : 6f);
        float rowGap = scaleDp(isTablet ? 10f : 7f);
        float h = scaleDp(isTablet ? 54f : 40f);
        float l = bar.left + padding, r = bar.right - padding, top = bar.top + padding;
        // Worked example with padding 8, gap 6 and a 300-wide bar at density 1: the inner span is
        // 284, so each cell is (284 - 6 * 6) / 7 ≈ 35.4 wide. With 14 cells this gives two full
        // rows of 7.
        float w = (r - l - gap * (GRID_COLUMNS - 1)) / GRID_COLUMNS;
        int row = index / GRID_COLUMNS;
        float left = l + (index % GRID_COLUMNS) * (w + gap);
        float y = top + row * (h + rowGap);
        return new RectF(left, y, left + w, y + h);
    }

    /**
     * Pairs strokes with saved flags by position. Entries beyond the shorter list are left
     * untouched.
     */
    private void mergeCompletedFlags() {
        int s = Math.min(strokes.size(), completedFlags.size());
        for (int i = 0; i < s; i++) {
            ContourSamples p = strokes.get(i);
            mergeFlags(completedFlags.get(i), p.coveredFlags);
        }
    }

    /**
     * The previous animator's end callback clears matrixAnimator and animatingMatrix, so both are
     * assigned only after the cancel step. Start and end values are copied once here, so changing
     * target later does not affect this run.
     */
    private void animateToMatrix(Matrix target, long duration, Runnable onEnd) {
        if (target == null) return;
        cancelMatrixAnimation();
        animStartMatrix.set(currentMatrix);
        animEndMatrix.set(target);
        float[] from = new float[9];
        float[] to = new float[9];
        float[] values = new float[9];
        animStartMatrix.getValues(from);
        animEndMatrix.getValues(to);
        animatingMatrix = true;
        matrixAnimator = ValueAnimator.ofFloat(0f, 1f);
        // A zero or negative duration still runs for 1 ms, so the end callback and onEnd still
        // fire.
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
                // This runs after a cancel as well. In that case the matrix stays at its last
                // interpolated value and onEnd is skipped.
                DrawAcademyView.this.matrixAnimator = null;
                DrawAcademyView.this.animatingMatrix = false;
                if (cancelled) {
                    DrawAcademyView.this.invalidate();
                    return;
                }
                // Snaps exactly to the target, since the last update frame may stop just short of
                // it.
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
     * Index 0 gives random and 1..12 give a palette color. Every other index, including the last
     * cell 13, gives undo.
     */
    private int colorForToolIndex(int idx) {
        if (idx == 0) return COLOR_RANDOM_ID;
        int c = idx - 1;
        return c >= 0 && c < PALETTE_COLORS.length ? PALETTE_COLORS[c] : TOOL_UNDO_ID;
    }

    /**
     * One-way merge that only sets flags in b and never clears them. It covers only the shorter
     * length and does nothing if either array is null.
     */
    private void mergeFlags(boolean[] a, boolean[] b) {
        if (a == null || b == null) return;
        int s = Math.min(a.length, b.length);
        for (int i = 0; i < s; i++) if (a[i]) b[i] = true;
    }

    private void restartStrokeAnimation() {
        removeCallbacks(clearRunnable);
        dashRunning = false;
        animationStartTime = SystemClock.uptimeMillis();
        dashPaint.setPathEffect(dashEffects[0]);
        if (canScheduleFrame()) scheduleFrame();
        invalidate();
    }

    private void refreshMatrices() {
        computeFitMatrix(animEndMatrix);
        constrainMatrix(animEndMatrix);
    }

    private float scaleDp(float dp) {
        return dp * density;
    }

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
     * Jumps to the first incomplete step rather than index + 1, so steps already finished are
     * skipped.
     */
    private void advanceStep() {
        currentStepIndex = advanceStepCounter.firstIncompleteIndex(profile.getTemplate());
        if (currentStepIndex >= profile.getTemplate().getStepCount()) {
            state = State.COMPLETED;
            resetDashAnimation();
            resetStepCounters();
            resetStrokeState();
            resetDrawing();
            guidePath.reset();
            completedPath.reset();
            strokes.clear();
            // The listener hears about completion before onAllStepsCompleted, which is deferred to
            // the next frame.
            if (listener != null) listener.onCompleted(profile, advanceStepCounter);
            runOnNextFrame(this::onAllStepsCompleted);
            invalidate();
            return;
        }
        state = State.DRAWING;
        cancelCompletion();
        // In random mode every new step gets a fresh color.
        if (randomColorMode) brushColor = pickNewRandomColor();
        startStep(true);
        dispatchStepUpdate();
        invalidate();
        scheduleNextStep(430L);
    }

    private void continueStroke(float x, float y) {
        if (!isStrokeActive) return;
        if (!isInsideCanvas(x, y)) return;
        float[] mapped = mapToCanvas(x, y);
        PointF point = toDrawingPoint(mapped[0], mapped[1]);
        float px = point.x;
        float py = point.y;
        // Ignore movements shorter than a minimum on-screen distance
        float minDistance = scaleDp(1.2f) / Math.max(0.0001f, currentScale);
        float dx = px - lastX;
        float dy = py - lastY;
        // Squared distances are compared, so no square root is needed.
        if (dx * dx + dy * dy < minDistance * minDistance) return;
        // The last point is the control point and the midpoint is the end. This smooths the line,
        // and the path lags half a segment behind the finger.
        strokePath.quadTo(lastX, lastY, (lastX + px) * 0.5f, (lastY + py) * 0.5f);
        activePoints.add(new PointF(px, py));
        // Short moves only mark coverage at the new point instead of along the segment.
        if (!isShortSegment(lastX, lastY, px, py)) {
            markCoverageAlong(lastX, lastY, px, py);
        } else {
            markCoverageAt(px, py);
        }
        lastX = px;
        lastY = py;
        notifyProgressChanged(false);
        invalidate();
    }

    /**
     * Points are stored in drawing coordinates and mapped through currentMatrix at draw time, so
     * the stroke follows pan and zoom.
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
            // Example: brushSize 3.5, density 2 and pad scale 1 give a radius of 3.5 px. Crayon
            // adds 3 to make 6.5, and rainbow adds 2 to make 5.5.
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
        drawBrushPath(canvas, mappedStrokePath, brushColor, brushType, scaleDp(brushSize) * padDrawingScale,
                density * padDrawingScale, true);
    }

    private int countStrokesForStep(int stepIndex) {
        DrawingState s = advanceStepCounter;
        if (s == null) return 0;
        // Any failure while reading the session counts as zero strokes.
        try {
            List<DrawingState.Stroke> list = s.strokesForStep(stepIndex);
            return list == null ? 0 : list.size();
        } catch (Throwable t) {
            return 0;
        }
    }

    private String normalizeStepName(String id) {
        if (id == null) return "";
        String s = id.trim().toLowerCase();
        if (s.isEmpty()) return "";
        // Order matters. Longer suffixes such as "_left_eye" come before "_eye", otherwise
        // "cat_left_eye" would become "cat_left".
        String[] suffix = {"_left_eye", "_right_eye", "_eye_left", "_eye_right", "_left_pupil", "_right_pupil",
                "_pupil", "_eye", "_mouth", "_tear", "-left-eye", "-right-eye", "-eye-left", "-eye-right",
                "-pupil", "-eye", "-mouth", "-tear"};
        for (String x : suffix)
            if (s.endsWith(x)) {
                String n = s.substring(0, s.length() - x.length());
                // Only the first matching suffix is removed. If removing it leaves nothing, the
                // whole lowercased id is returned.
                if (!n.isEmpty()) return n;
                break;
            }
        return s;
    }

    private void loadToolSettings() {
        SharedPreferences p = getContext().getSharedPreferences("draw_academy_tool_settings", Context.MODE_PRIVATE);
        // An out-of-range stored type falls back to the round brush.
        brushType = clampBrushType(p.getInt(PREF_KEY_BRUSH_TYPE, BRUSH_ROUND));
        randomColorMode = p.getBoolean("random_color_mode", true);
        if (randomColorMode) brushColor = pickRandomColor();
        else {
            int c = p.getInt(BRUSH_COLOR_KEY, PALETTE_COLORS[1]);
            // A stored color that is not in the palette falls back to the second palette entry.
            brushColor = isPaletteColor(c) ? c : PALETTE_COLORS[1];
        }
    }

    private int withAlpha(int color, float alpha) {
        // Scales the color's existing alpha. For example, alpha 128 with 0.5 gives 64.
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

    private boolean handleBrushToolbarTouch(MotionEvent event) {
        // The toolbar reacts only while drawing. In every other state the event is passed on.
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
                // The button index is used directly as the brush type, so button order must match
                // the BRUSH_ constants.
                brushType = index;
                saveToolSettings();
                refreshToolState();
                voicePlayer.playCue(brushNameKey(index));
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                // Once a press lands on a button, the moves of that gesture are swallowed so they
                // do not draw.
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

    private void startStroke(float x, float y) {
        // State is reset first, so a touch rejected below leaves isStrokeActive false and
        // continueStroke ignores the gesture.
        resetStrokeState();
        if (!isInsideCanvas(x, y)) return;
        if (strokes.isEmpty()) return;
        hideHint();
        float[] mapped = mapToCanvas(x, y);
        float cx = mapped[0];
        float cy = mapped[1];
        // A stroke must begin near the guide. Otherwise there is only miss feedback and no stroke.
        if (!isNearGuide(cx, cy)) {
            playMissFeedback();
            return;
        }
        PointF point = toDrawingPoint(cx, cy);
        prepareStroke();
        isStrokeActive = true;
        soundPlayer.play();
        lastX = point.x;
        lastY = point.y;
        activePoints.add(new PointF(lastX, lastY));
        strokePath.moveTo(lastX, lastY);
        markCoverageAt(lastX, lastY);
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
        // Three buttons, one for each of BRUSH_ROUND through BRUSH_RAINBOW.
        for (int i = 0; i < 3; i++) {
            RectF rect = getBrushButtonRect(i);
            if (rect != null) drawBrushButton(canvas, rect, i);
        }
    }

    private void handleColorTool(int index) {
        int color = colorForToolIndex(index);
        // Undo leaves the color, the random mode and the saved settings unchanged.
        if (color == TOOL_UNDO_ID) {
            if (undoLastStroke()) {
                voicePlayer.playCue("tool_undo");
            } else {
                playMissFeedback();
                voicePlayer.speak("\u8fd8\u6ca1\u6709\u53ef\u4ee5\u64a4\u9500\u7684\u7b14\u753b");
            }
            invalidate();
            return;
        }
        if (color == COLOR_RANDOM_ID) {
            randomColorMode = true;
            brushColor = pickNewRandomColor();
            saveToolSettings();
            refreshToolState();
            voicePlayer.playCue("color_random");
            invalidate();
            return;
        }
        randomColorMode = false;
        brushColor = color;
        saveToolSettings();
        refreshToolState();
        voicePlayer.playCue(colorNameKey(color));
        invalidate();
    }

    private void notifyProgressChanged(boolean force) {
        if (listener == null) return;
        DrawStep s = getCurrentStep();
        if (s == null) return;
        float p = getProgress();
        // Changes under 0.01 are suppressed unless forced. For example, 0.503 to 0.509 is not
        // reported.
        if (!force && Math.abs(p - lastReportedProgress) < 0.01f) return;
        lastReportedProgress = p;
        listener.onProgressChanged(s, p);
    }

    private void computeFitMatrix(Matrix matrix) {
        matrix.reset();
        // Falls back to baseMatrix with no profile, an empty guide, an unlaid-out view or
        // zero-size guide bounds.
        if (profile != null && !guidePath.isEmpty() && getWidth() > 0 && getHeight() > 0) {
            RectF bounds = new RectF();
            guidePath.computeBounds(bounds, true);
            if (!(bounds.width() <= 0f) && !(bounds.height() <= 0f)) {
                RectF templateBounds = profile.getTemplate().getBounds();
                float templateSize = Math.max(1f, Math.max(templateBounds.width(), templateBounds.height()));
                float partSize = Math.max(bounds.width(), bounds.height());
                float ratio = partSize / templateSize;
                // Smaller parts get a wider margin and may be zoomed further
                float inset = -Math.max(10f, partSize * (ratio < 0.12f ? 0.34f : ratio < 0.28f ? 0.24f : 0.14f));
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
                // The scale is never below baseScale nor above baseScale times maxZoom, before the
                // height limit is applied.
                float scale = limitFocusScale(Math.min(Math.max(baseScale, fitScale * boost), baseScale * maxZoom),
                        safeHeight, bounds.height());
                float centerX = safeRect.centerX();
                float centerY = safeRect.centerY();
                // Centers the part at the origin, scales it, then moves it to the middle of the
                // safe rect. Swapping the steps would scale the offset too.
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
        // No palette cell is marked while random mode is on.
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
}
