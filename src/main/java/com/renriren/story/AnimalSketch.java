/*
 * Draws two flat figures, an elephant and a rabbit, plus a small leaf and a field mouse, onto an
 * Android Canvas with one caller-owned Paint. Each fill helper sets that Paint's style and colour
 * before drawing, so earlier settings never carry over. Part colours come from a caller array
 * indexed by part number, and the two hit tests map a point to the same part numbers by testing
 * ellipses and rectangles that trace the drawn shapes. The elephant entry points wrap drawing in
 * save/restore, so the flip, translate, rotate and scale never reach the caller's canvas.
 */
package com.renriren.story;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Plain figure drawer shared by the elephant stories (曹冲称象, 盲人摸象: seven colourable parts
 * 0 body, 1 head, 2 left ear, 3 right ear, 4 trunk, 5 legs, 6 tail) and the rabbit of 守株待兔
 * (six parts: 0 body, 1 belly, 2 inner ears, 3 head, 4 ears, 5 tail). Each figure stands on
 * y = 0 in its own units; the hit tests take points in the same units.
 */
public final class AnimalSketch {
    private static final int OUTLINE = 0xFF6D5A50;

    private AnimalSketch() {
    }

    // ---- elephant -------------------------------------------------------------------------

    /** The elephant part under (x, y) in figure units, front-most first, or -1. */
    public static int hitTestGroupThree(float x, float y) {
        // The first shape that matches wins, so the order decides overlaps. For example, a point
        // inside both an ear and the head reports the ear.
        if (inRect(x, y, 70f, -55f, 90f, -5f)) return 4;
        if (inEllipse(x, y, 38f, -70f, 18f, 24f)) return 2;
        if (inEllipse(x, y, 78f, -70f, 18f, 24f)) return 3;
        if (inEllipse(x, y, 58f, -70f, 30f, 30f)) return 1;
        if (inEllipse(x, y, -66f, -50f, 10f, 10f)) return 6;
        // This band covers x -50..50, so the gaps between the drawn legs also count as legs. y = 0
        // is included but y = -25 is not.
        if (y > -25f && y <= 0f && x > -50f && x < 50f) return 5;
        if (inEllipse(x, y, 0f, -55f, 62f, 40f)) return 0;
        return -1;
    }

    public static void drawSimple(Canvas c, Paint p, int[] colors, float time, float facing, boolean active) {
        c.save();
        // A negative facing mirrors the figure about x = 0, which puts the trunk on the left. Zero
        // or a positive value keeps the trunk on +x.
        if (facing < 0f) c.scale(-1f, 1f);
        // While active, the legs swing by sin(4t)·3, which stays within ±3 units. Otherwise they
        // stand still.
        drawElephant(c, p, colors, active ? (float) Math.sin(time * 4f) * 3f : 0f, time);
        c.restore();
    }

    public static void drawFull(Canvas c, Paint p, int[] colors, float limbShift, float time, boolean glowing,
                                float offsetX, float offsetY, float scale, float tilt, float sway) {
        c.save();
        c.translate(offsetX, offsetY);
        c.rotate(tilt + sway);
        // Canvas concatenates these calls, so figure points are scaled first, then rotated by tilt
        // + sway degrees about the figure origin, then moved by the offset. A scale of zero or
        // less falls back to 1.
        c.scale(scale <= 0f ? 1f : scale, scale <= 0f ? 1f : scale);
        // The glow is drawn before the elephant so it sits behind it.
        if (glowing) fillOval(c, p, -80f, -110f, 110f, 10f, 0x55FFF59D);
        drawElephant(c, p, colors, limbShift, time);
        c.restore();
    }

    /**
     * Parts are painted back to front: tail, legs, body, trunk, head, ears, then the eye dot.
     */
    private static void drawElephant(Canvas c, Paint p, int[] colors, float limbShift, float time) {
        fillOval(c, p, -76f, -60f, -56f, -40f, color(colors, 6));
        for (int i = 0; i < 4; i++) {
            // The legs stand at -44, -18, 8 and 34. Even legs shift by +limbShift and odd legs by
            // -limbShift, so a shift of 3 gives -41, -21, 11 and 31.
            float x = -44f + i * 26f + (i % 2 == 0 ? limbShift : -limbShift);
            fillRect(c, p, x, -25f, x + 16f, 0f, color(colors, 5));
        }
        fillOval(c, p, -62f, -95f, 62f, -15f, color(colors, 0));
        // Only the trunk's lower edge moves, between -8 and -2.
        fillRect(c, p, 70f, -55f, 90f, -5f + (float) Math.sin(time * 2f) * 3f, color(colors, 4));
        fillOval(c, p, 28f, -100f, 88f, -40f, color(colors, 1));
        fillOval(c, p, 20f, -94f, 56f, -46f, color(colors, 2));
        fillOval(c, p, 60f, -94f, 96f, -46f, color(colors, 3));
        fillOval(c, p, 62f, -78f, 70f, -70f, OUTLINE);
    }

    // ---- rabbit ---------------------------------------------------------------------------

    /** The rabbit part under (x, y) in figure units, front-most first, or -1. */
    public static int regionAt(float x, float y) {
        // The inner-ear ellipses lie inside the outer ones, so they have to be tested first or
        // part 2 could never be returned.
        if (inEllipse(x, y, -14f, -140f, 4f, 20f) || inEllipse(x, y, 14f, -140f, 4f, 20f)) return 2;
        if (inEllipse(x, y, -14f, -140f, 9f, 28f) || inEllipse(x, y, 14f, -140f, 9f, 28f)) return 4;
        if (inEllipse(x, y, 0f, -95f, 30f, 30f)) return 3;
        if (inEllipse(x, y, 0f, -32f, 26f, 24f)) return 1;
        if (inEllipse(x, y, -45f, -30f, 11f, 11f)) return 5;
        if (inEllipse(x, y, 0f, -40f, 45f, 38f)) return 0;
        return -1;
    }

    public static void drawAnimalBody(Canvas c, Paint p, int[] colors, float sway, boolean done) {
        // lean stays within ±2 units and is frozen at 0 once done. It shifts the ears and head but
        // not the body.
        float lean = done ? 0f : (float) Math.sin(sway * 2f) * 2f;
        fillCircle(c, p, -45f, -30f, 11f, color(colors, 5));
        fillOval(c, p, -45f, -78f, 45f, -2f, color(colors, 0));
        fillOval(c, p, -26f, -56f, 26f, -8f, color(colors, 1));
        for (int side = -1; side <= 1; side += 2) {
            float ex = side * 14f + lean;
            fillOval(c, p, ex - 9f, -168f, ex + 9f, -112f, color(colors, 4));
            fillOval(c, p, ex - 4f, -160f, ex + 4f, -120f, color(colors, 2));
        }
        // The head is drawn last, so it covers the bottoms of the ears, which reach down to y =
        // -112.
        fillCircle(c, p, lean, -95f, 30f, color(colors, 3));
    }

    /** A small leaf drifting above the field. */
    public static void drawFloatingFigure(Canvas c, Paint p, float sway) {
        c.save();
        // Rotates about the figure origin by up to ±15°.
        c.rotate((float) Math.sin(sway) * 15f);
        fillOval(c, p, -10f, -30f, 10f, -18f, 0xFF8BC34A);
        c.restore();
    }

    /** A small hopping field mouse. */
    public static void drawBouncingFigure(Canvas c, Paint p, float touch) {
        // touch is clamped to 0..1, so squash runs from 1 down to 0.8. For example, touch 0.5
        // gives 0.9 and a body top of -18. The base stays on y = 0.
        float squash = 1f - Math.max(0f, Math.min(1f, touch)) * 0.2f;
        fillOval(c, p, -14f, -20f * squash, 14f, 0f, 0xFFA1887F);
        fillCircle(c, p, 8f, -16f * squash, 2f, OUTLINE);
    }

    // ---- helpers --------------------------------------------------------------------------

    private static int color(int[] colors, int index) {
        // A null array, or an index past its end, gives grey.
        return colors != null && index < colors.length ? colors[index] : 0xFFBDBDBD;
    }

    private static boolean inEllipse(float x, float y, float cx, float cy, float rx, float ry) {
        // The offsets are normalised by the radii, so the boundary itself counts as inside.
        float dx = (x - cx) / rx, dy = (y - cy) / ry;
        return dx * dx + dy * dy <= 1f;
    }

    private static boolean inRect(float x, float y, float l, float t, float r, float b) {
        return x >= l && x <= r && y >= t && y <= b;
    }

    private static void fillOval(Canvas c, Paint p, float l, float t, float r, float b, int color) {
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        c.drawOval(l, t, r, b, p);
    }

    private static void fillRect(Canvas c, Paint p, float l, float t, float r, float b, int color) {
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        c.drawRoundRect(l, t, r, b, 6f, 6f, p);
    }

    private static void fillCircle(Canvas c, Paint p, float cx, float cy, float r, int color) {
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        c.drawCircle(cx, cy, r, p);
    }
}
