/*
 * Provides a SketchStrokeFilter over drawingtool1 at scaling 4, with levels set to 6.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;
import fennelor.kidspaint.R;

public class DrawingToolFactory extends FilterOptionBase {
	
	public DrawingToolFactory(Context c)
	{
		super();
		filter = createFilter(c);
	}
	
	@Override
	public BasicFilter createFilter(Context c)
	{
	
		filter = new SketchStrokeFilter( c, R.drawable.drawingtool1, 4);
		// SketchStrokeFilter.K turns levels 6 into radius (int)(6 + 3) = 9, up from its built-in
		// 5.
		filter.K(KEY_LEVELS, 6.f);
		
		return filter;
	}

}
