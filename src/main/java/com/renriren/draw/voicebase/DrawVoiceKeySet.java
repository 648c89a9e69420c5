/*
 * Immutable voice data for one drawing: a normalized resource path, remote and offline flags, a
 * name and a label, a step-id-to-text map, and an ordered list of unique keys. The constructor
 * cleans every input once. As a result, the getters and lookups such as resolveWord and indexOfKey
 * only ever see trimmed, non-empty values.
 */
package com.renriren.draw.voicebase;

import com.renriren.draw.base.DrawStep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 语音 key 集合：资源路径、按编号对应的文本以及去重后的 key 列表。
 */
public final class DrawVoiceKeySet {
    private final String path;
    private final boolean remote;
    private final boolean offline;
    private final String name;
    private final String label;
    private final Map<Integer, String> wordsById;
    private final List<String> keys;

    public DrawVoiceKeySet(String path,
                           boolean remote,
                           boolean offline,
                           String name,
                           String label,
                           Map<Integer, String> wordsById,
                           List<String> keys) {
        this.path = normalizePath(path);
        this.remote = remote;
        // offline can only be true for a remote set whose path is non-empty after normalization.
        // For example, remote and offline both true with path " / " gives path "" and offline
        // false.
        this.offline = remote && offline && !this.path.isEmpty();
        this.name = trimOrEmpty(name);
        this.label = trimOrEmpty(label);

        // Entries with a null id are dropped, as are texts that are null or blank after trimming.
        Map<Integer, String> normalizedWords = new HashMap<>();
        if (wordsById != null) {
            for (Map.Entry<Integer, String> entry : wordsById.entrySet()) {
                if (entry == null || entry.getKey() == null) {
                    continue;
                }
                String text = trimOrEmpty(entry.getValue());
                if (!text.isEmpty()) {
                    normalizedWords.put(entry.getKey(), text);
                }
            }
        }
        this.wordsById = Collections.unmodifiableMap(normalizedWords);

        // Keys are trimmed, blanks are dropped and exact duplicates are removed, keeping the
        // first-seen order: [" a", "a", "", "b"] becomes ["a", "b"]. The duplicate check is
        // case-sensitive.
        List<String> normalizedKeys = new ArrayList<>();
        if (keys != null) {
            for (String key : keys) {
                String value = trimOrEmpty(key);
                if (!value.isEmpty() && !normalizedKeys.contains(value)) {
                    normalizedKeys.add(value);
                }
            }
        }
        this.keys = Collections.unmodifiableList(normalizedKeys);
    }

    /**
     * These sets have no path, so they are never offline.
     */
    public DrawVoiceKeySet(boolean remote, String name, String label, Map<Integer, String> wordsById) {
        this("", remote, false, name, label, wordsById, Collections.emptyList());
    }

    public DrawVoiceKeySet(boolean remote,
                           String name,
                           String label,
                           Map<Integer, String> wordsById,
                           List<String> keys) {
        this("", remote, false, name, label, wordsById, keys);
    }

    public static DrawVoiceKeySet empty() {
        return new DrawVoiceKeySet("", false, false, "", "", Collections.emptyMap(), Collections.emptyList());
    }

    public String getPath() {
        return path;
    }

    public boolean isRemote() {
        return remote;
    }

    public boolean isOffline() {
        return offline;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getKeys() {
        return keys;
    }

    /**
     * 按升序返回文本映射中的编号。
     */
    public List<Integer> getWordIds() {
        // A new sorted copy is built on each call; ids {7, 2, 5} give [2, 5, 7].
        List<Integer> ids = new ArrayList<>(wordsById.keySet());
        ids.sort(Comparator.naturalOrder());
        return Collections.unmodifiableList(ids);
    }

    /**
     * An out-of-range index returns "" instead of throwing.
     */
    public String getKeyAt(int index) {
        if (index < 0 || index >= keys.size()) {
            return "";
        }
        return keys.get(index);
    }

    public String getWord(int stepId) {
        // An id with no text gives "".
        return trimOrEmpty(wordsById.get(stepId));
    }

    public String resolveWord(DrawStep step) {
        if (step == null) {
            return "";
        }
        // The mapped text wins. The step's own label, trimmed, is only the fallback.
        String keyed = getWord(step.getStepId());
        return keyed.isEmpty() ? trimOrEmpty(step.getLabel()) : keyed;
    }

    public boolean hasKeys() {
        return !keys.isEmpty();
    }

    /**
     * Both sides have runs of whitespace collapsed to one space before comparing, so "sun  rise"
     * finds the key "sun rise". Matching stays case-sensitive and returns the first hit. Blank
     * input or no match gives -1.
     */
    public int indexOfKey(String rawText) {
        String target = normalizeText(rawText);
        if (target.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < keys.size(); i++) {
            if (target.equals(normalizeText(keys.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    private static String trimOrEmpty(String raw) {
        return raw == null ? "" : raw.trim();
    }

    private static String normalizePath(String raw) {
        // Lowercases the path and converts backslashes, then strips every leading and trailing
        // slash, so \Sketch\Cat\ becomes sketch/cat.
        String path = trimOrEmpty(raw).toLowerCase(Locale.US).replace('\\', '/');
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    private static String normalizeText(String raw) {
        String text = trimOrEmpty(raw);
        if (text.isEmpty()) {
            return "";
        }
        return text.replaceAll("\\s+", " ");
    }
}
