/*
 * Handles the story's audio: a looping background track per Music value, effect sounds preloaded
 * per Fx, and narration for each CangJieCopy.Line. Narration plays from an asset when one opens
 * and otherwise falls back to StorySpeaker. A generation counter, bumped by playLine, pause and
 * release, is captured by every voice callback, so results from a superseded line are dropped.
 * lineFinished then tells hasFinished whether the engine may advance. Music is ducked while a line
 * plays and raised again when it completes.
 */
package com.renriren.story.cangjie;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

/** Background music, sound effects, and narrated story lines with a speech fallback. */
final class StoryAudio {
    private final Context context;
    private final StoryAudioPlayer sounds;
    private final StorySpeaker speech;
    private MediaPlayer voicePlayer, bgmPlayer;
    private CangJieCopy.Line currentLine;
    private CangJieStoryEngine.Music currentMusic;
    private boolean soundEnabled, lineFinished, paused, released;
    /**
     * Compared with the token captured when a line started; any mismatch means the callback
     * belongs to an old line.
     */
    private int generation;

    StoryAudio(Context context) {
        this.context = context.getApplicationContext();
        sounds = new StoryAudioPlayer(this.context, "cangjie");
        speech = new StorySpeaker(this.context);
        soundEnabled = PlaybackPreferences.isBackgroundMusicEnabled(this.context);
        for (CangJieStoryEngine.Fx fx : CangJieStoryEngine.Fx.values()) {
            sounds.preloadSfx("cangjie_sfx_" + fx.name().toLowerCase(Locale.US));
        }
    }

    private void setBgmDucked(boolean ducked) {
        MediaPlayer player = bgmPlayer;
        if (player == null) return;
        float volume = ducked ? .045f : .13f;
        // setVolume can throw IllegalStateException when the player is in the wrong state; the
        // volume change is then skipped.
        try { player.setVolume(volume, volume); } catch (RuntimeException ignored) {}
    }

    /**
     * Marks the line finished only if it is still current and audio is neither paused nor
     * released. The player is released only if it is still the active one, so a late callback
     * cannot drop a newer line's player.
     */
    private void onVoiceCompleted(int token, CangJieCopy.Line line, MediaPlayer player) {
        if (!released && !paused && token == generation && currentLine == line) {
            lineFinished = true;
        }
        if (voicePlayer == player) {
            releaseVoice();
            setBgmDucked(false);
        }
    }

    /**
     * A current-line error switches to speech with the same token, so the spoken fallback can
     * still finish the line; returning true tells MediaPlayer the error is handled, so
     * OnCompletion is not also called.
     */
    private boolean onVoiceError(int token, CangJieCopy.Line line, MediaPlayer player,
                                 int what, int extra) {
        if (token == generation) {
            releaseVoice();
            fallbackLine(line, token);
        }
        return true;
    }

    /**
     * Runs as the speech fallback's completion callback and applies the same staleness checks as a
     * voice completion.
     */
    private void onVoiceTimeout(int token, CangJieCopy.Line line) {
        if (!released && !paused && token == generation && currentLine == line) {
            lineFinished = true;
            setBgmDucked(false);
        }
    }

    /**
     * Always releases first, so it serves both to restart and to stop; for example, VILLAGE opens
     * "cangjie_bgm_village" from the "audio" directory.
     */
    private void startBgm() {
        releaseBgm();
        if (released || paused || !soundEnabled || currentMusic == null) return;
        MediaPlayer player = sounds.openMusicPlayer("audio",
                "cangjie_bgm_" + currentMusic.name().toLowerCase(Locale.US));
        if (player == null) return;
        try {
            bgmPlayer = player;
            player.setLooping(true);
            player.setVolume(.13f, .13f);
            player.start();
        } catch (RuntimeException ignored) { releaseBgm(); }
    }

    private void releaseBgm() {
        MediaPlayer old = bgmPlayer;
        // The field is cleared before release, so any code reached during release already sees no
        // player.
        bgmPlayer = null;
        if (old != null) try { old.release(); } catch (Exception ignored) {}
    }

    private void releaseVoice() {
        MediaPlayer old = voicePlayer;
        voicePlayer = null;
        if (old != null) {
            // Listeners are detached before release so a released player cannot call back into
            // this object.
            try { old.setOnCompletionListener(null);
                old.setOnErrorListener(null);
                old.release(); } catch (Exception ignored) {}
        }
    }

    private void fallbackLine(CangJieCopy.Line line, int token) {
        setBgmDucked(true);
        speech.speak(CangJieCopy.textFor(line), () -> onVoiceTimeout(token, line));
    }

    void release() {
        released = true;
        // Bumping generation makes any pending voice or speech callback a no-op, and released
        // blocks later playback calls.
        generation++;
        releaseVoice();
        releaseBgm();
        speech.shutdown();
        sounds.release();
    }

    /**
     * True only for the line most recently passed to playLine, once it has completed.
     */
    boolean hasFinished(CangJieCopy.Line line) { return currentLine == line && lineFinished; }
    void playEffect(CangJieStoryEngine.Fx effect) {
        if (!paused && !released) sounds.playSound(
                "cangjie_sfx_" + effect.name().toLowerCase(Locale.US), .65f);
    }
    boolean canSpeak() { return !paused && !released && currentLine != null && !lineFinished; }
    void setMusic(CangJieStoryEngine.Music music) {
        // Setting the same music again does nothing, so re-entering a stage with unchanged music
        // keeps the track running.
        if (music == currentMusic) return;
        currentMusic = music;
        startBgm();
    }
    boolean isSoundEnabled() { return soundEnabled; }
    /**
     * Releases the players instead of pausing them, so resume starts the music over and replays an
     * unfinished line from its start.
     */
    void pause() {
        if (paused) return;
        paused = true;
        generation++;
        speech.stop();
        releaseVoice();
        releaseBgm();
    }
    void replay() { if (currentLine != null) playLine(currentLine); }
    void resume() {
        if (!paused) return;
        paused = false;
        startBgm();
        if (currentLine != null && !lineFinished) playLine(currentLine);
    }

    /**
     * Colour lines load "cangjie_<name>" from "audio" and all other lines load
     * "cangjie_voice_<name>" from "copy"; a non-colour line AWAKEN would open
     * "cangjie_voice_awaken".
     */
    void playLine(CangJieCopy.Line line) {
        if (released) return;
        currentLine = line;
        lineFinished = false;
        // The new token is captured by this line's callbacks, and stopping speech and the old
        // player keeps two lines from overlapping.
        int token = ++generation;
        speech.stop();
        releaseVoice();
        setBgmDucked(true);
        String asset = (CangJieCopy.isColorLine(line)
                ? "cangjie_" : "cangjie_voice_") + line.name().toLowerCase(Locale.US);
        String directory = CangJieCopy.isColorLine(line) ? "audio" : "copy";
        MediaPlayer player = sounds.openMusicPlayer(directory, asset);
        if (player != null) {
            try {
                voicePlayer = player;
                player.setOnCompletionListener(done -> onVoiceCompleted(token, line, done));
                player.setOnErrorListener((source, what, extra) ->
                        onVoiceError(token, line, source, what, extra));
                player.start();
                // Only a successful start returns here; a missing asset or a start failure falls
                // through to speech.
                return;
            } catch (RuntimeException ignored) { releaseVoice(); }
        }
        fallbackLine(line, token);
    }

    /**
     * Persists the new setting and either stops the music or starts the current track.
     */
    void toggleSound() {
        soundEnabled = !soundEnabled;
        PlaybackPreferences.setBackgroundMusicEnabled(context, soundEnabled);
        if (!soundEnabled) releaseBgm();
        else startBgm();
    }
}
