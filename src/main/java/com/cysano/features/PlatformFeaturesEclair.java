package com.cysano.features;

import android.graphics.BitmapFactory;

/**
 * SDK 5 to 10: bitmaps decode at their stored size, with no density scaling.
 */
public final class PlatformFeaturesEclair extends FeatureSupport {

    @Override
    public BitmapFactory.Options createOptions() {
        BitmapFactory.Options options = super.createOptions();
        options.inScaled = false;
        return options;
    }
}
