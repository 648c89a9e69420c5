/*
 * Paints a procedural swamp-pond backdrop and a pulsing stage base onto an Android Canvas through
 * the StageRenderer callbacks. drawBackground stacks sky, clouds, distant trees, mud bank, water,
 * reeds, lotus leaves, bubbles, fireflies and foreground mud back to front, so each later layer
 * covers the earlier ones. drawStageBase stacks a radial glow and two tinted ovals at the stage
 * position, then adds ripples and small bubbles. The eight Paint objects and the single RectF and
 * Path are shared by every helper, so helpers set the style, colour and shader they need before
 * drawing and switch back to FILL after stroking. Clouds, rising bubbles and firefly positions run
 * on a private wall clock started lazily by sceneSeconds, while the other animations use the time
 * value passed in.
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
 * 鳄鱼主题舞台背景绘制器：纯程序化 Canvas 绘制的沼泽池塘背景与舞台底座。
 */
public class CrocodileStageDrawer implements StageRenderer {

    /**
     * One Paint per layer group; colour, alpha, shader and stroke settings persist between calls
     * and frames, which is why helpers set them explicitly each time.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint grassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch geometry shared by all helpers; its contents only hold until the next helper resets
     * them.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Zero means the private clock has not started yet; sceneSeconds stamps it on first use, so
     * that call returns 0.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * Speeds are cycles per unit of the time they multiply; with pingPongProgress the first cloud
     * takes 1 / 0.023, about 43.5 s, to go there and back.
     */
    private static final float CLOUD_SPEED = 0.023f;
    private static final float BUBBLE_SPEED = 0.12f;
    private static final float WATER_WAVE_SPEED = 0.36f;
    private static final float REED_SWAY_SPEED = 0.30f;
    private static final float FIREFLY_SPEED = 0.24f;

    /**
     * Returns the fractional part of phase * speed in [0, 1); floor keeps negative products in
     * range too, e.g. phase -1 and speed 0.3 give -0.3 + 1 = 0.7.
     */
    private static float loopProgress(float phase, float speed) {
        float value = phase * speed;
        return value - (float) Math.floor(value);
    }

    // 取小数部分后在 0..1..0 之间往返
    private static float pingPongProgress(float value) {
        // Example: 0.3 maps to 0.6, 0.5 peaks at 1, 0.8 falls back to 2 - 1.6 = 0.4, and 1.0 wraps
        // to 0.
        float looped = value - (float) Math.floor(value);
        if (looped <= 0.5f) {
            return looped * 2f;
        }
        return 2f - looped * 2f;
    }

    /**
     * Elapsed wall-clock seconds since the first call on this instance; shared by clouds, bubbles
     * and fireflies so they stay in step with each other.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * Turns the looped progress into radians in [0, 2π), so speedHz is full turns per unit of
     * phase; phase 1 and 0.24 give about 1.51 rad.
     */
    private static float slowAngle(float phase, float speedHz) {
        return loopProgress(phase, speedHz) * (float) Math.PI * 2f;
    }

    /**
     * Returns early for a null canvas or a non-positive size, so no layer is drawn with a zero or
     * negative extent.
     */
    @Override
    public void drawBackground(
            Canvas canvas,
            int width,
            int height,
            float offsetX,
            float offsetY,
            float scale,
            float seconds
    ) {
        if (canvas == null || width <= 0 || height <= 0) {
            return;
        }

        drawSwampSky(canvas, width, height, scale, seconds);
        drawSoftClouds(canvas, width, height, scale, seconds);
        drawFarSwampTrees(canvas, width, height, scale);
        drawBackMudBank(canvas, width, height, scale);
        drawSwampWater(canvas, width, height, scale, seconds);
        drawReeds(canvas, width, height, scale, seconds);
        drawLotusLeaves(canvas, width, height, scale, seconds);
        drawWaterBubbles(canvas, width, height, scale);
        drawSmallFireflies(canvas, width, height, scale, seconds);
        // Drawn last so its ovals cover the bottom strip of the water.
        drawForegroundMud(canvas, width, height, scale);
    }

    /**
     * Draws nothing without both layout and pulse; the stage centre is the given centre plus
     * offset and shift, with layout.stageOffsetY added vertically.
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
        if (layout == null || pulse == null) {
            return;
        }

        // The horizontal radius scales with both scale and r, while the vertical radius scales
        // only with scale. The glow therefore widens without getting taller.
        float x = centerX + offsetX + shiftX;
        float y = layout.stageOffsetY + (centerY + offsetY);
        // The absolute value of the sine gives a pulse every half unit of seconds. At seconds
        // 0.25, r reaches 1 + stageScaleAmount.
        float r = 1f + (float) Math.abs(Math.sin(seconds * Math.PI * 2f)) * pulse.amplitude;

        stagePaint.setStyle(Paint.Style.FILL);
        // Alpha goes back to 255 because the setColor calls below leave a lower alpha in the
        // shared paint from the previous frame, and paint alpha would otherwise fade the gradient.
        stagePaint.setAlpha(255);
        stagePaint.setShader(
                new RadialGradient(
                        x,
                        y,
                        285f * scale * r,
                        0xB8FFFFFF,
                        0x00FFFFFF,
                        Shader.TileMode.CLAMP
                )
        );
        // The glow oval is much flatter than the gradient circle: at its top and bottom, 48 units
        // from centre, the gradient still holds about 83% of its centre alpha, while at its sides,
        // 260 of 285, it has fallen to about 9%.
        rect.set(x - 260f * scale * r, y - 48f * scale, x + 260f * scale * r, y + 48f * scale);
        canvas.drawOval(rect, stagePaint);

        // The shader must be cleared first; while a shader is set it replaces the solid colour.
        stagePaint.setShader(null);
        stagePaint.setColor(0x6650BFA5);
        // Inner rings shrink from 215 to 142 half-width and from 31 to 19 half-height, stacking
        // translucent greens toward the centre.
        rect.set(x - 215f * scale * r, y - 31f * scale, x + 215f * scale * r, y + 31f * scale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x555CE1A6);
        rect.set(x - 142f * scale * r, y - 19f * scale, x + 142f * scale * r, y + 19f * scale);
        canvas.drawOval(rect, stagePaint);

        // These get scale as their size factor and seconds as their clock, so they follow the
        // stage position but not r.
        drawStageWaterRipples(canvas, x, y, scale, seconds);
        drawStageTinyBubbles(canvas, x, y, scale, seconds);
    }

    /**
     * Fills the whole view with a three-stop vertical gradient, then places a halo and the sun at
     * 20% across and 15% down.
     */
    private void drawSwampSky(Canvas canvas, int width, int height, float scale, float sceneTime) {
        LinearGradient sky = new LinearGradient(
                0,
                0,
                0,
                height,
                new int[]{0xFFB7F3D0, 0xFFFFF0B8, 0xFFB7E08A},
                new float[]{0f, 0.55f, 1f},
                Shader.TileMode.CLAMP
        );
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAlpha(255);
        bgPaint.setShader(sky);
        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);

        // 太阳周围的柔和光晕。
        float sunX = width * 0.20f;
        float sunY = height * 0.15f;
        bgPaint.setShader(
                new RadialGradient(
                        sunX,
                        sunY,
                        Math.min(width, height) * 0.55f,
                        0x88FFFFFF,
                        0x00FFFFFF,
                        Shader.TileMode.CLAMP
                )
        );
        // Circle radius equals the gradient radius, so the halo fades to transparent exactly at
        // its rim.
        canvas.drawCircle(sunX, sunY, Math.min(width, height) * 0.55f, bgPaint);
        bgPaint.setShader(null);

        // The sun swells by up to 2.5% twice per time unit; at height 720 animalSkyScale is 1, so
        // the radius swings between 32 and 32.8.
        float sunWave = (float) Math.sin(sceneTime * Math.PI * 2f);
        float bloomScale = 1f + Math.abs(sunWave) * 0.025f;
        float sunRadius = 32f * animalSkyScale(height) * bloomScale;
        bgPaint.setColor(0xFFFFD66B);
        canvas.drawCircle(sunX, sunY, sunRadius, bgPaint);
        bgPaint.setColor(0x66FFFFFF);
        // Highlight sits up and to the left by 30% of the radius and is 34% of its size.
        canvas.drawCircle(sunX - sunRadius * 0.30f, sunY - sunRadius * 0.30f, sunRadius * 0.34f, bgPaint);
    }

    private void drawSoftClouds(Canvas canvas, int width, int height, float scale, float sceneTime) {
        cloudPaint.setStyle(Paint.Style.FILL);
        // Clouds take sceneSeconds instead of the sceneTime argument, so they drift on wall time.
        float t = sceneSeconds();

        // Each cloud has its own speed and starting phase so the three do not move in step.
        drawOneMovingCloud(canvas, width, height * 0.16f, 0.98f * scale, t, CLOUD_SPEED, 0.04f, 0xAAFFFFFF);
        drawOneMovingCloud(canvas, width, height * 0.25f, 0.72f * scale, t, 0.01794f, 0.40f, 0x88FFFFFF);
        drawOneMovingCloud(canvas, width, height * 0.10f, 0.56f * scale, t, 0.02576f, 0.72f, 0x77FFFFFF);
    }

    private void drawOneMovingCloud(
            Canvas canvas,
            int width,
            float y,
            float scale,
            float sceneTime,
            float speed,
            float phase,
            int color
    ) {
        // Bounces the cloud centre between margins of 0.55 cloud widths from each edge.
        float cloudWidth = 160f * scale;
        float minX = cloudWidth * 0.55f;
        float maxX = width - cloudWidth * 0.55f;
        // On views narrower than 1.1 cloud widths the range collapses and the cloud stays at minX.
        if (maxX < minX) {
            maxX = minX;
        }
        float progress = pingPongProgress(sceneTime * speed + phase);
        // Example: scale 1 and width 1080 give minX 88 and maxX 992, and progress 0.5 puts the
        // cloud at 540.
        float x = minX + (maxX - minX) * progress;
        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, scale);
    }

    /**
     * Draws with whatever colour the caller set, and restores that colour after the faint
     * highlight puff so the caller's colour survives.
     */
    private void drawOneCloud(Canvas canvas, float x, float y, float scale) {
        int old = cloudPaint.getColor();
        cloudPaint.setColor(old);
        canvas.drawCircle(x - 38f * scale, y + 8f * scale, 20f * scale, cloudPaint);
        canvas.drawCircle(x - 14f * scale, y - 4f * scale, 28f * scale, cloudPaint);
        canvas.drawCircle(x + 20f * scale, y + 4f * scale, 22f * scale, cloudPaint);
        canvas.drawCircle(x + 46f * scale, y + 10f * scale, 16f * scale, cloudPaint);
        rect.set(x - 58f * scale, y + 5f * scale, x + 64f * scale, y + 28f * scale);
        canvas.drawRoundRect(rect, 20f * scale, 20f * scale, cloudPaint);
        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 22f * scale, y - 12f * scale, 10f * scale, cloudPaint);
        cloudPaint.setColor(old);
    }

    private void drawFarSwampTrees(Canvas canvas, int width, int height, float scale) {
        grassPaint.setStyle(Paint.Style.FILL);
        // Seven trees at 2%, 18% up to 98% of the width; odd indices sit 3.5% lower and use the
        // other colour, and size cycles 0.70, 0.80, 0.90 by i % 3.
        for (int i = 0; i < 7; i++) {
            float x = width * (0.02f + i * 0.16f);
            float y = height * (0.60f + (i % 2) * 0.035f);
            float s = scale * (0.70f + (i % 3) * 0.10f);
            drawOneSwampTree(canvas, x, y, s, (i % 2 == 0) ? 0x55428A4A : 0x664E9A54);
        }
    }

    private void drawOneSwampTree(Canvas canvas, float x, float y, float scale, int color) {
        grassPaint.setColor(color);
        // y is near the trunk bottom: the trunk runs from 72 above to 16 below it, and the three
        // canopy circles are centred 78 to 102 above.
        rect.set(x - 6f * scale, y - 72f * scale, x + 6f * scale, y + 16f * scale);
        canvas.drawRoundRect(rect, 5f * scale, 5f * scale, grassPaint);
        canvas.drawCircle(x - 22f * scale, y - 82f * scale, 26f * scale, grassPaint);
        canvas.drawCircle(x + 2f * scale, y - 102f * scale, 34f * scale, grassPaint);
        canvas.drawCircle(x + 30f * scale, y - 78f * scale, 25f * scale, grassPaint);
    }

    private void drawBackMudBank(Canvas canvas, int width, int height, float scale) {
        // The wavy bank top starts at 57% height; its bottom edge at 68–70% lies below the water
        // line near 62%, so the water drawn next hides the lower part.
        float bank = height * 0.57f;
        mudPaint.setStyle(Paint.Style.FILL);
        mudPaint.setColor(0x99795A2E);
        path.reset();
        path.moveTo(0, bank);
        path.cubicTo(width * 0.22f, bank - 0.035f * height, width * 0.40f, 0.03f * height + bank, width * 0.62f, bank - 0.012f * height);
        path.cubicTo(width * 0.78f, bank - 0.04f * height, width * 0.92f, bank + 0.026f * height, width, bank - 0.01f * height);
        path.lineTo(width, height * 0.68f);
        path.lineTo(0, height * 0.70f);
        path.close();
        canvas.drawPath(path, mudPaint);

        // Two translucent green ovals hang past the left and right edges as grassy banks.
        mudPaint.setColor(0x444CAF50);
        rect.set(-width * 0.10f, height * 0.55f, width * 0.42f, height * 0.68f);
        canvas.drawOval(rect, mudPaint);
        rect.set(width * 0.58f, height * 0.54f, width * 1.10f, height * 0.69f);
        canvas.drawOval(rect, mudPaint);
    }

    private void drawSwampWater(Canvas canvas, int width, int height, float scale, float sceneTime) {
        float waterTop = height * 0.62f;
        LinearGradient water = new LinearGradient(
                0,
                waterTop,
                0,
                height,
                new int[]{0xFF5CC6A6, 0xFF2FA378, 0xFF1B6F54},
                new float[]{0f, 0.55f, 1f},
                Shader.TileMode.CLAMP
        );
        waterPaint.setStyle(Paint.Style.FILL);
        waterPaint.setAlpha(255);
        waterPaint.setShader(water);
        // Shoreline control points rise up to 2.8% above waterTop and dip 3.2% below it, and the
        // line ends at waterTop on both edges.
        float dip = waterTop + 0.032f * height;
        path.reset();
        path.moveTo(0, waterTop);
        path.cubicTo(width * 0.20f, waterTop - 0.026f * height, width * 0.42f, dip, width * 0.62f, waterTop - 0.004f * height);
        path.cubicTo(width * 0.78f, waterTop - 0.028f * height, width * 0.91f, dip, width, waterTop);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, waterPaint);
        // Cleared before the wave lines so their setColor takes effect.
        waterPaint.setShader(null);
        drawWaterWaveLines(canvas, width, height, scale, sceneTime);
    }

    private void drawWaterWaveLines(Canvas canvas, int width, int height, float scale, float sceneTime) {
        // Amplitude 5 * scale with a period of 1 / 0.36, about 2.8 time units.
        float wave = (float) Math.sin(slowAngle(sceneTime, WATER_WAVE_SPEED)) * 5f * scale;
        waterPaint.setStyle(Paint.Style.STROKE);
        waterPaint.setStrokeCap(Paint.Cap.ROUND);
        waterPaint.setStrokeJoin(Paint.Join.ROUND);
        waterPaint.setStrokeWidth(Math.max(1f, 1.7f * scale));
        waterPaint.setColor(0x55FFFFFF);
        for (int i = 0; i < 5; i++) {
            // Five lines from 66% to 88% of the height; alternating dir makes neighbouring lines
            // move in opposite directions.
            float y = height * (0.66f + i * 0.055f);
            float dir = (i % 2 == 0) ? 1f : -1f;
            path.reset();
            path.moveTo(width * 0.08f, y + wave * dir);
            path.quadTo(width * 0.22f, y - 7f * scale - wave * dir, width * 0.36f, y + wave * dir);
            path.quadTo(width * 0.50f, y + 7f * scale + wave * dir, width * 0.66f, y + wave * dir * 0.5f);
            path.quadTo(width * 0.80f, y - 6f * scale, width * 0.94f, y + wave * dir);
            canvas.drawPath(path, waterPaint);
        }
        // Back to FILL because the next frame fills the water body with this same paint.
        waterPaint.setStyle(Paint.Style.FILL);
    }

    private void drawLotusLeaves(Canvas canvas, int width, int height, float scale, float sceneTime) {
        // One sway cycle per time unit; the second leaf moves opposite and the third at 60%, so
        // the leaves do not bob together.
        float sway = (float) Math.sin(sceneTime * Math.PI * 2.0) * 2.2f * scale;
        drawOneLotusLeaf(canvas, width * 0.26f, height * 0.74f + sway, scale * 0.78f, -8f);
        drawOneLotusLeaf(canvas, width * 0.68f, height * 0.72f - sway, scale * 0.66f, 9f);
        drawOneLotusLeaf(canvas, width * 0.48f, height * 0.85f + sway * 0.6f, scale * 0.58f, 2f);
    }

    private void drawOneLotusLeaf(Canvas canvas, float cx, float cy, float scale, float rotateDeg) {
        // restore undoes the rotation about the leaf centre so later layers are not rotated; paint
        // style is not part of canvas state, hence the separate reset afterwards.
        canvas.save();
        canvas.rotate(rotateDeg, cx, cy);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xAA4CAF50);
        rect.set(cx - 38f * scale, cy - 16f * scale, cx + 38f * scale, cy + 16f * scale);
        canvas.drawOval(rect, decorPaint);
        decorPaint.setColor(0x442FA378);
        path.reset();
        path.moveTo(cx + 4f * scale, cy);
        path.lineTo(cx + 34f * scale, cy - 12f * scale);
        path.lineTo(cx + 28f * scale, cy + 10f * scale);
        path.close();
        canvas.drawPath(path, decorPaint);
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeWidth(Math.max(1f, 1.2f * scale));
        decorPaint.setColor(0x774E9A54);
        canvas.drawLine(cx, cy, cx + 24f * scale, cy, decorPaint);
        canvas.restore();
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawReeds(Canvas canvas, int width, int height, float scale, float sceneTime) {
        // Neighbouring clusters get opposite sway so they lean apart and then together.
        float sway = (float) Math.sin(slowAngle(sceneTime, REED_SWAY_SPEED)) * 5f * scale;
        drawOneReedCluster(canvas, width * 0.08f, height * 0.78f, scale * 0.92f, sway);
        drawOneReedCluster(canvas, width * 0.18f, height * 0.82f, scale * 0.70f, -sway);
        drawOneReedCluster(canvas, width * 0.82f, height * 0.80f, scale * 0.82f, sway);
        drawOneReedCluster(canvas, width * 0.93f, height * 0.84f, scale * 0.98f, -sway);
    }

    private void drawOneReedCluster(Canvas canvas, float x, float y, float scale, float sway) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(2f, 3.2f * scale));
        decorPaint.setColor(0xAA3E7D32);
        for (int i = 0; i < 4; i++) {
            // i - 1.5 centres the four stems: offsets -13.5, -4.5, 4.5 and 13.5 times scale.
            float startX = x + (i - 1.5f) * 9f * scale;
            // Taller stems lean further: tip shift grows from 0.55 to 0.91 of sway as height grows
            // from 62 to 92.
            float endX = startX + sway * (0.55f + i * 0.12f);
            float endY = y - (62f + i * 10f) * scale;
            canvas.drawLine(startX, y, endX, endY, decorPaint);
            // Switches to FILL for the seed head, then back to STROKE and stem colour for the next
            // stem.
            decorPaint.setStyle(Paint.Style.FILL);
            decorPaint.setColor(0xAA8D6E63);
            rect.set(endX - 4f * scale, endY - 13f * scale, endX + 4f * scale, endY + 5f * scale);
            canvas.drawOval(rect, decorPaint);
            decorPaint.setStyle(Paint.Style.STROKE);
            decorPaint.setColor(0xAA3E7D32);
        }
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawWaterBubbles(Canvas canvas, int width, int height, float scale) {
        float t = sceneSeconds();
        bubblePaint.setStyle(Paint.Style.STROKE);
        bubblePaint.setStrokeWidth(Math.max(1f, 1.4f * scale));
        for (int i = 0; i < 14; i++) {
            float base = i * 0.081f;
            // Progress climbs from each bubble's base offset and wraps once per 1 / 0.12, about
            // 8.3 s.
            float progress = (t * BUBBLE_SPEED + base) % 1f;
            // i * 29 % 84 scatters the columns, e.g. i = 3 gives 87 % 84 = 3, so 11% across; the
            // sine adds up to 8 * scale of side drift.
            float x = width * (0.08f + (i * 29 % 84) / 100f) + (float) Math.sin(t * 0.8f + i * 1.4f) * 8f * scale;
            // Bubbles rise from 95% to 65% of the height and then restart at the bottom.
            float y = height * (0.95f - progress * 0.30f);
            float r = (2.8f + (i % 4) * 1.6f) * scale;
            // Fades as it rises: progress 0 gives alpha 140, progress 1 gives 60.
            int alpha = clampInt((int) (60 + (1f - progress) * 80f), 45, 140);
            // Alpha is shifted into the top byte over white.
            bubblePaint.setColor((alpha << 24) | 0xFFFFFF);
            canvas.drawCircle(x, y, r, bubblePaint);
        }
        bubblePaint.setStyle(Paint.Style.FILL);
    }

    private void drawSmallFireflies(Canvas canvas, int width, int height, float scale, float sceneTime) {
        // Positions wobble on sceneSeconds, while brightness follows the sceneTime argument.
        float t = sceneSeconds();
        float pulse = slowAngle(sceneTime, FIREFLY_SPEED);
        decorPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 8; i++) {
            // For i from 0 to 7 the bases land between 10% and 86% across and between 38% and 45%
            // down.
            float baseX = width * (0.10f + (i * 19 % 82) / 100f);
            float baseY = height * (0.38f + (i * 23 % 22) / 100f);
            // Different sine and cosine rates on x and y trace a looping path of ±10 by ±7 scaled
            // units.
            float x = baseX + (float) Math.sin(t * 0.72f + i * 1.6f) * 10f * scale;
            float y = baseY + (float) Math.cos(t * 0.58f + i * 1.2f) * 7f * scale;
            float glow = 0.5f + 0.5f * (float) Math.sin(pulse * 1.3f + i);
            int alpha = clampInt((int) (45 + glow * 95f), 40, 140);
            // The halo uses a third of the core alpha with a floor of 18; at full glow the core
            // alpha is 140 and the halo's 46, with radii 3 and 8 times scale.
            decorPaint.setColor((Math.max(18, alpha / 3) << 24) | 0xFFF59D);
            canvas.drawCircle(x, y, (6f + glow * 2f) * scale, decorPaint);
            decorPaint.setColor((alpha << 24) | 0xFFF59D);
            canvas.drawCircle(x, y, (2f + glow) * scale, decorPaint);
        }
    }

    private void drawForegroundMud(Canvas canvas, int width, int height, float scale) {
        // The ovals reach past the sides and bottom so only their top curves show; the light oval
        // drawn last adds a sheen just above them.
        mudPaint.setStyle(Paint.Style.FILL);
        mudPaint.setColor(0x66795A2E);
        rect.set(-width * 0.16f, height * 0.87f, width * 0.52f, height * 1.04f);
        canvas.drawOval(rect, mudPaint);
        mudPaint.setColor(0x555D4037);
        rect.set(width * 0.46f, height * 0.88f, width * 1.18f, height * 1.06f);
        canvas.drawOval(rect, mudPaint);
        mudPaint.setColor(0x33FFFFFF);
        rect.set(width * 0.22f, height * 0.82f, width * 0.76f, height * 0.93f);
        canvas.drawOval(rect, mudPaint);
    }

    private void drawStageWaterRipples(Canvas canvas, float x, float y, float breath, float sceneTime) {
        // breath is the stage scale; this local scale is a pulse of up to 1.16 that widens the
        // rings horizontally only, like r in drawStageBase but with a fixed amount.
        float scale = Math.abs((float) Math.sin(sceneTime * Math.PI * 2f)) * 0.16f + 1f;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeJoin(Paint.Join.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 2f * breath));
        decorPaint.setColor(0x77FFFFFF);
        rect.set(x - 116f * breath * scale, y - 17f * breath, x + 116f * breath * scale, y + 17f * breath);
        canvas.drawOval(rect, decorPaint);
        decorPaint.setColor(0x55FFFFFF);
        rect.set(x - 166f * breath * scale, y - 27f * breath, x + 166f * breath * scale, y + 27f * breath);
        canvas.drawOval(rect, decorPaint);
        // The centre wave line, amplitude 3 * breath, moves its two bumps in opposite directions
        // on the same slow cycle as the pond waves.
        float wave = (float) Math.sin(slowAngle(sceneTime, WATER_WAVE_SPEED)) * 3f * breath;
        decorPaint.setColor(0x66FFFFFF);
        path.reset();
        path.moveTo(x - 84f * breath, y + 2f * breath);
        path.quadTo(x - 34f * breath, y + wave, x + 8f * breath, y + 2f * breath);
        path.quadTo(x + 44f * breath, y - wave, x + 88f * breath, y + 2f * breath);
        canvas.drawPath(path, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawStageTinyBubbles(Canvas canvas, float x, float y, float breath, float sceneTime) {
        // Bubbles bob up to 4 * breath once per time unit; the second moves opposite and the third
        // by half as much.
        float pulse = (float) Math.sin(sceneTime * Math.PI * 2f) * 4f * breath;
        bubblePaint.setStyle(Paint.Style.STROKE);
        bubblePaint.setStrokeWidth(Math.max(1f, 1.4f * breath));
        bubblePaint.setColor(0x99FFFFFF);
        canvas.drawCircle(x - 145f * breath, y - 20f * breath + pulse, 5f * breath, bubblePaint);
        canvas.drawCircle(x + 132f * breath, y - 16f * breath - pulse, 4.2f * breath, bubblePaint);
        canvas.drawCircle(x + 78f * breath, y + 20f * breath + pulse * 0.5f, 3.6f * breath, bubblePaint);
        bubblePaint.setStyle(Paint.Style.FILL);
    }

    private float animalSkyScale(int height) {
        // Sky size follows height against a 720 reference, clamped to [0.72, 1.35]; e.g. 400 gives
        // 0.56 and becomes 0.72, and 1080 gives 1.5 and becomes 1.35.
        float scale = height / 720f;
        if (scale < 0.72f) {
            scale = 0.72f;
        }
        if (scale > 1.35f) {
            scale = 1.35f;
        }
        return scale;
    }

    /**
     * Inclusive clamp: returns min or max whenever value falls outside [min, max].
     */
    private static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }
}
