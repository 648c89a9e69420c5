/*
 * Paints textured stamps along each curve segment. The paint's shader repeats a texture asset. For
 * each fitted point a shared scratch bitmap is erased, filled with the texture aligned to canvas
 * coordinates, masked by a tile shape with DST_IN, and copied onto the canvas centred on the
 * point. setupPaint must run before drawCurve, since it sets the shader, tile mask, cell size and
 * step count.
 */
package com.norlarix.studio.brush;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;
import com.norlarix.studio.curve.CurveFitter;
import com.norlarix.studio.pattern.PatternManager;
import path.PathPoint;

public class TileTextureBrush extends Brush {
    /**
     * The scratch bitmap and canvas are static, so all instances share them and the one sized for
     * the latest size is kept.
     */
    private static Bitmap sharedBitmap;
    private static Canvas sharedCanvas;
    /**
     * tile is the shape mask loaded at the current size; tileBitmap is the texture the shader
     * repeats.
     */
    protected Bitmap tile;
    protected Bitmap tileBitmap;
    protected PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    PorterDuffXfermode dstInMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    Paint tilePaint = new Paint();
    protected PointF cornerA = new PointF();
    protected PointF cornerB = new PointF();
    protected PointF cornerC = new PointF();
    Rect tileRect = new Rect();
    private Path clipPath = new Path();
    private Paint clearPaint = new Paint();
    private RectF clipRect = new RectF();
    private String tag = "Tile Texture Brush";

    public TileTextureBrush(int type, PatternManager pamgr) {
        this.type = type;
        this.target = pamgr;
        this.spacing = 20.0f;
        this.size = 50.0f;
        this.smoothed = false;
        this.followsTarget = false;
        this.isFixedSize = false;
        if (pamgr != null) {
            this.target = pamgr;
            // The texture is loaded only when a manager is given; otherwise setTarget must load it
            // before setupPaint builds the shader.
            this.tileBitmap = pamgr.loadTileAsset(type);
        }
        this.seed = System.currentTimeMillis();
        this.positionY = 100.0f;
        this.positionX = 60.0f;
    }

    private void ensureSharedBitmap() {
        // Rebuilt when missing, recycled or a different width; setupPaint truncates size first, so
        // a size of 50.7 gives a 50 by 50 bitmap that later calls reuse.
        if (sharedBitmap == null || sharedBitmap.isRecycled() || sharedBitmap.getWidth() != this.size) {
            sharedBitmap = Bitmap.createBitmap((int) this.size, (int) this.size, Bitmap.Config.ARGB_8888);
            sharedCanvas = new Canvas(sharedBitmap);
        }
    }

    @Override
    public void onReset() {
        this.tileBitmap = null;
    }

    @Override
    public void setupPaint() {
        size = (float) ((int) size);
        // Size 50 gives a step count of 15 and a 50 by 50 cell.
        this.stepCount = (int) (0.3d * ((double) size));
        this.cellWidth = (int) size;
        this.cellHeight = (int) size;
        this.paint.setShader(new BitmapShader(this.tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        this.random.setSeed(this.seed);
        ensureSharedBitmap();
        this.tile = this.target.loadTileTexture((int) size);
    }

    @Override
    public float[] getStrokeParams() {
        return null;
    }

    @Override
    public void setParams(float[] params) {
    }

    /**
     * Left empty, so positionX and positionY keep their constructor values.
     */
    @Override
    public void setPosition(float x, float y) {
    }

    @Override
    public void setTarget(PatternManager pamgr) {
        this.target = pamgr;
        if (pamgr != null) {
            this.tileBitmap = pamgr.loadTileAsset(this.type);
        }
    }

    protected void clearRect(Canvas cnvs, Rect rect) {
        try {
            // Under CLEAR the colour does not matter; the rect's pixels become fully transparent.
            this.clearPaint.setColor(16777215);
            this.clearPaint.setStyle(Paint.Style.FILL);
            this.clearPaint.setXfermode(this.clearMode);
            this.clipRect = new RectF();
            this.clipRect.set(rect);
            this.clipPath.reset();
            this.clipPath.addRect(this.clipRect, Path.Direction.CW);
            cnvs.drawPath(this.clipPath, this.clearPaint);
        } catch (NullPointerException e) {
        }
    }

    @Override
    public Rect drawCurve(Canvas canvas, PathPoint lastPoint, PathPoint control, PathPoint nextPoint) {
        try {
            this.cornerA.set(lastPoint.x, lastPoint.y);
            this.cornerB.set(control.x, control.y);
            this.cornerC.set(nextPoint.x, nextPoint.y);
            if (this.tool == null) {
                Log.e(this.tag, "no quad tool ");
                this.tool = new CurveFitter();
            }
            this.tool.setTolerance(this.stepCount);
            this.tool.fit(this.cornerA, this.cornerB, this.cornerC);
            int pointCount = this.tool.getPointCount();
            PointF[] pointFArr = this.tool.getPoints();
            this.dirtyRectTotal.setEmpty();
            ensureSharedBitmap();
            int i2 = 0;
            while (i2 < pointCount) {
                // Reset to the origin on each pass, because offsetTo below moves it to the stamp
                // position.
                this.tileRect.set(0, 0, this.cellWidth, this.cellHeight);
                // Top-left corner that centres the cell on the point: point (120, 80) with a 50
                // pixel cell gives (95, 55).
                int px = (int) (pointFArr[i2].x - ((float) (this.cellWidth / 2)));
                int py = (int) (pointFArr[i2].y - ((float) (this.cellHeight / 2)));
                sharedCanvas.save();
                clearRect(sharedCanvas, this.tileRect);
                // Drawing at canvas coordinates through this translation lands at the scratch
                // origin, so the repeated texture stays aligned across stamps instead of
                // restarting at each one.
                sharedCanvas.translate((float) (-px), (float) (-py));
                this.tileRect.offsetTo(px, py);
                sharedCanvas.drawRect(this.tileRect, this.paint);
                this.tilePaint.setXfermode(this.dstInMode);
                // DST_IN keeps the texture only where the tile mask has alpha.
                sharedCanvas.drawBitmap(this.tile, (float) px, (float) py, this.tilePaint);
                sharedCanvas.restore();
                canvas.save();
                // Copied with a null paint, so no blend mode from this brush applies to the copy.
                canvas.drawBitmap(sharedBitmap, (float) px, (float) py, (Paint) null);
                canvas.restore();
                this.dirtyRectTotal.union(this.tileRect);
                i2++;
            }
            return this.dirtyRectTotal;
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        } catch (Error e3) {
            e3.printStackTrace();
            return null;
        }
    }

    @Override
    public void updatePaint() {
        // No size reset or colour pick happens here; only setup is redone.
        setupPaint();
    }
}
