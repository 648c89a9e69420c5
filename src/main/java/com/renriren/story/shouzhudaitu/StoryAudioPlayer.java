/*
 * Plays this story's narration lines, sound effects and looping background music. When a voice
 * clip cannot be opened or started, or it reports an error, it falls back to text-to-speech. Every
 * new line, pause and destroy increments a token, and each playback callback checks it so that
 * work from superseded requests is ignored. pause releases all players, and resume restarts the
 * music and replays the current line if it had not finished. After destroy, no line, effect or
 * music plays again.
 */
package com.renriren.story.shouzhudaitu;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class StoryAudioPlayer {
    private final Context context;
    private final com.renriren.story.StoryAudioPlayer assets;
    private final StorySpeaker speech;
    private MediaPlayer musicPlayer;
    private MediaPlayer voicePlayer;
    private ShouZhuStoryEngine.Music currentMusic;
    private ShouZhuCopy.Line currentLine;
    private boolean soundEnabled;
    private boolean paused;
    private boolean destroyed;
    private boolean lineFinished;
    /**
     * Increments on each request and on pause or destroy. Callbacks carry the value they were
     * started with.
     */
    private int token;

    StoryAudioPlayer(Context context) {
        this.context = context.getApplicationContext();
        soundEnabled = PlaybackPreferences.isBackgroundMusicEnabled(this.context);
        assets = new com.renriren.story.StoryAudioPlayer(this.context, "shouzhudaitu");
        speech = new StorySpeaker(this.context);
        for (ShouZhuStoryEngine.Fx effect : ShouZhuStoryEngine.Fx.values()) {
            assets.preloadSfx("shouzhu_sfx_" + effect.name().toLowerCase(Locale.US));
        }
    }

    void playLine(final ShouZhuCopy.Line line) {
        if (destroyed) {
            return;
        }
        currentLine = line;
        lineFinished = false;
        // The player and speech callbacks capture this value, so a later call to playLine
        // invalidates them.
        final int requestToken = ++token;
        speech.stop();
        releaseVoice();

        // Color lines load from the audio folder named by the line. All other lines load from the
        // copy folder with a voice prefix.
        String dir = ShouZhuCopy.isColorLine(line) ? "audio" : "copy";
        String asset = ShouZhuCopy.isColorLine(line)
                ? "shouzhu_" + line.name().toLowerCase(Locale.US)
                : "shouzhu_voice_" + line.name().toLowerCase(Locale.US);

        MediaPlayer player = assets.openMusicPlayer(dir, asset);
        if (player == null) {
            scheduleFallback(line, requestToken);
            return;
        }

        voicePlayer = player;
        try {
            player.setOnCompletionListener(mp -> onVoiceCompleted(requestToken, line, mp));
            player.setOnErrorListener((mp, what, extra) -> onVoiceError(requestToken, line, mp, what, extra));
            player.start();
        } catch (RuntimeException ignored) {
            releaseVoice();
            scheduleFallback(line, requestToken);
        }
    }

    private void scheduleFallback(final ShouZhuCopy.Line line, final int requestToken) {
        speech.speak(ShouZhuCopy.textFor(line), () -> markLineDone(requestToken, line));
    }

    private void markLineDone(int requestToken, ShouZhuCopy.Line line) {
        // The line counts as finished only for the latest, unpaused request on the same line.
        if (destroyed || paused || requestToken != token || currentLine != line) {
            return;
        }
        lineFinished = true;
    }

    private void onVoiceCompleted(int requestToken, ShouZhuCopy.Line line, MediaPlayer mp) {
        // A completion from a player that was already replaced is ignored entirely.
        if (mp != voicePlayer) {
            return;
        }
        if (!destroyed && !paused && requestToken == token && currentLine == line) {
            lineFinished = true;
        }
        releaseVoice();
    }

    private boolean onVoiceError(int requestToken, ShouZhuCopy.Line line, MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not also fire the
        // completion listener.
        if (mp != voicePlayer || requestToken != token) {
            return true;
        }
        releaseVoice();
        scheduleFallback(line, requestToken);
        return true;
    }

    private void releaseVoice() {
        MediaPlayer player = voicePlayer;
        // The field is cleared before release, so any path that runs during release finds no
        // player.
        voicePlayer = null;
        if (player == null) {
            return;
        }
        try {
            // The listeners are removed first, so a released player cannot report back.
            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            player.release();
        } catch (RuntimeException ignored) {
        }
    }

    boolean isLineFinished(ShouZhuCopy.Line line) {
        return currentLine == line && lineFinished;
    }

    void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        // The increment makes any pending speech completion fail its token check.
        token++;
        releaseVoice();
        releaseMusic();
        speech.shutdown();
        assets.release();
    }

    void playSfx(ShouZhuStoryEngine.Fx fx) {
        if (paused || destroyed) {
            return;
        }
        assets.playSound("shouzhu_sfx_" + fx.name().toLowerCase(Locale.US), 0.66f);
    }

    void playMusic(ShouZhuStoryEngine.Music music) {
        // Music is restarted only when no player exists, for example after sound was disabled or
        // after a pause.
        if (destroyed || (music == currentMusic && musicPlayer != null)) {
            return;
        }
        currentMusic = music;
        startMusic();
    }

    void toggleSound() {
        soundEnabled = !soundEnabled;
        PlaybackPreferences.setBackgroundMusicEnabled(context, soundEnabled);
        if (!soundEnabled) {
            releaseMusic();
        } else {
            startMusic();
        }
    }

    boolean isSoundEnabled() {
        return soundEnabled;
    }

    void pause() {
        if (paused) {
            return;
        }
        paused = true;
        // Because markLineDone ignores calls while paused, lineFinished stays false, and resume
        // replays the interrupted line from the start.
        token++;
        speech.stop();
        releaseVoice();
        releaseMusic();
    }

    void resume() {
        if (!paused) {
            return;
        }
        paused = false;
        startMusic();
        if (currentLine != null && !lineFinished) {
            playLine(currentLine);
        }
    }

    void replay() {
        if (currentLine != null) {
            playLine(currentLine);
        }
    }

    private void startMusic() {
        releaseMusic();
        // currentMusic stays set even while sound is off, so toggling sound back on starts the
        // right track.
        if (destroyed || paused || !soundEnabled || currentMusic == null) {
            return;
        }
        MediaPlayer player = assets.openMusicPlayer("audio", "shouzhu_bgm_" + currentMusic.name().toLowerCase(Locale.US));
        if (player == null) {
            return;
        }
        try {
            musicPlayer = player;
            player.setLooping(true);
            // The music plays quietly so narration stays audible.
            player.setVolume(0.14f, 0.14f);
            player.start();
        } catch (RuntimeException ignored) {
            releaseMusic();
        }
    }

    private void releaseMusic() {
        MediaPlayer player = musicPlayer;
        musicPlayer = null;
        if (player == null) {
            return;
        }
        try {
            player.release();
        } catch (RuntimeException ignored) {
        }
    }
}
