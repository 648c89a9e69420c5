/*
 * Holds mutable animation state for one character: a seven-slot color palette and timers that
 * advance() moves forward each frame. flash() sets glow to 1, and advance() fades it by 2.4 per
 * second. Phase wraps back by 4.2.
 */
package com.renriren.story.lanyuchongshu;

public final class CharacterPose {
    public static final int COLOR_COUNT = 7;
    public final int[] colors = {
            -10188389, -858676, -8873088, -10188389,
            -5866661, -10137532, -10137532
    };
    public float elapsed;
    public float speed;
    public float glow;
    public int lastIndex;
    public int changedMask;
    public float phase;

    public boolean hasChangedColors() {
        return changedMask != 0;
    }

    public void flash() {
        glow = 1f;
    }

    public void setColor(int index, int color) {
        if (index < 0 || index >= COLOR_COUNT) return;
        colors[index] = color;
        // Bit i marks slot i as overwritten; setColor(3, c) sets bit 8, so hasChangedColors()
        // becomes true.
        changedMask |= 1 << index;
    }

    public void advance(float dt, boolean active, boolean allowOrbit) {
        elapsed += dt;
        speed += dt * (active ? 8f : 2.5f);
        glow = Math.max(0f, glow - dt * 2.4f);
        phase += dt;
        if (phase > 4.2f) phase -= 4.2f;
    }
}
