/*
 * Draws one of three small animated icons centred at (cx, cy) in a design space with a 42-unit
 * radius, with phase driving the motion. Icon 0 is a spinning pinwheel, icon 1 a swaying fruit
 * tree, and any other value a rainbow with a bobbing sun.
 */
package com.renriren.story.plus;

import android.graphics.Canvas;
import android.graphics.Paint;

final class IconRenderer {
    private static final int[] RAINBOW_COLORS = {
            0xFFF29BA9, 0xFFF9C585, 0xFFFFE7A0, 0xFFA2DABD, 0xFFADCAE9
    };

    private IconRenderer() {
    }

    static void drawIcon(Canvas canvas, int icon, float cx, float cy, float radius, float phase) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.save();
        canvas.translate(cx, cy);
        float scale = radius / 42f;
        canvas.scale(scale, scale);
        if (icon == 0) {
            paint.setColor(0xFFB38C76);
            paint.setStrokeWidth(6f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawLine(0f, -10f, 0f, 29f, paint);
            canvas.save();
            // The head spins 83 degrees per unit of phase about its hub at (0, -12), and each of
            // the four petals is turned a further 90 degrees about that hub.
            canvas.rotate(phase * 83f, 0f, -12f);
            for (int i = 0; i < 4; i++) {
                canvas.save();
                canvas.rotate(i * 90f, 0f, -12f);
                paint.setColor(i % 2 == 0 ? 0xFFFFC08C : 0xFFBDE4D2);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawOval(-8f, -38f, 10f, -13f, paint);
                canvas.restore();
            }
            canvas.restore();
            paint.setColor(0xFFFFE8AE);
            canvas.drawCircle(0f, -12f, 7f, paint);
        } else if (icon == 1) {
            // The tree rocks at most 2 degrees either way about a point on its trunk.
            canvas.rotate((float) Math.sin(phase * .8f) * 2f, 0f, 9f);
            paint.setColor(0xFFB98D65);
            canvas.drawRoundRect(-5f, 2f, 6f, 32f, 4f, 4f, paint);
            paint.setColor(0xFF85C98B);
            canvas.drawCircle(-18f, -15f, 20f, paint);
            paint.setColor(0xFF9EDB9D);
            canvas.drawCircle(12f, -20f, 22f, paint);
            paint.setColor(0xFFB3E3A3);
            canvas.drawCircle(-1f, -30f, 22f, paint);
            for (int i = 0; i < 5; i++) {
                paint.setColor(0xFFEF8E77);
                // i % 3 picks columns at x = -18, -1 and 16, and i / 3 picks rows at y = -26 and
                // -8, giving three fruits on top and two below.
                canvas.drawCircle(-18f + (i % 3) * 17f, -26f + (i / 3) * 18f, 5.5f, paint);
            }
        } else {
            for (int i = 0; i < RAINBOW_COLORS.length; i++) {
                paint.setColor(RAINBOW_COLORS[i]);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(5f);
                // Each band is 4 units narrower and 3 units lower than the one before, and the arc
                // from 188 to 352 degrees covers the upper half.
                float rx = 33f - i * 4f;
                float y = -21f + i * 3f;
                canvas.drawArc(-rx, y, rx, 37f - i * 2f, 188f, 164f, false, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFFFEAC5);
            canvas.drawCircle(28f, -24f + (float) Math.sin(phase * 3f) * 4f, 6f, paint);
        }
        canvas.restore();
    }
}
