/*
 * Reduces an image to a palette built by OctreeQuantizer and maps each pixel to the entry chosen
 * by getPaletteIndex. When reverse is set, it instead walks the rows and spreads each pixel's
 * quantization error to neighbours using directionWeights divided by strength, running odd rows
 * backwards when alternate is set. The output goes into a new ARGB_8888 bitmap; the input bitmap
 * is left as it is, but srcPixels is changed by the error spreading.
 */
package com.miratix.sketches;

import android.graphics.Bitmap;

public final class PencilSketchFilter extends EffectBase {

    /**
     * Selects the error-spreading path; false gives plain palette mapping.
     */
    private boolean reverse;
    private boolean alternate = true;
    /**
     * Divisor for spread error, equal to the sum of directionWeights (16), so the weights share
     * out the whole error before truncation.
     */
    private int strength = 16;
    /**
     * Palette size passed to the quantizer's reduce.
     */
    private int levels = 256;


    /**
     * 3x3 grid read as (ky+1)*3 + (kx+1): the middle row gives 7 to kx=+1, the bottom row gives 3,
     * 5 and 1, and all other cells are 0.
     */
    protected final static int[] directionWeights = {0, 0, 0,
            0, 0, 7,
            3, 5, 1};

    @Override
    public final Bitmap apply(Bitmap src) {
        System.currentTimeMillis();

        int width = src.getWidth();
        int height = src.getHeight();

        int[] srcPixels = new int[width*height];
        int[] dstPixels = new int[width*height];
        src.getPixels(srcPixels, 0, width, 0, 0, width, height);


        System.currentTimeMillis();

        // The quantizer is set to levels, fed every pixel, and only then asked for its palette and
        // indices.
        OctreeQuantizer octreeQuantizer = new OctreeQuantizer();
        octreeQuantizer.reduce(this.levels);
        octreeQuantizer.addPixels(srcPixels, width * height);

        int[] quantPalette = octreeQuantizer.getPalette();
        if (this.reverse) {
            for (int y = 0; y < height; ++ y) {
                // With alternate on, odd rows run right to left, starting from the row's last
                // pixel.
                boolean reverseThis = (this.alternate &&  ((y & 1) == 1));

                int pos;
                int deltaPos;

                if (reverseThis) {
                    pos = y * width + width - 1;
                    deltaPos = -1;
                } else {
                    pos = y * width;
                    deltaPos = 1;
                }

                for (int x = 0; x < width; ++ x) {
                    int c = srcPixels[pos];
                    int idx = octreeQuantizer.getPaletteIndex(c);
                    int quantC = quantPalette[idx];
                    dstPixels[pos] = quantC;

                    int r = (c >> 16) & 0xff;
                    int g = (c >> 8) & 0xff;
                    int b = c & 0xff;

                    int quantR = (quantC >> 16) & 0xff;
                    int quantG = (quantC >> 8) & 0xff;
                    int quantB = quantC & 0xff;


                    // Signed error between the pixel's current value and its palette colour; it
                    // can be negative.
                    int errR = r - quantR;
                    int errG = g - quantG;
                    int errB = b - quantB;

                    for (int ky = -1; ky <= 1; ++ ky) {
                        if (ky + y < 0 || ky + y >= height) {
                            continue;
                        }
                        for (int kx = -1; kx <= 1; ++ kx) {
                            if (kx + x < 0 || kx + x >= width) {
                                continue;
                            }
                            int weight;

                            if (reverseThis) {
                                // Reversed rows read the grid with kx mirrored.
                                weight = directionWeights[(ky + 1) * 3 - kx + 1];
                            } else {
                                weight = directionWeights[(ky + 1) * 3 + kx + 1];

                            }
                            if (weight == 0) {
                                continue;
                            }
                            int kpos;
                            if (reverseThis) {
                                kpos = pos - kx;
                            } else {
                                kpos = pos + kx;
                            }

                            c = srcPixels[kpos];


                            r = (c >> 16) & 0xff;
                            g = (c >> 8) & 0xff;
                            b = c & 0xff;


                            // Integer division truncates toward zero, so weight 7 with an error of
                            // 20 adds 140/16 = 8.
                            r += weight * errR / this.strength;
                            r = ColorUtils.clampChannel(r << 16);

                            g += weight * errG / this.strength;
                            g = ColorUtils.clampChannel(g) << 8;

                            b += weight * errB / this.strength;
                            b = ColorUtils.clampChannel(b);
                            srcPixels[kpos] = r | g | b;
                        }
                    }

                    pos += deltaPos;
                }
            }
        } else {

            // when not enabled, do a simple palette mapping
            for (int i = 0; i < width * height; ++ i) {
                int c = srcPixels[i];
                int idx = octreeQuantizer.getPaletteIndex(c);
                dstPixels[i] = quantPalette[idx];
            }

        }

        System.gc();
        Bitmap bm;
        bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bm.setPixels(dstPixels, 0, width, 0, 0, width, height);
        System.gc();
        return bm;
    }
}
