/*
 * Reports immersive mode, creates GameView11 surfaces, and applies software layers and system UI
 * flags to non-null views. Clipping, screen size and the visibility listener keep BaseFeature's
 * defaults.
 */
package com.renriren.engine.features;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import com.renriren.engine.GameView11;

public final class ImmersiveLayerFeature extends BaseFeature {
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
    public void setSystemUiFlags(View view, int flags) {
        if (view != null) {
            view.setSystemUiVisibility(flags);
        }
    }
}
