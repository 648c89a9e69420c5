/*
 * Builds one of three pattern stages, chosen by mode, and wires it after BrightnessContrastFilter2
 * and u_2. When contrastWithBrightness is true the chain ends at the pattern stage. Otherwise a
 * DualInputMixer combines the pattern output with a v_2 saturation stage fed straight from the
 * group input. J and K handle KEY_SATURATION scaled by 10 and pass every other name to baseFilter.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import blend.DualInputMixer;
import project.android.imageprocessing.filter.colour.v_2;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.filter.processing.u_2;

/**
 * A filter to provide a choice of pattern overlay to a base sketch filter.
 * Supports three phases; creating the overlaid image, desaturating the pattern, mixing the desaturated layer 
 * under the overlaid image.
 */
public class ModeSketchFilter extends GroupFilter {

	BrightnessContrastFilter2 baseFilter;
	v_2 saturationFilter;
	float scale=1f;
	float saturation=1.0f;
	public ModeSketchFilter(Context context, int patternResid, int scale, int mode, boolean contrastWithBrightness )
	{
		MultiInputFilter textureFilter;
		// MODE_ONE picks HalftoneFilter, MODE_TWO picks ScreenToneOverlayFilter, and any other
		// value, MODE_THREE included, picks ResourceTextureFilter.
		if(mode == FilterOptionBase.MODE_ONE)
		{
			textureFilter=new HalftoneFilter(context,patternResid,scale);
		}
		else if(mode == FilterOptionBase.MODE_TWO)
		{
			textureFilter=new ScreenToneOverlayFilter(context,patternResid,scale);
		}
		else
		{
			textureFilter=new ResourceTextureFilter(context, patternResid, scale);
		}	
		if(contrastWithBrightness)
		{
			baseFilter=new BrightnessContrastFilter2();
			u_2 edgeFilter=new u_2(1,2f);
			baseFilter.addTarget(edgeFilter);	
			edgeFilter.addTarget(textureFilter);
			textureFilter.addTarget(this);
			registerInitialFilter(baseFilter);
			registerFilter(edgeFilter);
			registerTerminalFilter(textureFilter);
		}
		else
		{
			// Only this branch creates saturationFilter; in the other branch it stays null.
			baseFilter=new BrightnessContrastFilter2();
			u_2 edgeFilter=new u_2(1,2f);
			DualInputMixer mixFilter=new DualInputMixer();
			saturationFilter=new v_2(saturation);
			textureFilter.addTarget(mixFilter);
			saturationFilter.addTarget(mixFilter);
			// Slot 0 takes the pattern result and slot 1 the saturation result, which fixes the
			// mixer's input order.
			mixFilter.registerFilterLocation(textureFilter, 0);
			mixFilter.registerFilterLocation(saturationFilter, 1);
			baseFilter.addTarget(edgeFilter);
			edgeFilter.addTarget(textureFilter);
			mixFilter.addTarget(this);


			registerInitialFilter(baseFilter);
			// Registered as a second initial filter so that it receives the group's input directly
			// rather than the output of the edge chain.
			registerInitialFilter(saturationFilter);
			registerFilter(edgeFilter);
			registerFilter(textureFilter);
			registerTerminalFilter(mixFilter);
		}
	}

	@Override
	public float J(String paramName)
	{
		if(paramName.equals(FilterOptionBase.KEY_SATURATION))
		{
			return saturation*10f;
		}
		else
		{
			return baseFilter.J(paramName);
		}
	}

	@Override
	public void K(String paramName, float value)
	{
		if(paramName.equals(FilterOptionBase.KEY_SATURATION))
		{
			// Slider values are divided by 10, so 12 sets saturation to 1.2 and J then reports 12
			// again.
			saturation = value / 10f;
			saturationFilter.L(saturation);
		}
		else
		{
			baseFilter.K(paramName, value);
		}
	}
}
