/*
 * Draws faint hair strokes from the current point toward the points of recent layers. drawFur
 * walks back from the newest layer and stops at the first layer whose type is neither this brush's
 * 263 nor 256. Each segment's alpha falls with distance, and the shared paint alpha is restored
 * afterwards.
 */
package com.galnovex.studio.brush;

import android.graphics.Canvas;

import java.util.ArrayList;

import stroke.Layer;
import stroke.Point2;

public class FadeBrush extends BaseBrush {
    public FadeBrush() {
        setMode(1);
        count = 15;
    }

    @Override
    protected void clearBounds(Canvas canvas, float x, float y)
    {
        // Only the dirty rectangle is emptied here; the canvas itself is not touched.
        dirty.setEmpty();
    }

    @Override
    protected void setMode(int MODE) {
        super.setMode(MODE);
        type = 263;
    }

    @Override
    protected void drawFur(Canvas canvas, float x, float y) {
        int index = strokes.size() - 1;
        // The range is inclusive: with 40 layers and count 15, indexes 39 down to 24 are checked,
        // so 16 layers.
        int lastIndex = index - count;// draw up to count previous layers
        if (lastIndex < 0) lastIndex = 0;


        for (; index >= lastIndex; index--) {
            Layer layer = strokes.get(index);
            if (layer.getBrushType() == 263 ||  // match what is here
                layer.getBrushType() == 256 ) { // or do a regular draw
                ArrayList layerPoints = layer.points;
                for (int j = 0; j < layerPoints.size(); j++) {
                    Point2 p = (Point2) layerPoints.get(j);
                    float dX = p.x - x;
                    float dY = p.y - y;
                    float dMag = dX * dX + dY * dY;
                    // dMag is the squared distance, so only points within about 31.6 px are used.
                    if (dMag < 1000) {
                        // Closer points are more opaque: dMag 250 gives factor 0.75, and with
                        // alpha 255 the fade is 0.75 × 0.4 × 255, which truncates to 76.
                        float factor = 1-dMag /1000;
                        double fade = factor * 0.4 * alpha;
                        paint.setAlpha((int) fade);
                        // After this scaling the segment runs from 20% of the way toward p to 90%
                        // of the way.
                        dX *= (0.2f);// fraction of the original length
                        dY *= (0.2f);
                        float x2 = p.x - dX*0.5f;
                        float y2 = p.y - dY*0.5f ;
                        strokePath.reset();
                        strokePath.moveTo(x + dX, y + dY);
                        strokePath.lineTo(x2,y2);
                        canvas.drawPath(strokePath, paint);
                        unionDirtyRect(strokePath);
                    }
                }
            } else {
                // we broke the continuous line
                break;
            }

        }
        // The loop changed the shared paint's alpha, so it is put back for later draws.
        paint.setAlpha(alpha);
    }

}
