package com.cysano;

/**
 * Short effects by raw resource id, played at the engine's effects volume.
 */
public abstract class SoundManager {

	/**
	 * Returns a handle for play; 0 means the sound could not be loaded.
	 */
	public abstract int load(int resId);

	public abstract void play(int handle, float volume);

	public abstract void release();
}
