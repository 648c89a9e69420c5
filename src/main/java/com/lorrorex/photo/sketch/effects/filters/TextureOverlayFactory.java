/*
 * Supplies a ComposedTextureFilter over the dollertexture drawable at scaling 1; its J and K
 * settings go to that group's BrightnessContrastFilter2.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;
import fennelor.kidspaint.R;

public class TextureOverlayFactory extends FilterOptionBase {
	
	public TextureOverlayFactory( Context c )
	{
		super();
		filter = createFilter(c);
	}
	
	@Override
	public BasicFilter createFilter(Context c)
	{
		filter = new ComposedTextureFilter( c, R.drawable.dollertexture, 1);
		return filter;
	}

}
