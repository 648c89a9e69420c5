/*
 * Loads and plays effects through one SoundPool. load takes the engine callback's context, so the
 * engine must be attached before any load.
 */
package com.cysano;

import android.media.SoundPool;

/**
 * SoundManager over android.media.SoundPool.
 */
public class SoundPoolFallback extends SoundManager {
	protected SoundPool pool;

	@SuppressWarnings("deprecation")
	public SoundPoolFallback(int maxStreams, int streamType, int srcQuality) {
		pool = new SoundPool(maxStreams, streamType, srcQuality);
	}

	@Override
	public int load(int resId) {
		return pool.load(GameEngine.getEngineCallback().getContext(), resId, 1);
	}

	@Override
	public void play(int handle, float volume) {
		if (handle != 0) {
			// Both channels get the same volume, with priority 1, no loop and normal rate; handle
			// 0 from a failed load plays nothing.
			pool.play(handle, volume, volume, 1, 0, 1.0f);
		}
	}

	@Override
	public void release() {
		pool.release();
	}
}
