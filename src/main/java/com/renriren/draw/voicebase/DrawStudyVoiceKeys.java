/*
 * Builds audio storage keys under the "study/" prefix for a study word. The keys cover the Chinese
 * and English labels, the per-mode intro, finish and step clips under "<word>/<zh|en>", and
 * per-character pronunciation clips under "study/character/zh/u<hex>". allKeys derives the
 * candidates from the text present in a DrawStudyVoiceSpec. allRemoteKeys filters them through
 * VoiceCatalogExtra.hasVoice. allRemoteKeysForWord instead probes the catalog for every possible
 * key given only a word id and step counts.
 */
package com.renriren.draw.voicebase;

import android.text.TextUtils;

import com.renriren.draw.voice.VoiceCatalogExtra;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class DrawStudyVoiceKeys {

    private static final String PREFIX = "study/";

    private DrawStudyVoiceKeys() {
    }

    /**
     * Skips empty keys, which the builders return for blank word ids or for characters that are
     * not Han.
     */
    private static void add(Set<String> out, String key) {
        if (!TextUtils.isEmpty(key)) {
            out.add(key);
        }
    }

    /**
     * A missing mode spec adds nothing. Each clip is added only when its text is non-empty; a step
     * counts as voiced when either its voice text or its title is set, and its key uses the step
     * id rather than its list position.
     */
    private static void addModeKeys(Set<String> out, DrawStudyVoiceSpec spec, DrawStudyVoiceSpec.Mode mode) {
        DrawStudyVoiceSpec.ModeSpec modeSpec = spec.getModeSpec(mode);
        if (modeSpec == null) {
            return;
        }
        String wordId = spec.getWordId();

        if (!TextUtils.isEmpty(modeSpec.getIntroText())) {
            add(out, introKey(wordId, mode));
        }
        if (!TextUtils.isEmpty(modeSpec.getFinishText())) {
            add(out, finishKey(wordId, mode));
        }
        for (DrawStudyVoiceSpec.StepSpec step : modeSpec.getSteps()) {
            if (step == null) {
                continue;
            }
            if (!TextUtils.isEmpty(step.getSpokenText())) {
                add(out, stepKey(wordId, mode, step.getId()));
            }
        }
    }

    /**
     * Ignores a null set and empty keys, and adds a key only when the catalog reports a voice for
     * it, so the result contains only existing remote clips.
     */
    private static void addRemoteIfExists(Set<String> out, String key) {
        if (out == null) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (VoiceCatalogExtra.hasVoice(key)) {
            out.add(key);
        }
    }

    /**
     * Returns an empty list for a null spec or an empty word id. For word "cat" with Chinese label
     * text, a Chinese intro and steps 0 and 1, the order is study/cat/label/chinese.m4a,
     * study/cat/zh/intro.m4a, study/cat/zh/step_00.m4a, study/cat/zh/step_01.m4a, followed by any
     * English keys.
     */
    public static List<String> allKeys(DrawStudyVoiceSpec spec) {
        List<String> out = new ArrayList<>();
        if (spec == null || TextUtils.isEmpty(spec.getWordId())) {
            return out;
        }
        LinkedHashSet<String> keys = new LinkedHashSet<>();
        String wordId = spec.getWordId();
        if (!TextUtils.isEmpty(spec.getChineseText())) {
            add(keys, chineseTextKey(wordId));
        }
        if (!TextUtils.isEmpty(spec.getEnglishText())) {
            add(keys, englishTextKey(wordId));
        }
        addModeKeys(keys, spec, DrawStudyVoiceSpec.Mode.CHINESE);
        addModeKeys(keys, spec, DrawStudyVoiceSpec.Mode.ENGLISH);
        out.addAll(keys);
        return out;
    }

    /**
     * Keeps the allKeys order and keeps only the keys that VoiceCatalogExtra.hasVoice accepts.
     */
    public static List<String> allRemoteKeys(DrawStudyVoiceSpec spec) {
        List<String> remoteKeys = new ArrayList<>();
        List<String> keys = allKeys(spec);
        for (String key : keys) {
            if (VoiceCatalogExtra.hasVoice(key)) {
                remoteKeys.add(key);
            }
        }
        return remoteKeys;
    }

    /**
     * Build the remote key list without a full DrawStudyVoiceSpec.
     */
    public static List<String> allRemoteKeysForWord(String wordId, int chineseSteps, int englishSteps) {
        // Probes every candidate key regardless of whether text exists, and assumes step ids run
        // 0..n-1. A null or blank word id makes every key empty and the result empty; the word id
        // is trimmed and lowercased through rootKey.
        LinkedHashSet<String> keys = new LinkedHashSet<>();
        addRemoteIfExists(keys, chineseTextKey(wordId));
        addRemoteIfExists(keys, englishTextKey(wordId));
        addRemoteIfExists(keys, introKey(wordId, DrawStudyVoiceSpec.Mode.CHINESE));
        addRemoteIfExists(keys, finishKey(wordId, DrawStudyVoiceSpec.Mode.CHINESE));
        // Negative counts act as zero; for example chineseSteps 3 probes step_00, step_01 and
        // step_02 under zh.
        for (int i = 0, n = Math.max(0, chineseSteps); i < n; i++) {
            addRemoteIfExists(keys, stepKey(wordId, DrawStudyVoiceSpec.Mode.CHINESE, i));
        }
        addRemoteIfExists(keys, introKey(wordId, DrawStudyVoiceSpec.Mode.ENGLISH));
        addRemoteIfExists(keys, finishKey(wordId, DrawStudyVoiceSpec.Mode.ENGLISH));
        for (int i = 0, n = Math.max(0, englishSteps); i < n; i++) {
            addRemoteIfExists(keys, stepKey(wordId, DrawStudyVoiceSpec.Mode.ENGLISH, i));
        }
        return new ArrayList<>(keys);
    }

    /**
     * Returns "" unless wordId is a single Han character. For 一 (U+4E00) with variant 1 and token
     * "Yi 1", the result is study/character/zh/u4e00/pronunciation_01_yi_1.m4a; an empty token
     * leaves off the "_token" suffix.
     */
    public static String characterPronunciationKey(String wordId, int variantIndex, String pronunciationToken) {
        String root = characterRootKey(wordId);
        if (root.isEmpty()) {
            return "";
        }
        String token = pronunciationToken(pronunciationToken);
        String name = "pronunciation_" + twoDigits(variantIndex);
        if (!token.isEmpty()) {
            name += "_" + token;
        }
        return root + "/" + name + ".m4a";
    }

    static String characterRootKey(String wordId) {
        String text = wordId == null ? "" : wordId.trim();
        // Counts code points rather than chars, so a supplementary character stored as a surrogate
        // pair still passes as one character.
        if (text.isEmpty() || text.codePointCount(0, text.length()) != 1) {
            return "";
        }
        int codePoint = text.codePointAt(0);
        if (Character.UnicodeScript.of(codePoint) != Character.UnicodeScript.HAN) {
            return "";
        }
        return PREFIX + "character/zh/u" + paddedHex(codePoint);
    }

    public static String chineseTextKey(String wordId) {
        String root = rootKey(wordId);
        return root.isEmpty() ? "" : root + "/label/chinese.m4a";
    }

    /**
     * Unlike the sketch variant, this does not strip leading or trailing slashes; it only trims,
     * lowercases with Locale.US and turns backslashes into slashes, so "Cat" becomes "cat".
     */
    private static String cleanKey(String raw) {
        if (raw == null) {
            return "";
        }
        return raw.trim().toLowerCase(Locale.US).replace('\\', '/');
    }

    public static String englishTextKey(String wordId) {
        String root = rootKey(wordId);
        return root.isEmpty() ? "" : root + "/label/english.m4a";
    }

    public static String finishKey(String wordId, DrawStudyVoiceSpec.Mode mode) {
        String root = modeRootKey(wordId, mode);
        return root.isEmpty() ? "" : root + "/finish.m4a";
    }

    public static String introKey(String wordId, DrawStudyVoiceSpec.Mode mode) {
        String root = modeRootKey(wordId, mode);
        return root.isEmpty() ? "" : root + "/intro.m4a";
    }

    /**
     * A null mode falls back to CHINESE, and the mode's remote key becomes a path segment, for
     * example "study/cat/en".
     */
    private static String modeRootKey(String wordId, DrawStudyVoiceSpec.Mode mode) {
        String root = rootKey(wordId);
        if (root.isEmpty()) {
            return "";
        }
        DrawStudyVoiceSpec.Mode safeMode = mode == null ? DrawStudyVoiceSpec.Mode.CHINESE : mode;
        return root + "/" + safeMode.getRemoteKey();
    }

    /**
     * Lowercase hex, zero-padded to at least four digits and never truncated: 0x41 gives "0041"
     * and 0x1f600 gives "1f600", while negatives clamp to "0000".
     */
    private static String paddedHex(int codePoint) {
        String hex = Integer.toHexString(Math.max(0, codePoint)).toLowerCase(Locale.US);
        StringBuilder builder = new StringBuilder(Math.max(4, hex.length()));
        for (int i = hex.length(); i < 4; i++) {
            builder.append('0');
        }
        builder.append(hex);
        return builder.toString();
    }

    /**
     * Lowercased ASCII letters and digits are kept. Runs of whitespace, '-' or '_' collapse to a
     * single '_' that never leads, and trailing '_' characters are trimmed. Any other code point
     * becomes "_u" plus padded hex, so "Ni-Hao  2" gives "ni_hao_2" and "lü" gives "l_u00fc".
     */
    static String pronunciationToken(String value) {
        String text = value == null ? "" : value.trim().toLowerCase(Locale.US);
        StringBuilder builder = new StringBuilder(text.length() + 8);
        boolean lastWasSeparator = false;
        for (int i = 0, n = text.length(); i < n; ) {
            int codePoint = text.codePointAt(i);
            // Advancing by charCount keeps a surrogate pair together as one code point, so it is
            // encoded once.
            i += Character.charCount(codePoint);
            if ((codePoint >= 'a' && codePoint <= 'z') || (codePoint >= '0' && codePoint <= '9')) {
                builder.appendCodePoint(codePoint);
                lastWasSeparator = false;
            } else if (Character.isWhitespace(codePoint) || codePoint == '-' || codePoint == '_') {
                // The length check stops a separator from starting the token, and the flag
                // collapses consecutive separators.
                if (!lastWasSeparator && builder.length() > 0) {
                    builder.append('_');
                }
                lastWasSeparator = true;
            } else {
                builder.append("_u").append(paddedHex(codePoint));
                lastWasSeparator = false;
            }
        }
        while (builder.length() > 0 && builder.charAt(builder.length() - 1) == '_') {
            builder.setLength(builder.length() - 1);
        }
        return builder.toString();
    }

    private static String rootKey(String wordId) {
        String clean = cleanKey(wordId);
        if (TextUtils.isEmpty(clean)) {
            return "";
        }
        return PREFIX + clean;
    }

    /**
     * Uses the step id as given, with negatives clamped to 0; for example "cat", ENGLISH and 4
     * give study/cat/en/step_04.m4a.
     */
    public static String stepKey(String wordId, DrawStudyVoiceSpec.Mode mode, int stepId) {
        String root = modeRootKey(wordId, mode);
        if (root.isEmpty()) {
            return "";
        }
        return root + "/step_" + twoDigits(stepId) + ".m4a";
    }

    /**
     * Pads single digits only, so 12 stays "12" and 100 stays "100".
     */
    private static String twoDigits(int value) {
        int safe = Math.max(0, value);
        return safe < 10 ? "0" + safe : String.valueOf(safe);
    }
}
