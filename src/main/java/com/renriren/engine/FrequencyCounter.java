/*
 * Counts tick() calls in one-second windows. A tick past windowEnd moves the count, including
 * itself, to previousCount and opens a new window. Without reset(), the first tick closes a window
 * at once.
 */
package com.renriren.engine;

import android.os.SystemClock;

public final class FrequencyCounter {
	private static long windowEnd;
	private static int count;	
	private static int previousCount;
	
	public static int getCount() {
		return count;
	}
	
	public static int getPreviousCount() {
		return previousCount;
	}
	
	public static long getWindowEnd() {
		return windowEnd;
	}
	
	public static void tick() {
		count++;		
		long time = SystemClock.elapsedRealtime();		
		if(time > windowEnd) {
			windowEnd = time + 1000;
			previousCount = count;
			count = 0;
		}
	}
	
	public static void reset() {
		windowEnd = SystemClock.elapsedRealtime() + 1000;
		count = 0;
		previousCount = 0;		
	}
}
