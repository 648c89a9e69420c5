/*
 * Persists finished coloring works. Each work's picture goes to a PNG under the app's private
 * files directory, and its metadata, including the step colours, goes into one JSON array string
 * in SharedPreferences. createWorkWithSteps writes the image, builds the work and hands it to
 * saveWork, which puts it first and trims the list. loadWorks parses the array back through
 * parseWork, and the find methods scan the result. All public methods are static synchronized, so
 * they serialize on the class, and each save is a read-modify-write of the whole array.
 */
package app.coloring;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 完成动物涂色作品的本地存储工具。
 *
 * 图片保存在应用私有目录，作品 JSON 写入 SharedPreferences。
 */
public class ColoringWorkStore {
    /**
     * The preference file name and the image subdirectory share the same string, but one names a
     * SharedPreferences file and the other a folder under getFilesDir().
     */
    private static final String PREFS_NAME = "animal_coloring_works";
    private static final String PREFS_WORKS_KEY = "works";
    private static final String WORKS_DIR = "animal_coloring_works";

    private ColoringWorkStore() {
    }

    /**
     * Builds a new array with this work first, then copies up to 79 older entries, so at most 80
     * works are kept. Entries past the limit are dropped from the array but their PNG files are
     * not removed here. Any exception is printed and the stored list stays unchanged.
     */
    private static void saveWork(Context context, ColoringWork work) {
        if (context == null || work == null) {
            return;
        }
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String raw = prefs.getString(PREFS_WORKS_KEY, "[]");
            JSONArray old = new JSONArray(raw);
            JSONArray values = new JSONArray();
            values.put(toJson(work));
            // 新作品放在最前，最多再保留 79 条旧作品
            int maxKeep = 79;
            for (int i = 0; i < Math.min(old.length(), maxKeep); i++) {
                JSONObject item = old.optJSONObject(i);
                if (item != null) {
                    values.put(item);
                }
            }
            prefs.edit().putString(PREFS_WORKS_KEY, values.toString()).apply();
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Lower-cases with Locale.US so the same key compares equal regardless of the device's
     * language settings.
     */
    private static String normalizeKey(String key) {
        return key == null ? "" : key.trim().toLowerCase(Locale.US);
    }

    /**
     * Missing fields get defaults: empty strings, type 0, progress 0 and time 0. A missing step
     * index falls back to the entry's position in the array.
     */
    private static ColoringWork parseWork(JSONObject item) {
        try {
            ColoringWork work = new ColoringWork();
            work.id = item.optString("id", "");
            work.animalType = item.optInt("animalType", 0);
            work.animalKey = item.optString("animalKey", "");
            work.progress = (float) item.optDouble("progress", 0);
            work.createTime = item.optLong("createTime", 0);
            work.imagePath = item.optString("imagePath", "");
            JSONArray steps = item.optJSONArray("stepColors");
            if (steps != null) {
                for (int i = 0; i < steps.length(); i++) {
                    JSONObject stepItem = steps.optJSONObject(i);
                    if (stepItem == null) {
                        continue;
                    }
                    ColoringWork.StepColor step = new ColoringWork.StepColor();
                    step.stepIndex = stepItem.optInt("stepIndex", i);
                    step.color = stepItem.optInt("color", 0);
                    step.gradient = stepItem.optBoolean("gradient", false);
                    step.alpha = (float) stepItem.optDouble("alpha", 1);
                    // Alpha is normalized in three checks applied in order: a value at or below 0
                    // means unset and becomes 1, anything below 0.25 is raised to 0.25, and
                    // anything above 1 is lowered to 1. So -0.5 gives 1, 0.1 gives 0.25 and 1.7
                    // gives 1.
                    if (step.alpha <= 0) {
                        step.alpha = 1f;
                    }
                    if (step.alpha < 0.25f) {
                        step.alpha = 0.25f;
                    }
                    if (step.alpha > 1f) {
                        step.alpha = 1f;
                    }
                    // Steps saved without a filled flag read as filled.
                    step.filled = stepItem.optBoolean("filled", true);
                    work.stepColors.add(step);
                }
            }
            return work;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * 根据动物类型和 key 查找已完成作品。
     */
    public static synchronized ColoringWork findCompletedWork(Context context, int animalType, String animalKey) {
        // Because saveWork puts new works first, this returns the newest match. A work qualifies
        // when its type equals animalType, its progress is at least 1 and it has at least one step
        // colour.
        String key = normalizeKey(animalKey);
        List<ColoringWork> works = loadWorks(context);
        for (ColoringWork work : works) {
            if (work == null || work.animalType != animalType) {
                continue;
            }
            // Keys are compared only when both sides are non-empty, after normalizing. A blank
            // requested key, or a stored work without a key, matches any key of the same type.
            if (key.length() > 0 && work.animalKey != null && work.animalKey.length() > 0
                    && !key.equals(normalizeKey(work.animalKey))) {
                continue;
            }
            if (work.progress >= 1f && work.stepColors != null && !work.stepColors.isEmpty()) {
                return work;
            }
        }
        return null;
    }

    /**
     * 读取本地作品列表，顺序保持 JSON 中的顺序。
     */
    public static synchronized List<ColoringWork> loadWorks(Context context) {
        // Returns an empty list for a null context or an unreadable array. Entries that fail to
        // parse are skipped, so the list may be shorter than the stored array.
        List<ColoringWork> works = new ArrayList<>();
        if (context == null) {
            return works;
        }
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String raw = prefs.getString(PREFS_WORKS_KEY, "[]");
            JSONArray array = new JSONArray(raw);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                ColoringWork work = parseWork(item);
                if (work != null) {
                    works.add(work);
                }
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        return works;
    }

    /**
     * 根据作品 ID 读取本地作品。
     */
    public static synchronized ColoringWork findWorkById(Context context, String workId) {
        // Comparison is exact against the stored id. Only the blank check trims, so an id with
        // surrounding spaces never matches.
        if (context == null || workId == null || workId.trim().length() <= 0) {
            return null;
        }
        List<ColoringWork> works = loadWorks(context);
        for (ColoringWork work : works) {
            if (work != null && workId.equals(work.id)) {
                return work;
            }
        }
        return null;
    }

    /**
     * 把当前完成的动物涂色结果保存为本地作品。
     */
    public static synchronized ColoringWork createWork(Context context, int animalType, String animalKey,
                                                       float progress, Bitmap bitmap) {
        // Same as createWorkWithSteps with no step colours. Such a work is never returned by
        // findCompletedWork, which requires a non-empty step list.
        return createWorkWithSteps(context, animalType, animalKey, progress, bitmap, null);
    }

    /**
     * 保存作品图片和步骤颜色。
     */
    public static synchronized ColoringWork createWorkWithSteps(Context context, int animalType, String animalKey,
                                                               float progress, Bitmap bitmap,
                                                               List<ColoringWork.StepColor> steps) {
        // Returns null without writing anything when there is nothing valid to save, i.e. a null
        // context or a missing or recycled bitmap.
        if (context == null || bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        try {
            long now = System.currentTimeMillis();
            String key = normalizeKey(animalKey);
            // The id is "coloring_" plus the type plus the current time in milliseconds, e.g.
            // "coloring_33_" followed by the clock value. The PNG file reuses the id as its name.
            String id = "coloring_" + animalType + "_" + now;
            File dir = new File(context.getFilesDir(), WORKS_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File imageFile = new File(dir, id + ".png");
            FileOutputStream output = null;
            try {
                output = new FileOutputStream(imageFile);
                // PNG is lossless, so Android ignores the quality value 92.
                bitmap.compress(Bitmap.CompressFormat.PNG, 92, output);
                output.flush();
            } finally {
                if (output != null) {
                    try {
                        output.close();
                    } catch (Throwable ignored) {
                    }
                }
            }
            ColoringWork work = new ColoringWork();
            work.id = id;
            work.animalType = animalType;
            work.animalKey = key;
            work.progress = progress;
            work.createTime = now;
            work.imagePath = imageFile.getAbsolutePath();
            if (steps != null) {
                for (ColoringWork.StepColor item : steps) {
                    if (item == null) {
                        continue;
                    }
                    // Steps are copied, so later changes to the caller's list or objects don't
                    // alter the saved work. Non-positive alpha becomes 1, as toJson also does.
                    ColoringWork.StepColor copy = new ColoringWork.StepColor();
                    copy.stepIndex = item.stepIndex;
                    copy.color = item.color;
                    copy.gradient = item.gradient;
                    copy.alpha = item.alpha > 0 ? item.alpha : 1f;
                    copy.filled = item.filled;
                    work.stepColors.add(copy);
                }
            }
            saveWork(context, work);
            return work;
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    /**
     * Null step entries are skipped and alpha at or below 0 is written as 1. parseWork reads back
     * every field written here.
     */
    private static JSONObject toJson(ColoringWork work) throws Exception {
        JSONObject object = new JSONObject();
        object.put("id", work.id);
        object.put("animalType", work.animalType);
        object.put("animalKey", work.animalKey);
        object.put("progress", work.progress);
        object.put("createTime", work.createTime);
        object.put("imagePath", work.imagePath);
        JSONArray steps = new JSONArray();
        if (work.stepColors != null) {
            for (ColoringWork.StepColor item : work.stepColors) {
                if (item == null) {
                    continue;
                }
                JSONObject step = new JSONObject();
                step.put("stepIndex", item.stepIndex);
                step.put("color", item.color);
                step.put("gradient", item.gradient);
                step.put("alpha", item.alpha <= 0 ? 1f : item.alpha);
                step.put("filled", item.filled);
                steps.put(step);
            }
        }
        object.put("stepColors", steps);
        return object;
    }
}
