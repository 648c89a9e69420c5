/*
 * Plays three kinds of audio for the dance screen. Short animal cries go through one SoundPool, a
 * looping background track through one MediaPlayer, and a one-shot finish sound through a second
 * MediaPlayer. Each cry file is found by turning a normalized animal key into a catalog key, then
 * into a cached file path, and is loaded lazily on first use. A cry becomes playable only after
 * the pool's load-complete callback marks its entry as loaded. Starting any background releases
 * the previous one first, so only one plays at a time. releaseAll tears down all three channels.
 */
package com.renriren.dance;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.text.TextUtils;
import android.util.Log;

import com.renriren.dance.config.AnimalConfig;
import com.renriren.dance.config.AnimalConfigRepository;
import com.renriren.dance.voice.AnimalAudioCatalog;
import com.renriren.dance.voice.VoiceCache;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import fennelor.kidspaint.R;

/**
 * DanceAudioPlayer  统一音频管理器：
 * - 动物叫声：走 SoundPool
 * - 背景音：走 MediaPlayer（循环）
 * - 跳舞完成：走 MediaPlayer（播放一次）
 * <p>
 * playAnimal() 只负责发声，不 stop 背景
 */
public class DanceAudioPlayer {

    private static final String TAG = "DanceAudio";

    /**
     * Bounds used by probeDurationMs. A metadata duration under 200 ms falls back to 1000 ms, and
     * one over 8000 ms is clamped to 8000 ms. For example, 150 becomes 1000, 2500 stays 2500 and
     * 12000 becomes 8000.
     */
    private static final long DEFAULT_DURATION_MS = 1000L;
    private static final long MIN_DURATION_MS = 200L;
    private static final long MAX_DURATION_MS = 8000L;
    /**
     * Applied to both channels of the background player, whether it plays a raw resource or a
     * cached file.
     */
    private static final float BG_VOLUME = 0.42f;

    /**
     * One entry per normalized animal key. A soundId of 0 means no sample was created, and loaded
     * turns true only in onSoundLoaded, after the pool has decoded the sample.
     */
    private static class CryEntry {
        String animalKey = "";
        String cryKey = "";
        String path = "";
        int soundId = 0;
        boolean loaded = false;
        long durationMs = DEFAULT_DURATION_MS;
    }

    /**
     * Application context, or null when the constructor got null; in that case nearly every
     * operation returns early without doing anything.
     */
    private final Context context;

    // -------------------- Animal SoundPool --------------------
    private SoundPool soundPool;
    /**
     * Keyed by normalized animal key and holds only entries whose soundPool.load returned a
     * nonzero id; cleared whenever the pool is released or rebuilt.
     */
    private final Map<String, CryEntry> cryEntries = new HashMap<>();
    /**
     * Stream ids returned by soundPool.play, kept so stopSounds can stop them; every access
     * synchronizes on the list itself.
     */
    private final List<Integer> streamIds = new ArrayList<>();

    private final Random random = new Random();
    // -------------------- Background (MediaPlayer, single channel) --------------------
    private MediaPlayer bgPlayer;
    private boolean soundPlayed = false;
    // 当前背景音信息
    private String bgPath = "";
    private boolean bgLooping = false;
    /**
     * Nonzero only while the background comes from playRawBgLoop; playBgPath records its file in
     * bgPath instead and zeroes this.
     */
    private int bgRawResId = 0;
    // -------------------- Dance finish (MediaPlayer, play once) --------------------
    private MediaPlayer finishPlayer;

    // =========================================================
    // Constructor / release
    // =========================================================

    public DanceAudioPlayer(Context ctx) {
        // With no context, no pool is built and initSoundPool keeps returning at once, so
        // playAnimal always returns false for this instance.
        if (ctx == null) {
            context = null;
            return;
        }
        // Keeps the application context, which lives as long as the process, rather than the
        // context passed in.
        context = ctx.getApplicationContext();
        // The config repository is set up before any lookup; the pool starts empty and cries are
        // loaded only when first requested.
        AnimalConfigRepository.init(context);
        AnimalConfigRepository.ensureLoaded();
        initSoundPool();
    }

    // =========================================================
    // Animal Cry (SoundPool)
    // =========================================================

    /**
     * 只初始化 SoundPool，不自动加载音频
     */
    private void initSoundPool() {
        if (context == null) {
            return;
        }
        try {
            // Releasing first makes a repeat call stop old streams, drop the old pool and clear
            // every entry, since sample ids from the old pool mean nothing in a new one.
            releaseSoundPool();

            AudioAttributes attrs = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            // At most 8 cries can sound at once; SoundPool manages which streams give way beyond
            // that.
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(8)
                    .setAudioAttributes(attrs)
                    .build();

            // Loading finishes asynchronously, and this callback is the only place that marks an
            // entry playable.
            soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> onSoundLoaded(pool, sampleId, status));

        } catch (Throwable t) {
            // On failure soundPool ends up null, so the next playAnimal or reloadEntry call tries
            // to build it again.
            Log.e(TAG, "initAnimalSoundPool error", t);
            releaseSoundPool();
        }
    }

    private void onSoundLoaded(android.media.SoundPool pool, int sampleId, int status) {
        // A failed load leaves the entry stored with loaded false; playEntry refuses it, and
        // lazyLoadEntry will not retry it because its soundId is nonzero, so only reloadEntry can
        // load it again.
        if (status != 0) {
            Log.w(TAG, "cry sound load failed, sampleId=" + sampleId + ", status=" + status);
            return;
        }

        // The map is keyed by animal key, not by sample id, so the entry is found by a linear
        // scan.
        CryEntry entry = findEntryBySoundId(sampleId);
        // The entry can be gone if it was unloaded or cleared between load and callback.
        if (entry == null) {
            Log.w(TAG, "cry sound loaded but entry missing, sampleId=" + sampleId);
            return;
        }

        entry.loaded = true;
    }

    /**
     * 重建所有动物叫声：只加载声音文件，不播放
     */
    private void loadAnimalCrySounds() {
        if (context == null || soundPool == null) {
            return;
        }

        clearEntries();

        AnimalConfigRepository.ensureLoaded();
        List<AnimalConfig> items = AnimalConfigRepository.getAllItems();
        if (items == null || items.isEmpty()) {
            Log.w(TAG, "loadAnimalCrySounds skipped, animal config empty");
            return;
        }

        for (AnimalConfig item : items) {
            loadEntry(item);
        }
    }

    private void loadEntry(AnimalConfig item) {
        if (item == null) {
            return;
        }

        String animalKey = normalizeKey(item.animalKey);
        if (TextUtils.isEmpty(animalKey)) {
            Log.w(TAG, "animalKey empty, item=" + item);
            return;
        }

        String cryKey = cryKeyFor(animalKey);
        if (TextUtils.isEmpty(cryKey)) {
            Log.w(TAG, "cryKey missing in manifest, animalKey=" + animalKey);
            return;
        }

        if (!AnimalAudioCatalog.containsUrl(cryKey)) {
            Log.w(TAG, "cryKey url missing, animalKey=" + animalKey + ", cryKey=" + cryKey);
            return;
        }

        String path = cachePath(cryKey);
        if (TextUtils.isEmpty(path)) {
            Log.w(TAG, "cry cache path empty, animalKey=" + animalKey + ", cryKey=" + cryKey);
            return;
        }

        File file = new File(path);
        if (!file.exists() || file.length() <= 0L) {
            Log.w(TAG, "cry file missing, animalKey=" + animalKey
                    + ", cryKey=" + cryKey
                    + ", path=" + path);
            return;
        }

        CryEntry entry = new CryEntry();
        entry.animalKey = animalKey;
        entry.cryKey = cryKey;
        entry.path = path;
        entry.durationMs = probeDurationMs(path, DEFAULT_DURATION_MS, MAX_DURATION_MS);

        entry.soundId = soundPool.load(path, 1);
        entry.loaded = false;

        if (entry.soundId == 0) {
            Log.w(TAG, "soundPool.load returned 0, animalKey=" + animalKey
                    + ", cryKey=" + cryKey
                    + ", path=" + path);
            return;
        }

        cryEntries.put(animalKey, entry);
    }

    /**
     * 按动物叫声文件懒加载
     */
    private boolean lazyLoadEntry(String animalKeyArg) {
        // Returns true only when an entry already exists and has finished loading. Otherwise it
        // tries to queue a new load and returns false, because any sample it queues is not decoded
        // yet.
        if (context == null || soundPool == null) {
            return false;
        }

        String key = normalizeKey(animalKeyArg);
        if (TextUtils.isEmpty(key)) {
            Log.w(TAG, "loadOneAnimalCrySoundByKey failed, animalKey empty");
            return false;
        }

        CryEntry old = cryEntries.get(key);
        // An existing entry with a sample is never loaded twice; its current loaded flag is the
        // answer, whether the load is pending, done or failed.
        if (old != null && old.soundId != 0) {
            return old.loaded;
        }

        // Each step below must pass, or nothing is stored: a catalog key for the animal, a
        // download URL for it in the catalog, a cache path, and a non-empty cached file.
        String cryKey = cryKeyFor(key);
        if (TextUtils.isEmpty(cryKey)) {
            Log.w(TAG, "cryKey missing in manifest, animalKey=" + key);
            return false;
        }

        if (!AnimalAudioCatalog.containsUrl(cryKey)) {
            Log.w(TAG, "cryKey url missing, animalKey=" + key + ", cryKey=" + cryKey);
            return false;
        }

        String path = cachePath(cryKey);
        if (TextUtils.isEmpty(path)) {
            Log.w(TAG, "cry cache path empty, animalKey=" + key + ", cryKey=" + cryKey);
            return false;
        }

        File file = new File(path);
        if (!file.exists() || file.length() <= 0L) {
            Log.w(TAG, "cry file missing, animalKey=" + key
                    + ", cryKey=" + cryKey
                    + ", path=" + path);
            return false;
        }

        CryEntry entry = new CryEntry();
        entry.animalKey = key;
        entry.cryKey = cryKey;
        entry.path = path;
        // Duration is read from the file synchronously before the load, so getDurationMs can
        // answer even while the sample is still decoding.
        entry.durationMs = probeDurationMs(path, DEFAULT_DURATION_MS, MAX_DURATION_MS);

        // Priority 1; a returned id of 0 means the pool rejected the file and no entry is kept.
        entry.soundId = soundPool.load(path, 1);
        entry.loaded = false;

        if (entry.soundId == 0) {
            Log.w(TAG, "soundPool.load returned 0, animalKey=" + key
                    + ", cryKey=" + cryKey
                    + ", path=" + path);
            return false;
        }

        // Storing the entry before it is loaded means later calls take the early branch above
        // instead of queuing the same file again.
        cryEntries.put(key, entry);

        // The sample has only been queued at this point, so the result matches entry.loaded, which
        // is still false.
        return false;
    }

    /**
     * 卸载指定动物叫声
     */
    private void unloadEntry(String animalKeyArg) {
        // The entry is removed from the map even when the pool is gone; the sample is unloaded
        // only when a pool and a nonzero id exist.
        String key = normalizeKey(animalKeyArg);
        if (TextUtils.isEmpty(key)) {
            return;
        }

        CryEntry entry = cryEntries.remove(key);
        if (entry != null && soundPool != null && entry.soundId != 0) {
            try {
                soundPool.unload(entry.soundId);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * 播放动物音频
     */
    public boolean playAnimal(String animalKeyArg) {
        // Keys are trimmed and lowercased, so " Cat " and "cat" find the same entry.
        String key = normalizeKey(animalKeyArg);
        if (TextUtils.isEmpty(key)) {
            Log.w(TAG, "playAnimal failed, animalKey empty");
            return false;
        }

        // A rebuilt pool starts with no entries, so every cry loads again on demand.
        if (soundPool == null) {
            initSoundPool();
        }

        CryEntry entry = cryEntries.get(key);
        if (entry == null) {
            // On the first request for a key this usually only queues the load, so the entry
            // exists but playEntry returns false. A call made after the load callback then plays.
            lazyLoadEntry(key);
            entry = cryEntries.get(key);
            if (entry == null) {
                Log.w(TAG, "playAnimal skipped, cry entry missing, animalKey=" + key);
                return false;
            }
        }

        return playEntry(entry);
    }

    private boolean playEntry(CryEntry entry) {
        if (entry == null) {
            Log.w(TAG, "playSound failed, entry=null");
            return false;
        }

        // A cry is played only after its load callback succeeded; until then the call fails and
        // logs the state.
        if (soundPool == null || !entry.loaded || entry.soundId == 0) {
            Log.w(TAG, "playSound failed, animalKey=" + entry.animalKey
                    + ", cryKey=" + entry.cryKey
                    + ", soundPool=" + (soundPool != null)
                    + ", loaded=" + entry.loaded
                    + ", soundId=" + entry.soundId);
            return false;
        }

        try {
            // Full volume on both channels, priority 1, loop 0 so it sounds once, normal rate; a
            // stream id of 0 means the pool could not start it.
            int streamId = soundPool.play(entry.soundId, 1f, 1f, 1, 0, 1f);
            if (streamId == 0) {
                Log.w(TAG, "playSound streamId=0, animalKey=" + entry.animalKey
                        + ", cryKey=" + entry.cryKey);
                return false;
            }

            synchronized (streamIds) {
                streamIds.add(streamId);
                // Only the 16 most recent ids are kept. After a 17th play the oldest id is dropped
                // and stopSounds no longer stops it.
                while (streamIds.size() > 16) {
                    streamIds.remove(0);
                }
            }

            soundPlayed = false;
            return true;
        } catch (Throwable t) {
            Log.e(TAG, "playSound error, animalKey=" + entry.animalKey
                    + ", cryKey=" + entry.cryKey, t);
            return false;
        }
    }

    /**
     * 动物叫声时长（兜底 1000ms）
     */
    public long getDurationMs(String animalKeyArg) {
        // Falls back to 1000 ms for an empty key or when no entry can be created. As a side effect
        // this may queue the cry's load.
        String key = normalizeKey(animalKeyArg);
        if (TextUtils.isEmpty(key)) {
            return DEFAULT_DURATION_MS;
        }

        CryEntry entry = cryEntries.get(key);
        if (entry == null) {
            lazyLoadEntry(key);
            entry = cryEntries.get(key);
        }

        // A stored duration is always at least 200 ms after probing, so this mainly covers a
        // missing entry.
        if (entry == null || entry.durationMs <= 0L) {
            return DEFAULT_DURATION_MS;
        }

        return entry.durationMs;
    }

    private long probeDurationMs(String path, long def, long max) {
        // The retriever is released in finally on every path, including the early returns.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            File file = new File(path);
            if (!file.exists() || file.length() <= 0L) {
                return def;
            }

            mmr.setDataSource(path);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (TextUtils.isEmpty(duration)) {
                return def;
            }

            // A non-numeric value makes parseLong throw, which the catch below turns into the
            // default.
            long ms = Long.parseLong(duration);
            if (ms < MIN_DURATION_MS) {
                return def;
            }

            if (ms > max) {
                return max;
            }

            return ms;
        } catch (Throwable ignored) {
            return def;
        } finally {
            try {
                mmr.release();
            } catch (Throwable ignored) {
            }
        }
    }

    private void releaseSoundPool() {
        // Streams are stopped before the pool is released, and entries are cleared because their
        // sample ids belong to the released pool.
        stopSounds();

        if (soundPool != null) {
            try {
                soundPool.release();
            } catch (Throwable ignored) {
            }
        }

        soundPool = null;
        clearEntries();
    }

    private void clearEntries() {
        cryEntries.clear();
    }

    /**
     * Plays a raw resource in a loop as the background; resource id 0 or a missing context fails
     * without touching the current background.
     */
    public boolean playRawBgLoop(int rawResId) {
        if (context == null || rawResId == 0) {
            return false;
        }

        AssetFileDescriptor afd = null;

        try {
            // The current background is stopped and released first, so a failure below leaves no
            // background playing.
            stopBgLoop();
            afd = context.getResources().openRawResourceFd(rawResId);
            if (afd == null) {
                Log.w(TAG, "playRawBackgroundLoop failed, afd null, rawResId=" + rawResId);
                return false;
            }

            bgPlayer = new MediaPlayer();
            bgPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());

            // The descriptor refers to the packaged file that holds the resource, so the start
            // offset and length select just this resource's bytes.
            bgPlayer.setDataSource(
                    afd.getFileDescriptor(),
                    afd.getStartOffset(),
                    afd.getLength()
            );
            bgPlayer.setLooping(true);
            bgPlayer.setVolume(BG_VOLUME, BG_VOLUME);
            bgPlayer.prepare();
            bgPlayer.start();
            // The background state is recorded only after start succeeded; the catch resets it
            // through stopBgLoop.
            bgPath = "";
            bgLooping = true;
            bgRawResId = rawResId;

            return true;
        } catch (Throwable t) {
            Log.e(TAG, "playRawBackgroundLoop error, rawResId=" + rawResId, t);
            stopBgLoop();
            return false;
        } finally {
            // MediaPlayer does not need the descriptor after setDataSource, so it is closed on
            // every path, including success.
            if (afd != null) {
                try {
                    afd.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    // =========================================================
    // BG (MediaPlayer, single channel) —— Loop + pause/resume/stop
    // =========================================================

    /**
     * 暂停背景音，用 pause/start 实现（不切歌、不重载）。
     */
    public void pauseBg() {
        // The player is kept, so resumeBg can continue from the paused position without reloading
        // the track.
        if (bgPlayer == null)
            return;
        try {
            if (bgPlayer.isPlaying()) {
                bgPlayer.pause();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 停止背景音（release，后续必须重新设置路径才能播）
     */
    public void stopBgLoop() {
        // Stops and releases the player, then resets the recorded source even if there was no
        // player, so the getters report no background.
        if (bgPlayer != null) {
            try {
                stopBgSafely();
            } catch (Throwable ignored) {
            }

            try {
                bgPlayer.release();
            } catch (Throwable ignored) {
            }

            bgPlayer = null;
        }

        bgPath = "";
        bgLooping = false;
        bgRawResId = 0;
    }

    public boolean isLoaded(String animalKeyArg) {
        // May queue a lazy load as a side effect, so the first call for a fresh key returns false
        // and a later call can return true.
        String key = normalizeKey(animalKeyArg);
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        CryEntry entry = cryEntries.get(key);
        if (entry == null) {
            lazyLoadEntry(key);
            entry = cryEntries.get(key);
        }

        return entry != null && entry.soundId != 0 && entry.loaded;
    }

    public boolean hasCryFile(String animalKeyArg) {
        // Runs the same lookup chain as lazyLoadEntry but only checks that the cached file exists
        // and is non-empty; it neither loads nor plays anything.
        String key = normalizeKey(animalKeyArg);
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        String cryKey = cryKeyFor(key);
        if (TextUtils.isEmpty(cryKey)) {
            return false;
        }

        if (!AnimalAudioCatalog.containsUrl(cryKey)) {
            return false;
        }

        String path = cachePath(cryKey);
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        return file.exists() && file.length() > 0L;
    }

    public void reloadEntry(String animalKeyArg) {
        // Unloads, then queues a fresh load, so a cry whose earlier load failed or whose cached
        // file changed is read again; it becomes playable only after the load callback.
        String key = normalizeKey(animalKeyArg);
        if (TextUtils.isEmpty(key)) {
            return;
        }

        if (soundPool == null) {
            initSoundPool();
        }

        unloadEntry(key);
        lazyLoadEntry(key);
    }

    public void resetSoundPlayed() {
        soundPlayed = false;
    }

    // =========================================================
    // 背景音状态查询
    // =========================================================

    public boolean isBgPlaying() {
        // Reads the field once into a local so the null check and the isPlaying call use the same
        // player.
        MediaPlayer p = bgPlayer;
        if (p == null) {
            return false;
        }

        try {
            return p.isPlaying();
        } catch (Throwable ignored) {
            return false;
        }
    }

    public boolean isBgLooping() {
        return bgLooping;
    }

    public String getBgPath() {
        return bgPath;
    }

    public int getBgRawResId() {
        return bgRawResId;
    }

    /**
     * Stops cries, then the finish sound, then the background, and finally releases the pool,
     * which also clears all cry entries.
     */
    public void releaseAll() {
        stopSounds();
        stopFinish();
        stopBgLoop();
        releaseSoundPool();
    }

    public void stopCries() {
        // 只停动物叫声，不动背景音
        stopSounds();
    }

    public void stopSounds() {
        // Each recorded stream is stopped, and the list is cleared either way, including when the
        // pool is already gone.
        if (soundPool != null) {
            synchronized (streamIds) {
                for (Integer streamId : streamIds) {
                    if (streamId == null || streamId == 0) {
                        continue;
                    }
                    try {
                        soundPool.stop(streamId);
                    } catch (Throwable ignored) {
                    }
                }
                streamIds.clear();
            }
        } else {
            synchronized (streamIds) {
                streamIds.clear();
            }
        }

        soundPlayed = false;
    }

    // =========================================================
    // Helpers
    // =========================================================

    private static String normalizeKey(String animalKey) {
        // Null becomes the empty string. Locale.US keeps lowercasing the same on every device
        // locale, so for example "CAT" always becomes "cat".
        if (animalKey == null) {
            return "";
        }

        return animalKey.trim().toLowerCase(Locale.US);
    }

    public boolean resumeBg() {
        // Restarts a paused or playing player. If start throws, the whole background is torn down
        // and false is returned.
        MediaPlayer p = bgPlayer;
        if (p == null)
            return false;
        try {
            p.start();
            return true;
        } catch (Throwable t) {
            stopBgLoop();
            return false;
        }
    }

    /**
     * Tries the given file first. A blank path, a missing or empty file, or a failed start falls
     * back to the packaged common_bg resource.
     */
    public boolean playBgOrFallback(String bgPathArg) {
        if (!TextUtils.isEmpty(bgPathArg)) {
            File file = new File(bgPathArg);
            if (file.exists() && file.length() > 0L) {
                if (playBgPath(bgPathArg)) {
                    return true;
                }
            }
        }

        Log.w(TAG, "playBackgroundLoopByPath fallback to raw common_bg, path=" + bgPathArg);
        return playRawBgLoop(R.raw.common_bg);
    }

    private String randomCachedBgPath() {
        if (context == null) {
            return "";
        }

        List<String> resolved = new ArrayList<>();
        for (String bgKey : AnimalAudioCatalog.getBackgroundPaths()) {
            String path = cachePath(bgKey);
            if (TextUtils.isEmpty(path)) {
                continue;
            }

            File file = new File(path);
            if (file.exists() && file.length() > 0L) {
                resolved.add(path);
            }
        }

        if (resolved.isEmpty()) {
            return "";
        }

        return resolved.get(random.nextInt(resolved.size()));
    }

    private CryEntry findEntryBySoundId(int soundId) {
        // A sample id of 0 never matches, because entries with id 0 are never stored.
        if (soundId == 0 || cryEntries.isEmpty()) {
            return null;
        }

        for (CryEntry entry : cryEntries.values()) {
            if (entry != null && entry.soundId == soundId) {
                return entry;
            }
        }

        return null;
    }

    /**
     * Looks up the catalog key for the normalized animal key; an empty key gives an empty string
     * without asking the catalog.
     */
    private String cryKeyFor(String animalKeyArg) {
        String key = normalizeKey(animalKeyArg);
        if (TextUtils.isEmpty(key)) {
            return "";
        }

        return AnimalAudioCatalog.getAnimalPath(key);
    }

    private String cachePath(String audioKey) {
        // Returns only the cache path; callers check separately that the file exists and is
        // non-empty.
        if (context == null || TextUtils.isEmpty(audioKey)) {
            return "";
        }

        return VoiceCache.getCachedPath(context, audioKey);
    }

    public boolean playBgPath(String bgPathArg) {
        // Plays a cached file in a loop as the background, returning true once it has started.
        if (TextUtils.isEmpty(bgPathArg)) {
            return false;
        }

        try {
            // The previous background is stopped before the file check, so a missing file leaves
            // nothing playing and returns false.
            stopBgLoop();

            File file = new File(bgPathArg);
            if (!file.exists() || file.length() <= 0L) {
                return false;
            }

            // The path is recorded before prepare; if prepare or start throws, stopBgLoop in the
            // catch clears it again.
            bgPath = bgPathArg;
            bgLooping = false;
            bgRawResId = 0;

            bgPlayer = new MediaPlayer();
            bgPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());

            bgPlayer.setDataSource(bgPathArg);
            bgPlayer.setLooping(true);
            bgPlayer.setVolume(BG_VOLUME, BG_VOLUME);
            bgPlayer.prepare();
            bgPlayer.start();
            return true;
        } catch (Throwable t) {
            Log.e(TAG, "playBackgroundLoop error, path=" + bgPathArg, t);
            stopBgLoop();
            return false;
        }
    }

    /**
     * Each animal can have its own background key in the catalog. If it has none, or its file is
     * missing or will not start, the shared common_bg resource plays instead.
     */
    public boolean playAnimalBg(String animalKeyArg) {
        String animalKey = normalizeKey(animalKeyArg);

        String bgKey = AnimalAudioCatalog.getBackgroundPath(animalKey);
        if (!TextUtils.isEmpty(bgKey)) {
            String path = cachePath(bgKey);
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists() && file.length() > 0L && playBgPath(path)) {
                    return true;
                }
            }
        }

        Log.w(TAG, "animal bg missing, use raw common_bg, animalKey=" + animalKey + ", bgKey=" + bgKey);
        return playRawBgLoop(R.raw.common_bg);
    }

    // =========================================================
    // Dance Finish (MediaPlayer, play once)
    // =========================================================

    public boolean playDanceFinish() {
        // Plays the packaged finish sound once; it does not stop the background or the cries.
        if (context == null) {
            return false;
        }

        AssetFileDescriptor afd = null;

        try {
            // Any earlier finish player is stopped and released first, so only one finish sound
            // plays at a time.
            stopFinish();
            afd = context.getResources().openRawResourceFd(R.raw.dance_finish);
            if (afd == null) {
                Log.w(TAG, "playDanceFinishOnce failed, afd null");
                return false;
            }

            finishPlayer = new MediaPlayer();

            AudioAttributes attrs = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();

            finishPlayer.setAudioAttributes(attrs);
            finishPlayer.setDataSource(
                    afd.getFileDescriptor(),
                    afd.getStartOffset(),
                    afd.getLength()
            );
            finishPlayer.setLooping(false);
            // Plays at 0.88, louder than the 0.42 background, so it stands out over the loop.
            finishPlayer.setVolume(0.88f, 0.88f);
            // The completion callback releases the player, so it does not linger after the sound
            // ends.
            finishPlayer.setOnCompletionListener(mp -> onFinishCompleted(mp));
            finishPlayer.prepare();
            finishPlayer.start();
            return true;
        } catch (Throwable t) {
            Log.e(TAG, "playDanceFinishOnce error", t);
            stopFinish();
            return false;
        } finally {
            if (afd != null) {
                try {
                    afd.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Stops the background only while it plays. If isPlaying itself throws, stop is tried once
     * more; stopBgLoop releases the player afterwards.
     */
    private void stopBgSafely() {
        if (bgPlayer == null) {
            return;
        }

        try {
            if (bgPlayer.isPlaying()) {
                bgPlayer.stop();
            }
        } catch (Throwable ignored) {
            try {
                bgPlayer.stop();
            } catch (Throwable ignored2) {
            }
        }
    }

    /**
     * Stops the player if it is playing, releases it and sets the field to null; a later call then
     * returns at once.
     */
    public void stopFinish() {
        if (finishPlayer == null) {
            return;
        }

        try {
            if (finishPlayer.isPlaying()) {
                finishPlayer.stop();
            }
        } catch (Throwable ignored) {
        }

        try {
            finishPlayer.release();
        } catch (Throwable ignored) {
        }

        finishPlayer = null;
    }

    /**
     * Runs when the one-shot sound ends and releases its player through stopFinish, so isPlaying
     * is never asked of a finished player here.
     */
    private void onFinishCompleted(MediaPlayer mp) {
        // 播放一次结束后释放
        stopFinish();
    }
}
