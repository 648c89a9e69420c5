package com.jalreto.game.engine;

import android.media.SoundPool;

/**
 * This class represent a Sound effect, a very short sound that will be useful
 * during game play to emphasis an event.
 */
public final class SoundEffect
{
    protected int soundId;
    /**
     * Stays 0 until play or restart stores a stream. SoundPool.play also returns 0 when it fails,
     * and pause and resume do nothing while it is 0.
     */
    protected int streamId;

    protected SoundEffect(int resourceId) {
        soundId = resourceId;
    }

    /**
     * Pause the sound.
     */
    public void pause() {
        if (GameEngine.soundEnabled && GameEngine.soundPool != null) {
            if (streamId != 0)
                GameEngine.soundPool.pause(streamId);
        }
    }

    /**
     * Replay this Sound from the begining. If the Sound is being played (e.g
     * streamId is not 0) this method will stop it before to play it again.
     */
    public void restart() {
        if (GameEngine.soundEnabled && GameEngine.soundPool != null) {
            if (streamId != 0) {
                // Stop the earlier stream first so that restart leaves only one stream of this
                // sound playing.
                GameEngine.soundPool.stop(streamId);
                streamId = 0;
            }
            streamId = GameEngine.soundPool.play(soundId, 1f, 1f, 0, 0, 1);
        }
    }

    /**
     * Start playing the sound. Use loop=false and rate=1.0 as default
     * parameters. If the Sound is being played, it will start a new Stream over
     * to give you the ability to play a Sound multiple times.
     */
    public void play() {
        if (GameEngine.soundEnabled && GameEngine.soundPool != null) {
            // This overwrites streamId, so pause and resume reach only the newest stream. Earlier
            // streams keep playing.
            streamId = GameEngine.soundPool.play(soundId, 1f, 1f, 0, 0, 1f);
        }
    }

    /**
     * Resume the Sound.
     */
    public void resume() {
        if (GameEngine.soundEnabled && GameEngine.soundPool != null) {
            if (streamId != 0)
                GameEngine.soundPool.resume(streamId);
        }
    }
}
