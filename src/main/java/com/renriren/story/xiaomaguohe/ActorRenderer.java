/*
 * Draws the squirrel around the canvas origin, so the caller translates and scales the canvas
 * first. Shapes go back to front, from the tail first to the eye last.
 */
package com.renriren.story.xiaomaguohe;

import android.graphics.Canvas;
import android.graphics.Paint;

/** The little squirrel in plain shapes, feet on the origin, facing left; about 78 by 78. */
final class ActorRenderer {
    private ActorRenderer() {
    }

    /** @param warning arms up, as when it shouts a warning */
    static void draw(Canvas canvas, Paint paint, float phase, boolean warning) {
        fill(paint, 0xFFB77A45);
        canvas.save();
        // The tail sways up to 6 degrees each way around (14, -12). The save and restore keep that
        // rotation off the later shapes.
        canvas.rotate((float) Math.sin(phase * 3f) * 6f, 14f, -12f);
        canvas.drawOval(8f, -78f, 40f, -8f, paint);
        canvas.restore();
        fill(paint, 0xFFC98B55);
        canvas.drawOval(-18f, -44f, 16f, -2f, paint);
        canvas.drawCircle(-14f, -50f, 14f, paint);
        canvas.drawOval(-14f, -72f, -4f, -56f, paint);
        fill(paint, 0xFFF3DDBF);
        canvas.drawOval(-10f, -34f, 8f, -8f, paint);
        // With warning the arm spans y -60 to -18, otherwise -30 to -18. The min and max keep the
        // rectangle's top above its bottom.
        float armY = warning ? -60f : -30f;
        fill(paint, 0xFFC98B55);
        canvas.drawRoundRect(-24f, Math.min(armY, -30f), -16f, Math.max(armY, -30f) + 12f, 4f, 4f, paint);
        fill(paint, 0xFF3E2F2A);
        canvas.drawCircle(-20f, -53f, 2.5f, paint);
    }

    /**
     * Resets the shared paint before each shape, so any paint settings the caller made are lost.
     */
    private static void fill(Paint paint, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }
}
