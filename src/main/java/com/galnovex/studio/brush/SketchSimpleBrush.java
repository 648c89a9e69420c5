/*
 * Brush of type 264 whose strokeAt calls clearBounds and records the position in point without
 * drawing, then returns the dirty rectangle.
 */
package com.galnovex.studio.brush;

import android.graphics.Canvas;
import android.graphics.Rect;

public class SketchSimpleBrush extends BaseBrush {
    private String tag = "Sketch Simple Brush";
    public SketchSimpleBrush() {
        setMode(1);
        count = 0;
    }

    @Override
    protected void setMode(int MODE) {
        super.setMode(MODE);
        type = 264;
    }

    @Override
    public Rect strokeAt(Canvas canvas, float x, float y)
    {
        clearBounds(canvas,x,y);
        point.x=x;
        point.y=y;

        return dirty;
    }

}
