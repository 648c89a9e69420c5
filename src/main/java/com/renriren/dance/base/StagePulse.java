package com.renriren.dance.base;

/**
 * A pose's dance parameters (the profile's "danceParams", see AnimalPose.setDanceParams): how far
 * the body sways, lifts, tilts, bulges, squashes and stretches in one cycle of durationMs, and
 * how much the stage base pulses with it (amplitude).
 */
public class StagePulse {

    public long durationMs = 920L;

    public float swayAmount = 28f;

    public float liftAmount = 12f;

    public float tiltAmount = 7.5f;

    public float bulgeAmount = 0.025f;

    public float squashAmount = 0.018f;

    public float stretchAmount = 0.035f;

    public float amplitude = 0.04f;
}
