package com.renriren.dance.base;

/**
 * Mutable holder with public fields. Unset fields keep Java's zero, false or null values.
 */
public class DanceTimer {

    public int index;
    public float progress;
    public float speed;
    public int count;
    public int total;
    public float scale;
    public MotionConfig motion;
    public int repeat;
    public boolean running;
    public AnimalPose pose;
    public float startValue;
}
