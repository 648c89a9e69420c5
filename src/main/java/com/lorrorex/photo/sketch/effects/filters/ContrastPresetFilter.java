/*
 * A preset that builds a CurveSketchFilter and then sets the saturation slider to 6 (a v_2 ratio
 * of 0.6) and the brightness slider to 5 (a tone brightness offset of 0.0).
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

public class ContrastPresetFilter extends FilterOptionBase {

	public ContrastPresetFilter(Context context) {
		filter = createFilter(context);
	}

	@Override
	public BasicFilter createFilter(Context context) {
		filter = new CurveSketchFilter(context);
		filter.K(KEY_SATURATION,6.0f);
		filter.K(KEY_BRIGHTNESS, 5.0f);
		return filter;
	}
	
	
}
