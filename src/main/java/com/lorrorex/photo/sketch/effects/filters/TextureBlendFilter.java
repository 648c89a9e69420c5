/*
 * Runs the input through one chain: the adjustable BrightnessContrastFilter2, an f0_2 built with
 * (1, 6), an e stage built with 2, then a ResourceBlendFilter from the given drawable and scaling,
 * whose output is the group's. J and K delegate to the first stage, so each adjustment is applied
 * before the other three.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.processing.f0_2;

public class TextureBlendFilter extends GroupFilter {
	
	BrightnessContrastFilter2 parameterFilter = new BrightnessContrastFilter2();

	
	public TextureBlendFilter( Context ctx, int id, int scaling )
	{
		
		f0_2 textureProcessing = new f0_2(1, 6.f);
		
		ResourceBlendFilter blendFilter = new ResourceBlendFilter( ctx, id, scaling);
		
		project.android.imageprocessing.filter.effect.e effectFilter = new project.android.imageprocessing.filter.effect.e(2);
		
		parameterFilter.addTarget(textureProcessing);		

		textureProcessing.addTarget(effectFilter);
		
		effectFilter.addTarget(blendFilter);
		
		blendFilter.addTarget(this);		
		
		registerInitialFilter( parameterFilter );
		
		registerFilter( effectFilter );
		registerFilter( textureProcessing );
		
		registerTerminalFilter( blendFilter );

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
