/*
 * Chains an f0_2 levels stage, a q_2 stage, an effect `e` stage and a ModeSketchFilter that uses
 * the first drawing-tool drawable in sepia mode. Only the saturation key changes state: it stores
 * strength, which J reports as strength × 10. The levels branches do nothing, so J returns 0 for
 * that key.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.colour.v_2;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.q_2;
import project.android.imageprocessing.filter.processing.f0_2;
import fennelor.kidspaint.R;

/**
 * Edge-Mode Filter that simulates a pencil drawing
 *
 */
public class EdgeSketchFilter extends GroupFilter {
	v_2 colourFilter;
	float strength = 1.0f;
	
	public EdgeSketchFilter(Context context) {
		 f0_2 levelFilter = new f0_2(1,5.0f);
		 ModeSketchFilter msf = new ModeSketchFilter(context,R.drawable.drawingtool1, 2, FilterOptionBase.AERO_SEPIA, true);
		 q_2 edgeFilter = new q_2(0.3f,1.0f,45.0f);
		 project.android.imageprocessing.filter.effect.e tf = new project.android.imageprocessing.filter.effect.e(2);
		 levelFilter.addTarget(edgeFilter);
		 edgeFilter.addTarget(tf);
		 tf.addTarget(msf);
		 msf.addTarget(this);
		 
		 // Only levelFilter receives the group's source image; the other stages are fed through
		 // the addTarget chain above.
		 registerInitialFilter(levelFilter);	 
		 registerFilter(tf);
		 registerFilter(edgeFilter);
		 registerTerminalFilter(msf);
	}

	@Override
	public float J(String key) {
		if(key.equals(FilterOptionBase.KEY_SATURATION))
		{
			return 10.0f * strength;
		}
		else if (key.equals(FilterOptionBase.KEY_LEVELS))
		{
			
		}
		
		return 0;
	}

	@Override
	public void K(String key, float value) {
		 if(key.equals(FilterOptionBase.KEY_SATURATION))
		 {
			 // A slider value of 10 gives strength 1.0. This constructor does not assign
			 // colourFilter, so the guard skips L and only the stored strength changes.
			 strength = value / 10.0f;
			 if(colourFilter != null)
				 colourFilter.L(strength);
		 }
		 else if(key.equals(FilterOptionBase.KEY_LEVELS))
		 {
			 
		 }
	}
}
