package com.cysano;

/**
 * One effect from a raw resource. It is loaded into the engine's SoundManager on first use and
 * plays only while effects are enabled, at sfxVolume / MAX_SFX_VOLUME.
 */
public final class Sound {
	protected final int resId;
	protected int handle;

	Sound(int resId) {
		this.resId = resId;
	}

	public void play() {
		final SoundManager manager = GameEngine.soundManager;
		if (resId == 0 || manager == null || !GameEngine.isSfxEnabled()) {
			return;
		}
		if (handle == 0) {
			handle = manager.load(resId);
		}
		manager.play(handle, (float) GameEngine.getSfxVolume() / GameEngine.MAX_SFX_VOLUME);
	}
}
