package com.renriren.draw.study;

/**
 * Language of a study word: its stored value is "zh" or "en"; anything else reads as CHINESE.
 */
public enum DrawStudyLanguage {
    CHINESE("zh"),
    ENGLISH("en");

    private final String value;

    DrawStudyLanguage(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static DrawStudyLanguage fromValue(String value) {
        if (value != null) {
            String v = value.trim();
            if (v.equalsIgnoreCase(ENGLISH.value) || v.equalsIgnoreCase(ENGLISH.name())) {
                return ENGLISH;
            }
        }
        return CHINESE;
    }
}
