/*
 * Paints an animated savanna backdrop and a pulsing stage floor onto an Android Canvas through the
 * two StageRenderer callbacks. drawBackground stacks its layers from back to front: sky and sun,
 * clouds, hills, trees, ground, water hole, grass, dust and foreground soil. Later layers cover
 * earlier ones, so the call order is the depth order. Most motion comes from the seconds argument
 * passed through slowAngle or sin, while clouds and floating dust run on a private wall clock
 * started by the first sceneSeconds call. All helpers reuse one Path, one RectF and a few shared
 * Paints, so each helper sets style, colour and shader before drawing.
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
 * Holds reusable drawing objects and one lazily set start time, so its methods expect to be called
 * from a single drawing thread.
 */
public class ElephantStageDrawer implements StageRenderer {

    /**
     * Each layer has its own Paint, but decorPaint serves the grass, dust, stage dust and stage
     * grass, and groundPaint serves the ground and foreground soil, so those helpers reset the
     * style they need.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint treePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch geometry shared by every helper; each one calls reset or set before use, so no shape
     * carries over between calls.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Zero means the clock has not started; sceneSeconds replaces it with the current time on
     * first use.
     */
    private long sceneStartTimeMs = 0;

    /**
     * Cycles per second. CLOUD_SPEED and DUST_SPEED are applied to sceneSeconds, the others to the
     * seconds argument via slowAngle; for example TREE_SWAY_SPEED 0.18 gives one sway about every
     * 5.6 seconds.
     */
    private static final float CLOUD_SPEED = 0.020f;
    private static final float TREE_SWAY_SPEED = 0.18f;
    private static final float GRASS_SPEED = 0.28f;
    private static final float WATER_SPEED = 0.34f;
    private static final float DUST_SPEED = 0.16f;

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
        // A zero or negative size would give empty or inverted gradients and shapes, so nothing is
        // drawn.
        if (canvas == null || width <= 0 || height <= 0) return;

        drawSavannaSky(canvas, width, height, scale, seconds);
        drawSoftClouds(canvas, width, height, scale, seconds);
        drawFarSavannaHills(canvas, width, height, scale);
        drawAcaciaTrees(canvas, width, height, scale, seconds);
        drawRedSavannaGround(canvas, width, height, scale);
        drawWaterHole(canvas, width, height, scale, seconds);
        drawDryGrassTufts(canvas, width, height, scale, seconds);
        drawDustDots(canvas, width, height, scale);
        drawForegroundWarmSoil(canvas, width, height, scale);
    }

    @Override
    public void drawStageBase(
            Canvas canvas,
            StageLayout layout,
            StagePulse pulse,
            float audienceLeft,
            float audienceRight,
            float offsetX,
            float offsetY,
            float shiftX,
            float scale,
            float seconds
    ) {
        if (layout == null || pulse == null) return;

        // centerY is built from layout.stageOffsetY plus audienceRight plus offsetY, and centerX
        // from audienceLeft plus both horizontal offsets.
        float centerX = audienceLeft + offsetX + shiftX;
        float centerY = layout.stageOffsetY + (audienceRight + offsetY);
        // abs(sin) gives two beats per unit of seconds. breath is at least 1 and only widens
        // the ovals horizontally, while their height stays fixed.
        float breath = 1f + (float) Math.abs(Math.sin(seconds * Math.PI * 2f)) * pulse.amplitude;

        stagePaint.setStyle(Paint.Style.FILL);

        // Full paint alpha keeps the radial gradient at its own colour alpha; setColor later
        // resets alpha for the solid ovals.
        stagePaint.setAlpha(255);
        // Soft white glow, drawn as a 540 by 100 oval at scale 1. With amplitude 0.1 at seconds
        // 0.25, sin is 1, so breath is 1.1, the glow radius is 330 and the oval half-width is 297.
        stagePaint.setShader(new RadialGradient(
                centerX,
                centerY,
                300f * scale * breath,
                0xBBFFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        rect.set(
                centerX - 270f * scale * breath,
                centerY - 50f * scale,
                centerX + 270f * scale * breath,
                centerY + 50f * scale
        );
        canvas.drawOval(rect, stagePaint);
        // The shader must be cleared, otherwise it would override the solid colours of the next
        // two ovals.
        stagePaint.setShader(null);

        // Two solid rings, 440 by 64 and 296 by 40 at scale 1, painted over the glow from largest
        // to smallest.
        stagePaint.setColor(0x66C46A32);
        rect.set(
                centerX - 220f * scale * breath,
                centerY - 32f * scale,
                centerX + 220f * scale * breath,
                centerY + 32f * scale
        );
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x55FFD27A);
        rect.set(
                centerX - 148f * scale * breath,
                centerY - 20f * scale,
                centerX + 148f * scale * breath,
                centerY + 20f * scale
        );
        canvas.drawOval(rect, stagePaint);

        drawStageDust(canvas, centerX, centerY, scale, seconds);
        drawStageGrassLines(canvas, centerX, centerY, scale, seconds);
    }

    private void drawSavannaSky(
            Canvas canvas,
            int width,
            int height,
            float scale,
            float totalProgress
    ) {
        // The gradient ends at height and is rebuilt on every call, so it follows size changes.
        LinearGradient skyGradient = new LinearGradient(
                0, 0, 0, height,
                new int[]{
                        0xFFFFB26B,
                        0xFFFFDFA3,
                        0xFFFFF1C7
                },
                new float[]{
                        0.00f,
                        0.52f,
                        1.00f
                },
                Shader.TileMode.CLAMP
        );

        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAlpha(255);
        bgPaint.setShader(skyGradient);
        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);

        float sunX = width * 0.78f;
        float sunY = height * 0.22f;

        // The halo radius depends on the smaller screen side, so it keeps its proportions in
        // portrait and landscape alike.
        bgPaint.setShader(new RadialGradient(
                sunX,
                sunY,
                Math.min(width, height) * 0.46f,
                0x88FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(sunX, sunY, Math.min(width, height) * 0.46f, bgPaint);
        bgPaint.setShader(null);

        float pulse = (float) Math.sin(totalProgress * Math.PI * 2f);
        // The sun is sized from height, not scale. At height 1440, 1440/720 is 2.0, clamped to
        // 1.35, giving a 62.1 px radius that grows by at most 1.8 percent on each beat.
        float sunRadius = 46f * animalSkyScale(height) * (1f + Math.abs(pulse) * 0.018f);

        bgPaint.setColor(0xFFFFC34D);
        canvas.drawCircle(sunX, sunY, sunRadius, bgPaint);

        bgPaint.setColor(0x55FFFFFF);
        // The small highlight sits up and to the left of the sun centre, at 28 percent of its
        // radius.
        canvas.drawCircle(sunX - sunRadius * 0.30f, sunY - sunRadius * 0.30f, sunRadius * 0.28f, bgPaint);
    }

    private void drawSoftClouds(
            Canvas canvas,
            int width,
            int height,
            float scale,
            float totalProgress
    ) {
        cloudPaint.setStyle(Paint.Style.FILL);

        // Clouds follow wall-clock time, not totalProgress, so their drift keeps going whatever
        // seconds value is passed in.
        float time = sceneSeconds();

        // Each cloud has its own height, size, speed, phase and alpha. The first takes 50 seconds
        // for a full trip across and back, and its 0.06 phase starts it at 12 percent of its path.
        drawOneMovingCloud(canvas, width, height * 0.15f, 0.82f * scale, time, CLOUD_SPEED, 0.06f, 0x77FFFFFF);
        drawOneMovingCloud(canvas, width, height * 0.27f, 0.62f * scale, time, CLOUD_SPEED * 0.76f, 0.42f, 0x55FFFFFF);
        drawOneMovingCloud(canvas, width, height * 0.10f, 0.50f * scale, time, CLOUD_SPEED * 1.12f, 0.74f, 0x44FFFFFF);
    }

    private void drawFarSavannaHills(
            Canvas canvas,
            int width,
            int height,
            float scale
    ) {
        hillPaint.setStyle(Paint.Style.FILL);

        // Two hill bands, the farther one first, each closed down to 74 or 80 percent of height,
        // where the ground layer drawn later hides their lower edges.
        path.reset();
        path.moveTo(0, height * 0.56f);
        path.cubicTo(width * 0.18f, height * 0.45f, width * 0.34f, height * 0.55f, width * 0.52f, height * 0.42f);
        path.cubicTo(width * 0.70f, height * 0.31f, width * 0.84f, height * 0.53f, width, height * 0.42f);
        path.lineTo(width, height * 0.74f);
        path.lineTo(0, height * 0.74f);
        path.close();

        hillPaint.setColor(0x55A85A32);
        canvas.drawPath(path, hillPaint);

        path.reset();
        path.moveTo(0, height * 0.64f);
        path.cubicTo(width * 0.20f, height * 0.56f, width * 0.36f, height * 0.66f, width * 0.54f, height * 0.53f);
        path.cubicTo(width * 0.72f, height * 0.43f, width * 0.86f, height * 0.64f, width, height * 0.52f);
        path.lineTo(width, height * 0.80f);
        path.lineTo(0, height * 0.80f);
        path.close();

        hillPaint.setColor(0x667A9A45);
        canvas.drawPath(path, hillPaint);
    }

    private void drawAcaciaTrees(
            Canvas canvas,
            int width,
            int height,
            float scale,
            float totalProgress
    ) {
        // Both trees share one sway value; the second gets it negated, so they lean in opposite
        // directions.
        float swayX = (float) Math.sin(slowAngle(totalProgress, TREE_SWAY_SPEED)) * 2.0f * scale;

        drawOneAcaciaTree(canvas, width * 0.10f, height * 0.66f, scale * 1.05f, swayX, true);
        drawOneAcaciaTree(canvas, width * 0.88f, height * 0.68f, scale * 0.78f, -swayX, false);
    }

    private void drawOneAcaciaTree(
            Canvas canvas,
            float x,
            float y,
            float scale,
            float swayX,
            boolean leanLeft
    ) {
        treePaint.setStyle(Paint.Style.STROKE);
        treePaint.setStrokeCap(Paint.Cap.ROUND);
        treePaint.setStrokeJoin(Paint.Join.ROUND);
        treePaint.setStrokeWidth(10f * scale);
        treePaint.setColor(0x996D4C2F);

        path.reset();
        // The trunk is a quadratic curve from 28 units below the anchor to 96 above. Its control
        // point is pushed 14 units sideways by leanLeft, and only its top end follows the sway.
        path.moveTo(x, y + 28f * scale);
        path.quadTo(
                x + (leanLeft ? 14f : -14f) * scale,
                y - 34f * scale,
                x + swayX,
                y - 96f * scale
        );
        canvas.drawPath(path, treePaint);

        treePaint.setStrokeWidth(5f * scale);
        treePaint.setColor(0x88704A28);
        // Branches start at 30 to 40 percent of the sway and the canopy ovals at 20 to 40 percent,
        // so the crown moves less than the trunk tip.
        canvas.drawLine(x + swayX * 0.4f, y - 72f * scale, x - 58f * scale, y - 100f * scale, treePaint);
        canvas.drawLine(x + swayX * 0.4f, y - 80f * scale, x + 64f * scale, y - 112f * scale, treePaint);
        canvas.drawLine(x + swayX * 0.3f, y - 92f * scale, x + 24f * scale, y - 132f * scale, treePaint);

        // The paint is left in FILL, and the next tree sets STROKE again at its start.
        treePaint.setStyle(Paint.Style.FILL);
        treePaint.setColor(0x775C7A35);
        rect.set(
                x - 86f * scale + swayX * 0.4f,
                y - 142f * scale,
                x + 94f * scale + swayX * 0.4f,
                y - 86f * scale
        );
        canvas.drawOval(rect, treePaint);

        treePaint.setColor(0x66556B2F);
        rect.set(
                x - 64f * scale + swayX * 0.2f,
                y - 158f * scale,
                x + 64f * scale + swayX * 0.2f,
                y - 102f * scale
        );
        canvas.drawOval(rect, treePaint);

        treePaint.setColor(0x225FFF8A);
        canvas.drawCircle(x - 24f * scale + swayX * 0.2f, y - 136f * scale, 13f * scale, treePaint);
    }

    private void drawRedSavannaGround(
            Canvas canvas,
            int width,
            int height,
            float scale
    ) {
        // The ground top sits at 62 percent of height, above the hill bottoms. Its two cubic waves
        // move the edge up and down by about 3 percent of height before the path closes along the
        // bottom.
        float groundTop = height * 0.62f;

        LinearGradient groundGradient = new LinearGradient(
                0,
                groundTop,
                0,
                height,
                0xFFD99A55,
                0xFFC05A2A,
                Shader.TileMode.CLAMP
        );

        groundPaint.setStyle(Paint.Style.FILL);
        groundPaint.setAlpha(255);
        groundPaint.setShader(groundGradient);

        path.reset();
        path.moveTo(0, groundTop);
        path.cubicTo(width * 0.20f, groundTop - height * 0.030f, width * 0.42f, groundTop + height * 0.032f, width * 0.62f, groundTop - height * 0.006f);
        path.cubicTo(width * 0.78f, groundTop - height * 0.036f, width * 0.91f, groundTop + height * 0.034f, width, groundTop);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, groundPaint);
        groundPaint.setShader(null);

        groundPaint.setColor(0x33FFFFFF);
        // A light oval on the left and a dark one on the right spill past the screen edges, so
        // only their curved inner parts show.
        rect.set(-width * 0.12f, height * 0.72f, width * 0.52f, height * 0.94f);
        canvas.drawOval(rect, groundPaint);

        groundPaint.setColor(0x33A3401A);
        rect.set(width * 0.46f, height * 0.77f, width * 1.12f, height * 1.00f);
        canvas.drawOval(rect, groundPaint);
    }

    private void drawWaterHole(
            Canvas canvas,
            int width,
            int height,
            float scale,
            float totalProgress
    ) {
        // The pool is centred at 52 percent of width and 79 percent of height. It is 44 percent of
        // the width wide and 62 units tall, and its top is closer to the centre than its bottom.
        float x = width * 0.52f;
        float y = height * 0.79f;

        waterPaint.setStyle(Paint.Style.FILL);
        waterPaint.setAlpha(255);
        waterPaint.setShader(new RadialGradient(
                x,
                y,
                width * 0.26f,
                0x775CE1E6,
                0x226D4C2F,
                Shader.TileMode.CLAMP
        ));
        rect.set(x - width * 0.22f, y - 28f * scale, x + width * 0.22f, y + 34f * scale);
        canvas.drawOval(rect, waterPaint);
        waterPaint.setShader(null);

        drawWaterRipples(canvas, x, y, width, scale, totalProgress);
    }

    private void drawWaterRipples(
            Canvas canvas,
            float centerX,
            float centerY,
            int width,
            float scale,
            float totalProgress
    ) {
        // The inner ring moves by swayY and the outer ring by minus swayY, at most 3 units each
        // way, so the rings draw together and apart.
        float swayY = (float) Math.sin(slowAngle(totalProgress, WATER_SPEED)) * 3.0f * scale;

        waterPaint.setStyle(Paint.Style.STROKE);
        waterPaint.setStrokeCap(Paint.Cap.ROUND);
        // A stroke of at least 1 px keeps thin ripples visible at small scales.
        waterPaint.setStrokeWidth(Math.max(1f, 1.5f * scale));
        waterPaint.setColor(0x66FFFFFF);

        rect.set(
                centerX - width * 0.13f,
                centerY - 11f * scale + swayY,
                centerX + width * 0.13f,
                centerY + 11f * scale + swayY
        );
        canvas.drawOval(rect, waterPaint);

        waterPaint.setColor(0x445CE1E6);
        rect.set(
                centerX - width * 0.18f,
                centerY - 19f * scale - swayY,
                centerX + width * 0.18f,
                centerY + 19f * scale - swayY
        );
        canvas.drawOval(rect, waterPaint);

        // waterPaint is put back to FILL so the next drawWaterHole call starts in the style it
        // expects.
        waterPaint.setStyle(Paint.Style.FILL);
    }

    private void drawDryGrassTufts(
            Canvas canvas,
            int width,
            int height,
            float scale,
            float totalProgress
    ) {
        float sway = (float) Math.sin(slowAngle(totalProgress, GRASS_SPEED)) * 2.0f * scale;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.8f * scale));

        // Eighteen blades are spread by modular multiples instead of random numbers, so every
        // frame places them the same way. For example, i = 3 gives x = 0.55 width and y = 0.83
        // height, a height of 28 units, and a leftward lean.
        for (int i = 0; i < 18; i++) {
            float x = width * (0.04f + ((i * 17) % 92) / 100f);
            float y = height * (0.70f + ((i * 13) % 26) / 100f);
            float h = (13f + (i % 4) * 5f) * scale;
            // Even blades lean with the sway and odd blades against it, and the two groups also
            // alternate colour.
            float dir = i % 2 == 0 ? 1f : -1f;

            decorPaint.setColor(i % 2 == 0 ? 0x887A8A36 : 0x77C0A044);

            canvas.drawLine(
                    x,
                    y,
                    x + sway * dir,
                    y - h,
                    decorPaint
            );
        }

        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawDustDots(
            Canvas canvas,
            int width,
            int height,
            float scale
    ) {
        float time = sceneSeconds();

        decorPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 13; i++) {
            // Each dot has its own phase (i times 0.089) and climbs up to 16 units before jumping
            // back to its start. Since sceneSeconds is never negative, fall stays in [0, 1).
            float fall = (time * DUST_SPEED + i * 0.089f) % 1f;
            float drift = (float) Math.sin(time * 0.54f + i) * 10f * scale;

            float x = width * (0.08f + ((i * 23) % 84) / 100f) + drift;
            float y = height * (0.55f + ((i * 19) % 34) / 100f) - fall * 16f * scale;

            // Dots fade as they rise: fall 0.5 gives alpha 43, while fall 0.9 gives 8, which is
            // clamped to 18 so the dot never vanishes.
            int alpha = clampInt((int) ((1f - fall) * 86f), 18, 86);
            // Alpha is at most 86, so shifting it into the top byte never sets the sign bit. The
            // low 24 bits supply the colour.
            decorPaint.setColor((alpha << 24) | 0xFFD27A);

            float radius = (1.8f + (i % 3) * 0.8f) * scale;
            canvas.drawCircle(x, y, radius, decorPaint);
        }
    }

    private void drawForegroundWarmSoil(
            Canvas canvas,
            int width,
            int height,
            float scale
    ) {
        groundPaint.setStyle(Paint.Style.FILL);

        groundPaint.setColor(0x337A3518);
        // Both dark ovals reach 6 percent below the bottom edge, so only their tops tint the
        // lowest strip of ground.
        rect.set(-width * 0.16f, height * 0.88f, width * 0.52f, height * 1.06f);
        canvas.drawOval(rect, groundPaint);

        groundPaint.setColor(0x225D2B16);
        rect.set(width * 0.46f, height * 0.88f, width * 1.18f, height * 1.06f);
        canvas.drawOval(rect, groundPaint);
    }

    private void drawOneMovingCloud(
            Canvas canvas,
            int screenWidth,
            float y,
            float cloudScale,
            float elapsedSeconds,
            float speedPerSecond,
            float offset,
            int color
    ) {
        float cloudWidth = 160f * cloudScale;
        float startX = cloudWidth * 0.55f;
        // On a screen narrower than one cloud span, endX would fall below startX, so it is pinned
        // there and the cloud stays still rather than moving backwards.
        float endX = screenWidth - startX;
        if (endX < startX) {
            endX = startX;
        }

        // The phase offset is added before the ping-pong, so clouds with equal speed would still
        // sit at different points on their paths.
        float progress = pingPongProgress(elapsedSeconds * speedPerSecond + offset);
        float x = startX + (endX - startX) * progress;

        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, cloudScale);
    }

    private void drawOneCloud(Canvas canvas, float x, float y, float scale) {
        // The colour set by drawOneMovingCloud is saved so that it can be restored after the faint
        // highlight.
        int oldColor = cloudPaint.getColor();
        cloudPaint.setColor(oldColor);

        // Four overlapping circles form the puffs and a rounded rectangle flattens the base, all
        // scaled around (x, y).
        canvas.drawCircle(x - 38f * scale, y + 8f * scale, 20f * scale, cloudPaint);
        canvas.drawCircle(x - 14f * scale, y - 4f * scale, 28f * scale, cloudPaint);
        canvas.drawCircle(x + 20f * scale, y + 4f * scale, 22f * scale, cloudPaint);
        canvas.drawCircle(x + 46f * scale, y + 10f * scale, 16f * scale, cloudPaint);

        rect.set(
                x - 58f * scale,
                y + 5f * scale,
                x + 64f * scale,
                y + 28f * scale
        );
        canvas.drawRoundRect(rect, 20f * scale, 20f * scale, cloudPaint);

        cloudPaint.setColor(0x18FFFFFF);
        canvas.drawCircle(x - 22f * scale, y - 12f * scale, 10f * scale, cloudPaint);
        cloudPaint.setColor(oldColor);
    }

    private float sceneSeconds() {
        // The first caller starts the clock, so whichever of clouds or dust draws first sets time
        // zero.
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    private static float pingPongProgress(float loopProgress) {
        // Floor keeps the fractional part in [0, 1) even for negative input. The first half maps
        // to 0..1 and the second back to 1..0: 1.3 gives 0.6 and 0.8 gives 0.4.
        float value = loopProgress - (float) Math.floor(loopProgress);
        return value <= 0.5f ? value * 2f : 2f - value * 2f;
    }

    private static float slowAngle(float totalProgress, float speedMagnitude) {
        // Wrapping the cycle to [0, 1) before turning it into radians keeps the sin argument
        // small, so float precision holds when totalProgress grows large.
        return loopProgress(totalProgress, speedMagnitude) * (float) Math.PI * 2f;
    }

    private static float loopProgress(float totalProgress, float speedMagnitude) {
        float value = totalProgress * speedMagnitude;
        return value - (float) Math.floor(value);
    }

    private float animalSkyScale(int height) {
        // A reference height of 720 gives 1.0. The result is clamped to [0.72, 1.35], so 480 px
        // returns 0.72 and 1080 px returns 1.35.
        float base = height / 720f;

        if (base < 0.72f) {
            base = 0.72f;
        }

        if (base > 1.35f) {
            base = 1.35f;
        }

        return base;
    }

    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    private void drawStageDust(
            Canvas canvas,
            float centerX,
            float centerY,
            float scale,
            float totalProgress
    ) {
        // Uses the same one-cycle sine as the stage breath, so the motes pulse with the floor.
        // spread runs from 1 to 1.18, and the left and right motes move vertically in opposite
        // directions by up to 2.4 units.
        float wave = (float) Math.sin(totalProgress * Math.PI * 2f);
        float spread = 1f + Math.abs(wave) * 0.18f;
        float lift = wave * 2.4f * scale;

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x66FFD27A);

        canvas.drawCircle(
                centerX - 145f * scale * spread,
                centerY - 11f * scale + lift,
                5.2f * scale,
                decorPaint
        );

        canvas.drawCircle(
                centerX + 142f * scale * spread,
                centerY - 8f * scale - lift,
                4.8f * scale,
                decorPaint
        );

        decorPaint.setColor(0x44FFFFFF);
        // The third mote is fixed and does not follow the wave.
        canvas.drawCircle(
                centerX + 88f * scale,
                centerY + 16f * scale,
                3.8f * scale,
                decorPaint
        );
    }

    private void drawStageGrassLines(
            Canvas canvas,
            float centerX,
            float centerY,
            float scale,
            float totalProgress
    ) {
        // Uses the same sway formula as drawDryGrassTufts, so stage and background grass move
        // together when both get the same seconds.
        float sway = (float) Math.sin(slowAngle(totalProgress, GRASS_SPEED)) * 2.0f * scale;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.8f * scale));
        decorPaint.setColor(0x887A8A36);

        canvas.drawLine(
                centerX - 174f * scale,
                centerY + 18f * scale,
                centerX - 162f * scale + sway,
                centerY + 1f * scale,
                decorPaint
        );

        canvas.drawLine(
                centerX + 164f * scale,
                centerY + 18f * scale,
                centerX + 176f * scale - sway,
                centerY + 4f * scale,
                decorPaint
        );

        canvas.drawLine(
                centerX - 120f * scale,
                centerY + 17f * scale,
                centerX - 128f * scale - sway,
                centerY + 4f * scale,
                decorPaint
        );

        // decorPaint is returned to FILL, the style that drawStageDust and drawDustDots begin
        // with.
        decorPaint.setStyle(Paint.Style.FILL);
    }
}
