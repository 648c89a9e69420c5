/*
 * Builds one of two graphs, chosen by `dual`. In both, tintFilter feeds the q_2 blurFilter, whose
 * output goes to slot 0 of a two-input stage. In dual mode that stage is a BlendInputFilter with
 * EdgeStrengthFilter in slot 1. Otherwise it is a LayerMixFilter with GreyScaleFilter in slot 1.
 * The result then goes to slot 0 of a DualInputMixer, with the v_2 contrastFilter in slot 1. The
 * sliders drive contrastFilter's intensity (saturation key), the blur line width (levels key) and
 * the tint strength (brightness key).
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import blend.BlendInputFilter;
import blend.DualInputMixer;
import blend.LayerMixFilter;
import project.android.imageprocessing.filter.colour.GreyScaleFilter;
import project.android.imageprocessing.filter.colour.s_2;
import project.android.imageprocessing.filter.colour.v_2;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.q_2;

/**
 * Effect filter that simulates a pencil drawing
 *
 */
public class DualModePencilFilter extends GroupFilter {
	
	
	/**
	 * Both blur constructors use this starting width, and J reports it as 5 - 3 = 2.
	 */
	int lineWidth = 5;
	float intensity = 1.3f;
	/**
	 * Each mode sets strength to match the grey tint it builds, 0.6 or 0.35, so J reports 6 or
	 * 3.5.
	 */
	float strength;
	q_2 blurFilter;
	v_2 contrastFilter;
	s_2 tintFilter;
	
	public DualModePencilFilter(Context context, boolean dual) {
		if(dual)
		{
			strength = 0.6f;
			 tintFilter = new s_2(new float[]{0.6f,0.6f,0.6f},1.0f);
			 EdgeStrengthFilter edgeFilter = new EdgeStrengthFilter();
			 blurFilter = new q_2(0.17f,0.7f,lineWidth);
			 BlendInputFilter blendFilter = new BlendInputFilter();
			 tintFilter.addTarget(blurFilter);
			 blurFilter.addTarget(blendFilter);
			 edgeFilter.addTarget(blendFilter);
			 blendFilter.registerFilterLocation(blurFilter, 0);
			 blendFilter.registerFilterLocation(edgeFilter, 1);
			
			 contrastFilter = new v_2(intensity);
			 DualInputMixer mixfilter = new DualInputMixer();
			 blendFilter.addTarget(mixfilter);
			 contrastFilter.addTarget(mixfilter);
			 mixfilter.addTarget(this);
			 mixfilter.registerFilterLocation(blendFilter, 0);
			 mixfilter.registerFilterLocation(contrastFilter, 1);
			 
			 // All three initial filters receive the group's source image; blurFilter and the
			 // blend stage are fed only from inside the group.
			 registerInitialFilter(edgeFilter);
			 registerInitialFilter(tintFilter);	 
			 registerInitialFilter(contrastFilter);
			 registerFilter(blurFilter);
			 registerFilter(blendFilter);
			 registerTerminalFilter(mixfilter);
		}
		else
		{
			strength = 0.35f;
			 tintFilter = new s_2(new float[]{0.35f,0.35f,0.35f},1.0f);
			 GreyScaleFilter gsf = new GreyScaleFilter();
			 blurFilter = new q_2(0.27f,0.9f,lineWidth);
			 LayerMixFilter lmf = new LayerMixFilter();
			 tintFilter.addTarget(blurFilter);
			 blurFilter.addTarget(lmf);
			 gsf.addTarget(lmf);
			 lmf.registerFilterLocation(blurFilter,0);
			 lmf.registerFilterLocation(gsf,1);
			 
			 contrastFilter = new v_2(intensity);
			 DualInputMixer mixfilter = new DualInputMixer();
			 lmf.addTarget(mixfilter);
			 contrastFilter.addTarget(mixfilter);
			 mixfilter.addTarget(this);
			 mixfilter.registerFilterLocation(lmf, 0);
			 mixfilter.registerFilterLocation(contrastFilter, 1);
			
			 registerInitialFilter(gsf);
			 registerInitialFilter(tintFilter);	 
			 registerInitialFilter(contrastFilter);
			 registerFilter(blurFilter);
			 registerFilter(lmf);
			 registerTerminalFilter(mixfilter);
		}
	}

	@Override
	public float J(String key) {
	if(key.equals(FilterOptionBase.KEY_SATURATION))
	{
		return intensity * 10.0f;
	}
	else if (key.equals(FilterOptionBase.KEY_LEVELS))
	{
		// This is the inverse of K's levels branch: a slider value of 2 corresponds to lineWidth
		// 5.
		return lineWidth - 3;
	}
	else if (key.equals(FilterOptionBase.KEY_BRIGHTNESS))
	{
		return strength * 10.0f;
	}
	
	return 0;
	}

	@Override
	public void K(String key, float value) {
	if(key.equals(FilterOptionBase.KEY_SATURATION))
	{
		// A slider value of 13 gives the starting intensity of 1.3.
		intensity =  value / 10.0f;
		contrastFilter.L(intensity);
	}
	else if (key.equals(FilterOptionBase.KEY_LEVELS))
	{
		// The cast truncates, so a slider value of 2.7 gives (int) 5.7 = 5.
		lineWidth =  (int) (value + 3.0f);
		blurFilter.P(lineWidth);
	}
	else if (key.equals(FilterOptionBase.KEY_LEVELS))
	{
		lineWidth =  (int) (value + 3.0f);
		blurFilter.P(lineWidth);
	}
	else if (key.equals(FilterOptionBase.KEY_BRIGHTNESS))
	{
		// The same value goes to all three tint channels, so the tint stays neutral grey. For
		// example, 6 gives (0.6, 0.6, 0.6).
		strength =  value / 10.0f;
		tintFilter.L(strength,strength,strength);
	}
	}
}
