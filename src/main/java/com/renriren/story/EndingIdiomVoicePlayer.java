/*
 * Plays the spoken ending line for an idiom once, preferring a recorded clip and falling back to
 * text-to-speech through StorySpeaker. The constructor works out the display text and prepares the
 * recording up front. play() starts it a single time, pause() and resume() act on whichever path
 * is active, and release() ends everything. isFinished() turns true when the clip completes, when
 * TTS reports completion, or at once when there is nothing to say. Calls are expected in the order
 * construct, play, optional pause/resume pairs, then release.
 */
package com.renriren.story;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

import com.renriren.story.plus.StoryPlusCopy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Plays the RETURN_STORY voice line for an idiom. A recorded asset is preferred;
 * TTS is only a fallback when that asset is absent or cannot be prepared by this device.
 */
final class EndingIdiomVoicePlayer {
    private static final String LOG_TAG = "StoryEndingIdiomVoice";

    private final Context appContext;
    private final String idiom;
    private final String displayText;
    /**
     * Non-null only while a prepared recording exists; it is nulled after a start failure or
     * release, and that is what sends play() and resume() to TTS.
     */
    private MediaPlayer player;
    /**
     * Created lazily, only when the recording path is abandoned.
     */
    private StorySpeaker ttsFallback;
    private boolean finished;
    /**
     * Can be set before play(), in which case play() sets up playback but leaves it stopped until
     * resume().
     */
    private boolean paused;
    private boolean released;
    /**
     * Makes play() one-shot; resume() does nothing for playback until this is set.
     */
    private boolean started;

    EndingIdiomVoicePlayer(Context context, String idiom) {
        appContext = context.getApplicationContext();
        this.idiom = idiom;

        String copy = StoryPlusCopy.lineText(
            StoryPlusCopy.Line.RETURN_STORY, null, idiom);
        // When the copy lookup yields the generic replay literal, the idiom plus a full stop is
        // shown and spoken instead; an empty or null idiom keeps the looked-up copy.
        displayText = idiom != null && !idiom.isEmpty()
            && "再玩一次吧！".equals(copy) ? idiom + "。" : copy;

        // With no idiom there is nothing to play, so the player counts as finished immediately and
        // play() returns without sound.
        if (idiom == null || idiom.isEmpty()) {
            finished = true;
            return;
        }

        player = createRecordedPlayer();
    }

    private MediaPlayer createRecordedPlayer() {
        // The clip name comes from the idiom's hash in eight lowercase hex digits, so a hash of -1
        // gives "plus_voice_return_story_ffffffff.m4a".
        String assetPath = "story/plus/copy/plus_voice_return_story_"
            + String.format(Locale.US, "%08x", idiom.hashCode()) + ".m4a";
        MediaPlayer mediaPlayer = new MediaPlayer();
        File temporaryAsset = null;
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
            // openFd only succeeds for assets stored uncompressed; for a compressed one the
            // IOException path copies the bytes to a temporary file instead.
            try (AssetFileDescriptor descriptor = appContext.getAssets().openFd(assetPath)) {
                mediaPlayer.setDataSource(
                        descriptor.getFileDescriptor(),
                        descriptor.getStartOffset(),
                        descriptor.getLength());
            } catch (IOException compressedVariant) {
                temporaryAsset = File.createTempFile(
                        "story_idiom_", ".m4a", appContext.getCacheDir());
                try (InputStream input = appContext.getAssets().open(assetPath);
                        FileOutputStream output = new FileOutputStream(temporaryAsset)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = input.read(buffer)) != -1) {
                        output.write(buffer, 0, count);
                    }
                }
                mediaPlayer.setDataSource(temporaryAsset.getAbsolutePath());
            }
            // Preparation is synchronous, so a missing asset or unsupported codec surfaces here
            // and returns null, which later routes play() to TTS.
            mediaPlayer.prepare();
            return mediaPlayer;
        } catch (Exception assetUnavailable) {
            Log.w(LOG_TAG, "RETURN_STORY recording unavailable for " + idiom
                + "; using TTS", assetUnavailable);
            mediaPlayer.release();
            return null;
        } finally {
            // Runs whether preparation succeeded or failed; a failed delete is only logged.
            if (temporaryAsset != null && temporaryAsset.exists()
                    && !temporaryAsset.delete()) {
                Log.w(LOG_TAG, "Unable to delete temporary recorded voice");
            }
        }
    }

    /**
     * Does nothing after release or completion, and marks completion when there is no text. While
     * paused it only creates the speaker; resume() calls this again, so speech restarts from the
     * start of the text.
     */
    private void fallbackToTts() {
        if (released || finished) return;
        if (displayText == null || displayText.isEmpty()) {
            finished = true;
            return;
        }
        if (ttsFallback == null) {
            ttsFallback = new StorySpeaker(appContext);
        }
        if (!paused) {
            ttsFallback.speak(displayText, this::markFinished);
        }
    }

    private void markFinished() {
        if (!released) finished = true;
    }

    /**
     * source is the player the listener was attached to; the identity check drops a completion
     * from a player that has since been released or replaced.
     */
    private void onPlaybackComplete(MediaPlayer source, MediaPlayer completed) {
        if (released || player != source) return;
        finished = true;
    }

    /**
     * Idempotent. The completion listener is cleared before release so no late callback fires.
     * finished is left unchanged.
     */
    void release() {
        if (released) return;
        released = true;
        if (player != null) {
            player.setOnCompletionListener(null);
            player.release();
            player = null;
        }
        if (ttsFallback != null) {
            ttsFallback.shutdown();
            ttsFallback = null;
        }
    }

    boolean isFinished() {
        return finished;
    }

    void pause() {
        if (released || paused) return;
        paused = true;
        // Only a recording that has started and is still playing is paused; before play() the flag
        // alone is recorded.
        if (started && !finished && player != null) {
            try {
                if (player.isPlaying()) player.pause();
            } catch (RuntimeException stateError) {
                Log.w(LOG_TAG, "Cannot pause recorded voice", stateError);
            }
        }
        if (ttsFallback != null) ttsFallback.stop();
    }

    void play() {
        if (released || started) return;
        started = true;
        if (finished) return;
        MediaPlayer recorded = player;
        if (recorded != null) {
            try {
                // The listener captures the local reference so onPlaybackComplete can compare it
                // against the current field.
                recorded.setOnCompletionListener(completed -> onPlaybackComplete(recorded, completed));
                player.setVolume(0.90f, 0.90f);
                if (!paused) player.start();
                return;
            } catch (RuntimeException playbackFailed) {
                Log.w(LOG_TAG, "Unable to start RETURN_STORY recording; using TTS",
                    playbackFailed);
                player.release();
                player = null;
            }
        }
        fallbackToTts();
    }

    void resume() {
        if (released || !paused) return;
        paused = false;
        // If play() has not run yet, clearing the flag is enough, because play() will then start
        // playback itself.
        if (!started || finished) return;
        if (player != null) {
            try {
                player.start();
                return;
            } catch (RuntimeException stateError) {
                Log.w(LOG_TAG, "Cannot resume recorded voice; using TTS", stateError);
                player.release();
                player = null;
            }
        }
        fallbackToTts();
    }
}
