/*
 * Supplies a ModeSketchFilter over the drawingtool1 drawable at scale 1 in MODE_THREE without
 * contrastWithBrightness, so the pattern layer is mixed with the saturation stage.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;
import fennelor.kidspaint.R;

public class DrawingTool1Option extends FilterOptionBase {

	public DrawingTool1Option(Context ctx){
		filter=createFilter(ctx);
	}
	@Override
	public BasicFilter createFilter(Context ctx){
		filter=new ModeSketchFilter(ctx,R.drawable.drawingtool1,1,FilterOptionBase.MODE_THREE,false);
		 return filter;
	}
}
