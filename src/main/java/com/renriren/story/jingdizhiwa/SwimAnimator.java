/*
 * Holds the mutable state of the swimming figure: position, facing, splash and ripple levels, a
 * nine-color palette and any jump in progress. startMove sets up a jump from the current position
 * to a target, and advance, called each frame with the time step, moves along an eased arc until
 * the jump ends. setColor records which palette slots changed in a bit mask.
 */
package com.renriren.story.jingdizhiwa;

public final class SwimAnimator {
    public static final int PALETTE_SIZE = 9;
    public static final float START_X = 132f;
    public static final float START_Y = 528f;
    public static final float BASE_OFFSET = 90f;
    public static final float HOME_Y = 433f;
    public static final int[] PALETTE = {
            0xFF7CD27A, 0xFF65BD73, 0xFFF7DB9F, 0xFF87DAA0, 0xFF87DAA0, 0xFF4CA780,
            0xFF4CA780, 0xFFCEE96A, 0xFFB6DFA7
    };

    public float posX = START_X;
    public float posY = START_Y;
    public float direction = 1f;
    public float splashAlpha = 0f;
    public float ripple = 0f;
    public float phase = 0f;
    /** Progress of the current jump in [0, 1], or -1 when idle. */
    public float progress = -1f;
    public float targetX;
    public float targetY;
    public float startX;
    public float startY;
    public float arcHeight;
    public boolean dragging;
    /**
     * Per-instance copy, so setColor never alters the shared PALETTE.
     */
    public final int[] colors = PALETTE.clone();
    /**
     * Bit i is set when slot i is assigned through setColor; nothing here clears it.
     */
    public int dirtyMask = 0;
    public int changeCount = 0;

    public void advance(float dt, float seconds) {
        if (progress >= 0f) {
            // A jump lasts 0.69 s; at progress 0.5 the eased value is 0.5 and the sine peaks, so
            // the figure sits at the midpoint raised by arcHeight.
            progress = Math.min(1f, progress + dt / 0.69f);
            // Smoothstep easing along the jump.
            float eased = progress * progress * (3f - 2f * progress);
            posX = startX + (targetX - startX) * eased;
            posY = startY + (targetY - startY) * eased
                    - (float) Math.sin(progress * Math.PI) * arcHeight;
            // Starts at -0.28 when progress is 0, rises to 0.32 by 0.22, holds until 0.83, then
            // fades to 0 at 1.
            splashAlpha = progress < 0.22f ? 0.6f * (progress / 0.22f) - 0.28f
                    : progress < 0.83f ? 0.32f : 0.32f * (1f - (progress - 0.83f) / 0.17f);
            if (progress >= 1f) {
                progress = -1f;
                splashAlpha = 0f;
                posY = targetY;
            }
        } else {
            // Outside a jump the splash decays each frame; a step of 1/9 s or more zeroes it.
            splashAlpha *= Math.max(0f, 1f - dt * 9f);
        }

        if (dragging) {
            phase += dt * 7f;
        }
        float loopSeconds = seconds % 3.8f;
        // One for a 0.2 s window in each 3.8 s cycle, zero otherwise.
        ripple = loopSeconds > 3.52f && loopSeconds < 3.72f ? 1f : 0f;
    }

    public void startMove(float locationX, float locationY) {
        // Ignored while a jump runs. Arc height is 38% of the sideways distance clamped to 65–140:
        // 100 gives 65, 300 gives 114. Facing changes only when the target is more than 5
        // sideways.
        if (progress >= 0f) {
            return;
        }

        startX = posX;
        startY = posY;
        targetX = locationX;
        targetY = locationY;
        arcHeight = Math.max(65f, Math.min(140f, Math.abs(targetX - startX) * 0.38f));
        if (Math.abs(targetX - posX) > 5f) {
            direction = targetX > posX ? 1f : -1f;
        }
        progress = 0f;
        dragging = false;
    }

    public void setColor(int index, int value) {
        if (index < 0 || index >= PALETTE_SIZE) {
            return;
        }
        colors[index] = value;
        dirtyMask |= 1 << index;
    }

    public boolean isDirty() {
        return dirtyMask != 0;
    }

    /**
     * Restores position and motion only; colors, dirtyMask, changeCount and the jump endpoints are
     * left as they are.
     */
    public void reset() {
        posX = START_X;
        posY = START_Y;
        direction = 1f;
        splashAlpha = 0f;
        dragging = false;
        progress = -1f;
        phase = 0f;
    }
}
