package com.jalreto.game.engine.features;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.SurfaceView;
import android.view.View;

import com.jalreto.game.engine.GameView00;

/**
 * What the engine may use of the device, by platform level. The base answers for a plain device:
 * a GameView00 surface, the display's size, no TV, no system-UI handling.
 */
public abstract class EngineFeatures {

    public SurfaceView createSurfaceView(final Context context) {
        return new GameView00(context);
    }

    public Point getScreenSize(final Display display) {
        final Point ret = new Point();
        display.getSize(ret);
        return ret;
    }

    public boolean isTelevision() {
        return false;
    }

    public boolean isSupported() {
        return false;
    }

    public void useSoftwareLayer(final View view) {
    }

    public void setSystemUiListener(final View view) {
    }

    public void setSystemUiFlags(final View view, final int flags) {
    }
}
