/*
 * Holds static bitmap helpers; mirror flips a bitmap left to right through a matrix and keeps its
 * size.
 */
package com.jalreto.game.engine;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Bitmap helpers. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** A copy turned left to right. */
    public static Bitmap mirror(Bitmap source) {
        Matrix matrix = new Matrix();
        // A scale of -1 on x flips the image about x = 0, and createBitmap moves the flipped
        // result back so it starts at 0.
        matrix.preScale(-1f, 1f);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
    }
}
