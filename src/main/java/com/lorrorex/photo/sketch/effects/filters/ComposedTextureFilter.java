/*
 * Splits the input into two branches. One runs through the adjustable BrightnessContrastFilter2
 * and then a u_2 stage; the other runs through a SobelEdgeFilter. A TwoInputFilter merges them,
 * texture branch in slot 0 and edge branch in slot 1. A ResourceTextureFilter built from the given
 * drawable and scaling produces the group's output.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import blend.TwoInputFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.processing.u_2;

public class ComposedTextureFilter extends GroupFilter {
	
	/**
	 * Created by its field initialiser, before the constructor body wires it. J and K act only on
	 * this stage, so adjustments reach the texture branch and never the edge mask.
	 */
	BrightnessContrastFilter2 parameterFilter = new BrightnessContrastFilter2();
	
	public ComposedTextureFilter( Context ctx, int id, int scaling )
	{
		SobelEdgeFilter maskFilter = new SobelEdgeFilter();		
		
		u_2 textureProcessing = new u_2(1, 2.f);
		
		TwoInputFilter blendFilter = new TwoInputFilter();
		
		ResourceTextureFilter textureFilter = new ResourceTextureFilter( ctx, id, scaling);
		
		parameterFilter.addTarget(textureProcessing);		
		
		textureProcessing.addTarget(blendFilter); 
		maskFilter.addTarget(blendFilter);
		
		blendFilter.addTarget(textureFilter);
		blendFilter.registerFilterLocation(textureProcessing, 0);
		blendFilter.registerFilterLocation(maskFilter, 1);

		textureFilter.addTarget(this);		
		
		registerInitialFilter( parameterFilter );
		registerInitialFilter( maskFilter );
		
		registerFilter( textureProcessing );
		registerFilter( blendFilter );
		
		registerTerminalFilter( textureFilter );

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
