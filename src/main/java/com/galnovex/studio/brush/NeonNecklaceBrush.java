/*
 * Draws a string of glowing beads along quadratic curve segments. drawSegment flattens each
 * segment into points, skips any point within hitRadius of the last bead, and at each kept point
 * strokes a blurred circle with glowPaint and a round white dot with paint. With symmetry on, the
 * same points are replayed under each transform, restarting the spacing test from the position
 * saved before the segment. onPrepare sets the glow width and repeat count, then onInit builds
 * both paints and the hit radius from size.
 */
package com.galnovex.studio.brush;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.galnovex.graphics.ColorMode;
import com.galnovex.studio.curve.CurveFlattener;

import stroke.Point2;

public class NeonNecklaceBrush extends NeonBrush {

    private String tag3="NeonNecklaceBrush";
    private Path strokePath= new Path();
    private Path dotPath=new Path();

    public NeonNecklaceBrush(int _type){
        super(_type);
        // Overrides whatever type the parent constructor assigned.
        this.type=129;
        spacingY = 10;
        spacingX = 4;
        size = 5;
        isFirst=false;
        lastPoint4.x=lastPoint4.y=0;
    }

    PointF firstPoint=new PointF();
    PointF secondPoint=new PointF();
    PointF thirdPoint=new PointF();
    /**
     * Center of the spacing test; it moves to each bead as it is drawn.
     */
    PointF lastPoint4 =new PointF();
    /**
     * Holds lastPoint4 from the start of a segment so each symmetric copy repeats the same skip
     * decisions.
     */
    PointF savedPoint=new PointF();
    RectF bounds3=new RectF();
    Rect dirtyRect3=new Rect();
    private float hitRadius;

    // true when the point lies inside the circle around the last drawn bead
    private boolean isWithinRadius(PointF point){
        float dx=(lastPoint4.x- point.x);
        float dy=(lastPoint4.y- point.y);
        return hitRadius*hitRadius>dx*dx+dy*dy;
    }

    @Override
    public void onPrepare(){
        prepare();
        if(this.usesTilt)
            if(colorSource!=null)
                this.color=this.colorSource.nextBandColor();

        // Every branch gives the same glow width, 1 + 1.2 * size, for example 7 for size 5.
        if(colorSource==null)
            glowWidth = 1+size * 1.2f;
        else
            if(colorSource.getMode()==ColorMode.BRIGHT_COLOR)
                glowWidth = 1+size * 1.2f;
            else
                glowWidth = 1+size * 1.2f;

        // With a color source, each bead's glow is drawn once; without one, repeat keeps its
        // inherited value.
        if(colorSource!=null){
            if(colorSource.getMode()==ColorMode.BRIGHT_COLOR)
                repeat =1;
            else
                repeat =1;
        }

        onInit();
    }

    @Override
    public void onInit(){
        // A new bead needs to be at least size away from the last one, for example 5 pixels at
        // size 5.
        hitRadius = size;
        glowPaint.setAntiAlias(true);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setColor(color);
        glowPaint.setStrokeWidth(glowWidth);
        // The blur grows with size: 8 for size 5.
        blurRadius = 3+size;
        blurFilter =new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        glowPaint.setMaskFilter(blurFilter);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The core dot is white at alpha 200 and width size, drawn over the colored glow.
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(size);
        paint.setAlpha(200);
    }

    // Bounds of the path grown by the margin, clamped at zero on the left and top.
    protected Rect computeDirtyRect(Path path, float margin){
        path.computeBounds(bounds3, false);
        // For a bead at (100, 100) with margin 23 the rect is (77, 77, 123, 123); a bead at x 10
        // gets left 0. The result is the shared dirtyRect3, overwritten by the next call.
        dirtyRect3.set(Math.max((int)(bounds3.left - margin), 0), Math.max((int)(bounds3.top - margin), 0),
                (int)(bounds3.right + margin), (int)(bounds3.bottom + margin));
        return dirtyRect3;
    }

    @Override
    public Rect drawSegment(Canvas canvas, Point2 p1, Point2 p2, Point2 p3) {
        firstPoint.set(p1.x,p1.y);
        secondPoint.set(p2.x,p2.y);
        thirdPoint.set(p3.x,p3.y);
        // Without a flattener the brush logs and creates a default one, so drawing still proceeds.
        if(config==null) {
            Log.e(tag3, "no quad tool ");
            config = new CurveFlattener();
        }
        // The flattener gets tolerance 20 before splitting the three control points into
        // getPointCount points.
        float tolerance=20.0f;
        config.setTolerance(tolerance);
        config.flatten(firstPoint,secondPoint,thirdPoint);
        int count=config.getPointCount();
        PointF[] points=config.getPoints();
        dirty.setEmpty();
        int steps=1;
        savedPoint.set(lastPoint4);
        for (int k = 0; k < count; k += steps) {
            // get point from interpolated curve
            int xi=(int)points[k].x;
            int yi=(int)points[k].y;
            if(isWithinRadius(points[k]))
                continue;
            lastPoint4.set(points[k]);
            strokePath.reset();
            strokePath.moveTo(xi,yi);
            // A half-pixel line with a round cap and width size renders as a dot about size
            // across.
            strokePath.lineTo((float)xi + .5f, (float)yi + .5f);
            dotPath.reset();
            dotPath.addCircle(points[k].x, points[k].y,this.size / 2f, Path.Direction.CCW);
            // The blurred circle is stroked repeat times, each pass adding to the glow.
            for (int l = 0; l < this.repeat; l++) {
                canvas.drawPath(dotPath, glowPaint);
            }
            canvas.drawPath(strokePath, paint);
            // The margin size + blurRadius + 10 covers the blur; for size 5 it is 23 pixels.
            Rect dirtyFrame=computeDirtyRect(strokePath,size+blurRadius+10.0f);
            dirty.union(dirtyFrame);
        }
        if(symmetry!=1)
        {
            for(Matrix m:transforms) {
                canvas.save();
                canvas.concat(m);
                // Restoring the saved point makes each transformed copy skip exactly the points
                // the main pass skipped and end on the same final bead.
                lastPoint4.set(savedPoint);
                for (int k = 0; k < count; k += steps) {
                    // get point from interpolated curve
                    int xi=(int)points[k].x;
                    int yi=(int)points[k].y;
                    if(isWithinRadius(points[k]))
                        continue;
                    lastPoint4.set(points[k]);
                    strokePath.reset();
                    strokePath.moveTo(xi,yi);
                    strokePath.lineTo((float)xi + .5f, (float)yi + .5f);
                    dotPath.reset();
                    dotPath.addCircle(points[k].x, points[k].y,this.size / 2f, Path.Direction.CCW);
                    for (int l = 0; l < this.repeat; l++) {
                        canvas.drawPath(dotPath, glowPaint);
                    }
                    canvas.drawPath(strokePath, paint);

                }
                canvas.restore();
            }
            // The dirty area for symmetric copies comes from updateDirty rather than from each
            // bead.
            updateDirty();
        }

        return dirty;
    }
}
