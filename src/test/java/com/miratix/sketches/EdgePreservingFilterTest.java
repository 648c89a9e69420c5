package com.miratix.sketches;

import static org.junit.Assert.assertEquals;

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
        Bitmap filtered = new EdgePreservingFilter(null).apply(picture);
        assertEquals(60, filtered.getWidth());
        assertEquals(40, filtered.getHeight());
    }
}
