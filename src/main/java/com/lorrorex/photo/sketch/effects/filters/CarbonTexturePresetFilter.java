/*
 * A preset whose filter is a SketchGroupFilter built from the carbon texture drawable with the
 * number 3. The constructor stores the result of createFilter.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;
import fennelor.kidspaint.R;

public class CarbonTexturePresetFilter extends FilterOptionBase {

	public CarbonTexturePresetFilter(Context context) {
		filter = createFilter(context);
	}

	@Override
	public BasicFilter createFilter(Context context) {
		filter = new SketchGroupFilter(context,R.drawable.carbontexture, 3);
		return filter;
	}
	
	
}
