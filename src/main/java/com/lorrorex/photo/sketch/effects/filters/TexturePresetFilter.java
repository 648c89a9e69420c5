/*
 * A preset that builds a ModeSketchFilter from the second drawing-tool drawable in grey mode. It
 * then sets the saturation, contrast and brightness sliders to 0, 7 and 8, in that order.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;
import fennelor.kidspaint.R;

public class TexturePresetFilter extends FilterOptionBase {

	public TexturePresetFilter(Context context) {
		filter = createFilter(context);
	}

	@Override
	public BasicFilter createFilter(Context context) {
		filter = new ModeSketchFilter(context,R.drawable.drawingtool2, 1, FilterOptionBase.AERO_GREY, false);
		
		 // These values go through ModeSketchFilter's own K, so their effect depends on how that
		 // class maps each key.
		 filter.K(FilterOptionBase.KEY_SATURATION, 0.0f);
		 filter.K(FilterOptionBase.KEY_CONTRAST, 7.0f);
		 filter.K(FilterOptionBase.KEY_BRIGHTNESS, 8.0f);
	
		
		return filter;
	}
	
	
}
