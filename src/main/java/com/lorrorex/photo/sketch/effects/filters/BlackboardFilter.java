/*
 * Blends a BrightnessContrastFilter2 pass and a u_2 pass in a TwoInputFilter, then overlays the
 * blend with a ScreenToneOverlayFilter built from the pattern resource and scale. Only the
 * BrightnessContrastFilter2 stage takes parameters.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import blend.TwoInputFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.u_2;

/**
 * Blackboard effect, draws the image over a chalkboard background texture
 */
public class BlackboardFilter extends GroupFilter {
	BrightnessContrastFilter2 baseFilter=new BrightnessContrastFilter2();

	public BlackboardFilter(Context context, int patternResid, int scale)
	{
		u_2 edgeFilter=new u_2(0.2f);
		
		TwoInputFilter tif=new  TwoInputFilter ();

		baseFilter.addTarget(tif);
		edgeFilter.addTarget(tif);
		// The registered locations fix which input slot each source fills: baseFilter at slot 0
		// and edgeFilter at slot 1.
		tif.registerFilterLocation(baseFilter, 0);
		tif.registerFilterLocation(edgeFilter, 1);
		
		ScreenToneOverlayFilter screenTone=new ScreenToneOverlayFilter(context, patternResid,scale);
		tif.addTarget(screenTone);

		screenTone.addTarget(this);
		registerInitialFilter(baseFilter);
		registerInitialFilter(edgeFilter);
		registerFilter(tif);
		registerTerminalFilter(screenTone);
	}
	
	/**
	 * Every parameter name goes to baseFilter, so the brightness of 7 preset by BlackboardOption
	 * lands there.
	 */
	@Override
	public float J(String paramName)
	{
		return baseFilter.J(paramName); 
	}
	
	@Override
	public void K(String paramName, float value)
	{
		baseFilter.K(paramName, value); 
	}


}
