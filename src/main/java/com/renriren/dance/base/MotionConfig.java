package com.renriren.dance.base;

/**
 * Defaults for new configs. AnimalPose's constructor overwrites durationMs with the pose's clamped
 * duration.
 */
public class MotionConfig {

    public long durationMs = 920L;

    public float amplitude = 28f;

    public float frequency = 12f;

    public float stiffness = 7.5f;

    public float swayX = 0.025f;

    public float swayY = 0.018f;

    public float tilt = 0.035f;

    public float reach = 0.22f;

    public float radius = 18f;

    public float gap = 8f;

    public float jitter = 0.05f;

    public float extent = 28f;
}
