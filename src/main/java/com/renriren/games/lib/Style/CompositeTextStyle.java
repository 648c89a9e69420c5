/*
 * Layers two text painters as one. The size and typeface setters pass to both painters, measuring
 * returns the union of both boxes, and getSize reports the larger of the two sizes.
 */
package com.renriren.games.lib.Style;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.cysano.TextBase;
import com.cysano.TextPainter;

/**
 * Draws t1, then t2 at the same spot, so t2 paints on top; color, typeface and text
 * object are reported from t2.
 */
public class CompositeTextStyle<T1 extends TextPainter, T2 extends TextPainter> implements TextPainter {
	public T1 t1;
	public T2 t2;
	/**
	 * Scratch rectangle that receives t2's bounds in each getTextBounds call, so measuring does
	 * not allocate.
	 */
	private Rect tmpRect = new Rect();
	
	public CompositeTextStyle(T1 t1, T2 t2){
		this.t1 = t1;
		this.t2 = t2;
	}
	
	@Override
	public int getColor(){
		return t2.getColor();
	}

	@Override
	public float getSize(){
		return Math.max(t1.getSize(), t2.getSize());
	}

	@Override
	public void getTextBounds(String text, int start, int end, Rect bounds){
		t1.getTextBounds(text, start, end, bounds);
		t2.getTextBounds(text, start, end, tmpRect);
		
		// Takes the union of the two boxes; e.g. (0,-10,50,2) and (-2,-12,52,4) give
		// (-2,-12,52,4).
		bounds.left = Math.min(bounds.left, tmpRect.left);
		bounds.top = Math.min(bounds.top, tmpRect.top);
		bounds.right = Math.max(bounds.right, tmpRect.right);
		bounds.bottom = Math.max(bounds.bottom, tmpRect.bottom);
	}
	
	@Override
	public TextBase getTextObject(){
		return t2.getTextObject();
	}

	@Override
	public Typeface getTypeface(){
		return t2.getTypeface();
	}

	@Override
	public void render(Canvas canvas, float x, float y, String line){
		t1.render(canvas, x, y, line);
		t2.render(canvas, x, y, line);
	}

	@Override
	public void setColor(int color){
		// Only t2 gets the color; t1 keeps its own.
		t2.setColor(color);
	}

	@Override
	public void setSize(float size){
		t1.setSize(size);
		t2.setSize(size);
	}

	/**
	 * Each link is set only if it is not already in place, so a repeat call with the same object
	 * repeats no setter calls. The text object ends up with this composite as its painter rather
	 * than t1 or t2.
	 */
	@Override
	public void setTextObject(TextBase object){
		if (t2.getTextObject() != object)
			t2.setTextObject(object);
		if (t1.getTextObject() != object)
			t1.setTextObject(object);
		if (object.getPainter() != this)
			object.setPainter(this);
	}

	@Override
	public void setTypeface(Typeface typeface){
		t1.setTypeface(typeface);
		t2.setTypeface(typeface);
	}

}
