/*
 * Sketchy-family brush that draws, for each input segment, the outline of a circle whose diameter
 * is that segment. It draws no web lines and keeps no stroke parameters.
 */
package com.norlarix.studio.brush;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;

public class CircleBrush extends SketchyBrush {

    public CircleBrush() {
        configure(1);
    }

    @Override
    public float[] getStrokeParams() {

        return null;
    }

    @Override
    public void setParams(float[] params) {

    }

    @Override
    protected void drawSegment(Canvas canvas, float x, float y) {
        float ax = 0;
        float ay = 0;
        strokePath.reset();
        float dx = lastPoint.x - x;
        float dy = lastPoint.y - y;

        // circle whose diameter is the segment from the last point
        ax = (lastPoint.x + x) / 2;
        ay = (lastPoint.y + y) / 2;

        // The radius is half the segment length, e.g. from (0,0) to (6,8) the centre is (3,4) and
        // the radius is 5.
        strokePath.addCircle(ax, ay, (float) Math.sqrt(dx * dx + dy * dy) / 2, Path.Direction.CCW);

        canvas.drawPath(strokePath, paint);
        // Sets rather than unions dirtyRectTotal, so only the latest circle is reported.
        updateBounds(strokePath);
    }

    @Override
    protected void drawWebLines(Canvas canvas, float x, float y) {
    }

    /**
     * Called from the constructor; because the call is virtual, a subclass's configure runs
     * instead. Flags 1 leaves useSource and jitterEnabled off.
     */
    @Override
    protected void configure(int actionId) {

        type = 260;

        setFlags(actionId);

        positionY = 4;
        positionX = 1;
        size = 1;

        color = Color.BLACK;
        hasStart = false;
        alpha = 0;
        mode = 2;
        time = System.currentTimeMillis();
    }
}
