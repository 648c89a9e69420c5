/*
 * Tracks how far the player has traced each of four curves, each sampled at 22 evenly spaced
 * points. Strokes mark the samples they pass near, and fillTo marks them from the start of the
 * curve. A slot becomes done only when every sample is covered, and from then on it ignores input
 * until reset. Each curve is a piecewise-linear path through six control points for x and six for
 * y.
 */
package com.renriren.story.dayuzhishui;

import java.util.Arrays;

public final class PaintTracker {
    public static final int SAMPLE_COUNT = 22;
    public static final int SLOT_COUNT = 4;
    public static final int SLOT_0 = 0;
    public static final int SLOT_1 = 1;
    public static final int SLOT_2 = 2;
    public static final int SLOT_3 = 3;
    /**
     * Indexed as [slot][sample], where sample s lies at curve parameter s / 21.
     */
    public final boolean[][] covered = new boolean[SLOT_COUNT][SAMPLE_COUNT];
    public final boolean[] done = new boolean[SLOT_COUNT];

    // Marks every curve sample lying within 30 units of the stroke segment.
    public void drawStroke(int slot, float startX, float startY, float endX, float endY) {
        if (slot < 0 || slot >= SLOT_COUNT || done[slot]) return;

        float dx = endX - startX;
        float dy = endY - startY;
        // The stroke is walked in steps of about 9 units, with both ends included; a 45-unit
        // stroke gives 5 steps at t = 0, 0.2, …, 1, and a zero-length stroke tests its start point
        // twice.
        int steps = (int) (Math.hypot(dx, dy) / 9.0);
        for (int step = 0; step <= Math.max(1, steps); step++) {
            float t = step / (float) Math.max(1, steps);
            float x = startX + dx * t;
            float y = startY + dy * t;
            for (int sample = 0; sample < SAMPLE_COUNT; sample++) {
                float curveT = sample / (float) (SAMPLE_COUNT - 1);
                float tx = x - curveXAt(slot, curveT);
                float ty = y - curveYAt(slot, curveT);
                // The test is strict against 30 squared, 900, so a sample exactly 30 units away
                // stays uncovered.
                if (tx * tx + ty * ty < 30.0f * 30.0f) {
                    covered[slot][sample] = true;
                }
            }
        }

        boolean all = true;
        for (boolean visited : covered[slot]) {
            all = all && visited;
        }
        // done can only become true here, since a slot that was already done returned at the top.
        done[slot] = all;
    }

    public void fillTo(int slot, float progress01) {
        if (slot < 0 || slot >= SLOT_COUNT || done[slot]) return;

        float clamped = Math.max(0f, Math.min(1f, progress01));
        // Example: progress 0.5 gives floor(21 * 0.5) = 10, so samples 0 to 10 are covered; any
        // progress, even negative, covers at least sample 0, and filling never clears coverage.
        int filledThrough = (int) Math.floor((SAMPLE_COUNT - 1) * clamped);
        for (int sample = 0; sample <= filledThrough; sample++) {
            covered[slot][sample] = true;
        }
        // Only full progress marks the slot done; 0.99 reaches sample 20 and leaves sample 21
        // uncovered.
        if (clamped >= 1f) {
            Arrays.fill(covered[slot], true);
            done[slot] = true;
        }
    }

    public boolean isDone(int slot) {
        // The slot index is not range-checked, so an index outside 0 to 3 throws.
        return done[slot];
    }

    public float getProgress(int slot) {
        int count = 0;
        for (boolean visited : covered[slot]) {
            if (visited) count++;
        }
        // Counts covered samples wherever they lie, gaps included; 11 covered samples give 0.5.
        return count / (float) SAMPLE_COUNT;
    }

    public void reset() {
        for (int slot = 0; slot < SLOT_COUNT; slot++) {
            done[slot] = false;
            Arrays.fill(covered[slot], false);
        }
    }

    /**
     * Control points are evenly spaced in t, one row per slot, read through interpolate.
     */
    private static final float[][] curveX = {
            {956, 1005, 1056, 1105, 1160, 1218},
            {1948, 1996, 2032, 2080, 2110, 2185},
            {2320, 2365, 2415, 2460, 2503, 2560},
            {2690, 2730, 2775, 2825, 2872, 2945}
    };

    private static final float[][] curveY = {
            {480, 463, 492, 455, 466, 475},
            {475, 448, 451, 490, 470, 482},
            {484, 460, 472, 443, 464, 468},
            {465, 455, 482, 453, 464, 475}
    };


    private static float interpolate(float[] values, float t) {
        // The clamp just below 1 keeps index + 1 inside the array; with six values, t = 0.5 gives
        // scaled 2.5, so the result lies halfway between values[2] and values[3].
        float clamped = Math.max(0f, Math.min(0.99999f, t));
        float scaled = clamped * (values.length - 1);
        int index = (int) scaled;
        float remainder = scaled - index;
        return values[index] + (values[index + 1] - values[index]) * remainder;
    }

    public float getEndFraction(int channel) {
        if (channel < 0 || channel >= SLOT_COUNT) return 0f;
        if (done[channel]) return 1f;
        // Returns the parameter of the furthest covered sample even when earlier samples are
        // uncovered, so covering only sample 21 gives 1.0 without the slot being done.
        for (int tail = SAMPLE_COUNT - 1; tail >= 0; tail--) {
            if (covered[channel][tail]) return tail / (float) (SAMPLE_COUNT - 1);
        }
        return 0f;
    }

    public float curveXAt(int channel, float t) {
        return interpolate(curveX[channel], t);
    }

    public float curveYAt(int channel, float t) {
        return interpolate(curveY[channel], t);
    }

}
