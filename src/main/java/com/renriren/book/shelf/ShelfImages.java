/*
 * Loads images from the app's assets/images folder as drawables, sharing decoded bitmaps through
 * one static LRU cache keyed by file name. Each public loader wraps the cached bitmap in a new
 * BitmapDrawable, optionally set to repeat along X and/or Y. It returns null instead of throwing
 * when the name is blank, the asset cannot be opened or decoded, or anything else fails.
 */
package com.renriren.book.shelf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;

public class ShelfImages {

    private static final int DEFAULT_CACHE_SIZE_BYTES = 6 * 1024 * 1024; // 6MB

    /**
     * The budget is in bytes because sizeOf returns each bitmap's byte count. A 1080x200 ARGB_8888
     * strip costs 864,000 bytes, so about seven fit in 6 MB before the least recently used one is
     * evicted.
     */
    private static final LruCache<String, Bitmap> bitmapCache =
            new LruCache<String, Bitmap>(DEFAULT_CACHE_SIZE_BYTES) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value == null ? 0 : value.getByteCount();
                }
            };

    /**
     * Returns the cached bitmap if present, otherwise decodes the asset and caches it; the lock
     * guards only the cache reads and writes.
     */
    private static Bitmap loadBitmap(Context context, String fileName) {
        if (context == null || fileName == null || fileName.trim().isEmpty()) {
            return null;
        }

        // ✅ 先查缓存（同时 synchronized 保护，避免并发问题）
        synchronized (bitmapCache) {
            Bitmap cached = bitmapCache.get(fileName);
            // A recycled bitmap counts as a miss, so the asset is decoded again and the new bitmap
            // replaces the entry.
            if (cached != null && !cached.isRecycled()) {
                return cached;
            }
        }

        try (InputStream is = context.getAssets().open("images/" + fileName)) {
            // decodeStream returns null for data it cannot decode; that null is returned and not
            // cached, so the next call tries again.
            Bitmap bitmap = BitmapFactory.decodeStream(is);

            if (bitmap != null) {
                // ✅ 放入缓存
                synchronized (bitmapCache) {
                    bitmapCache.put(fileName, bitmap);
                }
            }
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Plain, untiled drawable; every drawable made for the same name shares the one cached Bitmap
     * instance.
     */
    public static Drawable loadDrawable(Context context, String fileName) {
        try {
            Bitmap bitmap = loadBitmap(context, fileName);
            if (bitmap == null) return null;

            // ✅ 复用同一个 bitmap，不删除缓存
            return new BitmapDrawable(context.getResources(), bitmap);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * 从 assets/images 目录加载 Drawable
     *
     * @param context  Context
     * @param fileName 文件名（带扩展名）
     * @return Drawable 或 null（加载失败时，不影响主流程）
     */
    private static Drawable loadTiledBitmapDrawable(Context context,
                                                    String fileName,
                                                    boolean repeatX,
                                                    boolean repeatY) {
        try {
            Bitmap bitmap = loadBitmap(context, fileName);
            if (bitmap == null) return null;

            // ✅ 复用同一个 bitmap，不删除缓存
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);

            // 平铺设置
            if (repeatX || repeatY) {
                drawable.setTileModeX(repeatX ? Shader.TileMode.REPEAT : null);
                drawable.setTileModeY(repeatY ? Shader.TileMode.REPEAT : null);
            }

            // Dithering and filtering smooth the bitmap when it is drawn into bounds that differ
            // from its own size.
            drawable.setDither(true);
            drawable.setFilterBitmap(true);

            return drawable;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * 从 assets/images 读取图片，并设置为 X 轴平铺
     */
    public static Drawable loadRepeatXDrawable(Context context, String fileName) {
        try {
            Bitmap bitmap = loadBitmap(context, fileName);
            if (bitmap == null) return null;

            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            drawable.setTileModeX(Shader.TileMode.REPEAT);
            drawable.setTileModeY(Shader.TileMode.CLAMP);
            drawable.setDither(true);
            drawable.setFilterBitmap(true);
            return drawable;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * 从 assets/images 读取图片，并按参数设置 X/Y 轴平铺
     */
    public static Drawable loadTiledDrawable(
            Context context,
            String fileName,
            boolean repeatX,
            boolean repeatY
    ) {
        // With both flags false, the drawable is not tiled but still gets dithering and filtering.
        return loadTiledBitmapDrawable(context, fileName, repeatX, repeatY);
    }
}
