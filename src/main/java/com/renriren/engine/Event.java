/*
 * Lays out and draws a text label. measure splits the text into lines, optionally word-wraps them
 * to the box width, trims them to maxLines and sets width, height and their halves. onRender then
 * places each line by the alignment fields, either inside the box or around the anchor. Every
 * setter that can change the text's size calls measure at once, so the lines and size always match
 * the current text, style and scale. Setters that only change colour or alignment do not
 * remeasure, because those values are read only when drawing.
 */
package com.renriren.engine;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * A text label game object drawn with a TextStyle. Alignment values: horizontal 0 centre, 1 left,
 * 2 right; vertical 0 centre, 1 top, 2 bottom. With a box size (setWidth/setBoxWidth and the
 * heights) the text is aligned inside the box whose top left is (x, y); without one, x and y are
 * the anchor the alignment refers to. Width and height otherwise follow the text.
 */
public class Event extends GameObject {

    public static final byte CENTER = 0;
    public static final byte LEFT = 1;
    public static final byte RIGHT = 2;
    public static final byte TOP = 1;
    public static final byte BOTTOM = 2;

    /** The outline of the text: its colour and thickness. */
    public final class Stroke {
        /**
         * Stroke keeps no state of its own: each call writes to the label's current style field,
         * so after setStyle it changes the new style.
         */
        public void setColor(int color) {
            style.setStrokeColor(color);
        }

        public void setThickness(float thickness) {
            style.setStrokeWidth(thickness);
        }

        /**
         * setWidth, setThickness and setStrokeWidth all set the same stroke width.
         */
        public void setWidth(float width) {
            style.setStrokeWidth(width);
        }

        public void setStrokeWidth(float width) {
            style.setStrokeWidth(width);
        }
    }

    /**
     * Replaced as a whole by setStyle; the Stroke view and every measure read whatever object this
     * field holds at that moment.
     */
    protected TextStyle style = new TextStyle();
    protected final Stroke stroke = new Stroke();
    protected String text = "";
    protected float textScale = 1f;
    protected int alignment = LEFT;
    protected int verticalAlignment = TOP;
    protected int boxWidth;
    protected int boxHeight;
    protected boolean wrap;
    protected int maxLines;
    /**
     * The lines from the last measure; onRender and getTextWidth read this list and do not split
     * the text again.
     */
    private final List<String> lines = new ArrayList<>();

    public Event() {
        visible = true;
        active = true;
        // Sizes the empty label, so width and height hold one empty line's measurements before any
        // text is set.
        measure();
    }

    /** An anti-aliased fill paint for text; centered sets centre alignment, shadow a dark drop shadow. */
    public static Paint createPaint(float size, int color, boolean bold, boolean centered, boolean shadow) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size);
        paint.setColor(color);
        paint.setFakeBoldText(bold);
        if (centered) {
            paint.setTextAlign(Paint.Align.CENTER);
        }
        if (shadow) {
            paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        }
        return paint;
    }

    /** Splits the text into lines (wrapped to the box width when wrap is on) and sizes the label. */
    protected void measure() {
        Paint paint = style.getFillPaint();
        lines.clear();
        String value = text != null ? text : "";
        // The limit of -1 keeps trailing empty paragraphs, so "a\n" gives two lines, the second
        // empty, and its height counts toward the label.
        for (String paragraph : value.split("\n", -1)) {
            if (!wrap || boxWidth <= 0) {
                lines.add(paragraph);
                continue;
            }
            StringBuilder line = new StringBuilder();
            // Greedy wrap: words are added while the scaled width fits. Example: box 100, words 40
            // px wide, space 10 px: "aa bb" is 90 and fits, while "aa bb cc" is 140, so "cc"
            // starts a new line. A single word wider than the box still gets its own line because
            // an empty line always takes the word.
            for (String word : paragraph.split(" ")) {
                String next = line.length() == 0 ? word : line + " " + word;
                if (line.length() > 0 && paint.measureText(next) * textScale > boxWidth) {
                    lines.add(line.toString());
                    line = new StringBuilder(word);
                } else {
                    line = new StringBuilder(next);
                }
            }
            lines.add(line.toString());
        }
        // Lines past maxLines are dropped from the end; maxLines 0 or less means no limit.
        while (maxLines > 0 && lines.size() > maxLines) {
            lines.remove(lines.size() - 1);
        }
        float widest = 0;
        for (String line : lines) {
            // Measured without textScale; the scale is applied once below, when the width is set.
            widest = Math.max(widest, paint.measureText(line));
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        width = boxWidth > 0 ? boxWidth : (int) (widest * textScale);
        // A set box size wins over the measured size. Otherwise the height is one font line,
        // descent minus ascent, times the scale and the line count: 25 px lines at scale 1 with 3
        // lines give 75.
        height = boxHeight > 0 ? boxHeight : (int) ((metrics.descent - metrics.ascent) * textScale * lines.size());
        halfWidth = width / 2;
        halfHeight = height / 2;
    }

    public Event updateSize() {
        measure();
        return this;
    }

    public Paint getPaint() {
        return style.getFillPaint();
    }

    public void setText(String text) {
        this.text = text;
        measure();
    }

    public String getText() {
        return text;
    }

    public String getLabelText() {
        return text;
    }

    public void setTextResource(int resId) {
        setText(Graphics.getString(resId));
    }

    public void setLabelResource(int resId) {
        setTextResource(resId);
    }

    public void setTextId(int resId) {
        setTextResource(resId);
    }

    public TextStyle getStyle() {
        return style;
    }

    public TextStyle getTextStyle() {
        return style;
    }

    /**
     * The new style's sizes can differ, so the label is measured again.
     */
    public void setStyle(TextStyle style) {
        this.style = style;
        measure();
    }

    public void setTextStyle(TextStyle style) {
        setStyle(style);
    }

    /** 1 is bold, 0 plain. */
    public void setFontStyle(byte fontStyle) {
        // Any value other than 1, not only 0, gives plain text.
        setBold(fontStyle == 1);
    }

    public void setTextStyle(byte fontStyle) {
        setFontStyle(fontStyle);
    }

    public Stroke getStroke() {
        return stroke;
    }

    public void setTextSize(float size) {
        style.setTextSize(size);
        measure();
    }

    public void setFontSize(float size) {
        setTextSize(size);
    }

    public float getTextSize() {
        return style.getTextSize();
    }

    public void setTextScale(float scale) {
        this.textScale = scale;
        measure();
    }

    public void setTextColor(int color) {
        // Colour does not affect the layout, so no measure is needed here.
        style.setColor(color);
    }

    public void setColor(int color) {
        style.setColor(color);
    }

    public int getColor() {
        return style.getColor();
    }

    public void setTypeface(Typeface typeface) {
        // A null typeface falls back to the engine default and is never stored.
        style.setTypeface(typeface != null ? typeface : Graphics.defaultTypeface);
        measure();
    }

    public void setFontFace(Typeface typeface) {
        setTypeface(typeface);
    }

    public Typeface getTypeface() {
        return style.getTypeface();
    }

    public void setBold(boolean bold) {
        style.setBold(bold);
        measure();
    }

    /**
     * The alignment setters store the value without validation; any value other than CENTER or
     * RIGHT is drawn as left, or as top for the vertical ones.
     */
    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setAlign(byte alignment) {
        this.alignment = alignment;
    }

    public void setTextAlign(int alignment) {
        this.alignment = alignment;
    }

    public void setHorizontalAlign(byte alignment) {
        this.alignment = alignment;
    }

    public void setGravity(int alignment) {
        this.alignment = alignment;
    }

    /**
     * Sets both axes at once: true centres in both directions, false returns to left and top.
     */
    public void setCentered(boolean centered) {
        this.alignment = centered ? CENTER : LEFT;
        this.verticalAlignment = centered ? CENTER : TOP;
    }

    public void setVerticalAlignment(int verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public void setVerticalAlign(byte verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    public void setWidth(int newWidth) {
        // A width set on the label becomes the box width, so it also sets the wrap width and the
        // area used for alignment, and the measured width no longer applies.
        setBoxWidth(newWidth);
    }

    @Override
    public void setHeight(int newHeight) {
        setBoxHeight(newHeight);
    }

    public void setBoxWidth(int boxWidth) {
        this.boxWidth = boxWidth;
        measure();
    }

    public void setBoxHeight(int boxHeight) {
        this.boxHeight = boxHeight;
        measure();
    }

    public void setWrap(boolean wrap) {
        this.wrap = wrap;
        measure();
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        measure();
    }

    /** Draw order among the objects of a list. */
    public void setLayer(int layer) {
        // Writes the inherited priority field, the value the owning list orders by.
        this.priority = layer;
    }

    public float getTextWidth() {
        // Uses the lines from the last measure, so it gives the text's own width even when a box
        // width has replaced width.
        float widest = 0;
        for (String line : lines) {
            widest = Math.max(widest, style.getFillPaint().measureText(line));
        }
        return widest * textScale;
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onRender() {
        // Returns early so a null text set directly on the field does not reach the drawing code;
        // measure has already treated it as empty.
        if (!visible || text == null) {
            return;
        }
        Paint paint = style.getFillPaint();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = (metrics.descent - metrics.ascent) * textScale;
        float textHeight = lineHeight * lines.size();
        float top;
        if (boxHeight > 0) {
            // Example with a box height of 100 and two lines of 30 (textHeight 60): centre puts
            // the top at y + 20 and bottom at y + 40. Without a box, centre puts it at y - 30, so
            // y is the middle of the text.
            top = verticalAlignment == CENTER ? y + (boxHeight - textHeight) / 2
                    : verticalAlignment == BOTTOM ? y + boxHeight - textHeight : y;
        } else {
            top = verticalAlignment == CENTER ? y - textHeight / 2 : verticalAlignment == BOTTOM ? y - textHeight : y;
        }
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            float lineWidth = paint.measureText(line) * textScale;
            float left;
            if (boxWidth > 0) {
                left = alignment == CENTER ? x + (boxWidth - lineWidth) / 2
                        : alignment == RIGHT ? x + boxWidth - lineWidth : x;
            } else {
                left = alignment == CENTER ? x - lineWidth / 2 : alignment == RIGHT ? x - lineWidth : x;
            }
            Graphics.canvas.save();
            // ascent is negative, so subtracting it moves from the line's top down to its
            // baseline, where drawText at y 0 expects to start.
            Graphics.canvas.translate(left, top + i * lineHeight - metrics.ascent * textScale);
            // Scaling after the translate grows the glyphs from the line's own origin, so the
            // position computed above is not itself scaled.
            Graphics.canvas.scale(textScale, textScale);
            style.drawText(line, 0, 0);
            // Each line is wrapped in its own save and restore so the next line's translate and
            // scale start from the canvas state before this method.
            Graphics.canvas.restore();
        }
    }
}
