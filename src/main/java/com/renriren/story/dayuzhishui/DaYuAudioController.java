/*
 * Plays the story's narration, sound effects and looping background music, each through its own
 * channel. Each line is played from a bundled recording when one opens and starts, and otherwise
 * spoken as text, and a line counts as finished only when that playback completes under the
 * current play token. Each playLine, pause and destroy increments the token, so callbacks from
 * superseded playback are ignored. The paused and stopped flags gate later calls, and destroy is
 * final: every later playback request returns early.
 */
package com.renriren.story.dayuzhishui;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

/**
 * Handles voice lines, sound effects, and background music.
 */
final class DaYuAudioController {
    private final Context appContext;
    private final StoryAudioPlayer sounds;
    private final StorySpeaker voices;
    private MediaPlayer musicPlayer;
    private MediaPlayer voicePlayer;
    private DaYuStoryEngine.Music currentMusic;
    private DaYuCopy.Line currentLine;
    /**
     * Captured by each playLine and compared in markLineDone, so a completion from an older line,
     * or one that arrives after pause or destroy, can never mark the current line finished.
     */
    private int playToken;
    private boolean soundOn;
    private boolean paused;
    private boolean lineFinished;
    private boolean stopped;

    DaYuAudioController(Context context) {
        appContext = context.getApplicationContext();
        sounds = new StoryAudioPlayer(appContext, "dayuzhishui");
        voices = new StorySpeaker(appContext);
        // The saved preference gates only background music; effects and narration ignore soundOn.
        soundOn = PlaybackPreferences.isBackgroundMusicEnabled(appContext);
        for (DaYuStoryEngine.Fx effect : DaYuStoryEngine.Fx.values()) {
            // The resource name must match the one built in playEffect, or effects play without
            // being preloaded.
            sounds.preloadSfx("dayu_sfx_" + effect.name().toLowerCase(Locale.US));
        }
    }

    void setMusic(DaYuStoryEngine.Music music) {
        // Setting the same track again does not restart it; a track set while paused is only
        // recorded here, and resume starts it.
        if (stopped || music == currentMusic) return;
        currentMusic = music;
        startMusic();
    }

    void playEffect(DaYuStoryEngine.Fx effect) {
        if (paused || stopped) return;
        sounds.playSound("dayu_sfx_" + effect.name().toLowerCase(Locale.US), 0.6f);
    }

    void playLine(DaYuCopy.Line line) {
        if (stopped) return;
        lineFinished = false;
        currentLine = line;
        // The token is taken before anything starts, and both listeners capture it, so their
        // callbacks can be matched against later playToken values.
        int token = ++playToken;
        voices.stop();
        // The old player is released before a new one opens, and releaseVoice detaches its
        // listeners, so it cannot report completion for the new line.
        releaseVoice();
        boolean color = DaYuCopy.isColorLine(line);
        String resource = (color ? "dayu_" : "dayu_voice_") + line.name().toLowerCase(Locale.US);
        // Colour lines load from "audio" with the "dayu_" prefix; all other lines load from "copy"
        // with "dayu_voice_".
        MediaPlayer player = sounds.openMusicPlayer(color ? "audio" : "copy", resource);
        if (player != null) {
            voicePlayer = player;
            try {
                player.setOnCompletionListener(done -> onVoiceCompleted(token, line, done));
                player.setOnErrorListener((done, what, extra) -> onVoiceError(line, token, done, what, extra));
                player.start();
                return;
            } catch (RuntimeException ignored) {
                // A start failure falls through to text-to-speech below, under the same token.
                releaseVoice();
            }
        }
        speakWithFallback(line, token);
    }

    void pause() {
        paused = true;
        // Bumping the token means a speech callback still in flight cannot mark the line finished,
        // so resume replays it.
        playToken++;
        voices.stop();
        releaseVoice();
        releaseMusic();
    }

    void replay() {
        // Replays even a finished line, which resets lineFinished.
        DaYuCopy.Line active = currentLine;
        if (active != null) playLine(active);
    }

    void resume() {
        if (!paused) return;
        paused = false;
        startMusic();
        DaYuCopy.Line active = currentLine;
        // Only an unfinished line restarts, and it restarts from its beginning.
        if (active != null && !lineFinished) playLine(active);
    }

    void toggleSound() {
        soundOn = !soundOn;
        PlaybackPreferences.setBackgroundMusicEnabled(appContext, soundOn);
        // startMusic first releases the current track, so turning sound off silences music and
        // turning it on restarts the current track.
        startMusic();
    }

    boolean isSoundOn() {
        return soundOn;
    }

    boolean isLineFinished(DaYuCopy.Line line) {
        // The line must match, so a finished flag left from an earlier line does not count.
        return lineFinished && currentLine == line;
    }

    void destroy() {
        if (stopped) return;
        stopped = true;
        playToken++;
        releaseVoice();
        releaseMusic();
        voices.shutdown();
        sounds.release();
    }

    private void speakWithFallback(DaYuCopy.Line line, int token) {
        voices.speak(DaYuCopy.textOf(line), () -> markLineDone(token, line));
    }

    private void onVoiceCompleted(int token, DaYuCopy.Line line, MediaPlayer player) {
        // Ignores completions from a player that has already been replaced or released.
        if (player != voicePlayer) return;
        markLineDone(token, line);
        releaseVoice();
    }

    private boolean onVoiceError(DaYuCopy.Line line, int token, MediaPlayer player, int what, int extra) {
        // Returning true tells MediaPlayer the error was handled, so no completion callback
        // follows and the line falls back to speech instead.
        if (player != voicePlayer) return true;
        releaseVoice();
        speakWithFallback(line, token);
        return true;
    }

    private void markLineDone(int token, DaYuCopy.Line line) {
        // Example: a line starts with token 3, then pause makes playToken 4; when speech later
        // reports done, 3 != 4 and the flag stays false.
        if (paused || stopped || token != playToken || line != currentLine) return;
        lineFinished = true;
    }

    private void startMusic() {
        // Releasing first means at most one music player exists, even when the checks below return
        // early.
        releaseMusic();
        if (!soundOn || paused || stopped || currentMusic == null) return;
        MediaPlayer player = sounds.openMusicPlayer("audio", "dayu_bgm_" + currentMusic.name().toLowerCase(Locale.US));
        if (player == null) return;
        try {
            musicPlayer = player;
            player.setLooping(true);
            player.setVolume(0.13f, 0.13f);
            player.start();
        } catch (RuntimeException ignored) {
            releaseMusic();
        }
    }

    private void releaseMusic() {
        // The field is cleared before release, so a release that throws still leaves no stale
        // player behind.
        MediaPlayer player = musicPlayer;
        musicPlayer = null;
        if (player == null) return;
        try {
            player.release();
        } catch (RuntimeException ignored) {
        }
    }

    private void releaseVoice() {
        MediaPlayer player = voicePlayer;
        voicePlayer = null;
        if (player == null) return;
        try {
            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            player.release();
        } catch (RuntimeException ignored) {
        }
    }
}
