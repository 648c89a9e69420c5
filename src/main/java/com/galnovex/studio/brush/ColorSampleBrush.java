/*
 * Draws nothing: drawStroke returns a Rect that is never changed, and before a stroke the brush
 * only takes its color from colorSource when tilt is on.
 */
package com.galnovex.studio.brush;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

public class ColorSampleBrush extends Brush {

    Rect sampleRect = new Rect();

    {
        hasFill = false;
        hasShadow = false;
        color = Color.RED;
        type = 144;

        // Flags 6 turn on tilt and speed and store 6 in mode; the next usesTilt assignment keeps
        // it true.
        setFlags(6);
        isFirst = false;
        usesTilt = true;
        state = 0;
    }

    @Override
    public float[] getValues() {
        return null;
    }

    @Override
    public void onPrepare() {
        // take the color from the color source when tilt is used
        if (usesTilt) {
            if (colorSource != null) {
                // Without a colorSource the color stays as it was, red by default.
                color = colorSource.nextBandColor();
            }
        }

    }

    @Override
    public void setValues(float[] values) {

    }

    @Override
    protected Rect drawStroke(Canvas canvas) {
        return sampleRect;
    }

}
