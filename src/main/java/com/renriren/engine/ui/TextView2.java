/*
 * A Widget that draws one string at its x and y with its own Paint, and draws nothing while the
 * text is null. setText, setTextSize and setTypeface mark the widget dirty, while setColor only
 * updates the paint.
 */
package com.renriren.engine.ui;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.renriren.engine.Graphics;
import com.renriren.engine.TextFormat;

public class TextView2 extends Widget {
	private String text;
	private int color;
	private float textSize;
	private Paint paint = new Paint();
	private Typeface typeface = Typeface.DEFAULT;
	
	public Typeface getTypeface() {
		return this.typeface;
	}
	
	@Override
	public void draw() {
		String str = this.text;
		if (str != null) {
			float x1 = this.x;
			float y1 = this.y;
			Graphics.drawText(str, (int) x1, (int) y1, this.paint);
		}
	}

	public String getText() {
		return this.text;
	}

	public void setTypeface(Typeface typeface) {
		this.typeface = typeface;
		this.paint.setTypeface(typeface);
		this.dirty = true;
	}

	public int getColor() {
		return this.color;
	}
	
	/**
	 * A numeric conversion of the packed color int, not a single color channel.
	 */
	public float getColorFloat() {
		return (float)this.color;
	}

	/**
	 * Compares with TextFormat.safeEquals so that setting an unchanged text does not mark the
	 * widget dirty.
	 */
	public void setText(String text) {
		if (!TextFormat.safeEquals(text, this.text)) {
			this.text = text;
			this.dirty = true;
		}
	}

	public void setColor(int color) {
		if (this.color != color) {
			this.color = color;
			this.paint.setColor(color);
		}
	}

	/**
	 * Because the field starts at 0, a first call with 0 changes nothing and never reaches the
	 * paint.
	 */
	public void setTextSize(float textSize) {
		if (this.textSize != textSize) {
			this.textSize = textSize;
			this.paint.setTextSize(textSize);
			this.dirty = true;
		}
	}
}
