/*
 * Holds one decoded brush bitmap in the manager's cache, keyed by style id.
 */
package com.jallalin.studio.pattern;

import android.graphics.Bitmap;

class BitmapCacheEntry {
    final PatternManager owner;
    public Bitmap bitmap;
    public int styleId;

    public BitmapCacheEntry(PatternManager patternManager, Bitmap bitmap, int styleId) {
        this.owner = patternManager;
        this.bitmap = bitmap;
        this.styleId = styleId;
    }
}
