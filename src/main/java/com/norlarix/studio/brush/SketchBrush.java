/*
 * Draws each point with drawSegment alone and no web lines, since lookback is 0. It then moves
 * lastPoint to the new point in place, so the next segment starts there.
 */
package com.norlarix.studio.brush;

import android.graphics.Canvas;
import android.graphics.Rect;
import path.PathPoint;

/**
 * Simple sketch brush: each point is drawn with drawSegment only.
 */
public class SketchBrush extends SketchyBrush {

    private String label = "Sketch Simple Brush";

    public SketchBrush() {
        super();
        configure(1);
        this.lookback = 0;
    }

    @Override
    protected void configure(int mode) {

        super.configure(mode);

        type = 264;
    }

    @Override
    public Rect drawPoint(Canvas canvas, float x1, float y1) {

        drawSegment(canvas, x1, y1);

        PathPoint lastPoint = this.lastPoint;
        lastPoint.x = x1;
        lastPoint.y = y1;

        // Returns the brush's own dirty rectangle field.
        return dirtyRectTotal;
    }
}
