/*
 * Plays the card or pile sound at most once per 150 ms of elapsedRealtime; both share
 * lastRedrawTime, so either sound silences the other within that window.
 */
package com.renriren.games.cardsLib;

import android.os.SystemClock;

import com.cysano.Sound;

public class RedrawThrottle {
	static long lastRedrawTime ;
	final static long minIntervalMs = 150 ;
	public static Sound cardSound ;
	public static Sound pileSound ;

	public static void playCardSound() {
		if (SystemClock.elapsedRealtime() - lastRedrawTime < minIntervalMs) return ;
		lastRedrawTime = SystemClock.elapsedRealtime() ;
		cardSound.play();
	}

	public static void playPileSound() {
		if (SystemClock.elapsedRealtime() - lastRedrawTime < minIntervalMs) return ;
		lastRedrawTime = SystemClock.elapsedRealtime() ;
		pileSound.play();
	}
}
