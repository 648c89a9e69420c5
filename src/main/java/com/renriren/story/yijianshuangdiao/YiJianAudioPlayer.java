/*
 * Plays the story's sound: looping background music, one-shot effects, and voice lines that fall
 * back to speech when no audio resource opens. Every new voice, pause and destroy bumps a
 * generation counter, so completion callbacks from replaced sounds are ignored. Pause releases
 * both players, and unpause restarts the remembered music and any unfinished line from its start.
 * After destroy, the play methods return early.
 */
package com.renriren.story.yijianshuangdiao;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StoryAudioPlayer;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

final class YiJianAudioPlayer {
    private final Context context;
    private final StorySpeaker speechFallback;
    private final StoryAudioPlayer sfxBank;

    private boolean soundEnabled;
    private boolean paused;
    private boolean disposed;
    private int generation;

    private YiJianCopy.Line currentLine;
    private YiJianCopy.Line lastLine;
    private boolean lineFinished = true;
    private YiJianStoryEngine.Music currentMusic;

    private MediaPlayer voicePlayer;
    private MediaPlayer musicPlayer;

    YiJianAudioPlayer(Context context) {
        this.context = context.getApplicationContext();
        sfxBank = new StoryAudioPlayer(this.context, "yijianshuangdiao");
        speechFallback = new StorySpeaker(this.context);
        // The saved preference gates music only; effects and voices check disposed and paused but
        // not this flag.
        soundEnabled = PlaybackPreferences.isBackgroundMusicEnabled(this.context);
        for (YiJianStoryEngine.Fx effect : YiJianStoryEngine.Fx.values()) {
            // Names are lowercased with Locale.US so resource names such as yijian_sfx_hoof do not
            // depend on the device locale.
            sfxBank.preloadSfx("yijian_sfx_" + effect.name().toLowerCase(Locale.US));
        }
    }

    boolean isSoundEnabled() { return soundEnabled; }

    void toggleSound() {
        soundEnabled = !soundEnabled;
        PlaybackPreferences.setBackgroundMusicEnabled(context, soundEnabled);
        if (!soundEnabled) releaseMusic();
        else if (currentMusic != null) { YiJianStoryEngine.Music music = currentMusic; currentMusic = null; playMusic(music); }
    }

    void unpause() {
        if (!paused) return;
        paused = false;
        YiJianStoryEngine.Music music = currentMusic;
        if (music != null) { currentMusic = null; playMusic(music); }
        YiJianCopy.Line line = currentLine;
        if (line != null && !lineFinished) playLine(line);
    }

    void pause() {
        if (paused) return;
        paused = true;
        generation++;
        speechFallback.stop();
        releaseVoice();
        releaseMusic();
    }

    void playMusic(YiJianStoryEngine.Music music) {
        if (disposed) return;
        if (currentMusic == music && musicPlayer != null) return;
        currentMusic = music;
        releaseMusic();
        // The track is remembered even when paused or muted, so unpause or toggleSound can start
        // it later.
        if (paused || !soundEnabled) return;
        MediaPlayer player = sfxBank.openMusicPlayer("audio",
                "yijian_bgm_" + music.name().toLowerCase(Locale.US));
        if (player == null) return;
        try {
            musicPlayer = player;
            musicPlayer.setLooping(true);
            musicPlayer.setVolume(0.14f, 0.14f);
            musicPlayer.start();
        } catch (Exception exception) { releaseMusic(); }
    }

    void playEffect(YiJianStoryEngine.Fx effect) {
        if (disposed || paused) return;
        float volume = effect == YiJianStoryEngine.Fx.HOOF ? 0.37f : 0.61f;
        sfxBank.playSound("yijian_sfx_" + effect.name().toLowerCase(Locale.US), volume);
    }

    void playColorVoice(String fallbackText, int colorIndex) {
        if (disposed) return;
        // Clearing currentLine makes isLineFinished false for any non-null line, and unpause will
        // not resume a line.
        currentLine = null;
        lineFinished = true;
        generation++;
        playResource("audio", "yijian_color_" + colorIndex,
                fallbackText, null);
    }

    void playLine(YiJianCopy.Line line) {
        if (disposed) return;
        currentLine = line;
        lastLine = line;
        lineFinished = false;
        // The token lets a late completion callback detect that a newer sound replaced this line.
        int token = ++generation;
        playResource("copy", "yijian_voice_" + line.name().toLowerCase(Locale.US),
                YiJianCopy.getDialogue(line), () -> onLineFinished(token, line));
    }

    void replayLine() {
        // When a colour voice has cleared currentLine, the last line played is replayed instead.
        YiJianCopy.Line line = currentLine == null ? lastLine : currentLine;
        if (line == null) return;
        playLine(line);
    }

    boolean isLineFinished(YiJianCopy.Line line) {
        return lineFinished && currentLine == line;
    }

    void destroy() {
        disposed = true;
        generation++;
        speechFallback.stop();
        releaseVoice();
        releaseMusic();
        speechFallback.shutdown();
        sfxBank.release();
    }

    private void onLineFinished(int token, YiJianCopy.Line line) {
        // The line is marked done only if nothing newer started, nothing is paused or destroyed,
        // and it is still current. Otherwise it stays unfinished and unpause replays it.
        if (!disposed && !paused && token == generation && currentLine == line) lineFinished = true;
    }

    private void playResource(String directory, String base, String fallbackText, Runnable onFinished) {
        // Any speech and voice player are stopped first so only one voice sounds. If the resource
        // is missing or start throws, the same callback goes to the speaker instead.
        speechFallback.stop();
        releaseVoice();
        MediaPlayer player = sfxBank.openMusicPlayer(directory, base);
        if (player != null) {
            try {
                voicePlayer = player;
                player.setOnCompletionListener(current -> onPlayerCompleted(onFinished, current));
                player.start();
                return;
            } catch (Exception ignored) { releaseVoice(); }
        }
        speechFallback.speak(fallbackText, onFinished);
    }

    private void onPlayerCompleted(Runnable onFinished, MediaPlayer completed) {
        // A completion from a player that has since been replaced is ignored.
        if (voicePlayer != completed) return;
        releaseVoice();
        if (onFinished != null) onFinished.run();
    }

    private void releaseVoice() {
        MediaPlayer current = voicePlayer;
        if (current == null) return;
        voicePlayer = null;
        // The listener is removed before release so this player cannot report completion
        // afterwards.
        try { current.setOnCompletionListener(null); current.release(); }
        catch (Exception ignored) {}
    }

    private void releaseMusic() {
        MediaPlayer current = musicPlayer;
        if (current == null) return;
        musicPlayer = null;
        try { current.release(); }
        catch (Exception ignored) {}
    }
}
