package com.renriren.engine;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * Holds three paints, drawn shadow first, then stroke, then fill. Setters update the paints only
 * when the value actually changes.
 */
public class TextStyle {
    /**
     * The stroke paint
     */
    private Paint strokePaint;

    /**
     * The drawing paint.
     */
    private Paint fillPaint;

    private Paint shadowPaint;

    /**
     * The alignment of the text : whether align left, center or right
     */
    private Paint.Align align;

    /**
     * The alpha factor of the text
     */
    private int alpha;

    private Rect bounds;

    /**
     * Whether the text is bold or not
     */
    private boolean bold;

    /**
     * The color of the text
     */
    private int color;
    private int gradientStart;
    private int gradientEnd;
    private boolean gradient;

    /**
     * The text typeface
     */
    private Typeface typeface;

    /**
     * The text size
     */
    private float textSize;

    /**
     * The text shadow color
     */
    private int shadowColor;

    /**
     * The text shadow dx
     */
    private float shadowDx;

    /**
     * The text shadow dy
     */
    private float shadowDy;

    /**
     * The text shadow radius
     */
    private float shadowRadius;

    /**
     * The text stroke color
     */
    private int strokeColor;

    /**
     * The text stroke width
     */
    private float strokeWidth;

    public TextStyle() {
        // bounds is shared by measureBounds and measureWidth, so a returned Rect is overwritten by
        // the next measurement.
        bounds = new Rect();

        // default bold
        bold = false;

        // default color
        color = Graphics.defaultStyle.defaultColor;

        // default typeface
        typeface = Graphics.defaultTypeface;

        // default gradient colors
        gradientStart = 0x000000;
        // 0x000000 has zero alpha, so both gradient colours are transparent until set.
        gradientEnd = 0x000000;

        // default text size
        textSize = Graphics.defaultStyle.defaultTextSize;

        // default style params
        shadowColor = strokeColor = 0;
        // Everything starts at zero, so by default drawText skips the shadow and stroke passes.
        shadowDx = shadowDy = shadowRadius = strokeWidth = 0;

        gradient = false;

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(color);
        alpha = fillPaint.getAlpha();
        fillPaint.setTextSize(textSize);
        fillPaint.setFilterBitmap(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setFakeBoldText(bold);
        fillPaint.setTypeface(typeface);
        fillPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setTextSize(textSize);
        strokePaint.setFilterBitmap(true);
        // From SDK 19 on, the stroke paint also fills the glyph interior; below that it draws
        // outlines only.
        if (Graphics.sdkVersion >= 19) {
            strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        } else {
            strokePaint.setStyle(Paint.Style.STROKE);
        }
        strokePaint.setFakeBoldText(bold);
        strokePaint.setTypeface(typeface);
        strokePaint.setStrokeWidth(strokeWidth);

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        // Transparent until setShadowColor is called. drawText uses this paint only while
        // shadowColor is non-zero.
        shadowPaint.setColor(0x00000000);
        shadowPaint.setTextSize(textSize);
        shadowPaint.setFilterBitmap(true);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setFakeBoldText(bold);
        shadowPaint.setTypeface(typeface);
    }

    /**
     * The current paint alpha
     */
    public int getAlpha() {
        return alpha;
    }

    /**
     * The current text fill paint
     */
    public Paint getFillPaint() {
        return fillPaint;
    }

    /**
     * The text align
     */
    public Paint.Align getAlign() {
        return align;
    }

    /**
     * Whether the text is bold or not
     */
    public boolean isBold() {
        return bold;
    }

    /**
     * The text color (argb formated)
     */
    public int getColor() {
        return color;
    }

    /**
     * The text typeface
     */
    public Typeface getTypeface() {
        return typeface;
    }

    /**
     * The text size
     */
    public float getTextSize() {
        return textSize;
    }

    public int getGradientStart() {
        return gradientStart;
    }

    public int getGradientEnd() {
        return gradientEnd;
    }

    /**
     * The text shadow color (argb formated)
     */
    public int getShadowColor() {
        return shadowColor;
    }

    /**
     * The text shadow dx
     */
    public float getShadowDx() {
        return shadowDx;
    }

    /**
     * The text shadow dy
     */
    public float getShadowDy() {
        return shadowDy;
    }

    /**
     * The text shadow radius
     */
    public float getShadowRadius() {
        return shadowRadius;
    }

    /**
     * The text stroke color
     */
    public int getStrokeColor() {
        return strokeColor;
    }

    /**
     * The text stroke width
     */
    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Measures the text bounds
     *
     * @param Text the text to mesure
     * @return the text bounds
     */
    public Rect measureBounds(String Text) {
        // Text must not be null. The returned Rect is the shared bounds field.
        fillPaint.getTextBounds(Text, 0, Text.length(), bounds);

        return bounds;
    }

    /**
     * Writes into the caller's rect and leaves the shared bounds untouched.
     */
    public void getTextBounds(String Text, int start, int end, Rect rect) {
        fillPaint.getTextBounds(Text, start, end, rect);
    }

    /**
     * The text size currently set on the fill paint
     */
    public float getPaintTextSize() {
        return fillPaint.getTextSize();
    }

    public int measureWidth(String text) {
        fillPaint.getTextBounds(text, 0, text.length(), bounds);
        // This is the width of the inked glyph extent, not the advance: bounds from 1 to 41 give
        // 40.
        return bounds.right - bounds.left;
    }

    public boolean isGradient() {
        return gradient;
    }

    /**
     * Draw the text
     *
     * @param text the text to draw
     * @param x    the x position
     * @param y    the y position
     */
    public void drawText(String text, float x, float y) {
        // Order matters: each pass paints over the previous one, so the fill always ends up on
        // top.
        if (shadowColor != 0) {
            Graphics.canvas.drawText(text, x, y, shadowPaint);
        }

        if (strokeWidth > 0) {
            Graphics.canvas.drawText(text, x, y, strokePaint);
        }

        if (gradient) {
            // Vertical gradient from one text size above the baseline down to the baseline,
            // rebuilt on every call because it depends on y. At y 100 with size 30 it runs from 70
            // to 100, and CLAMP extends the end colours beyond that range.
            Shader shader = new LinearGradient(0, (y - fillPaint.getTextSize()), 0, y, gradientStart, gradientEnd, Shader.TileMode.CLAMP);
            fillPaint.setShader(shader);
        }

        Graphics.canvas.drawText(text, x, y, fillPaint);
    }

    public void setGradient(boolean gradient) {
        // The shader set by drawText stays on the fill paint until gradient changes from true to
        // false.
        if (this.gradient == true && gradient == false) {
            fillPaint.setShader(null);
        }
        this.gradient = gradient;
    }

    public void setGradientStart(int color) {
        this.gradientStart = color;
    }

    public void setGradientEnd(int color) {
        this.gradientEnd = color;
    }

    /**
     * Sets the paint alpha
     */
    public void setAlpha(int alpha) {
        // Applies to all three paints. Paint.setColor also replaces alpha, so a later setColor,
        // setStrokeColor or setShadowColor overrides this value on that paint.
        if (this.alpha != alpha) {
            fillPaint.setAlpha(alpha);
            strokePaint.setAlpha(alpha);
            shadowPaint.setAlpha(alpha);

            this.alpha = alpha;
        }
    }

    /**
     * Sets the text align, can be <code>Paint</code> Align.LEFT, Align.CENTER or Align.RIGHT
     */
    public void setAlign(Paint.Align align) {
        if (align != this.align) {
            fillPaint.setTextAlign(align);
            strokePaint.setTextAlign(align);
            shadowPaint.setTextAlign(align);

            this.align = align;
        }
    }

    /**
     * Tells whether the text is bold or not
     *
     * @param bold <code>true</code> if the text needs to be draw bold
     */
    public void setBold(boolean bold) {
        if (bold != this.bold) {
            fillPaint.setFakeBoldText(bold);
            strokePaint.setFakeBoldText(bold);
            shadowPaint.setFakeBoldText(bold);

            this.bold = bold;
        }
    }

    /**
     * Sets the text color
     */
    public void setColor(int color) {
        if (color != this.color) {
            this.color = color;
            // Only the fill paint takes this colour; stroke and shadow have their own setters.
            fillPaint.setColor(this.color);
        }
    }

    /**
     * Sets the text typeface
     */
    public void setTypeface(Typeface typeface) {
        if (typeface != this.typeface) {
            fillPaint.setTypeface(typeface);
            strokePaint.setTypeface(typeface);
            shadowPaint.setTypeface(typeface);

            this.typeface = typeface;
        }
    }

    /**
     * Sets the text size
     */
    public void setTextSize(float textSize) {
        if (textSize != this.textSize) {
            fillPaint.setTextSize(textSize);
            strokePaint.setTextSize(textSize);
            shadowPaint.setTextSize(textSize);

            this.textSize = textSize;
        }
    }

    /**
     * Sets the text shadow color
     */
    public void setShadowColor(int color) {
        if (shadowColor != color) {
            shadowColor = color;
            shadowPaint.setColor(shadowColor);
            // The shadow paint's own colour and its shadow layer both use shadowColor. Setting 0
            // turns the shadow pass off in drawText.
            shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }

    public void setShadowStrokeWidth(float width) {
        // Thickens the shadow glyph by the stroke width. It is applied every time, even when
        // unchanged, and nothing here sets the style back to FILL.
        shadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        shadowPaint.setStrokeWidth(width);
    }

    /**
     * Sets the text shadow dx
     */
    public void setShadowDx(float dx) {
        if (shadowDx != dx) {
            shadowDx = dx;
            shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }

    /**
     * Sets the text shadow dy
     */
    public void setShadowDy(float dy) {
        if (shadowDy != dy) {
            shadowDy = dy;
            shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }

    /**
     * Sets the text shadow radius
     */
    public void setShadowRadius(float radius) {
        if (shadowRadius != radius) {
            shadowRadius = radius;
            shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }

    /**
     * Sets the text stroke color
     */
    public void setStrokeColor(int color) {
        if (strokeColor != color) {
            strokeColor = color;
            strokePaint.setColor(strokeColor);
        }
    }

    /**
     * Sets the text stroke width
     */
    public void setStrokeWidth(float width) {
        if (strokeWidth != width) {
            strokeWidth = width;
            // Any width above 0 turns on the stroke pass in drawText.
            strokePaint.setStrokeWidth(strokeWidth);
        }
    }
}
