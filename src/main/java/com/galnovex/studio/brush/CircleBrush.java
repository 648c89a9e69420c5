/*
 * Draws a stroked circle whose diameter runs from the anchor to the current point, and records its
 * padded bounds as dirty.
 */
package com.galnovex.studio.brush;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;

public class CircleBrush extends BaseBrush {

    public CircleBrush() {
        init(1);
    }

    @Override
    protected void drawCircle(Canvas canvas, float x, float y) {
        float dx;
        float dy;

        circlePath.reset();
        // Example: anchor (0,0) and point (6,8) give center (3,4) and radius half of 10, so 5.
        dx = anchor.x - x;
        dy = anchor.y - y;

        circlePath.addCircle((anchor.x + x) / 2, (anchor.y + y) / 2, (float) Math.sqrt(dx * dx + dy * dy) / 2, Path.Direction.CCW);

        canvas.drawPath(circlePath, paint);
        updateDirtyRect(circlePath);
    }

    @Override
    public float[] getValues() {
        return null;
    }

    @Override
    protected void init(int flags) {
        type = 260;
        setFlags(flags);

        spacingY = 4;
        spacingX = 1;
        size = 1;
        color = Color.BLACK;
        isFirst = false;
        alpha = 0;
        state = 2;
        startTime = System.currentTimeMillis();

    }

    @Override
    public void setValues(float[] values) {

    }

    @Override
    protected void drawEmpty(Canvas canvas, float x, float y) {
    }
}
