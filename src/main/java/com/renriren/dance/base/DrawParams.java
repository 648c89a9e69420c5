package com.renriren.dance.base;

/**
 * Per-frame input of AnimalRenderer.draw (face drawer): the figure origin and scale, the cycle
 * progress, colours and whether the motion is paused.
 */
public class DrawParams {
    public int animalId;
    public float originX;
    public float originY;
    public float scale = 1f;
    public float progress;
    public int primaryColor;
    public int secondaryColor;
    public float strokeWidth;
    public boolean paused;
}
