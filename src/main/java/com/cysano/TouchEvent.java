package com.cysano;

/**
 * One queued touch in surface coordinates. action: 1 = down, 2 = move, 3 = up.
 */
public final class TouchEvent {
	public final int x;
	public final int y;
	public final int action;

	public TouchEvent(int x, int y, int action) {
		this.x = x;
		this.y = y;
		this.action = action;
	}
}
