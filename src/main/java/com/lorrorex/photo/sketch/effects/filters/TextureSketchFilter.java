/*
 * Sends the source through two branches that meet in a BlendInputFilter. The f0_2 levelFilter
 * feeds a HighlightOverlayFilter using the first drawing-tool drawable, in slot 0, and a
 * GreyScaleFilter feeds slot 1. Only the contrast key is handled: K stores the value unscaled and
 * passes it to levelFilter.L, and J returns it as is. Every other key reads 0.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import blend.BlendInputFilter;
import project.android.imageprocessing.filter.colour.GreyScaleFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.processing.f0_2;
import fennelor.kidspaint.R;

/**
 * Picture style filter that simulates a pencil drawing
 *
 */
public class TextureSketchFilter extends GroupFilter {
	f0_2 levelFilter;
	float strength;
	
	public TextureSketchFilter(Context context) {
		 // the level filter starts at strength's start value, 8
		 levelFilter = new f0_2(1,8.0f);
		 strength = 8.0f;
		 GreyScaleFilter gsf = new GreyScaleFilter();
		 HighlightOverlayFilter tf = new HighlightOverlayFilter(context,R.drawable.drawingtool1);
		 BlendInputFilter bif = new BlendInputFilter();
		 levelFilter.addTarget(tf);
		 gsf.addTarget(bif);
		 tf.addTarget(bif);
		 // The slot numbers fix the layer order in the blend: the textured branch is input 0 and
		 // the grey copy is input 1.
		 bif.registerFilterLocation(tf, 0);
		 bif.registerFilterLocation(gsf,1);
		 bif.addTarget(this);
		 
		 // Both levelFilter and gsf receive the group's source image, so the two branches start
		 // from the same input.
		 registerInitialFilter(levelFilter);
		 registerInitialFilter(gsf);		 
		 registerFilter(tf);
		 registerTerminalFilter(bif);
	}

	@Override
	public float J(String key) {
		if (key.equals(FilterOptionBase.KEY_CONTRAST)){
    		return strength;
    	}
		return 0;
	}
	
	@Override
	public void K(String key, float value)
	{ 
		 if (key.equals(FilterOptionBase.KEY_CONTRAST))
		 {
			 strength = value;
			 levelFilter.L(value);
		 }
		
	}
}
