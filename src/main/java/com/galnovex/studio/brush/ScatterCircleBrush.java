/*
 * Replaces the anchor circle with rings around the center of the 100-pixel grid cell holding the
 * current point; drawCircle only clears dirty, and drawEmpty draws the rings and unions their
 * bounds into dirty.
 */
package com.galnovex.studio.brush;

import android.graphics.Canvas;
import android.graphics.Path;

public class ScatterCircleBrush extends CircleBrush {

    public ScatterCircleBrush() {
        init(1);
    }

    @Override
    protected void drawCircle(Canvas canvas, float x, float y) {
        dirty.setEmpty();
    }

    @Override
    protected void init(int flags) {
        super.init(flags);
        // super.init has just set type 260, so it is overwritten here.
        type = 262;
    }

    @Override
    protected void drawEmpty(Canvas canvas, float x, float y) {
        float j;

        float dx;
        float dy;

        float dist;
        float max;
        float centerx;
        float centery;

        dx = x - anchor.x;
        dy = y - anchor.y;
        max = 100;

        dist = (float) Math.sqrt(dx * dx + dy * dy) * 2;

        // snap the center to the middle of a 100px grid cell
        float cx = (float) Math.floor(x / max);
        float cy = (float) Math.floor(y / max);

        centerx = cx * max + max / 2;
        centery = cy * max + max / 2;

        // A whole number from 0 to 9; at 0 the step is infinite or NaN, but the loop draws
        // nothing.
        j = (float) Math.floor(random.nextFloat() * 10);
        float step = dist / j;

        // Radii fall from j*step, twice the anchor distance, to step: anchor (250,100), point
        // (250,130) and j 3 give dist 60, center (250,150) and radii 60, 40, 20.
        for (int i = 0; i < j; i++) {
            circlePath.reset();
            circlePath.addCircle(centerx, centery, (j - i) * step, Path.Direction.CCW);
            canvas.drawPath(circlePath, paint);
            unionDirtyRect(circlePath);
        }
    }
}
