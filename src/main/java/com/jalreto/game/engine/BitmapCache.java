/*
 * Keeps at most one bitmap and the id it was decoded from, as static state shared across the
 * process. loadBitmap decodes only when the id differs from the current one, and first releases
 * the old bitmap through recycleBitmap.
 */
package com.jalreto.game.engine;

import android.graphics.Bitmap;

public final class BitmapCache {
    private static Bitmap bitmap;
    private static int bitmapId = -1;

    public static void recycleBitmap() {
        // Nothing is released unless both an id and a bitmap are held.
        if ((bitmapId == -1 || bitmap == null)) {
            return;
        }
        if (bitmap != null && !bitmap.isRecycled())
            bitmap.recycle();
        bitmap = null;
        if (bitmapId >= 0)
            GameEngine.unloadBitmap(bitmapId);
        bitmapId = -1;
        // Requests a garbage collection once the bitmap reference has been dropped.
        System.gc();
    }

    public static Bitmap getBitmap() {
        return bitmap;
    }

    public static int getBitmapId() {
        return bitmapId;
    }

    public static void flush() {
    }

    public static void loadBitmap(int id) {
        if (id != bitmapId) {
            recycleBitmap();
            bitmapId = id;
            bitmap = GameEngine.decodeBitmap(bitmapId);
        }
    }

    public static void drawBitmap() {
        if (bitmap != null && !bitmap.isRecycled())
            GameEngine.drawBitmapImage(bitmap);

    }

    public static void release() {
        recycleBitmap();
    }

    public static void setBitmap(Bitmap b) {
        recycleBitmap();
        bitmap = b;
    }
}
