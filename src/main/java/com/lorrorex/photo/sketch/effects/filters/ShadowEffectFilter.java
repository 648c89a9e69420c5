/*
 * Passes the input through the adjustable BrightnessContrastFilter2 and then an h_2 stage built
 * with 5. J and K read and write the first stage only, so every adjustment acts before h_2.
 */
package com.lorrorex.photo.sketch.effects.filters;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.h_2;

public class ShadowEffectFilter extends GroupFilter {
	
	BrightnessContrastFilter2 parameterFilter = new BrightnessContrastFilter2();
	
	public ShadowEffectFilter()
	{
		h_2 shadowFilter = new h_2(5);
		
		parameterFilter.addTarget( shadowFilter );
		
		shadowFilter.addTarget( this );
		
		registerInitialFilter( parameterFilter );
		registerTerminalFilter( shadowFilter);
	}
	
	@Override
	public float J(String key)
	{
		return parameterFilter.J(key);
	}
	
	@Override
	public void K(String key,float value) 
	{
		parameterFilter.K(key, value);
	}

}
