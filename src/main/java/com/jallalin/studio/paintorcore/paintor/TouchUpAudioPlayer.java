/*
 * Plays one short bundled sound through a SoundPool, with lazy setup and throttling. init builds a
 * pool of up to three streams and starts an asynchronous load of the sound. The load listener
 * marks the sample ready and plays any request that arrived while loading. play accepts at most
 * one call per 45 ms, calls init when needed, and then plays or queues one pending play. release
 * frees the pool and resets all state, so a later play sets everything up again.
 */
package com.jallalin.studio.paintorcore.paintor;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.jallalin.R;

public class TouchUpAudioPlayer {

    private static final String TAG = "TouchUpAudioPlayer";

    // 最小发声间隔
    private static final long MIN_PLAY_INTERVAL_MS = 45L;

    private final Context appContext;

    private SoundPool soundPool;
    private int soundId = 0;

    private boolean loaded = false;
    private boolean pendingPlay = false;

    private long lastPlayAt = 0L;

    public TouchUpAudioPlayer(@NonNull Context context) {
        this.appContext = context.getApplicationContext();
    }

    private void reallyPlay() {
        try {
            if (soundPool == null || !loaded || soundId == 0) return;
            // priority=10: 尽量靠前
            soundPool.play(soundId, 1f, 1f, 10, 0, 1f);
        } catch (Throwable ignored) {
        }
    }

    public void init() {
        // Returns early when a pool exists, so repeated calls neither rebuild it nor reload the
        // sound.
        if (soundPool != null) return;
        try {
            AudioAttributes attrs = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();

            soundPool = new SoundPool.Builder()
                    .setMaxStreams(3)
                    .setAudioAttributes(attrs)
                    .build();

            soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
                // Only a successful load (status 0) of the current sample marks it ready; any
                // other completion clears loaded.
                if (status == 0 && sampleId == soundId) {
                    loaded = true;
                    if (pendingPlay) {
                        pendingPlay = false;
                        reallyPlay();
                    }
                } else {
                    loaded = false;
                }
            });

            soundId = soundPool.load(appContext, R.raw.tap, 1);
        } catch (Throwable ignored) {
            soundId = 0;
            loaded = false;
        }
    }

    /**
     * 播放一次提示音（自动节流）。
     * - 若资源尚未 loaded：会在 load 完成后自动播放一次。
     */
    public void play() {
        final long now = SystemClock.uptimeMillis();
        // lastPlayAt advances even when the sound is queued or skipped. Example: calls at 1000 and
        // 1030 ms, and the second is dropped.
        if (now - lastPlayAt < MIN_PLAY_INTERVAL_MS) return;

        lastPlayAt = now;

        try {
            if (soundPool == null) {
                init();
            }

            if (soundPool == null || soundId == 0) return;

            if (!loaded) {
                // 资源没 ready：排队一次，load 完成后播
                pendingPlay = true;
                return;
            }

            reallyPlay();
        } catch (Throwable ignored) {
        }
    }

    public void release() {
        loaded = false;
        pendingPlay = false;
        soundId = 0;
        // Zeroing the timestamp lets the first play after release sound at once.
        lastPlayAt = 0L;

        if (soundPool != null) {
            try {
                soundPool.release();
            } catch (Throwable ignored) {
            }
            soundPool = null;
        }
    }
}
