/*
 * Swing state for a dragged plum: drag moves clamped angles, step eases them back once released
 * and decays the trigger impulse, and swallowMask is a bit set that only reset touches here.
 */
package com.renriren.story.wangmeizhike;

/** Touch-driven plum swing state. */
public final class SwingState {
    public float angleX;
    public float angleY;
    public float deltaX;
    public float deltaY;
    public float phase;
    public float impulse;
    public int swallowMask;
    public boolean dragging;

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public void reset() {
        angleX = 0f;
        angleY = 0f;
        deltaX = 0f;
        deltaY = 0f;
        impulse = 0f;
        phase = 0f;
        dragging = false;
        swallowMask = 0;
    }

    public void drag(float dx, float dy) {
        dragging = true;
        float nextX = clamp(angleX + dx, -180f, 180f);
        float nextY = clamp(angleY + dy, -185f, 185f);
        // deltaX and deltaY hold the movement actually applied after clamping, so at the 180 edge
        // they shrink to 0 even if dx does not.
        deltaX = nextX - angleX;
        deltaY = nextY - angleY;
        angleX = nextX;
        angleY = nextY;
        phase += Math.abs(dx) * 0.006f;
    }

    public void trigger() {
        impulse = 1f;
    }

    public void release() {
        dragging = false;
    }

    public void step(float dt) {
        if (!dragging) {
            // Decay is capped at 1 so a large dt snaps the angles to 0 instead of overshooting.
            float decay = Math.min(1f, dt * 5f);
            angleX += (0f - angleX) * decay;
            angleY += (0f - angleY) * decay;
        }
        phase += (float) (Math.sin(phase) * 0.02) * dt;
        impulse = Math.max(0f, impulse - dt * 1.7f);
    }
}
