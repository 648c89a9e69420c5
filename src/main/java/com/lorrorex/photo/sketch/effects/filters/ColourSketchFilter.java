/*
 * Feeds the same input to a p_2 stage and to a v_2 stage built with 1.4. A single two-slot blend
 * merges the two results, with p_2 in slot 0 and v_2 in slot 1, and its output is the group's
 * output.
 */
package com.lorrorex.photo.sketch.effects.filters;

import blend.AlternateInputFilter;
import blend.TwoInputFilter;
import project.android.imageprocessing.filter.colour.v_2;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.p_2;
import project.android.imageprocessing.filter.MultiInputFilter;

public class ColourSketchFilter extends GroupFilter {
	
	public ColourSketchFilter( boolean standard )
	{
		p_2 sketchFilter = new p_2();
		 
		v_2 contrastFilter = new v_2(1.4f);	
		
		MultiInputFilter blendFilter;
		
		// A true standard flag picks TwoInputFilter and false picks AlternateInputFilter; both are
		// wired the same way, so only the merge step differs.
		if(standard)
			blendFilter = new TwoInputFilter();
		else
			blendFilter = new AlternateInputFilter();
		
		sketchFilter.addTarget( blendFilter );
		contrastFilter.addTarget( blendFilter );
		
		blendFilter.addTarget(this);
		
		blendFilter.registerFilterLocation(sketchFilter, 0);
		blendFilter.registerFilterLocation(contrastFilter, 1);
			
		registerInitialFilter( sketchFilter );
		registerInitialFilter( contrastFilter );
		
		registerTerminalFilter( blendFilter );
	}	
}
