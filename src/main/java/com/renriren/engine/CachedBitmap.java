package com.renriren.engine;

import android.graphics.Bitmap;

/** One full-screen backdrop kept across scenes: loaded by index and drawn over the whole screen. */
public final class CachedBitmap {
    private static Bitmap bitmap;

    private CachedBitmap() {
    }

    public static void loadBitmap(int index) {
        bitmap = Graphics.loadBitmap(index);
    }

    public static Bitmap getBitmap() {
        return bitmap;
    }

    public static void drawCached() {
        if (bitmap != null) {
            Graphics.drawBackground(bitmap);
        }
    }
}
