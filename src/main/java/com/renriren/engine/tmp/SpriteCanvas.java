/*
 * Adds three bitmap drawing helpers to a Canvas bound to a bitmap: drawing at a corner position,
 * drawing centred with rotation and uniform scale, and stretching the whole bitmap into a
 * rectangle. The matrix and rects are static and are reset or set on every call, so all instances
 * share them and each call overwrites them.
 */
package com.renriren.engine.tmp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

public final class SpriteCanvas extends Canvas
{
	protected static Matrix matrix = new Matrix();
	
	protected static Rect dstRect = new Rect();
	protected static Rect srcRect = new Rect();
	
	public SpriteCanvas(Bitmap aBitmap)
	{
		super(aBitmap);
	}
	
	public void drawAt(Bitmap aBitmap, int aX, int aY)
	{
		drawBitmap(aBitmap, aX, aY, null);
	}
	
	public void drawTransformed(Bitmap aBitmap, int aX, int aY, int aRotation, float aScale, Paint aPaint)
	{
		matrix.reset();
		
		if (aRotation != 0)
			matrix.postRotate(aRotation);
		
		// Shifting by half the size centres the bitmap on aX, aY: a 40-pixel-wide bitmap moves by
		// -20.
		matrix.preTranslate(-aBitmap.getWidth() >> 1, -aBitmap.getHeight() >> 1);
		
		if (aScale != 1)
			matrix.postScale(aScale, aScale);
		
		matrix.postTranslate(aX, aY);
		
		drawBitmap(aBitmap, matrix, aPaint);
	}
	
	public void drawRegion(Bitmap aBitmap, int aX, int aY, int aWidth, int aHeight, Paint aPaint)
	{
		// The whole bitmap is the source, so it stretches to aWidth by aHeight.
		srcRect.set(0, 0, aBitmap.getWidth(), aBitmap.getHeight());
		dstRect.set(aX, aY, aWidth + aX, aHeight + aY);
		
		drawBitmap(aBitmap, srcRect, dstRect, aPaint);
	}
}
