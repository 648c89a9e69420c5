package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

/**
 * Colour layer over the image from a pattern drawable, repeated scaling times per axis.
 */
public class ColourLayerFilter extends ResourceTextureFilter {

	public ColourLayerFilter(Context c, int resourceid, int scaling)
	{
		super(c, resourceid, scaling);
	}
}
