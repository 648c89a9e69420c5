/*
 * Drives the story's audio: a looping background track in musicPlayer, short cue sounds through
 * the preloaded sfxBank, and narration clips in sfxPlayer that fall back to the speaker when no
 * asset opens. Narration starts from playText or playCopyLine. Each of these bumps generation, so
 * a completion callback from an older line, or one arriving after pause or destroy, cannot mark
 * the current line finished. pause releases music and narration but keeps music, activeLine and
 * lineFinished, so resume can reopen the track and restart an unfinished line. destroy sets
 * released, after which every play method returns at once.
 */
package com.renriren.story.xiaomaguohe;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;
import com.renriren.story.xiaomaguohe.XiaoMaStoryEngine.Cue;
import com.renriren.story.xiaomaguohe.XiaoMaStoryEngine.Music;

import java.util.Locale;

final class AudioController {
    private final Context appContext;
    private final StoryAudioPlayer sfxBank;
    private final StorySpeaker voiceSpeaker;
    private MediaPlayer musicPlayer;
    private MediaPlayer sfxPlayer;
    private boolean soundEnabled;
    private boolean released;
    private boolean paused;
    private String lastText;
    private XiaoMaCopy.Line copyLine;
    private XiaoMaCopy.Line activeLine;
    private boolean lineFinished;
    /**
     * Bumped by each new text or line, by pause and by destroy; a copy line's completion only
     * counts while the value it captured still matches.
     */
    private int generation;
    private Music music;

    AudioController(Context context) {
        appContext = context.getApplicationContext();
        // This preference gates only musicPlayer; cue sounds and narration never check it.
        soundEnabled = PlaybackPreferences.isBackgroundMusicEnabled(appContext);
        sfxBank = new StoryAudioPlayer(appContext, "xiaomaguohe");
        voiceSpeaker = new StorySpeaker(appContext);
        // Preloads one sound per Cue under the same name playSfx builds, e.g. Cue.SPLASH becomes
        // xiaoma_sfx_splash.
        for (Cue cue : Cue.values()) {
            sfxBank.preloadSfx("xiaoma_sfx_" + cue.name().toLowerCase(Locale.US));
        }
    }

    /**
     * Finds text in XiaoMaCopy.COLORS by exact equality and returns its position, or -1 for null
     * or unknown text; playText uses it to choose a numbered clip.
     */
    static int indexOfCopy(String text) {
        if (text == null) {
            return -1;
        }
        for (int index = 0; index < XiaoMaCopy.COLORS.length; index++) {
            if (text.equals(XiaoMaCopy.COLORS[index])) {
                return index;
            }
        }
        return -1;
    }

    private void markLineFinished(int expectedGeneration, XiaoMaCopy.Line expectedLine) {
        // Drops a completion from an older line, or one arriving while paused or after destroy, so
        // only the line still current can be flagged finished.
        if (released || paused || expectedGeneration != generation || activeLine != expectedLine) {
            return;
        }
        lineFinished = true;
    }

    private void onPlayerCompleted(Runnable after, MediaPlayer completed) {
        // A listener from a player that was already replaced must neither release the current
        // player nor run its callback.
        if (sfxPlayer != completed) {
            return;
        }
        releaseSfx();
        if (after != null) {
            after.run();
        }
    }

    // Tries the preferred asset, then each fallback asset, and finally speaks the text.
    private void playWithFallback(String category, String preferredAsset, String fallbackText, Runnable after, String... fallbackAssets) {
        voiceSpeaker.stop();
        releaseSfx();
        // Index -1 stands for the preferred asset, then 0 to n-1 walk fallbackAssets; null or
        // empty names and assets that fail to open are skipped.
        for (int index = -1; index < fallbackAssets.length; index++) {
            String asset = index < 0 ? preferredAsset : fallbackAssets[index];
            if (asset == null || asset.isEmpty()) {
                continue;
            }
            MediaPlayer player = sfxBank.openMusicPlayer(category, asset);
            if (player == null) {
                continue;
            }
            try {
                sfxPlayer = player;
                player.setOnCompletionListener(completed -> onPlayerCompleted(after, completed));
                player.start();
                return;
            } catch (RuntimeException ignored) {
                releaseSfx();
            }
        }
        // Reached only when no asset started; the speaker gets the same after callback, so a copy
        // line can still be marked finished.
        voiceSpeaker.speak(fallbackText, after);
    }

    private void releaseMusic() {
        MediaPlayer player = musicPlayer;
        if (player == null) {
            return;
        }
        // The field is cleared before release, so even a failing release leaves no stale
        // reference.
        musicPlayer = null;
        try {
            player.release();
        } catch (RuntimeException ignored) {
        }
    }

    private void releaseSfx() {
        MediaPlayer player = sfxPlayer;
        if (player == null) {
            return;
        }
        sfxPlayer = null;
        try {
            // Detaching the listener first keeps a late completion from reaching
            // onPlayerCompleted.
            player.setOnCompletionListener(null);
            player.release();
        } catch (RuntimeException ignored) {
        }
    }

    void destroy() {
        released = true;
        generation++;
        voiceSpeaker.stop();
        releaseSfx();
        releaseMusic();
        voiceSpeaker.shutdown();
        sfxBank.release();
    }

    void playText(String text) {
        if (released) {
            return;
        }
        lastText = text;
        copyLine = null;
        activeLine = null;
        // Plain text has no Line, so isLineFinished answers false for any line until a copy line
        // runs.
        lineFinished = false;
        generation++;
        int index = indexOfCopy(text);
        if (index < 0) {
            // Text outside COLORS has no clip; the empty preferred asset is skipped and the text
            // goes straight to the speaker.
            playWithFallback("audio", "", text, null);
            return;
        }
        // For example COLORS index 2 tries xiaoma_color_v2_2, then xiaoma_color_2, and only then
        // speaks the text.
        playWithFallback("audio", "xiaoma_color_v2_" + index, text, null, "xiaoma_color_" + index);
    }

    void playSfx(Cue cue) {
        if (paused || released) {
            return;
        }
        // WHEAT and SPLASH play at 0.75, every other cue at 0.56.
        float volume = cue == Cue.WHEAT || cue == Cue.SPLASH ? 0.75F : 0.56F;
        sfxBank.playSound("xiaoma_sfx_" + cue.name().toLowerCase(Locale.US), volume);
    }

    boolean isLineFinished(XiaoMaCopy.Line line) {
        return !released && activeLine == line && lineFinished;
    }

    void playMusic(Music nextMusic) {
        if (released) {
            return;
        }
        // Asking for the track already playing leaves it running instead of restarting it.
        if (music == nextMusic && musicPlayer != null) {
            return;
        }
        // music is recorded even when sound is off or paused, so toggleSound and resume can start
        // it later.
        music = nextMusic;
        releaseMusic();
        if (!soundEnabled || paused) {
            return;
        }
        String asset = "xiaoma_bgm_" + nextMusic.name().toLowerCase(Locale.US);
        MediaPlayer player = sfxBank.openMusicPlayer("audio", asset);
        if (player == null) {
            return;
        }
        try {
            musicPlayer = player;
            player.setLooping(true);
            // Music plays at 0.14 on both channels, well below the cue volumes.
            player.setVolume(0.14F, 0.14F);
            player.start();
        } catch (RuntimeException ignored) {
            releaseMusic();
        }
    }

    boolean isSoundEnabled() {
        return soundEnabled;
    }

    void pause() {
        if (paused) return;
        paused = true;
        // Bumping generation voids the interrupted line's pending callback, so lineFinished stays
        // false and resume can restart it.
        generation++;
        voiceSpeaker.stop();
        releaseSfx();
        releaseMusic();
    }

    void replay() {
        // Each play method clears the other field, so replay repeats whichever kind of narration
        // was started last.
        if (copyLine != null) {
            playCopyLine(copyLine);
        } else if (lastText != null) {
            playText(lastText);
        }
    }

    void resume() {
        if (!paused) return;
        paused = false;
        Music saved = music;
        if (saved != null) {
            music = null;
            playMusic(saved);
        }
        XiaoMaCopy.Line line = activeLine;
        // Only an unfinished copy line is restarted, from its beginning; text from playText is not
        // resumed.
        if (line != null && !lineFinished) {
            playCopyLine(line);
        }
    }

    void playCopyLine(XiaoMaCopy.Line line) {
        if (released) {
            return;
        }
        copyLine = line;
        lastText = null;
        activeLine = line;
        lineFinished = false;
        // The captured generation ties the completion callback to this exact call.
        final int lineGeneration = ++generation;
        String text = XiaoMaCopy.getLineText(line);
        playWithFallback("copy", "xiaoma_voice_" + line.name().toLowerCase(Locale.US),
                text,
                () -> markLineFinished(lineGeneration, line));
    }

    void toggleSound() {
        // The new value is written to preferences at once, so it outlives this controller.
        soundEnabled = !soundEnabled;
        PlaybackPreferences.setBackgroundMusicEnabled(appContext, soundEnabled);
        if (!soundEnabled) {
            releaseMusic();
        } else {
            Music saved = music;
            if (saved != null) {
                music = null;
                playMusic(saved);
            }
        }
    }
}
