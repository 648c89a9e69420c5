/*
 * Paints a side-view story scene onto an Android Canvas in fixed scene coordinates: sky, hills, a
 * river along a fixed terrain line, houses, figures, a log stack, a field and rain. Every
 * primitive helper resets the one shared Paint through setSolidFill or setStrokePaint before
 * drawing, so callers can pass the same Paint everywhere. Colours move between three keyframes
 * through phaseColor, driven by a progress value. drawSceneLayers reads the engine's stage, dam
 * count, completed sections, display level, rock mask and seed state to choose how far the water
 * reaches and which props appear. Drawing is back to front, so a later call covers an earlier one.
 */
package com.renriren.story.dayuzhishui;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;

final class DaYuSceneDrawer {
    static final float BAND_HEIGHT = 116f;
    static final float SHIP_X = 878f;
    static final float HORIZON_Y = 657f;
    static final float GATE_X = 1550f;
    static final float FAR_X = 1610f;
    static final float CENTER_X = 385f;
    /**
     * Control points of the river centreline, 36 x values paired with 36 y values; x must rise
     * strictly because sampleTerrain scans left to right and divides by the gap between
     * neighbours. The flood stops 1670, 1948, 2320, 2690 and 3160 used in drawSceneLayers are
     * points from this list.
     */
    private static final float[] TERRAIN_X = {-60f, 190f, 480f, 760f, 925f, 956f, 1005f, 1056f, 1105f, 1160f, 1218f, 1450f, 1670f, 1810f, 1948f, 1996f, 2032f, 2080f, 2110f, 2185f, 2320f, 2365f, 2415f, 2460f, 2503f, 2560f, 2690f, 2730f, 2775f, 2825f, 2872f, 2945f, 3050f, 3095f, 3130f, 3160f};
    private static final float[] TERRAIN_Y = {470f, 477f, 466f, 477f, 469f, 480f, 463f, 492f, 455f, 466f, 475f, 471f, 473f, 475f, 475f, 448f, 451f, 490f, 470f, 482f, 484f, 460f, 472f, 443f, 464f, 468f, 465f, 455f, 482f, 453f, 464f, 475f, 472f, 494f, 519f, 540f};
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private DaYuSceneDrawer() {}

    /**
     * Two overlapping eased ramps: start blends toward middle as progress goes from .15 to .48,
     * then that result blends toward end from .46 to .80. For example, progress .3 gives midMix =
     * smoothStep(.4545) ≈ .432 and endMix 0, so the colour is 43% of the way from start to middle.
     * At or below .15 it is exactly start; at or above .80 it is exactly end.
     */
    private static int phaseColor(float progress, int start, int middle, int end) {
        float midMix = smoothStep((progress - .15f) / .33f);
        float endMix = smoothStep((progress - .46f) / .34f);
        return lerpColor(lerpColor(start, middle, midMix), end, endMix);
    }

    /**
     * Clamps to 0..1 and then applies 3t² − 2t³, which has zero slope at both ends. For example
     * 0.25 gives 0.15625 and 0.5 gives 0.5.
     */
    static float smoothStep(float value) {
        float t = Math.max(0f, Math.min(1f, value));
        return t * t * (3f - t * 2f);
    }
    private static float clamp01(float value) { return Math.max(0f, Math.min(1f, value)); }
    static float sine(float value) { return (float) Math.sin(value); }

    /**
     * Blends each ARGB channel on its own, alpha included, after clamping amount to 0..1; every
     * channel is cut down to an int. Halfway from 0xff000000 to 0xffffffff gives 127.5 per colour
     * channel, which becomes 0xff7f7f7f.
     */
    static int lerpColor(int from, int to, float amount) {
        float t = Math.max(0f, Math.min(1f, amount)), keep = 1f - t;
        // Blue is taken first and the other channels are ORed in at their shifts; an alpha of 255
        // shifted by 24 lands in the sign bit, which is how Android colour ints hold opaque alpha.
        return (int) ((from & 0xff) * keep + (to & 0xff) * t)
                | ((int) ((from >> 24 & 0xff) * keep + (to >> 24 & 0xff) * t) << 24
                | (int) ((from >> 16 & 0xff) * keep + (to >> 16 & 0xff) * t) << 16
                | (int) ((from >> 8 & 0xff) * keep + (to >> 8 & 0xff) * t) << 8);
    }

    /**
     * Clears the shader and resets style, stroke width and cap, so a gradient or thick stroke from
     * an earlier call does not carry into this draw. Typeface, text alignment, text size and
     * stroke join are not reset.
     */
    static void setSolidFill(Paint paint, int color) {
        paint.setColor(color); paint.setStyle(Paint.Style.FILL); paint.setShader(null);
        paint.setStrokeWidth(1f); paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Widths are in the canvas's current units, so inside the scaled character drawers they shrink
     * or grow with the figure.
     */
    static void setStrokePaint(Paint paint, int color, float width) {
        setSolidFill(paint, color); paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(width);
        paint.setStrokeJoin(Paint.Join.ROUND); paint.setStrokeCap(Paint.Cap.ROUND);
    }

    static void fillRoundRect(Canvas canvas, Paint paint, float left, float top, float right, float bottom, float radius, int color) {
        setSolidFill(paint, color); canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    static void fillCircle(Canvas canvas, Paint paint, float cx, float cy, float radius, int color) {
        setSolidFill(paint, color); canvas.drawCircle(cx, cy, radius, paint);
    }

    /**
     * Takes a centre and two radii and converts them to the bounding box that Canvas.drawOval
     * expects.
     */
    static void fillOval(Canvas canvas, Paint paint, float cx, float cy, float rx, float ry, int color) {
        setSolidFill(paint, color); canvas.drawOval(cx - rx, cy - ry, cx + rx, cy + ry, paint);
    }

    static void drawStrokeLine(Canvas canvas, Paint paint, float x1, float y1, float x2, float y2, int color, float width) {
        setStrokePaint(paint, color, width); canvas.drawLine(x1, y1, x2, y2, paint);
    }

    /**
     * y is the text baseline and cx is the horizontal centre. The typeface, alignment and size set
     * here stay on the Paint afterwards, because setSolidFill does not reset them.
     */
    static void drawLabel(Canvas canvas, Paint paint, String text, float cx, float y, float size, int color) {
        setSolidFill(paint, color); paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextAlign(Paint.Align.CENTER); paint.setTextSize(size); canvas.drawText(text, cx, y, paint);
    }

    static void drawCloud(Canvas canvas, Paint paint, float cx, float baseY, int fill, float time) {
        // 竖干加三团叠放的椭圆，最下面一团随时间轻微摆动。
        fillRoundRect(canvas, paint, cx - 5f, baseY - 62f, cx + 5f, baseY, 4f, 0xff9b7756);
        // The phase includes cx, so neighbouring shapes sway out of step; the lowest blob moves at
        // most 2 units left or right.
        fillOval(canvas, paint, cx - 21f + sine(time * .8f + cx) * 2f, baseY - 78f, 27f, 25f, fill);
        fillOval(canvas, paint, cx + 11f, baseY - 87f, 27f, 26f, fill);
        fillOval(canvas, paint, cx + 3f, baseY - 102f, 25f, 23f, fill);
    }

    /**
     * Polyline that samples the terrain every 8 units and then adds endX itself, so the path ends
     * exactly on endX even when the span is not a multiple of 8. For -60 to 3160 the points are
     * -60, -52, … 3156 and then 3160, 404 in all. A span of 8 or less gives just the two end
     * points.
     */
    static Path buildWavePath(float startX, float endX) {
        Path path = new Path(); path.moveTo(startX, sampleTerrain(startX));
        for (float x = startX + 8f; x < endX; x += 8f) path.lineTo(x, sampleTerrain(x));
        path.lineTo(endX, sampleTerrain(endX)); return path;
    }

    /**
     * Finds the first control point whose x is at or beyond the query and eases between it and the
     * previous point with smoothStep, so the line flattens at every control point. Inputs outside
     * the range clamp to the first or last y. Example: x = 335 lies halfway between 190 (y 477)
     * and 480 (y 466), so t = .5, the eased t is .5, and the result is 471.5.
     */
    static float sampleTerrain(float x) {
        if (x <= TERRAIN_X[0]) return TERRAIN_Y[0];
        for (int i = 1; i < TERRAIN_X.length; i++) {
            if (x <= TERRAIN_X[i]) {
                float t = (x - TERRAIN_X[i - 1]) / (TERRAIN_X[i] - TERRAIN_X[i - 1]);
                return TERRAIN_Y[i - 1] + (TERRAIN_Y[i] - TERRAIN_Y[i - 1]) * smoothStep(t);
            }
        }
        return TERRAIN_Y[TERRAIN_Y.length - 1];
    }

    /**
     * Draws two houses, then three tufts of four grass blades that sway, then a water patch that
     * exists only while blend is above zero.
     */
    static void drawShore(Canvas canvas, Paint paint, float blend, float time) {
        drawSmallBoat(canvas, paint, 250f, 565f, 1.15f, true);
        drawSmallBoat(canvas, paint, 383f, 562f, .85f, false);
        for (int g = 0; g < 3; g++) {
            float gx = 125f + g * 48f;
            for (int b = 0; b < 4; b++) drawStrokeLine(canvas, paint, gx + b * 7f, 604f, gx + b * 7f - 2f, 584f - sine(time * .5f + g) * 2f, 0xff79a568, 3f);
        }
        // blend sets how far the patch's top edge rises: 0 draws no water and 1 lifts it 39 units.
        // At .5 the level is 19.5, so the left top corner sits at 627 − 19.5 + 3 = 610.5. The
        // bottom edge stays near 640 to 655, so the patch grows upward.
        float level = blend * 39f;
        if (level > 0f) {
            Path water = new Path(); water.moveTo(59f, 627f - level + 3f); water.cubicTo(140f, 622f - level - 8f, 222f, 634f - level + 8f, 303f, 625f - level); water.cubicTo(381f, 619f - level - 7f, 437f, 629f - level + 8f, 514f, 624f - level + 3f); water.lineTo(512f, 646f); water.quadTo(281f, 655f, 59f, 640f); water.close();
            setSolidFill(paint, 0xad77bdd3); canvas.drawPath(water, paint);
            for (int r = 0; r < 12; r++) {
                // Adding time*15 modulo 36 moves the row 15 units per second and wraps at the
                // 36-unit spacing, so the twelve ripples scroll with no visible jump.
                float rx = 82f + r * 36f + (time * 15f % 36f), ry = 628f - level + 10f + sine(r * .78f + time * .7f) * 5f;
                drawStrokeLine(canvas, paint, rx, ry, rx + 19f, ry - 1f, 0xbdebfcfb, 1.9f);
            }
        }
    }

    static boolean isComplete(float progress) { return progress >= .7f; }
    /**
     * Half-open range that ends where isComplete starts at .7, so no progress value satisfies
     * both.
     */
    static boolean isMidPhase(float progress) { return progress >= .34f && progress < .70f; }

    /**
     * Passes -1, which matches none of the indicator indices 0 to 2, so every indicator is drawn.
     */
    static void drawScene(Canvas canvas, Paint paint, float waterTop, float time, DaYuStoryEngine engine) {
        drawSceneLayers(canvas, paint, waterTop, time, engine, -1);
    }

    /**
     * Layers from back to front; hiddenIndicator names one indicator index that drawIndicators
     * skips.
     */
    static void drawSceneLayers(Canvas canvas, Paint paint, float waterTop, float time, DaYuStoryEngine engine, int hiddenIndicator) {
        // Ground band from 52% of waterTop down to waterTop, spanning -180 to 3590 so it still
        // fills the view when the camera is at either end of the scene.
        fillRoundRect(canvas, paint, -180f, waterTop * .52f, 3590f, waterTop, 0f, phaseColor(engine.displayLevel, 0xffb2d49b, 0xffd3d49c, 0xffc7d5c6));
        // Sixteen hill pairs 215 apart, from x 45 to 45 + 15·215 = 3270, each a large oval with a
        // flatter one offset to its lower right.
        for (int i = 0; i < 16; i++) {
            float x = 45f + i * 215f, mountainY = waterTop * .53f;
            fillOval(canvas, paint, x, mountainY - 8f, 115f, 68f, phaseColor(engine.displayLevel, 0xff91c78d, 0xffbdcb92, 0xffabbfb9));
            fillOval(canvas, paint, x + 65f, mountainY + 5f, 62f, 29f, phaseColor(engine.displayLevel, 0xffc3dda0, 0xffc7d5a4, 0xffccd9d2));
        }
        fillRoundRect(canvas, paint, -180f, 535f, 3090f, 618f, 27f, 0xffe3c49a);

        drawMountains(canvas, paint, time);

        // Riverbed: a dark 98-wide stroke under a light 81-wide stroke along the same terrain
        // path, which leaves a dark rim of about 8.5 units on each side.
        Path wave = buildWavePath(-60f, 3160f);
        setStrokePaint(paint, 0xffaf8d67, 98f); canvas.drawPath(wave, paint);
        setStrokePaint(paint, 0xffdcc19b, 81f); canvas.drawPath(wave, paint);

        boolean field = engine.stage == DaYuStoryEngine.Stage.BLOCK_EXPERIMENT || engine.stage == DaYuStoryEngine.Stage.BLOCK_RESULT;
        // 已完成的河段依次把水流延伸到下一个节点。
        float floodCover = field && engine.damCount > 0 && !engine.build.completed[0] ? 845f : 946f;
        boolean[] completed = engine.build.completed;
        // Each later section moves the stop only if the previous stop was reached, so the stops
        // advance in order. Example: completed {true, true, false, true, false} gives 1670, then
        // 1948, and it stays 1948 because section 2 breaks the chain. completed[0] overrides the
        // 845 case. The array needs at least five entries.
        if (completed[0]) floodCover = 1670f;
        if (completed[1] && floodCover >= 1670f) floodCover = 1948f;
        if (completed[2] && floodCover >= 1948f) floodCover = 2320f;
        if (completed[3] && floodCover >= 2320f) floodCover = 2690f;
        if (completed[4] && floodCover >= 2690f) floodCover = 3160f;

        // 水面与水纹
        drawForeground(canvas, paint, time, waterTop);
        // Water runs from -60 to floodCover on top of the bed, which always reaches 3160, so the
        // dry bed shows past the stop. drawForeground's eastern water starts at 3130 and does not
        // depend on floodCover.
        drawRiverWaves(canvas, paint, -60f, floodCover, time, 1f);
        // Passes stroke indices 0 to 3 of engine.paint; drawRipples draws nothing for a stroke
        // once it is marked done.
        for (int s = 0; s < 4; s++) {
            drawRipples(canvas, paint, engine.paint, s, time);
        }

        drawShore(canvas, paint, engine.build.blendProgress(), time);
        drawVillage(canvas, paint, GATE_X, 576f, engine.homeReturned, time, engine.displayLevel);
        // Nineteen bushes 157 apart, from x 80 to 2906. Each gets 0.7 s more time offset than the
        // one before, so their sway is out of step.
        for (int i = 0; i < 19; i++) {
            drawCloud(canvas, paint, 80f + i * 157f, 603f, phaseColor(engine.displayLevel, 0xff73b873, 0xffd0b066, 0xffbfcbc5), time + i * .7f);
        }
        // The log stack and its water pocket appear only in the two experiment stages.
        if (field) {
            drawBoat(canvas, paint, engine.damCount, engine.build.waterLevel, time);
        }
        // Bit i of rockMask tells drawIndicators whether indicator i is drawn resting or floating.
        drawIndicators(canvas, paint, engine.rockMask, time, hiddenIndicator);

        // The field shows once the stage reaches RECOVERY. The test compares enum ordinals, so it
        // depends on the order in which the Stage constants are declared.
        drawDam(canvas, paint, engine.seedDone, engine.seedProgress, engine.stage.ordinal() >= DaYuStoryEngine.Stage.RECOVERY.ordinal(), time);
    }

    static void drawSkyBase(Canvas canvas, Paint paint, float width, float height, float time, float progress) {
        drawSky(canvas, paint, width, height, time, progress, 0f);
    }

    /**
     * rain is clamped to 0..1 and pulls the sky, clouds, sun and rear ridge toward wet greys.
     */
    static void drawSky(Canvas canvas, Paint paint, float width, float height, float time, float progress, float rain) {
        float wet = clamp01(rain);
        // Full rain moves the top colour 91% of the way to the storm grey, and the lower colour
        // 81% of the way toward its own grey.
        int top = lerpColor(phaseColor(progress, 0xffbde7f3, 0xffd4dbcf, 0xffbccfdc), 0xff829fb0, .91f * wet);
        int low = lerpColor(phaseColor(progress, 0xfff6eccc, 0xfff8e1bd, 0xffe6edf1), 0xffd4dfe1, .81f * wet);
        setSolidFill(paint, top);
        // The gradient is set after setSolidFill, because setSolidFill clears the shader, and it
        // is removed right after the rectangle so later fills are not shaded.
        paint.setShader(new LinearGradient(0f, 0f, 0f, height, top, low, Shader.TileMode.CLAMP));
        canvas.drawRect(0f, 0f, width, height, paint); paint.setShader(null);

        // Over progress .55 to .80 the sun fades from warm yellow to pale and its radius shrinks
        // from 41 to 32.
        float sunAmount = (progress - .55f) / .25f;
        int softSun = lerpColor(0xffffe6a5, 0xabf8f8f2, smoothStep(sunAmount));
        // Only the sun's alpha is scaled by 1 − .93·wet. At full rain and progress 0 the alpha 255
        // becomes 17.
        fillCircle(canvas, paint, width * .77f, 150f, 41f - smoothStep(sunAmount) * 9f, (int)(((softSun >>> 24) & 255) * (1f - wet * .93f)) << 24 | (softSun & 0xffffff));

        for (int i = 0; i < 4; i++) {
            // Four cloud pairs drift up to 23 units on a slow sine wave; i%3 places them on rows
            // at y 85, 137, 189 and 85 again.
            float x = 35f + i * 185f + sine(time * .09f + i) * 23f, y = 85f + (i % 3) * 52f;
            fillOval(canvas, paint, x, y, 45f + wet * 18f, 16f + wet * 9f, lerpColor(0x65ffffff, 0xc38da5b5, wet));
            fillOval(canvas, paint, x - 20f, y + 4f, 28f + wet * 14f, 12f + wet * 6f, lerpColor(0x45ffffff, 0xb7b1bec5, wet));
        }

        int rearMountain = lerpColor(phaseColor(progress, 0xff9dcea2, 0xffc3c396, 0xffadbfc1), 0xff88b0ad, wet * .5f);
        Path mountain = new Path(); mountain.moveTo(0f, height * .43f);
        // Rear ridge sampled every 18 units to 45 past the width. It sums a fixed long wave and a
        // shorter wave that shifts slowly with time, then closes down to 59% of the height.
        for (float x = 0f; x <= width + 45f; x += 18f) {
            mountain.lineTo(x, height * .42f - sine(x * .012f) * 31f - sine(x * .036f + time * .012f) * 11f);
        }
        mountain.lineTo(width + 40f, height * .59f); mountain.lineTo(0f, height * .59f); mountain.close();
        setSolidFill(paint, rearMountain); canvas.drawPath(mountain, paint);

        // Stars fade in as progress goes from .63 to .80, reaching alpha 0x88.
        float night = clamp01((progress - .63f) / .17f);
        if (night > 0f) {
            for (int i = 0; i < 21; i++) {
                // Operators run left to right, so (i%3+3)*time is wrapped first, then added to the
                // i*113 offset and wrapped again. Each star drifts right at 3 to 5 units per
                // second within a span of at least 420.
                float x = (i * 113 + (i % 3 + 3) * time % Math.max(width, 420f)) % Math.max(width, 420f);
                // Stars fall at 5 to 8 units per second and wrap within the upper 68% of the
                // height, or within 490 units if that is larger.
                float y = (i * 59 + (i % 4 + 5) * time) % Math.max(height * .68f, 490f);
                fillCircle(canvas, paint, x, y, 1.6f + (i % 3) * .5f, (int)(0x88 * night) << 24 | 0xffffff);
            }
        }
    }

    static void drawRiverWaves(Canvas canvas, Paint paint, float startX, float endX, float time, float scale) {
        if (endX <= startX) return;
        Path river = buildWavePath(startX, endX);
        // Three strokes on the same path, 74, 60 and 42 wide, give a darker bank and a lighter
        // channel.
        setStrokePaint(paint, 0xff7fc8d9, 74f); canvas.drawPath(river, paint);
        setStrokePaint(paint, 0xff70bcd1, 60f); canvas.drawPath(river, paint);
        setStrokePaint(paint, 0xff9ed9e4, 42f); canvas.drawPath(river, paint);
        // Dashes scroll right at 22 units per second on a 49-unit grid.
        float scroll = time * 22f, spacing = 49f;
        // Starts from the grid slot just left of startX after taking away the scroll. At time 1
        // with startX -60, floor(-82/49) = -2 gives base -98 and x -76, which the margin test
        // skips; base -49 gives x -27, which is drawn.
        for (float base = (float)Math.floor((startX - scroll) / spacing) * spacing; base < endX + 70f; base += spacing) {
            float x = base + scroll;
            // The 13-unit margins keep each 13-long dash inside the water range.
            if (x < startX + 13f || x > endX - 13f) continue;
            float y = sampleTerrain(x) + 7f + sine(x * .085f + time * 1.05f) * 10f;
            // Alpha rises linearly over 35 units from each end; a dash 17.5 units from the end
            // gets half alpha, 0x96·.5 = 75.
            float fade = Math.min(1f, Math.min((x - startX) / 35f, (endX - x) / 35f));
            drawStrokeLine(canvas, paint, x, y, x + 13f, y - 2f, (int)(0x96 * fade) << 24 | 0xf3ffff, 2.2f);
            // Parity comes from the dash's fixed grid slot rather than from its moving x, so each
            // dash keeps or lacks its second stroke as it scrolls. Negative slots work too, since
            // -1 & 1 is 1.
            if (((int)(base / spacing) & 1) == 0) drawStrokeLine(canvas, paint, x - 13f, y + 15f, x - 1f, y + 14f, (int)(0x69 * fade) << 24 | 0xf2ffff, 1.7f);
        }
    }

    /**
     * Each stroke has 22 sample points at fractions i/21, 0 to 1 inclusive, so
     * covered[strokeIndex] needs at least 22 entries. A covered point gets three nested ovals:
     * dark rim, water and highlight.
     */
    static void drawRipples(Canvas canvas, Paint paint, PaintTracker coverage, int strokeIndex, float time) {
        if (coverage.done[strokeIndex]) return;
        for (int i = 0; i < 22; i++) {
            if (!coverage.covered[strokeIndex][i]) continue;
            float progress = i / 21f, x = coverage.curveXAt(strokeIndex, progress), y = coverage.curveYAt(strokeIndex, progress);
            fillOval(canvas, paint, x, y, 17f, 34f, 0xb68e765f); fillOval(canvas, paint, x, y, 15f, 29f, 0xff83c6d6); fillOval(canvas, paint, x, y - 3f, 9f, 18f, 0xffb1e2e8);
        }
        // Indices 1, 4, 7, 10, 13, 16 and 19, seven points, get a small mound 23 units above the
        // curve while they are uncovered.
        for (int i = 1; i < 21; i += 3) if (!coverage.covered[strokeIndex][i]) {
            float progress = i / 21f; fillOval(canvas, paint, coverage.curveXAt(strokeIndex, progress), coverage.curveYAt(strokeIndex, progress) - 23f, 11f, 7f, 0xffb99065);
        }
    }

    /**
     * Three peaks at x 2020, 2107 and 2194; heights alternate 389 and 413, so the apexes sit at y
     * 316 and 340 over a base at 536.
     */
    static void drawMountains(Canvas canvas, Paint paint, float time) {
        for (int i = 0; i < 3; i++) {
            float x = 2020f + i * 87f, height = 389f + (i % 2) * 24f;
            Path left = new Path(); left.moveTo(x - 83f, 536f); left.lineTo(x, height - 73f); left.lineTo(x + 105f, 536f); left.close();
            setSolidFill(paint, i % 2 == 0 ? 0xff7fb493 : 0xff92bf96); canvas.drawPath(left, paint);
            Path snow = new Path(); float y = height - 73f, baseY = 536f;
            // 2490 is 83·30 and 3150 is 105·30, so these offsets put the cap's lower corners
            // exactly on the triangle's sides 30 units below the apex. For the apex at 316 the
            // drop is 220, which gives offsets of 11.3 to the left and 14.3 to the right.
            snow.moveTo(x - (2490f / (baseY - y)), y + 30f); snow.lineTo(x, y); snow.lineTo(x + (3150f / (baseY - y)), y + 30f); snow.lineTo(x + 4f, y + 23f); snow.lineTo(x - 2f, y + 20f); snow.close();
            setSolidFill(paint, 0xd7edf5ed); canvas.drawPath(snow, paint);
        }
        // A softer hill from 2800 to 3270, then a translucent highlight stroke along its left
        // shoulder.
        Path shadow = new Path(); shadow.moveTo(2800f, 533f); shadow.cubicTo(2860f, 507f, 2903f, 422f, 2960f, 431f); shadow.cubicTo(3013f, 401f, 3055f, 456f, 3120f, 463f); shadow.cubicTo(3175f, 444f, 3228f, 479f, 3270f, 533f); shadow.close();
        setSolidFill(paint, 0xff8cb6a1); canvas.drawPath(shadow, paint);
        Path ridge = new Path(); ridge.moveTo(2893f, 468f); ridge.quadTo(2960f, 416f, 3028f, 456f); setStrokePaint(paint, 0x7be9f5e1, 8f); canvas.drawPath(ridge, paint);
    }

    /**
     * stone is the number of logs to stack, and nothing is drawn for zero or less. progress is
     * eased once and reused for the pocket's height, the ripple height and the size of the spill.
     */
    static void drawBoat(Canvas canvas, Paint paint, int stone, float progress, float time) {
        if (stone <= 0) return;
        // The surface at x 878 falls between control points 760 (y 477) and 925 (y 469): t ≈ .715,
        // eased to ≈ .803, so the surface sits at about 470.6.
        float baseX = 878f, surface = sampleTerrain(baseX), eased = smoothStep(progress);
        if (stone >= 2) {
            // From the second log on, a water pocket to the left rises with eased progress, up to
            // 48 units at its right edge.
            Path hole = new Path(); hole.moveTo(686f, surface - 6f - eased * 24f); hole.cubicTo(728f, surface - 20f - eased * 36f, 800f, surface - 16f - eased * 46f, 849f, surface - 8f - eased * 48f); hole.quadTo(860f, surface - 3f, 855f, surface + 31f); hole.quadTo(793f, surface + 35f, 687f, surface + 27f); hole.close();
            setSolidFill(paint, 0xff7abed0); canvas.drawPath(hole, paint);
            for (int i = 0; i < 7; i++) {
                // Seven ripples 21 units apart drift 11 units per second and wrap at that spacing.
                float x = 705f + i * 21f + (time * 11f) % 21f, y = surface - 28f * eased;
                drawStrokeLine(canvas, paint, x, y + 8f + sine(time * .7f + i) * 5f, x + 17f, y + 7f, 0xbbe7f7e7, 2f);
            }
        }
        // Logs stack upward 29 units apart, so three logs start at surface −4, −33 and −62; only
        // the bottom log uses the darker colour.
        for (int i = 0; i < stone; i++) {
            float x = baseX, y = surface - 4f - i * 29f;
            Path log = new Path(); log.moveTo(839f, y + 1f); log.quadTo(862f, y - 9f, 883f, y - 4f); log.quadTo(901f, y - 8f, 918f, y + 2f); log.lineTo(915f, y + 23f); log.quadTo(878f, y + 32f, 841f, y + 24f); log.close();
            setSolidFill(paint, i == 0 ? 0xff9c7957 : 0xffb3875d); canvas.drawPath(log, paint); fillOval(canvas, paint, x - 13f, y + 6f, 16f, 5f, 0xffcfac80);
        }

        // The spill at the right shows only with two or more logs and once eased progress passes
        // .09; its width and end droplet grow with progress.
        if (stone >= 2 && eased > .09f) {
            Path oar = new Path(); oar.moveTo(906f, surface - 13f - 22f * eased); oar.cubicTo(921f, surface - 10f - 19f * eased, 906f, surface + 5f - 9f * eased, 931f, surface + 18f); setStrokePaint(paint, 0xff86cbda, 6f * eased + 5f); canvas.drawPath(oar, paint); fillCircle(canvas, paint, 931f, surface + 20f, eased * 4f + 4f, 0xaaebffff);
        }
    }

    static void drawHero(Canvas canvas, Paint paint, float x, float bottomY, float scale, PlayerState hero, float time, boolean active) {
        drawHeroWithTool(canvas, paint, x, bottomY, scale, hero, time, active, true);
    }

    /**
     * Moves the origin to the feet and scales, all inside one save/restore so no transform leaks
     * to the caller. hero.colors is read at indices 0 to 6, so it needs at least seven entries.
     */
    static void drawHeroWithTool(Canvas canvas, Paint paint, float x, float bottomY, float scale, PlayerState hero, float time, boolean active, boolean withSpade) {
        canvas.save(); canvas.translate(x, bottomY); canvas.scale(scale, scale);
        // Walking bounces by |sin(stepPhase)|·3; standing still uses a slow 1.4-unit breathing
        // bob. Negative y is up.
        canvas.translate(0f, -(hero.walking ? Math.abs(sine(hero.stepPhase)) * 3f : sine(1.65f * time) * 1.4f));
        // The stride swings ±10. Legs move 35% of it and feet 50%, in opposite directions on the
        // two sides.
        float stride = hero.walking ? sine(hero.stepPhase) * 10f : 0f;
        float legShift = stride * .35f;
        fillRoundRect(canvas, paint, legShift - 24f, -28f, legShift - 5f, 0f, 7f, hero.colors[4]);
        fillRoundRect(canvas, paint, 6f - legShift, -28f, 25f - legShift, 0f, 7f, hero.colors[4]);
        float footShift = stride * .5f;
        fillOval(canvas, paint, footShift - 15f, 0f, 17f, 6f, hero.colors[5]);
        fillOval(canvas, paint, 15f - footShift, 0f, 17f, 6f, hero.colors[5]);
        Path body = new Path(); body.moveTo(-34f, -94f); body.quadTo(0f, -109f, 34f, -94f); body.lineTo(39f, -29f); body.quadTo(0f, -20f, -39f, -29f); body.close();
        setSolidFill(paint, hero.colors[0]); canvas.drawPath(body, paint);
        Path collar = new Path(); collar.moveTo(-14f, -96f); collar.lineTo(0f, -76f); collar.lineTo(14f, -96f); collar.close();
        setSolidFill(paint, hero.colors[1]); canvas.drawPath(collar, paint);
        fillRoundRect(canvas, paint, -35f, -48f, 35f, -40f, 5f, hero.colors[3]);
        fillCircle(canvas, paint, 0f, -44f, 4f, 0xfff2d8a1);
        // Digging takes priority over lifting, with swings of 15 and 8; the left hand drops as the
        // right rises.
        float armSwing = hero.digging ? sine(hero.workPhase) * 15f : hero.lifting ? sine(hero.workPhase) * 8f : 0f;
        drawStrokeLine(canvas, paint, -26f, -87f, -50f, armSwing - 61f, hero.colors[0], 16f);
        drawStrokeLine(canvas, paint, 26f, -87f, 48f, -64f - armSwing, hero.colors[0], 16f);
        fillCircle(canvas, paint, -51f, armSwing - 57f, 7f, 0xffffdbaf);
        fillCircle(canvas, paint, 47f, -60f - armSwing, 7f, 0xffffdbaf);
        fillRoundRect(canvas, paint, -10f, -113f, 10f, -96f, 4f, 0xfff1c99e);
        fillOval(canvas, paint, 0f, -130f, 35f, 39f, 0xffffd9ab);
        fillOval(canvas, paint, -33f, -127f, 7f, 11f, 0xfff7cda2);
        fillOval(canvas, paint, 33f, -127f, 7f, 11f, 0xfff7cda2);
        fillOval(canvas, paint, 0f, -160f, 32f, 13f, 0xff4d433e);
        fillRoundRect(canvas, paint, -34f, -174f, 34f, -159f, 6f, hero.colors[2]);
        Path capTail = new Path(); capTail.moveTo(31f, -167f); capTail.quadTo(sine(1.7f * time) * 3f + 47f, -167f, 47f, -153f); capTail.lineTo(30f, -157f); capTail.close();
        setSolidFill(paint, hero.colors[2]); canvas.drawPath(capTail, paint);
        // |sin| goes above .993 within about 0.118 rad of each peak, so the eyes close for roughly
        // 0.18 s in every 2.34 s cycle.
        boolean blink = Math.abs(sine(1.34f * time + 1.3f)) > .993f;
        for (int s = -1; s <= 1; s += 2) {
            float eyeX = s * 14;
            if (blink) drawStrokeLine(canvas, paint, eyeX - 7f, -131f, eyeX + 7f, -131f, 0xff4b3e38, 2.8f);
            else { fillOval(canvas, paint, eyeX, -131f, 8f, 10f, 0xfffffef8); fillOval(canvas, paint, eyeX + 2.2f, -129.6f, 3.5f, 5f, 0xff493e3c); fillCircle(canvas, paint, eyeX + 1.2f, -132.5f, 1.5f, 0xffffffff); }
            drawStrokeLine(canvas, paint, eyeX - 8f, -146f, eyeX + 7f, -147f, 0xff55443d, 2.7f);
        }
        fillOval(canvas, paint, 0f, -112f, 8f, 2f, 0xffb76564);
        if (withSpade) {
            // Angles are in degrees about (51, -62), next to the right hand's resting point, so
            // the spade tips with the hand; its own save/restore keeps the rotation away from the
            // later restore.
            float toolAngle = hero.digging ? sine(hero.workPhase) * 8f : hero.lifting ? 10f : 0f;
            canvas.save(); canvas.rotate(toolAngle, 51f, -62f);
            drawSpade(canvas, paint, 52f, -61f, hero.colors[6]);
            canvas.restore();
        }
        canvas.restore();
    }

    static void drawSpade(Canvas canvas, Paint paint, float x, float y, int handleColor) {
        float bottom = y + 53f;
        drawStrokeLine(canvas, paint, x, y - 53f, x, bottom, handleColor, 7f);
        fillRoundRect(canvas, paint, x - 12f, y + 39f, x + 15f, bottom, 5f, 0xff86928f);
        float edgeY = y + 42f;
        drawStrokeLine(canvas, paint, x - 9f, edgeY, x + 10f, edgeY, 0xffc5c8b7, 2f);
    }

    /**
     * Three indicators at x 1700, 1752 and 1804; the index equal to active is skipped.
     */
    static void drawIndicators(Canvas canvas, Paint paint, int mask, float time, int active) {
        for (int i = 0; i < 3; i++) {
            if (i == active) continue;
            float x = 1700f + i * 52f, y = 464f + sine(i * 1.4f) * 14f;
            // A set bit draws the item smaller and resting at y 570, shifted 24 right; a clear bit
            // draws it floating at its sine-offset height.
            boolean placed = (mask & (1 << i)) != 0;
            fillOval(canvas, paint, placed ? x + 24f : x, placed ? 570f : y, placed ? 24f : 31f, placed ? 15f : 24f, placed ? 0xff8f9189 : 0xff91958e);
            fillOval(canvas, paint, placed ? x + 17f : x - 9f, placed ? 566f : y - 7f, 10f, 5f, 0xc6bfc8bb);
        }
    }

    /**
     * Nothing is drawn until ready. The field and its three curved furrows are fixed; seedlings
     * appear only when done.
     */
    static void drawDam(Canvas canvas, Paint paint, boolean done, float progress, boolean ready, float time) {
        if (!ready) return;
        Path field = new Path(); field.moveTo(256f, 641f); field.quadTo(385f, 621f, 514f, 643f); field.quadTo(522f, 694f, 493f, 701f); field.quadTo(385f, 715f, 260f, 700f); field.close();
        setSolidFill(paint, 0xffb58c61); canvas.drawPath(field, paint);
        for (int i = 0; i < 3; i++) {
            float y = 653f + i * 15;
            Path furrow = new Path(); furrow.moveTo(276f, y); furrow.quadTo(385f, 11f + y, 496f, y);
            setStrokePaint(paint, 0xff916e4c, 3.5f); canvas.drawPath(furrow, paint);
        }
        if (done) {
            // 秧苗高度随进度长高，三株一组高低错落。
            for (int i = 0; i < 12; i++) {
                // i % 3 * .25f / 2f groups as ((i%3)·.25)/2, giving height factors .75, .875 and
                // 1.0. At progress 1 the tallest tops reach 637 and the shortest reach 644.25.
                float x = 283f + i * 18, top = 666f - 29f * progress * (i % 3 * .25f / 2f + .75f);
                drawStrokeLine(canvas, paint, x, 666f, x, top, 0xff669f65, 3.4f);
                // Leaves scale with progress, so at progress 0 they have zero size and only the
                // stems are drawn with zero length.
                float leafW = progress * 8f, leafH = progress * 4.4f;
                fillOval(canvas, paint, x - 6f, top, leafW, leafH, 0xff83bd69);
                fillOval(canvas, paint, x + 6f, top, leafW, leafH, 0xff9ad67b);
            }
        }
    }

    /**
     * Uses the same save, translate and scale pattern as the hero, restored at the end. alpha
     * scales only the bounce height and the raised right arm, never a colour; the male figure's
     * bob runs 1 rad ahead.
     */
    static void drawOtherCharacter(Canvas canvas, Paint paint, float cx, float bottomY, float scale, float time, float alpha, boolean male) {
        canvas.save(); canvas.translate(cx, bottomY); canvas.scale(scale, scale); float bob = sine(5.4f * time + (male ? 1f : 0f)); canvas.translate(0f, -(Math.abs(bob) * 2.8f * alpha));
        int rob = male ? 0xff79b9ae : 0xffe7a6ab, sleeve = male ? 0xff73afa7 : 0xffd990a0, shin = male ? 0xfff5cd82 : 0xffffe8b3;
        fillRoundRect(canvas, paint, -23f,-29f,-6f,0f,6f,0xff758a82);fillRoundRect(canvas, paint, 6f,-29f,23f,0f,6f,0xff758a82);fillOval(canvas, paint, -16f,0f,16f,5f,0xff6e7777);fillOval(canvas, paint, 16f,0f,16f,5f,0xff6e7777);
        Path robe=new Path();robe.moveTo(-28f,-100f);robe.quadTo(0f,-110f,28f,-100f);robe.quadTo(36f,-73f,39f,-27f);robe.quadTo(0f,-15f,-39f,-27f);robe.quadTo(-37f,-76f,-28f,-100f);robe.close();setSolidFill(paint,rob);canvas.drawPath(robe,paint);
        Path collar=new Path();collar.moveTo(-13f,-101f);collar.lineTo(0f,-78f);collar.lineTo(13f,-101f);collar.close();setSolidFill(paint,shin);canvas.drawPath(collar,paint);fillRoundRect(canvas, paint, -35f,-50f,35f,-41f,4f,sleeve);fillCircle(canvas, paint, 0f,-46f,4f,shin);
        drawStrokeLine(canvas, paint, -28f,-94f,-48f,-62f,sleeve,14f);float rightY=-76f-bob*alpha*18f;drawStrokeLine(canvas, paint, 28f,-94f,49f,rightY,sleeve,14f);fillCircle(canvas, paint, -48f,-62f,7f,0xffffd6ac);fillCircle(canvas, paint, 49f,rightY,7f,0xffffd6ac);
        fillRoundRect(canvas, paint, -10f,-114f,10f,-99f,4f,0xfff0caa3);fillOval(canvas, paint, 0f,-134f,35f,39f,0xffffd9af);fillOval(canvas, paint, -34f,-132f,6f,10f,0xfff6cca1);fillOval(canvas, paint, 34f,-132f,6f,10f,0xfff6cca1);
        fillOval(canvas, paint, 0f,-163f,34f,15f,0xff57463f);if(!male){fillOval(canvas, paint, 0f,-177f,16f,12f,0xff57463f);drawStrokeLine(canvas, paint, -17f,-178f,18f,-178f,0xffeccb83,3f);fillCircle(canvas, paint, 21f,-177f,4f,0xffffe8b9);}else{fillOval(canvas, paint, -21f,-167f,11f,8f,0xff57463f);fillOval(canvas, paint, 20f,-167f,11f,8f,0xff57463f);}
        // Blinks when |sin| passes .992, with a different phase for each figure type so the two do
        // not blink together.
        boolean blink=Math.abs(sine(time*1.5f+(male?.6f:2.1f)))>.992f;for(int s=-1;s<=1;s+=2){float x=s*14f;if(blink)drawStrokeLine(canvas, paint, x-6f,-134f,x+6f,-134f,0xff52453f,2.5f);else{fillOval(canvas, paint, x,-134f,7.5f,9.5f,0xfffffdf5);fillOval(canvas, paint, x+1.4f,-132.9f,3.5f,5f,0xff493d39);fillCircle(canvas, paint, x,-135.6f,1.5f,0xffffffff);}drawStrokeLine(canvas, paint, x-6f,-150f,x+6f,-150.7f,0xff65534b,2.3f);}
        fillOval(canvas, paint, 0f,-117f,3.5f,2.6f,0xfff0b68f);Path mouth=new Path();mouth.moveTo(-9f,-111f);mouth.quadTo(0f,-99f,9f,-111f);setStrokePaint(paint,0xffbe7477,3f);canvas.drawPath(mouth,paint);fillOval(canvas, paint, -23f,-119f,5f,2.8f,0x85f3a0a0);fillOval(canvas, paint, 23f,-119f,5f,2.8f,0x85f3a0a0);canvas.restore();
    }

    /**
     * Forwards the range, time and last value to drawRiverWaves.
     */
    static void drawRiverWavesAt(Canvas canvas, Paint paint, float startX, float endX, float ignoredStart, float ignoredEnd, float time, float realism) {
        drawRiverWaves(canvas, paint, startX, endX, time, realism);
    }

    /**
     * Three weights cross-fade the figures: after ramps in from .61 to .79, during ramps in from
     * .25 to .49 and is scaled by 1 − after, and before takes what is left, never below zero.
     */
    static void drawVillage(Canvas canvas, Paint paint, float gateX, float vh, boolean returned, float time, float progress) {
        float after = smoothStep((progress - .61f) / .18f);
        // At progress .4, during ≈ .684 and before ≈ .316; at .7, after = .5, during = .5 and
        // before = 0.
        float during = smoothStep((progress - .25f) / .24f) * (1f - after);
        float before = Math.max(0f, 1f - during - after);
        // 三个阶段的前景按进度交替淡入淡出。
        for (int m = 0; m < 7; m++) {
            // Seven figures 36 apart, from gateX − 120 to gateX + 96.
            float villager = gateX - 120f + m * 36f;
            if (before > 0f) {
                int alpha = (int)(before * 255) << 24;
                fillOval(canvas, paint, villager, vh + 4f, 9f, 6f, alpha | 0x87c794);
                fillCircle(canvas, paint, villager + 4f, vh - 3f, 4f, alpha | 0xffd8cf);
            }
            if (during > 0f) {
                fillOval(canvas, paint, villager, vh + 3f, 13f, 3f, (int)(during * 225) << 24 | 0xe4ba77);
                fillCircle(canvas, paint, villager + 2f + sine(time * .5f + m) * 4f, vh - 26f + m % 3 * 9f, 3f, (int)(during * 198) << 24 | 0xe6ae53);
            }
            if (after > 0f) {
                fillOval(canvas, paint, villager, vh + 7f, 23f, 5f, (int)(after * 164) << 24 | 0xffffff);
                fillCircle(canvas, paint, villager + 5f, vh - 46f + sine(time * .24f + m) * 7f, 2f, (int)(after * 185) << 24 | 0xffffff);
            }
        }
        // The house at the gate gets lit windows and a glow once returned is true.
        drawSmallBoat(canvas, paint, gateX, vh, 1.12f, returned);
        if (during > 0f) {
            for (int i = 0; i < 6; i++) fillOval(canvas, paint, gateX - 78f + i * 32f, vh + 5f, 9f, 3f, (int)(during * 230) << 24 | 0xd5a65f);
        }
        if (after > 0f) {
            Path mountain = new Path(); mountain.moveTo(gateX - 67f, vh - 81f); mountain.lineTo(gateX, vh - 126f); mountain.lineTo(gateX + 66f, vh - 81f);
            setStrokePaint(paint, (int)(after * 255) << 24 | 0xf3f5f3, 9f); canvas.drawPath(mountain, paint);
        }
        fillRoundRect(canvas, paint, gateX - 4f, vh - 19f, gateX + 5f, vh, 3f, returned ? 0xfffde0af : 0xff9c674e);
        fillCircle(canvas, paint, gateX + 60f, vh - 14f, 8f, 0xffebcf8a);
        if (returned) {
            fillCircle(canvas, paint, gateX - 23f, vh - 56f, 5f, 0xff936d5d);
            drawStrokeLine(canvas, paint, gateX - 20f, vh - 51f, gateX - 17f, vh - 44f + sine(time * 3f) * 2f, 0xff936d5d, 3f);
        }
        drawCloud(canvas, paint, gateX + 84f, 573f, phaseColor(progress, 0xff86bb77, 0xffdeb963, 0xffb7c6bc), time);
    }

    /**
     * Draws a wall, a triangular roof, a door and two windows about (cx, vh), scaled and restored.
     * happy lights the windows and adds a soft glow over the left one.
     */
    static void drawSmallBoat(Canvas canvas, Paint paint, float cx, float vh, float scale, boolean happy) {
        canvas.save(); canvas.translate(cx, vh); canvas.scale(scale, scale); fillRoundRect(canvas, paint, -42f,-70f,42f,0f,6f,0xfff2d8ab);
        Path roof=new Path();roof.moveTo(-58f,-71f);roof.lineTo(0f,-108f);roof.lineTo(59f,-71f);roof.close();setSolidFill(paint,0xffad735a);canvas.drawPath(roof,paint);fillRoundRect(canvas, paint, -18f,-42f,18f,0f,3f,0xff9c674e);
        fillRoundRect(canvas, paint, -31f,-62f,-13f,-46f,3f,happy?0xffffe0a4:0xffb9d8c0);fillRoundRect(canvas, paint, 13f,-62f,31f,-46f,3f,happy?0xffffe0a4:0xffb9d8c0);
        if (happy) fillCircle(canvas, paint, -22f, -54f, 19f, 0x40fff3a4);
        canvas.restore();
    }

    /**
     * Returns below .006 intensity. Streak alpha reaches 158 at full intensity, and ripple alpha
     * reaches 87 as each ripple starts.
     */
    static void drawRain(Canvas canvas, Paint paint, float width, float height, float time, float intensity) {
        float amount=clamp01(intensity); if(amount<.006f) return; int alpha=(int)(158*Math.min(1f,amount));
        // 93 streaks spread by the multipliers 137.7 and 89.3, drifting 21 to 33 and falling 172
        // to 248 units per second, wrapped over a span 86 wider and 72 taller than the view and
        // shifted back, so they enter and leave outside it. Six rings repeat every 1/.83 ≈ 1.2 s,
        // start .29 of a cycle apart, and widen as they fade.
        for(int i=0;i<93;i++){float x=(i*137.7f+(time*(21f+i%4*4f)))%(width+86f)-43f,y=(i*89.3f+(time*(172f+i%5*19f)))%(height+72f)-36f;drawStrokeLine(canvas,paint,x,y,x-4.7f,y+16.5f,(alpha<<24)|0xd8f5fc,1.7f);}        for(int i=0;i<6;i++){float progress=(time*.83f+i*.29f)%1f,x=width*(.08f+i*.19f),y=height*(.77f+(i%3)*.035f);setStrokePaint(paint,((int)((1f-progress)*amount*87f)<<24)|0xecf7fb,1.4f);canvas.drawOval(x-3f-progress*10f,y-2f-progress*3f,x+3f+progress*10f,y+2f+progress*3f,paint);}
    }

    /**
     * Eastern water body from x 3130 to 3610 and down to vH + 30, starting near where the terrain
     * line ends (3130 to 3160); two layered fills, then ripples and an edge stroke.
     */
    static void drawForeground(Canvas canvas, Paint paint, float time, float vH) {
        Path rightRidge = new Path(); rightRidge.moveTo(3130f, 539f); rightRidge.cubicTo(3160f, 540f, 3208f, 536f, 3250f, 541f); rightRidge.cubicTo(3340f, 549f, 3420f, 536f, 3610f, 540f); rightRidge.lineTo(3610f, vH + 30f); rightRidge.lineTo(3130f, vH + 30f); rightRidge.close(); setSolidFill(paint, 0xff75bdd6); canvas.drawPath(rightRidge, paint);
        Path ridge = new Path(); ridge.moveTo(3130f, 547f); ridge.cubicTo(3212f, 544f, 3270f, 549f, 3340f, 552f);ridge.cubicTo(3430f, 552f, 3510f, 546f, 3610f, 550f);ridge.lineTo(3610f, vH + 30f); ridge.lineTo(3130f, vH + 30f); ridge.close(); setSolidFill(paint, 0xff82cddf); canvas.drawPath(ridge, paint);
        // Twenty-four ripples 23 apart drift 13 units per second and wrap at that spacing; i % 5
        // puts them on five rows from y 561 to 685.
        for (int i=0;i<24;i++){float x=3170f+i*23f+(time*13f)%23f,y=561f+i%5*31f+sine(time*.72f+i)*3f;drawStrokeLine(canvas,paint,x,y,x+17f,y-1f,0xa9e7fcfa,2.4f);}        Path eastGroundEdge = new Path();eastGroundEdge.moveTo(3130f, 544f);eastGroundEdge.quadTo(3170f, 537f, 3220f, 547f);setStrokePaint(paint, 0xff9dd8e3, 4.5f); canvas.drawPath(eastGroundEdge, paint);
    }
}
