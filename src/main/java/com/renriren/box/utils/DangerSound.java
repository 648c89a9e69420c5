package com.renriren.box.utils;

/**
 * State of the hurry-up alarm that plays while pieces reach the top rows in arcade.
 */
public final class DangerSound {
	/** Set while the alarm loop is playing. */
	public static boolean playing = false;

	private DangerSound() {
	}
}
