/*
 * Configures a brush whose paint fills shapes with round caps and joins; updatePaint reapplies
 * that style along with the current color, and the brush stores no per-stroke parameters.
 */
package com.norlarix.studio.brush;

import android.graphics.Paint;

/**
 * Brush with a round, filled paint.
 */
public class DotBrush extends Brush {

    public DotBrush() {

        // Brush state.
        this.positionY = 8;
        this.positionX = 1;
        this.size = 5;
        this.smooth = false;
        this.type = 50;
        this.enabled = true;

        this.paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStyle(Paint.Style.FILL);

        // Packed ARGB color int, the form Paint.setColor takes; updatePaint copies it onto the
        // paint.
        this.color = -65536;

    }

    @Override
    public float[] getStrokeParams() {
        // Null, together with the empty setParams, means nothing brush-specific is saved with a
        // stroke.
        return null;
    }

    @Override
    public void setParams(float[] params) {
    }

    @Override
    public void updatePaint() {

        this.paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStyle(Paint.Style.FILL);

        this.paint.setColor(color);
    }
}
