/*
 * A sprite that draws a possibly multi-line string inside its box. setText splits the text at "\n"
 * into Line records. updateLayout then measures each line through the TextStyle, optionally
 * resizes the box to the content, and stores per-line x and y offsets for the chosen alignments.
 * onRender draws each line at the box position plus its offset. Setters that change text, size,
 * spacing, alignment or font rerun updateLayout. With word wrap on, rendering ignores those lines
 * and instead re-splits and wraps the text to the box width on each render.
 */
package com.jalreto.game.engine;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.util.StringTokenizer;

public class TextBox extends Sprite3 {

	/**
	 * Both axes share these values: TOP equals LEFT (1) and BOTTOM equals RIGHT (2), so one byte
	 * can hold either axis and alignVertically switches on the same numbers.
	 */
	public static class Alignment {
		public static final byte CENTER =0;
		public static final byte LEFT = 1;
		public static final byte RIGHT = 2;
		
		public static final byte TOP = Alignment.LEFT;
		public static final byte BOTTOM = Alignment.RIGHT;
	}

	
	@Deprecated
	public static class LegacyAlignment {
		public static final int CENTER = 0;
		public static final int LEFT = 1;
		public static final int RIGHT = LEFT << 1;
	}



	/**
	 * One row of text. measure fills bounds and derives width and height from it, and the
	 * alignment passes later set x and y as offsets from the box's position.
	 */
	private static class Line {
		public Rect bounds = new Rect();

		public int height;
		public String text;
		public int width;
		public int x;
		public int y;

		public void measure(TextStyle paint) {
			paint.measure(text, 0, text.length(), bounds);
			width = bounds.right - bounds.left;
			height = bounds.bottom - bounds.top;
		}
	}







	/**
	 * Caps the rows that drawWrapped builds; the unwrapped path splits only at "\n" and does not
	 * use it.
	 */
	protected int maxLines = 10;

	private boolean autoSize = false;

	public static Paint createPaint(float textSize, int color, boolean bold, boolean centered, boolean shadow) {
		return TextBox.createStrokedPaint(textSize, color, bold, centered, shadow, 0);
	}

	/**
	 * A strokeWidth of 0 leaves the paint's default fill style; any other value switches it to
	 * outline only. The shadow is half-transparent black, with radius 3 and offset 1,1 passed
	 * through GameEngine.scaleFloat.
	 */
	public static Paint createStrokedPaint(float textSize, int color, boolean bold, boolean centered, boolean shadow, float strokeWidth) {
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setFakeBoldText(bold);
		paint.setTypeface(GameEngine.defaultTypeface);
		if (centered) {
			paint.setTextAlign(Paint.Align.CENTER);
		} else {
			paint.setTextAlign(Paint.Align.LEFT);
		}
		if (shadow) {
			paint.setShadowLayer(GameEngine.scaleFloat(3f), GameEngine.scaleFloat(1f), GameEngine.scaleFloat(1f), Color.argb(0x80, 0, 0, 0));
		}
		paint.setColor(color);
		if (strokeWidth != 0f) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(strokeWidth);
		}
		return paint;
	}

	/**
	 * Greedy wrap, run on each render. Tokens are kept together with their space and punctuation
	 * delimiters by the true flag. Each token is appended to the current row while the row's width
	 * stays within the box width; otherwise it starts a new row, so a token wider than the box
	 * still gets a row of its own. Rows are spaced by textPainter.getPaintTextSize() rather than
	 * lineSpacing, the first row is drawn at the box's y, and verticalAlign is not applied.
	 */
	private void drawWrapped() {
		StringTokenizer tokenizer = new StringTokenizer(text, " ,:;.", true);
		String[] textLines = new String[maxLines];
		int[] textLinesWidth = new int[maxLines];
		String token = "";
		float lineHeight = textPainter.getPaintTextSize();
		int lines = 0;
		int stringWidth = 0;
		boolean limitReached = false;
		// Seeded so the first concatenation does not prepend "null".
		textLines[0] = "";

		while (tokenizer.hasMoreTokens() && !limitReached) {
			token = tokenizer.nextToken();
			stringWidth = textPainter.getTextWidth(textLines[lines] + token);
			if (stringWidth <= width) {
				textLines[lines] += token;
				textLinesWidth[lines] = stringWidth;
			} else {
				// Stop before a new line would go past the line buffers
				if (lines + 1 >= maxLines) {
					limitReached = true;
				} else {
					lines++;
					textLines[lines] = token;
					textLinesWidth[lines] = textPainter.getTextWidth(token);
				}
			}
		}
		// lines is the index of the last row used, hence the inclusive loops.
		if (horizontalAlign == Alignment.LEFT) {
			for (int i = 0; i <= lines; i++) {
				textPainter.drawText(textLines[i], (int) x, (int) ((int) y + i * lineHeight));
			}
		} else if (horizontalAlign == Alignment.CENTER) {
			for (int i = 0; i <= lines; i++) {
				textPainter.drawText(textLines[i], (int) x - textLinesWidth[i] / 2 + halfWidth, (int) ((int) y + i * lineHeight));
			}
		} else if (horizontalAlign == Alignment.RIGHT) {
			for (int i = 0; i <= lines; i++) {
				textPainter.drawText(textLines[i], (int) x - textLinesWidth[i] + width, (int) ((int) y + i * lineHeight));
			}
		}
	}

	public static Paint createDefaultPaint() {
		GameSettings conf = GameEngine.getSettings();
		return TextBox.createPaint(conf.textSize, conf.defaultTextColor, false, true, false);
	}

	@Deprecated
	public static Typeface getDefaultTypeface() {
		return GameEngine.defaultTypeface;
	}

	/**
	 * Get the system's default typeface.
	 */
	public static Typeface getSystemTypeface() {
		return Typeface.DEFAULT;
	}

	/**
	 * A null path gives Typeface.DEFAULT; otherwise the font is read from the app's assets through
	 * GameEngine's context.
	 */
	public static Typeface loadTypeface(String assetPath) {
		if (assetPath != null) {
			return Typeface.createFromAsset(GameEngine.getContext().getAssets(), assetPath);
		} else {
			try {
				return getSystemTypeface();
			} catch (Exception e) {
				e.printStackTrace();
				return getSystemTypeface();
			}
		}
	}

	@Deprecated
	public static void setDefaultTypeface(Typeface tf) {
		GameEngine.defaultTypeface = tf;
	}

	@Deprecated
	public static void setDefaultTypefaceFromAsset(String assetPath) {
		TextBox.setDefaultTypeface(TextBox.loadTypeface(assetPath));
	}

	/**
	 * Null exactly while text is null; otherwise one entry per "\n"-separated segment.
	 */
	private Line[] lines;
	/**
	 * Sum of each line's height plus lineSpacing, so it includes one spacing after the last line:
	 * two 20-pixel lines with spacing 4 give 48.
	 */
	private int totalHeight;
	private EventListener listener;
	private int lineSpacing = GameEngine.scaleInt(4);
	private int maxHeight;
	private int maxWidth;
	private int minHeight;
	private int minWidth;

	private byte horizontalAlign;
	private TextStyle textPainter = new TextStyle();
	private String text;

	private int contentWidth;

	private byte verticalAlign;

	private boolean wordWrap;

	/**
	 * Sets each line's x from its measured width. RIGHT puts the line's right edge at width, and
	 * CENTER centers it on halfWidth with integer halves, so a 101-wide line in a 200 box starts
	 * at 100 - 50 = 50.
	 */
	private void alignHorizontally() {
		switch (horizontalAlign) {
		case Alignment.RIGHT:
			for (Line line : lines) {
				line.x = width - line.width;
			}
			break;
		case Alignment.LEFT:
			for (Line line : lines) {
				line.x = 0;
			}
			break;
		case Alignment.CENTER:
			for (Line line : lines) {
				line.x = halfWidth - line.width / 2;
			}
			break;
		}
	}

	/**
	 * next is the top of the current row inside the box. Since height is bottom - top, next +
	 * height - bounds.bottom equals next - bounds.top, which puts the glyphs' top at next; with
	 * top -15 and bottom 5, y is next + 15. Each row then advances next by its height plus
	 * lineSpacing.
	 */
	private void alignVertically() {
		int next = 0;
		switch (verticalAlign) {
		case Alignment.TOP:
			next = 0;
			for (Line line : lines) {
				line.y = next + line.height - line.bounds.bottom;
				next += line.height + lineSpacing;
			}
			break;
		case Alignment.BOTTOM:
			next = height - totalHeight;
			for (Line line : lines) {
				line.y = next + (line.height - line.bounds.bottom);
				next += line.height + lineSpacing;
			}
			break;
		case Alignment.CENTER:
			next = halfHeight - totalHeight / 2;
			for (Line line : lines) {
				line.y = next + (line.height - line.bounds.bottom);
				next += line.height + lineSpacing;
			}
			break;
		}
	}

	public TextBox() {
		super();
		visible = true;
		enabled = true;
		autoSize = false;
		wordWrap = false;
		verticalAlign = Alignment.CENTER;
		horizontalAlign = Alignment.CENTER;
	}

	public TextBox(int x, int y, int width, int height, String text, int horizontalAlign) {
		this(x, y, width, height, text);
		setHorizontalAlign((byte) horizontalAlign);
	}

	public TextBox(int x, int y, int width, int height, String text) {
		this();
		this.setX(x);
		this.setY(y);
		this.setWidth(width);
		this.setHeight(height);
		setText(text);
	}

	/**
	 * Recomputes the min and max line sizes from scratch by starting them at the opposite integer
	 * extremes; contentWidth ends up as the widest line.
	 */
	private void measureLines(TextStyle paint) {
		minWidth = Integer.MAX_VALUE;
		minHeight = Integer.MAX_VALUE;
		maxWidth = Integer.MIN_VALUE;
		maxHeight = Integer.MIN_VALUE;
		totalHeight = 0;
		for (Line line : lines) {
			line.measure(paint);
			if (minWidth > line.width) {
				minWidth = line.width;
			}
			if (minHeight > line.height) {
				minHeight = line.height;
			}

			if (maxWidth < line.width) {
				maxWidth = line.width;
			}
			if (maxHeight < line.height) {
				maxHeight = line.height;
			}

			totalHeight += line.height + lineSpacing;

		}

		contentWidth = maxWidth;
	}

	@Override
	public void onAction() {
	}

	@Override
	public void onRender() {
		// Don't render if invisible or no text
		if (visible && enabled && text != null) {
			// The listener runs before drawing on each render, so text or layout changes it makes
			// show in the same frame.
			if (listener != null) {
				listener.onEvent(this);
			}
			if (wordWrap) {
				drawWrapped();
			} else if (textPainter != null) {
				for (Line line : lines) {
					if (line != null) {
						textPainter.drawText(line.text, (int) x + line.x, (int) y + line.y);
					}
				}
			}
		}
	}

	@Deprecated
	public void setHorizontalAlignInt(int horizontalAlign) {
		setHorizontalAlign((byte) horizontalAlign);
	}

	public void setHorizontalAlign(byte horizontalAlign) {
		if (this.horizontalAlign != horizontalAlign) {
			this.horizontalAlign = horizontalAlign;
			updateLayout();
		}
	}

	public void setLineSpacing(int lineSpacing) {
		if (this.lineSpacing != lineSpacing) {
			this.lineSpacing = lineSpacing;
			updateLayout();
		}
	}

	public void setMaxLines(int maxLines) {
		if (this.maxLines != maxLines) {
			this.maxLines = maxLines;
			updateLayout();
		}
	}

	/**
	 * measureLines recomputes minWidth from the narrowest line, so this value lasts only until the
	 * next updateLayout.
	 */
	public void setMinWidth(int minWidth) {
		this.minWidth = minWidth;
	}

	public void setTextPainter(TextStyle textPainter) {
		if (textPainter != this.textPainter) {
			this.textPainter = textPainter;
			updateLayout();
		}
	}

	public void setTextResource(int textId) {
		setText(GameEngine.getResString(textId));
	}

	public void setListener(EventListener listener) {
		this.listener = listener;

	}

	public void setTextSize(float textSize) {
		if (textSize != textPainter.getTextSize()) {
			textPainter.setTextSize(textSize);
			updateLayout();
		}
	}

	public void setTypeface(Typeface typeface) {
		textPainter.setTypeface(typeface);
		updateLayout();
	}

	@Override
	public void setHeight(int value) {
		if (value != height) {
			height = value;
			halfHeight = (height >> 1);
			updateLayout();
		}
	}

	@Override
	public void setWidth(int value) {
		if (value != width) {
			width = value;
			halfWidth = width >> 1;
			updateLayout();
		}
	}

	public void setColor(int color) {
		textPainter.setColor(color);
	}

	public void setAlign(int horizontalAlign) {
		setHorizontalAlignInt(horizontalAlign);
	}

	public void setStrokeColor(int color) {
		textPainter.setStrokeColor(color);
	}

	public void setStrokeWidth(float strokeWidth) {
		textPainter.setStrokeWidth(strokeWidth);
	}

	public void setShadowColor(int color) {
		textPainter.setShadowColor(color);
	}

	public void setShadowRadius(int color) {
		textPainter.setColor(color);
	}

	public void setText(String text) {
		// TextUtils.equals treats two nulls as equal, so setting the same text, or null again,
		// skips splitting and layout.
		if (!TextUtils.equals(text, this.text)) {
			this.text = text;
			if (text == null) {
				lines = null;
			} else {
				String[] ln = TextUtils.split(text, "\n");
				lines = new Line[ln.length];
				int i = 0;
				for (String l : ln) {
					Line n = new Line();
					n.text = l;
					lines[i++] = n;
				}
			}
			updateLayout();
		}
	}

	public void setVerticalAlign(byte verticalAlign) {
		if (this.verticalAlign != verticalAlign) {
			this.verticalAlign = verticalAlign;
			updateLayout();
		}
	}

	public void setAutoSize(boolean autoSize) {
		if (this.autoSize != autoSize) {
			this.autoSize = autoSize;
			updateLayout();
		}
	}

	/**
	 * No relayout here, because the wrapped path measures its rows while drawing.
	 */
	public void setWordWrap(boolean wordWrap) {
		this.wordWrap = wordWrap;
	}

	public int getTextColor() {
		return textPainter.getColor();
	}

	public int getStrokeColor() {
		return textPainter.getStrokeColor();
	}

	public byte getHorizontalAlign() {
		return horizontalAlign;
	}

	public int getLineSpacing() {
		return lineSpacing;
	}

	public int getMaxLines() {
		return maxLines;
	}

	public int getTotalHeight() {
		return totalHeight;
	}

	public Typeface getTypeface() {
		return textPainter.getTypeface();
	}

	public int getContentWidth() {
		return contentWidth;
	}

	public int getMinWidth() {
		return minWidth;
	}

	@Deprecated
	public Paint getPaint() {
		return textPainter.getFillPaint();
	}

	public TextStyle getTextPainter() {
		return textPainter;
	}

	public EventListener getListener() {
		return listener;
	}

	public float getTextSize() {
		return textPainter.getTextSize();
	}

	public String getText() {
		return text;
	}

	public byte getVerticalAlign() {
		return verticalAlign;
	}

	public boolean isAutoSize() {
		return autoSize;
	}

	public boolean isWordWrap() {
		return wordWrap;
	}

	/**
	 * Order matters. Lines are measured before autoSize reads maxWidth and totalHeight, and sizes
	 * are final before the alignment passes read width, height, their halves and totalHeight.
	 * While text is null, earlier values stay.
	 */
	public final void updateLayout() {
		if (text != null) {
			measureLines(textPainter);
			if (autoSize) {
				// The box takes the widest line's width and totalHeight, trailing spacing
				// included, and the halves are then recomputed for the alignment passes.
				width = maxWidth;
				height = totalHeight;
				if (width < minWidth) {
					width = minWidth;
				}
				if (height < minHeight) {
					height = minHeight;
				}
				halfWidth = width >> 1;
				halfHeight = height >> 1;
			}
			alignHorizontally();
			alignVertically();
		}
	}

}
