package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.processing.u_2;

/**
 * Base filter for the saturation filter. 
 * A chain of a processing filter and a resource texture filter.
 */
public class ProcessingChainFilter extends GroupFilter {

	
	/**
	 * This chain has no BrightnessContrastFilter2 stage; SaturationFilter puts its own in front of
	 * it.
	 */
	public ProcessingChainFilter(Context context, int patternResId, int scale)
	{
		u_2 edgeFilter=new u_2(1,2f);
		ResourceTextureFilter tf=new ResourceTextureFilter(context, patternResId,scale);
		edgeFilter.addTarget(tf);
		tf.addTarget(this);
		registerInitialFilter(edgeFilter);
		registerTerminalFilter(tf);
	}

}
