/*
 * Supplies a SketchShadeFilter built from the given Context, with no presets applied after
 * construction.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

public class OverlayFactory extends FilterOptionBase {
	
	public OverlayFactory(Context c)
	{
		super();
		filter = createFilter( c );
	}
	
	@Override
	public BasicFilter createFilter(Context c)
	{
		filter = new SketchShadeFilter(c);
		return filter;
	}

}
