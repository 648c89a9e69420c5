/*
 * Brush that paints nothing: drawStroke returns a fixed empty rect, and updatePaint only takes the
 * next color from the color source when one is set.
 */
package com.norlarix.studio.brush;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

public class ColorSampleBrush extends Brush {

	public ColorSampleBrush() {
		enabled = false;
		smoothing = false;
		color = Color.RED;
		type = 144;
		setFlags(6);
		hasStart = false;
		useSource = true;
		mode = 0;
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
		
		if (useSource) {
			if (colorSource != null) {
				color = colorSource.nextRandom();
			}
		}
	}

	/**
	 * Never changed, so every draw reports no dirty area.
	 */
	Rect emptyRect = new Rect();

	@Override
	protected Rect drawStroke(Canvas canvas) {

		return emptyRect;
	}

}
