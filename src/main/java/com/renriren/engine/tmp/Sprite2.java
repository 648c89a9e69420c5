/*
 * Draws one bitmap with a position, pivot, rotation, scale and paint. Setting a bitmap moves the
 * pivot to its centre, and posX and posY place that pivot on screen. The target width and height
 * set the drawn size: while autoSize holds, they follow the bitmap. Any setTargetWidth,
 * setTargetHeight or scale call turns autoSize off, so later bitmaps keep the chosen size and get
 * new scale factors. draw rebuilds the matrix on every call, and updateIfEnabled and drawIfEnabled
 * run the overridable update and draw only when their flags are set.
 */
package com.renriren.engine.tmp;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.renriren.engine.Graphics;

public class Sprite2 { 
	private boolean autoSize = true;
	private boolean drawEnabled;
	private boolean updateEnabled;
	
	private int width;
	private int height;
	private int pivotX;
	private int pivotY;
	private int targetWidth;
	private int targetHeight;
	private int rotation;
	
	private float posX;
	private float posY;
	private float scaleX;
	private float scaleY;
	
	private Paint paint;
	private Matrix matrix;
	
	private Bitmap bitmap;
	
	public Sprite2()
	{
		paint = new Paint();
		matrix = new Matrix();
		
		setDrawEnabled(true);
		setUpdateEnabled(true);
		setAntiAlias(true);
	}
	
	public Sprite2(Bitmap aBitmap)
	{
		this();
		setBitmap(aBitmap);
	}
	
	public Sprite2(int aResID)
	{
		this(Graphics.loadBitmap(aResID));
	}
	
	public void setBitmapResource(int aResID)
	{
		setBitmap(Graphics.loadBitmap(aResID));
	}
	
	public void setBitmap(Bitmap aBitmap)
	{
		bitmap = aBitmap;
		
		if (bitmap != null)
		{
			width = bitmap.getWidth();
			height = bitmap.getHeight();
		}
		else
			width = height = 0;
		
		// The pivot is the centre, rounded down: a 33 by 20 bitmap gets 16, 10.
		pivotX = width >> 1;
		pivotY = height >> 1;
		
		if (autoSize)
		{
			targetWidth = width;
			targetHeight = height;
		}
		
		// Scale is the target size over the natural size: a target of 64 on a 32-wide bitmap gives
		// 2.
		if (width != 0)
			scaleX = (float)targetWidth / width;
		if (width != 0)
			scaleY = (float)targetHeight / height;
	}

	public void setUpdateEnabled(boolean aUpdateEnabled)
	{
		updateEnabled = aUpdateEnabled;
	}
	
	public void setTargetHeight(int aTargetHeight)
	{
		targetHeight = aTargetHeight;
		
		autoSize = false;
		
		if (height != 0)
			scaleY = (float)aTargetHeight / height;
		else
			scaleY = 0;
	}

	public void setPosX(float aPosX)
	{
		posX = aPosX;
	}
	
	public void setPosY(float aPosY)
	{
		posY = aPosY;
	}

	public void setDrawEnabled(boolean aDrawEnabled)
	{
		drawEnabled = aDrawEnabled;
	}
	
	public void setTargetWidth(int aTargetWidth)
	{
		targetWidth = aTargetWidth;
		
		autoSize = false;
		
		if (width != 0)
			scaleX = (float)aTargetWidth / width;
		else
			scaleX = 0;
	}
	
	public void update() { } 
	
	public void draw()
	{
		// The resulting transform moves the pivot to the origin, then rotates, then scales, then
		// moves to posX, posY, because preTranslate comes before the post operations.
		matrix.reset();
		
		if (rotation != 0)
			matrix.postRotate(rotation);
			
		// Scaling is skipped when the target equals the natural size, where both factors are 1.
		if (width != targetWidth || height != targetHeight)
			matrix.postScale(scaleX, scaleY);
		
		matrix.preTranslate(-pivotX, -pivotY);
		
		matrix.postTranslate(posX, posY);
		
		Graphics.drawBitmap(bitmap, matrix, paint);
	}
	
	public int getAlpha()
	{
		return paint.getAlpha();
	}
	
	public int getRotation()
	{
		return rotation;
	}
	
	public Bitmap getBitmap()
	{
		return bitmap;
	}

	public float getScaleY()
	{
		return scaleY;
	}
	
	public float getScaleX()
	{
		return scaleX;
	}

	public int getTargetHeight()
	{
		return targetHeight;
	}

	public int getHeight()
	{
		return height;
	}

	public int getWidth()
	{
		return width;
	}

	public float getPosX()
	{
		return posX;
	}

	public float getPivotY()
	{
		return pivotY;
	}
	
	public float getPivotX()
	{
		return pivotX;
	}
	
	public Paint getPaint()
	{
		return paint;
	}
	
	public float getPosY()
	{
		return posY;
	}
	
	public int getTargetWidth()
	{
		return targetWidth;
	}
	
	public boolean isAntiAlias()
	{
		return paint.isAntiAlias();
	}
	
	public boolean isUpdateEnabled()
	{
		return updateEnabled;
	}
	
	public boolean isDrawEnabled()
	{
		return drawEnabled;
	}
	
	public void updateIfEnabled()
	{
		if (updateEnabled)
			update();
	}

	public void drawIfEnabled()
	{
		if (drawEnabled)
			draw();
	}

	/**
	 * The hit box spans the pivot distance on each side of the position, using the unscaled,
	 * unrotated bitmap size.
	 */
	public boolean contains(int aX, int aY)
	{
		return aX >= posX - pivotX && aX <= posX + pivotX &&
				aY >= posY - pivotY && aY <= posY + pivotY;
	}
	
	/**
	 * Scales relative to the natural size, not the current target: calling scale(2) twice leaves a
	 * 32-wide bitmap at 64.
	 */
	public void scale(float aScaleFactor)
	{
		setTargetWidth((int)(width * aScaleFactor));
		setTargetHeight((int)(height * aScaleFactor));
	}

	/**
	 * Alpha is stored on the paint that draw passes to Graphics.drawBitmap.
	 */
	public void setAlpha(int aAlpha)
	{
		paint.setAlpha(aAlpha);
	}
	
	public void setRotation(int aRotation)
	{
		rotation = aRotation;
	}
	
	/**
	 * Bitmap filtering follows the same flag, so false also gives unsmoothed scaled bitmaps.
	 */
	public void setAntiAlias(boolean aAntiAlias)
	{
		paint.setAntiAlias(aAntiAlias);
		paint.setFilterBitmap(aAntiAlias);
	}
}
