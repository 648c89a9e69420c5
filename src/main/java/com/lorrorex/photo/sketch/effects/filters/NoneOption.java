/*
 * Supplies an EdgeStrengthFilter built with no arguments; addControls adds nothing to the given
 * container, so this option has no sliders of its own.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;
import android.widget.LinearLayout;

import project.android.imageprocessing.filter.BasicFilter;

public class NoneOption extends FilterOptionBase {
	public NoneOption(Context context){
		filter=createFilter(context);
	}
	@Override
	public BasicFilter createFilter(Context ctx){
		 filter=new EdgeStrengthFilter();
		return filter;
	}
	
	public void addControls(Context context, LinearLayout barContainer){
		
	}

}
