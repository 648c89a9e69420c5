/*
 * Chains a u_2 stage built with 0.32 into a FalseColourFilter whose first colour is (0, 0, 0.9)
 * and second is (0.9, 0.9, 0.9), then exposes that two-stage chain as one group.
 */
package com.lorrorex.photo.sketch.effects.filters;

import project.android.imageprocessing.filter.colour.FalseColourFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.u_2;

public class BlueTintFilter extends GroupFilter {

	public BlueTintFilter()
	{
		u_2 grainFilter = new u_2( 0.32f );
		
		FalseColourFilter tintFilter = new FalseColourFilter( new float[] { 0.f, 0.f, 0.9f }, new float[] { 0.9f, 0.9f, 0.9f } );
		
		grainFilter.addTarget( tintFilter );		
		tintFilter.addTarget( this );
		
		registerInitialFilter( grainFilter );
		
		registerTerminalFilter( tintFilter );
	}	
	


}
