/*
 * Stamps a cached pattern bitmap from the PatternManager target at points flattened from each
 * quadratic segment. Each stamp can take a random offset and rotation, and extra copies are drawn
 * under the symmetry transforms. The target supplies the spacings at construction or in setTarget,
 * the step width in onPrepare, and the texture scale used for the paint alpha in onInit, so a
 * target must be set before onPrepare. The bitmap is built lazily on the first drawSegment and
 * kept until onReset.
 */
package com.galnovex.studio.brush;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;
import com.galnovex.studio.curve.CurveFlattener;
import com.galnovex.studio.pattern.PatternManager;
import stroke.Point2;

/**
 * <p>PatternBrush stamps color layer bitmaps.</p>
 */
public class PatternBrush extends Brush {
    private String logTag = "PatternBrush";
    public PatternBrush(int id, PatternManager target) {
        super();
        type = id;
        extra = 20;
        size = 50;
        adaptSize = false;
        // Without a target the spacing is left as inherited. onPrepare and onInit both call the
        // target, so one must be set later through setTarget.
        if (target != null) {
            this.target = target;
            // spacingY comes from getFireworkDuration and spacingX from getTextureSpacing, the
            // same pair that setTarget reads.
            spacingY = target.getFireworkDuration(id);
            spacingX = target.getTextureSpacing(id);
        }
        hasFill = true;
        hasShadow = true;
        alpha = 50;
        alphaValue = 50;
    }

    @Override
    public void onPrepare() {
        prepare();
        // Step width is read after prepare and before onInit, because onInit compares it with size
        // to choose the alpha, and drawSegment uses it as the flattening tolerance.
        stepWidth = target.getBrushDensity(type, (int) size);

        if (usesTilt) color = getColor();
        onInit();
    }

    @Override
    public void onInit() {
        float scale = target.getTextureScale(type);
        // keep the full layer alpha when it is high or the step is wider than the brush
        if (layer > 210) {
            alphaValue = layer;
        }
        else if (stepWidth > size) {
            alphaValue = layer;
        }
        else {
            // Otherwise the layer alpha is divided by the texture scale and truncated; for
            // example, layer 100 with scale 2 gives 50.
            alphaValue = (int) (layer / scale);
        }
        paint.setAlpha(alphaValue);
        // Reseeding from startTime makes the position and rotation jitter repeat the same sequence
        // after each init.
        random.setSeed(startTime);
    }

    @Override
    public void recycle() {
        super.recycle();
        // recycle ends the brush's use: drawSegment needs random, bounds and the corner points, so
        // afterwards it only returns null.
        random = null;
        bounds = null;
        cornerA = null;
        cornerB = null;
        cornerC = null;
    }

    protected void applyTransform(Canvas canvas, int x, int y) {
        // The jitter of 0 to 9 pixels per axis is added after the translation, and preRotate turns
        // the stamp by 0 to 39 degrees about the point itself. The result is concatenated onto the
        // canvas, so the caller saves and restores around it.
        matrix.setTranslate(x, y);
        if (jitterPosition) {
            matrix.postTranslate(random.nextInt(10), random.nextInt(10));
        }
        if (jitterRotation) {
            matrix.preRotate(random.nextInt(40));
        }
        canvas.concat(matrix);
    }

    protected int getColor() {
        return colorSource != null ? colorSource.nextBandColor() : Color.RED;
    }

    protected void loadBitmap() {
        // The bitmap is built from the current type, size and color, so later size or color
        // changes show only after onReset clears it.
        if (colorLayer == null) {
            colorLayer = target.makePattern(type, (int) (size), color);
            width = colorLayer.getWidth();
            height = colorLayer.getHeight();
            bounds.set(0, 0, width, height);
        }
    }
    @Override
    public Rect drawSegment(Canvas canvas, Point2 p1, Point2 p2, Point2 p3) {
        try {
            cornerA.set(p1.x, p1.y);
            cornerB.set(p2.x, p2.y);
            cornerC.set(p3.x, p3.y);
            int count;
            if (config == null) {
                Log.e(logTag, "no quad tool ");
                config = new CurveFlattener();
            }
            config.setTolerance(stepWidth);
            config.flatten(cornerA, cornerB, cornerC);
            count = config.getPointCount();
            // Only the first count entries of the returned array are read.
            PointF[] points = config.getPoints();
            dirty.setEmpty();
            loadBitmap();

            int left, top;
            PointF pt;
            for (int i = 0; i < count; i++) {
                float x = points[i].x;
                float y = points[i].y;
                // Each stamp is centred on its point: with width 51, left is -25, so the bitmap
                // spans -25 to 26 around the translated origin.
                left = -width / 2;
                top = -height / 2;
                canvas.save();
                pt = points[i];
                applyTransform(canvas, (int)pt.x, (int)pt.y);
                canvas.drawBitmap(colorLayer, left, top, paint);
                canvas.restore();
                bounds.offsetTo(left, top);
                dirty.union(mapDirty(bounds));

            }
            // Under symmetry, each transform redraws every flattened point with no jitter, and
            // updateDirty is called once all copies are drawn.
            if (symmetry != 1) {
                for (Matrix m : transforms) {
                    canvas.save();
                    canvas.concat(m);
                    for (int i = 0; i < count; i++) {
                        canvas.drawBitmap(colorLayer,
                                (int) (points[i].x - width/2),
                                (int) (points[i].y - height/2),
                                paint);
                    }
                    canvas.restore();
                }
                updateDirty();
            }
            return dirty;
        }
        catch (Exception err) {err.printStackTrace();}
        catch (Error e) {e.printStackTrace();}
        // Any exception or error while drawing yields null instead of a dirty rectangle.
        return null;
    }

    @Override
    public void setValues(float[] values) {
    }

    @Override
    public float[] getValues() {
        return null;
    }

    @Override
    public void setAlpha(int value) {
        alpha = value;
    }

    @Override
    public void setSpacing(float x, float y) {
        // Both spacings are capped at 100 with no lower bound, and size is then re-clamped through
        // adjustSize.
        spacingY = Math.min(100, y);
        spacingX = Math.min(100, x);
        size = adjustSize(size);
    }

    @Override
    public void onReset() {
        colorLayer = null;
    }

    @Override
    public void setTarget(PatternManager g) {
        target = g;
        spacingY = target.getFireworkDuration(type);
        spacingX = target.getTextureSpacing(type);
    }

    protected int alphaValue;
    protected Rect bounds = new Rect();
    protected PointF cornerA = new PointF(), cornerB = new PointF(), cornerC = new PointF();
}
