package com.cysano.features;

import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.view.Display;
import android.view.View;

import com.cysano.GameEngine;

/**
 * Platform-dependent calls of the engine. GameEngine.attachEngine picks the subclass for the SDK
 * level; this base gives the plain behaviour the oldest platforms have.
 */
public abstract class FeatureSupport {

    public void useSoftwareLayer(View view) {
    }

    public BitmapFactory.Options createOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = GameEngine.getPixelFormat();
        return options;
    }

    public Point getScreenSize(Display screen) {
        Point screenSize = new Point(screen.getWidth(), screen.getHeight());
        return screenSize;
    }

    public boolean hasTvFeature() {
        return false;
    }

    public boolean isHoneycombOrLater() {
        return false;
    }

    public void setSystemUiListener(View view) {
    }

    public void setSystemUiVisibility(View view, int visibility) {
    }
}
