/*
 * Filled-shape brush with zero size and widths and red as the default color. prepare can swap in a
 * random color, then restyles the paint for solid fill. It saves no params.
 */
package com.jallalin.studio.brush;

import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

public class ShapeBrush extends BaseBrush {

	private String brushName = "ShapeBrush";

	public ShapeBrush(int brushMode) {
		type		= 51;
		setMode(brushMode);
		size	    = 0.0f;
		minWidth	= 0.0f;
		width	   	= 0.0f;
		filled 		= true;
		jittered 	= true;
		color		= Color.RED;
	}

    @Override
    public void prepare() {
        if (useRandomColor) {
			if (colorPicker != null) {
				this.color = colorPicker.randomColor();
			} else {
				// Logs the problem and keeps the current color.
				Log.e(brushName, "no random color picker");
			}
        }
        updatePaint();
    }

    @Override
	public void updatePaint() {
		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		// Alpha is set after the color, because Paint.setColor also replaces the alpha channel.
		paint.setAlpha(alpha);
	}

	@Override
	public float[] getParams() {
		// Callers get null rather than an array, because this brush saves no params.
		return null;
	}

	@Override
	public void setParams(float[] params) {

	}
}
