/*
 * Holds everything one selectable animal entry needs: display text, scale, lock and featured
 * state, an optional dance profile, pluggable drawing and layout objects, feature flags and a
 * voice text provider. Every field is public and may be null. The getters trim text and fall back
 * to defaults, so callers get non-null strings. The has* methods report which optional
 * collaborators are set, so callers can test before use.
 */
package com.renriren.dance.base;

import com.renriren.dance.voice.AnimalVoiceTextProvider;

public class DanceItem {

    public int id = 0;
    public String key = "";
    public String title = "";
    public String subtitle = "";
    /**
     * The same default text is returned by getIdlePrompt when this field is null or blank.
     */
    public String idlePrompt = "等你来画";
    public String lastWorkLabel = "上次作品";
    public boolean featured = false;

    public float scale = 1f;

    public boolean locked = false;

    /**
     * Null unless a profile is assigned; check with hasSpec before use.
     */
    public DanceSpec spec;

    public FigureFactory figureFactory;

    public BodyRenderer bodyRenderer;

    public AnimalRenderer animalRenderer;

    public StageRenderer stageRenderer;

    public Renderer renderer;

    /**
     * May be null; the is*Enabled and isLooping getters then give their own defaults.
     */
    public DanceFlags flags;
    public String category = "";
    public String description = "";

    public AnimalVoiceTextProvider voiceConfig;

    /**
     * Normalised form for matching, e.g. " Chicken " gives "chicken"; null gives "".
     */
    public String getKey() {
        if (key == null) {
            return "";
        } else {
            return key.trim().toLowerCase();
        }
    }

    /**
     * Falls back from title to subtitle to the key, e.g. title "  " and subtitle " Hen " give
     * "Hen"; if both are blank the lowercased key is returned.
     */
    public String getTitle() {
        if (title != null && title.trim().length() > 0) {
            return title.trim();
        }
        if (subtitle != null && subtitle.trim().length() > 0) {
            return subtitle.trim();
        }
        return getKey();
    }

    public String getSubtitle() {
        if (subtitle == null) {
            return "";
        } else {
            return subtitle.trim();
        }
    }

    public String getDescription() {
        if (description == null) {
            return "";
        } else {
            return description.trim();
        }
    }

    /**
     * Lowercased like the key, so category comparisons ignore case.
     */
    public String getCategory() {
        if (category == null) {
            return "";
        } else {
            return category.trim().toLowerCase();
        }
    }

    /**
     * Blank or null text gives the built-in default rather than an empty prompt.
     */
    public String getIdlePrompt() {
        if (idlePrompt != null && idlePrompt.trim().length() > 0) {
            return idlePrompt.trim();
        } else {
            return "等你来画";
        }
    }

    public String getLastWorkLabel() {
        if (lastWorkLabel != null && lastWorkLabel.trim().length() > 0) {
            return lastWorkLabel.trim();
        } else {
            return "上次作品";
        }
    }

    public boolean hasSpec() {
        return spec != null;
    }

    public boolean hasRenderer() {
        return renderer != null;
    }

    public boolean hasAnimalRenderer() {
        return animalRenderer != null;
    }

    public boolean hasBodyRenderer() {
        return bodyRenderer != null;
    }

    public boolean hasStageRenderer() {
        return stageRenderer != null;
    }

    public boolean hasFigureFactory() {
        return figureFactory != null;
    }

    public boolean hasVoiceConfig() {
        return voiceConfig != null;
    }

    /**
     * With no flags the guide is on; score and looping (below) are off.
     */
    public boolean isGuideEnabled() {
        return flags == null || flags.showGuide;
    }

    public boolean isScoreEnabled() {
        return flags != null && flags.showScore;
    }

    public boolean isLooping() {
        return flags != null && flags.looping;
    }
}
