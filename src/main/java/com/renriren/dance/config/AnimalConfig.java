/*
 * Parses one animal's JSON entry into public fields: identity, status texts, flags, stage info,
 * preview colors, and paths to its animal, motion, face, profile and voice assets. The folder is
 * set first because every parsed path is re-rooted under it. Explicit JSON paths win, and blank
 * ones are filled from the key by folder convention, with a "paint_" file prefix in "melrevex".
 * templatePath and danceSpecPath are kept equal to animalAssetPath and profilePath. The getters
 * normalize paths again on each call, so path fields changed after parsing are still re-rooted.
 */
package com.renriren.dance.config;

import android.graphics.Color;

import org.json.JSONObject;

/**
 * JSON 驱动的动物配置对象。
 * 同一套 JSON 规则同时服务于：
 * 1）普通模式 assets/dance/*
 * 2）涂色模式 assets/melrevex/*
 */
public final class AnimalConfig {

    /**
     * Apart from "assets/" and "main/assets/", these are the only prefixes that path normalization
     * strips; any other folder value is kept whole as the root.
     */
    private static final String DEFAULT_FOLDER = "dance";
    private static final String PAINT_FOLDER = "melrevex";

    /**
     * Must be positive for isValid; it is read from "id", with 0 when the key is absent.
     */
    public int animalId;
    /**
     * Trimmed and lower-cased when parsed. An empty key skips default asset resolution and fails
     * isValid.
     */
    public String animalKey;
    public String displayName;
    public String englishName;
    public String idleStatus;
    public String savedStatus;
    public boolean isNew;
    public boolean enabled;
    public int sortOrder;

    /**
     * 所属资源目录：dance 或 melrevex。
     */
    private String folder = DEFAULT_FOLDER;

    /**
     * 动物资源路径：animals/*.json。
     */
    public String animalAssetPath;

    /**
     * 动作配置资源路径：motions/*_motion.json。
     */
    public String motionPath;

    /**
     * 脸部配置资源路径：faces/*_face.json。
     */
    public String facePath;

    /**
     * 动作规则配置资源路径：profiles/*_profile.json。
     */
    public String profilePath;

    /** 语音配置资源路径：voices/*_voice.json。 */
    public String voicePath;


    /**
     * 分别与 animalAssetPath / profilePath 保持一致。
     */
    public String templatePath;
    /**
     * Copy of profilePath, refreshed after defaults are filled; getProfilePath reads it only when
     * profilePath is blank.
     */
    public String danceSpecPath;
    /**
     * Lower-cased like animalKey; hasStage is true when it is non-empty.
     */
    public String stageKey;
    /**
     * Only trimmed, keeping its case, and taken from "stageClassName" or else "stageClass".
     */
    public String stageClassName;
    public boolean supportsStand;
    public boolean supportsSmallAnimal;
    public boolean supportsMusic;

    /**
     * 预览配色，缺省时使用内置默认色。
     */
    public int mainColor;
    /**
     * Like mainColor, each color comes from its "preview...Color" JSON key. Its fallback must
     * match the literal in resetDefaults, or a null root and a missing key would give different
     * colors.
     */
    public int footColor;
    public int noseColor;
    public int wingColor;
    public int finColor;
    public int hornColor;
    public int hairColor;
    public int spotColor;
    public int earColor;
    public int bellyColor;
    public int shellColor;
    public int whiskerColor;

    /**
     * 默认脸部朝向，缺省为 1。
     */
    public float defaultFaceDirection;

    /**
     * 原始资源是否按“面向左”绘制。
     */
    public boolean originalFaceLeft;

    /**
     * Uses the "dance" folder, so paths land under "dance/" and default file names get no "paint_"
     * prefix.
     */
    public static AnimalConfig fromJson(JSONObject root) {
        return fromJsonInFolder(root, DEFAULT_FOLDER);
    }

    public static AnimalConfig fromJsonInFolder(JSONObject root, String folder) {
        AnimalConfig config = new AnimalConfig();
        // Must come before any path parsing, because normalizeAssetPath roots paths under this
        // folder; "/assets/melrevex/" is stored as "melrevex".
        config.folder = normalizeFolder(folder);
        // A null root returns defaults with blank paths. resolveDefaultAssets is not run, since
        // the key would be empty anyway.
        if (root == null) {
            config.resetDefaults();
            return config;
        }

        config.animalId = root.optInt("id", 0);
        config.animalKey = normalizeKey(root.optString("key", ""));
        config.displayName = trimOrEmpty(root.optString("name", ""));
        config.englishName = trimOrEmpty(root.optString("englishName", ""));
        // These default texts must match those in resetDefaults and in getIdleStatus and
        // getSavedStatus.
        config.idleStatus = trimOrEmpty(root.optString("statusIdle", "等你来画"));
        config.savedStatus = trimOrEmpty(root.optString("statusSaved", "上次作品"));
        config.isNew = root.optBoolean("isNew", false);
        config.enabled = root.optBoolean("enabled", true);
        config.sortOrder = root.optInt("sort", 0);

        // "animalAsset" wins over "templateAsset". If both are blank the result is "", which
        // resolveDefaultAssets then fills from the key.
        config.animalAssetPath = config.normalizeAssetPath(firstNonEmpty(
                root.optString("animalAsset", ""),
                root.optString("templateAsset", "")
        ));
        config.motionPath = config.normalizeAssetPath(root.optString("motionAsset", ""));
        config.facePath = config.normalizeAssetPath(root.optString("faceAsset", ""));
        // "profileAsset" wins over "danceSpecAsset", with the same fill from the key when both are
        // blank.
        config.profilePath = config.normalizeAssetPath(firstNonEmpty(
                root.optString("profileAsset", ""),
                root.optString("danceSpecAsset", "")
        ));
        config.voicePath = config.normalizeAssetPath(root.optString("voiceAsset", ""));

        // These copies may still be blank here; resolveDefaultAssets copies them again after
        // filling the originals.
        config.templatePath = config.animalAssetPath;
        config.danceSpecPath = config.profilePath;
        config.stageKey = normalizeKey(root.optString("stageKey", ""));
        // Unlike the asset fields, this is not path-normalized, so dots or slashes in a class name
        // pass through untouched.
        config.stageClassName = firstNonEmpty(
                root.optString("stageClassName", ""),
                root.optString("stageClass", "")
        );
        config.defaultFaceDirection = (float) root.optDouble("defaultFaceDirection", 1.0);
        config.originalFaceLeft = root.optBoolean("originalFaceLeft", false);
        // The JSON keys ("supportStand" and the rest) differ from the field names; an absent key
        // means supported.
        config.supportsStand = root.optBoolean("supportStand", true);
        config.supportsSmallAnimal = root.optBoolean("supportSmallAnimal", true);
        config.supportsMusic = root.optBoolean("supportMusic", true);

        config.mainColor = parseColor(root.optString("previewMainColor", ""), 0xFFFFC83D);
        config.footColor = parseColor(root.optString("previewFootColor", ""), 0xFFFF8A1C);
        config.noseColor = parseColor(root.optString("previewNoseColor", ""), 0xFFFF7A1A);
        config.wingColor = parseColor(root.optString("previewWingColor", ""), 0xFFFFB300);
        config.finColor = parseColor(root.optString("previewFinColor", ""), 0xFF42A5F5);
        config.hornColor = parseColor(root.optString("previewHornColor", ""), 0xFF8D6E63);
        config.hairColor = parseColor(root.optString("previewHairColor", ""), 0xFFFF7043);
        config.spotColor = parseColor(root.optString("previewSpotColor", ""), 0xFF3A2A1A);
        config.earColor = parseColor(root.optString("previewEarColor", ""), 0xFFFFD7C2);
        config.bellyColor = parseColor(root.optString("previewBellyColor", ""), 0xFFFFCC80);
        config.shellColor = parseColor(root.optString("previewShellColor", ""), 0xFF8BC34A);
        config.whiskerColor = parseColor(root.optString("previewWhiskerColor", ""), 0xFF5D4037);
        // Defaults are filled first, and then all seven paths are normalized. Paths built by
        // resolvePath already start with the folder, and for "dance" or "melrevex" they come out
        // unchanged.
        config.resolveDefaultAssets();
        config.normalizeAssetPaths();
        return config;
    }

    /**
     * Used only for a null root. Each value must stay in step with the fallbacks in
     * fromJsonInFolder.
     */
    private void resetDefaults() {
        animalId = 0;
        animalKey = "";
        displayName = "";
        englishName = "";
        idleStatus = "等你来画";
        savedStatus = "上次作品";
        isNew = false;
        enabled = true;
        sortOrder = 0;
        animalAssetPath = "";
        motionPath = "";
        facePath = "";
        profilePath = "";
        voicePath = "";
        templatePath = "";
        danceSpecPath = "";
        stageKey = "";
        stageClassName = "";
        supportsStand = true;
        supportsSmallAnimal = true;
        supportsMusic = true;
        defaultFaceDirection = 1f;
        originalFaceLeft = false;
        mainColor = 0xFFFFC83D;
        footColor = 0xFFFF8A1C;
        noseColor = 0xFFFF7A1A;
        wingColor = 0xFFFFB300;
        finColor = 0xFF42A5F5;
        hornColor = 0xFF8D6E63;
        hairColor = 0xFFFF7043;
        spotColor = 0xFF3A2A1A;
        earColor = 0xFFFFD7C2;
        bellyColor = 0xFFFFCC80;
        shellColor = 0xFF8BC34A;
        whiskerColor = 0xFF5D4037;
    }

    /**
     * 通用动物根据 key 按约定补齐独立配置资源路径。
     * JSON 显式写的字段优先；省略时按 dance/* 或 melrevex/* 默认目录补齐。
     */
    private void resolveDefaultAssets() {
        // With no key there is nothing to derive names from, so blank paths stay "".
        if (animalKey == null || animalKey.length() <= 0) {
            return;
        }
        // Example: key "lion" in "melrevex" gives "melrevex/motions/paint_lion_motion.json".
        // In "dance" it gives "dance/motions/lion_motion.json".
        String safeKey = getBaseFileName();
        if (isBlank(animalAssetPath)) {
            animalAssetPath = resolvePath("animals/" + safeKey + ".json");
        }
        // Re-synced here because animalAssetPath may have just been filled.
        templatePath = animalAssetPath;
        if (isBlank(motionPath)) {
            motionPath = resolvePath("motions/" + safeKey + "_motion.json");
        }
        if (isBlank(facePath)) {
            facePath = resolvePath("faces/" + safeKey + "_face.json");
        }
        if (isBlank(profilePath)) {
            profilePath = resolvePath("profiles/" + safeKey + "_profile.json");
        }
        // Re-synced for the same reason after a profilePath fill.
        danceSpecPath = profilePath;
        if (isBlank(voicePath)) {
            voicePath = resolvePath("voices/" + safeKey + "_voice.json");
        }
    }

    /**
     * 统一规范化以 dance/ 或 melrevex 为根目录的相对资源路径。
     */
    private String resolvePath(String relativePath) {
        // Example: "animals/lion.json" in folder "dance" gives "dance/animals/lion.json"; a blank
        // relative path gives the folder alone.
        String root = normalizeFolder(folder);
        String clean = normalizeSlashes(relativePath);
        return clean.length() <= 0 ? root : root + "/" + clean;
    }

    private String getBaseFileName() {
        String base = normalizeKey(animalKey);
        // Outside the paint folder the normalized key is used as is, even if it already starts
        // with "paint_".
        if (!isPaintFolder()) {
            return base;
        }
        // JSON key 对普通模式是 lion，对涂色模式默认是 paint_lion。
        return base.startsWith("paint_") ? base : "paint_" + base;
    }

    private boolean isPaintFolder() {
        // Normalizing first lets values like "/assets/melrevex/" count as the paint folder.
        String normalized = normalizeFolder(folder);
        // Also matches nested folders such as "x/melrevex".
        return PAINT_FOLDER.equals(normalized) || normalized.endsWith("/" + PAINT_FOLDER);
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().length() <= 0;
    }

    /**
     * Whitespace-only strings count as missing, and the chosen value comes back trimmed; if both
     * are blank the result is "".
     */
    private static String firstNonEmpty(String a, String b) {
        if (a != null && a.trim().length() > 0) {
            return a.trim();
        }
        if (b != null && b.trim().length() > 0) {
            return b.trim();
        }
        return "";
    }

    private static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    private static String normalizeKey(String value) {
        return value == null ? "" : value.trim().toLowerCase();
    }

    /**
     * Example: " \a\b/ " gives "a/b". Only leading and trailing slashes are removed; repeated
     * inner slashes stay.
     */
    private static String normalizeSlashes(String value) {
        String str = value == null ? "" : value.trim().replace("\\", "/");
        while (str.startsWith("/")) {
            str = str.substring(1);
        }
        while (str.endsWith("/")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * 把 JSON 中可能出现的 assets 绝对式路径或目录式路径统一成相对 assets 的风格。
     * 例如：assets/dance/animals/lion.json -> dance/animals/lion.json。
     */
    private void normalizeAssetPaths() {
        animalAssetPath = normalizeAssetPath(animalAssetPath);
        templatePath = normalizeAssetPath(templatePath);
        motionPath = normalizeAssetPath(motionPath);
        facePath = normalizeAssetPath(facePath);
        profilePath = normalizeAssetPath(profilePath);
        danceSpecPath = normalizeAssetPath(danceSpecPath);
        voicePath = normalizeAssetPath(voicePath);
    }

    /**
     * Strips "assets/" or "main/assets/", then one "dance/" or "melrevex/", then re-roots under
     * this config's folder. "assets/melrevex/a.json" in folder "dance" gives "dance/a.json". For
     * the folders "dance" and "melrevex", repeated calls give the same result, which the getters
     * rely on.
     */
    private String normalizeAssetPath(String value) {
        if (value == null) {
            return "";
        }
        String str = value.trim();
        if (str.length() <= 0) {
            return "";
        }
        // Backslashes are converted before the prefix checks, so "assets\dance\x.json" is handled
        // like its slash form.
        str = str.replace("\\", "/");
        while (str.startsWith("/")) {
            str = str.substring(1);
        }
        // "assets/" is checked before "main/assets/", so "assets/main/assets/x.json" loses both
        // prefixes.
        if (str.startsWith("assets/")) {
            str = str.substring("assets/".length());
        }
        if (str.startsWith("main/assets/")) {
            str = str.substring("main/assets/".length());
        }
        // 去掉已有的模式目录前缀，改挂到当前资源目录下。
        if (str.startsWith(DEFAULT_FOLDER + "/")) {
            str = str.substring((DEFAULT_FOLDER + "/").length());
        } else if (str.startsWith(PAINT_FOLDER + "/")) {
            str = str.substring((PAINT_FOLDER + "/").length());
        }
        // An empty remainder gives the root alone: "assets/dance/" gives "dance".
        String root = normalizeFolder(folder);
        return str.length() <= 0 ? root : root + "/" + normalizeSlashes(str);
    }

    /**
     * Example: " /assets/melrevex/ " gives "melrevex". A blank value, or one that is only a
     * prefix, gives "dance".
     */
    private static String normalizeFolder(String folder) {
        String value = folder == null ? "" : folder.trim();
        if (value.length() <= 0) {
            return DEFAULT_FOLDER;
        }
        value = value.replace("\\", "/");
        while (value.startsWith("/")) {
            value = value.substring(1);
        }
        while (value.endsWith("/")) {
            value = value.substring(0, value.length() - 1);
        }
        // These prefixes are checked after the trailing slashes are gone, so "assets/" by itself
        // becomes "assets" and stays as the folder.
        if (value.startsWith("assets/")) {
            value = value.substring("assets/".length());
        }
        if (value.startsWith("main/assets/")) {
            value = value.substring("main/assets/".length());
        }
        return value.length() <= 0 ? DEFAULT_FOLDER : value;
    }

    private static int parseColor(String value, int fallback) {
        if (value == null) {
            return fallback;
        }
        String str = value.trim();
        if (str.length() <= 0) {
            return fallback;
        }
        try {
            if (str.startsWith("0x") || str.startsWith("0X")) {
                // The low 32 bits are kept as ARGB: "0xFF112233" gives 0xFF112233, while
                // "0x112233" has alpha 0.
                long raw = Long.parseLong(str.substring(2), 16);
                return (int) raw;
            }
            if (str.startsWith("#")) {
                return Color.parseColor(str);
            }
            // Bare hex gets a "#" added: "FF8800" becomes opaque 0xFFFF8800.
            return Color.parseColor("#" + str);
        } catch (Exception ignored) {
            return fallback;
        }
    }

    /**
     * Requires a positive id and a non-empty key; a null root always fails because its id is 0.
     */
    public boolean isValid() {
        return animalId > 0 && animalKey != null && animalKey.length() > 0;
    }

    public String getAnimalFilePath() {
        // Falls back to templatePath when animalAssetPath is blank. If both are blank the result
        // is "", not the folder root, because normalizeAssetPath returns "" for empty input.
        return normalizeAssetPath(firstNonEmpty(animalAssetPath, templatePath));
    }

    public String getMotionPath() {
        return normalizeAssetPath(motionPath);
    }

    public String getFacePath() {
        return normalizeAssetPath(facePath);
    }

    public String getProfilePath() {
        // Re-normalized on each call, with profilePath preferred; if both fields are blank the
        // result is "".
        return normalizeAssetPath(firstNonEmpty(profilePath, danceSpecPath));
    }

    public String getVoicePath() {
        return normalizeAssetPath(voicePath);
    }

    /**
     * getAnimalFilePath 的别名。
     */
    public String getAnimalPath() {
        return getAnimalFilePath();
    }

    public String getDanceSpecPath() {
        return getProfilePath();
    }

    public boolean hasStage() {
        return stageKey != null && stageKey.length() > 0;
    }

    public boolean hasStageClass() {
        return stageClassName != null && stageClassName.trim().length() > 0;
    }

    public String getDisplayName() {
        // Falls back from the display name to the English name and then to the key, so an entry
        // with no names still shows its key.
        if (displayName != null && displayName.trim().length() > 0) {
            return displayName.trim();
        }
        if (englishName != null && englishName.trim().length() > 0) {
            return englishName.trim();
        }
        return animalKey == null ? "" : animalKey;
    }

    public String getIdleStatus() {
        // A blank idle status, even one set after parsing, is replaced by the same default text
        // used during parsing.
        if (idleStatus != null && idleStatus.trim().length() > 0) {
            return idleStatus.trim();
        }
        return "等你来画";
    }

    public String getSavedStatus() {
        if (savedStatus != null && savedStatus.trim().length() > 0) {
            return savedStatus.trim();
        }
        return "上次作品";
    }
}
