/*
 * Pairs a bitmap with a name; recycle frees the pixels at most once and nulls the reference, so
 * later calls do nothing.
 */
package com.norlarix.studio.canvas;

import android.graphics.Bitmap;

public class CachedBitmap {

	public Bitmap bitmap;
	public String name;

	public CachedBitmap(Bitmap bitmap, String name) {
		this.bitmap = bitmap;
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public void recycle() {
		if (bitmap != null  && !bitmap.isRecycled()) {			
			bitmap.recycle();
			bitmap = null;
		}		
	}
		
}
