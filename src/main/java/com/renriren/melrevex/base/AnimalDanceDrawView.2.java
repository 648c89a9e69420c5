package com.renriren.melrevex.base;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import g9.AnimalTransform;
import g9.MathUtil;
import g9.DanceSpec;
import g9.AnimalFrame;
import g9.AnimalLayout;

import i9.AnimalCatalog;

import j9.FlowParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 动物舞会核心画布。
 */
public class AnimalDanceDrawView extends View {
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint headPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint legPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint tailFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int animalTypeId = 0;
    public final List<AnimalPoseLayer> brushStrokes = new ArrayList<>();
    public final List<Choreography.AnimalState> trails = new ArrayList<>();
    public final List<Choreography.BubbleState> animalSprites = new ArrayList<>();
    public final List<Choreography.AnimalPlacement> animalList = new ArrayList<>();
    public final Random random = new Random();
    public final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path clipPath = new Path();

    // 当前舞蹈与风格状态
    public int danceId = 0;
    public int danceStyle = 0;
    public int brushColor = 0xFFFF9D20;
    public String animalKey = "";
    public float strokeWidth = 10f;
    public boolean mirrored = true;
    public boolean glowEnabled = true;
    public int backgroundColor = 0xFF42A5F5;
    public int glowColor = 0xFFFFD54F;
    public int highlightColor = 0xFFFF80AB;
    public int colorIndex = 0;

    public boolean danceStarted = false;
    public int selectedIndex = 0;
    public final Paint accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix transform = new Matrix();
    public final Matrix scratchMatrix = new Matrix();
    public final Matrix baseMatrix = new Matrix();
    public float bobOffset = 0f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public boolean autoDancing = false;

    public ValueAnimator animator;

    public DanceListener listener;
    public int autoStep = 0;
    public boolean autoDance = false;
    public long autoDanceDeadline = 0L;

    public FlowParams animalParams2;
    public AnimalLayout animalParams;
    public AnimalFrame animalModel;
    public boolean started = false;

    public boolean danceStopping = false;

    public float offsetX = 0f;
    public boolean downHeld = false;
    public boolean autoDanceRequested = false;
    public boolean danceReset = false;
    public float lastX = 0f;
    public long danceStartMs = 0L;

    public float animalDownX = 0f;
    public float animalDownY = 0f;

    public boolean dragging = false;
    public boolean enabled = true;

    // 渲染参数与动画控制器
    public final Paint outlinePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path clipPath2 = new Path();

    public ValueAnimator poseAnimator;
    public ValueAnimator moveAnimator;
    public ValueAnimator fadeAnimator;

    public float animProgress = 1f;
    public final Paint toolPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public float centerX;
    public float centerY;

    public float bounceY = 0f;
    public float bounceZ = 0f;
    public ValueAnimator introAnimator;
    public int brushAlpha = 100;
    public float introX = 0f;
    public boolean dragging2 = false;
    public long elapsedMs = 0L;
    public float phase = 0f;
    public float sizeScale = 1f;


    /**
     * 绘制颜色按钮：圆角底板、带阴影与高光的色块，选中时加描边。
     */
    public final void drawButton(Canvas canvas, RectF r, int iconColor) {
        // A color counts as selected only when the view is not enabled and brushColor equals it
        // exactly.
        boolean selected = !enabled && brushColor == iconColor;
        toolPaint.setStyle(Paint.Style.FILL);
        toolPaint.setColor(selected ? 0xFFFFE7A3 : 0xEEFFFFFF);
        float corner = dpToPx(16f);
        canvas.drawRoundRect(r, corner, corner, toolPaint);
        float cx = r.centerX();
        float cy = r.centerY();
        float radius = Math.min(r.width(), r.height()) * 0.30f;
        toolPaint.setColor(0x22000000);
        // The translucent circle 1 dp lower is drawn before the color disc so it shows as a drop
        // shadow beneath it.
        canvas.drawCircle(cx, cy + dpToPx(1f), radius, toolPaint);
        toolPaint.setColor(iconColor);
        canvas.drawCircle(cx, cy, radius, toolPaint);
        toolPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx - radius * 0.35f, cy - radius * 0.35f, radius * 0.28f, toolPaint);
        if (selected) {
            toolPaint.setStyle(Paint.Style.STROKE);
            toolPaint.setStrokeWidth(dpToPx(2.4f));
            toolPaint.setColor(0xFF7A4A12);
            canvas.drawCircle(cx, cy, radius + dpToPx(4f), toolPaint);
            // The shared paint is set back to FILL so the next call starts from the style it
            // expects.
            toolPaint.setStyle(Paint.Style.FILL);
        }
    }

    /**
     * 遍历所有工具按钮矩形，命中后返回索引，否则返回 -1。
     */
    public final int findButtonAt(float touchX, float touchY) {
        for (int i = 0; i < MathUtil.toolCount; i++) {
            RectF rect = getToolItemRect(i);
            // Where rectangles overlap, the lowest matching index wins. Null rectangles are
            // skipped.
            if (rect != null && rect.contains(touchX, touchY)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 结束舞蹈状态并切换到自动舞蹈。
     */
    public final void stopDance() {
        danceStarted = false;
        startAutoDance2();
    }

    /**
     * 取消动画并释放引用。
     */
    public final void cancelMoveAnimator() {
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
    }

    /**
     * 先绘制轨迹项，再按当前画笔颜色与选中图层的宽度绘制路径。
     */
    public final void drawTrail(Canvas canvas) {
        drawSpots(canvas);
        int layerId = 0;
        if (!brushStrokes.isEmpty() && selectedIndex >= 0 && selectedIndex < brushStrokes.size()) {
            AnimalPoseLayer selected = brushStrokes.get(selectedIndex);
            // Layer id 0 is used when no valid layer is selected.
            if (selected != null) layerId = selected.id;
        }
        float scale = getItemOffset(layerId);
        drawPathByStyle(canvas, clipPath, brushColor, animalTypeId, scale, true);
    }

    /**
     * 根据传入 id 在 brushStrokes 中查找对应的动物图层。
     */
    public final AnimalPoseLayer findButtonById(int id) {
        for (AnimalPoseLayer layer : brushStrokes) {
            if (layer.id == id) return layer;
        }
        return null;
    }

    /**
     * 非自动模式且选中项有效时，记录带数值的事件。
     */
    public final void notifyListener(String key, int value) {
        if (!autoDancing && !started && !danceStopping) {
            // An out-of-range selectedIndex drops the event instead of recording it.
            if (selectedIndex < 0 || selectedIndex >= brushStrokes.size()) return;
            animalParams2.recordWithValue(key, value);
        }
    }

    /**
     * 取消矩阵过渡动画并释放引用。
     */
    public final void cancelBounceAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * 自动模式下先画阴影，再在当前矩阵下绘制背景、轨迹项与身体层。
     */
    public final void drawScene(Canvas canvas) {
        // The shadow is drawn before the matrix is applied, so it is not moved or scaled with the
        // scene.
        if (autoDancing) drawShadow(canvas, 0f);
        canvas.save();
        canvas.concat(transform);
        drawBackground(canvas);
        drawSpots(canvas);
        drawBodyLayer(canvas);
        canvas.restore();
    }

    /**
     * 逆序遍历动物列表，优先命中上层记录；命中范围即返回该实例。
     */
    public final Choreography.AnimalPlacement findSpotAt(float touchX, float touchY) {
        if (animalList.isEmpty()) return null;
        // Walking from the end makes the most recently added placement win when hit areas overlap.
        for (int i = animalList.size() - 1; i >= 0; i--) {
            Choreography.AnimalPlacement placement = animalList.get(i);
            if (placement == null) continue;
            float halfW = getWidthSpread(placement);
            float halfH = getHeightSpread(placement);
            // The hit box is centred on the placement and uses the two spreads as half-sizes.
            if (new RectF(placement.x - halfW, placement.y - halfH, placement.x + halfW, placement.y + halfH).contains(touchX, touchY)) {
                return placement;
            }
        }
        return null;
    }

    /**
     * 动画帧回调：更新 phase，推进自动移动与自动舞蹈后重绘。
     */
    public final void onScaleUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        phase = value;
        updateAutoMove();
        scheduleAutoDance();
        invalidate();
    }

    /**
     * 取消动画并释放引用。
     */
    public final void cancelSpinAnimator() {
        if (moveAnimator != null) {
            moveAnimator.cancel();
            moveAnimator = null;
        }
    }

    /**
     * 遍历轨迹列表，逐个绘制。
     */
    public final void drawSpots(Canvas canvas) {
        for (Choreography.AnimalState trail : trails) drawTrailItem(canvas, trail);
    }

    /**
     * 按 sizeScale 将相对坐标映射到以中心点为原点的视图坐标；为 null 时返回中心点。
     */
    public final PointF mapPoint(PointF point) {
        // Example: with center (500, 800) and sizeScale 2, point (10, −5) maps to (520, 790).
        if (point == null) return new PointF(centerX, centerY);
        float scale = sizeScale;
        return new PointF(centerX + point.x * scale, centerY + point.y * scale);
    }

    /**
     * 已请求自动舞蹈、未重置且不在自动模式时记录事件。
     */
    public final void reportEvent(String event) {
        if (!autoDanceRequested || danceReset || autoDancing) return;
        animalParams2.record(event);
    }

    /**
     * 取消动画并释放引用。
     */
    public final void cancelTouchAnimator() {
        if (introAnimator != null) {
            introAnimator.cancel();
            introAnimator = null;
        }
    }

    /**
     * 在舞台上方随机位置添加一个小动物，数量达到上限后不再添加。
     */
    public void spawnBubble() {
        if (!isBodyReady()) return;
        if (!autoDancing || !started) return;
        if (trails.isEmpty()) return;
        // brushAlpha is used as the cap on animalList size, so a value of 0 or less stops spawning
        // entirely.
        int maxAnimals = brushAlpha;
        if (animalList.size() >= maxAnimals) return;

        Choreography.AnimalPlacement spot = new Choreography.AnimalPlacement();
        float scale = randomBetween(0.15f, 0.45f);
        spot.scale = scale;
        float baseW = (animalParams != null && animalParams.width > 0f) ? animalParams.width : sizeScale * 285f;
        float baseH = (animalParams != null && animalParams.height > 0f) ? animalParams.height : sizeScale * 285f;
        // The padding grows with the random scale, so a larger animal is kept further from the
        // edges.
        float padX = baseW * scale;
        float padY = baseH * scale;

        // The range is the narrower of an edge margin and a fixed band: 24%..76% of width and
        // 14%..34% of height. On a 1080-wide view the band alone spans 259.2..820.8.
        float minX = Math.max(dpToPx(16f) + padX, getWidth() * 0.24f);
        float maxX = Math.min(getWidth() - padX - dpToPx(16f), getWidth() * 0.76f);
        float minY = Math.max(dpToPx(48f) + padY, getHeight() * 0.14f);
        float maxY = Math.min(getHeight() - padY - dpToPx(120f), getHeight() * 0.34f);

        // When padding makes the range empty or inverted, the animal falls back to a fixed point
        // instead of calling randomBetween with min above max.
        spot.x = (maxX <= minX) ? getWidth() * 0.5f : randomBetween(minX, maxX);
        spot.y = (maxY <= minY) ? getHeight() * 0.30f : randomBetween(minY, maxY);
        spot.seed = random.nextFloat();

        int[] styles = getSmallAnimalStyleSequence();
        if (styles == null || styles.length <= 0) {
            styles = new int[]{getDanceSpec().defaultStyle()};
        }
        // Styles are cycled by how many animals already exist, so the nth spawn takes entry n
        // modulo the sequence length.
        int styleIndex = animalList.size() % styles.length;
        spot.styleIndex = styleIndex;
        spot.style = ensureValidStep(styles[styleIndex]);

        long now = System.currentTimeMillis();
        // Each new animal starts 260 ms later for every animal already present. The third spawn
        // starts 520 ms after now, while spawnTimeMs keeps the real creation time.
        spot.startTimeMs = now + animalList.size() * 260L;
        spot.spawnTimeMs = now;
        spot.facing = random.nextBoolean() ? 1f : -1f;
        spot.offset = getFacingSign(spot.facing);

        animalList.add(spot);
        invalidate();
    }

    /**
     * 绘制折线画笔图标，两侧交替点缀浅色与深色小圆点。
     */
    public final void drawPawIcon(Canvas canvas, RectF rect, boolean selected) {
        float cx = rect.centerX();
        float cy = rect.centerY();
        // A brushColor of 0 falls back to 0xFFFF9D20, the field's initial value, so the icon is
        // never drawn fully transparent.
        int iconTint = brushColor == 0 ? 0xFFFF9D20 : brushColor;
        outlinePaint2.setShader(null);
        outlinePaint2.setPathEffect(null);
        outlinePaint2.setStyle(Paint.Style.STROKE);
        outlinePaint2.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint2.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint2.setStrokeWidth(dpToPx(selected ? 5.2f : 4.8f));
        outlinePaint2.setColor(iconTint);
        outlinePaint2.setAlpha(235);
        clipPath2.reset();
        clipPath2.moveTo(cx - dpToPx(15f), cy + dpToPx(5f));
        clipPath2.lineTo(cx - dpToPx(6f), cy - dpToPx(3f));
        clipPath2.lineTo(cx + dpToPx(4f), cy + dpToPx(4f));
        clipPath2.lineTo(cx + dpToPx(15f), cy - dpToPx(6f));
        canvas.drawPath(clipPath2, outlinePaint2);
        outlinePaint2.setStyle(Paint.Style.FILL);
        outlinePaint2.setShader(null);
        int lighter = blendWithWhite(iconTint, 0.62f);
        int darker = darkenColor(iconTint, 0.32f);
        // Five dots step 6 dp apart starting 12 dp left of centre. They alternate between 9 dp
        // below in the lighter tint and 9 dp above in the darker tint.
        for (int i = 0; i < 5; i++) {
            float px = cx - dpToPx(12f) + i * dpToPx(6f);
            float py = cy + (i % 2 == 0 ? dpToPx(9f) : -dpToPx(9f));
            outlinePaint2.setColor(i % 2 == 0 ? lighter : darker);
            // Alpha is set after setColor because setColor overwrites it.
            outlinePaint2.setAlpha(155);
            canvas.drawCircle(px, py, dpToPx(1.35f), outlinePaint2);
        }
        outlinePaint2.setAlpha(255);
    }

    /**
     * 按点到锚点的归一化距离计算影响程度：阈值内为 0，越靠近边缘越接近 1。
     */
    public final float computeInfluence(float x, float y, RectF bounds, AnimalTransform part, int poseId) {
        if (bounds == null || part == null) return 0f;
        // Width and height are floored at 1 so a degenerate rectangle still yields finite anchors.
        // A radius near zero makes that axis contribute 0.
        float width = Math.max(1f, bounds.width());
        float height = Math.max(1f, bounds.height());
        float anchorX = bounds.left + width * MathUtil.clamp01(part.anchorX);
        float anchorY = bounds.top + height * MathUtil.clamp01(part.anchorY);

        // Each radius is the distance from the anchor to the farther edge, so normalized reaches 1
        // at the far side wherever the anchor sits. For example, width 100 with anchorX 0.25 gives
        // radiusX 75, and a point 70 from the left edge gives dx = 0.6.
        float radiusX = Math.max(Math.abs(bounds.left - anchorX), Math.abs(bounds.right - anchorX));
        float radiusY = Math.max(Math.abs(bounds.top - anchorY), Math.abs(bounds.bottom - anchorY));
        float dx = radiusX <= 0.001f ? 0f : Math.abs(x - anchorX) / radiusX;
        float dy = radiusY <= 0.001f ? 0f : Math.abs(y - anchorY) / radiusY;
        // Special styles measure only horizontal distance and use a wider dead zone of 0.45. Other
        // styles take the larger of the two axes and use 0.18.
        float normalized = isSpecialStyle(poseId) ? dx : Math.max(dx, dy);
        normalized = MathUtil.clamp01(normalized);

        float threshold = isSpecialStyle(poseId) ? 0.45f : 0.18f;
        if (normalized <= threshold) return 0f;
        // The part past the threshold is rescaled to 0..1 before smoothing. In the dx = 0.6
        // example, a normal style gives (0.6 − 0.18) / 0.82 ≈ 0.51.
        float influence = (normalized - threshold) / (1f - threshold);
        return smoothStep(MathUtil.clamp01(influence));
    }

    /**
     * 过渡动画帧回调：更新晃动进度，进度首次达到 0.35 时触发一次震动。
     */
    public final void onTransitionUpdate(ValueAnimator animation) {
        introX = (Float) animation.getAnimatedValue();
        updateShake(introX);
        // dragging2 latches after the first vibration, so later frames above 0.35 do not vibrate
        // again until it is cleared.
        if (!dragging2 && introX >= 0.35f) {
            dragging2 = true;
            triggerVibration();
        }
        invalidate();
    }

    /**
     * 取消动画并释放引用。
     */
    public final void cancelFadeAnimator() {
        if (poseAnimator != null) {
            poseAnimator.cancel();
            poseAnimator = null;
        }
    }

    /**
     * 推进下一个风格：循环获取自动舞蹈动作序列并应用。
     */
    public final void advanceStyle() {
        int[] styles = getAutoDanceStyleSequence();
        if (styles == null || styles.length <= 0) return;
        // autoStep advances before it is used. With a three-entry sequence and autoStep at 0, the
        // order applied is 1, 2, 0. An autoStep left past the end by a longer earlier sequence
        // also wraps to 0.
        autoStep++;
        if (autoStep >= styles.length) autoStep = 0;
        setDanceStyle2(ensureValidDance(styles[autoStep]));
    }



    /**
     * Draw order sets the stacking, bottom to top:
     */
    public final void drawStrokePath(Canvas canvas, Path stroke, int baseColor, float stroke_width, boolean selected) {
        // 多层描边：外晕、主体、高光、阴影与虚线纹理
        accentPaint.setShader(null);
        accentPaint.setPathEffect(null);
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setStrokeCap(Paint.Cap.ROUND);
        accentPaint.setStrokeJoin(Paint.Join.ROUND);
        float outerWidth = stroke_width + dpToPx(3.2f);
        accentPaint.setStrokeWidth(outerWidth);
        accentPaint.setColor(baseColor);
        // setColor also replaces alpha, so each setAlpha must come after its setColor.
        accentPaint.setAlpha(selected ? 170 : 155);
        canvas.drawPath(stroke, accentPaint);

        accentPaint.setStrokeWidth(Math.max(dpToPx(2.2f), stroke_width * 0.72f));
        accentPaint.setColor(baseColor);
        accentPaint.setAlpha(selected ? 245 : 225);
        canvas.drawPath(stroke, accentPaint);

        accentPaint.setStrokeWidth(Math.max(dpToPx(1.4f), stroke_width * 0.28f));
        accentPaint.setColor(0xFFFFFFFF);
        accentPaint.setAlpha(80);
        canvas.save();
        canvas.translate(dpToPx(1.8f), -dpToPx(1.3f));
        canvas.drawPath(stroke, accentPaint);
        canvas.restore();

        accentPaint.setColor(0xFF6D4C41);
        accentPaint.setAlpha(42);
        canvas.save();
        canvas.translate(-dpToPx(1.6f), dpToPx(1.5f));
        canvas.drawPath(stroke, accentPaint);
        canvas.restore();

        accentPaint.setStrokeWidth(Math.max(dpToPx(1.1f), stroke_width * 0.22f));
        accentPaint.setColor(baseColor);
        accentPaint.setAlpha(95);
        accentPaint.setPathEffect(new DashPathEffect(
                new float[]{dpToPx(5f), dpToPx(3.5f)},
                0f));
        canvas.save();
        canvas.translate(0f, dpToPx(2.2f));
        canvas.drawPath(stroke, accentPaint);
        canvas.restore();

        accentPaint.setPathEffect(null);
        accentPaint.setAlpha(255);
    }

    public final String brushNameFor(int styleId) {
        if (styleId == 1) {
            return "brush_crayon";
        }
        if (styleId == 2) {
            return "brush_rainbow";
        }
        return "brush_round";
    }

    public final void onBounceUpdate(ValueAnimator a) {
        // 前 34% 偏向目标并拉伸，之后回落并做正弦形变
        float p = (Float) a.getAnimatedValue();
        // Before 34% progress, bobOffset eases out cubically from bounceY to bounceZ while the
        // body narrows and stretches. At p = 0.17, q = 0.5 and squash = 0.875, giving scaleX ≈
        // 0.984 and scaleY ≈ 1.031.
        if (p < 0.34f) {
            float q = 1f - (p / 0.34f);
            float squash = 1f - q * q * q;
            bobOffset = bounceY + (bounceZ - bounceY) * squash;
            scaleX = 1f - squash * 0.018f;
            scaleY = 1f + squash * 0.035f;
        } else {
            // The rest of the run, 0.34..1, maps onto q = 0..1. Smoothstep takes bobOffset from
            // bounceZ back to 0, so the offset has no jump at the split. sin(q·π) makes the
            // widening peak at q = 0.5 and return to about 1 at the end.
            float q = (p - 0.34f) / 0.66f;
            float smooth = q * q * (3f - 2f * q);
            bobOffset = bounceZ + (0f - bounceZ) * smooth;
            float lift = (float) Math.sin(q * Math.PI);
            scaleX = 1f + lift * 0.035f;
            scaleY = 1f - lift * 0.03f;
        }
        invalidate();
    }

    public final void animatePose(int style, boolean autoApply) {
        DanceSpec spec = getDanceSpec();
        if (!spec.isValid(style)) {
            style = spec.defaultStyle();
        }
        // Re-selecting the current style skips the state change and the loop restart, but still
        // refreshes the palette when asked.
        if (danceStyle == style) {
            if (autoApply) {
                applyPaletteColors();
            }
            invalidate();
            return;
        }
        danceStyle = style;
        if (autoApply) {
            applyPaletteColors();
        }
        // The loop animation restarts only when auto mode is on and fadeAnimator exists.
        if (autoDancing && fadeAnimator != null) {
            startLoopAnimation();
        }
        invalidate();
    }

    /**
     * 从当前矩阵过渡到目标矩阵，结束后同步矩阵与逆矩阵并执行回调。
     */
    public final void animateMatrixTo(Matrix target, Runnable onEnd) {
        // Cancelling first leaves only one transition running. Android still calls onAnimationEnd
        // for a cancelled animator, so a cut-off transition snaps to its own target and runs its
        // onEnd before the new one begins.
        cancelBounceAnimator();
        // The start values are copied before the target is stored. This makes from and to fixed
        // snapshots that later writes to transform cannot alter.
        scratchMatrix.set(transform);
        baseMatrix.set(target);
        animProgress = 0f;
        // The update lambda captures these three arrays and reuses them on every frame.
        float[] from = new float[9];
        float[] to = new float[9];
        float[] current = new float[9];
        scratchMatrix.getValues(from);
        baseMatrix.getValues(to);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(420);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> applyMatrixFrame(current, from, to, a));
        animator.addListener(new Choreography.AnimatorEndAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                // Writing the exact target at the end removes leftover interpolation error. The
                // inverse is recomputed only here, so it matches transform only once the
                // transition has finished.
                AnimalDanceDrawView.getTransformMatrix(AnimalDanceDrawView.this)
                        .set(AnimalDanceDrawView.getBaseMatrix(AnimalDanceDrawView.this));
                AnimalDanceDrawView.getTransformMatrix(AnimalDanceDrawView.this)
                        .invert(AnimalDanceDrawView.getInverseMatrix(AnimalDanceDrawView.this));
                AnimalDanceDrawView.setAnimator(AnimalDanceDrawView.this, null);
                if (onEnd != null) onEnd.run();
                AnimalDanceDrawView.this.invalidate();
            }
        });
        animator.start();
    }

    public final void drawSelectionHighlight(Canvas canvas) {
        if (brushStrokes.isEmpty() || selectedIndex < 0 || selectedIndex >= brushStrokes.size())
            return;
        AnimalPoseLayer layer = brushStrokes.get(selectedIndex);
        tailFillPaint.setColor(0x16FFB300);
        canvas.drawRoundRect(layer.bounds, dpToPx(20f), dpToPx(20f), tailFillPaint);
    }

    /**
     * 返回颜色对应的名称键，未知颜色返回空串。
     */
    public final String colorNameFor(int color) {
        // Matching uses the full ARGB value, so a listed color with any other alpha yields the
        // empty string.
        if (color == 0xFFFF3B30) return "color_red";
        if (color == 0xFFFF9500) return "color_orange";
        if (color == 0xFFFFCC00) return "color_yellow";
        if (color == 0xFF34C759) return "color_green";
        if (color == 0xFF32ADE6) return "color_blue";
        if (color == 0xFFAF52DE) return "color_purple";
        if (color == 0xFFFF5FA2) return "color_pink";
        if (color == 0xFF8D6E63) return "color_brown";
        if (color == 0xFF212121) return "color_black";
        if (color == 0xFFFFFFFF) return "color_white";
        if (color == 0xFF9E9E9E) return "color_gray";
        if (color == 0xFF26C6DA) return "color_cyan";
        return "";
    }

    /**
     * 按比例与白色混合，结果不透明。
     */
    public final int blendWithWhite(int color, float amount) {
        float clamped = MathUtil.clamp01(amount);
        // The input alpha is dropped. Example: a green channel of 32 with amount 0.5 becomes 32 +
        // 223 × 0.5 + 0.5, truncated to 144.
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        int mixedR = Math.max(0, Math.min(255, (int) (r + (255 - r) * clamped + 0.5f)));
        int mixedG = Math.max(0, Math.min(255, (int) (g + (255 - g) * clamped + 0.5f)));
        int mixedB = Math.max(0, Math.min(255, (int) (b + (255 - b) * clamped + 0.5f)));
        return (0xFF << 24) | (mixedR << 16) | (mixedG << 8) | mixedB;
    }

    /**
     * 依次取模型名称、按 danceId 查到的名称、默认名称，生成 animalKey。
     */
    public final void updateBrushLabel() {
        AnimalCatalog.ensureLoaded();
        String name = animalModel != null && animalModel.name != null ? animalModel.name : "";
        // A blank name, not only an empty one, falls through to the lookup by danceId and then to
        // the default.
        if (name == null || name.trim().length() <= 0) {
            name = AnimalCatalog.animalNameFor(danceId);
        }
        if (name == null || name.trim().length() <= 0) {
            name = AnimalCatalog.defaultName();
        }
        animalKey = normalizeAnimalKey(name);
    }

    public final void resetViewAnimated(Runnable onEnd) {
        animateMatrixTo(new Matrix(), onEnd);
    }

    /**
     * 用加粗描边绘制当前选中图层的路径。
     */
    public final void drawSelectedStroke(Canvas canvas) {
        if (brushStrokes.isEmpty() || selectedIndex < 0 || selectedIndex >= brushStrokes.size())
            return;
        AnimalPoseLayer layer = brushStrokes.get(selectedIndex);
        bubblePaint.setStrokeWidth(dpToPx(7f));
        canvas.drawPath(layer.path, bubblePaint);
    }

    /**
     * 不同样式对应不同轨迹粗细。
     */
    public final float getTrailScale(int style) {
        // Unlisted styles get 5 dp. No id appears in two lists, so the order of the checks does
        // not change the result.
        if (style == 20) return dpToPx(3.2f);
        if (style == 44 || style == 48) return dpToPx(3.5f);
        if (style == 21 || style == 22 || style == 23 || style == 13 || style == 3
                || style == 38 || style == 39 || style == 40) return dpToPx(3.7f);
        if (style == 7 || style == 29 || style == 14 || style == 15 || style == 30
                || style == 31 || style == 32) return dpToPx(4.0f);
        if (style == 41) return dpToPx(4.5f);
        if (style == 8 || style == 4 || style == 24 || style == 25 || style == 33
                || style == 34 || style == 35 || style == 36 || style == 37) return dpToPx(4.6f);
        if (style == 5 || style == 6 || style == 27 || style == 46 || style == 47) return dpToPx(4.4f);
        if (style == 16 || style == 17 || style == 18 || style == 19 || style == 28
                || style == 11 || style == 12 || style == 26) return dpToPx(4.6f);
        return dpToPx(5.0f);
    }
}
