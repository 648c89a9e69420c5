/*
 * Plays one bundled raw audio clip through a single MediaPlayer held in a static field. Each call
 * to playUnlockTip first releases any clip still playing, so only one player exists at a time. The
 * completion listener, the error listener and any exception thrown during setup all lead to
 * stopAndRelease, which stops the player, releases it and clears the shared field.
 */
package com.renriren.dance.vip;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import fennelor.kidspaint.R;

public final class AnimalVipVoicePlayer {

    @NotNull
    private static final String TAG = "AnimalVipVoicePlayer";

    /**
     * Shared by every call. It is null when no clip is prepared and after every stopAndRelease.
     */
    @Nullable
    private static MediaPlayer player;

    @NotNull
    public static final AnimalVipVoicePlayer INSTANCE = new AnimalVipVoicePlayer();

    private AnimalVipVoicePlayer() {
    }

    public final void playUnlockTip(@Nullable Context context) {
        if (context == null) {
            return;
        }
        try {
            // Releasing first stops an earlier clip, so two clips never overlap and the old native
            // player is freed before a new one is created.
            stopAndRelease();
            Context app = context.getApplicationContext();
            // MediaPlayer.create returns an already prepared player, or null if creation fails, so
            // start can be called without a separate prepare step.
            player = MediaPlayer.create(app, R.raw.dance_vip_intro);
            if (player == null) {
                Log.e(TAG, "MediaPlayer.create failed, player is null. raw=dance_vip_intro");
                return;
            }

            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            if (player != null) {
                player.setAudioAttributes(attributes);
            }
            if (player != null) {
                player.setVolume(1.0f, 1.0f);
            }

            if (player != null) {
                // Releasing on completion frees the player after one play instead of keeping it
                // around until the next call.
                player.setOnCompletionListener(mediaPlayer -> stopAndRelease());
            }

            if (player != null) {
                player.setOnErrorListener((mp, what, extra) -> {
                    Log.e(TAG, "MediaPlayer error, what=" + what + ", extra=" + extra);
                    stopAndRelease();
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                });
            }

            if (player != null) {
                player.start();
            }
        } catch (Throwable t) {
            Log.e(TAG, "playUnlockTip failed", t);
            stopAndRelease();
        }
    }

    /**
     * Stop and release sit in separate try blocks so that a failure in stop, for example when the
     * player is not in a state that allows it, still lets release run. The field is cleared in
     * every case.
     */
    public final void stopAndRelease() {
        try {
            if (player != null) {
                player.stop();
            }
        } catch (Throwable ignore) {
        }
        try {
            if (player != null) {
                player.release();
            }
        } catch (Throwable ignore) {
        }
        player = null;
    }

}
