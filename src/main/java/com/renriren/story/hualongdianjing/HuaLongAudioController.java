/*
 * Plays one story line at a time, plus looping background music and short effects, through a
 * shared StoryAudioPlayer, and falls back to StorySpeaker when a recorded clip cannot play. An int
 * generation counter, bumped by playLine, pause and destroy, is captured by each callback so that
 * late completions from an older line are ignored. pause releases every player instead of pausing
 * it, and resume restarts the music and replays any unfinished line from its beginning.
 */
package com.renriren.story.hualongdianjing;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class HuaLongAudioController {
    private final Context context;
    private final StoryAudioPlayer soundBank;
    private final StorySpeaker narrator;
    private MediaPlayer musicPlayer;
    private MediaPlayer linePlayer;
    private boolean soundEnabled;
    private boolean destroyed;
    private boolean paused;
    private int generation;
    private HuaLongStoryEngine.Music music;
    private HuaLongCopy.Line currentLine;
    /**
     * Set only by a completion or narration callback whose token still matches; every playLine,
     * including replay, resets it.
     */
    private boolean lineDone;

    HuaLongAudioController(Context context) {
        this.context = context.getApplicationContext();
        soundBank = new StoryAudioPlayer(this.context, "hualongdianjing");
        narrator = new StorySpeaker(this.context);
        soundEnabled = PlaybackPreferences.isBackgroundMusicEnabled(this.context);
        // Preloads one effect per Fx constant, named the way playEffect builds it, so every name
        // playEffect can ask for has been preloaded.
        for (HuaLongStoryEngine.Fx effect : HuaLongStoryEngine.Fx.values()) {
            soundBank.preloadSfx(
                    "hualong_sfx_" + effect.name().toLowerCase(Locale.US));
        }
    }

    void playLine(HuaLongCopy.Line line) {
        if (destroyed) {
            return;
        }
        currentLine = line;
        lineDone = false;
        // Captured by the listeners below; any later playLine, pause or destroy makes it stale.
        final int token = ++generation;
        // Stops any speech and drops the previous clip, so two lines never sound at once.
        narrator.stop();
        releaseLine();
        String resourceType = HuaLongCopy.isColorLine(line) ? "audio" : "copy";
        String resourceName = (HuaLongCopy.isColorLine(line) ? "hualong_" : "hualong_voice_")
                + line.name().toLowerCase(Locale.US);
        MediaPlayer player = soundBank.openMusicPlayer(resourceType, resourceName);
        if (player != null) {
            try {
                linePlayer = player;
                player.setOnCompletionListener(done -> onLineCompleted(token, done));
                player.setOnErrorListener((mp, what, extra) ->
                        onLineError(token, line, mp, what, extra));
                player.start();
                return;
            } catch (RuntimeException ignored) {
                releaseLine();
            }
        }
        // Reached when no clip opened or start threw; the text is spoken under the same token.
        playNarration(line, token);
    }

    private boolean onLineError(
            int token, HuaLongCopy.Line line, MediaPlayer failedPlayer, int what, int extra) {
        if (failedPlayer == linePlayer && generation == token) {
            releaseLine();
            playNarration(line, token);
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true;
    }

    void replay() {
        if (currentLine != null) {
            playLine(currentLine);
        }
    }

    boolean isLineFinished(HuaLongCopy.Line line) {
        return line == currentLine && lineDone;
    }

    void pause() {
        if (paused) {
            return;
        }
        paused = true;
        // Invalidates the callbacks of the line being cut off, so that line is not marked done.
        generation++;
        narrator.stop();
        releaseLine();
        releaseMusic();
    }

    void resume() {
        if (!paused) {
            return;
        }
        paused = false;
        startMusic();
        // Starts the line over from its beginning, because pause released its player.
        if (currentLine != null && !lineDone) {
            playLine(currentLine);
        }
    }

    void destroy() {
        if (!destroyed) {
            destroyed = true;
            generation++;
            releaseLine();
            releaseMusic();
            narrator.shutdown();
            soundBank.release();
        }
    }

    void setMusic(HuaLongStoryEngine.Music value) {
        // Skips only when the same music is already loaded; after a release, the same value starts
        // it again.
        if (music == value && musicPlayer != null) {
            return;
        }
        music = value;
        startMusic();
    }

    void toggleSound() {
        soundEnabled = !soundEnabled;
        PlaybackPreferences.setBackgroundMusicEnabled(context, soundEnabled);
        // Either restarts the music or, when sound is now off, just releases it, since startMusic
        // always releases first.
        startMusic();
    }

    void playEffect(HuaLongStoryEngine.Fx effect) {
        if (!destroyed && !paused) {
            soundBank.playSound(
                    "hualong_sfx_" + effect.name().toLowerCase(Locale.US), 0.60f);
        }
    }

    boolean isSoundEnabled() {
        return soundEnabled;
    }

    private void startMusic() {
        releaseMusic();
        if (destroyed || paused || !soundEnabled || music == null) {
            return;
        }
        MediaPlayer player = soundBank.openMusicPlayer(
                "audio", "hualong_bgm_" + music.name().toLowerCase(Locale.US));
        if (player != null) {
            try {
                musicPlayer = player;
                player.setLooping(true);
                player.setVolume(0.12f, 0.12f);
                player.start();
            } catch (RuntimeException ignored) {
                releaseMusic();
            }
        }
    }

    private void playNarration(HuaLongCopy.Line line, int token) {
        narrator.speak(HuaLongCopy.textOf(line),
                () -> onNarrationFinished(token, line));
    }

    private void onLineCompleted(int token, MediaPlayer finishedPlayer) {
        if (finishedPlayer != linePlayer) {
            return;
        }
        // The finished player is released even with a stale token, but only a current token marks
        // the line done.
        if (!paused && !destroyed && token == generation) {
            lineDone = true;
        }
        releaseLine();
    }

    private void onNarrationFinished(int token, HuaLongCopy.Line line) {
        // Applies the same checks as a finished clip, and the line must also still be the current
        // one.
        if (!destroyed && !paused && generation == token && currentLine == line) {
            lineDone = true;
        }
    }

    private void releaseMusic() {
        MediaPlayer player = musicPlayer;
        // The field is cleared before release, so a throwing release still leaves no stale player
        // behind.
        musicPlayer = null;
        if (player != null) {
            try {
                player.release();
            } catch (RuntimeException ignored) {
            }
        }
    }

    private void releaseLine() {
        MediaPlayer player = linePlayer;
        linePlayer = null;
        if (player != null) {
            try {
                // Listeners are detached first, so a released player cannot report completion or
                // error.
                player.setOnCompletionListener(null);
                player.setOnErrorListener(null);
                player.release();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
