/*
 * Reuses QuadBrush's quadrilateral segments but switches the paint to a filled style after each
 * prepare and init.
 */
package com.galnovex.studio.brush;

import android.graphics.Paint;

public class FillQuadBrush extends QuadBrush {
    public FillQuadBrush(){
        init(1);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onInit() {
        super.onInit();
        paint.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void init(int flags) {
        super.init(flags);
        // Set after super.init so it replaces the 261 that QuadBrush assigns.
        this.type=269;
    }
}
