/*
 * Remaps each pixel's red, green and blue through the per-channel tables in lookup (rows 0, 1 and
 * 2, indexed by the 0-255 channel value) while keeping alpha, then returns a new ARGB_8888 bitmap
 * and recycles the input.
 */
package com.miratix.sketches;

import android.graphics.Bitmap;

public final class ColorMapFilter extends EffectBase {

    private int[][] lookup;

    public final Bitmap apply(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int[] pixels = new int[(width * height)];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        System.currentTimeMillis();

        int c = 0;
        for (int y = 0; y < height; y++) {
            int i = c;

            for (int x = 0; x < width; x++) {
                int uv = pixels[i];

                if (this.lookup != null) {
                    uv = ((this.lookup[0][(uv >> 16) & 255] << 16) | (-16777216 & uv)) | (this.lookup[2][uv & 255] | (this.lookup[1][(uv >> 8) & 255] << 8));
                }
                pixels[i] = uv;
                i++;
            }
            c = i;
        }
        // The tables are cleared after one use, so a second apply copies pixels unchanged.
        this.lookup = null;
        Bitmap filteredImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (filteredImage == null) {
            return bitmap;
        }
        filteredImage.setPixels(pixels, 0, width, 0, 0, width, height);
        // The input is recycled here, so callers must not draw it afterwards; the null path above
        // returns it intact.
        bitmap.recycle();

        System.gc();
        return filteredImage;
    }
}
