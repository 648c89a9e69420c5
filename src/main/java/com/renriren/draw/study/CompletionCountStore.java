/*
 * Keeps a completion count for each word and language in a private SharedPreferences file, one int
 * per key. The key is built from the trimmed, lower-cased word id plus a language suffix. Callers
 * either set the count to 1 once or increment it, read it back clamped at zero, or remove the
 * entry.
 */
package com.renriren.draw.study;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 轻量完成数本地存储（按 wordId + language 维度）。
 */
public final class CompletionCountStore {
    private static final String PREFS_NAME = "draw_study_completion_count_v1";
    private static final String KEY_PREFIX = "completion_count_";

    private final SharedPreferences prefs;

    public CompletionCountStore(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context不能为空");
        }
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * ENGLISH maps to en and every other value, null included, maps to zh; for example wordId "
     * Apple " with ENGLISH gives completion_count_apple_en.
     */
    private String keyFor(String wordId, DrawStudyLanguage language) {
        return KEY_PREFIX
                + normalizeWordId(wordId)
                + "_"
                + (language == DrawStudyLanguage.ENGLISH ? "en" : "zh");
    }

    private String normalizeWordId(String wordId) {
        // A null or blank id throws, so no key is ever built from an empty id; lower-casing makes
        // ids that differ only in case share one count.
        String value = wordId == null ? "" : wordId.trim().toLowerCase();
        if (value.isEmpty()) {
            throw new IllegalArgumentException("wordId不能为空");
        }
        return value;
    }

    /**
     * 首次完成时置 1；若已存在完成次数则保持不变。
     */
    public synchronized int markCompletedOnce(String wordId, DrawStudyLanguage language) {
        String key = keyFor(wordId, language);
        int current = Math.max(0, prefs.getInt(key, 0));
        if (current > 0) {
            return current;
        }
        // apply() updates the in-memory preferences at once and writes to disk later, so a read
        // that follows already sees 1.
        prefs.edit().putInt(key, 1).apply();
        return 1;
    }

    public int getCompletionCount(String wordId, DrawStudyLanguage language) {
        String key = keyFor(wordId, language);
        return Math.max(0, prefs.getInt(key, 0));
    }

    /**
     * 次数 +1，达到上限时保持不变。
     */
    public synchronized int incrementCompletionCount(String wordId, DrawStudyLanguage language) {
        String key = keyFor(wordId, language);
        int current = Math.max(0, prefs.getInt(key, 0));
        // Saturates at Integer.MAX_VALUE instead of wrapping to a negative value.
        int next = current == Integer.MAX_VALUE ? Integer.MAX_VALUE : current + 1;
        prefs.edit().putInt(key, next).apply();
        return next;
    }

    /**
     * 重置完成次数。
     */
    public void resetCompletionCount(String wordId, DrawStudyLanguage language) {
        prefs.edit().remove(keyFor(wordId, language)).apply();
    }
}
