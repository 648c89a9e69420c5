/*
 * Draws fur: random short strokes centred on the current point and aimed at points of recent
 * matching layers. It walks back through at most count + 1 layers and returns at the first layer
 * whose type is neither 257 nor 256.
 */
package com.galnovex.studio.brush;

import android.graphics.Canvas;

import java.util.ArrayList;

import stroke.Layer;
import stroke.Point2;


public class FurBrush extends BaseBrush {
    private String tag = "FurBrush";

    public FurBrush() {
        setMode(1);
        count = 15;
    }
    // set the mode
    @Override
    protected void setMode(int MODE) {
        super.setMode(MODE);
        type = 257;
    }

    @Override
    protected void drawFur(Canvas canvas, float x, float y) {
        int index = strokes.size() - 1;
        int lastIndex = index - count;// draw up to count previous layers
        if (lastIndex < 0)  lastIndex = 0;


        for (; index >= lastIndex; index--) {
            Layer layer = strokes.get(index);
            if (layer.getBrushType() == 257 ||  // match what is here
                layer.getBrushType() == 256 ) { // or do a regular draw
                ArrayList layerPoints = layer.points;
                for (int j = 0; j < layerPoints.size(); j++) {
                    Point2 p = (Point2) layerPoints.get(j);
                    float dX = p.x - x;
                    float dY = p.y - y;
                    float dMag = dX * dX + dY * dY;
                    // Points within about 44.7 px qualify, and a nearer point is likelier to draw:
                    // dMag 500 draws with a 75% chance.
                    if (dMag < 2000 && random.nextFloat() > dMag / 2000) {
                        // The segment is centred on the current point, and its total length equals
                        // the distance to p.
                        dX *= (1 / 2f);// half the original length
                        dY *= (1 / 2f);
                        strokePath.reset();
                        strokePath.moveTo(x + dX, y + dY);
                        strokePath.lineTo(x - dX, y - dY);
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
