/*
 * Builds one immutable map of voice clips at class load by letting SpecialVoices and then
 * SketchClipCatalog fill a HashMap, and answers every query from it. Lookups by path only trim,
 * lowercase and turn backslashes into slashes, while lookups by key also turn spaces and hyphens
 * into underscores and fall back to each underscore-separated word.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Catalog of sketch voice clips, keyed by their relative path.
 */
public final class SketchVoiceLibrary {
    private static final Map<String, DrawVoiceAsset> CLIPS;

    static {
        Map<String, DrawVoiceAsset> clips = new HashMap<>();
        // Order matters: SketchClipCatalog runs second, so its entries replace SpecialVoices
        // entries with the same key.
        SpecialVoices.addEntries(clips);
        SketchClipCatalog.addClips(clips);
        CLIPS = Collections.unmodifiableMap(clips);
    }

    private SketchVoiceLibrary() {
    }

    private static String normalizeKey(String value) {
        // Example: " Tow-Truck " becomes "tow_truck".
        return value == null ? "" : value.trim().toLowerCase(Locale.US).replace('-', '_').replace(' ', '_');
    }

    private static String normalizePath(String relativePath) {
        // Spaces and hyphens are left alone here, so a path must already use underscores;
        // "Sketch\Sun\special.m4a" becomes "sketch/sun/special.m4a".
        return relativePath == null ? "" : relativePath.trim().toLowerCase(Locale.US).replace('\\', '/');
    }

    public static boolean hasClip(String key) {
        return findClip(key) != null;
    }

    public static boolean hasClipMatches(String key) {
        return !findClipPaths(key).isEmpty();
    }

    public static DrawVoiceAsset findClip(String relativePath) {
        return CLIPS.get(normalizePath(relativePath));
    }

    /**
     * Returns the exact match or else the match for the leftmost matching word, and an empty
     * string when nothing matches.
     */
    public static String firstClipPath(String key) {
        List<String> paths = findClipPaths(key);
        return paths.isEmpty() ? "" : paths.get(0);
    }

    public static List<String> listClipPaths() {
        List<String> paths = new ArrayList<>(CLIPS.keySet());
        // A fresh sorted copy is made on each call, so callers get a stable alphabetical order.
        Collections.sort(paths);
        return Collections.unmodifiableList(paths);
    }

    public static List<String> findClipPaths(String key) {
        String normalizedKey = normalizeKey(key);
        if (normalizedKey.isEmpty()) {
            return Collections.emptyList();
        }

        List<String> matches = new ArrayList<>();
        // An exact hit returns only that one path, so "school bus" yields school_bus and never a
        // match for its separate words.
        String exactPath = "sketch/" + normalizedKey + "/special.m4a";
        if (CLIPS.containsKey(exactPath)) {
            matches.add(exactPath);
            return Collections.unmodifiableList(matches);
        }

        // Consecutive or edge underscores produce empty parts, which are skipped; the contains
        // check keeps "sun_sun" to a single match, and matches follow the order of the words in
        // the key.
        String[] parts = normalizedKey.split("_");
        for (String part : parts) {
            String normalizedPart = normalizeKey(part);
            if (normalizedPart.isEmpty()) {
                continue;
            }
            String candidatePath = "sketch/" + normalizedPart + "/special.m4a";
            if (CLIPS.containsKey(candidatePath) && !matches.contains(candidatePath)) {
                matches.add(candidatePath);
            }
        }
        return Collections.unmodifiableList(matches);
    }

    public static String getClipTitle(String key) {
        DrawVoiceAsset asset = findClip(key);
        return asset == null ? "" : asset.getMd5();
    }

    public static int getClipCount() {
        return CLIPS.size();
    }

    public static long getClipDuration(String relativePath) {
        DrawVoiceAsset asset = findClip(relativePath);
        return asset == null ? 0L : asset.getSize();
    }

    public static String getClipUrl(String relativePath) {
        DrawVoiceAsset asset = findClip(relativePath);
        return asset == null ? "" : asset.getUrl();
    }
}
