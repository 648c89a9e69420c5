/*
 * Holds the voice script for one study word: a normalised word id, Chinese and English label
 * texts, and a ModeSpec per language. Each ModeSpec carries a language tag, display text, intro
 * and finish lines and steps ordered by id. fromJson parses that structure, filling in defaults
 * for missing parts, and DrawStudyVoiceKeys reads the resulting object to decide which audio keys
 * exist. Incoming strings are trimmed, and null becomes "".
 */
package com.renriren.draw.voicebase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DrawStudyVoiceSpec {

    /**
     * getRemoteKey supplies the "zh" and "en" path segments used in study keys; the jsonKey values
     * match the object names that fromJson reads.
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

    /**
     * Title and voice text are trimmed and never null, so callers can use isEmpty checks directly.
     */
    public static final class StepSpec {
        private final int id;
        private final String title;
        private final String voiceText;

        public StepSpec(int id, String title, String voiceText) {
            this.id = id;
            this.title = trimOrEmpty(title);
            this.voiceText = trimOrEmpty(voiceText);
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
         * Prefers the voice text and falls back to the title; if both are empty it returns "",
         * which DrawStudyVoiceKeys treats as a step with no clip.
         */
        public String getSpokenText() {
            return !voiceText.isEmpty() ? voiceText : title;
        }
    }

    public static final class ModeSpec {
        private final Mode mode;
        private final String language;
        private final String text;
        private final String introText;
        private final String finishText;
        private final List<StepSpec> steps;

        public ModeSpec(Mode mode, String language, String text, String introText, String finishText, List<StepSpec> steps) {
            // A null mode is stored as CHINESE, so getMode never returns null.
            this.mode = mode == null ? Mode.CHINESE : mode;
            this.language = trimOrEmpty(language);
            this.text = trimOrEmpty(text);
            this.introText = trimOrEmpty(introText);
            this.finishText = trimOrEmpty(finishText);
            // Null lists and null entries are dropped and the rest copied, so later changes to the
            // caller's list do not reach this spec. The stable sort orders steps by ascending id
            // and keeps equal ids in their input order.
            List<StepSpec> safeSteps = new ArrayList<>();
            if (steps != null) {
                for (StepSpec step : steps) {
                    if (step != null) {
                        safeSteps.add(step);
                    }
                }
            }
            safeSteps.sort(Comparator.comparingInt(StepSpec::getId));
            this.steps = Collections.unmodifiableList(safeSteps);
        }

        /**
         * Linear scan that returns the first step with a matching id, so with duplicate ids the
         * earliest in input order wins; returns null when none matches.
         */
        public StepSpec findStep(int stepId) {
            for (StepSpec step : steps) {
                if (step.getId() == stepId) {
                    return step;
                }
            }
            return null;
        }

        public String getFinishText() {
            return finishText;
        }

        public String getIntroText() {
            return introText;
        }

        public String getLanguage() {
            return language;
        }

        public Mode getMode() {
            return mode;
        }

        public List<StepSpec> getSteps() {
            return steps;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * The constructor stores chinese and english as given, so they can be null when built
     * directly; fromJson always supplies both.
     */
    private final String wordId;
    private final String chineseText;
    private final String englishText;
    private final ModeSpec chinese;
    private final ModeSpec english;

    public DrawStudyVoiceSpec(String wordId, String chineseText, String englishText, ModeSpec chinese, ModeSpec english) {
        // Normalised the same way as in fromJson: trimmed, lowercased with Locale.US, with
        // backslashes turned into slashes.
        this.wordId = normalizeKey(wordId);
        this.chineseText = trimOrEmpty(chineseText);
        this.englishText = trimOrEmpty(englishText);
        this.chinese = chinese;
        this.english = english;
    }

    private static String normalizeKey(String value) {
        return trimOrEmpty(value).toLowerCase(Locale.US).replace('\\', '/');
    }

    /**
     * Throws IllegalArgumentException for a null root or for a wordId that is blank after
     * normalising. Missing label texts become "".
     */
    public static DrawStudyVoiceSpec fromJson(JSONObject root) {
        if (root == null) {
            throw new IllegalArgumentException("字典JSON不能为空");
        }
        String wordId = normalizeKey(root.optString("wordId", ""));
        if (wordId.isEmpty()) {
            throw new IllegalArgumentException("字典wordId不能为空");
        }

        String chineseText = trimOrEmpty(root.optString("chineseText", ""));
        String englishText = trimOrEmpty(root.optString("englishText", ""));
        // Each label text becomes the fallback display text for its mode when the mode object has
        // no "text" field.
        ModeSpec chinese = parseMode(root.optJSONObject("chinese"), Mode.CHINESE, chineseText);
        ModeSpec english = parseMode(root.optJSONObject("english"), Mode.ENGLISH, englishText);
        return new DrawStudyVoiceSpec(wordId, chineseText, englishText, chinese, english);
    }

    /**
     * A missing mode object gives a default ModeSpec with zh-CN or en-US, the fallback text, empty
     * intro and finish, and no steps. The language, intro and finish otherwise come from the
     * nested "voice" object.
     */
    private static ModeSpec parseMode(JSONObject modeJson, Mode mode, String fallbackText) {
        if (modeJson == null) {
            return new ModeSpec(mode, mode == Mode.CHINESE ? "zh-CN" : "en-US", fallbackText, "", "", Collections.emptyList());
        }
        String text = trimOrEmpty(modeJson.optString("text", fallbackText));
        JSONObject voice = modeJson.optJSONObject("voice");
        String language = voice == null
                ? (mode == Mode.CHINESE ? "zh-CN" : "en-US")
                : trimOrEmpty(voice.optString("language", mode == Mode.CHINESE ? "zh-CN" : "en-US"));
        String introText = voice == null ? "" : trimOrEmpty(voice.optString("introText", ""));
        String finishText = voice == null ? "" : trimOrEmpty(voice.optString("finishText", ""));

        List<StepSpec> steps = new ArrayList<>();
        JSONArray stepsJson = modeJson.optJSONArray("steps");
        if (stepsJson != null) {
            for (int i = 0; i < stepsJson.length(); i++) {
                JSONObject stepJson = stepsJson.optJSONObject(i);
                if (stepJson == null) {
                    continue;
                }
                // The id defaults to the array index, which still advances past entries that are
                // not objects; for example ["x", {"title":"A"}] yields one step with id 1.
                int id = stepJson.optInt("id", i);
                String title = trimOrEmpty(stepJson.optString("title", ""));
                // A missing voiceText defaults to the title, so getSpokenText returns the title in
                // that case as well.
                String voiceText = trimOrEmpty(stepJson.optString("voiceText", title));
                steps.add(new StepSpec(id, title, voiceText));
            }
        }
        return new ModeSpec(mode, language, text, introText, finishText, steps);
    }

    private static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    public ModeSpec getChinese() {
        return chinese;
    }

    public String getChineseText() {
        return chineseText;
    }

    public ModeSpec getEnglish() {
        return english;
    }

    public String getEnglishText() {
        return englishText;
    }

    /**
     * Any value other than ENGLISH, including null, selects the Chinese spec.
     */
    public ModeSpec getModeSpec(Mode mode) {
        return mode == Mode.ENGLISH ? english : chinese;
    }

    public String getWordId() {
        return wordId;
    }
}
