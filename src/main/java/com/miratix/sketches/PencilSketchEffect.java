/*
 * Turns a bitmap into a pencil-sketch image in three passes over int pixel arrays. First an
 * inverted grayscale copy, then a per-pixel minimum over a small window of it, then a dodge blend
 * of the plain grayscale image with that minimum. radius sets how far left the window reaches. The
 * result is a new opaque ARGB_8888 bitmap, and the input is only read.
 */
package com.miratix.sketches;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class PencilSketchEffect extends EffectBase {
    int radius = 2;

    public PencilSketchEffect() {
    }

    /**
     * Weights 28, 151 and 77 for red, green and blue sum to 256, so >> 8 keeps gray in 0..255;
     * pixels are rewritten in place as opaque gray.
     */
    public static void toGrayscale(int[] srcPixels, int width, int height) {
        for (int x = 0; x < height; x++) {
            for (int y = 0; y < width; y++) {
                int i = (x * width) + y;
                int gray = ((Color.red(srcPixels[i]) * 28) + (Color.green(srcPixels[i]) * 151) + (Color.blue(srcPixels[i]) * 77)) >> 8;
                srcPixels[i] = Color.rgb(gray, gray, gray);
            }
        }
    }

    public final Bitmap applySketch(Bitmap originalBitmap) {
        System.currentTimeMillis();
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        int[] pixels = new int[(width * height)];
        originalBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Inverted grayscale
        for (int x = 0; x < height; x++) {
            for (int y = 0; y < width; y++) {
                int i = (x * width) + y;
                int gray = 255 - (((Color.red(pixels[i]) * 28) + (Color.green(pixels[i]) * 151) + (Color.blue(pixels[i]) * 77)) >> 8);
                pixels[i] = Color.rgb(gray, gray, gray);
            }
        }
        int[] dstPixels = new int[(width * height)];
        NeighborhoodParams local = new NeighborhoodParams();
        local.radius = this.radius;
        System.currentTimeMillis();
        int dst = 0;
        // Darkest value over a small window to the left of each pixel
        for (int y2 = 0; y2 < height; y2++) {
            for (int x2 = 0; x2 < width; x2++) {
                // Starting at -1, opaque white, makes blendDarken a plain minimum. The window
                // spans rows y-1..y+1 and columns x-radius..x, clipped at the edges, so radius 2
                // gives at most nine samples.
                int darkest = -1;
                for (int yOff = -1; yOff <= 1; yOff++) {
                    int yp = y2 + yOff;
                    if (yp >= 0 && yp < height) {
                        int partialOffset = yp * width;
                        for (int xOff = -local.radius; xOff <= 0; xOff++) {
                            int xp = x2 + xOff;
                            if (xp >= 0 && xp < width) {
                                darkest = ColorUtils.blendDarken(darkest, pixels[xp + partialOffset]);
                            }
                        }
                    }
                }
                dstPixels[dst] = darkest;
                dst++;
            }
        }
        // The original is read again to get the non-inverted grayscale base, which is dodged with
        // the minimum image; the result lands in dstPixels.
        originalBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        toGrayscale(pixels, width, height);
        ColorUtils.multiplyInto(pixels, dstPixels, width, height);
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        resultBitmap.setPixels(dstPixels, 0, width, 0, 0, width, height);
        System.gc();
        return resultBitmap;
    }

    public final void setRadius(int radius) {
        this.radius = radius;
    }
}
