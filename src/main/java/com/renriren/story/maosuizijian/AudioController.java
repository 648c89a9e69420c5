/*
 * Coordinates a story's audio: looping background music, short cue sounds, and one foreground clip
 * at a time. The clip is either a voice line or a color name, played from a bundled file or spoken
 * with text-to-speech when no file player can be started. A generation counter is bumped by each
 * voice start, color selection, pause and dispose. A clip's completion callback therefore marks
 * its line finished only if nothing newer has started since. pause stops clips and music, and
 * resume restarts the remembered music cue and replays an unfinished line from its start.
 */
package com.renriren.story.maosuizijian;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class AudioController {

    private final Context appContext;
    private final StoryAudioPlayer audioCache;
    private final StorySpeaker voicePlayer;

    private MediaPlayer bgmPlayer;
    private MediaPlayer sfxPlayer;

    /**
     * Kept even while music is off, paused or failed to start, so toggleMusic and resume can
     * restart the same cue.
     */
    private MaoSuiStoryEngine.Music currentMusic;

    private MaoSuiCopy.Line currentLine;

    /**
     * playVoice sets this and resets selectedColor to -1, while selectColor sets selectedColor and
     * clears this, so replayCurrent repeats whichever of the two ran last.
     */
    private MaoSuiCopy.Line pendingRepeatLine;

    private int selectedColor = -1;

    private boolean musicEnabled;

    private boolean paused;

    private boolean released;

    /**
     * Set only by markVoiceFinished and reset each time a voice line starts.
     */
    private boolean voiceFinished;

    private int generation;

    AudioController(Context context) {
        this.appContext = context.getApplicationContext();
        this.audioCache = new StoryAudioPlayer(appContext, "maosuizijian");
        this.voicePlayer = new StorySpeaker(appContext);
        this.musicEnabled = PlaybackPreferences.isBackgroundMusicEnabled(appContext);
        preloadSounds();
    }

    private void preloadSounds() {
        for (MaoSuiStoryEngine.Cue cue : MaoSuiStoryEngine.Cue.values()) {
            audioCache.preloadSfx("maosui_sfx_"
                    + cue.name().toLowerCase(Locale.US));
        }
    }

    private void stopVoiceLoop() {
        voicePlayer.stop();
        stopSfx();
    }

    void playSfx(MaoSuiStoryEngine.Cue cue) {
        if (!paused && !released) {
            audioCache.playSound("maosui_sfx_"
                    + cue.name().toLowerCase(Locale.US), 0.65f);
        }
    }

    void playMusic(MaoSuiStoryEngine.Music cue) {
        if (released) {
            return;
        }
        // The same cue with a live player keeps playing. If bgmPlayer is null because music was
        // off, paused or failed, the cue is opened again.
        if (currentMusic == cue && bgmPlayer != null) {
            return;
        }
        currentMusic = cue;
        stopMusic();
        if (!musicEnabled || paused) {
            return;
        }

        MediaPlayer player = audioCache.openMusicPlayer("audio",
                "maosui_bgm_" + cue.name().toLowerCase(Locale.US));
        if (player != null) {
            try {
                bgmPlayer = player;
                player.setLooping(true);
                player.setVolume(0.13f, 0.13f);
                player.start();
            } catch (RuntimeException error) {
                stopMusic();
            }
        }
    }

    void toggleMusic() {
        musicEnabled = !musicEnabled;
        PlaybackPreferences.setBackgroundMusicEnabled(appContext, musicEnabled);
        if (!musicEnabled) {
            stopMusic();
        } else {
            MaoSuiStoryEngine.Music cue = currentMusic;
            if (cue != null) {
                // Cleared first so playMusic does not treat the cue as already playing.
                currentMusic = null;
                playMusic(cue);
            }
        }
    }

    void playVoice(MaoSuiCopy.Line line) {
        if (released) {
            return;
        }
        pendingRepeatLine = line;
        currentLine = line;
        selectedColor = -1;
        voiceFinished = false;
        // The captured value ties the callback to this start. If line A starts at generation 3 and
        // a color is then selected (generation 4), A's late completion carries 3 and is ignored.
        final int expectedGeneration = ++generation;
        playClip("copy",
                "maosui_voice_" + line.name().toLowerCase(Locale.US),
                MaoSuiCopy.getDialogue(line),
            () -> markVoiceFinished(expectedGeneration, line));
    }

    void replayCurrent() {
        if (pendingRepeatLine != null) {
            playVoice(pendingRepeatLine);
        } else if (selectedColor >= 0) {
            selectColor(selectedColor);
        }
    }

    void selectColor(int index) {
        if (released || index < 0 || index >= MaoSuiCopy.colorNames.length) {
            return;
        }
        selectedColor = index;
        pendingRepeatLine = null;
        currentLine = null;
        // Color clips pass no callback, and this bump discards any pending voice completion, so
        // voiceFinished stays false.
        generation++;
        playClip("audio",
                "maosui_color_" + index,
            MaoSuiCopy.colorNames[index], null);
    }

    boolean isMusicEnabled() {
        return musicEnabled;
    }

    boolean isLineFinished(MaoSuiCopy.Line line) {
        return !released && currentLine == line && voiceFinished;
    }

    void pause() {
        if (paused) {
            return;
        }
        paused = true;
        // Bumping before stopping means a completion from the stopped clip cannot mark the line
        // finished.
        generation++;
        stopVoiceLoop();
        stopMusic();
    }

    void resume() {
        if (!paused) {
            return;
        }
        paused = false;
        MaoSuiStoryEngine.Music music = currentMusic;
        if (music != null) {
            currentMusic = null;
            playMusic(music);
        }
        // An interrupted line restarts from the beginning through playVoice, which takes a new
        // generation.
        if (currentLine != null && !voiceFinished) {
            playVoice(currentLine);
        }
    }

    void dispose() {
        if (released) {
            return;
        }
        released = true;
        generation++;
        stopVoiceLoop();
        stopMusic();
        voicePlayer.shutdown();
        audioCache.release();
    }

    private void markVoiceFinished(int expectedGeneration, MaoSuiCopy.Line line) {
        if (expectedGeneration != generation || released || paused || currentLine != line) {
            return;
        }
        voiceFinished = true;
    }

    private void playClip(String primaryDirectory, String resourceName,
            String fallbackText, Runnable onSpeechComplete) {
        // Stops the previous clip and its listener so only one foreground clip plays at once.
        stopVoiceLoop();
        MediaPlayer player = audioCache.openMusicPlayer(primaryDirectory, resourceName);
        if (player != null) {
            try {
                sfxPlayer = player;
                // onPlayerFinished compares the finished player with sfxPlayer, so completions
                // from replaced players do nothing.
                player.setOnCompletionListener(done -> onPlayerFinished(onSpeechComplete, done));
                player.start();
                return;
            } catch (RuntimeException error) {
                stopSfx();
            }
        }
        // Reached when no player was returned or start threw; the speaker receives the same
        // completion callback.
        voicePlayer.speak(fallbackText, onSpeechComplete);
    }

    private void onPlayerFinished(Runnable onSpeechComplete, MediaPlayer finished) {
        if (sfxPlayer == finished) {
            stopSfx();
            if (onSpeechComplete != null) {
                onSpeechComplete.run();
            }
        }
    }

    private void stopSfx() {
        MediaPlayer player = sfxPlayer;
        if (player == null) {
            return;
        }
        sfxPlayer = null;
        try {
            // Detaching the listener before release means a stopped clip does not report
            // completion.
            player.setOnCompletionListener(null);
            player.release();
        } catch (RuntimeException ignored) {
        }
    }

    private void stopMusic() {
        MediaPlayer player = bgmPlayer;
        if (player == null) {
            return;
        }
        bgmPlayer = null;
        try {
            player.release();
        } catch (RuntimeException ignored) {
        }
    }
}
