/*
 * Per-channel blends on packed ARGB ints: a darken blend keeping the lower value per channel, a
 * dodge blend over two pixel arrays, and a clamp to 0..255. PencilSketchEffect uses the darken
 * blend for its window minimum and the dodge blend to merge its two passes.
 */
package com.miratix.sketches;

import android.graphics.Color;

import java.util.Random;

public final class ColorUtils {
    static {
        new Random();
    }

    /**
     * Takes the per-channel minimum. With an opaque base, such as the -1 start value in
     * PencilSketchEffect, the result is that plain minimum with alpha 255.
     */
    public static int blendDarken(int aBase, int aLayer) {
        int baseA = (aBase >> 24) & 0xff;
        int layerA = (aLayer >> 24) & 0xff;
        int baseR = (aBase >> 16) & 0xff;
        int layerR = (aLayer >> 16) & 0xff;
        int baseG = (aBase >> 8) & 0xff;
        int layerG = (aLayer >> 8) & 0xff;
        int baseB = aBase & 0xff;
        int layerB = aLayer & 0xff;
        int r = Math.min(baseR, layerR);
        int g = Math.min(baseG, layerG);
        int b = Math.min(baseB, layerB);
        int a = baseA;
        // A translucent base is mixed with the layer by alpha
        if (a != 255) {
            int baseA2 = (a * 255) / 255;
            // The layer only fills the base's missing coverage: base alpha 128 over an opaque
            // layer gives the layer weight 127 and result alpha 255.
            int layerA2 = ((255 - baseA2) * layerA) / 255;
            r = clampChannel(((r * baseA2) + (layerR * layerA2)) / 255);
            g = clampChannel(((g * baseA2) + (layerG * layerA2)) / 255);
            b = clampChannel(((b * baseA2) + (layerB * layerA2)) / 255);
            a = clampChannel(baseA2 + layerA2);
        }
        return b | (a << 24) | (r << 16) | (g << 8);
    }

    public static int clampChannel(int channel) {
        if (channel < 0) {
            return 0;
        }
        if (channel > 255) {
            return 255;
        }
        return channel;
    }

    /**
     * Reads the base from dstPixels and the blend from srcPixels, dodges each channel, and
     * overwrites srcPixels with opaque results. Both arrays need width*height row-major entries.
     */
    public static void multiplyInto(int[] dstPixels, int[] srcPixels, int width, int height) {
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int i = (y * width) + x;
                int sourcePixel = dstPixels[i];
                int targetPixel = srcPixels[i];
                int result = Color.argb(255, dodgeChannel(Color.red(sourcePixel), Color.red(targetPixel)), dodgeChannel(Color.green(sourcePixel), Color.green(targetPixel)), dodgeChannel(Color.blue(sourcePixel), Color.blue(targetPixel)));
                srcPixels[i] = result;
            }
        }
    }

    /**
     * The divisor 256 - targetChannel is at least 1 for channels 0..255. dodgeChannel(100, 128) =
     * 100 + 12800 / 128 = 200, and sums above 255 clamp.
     */
    private static int dodgeChannel(int sourceChannel, int targetChannel) {
        int result = sourceChannel + ((sourceChannel * targetChannel) / (256 - targetChannel));
        if (result > 255) {
            return 255;
        }
        return result;
    }
}
