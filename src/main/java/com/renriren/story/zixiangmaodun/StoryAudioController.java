/*
 * Plays narration lines and color-name clips through one foreground MediaPlayer, and speaks the
 * text with StorySpeaker when a clip cannot be opened or started. It also plays preloaded sound
 * effects and loops a single background track. playLine, playColor and pauseAll each bump a
 * generation counter, so a completion from an older clip cannot mark the current line finished.
 * pauseAll releases both players but keeps lastLine and bgmName; resumeAll then restarts the track
 * and replays an unfinished line. After dispose, every play method returns early.
 */
package com.renriren.story.zixiangmaodun;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

/** 自相矛盾故事的配音、音效与背景音乐播放。 */
final class StoryAudioController {
    private final Context appContext;
    private final StorySpeaker fallbackSpeaker;
    private final StoryAudioPlayer audioCache;
    private MediaPlayer currentPlayer;
    private MediaPlayer bgmPlayer;
    /**
     * Captured as a token by playLine's completion callback; any later line, color or pause makes
     * that token stale.
     */
    private int generation;
    private boolean disposed;
    private boolean musicEnabled;
    private boolean paused;
    private String pendingText;
    /**
     * Tells replayCurrent whether to replay a line or a color; playColor clears it so the color
     * wins.
     */
    private ZiXiangCopy.Line currentLine;
    private ZiXiangCopy.Line lastLine;
    /**
     * Set only by the completion callback of the most recent line, and reset whenever a new line
     * or color starts.
     */
    private boolean lineFinished;
    /**
     * Records the requested track even when nothing plays, because music is off or playback is
     * paused. Empty means no track was requested yet, and callers then substitute "market".
     */
    private String bgmName = "";

    StoryAudioController(Context context) {
        appContext = context.getApplicationContext();
        fallbackSpeaker = new StorySpeaker(appContext);
        audioCache = new StoryAudioPlayer(appContext, "zixiangmaodun");
        musicEnabled = PlaybackPreferences.isBackgroundMusicEnabled(appContext);
        // Uses the same lowercased name pattern as playSfx, so every cue played there has been
        // preloaded. Locale.US keeps lowercasing independent of the device language.
        for (ZiXiangStoryEngine.Cue cue : ZiXiangStoryEngine.Cue.values()) {
            audioCache.preloadSfx("zixiang_sfx_" + cue.name().toLowerCase(Locale.US));
        }
    }

    void playLine(ZiXiangCopy.Line line) {
        if (disposed) return;
        currentLine = line;
        pendingText = null;
        lastLine = line;
        lineFinished = false;
        // Example: playLine(A) takes token 5 and a playColor call raises generation to 6, so A's
        // late completion sees 5 != 6 and is ignored.
        final int token = ++generation;
        playWithFallback("copy", "zixiang_voice_" + line.name().toLowerCase(Locale.US),
                ZiXiangCopy.textFor(line), () -> {
                    // A completion that arrives while paused leaves lineFinished false, which is
                    // what lets resumeAll replay the line.
                    if (disposed || paused || token != generation || lastLine != line) return;
                    lineFinished = true;
                });
    }

    void playColor(int colorIndex) {
        // Indexes outside colorNames are ignored silently.
        if (disposed || colorIndex < 0 || colorIndex >= ZiXiangCopy.colorNames.length) return;
        pendingText = ZiXiangCopy.colorNames[colorIndex];
        currentLine = null;
        lastLine = null;
        lineFinished = false;
        // Invalidates any pending line completion. Colors pass no callback, so they never set
        // lineFinished.
        generation++;
        playWithFallback("audio", "zixiang_color_" + colorIndex, pendingText, null);
    }

    void playSfx(ZiXiangStoryEngine.Cue cue) {
        if (!disposed && !paused) audioCache.playSound("zixiang_sfx_" + cue.name().toLowerCase(Locale.US), 0.55f);
    }

    boolean isLineActive(ZiXiangCopy.Line line) {
        return lastLine == line && lineFinished;
    }

    void pauseAll() {
        paused = true;
        // Makes an in-flight completion stale, so pausing mid-line keeps the line unfinished for
        // resumeAll.
        generation++;
        fallbackSpeaker.stop();
        releaseCurrent();
        releaseBgm();
    }

    void resumeAll() {
        paused = false;
        String name = bgmName;
        bgmName = "";  // 强制重起当前配乐
        playBgm(name.isEmpty() ? "market" : name);
        ZiXiangCopy.Line resume = lastLine;
        // Replays from the start. A color clip that was interrupted is not resumed.
        if (resume != null && !lineFinished) playLine(resume);
    }

    void dispose() {
        if (disposed) return;
        // Runs before disposed is set; pauseAll does not check the flag. A second dispose returns
        // at the guard above.
        pauseAll();
        disposed = true;
        fallbackSpeaker.shutdown();
        audioCache.release();
    }

    boolean isSpeaking() {
        if (disposed) return false;
        try {
            // isPlaying can throw on a player in a bad state. That case counts as not playing, and
            // the speaker is asked instead.
            if (currentPlayer != null && currentPlayer.isPlaying()) return true;
        } catch (RuntimeException ignored) {
        }
        return fallbackSpeaker.isSpeaking();
    }

    /** 重播当前句子或最近一次颜色语音。 */
    void replayCurrent() {
        if (currentLine != null) {
            playLine(currentLine);
        } else if (pendingText != null) {
            // Recovers the index by matching text; with duplicate names the first match wins.
            for (int i = 0; i < ZiXiangCopy.colorNames.length; i++) {
                if (ZiXiangCopy.colorNames[i].equals(pendingText)) {
                    playColor(i);
                    return;
                }
            }
        }
    }

    void playBgm(String cueName) {
        // Repeating the same name is a no-op only while a player exists. After a pause, music off
        // or a failed open, the same name retries.
        if (disposed || (cueName.equals(bgmName) && bgmPlayer != null)) return;
        // Recorded before the pause and music checks, so a later resume or toggle knows which
        // track to start.
        bgmName = cueName;
        releaseBgm();
        if (paused || !musicEnabled) return;

        MediaPlayer player = audioCache.openMusicPlayer("audio", "zixiang_bgm_" + bgmName);
        if (player == null) return;
        try {
            // Assigned before start so the catch can release it through releaseBgm.
            bgmPlayer = player;
            player.setLooping(true);
            player.setVolume(0.12f, 0.12f);
            player.start();
        } catch (RuntimeException ignored) {
            releaseBgm();
        }
    }

    void toggleMusic() {
        musicEnabled = !musicEnabled;
        // Persists the choice, so the next controller reads it in its constructor.
        PlaybackPreferences.setBackgroundMusicEnabled(appContext, musicEnabled);
        if (!musicEnabled) {
            releaseBgm();
        } else {
            String resume = bgmName;
            bgmName = "";
            playBgm(resume.isEmpty() ? "market" : resume);
        }
    }

    boolean isMusicEnabled() {
        return musicEnabled;
    }

    private void playWithFallback(String directory, String resourceName, String fallbackText, Runnable completion) {
        // Stops both voice sources first, so at most one narration is audible.
        fallbackSpeaker.stop();
        releaseCurrent();
        MediaPlayer player = audioCache.openMusicPlayer(directory, resourceName);
        if (player != null) {
            try {
                // Assigned before start so the catch releases it. The listener routes completion
                // through onPlayerDone.
                currentPlayer = player;
                player.setOnCompletionListener(done -> onPlayerDone(completion, done));
                player.start();
                return;
            } catch (RuntimeException exception) {
                releaseCurrent();
            }
        }
        // Reached when the clip is missing or fails to start; the same completion runs after
        // speech, or nothing runs for colors.
        fallbackSpeaker.speak(fallbackText, completion);
    }

    private void onPlayerDone(Runnable completion, MediaPlayer done) {
        // Ignores completions from a player that has already been replaced or released.
        if (currentPlayer != done) return;
        releaseCurrent();
        if (completion != null) completion.run();
    }

    private void releaseCurrent() {
        MediaPlayer player = currentPlayer;
        if (player == null) return;
        currentPlayer = null;
        try {
            // Detaching the listener keeps a released player from reaching onPlayerDone.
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
