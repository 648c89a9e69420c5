package com.miratix.sketches;

import android.graphics.Bitmap;

/**
 * Base of the effect classes; name is always "Effect".
 */
public abstract class EffectBase {
    public final String name;

    public EffectBase() {
        this.name = "Effect";
    }

    /**
     * Applies the effect to bitmap; the base effect changes nothing and returns bitmap itself.
     */
    public Bitmap apply(Bitmap bitmap) {
        return bitmap;
    }
}
