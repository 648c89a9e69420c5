/*
 * Paints a lakeside goose scene: drawBackground stacks full-screen layers back to front, from sky
 * and sun down to sparkles and bubbles, and drawStageBase draws a pulsing oval water platform with
 * ripples, footprints, reeds and sparkles around a shifted center. Motion comes from two clocks:
 * the `seconds` argument drives the sun, waves, reeds, grass, small geese, sparkles and stage
 * details through sine cycles, while feathers, clouds, duckweed and bubbles use sceneSeconds,
 * wall-clock time since its first call, kept in sceneStartTimeMs. The Paints, the RectF and the
 * Path are shared scratch objects; each helper sets the style, color and shader it needs before
 * drawing and sets shaders back to null afterwards, so drawing calls must not overlap. Positions
 * are fractions of width and height, and sizes are multiplied by scale.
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
 * 大鹅在湖边嬉戏的主题：绘制晨光天空、暖阳、轻云、远山、湖水、芦苇、绿草、荷叶、浮萍、
 * 羽毛、蛋壳和气泡等背景，以及湖面舞台底座。
 */
public class GeeseStageDrawer implements StageRenderer {

    /**
     * Cycles per unit of the `seconds` argument when passed to slowAngle; 0.46 gives one sparkle
     * cycle about every 2.17 units.
     */
    private static final float SPARKLE_SPEED = 0.46f;

    /**
     * BUBBLE, FEATHER, DUCKWEED and CLOUD multiply sceneSeconds, so they are cycles per wall-clock
     * second; GRASS, WAVE and REED go through slowAngle with the `seconds` argument. For example,
     * FEATHER_SPEED 0.050 means one fall every 20 s.
     */
    private static final float BUBBLE_SPEED = 0.18f;
    private static final float FEATHER_SPEED = 0.050f;
    private static final float DUCKWEED_SPEED = 0.025f;
    private static final float GRASS_SPEED = 0.36f;
    private static final float CLOUD_SPEED = 0.022f;
    private static final float WAVE_SPEED = 0.42f;
    private static final float REED_SPEED = 0.30f;

    /**
     * Each paint is mutated per draw call, so its color and style only hold until the next helper
     * sets them.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint reedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint goosePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch geometry reused by nearly every helper; path.reset() is called before each new
     * shape, and no helper keeps a shape across calls.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Zero means no scene clock yet; sceneSeconds fills it on its first call.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * Layers are painted in call order, so each later call covers earlier ones where they overlap.
     */
    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale, float seconds) {
        // An empty or negative view size would give zero-size gradients and meaningless fractions,
        // so nothing is drawn.
        if (width <= 0 || height <= 0) return;

        drawMorningSky(canvas, width, height);
        drawSun(canvas, width, height, scale, seconds);
        drawClouds(canvas, width, height, scale, seconds);
        drawFarHills(canvas, width, height, scale, seconds);
        drawFence(canvas, width, height, scale, seconds);
        // The pond comes after the fence and hills, so its water covers the lower rails, the post
        // bottoms and the lower halves of the hill ovals.
        drawPond(canvas, width, height, scale, seconds);
        drawFarGeese(canvas, width, height, scale, seconds);
        drawReeds(canvas, width, height, scale, seconds);
        drawGrass(canvas, width, height, scale, seconds);
        drawLilyPads(canvas, width, height, scale, seconds);
        drawDuckweed(canvas, width, height, scale, seconds);
        drawFloatingFeathers(canvas, width, height, scale, seconds);
        drawEggShells(canvas, width, height, scale, seconds);
        drawWaterSparkles(canvas, width, height, scale, seconds);
        drawBubbles(canvas, width, height, scale, seconds);
    }

    /**
     * Nothing is drawn without a layout or a pulse, because both are read below.
     */
    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse, float centerX, float centerY, float offsetX, float offsetY, float shiftX, float scale, float seconds) {
        if (layout == null || pulse == null) return;

        // The stage is moved down by 1.35 times the layout offset; with centerY 800, offsetY 0 and
        // stageOffsetY 40, cy becomes 854.
        float cx = centerX + offsetX + shiftX;
        float cy = centerY + offsetY + layout.stageOffsetY * 1.35f;
        drawGoosePondStage(canvas, pulse, cx, cy, scale, seconds);
    }

    /**
     * A new gradient is built on every call because it depends on the current height.
     */
    private void drawMorningSky(Canvas canvas, int width, int height) {
        LinearGradient sky = new LinearGradient(
                0, 0, 0, height,
                new int[]{
                        0xFF94D9FF,
                        0xFFC8F0FF,
                        0xFFFFF3C4,
                        0xFFFFE6A3
                },
                new float[]{0f, 0.42f, 0.78f, 1f},
                Shader.TileMode.CLAMP
        );
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(sky);
        canvas.drawRect(0, 0, width, height, bgPaint);
        // Clearing the shader lets bgPaint be reused for a plain fill or for the next shader
        // without carrying the sky gradient.
        bgPaint.setShader(null);

        // A white glow that fades to transparent at its edge. On 1080x1920 it is centered at
        // (259.2, 307.2) with radius 691.2, which is 0.64 of the shorter side.
        RadialGradient warmGlow = new RadialGradient(
                width * 0.24f,
                height * 0.16f,
                Math.min(width, height) * 0.64f,
                0x99FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        );
        bgPaint.setShader(warmGlow);
        canvas.drawCircle(width * 0.24f, height * 0.16f, Math.min(width, height) * 0.64f, bgPaint);
        bgPaint.setShader(null);
    }

    /**
     * Concentric circles from a faint wide halo down to the solid core, then a small highlight
     * shifted up and left by 0.28 radius.
     */
    private void drawSun(Canvas canvas, int width, int height, float scale, float animProgress) {
        // The value runs from 0 to 1 once per unit of the `seconds` argument; at scale 1 the
        // radius swings between 34 and about 35.19.
        float pulse = 0.5f + 0.5f * (float) Math.sin(animProgress * Math.PI * 2.0);
        float radius = 34f * scale * (1f + pulse * 0.035f);
        float cx = width * 0.18f;
        float cy = height * 0.15f;

        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(0x33FFD54F);
        canvas.drawCircle(cx, cy, radius * 2.12f, sunPaint);

        sunPaint.setColor(0x55FFE082);
        canvas.drawCircle(cx, cy, radius * 1.52f, sunPaint);

        sunPaint.setColor(0xFFFFD54F);
        canvas.drawCircle(cx, cy, radius, sunPaint);

        sunPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx - radius * 0.28f, cy - radius * 0.28f, radius * 0.34f, sunPaint);
    }

    /**
     * Ten feathers fall on the wall clock, each offset by 0.111 of a cycle so they stay spread
     * apart instead of falling together.
     */
    private void drawFloatingFeathers(Canvas canvas, int width, int height, float scale, float animProgress) {
        float sceneSeconds = sceneSeconds();
        int count = 10;
        for (int i = 0; i < count; i++) {
            // With a non-negative sceneSeconds the float remainder stays in [0,1); when it wraps,
            // the feather jumps back to the top.
            float progress = (sceneSeconds * FEATHER_SPEED + i * 0.111f) % 1f;
            // Fixed column per feather; for i = 3, (3*31)%100 = 93 puts it at 0.93 of the width
            // before the sideways sway.
            float x = width * (((i * 31) % 100) / 100f);
            x += (float) Math.sin(progress * Math.PI * 2.0 + i) * 22f * scale;
            float y = height * (0.17f + progress * 0.45f);
            float angle = i * 21f + progress * 150f;
            // For progress in [0,1) the alpha fades from 120 to 78, so the clamp only keeps it in
            // range.
            int alpha = clampInt((int) (120f * (1f - progress * 0.35f)), 42, 120);
            drawOneFeather(canvas, x, y, scale * (0.40f + (i % 4) * 0.08f), angle, (alpha << 24) | 0xFFFFFF);
        }
    }

    /**
     * The rotation is undone by restore, so later layers are not tilted. decorPaint is left in
     * STROKE style with a gray color, which is why callers set both before drawing.
     */
    private void drawOneFeather(Canvas canvas, float cx, float cy, float scale, float angle, int color) {
        // The outline is two cubic curves from the top point at -24 to the tip at +28 and back.
        canvas.save();
        canvas.rotate(angle, cx, cy);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);
        path.reset();
        path.moveTo(cx, cy - 24f * scale);
        path.cubicTo(cx - 15f * scale, cy - 10f * scale, cx - 14f * scale, cy + 15f * scale, cx, cy + 28f * scale);
        path.cubicTo(cx + 15f * scale, cy + 10f * scale, cx + 18f * scale, cy - 12f * scale, cx, cy - 24f * scale);
        path.close();
        canvas.drawPath(path, decorPaint);

        // A quill runs down the middle, with two short barbs on opposite sides.
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.2f * scale));
        decorPaint.setColor(0x88B0BEC5);
        canvas.drawLine(cx, cy - 20f * scale, cx, cy + 26f * scale, decorPaint);
        decorPaint.setColor(0x55B0BEC5);
        canvas.drawLine(cx, cy - 3f * scale, cx - 8f * scale, cy + 4f * scale, decorPaint);
        canvas.drawLine(cx, cy + 6f * scale, cx + 8f * scale, cy + 13f * scale, decorPaint);

        canvas.restore();
    }

    /**
     * Two shells sit at fixed spots near the bottom corners, tilted in opposite directions.
     */
    private void drawEggShells(Canvas canvas, int width, int height, float scale, float animProgress) {
        drawOneEggShell(canvas, width * 0.11f, height * 0.90f, scale * 0.74f, -8f);
        drawOneEggShell(canvas, width * 0.91f, height * 0.91f, scale * 0.62f, 10f);
    }

    /**
     * A jagged top edge made of seven points, closed by a curved bowl underneath; the same path is
     * filled and then outlined.
     */
    private void drawOneEggShell(Canvas canvas, float cx, float cy, float scale, float angle) {
        canvas.save();
        canvas.rotate(angle, cx, cy);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xAAFFFFFF);
        path.reset();
        path.moveTo(cx - 28f * scale, cy);
        path.lineTo(cx - 18f * scale, cy - 12f * scale);
        path.lineTo(cx - 8f * scale, cy - 2f * scale);
        path.lineTo(cx + 3f * scale, cy - 14f * scale);
        path.lineTo(cx + 13f * scale, cy - 2f * scale);
        path.lineTo(cx + 24f * scale, cy - 11f * scale);
        path.lineTo(cx + 30f * scale, cy);
        // The bowl curve ends back at the first point, so close() adds no visible edge.
        path.cubicTo(cx + 23f * scale, cy + 20f * scale, cx - 20f * scale, cy + 20f * scale, cx - 28f * scale, cy);
        path.close();
        canvas.drawPath(path, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.3f * scale));
        decorPaint.setColor(0x55B0BEC5);
        canvas.drawPath(path, decorPaint);

        canvas.restore();
    }

    /**
     * Three clouds at different heights, sizes and alphas; their speeds and phases differ so they
     * never move together.
     */
    private void drawClouds(Canvas canvas, int width, int height, float scale, float animProgress) {
        float sceneSeconds = sceneSeconds();
        cloudPaint.setStyle(Paint.Style.FILL);
        // The 0.05 is added after the speed multiplication, so it is a phase in ping-pong cycles;
        // the first cloud starts at pingPong(0.05) = 0.1 of its track. At speed 0.022 one full
        // round trip takes about 45.5 s.
        drawOneMovingCloud(canvas, width, height * 0.17f, scale * 0.96f, sceneSeconds, CLOUD_SPEED, 0.05f, 0xAAFFFFFF);
        drawOneMovingCloud(canvas, width, height * 0.27f, scale * 0.70f, sceneSeconds, CLOUD_SPEED * 0.78f, 0.48f, 0x88FFFFFF);
        drawOneMovingCloud(canvas, width, height * 0.11f, scale * 0.56f, sceneSeconds, CLOUD_SPEED * 1.16f, 0.78f, 0x77FFFFFF);
    }

    /**
     * The cloud center goes back and forth between two limits instead of wrapping around the
     * screen.
     */
    private void drawOneMovingCloud(Canvas canvas, int width, float cy, float scale, float sceneSeconds, float speed, float offsetSeconds, int color) {
        float cloudWidth = 160f * scale;
        // The drawn cloud spans about -60 to +67 times scale, so a margin of 88 times scale keeps
        // it fully on screen. At width 1080 and scale 1 the limits are 88 and 992, and progress
        // 0.1 gives cx 178.4.
        float leftLimit = cloudWidth * 0.55f;
        float rightLimit = width - cloudWidth * 0.55f;
        // 画面过窄时云朵停在左侧边界
        if (rightLimit < leftLimit) {
            rightLimit = leftLimit;
        }
        // The ping-pong value moves 0 to 1 to 0, so the cloud reverses direction at each edge.
        float progress = pingPongProgress(sceneSeconds * speed + offsetSeconds);
        float cx = leftLimit + (rightLimit - leftLimit) * progress;
        cloudPaint.setColor(color);
        drawOneCloud(canvas, cx, cy, scale);
    }

    /**
     * The body color is read from cloudPaint as the caller set it, then restored after the
     * highlight, so the next cloud's setColor is the only one that matters.
     */
    private void drawOneCloud(Canvas canvas, float cx, float cy, float scale) {
        int color = cloudPaint.getColor();
        cloudPaint.setColor(color);
        canvas.drawCircle(cx - 40f * scale, cy + 8f * scale, 20f * scale, cloudPaint);
        canvas.drawCircle(cx - 14f * scale, cy - 5f * scale, 29f * scale, cloudPaint);
        canvas.drawCircle(cx + 22f * scale, cy + 4f * scale, 23f * scale, cloudPaint);
        canvas.drawCircle(cx + 50f * scale, cy + 11f * scale, 17f * scale, cloudPaint);
        rect.set(cx - 60f * scale, cy + 5f * scale, cx + 66f * scale, cy + 28f * scale);
        canvas.drawRoundRect(rect, 22f * scale, 22f * scale, cloudPaint);
        // A faint white blob over the upper-left puff gives the cloud some light.
        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(cx - 22f * scale, cy - 14f * scale, 10f * scale, cloudPaint);
        cloudPaint.setColor(color);
    }

    /**
     * Two large ovals run past both screen edges (from -0.18w to 1.18w) so the hill line has no
     * visible ends; a white oval softens the left hill.
     */
    private void drawFarHills(Canvas canvas, int width, int height, float scale, float animProgress) {
        float baseY = height * 0.52f;
        hillPaint.setStyle(Paint.Style.FILL);

        hillPaint.setColor(0x6679C779);
        rect.set(-width * 0.18f, baseY - height * 0.13f, width * 0.54f, baseY + height * 0.16f);
        canvas.drawOval(rect, hillPaint);

        hillPaint.setColor(0x5570B86E);
        rect.set(width * 0.32f, baseY - height * 0.11f, width * 1.18f, baseY + height * 0.16f);
        canvas.drawOval(rect, hillPaint);

        hillPaint.setColor(0x44FFFFFF);
        rect.set(width * 0.03f, baseY - height * 0.105f, width * 0.38f, baseY + height * 0.04f);
        canvas.drawOval(rect, hillPaint);
    }

    /**
     * Two rails slope slightly upward to the right, and nine posts are spread across them. The
     * stroke width never drops below 2 px.
     */
    private void drawFence(Canvas canvas, int width, int height, float scale, float animProgress) {
        float y = height * 0.55f;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(2f, 4f * scale));
        decorPaint.setColor(0x88795A35);
        canvas.drawLine(0, y, width, y - height * 0.015f, decorPaint);
        canvas.drawLine(0, y + 18f * scale, width, y + 4f * scale, decorPaint);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xAA8D6E45);
        int postCount = 9;
        for (int i = 0; i < postCount; i++) {
            // Posts sit at (i + 0.35)/9 of the width; at width 900 the first is at x 35 and the
            // last at 835.
            float px = (i + 0.35f) * width / postCount;
            float postHeight = (38f + (i % 3) * 7f) * scale;
            rect.set(px - 5f * scale, y - postHeight, px + 5f * scale, y + 22f * scale);
            canvas.drawRoundRect(rect, 4f * scale, 4f * scale, decorPaint);
            // The highlight color replaces the post color on the shared paint, so the post color
            // is set again before the next loop pass.
            decorPaint.setColor(0x33FFFFFF);
            canvas.drawCircle(px - 2f * scale, y - postHeight + 8f * scale, 2f * scale, decorPaint);
            decorPaint.setColor(0xAA8D6E45);
        }
    }

    /**
     * The water fill has a wavy top edge near 0.54h and runs down to the bottom corners. Wave
     * lines come next, then a translucent green bank along the bottom.
     */
    private void drawPond(Canvas canvas, int width, int height, float scale, float animProgress) {
        float waterTop = height * 0.54f;
        LinearGradient pondGradient = new LinearGradient(
                0, waterTop, 0, height,
                new int[]{
                        0xCCB7F4FF,
                        0xFF74D6E8,
                        0xFF43B6C8,
                        0xFF2E8FA7
                },
                new float[]{0f, 0.28f, 0.7f, 1f},
                Shader.TileMode.CLAMP
        );
        waterPaint.setStyle(Paint.Style.FILL);
        // A shader's output is still scaled by the paint alpha, and drawWaterWaveLines leaves a
        // translucent color on waterPaint, so full alpha is restored before every fill.
        waterPaint.setAlpha(255);
        waterPaint.setShader(pondGradient);
        path.reset();
        path.moveTo(0, waterTop);
        path.cubicTo(width * 0.18f, waterTop + height * 0.03f, width * 0.34f, waterTop - height * 0.02f, width * 0.52f, waterTop + height * 0.01f);
        path.cubicTo(width * 0.70f, waterTop + height * 0.035f, width * 0.86f, waterTop - height * 0.018f, width, waterTop + height * 0.006f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, waterPaint);
        waterPaint.setShader(null);

        // Drawn before the bank, so the lowest wave lines (down to about 0.90h) show through the
        // bank's translucent green.
        drawWaterWaveLines(canvas, width, height, scale, animProgress);

        // The bank gradient goes from light to darker green between 0.80h and the bottom, and its
        // top edge wavers between about 0.80h and 0.88h.
        LinearGradient ground = new LinearGradient(
                0, height * 0.80f, 0, height,
                0x6652B66B,
                0xAA2E7D32,
                Shader.TileMode.CLAMP
        );
        groundPaint.setStyle(Paint.Style.FILL);
        groundPaint.setShader(ground);
        path.reset();
        path.moveTo(0, height * 0.83f);
        path.cubicTo(width * 0.20f, height * 0.80f, width * 0.38f, height * 0.88f, width * 0.56f, height * 0.84f);
        path.cubicTo(width * 0.74f, height * 0.80f, width * 0.88f, height * 0.88f, width, height * 0.84f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, groundPaint);
        groundPaint.setShader(null);
    }

    /**
     * Eight stroked lines sit 0.041h apart starting at 0.61h and span 0.06w to 0.95w.
     */
    private void drawWaterWaveLines(Canvas canvas, int width, int height, float scale, float animProgress) {
        float waveAngle = slowAngle(animProgress, WAVE_SPEED);
        waterPaint.setStyle(Paint.Style.STROKE);
        waterPaint.setStrokeCap(Paint.Cap.ROUND);
        waterPaint.setStrokeWidth(Math.max(1f, 1.7f * scale));
        for (int i = 0; i < 8; i++) {
            float y = height * (0.61f + i * 0.041f);
            // xOffset moves the curve control points up and down, not sideways. The i*0.82 phase
            // term staggers the lines so they do not bend in step.
            float xOffset = (float) Math.sin(i * 0.82f + waveAngle) * 5.5f * scale;
            // The alpha grows from 62 to 118 down the stack, inside the clamp range, so lower
            // lines are brighter.
            int alpha = clampInt(62 + i * 8, 58, 135);
            waterPaint.setColor(alpha << 24 | 0xFFFFFF);
            path.reset();
            path.moveTo(width * 0.06f, y);
            path.cubicTo(width * 0.20f, y + xOffset, width * 0.34f, y - xOffset, width * 0.50f, y);
            path.cubicTo(width * 0.66f, y + xOffset, width * 0.80f, y - xOffset, width * 0.95f, y);
            canvas.drawPath(path, waterPaint);
        }
    }

    /**
     * Three small geese near the far shore; the time offsets of 0.22 and 0.38 keep their bobbing
     * out of step, and the sign argument chooses which way each one faces.
     */
    private void drawFarGeese(Canvas canvas, int width, int height, float scale, float animProgress) {
        float y = height * 0.55f;
        drawOneSmallGoose(canvas, width * 0.18f, y + height * 0.025f, scale * 0.50f, 0xCCFFFFFF, 1f, animProgress);
        drawOneSmallGoose(canvas, width * 0.34f, y + height * 0.035f, scale * 0.42f, 0xAAFFFFFF, -1f, animProgress + 0.22f);
        drawOneSmallGoose(canvas, width * 0.82f, y + height * 0.020f, scale * 0.46f, 0xBBFFFFFF, -1f, animProgress + 0.38f);
    }

    /**
     * The goose is drawn facing right; a facing sign of -1 mirrors it around cx. The shadow stays
     * still while the body, neck and head move by `wing`.
     */
    private void drawOneSmallGoose(Canvas canvas, float cx, float cy, float scale, int bodyColor, float facingSign, float animProgress) {
        // A vertical bob of up to ±2.2 times scale, with one cycle every 1/0.34 ≈ 2.94 units of
        // time.
        float wing = (float) Math.sin(slowAngle(animProgress, 0.34f)) * 2.2f * scale;
        canvas.save();
        // Mirroring around (cx, cy) keeps the goose in place while flipping its direction.
        canvas.scale(facingSign, 1f, cx, cy);

        goosePaint.setStyle(Paint.Style.FILL);
        goosePaint.setColor(0x22FFFFFF);
        // The shadow oval lies below the body and leaves out `wing`, so it does not bob.
        rect.set(cx - 28f * scale, cy + 24f * scale, cx + 30f * scale, cy + 36f * scale);
        canvas.drawOval(rect, goosePaint);

        goosePaint.setColor(bodyColor);
        rect.set(cx - 28f * scale, cy - 4f * scale + wing, cx + 24f * scale, cy + 24f * scale + wing);
        canvas.drawOval(rect, goosePaint);

        goosePaint.setColor(0xAAE3F2F8);
        rect.set(cx - 14f * scale, cy + 1f * scale + wing, cx + 16f * scale, cy + 18f * scale + wing);
        canvas.drawOval(rect, goosePaint);

        goosePaint.setStyle(Paint.Style.STROKE);
        goosePaint.setStrokeCap(Paint.Cap.ROUND);
        goosePaint.setStrokeWidth(Math.max(2f, 5f * scale));
        goosePaint.setColor(bodyColor);
        path.reset();
        path.moveTo(cx + 14f * scale, cy + 2f * scale + wing);
        path.cubicTo(cx + 28f * scale, cy - 13f * scale + wing, cx + 18f * scale, cy - 28f * scale + wing, cx + 32f * scale, cy - 36f * scale + wing);
        canvas.drawPath(path, goosePaint);

        goosePaint.setStyle(Paint.Style.FILL);
        goosePaint.setColor(bodyColor);
        canvas.drawCircle(cx + 34f * scale, cy - 37f * scale + wing, 8f * scale, goosePaint);
        goosePaint.setColor(0xFFFF9D20);
        path.reset();
        path.moveTo(cx + 40f * scale, cy - 38f * scale + wing);
        path.lineTo(cx + 55f * scale, cy - 34f * scale + wing);
        path.lineTo(cx + 40f * scale, cy - 31f * scale + wing);
        path.close();
        canvas.drawPath(path, goosePaint);
        goosePaint.setColor(0xAA2D2D2D);
        canvas.drawCircle(cx + 36f * scale, cy - 40f * scale + wing, 1.6f * scale, goosePaint);

        canvas.restore();
    }

    /**
     * Four clusters of reeds share one wind value; alternating signs and factors make neighbouring
     * clusters lean different ways and by different amounts.
     */
    private void drawReeds(Canvas canvas, int width, int height, float scale, float animProgress) {
        float baseY = height * 0.86f;
        // The wind swings ±6 times scale, with one cycle every 1/0.30 ≈ 3.33 units of time.
        float wind = (float) Math.sin(slowAngle(animProgress, REED_SPEED)) * 6.0f * scale;
        drawReedCluster(canvas, width * 0.07f, baseY, scale * 0.92f, wind);
        drawReedCluster(canvas, width * 0.20f, baseY + height * 0.03f, scale * 0.74f, -wind * 0.70f);
        drawReedCluster(canvas, width * 0.80f, baseY + height * 0.02f, scale * 0.84f, wind * 0.80f);
        drawReedCluster(canvas, width * 0.94f, baseY, scale * 1.04f, -wind);
    }

    /**
     * Five stems from i = -2 to 2, spaced 9 times scale apart, each topped by a brown seed-head
     * oval.
     */
    private void drawReedCluster(Canvas canvas, float baseX, float baseY, float scale, float wind) {
        reedPaint.setStyle(Paint.Style.STROKE);
        reedPaint.setStrokeCap(Paint.Cap.ROUND);
        reedPaint.setStrokeWidth(Math.max(1f, 2.2f * scale));
        reedPaint.setColor(0xAA5D8C3A);
        for (int i = -2; i <= 2; i++) {
            float x = baseX + i * 9f * scale;
            // Stem heights climb from left to right: 52, 60, 68, 76 and 84 times scale.
            float stemHeight = (52f + (i + 2) * 8f) * scale;
            // Outer stems bend more: by 0.45 of the wind at the center and 0.69 at i = ±2.
            float bend = wind * (0.45f + Math.abs(i) * 0.12f);
            path.reset();
            path.moveTo(x, baseY);
            // The control point at mid height leans by only 0.35 of the wind, so the base stays
            // fixed and the top moves the most.
            path.quadTo(x + wind * 0.35f, baseY - stemHeight * 0.52f, x + bend, baseY - stemHeight);
            canvas.drawPath(path, reedPaint);

            decorPaint.setStyle(Paint.Style.FILL);
            decorPaint.setColor(0xCCB77A42);
            rect.set(x + bend - 4.5f * scale, baseY - stemHeight - 12f * scale,
                    x + bend + 4.5f * scale, baseY - stemHeight + 12f * scale);
            canvas.drawOval(rect, decorPaint);
        }
    }

    /**
     * Thirty-four short blades are spread evenly across the width near the bottom edge.
     */
    private void drawGrass(Canvas canvas, int width, int height, float scale, float animProgress) {
        float baseY = height * 0.82f;
        float swing = (float) Math.sin(slowAngle(animProgress, GRASS_SPEED)) * 2.2f * scale;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.5f * scale));
        decorPaint.setColor(0x7743883C);

        int count = 34;
        for (int i = 0; i < count; i++) {
            float x = width * (i + 0.35f) / count;
            // Despite its name, `top` is where each blade starts; it steps down with i%5, from
            // 0.86h to 1.00h, and the blade rises from there.
            float top = baseY + (i % 5) * height * 0.035f + height * 0.04f;
            float bladeHeight = (12f + (i % 4) * 4f) * scale;
            // A shared swing plus a fixed lean of -3, 0 or +3 times scale chosen by i%3, so the
            // blades never all point the same way.
            float sway = swing * 0.42f + ((i % 3) - 1) * 3f * scale;
            canvas.drawLine(x, top, x + sway, top - bladeHeight, decorPaint);
        }
    }

    /**
     * Fixed pads and flowers with no motion; the time argument is not read.
     */
    private void drawLilyPads(Canvas canvas, int width, int height, float scale, float animProgress) {
        drawOneLilyPad(canvas, width * 0.15f, height * 0.74f, scale * 0.62f, -10f);
        drawOneLilyPad(canvas, width * 0.34f, height * 0.80f, scale * 0.48f, 16f);
        drawOneLilyPad(canvas, width * 0.68f, height * 0.75f, scale * 0.58f, 8f);
        drawOneLilyPad(canvas, width * 0.88f, height * 0.81f, scale * 0.46f, -17f);
        drawOneWhiteWaterFlower(canvas, width * 0.25f, height * 0.72f, scale * 0.46f);
        drawOneWhiteWaterFlower(canvas, width * 0.76f, height * 0.73f, scale * 0.40f);
    }

    /**
     * An oval pad 62x28 times scale with a darker wedge and two vein lines. The rotation is undone
     * by restore, and the stage also uses this method.
     */
    private void drawOneLilyPad(Canvas canvas, float cx, float cy, float scale, float angle) {
        canvas.save();
        canvas.rotate(angle, cx, cy);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x884CAF50);
        rect.set(cx - 31f * scale, cy - 14f * scale, cx + 31f * scale, cy + 14f * scale);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(0x3355A85A);
        path.reset();
        path.moveTo(cx, cy);
        path.lineTo(cx + 25f * scale, cy - 5f * scale);
        path.lineTo(cx + 9f * scale, cy + 2f * scale);
        path.close();
        canvas.drawPath(path, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.3f * scale));
        decorPaint.setColor(0x6655A85A);
        canvas.drawLine(cx, cy, cx - 23f * scale, cy - 4f * scale, decorPaint);
        canvas.drawLine(cx, cy, cx + 20f * scale, cy + 5f * scale, decorPaint);

        canvas.restore();
    }

    /**
     * A shadow disc shifted downward, six white petals, then a yellow center.
     */
    private void drawOneWhiteWaterFlower(Canvas canvas, float cx, float cy, float scale) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x33000000);
        canvas.drawCircle(cx, cy + 4f * scale, 10f * scale, decorPaint);

        decorPaint.setColor(0xFFFFFFFF);
        for (int i = 0; i < 6; i++) {
            double rad = (float) (i * Math.PI * 2.0 / 6.0);
            // Petal centers lie on an ellipse 8 wide and 5 high; each petal oval is turned to its
            // own 60° step so the petals radiate outward.
            float px = cx + (float) Math.cos(rad) * 8f * scale;
            float py = cy + (float) Math.sin(rad) * 5f * scale;
            rect.set(px - 5f * scale, py - 9f * scale, px + 5f * scale, py + 9f * scale);
            canvas.save();
            canvas.rotate((float) Math.toDegrees(rad), px, py);
            canvas.drawOval(rect, decorPaint);
            canvas.restore();
        }

        decorPaint.setColor(0xFFFFD54F);
        canvas.drawCircle(cx, cy, 3f * scale, decorPaint);
    }

    /**
     * Twenty-six small green dots drift sideways on the wall clock around fixed spots on the
     * water.
     */
    private void drawDuckweed(Canvas canvas, int width, int height, float scale, float animProgress) {
        float sceneSeconds = sceneSeconds();
        int count = 26;
        decorPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            // Each dot makes one drift cycle every 40 s (1/0.025), offset by 0.037 per dot.
            float loop = (sceneSeconds * DUCKWEED_SPEED + i * 0.037f) % 1f;
            float x = width * (((i * 37) % 100) / 100f) + (float) Math.sin(loop * Math.PI * 2.0 + i) * 10f * scale;
            // For i = 5, (5*29)%32 = 17 gives y at 0.75h; across all dots y stays between 0.58h
            // and 0.89h.
            float y = height * (0.58f + ((i * 29) % 32) / 100f);
            float leafSize = (2.0f + (i % 3) * 1.3f) * scale;
            decorPaint.setColor(0x6655A85A);
            canvas.drawCircle(x, y, leafSize, decorPaint);
        }
    }

    /**
     * Twelve outlined bubbles rise from 0.92h to 0.68h, then start again at the bottom.
     */
    private void drawBubbles(Canvas canvas, int width, int height, float scale, float animProgress) {
        float sceneSeconds = sceneSeconds();
        int count = 12;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeWidth(Math.max(1f, 1.3f * scale));
        for (int i = 0; i < count; i++) {
            // The extra 0.12 factor slows the bubbles to 0.0216 cycles per second, about 46 s per
            // rise.
            float progress = (sceneSeconds * BUBBLE_SPEED * 0.12f + i * 0.083f) % 1f;
            float x = width * (((i * 37) % 100) / 100f);
            float y = height * (0.92f - progress * 0.24f);
            float radius = (3f + (i % 4) * 1.8f) * scale;
            // The alpha fades from 115 to 50 during a rise, inside the clamp limits.
            int alpha = clampInt((int) (50f + 65f * (1f - progress)), 35, 115);
            decorPaint.setColor((alpha << 24) | 0xFFFFFF);
            canvas.drawCircle(x, y, radius, decorPaint);
        }
        // Fill style is restored because later helpers may draw with decorPaint without setting
        // its style.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Twenty-two dots twinkle under one shared brightness factor; every seventh dot (i = 0, 7, 14,
     * 21) also gets a yellow cross.
     */
    private void drawWaterSparkles(Canvas canvas, int width, int height, float scale, float animProgress) {
        // The shared factor goes from 0.2 to 1.0 over 1/0.46 ≈ 2.17 units of time.
        float alphaFactor = 0.6f + 0.4f * (float) Math.sin(slowAngle(animProgress, SPARKLE_SPEED));
        decorPaint.setStyle(Paint.Style.FILL);
        int count = 22;
        for (int i = 0; i < count; i++) {
            float x = width * (((i * 43) % 100) / 100f);
            float y = height * (0.59f + ((i * 23) % 30) / 100f);
            float wave = 0.55f + 0.45f * (float) Math.sin(slowAngle(animProgress + i * 0.03f, SPARKLE_SPEED) + i);
            // Here the lower clamp does take effect: wave 0.1 with factor 0.2 gives about 11,
            // which is raised to 35. At wave 1 and factor 1 the alpha is 163.
            int alpha = clampInt((int) ((45f + 118f * wave) * alphaFactor), 35, 170);
            decorPaint.setColor((alpha << 24) | 0xFFFFFF);
            canvas.drawCircle(x, y, (1.5f + (i % 3) * 0.8f) * scale, decorPaint);

            // The cross is stroked with the dot's alpha, and then the style goes back to fill for
            // the next dot.
            if (i % 7 == 0) {
                decorPaint.setStyle(Paint.Style.STROKE);
                decorPaint.setStrokeCap(Paint.Cap.ROUND);
                decorPaint.setStrokeWidth(Math.max(1f, 1.2f * scale));
                decorPaint.setColor((alpha << 24) | 0xFFF176);
                drawSmallStar(canvas, x, y, 5f * scale);
                decorPaint.setStyle(Paint.Style.FILL);
            }
        }
    }

    /**
     * The stage is built from a soft white glow, an outer blue-white oval, an inner yellow oval,
     * and then ripples, footprints, reeds and sparkles on top.
     */
    private void drawGoosePondStage(Canvas canvas, StagePulse pulse, float cx, float cy, float scale, float animProgress) {
        // |sin| gives two beats per unit of time, and the pulse stretches only the widths. With
        // amplitude 0.1 at t = 0.25, pulseScale is 1.1 and the spread is 250.8 times scale.
        float pulseScale = 1f + Math.abs((float) Math.sin(animProgress * Math.PI * 2.0)) * pulse.amplitude;

        float footLen = 46f * scale;
        float spread = 228f * scale * pulseScale;

        stagePaint.setStyle(Paint.Style.FILL);
        RadialGradient soft = new RadialGradient(
                cx, cy, 300f * scale * pulseScale,
                0xAAFFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        );
        stagePaint.setShader(soft);
        // The glow's half height stays at 74 times scale, so the pulse makes it wider without
        // making it taller.
        float glowHalfWidth = 288f * scale * pulseScale;
        float glowHalfHeight = 74f * scale;
        rect.set(cx - glowHalfWidth, cy - glowHalfHeight,
                cx + glowHalfWidth, cy + glowHalfHeight);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        LinearGradient soleTop = new LinearGradient(
                0, cy - footLen,
                0, cy + footLen,
                0xCCFFFFFF,
                0x884FC3F7,
                Shader.TileMode.CLAMP
        );
        stagePaint.setShader(soleTop);
        // The outer oval is 2*spread wide and 1.44*footLen tall; its gradient spans ±footLen, so
        // the oval shows only the middle of the color ramp.
        rect.set(cx - spread, cy - footLen * 0.72f, cx + spread, cy + footLen * 0.72f);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        LinearGradient innerWater = new LinearGradient(
                0, cy - footLen * 0.55f,
                0, cy + footLen * 0.55f,
                0xAAFFFDE7,
                0x88FFD54F,
                Shader.TileMode.CLAMP
        );
        stagePaint.setShader(innerWater);
        rect.set(cx - spread * 0.72f, cy - footLen * 0.44f,
                cx + spread * 0.72f, cy + footLen * 0.44f);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // These details are drawn after the ovals so they sit on top; their sizes do not follow
        // pulseScale.
        drawStageRippleLines(canvas, cx, cy, scale, animProgress);
        drawStageGooseFootprints(canvas, cx, cy, scale, animProgress);
        drawStageLeavesAndReeds(canvas, cx, cy, scale, animProgress);
        drawStageSparkles(canvas, cx, cy, scale, animProgress);
    }

    /**
     * Three lines at cy-12, cy and cy+12 times scale span ±110 times scale, and the two halves
     * bend in opposite directions.
     */
    private void drawStageRippleLines(Canvas canvas, float cx, float cy, float scale, float animProgress) {
        float wave = (float) Math.sin(slowAngle(animProgress, WAVE_SPEED)) * 3.8f * scale;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 2.0f * scale));
        decorPaint.setColor(0x88FFFFFF);
        for (int i = 0; i < 3; i++) {
            // The lines are 12 times scale apart, centered on cy.
            float y = cy - 12f * scale + i * 12f * scale;
            path.reset();
            path.moveTo(cx - 110f * scale, y);
            path.quadTo(cx - 52f * scale, y + wave, cx, y);
            path.quadTo(cx + 52f * scale, y - wave, cx + 110f * scale, y);
            canvas.drawPath(path, decorPaint);
        }
    }

    /**
     * Two orange footprints mirrored at ±70 times scale; their alpha goes from about 35 to 110 as
     * the pulse moves between 0.32 and 1.0.
     */
    private void drawStageGooseFootprints(Canvas canvas, float cx, float cy, float scale, float animProgress) {
        float pulse = 0.66f + 0.34f * (float) Math.sin(slowAngle(animProgress, 0.50f));
        decorPaint.setStyle(Paint.Style.FILL);
        // The cast happens before the shift, so a whole-number alpha lands in the top byte over
        // the fixed orange color.
        decorPaint.setColor((int) (pulse * 110f) << 24 | 0xFF9D20);
        float size = 0.72f * scale;
        drawOneFootprint(canvas, cx - 70f * scale, cy + 4f * scale, size, -12f);
        drawOneFootprint(canvas, cx + 70f * scale, cy + 5f * scale, size, 12f);
    }

    /**
     * A heel oval plus two toe triangles, filled with whatever color the caller put on decorPaint;
     * the rotation is undone by restore.
     */
    private void drawOneFootprint(Canvas canvas, float cx, float cy, float scale, float angle) {
        canvas.save();
        canvas.rotate(angle, cx, cy);
        canvas.drawOval(new RectF(cx - 5f * scale, cy - 2f * scale, cx + 5f * scale, cy + 12f * scale), decorPaint);
        path.reset();
        path.moveTo(cx, cy);
        path.lineTo(cx - 16f * scale, cy - 10f * scale);
        path.lineTo(cx - 5f * scale, cy + 4f * scale);
        path.close();
        canvas.drawPath(path, decorPaint);
        path.reset();
        path.moveTo(cx, cy);
        path.lineTo(cx + 16f * scale, cy - 10f * scale);
        path.lineTo(cx + 5f * scale, cy + 4f * scale);
        path.close();
        canvas.drawPath(path, decorPaint);
        canvas.restore();
    }

    /**
     * Two small pads and two reeds with seed heads on each side of the stage; the reeds lean in
     * opposite directions so the pair mirrors.
     */
    private void drawStageLeavesAndReeds(Canvas canvas, float cx, float cy, float scale, float animProgress) {
        float wind = (float) Math.sin(slowAngle(animProgress, REED_SPEED)) * 3.5f * scale;
        drawOneLilyPad(canvas, cx - 140f * scale, cy + 8f * scale, scale * 0.44f, -14f);
        drawOneLilyPad(canvas, cx + 140f * scale, cy + 9f * scale, scale * 0.42f, 16f);

        reedPaint.setStyle(Paint.Style.STROKE);
        reedPaint.setStrokeCap(Paint.Cap.ROUND);
        reedPaint.setStrokeWidth(Math.max(1f, 2f * scale));
        reedPaint.setColor(0xAA5D8C3A);
        // The left reed tip moves by +wind and the right by -wind, within ±3.5 times scale.
        canvas.drawLine(cx - 160f * scale, cy + 15f * scale, cx - 166f * scale + wind, cy - 28f * scale, reedPaint);
        canvas.drawLine(cx + 160f * scale, cy + 15f * scale, cx + 166f * scale - wind, cy - 24f * scale, reedPaint);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xCCB77A42);
        canvas.drawCircle(cx - 166f * scale + wind, cy - 31f * scale, 4f * scale, decorPaint);
        canvas.drawCircle(cx + 166f * scale - wind, cy - 27f * scale, 4f * scale, decorPaint);
    }

    /**
     * Three white dots blink together and two fixed yellow crosses are drawn; at the end the paint
     * is set back to fill.
     */
    private void drawStageSparkles(Canvas canvas, float cx, float cy, float scale, float animProgress) {
        float blink = 0.58f + 0.42f * (float) Math.sin(slowAngle(animProgress, 0.52f));
        decorPaint.setStyle(Paint.Style.FILL);
        // blink runs from 0.16 to 1.0, giving alpha from about 112 to 205, inside the 80–215
        // clamp.
        int alpha = clampInt((int) (95f + 110f * blink), 80, 215);
        decorPaint.setColor((alpha << 24) | 0xFFFFFF);
        canvas.drawCircle(cx - 112f * scale, cy - 20f * scale, 4f * scale, decorPaint);
        canvas.drawCircle(cx + 104f * scale, cy - 14f * scale, 3.6f * scale, decorPaint);
        canvas.drawCircle(cx + 8f * scale, cy + 16f * scale, 3f * scale, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.8f * scale));
        decorPaint.setColor(0xAAFFF176);
        drawSmallStar(canvas, cx - 58f * scale, cy - 25f * scale, 5.5f * scale);
        drawSmallStar(canvas, cx + 62f * scale, cy - 23f * scale, 5f * scale);
        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * A plus sign made of two strokes, drawn with the stroke style and color the caller put on
     * decorPaint.
     */
    private void drawSmallStar(Canvas canvas, float cx, float cy, float size) {
        canvas.drawLine(cx - size, cy, cx + size, cy, decorPaint);
        canvas.drawLine(cx, cy - size, cx, cy + size, decorPaint);
    }

    /**
     * Returns the fractional part of time*speed in [0,1), using floor so that negative values also
     * land in range. For time 5 and speed 0.42 the product is 2.1 and the result is 0.1.
     */
    private static float loopProgress(float time, float speed) {
        float loop = time * speed;
        return loop - (float) Math.floor(loop);
    }

    /**
     * A triangle wave that rises from 0 to 1 over the first half of each unit and falls back over
     * the second; 1.3 gives 0.6 and 0.8 gives 0.4.
     */
    private static float pingPongProgress(float time) {
        float loop = time - (float) Math.floor(time);
        if (loop <= 0.5f) return loop * 2f;
        return 2f - loop * 2f;
    }

    /**
     * Converts loopProgress into radians in [0, 2π) for use with sin; at speed 0.42 one turn takes
     * about 2.38 units of time.
     */
    private static float slowAngle(float time, float speed) {
        return loopProgress(time, speed) * (float) Math.PI * 2f;
    }

    // 首次调用时记下起点，之后返回自起点经过的秒数
    private float sceneSeconds() {
        // Feathers, clouds, duckweed and bubbles all read this one start time, so their wall-clock
        // motion shares a single origin.
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * The lower bound is checked first; for example, 11 with limits 35..170 returns 35, and 200
     * returns 170.
     */
    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        return Math.min(value, max);
    }
}
