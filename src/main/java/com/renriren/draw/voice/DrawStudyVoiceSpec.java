/*
 * Holds the voice script for one dictionary word and builds it from JSON in fromJson. fromJson
 * normalizes the word id, trims the two display texts and passes each language's sub-object to
 * parseSide. parseSide turns that object into a VoiceSide with a language tag, intro and finish
 * lines and a list of VoiceStep entries ordered by id, filling in defaults when keys or the whole
 * object are missing. Callers choose a side with getSide and get a step's spoken line from
 * getSpeechText. Every string field goes through cleanText, so it is trimmed and never null.
 */
package com.renriren.draw.voice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DrawStudyVoiceSpec {

    /**
     * jsonKey names the side's object inside the word JSON, as read in fromJson; remoteKey is the
     * two-letter code returned by getRemoteKey.
     */
    public enum Mode {
        CHINESE("chinese", "zh"),
        ENGLISH("english", "en");

        private final String jsonKey;
        private final String remoteKey;

        Mode(String jsonKey, String remoteKey) {
            this.jsonKey = jsonKey;
            this.remoteKey = remoteKey;
        }

        public String getJsonKey() {
            return jsonKey;
        }

        public String getRemoteKey() {
            return remoteKey;
        }
    }

    public static final class VoiceStep {
        public final int id;
        public final String title;
        public final String voiceText;

        public VoiceStep(int id, String title, String voiceText) {
            this.id = id;
            this.title = cleanValue(title);
            this.voiceText = cleanValue(voiceText);
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getVoiceText() {
            return voiceText;
        }

        /**
         * Falls back to the title when voiceText is empty, so a step that has only a title is
         * still spoken. parseSide already defaults a missing voiceText key to the title; this also
         * covers a key given as an empty string.
         */
        public String getSpeechText() {
            return voiceText.isEmpty() ? title : voiceText;
        }
    }

    public static final class VoiceSide {
        public final Mode mode;
        public final String language;
        public final String text;
        public final String introText;
        public final String finishText;
        public final List<VoiceStep> steps;

        public VoiceSide(Mode mode, String language, String text, String introText, String finishText, List<VoiceStep> steps) {
            // A null mode becomes CHINESE, so getMode never returns null.
            this.mode = mode == null ? Mode.CHINESE : mode;
            this.language = cleanValue(language);
            this.text = cleanValue(text);
            this.introText = cleanValue(introText);
            this.finishText = cleanValue(finishText);

            // Null entries are dropped and the rest sorted by id. The sort is stable, so steps
            // that share an id keep their input order and findStep returns the first of them.
            List<VoiceStep> cleanSteps = new ArrayList<>();
            if (steps != null) {
                for (VoiceStep step : steps) {
                    if (step != null) {
                        cleanSteps.add(step);
                    }
                }
            }
            cleanSteps.sort(Comparator.comparingInt(VoiceStep::getId));
            // This is a new list wrapped read-only, so later changes to the caller's list do not
            // show through and getSteps cannot be used to modify it.
            this.steps = Collections.unmodifiableList(cleanSteps);
        }

        /**
         * Scans the sorted steps in order and returns null when no step has that id, so callers
         * must check the result.
         */
        public VoiceStep findStep(int stepId) {
            for (VoiceStep step : steps) {
                if (step.getId() == stepId) {
                    return step;
                }
            }
            return null;
        }

        public Mode getMode() {
            return mode;
        }

        public String getLanguage() {
            return language;
        }

        public String getText() {
            return text;
        }

        public String getIntroText() {
            return introText;
        }

        public String getFinishText() {
            return finishText;
        }

        public List<VoiceStep> getSteps() {
            return steps;
        }
    }

    public final String wordId;
    public final String chineseText;
    public final String englishText;
    public final VoiceSide chinese;
    public final VoiceSide english;

    public DrawStudyVoiceSpec(
            String wordId,
            String chineseText,
            String englishText,
            VoiceSide chinese,
            VoiceSide english
    ) {
        // Unlike fromJson, the constructor accepts an empty word id and stores both sides exactly
        // as given, including null.
        this.wordId = normalizeWordId(wordId);
        this.chineseText = cleanText(chineseText);
        this.englishText = cleanText(englishText);
        this.chinese = chinese;
        this.english = english;
    }

    /**
     * Throws IllegalArgumentException when the object is null or its wordId is blank after
     * normalizing. A missing side object does not fail; parseSide turns it into a default side
     * that uses the trimmed chineseText or englishText as its text.
     */
    public static DrawStudyVoiceSpec fromJson(JSONObject json) {
        if (json == null) {
            throw new IllegalArgumentException("字典JSON不能为空");
        }
        String id = normalizeWordId(json.optString("wordId", ""));
        if (id.isEmpty()) {
            throw new IllegalArgumentException("字典wordId不能为空");
        }

        String zh = cleanText(json.optString("chineseText", ""));
        String en = cleanText(json.optString("englishText", ""));
        VoiceSide chinese = parseSide(
                json.optJSONObject(Mode.CHINESE.getJsonKey()),
                Mode.CHINESE,
                zh
        );
        VoiceSide english = parseSide(
                json.optJSONObject(Mode.ENGLISH.getJsonKey()),
                Mode.ENGLISH,
                en
        );
        return new DrawStudyVoiceSpec(id, zh, en, chinese, english);
    }

    public VoiceSide getSide(Mode mode) {
        // Any mode other than ENGLISH, including null, selects the Chinese side.
        return mode == Mode.ENGLISH ? english : chinese;
    }

    public String getWordId() {
        return wordId;
    }

    public String getChineseText() {
        return chineseText;
    }

    public String getEnglishText() {
        return englishText;
    }

    public VoiceSide getChinese() {
        return chinese;
    }

    public VoiceSide getEnglish() {
        return english;
    }

    public static String cleanValue(String value) {
        return cleanText(value);
    }

    /**
     * Trims, lowercases with a fixed locale so the result does not depend on the device language,
     * and turns backslashes into slashes. For example " Animals\Cat " becomes "animals/cat".
     */
    public static String normalizeWordId(String value) {
        return cleanText(value).toLowerCase(Locale.US).replace('\\', '/');
    }

    public static String cleanText(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * When the side object is absent, returns a side with the mode's default language tag, the
     * fallback text, empty intro and finish lines and no steps. Otherwise text falls back to
     * fallbackText, and language, introText and finishText are read from an optional nested voice
     * object.
     */
    public static VoiceSide parseSide(JSONObject json, Mode mode, String fallbackText) {
        if (json == null) {
            return new VoiceSide(mode, mode == Mode.CHINESE ? "zh-CN" : "en-US", fallbackText, "", "", Collections.emptyList());
        }
        String text = cleanText(json.optString("text", fallbackText));
        JSONObject voice = json.optJSONObject("voice");
        String language = voice == null
                ? (mode == Mode.CHINESE ? "zh-CN" : "en-US")
                : cleanText(voice.optString("language", mode == Mode.CHINESE ? "zh-CN" : "en-US"));
        String intro = voice == null ? "" : cleanText(voice.optString("introText", ""));
        String finish = voice == null ? "" : cleanText(voice.optString("finishText", ""));

        List<VoiceStep> steps = new ArrayList<>();
        JSONArray array = json.optJSONArray("steps");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject stepJson = array.optJSONObject(i);
                if (stepJson == null) {
                    continue;
                }
                // A step without an id takes its array index, so a titled step at index 0 and a
                // second step with explicit id 0 both get id 0. Non-object entries are skipped but
                // still use up an index.
                int id = stepJson.optInt("id", i);
                String title = cleanText(stepJson.optString("title", ""));
                // A missing voiceText key defaults to the already trimmed title.
                String voiceText = cleanText(stepJson.optString("voiceText", title));
                steps.add(new VoiceStep(id, title, voiceText));
            }
        }
        return new VoiceSide(mode, language, text, intro, finish, steps);
    }
}
