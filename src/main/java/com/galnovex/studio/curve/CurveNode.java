/*
 * Holds eight preallocated points for one subdivision level of a CurveFlattener, which reads and
 * writes indices 0 to 3.
 */
package com.galnovex.studio.curve;

import android.graphics.PointF;

public class CurveNode {
    PointF[] points = new PointF[8];

    final CurveFlattener owner;

    public CurveNode(CurveFlattener owner) {
        this.owner = owner;
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointF();
        }
    }
}
