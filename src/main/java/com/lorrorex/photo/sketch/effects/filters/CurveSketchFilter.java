/*
 * Runs the image through toneFilter, then the h0_2 threshold filter, then a hard tone curve, then
 * the v_2 satFilter. J and K map the keys onto those stages. The levels key sets the threshold at
 * a slider value of threshold × 1000, brightness goes to toneFilter's brightness, and saturation
 * sets satFilter's ratio at ratio × 10. The contrast key is routed to toneFilter's saturation.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;
import android.graphics.Point;

import project.android.imageprocessing.filter.colour.v_2;
import project.android.imageprocessing.filter.colour.ToneCurveFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.processing.h0_2;

/**
 * Picture style filter that simulates a pencil drawing
 *
 */
public class CurveSketchFilter extends GroupFilter {
	BrightnessContrastFilter2 toneFilter;
	h0_2 colorFilter;
	v_2 satFilter;
    float threshold;
    float ratio;
	
	public CurveSketchFilter(Context context) {
		// the threshold filter starts at threshold's start value, 0.003
		colorFilter = new h0_2(0.003f);
		// These fields mirror the values given to the constructors, because J reports the fields
		// rather than asking the filters.
		threshold = 0.003f;
		ratio = 0.8f;
		Point[] rgbKnots;
		rgbKnots = new Point[3];
	    // The curve sends inputs up to 122 to 0 and inputs from 123 up to 255, which makes a hard
	    // black/white step near mid-grey. The same knots are passed for all four curve arguments.
	    rgbKnots[0] = new Point(122,0);
	    rgbKnots[1] = new Point(123,255);
	    rgbKnots[2] = new Point(255,255);
		
		ToneCurveFilter tf = new ToneCurveFilter(rgbKnots, rgbKnots, rgbKnots, rgbKnots);
		toneFilter = new BrightnessContrastFilter2();
		satFilter = new v_2(ratio);
		
		toneFilter.addTarget(colorFilter);
		colorFilter.addTarget(tf);
		tf.addTarget(satFilter);
		satFilter.addTarget(this);
		 
		 registerInitialFilter(toneFilter);	
		 registerFilter(colorFilter);
		 registerFilter(tf);
		 registerTerminalFilter(satFilter);
	}

	@Override
	public float J(String key) {
		if(key.equals(FilterOptionBase.KEY_LEVELS))
		{
			return threshold * 1000.0f;
		}
		else if (key.equals(FilterOptionBase.KEY_CONTRAST))
		{
			// The contrast key reads toneFilter's saturation and not its contrast, so on this
			// filter the contrast slider controls how much colour is kept.
			return toneFilter.J(FilterOptionBase.KEY_SATURATION);
		}
		if(key.equals(FilterOptionBase.KEY_BRIGHTNESS))
		{
			return toneFilter.J(FilterOptionBase.KEY_BRIGHTNESS);
		}
		else if(key.equals(FilterOptionBase.KEY_SATURATION))
		{
			return ratio * 10.0f;
		}
		
		return 0;
	}

	@Override
	public void K(String key, float value) {
		 if (key.equals(FilterOptionBase.KEY_LEVELS))
		 {
			 // A slider value of 3 gives 0.003, the starting threshold.
			 threshold = value/1000.0f;
			 colorFilter.L(threshold);
		 }
		 else if (key.equals(FilterOptionBase.KEY_CONTRAST))
		 {
			 toneFilter.K(FilterOptionBase.KEY_SATURATION, value);
		 }
		 else if(key.equals(FilterOptionBase.KEY_BRIGHTNESS))
		 {
			 toneFilter.K(FilterOptionBase.KEY_BRIGHTNESS, value);
		 }
		 else if(key.equals(FilterOptionBase.KEY_SATURATION))
		 {
			 // A slider value of 8 gives the starting ratio of 0.8.
			 ratio = value/10.0f;
			 satFilter.L(ratio);
		 }
	}
}
