/*
 * Ink pen brush with round caps and joins. Its stroke width takes a small random step on each
 * prepare and redraw, kept between minWidth and maxWidth. prepare can also pick a random color,
 * and the width is the only value saved and restored through the params array.
 */
package com.jallalin.studio.brush;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class PenInkBrush extends BaseBrush {

	private Random		random     = new Random();
	private String brushName = "PenInkBrush";

	/**
	 * Upper bound used by clampWidth. setWidth replaces it.
	 */
	protected float 	maxWidth	= 50.0f;

	public PenInkBrush() {
		seed   		      = random.nextInt(256);
		size 			    = 15.0f;
		minWidth     = 1.0f;
		width		       = 3.5f;
		scale				=	1.5f;
		filled       = false;
		animated     = true;
		color        = Color.BLACK;
		type         = 41;
		setMode(6);
		jittered	    = false;
		useRandomColor = true;
		paramCount	= 1;
	}

	private float randomWidth(float w, Random random) {
		// nextInt(5) - 2 gives -2..2, so each step is one of -1.2, -0.6, 0, 0.6 or 1.2. For
		// example, 3.5 becomes a value from 2.3 to 4.7 before clamping.
		return clampWidth(w + 0.6f * (random.nextInt(5) - 2));
	}

	@Override
	protected float clampWidth(float newWidth) {
		return Math.max(minWidth, Math.min(maxWidth, newWidth));
	}

	/**
	 * jitter the width of the stroke
	 * pick a random color if enabled
	 */
	@Override
	public void prepare() {
		// The state is saved before the color and width are changed below.
		saveState();

		// The color is replaced only when random color is enabled and a picker exists. Otherwise
		// the current color stays.
		if (useRandomColor && colorPicker != null) {
			this.color = colorPicker.randomColor();
		}

		jitter(paint, random);
	}

	@Override
	public void redraw() {
		jitter(paint, random);
	}

	public void jitter(Paint paint, Random random) {
		width = randomWidth(width, random);
		updatePaint();
	}

	@Override
	public void updatePaint() {
		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(width);
		paint.setColor(color);
	}

	@Override
	public float[] getParams() {
		float[] params = new float[1];
		params[0] = width;
		return params;
	}

	public void refresh() {
		updatePaint();
	}

	@Override
	public void setWidth(float newWidth) {
		// The new width also becomes the cap, so later random steps can only keep or narrow it.
		// After setWidth(8), the width never exceeds 8.
		maxWidth = newWidth;
		width    = clampWidth(newWidth);
	}

	@Override
	public void setColor(int color) {
		// Only the field is stored. The paint takes the color on the next updatePaint, which
		// prepare, jitter and refresh call.
		this.color = color;
	}

	@Override
	public void setParams(float[] params) {
		// Expects at least one element. The restored width is applied without clamping.
		width = params[0];
		refresh();
	}
}
