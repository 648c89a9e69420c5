/*
 * Plays one music track, located by ResourceMap from resId, through an Android MediaPlayer. play()
 * builds a fresh player each time, releases any previous one, and returns at once while
 * GameEngine.musicEnabled is false. Until play() has built a player, the control methods and
 * setters do nothing to playback, and each swallows any exception. Volume and looping are kept in
 * fields, so they are passed to the next player play() builds. release() frees the player and
 * nulls it, so sound returns only through another play().
 */
package com.jalreto.game.engine;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;

public final class SoundPlayer {

    private int resId;
    private float volume;
    private MediaPlayer player;
	private boolean looping = true;

    public SoundPlayer(int mRAWid) {
        resId = mRAWid;
        volume = 2.0f;
    }

	public boolean isLooping() {
		return this.looping;
	}

    public float getVolume() {
        return volume;
    }
    
    /**
     * Does nothing; the context is taken from GameEngine.getContext.
     */
    @Deprecated
    public void attachContext(Context mContext) {
    }

    public boolean isPlaying() {
		if (player == null)
            return false;
        try {
       	    return (player.isPlaying());
        } catch (Exception e) { }
        return false;    
    }

    public void pause() {
        if (player != null) {
            try {
           	    if (player.isPlaying())
                    player.pause();
            } catch (Exception e) { }
        }
    }

    /**
     * Restarts from the beginning rather than resuming a paused track.
     */
    public void play() {
        if (!GameEngine.musicEnabled) return;
    	if (player != null)
    		release();
    	try {
    		if (isPlaying()) return;
    		AssetManager assets = GameEngine.getContext().getAssets();
			AssetFileDescriptor afd = assets.openFd(ResourceMap.getFileName(resId));
			try {
				player = new MediaPlayer();
				// The track starts at the ResourceMap offset within the asset and runs for its
				// ResourceMap length, so several tracks can share one file.
				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset()+ResourceMap.getOffset(resId), ResourceMap.getLength(resId));
			} finally {
				// Closed in finally, so the descriptor is freed even when setDataSource throws.
				afd.close();
			}
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setVolume(volume, volume);
			player.setLooping(looping);
			// prepare blocks until the player is ready, so start can follow it directly.
			player.prepare();
			player.start();
		} catch (Exception e) {}
    }
    
    @Deprecated
	public void setResId(int mRAWid) {
		resId = mRAWid;
		play();
	}
    
    public void rewind() {
        if (player != null) {
            try {
            	player.seekTo(0);
            } catch (Exception e) { }
        }
    }
    
    /**
     * Has no effect after release, because the player is then null.
     */
    public void resume() {
        if (!GameEngine.musicEnabled) return;
    	if (player != null) {
            try {
            	player.start();
            } catch (Exception e) { }    	
    	}
    }

    public void seekTo(int seekBar) {
        if (player != null) {
            try {
            	player.seekTo(seekBar);
            } catch (Exception e) { }    		
    	}
    }
	
	public void setLooping(boolean looping) {
		this.looping = looping;
       	if (player != null) {
       		try {
       			player.setLooping(looping);
       		} catch (Exception e) { }
       	}
		
	}

    public void setVolume(float volume) {
    	this.volume = volume;
       	if (player != null) {
       		try {
       			player.setVolume(this.volume, this.volume);
       		} catch (Exception e) { }
       	}
    }

    public void stop() {
        if (player != null) {
            try {
            	player.stop();
            } catch (Exception e) { }
        }
    }

    public void release() {
        if (player != null) {
            try {
            	if (player.isPlaying()) player.stop();            	 
            	player.release();
                player = null;
            } catch (Exception e) { }
        }
    }
}
