package com.norlarix.studio.curve;

import android.graphics.PointF;

/**
 * Approximates a quadratic Bezier curve with straight line segments by
 * subdividing it until its control points lie within a tolerance.
 */
public class CurveFitter {

    /**
     * points and pointCount are static, so all fitters share one result buffer, and each fit
     * overwrites the result of the previous one on any instance.
     */
    static PointF[] points = new PointF[500];
    static int pointCount;

    CurveSegment[] segments = new CurveSegment[100];
    private float tolerance = 2.5f;

    private String name = "QuadCruve";

    public CurveFitter() {
        // Each new fitter puts fresh PointF objects into the shared array.
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointF();
        }
        for (int i = 0; i < segments.length; i++) {
            segments[i] = new CurveSegment(this);
        }
    }

    /**
     * Stores a copy through set(). Once 500 points are held, further points are dropped without
     * notice.
     */
    private void addPoint(PointF p) {
        if (pointCount < points.length) {
            // Skip a point that repeats the last added one.
            if (pointCount <= 0 || !isClose(points[pointCount - 1], p)) {
                if (pointCount < points.length) {
                    points[pointCount].set(p);
                    pointCount++;
                }
            }
        }
    }

    /**
     * Splits a curve segment into two halves at its midpoint.
     *
     * @param source segment to split
     * @param left   receives the first half
     * @param right  receives the second half; may be the source itself
     */
    private void subdivide(CurveSegment source, CurveSegment left, CurveSegment right) {
        // Each axis is read into locals before it is written, so right may be the source itself.
        // Example: x0=0, x1=4, x3=8 gives x01=2, x12=6, and both halves meet at x=4.
        PointF[] src = source.points;
        PointF[] p1 = left.points;
        PointF[] p2 = right.points;
        PointF s0 = src[0],
                s1 = src[1],
                s3 = src[3];
        float x0 = s0.x,
                x1 = s1.x,
                x3 = s3.x,
                x01 = (x0 + x1) / 2,
                x12 = (x1 + x3) / 2;
        p1[0].x = x0;
        p1[1].x = x01;
        p1[2].x = x01;
        p2[1].x = x12;
        p2[2].x = x12;
        p2[3].x = x3;
        p2[0].x = p1[3].x = (x12 + x01) / 2;
        float y0 = s0.y,
                y1 = s1.y,
                y3 = s3.y,
                y01 = (y0 + y1) / 2,
                y12 = (y1 + y3) / 2;
        p1[0].y = y0;
        p1[1].y = y01;
        p1[2].y = y01;
        p2[1].y = y12;
        p2[2].y = y12;
        p2[3].y = y3;
        p2[0].y = p1[3].y = (y12 + y01) / 2;
    }

    // Debug hook; does nothing.
    private void trace(String msg, PointF p) {
    }

    /**
     * Points count as equal when they are under 0.5 apart on both axes, e.g. (10,10) and
     * (10.4,9.7).
     */
    private boolean isClose(PointF p1, PointF p2) {
        return Math.abs(p1.x - p2.x) < 0.5 && Math.abs(p1.y - p2.y) < 0.5;
    }

    private float manhattanDistance(PointF p1, PointF p2) {
        return Math.abs(p1.x - p2.x) + Math.abs(p1.y - p2.y);
    }

    /**
     * Uses Manhattan distance with a strict bound. At tolerance 2.5, (0,0) to (1,1.4) is 2.4 and
     * passes, while (1,1.5) is 2.5 and fails.
     */
    private boolean isWithinTolerance(PointF c1, PointF c2) {
        return manhattanDistance(c1, c2) < tolerance;
    }

    public void clear() {
        this.segments = null;
    }

    public void setTolerance(float tolerance) {
        this.tolerance = tolerance;
    }

    /**
     * Approximates a Bezier curve with straight segments.
     * The result is stored in the static array: points[];
     * The number of points is stored in: pointCount;
     *
     * @param sp  Segment start point
     * @param cp  Control point
     * @param ep  Segment end point
     */
    public void fit(PointF sp, PointF cp, PointF ep) {

        // Slot 0 holds the whole curve, with cp in both inner control points.
        int index = 0;
        segments[index].points[0].set(sp);
        segments[index].points[1].set(cp);
        segments[index].points[2].set(cp);
        segments[index].points[3].set(ep);

        pointCount = 0; // Start over for each call
        trace("sp ", sp);
        trace("cp ", sp);
        trace("ep ", ep);

        addPoint(sp);

        int degree;
        while (index >= 0) {
            CurveSegment tsegment = segments[index];
            PointF[] a = tsegment.points;
            PointF p0 = a[0];
            PointF p1 = a[1];
            PointF p2 = a[2];
            PointF p3 = a[3];

            // A segment is flat enough when each end lies within tolerance of its neighbouring
            // control point.
            if (isWithinTolerance(p0, p1) && isWithinTolerance(p2, p3)) {
                addPoint(p2);
                addPoint(p3);
                --index;
                continue;
            }

            // The first half goes to the next slot and the second half replaces the current one,
            // so halves are emitted in order as the stack unwinds.
            degree = index + 1;
            // At a depth of 100 slots, subdivision stops and the current end point is emitted.
            if (degree >= segments.length) {
                addPoint(p3);
                break;
            }

            subdivide(tsegment, segments[degree], tsegment);
            index = degree;
        }

        for (int i = index; i >= 0; --i) {
            addPoint(segments[i].points[3]);
        }

        // Compares neighbouring points; the result is not used.
        for (int i = 0; i < pointCount - 1; i++) {
            isWithinTolerance(points[i], points[i + 1]);
        }
    }

    public int getPointCount() {
        return pointCount;
    }

    /**
     * Only the first getPointCount() entries belong to the last fit.
     */
    public PointF[] getPoints() {
        return points;
    }
}
