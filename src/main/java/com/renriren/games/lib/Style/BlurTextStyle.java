/*
 * Draws text through a Paint with a normal blur mask filter, copying the shared size, typeface and
 * color fields onto the paint at each measure or draw call.
 */
package com.renriren.games.lib.Style;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class BlurTextStyle extends TextStyleBase{
	Paint paint;
	
	public BlurTextStyle(float blurRadius, int color){
		paint = new Paint();
		this.color = color;
		setBlurRadius(blurRadius);
	}

	/**
	 * Builds a new mask filter and swaps it onto the paint each call, so the new radius applies
	 * from the next draw.
	 */
	public void setBlurRadius(float radius){
		BlurMaskFilter filter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
		paint.setMaskFilter(filter);
	}
	
	@Override
	public void getTextBounds(String text, int start, int end, Rect bounds){
		paint.setTextSize(size);
		paint.setTypeface(typeface);
		paint.getTextBounds(text, start, end, bounds);
	}
	
	@Override
	public void render(Canvas canvas, float x, float y, String line){
		paint.setTextSize(size);
		paint.setColor(color);
		paint.setTypeface(typeface);
		canvas.drawText(line, x, y, paint);
	}
}
