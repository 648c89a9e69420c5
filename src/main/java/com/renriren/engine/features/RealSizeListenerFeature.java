/*
 * Provides immersive behavior with GameView11 surfaces and a screen size from the app area or the
 * full display, chosen by Graphics.useAppSize. It also sets software layers and system UI flags
 * and forwards visibility changes to Graphics. Clipping and onViewAttached keep BaseFeature's
 * defaults, so clip still calls clipRect with the given op.
 */
package com.renriren.engine.features;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.SurfaceView;
import android.view.View;

import com.renriren.engine.GameView11;
import com.renriren.engine.Graphics;

public final class RealSizeListenerFeature extends BaseFeature {
    @Override
    public SurfaceView createSurfaceView(Context context) {
        return new GameView11(context);
    }

    @Override
    public Point getScreenSize(Display display) {
        // The app size leaves out system decoration areas, while the real size includes them.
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
        // Each change is passed to Graphics together with this view; view must be non-null here.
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
