/*
 * Turns an entry of AnimalConfigRepository into an AnimalAssets bundle for the stage, and forwards
 * lookups by id or name. Every public method calls ensureLoaded first, so callers need no setup
 * order. An unknown id or name falls back to the repository's default entry. buildStage copies the
 * metadata, then builds each optional part only when its path is non-blank. The dance spec
 * supplies the pose count for the part animator, and the face drawer reads that animator lazily
 * through a supplier.
 */
package com.renriren.dance;

import com.renriren.dance.base.AnimalAssets;
import com.renriren.dance.base.DanceFlags;
import com.renriren.dance.base.DanceSpec;
import com.renriren.dance.base.StageLayout;
import com.renriren.dance.config.AnimalConfig;
import com.renriren.dance.config.AnimalConfigRepository;
import com.renriren.dance.config.AnimalTemplateFactory;
import com.renriren.dance.config.AnimalVoiceConfig;
import com.renriren.dance.config.ConfigFaceDrawer;
import com.renriren.dance.config.ConfigPartAnimator;
import com.renriren.dance.config.DanceSpecFactory;
import com.renriren.dance.stage.StageDrawerFactory;

public final class StageLoader {
    private StageLoader() {
    }

    public static AnimalAssets loadStage(int stageIndex) {
        AnimalConfigRepository.ensureLoaded();
        AnimalConfig config = AnimalConfigRepository.findById(stageIndex);
        // An unknown id is not an error: the default entry is built instead, and a missing default
        // yields an empty AnimalAssets.
        return buildStage(config != null ? config : AnimalConfigRepository.getDefaultItem());
    }

    public static AnimalAssets loadStageByName(String name) {
        AnimalConfigRepository.ensureLoaded();
        AnimalConfig config = AnimalConfigRepository.findByName(name);
        return buildStage(config != null ? config : AnimalConfigRepository.getDefaultItem());
    }

    /**
     * A null config returns a bare AnimalAssets with default fields. Keys are trimmed and
     * lowercased, e.g. " Cat " becomes "cat".
     */
    private static AnimalAssets buildStage(AnimalConfig config) {
        AnimalAssets assets = new AnimalAssets();
        if (config == null) {
            return assets;
        }
        assets.animalId = config.animalId;
        assets.animalKey = normalizeKey(config.animalKey);
        assets.displayName = config.getDisplayName();
        assets.englishName = nonBlankOr(config.englishName, "");
        assets.idleStatus = config.getIdleStatus();
        assets.savedStatus = config.getSavedStatus();
        assets.isNew = config.isNew;
        assets.defaultFaceDirection = config.defaultFaceDirection;
        assets.originalFaceLeft = config.originalFaceLeft;
        assets.stageKey = normalizeKey(config.stageKey);
        assets.stageClassName = nonBlankOr(config.stageClassName, "");

        // No layout is built here; the lambda captures the path and builds a new StageLayout on
        // each call with a stage size and scale.
        final String animalFilePath = config.getAnimalFilePath();
        if (!isBlank(animalFilePath)) {
            assets.layoutProvider = (width, height, scale) -> createOverlay(
                    animalFilePath,
                    width,
                    height,
                    scale
            );
        }
        assets.flags = buildVisibility(config);
        String profilePath = config.getProfilePath();
        // A blank profile path leaves danceSpec null and poseCount 0, and the animator and face
        // drawer then receive that 0.
        DanceSpec spec = isBlank(profilePath) ? null : DanceSpecFactory.loadDanceSpec(profilePath);
        assets.danceSpec = spec;
        final int poseCount = spec != null ? spec.getStepCount() : 0;

        String motionPath = config.getMotionPath();
        ConfigPartAnimator partAnimator = null;
        if (!isBlank(motionPath)) {
            // Must follow the spec load, because the animator is constructed with the spec's step
            // count.
            partAnimator = new ConfigPartAnimator(motionPath, poseCount);
            assets.partAnimator = partAnimator;
        }

        String facePath = config.getFacePath();
        if (!isBlank(facePath)) {
            // A final copy is needed because a lambda may capture only effectively final locals,
            // and partAnimator is assigned twice.
            final ConfigPartAnimator faceAnimator = partAnimator;
            // The supplier is evaluated whenever the drawer asks. It returns the animator's
            // current pose id, or the fixed step count when there is no motion file.
            assets.faceDrawer = new ConfigFaceDrawer(facePath, () -> resolveCount(faceAnimator, poseCount));
        }

        assets.stageDrawer = StageDrawerFactory.create(config);

        String voicePath = config.getVoicePath();
        if (!isBlank(voicePath)) {
            // Receives the normalized key, the same lowercased value stored on assets.
            assets.voiceConfig = new AnimalVoiceConfig(assets.animalKey, voicePath);
        }

        // Creates a new particle renderer per build, so particle state is not shared between
        // loads.
        assets.particleRenderer = new ParticleRenderer();
        return assets;
    }

    public static AnimalAssets loadDefaultStage() {
        AnimalConfigRepository.ensureLoaded();
        return buildStage(AnimalConfigRepository.getDefaultItem());
    }

    /**
     * Copies the three support switches from the config; a null config enables all three.
     */
    private static DanceFlags buildVisibility(AnimalConfig config) {
        DanceFlags visibility = new DanceFlags();
        if (config == null) {
            visibility.standEnabled = true;
            visibility.smallAnimalEnabled = true;
            visibility.musicEnabled = true;
            return visibility;
        }
        visibility.standEnabled = config.supportsStand;
        visibility.smallAnimalEnabled = config.supportsSmallAnimal;
        visibility.musicEnabled = config.supportsMusic;
        return visibility;
    }

    public static boolean isStageUnlockedById(int stageIndex) {
        AnimalConfigRepository.ensureLoaded();
        return AnimalConfigRepository.hasId(stageIndex);
    }

    public static boolean isStageUnlockedByName(String name) {
        AnimalConfigRepository.ensureLoaded();
        return AnimalConfigRepository.hasName(name);
    }

    public static String getDefaultStageName() {
        AnimalConfigRepository.ensureLoaded();
        return AnimalConfigRepository.getDefaultName();
    }

    public static int getStageCount() {
        AnimalConfigRepository.ensureLoaded();
        // Counts only enabled ids, the same array that getStageIds returns.
        return AnimalConfigRepository.getEnabledIds().length;
    }

    public static int[] getStageIds() {
        AnimalConfigRepository.ensureLoaded();
        return AnimalConfigRepository.getEnabledIds();
    }

    public static String getStageNameById(int stageIndex) {
        AnimalConfigRepository.ensureLoaded();
        return AnimalConfigRepository.getNameById(stageIndex);
    }

    public static int getStageIndex(String fileName) {
        AnimalConfigRepository.ensureLoaded();
        return AnimalConfigRepository.getIdByName(fileName);
    }

    public static String getStageTitle(int stageIndex) {
        AnimalConfigRepository.ensureLoaded();
        return AnimalConfigRepository.getTitleById(stageIndex);
    }

    public static boolean isStageLocked(int stageIndex) {
        AnimalConfigRepository.ensureLoaded();
        return AnimalConfigRepository.hasEnabledId(stageIndex);
    }

    public static boolean isStageLockedByName(String name) {
        AnimalConfigRepository.ensureLoaded();
        return AnimalConfigRepository.hasEnabledName(name);
    }

    // === 配置模板工厂 ===

    private static StageLayout createOverlay(String templateJsonPath, float stageWidth, float stageHeight, float refScale) {
        // Passes the stage size and reference scale from the layoutProvider call through to the
        // template factory.
        return AnimalTemplateFactory.buildTemplate(templateJsonPath, stageWidth, stageHeight, refScale);
    }

    // === 工具方法 ===

    private static int resolveCount(ConfigPartAnimator partAnimator, int fallbackCount) {
        return partAnimator != null ? partAnimator.getCurrentPoseId() : fallbackCount;
    }

    /**
     * True for null, empty or whitespace-only strings.
     */
    private static boolean isBlank(String value) {
        return value == null || value.trim().length() <= 0;
    }

    private static String normalizeKey(String value) {
        return value == null ? "" : value.trim().toLowerCase();
    }

    /**
     * Returns the trimmed value when it has non-space text, e.g. "  Fox " gives "Fox"; otherwise
     * returns the fallback, or "" when that is null.
     */
    private static String nonBlankOr(String value, String fallback) {
        if (value != null && value.trim().length() > 0) {
            return value.trim();
        }
        return fallback == null ? "" : fallback;
    }
}
