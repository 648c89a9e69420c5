package com.renriren.engine;

import android.graphics.Paint;

/**
 * Manages a shared {@link Paint} instance used to fill the screen, e.g. when fading.
 * <p>
 * Use is straightforward:
 * <ol>
 * <li>Call {@link #create(int)} to allocate the static instance.
 * <li>Call {@link #drawPaint()} when needed.
 * <li>Call {@link #destroy()} to free the instance when finished.
 * </ol>
 * 
 * @see #create(int)
 * @see #drawPaint()
 */
public final class PaintManager {

	private static Paint paint;

	/**
	 * Returns the current color of the shared {@link Paint}.
	 */
	public static int getColor() {
		// Requires create() first; after destroy() the paint is null.
		return paint.getColor();
	}

	public static void prepare() {
	}

	/**
	 * Allocates the shared Paint with the given color.
	 */
	public static void create(int value) {
		// Each call replaces the shared paint, so earlier colour changes are dropped.
		paint = new Paint();
		paint.setColor(value);
	}

	/** Fills the screen with the shared Paint. This method must be called <strong>within</strong> an already-running onRender() method.<br> */
	public static void drawPaint() {
		// Uses whatever colour create() or setColor() last set.
		Graphics.fillScreen(paint);
	}

	/**
	 * Clears any allocated resources.
	 */
	public static void destroy() {
		// Any later getColor, setColor or drawPaint call needs a new create() first.
		paint = null;
	}

	public static void setColor(int value) {
		paint.setColor(value);
	}
}
