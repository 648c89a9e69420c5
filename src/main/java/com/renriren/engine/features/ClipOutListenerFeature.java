/*
 * Behaves like ClipOutFeature: clip-out clipping from API 26, GameView11 surfaces, app or real
 * screen size picked by Graphics.useAppSize, immersive mode, software layers and system UI flags.
 * Visibility changes are forwarded to Graphics through a lambda, and onViewAttached is overridden
 * but does nothing.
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

public final class ClipOutListenerFeature extends BaseFeature {
    @Override
    public void clip(Canvas canvas, float left, float top, float right, float bottom, Region.Op op) {
        // Below API 26 no clip is applied, since clipOutRect is not available there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 26
            canvas.clipOutRect(0, 0, Graphics.screenWidth, top);
            canvas.clipOutRect(0, bottom, Graphics.screenWidth, Graphics.screenHeight);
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
        // The app size leaves out system decoration areas, while the real size spans the whole
        // display.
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
    public void onViewAttached(View view) {
        // Empty
    }

    @Override
    public void setUiVisibilityListener(final View view) {
        // The lambda captures the view, so each callback reports which view changed; view must be
        // non-null when this is called.
        view.setOnSystemUiVisibilityChangeListener(type -> Graphics.onSystemUiVisibilityChange(view, type));
    }

    @Override
    public void setSystemUiFlags(View view, int flags) {
        if (view != null) {
            view.setSystemUiVisibility(flags);
        }
    }
}
