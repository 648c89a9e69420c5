/*
 * Holds mutable stage data: a seven-entry colour palette whose first six slots are settable limb
 * colours with per-slot dirty bits, plus timers advanced each frame.
 */
package com.renriren.story.simaguangzagang;

public final class StageState {
    public static final int PALETTE_SIZE = 7;
    public static final int LIMB_COUNT = 6;
    public static final int DEFAULT_COLOR = 0xFF303139;
    public static final int[] DEFAULT_PALETTE = {
            0xFF72BEB3, 0xFF91D5C7, 0xFF91D5C7,
            0xFFDAB96E, 0xFF7E8FB7, 0xFF775B61, DEFAULT_COLOR
    };

    public final int[] colors = DEFAULT_PALETTE.clone();
    public float time;
    public float phase;
    public float blend;
    public int pending;
    public int dirtyMask;

    public boolean isDirty() {
        // Only the six limb bits count, one per slot from setColor.
        return (dirtyMask & 0b111111) != 0;
    }

    public void reset() {
        // Slot 6 lies outside setColor's range, so it changes only here or through direct writes
        // to the array.
        colors[6] = DEFAULT_COLOR;
        // Keeps only the six limb bits and drops any higher bits.
        dirtyMask &= 0b111111;
    }

    public void setColor(int slot, int color) {
        if (slot < 0 || slot >= LIMB_COUNT) return;
        colors[slot] = color;
        dirtyMask |= 1 << slot;
    }

    public void advance(float frameTime, boolean moving, boolean paintedScene) {
        time += frameTime;
        phase += frameTime * (moving ? 8f : 0.6f);
        // Eases blend toward 1 or 0; from 0 with a 0.1 s frame it moves to 0.3, and a frame of one
        // third of a second or longer jumps straight to the target.
        blend += ((paintedScene ? 1f : 0f) - blend) * Math.min(1f, frameTime * 3f);
    }
}
