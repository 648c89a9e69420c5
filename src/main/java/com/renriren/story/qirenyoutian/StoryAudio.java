/*
 * Plays a story's audio on Android: a looping background track, one clip at a time for spoken
 * lines and color names, and short cue sounds. startClip stops speech and any clip, then plays a
 * bundled resource or falls back to text-to-speech with the same completion callback. Each new
 * line, color, pause and destroy bumps token so callbacks from older clips are ignored. The chosen
 * music and latest line or color are remembered so resume, replay and toggleSound can restart
 * them.
 */
package com.renriren.story.qirenyoutian;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class StoryAudio {
    private final Context context;
    private final StoryAudioPlayer soundBank;
    private final StorySpeaker speech;
    private boolean soundOn;      // 背景音乐开关

    private MediaPlayer bgmPlayer;  // 背景音乐播放器
    private MediaPlayer sfxPlayer;  // 台词与颜色音频片段播放器
    private boolean released;
    private String colorKey;
    private QiRenStoryEngine.Music music;
    /**
     * A voice completion counts only if it still holds the current value.
     */
    private int token;
    private QiRenCopy.Line lastLine;
    private QiRenCopy.Line currentLine;
    /**
     * Set only through markVoiceDone; isLineFinished and resume read it.
     */
    private boolean lineDone;
    private boolean paused;

    StoryAudio(Context context) {
        this.context = context.getApplicationContext();
        soundOn = PlaybackPreferences.isBackgroundMusicEnabled(this.context);
        soundBank = new StoryAudioPlayer(this.context, "qirenyoutian");
        speech = new StorySpeaker(this.context);
        for (QiRenStoryEngine.Cue cue : QiRenStoryEngine.Cue.values()) {
            soundBank.preloadSfx("qiren_sfx_" + cue.name().toLowerCase(Locale.US));
        }
    }

    private void markVoiceDone(int voiceToken, QiRenCopy.Line line) {
        // A finish counts only if nothing paused, destroyed or replaced the line since it started.
        if (!paused && !released && token == voiceToken && currentLine == line) {
            lineDone = true;
        }
    }

    private void onPlayerDone(Runnable onDone, MediaPlayer player) {
        // Completions from a player already replaced or released are ignored.
        if (sfxPlayer != player) {
            return;
        }
        releaseSfx();
        if (onDone != null) {
            onDone.run();
        }
    }

    private void startClip(String channel, String resource, String fallbackText, Runnable onDone) {
        speech.stop();
        releaseSfx();

        // 尝试播放音频片段，失败时改用语音朗读
        MediaPlayer preparedPlayer = resource.isEmpty() ? null : soundBank.openMusicPlayer(channel, resource);

        // A missing resource or a failed start falls through to speech, so the text is still
        // heard.
        if (preparedPlayer != null) {
            try {
                sfxPlayer = preparedPlayer;
                preparedPlayer.setOnCompletionListener(player -> onPlayerDone(onDone, player));
                preparedPlayer.start();
                return;
            } catch (RuntimeException ignored) {
                releaseSfx();
            }
        }
        speech.speak(fallbackText, onDone);
    }

    private void releaseMusic() {
        if (bgmPlayer == null) {
            return;
        }
        // The field is cleared first, so a throwing release leaves no player referenced.
        MediaPlayer player = bgmPlayer;
        bgmPlayer = null;
        try {
            player.release();
        } catch (Exception ignored) {
        }
    }

    private void releaseSfx() {
        if (sfxPlayer == null) {
            return;
        }
        MediaPlayer player = sfxPlayer;
        sfxPlayer = null;
        try {
            // Detaching the listener first keeps a late completion from running onDone.
            player.setOnCompletionListener(null);
            player.release();
        } catch (Exception ignored) {
        }
    }

    void destroy() {
        released = true;
        // Invalidates any pending voice callback; later play calls return early.
        token++;
        speech.stop();
        releaseSfx();
        releaseMusic();
        speech.shutdown();
        soundBank.release();
    }

    void playColor(String color) {
        if (released) {
            return;
        }
        colorKey = color;
        lastLine = null;
        currentLine = null;
        token++;
        int index = -1;
        // An unknown color gets an empty resource, so startClip speaks the color text.
        for (int i = 0; i < QiRenCopy.COLOR_NAMES.length; i++) {
            if (QiRenCopy.COLOR_NAMES[i].equals(color)) {
                index = i;
                break;
            }
        }
        startClip("audio", index >= 0 ? "qiren_color_" + index : "", color, null);
    }

    void playCue(QiRenStoryEngine.Cue cue) {
        if (!paused && !released) {
            soundBank.playSound("qiren_sfx_" + cue.name().toLowerCase(Locale.US), 0.63f);
        }
    }

    boolean isSoundOn() {
        return soundOn;
    }

    boolean isLineFinished(QiRenCopy.Line line) {
        return !released && lineDone && currentLine == line;
    }
    /**
     * @param selected 音乐类型
     */
    void playMusic(QiRenStoryEngine.Music selected) {
        if (released) {
            return;
        }
        // The same track already playing is left running.
        if (music == selected && bgmPlayer != null) {
            return;
        }
        // Stored even when sound is off or paused, so resume and toggleSound can start it later.
        music = selected;
        releaseMusic();

        if (soundOn && !paused) {
            String resource = "qiren_bgm_" + selected.name().toLowerCase(Locale.US);
            MediaPlayer preparedPlayer = soundBank.openMusicPlayer("audio", resource);
            if (preparedPlayer != null) {
                try {
                    bgmPlayer = preparedPlayer;
                    preparedPlayer.setLooping(true);
                    preparedPlayer.setVolume(0.17f, 0.17f);
                    preparedPlayer.start();
                } catch (RuntimeException ignored) {
                    releaseMusic();
                }
            }
        }
    }

    void pause() {
        paused = true;
        // Clips are released, not paused, so resume restarts the current line from its beginning.
        token++;
        speech.stop();
        releaseSfx();
        releaseMusic();
    }

    // 重播最近的台词或颜色
    void replay() {
        if (lastLine != null) {
            playVoice(lastLine);
        } else if (colorKey != null) {
            playColor(colorKey);
        }
    }

    void resume() {
        if (!paused) {
            return;
        }
        paused = false;
        // Clearing music makes playMusic treat the previous track as a new selection.
        QiRenStoryEngine.Music previousMusic = music;
        if (previousMusic != null) {
            music = null;
            playMusic(previousMusic);
        }
        if (currentLine != null && !lineDone) {
            playVoice(currentLine);
        }
    }

    void playVoice(QiRenCopy.Line line) {
        if (released) {
            return;
        }
        currentLine = line;
        lastLine = line;
        colorKey = null;
        lineDone = false;
        // The callback captures this token and line, so it marks only this request finished.
        int voiceToken = ++token;
        startClip("copy", "qiren_voice_" + line.name().toLowerCase(Locale.US),
                QiRenCopy.lineText(line), () -> markVoiceDone(voiceToken, line));
    }

    void toggleSound() {
        soundOn = !soundOn;
        PlaybackPreferences.setBackgroundMusicEnabled(context, soundOn);
        // Turning sound off keeps music, so turning it back on restarts that track.
        if (!soundOn) {
            releaseMusic();
            return;
        }
        QiRenStoryEngine.Music previousMusic = music;
        if (previousMusic != null) {
            music = null;
            playMusic(previousMusic);
        }
    }
}
