/*
 * Plays the game's sound effects through static methods, each playing one Sound that is created
 * from a raw resource when the class is initialised; sndExplosion plays the lose sound and
 * sndGoodJob plays the win sound.
 */
package com.renriren.games.slice;

import com.cysano.Sound;
import com.cysano.SoundFactory;
import com.renriren.slice.R;

public class Snds {
	
	private static Sound sndBtn = SoundFactory.create(R.raw.snd_btn);
	private static Sound sndHit = SoundFactory.create(R.raw.snd_hit);
	private static Sound sndCut = SoundFactory.create(R.raw.snd_cut);
	private static Sound sndLose = SoundFactory.create(R.raw.snd_lose);
	private static Sound sndWin = SoundFactory.create(R.raw.snd_win);
	private static Sound sndVent = SoundFactory.create(R.raw.snd_vent);

	public static void sndBtn() {
		sndBtn.play();
	}

	public static void sndCut() {
		sndCut.play();
	}
	
	public static void sndExplosion() {
		sndLose.play();	
	}

	public static void sndGoodJob() {
		sndWin.play();		
	}

	public static void sndHit() {
		sndHit.play();		
	}
	
	public static void sndVent() {
		sndVent.play();		
	}
	
	/**
	 * The body is empty, but calling it still runs the static field initialisers on first use, so
	 * every sound gets created at that point.
	 */
	public static void load() {

	}
}
