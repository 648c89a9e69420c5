/*
 * Plays all sound for the straw-boat story scene: one looping background track, one narration line
 * at a time, a short spoken color cue, and preloaded sound effects. Narration and color cues first
 * try a bundled MediaPlayer clip and fall back to text-to-speech, through two separate
 * StorySpeaker instances, when no clip opens, start throws, or the player reports an error. A line
 * counts as finished only when its clip completes or its speech callback fires while it is still
 * the current line; callers read this through isLineFinished. pause and resume tear down and
 * rebuild the players, and after destroy no call starts playback.
 */
package com.renriren.story.caochuanjiejian;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class AudioController {
    private final Context appContext;
    private final StoryAudioPlayer soundBank;
    private final StorySpeaker lineSpeech;
    private final StorySpeaker colorSpeech;
    private MediaPlayer bgmPlayer;
    private MediaPlayer voicePlayer;
    private MediaPlayer ambientPlayer;
    private boolean released;
    private boolean musicEnabled;
    private boolean paused;
    /**
     * Set only when the current line's audio has played to its end; each playLine clears it, and
     * it is never set while paused or after destroy.
     */
    private boolean lineReady;
    // Tokens are bumped whenever playback is superseded, so stale callbacks are ignored.
    private int voiceToken;
    private int ambientToken;
    /**
     * Kept so startBgm can reopen the track after resume or a music toggle.
     */
    private CaoChuanStoryEngine.Music currentMusic;
    /**
     * Kept so resume and replayLine can restart the line.
     */
    private CaoChuanCopy.Line currentLine;

    AudioController(Context context) {
        // The application context outlives any single activity and is used for assets, speech and
        // preferences.
        appContext = context.getApplicationContext();
        musicEnabled = PlaybackPreferences.isBackgroundMusicEnabled(appContext);
        soundBank = new StoryAudioPlayer(appContext, "caochuanjiejian");
        lineSpeech = new StorySpeaker(appContext);
        colorSpeech = new StorySpeaker(appContext);
        // Preloads one sample per Fx value under the same name playEffect builds, for example DRUM
        // becomes "caochuan_sfx_drum".
        for (CaoChuanStoryEngine.Fx effect : CaoChuanStoryEngine.Fx.values()) {
            soundBank.preloadSfx("caochuan_sfx_" + effect.name().toLowerCase(Locale.US));
        }
    }

    void playAmbient(int color) {
        // For an out-of-range color, or while paused or destroyed, nothing plays, not even the
        // speech fallback.
        if (color < 0 || color >= CaoChuanCopy.COLOR_NAMES.length
                || released || paused) {
            return;
        }
        // The captured token lets the error callback tell whether a newer cue has replaced this
        // one.
        int token = ++ambientToken;
        colorSpeech.stop();
        releaseAmbient();
        MediaPlayer player = soundBank.openMusicPlayer(
                "audio", "caochuan_color_v2_" + color);
        if (player != null) {
            ambientPlayer = player;
            try {
                // A clip that plays through is only released; no speech follows it.
                player.setOnCompletionListener(done -> onAmbientCompletion(done));
                player.setOnErrorListener((source, what, extra) ->
                        onAmbientError(token, color, source, what, extra));
                player.start();
                return;
            } catch (RuntimeException exception) {
                releaseAmbient();
            }
        }
        // Reached when no clip opened or start threw; the color name is spoken instead.
        scheduleAmbientEnd(color, token);
    }

    void setMusic(CaoChuanStoryEngine.Music music) {
        if (released) return;
        currentMusic = music;
        // startBgm releases first, so this restarts the track from its beginning even when the
        // value is unchanged.
        startBgm();
    }

    void playLine(CaoChuanCopy.Line line) {
        if (released) return;
        currentLine = line;
        lineReady = false;
        int token = ++voiceToken;
        // A new line supersedes any pending voice callback and also any color cue.
        ++ambientToken;
        colorSpeech.stop();
        releaseAmbient();
        lineSpeech.stop();
        releaseVoice();
        // While paused the line is only recorded; resume plays it because lineReady stays false.
        if (paused) return;
        String voice = "caochuan_voice_"
                + line.name().toLowerCase(Locale.US);
        MediaPlayer player = soundBank.openMusicPlayer("copy", voice);
        if (player != null) {
            voicePlayer = player;
            try {
                player.setOnCompletionListener(done ->
                        onVoiceCompletion(token, done));
                player.setOnErrorListener((source, what, extra) ->
                        onVoiceError(token, line, source, what, extra));
                player.start();
                return;
            } catch (RuntimeException exception) {
                releaseVoice();
            }
        }
        // Fallback: the line's text is spoken, and the speech callback marks it ready.
        scheduleVoiceEnd(line, token);
    }

    void playEffect(CaoChuanStoryEngine.Fx effect) {
        if (released || paused) return;
        soundBank.playSound("caochuan_sfx_"
                        + effect.name().toLowerCase(Locale.US),
                effect == CaoChuanStoryEngine.Fx.DRUM ? 0.49f : 0.67f);
    }

    void toggleMusic() {
        musicEnabled = !musicEnabled;
        PlaybackPreferences.setBackgroundMusicEnabled(appContext, musicEnabled);
        // Turning music off stops it at once, because startBgm releases before checking the flag;
        // turning it on restarts the current track.
        startBgm();
    }

    boolean isMusicEnabled() {
        return musicEnabled;
    }

    void pause() {
        paused = true;
        // Bumping both tokens makes any callback already queued for the released players or speech
        // do nothing.
        ++voiceToken;
        ++ambientToken;
        lineSpeech.stop();
        colorSpeech.stop();
        releaseAmbient();
        releaseVoice();
        releaseBgm();
    }

    void resume() {
        if (!paused) return;
        paused = false;
        startBgm();
        // A line that finished before the pause is not replayed; an unfinished one restarts from
        // its beginning.
        if (currentLine != null && !lineReady) playLine(currentLine);
    }

    void replayLine() {
        CaoChuanCopy.Line line = currentLine;
        if (line != null) playLine(line);
    }

    boolean isLineFinished(CaoChuanCopy.Line line) {
        return line == currentLine && lineReady;
    }

    void destroy() {
        // Repeated calls do nothing, so speakers and the sound bank are shut down only once.
        if (released) return;
        released = true;
        ++voiceToken;
        ++ambientToken;
        lineSpeech.shutdown();
        colorSpeech.shutdown();
        releaseAmbient();
        releaseVoice();
        releaseBgm();
        soundBank.release();
    }

    private void startBgm() {
        // Releasing first keeps at most one background player alive.
        releaseBgm();
        if (released || paused || !musicEnabled || currentMusic == null) return;
        String track = "caochuan_bgm_"
                + currentMusic.name().toLowerCase(Locale.US);
        MediaPlayer player = soundBank.openMusicPlayer(
                "audio", track);
        if (player == null) return;
        try {
            bgmPlayer = player;
            player.setLooping(true);
            player.setVolume(0.13f, 0.13f);
            player.start();
        } catch (RuntimeException exception) {
            releaseBgm();
        }
    }

    private void scheduleVoiceEnd(CaoChuanCopy.Line line, int token) {
        lineSpeech.speak(CaoChuanCopy.messageFor(line),
                () -> markLineReady(token, line));
    }

    private void scheduleAmbientEnd(int color, int token) {
        if (released || paused || token != ambientToken) return;
        // The empty callback means a color cue has no completion state.
        colorSpeech.speak(CaoChuanCopy.COLOR_NAMES[color], () -> {
        });
    }

    private void markLineReady(int token, CaoChuanCopy.Line line) {
        // All four checks stop speech from a superseded, paused or destroyed line from marking the
        // new one ready.
        if (token == voiceToken && !released && !paused
                && line == currentLine) {
            lineReady = true;
        }
    }

    private void onVoiceCompletion(int token, MediaPlayer player) {
        if (token == voiceToken && !paused && !released && player == voicePlayer) {
            lineReady = true;
        }
        releaseVoice();
    }

    private boolean onVoiceError(int token, CaoChuanCopy.Line line,
                                 MediaPlayer player, int what, int extra) {
        if (token == voiceToken && player == voicePlayer) {
            releaseVoice();
            scheduleVoiceEnd(line, token);
        }
        // Returning true tells MediaPlayer the error is handled, so its completion listener is not
        // called as well; only the speech fallback decides readiness.
        return true;
    }

    private void onAmbientCompletion(MediaPlayer player) {
        if (player == ambientPlayer) {
            releaseAmbient();
        }
    }

    private boolean onAmbientError(int token, int color, MediaPlayer player,
                                   int what, int extra) {
        if (player == ambientPlayer && token == ambientToken) {
            releaseAmbient();
            scheduleAmbientEnd(color, token);
        }
        return true;
    }

    private void releaseAmbient() {
        MediaPlayer player = ambientPlayer;
        // The field is cleared before release, so later calls see no player even if release
        // throws.
        ambientPlayer = null;
        if (player != null) {
            try {
                // Listeners are removed first so the released player can no longer call back into
                // this controller.
                player.setOnCompletionListener(null);
                player.setOnErrorListener(null);
                player.release();
            } catch (RuntimeException ignored) {
            }
        }
    }

    private void releaseBgm() {
        MediaPlayer player = bgmPlayer;
        bgmPlayer = null;
        if (player != null) {
            try {
                // The background player has no listeners to remove, since startBgm never sets any.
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
                player.setOnCompletionListener(null);
                player.setOnErrorListener(null);
                player.release();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
