/*
 * Draws a figure in its own local coordinates, and maps a local point back to the outfit colour
 * slot under it. drawScene moves and scales the canvas to the given point, then paints the shadow,
 * arms, robe, tassels, belt, head and face from back to front. Each outfit part's colour comes
 * from fit by index, and hitRegion returns those same indices. A caller must therefore undo x, y
 * and scale on a touch point before passing it to hitRegion. Pouch progress drives a bounce, an
 * arm swing and a tassel sway, and time drives a periodic blink.
 */
package com.renriren.story.maosuizijian;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

final class SceneRenderer {
    private static final int GOLD_COLOR = 0xffffd5ad, DARK_ACCENT_COLOR = 0xff584a4d;
    private static final int RED_COLOR = 0xffe2a982, DEEP_BLUE_COLOR = 0xff765341;

    /**
     * fit must hold at least ten colours, because indices 0 to 9 are read. Each save is matched by
     * a restore, so the caller's canvas transform comes back unchanged.
     */
    static void drawScene(Canvas c, Paint p, float x, float y, float scale, int[] fit,
                          float time, float pouchProgress, boolean pouchClosed, boolean tilt) {
        c.save();
        c.translate(x, y);
        c.scale(scale, scale);

        // Progress is clamped to 0..1 so the bounce, swing and sway stay bounded. At 0 the figure
        // stands still apart from the blink.
        float pouch = Math.min(1.0f, Math.max(0.0f, pouchProgress));
        float step = time * 9.0f;
        // The bounce peaks at 5 units when pouch is 1. The shadow is drawn lower by bob before the
        // body is shifted up by bob.
        float bob = (float) Math.abs(Math.sin(step)) * pouch * 5.0f;

        DrawHelpers.fillOval(c, p, -34, 1 + bob, 34, 10 + bob, 0x3a523a37);
        c.translate(0, -bob);
        if (tilt) {
            // The tilt pivots at (0, -162), near the neck. It is applied after the bob shift, so
            // it moves with the bounce.
            c.rotate(4.0f, 0, -162);
        }

        float swing = DrawHelpers.sinOf(step) * pouch;
        // The arms are drawn first so the robe covers their tops. They swing in opposite
        // directions.
        drawArm(c, p, -15, swing, fit[9]);
        drawArm(c, p, 15, -swing, fit[9]);

        DrawHelpers.fillRoundRect(c, p, -11, -192, 12, -158, 10, RED_COLOR);

        Path robe = new Path();
        // The robe has curved sides down to a hem at y=-40. The quadratic hem bulges down to about
        // y=-29 at its centre.
        robe.moveTo(-38, -157);
        robe.cubicTo(-34, -118, -47, -82, -49, -40);
        robe.quadTo(0, -18, 50, -40);
        robe.cubicTo(40, -90, 37, -136, 28, -158);
        robe.close();
        DrawHelpers.setupFill(p, fit[0]);
        c.drawPath(robe, p);
        DrawHelpers.drawCurve(c, p, 0x88684949, 1.8f, -49, -40, 0, -22, 50, -40);

        DrawHelpers.drawPolygon(c, p, fit[1], -13, -169, 13, -169, 25, -121, 0, -109, -24, -121);
        DrawHelpers.drawPolygon(c, p, fit[4], -31, -167, 0, -147, 0, -138, -17, -145);
        DrawHelpers.drawPolygon(c, p, fit[4], 30, -167, 0, -147, 0, -138, 16, -145);

        drawTassel(c, p, -1, time, pouch, pouchClosed, fit[2], fit[7]);
        drawTassel(c, p, 1, time, pouch, pouchClosed, fit[3], fit[7]);

        DrawHelpers.fillRoundRect(c, p, -41, -91, 41, -79, 7, fit[5]);
        DrawHelpers.fillOval(c, p, -7, -92, 7, -76, fit[5]);

        DrawHelpers.drawPolygon(c, p, fit[6], -45, -58, -30, -55, -27, -38, -39, -38);
        DrawHelpers.drawPolygon(c, p, fit[6], 45, -58, 30, -55, 27, -38, 39, -38);

        // The face is painted, then the ears, then the dark hair oval, then a smaller face oval
        // again. This leaves the hair showing only as a frame around the face.
        DrawHelpers.fillOval(c, p, -44, -261, 44, -171, GOLD_COLOR);

        DrawHelpers.fillOval(c, p, -45, -226, -35, -205, RED_COLOR);
        DrawHelpers.fillOval(c, p, 35, -226, 45, -205, RED_COLOR);

        DrawHelpers.fillOval(c, p, -46, -271, 46, -225, DARK_ACCENT_COLOR);
        DrawHelpers.fillOval(c, p, -41, -257, 39, -202, GOLD_COLOR);

        DrawHelpers.fillOval(c, p, -18, -297, 19, -258, DARK_ACCENT_COLOR);
        DrawHelpers.fillRoundRect(c, p, -23, -296, 23, -278, 6, fit[8]);
        DrawHelpers.drawPolygon(c, p, fit[8], -17, -296, 0, -309, 18, -296);

        DrawHelpers.drawCurve(c, p, DARK_ACCENT_COLOR, 3.0f, -27, -255, -14, -265, -4, -256);
        DrawHelpers.drawCurve(c, p, DARK_ACCENT_COLOR, 3.0f, 4, -256, 18, -264, 29, -254);

        // Blink during the last 0.18s of every 4.7s cycle.
        float blinkCycle = time % 4.7f;
        // The blink eases from 0 to 1 across that window. For example, a cycle value of 4.61 gives
        // (4.61-4.52)/0.18 = 0.5 before smoothing.
        float blink = blinkCycle > 4.52f
                ? MaoSuiStoryEngine.smoothStep((blinkCycle - 4.52f) / 0.18f)
                : 0.0f;
        drawBadge(c, p, -20, -238, blink);
        drawBadge(c, p, 20, -238, blink);

        DrawHelpers.fillDot(c, p, -34, -211, 5, 0x60f2a0a6);
        DrawHelpers.fillDot(c, p, 34, -211, 5, 0x60f2a0a6);
        DrawHelpers.fillOval(c, p, -3, -221, 3, -210, 0xffdc9b7b);

        DrawHelpers.drawCurve(c, p, 0xff955f57, 2.7f, -10, -201, 0, -196, 10, -201);
        c.restore();
    }

    private static void drawBadge(Canvas c, Paint p, float x, float y, float blink) {
        // As blink rises, the white narrows by 10·blink at the top and bottom. At 0.75 and above
        // the coloured dots are skipped, and the lid curve flattens from 13 units of arch to none.
        DrawHelpers.fillOval(c, p, x - 12, y - 12 + 10 * blink, x + 12, y + 11 - 10 * blink, 0xfffaf9ef);
        if (blink < 0.75f) {
            DrawHelpers.fillDot(c, p, x, y, 8 - 3 * blink, DEEP_BLUE_COLOR);
            DrawHelpers.fillDot(c, p, x + 1, y, 4.6f, DARK_ACCENT_COLOR);
            DrawHelpers.fillDot(c, p, x - 3, y - 3, 2, 0xffffffff);
        }
        DrawHelpers.drawCurve(c, p, 0xff554546, 2.4f, x - 12, y - 2, x,
                y - (1 - blink) * 13, x + 12, y - 2);
    }

    // Returns the index of the outfit color under the given local point, or -1.
    static int hitRegion(float x, float y) {
        // The tests run in order and the first match wins, so overlapping areas belong to the
        // earlier test. For example, (40, -120) passes the top and range checks, misses the bottom
        // band, and returns 3 as a right-side point.
        if (y < -283 && Math.abs(x) < 28) {
            return 8;
        }
        if (y < -168 || y > 0) {
            return -1;
        }
        if (y > -32 && Math.abs(x) < 35) {
            return 9;
        }
        if (Math.abs(x) > 36 && y > -173 && y < -102) {
            return x < 0 ? 2 : 3;
        }
        if (y > -100 && y < -74) {
            return 5;
        }
        if (y < -133 && Math.abs(x) < 29) {
            return 4;
        }
        if (y < -104 && Math.abs(x) < 26) {
            return 1;
        }
        if (y > -65 && Math.abs(x) > 25) {
            return 6;
        }
        if (y < -95 && Math.abs(x) > 20) {
            return 7;
        }
        // Whatever remains above y=-38 falls back to the robe slot 0, and anything lower misses.
        if (y < -38) {
            return 0;
        }
        return -1;
    }

    private static void drawArm(Canvas c, Paint p, float x, float lean, int color) {
        // The shoulder at y=-72 stays fixed while the wrist and hand cuff shift by 11·lean. A lean
        // of 0.5, for example, moves the hand 5.5 units.
        float wristX = x + 11 * lean;
        Path arm = new Path();
        arm.moveTo(x - 9, -72);
        arm.quadTo(x - 8 + lean * 5, -39, wristX - 5, -22);
        arm.quadTo(wristX + 3, -9, wristX + 10, -2);
        arm.lineTo(wristX + 16, 3);
        arm.lineTo(wristX - 13, 3);
        arm.quadTo(x - 14, -38, x - 16, -72);
        arm.close();
        DrawHelpers.setupFill(p, color);
        c.drawPath(arm, p);
        DrawHelpers.fillOval(c, p, wristX - 15, -9, wristX + 17, 4, 0xff6f5a4c);
    }

    private static void drawTassel(Canvas c, Paint p, int side, float time, float progress,
                                   boolean pouchClosed, int color, int cordColor) {
        c.save();
        // Each tassel hangs from a point 31 units to its side at y=-153 and rotates around it. A
        // side of -1 mirrors the shape.
        c.translate(side * 31, -153);
        float sway = side * (pouchClosed ? 19 : 5);
        // The angle in degrees is 5·side, or 19·side when closed. Closing also adds a fixed -6.3
        // (-0.35·18). At full progress a wobble of up to 3.24 times sinOf(time·8 + side) is added.
        c.rotate(sway + ((pouchClosed ? -0.35f : 0)
                + DrawHelpers.sinOf(time * 8 + side) * progress * 0.18f) * 18, 0, 0);

        Path knot = new Path();
        knot.moveTo(-side * 6, -9);
        knot.quadTo(side * 35, -2, side * 42, 42);
        knot.quadTo(side * 40, 53, side * 17, 53);
        knot.quadTo(side * 6, 35, -side * 6, -9);
        knot.close();
        DrawHelpers.setupFill(p, color);
        c.drawPath(knot, p);

        float knotX = side * 28.5f;
        DrawHelpers.drawStrokeLine(c, p, side * 17, 51, side * 40, 49, cordColor, 7);
        DrawHelpers.fillRoundRect(c, p, knotX - 5.7f, 47, knotX + 5.7f, 56, 4.5f, RED_COLOR);
        DrawHelpers.fillOval(c, p, knotX - 7, 52, knotX + 7, 66, GOLD_COLOR);
        c.restore();
    }
}
