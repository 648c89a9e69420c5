/*
 * Converts between milliseconds and whole days, hours, minutes or seconds; integer division
 * truncates toward zero, so 5999 ms is 5 seconds.
 */
package com.renriren.engine;

/**
 * Millisecond time conversions.
 * 
 */
public final class TimeUtils {
	
	public static long toDays(long milliseconds) {
		return milliseconds/86400000L;
	}
	
	public static long toHours(long milliseconds) {
		return milliseconds/3600000L;
	}
	
	public static long toMillis(int days, int hours, int minutes, int seconds) {
		long result = 0L;
		// Long constants make each product long, so large day counts avoid int overflow.
		result += days * 86400000L;
		result += hours * 3600000L;
		result += minutes * 60000L;
		result += seconds * 1000L;
		
		return result;
	}
	
	public static long toMinutes(long milliseconds) {
		return milliseconds/60000L;
	}
	
	public static long toSeconds(long milliseconds) {
		return milliseconds/1000L;
	}
}
