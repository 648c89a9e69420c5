/*
 * Keeps a painting as a list of strokes plus a set of same-sized bitmaps. It draws live touch
 * input into those bitmaps and supports bounded undo and redo by restoring a snapshot and
 * replaying strokes. It can also replay the whole painting into a video frame sink, followed by an
 * animated title card. Touch input runs beginStroke, then moveStroke for each move, then
 * endStroke: segments land on the stroke layer, and endStroke merges that layer into the base
 * layer and records an undo tile. setSize must run before any drawing, because it creates every
 * bitmap and canvas the other methods write to; release leaves the engine unusable.
 */
package com.galnovex.studio.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.galnovex.graphics.ColorMode;
import com.galnovex.graphics.RandomColorPicker;
import com.galnovex.studio.core.state.CanvasState;

import com.galnovex.studio.brush.Brush;
import com.galnovex.studio.curve.CurveFlattener;
import com.galnovex.studio.pattern.PatternManager;
import com.galnovex.studio.document.io.XPaintFileRemover;
import com.galnovex.video.FrameSink;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;
import java.util.Stack;

import stroke.Layer;
import stroke.Point2;
import fennelor.kidspaint.R;

/**
 * The engine is mutable and shared by the UI thread, the render thread started by startRendering
 * and video export. None of the shown methods synchronize, so callers must keep those uses from
 * overlapping.
 */
public class PaintEngine implements Serializable {
    protected String TAG;
    public boolean locked;
    public int blendAlpha;
    /**
     * CLEAR transfer mode used by clearRect to set pixels to fully transparent.
     */
    protected PorterDuffXfermode clearMode;
    /**
     * Canvas bounds from (0,0) to (canvasWidth, canvasHeight), set by setSize. Every dirty
     * rectangle and stroke bounds is intersected with it before use.
     */
    public Rect clipRect;
    /**
     * Strokes already baked into the snapshot by commitOldestState or loaded by rebuildCache.
     * Copies of this list are handed to replayed brushes as their strokes list; commitOldestState
     * trims it to 25 entries.
     */
    protected ArrayList<Layer> committedStrokes;
    public int brushColor;
    public int brushMode;
    /**
     * Optional style hook. Both createBrush and replayStroke call its apply on each new brush, so
     * it can adjust brushes for live drawing and replay alike.
     */
    protected com.galnovex.studio.brush.style.Brush brushCallback;
    public float brushScale;
    public Brush brush;

    /**
     * Brush type for the next stroke. Type 16 is handled as no brush: beginStroke logs "null
     * brush", and drawSegment and endStroke return null.
     */
    public int brushType;
    public PatternManager brushRenderer;
    /**
     * Canvas over baseBitmap, the committed picture without background. endStroke flushes finished
     * strokes into it, and undo/redo rewrite regions of it.
     */
    protected Canvas baseCanvas;
    protected Bitmap baseBitmap;
    /**
     * Canvas over strokeBitmap, the scratch layer for the stroke in progress. It is cleared inside
     * the stroke bounds once the stroke is flushed.
     */
    protected Canvas strokeCanvas;
    protected Bitmap strokeBitmap;
    /**
     * Shared result rectangle. beginStroke, error paths and endStroke return or set this same
     * instance, so callers should copy it before the next call.
     */
    protected Rect dirtyRect;
    protected Context context;
    /**
     * Render loop state: 1 while the render thread should run, 2 when paused by setPendingState, 4
     * when stopped. The constructor starts at 4.
     */
    public int renderState;
    protected boolean hasBackground;
    /**
     * Cleared by endStroke and undo. Nothing in the shown code sets it back to true after
     * construction.
     */
    public boolean redoable;
    protected int backgroundColor;
    protected Bitmap backgroundBitmap;
    /**
     * All strokes of the painting in drawing order. endStroke, addStroke and redo append; undo and
     * discardCurrentStroke remove the last entry.
     */
    protected ArrayList<Layer> strokes;
    protected Thread renderThread;
    protected Layer currentStroke;
    protected boolean replaying;
    protected boolean strokeActive;
    protected boolean stopRequested;
    protected float screenWidth;
    protected float screenHeight;
    public int mirrorMode;
    public boolean fastMode;
    protected Point2 lastPoint;
    protected Point2 currentPoint;
    /**
     * Index of the newest stroke in strokes, -1 when there are none. It moves up and down with
     * strokes.size().
     */
    protected int strokeIndex;
    /**
     * Color sources for brushes: createBrush uses darkPalette when backgroundColor is -1 and
     * brightPalette otherwise. Each is built with 32 colors.
     */
    protected RandomColorPicker brightPalette;
    public XPaintFileRemover paintListener;
    protected RandomColorPicker darkPalette;
    protected Handler handler;
    protected final int maxCount = 5;
    protected ArrayList<Object> pendingStrokes = new ArrayList<>();
    /**
     * Alpha used when compositing the stroke layer: 255, or the brush alpha when the brush has a
     * shadow. Set by applyBrushState, reset to 255 by resetPaintState.
     */
    protected int layerAlpha;
    /**
     * True while a stroke with a brush type other than 112 or 144 is in progress. drawContent then
     * shows base plus stroke layer through layerBitmap instead of the plain source bitmap.
     */
    protected boolean compositeLayer;
    /**
     * Canvas over layerBitmap, the composition target of compositeOverlay. drawContent clears it
     * again after each frame.
     */
    protected Canvas layerCanvas;
    protected Bitmap layerBitmap;
    protected PorterDuffXfermode srcOverMode;
    protected PorterDuffXfermode srcMode;
    /**
     * Canvas over previewBitmap. It receives background plus base in snapshot(), and the replayed
     * picture during exportVideo; drawFrame shows it through drawContent.
     */
    protected Canvas previewCanvas;
    protected Bitmap previewBitmap;
    /**
     * Canvas over snapshotBitmap, the picture as of the oldest undo tile. Every tile's buffer
     * points at this one bitmap, and commitOldestState advances it one stroke at a time.
     */
    protected Canvas snapshotCanvas;
    protected Bitmap snapshotBitmap;
    protected Paint layerPaint;
    Paint backgroundPaint;
    protected CurveFlattener brushState;
    protected Rect tempRect;
    Random random;
    Path path;
    Paint eraserPaint;
    RectF tempRectF;
    /**
     * Undo tiles, oldest first. Each tile's items hold every stroke drawn since the snapshot, up
     * to and including its own stroke. The list holds at most undoCapacity tiles after
     * saveUndoState returns.
     */
    protected ArrayList<Tile> undoStack;
    /**
     * Tiles removed by undo, most recent on top. beginStroke clears it, because a new stroke ends
     * the redo history.
     */
    protected Stack<Tile> redoStack;
    /**
     * Number of leading points per exported stroke that use drawSegmentLite. Kept between 1 and
     * maxDetailLevel (45) by increaseDetail and decreaseDetail; it starts at 2.
     */
    protected int detailLevel;
    protected int maxDetailLevel;
    /**
     * Current view transform. drawContent uses a filtering paint only when this is not the
     * identity, and exportVideo maps batch rectangles through it.
     */
    public Matrix viewMatrix;
    public int canvasWidth;
    public int canvasHeight;
    /**
     * Count of failed undo (or redo) attempts, stored negative. A successful save, undo or redo
     * resets the other counter to 0, so only the first failed attempt shows a toast: the value
     * goes 0 to -1, and later taps give -2, -3 with no toast.
     */
    protected int undoCount;
    protected int redoCount;
    /**
     * Maximum number of undo tiles. When an eleventh tile is added, saveUndoState folds the oldest
     * into the snapshot.
     */
    protected int undoCapacity;
    public int opacity;
    protected float density;
    protected CanvasState canvasState;
    /** Result of the last file task (save or load) run on this painting. */
    public boolean state;


    /**
     * Sets default brush and canvas settings and creates empty stroke and undo structures. No
     * bitmaps are allocated here; setSize must run first. A null context is allowed: density then
     * stays 1.0, but undo/redo toasts would need a context.
     */
    public PaintEngine(Context ctx) {
        this.TAG = "Painting";
        this.strokes = new ArrayList<>();
        this.strokeIndex = -1;
        this.baseBitmap = null;
        this.backgroundBitmap = null;
        this.strokeBitmap = null;
        this.layerAlpha = 255;
        this.strokeActive = false;
        this.dirtyRect = new Rect();
        this.redoable = true;
        this.fastMode = false;
        this.lastPoint = new Point2();
        this.currentPoint = new Point2();
        this.srcOverMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        this.srcMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        this.clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        this.layerBitmap = null;
        this.previewBitmap = null;
        this.snapshotBitmap = null;
        this.layerPaint = new Paint();
        this.backgroundPaint = new Paint();
        this.random = new Random();
        this.path = new Path();
        this.eraserPaint = new Paint();
        this.tempRectF = new RectF();
        this.undoStack = new ArrayList<>();
        this.redoStack = new Stack<>();
        this.detailLevel = 2;
        this.maxDetailLevel = 45;
        this.viewMatrix = new Matrix();
        this.locked = false;
        this.undoCapacity = 10;
        this.undoCount = 0;
        this.redoCount = 0;
        this.brushMode = 6;
        this.brushType = 16;
        this.brushColor = -65536;
        this.brushScale = 5.0f;
        this.opacity = 255;
        this.blendAlpha = 255;
        this.mirrorMode = 1;
        this.replaying = false;
        this.backgroundColor = -16777216;
        this.hasBackground = false;
        this.density = 1.0f;
        this.renderState = 4;
        this.currentStroke = null;
        this.committedStrokes = new ArrayList<>();
        this.brightPalette = new RandomColorPicker(32, ColorMode.BRIGHT_COLOR);
        this.darkPalette = new RandomColorPicker(32, ColorMode.DARK_COLOR);
        this.brushCallback = null;
        this.tempRect = new Rect();
        this.brushState = new CurveFlattener();
        this.context = ctx;
        // The pattern manager is given to every brush through setTarget, both for live strokes and
        // for replay.
        this.brushRenderer = new PatternManager(this.context);
        if (this.context != null) {
            // Display density scales brush size through setScale; setCanvasState may replace it
            // later.
            this.density = this.context.getResources().getDisplayMetrics().density;
        }
    }

    /**
     * Turns a cancelled export into an InterruptedException, so every loop in exportVideo and
     * drawBrandOutro stops at its next check. A null sink never counts as cancelled.
     */
    private void throwIfCancelled(FrameSink sink) throws InterruptedException {
        if (sink != null && sink.isCancelled()) {
            throw new InterruptedException("视频导出已取消");
        }
    }

    /**
     * Renders one export frame: a white fill, then background and preview bitmap through
     * drawContent under the optional translation, then hands the canvas back with its progress
     * percentage. The finally block submits the canvas even when drawing throws, so the sink's
     * lock is always released.
     */
    private void drawFrame(FrameSink sink, Matrix translation, int progress) throws Exception {
        throwIfCancelled(sink);

        Canvas canvas = sink.lockCanvas();
        try {
            canvas.drawColor(Color.WHITE);

            // Saving before concat and restoring afterward keeps the translation from building up,
            // even though the same sink canvas may be reused for the next frame.
            int saveCount = canvas.save();
            if (translation != null) {
                canvas.concat(translation);
            }

            // Passing true makes drawContent draw previewBitmap, which exportVideo fills stroke by
            // stroke, instead of baseBitmap.
            drawContent(canvas, clipRect, true);

            canvas.restoreToCount(saveCount);
        } finally {
            sink.unlockCanvasAndSubmit(canvas, progress);
        }
    }

    /**
     * Same frame as drawFrame, with the title card drawn after the restore, so the card is placed
     * in plain canvas coordinates rather than under the translation.
     */
    private void drawBrandFrame(FrameSink sink, Matrix translation, int progress, float ratio, android.graphics.Bitmap appIcon) throws Exception {
        throwIfCancelled(sink);

        Canvas canvas = sink.lockCanvas();
        try {
            canvas.drawColor(Color.WHITE);

            int saveCount = canvas.save();
            if (translation != null) {
                canvas.concat(translation);
            }

            drawContent(canvas, clipRect, true);

            canvas.restoreToCount(saveCount);
            drawBrandCard(canvas, ratio, appIcon);
        } finally {
            sink.unlockCanvasAndSubmit(canvas, progress);
        }
    }

    /**
     * Appends roughly 2.2 seconds of frames showing the finished picture under the fading title
     * card. The sink's frame rate falls back to 25 when it reports 0 or less. Example: at 30 fps,
     * totalFrames is 66 and the loop runs i = 0 to 66, which is 67 frames with ratio going from 0
     * to 1 in steps of 1/66.
     */
    private void drawBrandOutro(FrameSink sink, Matrix translation) throws Exception {
        if (sink == null) return;

        int brandFps = sink.getFps();
        if (brandFps <= 0) {
            brandFps = 25;
        }

        // 品牌字卡不要太长，约 2.2 秒。
        int totalFrames = Math.max(1, (int) (brandFps * 2.2f));
        // The app icon is decoded once for all outro frames and recycled in the finally block,
        // also when cancellation throws mid-loop. If there is no context, the card is drawn
        // without an icon.
        Bitmap icon = null;
        try {
            if (context != null) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
            }

            for (int i = 0; i <= totalFrames; i++) {
                throwIfCancelled(sink);
                float ratio = totalFrames <= 0 ? 1f : (i * 1f / totalFrames);
                // Progress stays at 100 for every outro frame, because the painting itself is
                // already complete.
                drawBrandFrame(sink, translation, 100, ratio, icon);
            }
        } finally {
            if (icon != null && !icon.isRecycled()) {
                icon.recycle();
            }
        }
    }

    /**
     * Draws a rounded card near the bottom edge holding the icon, a bold title and a subtitle,
     * animated by ratio. Every size comes from the shorter canvas side, so the layout scales with
     * output resolution. Any Throwable is logged and swallowed, so the frame is still submitted
     * without the card.
     */
    private void drawBrandCard(Canvas canvas, float ratio, android.graphics.Bitmap icon) {
        if (canvas == null) return;

        try {
            int w = canvas.getWidth();
            int h = canvas.getHeight();
            if (w <= 0 || h <= 0) return;

            float p = Math.max(0f, Math.min(1f, ratio));

            // Opacity envelope: it rises linearly over the first 20%, holds at 1 until 66%, then
            // falls to 0 at the end. Example: p=0.10 gives alpha 0.5, and p=0.83 gives 1 -
            // 0.17/0.34 = 0.5.
            float alpha;
            if (p < 0.20f) {
                alpha = p / 0.20f;
            } else if (p < 0.66f) {
                alpha = 1f;
            } else {
                alpha = 1f - (p - 0.66f) / Math.max(0.001f, 1f - 0.66f);
            }

            // Nearly invisible frames, such as the very first and last, skip all drawing.
            if (alpha <= 0.01f) return;

            float enter = Math.min(1f, p / 0.20f);
            // Cubic ease-out of the entry phase. Example: p=0.10 gives a linear value of 0.5,
            // which becomes 1 - 0.5^3 = 0.875.
            enter = 1f - (float) Math.pow(1f - enter, 3);

            float exit = p > 0.66f ? (p - 0.66f) / Math.max(0.001f, 1f - 0.66f) : 0f;
            // The card grows from 80% to full size while entering and shrinks by up to 4% while
            // leaving. Example: at p=0.2 the scale is 1.0, and at p=1 it is 0.96.
            float scale = 0.80f + 0.20f * enter - 0.04f * exit;

            float shortSide = Math.min(w, h);
            float cx = w * 0.5f;

            // Example for a 1080-pixel short side: the icon is 140.4 pixels times scale, the title
            // 32.4 pixels and the subtitle 23.76 pixels. The title and subtitle sizes have floors
            // of 18 and 13 pixels.
            float iconSize = shortSide * 0.130f * scale;
            float titleSize = Math.max(18f, shortSide * 0.030f);
            float subSize = Math.max(13f, shortSide * 0.022f);
            float gap1 = shortSide * 0.018f;
            float gap2 = shortSide * 0.006f;
            float paddingX = shortSide * 0.040f;
            float paddingY = shortSide * 0.030f;

            Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            titlePaint.setColor(Color.rgb(0x3D, 0x2B, 0x14));
            titlePaint.setTextAlign(Paint.Align.CENTER);
            titlePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            titlePaint.setTextSize(titleSize);
            titlePaint.setAlpha((int) (255 * alpha));

            Paint subPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            subPaint.setColor(Color.rgb(0x6E, 0x5B, 0x42));
            subPaint.setTextAlign(Paint.Align.CENTER);
            subPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            subPaint.setTextSize(subSize);
            subPaint.setAlpha((int) (255 * 0.90f * alpha));

            Paint.FontMetrics tfm = titlePaint.getFontMetrics();
            Paint.FontMetrics sfm = subPaint.getFontMetrics();

            // The content height stacks icon, gap, title line height (bottom minus top of the font
            // metrics), a smaller gap and subtitle line height. The card's content then ends 9% of
            // the short side above the bottom edge.
            float contentH = iconSize + gap1 + (tfm.bottom - tfm.top) + gap2 + (sfm.bottom - sfm.top);
            float top = h - shortSide * 0.090f - contentH;

            float iconLeft = cx - iconSize / 2f;
            float iconRight = iconLeft + iconSize;
            float iconTop = top;
            float iconBottom = top + iconSize;

            // Subtracting the negative metric top turns the top of the title line into its
            // baseline, so the text sits directly below the icon plus gap1.
            float titleBaseline = iconBottom + gap1 - tfm.top;
            float subBaseline = titleBaseline + tfm.bottom + gap2 - sfm.top;

            String title = "孩子画画";
            String sub = "记录创作视频";

            // The card width fits the widest of icon, title and subtitle, plus horizontal padding
            // on both sides.
            float textW = Math.max(Math.max(iconSize, titlePaint.measureText(title)), subPaint.measureText(sub));

            RectF card = new RectF(
                    cx - textW / 2f - paddingX,
                    top - paddingY,
                    textW / 2f + cx + paddingX,
                    top + contentH + paddingY
            );
            float radius = shortSide * 0.034f;
            // The card slides up while it fades in.
            float floatUp = gap1 * enter;
            card.offset(0, -floatUp);

            // The icon and both baselines move up by the same amount as the card, so the content
            // stays inside it.
            iconTop -= floatUp;
            iconBottom -= floatUp;
            titleBaseline -= floatUp;
            subBaseline -= floatUp;

            Paint shadow = new Paint(Paint.ANTI_ALIAS_FLAG);
            shadow.setColor(Color.argb((int) (42 * alpha), 0, 0, 0));
            RectF shadowRect = new RectF(card);
            // The shadow is a copy of the card moved down by 1% of the short side and drawn first,
            // so the card covers all but its lower rim.
            shadowRect.offset(0, shortSide * 0.010f);
            canvas.drawRoundRect(shadowRect, radius, radius, shadow);

            Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
            bg.setColor(Color.WHITE);
            bg.setAlpha((int) (255 * 0.72f * alpha));
            canvas.drawRoundRect(card, radius, radius, bg);

            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(Math.max(2f, shortSide * 0.004f));
            border.setColor(Color.rgb(0xFF, 0xD8, 0x84));
            border.setAlpha((int) (255 * 0.70f * alpha));
            canvas.drawRoundRect(card, radius, radius, border);

            if (icon != null && !icon.isRecycled()) {
                Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                iconPaint.setAlpha((int) (255 * alpha));
                canvas.drawBitmap(icon, null, new RectF(iconLeft, iconTop, iconRight, iconBottom), iconPaint);
            }

            canvas.drawText(title, cx, titleBaseline, titlePaint);
            canvas.drawText(sub, cx, subBaseline, subPaint);
        } catch (Throwable t) {
            Log.e("ColorBookVideoExport", "draw ending brand failed", t);
        }
    }

    /**
     * Composes background, preview and stroke layers onto a canvas. Each layer is guarded by its
     * own try block and skips recycled bitmaps. If the background fails, it falls back to a white
     * fill, so a bad layer never aborts the others.
     */
    private void drawLayers(Canvas canvas) {
        if (canvas == null || clipRect == null) return;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        try {
            if (this.hasBackground && backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
            } else {
                backgroundPaint.setColor(backgroundColor);
                canvas.drawRect(clipRect, backgroundPaint);
            }
        } catch (Throwable t) {
            try {
                canvas.drawColor(Color.WHITE);
            } catch (Throwable ignored) {
            }
        }

        try {
            if (this.previewBitmap != null && !this.previewBitmap.isRecycled()) {
                canvas.drawBitmap(previewBitmap, 0, 0, paint);
            }
        } catch (Throwable ignored) {
        }

        try {
            if (this.strokeBitmap != null && !this.strokeBitmap.isRecycled()) {
                Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                // A layerAlpha of 0 or below is drawn at 255, so the stroke layer never becomes
                // fully transparent here.
                overlayPaint.setAlpha(layerAlpha > 0 ? layerAlpha : 255);
                overlayPaint.setXfermode(srcOverMode);
                canvas.drawBitmap(strokeBitmap, 0, 0, overlayPaint);
                overlayPaint.setXfermode(null);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Progress as a whole percentage clamped to 0..100, using integer division. Example: 3 of 8
     * gives 37. A total of 0 or below counts as finished and gives 100.
     */
    private int percent(int current, int total) {
        if (total <= 0) return 100;
        return Math.min(100, Math.max(0, current * 100 / total));
    }

    /**
     * Allocates the five full-canvas ARGB_8888 bitmaps (base, stroke, layer, preview, snapshot),
     * recycling any old ones, and clears each to transparent. Example: at 1080x1920 each takes
     * 8,294,400 bytes, about 41 MB for all five. On OutOfMemoryError or any other exception it
     * returns false, and bitmaps allocated before the failure stay in place.
     */
    public boolean setSize(int canvasWidth, int canvasHeight) {
        try {
            this.canvasWidth = canvasWidth;
            this.canvasHeight = canvasHeight;
            this.clipRect = new Rect(0, 0, canvasWidth, canvasHeight);
            // Marks the whole new canvas dirty, so the next redraw covers everything.
            this.dirtyRect.set(this.clipRect);
            if (this.baseBitmap != null) {
                this.baseBitmap.recycle();
                this.baseBitmap = null;
            }
            this.baseBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
            this.baseCanvas = new Canvas(this.baseBitmap);
            clearRect(this.baseCanvas, this.clipRect);
            if (this.strokeBitmap != null) {
                this.strokeBitmap.recycle();
                this.strokeBitmap = null;
            }
            this.strokeBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
            this.strokeCanvas = new Canvas(this.strokeBitmap);
            clearRect(this.strokeCanvas, this.clipRect);
            if (this.layerBitmap != null) {
                this.layerBitmap.recycle();
                this.layerBitmap = null;
            }
            this.layerBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
            this.layerCanvas = new Canvas(this.layerBitmap);
            clearRect(this.layerCanvas, this.clipRect);
            if (this.previewBitmap != null) {
                this.previewBitmap.recycle();
                this.previewBitmap = null;
            }
            this.previewBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
            this.previewCanvas = new Canvas(this.previewBitmap);
            clearRect(this.previewCanvas, this.clipRect);
            if (this.snapshotBitmap != null) {
                this.snapshotBitmap.recycle();
                this.snapshotBitmap = null;
            }
            this.snapshotBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
            this.snapshotCanvas = new Canvas(this.snapshotBitmap);
            clearRect(this.snapshotCanvas, this.clipRect);
            return true;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return false;
        } catch (Exception e2) {
            e2.printStackTrace();
            return false;
        }
    }

    /**
     * Reads a color from previewBitmap, which holds the last snapshot() or export output rather
     * than live base pixels. Coordinates are clamped into the canvas: x=-5 reads column 0, and
     * x=width+10 reads column width-1. Calling it before setSize fails, because the bitmap does
     * not exist yet.
     */
    public int getPixelColor(int x, int y) {
        int clampedX = Math.min(Math.max(0, x), this.canvasWidth - 1);
        int clampedY = Math.min(Math.max(0, y), this.canvasHeight - 1);
        return this.previewBitmap.getPixel(clampedX, clampedY);
    }

    /**
     * Starts a stroke at (x, y). It clears redo history, builds a fresh brush from the current
     * settings and appends a new Layer to strokes. The returned dirty rectangle is empty, because
     * nothing has been drawn yet. With brush type 16 it only logs and returns an empty rectangle,
     * and the stroke stays inactive.
     */
    public Rect beginStroke(float x, float y) {
        if (this.brushType == 16) {
            Log.e(this.TAG, "null brush");
            this.dirtyRect.setEmpty();
            return this.dirtyRect;
        } else {
            this.strokeActive = true;
            clearRedoStack();
            this.lastPoint.x = x;
            this.lastPoint.y = y;
            this.brush = createBrush();
            this.currentStroke = new Layer();
            this.strokes.add(this.currentStroke);
            this.currentStroke.setBrush(this.brush);
            this.currentStroke.begin(new Point2(x, y), false);
            this.dirtyRect.setEmpty();
            // Sets compositeLayer and layerAlpha, so drawContent starts showing the stroke layer
            // on the next frame.
            applyBrushState(this.brush);
            return this.dirtyRect;
        }
    }

    /**
     * Variant of drawSegment used during export for the first detailLevel points of a stroke. It
     * draws through stroke.drawSimple with only the target and the point, and never uses the curve
     * or finish flags.
     */
    public Rect drawSegmentLite(Canvas target, Layer stroke, Brush currentBrush, Point2 point, boolean useCurve, boolean allowDirtyRect) {
        if (this.brushType == 16) {
            return null;
        }
        // Brush type 112 draws straight onto the given target canvas; all other types draw on the
        // stroke layer and are merged later by flushStroke.
        Canvas target2 = currentBrush.type == 112 ? target : this.strokeCanvas;
        try {
            stroke.bounds.intersect(this.clipRect);
            // On a brush's first segment, any leftover pixels inside the stroke bounds are erased
            // from the stroke layer before drawing.
            if (currentBrush.isFirst && !stroke.bounds.isEmpty()) {
                clearRect(this.strokeCanvas, stroke.bounds);
            }
            Rect dirty = stroke.drawSimple(target2, point);
            if (dirty == null) {
                return null;
            }
            dirty.intersect(this.clipRect);
            return dirty;
        } catch (NullPointerException e) {
            e.printStackTrace();
            this.dirtyRect.setEmpty();
            return this.dirtyRect;
        }
    }

    public void setBrushColor(int color) {
        this.brushColor = color;
    }

    /**
     * Draws the given bitmap at the origin over the existing base content with the default paint
     * (source-over), not replacing it. Requires setSize first, because baseCanvas is created
     * there.
     */
    public void drawBaseBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.baseCanvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
        }
    }

    /**
     * Empty hook, left for subclasses to override.
     */
    public void onRender(Canvas out) {
    }

    public boolean isEmpty() {
        // True both when there are no strokes and after release has set the list to null.
        return this.strokes == null || this.strokes.size() == 0;
    }

    /**
     * Draws one segment of the active stroke toward (x, y) and returns the clipped dirty
     * rectangle. It returns null if no stroke is active. The segment stays open:
     * allowDirtyRect=true makes drawSegment call continueTo rather than finishAt.
     */
    public Rect moveStroke(float x, float y) {
        if (!this.strokeActive) {
            return null;
        }
        return drawSegment(this.baseCanvas, this.currentStroke, this.brush, new Point2(x, y), false, true);
    }

    public void setBrushType(int type) {
        this.brushType = type;
    }

    /**
     * Cancels the stroke in progress. It repaints the given canvas with background and base only,
     * erases the stroke layer inside the stroke bounds and drops the last stroke from strokes. It
     * assumes beginStroke added that stroke and currentStroke is non-null. No undo tile is
     * recorded and strokeIndex is unchanged.
     */
    public void discardCurrentStroke(Canvas canvas) {
        drawBackground(canvas);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        canvas.drawBitmap(this.baseBitmap, 0.0f, 0.0f, paint);
        clearRect(this.strokeCanvas, this.currentStroke.bounds);
        resetPaintState();
        this.currentStroke.finish();
        this.strokes.remove(this.strokes.size() - 1);
    }

    public boolean isRedoable() {
        return this.redoable;
    }

    /**
     * Finishes the active stroke at (x, y). It draws the closing segment, merges the stroke layer
     * into base, clears the stroke layer, records an undo tile and returns the clipped dirty area.
     * It returns null when no stroke is active or the brush type is 16.
     */
    public Rect endStroke(float x, float y) {
        if (this.brushType == 16 || !this.strokeActive) {
            return null;
        }
        this.currentPoint.x = x;
        this.currentPoint.y = y;
        // When the end point equals the start point, the end is nudged by half a pixel in x and y,
        // so the closing segment has non-zero length.
        boolean singleTap = this.currentPoint.equals(this.lastPoint);
        Rect drawnArea = drawSegment(this.baseCanvas, this.currentStroke, this.brush, new Point2(singleTap ? x + 0.5f : x, singleTap ? y + 0.5f : y), false, false);
        // The merge must come before clearing the stroke layer; the other order would lose the
        // stroke's pixels.
        flushStroke(this.baseCanvas, this.currentStroke);
        clearRect(this.strokeCanvas, this.currentStroke.bounds);
        resetPaintState();
        this.strokeIndex++;
        this.redoable = false;
        // The index is raised first, so the tile records the new stroke's position in strokes.
        saveUndoState(this.currentStroke, this.strokeIndex);
        this.currentStroke.finish();
        if (drawnArea != null) {
            this.dirtyRect.set(drawnArea);
        }
        this.strokeActive = false;
        return drawnArea;
    }

    /**
     * Frees every bitmap and drops references to strokes, undo data, renderer, palettes and
     * context. Afterward most methods hit null fields; isEmpty still works. Any exception is
     * printed and swallowed, so cleanup stops at the first failing step.
     */
    public void release() {
        try {
            this.strokes.clear();
            this.strokes = null;
            this.currentStroke = null;
            this.committedStrokes.clear();
            this.committedStrokes = null;
            // Undo and redo stacks are cleared while the tiles still exist, so each tile gets its
            // reset call before the lists are emptied.
            clearUndoStack();
            clearRedoStack();
            this.brushRenderer.release();
            this.brushRenderer = null;
            if (this.backgroundBitmap != null && !this.backgroundBitmap.isRecycled()) {
                this.backgroundBitmap.recycle();
                this.backgroundBitmap = null;
            }
            this.context = null;
            this.baseCanvas = null;
            if (this.baseBitmap != null && !this.baseBitmap.isRecycled()) {
                this.baseBitmap.recycle();
                this.baseBitmap = null;
            }
            this.previewCanvas = null;
            if (this.previewBitmap != null && !this.previewBitmap.isRecycled()) {
                this.previewBitmap.recycle();
                this.previewBitmap = null;
            }
            if (this.snapshotBitmap != null && !this.snapshotBitmap.isRecycled()) {
                this.snapshotBitmap.recycle();
                this.snapshotBitmap = null;
            }
            this.snapshotCanvas = null;
            if (this.layerBitmap != null && !this.layerBitmap.isRecycled()) {
                this.layerBitmap.recycle();
                this.layerBitmap = null;
            }
            this.layerCanvas = null;
            if (this.strokeBitmap != null && !this.strokeBitmap.isRecycled()) {
                this.strokeBitmap.recycle();
                this.strokeBitmap = null;
            }
            this.strokeCanvas = null;
            this.layerPaint = null;
            this.brush = null;
            this.renderThread = null;
            this.brightPalette = null;
            this.darkPalette = null;
            this.brushState.release();
            this.brushState = null;
            this.paintListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBrushMode(int mode) {
        this.brushMode = mode;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public void setOpacity(int alpha) {
        this.opacity = alpha;
    }

    public boolean isBackgroundSet() {
        return this.hasBackground;
    }

    public Bitmap getBackgroundBitmap() {
        return this.backgroundBitmap;
    }

    /**
     * Calls reset on each tile before emptying the list, letting tiles free what they hold. This
     * is the same pattern as clearRedoStack.
     */
    protected void clearUndoStack() {
        for (int i = 0; i < this.undoStack.size(); i++) {
            this.undoStack.get(i).reset();
        }
        this.undoStack.clear();
    }

    /**
     * Builds a brush for a live stroke from the engine's current type, color, opacity, size,
     * flags, blend alpha and symmetry. The style callback runs after these settings, so its
     * changes take priority. Two overrides follow it: fastMode sets startTime to 1, and brush type
     * 112 on a bitmap background gets color 0.
     */
    public Brush createBrush() {
        Brush brush = Brush.create(this.brushType, this.brushCallback);
        brush.setConfig(this.brushState);
        brush.setTarget(this.brushRenderer);
        brush.strokes = this.strokes;
        brush.setScale(this.density);
        // A background color of -1 selects the dark palette; any other value, including the
        // default, selects the bright one.
        if (this.backgroundColor == -1) {
            brush.setColorSource(this.darkPalette);
        } else {
            brush.setColorSource(this.brightPalette);
        }
        brush.setColor(this.brushColor);
        brush.setAlpha(this.opacity);
        brush.setSize(this.brushScale);
        brush.setFlags(this.brushMode);
        brush.layer = this.blendAlpha;
        brush.setSymmetry(this.mirrorMode, this.canvasWidth, this.canvasHeight);
        if (this.brushCallback != null) {
            this.brushCallback.apply(brush);
        }
        if (this.fastMode) {
            brush.startTime = 1L;
        }
        if (this.brushType == 112 && this.backgroundBitmap != null) {
            brush.setColor(0);
        }
        return brush;
    }

    /**
     * Copies base into layerBitmap with SRC mode, so destination pixels are replaced, transparent
     * ones included, rather than blended. Exceptions are swallowed, and nothing happens before
     * setSize.
     */
    public void copyBaseToLayer() {
        try {
            Paint paint = new Paint();
            paint.setXfermode(this.srcMode);
            if (this.layerCanvas != null) {
                this.layerCanvas.drawBitmap(this.baseBitmap, 0.0f, 0.0f, paint);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Draws one segment of a stroke toward point and returns its dirty rectangle clipped to the
     * canvas, or null when the stroke reports nothing drawn. allowDirtyRect true calls continueTo
     * (a segment more will follow); false calls finishAt (closing segment). A NullPointerException
     * during drawing is printed and turned into an empty shared dirtyRect.
     */
    public Rect drawSegment(Canvas target, Layer stroke, Brush currentBrush, Point2 point, boolean useCurve, boolean allowDirtyRect) {
        if (this.brushType == 16) {
            return null;
        }
        Canvas target2 = currentBrush.type == 112 ? target : this.strokeCanvas;
        try {
            // Clipping the stroke bounds here keeps the erase below and the later flush inside the
            // canvas.
            stroke.bounds.intersect(this.clipRect);
            if (currentBrush.isFirst && !stroke.bounds.isEmpty()) {
                clearRect(this.strokeCanvas, stroke.bounds);
            }
            Rect dirty = allowDirtyRect ? stroke.continueTo(target2, point, useCurve) : stroke.finishAt(target2, point, useCurve);
            if (dirty == null) {
                return null;
            }
            dirty.intersect(this.clipRect);
            return dirty;
        } catch (NullPointerException e) {
            e.printStackTrace();
            this.dirtyRect.setEmpty();
            return this.dirtyRect;
        }
    }

    /**
     * Redraws one stored stroke onto canvas and returns the union of its clipped dirty areas. It
     * builds a new brush of the stroke's type, applies the stored settings and symmetry, and feeds
     * the stored points back through drawSegment in curve mode. seedStrokes becomes the brush's
     * strokes list, and the rebuilt stroke is appended to it, so callers pass a copy from
     * copyCommitted to leave committedStrokes untouched.
     */
    protected Rect replayStroke(Canvas canvas, Layer stroke, ArrayList<Layer> seedStrokes) {
        Rect dirty = new Rect();
        Brush brush = Brush.create(stroke.getBrushType(), this.brushCallback);
        brush.setTarget(this.brushRenderer);
        brush.setConfig(this.brushState);
        brush.setScale(this.density);
        if (this.brushCallback != null) {
            this.brushCallback.apply(brush);
        }
        stroke.settings.applyTo(brush);
        brush.strokes = seedStrokes;
        brush.setSymmetry(stroke.settings.symmetry, this.canvasWidth, this.canvasHeight);
        // Brush types 53, 96 and 51 are drawn in one call from the stored stroke instead of point
        // by point.
        if (stroke.getBrushType() == 53 || stroke.getBrushType() == 96 || stroke.getBrushType() == 51) {
            return stroke.drawAll(canvas, brush);
        }
        Layer restoredStroke = new Layer();
        restoredStroke.setBrush(brush);
        brush.strokes.add(restoredStroke);
        restoredStroke.begin(stroke.points.get(0), true);
        brush.onEnd();
        applyBrushState(brush);
        // Point 0 was consumed by begin, so segments start at index 1. Each point restores its
        // stored brush values before drawing, and only the last point uses finishAt. A one-point
        // stroke draws no segment and returns an empty rectangle.
        for (int i = 1; i < stroke.points.size(); i++) {
            Point2 point = stroke.points.get(i);
            brush.setValues(point.values);
            Rect segmentRect = drawSegment(canvas, restoredStroke, brush, point, true, i < stroke.points.size() - 1);
            if (segmentRect == null) {
                this.tempRect.setEmpty();
            } else {
                this.tempRect.set(segmentRect);
            }
            this.tempRect.intersect(this.clipRect);
            dirty.union(this.tempRect);
            // After the final point, the stroke layer is merged into canvas and erased in the
            // stroke bounds. This matches what endStroke does for live strokes.
            if (i == stroke.points.size() - 1) {
                flushStroke(canvas, restoredStroke);
                clearRect(this.strokeCanvas, restoredStroke.bounds);
            }
        }
        resetPaintState();
        return dirty;
    }

    /**
     * Overwrites snapshotBitmap with base using SRC mode, making the current picture the new undo
     * baseline. rebuildCache relies on this after loading.
     */
    public void copyBaseToSnapshot() {
        try {
            Paint paint = new Paint();
            paint.setXfermode(this.srcMode);
            if (this.snapshotCanvas != null) {
                this.snapshotCanvas.drawBitmap(this.baseBitmap, 0.0f, 0.0f, paint);
            }
        } catch (Exception e) {
        }
    }

    public ArrayList<Layer> getStrokes() {
        return this.strokes;
    }

    /**
     * Turns off stroke-layer compositing in drawContent and restores full layer alpha. It is
     * called once a stroke is merged or discarded.
     */
    protected void resetPaintState() {
        this.compositeLayer = false;
        this.layerAlpha = 255;
    }

    public void setBrushScale(float scale) {
        this.brushScale = scale;
    }

    /**
     * Renders background plus base into previewBitmap, clipped to the canvas, and returns that
     * field's bitmap itself. Later drawing into previewBitmap, such as exportVideo, changes what
     * the caller holds. It returns null if drawing throws, for example before setSize.
     */
    public Bitmap snapshot() {
        try {
            this.previewCanvas.save();
            this.previewCanvas.clipRect(this.clipRect);
            drawBackground(this.previewCanvas);
            this.previewCanvas.drawBitmap(this.baseBitmap, 0.0f, 0.0f, (Paint) null);
            this.previewCanvas.restore();
            return this.previewBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores the screen size and resets brushScale in proportion to width: 5 at width 240, 22.5 at
     * width 1080.
     */
    public void setScreenSize(float width, float height) {
        this.screenWidth = width;
        this.screenHeight = height;
        this.brushScale = (width * 5.0f) / 240.0f;
    }

    public Bitmap getBaseBitmap() {
        return this.baseBitmap;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    /**
     * Takes over the given bitmap as background and recycles the previous one, so callers must not
     * use the old bitmap afterward. Passing null removes the bitmap background, and the background
     * color is used again.
     */
    public void setBackgroundBitmap(Bitmap bitmap) {
        if (this.backgroundBitmap != null && !this.backgroundBitmap.isRecycled()) {
            this.backgroundBitmap.recycle();
            this.backgroundBitmap = null;
        }
        this.backgroundBitmap = bitmap;
        this.hasBackground = bitmap != null;
    }

    /**
     * Empties the painting: all layers except preview are cleared, stroke lists and undo/redo
     * history are emptied and strokeIndex goes back to -1. Without a bitmap background, base and
     * snapshot are then filled with backgroundColor. Exceptions are printed and swallowed.
     */
    public void reset() {
        try {
            clearRect(this.strokeCanvas, this.clipRect);
            clearRect(this.baseCanvas, this.clipRect);
            clearRect(this.snapshotCanvas, this.clipRect);
            clearRect(this.layerCanvas, this.clipRect);
            this.strokes.clear();
            this.committedStrokes.clear();
            clearUndoStack();
            clearRedoStack();
            this.strokeIndex = -1;
            if (this.backgroundBitmap == null) {
                this.backgroundPaint.setColor(this.backgroundColor);
                this.baseCanvas.drawRect(this.clipRect, this.backgroundPaint);
                this.snapshotCanvas.drawRect(this.clipRect, this.backgroundPaint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds layerBitmap inside dirty as back drawn plainly, with the stroke layer on top at
     * layerAlpha in source-over mode. The region is cleared first, so no earlier frame shows
     * through. Nothing happens when dirty is empty.
     */
    protected void compositeOverlay(Bitmap back, Rect dirty) {
        if (!dirty.isEmpty()) {
            this.layerPaint.setAlpha(this.layerAlpha);
            this.layerPaint.setXfermode(this.srcOverMode);
            clearRect(this.layerCanvas, dirty);
            this.layerCanvas.save();
            this.layerCanvas.clipRect(dirty);
            this.layerCanvas.drawBitmap(back, 0.0f, 0.0f, (Paint) null);
            this.layerCanvas.drawBitmap(this.strokeBitmap, 0.0f, 0.0f, this.layerPaint);
            this.layerCanvas.restore();
        }
    }

    public int getStrokeCount() {
        return this.strokes.size();
    }

    /**
     * Paints the background bitmap when hasBackground is set, otherwise fills clipRect with
     * backgroundColor. If hasBackground is true while the bitmap is null, the exception is printed
     * and the canvas keeps its content.
     */
    protected void drawBackground(Canvas canvas) {
        try {
            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            if (this.hasBackground) {
                canvas.drawBitmap(this.backgroundBitmap, 0.0f, 0.0f, paint);
            } else {
                this.backgroundPaint.setColor(this.backgroundColor);
                canvas.drawRect(this.clipRect, this.backgroundPaint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getDetailLevel() {
        return this.detailLevel;
    }

    /**
     * Makes bounds fully transparent on canvas. CLEAR mode ignores the paint color, so only the
     * rectangle matters. A NullPointerException, for example a canvas not yet created by setSize
     * or nulled by release, is swallowed, which makes the call a no-op.
     */
    protected void clearRect(Canvas canvas, Rect bounds) {
        try {
            this.eraserPaint.setColor(16777215);
            this.eraserPaint.setStyle(Paint.Style.FILL);
            this.eraserPaint.setXfermode(this.clearMode);
            this.tempRectF.set(bounds);
            this.path.reset();
            this.path.addRect(this.tempRectF, Path.Direction.CW);
            canvas.drawPath(this.path, this.eraserPaint);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Raises detailLevel by one, capped at maxDetailLevel, then calls the onDetailChanged hook
     * even when the value did not change.
     */
    public void increaseDetail() {
        this.detailLevel++;
        if (this.detailLevel > this.maxDetailLevel) {
            this.detailLevel = this.maxDetailLevel;
        }
        onDetailChanged();
    }

    /**
     * Draws background, then the picture, onto canvas. useSnapshot chooses previewBitmap,
     * otherwise baseBitmap. A null drawRect means the whole canvas. Nothing is drawn for a null
     * canvas.
     */
    public void drawContent(Canvas canvas, Rect drawRect, boolean useSnapshot) {
        if (canvas != null) {
            if (drawRect == null) {
                drawRect = this.clipRect;
            }
            drawBackground(canvas);
            Bitmap source = !useSnapshot ? this.baseBitmap : this.previewBitmap;
            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            // During a stroke with compositing on, base plus stroke layer is composed into
            // layerBitmap for drawRect only, drawn, then erased again. Only the area inside
            // drawRect is refreshed this way.
            if (this.compositeLayer) {
                compositeOverlay(source, drawRect);
                canvas.save();
                // A filtering paint is used only when the view is transformed. At identity the
                // bitmap is drawn with no paint.
                if (this.viewMatrix.isIdentity()) {
                    canvas.drawBitmap(this.layerBitmap, 0.0f, 0.0f, (Paint) null);
                } else {
                    canvas.drawBitmap(this.layerBitmap, 0.0f, 0.0f, paint);
                }
                canvas.restore();
                clearRect(this.layerCanvas, drawRect);
            } else if (this.viewMatrix.isIdentity()) {
                canvas.drawBitmap(source, 0.0f, 0.0f, (Paint) null);
            } else {
                canvas.drawBitmap(source, 0.0f, 0.0f, paint);
            }
        }
    }

    /**
     * Lowers detailLevel by one but never below 1, then calls the onDetailChanged hook.
     */
    public void decreaseDetail() {
        if (this.detailLevel > 1) {
            this.detailLevel--;
        }
        onDetailChanged();
    }

    /**
     * Merges the stroke layer into target inside the segment's bounds in source-over mode. It uses
     * the brush's alpha when the brush has a shadow and 255 otherwise. Empty bounds skip the
     * merge.
     */
    protected void flushStroke(Canvas target, Layer segment) {
        if (!segment.bounds.isEmpty()) {
            Brush seg = segment.getBrush();
            if (seg == null || !seg.hasShadow) {
                this.layerPaint.setAlpha(255);
            } else {
                this.layerPaint.setAlpha(seg.alpha);
            }
            this.layerPaint.setXfermode(this.srcOverMode);
            target.save();
            target.clipRect(segment.bounds);
            target.drawBitmap(this.strokeBitmap, 0.0f, 0.0f, this.layerPaint);
            target.restore();
        }
    }

    /**
     * Copies the matrix values, so later changes to the caller's matrix do not affect the engine.
     */
    public void setViewMatrix(Matrix matrix) {
        this.viewMatrix.set(matrix);
    }

    /**
     * Replays every stored stroke from scratch into previewBitmap and submits frames to sink, so
     * the video shows the picture being painted, then appends the title outro. A null sink throws
     * IllegalArgumentException, and refreshInterval values of 0 or below become 1. brushType and
     * renderState are restored in finally, also when cancellation throws.
     */
    public void exportVideo(FrameSink sink, Matrix translation, Paint exportPaint, int refreshInterval) throws Exception {
        if (sink == null) {
            throw new IllegalArgumentException("frameSink 不能为空");
        }
        if (refreshInterval <= 0) {
            refreshInterval = 1;
        }
        int previousBrushType = brushType;
        int previousState = renderState;
        try {
            throwIfCancelled(sink);

            // renderState 1 during export, with all layers cleared, starts the replay from an
            // empty canvas over the background.
            replaying = true;
            renderState = 1;
            dirtyRect.set(0, 0, canvasWidth, canvasHeight);
            clearRect(previewCanvas, clipRect);
            clearRect(strokeCanvas, clipRect);
            drawBackground(previewCanvas);

            // The first frame, at progress 0, shows only the background.
            drawFrame(sink, translation, 0);

            // With no strokes, or no points at all, one final frame at 100 is written and no outro
            // follows.
            if (strokes == null || strokes.size() == 0) {
                drawFrame(sink, translation, 100);
                return;
            }

            final int strokeCount = strokes.size();
            final int totalPoints = countPoints();

            if (totalPoints <= 0) {
                drawFrame(sink, translation, 100);
                return;
            }

            ArrayList<Layer> replayStrokes = new ArrayList<>();
            Rect segmentRect = new Rect();
            Rect batchRect = new Rect();
            Rect batchViewRect = new Rect();

            int processedPoints = 0;

            // Each stroke is skipped if it is not a Layer, has no points or settings, uses brush
            // type 16 or gets a null brush. Skipped strokes add nothing to processedPoints.
            for (int strokeIndex = 0; strokeIndex < strokeCount; strokeIndex++) {
                throwIfCancelled(sink);

                Object item = strokes.get(strokeIndex);
                if (!(item instanceof Layer)) {
                    continue;
                }

                Layer sourceStroke = (Layer) item;
                if (sourceStroke == null
                        || sourceStroke.points == null
                        || sourceStroke.points.size() == 0
                        || sourceStroke.settings == null) {
                    continue;
                }

                int strokeBrushType = sourceStroke.getBrushType();

                // drawSegment and drawSegmentLite read the brushType field, so it holds each
                // stroke's own type while that stroke replays.
                brushType = strokeBrushType;
                if (strokeBrushType == 16) {
                    Log.w("VideoExport",
                            "xpaint replay skip invalid brush 16, strokeIndex=" + strokeIndex);
                    continue;
                }

                Layer exportStroke = new Layer();
                replayStrokes.add(exportStroke);

                Brush replayBrush = Brush.create(strokeBrushType, brushCallback);
                if (replayBrush == null) {
                    Log.w("VideoExport",
                            "xpaint replayBrush is null, brush=" + strokeBrushType);
                    continue;
                }

                replayBrush.setTarget(brushRenderer);
                if (brushCallback != null) {
                    brushCallback.apply(replayBrush);
                }

                exportStroke.setBrush(replayBrush);
                replayBrush.setScale(density);
                // All replay brushes share replayStrokes, which gains one export Layer per stroke
                // that reaches this point.
                replayBrush.strokes = replayStrokes;

                replayBrush.setSymmetry(sourceStroke.settings.symmetry, canvasWidth, canvasHeight);

                Point2 firstPoint = sourceStroke.points.get(0);
                sourceStroke.settings.applyTo(replayBrush);
                replayBrush.setConfig(brushState);
                replayBrush.onEnd();

                exportStroke.begin(firstPoint, true);
                applyBrushState(replayBrush);

                // A one-point stroke draws no segment. It counts one point, emits one frame and
                // moves on.
                if (sourceStroke.points.size() == 1) {
                    processedPoints++;
                    drawFrame(sink, translation, percent(processedPoints, totalPoints));
                    exportStroke.finish();
                    continue;
                }

                batchRect.setEmpty();
                int pendingPointCount = 0;

                for (int pointIndex = 1; pointIndex < sourceStroke.points.size(); pointIndex++) {
                    throwIfCancelled(sink);

                    Object rawPoint = sourceStroke.points.get(pointIndex);
                    if (!(rawPoint instanceof Point2)) {
                        continue;
                    }

                    Point2 point = (Point2) rawPoint;
                    replayBrush.setValues(point.values);

                    boolean isLastPoint = pointIndex == sourceStroke.points.size() - 1;
                    Rect strokePartRect;

                    // While the brush reports isFirst and fewer than detailLevel points are
                    // pending in the current batch, the simpler drawSegmentLite is used. Later
                    // points use drawSegment, and the last point finishes the stroke and merges it
                    // into preview.
                    if (!isLastPoint) {
                        if (replayBrush.isFirst && pendingPointCount < detailLevel) {
                            strokePartRect = drawSegmentLite(previewCanvas, exportStroke, replayBrush, point, true, true);
                        } else {
                            strokePartRect = drawSegment(previewCanvas, exportStroke, replayBrush, point, true, true);
                        }
                    } else {
                        strokePartRect = drawSegment(previewCanvas, exportStroke, replayBrush, point, true, false);
                        flushStroke(previewCanvas, exportStroke);
                        clearRect(strokeCanvas, exportStroke.bounds);
                    }

                    if (strokePartRect != null && !strokePartRect.isEmpty()) {
                        segmentRect.set(strokePartRect);
                        segmentRect.intersect(clipRect);
                        batchRect.union(segmentRect);
                    }

                    pendingPointCount++;

                    // Emit a frame every refreshInterval points and at the end of each stroke.
                    if (pendingPointCount >= refreshInterval || isLastPoint) {
                        // The batch area is clipped, mapped through viewMatrix into batchViewRect
                        // and grown by 3 pixels on each side. Both rectangles are emptied once the
                        // frame is written.
                        batchRect.intersect(clipRect);
                        if (!batchRect.isEmpty()) {
                            mapRect(batchRect, batchViewRect);
                            inflate(batchRect, 3);
                        }

                        processedPoints += pendingPointCount;
                        drawFrame(sink, translation, percent(processedPoints, totalPoints));

                        batchRect.setEmpty();
                        batchViewRect.setEmpty();
                        pendingPointCount = 0;
                    }

                    // The merge and erase of the stroke layer happen here again after the frame,
                    // and the stroke is finished, so the next stroke starts on a clean stroke
                    // layer.
                    if (isLastPoint) {
                        flushStroke(previewCanvas, exportStroke);
                        clearRect(strokeCanvas, exportStroke.bounds);
                        resetPaintState();
                        exportStroke.finish();
                    }
                }
            }

            // An explicit 100% frame follows the last stroke, whatever the running percentage
            // reached.
            drawFrame(sink, translation, 100);
            drawBrandOutro(sink, translation);
        } finally {
            brushType = previousBrushType;
            // States 1 and 2 after export become 4 (stopped), since no render thread was started
            // for them. Any other state is restored as it was.
            renderState = (previousState == 1 || previousState == 2) ? 4 : previousState;
        }
    }


    /**
     * Grows rect outward by amount on every side; a negative amount shrinks it. Example:
     * (10,10,20,20) with 3 becomes (7,7,23,23).
     */
    public void inflate(Rect rect, int amount) {
        rect.left -= amount;
        rect.right += amount;
        rect.top -= amount;
        rect.bottom += amount;
    }

    /**
     * Empty hook, called after every detail change.
     */
    protected void onDetailChanged() {
    }

    /**
     * Maps srcRect through viewMatrix and rounds the result to integers into dstRect. srcRect
     * itself is unchanged.
     */
    protected void mapRect(Rect srcRect, Rect dstRect) {
        RectF rectF = new RectF(srcRect);
        this.viewMatrix.mapRect(rectF);
        rectF.round(dstRect);
    }

    /**
     * Pauses a running render loop by moving state 1 to 2. Any other state is left as it is.
     */
    public void setPendingState() {
        if (this.renderState == 1) {
            this.renderState = 2;
        }
    }

    /**
     * Sets state 4, raises stopRequested and waits for the render thread to end. Interruptions are
     * retried until join succeeds, so the caller blocks until the thread exits. It requires a
     * started renderThread whenever the state is not already 4.
     */
    public void stopRendering() {
        if (this.renderState != 4) {
            this.renderState = 4;
            this.stopRequested = true;
            boolean retry = true;
            while (retry) {
                try {
                    this.renderThread.join();
                    retry = false;
                } catch (InterruptedException e) {
                }
            }
        }
    }

    /**
     * Sums the points of all strokes, skipped ones included. exportVideo uses this as the
     * denominator for its progress percentages.
     */
    protected int countPoints() {
        int total = 0;
        for (Layer stroke : this.strokes) {
            total += stroke.points.size();
        }
        return total;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * From state 2 it only switches back to 1, resuming the existing thread. From any state other
     * than 1 or 2 it starts a new render thread on holder. In state 1 it does nothing.
     */
    public void startRendering(SurfaceHolder holder) {
        if (this.renderState != 1) {
            if (this.renderState == 2) {
                this.renderState = 1;
                return;
            }
            this.renderState = 1;
            this.renderThread = new Thread(new RenderThread(this, holder));
            // stopRequested is cleared before start, so the new thread does not see a stop left
            // over from the previous run.
            this.stopRequested = false;
            this.renderThread.start();
        }
    }

    /**
     * Undoes the newest stroke. It restores the snapshot inside that tile's bounds, replays every
     * earlier stroke in the tile's chain over it, and moves the tile to the redo stack. It returns
     * the bounds to redraw, or null when there is nothing to undo.
     */
    public Rect undo() {
        // Undo tiles with no strokes left are dropped without reset, and the failed-undo counter
        // starts over.
        if (this.strokes.size() == 0 && this.undoStack.size() > 0) {
            this.undoStack.clear();
            this.undoCount = 0;
        }
        if (this.undoStack.size() == 0) {
            this.undoCount--;
            if (this.undoCount == -1) {
                Toast.makeText(this.context, "没有更多撤销了", 0).show();
            }
            return null;
        }
        int lastIndex = this.undoStack.size() - 1;
        Tile lastTile = this.undoStack.get(lastIndex);
        this.undoStack.remove(lastIndex);
        this.baseCanvas.save();
        this.baseCanvas.clipRect(lastTile.bounds);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        // SRC mode overwrites the region with the snapshot, transparent pixels included, so the
        // newest stroke's pixels are removed rather than painted over.
        this.baseCanvas.drawBitmap(lastTile.buffer, 0.0f, 0.0f, paint);
        ArrayList<Layer> seedStrokes = copyCommitted();
        // The last chain item is the stroke being undone, so the loop stops one short. Example: a
        // chain of four strokes replays the first three.
        for (int i = 0; i < lastTile.items.size() - 1; i++) {
            replayStroke(this.baseCanvas, (Layer) lastTile.items.get(i), seedStrokes);
        }
        this.baseCanvas.restore();
        // The last entry of strokes is removed, on the assumption that the undone tile's stroke is
        // the newest one.
        this.strokes.remove(this.strokes.size() - 1);
        this.strokeIndex--;
        this.redoStack.push(lastTile);
        this.redoCount = 0;
        this.redoable = false;
        return lastTile.bounds;
    }

    /**
     * Brushes of type 112 or 144 disable stroke-layer compositing in drawContent; all others
     * enable it. The layer alpha follows the brush alpha only for brushes with a shadow.
     */
    protected void applyBrushState(Brush brush) {
        if (brush.type == 112 || brush.type == 144) {
            this.compositeLayer = false;
        } else {
            this.compositeLayer = true;
        }
        if (!brush.hasShadow) {
            this.layerAlpha = 255;
        } else {
            this.layerAlpha = brush.alpha;
        }
    }

    /**
     * Reapplies the most recently undone stroke. It appends the tile's stroke back to strokes,
     * restores the snapshot inside the tile bounds, replays the whole chain including the stroke
     * itself and puts the tile back on the undo stack. It returns null when the redo stack is
     * empty, and shows a toast only on the first such attempt.
     */
    public Rect redo() {
        if (this.redoStack.isEmpty()) {
            this.redoCount--;
            if (this.redoCount == -1) {
                Toast.makeText(this.context, "没有更多恢复了", 0).show();
            }
            return null;
        }
        Tile tile = this.redoStack.pop();
        this.strokes.add(tile.segment);
        this.strokeIndex++;
        this.baseCanvas.save();
        this.baseCanvas.clipRect(tile.bounds);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        this.baseCanvas.drawBitmap(tile.buffer, 0.0f, 0.0f, paint);
        ArrayList<Layer> seedStrokes = copyCommitted();
        for (int i = 0; i < tile.items.size(); i++) {
            replayStroke(this.baseCanvas, (Layer) tile.items.get(i), seedStrokes);
        }
        this.baseCanvas.restore();
        this.undoStack.add(tile);
        this.undoCount = 0;
        return tile.bounds;
    }

    public void setBrushCallback(com.galnovex.studio.brush.style.Brush callback) {
        this.brushCallback = callback;
    }

    /**
     * Returns a new list with the same stroke objects, so replays can append to it without
     * changing committedStrokes.
     */
    protected ArrayList<Layer> copyCommitted() {
        ArrayList<Layer> result = new ArrayList<>();
        for (int i = 0; i < this.committedStrokes.size(); i++) {
            result.add(this.committedStrokes.get(i));
        }
        return result;
    }

    // Bakes the oldest undo step into the snapshot and drops it from the undo history.
    protected void commitOldestState() {
        // The oldest tile's stroke is drawn into the snapshot, so the snapshot moves one stroke
        // forward.
        Tile committedTile = this.undoStack.get(0);
        replayStroke(this.snapshotCanvas, committedTile.segment, copyCommitted());
        this.committedStrokes.add(committedTile.segment);
        // Only the 25 most recent baked strokes are kept as seeds. The 26th addition drops the
        // first.
        if (this.committedStrokes.size() > 25) {
            this.committedStrokes.remove(0);
        }
        // Every remaining tile's chain started with the stroke just baked in. Removing it keeps
        // each chain equal to the strokes drawn after the snapshot.
        for (int i = 1; i < this.undoStack.size(); i++) {
            this.undoStack.get(i).items.remove(0);
        }
        this.undoStack.get(0).reset();
        this.undoStack.remove(0);
    }

    /**
     * Appends a stroke without drawing it or recording undo state. strokeIndex moves with the
     * list.
     */
    public void addStroke(Layer stroke) {
        this.strokes.add(stroke);
        this.strokeIndex++;
    }

    protected void clearRedoStack() {
        for (int i = 0; i < this.redoStack.size(); i++) {
            this.redoStack.get(i).reset();
        }
        this.redoStack.clear();
    }

    /**
     * Records an undo tile for segment. The tile holds the stroke bounds clipped to the canvas,
     * the shared snapshot bitmap and a chain made of the previous tile's chain plus this stroke.
     * Example: with tiles holding chains [A] and [A,B], adding C gives [A,B,C]. Null,
     * out-of-memory and illegal-argument failures are swallowed, and then no tile is recorded.
     */
    protected void saveUndoState(Layer segment, int index) {
        try {
            Tile state = new Tile(this);
            state.index = index;
            state.segment = segment;
            state.bounds = new Rect(segment.bounds);
            state.bounds.intersect(this.clipRect);
            state.buffer = this.snapshotBitmap;
            if (this.undoStack.size() == 0) {
                state.items = new ArrayList<>();
                state.items.add(segment);
            } else {
                Tile previous = this.undoStack.get(this.undoStack.size() - 1);
                ArrayList<Layer> chain = new ArrayList<>();
                for (int i = 0; i < previous.items.size(); i++) {
                    chain.add((Layer) previous.items.get(i));
                }
                chain.add(segment);
                state.items = chain;
            }
            this.undoStack.add(state);
            this.undoCount = 0;
            // Exceeding undoCapacity folds the oldest tile into the snapshot, so at most 10 tiles
            // remain.
            if (this.undoStack.size() > this.undoCapacity) {
                commitOldestState();
            }
        } catch (NullPointerException e) {
        } catch (OutOfMemoryError e2) {
        } catch (IllegalArgumentException e3) {
        }
    }

    public void setHasBackground(boolean value) {
        this.hasBackground = value;
    }

    public boolean isUndoEmpty() {
        return this.undoStack.isEmpty();
    }

    public boolean isRedoEmpty() {
        return this.redoStack.isEmpty();
    }

    /**
     * Keeps the state object and adopts its density only when that is positive; otherwise the
     * current density stays.
     */
    public void setCanvasState(CanvasState state) {
        this.canvasState = state;
        if (state != null && state.density > 0) {
            this.density = state.density;
        }
    }

    /** Rebuilds the current brush from the engine's settings, as the next stroke would get it. */
    public void reloadBrushes() {
        // Brush type 16 or a stroke in progress leaves the current brush as it is.
        if (this.brushType != 16 && !this.strokeActive) {
            this.brush = createBrush();
        }
    }

    /**
     * After strokes were read from a file: allocates the layers at the stored size and replays
     * every stroke into the base layer. The result is also the undo snapshot, so undo starts from
     * the loaded picture.
     */
    public void rebuildCache() {
        // The list is copied before any redrawing, and the loop below walks this copy.
        ArrayList<Layer> loaded = new ArrayList<>(this.strokes);
        if (!setSize(this.canvasWidth, this.canvasHeight)) {
            return;
        }
        // Without a bitmap background, base is first filled with the background color, so the
        // loaded strokes are replayed over it.
        if (this.backgroundBitmap == null) {
            this.backgroundPaint.setColor(this.backgroundColor);
            this.baseCanvas.drawRect(this.clipRect, this.backgroundPaint);
        }
        // drawSegment reads this.brushType, so it holds each stroke's type while that stroke replays.
        int previousBrushType = this.brushType;
        try {
            for (Layer stroke : loaded) {
                this.brushType = stroke.getBrushType();
                if (stroke.points.size() > 0 && this.brushType != 16) {
                    replayStroke(this.baseCanvas, stroke, copyCommitted());
                }
            }
        } finally {
            this.brushType = previousBrushType;
        }
        // Every loaded stroke becomes a seed for later replays. Here the list can hold more than
        // 25, because only commitOldestState trims it.
        this.committedStrokes.addAll(loaded);
        // Example: twelve loaded strokes give strokeIndex 11.
        this.strokeIndex = loaded.size() - 1;
        copyBaseToSnapshot();
    }
}
