/*
 * Scores how deep a point lies inside seven fixed elliptical peak zones, each 0.85 times as tall
 * as it is wide, and keeps the strongest score.
 */
package com.renriren.story.benniaoxianfei;

final class PeakField {
    static final float[] PEAK_X = {1150f, 1540f, 2360f, 2940f, 3600f, 4020f, 4600f};
    static final float[] PEAK_Y = {330f, 300f, 300f, 255f, 315f, 285f, 350f};
    static final float[] PEAK_RADIUS = {170f, 220f, 190f, 220f, 220f, 190f, 230f};

    /**
     * Returns 0 outside every ellipse and 0.95 at a center; halfway out along x, distance 0.25
     * gives 0.7125.
     */
    float peakStrength(float x, float y) {
        float strength = 0f;
        for (int i = 0; i < PEAK_X.length; i++) {
            float nx = (x - PEAK_X[i]) / PEAK_RADIUS[i];
            float ny = (y - PEAK_Y[i]) / (PEAK_RADIUS[i] * 0.85f);
            float distance = nx * nx + ny * ny;
            if (distance < 1f) strength = Math.max(strength, (1f - distance) * 0.95f);
        }
        return strength;
    }
}
