/*
 * Coordinates the sounds of one story screen: looping background music, a narrated line per step,
 * one-shot effects and a single sheep sound. Each line plays from a recorded clip, or is spoken
 * aloud when no clip opens or the clip fails, and either path reports the end through
 * `lineFinished`. Callbacks carry the `generation` and line they were started with and are dropped
 * once either has moved on. `pause`, `resume` and `release` tear down or restart the players
 * around that shared state.
 */
package com.renriren.story.wangyangbulao;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class WangYangAudio {
    private static final String assetPath = "story/wangyangbulao/sheep.m4a";
    private final Context appContext;
    private final StoryAudioPlayer soundCache;
    private final StorySpeaker speech;
    private MediaPlayer musicPlayer;
    private MediaPlayer linePlayer;
    private MediaPlayer sheepPlayer;
    private WangYangStoryEngine.Music music;
    private WangYangCopy.Line currentLine;
    // Bumped on every new line, pause and release so stale callbacks are ignored.
    private int generation;
    private boolean muted;
    private boolean paused;
    private boolean released;
    private boolean lineFinished;

    WangYangAudio(Context context) {
        // Holds the application context, so the assets, preferences and speech engine are not tied
        // to the caller's context.
        appContext = context.getApplicationContext();
        soundCache = new StoryAudioPlayer(appContext, "wangyangbulao");
        speech = new StorySpeaker(appContext);
        // The stored preference means "music on", so muted is its inverse.
        muted = !PlaybackPreferences.isBackgroundMusicEnabled(appContext);
        // Effect ids are built the same way as in `playSfx`, so every `Fx` value is loaded before
        // it can be played.
        for (WangYangStoryEngine.Fx fx : WangYangStoryEngine.Fx.values()) {
            soundCache.preloadSfx("wangyang_sfx_" + fx.name().toLowerCase(Locale.US));
        }
    }

    /**
     * Spoken fallback for a line: the speaker reads the line's text and reports completion with
     * the captured generation.
     */
    private void scheduleLineEnd(final WangYangCopy.Line line, final int gen) {
        speech.speak(WangYangCopy.getLineText(line), () -> markLineDone(gen, line));
    }

    /**
     * A spoken line counts as finished only if nothing has paused, released or replaced it since
     * it began.
     */
    private void markLineDone(int gen, WangYangCopy.Line line) {
        if (!released && !paused && gen == generation && currentLine == line) lineFinished = true;
    }

    private void releaseSheepPlayer() {
        // Clears the field before releasing, so listeners already queued for this player no longer
        // match `sheepPlayer`.
        MediaPlayer player = sheepPlayer;
        sheepPlayer = null;
        if (player == null) return;
        try {
            player.setOnPreparedListener(null);
            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            player.release();
        } catch (RuntimeException ignored) {
        }
    }

    private void onSheepPrepared(MediaPlayer player) {
        // Preparation is asynchronous, so it may end after a pause, a release or a newer player;
        // in those cases the sound is not started.
        if (player != sheepPlayer || paused || released) return;
        try {
            player.start();
        } catch (RuntimeException ignored) {
            releaseSheepPlayer();
        }
    }

    private void onSheepCompleted(MediaPlayer player) {
        if (player == sheepPlayer) releaseSheepPlayer();
    }

    private boolean onSheepError(MediaPlayer player, int what, int extra) {
        if (player == sheepPlayer) releaseSheepPlayer();
        // Returning true marks the error as handled, so `MediaPlayer` does not also call the
        // completion listener.
        return true;
    }

    private void onLineCompleted(int gen, WangYangCopy.Line line, MediaPlayer player) {
        // Ignores players that have already been replaced. A current player is released even when
        // its completion is stale.
        if (linePlayer != player) return;
        if (!paused && !released && gen == generation && currentLine == line) lineFinished = true;
        releaseLinePlayer();
    }

    private boolean onLineError(int gen, WangYangCopy.Line line, MediaPlayer player, int what, int extra) {
        // A failed clip falls back to speech under the same generation, so the line can still end.
        if (player == linePlayer && gen == generation) {
            releaseLinePlayer();
            scheduleLineEnd(line, gen);
        }
        return true;
    }

    private void startMusic() {
        // Releases first, so each call restarts the music from the current state, or just stops it
        // when muted, paused, released or without a track.
        releaseMusic();
        if (muted || paused || released || music == null) return;
        MediaPlayer player = soundCache.openMusicPlayer(
                "audio",
                "wangyang_bgm_" + music.name().toLowerCase(Locale.US)
        );
        if (player == null) return;
        try {
            // Stored before `start` so the catch block can free the player.
            musicPlayer = player;
            player.setLooping(true);
            player.setVolume(0.14f, 0.14f);
            player.start();
        } catch (RuntimeException ignored) {
            releaseMusic();
        }
    }

    private void releaseMusic() {
        MediaPlayer player = musicPlayer;
        musicPlayer = null;
        if (player != null) {
            try {
                player.setOnErrorListener(null);
                player.release();
            } catch (RuntimeException ignored) {
            }
        }
    }

    private void releaseLinePlayer() {
        MediaPlayer player = linePlayer;
        linePlayer = null;
        if (player != null) {
            try {
                player.setOnCompletionListener(null);
                player.setOnErrorListener(null);
                player.release();
            } catch (RuntimeException ignored) {
            }
        }
    }

    void toggleMute() {
        muted = !muted;
        PlaybackPreferences.setBackgroundMusicEnabled(appContext, !muted);
        // Applies the new state at once: starts music after unmuting and stops it after muting.
        startMusic();
    }

    void release() {
        // Release happens once. Bumping `generation` invalidates speech callbacks still pending.
        if (released) return;
        released = true;
        generation++;
        speech.shutdown();
        releaseMusic();
        releaseLinePlayer();
        releaseSheepPlayer();
        soundCache.release();
    }

    boolean isLineFinished(WangYangCopy.Line line) {
        // A finish recorded for an earlier line does not count for a different one.
        return lineFinished && currentLine == line;
    }

    boolean isSoundOn() {
        return !muted;
    }

    void pause() {
        if (paused) return;
        // `lineFinished` is kept, so `resume` replays only a line that had not ended.
        paused = true;
        generation++;
        speech.stop();
        releaseLinePlayer();
        releaseMusic();
        releaseSheepPlayer();
    }

    void playSfx(WangYangStoryEngine.Fx fx) {
        if (paused || released) return;
        soundCache.playSound("wangyang_sfx_" + fx.name().toLowerCase(Locale.US), 0.65f);
    }

    void playSheep() {
        // Only one sheep sound plays at a time; calls made while one is preparing or playing are
        // ignored.
        if (paused || released || sheepPlayer != null) return;
        MediaPlayer player = new MediaPlayer();
        AssetFileDescriptor descriptor = null;
        try {
            descriptor = appContext.getAssets().openFd(assetPath);
            player.setDataSource(
                    descriptor.getFileDescriptor(),
                    descriptor.getStartOffset(),
                    descriptor.getLength()
            );
            // Assigned before `prepareAsync` so the listeners recognise this player.
            sheepPlayer = player;
            player.setVolume(0.58f, 0.58f);
            player.setOnPreparedListener(this::onSheepPrepared);
            player.setOnCompletionListener(this::onSheepCompleted);
            player.setOnErrorListener(this::onSheepError);
            player.prepareAsync();
        } catch (Exception error) {
            Log.w("WangYangAudio", "Unable to play " + assetPath, error);
            // If `openFd` or `setDataSource` threw, the player was never stored, so it is released
            // directly.
            if (sheepPlayer == player) releaseSheepPlayer();
            else {
                try {
                    player.release();
                } catch (RuntimeException ignored) {
                }
            }
        } finally {
            // The player no longer needs the descriptor once the data source is set, so it is
            // closed on every path.
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    void setMusic(WangYangStoryEngine.Music music) {
        // A null track leaves the music stopped.
        this.music = music;
        startMusic();
    }

    void replayLine() {
        WangYangCopy.Line line = currentLine;
        if (line != null) playLine(line);
    }

    void resume() {
        if (!paused) return;
        paused = false;
        startMusic();
        WangYangCopy.Line line = currentLine;
        // An unfinished line starts again from the beginning.
        if (line != null && !lineFinished) playLine(line);
    }

    void playLine(final WangYangCopy.Line line) {
        if (released) return;
        currentLine = line;
        lineFinished = false;
        // The generation is bumped before the old clip and speech stop, so any callback they still
        // send is treated as stale.
        final int gen = ++generation;
        releaseLinePlayer();
        speech.stop();
        // A line named `HELLO` would open `wangyang_hello` from "audio" if it is a colour line,
        // otherwise `wangyang_voice_hello` from "copy".
        String id = WangYangCopy.isColorLine(line)
                ? "wangyang_" + line.name().toLowerCase(Locale.US)
                : "wangyang_voice_" + line.name().toLowerCase(Locale.US);
        MediaPlayer player = soundCache.openMusicPlayer(
                WangYangCopy.isColorLine(line) ? "audio" : "copy",
                id
        );
        if (player != null) {
            linePlayer = player;
            try {
                player.setOnCompletionListener(p -> onLineCompleted(gen, line, p));
                player.setOnErrorListener((p, what, extra) -> onLineError(gen, line, p, what, extra));
                player.start();
                // Returns so the clip does not also trigger the spoken fallback.
                return;
            } catch (RuntimeException ignored) {
                releaseLinePlayer();
            }
        }
        // Reached when no clip opened or `start` threw.
        scheduleLineEnd(line, gen);
    }
}
