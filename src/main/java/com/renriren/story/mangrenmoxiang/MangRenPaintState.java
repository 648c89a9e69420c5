/*
 * Holds the colors and eased motion of a seven-part drawing. setColor records which parts were
 * painted in a bitmask. update moves the offset, scale, tilt and sway toward their targets and
 * fades the glow. draw moves to sketch units and hands everything to AnimalSketch. Fields are
 * public and written directly by the story engine.
 */
package com.renriren.story.mangrenmoxiang;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.renriren.story.AnimalSketch;

public final class MangRenPaintState {
    public static final int PART_COUNT = 7;
    public static final int[] DEFAULT_COLORS = {
            0xffadb7be, 0xffadb7be, 0xffe7bdc4, 0xffe7bdc4,
            0xffadb7be, 0xffadb7be, 0xffadb7be
    };

    /**
     * Cloned so that painting one instance never changes the shared default array.
     */
    public final int[] colors = DEFAULT_COLORS.clone();
    /**
     * Bit n is set once part n has been painted. It is never cleared here.
     */
    public int mask;
    public int colorIndex;
    public float offsetX;
    public float offsetY;
    public float targetX;
    public float targetY;
    public float tilt;
    public float targetTilt;
    public float scale;
    public float targetScale;
    public float sway;
    public float targetSway;
    public float glow;
    public float time;
    public boolean dirty;

    /**
     * Converts a screen point into sketch units relative to the figure's center. For example,
     * px=300, cx=200 and unit=50 give x=2.
     */
    public static int hitTest(float px, float py, float cx, float cy, float unit) {
        return AnimalSketch.hitTestGroupThree((px - cx) / unit, (py - cy) / unit);
    }

    /**
     * Slots outside 0 to 6 are ignored, leaving both colors and mask untouched.
     */
    public void setColor(int slot, int color) {
        if (slot >= 0 && slot < PART_COUNT) {
            colors[slot] = color;
            mask |= 1 << slot;
        }
    }

    /**
     * The figure is drawn in unit space around (cx, cy). Highlighting is on only while glow stays
     * above 0.1.
     */
    public void draw(Canvas canvas, Paint paint, float cx, float cy, float unit, float limbShift) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.scale(unit, unit);
        AnimalSketch.drawFull(canvas, paint, colors, limbShift, time, glow > 0.1f,
                offsetX, offsetY, scale, tilt, sway);
        canvas.restore();
    }

    public boolean hasPainted() {
        return mask != 0;
    }

    /**
     * Zeroes every motion target. resetTargets only zeroes the position targets and keeps tilt,
     * sway and scale.
     */
    public void reset() {
        targetX = targetY = 0f;
        targetTilt = targetSway = 0f;
        targetScale = 0f;
        dirty = false;
    }

    public void resetTargets() {
        targetX = targetY = 0f;
        dirty = false;
    }

    /**
     * pull is the fraction of the remaining gap closed in this step. With dt=0.05 it is 0.375, and
     * it caps at 1 for dt of 0.133 or more, so values never overshoot. Glow falls by 0.29 per
     * second, so it needs about 3.4 s to drop from 1 to 0.
     */
    public void update(float dt, float globalTime) {
        float pull = Math.min(1f, dt * 7.5f);
        offsetX += (targetX - offsetX) * pull;
        offsetY += (targetY - offsetY) * pull;
        scale += (targetScale - scale) * pull;
        tilt += (targetTilt - tilt) * pull;
        sway += (targetSway - sway) * pull;
        glow = Math.max(0f, glow - dt * 0.29f);
        time += dt * 1.4f;
    }
}
