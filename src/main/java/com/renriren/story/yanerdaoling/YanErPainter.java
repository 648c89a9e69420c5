/*
 * Draws three animated story figures onto a Canvas from precomputed path arrays, each layer a fill
 * followed by an outline, colored by its index into a palette. Each detailed draw method paints a
 * ground shadow oval, saves the canvas, translates to the figure's anchor raised by flipLift,
 * scales it down with a horizontal mirror from flipScale, draws its layers (a few rotated for
 * animation), then restores. The short variants pass a resting state: flipLift 0 and flipProgress
 * 1. The caller's Paint is reconfigured by ShapeDrawer for each layer, so its state afterwards is
 * whatever the last shape set.
 */
package com.renriren.story.yanerdaoling;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

final class YanErPainter {
    /**
     * Outline color for every layer drawn through drawPathPair; the badge strokes use their own
     * colors.
     */
    private static final int strokeColor = -10133931;

    /**
     * Palettes are read by layer index, so each needs an entry for every index its drawer passes
     * to drawLayer.
     */
    private static final int[] paletteA = {
            -2168079, -3416858, -920594, -1001610, -1662625,
            -13354685, -5601679, -5601679, -6370600
    };
    private static final int[] paletteB = {
            -9385852, -7743087, -7218791, -2850, -12354974,
            -10045063, -8926327, -10176140, -9320062,
            -10768526, -10768526, -11031186, -11031186,
            -10439562, -10439562
    };
    private static final int[] paletteC = {
            -2380420, -1325925, -4658, -7578541, -12568254,
            -9744052, -13357514, -13357514, -5407132,
            -4946586, -3696016, -3696016, -4552093,
            -4552093, -3762832
    };

    private YanErPainter() {
    }

    /**
     * The fill is drawn before the stroke so the outline sits on top; fill and stroke come from
     * separate path arrays and need not match.
     */
    private static void drawPathPair(Canvas canvas, Paint paint, Path fill, Path stroke, int fillColor) {
        ShapeDrawer.applyFillPaint(paint, fillColor);
        canvas.drawPath(fill, paint);
        ShapeDrawer.applyStrokePaint(paint, strokeColor, 2.7f);
        canvas.drawPath(stroke, paint);
    }

    private static void drawLayer(Canvas canvas, Paint paint, Path[] fills, Path[] strokes, int[] palette, int index) {
        drawPathPair(canvas, paint, fills[index], strokes[index], palette[index]);
    }

    static void drawPanel(Canvas canvas, Paint paint, float centerX, float bottomY, float animTime, float running) {
        drawPanelDetailed(canvas, paint, centerX, bottomY, animTime, running, false, 0f, 1f);
    }

    static void drawPanelDetailed(Canvas canvas, Paint paint, float centerX, float bottomY, float animTime, float running,
                                  boolean flipDown, float flipLift, float flipProgress) {
        // page is 0 on the ground and 1 at a lift of 75 or more; flipLift 30 gives page 0.4,
        // insetting the shadow by 3.2 per side, from width 70 to 63.6.
        float page = YanErStoryEngine.clamp(flipLift / 75f, 0f, 1f);
        float shadowInset = page * 8f;
        ShapeDrawer.fillOval(canvas, paint, centerX - 35f + shadowInset, bottomY - 4f, centerX + 35f - shadowInset, bottomY + 6f, 678454363);
        canvas.save();
        // Subtracting flipLift raises the figure while its shadow stays on the ground line.
        canvas.translate(centerX, bottomY - 30.752703f - flipLift);
        // flipDown negates the direction, so the panel faces the other way; only the horizontal
        // scale changes.
        canvas.scale(flipScale(flipDown ? -1f : 1f, flipProgress) * 0.165f, 0.165f);
        for (int i = 0; i < ShapePaths.paths.length; i++) {
            // Only while lifted above 1, layers 7 and 8 tilt in opposite directions about their
            // own pivots, up to 8 degrees at full page.
            if (flipLift > 1f && (i == 7 || i == 8)) {
                canvas.save();
                float sign = i == 7 ? 1f : -1f;
                canvas.rotate(8f * page * sign, i == 7 ? 71.2f : 179.85f, i == 7 ? 104.8f : 10.4f);
                drawLayer(canvas, paint, ShapePaths.paths, ShapePaths.paths2, paletteB, i);
                canvas.restore();
            } else {
                drawLayer(canvas, paint, ShapePaths.paths, ShapePaths.paths2, paletteB, i);
            }
        }
        // Drawn after every layer so these two small ovals sit on top, in the scaled local
        // coordinates.
        ShapeDrawer.fillOval(canvas, paint, -115f, -129f, -105f, -117f, -12823224);
        ShapeDrawer.fillOval(canvas, paint, -113f, -127f, -110f, -124f, -526876);
        canvas.restore();
    }

    static void drawMirroredClock(Canvas canvas, Paint paint, float centerX, float groundY, float animTime, float running) {
        drawMirroredClockDetailed(canvas, paint, centerX, groundY, animTime, running, true, 0f, 1f);
    }

    static void drawMirroredClockDetailed(Canvas canvas, Paint paint, float centerX, float groundY, float animTime, float running,
                                          boolean flipDown, float flipLift, float flipProgress) {
        // Same shadow narrowing as the panel, but reaching full at a lift of 100 and insetting at
        // most 7 per side.
        float page = YanErStoryEngine.clamp(flipLift / 100f, 0f, 1f);
        float shadowInset = page * 7f;
        ShapeDrawer.fillOval(canvas, paint, centerX - 22f + shadowInset, groundY - 3f, centerX + 22f - shadowInset, groundY + 4f, 678454363);
        canvas.save();
        canvas.translate(centerX, groundY - 45.577747f - flipLift);
        // The direction mapping is the reverse of the other drawers, so drawMirroredClock, which
        // passes flipDown true, gets a positive scale.
        canvas.scale(flipScale(flipDown ? 1f : -1f, flipProgress) * 0.155f, 0.155f);
        for (int i = 0; i < PathShapes2.outlinePaths.length; i++) {
            if (i == 8) {
                canvas.save();
                // Layer 8 swings about (-5, 15): -3 degrees at rest, and with running 1 it
                // oscillates between -6 and -50 degrees, since 25 plus or minus 22 is added.
                canvas.rotate(-3f - (25f + 22f * sinOf(animTime * 16f)) * running, -5f, 15f);
                drawLayer(canvas, paint, PathShapes2.outlinePaths, PathShapes2.morphPaths, paletteA, i);
                canvas.restore();
            } else if (i == 5) {
                // Layer 5 is replaced by a badge, so paletteA's entry 5 is not read.
                drawBadge(canvas, paint, 183.3f, -204.2f, 27f, 28f, -8825524, 0.22f, animTime, 0.8f, -986130);
            } else {
                drawLayer(canvas, paint, PathShapes2.outlinePaths, PathShapes2.morphPaths, paletteA, i);
            }
        }
        canvas.restore();
    }

    static void drawClock(Canvas canvas, Paint paint, float centerX, float groundY, float animTime, float running) {
        drawClockDetailed(canvas, paint, centerX, groundY, animTime, running, false, 0f, 1f);
    }

    static void drawClockDetailed(Canvas canvas, Paint paint, float centerX, float groundY, float animTime, float running,
                                  boolean flipDown, float flipLift, float flipProgress) {
        ShapeDrawer.fillOval(canvas, paint, centerX - 38f, groundY - 5f, centerX + 38f, groundY + 7f, 678454363);
        canvas.save();
        canvas.translate(centerX, groundY - 52.996696f - flipLift);
        canvas.scale(flipScale(flipDown ? -1f : 1f, flipProgress) * 0.19f, 0.19f);
        // The last argument goes from 0.25 when running is 0 up to 1 when running is 1.
        WavePathDrawer.drawWaves(canvas, paint, animTime, 0.25f + 0.75f * running);
        // Ribbon layers 10 to 13 are drawn before the body layers so the body covers them; their
        // colors are paletteC entries 10 to 13.
        for (int i = 10; i <= 13; i++) {
            WaveRibbon.drawWave(canvas, paint, i, animTime, running, paletteC[i]);
        }
        // Layers 6 and 7 are skipped; 8 and 9 rock in opposite directions by up to 8 degrees times
        // running, each about its own pivot.
        for (int i = 0; i < 10; i++) {
            if (i == 8 || i == 9) {
                canvas.save();
                float side = i == 8 ? -1f : 1f;
                canvas.rotate(side * 8f * running * sinOf(animTime * 10f), i == 8 ? -245f : -22f, -190f);
                drawLayer(canvas, paint, PathShapes.morphStart, PathShapes.morphEnd, paletteC, i);
                canvas.restore();
            } else if (i != 6 && i != 7) {
                drawLayer(canvas, paint, PathShapes.morphStart, PathShapes.morphEnd, paletteC, i);
            }
        }
        // Both badges get the same offset, so their blinks happen together.
        drawBadge(canvas, paint, -197f, -158f, 23f, 26f, -8366776, -0.18f, animTime, 1.7f, -1325925);
        drawBadge(canvas, paint, -116f, -152f, 24f, 27f, -8366776, -0.18f, animTime, 1.7f, -1325925);
        canvas.restore();
    }

    private static float sinOf(float value) {
        return (float) Math.sin(value);
    }

    private static void drawBadge(Canvas canvas, Paint paint, float centerX, float centerY, float radiusX, float radiusY,
                                  int eyeColor, float eyeOffsetX, float animTime, float offset, int lampColor) {
        float left = centerX - radiusX;
        float top = centerY - radiusY;
        float right = centerX + radiusX;
        float bottom = centerY + radiusY;
        ShapeDrawer.fillOval(canvas, paint, left - 2f, top - 2f, right + 2f, bottom + 2f, -8952738);
        ShapeDrawer.fillOval(canvas, paint, left, top, right, bottom, -1812);

        // eyeOffsetX shifts the inner oval by a fraction of radiusX; with radiusX 23 and -0.18 the
        // shift is 23·(-0.18)·0.22 + 23·0.06, about +0.47.
        float eyeCenterX = centerX + radiusX * eyeOffsetX * 0.22f + radiusX * 0.06f;
        float eyeCenterY = centerY + radiusY * 0.11f;
        ShapeDrawer.fillOval(canvas, paint, eyeCenterX - radiusX * 0.54f, eyeCenterY - radiusY * 0.61f,
                eyeCenterX + radiusX * 0.54f, eyeCenterY + radiusY * 0.61f, eyeColor);
        ShapeDrawer.fillOval(canvas, paint, eyeCenterX - radiusX * 0.31f, eyeCenterY - radiusY * 0.43f,
                eyeCenterX + radiusX * 0.31f, eyeCenterY + radiusY * 0.43f, -13029833);
        ShapeDrawer.fillOval(canvas, paint, eyeCenterX - radiusX * 0.26f, eyeCenterY - radiusY * 0.36f,
                eyeCenterX - radiusX * 0.06f, eyeCenterY - radiusY * 0.15f, -592662);
        ShapeDrawer.fillOval(canvas, paint, eyeCenterX + radiusX * 0.18f, eyeCenterY + radiusY * 0.18f,
                eyeCenterX + radiusX * 0.29f, eyeCenterY + radiusY * 0.28f, -2764859);
        Path top2 = new Path();
        top2.moveTo(centerX - radiusX * 0.85f, centerY - radiusY * 0.63f);
        top2.quadTo(centerX, centerY - radiusY * 1.12f, centerX + radiusX * 0.85f, centerY - radiusY * 0.63f);
        ShapeDrawer.applyStrokePaint(paint, -8755873, 2.7f);
        canvas.drawPath(top2, paint);

        // The blink repeats every 4.6 time units and lasts 0.21 of each period; the phase >= 0
        // test skips negative sums, since Java's % keeps the dividend's sign.
        float phase = (animTime + offset) % 4.6f;
        if (phase >= 0f && phase < 0.21f) {
            // blink rises from 0 to 1 at phase 0.105 and falls back, so lidY sweeps from top down
            // to bottom (top + 2·radiusY) and back, covering the oval with lampColor.
            float blink = (float) Math.sin(phase * Math.PI / 0.21f);
            float lidY = top + radiusY * 2f * blink;
            ShapeDrawer.fillOval(canvas, paint, left, top, right, lidY, lampColor);
            Path blinkTop = new Path();
            blinkTop.moveTo(centerX - radiusX * 0.86f, lidY);
            blinkTop.quadTo(centerX, lidY + radiusY * 0.07f, centerX + radiusX * 0.86f, lidY);
            ShapeDrawer.applyStrokePaint(paint, -8033182, 2.7f);
            canvas.drawPath(blinkTop, paint);
        }
    }

    /**
     * With direction 1, progress 0 gives -1, 0.25 gives -0.5, 0.5 gives +0.11 (the floor that
     * keeps the figure from collapsing to zero width), 0.75 gives 0.5, and 1 or more returns the
     * direction unchanged, so a flip starts mirrored and ends facing the direction.
     */
    private static float flipScale(float directionScale, float flipProgress) {
        if (flipProgress >= 1f) {
            return directionScale;
        }
        float progress = YanErStoryEngine.clamp(flipProgress, 0f, 1f);
        float sign = progress < 0.5f ? -directionScale : directionScale;
        return sign * Math.max(0.11f, Math.abs(1f - progress * 2f));
    }
}
