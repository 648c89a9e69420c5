/*
 * Routes Android touch events, including multi-finger ones, to a static list of TouchRegion
 * handlers. dispatchTouch converts the relevant pointer's coordinates through TouchInput. It then
 * fans them out as down, move or up calls to every registered handler in registration order, and
 * each handler decides whether the point hits it. initHandlers must run before registration, since
 * add and remove do nothing while the list is null.
 */
package com.renriren.engine;

import android.view.MotionEvent;

import java.util.ArrayList;

public final class MultiTouchDispatcher {
	/** Initialize touch event handlers (creates list of handlers) */
	static void initHandlers() {
		// Replaces the list, dropping any handlers registered before.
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

	/** Check if the handler contains any of the pointers of the motion event */
	static boolean hitsAnyPointer(TouchRegion handler, MotionEvent event) {
		for (int i = 0; i < event.getPointerCount(); i++) {
			// Scales raw pointer coordinates by Graphics.touchScaleX and touchScaleY rather than
			// going through TouchInput.
			int x = (int)((float)event.getX(i) * Graphics.touchScaleX);
			int y = (int)((float)event.getY(i) * Graphics.touchScaleY);
			if (handler.contains(x, y)) {
				return true;
			}
		}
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
		
		// Starts true and is cleared only for action types not listed below.
		boolean handled = true;
		
		int x = TouchInput.toScreenX(event.getX());
		int y = TouchInput.toScreenY(event.getY());
		
		// The pointer index sits in the action's high byte, e.g. action 0x0105 gives index 1 and
		// masked action 5, a second finger going down.
		int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

		switch(event.getAction() & MotionEvent.ACTION_MASK) {
		// The first finger uses the primary coordinates converted above.
		case MotionEvent.ACTION_DOWN:
			dispatchDown(x, y, event);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			float downX = event.getX(pointerIndex);
			float downY = event.getY(pointerIndex);
			dispatchDown(TouchInput.toScreenX(downX), TouchInput.toScreenY(downY), event);
			break;
		case MotionEvent.ACTION_MOVE:
			// Each pointer gets its own dispatchMove, so every handler sees every finger's
			// position in turn.
			for (int pointer = 0; pointer < event.getPointerCount(); pointer++) {
				float moveX = event.getX(pointer);
				float moveY = event.getY(pointer);
				dispatchMove(TouchInput.toScreenX(moveX), TouchInput.toScreenY(moveY), event);
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			float upX = event.getX(pointerIndex);
			float upY = event.getY(pointerIndex);
			dispatchUp(TouchInput.toScreenX(upX), TouchInput.toScreenY(upY), event);
			break;
		case MotionEvent.ACTION_UP:
			dispatchUp(x, y, event);
			break;
		// Cancel and outside events are treated as releases at the primary pointer.
		case MotionEvent.ACTION_CANCEL:
			dispatchUp(x, y, event);
			break;
		case MotionEvent.ACTION_OUTSIDE:
			dispatchUp(x, y, event);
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
        // The size is read once, so handlers added during a pass are not visited until the next
        // event.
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
		try {
            // An interrupt ends the sleep early and is otherwise ignored.
            Thread.sleep(16);
        }catch(InterruptedException e) {
        }
	}

}
