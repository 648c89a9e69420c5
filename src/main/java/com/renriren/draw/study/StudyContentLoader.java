/*
 * Loads handwriting-study content from app assets: a manifest that lists words, a config file for
 * each word, and stroke files for single Chinese characters and English letters. The manifest is
 * parsed lazily into word and asset-path maps, and the word queries also trigger a one-time pass
 * that fills each Chinese character's step range and metadata from its glyph file. getTrajectory
 * reads a word config and either parses the explicit step paths or, in glyph mode, assembles the
 * paths from cached glyph strokes. Chinese glyphs are placed in fixed cells, and English letters
 * are placed along a baseline. The instance is a lazily created singleton whose public methods are
 * synchronized, and reset drops every cache so the next query reloads the manifest.
 */
package com.renriren.draw.study;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.JsonReader;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StudyContentLoader {

    /**
     * Asset path of the word list. It is resolved through AssetManager, so it is relative to the
     * assets root.
     */
    private static final String MANIFEST_PATH = "draw/study/study_manifest.json";
    /**
     * Value of a config's trajectoryMode that selects glyph assembly. The comparison ignores case.
     */
    private static final String GLYPH_TRAJECTORY_MODE = "glyph";
    /**
     * Chinese glyph files are named "u" plus the lowercase hex code point of the character.
     * English files are named by glyphFileName.
     */
    private static final String ZH_GLYPH_DIR = "draw/study/glyphs/zh";
    private static final String EN_GLYPH_DIR = "draw/study/glyphs/en";

    /**
     * Chinese layout puts each character in a 200-unit square, and cells start 240 units apart.
     * Glyph coordinates are read as a square from -208 to 208.
     */
    private static final float CELL_SIZE = 200F;
    private static final float GUIDE_MARGIN = 40F;
    private static final float GLYPH_HALF_SIZE = 208F;

    /**
     * English letters sit in vertical bands. Ascender letters start at 0 and others at 80;
     * descender letters end at 240 and others at 160. The pen moves 180 units per letter and 90
     * units per non-letter.
     */
    private static final float ORIGIN = 0F;
    private static final float BASELINE_OFFSET = 80F;
    private static final float LOWER_LIMIT = 160F;
    private static final float DESCENDER_LIMIT = 240F;
    private static final float ADVANCE_STEP = 180F;
    private static final float SPACE_ADVANCE = 90F;

    /**
     * Volatile so the double-checked read in getInstance sees a fully constructed instance.
     */
    private static volatile StudyContentLoader INSTANCE;

    /**
     * The application context is kept so the long-lived singleton does not hold on to the caller's
     * context.
     */
    private final Context appContext;
    /**
     * Maps wordId to asset path in manifest order. getWordIds returns this key order.
     */
    private final Map<String, String> assetPaths = new LinkedHashMap<>();
    /**
     * Holds the manifest entries until resolveWordCharacters replaces them with resolved copies
     * under the same keys.
     */
    private final Map<String, StudyWord> words = new LinkedHashMap<>();
    /**
     * Keyed by trimmed wordId. Only clearTrajectoryCache and reset empty it.
     */
    private final Map<String, DrawStudyWord> trajectoryCache = new HashMap<>();
    /**
     * Parsed glyph files are kept per Chinese character and per English letter. Failed parses are
     * not stored, so they are retried on the next call.
     */
    private final Map<String, DrawStudyWord.StepSequence> zhGlyphCache = new HashMap<>();
    private final Map<String, DrawStudyWord.StepSequence> enGlyphCache = new HashMap<>();
    /**
     * Also caches the empty result for a missing or broken glyph file, so a failed lookup is not
     * read again.
     */
    private final Map<String, CharacterInfo> charInfoCache = new HashMap<>();
    /**
     * Set only after a full successful manifest parse. A failure leaves it false so the next query
     * retries.
     */
    private boolean loaded;
    /**
     * Becomes true once resolveWordCharacters has rewritten the current words. A fresh manifest
     * load sets it back to false.
     */
    private boolean dirty;

    private StudyContentLoader(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context不能为空");
        }
        appContext = context.getApplicationContext();
    }

    /**
     * Double-checked locking. Only the first caller's context is used, and later arguments are
     * ignored.
     */
    public static StudyContentLoader getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (StudyContentLoader.class) {
                if (INSTANCE == null) {
                    INSTANCE = new StudyContentLoader(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The input is trimmed and must then be exactly one ASCII letter. For example, " a " returns
     * "a", while "ab" or "é" throws.
     */
    static String requireEnglishLetter(String glyph) {
        String normalized = trimOrEmpty(glyph);
        if (normalized.length() != 1 || !isEnglishLetter(normalized.charAt(0))) {
            throw new IllegalArgumentException("非法英文字母Glyph：" + glyph);
        }
        return normalized;
    }

    /**
     * An uppercase letter gets an "upper_" prefix before its lowercase form, so 'B' gives
     * "upper_b.json" and 'b' gives "b.json".
     */
    static String glyphFileName(String glyph) {
        String letter = requireEnglishLetter(glyph);
        char ch = letter.charAt(0);
        if (Character.isUpperCase(ch)) {
            return "upper_" + Character.toLowerCase(ch) + ".json";
        }
        return letter + ".json";
    }

    private static boolean isEnglishLetter(char ch) {
        return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z');
    }

    /**
     * Uppercase letters never count as descenders. Only lowercase g, j, y, p and q do.
     */
    static boolean hasDescender(char ch) {
        if (Character.isUpperCase(ch)) {
            return false;
        }
        char lower = Character.toLowerCase(ch);
        return lower == 'g' || lower == 'j' || lower == 'y' || lower == 'p' || lower == 'q';
    }

    /**
     * Every uppercase letter counts as an ascender. 'j' is both ascender and descender, so its
     * band runs from 0 to 240.
     */
    static boolean hasAscender(char ch) {
        if (Character.isUpperCase(ch)) {
            return true;
        }
        char lower = Character.toLowerCase(ch);
        return lower == 'b' || lower == 'd' || lower == 'h' || lower == 'k' || lower == 'l'
                || lower == 'i' || lower == 'j' || lower == 'f' || lower == 't';
    }

    /**
     * Limits a grade to the range 1 to 7. For example, 0 or a negative value becomes 1, and 9
     * becomes 7.
     */
    private static int clampGrade(int grade) {
        if (grade <= 1) {
            return 1;
        }
        if (grade >= 7) {
            return 7;
        }
        return grade;
    }

    private static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Reads the whole asset as UTF-8 and appends '\n' after every line, including the last one. A
     * missing asset throws from open.
     */
    private String readAssetText(String assetPath) throws Exception {
        StringBuilder builder = new StringBuilder();
        try (InputStream inputStream = appContext.getAssets().open(assetPath);
             BufferedReader reader = new BufferedReader(
                     new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
        }
        return builder.toString();
    }

    @Deprecated
    public synchronized List<String> getAllWordIds() {
        return getWordIds();
    }

    /**
     * Returns a read-only copy of the keys, so later reloads do not change a list already handed
     * out.
     */
    public synchronized List<String> getWordIds() {
        ensureManifestLoaded();
        return Collections.unmodifiableList(new ArrayList<>(assetPaths.keySet()));
    }

    /**
     * A blank id returns null before any loading happens. An unknown id also returns null after
     * the manifest is loaded and resolved.
     */
    public synchronized StudyWord getWord(String wordId) {
        String normalizedWordId = trimOrEmpty(wordId);
        if (normalizedWordId.isEmpty()) {
            return null;
        }
        ensureManifestLoaded();
        resolveWordCharacters();
        return words.get(normalizedWordId);
    }

    /**
     * Returns a snapshot of the resolved words in manifest order.
     */
    public synchronized List<StudyWord> getAllWords() {
        ensureManifestLoaded();
        resolveWordCharacters();
        return Collections.unmodifiableList(new ArrayList<>(words.values()));
    }

    /**
     * Does not need the manifest. It never returns null, and a missing glyph file gives zero
     * counts and an empty radical.
     */
    public synchronized CharacterInfo getCharacterInfo(String character) {
        return loadCharacterInfo(character);
    }

    /**
     * Blank ids throw IllegalArgumentException directly. Failures inside the try block, including
     * an id mismatch, are wrapped in IllegalStateException. A cache hit returns before the
     * manifest is touched.
     */
    public synchronized DrawStudyWord getTrajectory(String wordId) {
        String normalizedWordId = trimOrEmpty(wordId);
        if (normalizedWordId.isEmpty()) {
            throw new IllegalArgumentException("学习单词ID不能为空");
        }
        DrawStudyWord cached = trajectoryCache.get(normalizedWordId);
        if (cached != null) {
            return cached;
        }

        ensureManifestLoaded();
        try {
            String json = loadWordConfig(normalizedWordId);
            DrawStudyWord word = parseWordTrajectory(new JSONObject(json));
            // The config's own wordId must equal the requested id. For example, asking for "cat"
            // and reading a file that says "dog" fails.
            if (!normalizedWordId.equals(word.getWordId())) {
                throw new IllegalArgumentException("文件名和wordId不一致："
                        + normalizedWordId + " != " + word.getWordId());
            }
            trajectoryCache.put(normalizedWordId, word);
            return word;
        } catch (Exception e) {
            throw new IllegalStateException("加载描写配置失败：" + normalizedWordId, e);
        }
    }

    /**
     * Only trajectories are dropped. Glyph caches stay, so glyph-mode words are rebuilt from
     * already parsed glyphs.
     */
    public synchronized void clearTrajectoryCache() {
        trajectoryCache.clear();
    }

    /**
     * Clearing loaded makes the next query re-read the manifest. Clearing dirty makes the
     * characters get resolved again.
     */
    public synchronized void reset() {
        loaded = false;
        dirty = false;
        assetPaths.clear();
        words.clear();
        trajectoryCache.clear();
        zhGlyphCache.clear();
        enGlyphCache.clear();
        charInfoCache.clear();
    }

    /**
     * Entries that are not objects or have a blank wordId are skipped. A duplicate wordId aborts
     * the whole load. On any failure both maps are emptied and loaded stays false.
     */
    private void ensureManifestLoaded() {
        if (loaded) {
            return;
        }
        try {
            String json = readAssetText(MANIFEST_PATH);
            JSONObject root = new JSONObject(json);
            JSONArray wordArray = root.optJSONArray("words");
            if (wordArray == null) {
                throw new IllegalArgumentException("study_manifest.json缺少words");
            }

            // Cleared before filling so a reload never mixes old and new entries.
            assetPaths.clear();
            words.clear();
            for (int i = 0; i < wordArray.length(); i++) {
                JSONObject entry = wordArray.optJSONObject(i);
                if (entry == null) {
                    continue;
                }
                String wordId = trimOrEmpty(entry.optString("wordId", ""));
                if (wordId.isEmpty()) {
                    continue;
                }
                if (assetPaths.containsKey(wordId)) {
                    throw new IllegalArgumentException("重复study wordId：" + wordId);
                }
                String asset = trimOrEmpty(entry.optString("asset", ""));
                if (asset.isEmpty()) {
                    // Default path, so wordId "apple" maps to draw/study/d_w_apple.json.
                    asset = "draw/study/d_w_" + wordId + ".json";
                }
                String chineseText = trimOrEmpty(entry.optString("chineseText", ""));
                String englishText = trimOrEmpty(entry.optString("englishText", wordId));
                int chineseGrade = clampGrade(entry.optInt("grade", 1));
                // A missing englishGrade inherits the already clamped Chinese grade. A missing
                // grade becomes 1.
                int englishGrade = clampGrade(entry.optInt("englishGrade", chineseGrade));
                // Negative counts become 0, and 0 means the count is derived later in
                // resolveWordCharacters.
                int chineseSteps = Math.max(0, entry.optInt("chineseStepCount", 0));
                int englishSteps = Math.max(0, entry.optInt("englishStepCount", 0));
                List<StudyCharacter> characters = parseChineseCharacters(
                        entry.optJSONArray("chineseCharacters"), chineseText, chineseSteps, chineseGrade);
                // The englishGrade is what StudyWord stores as its grade. The index is the array
                // position, so skipped entries leave gaps in the index values.
                StudyWord word = new StudyWord(wordId, chineseText, englishText,
                        chineseSteps, englishSteps, englishGrade, characters, i);
                assetPaths.put(wordId, asset);
                words.put(wordId, word);
            }

            loaded = true;
            // A fresh load leaves the words unresolved, so the next getWord or getAllWords call
            // resolves them.
            dirty = false;
        } catch (Exception e) {
            loaded = false;
            dirty = false;
            assetPaths.clear();
            words.clear();
            throw new IllegalStateException("加载学习词表失败：" + MANIFEST_PATH, e);
        }
    }

    /**
     * For each character, a manifest strokeCount above 0 wins over the glyph's step count, and a
     * glyph grade above 0 wins over the manifest grade. Characters without an explicit step range
     * are laid out one after another from the cursor. For example, two characters of 3 steps each
     * get ranges 0–3 and 3–6, leaving the cursor at 6.
     */
    private void resolveWordCharacters() {
        if (dirty) {
            return;
        }

        Map<String, StudyWord> resolved = new LinkedHashMap<>();
        for (Map.Entry<String, StudyWord> entry : words.entrySet()) {
            StudyWord word = entry.getValue();
            if (word == null) {
                continue;
            }

            List<StudyCharacter> characters = new ArrayList<>();
            int cursor = 0;
            for (StudyCharacter item : word.getCharacters()) {
                if (item == null) {
                    continue;
                }
                // Reads the glyph file or the cache. The result is never null, so the fields below
                // are always present.
                CharacterInfo info = loadCharacterInfo(item.getText());
                int stepCount = item.getStrokeCount() > 0 ? item.getStrokeCount() : info.stepCount;
                int grade = info.grade > 0 ? info.grade : item.getGrade();
                int start = item.getStepCount() > 0 ? item.getStepStart() : cursor;
                int count = item.getStepCount() > 0 ? item.getStepCount() : stepCount;
                characters.add(new StudyCharacter(item.getText(), start, count, grade,
                        stepCount, info.radical, info.pronunciations));
                // Uses max so an explicit range that ends earlier never moves later characters
                // backwards.
                cursor = Math.max(cursor, start + count);
            }

            // A manifest chineseStepCount above 0 wins. Otherwise the end of the last laid-out
            // range is used.
            int chineseSteps = word.getChineseStepCount() > 0 ? word.getChineseStepCount() : cursor;
            // Falls back to the number of ASCII letters, so "ice cream" gives 8.
            int englishSteps = word.getEnglishStepCount() > 0
                    ? word.getEnglishStepCount() : countLetters(word.getEnglishText());
            // word.getGrade already holds the English grade set during manifest parsing.
            resolved.put(entry.getKey(), new StudyWord(word.getWordId(), word.getChineseText(),
                    word.getEnglishText(), chineseSteps, englishSteps, word.getGrade(), characters,
                    word.getIndex()));
        }

        // Replaces the map in place. The LinkedHashMap keeps the manifest order.
        words.clear();
        words.putAll(resolved);
        dirty = true;
    }

    /**
     * An explicit chineseCharacters list is used if it yields any item with non-blank text.
     * strokeCount defaults to the item's stepCount. The range check runs only when both the total
     * and the count are above 0: start 4 with count 3 against total 6 gives 7 > 6, which throws
     * and aborts the manifest load.
     */
    private List<StudyCharacter> parseChineseCharacters(JSONArray array, String chineseText,
                                                        int totalSteps, int defaultGrade) {
        List<StudyCharacter> characters = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                String text = trimOrEmpty(item.optString("text", ""));
                if (text.isEmpty()) {
                    continue;
                }
                int start = Math.max(0, item.optInt("stepStart", 0));
                int count = Math.max(0, item.optInt("stepCount", 0));
                int grade = clampGrade(item.optInt("grade", defaultGrade));
                int strokeCount = Math.max(0, item.optInt("strokeCount", count));
                if (totalSteps > 0 && count > 0 && start + count > totalSteps) {
                    throw new IllegalArgumentException("chineseCharacters步骤范围越界："
                            + text + " start=" + start + " count=" + count + " total=" + totalSteps);
                }
                characters.add(new StudyCharacter(text, start, count, grade, strokeCount,
                        "", Collections.emptyList()));
            }
        }
        if (!characters.isEmpty()) {
            return Collections.unmodifiableList(characters);
        }

        // Without an explicit list, each Han code point in chineseText becomes a character with an
        // empty range. Other characters, such as punctuation or letters, are dropped.
        List<String> chars = splitHanCharacters(chineseText);
        if (chars.isEmpty()) {
            return Collections.emptyList();
        }
        for (String ch : chars) {
            characters.add(new StudyCharacter(ch, 0, 0, defaultGrade, 0,
                    "", Collections.emptyList()));
        }
        return Collections.unmodifiableList(characters);
    }

    /**
     * Steps by code point so a character outside the BMP stays one string instead of two
     * surrogates.
     */
    private List<String> splitHanCharacters(String chineseText) {
        List<String> result = new ArrayList<>();
        String normalized = trimOrEmpty(chineseText);
        if (normalized.isEmpty()) {
            return result;
        }
        for (int i = 0; i < normalized.length(); ) {
            int codePoint = normalized.codePointAt(i);
            if (isHanCodePoint(codePoint)) {
                result.add(new String(Character.toChars(codePoint)));
            }
            i += Character.charCount(codePoint);
        }
        return result;
    }

    /**
     * Any Throwable from the script lookup falls back to checking three BMP ranges only.
     */
    private boolean isHanCodePoint(int codePoint) {
        try {
            return Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN;
        } catch (Throwable ignored) {
            return (codePoint >= 0x3400 && codePoint <= 0x4DBF)
                    || (codePoint >= 0x4E00 && codePoint <= 0x9FFF)
                    || (codePoint >= 0xF900 && codePoint <= 0xFAFF);
        }
    }

    /**
     * Streams the glyph file with JsonReader and keeps only grade, radical, strokeCount,
     * pronunciations and the number of steps. The file name comes from the first code point only,
     * so "中" maps to draw/study/glyphs/zh/u4e2d.json. Success and failure are both cached under
     * the trimmed string.
     */
    private CharacterInfo loadCharacterInfo(String character) {
        String normalized = trimOrEmpty(character);
        if (normalized.isEmpty()) {
            return CharacterInfo.EMPTY;
        }
        CharacterInfo cached = charInfoCache.get(normalized);
        if (cached != null) {
            return cached;
        }

        int strokeCount = 0;
        int stepCount = 0;
        int grade = 0;
        String radical = "";
        List<String> pronunciations = new ArrayList<>();
        String assetPath = ZH_GLYPH_DIR + "/u" + Integer.toHexString(normalized.codePointAt(0))
                .toLowerCase(Locale.US) + ".json";
        try (InputStream inputStream = appContext.getAssets().open(assetPath);
             JsonReader reader = new JsonReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if ("grade".equals(name)) {
                    grade = reader.nextInt();
                } else if ("radical".equals(name)) {
                    radical = trimOrEmpty(reader.nextString());
                } else if ("strokeCount".equals(name)) {
                    strokeCount = Math.max(0, reader.nextInt());
                } else if ("pronunciations".equals(name)) {
                    reader.beginArray();
                    // Blank pronunciations are dropped and repeats are ignored, so the first
                    // occurrence keeps its position.
                    while (reader.hasNext()) {
                        String pronunciation = trimOrEmpty(reader.nextString());
                        if (!pronunciation.isEmpty() && !pronunciations.contains(pronunciation)) {
                            pronunciations.add(pronunciation);
                        }
                    }
                    reader.endArray();
                } else if ("steps".equals(name)) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each step is skipped whole. Only the count matters here, so paths are
                        // not parsed.
                        reader.skipValue();
                        stepCount++;
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } catch (Exception ignored) {
            // A missing or damaged glyph file yields empty metadata.
            strokeCount = 0;
            radical = "";
            stepCount = 0;
            grade = 0;
            pronunciations.clear();
        }
        // The declared stroke count wins; otherwise the number of steps is used.
        int totalSteps = strokeCount <= 0 ? stepCount : strokeCount;
        // A grade of 0 means unknown, and resolveWordCharacters then keeps the manifest grade.
        CharacterInfo info = new CharacterInfo(totalSteps, grade, radical, pronunciations);
        charInfoCache.put(normalized, info);
        return info;
    }

    /**
     * Tries the manifest asset first, then draw/study/<id>.json, then draw/study/words/<id>.json.
     * For "cat", the default order is d_w_cat.json, cat.json, then words/cat.json. If all three
     * fail, the last attempt's exception is rethrown.
     */
    private String loadWordConfig(String wordId) throws Exception {
        ensureManifestLoaded();
        String assetPath = assetPaths.get(wordId);
        Exception lastException = null;
        if (assetPath != null && !assetPath.isEmpty()) {
            try {
                return readAssetText(assetPath);
            } catch (Exception e) {
                lastException = e;
            }
        }

        String[] fallbacks = {
                "draw/study/" + wordId + ".json",
                "draw/study/words/" + wordId + ".json"
        };
        for (String fallback : fallbacks) {
            try {
                return readAssetText(fallback);
            } catch (Exception e) {
                lastException = e;
            }
        }
        throw lastException == null ? new IllegalStateException("找不到学习配置：" + wordId) : lastException;
    }

    /**
     * schemaVersion is at least 1, and wordId is required because getString throws when it is
     * absent. Glyph mode ignores any chinese or english objects and builds both sides from the
     * text. Otherwise both objects must be present.
     */
    private DrawStudyWord parseWordTrajectory(JSONObject root) throws Exception {
        int schemaVersion = Math.max(1, root.optInt("schemaVersion", 1));
        String wordId = trimOrEmpty(root.getString("wordId"));
        String chineseText = trimOrEmpty(root.optString("chineseText", ""));
        String englishText = trimOrEmpty(root.optString("englishText", wordId));
        String mode = trimOrEmpty(root.optString("trajectoryMode", ""));
        if (GLYPH_TRAJECTORY_MODE.equalsIgnoreCase(mode)) {
            DrawStudyWord.StepSequence chinese = buildChineseTrajectory(chineseText);
            DrawStudyWord.StepSequence english = buildEnglishTrajectory(englishText);
            return new DrawStudyWord(schemaVersion, wordId, chineseText, englishText, chinese, english);
        }

        JSONObject chinese = root.optJSONObject("chinese");
        JSONObject english = root.optJSONObject("english");
        if (chinese == null) {
            throw new IllegalArgumentException("缺少chinese配置：" + wordId);
        }
        if (english == null) {
            throw new IllegalArgumentException("缺少english配置：" + wordId);
        }
        return new DrawStudyWord(schemaVersion, wordId, chineseText, englishText,
                parseSideTrajectory(chinese), parseSideTrajectory(english));
    }

    /**
     * A side must have at least one step, otherwise it throws.
     */
    private DrawStudyWord.StepSequence parseSideTrajectory(JSONObject sideRoot) throws Exception {
        JSONArray stepArray = sideRoot.optJSONArray("steps");
        if (stepArray == null || stepArray.length() == 0) {
            throw new IllegalArgumentException("描写步骤不能为空");
        }
        return new DrawStudyWord.StepSequence(parseStrokes(stepArray));
    }

    /**
     * The cell index i counts every code point, so a skipped non-Han character leaves an empty
     * cell. In "a中", 中 lands in cell 1 with left edge 240. Step ids are renumbered from 0 across
     * the whole word. Bounds are recomputed from the moved path, ignoring any bounds in the glyph
     * file. A missing glyph file throws here, unlike in loadCharacterInfo.
     */
    private DrawStudyWord.StepSequence buildChineseTrajectory(String text) throws Exception {
        List<String> codePoints = splitCodePoints(text);
        List<DrawStudyWord.WritingStep> steps = new ArrayList<>();
        int globalStepId = 0;
        for (int i = 0; i < codePoints.size(); i++) {
            String character = codePoints.get(i);
            if (character.isEmpty() || !isHanCodePoint(character.codePointAt(0))) {
                continue;
            }
            DrawStudyWord.StepSequence source = loadChineseGlyph(character);
            RectF source0 = new RectF(ORIGIN - GLYPH_HALF_SIZE, ORIGIN - GLYPH_HALF_SIZE,
                    ORIGIN + GLYPH_HALF_SIZE, ORIGIN + GLYPH_HALF_SIZE);
            float left = i * (CELL_SIZE + GUIDE_MARGIN);
            RectF target = new RectF(left, 0F, left + CELL_SIZE, CELL_SIZE);
            Matrix matrix = new Matrix();
            // CENTER with equal squares scales by 200/416 ≈ 0.48, so glyph point (0,0) lands at
            // the cell centre (left + 100, 100).
            matrix.setRectToRect(source0, target, Matrix.ScaleToFit.CENTER);

            for (int originalIndex = 0; originalIndex < source.getStepCount(); originalIndex++) {
                DrawStudyWord.WritingStep originalStep = source.getStep(originalIndex);
                if (originalStep == null) {
                    continue;
                }
                Path transformedPath = new Path();
                originalStep.getPath().transform(matrix, transformedPath);
                RectF bounds = new RectF();
                transformedPath.computeBounds(bounds, true);
                steps.add(new DrawStudyWord.WritingStep(globalStepId, i,
                        originalStep.getDescription(), bounds, transformedPath));
                globalStepId++;
            }
        }
        if (steps.isEmpty()) {
            throw new IllegalArgumentException("中文公共轨迹为空：" + text);
        }
        return new DrawStudyWord.StepSequence(steps);
    }

    /**
     * Every character that is not an ASCII letter advances the pen by 90. Each letter merges all
     * of its glyph strokes into one step, described by the letter itself and scaled so its ink
     * height fills the band. For example, a first 'a' with ink 100 units tall gets scale 80/100 =
     * 0.8, its centre sits at x = 90, and the next letter centres at 270. charIndex counts
     * positions in the trimmed text, spaces included.
     */
    private DrawStudyWord.StepSequence buildEnglishTrajectory(String text) throws Exception {
        String normalized = trimOrEmpty(text);
        List<DrawStudyWord.WritingStep> steps = new ArrayList<>();
        int globalStepId = 0;
        float penX = ORIGIN;
        for (int charIndex = 0; charIndex < normalized.length(); charIndex++) {
            char ch = normalized.charAt(charIndex);
            if (Character.isWhitespace(ch) || !isEnglishLetter(ch)) {
                penX += SPACE_ADVANCE;
                continue;
            }

            DrawStudyWord.StepSequence source = loadEnglishGlyph(String.valueOf(ch));
            Path sourcePath = toPath(source);
            RectF bounds = new RectF();
            sourcePath.computeBounds(bounds, true);
            RectF ink = ensureMinSize(bounds);

            boolean ascender = hasAscender(ch);
            boolean descender = hasDescender(ch);
            float top = ascender ? ORIGIN : BASELINE_OFFSET;
            float bottom = descender ? DESCENDER_LIMIT : LOWER_LIMIT;
            // ensureMinSize already keeps the height at 1 or more. The max adds a second guard
            // against dividing by zero.
            float scale = (bottom - top) / Math.max(1F, ink.height());
            // Chosen so the scaled ink centre lands at penX + 90 and the scaled ink top lands on
            // the band top.
            float dx = SPACE_ADVANCE + penX - ink.centerX() * scale;
            float dy = top - ink.top * scale;

            Matrix matrix = new Matrix();
            // A row-major affine matrix: uniform scale followed by translation by (dx, dy).
            matrix.setValues(new float[]{scale, 0F, dx, 0F, scale, dy, 0F, 0F, 1F});
            Path transformedPath = new Path();
            sourcePath.transform(matrix, transformedPath);
            RectF transformedBounds = new RectF();
            transformedPath.computeBounds(transformedBounds, true);
            steps.add(new DrawStudyWord.WritingStep(globalStepId, charIndex, String.valueOf(ch),
                    transformedBounds, transformedPath));
            globalStepId++;
            penX += ADVANCE_STEP;
        }
        if (steps.isEmpty()) {
            throw new IllegalArgumentException("英文公共轨迹为空：" + text);
        }
        return new DrawStudyWord.StepSequence(steps);
    }

    /**
     * Widens a flat extent to 1 unit around its centre. For example, a vertical stroke at x = 50
     * becomes 49.5 to 50.5, so the centre is unchanged. A null source becomes a 1×1 box around the
     * origin.
     */
    private RectF ensureMinSize(RectF source) {
        RectF result = source == null ? new RectF() : new RectF(source);
        if (result.width() < 1F) {
            float center = result.centerX();
            result.left = center - 0.5F;
            result.right = center + 0.5F;
        }
        if (result.height() < 1F) {
            float center = result.centerY();
            result.top = center - 0.5F;
            result.bottom = center + 0.5F;
        }
        return result;
    }

    /**
     * Joins the step paths without any offset. Null steps are skipped, and a null sequence gives
     * an empty path.
     */
    private Path toPath(DrawStudyWord.StepSequence sequence) {
        Path path = new Path();
        if (sequence == null) {
            return path;
        }
        for (DrawStudyWord.WritingStep step : sequence.getSteps()) {
            if (step == null) {
                continue;
            }
            path.addPath(step.getPath());
        }
        return path;
    }

    /**
     * Cached by the string passed in, while the file name uses only its first code point.
     */
    private DrawStudyWord.StepSequence loadChineseGlyph(String character) throws Exception {
        DrawStudyWord.StepSequence cached = zhGlyphCache.get(character);
        if (cached != null) {
            return cached;
        }
        String assetPath = ZH_GLYPH_DIR + "/u"
                + Integer.toHexString(character.codePointAt(0)).toLowerCase(Locale.US) + ".json";
        DrawStudyWord.StepSequence parsed = parseGlyphFile(assetPath, character);
        zhGlyphCache.put(character, parsed);
        return parsed;
    }

    /**
     * The cache key is case-sensitive, so 'A' and 'a' are separate entries with separate files.
     */
    private DrawStudyWord.StepSequence loadEnglishGlyph(String letterGlyph) throws Exception {
        String normalized = requireEnglishLetter(letterGlyph);
        DrawStudyWord.StepSequence cached = enGlyphCache.get(normalized);
        if (cached != null) {
            return cached;
        }
        String assetPath = EN_GLYPH_DIR + "/" + glyphFileName(normalized);
        DrawStudyWord.StepSequence parsed = parseGlyphFile(assetPath, normalized);
        enGlyphCache.put(normalized, parsed);
        return parsed;
    }

    /**
     * The file's "glyph" field must equal the expected text, so a file holding another character
     * is rejected. At least one step is required.
     */
    private DrawStudyWord.StepSequence parseGlyphFile(String assetPath,
                                                      String expectedGlyph) throws Exception {
        String json = readAssetText(assetPath);
        JSONObject root = new JSONObject(json);
        String glyph = trimOrEmpty(root.optString("glyph", ""));
        if (!glyph.equals(expectedGlyph)) {
            throw new IllegalArgumentException("Glyph文件内容不匹配："
                    + assetPath + " expected=" + expectedGlyph + " actual=" + glyph);
        }
        JSONArray steps = root.optJSONArray("steps");
        if (steps == null || steps.length() == 0) {
            throw new IllegalArgumentException("Glyph没有steps：" + assetPath);
        }
        return new DrawStudyWord.StepSequence(parseStrokes(steps));
    }

    /**
     * A step id defaults to its array index, and any repeated id throws. For example, [{id:1},{}]
     * throws because the second step defaults to 1. voiceText falls back to a 1-based prompt.
     * "path" is required, while "bounds" may be absent and then stays null.
     */
    private List<DrawStudyWord.WritingStep> parseStrokes(JSONArray stepArray) throws Exception {
        if (stepArray == null || stepArray.length() == 0) {
            throw new IllegalArgumentException("描写步骤不能为空");
        }
        List<DrawStudyWord.WritingStep> strokes = new ArrayList<>();
        Set<Integer> seenStrokeIds = new HashSet<>();
        for (int i = 0; i < stepArray.length(); i++) {
            JSONObject stepRoot = stepArray.getJSONObject(i);
            int stepId = stepRoot.optInt("id", i);
            if (!seenStrokeIds.add(stepId)) {
                throw new IllegalArgumentException("重复的描写步骤ID：" + stepId);
            }
            String voiceText = trimOrEmpty(stepRoot.optString("voiceText", ""));
            if (voiceText.isEmpty()) {
                voiceText = "第" + (i + 1) + "步，请沿着虚线描写。";
            }
            Path trajectoryPath = parsePath(stepRoot.getJSONArray("path"));
            RectF bounds = parseBounds(stepRoot.optJSONArray("bounds"));
            strokes.add(new DrawStudyWord.WritingStep(stepId, voiceText, bounds, trajectoryPath));
        }
        return Collections.unmodifiableList(strokes);
    }

    /**
     * Unlike splitHanCharacters, this keeps every code point, spaces included, so cell positions
     * match text positions.
     */
    private List<String> splitCodePoints(String text) {
        List<String> result = new ArrayList<>();
        String normalized = trimOrEmpty(text);
        for (int i = 0; i < normalized.length();) {
            int codePoint = normalized.codePointAt(i);
            result.add(new String(Character.toChars(codePoint)));
            i += Character.charCount(codePoint);
        }
        return result;
    }

    /**
     * Reads [left, top, right, bottom] and swaps reversed edges. For example, [10, 50, 0, 20]
     * becomes (0, 20, 10, 50). Fewer than 4 values gives null, and a non-numeric value reads as 0.
     */
    private RectF parseBounds(JSONArray array) {
        if (array == null || array.length() < 4) {
            return null;
        }
        float left = readFloat(array, 0);
        float top = readFloat(array, 1);
        float right = readFloat(array, 2);
        float bottom = readFloat(array, 3);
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
     * Each command is an array whose first element is a letter, matched case-insensitively,
     * followed by absolute coordinates. currentX and currentY track the pen for zero-length line
     * detection. Empty command arrays are skipped, and an unknown letter throws.
     */
    private Path parsePath(JSONArray pathArray) throws Exception {
        if (pathArray == null || pathArray.length() == 0) {
            throw new IllegalArgumentException("描写轨迹不能为空");
        }
        Path path = new Path();
        float currentX = 0F;
        float currentY = 0F;
        boolean currentHasEndPoint = false;
        for (int i = 0; i < pathArray.length(); i++) {
            JSONArray command = pathArray.getJSONArray(i);
            if (command.length() == 0) {
                continue;
            }
            String type = trimOrEmpty(command.getString(0)).toUpperCase(Locale.US);
            switch (type) {
                case "M":
                    checkCommandArgs(command, 3);
                    currentX = readFloat(command, 1);
                    currentY = readFloat(command, 2);
                    path.moveTo(currentX, currentY);
                    currentHasEndPoint = true;
                    break;
                case "L":
                    checkCommandArgs(command, 3);
                    float endX = readFloat(command, 1);
                    float endY = readFloat(command, 2);
                    // The stretch applies only after a point exists. For example, ["M",10,10]
                    // followed by ["L",10,10] draws to (11,10), and later commands continue from
                    // there.
                    if (currentHasEndPoint
                            && Math.abs(endX - currentX) < 0.0001F
                            && Math.abs(endY - currentY) < 0.0001F) {
                        // A zero-length line is stretched by one unit so it still renders.
                        currentX = endX + 1F;
                        currentY = endY;
                        path.lineTo(currentX, currentY);
                    } else {
                        currentX = endX;
                        currentY = endY;
                        path.lineTo(currentX, currentY);
                    }
                    currentHasEndPoint = true;
                    break;
                case "C":
                    checkCommandArgs(command, 7);
                    // Arguments are two control points and then the end point. The assignments
                    // inside the call update the tracked pen position.
                    path.cubicTo(readFloat(command, 1), readFloat(command, 2),
                            readFloat(command, 3), readFloat(command, 4),
                            currentX = readFloat(command, 5), currentY = readFloat(command, 6));
                    currentHasEndPoint = true;
                    break;
                case "Q":
                    checkCommandArgs(command, 5);
                    path.quadTo(readFloat(command, 1), readFloat(command, 2),
                            currentX = readFloat(command, 3), currentY = readFloat(command, 4));
                    currentHasEndPoint = true;
                    break;
                case "Z":
                    path.close();
                    break;
                default:
                    throw new IllegalArgumentException("不支持的轨迹命令：" + type);
            }
        }
        // A path made only of "M" commands has no lines or curves, so it counts as empty and
        // throws.
        if (path.isEmpty()) {
            throw new IllegalArgumentException("描写轨迹解析结果为空");
        }
        return path;
    }

    /**
     * Counts ASCII letters only, so "Café" gives 3.
     */
    private int countLetters(String text) {
        int count = 0;
        String normalized = trimOrEmpty(text);
        for (int i = 0; i < normalized.length();) {
            int codePoint = normalized.codePointAt(i);
            if ((codePoint >= 'a' && codePoint <= 'z') || (codePoint >= 'A' && codePoint <= 'Z')) {
                count++;
            }
            i += Character.charCount(codePoint);
        }
        return count;
    }

    /**
     * The required length includes the command letter itself, so "M" needs 3 elements.
     */
    private void checkCommandArgs(JSONArray command, int requiredLength) {
        if (command.length() < requiredLength) {
            throw new IllegalArgumentException("轨迹命令参数不足：" + command);
        }
    }

    /**
     * Missing or non-numeric entries read as 0 instead of throwing.
     */
    private float readFloat(JSONArray array, int index) {
        return (float) array.optDouble(index, 0D);
    }

    /**
     * An immutable word record whose constructor trims texts, floors counts and the index at 0,
     * and clamps grade to 1–7. The loader passes the English grade as grade.
     */
    public static final class StudyWord {

        private final String wordId;
        private final String chineseText;
        private final String englishText;
        private final int chineseStepCount;
        private final int englishStepCount;
        private final int grade;
        private final List<StudyCharacter> characters;
        private final int index;

        private StudyWord(String wordId, String chineseText, String englishText,
                          int chineseStepCount, int englishStepCount, int grade,
                          List<StudyCharacter> characters, int index) {
            this.wordId = trimOrEmpty(wordId);
            this.chineseText = trimOrEmpty(chineseText);
            this.englishText = trimOrEmpty(englishText);
            this.chineseStepCount = Math.max(0, chineseStepCount);
            this.englishStepCount = Math.max(0, englishStepCount);
            this.grade = clampGrade(grade);
            // Copies the list so later changes to the caller's list cannot reach this record. A
            // null list becomes empty.
            this.characters = Collections.unmodifiableList(new ArrayList<>(
                    characters == null ? Collections.emptyList() : characters));
            this.index = Math.max(0, index);
        }

        public String getWordId() {
            return wordId;
        }

        public String getChineseText() {
            return chineseText;
        }

        public String getEnglishText() {
            return englishText;
        }

        public int getChineseStepCount() {
            return chineseStepCount;
        }

        public int getEnglishStepCount() {
            return englishStepCount;
        }

        public int getGrade() {
            return grade;
        }

        public List<StudyCharacter> getCharacters() {
            return characters;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * An immutable character record. stepStart and stepCount locate its steps in the word's
     * Chinese sequence, and a count of 0 means no range has been assigned yet. The grade is
     * clamped to 1–7, and counts are floored at 0.
     */
    public static final class StudyCharacter {

        private final String text;
        private final int stepStart;
        private final int stepCount;
        private final int grade;
        private final int strokeCount;
        private final String radical;
        private final List<String> pronunciations;

        private StudyCharacter(String text, int stepStart, int stepCount, int grade,
                               int strokeCount, String radical,
                               List<String> pronunciations) {
            this.text = trimOrEmpty(text);
            this.stepStart = Math.max(0, stepStart);
            this.stepCount = Math.max(0, stepCount);
            this.grade = clampGrade(grade);
            this.strokeCount = Math.max(0, strokeCount);
            this.radical = trimOrEmpty(radical);
            this.pronunciations = Collections.unmodifiableList(new ArrayList<>(
                    pronunciations == null ? Collections.emptyList() : pronunciations));
        }

        public String getText() {
            return text;
        }

        public int getStrokeCount() {
            return strokeCount;
        }

        public int getGrade() {
            return grade;
        }

        public List<String> getPronunciations() {
            return pronunciations;
        }

        public String getRadical() {
            return radical;
        }

        public int getStepCount() {
            return stepCount;
        }

        public int getStepStart() {
            return stepStart;
        }
    }

    /**
     * Glyph metadata for one character. Unlike StudyCharacter, grade is not clamped, so 0 still
     * means unknown. stepCount is the stroke count if declared, otherwise the number of steps.
     */
    public static final class CharacterInfo {
        /**
         * Returned for blank input. It is not stored in the cache.
         */
        static final CharacterInfo EMPTY = new CharacterInfo(0, 0, "", Collections.emptyList());

        final int stepCount;
        final int grade;
        final String radical;
        final List<String> pronunciations;

        CharacterInfo(int stepCount, int grade, String radical, List<String> pronunciations) {
            this.stepCount = Math.max(0, stepCount);
            this.grade = grade;
            this.radical = trimOrEmpty(radical);
            this.pronunciations = Collections.unmodifiableList(new ArrayList<>(
                    pronunciations == null ? Collections.emptyList() : pronunciations));
        }

        public int getGrade() {
            return grade;
        }
        public List<String> getPronunciations() {
            return pronunciations;
        }
        public String getRadical() {
            return radical;
        }
        public int getStepCount() {
            return stepCount;
        }
    }
}
