/*
 * Draws an animal onto a canvas, given draw parameters and the panel's vertical bounds.
 */
package com.renriren.dance.base;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface AnimalRenderer {
    void draw(Canvas canvas, Paint paint, DrawParams params, float panelTop, float panelBottom);
}
