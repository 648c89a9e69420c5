package com.renriren.engine;

import android.view.MotionEvent;

import java.util.ArrayList;

public final class TouchDispatcher {
	/** Initialize touch event handlers (creates list of handlers) */
	static void initHandlers() {
		handlers = new ArrayList<TouchRegion>();
	}

	static void clearHandlers() {
		if (handlers != null) {
			handlers.clear();
		}
	}

	/** Add a touch handler for dispatching touch events */
	static void addHandler(TouchRegion handler) {
		if (handlers != null) {
			handlers.add(handler);
		}
	}

	/** Remove a touch handler */
	static void removeHandler(TouchRegion handler) {
		if (handlers != null) {
			handlers.remove(handler);
		}
	}

	static boolean consumes(TouchRegion region, MotionEvent event) {
		// Always false.
		return false;
	}

	/**
	 * Dispatch touch event to the properly registered handlers.
	 * @see #dispatchDown(int, int, MotionEvent)
	 * @see #dispatchUp(int, int, MotionEvent)
	 * @see #dispatchMove(int, int, MotionEvent)
	 */
	static boolean dispatchTouch(MotionEvent event){
		if(handlers == null || handlers.size() <= 0){
			return false;
		}
		
		// Reports handled for recognised actions even if no handler reacted.
		boolean handled = true;
		
		int x = TouchInput.toScreenX(event.getX());
		int y = TouchInput.toScreenY(event.getY());
		
		// The action is unmasked, so pointer-index bits and ACTION_POINTER_* codes fall to default
		// and report unhandled.
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			dispatchDown(x, y, event);
			break;
		case MotionEvent.ACTION_UP:
			dispatchUp(x, y, event);
			break;
		// Cancel and outside are treated as a release so handlers drop their touch counts.
		case MotionEvent.ACTION_CANCEL:
			dispatchUp(x, y, event);
			break;
		case MotionEvent.ACTION_OUTSIDE:
			dispatchUp(x, y, event);
			break;
		case MotionEvent.ACTION_MOVE:
			dispatchMove(x, y, event);
			break;
		default:
			handled = false;
			break;
		}
		
		return handled;
	}
	
	static void dispatchDown(int x, int y, MotionEvent event){
		if(handlers == null){
			return;
		}
        // Size is read once, so handlers must not be removed from within a callback.
        for (int i = 0, l = handlers.size(); i < l; i++) {
            handlers.get(i).onTouchDown(x, y, event);
        }
	}

	static void dispatchUp(int x, int y, MotionEvent event) {
		if(handlers == null){
			return;
		}
        for (int i = 0, l = handlers.size(); i < l; i++) {
            handlers.get(i).onTouchUp(x, y, event);
        }
	}

	static void dispatchMove(int x, int y, MotionEvent event) {
		if(handlers == null){
			return;
		}
        for (int i = 0, l = handlers.size(); i < l; i++) {
            handlers.get(i).onTouchMove(x, y, event);
        }
	}
	
	/** List of touch handlers for dispatching touch events */
	private static ArrayList<TouchRegion> handlers;

	/** Sleeps for about one frame (16 ms). */
	static void sleepFrame()
	{
		// Interruption is swallowed and the interrupted flag stays cleared.
		try {
            Thread.sleep(16);
        }catch(InterruptedException e) {
        }
	}

}
