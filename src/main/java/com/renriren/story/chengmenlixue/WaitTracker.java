/*
 * Tracks a 0–1 progress value and a 3-bit observed mask. The four getters rise linearly from small
 * floors at 0 to 1 at full progress; shade stops at 0.99.
 */
package com.renriren.story.chengmenlixue;

public final class WaitTracker {
    public float progress;
    public int observedMask;

    public float getFade() { return 0.05f + progress * 0.95f; }
    public float getShade() { return 0.08f + progress * 0.91f; }
    public float getHaze() { return 0.06f + progress * 0.94f; }
    public float getGlow() { return 0.12f + progress * 0.88f; }

    public void markObserved(int index) {
        // Indices outside 0–2 are ignored, so the mask never exceeds 0b111.
        if (index >= 0 && index < 3) observedMask |= 1 << index;
    }

    public void setProgress(float value) { progress = clamp01(value); }

    static float clamp01(float value) { return Math.max(0f, Math.min(1f, value)); }
}
