/*
 * Converts a bitmap to pure black and white by comparing each pixel's weighted gray with
 * threshold, default 102, and returns a new ARGB_8888 bitmap.
 */
package com.miratix.sketches;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class ThresholdEffect extends EffectBase {
    private int threshold = 102;

    public ThresholdEffect() {
    }

    public final Bitmap applyThreshold(Bitmap original) {
        int width = original.getWidth();
        int height = original.getHeight();
        int[] pixels = new int[(width * height)];
        original.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int i = (y * width) + x;
                int pixel = pixels[i];
                int channel;
                // Gray weights are 77 for blue, 28 for red and 151 for green over 256. Only values
                // above threshold turn white, so gray 102 stays black, and pure red (255 * 28 >> 8
                // = 27) goes black.
                if (((((pixel & 255) * 77) + ((((pixel & 16711680) >> 16) * 28) + (((pixel & 65280) >> 8) * 151))) >> 8) > this.threshold) {
                    channel = 255;
                } else {
                    channel = 0;
                }
                pixels[i] = Color.rgb(channel, channel, channel);
            }
        }
        Bitmap thresholdedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        thresholdedBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        System.gc();
        return thresholdedBitmap;
    }

    public final void setThreshold(int threshold) {
        this.threshold = threshold;
    }
}
