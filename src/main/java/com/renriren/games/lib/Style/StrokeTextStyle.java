/*
 * Draws text filled and outlined with one anti-aliased paint, so the glyphs grow by the stroke
 * width. Size, typeface and color are copied onto the paint as they are set.
 */
package com.renriren.games.lib.Style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public class StrokeTextStyle extends TextStyleBase {
	Paint paint;
	/**
	 * Stroke width from construction, used to pad measured bounds; setStrokeWidth changes only the
	 * paint, not this value.
	 */
	float strokeWidth;
	
	public StrokeTextStyle(float strokeWidth){
		paint = new Paint();
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setAntiAlias(true);
		
		this.strokeWidth = strokeWidth;
	}

	public void setStrokeWidth(float width){
		paint.setStrokeWidth(width);
	}
	
	@Override
	public void getTextBounds(String text, int start, int end, Rect bounds){
		paint.getTextBounds(text, start, end, bounds);
		// Pads each side by the full stroke width; e.g. bounds (0,-10,40,2) with width 3 become
		// (-3,-13,43,5).
		bounds.left -= strokeWidth;
		bounds.right += strokeWidth;
		bounds.top -= strokeWidth;
		bounds.bottom += strokeWidth;
	}
	
	@Override
	public void render(Canvas canvas, float x, float y, String line){
		canvas.drawText(line, x, y, paint);
	}

	@Override
	public void setColor(int color){
		paint.setColor(color);
		super.setColor(color);
	}
	
	@Override
	public void setSize(float size){
		paint.setTextSize(size);
		super.setSize(size);
	}
	
	@Override
	public void setTypeface(Typeface typeface){
		paint.setTypeface(typeface);
		super.setTypeface(typeface);
	}
}
