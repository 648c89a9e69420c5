/*
 * Holds a resource id and loads its bitmap through Graphics on first use or after it was recycled.
 * release unloads and recycles the bitmap, so the next getBitmap reloads it.
 */
package com.renriren.engine.tmp;

import android.graphics.Bitmap;

import com.renriren.engine.Graphics;

public final class LazyBitmap { 
	private Bitmap bitmap;
	
	private int resId;
	
	public LazyBitmap(int aResID)
	{
		resId = aResID;
	}
	
	public void onPause() { };
	
	public Bitmap getBitmap()
	{
		if (bitmap == null || bitmap.isRecycled())
			bitmap = Graphics.loadBitmap(resId);
		
		return bitmap;
	}
	
	public void release()
	{
		if (bitmap != null)
		{
			Graphics.unloadBitmap(resId);
			
			if (!bitmap.isRecycled())
				bitmap.recycle();

			bitmap = null;
		}
	}
}
