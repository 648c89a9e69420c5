package com.jalreto.game.engine;

import android.os.SystemClock;

/**
 * A class that counts rendered frames per second. Call method *countFrame()*
 * once per frame to use this class.
 */
public class FpsCounter {
	private static long resetTime = 0;
	private static int frameCount = 0;
	private static int fps = 0;

	public static int getFrameCount() {
		return frameCount;
	}

	public static int getFps() {
		return fps;
	}

	public static long getResetTime() {
		return resetTime;
	}

	/**
	 * Tells the counter that a frame has been created. The counter is not reset
	 * manually, but rather through the use of time. Once one second has passed,
	 * the counter will be reset on the next call.
	 * 
	 */
	public static void countFrame() {
		frameCount++;
		long tick = SystemClock.elapsedRealtime();
		// resetTime starts at 0, so the first call always rolls over and reports an fps of 1.
		if (tick > resetTime) {
			resetTime = tick + 1000l;
			// This is the number of frames counted in roughly the last second, including the
			// current one.
			fps = frameCount;
			frameCount = 0;
		}
	}

	/**
	 * Manually reset the counter
	 */
	public static void reset() {
		resetTime = SystemClock.elapsedRealtime() + 1000l;
		frameCount = 0;
		fps = 0;
	}
}
