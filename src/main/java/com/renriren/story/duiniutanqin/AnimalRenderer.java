package com.renriren.story.duiniutanqin;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws the story's cow from plain shapes (placeholder art: no file drew it), one colour slot per
 * part: 0 body, 1 head, 2 ears, 3 horns, 4 muzzle, 5 legs, 6 spots. The anchor (cx, cy) is the
 * point between the feet; the cow faces right, and callers mirror the canvas to turn it.
 */
final class AnimalRenderer {
    /** Part ovals in unscaled units around the anchor, with each one's slot, top part last. */
    private static final float[][] PARTS = {
            {-82f, -72f, -64f, 0f, 5}, {-52f, -72f, -34f, 0f, 5}, {38f, -72f, 56f, 0f, 5}, {68f, -72f, 86f, 0f, 5},
            {-110f, -150f, 100f, -55f, 0},
            {-62f, -135f, -12f, -95f, 6}, {28f, -122f, 70f, -86f, 6},
            {70f, -200f, 150f, -120f, 1},
            {56f, -196f, 84f, -176f, 2}, {136f, -196f, 164f, -176f, 2},
            {82f, -218f, 96f, -192f, 3}, {124f, -218f, 138f, -192f, 3},
            {92f, -152f, 152f, -114f, 4},
    };
    private static final RectF oval = new RectF();

    private AnimalRenderer() {
    }

    static void drawAnimal(Canvas canvas, Paint paint, float cx, float cy, float scale, int[] colors,
                           float time, float walk, float mouth, float shake, float roll) {
        draw(canvas, paint, cx, cy, scale, colors, time, time, walk, mouth, shake, roll, 0f);
    }

    static void drawConcertAnimal(Canvas canvas, Paint paint, float cx, float cy, float scale, int[] colors,
                                  float time, float mouth, float blink, float shake, float roll,
                                  float walk, float stretch) {
        draw(canvas, paint, cx, cy, scale, colors, time, time, walk, mouth, shake, roll, stretch);
    }

    static void drawAnimalFrame(Canvas canvas, Paint paint, float cx, float cy, float scale, int[] colors,
                                float phase, float walkPhase, float mouth, float shake, float unused,
                                float walk, float roll) {
        draw(canvas, paint, cx, cy, scale, colors, phase, walkPhase, walk, mouth, shake, roll, 0f);
    }

    /** The colour slot of the part under (x, y), or -1 when the point misses the cow. */
    static int pickColorAt(float x, float y, float cx, float cy, float scale) {
        float lx = (x - cx) / scale;
        float ly = (y - cy) / scale;
        for (int i = PARTS.length - 1; i >= 0; i--) {
            float[] p = PARTS[i];
            float rx = (p[2] - p[0]) * 0.5f, ry = (p[3] - p[1]) * 0.5f;
            float dx = (lx - (p[0] + rx)) / rx, dy = (ly - (p[1] + ry)) / ry;
            if (dx * dx + dy * dy <= 1f) return (int) p[4];
        }
        return -1;
    }

    private static void draw(Canvas canvas, Paint paint, float cx, float cy, float scale, int[] colors,
                             float time, float walkPhase, float walk, float mouth, float shake,
                             float roll, float stretch) {
        canvas.save();
        canvas.translate(cx + shake * 3f * (float) Math.sin(time * 40f), cy);
        canvas.scale(scale * (1f + stretch * 0.08f), scale * (1f - stretch * 0.06f));
        canvas.rotate(-roll * 6f);
        paint.setStyle(Paint.Style.FILL);
        float swing = walk * 10f * (float) Math.sin(walkPhase * 9f);
        for (int i = 0; i < PARTS.length; i++) {
            float[] p = PARTS[i];
            paint.setColor(colors[(int) p[4]]);
            if (i < 4) {
                float sway = (i % 2 == 0 ? swing : -swing);
                oval.set(p[0] + sway, p[1], p[2] + sway, p[3]);
                canvas.drawRoundRect(oval, 8f, 8f, paint);
            } else {
                oval.set(p[0], p[1], p[2], p[3]);
                canvas.drawOval(oval, paint);
            }
        }
        paint.setColor(0xFF2B2B2B);
        canvas.drawCircle(100f, -168f, 6f, paint);
        canvas.drawCircle(124f, -168f, 6f, paint);
        float open = Math.max(0f, Math.min(1f, mouth));
        oval.set(110f, -130f + 0f, 136f, -126f + open * 14f);
        canvas.drawOval(oval, paint);
        canvas.restore();
    }
}
