/*
 * Keeps a short trail of touch positions that is bounded in size and age. addPoint skips a point
 * closer than 2 units to the last accepted one (squared distance under 4) and keeps only the
 * newest 90. age removes points whose age passes 2.7. breakStroke flags the next accepted point
 * with startsStroke. getPoints returns the live list rather than a copy.
 */
package com.renriren.story.rooster;

import java.util.ArrayList;
import java.util.List;

public final class PointTrail {

    public static final class HistoryPoint {
        public float x;
        public float y;
        public float age;
        public boolean startsStroke;

        HistoryPoint(float x, float y, boolean startsStroke) {
            this.x = x;
            this.y = y;
            this.startsStroke = startsStroke;
        }
    }

    private final ArrayList<HistoryPoint> points = new ArrayList<>();
    private float lastX;
    private float lastY;
    private boolean startsStroke = true;

    public void addPoint(float x, float y) {
        // On an empty list, including after clear or after age removed every point, the first
        // point is always accepted.
        if (!points.isEmpty()) {
            float dx = x - lastX;
            float dy = y - lastY;
            if (dx * dx + dy * dy < 4f) return;
        }
        points.add(new HistoryPoint(x, y, startsStroke));
        startsStroke = false;
        lastX = x;
        lastY = y;
        while (points.size() > 90) points.remove(0);
    }

    public void breakStroke() {
        startsStroke = true;
    }

    public void clear() {
        points.clear();
        startsStroke = true;
    }

    public List<HistoryPoint> getPoints() {
        return points;
    }

    public void age(float dt) {
        // Walks backwards so that removing an element doesn't skip the next one.
        for (int i = points.size() - 1; i >= 0; i--) {
            HistoryPoint point = points.get(i);
            point.age += dt;
            if (point.age > 2.7f) points.remove(i);
        }
    }
}
