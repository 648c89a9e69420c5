/*
 * Saves and loads DrawingState as UTF-8 JSON, one file per drawing key under the app's files
 * directory in draw_works/guest. save serializes on the caller's thread, records the JSON in a
 * shared pending map and queues the write on a single background thread. load and latestDrawingKey
 * check that pending map, so a queued save is visible before it reaches disk. clear bumps a
 * per-path generation counter under the lock the writer holds, so saves queued before the clear
 * are skipped, and the executor and both maps are static, shared by every DrawingStore instance.
 */
package com.renriren.draw.work;

import android.content.Context;

import com.renriren.draw.base.DrawInstance;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Persists DrawingState as UTF-8 JSON files in app-private storage.
 */
public final class DrawingStore {

    private static final String WORKS_DIR_NAME = "draw_works";

    /**
     * One thread, so queued writes run one at a time in submission order and a later save for a
     * path lands after an earlier one.
     */
    private static final ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
    /**
     * Generation number per absolute file path; only clear increments it, and save snapshots it so
     * a write queued before a clear can tell it is stale. The map also serves as the lock for
     * clear and the write step.
     */
    private static final Map<String, AtomicInteger> saveCounters =
            new ConcurrentHashMap<String, AtomicInteger>();
    /**
     * Maps an absolute path to the latest JSON saved but not yet confirmed on disk; the entry
     * stays when the write fails, so load keeps returning it.
     */
    private static final Map<String, String> pendingJson = new ConcurrentHashMap<String, String>();

    private final Context appContext;

    private static AtomicInteger newKeyCounter(String k) {
        return new AtomicInteger();
    }

    private static AtomicInteger newWriteCounter(String k) {
        return new AtomicInteger();
    }

    public DrawingStore(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("");
        }
        // Holding the application context rather than the one passed in keeps the store from
        // referencing a shorter-lived context.
        appContext = context.getApplicationContext();
    }

    private File worksDir() {
        return new File(new File(appContext.getFilesDir(), WORKS_DIR_NAME), "guest");
    }

    private static boolean isJsonFile(File dir, String name) {
        return name != null && name.endsWith(".json");
    }

    private File fileFor(String drawingKey) {
        return new File(worksDir(), sanitizeKey(drawingKey) + ".json");
    }

    /**
     * True when at least one step has a non-empty stroke list; a null state gives false.
     */
    private boolean hasStrokes(DrawingState state) {
        if (state == null || state.getStrokesByStep() == null || state.getStrokesByStep().isEmpty()) {
            return false;
        }
        for (List<DrawingState.Stroke> strokes : state.getStrokesByStep().values()) {
            if (strokes != null && !strokes.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private String normalizeKey(String drawingKey) {
        return drawingKey == null ? "" : drawingKey.trim();
    }

    /**
     * Any parse failure, including malformed JSON or a bad point entry, yields null rather than
     * throwing.
     */
    private DrawingState parseState(String json) {
        try {
            return DrawingState.fromJson(new JSONObject(json));
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Returns an empty string for a missing file or any read error, so callers treat unreadable
     * and empty files alike.
     */
    private String readFile(File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        try (FileInputStream fis = new FileInputStream(file)) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(fis, StandardCharsets.UTF_8))) {
                StringBuilder sb = new StringBuilder();
                char[] buf = new char[8192];
                int read;
                while ((read = reader.read(buf)) > 0) {
                    sb.append(buf, 0, read);
                }
                return sb.toString();
            }
        } catch (Throwable ignored) {
            return "";
        }
    }

    /**
     * Writes content to a sibling .tmp file, then deletes the target and renames the temp over it;
     * if the rename fails it writes the target directly and removes the temp. Returns false if the
     * directory cannot be made, the temp cannot be written, the old target cannot be deleted, or
     * the direct write fails.
     */
    private boolean writeFileAtomic(File target, String content) {
        if (target == null) {
            return false;
        }
        File parent = target.getParentFile();
        // Fails only when mkdirs fails and the directory still does not exist, which covers it
        // being created elsewhere between the checks.
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.exists()) {
            return false;
        }
        File tmp = new File(target.getAbsolutePath() + ".tmp");
        try (FileOutputStream fos = new FileOutputStream(tmp, false)) {
            fos.write(content.getBytes(StandardCharsets.UTF_8));
            fos.flush();
        } catch (Throwable ignored) {
            try {
                tmp.delete();
            } catch (Throwable ignoredDelete) {
            }
            return false;
        }
        try {
            if (target.exists() && !target.delete()) {
                return false;
            }
            if (tmp.renameTo(target)) {
                return true;
            }
        } catch (Throwable ignored) {
        }
        try (FileOutputStream fos = new FileOutputStream(target, false)) {
            fos.write(content.getBytes(StandardCharsets.UTF_8));
            fos.flush();
            tmp.delete();
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    private String sanitizeKey(String drawingKey) {
        String key = drawingKey == null ? "" : drawingKey.trim();
        if (key.isEmpty()) {
            return "";
        }
        return key.replaceAll("", "_");
    }

    public void clear(String drawingKey) {
        String normalized = normalizeKey(drawingKey);
        if (normalized.isEmpty()) {
            return;
        }
        File target = fileFor(normalized);
        String path = target.getAbsolutePath();
        synchronized (saveCounters) {
            // Bumping the generation makes any write already queued by save skip itself in
            // writeIfCurrent; removing the pending entry stops load and latestDrawingKey from
            // returning the cleared state.
            saveCounters.computeIfAbsent(path, DrawingStore::newKeyCounter).incrementAndGet();
            pendingJson.remove(path);
            try {
                if (target.exists()) {
                    target.delete();
                }
                // Also removes a temp file left by an interrupted write.
                File tmp = new File(target.getAbsolutePath() + ".tmp");
                if (tmp.exists()) {
                    tmp.delete();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Returns the key stored inside the newest state that has strokes, comparing updatedAt across
     * files on disk and pending saves in this directory, or an empty string when none qualifies.
     * For example, a file at updatedAt 1000 and a pending save of another drawing at 1500 yield
     * the pending one's key; on equal timestamps the first found wins because the test is strictly
     * greater.
     */
    public String latestDrawingKey() {
        File dir = worksDir();
        File[] files = dir.listFiles(DrawingStore::isJsonFile);
        DrawingState newest = null;
        long newestTs = Long.MIN_VALUE;
        if (files != null) {
            for (File file : files) {
                DrawingState state = parseState(readFile(file));
                if (!hasStrokes(state)) {
                    continue;
                }
                long ts = state.getUpdatedAt();
                if (newest == null || ts > newestTs) {
                    newest = state;
                    newestTs = ts;
                }
            }
        }
        // Pending keys are absolute file paths, so this prefix limits them to files in this works
        // directory.
        String dirPrefix = dir.getAbsolutePath() + File.separator;
        for (Map.Entry<String, String> e : pendingJson.entrySet()) {
            String path = e.getKey();
            if (path == null || !path.startsWith(dirPrefix)) {
                continue;
            }
            DrawingState state = parseState(e.getValue());
            if (!hasStrokes(state)) {
                continue;
            }
            long ts = state.getUpdatedAt();
            if (newest == null || ts > newestTs) {
                newest = state;
                newestTs = ts;
            }
        }
        return newest == null ? "" : newest.getDrawingKey();
    }

    /**
     * A stored state with no strokes, such as one that only marks steps completed, counts as no
     * progress.
     */
    public boolean hasProgress(String drawingKey) {
        DrawingState state = load(drawingKey);
        return state != null && hasStrokes(state);
    }

    public DrawingState load(String drawingKey) {
        String normalized = normalizeKey(drawingKey);
        if (normalized.isEmpty()) {
            return null;
        }
        File target = fileFor(normalized);
        String path = target.getAbsolutePath();
        // A queued save not yet written is newer than the file, so it takes precedence; if it
        // fails to parse, the file on disk is read instead.
        String pending = pendingJson.get(path);
        if (pending != null && !pending.trim().isEmpty()) {
            DrawingState state = parseState(pending);
            if (state != null) {
                return state;
            }
        }
        if (!target.exists() || !target.isFile()) {
            return null;
        }
        String json = readFile(target);
        if (json.isEmpty()) {
            return null;
        }
        return parseState(json);
    }

    /**
     * Reuses the stored state only when its recorded key equals the instance's key exactly; load
     * trims the key before finding the file, so an instance key " a" paired with a stored key "a"
     * gets a fresh state. The fresh state is not saved here.
     */
    public DrawingState loadOrCreate(DrawInstance instance) {
        if (instance == null) {
            throw new IllegalArgumentException("");
        }
        DrawingState state = load(instance.getDrawingKey());
        if (state != null && instance.getDrawingKey().equals(state.getDrawingKey())) {
            return state;
        }
        return new DrawingState(instance.getDrawingKey(), instance.getTemplate().getTemplateId());
    }

    public void save(DrawingState state) {
        if (state == null) {
            return;
        }
        String normalized = normalizeKey(state.getDrawingKey());
        if (normalized.isEmpty()) {
            return;
        }
        String json;
        try {
            // Serializing on the caller's thread fixes the content at call time, so changes made
            // to state after save returns are not written by this call.
            json = state.toJson().toString();
        } catch (Throwable ignored) {
            return;
        }
        File target = fileFor(normalized);
        String path = target.getAbsolutePath();
        // The generation captured now is what writeIfCurrent compares against.
        int generation = saveCounters.computeIfAbsent(path, DrawingStore::newWriteCounter).get();
        DrawingStore.pendingJson.put(path, json);
        saveExecutor.execute(() -> writeIfCurrent(path, generation, target, json));
    }

    // Skips the write when clear() has bumped the counter since this save was queued; the check and
    // the write hold the lock that clear() takes, so a clear cannot fall between them.
    private void writeIfCurrent(String path, int generation, File target, String json) {
        synchronized (saveCounters) {
            AtomicInteger counter = saveCounters.get(path);
            if (counter == null || counter.get() != generation) {
                return;
            }
            if (!writeFileAtomic(target, json)) {
                return;
            }
        }
        // The two-argument remove clears the entry only if it still holds this JSON, so a newer
        // save queued meanwhile stays pending.
        DrawingStore.pendingJson.remove(path, json);
    }
}
