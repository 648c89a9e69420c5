package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import blend.TwoInputFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.processing.u_2;

/**
 * A filter group that mixes an edge pass with a stroke mask over a pattern filter.
 * Supports the Brightness & Contrast adjustment filter; probably insufficient for anything else.
 */
public class SketchGroupFilter extends GroupFilter {

	/**
	 * Every key read or written through J and K goes to this instance.
	 */
	BrightnessContrastFilter2 baseFilter=new BrightnessContrastFilter2();
	
	public SketchGroupFilter(Context context, int patternResId, int scale) {
		SobelEdgeFilter smFilter=new SobelEdgeFilter();
		u_2 edgeFilter=new u_2(1,2f);
		TwoInputFilter tif=new TwoInputFilter();
		HalftoneFilter hf=new HalftoneFilter(context,patternResId,scale);
		baseFilter.addTarget(edgeFilter);	
		edgeFilter.addTarget(tif);
		smFilter.addTarget(tif);
		tif.addTarget(hf);
		tif.registerFilterLocation(edgeFilter, 0);
		tif.registerFilterLocation(smFilter, 1);
		hf.addTarget(this);
		registerInitialFilter(baseFilter);
		registerInitialFilter(smFilter);
		registerFilter(edgeFilter);
		registerFilter(tif);
		registerTerminalFilter(hf);
		
	}
	
	/**
	 * No key check is made here, unlike BrightnessContrastFilter; every key is passed to
	 * baseFilter.
	 */
	@Override
	public float J(String key)
	{
		return baseFilter.J(key); 
	}
	
	@Override
	public void K(String key, float value)
	{
		baseFilter.K(key, value); 
	}

}
