/*
 * Holds the state shared by every brush: the settings fields, one Paint that updatePaint keeps in
 * step with color, width, scale and alpha, the stroke points anchor, lastPoint and position, and
 * dirtyRect. Each draw empties dirtyRect and then unions into it every area it touched, so the
 * caller can redraw only that rectangle. A stroke runs create, then begin (clock, empty dirtyRect,
 * colour choice), then startAt, then one drawStroke per point. getValues and applyValues carry
 * colour, width, alpha and spacing as four floats.
 */
package com.jallalin.studio.brush;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.jallalin.imaging.RandomColorPicker;
import com.jallalin.studio.draw.preset.BrushPreset;
import com.jallalin.studio.pattern.PatternManager;
import com.jallalin.studio.stroke.StrokePoint;
import com.jallalin.studio.stroke.Stroker;
import com.norlarix.studio.curve.CurveFitter;

import java.util.ArrayList;
import java.util.Random;

/**
 * Base of the colouring-book brushes. A stroke is begun with begin/startAt, each further point is
 * drawn by drawStroke (a quadratic segment through the midpoints of the input points by default),
 * and every draw grows dirtyRect. The brush id is {@link #type}; {@link #create} builds a brush
 * from it.
 */
public abstract class BaseBrush {

    /** Brush id, as stored in stroke snapshots and given to create. */
    public int type;
    /**
     * Set by setRadius.
     */
    public float size;
    public int styleId;
    public int mode = 1;
    /**
     * setWidth keeps this within minWidth..maxWidth; applyValues sets it unclamped.
     */
    public float width = 8f;
    public float minWidth = 1f;
    public float maxWidth = 200f;
    public float spacing = 5f;
    /**
     * Multiplied into the paint's stroke width, so width stays in brush units.
     */
    public float scale = 1f;
    public float sizeScale = 1f;
    public int color = 0xff000000;
    /**
     * Reaches the paint only while hasAlpha is true, which setAlpha keeps as alpha != 255.
     */
    public int alpha = 255;
    public int opacity = 255;
    public int flow = 255;
    public boolean hasAlpha;
    public boolean antiAlias = true;
    public boolean dithered;
    public boolean filled;
    public int shape;
    public int spread;
    /**
     * BaseBrush2 reseeds sampler from this at every begin, so each stroke repeats the same random
     * sequence.
     */
    public long seed = System.currentTimeMillis();
    public int repeats = 1;
    public int mirrorCount = 1;
    public int paramCount;
    public boolean randomized;
    public boolean looped;
    public boolean useRandomColor;
    public boolean useShader;
    public boolean tapered;
    public boolean jittered;
    public boolean animated;
    public boolean repeatSegments;
    public boolean fastPath;
    /** Strokes are drawn on the temp layer, which is cleared under the stroke before each redraw. */
    public boolean usesLayer;
    public boolean fillEnabled;
    public boolean alphaBlend;
    public boolean useSource;
    public boolean hasTexture;
    public boolean jitterPosition;
    public boolean jitterRotation;
    public boolean jitterEnabled;
    public float jitterAmount;
    public int hueOffset;
    public int layerCount = 1;
    public float fixedSize;
    public float initialSize;
    public float minSize;
    public float maxSize;
    public float tipSize;
    public int tileWidth;
    public int tileHeight;
    public int offsetStep;
    public int tipCount;
    public int level;
    public float density = 1f;
    public int canvasWidth;
    public int canvasHeight;
    public long startTime;
    public long finishFlag;

    /**
     * Anti-aliased round stroke by default; updatePaint then sets anti-aliasing from antiAlias.
     */
    public Paint paint = new Paint();
    public Path path = new Path();
    public Matrix matrix = new Matrix();
    /**
     * Empty means no copies; drawPath draws one extra copy of each path per matrix.
     */
    public Matrix[] transforms = new Matrix[0];
    public Random random = new Random();
    public Random sampler = new Random();
    /**
     * The draw methods return this same object and the next draw empties it, so a caller that
     * keeps the rectangle must copy it first.
     */
    public Rect dirtyRect = new Rect();
    public Rect dirtyBounds = new Rect();
    public Rect bounds = new Rect();
    protected RectF pathBounds = new RectF();
    /**
     * Start of the next segment; in drawStroke this is a midpoint, not an input point.
     */
    public PointF anchor = new PointF();
    public PointF position = new PointF();
    /**
     * The last input point, used as the control point of the next curve.
     */
    public PointF lastPoint = new PointF();
    protected PointF midPoint = new PointF();

    public RandomColorPicker colorPicker;
    public PatternManager patterns;
    public CurveFitter quadTool;
    public CurveFitter curveFitter;
    public ArrayList strokes;
    public ArrayList<Stroker> strokeList;
    protected float[] values = new float[4];
    private int savedColor;
    private float savedWidth;

    public BaseBrush() {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Builds the brush for an id. Pattern ids (1025 and up) and tile ids (2000 to 3000) become spark
     * and tile texture brushes, the texture ids of PatternManager become jitter stamps, and an id
     * that no brush has gives the plain line brush. The preset, when given, applies its settings.
     */
    public static BaseBrush create(int id, BrushPreset preset) {
        BaseBrush brush;
        switch (id) {
            case 39: brush = new RainbowBrush(); break;
            case 40: brush = new SweepBrush(); break;
            case 41: brush = new PenInkBrush(); break;
            case 50: brush = new DotBrush(); break;
            case 51: brush = new ShapeBrush(1); break;
            case 53: brush = new NeonBrush(1); break;
            case 55: brush = new WatercolorBrush(1); break;
            case 64: brush = new SketchBrush(1); break;
            case 80: brush = new BlurBrush(); break;
            case 96: brush = new EmbossBrush(); break;
            case 112: brush = new EraserBrush(); break;
            case 129: brush = new NeonNecklaceBrush(1); break;
            case 130: brush = new SoftEdgeBrush(1); break;
            case 144: brush = new RectBrush(); break;
            case 257: brush = new FurBrush(); break;
            case 258: brush = new LongFurBrush(); break;
            case 260: brush = new CircleBrush(); break;
            case 261: brush = new RibbonBrush(); break;
            case 262: brush = new ScatterCircleBrush(); break;
            case 263: brush = new TrailBrush(); break;
            case 266: brush = new RibbonBrush2(); break;
            case 267: brush = new RibbonRainbowBrush(); break;
            case 268: brush = new FilledCircleBrush(); break;
            case 269: brush = new FilledRibbonBrush(); break;
            case 270: brush = new HatchBrush(); break;
            case 271: brush = new CrossHatchBrush(); break;
            case 272: brush = new SketchyLineBrush(); break;
            default:
                // Ranges are tried in this order, so 2000 is a tile brush and 1024 matches none
                // and falls to LineBrush.
                if (id >= 2000 && id <= 3000) {
                    brush = new TileTextureBrush(id, null);
                } else if (id >= 1025 && id < 2000) {
                    brush = new SparkBrush(id, null);
                } else if (id >= 512 && id < 1024) {
                    brush = new JitterBrush(id, null);
                } else {
                    brush = new LineBrush();
                }
                break;
        }
        // The id asked for is stored, so create(type) on a stored id builds the same kind of brush
        // again.
        brush.type = id;
        // The preset runs last, so its values win over constructor defaults; ColorBookBrush, for
        // example, sets alpha 255 and a size range.
        if (preset != null) {
            preset.applyTo(brush);
        }
        return brush;
    }

    public abstract float[] getParams();

    public abstract void setParams(float[] params);

    /** Mode 6 (the kids' mode) paints in random palette colours, the others in the set colour. */
    public void setMode(int mode) {
        this.mode = mode;
        useRandomColor = mode == 6;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
        // At 255 the paint keeps the alpha that comes with the colour.
        hasAlpha = alpha != 255;
    }

    public void setRadius(float radius) {
        this.size = radius;
    }

    public void setWidth(float newWidth) {
        // Clamped to the range in force now, so setSize must come first; with 4..60, setWidth(100)
        // gives 60. A later range change does not clamp the width already stored.
        width = clampWidth(newWidth);
    }

    public void setWidth(int linewidth) {
        setWidth((float) linewidth);
    }

    public void setSize(float minWidth, float maxWidth) {
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
    }

    public void setSizeRange(float minWidth, float maxWidth) {
        setSize(minWidth, maxWidth);
    }

    public void setSize(int pixelMode, int canvasWidth, int canvasHeight) {
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public void setPalette(RandomColorPicker picker) {
        colorPicker = picker;
    }

    public void setPatternManager(PatternManager patterns) {
        setTip(patterns);
    }

    public void setAssets(PatternManager patterns) {
        setTip(patterns);
    }

    public void setTip(PatternManager patterns) {
        this.patterns = patterns;
    }

    public void setCurveFitter(CurveFitter fitter) {
        quadTool = fitter;
        curveFitter = fitter;
    }

    /**
     * Records the canvas size and pushes the current settings into the paint.
     */
    public void init(int style, int canvasWidth, int canvasHeight) {
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        applyState();
    }

    protected float clampWidth(float newWidth) {
        return Math.max(minWidth, Math.min(maxWidth, newWidth));
    }

    /**
     * Straight-line distance from the anchor, not from lastPoint.
     */
    protected float distance(float x, float y) {
        float dx = x - anchor.x;
        float dy = y - anchor.y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public int chooseColor() {
        // Takes a palette colour whenever a picker is set, whatever the mode; prepare gates random
        // colours on useRandomColor instead.
        return colorPicker != null ? colorPicker.randomColor() : color;
    }

    protected int sourceColor() {
        return chooseColor();
    }

    /** Keeps color and width so restoreState can put them back after a random variation. */
    public void saveState() {
        savedColor = color;
        savedWidth = width;
    }

    public void restoreState() {
        color = savedColor;
        width = savedWidth;
    }

    /**
     * The random colour is written into color, so it stays for the whole stroke, and applyState
     * then passes it to the paint.
     */
    public void prepare() {
        if (useRandomColor && colorPicker != null) {
            color = colorPicker.randomColor();
        }
        applyState();
    }

    public void applyState() {
        updatePaint();
    }

    /**
     * Stroke width is width times scale: 8 at scale 1.5 gives 12.
     */
    public void updatePaint() {
        paint.setAntiAlias(antiAlias);
        paint.setStrokeWidth(width * scale);
        paint.setColor(color);
        // Alpha comes after setColor, because setColor also replaces the paint's alpha with the
        // colour's own; reversing the order would lose the set alpha.
        if (hasAlpha) {
            paint.setAlpha(alpha);
        }
    }

    public void redraw() {
    }

    public void refresh() {
        applyState();
    }

    public void release() {
    }

    public void dispose() {
        release();
    }

    public void onUp() {
    }

    public void onTouch(float x, float y) {
    }

    /**
     * prepare runs last, so a random colour is chosen once per stroke, not once per point.
     */
    public void begin() {
        startTime = System.currentTimeMillis();
        dirtyRect.setEmpty();
        prepare();
    }

    public void resume() {
        applyState();
    }

    /**
     * All three points start together, so the first drawStroke's curve begins at the touch.
     */
    public void setPosition(float x, float y) {
        anchor.set(x, y);
        position.set(x, y);
        lastPoint.set(x, y);
    }

    public void startAt(float x, float y) {
        setPosition(x, y);
        onTouch(x, y);
    }

    public void moveTo(float x, float y) {
        setPosition(x, y);
    }

    public void strokeTo(float left, float top) {
        lastPoint.set(left, top);
    }

    /** Draws the segment to (x, y), then moves the anchor there. */
    public Rect drawStroke(Canvas canvas, float x, float y) {
        dirtyRect.setEmpty();
        midPoint.set((lastPoint.x + x) / 2, (lastPoint.y + y) / 2);
        path.reset();
        path.moveTo(anchor.x, anchor.y);
        path.quadTo(lastPoint.x, lastPoint.y, midPoint.x, midPoint.y);
        drawSegment(canvas, path);
        anchor.set(midPoint);
        position.set(x, y);
        lastPoint.set(x, y);
        return dirtyRect;
    }

    public Rect drawPointVariant(Canvas canvas, float x, float y) {
        redraw();
        return drawStroke(canvas, x, y);
    }

    public Rect paintAt(Canvas canvas, float x, float y) {
        return drawStroke(canvas, x, y);
    }

    public Rect drawFrame(Canvas canvas, float x, float y) {
        return drawStroke(canvas, x, y);
    }

    public Rect drawTiles(Canvas canvas, StrokePoint p0, StrokePoint p1, StrokePoint p2) {
        return dirtyRect;
    }

    /**
     * The hook subclasses override to draw a segment differently.
     */
    public Rect drawSegment(Canvas canvas, Path path) {
        return drawPath(canvas, path);
    }

    /** Draws the path and each mirror transform of it; returns the grown dirtyRect. */
    public Rect drawPath(Canvas canvas, Path path) {
        canvas.drawPath(path, paint);
        finishPath(path);
        for (Matrix transform : transforms) {
            canvas.save();
            canvas.concat(transform);
            canvas.drawPath(path, paint);
            canvas.restore();
            // The mirrored copy is transformed instead of the path itself, so the caller's path
            // and its bounds stay as they were.
            Path mirrored = new Path(path);
            mirrored.transform(transform);
            finishPath(mirrored);
        }
        return dirtyRect;
    }

    /** Grows dirtyRect by the path's bounds plus the stroke width. */
    protected void finishPath(Path path) {
        path.computeBounds(pathBounds, true);
        // Half the stroke width plus 2 pixels of margin: stroke width 12 gives a pad of 8. The int
        // cast drops fractions.
        int pad = (int) (paint.getStrokeWidth() / 2) + 2;
        dirtyRect.union((int) pathBounds.left - pad, (int) pathBounds.top - pad,
                (int) pathBounds.right + pad, (int) pathBounds.bottom + pad);
    }

    /** Grows dirtyRect by the path's bounds plus pad on every side. */
    protected void expandBounds(Path path, float pad) {
        path.computeBounds(pathBounds, true);
        // One pixel is added at right and bottom because the cast truncates and a Rect's right and
        // bottom edges are exclusive.
        dirtyRect.union((int) (pathBounds.left - pad), (int) (pathBounds.top - pad),
                (int) (pathBounds.right + pad) + 1, (int) (pathBounds.bottom + pad) + 1);
    }

    protected void markDirty(Path path, float pad) {
        expandBounds(path, pad);
    }

    /**
     * Maps rect through matrix and rounds outward so partly covered pixels count, then merges the
     * result into dirtyRect and returns it.
     */
    protected Rect finishRect(Rect rect) {
        RectF mapped = new RectF(rect);
        matrix.mapRect(mapped);
        Rect out = new Rect();
        mapped.roundOut(out);
        dirtyRect.union(out);
        return out;
    }

    /** The point values kept with each stroke point: color, width, alpha and spacing. */
    public float[] getValues() {
        // The colour's 32 bits are carried inside a float, and applyValues turns them back with
        // floatToRawIntBits.
        return new float[]{Float.intBitsToFloat(color), width, alpha, spacing};
    }

    public void setValues(float[] values) {
        applyValues(values);
    }

    public void applyValues(float[] values) {
        // A null or short array is ignored, leaving every setting as it was.
        if (values == null || values.length < 4) {
            return;
        }
        color = Float.floatToRawIntBits(values[0]);
        width = values[1];
        // Through setAlpha, so hasAlpha follows the restored alpha.
        setAlpha((int) values[2]);
        spacing = values[3];
        // The paint takes the restored values only here.
        applyState();
    }
}
