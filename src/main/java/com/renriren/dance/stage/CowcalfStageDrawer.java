/*
 * Paints a cartoon pasture backdrop and an animated grass stage oval onto an Android Canvas
 * through the two StageRenderer calls. drawBackground paints back to front: sky and sun, clouds,
 * hills, fence, ground, then the milk bottle, the bucket and small decorations, so each later
 * layer covers the earlier ones. drawStageBase places three stacked ovals from the layout, pulse
 * and offsets, then adds dots, daisies and grass blades on top. Every helper draws through one
 * shared RectF, one shared Path and a set of long-lived Paints, so draws must not overlap. Most
 * motion follows the seconds argument, while clouds and bubbles use a wall clock that starts on
 * the first frame.
 */
package com.renriren.dance.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StagePulse;
import com.renriren.dance.base.StageRenderer;

/**
 * 小牛犊舞台主题 - 可爱奶牛牧场主题
 * 1. 草地、云、栅栏、牛奶瓶、牛奶桶，多元素丰富内容
 * 2. 舞台装饰更多，牛奶泡泡、小花、草丛、小点
 */
public class CowcalfStageDrawer implements StageRenderer {

    /**
     * Each Paint serves one group of elements and keeps its style, colour, shader and stroke
     * between calls. A helper either sets what it draws with or relies on its caller to have set
     * it, and several helpers end by returning the style to FILL.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fencePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bottlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bucketPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint flowerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch shapes reused by every helper: each is set or reset right before a single draw, so
     * nothing from the previous shape carries over.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    // 统一速度：越小越悠闲，不同元素通过初始相位形成差异
    private static final float CLOUD_SPEED = 0.020f;
    private static final float BUBBLE_SPEED = 0.30f;
    private static final float FLOWER_SPEED = 0.42f;
    private static final float GRASS_SPEED = 0.34f;

    /**
     * Zero means the clock has not started; sceneSeconds sets it on its first call and never
     * clears it, so cloud and bubble time keeps growing for the life of this object.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * Order matters because nothing is cleared between layers: the sky rectangle covers the whole
     * surface first, and the ground is drawn after the hills and fence so its top edge overlaps
     * their lower parts.
     */
    @Override
    public void drawBackground(
            Canvas canvas,
            int w,
            int h,
            float offsetX,
            float offsetY,
            float scale,
            float seconds
    ) {
        // A surface with no area gives nothing to draw, so every layer is skipped.
        if (canvas == null || w <= 0 || h <= 0) {
            return;
        }

        drawBabyPastureSky(canvas, w, h, scale, seconds);
        drawSoftClouds(canvas, w, h, scale);
        drawDistantBabyHills(canvas, w, h);
        drawCuteFence(canvas, w, h, scale);
        drawSoftGrassGround(canvas, w, h, scale, seconds);

        // 奶瓶和奶桶
        drawMilkBottle(canvas, w * 0.14f, h * 0.67f, scale * 0.78f, -8f);
        // Example at w=1080, h=1920: the bottle sits at (151.2, 1286.4) with a fixed tilt of -8
        // degrees, and the bucket at (907.2, 1344). Only the bucket receives seconds, so only the
        // bucket moves.
        drawMilkBucket(canvas, w * 0.84f, h * 0.70f, scale * 0.76f, seconds);

        // 装饰更多
        drawBabyFlowers(canvas, w, h, scale, seconds);
        drawMilkBubbles(canvas, w, h, scale, seconds);
        drawSmallGrassTufts(canvas, w, h, scale, seconds);
    }

    /**
     * Draws the stage as three concentric ovals (half-widths 265, 220 and 150, half-heights 50, 33
     * and 20, times scale), from a soft radial glow to a white ring to a green centre.
     */
    @Override
    public void drawStageBase(
            Canvas canvas,
            StageLayout layout,
            StagePulse pulse,
            float centerX,
            float centerY,
            float offsetX,
            float offsetY,
            float shiftX,
            float scale,
            float seconds
    ) {
        if (canvas == null || layout == null || pulse == null) {
            return;
        }

        // The stage centre follows padding, drag offset and shake horizontally. Vertically it sits
        // at 1.30 × layout.stageOffsetY plus padding.
        float cx = centerX + offsetX + shiftX;
        float cy = layout.stageOffsetY * 1.30f + (centerY + offsetY);
        // abs(sin) keeps the scale at or above 1 and peaks twice per unit of seconds. Only the widths
        // use it, so the ovals breathe sideways while their heights stay fixed.
        float waveScale = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2f)) * pulse.amplitude;

        // 草地底座
        stagePaint.setStyle(Paint.Style.FILL);
        // With a shader set, the paint's alpha still multiplies the gradient. The last colour left
        // on stagePaint (0x66 alpha from the inner oval of the previous frame) would otherwise
        // fade this glow.
        stagePaint.setAlpha(255);
        // The gradient reaches transparent at 285 × scale, past the 265 half-width, so the oval's
        // sides fade out. Its top and bottom sit only about a sixth of that radius from the centre
        // and stay near the opaque first stop.
        stagePaint.setShader(new RadialGradient(
                cx,
                cy,
                285f * scale * waveScale,
                new int[]{
                        0xDDFFFFFF,
                        0x88CFF7A8,
                        0x00FFFFFF
                },
                new float[]{0f, 0.48f, 1f},
                Shader.TileMode.CLAMP
        ));
        rect.set(
                cx - 265f * scale * waveScale,
                cy - 50f * scale,
                cx + 265f * scale * waveScale,
                cy + 50f * scale
        );
        canvas.drawOval(rect, stagePaint);
        // A shader overrides the paint colour, so it must be removed before the solid ovals below
        // can use setColor.
        stagePaint.setShader(null);

        stagePaint.setColor(0x88FFFFFF);
        rect.set(
                cx - 220f * scale * waveScale,
                cy - 33f * scale,
                cx + 220f * scale * waveScale,
                cy + 33f * scale
        );
        canvas.drawOval(rect, stagePaint);

        // 内圈
        stagePaint.setColor(0x668FE56F);
        rect.set(
                cx - 150f * scale * waveScale,
                cy - 20f * scale,
                cx + 150f * scale * waveScale,
                cy + 20f * scale
        );
        canvas.drawOval(rect, stagePaint);

        // The decorations take cx, cy and scale but not waveScale, so they keep their place while
        // the ovals stretch.
        drawStageMilkDots(canvas, cx, cy, scale, seconds);
        drawStageTinyFlowers(canvas, cx, cy, scale, seconds);
        drawStageGrassLines(canvas, cx, cy, scale, seconds);
    }

    // ===================== 天空、云、山 =====================

    private void drawBabyPastureSky(Canvas canvas, int w, int h, float s, float t) {
        // The sky gradient spans from the top edge to h. Green stops near the bottom blend into
        // the ground drawn later.
        bgPaint.setStyle(Paint.Style.FILL);

        bgPaint.setShader(new LinearGradient(
                0,
                0,
                0,
                h,
                new int[]{
                        0xFFE7F8FF,
                        0xFFFFF7D6,
                        0xFFEAF8C8,
                        0xFFD8F0A8
                },
                new float[]{0f, 0.38f, 0.72f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, 0, w, h, bgPaint);
        bgPaint.setShader(null);

        float sunX = w * 0.20f;
        float sunY = h * 0.14f;
        // The sun follows surface height rather than the scale argument: h=720 gives 31, h=1440
        // gives 2.0 clamped to 1.35, so 41.85, and h=360 gives 0.5 raised to 0.72, so 22.32.
        float sunR = 31f * clamp(h / 720f, 0.72f, 1.35f);
        // Grows the sun by up to 2.5%, peaking twice per unit of seconds, like the stage's
        // breathing.
        float sunMove = 1f + Math.abs((float) Math.sin(t * Math.PI * 2f)) * 0.025f;

        // The glow radius is 55% of the shorter side and ignores the sun's size, so the soft halo
        // stays large on small suns.
        bgPaint.setShader(new RadialGradient(
                sunX,
                sunY,
                Math.min(w, h) * 0.55f,
                0x88FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(sunX, sunY, Math.min(w, h) * 0.55f, bgPaint);
        bgPaint.setShader(null);

        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(0x44FFD54F);
        canvas.drawCircle(sunX, sunY, sunR * 1.95f * sunMove, sunPaint);

        sunPaint.setColor(0x66FFE082);
        canvas.drawCircle(sunX, sunY, sunR * 1.42f * sunMove, sunPaint);

        sunPaint.setColor(0xFFFFD65A);
        canvas.drawCircle(sunX, sunY, sunR * sunMove, sunPaint);

        sunPaint.setColor(0x66FFFFFF);
        // The highlight is pulled up and left by 0.28 radius and scales with sunMove, so it stays
        // on the disc as the sun pulses.
        canvas.drawCircle(sunX - sunR * sunMove * 0.28f, sunY - sunR * sunMove * 0.28f, sunR * 0.34f * sunMove, sunPaint);
    }

    private void drawSoftClouds(Canvas canvas, int w, int h, float s) {
        // Clouds run on the wall clock from sceneSeconds, not the seconds argument, so their drift
        // continues steadily whatever time value the caller passes.
        float time = sceneSeconds();
        cloudPaint.setStyle(Paint.Style.FILL);

        // The two clouds differ in phase (0.04 versus 0.52) and speed (0.78×), so they cross
        // rather than move in step. The first makes one out-and-back trip every 1 / 0.020 = 50
        // seconds.
        drawOneMovingCloud(canvas, w, h * 0.18f, 0.82f * s, time, CLOUD_SPEED, 0.04f, 0xAAFFFFFF);
        drawOneMovingCloud(canvas, w, h * 0.27f, 0.60f * s, time, CLOUD_SPEED * 0.78f, 0.52f, 0x88FFFFFF);

        drawHeartCloud(canvas, w * 0.76f, h * 0.15f, 0.72f * s);
    }

    private void drawOneMovingCloud(
            Canvas canvas,
            int w,
            float y,
            float scale,
            float time,
            float speed,
            float phase,
            int color
    ) {
        // Keeps the cloud's body off the edges. Example: scale 0.82 gives a margin of 72.16, so on
        // w=1080 the cloud centre travels between 72.16 and 1007.84.
        float margin = 160f * scale * 0.55f;
        float startX = margin;
        float endX = w - margin;
        // On a surface narrower than two margins the travel span would be negative; pinning endX
        // parks the cloud at startX instead.
        if (endX < startX) {
            endX = startX;
        }
        // Example: time × speed + phase = 1.3 gives progress 0.6, so x = 72.16 + 935.68 × 0.6 ≈
        // 633.6.
        float x = startX + (endX - startX) * pingPongProgress(time * speed + phase);

        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, scale);
    }

    private void drawOneCloud(Canvas canvas, float cx, float cy, float s) {
        // The caller sets the cloud colour. It is saved here because the highlight below changes
        // cloudPaint, and the saved colour is put back for the next draw.
        int color = cloudPaint.getColor();

        canvas.drawCircle(cx - 38f * s, cy + 8f * s, 20f * s, cloudPaint);
        canvas.drawCircle(cx - 14f * s, cy - 4f * s, 28f * s, cloudPaint);
        canvas.drawCircle(cx + 20f * s, cy + 4f * s, 22f * s, cloudPaint);
        canvas.drawCircle(cx + 46f * s, cy + 10f * s, 16f * s, cloudPaint);

        // A rounded bar under the four puffs fills the gaps between them and gives the cloud a
        // flat bottom.
        rect.set(cx - 58f * s, cy + 5f * s, cx + 64f * s, cy + 28f * s);
        canvas.drawRoundRect(rect, 20f * s, 20f * s, cloudPaint);

        // 云朵高光，画完恢复原颜色
        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(cx - 22f * s, cy - 12f * s, 10f * s, cloudPaint);
        cloudPaint.setColor(color);
    }

    /**
     * This cloud stays still and does not use time. It sets its own style and colour and leaves
     * cloudPaint at 0x66 white.
     */
    private void drawHeartCloud(Canvas canvas, float cx, float cy, float s) {
        cloudPaint.setStyle(Paint.Style.FILL);
        cloudPaint.setColor(0x66FFFFFF);

        canvas.drawCircle(cx - 10f * s, cy - 4f * s, 10f * s, cloudPaint);
        canvas.drawCircle(cx + 10f * s, cy - 4f * s, 10f * s, cloudPaint);

        // The two curves meet at (cx, cy + 30s) to form the heart's point, and start and end at
        // the outer edges of the two lobe circles.
        path.reset();
        path.moveTo(cx - 20f * s, cy);
        path.cubicTo(cx - 18f * s, cy + 16f * s, cx, cy + 24f * s, cx, cy + 30f * s);
        path.cubicTo(cx, cy + 24f * s, cx + 18f * s, cy + 16f * s, cx + 20f * s, cy);
        path.close();
        canvas.drawPath(path, cloudPaint);
    }

    private void drawDistantBabyHills(Canvas canvas, int w, int h) {
        // The hill ovals extend past both sides of the surface (from -0.20w to 1.18w), so only
        // their rounded tops show. The ground drawn later hides their lower halves.
        float groundTop = h * 0.63f;

        hillPaint.setStyle(Paint.Style.FILL);

        hillPaint.setColor(0x55A8E58D);
        rect.set(-w * 0.20f, groundTop - h * 0.12f, w * 0.62f, groundTop + h * 0.18f);
        canvas.drawOval(rect, hillPaint);

        hillPaint.setColor(0x4D8FDC7B);
        rect.set(w * 0.36f, groundTop - h * 0.10f, w * 1.18f, groundTop + h * 0.18f);
        canvas.drawOval(rect, hillPaint);

        hillPaint.setColor(0x33FFFFFF);
        rect.set(w * 0.12f, groundTop - h * 0.07f, w * 0.42f, groundTop + h * 0.03f);
        canvas.drawOval(rect, hillPaint);
    }

    // ===================== 栅栏、草地 =====================

    private void drawCuteFence(Canvas canvas, int w, int h, float s) {
        // Rails and posts sit on a baseline at 0.64h. The centre of the surface (0.34w to 0.66w)
        // is left open, so the fence never crosses the stage area.
        float y = h * 0.64f;
        float fenceHeight = 54f * s;
        float postWidth = 9f * s;

        fencePaint.setStyle(Paint.Style.FILL);
        fencePaint.setColor(0x66FFFFFF);

        rect.set(w * 0.03f, y - 34f * s, w * 0.34f, y - 24f * s);
        canvas.drawRoundRect(rect, 8f * s, 8f * s, fencePaint);

        rect.set(w * 0.66f, y - 34f * s, w * 0.97f, y - 24f * s);
        canvas.drawRoundRect(rect, 8f * s, 8f * s, fencePaint);

        fencePaint.setColor(0x55F8E7B8);
        // A second, cream-coloured rail set at the baseline gives two rails per side; the posts
        // are drawn after, over both rails.
        rect.set(w * 0.03f, y - 10f * s, w * 0.34f, y);
        canvas.drawRoundRect(rect, 8f * s, 8f * s, fencePaint);

        rect.set(w * 0.66f, y - 10f * s, w * 0.97f, y);
        canvas.drawRoundRect(rect, 8f * s, 8f * s, fencePaint);

        drawFencePost(canvas, w * 0.07f, y, postWidth, fenceHeight, s);
        drawFencePost(canvas, w * 0.22f, y, postWidth, fenceHeight, s);
        drawFencePost(canvas, w * 0.78f, y, postWidth, fenceHeight, s);
        drawFencePost(canvas, w * 0.93f, y, postWidth, fenceHeight, s);
    }

    /**
     * The post runs 10s below baseY so its foot sinks into the ground, and baseY - postHeight is
     * where the pointed cap starts.
     */
    private void drawFencePost(Canvas canvas, float x, float baseY, float postWidth, float postHeight, float s) {
        fencePaint.setStyle(Paint.Style.FILL);

        fencePaint.setColor(0x88FFFFFF);
        rect.set(x - postWidth * 0.5f, baseY - postHeight, x + postWidth * 0.5f, baseY + 10f * s);
        canvas.drawRoundRect(rect, 5f * s, 5f * s, fencePaint);

        // The cap is 0.55 post widths to each side, slightly wider than the post, so it reads as a
        // pointed top.
        path.reset();
        path.moveTo(x - postWidth * 0.55f, baseY - postHeight);
        path.lineTo(x, baseY - postHeight - 10f * s);
        path.lineTo(x + postWidth * 0.55f, baseY - postHeight);
        path.close();
        canvas.drawPath(path, fencePaint);
    }

    private void drawSoftGrassGround(Canvas canvas, int w, int h, float s, float t) {
        // The ground's top edge starts at 0.62h, just above the fence baseline, so the waves of
        // the ground partly cover the fence feet.
        float top = h * 0.62f;

        groundPaint.setStyle(Paint.Style.FILL);
        // As with the stage glow, the alpha left from the previous frame's 0x22 colour would dim
        // the shader unless it is reset to 255.
        groundPaint.setAlpha(255);
        groundPaint.setShader(new LinearGradient(
                0,
                top,
                0,
                h,
                new int[]{
                        0xFFB9F28A,
                        0xFF8FE56F,
                        0xFF61C85D
                },
                new float[]{0f, 0.48f, 1f},
                Shader.TileMode.CLAMP
        ));

        path.reset();
        path.moveTo(0, top);
        // Two cubic curves make a gentle wave across the width, peaking about 3% of h above or
        // below the 0.62h line, then the path closes down to the bottom corners.
        path.cubicTo(w * 0.22f, top - h * 0.03f, w * 0.38f, top + h * 0.03f, w * 0.56f, top);
        path.cubicTo(w * 0.72f, top - h * 0.025f, w * 0.88f, top + h * 0.035f, w, top - h * 0.006f);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, groundPaint);

        groundPaint.setShader(null);

        // Two large faint ovals over the ground act as soft light patches. They overflow the sides
        // and are clipped by the surface.
        groundPaint.setColor(0x30FFFFFF);
        rect.set(-w * 0.16f, h * 0.74f, w * 0.60f, h * 0.94f);
        canvas.drawOval(rect, groundPaint);

        groundPaint.setColor(0x22FFF9C4);
        rect.set(w * 0.38f, h * 0.70f, w * 1.12f, h * 0.90f);
        canvas.drawOval(rect, groundPaint);
    }

    // ===================== 奶瓶、奶桶 =====================

    private void drawMilkBottle(Canvas canvas, float cx, float cy, float s, float rotate) {
        // The rotation is wrapped in save/restore so the tilt applies only to the bottle's shapes
        // and not to anything drawn after it.
        canvas.save();
        canvas.rotate(rotate, cx, cy);

        // 瓶身
        bottlePaint.setStyle(Paint.Style.FILL);
        bottlePaint.setColor(0xAAFFFFFF);
        rect.set(cx - 17f * s, cy - 54f * s, cx + 17f * s, cy + 4f * s);
        canvas.drawRoundRect(rect, 10f * s, 10f * s, bottlePaint);

        // 牛奶液面
        bottlePaint.setColor(0x66FFF3C4);
        // The milk fill covers the lower half of the bottle body (from cy - 26s to cy + s), inset
        // 3s on each side.
        rect.set(cx - 14f * s, cy - 26f * s, cx + 14f * s, cy + 1f * s);
        canvas.drawRoundRect(rect, 8f * s, 8f * s, bottlePaint);

        // 瓶口
        bottlePaint.setColor(0x99FFDCA8);
        rect.set(cx - 10f * s, cy - 68f * s, cx + 10f * s, cy - 50f * s);
        canvas.drawRoundRect(rect, 5f * s, 5f * s, bottlePaint);

        // 奶嘴
        bottlePaint.setColor(0xAAFFB6C8);
        path.reset();
        path.moveTo(cx - 8f * s, cy - 68f * s);
        path.lineTo(cx, cy - 84f * s);
        path.lineTo(cx + 8f * s, cy - 68f * s);
        path.close();
        canvas.drawPath(path, bottlePaint);

        // 高光
        bottlePaint.setColor(0x55FFFFFF);
        canvas.drawCircle(cx - 7f * s, cy - 42f * s, 4f * s, bottlePaint);

        canvas.restore();
    }

    private void drawMilkBucket(Canvas canvas, float cx, float cy, float s, float t) {
        // Moves the bucket up and down by up to 1.2s, one cycle per unit of seconds.
        float bob = (float) Math.sin(t * Math.PI * 2f) * 1.2f * s;

        bucketPaint.setStyle(Paint.Style.FILL);

        // 牛奶桶阴影
        bucketPaint.setColor(0x225A7B4A);
        // The shadow oval does not use bob, so it stays on the ground while the bucket rises and
        // falls above it.
        rect.set(cx - 34f * s, cy - 2f * s, cx + 34f * s, cy + 10f * s);
        canvas.drawOval(rect, bucketPaint);

        // 桶身
        bucketPaint.setAlpha(255);
        bucketPaint.setShader(new LinearGradient(
                cx,
                cy - 58f * s + bob,
                cx,
                cy + bob,
                0xFFE9F7FF,
                0xFFB9D7E8,
                Shader.TileMode.CLAMP
        ));
        path.reset();
        path.moveTo(cx - 28f * s, cy - 50f * s + bob);
        path.lineTo(cx + 28f * s, cy - 50f * s + bob);
        path.lineTo(cx + 21f * s, cy + bob);
        path.lineTo(cx - 21f * s, cy + bob);
        path.close();
        canvas.drawPath(path, bucketPaint);

        bucketPaint.setShader(null);

        // 牛奶液面
        bucketPaint.setColor(0xAAFFFFFF);
        rect.set(cx - 29f * s, cy - 58f * s + bob, cx + 29f * s, cy - 42f * s + bob);
        canvas.drawOval(rect, bucketPaint);

        bucketPaint.setColor(0xDDFFF8DF);
        rect.set(cx - 24f * s, cy - 54f * s + bob, cx + 24f * s, cy - 44f * s + bob);
        canvas.drawOval(rect, bucketPaint);

        // 桶柄
        bucketPaint.setStyle(Paint.Style.STROKE);
        bucketPaint.setStrokeCap(Paint.Cap.ROUND);
        bucketPaint.setStrokeWidth(Math.max(1f, 2.4f * s));
        bucketPaint.setColor(0x88FFFFFF);
        rect.set(cx - 30f * s, cy - 72f * s + bob, cx + 30f * s, cy - 28f * s + bob);
        canvas.drawArc(rect, 205f, 130f, false, bucketPaint);

        // Leaves bucketPaint in FILL so the shadow fill at the start of the next frame is not
        // drawn as an outline.
        bucketPaint.setStyle(Paint.Style.FILL);
    }

    // ===================== 牧场装饰 =====================

    private void drawBabyFlowers(Canvas canvas, int w, int h, float s, float t) {
        // Only the first daisy uses sway, which scales it between 0.76 and 1.0 of its size, one
        // cycle every 1 / 0.42 ≈ 2.4 units of seconds.
        float sway = 0.88f + 0.12f * (float) Math.sin(slowAngle(t, FLOWER_SPEED));

        drawOneDaisy(canvas, w * 0.27f, h * 0.78f, 0.72f * s * sway, 0xFFFFFFFF);
        drawOneDaisy(canvas, w * 0.72f, h * 0.80f, 0.64f * s, 0xFFFFF9C4);
        drawOneDaisy(canvas, w * 0.60f, h * 0.73f, 0.50f * s, 0xFFFFD7E8);
    }

    /**
     * Draws the stem as a stroke from 13s below the centre up to it, then switches to FILL for the
     * petals. The paint is left in FILL with the yellow centre colour.
     */
    private void drawOneDaisy(Canvas canvas, float x, float y, float s, int color) {
        flowerPaint.setStyle(Paint.Style.STROKE);
        flowerPaint.setStrokeCap(Paint.Cap.ROUND);
        flowerPaint.setStrokeWidth(Math.max(1f, 2f * s));
        flowerPaint.setColor(0x884CAF50);
        canvas.drawLine(x, y + 13f * s, x, y, flowerPaint);

        flowerPaint.setStyle(Paint.Style.FILL);
        flowerPaint.setColor(color);

        // Four petal circles of radius r are placed r away from the centre, so each touches the
        // centre point and its neighbours overlap.
        float r = 4.8f * s;
        canvas.drawCircle(x - r, y, r, flowerPaint);
        canvas.drawCircle(x + r, y, r, flowerPaint);
        canvas.drawCircle(x, y - r, r, flowerPaint);
        canvas.drawCircle(x, y + r, r, flowerPaint);

        flowerPaint.setColor(0xFFFFC247);
        canvas.drawCircle(x, y, 3.2f * s, flowerPaint);
    }

    private void drawMilkBubbles(Canvas canvas, int w, int h, float s, float t) {
        // Like the clouds, the bubbles use the wall clock and ignore t, so their rise speed does
        // not depend on the caller's time.
        float time = sceneSeconds();

        bubblePaint.setStyle(Paint.Style.STROKE);
        bubblePaint.setStrokeWidth(Math.max(1f, 1.4f * s));

        for (int i = 0; i < 15; i++) {
            // Each bubble advances 0.3 × 0.18 = 0.054 per second, a full rise about every 18.5
            // seconds. The i × 0.077 offset spreads the 15 bubbles across the cycle.
            float phase = (time * BUBBLE_SPEED * 0.18f + i * 0.077f) % 1f;
            // The column comes from i × 17 mod 78, giving 0.10w to 0.87w. Example i = 3: 51 gives
            // 0.61w (658.8 on w=1080), plus a sideways wobble of up to 8s.
            float x = w * (0.10f + (i * 17 % 78) / 100f) + (float) Math.sin(phase * Math.PI * 2f + i) * 8f * s;
            // Phase 0 starts at 0.72h and phase 1 ends at 0.44h, then the modulo wraps the bubble
            // back to the bottom.
            float y = h * (0.72f - phase * 0.28f);

            // Because y never goes above 0.44h, which is still below 0.42h, a bubble is skipped
            // whenever its x falls in the middle band. The i = 3 bubble above is always hidden
            // this way.
            if (x > w * 0.36f && x < w * 0.64f && y > h * 0.42f) {
                continue;
            }

            float r = (3f + i % 4 * 1.7f) * s;
            // Bubbles fade as they rise. Phase 0 gives 125, capped to 120, phase 0.5 gives 90, and
            // phase 1 gives 55.
            int alpha = (int) (55 + (1f - phase) * 70f);
            alpha = clampInt(alpha, 35, 120);

            bubblePaint.setColor((alpha << 24) | 0xFFFFFF);
            canvas.drawCircle(x, y, r, bubblePaint);

            // Bubbles 4 and 11 carry a small pink heart 10s to their right, drawn slightly fainter
            // (alpha - 10, kept within 25–100).
            if (i == 4 || i == 11) {
                bubblePaint.setStyle(Paint.Style.FILL);
                bubblePaint.setColor((clampInt(alpha - 10, 25, 100) << 24) | 0xFFD7E8);
                drawTinyHeart(canvas, x + 10f * s, y, 0.45f * s);
                // The next bubble outline needs STROKE again, since the heart switched the paint
                // to FILL.
                bubblePaint.setStyle(Paint.Style.STROKE);
            }
        }

        bubblePaint.setStyle(Paint.Style.FILL);
    }

    private void drawTinyHeart(Canvas canvas, float cx, float cy, float s) {
        path.reset();
        // The heart is drawn in whatever colour and style bubblePaint holds. Its point is at cy +
        // 8s and its lobes reach up to about cy - 16s.
        path.moveTo(cx, cy + 8f * s);
        path.cubicTo(cx - 18f * s, cy - 2f * s, cx - 9f * s, cy - 16f * s, cx, cy - 7f * s);
        path.cubicTo(cx + 9f * s, cy - 16f * s, cx + 18f * s, cy - 2f * s, cx, cy + 8f * s);
        path.close();
        canvas.drawPath(path, bubblePaint);
    }

    private void drawSmallGrassTufts(Canvas canvas, int w, int h, float s, float t) {
        // The wobble is 1.8s at most; each blade tip uses 35% of it (about 0.63s), so the grass
        // barely moves. One cycle takes 1 / 0.34 ≈ 2.9 units of t.
        float sway = (float) Math.sin(slowAngle(t, GRASS_SPEED)) * 1.8f * s;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.4f * s));
        decorPaint.setColor(0x664C9C42);

        for (int i = 0; i < 28; i++) {
            // 28 blades evenly spaced, each shifted 0.35 of a slot from its slot's left edge.
            float gx = (i + 0.35f) * w / 28;
            // Rows come from i × 19 mod 22, spreading blades between 0.70h and 0.91h. Example i =
            // 1 gives 0.89h.
            float gy = h * (0.70f + (i * 19 % 22) / 100f);

            // Keeps the area under the stage clear. Example i = 13: gx ≈ 0.477w and gy = 0.75h, so
            // the blade is skipped. Blades in the centre at 0.82h or lower still show.
            if (gx > w * 0.38f && gx < w * 0.62f && gy < h * 0.82f) {
                continue;
            }

            float lift = sway * 0.35f;
            float height = (9f + i % 4 * 3.5f) * s;

            // All blades sway together by lift. (i % 3 - 1) adds a fixed lean of -2.5s, 0 or
            // +2.5s, so neighbouring blades point different ways.
            canvas.drawLine(gx, gy, gx + lift + (i % 3 - 1) * 2.5f * s, gy - height, decorPaint);
        }
    }

    // ===================== 舞台前景装饰 =====================

    private void drawStageMilkDots(Canvas canvas, float cx, float cy, float s, float t) {
        // pulse moves between 0.4 and 1.0, which puts the white dots' alpha between 121 and 160.
        float pulse = 0.70f + 0.30f * (float) Math.sin(t * Math.PI * 2f);
        bubblePaint.setStyle(Paint.Style.FILL);

        int alpha = clampInt((int) (95 + pulse * 65f), 90, 160);
        bubblePaint.setColor((alpha << 24) | 0xFFFFFF);
        canvas.drawCircle(cx - 106f * s, cy - 8f * s, 4.2f * s, bubblePaint);
        canvas.drawCircle(cx + 94f * s, cy - 5f * s, 3.8f * s, bubblePaint);
        canvas.drawCircle(cx + 18f * s, cy + 14f * s, 3.2f * s, bubblePaint);

        bubblePaint.setColor(0x66FFF1B8);
        canvas.drawCircle(cx - 54f * s, cy + 13f * s, 3f * s, bubblePaint);
        canvas.drawCircle(cx + 58f * s, cy + 12f * s, 2.8f * s, bubblePaint);
    }

    private void drawStageTinyFlowers(Canvas canvas, float cx, float cy, float s, float t) {
        // Only the left daisy breathes, between 0.70 and 1.0 of its size. The right one stays
        // fixed.
        float sway = 0.85f + 0.15f * (float) Math.sin(t * Math.PI * 2f);

        drawOneDaisy(canvas, cx - 166f * s, cy + 13f * s, 0.38f * s * sway, 0xFFFFFFFF);
        drawOneDaisy(canvas, cx + 162f * s, cy + 10f * s, 0.34f * s, 0xFFFFD7E8);
    }

    private void drawStageGrassLines(Canvas canvas, float cx, float cy, float s, float t) {
        // The two outer blades use +bob and -bob, so they lean in opposite directions at the same
        // moment. The middle blade moves half as far.
        float bob = (float) Math.sin(t * Math.PI * 2f) * 1.2f * s;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.7f * s));
        decorPaint.setColor(0x6655A85A);

        canvas.drawLine(cx - 138f * s, cy + 23f * s, cx - 130f * s + bob, cy + 8f * s, decorPaint);
        canvas.drawLine(cx + 132f * s, cy + 22f * s, cx + 140f * s - bob, cy + 7f * s, decorPaint);
        canvas.drawLine(cx - 10f * s, cy + 25f * s, cx - 3f * s + bob * 0.5f, cy + 13f * s, decorPaint);

        decorPaint.setStyle(Paint.Style.FILL);
    }

    // ===================== 通用 =====================

    private float sceneSeconds() {
        // Uses the first call's time as zero. Every later call returns the seconds elapsed since
        // then; a clock that reads zero or less would keep resetting it.
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    private static float loopProgress(float value, float speed) {
        // Returns the fractional part of value × speed, always in [0, 1). Floor also handles
        // negatives: -0.25 gives 0.75.
        float v = value * speed;
        return v - (float) Math.floor(v);
    }

    private static float pingPongProgress(float value) {
        float p = loopProgress(value, 1f);
        // Maps 0 to 0.5 onto 0 to 1 and 0.5 to 1 back down to 0. Example: 0.3 gives 0.6, and 0.8
        // gives 0.4.
        return p <= 0.5f ? p * 2f : 2f - p * 2f;
    }

    private static float slowAngle(float t, float speed) {
        // Turns the looped progress into an angle from 0 up to 2π, so sin completes one cycle
        // every 1 / speed units of t.
        return loopProgress(t, speed) * (float) Math.PI * 2f;
    }

    private static float clamp(float value, float min, float max) {
        // The lower bound is checked first, so if min exceeds max the result is min.
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    private static int clampInt(int value, int min, int max) {
        // Same bounds rule as clamp, for the integer alpha values.
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }
}
