/*
 * Plays all audio for the story: looping background music, short effects preloaded at
 * construction, and narration lines taken from an asset file or, failing that, spoken from text.
 * The flags soundOn, musicOn, paused and released gate every start. lineToken is bumped by each
 * new line, stop or mute, so a late callback from an earlier line is ignored. Callers poll
 * hasFinishedLine to learn that narration ended. stopAll and resume bracket a pause, and destroy
 * ends all playback for good.
 */
package com.renriren.story.houyisheri;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class HouYiAudio {
    enum Sound {UI_TAP, COLOR_PICK, SUN_AWAKEN, SUN_APPEAR, SHOOT, EXPLODE, FLOWER_RECOVER, DARKEN, SUN_RETURN, STORY_DONE}
    /**
     * A track's lowercased name forms its asset, so ARCHERY opens houyi_bgm_archery. NONE plays
     * nothing.
     */
    enum Music {NONE, DRAW, WONDER, HOT, ARCHERY, GARDEN, NIGHT, FINISH}

    private final Context appContext;
    private final StorySpeaker narrator;
    private final StoryAudioPlayer sfxPlayer;
    private MediaPlayer voicePlayer;
    private MediaPlayer musicPlayer;
    private Music music = Music.NONE;
    private boolean soundOn = true;
    private boolean musicOn;
    private boolean paused;
    private boolean released;
    /**
     * Each callback captures this value and acts only if it still matches.
     */
    private int lineToken;
    private HouYiCopy.Line currentLine;
    /**
     * Set once the current line's file completes, its spoken fallback reports back, or it is
     * skipped because sound is off.
     */
    private boolean lineFinished;

    HouYiAudio(Context context) {
        appContext = context.getApplicationContext();
        // The music choice persists between sessions, while sound starts on for every new
        // instance.
        musicOn = PlaybackPreferences.isBackgroundMusicEnabled(appContext);
        narrator = new StorySpeaker(appContext);
        sfxPlayer = new StoryAudioPlayer(appContext, "houyisheri");
        for (Sound sound : Sound.values()) {
            sfxPlayer.preloadSfx(new String[]{soundAsset(sound)});
        }
    }

    boolean isSoundOn() {
        return soundOn;
    }

    boolean isMusicOn() {
        return musicOn;
    }

    void setSoundOn(boolean enabled) {
        soundOn = enabled;
        narrator.setEnabled(enabled);
        // Muting marks the line finished so a caller waiting on hasFinishedLine is not stuck. The
        // requested track stays in music, so unmuting restarts it.
        if (!enabled) {
            lineToken++;
            releaseVoice();
            releaseMusic();
            lineFinished = true;
            return;
        }
        playMusic(music);
    }

    void toggleMusic() {
        // Ignored after destroy. Otherwise the new choice is persisted before music starts or
        // stops.
        if (released) return;
        musicOn = !musicOn;
        PlaybackPreferences.setBackgroundMusicEnabled(appContext, musicOn);
        if (!musicOn) {
            releaseMusic();
        } else {
            playMusic(music);
        }
    }

    void playMusic(Music next) {
        if (released) return;
        // The requested track is stored even when it cannot start now, because sound or music is
        // off or playback is paused. A later resume or toggle then starts it.
        if (next == music && musicPlayer != null) return;
        music = next;
        releaseMusic();
        if (!soundOn || !musicOn || paused || next == Music.NONE) return;
        MediaPlayer player = sfxPlayer.openMusicPlayer(
                "audio", "houyi_bgm_" + next.name().toLowerCase(Locale.US));
        // A null player simply leaves the music silent.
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

    void playSound(Sound sound) {
        // Effects requested while paused or muted are dropped, not queued.
        if (released || !soundOn || paused) return;
        sfxPlayer.playSound(soundAsset(sound), 0.65f);
    }

    void playLine(HouYiCopy.Line line) {
        if (released) return;
        currentLine = line;
        lineFinished = false;
        // The token is taken before the old voice is stopped, which turns that voice's pending
        // callbacks stale.
        int token = ++lineToken;
        narrator.stop();
        releaseVoice();
        if (!soundOn) {
            lineFinished = true;
            return;
        }
        // Color-name lines live in the audio folder, story lines in the copy folder
        boolean localVoice = line.ordinal() >= HouYiCopy.Line.COLOR_YELLOW.ordinal();
        // For example COLOR_RED opens audio/houyi_color_red, and ARCHERY opens
        // copy/houyi_voice_archery.
        String name = line.name().toLowerCase(Locale.US);
        String prefix = localVoice ? "houyi_" : "houyi_voice_";
        String subDirectory = localVoice ? "audio" : "copy";
        MediaPlayer player = sfxPlayer.openMusicPlayer(subDirectory, prefix + name);
        if (player != null) {
            try {
                voicePlayer = player;
                player.setOnCompletionListener(done -> onVoiceCompleted(token, line, done));
                player.start();
                return;
            } catch (RuntimeException ignored) {
                releaseVoice();
            }
        }
        // Reached when no file opened or start threw. The callback marks the line finished only if
        // it still belongs to this token.
        narrator.speak(HouYiCopy.lineText(line), () -> onVoiceFailed(token, line));
    }

    /**
     * True only for the line passed to the latest playLine.
     */
    boolean hasFinishedLine(HouYiCopy.Line line) {
        return currentLine == line && lineFinished;
    }

    /**
     * currentLine and lineFinished are kept so resume can replay an interrupted line.
     */
    void stopAll() {
        paused = true;
        lineToken++;
        narrator.stop();
        releaseVoice();
        releaseMusic();
    }

    void resume() {
        paused = false;
        if (soundOn && musicOn) playMusic(music);
        // An unfinished line restarts from its beginning through playLine, which issues a new
        // token.
        if (soundOn && currentLine != null && !lineFinished) {
            playLine(currentLine);
        }
    }

    void destroy() {
        // released is set before stopAll so every later play call returns early.
        released = true;
        stopAll();
        narrator.shutdown();
        sfxPlayer.release();
    }

    private void onVoiceCompleted(int token, HouYiCopy.Line line, MediaPlayer completed) {
        // A completion from a player that has already been replaced is ignored without touching
        // the current voice.
        if (voicePlayer != completed) return;
        if (token == lineToken && currentLine == line && !paused && !released) {
            lineFinished = true;
        }
        releaseVoice();
    }

    private void onVoiceFailed(int token, HouYiCopy.Line line) {
        if (released || paused || token != lineToken || currentLine != line) return;
        lineFinished = true;
    }

    private void releaseVoice() {
        MediaPlayer player = voicePlayer;
        if (player == null) return;
        voicePlayer = null;
        try {
            // The listener is detached before release so no completion arrives for a released
            // player. Errors during release are swallowed.
            player.setOnCompletionListener(null);
            player.release();
        } catch (RuntimeException ignored) {
        }
    }

    private void releaseMusic() {
        MediaPlayer player = musicPlayer;
        if (player == null) return;
        musicPlayer = null;
        try {
            player.release();
        } catch (RuntimeException ignored) {
        }
    }

    private static String soundAsset(Sound sound) {
        switch (sound) {
            case UI_TAP: return "houyi_sfx_tap";
            case COLOR_PICK: return "houyi_sfx_color";
            case SUN_AWAKEN: return "houyi_sfx_awaken";
            case SUN_APPEAR: return "houyi_sfx_arrival";
            case SHOOT: return "houyi_sfx_bow";
            case EXPLODE: return "houyi_sfx_explosion";
            case FLOWER_RECOVER: return "houyi_sfx_bloom";
            case DARKEN: return "houyi_sfx_dark";
            case SUN_RETURN: return "houyi_sfx_restore";
            case STORY_DONE: return "houyi_sfx_win";
        }
        // The switch covers every Sound, and this return only satisfies the compiler.
        return "";
    }
}
