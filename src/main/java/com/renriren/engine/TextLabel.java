/*
 * Draws a text string as a filled pass followed by a stroked outline at the same point. Each
 * setter stores its value for the getter and pushes it into the paints it affects. Colours and
 * stroke width touch one paint, while size, alignment and bold touch both.
 */
package com.renriren.engine;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;

public class TextLabel {

	protected Paint fillPaint;
	protected Paint strokePaint;
	protected int fillColor;
	protected int strokeColor;
	/**
	 * Stays 0 until setStrokeWidth is called.
	 */
	protected float strokeWidth;
	protected float textSize;
	protected Align align = Align.LEFT;
	protected String text;
	protected boolean bold = false;
 
	public TextLabel(){
		fillColor = Color.BLACK;
		textSize = 20;
		strokeColor = Color.WHITE;
		fillPaint = Event.createPaint(textSize, fillColor, false, false, false);
		strokePaint = Event.createPaint(textSize, strokeColor, bold, false, false);
		text = null;
		// Setting the styles here makes one paint fill and the other outline.
		fillPaint.setStyle(Style.FILL);
		strokePaint.setStyle(Style.STROKE);
	}
	
	public void draw(int x, int y){
		// A null text draws nothing; the stroke goes second so the outline sits over the fill.
		if(text != null){
			Graphics.drawText(text, x, y, fillPaint);
			Graphics.drawText(text, x, y, strokePaint);
		}
	}
	
	public Align getAlign() {
		return align;
	}

	public int getFillColor() {
		return fillColor;
	}

	public float getTextSize() {
		return textSize;
	}

	public int getStrokeColor() {
		return strokeColor;
	}

	public float getStrokeWidth() {
		return strokeWidth;
	}

	public String getText() {
		return text;
	}

	public boolean isBold() {
		return bold;
	}
	
	public void setAlign(Align align) {
		this.align = align;
		fillPaint.setTextAlign(align);
		strokePaint.setTextAlign(this.align);
	}

	public void setBold(boolean bold) {
		this.bold = bold;
		fillPaint.setFakeBoldText(bold);
		strokePaint.setFakeBoldText(this.bold);
	}

	public void setFillColor(int color){
		fillColor = color;
		fillPaint.setColor(color);
	}

	public void setTextSize(float size){
		textSize = size;
		fillPaint.setTextSize(size);
		strokePaint.setTextSize(textSize);
	}
	
	public void setStrokeColor(int color){
		strokeColor = color;
		strokePaint.setColor(color);
	}

	public void setStrokeWidth(float width){
		strokeWidth = width;
		strokePaint.setStrokeWidth(width);
	}

	public void setText(String string){
		text = string;
	}
}
