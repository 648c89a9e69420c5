/*
 * Sets up a filled, anti-aliased paint from the brush colour and alpha; it has no stroke
 * parameters to save or restore. updatePaint may first take a random colour from the colour
 * source.
 */
package com.norlarix.studio.brush;

import android.graphics.Paint;
import android.util.Log;
import com.norlarix.color.RandomColorPicker;

public class ShapeBrush extends Brush {
    private String tag = "ShapeBrush";

    public ShapeBrush(int mode) {
        this.type = 51;
        setFlags(mode);
        this.positionY = 0.0f;
        this.positionX = 0.0f;
        this.size = 0.0f;
        this.isDotted = true;
        this.smoothed = true;
        // -65536 is 0xFFFF0000, opaque red in ARGB.
        this.color = -65536;
    }

    @Override
    public void setupPaint() {
        this.paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.color);
        this.paint.setAlpha(this.alpha);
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
        if (this.useSource) {
            RandomColorPicker randomColorPicker = this.colorSource;
            if (randomColorPicker != null) {
                this.color = randomColorPicker.nextRandom();
            } else {
                // Without a picker the old colour is kept and only an error is logged.
                Log.e(this.tag, "no random color picker");
            }
        }
        setupPaint();
    }
}
