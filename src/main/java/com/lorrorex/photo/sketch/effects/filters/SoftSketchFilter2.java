/*
 * Passes the image through toneFilter, a u_2 levels stage with arguments (1, 2.0) and a
 * colour-package q_2 stage with 0.4. J and K forward every key to toneFilter. This q_2 is a
 * different class from the effect q_2 used by the pencil filters.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.colour.q_2;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.processing.u_2;

/**
 * Picture style filter that simulates a soft pencil drawing
 *
 */
public class SoftSketchFilter2 extends GroupFilter {
	BrightnessContrastFilter2 toneFilter;
	
	public SoftSketchFilter2(Context context) {
		 toneFilter = new BrightnessContrastFilter2();
		 u_2 levelFilter = new u_2(1,2.0f);
		 q_2 tf = new q_2(0.4f);
		 toneFilter.addTarget(levelFilter);
		 levelFilter.addTarget(tf);
		 tf.addTarget(this);
		 
		 // Only toneFilter takes the group's input, so the brightness, contrast and saturation
		 // changes are applied before the levels stage.
		 registerInitialFilter(toneFilter);	 
		 registerFilter(levelFilter);
		 registerTerminalFilter(tf);
	}

	@Override
	public float J(String key) {
		return toneFilter.J(key);
	}
	
	@Override
	public void K(String key, float value)
	{
		toneFilter.K(key, value);
	}
}
