/*
 * Keeps one process-wide player that loops a single short raw sound through a one-stream SoundPool
 * at low volume. Loading is asynchronous, so a startPlayback call made before loading finishes is
 * remembered and honoured by the load callback. The enabled flag gates all playback, and stop
 * clears both the pending request and the active stream. Public methods and the load callback
 * synchronize on the instance, so the flags and ids change under one lock.
 */
package com.renriren.draw.voicebase;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import fennelor.kidspaint.R;

public final class StudySoundPlayer {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile StudySoundPlayer instance;

    /**
     * Applied to both the left and right channels for every playback.
     */
    private static final float VOLUME = 0.24f;

    private final SoundPool soundPool;
    /**
     * enabled starts true; loaded is set by the load callback; playRequested records a pending
     * start; a streamId of 0 means nothing is playing.
     */
    private boolean enabled = true;
    private boolean loaded;
    private boolean playRequested;
    private int soundId;
    private int streamId;

    private StudySoundPlayer(Context context) {
        // Loads through the application context, so the singleton does not keep a caller's
        // activity context.
        Context appContext = context.getApplicationContext();
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // One stream is enough for a single looping sound.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(attributes)
                .build();
        soundPool.setOnLoadCompleteListener(this::onLoadComplete);
        // Returns immediately; the id returned here is what onLoadComplete checks against.
        soundId = soundPool.load(appContext, R.raw.study_drawing, 1);
    }

    /**
     * The context is used only by the first call that creates the instance; later calls ignore it.
     */
    public static StudySoundPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (StudySoundPlayer.class) {
                if (instance == null) {
                    instance = new StudySoundPlayer(context);
                }
            }
        }
        return instance;
    }

    /**
     * Status 0 means the load succeeded. Callbacks for other sound ids are ignored, and a start
     * requested before the load finished is carried out here under the same lock.
     */
    private void onLoadComplete(SoundPool pool, int id, int status) {
        synchronized (this) {
            if (id != soundId) {
                return;
            }
            loaded = status == 0;
            if (loaded && playRequested) {
                playIfReady();
            }
        }
    }

    /**
     * Callers hold the lock. A non-zero streamId makes repeated starts do nothing, so a second
     * loop is never layered on top. Loop -1 repeats indefinitely, and a failed play returns 0,
     * leaving streamId 0 so that a later start retries.
     */
    private void playIfReady() {
        if (!enabled || !loaded || streamId != 0) {
            return;
        }
        int playId = soundPool.play(soundId, VOLUME, VOLUME, 1, -1, 1.0f);
        if (playId != 0) {
            streamId = playId;
        }
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    /**
     * Disabling also stops playback and clears the pending request; re-enabling does not restart
     * the sound on its own.
     */
    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            stop();
        }
    }

    /**
     * The request is recorded before the loaded check, so a call that arrives early still plays
     * once loading succeeds.
     */
    public synchronized void startPlayback() {
        if (!enabled) {
            return;
        }
        playRequested = true;
        if (!loaded) {
            return;
        }
        playIfReady();
    }

    /**
     * Clearing playRequested first stops a later load callback from starting the sound. Exceptions
     * from SoundPool.stop are swallowed, and streamId is reset so that the next startPlayback
     * plays again.
     */
    public synchronized void stop() {
        playRequested = false;
        if (streamId == 0) {
            return;
        }
        try {
            soundPool.stop(streamId);
        } catch (Throwable ignored) {
        }
        streamId = 0;
    }
}
