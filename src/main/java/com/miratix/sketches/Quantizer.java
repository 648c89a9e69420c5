/*
 * Collects pixels into a palette and maps colours to its indices.
 */
package com.miratix.sketches;

public interface Quantizer {
    void addPixels(int[] pixels, int count);

    int getPaletteIndex(int color);

    int[] getPalette();

    void reduce(int paletteSize);
}
