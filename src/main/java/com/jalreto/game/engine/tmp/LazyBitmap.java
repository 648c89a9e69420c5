package com.jalreto.game.engine.tmp;

import android.graphics.Bitmap;

import com.jalreto.game.engine.GameEngine;

/**
 * Lazy loads a Bitmap from a resource.
 * <p/>
 * The Bitmap is loaded on the first call to {@link #getBitmap()}. When the
 * Bitmap is no longer required the {@link #recycle()} method should be called.
 */
public final class LazyBitmap {

    private int resId;
    private Bitmap bitmap;

    /**
     * Initializes a new lazy loading Bitmap.
     *
     * @param resId The resource id of the target bitmap file.
     */
    public LazyBitmap(int resId) {
        this.resId = resId;
    }

    /**
     * Currently does nothing.
     */
    public void prepare() {
    }

    /**
     * Gets the underlying Bitmap.
     * <p/>
     * If the Bitmap has not yet been loaded it will be loaded. Once a Bitmap
     * is no longer required, the {@link #recycle()} method should be called.
     *
     * @return The Bitmap for the resource.
     */
    public Bitmap getBitmap() {
        // Also reloads when the bitmap was recycled elsewhere.
        if ((bitmap == null) || bitmap.isRecycled())
            bitmap = GameEngine.loadBitmap(resId);
        return bitmap;
    }

    /**
     * Recycles the underlying Bitmap.
     * <p/>
     * The underlying Bitmap will be unloaded from memory. If the Bitmap has
     * not yet been loaded, this method will have no effect.
     */
    public void recycle() {
        if (bitmap != null) {
            // The engine entry is dropped before recycling. The next getBitmap() loads a fresh
            // copy.
            GameEngine.unloadBitmap(resId);
            if (!bitmap.isRecycled())
                bitmap.recycle();
            bitmap = null;
        }
    }
}
