package com.renriren.engine;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A text label game object: one line of text drawn with a TextStyle at (x, y). Horizontal
 * alignment places x at the left edge, centre or right edge; vertical alignment places y at the
 * top, centre or baseline. Its width and height follow the text.
 */
public class Event extends GameObject {

    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;
    public static final int VALIGN_TOP = 0;
    public static final int VALIGN_CENTER = 1;
    public static final int VALIGN_BASELINE = 2;

    protected TextStyle style = new TextStyle();
    protected String text = "";
    protected float textScale = 1f;
    protected int alignment = ALIGN_LEFT;
    protected int verticalAlignment = VALIGN_BASELINE;

    public Event() {
        visible = true;
        active = true;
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

    protected void measure() {
        Paint paint = style.getFillPaint();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        width = (int) (paint.measureText(text != null ? text : "") * textScale);
        height = (int) ((metrics.descent - metrics.ascent) * textScale);
        halfWidth = width / 2;
        halfHeight = height / 2;
    }

    public void setText(String text) {
        this.text = text;
        measure();
    }

    public String getText() {
        return text;
    }

    public TextStyle getStyle() {
        return style;
    }

    public void setStyle(TextStyle style) {
        this.style = style;
        measure();
    }

    public void setTextSize(float size) {
        style.setTextSize(size);
        measure();
    }

    public float getTextSize() {
        return style.getTextSize();
    }

    public void setTextScale(float scale) {
        this.textScale = scale;
        measure();
    }

    public void setTextColor(int color) {
        style.setColor(color);
    }

    public void setColor(int color) {
        style.setColor(color);
    }

    public int getColor() {
        return style.getColor();
    }

    public void setTypeface(Typeface typeface) {
        style.setTypeface(typeface);
        measure();
    }

    public Typeface getTypeface() {
        return style.getTypeface();
    }

    public void setBold(boolean bold) {
        style.setBold(bold);
        measure();
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setCentered(boolean centered) {
        this.alignment = centered ? ALIGN_CENTER : ALIGN_LEFT;
        this.verticalAlignment = centered ? VALIGN_CENTER : VALIGN_BASELINE;
    }

    public void setVerticalAlignment(int verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public float getTextWidth() {
        return width;
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onRender() {
        if (!visible || text == null) {
            return;
        }
        Paint paint = style.getFillPaint();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float left = alignment == ALIGN_CENTER ? x - halfWidth : alignment == ALIGN_RIGHT ? x - width : x;
        float baseline = verticalAlignment == VALIGN_TOP ? y - metrics.ascent * textScale
                : verticalAlignment == VALIGN_CENTER ? y - (metrics.ascent + metrics.descent) * textScale / 2 : y;
        Graphics.canvas.save();
        Graphics.canvas.translate(left, baseline);
        Graphics.canvas.scale(textScale, textScale);
        style.drawText(text, 0, 0);
        Graphics.canvas.restore();
    }
}
