package com.norlarix.studio.brush;

import android.graphics.Paint;

import java.util.Random;

/**
 * Draws ink strokes with a jittered width.
 *
 */
public class PenInkBrush extends Brush {
	
	/** Random instance for random value generation */
	private Random random4 = new Random();
	private String logTag5 = "PenInkBrush";
	/** Maximum brush size */
	protected float maxWidth = 50;  //maximum size of the brush (or null)
	
	public PenInkBrush() {
		// colorSeed is in 0 to 255.
		colorSeed = random4.nextInt(256);
		positionY = 15;
		positionX = 1.0f;
		size = 3.5f;
		baseScale = 1.5f;
		randomWidth = false;
		smoothEnabled = true;
		color = 0xff000000;
		type = 41;
		setFlags(6);
		enabled = false;
		followColor = true;
		
		paramCount = 1;
	}
	
	/**
	 * Creates a random width value based on the current width plus or minus 
	 */
	private float jitterWidth(float w, Random rnd) {
		float s = 0.6f;
		int amount = 5;
		// t is in -2..2, so width moves by at most 1.2 per call before clamping. A size of 3.5 can
		// become 2.3 to 4.7.
		float t = rnd.nextInt(amount) - amount / 2;
		float width = w + t * s;
		float v = adjustSize(width);
		return v;
	}
	
	/**
	 * Applies a new random width to the paint
	 */
	public void preparePaint() {
		updateWidth(paint, random4);
	}
	
	/**
	 * Set style flags
	 */
	public void setupPaint() {
		
		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(size);
		paint.setColor(color);
	}
	
	/**
	 * Returns an array containing the stroke width
	 */
	public float[] getStrokeParams() {
		float[] p = new float[1];
		p[0] = size;
		return p;
	}
	
	/**
	 * Adjust the stroke width of the paint instance
	 */
	public void updateWidth(Paint p, Random r) {
		
		size = jitterWidth(size, r);
		
		setupPaint();
	
	}
	
	/**
	 * Applies the current style to the paint
	 */
	public void applyPaint() {
		
		setupPaint();
	
	}
	
	/**
	 * Set the width of the pen. Ratio value between min and max.
	 * @param w Width percent 0-100
	 */
	public void setSizeValue(float w) {
		// w becomes both the upper limit and the size, so size equals w unless w is below
		// positionX.
		maxWidth = w;
		size = adjustSize(w);
	}
	
	/**
	 * Restores the stroke width from a parameter array
	 */
	public void setParams(float[] params) {
		// Expects at least one element, in the layout returned by getStrokeParams.
		size = params[0];
		applyPaint();
	}
	
	/**
	 * Return a size value between the maximum size and the minimum 
	 */
	protected float adjustSize(float size) {
		// Clamps to [positionX, maxWidth]. If positionX exceeds maxWidth, positionX wins.
		return Math.max(positionX, Math.min(maxWidth, size));
	}
	
	public void updatePaint() {
		resetSize();
		// Color changes only when followColor is set and a color source exists.
		if (followColor && colorSource != null) {
			color = colorSource.nextRandom();
		}
		updateWidth(paint, random4);
	}
	
	public void setColor(int c) {
		color = c;
	}
}
