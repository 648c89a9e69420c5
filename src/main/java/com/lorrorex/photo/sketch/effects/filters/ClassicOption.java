/*
 * Supplies an EdgeSketchFilter, which takes only the context, so this option has no pattern
 * resource or scale.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

public class ClassicOption extends FilterOptionBase {

	public ClassicOption(Context ctx){
		filter=createFilter(ctx);
	}
	@Override
	public BasicFilter createFilter(Context ctx){
		filter=new EdgeSketchFilter(ctx);
		return filter;
	}
}
