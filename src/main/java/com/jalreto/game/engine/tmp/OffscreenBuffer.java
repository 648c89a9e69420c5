package com.jalreto.game.engine.tmp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.jalreto.game.engine.GameEngine;

/**
 * Handles offscreen buffering for a rectangular region of the screen.
 */
public class OffscreenBuffer {

    private Rect destRect;
    private Bitmap buffer;
    private Canvas canvas;
    private Rect sourceRect;

    /**
     * Initializes a new offscreen buffer for the specified screen region.
     *
     * @param left   The left edge of the region.
     * @param top    The top edge of the region.
     * @param right  The right edge of the region.
     * @param bottom The bottom edge of the region.
     */
    public OffscreenBuffer(int left, int top, int right, int bottom) {
        // The buffer is the region's size with its origin at 0,0. Region (10,20)-(110,70) gives a
        // 100x50 buffer.
        sourceRect = new Rect(left, top, right, bottom);
        destRect = new Rect(0, 0, right - left, bottom - top);
        buffer = GameEngine.createBitmap(sourceRect.width(), sourceRect.height());
        canvas = new Canvas(buffer);
    }

    /**
     * Captures the current state of the screen.
     */
    public void captureScreen() {
        // Copies that screen region into the buffer.
        canvas.drawBitmap(GameEngine.screenBuffer, sourceRect, destRect, null);
    }

    /**
     * Draws the captured state back onto the screen.
     */
    public void present() {
        // Paints the snapshot back over the same region, covering anything drawn there since
        // captureScreen().
        GameEngine.screenCanvas.drawBitmap(buffer, destRect, sourceRect, null);
    }
}
