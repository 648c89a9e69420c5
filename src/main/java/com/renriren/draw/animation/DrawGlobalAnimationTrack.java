/*
 * Immutable config for an animation applied to the whole drawing rather than to one part, so it
 * has no part id. It normalizes its input much like the per-part track, except that the track id
 * and easing are trimmed before checks. The public key constants name entries that callers read
 * through getFloat and getBoolean, and the default constants give values to use when no entry is
 * present. Type supplies a default duration per kind and a lenient parser that accepts several
 * aliases.
 */
package com.renriren.draw.animation;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class DrawGlobalAnimationTrack {

    /**
     * 120 degrees per second is one full turn every 3 seconds (360 / 120).
     */
    public static final float DEFAULT_SPEED_DEGREES_PER_SECOND = 120f;

    public static final float DEFAULT_JUMP_HEIGHT_FACTOR = 1.45f;

    /**
     * Lookup keys for the value maps. The track only stores them; which getter reads each key is
     * decided by the caller.
     */
    public static final String JUMP_ENABLED = "jumpEnabled";

    public static final String JUMP_SPEED = "jumpSpeed";

    public static final String JUMP_HEIGHT_DP = "jumpHeightDp";

    public static final String JUMP_TOP_MARGIN_DP = "jumpTopMarginDp";

    public static final String ROTATION_ENABLED = "rotationEnabled";

    public static final String ROTATION_DEGREES_PER_SECOND = "rotationDegreesPerSecond";

    public static final String ROLL_ENABLED = "rollEnabled";

    public static final String ROLL_SPEED_DEGREES_PER_SECOND = "rollSpeedDegreesPerSecond";

    private final String trackId;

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

    public DrawGlobalAnimationTrack(
        String trackId,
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
        // Trimming means a whitespace-only id becomes "" and is rejected by validate.
        this.trackId = nullToTrimmed(trackId);
        if (type == null) {
            throw new IllegalArgumentException("\u5168\u5c40\u52a8\u753b\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a");
        }
        this.type = type;
        this.enabled = enabled;
        this.delayMs = Math.max(0L, delayMs);
        this.durationMs = Math.max(1L, durationMs);
        this.repeatCount = Math.max(-1, repeatCount);
        this.repeatMode = repeatMode == null ? RepeatMode.RESTART : repeatMode;
        // Trim, then lowercase with Locale.US; an empty or whitespace-only result falls back to
        // "linear". For example, " Ease_Out " is stored as "ease_out".
        String normalizedEasing = nullToTrimmed(easing).toLowerCase(Locale.US);
        this.easing = normalizedEasing.isEmpty() ? "linear" : normalizedEasing;
        this.floatValues = copyFloats(floatValues);
        this.stringValues = copyStrings(stringValues);
        this.boolValues = copyBooleans(boolValues);
        // Only the track id is checked; the other fields are already clamped or defaulted above.
        validate();
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * A null or empty input gives the shared empty map. Any other input gets a private
     * unmodifiable copy, so the caller's later edits are not seen.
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

    private static String nullToTrimmed(String value) {
        return value == null ? "" : value.trim();
    }

    private void validate() {
        if (trackId.isEmpty()) {
            throw new IllegalArgumentException("全局动画trackId不能为空");
        }
    }

    /**
     * The input is clamped to 0..1, so 1.3 gives 1. For 0.25, ease_in gives 0.0625, ease_out gives
     * 1 - 0.5625 = 0.4375, and ease_in_out gives 0.0625 * 2.5 = 0.15625. Unknown names are linear.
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
     * An absent key or a null value yields the fallback; getFloat and getString follow the same
     * rule.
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
     * True even for a key mapped to null, while getFloat returns the fallback for such a key.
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

        public static RepeatMode fromValue(String value) {
            // Null and any text other than "reverse" (case-insensitive, trimmed) give RESTART;
            // this method never throws.
            if (value != null && "reverse".equalsIgnoreCase(value.trim())) {
                return REVERSE;
            }
            return RESTART;
        }
    }

    public enum Type {

        BOUNCE_Y,
        SWAY_ROTATE,
        PULSE_SCALE,
        HORIZONTAL_ROLL,
        HORIZONTAL_WRAP_LEFT,
        HORIZONTAL_WRAP_RIGHT,
        VERTICAL_WRAP,
        BALL_ROLL,
        ROCKET_LAUNCH;

        /**
         * Fixed durations in milliseconds for each kind. The constructor does not consult them, so
         * callers pick between these and the stored duration. Every current constant has its own
         * case, so 3000 is returned only for a constant that lacks one.
         */
        public long getDefaultDurationMs() {
            switch (this) {
                case BOUNCE_Y:
                    return 1650L;
                case SWAY_ROTATE:
                    return 2600L;
                case HORIZONTAL_ROLL:
                    return 7200L;
                case HORIZONTAL_WRAP_LEFT:
                case HORIZONTAL_WRAP_RIGHT:
                    return 5200L;
                case VERTICAL_WRAP:
                    return 6500L;
                case BALL_ROLL:
                    return 8000L;
                case ROCKET_LAUNCH:
                    return 2600L;
                case PULSE_SCALE:
                    return 2200L;
                default:
                    return 3000L;
            }
        }

        /**
         * Hyphens and spaces become underscores after lowercasing, so "Fly-Left" and "fly left"
         * both reach "fly_left" and give HORIZONTAL_WRAP_LEFT. The input "bounce" maps to
         * BOUNCE_Y, while "bounce_roll" maps to BALL_ROLL. Null or unmatched text throws.
         */
        public static Type fromValue(String value) {
            if (value == null) {
                throw new IllegalArgumentException("全局动画类型不能为空");
            }
            String normalized = value.trim().toLowerCase(Locale.US).replace('-', '_').replace(' ', '_');
            switch (normalized) {
                case "jump":
                case "vertical_bounce":
                case "bounce":
                case "bounce_y":
                    return BOUNCE_Y;
                case "rotate_sway":
                case "sway_rotate":
                case "sway":
                    return SWAY_ROTATE;
                case "pulse":
                case "pulse_scale":
                case "scale":
                    return PULSE_SCALE;
                case "bounce_roll":
                case "ball":
                case "bouncing_ball":
                case "rolling_ball":
                case "ball_roll":
                    return BALL_ROLL;
                case "horizontal_roll":
                case "roll":
                case "roll_horizontal":
                    return HORIZONTAL_ROLL;
                case "horizontal_wrap_left":
                case "wrap_left":
                case "fly_left":
                case "move_left":
                    return HORIZONTAL_WRAP_LEFT;
                case "horizontal_wrap_right":
                case "fly_right":
                case "move_right":
                case "wrap_right":
                    return HORIZONTAL_WRAP_RIGHT;
                case "vertical_wrap":
                case "up_wrap":
                case "vertical_move":
                case "move_up":
                    return VERTICAL_WRAP;
                case "rocket":
                case "launch":
                case "launch_up":
                case "rocket_launch":
                case "rocket_up":
                    return ROCKET_LAUNCH;
                default:
                    throw new IllegalArgumentException("不支持的全局动画类型：" + value);
            }
        }
    }
}
