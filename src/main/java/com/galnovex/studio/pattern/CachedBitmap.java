/*
 * Pairs a decoded texture bitmap with the style id it was loaded for, as one entry of
 * PatternManager's texture cache.
 */
package com.galnovex.studio.pattern;

import android.graphics.Bitmap;

class CachedBitmap
{

	public Bitmap bitmap;
	public int styleId;
	final PatternManager manager;

	public CachedBitmap(PatternManager manager, Bitmap bitmap, int styleId)
	{
		this.manager = manager;
		this.bitmap = bitmap;
		this.styleId = styleId;
	}
}
