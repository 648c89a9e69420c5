/*
 * Fills shapes with a round-joined, anti-aliased fill paint whose default colour is red. onPrepare
 * applies those settings again along with the current colour.
 */
package com.galnovex.studio.brush;

import android.graphics.Paint;

public class FillBrush extends Brush {

    public FillBrush() {
        spacingY = 8.0f;
        spacingX = 1.0f;
        size = 5.0f;
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(android.graphics.Paint.Style.FILL);
        hasFill = false;
        type = 50;
        isFirst = true;
        color = 0xffff0000;
    }
    @Override
    public void onPrepare() {
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(android.graphics.Paint.Style.FILL);
        // A change to color reaches the paint only when onPrepare runs.
        paint.setColor(color);
    }
    @Override
    public float[] getValues() {
        return null;
    }

    @Override
    public void setValues(float[] values) {

    }
}
