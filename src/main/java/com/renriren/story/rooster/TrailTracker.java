/*
 * Ages recent tip samples, keeps at most 50, and drops those older than 0.52 while always keeping
 * at least one. It then sets the swing's target from the oldest sample left and steps the swing by
 * dt.
 */
package com.renriren.story.rooster;

import java.util.ArrayDeque;

public final class TrailTracker {

    public final SwordSwing swing = new SwordSwing();
    private final ArrayDeque<TrailSample> samples = new ArrayDeque<>();

    public void reset() {
        samples.clear();
        swing.reset();
    }

    public void track(float dt, float tip) {
        for (TrailSample sample : samples) {
            sample.age += dt;
        }
        samples.addLast(new TrailSample(tip));
        while (samples.size() > 50) {
            samples.removeFirst();
        }
        while (samples.size() > 1 && samples.peekFirst().age > 0.52f) {
            samples.removeFirst();
        }
        TrailSample sample = samples.peekFirst();
        if (sample != null) {
            // For a tip value of 1, 0.82 - 0.19 = 0.63 is passed to SwordSwing.clamp with bounds
            // -2.15 and 0.35.
            swing.targetAngle = SwordSwing.clamp(sample.value * 0.82f - 0.19f, -2.15f, 0.35f);
        }
        swing.step(dt);
    }

    private static final class TrailSample {
        float age;
        float value;

        TrailSample(float value) {
            this.value = value;
        }
    }
}
