package com.renriren.story.wuyaheshui;

/** The crow's seven colours, with a bit mask of the slots changed from the defaults. */
public final class CrowPalette {
    public static final int COLOR_COUNT = 7;
    public static final int[] PALETTE = {0xFF363B47, 0xFF303540, 0xFF4A515F, 0xFF505967, 0xFF2C3441, 0xFF9094CE, 0xFF9CA0D0};
    public final int[] colors = PALETTE.clone();
    public float phase, elapsed, glow; public int stamp, dirtyMask;
    /**
     * Glow closes min(1, 3*dt) of the gap to its target each step; dt 0.1 closes 30%, dt of 1/3 or
     * more snaps.
     */
    public void advance(float dt, boolean blaze, boolean lit) { phase += (blaze ? 12.5f : 2.3f) * dt; elapsed += dt; glow += ((lit ? 1f : 0f) - glow) * Math.min(1f, dt * 3f); }
    /**
     * Out-of-range slots are ignored. Slot 3 sets bit 0b1000 in dirtyMask.
     */
    public void setColor(int slot, int value) { if (slot >= 0 && slot < COLOR_COUNT) { colors[slot] = value; dirtyMask |= 1 << slot; } }
    public boolean isDirty() { return dirtyMask != 0; }
}
