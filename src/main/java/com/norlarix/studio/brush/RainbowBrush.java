package com.norlarix.studio.brush;

import android.graphics.Paint;
import android.graphics.SweepGradient;

import java.util.Random;

/**
 * Draws a series of connected quadratic curves using random colors.
 * 
 *
 */
public class RainbowBrush extends Brush {
	
	/** A sweep gradient used to generate the rainbow color */
	protected SweepGradient gradient;
	protected boolean useAlpha;
	private String logTag2 = "RainbowBrush";
	/** Maximum brush size */
	protected float maxSize = 50;  //maximum size of the brush (or null)

	/**
	 * Constructor 
	 */
	public RainbowBrush() {
		alpha = 255;
		positionY = 30;
		positionX = 4.0f;
		size = 6.0f;
		baseScale = 2.0f;
		type = 39;
		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(size);
		followColor = true;
		paramCount = 2;
		
		cycleEnabled = false;
		setFlags(6);
		seed = System.currentTimeMillis();
	}
	
	/**
	 * Applies a new random width and color to the paint
	 */
	public void preparePaint() {
		applyRandomStyle(paint, random);
	}
	
	/**
	 * Set style flags
	 */
	public void setupPaint() {
		
		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		
		if (useAlpha)
			paint.setAlpha(alpha);
		else
			paint.setAlpha(0xff);
		paint.setStrokeWidth(size);
		paint.setColor(color);
		// While a shader is set it supplies the stroke colors in place of the paint color.
		if (gradient != null)
			paint.setShader(gradient);
	}
	
	/**
	 * Return and array containing stroke width and color
	 * @return Array of float values
	 */
	public float[] getStrokeParams() {
		float[] p = new float[paramCount];
		p[0] = size;
		// setParams expects the same order: size at 0, color at 1.
		p[1] = (float)color;
		return p;
	}
	
	/**
	 * Creates a random width value based on the current width plus or minus 
	 */
	protected float jitterWidth(float w, Random rnd) {
		float s = 0.4f;
		int amount = 5;
		// t is in -2..2, so width changes by at most 0.8 per call. A size of 6.0 becomes 5.2 to
		// 6.8 before clamping.
		float t = rnd.nextInt(amount) - amount / 2;
		float width = w + t * s;
		float v = adjustSize(width);
		return v;
	}
	
	/**
	 * Picks the next sequential color of the color source
	 */
	protected int pickColor (Random rnd) {
		int c = 0xffff0000;
		
		if (colorSource != null)
			c = colorSource.nextSequential();
		return c;
	}
	
	/**
	 * Sets the style and stroike color of a paint instance.
	 * @param p Paint to update
	 * @param r Random generator for the width jitter
	 */
	public void applyRandomStyle(Paint p, Random r) {
		
		float sz = jitterWidth(size, r);
		size = sz; 
		
		// Colors follow the source's sequential order, falling back to opaque red without a
		// source.
		int c = pickColor(random);
		color = c;
		p.setAlpha(255);
		p.setStrokeWidth(sz);
		p.setColor(c);
	}
	
	/**
	 * Empty hook taking a random generator
	 */
	protected void onRandomize(Random r) {
	}
	
	
	/**
	 * Applies the current stroke values to the paint
	 */
	public void applyStroke() {
		
		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		
		if (useAlpha)
			paint.setAlpha(alpha);
		else
			paint.setAlpha(0xff);
		paint.setStrokeWidth(size);
		paint.setColor(color);
		if (gradient != null)
			paint.setShader(gradient);
		
	}
	
	/**
	 * Set the width of the pen. Ratio value between min and max.
	 * @param w Width percent 0-100
	 */
	public void setSizeValue(float w) {
		maxSize = w;
		size = adjustSize(w);
	}
	
	/**
	 * Set the width setting of the brush to both line width 
	 * and displacement distance from position
	 */
	public void setPosition(float x, float y) {
		// y serves as both positionY and the upper size limit, so size is re-clamped to [x, y].
		positionY = y;
		positionX = x;
		maxSize = y;
		size = adjustSize(size);
	}
	
	/**
	 * Limits the maximum size to positionY for the style flags
	 */
	public void setFlags(int flags) {
		super.setFlags(flags);
		// With flags 6 the upper size limit follows positionY. The constructor calls this after
		// setting positionY to 30, so maxSize starts at 30.
		if (flags == 6) {
			maxSize = positionY;
		}
	}
	/**
	 * Restores stroke width and color from a parameter array
	 */
	public void setParams(float[] params) {
		size = params[0];
		color = (int)params[1];
		applyStroke();
	}

	/**
	 * Return a size value between the maximum size and the minimum 
	 */
	protected float adjustSize(float size) {
		// Clamps to [positionX, maxSize]. If positionX exceeds maxSize, positionX wins.
		return Math.max(positionX, Math.min(maxSize, size));
	}
	
	public void updatePaint() {
		resetSize();
		// Size is reset first so the jitter applies to the reset value.
		applyRandomStyle(paint, random);
	}
}
