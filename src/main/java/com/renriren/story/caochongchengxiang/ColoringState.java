/*
 * Holds the coloring state: one color per part, a bitmask of painted parts, the selected swatch
 * and three animation values. setPart records a paint and reset restores the starting palette.
 * animate advances progress, swing and glow each frame.
 */
package com.renriren.story.caochongchengxiang;

public final class ColoringState {
    public static final int PART_COUNT = 7;
    public static final int DEFAULT_COLOR = 0xFFADB7BE;
    public static final int HIGHLIGHT_COLOR = 0xFFE7BDC4;

    public final int[] colors = {DEFAULT_COLOR, DEFAULT_COLOR, HIGHLIGHT_COLOR, HIGHLIGHT_COLOR, DEFAULT_COLOR, DEFAULT_COLOR, DEFAULT_COLOR};
    public int mask;
    public int selected = 0;
    public float progress;
    public float swing;
    public float glow;

    public boolean hasAnyPart() {
        return mask != 0;
    }

    public void setPart(int part, int color) {
        if (part < 0 || part >= PART_COUNT) return;
        colors[part] = color;
        // Marks the part painted; painting part 3 sets bit value 8.
        mask |= 1 << part;
        progress += 2.5f;
        glow = 0.35f;
    }

    public void reset() {
        mask = 0;
        selected = 0;
        progress = 0;
        glow = 0;
        for (int i = 0; i < PART_COUNT; i++) {
            colors[i] = i == 2 || i == 3 ? HIGHLIGHT_COLOR : DEFAULT_COLOR;
        }
    }

    public void animate(float dt, float time, boolean fast, boolean lit) {
        progress += dt * (fast ? 6f : 0.75f);
        swing = (float) Math.sin(time * 1.2f);
        // Glow moves toward 1 when lit and toward 0 when not, by a share of the gap capped at 1.
        // At dt 0.1 it closes 24 percent of the gap.
        glow += ((lit ? 1f : 0f) - glow) * Math.min(1f, dt * 2.4f);
    }
}
