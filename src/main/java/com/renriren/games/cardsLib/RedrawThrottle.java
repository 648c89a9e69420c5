package com.renriren.games.cardsLib;

import android.os.SystemClock;

import com.cysano.Sound;

public class RedrawThrottle {
	/**
	 * One timestamp serves both requests. A card request within 150 ms of a pile request is
	 * dropped, and the reverse holds too.
	 */
	static long lastRedrawTime ;
	final static long minIntervalMs = 150 ;
	/**
	 * Both sounds must be assigned before the first request.
	 */
	public static Sound cardRedrawer ;
	public static Sound pileRedrawer ;

	public static void requestCardRedraw() {
		if (SystemClock.elapsedRealtime() - lastRedrawTime < minIntervalMs) return ;
		lastRedrawTime = SystemClock.elapsedRealtime() ;
		cardRedrawer.play();
	}

	public static void requestPileRedraw() {
		if (SystemClock.elapsedRealtime() - lastRedrawTime < minIntervalMs) return ;
		lastRedrawTime = SystemClock.elapsedRealtime() ;
		pileRedrawer.play();
	}
}
