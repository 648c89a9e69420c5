/*
 * Lays out a horizontal row of shared glyphs from a TextFactory and draws it. Both constructors
 * resolve each token to its glyph, join the tokens into text and then call measure. measure fills
 * the per-glyph advance, height, ascent and offset arrays and the run totals. Every draw method
 * walks the glyphs left to right, stepping x by each advance. The glyphs belong to the factory
 * cache, so disposeGlyphs or reloadGlyphs also affect every other run sharing them.
 */
package com.renriren.games.lib.textSharing;

import android.graphics.Rect;

import com.cysano.TextBase;
import com.cysano.TextPainter;

import java.util.Iterator;
import java.util.LinkedList;

public class TextRun {
	private TextBase[] glyphs;
	private float[] advances;
	private float[] offsets;
	private float[] heights;
	private float[] ascents;
	private String text;
	private float maxHeight;
	private float totalWidth;
	private float maxAscent;
	/**
	 * Zero means not yet measured; getSpaceWidth fills it on first use.
	 */
	float spaceWidth;
	private TextPainter painter;

	public TextRun(String[] text, TextFactory factory) {
		glyphs = new TextBase[text.length];
		offsets = new float[text.length];
		advances = new float[text.length];
		heights = new float[text.length];
		ascents = new float[text.length];

		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < glyphs.length; i++) {
			glyphs[i] = factory.getGlyph(text[i]);
			buf.append(text[i]);
		}

		this.text = buf.toString();
		this.painter = factory.painter;
		measure();
	}

	public TextRun(LinkedList<String> tokens, TextFactory factory) {
		glyphs = new TextBase[tokens.size()];
		offsets = new float[tokens.size()];
		advances = new float[tokens.size()];
		heights = new float[tokens.size()];
		ascents = new float[tokens.size()];

		StringBuffer buf = new StringBuffer();

		int i = 0;
		for (String t : tokens) {
			glyphs[i] = factory.getGlyph(t);
			buf.append(t);
			i++;
		}

		this.text = buf.toString();
		this.painter = factory.painter;
		measure();
	}

	private void measure() {
		Rect bounds = new Rect();
		maxAscent = 0f;
		totalWidth = 0;
		maxHeight = 0;

		for (int i = 0; i < glyphs.length; i++) {

			painter.getTextBounds(glyphs[i].getText(), 0,
					glyphs[i].getText().length(), bounds);
			// Advance is the right edge of the bounds, measured from the drawing origin. Ascent is
			// the height above the baseline, taken from the negated top.
			advances[i] = bounds.right;
			heights[i] = bounds.bottom - bounds.top;
			ascents[i] = -(bounds.top);

			// A token ending in a space gets one extra space width added to its advance, so the
			// space takes room in the row.
			if (glyphs[i].getText().endsWith(" ")) {
				advances[i] = advances[i] + getSpaceWidth();
			}

			if (ascents[i] > maxAscent) {
				maxAscent = ascents[i];
			}

			totalWidth = totalWidth + advances[i];
			maxHeight = Math.max(maxHeight, heights[i]);
		}

		for (int i = 0; i < glyphs.length; i++) {
			// Offsets put every glyph on a shared baseline. With ascents 20 and 15, maxAscent is
			// 20 and the offsets are 0 and 5, so the shorter glyph is drawn 5 lower.
			offsets[i] = maxAscent - ascents[i];
		}
	}

	public float getMaxAscent() {
		return maxAscent;
	}

	public void disposeGlyphs() {
		for (TextBase text : glyphs) {
			text.release();
		}
	}

	public void draw() {
		drawAt(0, 0);
	}

	public void drawAt(int x, int y) {
		for (int i = 0; i < glyphs.length; i++) {
			glyphs[i].drawAt(x, (int) (y + offsets[i]));
			// x is truncated to int after each step, so fractions are lost. Three advances of 10.6
			// place glyphs at 0, 10 and 20, while totalWidth is 31.8.
			x = (int) (x + advances[i]);
		}
	}

	public void drawCentered(int x, int y, float cx, float cy, float scale,
			float angle) {
		for (int i = 0; i < glyphs.length; i++) {
			// Each glyph is placed by its own centre: half its advance across, and half its height
			// below its offset.
			glyphs[i].drawMatrix((int) (x + (advances[i] / 2.0f)),
					(int) (y + offsets[i] + (heights[i] / 2.0f)), 0, 1.0f, cx,
					cy, scale, angle);
			x = (int) (x + advances[i]);
		}
	}

	public void drawPartial(int x, int y, float percent) {
		for (int i = 0; i < glyphs.length; i++) {
			glyphs[i].drawRoundedRectangle(x, (int) (y + offsets[i]),
					(int) advances[i], (int) (heights[i]), percent);
			x = (int) (x + advances[i]);
		}
	}

	public float getMaxHeight() {
		return maxHeight;
	}

	public String getText() {
		return text;
	}

	public float getTotalWidth() {
		return totalWidth;
	}

	public void reloadGlyphs() {
		for (TextBase text : glyphs) {
			text.invalidate();
		}

	}

	// Width of a space, measured as the difference between "_ _" and "__".
	public float getSpaceWidth() {
		if (spaceWidth != 0) {
			return spaceWidth;
		}

		Rect bounds = new Rect();
		painter.getTextBounds("_ _", 0, 3, bounds);

		float w1 = bounds.right - bounds.left;

		painter.getTextBounds("__", 0, 2, bounds);

		float w2 = bounds.right - bounds.left;

		// If "_ _" measures 30 and "__" measures 20, a space is 10 wide. A result of 0 is not
		// kept, so it is measured again on the next call.
		spaceWidth = (w1 - w2);

		return spaceWidth;
	}
}
