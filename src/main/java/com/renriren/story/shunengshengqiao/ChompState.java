/*
 * Holds the per-frame state of an alignment interaction. Each frame, update() takes the time step,
 * a start point, a centre, an offset and an on flag. It rebuilds the left..right span, eases
 * openness up at 4 per second while on and down at 5 per second while off, and reports engagement
 * when both ends sit near the centre. While engaged it accumulates elapsed time and counts
 * completed 0.57-second cycles. reset() clears openness, engagement and the counters so the state
 * can be reused.
 */
package com.renriren.story.shunengshengqiao;

public final class ChompState {
    public float centerX;
    public float centerY;
    public float offset;
    public float left;
    public float top;
    public float right;
    public float position;
    public float openness;
    public float target;
    public float dt;
    public float elapsed;
    public int cycles;
    private float cycleTime;
    public boolean engaged;
    private boolean wasEngaged;
    public boolean justEngaged;
    public boolean active;

    private static float clamp01(float v) {
        return Math.max(0f, Math.min(1f, v));
    }

    /**
     * Smoothstep between left and right. For example, t = 0.25 eases to 0.15625 of the span, and
     * out-of-range t is clamped.
     */
    public float easedPosition(float t) {
        float clamped = clamp01(t);
        float eased = clamped * clamped * (3f - 2f * clamped);
        return left + (right - left) * eased;
    }

    public float biteOffset(float mouthOpen) {
        return engaged ? mouthOpen * 0.24f : 0f;
    }

    public void reset() {
        active = false;
        engaged = false;
        wasEngaged = false;
        openness = 0f;
        elapsed = 0f;
        cycleTime = 0f;
        cycles = 0;
    }

    public void update(float dt, float sx, float sy, float mx, float my, float offset, boolean on) {
        centerX = mx;
        centerY = my;
        left = sx - 7f;
        top = sy + 5f;
        this.offset = offset;
        float startRight = left + offset;
        float distance = startRight - mx;
        // Close to the center the target is pulled in further (snap assist).
        if (Math.abs(distance) <= 7f) distance *= 0.45f;
        right = mx + distance;
        openness = on ? Math.min(1f, openness + dt * 4f) : Math.max(0f, openness - dt * 5f);
        engaged = on && Math.abs(left - centerX) <= 7f && Math.abs(right - centerX) <= 3.3f;
        // True for exactly one update, the one where engagement begins.
        justEngaged = engaged && !wasEngaged;
        wasEngaged = engaged;
        if (engaged) {
            elapsed += dt;
            cycleTime += dt;
            if (cycleTime >= 0.57f) {
                cycles++;
                // Setting the timer to zero rather than subtracting 0.57 drops the overshoot of
                // that frame.
                cycleTime = 0f;
            }
        } else {
            cycleTime = 0f;
        }
        target = right;
        // The position slides from left toward right as openness grows, reaching right after 0.25
        // s of being on.
        position = left + (target - left) * clamp01(openness);
    }
}
