/*
 * Supplies a SoftSketchFilter with its default settings; the Context argument is not passed on.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

public class PaperSketchFactory extends FilterOptionBase {
	
	public PaperSketchFactory(Context c)
	{
		super();
		filter = createFilter( c );
	}

	@Override
	public BasicFilter createFilter(Context c) {

		filter = new SoftSketchFilter();
		return filter;
	}

}
