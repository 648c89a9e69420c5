/*
 * Supplies a LookupFilter built from the context and the lookup_thermal drawable resource, with no
 * pattern scale and no preset parameter values.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.colour.LookupFilter;
import fennelor.kidspaint.R;

public class ThermalOption extends FilterOptionBase {

	public ThermalOption(Context ctx){
		filter=createFilter(ctx);
	}

	@Override
	public BasicFilter createFilter(Context ctx){
		filter = new LookupFilter(ctx, R.drawable.lookup_thermal);
		return  filter;
	}

}
