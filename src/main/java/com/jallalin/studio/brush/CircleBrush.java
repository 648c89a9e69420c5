/*
 * Draws a stroked circle whose diameter is the segment from the source point to the brush's
 * current position, centred on that segment's midpoint. The hatch step draws nothing, and the
 * constructor runs setup with mode 1, which subclasses override to change the defaults.
 */
package com.jallalin.studio.brush;

import android.graphics.Canvas;
import android.graphics.Path;

public class CircleBrush extends BaseBrush2 {

    @Override
    protected void drawAt(Canvas canvas, float srcX, float srcY) {
        path.reset();

        float deltaX = position.x - srcX;
        float deltaY = position.y - srcY;

        // The distance between the two points is the diameter; from (0,0) to (6,8) it is 10, so
        // the circle has radius 5 and centre (3,4).
        float width = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);

        path.addCircle(
                (position.x + srcX) / 2,
                (position.y + srcY) / 2,
                width / 2,
                Path.Direction.CCW
        );
        canvas.drawPath(path, paint);
        // The path is drawn first and only then passed to finishPath.
        finishPath(path);
    }

    @Override
    public float[] getParams() {
        return null;
    }

    @Override
    public void setParams(float[] params) {}

    @Override
    protected void drawHatch(Canvas canvas, float srcX, float srcY) {}

    @Override
    protected void setup(int mode) {
        size = 0x104;
        setMode(mode);
        width = 4.0f;
        scale = 1.0f;
        spacing = 1f;
        color = 0xff000000;
        randomized = false;
        alpha = 0;
        paramCount = 2;
        seed = System.currentTimeMillis();
    }

    public CircleBrush() {
        setup(1);
    }

}
