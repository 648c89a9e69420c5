/*
 * Coordinates narration, sound effects and looping background music for the story. playLine plays
 * a recorded clip and falls back to text-to-speech when the clip is missing, fails to start or
 * reports an error. Completion of either path sets lineDone, which callers poll through
 * isLineDone. Each callback carries the generation value current when it was made, so callbacks
 * from a superseded line, or arriving after pause or destroy, change nothing. Music follows
 * soundOn and the current Music value, and resume replays an unfinished line from its start.
 */
package com.renriren.story.shunengshengqiao;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class StoryAudioController {
    private final Context appContext;
    private final StoryAudioPlayer sounds;
    private final StorySpeaker voices;
    private MediaPlayer voicePlayer;
    private MediaPlayer musicPlayer;
    private ShuNengCopy.Line currentLine;
    private ShuNengStoryEngine.Music music;
    private boolean soundOn;
    private boolean lineDone;
    private boolean paused;
    private boolean destroyed;
    // Bumped on every new line, pause and destroy so stale callbacks are ignored.
    private int generation;

    StoryAudioController(Context context) {
        appContext = context.getApplicationContext();
        sounds = new StoryAudioPlayer(appContext, "shunengshengqiao");
        voices = new StorySpeaker(appContext);
        soundOn = PlaybackPreferences.isBackgroundMusicEnabled(appContext);
        for (ShuNengStoryEngine.Fx fx : ShuNengStoryEngine.Fx.values()) {
            // Asset names are lower-cased with Locale.US so they do not change with the device
            // locale, for example Turkish dotted i.
            sounds.preloadSfx(new String[] {"shuneng_sfx_" + fx.name().toLowerCase(Locale.US)});
        }
    }

    void playLine(ShuNengCopy.Line line) {
        if (destroyed) return;
        currentLine = line;
        lineDone = false;
        int token = ++generation;
        // Stops any speech and releases any clip first, so that only one voice plays at a time.
        voices.stop();
        releaseVoice();
        String folder = ShuNengCopy.isColorLine(line) ? "audio" : "copy";
        String prefix = ShuNengCopy.isColorLine(line) ? "shuneng_" : "shuneng_voice_";
        MediaPlayer player = sounds.openMusicPlayer(folder, prefix + line.name().toLowerCase(Locale.US));
        if (player != null) {
            try {
                voicePlayer = player;
                player.setOnCompletionListener(done -> onVoiceCompleted(token, line, done));
                player.setOnErrorListener((failed, what, extra) -> {
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener. Speech then finishes the line instead.
                    if (token == generation && voicePlayer == failed) {
                        releaseVoice();
                        speakFallback(line, token);
                    }
                    return true;
                });
                player.start();
                return;
            } catch (RuntimeException ignored) {
                releaseVoice();
            }
        }
        speakFallback(line, token);
    }

    boolean isLineDone(ShuNengCopy.Line line) {
        return currentLine == line && lineDone;
    }

    void replayLine() {
        if (currentLine != null) playLine(currentLine);
    }

    void playSfx(ShuNengStoryEngine.Fx effect) {
        if (!paused && !destroyed) {
            // Effects depend only on pause and destroy; soundOn gates music alone.
            sounds.playSound("shuneng_sfx_" + effect.name().toLowerCase(Locale.US), 0.6f);
        }
    }

    void toggleSound() {
        soundOn = !soundOn;
        PlaybackPreferences.setBackgroundMusicEnabled(appContext, soundOn);
        // The choice is persisted, so later instances start with the same setting.
        if (soundOn) startMusic(); else releaseMusic();
    }

    boolean isSoundOn() {
        return soundOn;
    }

    void setMusic(ShuNengStoryEngine.Music next) {
        music = next;
        // A null value stops the music, because startMusic releases the old player before
        // checking.
        startMusic();
    }

    void pause() {
        if (paused) return;
        paused = true;
        // Bumping generation keeps a late speech or clip callback from marking the line done. The
        // line therefore stays unfinished and resume replays it.
        generation++;
        voices.stop();
        releaseVoice();
        releaseMusic();
    }

    void resume() {
        if (!paused) return;
        paused = false;
        startMusic();
        if (currentLine != null && !lineDone) playLine(currentLine);
    }

    void destroy() {
        // Repeated calls do nothing, and after destroy playLine returns at once.
        if (destroyed) return;
        destroyed = true;
        generation++;
        releaseVoice();
        releaseMusic();
        voices.shutdown();
        sounds.release();
    }

    private void onVoiceCompleted(int token, ShuNengCopy.Line line, MediaPlayer player) {
        if (!paused && !destroyed && token == generation && currentLine == line) lineDone = true;
        // A player is only released if it is still the current one, so an old player's callback
        // cannot free a newer player.
        if (voicePlayer == player) releaseVoice();
    }

    private void speakFallback(ShuNengCopy.Line line, int token) {
        voices.speak(ShuNengCopy.textFor(line), () -> markLineDone(token, line));
    }

    private void markLineDone(int token, ShuNengCopy.Line line) {
        if (!paused && !destroyed && token == generation && currentLine == line) lineDone = true;
    }

    private void startMusic() {
        releaseMusic();
        if (!paused && !destroyed && soundOn && music != null) {
            MediaPlayer player = sounds.openMusicPlayer("audio", "shuneng_bgm_" + music.name().toLowerCase(Locale.US));
            if (player != null) {
                try {
                    musicPlayer = player;
                    musicPlayer.setLooping(true);
                    musicPlayer.setVolume(0.13f, 0.13f);
                    musicPlayer.start();
                } catch (RuntimeException ignored) {
                    releaseMusic();
                }
            }
        }
    }

    private void releaseMusic() {
        MediaPlayer player = musicPlayer;
        musicPlayer = null;
        if (player != null) {
            try {
                player.release();
            } catch (RuntimeException ignored) {
            }
        }
    }

    private void releaseVoice() {
        MediaPlayer player = voicePlayer;
        // The field is cleared before release so that re-entrant calls see null. The listeners are
        // detached so no callback fires afterwards.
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
