package com.jallalin.imaging;

import android.graphics.Bitmap;

public class BitmapCopier {

    /** A mutable ARGB copy, or null for a null or recycled bitmap. */
    public static Bitmap copy(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
