/*
 * Draws text with a single Paint that fills and strokes glyphs, starting from the engine's default
 * typeface, size and color. Each setter changes the Paint only when the value differs, then
 * invalidates the attached TextBase so it re-measures and redraws. setTextObject links painter and
 * text in both directions.
 */
package com.cysano.styles;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.cysano.GameEngine;
import com.cysano.TextBase;
import com.cysano.TextPainter;

public class FillTextStyle implements TextPainter {
	protected Paint paint;
	protected Typeface typeface;
	protected int color;
	protected float size;
	protected TextBase textObject;
	/**
	 * textObject is still null here, so these setters configure the Paint without invalidating
	 * anything.
	 */
	public FillTextStyle(){
		paint = new Paint();
		this.setTypeface(GameEngine.getParameters().getTypeface());
		this.setSize(GameEngine.getParameters().getTextSize());
		this.setColor(GameEngine.getParameters().getDefaultTextColor());
		
		this.setPaintStyle(Paint.Style.FILL_AND_STROKE);
		this.setAntiAlias(true);
	}
	
	public boolean isAntiAlias(){
		return paint.isAntiAlias();
	}
	
	public Paint.Style getPaintStyle(){
		return paint.getStyle();
	}
	
	public void setAntiAlias(boolean isAA){
		// Invalidation happens only on a real change, so repeated calls with the same value do no
		// extra work.
		if (paint.isAntiAlias() != isAA){
			paint.setAntiAlias(isAA);
			if (textObject != null){
				textObject.invalidate();
			}
		}
	}
	
	public void setPaintStyle(Paint.Style style){
		if (paint.getStyle() != style){
			paint.setStyle(style);
			if (textObject != null){
				textObject.invalidate();
			}
		}
	}
	
	
	@Override
	public int getColor() {
		return color;
	}

	@Override
	public float getSize() {
		return size;
	}

	@Override
	public void getTextBounds(String text, int start, int end, Rect bounds) {
		paint.getTextBounds(text, start, end, bounds);
	}

	@Override
	public TextBase getTextObject() {
		return textObject;
	}

	@Override
	public Typeface getTypeface() {
		return typeface;
	}

	@Override
	public void render(Canvas canvas, float X, float Y, String text) {
		canvas.drawText(text, X, Y, paint);
	}

	@Override
	public void setColor(int color) {
		// The int field mirrors the Paint's color so getColor can read it without querying the
		// Paint.
		if (this.color != color){
			this.color = color;
			paint.setColor(color);
			if (textObject != null){
				textObject.invalidate();
			}
		}
	}

	@Override
	public void setSize(float size) {
		if (this.size != size){
			this.size = size;
			paint.setTextSize(this.size);
			if (textObject != null){
				textObject.invalidate();
			}
		}
	}

	@Override
	public void setTextObject(TextBase text) {
		this.textObject = text;
		// When the text object already uses this painter, the step skips re-linking and a needless
		// invalidation.
		if (this.textObject != null && this.textObject.getPainter() != this){
			this.textObject.setPainter(this);
			this.textObject.invalidate();
		}
	}

	@Override
	public void setTypeface(Typeface typeface) {
		if (this.typeface != typeface){
			this.typeface = typeface;
			paint.setTypeface(this.typeface);
			if (textObject != null){
				textObject.invalidate();
			}
		}
	}

}
