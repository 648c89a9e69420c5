/*
 * Chains BrightnessContrastFilter2, u_2 and an s_2 colour stage, and forwards every J and K call
 * to the first stage. setColour changes only the s_2 stage.
 */
package com.lorrorex.photo.sketch.effects.filters;

import project.android.imageprocessing.filter.colour.s_2;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.processing.u_2;

/**
 * Base for Sketch Filters. Adds a Colour Mix filter to a Brightness and Contrast filter
 */
public class ColourMixFilter extends GroupFilter {
	BrightnessContrastFilter2 baseFilter=new BrightnessContrastFilter2();
	/**
	 * Starts at mid-grey {0.5, 0.5, 0.5}, with 0.4 as the second argument.
	 */
	s_2 colourFilter=new s_2(new float[] {0.5f,0.5f,0.5f},0.4f);
	
	public ColourMixFilter()
	{
		u_2 edgeFilter=new u_2(1,1f);
		baseFilter.addTarget(edgeFilter);
		edgeFilter.addTarget(colourFilter);
		colourFilter.addTarget(this);
		registerInitialFilter(baseFilter);
		registerFilter(edgeFilter);
		registerTerminalFilter(colourFilter);		
	}
	
	@Override
	public float J(String paramName)
	{
		return baseFilter.J(paramName); 
	}
	
	@Override
	public void K(String paramName, float value)
	{
		baseFilter.K(paramName, value); 
	}
	
	/**
	 * Takes channels in 0–255 and divides each by 255 before calling L, so 255 becomes 1.0 and 128
	 * about 0.502.
	 */
	public void setColour(float red, float green, float blue)
	{
		colourFilter.L(red/255f, green/255f, blue/255f); 
	}



}
