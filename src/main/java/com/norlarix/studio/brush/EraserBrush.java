/*
 * Sets up a round, stroked paint whose SRC transfer mode writes the brush color and alpha straight
 * over the pixels beneath, without blending. The brush stores no per-stroke parameters, and
 * updatePaint only reapplies setupPaint.
 */
package com.norlarix.studio.brush;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Eraser brush; its paint uses the SRC transfer mode.
 */
public class EraserBrush extends Brush {

    private PorterDuffXfermode clearMode;
    private PorterDuffXfermode srcMode;

    public EraserBrush() {
        this.positionY = 60;
        this.positionX = 1;
        this.size = 5;
        this.smooth = false;
        this.type = 112;
        this.flags = 1;
        this.enabled = false;
        this.randomColor = false;
        this.paramCount = 0;

        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        srcMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);

        clipped = false;
    }

    @Override
    public void setupPaint() {
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.size);
        paint.setColor(color);
        // SRC replaces the destination pixels, so a transparent color leaves transparent pixels
        // under the stroke.
        paint.setXfermode(this.srcMode);
    }

    @Override
    public float[] getStrokeParams() {
        return null;
    }

    @Override
    public void setParams(float[] params) {
    }

    @Override
    public void updatePaint() {
        setupPaint();
    }

}
