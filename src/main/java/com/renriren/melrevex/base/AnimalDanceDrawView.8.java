package com.renriren.melrevex.base;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import core.AnimalModelFactory;
import core.SoundController;
import dance.AnimalTransform;
import dance.MathUtil;
import dance.DanceSpec;
import dance.AnimalPose;
import dance.AnimalFrame;
import dance.PoseParams;

import catalog.AnimalCatalog;

import params.FlowParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import fennelor.kidspaint.R;

/**
 * View that takes traced brush strokes step by step and draws the animal and its dancing
 * placements.
 */
public class AnimalDanceDrawView extends View {

    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;

    public DanceListener listener;
    public AnimalFrame animalModel;
    public SoundController danceAudio;
    public float centerX;
    public FlowParams animalParams2;
    public float centerY;
    public float baseOffsetX;
    public float baseOffsetY;
    public int state = 0;
    public int brushAlpha = 100;
    /**
     * -1 means no step has been notified yet.
     */
    public int lastNotifiedStepIndex = -1;
    public boolean autoStrokeColor = true;
    public final Paint accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<AnimalPoseLayer> brushStrokes = new ArrayList<>();
    public final List<DanceElements.AnimalState> trails = new ArrayList<>();
    public final List<DanceElements.AnimalPlacement> animalList = new ArrayList<>();
    public final Random random = new Random();
    public final Path clipPath = new Path();
    public final List<PointF> pathPoints = new ArrayList<>();
    public boolean initialized = false;
    public final Matrix drawMatrix = new Matrix();
    public float bounceZ = 0.0F;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public boolean autoDancing = false;
    public boolean started = false;
    public boolean danceStopping = false;
    public boolean brushMode = false;
    public boolean autoDanceWaiting = false;
    public boolean waitingTouchAllowed = false;
    public float swayOffset = 0.0F;
    public float animProgress = 0.0F;
    public float poseScale = 1.0F;
    public float sizeScale = 1.0F;
    public float tiltAngle = 0.0F;
    public float alphaScale = 1.0F;
    public float panX = 0.0F;
    public float panY = 0.0F;
    public float velocityX = 0.0F;
    public float velocityY = 0.0F;
    public int danceId = 0;
    public int selectedIndex = 0;
    public int currentCharWorkIndex = 0;
    public int danceStyle = 0;
    public float currentStepMillis = 0.0F;
    public int brushColor = -25312;
    public boolean guideVisible = true;
    public int bgColor = -12409355;
    public long danceStartMs = 0L;
    public long lastFrameTime = 0L;
    public boolean autoStyleRunning = false;
    public long autoDanceTimer = 0L;
    public float frameDelta = 0.0F;
    public long lastCryTime = 0L;
    public boolean cryPlaying = false;
    public boolean userCryEnabled = true;

    public interface DanceListener { void onDanceStarted(); void onDanceEnded(); }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // During an auto dance every touch goes to handlePlayingTouch; while waiting, touches are
        // swallowed unless waitingTouchAllowed.
        if (autoDancing) return handlePlayingTouch(event);
        if (autoDanceWaiting && !waitingTouchAllowed) return true;

        if (handleDragTouch(event)) return true;
        if (handleDrawTouch(event)) return true;

        // Tracing runs only before the dance starts, while it is not stopping, and when
        // selectedIndex names an existing step.
        if (!started && !danceStopping && !brushStrokes.isEmpty() && selectedIndex >= 0 && selectedIndex < brushStrokes.size()) {
            // Hit tests and path points use drawing-matrix coordinates, not screen coordinates.
            float[] coords = mapToDrawMatrix(event.getX(), event.getY());
            float mx = coords[0], my = coords[1];
            boolean aliveModel = isInsideStep(mx, my);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A touch outside the step area ends brush mode and restamps danceStartMs; the
                    // event is still consumed.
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
                    // A drag that re-enters the step area starts a new subpath with moveTo instead
                    // of joining the point where it left.
                    if (!brushMode) { brushMode = true; clipPath.moveTo(mx, my); baseOffsetX = mx; baseOffsetY = my; eraseStrokePoints(mx, my); invalidate(); return true; }
                    // Moves shorter than 1.5 px on both axes are dropped as jitter, so a move of
                    // (1, 1) adds nothing even though its length is about 1.41; the anchor only
                    // advances on accepted moves.
                    float dmx = Math.abs(mx - baseOffsetX), dmy = Math.abs(my - baseOffsetY);
                    // Smooth the stroke with quadratic segments through the midpoints
                    if (dmx >= 1.5f || dmy >= 1.5f) {
                        // The control point is the last accepted point and the end is the
                        // midpoint, so the path trails the finger by half a segment until the
                        // closing lineTo on lift.
                        clipPath.quadTo(baseOffsetX, baseOffsetY, (baseOffsetX + mx) / 2.0f, (baseOffsetY + my) / 2.0f);
                        // Adds the straight-line length of each accepted move, so a move of (3, 4)
                        // adds 5.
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
                    // A lift with no active stroke, such as one that began outside the area,
                    // changes nothing.
                    if (!brushMode) return true;
                    brushMode = false;
                    // The closing segment is added only if the lift is inside the step area;
                    // completion is checked either way.
                    if (aliveModel) {
                        float bdx = mx - baseOffsetX, bdy = my - baseOffsetY;
                        currentStepMillis += (float) Math.sqrt(bdx * bdx + bdy * bdy);
                        clipPath.lineTo(mx, my);
                        pathPoints.add(new PointF(mx, my));
                        eraseStrokePoints(mx, my);
                    }
                    if (isStepComplete()) { advanceToNextStep(); }
                    else invalidate();
                    return true;
            }
        }
        // Every touch is consumed, even when no handler acts on it.
        return true;
    }

    public final void drawStepShape(Canvas canvas, float scale, float ratio) {
        AnimalPoseLayer currentStroke = findButtonById(1);
        if (currentStroke == null) return;
        AnimalTransform t = buildSolveInput(1, scale, ratio);
        // The step transform pivots on the stroke's pivot: rotate, then scale, then translate
        // within that rotated and scaled frame.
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
            // outlinePaint is shared, so its style goes back to FILL after the 7 dp outline; the
            // oval branch and later draws depend on that.
            outlinePaint.setStyle(Paint.Style.FILL);
        } else if (currentStroke.shapeOval != null) {
            canvas.drawOval(currentStroke.shapeOval, outlinePaint);
        }
        canvas.restore();
    }

    public final void drawStrokePath2(Canvas canvas, Path path, int color, float scale, boolean outlined) {
        // accentPaint is shared, so the shader and path effect are cleared first; outlined strokes
        // are 0.8 dp wider.
        accentPaint.setShader(null);
        accentPaint.setPathEffect(null);
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setStrokeCap(Paint.Cap.ROUND);
        accentPaint.setStrokeJoin(Paint.Join.ROUND);
        float width = outlined ? scale + dpToPx(0.8f) : scale;
        accentPaint.setStrokeWidth(width);
        accentPaint.setColor(color);
        // Set after setColor, this forces full opacity whatever alpha the color carried.
        accentPaint.setAlpha(255);
        canvas.drawPath(path, accentPaint);
    }

    public final boolean isCurrentAnimal(String id) {
        // A null or blank id never matches; otherwise ids are compared after normalizeAnimalKey.
        return id != null && id.trim().length() > 0 && getCurrentAnimalKey().equals(normalizeAnimalKey(id));
    }

    // Parts 21-23 are not drawn as strokes while a dance is running
    public final boolean shouldHidePart(int partType) {
        return isDanceHiddenPart(partType) ? (started || autoDancing || danceStopping) : false;
    }

    /**
     * The length resets in every case; coverage flags reset only for a valid current step.
     */
    public final void clearStepMarks() {
        currentStepMillis = 0.0f;
        if (!brushStrokes.isEmpty() && selectedIndex >= 0 && selectedIndex < brushStrokes.size()) {
            for (AnimalPoseLayer.StepSample sample : brushStrokes.get(selectedIndex).samples) {
                sample.covered = false;
            }
        }
    }

    public final void drawTrail(Canvas canvas, DanceElements.AnimalState trail) {
        if (trail == null || trail.path == null || shouldHidePart(trail.partType)) return;
        float scale = getTrailScale(trail.partType);
        drawPathByStyle(canvas, trail.path, trail.color, trail.brushStyle, scale, false);
    }

    public final boolean isStepComplete() {
        if (brushStrokes.isEmpty() || selectedIndex < 0 || selectedIndex >= brushStrokes.size()) return false;
        AnimalPoseLayer session = brushStrokes.get(selectedIndex);
        int total = Math.max(1, session.samples.size());
        int filledCount = 0;
        for (AnimalPoseLayer.StepSample sample : session.samples) {
            if (sample.covered) filledCount++;
        }
        // total is at least 1, so empty samples give ratio 0 instead of dividing by zero; 7 of 10
        // covered gives 0.7, which passes when completeRatio is 0.7 or less.
        float ratio = filledCount * 1.0f / total;
        // One DOWN point with no accepted moves never completes a step, whatever the coverage.
        if (currentCharWorkIndex <= 0 && pathPoints.size() < 2) return false;
        return ratio >= session.completeRatio;
    }

    public final boolean canDrawPlacement(int shape, AnimalPoseLayer stroke, AnimalTransform t) {
        // The conditional binds looser than &&, so isLimbPose runs only when stroke and t are
        // non-null and t is both enabled and limbsFollow.
        return stroke != null && t != null && t.enabled && t.limbsFollow ? isLimbPose(shape) : false;
    }

    public final float[] colorToHsv(int color) {
        float r = Color.red(color) / 255.0f;
        float g = Color.green(color) / 255.0f;
        float b = Color.blue(color) / 255.0f;
        float maxC = Math.max(r, Math.max(g, b));
        float minC = Math.min(r, Math.min(g, b));
        float delta = maxC - minC;
        float h = 0.0f;
        // Near-gray colors whose channel spread is under 0.0001 keep hue 0.
        if (delta > 0.0001f) {
            // Java's % keeps the sign, so magenta (1, 0, 1) gives -60 here, which the next check
            // wraps to 300.
            if (maxC == r) h = (g - b) / delta % 6.0f * 60.0f;
            else if (maxC == g) h = ((b - r) / delta + 2.0f) * 60.0f;
            else h = ((r - g) / delta + 4.0f) * 60.0f;
        }
        if (h < 0.0f) h += 360.0f;
        float s = maxC <= 0.0001f ? 0.0f : delta / maxC;
        return new float[]{h, s, maxC};
    }

    public final void drawPlacements(Canvas canvas) {
        // Placements are drawn only while trails is also non-empty.
        if (animalList.isEmpty() || trails.isEmpty()) return;
        for (DanceElements.AnimalPlacement a : animalList) drawPlacement(canvas, a);
    }

    /**
     * The mapped last point must lie within 1.2 px, compared squared as 1.44.
     */
    public final boolean isNearLastPoint(List<PointF> points, PointF pointF) {
        if (points == null || points.isEmpty() || pointF == null) return false;
        PointF last = points.get(points.size() - 1);
        PointF mapped = mapPoint(last);
        float dx = mapped.x - pointF.x;
        float dy = mapped.y - pointF.y;
        return dx * dx + dy * dy <= 1.44f;
    }

    public final void advanceToNextStep() {
        if (brushStrokes.isEmpty() || selectedIndex < 0 || selectedIndex >= brushStrokes.size()) return;
        AnimalPoseLayer session = brushStrokes.get(selectedIndex);
        int score = scoreStroke(clipPath, session, brushColor, trails);
        // A non-positive score discards the stroke and stays on the same step; coverage flags are
        // left as they are.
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
        selectedIndex++;
        // After the last step, finishDance runs and the color change, fit and notice are skipped.
        if (selectedIndex >= brushStrokes.size()) { finishDance(); return; }
        if (autoStrokeColor) brushColor = nextStrokeColor();
        applyPaintColor();
        clearStepMarks();
        fitViewToSelection(true);
        notifyStepChange();
        invalidate();
    }

    /**
     * Coordinates are relative to the current origin: a translucent shadow 2 dp lower, then the
     * fill, then bgColor dots on the three peaks.
     */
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

    public final void notifyStepChange() {
        if (autoDancing || started || danceStopping || brushStrokes.isEmpty()) return;
        // lastNotifiedStepIndex blocks repeat notices for the same step; it is set even when
        // animalParams2 is null, so that step is not reported later.
        if (selectedIndex < 0 || selectedIndex >= brushStrokes.size() || lastNotifiedStepIndex == selectedIndex) return;
        AnimalPoseLayer stroke = brushStrokes.get(selectedIndex);
        lastNotifiedStepIndex = selectedIndex;
        if (animalParams2 != null) {
            String key = getCurrentAnimalKey();
            int charId = stroke.partId;
            // key and charId are captured now, so the post 260 ms later reports this step even if
            // the selection has moved.
            postDelayed(() -> notifyListener(key, charId), 260L);
        }
    }

    public void setAnimalPose(int style) {
        DanceSpec spec = getDanceSpec();
        // An unknown style falls back to the default pose; an unchanged style only refreshes
        // colors and state without animating.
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

    public void setAnimalType(int typeId) {
        AnimalCatalog.ensureLoaded();
        // The catalog loads first so the default type can be looked up; zero or negative ids take
        // the default.
        if (typeId <= 0) typeId = AnimalCatalog.getDefaultAnimalType();
        danceId = typeId;
        animalModel = AnimalModelFactory.create(danceId);
        rebuildAnimalSprite();
        onAnimalTypeChanged();
    }

    public void setDanceStyle(int style) {
        // Style 2 flips direction; 1 and 3 choose the second and third poses when present;
        // anything else, or too short a set, chooses the first.
        if (style == 2) { flipDirection(); return; }
        DanceSpec spec = getDanceSpec(); int[] styleSet = spec.getStylePoses();
        if (styleSet == null || styleSet.length <= 0) return;
        if (style == 1 && styleSet.length >= 2) setAnimalPose(styleSet[1]);
        else if (style == 3 && styleSet.length >= 3) setAnimalPose(styleSet[2]);
        else setAnimalPose(styleSet[0]);
    }

    /**
     * Negative counts are clamped to 0.
     */
    public void setMaxSmallAnimalCount(int count) { brushAlpha = count <= 0 ? 0 : count; }

    public void setOnDanceStateListener(DanceListener danceListener) { listener = danceListener; }

    public void setUserAnimalCryEnabled(boolean enabled) {
        userCryEnabled = enabled;
        if (!enabled) {
            if (danceAudio != null) danceAudio.stop();
            // Long.MAX_VALUE pushes the timer beyond any current time; re-enabling during an auto
            // dance sets it 3 s ahead.
            autoDanceTimer = Long.MAX_VALUE;
        } else if (autoDancing) {
            autoDanceTimer = System.currentTimeMillis() + 3000L;
        }
        invalidate();
    }

    /**
     * ratio is clamped to [0, 1] and the result is always opaque; ratio 0.25 maps a red of 200 to
     * 150.
     */
    public final int darkenColor(int color, float ratio) {
        float f = 1.0f - MathUtil.clamp01(ratio);
        int r = Math.max(0, Math.min(255, (int) (Color.red(color) * f + 0.5f)));
        int g = Math.max(0, Math.min(255, (int) (Color.green(color) * f + 0.5f)));
        int b = Math.max(0, Math.min(255, (int) (Color.blue(color) * f + 0.5f)));
        return 0xFF000000 | r << 16 | g << 8 | b;
    }

    public final void drawPlacementBody(Canvas canvas, DanceElements.AnimalPlacement placement, float focusX, float focusY) {
        // animProgress is swapped for the placement's angle so the helper draws use it, then
        // restored at the end.
        float saved = animProgress; animProgress = getPlacementAngle(placement);
        float scale = sizeScale;
        AnimalPose pose = getDanceSpec().getPose(placement.poseId);
        PoseParams params = pose.params;
        int shape = pose.motionType;
        float skewY, shiftX, rotation, stretchX, stretchY;

        // Shape 1 lifts only for positive focusX and stretches only for negative focusX; shape 3
        // drives tilt and stretch from focusY; other shapes react to the size of focusX either
        // way.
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
            // With stretchAmount 0.2, squashAmount 0.1 and a magnitude of 0.5, the body scales to
            // 1.1 wide and 0.95 tall.
            stretchX = params.stretchAmount * absX + 1f;
            stretchY = 1f - absX * params.squashAmount;
        }

        canvas.save();
        canvas.translate(placement.x + shiftX, placement.y + skewY);
        canvas.rotate(rotation);
        canvas.scale(placement.direction, 1f);
        canvas.scale(placement.scale, placement.scale);
        canvas.scale(stretchX, stretchY);
        // The steps run in order: move to the placement, rotate, mirror by direction, scale,
        // stretch, then shift by -center so the model's center sits on the placement point.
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

    public final boolean isKnownPose(int typeId) {
        for (int pose : MathUtil.KNOWN_POSES) {
            if (pose == typeId) return true;
        }
        return false;
    }

    public final void startAutoDance() {
        // Preparation runs before the flag is set, and the first task runs after one style
        // interval.
        prepareAutoDance();
        autoStyleRunning = true;
        postDelayed(autoDanceTask, getAutoDanceStyleInterval());
    }

    public final float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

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
            // Restores the layer and commits it before the upper groups are drawn with their own
            // rotation.
            canvas.restoreToCount(saveCount);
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
     * This set also holds 33 to 37, which the sprite draw order never draws.
     */
    public final boolean isLimbPose(int type) {
        return type == 16 || type == 17 || type == 18 || type == 19 || type == 28 || type == 5 || type == 6 || type == 27 || type == 46
                || type == 47 || type == 11 || type == 12 || type == 26 || type == 8 || type == 4 || type == 24 || type == 25
                || type == 33 || type == 34 || type == 35 || type == 36 || type == 37 || type == 9 || type == 10 || type == 29
                || type == 14 || type == 15 || type == 30 || type == 31 || type == 32 || type == 38 || type == 39 || type == 40
                || type == 7 || type == 41;
    }

    public boolean playAnimalCry() {
        if (danceAudio == null) return false;
        // A cry already playing returns true without starting another; when the animal sound does
        // not play, the shared raw sound is tried.
        if (danceAudio.isPlaying()) return true;
        String key = getCurrentAnimalKey();
        boolean played = danceAudio.playAnimalSound(key);
        return played ? played : danceAudio.playRaw(R.raw.common_bg);
    }

    /**
     * Rounds to nearest for positive values: 3 dp at density 2.625 is 7.875, giving 8.
     */
    public final int dpToPxRounded(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
