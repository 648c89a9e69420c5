/*
 * Produces a stroke look from three branches of the same input. Blur, then s_2, then q_2 are
 * merged in a LayerMixFilter with a GreyScaleFilter copy. The merge passes through a
 * ResourceTextureFilter and is then combined in a DualInputMixer with a v_2 branch. J and K expose
 * four settings, each mapped onto one stage's parameter.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import blend.DualInputMixer;
import blend.LayerMixFilter;
import project.android.imageprocessing.filter.colour.GreyScaleFilter;
import project.android.imageprocessing.filter.colour.s_2;
import project.android.imageprocessing.filter.colour.v_2;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.q_2;
import project.android.imageprocessing.filter.processing.f0_2;

public class SketchStrokeFilter extends GroupFilter {
	
	/**
	 * These defaults match the constructor arguments, so before any K call J reports saturation
	 * 13, levels 2, brightness 6 and contrast 2.
	 */
	float intensity = 0.35f;
	int radius = 5;
	s_2 colourFilter;
	f0_2 blurFilter;
	q_2 edgeFilter;
	float contrast = 1.3f;
	
	float thickness;
	
	v_2 saturationFilter;
	
	public SketchStrokeFilter(Context c, int id, int scaling)
	{
		colourFilter = new s_2( new float[] {0.35f, 0.35f, 0.35f}, 1.f);
		
		// the blur starts at the thickness's default value, 2
		blurFilter = new f0_2(1, 2.f);
		thickness = 2.f;
		
		GreyScaleFilter grayFilter = new GreyScaleFilter();
		
		edgeFilter = new q_2( 0.27f, 0.9f, radius  );
		
		LayerMixFilter lmixer = new LayerMixFilter();
		
		blurFilter.addTarget( colourFilter );			
		
		colourFilter.addTarget( edgeFilter );
		edgeFilter.addTarget( lmixer );	
		grayFilter.addTarget( lmixer );
		
		lmixer.registerFilterLocation( edgeFilter, 0);
		lmixer.registerFilterLocation(grayFilter, 1);
		
		ResourceTextureFilter rtexturef = new ResourceTextureFilter(c, id, scaling);

		saturationFilter = new v_2( contrast );		
		
		lmixer.addTarget( rtexturef );

		DualInputMixer tlmixer = new DualInputMixer();

		rtexturef.addTarget( tlmixer );
		saturationFilter.addTarget( tlmixer );
		
		tlmixer.addTarget( this );
		
		tlmixer.registerFilterLocation(rtexturef, 0);
		tlmixer.registerFilterLocation(saturationFilter, 1);
		
		// blurFilter, grayFilter and saturationFilter take the group's input; the other stages are
		// fed only by stages inside the group.
		registerInitialFilter( blurFilter );
		registerInitialFilter( grayFilter );
		
		registerFilter( colourFilter );
		registerInitialFilter( saturationFilter );
		registerFilter( lmixer );
		
		registerFilter( rtexturef );
		registerFilter( edgeFilter );
		
		registerTerminalFilter( tlmixer );
	}

	
	@Override
	public float J(String key)
	{
		// Unknown keys return 0. For example, intensity 0.35 gives 40 × 0.15 = 6.
		float value = 0.f;
		if(key.equals(FilterOptionBase.KEY_SATURATION))
		{
			value = contrast * 10;
		}
		else if(key.equals(FilterOptionBase.KEY_LEVELS))
		{
			value = radius - 3;
		}
		else if (key.equals(FilterOptionBase.KEY_BRIGHTNESS))
		{
			value = 40.f * (intensity - 0.2f);
		}
		else if(key.equals(FilterOptionBase.KEY_CONTRAST))
		{
			value = thickness;
		}
		return value;
		
	}
	
	@Override
	public void K(String key,float value) 
	{
		// These setters invert J's mappings and push each value into the stage it was built with.
		if(key.equals(FilterOptionBase.KEY_SATURATION))
		{
			contrast = value / 10.f;
			saturationFilter.L(contrast);
		}
		else if(key.equals(FilterOptionBase.KEY_LEVELS))
		{
			// The cast truncates, so 2.7 gives (int)5.7 = 5 and fractional levels are lost.
			radius = (int)(value + 3);
			edgeFilter.P(radius);
		}
		else if (key.equals(FilterOptionBase.KEY_BRIGHTNESS))
		{
			// Inverts J: a value of 6 gives 0.2 + 0.15 = 0.35, set on all three colour channels.
			intensity = 0.2f + (value / 40.f);
			colourFilter.L(intensity, intensity, intensity);
		}
		else if(key.equals(FilterOptionBase.KEY_CONTRAST))
		{
			thickness = value;
			// Thickness goes straight to the blur stage at the head of the edge branch, so it
			// changes everything downstream of blurFilter.
			blurFilter.L(thickness);
		}
	}

}
