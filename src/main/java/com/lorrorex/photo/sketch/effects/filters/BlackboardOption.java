/*
 * Supplies a BlackboardFilter over the blakchawkboard drawable at scale 2, with brightness preset
 * to 7.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;
import fennelor.kidspaint.R;

public class BlackboardOption extends FilterOptionBase {

	public BlackboardOption(Context ctx){
		filter=createFilter(ctx);
	}
	@Override
	public BasicFilter createFilter(Context ctx){
		filter=new BlackboardFilter(ctx,R.drawable.blakchawkboard,2);
		// Set after construction, so this value replaces the starting brightness and is what
		// createView later reads back through J.
		filter.K(FilterOptionBase.KEY_BRIGHTNESS, 7);

		return filter;
	}


}
