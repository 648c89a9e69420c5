/*
 * Computes a timed pose for a figure that travels from a start coordinate to a handoff point, then
 * shrinks out, shifts while hidden and shrinks back in, with a separate exit fade. Callers reuse
 * one mutable Pose and fill it each frame through applyFrame or applyExit. Travel length grows
 * with distance through travelRatio, which travelEnd shares.
 */
package com.renriren.story.hujiahuwei;

final class MotionTiming {
    static final float TRAVEL_DISTANCE = 78f;
    static final float REST_DURATION = 1.48f;

    private MotionTiming() {
    }

    static float clampUnit(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    static float travelEnd(float start, float handoff) {
        return travelRatio(start, handoff) + REST_DURATION;
    }

    static void applyFrame(Pose pose, float absolute, float start, float handoff) {
        float travel = travelRatio(start, handoff);
        pose.threshold = travel;
        pose.reach = travel + REST_DURATION;
        pose.scale = 1f;
        pose.wobble = 0f;
        pose.visible = true;
        // Travel segment: the first 78% of normalized time moves linearly at slope 0.95 (reaching
        // 0.741), then a smoothstep adds the last 0.259, so position lands exactly on handoff at
        // value 1; negative time clamps to start.
        if (absolute < travel) {
            float value = clampUnit(absolute / travel);
            pose.position = start + (handoff - start) * (value < 0.78f
                    ? value * 0.95f
                    : 0.74099994f + smoothStep((value - 0.78f) / 0.22f) * 0.25900006f);
            pose.wobble = absolute * 5.1f;
            pose.phase = 0;
            return;
        }
        pose.position = handoff;
        float time = absolute - travel;
        // From here time counts from arrival, through fixed windows of 0.09, 0.25, 0.44 and 0.37
        // before phase 5.
        if (time < 0.09f) {
            pose.phase = 1;
            return;
        }
        if (time < 0.34f) {
            float value = clampUnit((time - 0.09f) / 0.25f);
            // Scale dips to 0.3 at the window midpoint, and visibility flips off right there, at
            // the smallest size.
            pose.visible = value < 0.5f;
            pose.scale = 1f - (float) Math.sin(value * Math.PI) * 0.7f;
            pose.phase = 2;
            return;
        }
        if (time < 0.78f) {
            float value = time - 0.34f;
            pose.position += (float) Math.sin(smoothStep(value / 0.44f) * Math.PI) * 12f;
            pose.visible = false;
            pose.wobble = value * 5f + 3.2f;
            pose.phase = 3;
            return;
        }
        if (time < 1.15f) {
            float value = clampUnit((time - 0.78f) / 0.37f);
            pose.visible = value >= 0.5f;
            pose.scale = 1f - (float) Math.sin(value * Math.PI) * 0.7f;
            pose.phase = 4;
            return;
        }
        pose.phase = 5;
    }

    static void applyExit(Pose pose, float absolute, float handoff) {
        // Runs from absolute 2.55 over 0.28 whatever the travel length, hiding at its midpoint.
        float time = clampUnit((absolute - 2.55f) / 0.28f);
        pose.position = handoff;
        pose.visible = time < 0.5f;
        pose.scale = 1f - (float) Math.sin(time * Math.PI) * 0.7f;
        pose.wobble = 0f;
        pose.phase = 5;
    }

    static float smoothStep(float value) {
        float x = clampUnit(value);
        return x * x * (3f - 2f * x);
    }

    static float travelRatio(float start, float handoff) {
        // Distance over 178, clamped to 1.35..4.15, so applyFrame never divides by zero; start
        // 300, handoff 200 gives 0.56, raised to 1.35, as does any start below handoff.
        return Math.max(1.35f, Math.min(4.15f, (start - handoff) / 178f));
    }

    static final class Pose {
        float position;
        float scale;
        float wobble;
        float reach;
        float threshold;
        boolean visible;
        int phase;
    }
}
