/*
 * Draws faint lines from the current point to nearby points of recent layers made with type 259 or
 * 256, scanning at most the last 16 layers from newest to oldest and stopping at the first layer
 * of another type.
 */
package com.galnovex.studio.brush;

import android.graphics.Canvas;

import stroke.Layer;
import stroke.Point2;

import java.util.ArrayList;

public class SketchWebBrush extends BaseBrush {
    private String tag="SketchWebBrush";

    public SketchWebBrush(){
        super();
        setType(1);
        count=15;
    }

    @Override
    protected void setType(int type){
        super.setType(type);
        // The type ends as 259 whatever argument is passed.
        this.type=259;
    }

    @Override
    protected void drawSketchLines(Canvas canvas, float x, float y){
        // A squared distance of 2500 means points within 50 pixels.
        float dmin=2500;
        int start = strokes.size()-1-count;// only the most recent layers are checked
        if(start<0) start=0;
        int i=strokes.size()-1;

        // Lines use half the stroke alpha, restored after the scan.
        paint.setAlpha(alpha/2);
        while(i>=start){
            Layer layer=strokes.get(i);

            if(layer.getBrushType()!=259 &&
                    layer.getBrushType()!=256)
                break;
            ArrayList<Point2> pline = layer.points;
            int k=0;
            while(k<pline.size()) {
                // This extra draw advances the generator once per point; the test below then
                // connects about one in five nearby points.
                random.nextFloat();
                Point2 curve_point = pline.get(k);
                float dx=curve_point.x-x;
                float dy=curve_point.y-y;
                // connect to some of the nearby points of earlier strokes
                if((dx*dx+dy*dy)<dmin && random.nextFloat()>.8){
                    linePath.reset();
                    linePath.moveTo(x,y);
                    linePath.lineTo(curve_point.x,curve_point.y);
                    canvas.drawPath(linePath, paint);
                    unionDirtyRect(linePath);
                }
                k++;
            }
            i--;
        }
        paint.setAlpha(alpha);
    }
}
