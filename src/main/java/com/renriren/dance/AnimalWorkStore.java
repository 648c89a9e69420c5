/*
 * Stores drawings as one JSON array in works.json under the app's files directory, with one PNG
 * thumbnail per work. Each save loads the whole array, replaces the entry with the same id or
 * appends one, then rewrites the file. Ids are derived from the animal type, so each type has at
 * most one regular work and one trial work. The mutating methods are synchronized on the class so
 * these load-modify-write cycles don't interleave, while reads are not synchronized. Errors are
 * swallowed throughout: reads fall back to empty or null, and saves return the passed object.
 */
package com.renriren.dance;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.renriren.dance.config.AnimalConfigRepository;

public class AnimalWorkStore {
    private static final String WORKS_DIR = "animal_works";
    private static final String WORKS_FILE = "works.json";

    private AnimalWorkStore() {
    }

    /**
     * Looks up the regular work through its derived key, e.g. type 3 reads id "animal_3"; returns
     * null when none is stored.
     */
    public static AnimalWork findWorkByType(Context context, int animalType) {
        return findWorkById(context, getAnimalKey(animalType));
    }

    /**
     * Marks the loaded entry as a trial in memory, whatever flag was stored; returns null when
     * absent.
     */
    public static AnimalWork findTrialWork(Context context, int animalType) {
        AnimalWork work = findWorkById(context, getTrialKey(animalType));
        if (work != null) {
            work.trial = true;
        }
        return work;
    }

    /**
     * Each call parses the whole file again and scans it linearly, so every result is a new
     * object. Empty or null ids return null without touching disk.
     */
    public static AnimalWork findWorkById(Context context, String workId) {
        if (TextUtils.isEmpty(workId)) {
            return null;
        }
        List<AnimalWork> works = loadWorks(context);
        for (AnimalWork work : works) {
            if (work != null && workId.equals(work.id)) {
                return work;
            }
        }
        return null;
    }

    /**
     * Overwrites id, animalName and updatedAt on the passed object before writing it. A usable
     * bitmap is also written as thumb_<id>.png, e.g. thumb_animal_3.png, and its path is recorded;
     * otherwise the old thumbnailPath is kept. Any exception is caught and the same object is
     * returned, so the result does not show whether anything reached disk.
     */
    public static synchronized AnimalWork saveWork(Context context, AnimalWork work, Bitmap snapshotBitmap) {
        try {
            if (context == null || work == null) {
                return work;
            }
            ensureWorksDir(context);
            // The id is always derived and never taken from the caller, so saving twice for one
            // type replaces the entry rather than duplicating it.
            work.id = getAnimalKey(work.animalType);
            work.animalName = getAnimalName(work.animalType);
            work.updatedAt = System.currentTimeMillis();

            // A recycled bitmap cannot be compressed, so it is skipped instead of letting compress
            // throw.
            if (snapshotBitmap != null && !snapshotBitmap.isRecycled()) {
                File thumb = new File(getWorksDir(context), "thumb_" + work.id + ".png");
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(thumb);
                    snapshotBitmap.compress(Bitmap.CompressFormat.PNG, 95, fos);
                    fos.flush();
                    work.thumbnailPath = thumb.getAbsolutePath();
                } finally {
                    try {
                        if (fos != null) fos.close();
                    } catch (Throwable ignored) {
                    }
                }
            }

            // Reloads inside the lock, so the replace works on the current file contents rather
            // than on a list the caller read earlier.
            List<AnimalWork> works = loadWorks(context);
            boolean replaced = false;
            for (int i = 0; i < works.size(); i++) {
                AnimalWork old = works.get(i);
                if (old != null && work.id.equals(old.id)) {
                    works.set(i, work);
                    replaced = true;
                    break;
                }
            }
            if (!replaced) {
                works.add(work);
            }
            writeWorks(context, works);
            return work;
        } catch (Throwable ignored) {
            return work;
        }
    }

    /**
     * Rewrites the list without null entries and without the entry keyed by this type's trial key;
     * the regular entry of the type stays. Types of zero or below return before touching the file.
     */
    public static synchronized void removeWork(Context context, int animalType) {
        try {
            if (context == null || animalType <= 0) {
                return;
            }
            String trialId = getTrialKey(animalType);
            List<AnimalWork> works = loadWorks(context);
            List<AnimalWork> next = new ArrayList<>();
            for (AnimalWork work : works) {
                if (work == null || trialId.equals(work.id)) {
                    continue;
                }
                next.add(work);
            }
            writeWorks(context, next);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Same flow as saveWork, but keyed by the trial key. For example, type 3 is stored as
     * "animal_trial_3" with thumb_animal_trial_3.png, so a trial work and a regular work coexist.
     */
    public static synchronized AnimalWork saveTrialWork(Context context, AnimalWork work, Bitmap snapshotBitmap) {
        try {
            if (context == null || work == null) {
                return work;
            }
            ensureWorksDir(context);
            work.trial = true;
            work.id = getTrialKey(work.animalType);
            work.animalName = getAnimalName(work.animalType);
            work.updatedAt = System.currentTimeMillis();

            if (snapshotBitmap != null && !snapshotBitmap.isRecycled()) {
                File thumb = new File(getWorksDir(context), "thumb_" + work.id + ".png");
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(thumb);
                    snapshotBitmap.compress(Bitmap.CompressFormat.PNG, 95, fos);
                    fos.flush();
                    work.thumbnailPath = thumb.getAbsolutePath();
                } finally {
                    try {
                        if (fos != null) fos.close();
                    } catch (Throwable ignored) {
                    }
                }
            }

            List<AnimalWork> works = loadWorks(context);
            boolean replaced = false;
            for (int i = 0; i < works.size(); i++) {
                AnimalWork old = works.get(i);
                if (old != null && work.id.equals(old.id)) {
                    works.set(i, work);
                    replaced = true;
                    break;
                }
            }
            if (!replaced) {
                works.add(work);
            }
            writeWorks(context, works);
            return work;
        } catch (Throwable ignored) {
            return work;
        }
    }

    private static void ensureWorksDir(Context context) {
        File dir = getWorksDir(context);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    private static File getWorksDir(Context context) {
        return new File(context.getFilesDir(), WORKS_DIR);
    }

    private static File getWorksFile(Context context) {
        return new File(getWorksDir(context), WORKS_FILE);
    }

    /**
     * Returns a new mutable list. A missing or empty file, a read error or a top-level parse error
     * all give an empty list; entries that are not objects or fail to parse are skipped while the
     * rest load.
     */
    public static List<AnimalWork> loadWorks(Context context) {
        List<AnimalWork> out = new ArrayList<>();
        try {
            File file = getWorksFile(context);
            if (!file.exists()) {
                return out;
            }
            String text = readFileText(file);
            if (TextUtils.isEmpty(text)) {
                return out;
            }
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                AnimalWork work = parseWork(obj);
                if (work != null) {
                    out.add(work);
                }
            }
        } catch (Throwable ignored) {
        }
        return out;
    }

    /**
     * Serializes the works in list order and skips any that toJson could not convert; a null list
     * writes [].
     */
    private static void writeWorks(Context context, List<AnimalWork> works) {
        try {
            JSONArray array = new JSONArray();
            if (works != null) {
                for (AnimalWork work : works) {
                    JSONObject item = toJson(work);
                    if (item != null) {
                        array.put(item);
                    }
                }
            }
            writeFileText(getWorksFile(context), array.toString());
        } catch (Throwable ignored) {
        }
    }

    /**
     * Stores the identity, timing, thumbnail, trial fields and strokes only. scale, canvasWidth,
     * canvasHeight and stepCount are not written, so they read back as 0. Each point becomes a
     * two-element array [x, y], and null strokes and null points are skipped.
     */
    private static JSONObject toJson(AnimalWork work) {
        if (work == null) {
            return null;
        }
        try {
            JSONObject root = new JSONObject();
            // org.json drops a key whose value is null, so a null id, name or path makes parseWork
            // fall back to its defaults.
            root.put("id", work.id);
            root.put("animalType", work.animalType);
            root.put("animalName", work.animalName);
            root.put("updatedAt", work.updatedAt);
            root.put("thumbnailPath", work.thumbnailPath);
            root.put("trial", work.trial);
            root.put("trialStepLimit", work.trialStepLimit);
            root.put("completedStepCount", work.completedStepCount);
            JSONArray strokes = new JSONArray();
            for (AnimalWork.Stroke stroke : work.strokes) {
                if (stroke == null) {
                    continue;
                }
                JSONObject s = new JSONObject();
                s.put("color", stroke.color);
                s.put("stepId", stroke.stepId);
                s.put("partType", stroke.partType);
                s.put("brushType", stroke.brushType);
                JSONArray pts = new JSONArray();
                for (PointF p : stroke.points) {
                    if (p == null) {
                        continue;
                    }
                    JSONArray pt = new JSONArray();
                    pt.put(p.x);
                    pt.put(p.y);
                    pts.put(pt);
                }
                s.put("points", pts);
                strokes.put(s);
            }
            root.put("strokes", strokes);
            return root;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Fills every missing key with a default: type 1, a name taken from the config title for that
     * type, an empty id and thumbnail, and zero for the time and counters. Strokes left without
     * valid points are dropped.
     */
    private static AnimalWork parseWork(JSONObject root) {
        if (root == null) {
            return null;
        }
        try {
            AnimalWork work = new AnimalWork();
            work.id = root.optString("id", "");
            work.animalType = root.optInt("animalType", 1);
            work.animalName = root.optString("animalName", getAnimalName(work.animalType));
            work.updatedAt = root.optLong("updatedAt", 0L);
            work.thumbnailPath = root.optString("thumbnailPath", "");
            work.trial = root.optBoolean("trial", false);
            work.trialStepLimit = root.optInt("trialStepLimit", 0);
            work.completedStepCount = root.optInt("completedStepCount", 0);
            JSONArray strokes = root.optJSONArray("strokes");
            if (strokes != null) {
                for (int i = 0; i < strokes.length(); i++) {
                    JSONObject s = strokes.optJSONObject(i);
                    if (s == null) {
                        continue;
                    }
                    AnimalWork.Stroke stroke = new AnimalWork.Stroke();
                    stroke.color = s.optInt("color", -25312);
                    stroke.stepId = s.optInt("stepId", 0);
                    stroke.partType = s.optInt("partType", 0);
                    stroke.brushType = s.optInt("brushType", 0);
                    JSONArray pts = s.optJSONArray("points");
                    if (pts != null) {
                        for (int j = 0; j < pts.length(); j++) {
                            JSONArray pt = pts.optJSONArray(j);
                            // A point needs at least two entries; extra entries are ignored, and
                            // non-numeric ones read as 0.
                            if (pt == null || pt.length() < 2) {
                                continue;
                            }
                            float x = (float) pt.optDouble(0, 0d);
                            float y = (float) pt.optDouble(1, 0d);
                            stroke.points.add(new PointF(x, y));
                        }
                    }
                    if (!stroke.points.isEmpty()) {
                        work.strokes.add(stroke);
                    }
                }
            }
            return work;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Joins lines without their separators. writeWorks produces compact single-line JSON, so its
     * files read back intact. Any error returns "", which loadWorks treats as no data.
     */
    private static String readFileText(File file) {
        try (FileInputStream fis = new FileInputStream(file);
             InputStreamReader isr = new InputStreamReader(fis, StandardCharsets.UTF_8);
             BufferedReader br = new BufferedReader(isr)) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Throwable ignored) {
            return "";
        }
    }

    /**
     * Creates the parent directory if needed and truncates the file, so the new text replaces the
     * old content instead of being appended.
     */
    private static void writeFileText(File file, String text) {
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(text.getBytes(StandardCharsets.UTF_8));
                fos.flush();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Kept distinct from getAnimalKey, e.g. 3 gives "animal_trial_3" versus "animal_3", so the two
     * entries never share an id.
     */
    public static String getTrialKey(int animalType) {
        return "animal_trial_" + animalType;
    }

    public static String getAnimalName(int animalType) {
        return AnimalConfigRepository.getTitleById(animalType);
    }

    public static String getAnimalKey(int animalType) {
        return "animal_" + animalType;
    }
}
