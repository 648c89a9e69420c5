package com.renriren.story.wuyaheshui;

// Water in the bottle: the stored volume and a displayed volume easing toward it.
public final class WaterLevel {
    // Bottle profile: wide below y 441, narrow above y 397, tapering in between.
    public static final float BOTTOM_Y = 601f;
    public static final float UPPER_BAND_Y = 441f;
    public static final float LOWER_BAND_Y = 397f;
    public static final float TOP_Y = 364f;
    public static final float START_VOLUME = 13350f;
    public static final float FULL_VOLUME = 25300f;
    public float volume = START_VOLUME, targetVolume = START_VOLUME, drainTimer, wave;

    // Integrates the bottle profile in 2-unit steps to find the surface height for a volume.
    public static float heightForVolume(float value) {
        // Example: START_VOLUME 13350 fills 13350 / 126 ≈ 106 units of the wide part, putting the
        // surface near y 495.
        float remaining = Math.max(0f, value), y = BOTTOM_Y;
        while (y > TOP_Y) {
            float step = Math.min(2f, y - TOP_Y);
            float middle = y - step * .5f;
            float area = rateAtHeight(middle) * step;
            if (remaining <= area) return y - remaining / rateAtHeight(middle);
            remaining -= area; y -= step;
        }
        // Full capacity is about 20160 + 3828 + 1584 = 25572; larger volumes pin the surface at
        // TOP_Y.
        return TOP_Y;
    }
    public static float rateAtHeight(float some) {
        if (some >= UPPER_BAND_Y) return 126f;
        // The bottle widens linearly from 48 at y 397 to 126 at y 441.
        if (some >= LOWER_BAND_Y) return (some - LOWER_BAND_Y) / 44f * 78f + 48f;
        return 48f;
    }
    public void addVolume(float value) {
        // Volume is capped above FULL_VOLUME; negative amounts add nothing but still start a wave.
        volume = Math.min(27400f, volume + Math.max(0f, value));
        wave = 1f;
    }
    public boolean isFull() { return volume >= FULL_VOLUME; }

    public void reset(float keptVolume) { targetVolume = keptVolume; volume = keptVolume; drainTimer = 0f; wave = 0f; }

    public void drain(float delta) {
        if (drainTimer > 0f) {
            volume = Math.max(START_VOLUME, volume - 1300f * delta);
            drainTimer -= delta;
        }
    }

    public float getTargetLevel() { return heightForVolume(targetVolume); }

    public void approachTarget(float delta) {
        // Ease the displayed volume toward the actual one and let the wave settle.
        targetVolume += (volume - targetVolume) * Math.min(1f, delta * 3.4f);
        wave = Math.max(0f, wave - delta * 1.7f);
    }
}
