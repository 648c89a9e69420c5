/*
 * Loads the drawing catalogue from a JSON manifest in the app's assets, then builds each entry's
 * DrawTemplate and AnimationConfig from its own JSON asset on first request. A single process-wide
 * instance holds the parsed manifest, per-key template and animation caches, and a reverse index
 * from study words to drawings. Every public instance method is synchronized, so these maps change
 * only under the instance lock. Lookups call loadManifest first, which reads the manifest until a
 * read succeeds or reload resets it. The word index is built lazily by loading every eligible
 * template, which also fills the template cache. Parsing rejects missing required fields and
 * several kinds of duplicate id with IllegalArgumentException, while optional values fall back to
 * fixed defaults; public getters report asset and parse failures as IllegalStateException wrapping
 * the cause.
 */
package com.renriren.draw.config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

import com.renriren.draw.animation.AnimationConfig;
import com.renriren.draw.animation.DrawAnimationTrack;
import com.renriren.draw.animation.DrawGlobalAnimationTrack;
import com.renriren.draw.base.DrawFeatureRole;
import com.renriren.draw.base.DrawPart;
import com.renriren.draw.base.DrawPathCommand;
import com.renriren.draw.base.DrawStep;
import com.renriren.draw.base.DrawTemplate;
import com.renriren.draw.expression.ExpressionConfig;
import com.renriren.draw.learning.LearningRegion;
import com.renriren.draw.study.DrawStudyWord;
import com.renriren.draw.study.StudyContentLoader;
import com.renriren.draw.voicebase.DrawVoiceKeySet;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Final with a private constructor, so getInstance is the only way to obtain an instance.
 */
public final class DrawConfigRepository {

    /**
     * Manifest location inside the APK assets, opened through AssetManager by readAsset; its root
     * object must hold a "drawings" array.
     */
    private static final String MANIFEST_PATH = "draw/draw_manifest.json";

    /**
     * Total duration of every parsed AnimationConfig. It is also the default for local tracks
     * without durationMs, and the fallback for global tracks whose type has no built-in duration.
     */
    private static final long DEFAULT_DURATION_MS = 4000L;
    private static final boolean DEFAULT_ENABLED = true;
    private static final boolean DEFAULT_AUTO_PLAY = true;
    private static final long DEFAULT_START_MS = 0L;
    /**
     * Repeat count handed to every animation track built here, always together with RESTART mode.
     */
    private static final int REPEAT_INFINITE = -1;
    private static final String DEFAULT_EASING = "linear";

    /**
     * Volatile so the unlocked first read in getInstance sees a fully constructed instance once
     * another thread has published it.
     */
    private static volatile DrawConfigRepository INSTANCE;

    /**
     * Application context, so the singleton does not hold on to an Activity; used for asset reads
     * and the study content loader.
     */
    private final Context appContext;
    /**
     * Maps each manifest tag word to a drawingKey and is rebuilt by buildWordIndex on every
     * manifest load. It is separate from wordIndex, which is the map findDrawingByWord consults.
     */
    private final Map<String, String> wordDrawingKeys = new HashMap<>();
    /**
     * Manifest entries keyed by trimmed drawingKey; filled only by loadManifest, which rejects
     * empty and duplicate keys.
     */
    private final Map<String, DrawConfigItem> drawings = new HashMap<>();
    /**
     * Parsed templates keyed by trimmed drawingKey. An entry is stored only after a successful
     * parse, so a failing asset is read again on each request.
     */
    private final Map<String, DrawTemplate> templateCache = new HashMap<>();
    /**
     * Parsed animations keyed the same way, including the default AnimationConfig created when an
     * item has no animation asset.
     */
    private final Map<String, AnimationConfig> animationCache = new HashMap<>();
    /**
     * Maps a study word to a drawing, using template regions and word ids rather than manifest
     * tags; valid only while wordIndexBuilt is true.
     */
    private final Map<String, DrawConfigItem> wordIndex = new HashMap<>();

    /**
     * Set after buildStudyWordIndex finishes; reload and clearCaches clear it so the next word
     * lookup rebuilds the index.
     */
    private boolean wordIndexBuilt;
    /**
     * Set only after the whole manifest parses. It stays false after a failure, so the next call
     * retries the read.
     */
    private boolean manifestLoaded;

    /**
     * The context is checked here because this is the only place it is captured; later getInstance
     * calls never reach this constructor.
     */
    private DrawConfigRepository(Context context) {
        if (context == null) throw new IllegalArgumentException("context不能为空");
        this.appContext = context.getApplicationContext();
    }

    /**
     * Double-checked lazy creation. The context argument matters only on the first call, and later
     * calls return the existing instance whatever context they pass. A null context on the first
     * call throws from the constructor and leaves INSTANCE unset.
     */
    public static DrawConfigRepository getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (DrawConfigRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DrawConfigRepository(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Drops everything, including the parsed manifest, and reads it again at once, so a broken
     * manifest makes reload itself throw IllegalStateException. The flags must be reset before
     * loadManifest, because it returns early while manifestLoaded is true.
     */
    public synchronized void reload() {
        drawings.clear();
        templateCache.clear();
        animationCache.clear();
        wordIndex.clear();
        wordIndexBuilt = false;
        manifestLoaded = false;
        loadManifest();
    }

    /**
     * Lighter than reload: the parsed manifest is kept, and only templates, animations and the
     * study word index are rebuilt from assets on next use.
     */
    public synchronized void clearCaches() {
        templateCache.clear();
        animationCache.clear();
        wordIndex.clear();
        wordIndexBuilt = false;
    }

    /**
     * Returns null for an unknown or blank key. Keys are trimmed first, so " cat " finds "cat".
     * Throws IllegalStateException if the manifest cannot be loaded.
     */
    public synchronized DrawConfigItem getDrawing(String drawingKey) {
        loadManifest();
        return drawings.get(trimOrEmpty(drawingKey));
    }

    /**
     * Same lookup as getDrawing, but an unknown key throws IllegalArgumentException naming the
     * trimmed key instead of returning null.
     */
    public synchronized DrawConfigItem requireDrawing(String drawingKey) {
        String key = trimOrEmpty(drawingKey);
        DrawConfigItem item = getDrawing(key);
        if (item == null) {
            throw new IllegalArgumentException("绘画配置不存在：" + key);
        }
        return item;
    }

    /**
     * Returns a new unmodifiable snapshot ordered by sort, then drawingKey, so callers cannot
     * change the map behind the repository.
     */
    public synchronized List<DrawConfigItem> getAllDrawings() {
        loadManifest();
        ArrayList<DrawConfigItem> rows = new ArrayList<>(drawings.values());
        sortDrawings(rows);
        return Collections.unmodifiableList(rows);
    }

    /**
     * A blank word returns null before any asset is touched. Otherwise the first call after a load
     * or cache clear parses every eligible template to build wordIndex, so it can be slow; later
     * calls are a plain map lookup. Matching is exact on the trimmed word, with no case folding.
     */
    public synchronized DrawConfigItem findDrawingByWord(String word) {
        String key = trimOrEmpty(word);
        if (key.isEmpty()) return null;
        loadManifest();
        buildStudyWordIndex();
        return wordIndex.get(key);
    }

    /**
     * Returns an empty string rather than null when no drawing matches, so callers can test
     * isEmpty.
     */
    public synchronized String getDrawingKeyForWord(String word) {
        DrawConfigItem item = findDrawingByWord(word);
        return item == null ? "" : item.getDrawingKey();
    }

    /**
     * A null item and a blank key both throw before any cache lookup. The cache is keyed by
     * drawingKey, not by asset path, so two items sharing one asset get separate entries.
     */
    public synchronized DrawTemplate getTemplate(DrawConfigItem item) {
        if (item == null) throw new IllegalArgumentException("配置项不能为空");
        String key = trimOrEmpty(item.getDrawingKey());
        if (key.isEmpty()) throw new IllegalArgumentException("配置项drawingKey不能为空");

        DrawTemplate cached = templateCache.get(key);
        if (cached != null) return cached;

        String asset = trimOrEmpty(item.getTemplateAsset());
        if (asset.isEmpty()) {
            throw new IllegalArgumentException("绘画模板资源路径为空：" + key);
        }

        // Any failure while reading or parsing, including a JSONException or a validation error
        // from the parse helpers, is wrapped with the key and asset path. Nothing is cached, so
        // the next call tries again.
        try {
            String json = readAsset(asset);
            DrawTemplate template = parseTemplate(item, new JSONObject(json));
            templateCache.put(key, template);
            return template;
        } catch (Exception e) {
            throw new IllegalStateException("加载绘画模板失败：" + key + "，asset=" + asset, e);
        }
    }

    /**
     * A missing animation asset is not an error, unlike a missing template asset: the item gets
     * AnimationConfig.create(key), which is cached like a parsed config.
     */
    public synchronized AnimationConfig getAnimation(DrawConfigItem item) {
        if (item == null) throw new IllegalArgumentException("配置项不能为空");
        String key = trimOrEmpty(item.getDrawingKey());
        if (key.isEmpty()) throw new IllegalArgumentException("配置项drawingKey不能为空");

        AnimationConfig cached = animationCache.get(key);
        if (cached != null) return cached;

        String asset = trimOrEmpty(item.getAnimationAsset());
        if (asset.isEmpty()) {
            AnimationConfig config = AnimationConfig.create(key);
            animationCache.put(key, config);
            return config;
        }

        // Failures are wrapped the same way as in getTemplate and leave the cache untouched.
        try {
            String json = readAsset(asset);
            AnimationConfig config = buildAnimation(item, new JSONObject(json));
            animationCache.put(key, config);
            return config;
        } catch (Exception e) {
            throw new IllegalStateException("加载动画配置失败：" + key + "，asset=" + asset, e);
        }
    }

    /**
     * Runs the full parse on every call until one succeeds. Keys are checked after trimming, so
     * "a" and " a " count as duplicates. Example: if the second entry has a blank key, the error
     * names index 1.
     */
    private void loadManifest() {
        if (manifestLoaded) return;

        try {
            String json = readAsset(MANIFEST_PATH);
            JSONObject root = new JSONObject(json);
            JSONArray array = root.optJSONArray("drawings");
            if (array == null) throw new IllegalArgumentException("draw_manifest.json缺少drawings");

            // Cleared before filling, so a retry after a partial failure does not inherit entries
            // from the failed attempt.
            drawings.clear();
            for (int i = 0; i < array.length(); i++) {
                DrawConfigItem item = parseDrawingConfig(array.getJSONObject(i));
                String key = trimOrEmpty(item.getDrawingKey());
                if (key.isEmpty()) {
                    throw new IllegalArgumentException("draw_manifest.json第" + i + "项drawingKey为空");
                }
                if (drawings.containsKey(key)) {
                    throw new IllegalArgumentException("draw_manifest.json存在重复drawingKey：" + key);
                }
                drawings.put(key, item);
            }

            // The tag index is rebuilt before the flag is set, so an exception there also counts
            // as a failed load.
            buildWordIndex();
            manifestLoaded = true;
        } catch (Exception e) {
            // Wraps whatever went wrong, including a missing "drawings" array and duplicate keys,
            // in one IllegalStateException carrying the manifest path.
            manifestLoaded = false;
            throw new IllegalStateException("加载绘画学院清单失败：" + MANIFEST_PATH, e);
        }
    }

    /**
     * For each tag word, picks the drawing in whose tag list the word appears nearest the front.
     * Only a strictly smaller position replaces an entry, so ties keep the drawing that comes
     * first in sort-then-key order. Example: A (sort 1) has tags [cat, dog] and B (sort 2) has
     * [dog, cat]; cat goes to A at position 0, while dog first goes to A at position 1 and is then
     * taken by B at position 0.
     */
    private void buildWordIndex() {
        wordDrawingKeys.clear();
        List<DrawConfigItem> rows = new ArrayList<>(drawings.values());
        sortDrawings(rows);

        Map<String, Integer> ranks = new HashMap<>();
        for (DrawConfigItem item : rows) {
            if (item == null) continue;
            List<String> tags = item.getTags();
            if (tags == null || tags.isEmpty()) continue;

            for (int i = 0; i < tags.size(); i++) {
                String word = trimOrEmpty(tags.get(i));
                if (word.isEmpty()) continue;

                Integer oldRank = ranks.get(word);
                if (oldRank == null) {
                    ranks.put(word, i);
                    wordDrawingKeys.put(word, item.getDrawingKey());
                } else if (i < oldRank) {
                    ranks.put(word, i);
                    wordDrawingKeys.put(word, item.getDrawingKey());
                }
            }
        }
    }

    /**
     * Each word's rank is its position in the list from collectTemplateWords, and
     * isBetterCandidate chooses between drawings that share a word. Templates are loaded through
     * getTemplate, so building the index also fills templateCache for every drawing it visits.
     */
    private void buildStudyWordIndex() {
        if (wordIndexBuilt) return;

        Map<String, WordIndexEntry> index = new HashMap<>();
        List<DrawConfigItem> rows = new ArrayList<>(drawings.values());
        sortDrawings(rows);

        for (DrawConfigItem item : rows) {
            if (item == null) continue;
            String key = trimOrEmpty(item.getDrawingKey());
            if (key.isEmpty()) continue;
            // Keys starting with an underscore and the two category manager keys are never
            // indexed, so no word lookup returns them.
            if (key.startsWith("_")) continue;
            if ("draw_category_manager".equals(key) || "_draw_category_manager".equals(key)) continue;

            DrawTemplate template;
            // Catches Throwable, not just Exception, so an error from one bad template drops only
            // that drawing from the index instead of ending the whole build.
            try {
                template = getTemplate(item);
            } catch (Throwable e) {
                Log.w("DrawConfigRepository", "构建学习词索引时跳过无效画本：" + key, e);
                continue;
            }
            if (template == null) continue;

            List<String> words = collectTemplateWords(template);
            if (words.isEmpty()) continue;

            for (int i = 0; i < words.size(); i++) {
                String word = trimOrEmpty(words.get(i));
                if (word.isEmpty()) continue;

                WordIndexEntry old = index.get(word);
                WordIndexEntry candidate = new WordIndexEntry(item, i);
                if (old == null || isBetterCandidate(candidate, old)) {
                    index.put(word, candidate);
                }
            }
        }

        // wordIndex is filled from the finished working map, and the flag is set last; if an
        // exception escapes before this point, the flag stays false and the index is rebuilt on
        // the next lookup.
        wordIndex.clear();
        for (Map.Entry<String, WordIndexEntry> entry : index.entrySet()) {
            WordIndexEntry value = entry.getValue();
            if (value == null || value.drawing == null) continue;
            wordIndex.put(entry.getKey(), value.drawing);
        }
        wordIndexBuilt = true;

        new StringBuilder().append("Study Word反向索引构建完成，wordCount=").append(wordIndex.size());
    }

    /**
     * Lower rank wins, then lower sort, then the drawingKey that comes first by String.compareTo.
     * Rows arrive sorted by sort and key, so a later row can win only on rank. Example: "tree" at
     * rank 2 in A (sort 0) and rank 0 in B (sort 5) maps to B; with equal ranks it stays with A.
     */
    private boolean isBetterCandidate(WordIndexEntry candidate, WordIndexEntry old) {
        if (candidate == null || candidate.drawing == null) return false;
        if (old == null || old.drawing == null) return true;

        if (candidate.rank != old.rank) return candidate.rank < old.rank;

        int candidateSort = candidate.drawing.getSort();
        int oldSort = old.drawing.getSort();
        if (candidateSort != oldSort) return candidateSort < oldSort;

        String candidateKey = trimOrEmpty(candidate.drawing.getDrawingKey());
        String oldKey = trimOrEmpty(old.drawing.getDrawingKey());
        return candidateKey.compareTo(oldKey) < 0;
    }

    /**
     * Words from enabled regions take priority; the template's studyWordIds are used only when no
     * enabled region supplies a word. The LinkedHashSet drops repeats but keeps first-seen order,
     * and that order becomes each word's rank in the index.
     */
    private List<String> collectTemplateWords(DrawTemplate template) {
        if (template == null) return Collections.emptyList();

        Set<String> rows = new LinkedHashSet<>();

        List<LearningRegion> regions = template.getStudyRegions();
        if (regions != null) {
            for (LearningRegion region : regions) {
                if (region == null || !region.isEnabled()) continue;
                String word = trimOrEmpty(region.getDescription());
                if (!word.isEmpty()) rows.add(word);
            }
        }

        if (rows.isEmpty()) {
            List<String> words = template.getStudyWordIds();
            if (words != null) {
                for (String item : words) {
                    String word = trimOrEmpty(item);
                    if (!word.isEmpty()) rows.add(word);
                }
            }
        }

        if (rows.isEmpty()) return Collections.emptyList();
        return new ArrayList<>(rows);
    }

    /**
     * Reads one manifest entry with lenient defaults; loadManifest checks the key afterwards. The
     * manifest field "stageKey" fills the category key and defaults to "none". studyWordIds become
     * a trimmed, de-duplicated list in first-seen order.
     */
    private DrawConfigItem parseDrawingConfig(JSONObject json) {
        if (json == null) throw new IllegalArgumentException("manifest配置项不能为空");

        String drawingKey = trimOrEmpty(json.optString("drawingKey", ""));
        String drawingName = trimOrEmpty(json.optString("drawingName", ""));
        String templateAsset = trimOrEmpty(json.optString("templateAsset", ""));
        String animationAsset = trimOrEmpty(json.optString("animationAsset", ""));
        String categoryKey = trimOrEmpty(json.optString("stageKey", "none"));
        boolean isNew = json.optBoolean("isNew", false);
        int sort = json.optInt("sort", 0);
        List<String> studyWordIds = parseDistinctStrings(json.optJSONArray("studyWordIds"));

        return new DrawConfigItem(
                drawingKey,
                drawingName,
                templateAsset,
                animationAsset,
                categoryKey,
                isNew,
                sort,
                studyWordIds
        );
    }

    /**
     * Steps are parsed before parts because part pivots and bounds fall back to values taken from
     * the steps. canvasBounds is required: getJSONArray throws when it is absent, and parseRect
     * throws when it has fewer than four numbers. schemaVersion is raised to at least 1, so 0 or a
     * negative value becomes 1.
     */
    private DrawTemplate parseTemplate(DrawConfigItem config, JSONObject json) throws Exception {
        if (config == null) throw new IllegalArgumentException("绘画配置不能为空");
        if (json == null) throw new IllegalArgumentException("模板JSON不能为空");

        int templateVersion = Math.max(1, json.optInt("schemaVersion", 1));
        String drawingKey = config.getDrawingKey();
        String drawingName = config.getDrawingName();

        RectF canvas = parseRect(json.getJSONArray("canvasBounds"));
        List<DrawStep> steps = parseSteps(json.optJSONArray("steps"));
        List<DrawPart> parts = parseParts(json.optJSONArray("parts"), steps);
        JSONObject voiceJson = json.optJSONObject("voice");
        // Showcase lines come from voice.showcaseTexts when that array exists, otherwise from the
        // top-level showcaseVoiceTexts array.
        JSONArray showcaseJson = voiceJson != null
                ? voiceJson.optJSONArray("showcaseTexts")
                : null;
        DrawVoiceKeySet voice = buildVoiceScript(
                drawingKey,
                voiceJson,
                drawingName,
                steps,
                showcaseJson != null
                        ? showcaseJson
                        : json.optJSONArray("showcaseVoiceTexts")
        );

        // Region words are added after the explicit studyWordIds, so the final list holds each
        // word once, with the explicit ones first.
        List<LearningRegion> studyRegions = parseLearningRegions(json.optJSONArray("learningRegions"));
        List<String> studyWordIds = parseStringList(json.optJSONArray("studyWordIds"));
        studyWordIds = mergeStudyWords(studyWordIds, studyRegions);

        return new DrawTemplate(
                templateVersion,
                drawingKey,
                drawingName,
                canvas,
                parts,
                steps,
                voice,
                studyRegions,
                studyWordIds
        );
    }

    /**
     * Only schemaVersion, the two track lists and the expression block come from JSON; duration,
     * enabled and autoPlay always take the class defaults.
     */
    private AnimationConfig buildAnimation(DrawConfigItem config, JSONObject json) throws Exception {
        if (config == null) throw new IllegalArgumentException("绘画配置不能为空");
        if (json == null) throw new IllegalArgumentException("动画JSON不能为空");

        String drawingKey = trimOrEmpty(config.getDrawingKey());
        if (drawingKey.isEmpty()) throw new IllegalArgumentException("drawingKey不能为空");

        int schemaVersion = Math.max(1, json.optInt("schemaVersion", 1));
        List<DrawGlobalAnimationTrack> globalAnimations =
                parseGlobalAnimations(json.optJSONArray("globalAnimations"));
        List<DrawAnimationTrack> localAnimations =
                parseLocalAnimations(json.optJSONArray("localAnimations"));
        ExpressionConfig expression = parseExpression(json.optJSONObject("expression"));

        return new AnimationConfig(
                schemaVersion,
                drawingKey,
                DEFAULT_DURATION_MS,
                DEFAULT_ENABLED,
                DEFAULT_AUTO_PLAY,
                localAnimations,
                globalAnimations,
                expression
        );
    }

    /**
     * A missing block gives the enabled preset, and enabled:false gives the disabled preset
     * without reading anything else. Otherwise each absent sub-object is replaced by an empty one,
     * so every field falls back to a value from the enabled preset.
     */
    private ExpressionConfig parseExpression(JSONObject json) {
        if (json == null) return ExpressionConfig.enabledPreset();
        if (!json.optBoolean("enabled", true)) return ExpressionConfig.disabledPreset();

        JSONObject eyes = json.optJSONObject("eyes");
        JSONObject mouth = json.optJSONObject("mouth");
        JSONObject tap = json.optJSONObject("tapReaction");
        JSONObject hit = json.optJSONObject("celebrate");
        if (eyes == null) eyes = new JSONObject();
        if (mouth == null) mouth = new JSONObject();
        if (tap == null) tap = new JSONObject();
        if (hit == null) hit = new JSONObject();

        ExpressionConfig preset = ExpressionConfig.enabledPreset();
        // Each JSON key is paired with a preset getter by its argument slot, so adding or
        // reordering a field means changing the key and the getter in the same slot together.
        return new ExpressionConfig(
                true,
                eyes.optBoolean("useSystem", preset.isGlanceEnabled()),
                mouth.optBoolean("useSystem", preset.isBlinkEnabled()),
                json.optBoolean("autoCheeks", preset.isTalkEnabled()),
                eyes.optLong("blinkMinIntervalMs", preset.getIdleMinMs()),
                eyes.optLong("blinkMaxIntervalMs", preset.getIdleMaxMs()),
                eyes.optLong("blinkDurationMs", preset.getGlanceDurationMs()),
                (float) eyes.optDouble("blinkMinScaleY", preset.getBlinkMinScale()),
                (float) eyes.optDouble("doubleBlinkChance", preset.getLookChance()),
                eyes.optLong("doubleBlinkGapMs", preset.getGlanceGapMs()),
                (float) eyes.optDouble("scaleX", preset.getEyeScaleX()),
                (float) eyes.optDouble("scaleY", preset.getEyeScaleY()),
                parseColor(eyes.optString("topColor", ""), preset.getColorCenter()),
                parseColor(eyes.optString("middleColor", ""), preset.getColorMiddle()),
                parseColor(eyes.optString("bottomColor", ""), preset.getColorEdge()),
                mouth.optLong("idlePeriodMs", preset.getBlinkIntervalMs()),
                (float) mouth.optDouble("idleOpenAmount", preset.getBlinkAmplitude()),
                (float) mouth.optDouble("happyOpenAmount", preset.getCelebrateAmplitude()),
                tap.optLong("durationMs", preset.getTapReactionMs()),
                hit.optLong("durationMs", preset.getCelebrateMs())
        );
    }

    /**
     * Blank input and strings that Color.parseColor rejects both return the fallback, so a bad
     * color value never fails template parsing. Color.parseColor accepts #RRGGBB, #AARRGGBB and a
     * small set of color names.
     */
    private int parseColor(String value, int fallback) {
        String color = trimOrEmpty(value);
        if (color.isEmpty()) return fallback;
        try {
            return Color.parseColor(color);
        } catch (Exception ignored) {
            return fallback;
        }
    }

    /**
     * Looks the id up through StudyContentLoader. Any failure, including a Throwable from the
     * loader, becomes null, so an unknown study word only removes the optional display text and
     * speech defaults.
     */
    private DrawStudyWord findStudyWord(String wordId) {
        String id = trimOrEmpty(wordId);
        if (id.isEmpty()) return null;
        try {
            return StudyContentLoader.getInstance(appContext).getTrajectory(id);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Example: base [sun, tree] with enabled regions for tree and cloud gives [sun, tree, cloud];
     * disabled regions add nothing.
     */
    private List<String> mergeStudyWords(List<String> base, List<LearningRegion> regions) {
        LinkedHashSet<String> rows = new LinkedHashSet<>();
        if (base != null) {
            for (String item : base) {
                String word = trimOrEmpty(item);
                if (!word.isEmpty()) rows.add(word);
            }
        }
        if (regions != null) {
            for (LearningRegion region : regions) {
                if (region == null || !region.isEnabled()) continue;
                String word = trimOrEmpty(region.getDescription());
                if (!word.isEmpty()) rows.add(word);
            }
        }
        if (rows.isEmpty()) return Collections.emptyList();
        return Collections.unmodifiableList(new ArrayList<>(rows));
    }
    /**
     * Orders by sort ascending, then by drawingKey; both index builds and getAllDrawings rely on
     * this order to break ties.
     */
    private void sortDrawings(List<DrawConfigItem> rows) {
        if (rows == null) return;
        rows.sort(Comparator
                .comparingInt(DrawConfigItem::getSort)
                .thenComparing(DrawConfigItem::getDrawingKey));
    }

    /**
     * Keeps trimmed, non-blank values in first-seen order and returns the shared empty list when
     * nothing remains.
     */
    private List<String> parseUniqueStrings(JSONArray array) {
        if (array == null || array.length() == 0) return Collections.emptyList();

        LinkedHashSet<String> values = new LinkedHashSet<>();
        for (int i = 0; i < array.length(); i++) {
            String value = trimOrEmpty(array.optString(i, ""));
            if (!value.isEmpty()) values.add(value);
        }
        if (values.isEmpty()) return Collections.emptyList();
        return Collections.unmodifiableList(new ArrayList<>(values));
    }

    /**
     * Same filtering as parseUniqueStrings but tracked with a separate HashSet; an all-blank array
     * gives an empty unmodifiable list.
     */
    private List<String> parseDistinctStrings(JSONArray array) {
        if (array == null || array.length() == 0) return Collections.emptyList();

        List<String> values = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < array.length(); i++) {
            String value = trimOrEmpty(array.optString(i, ""));
            if (value.isEmpty()) continue;
            if (seen.add(value)) values.add(value);
        }
        return Collections.unmodifiableList(values);
    }

    private String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Example: ["a", " b ", "a", ""] gives [a, b].
     */
    private List<String> parseStringList(JSONArray array) {
        if (array == null || array.length() == 0) return Collections.emptyList();

        LinkedHashSet<String> rows = new LinkedHashSet<>();
        for (int i = 0; i < array.length(); i++) {
            String item = trimOrEmpty(array.optString(i, ""));
            if (!item.isEmpty()) rows.add(item);
        }
        if (rows.isEmpty()) return Collections.emptyList();
        return Collections.unmodifiableList(new ArrayList<>(rows));
    }

    /**
     * optInt returns 0 for missing or non-numeric entries, so all such entries collapse into a
     * single 0; later repeats of any value are dropped.
     */
    private List<Integer> parseIntList(JSONArray array) {
        if (array == null || array.length() == 0) return Collections.emptyList();

        List<Integer> rows = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < array.length(); i++) {
            int value = array.optInt(i);
            if (seen.add(value)) rows.add(value);
        }
        return Collections.unmodifiableList(rows);
    }

    /**
     * id, partId and path are required and throw JSONException when absent; the other fields fall
     * back to defaults. The result is sorted by step id, so helpers such as findPivot see steps in
     * id order whatever the JSON order is.
     */
    private List<DrawStep> parseSteps(JSONArray array) throws Exception {
        if (array == null || array.length() == 0) return Collections.emptyList();

        List<DrawStep> steps = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject step = array.getJSONObject(i);
            int stepId = step.getInt("id");
            String partId = trimOrEmpty(step.getString("partId"));
            // A title that is present but blank gets the same default prompt, because optString's
            // default covers only an absent key.
            String rawTitle = trimOrEmpty(step.optString("title", "跟着轨迹画一画。"));
            String title = rawTitle.isEmpty() ? "跟着轨迹画一画。" : rawTitle;
            // The completion ratio is kept between 0.05 and 1, so 1.5 becomes 1 and 0.01 becomes
            // 0.05; minMoveCount is at least 1.
            float threshold = clamp((float) step.optDouble("completeRatio", 0.75), 0.05f, 1f);
            int minMoveCount = Math.max(1, step.optInt("minMoveCount", 8));
            PointF origin = parsePoint(step.optJSONArray("pivot"), new PointF());
            RectF bounds = parseRectOrEmpty(step.optJSONArray("bounds"));

            List<DrawPathCommand> commands = new ArrayList<>();
            // Each path command is itself a JSON array passed to DrawPathCommand.parse; an empty
            // path array is rejected below with the step id.
            JSONArray pathArray = step.getJSONArray("path");
            for (int j = 0; j < pathArray.length(); j++) {
                JSONArray command = pathArray.getJSONArray(j);
                commands.add(DrawPathCommand.parse(command));
            }
            if (commands.isEmpty()) {
                throw new IllegalArgumentException("步骤 " + stepId + " 没有配置任何path命令");
            }
            steps.add(new DrawStep(stepId, partId, title, threshold, minMoveCount, origin, bounds, commands));
        }
        steps.sort(Comparator.comparingInt(DrawStep::getStepId));
        return Collections.unmodifiableList(steps);
    }

    /**
     * partId must be non-blank and unique within the template. zIndex defaults to the entry's
     * position, so parts without one stack in JSON order. The pivot defaults to that of the
     * lowest-id step for the part, and the attach anchor defaults to the pivot.
     */
    private List<DrawPart> parseParts(JSONArray array, List<DrawStep> steps) throws Exception {
        if (array == null || array.length() == 0) return Collections.emptyList();

        List<DrawPart> parts = new ArrayList<>();
        Set<String> partIds = new HashSet<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            String partId = trimOrEmpty(item.getString("partId"));
            if (partId.isEmpty()) throw new IllegalArgumentException("第" + i + "个partId不能为空");
            if (!partIds.add(partId)) throw new IllegalArgumentException("重复partId：" + partId);

            String parentPartId = trimOrEmpty(item.optString("parentPartId", ""));
            int zIndex = item.optInt("zIndex", i);
            PointF defaultPivot = findPivot(partId, steps);
            PointF pivot = parsePoint(item.optJSONArray("pivot"), defaultPivot);
            PointF attachAnchor = parsePoint(item.optJSONArray("attachAnchor"), pivot);
            // Bounds come from JSON only when at least four numbers are given. Otherwise they are
            // the union of the part's step bounds, which is an empty rect when no step has a
            // usable size.
            JSONArray boundsArray = item.optJSONArray("bounds");
            RectF bounds = boundsArray == null || boundsArray.length() < 4
                    ? partBounds(partId, steps)
                    : parseRect(boundsArray);
            boolean followParentDeformation = item.optBoolean("followParentDeformation", true);
            boolean followParentDeformationRotation =
                    item.optBoolean("followParentDeformationRotation", true);
            // The rotation factor is limited to 0 through 1, so 1.4 becomes 1 and -0.2 becomes 0.
            float parentDeformationRotationFactor = clamp(
                    (float) item.optDouble("parentDeformationRotationFactor", 1d),
                    0f,
                    1f
            );
            DrawFeatureRole featureRole = DrawFeatureRole.fromValue(item.optString("featureRole", ""));

            parts.add(new DrawPart(
                    partId,
                    parentPartId,
                    zIndex,
                    pivot,
                    attachAnchor,
                    bounds,
                    followParentDeformation,
                    followParentDeformationRotation,
                    parentDeformationRotationFactor,
                    featureRole
            ));
        }
        return Collections.unmodifiableList(parts);
    }

    /**
     * A missing voice object or enabled:false gives DrawVoiceKeySet.empty(), so a template without
     * a voice block gets the empty set. Intro and finish texts default to sentences that include
     * the drawing name, and remoteKey defaults to the drawing key.
     */
    private DrawVoiceKeySet buildVoiceScript(
            String drawingKey,
            JSONObject voice,
            String drawingName,
            List<DrawStep> steps,
            JSONArray showcaseJson
    ) {
        if (voice == null || !voice.optBoolean("enabled", true)) {
            return DrawVoiceKeySet.empty();
        }

        String templateName = trimOrEmpty(drawingName);
        String defaultIntroText = templateName.isEmpty()
                ? "我们一起来画画吧！"
                : "我们一起来画" + templateName + "吧！";
        String defaultFinishText = templateName.isEmpty()
                ? "太棒啦，作品完成了！"
                : "太棒啦，" + templateName + "画好了！";

        String introText = trimOrEmpty(voice.optString("introText", defaultIntroText));
        if (introText.isEmpty()) introText = defaultIntroText;
        String finishText = trimOrEmpty(voice.optString("finishText", defaultFinishText));
        if (finishText.isEmpty()) finishText = defaultFinishText;

        boolean remoteEnabled = voice.optBoolean("remoteEnabled", true);
        String remoteKey = trimOrEmpty(voice.optString("remoteKey", drawingKey));
        if (remoteKey.isEmpty()) remoteKey = trimOrEmpty(drawingKey);

        // Each step's label is its default text, and voice.steps can override it by step id; the
        // set of ids lets references to unknown steps be rejected.
        Set<Integer> templateStepIds = new HashSet<>();
        Map<Integer, String> stepTexts = new HashMap<>();
        if (steps != null) {
            for (DrawStep step : steps) {
                if (step == null) continue;
                templateStepIds.add(step.getStepId());
                String defaultStepText = trimOrEmpty(step.getLabel());
                if (!defaultStepText.isEmpty()) stepTexts.put(step.getStepId(), defaultStepText);
            }
        }

        JSONObject stepsJson = voice.optJSONObject("steps");
        if (stepsJson != null) {
            Iterator<String> keys = stepsJson.keys();
            while (keys.hasNext()) {
                String rawStepId = trimOrEmpty(keys.next());
                if (rawStepId.isEmpty()) continue;

                int stepId;
                try {
                    // Keys of voice.steps must be decimal step ids: "3" works, "step3" throws.
                    stepId = Integer.parseInt(rawStepId);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(
                            "voice.steps步骤ID格式错误：" + rawStepId,
                            e
                    );
                }

                if (!templateStepIds.contains(stepId)) {
                    throw new IllegalArgumentException(
                            "voice.steps引用了不存在的步骤：" + stepId
                    );
                }

                // A value may be an object with "text", a plain string, or null. A blank override
                // keeps the step's label, and any other type, such as a number, throws.
                Object stepValue = stepsJson.opt(rawStepId);
                String stepText = "";
                if (stepValue instanceof JSONObject) {
                    stepText = trimOrEmpty(((JSONObject) stepValue).optString("text", ""));
                } else if (stepValue instanceof String) {
                    stepText = trimOrEmpty(String.valueOf(stepValue));
                } else if (stepValue == null || stepValue == JSONObject.NULL) {
                    stepText = "";
                } else {
                    throw new IllegalArgumentException(
                            "voice.steps[" + rawStepId + "]格式错误"
                    );
                }

                if (!stepText.isEmpty()) stepTexts.put(stepId, stepText);
            }
        }

        // The second argument is fixed to true because the disabled case has already returned the
        // empty set.
        List<String> showcaseTexts = parseUniqueStrings(showcaseJson);
        return new DrawVoiceKeySet(
                remoteKey,
                true,
                remoteEnabled,
                introText,
                finishText,
                stepTexts,
                showcaseTexts
        );
    }

    /**
     * The shape comes from the first of polygon, bounds or a shape object that is present; a
     * region with none of these throws. Region ids come from regionId or buildRegionId and must be
     * unique within the template. The studyWordId is stored as the description, and it drives the
     * display and speech defaults.
     */
    private List<LearningRegion> parseLearningRegions(JSONArray array) throws Exception {
        if (array == null || array.length() == 0) return Collections.emptyList();

        List<LearningRegion> regions = new ArrayList<>();
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            String partId = trimOrEmpty(item.optString("partId", ""));
            String description = trimOrEmpty(item.optString("studyWordId", ""));
            String id = trimOrEmpty(item.optString("regionId", ""));
            if (id.isEmpty()) id = buildRegionId(partId, description, i);
            if (!ids.add(id)) throw new IllegalArgumentException("重复认知区域：" + id);

            boolean enabled = item.optBoolean("enabled", true);
            int layer = item.optInt("priority", 0);
            List<PointF> polygon = Collections.emptyList();
            RectF rect = null;

            JSONArray polygonArray = item.optJSONArray("polygon");
            if (polygonArray != null) {
                polygon = parsePolygon(polygonArray);
            } else {
                JSONArray boundsArray = item.optJSONArray("bounds");
                if (boundsArray != null) {
                    rect = parseRect(boundsArray);
                } else {
                    JSONObject shape = item.optJSONObject("shape");
                    if (shape == null) {
                        throw new IllegalArgumentException("认知区域缺少bounds/polygon：" + id);
                    }
                    // The shape type is compared in lowercase. Any value other than "polygon",
                    // including an absent type, is read as a rect from shape.bounds.
                    String type = trimOrEmpty(shape.optString("type", "rect")).toLowerCase(Locale.US);
                    if ("polygon".equals(type)) {
                        polygon = parsePolygon(shape.getJSONArray("points"));
                    } else {
                        rect = parseRect(shape.getJSONArray("bounds"));
                    }
                }
            }

            // Polygon regions keep a null rect; their point bounds are only used for validation and the anchor.
            RectF area = rect == null && !polygon.isEmpty() ? boundsOfPoints(polygon) : rect;
            // Both kinds of shape are checked through area: a zero-size rect, or a polygon whose
            // points all share one x or one y, is rejected with the region id.
            if (area == null || area.width() <= 0f || area.height() <= 0f) {
                throw new IllegalArgumentException("认知区域范围无效：" + id);
            }

            // Display text falls back in this order: displayText, display.text, the study word's
            // English text, then the study word id itself.
            JSONObject display = item.optJSONObject("display");
            DrawStudyWord word = findStudyWord(description);
            String displayText = trimOrEmpty(item.optString("displayText", ""));
            if (displayText.isEmpty() && display != null) {
                displayText = trimOrEmpty(display.optString("text", ""));
            }
            if (displayText.isEmpty() && word != null) displayText = trimOrEmpty(word.getEnglishDesc());
            if (displayText.isEmpty()) displayText = description;
            // display.durationMs sets a default of 3000 ms and item.displayDurationMs overrides
            // it. The result is at least 500 ms, so 200 becomes 500.
            long durationMs = display == null ? 3000L : display.optLong("durationMs", 3000L);
            durationMs = Math.max(500L, item.optLong("displayDurationMs", durationMs));
            // The offset comes from bubbleOffsetDp, else display.offsetDp, else (0, -18).
            JSONArray bubbleOffsetArray = item.optJSONArray("bubbleOffsetDp");
            if (bubbleOffsetArray == null && display != null) {
                bubbleOffsetArray = display.optJSONArray("offsetDp");
            }
            PointF bubbleOffset = parsePoint(bubbleOffsetArray, new PointF(0f, -18f));

            // These fixed colors apply when there is no display object; inside one, each color
            // falls back to the same value when it is missing or cannot be parsed.
            int displayTextColor = 0xFFFFFFFF;
            int displayBorderColor = 0xFFFFFFFF;
            int displayBackgroundColor = 0xEEFF8A34;
            if (display != null) {
                displayTextColor = parseColor(
                        display.optString("textColor", "#FFFFFFFF"),
                        0xFFFFFFFF
                ) ;
                displayBorderColor = parseColor(
                        display.optString("borderColor", "#FFFFFFFF"),
                        0xFFFFFFFF
                ) ;
                displayBackgroundColor = parseColor(
                        display.optString("backgroundColor", "#EEFF8A34"),
                        0xEEFF8A34
                ) ;
            }
            // Item-level colors override the display ones. toHexColor turns the display color back
            // into a string, so an absent key parses to that same color.
            int textColor = parseColor(
                    item.optString("textColor", toHexColor(displayTextColor)),
                    displayTextColor
            ) ;
            int borderColor = parseColor(
                    item.optString("borderColor", toHexColor(displayBorderColor)),
                    displayBorderColor
            ) ;
            int bubbleColor = parseColor(
                    item.optString("bubbleColor", toHexColor(displayBackgroundColor)),
                    displayBackgroundColor
            ) ;
            // The default anchor is the horizontal center of the region's top edge.
            PointF defaultAnchor = new PointF(area.centerX(), area.top);
            PointF anchor = parsePoint(item.optJSONArray("anchor"), defaultAnchor);
            JSONArray speechArray = item.optJSONArray("speech");
            // A non-empty speech array replaces the defaults built from the study word; with no
            // known study word, the default is an empty list.
            List<LearningRegion.SpeechCue> speech = speechArray == null
                    || speechArray.length() <= 0
                    ? defaultSpeech(word)
                    : parseSpeechSegments(speechArray);

            regions.add(new LearningRegion(
                    id,
                    enabled,
                    partId,
                    layer,
                    rect,
                    polygon,
                    anchor,
                    displayText,
                    durationMs,
                    bubbleOffset.x,
                    bubbleOffset.y,
                    textColor,
                    bubbleColor,
                    borderColor,
                    description,
                    speech
            ));
        }
        return Collections.unmodifiableList(regions);
    }

    /**
     * An entry can be a bare type string or an object with type, durationMs and params; anything
     * else throws, and the type must map through Type.fromValue. Built-in defaults go in first and
     * JSON params overwrite them. A bare string gets only the defaults and the default duration.
     */
    private List<DrawGlobalAnimationTrack> parseGlobalAnimations(JSONArray array) throws Exception {
        if (array == null || array.length() == 0) return Collections.emptyList();

        List<DrawGlobalAnimationTrack> tracks = new ArrayList<>();
        Set<String> trackIds = new HashSet<>();
        for (int i = 0; i < array.length(); i++) {
            Object rawItem = array.get(i);
            String rawType;
            JSONObject item = null;
            if (rawItem instanceof String) {
                rawType = trimOrEmpty(String.valueOf(rawItem));
            } else if (rawItem instanceof JSONObject) {
                item = (JSONObject) rawItem;
                rawType = trimOrEmpty(item.optString("type", ""));
            } else {
                throw new IllegalArgumentException("第" + i + "项globalAnimations格式错误");
            }

            if (rawType.isEmpty()) {
                throw new IllegalArgumentException("第" + i + "项全局动画type不能为空");
            }

            DrawGlobalAnimationTrack.Type type = DrawGlobalAnimationTrack.Type.fromValue(rawType);
            if (type == null) {
                throw new IllegalArgumentException("不支持的全局动画type：" + rawType);
            }

            // The id is "global_" followed by the lowercased enum name and the entry index.
            String trackId = buildGlobalTrackId(type, i);
            if (!trackIds.add(trackId)) {
                throw new IllegalArgumentException("重复的全局动画trackId：" + trackId);
            }

            Map<String, Float> floatParams = new HashMap<>();
            Map<String, String> stringParams = new HashMap<>();
            Map<String, Boolean> boolParams = new HashMap<>();
            applyGlobalDefaults(rawType, floatParams, stringParams, boolParams);
            if (item != null) parseParams(item.optJSONObject("params"), floatParams, stringParams, boolParams);

            long defaultDuration = defaultGlobalDurationMs(rawType, type);
            // Object entries may set durationMs, which is raised to at least 1 ms; string entries
            // use defaultGlobalDurationMs.
            long durationMs = item == null
                    ? defaultDuration
                    : Math.max(1L, item.optLong("durationMs", defaultDuration));
            tracks.add(new DrawGlobalAnimationTrack(
                    trackId,
                    type,
                    true,
                    DEFAULT_START_MS,
                    durationMs,
                    REPEAT_INFINITE,
                    DrawGlobalAnimationTrack.RepeatMode.RESTART,
                    DEFAULT_EASING,
                    floatParams,
                    stringParams,
                    boolParams
            ));
        }
        return Collections.unmodifiableList(tracks);
    }

    /**
     * Each entry needs a partId and a type that DrawAnimationTrack.Type.fromValue accepts. JSON
     * params are read first and applyLocalDefaults fills only missing keys, so explicit values
     * win. Duration defaults to DEFAULT_DURATION_MS and is at least 1 ms.
     */
    private List<DrawAnimationTrack> parseLocalAnimations(JSONArray array) throws Exception {
        if (array == null || array.length() == 0) return Collections.emptyList();

        List<DrawAnimationTrack> tracks = new ArrayList<>();
        Set<String> trackIds = new HashSet<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            String partId = trimOrEmpty(item.optString("partId", ""));
            if (partId.isEmpty()) throw new IllegalArgumentException("第" + i + "条局部动画partId不能为空");

            String rawType = trimOrEmpty(item.optString("type", ""));
            if (rawType.isEmpty()) {
                throw new IllegalArgumentException("第" + i + "条局部动画type不能为空，partId=" + partId);
            }

            DrawAnimationTrack.Type type = DrawAnimationTrack.Type.fromValue(rawType);
            if (type == null) {
                throw new IllegalArgumentException("局部动画type无效：" + rawType + "，partId=" + partId);
            }

            String trackId = buildLocalTrackId(partId, type, i);
            if (!trackIds.add(trackId)) {
                throw new IllegalArgumentException("重复的局部动画trackId：" + trackId);
            }

            long durationMs = Math.max(1L, item.optLong("durationMs", DEFAULT_DURATION_MS));
            Map<String, Float> floatParams = new HashMap<>();
            Map<String, String> stringParams = new HashMap<>();
            Map<String, Boolean> boolParams = new HashMap<>();
            parseParams(item.optJSONObject("params"), floatParams, stringParams, boolParams);
            applyLocalDefaults(rawType, floatParams, stringParams, boolParams);

            tracks.add(new DrawAnimationTrack(
                    trackId,
                    partId,
                    type,
                    true,
                    DEFAULT_START_MS,
                    durationMs,
                    REPEAT_INFINITE,
                    DrawAnimationTrack.RepeatMode.RESTART,
                    DEFAULT_EASING,
                    floatParams,
                    stringParams,
                    boolParams
            ));
        }
        return Collections.unmodifiableList(tracks);
    }

    /**
     * Maps each part id to its step ids in the order the steps are given; blank part ids and null
     * steps are skipped.
     */
    private Map<String, List<Integer>> groupStepsByPart(List<DrawStep> steps) {
        Map<String, List<Integer>> result = new HashMap<>();
        if (steps == null) return result;
        for (DrawStep step : steps) {
            if (step == null) continue;
            String partId = trimOrEmpty(step.getPartId());
            if (partId.isEmpty()) continue;
            List<Integer> rows = result.get(partId);
            if (rows == null) {
                rows = new ArrayList<>();
                result.put(partId, rows);
            }
            rows.add(step.getStepId());
        }
        return result;
    }

    /**
     * Returns the pivot of the first step with a matching trimmed part id, or the origin when none
     * matches. The caller passes it to parsePoint, which always builds a new PointF from it.
     */
    private PointF findPivot(String partId, List<DrawStep> steps) {
        String target = trimOrEmpty(partId);
        if (steps == null) return new PointF();
        for (DrawStep step : steps) {
            if (step == null) continue;
            if (!target.equals(trimOrEmpty(step.getPartId()))) continue;
            return step.getPivot();
        }
        return new PointF();
    }

    /**
     * Uses each step's configured bounds when they have a positive size, otherwise measures its
     * path with computeBounds; empty results are skipped and the rest are joined by union.
     * Example: steps with bounds (0,0,10,10) and (5,5,20,8) give (0,0,20,10).
     */
    private RectF partBounds(String partId, List<DrawStep> steps) {
        String target = trimOrEmpty(partId);
        RectF result = new RectF();
        if (steps == null) return result;

        boolean hasValue = false;
        for (DrawStep step : steps) {
            if (step == null || !target.equals(trimOrEmpty(step.getPartId()))) continue;
            RectF bounds = step.getBounds();
            if (bounds == null || bounds.width() <= 0f || bounds.height() <= 0f) {
                Path path = step.toPath();
                bounds = new RectF();
                path.computeBounds(bounds, true);
            }
            if (bounds.width() <= 0f || bounds.height() <= 0f) continue;
            if (!hasValue) {
                result.set(bounds);
                hasValue = true;
            } else {
                result.union(bounds);
            }
        }
        return result;
    }

    /**
     * An absent or short array gives an empty rect instead of an error; used for optional step
     * bounds.
     */
    private RectF parseRectOrEmpty(JSONArray array) {
        if (array == null || array.length() < 4) return new RectF();
        return parseRect(array);
    }

    /**
     * Swapped edges are put back in order: [10, 20, 0, 5] becomes left 0, top 5, right 10, bottom
     * 20. Entries after the fourth are ignored.
     */
    private RectF parseRect(JSONArray array) {
        if (array == null || array.length() < 4) {
            throw new IllegalArgumentException("Rect配置不正确");
        }
        float left = (float) array.optDouble(0);
        float top = (float) array.optDouble(1);
        float right = (float) array.optDouble(2);
        float bottom = (float) array.optDouble(3);
        if (right < left) {
            float temp = left;
            left = right;
            right = temp;
        }
        if (bottom < top) {
            float temp = top;
            top = bottom;
            bottom = temp;
        }
        return new RectF(left, top, right, bottom);
    }

    /**
     * Needs at least three points. Each point is an array whose first two entries are read with
     * getDouble, which throws on non-numeric values.
     */
    private List<PointF> parsePolygon(JSONArray array) throws Exception {
        if (array == null || array.length() < 3) {
            throw new IllegalArgumentException("polygon至少需要3个点");
        }
        List<PointF> result = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONArray point = array.getJSONArray(i);
            if (point.length() < 2) throw new IllegalArgumentException("polygon第" + i + "个点无效");
            result.add(new PointF((float) point.getDouble(0), (float) point.getDouble(1)));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Always returns a new PointF. An array with fewer than two entries copies the fallback, a
     * non-numeric coordinate takes the fallback's value for that axis, and a null fallback means
     * the origin.
     */
    private PointF parsePoint(JSONArray array, PointF fallback) {
        PointF safeFallback = fallback == null ? new PointF() : fallback;
        if (array == null || array.length() < 2) return new PointF(safeFallback.x, safeFallback.y);
        return new PointF(
                (float) array.optDouble(0, safeFallback.x),
                (float) array.optDouble(1, safeFallback.y)
        );
    }

    /**
     * Numbers become floats and booleans stay booleans. Every other non-null value, including
     * nested objects and arrays, is stored as its string form, and JSON null is skipped. An
     * existing map entry with the same key is overwritten.
     */
    private void parseParams(
            JSONObject params,
            Map<String, Float> floatParams,
            Map<String, String> stringParams,
            Map<String, Boolean> boolParams
    ) {
        if (params == null) return;
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = trimOrEmpty(keys.next());
            if (key.isEmpty()) continue;
            Object value = params.opt(key);
            if (value == null || value == JSONObject.NULL) continue;
            if (value instanceof Number) {
                floatParams.put(key, ((Number) value).floatValue());
            } else if (value instanceof Boolean) {
                boolParams.put(key, (Boolean) value);
            } else {
                stringParams.put(key, String.valueOf(value));
            }
        }
    }

    /**
     * Bare strings become English cues with a 200 ms pause. Objects default to en-US, one repeat,
     * a 240 ms pause, rate 0.88 and pitch 1. Entries without text are dropped, and an entry that
     * is neither a string nor an object fails the cast and stops the template load.
     */
    private List<LearningRegion.SpeechCue> parseSpeechSegments(JSONArray array) throws Exception {
        if (array == null || array.length() == 0) return Collections.emptyList();

        List<LearningRegion.SpeechCue> rows = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object item = array.get(i);
            if (item instanceof String) {
                String text = trimOrEmpty(String.valueOf(item));
                if (!text.isEmpty()) {
                    rows.add(new LearningRegion.SpeechCue(text, "en-US", 1, 200L, 0.88f, 1f));
                }
                continue;
            }
            JSONObject json = (JSONObject) item;
            String text = trimOrEmpty(json.optString("text", ""));
            if (text.isEmpty()) continue;
            rows.add(new LearningRegion.SpeechCue(
                    text,
                    json.optString("language", "en-US"),
                    json.optInt("repeat", 1),
                    json.optLong("pauseMs", 240L),
                    (float) json.optDouble("rate", 0.88d),
                    (float) json.optDouble("pitch", 1d)
            ));
        }
        return Collections.unmodifiableList(rows);
    }

    /**
     * Builds an English cue followed by a Chinese one from the study word, each only when its text
     * is non-blank.
     */
    private List<LearningRegion.SpeechCue> defaultSpeech(DrawStudyWord word) {
        if (word == null) return Collections.emptyList();
        List<LearningRegion.SpeechCue> rows = new ArrayList<>();
        String english = trimOrEmpty(word.getEnglishDesc());
        if (!english.isEmpty()) {
            rows.add(new LearningRegion.SpeechCue(english, "en-US", 1, 120L, 1.08f, 1f));
        }
        String chinese = trimOrEmpty(word.getChineseDesc());
        if (!chinese.isEmpty()) {
            rows.add(new LearningRegion.SpeechCue(chinese, "zh-CN", 1, 80L, 1.06f, 1f));
        }
        return rows.isEmpty() ? Collections.emptyList() : Collections.unmodifiableList(rows);
    }

    /**
     * Examples with index 2: ("head", "eye") gives "head_eye", ("head", "") gives "head_region",
     * ("", "eye") gives "eye_region_2", and ("", "") gives "region_2". Only ids without a part
     * include the index, so two generated ids for the same part and word are equal, and the second
     * one is rejected as a duplicate.
     */
    private String buildRegionId(String partId, String word, int index) {
        String part = trimOrEmpty(partId);
        String text = trimOrEmpty(word);
        if (!part.isEmpty() && !text.isEmpty()) return part + "_" + text;
        if (!part.isEmpty()) return part + "_region";
        if (!text.isEmpty()) return text + "_region_" + index;
        return "region_" + index;
    }

    /**
     * Joins the part id, the lowercased enum name and the entry index with underscores; the index
     * keeps ids apart when one part repeats a type.
     */
    private String buildLocalTrackId(String partId, DrawAnimationTrack.Type type, int index) {
        String safePart = trimOrEmpty(partId);
        String safeType = type == null ? "unknown" : type.name().toLowerCase(Locale.US);
        return safePart + "_" + safeType + "_" + index;
    }

    private String buildGlobalTrackId(DrawGlobalAnimationTrack.Type type, int index) {
        String safeType = type == null ? "unknown" : type.name().toLowerCase(Locale.US);
        return "global_" + safeType + "_" + index;
    }

    /**
     * The raw type is normalized, so "Sway-Rotate" and "sway rotate" both match "sway_rotate".
     * Only these three types get default params, and JSON params applied later overwrite them.
     */
    private void applyGlobalDefaults(
            String rawType,
            Map<String, Float> floatParams,
            Map<String, String> stringParams,
            Map<String, Boolean> boolParams
    ) {
        String type = normalizeKey(rawType);
        switch (type) {
            case "sway_rotate":
                putFloatIfAbsent(floatParams, "amplitudeDegrees", 9f);
                putFloatIfAbsent(floatParams, "cycles", 1f);
                break;
            case "pulse_scale":
                putFloatIfAbsent(floatParams, "minScale", 0.90f);
                putFloatIfAbsent(floatParams, "maxScale", 1.13f);
                putFloatIfAbsent(floatParams, "cycles", 1f);
                break;
            case "bounce_y":
                putFloatIfAbsent(floatParams, "amplitudeDp", 30f);
                putFloatIfAbsent(floatParams, "cycles", 1f);
                break;
            default:
                break;
        }
    }

    private void applyLocalDefaults(
            String rawType,
            Map<String, Float> floatParams,
            Map<String, String> stringParams,
            Map<String, Boolean> boolParams
    ) {
        // For bend, anchorMode becomes custom only when both anchorX and anchorY were given as
        // numbers; with one or neither it is attach. Each listed type gets cycles 1 unless the
        // JSON set it.
        String type = normalizeKey(rawType);
        switch (type) {
            case "bend":
                boolean hasCustomAnchorX = floatParams.containsKey("anchorX");
                boolean hasCustomAnchorY = floatParams.containsKey("anchorY");
                if (hasCustomAnchorX && hasCustomAnchorY) {
                    putStringIfAbsent(stringParams, "anchorMode", "custom");
                } else {
                    putStringIfAbsent(stringParams, "anchorMode", "attach");
                }
                putFloatIfAbsent(floatParams, "cycles", 1f);
                break;
            case "swing":
                putStringIfAbsent(stringParams, "pivotMode", "attach");
                putFloatIfAbsent(floatParams, "cycles", 1f);
                break;
            case "pulse":
                putStringIfAbsent(stringParams, "pivotMode", "part");
                putFloatIfAbsent(floatParams, "cycles", 1f);
                break;
            default:
                break;
        }
    }

    /**
     * Three normalized types have fixed durations. Other types use the enum's default raised to at
     * least 1 ms, or DEFAULT_DURATION_MS when the type is null.
     */
    private long defaultGlobalDurationMs(String rawType, DrawGlobalAnimationTrack.Type type) {
        String normalized = normalizeKey(rawType);
        switch (normalized) {
            case "sway_rotate":
                return 2400L;
            case "pulse_scale":
                return 2100L;
            case "bounce_y":
                return 1700L;
            default:
                return type == null ? DEFAULT_DURATION_MS : Math.max(1L, type.getDefaultDurationMs());
        }
    }

    /**
     * Keeps values already parsed from JSON; a null map is ignored.
     */
    private void putFloatIfAbsent(Map<String, Float> params, String key, float value) {
        if (params == null) return;
        if (!params.containsKey(key)) params.put(key, value);
    }

    private void putStringIfAbsent(Map<String, String> params, String key, String value) {
        if (params == null) return;
        if (!params.containsKey(key)) params.put(key, value);
    }

    /**
     * The first point sets a zero-size rect and each later point widens it; an empty list gives an
     * empty rect.
     */
    private RectF boundsOfPoints(List<PointF> points) {
        RectF rect = new RectF();
        boolean first = true;
        for (PointF point : points) {
            if (first) {
                rect.set(point.x, point.y, point.x, point.y);
                first = false;
            } else {
                rect.union(point.x, point.y);
            }
        }
        return rect;
    }

    /**
     * Reads the whole asset as UTF-8 text line by line and adds a newline after each line. As a
     * result, CRLF endings become LF, and a non-empty result always ends with a newline. Both
     * streams close when the block exits, even on an exception.
     */
    private String readAsset(String assetPath) throws Exception {
        String path = trimOrEmpty(assetPath);
        if (path.isEmpty()) throw new IllegalArgumentException("资源路径不能为空");

        StringBuilder builder = new StringBuilder();
        try (InputStream input = appContext.getAssets().open(path);
             BufferedReader reader = new BufferedReader(
                     new InputStreamReader(input, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
        }
        return builder.toString();
    }

    /**
     * Writes eight hex digits with alpha first. %X prints the int as unsigned, so 0xFFFFFFFF gives
     * "#FFFFFFFF", which parseColor reads back as the same value.
     */
    private String toHexColor(int color) {
        return String.format(Locale.US, "#%08X", color);
    }

    /**
     * Trims, lowercases with Locale.US so locale-specific case rules do not apply, and turns
     * hyphens and spaces into underscores.
     */
    private String normalizeKey(String value) {
        return trimOrEmpty(value)
                .toLowerCase(Locale.US)
                .replace('-', '_')
                .replace(' ', '_');
    }

    /**
     * Null and blank compare as equal because both trim to the empty string.
     */
    private boolean equalsTrimmed(String left, String right) {
        return trimOrEmpty(left).equals(trimOrEmpty(right));
    }

    /**
     * Example: clamp(1.5, 0.05, 1) returns 1. A NaN input gives NaN, because Math.min and Math.max
     * pass it through.
     */
    private float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Pairs a drawing with the position its word holds in that drawing's word list while the study
     * index is built.
     */
    private static final class WordIndexEntry {
        final DrawConfigItem drawing;
        final int rank;

        WordIndexEntry(DrawConfigItem drawing, int rank) {
            this.drawing = drawing;
            // Negative ranks are raised to 0, so they tie with the first position.
            this.rank = Math.max(0, rank);
        }
    }
}
