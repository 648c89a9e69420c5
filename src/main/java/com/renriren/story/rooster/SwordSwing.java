package com.renriren.story.rooster;

/**
 * The sword arm's swing: the angle (radians, about the shoulder at (26, -122) in figure units)
 * eases toward targetAngle, and smoothedEnergy follows how fast it moves.
 */
public final class SwordSwing {
    private static final float REST = -0.92f;
    public float angle = REST;
    public float targetAngle = REST;
    public float smoothedEnergy;

    public void step(float dt) {
        float before = angle;
        angle += (targetAngle - angle) * Math.min(1f, 9f * Math.max(0f, dt));
        float speed = dt > 0f ? Math.abs(angle - before) / dt : 0f;
        smoothedEnergy += (clamp(speed / 6f, 0f, 1f) - smoothedEnergy) * Math.min(1f, 4f * Math.max(0f, dt));
    }

    public void reset() {
        angle = targetAngle = REST;
        smoothedEnergy = 0f;
    }

    /** The blade tip's x for a figure standing at baseX (120 units from the shoulder: hand 43 + blade 77). */
    public float swordTipX(float baseX, float scale, boolean profile) {
        return baseX + (profile ? -1f : 1f) * scale * (26f + (float) Math.cos(angle) * 120f);
    }

    public float swordTipY(float baseY, float scale) {
        return baseY + scale * (-122f + (float) Math.sin(angle) * 120f);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
