/*
 * Plays short sound effects and one looping background sound from assets under simpledraw/sounds.
 * Only one effect player is kept: each new effect releases the previous one, and a finished effect
 * releases itself through its completion listener. The loop player is separate and lives from
 * startDrawingLoop until stopDrawingLoop. Load and playback failures are swallowed, so sound stays
 * optional.
 */
package com.renriren.simpledraw;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

final class SoundPlayer {

    private final Context appContext;
    private MediaPlayer effectPlayer;
    private MediaPlayer loopPlayer;

    SoundPlayer(Context context) {
        // Only the application context is kept, so the player does not hold on to the context that
        // was passed in.
        appContext = context.getApplicationContext();
    }

    /**
     * Returns a prepared player. If prepare fails, the player is released before the error is
     * rethrown.
     */
    private MediaPlayer createPlayer(String fileName) throws IOException {
        MediaPlayer player = new MediaPlayer();
        String assetPath = "simpledraw/sounds/" + fileName;
        try {
            try (AssetFileDescriptor descriptor = appContext.getAssets().openFd(assetPath)) {
                player.setDataSource(descriptor.getFileDescriptor(),
                        descriptor.getStartOffset(), descriptor.getLength());
            }
        } catch (IOException ignored) {
            // Compressed assets cannot be opened as a descriptor; copy them to the cache instead.
            File audioDir = new File(appContext.getCacheDir(), "simpledraw_audio");
            if (!audioDir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                audioDir.mkdirs();
            }
            File file = new File(audioDir, fileName);
            // Once the cache copy exists and is not empty, it is reused on later calls.
            if (!file.exists() || file.length() == 0) {
                try (InputStream input = appContext.getAssets().open(assetPath);
                        FileOutputStream output = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = input.read(buffer)) != -1) output.write(buffer, 0, read);
                }
            }
            player.setDataSource(file.getAbsolutePath());
        }
        try {
            // prepare is synchronous, so the player is ready to start when this returns.
            player.prepare();
        } catch (IOException error) {
            player.release();
            throw error;
        }
        return player;
    }

    /**
     * Completion callback for an effect. The identity check clears the field only if it still
     * refers to this player.
     */
    private void releasePlayer(MediaPlayer player) {
        if (effectPlayer == player) effectPlayer = null;
        player.release();
    }

    void playDelete() {
        playEffect("delete.m4a");
    }

    void playEffect(String fileName) {
        // The previous effect is released first, so quick repeated taps cut off the earlier sound
        // instead of stacking players.
        releaseEffect();
        try {
            MediaPlayer player = createPlayer(fileName);
            player.setOnCompletionListener(this::releasePlayer);
            effectPlayer = player;
            player.start();
        } catch (Exception ignored) {
            // Treat any missing/corrupt audio asset as an absent optional effect.
        }
    }

    private void releaseEffect() {
        if (effectPlayer != null) {
            // The listener is removed before release so releasePlayer does not also run for this
            // player.
            effectPlayer.setOnCompletionListener(null);
            effectPlayer.release();
            effectPlayer = null;
        }
    }

    void playSaveSuccess() {
        playEffect("save_success.m4a");
    }

    void playTap() {
        playEffect("tap.m4a");
    }

    void playTouch() {
        playEffect("touch.m4a");
    }

    void startDrawingLoop() {
        // Repeated calls leave the running loop alone, so there is only ever one loop player.
        if (loopPlayer != null) return;
        try {
            MediaPlayer player = createPlayer("drawing.m4a");
            player.setLooping(true);
            player.setVolume(0.24f, 0.24f);
            loopPlayer = player;
            player.start();
        } catch (Exception ignored) {
            // Optional background sound; the drawing UI must continue unaffected.
        }
    }

    void stopDrawingLoop() {
        if (loopPlayer != null) {
            try {
                loopPlayer.stop();
            } catch (Exception ignored) {
                // A failed stop still leaves the player eligible for release.
            }
            loopPlayer.release();
            loopPlayer = null;
        }
    }

    /**
     * Releases both players; each of the two calls does nothing if its player is already gone.
     */
    void stopAll() {
        stopDrawingLoop();
        releaseEffect();
    }
}
