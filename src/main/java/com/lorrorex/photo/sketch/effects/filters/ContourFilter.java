/*
 * Splits the input into two branches that meet in a DualInputMixer. One branch runs through
 * toneFilter and then a SketchGroupFilter into slot 0. The other runs through the v_2 colourFilter
 * into slot 1, and the mixer's output becomes the group's output. J and K send the saturation key
 * to colourFilter's amount, at a slider value of amount × 10, and the brightness and contrast keys
 * to toneFilter.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import blend.DualInputMixer;
import project.android.imageprocessing.filter.colour.v_2;
import project.android.imageprocessing.filter.GroupFilter;

/**
 * Picture style filter that simulates a pencil drawing
 *
 */
public class ContourFilter extends GroupFilter {
	BrightnessContrastFilter2 toneFilter;
    float amount = 0.9f;
	v_2 colourFilter; 
	
	public ContourFilter(Context context, int textureId, int contrastId) {
		 toneFilter = new BrightnessContrastFilter2();		
		 SketchGroupFilter tf = new SketchGroupFilter(context,textureId,contrastId);
		 colourFilter = new v_2(amount);
		 DualInputMixer mixfilter = new DualInputMixer();
		 toneFilter.addTarget(tf);
		 tf.addTarget(mixfilter);
		 colourFilter.addTarget(mixfilter);
		 mixfilter.addTarget(this);
		 // The slot numbers fix which input texture each branch feeds in the mixer, so swapping
		 // them swaps the two layers.
		 mixfilter.registerFilterLocation(tf, 0);
		 mixfilter.registerFilterLocation(colourFilter, 1);
		 // Both toneFilter and colourFilter are registered as initial filters, so each receives
		 // the group's source image.
		 registerInitialFilter(toneFilter);		 
		 registerFilter(tf);
		 registerInitialFilter(colourFilter);
		 registerTerminalFilter(mixfilter);
	}
	

	@Override
	public float J(String key) {
		if(key.equals(FilterOptionBase.KEY_SATURATION))
		{
			return 10.0f * amount;
		}
		else if(key.equals(FilterOptionBase.KEY_BRIGHTNESS))
		{
			return toneFilter.J(key);
		}
		else if (key.equals(FilterOptionBase.KEY_CONTRAST))
		{
			return toneFilter.J(key);
		}
		return 0;
	}

	@Override
	public void K(String key, float value) {
		if(key.equals(FilterOptionBase.KEY_SATURATION))
		{
			 // A slider value of 9 gives 0.9, which matches the starting amount. The new value is
			 // pushed to colourFilter at once.
			 amount = value / 10.0f;
			 colourFilter.L(amount);
		}
		else if(key.equals(FilterOptionBase.KEY_BRIGHTNESS))
		{
			toneFilter.K(key, value);
		}
		else if (key.equals(FilterOptionBase.KEY_CONTRAST))
		{
			toneFilter.K(key,value);
		}
		
	}
}
