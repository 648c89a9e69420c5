package com.jallalin.imaging;

import android.graphics.Bitmap;
import android.graphics.Color;

public class BitmapCopier {

    /**
     * Copies line art as an ALPHA_8 mask: dark lines become opaque and the white page transparent,
     * so drawing the copy with a paint colour puts the lines in that colour over the fills. A null
     * or recycled bitmap gives null.
     */
    public static Bitmap copy(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int luma = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
            pixels[i] = Color.argb(Color.alpha(p) * (255 - luma) / 255, 0, 0, 0);
        }
        Bitmap argb = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        Bitmap mask = argb.extractAlpha();
        argb.recycle();
        return mask;
    }
}
