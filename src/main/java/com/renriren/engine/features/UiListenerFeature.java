/*
 * Provides immersive mode with GameView11 surfaces, software layers, system UI flags and
 * visibility changes forwarded to Graphics. Clipping and screen size stay at BaseFeature's
 * defaults, using clipRect and the display's width and height.
 */
package com.renriren.engine.features;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import com.renriren.engine.GameView11;
import com.renriren.engine.Graphics;

public final class UiListenerFeature extends BaseFeature {
    @Override
    public SurfaceView createSurfaceView(Context context) {
        return new GameView11(context);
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
        // The listener passes the view along with each change; view must be non-null when this is
        // called.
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
