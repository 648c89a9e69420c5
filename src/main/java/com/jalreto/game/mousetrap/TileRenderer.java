/*
 * Composes one full-screen board image: a colour background, a grid, and frame pieces cut from a
 * shared sheet, all placed using board geometry from StageGame's static fields. A single-entry
 * cache keeps the last result, keyed by colour index, level and frame index. The same key returns
 * the same bitmap, and any other key recycles it before drawing a new one.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.jalreto.game.engine.GameEngine;

public final class TileRenderer {

    /*
     * Type definitions
     */

    private static class BitmapCache {
        /**
         * kind, variant and size hold the key of the cached bitmap, and matches compares all
         * three.
         */
        public int kind;
        public int variant;
        public int size;
        public Bitmap bitmap;

        public boolean matches(int colorIndex, int scale, int frameIndex) {
            return ((kind == colorIndex) &&
                (variant == scale) &&
                (size == frameIndex));
        }

        /**
         * Recycles the old bitmap so its memory is freed at once, and any bitmap handed out
         * earlier becomes unusable. Only kind is reset here, but buildTile overwrites all three
         * keys afterwards.
         */
        public void clear() {
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
                kind = 0;
                System.gc();
            }
        }
    }

    /*
     * Members
     */

    private final static int[] resources = {
        13, 2, 15, 12, 11, 6, 10, 1, 0, 3, 7, 4, 9, 5, 14, 8
    };
    /**
     * Holds only the last board, and is null until the first call.
     */
    private static BitmapCache cache;

    /*
     * Methods
     */

    public static Bitmap buildTile(int colorIndex, int level, int frameIndex) {
        // Three cases: the first call creates the cache, a matching key returns the cached bitmap
        // without drawing, and a different key recycles the old bitmap and falls through to
        // drawing.
        BitmapCache chunk = cache;
        if (chunk == null) {
            cache = new BitmapCache();
        } else if (chunk.matches(colorIndex, level, frameIndex)) {
            return (cache.bitmap);
        } else {
            cache.clear();
        }
        BitmapCache newCache = cache;
        newCache.kind = colorIndex;
        newCache.variant = level;
        newCache.size = frameIndex;
        // colorIndex selects an entry of the 16-entry resource table, so it must be 0 to 15.
        // Unloading before and after drawing keeps the three source bitmaps loaded only during
        // this call.
        GameEngine.unloadBitmap(resources[colorIndex]);
        GameEngine.unloadBitmap(366);
        GameEngine.unloadBitmap(354);
        System.gc();
        Bitmap grid = GameEngine.loadBitmap(366);
        Bitmap trapTile = GameEngine.loadBitmap(354);
        Bitmap colorTile = GameEngine.loadBitmap(resources[colorIndex]);
        // The output is screen-sized. The level argument only becomes part of the cache key.
        Bitmap output = GameEngine.createBitmap(GameEngine.screenWidth, GameEngine.screenHeight);
        Rect source = new Rect();
        Rect destination = new Rect();
        Canvas canvas = new Canvas(output);
        int tileW = StageGame.boardWidth;
        int tileH = StageGame.boardHeight;
        // The frame starts 5 px above and to the left of the board offset, and each frame piece is
        // 13 px thick.
        int originX = StageGame.offsetX - 5;
        int originY = StageGame.offsetY - 5;
        int trapY = StageGame.gateMin;
        int trapH = StageGame.gateMax;
        canvas.drawBitmap(colorTile, 0, 0, null);
        canvas.drawBitmap(grid, 5, 5, null);
        // Frame pieces: inner edges, right column with the exit gap, and bottom row
        int innerLeft = StageGame.offsetX + 8;
        int innerTop = StageGame.offsetY + 8;
        // Example with offsetX 20 and boardWidth 280: originX 15, innerLeft 28, right 295,
        // rightEdge 308, exitLeft 304 and exitRight 317. The exit pieces therefore reach 9 px past
        // the right edge.
        int right = originX + tileW;
        int rightEdge = right + 13;
        int bottom = originY + tileH;
        int bottomEdge = innerTop + tileH;
        int exitLeft = right + 9;
        int exitRight = right + 22;
        // Top row: left corner, right corner, then the top edge stretched between them. Each
        // source rect is a 13×13 cell of the sheet.
        source.set(8, 0, 21, 13);
        destination.set(originX, originY, innerLeft, innerTop);
        canvas.drawBitmap(trapTile, source, destination, null);
        source.set(36, 0, 49, 13);
        destination.set(right, originY, rightEdge, innerTop);
        canvas.drawBitmap(trapTile, source, destination, null);
        source.set(21, 0, 34, 13);
        destination.set(innerLeft, originY, right, innerTop);
        canvas.drawBitmap(trapTile, source, destination, null);
        // The left edge stretches down to bottom. The right edge stops at gateMin, leaving the
        // exit gap.
        source.set(8, 13, 21, 26);
        destination.set(originX, innerTop, innerLeft, bottom);
        canvas.drawBitmap(trapTile, source, destination, null);
        source.set(36, 13, 49, 26);
        destination.set(right, innerTop, rightEdge, trapY);
        canvas.drawBitmap(trapTile, source, destination, null);
        // Two 13 px caps sit outside the right edge at the ends of the gap, one starting at
        // gateMin+3 and one ending at gateMax+3.
        source.set(45, 26, 58, 39);
        destination.set(exitLeft, trapY + 3, exitRight, trapY + 16);
        canvas.drawBitmap(trapTile, source, destination, null);
        source.set(45, 45, 58, 58);
        destination.set(exitLeft, trapH - 10, exitRight, trapH + 3);
        canvas.drawBitmap(trapTile, source, destination, null);
        // A 1 px high strip of the sheet, stretched from gateMax to bottom, continues the right
        // edge below the gap.
        source.set(36, 15, 49, 16);
        destination.set(right, trapH, rightEdge, bottom);
        canvas.drawBitmap(trapTile, source, destination, null);
        // The bottom row mirrors the top: left corner, right corner, then the stretched edge.
        source.set(8, 60, 21, 73);
        destination.set(originX, bottom, innerLeft, bottomEdge);
        canvas.drawBitmap(trapTile, source, destination, null);
        source.set(36, 60, 49, 73);
        destination.set(right, bottom, rightEdge, bottomEdge);
        canvas.drawBitmap(trapTile, source, destination, null);
        source.set(21, 60, 34, 73);
        destination.set(innerLeft, bottom, right, bottomEdge);
        canvas.drawBitmap(trapTile, source, destination, null);
        GameEngine.unloadBitmap(resources[colorIndex]);
        GameEngine.unloadBitmap(366);
        GameEngine.unloadBitmap(354);
        // The cache owns the returned bitmap. A later call with a different key recycles it.
        newCache.bitmap = output;
        return (cache.bitmap);
    }
}
