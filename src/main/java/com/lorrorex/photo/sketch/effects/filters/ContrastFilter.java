/*
 * Chains BrightnessContrastFilter2, u_2, a ColourLayerFilter built from the pattern resource and
 * scale, and a w_2 stage whose output leaves the group. Brightness and contrast go to the first
 * stage; any other parameter name reads as 0 and is ignored when set.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.colour.w_2;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.processing.u_2;

/**
 * A multiple layer colour contrast effect, creating layers on a background texture
 */
public class ContrastFilter extends GroupFilter {
	BrightnessContrastFilter2 baseFilter=new BrightnessContrastFilter2();

	w_2 colourFilter;
	public ContrastFilter(Context context, int patternResid, int scale)
	{
		u_2 edgeFilter=new u_2(1,1f);
		ColourLayerFilter cf=new ColourLayerFilter(context, patternResid,scale);
		baseFilter.addTarget(edgeFilter);	
		edgeFilter.addTarget(cf);
		
		colourFilter=new w_2();
		cf.addTarget(colourFilter);
		colourFilter.addTarget(this);
		registerInitialFilter(baseFilter);
		registerFilter(edgeFilter);
		// cf is registered as an inner filter next to edgeFilter, so both middle stages belong to
		// the group between baseFilter and colourFilter.
		registerFilter(cf);
		registerTerminalFilter(colourFilter);
	}

	@Override
	public float J(String paramName)
	{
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
