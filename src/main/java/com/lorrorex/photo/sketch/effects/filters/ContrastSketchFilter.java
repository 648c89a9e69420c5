/*
 * Runs a standard ColourSketchFilter and a c_2 stage fixed at -0.1 side by side on the same input.
 * A MixerFilter combines them, with c_2 in slot 0 and the sketch in slot 1; the group exposes no
 * adjustable settings.
 */
package com.lorrorex.photo.sketch.effects.filters;

import blend.MixerFilter;
import project.android.imageprocessing.filter.colour.c_2;
import project.android.imageprocessing.filter.GroupFilter;

public class ContrastSketchFilter extends GroupFilter {

	public ContrastSketchFilter()
	{
		ColourSketchFilter sketchFilter = new ColourSketchFilter(true);
		 
		c_2 contrastFilter = new c_2( -0.1f );
		 
		MixerFilter blendFilter = new MixerFilter();
		
		sketchFilter.addTarget( blendFilter );
		contrastFilter.addTarget( blendFilter );
		
		blendFilter.addTarget(this);
		
		blendFilter.registerFilterLocation(contrastFilter, 0);
		blendFilter.registerFilterLocation(sketchFilter, 1);
			
		registerInitialFilter( contrastFilter );
		registerInitialFilter( sketchFilter);		
		
		registerTerminalFilter( blendFilter );
	
	}	
}
