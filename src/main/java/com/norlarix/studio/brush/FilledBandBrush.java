/*
 * Band brush that sets its paint to FILL after each superclass setup or update, so the four-sided
 * band is painted solid rather than outlined.
 */
package com.norlarix.studio.brush;

import android.graphics.Paint;

public class FilledBandBrush extends BandBrush {
    public FilledBandBrush() {
        configure(1);
    }

    @Override
    public void setupPaint() {
        super.setupPaint();
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void configure(int mode) {
        super.configure(mode);
        this.type = 269;
    }

    @Override
    public void updatePaint() {
        super.updatePaint();
        this.paint.setStyle(Paint.Style.FILL);
    }
}
