/*
 * The pattern bitmap is decoded once per resource id and shared through BitmapCache. It is
 * uploaded to a GL texture on the first frame and reused after that, while each incoming frame is
 * passed on next to it.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorrorex.photo.sketch.utils.BitmapCache;

import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.helper.ImageHelper;

/**
 * Two-input filter that lays a pattern drawable, repeated scaling times per axis, over the image:
 * the incoming image is input 0 and the pattern input 1.
 */
public class ResourceTextureFilter extends MultiInputFilter {
	private Bitmap patternBitmap;
	private int textureId;
	float scaling;

	public ResourceTextureFilter(Context c, int resourceid, int scaling)
	{
		super(2);
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// With inScaled false the pattern keeps its file's pixel size instead of being scaled for
		// screen density.
		opts.inScaled = false;
		patternBitmap = BitmapCache.getInstance().getCachedBitmap( resourceid );
		if(patternBitmap == null)
		{
			patternBitmap = BitmapFactory.decodeResource(c.getResources(), resourceid, opts );
			BitmapCache.getInstance().cacheBitmap(resourceid, patternBitmap);
		}
		this.scaling = scaling;
	}

	@Override
	public void newTextureReady( int textureid, GLTextureOutputRenderer sourceObject, boolean newData )
	{
		// Registration is redone whenever the source changes, so a new upstream renderer becomes
		// input 0.
		if(filterLocations.size() < 2 || !sourceObject.equals( filterLocations.get( 0 ) ))
		{
			clearRegisteredFilterLocations();
			registerFilterLocation( sourceObject, 0 );
			registerFilterLocation( this, 1 );
		}
		if(textureId == 0)
			textureId = ImageHelper.bitmapToTexture( patternBitmap );
		// The pattern is announced first, with this filter as its source, and then the image.
		super.newTextureReady( textureId, this, newData );
		super.newTextureReady( textureid, sourceObject, newData );
	}
}
