/*
 * Holds the per-draw inputs a stage reads: size, scale, a timestamp, a phase, an active flag and a
 * bounds rectangle. configure overwrites each of them with clamped or defaulted values, so one
 * instance can be reconfigured and passed again.
 */
package com.renriren.draw.stage;

import android.graphics.RectF;

public final class StageFrame {
    private final RectF bounds = new RectF();

    private int width;
    private int height;
    private float scale = 1f;
    private long timeMillis;
    private DrawStagePhase phase = DrawStagePhase.DRAWING;
    private boolean active = true;

    public RectF getBounds() {
        // Returns the internal rectangle itself, so changes made through it persist until the next
        // configure.
        return bounds;
    }

    public float getScale() {
        return scale;
    }

    public int getHeight() {
        return height;
    }

    public DrawStagePhase getPhase() {
        return phase;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public int getWidth() {
        return width;
    }

    public boolean isActive() {
        return active;
    }

    public void configure(
            int width,
            int height,
            float scale,
            long timeMillis,
            DrawStagePhase phase,
            RectF bounds,
            boolean active
    ) {
        // Negative sizes become 0 and scale is at least 0.1. A null phase becomes DRAWING, and
        // bounds are copied into the owned rectangle, or emptied when null.
        this.width = Math.max(0, width);
        this.height = Math.max(0, height);
        this.scale = Math.max(0.1f, scale);
        this.timeMillis = timeMillis;
        this.phase = phase != null ? phase : DrawStagePhase.DRAWING;
        this.active = active;
        if (bounds == null) {
            this.bounds.setEmpty();
        } else {
            this.bounds.set(bounds);
        }
    }
}
