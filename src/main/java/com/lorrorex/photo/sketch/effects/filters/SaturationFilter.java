/*
 * Sends the input both through BrightnessContrastFilter2 and then a ProcessingChainFilter, and
 * straight to a v_2 stage built with strength 1.2. A DualInputMixer combines the two, with the
 * chain result in slot 0 and the v_2 result in slot 1. J and K handle saturation, brightness and
 * contrast; any other name reads as 0 and is ignored when set.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import blend.DualInputMixer;
import project.android.imageprocessing.filter.colour.v_2;
import project.android.imageprocessing.filter.GroupFilter;

/**
 * A two phase chain filter. Applies desaturated layer under a uniform saturation control 
 */
public class SaturationFilter extends GroupFilter {

	BrightnessContrastFilter2 baseFilter=new BrightnessContrastFilter2();
	v_2 saturationFilter;
	/**
	 * Kept on the slider's scale divided by 10, so the starting 1.2 reads back through J as 12.
	 */
	float strength=1.2f;
	public SaturationFilter(Context context, int textureResid, int scale)
	{
		ProcessingChainFilter edgeFilter=new ProcessingChainFilter(context, textureResid,scale);
		saturationFilter=new v_2(strength);
		DualInputMixer mixFilter=new DualInputMixer();
		baseFilter.addTarget(edgeFilter);
		edgeFilter.addTarget(mixFilter);
		saturationFilter.addTarget(mixFilter);
		mixFilter.addTarget(this);
		mixFilter.registerFilterLocation(edgeFilter, 0);
		mixFilter.registerFilterLocation(saturationFilter, 1);

		registerInitialFilter(baseFilter);
		registerInitialFilter(saturationFilter);
		registerFilter(edgeFilter);
		registerTerminalFilter(mixFilter);
	}



	@Override
	public float J(String paramName)
	{
		if(paramName.equals(FilterOptionBase.KEY_SATURATION))
		{
			return strength*10f;
		}
		else if(paramName.equals(FilterOptionBase.KEY_BRIGHTNESS))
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
		if(paramName.equals(FilterOptionBase.KEY_SATURATION))
		{
			// A slider value of 15 gives a strength of 1.5, which is passed to
			// baseFilter.setSaturation.
			strength=value/10f;
			baseFilter.setSaturation(strength);
		}
		else if(paramName.equals(FilterOptionBase.KEY_BRIGHTNESS))
		{
			baseFilter.K(paramName, value); 
		}
		else if(paramName.equals(FilterOptionBase.KEY_CONTRAST))
		{
			baseFilter.K(paramName, value); 
		}
	}
}
