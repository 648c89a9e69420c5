/*
 * Plays narration lines and looping background music for the story. Each line first tries a
 * recorded clip in a MediaPlayer and falls back to text-to-speech if there is no clip, the clip
 * fails to start or the clip reports an error. The music is turned down while a line is heard. A
 * generation counter goes up with every new line, pause and destroy, and each callback carries the
 * value from its start, so callbacks from interrupted playback do nothing. Pause releases both
 * players, resume restarts the music and plays an unfinished line again, and destroy is final.
 */
package com.renriren.story.nuwabutian;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class NuWaStoryAudio {
    private final Context appContext;
    private final StoryAudioPlayer audio;
    private final StorySpeaker voice;
    private MediaPlayer voicePlayer;
    private MediaPlayer musicPlayer;
    /**
     * currentLine and lineDone together record whether the most recent line was heard to the end,
     * which replayLine, resume and isLineDone rely on.
     */
    private NuWaCopy.Line currentLine;
    /**
     * Holds the chosen track even while music is off or paused, so startMusic can reopen it later.
     */
    private NuWaStoryEngine.Music music;
    private boolean paused;
    private boolean destroyed;
    private boolean musicEnabled;
    private boolean lineDone;
    // Bumped whenever playback is interrupted so that stale callbacks are ignored.
    private int generation;

    NuWaStoryAudio(Context context) {
        appContext = context.getApplicationContext();
        musicEnabled = PlaybackPreferences.isBackgroundMusicEnabled(appContext);
        audio = new StoryAudioPlayer(appContext, "nuwabutian");
        voice = new StorySpeaker(appContext);
        for (NuWaStoryEngine.Fx fx : NuWaStoryEngine.Fx.values()) {
            audio.preloadSfx("nuwabutian_sfx_" + fx.name().toLowerCase(Locale.US));
        }
    }

    /**
     * Starts with a fresh token, so callbacks from the previous line are ignored. The music is
     * turned down to 0.055 until the line finishes and it returns to 0.14.
     */
    void playLine(NuWaCopy.Line line) {
        if (destroyed) return;
        currentLine = line;
        lineDone = false;
        int token = ++generation;
        voice.stop();
        releaseVoice();
        setMusicVolume(0.055f);
        String folder = NuWaCopy.isColorLine(line) ? "audio" : "copy";
        String stem = (NuWaCopy.isColorLine(line) ? "nuwabutian_" : "nuwabutian_voice_")
                + line.name().toLowerCase(Locale.US);
        MediaPlayer player = audio.openMusicPlayer(folder, stem);
        if (player != null) {
            try {
                voicePlayer = player;
                // The lambdas capture the token and the line, so each callback can check that it
                // still belongs to the current playback.
                player.setOnCompletionListener(done -> onVoiceCompleted(token, line, done));
                player.setOnErrorListener((error, what, extra) -> onVoiceError(token, line, error, what, extra));
                player.start();
                return;
            } catch (RuntimeException ignored) {
                // If start throws, the player is released and control falls through to speech with
                // the same token.
                releaseVoice();
            }
        }
        playFallback(line, token);
    }

    void replayLine() {
        if (currentLine != null) playLine(currentLine);
    }

    boolean isLineDone(NuWaCopy.Line line) {
        // The identity check keeps a line that finished earlier from counting once another line
        // has started.
        return currentLine == line && lineDone;
    }

    void playSfx(NuWaStoryEngine.Fx fx) {
        if (!paused && !destroyed) {
            audio.playSound("nuwabutian_sfx_" + fx.name().toLowerCase(Locale.US), 0.65f);
        }
    }

    void playMusic(NuWaStoryEngine.Music nextMusic) {
        // Asking again for the current track does nothing, so the music does not restart from the
        // beginning.
        if (destroyed || nextMusic == music) return;
        music = nextMusic;
        startMusic();
    }

    void toggleMusic() {
        musicEnabled = !musicEnabled;
        PlaybackPreferences.setBackgroundMusicEnabled(appContext, musicEnabled);
        if (!musicEnabled) releaseMusic();
        else startMusic();
    }

    boolean isMusicEnabled() {
        return musicEnabled;
    }

    void pause() {
        if (paused) return;
        paused = true;
        // Bumping the generation drops callbacks from the released clip or speech. lineDone stays
        // false, so resume plays the line again.
        generation++;
        voice.stop();
        releaseVoice();
        releaseMusic();
    }

    void resume() {
        if (!paused) return;
        paused = false;
        startMusic();
        if (currentLine != null && !lineDone) playLine(currentLine);
    }

    void destroy() {
        if (destroyed) return;
        destroyed = true;
        generation++;
        releaseVoice();
        releaseMusic();
        voice.shutdown();
        audio.release();
    }

    private void onVoiceCompleted(int token, NuWaCopy.Line line, MediaPlayer player) {
        // The line is marked done only when all four checks pass. The player is released either
        // way if it is still the current one.
        if (!destroyed && !paused && token == generation && currentLine == line) {
            lineDone = true;
            setMusicVolume(0.14f);
        }
        if (voicePlayer == player) releaseVoice();
    }

    private boolean onVoiceError(int token, NuWaCopy.Line line, MediaPlayer player, int what, int extra) {
        // An error on the current clip switches to speech under the same token, so the end of the
        // speech still marks the line done. Returning true tells MediaPlayer the error was
        // handled, so the completion listener is not called as well.
        if (token == generation && voicePlayer == player) {
            releaseVoice();
            playFallback(line, token);
        }
        return true;
    }

    private void playFallback(NuWaCopy.Line line, int token) {
        voice.speak(NuWaCopy.lineText(line), () -> onLineReady(token, line));
    }

    private void onLineReady(int token, NuWaCopy.Line line) {
        if (!destroyed && !paused && token == generation && currentLine == line) {
            lineDone = true;
            setMusicVolume(0.14f);
        }
    }

    private void startMusic() {
        // Releasing first means repeated calls never leave two looping players. The guard after it
        // turns this into a plain stop when music is off or paused.
        releaseMusic();
        if (destroyed || paused || !musicEnabled || music == null) return;
        MediaPlayer player = audio.openMusicPlayer("audio", "nuwabutian_bgm_"
                + music.name().toLowerCase(Locale.US));
        if (player == null) return;
        try {
            musicPlayer = player;
            player.setVolume(0.14f, 0.14f);
            player.setLooping(true);
            player.start();
        } catch (RuntimeException ignored) {
            releaseMusic();
        }
    }

    private void setMusicVolume(float volume) {
        if (musicPlayer != null) {
            try {
                musicPlayer.setVolume(volume, volume);
            } catch (RuntimeException ignored) {
            }
        }
    }

    private void releaseMusic() {
        // The field is cleared before release, so no reference is left even if release throws.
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
                // The listeners are detached before release, so the released player cannot call
                // back into this object.
                player.setOnCompletionListener(null);
                player.setOnErrorListener(null);
                player.release();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
