/*
 * Coordinates the story's voice lines, color-name clips, throttled sound effects and looping
 * background music on top of a shared sound bank, with speech as the fallback. Voice lines and
 * color names share one clip slot, so starting either releases the other, and if no recorded clip
 * opens the text is spoken instead. A generation counter, raised by each new request, by pause and
 * by shutdown, lets a completion callback mark a line finished only if nothing replaced it. Pause,
 * resume and the sound toggle tear down and rebuild the music player while remembering the track,
 * and after shutdown the play methods return early.
 */
package com.renriren.story.jingdizhiwa;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class AudioController {
    private final Context context;
    private final StoryAudioPlayer soundBank;
    private final StorySpeaker fallbackVoice;
    /**
     * Loaded from the stored background-music preference and flipped by toggleSound; it gates only
     * music, not clips or sound effects.
     */
    private boolean soundEnabled;
    private boolean paused;
    private boolean released;
    /** Bumped on every new request so stale completion callbacks are ignored. */
    private int generation;
    /**
     * Single slot for the current voice-line or color-name clip; onPlayerCompleted compares
     * against it so a replaced player's callback does nothing.
     */
    private MediaPlayer sfxPlayer;
    private MediaPlayer musicPlayer;
    /**
     * Kept even while the player is released by pause or the toggle, so resume and toggleSound can
     * restart the same track.
     */
    private JingDiStoryEngine.Music currentMusic;
    private JingDiCopy.Line currentLine;
    /**
     * Setting this or currentLine clears the other, which decides what replayLast repeats.
     */
    private String lastSoundPath;
    private boolean lineFinished;
    /**
     * Time of the last accepted play per cue, indexed by ordinal; stays zero until that cue first
     * plays.
     */
    private final long[] lastPlayTimes = new long[JingDiStoryEngine.Cue.values().length];

    /**
     * Preloads one effect per cue under the name scheme playSfx uses, e.g. cue SWIM becomes
     * "jingdi_sfx_swim".
     */
    AudioController(Context context) {
        this.context = context.getApplicationContext();
        soundEnabled = PlaybackPreferences.isBackgroundMusicEnabled(this.context);
        soundBank = new StoryAudioPlayer(this.context, "jingdizhiwa");
        fallbackVoice = new StorySpeaker(this.context);
        for (JingDiStoryEngine.Cue cue : JingDiStoryEngine.Cue.values()) {
            soundBank.preloadSfx("jingdi_sfx_" + cue.name().toLowerCase(Locale.US));
        }
    }

    void shutdown() {
        released = true;
        generation++;
        releaseSfx();
        releaseMusic();
        fallbackVoice.stop();
        fallbackVoice.shutdown();
        soundBank.release();
    }

    /**
     * Matches filePath against COLOR_NAMES by equality: a match at index 3 plays "jingdi_color_3"
     * from the audio folder, while no match passes an empty name so playClip skips the file and
     * speaks filePath. No completion task is given, so lineFinished is not touched.
     */
    void playColorName(String filePath) {
        if (released) return;
        lastSoundPath = filePath;
        currentLine = null;
        generation++;
        int colorIndex = -1;
        for (int i = 0; i < JingDiCopy.COLOR_NAMES.length; i++) {
            if (JingDiCopy.COLOR_NAMES[i].equals(filePath)) {
                colorIndex = i;
                break;
            }
        }
        String assetName = colorIndex >= 0 ? "jingdi_color_" + colorIndex : "";
        playClip("audio", assetName, filePath, null);
    }

    /**
     * Dropped while paused or released. Rejected calls keep the old timestamp: SWIM accepted at
     * 1000 ms, then tried at 1500 ms, is dropped because 500 is under 950.
     */
    void playSfx(JingDiStoryEngine.Cue cue) {
        if (released || paused) return;
        long now = SystemClock.uptimeMillis();
        long minimumInterval = cue == JingDiStoryEngine.Cue.OCEAN_SWIM ? 1320L :
                cue == JingDiStoryEngine.Cue.SWIM ? 950L : 240L;
        if (now - lastPlayTimes[cue.ordinal()] < minimumInterval) return;
        lastPlayTimes[cue.ordinal()] = now;

        float volume = cue == JingDiStoryEngine.Cue.OCEAN_SWIM ? 0.53f :
                cue == JingDiStoryEngine.Cue.SWIM || cue == JingDiStoryEngine.Cue.WAVE ? 0.22f :
                cue == JingDiStoryEngine.Cue.DISCOVER ? 0.38f : 0.5f;
        // Duck the ocean sound while a voice line is still playing.
        if (cue == JingDiStoryEngine.Cue.OCEAN_SWIM && currentLine != null && !lineFinished) {
            // For example 0.53 × 0.55 ≈ 0.29.
            volume *= 0.55f;
        }
        soundBank.playSound("jingdi_sfx_" + cue.name().toLowerCase(Locale.US), volume);
    }

    boolean isSoundEnabled() {
        return soundEnabled;
    }

    boolean isLineFinished(JingDiCopy.Line line) {
        return !released && line == currentLine && lineFinished;
    }

    /**
     * Returns early only when the same track already has a live player. The track is recorded
     * before the pause and sound checks, so resume or toggleSound can start it later. If start
     * throws, the player is released but currentMusic stays set.
     */
    void playMusic(JingDiStoryEngine.Music music) {
        if (released) return;
        if (currentMusic == music && musicPlayer != null) return;
        currentMusic = music;
        releaseMusic();
        if (paused || !soundEnabled) return;

        MediaPlayer player = soundBank.openMusicPlayer(
                "audio", "jingdi_bgm_" + music.name().toLowerCase(Locale.US));
        if (player == null) return;
        try {
            musicPlayer = player;
            player.setLooping(true);
            player.setVolume(0.11f, 0.11f);
            player.start();
        } catch (RuntimeException ignored) {
            releaseMusic();
        }
    }

    void playLine(JingDiCopy.Line line) {
        if (released) return;
        currentLine = line;
        lastSoundPath = null;
        lineFinished = false;
        // Captured after the increment so the completion lambda can tell whether a later request,
        // pause or shutdown superseded this line.
        final int currentGeneration = ++generation;
        playClip("copy", "jingdi_voice_" + line.name().toLowerCase(Locale.US),
                JingDiCopy.getLineText(line), () -> markLineFinished(currentGeneration, line));
    }

    /**
     * Prefers the current line, then the last color name; does nothing if neither is set.
     */
    void replayLast() {
        if (currentLine != null) {
            playLine(currentLine);
            return;
        }
        if (lastSoundPath != null) {
            playColorName(lastSoundPath);
        }
    }

    void toggleSound() {
        soundEnabled = !soundEnabled;
        PlaybackPreferences.setBackgroundMusicEnabled(context, soundEnabled);
        if (!soundEnabled) {
            releaseMusic();
            return;
        }
        // Restarts the remembered track; playMusic still does nothing while paused.
        if (currentMusic != null) {
            JingDiStoryEngine.Music active = currentMusic;
            currentMusic = null;
            playMusic(active);
        }
    }

    void pause() {
        paused = true;
        // Raising the generation means a line cut off here is never marked finished, so resume
        // replays it from the start.
        generation++;
        fallbackVoice.stop();
        releaseSfx();
        releaseMusic();
    }

    void resume() {
        if (!paused) return;
        paused = false;
        JingDiStoryEngine.Music music = currentMusic;
        if (music != null) {
            currentMusic = null;
            playMusic(music);
        }
        // Only an unfinished voice line is replayed; a color name is not.
        if (currentLine != null && !lineFinished) {
            playLine(currentLine);
        }
    }

    /** Plays a recorded clip, falling back to speech when the clip is missing or fails. */
    private void playClip(String folder, String assetName, String fallbackText, Runnable completionTask) {
        // Any speech and the previous clip stop first, so only one clip or spoken text runs at a
        // time. If start throws, control falls through to speech with the same completion task.
        fallbackVoice.stop();
        releaseSfx();
        MediaPlayer player = assetName.isEmpty()
                ? null : soundBank.openMusicPlayer(folder, assetName);
        if (player != null) {
            try {
                sfxPlayer = player;
                player.setOnCompletionListener(finished -> onPlayerCompleted(completionTask, finished));
                player.start();
                return;
            } catch (RuntimeException ignored) {
                releaseSfx();
            }
        }
        fallbackVoice.speak(fallbackText, completionTask);
    }

    private void markLineFinished(int expectedGeneration, JingDiCopy.Line line) {
        // All four checks must hold: a line started at generation 5 whose callback arrives after
        // pause raised it to 6 is ignored.
        if (!paused && !released && generation == expectedGeneration && currentLine == line) {
            lineFinished = true;
        }
    }

    private void onPlayerCompleted(Runnable completionTask, MediaPlayer player) {
        // Releases before running the task so the slot is free if the task starts another clip.
        if (sfxPlayer != player) return;
        releaseSfx();
        if (completionTask != null) {
            completionTask.run();
        }
    }

    private void releaseSfx() {
        MediaPlayer player = sfxPlayer;
        if (player == null) return;
        // The field is cleared and the listener detached before release so a late completion
        // cannot reach onPlayerCompleted; release errors are swallowed so teardown continues.
        sfxPlayer = null;
        try {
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
}
