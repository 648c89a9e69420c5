/*
 * Finds the largest text size, no bigger than the one asked for, at which the text's measured
 * bounds fit within width and height, by halving the range between 0 and that size. A width or
 * height of 0 or less turns off that limit. The first pass tests the requested size itself, and if
 * that fits the loop stops at once. Otherwise each pass measures at the midpoint and narrows the
 * range until it is at most 1 wide. The size returned is the largest one that fitted, passed
 * through Graphics.scaleTextSize. If no size fits it stays 0, and an empty string always fits.
 */
package com.renriren.box.utils;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.renriren.engine.Graphics;

public class TextFit {
	public static float fitTextSize(Typeface font, float size,
			String text, int width, int height) {

		Paint paint = new Paint();
		paint.setTypeface(font);
		Rect textBounds = new Rect();
		
		int textLength = text.length();
		float sizeHigh = size;
		float sizeLow = 0f;

		do {
			paint.setTextSize(Graphics.scaleTextSize(size));
			paint.getTextBounds(text, 0, textLength, textBounds);

			if ((width > 0 && textBounds.width() > width)
					|| (height > 0 && textBounds.height() > height)) {
				sizeHigh = size;
			} else {
				sizeLow = size;
			}
			size = (sizeHigh + sizeLow) / 2;
			
		} while (sizeHigh - sizeLow > 1);
		
		return Graphics.scaleTextSize(sizeLow);
	}

}
