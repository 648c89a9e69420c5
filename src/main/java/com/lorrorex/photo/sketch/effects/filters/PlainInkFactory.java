/*
 * Supplies a DualModePencilFilter built with false. The constructor takes no Context and passes
 * null to createFilter, which hands that null on.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

public class PlainInkFactory extends FilterOptionBase {
	
	public PlainInkFactory()
	{
		super();
		filter = createFilter(null);
	}
	
	@Override
	public BasicFilter createFilter(Context c)
	{
	
		filter = new DualModePencilFilter( c, false);
		
		return filter;
	}

}
