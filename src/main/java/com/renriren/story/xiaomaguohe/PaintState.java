/*
 * Holds the coloring state for seven cells: their current colors, the chosen palette index, a
 * bitmask of painted cells, and animation timers. paint records a color and bumps progress,
 * advance moves progress at a stage-dependent speed and eases fade, and reset restores the
 * defaults.
 */
package com.renriren.story.xiaomaguohe;

public final class PaintState {
    public static final int CELL_COUNT = 7;

    private static final int[] DEFAULT_COLORS = {
        0xFFC89A74, 0xFFC89A74, 0xFF775549, 0xFF775549,
        0xFFC89A74, 0xFFF3B4BC, 0xFF775549
    };

    public final int[] colors = DEFAULT_COLORS.clone();
    public int selectedIndex;
    public int paintedMask;
    public float progress;
    public float elapsed;
    public float fade;

    public boolean hasPainted() {
        return paintedMask != 0;
    }

    public void paint(int index, int color) {
        if (index < 0 || index >= CELL_COUNT) return;
        colors[index] = color;
        // Bit i marks cell i as painted, so painting cells 0 and 2 gives a mask of 5.
        paintedMask |= 1 << index;
        progress += 1.4f;
    }

    public void reset() {
        System.arraycopy(DEFAULT_COLORS, 0, colors, 0, CELL_COUNT);
        selectedIndex = 0;
        paintedMask = 0;
        progress = 0f;
        elapsed = 0f;
        fade = 0f;
    }

    public void advance(float deltaSeconds, boolean journeyStage, boolean calmStage) {
        float speed = journeyStage ? 7.5f : 0.58f;
        progress += speed * deltaSeconds;
        elapsed += deltaSeconds;
        float target = calmStage ? 1f : 0f;
        // Exponential ease toward the target: at dt 0.05 the fade closes 15% of the gap, and any
        // dt of 1/3 s or more snaps it.
        fade += (target - fade) * Math.min(1f, deltaSeconds * 3f);
    }
}
