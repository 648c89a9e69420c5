/*
 * Draws every stroke segment as a closed four-sided band centred on the line from the last point
 * to the new one, then grows the dirty bounds by that band.
 */
package com.norlarix.studio.brush;

import android.graphics.Canvas;

public class BandBrush extends CircleBrush {
    public BandBrush() {
        configure(1);
    }

    @Override
    protected void drawSegment(Canvas canvas, float x, float y) {
        this.strokePath.reset();
        float dx = x - this.lastPoint.x;
        float dy = y - this.lastPoint.y;
        // Turns the segment vector a quarter turn, giving about (-dy, dx); for dx=3, dy=4 that is
        // (-4, 3), so the band's half-width equals the segment length 5.
        float cx = (float) ((Math.cos(Math.PI / 2.0d) * ((double) dx)) - (Math.sin(Math.PI / 2.0d) * ((double) dy)));
        float cy = (float) ((((double) dx) * Math.sin(Math.PI / 2.0d)) + (((double) dy) * Math.cos(Math.PI / 2.0d)));
        this.strokePath.moveTo(this.lastPoint.x - cx, this.lastPoint.y - cy);
        this.strokePath.lineTo(this.lastPoint.x + cx, this.lastPoint.y + cy);
        this.strokePath.lineTo(x + cx, y + cy);
        this.strokePath.lineTo(x - cx, y - cy);
        this.strokePath.lineTo(this.lastPoint.x - cx, this.lastPoint.y - cy);
        this.strokePath.close();
        canvas.drawPath(this.strokePath, this.paint);
        updateBounds(this.strokePath);
    }

    @Override
    protected void configure(int mode) {
        super.configure(mode);
        this.type = 261;
    }
}
