package com.renriren.story.xiaomaguohe;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The little horse: seven paintable cells (0 body, 1 head and neck, 2 mane, 3 tail, 4 legs,
 * 5 muzzle, 6 hooves), drawn in plain shapes with its feet on (0, 0), facing right. Local units:
 * about 330 wide and 260 tall.
 */
final class AnimalPaths {
    private static final float[] LEG_X = {-85f, -52f, 62f, 95f};
    private static final RectF BODY = new RectF(-115f, -175f, 125f, -85f);
    private static final RectF NECK = new RectF(68f, -215f, 122f, -125f);
    private static final RectF HEAD = new RectF(82f, -262f, 172f, -200f);
    private static final RectF MANE = new RectF(52f, -250f, 92f, -130f);
    private static final RectF TAIL = new RectF(-160f, -170f, -105f, -70f);
    private static final RectF MUZZLE = new RectF(140f, -238f, 184f, -204f);
    private static final RectF SACK = new RectF(-45f, -212f, 65f, -160f);
    private static final RectF tmp = new RectF();

    private AnimalPaths() {
    }

    /**
     * @param scale    size factor
     * @param colors   the seven cell colours
     * @param time     seconds, for the tail swish and breathing
     * @param walk     walk phase; legs swing with it
     * @param mood     head tilt, -1 (head down) to 1 (head up)
     * @param carrying draws the wheat sack on the back
     * @param facing   1 faces right, -1 faces left
     * @param lift     0..1 raises the front leg (testing the water)
     */
    static void drawDial(Canvas canvas, Paint paint, float x, float y, float scale, int[] colors,
                         float time, float walk, float mood, boolean carrying, float facing, float lift) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale * (facing < 0 ? -1f : 1f), scale);
        float swing = (float) Math.sin(walk) * 9f;
        for (int i = 0; i < LEG_X.length; i++) {
            float legSwing = (i % 2 == 0 ? swing : -swing);
            float raise = i == 3 ? lift * 34f : 0f;
            fill(paint, colors[4]);
            canvas.drawRoundRect(LEG_X[i] - 9f + legSwing, -100f, LEG_X[i] + 9f + legSwing, -14f - raise, 6f, 6f, paint);
            fill(paint, colors[6]);
            canvas.drawRoundRect(LEG_X[i] - 10f + legSwing, -16f - raise, LEG_X[i] + 10f + legSwing, -raise, 4f, 4f, paint);
        }
        canvas.save();
        canvas.rotate((float) Math.sin(time * 3f) * 8f, -110f, -160f);
        fill(paint, colors[3]);
        canvas.drawOval(TAIL, paint);
        canvas.restore();
        float breathe = (float) Math.sin(time * 2f) * 2f;
        fill(paint, colors[0]);
        tmp.set(BODY.left, BODY.top - breathe, BODY.right, BODY.bottom);
        canvas.drawOval(tmp, paint);
        canvas.save();
        canvas.rotate(-mood * 12f, 95f, -135f);
        fill(paint, colors[2]);
        canvas.drawOval(MANE, paint);
        fill(paint, colors[1]);
        canvas.drawRoundRect(NECK, 24f, 24f, paint);
        canvas.drawOval(HEAD, paint);
        fill(paint, colors[1]);
        canvas.drawOval(96f, -284f, 116f, -248f, paint);
        fill(paint, colors[5]);
        canvas.drawOval(MUZZLE, paint);
        fill(paint, 0xFF3E2F2A);
        canvas.drawCircle(130f, -238f, 5f, paint);
        canvas.restore();
        if (carrying) {
            fill(paint, 0xFFE8C87A);
            canvas.drawRoundRect(SACK, 14f, 14f, paint);
        }
        canvas.restore();
    }

    /** The cell under a point in local units (facing right, scale 1), or -1. */
    static int hitTest(float x, float y) {
        if (MUZZLE.contains(x, y)) return 5;
        if (HEAD.contains(x, y) || NECK.contains(x, y)) return 1;
        if (MANE.contains(x, y)) return 2;
        if (TAIL.contains(x, y)) return 3;
        if (BODY.contains(x, y)) return 0;
        for (float legX : LEG_X) {
            if (Math.abs(x - legX) <= 12f) {
                if (y >= -100f && y < -16f) return 4;
                if (y >= -16f && y <= 2f) return 6;
            }
        }
        return -1;
    }

    private static void fill(Paint paint, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }
}
