/*
 * Plays one story's sound. It manages a looping music track, a waterfall ambience loop whose
 * volume follows the bird's x position, and one narration clip at a time, which falls back to
 * speech when no recording opens. It also fires preloaded cue effects. Every new clip, suspend and
 * dispose bumps generation, so completion callbacks from replaced clips cannot mark the current
 * line finished. Callers poll isLineFinished and isLinePlaying. suspend and resume stop and
 * restart playback, and after dispose every play method returns early.
 */
package com.renriren.story.benniaoxianfei;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class BenNiaoAudio {
    private final StorySpeaker voicePlayer;
    private final StoryAudioPlayer soundBank;
    private final Context context;
    private boolean soundEnabled;
    private MediaPlayer musicPlayer;
    private MediaPlayer ambiencePlayer;
    private MediaPlayer sfxPlayer;
    private BenNiaoStoryEngine.Music currentMusic;
    /**
     * -1 means no colour clip has been requested yet, so replayCurrent has nothing to fall back
     * on.
     */
    private int colorIndex = -1;
    private float ambienceVolume;
    // Bumped on every new clip so stale completion callbacks are ignored.
    private int generation;
    private boolean suspended;
    private boolean disposed;
    /**
     * playLine sets this and only playColor clears it, so replayCurrent repeats whichever of a
     * line or a colour was requested last.
     */
    private BenNiaoCopy.Line pendingLine;
    private BenNiaoCopy.Line currentLine;
    private boolean lineFinished;
    private String colorLabel;

    BenNiaoAudio(Context context) {
        this.context = context.getApplicationContext();
        this.soundEnabled = PlaybackPreferences.isBackgroundMusicEnabled(this.context);
        soundBank = new StoryAudioPlayer(this.context, "benniaoxianfei");
        voicePlayer = new StorySpeaker(this.context);
        for (BenNiaoStoryEngine.Cue cue : BenNiaoStoryEngine.Cue.values()) {
            // Names are built the same way as in playSfx, so every cue's effect is loaded before
            // its first use.
            soundBank.preloadSfx("bird_sfx_" + cue.name().toLowerCase(Locale.US));
        }
    }

    void playColor(int index) {
        if (disposed || index < 0 || index >= BenNiaoCopy.COLOR_NAMES.length) return;
        colorLabel = BenNiaoCopy.COLOR_NAMES[index];
        colorIndex = index;
        // Dropping the line makes isLinePlaying false and isLineFinished false for any line while
        // the colour name plays.
        currentLine = null;
        pendingLine = null;
        generation++;
        // No completion callback is passed, so a colour clip never sets lineFinished.
        playClip("audio", "bird_color_" + index, colorLabel, null);
    }

    void playSfx(BenNiaoStoryEngine.Cue cue) {
        if (!suspended && !disposed) {
            soundBank.playSound("bird_sfx_" + cue.name().toLowerCase(Locale.US), .66f);
        }
    }

    boolean isSoundEnabled() {
        return soundEnabled;
    }

    boolean isLineFinished(BenNiaoCopy.Line line) {
        // Compares by identity and is true only after the completion callback of this exact line
        // ran at the current generation.
        return !disposed && currentLine == line && lineFinished;
    }

    boolean isLinePlaying() {
        return !suspended && !disposed && currentLine != null && !lineFinished;
    }

    void playMusic(BenNiaoStoryEngine.Music track) {
        if (disposed) return;
        // The same track already playing keeps going without restarting its loop.
        if (currentMusic == track && musicPlayer != null) return;
        // The track is remembered even when sound is off or suspended, so toggleSound and resume
        // can start it later.
        currentMusic = track;
        stopMusic();
        if (!soundEnabled || suspended) return;
        MediaPlayer player = soundBank.openMusicPlayer("audio", "bird_bgm_" + track.name().toLowerCase(Locale.US));
        if (player == null) return;
        try {
            musicPlayer = player;
            player.setLooping(true);
            player.setVolume(.15f, .15f);
            player.start();
        } catch (RuntimeException ignored) {
            stopMusic();
        }
    }

    void suspend() {
        if (suspended) return;
        suspended = true;
        // Invalidates the callback of the clip being stopped here, so an interrupted line stays
        // unfinished and resume replays it.
        generation++;
        voicePlayer.stop();
        stopSfx();
        stopMusic();
        stopAmbience();
    }

    void replayCurrent() {
        if (pendingLine != null) playLine(pendingLine);
        else if (colorIndex >= 0) playColor(colorIndex);
    }

    void resume() {
        if (!suspended) return;
        suspended = false;
        BenNiaoStoryEngine.Music music = currentMusic;
        if (music != null) {
            currentMusic = null;
            playMusic(music);
        }
        BenNiaoCopy.Line line = currentLine;
        // A line that was interrupted restarts from its beginning, but a finished one is not
        // repeated.
        if (line != null && !lineFinished) playLine(line);
    }

    void playLine(BenNiaoCopy.Line line) {
        if (disposed) return;
        currentLine = line;
        pendingLine = line;
        colorLabel = null;
        lineFinished = false;
        // The callback captures this value; a later playLine, playColor, suspend or dispose makes
        // it stale.
        final int playbackGeneration = ++generation;
        playClip("copy", "bird_voice_" + line.name().toLowerCase(Locale.US),
                BenNiaoCopy.textFor(line), () -> markLineFinished(playbackGeneration, line));
    }

    // Plays the recorded clip if there is one, otherwise speaks the fallback text.
    private void playClip(String folder, String fileName, String fallbackText,
                          Runnable onFallbackComplete) {
        // Stopping the speaker and the previous clip first keeps only one narration sound at a
        // time.
        voicePlayer.stop();
        stopSfx();
        MediaPlayer prepared = fileName.isEmpty() ? null
                : soundBank.openMusicPlayer(folder, fileName);
        if (prepared != null) {
            try {
                sfxPlayer = prepared;
                // The listener passes its own player so onSfxCompleted can ignore players that
                // were already replaced.
                prepared.setOnCompletionListener(player -> onSfxCompleted(onFallbackComplete, player));
                prepared.start();
                return;
            } catch (RuntimeException ignored) {
                stopSfx();
            }
        }
        // This is reached when no file opens or start throws; onFallbackComplete is null for
        // colour clips.
        voicePlayer.speak(fallbackText, onFallbackComplete);
    }

    private void markLineFinished(int playbackGeneration, BenNiaoCopy.Line line) {
        if (!suspended && !disposed
                && playbackGeneration == generation && currentLine == line) {
            lineFinished = true;
        }
    }

    private void onSfxCompleted(Runnable onFallbackComplete, MediaPlayer completedPlayer) {
        // Completion from a player that is no longer current is ignored.
        if (sfxPlayer != completedPlayer) return;
        stopSfx();
        if (onFallbackComplete != null) onFallbackComplete.run();
    }

    void toggleSound() {
        soundEnabled = !soundEnabled;
        PlaybackPreferences.setBackgroundMusicEnabled(context, soundEnabled);
        // stopMusic leaves currentMusic set, so turning sound back on restarts the same track.
        if (!soundEnabled) stopMusic();
        else if (currentMusic != null) {
            BenNiaoStoryEngine.Music track = currentMusic;
            currentMusic = null;
            playMusic(track);
        }
    }

    // Fades the waterfall ambience in and out around its position on the journey.
    void updateAmbience(float x, BenNiaoStoryEngine.Stage stage) {
        if (disposed || suspended) return;
        float target = stage == BenNiaoStoryEngine.Stage.JOURNEY
                ? .3f * BirdTrail.clamp((640f - Math.abs(x - 2300f)) / 405f, 0f, 1f) : 0f;
        // Moves 8.5% of the remaining gap per call, so fade speed depends on how often this is
        // called.
        ambienceVolume += (target - ambienceVolume) * .085f;
        if (target > .01f && ambiencePlayer == null) {
            MediaPlayer player = soundBank.openMusicPlayer("audio", "bird_amb_waterfall");
            if (player != null) {
                try {
                    ambiencePlayer = player;
                    player.setLooping(true);
                    // The loop starts silent and is faded up by the setVolume below on this and
                    // later calls.
                    player.setVolume(0f, 0f);
                    player.start();
                } catch (RuntimeException ignored) {
                    stopAmbience();
                }
            }
        }
        if (ambiencePlayer == null) return;
        // The player is released only once the target is zero and the eased volume is nearly
        // inaudible; stopAmbience then resets the volume to 0.
        if (target == 0f && ambienceVolume < .006f) stopAmbience();
        else ambiencePlayer.setVolume(ambienceVolume, ambienceVolume);
    }

    private void stopMusic() {
        if (musicPlayer == null) return;
        MediaPlayer player = musicPlayer;
        // The field is cleared before release, so a throwing release still leaves no stale
        // reference.
        musicPlayer = null;
        try {
            player.release();
        } catch (RuntimeException ignored) {
        }
    }

    private void stopSfx() {
        if (sfxPlayer == null) return;
        MediaPlayer player = sfxPlayer;
        sfxPlayer = null;
        try {
            // Removing the listener keeps a released player from reporting completion.
            player.setOnCompletionListener(null);
            player.release();
        } catch (RuntimeException ignored) {
        }
    }

    private void stopAmbience() {
        if (ambiencePlayer != null) {
            MediaPlayer player = ambiencePlayer;
            ambiencePlayer = null;
            try {
                player.release();
            } catch (RuntimeException ignored) {
            }
        }
        ambienceVolume = 0f;
    }

    void dispose() {
        disposed = true;
        generation++;
        voicePlayer.stop();
        stopSfx();
        stopMusic();
        stopAmbience();
        // Shutting down the speaker and releasing the bank makes this instance unusable
        // afterwards.
        voicePlayer.shutdown();
        soundBank.release();
    }
}
