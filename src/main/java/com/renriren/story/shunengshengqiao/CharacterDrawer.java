/*
 * Draws a layered character onto an Android Canvas in a local frame whose origin sits at the
 * figure's feet, with the body at negative y up to about baseY. drawCharacter and
 * drawCharacterLayered translate to (cx, fy), scale, optionally wrap the drawing in an alpha
 * layer, and hand off to drawBody. drawBody applies a time-based sway, then paints ovals, arcs and
 * a path back to front using an eight-entry colors array. beatPulse drives a periodic blink, and
 * pose picks the brow, blush and mouth variants. hitTestZone maps a point in the same local frame
 * back to a colors index.
 */
package com.renriren.story.shunengshengqiao;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class CharacterDrawer {
    public static final float baseY = -181;

    /**
     * When still is false, pose 2 hops upward by |sin(6t)|·3.8, so up to 3.8 units and never below
     * rest. Every pose also tilts by sin(1.7t)·1.5 degrees.
     */
    private static void applySway(Canvas canvas, float time, int pose, boolean still) {
        if (still) return;
        float ty = -(pose == 2 ? Math.abs((float) Math.sin(time * 6f)) * 3.8f : 0f);
        float rotation = (float) Math.sin(time * 1.7f) * 1.5f;
        canvas.translate(0f, ty);
        canvas.rotate(rotation);
    }

    /**
     * Returns 0 for most of each 4.6-second cycle. Inside the 0.28-second window starting at 3.85
     * it follows a half sine from 0 to 1 and back. For example, beat 3.99 gives sin(0.5·π) = 1.
     */
    private static float beatPulse(float time) {
        float beat = time % 4.6f;
        return beat > 3.85f && beat < 4.13f
                ? (float) Math.sin(((beat - 3.85f) / 0.28f) * Math.PI)
                : 0f;
    }

    /**
     * Applies the same transform and sway as the full character, but draws only the coin at baseY.
     */
    public static void drawIdle(Canvas canvas, Paint paint, float cx, float fy, float scale, float time, int pose, boolean still) {
        canvas.save();
        canvas.translate(cx, fy);
        canvas.scale(scale, scale);
        applySway(canvas, time, pose, still);
        ShuNengCharacterPainter.drawCoin(canvas, paint, 0f, baseY, 0.63392854f, time);
        canvas.restore();
    }

    public static void drawCharacter(Canvas canvas, Paint paint, float cx, float fy, float scale, int[] colors, float time, float mouth, int pose, float mouthVissible, float[] ignored, int tail) {
        // Passes mouthVissible through as the layer alpha, and always passes still = false, so the
        // figure sways.
        drawCharacterLayered(canvas, paint, cx, fy, scale, colors, time, mouth, pose, mouthVissible, ignored, tail, false);
    }

    public static void drawCharacterLayered(Canvas canvas, Paint paint, float cx, float fy, float scale, int[] colors, float time, float mouth, int pose, float alpha, float[] ignored, int tail, boolean still) {
        canvas.save();
        canvas.translate(cx, fy);
        canvas.scale(scale, scale);
        // The alpha layer is only allocated when alpha is below 1, and its bounds in local units
        // enclose the figure. A negative alpha is clamped to 0 before being scaled to 0..255. The
        // value -1 marks that no layer was pushed.
        int save = alpha < 1.0f
                ? canvas.saveLayerAlpha(-100, -214, 100, 20, (int) (255.0f * Math.max(0f, alpha)), Canvas.ALL_SAVE_FLAG)
                : -1;
        drawBody(canvas, paint, colors, time, mouth, pose, ignored, tail, still);
        // The layer must be popped first so that the outer restore undoes the translate and scale.
        if (save != -1) canvas.restoreToCount(save);
        canvas.restore();
    }

    private static void drawBody(Canvas canvas, Paint paint, int[] colors, float time, float mouth, int pose, float[] ignored, int tail, boolean still) {
        // colors must hold at least eight entries, because indices 0 to 7 are read. Later shapes
        // paint over earlier ones, so reordering these calls changes what is visible.
        canvas.save();
        applySway(canvas, time, pose, still);
        fillOval(canvas, paint, 0x46394B2E, -70, -11, 70, 5);
        fillOval(canvas, paint, 0xFF84552F, -68, -124, 68, 1);
        fillOval(canvas, paint, colors[1], -65, -122, 65, -5);
        fillOval(canvas, paint, 0x32FFFFFF, -52, -112, 40, -48);
        fillOval(canvas, paint, 0xFF84552F, -43, -181, 43, -85);
        fillOval(canvas, paint, colors[0], -40, -179, 40, -88);
        fillOval(canvas, paint, 0x40FFFFFF, -29, -170, 11, -137);
        fillOval(canvas, paint, 0xFF966240, -40, -111, 40, -91);
        fillOval(canvas, paint, colors[2], -38, -109, 38, -95);
        fillOval(canvas, paint, colors[3], -15, -191, 15, -171);
        fillOval(canvas, paint, 0xFF664329, -20, -187, 20, -174);
        fillOval(canvas, paint, colors[4], -18, -187, 18, -176);
        fillOval(canvas, paint, 0xFF553C31, -12, -182, 12, -176);

        strokeStyle(paint, 0xFF82503D, 11);
        canvas.drawArc(-47, -119, 47, -82, 5, 170, false, paint);
        strokeStyle(paint, colors[5], 7);
        canvas.drawArc(-47, -119, 47, -82, 5, 170, false, paint);

        Path bow = new Path();
        bow.moveTo(0, -101);
        bow.cubicTo(-14, -122, -31, -120, -22, -104);
        bow.cubicTo(-15, -94, -4, -99, 0, -101);
        bow.cubicTo(15, -122, 30, -120, 23, -105);
        bow.cubicTo(17, -96, 6, -99, 0, -101);
        bow.close();
        setFillColor(paint, colors[5]);
        canvas.drawPath(bow, paint);
        fillOval(canvas, paint, colors[6], -8, -110, 8, -95);
        strokeStyle(paint, colors[6], 5);
        canvas.drawLine(1, -99, -15, -69, paint);
        canvas.drawLine(4, -99, 16, -74, paint);
        fillOval(canvas, paint, colors[6], -20, -74, -10, -65);
        fillOval(canvas, paint, colors[6], 11, -80, 20, -71);

        fillOval(canvas, paint, 0xAAFFF8DC, 43, -91, 53, -24);
        // mouth is clamped to 0..1, so mouthTop runs from -29 when closed (a 3-unit sliver above
        // -26) to -83 when fully open.
        float mouthTop = -29 - ShuNengStoryEngine.clamp01(mouth) * 54;
        setFillColor(paint, 0xFFE9AE4C);
        canvas.drawRoundRect(45, mouthTop, 51, -26, 3, 3, paint);
        strokeStyle(paint, 0xFFAD764B, 2);
        canvas.drawRoundRect(43, -91, 53, -24, 5, 5, paint);
        setFillColor(paint, colors[7]);
        // index % 3 picks the column and index / 3 the row. This gives three dots at y -42 (x -26,
        // -8, 10) and two at y -29 (x -26, -8).
        for (int index = 0; index < 5; index++) {
            canvas.drawCircle(-26 + (index % 3) * 18, -42 + (index / 3) * 13, 2.7f, paint);
        }
        // open is 14 outside a blink. drawEyes switches to a closed arc once open drops below 3,
        // which is when the pulse exceeds about 0.79.
        float open = 14f * (1f - beatPulse(time));
        strokeStyle(paint, 0xFF835340, pose == 2 ? 2.9f : 2.5f);
        if (pose == 2) {
            canvas.drawArc(-35, -95, -12, -80, 195, 130, false, paint);
            canvas.drawArc(7, -95, 30, -80, 215, 130, false, paint);
        } else if (pose == 1) {
            canvas.drawArc(-35, -91, -12, -79, 202, 128, false, paint);
            canvas.drawArc(7, -91, 30, -79, 210, 128, false, paint);
        } else {
            canvas.drawArc(-34, -89, -12, -78, 190, 145, false, paint);
            canvas.drawArc(7, -89, 29, -78, 205, 145, false, paint);
        }
        drawEyes(canvas, paint, -22, -66, open, pose);
        drawEyes(canvas, paint, 20, -66, open, pose);
        fillOval(canvas, paint, pose == 2 ? 0x99F49C9F : 0x55F6A0A0, -47, -58, -28, -44);
        fillOval(canvas, paint, pose == 2 ? 0x99F49C9F : 0x55F6A0A0, 27, -58, 46, -44);
        if (pose == 2) {
            fillOval(canvas, paint, 0xFF975144, -13, -58, 13, -39);
            fillOval(canvas, paint, 0xFFDF857F, -9, -48, 9, -40);
            strokeStyle(paint, 0xFFFFF3E4, 2);
            canvas.drawArc(-12, -58, 12, -42, 187, 155, false, paint);
        } else if (pose == 1) {
            fillOval(canvas, paint, 0xFF995B4A, -7, -52, 7, -40);
            fillOval(canvas, paint, 0xFFFFCEBD, -3, -44, 3, -41);
        } else {
            strokeStyle(paint, 0xFF8E4C43, 3.4f);
            canvas.drawArc(-11, -58, 11, -39, 17, 146, false, paint);
        }

        canvas.restore();
    }

    /**
     * The outline, white, iris and pupil heights all scale with open/14, so the eye shrinks
     * smoothly before snapping to the closed arc.
     */
    private static void drawEyes(Canvas canvas, Paint paint, float x, float y, float open, int pose) {
        if (open < 3) {
            strokeStyle(paint, 0xFF6E4532, 3.3f);
            canvas.drawArc(x - 12, y - 3, x + 12, y + 4, 3, 174, false, paint);
            return;
        }
        fillOval(canvas, paint, 0xFF765042, x - 13, y - 16, x + 13, y + open + 2);
        fillOval(canvas, paint, 0xFFFFFEF9, x - 10.8f, y - 13, x + 10.8f, y + open);
        fillOval(canvas, paint, 0xFF704B37, x - 7, y - 10, x + 7, y + 6 * (open / 14f));
        fillOval(canvas, paint, 0xFF302B2A, x - 4.4f, y - 8, x + 4.4f, y + 4 * (open / 14f));
        fillOval(canvas, paint, 0xFFFFFFFF, x - 5.6f, y - 9.5f, x - 1.6f, y - 4.6f);
        fillOval(canvas, paint, 0xCAFFFFFF, x + 2, y - 1, x + 4.6f, y + 1.5f);
    }

    /**
     * Resets the stroke width to 1 as well, because the same Paint is shared with stroked calls.
     */
    static void setFillColor(Paint paint, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setStrokeWidth(1f);
    }

    // Returns the palette index of the part under the point, or -1 if none.
    public static int hitTestZone(float dx, float dy) {
        // Checks run top to bottom and the first match wins, so the overlapping rectangles resolve
        // to the earlier zone. For example, (0, -175) is above baseY + 8 and returns 4 before the
        // zone-3 test is reached.
        if (dy < baseY + 8f && Math.abs(dx) < 25f) return 4;
        if (dy < baseY + 20f && Math.abs(dx) < 20f) return 3;
        if (Math.abs(dx) < 32f && dy > baseY + 66f && dy < baseY + 88f) return 5;
        if (dy < baseY + 71f && Math.abs(dx) < 45f) return 0;
        if (dy < baseY + 90f && Math.abs(dx) < 50f) return 2;
        if (dy > baseY + 89f && dy < baseY + 114f && Math.abs(dx) > 40f) return 6;
        // Within the head shape, a point right of x 36 and below y -45 counts as zone 7. The rest
        // of the head counts as 1.
        if (isInsideHead(dx, dy)) return dx > 36f && dy > baseY + 136f ? 7 : 1;
        return -1;
    }

    /**
     * Tests the union of two ellipses: one centred at (0, -63) with radii 65 by 62, the other
     * centred at (0, -135) with radii 40 by 45.
     */
    public static boolean isInsideHead(float dx, float dy) {
        float normalizedX = dx;
        float normalizedY = dy + 63f;
        boolean inMainPath = (normalizedX * normalizedX) / (65f * 65f) + (normalizedY * normalizedY) / (62f * 62f) < 1f;
        float secondY = dy + 135f;
        boolean inOpenLowerPath = (dx * dx) / (40f * 40f) + (secondY * secondY) / (45f * 45f) < 1f;
        return inMainPath || inOpenLowerPath;
    }

    static void fillOval(Canvas canvas, Paint paint, int color, float left, float top, float right, float bottom) {
        setFillColor(paint, color);
        canvas.drawOval(left, top, right, bottom, paint);
    }

    static void strokeStyle(Paint paint, int color, float width) {
        // Sets the colour through setFillColor, then overrides the style and width. Callers
        // therefore get a stroke no matter what the Paint held before.
        setFillColor(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    private CharacterDrawer() {
    }
}
