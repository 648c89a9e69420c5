/*
 * Plays the story's audio: a recorded voice per story line with speech as the fallback,
 * colour-name cues, looping background music gated by a saved preference, one-shot effects, and
 * water and fill loops whose volumes glide toward per-frame targets. A token is incremented on
 * each new line, pause and release. Voice and speech callbacks set lineFinished only if the token
 * they captured is still current, and callers poll that flag through isLineFinished. pause() frees
 * every player, and resume() restarts the music and replays an unfinished line from its start.
 * After release() no playback starts again.
 */
package com.renriren.story.wangmeizhike;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class StoryAudioController {
    private final Context appContext;
    private final StorySpeaker lineSpeech;
    /**
     * This speaker is separate from lineSpeech, so playColorCue, which stops only colorSpeech,
     * leaves a spoken line running.
     */
    private final StorySpeaker colorSpeech;
    private final StoryAudioPlayer soundBank;

    private boolean soundEnabled;
    private WangMeiStoryEngine.Music music;
    // Bumped on every new line, pause and release so that stale player callbacks are ignored.
    private int playToken;
    private boolean released;
    private boolean paused;

    private MediaPlayer voicePlayer;
    private MediaPlayer bgmPlayer;
    private MediaPlayer waterPlayer;
    private MediaPlayer fillPlayer;
    private MediaPlayer colorPlayer;

    private float waterVolume;
    private float fillVolume;
    private WangMeiCopy.Line currentLine;
    /**
     * Becomes true only when the current line's voice or speech ends under the current token;
     * playLine resets it.
     */
    private boolean lineFinished;

    StoryAudioController(Context context) {
        appContext = context.getApplicationContext();
        soundEnabled = PlaybackPreferences.isBackgroundMusicEnabled(appContext);
        soundBank = new StoryAudioPlayer(appContext, "wangmeizhike");
        lineSpeech = new StorySpeaker(appContext);
        colorSpeech = new StorySpeaker(appContext);
        // The water and fill effects are not preloaded, and playEffect skips them too. Water and
        // fill sound only as loops through startLoop.
        for (WangMeiStoryEngine.Fx fx : WangMeiStoryEngine.Fx.values()) {
            if (fx != WangMeiStoryEngine.Fx.WATER_DISTANT
                    && fx != WangMeiStoryEngine.Fx.WATER_STREAM
                    && fx != WangMeiStoryEngine.Fx.FILL) {
                soundBank.preloadSfx("wangmei_sfx_" + fx.name().toLowerCase(Locale.US));
            }
        }
    }

    void setMusic(WangMeiStoryEngine.Music selected) {
        if (released) return;
        music = selected;
        startBgm();
    }

    void toggleSound() {
        soundEnabled = !soundEnabled;
        PlaybackPreferences.setBackgroundMusicEnabled(appContext, soundEnabled);
        startBgm();
    }

    void playLine(WangMeiCopy.Line line) {
        if (released) return;
        currentLine = line;
        // Lesson and ending lines cut the water and fill loops at once. updateWaterLoops then
        // keeps water silent while either line is current.
        if (line == WangMeiCopy.Line.LESSON || line == WangMeiCopy.Line.ENDING) releaseLoops();
        lineFinished = false;
        // The listeners capture this token, so callbacks from an earlier line or from before a
        // pause fail the token check.
        final int token = ++playToken;
        lineSpeech.stop();
        // Clears the previous voice's listeners before releasing it, so it cannot mark this new
        // line finished.
        releaseVoice();

        String assetName = "wangmei_voice_" + line.name().toLowerCase(Locale.US);
        MediaPlayer recorded = soundBank.openMusicPlayer("copy", assetName);
        if (recorded != null) {
            voicePlayer = recorded;
            try {
                recorded.setOnCompletionListener(done -> onVoiceCompleted(token, done));
                recorded.setOnErrorListener((player, what, extra) ->
                        onVoiceError(token, line, player, what, extra));
                recorded.start();
                return;
            } catch (RuntimeException ignored) {
                releaseVoice();
            }
        }
        // Reached when there is no recorded asset or it failed to start. Speech then decides when
        // the line is finished.
        deferLineCheck(line, token);
    }

    void resume() {
        if (!paused) return;
        paused = false;
        startBgm();
        // The voice player was freed in pause(), so the line is replayed from the start with a new
        // token.
        if (currentLine != null && !lineFinished) playLine(currentLine);
    }

    void pause() {
        paused = true;
        // Invalidates any pending callbacks from playback that started before the pause.
        playToken++;
        lineSpeech.stop();
        colorSpeech.stop();
        releaseVoice();
        releaseColorVoice();
        releaseBgm();
        releaseLoops();
    }

    boolean isLineFinished(WangMeiCopy.Line line) {
        // The line comparison stops a finished flag from an earlier line from answering for a
        // different one.
        return lineFinished && line == currentLine;
    }

    void playEffect(WangMeiStoryEngine.Fx fx) {
        if (released || paused) return;
        if (fx == WangMeiStoryEngine.Fx.WATER_DISTANT
                || fx == WangMeiStoryEngine.Fx.WATER_STREAM
                || fx == WangMeiStoryEngine.Fx.FILL) return;
        float volume = switch (fx) {
            case FOOTSTEP -> 0.13f;
            case SPRING -> 0.19f;
            case POUR -> 0.21f;
            case LEAVES -> 0.22f;
            case BAG_SHAKE -> 0.25f;
            case DRINK -> 0.24f;
            default -> 0.43f;
        };
        soundBank.playSound("wangmei_sfx_" + fx.name().toLowerCase(Locale.US), volume);
    }

    void playColorCue(int colorIndex) {
        // An index outside COLOR_NAMES, or a released or paused controller, plays nothing.
        if (colorIndex < 0 || colorIndex >= WangMeiCopy.COLOR_NAMES.length || released || paused) {
            return;
        }
        colorSpeech.stop();
        releaseColorVoice();
        MediaPlayer cue = soundBank.openMusicPlayer("audio", "wangmei_color_v2_" + colorIndex);
        if (cue != null) {
            try {
                colorPlayer = cue;
                cue.setOnCompletionListener(done -> onColorCompleted(done));
                cue.setOnErrorListener((player, what, extra) ->
                        onColorError(colorIndex, player, what, extra));
                cue.start();
                return;
            } catch (RuntimeException ignored) {
                releaseColorVoice();
            }
        }
        // With no usable recording, the colour name is spoken; its completion is ignored.
        colorSpeech.speak(WangMeiCopy.COLOR_NAMES[colorIndex], StoryAudioController::ignoreFallbackCue);
    }

    void updateWaterLoops(WangMeiStoryEngine.Stage stage, float driverX, float standWeight,
                          boolean pouring, float dtSec) {
        if (paused || released) return;
        boolean isWaterLesson = currentLine != WangMeiCopy.Line.LESSON
                && currentLine != WangMeiCopy.Line.ENDING;
        boolean waterActive = isWaterLesson
                && stage.ordinal() >= WangMeiStoryEngine.Stage.HEAR_WATER.ordinal()
                && stage.ordinal() < WangMeiStoryEngine.Stage.COMPLETE.ordinal();
        // streamMix ramps from 0 to 1 as driverX goes from 1295 to 2170. At driverX 1732.5 it is
        // 0.5, so with standMix 0 the water target is 0.055 + 0.1175 = 0.1725. The most it can
        // reach is 0.345.
        float streamMix = clamp((driverX - 1295f) / 875f);
        float standMix = clamp(standWeight);
        float targetWater = waterActive ? 0.055f + standMix * 0.055f + streamMix * 0.235f : 0f;
        float targetFill = stage == WangMeiStoryEngine.Stage.FILL_WATER && pouring ? 0.23f : 0f;

        // Frame-rate-independent smoothing. At dtSec 0.016, glide = 1 - exp(-0.0352), about 0.035,
        // so the volume closes about 3.5% of the remaining gap that frame. A negative dtSec gives
        // 0 and no change. Fill uses twice the rate, capped at 1.
        float glide = 1f - (float) Math.exp(-Math.max(0f, dtSec) * 2.2f);
        waterVolume += (targetWater - waterVolume) * glide;
        fillVolume += (targetFill - fillVolume) * Math.min(1f, glide * 2f);

        // The water loop keeps playing while it fades out and is freed only once it is inactive
        // and below 0.001.
        if (waterActive || waterVolume > 0.001f) {
            if (waterPlayer == null) {
                waterPlayer = startLoop("wangmei_sfx_water_stream");
            }
            if (waterPlayer != null) {
                waterPlayer.setVolume(waterVolume, waterVolume);
            }
        } else if (waterPlayer != null) {
            waterPlayer.release();
            waterPlayer = null;
        }

        // Starts the fill loop when pouring begins and applies the smoothed fill volume to it
        // every frame.
        if (pouring || fillVolume > 0.001f) {
            if (fillPlayer == null) {
                fillPlayer = startLoop("wangmei_sfx_fill");
            }
            if (fillPlayer != null) {
                fillPlayer.setVolume(fillVolume, fillVolume);
            }
        }
    }

    void restartLine() {
        if (currentLine != null) playLine(currentLine);
    }

    boolean isSoundEnabled() {
        return soundEnabled;
    }

    void release() {
        if (released) return;
        released = true;
        playToken++;
        lineSpeech.shutdown();
        colorSpeech.shutdown();
        releaseVoice();
        releaseColorVoice();
        releaseBgm();
        releaseLoops();
        soundBank.release();
    }

    private void deferLineCheck(WangMeiCopy.Line line, int token) {
        // Speech reports completion through markLineReady with the same token, so it counts only
        // if no newer line, pause or release came in between.
        lineSpeech.speak(WangMeiCopy.lineText(line), () -> markLineReady(token, line));
    }

    private void markLineReady(int token, WangMeiCopy.Line line) {
        if (token == playToken && !released && !paused && line == currentLine) {
            lineFinished = true;
        }
    }

    private void onVoiceCompleted(int token, MediaPlayer completed) {
        // The player check ignores completions from a player that was already replaced.
        if (token == playToken && !paused && !released && completed == voicePlayer) {
            lineFinished = true;
        }
        releaseVoice();
    }

    private boolean onVoiceError(int token, WangMeiCopy.Line line, MediaPlayer failed, int what, int extra) {
        // An error on the current voice falls back to speech under the same token, so finishing
        // the speech still completes the line. Returning true marks the error as handled, so
        // MediaPlayer does not also call the completion listener.
        if (token == playToken && failed == voicePlayer) {
            releaseVoice();
            deferLineCheck(line, token);
        }
        return true;
    }

    private void onColorCompleted(MediaPlayer completed) {
        if (completed == colorPlayer) releaseColorVoice();
    }

    private boolean onColorError(int colorIndex, MediaPlayer failed, int what, int extra) {
        if (failed == colorPlayer) {
            releaseColorVoice();
            if (!released && !paused) {
                colorSpeech.speak(WangMeiCopy.COLOR_NAMES[colorIndex], StoryAudioController::ignoreCue);
            }
        }
        return true;
    }

    private static void ignoreFallbackCue() {}

    private static void ignoreCue() {}

    /**
     * Loops start muted, and updateWaterLoops sets their volume right after they open.
     */
    private MediaPlayer startLoop(String assetName) {
        MediaPlayer loop = soundBank.openMusicPlayer("audio", assetName);
        if (loop == null) return null;
        try {
            loop.setLooping(true);
            loop.setVolume(0f, 0f);
            loop.start();
            return loop;
        } catch (RuntimeException ignored) {
            loop.release();
            return null;
        }
    }

    private void startBgm() {
        // Any old track is always freed first, so a music change or turning sound off stops the
        // previous music.
        releaseBgm();
        if (released || paused || !soundEnabled || music == null) return;
        String assetName = "wangmei_bgm_" + music.name().toLowerCase(Locale.US);
        MediaPlayer bgm = soundBank.openMusicPlayer("audio", assetName);
        if (bgm != null) {
            try {
                bgmPlayer = bgm;
                bgm.setLooping(true);
                // MARCH and EXPLORE play quieter than the other tracks.
                float volume = music == WangMeiStoryEngine.Music.MARCH
                        || music == WangMeiStoryEngine.Music.EXPLORE ? 0.085f : 0.115f;
                bgm.setVolume(volume, volume);
                bgm.start();
            } catch (RuntimeException ignored) {
                releaseBgm();
            }
        }
    }

    private void releaseLoops() {
        if (waterPlayer != null) {
            waterPlayer.release();
            waterPlayer = null;
        }
        if (fillPlayer != null) {
            fillPlayer.release();
            fillPlayer = null;
        }
        // Resetting the volumes makes a restarted loop fade in from silence.
        waterVolume = 0f;
        fillVolume = 0f;
    }

    private void releaseColorVoice() {
        // The field is cleared before release, so it never points to a released player.
        MediaPlayer player = colorPlayer;
        colorPlayer = null;
        if (player != null) {
            try {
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

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
