/*
 * Plays three kinds of sound for the Plus stages: short effects through a SoundPool, voice lines
 * through a MediaPlayer with StorySpeaker speech as the fallback, and a looping background track
 * chosen by the current stage's world. Effects are queued for loading in the constructor and can
 * only be played once the pool reports them loaded. playToken is a generation counter: each new
 * line, stop, pause or release bumps it, and a completion callback runs only if its captured token
 * is still current and playback is not paused. Assets the platform cannot open as a file
 * descriptor are copied once into a cache folder and loaded from there. setStage must be called
 * before any voice line plays.
 */
package com.renriren.story.plus;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StorySpeaker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Lightweight Plus voice/effect channel. Configured narration and BGM use MediaPlayer. */
public final class StoryPlusAudio {
    /**
     * Each constant maps to the asset story/plus/audio/plus_sfx_<lowercase name>.m4a, e.g.
     * FARM_BAG loads plus_sfx_farm_bag.m4a.
     */
    public enum Effect {
        TAP,
        STEP,
        WAVE,
        BUBBLE,
        BOOK,
        PAGE,
        SPARKLE,
        SUCCESS,
        REWARD,
        GROWTH_STEP,
        GROWTH_FINAL,
        TRANSITION,
        FLOWER,
        SHELL,
        CHIME,
        PAINT,
        FARM_WINDMILL,
        FARM_ORCHARD,
        FARM_RAINBOW,
        FARM_BAG,
        FARM_REWARD,
        BEACH_STEP,
        BEACH_SHELL,
        BEACH_REWARD,
        BEACH_WAVE,
        CORAL_FOUND,
        FLOWER_FOUND,
        CORAL_STEP,
        FLOWER_STEP,
        MOON_FOUND,
        MOON_STEP,
        DEEP_FOUND,
        DEEP_STEP,
        HORSE_FOUND,
        HORSE_STEP
    }

    private final Context context;
    private final SoundPool soundPool;
    private final StorySpeaker speech;
    /**
     * Holds only the effects whose load returned a positive sound id. Effects whose asset failed
     * are absent, and playEffect skips them.
     */
    private final Map<Effect, Integer> effectIds = new HashMap<>();
    /**
     * Set from the SoundPool load-complete listener and read by playEffect. Both sides lock on
     * this map.
     */
    private final Map<Integer, Boolean> loadedSounds = new HashMap<>();
    private MediaPlayer voicePlayer;
    private MediaPlayer bgmPlayer;
    /**
     * The last requested line and text, kept so replay can repeat them. They are recorded even
     * when the request arrives while paused.
     */
    private StoryPlusCopy.Line currentLine;
    private String currentText;
    private StoryPlusConfig.Stage stage;
    private boolean musicEnabled;
    private boolean paused;
    private boolean released;
    /**
     * Incremented to invalidate any voice callback that is still pending.
     */
    private int playToken;
    /**
     * Counts voice attempts started while not paused, both lines and colors.
     */
    private int playCount;
    /**
     * Only STEP advances this; it alternates the playback rate of steps.
     */
    private int stepCount;

    public StoryPlusAudio(Context context) {
        this.context = context.getApplicationContext();
        speech = new StorySpeaker(this.context);
        musicEnabled = PlaybackPreferences.isBackgroundMusicEnabled(this.context);
        // At most five effects sound at once, marked as game sonification so they follow the
        // matching audio settings.
        soundPool = new SoundPool.Builder().setMaxStreams(5).setAudioAttributes(
                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()).build();
        soundPool.setOnLoadCompleteListener(this::onSoundLoaded);
        for (Effect effect : Effect.values()) {
            String path = StoryPlusConfig.ASSET_DIR + "audio/plus_sfx_"
                    + effect.name().toLowerCase(Locale.US) + ".m4a";
            try {
                // Loading is asynchronous: a positive id only means the load was queued, and
                // onSoundLoaded later confirms it.
                int id = loadSound(path);
                if (id > 0) {
                    effectIds.put(effect, id);
                }
            } catch (Exception e) {
                Log.w("StoryPlusAudio", "Unavailable effect " + path, e);
            }
        }
    }

    /**
     * Background music restarts only when the stage id changes. Setting another object with the
     * same id just replaces the stage used for paths and text.
     */
    public void setStage(StoryPlusConfig.Stage nextStage) {
        boolean changed = stage == null || !stage.id.equals(nextStage.id);
        stage = nextStage;
        if (changed) {
            startBgm();
        }
    }

    public void pause() {
        if (paused) {
            return;
        }
        paused = true;
        // Bumping the token drops callbacks of the line that is cut off. Voice and music are
        // released, not paused, so resume restarts the music from the beginning and does not
        // continue the interrupted line.
        playToken++;
        speech.stop();
        releaseVoice();
        releaseBgm();
        soundPool.autoPause();
    }

    public void resume() {
        if (!paused) {
            return;
        }
        paused = false;
        soundPool.autoResume();
        startBgm();
    }

    /**
     * A COLOR line whose text is a known color name is replayed through its color clip. Anything
     * else replays as a plain line with no callback.
     */
    public void replay() {
        if (currentLine == StoryPlusCopy.Line.COLOR) {
            for (int i = 0; i < StoryPlusCopy.colorNames.length; i++) {
                if (StoryPlusCopy.colorNames[i].equals(currentText)) {
                    playColorIndex(i);
                    return;
                }
            }
        }
        if (currentLine != null) {
            playLine(currentLine, currentText);
        }
    }

    public void playLine(StoryPlusCopy.Line line, String text) {
        playLineWithCallback(line, text, null);
    }

    /**
     * Stops whatever voice is playing and then tries the recorded clip, falling back to speech.
     * afterDone runs once, after whichever source finishes, unless another line, stopVoice, pause
     * or release comes first. While paused the line is only recorded and afterDone is dropped.
     */
    public void playLineWithCallback(StoryPlusCopy.Line line, String text, Runnable afterDone) {
        if (released || stage == null) {
            return;
        }
        // A known color name is sent to the color clips. Other COLOR text continues below as an
        // ordinary line.
        if (line == StoryPlusCopy.Line.COLOR && text != null) {
            for (int i = 0; i < StoryPlusCopy.colorNames.length; i++) {
                if (text.equals(StoryPlusCopy.colorNames[i])) {
                    playColor(i, afterDone);
                    return;
                }
            }
        }
        currentLine = line;
        currentText = text;
        // Captured before anything starts, so the callbacks can tell whether a newer request
        // replaced this one.
        int token = ++playToken;
        speech.stop();
        releaseVoice();
        if (paused) {
            return;
        }
        // Counts attempts made while not paused, whether voiced by a clip or by speech.
        playCount++;

        String path = voicePath(line, text);
        MediaPlayer player = path == null ? null : createPlayer(path);
        if (player != null && !paused) {
            voicePlayer = player;
            // The listener also gets the player itself, so onVoiceDone can ignore a completion
            // from a player that was already replaced.
            player.setOnCompletionListener(completed ->
                    onVoiceDone(player, afterDone, token, completed));
            try {
                player.setVolume(0.90f, 0.90f);
                player.start();
                return;
            } catch (Exception e) {
                releaseVoice();
            }
        }

        // No clip, or it failed to start: speech speaks the text instead, with the same callback.
        String text2 = StoryPlusCopy.lineText(line, stage, text);
        if (!paused) {
            speech.speak(text2, () -> runPendingCallback(afterDone, token));
        }
    }

    public void playColorIndex(int index) {
        playColor(index, null);
    }

    /**
     * Plays story/plus/audio/plus_color_<index>.m4a, e.g. index 2 uses plus_color_2.m4a, or speaks
     * the color name when that clip cannot start. An index outside colorNames is ignored.
     */
    private void playColor(int index, Runnable afterDone) {
        if (released || stage == null || index < 0 || index >= StoryPlusCopy.colorNames.length) {
            return;
        }
        currentLine = StoryPlusCopy.Line.COLOR;
        currentText = StoryPlusCopy.colorNames[index];
        int token = ++playToken;
        speech.stop();
        releaseVoice();
        if (paused) {
            return;
        }
        playCount++;
        MediaPlayer player = createPlayer(StoryPlusConfig.ASSET_DIR + "audio/plus_color_" + index + ".m4a");
        if (player != null && !paused) {
            voicePlayer = player;
            player.setOnCompletionListener(completed ->
                    onColorDone(player, afterDone, token, completed));
            try {
                player.setVolume(0.90f, 0.90f);
                player.start();
                return;
            } catch (Exception e) {
                releaseVoice();
            }
        }
        if (!paused) {
            speech.speak(currentText, () -> runPendingColorCallback(afterDone, token));
        }
    }

    /**
     * Bumping the token means the interrupted line's callback never runs.
     */
    public void stopVoice() {
        if (released) {
            return;
        }
        ++playToken;
        speech.stop();
        releaseVoice();
    }

    public void playEffect(Effect effect) {
        if (paused || released) {
            return;
        }
        Integer id = effectIds.get(effect);
        if (id == null) {
            return;
        }
        synchronized (loadedSounds) {
            // Effects that have not finished loading are skipped, not queued.
            if (!Boolean.TRUE.equals(loadedSounds.get(id))) {
                return;
            }
        }
        // Footsteps play quietly at 0.12 to 0.17, the two waves at 0.20 and 0.26, and every other
        // effect at 0.60.
        float volume = effect == Effect.STEP ? 0.12f
                : effect == Effect.BEACH_STEP ? 0.15f
                : effect == Effect.CORAL_STEP ? 0.17f
                : effect == Effect.FLOWER_STEP ? 0.12f
                : effect == Effect.MOON_STEP ? 0.12f
                : effect == Effect.DEEP_STEP ? 0.15f
                : effect == Effect.HORSE_STEP ? 0.14f
                : effect == Effect.BEACH_WAVE ? 0.20f
                : effect == Effect.WAVE ? 0.26f : 0.60f;
        // Only STEP alternates: the first call makes stepCount 1 (odd) and plays at 1.02, the
        // second plays at 0.94, and so on.
        float rate = effect == Effect.STEP
                ? ((++stepCount % 2 == 0) ? 0.94f : 1.02f) : 1f;
        // Priority 1 and loop 0, so each effect plays once.
        soundPool.play(id, volume, volume, 1, 0, rate);
    }

    public boolean isMusicEnabled() {
        return musicEnabled;
    }

    /**
     * The choice is saved to preferences. startBgm then starts the track, or only releases it when
     * music is now off.
     */
    public void toggleMusic() {
        musicEnabled = !musicEnabled;
        PlaybackPreferences.setBackgroundMusicEnabled(context, musicEnabled);
        startBgm();
    }

    /**
     * Sets released first, so every later call returns early. The SoundPool is released, so the
     * object cannot be reused.
     */
    public void release() {
        released = true;
        playToken++;
        speech.shutdown();
        releaseVoice();
        releaseBgm();
        soundPool.release();
    }

    public int getPlayCount() {
        return playCount;
    }

    /**
     * Always releases the current track first, so every call restarts from the beginning. The
     * track is story/plus/audio/plus_bgm_<world>.m4a, e.g. MOON_BAY uses plus_bgm_moon_bay.m4a.
     */
    private void startBgm() {
        releaseBgm();
        if (stage == null || paused || released || !musicEnabled) {
            return;
        }

        String name = "plus_bgm_" + stage.world.name().toLowerCase(Locale.US);
        MediaPlayer player = createPlayer(StoryPlusConfig.ASSET_DIR + "audio/"
                + name + ".m4a");
        if (player != null) {
            bgmPlayer = player;
            try {
                player.setLooping(true);
                // Volume per world, the same on both channels: CORAL 0.24, MOON_BAY 0.23, PALACE
                // 0.22, FLOWERS 0.19, HORSE_RANCH 0.18, and FARM and BEACH 0.15.
                player.setVolume(
                        stage.world == StoryPlusConfig.World.CORAL ? 0.24f
                        : stage.world == StoryPlusConfig.World.FLOWERS ? 0.19f
                        : stage.world == StoryPlusConfig.World.MOON_BAY ? 0.23f
                        : stage.world == StoryPlusConfig.World.PALACE ? 0.22f
                        : stage.world == StoryPlusConfig.World.HORSE_RANCH ? 0.18f : 0.15f,
                        stage.world == StoryPlusConfig.World.CORAL ? 0.24f
                        : stage.world == StoryPlusConfig.World.FLOWERS ? 0.19f
                        : stage.world == StoryPlusConfig.World.MOON_BAY ? 0.23f
                        : stage.world == StoryPlusConfig.World.PALACE ? 0.22f
                        : stage.world == StoryPlusConfig.World.HORSE_RANCH ? 0.18f : 0.15f);
                player.start();
            } catch (Exception e) {
                releaseBgm();
            }
        }
    }

    private void onVoiceDone(MediaPlayer player, Runnable afterDone, int token, MediaPlayer completed) {
        if (voicePlayer == player) {
            releaseVoice();
            runPendingCallback(afterDone, token);
        }
    }

    private void onColorDone(MediaPlayer player, Runnable afterDone, int token, MediaPlayer completed) {
        if (voicePlayer == player) {
            releaseVoice();
            runPendingColorCallback(afterDone, token);
        }
    }

    private void runPendingCallback(Runnable callback, int token) {
        // The callback runs only for the latest request and only while not paused.
        if (callback != null && token == playToken && !paused) {
            callback.run();
        }
    }

    private void runPendingColorCallback(Runnable callback, int token) {
        if (callback != null && token == playToken && !paused) {
            callback.run();
        }
    }

    /**
     * Paths are story/plus/copy/plus_voice_<lowercase line>.m4a. PAINT, PAINT_DONE and GO add the
     * stage id, e.g. GO on stage "s1" gives plus_voice_go_s1.m4a.
     */
    private String voicePath(StoryPlusCopy.Line line, String text) {
        String name = "plus_voice_" + line.name().toLowerCase(Locale.US);
        if (line == StoryPlusCopy.Line.PAINT || line == StoryPlusCopy.Line.PAINT_DONE
                || line == StoryPlusCopy.Line.GO) {
            name += "_" + stage.id;
        } else if (line == StoryPlusCopy.Line.RETURN_STORY) {
            // Empty text has no clip, so it goes straight to speech.
            if (text == null || text.isEmpty()) {
                return null;
            }
            // Text is keyed by String.hashCode as eight zero-padded lowercase hex digits. A
            // negative hash is printed in its 32-bit two's-complement form.
            name += "_" + String.format(Locale.US, "%08x", text.hashCode());
        }
        return StoryPlusConfig.ASSET_DIR + "copy/" + name + ".m4a";
    }

    /**
     * openFd works only for assets stored uncompressed in the APK. On any failure the asset is
     * copied to the cache and loaded from that path.
     */
    private int loadSound(String path) throws Exception {
        try (AssetFileDescriptor afd = context.getAssets().openFd(path)) {
            return soundPool.load(afd, 1);
        } catch (Exception assetCompressed) {
            File file = cachedAsset(path);
            return soundPool.load(file.getAbsolutePath(), 1);
        }
    }

    /**
     * Prepares synchronously. Any failure releases the half-built player and returns null, which
     * callers treat as "no clip".
     */
    private MediaPlayer createPlayer(String path) {
        MediaPlayer player = new MediaPlayer();
        try {
            try (AssetFileDescriptor afd = context.getAssets().openFd(path)) {
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } catch (IOException assetCompressed) {
                player.setDataSource(cachedAsset(path).getAbsolutePath());
            }
            player.prepare();
            return player;
        } catch (Exception e) {
            try {
                player.release();
            } catch (Exception ignored) {
            }
            return null;
        }
    }

    private void onSoundLoaded(SoundPool pool, int soundId, int status) {
        // Status 0 means the sample loaded. Failed loads never enter the map, so they stay silent.
        if (status == 0) {
            synchronized (loadedSounds) {
                loadedSounds.put(soundId, true);
            }
        }
    }

    /**
     * Copies an asset to a cache folder named after the APK's last update time, so an app update
     * reads fresh copies. The file name is the path with '/' replaced by '_', e.g.
     * story/plus/audio/x.m4a becomes story_plus_audio_x.m4a.
     */
    private File cachedAsset(String path) throws Exception {
        long version;
        try {
            version = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
        } catch (Exception e) {
            version = 0;
            Log.w("StoryPlusAudio", "Cannot read APK update time", e);
        }
        File root = new File(context.getCacheDir(), "story_plus_m4a_" + version);
        if (!root.exists() && !root.mkdirs()) {
            throw new IOException("audio cache");
        }
        File destination = new File(root, path.replace('/', '_'));
        // A non-empty file under the final name is a finished copy and is reused without copying
        // again.
        if (destination.isFile() && destination.length() > 0) {
            return destination;
        }
        // The copy is written under ".part" and renamed only when complete, so an interrupted copy
        // is never reused as finished.
        File temporary = new File(root, destination.getName() + ".part");
        try (InputStream input = context.getAssets().open(path);
             FileOutputStream output = new FileOutputStream(temporary)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = input.read(buffer)) != -1;) {
                output.write(buffer, 0, read);
            }
        }
        if (!temporary.renameTo(destination)) {
            throw new IOException("Audio asset cache rename failed");
        }
        return destination;
    }

    /**
     * Clears the field first and detaches the listener, so a released player cannot fire
     * onVoiceDone.
     */
    private void releaseVoice() {
        MediaPlayer player = voicePlayer;
        if (player != null) {
            voicePlayer = null;
            try {
                player.setOnCompletionListener(null);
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
