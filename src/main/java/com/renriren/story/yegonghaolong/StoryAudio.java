/*
 * Plays the story's narration, looping background music and sound effects, and tracks when the
 * current line has finished. playLine first tries a recorded clip and falls back to StorySpeaker
 * speech when no clip opens, start throws, or the player reports an error; either path sets
 * lineDone, which callers poll through isLineDone. A generation counter, bumped by each playLine,
 * pause and destroy, tags every callback so a late completion from an abandoned line cannot mark a
 * newer one done. pause releases all players, resume restarts music and replays an unfinished line
 * from its start, and destroy runs only once.
 */
package com.renriren.story.yegonghaolong;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class StoryAudio {
    private final StoryAudioPlayer audio;
    private final Context appContext;
    private final StorySpeaker speech;
    private MediaPlayer voicePlayer;
    private MediaPlayer musicPlayer;
    private YeGongStoryEngine.Music currentMusic;
    private YeGongCopy.Line currentLine;
    private boolean soundEnabled;
    private boolean paused;
    private boolean finished;
    private boolean lineDone;
    private int generation;

    StoryAudio(Context context) {
        appContext = context.getApplicationContext();
        audio = new StoryAudioPlayer(appContext, "yegonghaolong");
        speech = new StorySpeaker(appContext);
        soundEnabled = PlaybackPreferences.isBackgroundMusicEnabled(appContext);
        // Each Fx value maps to a preloaded effect named yegong_sfx_ plus its lower-case name, the
        // same name playSfx later plays.
        for (YeGongStoryEngine.Fx fx : YeGongStoryEngine.Fx.values()) {
            audio.preloadSfx("yegong_sfx_" + fx.name().toLowerCase(Locale.US));
        }
    }

    void destroy() {
        if (finished) return;
        finished = true;
        generation++;
        stopVoice();
        stopMusic();
        speech.shutdown();
        audio.release();
    }

    void setMusic(YeGongStoryEngine.Music music) {
        // Requesting the track already playing does nothing; if its player was released,
        // startMusic reopens it, unless paused, finished or muted.
        if (currentMusic == music && musicPlayer != null) return;
        currentMusic = music;
        startMusic();
    }

    void playLine(YeGongCopy.Line line) {
        if (finished) return;
        currentLine = line;
        lineDone = false;
        int token = ++generation;
        speech.stop();
        stopVoice();
        // Color lines load from audio as yegong_<name>, others from copy as yegong_voice_<name>;
        // Locale.US keeps the lower-casing the same in every device locale.
        String directory = YeGongCopy.isColorLine(line) ? "audio" : "copy";
        String name = (YeGongCopy.isColorLine(line) ? "yegong_" : "yegong_voice_")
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
                // A failed start releases the clip and falls through to speech below.
                stopVoice();
            }
        }
        scheduleFallback(line, token);
    }

    private void onVoiceCompleted(int token, MediaPlayer completedPlayer) {
        // Callbacks from a player already replaced are ignored; a completion during pause releases
        // the clip without marking the line done, so resume plays it again.
        if (completedPlayer != voicePlayer) return;
        if (!paused && !finished && token == generation) lineDone = true;
        stopVoice();
    }

    private boolean onVoiceError(int token, YeGongCopy.Line line, MediaPlayer failedPlayer,
                                 int what, int extra) {
        if (failedPlayer == voicePlayer && generation == token) {
            stopVoice();
            scheduleFallback(line, token);
        }
        // Returning true tells MediaPlayer the error is handled, so the completion listener is not
        // called as well.
        return true;
    }

    private void scheduleFallback(YeGongCopy.Line line, int token) {
        speech.speak(YeGongCopy.textOf(line), () -> markLineDone(token, line));
    }

    private void markLineDone(int token, YeGongCopy.Line line) {
        // Speech can finish after pause or after another line started; these checks drop such late
        // callbacks.
        if (finished || paused || generation != token || currentLine != line) return;
        lineDone = true;
    }

    void playSfx(YeGongStoryEngine.Fx effect) {
        if (finished || paused) return;
        audio.playSound("yegong_sfx_" + effect.name().toLowerCase(Locale.US), 0.6f);
    }

    boolean isLineDone(YeGongCopy.Line line) {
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
        // pause released the voice player, so an unfinished line restarts from its beginning.
        if (currentLine != null && !lineDone) playLine(currentLine);
    }

    private void startMusic() {
        stopMusic();
        // The old player is always released first, so toggling sound off silences music and
        // toggling it on restarts the current track.
        if (finished || paused || !soundEnabled || currentMusic == null) return;
        MediaPlayer player = audio.openMusicPlayer("audio",
                "yegong_bgm_" + currentMusic.name().toLowerCase(Locale.US));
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
                // Listeners are cleared before release so a released player cannot call back into
                // this object.
                release.setOnCompletionListener(null);
                release.setOnErrorListener(null);
                release.release();
            } catch (RuntimeException ignored) {
                // Ignore.
            }
        }
    }
}
