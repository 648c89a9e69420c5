/*
 * Coordinates three sound channels for the story screen: a looping background track, one-shot
 * effect cues from a preloaded bank, and a narration clip that falls back to text-to-speech when
 * no clip opens or its start throws. A request token is incremented by every new clip, by pause
 * and by release, so a late completion from an earlier line is ignored and lineFinished becomes
 * true only for the line still current. currentMusic and voiceLine survive pause and sound toggles
 * so resume and toggleSound can restart them; after release, every play method returns early.
 */
package com.renriren.story.yanerdaoling;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class YanErAudioPlayer {
    private final Context appContext;
    private final StoryAudioPlayer soundBank;
    private final StorySpeaker speech;

    private MediaPlayer musicPlayer;
    private MediaPlayer voicePlayer;

    private boolean soundEnabled;
    private boolean disposed;
    private boolean paused;
    private boolean bellMuffled;
    private int currentColorIndex = -1;
    private int requestToken;

    private YanErStoryEngine.Music currentMusic;
    private YanErCopy.Line voiceLine;
    private YanErCopy.Line pendingLine;
    private boolean lineFinished;

    YanErAudioPlayer(Context context) {
        this.appContext = context.getApplicationContext();
        this.soundEnabled = PlaybackPreferences.isBackgroundMusicEnabled(this.appContext);
        this.soundBank = new StoryAudioPlayer(this.appContext, "yanerdaoling");
        this.speech = new StorySpeaker(this.appContext);
        // playCue builds effect names the same way, so each Cue has a preloaded sound; a Cue named
        // BELL_SOFT maps to "yaner_sfx_bell_soft".
        for (YanErStoryEngine.Cue cue : YanErStoryEngine.Cue.values()) {
            this.soundBank.preloadSfx("yaner_sfx_" + cue.name().toLowerCase(Locale.US));
        }
        this.soundBank.preloadSfx("yaner_sfx_bell_muffled");
    }

    void toggleSound() {
        soundEnabled = !soundEnabled;
        PlaybackPreferences.setBackgroundMusicEnabled(appContext, soundEnabled);
        if (!soundEnabled) {
            releaseMusic();
        } else if (currentMusic != null) {
            // Clearing currentMusic first means playMusic cannot skip this track as already
            // playing.
            YanErStoryEngine.Music music = currentMusic;
            currentMusic = null;
            playMusic(music);
        }
    }

    boolean isSoundEnabled() {
        return soundEnabled;
    }

    void setBellMuffled(boolean muffled) {
        bellMuffled = muffled;
    }

    void clearBellMuffled() {
        bellMuffled = false;
    }

    void playMusic(YanErStoryEngine.Music music) {
        if (disposed) return;
        // Repeated calls for the same track while a player exists return here, so the loop is not
        // restarted.
        if (currentMusic == music && musicPlayer != null) return;
        // The track is remembered even when sound is off or playback is paused, so toggleSound or
        // resume can start it later.
        currentMusic = music;
        releaseMusic();
        if (!soundEnabled || paused) return;
        MediaPlayer player = soundBank.openMusicPlayer(
                "audio", "yaner_bgm_" + music.name().toLowerCase(Locale.US));
        if (player == null) return;
        try {
            musicPlayer = player;
            player.setLooping(true);
            player.setVolume(0.13f, 0.13f);
            player.start();
        } catch (RuntimeException error) {
            releaseMusic();
        }
    }

    void playCue(YanErStoryEngine.Cue cue) {
        if (paused || disposed) return;
        String effect = "yaner_sfx_" + cue.name().toLowerCase(Locale.US);
        // A muffled bell of any strength plays the single muffled sample, which then gets 0.52
        // volume because its name does not end with "bell_strong".
        if (bellMuffled && (cue == YanErStoryEngine.Cue.BELL_SOFT
                || cue == YanErStoryEngine.Cue.BELL_MEDIUM
                || cue == YanErStoryEngine.Cue.BELL_STRONG)) {
            effect = "yaner_sfx_bell_muffled";
        }
        soundBank.playSound(effect, effect.endsWith("bell_strong") ? 0.63f : 0.52f);
    }

    void playLine(YanErCopy.Line line) {
        if (disposed) return;
        pendingLine = line;
        voiceLine = line;
        currentColorIndex = -1;
        lineFinished = false;
        // onLineFinished compares this captured token; any later playLine, playColor, pause or
        // release increments requestToken, so this clip's completion is then dropped.
        final int token = ++requestToken;
        playClip("copy",
                "yaner_voice_" + line.name().toLowerCase(Locale.US),
                YanErCopy.textFor(line),
                () -> onLineFinished(token, line));
    }

    void playColor(int index) {
        if (disposed) return;
        pendingLine = null;
        voiceLine = null;
        currentColorIndex = index;
        requestToken++;
        // No callback is passed, so a color clip never marks a line finished; an index outside
        // YanErCopy.colors throws here.
        playClip("audio", "yaner_color_" + index, YanErCopy.colors[index], null);
    }

    boolean isLineDone(YanErCopy.Line line) {
        return !disposed && voiceLine == line && lineFinished;
    }

    void pause() {
        if (paused) return;
        paused = true;
        // Invalidating the token drops the interrupted clip's completion, which leaves
        // lineFinished false so resume replays voiceLine.
        requestToken++;
        speech.stop();
        stopVoice();
        releaseMusic();
    }

    void replayLine() {
        // After playColor, pendingLine is null, so the last color is repeated instead of a line.
        if (pendingLine != null) {
            playLine(pendingLine);
        } else if (currentColorIndex >= 0) {
            playColor(currentColorIndex);
        }
    }

    void resume() {
        if (!paused) return;
        paused = false;
        if (currentMusic != null) {
            YanErStoryEngine.Music music = currentMusic;
            currentMusic = null;
            playMusic(music);
        }
        // Only an unfinished line is restarted; a color clip cut off by pause is not replayed
        // here.
        if (voiceLine != null && !lineFinished) {
            playLine(voiceLine);
        }
    }

    void release() {
        disposed = true;
        requestToken++;
        speech.stop();
        stopVoice();
        releaseMusic();
        speech.shutdown();
        soundBank.release();
    }

    private void playClip(String category, String baseName, String fallback,
                          Runnable afterPlayback) {
        // Both sources are stopped first so only one narration plays. afterPlayback, which may be
        // null, runs either from the clip's completion listener or from the speech fallback.
        speech.stop();
        stopVoice();
        MediaPlayer player = soundBank.openMusicPlayer(category, baseName);
        if (player != null) {
            try {
                voicePlayer = player;
                player.setOnCompletionListener(finished -> onVoiceCompleted(afterPlayback, finished));
                player.start();
                return;
            } catch (RuntimeException error) {
                stopVoice();
            }
        }
        speech.speak(fallback, afterPlayback);
    }

    private void onVoiceCompleted(Runnable callback, MediaPlayer finished) {
        // stopVoice clears voicePlayer, so completions from a replaced or released player are
        // ignored.
        if (voicePlayer != finished) return;
        stopVoice();
        if (callback != null) callback.run();
    }

    private void onLineFinished(int token, YanErCopy.Line line) {
        if (paused || disposed) return;
        // If line A starts with token 5 and line B then takes token 6, A's late callback carries 5
        // and fails here.
        if (requestToken != token || voiceLine != line) return;
        lineFinished = true;
    }

    private void stopVoice() {
        MediaPlayer player = voicePlayer;
        voicePlayer = null;
        if (player == null) return;
        try {
            player.setOnCompletionListener(null);
            player.release();
        } catch (RuntimeException ignored) {
        }
    }

    private void releaseMusic() {
        MediaPlayer player = musicPlayer;
        musicPlayer = null;
        if (player == null) return;
        try {
            player.release();
        } catch (RuntimeException ignored) {
        }
    }
}
