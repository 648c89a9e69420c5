/*
 * Builds relative audio file keys of the forms "animal/intro.m4a", "animal/step_NN.m4a" and
 * "animal/finish.m4a" for animals that have a voice configuration. allKeysForAnimal gets the
 * provider from AnimalVoiceRegistry and lists the intro, each step and the finish, in that order.
 * The plural variants merge the lists of several animals, dropping duplicates and keeping
 * first-seen order. The remote variants keep only the keys that DanceAppMode.hasAsset accepts.
 * Every key helper trims and lowercases the animal key first and returns an empty string for a
 * blank key.
 */
package com.renriren.dance.voice;

import android.text.TextUtils;

import com.renriren.dance.common.DanceAppMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DanceVoiceKeys {

    private DanceVoiceKeys() {
    }

    public static List<String> allKeysForAnimal(String animalKey) {
        List<String> out = new ArrayList<>();
        String normalized = cleanAnimalKey(animalKey);
        if (TextUtils.isEmpty(normalized)) {
            return out;
        }

        // Without a provider the list stays empty, so an animal with no voice path contributes no
        // keys at all, not even intro or finish.
        AnimalVoiceTextProvider cfg = AnimalVoiceRegistry.findConfig(normalized);
        if (cfg == null) {
            return out;
        }

        // The provider's own key is used when it is not blank. Otherwise the normalised input key
        // is used.
        String actualKey = cleanAnimalKey(cfg.getAnimalKey());
        if (TextUtils.isEmpty(actualKey)) {
            actualKey = normalized;
        }

        String intro = introKey(actualKey);
        if (!TextUtils.isEmpty(intro)) {
            out.add(intro);
        }

        // A negative step count is treated as zero, which leaves only the intro and finish keys.
        int count = cfg.getStepCount();
        if (count < 0) {
            count = 0;
        }
        for (int i = 0; i < count; i++) {
            String step = stepKey(actualKey, i);
            if (!TextUtils.isEmpty(step)) {
                out.add(step);
            }
        }

        String finish = finishKey(actualKey);
        if (!TextUtils.isEmpty(finish)) {
            out.add(finish);
        }
        return out;
    }

    public static List<String> allKeysForAnimals(List<String> animals) {
        List<String> out = new ArrayList<>();
        if (animals == null || animals.isEmpty()) {
            return out;
        }
        for (String animal : animals) {
            List<String> keys = allKeysForAnimal(animal);
            for (String k : keys) {
                // Blank keys and keys already collected are skipped, so the first occurrence
                // decides where a key appears in the list.
                if (!TextUtils.isEmpty(k) && !out.contains(k)) {
                    out.add(k);
                }
            }
        }
        return out;
    }

    public static List<String> allRemoteKeysForAnimal(String animalKey) {
        List<String> out = new ArrayList<>();
        List<String> all = allKeysForAnimal(animalKey);
        for (String key : all) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            // Only keys that hasAsset accepts are returned. The order is the same as in
            // allKeysForAnimal.
            if (DanceAppMode.hasAsset(key)) {
                out.add(key);
            }
        }
        return out;
    }

    public static List<String> allRemoteKeysForAnimals(List<String> animals) {
        List<String> out = new ArrayList<>();
        if (animals == null || animals.isEmpty()) {
            return out;
        }
        for (String animal : animals) {
            List<String> keys = allRemoteKeysForAnimal(animal);
            for (String key : keys) {
                if (!TextUtils.isEmpty(key) && !out.contains(key)) {
                    out.add(key);
                }
            }
        }
        return out;
    }

    private static String cleanAnimalKey(String animalKey) {
        if (animalKey == null) {
            return "";
        }
        return animalKey.trim().toLowerCase(Locale.US);
    }

    public static String finishKey(String animalKey) {
        String clean = cleanAnimalKey(animalKey);
        if (TextUtils.isEmpty(clean)) {
            return "";
        }
        return clean + "/finish.m4a";
    }

    /**
     * True when at least one of the animal's keys passes the hasAsset filter.
     */
    public static boolean hasAnyRemoteVoice(String animalKey) {
        return !allRemoteKeysForAnimal(animalKey).isEmpty();
    }

    public static boolean hasVoiceConfig(String animalKey) {
        String clean = cleanAnimalKey(animalKey);
        if (TextUtils.isEmpty(clean)) {
            return false;
        }
        return AnimalVoiceRegistry.findConfig(clean) != null;
    }

    public static String introKey(String animalKey) {
        String clean = cleanAnimalKey(animalKey);
        if (TextUtils.isEmpty(clean)) {
            return "";
        }
        return clean + "/intro.m4a";
    }

    public static String stepKey(String animalKey, int index) {
        String clean = cleanAnimalKey(animalKey);
        if (TextUtils.isEmpty(clean)) {
            return "";
        }
        // For example, stepKey(" Cat ", 3) gives "cat/step_03.m4a".
        return clean + "/step_" + twoDigits(index) + ".m4a";
    }

    /**
     * Pads the number to at least two digits. Negative values are clamped to zero: -1 gives "00",
     * 7 gives "07", 12 gives "12" and 123 gives "123".
     */
    private static String twoDigits(int value) {
        if (value < 0) {
            value = 0;
        }
        if (value < 10) {
            return "0" + value;
        }
        return String.valueOf(value);
    }
}
