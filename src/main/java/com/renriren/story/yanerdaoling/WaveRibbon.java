/*
 * Animates four closed outlines by resampling them as polylines and displacing each point with a
 * travelling wave. drawWave turns the caller's index into a slot and fills two 25-entry offset
 * tables for that slot. It then rebuilds the slot's reusable Path by looking up each sample's y in
 * those tables. The tables, paths and scratch point are static and shared, so each call overwrites
 * the previous result for the same slot.
 */
package com.renriren.story.yanerdaoling;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Draws the four ribbon shapes at indices 10..13 of PathShapes. Their start
 * contours are sampled once, and each frame the samples are displaced by a
 * time-dependent wave whose strength follows the blend value.
 */
final class WaveRibbon {
    private static final int firstIndex = 10;
    private static final int segments = 4;
    private static final int tableSteps = 24;
    private static final int outlineColor = 0xFF655E55;

    // Vertical span of each ribbon, used to map a sample's y onto the wave tables.
    private static final float[] startLimits = {95.8f, 123.1f, 90.8f, 51.4f};
    private static final float[] endLimits = {250.2f, 271.0f, 228.2f, 249.6f};

    private static final Path[] paths = new Path[segments];
    private static final float[][] samples = new float[segments][];
    /**
     * Per slot, the horizontal shift (heights) and upward lift (offsets) at tableSteps + 1 evenly
     * spaced points along the vertical span.
     */
    private static final float[][] heights = new float[segments][tableSteps + 1];
    private static final float[][] offsets = new float[segments][tableSteps + 1];
    private static final float[] scratchPoint = new float[2];

    static {
        for (int i = 0; i < segments; i++) {
            paths[i] = new Path();
            PathMeasure measure = new PathMeasure(PathShapes.morphStart[firstIndex + i], true);
            float length = measure.getLength();
            // One sample per 2.6 units of length, clamped to 56..360: a 520-unit contour gets 200
            // samples and a 100-unit one gets 56. The loop includes n = count, so the last point
            // repeats the start of the closed contour.
            int count = Math.max(56, Math.min(360, (int) Math.ceil(length / 2.6f)));
            float[] buffer = new float[(count + 1) * 2];
            float[] point = new float[2];
            for (int n = 0; n <= count; n++) {
                measure.getPosTan(length * n / count, point, null);
                buffer[n * 2] = point[0];
                buffer[n * 2 + 1] = point[1];
            }
            samples[i] = buffer;
        }
    }

    private WaveRibbon() {}

    static void drawWave(Canvas canvas, Paint paint, int index, float time, float rawBlend, int fillColor) {
        int owned = index - firstIndex;
        // Indices outside 10..13 draw nothing.
        if (owned < 0 || owned >= segments) return;

        float blend = clamp01(rawBlend);
        // With almost no wave, draw the stored shapes directly.
        if (blend < 0.015f) {
            ShapeDrawer.applyFillPaint(paint, fillColor);
            canvas.drawPath(PathShapes.morphStart[index], paint);
            ShapeDrawer.applyStrokePaint(paint, outlineColor, 2.7f);
            canvas.drawPath(PathShapes.morphEnd[index], paint);
            return;
        }

        // Slots 1 and 2 swing half a cycle behind slots 0 and 3, and slots 2 and 3 lag a further
        // 0.38 rad; the phase advances 11.2 rad per time unit.
        float phaseOffset = owned == 0 || owned == 3 ? 0f : 3.1415927f;
        float phase = time * 11.2f + phaseOffset + (owned >= 2 ? 0.38f : 0f);
        fillTables(owned, phase, blend);

        float[] points = samples[owned];
        Path path = paths[owned];
        path.reset();
        mapSample(points, 0, owned, scratchPoint);
        path.moveTo(scratchPoint[0], scratchPoint[1]);
        for (int i = 2; i < points.length; i += 2) {
            mapSample(points, i, owned, scratchPoint);
            path.lineTo(scratchPoint[0], scratchPoint[1]);
        }
        path.close();

        ShapeDrawer.applyFillPaint(paint, fillColor);
        canvas.drawPath(path, paint);
        ShapeDrawer.applyStrokePaint(paint, outlineColor, 2.7f);
        canvas.drawPath(path, paint);
    }

    private static void fillTables(int owned, float phase, float blend) {
        float[] offset = offsets[owned];
        float[] x = heights[owned];
        // Lift follows only the positive half of sin(phase) and is zero during the other half.
        float singingRoot = (float) Math.max(0.0, Math.sin(phase));
        for (int i = 0; i <= tableSteps; i++) {
            float u = i / 24f;
            float smooth = smoothstep(u);
            // Both terms are zero at u = 0, so points at the top of the span stay put. smoothstep
            // eases the belly term in, the u² edge term grows toward the far end, and blend scales
            // the whole table.
            float belly = 17f * smooth * (float) Math.sin(phase - 1.85f * u);
            float edge = 14f * u * u * (float) Math.sin(phase - 2.5f * u + 0.25f);
            x[i] = (belly + edge) * blend;
            // Lift grows as u³ and reaches 14·blend at the far end when sin(phase) = 1.
            offset[i] = 14f * blend * singingRoot * u * u * u;
        }
    }

    private static void mapSample(float[] points, int index, int owned, float[] out) {
        float startY = points[index + 1];
        float start = startLimits[owned];
        float end = endLimits[owned];
        // Points within 11 units of the start limit map to 0, and y at or past the end maps to 1.
        // Example for slot 0 with y = 200: (200 - 95.8 - 11) / 143.4 ≈ 0.65, s ≈ 15.6, so entries
        // 15 and 16 are mixed 40/60.
        float raw = clamp01((startY - start - 11f) / ((end - start) - 11f));
        float s = raw * tableSteps;
        // Capping i0 at 23 keeps i0 + 1 in range when raw is 1; l then becomes 1 and entry 24 is
        // used alone.
        int i0 = Math.min(tableSteps - 1, (int) s);
        float l = s - i0;
        float horizontal = heights[owned][i0] * (1f - l) + heights[owned][i0 + 1] * l;
        float lift = offsets[owned][i0] * (1f - l) + offsets[owned][i0 + 1] * l;
        // Displace the sampled point by the interpolated wave offsets.
        out[0] = points[index] + horizontal;
        out[1] = startY - lift;
    }

    private static float smoothstep(float x) {
        float c = clamp01(x);
        // 3c² - 2c³ gives 0 and 1 at the ends and 0.5 at the midpoint, with zero slope at both
        // ends.
        return c * c * (3f - 2f * c);
    }

    private static float clamp01(float x) {
        return Math.max(0f, Math.min(1f, x));
    }
}
