package com.jallalin.studio.draw.preset;

import android.graphics.Color;

import java.util.Random;

import com.jallalin.studio.brush.BaseBrush;

public abstract class BrushPreset {
	public float scale = 1;
	protected Random random = new Random();
	protected int index = 0;
	protected static int counter = 0;

	/**
	 * Generate a color variant: white on every tenth call, black on every
	 * other fifth call, otherwise a random opaque color.
	 */
	public int nextColor() {
		int result;
		
		// counter is static, so one sequence is shared by all presets. Calls 0, 10 and 20 give
		// white, calls 5 and 15 give black, and each channel is 0 to 254.
		if (counter % 10 == 0) {
			result = Color.WHITE;
		} else if (counter % 5 == 0) {
			result = Color.BLACK;
		} else {
			result = Color.argb(255, random.nextInt(255), random.nextInt(255), random.nextInt(255));			
		}
		
		++counter;
		return result;
	}

	public int getAlpha() {
		return 255;			
	}

	/** Whether the preset brings its own background; otherwise the painting's stays. */
	public boolean isCustomBackground() {
		return false;
	}

	public int getBackgroundColor() {
		return Color.WHITE;
	}

	abstract public int nextBrushType();
	abstract public String getName();
	abstract public boolean isEnabled();
	abstract public boolean isReady();
	abstract public void applyTo(BaseBrush brush);
	abstract public int getStyle();
	abstract public boolean isPattern();
}
