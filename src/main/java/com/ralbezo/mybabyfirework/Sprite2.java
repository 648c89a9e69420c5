/*
 * Holds a bitmap plus a matrix that spins it about its centre and eases it vertically toward
 * targetY.
 */
package com.ralbezo.mybabyfirework;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class Sprite2 {
    public Bitmap bitmap;
    public int rotation = 0;
    float pivotX, pivotY;
    public Matrix matrix;
    float currentY, targetY;
    public int translateX;
    boolean active;

    public Sprite2(Bitmap sprite) {
        this.bitmap = sprite;
        pivotX = sprite.getWidth() / 2f;
        pivotY = sprite.getHeight() / 2f;
        matrix = new Matrix();
        active = true;
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public void recycle() {
        bitmap.recycle();
    }

    /**
     * Rotation advances 4 degrees per call, so every 90th call wraps to 0, returns true and leaves
     * the matrix as it was; otherwise y covers 10% of the remaining gap.
     */
    public boolean update() {
        rotation += 4;
        if(rotation == 360) {
            rotation = 0;
            return true;
        }
        currentY += (targetY - currentY) * .1f;

        matrix.setTranslate(translateX, currentY);
        matrix.preRotate(rotation, pivotX, pivotY);
        return false;
    }
}
