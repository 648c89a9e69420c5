/*
 * Plays the story's narrated lines, spoken color names, sound-effect cues and looping background
 * music through one StoryAudioPlayer, and falls back to StorySpeaker text-to-speech when a clip
 * can't be opened or started. A generation counter is bumped by showText, playLine, pause and
 * release, so a completion callback from older playback can't mark the current line finished. The
 * paused and disposed flags gate most calls. Pause stops speech and music, and resume restarts the
 * remembered music and replays a line that hadn't finished. The music on/off switch is saved
 * through PlaybackPreferences.
 */
package com.renriren.story.rooster;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

/**
 * Voice, sound-effect and music player for the story. Supports play, pause, resume,
 * replay, an on/off switch for the background music, and fallback text-to-speech.
 */
final class CelebrationPanel {
    private final Context context;
    private final StoryAudioPlayer soundBank;
    private final StorySpeaker speechFallback;
    private MediaPlayer speechPlayer;
    private MediaPlayer musicPlayer;
    private WenJiStoryEngine.Music music;
    private String lastText;
    private WenJiCopy.Line lastLine;
    private WenJiCopy.Line voiceLine;
    private boolean paused;
    private boolean enabled;
    private boolean disposed;
    private boolean lineFinished;
    private int generation;

    /**
     * Reads the saved music switch and preloads one effect per Cue, named "wenji_sfx_" plus the
     * lowercase cue name, which is the same name playCue builds.
     */
    CelebrationPanel(Context context) {
        this.context = context.getApplicationContext();
        enabled = PlaybackPreferences.isBackgroundMusicEnabled(this.context);
        soundBank = new StoryAudioPlayer(this.context, "wenjiqiwu");
        speechFallback = new StorySpeaker(this.context);
        for (WenJiStoryEngine.Cue cue : WenJiStoryEngine.Cue.values()) {
            soundBank.preloadSfx("wenji_sfx_" + cue.name().toLowerCase(Locale.US));
        }
    }

    /**
     * Stops any current speech or text-to-speech first, so at most one speech player is held. An
     * empty key goes straight to text-to-speech. If start throws, the player is released and the
     * text is spoken instead. onComplete may be null.
     */
    private void playClip(String type, String key, String fallbackText, Runnable onComplete) {
        speechFallback.stop();
        stopSpeech();
        MediaPlayer player = key.isEmpty() ? null : soundBank.openMusicPlayer(type, key);
        if (player != null) {
            try {
                speechPlayer = player;
                // The listener passes the finishing player so that onPlayerCompleted can ignore a
                // player that has since been replaced.
                player.setOnCompletionListener(completed -> onPlayerCompleted(onComplete, completed));
                player.start();
                return;
            } catch (RuntimeException ignored) {
                stopSpeech();
            }
        }
        speechFallback.speak(fallbackText, onComplete);
    }

    /**
     * Looks the text up in COLOR_NAMES. If it matches entry 2, the clip "wenji_color_2" plays; if
     * nothing matches, the text is spoken. Line state is cleared, so replay repeats this text and
     * isLineFinished stays false.
     */
    void showText(String text) {
        if (disposed) return;
        lastText = text;
        lastLine = null;
        voiceLine = null;
        lineFinished = false;
        generation++;
        int index = -1;
        for (int i = 0; i < WenJiCopy.COLOR_NAMES.length; i++) {
            if (WenJiCopy.COLOR_NAMES[i].equals(text)) {
                index = i;
                break;
            }
        }
        playClip("audio", index < 0 ? "" : "wenji_color_" + index, text, null);
    }

    void playLine(WenJiCopy.Line line) {
        if (disposed) return;
        voiceLine = line;
        lastLine = line;
        lastText = null;
        lineFinished = false;
        // The token ties the completion callback to this playback. Any later showText, playLine,
        // pause or release changes generation, and the callback is then dropped.
        final int token = ++generation;
        playClip("copy", "wenji_voice_" + line.name().toLowerCase(Locale.US),
                WenJiCopy.lineText(line), () -> markLineFinished(token, line));
    }

    /**
     * True only once the line last played has completed and no newer playback or pause has come in
     * between.
     */
    boolean isLineFinished(WenJiCopy.Line line) {
        return !disposed && lineFinished && line == lastLine;
    }

    private void markLineFinished(int token, WenJiCopy.Line line) {
        // A completion dropped here leaves lineFinished false, so resume will replay the line from
        // the start.
        if (disposed || paused || token != generation || lastLine != line) return;
        lineFinished = true;
    }

    /**
     * Cues are silent while paused or disposed. CROW plays at 0.68 volume and every other cue at
     * 0.52.
     */
    void playCue(WenJiStoryEngine.Cue cue) {
        if (paused || disposed) return;
        soundBank.playSound("wenji_sfx_" + cue.name().toLowerCase(Locale.US),
                cue == WenJiStoryEngine.Cue.CROW ? 0.68f : 0.52f);
    }

    void playMusic(WenJiStoryEngine.Music requested) {
        if (disposed) return;
        // A request for the track already playing is ignored. If no player is held, the same track
        // is opened again.
        if (requested == music && musicPlayer != null) return;
        // The request is stored before the enabled/paused check, so toggleEnabled and resume can
        // start it later.
        music = requested;
        stopMusic();
        if (!enabled || paused) return;
        MediaPlayer newPlayer = soundBank.openMusicPlayer(
                "audio", "wenji_bgm_" + requested.name().toLowerCase(Locale.US));
        if (newPlayer == null) return;
        try {
            musicPlayer = newPlayer;
            newPlayer.setLooping(true);
            newPlayer.setVolume(0.15f, 0.15f);
            newPlayer.start();
        } catch (RuntimeException ignored) {
            stopMusic();
        }
    }

    boolean isEnabled() {
        return enabled;
    }

    /**
     * Saves the new setting. Turning music on re-requests the remembered track; if paused,
     * playMusic only stores it until resume.
     */
    void toggleEnabled() {
        enabled = !enabled;
        PlaybackPreferences.setBackgroundMusicEnabled(context, enabled);
        if (!enabled) {
            stopMusic();
        } else if (music != null) {
            WenJiStoryEngine.Music pending = music;
            music = null;
            playMusic(pending);
        }
    }

    void pause() {
        if (paused) return;
        paused = true;
        // Bumping generation drops any completion from the line being stopped.
        generation++;
        speechFallback.stop();
        stopSpeech();
        stopMusic();
    }

    void replay() {
        // voiceLine and lastText are never both set, because showText clears one and playLine
        // clears the other.
        if (voiceLine != null) playLine(voiceLine);
        else if (lastText != null) showText(lastText);
    }

    /**
     * Music is restarted before the unfinished line is played again from its start.
     */
    void resume() {
        if (!paused) return;
        paused = false;
        if (music != null) {
            WenJiStoryEngine.Music pending = music;
            music = null;
            playMusic(pending);
        }
        if (lastLine != null && !lineFinished) playLine(lastLine);
    }

    void release() {
        // Set first, so showText, playLine, playCue and playMusic return early from now on, and
        // callbacks during teardown are dropped.
        disposed = true;
        generation++;
        speechFallback.stop();
        stopSpeech();
        stopMusic();
        speechFallback.shutdown();
        soundBank.release();
    }

    private void onPlayerCompleted(Runnable onComplete, MediaPlayer completed) {
        // Releases the finished player before running the callback.
        if (completed != speechPlayer) return;
        stopSpeech();
        if (onComplete != null) onComplete.run();
    }

    private void stopMusic() {
        if (musicPlayer == null) return;
        // The field is cleared before release, so a repeated stop finds null and returns.
        // Exceptions from release are ignored.
        MediaPlayer player = musicPlayer;
        musicPlayer = null;
        try {
            player.release();
        } catch (RuntimeException ignored) {
        }
    }

    private void stopSpeech() {
        if (speechPlayer == null) return;
        MediaPlayer player = speechPlayer;
        speechPlayer = null;
        try {
            // The listener is detached before release, so this player's completion handler is not
            // left attached.
            player.setOnCompletionListener(null);
            player.release();
        } catch (RuntimeException ignored) {
        }
    }
}
