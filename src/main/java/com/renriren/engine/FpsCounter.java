/*
 * Counts rendered frames in static state. When a call arrives after the one-second window has
 * ended, it publishes the count as lastFps and opens a new window ending 1000 ms later.
 */
package com.renriren.engine;

import android.os.SystemClock;

/**
 * FPS计数器
 * <p>
 * 统计窗口为1秒
 *
 */
public class FpsCounter {
	private static int frameCount = 0;
	private static int lastFps = 0;
	private static long windowEnd = 0;

	public static int getFrameCount() {
		return frameCount;
	}

	public static int getLastFps() {
		return lastFps;
	}

	public static long getWindowEnd() {
		return windowEnd;
	}

	/**
	 * 在每帧渲染后调用，超过统计窗口（1秒）时记录FPS并重置计数
	 */
	public static void countFrame() {
		frameCount++;
		long now = SystemClock.elapsedRealtime();
		// frameCount is incremented before this check, so the frame that closes a window is
		// counted in it. Before reset runs, windowEnd is 0, so the first call reports lastFps 1.
		if (now > windowEnd) {
			windowEnd = now + 1000;
			lastFps = frameCount;
			frameCount = 0;
		}
	}

	/** 重置FPS统计窗口和计数器 */

	public static void reset() {
		windowEnd = SystemClock.elapsedRealtime() + 1000;
		frameCount = 0;
		lastFps = 0;
	}
}
