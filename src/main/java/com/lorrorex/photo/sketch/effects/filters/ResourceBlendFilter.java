package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

/**
 * Blends a pattern drawable, repeated scaling times per axis, into the image.
 */
public class ResourceBlendFilter extends ResourceTextureFilter {

	public ResourceBlendFilter(Context c, int resourceid, int scaling)
	{
		super(c, resourceid, scaling);
	}
}
