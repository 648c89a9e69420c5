/*
 * Paints an animated underwater backdrop and a glowing oval platform under a dancer through the
 * StageRenderer callbacks. drawBackground lays down gradient water and then draws swaying light
 * beams, a reef silhouette, translucent jellyfish, a sand bed, corals and pebbles, seaweed, rising
 * bubbles and twinkling sparkles, in that order. Background motion is timed by the drawer's own
 * clock, while drawStageBase is timed by its seconds argument and the pulse amplitude. Every
 * helper reuses one shared set of Paint, Path and RectF objects, so calls must not overlap, and
 * each helper sets the paint properties it needs before drawing.
 */
package com.renriren.dance.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;

import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StagePulse;
import com.renriren.dance.base.StageRenderer;

public final class JellyfishStageDrawer implements StageRenderer {
    /**
     * One full turn in radians, used to turn fractions of a cycle into sine phases.
     */
    private static final float TAU = (float) (Math.PI * 2.0);

    /**
     * Top-to-bottom water colours, paired index for index with WATER_STOPS, so both arrays must
     * keep the same length.
     */
    private static final int[] WATER_COLORS = {
            0xFF203B80,
            0xFF245B99,
            0xFF286FA4,
            0xFF285E87,
            0xFF33496F,
            0xFF453F73
    };

    private static final float[] WATER_STOPS = {
            0.00f, 0.19f, 0.43f, 0.65f, 0.84f, 1.00f
    };

    /**
     * The first colour is fully transparent, so the sand fades in from nothing where its gradient
     * starts at 79% of the height.
     */
    private static final int[] SAND_COLORS = {
            0x004A80A0,
            0x884E8FAD,
            0xFF4B7F99,
            0xFF536F96
    };

    private static final float[] SAND_STOPS = {
            0.00f, 0.30f, 0.67f, 1.00f
    };

    /**
     * One colour per distant jellyfish, read by index 0 to 3; the tentacles keep each colour's RGB
     * but swap in their own alpha.
     */
    private static final int[] JELLY_COLORS = {
            0x66FFC4EB,
            0x668EDDF8,
            0x77D6C3FF,
            0x779BECE9
    };

    /**
     * Shared paints whose style, colour and shader are changed per shape; helpers set style back
     * to FILL and shader back to null when they finish.
     */
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sceneryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint detailsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch geometry that each shape resets or overwrites before use.
     */
    private final Path path = new Path();
    private final RectF oval = new RectF();

    /**
     * Built on a unit circle at the origin, so drawStageBase can stretch it to any ellipse by
     * scaling the canvas, and it never needs rebuilding.
     */
    private final RadialGradient stageGlow = new RadialGradient(
            0f,
            0f,
            1f,
            new int[]{0x88D8FAFF, 0x668EEAFF, 0x3378BBF7, 0x0081ADFF},
            new float[]{0.00f, 0.30f, 0.68f, 1.00f},
            Shader.TileMode.CLAMP
    );

    /**
     * Size-dependent shaders built by ensureGradients; they stay null until the first
     * drawBackground call with a positive size.
     */
    private LinearGradient cachedWater;
    private LinearGradient cachedSand;
    private RadialGradient cachedSurfaceLight;

    /**
     * -1 can never equal a valid size, so the first call always builds the gradients; a negative
     * start time means the scene clock has not started.
     */
    private int cachedWidth = -1;
    private int cachedHeight = -1;
    private long startUptimeMs = -1L;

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
        // Non-positive sizes would give degenerate gradients and shapes, so nothing is drawn.
        if (canvas == null || width <= 0 || height <= 0) {
            return;
        }

        // Has to run before drawWater and drawSeabed, which paint with the cached shaders.
        ensureGradients(width, height);

        // Counts from zero on the first background draw and ignores the seconds argument.
        float sceneSeconds = sceneSeconds();
        // For example, 1080x1920 gives 1080/480 = 2.25, which is clamped down to 2.10.
        float sceneryScale = sceneryScale(width, height);

        // Layers are painted back to front.
        drawWater(canvas, width, height);
        drawSunbeams(canvas, width, height, sceneSeconds);
        drawDistantReef(canvas, width, height);
        drawDistantJellyfish(canvas, width, height, sceneryScale, sceneSeconds);
        drawSeabed(canvas, width, height);
        drawSoftSideCorals(canvas, width, height, sceneryScale);
        drawSwayingSeaweed(canvas, width, height, sceneryScale, sceneSeconds);
        drawBubbles(canvas, width, height, sceneryScale, sceneSeconds);
        drawSeaSparkles(canvas, width, height, sceneryScale, sceneSeconds);
    }

    @Override
    public void drawStageBase(
            Canvas canvas,
            StageLayout layout,
            StagePulse pulse,
            float actorCenterXPx,
            float actorCenterYPx,
            float offsetX,
            float offsetY,
            float shiftX,
            float scale,
            float seconds
    ) {
        if (canvas == null || layout == null || pulse == null) {
            return;
        }

        // The stage sits under the actor, moved by both offsets, the horizontal shift and 110% of
        // the layout's vertical stage offset.
        float centerX = actorCenterXPx + offsetX + shiftX;
        float centerY = actorCenterYPx + offsetY + layout.stageOffsetY * 1.10f;

        // scale is the size factor here. It is floored at 0.25 so the base never shrinks
        // below a quarter.
        float baseScale = Math.max(0.25f, scale);
        // Caps how far the beat can widen the platform at 18%.
        float bass = clamp(pulse.amplitude, 0f, 0.18f);
        // seconds is used as a phase in whole turns: 0.25 gives +1 and 0.75 gives -1. abs()
        // below makes both widen the ellipse.
        float pulseAmount = (float) Math.sin(seconds * TAU);
        // Example: an amplitude of 0.3 is clamped to 0.18, and at seconds 0.25 this gives a boost
        // of 1.18.
        float scaleBoost = 1f + Math.abs(pulseAmount) * bass;

        // Glowing ellipse under the dancer.
        canvas.save();
        canvas.translate(centerX, centerY);
        // At baseScale 1 the unit circle becomes an ellipse with radii 238 by 52 pixels. Only the
        // horizontal radius pulses.
        canvas.scale(238f * baseScale * scaleBoost, 52f * baseScale);

        stagePaint.setStyle(Paint.Style.FILL);
        // The paint is opaque white, so its own alpha does not dim the gradient.
        stagePaint.setColor(0xFFFFFFFF);
        stagePaint.setShader(stageGlow);
        canvas.drawCircle(0f, 0f, 1f, stagePaint);
        // The shader is cleared before the rings below, so they are drawn in plain colours.
        stagePaint.setShader(null);
        canvas.restore();

        stagePaint.setStyle(Paint.Style.STROKE);
        stagePaint.setStrokeWidth(Math.max(1f, 1.45f * baseScale));
        stagePaint.setColor(0x77C5F9FF);
        // Outer ring with radii 190 by 27 times baseScale, widened by the same boost as the glow.
        oval.set(
                centerX - 190f * baseScale * scaleBoost,
                centerY - 27f * baseScale,
                centerX + 190f * baseScale * scaleBoost,
                centerY + 27f * baseScale
        );
        canvas.drawOval(oval, stagePaint);

        stagePaint.setStrokeWidth(Math.max(1f, 1.10f * baseScale));
        stagePaint.setColor(0x4467C9E7);
        // Inset is applied to the already-boosted rectangle. The inner ring's radii are therefore
        // 190*boost-27 by 18 times baseScale, and it pulses by the same absolute amount as the
        // outer ring.
        oval.inset(27f * baseScale, 9f * baseScale);
        canvas.drawOval(oval, stagePaint);

        stagePaint.setStyle(Paint.Style.FILL);

        detailsPaint.setStyle(Paint.Style.FILL);
        // Six dots are placed at 60-degree steps on a 166 by 21 ellipse and bob together by up to
        // 2.5 times baseScale. Odd-indexed dots are 3.2 instead of 2.2 in radius and use the
        // second colour.
        for (int i = 0; i < 6; i++) {
            double angle = i * TAU / 6f;
            float x = centerX + (float) Math.cos(angle) * 166f * baseScale;
            float y = centerY + (float) Math.sin(angle) * 21f * baseScale
                    + pulseAmount * 2.5f * baseScale;
            detailsPaint.setColor(i % 2 == 0 ? 0x88CAF9FF : 0x77E8CFFF);
            canvas.drawCircle(x, y, (2.2f + i % 2) * baseScale, detailsPaint);
        }
    }

    /**
     * Two full-screen passes: the vertical water gradient, then the radial surface light blended
     * over it.
     */
    private void drawWater(Canvas canvas, int width, int height) {
        waterPaint.setStyle(Paint.Style.FILL);
        waterPaint.setShader(cachedWater);
        canvas.drawRect(0f, 0f, width, height, waterPaint);

        waterPaint.setShader(cachedSurfaceLight);
        canvas.drawRect(0f, 0f, width, height, waterPaint);
        waterPaint.setShader(null);
    }

    /**
     * Four beams start at 8%, 33%, 58% and 83% of the width. Each has a fixed top 8% of the width
     * wide and spreads to twice beamWidth at 77% of the height. The bottom sways by up to 1.4% of
     * the width over a period of about 35 seconds.
     */
    private void drawSunbeams(Canvas canvas, int width, int height, float sceneSeconds) {
        for (int i = 0; i < 4; i++) {
            float x = width * (0.08f + i * 0.25f);
            float sway = (float) Math.sin(sceneSeconds * 0.18f + i * 1.3f) * width * 0.014f;
            float beamWidth = width * (0.15f + i * 0.025f);

            path.reset();
            path.moveTo(x - width * 0.04f, 0f);
            path.lineTo(x + width * 0.04f, 0f);
            path.lineTo(x + sway + beamWidth, height * 0.77f);
            path.lineTo(x + sway - beamWidth, height * 0.77f);
            path.close();

            sceneryPaint.setColor(i % 2 == 0 ? 0x0FD6FAFF : 0x0AD2F2FF);
            sceneryPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, sceneryPaint);
        }
    }

    /**
     * The silhouette's top edge wavers around 64% to 78% of the height, and the shape is closed
     * along the bottom edge.
     */
    private void drawDistantReef(Canvas canvas, int width, int height) {
        path.reset();
        path.moveTo(0f, height * 0.74f);
        path.cubicTo(width * 0.15f, height * 0.64f, width * 0.24f, height * 0.75f, width * 0.36f, height * 0.74f);
        path.cubicTo(width * 0.52f, height * 0.67f, width * 0.68f, height * 0.78f, width * 0.82f, height * 0.70f);
        path.cubicTo(width * 0.93f, height * 0.69f, width, height * 0.74f, width, height * 0.75f);
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.close();

        sceneryPaint.setStyle(Paint.Style.FILL);
        sceneryPaint.setColor(0x3040739B);
        canvas.drawPath(path, sceneryPaint);
    }

    /**
     * Each jellyfish has a different seed, which offsets its sine phase so they do not bob in
     * step.
     */
    private void drawDistantJellyfish(Canvas canvas, int width, int height, float scale, float sceneSeconds) {
        drawGhostJelly(canvas, width * 0.13f, height * 0.29f, scale * 0.68f, 0.50f, sceneSeconds, JELLY_COLORS[0]);
        drawGhostJelly(canvas, width * 0.89f, height * 0.33f, scale * 0.85f, 2.10f, sceneSeconds, JELLY_COLORS[1]);
        drawGhostJelly(canvas, width * 0.08f, height * 0.54f, scale * 0.46f, 3.70f, sceneSeconds, JELLY_COLORS[2]);
        drawGhostJelly(canvas, width * 0.80f, height * 0.19f, scale * 0.43f, 4.40f, sceneSeconds, JELLY_COLORS[3]);
    }

    private void drawGhostJelly(
            Canvas canvas,
            float cx,
            float cy,
            float scale,
            float seed,
            float sceneSeconds,
            int color
    ) {
        // The bell bobs by up to 8 times scale with a period of about 10.3 seconds. The tentacles
        // sway by up to 5 times scale at a slower rate.
        float float1 = (float) Math.sin(sceneSeconds * 0.61f + seed) * 8f * scale;
        float tentacle = (float) Math.sin(sceneSeconds * 0.46f + seed) * 5f * scale;

        float bellW = 31f * scale;
        float bellH = 22f * scale;

        sceneryPaint.setStyle(Paint.Style.FILL);
        sceneryPaint.setColor(color);

        // The dome rises from the left rim to a top about 1.48 bellH above it and falls back to
        // the right rim. A quadratic underside, whose control point is 0.25 bellH below the rims,
        // closes the bell.
        path.reset();
        path.moveTo(cx - bellW, cy + float1);
        path.cubicTo(cx - bellW * 0.97f, cy + float1 - bellH * 1.30f,
                cx - bellW * 0.39f, cy + float1 - bellH * 1.50f,
                cx, cy + float1 - bellH * 1.48f);
        path.cubicTo(cx + bellW * 0.46f, cy + float1 - bellH * 1.49f,
                cx + bellW * 0.97f, cy + float1 - bellH * 1.10f,
                cx + bellW, cy + float1);
        path.quadTo(cx, cy + float1 + bellH * 0.25f, cx - bellW, cy + float1);
        path.close();
        canvas.drawPath(path, sceneryPaint);

        // A faint highlight placed left of centre on the upper bell.
        sceneryPaint.setColor(0x22FFFFFF);
        oval.set(
                cx - bellW * 0.52f,
                cy + float1 - bellH * 1.21f,
                cx + bellW * 0.32f,
                cy + float1 - bellH * 0.71f
        );
        canvas.drawOval(oval, sceneryPaint);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(0.8f, 1.55f * scale));
        // Keeps the jellyfish's RGB and forces the alpha byte to 0x58.
        linePaint.setColor((color & 0x00FFFFFF) | 0x58000000);

        // Five tentacles are spaced 0.35 bellW apart, from -0.7 to +0.7 bellW around the centre.
        // Odd-indexed ones hang 8 times scale longer, and each tip swings 1.4 times the tentacle
        // sway.
        for (int i = 0; i < 5; i++) {
            path.reset();
            float startX = cx + (i - 2) * 0.35f * bellW;
            float bellBottom = cy + float1;
            path.moveTo(startX, bellBottom + 2f * scale);
            path.cubicTo(
                    startX + tentacle * 0.20f, bellBottom + 15f * scale,
                    startX + tentacle, bellBottom + 23f * scale,
                    startX + tentacle * 1.4f, bellBottom + (29f + i % 2 * 8f) * scale
            );
            canvas.drawPath(path, linePaint);
        }

        linePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The sand gradient spans 79% to 100% of the height, while the bed's top edge runs between
     * about 80% and 88%.
     */
    private void drawSeabed(Canvas canvas, int width, int height) {
        path.reset();
        path.moveTo(0f, height * 0.85f);
        path.cubicTo(width * 0.18f, height * 0.80f, width * 0.28f, height * 0.88f, width * 0.46f, height * 0.83f);
        path.cubicTo(width * 0.62f, height * 0.80f, width * 0.78f, height * 0.87f, width, height * 0.82f);
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.close();

        sceneryPaint.setStyle(Paint.Style.FILL);
        // The colour is opaque white so the shader draws at full strength.
        sceneryPaint.setColor(0xFFFFFFFF);
        sceneryPaint.setShader(cachedSand);
        canvas.drawPath(path, sceneryPaint);
        sceneryPaint.setShader(null);

        sceneryPaint.setColor(0x1CCEF7EC);
        // The two glow ovals run past the bottom edge, and the second past the right edge, so only
        // parts of them are visible.
        oval.set(width * 0.06f, height * 0.88f, width * 0.48f, height * 1.02f);
        canvas.drawOval(oval, sceneryPaint);

        sceneryPaint.setColor(0x19A6D7F4);
        oval.set(width * 0.58f, height * 0.87f, width * 1.11f, height * 1.02f);
        canvas.drawOval(oval, sceneryPaint);
    }

    private void drawSoftSideCorals(Canvas canvas, int width, int height, float scale) {
        drawCoral(canvas, width * 0.07f, height * 0.96f, scale * 1.10f, -1, 0x886FAAD6, 0x77B1B8F3);
        drawCoral(canvas, width * 0.95f, height * 0.96f, scale * 1.02f, 1, 0x88B78FD4, 0x66F4B6DD);

        // These smaller corals are rooted just below the bottom edge, so their bases are hidden.
        drawCoral(canvas, width * 0.21f, height * 1.015f, scale * 0.61f, -1, 0x6572BFC6, 0x668CE0C9);
        drawCoral(canvas, width * 0.80f, height * 1.010f, scale * 0.66f, 1, 0x668C93D7, 0x669FC4F3);

        drawPebbles(canvas, width, height, scale);
    }

    /**
     * side is -1 or 1 and mirrors every horizontal offset. The trunk rises 99 times scale and two
     * branches split off it, one on each side. Rings mark the end of the trunk and of each branch.
     */
    private void drawCoral(
            Canvas canvas,
            float x,
            float y,
            float scale,
            int side,
            int mainColor,
            int colorEdge
    ) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(Math.max(2.5f, 10f * scale));
        linePaint.setColor(mainColor);

        path.reset();
        path.moveTo(x, y);
        path.cubicTo(
                x + side * 11f * scale, y - 30f * scale,
                x + side * 4f * scale, y - 60f * scale,
                x + side * 10f * scale, y - 99f * scale
        );
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(x + side * 7f * scale, y - 48f * scale);
        path.quadTo(
                x + side * 37f * scale, y - 70f * scale,
                x + side * 39f * scale, y - 83f * scale
        );
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(x + side * 7f * scale, y - 36f * scale);
        path.quadTo(
                x - side * 25f * scale, y - 55f * scale,
                x - side * 24f * scale, y - 76f * scale
        );
        canvas.drawPath(path, linePaint);

        // Style is still STROKE, so the tips are drawn as thin rings rather than filled dots.
        linePaint.setStrokeWidth(Math.max(1.3f, 3f * scale));
        linePaint.setColor(colorEdge);
        canvas.drawCircle(x + side * 10f * scale, y - 99f * scale, 4f * scale, linePaint);
        canvas.drawCircle(x + side * 39f * scale, y - 83f * scale, 3.5f * scale, linePaint);
        canvas.drawCircle(x - side * 24f * scale, y - 76f * scale, 3.5f * scale, linePaint);
        linePaint.setStyle(Paint.Style.FILL);
    }

    private void drawPebbles(Canvas canvas, int width, int height, float scale) {
        sceneryPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 14; i++) {
            // Modular steps scatter the pebbles without random numbers. For example, i=1 gives 67
            // % 94 = 67, so x is 70.5% of the width, and 11 % 7 = 4, so y is 95.5% of the height.
            float x = width * (0.035f + (i * 67 % 94) / 100f);
            float y = height * (0.915f + (i * 11 % 7) * 0.010f);
            // Radius cycles from 2.7 to 5.7 times scale, and each pebble is drawn as an oval three
            // radii wide by 1.2 tall.
            float radius = (2.7f + i % 4) * scale;
            sceneryPaint.setColor(i % 2 == 0 ? 0x556EB6C5 : 0x447EB0D7);
            oval.set(x - radius * 1.5f, y - radius * 0.6f, x + radius * 1.5f, y + radius * 0.6f);
            canvas.drawOval(oval, sceneryPaint);
        }
    }

    private void drawSwayingSeaweed(Canvas canvas, int width, int height, float scale, float sceneSeconds) {
        for (int i = 0; i < 7; i++) {
            // Stalks 0 to 3 grow at 4%, 8.2%, 12.4% and 16.6% of the width. Stalks 4 to 6 grow at
            // 94%, 89.2% and 84.4%.
            boolean left = i < 4;
            int local = left ? i : i - 4;

            float x = left
                    ? width * (0.04f + local * 0.042f)
                    : width * (0.94f - local * 0.048f);

            float y = height * (0.98f - (local % 2) * 0.018f);
            // Example: i=5 has local 1 and is odd, so the stem is 70+18+13 = 101 times scale.
            float stem = (70f + local * 18f + i % 2 * 13f) * scale;
            // A phase step of 0.7 per stalk makes the sway ripple across the stalks instead of
            // moving them in unison.
            float sway = (float) Math.sin(sceneSeconds * 0.72f + i * 0.7f) * 12f * scale;

            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeCap(Paint.Cap.ROUND);
            linePaint.setStrokeWidth(Math.max(2.5f, 7f * scale));
            linePaint.setColor(i % 2 == 0 ? 0x9972C8B6 : 0x8866B7C3);

            path.reset();
            path.moveTo(x, y);
            path.cubicTo(
                    x - sway * 0.15f, y - stem * 0.32f,
                    x + sway * 0.60f, y - stem * 0.74f,
                    x + sway, y - stem
            );
            canvas.drawPath(path, linePaint);
        }
        linePaint.setStyle(Paint.Style.FILL);
    }

    private void drawBubbles(Canvas canvas, int width, int height, float scale, float sceneSeconds) {
        detailsPaint.setShader(null);
        detailsPaint.setStyle(Paint.Style.STROKE);

        for (int i = 0; i < 24; i++) {
            float speed = 0.038f + (i % 5) * 0.007f;
            // ratio runs from 0 to 1 and wraps, so each bubble rises from 88% to 12% of the height
            // and restarts at the bottom. Speeds of 0.038 to 0.066 cycles per second make one rise
            // take about 26 to 15 seconds.
            float ratio = fract(sceneSeconds * speed + i * 0.137f);
            float x = width * (0.03f + ((i * 29) % 94) / 100f)
                    + (float) Math.sin(sceneSeconds * 0.39f + i) * 7f * scale;
            float y = height * (0.88f - 0.76f * ratio);
            float r = (2.2f + i % 4 * 1.5f) * scale;
            // Opacity peaks mid-rise: ratio 0.5 gives 19+79 = 98, and both ends give 19, so
            // bubbles fade in and out.
            int alpha = (int) (19 + 79 * Math.sin(ratio * Math.PI));
            alpha = clampInt(alpha, 12, 100);
            // The alpha is shifted into the top byte and combined with a fixed light-cyan RGB.
            detailsPaint.setColor((alpha << 24) | 0x00C9F6FF);
            detailsPaint.setStrokeWidth(Math.max(0.8f, 1.1f * scale));
            canvas.drawCircle(x, y, r, detailsPaint);
        }
        detailsPaint.setStyle(Paint.Style.FILL);
    }

    private void drawSeaSparkles(Canvas canvas, int width, int height, float scale, float sceneSeconds) {
        detailsPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 13; i++) {
            float x = width * (0.07f + ((i * 41) % 87) / 100f);
            float y = height * (0.16f + ((i * 23) % 65) / 100f);
            // alpha swings between 0 and 1, which maps the opacity byte to between 25 and 94. Each
            // sparkle is offset 1.77 radians in phase from the one before it.
            float alpha = 0.5f + 0.5f * (float) Math.sin(sceneSeconds * 0.88f + i * 1.77f);
            int a = clampInt((int) (25 + alpha * 69), 25, 94);
            detailsPaint.setColor((a << 24) | (i % 2 == 0 ? 0x00DAF8FF : 0x00E2D2FF));
            canvas.drawCircle(x, y, (1.3f + i % 3 * 0.5f) * scale, detailsPaint);
        }
    }

    /**
     * Shaders are rebuilt only when the size changes, so steady frames allocate nothing here.
     */
    private void ensureGradients(int width, int height) {
        if (cachedWidth == width && cachedHeight == height) {
            return;
        }

        cachedWidth = width;
        cachedHeight = height;

        cachedWater = new LinearGradient(
                0f,
                0f,
                0f,
                height,
                WATER_COLORS,
                WATER_STOPS,
                Shader.TileMode.CLAMP
        );

        cachedSand = new LinearGradient(
                0f,
                height * 0.79f,
                0f,
                height,
                SAND_COLORS,
                SAND_STOPS,
                Shader.TileMode.CLAMP
        );

        // The light is centred 37% across and just above the top edge. It spans 72% of the larger
        // side and fades to fully transparent.
        float lightRadius = Math.max(width, height) * 0.72f;
        cachedSurfaceLight = new RadialGradient(
                width * 0.37f,
                -height * 0.08f,
                lightRadius,
                new int[]{0x668EDCFD, 0x227EDAF5, 0x007EDAF5},
                new float[]{0.00f, 0.50f, 1.00f},
                Shader.TileMode.CLAMP
        );
    }

    /**
     * The first call starts the clock and returns 0. SystemClock.uptimeMillis does not advance
     * during deep sleep.
     */
    private float sceneSeconds() {
        long now = SystemClock.uptimeMillis();
        if (startUptimeMs < 0L) {
            startUptimeMs = now;
        }
        return (now - startUptimeMs) / 1000f;
    }

    /**
     * The shorter side is measured against 480 pixels and limited to the range 0.65 to 2.10.
     */
    private static float sceneryScale(int width, int height) {
        float base = Math.min(width, height);
        return clamp(base / 480f, 0.65f, 2.10f);
    }

    /**
     * Uses floor, so negative inputs also land in [0, 1); for example, -0.25 gives 0.75.
     */
    private static float fract(float value) {
        return value - (float) Math.floor(value);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
