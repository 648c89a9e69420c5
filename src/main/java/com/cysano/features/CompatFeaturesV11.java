/*
 * Supplies FeatureSupport behaviour built on view layer and system UI visibility calls, plus
 * bitmap decode options and platform checks read through GameEngine. Decode options take their
 * pixel config from GameEngine.getPixelFormat, the TV check goes through the engine callback's
 * context, and each system UI visibility change is routed back to GameEngine.applyUiFlags for the
 * same view.
 */
package com.cysano.features;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;

import com.cysano.GameEngine;

public final class CompatFeaturesV11 extends FeatureSupport {

    @Override
    public void useSoftwareLayer(View view) {
        // A null view is skipped rather than dereferenced.
        if (view != null) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public BitmapFactory.Options createOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // Decoding keeps the native pixel size: scaling is off and all three densities are zero,
        // so no density conversion is applied; dithering is also off.
        options.inPurgeable = false;
        options.inDither = false;
        options.inScaled = false;
        options.inInputShareable = true;
        options.inScreenDensity = 0;
        options.inTargetDensity = 0;
        options.inDensity = 0;

        int pixelFormat = GameEngine.getFrameRate();
        // Every branch, the device model check included, assigns GameEngine.getPixelFormat(), so
        // the preferred config is the same whatever value getFrameRate returns.
        switch (pixelFormat) {
            case 1:
                options.inPreferredConfig = GameEngine.getPixelFormat();
                break;
            case 0:
                options.inPreferredConfig = GameEngine.getPixelFormat();
                break;
            default:
                if ("GT-I9000".equals(Build.MODEL) || "SGH-T959".equals(Build.MODEL)
                    || "SCH-I500".equals(Build.MODEL) || "SAMSUNG-SGH-I897".equals(Build.MODEL)
                    || "Droid".equals(Build.MODEL) || "Milestone".equals(Build.MODEL)
                    || "Archos5".equals(Build.MODEL)) {
                    options.inPreferredConfig = GameEngine.getPixelFormat();
                } else {
                    options.inPreferredConfig = GameEngine.getPixelFormat();
                }
                break;
        }

        return options;
    }

    @Override
    public boolean hasTvFeature() {
        return GameEngine.getEngineCallback().getContext().getPackageManager()
                         .hasSystemFeature("com.google.android.tv");
    }

    @Override
    public boolean isHoneycombOrLater() {
        // HONEYCOMB is API level 11; the level compared is the one GameEngine reports.
        return GameEngine.getSdkVersion() >= Build.VERSION_CODES.HONEYCOMB;
    }

    @Override
    public void setSystemUiListener(final View view) {
        // The view must not be null here because it is used directly; it is captured as final so
        // each change reapplies the flags to that same view.
        view.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                GameEngine.applyUiFlags(view, visibility);
            }
        });
    }

    @Override
    public void setSystemUiVisibility(View view, int visibility) {
        if (view != null) {
            view.setSystemUiVisibility(visibility);
        }
    }
}
