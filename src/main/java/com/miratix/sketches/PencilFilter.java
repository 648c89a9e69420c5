/*
 * Builds a pencil-sketch image. Each pixel becomes gray, a copy of the inverted gray is blurred
 * with BoxBlurFilter.blur at this filter's radius, and ColorUtils.multiplyInto combines the gray
 * with the blurred copy before the result is wrapped in a new ARGB_8888 bitmap.
 */
package com.miratix.sketches;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class PencilFilter extends EffectBase {

    int radius = 6;


    public final Bitmap apply(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] IntensityPixels = new int[(width * height)];
        int[] BlurPixels = new int[(width * height)];
        bitmap.getPixels(IntensityPixels, 0, width, 0, 0, width, height);

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int idx = (y * width) + x;
                // The weights 28, 151 and 77 add to 256, so >>8 keeps gray within 0-255; white
                // gives 255*256>>8 = 255.
                int gray = (((Color.red(IntensityPixels[idx]) * 28) + (Color.green(IntensityPixels[idx]) * 151)) + (Color.blue(IntensityPixels[idx]) * 77)) >> 8;
                IntensityPixels[idx] = Color.rgb(gray, gray, gray);
                gray = 255 - gray;
                BlurPixels[idx] = Color.rgb(gray, gray, gray);
            }
        }
        BoxBlurFilter bb_filter = new BoxBlurFilter();
        // The blur radius comes from this filter, which is 6 unless setRadius changed it.
        bb_filter.radius = this.radius;
        bb_filter.blur(BlurPixels, width, height);

        ColorUtils.multiplyInto(IntensityPixels, BlurPixels, width, height);

        Bitmap tbm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The bitmap is built from BlurPixels, the second argument to multiplyInto.
        tbm.setPixels(BlurPixels, 0, width, 0, 0, width, height);
        System.gc();
        return tbm;
    }

    public final void setRadius(int radius) {
        this.radius = radius;
    }
}
