/*
 * Saves a screen rectangle into its own bitmap and later draws it back at the same place. capture
 * copies from Graphics.screenBitmap and present paints onto Graphics.screenCanvas, so anything
 * drawn over that area in between is covered.
 */
package com.renriren.engine.tmp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.renriren.engine.Graphics;

public class OffscreenLayer { 
	private Bitmap bitmap;
	private Canvas canvas;
	private Rect dstRect;
	private Rect srcRect;
	
	public OffscreenLayer(int aStartX, int aStartY, int aEndX, int aEndY)
	{
		bitmap = Graphics.createBitmap(aEndX - aStartX, aEndY - aStartY);
		canvas = new Canvas(bitmap);
		srcRect = new Rect(aStartX, aStartY, aEndX, aEndY);
		dstRect = new Rect(0, 0, aEndX - aStartX, aEndY - aStartY);
	}
	
	public void capture()
	{
		canvas.drawBitmap(Graphics.screenBitmap, srcRect, dstRect, null);
	}
	
	public void present()
	{
		Graphics.screenCanvas.drawBitmap(bitmap, dstRect, srcRect, null);
	}
}
