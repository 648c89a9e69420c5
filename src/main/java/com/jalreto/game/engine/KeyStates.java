/*
 * Keeps a byte state for three key slots in two arrays that callers may write directly; the
 * queries read only currentKeys, and class loading clears both arrays.
 */
package com.jalreto.game.engine;

import java.util.Arrays;

/**
 * Static class to hold current and previous keys and their states.
 * 
 */
public final class KeyStates {

	public static final byte STATE_NONE = 0;

	public static final byte STATE_PRESSED 	= 1;
	public static final byte STATE_RELEASED = -1;
	public static final byte STATE_DOUBLE 	= 2;

	/**
	 * These share values with the states above (-1 as RELEASED, 0 as NONE), so comparisons cannot
	 * tell them apart.
	 */
	public static final byte STATE_LOCKED = -1;
	public static final byte STATE_IDLE = 0;
	public static final byte STATE_ACTIVE = 1;

	public static final byte STATE_STOPPED = 0;
	public static final byte STATE_CANCELLED = -1;

	public static byte[] previousKeys = new byte[3];
	public static byte[] currentKeys = new byte[3];

	static {
		reset();
	}

	public static void releaseAll() {
		Arrays.fill(currentKeys, STATE_NONE);
	}

	/**
	 * key must be 0 to 2, or the array access throws.
	 */
	public static boolean isPressed(int key) {
		return currentKeys[key] == STATE_PRESSED;
	}

	public static boolean isReleased(int key) {
		return currentKeys[key] == STATE_RELEASED;
	}

	public static boolean isFirstKeyReleased() {
		return currentKeys[0] == STATE_RELEASED;
	}

	public static void reset() {
		Arrays.fill(previousKeys, STATE_NONE);
		Arrays.fill(currentKeys, STATE_NONE);
	}

}
