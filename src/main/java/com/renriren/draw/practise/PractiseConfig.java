/*
 * Holds the settings for one practice session: mode, language, grade, a difficulty dimension, an
 * optional target and a list of chosen word ids. The constructor normalizes every input, so any
 * instance, whether built directly or read back through fromIntent, holds only accepted values.
 * saveToIntent and fromIntent use the same keys and defaults, so a config written to an Intent and
 * read back keeps the same values. The static helpers map a stroke count to a difficulty bucket,
 * and the instance methods turn the settings into display text and a stable key string.
 */
package com.renriren.draw.practise;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * Immutable: every field is final and set once in the constructor, and the word id list is wrapped
 * as unmodifiable.
 */
public final class PractiseConfig {
    public static final int MODE_LISTENING = 1;
    public static final int MODE_STROKE = 2;
    public static final int MODE_SPELLING = 3;

    public static final int LANGUAGE_CHINESE = 1;
    public static final int LANGUAGE_ENGLISH = 2;

    /**
     * Each key is used by both saveToIntent and fromIntent, so renaming one on a single side would
     * drop that value on the way through an Intent.
     */
    public static final String KEY_MODE = "draw_practise_mode";
    public static final String KEY_LANGUAGE = "draw_practise_language";
    public static final String KEY_GRADE = "draw_practise_grade";
    public static final String KEY_DIMENSION = "draw_practise_dimension";
    public static final String KEY_TARGET_ID = "draw_practise_target_id";
    public static final String KEY_TARGET_TEXT = "draw_practise_target_text";
    public static final String KEY_SELECTED_WORD_IDS = "draw_practise_selected_word_ids";

    private final int mode;
    private final int language;
    private final int grade;
    /**
     * Holds the stroke bucket (see strokeBucket) for Chinese, or a letter count for English; 0
     * means no limit.
     */
    private final int dimension;
    private final String targetId;
    private final String targetText;
    /**
     * Trimmed, non-empty, free of duplicates, in first-seen order, and at most 20 entries.
     */
    private final List<String> selectedWordIds;

    public PractiseConfig(int mode, int language, int grade, int dimension, String targetId, String targetText) {
        // Uses an empty selection, so hasSelectedWords is false for configs built this way.
        this(mode, language, grade, dimension, targetId, targetText, Collections.<String>emptyList());
    }

    public PractiseConfig(
            int mode, int language, int grade, int dimension,
            String targetId, String targetText, List<String> selectedWordIds
    ) {
        this.mode = normalizeMode(mode);
        // Stroke mode always works on Chinese characters, so the language argument is ignored
        // there; other modes treat any value other than English as Chinese.
        this.language = this.mode == MODE_STROKE ? LANGUAGE_CHINESE : normalizeLanguage(language);
        this.grade = clampGrade(grade);
        // Only the lower bound is enforced, so a dimension above the last known bucket stays as
        // given and later falls to the default label in strokeRangeLabel.
        this.dimension = Math.max(0, dimension);
        this.targetId = trimOrEmpty(targetId);
        this.targetText = trimOrEmpty(targetText);
        // A LinkedHashSet drops duplicate ids while keeping their first order; for example [" a",
        // "a", "", "b"] becomes ["a", "b"].
        LinkedHashSet<String> values = new LinkedHashSet<>();
        if (selectedWordIds != null) {
            for (String item : selectedWordIds) {
                String value = trimOrEmpty(item);
                if (!value.isEmpty()) {
                    values.add(value);
                }
                // The check runs after each add, so the loop stops as soon as the 20th distinct id
                // is stored and later input is never read.
                if (values.size() >= 20) {
                    break;
                }
            }
        }
        this.selectedWordIds = Collections.unmodifiableList(new ArrayList<>(values));
    }

    /**
     * A null Intent gives the listening, Chinese, all-grades default; missing extras fall back to
     * the same defaults, and missing strings or a missing list become empty in the constructor.
     */
    public static PractiseConfig fromIntent(Intent intent) {
        if (intent == null) {
            return new PractiseConfig(MODE_LISTENING, LANGUAGE_CHINESE, 0, 0, "", "");
        }
        return new PractiseConfig(
                intent.getIntExtra(KEY_MODE, MODE_LISTENING),
                intent.getIntExtra(KEY_LANGUAGE, LANGUAGE_CHINESE),
                intent.getIntExtra(KEY_GRADE, 0),
                intent.getIntExtra(KEY_DIMENSION, 0),
                intent.getStringExtra(KEY_TARGET_ID),
                intent.getStringExtra(KEY_TARGET_TEXT),
                intent.getStringArrayListExtra(KEY_SELECTED_WORD_IDS)
        );
    }

    /**
     * Accepts exactly one ASCII letter after trimming, so " b " passes while "ab", "" and null
     * fail.
     */
    public static boolean isSingleLetter(String value) {
        String text = trimOrEmpty(value);
        if (text.length() != 1) {
            return false;
        }
        char ch = text.charAt(0);
        return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z');
    }

    /**
     * A bucket of 0 or less means "any difficulty", but even then a stroke count of 0 or less is
     * rejected; for example (9, 5) is true because strokeBucket(9) is 5.
     */
    public static boolean matchesStrokeBucket(int strokeCount, int bucket) {
        if (bucket <= 0) {
            return strokeCount > 0;
        }
        return strokeBucket(strokeCount) == bucket;
    }

    /**
     * Maps 0 or negative to 0 (all grades) and caps at 7, so -3 becomes 0 and 9 becomes 7.
     */
    private static int clampGrade(int grade) {
        if (grade <= 0) {
            return 0;
        }
        return Math.min(7, grade);
    }

    private static int normalizeLanguage(int language) {
        return language == LANGUAGE_ENGLISH ? LANGUAGE_ENGLISH : LANGUAGE_CHINESE;
    }

    private static int normalizeMode(int mode) {
        if (mode == MODE_STROKE || mode == MODE_SPELLING) {
            return mode;
        }
        return MODE_LISTENING;
    }

    /**
     * Labels the buckets that strokeBucket produces; 0, negatives and anything above 8 get the
     * all-difficulties label.
     */
    private static String strokeRangeLabel(int dimension) {
        switch (dimension) {
            case 1:
                return "1-3笔";
            case 2:
                return "4-5笔";
            case 3:
                return "6-7笔";
            case 4:
                return "8笔";
            case 5:
                return "9笔";
            case 6:
                return "10笔";
            case 7:
                return "11笔";
            case 8:
                return "12笔以上";
            default:
                return "全部难度";
        }
    }

    private static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Counts 1–3, 4–5 and 6–7 share buckets 1–3; from 8 to 11 each count has its own bucket (count
     * minus 4, so 8 gives 4 and 11 gives 7); 12 and up give 8; 0 or less gives 0.
     */
    public static int strokeBucket(int strokeCount) {
        if (strokeCount <= 0) {
            return 0;
        }
        if (strokeCount <= 3) {
            return 1;
        }
        if (strokeCount <= 5) {
            return 2;
        }
        if (strokeCount <= 7) {
            return 3;
        }
        if (strokeCount <= 11) {
            return strokeCount - 4;
        }
        return 8;
    }

    /**
     * In spelling mode with chosen words, the text reports only how many words were chosen;
     * otherwise it joins a grade part and a dimension part with " · ".
     */
    public String describe() {
        if (mode == MODE_SPELLING && hasSelectedWords()) {
            return "已挑选 " + selectedWordIds.size() + " 个单词";
        }
        String gradeText;
        if (grade <= 0) {
            gradeText = "全年级";
        } else if (grade >= 7) {
            gradeText = "六年级以上";
        } else {
            gradeText = grade + "年级";
        }
        if (language == LANGUAGE_ENGLISH) {
            if (dimension <= 0) {
                return gradeText + " · 全部字母数";
            }
            // For English the dimension is a letter count; 11 and above collapse into one label,
            // for example 12 gives the 11-plus text.
            String dimensionText = dimension >= 11 ? "11个以上字母" : dimension + "个字母";
            return gradeText + " · " + dimensionText;
        }
        return gradeText + " · " + strokeRangeLabel(dimension);
    }

    public int getDimension() {
        return dimension;
    }

    public int getGrade() {
        return grade;
    }

    public int getLanguage() {
        return language;
    }

    public int getMode() {
        return mode;
    }

    public List<String> getSelectedWordIds() {
        return selectedWordIds;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetText() {
        return targetText;
    }

    public boolean hasSelectedWords() {
        return !selectedWordIds.isEmpty();
    }

    public boolean hasTarget() {
        return !targetId.isEmpty() || !targetText.isEmpty();
    }

    /**
     * The list is copied into an ArrayList because putStringArrayListExtra takes that concrete
     * type, and the stored list is unmodifiable.
     */
    public void saveToIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        intent.putExtra(KEY_MODE, mode);
        intent.putExtra(KEY_LANGUAGE, language);
        intent.putExtra(KEY_GRADE, grade);
        intent.putExtra(KEY_DIMENSION, dimension);
        intent.putExtra(KEY_TARGET_ID, targetId);
        intent.putExtra(KEY_TARGET_TEXT, targetText);
        intent.putStringArrayListExtra(KEY_SELECTED_WORD_IDS, new ArrayList<>(selectedWordIds));
    }

    /**
     * Spelling keys leave out grade and dimension, so all spelling configs in one language share a
     * key such as "m3_l2"; other modes give keys like "m1_l1_g2_d0". Locale.US keeps the digits
     * ASCII.
     */
    public String toKey() {
        if (mode == MODE_SPELLING) {
            return String.format(Locale.US, "m%d_l%d", mode, language);
        }
        return String.format(Locale.US, "m%d_l%d_g%d_d%d", mode, language, grade, dimension);
    }

    public String getInstruction() {
        if (mode == MODE_STROKE) {
            return "找出指定笔画数的汉字。可以多选，选错会先看看正确答案。";
        }
        if (mode == MODE_SPELLING) {
            return "看中文，依次点击英文单词的字母。每题有两次尝试机会，答错会看到正确拼法。";
        }
        // In listening mode the instruction depends only on language.
        return language == LANGUAGE_ENGLISH
                ? "听英文发音，从选项中找到正确单词。每题最多听两次。"
                : "听中文发音，从选项中找到正确内容。每题最多听两次。";
    }

    public String getTitle() {
        if (mode == MODE_STROKE) {
            return "笔画侦探";
        }
        if (mode == MODE_SPELLING) {
            return "单词达人";
        }
        return language == LANGUAGE_ENGLISH ? "听音找单词" : "听音找汉字";
    }

    /**
     * Keeps the word selection and other settings, and passes the new target back through the
     * constructor so it is trimmed as well.
     */
    public PractiseConfig withTarget(String targetId, String targetText) {
        return new PractiseConfig(mode, language, grade, dimension, targetId, targetText, selectedWordIds);
    }
}
