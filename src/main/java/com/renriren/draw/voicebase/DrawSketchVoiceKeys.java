/*
 * Builds audio storage keys under the "sketch/" prefix for a sketch lesson: an intro clip, one
 * step clip per word id, a finish clip, one showcase clip per entry index and a special clip.
 * Every key is derived from the key set's path, which is normalised first. allKeys produces the
 * full candidate list only for remote key sets, removing duplicates while keeping the first
 * position of each. allRemoteKeys then narrows that list to keys that DrawVoiceResolver reports as
 * having a voice.
 */
package com.renriren.draw.voicebase;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class DrawSketchVoiceKeys {

    /**
     * Every generated key starts with this prefix, ahead of the cleaned path.
     */
    private static final String PREFIX = "sketch/";

    private DrawSketchVoiceKeys() {
    }

    /**
     * Empty strings are dropped, so a blank or slash-only path adds nothing to the set instead of
     * adding "" entries.
     */
    private static void add(Set<String> out, String key) {
        if (!TextUtils.isEmpty(key)) {
            out.add(key);
        }
    }

    /**
     * Returns an empty list for null or non-remote key sets, and also when the path cleans to
     * nothing, because every builder then yields "". Key order is intro, steps in getWordIds
     * order, finish, showcases, then special; the LinkedHashSet collapses repeated word ids, so
     * [3, 3] gives a single step_03 in its first position.
     */
    public static List<String> allKeys(DrawVoiceKeySet keySet) {
        List<String> out = new ArrayList<>();
        if (keySet == null || !keySet.isRemote()) {
            return out;
        }
        LinkedHashSet<String> keys = new LinkedHashSet<>();
        String path = keySet.getPath();
        add(keys, introKey(path));
        for (Integer wordId : keySet.getWordIds()) {
            if (wordId == null) {
                continue;
            }
            add(keys, stepKey(path, wordId));
        }
        add(keys, finishKey(path));
        // Showcase keys follow the size of getKeys(), not its contents, and use zero-based
        // indexes, so three entries give showcase_00 to showcase_02.
        for (int i = 0; i < keySet.getKeys().size(); i++) {
            add(keys, showcaseKey(path, i));
        }
        add(keys, specialKey(path));
        out.addAll(keys);
        return out;
    }

    /**
     * Preserves the order from allKeys and keeps only the keys for which
     * DrawVoiceResolver.hasVoice returns true.
     */
    public static List<String> allRemoteKeys(DrawVoiceKeySet keySet) {
        List<String> remoteKeys = new ArrayList<>();
        List<String> keys = allKeys(keySet);
        for (String key : keys) {
            if (DrawVoiceResolver.hasVoice(key)) {
                remoteKeys.add(key);
            }
        }
        return remoteKeys;
    }

    /**
     * Null becomes "". For example " \Animals\Cat/ " is trimmed, lowercased and has backslashes
     * turned into slashes, giving "/animals/cat/", and the loops then strip the outer slashes to
     * give "animals/cat".
     */
    private static String cleanKey(String raw) {
        if (raw == null) {
            return "";
        }
        // Backslashes are replaced before the strip loops run, so leading and trailing backslashes
        // are removed along with slashes.
        String key = raw.trim().toLowerCase(Locale.US).replace('\\', '/');
        while (key.startsWith("/")) {
            key = key.substring(1);
        }
        while (key.endsWith("/")) {
            key = key.substring(0, key.length() - 1);
        }
        return key;
    }

    public static String finishKey(String path) {
        String root = rootKey(path);
        return root.isEmpty() ? "" : root + "/finish.m4a";
    }

    public static String introKey(String path) {
        String root = rootKey(path);
        return root.isEmpty() ? "" : root + "/intro.m4a";
    }

    /**
     * Returns "" rather than a bare "sketch/" when nothing is left after cleaning, and every
     * public builder tests for that.
     */
    private static String rootKey(String path) {
        String clean = cleanKey(path);
        if (TextUtils.isEmpty(clean)) {
            return "";
        }
        return PREFIX + clean;
    }

    /**
     * For example path "Cat" and index 2 give "sketch/cat/showcase_02.m4a".
     */
    public static String showcaseKey(String path, int index) {
        String root = rootKey(path);
        if (root.isEmpty()) {
            return "";
        }
        return root + "/showcase_" + twoDigits(index) + ".m4a";
    }

    public static String specialKey(String path) {
        String root = rootKey(path);
        return root.isEmpty() ? "" : root + "/special.m4a";
    }

    /**
     * For example path "Cat" and word id 12 give "sketch/cat/step_12.m4a", while -4 is clamped to
     * step_00.
     */
    public static String stepKey(String path, int wordId) {
        String root = rootKey(path);
        if (root.isEmpty()) {
            return "";
        }
        return root + "/step_" + twoDigits(wordId) + ".m4a";
    }

    /**
     * Only pads, it never truncates: negatives clamp to 0 and give "00", 7 gives "07", and 123
     * stays "123".
     */
    private static String twoDigits(int value) {
        int safe = Math.max(0, value);
        return safe < 10 ? "0" + safe : String.valueOf(safe);
    }
}
