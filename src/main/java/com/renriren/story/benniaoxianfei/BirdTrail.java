/*
 * Moves a bird through a scrolling scene and records where it has been. Touch and target setters
 * choose the positions the bird steers toward. Each call to update eases its speeds, moves it and
 * advances the wing angle, phase and trail fade. While it flies fast, update also drops a point
 * into a fixed ring buffer about every 0.045 s, and TrailRenderer reads that buffer through the
 * public arrays, trailHead and trailCount.
 */
package com.renriren.story.benniaoxianfei;

public final class BirdTrail {
    /**
     * Capacity of the ring buffer; trailCount stops one short of it, so at most 129 points are
     * live.
     */
    private static final int TRAIL_LENGTH = 130;

    // Ring buffer of recent trail points; trailHead is the newest entry
    public final float[] trailX = new float[TRAIL_LENGTH];
    public final float[] trailY = new float[TRAIL_LENGTH];
    public final float[] trailAge = new float[TRAIL_LENGTH];
    public int trailCount;
    public int trailHead;
    public float birdX = 205f;
    public float birdY = 443f;
    /**
     * Added to birdX on each flying step, while pitchSpeed moves birdY.
     */
    public float verticalSpeed;
    public float pitchSpeed;
    public boolean flying;
    public boolean touching;
    public float trailAlpha = 0.10f;
    public float phase;
    public float wingAngle;
    public float intensity;
    public float distanceTravelled;
    public float targetY = 443f;
    public float targetX = 205f;
    private float flapTimer;

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float smoothstep(float value) {
        float x = clamp(value, 0f, 1f);
        return x * x * (3f - 2f * x);
    }

    /**
     * Starts flight at once and aims at the touched height, clamped to 175..520; targetX is pinned
     * to the current x, so voyage mode's horizontal pull starts at zero.
     */
    public void onTouch(float y) {
        touching = true;
        flying = true;
        targetY = clamp(y, 175f, 520f);
        targetX = birdX;
    }

    /**
     * Repositions the bird but keeps the trail buffer and distanceTravelled, unlike resetForRun.
     */
    public void resetAt(float x, float y) {
        birdX = x;
        birdY = y;
        pitchSpeed = 0;
        verticalSpeed = 0;
        flying = false;
        touching = false;
        targetY = y;
        targetX = x;
        trailAlpha = 0.08f;
    }

    /**
     * Only clears touching; flying stays true, so the bird coasts while update eases both speeds
     * toward zero.
     */
    public void release() {
        touching = false;
    }

    public void resetForRun(float x, float y) {
        birdX = x;
        birdY = y;
        pitchSpeed = 0f;
        verticalSpeed = 0f;
        touching = false;
        flying = false;
        trailAlpha = 0.08f;
        trailCount = 0;
        trailHead = 0;
        distanceTravelled = 0f;
        targetY = y;
        targetX = x;
    }

    /**
     * x is adopted only when horizontal is true, clamped to 3890..5360; otherwise targetX keeps
     * its last value.
     */
    public void setTarget(float y, float x, boolean horizontal) {
        targetY = clamp(y, 175f, 520f);
        if (horizontal) targetX = clamp(x, 3890f, 5360f);
    }

    public void update(float dt, boolean autoPilot, float tension, boolean voyageMode) {
        // Caps the step at 0.055 s so that a long pause cannot move the bird in one big jump.
        float h = clamp(dt, 0f, 0.055f);
        intensity = tension;
        if (autoPilot && touching) {
            flying = true;
            // Voyage mode steers x toward targetX: 100 units short gives 280, which clamps to 190.
            // Otherwise the speed runs from 120 at zero intensity to 195 at one.
            float targetVy = voyageMode ? clamp((targetX - birdX) * 2.8f, -190f, 190f) : 75f * intensity + 120f;
            // Each speed closes min(1, k*h) of its gap per frame; at h = 0.016, 2.7 * h closes
            // about 4.3% of the gap toward targetVy.
            verticalSpeed += (targetVy - verticalSpeed) * Math.min(1f, 2.7f * h);
            // Example: targetY 300 and birdY 443 give -514.8, which clamps to -130, or to -175 in
            // voyage mode.
            float targetPitch = clamp((targetY - birdY) * 3.6f,
                    voyageMode ? -175f : -130f, voyageMode ? 175f : 135f);
            pitchSpeed += (targetPitch - pitchSpeed) * Math.min(1f, 3.9f * h);
        } else {
            verticalSpeed += (0f - verticalSpeed) * Math.min(1f, 1.8f * h);
            pitchSpeed += (0f - pitchSpeed) * Math.min(1f, 3.8f * h);
        }
        if (flying) {
            float oldX = birdX;
            birdX += verticalSpeed * h;
            // Intensity subtracts a steady 9 * intensity per second from y before the clamp to
            // 160..530.
            birdY = clamp(birdY + pitchSpeed * h - intensity * 9f * h, 160f, 530f);
            distanceTravelled += Math.abs(birdX - oldX);
        }

        wingAngle += (clamp(pitchSpeed * 0.12f, -17f, 17f) - wingAngle) * Math.min(1f, 5f * h);
        trailAlpha += ((flying ? (intensity > 0.55f ? 0.80f : 0.66f) : 0.06f) - trailAlpha)
                * Math.min(1f, 5f * h);
        phase += (flying ? (intensity > 0.55f ? 6f : 12f) : 1.4f) * h;
        for (int i = 0; i < trailCount; i++) {
            // Adding TRAIL_LENGTH keeps the modulo non-negative; i = 0 is the newest point.
            int index = (trailHead - i + TRAIL_LENGTH) % TRAIL_LENGTH;
            trailAge[index] += h;
        }
        // Points are laid only while the x speed exceeds 20; otherwise existing points just keep
        // ageing.
        if (flying && Math.abs(verticalSpeed) > 20f) {
            flapTimer += h;
            if (flapTimer > 0.045f) {
                flapTimer = 0;
                // The head moves before the write, so slot trailHead always holds the newest
                // point.
                trailHead = (trailHead + 1) % TRAIL_LENGTH;
                trailX[trailHead] = birdX - 30f;
                trailY[trailHead] = birdY + 9f;
                trailAge[trailHead] = 0;
                if (trailCount < TRAIL_LENGTH - 1) trailCount++;
            }
        }
    }
}
