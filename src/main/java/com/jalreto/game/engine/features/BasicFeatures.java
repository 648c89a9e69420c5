/*
 * Supplies engine feature hooks that create a GameView11 surface, detect television devices by
 * asking the package manager for the "com.google.android.tv" system feature, and apply software
 * layers and system UI visibility flags to views. useSoftwareLayer and setSystemUiFlags do nothing
 * for a null view, and isSupported returns true without any check.
 */
package com.jalreto.game.engine.features;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.SurfaceView;
import android.view.View;

import com.jalreto.game.engine.GameView11;
import com.jalreto.game.engine.GameEngine;

/**
 * Features with a GameView11 surface, software layers and system UI flags.
 */
public final class BasicFeatures extends EngineFeatures {
    @Override
    public SurfaceView createSurfaceView(final Context context) {
        return new GameView11(context);
    }

    @Override
    public boolean isTelevision() {
        // The engine singleton must already hold a context, since the package manager is reached
        // through it on every call.
        final PackageManager packageManager = GameEngine.getInstance().getContext().getPackageManager();
        return packageManager.hasSystemFeature("com.google.android.tv");
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void useSoftwareLayer(final View view) {
        if (view != null) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void setSystemUiFlags(final View view, final int flags) {
        if (view != null) {
            view.setSystemUiVisibility(flags);
        }
    }
}
