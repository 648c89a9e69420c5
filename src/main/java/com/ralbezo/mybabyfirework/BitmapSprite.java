/*
 * Holds a bitmap with its center coordinates and a public frame index; the bitmap is set once in
 * the constructor and has no setter.
 */
package com.ralbezo.mybabyfirework;

import android.graphics.Bitmap;

public class BitmapSprite {
    public int centerX;
    public int centerY;

    public int frameIndex = 0;
    private Bitmap bitmap;

    public BitmapSprite(Bitmap bitmap, int centerX, int centerY) {
        this.bitmap = bitmap;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
