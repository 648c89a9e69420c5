package com.norlarix.studio.brush;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A stroke records its brush's type and is replayed (undo, movie, video) through Brush.create with
 * that type, so create must build the brush that records the type asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class BrushCreateTest {

    @Test
    public void eachTypeBuildsTheBrushThatRecordsIt() {
        int[] types = {39, 40, 41, 50, 51, 53, 55, 64, 80, 81, 96, 112, 129, 130, 144,
                256, 257, 258, 259, 260, 261, 262, 263, 264, 266, 267, 268, 269, 270, 271, 272};
        for (int type : types) {
            assertEquals("type " + type, type, Brush.create(type, null).type);
        }
    }
}
