/*
 * Loads the animal list from a JSON asset and keeps it in static lists and maps that serve every
 * lookup. The asset path is the override when one is set, otherwise the manifest path from
 * DanceAppMode. Every public query first calls ensureLoaded, which parses only when nothing is
 * loaded or the resolved path differs from the one last loaded, so a change of mode or override
 * makes the next query reparse. One parse pass fills the all and enabled collections together,
 * sorts both lists and then picks the default. init must run before any query, or ensureLoaded
 * throws.
 */
package com.renriren.dance.config;

import android.content.Context;
import android.util.Log;

import com.renriren.dance.common.DanceAppMode;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 动物配置仓库。
 * 作用：
 * 1. 从 assets 中加载动物主配置 JSON
 * 2. 管理动物数据缓存（全量集合 + 启用集合）
 * 3. 支持按 id / name 查询
 * 4. 当前主配置路径变化时自动重载
 * 规则：
 * 1. 只有 enabled=true 的动物进入启用集合
 * 2. 按 id / name 查询时优先启用集合，再查全量集合
 * 3. defaultId 优先取 defaultAnimalKey，找不到再退到第一个启用动物，最后退到第一个动物
 */
public final class AnimalConfigRepository {

    /**
     * Log tag used when a load fails.
     */
    private static final String TAG = "AnimalConfigRepository";

    /**
     * Both lists are sorted by sortOrder, then animalId, after each load; getters return new
     * ArrayList copies, so callers never hold these instances.
     */
    private static final List<AnimalConfig> enabledItems = new ArrayList<>();
    private static final List<AnimalConfig> allItems = new ArrayList<>();

    /**
     * Each item is put into the enabled maps in the same loop pass that puts it into the all maps,
     * so the enabled maps are subsets of the all maps with the same objects under the same keys.
     */
    private static final Map<Integer, AnimalConfig> enabledById = new HashMap<>();
    private static final Map<String, AnimalConfig> enabledByName = new HashMap<>();

    private static final Map<Integer, AnimalConfig> allById = new HashMap<>();
    private static final Map<String, AnimalConfig> allByName = new HashMap<>();

    /**
     * Set by selectDefault to the chosen item's id and key, and reset to 0 and empty when there
     * are no items.
     */
    private static int defaultId = 0;
    private static String defaultName = "";
    /**
     * Together with loadedAssetPath this is the cache key: a load is skipped only when loaded is
     * true and the resolved path equals loadedAssetPath.
     */
    private static boolean loaded = false;
    private static String loadedAssetPath = "";
    /**
     * null means no override; setOverrideAssetPath stores either a trimmed non-empty path or null.
     */
    private static String overrideAssetPath = null;

    /**
     * Holds the application context rather than the caller's, so a static reference doesn't keep
     * an Activity alive.
     */
    private static Context appContext;

    private AnimalConfigRepository() {
    }

    // =========================
    // 初始化
    // =========================

    /**
     * 必须先调用。
     */
    public static synchronized void init(Context context) {
        // A null context is ignored, and any context stored earlier stays in place.
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static synchronized void reload() {
        // Forces a reparse even when the path is unchanged, because reset clears loaded.
        reset();
        ensureLoaded();
    }

    // =========================
    // 加载逻辑
    // =========================

    /**
     * 确保配置已加载；当前资源入口变化时自动重载。
     */
    public static synchronized void ensureLoaded() {
        if (appContext == null) {
            throw new IllegalStateException(
                    "AnimalConfigRepository 未初始化，请先调用 AnimalConfigRepository.init(context)");
        }

        // Resolved on every call so that a new override or a new mode manifest is noticed here.
        String assetPath = resolveAssetPath();
        if (loaded && assetPath.equals(loadedAssetPath)) {
            return;
        }

        // State is cleared before parsing, so a failure partway through leaves empty collections
        // and loaded false, and the next query tries the load again.
        loaded = false;
        loadedAssetPath = "";
        clearCollections();

        try {
            String jsonText = readAssetText(assetPath);
            JSONObject root = new JSONObject(jsonText);

            String itemAssetRoot = resolveItemAssetRoot(assetPath);
            // Trimmed and lowercased; selectDefault later replaces it with the chosen item's own
            // key.
            defaultName = normalizeKey(root.optString("defaultAnimalKey", ""));

            JSONArray animalsArray = root.optJSONArray("animals");
            if (animalsArray != null) {
                for (int i = 0; i < animalsArray.length(); i += 1) {
                    JSONObject item = animalsArray.optJSONObject(i);
                    // Entries that aren't JSON objects are skipped, as are configs that are null
                    // or fail isValid.
                    if (item == null) {
                        continue;
                    }

                    AnimalConfig config = AnimalConfig.fromJsonInFolder(item, itemAssetRoot);
                    if (config == null || !config.isValid()) {
                        continue;
                    }

                    // 防重复
                    if (allById.containsKey(config.animalId) || allByName.containsKey(config.animalKey)) {
                        // The first entry wins: a later entry that repeats either the id or the
                        // key of an earlier one is dropped from both collections.
                        continue;
                    }

                    allItems.add(config);
                    allById.put(config.animalId, config);
                    allByName.put(config.animalKey, config);

                    // 只有 enabled=true 的动物进入启用集合
                    if (config.enabled) {
                        enabledItems.add(config);
                        enabledById.put(config.animalId, config);
                        enabledByName.put(config.animalKey, config);
                    }
                }
            }

            // Ordering ignores file position: sortOrder 1 with id 9 comes before sortOrder 2 with
            // id 5, and equal sortOrder falls back to ascending id.
            sortItems(allItems);
            sortItems(enabledItems);

            // Must run after sorting, because its fallbacks take index 0 of the sorted lists.
            selectDefault();

            // These are set only after a full successful parse, so loadedAssetPath always names a
            // path that actually loaded.
            loadedAssetPath = assetPath;
            loaded = true;
        } catch (Exception e) {
            // Read, JSON and config errors all end here; they are logged and rethrown wrapped, so
            // every query method can throw IllegalStateException.
            loaded = false;
            loadedAssetPath = "";
            Log.e(TAG, "load failed, mode=" + DanceAppMode.getMode()
                    + ", assetPath=" + assetPath, e);
            throw new IllegalStateException("加载动物主配置失败：" + assetPath, e);
        }
    }

    private static void clearCollections() {
        enabledItems.clear();
        allItems.clear();
        enabledById.clear();
        enabledByName.clear();
        allById.clear();
        allByName.clear();
        defaultId = 0;
        defaultName = "";
    }

    public static synchronized void reset() {
        loaded = false;
        loadedAssetPath = "";
        clearCollections();
    }

    /**
     * 覆盖主配置路径；传空则恢复默认路径。
     */
    public static synchronized void setOverrideAssetPath(String assetPath) {
        // Resets when the effective path changes or the cache wasn't loaded from it. For example,
        // an override equal to the current manifest path leaves a cache already loaded from that
        // path intact.
        String beforeAssetPath = resolveAssetPath();
        String targetPath = trimNullable(assetPath);
        // A blank or whitespace-only argument clears the override.
        if (targetPath.length() <= 0) {
            overrideAssetPath = null;
        } else {
            overrideAssetPath = targetPath;
        }
        String afterAssetPath = resolveAssetPath();
        if (!beforeAssetPath.equals(afterAssetPath) || !loadedAssetPath.equals(afterAssetPath)) {
            reset();
        }
    }

    /**
     * 获取当前最终使用的主配置路径。
     */
    public static synchronized String getCurrentAssetPath() {
        return resolveAssetPath();
    }

    /**
     * 获取最近一次成功加载时使用的主配置路径。
     */
    public static synchronized String getLoadedAssetPath() {
        return loadedAssetPath;
    }

    private static String resolveAssetPath() {
        // A non-blank override always wins over the mode manifest path.
        String override = trimNullable(overrideAssetPath);
        if (override.length() > 0) {
            return override;
        }
        return DanceAppMode.getCurrentManifestPath();
    }

    private static void selectDefault() {
        AnimalConfig defaultItem = null;

        // The configured key is used only if it names an enabled animal; a match found only in the
        // all map is discarded when it is disabled.
        if (defaultName.length() > 0) {
            defaultItem = enabledByName.get(defaultName);
            if (defaultItem == null) {
                defaultItem = allByName.get(defaultName);
                if (defaultItem != null && !defaultItem.enabled) {
                    defaultItem = null;
                }
            }
        }
        if (defaultItem == null && !enabledItems.isEmpty()) {
            defaultItem = enabledItems.get(0);
        }
        // Reached only when no animal is enabled, so in that case the default can be a disabled
        // animal.
        if (defaultItem == null && !allItems.isEmpty()) {
            defaultItem = allItems.get(0);
        }

        if (defaultItem != null) {
            defaultId = defaultItem.animalId;
            defaultName = defaultItem.animalKey;
        } else {
            defaultId = 0;
            defaultName = "";
        }
    }

    private static void sortItems(List<AnimalConfig> items) {
        Collections.sort(items, new Comparator<AnimalConfig>() {
            @Override
            public int compare(AnimalConfig a1, AnimalConfig a2) {
                // Nulls sort after all items, and identical references compare equal.
                if (a1 == a2) return 0;
                if (a1 == null) return 1;
                if (a2 == null) return -1;

                int orderCompare = Integer.compare(a1.sortOrder, a2.sortOrder);
                if (orderCompare != 0) return orderCompare;

                return Integer.compare(a1.animalId, a2.animalId);
            }
        });
    }

    /**
     * Reads the whole asset as UTF-8, line by line, appending '\n' after each line, so CRLF
     * endings become LF and the text always ends with a newline; the JSON parse is unaffected.
     */
    private static String readAssetText(String assetPath) throws Exception {
        InputStream inputStream = null;
        BufferedReader reader = null;

        try {
            inputStream = appContext.getAssets().open(assetPath);
            reader = new BufferedReader(
                    new InputStreamReader(inputStream, StandardCharsets.UTF_8));

            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
            return builder.toString();
        } finally {
            // Closing the reader also closes the wrapped stream; the stream is closed directly
            // only when the reader was never built.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            } else if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Turns null into "" and trims and lowercases the name; queries and defaultAnimalKey go
     * through it before any map lookup.
     */
    private static String normalizeKey(String value) {
        if (value == null) {
            return "";
        }
        return value.trim().toLowerCase();
    }

    private static String trimNullable(String value) {
        if (value == null) {
            return "";
        }
        return value.trim();
    }

    /**
     * Derives the folder that item assets are resolved against. Example: "\\assets\\zoo\\a.json"
     * becomes "/assets/zoo/a.json", then "assets/zoo/a.json", then "zoo/a.json", and returns
     * "zoo". A bare file name has no usable slash and falls back to the mode folder.
     */
    private static String resolveItemAssetRoot(String assetPath) {
        String target = trimNullable(assetPath).replace("\\", "/");
        while (target.startsWith("/")) {
            target = target.substring(1);
        }
        if (target.startsWith("assets/")) {
            target = target.substring("assets/".length());
        }
        // Runs after the "assets/" strip, so "main/assets/x/y.json" yields "x".
        if (target.startsWith("main/assets/")) {
            target = target.substring("main/assets/".length());
        }

        int lastSlash = target.lastIndexOf('/');
        if (lastSlash <= 0) {
            return DanceAppMode.getModeFolder();
        }
        return target.substring(0, lastSlash);
    }

    // =========================
    // 对外只读查询 - 全量集合
    // =========================

    public static List<AnimalConfig> getAllItems() {
        ensureLoaded();
        // Returns a copy in sorted order.
        return new ArrayList<>(allItems);
    }

    public static int getAllCount() {
        ensureLoaded();
        return allItems.size();
    }

    public static AnimalConfig getItemById(int id) {
        return findById(id);
    }

    public static AnimalConfig findById(int id) {
        ensureLoaded();
        // Every enabled entry also sits in allById under the same key, so the result equals a
        // direct allById lookup, and disabled animals are returned too.
        AnimalConfig result = enabledById.get(id);
        if (result != null) {
            return result;
        }
        return allById.get(id);
    }

    public static AnimalConfig findByName(String name) {
        ensureLoaded();

        String key = normalizeKey(name);
        AnimalConfig result = enabledByName.get(key);
        if (result != null) {
            return result;
        }
        return allByName.get(key);
    }

    public static boolean hasId(int id) {
        ensureLoaded();
        // Counts disabled animals as well.
        return allById.containsKey(id);
    }

    public static boolean hasName(String name) {
        ensureLoaded();
        return allByName.containsKey(normalizeKey(name));
    }

    public static String[] getAllNames() {
        ensureLoaded();

        // Follows sorted order, so index i matches getAllItems().get(i).
        String[] result = new String[allItems.size()];
        for (int i = 0; i < allItems.size(); i += 1) {
            result[i] = allItems.get(i).animalKey;
        }
        return result;
    }

    public static int[] getAllIds() {
        ensureLoaded();

        int[] result = new int[allItems.size()];
        for (int i = 0; i < allItems.size(); i += 1) {
            result[i] = allItems.get(i).animalId;
        }
        return result;
    }

    // =========================
    // 对外只读查询 - 启用集合
    // =========================

    public static List<AnimalConfig> getEnabledItems() {
        ensureLoaded();
        return new ArrayList<>(enabledItems);
    }

    public static int getEnabledCount() {
        ensureLoaded();
        return enabledItems.size();
    }

    public static AnimalConfig getDefaultItem() {
        ensureLoaded();

        // Returns null only when the load produced no animals; otherwise the list heads cover an
        // id missing from both maps.
        AnimalConfig byDefaultId = enabledById.get(defaultId);
        if (byDefaultId != null) {
            return byDefaultId;
        }

        AnimalConfig fallbackInAll = allById.get(defaultId);
        if (fallbackInAll != null) {
            return fallbackInAll;
        }

        if (!enabledItems.isEmpty()) {
            return enabledItems.get(0);
        }

        return allItems.isEmpty() ? null : allItems.get(0);
    }

    /**
     * 0 when no animals were loaded.
     */
    public static int getDefaultId() {
        ensureLoaded();
        return defaultId;
    }

    public static String getDefaultName() {
        ensureLoaded();
        return defaultName;
    }

    public static AnimalConfig findEnabledById(int id) {
        ensureLoaded();
        return enabledById.get(id);
    }

    public static AnimalConfig findEnabledByName(String name) {
        ensureLoaded();
        return enabledByName.get(normalizeKey(name));
    }

    public static boolean hasEnabledId(int id) {
        ensureLoaded();
        return enabledById.containsKey(id);
    }

    public static boolean hasEnabledName(String name) {
        ensureLoaded();
        return enabledByName.containsKey(normalizeKey(name));
    }

    public static String[] getEnabledNames() {
        ensureLoaded();

        String[] result = new String[enabledItems.size()];
        for (int i = 0; i < enabledItems.size(); i += 1) {
            result[i] = enabledItems.get(i).animalKey;
        }
        return result;
    }

    public static int[] getEnabledIds() {
        ensureLoaded();

        int[] result = new int[enabledItems.size()];
        for (int i = 0; i < enabledItems.size(); i += 1) {
            result[i] = enabledItems.get(i).animalId;
        }
        return result;
    }

    // =========================
    // 常用便捷方法
    // =========================

    public static String getNameById(int id) {
        // An unknown id falls back to the default key, which is "" when nothing was loaded.
        AnimalConfig item = findById(id);
        return item == null ? getDefaultName() : item.animalKey;
    }

    public static int getIdByName(String animalKey) {
        AnimalConfig item = findByName(animalKey);
        return item == null ? getDefaultId() : item.animalId;
    }

    public static String getTitleById(int id) {
        AnimalConfig item = findById(id);
        // An unknown id gets a fixed placeholder text here and in the hint and label getters
        // below.
        return item == null ? "小动物" : item.getDisplayName();
    }

    public static String getDescriptionById(int id) {
        AnimalConfig item = findById(id);
        // Returns the trimmed englishName; a null name or an unknown id gives "".
        return item == null ? "" : trimOrEmpty(item.englishName);
    }

    public static String getHintTextById(int id) {
        AnimalConfig item = findById(id);
        return item == null ? "等你来画" : item.getIdleStatus();
    }

    public static String getLastWorkLabelById(int id) {
        AnimalConfig item = findById(id);
        return item == null ? "上次作品" : item.getSavedStatus();
    }

    private static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }
}
