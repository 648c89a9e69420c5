/*
 * Draws nothing of its own here. computeBounds always returns the same Rect instance, so anyone
 * keeping the result sees later changes to it. prepare only swaps in a random colour when
 * useRandomColor is set and a colorPicker exists.
 */
package com.jallalin.studio.brush;

import android.graphics.Canvas;
import android.graphics.Rect;

public class RectBrush extends BaseBrush {

    @Override
    public float[] getParams() {
        return null;
    }

    @Override
    public void setParams(float[] params) {}

    Rect bounds; // a single dirty rect always returned

    public RectBrush() {
        bounds = new Rect();
        looped = false;
        repeatSegments = false;
        color = 0xffff0000;
        size = 0x90;
        setMode(6);
        randomized = false;
        useRandomColor = true;
        paramCount = 0;
    }

    protected Rect computeBounds(Canvas canvas) {
        // always the same rect, never filled in here
        return bounds;
    }


    public void prepare() {
        if (useRandomColor && colorPicker != null)
            color = colorPicker.randomColor();
    }
}
