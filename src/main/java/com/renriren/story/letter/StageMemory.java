/*
 * Turns an animal index into its letter, upper or lower case, maps that letter to a study word id
 * from StudyContentLoader's word list, and loads the word's tracing trajectory. Results are cached
 * in a small access-ordered map. Every load runs on one daemon worker thread, and results reach
 * the main thread through a Handler. A single lock guards the letter index, its loaded flag and
 * the cache, while the loader calls run outside it. preloadAsync warms the current and next
 * animal's letters. requestLetter serves a cached letter or queues a load. Because the worker is
 * single-threaded, a request queued behind a preload runs afterwards and finds the preloaded
 * entry.
 */
package com.renriren.story.letter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.renriren.draw.study.DrawStudyWord;
import com.renriren.draw.study.StudyContentLoader;
import com.renriren.draw.study.StudyContentLoader.StudyWord;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads and caches letter tracing paths on a background thread.
 */
final class StageMemory {
    private static final String TAG = "LetterTraceWarm";
    /**
     * Eight entries hold the upper- and lower-case pair of four animals.
     */
    private static final int MAX_CACHED = 8;

    private static final Object lock = new Object();
    /**
     * Every call to loadLetter, and so every index build, runs on this one thread, so two loads
     * never run at once.
     */
    private static final ExecutorService loader =
            Executors.newSingleThreadExecutor(StageMemory::newPreloadThread);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps a case-sensitive letter such as "A" or "a" to its word id. Filled once by
     * resolveLetterConfig.
     */
    private static final Map<String, String> letterConfigs = new HashMap<>();
    private static boolean indexLoaded;
    /**
     * Access-ordered cache bounded to MAX_CACHED entries; an evicted letter is
     * reloaded on demand.
     */
    private static final LinkedHashMap<String, CachedLetter> cache =
            new LinkedHashMap<String, CachedLetter>(MAX_CACHED + 4, 0.75f, true) {
                // Runs after each put. With accessOrder true, get also moves an entry to the
                // newest end, so inserting a ninth letter drops the one least recently read or
                // written.
                @Override protected boolean removeEldestEntry(Map.Entry<String, CachedLetter> eldest) {
                    return size() > MAX_CACHED;
                }
            };

    private StageMemory() {}

    /** Immutable result of a letter load. */
    static final class CachedLetter {
        /**
         * The word id that was passed to getTrajectory.
         */
        final String config;
        final DrawStudyWord paths;

        CachedLetter(String config, DrawStudyWord paths) {
            this.config = config;
            this.paths = paths;
        }
    }

    /** Always called on the main thread exactly once. */
    interface LetterLoadCallback {
        void onLoaded(CachedLetter letter, Throwable error);
    }

    private static void notifyCached(LetterLoadCallback callback, CachedLetter letter) {
        callback.onLoaded(letter, null);
    }

    private static void notifyFailed(LetterLoadCallback callback, CachedLetter letter, Throwable error) {
        callback.onLoaded(letter, error);
    }

    /**
     * Catches any Throwable, Errors included. It then posts exactly once, carrying the letter with
     * a null error or a null letter with the error.
     */
    private static void loadInBackground(Context appContext, String letter, LetterLoadCallback callback) {
        CachedLetter loaded = null;
        Throwable error = null;
        try {
            loaded = loadLetter(appContext, letter);
        } catch (Throwable throwable) {
            error = throwable;
            Log.w(TAG, "Letter load failed: " + letter, throwable);
        }
        final CachedLetter result = loaded;
        final Throwable cause = error;
        mainHandler.post(() -> notifyFailed(callback, result, cause));
    }

    /**
     * The daemon flag keeps this worker from holding the process open.
     */
    private static Thread newPreloadThread(Runnable task) {
        Thread thread = new Thread(task, "letter-glyph-preload");
        thread.setDaemon(true);
        return thread;
    }

    /**
     * Loads the animal's upper and lower case letters, then the next animal's pair. For example,
     * index 25 has no next animal and warms only its own two. A single try means the first failure
     * skips the remaining loads.
     */
    private static void preloadLetter(Context appContext, int animalIndex) {
        try {
            loadLetter(appContext, letterKey(animalIndex, true));
            loadLetter(appContext, letterKey(animalIndex, false));
            if (animalIndex + 1 < 26) {
                loadLetter(appContext, letterKey(animalIndex + 1, true));
                loadLetter(appContext, letterKey(animalIndex + 1, false));
            }
        } catch (Throwable throwable) {
            // This is only an optimization; the requested-letter load path remains strict.
            Log.w(TAG, "Preload not ready; on-demand retry remains available", throwable);
        }
    }

    /**
     * The fast path returns only after the index is built and the letter is present. Otherwise the
     * index is built once, and a letter still missing throws on every call.
     */
    private static String resolveLetterConfig(StudyContentLoader loader, String letter) {
        synchronized (lock) {
            if (indexLoaded && letterConfigs.containsKey(letter)) return letterConfigs.get(letter);
        }
        if (!indexLoaded) {
            List<StudyWord> words = loader.getAllWords();
            // Throwing here leaves indexLoaded false, so the next request tries to build the index
            // again.
            if (words == null || words.isEmpty()) {
                throw new IllegalStateException("Drawing Academy letter index unavailable");
            }
            synchronized (lock) {
                for (StudyWord word : words) {
                    // Only words with English steps whose text is one ASCII letter are indexed. If
                    // two words share a letter, the later one in the list wins.
                    if (word != null && word.getEnglishStepCount() > 0) {
                        String text = word.getEnglishText();
                        if (text != null && text.length() == 1) {
                            char c = text.charAt(0);
                            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                                letterConfigs.put(text, word.getWordId());
                            }
                        }
                    }
                }
                indexLoaded = true;
            }
        }
        synchronized (lock) {
            String config = letterConfigs.get(letter);
            if (config == null || config.length() == 0) {
                throw new IllegalStateException("Missing letter drawing config: " + letter);
            }
            return config;
        }
    }

    /**
     * On a miss it resolves and fetches outside the lock, then caches the result. A null
     * trajectory throws and caches nothing, so a later request retries.
     */
    private static CachedLetter loadLetter(Context appContext, String letter) {
        synchronized (lock) {
            CachedLetter cached = cache.get(letter);
            if (cached != null) return cached;
        }

        StudyContentLoader loader = StudyContentLoader.getInstance(appContext);
        String config = resolveLetterConfig(loader, letter);
        DrawStudyWord paths = loader.getTrajectory(config);
        if (paths == null) throw new IllegalStateException("No English tracing paths: " + letter);
        CachedLetter result = new CachedLetter(config, paths);
        synchronized (lock) {
            cache.put(letter, result);
        }
        return result;
    }


    /**
     * Even a cache hit is delivered through a post, so the callback never runs inside this call.
     */
    static void requestLetter(Context context, int animalIndex, boolean uppercase,
                              LetterLoadCallback callback) {
        final Context appContext = context.getApplicationContext();
        final String letter = letterKey(animalIndex, uppercase);
        CachedLetter cached;
        synchronized (lock) {
            // This get also counts as an access and moves the letter to the newest end of the
            // cache.
            cached = cache.get(letter);
        }
        if (cached != null) {
            mainHandler.post(() -> notifyCached(callback, cached));
            return;
        }
        loader.execute(() -> loadInBackground(appContext, letter, callback));
    }

    /**
     * The key comes from AnimalConfig's letter for the index. For example, 'B' with uppercase
     * false gives "b".
     */
    private static String letterKey(int animalIndex, boolean uppercase) {
        char base = AnimalConfig.getAnimal(animalIndex).letter;
        return String.valueOf(uppercase ? base : Character.toLowerCase(base));
    }

    static void preloadAsync(Context context, int animalIndex) {
        // Out-of-range indexes are ignored without any callback or log.
        if (animalIndex < 0 || animalIndex >= 26) return;
        final Context appContext = context.getApplicationContext();
        loader.execute(() -> preloadLetter(appContext, animalIndex));
    }
}
