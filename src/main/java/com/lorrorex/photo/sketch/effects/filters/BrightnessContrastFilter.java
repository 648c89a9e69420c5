/*
 * Runs the image through BrightnessContrastFilter2, then u_2 with arguments 1 and 2f, then a
 * ResourceTextureFilter from the given resource at scale 1. Only brightness and contrast of the
 * first stage are exposed.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.processing.u_2;

/**
 * Brightness and Contrast adjustment
 */
public class BrightnessContrastFilter extends GroupFilter{
	BrightnessContrastFilter2 baseFilter=new BrightnessContrastFilter2();
	
	public BrightnessContrastFilter(Context context, int textureResid)
	{
		u_2 edgeFilter=new u_2(1,2f);
		ResourceTextureFilter tf=new ResourceTextureFilter(context, textureResid,1);
		baseFilter.addTarget(edgeFilter);	
		edgeFilter.addTarget(tf);
		tf.addTarget(this);
		registerInitialFilter(baseFilter);
		registerFilter(edgeFilter);
		registerTerminalFilter(tf);
	}
	
	@Override
	public float J(String paramName)
	{
		// Only KEY_BRIGHTNESS and KEY_CONTRAST reach baseFilter; any other name, KEY_SATURATION
		// included, reads as 0.
		if(paramName.equals(FilterOptionBase.KEY_BRIGHTNESS))
		{
			return baseFilter.J(paramName); 
		}
		else if(paramName.equals(FilterOptionBase.KEY_CONTRAST))
		{
			return baseFilter.J(paramName); 
		}
		return 0f;
	}
	
	@Override
	public void K(String paramName, float value)
	{
		// Names other than these two are ignored without error.
		if(paramName.equals(FilterOptionBase.KEY_BRIGHTNESS))
		{
			baseFilter.K(paramName, value); 
		}
		else if(paramName.equals(FilterOptionBase.KEY_CONTRAST))
		{
			baseFilter.K(paramName, value); 
		}
	}

}
