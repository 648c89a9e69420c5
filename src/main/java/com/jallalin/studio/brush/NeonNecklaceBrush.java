/*
 * Turns a stroke into a string of glowing beads. Each curve segment is fitted into points, and any
 * point closer than lastRadius to the last bead is skipped. Each kept point gets blurred glow
 * circles of diameter spacing and a small white core dab. The position of the last bead lives in
 * lastPoint and carries over between calls, so consecutive curves continue one chain. When
 * mirroring is on, the same points are replayed under each transform, starting from where the
 * chain stood when the segment began, and the state is restored afterwards.
 */
package com.jallalin.studio.brush;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.jallalin.imaging.ColorBrightness;
import com.norlarix.studio.curve.CurveFitter;
import com.jallalin.studio.stroke.StrokePoint;

public class NeonNecklaceBrush extends NeonBrush {

    private String tag2 = "NeonNecklaceBrush";
    /**
     * The minimum distance between beads, reset to spacing on every applyState.
     */
    private float lastRadius;
    private Path linePath = new Path();
    private Path circlePath = new Path();
    PointF pointA = new PointF();
    PointF pointB = new PointF();
    PointF pointC = new PointF();
    /**
     * Centre of the last bead drawn; it starts at the origin and is shared by the main pass and
     * the mirror passes.
     */
    PointF lastPoint = new PointF();
    PointF startPoint = new PointF();
    RectF pathBounds = new RectF();
    Rect dirtyRect = new Rect();

    public NeonNecklaceBrush(int mode) {
        super(mode);

        size = 0x81;
        width = 10.0f;
        scale = 4.0f;
        spacing = 5f;

        randomized = false;
        lastPoint.x = 0;
        lastPoint.y = 0;
    }

    /* true when the point lies within lastRadius of the last drawn dot */
    private boolean isNearLast(PointF point)
    {
        float dx = lastPoint.x - point.x;
        float dy = lastPoint.y - point.y;
        float currentRadius = lastRadius;
        // Compares squared distances to avoid a square root; with lastRadius 5, a point offset by
        // 3 on each axis gives 18, which is below 25, so it counts as near.
        return (currentRadius * currentRadius) > (dx * dx + dy * dy);
    }


    protected Rect boundsAround(Path path, float expansion) {
        // Grows the path's bounds by expansion on every side and clamps the left and top edges at
        // zero. The result is written into one shared Rect, so each result must be unioned or
        // copied before the next call.
        path.computeBounds(pathBounds, false);
        float maxX = pathBounds.right + expansion;
        float maxY = pathBounds.top - expansion;
        float minX = pathBounds.left - expansion;
        float minY = pathBounds.bottom + expansion;
        dirtyRect.set(
                Math.max((int)minX, 0),
                Math.max((int)maxY, 0),
                (int)maxX,
                (int)minY
        );
        return dirtyRect;
    }

    public void prepare()
    {
        saveState();
        if (useRandomColor)
        {
            if (colorPicker != null) {
                color = colorPicker.randomColor();
            }
        }
        if (colorPicker == null)
            glowWidth = spacing * 1.2f + 1;
        else
        {
            if (colorPicker.getBrightness() == ColorBrightness.BRIGHT_COLOR)
            {
                glowWidth = spacing * 1.2f + 1;
            }
            else glowWidth = spacing * 1.2f + 1;
        }
        if (colorPicker != null)
        {
            if (colorPicker.getBrightness() == ColorBrightness.BRIGHT_COLOR)
            {
                repeats = 1;
            }
            else repeats = 1;
        }
        applyState();
    }

    public void applyState()
    {
        lastRadius = spacing;
        glowPaint.setAntiAlias(true);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);

        glowPaint.setColor(color);
        glowPaint.setStrokeWidth(glowWidth);

        // The blur is tighter than the plain neon brush's; spacing 5 gives a radius of 8.
        blurRadius = spacing + 3;
        blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        glowPaint.setMaskFilter(blurFilter);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(0xffffffff);
        paint.setStrokeWidth(spacing);
        // The core dab is drawn slightly translucent, at alpha 200.
        paint.setAlpha(200);
    }

    public Rect drawCurve(Canvas canvas, StrokePoint currentPoint, StrokePoint controlPoint1, StrokePoint controlPoint2) {

        pointA.set(currentPoint.x, currentPoint.y);
        pointB.set(controlPoint1.x, controlPoint1.y);
        pointC.set(controlPoint2.x, controlPoint2.y);

        if (curveFitter == null)
        {
            Log.e(tag2, "no quad tool ");
            curveFitter = new CurveFitter();
        }

        // A tolerance of 20 is set on the fitter before every fit.
        curveFitter.setTolerance(20);
        curveFitter.fit(pointA, pointB, pointC);
        int count = curveFitter.getPointCount();
        PointF[] pts = curveFitter.getPoints();

        // The bounds are rebuilt on each call from the beads drawn here, so skipped points add
        // nothing to them.
        dirtyBounds.setEmpty();
        int x, y;

        // record the first point for mirror painting
        startPoint.set(lastPoint);

        // Each kept point becomes the new lastPoint, so the next bead must lie at least lastRadius
        // away from it.
        for (int i = 0; i < count; i++) {

            PointF point = pts[i];
            x = (int)point.x;
            y = (int)point.y;

            if (isNearLast(point))
            {
                continue;
            }
            else
            {
                lastPoint.set(pts[i]);
            }


            linePath.reset();
            linePath.moveTo(x, y);
            // A half-pixel segment whose round cap draws a dot as wide as spacing.
            linePath.lineTo(x + 0.5f, y + 0.5f);

            circlePath.reset();
            circlePath.addCircle(pts[i].x, pts[i].y, spacing / 2, Path.Direction.CCW);
            for (int k = 0; k < repeats; k++)
                canvas.drawPath(circlePath, glowPaint);
            canvas.drawPath(linePath, paint);

            // Each dab's rectangle is grown by spacing, the blur radius and 10 before it is merged
            // into the bounds.
            dirtyBounds.union(boundsAround(linePath, spacing + blurRadius + 10));
        }

        // mirror repeat
        if (mirrorCount != 1) {
            for (Matrix m : transforms) {
                canvas.save();
                canvas.concat(m);

                // back to the mirror's start point when repeating
                lastPoint.set(startPoint);

                // Applies the same skip rule as the main pass, so mirrored beads fall at the same
                // places along the curve.
                for (int i = 0; i < count; i++) {
                    PointF point = pts[i];
                    x = (int) point.x;
                    y = (int) point.y;

                    if (isNearLast(point)) {
                        continue;
                    } else {
                        lastPoint.set(pts[i]);
                    }

                    linePath.reset();
                    linePath.moveTo(x, y);
                    linePath.lineTo(x + 0.5f, y + 0.5f);

                    circlePath.reset();
                    circlePath.addCircle(pts[i].x, pts[i].y, spacing / 2, Path.Direction.CCW);
                    for (int k = 0; k < repeats; k++)
                        canvas.drawPath(circlePath, glowPaint);
                    canvas.drawPath(linePath, paint);
                }
                canvas.restore();
            }
            // Because the points, the starting lastPoint and the skip rule match the main pass,
            // each replay leaves lastPoint at the same final bead the main pass reached.
            restoreState();
        }
        return dirtyBounds;
    }

}
