/*
 * Plays a story's sound: looping background music, one spoken voice or color clip at a time, and
 * short one-shot effects and qin notes from a preloaded cache. When no recorded clip opens or
 * starts, the text is spoken instead. A token counter invalidates completion callbacks from
 * playback that has been replaced, paused or destroyed, and the voiceFinished flag drives both
 * music ducking and isLineFinished. Music and line state survive pause so resume can restart them,
 * and destroyed blocks every later call that plays voice, color or music.
 */
package com.renriren.story.duiniutanqin;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class StoryAudioController {
    private final Context context;
    private final StoryAudioPlayer audioCache;
    private final StorySpeaker speech;
    private MediaPlayer musicPlayer;
    private DuiNiuStoryEngine.Music currentMusic;
    private MediaPlayer currentPlayer;
    private DuiNiuCopy.Line currentLine;
    /**
     * Written but not read by any method here.
     */
    private DuiNiuCopy.Line lastLine;
    private String colorName;
    private boolean destroyed;

    // Bumped on every playback change so stale completion callbacks are ignored.
    private int token;
    private boolean musicEnabled;
    private boolean paused;
    private boolean voiceFinished = true;

    StoryAudioController(Context context) {
        this.context = context.getApplicationContext();
        musicEnabled = PlaybackPreferences.isBackgroundMusicEnabled(this.context);
        audioCache = new StoryAudioPlayer(this.context, "duiniutanqin");
        speech = new StorySpeaker(this.context);
        // Preloads qin notes 0 to 6, the same range playQin accepts.
        for (int step = 0; step < 7; step++) {
            audioCache.preloadSfx("duiniu_qin_" + step);
        }
        for (DuiNiuStoryEngine.Cue cue : DuiNiuStoryEngine.Cue.values()) {
            audioCache.preloadSfx("duiniu_sfx_" + cue.name().toLowerCase(Locale.US));
        }
        for (DuiNiuStoryEngine.Sound sound : DuiNiuStoryEngine.Sound.values()) {
            audioCache.preloadSfx("duiniu_sound_" + sound.name().toLowerCase(Locale.US));
        }
    }

    void destroy() {
        destroyed = true;
        // Invalidates any pending voice callback before the players are torn down.
        token++;
        speech.shutdown();
        releaseCurrent();
        releaseMusic();
        audioCache.release();
    }

    void playColor(String color) {
        if (destroyed) return;
        // playColor and playVoice each clear the other's field, so replayLine sees at most one of
        // colorName and currentLine set.
        colorName = color;
        lastLine = null;
        currentLine = null;
        // A color clip is not a story line: nothing waits on it, so music is restored to full
        // volume and qin notes play loud.
        voiceFinished = true;
        token++;
        speech.stop();
        releaseCurrent();
        applyVolume(false);
        int colorIndex = -1;
        for (int step = 0; step < DuiNiuCopy.COW_COLORS.length; step++) {
            if (color.equals(DuiNiuCopy.COW_COLORS[step])) {
                colorIndex = step;
                break;
            }
        }
        // An unknown color gives index -1, skips the clip and goes straight to speech.
        MediaPlayer player = colorIndex >= 0 ? audioCache.openMusicPlayer("audio", "duiniu_color_" + colorIndex) : null;
        if (player != null) {
            try {
                currentPlayer = player;
                // Completion is matched by player identity, not token; releaseCurrent clears the
                // listener, so a replaced player cannot call back.
                player.setOnCompletionListener(p -> onColorCompleted(p));
                player.start();
                return;
            } catch (RuntimeException ignored) {
                releaseCurrent();
            }
        }
        speech.speak(color);
    }

    void playCue(DuiNiuStoryEngine.Cue cue) {
        if (paused || destroyed) return;
        audioCache.playSound("duiniu_sfx_" + cue.name().toLowerCase(Locale.US), 0.46f);
    }

    /**
     * True only after the finish callback for this exact line ran under the current token.
     */
    boolean isLineFinished(DuiNiuCopy.Line line) {
        return !destroyed && voiceFinished && line == currentLine;
    }

    void playMusic(DuiNiuStoryEngine.Music music) {
        if (destroyed) return;
        // Asking for the music already playing is a no-op, so callers can repeat it freely.
        if (currentMusic == music && musicPlayer != null) return;
        // Recorded even when music is off or paused, so resume and toggleMusic know what to start
        // later.
        currentMusic = music;
        releaseMusic();
        if (!musicEnabled || paused) return;
        MediaPlayer player = audioCache.openMusicPlayer("audio", "duiniu_bgm_" + music.name().toLowerCase(Locale.US));
        if (player == null) return;
        try {
            musicPlayer = player;
            player.setLooping(true);
            // Starts ducked if a voice line is still in progress.
            applyVolume(!voiceFinished);
            player.start();
        } catch (RuntimeException ignored) {
            releaseMusic();
        }
    }

    boolean isMusicEnabled() {
        return musicEnabled;
    }

    void playQin(int step) {
        if (paused || destroyed || step < 0 || step >= 7) return;
        // Notes play at 0.65 normally and drop to 0.4 while a line is being voiced.
        audioCache.playSound("duiniu_qin_" + step, voiceFinished ? 0.65f : 0.4f);
    }

    void pause() {
        // Repeated pause calls do nothing; the token bump drops callbacks from the voice being cut
        // off.
        if (paused) return;
        paused = true;
        token++;
        speech.stop();
        releaseCurrent();
        releaseMusic();
    }

    void replayLine() {
        if (currentLine != null) {
            playVoice(currentLine);
        } else if (colorName != null) {
            playColor(colorName);
        }
    }

    void resume() {
        if (!paused) return;
        paused = false;
        DuiNiuStoryEngine.Music m = currentMusic;
        if (m != null) {
            // Clearing currentMusic defeats playMusic's same-music early return, which would
            // otherwise hold since musicPlayer is already null.
            currentMusic = null;
            playMusic(m);
        }
        if (currentLine != null && !voiceFinished) {
            // A line interrupted by pause is replayed from its start, not resumed mid-clip.
            playVoice(currentLine);
        }
    }

    void playVoice(DuiNiuCopy.Line line) {
        if (destroyed) return;
        currentLine = line;
        lastLine = line;
        colorName = null;
        voiceFinished = false;
        // The captured token ties both callbacks below to this call; any later playVoice,
        // playColor, pause or destroy makes them stale.
        int active = ++token;
        speech.stop();
        releaseCurrent();
        // Music is ducked while the line is spoken.
        applyVolume(true);
        MediaPlayer player = audioCache.openMusicPlayer("copy", "duiniu_voice_" + line.name().toLowerCase(Locale.US));
        if (player != null) {
            try {
                currentPlayer = player;
                player.setOnCompletionListener(p -> onVoiceCompleted(active, line, p));
                player.start();
                return;
            } catch (RuntimeException ignored) {
                releaseCurrent();
            }
        }
        // Used when no clip opens or start throws; the callback passed here leads to
        // onVoiceFinished with the same token check as the clip path.
        speech.speak(DuiNiuCopy.getLineText(line), () -> onSubtitleShown(active, line));
    }

    void playSound(DuiNiuStoryEngine.Sound sound) {
        if (paused || destroyed) return;
        audioCache.playSound("duiniu_sound_" + sound.name().toLowerCase(Locale.US), 0.68f);
    }

    void toggleMusic() {
        musicEnabled = !musicEnabled;
        // The new setting is saved as a preference; when music is re-enabled, the last requested
        // track is started again.
        PlaybackPreferences.setBackgroundMusicEnabled(context, musicEnabled);
        if (!musicEnabled) {
            releaseMusic();
        } else if (currentMusic != null) {
            DuiNiuStoryEngine.Music m = currentMusic;
            currentMusic = null;
            playMusic(m);
        }
    }

    private void onVoiceFinished(int active, DuiNiuCopy.Line line) {
        // Ignored while paused, so resume sees voiceFinished still false and replays the line.
        if (destroyed || paused || active != token || currentLine != line) return;
        voiceFinished = true;
        applyVolume(false);
    }

    private void applyVolume(boolean quiet) {
        MediaPlayer player = musicPlayer;
        if (player != null) {
            // Music runs at 0.11 normally and 0.045 while ducked.
            float volume = quiet ? 0.045f : 0.11f;
            try {
                player.setVolume(volume, volume);
            } catch (RuntimeException ignored) {
            }
        }
    }

    private void onColorCompleted(MediaPlayer player) {
        if (currentPlayer == player) {
            releaseCurrent();
        }
    }

    private void onVoiceCompleted(int active, DuiNiuCopy.Line line, MediaPlayer player) {
        if (currentPlayer == player) {
            releaseCurrent();
            onVoiceFinished(active, line);
        }
    }

    private void onSubtitleShown(int active, DuiNiuCopy.Line line) {
        onVoiceFinished(active, line);
    }

    private void releaseMusic() {
        MediaPlayer player = musicPlayer;
        if (player == null) return;
        // Cleared before release so a release that throws still leaves no stale reference.
        musicPlayer = null;
        try {
            player.release();
        } catch (RuntimeException ignored) {
        }
    }

    private void releaseCurrent() {
        MediaPlayer player = currentPlayer;
        if (player == null) return;
        currentPlayer = null;
        try {
            // Removing the listener first means releasing a player never triggers its completion
            // handler.
            player.setOnCompletionListener(null);
            player.release();
        } catch (RuntimeException ignored) {
        }
    }

}
