/*
 * Plays the story's narration lines, spoken color names, cue sound effects and looping background
 * music, and speaks the text aloud with StorySpeaker when a clip cannot be opened or started. A
 * generation counter goes up on every new line, color name, pause and dispose. A line's completion
 * callback captures the value it had when the line started, so only the latest line that was not
 * interrupted can set lineFinished. pause releases both players and stops speech, and resume
 * reopens the remembered music and restarts an unfinished line from its start. The sound toggle is
 * saved through PlaybackPreferences and only gates music; cues and clips do not check it.
 */
package com.renriren.story.huashetianzu;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class HuaSheAudioPlayer {
    private final Context context;
    private final StoryAudioPlayer soundBank;
    private final StorySpeaker speechFallback;
    private MediaPlayer musicPlayer;
    private MediaPlayer clipPlayer;
    /**
     * Remembered even while nothing plays (sound off, paused or failed open), so resume and
     * toggleSound know which track to reopen.
     */
    private HuaSheStoryEngine.Music music;
    private HuaSheCopy.Line currentLine;
    private HuaSheCopy.Line pendingLine;
    /**
     * Set only by playColorName and cleared by playLine, so replayLast repeats whichever of the
     * two ran last.
     */
    private String lastText;
    private boolean soundEnabled;
    private boolean paused;
    private boolean disposed;
    private boolean lineFinished;
    /**
     * Completions started under an older value are ignored by markLineFinished.
     */
    private int generation;

    HuaSheAudioPlayer(Context context) {
        this.context = context.getApplicationContext();
        soundEnabled = PlaybackPreferences.isBackgroundMusicEnabled(this.context);
        soundBank = new StoryAudioPlayer(this.context, "huashetianzu");
        speechFallback = new StorySpeaker(this.context);
        for (HuaSheStoryEngine.Cue cue : HuaSheStoryEngine.Cue.values()) {
            // Builds the same name playCue uses; a constant FOOT becomes "huashe_sfx_foot".
            // Locale.US keeps lowercasing independent of the device language.
            soundBank.preloadSfx(new String[]{"huashe_sfx_" + cue.name().toLowerCase(Locale.US)});
        }
    }

    void playLine(HuaSheCopy.Line line) {
        if (disposed) return;
        currentLine = line;
        pendingLine = line;
        lastText = null;
        lineFinished = false;
        // Captured so the completion below can tell whether another line, a color name, a pause or
        // dispose happened since this line started.
        int currentGeneration = ++generation;
        playClip("copy", "huashe_voice_" + line.name().toLowerCase(Locale.US),
                HuaSheCopy.textFor(line), () -> markLineFinished(currentGeneration, line));
    }

    void playColorName(String color) {
        if (disposed) return;
        lastText = color;
        currentLine = null;
        pendingLine = null;
        // The bump plus the cleared currentLine keeps a pending line completion from marking
        // anything finished.
        generation++;
        int index = -1;
        for (int candidate = 0; candidate < HuaSheCopy.colorNames.length; candidate++) {
            if (HuaSheCopy.colorNames[candidate].equals(color)) {
                index = candidate;
                break;
            }
        }
        // A name found at position 3 plays "huashe_color_3". An unknown name (index -1) passes an
        // empty name, so playClip skips opening a clip and speaks the color directly.
        playClip("audio", index < 0 ? "" : "huashe_color_" + index, color, null);
    }

    void playCue(HuaSheStoryEngine.Cue cue) {
        // Cues arriving while paused are dropped, not queued.
        if (!paused && !disposed) {
            soundBank.playSound("huashe_sfx_" + cue.name().toLowerCase(Locale.US), 0.53f);
        }
    }

    void playMusic(HuaSheStoryEngine.Music nextMusic) {
        if (disposed) return;
        // The same track only restarts when no player is open, for example after sound was off or
        // opening had failed.
        if (nextMusic == music && musicPlayer != null) return;
        // Recorded before the sound and pause checks so the choice survives a return without
        // playback.
        music = nextMusic;
        releaseMusic();
        if (!soundEnabled || paused) return;
        MediaPlayer opened = soundBank.openMusicPlayer("audio",
                "huashe_bgm_" + nextMusic.name().toLowerCase(Locale.US));
        if (opened == null) return;
        try {
            musicPlayer = opened;
            musicPlayer.setLooping(true);
            musicPlayer.setVolume(0.14f, 0.14f);
            musicPlayer.start();
        } catch (RuntimeException ignored) {
            // music stays set, so the next resume or toggle tries the track again.
            releaseMusic();
        }
    }

    void pause() {
        if (paused) return;
        paused = true;
        // Invalidates the running line's completion so an interrupted line is not reported
        // finished.
        generation++;
        speechFallback.stop();
        releaseClip();
        releaseMusic();
    }

    void resume() {
        if (!paused) return;
        paused = false;
        if (music != null) {
            HuaSheStoryEngine.Music current = music;
            // Cleared first so playMusic treats the call as a change and reopens the track.
            music = null;
            playMusic(current);
        }
        // Restarts the line from its beginning; a line that already finished is not replayed.
        if (currentLine != null && !lineFinished) {
            playLine(currentLine);
        }
    }

    void replayLast() {
        if (pendingLine != null) {
            playLine(pendingLine);
        } else if (lastText != null) {
            playColorName(lastText);
        }
    }

    void toggleSound() {
        soundEnabled = !soundEnabled;
        PlaybackPreferences.setBackgroundMusicEnabled(context, soundEnabled);
        if (!soundEnabled) {
            releaseMusic();
        } else if (music != null) {
            HuaSheStoryEngine.Music current = music;
            music = null;
            playMusic(current);
        }
    }

    boolean isLineFinished(HuaSheCopy.Line line) {
        return currentLine == line && lineFinished;
    }

    boolean isSoundEnabled() {
        return soundEnabled;
    }

    /**
     * Cannot be undone; later play calls return early on disposed. Speech is stopped before
     * shutdown.
     */
    void dispose() {
        disposed = true;
        generation++;
        speechFallback.stop();
        releaseClip();
        releaseMusic();
        speechFallback.shutdown();
        soundBank.release();
    }

    /**
     * Stops speech and the previous clip first, so only one clip or spoken text is active at a
     * time.
     */
    private void playClip(String directory, String name, String fallbackText, Runnable completion) {
        speechFallback.stop();
        releaseClip();
        MediaPlayer player = name.isEmpty()
                ? null
                : soundBank.openMusicPlayer(directory, name);
        if (player != null) {
            try {
                clipPlayer = player;
                // The player is passed along so onClipCompleted can ignore a player that has since
                // been replaced.
                player.setOnCompletionListener(completed -> onClipCompleted(completion, completed));
                player.start();
                return;
            } catch (RuntimeException ignored) {
                releaseClip();
            }
        }
        // No clip available or playback failed: speak the text instead.
        speechFallback.speak(fallbackText, completion);
    }

    private void markLineFinished(int expectedGeneration, HuaSheCopy.Line expectedLine) {
        if (paused || disposed || generation != expectedGeneration || currentLine != expectedLine) return;
        lineFinished = true;
    }

    private void onClipCompleted(Runnable completion, MediaPlayer completed) {
        if (completed != clipPlayer) return;
        // The clip is released before completion runs, so a completion that starts another clip
        // finds no old player.
        releaseClip();
        if (completion != null) completion.run();
    }

    private void releaseMusic() {
        MediaPlayer player = musicPlayer;
        if (player == null) return;
        // The field is cleared before release, so a release that throws never leaves a stale
        // reference behind.
        musicPlayer = null;
        try {
            player.release();
        } catch (RuntimeException ignored) {
        }
    }

    private void releaseClip() {
        MediaPlayer player = clipPlayer;
        if (player == null) return;
        clipPlayer = null;
        try {
            // The listener is removed first so a released player cannot report completion.
            player.setOnCompletionListener(null);
            player.release();
        } catch (RuntimeException ignored) {
        }
    }
}
