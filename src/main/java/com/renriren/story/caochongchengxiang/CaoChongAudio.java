/*
 * Plays one story's audio: a one-shot intro clip from assets, narrated lines and colour names,
 * short effects, and looping background music, each voice, intro and music track on its own
 * MediaPlayer field. Colour and line requests go through playOrFallback, which tries a bundled
 * audio file and otherwise speaks the text with the StorySpeaker. A requestId counter is bumped by
 * pause, release and each colour or line request, so a line's completion callback marks it
 * finished only if nothing newer came in. pause() frees the players but keeps the remembered track
 * and line so resume() can restart them, while release() is final.
 */
package com.renriren.story.caochongchengxiang;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class CaoChongAudio {
    private static final String introAssetPath = "story/caochongchengxiang/daxiang.m4a";

    private final Context appContext;
    private final StorySpeaker fallbackVoice;
    private final StoryAudioPlayer sfxBank;
    private boolean soundEnabled;
    private MediaPlayer introPlayer;
    /**
     * Stays true from playIntro until the intro completes, errors or fails to start; pause leaves
     * it set so resume can restart the intro.
     */
    private boolean introBusy;
    private MediaPlayer voicePlayer;
    private MediaPlayer musicPlayer;
    /**
     * Last requested track, kept even while no player exists (sound off or paused) so toggleSound
     * and resume can start it again.
     */
    private CaoChongStoryEngine.Music music;
    private CaoChongCopy.Line voiceLine;
    private CaoChongCopy.Line lastLine;
    private String colorKey;
    /**
     * Generation counter; a line's callback captures its value and is ignored once it has moved
     * on.
     */
    private int requestId;
    /**
     * Set only through onLineFinished, and cleared by every new colour or line request.
     */
    private boolean lineFinished;
    private boolean paused;
    private boolean released;

    CaoChongAudio(Context context) {
        appContext = context.getApplicationContext();
        // Sound on or off comes from the stored background-music preference and is written back by
        // toggleSound.
        soundEnabled = PlaybackPreferences.isBackgroundMusicEnabled(appContext);
        sfxBank = new StoryAudioPlayer(appContext, "caochongchengxiang");
        fallbackVoice = new StorySpeaker(appContext);
        // Preloads one effect per Cue under the same "caochong_sfx_" plus lower-case name key that
        // playSfx builds; Locale.US keeps the lower-casing the same on every device locale.
        for (CaoChongStoryEngine.Cue cue : CaoChongStoryEngine.Cue.values()) {
            sfxBank.preloadSfx("caochong_sfx_" + cue.name().toLowerCase(Locale.US));
        }
    }

    void playIntro() {
        if (paused || released) return;
        // Marked busy before preparing, so isIntroIdle reports false while the clip loads; any
        // earlier intro player is dropped first.
        introBusy = true;
        releaseIntro();
        MediaPlayer player = new MediaPlayer();
        AssetFileDescriptor descriptor = null;
        try {
            descriptor = appContext.getAssets().openFd(introAssetPath);
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // Assigned only after setDataSource succeeds, which is why the catch branch checks
            // whether to release through releaseIntro or directly.
            introPlayer = player;
            player.setVolume(0.6f, 0.6f);
            // Each callback compares its player with introPlayer, so callbacks from a replaced or
            // released player do nothing.
            player.setOnPreparedListener(mp -> onIntroPrepared(mp));
            player.setOnCompletionListener(mp -> onIntroCompleted(mp));
            player.setOnErrorListener((mp, what, extra) -> onIntroError(mp, what, extra));
            player.prepareAsync();
        } catch (Exception error) {
            introBusy = false;
            Log.w("CaoChongAudio", "Could not play " + introAssetPath, error);
            if (introPlayer == player) releaseIntro();
            else try { player.release(); } catch (RuntimeException ignored) {}
        } finally {
            // The asset descriptor is closed whether setup succeeded or failed.
            if (descriptor != null) {
                try { descriptor.close(); } catch (Exception ignored) {}
            }
        }
    }

    void replayCurrent() {
        // Repeats whichever of a line or a colour was asked for last; with neither, nothing plays.
        if (voiceLine != null) playVoice(voiceLine);
        else if (colorKey != null) selectColor(colorKey);
    }

    void toggleSound() {
        soundEnabled = !soundEnabled;
        PlaybackPreferences.setBackgroundMusicEnabled(appContext, soundEnabled);
        if (!soundEnabled) releaseMusic();
        else if (music != null) {
            CaoChongStoryEngine.Music last = music;
            music = null;
            playMusic(last);
        }
    }

    void pause() {
        if (paused) return;
        paused = true;
        // Invalidates the stamp of any line in flight so it cannot be marked finished after the
        // pause.
        requestId++;
        fallbackVoice.stop();
        releaseVoice();
        releaseMusic();
        releaseIntro();
    }

    void resume() {
        if (!paused) return;
        paused = false;
        CaoChongStoryEngine.Music lastMusic = music;
        if (music != null) {
            music = null;
            playMusic(lastMusic);
        }
        // A line that had not finished replays from its start; otherwise an intro interrupted by
        // pause starts over.
        CaoChongCopy.Line line = lastLine;
        if (line != null && !lineFinished) playVoice(line);
        else if (introBusy) playIntro();
    }

    boolean isSoundEnabled() { return soundEnabled; }
    boolean isIntroIdle() { return !introBusy; }
    boolean isVoicePending() { return !paused && !released && lastLine != null && !lineFinished; }
    /**
     * Compares by identity, so it is true only for the line most recently played and only after
     * its callback passed the stamp check.
     */
    boolean isLineFinished(CaoChongCopy.Line line) { return !released && lastLine == line && lineFinished; }

    void release() {
        released = true;
        introBusy = false;
        requestId++;
        fallbackVoice.stop();
        releaseVoice();
        releaseMusic();
        releaseIntro();
        // Speech is stopped before the speaker is shut down.
        fallbackVoice.shutdown();
        sfxBank.release();
    }

    void selectColor(String colorName) {
        if (released) return;
        colorKey = colorName;
        voiceLine = null;
        lastLine = null;
        lineFinished = false;
        requestId++;
        // The colour's position picks the file: the third entry in COLOR_NAMES plays
        // "caochong_color_2". A name not in the list passes an empty id, so only speech is used.
        for (int i = 0; i < CaoChongCopy.COLOR_NAMES.length; i++) {
            if (CaoChongCopy.COLOR_NAMES[i].equals(colorName)) {
                // No completion callback, so colours never set lineFinished.
                playOrFallback("audio", "caochong_color_" + i, colorName, null);
                return;
            }
        }
        playOrFallback("audio", "", colorName, null);
    }

    void playVoice(CaoChongCopy.Line line) {
        if (released) return;
        voiceLine = line;
        colorKey = null;
        lastLine = line;
        lineFinished = false;
        // Example: a line gets stamp 5, then selectColor moves requestId to 6; if the first line's
        // finish callback still arrives, 5 differs from 6 and lineFinished stays false.
        int stamp = ++requestId;
        playOrFallback("copy", "caochong_voice_" + line.name().toLowerCase(Locale.US),
                CaoChongCopy.getLineText(line), () -> onLineFinished(stamp, line));
    }

    void playSfx(CaoChongStoryEngine.Cue cue) {
        if (paused || released) return;
        // Board and stone cues play at 0.75, every other cue at 0.56.
        boolean damp = cue == CaoChongStoryEngine.Cue.BOARD
                || cue == CaoChongStoryEngine.Cue.STONE
                || cue == CaoChongStoryEngine.Cue.STONE_DROP;
        sfxBank.playSound("caochong_sfx_" + cue.name().toLowerCase(Locale.US), damp ? 0.75f : 0.56f);
    }

    void playMusic(CaoChongStoryEngine.Music nextMusic) {
        if (released) return;
        // The same track already playing is not restarted; otherwise the track is recorded before
        // the early returns so it is remembered while muted or paused.
        if (music == nextMusic && musicPlayer != null) return;
        music = nextMusic;
        releaseMusic();
        if (!soundEnabled || paused) return;
        String asset = "caochong_bgm_" + nextMusic.name().toLowerCase(Locale.US);
        MediaPlayer player = sfxBank.openMusicPlayer("audio", asset);
        // Null when the file cannot be opened; the music then stays silent until another request.
        if (player == null) return;
        try {
            musicPlayer = player;
            player.setLooping(true);
            player.setVolume(0.14f, 0.14f);
            player.start();
        } catch (RuntimeException ignored) {
            releaseMusic();
        }
    }

    private void playOrFallback(String folder, String soundId, String fallbackText, Runnable onDone) {
        // Any earlier speech and voice player are stopped first, so only one narration plays at a
        // time.
        fallbackVoice.stop();
        releaseVoice();
        MediaPlayer player = soundId.isEmpty() ? null : sfxBank.openMusicPlayer(folder, soundId);
        if (player != null) {
            try {
                voicePlayer = player;
                player.setOnCompletionListener(mp -> onVoiceDone(onDone, mp));
                player.start();
                return;
            } catch (RuntimeException ignored) {
                releaseVoice();
            }
        }
        // Reached when the id is empty, the file cannot be opened, or start throws; onDone then
        // comes from the speaker instead of the player.
        fallbackVoice.speak(fallbackText, onDone);
    }

    private void onIntroPrepared(MediaPlayer player) {
        // Ignores the prepared event of a replaced player, or one that arrives after pause or
        // release.
        if (introPlayer != player || paused || released) return;
        try { player.start(); }
        catch (RuntimeException ignored) { introBusy = false; releaseIntro(); }
    }

    private void onIntroCompleted(MediaPlayer player) {
        if (introPlayer == player) {
            introBusy = false;
            releaseIntro();
        }
    }

    private boolean onIntroError(MediaPlayer player, int what, int extra) {
        if (introPlayer == player) {
            introBusy = false;
            releaseIntro();
        }
        // Returning true marks the error handled, so MediaPlayer does not also call the completion
        // listener.
        return true;
    }

    private void onVoiceDone(Runnable onDone, MediaPlayer player) {
        if (voicePlayer != player) return;
        // The player is released before onDone runs.
        releaseVoice();
        if (onDone != null) onDone.run();
    }

    private void onLineFinished(int stamp, CaoChongCopy.Line line) {
        if (!released && !paused && stamp == requestId && lastLine == line) lineFinished = true;
    }

    private void releaseVoice() {
        MediaPlayer player = voicePlayer;
        if (player == null) return;
        voicePlayer = null;
        try {
            // Listeners are removed before release so a late event cannot reach the handlers for a
            // player no longer held.
            player.setOnCompletionListener(null);
            player.release();
        } catch (RuntimeException ignored) {}
    }

    private void releaseIntro() {
        MediaPlayer player = introPlayer;
        if (player == null) return;
        introPlayer = null;
        try {
            player.setOnPreparedListener(null);
            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            player.release();
        } catch (RuntimeException ignored) {}
    }

    private void releaseMusic() {
        MediaPlayer player = musicPlayer;
        if (player == null) return;
        musicPlayer = null;
        try { player.release(); } catch (RuntimeException ignored) {}
    }
}
