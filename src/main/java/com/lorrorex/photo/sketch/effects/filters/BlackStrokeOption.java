/*
 * Supplies a ModeSketchFilter over the blackstroes drawable at scale 3 in MODE_THREE, which
 * ModeSketchFilter turns into a ResourceTextureFilter mixed with a saturation stage.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;
import fennelor.kidspaint.R;

public class BlackStrokeOption extends FilterOptionBase {

	public BlackStrokeOption(Context ctx){
		filter=createFilter(ctx);
	}
	@Override
	public BasicFilter createFilter(Context ctx){
		filter=new ModeSketchFilter(ctx,R.drawable.blackstroes,3,FilterOptionBase.MODE_THREE,false);
		return filter;
	}
	
}
