/*
 * Checks and fills the local audio cache for a story on one background thread, then reports to the
 * main thread. checkAsync and prepareAsync queue work on a single-thread executor, so checks and
 * downloads for all stories run one at a time in submission order. Both load the manifest from
 * StoryRegistry and fall back to a complete local cache when it cannot be loaded. prepare then
 * streams each missing resource to a temporary file, verifies its size and SHA-256, and renames it
 * into place. A CancelToken is polled between steps and again on the main thread, so a cancelled
 * request gets no later callbacks.
 */
package com.renriren.story;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLException;

/**
 * Downloads story audio resources into the local cache and verifies their size and SHA-256.
 */
public final class StoryResourceDownloader {
    private static final String TAG = "StoryResourceDownloader";
    /**
     * Single thread: a long download delays any check queued behind it.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Every listener and callback invocation is posted here, so they all run on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private StoryResourceDownloader() {}

    /** Whether every declared resource for storyId is already cached and verified. */
    public interface CheckCallback { void onChecked(boolean ready, String errorCode); }

    /** Receives download progress and the final result on the main thread. */
    public interface ProgressListener {
        void onProgress(long downloadedBytes, long totalBytes, int completedFiles, int totalFiles);
        void onPrepared(boolean success, String errorCode);
    }

    /**
     * Uses the application context so the queued task does not hold the caller's context. The
     * returned token suppresses the callback once cancelled.
     */
    public static CancelToken checkAsync(Context context, String storyId, CheckCallback callback) {
        CancelToken token = new CancelToken();
        Context appContext = context.getApplicationContext();
        executor.execute(() -> checkStory(token, appContext, storyId, callback));
        return token;
    }

    /** Cooperative cancellation token for checkAsync and prepareAsync. */
    public static final class CancelToken {
        private final AtomicBoolean cancelled = new AtomicBoolean();
        public void cancel() { cancelled.set(true); }
        public boolean isCancelled() { return cancelled.get(); }
    }

    /**
     * Carries one of the codes CONFIG, SERVER, SAVE or VERIFY, and classifyError returns that code
     * unchanged.
     */
    private static final class DownloadException extends IOException {
        final String errorCode;
        DownloadException(String errorCode, String message) { super(message); this.errorCode = errorCode; }
    }

    /**
     * Returns true only when every manifest resource passes cache.isAvailable. A failed manifest
     * load is tolerated only if the cache reports itself complete; otherwise the CONFIG error
     * propagates.
     */
    private static boolean isStoryCached(Context context, String storyId) throws DownloadException {
        if (StoryAvailability.isSpecialStory(storyId)) return true;
        StoryResourceCache cache = new StoryResourceCache(context, storyId);
        StoryManifest manifest;
        try {
            manifest = loadManifest(storyId);
        } catch (DownloadException ex) {
            // Fall back to a complete local cache when the manifest cannot be loaded.
            if (cache.isComplete()) return true;
            throw ex;
        }
        for (StoryAudioResource resource : manifest.resources) {
            if (!cache.isAvailable(resource)) return false;
        }
        return true;
    }

    /** Whether the story still has resources that are not cached and verified. */
    public static boolean needsDownload(Context context, String storyId) {
        // Runs synchronously on the calling thread, unlike checkAsync, and turns a manifest
        // failure into true instead of an error code.
        try {
            return !isStoryCached(context, storyId);
        } catch (DownloadException ex) {
            // No usable manifest and no complete cache: treat as needing download.
            return true;
        }
    }

    /**
     * Runs prepareStory on the shared executor. The listener receives onProgress updates and then
     * one onPrepared, unless the token is cancelled first.
     */
    public static CancelToken prepareAsync(Context context, String storyId, ProgressListener listener) {
        CancelToken token = new CancelToken();
        Context appContext = context.getApplicationContext();
        executor.execute(() -> prepareStory(storyId, token, listener, appContext));
        return token;
    }

    private static void checkStory(
            CancelToken token, Context context, String storyId, CheckCallback callback
    ) {
        // Cancellation is checked before the work and again after it. A request cancelled while
        // waiting in the queue, or during the check, posts nothing.
        if (token.isCancelled()) return;
        boolean ready;
        String errorCode = "";
        try {
            ready = isStoryCached(context, storyId);
        } catch (Exception error) {
            ready = false;
            errorCode = classifyError(error);
            Log.w(TAG, "Check " + storyId + ": " + errorCode, error);
        }
        if (token.isCancelled()) return;
        final boolean resultReady = ready;
        final String resultCode = errorCode;
        mainHandler.post(() -> notifyChecked(token, callback, resultReady, resultCode));
    }

    private static void notifyChecked(
            CancelToken token, CheckCallback callback, boolean ready, String errorCode) {
        if (!token.isCancelled()) callback.onChecked(ready, errorCode);
    }

    private static void prepareStory(
            String storyId, CancelToken token, ProgressListener listener, Context context
    ) {
        boolean success = false;
        String errorCode = "";
        try {
            // Special stories need no files, so one full progress step (1 of 1 byte, 1 of 1 file)
            // is reported before success.
            if (StoryAvailability.isSpecialStory(storyId)) {
                postProgress(token, listener, 1, 1, 1, 1);
            } else {
                StoryResourceCache cache = new StoryResourceCache(context, storyId);
                StoryManifest manifest;
                try {
                    manifest = loadManifest(storyId);
                } catch (DownloadException ex) {
                    // A missing manifest is fatal only when the cache is incomplete. Otherwise
                    // null marks the fallback path below.
                    if (!cache.isComplete()) throw ex;
                    manifest = null;
                }
                if (manifest == null) {
                    // Manifest unavailable but the local cache is complete: report as ready.
                    postProgress(token, listener, 1, 1, 1, 1);
                } else {
                    downloadMissing(context, manifest, token, listener);
                }
            }
            // A download stopped by cancellation returns normally, so success comes from the token
            // rather than from reaching this line.
            success = !token.isCancelled();
        } catch (Exception error) {
            success = false;
            errorCode = classifyError(error);
            Log.w(TAG, storyId + ": " + errorCode, error);
        }
        // No onPrepared is posted after cancellation, even when the work had already failed.
        if (token.isCancelled()) return;
        final boolean resultSuccess = success;
        final String resultCode = errorCode;
        mainHandler.post(() -> notifyPrepared(token, listener, resultSuccess, resultCode));
    }

    private static void notifyPrepared(
            CancelToken token, ProgressListener listener, boolean success, String errorCode) {
        if (!token.isCancelled()) listener.onPrepared(success, errorCode);
    }

    /**
     * A null or empty manifest and a RuntimeException from StoryRegistry both become CONFIG
     * errors, so callers deal with one exception type.
     */
    private static StoryManifest loadManifest(String storyId) throws DownloadException {
        try {
            StoryManifest manifest = StoryRegistry.manifestFor(storyId);
            if (manifest == null || manifest.resources.isEmpty()) {
                throw new DownloadException("CONFIG", "Empty story VOD manifest: " + storyId);
            }
            return manifest;
        } catch (DownloadException ex) {
            throw ex;
        } catch (RuntimeException error) {
            throw new DownloadException("CONFIG", "Missing story VOD manifest: " + storyId);
        }
    }

    private static void downloadMissing(
            Context context, StoryManifest manifest, CancelToken token, ProgressListener listener
    ) throws Exception {
        StoryResourceCache cache = new StoryResourceCache(context, manifest.storyId);
        // Collects only resources the cache cannot already serve. totalBytes covers just these, so
        // progress measures the remaining work, not the whole story.
        List<PendingResource> pending = new ArrayList<>();
        long totalBytes = 0;
        for (StoryAudioResource resource : manifest.resources) {
            if (cache.isAvailable(resource)) continue;
            PendingResource item = new PendingResource(resource);
            pending.add(item);
            totalBytes += resource.sizeBytes;
        }
        int totalFiles = pending.size();
        int completedFiles = 0;
        long completedBytes = 0;
        if (totalFiles == 0) {
            // Nothing to fetch: reports bytes 1 of 1 and files 0 of 0, so the listener can show a
            // full bar.
            postProgress(token, listener, 1, 1, 0, 0);
            return;
        }
        // Example: missing files of 100 and 300 bytes give an initial (0, 400, 0, 2). Fifty bytes
        // into the second file, downloadResource reports (150, 400, 1, 2), and after that file
        // this loop reports (400, 400, 2, 2).
        postProgress(token, listener, 0, totalBytes, 0, totalFiles);
        for (PendingResource item : pending) {
            if (token.isCancelled()) return;
            downloadResource(
                    item.resource,
                    cache,
                    token,
                    listener,
                    completedBytes,
                    totalBytes,
                    completedFiles,
                    totalFiles);
            // If downloadResource returned because of cancellation, these counters still advance,
            // but postProgress drops the update and the next iteration returns.
            completedFiles++;
            completedBytes += item.resource.sizeBytes;
            postProgress(token, listener, completedBytes, totalBytes, completedFiles, totalFiles);
        }
        // Verify the whole package once all downloads have finished.
        if (!token.isCancelled()) {
            // Rechecks every manifest resource, including those cached before this run, and turns
            // any still-missing one into a VERIFY failure.
            for (StoryAudioResource resource : manifest.resources) {
                if (!cache.isAvailable(resource)) {
                    throw new DownloadException(
                            "VERIFY", "Missing resource after download: " + resource.resourceName);
                }
            }
        }
    }

    private static void downloadResource(
            StoryAudioResource resource,
            StoryResourceCache cache,
            CancelToken token,
            ProgressListener listener,
            long completedBytesBefore,
            long totalBytes,
            int completedFiles,
            int totalFiles
    ) throws Exception {
        // The resolved URL must use HTTPS; any other protocol fails as SERVER before a connection
        // is opened.
        URL url = new URL(fennelor.kidspaint.foundation.BaseUrl.of(resource.sourceUrl));
        if (!"https".equalsIgnoreCase(url.getProtocol())) {
            throw new DownloadException("SERVER", "Non HTTPS resource URL");
        }
        File target = cache.objectFile(resource.resourceName, resource.checksum);
        File parent = target.getParentFile();
        if (!parent.isDirectory() && !parent.mkdirs()) {
            throw new DownloadException("SAVE", "Cannot create local story cache directory");
        }
        // Bytes go to a sibling file with a .download suffix, so the target is replaced only after
        // the new bytes pass the size and SHA-256 checks.
        File partial = new File(parent, target.getName() + ".download");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(7_000);
        connection.setReadTimeout(15_000);
        // Redirects are not followed, so a 3xx response fails the status check below as SERVER.
        connection.setInstanceFollowRedirects(false);
        try {
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new DownloadException("SERVER", "Story audio HTTP " + status);
            }
            long written = 0;
            try (InputStream input = connection.getInputStream();
                 FileOutputStream output = new FileOutputStream(partial)) {
                byte[] buffer = new byte[16 * 1024];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    if (token.isCancelled()) return;
                    written += count;
                    // Fails as soon as the stream passes the declared size instead of reading it
                    // all. For example, a first read of 1,500 bytes for a 1,000-byte resource
                    // throws before anything is written.
                    if (written > resource.sizeBytes) {
                        throw new DownloadException(
                                "VERIFY", "Downloaded file exceeds manifest size");
                    }
                    output.write(buffer, 0, count);
                    postProgress(
                            token,
                            listener,
                            completedBytesBefore + written,
                            totalBytes,
                            completedFiles,
                            totalFiles);
                }
                output.getFD().sync();
            }
            // A stream that ends early fails here on the size comparison. The hash is computed
            // over the synced partial file on disk.
            if (written != resource.sizeBytes
                    || !resource.checksum.equals(StoryResourceCache.sha256Hex(partial))) {
                throw new DownloadException("VERIFY", "Story audio SHA-256 verification failed");
            }
            if (token.isCancelled()) return;
            // Any existing file at the target is removed first, so the rename below only has to
            // move into a free name.
            if (target.exists() && !target.delete()) {
                throw new DownloadException("SAVE", "Cannot replace damaged audio cache");
            }
            if (!partial.renameTo(target)) {
                throw new DownloadException("SAVE", "Cannot move verified audio into cache");
            }
        } finally {
            // Runs on every exit, including cancellation and failure. After a successful rename
            // the partial file no longer exists, so only leftovers are deleted.
            connection.disconnect();
            if (partial.exists()) partial.delete();
        }
    }

    private static void postProgress(
            CancelToken token, ProgressListener listener,
            long downloadedBytes, long totalBytes, int completedFiles, int totalFiles) {
        // Checked twice: here to avoid queuing updates after cancellation, and on the main thread
        // to drop updates queued before cancel but run after it.
        if (token.isCancelled()) return;
        mainHandler.post(() -> {
            if (!token.isCancelled()) {
                listener.onProgress(downloadedBytes, totalBytes, completedFiles, totalFiles);
            }
        });
    }

    /**
     * Order matters. A DownloadException keeps its own code, argument and state errors become
     * CONFIG, the listed socket and TLS errors become NETWORK, and only then is the message
     * searched. Example: an IOException saying "No space left on device" gives SPACE, any other
     * IOException gives NETWORK, and any other exception gives SERVER.
     */
    private static String classifyError(Exception error) {
        if (error instanceof DownloadException) return ((DownloadException) error).errorCode;
        if (error instanceof IllegalArgumentException || error instanceof IllegalStateException) {
            return "CONFIG";
        }
        if (error instanceof UnknownHostException
                || error instanceof SocketTimeoutException
                || error instanceof ConnectException
                || error instanceof SocketException
                || error instanceof SSLException) {
            return "NETWORK";
        }
        String message = error.getMessage();
        if (message != null) {
            String lower = message.toLowerCase(Locale.US);
            if (lower.contains("no space left") || lower.contains("enospc")) return "SPACE";
        }
        return error instanceof IOException ? "NETWORK" : "SERVER";
    }

    /**
     * Wraps one resource that downloadMissing found missing from the cache.
     */
    private static final class PendingResource {
        final StoryAudioResource resource;
        PendingResource(StoryAudioResource resource) { this.resource = resource; }
    }
}
