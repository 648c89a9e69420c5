package com.cysano;

/**
 * Creates Sounds from raw resource ids; id 0 gives a Sound that plays nothing.
 */
public final class SoundFactory {

	private SoundFactory() {
	}

	public static Sound create(int resId) {
		return new Sound(resId);
	}
}
