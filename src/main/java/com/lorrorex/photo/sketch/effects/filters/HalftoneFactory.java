/*
 * Builds a ShadowEffectFilter and presets saturation to 8, which that group forwards to its
 * BrightnessContrastFilter2.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

public class HalftoneFactory extends FilterOptionBase {
	
	public HalftoneFactory(Context c)
	{
		super();
		filter = createFilter( c );
	}
	
	@Override
	public BasicFilter createFilter(Context c)
	{
	
		filter = new ShadowEffectFilter();
		filter.K( KEY_SATURATION, 8.f );
		
		return filter;
	}

}
