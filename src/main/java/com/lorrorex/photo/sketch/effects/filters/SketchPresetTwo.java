/*
 * A preset wrapping a PencilEffectFilter. It passes a null Context, which that filter's
 * constructor never uses.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

public class SketchPresetTwo extends FilterOptionBase{
	
	public SketchPresetTwo() {
		filter = createFilter(null);
	}

	@Override
	public BasicFilter createFilter(Context context) {
		filter = new PencilEffectFilter(context);
		return filter;
	}

}
