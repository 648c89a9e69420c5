/*
 * Wraps a b0_2 built with no arguments. It needs no Context, so the constructor passes null to
 * createFilter, which does not use it.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.processing.b0_2;

public class SimpleFilterFactory extends FilterOptionBase {
	
	public SimpleFilterFactory()
	{
		super();
		filter = createFilter(null);
	}
	
	@Override
	public BasicFilter createFilter(Context c)
	{
	
		filter = new b0_2();
		
		return filter;
	}

	
}
