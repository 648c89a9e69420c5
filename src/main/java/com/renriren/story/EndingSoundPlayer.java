/*
 * Plays a single unlock sound effect through a one-stream SoundPool whose sample loads
 * asynchronously. The constructor starts the load; start() records the request, and whichever
 * comes last, the load callback or start(), actually plays it. pause() and resume() map onto the
 * pool's autoPause/autoResume, and streamId keeps the sound from playing twice. All mutators and
 * the load callback synchronize on the instance.
 */
package com.renriren.story;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Owns the unlock sound playback resource. */
final class EndingSoundPlayer {
    private static final String LOG_TAG = "StoryEndingSound";
    private static final String UNLOCK_ASSET_PATH =
            "story/plus/audio/plus_sfx_story_unlock.m4a";
    private final SoundPool soundPool;
    /**
     * Zero while no load id is known, for example when both load attempts in the constructor
     * failed.
     */
    private int soundId;
    /**
     * Non-zero once play() has returned a stream, after which playIfReady never plays again.
     */
    private int streamId;
    private boolean loaded;
    private boolean released;
    /**
     * Set by the first start(); later calls are ignored.
     */
    private boolean wantsPlay;
    private boolean paused;

    EndingSoundPlayer(Context context) {
        Context appContext = context.getApplicationContext();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        soundPool.setOnLoadCompleteListener(this::onLoadComplete);
        // Opening a descriptor works only for an uncompressed asset; otherwise the sound is copied
        // into the cache directory and loaded by path.
        try (AssetFileDescriptor sound = appContext.getAssets()
                .openFd(UNLOCK_ASSET_PATH)) {
            soundId = soundPool.load(sound, 1);
        } catch (Exception compressedSourceAsset) {
            try {
                soundId = soundPool.load(
                        cacheUnlockSound(appContext).getAbsolutePath(), 1);
            } catch (Exception e) {
                Log.w(LOG_TAG, "Unlock sound unavailable", e);
            }
        }
    }

    /**
     * Reuses a non-empty cached copy. Otherwise it writes to a .tmp file and renames it, so a
     * partly written file is never taken as complete. A rename failure throws and the constructor
     * logs the sound as unavailable.
     */
    private static File cacheUnlockSound(Context context) throws Exception {
        File destination = new File(context.getCacheDir(), "plus_sfx_story_unlock_v1.m4a");
        if (destination.isFile() && destination.length() > 0L) return destination;
        File partial = new File(context.getCacheDir(), "plus_sfx_story_unlock_v1.tmp");
        try (InputStream input = context.getAssets().open(UNLOCK_ASSET_PATH);
                FileOutputStream output = new FileOutputStream(partial)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) output.write(buffer, 0, count);
        }
        if (!partial.renameTo(destination)) throw new IOException(
                "Can't cache unlock sound");
        return destination;
    }

    private void onLoadComplete(SoundPool pool, int id, int status) {
        synchronized (this) {
            // Callbacks for other ids are ignored. If the callback arrives before load()'s return
            // value has been stored, its id is adopted.
            if (released || (soundId != 0 && id != soundId)) return;
            if (soundId == 0) soundId = id;
            // A status of 0 means the sample loaded successfully.
            loaded = status == 0;
            // Plays here only if start() already asked and playback is not paused; otherwise
            // start() or resume() plays later.
            if (loaded && wantsPlay && !paused) playIfReady();
        }
    }

    private void playIfReady() {
        if (streamId != 0) return;
        // Left and right volume 0.78, priority 1, no loop, normal rate.
        streamId = soundPool.play(soundId, 0.78f, 0.78f, 1, 0, 1f);
    }

    synchronized void release() {
        if (released) return;
        released = true;
        soundPool.release();
    }

    synchronized void pause() {
        // The flag is set even after release, but the pool is touched only while alive.
        paused = true;
        if (!released) soundPool.autoPause();
    }

    synchronized void start() {
        if (released || wantsPlay) return;
        wantsPlay = true;
        if (loaded && !paused) playIfReady();
    }

    synchronized void resume() {
        if (released) return;
        paused = false;
        soundPool.autoResume();
        // Covers a start() or a load completion that happened while paused and so did not play.
        if (wantsPlay && loaded && streamId == 0) playIfReady();
    }
}
