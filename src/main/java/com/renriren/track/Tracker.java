/*
 * A static entry point for tracking. init creates a single PointUploader backed by
 * SharedPrefsTrackStorage. track, trackCount and flush forward to it, and they do nothing before
 * init or after shutdown.
 */
package com.renriren.track;

import android.content.Context;

import com.renriren.track.storage.SharedPrefsTrackStorage;

public class Tracker {

    private static volatile boolean initialized = false;
    private static PointUploader worker;

    public static synchronized void init(Context context, TrackConfig config) {
        // Later init calls are ignored, including their config, until shutdown resets the flag.
        if (initialized) return;
        SharedPrefsTrackStorage storage = new SharedPrefsTrackStorage(context);
        worker = new PointUploader(config, storage);
        initialized = true;
    }

    public static void track(String moduleType, String moduleName, String pointName) {
        trackCount(moduleType, moduleName, pointName, 1);
    }

    public static void trackCount(String moduleType, String moduleName, String pointName, long count) {
        if (!initialized || worker == null) return;
        worker.enqueue(moduleType, moduleName, pointName, count);
    }

    public static void flush() {
        if (!initialized || worker == null) return;
        worker.requestFlush();
    }

    public static synchronized void shutdown() {
        if (!initialized || worker == null) return;
        // After shutdown, a later init builds a fresh uploader, which reloads pending items from
        // storage.
        worker.shutdown();
        worker = null;
        initialized = false;
    }
}
