/*
 * Plays the crow story's sound: looping background music, a one-shot ambient clip read straight
 * from the assets, a voice clip for each copy line or colour name with text-to-speech as the
 * fallback, and preloaded cue effects. All of these share the paused and released flags, which
 * stop any new playback from starting. The music field keeps the requested track even while
 * nothing plays, so toggleSound and resume can restart it. A voice line is marked finished only
 * when its own completion arrives, and callers poll isLineFinished for that. After destroy,
 * nothing plays again.
 */
package com.renriren.story.wuyaheshui;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class CrowAudioPlayer {
    private static final String ASSET_PATH = "story/wuyaheshui/wuya.m4a";
    private final Context appContext;
    private final StoryAudioPlayer soundBank;
    private final StorySpeaker speech;
    private MediaPlayer voicePlayer;
    private MediaPlayer musicPlayer;
    private MediaPlayer ambientPlayer;
    private CrowCopy.Line lastLine, currentLine;
    private String pendingText;
    private CrowStoryEngine.Music music;
    private boolean lineFinished, paused, released, soundEnabled;
    // Bumped whenever playback changes so stale completion callbacks are ignored.
    private int generation;

    /**
     * Preloads one effect per Cue value, lowercasing the name the same way playCue does, so a cue
     * named X loads and later plays "crow_sfx_x".
     */
    CrowAudioPlayer(Context context) {
        appContext = context.getApplicationContext();
        soundEnabled = PlaybackPreferences.isBackgroundMusicEnabled(appContext);
        soundBank = new StoryAudioPlayer(appContext, "wuyaheshui");
        speech = new StorySpeaker(appContext);
        for (CrowStoryEngine.Cue cue : CrowStoryEngine.Cue.values()) {
            soundBank.preloadSfx("crow_sfx_" + cue.name().toLowerCase(Locale.US));
        }
    }

    boolean isSoundEnabled() { return soundEnabled; }

    /**
     * The new setting is saved before acting on it; turning sound back on hands the remembered
     * track back to playMusic.
     */
    void toggleSound() {
        soundEnabled = !soundEnabled;
        PlaybackPreferences.setBackgroundMusicEnabled(appContext, soundEnabled);
        if (!soundEnabled) {
            releaseMusic();
        } else if (music != null) {
            CrowStoryEngine.Music saved = music;
            music = null;
            playMusic(saved);
        }
    }

    void playMusic(CrowStoryEngine.Music nextMusic) {
        // Reads as released || (same track && a player exists), so asking again for the track that
        // is already playing leaves it running.
        if (released || music == nextMusic && musicPlayer != null) return;
        // The track is recorded before the enabled and paused checks, so a request made while
        // muted or paused is still kept for toggleSound or resume.
        music = nextMusic; releaseMusic();
        if (!soundEnabled || paused) return;
        MediaPlayer player = soundBank.openMusicPlayer("audio", "crow_bgm_" + nextMusic.name().toLowerCase(Locale.US));
        if (player == null) return;
        try {
            musicPlayer = player; player.setLooping(true); player.setVolume(0.15f, 0.15f); player.start();
        } catch (RuntimeException exception) { releaseMusic(); }
    }

    /**
     * Any previous ambient player is released first. The new player is stored in ambientPlayer
     * before prepareAsync, so the async callbacks can tell by identity whether they still belong
     * to the current player.
     */
    void startAmbient() {
        if (paused || released) return;
        releaseAmbient();
        MediaPlayer player = new MediaPlayer();
        AssetFileDescriptor descriptor = null;
        try {
            descriptor = appContext.getAssets().openFd(ASSET_PATH);
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            ambientPlayer = player; player.setVolume(0.56f, 0.56f);
            player.setOnPreparedListener(next -> this.onAmbientPrepared(next));
            player.setOnCompletionListener(next -> this.onAmbientCompletion(next));
            player.setOnErrorListener((next, errorType, extra) -> this.onAmbientError(next, errorType, extra));
            player.prepareAsync();
        } catch (Exception exception) {
            Log.w("CrowAudio", "Unable to open " + ASSET_PATH, exception);
            // If openFd or setDataSource threw, the player was never stored in ambientPlayer, so
            // it is released directly. The finally block closes the descriptor on every path.
            if (ambientPlayer == player) { releaseAmbient(); } else { try { player.release(); } catch (RuntimeException ignored) { } }
        } finally { if (descriptor != null) { try { descriptor.close(); } catch (Exception ignored) { } } }
    }

    /**
     * Start only if this player is still the current one and playback has not been paused or
     * released while it was preparing.
     */
    private void onAmbientPrepared(MediaPlayer prepared) {
        if (ambientPlayer == prepared && !paused && !released) {
            try { prepared.start(); } catch (RuntimeException exception) { releaseAmbient(); }
        }
    }

    private void onAmbientCompletion(MediaPlayer completed) {
        // The ambient clip does not loop, so it is released once it ends.
        if (ambientPlayer == completed) releaseAmbient();
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call the completion
     * listener.
     */
    private boolean onAmbientError(MediaPlayer failed, int errorType, int extra) {
        if (ambientPlayer == failed) releaseAmbient();
        return true;
    }

    /**
     * Bumping generation stops a pending voice completion from marking its line finished. Note
     * that resume restarts music and the unfinished line but not the ambient clip.
     */
    void pause() {
        if (paused) return;
        paused = true; generation++; speech.stop(); releaseVoice(); releaseMusic(); releaseAmbient();
    }

    void resume() {
        if (!paused) return;
        paused = false;
        if (music != null) { CrowStoryEngine.Music saved = music; music = null; playMusic(saved); }
        // An unfinished line is replayed from its start, not from where it stopped.
        if (currentLine != null && !lineFinished) playLine(currentLine);
    }

    /**
     * The text is matched exactly against COLOR_NAMES: a match at index 2 plays "crow_color_2",
     * and no match passes an empty name so playClip goes straight to speech. The line state is
     * cleared, so replayLast repeats this text and no finish is ever tracked for it.
     */
    void playText(String text) {
        if (released) return;
        pendingText = text; currentLine = null; lastLine = null; generation++;
        int color = -1;
        if (text != null) {
            for (int index = 0; index < CrowCopy.COLOR_NAMES.length; index++) {
                if (text.equals(CrowCopy.COLOR_NAMES[index])) { color = index; break; }
            }
        }
        playClip("audio", color >= 0 ? "crow_color_" + color : "", text, null);
    }

    void playLine(CrowCopy.Line line) {
        if (released) return;
        currentLine = line; lastLine = line; pendingText = null; lineFinished = false;
        // The generation is captured so the completion callback can tell whether a newer playback
        // or a pause has happened since.
        int currentGeneration = ++generation;
        playClip("copy", "crow_voice_" + line.name().toLowerCase(Locale.US), CrowCopy.messageFor(line),
                () -> this.onVoiceFinished(currentGeneration, line));
    }

    private void onVoiceFinished(int playbackGeneration, CrowCopy.Line line) {
        if (!paused && !released && playbackGeneration == generation && currentLine == line) lineFinished = true;
    }

    boolean isLineFinished(CrowCopy.Line line) { return !released && currentLine == line && lineFinished; }

    /**
     * playLine clears pendingText and playText clears lastLine, so this replays whichever of the
     * two was requested last.
     */
    void replayLast() {
        if (lastLine != null) playLine(lastLine); else if (pendingText != null) playText(pendingText);
    }

    void playCue(CrowStoryEngine.Cue cue) {
        if (!paused && !released) soundBank.playSound("crow_sfx_" + cue.name().toLowerCase(Locale.US), 0.66f);
    }

    void destroy() {
        released = true; generation++; speech.stop(); releaseVoice(); releaseMusic(); releaseAmbient(); speech.shutdown(); soundBank.release();
    }

    /**
     * Completions from a player that has already been replaced are ignored. The player is released
     * before the callback runs.
     */
    private void onVoiceCompletion(Runnable callback, MediaPlayer completed) {
        if (voicePlayer == completed) { releaseVoice(); if (callback != null) callback.run(); }
    }

    /**
     * Stops speech and any earlier clip so only one voice sounds at a time. If the name is empty,
     * the clip can't be opened, or start throws, the same callback is passed to the speech
     * fallback.
     */
    private void playClip(String directory, String resourceName, String fallback, Runnable callback) {
        speech.stop(); releaseVoice();
        MediaPlayer player = resourceName.isEmpty() ? null : soundBank.openMusicPlayer(directory, resourceName);
        if (player != null) {
            try {
                voicePlayer = player; player.setOnCompletionListener(next -> this.onVoiceCompletion(callback, next)); player.start(); return;
            } catch (RuntimeException exception) { releaseVoice(); }
        }
        speech.speak(fallback, callback);
    }

    private void releaseAmbient() {
        MediaPlayer player = ambientPlayer;
        if (player == null) return;
        ambientPlayer = null;
        // Listeners are cleared before release so the discarded player cannot call back into this
        // class.
        try { player.setOnPreparedListener(null); player.setOnCompletionListener(null); player.setOnErrorListener(null); player.release(); }
        catch (RuntimeException ignored) { }
    }

    private void releaseMusic() {
        if (musicPlayer != null) { MediaPlayer player = musicPlayer; musicPlayer = null; try { player.release(); } catch (RuntimeException ignored) { } }
    }

    private void releaseVoice() {
        if (voicePlayer != null) {
            MediaPlayer player = voicePlayer; voicePlayer = null;
            try { player.setOnCompletionListener(null); player.release(); } catch (RuntimeException ignored) { }
        }
    }
}
