/*
 * Plays one story's sound: a looping background track, one narration voice at a time, and short
 * effects from a shared cache. Voices come from recordings; if none opens, required lines are read
 * by the StorySpeaker fallback. requestId is bumped by each voice request and by stopAll, so a
 * completion from an older request cannot mark the current line finished. stopAll suspends output
 * but keeps the music mood and the unfinished line, which resume restarts; dispose ends the object
 * for good.
 */
package com.renriren.story.nangyingyedu;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StorySpeaker;

final class StoryAudioPlayer {
    private static final String TAG = "NangYingAudio";
    private final Context appContext;
    private final StorySpeaker voiceFallback;
    private final com.renriren.story.StoryAudioPlayer soundCache;
    private MediaPlayer musicPlayer;
    private MediaPlayer voicePlayer;
    private boolean disposed;
    private NangYingStoryEngine.Music music;
    /**
     * A line completion counts only if the id it captured still equals this value.
     */
    private int requestId;
    private boolean soundEnabled = true;
    private boolean suspended;
    /**
     * lastLine drives resume and isLineFinished, currentLine drives replay; playColorVoice clears
     * both.
     */
    private NangYingCopy.Line lastLine;
    private NangYingCopy.Line currentLine;
    private String colorVoiceName;
    private boolean lineFinished;

    StoryAudioPlayer(Context context) {
        this.appContext = context.getApplicationContext();
        this.soundEnabled = PlaybackPreferences.isBackgroundMusicEnabled(this.appContext);
        this.voiceFallback = new StorySpeaker(this.appContext);
        this.soundCache = new com.renriren.story.StoryAudioPlayer(this.appContext, "nangyingyedu");
        // Preload the sound effect of every cue.
        for (NangYingStoryEngine.Cue cue : NangYingStoryEngine.Cue.values()) {
            this.soundCache.preloadSfx(
                    "nangying_sfx_" + cue.name().toLowerCase(java.util.Locale.US));
        }
    }

    /**
     * Stops any earlier voice, recorded or synthesized, then tries fileNames in order; the first
     * player that opens and starts wins, and a start failure releases it and tries the next. With
     * no recording, required requests speak fallbackText and run fallbackCompletion afterwards;
     * others log and run it at once. fileNames needs at least one entry, since the warning reads
     * fileNames[0].
     */
    private void playVoice(
            String category,
            String[] fileNames,
            String fallbackText,
            Runnable fallbackCompletion,
            boolean required) {
        voiceFallback.stop();
        releaseVoicePlayer();
        for (String fileName : fileNames) {
            if (fileName == null || fileName.isEmpty()) continue;
            MediaPlayer player = soundCache.openMusicPlayer(category, fileName);
            if (player == null) continue;
            try {
                voicePlayer = player;
                player.setOnCompletionListener(finished -> onVoicePlayerCompleted(fallbackCompletion, finished));
                player.start();
                return;
            } catch (RuntimeException error) {
                Log.w(TAG, "Unable to play standard voice: " + category + "/" + fileName, error);
                releaseVoicePlayer();
            }
        }
        if (required) {
            voiceFallback.speak(fallbackText, fallbackCompletion);
        } else {
            Log.w(
                    TAG,
                    "Missing standard female recording for " + category + "/" + fileNames[0]
                            + "; generate/sync the story's audio and VOD manifest.");
            if (fallbackCompletion != null) fallbackCompletion.run();
        }
    }

    private void onVoicePlayerCompleted(Runnable completion, MediaPlayer finished) {
        // A callback from a player that has already been replaced is dropped.
        if (voicePlayer != finished) return;
        releaseVoicePlayer();
        if (completion != null) completion.run();
    }

    void playLine(NangYingCopy.Line line) {
        if (disposed) return;
        currentLine = line;
        colorVoiceName = null;
        lastLine = line;
        lineFinished = false;
        int id = ++requestId;
        // Every line except the colouring prompt falls back to speech synthesis
        // when its recording is missing.
        boolean celebrates = line != NangYingCopy.Line.COLOR;
        // For COLOR with no recording the completion runs synchronously, so isLineFinished(COLOR)
        // is true as soon as playLine returns, unless suspended.
        playVoice(
                "copy",
                new String[] {"nangying_voice_" + line.name().toLowerCase(java.util.Locale.US)},
                NangYingCopy.lineText(line),
                () -> onLineVoiceDone(id, line),
                celebrates);
    }

    void playColorVoice(String colorName) {
        if (disposed) return;
        colorVoiceName = colorName;
        currentLine = null;
        lastLine = null;
        lineFinished = false;
        int id = ++requestId;
        int index = -1;
        for (int i = 0; i < NangYingCopy.COLOR_NAMES.length; i++) {
            if (NangYingCopy.COLOR_NAMES[i].equals(colorName)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            Log.w(TAG, "Unknown colouring voice name: " + colorName);
            return;
        }
        playVoice(
                "audio",
                new String[] {"nangying_color_v3_" + index, "nangying_color_" + index},
                colorName,
                null,
                false);
    }

    void playSoundEffect(NangYingStoryEngine.Cue cue) {
        if (disposed || suspended) return;
        soundCache.playSound(
                "nangying_sfx_" + cue.name().toLowerCase(java.util.Locale.US), 0.48f);
    }

    private void onLineVoiceDone(int expectedId, NangYingCopy.Line line) {
        if (disposed || suspended || requestId != expectedId || lastLine != line) return;
        lineFinished = true;
    }

    boolean isLineFinished(NangYingCopy.Line line) {
        return !disposed && lastLine == line && lineFinished;
    }

    void replay() {
        // playLine and playColorVoice each clear the other's field, so at most one is set; with
        // neither set, nothing happens.
        if (colorVoiceName != null) {
            playColorVoice(colorVoiceName);
        } else if (currentLine != null) {
            playLine(currentLine);
        }
    }

    void resume() {
        suspended = false;
        // stopAll released the player but kept music, so this reopens the track; an unfinished
        // line restarts from its beginning.
        if (soundEnabled && music != null) playMusic(music);
        if (lastLine != null && !lineFinished) playLine(lastLine);
    }

    boolean isSoundEnabled() {
        return soundEnabled;
    }

    void toggleSound() {
        if (disposed) return;
        // soundEnabled gates only music in this class; voices and effects ignore it. Turning it
        // off keeps music, so turning it on restarts the same track.
        soundEnabled = !soundEnabled;
        PlaybackPreferences.setBackgroundMusicEnabled(appContext, soundEnabled);
        if (!soundEnabled) {
            releaseMusicPlayer();
        } else if (music != null) {
            playMusic(music);
        }
    }

    // Starts the looping background track that belongs to the given music mood.
    void playMusic(NangYingStoryEngine.Music targetMusic) {
        if (disposed) return;
        // A live player for the same mood is left alone; with no player, as after stopAll or a
        // failed open, the call retries.
        if (targetMusic == music && musicPlayer != null) return;
        // Recorded before the suspended and enabled checks so resume and toggleSound can start it
        // later.
        music = targetMusic;
        releaseMusicPlayer();
        if (suspended || !soundEnabled) return;

        String file;
        // DRAW shares the day track, END the reading track; NIGHT and any other value get the
        // night track.
        switch (targetMusic) {
            case DRAW:
            case DAY:
                file = "nangying_bgm_day";
                break;
            case NIGHT:
                file = "nangying_bgm_night";
                break;
            case STUDY:
            case END:
                file = "nangying_bgm_reading";
                break;
            default:
                file = "nangying_bgm_night";
                break;
        }
        MediaPlayer player = soundCache.openMusicPlayer("audio", file);
        if (player == null) return;
        try {
            musicPlayer = player;
            player.setLooping(true);
            player.setVolume(0.12f, 0.12f);
            player.start();
        } catch (RuntimeException error) {
            releaseMusicPlayer();
        }
    }

    boolean isSpeaking() {
        if (disposed) return false;
        // isPlaying may throw in a bad player state; that counts as not playing and the speech
        // fallback decides.
        try {
            if (voicePlayer != null && voicePlayer.isPlaying()) return true;
        } catch (RuntimeException ignored) {
        }
        return voiceFallback.isSpeaking();
    }

    void stopAll() {
        suspended = true;
        // Voids any pending line completion, so a stopped line stays unfinished and resume replays
        // it.
        ++requestId;
        voiceFallback.stop();
        releaseVoicePlayer();
        releaseMusicPlayer();
    }

    void dispose() {
        // Set first so no later call can start playback.
        disposed = true;
        stopAll();
        voiceFallback.shutdown();
        soundCache.release();
    }

    private void releaseMusicPlayer() {
        MediaPlayer player = musicPlayer;
        if (player == null) return;
        musicPlayer = null;
        try {
            player.release();
        } catch (RuntimeException ignored) {
        }
    }

    private void releaseVoicePlayer() {
        MediaPlayer player = voicePlayer;
        if (player == null) return;
        voicePlayer = null;
        try {
            // Clearing the listener first keeps a completion from arriving for a released player.
            player.setOnCompletionListener(null);
            player.release();
        } catch (RuntimeException ignored) {
        }
    }

}
