/*
 * Lists the two modes a drawing can open in, each paired with a lowercase string that fromValue
 * parses.
 */
package com.renriren.draw.base;

public enum DrawOpenMode {
    CREATE("create"),
    SHOWCASE("showcase");

    private final String value;

    DrawOpenMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static DrawOpenMode fromValue(String value) {
        // Only a case-insensitive match of showcase returns SHOWCASE; null, blank or unknown text
        // all fall back to CREATE.
        if (SHOWCASE.value.equalsIgnoreCase(value)) {
            return SHOWCASE;
        }
        return CREATE;
    }
}
