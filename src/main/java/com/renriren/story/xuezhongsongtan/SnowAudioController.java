/*
 * Coordinates narration clips, looping background music and sound effects for the story screen.
 * playColor and playLine stop current speech and any voice clip, then start a MediaPlayer clip,
 * falling back to text-to-speech when no player opens or starting it throws. playLine passes a
 * completion callback tagged with the generation counter, so a callback arriving after pause,
 * destroy or a newer clip is ignored. pause releases voice and music; resume restarts the music
 * and replays a line that had not finished. Music obeys a stored sound preference that toggleSound
 * flips and persists, and after destroy the play methods return early.
 */
package com.renriren.story.xuezhongsongtan;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class SnowAudioController {
    private final StoryAudioPlayer sfxCache;
    private final StorySpeaker speech;
    private final Context appContext;
    private MediaPlayer voicePlayer;
    private MediaPlayer bgmPlayer;
    private XueZhongStoryEngine.Music currentMusic;
    private XueZhongCopy.Line currentLine;
    private XueZhongCopy.Line lastLine;
    /**
     * Bumped by every new clip, pause and destroy; a line's completion only counts if the token it
     * captured still equals this value.
     */
    private int generation;
    /**
     * -1 means no color clip is the replay target; playLine resets it so replay prefers the line.
     */
    private int colorIndex = -1;
    private boolean paused;
    private boolean destroyed;
    private boolean soundEnabled;
    private boolean lineFinished;

    SnowAudioController(Context context) {
        appContext = context.getApplicationContext();
        sfxCache = new StoryAudioPlayer(appContext, "xuezhongsongtan");
        speech = new StorySpeaker(appContext);
        soundEnabled = PlaybackPreferences.isBackgroundMusicEnabled(appContext);
        for (XueZhongStoryEngine.Cue cue : XueZhongStoryEngine.Cue.values()) {
            // Locale.US keeps the lowercased asset names independent of the device locale, so the
            // same keys are built here and in playSfx.
            sfxCache.preloadSfx("snow_sfx_" + cue.name().toLowerCase(Locale.US));
        }
    }

    void playColor(int index) {
        if (destroyed) return;
        colorIndex = index;
        // Clearing lastLine makes replay fall through to the color branch.
        lastLine = null;
        currentLine = null;
        generation++;
        // No completion callback is passed, so a color clip never sets lineFinished.
        playClip("audio", "snow_color_" + index, XueZhongCopy.COLOR_NAMES[index], null);
    }

    void playLine(XueZhongCopy.Line line) {
        if (destroyed) return;
        currentLine = line;
        lastLine = line;
        colorIndex = -1;
        lineFinished = false;
        // Captured by the lambda; a later call that increments generation makes this token stale.
        int token = ++generation;
        playClip("copy", "snow_voice_" + line.name().toLowerCase(Locale.US), XueZhongCopy.lineText(line),
            () -> markLineFinished(token, line));
    }

    void playMusic(XueZhongStoryEngine.Music music) {
        if (destroyed) return;
        // Skips restarting music already playing; resume and toggleSound null currentMusic first
        // to force a restart.
        if (currentMusic == music && bgmPlayer != null) return;
        currentMusic = music;
        releaseBgm();
        // currentMusic stays set even when paused or muted, which is what lets resume and
        // toggleSound start it later.
        if (paused || !soundEnabled) return;
        MediaPlayer player = sfxCache.openMusicPlayer("audio", "snow_bgm_" + music.name().toLowerCase(Locale.US));
        if (player == null) return;
        try {
            bgmPlayer = player;
            player.setLooping(true);
            player.setVolume(0.13f, 0.13f);
            player.start();
        } catch (RuntimeException ignored) {
            releaseBgm();
        }
    }

    void playSfx(XueZhongStoryEngine.Cue cue) {
        if (!paused && !destroyed) {
            sfxCache.playSound("snow_sfx_" + cue.name().toLowerCase(Locale.US), 0.50f);
        }
    }

    void pause() {
        if (paused) return;
        paused = true;
        // Makes the interrupted line's pending completion stale, so it cannot mark the line
        // finished.
        generation++;
        speech.stop();
        releaseVoice();
        releaseBgm();
    }

    void resume() {
        if (!paused) return;
        paused = false;
        XueZhongStoryEngine.Music music = currentMusic;
        if (music != null) {
            currentMusic = null;
            playMusic(music);
        }
        // The line restarts from its beginning, not from where it was paused.
        if (currentLine != null && !lineFinished) {
            playLine(currentLine);
        }
    }

    void replay() {
        if (lastLine != null) {
            playLine(lastLine);
        } else if (colorIndex >= 0) {
            playColor(colorIndex);
        }
    }

    boolean isLineFinished(XueZhongCopy.Line line) {
        // Only true for the line most recently started, and only once its clip or speech
        // completed.
        return currentLine == line && lineFinished;
    }

    boolean isSoundEnabled() {
        return soundEnabled;
    }

    void toggleSound() {
        soundEnabled = !soundEnabled;
        PlaybackPreferences.setBackgroundMusicEnabled(appContext, soundEnabled);
        if (!soundEnabled) {
            releaseBgm();
        } else if (currentMusic != null) {
            XueZhongStoryEngine.Music music = currentMusic;
            currentMusic = null;
            playMusic(music);
        }
    }

    void destroy() {
        destroyed = true;
        generation++;
        speech.stop();
        releaseVoice();
        releaseBgm();
        speech.shutdown();
        sfxCache.release();
    }

    private void playClip(String category, String code, String fallbackText, Runnable onDone) {
        speech.stop();
        releaseVoice();
        MediaPlayer player = sfxCache.openMusicPlayer(category, code);
        if (player != null) {
            try {
                voicePlayer = player;
                // The completed player is passed along so onPlayerCompleted can tell a current
                // clip from a replaced one.
                player.setOnCompletionListener(done -> onPlayerCompleted(onDone, done));
                player.start();
                return;
            } catch (RuntimeException ignored) {
                releaseVoice();
            }
        }
        // onDone is null for color clips.
        speech.speak(fallbackText, onDone);
    }

    private void onPlayerCompleted(Runnable onDone, MediaPlayer completed) {
        // A completion from a player already released and replaced is ignored.
        if (voicePlayer != completed) return;
        releaseVoice();
        if (onDone != null) onDone.run();
    }

    private void markLineFinished(int token, XueZhongCopy.Line line) {
        if (token != generation || destroyed || paused || currentLine != line) return;
        lineFinished = true;
    }

    private void releaseVoice() {
        MediaPlayer player = voicePlayer;
        if (player == null) return;
        voicePlayer = null;
        try {
            // The listener is cleared before release so the released player no longer refers to
            // this controller.
            player.setOnCompletionListener(null);
            player.release();
        } catch (RuntimeException ignored) {
        }
    }

    private void releaseBgm() {
        MediaPlayer player = bgmPlayer;
        if (player == null) return;
        bgmPlayer = null;
        try {
            player.release();
        } catch (RuntimeException ignored) {
        }
    }
}
