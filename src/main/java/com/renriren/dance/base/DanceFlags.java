package com.renriren.dance.base;

/**
 * DanceItem treats missing flags as guide on, score off, not looping.
 */
public class DanceFlags {
    public boolean showGuide = true;
    public boolean showScore = true;
    public boolean looping = false;
    public int speed = 1;
}
