package com.renriren.dance.base;

/**
 * Input of BodyRenderer.frameFor for one part on one frame. Mutable holder with public fields;
 * callers may reuse one instance. Unset fields keep Java's zero, false or null values.
 */
public class DanceTimer {

    public int partId;
    /** Side-to-side wave, -1..1. */
    public float lateral;
    /** Faster swing wave, -1..1. */
    public float swing;
    /** Size/energy factor of the figure. */
    public float scale;
    /** Progress through the current cycle, 0..1. */
    public float progress;
    public int requestedPoseId;
    /** Motion mode of the pose (AnimalPose.motionMode), used to pick a pose by style. */
    public int styleHint;
    public StagePulse pulse;
    public AnimalPose pose;
    public int animalId;
    public boolean isPaint;
}
