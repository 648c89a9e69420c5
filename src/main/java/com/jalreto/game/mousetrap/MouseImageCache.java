/*
 * Caches the two mouse images. It prefers PNGs saved in app storage and falls back to built-in
 * bitmaps picked by whether the SupaMouse achievement is held. load fills a slot on first request.
 * save replaces a slot and writes it to disk. clearSaved deletes both files and empties the slots,
 * so the next load uses the built-in images again.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalreto.game.engine.GameEngine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class MouseImageCache {
    private static final Bitmap[] cache = new Bitmap[2];
    private static final String[] fileNames = new String[]{"mouse1.png", "mouse2.png"};
    /**
     * Row 0 is the default pair and row 1 the pair used when Achievements.isSupaMouse() is true;
     * the column is the slot index.
     */
    private static final int[][] resIds = new int[][]{new int[]{76, 77}, new int[]{78, 79}};

    /**
     * Recycles the slot's bitmap and empties the slot, so any holder of that bitmap can no longer
     * draw it.
     */
    private static void releaseAt(int index) {
        Bitmap bitmap = cache[index];
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            cache[index] = null;
            System.gc();
        }
    }

    private static Bitmap[] defaultBitmaps() {
        return new Bitmap[]{GameEngine.getBitmap(76), GameEngine.getBitmap(77)};
    }

    /**
     * index must be 0 or 1. A missing or undecodable file falls through to the built-in image, and
     * whichever bitmap results is cached.
     */
    public static Bitmap load(int index) {
        Bitmap bitmap = cache[index];
        if (bitmap == null) {
            // A saved image takes precedence over the built-in one
            File file = GameEngine.getFile(fileNames[index]);
            if (file.exists()) {
                try {
                    FileInputStream fis = new FileInputStream(file);
                    bitmap = BitmapFactory.decodeStream(fis, null, GameEngine.getBitmapOptions());
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bitmap == null) {
                bitmap = GameEngine.getBitmap(resIds[Achievements.isSupaMouse() ? 1 : 0][index]);
            }
        }
        cache[index] = bitmap;
        return bitmap;
    }

    /**
     * If either load throws, this returns a fresh built-in default pair, which is not cached.
     */
    public static Bitmap[] loadAll() {
        try {
            return new Bitmap[]{load(0), load(1)};
        } catch (Exception e) {
            e.printStackTrace();
            return defaultBitmaps();
        }
    }

    public static void clearSaved() {
        deleteFile(0);
        deleteFile(1);
    }

    private static void deleteFile(int index) {
        File file = GameEngine.getFile(fileNames[index]);
        if (file.exists()) {
            file.delete();
        }
        releaseAt(index);
    }

    /**
     * The given bitmap becomes the cached one even if writing it to disk fails.
     */
    public static void save(int index, Bitmap bitmap) {
        releaseAt(index);
        cache[index] = bitmap;
        try {
            FileOutputStream fos = new FileOutputStream(GameEngine.getFile(fileNames[index]));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
