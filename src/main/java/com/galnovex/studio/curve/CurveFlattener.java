package com.galnovex.studio.curve;

import android.graphics.PointF;

/**
 * Flattens one quadratic curve into a polyline of at most 500 points, using an explicit stack of
 * nodes, one per level, instead of recursion.
 */
public class CurveFlattener {

    // flatness tolerance, compared against the manhattan distance of neighbouring control points
    private float tolerance = 2.5f;

    private String label = "QuadCruve";

    // output points of the flattened curve, shared by all instances
    static PointF[] points = new PointF[500];
    static int pointCount;//curve points count;

    // one node per subdivision level
    CurveNode[] nodes = new CurveNode[100];

    /**
     * Allocates the point and node pools up front so that flatten itself creates no objects.
     */
    public CurveFlattener() {
        // fill up the node heap
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointF();
        }
        for (int i = 0; i < nodes.length; i++) {
            nodes[i] = new CurveNode(this);
        }

    }

    // add a point to the growing line being formed by this quad curve
    private void addPoint(PointF pt) {

        // The cap matches the length of points; a curve that needs more points is cut short
        // without any signal.
        if (pointCount >= 500) {
            // no room left
            return;
        }

        // never insert the same point twice
        if (pointCount > 0 && isNear(points[pointCount - 1], pt) == true) {
            return;
        } else {
            if (pointCount < 500) {
                points[pointCount].set(pt);
                pointCount++;
            }
        }
    }

    /**
     * subdivide CurveNode a into two halves b and c at the center
     */
    private void subdivide(CurveNode a, CurveNode b, CurveNode c) {
        // Every input coordinate is read into a local before anything is written, because flatten
        // passes the same node as a and c.
        float x0 = a.points[0].x;
        float x1 = a.points[1].x;
        float x3 = a.points[3].x;


        float x01M = ((x0 + x1) / 2.0f);
        float x23M = ((x1 + x3) / 2.0f);

        b.points[0].x = x0;
        b.points[1].x = x01M;
        b.points[2].x = x01M;
        c.points[1].x = x23M;
        c.points[2].x = x23M;
        c.points[3].x = x3;
        // The split point is the average of the two midpoints; for x0=0, x1=10, x3=20 the halves
        // become 0,5,5,10 and 10,15,15,20.
        b.points[3].x = c.points[0].x = ((x23M + x01M) / 2.0f);


        float y0 = a.points[0].y;
        float y1 = a.points[1].y;
        float y3 = a.points[3].y;

        float y01M = ((y0 + y1) / 2.0f);
        float y23M = ((y1 + y3) / 2.0f);

        b.points[0].y = y0;
        b.points[1].y = y01M;
        b.points[2].y = y01M;
        c.points[1].y = y23M;
        c.points[2].y = y23M;
        c.points[3].y = y3;
        b.points[3].y = c.points[0].y = ((y23M + y01M) / 2.0f);

    }

    private void logPoint(String a, PointF pt) {
    }

    /**
     * Points count as the same when they are less than half a unit apart on both axes: (10,10) and
     * (10.4,9.7) match, (10,10) and (10.5,10) do not.
     */
    private boolean isNear(PointF a, PointF b) {
        if (Math.abs(a.x - b.x) < 0.5 && Math.abs(a.y - b.y) < 0.5) {
            return true;
        }
        return false;
    }

    private float manhattanDistance(PointF a, PointF b)
    {
        return Math.abs(a.x - b.x) + Math.abs(a.y - b.y);
    }

    /**
     * Uses the manhattan distance, so the span from (0,0) to (1.5,1.5) measures 3 and is not flat
     * at the default tolerance of 2.5.
     */
    private boolean isFlatEnough(PointF a, PointF b) {
        float d = manhattanDistance(a, b);
        return d < tolerance;
    }

    // release the heap of allocations
    public void release() {
        // Do not call flatten after this, because flatten reads nodes.
        nodes = null;
    }

    /**
     * A smaller tolerance means more splits and more points; with zero or less nothing is ever
     * flat, so flatten goes down to the 100-level limit.
     */
    public void setTolerance(float tlr)
    {
        tolerance = tlr;
    }
    /**
     * Results are written to the static points array and pointCount; read them before the next
     * flatten call on any instance.
     */
    public void flatten(PointF sp, PointF cp, PointF ep) {

        int curLevel = 0;

        // always start on the top level
        CurveNode curNode = nodes[0];

        // reset the growing array of points
        pointCount = 0;

        // set the starting parameters; the control point is used for both inner points
        curNode.points[0].set(sp);
        curNode.points[1].set(cp);
        curNode.points[2].set(cp);
        curNode.points[3].set(ep);

        logPoint("sp ", sp);
        logPoint("cp ", sp);
        logPoint("ep ", ep);

        // the start point is part of the polyline being formed
        // so add it
        addPoint(sp);

        while (true) {
            PointF a0 = curNode.points[0];
            PointF a = curNode.points[1];
            PointF b = curNode.points[2];
            PointF b1 = curNode.points[3];

            // split again unless both halves are flat enough
            boolean notCurve = isFlatEnough(a0, a) && isFlatEnough(b, b1);

            if (notCurve) {
                // flat enough: add the last two points of this node
                addPoint(b);
                addPoint(b1);
                // pop up to the parent level
                curLevel -= 1;

                // Going below level 0 means every pending half has been emitted. Otherwise the
                // parent node now holds the second half that subdivide wrote into it.
                if (curLevel < 0) {
                    break;
                }
                // switch to the parent level
                curNode = nodes[curLevel];
            } else {
                // Level 99 is the deepest node, which bounds the loop for a curve that never
                // becomes flat.
                if ((curLevel + 1) >= 100) {
                    // too deep to subdivide further: add the end point and stop
                    addPoint(b1);
                    break;
                }

                // grab the next available child node
                CurveNode childNode = nodes[curLevel + 1];

                // subdivide the current node into the child node and itself
                subdivide(curNode, childNode, curNode);

                // move down to the new child node
                curLevel += 1;
                curNode = childNode;
            }

        }


        // add point 4 of every level still left on the stack
        while (curLevel >= 0) {

            PointF a = nodes[curLevel].points[3];

            addPoint(a);
            curLevel -= 1;
        }


        // clumping check, the result is not used
        for (int j = 0; j < pointCount - 1; j++) {
            PointF a = points[j];
            PointF b = points[j + 1];

            isFlatEnough(a, b);
        }
    }
    public int getPointCount() {
        return pointCount;
    }

    public PointF[] getPoints() {
        return points;
    }
}
