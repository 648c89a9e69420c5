/*
 * Coordinates two downloaders and sends their combined progress and a single result to a callback
 * on the main thread. loadPack runs a VoiceDownloader and an AnimalAudioDownloader for one animal
 * side by side. loadFiles runs only AnimalAudioDownloader.downloadAll and marks the pack side as
 * already finished. Each listener records its counts and its completion, and onDone fires once
 * both sides have finished, with success only if both succeeded. Each load begins with reset,
 * which cancels the downloaders of any earlier load, and cancel suppresses any callback not yet
 * delivered.
 */
package com.renriren.dance.voice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 下载总管：
 * 两个下载器都完成后回调 onDone。
 */
public final class VoiceLoader {

    /**
     * Callbacks are posted to the main looper, so onProgress and onDone run on the main thread no
     * matter which thread the downloaders report from.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context appContext;

    private VoiceDownloader packDownloader;
    private AnimalAudioDownloader fileDownloader;

    /**
     * Checked both before posting and again inside each posted runnable, so a cancel that comes
     * after a post but before it runs still drops the callback.
     */
    private volatile boolean cancelled = false;

    private int packDone = 0;
    private int packTotal = 0;
    private int fileDone = 0;
    private int fileTotal = 0;

    private boolean packFinished = false;
    private boolean fileFinished = false;
    /**
     * Both success flags start true. A side becomes false only when its downloader reports
     * failure.
     */
    private boolean packSuccess = true;
    private boolean fileSuccess = true;

    public VoiceLoader(Context context) {
        this.appContext = context == null ? null : context.getApplicationContext();
    }

    public void loadFiles(VoiceLoadCallback callback) {
        reset();
        // Without a context, the callback gets progress 0 of 0 and then success, with no download.
        if (appContext == null) {
            postProgress(callback);
            postResult(callback, true);
            return;
        }

        // The pack side is marked finished with zero counts, so notifyIfReady waits only for the
        // file downloader and the progress totals come from files alone.
        packFinished = true;
        packSuccess = true;
        packDone = 0;
        packTotal = 0;

        fileDownloader = new AnimalAudioDownloader(appContext);
        fileDownloader.downloadAll(new AnimalAudioDownloader.Listener() {
            @Override
            public void onProgress(int done, int total) {
                fileDone = done;
                fileTotal = total;
                postProgress(callback);
            }

            @Override
            public void onComplete(boolean success) {
                fileSuccess = success;
                fileFinished = true;
                notifyIfReady(callback);
            }
        });
    }

    public void loadPack(String packKey, VoiceLoadCallback callback) {
        reset();
        String pack = normalizeKey(packKey);
        // A blank pack key gets the same immediate progress 0 of 0 and success as a missing
        // context.
        if (appContext == null || TextUtils.isEmpty(pack)) {
            postProgress(callback);
            postResult(callback, true);
            return;
        }

        packDownloader = new VoiceDownloader(appContext);
        fileDownloader = new AnimalAudioDownloader(appContext);

        packDownloader.downloadForAnimal(pack, new VoiceDownloader.Listener() {
            @Override
            public void onProgress(int done, int total) {
                packDone = done;
                packTotal = total;
                postProgress(callback);
            }

            @Override
            public void onComplete(boolean success) {
                packSuccess = success;
                packFinished = true;
                notifyIfReady(callback);
            }
        });

        // Both downloads are started without waiting for each other. The order in which they
        // finish does not matter, because notifyIfReady checks both flags.
        fileDownloader.downloadForAnimal(pack, new AnimalAudioDownloader.Listener() {
            @Override
            public void onProgress(int done, int total) {
                fileDone = done;
                fileTotal = total;
                postProgress(callback);
            }

            @Override
            public void onComplete(boolean success) {
                fileSuccess = success;
                fileFinished = true;
                notifyIfReady(callback);
            }
        });
    }

    /**
     * Counts and flags are left as they are. The next load clears them through reset.
     */
    public void cancel() {
        cancelled = true;
        if (packDownloader != null) {
            packDownloader.cancel();
            packDownloader = null;
        }
        if (fileDownloader != null) {
            fileDownloader.cancel();
            fileDownloader = null;
        }
    }

    private void notifyIfReady(VoiceLoadCallback callback) {
        if (cancelled) {
            return;
        }
        if (!packFinished || !fileFinished) {
            return;
        }
        // Success needs both sides. For example, a successful pack and a failed file download give
        // onDone(false).
        postResult(callback, packSuccess && fileSuccess);
    }

    private static String normalizeKey(String raw) {
        if (raw == null) {
            return "";
        }
        return raw.trim().toLowerCase(Locale.US);
    }

    private void postProgress(VoiceLoadCallback callback) {
        if (cancelled || callback == null) {
            return;
        }
        // The sums are taken when the update is posted, so later changes to the counts do not
        // alter this update. For example, pack 2 of 5 plus file 3 of 10 is reported as 5 of 15.
        final int done = packDone + fileDone;
        final int total = packTotal + fileTotal;
        handler.post(() -> {
            if (!cancelled) {
                callback.onProgress(done, total);
            }
        });
    }

    private void postResult(VoiceLoadCallback callback, boolean ok) {
        if (cancelled || callback == null) {
            return;
        }
        handler.post(() -> {
            if (!cancelled) {
                callback.onDone(ok);
            }
        });
    }

    private void reset() {
        // Clearing the flag lets the same loader be used again after a cancel.
        cancelled = false;
        if (packDownloader != null) {
            packDownloader.cancel();
            packDownloader = null;
        }
        if (fileDownloader != null) {
            fileDownloader.cancel();
            fileDownloader = null;
        }
        packDone = 0;
        packTotal = 0;
        fileDone = 0;
        fileTotal = 0;
        packFinished = false;
        fileFinished = false;
        packSuccess = true;
        fileSuccess = true;
    }

    public interface VoiceLoadCallback {
        void onProgress(int done, int total);

        void onDone(boolean success);
    }
}
