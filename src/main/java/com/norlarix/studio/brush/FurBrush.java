/*
 * Draws short hairs from the current point towards points of the newest strokes of brush type 257
 * or 256. It scans back from the newest stroke over at most lookback + 1 strokes and stops at the
 * first stroke of another type. Each nearby point is used with a chance that falls with distance.
 */
package com.norlarix.studio.brush;

import android.graphics.Canvas;
import path.PathPoint;
import path.PathStroker;

/**
 * Draws short lines through the current point towards nearby
 * points of recent strokes.
 */
public class FurBrush extends SketchyBrush {

    private String label = "FurBrush";

    public FurBrush() {
        configure(1);
        this.lookback = 15;
    }

    @Override
    protected void configure(int mode) {

        super.configure(mode);

        type = 257;
    }

    @Override
    protected void drawWebLines(Canvas canvas, float x2, float y2) {

        int i2, i = strokes.size() - 1;
        PathStroker stroke;
        PathPoint pt2;
        float dist;
        float dx2, dy2, dx1, dy1, dx3, dy3;

        int limit = i - lookback;
        if (limit < 0) {
            limit = 0;
        }

        // Grab recent stroke lines and
        // compare against the current segment's point.
        while (i >= limit) {

            stroke = strokes.get(i);

            if (stroke.getBrushType() == 257 ||
                    stroke.getBrushType() == 256) {

                for (i2 = 0; i2 < stroke.points.size(); i2++) {

                    pt2 = stroke.points.get(i2);
                    dx2 = pt2.x - x2;
                    dy2 = pt2.y - y2;
                    dist = (dx2 * dx2 + dy2 * dy2);

                    // Squared distance under 2000 (about 44.7 pixels), kept with chance 1 -
                    // dist/2000: a point 20 pixels away gives 400 and a 0.8 chance.
                    if (dist < 2000 && random.nextFloat() > dist / 2000) {

                        // Half the offset to the old point, applied on both sides of the current
                        // point.
                        dx1 = dx2 * 0.5f;
                        dy1 = dy2 * 0.5f;

                        strokePath.reset();

                        // Near point
                        dx3 = x2 + dx1;
                        dy3 = y2 + dy1;
                        strokePath.moveTo(dx3, dy3);

                        // Far
                        dx3 = x2 - dx1;
                        dy3 = y2 - dy1;
                        strokePath.lineTo(dx3, dy3);

                        canvas.drawPath(strokePath, paint);

                        unionBounds(strokePath);

                    }
                }
            } else {
                // Stop at the first stroke of another brush.
                break;
            }
            --i;
        }
    }
}
