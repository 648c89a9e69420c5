/*
 * Simulates five drifting points stored as fractions of the view size, plus fading streaks left by
 * strokes. stir nudges nearby points and records a streak, step integrates and damps motion and
 * ages streaks, and reset zeroes motion, energies and streaks but leaves positions.
 */
package com.renriren.story.qirenyoutian;

import java.util.ArrayList;

public final class FlowField {
    /** A drifting point that finger strokes push around. */
    public static final class FlowPoint {
        public float x, y, vx, vy, energy;
        public float weight;
        FlowPoint(float startX, float startY, float weight) { x = startX; y = startY; this.weight = weight; }
    }
    public static final class FlowStreak {
        public float x, y, dx, dy, life;
        FlowStreak(float x, float y, float dx, float dy) { this.x = x; this.y = y; this.dx = dx; this.dy = dy; life = 1f; }
    }
    public final FlowPoint[] points = {
        new FlowPoint(.15f, .190f, .20f), new FlowPoint(.44f, .200f, 2.00f),
        new FlowPoint(.75f, .130f, 4.00f), new FlowPoint(.23f, .245f, 1.60f),
        new FlowPoint(.77f, .235f, 3.00f)
    };
    public final ArrayList<FlowStreak> trails = new ArrayList<>();
    public float energy;

    public void reset() { for (int index = 0; index < points.length; index++) { points[index].vx = points[index].vy = points[index].energy = 0f; } trails.clear(); energy = 0f; }

    public void stir(float fingerX, float fingerY, float worldDX, float worldDY, float widthDivisor, float heightDivisor) {
        // Ignoring tiny strokes also keeps the later division by length away from zero.
        float length = (float) Math.hypot(worldDX, worldDY); if (length < .10f) return;
        for (FlowPoint point : points) {
            float distance = (float) Math.hypot(fingerX - point.x * widthDivisor, fingerY - point.y * heightDivisor);
            // The negated test also skips NaN distances. force falls from 1 at the finger to about
            // 0.16 at the cut-off; distance 92.5 gives 0.5.
            if (!(distance < 155f)) continue;
            float force = 1f - distance / 185f;
            point.x += worldDX * force * .00135f; point.y += worldDY * force * .00047f;
            point.vx += worldDX * force * .00075f; point.vy += worldDY * force * .00027f;
            point.energy = Math.min(1f, point.energy + .32f); energy = Math.min(1f, energy + .035f);
        }
        // Dropping the oldest before adding caps the list at 56 streaks.
        if (trails.size() > 55) trails.remove(0);
        trails.add(new FlowStreak(fingerX, fingerY, worldDX / length, worldDY / length));
    }

    public void step(float delta, float widthDivisor) {
        for (FlowPoint point : points) {
            point.x += point.vx * delta; point.y += point.vy * delta;
            // Any delta of 1/2.1 or more stops a point outright.
            point.vx *= Math.max(0f, 1f - delta * 2.10f); point.vy *= Math.max(0f, 1f - delta * 2.10f);
            if (point.x < -.20f) point.x = 1.18f; if (point.x > 1.20f) point.x = -.18f;
            point.y = Math.max(.14f, Math.min(.255f, point.y)); point.energy = Math.max(0f, point.energy - delta * .23f);
        }
        // Reverse order keeps removals from skipping entries; a life of 1 ends after about 1.56
        // time units.
        for (int index = trails.size() - 1; index >= 0; index--) { FlowStreak streak = trails.get(index); if ((streak.life -= delta * .64f) <= 0f) trails.remove(index); }
    }
}
