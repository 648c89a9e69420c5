/*
 * Mixes a standard ColourSketchFilter with a c_2 stage in a MixerFilter, c_2 in slot 0 and the
 * sketch in slot 1, and both take the group's input. KEY_BRIGHTNESS is the only adjustable
 * setting; it sets the strength handed to the c_2 stage.
 */
package com.lorrorex.photo.sketch.effects.filters;

import blend.MixerFilter;
import project.android.imageprocessing.filter.colour.c_2;
import project.android.imageprocessing.filter.GroupFilter;

public class EdgeStrengthFilter extends GroupFilter {

	/**
	 * Default 0.2, which J reports as 2.
	 */
	float strength = 0.2f;
	c_2 colourFilter;
	
	public EdgeStrengthFilter()
	{
		ColourSketchFilter sketchFilter = new ColourSketchFilter(true);
		
		colourFilter = new c_2(strength);
		
		MixerFilter blendFilter = new MixerFilter();
		
		sketchFilter.addTarget( blendFilter);
		colourFilter.addTarget( blendFilter);
		blendFilter.addTarget(this);
		
		blendFilter.registerFilterLocation( colourFilter, 0);
		blendFilter.registerFilterLocation( sketchFilter, 1);		
		
		registerInitialFilter( colourFilter );
		registerInitialFilter( sketchFilter);
		registerTerminalFilter( blendFilter);
	}
	
	@Override
	public float J(String key) 
	{
		float value = 0.f;
		
		if(key.equals(FilterOptionBase.KEY_BRIGHTNESS))
		{
			value = strength * 10.f;
		}
		return value;
	}



	@Override
	public void K(String key, float value) 
	{	
		// Other keys are ignored. A value of 5 gives strength 0.5, which goes to colourFilter
		// through M.
		if(key.equals(FilterOptionBase.KEY_BRIGHTNESS))
		{
			strength = value / 10.f;
			colourFilter.M(strength);
		}
	}

}
