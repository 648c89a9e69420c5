/*
 * Supplies engine feature hooks: a GameView11 surface, television detection through the package
 * manager, software layers, system UI flags, a listener that forwards system UI visibility changes
 * to GameEngine, and a screen size taken from either the app window or the whole display.
 * useSoftwareLayer and setSystemUiFlags do nothing for a null view.
 */
package com.jalreto.game.engine.features;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.view.Display;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.jalreto.game.engine.GameView11;
import com.jalreto.game.engine.GameEngine;

/**
 * Features with a GameView11 surface, software layers, system UI flags, a
 * system UI visibility listener and the real screen size.
 */
public final class RealSizeFeatures extends EngineFeatures {
    @Override
    public SurfaceView createSurfaceView(final Context context) {
        return new GameView11(context);
    }

    @Override
    @RequiresApi(api = 17)
    public Point getScreenSize(final Display display) {
        // GameEngine.useWindowSize() picks the source: getSize gives the area available to the
        // app, which can leave out system decorations such as a navigation bar, while getRealSize
        // gives the full display; getRealSize needs API 17, hence the annotation.
        if (GameEngine.useWindowSize()) {
            // Each call fills and returns a new Point, so callers may keep or change it.
            final Point ret = new Point();
            display.getSize(ret);
            return ret;
        } else {
            final Point ret = new Point();
            display.getRealSize(ret);
            return ret;
        }
    }

    @Override
    public boolean isTelevision() {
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
        // The anonymous listener captures the view, so the engine learns which view's visibility
        // changed; this setter replaces any listener set on the view before.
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
