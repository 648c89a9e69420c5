/*
 * Turns an animal key into a voice text provider built from the animal configuration repository
 * and caches each result by its normalised key. Every getter goes through findConfig. findConfig
 * makes sure the repository is loaded, trims and lowercases the key, and wraps the animal's voice
 * path in an AnimalVoiceConfig. When no provider exists, the getters return an empty string or
 * zero.
 */
package com.renriren.dance.voice;

import com.renriren.dance.config.AnimalConfig;
import com.renriren.dance.config.AnimalConfigRepository;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 从配置表读取 assetPath，返回封装后的配置对象。
 */
public final class AnimalVoiceRegistry {

    /**
     * Keyed by the normalised key. Only successful lookups are stored, so an unknown animal or a
     * blank voice path is looked up again on every call until clearCache empties the map.
     */
    private static final Map<String, AnimalVoiceTextProvider> cache = new HashMap<>();

    private AnimalVoiceRegistry() {
    }

    private static String normalizeKey(String animalKey) {
        // Locale.US keeps the lowercasing the same on every device locale. For example, "  Cat "
        // becomes "cat".
        return animalKey == null ? "" : animalKey.trim().toLowerCase(Locale.US);
    }

    public static void clearCache() {
        cache.clear();
    }

    public static String getTitle(String animalKey) {
        AnimalVoiceTextProvider c = findConfig(animalKey);
        return c == null ? "" : c.getFinishText();
    }

    public static AnimalVoiceTextProvider findConfig(String animalKey) {
        // The repository is loaded before any check, even when the key turns out to be empty.
        AnimalConfigRepository.ensureLoaded();
        String k = normalizeKey(animalKey);
        if (k.length() <= 0) {
            return null;
        }
        AnimalVoiceTextProvider hit = cache.get(k);
        if (hit != null) {
            return hit;
        }
        AnimalConfig animal = AnimalConfigRepository.findByName(k);
        if (animal == null) {
            return null;
        }
        String assetPath = animal.getVoicePath();
        if (isBlank(assetPath)) {
            return null;
        }
        AnimalVoiceTextProvider config = new com.renriren.dance.config.AnimalVoiceConfig(k, assetPath);
        cache.put(k, config);
        return config;
    }

    public static boolean hasConfig(String animalKey) {
        return findConfig(animalKey) != null;
    }

    /**
     * Returns the provider's intro text, or an empty string when there is no provider.
     */
    public static String getPreviewPath(String animalKey) {
        AnimalVoiceTextProvider c = findConfig(animalKey);
        return c == null ? "" : c.getIntroText();
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().length() <= 0;
    }

    public static int getStepCount(String animalKey) {
        AnimalVoiceTextProvider c = findConfig(animalKey);
        return c == null ? 0 : c.getStepCount();
    }

    public static String getStepPath(String animalKey, int stepIndex) {
        AnimalVoiceTextProvider c = findConfig(animalKey);
        return c == null ? "" : c.getStepText(stepIndex);
    }

}
