package com.renriren.engine;

import android.media.SoundPool;

/**
 * Basic SoundClip object wrapper.
 */
public final class SoundClip2 {
	/** The sound ID (obtained from loading the clip). */
	protected int soundId;

	/** The stream ID */
	protected int streamId;

	protected SoundClip2(int soundId) {
		this.soundId = soundId;
	}

	/**
	 * Pauses this sound object's stream. Note that this method will pause only the current sound - not all in the game.
	 * 
	 * @see SoundPool#pause(int)
	 */
	public void pause() {
		// A streamId of 0 means no stream has been started, matching SoundPool's failure return
		// from play().
		if (Graphics.soundEnabled && Graphics.soundPool != null && streamId != 0) {
			Graphics.soundPool.pause(streamId);
		}
	}

	/**
	 * Stops any stream represented by {@link #streamId}, then assigns the new stream's id to {@link #streamId}.
	 * 
	 * @see #pause()
	 * @see #resume()
	 * @see SoundPool#stop(int)
	 */
	public void restart() {
		if (Graphics.soundEnabled && Graphics.soundPool != null) {
			// The previous stream is stopped first, so repeated clicks never stack copies of this
			// clip.
			if (streamId != 0) {
				Graphics.soundPool.stop(streamId);
				streamId = 0;
			}

			streamId = Graphics.soundPool.play(soundId, 1, 1, 0, 0, 1);
		}
	}

	public void playOnce() {
		if (Graphics.soundEnabled && Graphics.soundPool != null) {
			// Overwrites streamId without stopping the old stream. That stream keeps playing but
			// can no longer be paused or resumed here.
			streamId = Graphics.soundPool.play(soundId, 1f, 1f, 0, 0, 1f);
		}
	}

	/**
	 * Resume sound object's stream. Note that this method will resume only the current sound - not all in the game.
	 * 
	 * @see SoundPool#resume(int)
	 */
	public void resume() {
		if (Graphics.soundEnabled && Graphics.soundPool != null && streamId != 0) {
			Graphics.soundPool.resume(streamId);
		}
	}

}
