package com.renriren.draw.base;

import java.util.Locale;

/**
 * Role of a part read from the manifest's "featureRole"; unknown or empty values are NONE.
 */
public enum DrawFeatureRole {
    NONE,
    EYE,
    LEFT_EYE,
    RIGHT_EYE,
    MOUTH;

    public boolean isEye() {
        return this == EYE || this == LEFT_EYE || this == RIGHT_EYE;
    }

    public boolean isMouth() {
        return this == MOUTH;
    }

    public static DrawFeatureRole fromValue(String value) {
        if (value == null) {
            return NONE;
        }
        String name = value.trim().toUpperCase(Locale.ROOT).replace('-', '_');
        for (DrawFeatureRole role : values()) {
            if (role.name().equals(name)) {
                return role;
            }
        }
        return NONE;
    }
}
