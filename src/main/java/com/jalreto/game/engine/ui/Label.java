/*
 * Holds a text string with its color, size and typeface, mirrors those values into one Paint, and
 * draws the text at the widget's position when the text is non-null. Setters for text, size and
 * typeface set the inherited dirty flag, and text and size do so only when the value changes.
 */
package com.jalreto.game.engine.ui;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.jalreto.game.engine.Formatting;
import com.jalreto.game.engine.GameEngine;

public class Label extends Widget {
    private int color;
    private Paint paint = new Paint();
    private String text;
    private float textSize;
    private Typeface typeface = Typeface.DEFAULT;

    public Typeface getTypeface() {
        return this.typeface;
    }

    @Override
    public void draw() {
        if (this.text != null) {
            // Coordinates are truncated to int. Color, size and typeface come from the paint,
            // which the setters keep updated.
            GameEngine.drawText(this.text, (int) this.x, (int) this.y, this.paint);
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

    public void setText(String text) {
        // Comparison is null-safe, so setting null twice or repeating the same string leaves dirty
        // unchanged.
        if (!Formatting.equalsNullSafe(text, this.text)) {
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

    public void setTextSize(float textSize) {
        // Exact float comparison means any tiny difference still updates the paint and marks
        // dirty.
        if (this.textSize != textSize) {
            this.textSize = textSize;
            this.paint.setTextSize(textSize);
            this.dirty = true;
        }
    }

    public float getColorAsFloat() {
        return this.color;
    }
}
