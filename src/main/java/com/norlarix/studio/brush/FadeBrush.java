/*
 * Leaves the per-point segment empty and instead draws faint lines from the current point towards
 * points of the newest strokes made with brush type 263 or 256. It walks back from the newest
 * stroke, checks at most lookback + 1 strokes, and stops at the first stroke of any other type.
 */
package com.norlarix.studio.brush;

import android.graphics.Canvas;
import path.PathPoint;
import path.PathStroker;

/**
 * Draws faint lines from near the current point towards nearby points
 * of recent strokes; the lines fade with distance.
 */
public class FadeBrush extends SketchyBrush {

    public FadeBrush() {
        super();
        configure(1);
        this.lookback = 15;
    }

    @Override
    protected void drawSegment(Canvas canvas, float touchX, float touchY) {
        // Do nothing but clear bounds.
        dirtyRectTotal.setEmpty();
    }

    @Override
    protected void configure(int mode) {

        super.configure(mode);

        type = 263;
    }

    @Override
    protected void drawWebLines(Canvas canvas, float x1, float y1) {
        // Draw lines from current point to nearby points in recent strokes.

        int index = strokes.size() - 1;
        PathStroker stroke;
        PathPoint pt2;
        float dist2;
        float dx2, dy2, dx1, dy1;

        // With 20 strokes and lookback 15, indices 19 down to 4 are checked; an empty list gives
        // index -1 and skips the loop.
        int limit = index - lookback;
        if (limit < 0) {
            limit = 0;
        }

        while (index >= limit) {

            stroke = strokes.get(index);

            if (stroke.getBrushType() == 263 ||
                    stroke.getBrushType() == 256) {

                int i2 = 0;
                while (i2 < stroke.points.size()) {
                    pt2 = stroke.points.get(i2);

                    dx2 = pt2.x - x1;
                    dy2 = pt2.y - y1;

                    dist2 = (dx2 * dx2 + dy2 * dy2);

                    // Squared distance under 1000, which is about 31.6 pixels.
                    if (dist2 < 1000) {

                        // The line fades with distance: at alpha 255 and 10 pixels away, (1 -
                        // 100/1000) * 0.4 * 255 gives 91.
                        paint.setAlpha((int) ((1 - (dist2 / 1000)) * 0.4 * alpha));

                        dx1 = pt2.x - dx2 * 0.1f;
                        dy1 = pt2.y - dy2 * 0.1f;

                        strokePath.reset();
                        // The line runs from 20% to 90% of the way to the old point, so neither
                        // end touches either point.
                        strokePath.moveTo(x1 + dx2 * 0.2f, y1 + dy2 * 0.2f);
                        strokePath.lineTo(dx1, dy1);
                        canvas.drawPath(strokePath, paint);
                        unionBounds(strokePath);
                    }
                    ++i2;
                }
            } else {
                break;
            }
            --index;
        }

        // Restores the alpha that the loop changed on the shared paint.
        paint.setAlpha(alpha);
    }
}
