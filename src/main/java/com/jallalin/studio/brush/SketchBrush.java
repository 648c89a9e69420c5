/*
 * Thin black sketch brush with a fixed alpha. Its width takes a small random step on each redraw,
 * and prepare can pick a random color. Width and color are saved through a two-element params
 * array.
 */
package com.jallalin.studio.brush;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class SketchBrush extends BaseBrush {

	private String brushName = "SketchBrush";
	private Random random    = new Random();

	public SketchBrush() {
		configure(1);
	}

	public SketchBrush(int brushMode) {
		configure(brushMode);
	}

	protected float jitterWidth(float baseWidth) {
		// The step is one of -0.8, -0.4, 0, 0.4 or 0.8, so 1.5 becomes a value from 0.7 to 2.3
		// before clampWidth.
		float varied = baseWidth + 0.4f * (random.nextInt(5) - 2);
		return clampWidth(varied);
	}

	private void configure(int brushMode) {
		type		= 64;
		setMode(brushMode);
		size	    = 7.0f;
		minWidth	= 0.5f;
		width	   	= 1.5f;
		color		= Color.BLACK;
		jittered	= false;
		alpha		= 0xFF;

		paramCount	    = 2;
		tapered			= false;
	}

	@Override
    public void prepare() {
        saveState();
        if (useRandomColor && colorPicker != null) {
            this.color = colorPicker.randomColor();
        }
        updatePaint();
    }

	public void applyPaint(Paint paint) {
		// Stores the new width in the field, so the widths form a random walk across redraws
		// rather than varying around 1.5.
		width = jitterWidth(width);
		paint.setStrokeWidth(width);
	}

	@Override
	public void redraw() {
		// redraw resets only the alpha and the width. Color and style stay as updatePaint left
		// them.
		paint.setAlpha(alpha);
		applyPaint(paint);
	}

	@Override
	public void updatePaint() {
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		// Color and alpha come from the brush fields, as set by configure, prepare or setParams.
		paint.setColor(color);
		// Set after setColor, which would otherwise overwrite the alpha with the color's own alpha
		// channel.
		paint.setAlpha(alpha);
		paint.setStrokeWidth(width);
	}

	@Override
	public float[] getParams() {
		float[] params = new float[2];
		params[0] = width;
		// The int color is stored as a float and cast back in setParams.
		params[1] = color;
		return params;
	}

	public void refresh() {
		updatePaint();
	}

	@Override
	public void setParams(float[] params) {
		width = params[0];
		color = (int) params[1];
		refresh();
	}
}
