package com.renriren.story.dayuzhishui;

import java.util.Arrays;

/**
 * The flood works: five reaches (0 first channel, 1 rock dam, 2 mountain channel, 3 joined
 * rivers, 4 channel to the sea) and how much of the flood is still left on the land.
 */
public final class BuildProgress {
    public static final int PART_COUNT = 5;
    public final boolean[] completed = new boolean[PART_COUNT];
    /** Saved water line per reach, 0..620. */
    public final float[] levels = new float[PART_COUNT];
    /** Dams tried in the block experiment (0..2). */
    public float damStep;
    /** Water spilling round the dams, 0..1. */
    public float waterSpill;
    /** Water held back by the dams, 0..1. */
    public float waterLevel;
    private float remaining = 1f;

    public BuildProgress() {
        reset();
    }

    public void buildFirst() { completed[0] = true; }
    public void completeRocks() { completed[1] = true; }
    public void buildSecond() { completed[2] = true; }
    public void buildThird() { completed[3] = true; }
    public void buildFourth() { completed[4] = true; }

    /** Share of the flood still on the land, 1 at the start, easing to 0 as the reaches are built. */
    public float getRemaining() {
        return remaining;
    }

    /** How high the flood stands at the shore, 0..1. */
    public float blendProgress() {
        return remaining;
    }

    public void advance(float delta) {
        int built = 0;
        for (boolean part : completed) if (part) built++;
        remaining = approach(remaining, 1f - built / (float) PART_COUNT, delta * 0.5f);
        waterLevel = approach(waterLevel, Math.min(1f, damStep / 2f), delta * 0.8f);
        waterSpill = approach(waterSpill, damStep > 0f && damStep < 2f ? 1f : 0f, delta * 1.5f);
    }

    public void reset() {
        Arrays.fill(completed, false);
        Arrays.fill(levels, 620f);
        damStep = 0f;
        waterSpill = 0f;
        waterLevel = 0f;
        remaining = 1f;
    }

    private static float approach(float value, float target, float step) {
        return value < target ? Math.min(target, value + step) : Math.max(target, value - step);
    }
}
