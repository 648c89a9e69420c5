package com.renriren.story.shennongchangbaicao;

// Written for this story from its view's calls, after yegonghaolong/StoryAudio (same audio rules).

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

/**
 * Plays one narration line at a time, looping background music and sound effects. Each callback
 * carries a generation token, and callbacks from a superseded line, a pause or destroy are
 * ignored.
 */
final class StoryPlaybackController {
    private final StoryAudioPlayer audio;
    private final Context appContext;
    private final StorySpeaker speech;
    private MediaPlayer voicePlayer;
    private MediaPlayer musicPlayer;
    private ShenNongStoryEngine.Music currentMusic;
    private ShenNongCopy.Line currentLine;
    private boolean soundEnabled;
    private boolean paused;
    private boolean finished;
    private boolean lineDone;
    /**
     * Incremented by playLine, pause and destroy. Callbacks compare their captured token against
     * it.
     */
    private int generation;

    StoryPlaybackController(Context context) {
        appContext = context.getApplicationContext();
        audio = new StoryAudioPlayer(appContext, "shennongchangbaicao");
        speech = new StorySpeaker(appContext);
        soundEnabled = PlaybackPreferences.isBackgroundMusicEnabled(appContext);
        for (ShenNongStoryEngine.Fx fx : ShenNongStoryEngine.Fx.values()) {
            audio.preloadSfx("shennong_sfx_" + fx.name().toLowerCase(Locale.US));
        }
    }

    void release() {
        // Repeated calls do nothing. Afterwards playLine, playSfx and music start all return
        // early.
        if (finished) return;
        finished = true;
        generation++;
        stopVoice();
        stopMusic();
        speech.shutdown();
        audio.release();
    }

    void setMusic(ShenNongStoryEngine.Music music) {
        // Skips only when the same track already has a player. A null player, for example after a
        // pause or with sound off, lets the call try again.
        if (currentMusic == music && musicPlayer != null) return;
        currentMusic = music;
        startMusic();
    }

    void playLine(ShenNongCopy.Line line) {
        if (finished) return;
        currentLine = line;
        lineDone = false;
        int token = ++generation;
        speech.stop();
        stopVoice();
        // Color lines are read from "audio" with the prefix "shennong_". All other lines come from
        // "copy" with "shennong_voice_".
        String directory = ShenNongCopy.isColorLine(line) ? "audio" : "copy";
        String name = (ShenNongCopy.isColorLine(line) ? "shennong_" : "shennong_voice_")
                + line.name().toLowerCase(Locale.US);
        MediaPlayer player = audio.openMusicPlayer(directory, name);
        if (player != null) {
            try {
                voicePlayer = player;
                player.setOnCompletionListener(done -> onVoiceCompleted(token, done));
                player.setOnErrorListener((errored, what, extra) ->
                        onVoiceError(token, line, errored, what, extra));
                player.start();
                return;
            } catch (RuntimeException ignored) {
                stopVoice();
            }
        }
        // When the file cannot be opened or start throws, the line's text is spoken instead, and
        // its completion marks the line done.
        scheduleFallback(line, token);
    }

    private void onVoiceCompleted(int token, MediaPlayer completedPlayer) {
        // Completion from a player that was already replaced or released is ignored.
        if (completedPlayer != voicePlayer) return;
        if (!paused && !finished && token == generation) lineDone = true;
        stopVoice();
    }

    private boolean onVoiceError(int token, ShenNongCopy.Line line, MediaPlayer failedPlayer,
                                 int what, int extra) {
        if (failedPlayer == voicePlayer && generation == token) {
            stopVoice();
            scheduleFallback(line, token);
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true;
    }

    private void scheduleFallback(ShenNongCopy.Line line, int token) {
        speech.speak(ShenNongCopy.textFor(line), () -> markLineDone(token, line));
    }

    private void markLineDone(int token, ShenNongCopy.Line line) {
        // The line check keeps a late callback from marking a different current line done.
        if (finished || paused || generation != token || currentLine != line) return;
        lineDone = true;
    }

    void playSfx(ShenNongStoryEngine.Fx effect) {
        if (finished || paused) return;
        audio.playSound("shennong_sfx_" + effect.name().toLowerCase(Locale.US), 0.6f);
    }

    boolean isLineFinished(ShenNongCopy.Line line) {
        return line == currentLine && lineDone;
    }

    void replayLine() {
        if (currentLine != null) playLine(currentLine);
    }

    void toggleSound() {
        soundEnabled = !soundEnabled;
        PlaybackPreferences.setBackgroundMusicEnabled(appContext, soundEnabled);
        startMusic();
    }

    boolean isSoundEnabled() {
        return soundEnabled;
    }

    void pause() {
        if (paused) return;
        paused = true;
        generation++;
        speech.stop();
        stopVoice();
        stopMusic();
    }

    void resume() {
        if (!paused) return;
        paused = false;
        startMusic();
        // An unfinished line restarts from the beginning. The pause bumped the generation, so
        // callbacks from before the pause stay ignored.
        if (currentLine != null && !lineDone) playLine(currentLine);
    }

    private void startMusic() {
        stopMusic();
        // The old player is always released first, so turning sound off or pausing silences the
        // music even though no new track starts.
        if (finished || paused || !soundEnabled || currentMusic == null) return;
        MediaPlayer player = audio.openMusicPlayer("audio",
                "shennong_bgm_" + currentMusic.name().toLowerCase(Locale.US));
        if (player == null) return;
        try {
            musicPlayer = player;
            player.setLooping(true);
            player.setVolume(0.12f, 0.12f);
            player.start();
        } catch (RuntimeException ignored) {
            stopMusic();
        }
    }

    private void stopMusic() {
        // The field is cleared before release, so a throwing release still leaves no reference to
        // the player.
        MediaPlayer release = musicPlayer;
        musicPlayer = null;
        if (release != null) {
            try {
                release.release();
            } catch (RuntimeException ignored) {
                // Ignore.
            }
        }
    }

    private void stopVoice() {
        MediaPlayer release = voicePlayer;
        voicePlayer = null;
        if (release != null) {
            try {
                // Listeners are removed before release so this player cannot deliver a callback
                // afterwards.
                release.setOnCompletionListener(null);
                release.setOnErrorListener(null);
                release.release();
            } catch (RuntimeException ignored) {
                // Ignore.
            }
        }
    }
}
