/*
 * Supplies engine feature hooks that create a GameView11 surface, detect television devices
 * through the package manager, apply software layers and system UI flags, and register a listener
 * that passes system UI visibility changes on to GameEngine together with the view.
 * useSoftwareLayer and setSystemUiFlags do nothing for a null view.
 */
package com.jalreto.game.engine.features;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.SurfaceView;
import android.view.View;

import com.jalreto.game.engine.GameView11;
import com.jalreto.game.engine.GameEngine;

/**
 * Features with a GameView11 surface, software layers, system UI flags and a
 * system UI visibility listener.
 */
public final class UiListenerFeatures extends EngineFeatures {
    @Override
    public SurfaceView createSurfaceView(final Context context) {
        return new GameView11(context);
    }

    @Override
    public boolean isTelevision() {
        // The engine singleton must already hold a context here.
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
    public void setSystemUiListener(final View view) {
        // The listener keeps a reference to the view so each change is reported with it;
        // registering again replaces the previous listener.
        view.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(final int visibility) {
                GameEngine.onSystemUiVisibilityChanged(view, visibility);
            }
        });
    }

    @Override
    public void setSystemUiFlags(final View view, final int flags) {
        if (view != null) {
            view.setSystemUiVisibility(flags);
        }
    }
}
