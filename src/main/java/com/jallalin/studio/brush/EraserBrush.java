/*
 * Sets up a round stroke paint whose width is the brush spacing and whose transfer mode is SRC.
 * prepare only calls applyState, so no random colour is ever chosen, and useRandomColor is set
 * false in the constructor.
 */
package com.jallalin.studio.brush;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class EraserBrush extends BaseBrush {

    @Override
    public float[] getParams() {
        return null;
    }

    @Override
    public void setParams(float[] params) {}

    private PorterDuffXfermode clearMode;
    private PorterDuffXfermode srcMode;

    public EraserBrush()
    {
        width = 60.0f;
        scale = 1.0f;
        spacing = 5f;
        looped = false;
        size = 0x70;
        layerCount = 1;
        randomized = false;
        useRandomColor = false;
        paramCount = 0;

        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        srcMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);

        useShader = false;
    }

    public void prepare()
    {
        applyState();
    }

    public void applyState()
    {
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(spacing);
        paint.setColor(color);
        // With SRC the paint's colour and alpha replace the pixels underneath instead of blending,
        // so a transparent colour leaves transparent pixels behind.
        paint.setXfermode(srcMode);
    }
}
