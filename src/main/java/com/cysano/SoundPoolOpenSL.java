package com.cysano;

import android.media.AudioManager;

/**
 * The pool used with the OpenSL library on SDK 9 and 10; it plays through SoundPool on the music
 * stream.
 */
public final class SoundPoolOpenSL extends SoundPoolFallback {

	public SoundPoolOpenSL(int maxStreams, int channels, int rate, int quality) {
		super(maxStreams, AudioManager.STREAM_MUSIC, 0);
	}
}
