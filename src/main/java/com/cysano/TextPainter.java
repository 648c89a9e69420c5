/*
 * Contract TextBase styles, measures and draws through: getTextBounds feeds layout, render draws a
 * string at a canvas point, and setTextObject links back to the owning text.
 */
package com.cysano;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;

public interface TextPainter {

    int getColor();

    float getSize();

    Typeface getTypeface();

    void getTextBounds(String text, int start, int count, Rect bounds);

    void setColor(int color);

    void setSize(float textSize);

    void setTypeface(Typeface typeface);

    void render(Canvas c, float x, float y, String text);

    void setTextObject(TextBase textObject);

    TextBase getTextObject();
}
