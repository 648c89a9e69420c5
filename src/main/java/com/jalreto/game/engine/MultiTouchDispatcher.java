package com.jalreto.game.engine;

import android.view.MotionEvent;

import java.util.ArrayList;

public final class MultiTouchDispatcher {

	private static ArrayList<TouchTarget> targets;

    /**
     * Create the list of touch targets.
     * 
     */
	static final void initialize() {
		// Null until initialize. Every method checks for that, so calls made earlier do nothing.
		targets = new ArrayList<TouchTarget>();
	}

	/**
	 * Pass a touch event, including secondary pointers, to every target according to its action.
	 * Returns true when the action was handled.
	 * 
	 */
	static final boolean dispatch(MotionEvent event) {
		if (targets == null || targets.size() <= 0)
			return false;
		int t = event.getAction();
		// getAction packs the pointer index above the action bits. For example, a second finger
		// going down gives 0x105, masked to ACTION_POINTER_DOWN with index 1.
		int maskedAction = t & MotionEvent.ACTION_MASK;
		int index = (t & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		if (maskedAction == MotionEvent.ACTION_DOWN) {
			// The first finger down always uses pointer 0.
			dispatchDown(TouchInput.toPixelX(event.getX()), TouchInput.toPixelY(event.getY()), event);
			return true;
		} else if (maskedAction == MotionEvent.ACTION_POINTER_DOWN) {
			dispatchDown(TouchInput.toPixelX(event.getX(index)), TouchInput.toPixelY(event.getY(index)), event);
			return true;
		} else if (maskedAction == MotionEvent.ACTION_MOVE) {
			// One move event carries every pointer. Each pointer becomes a separate onDrag with
			// the same event, so a target cannot tell the fingers apart.
			for (int i = 0; i < event.getPointerCount(); i++) {
				dispatchMove(TouchInput.toPixelX(event.getX(i)), TouchInput.toPixelY(event.getY(i)), event);
			}
			return true;
		} else if (maskedAction == MotionEvent.ACTION_POINTER_UP) {
			// Only the pointer that lifted is dispatched. The others stay pressed.
			dispatchUp(TouchInput.toPixelX(event.getX(index)), TouchInput.toPixelY(event.getY(index)), event);
			return true;
		} else if (maskedAction == MotionEvent.ACTION_UP || maskedAction == MotionEvent.ACTION_CANCEL || maskedAction == MotionEvent.ACTION_OUTSIDE) {
			// The final up uses pointer 0 coordinates.
			dispatchUp(TouchInput.toPixelX(event.getX()), TouchInput.toPixelY(event.getY()), event);
			return true;
		}
		return false;
	}

    /**
     * Check whether any pointer of the event, scaled to the game's coordinates,
     * lies inside the target.
     * 
     */
	static final boolean hitsAnyPointer(TouchTarget target, MotionEvent event) {
		float scaleX = GameEngine.scaleX;
		float scaleY = GameEngine.scaleY;
		int count = event.getPointerCount();
		for (int i = 0; i < count; ++i) {
			// Raw coordinates are multiplied by the engine scale and truncated. For example, 100.7
			// at scale 0.5 gives 50.
			int eventX = (int)(event.getX(i) * scaleX);
			int eventY = (int)(event.getY(i) * scaleY);
			if (target.contains(eventX, eventY)) {
				return true;
			}
		}
		return false;
	}

    /**
     * Call onPress on every target.
     * 
     */
	static final void dispatchDown(int x, int y, MotionEvent event) {
		if (targets != null) {
			for (int i = 0, j = targets.size(); i < j; i++) {
				TouchTarget target = targets.get(i);
				target.onPress(x, y, event);
			}
		}
	}

    /**
     * Pushes targets down to their method OnRelease.
     * They are all called successively.
     * 
     */
	static final void dispatchUp(int x, int y, MotionEvent event) {
		if (targets != null) {
			for (int i = 0, j = targets.size(); i < j; i++) {
				TouchTarget target = targets.get(i);
				target.onRelease(x, y, event);
			}
		}
	}

    /**
     * Pushes targets down to OnDrag, called successively on every target.
     * OnDrag occures for each pointer of a move. The id of each pointer is not kept.
     * 
     */
	static final void dispatchMove(int x, int y, MotionEvent event) {
		if (targets != null) {
			for (int i = 0, j = targets.size(); i < j; i++) {
				TouchTarget target = targets.get(i);
				target.onDrag(x, y, event);
			}
		}
	}

	/**
     * Add a target to the list of inputs.
     * 
     */
	static final void addTarget(TouchTarget target) {
		if (targets != null)
			targets.add(target);
	}

	/**
	 * Remove a TouchTarget from the list of touch targets.
	 * 
	 */
	static final void removeTarget(TouchTarget target) {
		if (targets != null)
			targets.remove(target);
	}

    /**
     * Empty all the targets.
     *  
     */
	static final void clearTargets() {
		if (targets != null)
			targets.clear();
	}

	/**
	 * Sleep for about one frame (16 ms).
	 */
	static final void waitFrame() {
		try {
			// About one frame at 60 fps. An interruption only shortens the wait.
			Thread.sleep(16);
		} catch (InterruptedException e) {
		}
	}

}
