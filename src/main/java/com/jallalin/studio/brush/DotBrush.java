/*
 * Sets up an anti-aliased, round-capped fill paint with red as the starting colour and spacing 5.
 * prepare reapplies the paint settings and pushes the current colour, so a colour changed after
 * construction reaches the paint only when prepare runs.
 */
package com.jallalin.studio.brush;

import android.graphics.Paint;

public class DotBrush extends BaseBrush {

    @Override
    public float[] getParams() {
        return null;
    }

    @Override
    public void setParams(float[] params) {}

    public DotBrush()
    {
        width = 8.0f;
        scale = 1.0f;
        spacing = 5f;
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.FILL);
        looped = false;
        size = 0x32;
        randomized = true;
        color = 0xffff0000;
    }

    public void prepare()
    {
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }
}
