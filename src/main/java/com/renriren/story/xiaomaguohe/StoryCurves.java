/*
 * Static height helpers: a flat base height plus a sine-squared bump on a fixed position range,
 * and a constant ground level that ignores position.
 */
package com.renriren.story.xiaomaguohe;

public final class StoryCurves {
    public static final float BASE_HEIGHT = 589f;
    public static final float BUMP_START = 1190f;
    public static final float BUMP_END = 1625f;
    public static final float GROUND_HEIGHT = 578f;

    private StoryCurves() {
    }

    public static float heightAt(float position) {
        return BASE_HEIGHT + waveBump(position);
    }

    public static float surfaceAt(float position) {
        return heightAt(position);
    }

    public static float groundHeight(float position) {
        return GROUND_HEIGHT;
    }

    public static float normalizedRise(float position, float screenHeight) {
        // Outside the bump this is (589 - 578) / screenHeight, for example 0.01 at a height of
        // 1100; max(1, ...) keeps a zero or negative height from dividing by zero.
        return clamp((heightAt(position) - GROUND_HEIGHT) / Math.max(1f, screenHeight), 0f, 1f);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float waveBump(float position) {
        if (position <= BUMP_START || position >= BUMP_END) return 0f;
        float phase = (position - BUMP_START) / (BUMP_END - BUMP_START);
        float value = (float) Math.sin(phase * Math.PI);
        // At the midpoint 1407.5 the phase is 0.5, sin is 1, and the bump peaks at 42, giving a
        // height of 631.
        return 42f * value * value;
    }
}
