/*
 * Holds a single backdrop bitmap in static fields, keyed by the resource id it came from, where -1
 * means no id is held. loadBitmap swaps it only when the id changes, and drawCached paints it
 * while it exists and is not recycled. releaseBitmap is the one teardown path, used by loadBitmap,
 * recycle and setBitmap.
 */
package com.renriren.engine;

import android.graphics.Bitmap;

public final class Backdrop {
    private static Bitmap cachedBitmap;
    private static int cachedId = -1;

    public static void warmUp() {
    }

    /** Load a bitmap as the backdrop, recycling the old one if necessary */
    public static void loadBitmap(int resId) {
        // Asking again for the loaded id does nothing; a new id releases the old bitmap before
        // loading.
        if (resId != cachedId) {
            releaseBitmap();
            cachedId = resId;
            cachedBitmap = Graphics.loadBitmap(resId);
        }
    }

    /** Draw the currently loaded backdrop bitmap */
    public static void drawCached() {
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            Graphics.drawBackground(cachedBitmap);
        }
    }

    /** Recycle the current bitmap, freeing memory */
    public static void recycle() {
        releaseBitmap();
    }

    public static void releaseBitmap() {
        if (cachedId != -1 && cachedBitmap != null) {
            if (!cachedBitmap.isRecycled()) {
                cachedBitmap.recycle();
            }
            cachedBitmap = null;

            // Only non-negative ids are unloaded through Graphics.
            if (cachedId >= 0) {
                Graphics.unloadBitmap(cachedId);
            }
            cachedId = -1;

            System.gc();
        }
    }

    public static Bitmap getBitmap() {
        return cachedBitmap;
    }

    public static int getId() {
        return cachedId;
    }

    public static void setBitmap(Bitmap bitmap) {
        releaseBitmap();
        cachedBitmap = bitmap;
    }
}
