package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.a_2;

public class SketchPresetOne extends FilterOptionBase {

	public SketchPresetOne(Context context) {
		filter = createFilter(context);
	}

	/**
	 * Assigns filter as well as returning it, so the constructor stores this same instance.
	 */
	@Override
	public a_2 createFilter(Context context) {
		filter = new SoftSketchFilter2(context);
		return filter;
	}
	
	
}
