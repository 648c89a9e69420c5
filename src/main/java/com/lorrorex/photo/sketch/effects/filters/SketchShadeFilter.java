/*
 * Runs toneFilter, then a u_2 levels stage with arguments (1, 1.0), then a d_2 stage. J and K
 * forward every key to toneFilter. This d_2 is imported from the base filter package, not the
 * effect package used by PencilEffectFilter.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.d_2;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.processing.u_2;

/**
 * Effect filter that simulates a pencil drawing
 *
 */
public class SketchShadeFilter extends GroupFilter {
	BrightnessContrastFilter2 toneFilter;
	
	public SketchShadeFilter(Context context) {
		toneFilter = new BrightnessContrastFilter2();
		u_2 levelFilter = new u_2(1,1.0f);
		d_2 highFilter = new d_2();
		toneFilter.addTarget(levelFilter);
		levelFilter.addTarget(highFilter);
		highFilter.addTarget(this);
		// Only toneFilter is an entry point, so every slider change affects the image before the
		// levels stage.
		registerInitialFilter(toneFilter);
		registerFilter(levelFilter);
		registerTerminalFilter(highFilter);
	}
	
	@Override
	public float J(String key) {
		return toneFilter.J(key);
	}

	@Override
	public void K(String key, float value) {
		toneFilter.K(key, value);
	}


}
