package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.a_2;

public class PaperSketchFactory extends FilterOptionBase {
	
	public PaperSketchFactory(Context c)
	{
		super();
		filter = createFilter( c );
	}

	/**
	 * Builds a SoftSketchFilter with its defaults. The Context is not used.
	 */
	@Override
	public a_2 createFilter(Context c) {

		filter = new SoftSketchFilter();
		return filter;
	}

}
