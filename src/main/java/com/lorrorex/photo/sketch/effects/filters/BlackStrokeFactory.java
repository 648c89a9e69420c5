/*
 * Supplies a SketchStrokeFilter built over the blackstroes drawable with scaling 8 and the stroke
 * filter's own defaults; createFilter stores it in filter and returns it.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;
import fennelor.kidspaint.R;

public class BlackStrokeFactory extends FilterOptionBase {
	
	public BlackStrokeFactory(Context c)
	{
		super();
		filter = createFilter(c);
	}
	
	@Override
	public BasicFilter createFilter(Context c)
	{
	
		filter = new SketchStrokeFilter( c, R.drawable.blackstroes, 8);
		
		return filter;
	}

}
