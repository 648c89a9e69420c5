/*
 * Minimal FeatureSupport that only sets the preferred bitmap config, leaving other decode options
 * at their defaults.
 */
package com.cysano.features;

import android.graphics.BitmapFactory;

import com.cysano.GameEngine;

public final class DefaultFeatures extends FeatureSupport {

    @Override
    public BitmapFactory.Options createOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = GameEngine.getPixelFormat();
        return options;
    }
}
