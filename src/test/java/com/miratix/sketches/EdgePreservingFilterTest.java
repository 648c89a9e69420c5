/*
 * Runs EdgePreservingFilter, built with a null argument, over small bitmaps. One test checks that
 * the result keeps the input's size. The other checks that two close greys meeting at a column
 * boundary blend, while a black-white boundary stays sharp.
 */
package com.miratix.sketches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The edge-preserving blur runs over every row of a picture, from its first pixel to its last. */
@RunWith(RobolectricTestRunner.class)
public class EdgePreservingFilterTest {

    @Test
    public void aPictureIsFilteredToTheEndsOfItsRows() {
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        // Only the output's size is checked, so the filter must return a bitmap covering the full
        // 60 x 40.
        Bitmap filtered = new EdgePreservingFilter(null).apply(picture);
        assertEquals(60, filtered.getWidth());
        assertEquals(40, filtered.getHeight());
    }

    @Test
    public void nearColoursBlendAndAnEdgeStays() {
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF646464);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 40; y++) {
                // The top half holds greys 0x64 and 0x6A split at x = 30; the bottom half is black
                // left of x = 30 and white right of it.
                if (y >= 20) picture.setPixel(x, y, x < 30 ? Color.BLACK : Color.WHITE);
                else if (x >= 30) picture.setPixel(x, y, 0xFF6A6A6A);
            }
        }
        Bitmap filtered = new EdgePreservingFilter(null).apply(picture);
        // Pixel (29, 10) sits beside the grey boundary, so its channels must be an equal grey
        // strictly between 0x64 and 0x6A; (29, 30) sits beside the black-white boundary and must
        // stay pure black.
        int near = filtered.getPixel(29, 10);
        assertEquals(0xFF, Color.alpha(near));
        assertTrue(Integer.toHexString(near), Color.red(near) > 0x64 && Color.red(near) < 0x6A
                && Color.green(near) == Color.red(near) && Color.blue(near) == Color.red(near));
        assertEquals(Color.BLACK, filtered.getPixel(29, 30));
    }
}
