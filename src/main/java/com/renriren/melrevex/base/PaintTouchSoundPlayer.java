/*
 * Plays a short touch sound from an app asset through a SoundPool limited to one stream. The
 * constructor starts an asynchronous load. A play() that arrives before loading finishes sets
 * pendingPlay, and onLoadComplete plays it once decoding succeeds. release() frees the pool and
 * clears state, after which play() does nothing.
 */
package com.renriren.melrevex.base;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.Log;

import java.io.IOException;

public final class PaintTouchSoundPlayer {

    private static final String SOUND_ASSET_PATH = "melrevex/paint_touch.m4a";

    private static final String TAG = "PaintTouchSoundPlayer";

    private SoundPool soundPool;

    private int soundId;

    private boolean loaded;

    private boolean pendingPlay;

    private boolean released;

    public PaintTouchSoundPlayer(Context context) {
        AudioAttributes attributes = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build();
        // With a single stream, a new play stops the sound already playing, so rapid touches do
        // not stack.
        soundPool = new SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(attributes)
            .build();
        soundPool.setOnLoadCompleteListener(this::onLoadComplete);
        // The descriptor is closed by try-with-resources once load returns. A failed open or load
        // leaves soundId at 0, so play() returns early.
        try (AssetFileDescriptor descriptor = context.getApplicationContext()
            .getAssets()
            .openFd(SOUND_ASSET_PATH)) {
            soundId = soundPool.load(descriptor, 1);
            if (soundId == 0) {
                Log.w(TAG, "Could not load " + SOUND_ASSET_PATH);
            }
        } catch (IOException | RuntimeException exception) {
            Log.w(TAG, "Missing or unreadable " + SOUND_ASSET_PATH, exception);
        }
    }

    public void play() {
        if (released || soundPool == null || soundId == 0) {
            return;
        }
        // Several calls before loading ends collapse into one pending play.
        if (!loaded) {
            pendingPlay = true;
            return;
        }
        soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
    }

    public void release() {
        if (released) {
            return;
        }
        released = true;
        pendingPlay = false;
        loaded = false;
        if (soundPool != null) {
            // The listener is cleared first, so no load callback runs against a released pool.
            soundPool.setOnLoadCompleteListener(null);
            soundPool.release();
            soundPool = null;
        }
        soundId = 0;
    }

    private void onLoadComplete(SoundPool pool, int loadedSoundId, int status) {
        // Ignores callbacks that arrive after release or that belong to another pool or sample.
        if (released || pool != soundPool || loadedSoundId != soundId) {
            return;
        }
        // SoundPool reports a status of 0 for a successful load; any other status drops the
        // pending play.
        loaded = status == 0;
        if (!loaded) {
            Log.w(TAG, "Could not decode " + SOUND_ASSET_PATH + ", status=" + status);
            pendingPlay = false;
            return;
        }
        if (pendingPlay) {
            pendingPlay = false;
            play();
        }
    }
}
