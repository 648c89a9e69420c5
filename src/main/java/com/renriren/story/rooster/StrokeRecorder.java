/*
 * Each begin ends the current stroke and starts a new one at the given anchor, keeping at most the
 * newest 7 strokes. addPoint then turns finger movement since touch-down into anchor-relative
 * points. fade ages every point and removes strokes once they are finished and have faded.
 */
package com.renriren.story.rooster;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the user's drawn strokes; finished strokes are dropped once they have faded.
 */
final class StrokeRecorder {

    static final class StrokePoint {
        float x;
        float y;
        float age;

        StrokePoint(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    static final class Stroke {
        final int id;
        final ArrayList<StrokePoint> points = new ArrayList<>();
        boolean finished;

        Stroke(int id) {
            this.id = id;
        }

        /**
         * Cycles through six colors by id, so stroke 7 gets the same color as stroke 1.
         */
        int color() {
            int[] colors = {
                    0xFFFFD99D,
                    0xFFB9E8F1,
                    0xFFF3B8CE,
                    0xFFC9D9FD,
                    0xFFE8D5A0,
                    0xFFAADEC5,
            };
            return colors[id % colors.length];
        }
    }

    private final ArrayList<Stroke> strokes = new ArrayList<>();
    private Stroke current;
    private float touchStartX;
    private float touchStartY;
    private float anchorX;
    private float anchorY;
    private int nextId;

    void begin(float anchorX, float anchorY, float touchX, float touchY) {
        endStroke();
        touchStartX = touchX;
        touchStartY = touchY;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        // Ids keep rising across strokes and reset to 0 only in clear.
        current = new Stroke(nextId++);
        // The stroke starts at the anchor, not at the touch position.
        current.points.add(new StrokePoint(this.anchorX, this.anchorY));
        strokes.add(current);
        while (strokes.size() > 7) strokes.remove(0);
    }

    void addPoint(float touchX, float touchY) {
        if (current == null) return;
        // Touch movement is scaled from the stroke's anchor and kept inside the drawing area.
        float x = clamp(anchorX + (touchX - touchStartX) * 0.9f, 33f, 389f);
        // With anchor (200,300), touch start (100,100) and touch (150,150): x = 200 + 50*0.9 = 245
        // and y = 300 + 50*0.82 = 341.
        float y = clamp(anchorY + (touchY - touchStartY) * 0.82f, 144f, 490f);
        StrokePoint last = current.points.get(current.points.size() - 1);
        float dx = x - last.x;
        float dy = y - last.y;
        float distanceSq = dx * dx + dy * dy;
        // Moves shorter than about 2.65 units are ignored.
        if (distanceSq < 7f) return;
        // Jumps with squared distance over 750 are taken in full, and shorter moves only 87% of
        // the way. For example, last (100,100) and target (110,100) store 108.7. The next call
        // measures from the stored point, so the stroke catches up over later moves.
        float factor = distanceSq > 750f ? 1f : 0.87f;
        current.points.add(new StrokePoint(last.x + dx * factor, last.y + dy * factor));
        // Index 1 is removed rather than 0, so the anchor stays the first point while the stroke
        // is capped at 140 points.
        if (current.points.size() > 140) current.points.remove(1);
    }

    void endStroke() {
        if (current != null) {
            current.finished = true;
            current = null;
        }
    }

    boolean isDrawing() {
        return current != null;
    }

    void clear() {
        strokes.clear();
        current = null;
        nextId = 0;
    }

    List<Stroke> getStrokes() {
        return strokes;
    }

    void fade(float dt) {
        // Each call ages points by 0 to 0.05. The stroke being drawn also ages but is never
        // removed. A finished stroke goes once its newest point passes 7.2.
        dt = Math.max(0f, Math.min(0.05f, dt));
        for (int i = strokes.size() - 1; i >= 0; i--) {
            Stroke stroke = strokes.get(i);
            for (StrokePoint point : stroke.points) point.age += dt;
            if (stroke.finished && !stroke.points.isEmpty()
                    && stroke.points.get(stroke.points.size() - 1).age > 7.2f) {
                strokes.remove(i);
            }
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
