/*
 * Pure float helpers that map a 0..1 normalised level onto display ranges and back, and test
 * whether a level lies close enough to the target. Inputs are clamped to 0..1 first, so
 * out-of-range values act as the nearest end.
 */
package com.renriren.story.caochongchengxiang;

public final class CaoChongMath {
    public static final float RANGE_MIN = -25f;
    public static final float RANGE_MAX = 108f;
    public static final float LEVEL_MIN = -120f;
    public static final float ANGLE_MIN = -45f;
    public static final float ANGLE_MAX = 124f;
    public static final float NORMAL_TARGET = 0.47f;
    public static final float TOLERANCE = 0.055f;
    public static final float SPEED = 0.115f;

    private CaoChongMath() {}

    public static float clamp01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    /**
     * Accepts levels within 0.055 of 0.47, so 0.415 through 0.525.
     */
    public static boolean isNearTarget(float normalizedLevel) {
        return Math.abs(clamp01(normalizedLevel) - NORMAL_TARGET) <= TOLERANCE;
    }

    /**
     * Maps 0..1 linearly onto -25..108: 0.5 gives 41.5. normalizeFromRange is its inverse.
     */
    public static float scaleToRange(float normalizedLevel) {
        return RANGE_MIN + (RANGE_MAX - RANGE_MIN) * clamp01(normalizedLevel);
    }

    // Offset from the target, scaled by 65 and shifted by LEVEL_MIN.
    public static float levelFromNormal(float normalizedLevel) {
        return (clamp01(normalizedLevel) - NORMAL_TARGET) * 65f + LEVEL_MIN;
    }

    public static float offsetLevel(float normalizedLevel) {
        // Example for 1: the range is 108, progress (108+45)/169 is about 0.905, levelFromNormal
        // gives -85.55, so the blend is -88.81 and the result -45.81.
        return interpolateLevel(normalizedLevel, scaleToRange(normalizedLevel)) + 43f;
    }

    public static float interpolateLevel(float normalizedLevel, float actualRange) {
        // Fraction of the way actualRange lies across -45..124, clamped; the level then moves from
        // LEVEL_MIN toward levelFromNormal by that fraction.
        float progress = clamp01((actualRange - ANGLE_MIN) / (ANGLE_MAX - ANGLE_MIN));
        return (levelFromNormal(normalizedLevel) - LEVEL_MIN) * progress + LEVEL_MIN;
    }

    public static float normalizeFromRange(float range) {
        return clamp01((range - RANGE_MIN) / (RANGE_MAX - RANGE_MIN));
    }

}
