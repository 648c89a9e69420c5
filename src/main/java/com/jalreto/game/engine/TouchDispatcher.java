package com.jalreto.game.engine;

import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * Dispatches single-touch events to a list of targets.
 */
public final class TouchDispatcher {


	/**
	 * Null until initialize. Every method checks for that, so calls made earlier do nothing.
	 */
	private static ArrayList<TouchTarget> targets;

	/**
	 * Create the list of touch targets.
	 * 
	 */
	static final void initialize() {
		targets = new ArrayList<TouchTarget>();
	}

    /**
     * Pass a touch event to every target according to its action.
     * Returns true when the action was handled.
     * 
     */
	static final boolean dispatch(MotionEvent event) {
		// With no targets the event is reported as unhandled.
		if (targets == null || targets.size() <= 0) return false;
		// The action is read unmasked, so secondary-pointer down and up events carry index bits,
		// match no case, and return false.
		int t = event.getAction();

		if (t == MotionEvent.ACTION_DOWN) {
            // Only the first pointer is used, converted to game pixels before the targets see it.
            dispatchDown(TouchInput.toPixelX(event.getX()), TouchInput.toPixelY(event.getY()), event);
			return true;
        } else if (t == MotionEvent.ACTION_MOVE) {
			dispatchMove(TouchInput.toPixelX(event.getX()), TouchInput.toPixelY(event.getY()), event);
			return true;
        } else if (t == MotionEvent.ACTION_UP || t == MotionEvent.ACTION_CANCEL || t == MotionEvent.ACTION_OUTSIDE) {
            dispatchUp(TouchInput.toPixelX(event.getX()), TouchInput.toPixelY(event.getY()), event);
			return true;
        }

        return false;
	}

    /**
     * Single-touch dispatching does not test pointers against a target, so this always returns false.
     * 
     * @param target The targeted GUI object.
     * @param event The system's touch event.
     */
	static final boolean acceptsEvent(TouchTarget target, MotionEvent event) {
		return false;
	}

    /**
     * Remove all the targets.
     * 
     */
	static final void clearTargets() {
		if (targets != null) targets.clear();
	}

    /**
     * Call onPress on every target.
     * 
     */
	static final void dispatchDown(int x, int y, MotionEvent event) {
		if (targets != null) {
			// Targets are called in registration order, and every target gets the event whether it
			// is hit or not.
			for (int i = 0, j = targets.size(); i < j; i++) {
				TouchTarget target = targets.get(i);
				target.onPress( x, y, event);
			}
		}
	}

    /**
     * Push targets down to their method OnRelease.
     * They are all called successively.
     * 
     */
	static final void dispatchUp(int x, int y, MotionEvent event) {
		if (targets != null) {
			for (int i = 0, j = targets.size(); i < j; i++) {
				TouchTarget target = targets.get(i);
				target.onRelease( x, y, event);
			}
		}
	}	

	/**
     * Push targets down to their method OnDrag.
     * They are all called successively.
     * 
     */
	static final void dispatchMove(int x, int y, MotionEvent event) {
		if (targets != null) {
			for (int i = 0, j = targets.size(); i < j;  i++) {
				TouchTarget target = targets.get(i);	
				target.onDrag( x, y, event);
			}
		}
	}


	/**
	 * Add a target to the list of inputs.
	 * 
	 */
	static final void addTarget(TouchTarget target) {
		if (targets != null) targets.add(target);
	}


    /**
     * Remove a TouchTarget from the list of touch targets.
     * 
     * @param target The item to be removed.
     */
	static final void removeTarget(TouchTarget target) {
		if (targets != null) targets.remove(target);
	}

	/**
	 * Sleep for about one frame (16 ms).
	 */
	static final void waitFrame() {
		try {
			// About one frame at 60 fps. An interruption only shortens the wait.
			Thread.sleep(16);
		} catch (InterruptedException e) {}
	}
  

}
