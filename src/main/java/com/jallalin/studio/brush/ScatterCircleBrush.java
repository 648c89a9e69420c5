/*
 * Replaces the parent's single circle with concentric rings. drawAt only clears the dirty bounds.
 * drawHatch snaps the source point to the centre of its 100-pixel grid cell and draws a random
 * number of rings, whose radii shrink evenly from twice the distance between the two points down
 * to a single step.
 */
package com.jallalin.studio.brush;

import android.graphics.Canvas;
import android.graphics.Path;

public class ScatterCircleBrush extends CircleBrush {
    public ScatterCircleBrush() {
        setup(1);
    }

    @Override
    protected void setup(int mode) {
        super.setup(mode);
        size = 0x106;
    }

    @Override
    protected void drawAt(Canvas canvas, float srcX, float srcY) {
        dirtyBounds.setEmpty();
    }

    @Override
    protected void drawHatch(Canvas canvas, float srcX, float srcY) {
        float deltaX = srcX - position.x;
        float deltaY = srcY - position.y;
        float width = 2 * (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
        // The point snaps to its cell's centre; srcX 237 gives floor(2.37) = 2, so the centre x is
        // 250.
        float centrX = (float) (100 * (Math.floor(srcX / 100)) + 50);
        float centrY = (float) (100 * (Math.floor(srcY / 100)) + 50);

        float count = (float) Math.floor(random.nextFloat() * 10);
        float delta = width / count;
        for (int i = 0; i < count; i++) {
            path.reset();
            path.addCircle(centrX, centrY, (count - i) * delta, Path.Direction.CCW);
            canvas.drawPath(path, paint);
            recordPath(path);
        }
    }
}
