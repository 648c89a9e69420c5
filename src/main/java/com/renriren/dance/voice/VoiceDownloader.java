/*
 * Downloads voice files into VoiceCache2 for one animal, several animals or an explicit key list,
 * on a single worker thread. Progress and a final result are posted to a Listener on the main
 * thread. Each entry point builds its key list on the calling thread, answers an empty list at
 * once with 0/0 and success, and otherwise queues downloadKeys. downloadKey looks up the URL
 * through DanceAppMode and skips the network when VoiceCache2 already records that URL. Otherwise
 * it streams into a .tmp file, renames it over the cache file and records the URL.
 */
package com.renriren.dance.voice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.renriren.dance.common.DanceAppMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** 语音下载器：读缓存 → 缺失则拉 URL → 落盘；是否重新拉取由 {@link VoiceCache2#isCacheValid} 决定（与 {@link VoiceCache2#readCachedUrl} 一致）。 */
public final class VoiceDownloader {

    /**
     * Both callbacks run on the main thread, posted through the main-looper handler.
     */
    public interface Listener {
        void onProgress(int downloaded, int total);

        void onComplete(boolean success);
    }

    private static final String TAG = "DanceVoiceDownloader";

    private static final int CONNECT_TIMEOUT_MS = 8000;
    private static final int READ_TIMEOUT_MS = 15000;
    private static final int BUFFER_SIZE = 16 * 1024;

    /**
     * A single worker serializes batches, so two overlapping calls download one after the other
     * instead of racing on the same cache or temp file.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context appContext;
    /**
     * The flag is never reset and cancel also shuts the executor down, so an instance is
     * single-use once cancelled.
     */
    private volatile boolean cancelled = false;

    public VoiceDownloader(Context context) {
        this.appContext = context == null ? null : context.getApplicationContext();
    }

    public void downloadForAnimal(String animalName, Listener listener) {
        // The name is trimmed and lowercased with Locale.US before the key lookup, so " Cat " and
        // "cat" request the same keys.
        String animalKey = normalizeKey(animalName);
        if (cancelled) {
            return;
        }
        if (TextUtils.isEmpty(animalKey)) {
            postProgress(listener, 0, 0);
            postComplete(listener, true);
            return;
        }
        List<String> keys = DanceVoiceKeys.allRemoteKeysForAnimal(animalKey);
        if (keys == null || keys.isEmpty()) {
            postProgress(listener, 0, 0);
            postComplete(listener, true);
            return;
        }
        executor.execute(() -> runAnimalBatch(keys, listener));
    }

    public void downloadForAnimals(List<String> animalNames, Listener listener) {
        if (cancelled) {
            return;
        }
        // Unlike downloadForAnimal, the names are passed to DanceVoiceKeys as given, with no
        // normalization here.
        List<String> keys = DanceVoiceKeys.allRemoteKeysForAnimals(animalNames);
        if (keys == null || keys.isEmpty()) {
            postProgress(listener, 0, 0);
            postComplete(listener, true);
            return;
        }
        executor.execute(() -> runAnimalsBatch(keys, listener));
    }

    public void downloadKeyList(List<String> keys, Listener listener) {
        if (cancelled) {
            return;
        }
        if (keys == null || keys.isEmpty()) {
            postProgress(listener, 0, 0);
            postComplete(listener, true);
            return;
        }
        executor.execute(() -> runKeyBatch(keys, listener));
    }

    public void cancel() {
        cancelled = true;
        executor.shutdownNow();
    }

    private static String normalizeKey(String key) {
        return key == null ? "" : key.trim().toLowerCase(Locale.US);
    }

    private static String trimKey(String key) {
        return key == null ? "" : key.trim();
    }

    /**
     * All three run methods delegate to downloadKeys; they differ only in which entry point queues
     * them.
     */
    private void runAnimalBatch(List<String> keys, Listener listener) {
        downloadKeys(keys, listener);
    }

    private void runAnimalsBatch(List<String> keys, Listener listener) {
        downloadKeys(keys, listener);
    }

    private void runKeyBatch(List<String> keys, Listener listener) {
        downloadKeys(keys, listener);
    }

    private void downloadKeys(List<String> keys, Listener listener) {
        // A null or empty list still completes with progress 0/0 and success.
        int total = keys == null ? 0 : keys.size();
        if (total <= 0) {
            postProgress(listener, 0, 0);
            postComplete(listener, true);
            return;
        }
        int done = 0;
        boolean success = true;
        for (String key : keys) {
            // Returning on cancel skips onComplete, so a cancelled batch ends without a final
            // callback.
            if (cancelled) {
                return;
            }
            // Keys are trimmed but not lowercased. A blank key is skipped without failing the
            // batch but still counts toward progress, so ["a", " ", "b"] reports 1/3, 2/3 and 3/3.
            String k = trimKey(key);
            if (!TextUtils.isEmpty(k)) {
                if (!downloadKey(k)) {
                    success = false;
                }
            }
            done++;
            postProgress(listener, done, total);
        }
        postComplete(listener, success);
    }


    /**
     * 若缓存 URL 与当前配置一致则跳过下载，直接返回 true。
     */
    private boolean downloadKey(String key) {
        if (appContext == null || TextUtils.isEmpty(key)) {
            return false;
        }

        // When DanceAppMode.hasAsset rejects the key, the key fails rather than being skipped, and
        // the batch completes with success false.
        boolean inManifest = DanceAppMode.hasAsset(key);
        if (!inManifest) {
            Log.w(TAG, "download key not in manifest, mode=" + DanceAppMode.getMode() + ", key=" + key);
            return false;
        }
        String url = DanceAppMode.getAssetPath(key);
        if (TextUtils.isEmpty(url)) {
            Log.w(TAG, "download url empty, mode=" + DanceAppMode.getMode() + ", key=" + key);
            return false;
        }
        // isCacheValid requires a non-empty cache file and a stored URL equal to the trimmed
        // current URL. A changed URL falls through to a re-download.
        if (VoiceCache2.isCacheValid(appContext, key, url)) {
            Log.d(TAG, "cache valid, skip download, key=" + key);
            return true;
        }
        if (VoiceCache2.hasCache(appContext, key)) {
            Log.d(TAG, "cache url changed, re-download, key=" + key
                    + ", oldUrl=" + VoiceCache2.readCachedUrl(appContext, key)
                    + ", newUrl=" + url);
        }
        File targetFile = VoiceCache2.cacheFile(appContext, key);
        if (targetFile == null) {
            Log.w(TAG, "targetFile null, key=" + key);
            return false;
        }
        File parent = targetFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The body goes to a sibling .tmp file, so the cache file is replaced only after a full,
        // non-empty transfer. A leftover temp file is deleted first.
        File tempFile = new File(targetFile.getAbsolutePath() + ".tmp");
        HttpURLConnection connection = null;
        try {
            if (tempFile.exists()) {
                deleteQuietly(tempFile);
            }
            URL requestUrl = new URL(fennelor.kidspaint.foundation.BaseUrl.of(url));
            connection = (HttpURLConnection) requestUrl.openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setRequestMethod("GET");
            connection.setUseCaches(false);
            connection.connect();
            int code = connection.getResponseCode();
            // A non-2xx response fails this key and leaves any existing cache file and URL record
            // in place.
            if (code < 200 || code >= 300) {
                Log.w(TAG, "download http failed, key=" + key + ", code=" + code);
                return false;
            }
            try (InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(tempFile)) {
                byte[] buf = new byte[BUFFER_SIZE];
                int len;
                while ((len = in.read(buf)) != -1) {
                    // Cancellation is checked once per 16 KB buffer. The early return still closes
                    // both streams and disconnects in the finally block.
                    if (cancelled) {
                        deleteQuietly(tempFile);
                        return false;
                    }
                    out.write(buf, 0, len);
                }
                out.flush();
            }
            if (tempFile.length() <= 0L) {
                deleteQuietly(tempFile);
                Log.w(TAG, "download empty file, key=" + key);
                return false;
            }
            // The old file is removed first because File.renameTo may fail when the target already
            // exists.
            if (targetFile.exists()) {
                deleteQuietly(targetFile);
            }
            boolean ok = tempFile.renameTo(targetFile);
            if (!ok) {
                deleteQuietly(tempFile);
                Log.w(TAG, "rename temp failed, key=" + key);
                return false;
            }
            // The URL record is written only after the rename succeeds, so isCacheValid compares
            // against the URL that produced the current file.
            VoiceCache2.writeCachedUrl(appContext, key, url);
            Log.d(TAG, "download success, key=" + key
                    + ", url=" + url + ", path=" + targetFile.getAbsolutePath());
            return true;
        } catch (Exception e) {
            deleteQuietly(tempFile);
            Log.e(TAG, "download error, key=" + key + ", url=" + url, e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void deleteQuietly(File file) {
        if (file != null && file.exists()) {
            try {
                file.delete();
            } catch (Throwable ignored) {
            }
        }
    }

    private void postProgress(Listener listener, int done, int total) {
        // A null listener is filtered here, so the notify methods can call it directly. cancelled
        // is checked again on the main thread to drop callbacks that were posted before cancel.
        if (listener == null || cancelled) {
            return;
        }
        handler.post(() -> notifyProgress(listener, done, total));
    }

    private void notifyProgress(Listener listener, int done, int total) {
        if (cancelled) {
            return;
        }
        listener.onProgress(done, total);
    }

    private void postComplete(Listener listener, boolean success) {
        if (listener == null || cancelled) {
            return;
        }
        handler.post(() -> notifyComplete(listener, success));
    }

    private void notifyComplete(Listener listener, boolean success) {
        if (cancelled) {
            return;
        }
        listener.onComplete(success);
    }
}
