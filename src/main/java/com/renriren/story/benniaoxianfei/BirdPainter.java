/*
 * Paints a bird in its own local coordinates, centred on the body and scaled and placed by the
 * caller. It fills ten caller palette slots plus fixed outline and accent colours. Draw order puts
 * leaves behind, then wings, legs, body, head, eyes and beak on top, each covering the last.
 * regionAt maps a point in the same local coordinates back to a palette index, or -1. One Path is
 * reset and reused by every shape, so an instance draws one bird at a time.
 */
package com.renriren.story.benniaoxianfei;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class BirdPainter {
    private final Path path = new Path();

    /**
     * colors must hold at least ten entries. flapping switches wings to phase-driven motion and
     * raises the feet from y 71 to 59; otherwise the bird idles with a bob.
     */
    public void drawBird(Canvas canvas, Paint paint, float x, float y, float scale,
            int[] colors, float time,
            boolean flapping, float wingPhase, float wingSpread, float bowAngle, float legAngle) {
        canvas.save();
        // The vertical bob is applied only when not flapping, at 1.7 times
        // ShapeDrawer.sin(time*2).
        canvas.translate(x, y + (flapping ? 0 : ShapeDrawer.sin(time * 2f) * 1.7f));
        canvas.scale(scale, scale);
        // Only 65% of bowAngle tilts the whole bird.
        canvas.rotate(bowAngle * .65f);
        canvas.save();
        // The leaves sway on their own rotation, which is restored before the wings are drawn.
        canvas.rotate(ShapeDrawer.sin(time * 3f) * 3f);
        drawLeaf(canvas, paint, 20, 35, 78, 62, 15, colors[8], 0xFFA37A9B);
        drawLeaf(canvas, paint, 18, 30, 73, 42, 13, colors[8], 0xFFA37A9B);
        drawLeaf(canvas, paint, 20, 41, 70, 75, 12, colors[8], 0xFFA37A9B);
        canvas.restore();

        // The side 1 wing passes open=true, which shifts its flap phase by 0.55 so the two wings
        // move out of step.
        drawWing(canvas, paint, colors[5], colors[7], 1, time, wingPhase, wingSpread, flapping, true);
        drawWing(canvas, paint, colors[4], colors[6], -1, time, wingPhase, wingSpread, flapping, false);
        for (int side : new int[]{-1, 1})
            ShapeDrawer.drawCurve(canvas, paint, side * 16, 43, side * 19, 54, side * 18, flapping ? 59 : 71,
                    0xFFB8844D, 3.7f);
        // Each body and head fill sits over a slightly larger darker oval, which shows as an
        // outline.
        ShapeDrawer.drawFilledOval(canvas, paint, -43, -21, 47, 61, 0xFF9E795C);
        ShapeDrawer.drawFilledOval(canvas, paint, -40, -24, 44, 59, colors[2]);
        ShapeDrawer.drawFilledOval(canvas, paint, -31, -14, 33, 58, colors[3]);
        ShapeDrawer.drawDot(canvas, paint, -27, -30, 22, colors[1]);
        ShapeDrawer.drawDot(canvas, paint, 27, -30, 22, colors[1]);

        ShapeDrawer.drawFilledOval(canvas, paint, -46, -82, 43, -2, 0xFFA67E60);
        ShapeDrawer.drawFilledOval(canvas, paint, -44, -82, 41, -5, colors[0]);
        path.reset();
        path.moveTo(-18, -76);
        path.cubicTo(-21, -88, -13, -95, -6, -89);
        path.cubicTo(-3, -102, 7, -105, 11, -91);
        path.cubicTo(22, -98, 27, -86, 17, -79);
        path.quadTo(1, -84, -18, -76);
        path.close();
        ShapeDrawer.drawFilledPath(canvas, paint, path, colors[9]);
        ShapeDrawer.drawCurve(canvas, paint, -7, -86, 2, -91, 11, -84, 0x3DFFFFFF, 1.8f);

        ShapeDrawer.drawFilledOval(canvas, paint, -37, -31, -18, -17, 0x52F48B86);
        ShapeDrawer.drawFilledOval(canvas, paint, 18, -31, 37, -17, 0x52F48B86);
        // Eyes squint when legAngle is low, otherwise blink briefly every 5.3 seconds.
        float blink = legAngle < -.5f ? .12f
                : ((time % 5.3f) > 5.03f && (time % 5.3f) < 5.2f) ? .16f : 1f;
        for (int side : new int[]{-1, 1}) {
            int ex = side * 19;
            canvas.save();
            // Scaling about y -48, the eye's centre, squashes each eye toward its middle when
            // blinking.
            canvas.scale(1f, blink, ex, -48);
            ShapeDrawer.drawFilledOval(canvas, paint, ex - 10, -60, ex + 10, -36, 0xFFFDFBEE);
            ShapeDrawer.drawDot(canvas, paint, ex + side * 1.5f, -47, 7.3f, 0xFF644A39);
            ShapeDrawer.drawDot(canvas, paint, ex + side * 1.5f, -47, 4.1f, 0xFF2E2C32);
            ShapeDrawer.drawDot(canvas, paint, ex - 2, -51, 2.8f, 0xFFFFFFFF);
            ShapeDrawer.drawDot(canvas, paint, ex + 4, -44, 1.2f, 0xF9FFFFFF);
            canvas.restore();
        }
        path.reset();
        path.moveTo(-9, -25);
        path.quadTo(0, -33, 10, -25);
        path.quadTo(4, -16, 0, -16);
        path.quadTo(-5, -16, -9, -25);
        ShapeDrawer.drawFilledPath(canvas, paint, path, 0xFFFFB359);

        for (int side : new int[]{-1, 1}) {
            int hip = side * 18;
            float foot = flapping ? 59 : 71;
            ShapeDrawer.drawCurve(canvas, paint, hip, foot - 7, hip + side * 2, foot - 1, hip, foot + 2,
                    0xFFBC8752, 3.9f);
            ShapeDrawer.drawCurve(canvas, paint, hip, foot + 1, hip + side * 9, foot + 8, hip + side * 17,
                    foot + 5, 0xFFCC965C, 3.1f);
            ShapeDrawer.drawCurve(canvas, paint, hip, foot + 1, hip + side * 2, foot + 10, hip + side * 10,
                    foot + 11, 0xFFCC965C, 2.8f);
            ShapeDrawer.drawCurve(canvas, paint, hip, foot + 1, hip - side * 7, foot + 8, hip - side * 11,
                    foot + 4, 0xFFBA8150, 2.8f);
            ShapeDrawer.drawFilledOval(canvas, paint, hip + side * 15 - 1, foot + 3, hip + hip + 1,
                    foot + 6, 0xFFF6D6A5);
        }
        canvas.restore();
    }

    private void drawWing(Canvas canvas, Paint paint, int color, int light, int side, float t,
            float phase, float spread, boolean flapping, boolean open) {
        canvas.save();
        canvas.translate(side * 29, -10);
        // When flapping, the swing is sin(phase, +0.55 for the open wing) × 25 × spread; when
        // idle, it is a small 3.5 sway offset by side.
        float roll = flapping ? (ShapeDrawer.sin(phase + (open ? .55f : 0f))) * 25f * spread : ShapeDrawer.sin(t * 2f + side) * 3.5f;
        // With spread 0.63 and zero roll, a flapping wing turns -14.5° times side, which mirrors
        // the angle for the left wing.
        canvas.rotate((flapping ? -(23f * spread + .75f * roll) : 2f) * side);
        // The x mirror lets one right-facing path serve both wings.
        canvas.scale(side, 1f);
        path.reset();
        path.moveTo(0, -5);
        path.cubicTo(24, -30, 39, -22, 59, 0);
        path.cubicTo(67, 10, 59, 30, 44, 32);
        path.cubicTo(25, 39, 8, 29, 0, 10);
        path.close();
        ShapeDrawer.drawFilledPath(canvas, paint, path, color);
        ShapeDrawer.setStrokePaint(paint, 0x6685666B, 1.8f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(33, 17);
        path.quadTo(54, 3, 64, 11);
        path.quadTo(66, 24, 46, 32);
        path.quadTo(35, 28, 33, 17);
        ShapeDrawer.drawFilledPath(canvas, paint, path, light);
        for (int i = 0; i < 3; i++)
            ShapeDrawer.drawCurve(canvas, paint, 37 + i * 7, 19 + i * 1.5f, 51 + i * 4, 24 + i * 1.3f,
                    48 + i * 5, 30 + i, 0x559C7E83, 1.5f);
        canvas.restore();
    }

    private void drawLeaf(Canvas canvas, Paint paint, float ax, float ay, float bx, float by,
            float bend, int color, int edge) {
        path.reset();
        path.moveTo(ax, ay);
        // The out curve bends by -0.45×bend at the midpoint and the return curve by +bend, giving
        // an asymmetric leaf between the two points.
        path.quadTo((ax + bx) * .5f, (ay + by) * .5f - bend * .45f, bx, by);
        path.quadTo((ax + bx) * .5f + 2f, (ay + by) * .5f + bend, ax, ay);
        ShapeDrawer.drawFilledPath(canvas, paint, path, color);
        ShapeDrawer.setStrokePaint(paint, edge, 1.3f);
        canvas.drawPath(path, paint);
    }

    /**
     * Tests run in order and the first match wins, which settles overlaps. (30,-40) returns 1
     * although it lies inside the head box, (-50,0) returns 4, and (-70,0) returns 6.
     */
    public int regionAt(float x, float y) {
        if (y >= 64 && y < 80 && x > 22) return 8;
        if (y < -72 && Math.abs(x) < 23) return 9;
        if (y < -22 && y > -69 && x < -28) return 1;
        if (y < -22 && y > -69 && x > 28) return 1;
        if (y < -15 && y > -83 && Math.abs(x) < 43) return 0;
        if (x < -42 && y > -15 && y < 35) return x < -64 ? 6 : 4;
        if (x > 41 && y > -15 && y < 35) return x > 63 ? 7 : 5;
        if (y > -24 && y < 64 && Math.abs(x) < 47) return Math.abs(x) < 29 ? 3 : 2;
        if (x > 38 && y > 20 && y < 75) return 8;
        return -1;
    }
}
