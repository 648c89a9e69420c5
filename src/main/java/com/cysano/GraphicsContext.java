/*
 * An abstract rendering backend. Subclasses provide transform and state calls, clipping, primitive
 * drawing, texture creation from sizes, files, bitmaps and resources, and hooks for surface
 * creation, change and destruction. Every method is abstract except deleteTexture, whose default
 * does nothing.
 */
package com.cysano;

import android.graphics.Bitmap;

public abstract class GraphicsContext {

	public abstract void translate(float dx, float dy);

	public abstract void releaseScreenBuffer();

	public abstract void resetClip();

	public abstract void clipRect(int x, int y, int w, int h);

	public abstract void scale(float scaleX, float scaleY);

	public abstract Texture createTexture(int width, int height);

	public abstract Texture loadTexture(String filePath);

	public abstract Texture createTextureFromBitmap(Bitmap bitmap);

	public abstract Texture createTextureFromResource(int id);

	public abstract Texture createTextureFromAndroidResource(int id);

	public abstract TextBase createText();

	public abstract Texture createTextureRegion(int id);

	public abstract void drawCircle(int x, int y, int radius, int color);

	public abstract void drawColor(int color);

	public abstract void drawLine(int x1, int y1, int x2, int y2, int color);

	public abstract void fillRect(int x, int y, int width, int height, int color);

	public abstract void pushState();

	/**
	 * The triangulator's triangles list is filled by its triangulate method, and its dirty flag
	 * shows whether that list matches the current points.
	 */
	public abstract void drawPolygon(Texture poly, PolygonTriangulator triangulator);

	public abstract void present();

	public abstract void resetTransform();

	public abstract void initialize();

	public abstract void surfaceChanged();

	public abstract void surfaceCreated();

	public abstract void surfaceDestroyed();

	public abstract void reset();

	public abstract void reloadTexture(Texture texture);

	public abstract void popState();

	public abstract void rotate(float angle);

	/**
	 * Called by Texture.unload for a released texture. release has already freed what a
	 * texture holds, so by default nothing is left to delete.
	 */
	public void deleteTexture(Texture texture) {
	}
}
