/*
 * Draws the wolf as nine filled ovals, placed like the sheep: translate to the feet, scale with
 * facing mirroring x, then shift up 307 units. It overwrites the caller's Paint colour, style and
 * alpha.
 */
package com.renriren.story.wangyangbulao;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The wolf at night, drawn in plain grey shapes. Written from SheepPenView's one call: feet at
 * (x, y), scaled, turned by facing (1 right .. -1 left), faded by alpha.
 */
final class WolfDrawable {
    void drawWolf(Canvas canvas, Paint paint, float x, float y, float scale, float facing,
                  float phase, float alpha) {
        // Alpha is clamped to 0..1 and scaled to 0..255, so 0.5 gives 128. A fully transparent
        // wolf returns before save(), which leaves no save without a restore.
        int a = Math.round(255 * Math.max(0f, Math.min(1f, alpha)));
        if (a == 0) return;
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale * facing, scale);
        canvas.translate(0, -307);
        paint.setStyle(Paint.Style.FILL);
        // The legs move in opposite directions: when sin(6·phase) is 1, the back leg's top drops
        // to 210 and the front leg's top rises to 190.
        float step = (float) Math.sin(phase * 6f) * 10f;
        fill(canvas, paint, 0xFF5E6670, a, -130, 200 + step, -90, 307);
        fill(canvas, paint, 0xFF5E6670, a, 90, 200 - step, 130, 307);
        fill(canvas, paint, 0xFF7A838E, a, -260, 110, -150, 160);
        fill(canvas, paint, 0xFF7A838E, a, -170, 90, 170, 240);
        fill(canvas, paint, 0xFF7A838E, a, 110, 30, 250, 150);
        fill(canvas, paint, 0xFF5E6670, a, 130, 0, 170, 60);
        fill(canvas, paint, 0xFF5E6670, a, 200, 0, 240, 60);
        fill(canvas, paint, 0xFFFFD54F, a, 190, 70, 210, 90);
        fill(canvas, paint, 0xFF2B2F36, a, 235, 100, 265, 120);
        paint.setAlpha(255);
        canvas.restore();
    }

    private static void fill(Canvas canvas, Paint paint, int color, int alpha,
                             float l, float t, float r, float b) {
        paint.setColor(color);
        paint.setAlpha(alpha);
        canvas.drawOval(l, t, r, b, paint);
    }
}
