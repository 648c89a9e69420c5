/*
 * An s_2 then q_2 edge branch is merged with an EdgeStrengthFilter branch in a LayerMixFilter.
 * That result is combined with a v_2 branch in a DualInputMixer, and all three branches start from
 * the group's input. J and K map saturation, levels and brightness onto those stages. KEY_CONTRAST
 * is not handled, so J returns 0 for it and K ignores it.
 */
package com.lorrorex.photo.sketch.effects.filters;

import blend.DualInputMixer;
import blend.LayerMixFilter;
import project.android.imageprocessing.filter.colour.s_2;
import project.android.imageprocessing.filter.colour.v_2;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.q_2;

public class SoftSketchFilter extends GroupFilter {
	
	/**
	 * Read back through J, these defaults give brightness 4, levels 3 and saturation 12.
	 */
	float intensity = 0.4f;
	int radius = 6;
	s_2 colourFilter;
	q_2 edgeFilter;
	float contrast = 1.2f;
	
	v_2 saturationFilter;
	
	public SoftSketchFilter()
	{
		colourFilter = new s_2( new float[] {0.4f, 0.4f, 0.4f}, 1.f);
		
		EdgeStrengthFilter esf = new EdgeStrengthFilter();
		
		edgeFilter = new q_2( 0.27f, 1.0f, radius  );
		
		LayerMixFilter lmixer = new LayerMixFilter();
		
		colourFilter.addTarget( edgeFilter );
		edgeFilter.addTarget( lmixer );	
		esf.addTarget( lmixer );
		
		lmixer.registerFilterLocation( edgeFilter, 0);
		lmixer.registerFilterLocation(esf, 1);

		saturationFilter = new v_2( contrast );		
		
		DualInputMixer tlmixer = new DualInputMixer();

		lmixer.addTarget( tlmixer);
		saturationFilter.addTarget( tlmixer );
		
		tlmixer.addTarget( this );
		
		tlmixer.registerFilterLocation(lmixer, 0);
		tlmixer.registerFilterLocation(saturationFilter, 1);
		
		registerInitialFilter( esf );
		registerInitialFilter( colourFilter );
		registerInitialFilter( saturationFilter );
		registerFilter( edgeFilter );
		registerFilter( lmixer );
		
		registerTerminalFilter( tlmixer );
	}
	
	
	@Override
	public float J(String key)
	{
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
			value = 10.f * intensity;
		}
		return value;
		
	}
	
	@Override
	public void K(String key,float value) 
	{
		if(key.equals(FilterOptionBase.KEY_SATURATION))
		{
			// Each branch here also pushes its value into the live filter.
			contrast = value / 10.f;
			
			saturationFilter.L(contrast);
			
		}
		else if(key.equals(FilterOptionBase.KEY_LEVELS))
		{
			// The cast truncates, so 3.5 gives (int)6.5 = 6, the default radius.
			radius = (int)(value + 3);
			edgeFilter.P(radius);
		}
		else if (key.equals(FilterOptionBase.KEY_BRIGHTNESS))
		{
			// Unlike SketchStrokeFilter there is no 0.2 offset here: 4 gives intensity 0.4, sent
			// to all three channels.
			intensity = value / 10.f;
			colourFilter.L(intensity, intensity, intensity);
		}

	}

}
