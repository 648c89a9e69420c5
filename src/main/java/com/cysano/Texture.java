/*
 * Base for drawable textures. The static factories delegate to GameEngine.renderer, which picks
 * the concrete type. Width, height and format are set by subclasses. Freeing takes two steps:
 * release only marks the texture, and unload or dispose then asks the renderer to delete it.
 */
package com.cysano;

import android.graphics.Bitmap;

public abstract class Texture {

    /**
     * CachedText casts this result to GlSprite.
     */
    public static final Texture create(int width, int height) {
        return GameEngine.renderer.createTexture(width, height);
    }

    public static final Texture createFromPath(String path) {
        return GameEngine.renderer.loadTexture(path);
    }

    public static final Texture createFromBitmap(Bitmap bitmap) {
        return GameEngine.renderer.createTextureFromBitmap(bitmap);
    }

    public static final Texture createFromResource(int resId) {
        return GameEngine.renderer.createTextureFromResource(resId);
    }

    public static final Texture createFromAndroidResource(int resId) {
        return GameEngine.renderer.createTextureFromAndroidResource(resId);
    }

    public static final Texture createFromId(int id) {
        return GameEngine.renderer.createTextureRegion(id);
    }

    public abstract void drawQuad();

    public void unload() {
        // Only textures marked released and with a format are deleted. The default format of -1
        // leaves nothing to delete.
        if (released && (format >= 0)) {
            GameEngine.getRenderer().deleteTexture(this);
        }
    }

    public abstract void drawVertices(Transform transform);

    public abstract void drawTriangle(int x1, int y1, int x2, int y2,
                                     int x3, int y3, int dx, int dy);

    public abstract void drawAt(int x, int y);

    public abstract void drawRotated(int x, int y, float angle);

    public abstract void drawScaled(int x, int y, float angle, float scale);

    public abstract void drawTransformed(int x, int y, float angle, float scale, float alpha);

    public abstract void drawMatrix(int x, int y, float angle, float scale, float r, float g, float b, float a);

    public abstract void drawRectangle(int x, int y, int w, int h);

    public abstract void drawRoundedRectangle(int x, int y, int w, int h, float alpha);

    public abstract void drawGradient(int x, int y, int w, int h, float r, float g, float b, float a);

    /**
     * Only sets the flag, so the renderer's deleteTexture runs only when unload or dispose
     * follows.
     */
    public void release() {
        released = true;
    }

    public int getHeight() {
        return height;
    }

    public int getFormat() {
        return format;
    }

    public int getWidth() {
        return width;
    }

    public boolean isReleased() {
        return released;
    }

    /**
     * Called before release, this deletes nothing.
     */
    public void dispose() {
        unload();
    }

    /**
     * halfWidth and halfHeight are neither set nor read in this class.
     */
    protected int halfWidth, halfHeight, width;
    protected int format = -1;
    protected int height;

    protected boolean released;

}
