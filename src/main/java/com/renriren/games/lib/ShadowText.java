/*
 * Wraps a text object whose painter is a composite of a shadow painter (t1) and a front painter
 * (t2), both supplied by the subclass through mkShadow and mkFront. The three constructors build
 * the style the same way and differ only in the text source: a string, nothing, or a resource id.
 */
package com.renriren.games.lib;

import android.graphics.Typeface;

import com.cysano.TextBase;
import com.cysano.TextPainter;
import com.renriren.games.lib.Style.CompositeTextStyle;

public abstract class ShadowText<T1 extends TextPainter, T2 extends TextPainter> {
	public CompositeTextStyle<T1, T2> style;
	public TextBase text;

	public abstract T2 mkFront();

	public abstract T1 mkShadow();

	public ShadowText(String str) {
		// These abstract factories run inside the superclass constructor, before any subclass
		// field initializers, so they cannot depend on subclass fields.
		T1 shadow = mkShadow();
		T2 front = mkFront();
		this.style = new CompositeTextStyle<T1, T2>(shadow, front);

		text = TextBase.createText(str);
		text.setPainter(style);
	}

	public void drawXY(int x, int y) {
		text.drawAt(x, y);
	}

	public float getHeight() {
		return text.getHeight();
	}

	public float getWidth() {
		return text.getWidth();
	}

	public void setColor(int color) {
		// Only the front painter takes the colour; the shadow keeps its own.
		style.t2.setColor(color);
	}

	public void setSize(float f) {
		style.t1.setSize(f);
		style.t2.setSize(f);
	}

	public void setText(String string) {
		text.setText(string);
	}

	public void setTypeface(Typeface face) {
		style.setTypeface(face);
	}

	public ShadowText() {
		T1 shadow = mkShadow();
		T2 front = mkFront();
		this.style = new CompositeTextStyle<T1, T2>(shadow, front);

		text = TextBase.create();
		text.setPainter(style);
	}

	public ShadowText(int id) {
		T1 shadow = mkShadow();
		T2 front = mkFront();
		this.style = new CompositeTextStyle<T1, T2>(shadow, front);

		text = TextBase.createFromResource(id);
		text.setPainter(style);
	}
}
