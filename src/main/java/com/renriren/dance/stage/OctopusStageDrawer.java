/*
 * Renders an animated underwater backdrop and an elliptical stage platform for a StageRenderer
 * caller. drawBackground paints layers back to front: gradient water with a sunlight glow, light
 * beams, reef hills, fish, cave walls, sand, corals, plants, bubbles and glowing specks. Its
 * animation time comes from sceneSeconds, a clock that starts on the first frame. Size-dependent
 * shaders are cached and rebuilt only when the view size changes. Every helper shares one Path,
 * one RectF and the Paint fields, setting what it needs before drawing, so calls must run one at a
 * time; drawStageBase times its pulse and sparkles from its seconds argument.
 */
package com.renriren.dance.stage;

import android.graphics.Canvas;
import android.graphics.Color;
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

public final class OctopusStageDrawer implements StageRenderer
{
    /**
     * Full turn in radians; seconds multiplied by it makes a sine complete one cycle per second in
     * drawStageBase.
     */
    private static final float TAU = (float) (Math.PI * 2.0d);

    /**
     * Matched one-to-one with WATER_STOPS; the arrays must stay equal in length, since
     * LinearGradient rejects mismatched colors and positions.
     */
    private static final int[] WATER_COLORS = new int[] {
            0xff227fba,
            0xff256fa8,
            0xff2a6196,
            0xff375a92,
            0xff484e87,
            0xff30476f
    };

    /**
     * Increasing positions from 0 to 1 along the top-to-bottom water gradient.
     */
    private static final float[] WATER_STOPS = new float[] { 0f, 0.18f, 0.40f, 0.63f, 0.83f, 1f };

    /**
     * Paired with SAND_STOPS and spread only over the band from 78% of the height down to the
     * bottom edge.
     */
    private static final int[] SAND_COLORS = new int[] {
            0x0051789a,
            0x88749abb,
            0xff6689af,
            0xff58789b
    };

    private static final float[] SAND_STOPS = new float[] { 0f, 0.28f, 0.69f, 1f };

    /**
     * -1 never equals a real size, so the first ensureGradients call always builds the shaders.
     */
    private int cachedWidth = -1;
    private int cachedHeight = -1;
    /**
     * -1 means the scene clock has not started; sceneSeconds records the start time on its first
     * call.
     */
    private long startUptimeMs = -1L;

    /**
     * Built by ensureGradients for cachedWidth by cachedHeight; null until drawBackground first
     * runs with a positive size.
     */
    private LinearGradient cachedWater;
    private LinearGradient cachedSand;
    private RadialGradient cachedSunlight;

    /**
     * Shared by the helpers, which set the style and color they need before drawing; the helpers
     * that stroke with strokePaint set it back to FILL when done.
     */
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint reefPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint detailsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch path and rect reused by every helper, each resetting or setting them before use.
     */
    private final Path path = new Path();
    private final RectF oval = new RectF();

    /**
     * Built once around the origin with radius 1, so drawStageBase can stretch it into any ellipse
     * with a canvas scale instead of creating a shader each frame.
     */
    private final RadialGradient stageGlow = new RadialGradient(
            0f,
            0f,
            1f,
            new int[] { 0xa5c7fff7, 0x777ceadc, 0x356fbef1, 0x0070c7ff },
            new float[] { 0f, 0.33f, 0.70f, 1f },
            Shader.TileMode.CLAMP);

    /**
     * Returns min below the range and max above it, so clamp(2.3, 0, 1) gives 1; if min exceeds
     * max the result is min.
     */
    private static float clamp(float value, float min, float max)
    {
        return Math.max(min, Math.min(max, value));
    }

    private static int clampInt(int value, int min, int max)
    {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Fractional part measured from the floor, always in [0, 1): fract(2.75) is 0.75 and
     * fract(-0.25) is also 0.75.
     */
    private static float fract(float value)
    {
        return value - (float) Math.floor(value);
    }

    /**
     * Seconds since this instance's first call, read from the uptime clock, which does not advance
     * during deep sleep; the first call returns 0.
     */
    private float sceneSeconds()
    {
        long now = SystemClock.uptimeMillis();

        if (startUptimeMs < 0L)
            startUptimeMs = now;

        return (now - startUptimeMs) / 1000f;
    }

    /**
     * Scenery size factor from the shorter side measured against 480 px, limited to 0.64..2.15. A
     * 720x1280 view gives 1.5, a 1080-wide portrait view gives 2.25, clamped to 2.15, and a
     * 240-wide view gives 0.5, raised to 0.64.
     */
    private static float sceneryScale(int width, int height)
    {
        return clamp(Math.min(width, height) / 480f, 0.64f, 2.15f);
    }

    /**
     * Creates the three size-dependent shaders only when width or height differs from the last
     * build, so repeated frames at one size allocate nothing here.
     */
    private void ensureGradients(int width, int height)
    {
        if (width == cachedWidth && height == cachedHeight)
            return;

        cachedWidth = width;
        cachedHeight = height;

        cachedWater = new LinearGradient(
                0f,
                0f,
                0f,
                height,
                WATER_COLORS,
                WATER_STOPS,
                Shader.TileMode.CLAMP);

        cachedSand = new LinearGradient(
                0f,
                height * 0.78f,
                0f,
                height,
                SAND_COLORS,
                SAND_STOPS,
                Shader.TileMode.CLAMP);

        // The centre sits above the top edge, at a negative y and slightly left of the middle,
        // with a radius of 79% of the longer side, so only the outer part of the light falls on
        // the view.
        cachedSunlight = new RadialGradient(
                width * 0.44f,
                -height * 0.12f,
                Math.max(width, height) * 0.79f,
                new int[] { 0x777dd5e5, 0x2a9ae2d5, 0x0079ceed },
                new float[] { 0f, 0.55f, 1f },
                Shader.TileMode.CLAMP);
    }

    /**
     * Each later call paints over the earlier ones, so reordering these calls changes which layers
     * show on top; all animated layers share one t so they stay in step.
     */
    @Override
    public void drawBackground(Canvas canvas, int width, int height,
                               float offsetX, float offsetY,
                               float scale, float seconds)
    {
        // A missing canvas or a zero or negative size draws nothing and leaves the cached
        // gradients as they were.
        if (canvas == null || width <= 0 || height <= 0)
            return;

        ensureGradients(width, height);

        float t = sceneSeconds();
        float scenery = sceneryScale(width, height);

        drawSeaWater(canvas, width, height);
        drawUnderwaterBeams(canvas, width, height, t);
        drawDistantReef(canvas, width, height);
        drawDistantFish(canvas, width, height, scenery, t);
        drawCoralCaveEdges(canvas, width, height);
        drawSeabed(canvas, width, height);
        drawSideCoralGardens(canvas, width, height, scenery, t);
        drawSwayingPlants(canvas, width, height, scenery, t);
        drawLittleBubbles(canvas, width, height, scenery, t);
        drawBioluminescentSpecks(canvas, width, height, scenery, t);
    }

    /**
     * Two full-view fills: the vertical water gradient, then the sunlight radial on top of it; the
     * shader is cleared afterwards so later uses of waterPaint start without one.
     */
    private void drawSeaWater(Canvas canvas, int width, int height)
    {
        waterPaint.setStyle(Paint.Style.FILL);

        waterPaint.setShader(cachedWater);
        canvas.drawRect(0, 0, width, height, waterPaint);

        waterPaint.setShader(cachedSunlight);
        canvas.drawRect(0, 0, width, height, waterPaint);

        waterPaint.setShader(null);
    }

    private void drawUnderwaterBeams(Canvas canvas, int width, int height, float t)
    {
        reefPaint.setStyle(Paint.Style.FILL);

        // Five beams centred at 10%, 31%, 52%, 73% and 94% of the width. Each is 2.4% of the width
        // at half-width at the top and widens to 16%, or 18% for odd beams, at 78% of the height.
        for (int i = 0; i < 5; i++)
        {
            float cx = width * (0.10f + i * 0.21f);
            // Only the lower end of each beam sways.
            float sway = (float) Math.sin(t * 0.17f + i) * width * 0.018f;
            float topW = width * 0.024f;
            float bottomW = width * (0.16f + (i % 2) * 0.020f);

            path.reset();
            path.moveTo(cx - topW, 0f);
            path.lineTo(cx + topW, 0f);
            path.lineTo(cx + bottomW + sway, height * 0.78f);
            path.lineTo(cx - bottomW + sway, height * 0.78f);
            path.close();

            reefPaint.setColor(i % 2 == 0 ? 0x14d1f9ec : 0x0ddbeeff);
            canvas.drawPath(path, reefPaint);
        }
    }

    /**
     * Two hill bands, each closed along the bottom edge; the second, lower band is drawn later and
     * covers the lower part of the first.
     */
    private void drawDistantReef(Canvas canvas, int width, int height)
    {
        reefPaint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(0f, height * 0.69f);
        path.cubicTo(
                width * 0.14f,
                height * 0.58f,
                width * 0.20f,
                height * 0.76f,
                width * 0.34f,
                height * 0.72f);
        path.cubicTo(
                width * 0.53f,
                height * 0.66f,
                width * 0.63f,
                height * 0.79f,
                width * 0.78f,
                height * 0.70f);
        path.cubicTo(
                width * 0.90f,
                height * 0.62f,
                width,
                height * 0.69f,
                width,
                height * 0.72f);
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.close();

        reefPaint.setColor(0x44385686);
        canvas.drawPath(path, reefPaint);

        path.reset();
        path.moveTo(0f, height * 0.79f);
        path.cubicTo(
                width * 0.17f,
                height * 0.71f,
                width * 0.27f,
                height * 0.82f,
                width * 0.42f,
                height * 0.81f);
        path.cubicTo(
                width * 0.62f,
                height * 0.74f,
                width * 0.80f,
                height * 0.85f,
                width,
                height * 0.76f);
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.close();

        reefPaint.setColor(0x4c394f81);
        canvas.drawPath(path, reefPaint);
    }

    /**
     * Three fish bob sideways at different speeds and phases, with a pixel amplitude that grows
     * with scenery; the third passes direction -1 so it faces the other way.
     */
    private void drawDistantFish(Canvas canvas, int width, int height, float scenery, float t)
    {
        drawFish(
                canvas,
                width * 0.15f + (float) Math.sin(t * 0.19f) * 10f * scenery,
                height * 0.38f,
                scenery * 0.64f,
                1f,
                0x5567cad4);

        drawFish(
                canvas,
                width * 0.10f + (float) Math.sin(t * 0.20f + 1.1f) * 8f * scenery,
                height * 0.43f,
                scenery * 0.42f,
                1f,
                0x4472d3cf);

        drawFish(
                canvas,
                width * 0.87f + (float) Math.sin(t * 0.16f + 2.0f) * 9f * scenery,
                height * 0.30f,
                scenery * 0.55f,
                -1f,
                0x5586b8e8);
    }

    /**
     * Draws in a local frame with translate before scale, so the 36-by-16-unit body oval and the
     * tail triangle at x -16..-29 are scaled around (x, y). A negative direction mirrors the fish
     * horizontally, and save/restore keeps the transform out of later draws.
     */
    private void drawFish(Canvas canvas,
                          float x,
                          float y,
                          float scale,
                          float direction,
                          int color)
    {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(direction * scale, scale);

        reefPaint.setStyle(Paint.Style.FILL);
        reefPaint.setColor(color);

        oval.set(-18f, -8f, 18f, 8f);
        canvas.drawOval(oval, reefPaint);

        path.reset();
        path.moveTo(-16f, 0f);
        path.lineTo(-29f, -10f);
        path.lineTo(-29f, 10f);
        path.close();

        canvas.drawPath(path, reefPaint);
        canvas.restore();
    }

    /**
     * Sets no style for the two wall fills and relies on reefPaint still being in FILL from the
     * earlier helpers. The stroked curves then trace the inner wall edges, the left one ending at
     * the wall point at 12% of width and 32% of height.
     */
    private void drawCoralCaveEdges(Canvas canvas, int width, int height)
    {
        // Left cave wall.
        path.reset();
        path.moveTo(0f, 0f);
        path.lineTo(width * 0.13f, 0f);
        path.cubicTo(
                width * 0.07f,
                height * 0.16f,
                width * 0.22f,
                height * 0.22f,
                width * 0.12f,
                height * 0.32f);
        path.cubicTo(
                width * 0.04f,
                height * 0.39f,
                width * 0.09f,
                height * 0.56f,
                0f,
                height * 0.62f);
        path.close();

        reefPaint.setColor(0x5440567d);
        canvas.drawPath(path, reefPaint);

        // Right cave wall.
        path.reset();
        path.moveTo(width, 0f);
        path.lineTo(width * 0.87f, 0f);
        path.cubicTo(
                width * 0.96f,
                height * 0.15f,
                width * 0.80f,
                height * 0.22f,
                width * 0.90f,
                height * 0.34f);
        path.cubicTo(
                width * 0.98f,
                height * 0.43f,
                width * 0.92f,
                height * 0.53f,
                width,
                height * 0.62f);
        path.close();

        reefPaint.setColor(0x4c354d76);
        canvas.drawPath(path, reefPaint);

        strokePaint.setStyle(Paint.Style.STROKE);
        // 0.3% of the view width, never thinner than 1 px.
        strokePaint.setStrokeWidth(Math.max(1f, width * 0.003f));
        strokePaint.setColor(0x3554a7b8);

        path.reset();
        path.moveTo(0f, height * 0.57f);
        path.cubicTo(
                width * 0.07f,
                height * 0.51f,
                width * 0.02f,
                height * 0.38f,
                width * 0.12f,
                height * 0.32f);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(width, height * 0.55f);
        path.cubicTo(
                width * 0.93f,
                height * 0.47f,
                width * 0.98f,
                height * 0.39f,
                width * 0.90f,
                height * 0.34f);
        canvas.drawPath(path, strokePaint);

        // Returns strokePaint to FILL, as the other stroking helpers do.
        strokePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Sand mound with a wavy top starting near 84% of the height, filled with the sand gradient,
     * plus two soft ovals near the bottom.
     */
    private void drawSeabed(Canvas canvas, int width, int height)
    {
        path.reset();
        path.moveTo(0f, height * 0.84f);
        path.cubicTo(
                width * 0.19f,
                height * 0.79f,
                width * 0.29f,
                height * 0.89f,
                width * 0.48f,
                height * 0.84f);
        path.cubicTo(
                width * 0.65f,
                height * 0.80f,
                width * 0.78f,
                height * 0.88f,
                width,
                height * 0.81f);
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.close();

        reefPaint.setStyle(Paint.Style.FILL);
        // Opaque white lets the sand shader show at its own alpha, because a Paint's alpha
        // multiplies the shader output.
        reefPaint.setColor(Color.WHITE);
        reefPaint.setShader(cachedSand);
        canvas.drawPath(path, reefPaint);
        reefPaint.setShader(null);

        reefPaint.setColor(0x217aead0);
        // These ovals extend past the bottom edge, and the second also past the right edge, so
        // only their upper parts appear.
        oval.set(width * 0.10f, height * 0.89f, width * 0.45f, height * 1.06f);
        canvas.drawOval(oval, reefPaint);

        reefPaint.setColor(0x22d7b8f6);
        oval.set(width * 0.65f, height * 0.88f, width * 1.08f, height * 1.08f);
        canvas.drawOval(oval, reefPaint);
    }

    /**
     * Positions are fractions of the view size and sizes are units multiplied by scenery. Draw
     * order sets the overlap: boulders, then branch corals, fans, anemones, shells, and the
     * pebbles on top.
     */
    private void drawSideCoralGardens(Canvas canvas,
                                      int width,
                                      int height,
                                      float scenery,
                                      float t)
    {
        // Broad reef boulders create the ocean-bottom shape.
        drawReefBoulder(canvas, width * 0.04f, height * 0.97f, 87f * scenery, 35f * scenery, 0xaa567a9a);
        drawReefBoulder(canvas, width * 0.17f, height * 1.00f, 66f * scenery, 25f * scenery, 0x886a83a8);
        drawReefBoulder(canvas, width * 0.96f, height * 0.96f, 96f * scenery, 42f * scenery, 0xbb526f96);
        drawReefBoulder(canvas, width * 0.81f, height * 1.00f, 69f * scenery, 27f * scenery, 0x88798baf);

        // Major branching corals on both sides.
        drawBranchCoral(canvas, width * 0.058f, height * 0.95f, 1.16f * scenery, 1f,
                0xd9f29bc7, 0xccffd0de, t, 0.4f);
        drawBranchCoral(canvas, width * 0.96f, height * 0.97f, 1.24f * scenery, -1f,
                0xd9b29de7, 0xccf0b9ff, t, 2.0f);

        drawBranchCoral(canvas, width * 0.14f, height * 1.01f, 0.65f * scenery, 1f,
                0xccf2b285, 0xddffdfb1, t, 1.6f);
        drawBranchCoral(canvas, width * 0.85f, height * 1.01f, 0.72f * scenery, -1f,
                0xcc6dcbc6, 0xddaef7e7, t, 3.5f);

        // Lower fan corals and finer coral tips.
        drawFanCoral(canvas, width * 0.09f, height * 0.955f, 0.92f * scenery, -1f, 0x9985d5d8);
        drawFanCoral(canvas, width * 0.91f, height * 0.958f, 0.90f * scenery, 1f, 0x99dda7e9);

        drawSeaAnemone(canvas, width * 0.24f, height * 0.96f, 0.75f * scenery, t, 0xa5d4bbf3);
        drawSeaAnemone(canvas, width * 0.76f, height * 0.97f, 0.83f * scenery, t, 0xa5ffbdbb);

        drawShell(canvas, width * 0.19f, height * 0.96f, 0.68f * scenery, 0x99ffd8c2);
        drawShell(canvas, width * 0.82f, height * 0.971f, 0.58f * scenery, 0x99e7cffc);

        // Small calcareous pebbles and sand specks.
        for (int i = 0; i < 19; i++)
        {
            // Index remainders scatter the pebbles repeatably. For i=1, x is 0.3869 of the width
            // ((37%96) * 0.0097 + 0.028) and y is 0.937 of the height. x stays within 2.8%..95% of
            // the width.
            float x = width * (0.028f + ((i * 37) % 96) * 0.0097f);
            float y = height * (0.910f + ((i * 11) % 8) * 0.0090f);
            // 1.6 to 4.6 times scenery; each oval is 3.2 sizes wide and 1.2 sizes tall.
            float size = (1.6f + i % 4) * scenery;

            detailsPaint.setStyle(Paint.Style.FILL);
            detailsPaint.setColor(i % 2 == 0 ? 0x559ce5e1 : 0x5577a9d8);
            oval.set(x - size * 1.6f, y - size * 0.6f, x + size * 1.6f, y + size * 0.6f);
            canvas.drawOval(oval, detailsPaint);
        }
    }

    /**
     * Ellipse with radii rx and ry, then a highlight oval in its upper-left part spanning from 77%
     * of rx left of centre to 21% right, and from 75% to 4% of ry above centre.
     */
    private void drawReefBoulder(Canvas canvas,
                                 float cx,
                                 float cy,
                                 float rx,
                                 float ry,
                                 int baseColor)
    {
        reefPaint.setStyle(Paint.Style.FILL);
        reefPaint.setColor(baseColor);
        oval.set(cx - rx, cy - ry, cx + rx, cy + ry);
        canvas.drawOval(oval, reefPaint);

        reefPaint.setColor(0x227ee0d5);
        oval.set(cx - rx * 0.77f, cy - ry * 0.75f, cx + rx * 0.21f, cy - ry * 0.04f);
        canvas.drawOval(oval, reefPaint);
    }

    /**
     * One trunk and three side branches grow upward from (x, y), mirrored by side = ±1. All four
     * ends get the same sway value, amplitude 3.8 times scale, with phase keeping separate corals
     * out of step, so the branches bend together.
     */
    private void drawBranchCoral(Canvas canvas,
                                 float x,
                                 float y,
                                 float scale,
                                 float side,
                                 int baseColor,
                                 int tipColor,
                                 float t,
                                 float phase)
    {
        float sway = (float) Math.sin(t * 0.39f + phase) * 3.8f * scale;

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(baseColor);
        strokePaint.setStrokeWidth(Math.max(2f, 10.2f * scale));

        path.reset();
        path.moveTo(x, y);
        path.cubicTo(
                x + side * 5f * scale,
                y - 32f * scale,
                x + side * 16f * scale,
                y - 70f * scale,
                x + side * 20f * scale + sway,
                y - 108f * scale);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStrokeWidth(Math.max(1.5f, 6.7f * scale));
        path.reset();
        path.moveTo(x + side * 8f * scale, y - 48f * scale);
        path.quadTo(
                x + side * 46f * scale,
                y - 71f * scale,
                x + side * 47f * scale + sway * 0.7f,
                y - 93f * scale);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(x + side * 13f * scale, y - 65f * scale);
        path.quadTo(
                x - side * 24f * scale,
                y - 82f * scale,
                x - side * 29f * scale + sway * 0.8f,
                y - 112f * scale);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(x + side * 15f * scale, y - 82f * scale);
        path.quadTo(
                x + side * 32f * scale,
                y - 103f * scale,
                x + side * 32f * scale + sway,
                y - 120f * scale);
        canvas.drawPath(path, strokePaint);

        detailsPaint.setStyle(Paint.Style.FILL);
        detailsPaint.setColor(tipColor);
        // The tip circles sit on the exact end points of the trunk and branches, sway factors
        // included, so they stay attached as the coral moves.
        canvas.drawCircle(x + side * 20f * scale + sway, y - 108f * scale, 5.2f * scale, detailsPaint);
        canvas.drawCircle(x + side * 47f * scale + sway * 0.7f, y - 93f * scale, 4.2f * scale, detailsPaint);
        canvas.drawCircle(x - side * 29f * scale + sway * 0.8f, y - 112f * scale, 4.2f * scale, detailsPaint);
        canvas.drawCircle(x + side * 32f * scale + sway, y - 120f * scale, 4f * scale, detailsPaint);

        // Only the style goes back to FILL; cap and join stay ROUND.
        strokePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Nine ribs from a shared base, with f going from -1 to 1 in steps of 0.25. f=-1 ends at
     * x+side*(-29)*scale, y-79*scale; f=0 ends highest, at x+side*32, y-96; f=1 ends at x+side*93,
     * y-79. One thinner arc then crosses near the tops.
     */
    private void drawFanCoral(Canvas canvas,
                              float x,
                              float y,
                              float scale,
                              float side,
                              int color)
    {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(Math.max(1.1f, 2.7f * scale));

        for (int i = 0; i < 9; i++)
        {
            float f = (i - 4) / 4f;
            float targetX = x + side * (32f + 61f * f) * scale;
            float targetY = y - (96f - Math.abs(f) * 17f) * scale;

            path.reset();
            path.moveTo(x, y);
            path.quadTo(
                    x + side * (12f + f * 33f) * scale,
                    y - 56f * scale,
                    targetX,
                    targetY);
            canvas.drawPath(path, strokePaint);
        }

        strokePaint.setStrokeWidth(Math.max(0.9f, 1.6f * scale));
        path.reset();
        path.moveTo(x - side * 29f * scale, y - 74f * scale);
        path.quadTo(
                x + side * 20f * scale,
                y - 117f * scale,
                x + side * 94f * scale,
                y - 78f * scale);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
    }

    private void drawSeaAnemone(Canvas canvas,
                                float x,
                                float y,
                                float scale,
                                float t,
                                int color)
    {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        for (int i = 0; i < 8; i++)
        {
            // dx runs from -28 to 28 times scale in steps of 8. Stems start at 34% of dx, so the
            // bases crowd within about ±9.5 times scale while the tips fan out.
            float dx = (i - 3.5f) * 8f * scale;
            // Stem lengths cycle 37, 50, 63 units through i%3; stroke width alternates 4.2 and 3.2
            // units.
            float height = (37f + (i % 3) * 13f) * scale;
            float sway = (float) Math.sin(t * 0.77f + i * 0.62f) * 7f * scale;

            strokePaint.setStrokeWidth(Math.max(1.6f, (4.2f - (i % 2)) * scale));
            strokePaint.setColor(color);

            path.reset();
            path.moveTo(x + dx * 0.34f, y);
            path.cubicTo(
                    x + dx * 0.12f,
                    y - height * 0.32f,
                    x + dx * 0.82f + sway * 0.5f,
                    y - height * 0.72f,
                    x + dx + sway,
                    y - height);
            canvas.drawPath(path, strokePaint);

            detailsPaint.setStyle(Paint.Style.FILL);
            detailsPaint.setColor(0x99ffe9f6);
            // Bead on each stem tip, never smaller than 1.3 px in radius.
            canvas.drawCircle(x + dx + sway, y - height, Math.max(1.3f, 2.8f * scale), detailsPaint);
        }

        strokePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The scale parameter receives the scenery factor from drawBackground.
     */
    private void drawSwayingPlants(Canvas canvas,
                                   int width,
                                   int height,
                                   float scale,
                                   float t)
    {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        for (int i = 0; i < 10; i++)
        {
            // Indexes 0..4 root on the left, from 3.0% to 19.8% of the width, and 5..9 on the
            // right, from 96% down to 78%; odd i%5 roots sit 1.7% of the height above the bottom.
            boolean left = i < 5;
            float baseX = left
                    ? width * (0.030f + (i % 5) * 0.042f)
                    : width * (0.960f - (i % 5) * 0.045f);
            float baseY = height * (1f - ((i % 5) % 2) * 0.017f);
            // Integer remainder gives lengths 65, 78, 91, 104, 65 units, then repeats; i=4 wraps
            // to 65 because 52%52 is 0.
            float length = (65f + (i * 13) % 52) * scale;
            float sway = (float) Math.sin(t * 0.64f + i * 0.60f) * 14f * scale;

            strokePaint.setColor(i % 2 == 0 ? 0xaa69ccb6 : 0x9961c3c9);
            strokePaint.setStrokeWidth(Math.max(2f, (5.2f + i % 3) * scale));

            path.reset();
            path.moveTo(baseX, baseY);
            // Control points take -12% and 65% of the sway, so the base stays fixed and the tip
            // moves the full ±14 times scale.
            path.cubicTo(
                    baseX - sway * 0.12f,
                    baseY - length * 0.31f,
                    baseX + sway * 0.65f,
                    baseY - length * 0.70f,
                    baseX + sway,
                    baseY - length);
            canvas.drawPath(path, strokePaint);
        }

        strokePaint.setStyle(Paint.Style.FILL);
    }

    private void drawLittleBubbles(Canvas canvas,
                                   int width,
                                   int height,
                                   float scale,
                                   float t)
    {
        detailsPaint.setStyle(Paint.Style.STROKE);
        detailsPaint.setStrokeWidth(Math.max(0.8f, 1.2f * scale));

        for (int i = 0; i < 28; i++)
        {
            // Each bubble's rise progress runs from 0 to 1 at 0.028..0.063 cycles per second, set
            // by i%6, so one rise lasts about 16 to 36 s; i*0.159 staggers the starts.
            float phase = fract(t * (0.028f + (i % 6) * 0.007f) + i * 0.159f);
            float x = width * (0.025f + ((i * 31) % 95) * 0.010f)
                    + (float) Math.sin(t * 0.37f + i) * 6f * scale;
            // From 93% of the height at phase 0 up to 11% at phase 1, after which fract wraps the
            // bubble back to the bottom.
            float y = height * (0.93f - phase * 0.82f);
            float radius = (1.9f + i % 4 * 1.65f) * scale;
            // sin(phase*π) is 0 at both ends and 1 midway, so alpha is 14 when a rise starts and
            // ends and 113 (14+99) at its middle, which hides the jump when the bubble wraps.
            int alpha = clampInt((int) (14 + (float) Math.sin(phase * Math.PI) * 99f), 14, 113);

            // Puts alpha into the top byte of the ARGB value; both color constants have a zero top
            // byte, so the OR does not mix the two.
            detailsPaint.setColor((alpha << 24) | (i % 3 == 0 ? 0x00f7d5ff : 0x00c7fff4));
            canvas.drawCircle(x, y, radius, detailsPaint);
        }

        detailsPaint.setStyle(Paint.Style.FILL);
    }

    private void drawBioluminescentSpecks(Canvas canvas,
                                          int width,
                                          int height,
                                          float scale,
                                          float t)
    {
        detailsPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 20; i++)
        {
            // Fixed spots from index remainders: x within 5%..94% of the width and y within
            // 11%..78% of the height.
            float x = width * (0.05f + ((i * 43) % 90) * 0.01f);
            float y = height * (0.11f + ((i * 17) % 68) * 0.01f);
            // pulse swings 0..1, with each speck 1.7 rad out of step, so alpha stays within
            // 20..95; radius is 1.10, 1.65 or 2.20 times scale.
            float pulse = 0.5f + 0.5f * (float) Math.sin(t * 0.85f + i * 1.70f);
            int alpha = clampInt((int) (20 + 75f * pulse), 20, 95);

            detailsPaint.setColor((alpha << 24) | (i % 2 == 0 ? 0x00bcfff0 : 0x00ead2ff));
            canvas.drawCircle(x, y, (1.10f + (i % 3) * 0.55f) * scale, detailsPaint);
        }
    }

    /**
     * Two quad curves from x-20 to x+20 units meet 32 units above y; five ribs run from 29 units
     * up to base points spaced 7.4 units apart, from -14.8 to 14.8.
     */
    private void drawShell(Canvas canvas,
                           float x,
                           float y,
                           float scale,
                           int color)
    {
        reefPaint.setStyle(Paint.Style.FILL);
        reefPaint.setColor(color);

        path.reset();
        path.moveTo(x - 20f * scale, y);
        path.quadTo(x - 17f * scale, y - 31f * scale, x, y - 32f * scale);
        path.quadTo(x + 17f * scale, y - 31f * scale, x + 20f * scale, y);
        path.close();
        canvas.drawPath(path, reefPaint);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0x88ffffff);
        strokePaint.setStrokeWidth(Math.max(0.8f, 1.5f * scale));

        for (int i = -2; i <= 2; i++)
            canvas.drawLine(x, y - 29f * scale, x + i * 7.4f * scale, y - 2f * scale, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws the platform as two filled shadow ellipses, a stretched radial glow, two outline rings
     * and eight sparkles, all sized by s and timed by the seconds argument.
     */
    @Override
    public void drawStageBase(Canvas canvas,
                              StageLayout geometry,
                              StagePulse pulse,
                              float centerX,
                              float centerY,
                              float offsetX,
                              float offsetY,
                              float shiftX,
                              float scale,
                              float seconds)
    {
        if (canvas == null || geometry == null || pulse == null)
            return;

        // Combines the layout centre with offset and shift; baseY also adds the layout's
        // stageOffsetY scaled by 1.10.
        float cx = centerX + offsetX + shiftX;
        float baseY = centerY + offsetY + geometry.stageOffsetY * 1.10f;
        // The 0.22 floor keeps the platform visible when scale is zero or negative.
        float s = Math.max(0.22f, scale);
        // Stretches the glow and the outer ring horizontally by at most 16%. The intensity is
        // clamped to 0..0.16 and scaled by |sin|, so pulseBoost always stays in 1.0..1.16.
        // Example: seconds 0.25 and intensity 0.5 give 1 + 1 * 0.16 = 1.16. At seconds 0 or 0.5
        // it is 1.0.
        float pulseBoost = 1f + Math.abs((float) Math.sin(seconds * TAU)) * clamp(pulse.amplitude, 0f, 0.16f);

        stagePaint.setShader(null);
        stagePaint.setStyle(Paint.Style.FILL);

        stagePaint.setColor(0x44406b90);
        // Outer shadow is 452 by 77 times s and inner is 400 by 54, both placed a little off
        // baseY.
        oval.set(cx - 226f * s, baseY - 37f * s, cx + 226f * s, baseY + 40f * s);
        canvas.drawOval(oval, stagePaint);

        stagePaint.setColor(0x6671b5c3);
        oval.set(cx - 200f * s, baseY - 29f * s, cx + 200f * s, baseY + 25f * s);
        canvas.drawOval(oval, stagePaint);

        // The canvas scale turns the unit-radius stageGlow circle into an ellipse 225*s*pulseBoost
        // wide and 53*s tall at half-size, centred 5*s above baseY; restore removes the transform
        // before the rings are drawn.
        canvas.save();
        canvas.translate(cx, baseY - 5f * s);
        canvas.scale(225f * s * pulseBoost, 53f * s);
        stagePaint.setColor(Color.WHITE);
        stagePaint.setShader(stageGlow);
        canvas.drawCircle(0f, 0f, 1f, stagePaint);
        stagePaint.setShader(null);
        canvas.restore();

        stagePaint.setStyle(Paint.Style.STROKE);
        stagePaint.setStrokeWidth(Math.max(1f, 2f * s));
        stagePaint.setColor(0x88b7fff0);
        // Outer ring half-width is 192*s*pulseBoost and half-height 25*s, so it widens in step
        // with the glow.
        oval.set(cx - 192f * s * pulseBoost, baseY - 25f * s, cx + 192f * s * pulseBoost, baseY + 25f * s);
        canvas.drawOval(oval, stagePaint);

        stagePaint.setStrokeWidth(Math.max(0.8f, 1.15f * s));
        stagePaint.setColor(0x667fcde8);
        // Shrinks the outer ring's rect, so the inner ring follows pulseBoost too: half-width
        // 192*s*pulseBoost - 19*s, half-height 19*s.
        oval.inset(19f * s, 6f * s);
        canvas.drawOval(oval, stagePaint);

        stagePaint.setStyle(Paint.Style.FILL);

        // Four sparkles on each side, with i<4 on the left, at 142, 156, 170 and 184 times s from
        // centre; sin(k*2.4)*13*s, for k = i%4, gives a fixed uneven vertical pattern.
        for (int i = 0; i < 8; i++)
        {
            float side = i < 4 ? -1f : 1f;
            float x = cx + side * (142f + i % 4 * 14f) * s;
            float y = baseY + (float) Math.sin(i % 4 * 2.4f) * 13f * s;
            // Cycles once per second between 0.36 and 1.0, so twinkle*122 gives alpha of about
            // 43..122, inside the 40..130 clamp.
            float twinkle = 0.68f + (float) Math.sin(i * 0.80f + seconds * TAU) * 0.32f;

            detailsPaint.setStyle(Paint.Style.FILL);
            detailsPaint.setColor((clampInt((int) (twinkle * 122f), 40, 130) << 24) | (i % 2 == 0 ? 0x00befff1 : 0x00ffd5f5));
            canvas.drawCircle(x, y, (2f + i % 2) * s, detailsPaint);
        }
    }
}
