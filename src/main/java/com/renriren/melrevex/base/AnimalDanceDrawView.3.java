package com.renriren.melrevex.base;

import android.animation.ValueAnimator;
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

import e9.AnimalModelFactory;
import e9.DrawWork;
import e9.SoundController;

import g9.AccessoryRenderer;
import g9.AnimalLayout;
import g9.AnimalModel;
import g9.AnimalTransform;
import g9.BackgroundRenderer;
import g9.BodyRenderer;
import g9.DanceSpec;
import g9.EffectSystem;
import g9.MathUtil;
import g9.OverlayRenderer;
import g9.PoseParams;

import i9.AnimalCatalog;

import j9.FlowParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AnimalDanceDrawView extends View {

    public static final int STATE_IDLE = 0;

    public DanceSession danceSession;

    public AnimalLayout animalLayout;

    public AnimalModel animalParams;

    public BodyRenderer bodyLayer;

    public OverlayRenderer overlayLayer;

    public SoundController danceAudio;

    public BackgroundRenderer backgroundRenderer;

    public AccessoryRenderer accessoryLayer;

    public float centerX;

    public FlowParams timing;

    public float centerY;

    public ValueAnimator animator;

    public float animatedValue;

    public int animalTypeId = 0;

    public boolean finished = false;

    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint outlinePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Path clipPath2 = new Path();

    public int brushAlpha = 100;

    public int activeStrokeIndex = -1;

    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint fillPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);

    public boolean enabled = true;

    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint diamondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint legPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final List<AnimalPoseLayer> brushStrokes = new ArrayList<>();

    public final List<Choreography.AnimalState> trails = new ArrayList<>();

    public final List<Choreography.AnimalPlacement> animalList = new ArrayList<>();

    public final Random random = new Random();

    public final Path clipPath = new Path();

    public final List<PointF> pathPoints = new ArrayList<>();

    public boolean danceStarted = false;

    public boolean danceActive = false;

    public final Matrix drawMatrix = new Matrix();

    public final Matrix scratchMatrix = new Matrix();

    public final EffectSystem effectSystem = new EffectSystem();

    public float bobOffset = 0f;

    public float scaleX = 1f;

    public float scaleY = 1f;

    public boolean autoDancing = false;

    public boolean started = false;

    public boolean danceStopping = false;

    public boolean downHeld = false;

    public boolean autoDanceRequested = false;

    public boolean danceReset = false;

    public float phase = 0f;

    public float elapsedTime = 0f;

    public float animProgress = 1f;

    public float sizeScale = 1f;

    public float offsetX = 0f;

    public float offsetY = 0f;

    public float extraOffsetX = 0f;

    public float faceScale = 1f;

    public float moveDirection = 1f;

    public long danceTime = 0;

    public float baseScale = 1f;

    public float bounceOffset = 0f;

    public float alphaLevel = 0f;

    public int danceId = 0;

    public String animalKey = "";

    public int selectedIndex = 0;

    public int brushTool = 0;

    public int danceStyle = 0;

    public float breathPhase = 0f;

    public int brushColor = -25312;

    public int colorRed = -34278;

    public int colorWhite = -1;

    public int colorBlue = -20163;

    public float strokeWidth = 10f;

    public boolean paused = true;

    public int armStyle = 0;

    public long danceStartMs = 0;

    public long autoStartTime = 0;

    public int autoStep = 0;

    public boolean autoDance = false;

    public long autoDanceDeadline = 0;

    public boolean touchMoved = false;

    public boolean touchDragging = false;

    public boolean touchPrimed = false;

    public float touchX = 0f;

    public float touchY = 0f;

    public float baseRotation = 0f;

    public String statusText = "";

    public long elapsedMs = 0;

    public boolean autoDanceStopped = false;

    public boolean autoDanceEnabled = true;

    public void applyAnimalConfig(DrawWork params) {
        if (params == null) {
            return;
        }
        danceStarted = true;
        danceActive = true;
        // Pending refreshes and running animators are cancelled before the state is reset, so none
        // of them write old values afterwards.
        removeCallbacks(autoRefreshTask);
        autoDanceRequested = false;
        danceReset = true;
        cancelMoveAnimator();
        cancelBounceAnimator();
        cancelSpinAnimator();
        prepareAutoDance();
        cancelFadeAnimator();
        // A non-positive id falls back to the catalog default; danceId must be set before the
        // model is built from it.
        danceId = params.animalId > 0 ? params.animalId : AnimalCatalog.getDefaultAnimalId();
        animalParams = AnimalModelFactory.createPaintAutoAnimal(danceId);
        // This may replace danceId with the model's own positive id and sets baseScale, which is
        // then set again from the facing direction below.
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
        // A zero value means "keep the current color" here, so these colors cannot be set to 0
        // through this path.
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
                // Null steps and steps without points are skipped, so every stored trail has a
                // path.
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
        // Points one past the last brush stroke, so clearStrokeMask ignores input until the
        // selection is moved.
        selectedIndex = brushStrokes.size();
        brushTool = 0;
        breathPhase = 0f;
        resetTransform();
        // Posted so stopDance runs after this reset and its invalidate have finished.
        post(() -> stopDance());
        invalidate();
    }

    public final void advanceAutoStep(int styleIndex) {
        int resolvedStyle = ensureValidDance(styleIndex);
        int[] sequence = getAutoDanceStyleSequence();
        if (sequence == null || sequence.length <= 0) {
            autoStep = 0;
            return;
        }
        for (int i = 0; i < sequence.length; i++) {
            // Both sides go through ensureValidDance, so a style matches its sequence entry even
            // when either value has to be corrected. When nothing matches, step 0 is used.
            if (ensureValidDance(sequence[i]) == resolvedStyle) {
                autoStep = i;
                return;
            }
        }
        autoStep = 0;
    }

    public final void recreateDanceData() {
        if (animalParams == null) {
            animalParams = AnimalModelFactory.createPaintAutoAnimal(danceId);
        }
        // Without a model, all renderers are cleared so the draw paths that check them skip
        // drawing.
        if (animalParams == null) {
            bodyLayer = null;
            overlayLayer = null;
            backgroundRenderer = null;
            accessoryLayer = null;
            baseScale = 1f;
            return;
        }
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
        // Only the selected stroke is masked; an out-of-range selection, such as the size value
        // set in applyAnimalConfig, does nothing.
        if (brushStrokes.isEmpty() || selectedIndex < 0 || selectedIndex >= brushStrokes.size()) {
            return;
        }

        AnimalPoseLayer stroke = brushStrokes.get(selectedIndex);
        // Clears samples within 95% of the stroke radius. Squared distances are compared, so no
        // square root is needed.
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

    public final PointF screenToLocal(PointF screenPoint) {
        if (screenPoint == null) {
            return new PointF();
        }
        float scale = sizeScale;
        // A zero or negative scale is treated as 1, which avoids dividing by zero or mirroring the
        // point.
        if (scale <= 0f) {
            scale = 1f;
        }
        return new PointF((screenPoint.x - centerX) / scale, (screenPoint.y - centerY) / scale);
    }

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
        // Anchored 10% down from the figure's top. Width and height are at least 42 dp and 34 dp,
        // or 42% and 30% of the figure if larger.
        float anchorY = figure.top + figure.height() * 0.10f;
        float itemWidth = Math.max(dpToPx(42), figure.width() * 0.42f);
        float itemHeight = Math.max(dpToPx(34), figure.height() * 0.30f);
        // Always lifts, never lowers; head = 0.5 lifts the item by 1 dp.
        float bounceLift = -Math.abs(head) * dpToPx(2);
        canvas.save();
        // In double-step mode the head-brush transform is not applied.
        if (!isDoubleStep()) {
            applyBrushTransform(canvas, head, bounce);
        }
        canvas.translate(anchorX, anchorY + bounceLift);
        canvas.rotate(bounce * 2.2f);
        // Any armStyle other than 0 or 1 draws the crest.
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

    public void pauseAutoDance() {
        autoDanceStopped = true;
        if (danceAudio != null) {
            danceAudio.pause();
        }
        // A deadline of Long.MAX_VALUE is never reached, so scheduleAutoDance waits until the
        // deadline is reset.
        autoDanceDeadline = Long.MAX_VALUE;
    }

    public final float[] mapPointToScreen(float x, float y) {
        float[] point = {x, y};
        // Uses whatever drawMatrix currently holds; mapPoints writes the result back into the
        // array.
        drawMatrix.mapPoints(point);
        return point;
    }

    public final void applyPaintColor() {
        legPaint.setColor(brushColor);
        accentPaint.setColor(brushColor);
        invalidate();
    }

    public final void drawOverlays(Canvas canvas) {
        drawShadow(canvas, phase);
        drawPlacements(canvas);
        drawAnimal(canvas);
        drawAnimalFrame(canvas);
    }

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
        // Fixed slots 48 dp wide with 7 dp gaps; index 2 starts 7 + 2 × 55 = 117 dp from the bar's
        // left edge.
        float itemLeft = rect.left + padding + index * (spacing + itemWidth);
        float itemTop = rect.top + padding;
        return new RectF(itemLeft, itemTop, itemWidth + itemLeft, itemHeight + itemTop);
    }

    public void stopAnimal() {
        if (danceAudio != null) {
            danceAudio.stop();
        }
    }

    public void flipDirection() {
        moveDirection = -moveDirection;
        updateMoveDirection();
        applyPaletteColors();
        refreshPoseState();
        invalidate();
    }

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

    public final void drawAnimal(Canvas canvas) {
        if (isDoubleStep()) {
            drawDancer(canvas);
            return;
        }
        Choreography.MotionState motion = computeMotion();
        // One full wave per unit of phase; the arm wave runs twice as fast.
        float portraitWave = (float) Math.sin(phase * Math.PI * 2);
        float armWave = (float) Math.sin(phase * Math.PI * 4);
        elapsedTime = phase;
        canvas.save();
        // The view moves to the figure center plus all offsets, rotates and scales, then moves
        // back, so scaling and rotation happen about the figure center. A baseScale of -1 mirrors
        // it horizontally.
        canvas.translate(
                centerX + offsetX + extraOffsetX + motion.offsetX,
                centerY + offsetY + motion.offsetY + bobOffset
        );
        canvas.rotate(motion.rotation);
        canvas.scale(baseScale, 1f);
        canvas.scale(scaleX, scaleY);
        canvas.scale(motion.scaleX, motion.scaleY);
        canvas.translate(-centerX, -centerY);
        drawBase(canvas, portraitWave, armWave);
        canvas.restore();
    }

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
        // Seven columns share the inner width minus six gaps; an inner width of 336 dp with 6 dp
        // gaps gives (336 - 36) / 7 ≈ 42.9 dp per item.
        float itemWidth = (endRight - startLeft - 6f * spacing) / 7f;
        // Items never shrink below 32 dp, so on narrow bars the last column can extend past the
        // right padding.
        if (itemWidth < dpToPx(32)) {
            itemWidth = dpToPx(32);
        }
        // Index 7 and above wrap onto further rows, each 47 dp (40 + 7) lower.
        int row = index / 7;
        int column = index % 7;
        float itemLeft = startLeft + column * (spacing + itemWidth);
        float itemTop = row1Top + row * (rowSpacing + itemHeight);
        return new RectF(itemLeft, itemTop, itemWidth + itemLeft,
                itemHeight + itemTop);
    }

    public final int pickRandom(int[] colors) {
        if (colors == null || colors.length == 0) {
            return -25312;
        }
        return colors[random.nextInt(colors.length)];
    }

    public final void undoStroke() {
        // Undo is blocked while the dance runs, has started, or is stopping.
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
            for (int i = trails.size() - 1; i >= 0; i--) {
                Choreography.AnimalState state = trails.get(i);
                if (state == null || state.groupId != group) {
                    break;
                }
                trails.remove(i);
            }
        }

        // Steps back one selection and clamps it to [0, size - 1]; with no brush strokes it stays
        // 0.
        selectedIndex--;
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        if (selectedIndex >= brushStrokes.size()) {
            selectedIndex = Math.max(0, brushStrokes.size() - 1);
        }
        if (removed != null) {
            animalTypeId = removed.typeId;
            // The undone stroke's color is restored to the brush only while enabled is set; its
            // type is always restored.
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
        // Rotation and scale pivot on the computed anchor instead of the button's own pivot,
        // unlike applyBrushTransform.
        float anchorX = computeAnchorX(buttonId, button, solved);
        float anchorY = computeRowY(buttonId, button, solved);
        canvas.translate(solved.translateX, solved.translateY);
        canvas.rotate(solved.rotation, anchorX, anchorY);
        canvas.scale(solved.scaleX, solved.scaleY, anchorX, anchorY);
    }

    public final void drawBodyLayer(Canvas canvas) {
        if (animalLayout == null || overlayLayer == null) {
            return;
        }
        // The shared effect system is overwritten on every draw before the overlay reads it.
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

    public final int getToolColorId(int index) {
        // Index 0 and indexes past the color table return the sentinels -100 and -101, which
        // drawToolBar draws as the first-tool and undo buttons. A table color equal to either
        // value would be drawn as that button.
        if (index == 0) {
            return -100;
        }
        if (index - 1 >= 0 && index - 1 < MathUtil.TOOL_COLORS.length) {
            return MathUtil.TOOL_COLORS[index - 1];
        }
        return -101;
    }

    public final int nextStrokeColor() {
        // With one or no colors there is nothing to alternate, so the fixed default is returned.
        if (MathUtil.STROKE_COLORS.length <= 1) {
            return -25312;
        }
        int next = brushColor;
        int repeat = 0;
        // Tries up to eight draws to get a color other than the current one; it can still return
        // the current color.
        while (next == brushColor && repeat < 8) {
            next = pickRandom(MathUtil.STROKE_COLORS);
            repeat++;
        }
        return next;
    }

    /**
     * Returns whether target now holds bounds. The first valid part sets target, and later parts
     * are merged in; parts with empty bounds are skipped.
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
        // The shader is cleared after each fill because a set shader overrides the paint color;
        // the final band would otherwise use the radial gradient.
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
        // A translucent band over the bottom 28% of the view.
        canvas.drawRect(0f, height * 0.72f, width, height, backgroundPaint);
    }

    public final float getFacingSign(float value) {
        if (animalParams != null && animalParams.flipped) {
            // For flipped models the sign is inverted. Zero maps to -1 when flipped and to +1
            // otherwise.
            return value < 0f ? 1f : -1f;
        }
        return value >= 0f ? 1f : -1f;
    }

    public final void scheduleAutoDance() {
        if (!autoDancing || !autoDanceEnabled || autoDanceStopped
                || getWindowToken() == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // A zero deadline means no wait is scheduled yet; the first call starts a 3 s wait and
        // returns.
        if (autoDanceDeadline <= 0) {
            autoDanceDeadline = now + 3000L;
            return;
        }
        if (now < autoDanceDeadline) {
            return;
        }
        // When audio cannot play yet, retries in 500 ms rather than waiting the full interval.
        if (!canAutoDance()) {
            autoDanceDeadline = now + 500L;
            return;
        }
        // The next turn waits for the clip length plus 3 s; a 2000 ms clip gives a deadline 5000
        // ms from now.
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
        // startDance is called only if no dance has begun; relayout runs after the animated view
        // reset finishes.
        if (!danceStarted) {
            startDance();
        }
        resetViewAnimated(() -> relayout());
    }

    public final void drawToolBar(Canvas canvas) {
        // The toolbar is hidden while the dance is running, starting, or stopping; the brush bar
        // is drawn beneath it first.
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

    public final boolean canAutoDance() {
        if (!autoDanceEnabled || autoDanceStopped
                || getWindowToken() == null || danceAudio == null) {
            return false;
        }
        return danceAudio.canPlay(getCurrentAnimalKey());
    }

    /** 每帧推进自动走动，到达边界时翻转方向。 */
    public final void updateAutoMove() {
        if (!autoDancing) return;
        long now = System.currentTimeMillis();
        if (danceTime <= 0) {
            // The first call after a reset only records the clock and does not move, so the first
            // step never spans the time since the epoch.
            danceTime = now;
            return;
        }
        float dt = (now - danceTime) / 1000f;
        danceTime = now;
        // Caps a frame step at 50 ms so a stalled frame cannot jump the figure; a 200 ms gap moves
        // it only as far as 50 ms would.
        if (dt > 0.05f) dt = 0.05f;

        // Animals keep updating while the user drags; only the automatic walk below is skipped.
        updateAnimals(now, dt);
        if (touchDragging || touchMoved) return;

        extraOffsetX = 0f;
        float speed = getAutoForwardSpeedPxPerSecond();
        float currentCenterX = centerX + offsetX;
        float currentCenterY = centerY + offsetY;
        float nextCenterX = currentCenterX + moveDirection * speed * dt;
        float leftTurnX = getAutoForwardLeftTurnCenterX();
        float rightTurnX = getAutoForwardRightTurnCenterX();

        boolean turned = false;
        // Stops exactly on the turn line instead of overshooting it, then reverses direction on
        // the same frame.
        if (moveDirection > 0f && nextCenterX >= rightTurnX) {
            nextCenterX = rightTurnX;
            turned = true;
        } else if (moveDirection < 0f && nextCenterX <= leftTurnX) {
            nextCenterX = leftTurnX;
            turned = true;
        }

        offsetX = nextCenterX - centerX;
        offsetY = currentCenterY - centerY;

        if (turned) {
            moveDirection = -moveDirection;
            updateMoveDirection();
            applyPaletteColors();
            // Restarts the frame clock after a turn, so the next step is measured from the turn.
            danceTime = now;
        }
    }

}
