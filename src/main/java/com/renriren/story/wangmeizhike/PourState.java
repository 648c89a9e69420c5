/*
 * Pour animation state; pourInto advances it and fills the paint state's water level.
 */
package com.renriren.story.wangmeizhike;

/** Water-pouring animation state. */
public final class PourState {
    public boolean pouring;
    public boolean paused;
    public float pourLevel;
    public float pourTime;
    public int pourCount;

    public void reset() {
        pouring = false;
        pourLevel = 0f;
        pourTime = 0f;
        paused = false;
        pourCount = 0;
    }

    public void pourInto(float dt, PaintState paint) {
        pourTime += dt * 1.9f;
        pourLevel = Math.max(0f, pourLevel - dt * 0.75f);
        if (pouring) {
            // Water rises 0.32 per second while pouring, capped at 1, so filling from empty takes
            // about 3.1 s.
            paint.waterLevel = Math.min(1f, paint.waterLevel + dt * 0.32f);
            pourLevel = 1f;
        }
    }
}
