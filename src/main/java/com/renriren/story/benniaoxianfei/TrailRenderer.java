/*
 * Draws a BirdTrail's points as a two-pass stroke in screen space. It walks the ring buffer from
 * oldest to newest and splits the line wherever a point is too old or off screen.
 */
package com.renriren.story.benniaoxianfei;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

final class TrailRenderer {
    private final Path path = new Path();

    void drawTrail(Canvas canvas, Paint paint, BirdTrail trail, float cameraX, float width, int themeColor) {
        // Maps world x so that cameraX lands at 43% of the view width.
        float xOffset = width * 0.43f - cameraX;
        path.reset();
        boolean open = false;
        for (int i = trail.trailCount - 1; i >= 0; i--) {
            int index = (trail.trailHead - i + trail.trailX.length) % trail.trailX.length;
            // A point older than 2.2 s ends the current segment, and the next visible point starts
            // a new one with moveTo.
            if (trail.trailAge[index] > 2.2f) {
                open = false;
                continue;
            }
            float x = trail.trailX[index] + xOffset;
            float y = trail.trailY[index];
            // A 40 px margin beyond each edge still counts as visible, so strokes run past the
            // border instead of stopping short.
            if (x < -40 || x > width + 40) {
                open = false;
                continue;
            }
            if (!open) {
                path.moveTo(x, y);
                open = true;
            } else {
                path.lineTo(x, y);
            }
        }
        if (!open) return;
        // First a wide halo in themeColor with its alpha byte replaced by 0x47, then a thin white
        // core with alpha 0x8C on the same path.
        ShapeDrawer.setStrokePaint(paint, (themeColor & 0x00FFFFFF) | 0x47000000, 11f);
        canvas.drawPath(path, paint);
        ShapeDrawer.setStrokePaint(paint, 0x8CFFFFFF, 3f);
        canvas.drawPath(path, paint);
    }
}
