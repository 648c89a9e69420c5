/*
 * Loads a story's audio from a downloaded cache file or a bundled asset, as chosen by
 * StoryResourceCache. Music is returned as a prepared MediaPlayer by openMusicPlayer. Short
 * effects are loaded into a shared five-stream SoundPool by preloadSfx and played by name with
 * playSound. Assets that cannot be opened as a descriptor, such as compressed ones, are first
 * extracted into the cache directory. When a cached file fails, both paths retry once with the
 * bundled asset.
 */
package com.renriren.story;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Resolves bundled preinstalled audio or downloaded cache files.
 */
public final class StoryAudioPlayer {
    private static final String LOG_TAG = "StoryAudioFiles";
    /**
     * Static so that every instance extracting into the shared cache directory is serialized.
     */
    private static final Object CACHE_LOCK = new Object();
    private final Context appContext;
    private final StoryResourceCache resolver;
    private final SoundPool soundPool;
    /**
     * Maps effect name to SoundPool sample id; only preloadSfx fills it.
     */
    private final Map<String, Integer> sfxIds = new HashMap<>();
    /**
     * Written from the load callback, so every access synchronizes on the set itself.
     */
    private final Set<Integer> loadedSfxIds = new HashSet<>();
    /**
     * Per instance, so a new player re-extracts an asset once even if an earlier instance left the
     * file in place.
     */
    private final Set<String> cachedAssets = new HashSet<>();

    public StoryAudioPlayer(Context context, String storyId) {
        appContext = context.getApplicationContext();
        resolver = new StoryResourceCache(appContext, storyId);
        soundPool = new SoundPool.Builder()
                .setMaxStreams(5)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        soundPool.setOnLoadCompleteListener(this::onLoadComplete);
    }

    /**
     * Returns null for a null source; any failure while setting the data source or preparing
     * releases the player and returns null.
     */
    private MediaPlayer createPlayer(StoryResourceCache.ResolvedAudio source) {
        if (source == null) return null;
        MediaPlayer player = new MediaPlayer();
        try {
            if (source.isCachedFile()) {
                player.setDataSource(source.file.getAbsolutePath());
            } else {
                try (AssetFileDescriptor descriptor = appContext.getAssets().openFd(source.assetPath)) {
                    player.setDataSource(
                            descriptor.getFileDescriptor(),
                            descriptor.getStartOffset(),
                            descriptor.getLength());
                } catch (IOException compressedAsset) {
                    File extracted = cacheAsset(source.assetPath);
                    player.setDataSource(extracted.getAbsolutePath());
                }
            }
            player.prepare();
            return player;
        } catch (Exception e) {
            Log.w(LOG_TAG, "Audio codec/file unavailable", e);
            player.release();
            return null;
        }
    }

    private File cacheAsset(String assetPath) throws Exception {
        synchronized (CACHE_LOCK) {
            File directory = new File(appContext.getCacheDir(), "story_asset_audio");
            if (!directory.isDirectory() && !directory.mkdirs()) throw new IOException("cache dir");
            // Prefixing the story id and flattening slashes keeps names unique, e.g. story "s1"
            // and asset "audio/x.m4a" become "s1_audio_x.m4a".
            String fileName = resolver.getStoryId() + "_" + assetPath.replace('/', '_');
            File destination = new File(directory, fileName);
            if (cachedAssets.contains(assetPath) && destination.isFile() && destination.length() > 0L) {
                return destination;
            }
            // Bytes go to a .part file and are renamed into place only when fully copied.
            File partial = new File(directory, fileName + ".part");
            try (InputStream input = appContext.getAssets().open(assetPath)) {
                try (FileOutputStream output = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = input.read(buffer)) != -1) output.write(buffer, 0, count);
                }
                // Any stale destination is removed first so the rename can take its place.
                if (destination.exists() && !destination.delete()) throw new IOException("cannot refresh asset cache");
                if (!partial.renameTo(destination)) throw new IOException("asset extraction failed");
                cachedAssets.add(assetPath);
            } finally {
                // Clears a leftover .part file after a failed copy or rename.
                if (partial.exists()) partial.delete();
            }
            return destination;
        }
    }

    /**
     * Only successful loads are recorded; a failed sample stays unplayable.
     */
    private void onLoadComplete(SoundPool pool, int sampleId, int status) {
        // A status of 0 means the sample loaded successfully.
        if (status == 0) {
            synchronized (loadedSfxIds) {
                loadedSfxIds.add(sampleId);
            }
        }
    }

    /**
     * Same order as createPlayer: cached file by path, asset by descriptor, then extracted copy.
     * It returns the pool's sample id, and preloadSfx stores only positive ids.
     */
    private int loadSoundId(StoryResourceCache.ResolvedAudio source) throws Exception {
        if (source.isCachedFile()) {
            return soundPool.load(source.file.getAbsolutePath(), 1);
        }
        try (AssetFileDescriptor descriptor = appContext.getAssets().openFd(source.assetPath)) {
            return soundPool.load(descriptor, 1);
        } catch (IOException compressedAsset) {
            return soundPool.load(cacheAsset(source.assetPath).getAbsolutePath(), 1);
        }
    }

    /**
     * After this, both maps are empty, so playSound returns without touching the released pool.
     */
    public void release() {
        soundPool.release();
        synchronized (loadedSfxIds) {
            loadedSfxIds.clear();
        }
        sfxIds.clear();
    }

    /**
     * An unknown name or a sample still loading is skipped silently; the request is not queued.
     */
    public void playSound(String name, float volume) {
        Integer sampleId = sfxIds.get(name);
        if (sampleId == null) return;
        boolean loaded;
        synchronized (loadedSfxIds) {
            loaded = loadedSfxIds.contains(sampleId);
        }
        if (loaded) soundPool.play(sampleId, volume, volume, 1, 0, 1f);
    }

    public MediaPlayer openMusicPlayer(String folder, String name) {
        StoryResourceCache.ResolvedAudio source = resolver.resolve(folder, name);
        MediaPlayer player = createPlayer(source);
        // The asset is retried only when the failed source was a cached file; a failed asset
        // returns null.
        if (player != null) return player;
        if (source != null && source.isCachedFile()) {
            return createPlayer(resolver.resolveAsset(folder, name));
        }
        return null;
    }

    public void preloadSfx(String... names) {
        for (String name : names) {
            // Effects are always looked up in the "audio" folder.
            StoryResourceCache.ResolvedAudio source = resolver.resolve("audio", name);
            if (source == null) continue;
            try {
                int sampleId = loadSoundId(source);
                if (sampleId > 0) sfxIds.put(name, sampleId);
            } catch (Exception e) {
                Log.w(LOG_TAG, "Cached SFX unavailable " + name, e);
                StoryResourceCache.ResolvedAudio asset = resolver.resolveAsset("audio", name);
                // Retries with the bundled asset only when the first attempt used a cached file;
                // if the retry also fails, the effect is left out.
                if (asset != null && source.isCachedFile()) {
                    try {
                        int sampleId = loadSoundId(asset);
                        if (sampleId > 0) sfxIds.put(name, sampleId);
                    } catch (Exception emergencyFallbackFailed) {
                        // The scene remains safe and useful when an optional effect is unavailable.
                    }
                }
            }
        }
    }
}
