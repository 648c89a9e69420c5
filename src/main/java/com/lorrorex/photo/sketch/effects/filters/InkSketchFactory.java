/*
 * Supplies a DualModePencilFilter built with the given Context and true; PlainInkFactory builds
 * the same class with false.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

public class InkSketchFactory extends FilterOptionBase {
	
	public InkSketchFactory(Context c)
	{
		super();
		filter = createFilter( c );
	}
	
	@Override
	public BasicFilter createFilter(Context c)
	{
	
		filter = new DualModePencilFilter(c, true);
		
		
		return filter;
	}

}
