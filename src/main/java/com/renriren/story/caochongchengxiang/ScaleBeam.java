/*
 * Models the balance beam as a position that eases toward a stone-count target, plus a constant
 * sway. It also maps that position to a screen offset used for the balance test.
 */
package com.renriren.story.caochongchengxiang;

public final class ScaleBeam {
    public static final int MAX_STONES = 11;
    public static final float SCALE_GAIN = 4f;
    public float position;
    public float weight;
    public float sway;
    public boolean ready;
    private float target;

    public void reset() { position = target = weight = sway = 0; ready = false; }
    public void setTarget(float value) { target = Math.max(0, Math.min(24, value)); }
    public boolean isSettled() { return Math.abs(position - target) < 0.08f; }
    public float getTarget() { return target; }

    public void step(float deltaSeconds, float elapsedSeconds) {
        // Each step closes a share of the gap, e.g. dt 0.05 closes 21% of it. Steps of about 0.24
        // s or longer jump straight to the target.
        position += (target - position) * Math.min(1, deltaSeconds * 4.2f);
        sway = (float) Math.sin(elapsedSeconds * 2.25f) * 1.05f;
        weight = Math.min(1, weight + deltaSeconds * 3.2f);
    }

    public float tilt(float center) { return center - 112 + position * SCALE_GAIN + sway; }
    public float projectedTarget(float center) { return tilt(center) + 68; }
    public float offset(float center) { return projectedTarget(center) - center; }
    /**
     * The offset equals 4·position − 44 + sway, so a position of 11 (MAX_STONES) gives just the
     * sway, which is within ±1.05 and passes. A position of 10 gives about −4 and fails. ready
     * must also be true.
     */
    public boolean isBalanced(float center) { return ready && isSettled() && Math.abs(offset(center)) <= 2.3f; }
}
