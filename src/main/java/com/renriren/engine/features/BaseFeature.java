/*
 * Defines the default platform behavior the engine gets from a feature object: clip applies the
 * rectangle to the canvas with the given Region.Op, createSurfaceView builds a GameView00,
 * getScreenSize reads the display's width and height, isImmersive answers false, and the four view
 * hooks do nothing. Subclasses override only the calls they change.
 */
package com.renriren.engine.features;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Region;
import android.view.Display;
import android.view.SurfaceView;
import android.view.View;

import com.renriren.engine.GameView00;

public abstract class BaseFeature {
    public void clip(Canvas canvas, float left, float top, float right, float bottom, Region.Op op) {
        canvas.clipRect(left, top, right, bottom, op);
    }

    public SurfaceView createSurfaceView(Context context) {
        return new GameView00(context);
    }

    public Point getScreenSize(Display display) {
        Point size = new Point();
        size.x = display.getWidth();
        size.y = display.getHeight();
        return size;
    }

    public boolean isImmersive() {
        return false;
    }

    public void useSoftwareLayer(View view) {
        // Empty
    }

    public void onViewAttached(View view) {
        // Empty
    }

    public void setUiVisibilityListener(View view) {
        // Empty
    }

    public void setSystemUiFlags(View view, int flags) {
        // Empty
    }
}
