package com.renriren.engine;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * MediaPlayer wrapper that plays a sound stored in the assets.
 */
public final class SoundClip {

	private MediaPlayer player;
	private int resId;
	private float volume;
	private boolean looping = true;

	/** Create a sound clip bound to a resource. */
    public SoundClip(int resId) {
		this.resId = resId;
		this.volume = 2;
	}

	/** Whether the clip should loop continuously. */
    public boolean isLooping() {
		return looping;
	}

	/** Current playback volume. */
    public float getVolume() {
		return volume;
	}

	/** Deprecated no-op. */
	@Deprecated
    public void preload(Context context) {
	}

	/** True when the sound is currently playing. */
    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        // Exceptions from the player, such as an invalid state, are reported as not playing.
        try {
            return player.isPlaying();
        } catch (Exception e) {
        }
        return false;
	}

	/** Pause playback. */
    public void pause() {
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.pause();
                }
            } catch (Exception e) {
            }
        }
	}

	/** Play a sound from start. */
    public void play() {
        // With audio disabled, no player is created and any existing one is left untouched.
        if (!Graphics.audioEnabled) {
            return;
        }
        // The previous player is always released first, so the check below sees null and every
        // call starts over from the beginning.
        if (player != null) {
            release();
        }
        try {
            if (!isPlaying()) {
                // The sound is a region of an asset file. AssetStreams supplies the path, the
                // extra offset and the length.
                AssetFileDescriptor afd = Graphics.getContext().getAssets()
                        .openFd(AssetStreams.pathFor(resId));
                try {
                    player = new MediaPlayer();
                    player.setDataSource(afd.getFileDescriptor(),
                            afd.getStartOffset() + AssetStreams.offsetFor(resId),
                            AssetStreams.lengthFor(resId));
                } finally {
                    afd.close();
                }
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setVolume(volume, volume);
                player.setLooping(looping);
                // prepare() is synchronous and blocks the caller until the data is ready.
                player.prepare();
                player.start();
            }
        } catch (Exception e) {
        }
	}

	/** Switch to a different resource and play it immediately. */
	@Deprecated
	public void playResource(int newResId) {
		// resId is set before play, so play opens the new resource.
		this.resId = newResId;
		play();
	}

	/** Rewind to the beginning without stopping. */
    public void rewind() {
        if (player != null) {
            try {
                player.seekTo(0);
            } catch (Exception e) {
            }
        }
	}

	/** Resume playback if paused. */
    public void resume() {
        if (!Graphics.audioEnabled) {
            return;
        }
        if (player != null) {
            try {
                player.start();
            } catch (Exception e) {
            }
        }
	}

	/** Seek to a position in milliseconds. */
    public void seekTo(int millis) {
        if (player != null) {
            try {
                player.seekTo(millis);
            } catch (Exception e) {
            }
        }
	}

	/** Set whether the clip loops. */
    public void setLooping(boolean val) {
		// The stored value also applies to the next player that play creates.
		this.looping = val;
        if (player != null) {
            try {
                player.setLooping(val);
            } catch (Exception e) {
            }
        }
	}

	/** Adjust clip volume. */
    public void setVolume(float volume) {
        // The stored value also applies to the next player that play creates.
        this.volume = volume;
        if (player != null) {
            try {
                player.setVolume(volume, volume);
            } catch (Exception e) {
            }
        }
    }

    /** Stop playback. */
    public void stop() {
        // After stop, a MediaPlayer must be prepared again before start, so resume then fails
        // silently. Use play to restart.
        if (player != null) {
            try {
                player.stop();
            } catch (Exception e) {
            }
        }
    }

    /** Stop playback and release the player. */
    public void release() {
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
                // The reference is cleared only when release succeeds. On an exception the field
                // keeps the old player.
                player = null;
            } catch (Exception e) {
            }
        }
    }
}
