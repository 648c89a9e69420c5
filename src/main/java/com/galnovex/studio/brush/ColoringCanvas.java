/*
 * Draws a crayon-like stroke from quadratic segments, each running from the previous midpoint,
 * bending toward the last input point, and ending at the midpoint between that point and the new
 * one. Each segment gets a slightly random width. start seeds the control point, and strokeAt then
 * advances anchor and control after each segment.
 */
package com.galnovex.studio.brush;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;

/**
 * Sketch line brush 265: a smooth line through the midpoints of the input points whose width
 * wobbles a little at every segment, like a crayon.
 */
public class ColoringCanvas extends BaseBrush {
    private final PointF control = new PointF();
    private final PointF end = new PointF();

    public ColoringCanvas() {
        setMode(1);
        count = 0;
    }

    @Override
    protected void setMode(int mode) {
        super.setMode(mode);
        type = 265;
        spacingY = 3;
        alpha = 200;
    }

    @Override
    public void start(float x, float y) {
        super.start(x, y);
        control.set(x, y);
    }

    @Override
    public Rect strokeAt(Canvas canvas, float x, float y) {
        clearBounds(canvas, x, y);
        drawEmpty(canvas, x, y);
        // anchor must take end before control moves on, so that the next segment starts where this
        // one stopped and the curve stays joined.
        anchor.set(end);
        control.set(x, y);
        return dirty;
    }

    @Override
    protected void drawEmpty(Canvas canvas, float x, float y) {
        end.set((x + control.x) / 2, (y + control.y) / 2);
        // nextInt(5) - 2 gives -2 to 2, so the width moves up to 0.8 either side of size; for
        // example, size 3 gives 2.2 to 3.8, and the result never drops below 1.
        paint.setStrokeWidth(Math.max(1f, size + (random.nextInt(5) - 2) * 0.4f));
        linePath.reset();
        linePath.moveTo(anchor.x, anchor.y);
        linePath.quadTo(control.x, control.y, end.x, end.y);
        canvas.drawPath(linePath, paint);
        unionDirtyRect(linePath);
    }
}
