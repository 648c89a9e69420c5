/*
 * Gives the wave curve, its slope and the positions along the x axis that drive the scene. A lead
 * range maps unit progress to 370..2520, a tail range maps it to 3280..7260, and waveSample adds
 * raised bumps at set x spans.
 */
package com.renriren.story.hujiahuwei;

public final class WaveMath {
    static final float LEAD_START = 370f;
    static final float LEAD_LENGTH = 2150f;
    static final float BASE_OFFSET = 195f;
    static final float TAIL_START = 3280f;
    static final float TAIL_LENGTH = 3980f;
    static final float MID_POINT = 3600f;

    static float clamp01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    /**
     * Slope of the sine part of waveHeight: 16 × 0.0037 = 0.0592 and 8 × 0.0081 = 0.0648, the
     * derivative's cosine weights.
     */
    public static float ripple(float x) {
        return (float) (Math.cos(x * 0.0037d) * 0.0592d
                + Math.cos(x * 0.0081d + 0.9d) * 0.0648d);
    }

    public static float waveHeight(float x, float scale) {
        return scale * 0.751f + (float) Math.sin(x * 0.0037f) * 16f
                + (float) Math.sin(x * 0.0081f + 0.9f) * 8f;
    }

    static float normalizedProgress(float x) {
        return clamp01((x - LEAD_START) / LEAD_LENGTH);
    }

    public static float leadFromUnit(float value) {
        return LEAD_START + clamp01(value) * LEAD_LENGTH;
    }

    /**
     * Unit 0.5 gives 370 + 1075 = 1445, then 1640.
     */
    public static float leadPosition(float x) {
        return leadFromUnit(x) + BASE_OFFSET;
    }

    public static float tailPosition(float x) {
        return TAIL_START + clamp01(x) * TAIL_LENGTH;
    }

    private static float pulseEnvelope(float x, float progress, float base) {
        // Bump rising over 500..705 and falling over 1640..1850, height progress × 0.14 capped at
        // 96; progress 400 gives 56.
        float left = smoothStep((x - 500f) / 205f)
                * (1f - smoothStep((x - 1640f) / 210f))
                * Math.min(96f, progress * 0.14f);
        float right = smoothStep((x - 3510f) / 250f)
                * (1f - smoothStep((x - 4100f) / 270f)) +
                smoothStep((x - 5190f) / 250f)
                        * (1f - smoothStep((x - 5740f) / 260f));
        if (right <= 0f) {
            return left;
        }
        // The two right bumps are scaled by progress × 0.16, by how far progress exceeds base plus
        // 35, and by 96, whichever is least, never below 0.
        float halo = Math.min(96f, Math.min(progress * 0.16f, Math.max(0f, progress - base - 35f)));
        return left + right * halo;
    }

    private static float smoothStep(float value) {
        float x = clamp01(value);
        return x * x * (3f - 2f * x);
    }

    public static float waveSample(float x, float progress) {
        float base = waveHeight(x, progress);
        return base + pulseEnvelope(x, progress, base);
    }
}
