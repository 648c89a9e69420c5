/*
 * Paints an animated prairie backdrop and a grassy stage ellipse for a dancing scene, behind
 * whatever the caller draws on top. The renderer interface calls drawBackground once per frame for
 * the full canvas, then drawStageBase for the platform around a center point. Each entry point
 * runs private helpers in a fixed back-to-front order, so later shapes cover earlier ones. The
 * helpers share the paints and the single RectF and Path as scratch state, resetting colours,
 * styles and shaders as they go. Most motion follows the seconds argument, but clouds and drifting
 * leaves follow a wall clock the renderer starts itself.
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
 * Holds mutable drawing state across calls, so an instance should serve one render sequence at a
 * time.
 */
public class HorseStageDrawer implements StageRenderer {
    /**
     * Each layer owns a Paint that is reconfigured on every draw; decorPaint is shared by yurts,
     * leaves, butterflies, hoof prints, stage grass and sparkles.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch geometry overwritten by nearly every helper; a helper must finish drawing with it
     * before calling another helper that sets it.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    private static final int WIND_GRASS_COUNT = 12;
    private static final int BUTTERFLY_COUNT = 5;
    /**
     * Speeds are in cycles per unit of clock: GRASS_WAVE_SPEED 0.36 gives one sway every 1/0.36 ≈
     * 2.78 s, and CLOUD_SPEED 0.020 gives one full ping-pong across the screen every 50 s.
     */
    private static final float GRASS_WAVE_SPEED = 0.36f;
    /**
     * WIND_GRASS_SPEED is further scaled by 0.10 where used, so one leaf cycle takes 1/(0.18 ×
     * 0.10) ≈ 55.6 s.
     */
    private static final float WIND_GRASS_SPEED = 0.18f;
    private static final float BUTTERFLY_SPEED = 0.34f;
    private static final float CLOUD_SPEED = 0.020f;
    private static final float FAR_CLOUD_SPEED = 0.014f;

    /**
     * Zero marks the wall clock as not yet started; sceneSeconds sets it on first use.
     */
    private long sceneStartTimeMs = 0L;

    @Override
    public void drawBackground(Canvas canvas, int w, int h, float offsetX, float offsetY, float scale, float seconds) {
        // An empty canvas draws nothing, which also avoids building gradients over zero height.
        if (w <= 0 || h <= 0) return;

        // Order is back to front: sky, sun, clouds, hills, yurts, ground, grass lines, leaves,
        // butterflies, then foreground grass over everything.
        drawPrairieSky(canvas, w, h);
        drawSoftSun(canvas, w, h, scale, seconds);
        drawMovingClouds(canvas, w, h, scale);
        drawFarHills(canvas, w, h, scale);
        drawMongolianYurts(canvas, w, h, scale, seconds);
        drawPrairieGround(canvas, w, h, scale, seconds);
        drawGrassWaveLines(canvas, w, h, scale, seconds);
        drawWindGrassLeaves(canvas, w, h, scale);
        drawTinyButterflies(canvas, w, h, scale, seconds);
        drawForegroundGrass(canvas, w, h, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse,
                              float centerX, float centerY,
                              float offsetX, float offsetY,
                              float shiftX, float scale, float seconds) {
        if (layout == null || pulse == null) return;

        // Stage center is the caller's center plus offsets, lowered by the layout's stage offset
        // scaled by 1.20.
        float cy = layout.stageOffsetY * 1.20f + (centerY + offsetY);
        // Pulse factor ranges from 1 to 1 + amplitude twice per second; amplitude 0.1 at seconds
        // 0.25 gives 1 + 0.1 × 1 = 1.1.
        float pulseScale = 1f + pulse.amplitude * Math.abs((float) Math.sin(seconds * Math.PI * 2));
        float cx = centerX + offsetX + shiftX;

        // The stage ellipse goes down first so hoof prints, grass and sparkles sit on top of it.
        drawHorseGrassStage(canvas, cx, cy, scale, seconds, pulseScale);
        drawHorseHoofPrints(canvas, cx, cy, scale, seconds);
        drawStageGrass(canvas, cx, cy, scale, seconds);
        drawStageSparkles(canvas, cx, cy, scale, seconds);
    }

    private void drawPrairieSky(Canvas canvas, int w, int h) {
        // A new vertical gradient is built each frame because it spans the current height.
        bgPaint.setShader(new LinearGradient(0, 0, 0, h,
                new int[]{0xFF68C8FF, 0xFF9FE1FF, 0xFFDFF8FF, 0xFFEFFFD7},
                new float[]{0f, 0.36f, 0.58f, 1f},
                Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, bgPaint);
        // Clearing the shader keeps the gradient from leaking into any later use of bgPaint.
        bgPaint.setShader(null);
    }

    private void drawSoftSun(Canvas canvas, int w, int h, float scale, float t) {
        float cx = w * 0.18f;
        float cy = h * 0.15f;
        // Pulse stays between 1 and 1.035 with a half-second period; at t 0.25 and scale 1 the
        // glow radius is 180 × 1.035 = 186.3.
        float pulse = 1f + 0.035f * Math.abs((float) Math.sin(t * Math.PI * 2));
        float r = 180f * scale * pulse;
        // Full alpha is set before the shader so the gradient's own alpha values decide
        // transparency.
        sunPaint.setAlpha(255);
        sunPaint.setShader(new RadialGradient(cx, cy, r,
                new int[]{0xAAFFFFFF, 0x66FFF59D, 0x00FFF59D},
                new float[]{0f, 0.42f, 1f},
                Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, r, sunPaint);
        sunPaint.setShader(null);
        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(0xFFFFD54F);
        // Solid core after the glow, then a small fixed-size highlight up and left of the center
        // that does not pulse.
        canvas.drawCircle(cx, cy, 31f * scale * pulse, sunPaint);
        sunPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx - 9f * scale, cy - 10f * scale, 10f * scale, sunPaint);
    }

    private void drawMovingClouds(Canvas canvas, int w, int h, float scale) {
        // Clouds follow the internal wall clock rather than the seconds argument, so their drift
        // continues even if the caller's clock pauses.
        float movingClock = sceneSeconds();
        cloudPaint.setStyle(Paint.Style.FILL);
        // The four clouds differ in height, size, speed, phase, opacity and bob range; the nonzero
        // phases spread them across the screen at the start.
        drawOneMovingCloud(canvas, w, h * 0.16f, 1.18f * scale, movingClock, CLOUD_SPEED, 0.00f, 0xDDFFFFFF, 5f * scale);
        drawOneMovingCloud(canvas, w, h * 0.25f, 0.92f * scale, movingClock, CLOUD_SPEED * 0.78f, 0.34f, 0xBFFFFFFF, 4f * scale);
        drawOneMovingCloud(canvas, w, h * 0.10f, 0.72f * scale, movingClock, FAR_CLOUD_SPEED, 0.68f, 0x99FFFFFF, 3f * scale);
        drawOneMovingCloud(canvas, w, h * 0.31f, 0.62f * scale, movingClock, FAR_CLOUD_SPEED * 1.12f, 0.82f, 0x88FFFFFF, 2.5f * scale);
    }

    private void drawFarHills(Canvas canvas, int w, int h, float scale) {
        float baseY = h * 0.58f;
        hillPaint.setStyle(Paint.Style.FILL);

        hillPaint.setColor(0x6687C96B);
        // Both hill ovals extend past the left and right edges so the canvas clips them into
        // partial humps.
        rect.set(-w * 0.18f, baseY - h * 0.16f, w * 0.62f, baseY + h * 0.18f);
        canvas.drawOval(rect, hillPaint);

        hillPaint.setColor(0x5576B85F);
        rect.set(w * 0.34f, baseY - h * 0.14f, w * 1.16f, baseY + h * 0.18f);
        canvas.drawOval(rect, hillPaint);

        hillPaint.setColor(0x3370A7A0);
        // Haze band whose top edge wanders between 0.40h and 0.50h and whose bottom is the flat
        // baseline at 0.58h.
        path.reset();
        path.moveTo(0, h * 0.50f);
        path.cubicTo(w * 0.15f, h * 0.44f, w * 0.28f, h * 0.48f, w * 0.42f, h * 0.45f);
        path.cubicTo(w * 0.62f, h * 0.40f, w * 0.78f, h * 0.49f, w, h * 0.43f);
        path.lineTo(w, baseY);
        path.lineTo(0, baseY);
        path.close();
        canvas.drawPath(path, hillPaint);

        hillPaint.setStyle(Paint.Style.STROKE);
        hillPaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width is kept at least 1 px so highlights stay visible when scale is small.
        hillPaint.setStrokeWidth(Math.max(1f, 2.2f * scale));
        hillPaint.setColor(0x44FFFFFF);
        canvas.drawLine(w * 0.10f, h * 0.49f, w * 0.28f, h * 0.47f, hillPaint);
        canvas.drawLine(w * 0.56f, h * 0.445f, w * 0.74f, h * 0.465f, hillPaint);
        hillPaint.setStyle(Paint.Style.FILL);
    }

    private void drawMongolianYurts(Canvas canvas, int w, int h, float scale, float t) {
        // The first two yurts bob in opposite directions by up to 0.8 × scale px; the third stays
        // still.
        float floatGap = (float) Math.sin(t * Math.PI * 2) * 0.8f * scale;
        drawOneYurt(canvas, w * 0.16f, h * 0.62f + floatGap, scale * 0.70f, 0xEEFFF8E1, 0xAA8D6E63);
        drawOneYurt(canvas, w * 0.82f, h * 0.61f - floatGap, scale * 0.58f, 0xDDFFFDE7, 0x998D6E63);
        drawOneYurt(canvas, w * 0.66f, h * 0.56f, scale * 0.40f, 0xBBFFFDE7, 0x778D6E63);
    }

    private void drawOneYurt(Canvas canvas, float cx, float baseY, float s, int wallColor, int accentColor) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(wallColor);

        // Walls span from 36s above to 26s below the base line, with rounded corners.
        rect.set(cx - 50f * s, baseY - 36f * s, cx + 50f * s, baseY + 26f * s);
        canvas.drawRoundRect(rect, 18f * s, 18f * s, decorPaint);

        rect.set(cx - 54f * s, baseY - 66f * s, cx + 54f * s, baseY - 6f * s);
        // A 180° sweep from 180° with useCenter true fills the top half of the ellipse, forming
        // the dome over the walls.
        canvas.drawArc(rect, 180, 180, true, decorPaint);

        decorPaint.setColor(0xAA6D4C41);
        // Door colour is fixed for every yurt; only wall and band colours come from the caller.
        rect.set(cx - 12f * s, baseY - 11f * s, cx + 12f * s, baseY + 26f * s);
        canvas.drawRoundRect(rect, 8f * s, 8f * s, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.8f * s));
        decorPaint.setColor(accentColor);
        // Two horizontal bands across the wall and dome, plus a vertical line from the dome top
        // down to the door.
        canvas.drawLine(cx - 42f * s, baseY - 14f * s, cx + 42f * s, baseY - 14f * s, decorPaint);
        canvas.drawLine(cx - 30f * s, baseY - 34f * s, cx + 30f * s, baseY - 34f * s, decorPaint);
        canvas.drawLine(cx, baseY - 62f * s, cx, baseY - 16f * s, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawOneMovingCloud(Canvas canvas, int screenWidth, float paintCenterY,
                                    float cloudScale, float sceneTime, float speedLoopPerSecond,
                                    float phasePercent, int color, float floatRangePixels) {
        // Travel range keeps the cloud center 0.55 × 185 × cloudScale from each edge; for
        // cloudScale 1.18 on a 1080 px screen that is 120.07 to 959.94 px.
        float cloudMarginPixels = 185f * cloudScale;
        float moveStart = cloudMarginPixels * 0.55f;
        // On screens narrower than twice moveStart, Math.max makes the range zero so the cloud
        // stays at moveStart instead of moving backward.
        float moveEnd = Math.max(moveStart, screenWidth - moveStart);
        // Example: sceneTime 10, speed 0.02, phase 0 gives 0.2, ping-pong 0.4, so x = 120.07 +
        // 839.87 × 0.4 ≈ 455.5 px.
        float movingPercent = pingPongProgress(sceneTime * speedLoopPerSecond + phasePercent);
        float paintCenterX = moveStart + (moveEnd - moveStart) * movingPercent;
        // Vertical bob runs nine times faster than the horizontal drift, offset by the phase
        // converted to roughly radians.
        float floatYPixels = (float) Math.sin((sceneTime * speedLoopPerSecond * 9f) + phasePercent * 6.28f) * floatRangePixels;

        cloudPaint.setColor(color);
        drawOneCloud(canvas, paintCenterX, paintCenterY + floatYPixels, cloudScale);
    }

    private void drawOneCloud(Canvas canvas, float cx, float cy, float s) {
        // The incoming colour is kept because the highlight and shadow passes below overwrite it;
        // it is restored on exit.
        int old = cloudPaint.getColor();
        cloudPaint.setStyle(Paint.Style.FILL);
        cloudPaint.setColor(old);
        // Five overlapping circles along a rounded base bar form the cloud body, all scaled by s
        // around (cx, cy).
        canvas.drawCircle(cx - 52f * s, cy + 9f * s, 23f * s, cloudPaint);
        canvas.drawCircle(cx - 23f * s, cy - 8f * s, 34f * s, cloudPaint);
        canvas.drawCircle(cx + 18f * s, cy - 3f * s, 30f * s, cloudPaint);
        canvas.drawCircle(cx + 54f * s, cy + 10f * s, 21f * s, cloudPaint);
        canvas.drawCircle(cx + 78f * s, cy + 14f * s, 15f * s, cloudPaint);
        rect.set(cx - 76f * s, cy + 5f * s, cx + 92f * s, cy + 32f * s);
        canvas.drawRoundRect(rect, 22f * s, 22f * s, cloudPaint);

        // Faint white highlights on the upper lobes, then a nearly transparent blue shadow strip
        // along the underside.
        cloudPaint.setColor(0x33FFFFFF);
        canvas.drawCircle(cx - 35f * s, cy - 18f * s, 12f * s, cloudPaint);
        canvas.drawCircle(cx + 10f * s, cy - 18f * s, 10f * s, cloudPaint);
        cloudPaint.setColor(0x120078A8);
        rect.set(cx - 62f * s, cy + 22f * s, cx + 76f * s, cy + 35f * s);
        canvas.drawRoundRect(rect, 14f * s, 14f * s, cloudPaint);
        cloudPaint.setColor(old);
    }

    private void drawPrairieGround(Canvas canvas, int w, int h, float scale, float t) {
        float groundTop = h * 0.62f;
        // Alpha is reset to full because the shader colours carry their own opacity.
        groundPaint.setAlpha(255);
        groundPaint.setShader(new LinearGradient(0, groundTop, 0, h,
                new int[]{0xFFB8EC72, 0xFF7FD35E, 0xFF49A947, 0xFF2E7D32},
                new float[]{0f, 0.34f, 0.72f, 1f},
                Shader.TileMode.CLAMP));
        path.reset();
        path.moveTo(0, groundTop);
        // Two cubics give the ground a gently wavy top edge, within about 3% of the height around
        // 0.62h.
        path.cubicTo(w * 0.16f, groundTop - h * 0.025f, w * 0.32f, groundTop + h * 0.020f, w * 0.52f, groundTop - h * 0.004f);
        path.cubicTo(w * 0.70f, groundTop - h * 0.026f, w * 0.86f, groundTop + h * 0.032f, w, groundTop + h * 0.002f);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, groundPaint);
        groundPaint.setShader(null);

        // A pale band fading to transparent over the top 22% of height lightens the ground where
        // it meets the hills.
        groundPaint.setShader(new LinearGradient(0, groundTop, 0, groundTop + h * 0.22f,
                0x55FFF9C4, 0x00FFF9C4, Shader.TileMode.CLAMP));
        canvas.drawRect(0, groundTop, w, groundTop + h * 0.22f, groundPaint);
        groundPaint.setShader(null);
    }

    private void drawGrassWaveLines(Canvas canvas, int w, int h, float densityScale, float timeSeconds) {
        // Seven rows sit from 0.705h to 0.975h; row 6 is at (6 × 0.045 + 0.035) × h + 0.67h =
        // 0.975h.
        float baseY = h * 0.67f;
        float wave = (float) Math.sin(slowAngle(timeSeconds, GRASS_WAVE_SPEED)) * 6f * densityScale;
        groundPaint.setStyle(Paint.Style.STROKE);
        groundPaint.setStrokeCap(Paint.Cap.ROUND);
        groundPaint.setStrokeWidth(Math.max(1f, 2f * densityScale));
        for (int i = 0; i < 7; i++) {
            float y = (i * 0.045f + 0.035f) * h + baseY;
            // Alternate rows move in opposite directions, and within a row the left and right
            // segments also move opposite ways.
            float twist = (i % 2 == 0 ? 1f : -1f) * wave;
            groundPaint.setColor(i % 2 == 0 ? 0x55FFFFFF : 0x33558B2F);
            canvas.drawLine(w * 0.05f, y + twist, w * 0.34f, y + twist + 2f * densityScale, groundPaint);
            canvas.drawLine(w * 0.48f, y - twist, w * 0.92f, y - twist + 3f * densityScale, groundPaint);
        }
        groundPaint.setStyle(Paint.Style.FILL);
    }

    private void drawWindGrassLeaves(Canvas canvas, int w, int h, float scale) {
        // Leaf positions come from the same wall clock as the clouds.
        float movingClock = sceneSeconds();
        for (int i = 0; i < WIND_GRASS_COUNT; i++) {
            // Fixed per-index values in 0..0.99 replace randomness, so each leaf keeps its column,
            // phase and size across frames; index 0 gets x = 11/100 = 0.11.
            float randomX = pseudo01(i, 37, 11);
            float randomSpeed = pseudo01(i, 53, 19);
            float randomSize = pseudo01(i, 29, 7);
            // Fractional part of the clock plus per-leaf offsets; as it runs 0 to 1 the leaf moves
            // down from 0.62h to 0.88h, then jumps back to the top.
            float riseProgress = loopProgress(movingClock * WIND_GRASS_SPEED * 0.10f + i * 0.083f + randomSpeed * 0.22f, 1f);
            float paintCenterX = w * randomX + (float) Math.sin(movingClock * 0.58f + i) * 18f * scale;
            float paintCenterY = h * (0.62f + 0.26f * riseProgress);
            // Tilt runs from -12° up to -12 + 0.99 × 28 = 15.72°, and size from 0.34 to about 0.58
            // of scale.
            float rotateAngle = -12f + randomSize * 28f;
            float drawScale = scale * (0.34f + randomSize * 0.24f);
            // only leaves inside the ground band are drawn
            if (paintCenterY < h * 0.60f || paintCenterY > h * 0.92f) continue;
            drawOneGrassLeaf(canvas, paintCenterX, paintCenterY, drawScale, rotateAngle, 0x88C5E86C);
        }
    }

    private void drawOneGrassLeaf(Canvas canvas, float x, float y, float s, float angle, int color) {
        // Save and restore limit the rotation to this one leaf, pivoting on its own center.
        canvas.save();
        canvas.rotate(angle, x, y);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);
        path.reset();
        // Two cubics from the bottom point to the tip and back outline a pointed leaf about 47s
        // tall, before a thin vein line is stroked along it.
        path.moveTo(x - 4f * s, y + 20f * s);
        path.cubicTo(x - 11f * s, y + 2f * s, x - 7f * s, y - 15f * s, x + 2f * s, y - 27f * s);
        path.cubicTo(x + 9f * s, y - 9f * s, x + 9f * s, y + 8f * s, x - 4f * s, y + 20f * s);
        path.close();
        canvas.drawPath(path, decorPaint);
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.1f * s));
        decorPaint.setColor(0x33558B2F);
        canvas.drawLine(x, y + 15f * s, x + 2f * s, y - 18f * s, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    private void drawTinyButterflies(Canvas canvas, int w, int h, float scale, float t) {
        // One shared angle drives all butterflies; per-index offsets keep them out of step.
        float angle = slowAngle(t, BUTTERFLY_SPEED);
        for (int i = 0; i < BUTTERFLY_COUNT; i++) {
            float randomX = pseudo01(i, 23, 7);
            float randomY = pseudo01(i, 31, 13);
            // Base x lies between 0.18w and 0.82w and base y between 0.42h and 0.64h, with up to
            // 18 × scale px horizontal and 10 × scale px vertical wobble.
            float x = w * (0.18f + randomX * 0.64f) + (float) Math.sin(i * 1.6f + angle) * 18f * scale;
            float y = h * (0.42f + randomY * 0.22f) + (float) Math.cos(angle * 0.8f + i) * 10f * scale;
            // Wing height factor cycles between 0.5 and 1.0, five times per sway cycle.
            float wingOpen = 0.75f + 0.25f * (float) Math.sin(angle * 5f + i);
            int wing = i % 2 == 0 ? 0x88FFF176 : 0x88FFB74D;
            // Size grows with index, from 0.55 × scale for the first to 0.79 × scale for the
            // fifth.
            drawOneButterfly(canvas, x, y, scale * (0.55f + i * 0.06f), wingOpen, wing);
        }
    }

    private void drawOneButterfly(Canvas canvas, float x, float y, float s, float wingOpen, int color) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);
        // Left and right wing ovals leave a 2s gap for the body dot; their height shrinks with
        // wingOpen to suggest flapping.
        rect.set(x - 8f * s, y - 5f * s * wingOpen, x - 1f * s, y + 5f * s * wingOpen);
        canvas.drawOval(rect, decorPaint);
        rect.set(x + 1f * s, y - 5f * s * wingOpen, x + 8f * s, y + 5f * s * wingOpen);
        canvas.drawOval(rect, decorPaint);
        decorPaint.setColor(0x884A2B1A);
        canvas.drawCircle(x, y, 1.8f * s, decorPaint);
    }

    private void drawForegroundGrass(Canvas canvas, int w, int h, float scale, float t) {
        float grassY = h * 0.95f;
        float sway = (float) Math.sin(slowAngle(t, GRASS_WAVE_SPEED)) * 5f * scale;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < 28; i++) {
            // 28 blades spaced evenly across the width; blade 7 sits at 7.18 / 28 ≈ 0.256w and is
            // 22 + 2 × 8 = 38 × scale tall.
            float x = w * (i + 0.18f) / 28f;
            float tall = 22f + (i % 5) * 8f;
            // Neighbouring blades lean opposite ways by a fixed 4 × scale plus 45% of the shared
            // sway.
            float lean = (i % 2 == 0 ? 1f : -1f) * (4f * scale + sway * 0.45f);
            decorPaint.setStrokeWidth(Math.max(1f, (1.7f + (i % 3) * 0.35f) * scale));
            decorPaint.setColor(i % 2 == 0 ? 0x884CAF50 : 0x8866BB6A);
            canvas.drawLine(x, grassY, x + lean, grassY - tall * scale, decorPaint);
        }
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawHorseHoofPrints(Canvas canvas, float cx, float cy, float scale, float timeSeconds) {
        float pulse = Math.abs((float) Math.sin(timeSeconds * Math.PI * 2));
        // Alpha runs from 42 to 80 with the pulse and is then held within 38..88; pulse 0.5 gives
        // 61, so the colour is 0x3D3E2A14.
        int alphaValue = clampInt((int) (42 + 38f * pulse), 38, 88);
        // Shifting alpha into the top byte over a fixed brown RGB builds the ARGB colour without a
        // separate setAlpha call.
        int color = (alphaValue << 24) | 0x3E2A14;
        // The outer pair is larger and tilted outward, the inner pair smaller and nearer the front
        // of the stage.
        drawOneHoofPrint(canvas, cx - 135f * scale, cy + 28f * scale, scale * 0.76f, -12f, color);
        drawOneHoofPrint(canvas, cx + 132f * scale, cy + 26f * scale, scale * 0.76f, 12f, color);
        drawOneHoofPrint(canvas, cx - 28f * scale, cy + 42f * scale, scale * 0.58f, -4f, color);
        drawOneHoofPrint(canvas, cx + 38f * scale, cy + 44f * scale, scale * 0.58f, 4f, color);
    }

    private void drawOneHoofPrint(Canvas canvas, float x, float y, float s, float angle, int color) {
        canvas.save();
        canvas.rotate(angle, x, y);
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        // Minimum width of 1.2 px keeps small prints from vanishing.
        decorPaint.setStrokeWidth(Math.max(1.2f, 3f * s));
        decorPaint.setColor(color);
        rect.set(x - 12f * s, y - 13f * s, x + 12f * s, y + 15f * s);
        // Android measures angles clockwise from 3 o'clock, so the two 124° arcs cover the bottom
        // and top of the oval, leaving 56° gaps at the left and right.
        canvas.drawArc(rect, 28, 124, false, decorPaint);
        canvas.drawArc(rect, 208, 124, false, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    private void drawHorseGrassStage(Canvas canvas, float cx, float cy, float scale, float t, float pulse) {
        // A one-cycle-per-second trot tilts the highlight lines and slightly widens the inner
        // ellipse.
        float trot = (float) Math.sin(t * Math.PI * 2);
        float bodyTilt = trot * 5f * scale;
        float glow = 1f + Math.abs(trot) * 0.05f;
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setAlpha(255);
        // Outer glow radius and width both scale with the pulse from drawStageBase, so the
        // platform breathes with the music pulse.
        stagePaint.setShader(new RadialGradient(cx, cy + 12f * scale, 285f * scale * pulse,
                new int[]{0xBBFFFFFF, 0x668FEA6A, 0x003FBA53}, new float[]{0f, 0.48f, 1f}, Shader.TileMode.CLAMP));
        rect.set(cx - 265f * scale * pulse, cy - 50f * scale, cx + 265f * scale * pulse, cy + 58f * scale);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);
        stagePaint.setColor(0x887BD85C);
        // The inner solid ellipse widens by at most 5% through glow, independent of the pulse.
        rect.set(cx - 215f * scale * glow, cy - 30f * scale, cx + 215f * scale * glow, cy + 40f * scale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setStyle(Paint.Style.STROKE);
        stagePaint.setStrokeCap(Paint.Cap.ROUND);
        stagePaint.setStrokeWidth(Math.max(1f, 2f * scale));
        stagePaint.setColor(0x77FFFFFF);
        // Each line moves one end more than the other, so the surface appears to rock rather than
        // just shift.
        canvas.drawLine(cx - 165f * scale, cy - 4f * scale + bodyTilt, cx + 165f * scale, cy - 6f * scale + bodyTilt * 0.4f, stagePaint);
        stagePaint.setColor(0x5566BB6A);
        canvas.drawLine(cx - 140f * scale, cy + 18f * scale - bodyTilt * 0.4f, cx + 145f * scale, cy + 14f * scale - bodyTilt * 0.2f, stagePaint);
        stagePaint.setStyle(Paint.Style.FILL);
    }

    private void drawStageGrass(Canvas canvas, float cx, float cy, float scale, float t) {
        float sway = (float) Math.sin(slowAngle(t, GRASS_WAVE_SPEED)) * 4.5f * scale;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < 16; i++) {
            // 16 blades step 32 × scale apart from cx - 235 × scale to cx + 245 × scale, rooted
            // along the stage's front edge at cy + 42 × scale.
            float x = cx - 235f * scale + i * 32f * scale;
            float blade = (18f + (i % 4) * 7f) * scale;
            float lean = (i % 2 == 0 ? 1f : -1f) * sway;
            decorPaint.setStrokeWidth(Math.max(1f, (1.8f + (i % 3) * 0.3f) * scale));
            decorPaint.setColor(i % 2 == 0 ? 0x884CAF50 : 0x887CB342);
            // Only 55% of the sway reaches the tips, so stage grass moves less than the backdrop
            // grass.
            canvas.drawLine(x, cy + 42f * scale, x + lean * 0.55f, cy + 42f * scale - blade, decorPaint);
        }
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawStageSparkles(Canvas canvas, float cx, float cy, float scale, float t) {
        // Twinkle factor runs from 0.24 to 1.0 at two cycles per second.
        float tw = 0.62f + 0.38f * (float) Math.sin(t * Math.PI * 4);
        decorPaint.setStyle(Paint.Style.FILL);
        // Alpha 50 + 70 × tw spans about 66 to 120 before clamping; tw 1 gives 120, that is
        // 0x78FFF59D.
        decorPaint.setColor((clampInt((int) (50 + 70f * tw), 40, 130) << 24) | 0xFFF59D);
        canvas.drawCircle(cx - 102f * scale, cy - 14f * scale, 3.8f * scale, decorPaint);
        canvas.drawCircle(cx + 88f * scale, cy - 6f * scale, 3.2f * scale, decorPaint);
        canvas.drawCircle(cx + 18f * scale, cy + 12f * scale, 3.0f * scale, decorPaint);
        // Two white dots keep a constant alpha and do not twinkle.
        decorPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx - 42f * scale, cy + 8f * scale, 2.5f * scale, decorPaint);
        canvas.drawCircle(cx + 135f * scale, cy + 16f * scale, 2.8f * scale, decorPaint);
    }

    private float sceneSeconds() {
        // The first caller starts the clock; in drawBackground that is drawMovingClouds, so clouds
        // and leaves share one origin.
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        // Elapsed time is seconds since that first call, not the seconds argument.
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    private static float slowAngle(float animationClock, float speedLoopPerSecond) {
        // Converts the fractional cycle into an angle from 0 up to 2π.
        return loopProgress(animationClock, speedLoopPerSecond) * (float) Math.PI * 2f;
    }

    private static float loopProgress(float animationClock, float speedLoopPerSecond) {
        float value = animationClock * speedLoopPerSecond;
        // Subtracting the floor keeps the result in 0..1 for negative inputs too: -0.25 gives
        // 0.75.
        return value - (float) Math.floor(value);
    }

    // maps a running clock to 0..1..0 over each whole unit
    private static float pingPongProgress(float clockLoop) {
        // Examples: 0.3 maps to 0.6 on the way up, and 0.8 maps to 2 - 1.6 = 0.4 on the way back.
        float value = clockLoop - (float) Math.floor(clockLoop);
        if (value <= 0.5f) {
            return value * 2f;
        }
        return 2f - value * 2f;
    }

    // deterministic per-index value in steps of 0.01
    private static float pseudo01(int index, int multiply, int add) {
        // With the non-negative indices used here the remainder is 0..99, so results lie in
        // 0..0.99; index 3 with 53 and 19 gives 178 % 100 = 78, or 0.78.
        int value = (index * multiply + add) % 100;
        return value / 100f;
    }

    /**
     * Expects min ≤ max; the lower bound is checked first.
     */
    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
