/*
 * Caches a bitmap for one resource id, loading it on first use and reloading it through GameEngine
 * when it has been recycled; then hands any non-recycled bitmap to GameEngine.recycleBitmap.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Bitmap;

import com.jalreto.game.engine.GameEngine;

public final class BitmapHolder {

	private Bitmap bitmap;
	private int resId;
	
	public BitmapHolder(int resId) {
		this.resId = resId;
	}
	
	public void refresh() {
		if (bitmap == null) {
			bitmap = GameEngine.loadBitmap(resId);
		}
		if (bitmap != null) {
			if (bitmap.isRecycled()) {
				GameEngine.unloadBitmap(resId);			
				bitmap = GameEngine.loadBitmap(resId);				
			}
		}			
		if (bitmap != null) {		
			if (!bitmap.isRecycled()) {
				GameEngine.recycleBitmap(bitmap);	
			}
		}
	}

}
