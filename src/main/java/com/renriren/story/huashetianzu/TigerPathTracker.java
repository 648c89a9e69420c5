/*
 * Samples one fixed wavy curve into 96 points and tracks how far a touch has traced along it.
 * restart builds the points from the PATH_ constants and puts the tip back at the start.
 * tryAdvance moves only after startDrag has accepted a touch near the current point. advanceOnTap
 * jumps ahead without a drag, and seekTo sets the index directly. index, the tip position,
 * finished and dragging are shared state that these calls update in step.
 */
package com.renriren.story.huashetianzu;

import java.util.ArrayList;
import java.util.List;

public final class TigerPathTracker {
    public static final float PATH_X = 56f;
    public static final float PATH_BOTTOM_Y = 549f;
    public static final float PATH_WIDTH = 308f;
    public static final float PATH_HEIGHT = 113f;
    public static final float PATH_MID_Y = 425f;
    /**
     * Point i lies at progress i/95, so index 19 is 0.2 of the way along.
     */
    public static final int POINT_COUNT = 96;

    public static final class Point2 {
        public final float x;
        public final float y;

        Point2(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    private final Point2[] points = new Point2[POINT_COUNT];
    /**
     * Holds raw touch positions, not path points, and is capped at 240 entries.
     */
    public final List<Point2> trail = new ArrayList<>();
    public int index;
    public float tipX;
    public float tipY;
    public boolean finished;
    public boolean dragging;

    public TigerPathTracker() {
        reset();
    }

    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    public static Point2[] buildPoints(float left, float bottom, float width, float height) {
        Point2[] result = new Point2[POINT_COUNT];
        for (int i = 0; i < POINT_COUNT; i++) {
            result[i] = pointAt(i / (POINT_COUNT - 1f), left, bottom, width, height);
        }
        return result;
    }

    // Wavy path whose waves fade out before it climbs toward the end point.
    public static Point2 pointAt(float progress, float left, float bottom, float width, float height) {
        float t = Math.max(0f, Math.min(1f, progress));
        // At t=0 the wave term is zero and depth is 0.71, so point 0 is at (56, 549 + 0.71*113 ≈
        // 629.2). The factor 1 - smoothstep(0.71, 0.86) shrinks the waves to nothing by t=0.86.
        float depth = (float) (Math.sin(t * Math.PI * 5.35) * 0.11f * (1f - smoothstep(0.71f, 0.86f, t))) + 0.71f;
        if (t >= 0.77f) {
            // From t=0.77 depth eases toward 0.19, and past 0.93 it gains up to 0.065. At t=1
            // depth is therefore 0.255, giving an end point near (364, 577.8).
            depth = lerp(depth, 0.19f, smoothstep(0.77f, 0.93f, t));
            if (t > 0.93f) depth += 0.065f * smoothstep(0.93f, 1f, t);
        }
        return new Point2(left + t * width, bottom + depth * height);
    }

    private static float smoothstep(float edge0, float edge1, float t) {
        // Hermite ease on the clamped fraction. edge0 and edge1 must differ, or the division
        // yields NaN or infinity.
        t = Math.max(0f, Math.min(1f, (t - edge0) / (edge1 - edge0)));
        return t * t * (3f - 2f * t);
    }

    public Point2 getPoint(int i) {
        // Out-of-range indices are clamped, so -5 gives the first point and 200 the last.
        return points[Math.max(0, Math.min(POINT_COUNT - 1, i))];
    }

    public Point2[] pointsSoFar() {
        // Copies the references for points 0..index, which is index+1 entries. Point2 fields are
        // final, so the shared objects cannot be changed through the copy.
        Point2[] result = new Point2[index + 1];
        System.arraycopy(points, 0, result, 0, result.length);
        return result;
    }

    public Point2 currentPoint() {
        return getPoint(index);
    }

    // Moves to the closest of the next 19 points if the touch is within 53 px of it.
    public boolean tryAdvance(float touchX, float touchY) {
        if (!dragging || finished) return false;
        int start = index;
        // The search covers the current point and up to 19 ahead, stopping at the last point.
        // Squared distances are compared, so no square root is needed.
        int end = Math.min(POINT_COUNT - 1, index + 19);
        int best = index;
        float bestDistance = Float.MAX_VALUE;
        for (int i = start; i <= end; i++) {
            Point2 p = points[i];
            float dx = touchX - p.x;
            float dy = touchY - p.y;
            float distance = dx * dx + dy * dy;
            // The strict less-than keeps the earlier point when two are equally close.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        // The tip never moves backward. A touch more than 53 px from the best point leaves the
        // index unchanged.
        if (best > index && bestDistance < 53f * 53f) {
            index = best;
            Point2 p = getPoint(index);
            tipX = p.x;
            tipY = p.y;
            if (trail.size() < 240) trail.add(new Point2(touchX, touchY));
        }
        // Within the last four points the trace snaps to the end and finishes. This check runs
        // even when this touch did not move the index.
        if (index >= POINT_COUNT - 4) {
            index = POINT_COUNT - 1;
            finished = true;
            dragging = false;
        }
        return finished;
    }

    public float progress() {
        return index / (float) (POINT_COUNT - 1);
    }

    public void stopDrag() {
        dragging = false;
    }

    public void reset() {
        restart(0);
    }

    public void restart(int startIndex) {
        index = 0;
        finished = false;
        dragging = false;
        trail.clear();
        Point2[] built = buildPoints(PATH_X, PATH_BOTTOM_Y, PATH_WIDTH, PATH_HEIGHT);
        System.arraycopy(built, 0, points, 0, built.length);
        Point2 p = points[0];
        tipX = p.x;
        tipY = p.y;
    }

    public void seekTo(int targetIndex) {
        index = Math.max(0, Math.min(POINT_COUNT - 1, targetIndex));
        // Only the last index counts as finished. Seeking cancels a drag and leaves the trail as
        // it was.
        finished = index == POINT_COUNT - 1;
        dragging = false;
        tipX = getPoint(index).x;
        tipY = getPoint(index).y;
    }

    public boolean startDrag(float touchX, float touchY) {
        if (finished) return false;
        Point2 p = getPoint(index);
        float dx = p.x - touchX;
        float dy = p.y - touchY;
        // The touch must fall within 68 px of the current point; until this succeeds, tryAdvance
        // does nothing.
        if (dx * dx + dy * dy > 68f * 68f) return false;
        dragging = true;
        return true;
    }

    public boolean advanceOnTap(float touchX, float touchY) {
        if (finished) return false;
        // The tap target is the point 9 ahead, clamped to the last. From index 90 the target is
        // point 95, so a hit finishes the path. Tap moves add nothing to the trail.
        Point2 near = getPoint(Math.min(POINT_COUNT - 1, index + 9));
        float dx = touchX - near.x;
        float dy = touchY - near.y;
        if (dx * dx + dy * dy > 60f * 60f) return false;
        index = Math.min(POINT_COUNT - 1, index + 9);
        tipX = getPoint(index).x;
        tipY = getPoint(index).y;
        if (index == POINT_COUNT - 1) {
            finished = true;
            dragging = false;
        }
        return true;
    }
}
