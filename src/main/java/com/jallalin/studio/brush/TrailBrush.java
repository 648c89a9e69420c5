/*
 * Draws faded short lines from (x, y) toward every point, within about 31.6 pixels, of the latest
 * run of matching strokes; strokes, paint, path and alpha come from BaseBrush2, and the paint's
 * alpha is restored after drawing.
 */
package com.jallalin.studio.brush;

import android.graphics.Canvas;

import java.util.ArrayList;

import com.jallalin.studio.stroke.Stroker;
import com.jallalin.studio.stroke.StrokePoint;

public class TrailBrush extends BaseBrush2 {
    /**
     * setTrailType runs the override below, so type ends up 263; a trailLength of 15 lets
     * drawTrail scan up to 16 strokes, e.g. indices 19 down to 4 when there are 20.
     */
    public TrailBrush() {
        setTrailType(1);
        this.trailLength = 15;
    }

    @Override
    protected void clearBounds(Canvas canvas, float x, float y) {
        this.bounds.setEmpty();
    }

    @Override
    protected void setTrailType(int trailType) {
        super.setTrailType(trailType);
        this.type = 263;
    }

    // Draws short fading lines from points of the most recent trail strokes toward (x, y)
    @Override
    protected void drawTrail(Canvas canvas, float x, float y) {
        int index = this.strokes.size() - 1;
        int firstIndex = index - trailLength;
        if (firstIndex < 0) {
            firstIndex = 0;
        }
        while (index >= firstIndex) {
            Stroker stroker = (Stroker) this.strokes.get(index);
            // The scan stops at the first stroke whose state type is neither 263 nor 256, so only
            // an unbroken run of recent matching strokes contributes.
            if (stroker.getStateType() == 263 || stroker.getStateType() == 256) {
                ArrayList arrayList = stroker.points;
                int pointIndex = 0;
                while (true) {
                    if (pointIndex < arrayList.size()) {
                        StrokePoint strokePoint = (StrokePoint) arrayList.get(pointIndex);
                        float dx = strokePoint.x - x;
                        float dy = strokePoint.y - y;
                        float distSq = (dx * dx) + (dy * dy);
                        if (distSq < 1000.0f) {
                            // Opacity falls linearly with squared distance: at distSq 500 and
                            // alpha 255 it is (1 - 0.5) * 0.4 * 255 = 51.
                            paint.setAlpha((int) ((1.0f - (distSq / 1000.0f)) * 0.4 * alpha));
                            // endX equals x + 0.9 * dx and the start is x + 0.2 * dx, so each
                            // segment covers 20% to 90% of the way from (x, y) to the point.
                            float endX = strokePoint.x - (dx * 0.1f);
                            float endY = strokePoint.y - (dy * 0.1f);
                            path.reset();
                            path.moveTo((dx * 0.2f) + x, (0.2f * dy) + y);
                            path.lineTo(endX, endY);
                            canvas.drawPath(this.path, paint);
                            clearPath(path);
                        }
                        pointIndex++;
                    } else {
                        break;
                    }
                }
            } else {
                break;
            }
            index--;
        }
        paint.setAlpha(this.alpha);
    }
}
