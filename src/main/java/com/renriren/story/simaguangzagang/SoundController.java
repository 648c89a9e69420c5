/*
 * Runs the story's audio: looping background music, cue sound effects, and voice clips for colour
 * names and story lines that fall back to speech. A generation counter, bumped by each new clip,
 * pause and destroy, lets a completion callback count only if it still belongs to the latest line.
 * The remembered music and pending line let resume restart what pause stopped, and the released
 * flag turns later playback calls into no-ops once destroy has run.
 */
package com.renriren.story.simaguangzagang;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class SoundController {
    private final Context appContext;
    private final StoryAudioPlayer soundBank;
    private final StorySpeaker speech;
    private MediaPlayer musicPlayer;
    private MediaPlayer currentPlayer;
    private boolean soundEnabled;
    private boolean released;
    private boolean suspended;
    private SiMaStoryEngine.Music music;
    private int playGeneration;
    private SiMaCopy.Line currentLine;
    private SiMaCopy.Line pendingLine;
    private String lastColorName;
    private boolean lineFinished;

    SoundController(Context context) {
        this.appContext = context.getApplicationContext();
        this.soundEnabled = PlaybackPreferences.isBackgroundMusicEnabled(this.appContext);
        this.soundBank = new StoryAudioPlayer(this.appContext, "simaguangzagang");
        this.speech = new StorySpeaker(this.appContext);
        for (SiMaStoryEngine.Cue cue : SiMaStoryEngine.Cue.values()) {
            // Effect keys are built the same way in playSoundEffect; Locale.US keeps the
            // lowercased enum name independent of the device locale.
            soundBank.preloadSfx("sima_sfx_" + cue.name().toLowerCase(Locale.US));
        }
    }

    void toggleSound() {
        soundEnabled = !soundEnabled;
        PlaybackPreferences.setBackgroundMusicEnabled(appContext, soundEnabled);
        if (!soundEnabled) {
            releaseMusicPlayer();
        } else if (music != null) {
            SiMaStoryEngine.Music resumeMusic = music;
            music = null;
            playMusic(resumeMusic);
        }
    }

    void playSoundEffect(SiMaStoryEngine.Cue cue) {
        if (suspended || released) return;
        // The jar-break cue plays at 0.45 volume and every other cue at 0.58.
        soundBank.playSound("sima_sfx_" + cue.name().toLowerCase(Locale.US), cue == SiMaStoryEngine.Cue.JAR_BREAK ? 0.45f : 0.58f);
    }

    void playMusic(SiMaStoryEngine.Music nextMusic) {
        if (released) return;
        // Asking for the track that is already playing does nothing, so it is not restarted from
        // the beginning.
        if (this.music == nextMusic && musicPlayer != null) return;
        // The track is remembered before the enabled and suspended checks, so toggleSound and
        // resume can start it later.
        this.music = nextMusic;
        releaseMusicPlayer();
        if (!soundEnabled || suspended) return;
        MediaPlayer player = soundBank.openMusicPlayer("audio", "sima_bgm_" + nextMusic.name().toLowerCase(Locale.US));
        if (player == null) return;
        try {
            musicPlayer = player;
            player.setLooping(true);
            player.setVolume(0.12f, 0.12f);
            player.start();
        } catch (RuntimeException ignored) {
            releaseMusicPlayer();
        }
    }

    void playColor(String colorName) {
        if (released) return;
        lastColorName = colorName;
        currentLine = null;
        pendingLine = null;
        lineFinished = false;
        // Bumping the generation and clearing pendingLine means a late completion from an earlier
        // line is ignored by onLinePlayed.
        playGeneration++;
        // The clip key uses the name's index, so the third entry in COLOR_NAMES plays
        // "sima_color_2"; an unknown name gets an empty key, which makes playClip speak the name
        // instead.
        for (int index = 0; index < SiMaCopy.COLOR_NAMES.length; index++) {
            if (SiMaCopy.COLOR_NAMES[index].equals(colorName)) {
                playClip("audio", "sima_color_" + index, colorName, null);
                return;
            }
        }
        playClip("audio", "", colorName, null);
    }

    void playLine(SiMaCopy.Line line) {
        if (released) return;
        currentLine = line;
        lastColorName = null;
        pendingLine = line;
        lineFinished = false;
        // The generation is captured in the callback so only this playback can mark the line
        // finished.
        int generation = ++playGeneration;
        playClip("copy", "sima_voice_" + line.name().toLowerCase(Locale.US), SiMaCopy.getLineText(line), () -> onLinePlayed(generation, line));
    }

    boolean isLineFinished(SiMaCopy.Line line) {
        // True only after the current line's own clip or speech has completed, and never after
        // destroy.
        return !released && pendingLine == line && lineFinished;
    }

    boolean isSoundEnabled() { return soundEnabled; }

    void replay() {
        // playLine clears lastColorName and playColor clears currentLine, so at most one of them
        // is set and replay repeats the most recent one.
        if (currentLine != null) {
            playLine(currentLine);
        } else if (lastColorName != null) {
            playColor(lastColorName);
        }
    }

    void pause() {
        if (suspended) return;
        suspended = true;
        // Invalidates the running line's completion so a stopped clip cannot mark it finished.
        playGeneration++;
        speech.stop();
        releaseVoicePlayer();
        releaseMusicPlayer();
    }

    void resume() {
        if (!suspended) return;
        suspended = false;
        if (music != null) {
            SiMaStoryEngine.Music resumeMusic = music;
            music = null;
            playMusic(resumeMusic);
        }
        // A line interrupted by pause is replayed from the start.
        if (pendingLine != null && !lineFinished) playLine(pendingLine);
    }

    void destroy() {
        released = true;
        playGeneration++;
        speech.stop();
        releaseVoicePlayer();
        releaseMusicPlayer();
        speech.shutdown();
        soundBank.release();
    }

    private void onLinePlayed(int generation, SiMaCopy.Line line) {
        // Drops completions that arrive after destroy or pause, from an older generation, or for a
        // line that is no longer pending.
        if (released || suspended || generation != playGeneration || pendingLine != line) return;
        lineFinished = true;
    }

    private void onPlayerCompleted(Runnable completion, MediaPlayer player) {
        // A player that has already been replaced or released cannot fire the completion.
        if (currentPlayer != player) return;
        releaseVoicePlayer();
        if (completion != null) completion.run();
    }

    // Plays a recorded clip, falling back to speech when it is missing or fails to start.
    private void playClip(String folder, String key, String fallbackText, Runnable completion) {
        // Stopping speech and the previous player first keeps only one voice sounding at a time.
        speech.stop();
        releaseVoicePlayer();
        MediaPlayer player = key.isEmpty() ? null : soundBank.openMusicPlayer(folder, key);
        if (player != null) {
            try {
                currentPlayer = player;
                player.setOnCompletionListener(done -> onPlayerCompleted(completion, done));
                player.start();
                return;
            } catch (RuntimeException ignored) {
                releaseVoicePlayer();
            }
        }
        speech.speak(fallbackText, completion);
    }

    private void releaseMusicPlayer() {
        MediaPlayer player = musicPlayer;
        if (player == null) return;
        // The field is cleared before release, so it stays null even if release throws.
        musicPlayer = null;
        try {
            player.release();
        } catch (RuntimeException ignored) {
        }
    }

    private void releaseVoicePlayer() {
        MediaPlayer player = currentPlayer;
        if (player == null) return;
        currentPlayer = null;
        try {
            // Removing the listener first stops a released player from calling back into
            // onPlayerCompleted.
            player.setOnCompletionListener(null);
            player.release();
        } catch (RuntimeException ignored) {
        }
    }

}
