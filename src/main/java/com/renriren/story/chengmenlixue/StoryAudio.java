package com.renriren.story.chengmenlixue;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

/**
 * Sound of the story: one looping music track, the effects, and one voice clip at a time (a
 * narration line or a colour name), spoken aloud when its clip can't be played. The generation
 * counter rises on every clip, stop and release so that stale completions are dropped.
 */
final class StoryAudio {
    private final Context context;
    private final StoryAudioPlayer soundBank;
    private final StorySpeaker speaker;
    private MediaPlayer musicPlayer;
    private MediaPlayer voicePlayer;
    private ChengMenStoryEngine.Music music;
    private ChengMenCopy.Line currentLine;
    private ChengMenCopy.Line lastLine;
    private int lastColor = -1;
    private boolean voiceDone;
    private boolean soundOn;
    private boolean stopped;
    private boolean released;
    private int generation;

    StoryAudio(Context context) {
        this.context = context.getApplicationContext();
        soundOn = PlaybackPreferences.isBackgroundMusicEnabled(this.context);
        soundBank = new StoryAudioPlayer(this.context, "chengmenlixue");
        speaker = new StorySpeaker(this.context);
        for (ChengMenStoryEngine.Fx fx : ChengMenStoryEngine.Fx.values()) {
            soundBank.preloadSfx("chengmen_sfx_" + fx.name().toLowerCase(Locale.US));
        }
    }

    boolean isSoundOn() {
        return soundOn;
    }

    /** True once `line` is the current line and its clip (or spoken text) has ended. */
    boolean isVoiceDoneFor(ChengMenCopy.Line line) {
        return !released && currentLine == line && voiceDone;
    }

    void playVoice(ChengMenCopy.Line line) {
        if (released) return;
        currentLine = line;
        lastLine = line;
        lastColor = -1;
        voiceDone = false;
        int token = ++generation;
        playClip("copy", "chengmen_voice_" + line.name().toLowerCase(Locale.US), ChengMenCopy.textFor(line),
                () -> { if (token == generation && !stopped) voiceDone = true; });
    }

    /** Says the name of swatch `index`; the current line counts as heard. */
    void playColor(int index) {
        if (released || index < 0 || index >= ChengMenCopy.COLOR_NAMES.length) return;
        lastColor = index;
        lastLine = null;
        generation++;
        voiceDone = true;
        playClip("audio", "chengmen_color_" + index, ChengMenCopy.COLOR_NAMES[index], null);
    }

    void playSfx(ChengMenStoryEngine.Fx fx) {
        if (!stopped && !released && soundOn) {
            soundBank.playSound("chengmen_sfx_" + fx.name().toLowerCase(Locale.US), 0.6f);
        }
    }

    void playMusic(ChengMenStoryEngine.Music next) {
        if (released || (next == music && musicPlayer != null)) return;
        // The track is kept while muted or stopped, so resume and toggleSound can start it later.
        music = next;
        releaseMusic();
        if (!soundOn || stopped || next == null) return;
        MediaPlayer player = soundBank.openMusicPlayer("audio", "chengmen_bgm_" + next.name().toLowerCase(Locale.US));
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

    /** The replay button: the last line, or the last colour name. */
    void replay() {
        if (lastLine != null) playVoice(lastLine);
        else if (lastColor >= 0) playColor(lastColor);
    }

    void toggleSound() {
        soundOn = !soundOn;
        PlaybackPreferences.setBackgroundMusicEnabled(context, soundOn);
        if (!soundOn) {
            releaseMusic();
        } else if (music != null) {
            ChengMenStoryEngine.Music current = music;
            music = null;
            playMusic(current);
        }
    }

    /** Pauses: the interrupted line is played again from its start on resume. */
    void pause() {
        if (stopped) return;
        stopped = true;
        generation++;
        speaker.stop();
        releaseVoice();
        releaseMusic();
    }

    void resume() {
        if (!stopped || released) return;
        stopped = false;
        if (music != null) {
            ChengMenStoryEngine.Music current = music;
            music = null;
            playMusic(current);
        }
        if (currentLine != null && !voiceDone) playVoice(currentLine);
    }

    void release() {
        released = true;
        generation++;
        speaker.stop();
        releaseVoice();
        releaseMusic();
        speaker.shutdown();
        soundBank.release();
    }

    private void playClip(String folder, String name, String text, Runnable done) {
        speaker.stop();
        releaseVoice();
        MediaPlayer player = soundBank.openMusicPlayer(folder, name);
        if (player != null) {
            try {
                voicePlayer = player;
                player.setOnCompletionListener(finished -> {
                    if (finished != voicePlayer) return;
                    releaseVoice();
                    if (done != null) done.run();
                });
                player.start();
                return;
            } catch (RuntimeException ignored) {
                releaseVoice();
            }
        }
        speaker.speak(text, done);
    }

    private void releaseVoice() {
        MediaPlayer player = voicePlayer;
        if (player == null) return;
        voicePlayer = null;
        try {
            player.setOnCompletionListener(null);
            player.release();
        } catch (RuntimeException ignored) {
        }
    }

    private void releaseMusic() {
        MediaPlayer player = musicPlayer;
        if (player == null) return;
        musicPlayer = null;
        try {
            player.release();
        } catch (RuntimeException ignored) {
        }
    }
}
