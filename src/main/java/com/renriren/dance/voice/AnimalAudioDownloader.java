/*
 * Downloads the background and cry audio for one animal into the local voice cache on a single
 * background thread, and reports progress and a final result to a Listener on the main thread.
 * downloadForAnimal builds an ordered, de-duplicated key list and queues runDownloadsInternal,
 * which passes each key to downloadKey in turn. downloadKey resolves the key to a URL through
 * AnimalAudioCatalog. It skips the key when VoiceCache already records that URL, and otherwise
 * streams the body into a .tmp file that is renamed over the cache file. The volatile cancelled
 * flag, once set by cancel, stops the loop, the stream copy and every pending callback.
 */
package com.renriren.dance.voice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 动物语音下载器。
 */
public final class AnimalAudioDownloader {

    /**
     * Callbacks are delivered through the main-looper handler, so implementations run on the main
     * thread. onProgress fires once per attempted key and onComplete once per batch, unless cancel
     * suppresses them.
     */
    public interface Listener {
        void onProgress(int downloaded, int total);
        void onComplete(boolean success);
    }

    private static final String TAG = "DanceAudio";

    private static final int CONNECT_TIMEOUT_MS = 8000;
    private static final int READ_TIMEOUT_MS = 20000;
    private static final int BUFFER_SIZE = 32 * 1024;

    /**
     * One worker thread means queued batches run one after another in submission order, so
     * downloadKey never runs concurrently within one instance.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context appContext;
    /**
     * Volatile so a cancel made on the caller's thread is seen by the worker loop and by callbacks
     * already posted to the main thread. It is never reset, so an instance cannot be reused after
     * cancel.
     */
    private volatile boolean cancelled = false;

    public AnimalAudioDownloader(Context context) {
        // Only the application context is kept, so a caller's activity is not held. A null context
        // stays null and makes every downloadKey call return false.
        this.appContext = context == null ? null : context.getApplicationContext();
    }

    public void downloadAll(Listener listener) {
        List<String> keys = allDownloadKeys();
        // After cancel no callback is delivered at all, not even the empty-list completion.
        if (cancelled) return;
        // An empty key list still reports progress 0/0 and then success, posted straight from the
        // calling thread without using the executor.
        if (keys == null || keys.isEmpty()) {
            notifyProgress(listener, 0, 0);
            notifyComplete(listener, true);
            return;
        }
        executor.execute(() -> runDownloadsInternal(keys, listener));
    }

    /**
     * 下载指定动物语音。
     */
    public void downloadForAnimal(String animalName, Listener listener) {
        // An unknown or blank animal name yields an empty list here, which completes at once with
        // success.
        List<String> keys = buildDownloadKeys(animalName);
        if (cancelled) return;
        if (keys == null || keys.isEmpty()) {
            notifyProgress(listener, 0, 0);
            notifyComplete(listener, true);
            return;
        }
        executor.execute(() -> runDownloadsInternal(keys, listener));
    }

    public void cancel() {
        cancelled = true;
        executor.shutdownNow();
    }

    // 目前没有需要整体下载的 key，返回空列表。
    private List<String> allDownloadKeys() {
        return new ArrayList<>();
    }

    private List<String> buildDownloadKeys(String animalName) {
        // LinkedHashSet keeps the background key before the cry key and drops a duplicate. If both
        // lookups return the same path, only one download runs and total is 1.
        LinkedHashSet<String> keys = new LinkedHashSet<>();
        addBgKey(keys, animalName);
        addCryKey(keys, animalName);
        return new ArrayList<>(keys);
    }

    private void runDownloadsInternal(List<String> keys, Listener listener) {
        int total = keys.size();
        int downloaded = 0;
        boolean success = true;
        // Progress counts every attempted key, failed or not. With two keys where the first fails,
        // the listener sees 1/2, then 2/2, then onComplete(false).
        for (String key : keys) {
            // Returning here skips onComplete, so a cancelled batch ends with no final callback.
            if (cancelled) return;
            boolean ok = downloadKey(key);
            if (!ok) success = false;
            downloaded++;
            notifyProgress(listener, downloaded, total);
        }
        notifyComplete(listener, success);
    }

    /**
     * URL 变化则重新下载。
     */
    private boolean downloadKey(String key) {
        if (appContext == null || TextUtils.isEmpty(key)) {
            return false;
        }
        if (!AnimalAudioCatalog.containsUrl(key)) {
            Log.w(TAG, "download key not in manifest, key=" + key);
            return false;
        }
        String url = AnimalAudioCatalog.getUrl(key);
        if (TextUtils.isEmpty(url)) {
            Log.w(TAG, "download url empty, key=" + key);
            return false;
        }
        // A cache entry counts as current only when VoiceCache matches the URL stored for this key
        // against the catalog URL. A changed catalog URL therefore forces a fresh download even
        // though a file exists.
        if (VoiceCache.isUrlCurrent(appContext, key, url)) {
            Log.d(TAG, "cache valid, skip download, key=" + key);
            return true;
        }
        // This branch only logs the old and new URL; the download that follows replaces the file
        // either way.
        if (VoiceCache.isCached(appContext, key)) {
            Log.d(TAG, "cache url changed, re-download, key=" + key
                + ", oldUrl=" + VoiceCache.readUrl(appContext, key)
                + ", newUrl=" + url);
        }
        File targetFile = VoiceCache.getCacheFile(appContext, key);
        if (targetFile == null) {
            Log.w(TAG, "targetFile null, key=" + key);
            return false;
        }
        File parent = targetFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Writing to a sibling .tmp file means the cache file is replaced only once a complete,
        // non-empty body has arrived. An interrupted transfer never leaves a partial file under
        // the real name.
        File tempFile = new File(targetFile.getAbsolutePath() + ".tmp");
        HttpURLConnection connection = null;
        try {
            // 清理未完成的临时文件。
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
            // Only 2xx statuses are accepted. Any other code, including 304, fails this key before
            // the existing cache file is touched.
            if (code < 200 || code >= 300) {
                Log.w(TAG, "download http failed, key=" + key + ", code=" + code);
                return false;
            }
            try (InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(tempFile)) {
                byte[] buf = new byte[BUFFER_SIZE];
                int len;
                while ((len = in.read(buf)) != -1) {
                    // Cancellation is checked once per buffer of up to 32 KB. The early return
                    // still closes both streams through try-with-resources, and the finally block
                    // disconnects.
                    if (cancelled) {
                        deleteQuietly(tempFile);
                        return false;
                    }
                    out.write(buf, 0, len);
                }
                out.flush();
            }
            // Without this check, a 2xx response with no body would be cached as a zero-length
            // file.
            if (tempFile.length() <= 0L) {
                deleteQuietly(tempFile);
                Log.w(TAG, "download empty file, key=" + key);
                return false;
            }
            // File.renameTo may fail when the destination already exists on some file systems, so
            // the old cache file is deleted first.
            if (targetFile.exists()) {
                deleteQuietly(targetFile);
            }
            boolean ok = tempFile.renameTo(targetFile);
            if (!ok) {
                deleteQuietly(tempFile);
                Log.w(TAG, "rename temp failed, key=" + key);
                return false;
            }
            // 下载成功后记录 URL，用于下次判断是否需重新下载。
            VoiceCache.writeUrl(appContext, key, url);
            Log.d(TAG, "download success, key=" + key
                + ", url=" + url + ", path=" + targetFile.getAbsolutePath());
            return true;
        } catch (Throwable e) {
            deleteQuietly(tempFile);
            Log.w(TAG, "download failed, key=" + key + ", error=" + e.getMessage());
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    // ==================== 辅助方法 ====================

    private void addBgKey(Set<String> keys, String animalName) {
        // Both add helpers follow the same steps: normalize the name, look up one path, and add it
        // only if the catalog also has a URL for it. Keys with no catalog URL are therefore
        // filtered out before the batch starts.
        if (keys == null) return;
        String animalKey = normalizeAnimalKey(animalName);
        if (TextUtils.isEmpty(animalKey)) {
            Log.w(TAG, "addAnimalBgKey skip, animalKey empty");
            return;
        }
        // The background map is looked up by the normalized name, so an input such as " Cat " is
        // looked up as "cat".
        String bgKey = (String) AnimalAudioCatalog.getBackgroundPathsByName().get(animalKey);
        android.util.Log.d(TAG, "buildDownloadKeys, animalKey=" + animalKey
            + ", animalBgKey=" + bgKey
            + ", url=" + AnimalAudioCatalog.getUrl(bgKey));

        if (TextUtils.isEmpty(bgKey)) return;

        if (!AnimalAudioCatalog.containsUrl(bgKey)) {
            Log.w(TAG, "animal bgKey not in manifest, animalKey=" + animalKey
                + ", bgKey=" + bgKey);
            return;
        }

        keys.add(bgKey);
    }

    private void addCryKey(Set<String> keys, String animalName) {
        if (keys == null) return;
        String animalKey = normalizeAnimalKey(animalName);
        if (TextUtils.isEmpty(animalKey)) {
            Log.w(TAG, "addAnimalCryKey skip, animalKey empty");
            return;
        }
        // The cry path comes from a direct catalog lookup on the same normalized key. An empty
        // result simply adds nothing.
        String cryKey = AnimalAudioCatalog.getAnimalPath(animalKey);
        android.util.Log.d(TAG, "buildDownloadKeys, animalKey=" + animalKey + ", cryKey=" + cryKey
            + ", url=" + AnimalAudioCatalog.getUrl(cryKey));

        if (TextUtils.isEmpty(cryKey)) return;

        if (!AnimalAudioCatalog.containsUrl(cryKey)) {
            Log.w(TAG, "cryKey not in manifest, animalKey=" + animalKey
                + ", cryKey=" + cryKey);
            return;
        }

        keys.add(cryKey);
    }

    private static String normalizeAnimalKey(String animalName) {
        // Locale.US keeps lowercasing independent of the device language, so "TIGER" maps to
        // "tiger" on every device.
        if (animalName == null) return "";
        return animalName.trim().toLowerCase(Locale.US);
    }

    private static void deleteQuietly(File file) {
        // Deletion failures are swallowed. Callers use this only for cleanup and decide success
        // from their own checks.
        if (file == null) return;
        try {
            if (file.exists()) {
                file.delete();
            }
        } catch (Throwable ignored) {
        }
    }

    private void notifyProgress(Listener listener, int downloaded, int total) {
        // The cancelled flag is checked here when posting and again in the dispatch methods on the
        // main thread. A cancel that lands between post and delivery therefore still suppresses
        // the callback.
        if (cancelled || listener == null) return;
        handler.post(() -> dispatchProgress(listener, downloaded, total));
    }

    private void notifyComplete(Listener listener, boolean success) {
        if (cancelled || listener == null) return;
        handler.post(() -> dispatchComplete(listener, success));
    }

    private void dispatchProgress(Listener listener, int downloaded, int total) {
        if (cancelled || listener == null) return;
        listener.onProgress(downloaded, total);
    }

    private void dispatchComplete(Listener listener, boolean success) {
        if (cancelled || listener == null) return;
        listener.onComplete(success);
    }
}
