/*
 * Pairs a bitmap with a name; release recycles the bitmap once and nulls the field, so a second
 * call does nothing.
 */
package com.galnovex.studio.render;

import android.graphics.Bitmap;

public class Layer {
    public String name;
    public Bitmap bitmap;

    public Layer(Bitmap bitmap, String name) {
        this.bitmap = bitmap;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void release() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
