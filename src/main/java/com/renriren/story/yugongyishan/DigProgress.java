/*
 * Records which of three stones are dug as a bit mask and its bit count, plus seasons and move
 * progress; computeSpeed blends stones and seasons, capped at 0.12.
 */
package com.renriren.story.yugongyishan;

public final class DigProgress {
    public int mask;
    public int count;
    public float seasons;
    public float moveProgress;

    public float computeSpeed() {
        return Math.min(0.12f, 0.025f * count + 0.04f * seasons);
    }

    public void addStone(int slot) {
        if (slot < 0 || slot >= 3) return;
        mask |= 1 << slot;
        count = Integer.bitCount(mask);
    }

    public void reset() {
        mask = 0;
        count = 0;
        seasons = 0f;
        moveProgress = 0f;
    }
}
