/*
 * Downloads voice assets into a local cache on one background thread and reports progress and the
 * outcome on the main thread. downloadUrls normalizes and deduplicates the keys, drops those
 * already cached, and stops early when nothing is left or no network is seen; otherwise it queues
 * runDownloads. runDownloads calls downloadOne for each key, and downloadOne streams the file into
 * a temp file, checks its size and checksum through VoiceCache, and then moves it into place. One
 * process-wide instance owns a single-thread executor, so batches from separate calls run one
 * after another, never in parallel.
 */
package com.renriren.draw.voicebase;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DrawVoiceDownloader {

    /**
     * Callbacks are posted through mainHandler, so they run on the main thread in the order they
     * were posted.
     */
    public interface DownloadListener {
        /**
         * 上报下载进度。
         *
         * @param completed 已完成数量
         * @param total     总数量
         */
        void onProgress(int completed, int total);

        /**
         * True only when every queued key succeeded, or when nothing needed downloading; false
         * when offline or when any key failed.
         */
        void onFinished(boolean success);
    }

    private static final String TAG = "DrawVoiceDownloader";

    // 连接超时
    private static final int CONNECT_TIMEOUT_MS = 7000;
    // 读取超时
    private static final int READ_TIMEOUT_MS = 15000;

    /**
     * 32768 bytes per read.
     */
    private static final int BUFFER_SIZE = 32 * 1024;
    /**
     * 10485760 bytes; checked against the manifest size, the declared Content-Length and the
     * running byte count.
     */
    private static final long MAX_FILE_SIZE = 10L * 1024L * 1024L; // 10 MB 上限

    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance.
     */
    private static volatile DrawVoiceDownloader sInstance;

    /**
     * The application context rather than the caller's, so the singleton does not keep an Activity
     * alive.
     */
    private final Context appContext;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 单线程串行下载
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private DrawVoiceDownloader(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; contexts passed later are ignored once the instance
     * exists.
     */
    public static DrawVoiceDownloader getInstance(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context不能为空");
        }
        if (sInstance == null) {
            synchronized (DrawVoiceDownloader.class) {
                if (sInstance == null) {
                    sInstance = new DrawVoiceDownloader(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * @param downloadListener 下载回调，可为null
     */
    public void downloadUrls(List<String> urls, DownloadListener downloadListener) {
        // Filtering runs on the caller's thread and touches the file system, because isCached may
        // move or delete older cache files.
        List<String> uncachedUrls = filterUncached(urls);
        if (uncachedUrls.isEmpty()) {
            postProgress(downloadListener, 0, 0);
            postFinished(downloadListener, true);
            return;
        }

        if (!isNetworkAvailable()) {
            // Offline reports every uncached key as processed, e.g. 3 keys with 1 cached gives
            // onProgress(2, 2) then onFinished(false).
            postProgress(downloadListener, uncachedUrls.size(), uncachedUrls.size());
            postFinished(downloadListener, false);
            return;
        }

        executor.execute(() -> runDownloads(uncachedUrls, downloadListener));
    }

    /**
     * A null or empty key yields an empty list, which reports onProgress(0, 0) and
     * onFinished(true).
     */
    public void download(String key, DownloadListener downloadListener) {
        List<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(key)) {
            urls.add(key);
        }
        downloadUrls(urls, downloadListener);
    }

    /**
     * Returns normalized, deduplicated keys whose assets resolve as complete and are not yet
     * cached; null input gives an empty list.
     */
    public List<String> filterUncached(List<String> keys) {
        List<String> uncached = new ArrayList<>();
        for (String key : normalizeUrls(keys)) {
            if (!VoiceCache.isCached(appContext, key)) {
                uncached.add(key);
            }
        }
        return uncached;
    }

    /**
     * Returns true when the service is missing or a call throws, so a download is attempted and
     * fails per file instead of being skipped.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                // 无法获取系统服务时返回 true
                return true;
            }

            Network network = connectivityManager.getActiveNetwork();
            if (network == null) {
                return false;
            }

            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            return capabilities != null
                    && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } catch (Throwable throwable) {
            // 出现异常时返回 true
            return true;
        }
    }

    /**
     * Keys are trimmed and backslashes become slashes; empty keys and those without a complete
     * asset are dropped. Deduplication is by the asset's cache key, keeping the first key seen and
     * the input order, so "a\b.mp3" and " a/b.mp3" that resolve to the same asset become one
     * entry.
     */
    private List<String> normalizeUrls(List<String> urls) {
        Map<String, String> groupedUrls = new LinkedHashMap<>();
        if (urls == null) {
            return new ArrayList<>();
        }

        for (String item : urls) {
            String key = item == null ? "" : item.trim().replace('\\', '/');
            if (key.isEmpty()) {
                continue;
            }
            DrawVoiceAsset asset = DrawVoiceResolver.findAsset(key);
            if (asset == null || !asset.isComplete()) {
                continue;
            }
            String cacheKey = asset.getCacheKey();
            if (TextUtils.isEmpty(cacheKey)) {
                // Prefix keeps assets without a cache key distinct by their own normalized key.
                cacheKey = "key:" + key;
            }
            if (!groupedUrls.containsKey(cacheKey)) {
                groupedUrls.put(cacheKey, key);
            }
        }
        return new ArrayList<>(groupedUrls.values());
    }

    /**
     * Runs on the executor thread; a failed key does not stop the rest, and progress is posted
     * after each key, success or not.
     */
    private void runDownloads(List<String> urls, DownloadListener downloadListener) {
        boolean allSuccess = true;
        int total = urls.size();
        int completed = 0;

        for (String url : urls) {
            boolean result = downloadOne(url);
            if (!result) {
                allSuccess = false;
            }
            completed++;
            postProgress(downloadListener, completed, total);
        }

        postFinished(downloadListener, allSuccess);
    }

    /**
     * Returns true when there is nothing to do (empty key, unknown or incomplete asset, already
     * cached, no URL), so such keys don't fail the batch.
     */
    private boolean downloadOne(String key) {
        if (TextUtils.isEmpty(key)) {
            return true;
        }

        DrawVoiceAsset asset = DrawVoiceResolver.findAsset(key);
        if (asset == null || !asset.isComplete()) {
            return true;
        }

        // 缓存命中时跳过下载
        if (VoiceCache.isCached(appContext, key)) {
            Log.d(TAG, "缓存命中，跳过下载：" + key);
            return true;
        }

        String urlStr = asset.getUrl();
        if (TextUtils.isEmpty(urlStr)) {
            return true;
        }
        long expectedSize = asset.getSize();
        // Rejects before any network traffic when the manifest already declares more than the cap.
        if (expectedSize > MAX_FILE_SIZE) {
            Log.w(TAG, "Manifest语音文件过大：" + key);
            return false;
        }

        File targetFile = VoiceCache.getCacheFile(appContext, key);
        File tempFile = VoiceCache.getTempFile(appContext, key);
        if (targetFile == null || tempFile == null) {
            return false;
        }

        // 确保父目录存在
        File parent = targetFile.getParentFile();
        if (parent != null && !parent.exists()) {
            //noinspection ResultOfMethodCallIgnored
            parent.mkdirs();
        }

        // Clears a leftover temp file from an earlier failed attempt.
        deleteFile(tempFile);

        HttpURLConnection connection = null;
        try {
            // The asset URL is passed through BaseUrl.of before being opened.
            URL url = new URL(fennelor.kidspaint.foundation.BaseUrl.of(urlStr));
            connection = (HttpURLConnection) url.openConnection();
            // 超时设置
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setRequestMethod("GET");
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(true);
            // 不使用压缩
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.connect();

            int responseCode = connection.getResponseCode();
            // Only 2xx codes pass; e.g. 304 or 404 return false.
            if (responseCode < HttpURLConnection.HTTP_OK
                    || responseCode >= HttpURLConnection.HTTP_MULT_CHOICE) {
                Log.w(TAG, "HTTP下载失败 key=" + key + " code=" + responseCode);
                return false;
            }

            // 声明的长度超过上限时直接拒绝
            long contentLength = connection.getContentLengthLong();
            if (contentLength > MAX_FILE_SIZE) {
                Log.w(TAG, "远程语音超过大小限制：" + key);
                return false;
            }
            // Compared only when both sizes are known and positive.
            if (expectedSize > 0
                    && contentLength > 0
                    && contentLength != expectedSize) {
                Log.w(TAG, "语音Content-Length不匹配 key=" + key
                        + " expected=" + expectedSize
                        + " actual=" + contentLength);
                return false;
            }

            long totalBytes = 0;
            long expectedBytes = expectedSize;

            try (InputStream inputStream = connection.getInputStream();
                 FileOutputStream outputStream = new FileOutputStream(tempFile, false)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    totalBytes += read;
                    // 实时检查是否超过上限
                    if (totalBytes > MAX_FILE_SIZE) {
                        // Caught below, where the partial temp file is deleted.
                        throw new IllegalStateException("语音文件超过最大限制");
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            }

            // When the manifest size is 0 or less, the length is not checked here.
            if (expectedBytes > 0 && totalBytes != expectedBytes) {
                deleteFile(tempFile);
                Log.w(TAG, "下载字节数不匹配 key=" + key
                        + " expected=" + expectedBytes
                        + " actual=" + totalBytes);
                return false;
            }

            // Checks the temp file against the manifest size, the 256-byte minimum and the MD5
            // when one is given.
            if (!VoiceCache.isVerified(appContext, key, tempFile)) {
                deleteFile(tempFile);
                Log.w(TAG, "语音MD5校验失败：" + key);
                return false;
            }

            if (!replaceFile(tempFile, targetFile)) {
                return false;
            }
            // Re-validates at the final path; a target that fails is deleted so it can't be served
            // later.
            if (!VoiceCache.isCached(appContext, key)) {
                deleteFile(targetFile);
                return false;
            }

            Log.d(TAG, "语音下载完成 key=" + key
                    + " md5=" + asset.getMd5()
                    + " path=" + targetFile.getAbsolutePath());
            return true;
        } catch (Throwable throwable) {
            // 出错时清理临时文件
            deleteFile(tempFile);
            Log.w(TAG, "语音下载失败 key=" + key + " url=" + urlStr, throwable);
            return false;
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Throwable ignored) {
                    // 断开失败不影响下载结果判断
                }
            }
        }
    }

    /**
     * Removes any old target, then tries a rename; if that fails, copies the bytes and deletes the
     * source. A failed copy deletes the partial target, and success still requires the target to
     * be a usable file.
     */
    private boolean replaceFile(File source, File target) {
        if (!VoiceCache.isUsableFile(source)) {
            return false;
        }

        deleteFile(target);
        if (source.renameTo(target)) {
            return VoiceCache.isUsableFile(target);
        }

        try (InputStream inputStream = new FileInputStream(source);
             FileOutputStream outputStream = new FileOutputStream(target, false)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
        } catch (Throwable throwable) {
            deleteFile(target);
            return false;
        }

        deleteFile(source);
        return VoiceCache.isUsableFile(target);
    }

    /**
     * A null listener is skipped; each call posts its own message to the main thread.
     */
    private void postProgress(DownloadListener downloadListener, int completed, int total) {
        if (downloadListener == null) {
            return;
        }
        mainHandler.post(() -> notifyProgress(downloadListener, completed, total));
    }

    private void postFinished(DownloadListener downloadListener, boolean success) {
        if (downloadListener == null) {
            return;
        }
        mainHandler.post(() -> notifyFinished(downloadListener, success));
    }

    private static void notifyProgress(DownloadListener downloadListener, int completed, int total) {
        downloadListener.onProgress(completed, total);
    }

    private static void notifyFinished(DownloadListener downloadListener, boolean success) {
        downloadListener.onFinished(success);
    }

    /**
     * Best effort: a failed delete is neither reported nor retried.
     */
    private static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        try {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        } catch (Throwable ignored) {
        }
    }
}
