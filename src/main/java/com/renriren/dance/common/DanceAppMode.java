/*
 * Holds the process-wide app mode in one static field and maps it to an asset folder: "dance" for
 * ANIMAL_ACADEMY or a null mode, and "melrevex" for DANCE_PAINT. The path helpers strip leading
 * slashes, an "assets/" prefix and one existing mode folder, then re-root the path under the
 * chosen folder, so a path written for either mode can be passed in. Manifest and per-animal
 * candidate paths are built through that same re-rooting. Methods without a mode argument read the
 * current mode at each call, so their results follow any later setMode. Per-animal asset lookups
 * hand off, by mode, to IntroAudioUrls or VoiceClipUrls.
 */
package com.renriren.dance.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renriren.dance.voice.VoiceClipUrls;

import app.intro.IntroAudioUrls;

public final class DanceAppMode {

    public enum Mode {
        ANIMAL_ACADEMY,
        DANCE_PAINT
    }

    private static final String DANCE_FOLDER = "dance";
    private static final String DANCE_PAINT_FOLDER = "melrevex";
    private static final String ANIMAL_MANIFEST_FILE = "animal_manifest.json";
    private static final String PAINT_MANIFEST_FILE = "paint_animal_manifest.json";

    /**
     * Volatile, so a mode set on one thread is seen by readers on other threads; the process
     * starts in ANIMAL_ACADEMY.
     */
    private static volatile Mode mode = Mode.ANIMAL_ACADEMY;

    private DanceAppMode() {
    }

    @NonNull
    public static Mode getMode() {
        return mode;
    }

    public static void setMode(@Nullable Mode value) {
        // A null argument falls back to ANIMAL_ACADEMY, which keeps getMode's @NonNull promise.
        mode = value == null ? Mode.ANIMAL_ACADEMY : value;
    }

    public static void useAnimalAcademy() {
        setMode(Mode.ANIMAL_ACADEMY);
    }

    public static void useMelreVex() {
        setMode(Mode.DANCE_PAINT);
    }

    public static boolean isAnimalAcademy() {
        return mode == Mode.ANIMAL_ACADEMY;
    }

    public static boolean isMelreVex() {
        return mode == Mode.DANCE_PAINT;
    }

    @NonNull
    public static String getModeFolder() {
        return getFolderName(mode);
    }

    @NonNull
    public static String getFolderName(@Nullable Mode value) {
        // Only DANCE_PAINT selects "melrevex"; both ANIMAL_ACADEMY and null give "dance".
        return value == Mode.DANCE_PAINT ? DANCE_PAINT_FOLDER : DANCE_FOLDER;
    }

    @NonNull
    public static String getModeRoot() {
        return getModeFolder() + "/";
    }

    @NonNull
    public static String resolveAsset(@Nullable String relativePath) {
        return resolveAssetPath(mode, relativePath);
    }

    @NonNull
    public static String resolveAssetPath(@Nullable Mode value, @Nullable String relativePath) {
        // Steps run in order: leading slashes, then "assets/", then one existing mode folder. This
        // re-roots a path under the requested folder. Example: "/assets/dance/animals/lion.json"
        // with DANCE_PAINT gives "melrevex/animals/lion.json".
        String clean = relativePath == null ? "" : relativePath.trim();
        while (clean.startsWith("/")) {
            clean = clean.substring(1);
        }
        if (clean.startsWith("assets/")) {
            clean = clean.substring("assets/".length());
        }
        if (clean.startsWith(DANCE_FOLDER + "/")) {
            clean = clean.substring((DANCE_FOLDER + "/").length());
        } else if (clean.startsWith(DANCE_PAINT_FOLDER + "/")) {
            clean = clean.substring((DANCE_PAINT_FOLDER + "/").length());
        }
        String folder = getFolderName(value);
        // If the path is blank or is fully stripped, the folder is returned with a trailing slash:
        // "assets/dance/" with ANIMAL_ACADEMY gives "dance/".
        return clean.length() <= 0 ? folder + "/" : folder + "/" + clean;
    }

    @NonNull
    public static String getCurrentManifestPath() {
        return getManifestPath(mode);
    }

    @NonNull
    public static String getManifestPath(@Nullable Mode value) {
        // The file name depends on the mode. ANIMAL_ACADEMY gives "dance/animal_manifest.json" and
        // DANCE_PAINT gives "melrevex/paint_animal_manifest.json".
        if (value == Mode.DANCE_PAINT) {
            return resolveAssetPath(value, PAINT_MANIFEST_FILE);
        }
        return resolveAssetPath(value, ANIMAL_MANIFEST_FILE);
    }

    @NonNull
    public static String[] getCandidatePaths(@Nullable String animalKey) {
        // The key is trimmed and lower-cased. A blank or null key yields an empty array, not null.
        String key = animalKey == null ? "" : animalKey.trim().toLowerCase();
        if (key.length() <= 0) {
            return new String[0];
        }
        // The paths are always under "melrevex", whatever the current mode, in this order. For
        // "Lion" the first is "melrevex/coloring/animals/paint_lion.json" and the last is
        // "melrevex/animals/lion.json".
        return new String[]{
                resolveAssetPath(Mode.DANCE_PAINT, "coloring/animals/paint_" + key + ".json"),
                resolveAssetPath(Mode.DANCE_PAINT, "coloring/animals/" + key + ".json"),
                resolveAssetPath(Mode.DANCE_PAINT, "animals/paint_" + key + ".json"),
                resolveAssetPath(Mode.DANCE_PAINT, "animals/" + key + ".json")
        };
    }

    public static boolean hasAsset(@Nullable String animalKey) {
        if (animalKey == null || animalKey.trim().length() <= 0) {
            return false;
        }
        // The mode is read at each call: DANCE_PAINT asks IntroAudioUrls, and the other mode asks
        // VoiceClipUrls. A blank key returns false before either is consulted.
        if (isMelreVex()) {
            return IntroAudioUrls.hasIntro(animalKey);
        }
        return VoiceClipUrls.hasClip(animalKey);
    }

    @Nullable
    public static String getAssetPath(@Nullable String animalKey) {
        if (animalKey == null || animalKey.trim().length() <= 0) {
            return null;
        }
        // The same mode split as hasAsset applies here; a blank key returns null before any
        // lookup.
        if (isMelreVex()) {
            return IntroAudioUrls.getIntroUrl(animalKey);
        }
        return VoiceClipUrls.getClipUrl(animalKey);
    }

}
