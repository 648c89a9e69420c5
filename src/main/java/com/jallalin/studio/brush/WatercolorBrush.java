/*
 * Strokes with a wide, butt-capped, semi-transparent paint whose alpha gets a random nudge on
 * every prepare and stays between 40 and 80. prepare saves state, may pick a random color and
 * nudges alpha, then calls applyState to push color and alpha into the paint.
 */
package com.jallalin.studio.brush;

import android.graphics.Paint;

import java.util.Random;

public class WatercolorBrush extends BaseBrush {
	protected Random random = new Random();
	private String logTag = "WatercolorBrush";
	private int minValue = 40, maxValue = 80;

	public WatercolorBrush(int level) {
		super();

		minSize = 40;
		maxSize = 4;
		fixedSize = 100;
		alpha = 80;
		tapered = true;
		styleId = 55;
		fillEnabled = false;

		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.BUTT);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(fixedSize);
		setLevel(level);
		alphaBlend = false;
	}

	protected int jitterClamped(int sourceValue, Random random) {
		// nextInt(21) gives 0..20, so the jitter is -10..10; alpha 75 plus 9 gives 84, which is
		// clamped to 80.
		int jitter = random.nextInt(21) - 10; // jitter by up to 10 in both directions
		return Math.min(Math.max(sourceValue + jitter, minValue), maxValue);
	}

	@Override
	public void prepare() {
		saveState();
		if (useRandomColor) {
			color = sourceColor(random);
		}
		alpha = jitterClamped(alpha, random);
		applyState();
	}

	@Override
	public void applyState() {
		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.BUTT);
		paint.setStyle(Paint.Style.STROKE);
		// The width is set to 100 here, not taken from fixedSize.
		paint.setStrokeWidth(100);
		paint.setColor(color);
		paint.setAlpha(alpha);
	}

	@Override
	public float[] getParams() {
		return new float[] { alpha };
	}

	@Override
	public void setParams(float[] args) {
		// Expects at least one element, the alpha at index 0 as getParams returns it; applyState
		// pushes it into the paint at once.
		alpha = (int) args[0];
		applyState();
	}

	@Override
	public void onUp() {
	}

	/**
	 * Obtain the color from the assigned color picker if there is one, else
	 * return red.
	 * */
	protected int sourceColor(Random random) {
		return (colorPicker != null) ? colorPicker.randomColor() : 0xFFFF0000;
	}
}
