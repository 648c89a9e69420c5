/*
 * Plays the story's voice lines, color names, background music, a flight loop and sound effects
 * through MediaPlayer and a shared asset player, and falls back to text-to-speech when a clip
 * cannot be opened or started. A generation counter, bumped on each new clip, pause and release,
 * lets completion callbacks from older clips be ignored, so voiceDone reflects only the current
 * line. pause and release stop every player; resume restarts the remembered music and any
 * unfinished line, and toggleSound stores the music preference.
 */
package com.renriren.story.banmennongfu;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class SoundPlayer {
    private final Context appContext;
    private final StoryAudioPlayer audioPlayer;
    private final StorySpeaker speaker;
    private boolean soundOn;
    private boolean paused;
    private boolean released;
    /**
     * Incremented whenever a clip starts or playback is interrupted; a completion counts only if
     * the value it captured still matches.
     */
    private int generation;
    private MediaPlayer musicPlayer;
    private MediaPlayer loopPlayer;
    private MediaPlayer clipPlayer;
    private BanMenStoryEngine.Music music;
    private BanMenCopy.Line lastLine;
    private BanMenCopy.Line voiceLine;
    private boolean voiceDone;
    private String lastColor;
    private boolean flightLoop;
    private boolean flightLoopFailed;

    SoundPlayer(Context context) {
        appContext = context.getApplicationContext();
        audioPlayer = new StoryAudioPlayer(appContext, "banmennongfu");
        speaker = new StorySpeaker(appContext);
        soundOn = PlaybackPreferences.isBackgroundMusicEnabled(appContext);
        // Locale.US keeps lower-casing independent of the device locale, so the preloaded names
        // match those built in playSfx.
        for (BanMenStoryEngine.Cue cue : BanMenStoryEngine.Cue.values()) {
            audioPlayer.preloadSfx(
                    "banmen_sfx_" + cue.name().toLowerCase(Locale.US));
        }
    }

    void release() {
        released = true;
        generation++;
        speaker.stop();
        releaseVoice();
        releaseMusic();
        releaseFlightLoop();
        speaker.shutdown();
        audioPlayer.release();
    }

    void playColor(String colorName) {
        if (released) return;
        lastColor = colorName;
        // Clearing voiceLine makes isLineVoicePlayed false for every line until playLine runs
        // again.
        voiceLine = null;
        generation++;
        int colorIndex = -1;
        for (int index = 0; index < BanMenCopy.COLORS.length; index++) {
            if (BanMenCopy.COLORS[index].equals(colorName)) {
                colorIndex = index;
                break;
            }
        }
        // A name not found in COLORS yields an empty id, which playClip sends straight to speech.
        String assetId = colorIndex >= 0 ? "banmen_color_" + colorIndex : "";
        playClip("audio", assetId, colorName, null);
    }

    void playLine(BanMenCopy.Line line) {
        if (released) return;
        voiceLine = line;
        lastLine = line;
        lastColor = null;
        voiceDone = false;
        // The captured value ties this clip's completion to this request; a later clip, a pause or
        // a release makes markLineReady ignore it.
        int generationValue = ++generation;
        playClip("copy", "banmen_voice_" + line.name().toLowerCase(Locale.US),
                BanMenCopy.textFor(line), () -> markLineReady(generationValue, line));
    }

    boolean isLineVoicePlayed(BanMenCopy.Line line) {
        return !released && voiceLine == line && voiceDone;
    }

    boolean isVoiceActive() {
        return !released && !paused && voiceLine != null && !voiceDone;
    }

    boolean isSoundOn() {
        return soundOn;
    }

    void playMusic(BanMenStoryEngine.Music nextMusic) {
        if (released) return;
        // Music that is already playing is not restarted. music is recorded even while paused or
        // muted, so resume() and toggleSound() can start it later.
        if (nextMusic == music && musicPlayer != null) return;
        music = nextMusic;
        releaseMusic();
        // While paused or muted, the choice is stored but no player opens.
        if (paused || !soundOn) return;
        MediaPlayer player = audioPlayer.openMusicPlayer(
                "audio", "banmen_bgm_" + nextMusic.name().toLowerCase(Locale.US));
        if (player == null) return;
        try {
            musicPlayer = player;
            player.setLooping(true);
            player.setVolume(0.13f, 0.13f);
            player.start();
        } catch (Exception ignored) {
            releaseMusic();
        }
    }

    void playSfx(BanMenStoryEngine.Cue cue) {
        // Effects are gated only by paused and released.
        if (paused || released) return;
        audioPlayer.playSound("banmen_sfx_" + cue.name().toLowerCase(Locale.US), 0.57f);
    }

    void setFlightLoop(boolean enabled) {
        flightLoop = enabled;
        if (!enabled || paused || released) {
            releaseFlightLoop();
            return;
        }
        // flightLoopFailed is never cleared, so a missing loop asset is not retried.
        if (loopPlayer != null || flightLoopFailed) return;
        MediaPlayer player = audioPlayer.openMusicPlayer(
                "audio", "banmen_sfx_flight_loop");
        if (player == null) {
            flightLoopFailed = true;
            return;
        }
        try {
            loopPlayer = player;
            player.setLooping(true);
            player.setVolume(0.16f, 0.16f);
            player.start();
        } catch (Exception ignored) {
            releaseFlightLoop();
        }
    }

    void pause() {
        paused = true;
        // voiceDone stays false for an interrupted line, which lets resume replay it.
        generation++;
        speaker.stop();
        releaseVoice();
        releaseMusic();
        releaseFlightLoop();
    }

    void replayLine() {
        if (lastLine != null) {
            playLine(lastLine);
        } else if (lastColor != null) {
            playColor(lastColor);
        }
    }

    void resume() {
        if (!paused) return;
        paused = false;
        BanMenStoryEngine.Music previousMusic = music;
        if (previousMusic != null) {
            // Nulling music gets past the same-music check in playMusic, so a fresh player opens.
            music = null;
            playMusic(previousMusic);
        }
        if (voiceLine != null && !voiceDone) {
            playLine(voiceLine);
        }
    }

    void toggleSound() {
        soundOn = !soundOn;
        PlaybackPreferences.setBackgroundMusicEnabled(appContext, soundOn);
        if (!soundOn) {
            releaseMusic();
        } else {
            BanMenStoryEngine.Music previousMusic = music;
            if (previousMusic != null) {
                music = null;
                playMusic(previousMusic);
            }
        }
    }

    private void playClip(String directory, String assetId, String text, Runnable completion) {
        speaker.stop();
        releaseVoice();
        // A missing asset and a failed start both fall through to speech with the same completion,
        // so the engine's line gate can still release.
        MediaPlayer player = assetId.isEmpty()
                ? null
                : audioPlayer.openMusicPlayer(directory, assetId);
        if (player != null) {
            try {
                clipPlayer = player;
                player.setOnCompletionListener(finished -> onPlayerDone(completion, finished));
                player.start();
                return;
            } catch (Exception ignored) {
                releaseVoice();
            }
        }
        speaker.speak(text, completion);
    }

    // Completions from superseded or interrupted clips are ignored.
    private void markLineReady(int generationValue, BanMenCopy.Line line) {
        if (generationValue == generation && voiceLine == line && !paused) {
            voiceDone = true;
        }
    }

    private void onPlayerDone(Runnable completion, MediaPlayer player) {
        // Ignores callbacks from a player that has since been replaced or released.
        if (clipPlayer != player) return;
        releaseVoice();
        if (completion != null) completion.run();
    }

    private void releaseMusic() {
        MediaPlayer player = musicPlayer;
        if (player == null) return;
        musicPlayer = null;
        try {
            player.release();
        } catch (Exception ignored) {
        }
    }

    private void releaseVoice() {
        MediaPlayer player = clipPlayer;
        if (player == null) return;
        clipPlayer = null;
        try {
            // The listener is removed before release so a released player cannot report
            // completion.
            player.setOnCompletionListener(null);
            player.release();
        } catch (Exception ignored) {
        }
    }

    private void releaseFlightLoop() {
        MediaPlayer player = loopPlayer;
        if (player == null) return;
        loopPlayer = null;
        try {
            player.release();
        } catch (Exception ignored) {
        }
    }
}
