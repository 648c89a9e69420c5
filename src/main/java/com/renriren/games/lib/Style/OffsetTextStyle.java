/*
 * Wraps another text painter and shifts it by a fixed offset. render draws the inner painter at
 * x+offsetX, y+offsetY, and getTextBounds moves its box by the same amounts. Every other getter
 * and setter passes straight through to the inner painter.
 */
package com.renriren.games.lib.Style;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.cysano.TextBase;
import com.cysano.TextPainter;

public class OffsetTextStyle<T extends TextPainter> implements TextPainter {
	public T inner;
	float offsetX, offsetY;
	
	public OffsetTextStyle(float offsetX, float offsetY, T inner){
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.inner = inner;
	}
	
	@Override
	public int getColor(){
		return inner.getColor();
	}

	@Override
	public float getSize(){
		return inner.getSize();
	}

	@Override
	public void getTextBounds(String text, int start, int end, Rect bounds){
		inner.getTextBounds(text, start, end, bounds);
		// Rect fields are ints, so adding a float offset truncates toward zero; e.g. left 3 with
		// offsetX 1.5 becomes 4.
		bounds.left += offsetX;
		bounds.right += offsetX;
		bounds.top += offsetY;
		bounds.bottom += offsetY;
	}

	@Override
	public TextBase getTextObject(){
		return inner.getTextObject();
	}

	@Override
	public Typeface getTypeface(){
		return inner.getTypeface();
	}

	@Override
	public void render(Canvas canvas, float x, float y, String line){
		inner.render(canvas, x + offsetX, y + offsetY, line);
	}

	@Override
	public void setColor(int color){
		inner.setColor(color);
	}

	@Override
	public void setSize(float size){
		inner.setSize(size);
	}

	@Override
	public void setTextObject(TextBase object){
		inner.setTextObject(object);
	}

	@Override
	public void setTypeface(Typeface typeface){
		inner.setTypeface(typeface);
	}

}
