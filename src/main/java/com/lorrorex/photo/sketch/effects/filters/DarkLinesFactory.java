/*
 * Builds a ModeSketchFilter over the darklines drawable with scaling argument 1, MODE_TWO and
 * false. It then presets contrast to 7 and saturation to 0 through K.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;
import fennelor.kidspaint.R;

public class DarkLinesFactory extends FilterOptionBase {
	
	public DarkLinesFactory(Context c)
	{
		super();
		filter = createFilter( c );
	}
	
	@Override
	public BasicFilter createFilter(Context c)
	{
	
		filter = new ModeSketchFilter( c, R.drawable.darklines, 1, MODE_TWO, false );
		filter.K( KEY_CONTRAST, 7.f);
		filter.K( KEY_SATURATION, 0.f);
		
		return filter;
	}

}
