/*
 * Tracks how far a swipe has followed a wavy horizontal path, with progress running from 0 to 1
 * and never decreasing. advance adds a fixed step, and checkSwipe raises progress when the touch
 * lies near the curve.
 */
package com.renriren.story.banmennongfu;

public final class SwipeTracker {
    public boolean active = false;
    public float progress = 0f;

    public static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    public void advance() {
        progress = Math.min(1f, progress + 0.13f);
    }

    public boolean checkSwipe(float x, float y, float startX, float baseY, float width) {
        if (!active || progress >= 1f) return false;
        float ratio = clamp((x - startX) / width, 0f, 1f);
        // At ratio 0.5 both sines are ±1, giving baseY − 26 − 10, which is baseY − 36.
        float expectedY = baseY - (float) Math.sin(ratio * Math.PI) * 26f + (float) Math.sin(3f * ratio * Math.PI) * 10f;
        // Touches up to 0.12 behind current progress still count, and max keeps progress from
        // moving back.
        if (Math.abs(y - expectedY) < 95f && ratio >= progress - 0.12f) {
            progress = Math.max(progress, Math.min(1f, ratio + 0.015f));
            return progress >= 0.995f;
        }
        return false;
    }

    public void reset() {
        active = false;
        progress = 0f;
    }
}
