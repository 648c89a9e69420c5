/*
 * Draws text twice at the same point: once with a fill Paint in the text color, then with a stroke
 * Paint whose color and width are set separately. The stroke defaults to opaque white and 2 pixels
 * wide. Typeface, size and anti-aliasing go to both paints, but setColor changes only the fill.
 * Every setter invalidates the attached TextBase only when the value actually changes.
 */
package com.cysano.styles;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.cysano.GameEngine;
import com.cysano.TextBase;
import com.cysano.TextPainter;

public class OutlineTextStyle implements TextPainter {
	protected Paint fillPaint;
	protected Paint strokePaint;
	protected Typeface typeface;
	protected int color;
	protected float size;
	protected TextBase textObject;
	/**
	 * The two paint styles are fixed here and are never changed afterwards.
	 */
	public OutlineTextStyle(){
		fillPaint = new Paint();
		strokePaint = new Paint();
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint.setStyle(Paint.Style.STROKE);
		this.setTypeface(GameEngine.getParameters().getTypeface());
		this.setSize(GameEngine.getParameters().getTextSize());
		this.setColor(GameEngine.getParameters().getDefaultTextColor());
		this.setStrokeColor(0xFFFFFFFF);
		this.setStrokeWidth(2.0f);
		this.setAntiAlias(true);
	}
	
	/**
	 * This reads only the fill Paint, which is valid because setAntiAlias always updates both
	 * paints together.
	 */
	public boolean isAntiAlias(){
		return fillPaint.isAntiAlias();
	}
	
	public int getStrokeColor(){
		return strokePaint.getColor();
	}
	
	public float getStrokeWidth(){
		return strokePaint.getStrokeWidth();
	}
	
	public void setAntiAlias(boolean isAA){
		if (fillPaint.isAntiAlias() != isAA){
			fillPaint.setAntiAlias(isAA);
			strokePaint.setAntiAlias(isAA);
			if (textObject != null){
				textObject.invalidate();
			}
		}
	}
	
	/**
	 * This compares against the stroke Paint's own color instead of a field, because no separate
	 * field holds the stroke color.
	 */
	public void setStrokeColor(int strokeColor){
		if (strokePaint.getColor() != strokeColor){
			strokePaint.setColor(strokeColor);
			if (textObject != null){
				textObject.invalidate();
			}
		}
	}
	
	public void setStrokeWidth(float strokeWidth){
		if (strokePaint.getStrokeWidth() != strokeWidth){
			strokePaint.setStrokeWidth(strokeWidth);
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
		// Bounds come from the fill Paint, so they take no account of the stroke width.
		fillPaint.getTextBounds(text, start, end, bounds);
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
		// The fill is drawn first so the outline lies on top of it.
		canvas.drawText(text, X, Y, fillPaint);
		canvas.drawText(text, X, Y, strokePaint);
	}

	@Override
	public void setColor(int color) {
		if (this.color != color){
			this.color = color;
			// Only the fill changes; the outline keeps its own color.
			fillPaint.setColor(color);
			if (textObject != null){
				textObject.invalidate();
			}
		}
	}

	@Override
	public void setSize(float size) {
		if (this.size != size){
			this.size = size;
			fillPaint.setTextSize(this.size);
			strokePaint.setTextSize(this.size);
			if (textObject != null){
				textObject.invalidate();
			}
		}
	}

	@Override
	public void setTextObject(TextBase text) {
		this.textObject = text;
		if (this.textObject != null && this.textObject.getPainter() != this){
			this.textObject.setPainter(this);
			this.textObject.invalidate();
		}
	}

	@Override
	public void setTypeface(Typeface typeface) {
		if (this.typeface != typeface){
			this.typeface = typeface;
			fillPaint.setTypeface(this.typeface);
			strokePaint.setTypeface(this.typeface);
			if (textObject != null){
				textObject.invalidate();
			}
		}
	}

}
