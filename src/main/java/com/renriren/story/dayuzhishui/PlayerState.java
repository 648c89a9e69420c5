/*
 * Holds the mutable hero and scene state, including the colour palette, unlocked colour channels,
 * flow and wave phases, and animation flags. unlockColor sets a channel's colour and starts a
 * pulse. update advances the step, work, scroll and wave phases by elapsed time, and the pulse
 * fades to zero.
 */
package com.renriren.story.dayuzhishui;

public final class PlayerState {
    public static final int COLOR_COUNT = 7;
    public static final int[] DEFAULT_COLORS = {0xFFA27757, 0xFFEFE1C4, 0xFF608C98, 0xFF80563F, 0xFF858984, 0xFF80563F, 0xFFD8B184};

    /**
     * clone gives each instance its own palette, so unlocking never alters DEFAULT_COLORS.
     */
    public final int[] colors = DEFAULT_COLORS.clone();
    public int colorIndex = 0;
    public float waterLevel = 206f;
    public boolean boosted;
    public boolean tiltedFlag;
    public int unlockedMask;
    public float scrollX;
    public float wavePhase;
    public float tilt;
    public float pulse;
    public boolean fastFlow;
    public boolean slowFlow;
    public boolean wideWave;
    public boolean stillFlow;
    public boolean walking;
    public boolean digging;
    public boolean lifting;
    public boolean rockPlaced;
    public boolean homeAnnounced;
    public float stepPhase;
    public float workPhase;

    /** The hero has been given at least one colour. */
    public boolean isColoringDone() {
        return hasAnyUnlocked();
    }

    public void update(float delta, float time) {
        if (walking) stepPhase += delta * 9f;
        if (digging || lifting) workPhase += delta * 10f;
        // Passing the current tilt means advance leaves tilt unchanged here.
        advance(delta, tilt);
    }

    public boolean hasAnyUnlocked() {
        return unlockedMask != 0;
    }

    public boolean unlockColor(int channel) {
        if (channel < 0 || channel >= COLOR_COUNT) return false;
        // colorIndex must be a valid index into DaYuCopy.COLOR_VALUES, or this throws.
        colors[channel] = DaYuCopy.COLOR_VALUES[colorIndex];
        // One bit per channel; unlocking channel 2 sets bit value 4.
        unlockedMask |= 1 << channel;
        pulse = 1f;
        return true;
    }

    public void advance(float frame, float x) {
        scrollX += (fastFlow ? 8f : 1.2f) * frame;
        // Boosted flow outranks slow flow, so the rates are 9, then 5, else 2.
        wavePhase += (boosted ? 9f : (slowFlow ? 5f : 2f)) * frame;
        // A pulse of 1 reaches zero after about 0.56 time units and never goes negative.
        pulse = Math.max(0f, pulse - frame * 1.8f);
        tilt = x;
    }
}
