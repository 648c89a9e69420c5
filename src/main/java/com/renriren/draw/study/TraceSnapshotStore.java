/*
 * Saves and loads traced strokes for a word and language as JSON files under the app's files
 * directory, with a separate subdirectory for sticker snapshots, which always use CHINESE. Saving
 * resamples each Path into point lists at a fixed spacing, adds a schema version, word id,
 * language, time and ink colour, and writes the file through AtomicFile. Loading reverses this: it
 * rejects files whose header does not match and deletes any that fail to parse. getSavedWordInfo
 * scans the file names in the main directory to report which languages are saved for each
 * requested word and when they last changed. The store's public methods are synchronized on the
 * instance.
 */
package com.renriren.draw.study;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AtomicFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 中英文轨迹记录统一存取（游客态本地存储）。
 */
public final class TraceSnapshotStore {
    /**
     * These bit flags are combined with OR in SavedWordInfo, so a word saved in both languages
     * reports 3.
     */
    public static final int ZH_FLAG = 1;
    public static final int EN_FLAG = 1 << 1;
    private static final int SCHEMA_VERSION = 1;
    /**
     * Resampling step in path units; with the cap below, a contour stores at most 1801 points, so
     * longer contours are sampled more sparsely.
     */
    private static final float POINT_SPACING_PX = 2.5f;
    private static final int MAX_SAMPLES_PER_CONTOUR = 1800;

    private final File snapshotDir;
    private final File stickerDir;

    /**
     * Both directories are created up front so later writes and listFiles find them; the results
     * of mkdirs are not checked.
     */
    public TraceSnapshotStore(Context context) {
        Context appContext = context.getApplicationContext();
        snapshotDir = new File(appContext.getFilesDir(), "draw_study_snapshots/guest");
        stickerDir = new File(snapshotDir, "character_stickers");
        if (!snapshotDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            snapshotDir.mkdirs();
        }
        if (!stickerDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            stickerDir.mkdirs();
        }
    }

    private static double roundCoord(float value) {
        // Keeps two decimals to shorten the JSON: 12.3456 becomes 1234.56, rounds to 1235, and is
        // returned as 12.35.
        return Math.round(value * 100.0) / 100.0;
    }

    // 将路径按固定间距重新采样为点序列。
    private JSONObject pathToJson(Path path) throws Exception {
        if (path == null || path.isEmpty()) {
            return null;
        }
        PathMeasure measure = new PathMeasure(path, false);
        JSONArray contours = new JSONArray();
        float[] pos = new float[2];
        // In a do-while loop, continue still evaluates nextContour(), so a zero-length contour is
        // skipped without ending the loop.
        do {
            float length = measure.getLength();
            if (length <= 0f) {
                continue;
            }
            // Takes one sample per 2.5 units, with at least 2 intervals. A contour of length 10
            // gets 4 intervals and 5 points at 0, 2.5, 5, 7.5 and 10; a contour of length 1 still
            // gets 3 points.
            int sampleCount = Math.max(2, (int) Math.ceil(length / POINT_SPACING_PX));
            sampleCount = Math.min(sampleCount, MAX_SAMPLES_PER_CONTOUR);
            JSONArray contour = new JSONArray();
            for (int index = 0; index <= sampleCount; index++) {
                float distance = length * index / sampleCount;
                // Points that PathMeasure cannot report are dropped, and a contour left with fewer
                // than two points is not stored.
                if (!measure.getPosTan(distance, pos, null)) {
                    continue;
                }
                JSONArray point = new JSONArray();
                point.put(roundCoord(pos[0]));
                point.put(roundCoord(pos[1]));
                contour.put(point);
            }
            if (contour.length() >= 2) {
                contours.put(contour);
            }
        } while (measure.nextContour());
        // Returning null lets the writer leave out strokes that produced no contours.
        if (contours.length() == 0) {
            return null;
        }
        JSONObject strokeJson = new JSONObject();
        strokeJson.put("contours", contours);
        return strokeJson;
    }

    private Path parsePath(JSONObject strokeJson) {
        if (strokeJson == null) {
            return null;
        }
        JSONArray contours = strokeJson.optJSONArray("contours");
        if (contours != null && contours.length() != 0) {
            Path path = new Path();
            for (int contourIndex = 0; contourIndex < contours.length(); contourIndex++) {
                JSONArray contour = contours.optJSONArray(contourIndex);
                if (contour == null || contour.length() < 2) {
                    continue;
                }
                boolean started = false;
                // Each contour starts with moveTo so contours stay separate inside one Path.
                // Malformed points are skipped, and a missing coordinate reads as 0.
                for (int pointIndex = 0; pointIndex < contour.length(); pointIndex++) {
                    JSONArray point = contour.optJSONArray(pointIndex);
                    if (point == null || point.length() < 2) {
                        continue;
                    }
                    float x = (float) point.optDouble(0, 0d);
                    float y = (float) point.optDouble(1, 0d);
                    if (!started) {
                        path.moveTo(x, y);
                        started = true;
                    } else {
                        path.lineTo(x, y);
                    }
                }
            }
            return path.isEmpty() ? null : path;
        }
        return null;
    }

    private static String normalizeWordId(String wordId) {
        return wordId == null ? "" : wordId.trim();
    }

    /**
     * Every run of characters other than letters, digits, underscore and hyphen becomes a single
     * underscore, so ids such as "a b" and "a/b" share one file name; an empty id maps to default.
     */
    private static String sanitizeFileName(String wordId) {
        String normalized = normalizeWordId(wordId);
        if (normalized.isEmpty()) {
            return "default";
        }
        return normalized.replaceAll("[^a-zA-Z0-9_\\-]+", "_");
    }

    private File fileFor(File dir, String wordId, DrawStudyLanguage language) {
        return new File(dir, sanitizeFileName(wordId) + "_" + language.getValue() + ".json");
    }

    private File fileForWord(String wordId, DrawStudyLanguage language) {
        return fileFor(snapshotDir, wordId, language);
    }

    public synchronized void deleteSnapshot(String wordId, DrawStudyLanguage language) {
        if (language == null) {
            return;
        }
        // There is no empty-id check here, so an empty id resolves to the default file name.
        File file = fileForWord(normalizeWordId(wordId), language);
        if (file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }

    public synchronized DrawStudyTraceView.PracticeSnapshot loadSnapshot(String wordId, DrawStudyLanguage language) {
        return loadStrokes(snapshotDir, wordId, language);
    }

    public synchronized DrawStudyTraceView.PracticeSnapshot loadStickerSnapshot(String wordId) {
        return loadStrokes(stickerDir, wordId, DrawStudyLanguage.CHINESE);
    }

    private DrawStudyTraceView.PracticeSnapshot loadStrokes(File dir, String wordId, DrawStudyLanguage language) {
        String normalizedWordId = normalizeWordId(wordId);
        if (normalizedWordId.isEmpty() || language == null) {
            return null;
        }
        File file = fileFor(dir, normalizedWordId, language);
        if (!file.exists()) {
            return null;
        }
        try {
            String json = readText(file);
            JSONObject root = new JSONObject(json);
            // A file is accepted only if its schema version, trimmed word id and language all
            // match the request; a mismatch returns null but leaves the file in place.
            if (root.optInt("schemaVersion", 0) != SCHEMA_VERSION) {
                return null;
            }
            if (!normalizedWordId.equals(normalizeWordId(root.optString("wordId", "")))) {
                return null;
            }
            if (DrawStudyLanguage.fromValue(root.optString("language", "")) != language) {
                return null;
            }
            JSONArray strokesJson = root.optJSONArray("strokes");
            if (strokesJson == null || strokesJson.length() == 0) {
                return null;
            }
            List<Path> strokes = new ArrayList<>();
            for (int index = 0; index < strokesJson.length(); index++) {
                Path path = parsePath(strokesJson.optJSONObject(index));
                if (path != null && !path.isEmpty()) {
                    strokes.add(path);
                }
            }
            if (strokes.isEmpty()) {
                return null;
            }
            // Files that have no inkColor fall back to this default colour.
            int color = root.optInt("inkColor", 0xFF53331F);
            return DrawStudyTraceView.PracticeSnapshot.withColor(language, strokes, color);
        } catch (Exception ignored) {
            // Any read or parse error deletes the file, so a corrupt snapshot is discarded instead
            // of failing on every load.
            file.delete();
            return null;
        }
    }

    public synchronized void saveSnapshot(
            String wordId,
            DrawStudyLanguage language,
            DrawStudyTraceView.PracticeSnapshot snapshot
    ) {
        writeSnapshot(snapshotDir, wordId, language, snapshot);
    }

    public synchronized void saveStickerSnapshot(
            String wordId,
            DrawStudyTraceView.PracticeSnapshot snapshot
    ) {
        writeSnapshot(stickerDir, wordId, DrawStudyLanguage.CHINESE, snapshot);
    }

    private void writeSnapshot(
            File dir,
            String wordId,
            DrawStudyLanguage language,
            DrawStudyTraceView.PracticeSnapshot snapshot
    ) {
        String normalizedWordId = normalizeWordId(wordId);
        // Nothing is written for an empty id, a null snapshot, a snapshot for which isEmpty2() is
        // true, or a snapshot whose own language differs from the requested one; in each case any
        // existing file stays as it was.
        if (normalizedWordId.isEmpty() || language == null || snapshot == null || snapshot.isEmpty2()) {
            return;
        }
        if (snapshot.getLanguage() != language) {
            return;
        }
        try {
            JSONObject root = new JSONObject();
            root.put("schemaVersion", SCHEMA_VERSION);
            root.put("wordId", normalizedWordId);
            root.put("language", language.getValue());
            // savedAt is written here, but getSavedWordInfo takes its time from the file's
            // last-modified time instead.
            root.put("savedAt", System.currentTimeMillis());
            root.put("inkColor", snapshot.getColor());
            JSONArray strokes = new JSONArray();
            for (Path path : snapshot.copyStrokes()) {
                JSONObject strokeJson = pathToJson(path);
                if (strokeJson != null) {
                    strokes.put(strokeJson);
                }
            }
            // If every stroke resampled to nothing, the previous file is kept rather than
            // replaced.
            if (strokes.length() == 0) {
                return;
            }
            root.put("strokes", strokes);
            writeAtomically(fileFor(dir, normalizedWordId, language), root.toString());
        } catch (Exception ignored) {
            // ignore
        }
    }

    public synchronized Map<String, Integer> getSavedLanguageFlags(List<String> wordIds) {
        Map<String, Integer> flags = new HashMap<>();
        Map<String, SavedWordInfo> infoMap = getSavedWordInfo(wordIds);
        for (Map.Entry<String, SavedWordInfo> entry : infoMap.entrySet()) {
            if (entry.getValue() == null) continue;
            flags.put(entry.getKey(), entry.getValue().getFlags());
        }
        return flags;
    }

    public synchronized Map<String, SavedWordInfo> getSavedWordInfo(List<String> wordIds) {
        Map<String, SavedWordInfo> infoMap = new HashMap<>();
        if (wordIds == null || wordIds.isEmpty()) {
            return infoMap;
        }
        // Keys are sanitized file stems so that directory entries can be matched back to the
        // caller's trimmed id. When two ids sanitize to the same stem, the later one in the list
        // gets the file.
        Map<String, String> sanitizedMap = new HashMap<>(Math.max(16, wordIds.size() * 2));
        for (String wordId : wordIds) {
            String normalized = normalizeWordId(wordId);
            if (normalized.isEmpty()) continue;
            sanitizedMap.put(sanitizeFileName(normalized), normalized);
        }
        File[] files = snapshotDir.listFiles();
        if (files == null || files.length == 0) {
            return infoMap;
        }
        for (File file : files) {
            // The sticker subdirectory and empty files are skipped here, so only main snapshots
            // are counted.
            if (file == null || !file.isFile() || file.length() <= 0) continue;
            String fileName = file.getName();
            if (fileName == null || !fileName.endsWith(".json")) continue;

            String stem;
            int flag;
            if (fileName.endsWith("_zh.json")) {
                stem = fileName.substring(0, fileName.length() - "_zh.json".length());
                flag = ZH_FLAG;
            } else if (fileName.endsWith("_en.json")) {
                stem = fileName.substring(0, fileName.length() - "_en.json".length());
                flag = EN_FLAG;
            } else {
                continue;
            }

            String wordId = sanitizedMap.get(stem);
            if (wordId == null) continue;
            SavedWordInfo existing = infoMap.get(wordId);
            int mergedFlags = (existing == null ? 0 : existing.getFlags()) | flag;
            // The two language files of a word merge into one entry: the flags are ORed and the
            // newer modification time, clamped at 0, is kept.
            long mergedTime = Math.max(existing == null ? 0L : existing.getLastSavedAt(), Math.max(0L, file.lastModified()));
            infoMap.put(wordId, new SavedWordInfo(mergedFlags, mergedTime));
        }
        return infoMap;
    }

    private void writeAtomically(File file, String content) throws Exception {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            //noinspection ResultOfMethodCallIgnored
            parent.mkdirs();
        }
        AtomicFile atomicFile = new AtomicFile(file);
        FileOutputStream outputStream = null;
        try {
            // The target is replaced only when finishWrite succeeds; on any error failWrite
            // discards the partial write, and the exception is rethrown to writeSnapshot.
            outputStream = atomicFile.startWrite();
            outputStream.write(content.getBytes(StandardCharsets.UTF_8));
            outputStream.flush();
            atomicFile.finishWrite(outputStream);
        } catch (Throwable exception) {
            if (outputStream != null) {
                atomicFile.failWrite(outputStream);
            }
            throw exception;
        }
    }

    private String readText(File file) throws Exception {
        // The file is opened through AtomicFile to match writeAtomically. The loop copies bytes
        // until read returns -1, and the result is decoded as UTF-8.
        AtomicFile atomicFile = new AtomicFile(file);
        try (FileInputStream inputStream = atomicFile.openRead();
             ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = inputStream.read(buffer)) >= 0) {
                if (count == 0) continue;
                outputStream.write(buffer, 0, count);
            }
            return outputStream.toString(StandardCharsets.UTF_8.name());
        }
    }

    /**
     * Holds the result of getSavedWordInfo for one word: the OR of ZH_FLAG and EN_FLAG for its
     * saved files, and the newest last-modified time, never negative.
     */
    public static final class SavedWordInfo {
        private final int flags;
        private final long lastSavedAt;

        SavedWordInfo(int flags, long lastSavedAt) {
            this.flags = flags;
            this.lastSavedAt = Math.max(0L, lastSavedAt);
        }

        public int getFlags() {
            return flags;
        }

        public long getLastSavedAt() {
            return lastSavedAt;
        }
    }
}
