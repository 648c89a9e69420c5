/*
 * Decodes a bitmap from an app resource id with BitmapFactory, using no options and no caching.
 */
package com.jallalin.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader {

    public static Bitmap decodeResource(Resources res, int id) {
        return BitmapFactory.decodeResource(res, id);
    }
}
