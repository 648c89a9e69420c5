/*
 * A preset whose filter is a SoftSketchFilter2 with its default tone settings.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

public class SketchPresetOne extends FilterOptionBase {

	public SketchPresetOne(Context context) {
		filter = createFilter(context);
	}

	@Override
	public BasicFilter createFilter(Context context) {
		filter = new SoftSketchFilter2(context);
		return filter;
	}
	
	
}
