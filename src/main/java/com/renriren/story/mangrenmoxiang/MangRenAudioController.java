/*
 * Plays story narration from bundled clips and falls back to reading the text aloud through the
 * speaker when no clip opens, start throws, or the player reports an error. It also plays short
 * effects from the shared bank and one looping background track. requestId is bumped by every new
 * narration, color voice, pause and destroy, so a completion callback from an older request cannot
 * mark the current line finished. copyReady is what the engine polls through isCopyReady to learn
 * that narration for a line has ended. pause drops both players, resume rebuilds the music and
 * re-speaks an unfinished line, and destroy makes most later calls return early.
 */
package com.renriren.story.mangrenmoxiang;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

/**
 * 盲人摸象的声音控制：配音、颜色播报、音效与背景音乐。
 * 优先播放素材，素材缺失或出错时改用语音朗读文案。
 */
final class MangRenAudioController {
    private final Context context;
    private final StorySpeaker speaker;
    private final StoryAudioPlayer sfxBank;
    private MediaPlayer bgmPlayer;
    private MediaPlayer voicePlayer;
    /**
     * Kept even while muted or paused, so that resume and toggleSound know which track to restart.
     */
    private MangRenStoryEngine.Music currentMusic;
    /**
     * Line whose narration is pending or playing. It is null while a color name is voiced, which
     * keeps isCopyReady false for every line until speakLine runs again.
     */
    private MangRenCopy.Line currentLine;
    /**
     * Unlike currentLine, this survives a color voice, so replayCopy still has a line to fall back
     * on.
     */
    private MangRenCopy.Line lastLine;
    private String pendingColor;
    private boolean soundOn;
    private boolean paused;
    private boolean released;
    private boolean copyReady;
    /**
     * Generation counter. A narration callback only counts if its captured id still equals this
     * value.
     */
    private int requestId;

    /**
     * Preloads one effect per Cue, keyed by its lowercased name: for example Cue.STEP becomes
     * "mangren_sfx_step". The initial mute state comes from the saved background-music preference.
     */
    MangRenAudioController(Context context) {
        this.context = context.getApplicationContext();
        speaker = new StorySpeaker(this.context);
        sfxBank = new StoryAudioPlayer(this.context, "mangrenmoxiang");
        soundOn = PlaybackPreferences.isBackgroundMusicEnabled(this.context);
        for (MangRenStoryEngine.Cue cue : MangRenStoryEngine.Cue.values()) {
            sfxBank.preloadSfx("mangren_sfx_" + cue.name().toLowerCase(Locale.US));
        }
    }

    /**
     * Clears copyReady and captures a fresh id, so only this request's callback can set it again.
     * For example, Line.INTRO plays asset "mangren_voice_intro" or speaks
     * MangRenCopy.messageFor(INTRO).
     */
    void speakLine(MangRenCopy.Line line) {
        if (released) {
            return;
        }
        currentLine = line;
        lastLine = line;
        pendingColor = null;
        copyReady = false;
        int id = ++requestId;
        playClip("copy", "mangren_voice_" + line.name().toLowerCase(Locale.US),
                MangRenCopy.messageFor(line), () -> markCopyReady(id, line));
    }

    /**
     * Sets copyReady to true and bumps requestId, so a color name never holds up the engine and
     * cannot be marked by a stale line callback. The clip is picked by the color's position in
     * TEXT_COLORS: the third entry maps to "mangren_color_2". An unknown name passes an empty
     * asset name, so playClip goes straight to speech.
     */
    void playColorVoice(String colorName) {
        if (released || paused) {
            return;
        }
        requestId++;
        currentLine = null;
        pendingColor = colorName;
        copyReady = true;
        for (int index = 0; index < MangRenCopy.TEXT_COLORS.length; index++) {
            if (MangRenCopy.TEXT_COLORS[index].equals(colorName)) {
                playClip("audio", "mangren_color_" + index, colorName, null);
                return;
            }
        }
        playClip("audio", "", colorName, null);
    }

    boolean isCopyReady(MangRenCopy.Line line) {
        return !released && currentLine == line && copyReady;
    }

    /**
     * Effects are dropped while paused or released, and play at a fixed volume of 0.56.
     */
    void playSfx(MangRenStoryEngine.Cue cue) {
        if (!paused && !released) {
            sfxBank.playSound("mangren_sfx_" + cue.name().toLowerCase(Locale.US), 0.56f);
        }
    }

    /**
     * Returns early only if the same track is already playing. currentMusic is recorded before the
     * mute and pause checks, so a skipped track can still be started later. If start throws, the
     * player is released while currentMusic stays set, so a later call with the same music tries
     * again because bgmPlayer is null.
     */
    void playBgm(MangRenStoryEngine.Music music) {
        if (released || currentMusic == music && bgmPlayer != null) {
            return;
        }
        currentMusic = music;
        releaseBgm();
        if (!soundOn || paused) {
            return;
        }
        MediaPlayer player = sfxBank.openMusicPlayer("audio",
                "mangren_bgm_" + music.name().toLowerCase(Locale.US));
        if (player == null) {
            return;
        }
        try {
            bgmPlayer = player;
            player.setLooping(true);
            player.setVolume(0.16f, 0.16f);
            player.start();
        } catch (RuntimeException ignored) {
            releaseBgm();
        }
    }

    /**
     * Bumping requestId makes markCopyReady ignore any callback that arrives from the stopped
     * speech or the released clip.
     */
    void pause() {
        if (paused) {
            return;
        }
        paused = true;
        requestId++;
        speaker.stop();
        releaseVoice();
        releaseBgm();
    }

    /**
     * currentMusic is cleared before playBgm so its same-track guard does not skip the restart.
     * The line is spoken again only if its narration had not finished before the pause.
     */
    void resume() {
        if (!paused) {
            return;
        }
        paused = false;
        if (currentMusic != null) {
            MangRenStoryEngine.Music music = currentMusic;
            currentMusic = null;
            playBgm(music);
        }
        if (currentLine != null && !copyReady) {
            speakLine(currentLine);
        }
    }

    /**
     * Persists the new state. Turning sound back on restarts the last requested track by clearing
     * currentMusic first.
     */
    void toggleSound() {
        soundOn = !soundOn;
        PlaybackPreferences.setBackgroundMusicEnabled(context, soundOn);
        if (!soundOn) {
            releaseBgm();
        } else if (currentMusic != null) {
            MangRenStoryEngine.Music music = currentMusic;
            currentMusic = null;
            playBgm(music);
        }
    }

    boolean isSoundOn() {
        return soundOn;
    }

    /**
     * Replay order is the current line, then the last voiced color, then the last line spoken
     * before that color.
     */
    void replayCopy() {
        if (currentLine != null) {
            speakLine(currentLine);
        } else if (pendingColor != null) {
            playColorVoice(pendingColor);
        } else if (lastLine != null) {
            speakLine(lastLine);
        }
    }

    /**
     * Both players and the speech are stopped before the speaker and sound bank are shut down.
     */
    void destroy() {
        released = true;
        requestId++;
        speaker.stop();
        releaseVoice();
        releaseBgm();
        speaker.shutdown();
        sfxBank.release();
    }

    /**
     * Stops any previous clip and speech first, so only one narration is heard at a time. The
     * listeners are attached before start. If start throws, control falls through to spoken text,
     * which is skipped once paused or released.
     */
    private void playClip(String assetFolder, String baseName, String speechText, Runnable onDone) {
        releaseVoice();
        speaker.stop();
        MediaPlayer player = baseName.isEmpty() ? null
                : sfxBank.openMusicPlayer(assetFolder, baseName);
        if (player != null) {
            try {
                voicePlayer = player;
                player.setOnCompletionListener(done -> onVoiceCompleted(onDone, done));
                player.setOnErrorListener((failed, what, extra) ->
                        onVoiceError(speechText, onDone, failed, what, extra));
                player.start();
                return;
            } catch (RuntimeException ignored) {
                releaseVoice();
            }
        }
        if (!released && !paused) {
            speaker.speak(speechText, onDone);
        }
    }

    /**
     * The identity check ignores completion from a player that has already been replaced or
     * released.
     */
    private void onVoiceCompleted(Runnable onDone, MediaPlayer player) {
        if (voicePlayer == player) {
            releaseVoice();
            if (onDone != null) {
                onDone.run();
            }
        }
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also invoke the
     * completion listener. The text is then spoken with the same onDone callback.
     */
    private boolean onVoiceError(String speechText, Runnable onDone, MediaPlayer player, int what, int extra) {
        if (voicePlayer == player) {
            releaseVoice();
            if (!released && !paused) {
                speaker.speak(speechText, onDone);
            }
        }
        return true;
    }

    /**
     * All four conditions must hold. A callback from a superseded request, a different line, or
     * one that arrives after pause or destroy is ignored.
     */
    private void markCopyReady(int id, MangRenCopy.Line line) {
        if (!released && !paused && id == requestId && currentLine == line) {
            copyReady = true;
        }
    }

    /**
     * The field is cleared and the listeners are detached before release, so releasing cannot
     * re-enter the completion or error handlers. Exceptions from an already broken player are
     * swallowed.
     */
    private void releaseVoice() {
        MediaPlayer player = voicePlayer;
        if (player != null) {
            voicePlayer = null;
            try {
                player.setOnCompletionListener(null);
                player.setOnErrorListener(null);
                player.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void releaseBgm() {
        MediaPlayer player = bgmPlayer;
        if (player != null) {
            bgmPlayer = null;
            try {
                player.release();
            } catch (Exception ignored) {
            }
        }
    }
}
