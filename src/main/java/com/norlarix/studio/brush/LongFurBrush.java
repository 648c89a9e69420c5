package com.norlarix.studio.brush;

import android.graphics.Canvas;
import path.PathPoint;
import path.PathStroker;

/**
 * Draws lines from near the current point towards nearby points of recent strokes.
 */
public class LongFurBrush extends SketchyBrush {

    private String label = "LongFurBrush";

    public LongFurBrush() {
        configure(1);
        this.lookback = 15;
    }

    @Override
    protected void configure(int mode) {

        super.configure(mode);

        type = 258;
    }

    @Override
    protected void drawWebLines(Canvas canvas, float x1, float y1) {

        int index = strokes.size() - 1;
        // At most lookback + 1 recent strokes are checked, and never below index 0.
        int limit = index - lookback;
        if (limit < 0) {
            limit = 0;
        }

        PathStroker stroke;
        PathPoint pt2;

        float dist;
        float dx2, dy2, dx1, dy1, dx3, dy3;

        // Grab recent stroke lines and
        // compare against the current segment's point.
        while (index >= limit) {

            stroke = strokes.get(index);

            // Only strokes whose state is 258 (this brush's type) or 256 get lines.
            if (stroke.getBrushType() == 258 ||
                    stroke.getBrushType() == 256) {

                // Draw lines radiating towards old stroke points.
                int i2 = 0;
                while (i2 < stroke.points.size()) {
                    // p is drawn for every old point, before the distance test, so the random
                    // sequence advances even for skipped points.
                    float p = random.nextFloat();
                    pt2 = stroke.points.get(i2);

                    dx2 = pt2.x - x1;
                    dy2 = pt2.y - y1;

                    dist = (dx2 * dx2 + dy2 * dy2);

                    // The squared distance must be under 4000 (about 63 px). The line is drawn
                    // with probability 1 - dist/4000.
                    if ((dist < 4000) && random.nextFloat() > dist / 4000) {

                        // Offset from the touch point.
                        dx1 = dx2 * p;
                        dy1 = dy2 * p;

                        // Start.
                        strokePath.reset();
                        strokePath.moveTo(x1 + dx1, y1 + dy1);

                        // End point, moved back from the old point and jittered.
                        dx3 = pt2.x - dx1 + random.nextFloat();
                        dy3 = pt2.y - dy1 + random.nextFloat();

                        strokePath.lineTo(dx3, dy3);

                        // Render the line.
                        canvas.drawPath(strokePath, paint);

                        unionBounds(strokePath);
                    }
                    ++i2;
                }
            } else {
                // Stop at the first stroke of another brush.
                break;
            }
            --index;
        }
    }

}
