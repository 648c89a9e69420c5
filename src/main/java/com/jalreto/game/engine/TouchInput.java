/*
 * Holds the latest touch state in static fields, which onTouchEvent updates from Android motion
 * events after converting them to logical coordinates, and offers hit tests against that state.
 * isMoving and isUp stay set until clearFlags or reset clears them, and downX, downY and downTime
 * keep where and when the press began.
 */
package com.jalreto.game.engine;

import android.view.MotionEvent;

import com.jalreto.game.engine.ex.BaseEntity;

public final class TouchInput {

	public static boolean hasTouch = false;
	public static boolean isMoving = false;
	public static boolean isDown = false;
	public static boolean isUp = false;
	public static int touchX = 0;
	public static int touchY = 0;
	public static int downX = 0;
	public static int downY = 0;
	public static long downTime=0;

	public static int scaleX(int valueX) {
		return (int) (valueX * GameEngine.logicalToScreenX);
	}

	public static int scaleY(int valueY) {
		return (int) (valueY * GameEngine.logicalToScreenY);
	}


	public static int toPixelX(float valueX) {
		return (int) (valueX * GameEngine.screenToLogicalX);
	}

	public static int toPixelY(float valueY) {
		return (int) (valueY * GameEngine.screenToLogicalY);
	}

	/**
	 * Leaves hasTouch and the coordinates alone, so a held touch still reports its position.
	 */
	protected static void clearFlags() {
		isMoving = false;
		isDown = false;
		isUp = false;
	}

	public static boolean hitCircle(int x, int y, int radius) {
		// Tests the square spanning x±radius and y±radius around the centre.
		return MathUtils.containsPoint(x - radius, y - radius, x + radius, y + radius, touchX, touchY);
	}

	/**
	 * x and y are the centre, and width_2 and height_2 are half-extents; e.g. (100, 100, 20, 10)
	 * spans 80 to 120 by 90 to 110.
	 */
	public static boolean hitRect(int x, int y, int width_2, int height_2) {
		return MathUtils.containsPoint(x - width_2, y - height_2, x + width_2, y
				+ height_2, touchX, touchY);
	}

	public static boolean hitRectFromSize(int x, int y, int width, int height) {
		return MathUtils.containsPoint(x, y, x + width, y + height, touchX, touchY);
	}

	protected static boolean onTouchEvent(MotionEvent event) {

		GameEngine.dispatchTouch(event);

		// input mode 1 records events: 1 = down, 2 = move, 3 = up
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Screen pixels are scaled to logical units: with screenToLogicalX at 0.5, an x of 300
			// becomes 150.
			touchX = (int) (event.getX() * GameEngine.screenToLogicalX);
			touchY = (int) (event.getY() * GameEngine.screenToLogicalY);
			downX = touchX;
			downY = touchY;
			downTime = GameEngine.currentTime;
			hasTouch = true;
			isDown = true;
			if (GameEngine.inputMode == 1) {
				GameEngine.getInputRecorder().record(1, touchX, touchY);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			touchX = (int) (event.getX() * GameEngine.screenToLogicalX);
			touchY = (int) (event.getY() * GameEngine.screenToLogicalY);
			hasTouch = true;
			isMoving = true;
			if (GameEngine.inputMode == 1) {
				GameEngine.getInputRecorder().record(2, touchX, touchY);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_OUTSIDE:
		case MotionEvent.ACTION_CANCEL:
			// Release keeps the last touchX and touchY, and those are what the recorded up event
			// carries.
			hasTouch = false;
			isDown = false;
			isMoving = false;
			isUp = true;
			if (GameEngine.inputMode == 1) {
				GameEngine.getInputRecorder().record(3, touchX, touchY);
			}
			break;
		}
		try {
			// Blocks the delivering thread for about 8 ms per event, which limits how fast events
			// are processed.
			Thread.sleep(8);
		} catch (InterruptedException e) {
		}
		return true;
	}

	protected static void reset() {
		touchX = 0;
		touchY = 0;
		downX = 0;
		downY = 0;
		downTime=0;
		hasTouch = false;
		isMoving = false;
		isDown = false;
		isUp = false;
	}

	public static boolean isTouchingCircle(int x, int y, int radius) {
		if (!isDown) {
			return false;
		}
		return MathUtils.containsPoint(x - radius, y - radius, x + radius, y + radius, touchX, touchY);
	}

	public static boolean isTouchingRect(int Left, int Top, int Right, int Bottom) {
		if (!isDown) {
			return false;
		}
		return MathUtils.containsPoint(Left, Top, Right, Bottom, touchX, touchY);
	}
	
	public static final boolean isTouching(BaseEntity element) {
		// Checks the press position, not the current one, against the box that starts at position
		// and extends velocity.x by velocity.y; left and top edges count as inside, right and
		// bottom edges don't.
		return isDown && downX >= element.position.x && downY >= element.position.y
				&& downX < element.position.x + element.velocity.x && downY < element.position.y + element.velocity.y;
	}

}
