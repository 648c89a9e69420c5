/*
 * Contract for drawing onto a Canvas at an animation time, and resizing.
 */
package com.renriren.dance.base;

import android.graphics.Canvas;

public interface Renderer {
    void render(Canvas canvas, float animationTime);
    void onUpdate(int width, int height, float density);
}
