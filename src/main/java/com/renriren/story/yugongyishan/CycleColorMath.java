/*
 * Turns an animation clock into a repeating 7.2-second cycle split into four equal segments, and
 * derives colors and scalar levels from it. normalizedPhase wraps time into 0..1, and segmentIndex
 * and segmentPhase split that into a segment number and a position within the segment. pulseWindow
 * gives a 0..1 ease over the tail of each segment, which sampleColor, segmentLevel and
 * segmentWeight use to cross-fade from the current segment to the next, with segment 3 wrapping to
 * 0. Each palette holds one color per segment, and blendColor mixes two of them channel by
 * channel.
 */
package com.renriren.story.yugongyishan;

public final class CycleColorMath {
    public static final float CYCLE_LENGTH = 7.2f;

    private static final float TWO_PI = (float) (Math.PI * 2.0);

    static final int SEGMENT_0 = 0;
    static final int SEGMENT_1 = 1;
    static final int SEGMENT_2 = 2;
    static final int SEGMENT_3 = 3;

    private static final int[] PALETTE_0 = {0xFFB6E7FA, 0xFF79C5F2, 0xFFFFC592, 0xFFACBFE1};
    private static final int[] PALETTE_1 = {0xFFDFF4E5, 0xFFFFEEC2, 0xFFF6DABA, 0xFFE4EEF8};
    private static final int[] PALETTE_2 = {0xFFB9DCA2, 0xFF9BCB7B, 0xFFDEB783, 0xFFD1E0D8};
    private static final int[] PALETTE_3 = {0xFFA9CFAD, 0xFF8FBCA0, 0xFFC6AA91, 0xFFB5C5D0};
    private static final int[] PALETTE_4 = {0xFF83C783, 0xFF56AA70, 0xFFD59F51, 0xFFC4D6CE};

    /**
     * One level per segment, read by segmentLevel; e.g. in segment 1 with blend 0.5 the level is
     * 1.00 + (0.78 - 1.00) * 0.5 = 0.89.
     */
    private static final float[] SEGMENT_WEIGHTS = {0.85f, 1.00f, 0.78f, 0.33f};

    private CycleColorMath() {
    }

    public static float normalizedPhase(float animTime) {
        // Java's % keeps the sign of the dividend, so negative times need the shift below; e.g.
        // -1.8 % 7.2 = -1.8, plus 7.2 gives 5.4, which is phase 0.75.
        float phase = animTime % CYCLE_LENGTH;
        if (phase < 0f) {
            phase += CYCLE_LENGTH;
        }
        return phase / CYCLE_LENGTH;
    }

    public static int segmentIndex(float animTime) {
        int index = (int) (normalizedPhase(animTime) * 4f);
        // Math.min keeps the index within the four palette entries if the product reaches 4.
        return Math.min(3, index);
    }

    static float smoothstep(float t) {
        t = clamp01(t);
        // Hermite ease with zero slope at both ends; e.g. 0.25 gives 0.15625 and 0.5 gives 0.5.
        return t * t * (3f - 2f * t);
    }

    public static float clamp01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    public static int sampleColorE(float animTime) {
        return sampleColor(PALETTE_0, animTime);
    }

    public static int sampleColorD(float animTime) {
        return sampleColor(PALETTE_1, animTime);
    }

    public static int sampleColorC(float animTime) {
        return sampleColor(PALETTE_2, animTime);
    }

    public static int sampleColorB(float animTime) {
        return sampleColor(PALETTE_3, animTime);
    }

    public static int sampleColorA(float animTime) {
        return sampleColor(PALETTE_4, animTime);
    }

    public static float wave(float animTime) {
        return (float) Math.sin(normalizedPhase(animTime) * TWO_PI);
    }

    public static float pulseScale(float base, float animTime) {
        // Ramps from 0.15 * base at the start of each segment toward 0.85 * base at its end, then
        // drops back.
        return base * (segmentPhase(animTime) * 0.7f + 0.15f);
    }

    public static float dimmedAmount(float base, float animTime) {
        // 0.25 * base at segment edges, dipping to 0.11 * base at the segment midpoint.
        return base * (0.25f - (float) Math.sin(segmentPhase(animTime) * Math.PI) * 0.14f);
    }

    public static float segmentPhase(float animTime) {
        float phase = normalizedPhase(animTime) * 4f;
        // Fractional part of the quarter-scaled phase; e.g. normalized phase 0.6 gives 2.4, so
        // segment 2 at 0.4.
        return phase - (float) Math.floor(phase);
    }

    public static float segmentLevel(float animTime) {
        int from = segmentIndex(animTime);
        int to = nextSegment(from);
        float blend = pulseWindow(animTime);
        return SEGMENT_WEIGHTS[from] + (SEGMENT_WEIGHTS[to] - SEGMENT_WEIGHTS[from]) * blend;
    }

    public static float glowEnvelope(float animTime) {
        float phase = segmentPhase(animTime);
        // Rises over the first 18% of the segment and falls over the last 20%, holding 1 between;
        // e.g. phase 0.09 gives smoothstep(0.5) = 0.5.
        float fadeIn = smoothstep(Math.min(1f, phase / 0.18f));
        float fadeOut = smoothstep(Math.min(1f, (1f - phase) / 0.20f));
        return fadeIn * fadeOut;
    }

    // Eases from one segment into the next over the last 28% of each segment.
    public static float pulseWindow(float animTime) {
        float phase = segmentPhase(animTime);
        // Below 0.72 the argument is negative and clamps to 0; e.g. phase 0.86 gives (0.14 / 0.28)
        // = 0.5, eased to 0.5.
        return smoothstep((phase - 0.72f) / 0.28f);
    }

    public static float segmentWeight(float animTime, int segment) {
        int current = segmentIndex(animTime);
        int next = nextSegment(current);
        float blend = pulseWindow(animTime);
        // The current segment loses exactly what the next gains, so the four weights always sum to
        // 1.
        float weight = current == segment ? 1f - blend : 0f;
        if (next == segment) {
            weight += blend;
        }
        return weight;
    }

    private static int nextSegment(int segment) {
        // Masking with 3 wraps segment 3 back to 0.
        return (segment + 1) & 3;
    }

    private static int sampleColor(int[] palette, float animTime) {
        int from = segmentIndex(animTime);
        int to = nextSegment(from);
        float blend = pulseWindow(animTime);
        return blendColor(palette[from], palette[to], blend);
    }

    public static int blendColor(int from, int to, float amount) {
        float mix = clamp01(amount);
        int fromRed = (from >>> 16) & 0xFF;
        int fromGreen = (from >>> 8) & 0xFF;
        int fromBlue = from & 0xFF;
        int toRed = (to >>> 16) & 0xFF;
        int toGreen = (to >>> 8) & 0xFF;
        int toBlue = to & 0xFF;
        // Adding 0.5 before truncating rounds to nearest; e.g. red 182 toward 121 at 0.5 gives 182
        // - 30.5 + 0.5 = 152.
        int red = (int) (fromRed + (toRed - fromRed) * mix + 0.5f);
        int green = (int) (fromGreen + (toGreen - fromGreen) * mix + 0.5f);
        int blue = (int) (fromBlue + (toBlue - fromBlue) * mix + 0.5f);
        // Input alpha is dropped; the result is always fully opaque.
        return 0xFF000000 | (red << 16) | (green << 8) | blue;
    }
}
