package com.renriren.engine;

import android.view.MotionEvent;

/**
 * A square area on the screen, used to check for touch input.
 * 
 * 
 */
public abstract class TouchRegion {

	/** Centre and half size of the region on the display. */
	protected int x, y, radius;

	/** Determines whether or not the regions processes touch events. */
	protected boolean enabled = true;

	/** Touch count; {@link #isTouched()} is {@code true} while it is positive. */
	protected int touchCount;

	public TouchRegion() {
	}

	/**
	 * Creates a new hit region.
	 */
	public TouchRegion(int x, int y, int radius) {
		this.x = x;
		this.y = y;
		this.radius = radius;
	}

	public void onTouchDown(int actionIndex, int pointerId, MotionEvent event) {
	}

	public void onTouchMove(int actionIndex, int pointerId, MotionEvent event) {
	}

	public void onTouchUp(int actionIndex, int pointerId, MotionEvent event) {
	}

	/**
	 * Returns the radius of the region.
	 */
	public int getRadius() {
		return radius;
	}

	/**
	 * Dispatches the motion event for this region, using the multi-touch dispatcher on SDK 5 and later.
	 */
	public boolean onTouch(MotionEvent event) {
		// Multi-touch pointer APIs start at SDK 5. Earlier versions use the single-pointer
		// dispatcher.
		if (Graphics.sdkVersion >= 5) {
			return MultiTouchDispatcher.hitsAnyPointer(this, event);
		}

		return TouchDispatcher.consumes(this, event);
	}

	/**
	 * Checks whether or not {@code px} and {@code py} fall within the touch-sensitive region defined by this TouchRegion instance.
	 */
	public boolean contains(int px, int py) {
		// Edges are inclusive, so the area is square. For example, x = 100 and radius = 20 cover
		// 80 to 120, which is 41 px across.
		return px >= x - radius && py >= y - radius && px <= x + radius && py <= y + radius;
	}

	public boolean isTouched() {
		// A count, not a flag, so several pointers can hold the region at once.
		return touchCount > 0;
	}

	/**
	 * Hook for subclasses; does nothing by default.
	 */
	public void reset() {
	}
}
