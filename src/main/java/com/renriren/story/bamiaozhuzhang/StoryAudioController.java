/*
 * Plays the story's audio: narration lines as recorded clips with a text-to-speech fallback,
 * colour names, one-shot cues from a preloaded cache, and one looping background track. requestId
 * and currentLine let a finished clip mark lineDone only if no newer request has replaced it.
 * suspend stops all playback but keeps the current line and music choice, so resume can restart
 * them. release ends everything for good, and after it every public method does nothing or returns
 * false.
 */
package com.renriren.story.bamiaozhuzhang;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

/**
 * 《揠苗助长》的故事音频：配音、音效与背景音乐。
 */
final class StoryAudioController {
    private final Context context;
    private final StorySpeaker tts;
    private final StoryAudioPlayer sfxCache;
    private MediaPlayer voicePlayer;
    private MediaPlayer musicPlayer;
    private BaMiaoCopy.Line pendingLine;
    private BaMiaoCopy.Line currentLine;
    private String pendingColorName;
    /**
     * Incremented for each spoken request and each suspend. Completion callbacks carry the value
     * from their start, so stale callbacks are ignored.
     */
    private int requestId;
    private boolean lineDone;
    private boolean released;
    private boolean suspended;
    private boolean soundEnabled;
    /**
     * Last music requested, kept even while muted or suspended so toggleSound and resume can
     * restart it.
     */
    private BaMiaoStoryEngine.Music music;

    StoryAudioController(Context context) {
        this.context = context.getApplicationContext();
        soundEnabled = PlaybackPreferences.isBackgroundMusicEnabled(this.context);
        tts = new StorySpeaker(this.context);
        sfxCache = new StoryAudioPlayer(this.context, "bamiaozhuzhang");
        for (BaMiaoStoryEngine.Cue cue : BaMiaoStoryEngine.Cue.values()) {
            // Preloads one effect per Cue, for example Cue.POUR → "bamiao_sfx_pour".
            sfxCache.preloadSfx("bamiao_sfx_" + cue.name().toLowerCase(Locale.US));
        }
    }

    boolean isSoundEnabled() { return soundEnabled; }

    void toggleSound() {
        if (released) return;
        soundEnabled = !soundEnabled;
        // The on/off choice is saved in PlaybackPreferences, and the constructor reads it back
        // next time.
        PlaybackPreferences.setBackgroundMusicEnabled(context, soundEnabled);
        if (!soundEnabled) releaseMusic();
        else if (music != null) playMusic(music);
    }

    void playMusic(BaMiaoStoryEngine.Music nextMusic) {
        if (released) return;
        // Asking again for the music already playing leaves it running without restarting it.
        if (music == nextMusic && musicPlayer != null) return;
        music = nextMusic;
        releaseMusic();
        if (!soundEnabled || suspended) return;
        String mood;
        // Several Music values share one track. EVENING and SAD both use "gentle", while DRAW and
        // FIELD use "field".
        switch (music) {
            case MISCHIEF: mood = "play"; break;
            case EVENING: case SAD: mood = "gentle"; break;
            case MAGIC: mood = "magic"; break;
            case GROWTH: case END: mood = "growth"; break;
            default: mood = "field"; break;
        }
        MediaPlayer player = sfxCache.openMusicPlayer("audio", "bamiao_bgm_" + mood);
        // If no player could be opened, the story just runs without background music.
        if (player == null) return;
        try {
            musicPlayer = player;
            musicPlayer.setLooping(true);
            musicPlayer.setVolume(0.13f, 0.13f);
            musicPlayer.start();
        } catch (RuntimeException ignored) {
            // A player that fails to start is released right away, so musicPlayer never holds a
            // broken player.
            releaseMusic();
        }
    }

    /**
     * The new requestId makes any completion already in flight stale. pendingLine and currentLine
     * are kept for resume.
     */
    void suspend() {
        suspended = true;
        requestId++;
        tts.stop();
        releaseVoice();
        releaseMusic();
    }

    /**
     * Busy means a recorded clip is playing or the text-to-speech engine is speaking; the engine's
     * stage timing waits on this.
     */
    boolean isAudioBusy() {
        if (released) return false;
        try {
            if (voicePlayer != null && voicePlayer.isPlaying()) return true;
        } catch (RuntimeException ignored) {}
        return tts.isSpeaking();
    }

    void replayPending() {
        // A pending colour name wins over a pending line, because each speak call clears the other
        // field.
        if (pendingColorName != null) speakColor(pendingColorName);
        else if (pendingLine != null) speakLine(pendingLine);
    }

    void resume() {
        suspended = false;
        if (soundEnabled && music != null) playMusic(music);
        // An unfinished line is spoken again from the start.
        if (currentLine != null && !lineDone) speakLine(currentLine);
    }

    void speakLine(BaMiaoCopy.Line line) {
        if (released) return;
        pendingLine = line;
        pendingColorName = null;
        currentLine = line;
        lineDone = false;
        // This request's id is captured so its completion can be checked against later requests.
        int thisRequest = ++requestId;
        // The asset name comes from the line name, for example Line.WATER → "bamiao_voice_water";
        // the line's text is the fallback.
        playClip("copy", "bamiao_voice_" + line.name().toLowerCase(Locale.US), BaMiaoCopy.lineText(line),
                () -> onLineCompleted(thisRequest, line));
    }

    void speakColor(String name) {
        if (released) return;
        pendingColorName = name;
        pendingLine = null;
        currentLine = null;
        lineDone = false;
        requestId++;
        String assetSuffix = "";
        // Looks up the name's index to pick a recorded clip. With no match, playClip skips the
        // file and speaks the name instead.
        for (int i = 0; i < BaMiaoCopy.colorNames.length; i++) {
            if (BaMiaoCopy.colorNames[i].equals(name)) {
                assetSuffix = "bamiao_color_" + i;
                break;
            }
        }
        // There is no completion callback, so a colour name never sets lineDone.
        playClip("audio", assetSuffix, name, null);
    }

    void playCue(BaMiaoStoryEngine.Cue cue) {
        if (released || suspended) return;
        sfxCache.playSound("bamiao_sfx_" + cue.name().toLowerCase(Locale.US), 0.52f);
    }

    boolean isLineDone(BaMiaoCopy.Line line) { return !released && currentLine == line && lineDone; }

    void release() {
        released = true;
        suspend();
        tts.shutdown();
        sfxCache.release();
    }

    private void onLineCompleted(int completedRequest, BaMiaoCopy.Line completedLine) {
        // Ignores completions that arrive after release or suspend, or from a request that a newer
        // line has replaced.
        if (released || suspended || completedRequest != requestId || currentLine != completedLine) return;
        lineDone = true;
    }

    private void playClip(String folder, String assetName, String fallbackText, Runnable onComplete) {
        // Stops any voice still playing so two narrations never overlap.
        tts.stop();
        releaseVoice();
        MediaPlayer clipPlayer = assetName.isEmpty() ? null : sfxCache.openMusicPlayer(folder, assetName);
        if (clipPlayer != null) {
            try {
                voicePlayer = clipPlayer;
                clipPlayer.setOnCompletionListener(player -> onPlayerCompleted(onComplete, player));
                clipPlayer.start();
                return;
            } catch (RuntimeException ignored) {
                releaseVoice();
            }
        }
        // Reached when there is no clip or it fails to start; text-to-speech then speaks the text
        // with the same completion callback.
        tts.speak(fallbackText, onComplete);
    }

    private void onPlayerCompleted(Runnable onComplete, MediaPlayer completedPlayer) {
        // A player that has already been replaced by a newer clip is ignored.
        if (voicePlayer != completedPlayer) return;
        releaseVoice();
        if (onComplete != null) onComplete.run();
    }

    private void releaseVoice() {
        if (voicePlayer == null) return;
        MediaPlayer player = voicePlayer;
        voicePlayer = null;
        try {
            // The completion listener is removed before release so a released player cannot call
            // back into this class.
            player.setOnCompletionListener(null);
            player.release();
        } catch (RuntimeException ignored) {}
    }

    private void releaseMusic() {
        if (musicPlayer == null) return;
        MediaPlayer player = musicPlayer;
        musicPlayer = null;
        try { player.release(); } catch (RuntimeException ignored) {}
    }
}
