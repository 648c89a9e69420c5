/*
 * Plays all sound for the story through several channels. There is a looping background track, and
 * up to four looping layers that all run together and become audible up to a count. One foreground
 * player serves a colour clip, voice line, solo or comparison, and short preloaded effects go
 * through the shared loader. A voice line ducks music and layers until it finishes. The generation
 * counter, bumped by speakLine, playColor, pause and release, lets late completion callbacks see
 * that something newer replaced them. When a colour or line clip cannot be opened, the
 * StorySpeaker says it instead.
 */
package com.renriren.story.lanyuchongshu;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class StoryAudioPlayer {
    private final Context appContext;
    private final com.renriren.story.StoryAudioPlayer resourceLoader;
    private final StorySpeaker subtitleSpeaker;
    /**
     * Slot n holds layer n; slots below activeLayers are audible, the rest are muted.
     */
    private final MediaPlayer[] layerPlayers = new MediaPlayer[4];

    private MediaPlayer musicPlayer;
    private MediaPlayer currentPlayer;
    /**
     * Gates only music and layers; notes, effects, colours and voice lines ignore it.
     */
    private boolean enabled;
    private boolean paused;
    private boolean released;
    /**
     * False while a voice line is playing and ducking; also selects the louder note volume.
     */
    private boolean ambientActive = true;
    private int activeLayers;
    private int generation;
    /**
     * The last requested track, kept while paused or disabled so resume and toggleEnabled can
     * restart it.
     */
    private LanYuStoryEngine.Music pendingMusic;
    private LanYuCopy.Line pendingLine;
    /**
     * Cleared by playColor; kept by pause so resume can restart an unfinished line.
     */
    private LanYuCopy.Line currentLine;
    private String lastColor;

    StoryAudioPlayer(Context context) {
        appContext = context.getApplicationContext();
        enabled = PlaybackPreferences.isBackgroundMusicEnabled(appContext);
        resourceLoader = new com.renriren.story.StoryAudioPlayer(appContext, "lanyuchongshu");
        subtitleSpeaker = new StorySpeaker(appContext);
        // Preloads notes 0 to 4, the same range playNote accepts.
        for (int index = 0; index < 5; index++) {
            resourceLoader.preloadSfx("lanyu_note_" + index + "_bright_v2");
        }
        for (LanYuStoryEngine.Cue cue : LanYuStoryEngine.Cue.values()) {
            // One effect per Cue, keyed by its lowercase name, e.g. CLAP becomes lanyu_sfx_clap.
            resourceLoader.preloadSfx("lanyu_sfx_" + cue.name().toLowerCase(Locale.US));
        }
    }

    void toggleEnabled() {
        enabled = !enabled;
        PlaybackPreferences.setBackgroundMusicEnabled(appContext, enabled);
        if (!enabled) {
            // Disabling keeps pendingMusic and activeLayers, so turning it back on reopens the
            // same track and layer count.
            releaseMusic();
            releaseLayers();
            return;
        }
        LanYuStoryEngine.Music music = pendingMusic;
        pendingMusic = null;
        if (music != null) playMusic(music);
        setLayerCount(activeLayers);
    }

    boolean isEnabled() { return enabled; }

    void playMusic(LanYuStoryEngine.Music music) {
        if (released) return;
        // The same track already playing is left running; if its player is gone it is reopened.
        if (music == pendingMusic && musicPlayer != null) return;
        pendingMusic = music;
        releaseMusic();
        // Layers are dropped too, so callers reopen them with setLayerCount afterwards, as
        // toggleEnabled and resume do.
        releaseLayers();
        // The request is still recorded in pendingMusic for later.
        if (paused || !enabled) return;
        final MediaPlayer next = resourceLoader.openMusicPlayer(
                "audio", "lanyu_bgm_" + music.name().toLowerCase(Locale.US) + "_bright_v2");
        if (next != null) {
            try {
                musicPlayer = next;
                next.setLooping(true);
                next.setVolume(0.12f, 0.12f);
                next.start();
            } catch (RuntimeException exception) {
                // On a start failure the player is freed but pendingMusic stays set.
                releaseMusic();
            }
        }
    }

    void setLayerCount(int layers) {
        // Clamps to 0..4, e.g. 7 becomes 4; the count is stored even when playback is blocked.
        activeLayers = Math.max(0, Math.min(4, layers));
        if (released || paused || !enabled) return;
        if (activeLayers == 0) {
            releaseLayers();
            return;
        }
        // All four layers are opened together, started silent, only when slot 0 is empty;
        // applyVolumes then raises the active ones.
        if (layerPlayers[0] == null) {
            for (int index = 0; index < 4; index++) {
                final MediaPlayer player = resourceLoader.openMusicPlayer(
                        "audio", "lanyu_layer_" + index + "_bright_v2");
                if (player == null) continue;
                try {
                    player.setLooping(true);
                    player.setVolume(0f, 0f);
                    player.start();
                    layerPlayers[index] = player;
                } catch (RuntimeException exception) {
                    player.release();
                }
            }
        }
        applyVolumes(!ambientActive);
    }

    boolean isLineActive(LanYuCopy.Line line) {
        // True only after the given line finished and ambience was restored, until playColor or
        // another line replaces it.
        return !released && ambientActive && line == currentLine;
    }

    void playColor(String color) {
        if (released) return;
        lastColor = color;
        pendingLine = null;
        currentLine = null;
        ambientActive = true;
        // Invalidates callbacks still pending from an earlier voice line.
        generation++;
        // Colour clips don't duck, so full volume returns at once.
        applyVolumes(false);
        subtitleSpeaker.stop();
        releaseCurrent();
        // Stays -1 when the colour is not in pieceColors, so the speaker says the colour string.
        int index = -1;
        for (int scan = 0; scan < LanYuCopy.pieceColors.length; scan++) {
            if (color.equals(LanYuCopy.pieceColors[scan])) { index = scan; break; }
        }
        final MediaPlayer player = index >= 0
                ? resourceLoader.openMusicPlayer("audio", "lanyu_color_" + index)
                : null;
        if (player != null) {
            try {
                currentPlayer = player;
                player.setOnCompletionListener(done -> onColorDone(done));
                player.start();
                return;
            } catch (RuntimeException exception) {
                releaseCurrent();
            }
        }
        subtitleSpeaker.speak(color);
    }

    void replayLast() {
        // playColor clears pendingLine and speakLine clears lastColor, so at most one of them is
        // set.
        if (pendingLine != null) speakLine(pendingLine);
        else if (lastColor != null) playColor(lastColor);
    }

    void playNote(int index) {
        if (paused || released || index < 0 || index >= 5) return;
        // Notes drop to 0.37 while a voice line ducks.
        resourceLoader.playSound("lanyu_note_" + index + "_bright_v2", ambientActive ? 0.65f : 0.37f);
    }

    void playSolo(int index) {
        if (paused || released) return;
        final MediaPlayer player = resourceLoader.openMusicPlayer(
                "audio", "lanyu_solo_" + index + "_bright_v2");
        if (player == null) {
            // Falls back to three notes stepping by two, e.g. index 3 plays notes 3, 0 and 2.
            for (int step = 0; step < 3; step++) playNote((index + step * 2) % 5);
            return;
        }
        // Released only after the new clip opened, so a failed open leaves the current clip
        // playing.
        releaseCurrent();
        try {
            currentPlayer = player;
            player.setVolume(0.54f, 0.54f);
            player.setOnCompletionListener(done -> onSoloDone(done));
            player.start();
        } catch (RuntimeException exception) {
            releaseCurrent();
        }
    }

    void playSfx(LanYuStoryEngine.Cue cue) {
        if (paused || released) return;
        resourceLoader.playSound("lanyu_sfx_" + cue.name().toLowerCase(Locale.US),
                cue == LanYuStoryEngine.Cue.CLAP ? 0.72f : 0.55f);
    }

    void speakLine(LanYuCopy.Line line) {
        if (released) return;
        currentLine = line;
        pendingLine = line;
        lastColor = null;
        ambientActive = false;
        // Captured so this line's completion can be told apart from a newer request's.
        final int generationToken = ++generation;
        applyVolumes(true);
        final String key = "lanyu_voice_" + line.name().toLowerCase(Locale.US);
        subtitleSpeaker.stop();
        releaseCurrent();
        final MediaPlayer player = resourceLoader.openMusicPlayer("copy", key);
        if (player != null) {
            try {
                currentPlayer = player;
                player.setOnCompletionListener(done -> onVoiceDone(generationToken, line, done));
                player.start();
                return;
            } catch (RuntimeException exception) {
                releaseCurrent();
            }
        }
        // The subtitle callback carries the same token as the clip callback.
        subtitleSpeaker.speak(LanYuCopy.getText(line), () -> onSubtitleDone(generationToken, line));
    }

    void playCompare(boolean blended) {
        if (paused || released) return;
        final MediaPlayer player = resourceLoader.openMusicPlayer(
                "audio",
                blended ? "lanyu_compare_ensemble_bright_v2" : "lanyu_compare_solo_bright_v2");
        // If the clip cannot open, nothing plays and the current clip continues.
        if (player != null) {
            releaseCurrent();
            try {
                currentPlayer = player;
                player.setVolume(0.56f, 0.56f);
                player.setOnCompletionListener(done -> onCompareDone(done));
                player.start();
            } catch (RuntimeException exception) {
                releaseCurrent();
            }
        }
    }

    void pause() {
        if (paused) return;
        // Pausing frees every player rather than pausing it; resume reopens from pendingMusic and
        // activeLayers.
        paused = true;
        generation++;
        subtitleSpeaker.stop();
        releaseCurrent();
        releaseMusic();
        releaseLayers();
    }

    void resume() {
        if (!paused) return;
        paused = false;
        LanYuStoryEngine.Music music = pendingMusic;
        pendingMusic = null;
        if (music != null) playMusic(music);
        setLayerCount(activeLayers);
        // A line that had not finished restarts from its beginning.
        if (currentLine != null && !ambientActive) speakLine(currentLine);
    }

    void release() {
        // After this, the play methods return early.
        released = true;
        generation++;
        subtitleSpeaker.shutdown();
        releaseCurrent();
        releaseMusic();
        releaseLayers();
        resourceLoader.release();
    }

    private void onVoiceDone(int entry, LanYuCopy.Line line, MediaPlayer player) {
        // Ignores a player that is no longer the current one.
        if (currentPlayer != player) return;
        releaseCurrent();
        restoreAmbience(entry, line);
    }

    private void onSubtitleDone(int entry, LanYuCopy.Line line) {
        restoreAmbience(entry, line);
    }

    private void onColorDone(MediaPlayer player) {
        if (currentPlayer == player) releaseCurrent();
    }

    private void onSoloDone(MediaPlayer player) {
        if (currentPlayer == player) releaseCurrent();
    }

    private void onCompareDone(MediaPlayer player) {
        if (currentPlayer == player) releaseCurrent();
    }

    // Ignores completions from lines that were superseded by a newer request.
    private void restoreAmbience(int entry, LanYuCopy.Line line) {
        // E.g. line A speaks with token 5, line B then takes 6, and A's late callback with 5 is
        // dropped.
        if (released || paused || entry != generation || currentLine != line) return;
        ambientActive = true;
        applyVolumes(false);
    }

    private void applyVolumes(boolean lower) {
        if (musicPlayer != null) {
            // Ducked music is 0.055 against 0.12; layers are 0.07 against 0.19.
            final float value = lower ? 0.055f : 0.12f;
            try { musicPlayer.setVolume(value, value); } catch (RuntimeException ignored) { }
        }
        for (int layer = 0; layer < 4; layer++) {
            final MediaPlayer player = layerPlayers[layer];
            if (player == null) continue;
            // With activeLayers 2, layers 0 and 1 play and layers 2 and 3 sit at 0.
            final float value = layer < activeLayers ? (lower ? 0.07f : 0.19f) : 0f;
            try { player.setVolume(value, value); } catch (RuntimeException ignored) { }
        }
    }

    private void releaseMusic() {
        final MediaPlayer player = musicPlayer;
        if (player == null) return;
        // The field is cleared before release so later calls see no player even if release throws.
        musicPlayer = null;
        try { player.release(); } catch (RuntimeException ignored) { }
    }

    private void releaseLayers() {
        for (int index = 0; index < layerPlayers.length; index++) {
            final MediaPlayer player = layerPlayers[index];
            if (player == null) continue;
            layerPlayers[index] = null;
            try { player.release(); } catch (RuntimeException ignored) { }
        }
    }

    private void releaseCurrent() {
        final MediaPlayer player = currentPlayer;
        if (player == null) return;
        currentPlayer = null;
        try {
            // The listener is removed first so the released player cannot trigger a completion
            // handler.
            player.setOnCompletionListener(null);
            player.release();
        } catch (RuntimeException ignored) { }
    }
}
