/*
 * Plays one story line at a time, either as a recorded voice clip or, when no clip opens or
 * starts, by speaking the line's description, alongside looping background music and one-shot
 * effects. A generation counter is bumped by playLine, pause and destroy; voice and speech
 * callbacks carry the token they began with and only set lineFinished while it still matches, so
 * callbacks from superseded or paused playback are ignored. Callers poll isLineFinished for the
 * current line. pause releases all players, and resume restarts the music and replays an
 * unfinished line from its start; after destroy, playLine, setMusic and playSfx do nothing.
 */
package com.renriren.story.yugongyishan;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class StoryAudioPlayer {
    private final Context context;
    private final com.renriren.story.StoryAudioPlayer soundBank;
    private final StorySpeaker speech;
    private MediaPlayer musicPlayer;
    private MediaPlayer sfxPlayer;
    private boolean musicEnabled;
    private boolean paused;
    private boolean disposed;
    private boolean lineFinished;
    /**
     * Incremented to invalidate every pending voice or speech callback.
     */
    private int generation;
    private YuGongCopy.Line currentLine;
    private YuGongStoryEngine.Music music;

    StoryAudioPlayer(Context context) {
        this.context = context.getApplicationContext();
        musicEnabled = PlaybackPreferences.isBackgroundMusicEnabled(this.context);
        soundBank = new com.renriren.story.StoryAudioPlayer(this.context, "yugongyishan");
        speech = new StorySpeaker(this.context);
        for (YuGongStoryEngine.Fx effect : YuGongStoryEngine.Fx.values()) {
            // Locale.US keeps the lowercased resource names independent of the device locale.
            soundBank.preloadSfx("yugong_sfx_" + effect.name().toLowerCase(Locale.US));
        }
    }

    void playLine(YuGongCopy.Line line) {
        if (disposed) {
            return;
        }
        currentLine = line;
        lineFinished = false;
        // Captured by the callbacks below; any later playLine, pause or destroy makes it stale.
        int token = ++generation;
        speech.stop();
        // The previous line's speech and voice are stopped first so two lines never overlap, and
        // releaseSfx also detaches that player's listeners.
        releaseSfx();
        // Color lines load from "audio" with the "yugong_" prefix; all others load from "copy"
        // with "yugong_voice_".
        String directory = YuGongCopy.isColor(line) ? "audio" : "copy";
        String fileName = (YuGongCopy.isColor(line) ? "yugong_" : "yugong_voice_")
                + line.name().toLowerCase(Locale.US);
        MediaPlayer voice = soundBank.openMusicPlayer(directory, fileName);
        if (voice != null) {
            // The voice occupies sfxPlayer, so releaseSfx and the source checks in the callbacks
            // apply to it.
            sfxPlayer = voice;
            try {
                voice.setOnCompletionListener(done -> onVoiceCompleted(token, line, done));
                voice.setOnErrorListener((source, what, extra) -> onVoiceError(token, line, source, what, extra));
                voice.start();
                return;
            } catch (RuntimeException ignored) {
                // A start failure frees the player and falls through to spoken text.
                releaseSfx();
            }
        }
        // With no voice file, or a voice that failed to start, the line ends when speech
        // finishes speaking its description.
        scheduleLineEnd(line, token);
    }

    private void onVoiceCompleted(int token, YuGongCopy.Line line, MediaPlayer source) {
        // Ignores a player that was already replaced or released.
        if (source != sfxPlayer) {
            return;
        }
        if (!disposed && !paused && token == generation && currentLine == line) {
            lineFinished = true;
        }
        // Released even when the line is not marked finished, e.g. after a pause.
        releaseSfx();
    }

    private boolean onVoiceError(int token, YuGongCopy.Line line, MediaPlayer source, int what, int extra) {
        if (source == sfxPlayer && token == generation) {
            releaseSfx();
            // Falls back to speech under the same token, so the line can still finish.
            scheduleLineEnd(line, token);
        }
        // Returning true marks the error handled, so MediaPlayer does not also call the completion
        // listener.
        return true;
    }

    private void scheduleLineEnd(YuGongCopy.Line line, int token) {
        speech.speak(YuGongCopy.describe(line), () -> markLineFinished(token, line));
    }

    private void markLineFinished(int token, YuGongCopy.Line line) {
        // The same guard as voice completion; a paused or superseded line never counts as
        // finished.
        if (!disposed && !paused && token == generation && currentLine == line) {
            lineFinished = true;
        }
    }

    boolean isLineFinished(YuGongCopy.Line line) {
        // False for any line other than the current one.
        return currentLine == line && lineFinished;
    }

    void pause() {
        if (paused) {
            return;
        }
        paused = true;
        generation++;
        speech.stop();
        releaseSfx();
        // The music field is kept so resume can reopen the same track.
        releaseMusic();
    }

    void resume() {
        if (!paused) {
            return;
        }
        paused = false;
        startMusic();
        // Players were released on pause, so an unfinished line restarts from its beginning under
        // a new token.
        if (currentLine != null && !lineFinished) {
            playLine(currentLine);
        }
    }

    void replay() {
        if (currentLine != null) {
            playLine(currentLine);
        }
    }

    void playSfx(YuGongStoryEngine.Fx effect) {
        if (!paused && !disposed) {
            soundBank.playSound("yugong_sfx_" + effect.name().toLowerCase(Locale.US), 0.66f);
        }
    }

    boolean isMusicEnabled() {
        return musicEnabled;
    }

    void toggleMusic() {
        musicEnabled = !musicEnabled;
        // The choice is saved to preferences, so later instances start with it.
        PlaybackPreferences.setBackgroundMusicEnabled(context, musicEnabled);
        if (musicEnabled) {
            startMusic();
        } else {
            releaseMusic();
        }
    }

    void setMusic(YuGongStoryEngine.Music nextMusic) {
        // The same track is reopened when its player is null, e.g. after music was off or failed
        // to start.
        if (disposed || (music == nextMusic && musicPlayer != null)) {
            return;
        }
        music = nextMusic;
        startMusic();
    }

    void destroy() {
        if (disposed) {
            return;
        }
        disposed = true;
        generation++;
        releaseSfx();
        releaseMusic();
        speech.shutdown();
        soundBank.release();
    }

    private void startMusic() {
        // Releasing first guarantees at most one music player exists.
        releaseMusic();
        if (disposed || paused || !musicEnabled || music == null) {
            return;
        }
        MediaPlayer mediaPlayer = soundBank.openMusicPlayer("audio",
                "yugong_bgm_" + music.name().toLowerCase(Locale.US));
        if (mediaPlayer == null) {
            return;
        }
        try {
            musicPlayer = mediaPlayer;
            mediaPlayer.setLooping(true);
            mediaPlayer.setVolume(0.14f, 0.14f);
            mediaPlayer.start();
        } catch (RuntimeException ignored) {
            releaseMusic();
        }
    }

    private void releaseMusic() {
        MediaPlayer player = musicPlayer;
        // The field is cleared before release, so a throwing release leaves no stale reference.
        musicPlayer = null;
        if (player != null) {
            try {
                player.release();
            } catch (RuntimeException ignored) {
            }
        }
    }

    private void releaseSfx() {
        MediaPlayer player = sfxPlayer;
        sfxPlayer = null;
        if (player != null) {
            try {
                // Listeners are detached before release so no callback arrives for a freed player.
                player.setOnCompletionListener(null);
                player.setOnErrorListener(null);
                player.release();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
