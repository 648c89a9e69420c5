/*
 * Paints an animated prairie scene and a pulsing oval stage base onto an Android Canvas for the
 * StageRenderer interface. drawBackground stacks its layers back to front: a sky gradient with a
 * sun glow, drifting clouds, hills, grassland, fence posts, grass, flowers and pebbles, then
 * rising dust motes. Two clocks drive the motion. The seconds argument drives the sun, grass and
 * flower pulses, while clouds and dust read wall-clock time counted from the first sceneSeconds
 * call. Every helper shares the same Paint fields, one RectF and one Path, so each helper sets the
 * style, colour and shape it needs before drawing. drawStageBase places the base from the layout
 * and pulse values and then overlays the stage decor.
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

public class BisonStageDrawer implements StageRenderer {
    /**
     * A dust mote's cycle input grows by 0.11 per wall-clock second, so one mote rises and fades
     * over about 9.1 seconds.
     */
    private static final float DUST_SPEED = 0.11f;
    /**
     * With slowAngle, the grass sway completes one sine cycle every 5 units of progress.
     */
    private static final float GRASS_SWAY_SPEED = 0.20f;
    /**
     * The cloud ping-pong input grows by 0.016 per second, so a full trip out and back takes 62.5
     * seconds, about 31 seconds per crossing.
     */
    private static final float CLOUD_SPEED = 0.016f;

    /**
     * Each layer has its own Paint. The rect and path below are scratch buffers that every helper
     * overwrites, so their contents only hold within the call that set them.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint grassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dustPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint woodPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path path = new Path();

    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /**
     * Returns the fractional part of progress*speed, in [0, 1). Using floor instead of a cast
     * keeps negatives in range: -0.3 becomes 0.7.
     */
    private static float loopProgress(float progress, float speed) {
        float value = progress * speed;
        return value - (float) Math.floor(value);
    }

    /**
     * Triangle wave over the fractional part: 0.25 gives 0.5, 0.5 peaks at 1, 0.75 falls back to
     * 0.5, and 1.0 returns to 0.
     */
    private static float pingPongProgress(float progress) {
        float value = progress - (float) Math.floor(progress);
        return value <= 0.5f ? value * 2f : 2f - value * 2f;
    }

    /**
     * Maps the looping fraction to radians in [0, 2π) for sine-driven motion.
     */
    private static float slowAngle(float progress, float speed) {
        return loopProgress(progress, speed) * (float) Math.PI * 2f;
    }

    /**
     * Zero means "not started yet". It is set on the first sceneSeconds call and never reset, so
     * cloud and dust positions keep running across frames.
     */
    private long sceneStartTimeMs = 0L;

    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * Builds a new vertical gradient each frame, fills the whole canvas, then layers a soft radial
     * halo and two translucent discs at a fixed upper-left sun position.
     */
    private void drawPrairieSky(Canvas canvas, int width, int height, float density, float progress) {
        LinearGradient gradient = new LinearGradient(
                0,
                0,
                0,
                height,
                new int[]{0xFFE6F7FF, 0xFFFFF6DC, 0xFFF1E5BD, 0xFFE2E5B8},
                new float[]{0f, 0.42f, 0.72f, 1f},
                Shader.TileMode.CLAMP
        );

        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAlpha(255);
        bgPaint.setShader(gradient);
        canvas.drawRect(0, 0, width, height, bgPaint);
        // The shader must be cleared because a shader on bgPaint overrides the solid colours the
        // sun discs set below.
        bgPaint.setShader(null);

        float sunX = width * 0.22f;
        float sunY = height * 0.16f;
        RadialGradient sunGradient = new RadialGradient(
                sunX,
                sunY,
                Math.min(width, height) * 0.58f,
                0x88FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        );
        bgPaint.setShader(sunGradient);
        canvas.drawCircle(sunX, sunY, Math.min(width, height) * 0.58f, bgPaint);
        bgPaint.setShader(null);

        // abs(sin) makes the sun swell up to 1.8% twice per unit of progress and never shrink
        // below its base radius.
        float sunPulse = (float) Math.sin(progress * Math.PI * 2.0);
        // For example, height 720 gives sky scale 1 and a radius between 30 and 30.54.
        float sunRadius = 30f * animalSkyScale(height) * (1f + Math.abs(sunPulse) * 0.018f);
        bgPaint.setColor(0x66FFE0A3);
        canvas.drawCircle(sunX, sunY, sunRadius * 1.55f, bgPaint);
        bgPaint.setColor(0x99FFE8B8);
        canvas.drawCircle(sunX, sunY, sunRadius, bgPaint);
    }

    /**
     * Clamps height/720 into [0.72, 1.35]. A height of 400 gives 0.556, which is raised to 0.72. A
     * height of 1080 gives 1.5, which is capped at 1.35.
     */
    private float animalSkyScale(int height) {
        float value = height / 720f;
        if (value < 0.72f) return 0.72f;
        if (value > 1.35f) return 1.35f;
        return value;
    }

    /**
     * Clouds take their time from sceneSeconds instead of the frame's seconds. The three different
     * offsets keep them from moving in step.
     */
    private void drawSoftClouds(Canvas canvas, int width, int height, float density) {
        cloudPaint.setStyle(Paint.Style.FILL);
        float seconds = sceneSeconds();
        drawOneMovingCloud(canvas, width, height * 0.16f, density * 0.86f, seconds, CLOUD_SPEED, 0.04f, 0x88FFFFFF);
        drawOneMovingCloud(canvas, width, height * 0.27f, density * 0.64f, seconds, CLOUD_SPEED * 0.78f, 0.42f, 0x66FFFFFF);
        drawOneMovingCloud(canvas, width, height * 0.10f, density * 0.50f, seconds, CLOUD_SPEED * 1.08f, 0.74f, 0x55FFFFFF);
    }

    private void drawOneMovingCloud(Canvas canvas, int width, float y, float scale, float seconds, float speed, float offset, int color) {
        // The cloud shape spans from -58 to +64 scale units around its centre, so starting the
        // centre at 69 scale units keeps the left edge on screen. Example: width 1080 and scale
        // 2.752 give a travel range of 189.9 to 890.1.
        float startX = 150f * scale * 0.46f;
        // On a screen narrower than twice startX, endX collapses to startX and the cloud stays
        // still instead of reversing direction.
        float endX = Math.max(startX, width - startX);
        float x = startX + (endX - startX) * pingPongProgress(seconds * speed + offset);
        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, scale);
    }

    /**
     * Draws overlapping circles plus a rounded base. The colour is read on entry and restored
     * after the faint highlight, so the caller's colour is still set afterwards.
     */
    private void drawOneCloud(Canvas canvas, float centerX, float centerY, float scale) {
        int color = cloudPaint.getColor();
        cloudPaint.setColor(color);

        canvas.drawCircle(centerX - 38f * scale, centerY + 8f * scale, 20f * scale, cloudPaint);
        canvas.drawCircle(centerX - 14f * scale, centerY - 4f * scale, 28f * scale, cloudPaint);
        canvas.drawCircle(centerX + 20f * scale, centerY + 4f * scale, 22f * scale, cloudPaint);
        canvas.drawCircle(centerX + 46f * scale, centerY + 10f * scale, 16f * scale, cloudPaint);
        rect.set(centerX - 58f * scale, centerY + 5f * scale, centerX + 64f * scale, centerY + 28f * scale);
        canvas.drawRoundRect(rect, 20f * scale, 20f * scale, cloudPaint);

        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(centerX - 22f * scale, centerY - 12f * scale, 10f * scale, cloudPaint);
        cloudPaint.setColor(color);
    }

    /**
     * The ovals reach past both screen edges and straddle the horizon. The grassland drawn next
     * covers their lower halves, leaving only the humps visible.
     */
    private void drawFarPrairieHills(Canvas canvas, int width, int height, float density) {
        float horizon = height * 0.62f;

        hillPaint.setStyle(Paint.Style.FILL);
        hillPaint.setColor(0x3ED3C28A);
        rect.set(-width * 0.24f, horizon - height * 0.12f, width * 0.62f, horizon + height * 0.15f);
        canvas.drawOval(rect, hillPaint);

        hillPaint.setColor(0x36B9CB82);
        rect.set(width * 0.38f, horizon - height * 0.10f, width * 1.18f, horizon + height * 0.16f);
        canvas.drawOval(rect, hillPaint);

        hillPaint.setColor(0x24FFFFFF);
        rect.set(width * 0.08f, horizon - height * 0.075f, width * 0.46f, horizon + height * 0.01f);
        canvas.drawOval(rect, hillPaint);
    }

    /**
     * The grass top sits at 0.61 of the height, just above the hills' 0.62 centre line, so it
     * hides the bottom of each hill oval.
     */
    private void drawOpenGrassland(Canvas canvas, int width, int height, float density) {
        float horizon = height * 0.61f;

        LinearGradient grassGradient = new LinearGradient(
                0,
                horizon,
                0,
                height,
                new int[]{0xFFF0E6B8, 0xFFDCD18F, 0xFFC5CF82, 0xFF99BF72},
                new float[]{0f, 0.34f, 0.72f, 1f},
                Shader.TileMode.CLAMP
        );

        grassPaint.setStyle(Paint.Style.FILL);
        grassPaint.setAlpha(255);
        grassPaint.setShader(grassGradient);
        path.reset();
        path.moveTo(0, horizon);
        // Two cubic curves make the grass edge rise and dip by about 2–3% of the height before
        // ending slightly above the horizon at the right edge.
        path.cubicTo(width * 0.18f, horizon - height * 0.020f, width * 0.36f, horizon + height * 0.025f, width * 0.54f, horizon);
        path.cubicTo(width * 0.72f, horizon - height * 0.022f, width * 0.88f, horizon + height * 0.032f, width, horizon - height * 0.004f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, grassPaint);
        // The shader is cleared so the three tint ovals below draw in their flat translucent
        // colours.
        grassPaint.setShader(null);

        grassPaint.setColor(0x2BFFFFFF);
        rect.set(-width * 0.18f, horizon + height * 0.13f, width * 0.56f, horizon + height * 0.34f);
        canvas.drawOval(rect, grassPaint);

        grassPaint.setColor(0x20D7B06A);
        rect.set(width * 0.36f, horizon + height * 0.10f, width * 1.10f, horizon + height * 0.31f);
        canvas.drawOval(rect, grassPaint);

        grassPaint.setColor(0x1B5CAF54);
        rect.set(width * 0.05f, horizon + height * 0.28f, width * 0.94f, horizon + height * 0.52f);
        canvas.drawOval(rect, grassPaint);
    }

    /**
     * Four posts sit at two positions on each side, and one beam spans each pair (0.02–0.27 and
     * 0.75–0.99 of the width), leaving the middle open.
     */
    private void drawDistantPosts(Canvas canvas, int width, int height, float density) {
        float y = height * 0.64f;

        drawOnePost(canvas, width * 0.10f, y + density * 10f, density * 0.72f);
        drawOnePost(canvas, width * 0.19f, y + density * 14f, density * 0.58f);
        drawOnePost(canvas, width * 0.83f, y + density * 12f, density * 0.64f);
        drawOnePost(canvas, width * 0.92f, y + density * 9f, density * 0.76f);

        woodPaint.setStyle(Paint.Style.FILL);
        woodPaint.setColor(0x33A6784A);
        float beamLeftY = y + density * 22f;
        float beamHeight = density * 5f;
        rect.set(width * 0.02f, beamLeftY, width * 0.27f, beamLeftY + beamHeight);
        canvas.drawRoundRect(rect, beamHeight, beamHeight, woodPaint);
        rect.set(width * 0.75f, beamLeftY, width * 0.99f, beamLeftY + beamHeight);
        canvas.drawRoundRect(rect, beamHeight, beamHeight, woodPaint);
    }

    /**
     * Draws a 10×48 scale-unit rounded post with a thin lighter strip down its left half.
     */
    private void drawOnePost(Canvas canvas, float x, float baseY, float scale) {
        woodPaint.setStyle(Paint.Style.FILL);
        woodPaint.setColor(0x55A6784A);
        rect.set(x - 5f * scale, baseY - 48f * scale, x + 5f * scale, baseY);
        canvas.drawRoundRect(rect, 5f * scale, 5f * scale, woodPaint);

        woodPaint.setColor(0x22FFFFFF);
        rect.set(x - 2f * scale, baseY - 42f * scale, x, baseY - 6f * scale);
        canvas.drawRoundRect(rect, 2f * scale, 2f * scale, woodPaint);
    }

    /**
     * Draws 30 evenly spaced blades. Their bases cycle through seven rows, from 0.70 to 0.964 of
     * the height. The gust amplitude is 1.8 scale units, and each tip moves by 0.42 of it.
     */
    private void drawDryGrassBlades(Canvas canvas, int width, int height, float scale, float progress) {
        float yBase = height * 0.66f;
        float gust = (float) Math.sin(slowAngle(progress, GRASS_SWAY_SPEED)) * 1.8f * scale;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.55f * scale));
        decorPaint.setColor(0x5E8F8E4A);

        int count = 30;
        for (int i = 0; i < count; i++) {
            // Example at width 1080: blade 0 sits at x 12.24, and each next blade is 36 pixels
            // further right.
            float x = (i + 0.34f) * width / count;
            float y = yBase + (i % 7) * height * 0.044f + height * 0.04f;
            // keep the area in front of the stage clear
            if (x > width * 0.34f && x < width * 0.66f && y < height * 0.82f) continue;

            float bladeHeight = (11f + (i % 6) * 3.2f) * scale;
            // i % 3 - 1 cycles through -1, 0 and +1, so the blades lean left, stand straight and
            // lean right in turn.
            float spread = (i % 3 - 1) * 3.2f * scale;
            canvas.drawLine(x, y, x + (spread + gust * 0.42f), y - bladeHeight, decorPaint);
        }
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawSmallPrairieFlowers(Canvas canvas, int width, int height, float scale, float progress) {
        float y = height * 0.80f;
        // Ranges from 0.80 to 1.00. Only the first flower uses it, so just that one breathes.
        float pulse = 0.90f + (float) Math.sin(progress * Math.PI * 2.0) * 0.10f;
        drawOneSmallFlower(canvas, width * 0.13f, y, scale * 0.64f * pulse, 0xFFFFE6A3);
        drawOneSmallFlower(canvas, width * 0.86f, y + height * 0.03f, scale * 0.58f, 0xFFE8D28A);
        drawOneSmallFlower(canvas, width * 0.24f, y + height * 0.12f, scale * 0.48f, 0xFFDDEAA0);
        drawOneSmallFlower(canvas, width * 0.75f, y + height * 0.13f, scale * 0.48f, 0xFFFFD7A3);
    }

    /**
     * The stem runs 11 scale units down from the head. The four petals are offset by their own
     * radius, so each one touches the centre, and a brown dot covers the middle.
     */
    private void drawOneSmallFlower(Canvas canvas, float x, float y, float scale, int color) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeWidth(1.9f * scale);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setColor(0x667A9B4A);
        canvas.drawLine(x, y + 11f * scale, x, y, decorPaint);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);
        float petal = 3.8f * scale;
        canvas.drawCircle(x - petal, y, petal, decorPaint);
        canvas.drawCircle(x + petal, y, petal, decorPaint);
        canvas.drawCircle(x, y - petal, petal, decorPaint);
        canvas.drawCircle(x, y + petal, petal, decorPaint);

        decorPaint.setColor(0xCCA6784A);
        canvas.drawCircle(x, y, 2.3f * scale, decorPaint);
    }

    private void drawPrairieDetails(Canvas canvas, int width, int height, float density, float progress) {
        drawDryGrassBlades(canvas, width, height, density, progress);
        drawSmallPrairieFlowers(canvas, width, height, density, progress);
        drawSoftPebbles(canvas, width, height, density);
    }

    private void drawSoftPebbles(Canvas canvas, int width, int height, float scale) {
        decorPaint.setStyle(Paint.Style.FILL);
        int count = 12;
        for (int i = 0; i < count; i++) {
            // Multiplying the index and taking a modulus scatters the pebbles without randomness.
            // For x, i=1 gives 31 and x=0.36w, while i=3 gives 93 % 90 = 3 and x=0.08w. For y, i=1
            // gives 17 and y=0.94h.
            float x = width * (0.05f + ((i * 31) % 90) / 100f);
            float y = height * (0.77f + ((i * 17) % 20) / 100f);
            // keep the area in front of the stage clear
            if (x > width * 0.36f && x < width * 0.64f && y < height * 0.88f) continue;

            // Pebble size cycles through 0.6, 0.72 and 0.84 times scale. Each pebble is an ellipse
            // 10 by 5.6 sizes across.
            float stone = (0.6f + (i % 3) * 0.12f) * scale;
            int color = i % 2 == 0 ? 0x33A6784A : 0x2EFFFFFF;
            decorPaint.setColor(color);
            rect.set(x - stone * 5f, y - stone * 2.8f, x + stone * 5f, y + stone * 2.8f);
            canvas.drawOval(rect, decorPaint);
        }
    }

    /**
     * Places decor relative to the stage centre. The four blades alternate the sign of the sway,
     * so neighbouring blades lean opposite ways. Three glow dots follow the same wave.
     */
    private void drawStagePrairieDecor(Canvas canvas, float cx, float cy, float scale, float progress) {
        float wave = (float) Math.sin(progress * Math.PI * 2.0);
        float sway = wave * 2.0f * scale;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 2.0f * scale));
        decorPaint.setColor(0x668F8E4A);
        drawStageGrassBlade(canvas, cx - 188f * scale, cy + 22f * scale, 0.92f * scale, sway);
        drawStageGrassBlade(canvas, cx - 168f * scale, cy + 23f * scale, 0.76f * scale, -sway);
        drawStageGrassBlade(canvas, cx + 168f * scale, cy + 23f * scale, 0.78f * scale, sway);
        drawStageGrassBlade(canvas, cx + 190f * scale, cy + 22f * scale, 0.90f * scale, -sway);

        decorPaint.setStyle(Paint.Style.FILL);
        float pulse = wave * 0.5f + 0.5f;
        // The pulse maps the wave into 0..1, giving an alpha from 40 to 82. For example, wave 0
        // gives pulse 0.5 and alpha 61.
        int glowAlpha = clampInt((int) (40f + pulse * 42f), 34, 82);
        // The alpha is shifted into the top byte and ORed with the warm RGB value. Since the clamp
        // caps it at 82, it always fits in one byte.
        decorPaint.setColor((glowAlpha << 24) | 0x00FFE0A3);
        canvas.drawCircle(cx - 92f * scale, cy - 10f * scale, 4.2f * scale, decorPaint);
        canvas.drawCircle(cx + 74f * scale, cy - 6f * scale, 3.7f * scale, decorPaint);
        canvas.drawCircle(cx + 16f * scale, cy + 15f * scale, 3.2f * scale, decorPaint);

        decorPaint.setColor(0x18A6784A);
        rect.set(cx - 154f * scale, cy - 12f * scale, cx - 122f * scale, cy + 7f * scale);
        canvas.drawOval(rect, decorPaint);
        decorPaint.setColor(0x14A6784A);
        rect.set(cx + 104f * scale, cy - 8f * scale, cx + 136f * scale, cy + 11f * scale);
        canvas.drawOval(rect, decorPaint);
    }

    /**
     * Draws a quadratic curve 27 scale units tall. The control point is shifted by the full sway
     * and the tip by 0.65 of it, so the blade bends instead of tilting.
     */
    private void drawStageGrassBlade(Canvas canvas, float startX, float startY, float scale, float sway) {
        path.reset();
        path.moveTo(startX, startY);
        path.quadTo(startX + sway, startY - 14f * scale, startX + sway * 0.65f, startY - 27f * scale);
        canvas.drawPath(path, decorPaint);
    }

    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale, float seconds) {
        // A null canvas or a zero-sized area draws nothing. The order below matters because each
        // layer paints over the ones before it, and the scale argument serves as the helpers'
        // density.
        if (canvas == null || width <= 0 || height <= 0) return;

        drawPrairieSky(canvas, width, height, scale, seconds);
        drawSoftClouds(canvas, width, height, scale);
        drawFarPrairieHills(canvas, width, height, scale);
        drawOpenGrassland(canvas, width, height, scale);
        drawDistantPosts(canvas, width, height, scale);
        drawPrairieDetails(canvas, width, height, scale, seconds);
        drawDustLights(canvas, width, height, scale);
    }

    /**
     * Draws 12 motes, each starting 0.097 later in the cycle than the one before. Each mote rises
     * 13 density units while its alpha drops from 66, with a floor of 16. For example, progress
     * 0.5 gives alpha 33, and progress 0.9 gives 6, which the clamp raises to 16.
     */
    private void drawDustLights(Canvas canvas, int width, int height, float density) {
        float seconds = sceneSeconds();
        dustPaint.setStyle(Paint.Style.FILL);
        int count = 12;
        for (int i = 0; i < count; i++) {
            float dustProgress = (seconds * DUST_SPEED + i * 0.097f) % 1f;
            // Each mote sways sideways by up to 7 density units. Adding the index to the sine
            // phase keeps the motes out of step.
            float x = width * (0.08f + ((i * 23) % 84) / 100f) + (float) Math.sin(seconds * 0.36f + i) * 7f * density;
            float y = height * (0.42f + ((i * 19) % 40) / 100f) - dustProgress * 13f * density;
            int alpha = clampInt((int) ((1f - dustProgress) * 66f), 16, 66);
            dustPaint.setColor((alpha << 24) | 0x00FFE0A3);
            canvas.drawCircle(x, y, (2.0f + (i % 3) * 0.65f) * density, dustPaint);
        }
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse, float centerX, float centerY, float offsetX, float offsetY, float shiftX, float scale, float seconds) {
        // The call draws nothing without a canvas, a layout and a pulse, since the position and
        // the pulse amplitude come from them.
        if (canvas == null || layout == null || pulse == null) return;

        // Includes shiftX so the base follows the performer sideways.
        float x = centerX + offsetX + shiftX;
        float y = centerY + offsetY + layout.stageOffsetY * 1.30f;
        // Runs from 1 to 1 + scaleAmplitude. Because of abs(sin), it peaks twice per unit of
        // seconds. Only the horizontal radii use it, so the ovals widen while their height stays
        // fixed.
        float pulseValue = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2.0)) * pulse.amplitude;

        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setAlpha(255);
        // At scale 1 and no pulse, the gradient radius of 292 is larger than the oval's 268
        // half-width. So the side edges fade to about 8% of the start alpha, while the top and
        // bottom, 48 away, stay fairly opaque.
        RadialGradient stageGradient = new RadialGradient(
                x,
                y,
                292f * scale * pulseValue,
                0xCCFFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        );
        stagePaint.setShader(stageGradient);
        rect.set(x - 268f * scale * pulseValue, y - 48f * scale, x + 268f * scale * pulseValue, y + 48f * scale);
        canvas.drawOval(rect, stagePaint);
        // The shader is cleared so the two inner ovals draw in flat tints.
        stagePaint.setShader(null);

        // The inner ovals shrink from half-widths 268, 220 and 148 and half-heights 48, 32 and 20,
        // giving concentric rings that all widen with pulseValue.
        stagePaint.setColor(0x55D8C37D);
        rect.set(x - 220f * scale * pulseValue, y - 32f * scale, x + 220f * scale * pulseValue, y + 32f * scale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x44AFCB7A);
        rect.set(x - 148f * scale * pulseValue, y - 20f * scale, x + 148f * scale * pulseValue, y + 20f * scale);
        canvas.drawOval(rect, stagePaint);

        // The decor is scaled by scale alone, so it does not pulse with the base.
        drawStagePrairieDecor(canvas, x, y, scale, seconds);
    }
}
