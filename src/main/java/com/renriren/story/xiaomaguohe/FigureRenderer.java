/*
 * Draws the cow from filled ovals and rounded bars. The legs come first, so the body covers their
 * tops. Then come the body, its dark patches, the head and its face parts, with the eye drawn
 * last.
 */
package com.renriren.story.xiaomaguohe;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Uncle Cow (牛伯伯) in plain shapes, feet on (x, y), facing left; about 237 wide and 216 tall. */
final class FigureRenderer {
    private FigureRenderer() {
    }

    static void renderSimple(Canvas canvas, Paint paint, float x, float y, float phase) {
        canvas.save();
        // The whole figure bobs up and down by at most 1.5 units, one full cycle for every π of
        // phase.
        canvas.translate(x, y + (float) Math.sin(phase * 2f) * 1.5f);
        fill(paint, 0xFF6B5A52);
        for (float legX : new float[]{-70f, -40f, 40f, 70f}) {
            canvas.drawRoundRect(legX - 10f, -80f, legX + 10f, 0f, 6f, 6f, paint);
        }
        fill(paint, 0xFFF4F0EA);
        canvas.drawOval(-95f, -160f, 105f, -60f, paint);
        fill(paint, 0xFF5B4A44);
        canvas.drawOval(-20f, -150f, 30f, -110f, paint);
        canvas.drawOval(50f, -120f, 85f, -85f, paint);
        fill(paint, 0xFFF4F0EA);
        canvas.drawOval(-135f, -205f, -65f, -135f, paint);
        fill(paint, 0xFFF2B8B0);
        canvas.drawOval(-140f, -165f, -95f, -132f, paint);
        fill(paint, 0xFFE8D9A8);
        canvas.drawOval(-130f, -216f, -118f, -196f, paint);
        canvas.drawOval(-84f, -216f, -72f, -196f, paint);
        fill(paint, 0xFF3E2F2A);
        canvas.drawCircle(-112f, -180f, 4.5f, paint);
        // Pairs with the save above, so the translation does not carry over into the caller's
        // later drawing.
        canvas.restore();
    }

    private static void fill(Paint paint, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }
}
