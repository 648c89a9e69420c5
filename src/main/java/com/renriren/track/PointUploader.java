/*
 * Collects tracking events in memory, keeps a copy in TrackPointStore, and uploads them in batches
 * through Retrofit. Public calls post work to one HandlerThread, and Retrofit callbacks post their
 * results back to it, so after construction the pending map, the count and the dedupe times change
 * only on that thread. recordEvent drops quick repeats, accumulate merges counts per
 * "moduleType|pointName" key, and passing flushThreshold starts flush. flush takes a batch out of
 * the map before sending it, and only one batch is in flight at a time. A failed batch is merged
 * back and retried after a delay, for at most MAX_RETRIES sends in all.
 */
package com.renriren.track;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.renriren.track.data.TrackPointBatchRequest;
import com.renriren.track.data.TrackPointItem;
import com.renriren.track.net.TrackApi;
import com.renriren.track.storage.TrackPointStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import network.RetrofitProvider;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PointUploader {

    /**
     * attempt starts at 1 for a fresh batch. flushAgain is set for explicit flushes, so that
     * sending keeps going until the map is empty.
     */
    private static class UploadBatch {
        final List<TrackPointItem> items;
        final int attempt;
        final boolean flushAgain;

        UploadBatch(List<TrackPointItem> items, int attempt, boolean flushAgain) {
            this.items = items;
            this.attempt = attempt;
            this.flushAgain = flushAgain;
        }
    }

    private final TrackConfig config;
    private final TrackPointStore storage;
    private final HandlerThread worker;
    private final Handler handler;
    private static final int MAX_RETRIES = 3;
    /**
     * Insertion order makes the first key the oldest, for eviction and for batch selection alike.
     * Merging into an existing key keeps its place.
     */
    private final LinkedHashMap<String, TrackPointItem> pendingPoints = new LinkedHashMap<>();
    private final HashMap<String, Long> lastReportAt = new HashMap<>();
    /**
     * Sums event counts rather than entries, so one point tracked with count 5 adds 5. The flush
     * threshold is compared against this sum.
     */
    private long pendingCount = 0;
    private volatile boolean uploading = false;
    /**
     * Holds the most recently scheduled retry so that a later failure can cancel it with
     * removeCallbacks.
     */
    private Runnable retryTask = () -> noop();

    PointUploader(TrackConfig config, TrackPointStore storage) {
        this.config = config;
        this.storage = storage;
        for (TrackPointItem item : storage.loadItems()) {
            if (item == null) {
                continue;
            }
            String key = item.key();
            if (key == null) {
                continue;
            }
            pendingPoints.put(key, item);
            // Each stored entry counts as at least 1, even when its saved count is zero or
            // negative.
            pendingCount += Math.max(1, item.count);
        }
        worker = new HandlerThread("renriren-track");
        worker.start();
        handler = new Handler(worker.getLooper());
    }

    void enqueue(String moduleType, String moduleName, String pointName, long count) {
        if (config.flushThreshold < 1) {
            return;
        }
        // Events with a moduleType not exactly four characters long, or with a blank pointName,
        // are dropped on the caller's thread before anything is posted.
        if (moduleType == null || moduleType.length() != 4 || pointName == null || pointName.trim().isEmpty()) {
            return;
        }
        String normalizedPoint = pointName.trim();
        // A count of zero or less is recorded as 1.
        long safeCount = count <= 0 ? 1 : count;
        handler.post(() -> recordEvent(moduleType, normalizedPoint, moduleName, safeCount));
    }

    void requestFlush() {
        if (config.flushThreshold < 1) {
            return;
        }
        handler.post(this::flushNow);
    }

    void shutdown() {
        worker.quitSafely();
    }

    private static void noop() {
    }

    private void accumulate(String moduleType, String moduleName, String pointName, long count) {
        String key = moduleType + "|" + pointName;
        TrackPointItem existing = pendingPoints.get(key);
        if (existing != null) {
            existing.count += count;
            // A blank moduleName on an existing entry is filled from the first later event that
            // carries one.
            if (existing.moduleName == null || existing.moduleName.isEmpty()) {
                existing.moduleName = trimOrEmpty(moduleName);
            }
            pendingCount += count;
            return;
        }
        // Evict the oldest entry when the cache is full.
        if (pendingPoints.size() >= config.maxCacheSize) {
            // With the key set in insertion order, this is the oldest entry. Removing it before
            // the put keeps the map at most maxCacheSize entries.
            String oldestKey = pendingPoints.keySet().iterator().next();
            TrackPointItem oldest = pendingPoints.remove(oldestKey);
            if (oldest != null) {
                // Subtracts at least 1, to mirror how the constructor counted the entry, and
                // clamps at zero.
                pendingCount -= Math.max(1, oldest.count);
                if (pendingCount < 0) {
                    pendingCount = 0;
                }
            }
        }
        pendingPoints.put(key, new TrackPointItem(moduleType, trimOrEmpty(moduleName), pointName, count));
        pendingCount += count;
    }

    private void recordEvent(String moduleType, String pointName, String moduleName, long count) {
        String key = moduleType + "|" + pointName;
        // Drop repeats of the same point within the dedupe interval.
        if (config.dedupeIntervalMillis > 0) {
            // The stored time only moves on accepted events. With a 300 ms interval, events at
            // 1000, 1200 and 1350 ms keep the first, drop the second and keep the third, since
            // 1350 - 1000 = 350.
            long now = SystemClock.elapsedRealtime();
            Long lastTime = lastReportAt.get(key);
            if (lastTime != null && now - lastTime < config.dedupeIntervalMillis) {
                return;
            }
            lastReportAt.put(key, now);
        }
        accumulate(moduleType, moduleName, pointName, count);
        persist();
        if (pendingCount >= config.flushThreshold) flush(false);
    }

    private void persist() {
        // Storage receives a fresh list of the current values, so the full pending set is
        // rewritten on every change.
        storage.saveItems(new ArrayList<>(pendingPoints.values()));
    }

    private void flushNow() {
        flush(true);
    }

    private void flush(boolean forceImmediate) {
        // Only one batch may be in flight. A flush that arrives during an upload is skipped, and
        // the upload's completion checks the threshold again.
        if (uploading) return;
        if (pendingPoints.isEmpty()) return;

        uploading = true;
        List<TrackPointItem> batch = peekBatch(config.batchSize);
        // Items in flight are removed from the map and from storage. Until the upload completes,
        // only the UploadBatch holds them.
        discardItems(batch);
        persist();
        upload(new UploadBatch(batch, 1, forceImmediate));
    }

    private void retryBatch(UploadBatch retryBatch) {
        if (uploading) return;
        // Takes the current map entries for the batch's keys, including counts added since the
        // requeue, and keeps the batch's attempt number.
        List<TrackPointItem> retryItems = takeItems(retryBatch.items);
        if (retryItems.isEmpty()) return;
        uploading = true;
        persist();
        upload(new UploadBatch(retryItems, retryBatch.attempt, retryBatch.flushAgain));
    }

    private List<TrackPointItem> peekBatch(int count) {
        List<TrackPointItem> batch = new ArrayList<>(count);
        int matched = 0;
        // Copies the first count entries in insertion order without removing them. discardItems
        // removes them afterwards.
        for (Map.Entry<String, TrackPointItem> entry : pendingPoints.entrySet()) {
            batch.add(entry.getValue());
            matched++;
            if (matched >= count) {
                break;
            }
        }
        return batch;
    }

    private void discardItems(List<TrackPointItem> items) {
        for (TrackPointItem item : items) {
            if (item == null) {
                continue;
            }
            TrackPointItem existing = pendingPoints.remove(item.key());
            if (existing != null) {
                pendingCount -= Math.max(1, existing.count);
                if (pendingCount < 0) {
                    pendingCount = 0;
                }
            }
        }
    }

    private List<TrackPointItem> takeItems(List<TrackPointItem> items) {
        List<TrackPointItem> retryItems = new ArrayList<>();
        for (TrackPointItem item : items) {
            if (item == null) {
                continue;
            }
            TrackPointItem existing = pendingPoints.remove(item.key());
            // Skips keys no longer pending, for example ones evicted or sent by another flush
            // while the retry waited.
            if (existing == null) {
                continue;
            }
            pendingCount -= Math.max(1, existing.count);
            if (pendingCount < 0) {
                pendingCount = 0;
            }
            retryItems.add(existing);
        }
        return retryItems;
    }

    private void requeueItems(List<TrackPointItem> items) {
        for (TrackPointItem item : items) {
            if (item == null) {
                continue;
            }
            long count = Math.max(1, item.count);
            accumulate(item.moduleType, item.moduleName, item.pointName, count);
        }
    }

    private void handleUploadFailure(UploadBatch uploadBatch, String reason, Throwable throwable) {
        // With MAX_RETRIES at 3, a batch that fails on attempt 1 is retried as attempt 2 and then
        // as attempt 3. A failure on attempt 3 drops its items for good.
        if (uploadBatch.attempt >= MAX_RETRIES) {
            if (config.debugLog) {
                String failText = "uploadBatch give up after " + uploadBatch.attempt + " tries, reason=" + reason + ", droppedItems=" + uploadBatch.items.size();
            }
            uploading = false;
            // Even after giving up, sending goes on: to drain an explicit flush, or because events
            // arriving meanwhile passed the threshold.
            if (uploadBatch.flushAgain && !pendingPoints.isEmpty()) {
                flush(true);
            } else if (pendingCount >= config.flushThreshold) {
                flush(false);
            }
            return;
        }

        // Merging back into the map lets events that arrived meanwhile combine with the failed
        // counts. This can evict older entries when the cache is full.
        requeueItems(uploadBatch.items);
        persist();
        uploading = false;
        UploadBatch nextRetryBatch = new UploadBatch(uploadBatch.items, uploadBatch.attempt + 1, uploadBatch.flushAgain);
        // Replaces any retry still pending, so only the newest failed batch has a scheduled retry.
        handler.removeCallbacks(retryTask);
        retryTask = () -> retryBatch(nextRetryBatch);
        handler.postDelayed(retryTask, config.retryDelayMillis);
    }

    private void upload(UploadBatch uploadBatch) {
        TrackPointBatchRequest request = new TrackPointBatchRequest(config.appId, uploadBatch.items);
        TrackApi api = RetrofitProvider.get(config.baseUrl).create(TrackApi.class);
        api.uploadBatch(config.authToken, request).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Posting back to the worker thread keeps all state changes on that thread.
                handler.post(() -> {
                    boolean ok = response.isSuccessful();
                    if (config.debugLog) {
                        String msg = "uploadBatch try=" + uploadBatch.attempt + ", httpOk=" + ok + ", code=" + response.code() + ", items=" + uploadBatch.items.size();
                    }
                    if (ok) {
                        uploading = false;
                        // After a success, an explicit flush keeps sending batches until the map
                        // is empty. Otherwise the threshold alone decides whether another flush
                        // starts.
                        if (uploadBatch.flushAgain && !pendingPoints.isEmpty()) {
                            flush(true);
                        } else if (pendingCount >= config.flushThreshold) {
                            flush(false);
                        }
                    } else {
                        handleUploadFailure(uploadBatch, "http=" + response.code(), null);
                    }
                });
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                handler.post(() -> {
                    if (config.debugLog) {
                        String errType = t == null ? "" : t.getClass().getName();
                        String errMsg = t == null ? "" : t.getMessage();
                        String failMsg = "uploadBatch fail try=" + uploadBatch.attempt + ", type=" + errType + ", msg=" + errMsg;
                    }
                    handleUploadFailure(uploadBatch, "network", t);
                });
            }
        });
    }

    private String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }
}
