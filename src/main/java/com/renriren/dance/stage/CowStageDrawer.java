/*
 * Paints a pastoral ranch backdrop and a stage platform for each performer onto an Android Canvas.
 * drawBackground draws its layers back to front: the sky and sun, drifting clouds, far hills, a
 * small barn, the grass slope, a fence, then foreground blades, flowers and bubbles, so each later
 * layer covers the earlier ones. drawStageBase draws stacked translucent ovals around an offset
 * center, pulses their width with the seconds and pulse amplitude, then adds swaying blades and
 * faint spots. The helpers share the Paint objects, one RectF and one Path, so calls on one
 * instance must not overlap. Clouds and bubbles run on a wall clock that starts lazily, while the
 * other motion follows the seconds argument.
 */
package com.renriren.dance.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.renriren.dance.base.StageRenderer;
import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StagePulse;

/**
 * 牛场牧场舞台。
 */
public class CowStageDrawer implements StageRenderer {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fencePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint grassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by grass blades, flowers, bubbles and stage decor. Helpers that switch it to STROKE
     * set it back to FILL before they return.
     */
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch bounds reused by every oval and rounded-rect draw. Each draw sets it just before
     * use, so no helper may rely on its earlier contents.
     */
    private final RectF rect = new RectF();
    /**
     * Shared by the grass outline, the barn roof and the stage blades. Each of them calls reset()
     * before building its shape.
     */
    private final Path path = new Path();

    /**
     * The cloud position advances by time*speed through pingPongProgress, and one full unit is one
     * out-and-back trip, so 0.020 gives a 50 s round trip.
     */
    private static final float CLOUD_SPEED = 0.020f;
    /**
     * Used through slowAngle, so one sway cycle lasts 1/0.22 ≈ 4.55 s.
     */
    private static final float GRASS_SWAY_SPEED = 0.220f;
    /**
     * Bubble phase wraps every 1/0.12 ≈ 8.33 s.
     */
    private static final float MILK_BUBBLE_SPEED = 0.120f;
    /**
     * A value of zero means the wall clock has not started yet. sceneSeconds sets it on the first
     * call.
     */
    private long sceneStartTimeMs = 0L;

    // 全屏草地背景：天空 → 远山 → 草坡草地，负责远中景铺陈。
    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale, float seconds) {
        // The scale argument is passed to every helper as its fade or size factor.
        if (canvas == null || width <= 0 || height <= 0) {
            return;
        }
        // The order sets the depth. For example, the grass land is drawn after the hills and hides
        // their lower halves.
        drawSoftPastureSky(canvas, width, height, scale, seconds);
        drawSoftClouds(canvas, width, height, scale, seconds);
        drawFarPastureHills(canvas, width, height, scale);
        drawTinyBarn(canvas, width, height, scale);
        drawPastureGrassLand(canvas, width, height, scale);
        drawSoftFence(canvas, width, height, scale);
        drawPastureDetails(canvas, width, height, scale, seconds);
    }

    // 单只牛脚下的舞台底座：模拟牛只站在草地上的接触面。
    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse, float centerX, float centerY, float offsetX, float offsetY, float shiftX, float scale, float seconds) {
        if (canvas == null || layout == null || pulse == null) {
            return;
        }
        // The vertical layout offset is exaggerated by 1.15 to place the base lower than the
        // layout value alone would.
        float cx = centerX + offsetX + shiftX;
        float cy = centerY + offsetY + layout.stageOffsetY * 1.15f;
        // abs(sin) peaks twice per second, so glow runs from 1 to 1 + pulse.amplitude. It widens the ovals
        // only horizontally.
        float glow = (Math.abs((float) Math.sin(seconds * Math.PI * 2.0)) * pulse.amplitude) + 1f;
        // The alpha is reset because the last setColor below leaves it at 0x44. Without the reset,
        // the gradient oval on the next frame would be drawn faded.
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setAlpha(255);
        // The gradient radius (290) is a little larger than the oval half-width (265), so the
        // oval's ends fade almost to clear. Its short axis (48) stays near the bright center.
        stagePaint.setShader(new RadialGradient(cx, cy, 290f * scale * glow, 0xCCFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        rect.set(cx - 265f * scale * glow, cy - 48f * scale, cx + 265f * scale * glow, cy + 48f * scale);
        canvas.drawOval(rect, stagePaint);
        // The shader has to be cleared, or it would override the solid colors of the inner ovals.
        stagePaint.setShader(null);
        stagePaint.setColor(0x55A7D98B);
        rect.set(cx - 218f * scale * glow, cy - 32f * scale, cx + 218f * scale * glow, cy + 32f * scale);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setColor(0x44FFF4D6);
        rect.set(cx - 145f * scale * glow, cy - 20f * scale, cx + 145f * scale * glow, cy + 20f * scale);
        canvas.drawOval(rect, stagePaint);
        // Drawn last so the blades and spots sit on top of the ovals.
        drawStagePastureDecor(canvas, cx, cy, scale, seconds);
    }

    // 放牧草地前景细节：草叶、小花和牛奶气泡，草叶会轻微摆动。
    private void drawPastureDetails(Canvas canvas, int width, int height, float fade, float time) {
        drawGrassBlades(canvas, width, height, fade, time);
        drawSideFlowers(canvas, width, height, fade, time);
        // Bubbles take no time argument because they read their own clock.
        drawMilkBubbles(canvas, width, height, fade);
    }

    // 远山只保留暖绿山影，辅助深度但不抢前景。
    private void drawFarPastureHills(Canvas canvas, int width, int height, float fade) {
        // The hills are centered at 66% of the height. The grass horizon at 62%, drawn later,
        // covers their lower part.
        float top = height * 0.66f;
        hillPaint.setStyle(Paint.Style.FILL);
        hillPaint.setColor(0x447FCB72);
        rect.set(-width * 0.22f, top - height * 0.15f, width * 0.68f, top + height * 0.17f);
        canvas.drawOval(rect, hillPaint);
        hillPaint.setColor(0x3A8FD47A);
        rect.set(width * 0.30f, top - height * 0.12f, width * 1.16f, top + height * 0.18f);
        canvas.drawOval(rect, hillPaint);
        // A faint white oval over the left hill acts as a highlight.
        hillPaint.setColor(0x22FFFFFF);
        rect.set(width * 0.05f, top - height * 0.10f, width * 0.42f, top + height * 0.01f);
        canvas.drawOval(rect, hillPaint);
    }

    // 牧场天空：浅蓝到淡黄绿的渐变 + 左上白色光晕与太阳。
    private void drawSoftPastureSky(Canvas canvas, int width, int height, float fade, float time) {
        // The sky gradient spans the whole height, and the grass is painted over its lower part
        // later.
        Shader shader = new LinearGradient(0, 0, 0, height,
                new int[]{0xFFE2F7FF, 0xFFFFF8DD, 0xFFF2F6CF, 0xFFE3F1C6},
                new float[]{0f, 0.42f, 0.72f, 1f}, Shader.TileMode.CLAMP);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(shader);
        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);

        float sx = width * 0.20f;
        float sy = height * 0.15f;
        // The halo radius is 58% of the shorter side, centered on the sun at (20%, 15%).
        bgPaint.setShader(new RadialGradient(sx, sy, Math.min(width, height) * 0.58f,
                0x88FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawCircle(sx, sy, Math.min(width, height) * 0.58f, bgPaint);
        bgPaint.setShader(null);
        // Varies between 1.0 and 1.02 and peaks twice per second.
        float sunPulse = 1f + Math.abs((float) Math.sin(time * Math.PI * 2.0)) * 0.020f;
        // The size comes from the canvas height, not from scale. At height 720 the radius is 30
        // px. At height 400 the ratio 0.556 is clamped to 0.72, which gives 21.6 px before the
        // pulse.
        float sunR = animalSkyScale(height) * 30f * sunPulse;
        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(0x66FFE082);
        // An outer glow at 1.55× the radius, then the core, then a small highlight offset up and
        // left.
        canvas.drawCircle(sx, sy, sunR * 1.55f, sunPaint);
        sunPaint.setColor(0xAAFFD76A);
        canvas.drawCircle(sx, sy, sunR, sunPaint);
        sunPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(sx - sunR * 0.32f, sy - sunR * 0.32f, sunR * 0.34f, sunPaint);
    }

    // 天空云朵：三朵低调、缓慢往返飘动的云。
    private void drawSoftClouds(Canvas canvas, int width, int height, float fade, float time) {
        cloudPaint.setStyle(Paint.Style.FILL);
        // Uses the wall-clock scene time instead of the time argument.
        float animatedTime = sceneSeconds();
        // Each cloud has its own speed and starting offset, so they stay out of step. The round
        // trips last about 50 s, 61 s and 44.6 s.
        drawOneMovingCloud(canvas, width, height * 0.15f, fade * 0.92f, animatedTime, CLOUD_SPEED * 1.00f, 0.02f, 0x99FFFFFF);
        drawOneMovingCloud(canvas, width, height * 0.25f, fade * 0.70f, animatedTime, 0.0164f, 0.40f, 0x77FFFFFF);
        drawOneMovingCloud(canvas, width, height * 0.10f, fade * 0.56f, animatedTime, 0.0224f, 0.74f, 0x66FFFFFF);
    }

    // 草地主体铺满画面下部，带渐变和浅色光斑层次。
    private void drawPastureGrassLand(Canvas canvas, int width, int height, float fade) {
        float horizon = height * 0.62f;
        // The gradient runs from the horizon to the bottom. Above the horizon it clamps to the
        // first color.
        LinearGradient shader = new LinearGradient(0, horizon, 0, height,
                new int[]{0xFFDDF3A5, 0xFFBEE48A, 0xFF8ED372, 0xFF65BF62},
                new float[]{0f, 0.36f, 0.72f, 1f}, Shader.TileMode.CLAMP);
        grassPaint.setStyle(Paint.Style.FILL);
        grassPaint.setAlpha(255);
        grassPaint.setShader(shader);
        path.reset();
        path.moveTo(0, horizon);
        // Two cubic segments make a gentle wave that starts at the horizon on the left and ends
        // 0.4% of the height above it on the right.
        path.cubicTo(width * 0.20f, horizon - height * 0.028f, width * 0.37f, horizon + height * 0.025f, width * 0.54f, horizon);
        path.cubicTo(width * 0.72f, horizon - height * 0.026f, width * 0.88f, horizon + height * 0.034f, width, horizon - height * 0.004f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, grassPaint);
        grassPaint.setShader(null);

        // Translucent light and shade ovals are laid over the grass after the shader is removed.
        grassPaint.setColor(0x28FFFFFF);
        rect.set(-width * 0.18f, horizon + height * 0.13f, width * 0.56f, horizon + height * 0.34f);
        canvas.drawOval(rect, grassPaint);
        grassPaint.setColor(0x1EFFF2C7);
        rect.set(width * 0.34f, horizon + height * 0.10f, width * 1.10f, horizon + height * 0.30f);
        canvas.drawOval(rect, grassPaint);
        grassPaint.setColor(0x1B5CAF54);
        rect.set(width * 0.05f, horizon + height * 0.27f, width * 0.92f, horizon + height * 0.50f);
        canvas.drawOval(rect, grassPaint);
    }

    // 前景草叶：避开画面中央区域，随时间轻微摆动。
    private void drawGrassBlades(Canvas canvas, int width, int height, float fade, float time) {
        float base = height * 0.66f;
        // The amplitude is 1.7*fade px and the period is about 4.55 s.
        float sway = (float) Math.sin(slowAngle(time, GRASS_SWAY_SPEED)) * 1.7f * fade;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke width is kept at 1 px or more even when fade is small.
        decorPaint.setStrokeWidth(Math.max(1f, 1.45f * fade));
        decorPaint.setColor(0x552D8F36);
        for (int i = 0; i < 24; i++) {
            // There are 24 evenly spaced columns, each with x at (i + 0.45)/24 of the width.
            float x = width * (i + 0.45f) / 24f;
            // i % 6 cycles through six rows from 70% to 95% of the height, 5% apart.
            float y = base + height * 0.04f + (i % 6) * height * 0.05f;
            // Keeps the upper middle free for the performer. Blade i=12 (x≈0.52w, y=0.70h) is
            // skipped, while i=10 (x≈0.44w, y=0.90h) is drawn because it sits below 82%. Only
            // i=12, 13 and 14 are skipped.
            if (x > width * 0.36f && x < width * 0.64f && y < height * 0.82f) {
                continue;
            }
            // Heights cycle from 10 to 23.2 px, times fade.
            float h = (10f + (i % 5) * 3.3f) * fade;
            // The tip shifts by 0.42 of the sway, plus a fixed lean of −3, 0 or +3 px chosen by i
            // % 3.
            canvas.drawLine(x, y, x + sway * 0.42f + (i % 3 - 1) * 3f * fade, y - h, decorPaint);
        }
        // Restores FILL for the next users of the shared paint.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    // 牛奶气泡作为牛场暖色元素，轻轻向上漂浮。
    private void drawMilkBubbles(Canvas canvas, int width, int height, float fade) {
        final int count = 8;
        float time = sceneSeconds();
        decorPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            // Each bubble's phase is in [0, 1) and is staggered by 0.117 from the last.
            float basePhase = (time * MILK_BUBBLE_SPEED + i * 0.117f) % 1f;
            // (i*23 % 86) gives 0, 23, 46, 69, 6, 29, 52 and 75, which spreads x from 8% to 83% of
            // the width. A small sine wobble of ±6*fade px is added.
            float x = width * (0.08f + (i * 23 % 86) / 100f) + (float) Math.sin(time * 0.45f + i) * 6f * fade;
            // (i*19 % 34) spreads the base heights from 20% to 51%. Each bubble rises 10*fade px
            // over its phase, then jumps back.
            float y = height * (0.20f + (i * 19 % 34) / 100f) - basePhase * 10f * fade;
            // Fades as the bubble rises, with a floor of 18. At phase 0.9 the raw value is 7, so
            // it is clamped to 18.
            int alpha = clampInt((int) ((1f - basePhase) * 76f), 18, 76);
            // Puts the alpha in the top byte over white.
            decorPaint.setColor((alpha << 24) | 0x00FFFFFF);
            float radius = (2.5f + (i % 3) * 0.75f) * fade;
            canvas.drawCircle(x, y, radius, decorPaint);
            // A small highlight at half the bubble's alpha, offset up and left.
            decorPaint.setColor(((alpha / 2) << 24) | 0x00FFF4D6);
            canvas.drawCircle(x - radius * 0.32f, y - radius * 0.32f, radius * 0.38f, decorPaint);
        }
    }

    // 低位小花点缀画面两侧。
    private void drawSideFlowers(Canvas canvas, int width, int height, float fade, float time) {
        float y = height * 0.80f;
        // Ranges from 0.8 to 1.0 and is applied only to the first flower.
        float bloom = 0.9f + (float) Math.sin(time * Math.PI * 2.0) * 0.10f;
        drawOneFlower(canvas, width * 0.13f, y, 0.72f * fade * bloom, 0xFFFFF3A0);
        drawOneFlower(canvas, width * 0.84f, y + height * 0.03f, 0.66f * fade, 0xFFFFC1D6);
        drawOneFlower(canvas, width * 0.23f, y + height * 0.11f, 0.55f * fade, 0xFFBDEBFF);
        drawOneFlower(canvas, width * 0.74f, y + height * 0.12f, 0.54f * fade, 0xFFFFE0A3);
    }

    // 远处半透明围栏：两道横栏加一排立柱。
    private void drawSoftFence(Canvas canvas, int width, int height, float fade) {
        float y = height * 0.63f;
        fencePaint.setStyle(Paint.Style.FILL);
        fencePaint.setColor(0x55C9965A);
        // The rails extend 20*fade past both edges so their rounded ends fall off-screen.
        rect.set(-20f * fade, y + 8f * fade, width + 20f * fade, y + 15f * fade);
        canvas.drawRoundRect(rect, 7f * fade, 7f * fade, fencePaint);
        rect.set(-20f * fade, y + 34f * fade, width + 20f * fade, y + 41f * fade);
        canvas.drawRoundRect(rect, 7f * fade, 7f * fade, fencePaint);
        fencePaint.setColor(0x66B9824E);
        float postH = 58f * fade;
        float postW = 12f * fade;
        // Needs a positive fade, because each post step is 62*fade. The first post starts at
        // −postW, and the loop runs past the right edge so both edges are covered.
        float step = 62f * fade;
        for (float x = -postW; x < width + step; x += step) {
            rect.set(x, y - 6f * fade, x + postW, y - 6f * fade + postH);
            canvas.drawRoundRect(rect, 5f * fade, 5f * fade, fencePaint);
            // A thin highlight stripe on each post. The post color is restored before the next
            // loop pass.
            fencePaint.setColor(0x22FFFFFF);
            rect.set(x + 3f * fade, y, x + 5f * fade, y + 40f * fade);
            canvas.drawRoundRect(rect, 2f * fade, 2f * fade, fencePaint);
            fencePaint.setColor(0x66B9824E);
        }
    }

    // 右侧远处的小谷仓：仓体、屋顶、门和窗。
    private void drawTinyBarn(Canvas canvas, int width, int height, float fade) {
        // The barn is drawn at 72% of the given scale.
        float scale = fade * 0.72f;
        float cx = width * 0.82f;
        float baseY = height * 0.60f;
        barnPaint.setStyle(Paint.Style.FILL);
        barnPaint.setColor(0x55D98A5A);
        rect.set(cx - 36f * scale, baseY - 32f * scale, cx + 36f * scale, baseY + 22f * scale);
        canvas.drawRoundRect(rect, 5f * scale, 5f * scale, barnPaint);
        path.reset();
        // The roof triangle overhangs the 36-unit body by 8 units on each side, and its peak is 62
        // units above baseY.
        path.moveTo(cx - 44f * scale, baseY - 30f * scale);
        path.lineTo(cx, baseY - 62f * scale);
        path.lineTo(cx + 44f * scale, baseY - 30f * scale);
        path.close();
        barnPaint.setColor(0x66C4774A);
        canvas.drawPath(path, barnPaint);
        barnPaint.setColor(0x44FFFFFF);
        // The door reaches the body's bottom edge, and the window sits above it.
        rect.set(cx - 12f * scale, baseY - 8f * scale, cx + 12f * scale, baseY + 22f * scale);
        canvas.drawRoundRect(rect, 4f * scale, 4f * scale, barnPaint);
        barnPaint.setColor(0x55FFF8E6);
        rect.set(cx - 9f * scale, baseY - 26f * scale, cx + 9f * scale, baseY - 12f * scale);
        canvas.drawRoundRect(rect, 3f * scale, 3f * scale, barnPaint);
    }

    private void drawOneMovingCloud(Canvas canvas, int width, float y, float size, float time, float speed, float initialOffset, int color) {
        // Estimated half-width, used to keep the cloud inside the canvas. For size 0.92 it is 155
        // × 0.92 × 0.45 ≈ 64.2 px.
        float cloudHalfWidth = 155f * size * 0.45f;
        float leftX = cloudHalfWidth;
        float rightX = width - cloudHalfWidth;
        // On a canvas narrower than the cloud, the range collapses and the cloud stays still.
        if (rightX < leftX) {
            rightX = leftX;
        }
        float progress = pingPongProgress(time * speed + initialOffset);
        float x = leftX + (rightX - leftX) * progress;
        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, size);
    }

    private void drawOneCloud(Canvas canvas, float x, float y, float size) {
        // The color is saved because the highlight below repaints it. It is restored at the end
        // for the caller.
        int color = cloudPaint.getColor();
        cloudPaint.setColor(color);
        canvas.drawCircle(x - 38f * size, y + 8f * size, 20f * size, cloudPaint);
        canvas.drawCircle(x - 14f * size, y - 4f * size, 28f * size, cloudPaint);
        canvas.drawCircle(x + 20f * size, y + 4f * size, 22f * size, cloudPaint);
        canvas.drawCircle(x + 46f * size, y + 10f * size, 16f * size, cloudPaint);
        rect.set(x - 58f * size, y + 5f * size, x + 64f * size, y + 28f * size);
        canvas.drawRoundRect(rect, 20f * size, 20f * size, cloudPaint);
        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 22f * size, y - 12f * size, 10f * size, cloudPaint);
        cloudPaint.setColor(color);
    }

    private void drawOneFlower(Canvas canvas, float x, float y, float size, int color) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeWidth(2f * size);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setColor(0x774CAF50);
        canvas.drawLine(x, y + 12f * size, x, y, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);
        canvas.drawCircle(x - 4.2f * size, y, 4.2f * size, decorPaint);
        canvas.drawCircle(x + 4.2f * size, y, 4.2f * size, decorPaint);
        canvas.drawCircle(x, y - 4.2f * size, 4.2f * size, decorPaint);
        canvas.drawCircle(x, y + 4.2f * size, 4.2f * size, decorPaint);
        decorPaint.setColor(0xFFFFB300);
        canvas.drawCircle(x, y, 2.8f * size, decorPaint);
    }

    /**
     * Maps any value to a triangle wave in [0, 1]. For example, 0.25 → 0.5, 0.9 → 0.2, and −0.25
     * has fraction 0.75 → 0.5.
     */
    private static float pingPongProgress(float value) {
        float fraction = value - (float) Math.floor(value);
        if (fraction <= 0.5f) {
            return fraction * 2f;
        }
        return 2f - fraction * 2f;
    }

    /**
     * Draws with whatever style decorPaint already has. The caller sets it to STROKE. The tip is
     * pulled back to 0.6 of the sway so the blade curves.
     */
    private void drawStageGrassBlade(Canvas canvas, float x, float y, float fade, float sway) {
        path.reset();
        path.moveTo(x, y);
        path.quadTo(x + sway, y - 13f * fade, x + sway * 0.6f, y - 24f * fade);
        canvas.drawPath(path, decorPaint);
    }

    private void drawStagePastureDecor(Canvas canvas, float cx, float cy, float fade, float time) {
        // Swings ±2*fade px once per second. The callers below alternate its sign so neighboring
        // blades lean apart.
        float sway = (float) Math.sin(time * Math.PI * 2.0) * 2.0f * fade;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 2.0f * fade));
        decorPaint.setColor(0x664CAF50);
        drawStageGrassBlade(canvas, cx - 178f * fade, cy + 20f * fade, fade, sway);
        drawStageGrassBlade(canvas, cx - 158f * fade, cy + 22f * fade, fade * 0.82f, -sway);
        drawStageGrassBlade(canvas, cx + 158f * fade, cy + 22f * fade, fade * 0.86f, sway);
        drawStageGrassBlade(canvas, cx + 180f * fade, cy + 20f * fade, fade * 0.78f, -sway);
        decorPaint.setStyle(Paint.Style.FILL);
        // Maps the sine to 42–82 as a twinkle alpha for the three light specks.
        int microAlpha = clampInt((int) (42f + ((float) Math.sin(time * Math.PI * 2.0) * 0.5f + 0.5f) * 40f), 36, 82);
        decorPaint.setColor((microAlpha << 24) | 0x00FFFFFF);
        canvas.drawCircle(cx - 80f * fade, cy - 10f * fade, 4f * fade, decorPaint);
        canvas.drawCircle(cx + 58f * fade, cy - 6f * fade, 3.5f * fade, decorPaint);
        canvas.drawCircle(cx + 12f * fade, cy + 14f * fade, 3f * fade, decorPaint);
        // Two very faint dark ovals add ground texture beside the performer.
        decorPaint.setColor(0x18000000);
        rect.set(cx - 150f * fade, cy - 13f * fade, cx - 124f * fade, cy + 5f * fade);
        canvas.drawOval(rect, decorPaint);
        decorPaint.setColor(0x14000000);
        rect.set(cx + 104f * fade, cy - 9f * fade, cx + 132f * fade, cy + 10f * fade);
        canvas.drawOval(rect, decorPaint);
    }

    /**
     * Ratio of the height to 720, clamped to the range 0.72 to 1.35.
     */
    private float animalSkyScale(int height) {
        float scale = height / 720f;
        if (scale < 0.72f) scale = 0.72f;
        if (scale > 1.35f) scale = 1.35f;
        return scale;
    }

    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    private float sceneSeconds() {
        // The first call starts the clock and returns 0.
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    private static float slowAngle(float time, float speed) {
        // Turns the loop fraction into an angle from 0 to 2π.
        return loopProgress(time, speed) * (float) Math.PI * 2f;
    }

    /**
     * Returns the fractional part of time*speed, which is always in [0, 1), even for negative
     * input.
     */
    private static float loopProgress(float time, float speed) {
        float value = time * speed;
        return value - (float) Math.floor(value);
    }

}
