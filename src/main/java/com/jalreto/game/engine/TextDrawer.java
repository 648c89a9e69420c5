/*
 * Holds one string and two Paints built from shared settings, and draws the text filled and then
 * outlined at the same point, so the outline sits on top. Setters store the value and push it to
 * the paints it concerns. Color reaches only the fill, stroke color and width only the outline,
 * while size, bold and alignment go to both.
 */
package com.jalreto.game.engine;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

public class TextDrawer {
	protected Align align = Align.LEFT;
	protected boolean bold = false;
	protected int color = Color.BLACK;
	protected Paint fillPaint;
	protected Paint strokePaint;
	protected int strokeColor = Color.WHITE;
	protected float strokeWidth;
	protected float textSize = 20;
	protected String text = null;

	public TextDrawer() {
		// Both paints start left-aligned without shadow. createPaint passes a stroke of 0 and so
		// leaves both in fill style, which is why the explicit styles below make the second paint
		// outline only.
		fillPaint = TextBox.createPaint(textSize, color, false, false, false);
		strokePaint = TextBox.createPaint(textSize, strokeColor, bold, false, false);
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint.setStyle(Paint.Style.STROKE);
	}

	public void draw(int x, int y) {
		// Nothing is drawn until setText supplies non-null text.
		if (text != null) {
			GameEngine.drawText(text, x, y, fillPaint);
			GameEngine.drawText(text, x, y, strokePaint);
		}
	}

	public Align getAlign() {
		return align;
	}

	public int getColor() {
		return color;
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

	public void setColor(int color) {
		this.color = color;
		fillPaint.setColor(color);
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
		fillPaint.setTextSize(textSize);
		strokePaint.setTextSize(this.textSize);
	}

	public void setStrokeColor(int color) {
		this.strokeColor = color;
		strokePaint.setColor(color);
	}

	public void setStrokeWidth(float strokeWidth) {
		this.strokeWidth = strokeWidth;
		strokePaint.setStrokeWidth(strokeWidth);
	}

	public void setText(String text) {
		this.text = text;
	}
}
