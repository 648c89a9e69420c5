package com.renriren.games.lib.Style;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.cysano.TextBase;
import com.cysano.TextPainter;

/**
 * Draws first, then second at the same spot, so second paints on top; color, typeface and text
 * object are reported from second.
 */
public class CompositeTextStyle<T1 extends TextPainter, T2 extends TextPainter> implements TextPainter {
	public T1 first;
	public T2 second;
	private Rect tmpRect = new Rect();
	
	public CompositeTextStyle(T1 first, T2 second){
		this.first = first;
		this.second = second;
	}
	
	@Override
	public int getColor(){
		return second.getColor();
	}

	@Override
	public float getSize(){
		// The larger of the two sizes is reported.
		return Math.max(first.getSize(), second.getSize());
	}

	@Override
	public void getTextBounds(String text, int start, int end, Rect bounds){
		first.getTextBounds(text, start, end, bounds);
		second.getTextBounds(text, start, end, tmpRect);
		
		// The result is the union of both bounds; tmpRect is reused across calls instead of
		// allocating.
		bounds.left = Math.min(bounds.left, tmpRect.left);
		bounds.top = Math.min(bounds.top, tmpRect.top);
		bounds.right = Math.max(bounds.right, tmpRect.right);
		bounds.bottom = Math.max(bounds.bottom, tmpRect.bottom);
	}
	
	@Override
	public TextBase getTextObject(){
		return second.getTextObject();
	}

	@Override
	public Typeface getTypeface(){
		return second.getTypeface();
	}

	@Override
	public void render(Canvas canvas, float x, float y, String line){
		first.render(canvas, x, y, line);
		second.render(canvas, x, y, line);
	}

	@Override
	public void setColor(int color){
		// Only second gets the color; first keeps its own.
		second.setColor(color);
	}

	@Override
	public void setSize(float size){
		first.setSize(size);
		second.setSize(size);
	}

	@Override
	public void setTextObject(TextBase object){
		// The identity checks make repeated calls no-ops, so if a child or setPainter calls back
		// here the cycle ends. object must be non-null.
		if (second.getTextObject() != object)
			second.setTextObject(object);
		if (first.getTextObject() != object)
			first.setTextObject(object);
		if (object.getPainter() != this)
			object.setPainter(this);
	}

	@Override
	public void setTypeface(Typeface typeface){
		first.setTypeface(typeface);
		second.setTypeface(typeface);
	}

}
