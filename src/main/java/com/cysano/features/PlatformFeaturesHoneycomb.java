/*
 * Adds software-layer rendering to the base behaviour, decodes bitmaps without density scaling,
 * and reports itself as SDK 11 or later.
 */
package com.cysano.features;

import android.graphics.BitmapFactory;
import android.view.View;

/**
 * SDK 11 and 12: software layers and unscaled decoding; no system UI flags yet.
 */
public final class PlatformFeaturesHoneycomb extends FeatureSupport {

    @Override
    public void useSoftwareLayer(View view) {
        if (view != null) {
            // The view then draws in software instead of through hardware acceleration.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public BitmapFactory.Options createOptions() {
        BitmapFactory.Options options = super.createOptions();
        // Keeps decoded bitmaps at the file's pixel size, with no density scaling.
        options.inScaled = false;
        return options;
    }

    @Override
    public boolean isHoneycombOrLater() {
        return true;
    }
}
