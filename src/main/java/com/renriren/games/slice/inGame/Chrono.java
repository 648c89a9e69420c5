/*
 * Measures play time from SystemClock.elapsedRealtime. pause records when the pause began, and
 * continue_ shifts start by the paused span, so paused time is not counted.
 */
package com.renriren.games.slice.inGame;

import android.os.SystemClock;

public class Chrono {

	long start;
	long startPause;
	boolean active;
	
	public static String deuxChiffres(long n){
		return (n < 10 ? "0" : "") + n;
	}
	
	public static long minutes(long l) {
		return l / 1000 / 60;
	}
	
	public static long secondes(long l) {
		return l / 1000 % 60;
	}
	
	/**
	 * Minutes are not padded but seconds are: 75500 ms gives 1:15.
	 */
	public static String format(long l) {
		
		return minutes(l) + ":" + deuxChiffres(secondes(l));
	}
	
	public boolean active() {
		return active;
	}
	
	public void reset() {
		start = SystemClock.elapsedRealtime();
		active = true;
	}
	
	public void pause() {
		
		if (active) {
			active = false;
			startPause = SystemClock.elapsedRealtime();
		}
	}
	
	public void continue_() {

		if (!active) {
			active = true;
			start += SystemClock.elapsedRealtime() - startPause;
		}
	}
	
	public long time() {

		long pause_;
		
		// While paused, the ongoing pause is subtracted, so the value stays frozen.
		if (active) pause_ = 0;
		else pause_ = SystemClock.elapsedRealtime() - startPause;
		
		return SystemClock.elapsedRealtime() - start - pause_;
	}
	
	public String getText() {
		return format(time());
	}
}
