/*
 * Draws long, loose hairs from the current point toward points of recent matching layers. Each
 * qualifying point gets a segment set by one random fraction, plus sub-pixel jitter at its far
 * end. It walks back through at most count + 1 layers and returns at the first layer whose type is
 * neither 258 nor 256.
 */
package com.galnovex.studio.brush;

import android.graphics.Canvas;

import java.util.ArrayList;

import stroke.Layer;
import stroke.Point2;


public class LongFurBrush extends BaseBrush {
    private String tag = "LongFurBrush";

    public LongFurBrush() {
        setMode(1);
        count = 15;
    }

    @Override
    protected void setMode(int MODE) {
        super.setMode(MODE);
        type = 258;
    }

    @Override
    protected void drawFur(Canvas canvas, float x, float y) {
        int index = strokes.size() - 1;
        int lastIndex = index - count;// draw up to count previous layers
        if (lastIndex < 0) lastIndex = 0;


        for (; index >= lastIndex; index--) {
            Layer layer = strokes.get(index);
            if (layer.getBrushType() == 258 ||  // match what is here
                    layer.getBrushType() == 256) { // or do a regular draw

                ArrayList layerPoints = layer.points;
                for (int j = 0; j < layerPoints.size(); j++) {
                    // One seed per point is used for both ends of its segment.
                    float seed = random.nextFloat();// Uniformly distributed value
                    Point2 p = (Point2) layerPoints.get(j);
                    float dX = p.x - x;
                    float dY = p.y - y;
                    float dMag = dX * dX + dY * dY;
                    // Points within about 63.2 px qualify, with a drawing chance of 1 - dMag/4000:
                    // dMag 1000 gives 75%.
                    if (dMag < 4000 && random.nextFloat() > dMag / 4000) {
                        // The segment runs from a seed fraction of the way toward p to (1 - seed)
                        // of the way, so seed 0.25 spans 25% to 75%; each end coordinate also
                        // gains up to 1 px of noise.
                        float x2 = p.x - (dX * seed) + random.nextFloat();
                        float y2 = p.y - (dY * seed) + random.nextFloat();
                        strokePath.reset();
                        strokePath.moveTo(x + dX * seed, y + dY * seed);
                        strokePath.lineTo(x2 , y2);
                        canvas.drawPath(strokePath, paint);
                        unionDirtyRect(strokePath);
                    }
                }
            } else {
                // we broke the continuous line
                return;
            }

        }
    }

}
