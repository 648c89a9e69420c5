package com.galnovex.studio.brush;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;
import com.galnovex.studio.curve.CurveFlattener;
import java.util.ArrayList;

/**
 * A brush that simulates a sketchy, pencil-like line by drawing faint strokes
 * based on recent input history and spatial proximity.
 */
public class SketchyLineBrush extends BaseBrush {

    /**
     * Number of earlier points each new point is compared against.
     */
    public int tailLength;

    /**
     * Tag for logging purposes.
     */
    private String logTag = "SketchyLineBrush";

    /**
     * Control point used for quadratic midpoint averaging.
     */
    private PointF controlA = new PointF();

    /**
     * Previous stroke coordinate.
     */
    private PointF lastPoint = new PointF();

    /**
     * Temporary reusable point for quad midpoint.
     */
    private PointF midPoint = new PointF();

    /**
     * Flattened points drawn so far, used for sketching.
     */
    private ArrayList history = new ArrayList();

    /**
     * Curve flattening tolerance, scaled by the brush scale.
     */
    private float sketchWidth = 12;

    /**
     * Constructs a sketch-style brush with defaults: tail length 80, alpha 60, type 272.
     */
    public SketchyLineBrush() {
        super();
        tailLength = 80;
        setAngle(1);
        count = 0;
        type = 272;
        alpha = 60;
        opacity = 70;
    }

    /**
     * Delegates to the base brush.
     */
    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    /**
     * Delegates to the base brush.
     */
    @Override
    public void onInit() {
        super.onInit();
    }

    /**
     * Delegates to the base brush.
     *
     * @param canvas canvas to draw onto
     * @param x x-coordinate
     * @param y y-coordinate
     */
    @Override
    protected void drawStroke(Canvas canvas, float x, float y) {
        super.drawStroke(canvas, x, y);
    }

    /**
     * Draws visual impressions of previous stroke points as a sketch tail,
     * based on nearby history and random decay.
     *
     * @param canvas canvas to draw onto
     * @param rest number of most recent points to render
     */
    protected void drawHistory(Canvas canvas, int rest) {
        // Only points within 100 * scale are linked; at scale 1 that is 100 px, or 10000 squared.
        float maxDistance = 100f * scale;
        float maxDistanceSq = maxDistance * maxDistance;

        for (int i = 0; i < rest; i++) {
            // i covers the last rest entries of history, which are the points added by this
            // drawTo.
            int historyIndex = history.size() - rest + i;
            // When history holds only the new points, the first index is 0 and the loop ends at
            // once, so nothing is drawn for this batch.
            if (historyIndex == 0) break;

            // Each point is compared with at most tailLength earlier points; the start is clamped
            // to 0 below.
            int fromIndex = historyIndex - tailLength;

            float x = ((PointF) history.get(historyIndex)).x;
            float y = ((PointF) history.get(historyIndex)).y;

            // Sketch lines use a third of alpha: 60 gives 20.
            paint.setAlpha(alpha / 3);

            if (fromIndex < 0) fromIndex = 0;
            for (int j = fromIndex; j <= historyIndex; j++) {
                PointF previous = (PointF) history.get(j);
                float dx = previous.x - x;
                float dy = previous.y - y;

                float distSq = dx * dx + dy * dy;
                float decay = random.nextFloat();

                // The chance of drawing falls linearly with squared distance. At half of
                // maxDistance the ratio is 0.25, so about 75 percent of pairs draw.
                if (distSq < maxDistanceSq && decay > distSq / maxDistanceSq) {
                    // The line spans 30 to 70 percent of the way from the current point to the
                    // earlier one, trimming 30 percent off each end.
                    float offsetX = 0.3f * dx;
                    float offsetY = 0.3f * dy;

                    float endX = previous.x - offsetX;
                    float endY = previous.y - offsetY;

                    path.reset();
                    path.moveTo(x + offsetX, y + offsetY);
                    path.lineTo(endX, endY);
                    canvas.drawPath(path, paint);
                    unionDirtyRect(path);
                }
            }
        }
    }

    /**
     * Draws a smoothed segment using quadratic curve approximation and stores
     * intermediate points for trailing effect.
     *
     * @param canvas the canvas to draw on
     * @param x x-coordinate of new point
     * @param y y-coordinate of new point
     * @return the updated bounding rectangle of drawn area
     */
    @Override
    public Rect drawTo(Canvas canvas, float x, float y) {
        // midPoint is copied into controlA below, so consecutive segments chain through midpoints.
        midPoint.x = (lastPoint.x + x) / 2.0f;
        midPoint.y = (lastPoint.y + y) / 2.0f;

        if (config == null) {
            Log.e(logTag, "no quad tool ");
            config = new CurveFlattener();
        }
        config.setTolerance(sketchWidth * scale);
        config.flatten(controlA, lastPoint, midPoint);

        int pointCount = config.getPointCount();
        PointF[] smoothedPoints = config.getPoints();

        // Only pointCount - 1 points are stored, and the same count is passed to drawHistory so
        // rest matches what was added. A count of 0 passes -1, and that loop then does nothing.
        for (int i = 0; i < pointCount - 1; i++) {
            PointF pt = smoothedPoints[i];
            history.add(new PointF(pt.x, pt.y));
        }

        drawHistory(canvas, pointCount - 1);

        // center follows the latest input point.
        center.x = x;
        center.y = y;
        controlA.set(midPoint);
        lastPoint.set(x, y);

        return dirty;
    }

    /**
     * Starts a stroke at the specified coordinates.
     *
     * @param x starting x-coordinate
     * @param y starting y-coordinate
     */
    @Override
    public void moveTo(float x, float y) {
        // Resets the curve state so the first drawTo starts here. history is not cleared, so new
        // tails can link to points of earlier strokes.
        center.x = x;
        center.y = y;
        controlA.set(x, y);
        lastPoint.set(x, y);
    }
}
