package com.renriren.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** The engine's data reader and text label, on plain input. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngineHelpersTest {

    /** A stream that hands out at most two bytes a read, as a pipe or an asset stream may. */
    @Test
    public void readBytesReadsAllBytesOverShortReads() throws IOException {
        InputStream slow = new FilterInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5})) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                return super.read(b, off, Math.min(len, 2));
            }
        };
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, new DataReader(slow).readBytes(5));
    }

    /** A label drawn with its default size and colours leaves a mark. */
    @Test
    public void labelDrawsTextAtItsDefaultSize() {
        Bitmap page = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        Canvas before = Graphics.canvas;
        Graphics.canvas = new Canvas(page);
        TextLabel label = new TextLabel();
        label.setText("Hi");
        label.draw(10, 30);
        Graphics.canvas = before;
        assertFalse(page.sameAs(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)));
    }
}
