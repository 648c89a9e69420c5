/*
 * Passes the image through toneFilter, a q_2 blur stage and a d_2 stage in that order. J and K
 * forward every key to toneFilter, so the brightness, contrast and saturation sliders behave
 * exactly as in BrightnessContrastFilter2, and other keys read 0.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.d_2;
import project.android.imageprocessing.filter.effect.q_2;

/**
 * Effect filter that simulates a pencil drawing
 *
 */
public class PencilEffectFilter extends GroupFilter {
	BrightnessContrastFilter2 toneFilter;
	
	public PencilEffectFilter(Context context) {
		toneFilter = new BrightnessContrastFilter2();
		q_2 blurFilter = new q_2(0.35f,0.5f,4.0f);
		d_2 highlightFilter = new d_2(2.0f);
		toneFilter.addTarget(blurFilter);
		blurFilter.addTarget(highlightFilter);
		highlightFilter.addTarget(this);
		// Only toneFilter receives the group's input, and only highlightFilter's output leaves the
		// group.
		registerInitialFilter(toneFilter);
		registerFilter(blurFilter);
		registerTerminalFilter(highlightFilter);
	}
	
	@Override
	public float J(String key) {
		return toneFilter.J(key);
	}

	@Override
	public void K(String key, float value) {	
		toneFilter.K(key,value);
	}


}
