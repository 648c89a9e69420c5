/*
 * Immutable description of one animation applied to a single part. The constructor normalizes raw
 * config: it floors the timing values, defaults the repeat mode and easing, and copies the three
 * key-value maps into unmodifiable maps. It then rejects empty track or part ids. Callers read the
 * timing through getters, look up type-specific parameters by key with a fallback, and map a
 * progress value through the stored easing curve with applyEasing. The nested enums turn config
 * strings into Type and RepeatMode.
 */
package com.renriren.draw.animation;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class DrawAnimationTrack {

    private final String trackId;

    private final String partId;

    private final Type type;

    private final boolean enabled;

    private final long delayMs;

    private final long durationMs;

    private final int repeatCount;

    private final RepeatMode repeatMode;

    private final String easing;

    private final Map<String, Float> floatValues;

    private final Map<String, String> stringValues;

    private final Map<String, Boolean> boolValues;

    public DrawAnimationTrack(
        String trackId,
        String partId,
        Type type,
        boolean enabled,
        long delayMs,
        long durationMs,
        int repeatCount,
        RepeatMode repeatMode,
        String easing,
        Map<String, Float> floatValues,
        Map<String, String> stringValues,
        Map<String, Boolean> boolValues
    ) {
        // A null id becomes "" so that validate can reject both null and empty with a single
        // isEmpty check. The id is not trimmed, so "  " passes validation.
        this.trackId = nullToEmpty(trackId);
        this.partId = nullToEmpty(partId);
        if (type == null) {
            throw new IllegalArgumentException("\u52a8\u753b\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a");
        }
        this.type = type;
        this.enabled = enabled;
        // Delay is floored at 0 and duration at 1 ms, so a zero or negative duration is stored as
        // 1. A repeat count below -1 is raised to -1.
        this.delayMs = Math.max(0L, delayMs);
        this.durationMs = Math.max(1L, durationMs);
        this.repeatCount = Math.max(-1, repeatCount);
        this.repeatMode = repeatMode == null ? RepeatMode.RESTART : repeatMode;
        // Null or empty easing becomes "linear". Any other value is trimmed and lowercased with
        // Locale.US so that " Ease_In" matches the "ease_in" case regardless of device locale. A
        // whitespace-only value is stored as "", which applyEasing treats as linear.
        this.easing = nullToEmpty(easing).isEmpty() ? "linear" : easing.trim().toLowerCase(Locale.US);
        this.floatValues = copyFloats(floatValues);
        this.stringValues = copyStrings(stringValues);
        this.boolValues = copyBooleans(boolValues);
        // Runs last so that it checks the normalized ids.
        validate();
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * A null or empty input gives the shared empty map. Any other input is copied into a new
     * HashMap, so later changes to the caller's map do not reach this track.
     */
    private static Map<String, Boolean> copyBooleans(Map<String, Boolean> values) {
        if (values == null || values.isEmpty()) {
            return Collections.emptyMap();
        }
        return Collections.unmodifiableMap(new HashMap<>(values));
    }

    private static Map<String, Float> copyFloats(Map<String, Float> values) {
        if (values == null || values.isEmpty()) {
            return Collections.emptyMap();
        }
        return Collections.unmodifiableMap(new HashMap<>(values));
    }

    private static Map<String, String> copyStrings(Map<String, String> values) {
        if (values == null || values.isEmpty()) {
            return Collections.emptyMap();
        }
        return Collections.unmodifiableMap(new HashMap<>(values));
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    private void validate() {
        if (trackId.isEmpty()) {
            throw new IllegalArgumentException("trackId\u4e0d\u80fd\u4e3a\u7a7a");
        }
        if (partId.isEmpty()) {
            throw new IllegalArgumentException("\u52a8\u753b\u8f68\u9053 " + trackId + " \u7684partId\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    /**
     * Progress is clamped to 0..1 first, so every curve maps 0 to 0 and 1 to 1. For 0.5, ease_in
     * gives 0.25, ease_out gives 1 - 0.25 = 0.75, and ease_in_out gives 0.25 * (3 - 1) = 0.5. Each
     * curve accepts its name with or without underscores, and unknown names fall back to linear.
     */
    public float applyEasing(float progress) {
        float value = clamp(progress, 0f, 1f);
        switch (easing) {
            case "ease_in":
            case "easein":
                return value * value;
            case "ease_out":
            case "easeout":
                return 1f - (1f - value) * (1f - value);
            case "ease_in_out":
            case "easeinout":
                return value * value * (3f - 2f * value);
            case "linear":
            default:
                return value;
        }
    }

    /**
     * Returns the fallback when the key is absent or mapped to null. The same rule holds for
     * getFloat and getString.
     */
    public boolean getBoolean(String key, boolean fallback) {
        Boolean value = boolValues.get(key);
        return value == null ? fallback : value;
    }

    public long getDelayMs() {
        return delayMs;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public String getEasing() {
        return easing;
    }

    public float getFloat(String key, float fallback) {
        Float value = floatValues.get(key);
        return value == null ? fallback : value;
    }

    public String getPartId() {
        return partId;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public RepeatMode getRepeatMode() {
        return repeatMode;
    }

    public String getString(String key, String fallback) {
        String value = stringValues.get(key);
        return value == null ? fallback : value;
    }

    public String getTrackId() {
        return trackId;
    }

    public Type getType() {
        return type;
    }

    /**
     * Tells an explicit value apart from a fallback. A key mapped to null counts as present here,
     * yet getFloat still returns the fallback for it.
     */
    public boolean hasFloat(String key) {
        return floatValues.containsKey(key);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public enum RepeatMode {

        RESTART,
        REVERSE;

        /**
         * Never throws. Only "reverse" (after trimming, in any case) gives REVERSE; null and every
         * other text give RESTART.
         */
        public static RepeatMode fromValue(String value) {
            if (value == null) {
                return RESTART;
            }
            return "reverse".equalsIgnoreCase(value.trim()) ? REVERSE : RESTART;
        }
    }

    public enum Type {

        ROTATE,
        SWING,
        PULSE,
        BLINK,
        TRANSLATE,
        FLOAT,
        BOUNCE,
        BEND,
        EMITTER;

        /**
         * Trims and lowercases with Locale.US, then needs an exact constant name. Null or unknown
         * text throws IllegalArgumentException, and the message carries the raw value.
         */
        public static Type fromValue(String value) {
            if (value == null) {
                throw new IllegalArgumentException("\u52a8\u753b\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a");
            }
            String normalized = value.trim().toLowerCase(Locale.US);
            switch (normalized) {
                case "rotate":
                    return ROTATE;
                case "swing":
                    return SWING;
                case "pulse":
                    return PULSE;
                case "blink":
                    return BLINK;
                case "translate":
                    return TRANSLATE;
                case "float":
                    return FLOAT;
                case "bounce":
                    return BOUNCE;
                case "bend":
                    return BEND;
                case "emitter":
                    return EMITTER;
                default:
                    throw new IllegalArgumentException("\u4e0d\u652f\u6301\u7684\u52a8\u753b\u7c7b\u578b\uff1a" + value);
            }
        }
    }
}
