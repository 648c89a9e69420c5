/*
 * Supplies immersive behavior. clip cuts away everything outside a rectangle, surfaces are
 * GameView11, and the screen size is the app area or the full display. Views get a software layer
 * and system UI flags, and visibility changes are forwarded to Graphics; onViewAttached keeps the
 * empty default.
 */
package com.renriren.engine.features;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Region;
import android.os.Build;
import android.view.Display;
import android.view.SurfaceView;
import android.view.View;

import com.renriren.engine.GameView11;
import com.renriren.engine.Graphics;

public final class ClipOutFeature extends BaseFeature {
    @Override
    public void clip(Canvas canvas, float left, float top, float right, float bottom, Region.Op op) {
        // clipOutRect exists only from API 26, so on older systems this method leaves the canvas
        // clip unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 26
            // The strips cut away are: above the rectangle, from x 0 to screenWidth; below it,
            // from x 0 to screenWidth, down to screenHeight; and the left and right strips between
            // top and bottom.
            canvas.clipOutRect(0, 0, Graphics.screenWidth, top);
            canvas.clipOutRect(0, bottom, Graphics.screenWidth, Graphics.screenHeight);
            // For a 1080x1920 screen and a rectangle from (100,200) to (980,1700), the cuts remove
            // y 0-200 and y 1700-1920 across the full width, then x 0-100 and x 980-1080 between y
            // 200 and 1700, leaving only the rectangle drawable.
            canvas.clipOutRect(0, top, left, bottom);
            canvas.clipOutRect(right, top, Graphics.screenWidth, bottom);
        }
    }

    @Override
    public SurfaceView createSurfaceView(Context context) {
        return new GameView11(context);
    }

    @Override
    public Point getScreenSize(Display display) {
        // getSize gives the area available to the app, while getRealSize covers the whole display,
        // including system bars.
        if (Graphics.useAppSize()) {
            Point size = new Point();
            display.getSize(size);
            return size;
        }
        Point realSize = new Point();
        display.getRealSize(realSize);
        return realSize;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void useSoftwareLayer(View view) {
        if (view != null) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void setUiVisibilityListener(final View view) {
        // Unlike the other view methods, this one has no null check, so view must be non-null.
        view.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int type) {
                Graphics.onSystemUiVisibilityChange(view, type);
            }
        });
    }

    @Override
    public void setSystemUiFlags(View view, int flags) {
        if (view != null) {
            view.setSystemUiVisibility(flags);
        }
    }
}
