/*
 * Shared stroke state and drawing steps for the brushes. Input arrives through beginStroke and
 * then drawTo, addPoint or drawPoint, and each step becomes a quadratic segment whose control
 * point is the previous input point and whose end is the midpoint towards the new one. drawStroke
 * either draws the shared path with paint or passes the three points to drawSegment, chosen by
 * type. Drawing records the touched area in the shared dirty Rect, padded by stroke width and,
 * when symmetry is on, grown by every copy that setSymmetry built. create maps ids to subclasses,
 * and setColor recolors colorLayer.
 */
package com.galnovex.studio.brush;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.galnovex.graphics.RandomColorPicker;
import com.galnovex.studio.curve.CurveFlattener;
import com.galnovex.studio.pattern.PatternManager;

import java.util.ArrayList;
import java.util.Random;

public abstract class Brush {

    public PatternManager target;
    /**
     * Bitmap whose RGB setColor overwrites while each pixel keeps its alpha; it must be mutable
     * for setPixel.
     */
    public Bitmap colorLayer;
    protected RandomColorPicker colorSource;
    public int type;
    protected float size;
    public int color = -1;
    public boolean antiAlias = true;
    public float spacingX;
    public float spacingY;
    /**
     * Raw flags from setFlags; the default 1 has neither the tilt bit 2 nor the speed bit 4.
     */
    public int mode = 1;
    protected Paint paint = new Paint();
    public boolean usesTilt;
    public boolean usesSpeed;
    public boolean mirrored = false;
    public boolean jitterRotation = false;
    public boolean jitterPosition = false;
    public int repeat = 1;
    /**
     * Any value other than 1 makes drawPathSafe draw the transforms copies, so setSymmetry must
     * have built them.
     */
    public int symmetry = 2;
    public CurveFlattener config;
    public boolean isLocked = false;
    public int spacing = 5;
    public boolean isFirst = false;
    public boolean isErasing = false;
    public Bitmap cacheBitmap;
    public float extra;

    protected float scale = 1.0f;
    /**
     * Extra copies only, the original is drawn separately: a mirror holds one matrix, an n-fold
     * rotation n-1.
     */
    protected Matrix[] transforms;
    public Random random = new Random();
    protected float strokeScale = 1.0f;
    /**
     * startPoint is where the next segment begins, lastPoint the last raw input used as the
     * control point, and currentPoint the segment end, normally the midpoint between lastPoint and
     * the new input.
     */
    protected stroke.Point2 startPoint = new stroke.Point2();
    protected stroke.Point2 lastPoint = new stroke.Point2();
    protected stroke.Point2 currentPoint = new stroke.Point2();
    protected Path path = new Path();
    /**
     * Draw methods return this same instance, so its contents change on the next draw.
     */
    public Rect dirty = new Rect();
    public RectF dirtyRect = new RectF();
    public Rect rect = new Rect();
    public int flags;
    public int state = 0;
    public long startTime;
    public ArrayList<stroke.Layer> strokes;
    public int layer;
    RectF bounds = new RectF();
    RectF tmpBounds = new RectF();
    public int width;
    public int height;
    public int alpha = 255;

    /**
     * Returns parameters for the brush
     */
    public abstract float[] getValues();

    /**
     * Sets parameters for the brush
     */
    public abstract void setValues(float[] values);

    public int count = 0;
    public int opacity = 255;
    public boolean adaptSize = true;
    public boolean hasOutline;
    protected float stepWidth;

    public void onInit() {
    }

    /**
     * Hook run by setSize and setSpacing; the base returns the size unchanged.
     */
    protected float adjustSize(float size) {
        return size;
    }

    // continue the curve towards the midpoint between the last point and (x, y)
    public void addPoint(float x, float y) {
        // Example: lastPoint (0,0) and input (10,20) give a curve with control (0,0) ending at
        // (5,10); afterwards startPoint is (5,10) and lastPoint (10,20).
        currentPoint.x = (lastPoint.x + x) / 2;
        currentPoint.y = (lastPoint.y + y) / 2;

        // Only extends path; nothing reaches a canvas until drawStroke runs.
        path.quadTo(lastPoint.x, lastPoint.y, currentPoint.x, currentPoint.y);

        startPoint.set(currentPoint);
        lastPoint.set(x, y);
    }

    /** Moves the brush on to (x, y) without drawing; the curve continues from there. */
    public void moveTo(float x, float y) {
        addPoint(x, y);
    }

    /**
     * With isFirst the segment is appended to the whole accumulated path, so drawing redraws the
     * stroke so far; otherwise the path is rebuilt to hold only the latest segment.
     */
    protected Rect drawStroke(android.graphics.Canvas canvas) {
        if (isFirst) {
            path.quadTo(lastPoint.x, lastPoint.y, currentPoint.x, currentPoint.y);
        } else {
            path.reset();
            path.moveTo(startPoint.x, startPoint.y);
            path.quadTo(lastPoint.x, lastPoint.y, currentPoint.x, currentPoint.y);
        }

        // Type picks the route: 260 or 130 go to drawPathSafe, while 512 or 131 go to drawSegment,
        // which returns null in this class.
        if ((type < 512) && (type != 129) && (type != 131) && (type != 132)) {
            return drawPathSafe(canvas, path);
        } else {
            return drawSegment(canvas, startPoint, lastPoint, currentPoint);
        }

    }

    public Rect drawPathSafe(android.graphics.Canvas canvas, Path path) {
        try {
            // The original is drawn and dirty set from its padded bounds before the copies are
            // added to dirty.
            canvas.drawPath(path, paint);

            updateDirtyRect(path);

            if (symmetry != 1) {
                // save and restore keep each matrix from stacking onto the next copy.
                for (Matrix matrix : transforms) {
                    canvas.save();
                    canvas.concat(matrix);
                    canvas.drawPath(path, paint);
                    canvas.restore();
                }

                updateDirty();
            }

            return dirty;
        } catch (NullPointerException npe) {
            dirty.setEmpty();
            return dirty;
        } catch (Error e) {
            dirty.setEmpty();
            return dirty;
        }
    }

    public Rect drawSegment(android.graphics.Canvas canvas, stroke.Point2 a, stroke.Point2 b, stroke.Point2 c) {
        return null;
    }

    /**
     * currentPoint is set before drawStroke so the segment ends at the midpoint, and startPoint
     * and lastPoint advance only afterwards because drawStroke reads their previous values.
     */
    public Rect drawTo(android.graphics.Canvas canvas, float x, float y) {
        currentPoint.x = (lastPoint.x + x) / 2;
        currentPoint.y = (lastPoint.y + y) / 2;

        Rect out = drawStroke(canvas);

        startPoint.set(currentPoint);
        lastPoint.set(x, y);

        return out;
    }

    public void onReset() {
    }

    public void onEnd() {
    }

    /**
     * Maps sourceRect through matrix and truncates into tmpRect; the returned Rect is shared with
     * updateDirty and dirtyRect is overwritten, so copy the result before another call.
     */
    public Rect mapDirty(Rect sourceRect) {
        RectF rectF = dirtyRect;
        rectF.set(sourceRect);
        matrix.mapRect(rectF);
        toRect(rectF, tmpRect);

        return tmpRect;
    }

    public RandomColorPicker getColorSource() {
        return colorSource;
    }

    Rect tmpRect = new Rect();

    /**
     * Example after setSymmetry(2, 100, h): dirty (10,0,20,5) mirrors to (79,0,89,5), and the
     * union (10,0,89,5) is stored back into dirty.
     */
    public void updateDirty() {
        tmpRect.set(dirty);

        for (Matrix matrix : transforms) {
            dirtyRect.set(dirty);
            matrix.mapRect(dirtyRect);
            toRect(dirtyRect, rect);
            tmpRect.union(rect);
        }

        dirty.set(tmpRect);
    }

    /**
     * Scratch matrix; whatever it holds when mapDirty runs decides that method's result.
     */
    protected Matrix matrix = new Matrix();
    public boolean hasFill;
    public boolean hasShadow = false;
    private String name = "Brush";

    /**
     * Drops references to bitmaps, paint and collaborators; afterwards paint and dirty are null.
     */
    public void recycle() {
        cacheBitmap = null;
        colorLayer = null;
        dirty = null;
        paint = null;
        colorSource = null;
        target = null;
        config = null;
        strokes = null;
    }

    public float getSize() {
        return size;
    }

    public void onPrepare() {
    }

    /**
     * Draws to exactly (x, y), not a midpoint, and leaves startPoint and lastPoint unchanged, so
     * the next drawTo still starts from the earlier segment end.
     */
    public Rect drawPoint(Canvas canvas, float x, float y) {
        currentPoint.x = x;
        currentPoint.y = y;
        return drawStroke(canvas);
    }

    /**
     * Starts a stroke; currentPoint is not reset and keeps its old value until the next add or
     * draw.
     */
    public void beginStroke(float x, float y) {
        startPoint.set(x, y);
        lastPoint.set(x, y);
        path.reset();
        path.moveTo(x, y);
    }

    protected void prepare() {
    }

    public void setAlpha(int opacity) {
        this.alpha = opacity;
    }

    public void setSize(float size) {
        this.size = adjustSize(size);
    }

    public void setSpacing(float x, float y) {
        spacingY = y;
        spacingX = x;
        size = adjustSize(size);
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Example: flags 6 turns on both tilt and speed, 1 neither; the whole value is kept in mode.
     */
    public void setFlags(int flags) {
        this.mode = flags;
        usesTilt = (flags & 2) == 2;
        usesSpeed = (flags & 4) == 4;
    }

    /**
     * Builds 2*count-1 copies; angle 720/(2*count) equals 360/count. For count 5 there are 9
     * matrices at 72 degrees, and (i+1)/2 gives turns 0,1,1,2,2,3,3,4,4: odd i are plain rotations
     * of 72, 144, 216, 288, even i a mirror across the vertical center line followed by 0, 72,
     * 144, 216 or 288 degrees.
     */
    private void initRadialSymmetry(int count, int width, int height) {
        // count 5 => 10
        count *= 2;
        int angle = 360 * 2 / (count);
        transforms = new Matrix[count - 1];

        for (int i = 0; i < count - 1; i++) {
            transforms[i] = new Matrix();
            transforms[i].reset();
            // Work is about the canvas center; width/2 is an integer half, so width 101 centers at
            // 50.
            transforms[i].setTranslate(-width / 2, -height / 2);

            if (i % 2 == 0) {
                transforms[i].postScale(-1, 1);
            }

            transforms[i].postRotate((i + 1) / 2 * angle);
            transforms[i].postTranslate(width / 2, height / 2);
        }

    }

    /**
     * Type 2 mirrors left-right (x maps to width-1-x), 3 top-bottom, 4 both plus the point
     * reflection; 17, 18, 19 are 5-, 6- and 8-fold rotations; 25, 32, 33, 34, 36, 37, 38 are
     * mirrored radial sets of 3, 4, 5, 6, 8, 9, 10. Any other type stores symmetry but leaves
     * transforms as it was.
     */
    public void setSymmetry(int type, int width, int height) {
        this.symmetry = type;

        if (type == 2) {
            transforms = new Matrix[1];
            transforms[0] = new Matrix();
            transforms[0].reset();
            transforms[0].setScale(-1, 1);
            transforms[0].postTranslate(width - 1, 0);
        } else if (type == 3) {
            transforms = new Matrix[1];
            transforms[0] = new Matrix();
            transforms[0].reset();
            transforms[0].setScale(1, -1);
            transforms[0].postTranslate(0, height - 1);
        } else if (type == 4) {
            transforms = new Matrix[3];
            transforms[0] = new Matrix();
            transforms[0].reset();
            transforms[0].setScale(-1, 1);
            transforms[0].postTranslate(width - 1, 0);

            transforms[1] = new Matrix();
            transforms[1].reset();
            transforms[1].setScale(1, -1);
            transforms[1].postTranslate(0, height - 1);

            transforms[2] = new Matrix();
            transforms[2].reset();
            transforms[2].setScale(-1, -1);
            transforms[2].postTranslate(width - 1, height - 1);
        } else if (type == 17) {
            initRotationalMatrices(5, width, height);
        } else if (type == 18) {
            initRotationalMatrices(6, width, height);
        } else if (type == 19) {
            initRotationalMatrices(8, width, height);
        } else if (type == 25) {
            initRadialSymmetry(3, width, height);
        } else if (type == 32) {
            initRadialSymmetry(4, width, height);
        } else if (type == 33) {
            initRadialSymmetry(5, width, height);
        } else if (type == 34) {
            initRadialSymmetry(6, width, height);
        } else if (type == 36) {
            initRadialSymmetry(8, width, height);
        } else if (type == 37) {
            initRadialSymmetry(9, width, height);
        } else if (type == 38) {
            initRadialSymmetry(10, width, height);
        }
    }

    /**
     * count-1 pure rotations about the center at multiples of 360/count in integer degrees; count
     * 6 gives 60, 120, 180, 240 and 300.
     */
    private void initRotationalMatrices(int count, int width, int height) {
        int angle = 360 / count;
        transforms = new Matrix[count - 1];

        for (int i = 0; i < count - 1; i++) {
            transforms[i] = new Matrix();
            transforms[i].reset();
            transforms[i].setTranslate(-width / 2, -height / 2);
            transforms[i].postRotate((i + 1) * angle);

            transforms[i].postTranslate(width / 2, height / 2);
        }
    }

    /**
     * Pads bounds by the paint stroke width, truncates and clamps only left and top at 0; bounds
     * (5,5,20,30) with width 10 give dirty (0,0,30,40).
     */
    protected void updateDirtyRect(Path path) {
        path.computeBounds(bounds, false);
        float maxX = bounds.right + paint.getStrokeWidth();
        float minY = bounds.top - paint.getStrokeWidth();
        float maxY = bounds.bottom + paint.getStrokeWidth();
        dirty.set(Math.max((int) (bounds.left - paint.getStrokeWidth()), 0),
                Math.max((int) minY, 0),
                (int) maxX,
                (int) maxY);
    }

    /**
     * Same padding, but with the given width instead of the paint's.
     */
    protected void updateDirtyRectWithWidth(Path path, float strokeWidth) {
        path.computeBounds(bounds, false);
        float maxX = bounds.right + strokeWidth;
        float minY = bounds.top - strokeWidth;
        float maxY = bounds.bottom + strokeWidth;
        dirty.set(Math.max((int) (bounds.left - strokeWidth), 0),
                Math.max((int) minY, 0),
                (int) maxX,
                (int) maxY);
    }

    /**
     * Casts truncate toward zero, so fractional edges move inward: (0.5, 1.9, 10.9, 20.2) becomes
     * (0, 1, 10, 20).
     */
    public void toRect(RectF rectF, Rect out) {
        out.left = (int) rectF.left;
        out.right = (int) rectF.right;
        out.bottom = (int) rectF.bottom;
        out.top = (int) rectF.top;
    }

    public void setColorSource(RandomColorPicker source) {
        colorSource = source;
    }

    public void setConfig(CurveFlattener flattener) {
        config = flattener;
    }

    public void setTarget(PatternManager manager) {
        target = manager;
    }

    public void onBegin() {
    }

    /**
     * Grows the existing dirty instead of replacing it, and uses tmpBounds so bounds is left
     * intact.
     */
    protected void unionDirtyRect(Path path) {
        path.computeBounds(tmpBounds, false);

        float maxX = tmpBounds.right + paint.getStrokeWidth();
        float minY = tmpBounds.top - paint.getStrokeWidth();
        float maxY = tmpBounds.bottom + paint.getStrokeWidth();
        dirty.union(Math.max((int) (tmpBounds.left - paint.getStrokeWidth()), 0),
                Math.max((int) minY, 0),
                (int) maxX,
                (int) maxY);
    }

    /**
     * Returns null for unknown ids. Exact ids are tested before the ranges 1024–1104 (SparkBrush)
     * and 2000–3000 (TileTextureBrush), both inclusive. Brushes built with a null manager need
     * setTarget before they can draw patterns.
     */
    public static Brush create(int brush, com.galnovex.studio.brush.style.Brush definition) {
        if (brush == 50) {
            return new FillBrush();
        }

        if (brush == 51) {
            return new ShapeBrush(6);
        }

        if (brush == 80) {
            return new BlurBrush();
        }

        if (brush == 81) {
            return new LineBrush();
        }

        if (brush == 41) {
            return new PenInkBrush();
        }

        if (brush == 40) {
            return new SweepBrush();
        }

        if (brush == 39) {
            return new RainbowBrush();
        }

        if (brush == 112) {
            return new EraserBrush();
        }

        if (brush == 1105) {
            return new BitmapStampBrush(1105, null);
        }

        if (brush == 1361) {
            return new BitmapBrush(1361, null);
        }

        if (brush == 55) {
            return new WatercolorBrush(1);
        }

        if (brush == 144) {
            return new ColorSampleBrush();
        }

        if (brush == 96) {
            return new EmbossBrush();
        }

        if (brush == 784) {
            return new PatternBrush(784, null);
        }

        if(brush == 785) {
            return new JitterBrush(785, null);
        }

        if (brush == 53) {
            return new NeonBrush(6);
        }

        if (brush == 64) {
            return new SketchBrush(6);
        }

        if (brush == 129) {
            return new NeonNecklaceBrush(6);
        }

        if (brush == 130) {
            return new TripleStrokeBrush(6);
        }

        if (brush == 131) {
            return new OverlayBrush(131, null);
        }

        if (brush == 132) {
            return new StampBrush(132, null);
        }

        if (brush == 512) {
            return new PatternBrush(512, null);
        }

        if (brush == 528) {
            return new PatternBrush(528, null);
        }

        if (brush == 544) {
            return new PatternBrush(544, null);
        }

        if (brush == 560) {
            return new PatternBrush(560, null);
        }

        if (brush == 576) {
            return new PatternBrush(576, null);
        }

        if (brush == 592) {
            return new PatternBrush(592, null);
        }

        if (brush == 608) {
            return new PatternBrush(608, null);
        }

        if (brush == 624) {
            return new PatternBrush(624, null);
        }

        if (brush == 656) {
            return new PatternBrush(656, null);
        }

        if (brush == 768) {
            return new PatternBrush(768, null);
        }

        if (brush == 640) {
            return new PatternBrush(640, null);
        }

        if (brush == 641) {
            return new PatternBrush(641, null);
        }

        if (brush == 642) {
            return new PatternBrush(642, null);
        }

        if (brush >= 1024 && brush <= 1104) {
            return new SparkBrush(brush, null);
        }

        if (brush >= 2000 && brush <= 3000) {
            return new TileTextureBrush(brush, null);
        }

        if (brush == 256) {
            return new BaseBrush();
        }

        if (brush == 257) {
            return new FurBrush();
        }

        if (brush == 258) {
            return new LongFurBrush();
        }

        if (brush == 259) {
            return new SketchWebBrush();
        }

        if (brush == 260) {
            return new CircleBrush();
        }

        if (brush == 261) {
            return new QuadBrush();
        }

        if (brush == 262) {
            return new ScatterCircleBrush();
        }

        if (brush == 263) {
            return new FadeBrush();
        }

        if (brush == 264) {
            return new SketchSimpleBrush();
        }

        if (brush == 265) {
            return new ColoringCanvas();
        }

        if (brush == 266) {
            return new RibbonBrush();
        }

        if (brush == 267) {
            return new RainbowRibbonBrush();
        }

        if (brush == 268) {
            return new FilledCircleBrush();
        }

        if (brush == 269) {
            return new FillQuadBrush();
        }

        if (brush == 270) {
            return new RadialLineBrush();
        }

        if (brush == 271) {
            return new StarburstBrush();
        }

        if (brush == 272) {
            return new SketchyLineBrush();
        }

        return null;
    }

    /**
     * Example: a colorLayer pixel 0x80123456 with color 0xFFFF0000 becomes 0x80FF0000, keeping the
     * pixel's alpha and dropping the color's.
     */
    public void setColor(int color) {
        this.color = color;

        if (colorLayer != null) {
            fillBitmap(colorLayer, color);
        }

    }

    /**
     * One getPixel and setPixel per pixel, so cost grows with width times height; setPixel throws
     * on an immutable bitmap.
     */
    private void fillBitmap(Bitmap bitmap, int color) {
        if (bitmap == null) {
            return;
        }

        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                bitmap.setPixel(x, y, (bitmap.getPixel(x, y) & 0xff000000) | (0x00ffffff & color));
            }
        }
    }

}
