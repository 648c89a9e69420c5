/*
 * Stamps a pattern bitmap, recoloured by the pattern manager with the brush colour, along each
 * curve segment. The curve fitter spaces the points by stepCount; each stamp is turned by a random
 * angle, scaled to scaleBase pixels wide and blended with SCREEN, and symmetry matrices repeat the
 * stamps. onEnd or updatePaint must run before drawCurve, since they set the cell size, bounds and
 * step count that drawing reads.
 */
package com.norlarix.studio.brush;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import com.norlarix.color.RandomColorPicker;
import com.norlarix.studio.curve.CurveFitter;
import com.norlarix.studio.pattern.PatternManager;
import path.PathPoint;

public class StampBrush2 extends Brush {
    protected int baseAlpha;
    protected Rect bounds = new Rect();
    PorterDuffXfermode screenMode;
    /**
     * Pixel width each stamp is scaled to; every size setter here keeps it equal to size.
     */
    protected float scaleBase;
    /**
     * Step count is spacingRatio times size: size 50 gives 10.
     */
    protected float spacingRatio = 0.2f;
    protected PointF pointA = new PointF();
    protected PointF pointB = new PointF();
    protected PointF pointC = new PointF();

    public StampBrush2(int type, PatternManager pamgr) {
        this.type = type;
        this.screenMode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
        this.spacing = 20.0f;
        this.size = 50.0f;
        this.smoothed = false;
        if (pamgr != null) {
            // onEnd, updatePaint and drawCurve all read the target; without a manager here,
            // setTarget must supply one first.
            this.target = pamgr;
        }
        this.followsTarget = false;
        this.isFixedSize = true;
        this.alpha = 50;
        this.baseAlpha = 50;
        this.isLinked = false;
        this.isRepeating = true;
    }

    @Override
    public void setAlpha(int newAlpha) {
        // Only stores the value; the paint alpha is not changed here.
        this.alpha = newAlpha;
    }

    @Override
    public void onEnd() {
        this.target.applyYingguang(this.color);
        this.cellWidth = this.target.yingguangScaled.getWidth();
        this.cellHeight = this.target.yingguangScaled.getHeight();
        // Bounds span one unscaled cell at the origin; drawCurve moves them to the stamp's centred
        // offset.
        this.bounds.set(0, 0, this.cellWidth, this.cellHeight);
        this.stepCount = (int) (this.spacingRatio * this.size);
        this.scaleBase = this.size;
    }

    @Override
    public void onReset() {
        this.bitmap = null;
    }

    @Override
    public void setupPaint() {
        // Reseeding makes the random stamp angles repeat for the same seed.
        this.random.setSeed(this.seed);
    }

    @Override
    public float[] getStrokeParams() {
        return null;
    }

    protected void placeStamp(Canvas cnvs, int cx, int cy) {
        // Pre-operations apply before the translation, so the stamp is scaled, then rotated about
        // the origin, then moved to (cx, cy); the caller saves and restores the canvas around
        // this.
        this.transform.setTranslate((float) cx, (float) cy);
        this.transform.preRotate((float) this.random.nextInt(360));
        // The scale makes the cell width match scaleBase: scaleBase 50 and cell width 100 give
        // 0.5.
        float scaleFac = (this.scaleBase * 1.0f) / ((float) this.cellWidth);
        if (scaleFac != 1.0f) {
            this.transform.preScale(scaleFac, scaleFac);
        }
        cnvs.concat(this.transform);
    }

    protected int pickColor() {
        RandomColorPicker randomColorPicker = this.colorSource;
        if (randomColorPicker != null) {
            return randomColorPicker.nextRandom();
        }
        return -65536;
    }

    @Override
    public Rect drawCurve(Canvas canvas, PathPoint lastPoint, PathPoint control, PathPoint nextPoint) {
        try {
            this.pointA.set(lastPoint.x, lastPoint.y);
            this.pointB.set(control.x, control.y);
            this.pointC.set(nextPoint.x, nextPoint.y);
            if (this.tool == null) {
                this.tool = new CurveFitter();
            }
            this.tool.setTolerance(this.stepCount);
            this.tool.fit(this.pointA, this.pointB, this.pointC);
            int pointCount = this.tool.getPointCount();
            PointF[] pointFArr = this.tool.getPoints();
            this.dirtyRectTotal.setEmpty();
            for (int i = 0; i < pointCount; i++) {
                // Negative half-cell offsets centre the bitmap on the transformed origin: a 100 by
                // 80 cell gives (-50, -40).
                int cx = -(this.cellWidth / 2);
                int cy = -(this.cellHeight / 2);
                canvas.save();
                placeStamp(canvas, (int) pointFArr[i].x, (int) pointFArr[i].y);
                this.paint.setFilterBitmap(true);
                this.paint.setXfermode(this.screenMode);
                canvas.drawBitmap(this.target.yingguangScaled, (float) cx, (float) cy, this.paint);
                canvas.restore();
                this.bounds.offsetTo(cx, cy);
                this.dirtyRectTotal.union(mapDirtyRect(this.bounds));
            }
            // Symmetry copies are drawn centred at the raw points with no random turn or scaling,
            // then updateDirtyRect folds them in.
            if (this.symmetryMode != 1) {
                for (Matrix matrix : this.symmetryMatrices) {
                    canvas.save();
                    canvas.concat(matrix);
                    for (int i2 = 0; i2 < pointCount; i2++) {
                        canvas.drawBitmap(this.target.yingguangScaled, (float) ((int) (pointFArr[i2].x - ((float) (this.cellWidth / 2)))), (float) ((int) (pointFArr[i2].y - ((float) (this.cellHeight / 2)))), this.paint);
                    }
                    canvas.restore();
                }
                updateDirtyRect();
            }
            return this.dirtyRectTotal;
        } catch (Exception e2) {
            // Any exception or error, including running out of memory, is printed and reported as
            // null.
            e2.printStackTrace();
            return null;
        } catch (Error e3) {
            e3.printStackTrace();
            return null;
        }
    }

    @Override
    protected void resetSize() {
        int delta;
        // With randomSize on and a nonzero whole range, size becomes positionX plus a random whole
        // step below the range: 10 to 40 gives 10 to 39; nextInt needs the range to be positive.
        if (this.randomSize && (delta = (int) (this.positionY - this.positionX)) != 0) {
            this.size = this.random.nextInt(delta) + this.positionX;
            this.scaleBase = this.size;
        }
    }

    @Override
    public void setSizeValue(float newSize) {
        this.size = adjustSize(newSize);
        this.scaleBase = this.size;
    }

    @Override
    public void setPosition(float x, float y) {
        // Both ends are capped at 100 with no lower cap, then size is passed through adjustSize
        // again.
        this.positionY = Math.min(100.0f, y);
        this.positionX = Math.min(100.0f, x);
        this.size = adjustSize(this.size);
        this.scaleBase = this.size;
    }

    @Override
    public void setTarget(PatternManager pamgr) {
        this.target = pamgr;
    }

    @Override
    public void setParams(float[] params) {
    }

    @Override
    public void updatePaint() {
        resetSize();
        if (this.useSource) {
            this.color = pickColor();
        }
        // Same refresh as onEnd, plus setupPaint so that the random source is reseeded.
        this.target.applyYingguang(this.color);
        this.cellWidth = this.target.yingguangScaled.getWidth();
        this.cellHeight = this.target.yingguangScaled.getHeight();
        this.bounds.set(0, 0, this.cellWidth, this.cellHeight);
        this.stepCount = (int) (this.spacingRatio * this.size);
        this.scaleBase = this.size;
        setupPaint();
    }
}
