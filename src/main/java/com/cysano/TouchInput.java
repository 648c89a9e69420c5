package com.cysano;

import android.view.MotionEvent;

/**
 * This class is a container class for keeping touch events.
 * 
 * This class is responsible for reporting touch events to game logic.
 */
public final class TouchInput {

	// Signals touch up
	public static boolean isUp;

	// Signals touch down
	public static boolean isDown;

	// Signals touch moved
	public static boolean isMoved;

	// Current touch event flag
	public static boolean hasEvent;

	// Down event time
	public static long downTime;

	// Down event X
	public static int downX;

	// Down event Y
	public static int downY;

	// Current event X
	public static int touchX;

	// Current event Y
	public static int touchY;

	/**
	 * Clears the up, down and moved flags.
	 */
	protected static void clearFlags() {
		// Clears only the edge flags. Coordinates and hasEvent are kept.
		isUp = false;
		isDown = false;
		isMoved = false;
	}

	public static boolean onTouch(MotionEvent event) {

		// getAction() is not masked, so secondary-pointer actions match no case and leave the
		// state unchanged.
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			touchX = (int)(event.getX() * GameEngine.touchScaleX);
			touchY = (int)(event.getY() * GameEngine.touchScaleY);
			downX = touchX;
			downY = touchY;
			// Measured in frames, not milliseconds.
			downTime = GameEngine.frameCount;
			hasEvent = true;
			isDown = true;
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
		case MotionEvent.ACTION_UP:
			touchX = (int)(event.getX() * GameEngine.touchScaleX);
			touchY = (int)(event.getY() * GameEngine.touchScaleY);
			hasEvent = true;
			isUp = true;
			break;

		// Move events update touchX and touchY to the current finger position.
		case MotionEvent.ACTION_MOVE:
			touchX = (int)(event.getX() * GameEngine.touchScaleX);
			touchY = (int)(event.getY() * GameEngine.touchScaleY);
			hasEvent = true;
			isDown = false;
			isUp = false;
			isMoved = true;
			break;
		}

		// Always consumes the event, whatever the action.
		return true;
	}

	/**
	 * Resets current state of the event manager.
	 */
	protected static void resetState() {
		touchX = 0;
		touchY = 0;
		downX = 0;
		downY = 0;
		downTime = 0;
		hasEvent = false;
		isUp = false;
		isDown = false;
		isMoved = false;
	}
}
