package com.renriren.dance;

/**
 * One tab of the animal picker: a key (matching AnimalCategoryBackgroundView's palettes) and its
 * label.
 */
public final class DanceCategory {
    public final String key;
    private final String label;

    public DanceCategory(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
