/*
 * Plays a looping music track, per-line voice clips with text-to-speech fallback, and sound
 * effects for the story. playLine starts a line, and the engine polls isLineFinished until
 * completion, error fallback or the speech callback marks it done. A generation counter is bumped
 * on every new line, pause and shutdown, and each async callback compares its captured run id
 * against it, so callbacks from superseded runs are ignored. Only music is gated by soundEnabled;
 * shutdown is terminal.
 */
package com.renriren.story.hujiahuwei;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

final class StoryAudio {
    private final Context appContext;
    private final StoryAudioPlayer sfxBank;
    private final StorySpeaker speech;
    private boolean paused;
    private boolean stopped;
    private boolean soundEnabled;
    private HuJiaStoryEngine.Music currentMusic;
    private HuJiaCopy.Line currentLine;
    /**
     * Increments on each playLine, pause and shutdown; callbacks carrying an older value do
     * nothing.
     */
    private int generation;
    private MediaPlayer musicPlayer;
    private MediaPlayer voicePlayer;
    private boolean lineFinished;

    StoryAudio(Context context) {
        appContext = context.getApplicationContext();
        sfxBank = new StoryAudioPlayer(appContext, "hujiahuwei");
        speech = new StorySpeaker(appContext);
        soundEnabled = PlaybackPreferences.isBackgroundMusicEnabled(appContext);
        for (HuJiaStoryEngine.Fx fx : HuJiaStoryEngine.Fx.values()) {
            sfxBank.preloadSfx("hujia_sfx_" + fx.name().toLowerCase(java.util.Locale.US));
        }
    }

    private void playMusic() {
        // Always drops the old player first, so at most one music player exists.
        releaseMusic();
        if (stopped || paused || !soundEnabled || currentMusic == null) {
            return;
        }
        MediaPlayer player = sfxBank.openMusicPlayer(
                "audio",
                "hujia_bgm_" + currentMusic.name().toLowerCase(java.util.Locale.US));
        if (player == null) {
            return;
        }
        try {
            musicPlayer = player;
            player.setLooping(true);
            player.setVolume(0.16f, 0.16f);
            player.start();
        } catch (RuntimeException ignored) {
            releaseMusic();
        }
    }

    private void scheduleLineAdvance(HuJiaCopy.Line line, int runId) {
        speech.speak(HuJiaCopy.textFor(line), () -> onLineDelayElapsed(runId, line));
    }

    private void releaseMusic() {
        MediaPlayer player = musicPlayer;
        musicPlayer = null;
        if (player != null) {
            try {
                player.release();
            } catch (RuntimeException ignored) {
            }
        }
    }

    private void releaseVoice() {
        MediaPlayer player = voicePlayer;
        voicePlayer = null;
        if (player != null) {
            try {
                // Listeners are detached before release so a dying player cannot report back.
                player.setOnCompletionListener(null);
                player.setOnErrorListener(null);
                player.release();
            } catch (RuntimeException ignored) {
            }
        }
    }

    void shutdown() {
        if (stopped) {
            return;
        }
        stopped = true;
        // Bumped so pending voice or speech callbacks see a stale run id.
        generation++;
        releaseVoice();
        releaseMusic();
        speech.shutdown();
        sfxBank.release();
    }

    boolean isLineFinished(HuJiaCopy.Line line) {
        return line == currentLine && lineFinished;
    }

    void playSfx(HuJiaStoryEngine.Fx fx) {
        if (paused || stopped) {
            return;
        }
        sfxBank.playSound("hujia_sfx_" + fx.name().toLowerCase(java.util.Locale.US), 0.6f);
    }

    void switchMusic(HuJiaStoryEngine.Music music) {
        if (stopped) {
            return;
        }
        // Replays only when the track changes or no player is alive; the music is recorded even
        // while paused or muted, so resume or unmuting can start it.
        if (music == currentMusic && musicPlayer != null) {
            return;
        }
        currentMusic = music;
        playMusic();
    }

    boolean isSoundEnabled() {
        return soundEnabled;
    }

    void pause() {
        if (paused) {
            return;
        }
        paused = true;
        // Invalidates in-flight callbacks; resume replays an unfinished line from its start.
        generation++;
        speech.stop();
        releaseVoice();
        releaseMusic();
    }

    void resume() {
        if (!paused) {
            return;
        }
        paused = false;
        playMusic();
        HuJiaCopy.Line line = currentLine;
        if (line != null && !lineFinished) {
            playLine(line);
        }
    }

    void playLine(HuJiaCopy.Line line) {
        if (stopped) {
            return;
        }
        generation++;
        int runId = generation;
        currentLine = line;
        lineFinished = false;
        speech.stop();
        releaseVoice();
        // Colour lines load from the audio directory under one name pattern; all others load voice
        // clips from copy.
        String assetDir = HuJiaCopy.isColorLine(line) ? "audio" : "copy";
        String assetName = HuJiaCopy.isColorLine(line)
                ? "hujia_" + line.name().toLowerCase(java.util.Locale.US)
                : "hujia_voice_" + line.name().toLowerCase(java.util.Locale.US);
        MediaPlayer player = sfxBank.openMusicPlayer(assetDir, assetName);
        if (player != null) {
            voicePlayer = player;
            try {
                player.setOnCompletionListener(done -> onVoiceCompleted(runId, done));
                player.setOnErrorListener((failed, what, extra) ->
                        onVoiceError(runId, line, failed, what, extra));
                player.start();
                return;
            } catch (RuntimeException ignored) {
                releaseVoice();
            }
        }
        // Reached when no clip opens or start throws, so the line is spoken instead.
        scheduleLineAdvance(line, runId);
    }

    private void onVoiceCompleted(int runId, MediaPlayer player) {
        if (voicePlayer != player || runId != generation) {
            return;
        }
        // A completion arriving while paused or stopped still frees the player but leaves the line
        // unfinished.
        if (!paused && !stopped) {
            lineFinished = true;
        }
        releaseVoice();
    }

    private boolean onVoiceError(int runId, HuJiaCopy.Line line, MediaPlayer player,
                                 int what, int extra) {
        if (voicePlayer != player || runId != generation) {
            return true;
        }
        releaseVoice();
        scheduleLineAdvance(line, runId);
        // Returning true marks the error handled, so MediaPlayer does not also call the completion
        // listener.
        return true;
    }

    private void onLineDelayElapsed(int runId, HuJiaCopy.Line line) {
        if (!stopped && !paused && runId == generation && currentLine == line) {
            lineFinished = true;
        }
    }

    void toggleSound() {
        soundEnabled = !soundEnabled;
        // The choice is saved to preferences, so the next StoryAudio starts with it.
        PlaybackPreferences.setBackgroundMusicEnabled(appContext, soundEnabled);
        if (soundEnabled) {
            playMusic();
        } else {
            releaseMusic();
        }
    }
}
