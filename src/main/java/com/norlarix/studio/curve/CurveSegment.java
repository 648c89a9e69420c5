package com.norlarix.studio.curve;

import android.graphics.PointF;

/**
 * Curve segment used by the CurveFitter. Holds eight points;
 * the first four are the control points of the segment.
 */
public class CurveSegment {

    final CurveFitter owner;
    /**
     * Points are preallocated so the fitter can fill them with set() instead of allocating new
     * ones.
     */
    PointF[] points = new PointF[8];

    public CurveSegment(CurveFitter owner) {
        this.owner = owner;
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointF();
        }
    }
}
