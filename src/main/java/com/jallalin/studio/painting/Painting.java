/*
 * Keeps a layered painting canvas and can replay it either live on a surface or offline as video
 * frames. Interactive painting runs through beginStroke, extendStroke and finishStroke. Each
 * segment is drawn into the temporary layer, that layer is merged into the base layer when the
 * stroke ends, and a full copy of the base layer is then pushed as an undo state. resize must run
 * before any drawing, because it creates every layer bitmap and canvas. renderRegion composes the
 * background, the base or colour layer, and any stroke in progress for display. The replay thread
 * and replayOfflineForVideo both rebuild the colour layer from the saved stroke list. The video
 * path sends frames and progress to a frame sink, and uses flood-filled line-art regions to clip
 * strokes and to reveal bucket fills from a finished colour layer.
 */
package com.jallalin.studio.painting;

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
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.jallalin.R;
import com.jallalin.colorbook.video.DrawVideoFrameSink;
import com.jallalin.imaging.ColorBrightness;
import com.jallalin.imaging.RandomColorPicker;
import com.jallalin.studio.brush.BaseBrush;
import com.norlarix.studio.curve.CurveFitter;
import com.jallalin.studio.pattern.PatternManager;
import com.jallalin.studio.stroke.StrokePoint;
import com.jallalin.studio.stroke.Stroker;
import com.jallalin.studio.painting.file.PaintFileManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Stack;

import fennelor.kidspaint.common.AppLogger;

public class Painting implements Serializable {
    private static final int VIDEO_BUCKET_BRUSH_ID = 144;
    /**
     * Sets how many segments of a multi-point stroke are drawn between video frames. A frame is
     * also sent at the stroke's last segment. For example, an 8-point stroke has 7 segments, so
     * frames go out after segments 3, 6 and 7.
     */
    private static final int VIDEO_ACTIONS_PER_FRAME = 3;
    /**
     * One enclosed line-art area found by flood fill. mask is indexed y * width + x over the full
     * width by height, and rect is the area's bounding box trimmed to the clip. maskBitmap is
     * built only on first use by prepareVideoFillMaskFromPoint. One region can be stored under two
     * cache keys.
     */
    private static class VideoFillRegion {
        Rect rect;
        boolean[] mask;
        Bitmap maskBitmap;
        int width;
        int height;
        int pixelCount;
    }

    /**
     * Set to true by the replay thread when it starts redrawing the colour layer.
     */
    protected boolean replaying;
    /**
     * Full-canvas rectangle, created by resize and replaced by replayOfflineForVideo. Almost every
     * clear, clip and dirty rectangle in this class is trimmed to it, so it is null until resize
     * has run.
     */
    public Rect clipRect;
    public int canvasWidth;
    public int canvasHeight;
    public PaintFileManager fileManager;
    protected Handler handler;
    public BaseBrush currentBrush;
    protected Thread replayThread;
    protected boolean replayCancelled;
    protected float scaleX;
    protected float scaleY;
    protected Stroker currentStroke;
    protected Context context;
    public PatternManager assets;

    /**
     * Flood-fill results for the current export. Each region is keyed by its adjusted seed as
     * "x_y" and also by its bounding box as "l_t_r_b", so later seeds in an area already seen
     * reuse the same region. The cache is emptied at the start and end of each export.
     */
    private final HashMap<String, VideoFillRegion> videoFillRegionCache = new HashMap<String, VideoFillRegion>();
    /**
     * Finished colouring handed in through setVideoFinalColorLayerBitmap. Bucket fills take their
     * colour from it, and the end of an export copies it over the colour layer. This class owns it
     * and recycles it when it is replaced or released.
     */
    private Bitmap videoFinalColorLayerBitmap;
    //当前这一个画笔动作使用的临时封闭区域 Mask。它不是永久保存，只是为了防止画笔涂穿线条。
    private Bitmap videoCurrentFillMaskBitmap;
    private Rect videoCurrentFillMaskRect;

    /**
     * Highest progress value sent to the frame sink so far. normalizeVideoProgress uses it to keep
     * submitted progress from going down, and replayOfflineForVideo resets it to 0.
     */
    private int videoLastSubmitProgress = 0;
    protected String logTag;
    /**
     * Saved Stroker objects in drawing order. Undo and redo pop and push at its end, both replay
     * paths walk it from the start, and brushes made by createBrush get a reference to it.
     */
    protected ArrayList strokes;
    /**
     * Index of the last committed stroke: -1 when there are none. finishStroke, redo and addStroke
     * raise it, and undo lowers it.
     */
    protected int strokeIndex;
    /**
     * Committed painting without the background. Undo snapshots are copies of it, and renderRegion
     * draws it over drawBackground.
     */
    protected Bitmap baseBitmap;
    protected Canvas baseCanvas;
    protected Bitmap lineArtBitmap;
    protected boolean hasLineArt;
    /**
     * Receives every segment of the stroke in progress except for brush type 112, which
     * drawSegment draws straight onto the target canvas. drawStrokeLayer merges it into a real
     * layer, and callers then clear it inside the stroke bounds.
     */
    protected Bitmap tempLayerBitmap;
    protected Canvas tempLayerCanvas;
    /**
     * layerAlpha and useLayerBlend are set by applyBrushState and put back to 255 and false by
     * resetPaintState. While useLayerBlend is true, renderRegion shows the temporary layer over
     * the painting through compositeLayer.
     */
    protected int layerAlpha;
    protected boolean useLayerBlend;
    protected PorterDuffXfermode srcOverMode;
    protected PorterDuffXfermode srcMode;
    protected PorterDuffXfermode clearMode;
    protected Paint layerPaint;
    /**
     * Work surface for compositeLayer. It is filled and cleared again for each renderRegion call
     * that blends.
     */
    protected Bitmap overlayBitmap;
    protected Canvas overlayCanvas;
    /**
     * Background plus painting. getCompositeBitmap, both replay paths and the video frames draw
     * into it, and getPixelColor reads from it.
     */
    protected Bitmap colorLayerBitmap;
    protected Canvas colorLayerCanvas;
    /**
     * Holds strokes that trimUndoHistory pushed out of the undo history. undo draws it over the
     * background once no snapshot is left, so those strokes can no longer be undone.
     */
    protected Bitmap scratchBitmap;
    protected Canvas scratchCanvas;
    /**
     * Shared rectangle returned by beginStroke and by the drawSegment methods when a
     * NullPointerException is caught. Callers get this same object back, so its contents change on
     * the next call.
     */
    protected Rect dirtyRect;
    /**
     * Stays true until finishStroke or undo changes the painting.
     */
    public boolean pristine;
    public int brushType;
    public int brushWidth;
    public int brushColor;
    public float brushRadius;
    public int brushAlpha;
    public int brushOpacity;
    public int brushStyle;
    /** Colour mode of new brushes: 6 picks random colours, others keep the brush colour. */
    public int brushMode = 1;
    /** Result of the last save, as the save listener reports it. */
    public boolean lastResult;
    public com.jallalin.studio.draw.preset.BrushPreset listener;
    /**
     * When true, createBrush sets finishFlag to 1 on every new brush.
     */
    public boolean forceFinish;
    /**
     * beginStroke records the touch-down point in startPoint, and finishStroke compares the
     * lift-off point in pendingPoint against it.
     */
    protected StrokePoint startPoint;
    protected StrokePoint pendingPoint;
    /**
     * Replay thread state, as the comment in the wait loop gives it: 1 running, 2 paused, 4
     * stopped. It starts at 4.
     */
    public int replayState;
    public boolean frozen;
    protected float density;
    /**
     * Transform from canvas to screen. The replay thread sets it on the surface canvas and maps
     * dirty rectangles through it, and renderRegion filters bitmaps whenever it is not the
     * identity.
     */
    public Matrix viewMatrix;
    Paint clearPaint;
    protected boolean strokeActive;
    protected Rect tempRect;
    Random random;
    Path path;
    Paint eraserPaint;
    RectF tempRectF;
    /**
     * The replay thread updates the screen after visibleSteps + 1 segments, so with the default 2
     * it updates after every third segment. increaseVisibleSteps and decreaseVisibleSteps keep it
     * between 1 and maxVisibleSteps.
     */
    protected int visibleSteps;
    protected int maxVisibleSteps;
    protected final int maxHistory;
    protected ArrayList unusedList;
    /**
     * Strokes already drawn permanently into the scratch layer, oldest first, capped at 25.
     * trimUndoHistory hands copies of this list to replay brushes as context.
     */
    protected ArrayList recentStrokes;
    /**
     * UndoState entries, oldest first. Each holds the stroke, a copy of the base layer taken after
     * that stroke, and the list of strokes still undoable up to it. pushUndoState trims it back to
     * undoLimit.
     */
    protected ArrayList undoStack;
    protected Stack redoStack;
    protected int undoLimit;
    /**
     * Count down on each undo or redo attempt that finds its stack empty, so the toast appears
     * only on the first miss (the count reaches -1). Pushing an undo state, or a successful undo
     * or redo, sets the opposite counter back to 0.
     */
    protected int undoMissCount;
    protected int redoMissCount;
    protected int backgroundColor;
    /**
     * createBrush hands new brushes darkPalette when backgroundColor equals -1 and brightPalette
     * otherwise.
     */
    protected RandomColorPicker brightPalette;
    protected RandomColorPicker darkPalette;
    /**
     * One curve fitter shared by every brush this class creates, including replay and video
     * brushes. release clears it.
     */
    protected CurveFitter brushCache;

    /**
     * Sets defaults only. No bitmaps or canvases exist until resize. A null context leaves density
     * at 1.0.
     */
    public Painting(Context contextMain) {
        this.logTag = "Painting";
        this.strokes = new ArrayList();
        this.strokeIndex = -1;
        this.baseBitmap = null;
        this.baseCanvas = null;
        this.lineArtBitmap = null;
        this.hasLineArt = false;
        this.tempLayerBitmap = null;
        this.tempLayerCanvas = null;
        this.layerAlpha = 255;
        this.useLayerBlend = false;
        this.srcOverMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        this.srcMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        this.clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        this.layerPaint = new Paint();
        this.overlayBitmap = null;
        this.overlayCanvas = null;
        this.colorLayerBitmap = null;
        this.colorLayerCanvas = null;
        this.scratchBitmap = null;
        this.scratchCanvas = null;
        this.dirtyRect = new Rect();
        this.pristine = true;
        this.brushType = 53;
        this.brushWidth = 6;
        this.brushColor = Color.RED;
        this.brushRadius = 5.0f;
        this.brushAlpha = 255;
        this.brushOpacity = 255;
        this.brushStyle = 1;
        this.listener = null;
        this.forceFinish = false;
        this.startPoint = new StrokePoint();
        this.pendingPoint = new StrokePoint();
        this.replayState = 4;
        this.frozen = false;
        this.density = 1.0f;
        this.viewMatrix = new Matrix();
        this.clearPaint = new Paint();
        this.strokeActive = false;
        this.tempRect = new Rect();
        this.random = new Random();
        this.path = new Path();
        this.eraserPaint = new Paint();
        this.tempRectF = new RectF();
        this.visibleSteps = 2;
        this.maxVisibleSteps = 12;
        this.maxHistory = 5;
        this.unusedList = new ArrayList();
        this.recentStrokes = new ArrayList();
        this.undoStack = new ArrayList();
        this.redoStack = new Stack();
        this.undoLimit = 10;
        this.undoMissCount = 0;
        this.redoMissCount = 0;
        // brushType is assigned twice. The later value 16 is what beginStroke treats as the null
        // brush, so no stroke starts until setBrushType picks another type.
        this.brushType = 16;
        this.backgroundColor = Color.BLACK;
        this.brightPalette = new RandomColorPicker(32, ColorBrightness.BRIGHT_COLOR);
        this.darkPalette = new RandomColorPicker(32, ColorBrightness.DARK_COLOR);
        this.brushCache = new CurveFitter();
        this.context = contextMain;
        this.assets = new PatternManager(this.context);
        if (contextMain != null) {
            this.density = contextMain.getResources().getDisplayMetrics().density;
        }
    }

    /**
     * Draws the outro card over a finished frame, in output coordinates. The card is a rounded
     * panel with a logo, a title and a subtitle near the bottom. Opacity fades in over the first
     * 20% of progress, holds until 66%, then fades out. For example, p = 0.1 gives alpha 0.5, and
     * p = 0.83 gives 1 - 0.17 / 0.34 = 0.5. Any failure is logged and swallowed, so the frame is
     * still submitted without the card.
     */
    private void drawEndingBrandOnVideoCanvas(Canvas canvas, float progress, Bitmap logo) {
        if (canvas == null) {
            return;
        }

        try {
            final int width = canvas.getWidth();
            final int height = canvas.getHeight();

            if (width <= 0 || height <= 0) {
                return;
            }

            final float p = Math.max(0f, Math.min(1f, progress));

            float alpha;
            if (p < 0.20f) {
                alpha = p / 0.20f;
            } else if (p < 0.66f) {
                alpha = 1f;
            } else {
                alpha = 1f - ((p - 0.66f) / Math.max(0.001f, 1f - 0.66f));
            }

            // At p = 1 alpha reaches 0, so the last outro frame carries no card at all.
            if (alpha <= 0.01f) {
                return;
            }

            // Cubic ease-out for the entrance. Halfway through the fade-in, inProgress 0.5 gives
            // easeOut 0.875 and scale 0.82 + 0.18 * 0.875 = 0.9775. During the fade-out the scale
            // shrinks by up to a further 0.04.
            float inProgress = Math.min(1f, p / 0.20f);
            float easeOut = 1f - (float) Math.pow(1f - inProgress, 3);

            float scale = 0.82f + 0.18f * easeOut;

            if (p > 0.66f) {
                float outProgress = (p - 0.66f) / Math.max(0.001f, 1f - 0.66f);
                scale -= 0.04f * outProgress;
            }

            // Every size is a fraction of the shorter side. On a 720 by 1280 canvas, safe is 720,
            // the full-scale logo is 93.6 pixels, and the title size is max(18, 23.04) = 23.04.
            float safe = Math.min(width, height);

            float logoSize = safe * 0.13f * scale;
            float titleTextSize = Math.max(18f, safe * 0.032f);
            float subtitleTextSize = Math.max(13f, safe * 0.022f);

            String title = "孩子画画";
            String subtitle = "记录创作视频";

            Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            titlePaint.setColor(Color.rgb(61, 43, 20));
            titlePaint.setTextAlign(Paint.Align.CENTER);
            titlePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            titlePaint.setTextSize(titleTextSize);
            titlePaint.setAlpha((int) (255f * alpha));

            Paint subtitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            subtitlePaint.setColor(Color.rgb(110, 91, 66));
            subtitlePaint.setTextAlign(Paint.Align.CENTER);
            subtitlePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            subtitlePaint.setTextSize(subtitleTextSize);
            subtitlePaint.setAlpha((int) (255f * 0.90f * alpha));

            Paint.FontMetrics titleFm = titlePaint.getFontMetrics();
            Paint.FontMetrics subtitleFm = subtitlePaint.getFontMetrics();

            float gap = safe * 0.016f;
            float smallGap = safe * 0.006f;

            float contentHeight = logoSize
                    + gap
                    + (titleFm.bottom - titleFm.top)
                    + smallGap
                    + (subtitleFm.bottom - subtitleFm.top);

            float centerX = width * 0.5f;
            // Places the block so its bottom sits safe * 0.075 above the canvas bottom.
            float startY = height - safe * 0.075f - contentHeight;

            float logoLeft = centerX - logoSize / 2f;
            float logoTop = startY;
            float logoRight = logoLeft + logoSize;
            float logoBottom = logoTop + logoSize;

            // Text is drawn at its baseline and the font-metric top is negative, so subtracting it
            // puts the top of the title box exactly gap below the logo. The subtitle is placed
            // under the title the same way.
            float titleBaseline = logoBottom + gap - titleFm.top;
            float subtitleBaseline = titleBaseline
                    + titleFm.bottom
                    + smallGap
                    - subtitleFm.top;

            float titleW = titlePaint.measureText(title);
            float subtitleW = subtitlePaint.measureText(subtitle);

            // The card is as wide as the widest of the logo, title and subtitle, plus cardPadX on
            // each side.
            float halfContentW = Math.max(Math.max(logoSize, titleW), subtitleW) / 2f;
            float cardPadX = safe * 0.04f;

            RectF card = new RectF(
                    centerX - halfContentW - cardPadX,
                    startY - safe * 0.03f,
                    centerX + halfContentW + cardPadX,
                    startY + contentHeight + safe * 0.03f
            );

            // The card, logo and text all rise together by up to safe * 0.018 as the entrance
            // eases in.
            float drawOffsetY = safe * 0.018f * easeOut;

            card.offset(0f, -drawOffsetY);

            logoTop -= drawOffsetY;
            logoBottom -= drawOffsetY;

            titleBaseline -= drawOffsetY;
            subtitleBaseline -= drawOffsetY;

            Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            shadowPaint.setColor(Color.argb((int) (42f * alpha), 0, 0, 0));

            // The shadow is the same card shifted down by safe * 0.01 and drawn first, so it peeks
            // out below the panel.
            RectF shadow = new RectF(card);
            shadow.offset(0f, safe * 0.01f);
            canvas.drawRoundRect(shadow, safe * 0.034f, safe * 0.034f, shadowPaint);

            Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bgPaint.setColor(Color.WHITE);
            bgPaint.setAlpha((int) (255f * 0.72f * alpha));
            canvas.drawRoundRect(card, safe * 0.034f, safe * 0.034f, bgPaint);

            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(Math.max(2f, safe * 0.004f));
            borderPaint.setColor(Color.rgb(255, 216, 132));
            borderPaint.setAlpha((int) (255f * 0.70f * alpha));
            canvas.drawRoundRect(card, safe * 0.034f, safe * 0.034f, borderPaint);

            drawEndingBrandStar(canvas, card.left + safe * 0.035f, card.top + safe * 0.035f, safe * 0.014f,
                    Color.rgb(255, 203, 84), alpha);
            drawEndingBrandStar(canvas, card.right - cardPadX, card.top + safe * 0.052f, safe * 0.011f,
                    Color.rgb(255, 151, 181), alpha);

            // When the logo resource could not be decoded, a drawn placeholder of the same size
            // takes its place.
            if (logo != null && !logo.isRecycled()) {
                Paint logoPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                logoPaint.setAlpha((int) (255f * alpha));

                RectF dst = new RectF(logoLeft, logoTop, logoRight, logoBottom);
                canvas.drawBitmap(logo, null, dst, logoPaint);
            } else {
                drawFallbackBrandLogo(canvas, centerX, logoTop + logoSize / 2f, logoSize / 2f, alpha);
            }

            canvas.drawText(title, centerX, titleBaseline, titlePaint);
            canvas.drawText(subtitle, centerX, subtitleBaseline, subtitlePaint);

        } catch (Throwable e) {
            AppLogger.error("ColorBookVideoExport", "draw ending brand failed", e);
        }
    }

    /**
     * Draws a filled five-pointed star. The 10 vertices are 36 degrees apart, starting straight
     * up, and alternate between the full radius and 0.45 of it. Alpha is clamped to 0 to 1 before
     * it is turned into 0 to 255.
     */
    private void drawEndingBrandStar(Canvas canvas, float cx, float cy, float radius, int color, float alpha) {
        if (canvas == null || radius <= 0) {
            return;
        }

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAlpha((int) (255f * Math.max(0f, Math.min(1f, alpha))));

        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            double angle = -Math.PI / 2 + i * Math.PI / 5d;
            float r = i % 2 == 0 ? radius : radius * 0.45f;
            float x = cx + (float) Math.cos(angle) * r;
            float y = cy + (float) Math.sin(angle) * r;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Placeholder logo: a filled circle holding a white rounded rectangle with a coloured border.
     * Inside are two dots and an arc swept 140 degrees from 20 degrees, which with Android's
     * clockwise angles lies in the lower half. Stroke widths never drop below 2 pixels.
     */
    private void drawFallbackBrandLogo(Canvas canvas, float cx, float cy, float radius, float alpha) {
        if (canvas == null || radius <= 0) {
            return;
        }

        float a = Math.max(0f, Math.min(1f, alpha));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(255, 224, 130));
        paint.setAlpha((int) (255f * a));
        canvas.drawCircle(cx, cy, radius, paint);

        float w = radius * 0.52f;
        float h = radius * 0.34f;
        RectF iconRect = new RectF(cx - w, cy - h, cx + w, cy + h);

        paint.setColor(Color.WHITE);
        paint.setAlpha((int) (255f * 0.95f * a));
        canvas.drawRoundRect(iconRect, radius * 0.18f, radius * 0.18f, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(2f, radius * 0.07f));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.rgb(255, 151, 80));
        paint.setAlpha((int) (255f * a));
        canvas.drawRoundRect(iconRect, radius * 0.18f, radius * 0.18f, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(80, 120, 170));
        paint.setAlpha((int) (255f * a));
        canvas.drawCircle(cx - radius * 0.20f, cy - radius * 0.08f, radius * 0.045f, paint);
        canvas.drawCircle(cx + radius * 0.20f, cy - radius * 0.08f, radius * 0.045f, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(2f, radius * 0.045f));
        paint.setColor(Color.rgb(80, 120, 170));
        paint.setAlpha((int) (255f * a));

        RectF smile = new RectF(
                cx - radius * 0.24f,
                cy - radius * 0.02f,
                cx + radius * 0.24f,
                cy + radius * 0.24f
        );
        canvas.drawArc(smile, 20f, 140f, false, paint);
    }

    /**
     * Builds one video frame: white background, then under the matrix the colour layer, the
     * temporary layer and the line-art overlay. Because the temporary layer is included, a stroke
     * still in progress shows up. A null canvas from the sink skips the frame, but its progress
     * has already been recorded by normalizeVideoProgress. On failure the canvas is still handed
     * back to the sink before the error is rethrown.
     */
    private void drawVideoFrame(DrawVideoFrameSink frameSink, Matrix matrix, Paint paint,
                                Bitmap lineArtBitmap, int videoProgress) throws Exception {
        videoProgress = normalizeVideoProgress(videoProgress);

        Canvas cavans = null;
        cavans = frameSink.lockCanvas();

        if (cavans == null) {
            return;
        }

        try {
            cavans.drawColor(android.graphics.Color.WHITE);

            cavans.save();
            if (matrix != null) {
                cavans.concat(matrix);
            }

            if (colorLayerBitmap != null && !colorLayerBitmap.isRecycled()) {
                cavans.drawBitmap(colorLayerBitmap, 0, 0, paint);
            }

            if (tempLayerBitmap != null && !tempLayerBitmap.isRecycled()) {
                cavans.drawBitmap(tempLayerBitmap, 0, 0, paint);
            }

            if (lineArtBitmap != null && !lineArtBitmap.isRecycled()) {
                cavans.drawBitmap(lineArtBitmap, 0, 0, paint);
            }

            // Restore before submitting so the matrix does not carry into the next frame drawn on
            // the same canvas.
            cavans.restore();
            frameSink.unlockCanvasAndSubmit(cavans, videoProgress);
        } catch (Throwable e) {
            try {
                frameSink.unlockCanvasAndSubmit(cavans, videoProgress);
            } catch (Throwable ignored) {
            }
            throw e;
        }
    }

    /**
     * Same composition as drawVideoFrame, with the outro card drawn after restore so it is placed
     * in output pixels, unaffected by the painting's matrix.
     */
    private void drawVideoFrameWithEndingBrand(DrawVideoFrameSink frameSink,
                                               Matrix matrix,
                                               Paint paint,
                                               Bitmap lineArtBitmap,
                                               int nativeProgress,
                                               float endingProgress,
                                               Bitmap brandLogoBitmap) throws Exception {
        nativeProgress = normalizeVideoProgress(nativeProgress);

        Canvas cavans = null;
        cavans = frameSink.lockCanvas();

        if (cavans == null) {
            return;
        }

        try {
            cavans.drawColor(android.graphics.Color.WHITE);

            cavans.save();
            if (matrix != null) {
                cavans.concat(matrix);
            }

            if (colorLayerBitmap != null && !colorLayerBitmap.isRecycled()) {
                cavans.drawBitmap(colorLayerBitmap, 0, 0, paint);
            }

            if (tempLayerBitmap != null && !tempLayerBitmap.isRecycled()) {
                cavans.drawBitmap(tempLayerBitmap, 0, 0, paint);
            }

            if (lineArtBitmap != null && !lineArtBitmap.isRecycled()) {
                cavans.drawBitmap(lineArtBitmap, 0, 0, paint);
            }

            cavans.restore();

            drawEndingBrandOnVideoCanvas(cavans, endingProgress, brandLogoBitmap);

            frameSink.unlockCanvasAndSubmit(cavans, nativeProgress);
        } catch (Throwable e) {
            try {
                frameSink.unlockCanvasAndSubmit(cavans, nativeProgress);
            } catch (Throwable ignored) {
            }
            throw e;
        }
    }

    /**
     * Appends about two seconds of outro. At 30 fps, outroFrameCount is 60 and the loop sends 61
     * frames, with endingProgress stepping from 0 to 1. Every frame reports progress 99 except the
     * last, which reports 100. Cancellation is checked before each frame, and the decoded logo is
     * recycled however the loop ends.
     */
    private void drawVideoOutroFrames(DrawVideoFrameSink frameSink,
                                      Matrix matrix,
                                      Paint paint,
                                      Bitmap lineArtBitmap) throws Exception {
        if (frameSink == null) {
            return;
        }

        int fps = Math.max(1, frameSink.getFps());
        int outroFrameCount = Math.max(1, (int) (fps * 2f));

        Bitmap brandLogoBitmap = null;

        try {
            if (context != null) {
                brandLogoBitmap = BitmapFactory.decodeResource(
                        context.getResources(),
                        R.drawable.kidslogo
                );
            }

            for (int i = 0; i <= outroFrameCount; i++) {
                checkVideoExportCancelled(frameSink);

                float endingProgress = i * 1.0f / outroFrameCount;
                int nativeProgress = i == outroFrameCount ? 100 : 99;

                drawVideoFrameWithEndingBrand(
                        frameSink,
                        matrix,
                        paint,
                        lineArtBitmap,
                        nativeProgress,
                        endingProgress,
                        brandLogoBitmap
                );
            }

        } finally {
            if (brandLogoBitmap != null && !brandLogoBitmap.isRecycled()) {
                brandLogoBitmap.recycle();
            }
        }
    }

    /**
     * Returns the seed itself when it is not a line pixel. Otherwise it scans squares of growing
     * radius around it and returns the first non-line pixel in row order. The search stops at
     * max(6, shorter side / 40): for 800 by 600 that is 15, for 200 by 200 it is 6. Returns null
     * when everything in range is line. The caller must pass a seed already inside width and
     * height.
     */
    private int[] findNearestFillableSeed(Bitmap lineArt,
                                          int sx,
                                          int sy,
                                          int width,
                                          int height) {
        if (lineArt == null || lineArt.isRecycled()) {
            return null;
        }

        int px = lineArt.getPixel(sx, sy);

        if (!isLineBoundaryPixel(px)) {
            return new int[]{sx, sy};
        }

        int maxRadius = Math.max(6, Math.min(width, height) / 40);

        for (int radius = 1; radius <= maxRadius; radius++) {
            for (int y = -radius; y <= radius; y++) {
                for (int x = -radius; x <= radius; x++) {
                    int nx = sx + x;
                    int ny = sy + y;

                    if (nx < 0 || nx >= width || ny < 0 || ny >= height) {
                        continue;
                    }

                    int near = lineArt.getPixel(nx, ny);
                    if (isLineBoundaryPixel(near)) {
                        continue;
                    }

                    return new int[]{nx, ny};
                }
            }
        }

        return null;
    }

    /**
     * Finds the enclosed area around a seed with a 4-connected breadth-first flood fill, or
     * returns it from the cache. A pixel is blocked when any pixel of its 3 by 3 block is a line,
     * so openings in the line art up to 2 pixels wide stay closed. The mask also stops one pixel
     * short of each line. Returns null when there is no line art, no fillable seed, or an empty
     * box.
     */
    private VideoFillRegion getOrCreateVideoFillRegion(int sx, int sy, Rect clip) {
        if (lineArtBitmap == null || lineArtBitmap.isRecycled()) {
            AppLogger.warn("ColorBookVideoExport", "原始线稿为空，无法生成封闭区域");
            return null;
        }

        // Works over the overlap of the canvas and the line art, so every mask index uses this
        // width as its row stride.
        int width = Math.min(canvasWidth, lineArtBitmap.getWidth());
        int height = Math.min(canvasHeight, lineArtBitmap.getHeight());

        if (width <= 0 || height <= 0) {
            return null;
        }

        sx = Math.max(0, Math.min(width - 1, sx));
        sy = Math.max(0, Math.min(height - 1, sy));

        int[] adjusted = findNearestFillableSeed(lineArtBitmap, sx, sy, width, height);
        if (adjusted == null) {
            AppLogger.warn("ColorBookVideoExport", "找不到可填色起点，seed=" + sx + "," + sy);
            return null;
        }

        sx = adjusted[0];
        sy = adjusted[1];

        // The cache key uses the seed after adjustment, so taps that land on a line and snap to
        // the same pixel share one entry.
        String cacheKey = sx + "_" + sy;
        VideoFillRegion cached = videoFillRegionCache.get(cacheKey);

        if (cached != null) {
            return cached;
        }

        // A new region costs four full-canvas arrays. At 1000 by 1000 that is about 1 MB for each
        // boolean array and 4 MB for each int queue.
        boolean[] visited = new boolean[width * height];
        boolean[] mask = new boolean[width * height];

        int[] queueX = new int[width * height];
        int[] queueY = new int[width * height];

        int head = 0;
        int tail = 0;

        queueX[tail] = sx;
        queueY[tail] = sy;
        tail++;

        // Pixels are marked visited when queued rather than when taken out, so each is queued at
        // most once and width * height queue slots always suffice.
        visited[sy * width + sx] = true;

        int minX = sx;
        int maxX = sx;
        int minY = sy;
        int maxY = sy;

        int fillCount = 0;

        while (head < tail) {
            int x = queueX[head];
            int y = queueY[head];
            head++;

            int index = y * width + x;
            mask[index] = true;
            fillCount++;

            if (x < minX) minX = x;
            if (x > maxX) maxX = x;
            if (y < minY) minY = y;
            if (y > maxY) maxY = y;

            // Stops spreading once more than 90% of the pixels are filled: after 9001 of 10000 on
            // a 100 by 100 canvas. The partial mask is still kept, and callers then reject it by
            // their own 85% test.
            if (fillCount > width * height * 0.90f) {
                AppLogger.warn("ColorBookVideoExport", "封闭区域过大，停止扩散，可能点到背景外部");
                break;
            }

            if (x > 0) {
                int next = y * width + (x - 1);
                if (!visited[next]
                        && !isNearLineBoundaryPixel(lineArtBitmap, x - 1, y, width, height)) {
                    visited[next] = true;
                    queueX[tail] = x - 1;
                    queueY[tail] = y;
                    tail++;
                }
            }

            if (x < width - 1) {
                int next = y * width + (x + 1);
                if (!visited[next]
                        && !isNearLineBoundaryPixel(lineArtBitmap, x + 1, y, width, height)) {
                    visited[next] = true;
                    queueX[tail] = x + 1;
                    queueY[tail] = y;
                    tail++;
                }
            }

            if (y > 0) {
                int next = (y - 1) * width + x;
                if (!visited[next]
                        && !isNearLineBoundaryPixel(lineArtBitmap, x, y - 1, width, height)) {
                    visited[next] = true;
                    queueX[tail] = x;
                    queueY[tail] = y - 1;
                    tail++;
                }
            }

            if (y < height - 1) {
                int next = (y + 1) * width + x;
                if (!visited[next]
                        && !isNearLineBoundaryPixel(lineArtBitmap, x, y + 1, width, height)) {
                    visited[next] = true;
                    queueX[tail] = x;
                    queueY[tail] = y + 1;
                    tail++;
                }
            }
        }

        if (fillCount <= 0) {
            return null;
        }

        // Right and bottom are exclusive, hence the + 1.
        Rect rect = new Rect(minX, minY, maxX + 1, maxY + 1);

        // Only the box is trimmed to the clip. The mask keeps every filled pixel.
        rect.intersect(clip);

        if (rect.isEmpty()) {
            return null;
        }

        // A second seed inside an area already filled yields the same box, so it reuses the stored
        // region, including its mask bitmap, and is also registered under its own seed key.
        String rectKey = rect.left + "_" + rect.top + "_" + rect.right + "_" + rect.bottom;
        VideoFillRegion rectCached = videoFillRegionCache.get(rectKey);

        if (rectCached != null) {
            videoFillRegionCache.put(cacheKey, rectCached);
            return rectCached;
        }

        VideoFillRegion region = new VideoFillRegion();
        region.rect = rect;
        region.width = width;
        region.height = height;
        region.mask = mask;
        region.pixelCount = fillCount;

        videoFillRegionCache.put(cacheKey, region);
        videoFillRegionCache.put(rectKey, region);

        AppLogger.info("ColorBookVideoExport",
                "封闭区域生成成功，seed=" + sx + "," + sy
                        + ", region=" + rect
                        + ", pixels=" + fillCount
                        + ", cacheSize=" + videoFillRegionCache.size());

        return region;
    }

    /**
     * Draws the bitmap at the origin of the base layer with no blending changes. baseCanvas exists
     * only after resize.
     */
    public void drawImage(Bitmap bitmap) {
        if (bitmap != null)
            this.baseCanvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
    }

    /**
     * Counts progress steps the same way replayOfflineForVideo advances them. A bucket stroke or a
     * single-point stroke counts 1, any other stroke counts one per segment, and empty strokes and
     * non-Stroker entries count nothing. Strokes of 5 points, 1 point, and a bucket give 4 + 1 + 1
     * = 6. The minimum of 1 keeps makeVideoProgress from dividing by zero.
     */
    private int getVideoActionCount() {
        if (strokes == null || strokes.size() == 0) {
            return 1;
        }

        int total = 0;

        for (Object object : strokes) {
            if (!(object instanceof Stroker)) {
                continue;
            }

            Stroker stroker = (Stroker) object;

            if (stroker.points == null || stroker.points.size() == 0) {
                continue;
            }

            int pointSize = stroker.points.size();
            int brushTypeValue = stroker.getStateType();

            if (isVideoBucketBrush(brushTypeValue) || pointSize == 1) {
                total += 1;
            } else {
                total += pointSize - 1;
            }
        }

        return Math.max(1, total);
    }

    /**
     * A pixel counts as line when its alpha is at least 20 and its mean RGB is under 190.
     * (100,100,100) is line, while (200,200,200) and any nearly transparent pixel are not.
     */
    private boolean isLineBoundaryPixel(int pixel) {
        int alpha = Color.alpha(pixel);

        if (alpha < 20) {
            return false;
        }

        int r = Color.red(pixel);
        int g = Color.green(pixel);
        int b = Color.blue(pixel);

        int gray = (r + g + b) / 3;

        return gray < 190;
    }

    /**
     * True when the pixel or any of its 8 neighbours is a line pixel. Neighbours outside the
     * canvas are ignored, so the canvas edge does not block the fill by itself.
     */
    private boolean isNearLineBoundaryPixel(Bitmap lineArt, int x, int y, int width, int height) {
        if (lineArt == null || lineArt.isRecycled()) {
            return false;
        }

        for (int yy = -1; yy <= 1; yy++) {
            for (int xx = -1; xx <= 1; xx++) {
                int nx = x + xx;
                int ny = y + yy;

                if (nx < 0 || nx >= width || ny < 0 || ny >= height) {
                    continue;
                }

                if (isLineBoundaryPixel(lineArt.getPixel(nx, ny))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Accepts a pixel with alpha of at least 20 and a mean RGB of at least 35, which rejects
     * transparent and near-black pixels such as (20,20,20).
     */
    private boolean isUsableBucketColor(int pixel) {
        int alpha = Color.alpha(pixel);

        if (alpha < 20) {
            return false;
        }

        int r = Color.red(pixel);
        int g = Color.green(pixel);
        int b = Color.blue(pixel);

        int gray = (r + g + b) / 3;

        return gray >= 35;
    }

    /**
     * Turns the line art into a black-only overlay that the video draws on top of the colouring. A
     * pixel is line when its alpha is non-zero and any channel is at most 220. Its alpha becomes
     * (255 - gray) * 2, clamped to 80 through 255: gray 240 gives 80, gray 100 gives 255. Every
     * other pixel becomes transparent. The caller owns the returned bitmap and must recycle it.
     */
    private Bitmap makeLineArtOverlayBitmap(Bitmap lineArtBitmap) {
        if (lineArtBitmap == null || lineArtBitmap.isRecycled()) {
            return null;
        }

        int width = lineArtBitmap.getWidth();
        int height = lineArtBitmap.getHeight();

        Bitmap overlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        int[] pixels = new int[width * height];
        lineArtBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];

            int alpha = Color.alpha(pixel);
            int r = Color.red(pixel);
            int g = Color.green(pixel);
            int b = Color.blue(pixel);

            boolean isLine = alpha != 0 && (r <= 220 || g <= 220 || b <= 220);

            if (isLine) {
                int gray = (r + g + b) / 3;
                int lineAlpha = Math.max(80, Math.min(255, (255 - gray) * 2));
                pixels[i] = Color.argb(lineAlpha, 0, 0, 0);
            } else {
                pixels[i] = Color.TRANSPARENT;
            }
        }

        overlay.setPixels(pixels, 0, width, 0, 0, width, height);
        return overlay;
    }

    private boolean isVideoBucketBrush(int brushTypeValue) {
        return brushTypeValue == 144;
    }

    private boolean shouldUseVideoFillMaskForBrush(int brushTypeValue) {
        // 油漆桶和空画笔（16）不使用 mask 裁剪，其余画笔都裁剪到封闭区域内。
        if (isVideoBucketBrush(brushTypeValue)) {
            return false;
        }

        return brushTypeValue != 16;
    }

    /**
     * Turns finished actions into a percentage held between 1 and 99. 3 of 7 gives 300 / 7 = 42, 0
     * gives 1, and 7 of 7 would give 100 but is held at 99.
     */
    private int makeVideoProgress(int currentFinished, int totalActions) {
        int total = Math.max(1, totalActions);
        int safeCurrent = Math.max(0, currentFinished);

        int progress = safeCurrent * 100 / total;

        if (progress < 1) {
            progress = 1;
        }

        // 99 留给回放结束后的尾帧，100 留给片尾最后一帧。
        if (progress > 99) {
            progress = 99;
        }

        return progress;
    }

    /**
     * Clamps to 0 through 100, and never returns less than the last value it returned. It records
     * each result, so calling it counts as a submission even if the frame is then skipped.
     */
    private int normalizeVideoProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }

        if (progress > 100) {
            progress = 100;
        }

        if (progress < videoLastSubmitProgress) {
            progress = videoLastSubmitProgress;
        }

        videoLastSubmitProgress = progress;

        return progress;
    }

    /**
     * Cancellation surfaces as InterruptedException so it unwinds through replayOfflineForVideo,
     * whose finally block still frees the overlay and the region cache.
     */
    private void checkVideoExportCancelled(DrawVideoFrameSink frameSink) throws InterruptedException {
        if (frameSink != null && frameSink.isCancelled()) {
            throw new InterruptedException("视频导出已取消");
        }
    }

    /**
     * Shows a bucket fill by painting the seed's enclosed area in one colour taken from the
     * finished colour layer onto the current colour layer. Returns false without drawing when
     * either layer is missing, no region is found, the region covers more than 85% of the canvas
     * (for example, the open background), or an error occurs.
     */
    private boolean revealBucketRegionFromFinalLayer(int sx, int sy, Rect clip) {
        if (videoFinalColorLayerBitmap == null || videoFinalColorLayerBitmap.isRecycled()) {
            AppLogger.warn("ColorBookVideoExport", "最终涂色层为空，无法揭示油漆桶区域");
            return false;
        }

        if (colorLayerBitmap == null || colorLayerBitmap.isRecycled() || colorLayerCanvas == null) {
            AppLogger.warn("ColorBookVideoExport", "视频当前层为空，无法绘制油漆桶区域");
            return false;
        }

        VideoFillRegion region = getOrCreateVideoFillRegion(sx, sy, clip);

        if (region == null || region.rect == null || region.rect.isEmpty()) {
            return false;
        }

        int maxFillPixels = Math.max(1, region.width * region.height);

        if (region.pixelCount > maxFillPixels * 0.85f) {
            AppLogger.warn("ColorBookVideoExport",
                    "油漆桶区域过大，跳过精细填色，region=" + region.rect + ", pixels=" + region.pixelCount);
            return false;
        }

        Bitmap fillBitmap = null;

        try {
            // Samples at the stroke's own point, clamped to the region, not at the adjusted seed.
            int sampleX = Math.max(0, Math.min(region.width - 1, sx));
            int sampleY = Math.max(0, Math.min(region.height - 1, sy));

            int targetColor = pickBucketColorFromFinalLayer(
                    sampleX,
                    sampleY,
                    region.mask,
                    region.width,
                    region.height
            );

            Rect rect = region.rect;
            int rectWidth = rect.width();
            int rectHeight = rect.height();

            if (rectWidth <= 0 || rectHeight <= 0) {
                return false;
            }

            fillBitmap = Bitmap.createBitmap(rectWidth, rectHeight, Bitmap.Config.ARGB_8888);
            int[] pixels = new int[rectWidth * rectHeight];

            // Copies the mask inside the box into box-local pixels. The mask is read with the full
            // region width as its row stride, while the output uses the box width.
            for (int y = 0; y < rectHeight; y++) {
                int srcY = rect.top + y;
                int srcRow = srcY * region.width;

                for (int x = 0; x < rectWidth; x++) {
                    int srcX = rect.left + x;
                    int srcIndex = srcRow + srcX;

                    if (srcIndex >= 0 && srcIndex < region.mask.length && region.mask[srcIndex]) {
                        pixels[y * rectWidth + x] = targetColor;
                    } else {
                        pixels[y * rectWidth + x] = Color.TRANSPARENT;
                    }
                }
            }

            fillBitmap.setPixels(pixels, 0, rectWidth, 0, 0, rectWidth, rectHeight);

            Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

            // With SRC_OVER, the transparent pixels outside the mask leave the colour layer
            // untouched and the opaque fill colour covers it.
            colorLayerCanvas.drawBitmap(fillBitmap, rect.left, rect.top, fillPaint);

            fillPaint.setXfermode(null);

            AppLogger.info("ColorBookVideoExport",
                    "油漆桶填色成功，seed=" + sx + "," + sy
                            + ", region=" + rect
                            + ", pixels=" + region.pixelCount
                            + ", color=" + targetColor);

            return true;

        } catch (Throwable e) {
            AppLogger.error("ColorBookVideoExport", "油漆桶区域填色异常", e);
            return false;

        } finally {
            if (fillBitmap != null && !fillBitmap.isRecycled()) {
                fillBitmap.recycle();
            }
        }
    }

    /**
     * Uses the final layer's colour at the seed if it is usable. Otherwise it takes the first
     * usable colour among the masked pixels in row order, and falls back to white. Returns
     * transparent when there is no final layer. Reads past the final layer's size throw, which the
     * caller's catch turns into a false result.
     */
    private int pickBucketColorFromFinalLayer(int sx,
                                              int sy,
                                              boolean[] mask,
                                              int width,
                                              int height) {
        if (videoFinalColorLayerBitmap == null || videoFinalColorLayerBitmap.isRecycled()) {
            return Color.TRANSPARENT;
        }

        int x = Math.max(0, Math.min(width - 1, sx));
        int y = Math.max(0, Math.min(height - 1, sy));

        int seedColor = videoFinalColorLayerBitmap.getPixel(x, y);

        if (isUsableBucketColor(seedColor)) {
            return seedColor;
        }

        int totalPixels = Math.min(mask.length, width * height);

        for (int i = 0; i < totalPixels; i++) {
            if (!mask[i]) {
                continue;
            }

            int px = i % width;
            int py = i / width;

            int pixel = videoFinalColorLayerBitmap.getPixel(px, py);

            if (isUsableBucketColor(pixel)) {
                return pixel;
            }
        }

        return Color.WHITE;
    }

    /**
     * Replays a bucket stroke for video from its first point only, then sends one frame. If the
     * reveal fails, the frame is still sent so progress keeps moving, and the area stays unpainted
     * until syncVideoLayerToFinalColorLayer copies in the finished layer.
     */
    private void replayOneBucketFillForVideo(DrawVideoFrameSink frameSink, Matrix matrix, Paint paint,
                                             Bitmap lineArtBitmap, Stroker sourceStroker, Rect clip,
                                             int videoProgress) throws Exception {
        if (frameSink == null || sourceStroker == null) {
            return;
        }

        checkVideoExportCancelled(frameSink);

        if (sourceStroker.points == null || sourceStroker.points.size() == 0) {
            return;
        }

        StrokePoint point = sourceStroker.points.get(0);

        int sx = Math.round(point.x);
        int sy = Math.round(point.y);

        sx = Math.max(0, Math.min(canvasWidth - 1, sx));
        sy = Math.max(0, Math.min(canvasHeight - 1, sy));

        boolean revealReady = revealBucketRegionFromFinalLayer(sx, sy, clip);

        if (!revealReady) {
            AppLogger.warn("ColorBookVideoExport", "油漆桶区域揭示失败，seed=" + sx + "," + sy);
        }

        drawVideoFrame(frameSink, matrix, paint, lineArtBitmap, videoProgress);
    }

    /**
     * Clips the stroke on the temporary layer to the current region's mask. DST_IN keeps
     * temporary-layer pixels only where the mask is opaque. It must run before drawStrokeLayer
     * merges the temporary layer, or paint outside the lines has already reached the colour layer.
     */
    private void applyVideoFillMaskToTempLayer() {
        if (tempLayerBitmap == null
                || tempLayerBitmap.isRecycled()
                || tempLayerCanvas == null) {
            return;
        }

        if (videoCurrentFillMaskBitmap == null
                || videoCurrentFillMaskBitmap.isRecycled()) {
            return;
        }

        Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

        // 只保留 mask 白色区域内的笔触颜色，
        // 截掉涂到轮廓线外的部分。
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        tempLayerCanvas.drawBitmap(
                videoCurrentFillMaskBitmap,
                0,
                0,
                maskPaint
        );

        maskPaint.setXfermode(null);
    }

    /**
     * Builds a mask bitmap the size of the region's canvas, opaque white where the mask is set
     * inside the box and transparent elsewhere. It needs width * height * 4 bytes plus an equal
     * int array: about 4 MB each at 1000 by 1000. Returns null on any failure.
     */
    private Bitmap createMaskBitmapFromRegion(VideoFillRegion region) {
        if (region == null || region.mask == null || region.rect == null) {
            return null;
        }

        Bitmap maskBitmap = null;

        try {
            maskBitmap = Bitmap.createBitmap(region.width, region.height, Bitmap.Config.ARGB_8888);

            int[] pixels = new int[region.width * region.height];

            Rect rect = region.rect;

            for (int y = rect.top; y < rect.bottom; y++) {
                int row = y * region.width;

                for (int x = rect.left; x < rect.right; x++) {
                    int index = row + x;

                    if (index >= 0
                            && index < region.mask.length
                            && region.mask[index]) {
                        pixels[index] = Color.WHITE;
                    }
                }
            }

            maskBitmap.setPixels(pixels, 0, region.width, 0, 0, region.width, region.height);

            return maskBitmap;

        } catch (Throwable e) {
            AppLogger.error("ColorBookVideoExport", "创建区域 maskBitmap 失败", e);
            return null;
        }
    }

    /**
     * Recycles every cached mask bitmap, then empties the cache. A region stored under two keys is
     * seen twice, and the isRecycled check skips it the second time. Errors are ignored.
     */
    private void clearVideoFillRegionCache() {
        try {
            for (VideoFillRegion value : videoFillRegionCache.values()) {
                if (value != null && value.maskBitmap != null && !value.maskBitmap.isRecycled()) {
                    value.maskBitmap.recycle();
                }
            }

            videoFillRegionCache.clear();

        } catch (Throwable ignored) {
        }
    }

    /**
     * Only drops the references. The bitmap belongs to its cached region and is recycled with the
     * cache.
     */
    private void clearVideoCurrentFillMask() {
        videoCurrentFillMaskBitmap = null;
        videoCurrentFillMaskRect = null;
    }

    private void clearVideoFinalColorLayerBitmap() {
        if (videoFinalColorLayerBitmap != null && !videoFinalColorLayerBitmap.isRecycled()) {
            videoFinalColorLayerBitmap.recycle();
        }

        videoFinalColorLayerBitmap = null;
        clearVideoCurrentFillMask();
        clearVideoFillRegionCache();
    }

    /**
     * Picks the mask for the stroke about to be replayed. Returns false, leaving no mask, when
     * there is no region, when the region covers more than 85% of the canvas, or when its bitmap
     * cannot be built. The stroke is then drawn unclipped. The mask bitmap is built once per
     * region and reused by later strokes in the same area.
     */
    private boolean prepareVideoFillMaskFromPoint(int sx, int sy, Rect clip) {
        clearVideoCurrentFillMask();

        VideoFillRegion region = getOrCreateVideoFillRegion(sx, sy, clip);

        if (region == null || region.rect == null || region.rect.isEmpty()) {
            return false;
        }

        int maxFillPixels = Math.max(1, region.width * region.height);

        if (region.pixelCount > maxFillPixels * 0.85f) {
            AppLogger.warn("ColorBookVideoExport",
                    "画笔区域过大，跳过 mask 裁剪，region=" + region.rect + ", pixels=" + region.pixelCount);
            return false;
        }

        if (region.maskBitmap == null || region.maskBitmap.isRecycled()) {
            region.maskBitmap = createMaskBitmapFromRegion(region);
        }

        if (region.maskBitmap == null || region.maskBitmap.isRecycled()) {
            return false;
        }

        videoCurrentFillMaskBitmap = region.maskBitmap;
        videoCurrentFillMaskRect = region.rect;

        return true;
    }

    /**
     * At the end of an export, replaces the colour layer with background plus the finished colour
     * layer. The closing frames then match the finished picture, whatever the replay skipped or
     * clipped. The temporary layer is cleared and blending reset as well. Does nothing when either
     * layer is missing, and logs any failure.
     */
    private void syncVideoLayerToFinalColorLayer() {
        if (videoFinalColorLayerBitmap == null || videoFinalColorLayerBitmap.isRecycled()) {
            return;
        }

        if (colorLayerBitmap == null || colorLayerBitmap.isRecycled() || colorLayerCanvas == null) {
            return;
        }

        try {
            clearCanvasArea(colorLayerCanvas, clipRect);

            // 先画背景（线稿或底色），再叠加最终涂色层。
            drawBackground(colorLayerCanvas);

            Paint syncPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            syncPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

            colorLayerCanvas.drawBitmap(videoFinalColorLayerBitmap, 0, 0, syncPaint);

            syncPaint.setXfermode(null);

            if (tempLayerCanvas != null && tempLayerBitmap != null && !tempLayerBitmap.isRecycled()) {
                clearCanvasArea(tempLayerCanvas, clipRect);
            }

            resetPaintState();

            AppLogger.info("ColorBookVideoExport", "最终视频图层已校准为线稿背景 + 最终涂色层");
        } catch (Throwable e) {
            AppLogger.error("ColorBookVideoExport", "最终视频图层校准失败", e);
        }
    }

    /**
     * Steps back one stroke. The restored image is the snapshot taken after the previous stroke.
     * When no snapshot remains, it is the line art or the background colour with the strokes
     * trimmed from the history (the scratch layer) on top.
     * Returns clipRect so the whole canvas is redrawn, or null when there is nothing to undo.
     */
    public Rect undo() {
        // With no strokes left, any remaining snapshots would restore a picture that no longer
        // exists, so the stack is emptied and the miss counter reset.
        if (this.strokes.size() == 0 && this.undoStack.size() > 0) {
            this.undoStack.clear();
            this.undoMissCount = 0;
        }
        if (this.undoStack.size() == 0) {
            // Every undo on an empty stack lowers the counter, but the toast shows only when it
            // first reaches -1. Later presses stay silent until pushUndoState or redo sets the
            // counter back to 0.
            int i = this.undoMissCount - 1;
            this.undoMissCount = i;
            if (i == -1)
                Toast.makeText(this.context, "没更多的撤销了", Toast.LENGTH_SHORT).show();
            return null;
        }
        int j = this.undoStack.size() - 1;
        UndoState undoState = (UndoState) this.undoStack.get(j);
        this.undoStack.remove(j);
        // The popped state keeps its snapshot and moves to the redo stack, so redo can draw that
        // exact image back.
        this.redoStack.push(undoState);
        // Removes the newest stroke from the list, on the basis that the undo stack and the stroke
        // list end with the same stroke.
        if (this.strokes.size() > 0) { // 安全判断
            this.strokes.remove(this.strokes.size() - 1);
            this.strokeIndex = this.strokeIndex - 1;
        }
        Paint paint = new Paint();
        // SRC makes the snapshot replace pixels, transparent ones included, instead of blending
        // over the current base.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        // Each snapshot is the image after its own stroke, so the state now on top holds the
        // picture from before the stroke just undone.
        if (this.undoStack.size() > 0) {
            ArrayList<UndoState> arrayList1 = this.undoStack;
            UndoState undoState1 = arrayList1.get(arrayList1.size() - 1);
            if (undoState1.frontBitmap != null && !undoState1.frontBitmap.isRecycled()) {
                this.baseCanvas.drawBitmap(undoState1.frontBitmap, 0.0F, 0.0F, paint);
            }
        } else {
            // With no snapshot left, the base is rebuilt from the line art or background colour,
            // plus the scratch layer of strokes trimmed from history.
            clearCanvasArea(this.baseCanvas, this.clipRect);
            Bitmap bitmap = this.lineArtBitmap;
            if (bitmap == null) {
                this.clearPaint.setColor(this.backgroundColor);
                this.baseCanvas.drawRect(this.clipRect, this.clearPaint);
            } else {
                this.baseCanvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
            }
            if (this.scratchBitmap != null && !this.scratchBitmap.isRecycled()) {
                this.baseCanvas.drawBitmap(this.scratchBitmap, 0.0F, 0.0F, null);
            }
        }
        clearCanvasArea(this.tempLayerCanvas, this.clipRect);
        resetPaintState();
        this.redoMissCount = 0;
        this.pristine = false;
        return this.clipRect;
    }

    /**
     * Releases every redo state's resources before clearing. beginStroke calls this, so redo
     * history is lost as soon as a new stroke starts.
     */
    public void clearRedoStack() {
        for (int i = 0; i < this.redoStack.size(); i++)
            ((UndoState) this.redoStack.get(i)).release();
        this.redoStack.clear();
    }

    public void drawExtras(Canvas canvas) {
    }

    /**
     * Clamps the point into the canvas, so (-5, 10) reads (0, 10). It reads the colour layer,
     * which holds current content only after getCompositeBitmap or a replay has filled it.
     */
    public int getPixelColor(int x, int y) {
        return this.colorLayerBitmap.getPixel(Math.min(Math.max(0, x), this.canvasWidth - 1), Math.min(Math.max(0, y), this.canvasHeight - 1));
    }

    public Bitmap getLineArtBitmap() {
        return this.lineArtBitmap;
    }

    /**
     * Ends the active stroke. It draws the last segment, merges the temporary layer into the base,
     * clears the stroke's area on the temporary layer, and pushes an undo snapshot. Returns null
     * when the brush type is 16 or no stroke is active.
     */
    public Rect finishStroke(float x, float y) {
        Rect rect = null;
        if (this.brushType != 16 && this.strokeActive) {
            this.pendingPoint.x = x;
            this.pendingPoint.y = y;
            // A lift-off point equal to the start is moved half a pixel on each axis, so a tap
            // without movement still ends away from where it began.
            if (this.pendingPoint.equals(this.startPoint)) {
                x += 0.5F;
                y += 0.5F;
            }
            // The last segment uses the plain strokePoint path (last flag false), where
            // extendStroke's intermediate segments use strokePointVariant.
            rect = drawSegment(this.baseCanvas, this.currentStroke, this.currentBrush, new StrokePoint(x, y), false, false);
            drawStrokeLayer(this.baseCanvas, this.currentStroke);
            clearCanvasArea(this.tempLayerCanvas, this.currentStroke.bounds);
            resetPaintState();
            int i = strokeIndex + 1;
            strokeIndex = i;
            pristine = false;
            // The snapshot is taken after the merge so that it contains this stroke. undo depends
            // on each state holding the image after its own stroke.
            pushUndoState(this.currentStroke, i);
            this.currentStroke.endStroke();
            if (rect != null)
                this.dirtyRect.set(rect);
            this.strokeActive = false;
        }
        return rect;
    }

    public Bitmap getBaseBitmap() {
        return baseBitmap;
    }

    /**
     * Redraws background plus base into the colour layer within clipRect and returns that layer
     * itself, not a copy. The next call or replay overwrites what the caller holds. Returns null
     * on any exception.
     */
    public Bitmap getCompositeBitmap() {
        try {
            this.colorLayerCanvas.save();
            this.colorLayerCanvas.clipRect(this.clipRect);
            drawBackground(this.colorLayerCanvas);
            this.colorLayerCanvas.drawBitmap(this.baseBitmap, 0.0F, 0.0F, null);
            this.colorLayerCanvas.restore();
            Bitmap bitmap = this.colorLayerBitmap;
            return bitmap;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Clears every layer except the colour layer, empties the stroke lists and both histories, and
     * resets strokeIndex to -1. Without line art, it fills the base and scratch layers with the
     * background colour.
     */
    public void resetCanvases() {
        clearCanvasArea(this.tempLayerCanvas, this.clipRect);
        clearCanvasArea(this.baseCanvas, this.clipRect);
        clearCanvasArea(this.scratchCanvas, this.clipRect);
        clearCanvasArea(this.overlayCanvas, this.clipRect);
        this.strokes.clear();
        this.recentStrokes.clear();
        clearUndoStack();
        clearRedoStack();
        this.strokeIndex = -1;
        if (this.lineArtBitmap == null) {
            this.clearPaint.setColor(this.backgroundColor);
            this.baseCanvas.drawRect(this.clipRect, this.clearPaint);
            this.scratchCanvas.drawRect(this.clipRect, this.clearPaint);
        }
    }

    /**
     * Only a running replay can be paused. startReplay resumes a paused one on the same thread.
     */
    public void requestPauseReplay() {
        if (this.replayState == 1)
            this.replayState = 2;
    }

    /**
     * Takes ownership of the finished colour layer and recycles the one it replaces, so the caller
     * must not recycle it. It has to be set before replayOfflineForVideo for bucket fills and the
     * final sync to work. The export leaves it in place until it is replaced or released.
     */
    public void setVideoFinalColorLayerBitmap(Bitmap finalColorLayerBitmap) {
        if (videoFinalColorLayerBitmap != null && !videoFinalColorLayerBitmap.isRecycled()) {
            videoFinalColorLayerBitmap.recycle();
        }

        videoFinalColorLayerBitmap = finalColorLayerBitmap;
    }

    /**
     * Frees every bitmap, list and helper and nulls the fields, so this object cannot be drawn on
     * afterwards. An exception is printed, and the steps after it are skipped.
     */
    public void release() {
        try {
            this.strokes.clear();
            this.strokes = null;
            this.currentStroke = null;
            this.recentStrokes.clear();
            this.recentStrokes = null;
            clearUndoStack();
            clearRedoStack();
            this.assets.release();
            this.assets = null;
            if ((this.lineArtBitmap != null) && (!this.lineArtBitmap.isRecycled())) {
                this.lineArtBitmap.recycle();
                this.lineArtBitmap = null;
            }
            this.context = null;
            this.baseCanvas = null;
            clearVideoFinalColorLayerBitmap();
            if ((this.baseBitmap != null) && (!this.baseBitmap.isRecycled())) {
                this.baseBitmap.recycle();
                this.baseBitmap = null;
            }
            this.colorLayerCanvas = null;
            if ((this.colorLayerBitmap != null) && (!this.colorLayerBitmap.isRecycled())) {
                this.colorLayerBitmap.recycle();
                this.colorLayerBitmap = null;
            }
            if ((this.scratchBitmap != null) && (!this.scratchBitmap.isRecycled())) {
                this.scratchBitmap.recycle();
                this.scratchBitmap = null;
            }
            this.scratchCanvas = null;
            if ((this.overlayBitmap != null) && (!this.overlayBitmap.isRecycled())) {
                this.overlayBitmap.recycle();
                this.overlayBitmap = null;
            }
            this.overlayCanvas = null;
            if ((this.tempLayerBitmap != null) && (!this.tempLayerBitmap.isRecycled())) {
                this.tempLayerBitmap.recycle();
                this.tempLayerBitmap = null;
            }
            this.tempLayerCanvas = null;
            this.layerPaint = null;
            this.currentBrush = null;
            this.replayThread = null;
            this.brightPalette = null;
            this.darkPalette = null;
            this.brushCache.clear();
            this.brushCache = null;
            this.fileManager = null;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Sets layerAlpha to the brush's alpha only when the brush has alpha, and to 255 otherwise.
     */
    protected void applyBrushState(BaseBrush brush) {
        if (brush.type == 112 || brush.type == 144) {
            // 112 和 144 两种画笔不走图层混合。
            this.useLayerBlend = false;
        } else {
            this.useLayerBlend = true;
        }
        if (!brush.hasAlpha) {
            this.layerAlpha = 255;
            return;
        }
        this.layerAlpha = brush.alpha;
    }

    /**
     * Replays every saved stroke offline into the colour layer and sends frames to the sink. The
     * order is a first frame at progress 1, frames during the strokes, a synced frame at 99, then
     * the outro ending at 100. It throws when the sink is null, there are no strokes, or the
     * canvas size is not positive. It replaces clipRect and clears the base, temporary, colour,
     * scratch and overlay layers, so the interactive painting is wiped.
     */
    public void replayOfflineForVideo(DrawVideoFrameSink frameSink,
                                      Matrix matrix,
                                      Paint paint,
                                      int playSpeed) throws Exception {
        if (frameSink == null) {
            throw new IllegalArgumentException("frameSink 不能为空");
        }

        if (strokes == null || strokes.size() == 0) {
            throw new IllegalStateException("当前没有涂色轨迹，无法生成视频");
        }

        if (canvasWidth <= 0 || canvasHeight <= 0) {
            throw new IllegalStateException("画布尺寸异常：" + canvasWidth + "x" + canvasHeight);
        }

        // Local overlay built from the line art, shadowing the field. It is recycled in the
        // finally block.
        Bitmap lineArtBitmap = null;

        // Resets progress tracking so the 100 from an earlier export does not hold every frame of
        // this one at 100.
        videoLastSubmitProgress = 0;
        clearVideoCurrentFillMask();
        clearVideoFillRegionCache();

        Rect clip = new Rect(0, 0, canvasWidth, canvasHeight);
        clipRect = clip;
        dirtyRect.set(clip);

        try {
            if (this.lineArtBitmap != null && !this.lineArtBitmap.isRecycled()) {
                lineArtBitmap = makeLineArtOverlayBitmap(this.lineArtBitmap);
            }

            clearCanvasArea(baseCanvas, clip);
            clearCanvasArea(tempLayerCanvas, clip);
            clearCanvasArea(colorLayerCanvas, clip);
            clearCanvasArea(scratchCanvas, clip);
            clearCanvasArea(overlayCanvas, clip);

            drawBackground(colorLayerCanvas);
            drawVideoFrame(frameSink, matrix, paint, lineArtBitmap, 1);

            // Receives each replayed stroke in turn and is handed to every brush as its stroke
            // list, so later brushes see the strokes before them.
            ArrayList replayTargets = new ArrayList();

            int totalActions = getVideoActionCount();
            int totalSegments = 0;
            int segmentsPerFrame = VIDEO_ACTIONS_PER_FRAME;

            for (int strokeIndex = 0; strokeIndex < strokes.size(); strokeIndex++) {
                checkVideoExportCancelled(frameSink);

                Stroker sourceStroker = (Stroker) strokes.get(strokeIndex);

                if (sourceStroker == null
                        || sourceStroker.points == null
                        || sourceStroker.points.size() == 0) {
                    continue;
                }

                int pointSize = sourceStroker.points.size();

                AppLogger.info("ColorBookVideoExport",
                        "replay strokeIndex=" + strokeIndex
                                + ", brush=" + sourceStroker.getStateType()
                                + ", pointSize=" + pointSize);

                // The new stroke is added to replayTargets before the brush check, so it stays in
                // the list even when BaseBrush.create returns null and the stroke is skipped.
                Stroker drawStroker = new Stroker();
                replayTargets.add(drawStroker);

                BaseBrush drawBrush = BaseBrush.create(sourceStroker.getStateType(), listener);
                if (drawBrush == null) {
                    continue;
                }

                drawBrush.setPatternManager(assets);
                drawBrush.setCurveFitter(brushCache);
                drawBrush.setDensity(density);

                if (listener != null) {
                    listener.applyTo(drawBrush);
                }

                // The stroke's saved state is applied after the preset listener, so recorded
                // settings take effect over the preset.
                sourceStroker.state.applyTo(drawBrush);

                drawBrush.strokes = replayTargets;
                drawBrush.init(sourceStroker.state.style, canvasWidth, canvasHeight);

                StrokePoint firstPoint = sourceStroker.points.get(0);
                drawStroker.setBrush(drawBrush);
                drawStroker.beginStroke(firstPoint, true);

                applyBrushState(drawBrush);

                boolean videoFillMaskReady = false;

                // The clipping region is chosen once per stroke, from its first point. Brush type
                // 16 and bucket strokes get no mask.
                if (shouldUseVideoFillMaskForBrush(sourceStroker.getStateType())) {
                    videoFillMaskReady = prepareVideoFillMaskFromPoint(
                            Math.round(firstPoint.x),
                            Math.round(firstPoint.y),
                            clip
                    );
                } else {
                    clearVideoCurrentFillMask();
                }

                // A single-point or bucket stroke counts as one action and gets one frame.
                if (pointSize == 1 || isVideoBucketBrush(sourceStroker.getStateType())) {
                    drawBrush.setValues(firstPoint.values);

                    boolean bucketBrush = isVideoBucketBrush(sourceStroker.getStateType());

                    totalSegments++;
                    int videoProgress = makeVideoProgress(totalSegments, totalActions);

                    if (bucketBrush) {
                        replayOneBucketFillForVideo(
                                frameSink,
                                matrix,
                                paint,
                                lineArtBitmap,
                                sourceStroker,
                                clip,
                                videoProgress
                        );

                        // The bucket path draws nothing onto the temporary layer, so it only
                        // resets blending and ends the stroke before moving on.
                        resetPaintState();
                        drawStroker.endStroke();

                        continue;
                    }

                    Rect dirty = drawSegment(
                            colorLayerCanvas,
                            drawStroker,
                            drawBrush,
                            firstPoint,
                            true,
                            false
                    );

                    // The mask is applied before the merge so only the in-region part reaches the
                    // colour layer.
                    if (videoFillMaskReady) {
                        applyVideoFillMaskToTempLayer();
                    }

                    drawStrokeLayer(colorLayerCanvas, drawStroker);
                    clearCanvasArea(tempLayerCanvas, drawStroker.bounds);

                    if (dirty != null) {
                        dirty.intersect(clip);
                    }

                    drawVideoFrame(frameSink, matrix, paint, lineArtBitmap, videoProgress);

                    clearVideoCurrentFillMask();
                    resetPaintState();
                    drawStroker.endStroke();

                    continue;
                }

                // Intermediate segments stay on the temporary layer, which drawVideoFrame also
                // draws, so a stroke grows across frames. Only the last segment merges into the
                // colour layer.
                int segmentsSinceFrame = 0;

                for (int i = 1; i < pointSize; i++) {
                    checkVideoExportCancelled(frameSink);

                    StrokePoint toPoint = sourceStroker.points.get(i);
                    drawBrush.setValues(toPoint.values);

                    boolean isLast = i == pointSize - 1;
                    Rect dirty = null;

                    if (isLast) {
                        dirty = drawSegment(
                                colorLayerCanvas,
                                drawStroker,
                                drawBrush,
                                toPoint,
                                true,
                                false
                        );

                        if (videoFillMaskReady) {
                            applyVideoFillMaskToTempLayer();
                        }

                        drawStrokeLayer(colorLayerCanvas, drawStroker);
                        clearCanvasArea(tempLayerCanvas, drawStroker.bounds);
                    } else {
                        dirty = drawSegment(
                                colorLayerCanvas,
                                drawStroker,
                                drawBrush,
                                toPoint,
                                true,
                                true
                        );
                    }

                    if (dirty != null) {
                        dirty.intersect(clip);
                    }

                    totalSegments++;
                    segmentsSinceFrame++;

                    if (segmentsSinceFrame % segmentsPerFrame == 0 || isLast) {
                        // Mid-stroke frames are clipped too. The last segment was already masked
                        // before its merge.
                        if (videoFillMaskReady && !isLast) {
                            applyVideoFillMaskToTempLayer();
                        }
                        drawVideoFrame(
                                frameSink,
                                matrix,
                                paint,
                                lineArtBitmap,
                                makeVideoProgress(totalSegments, totalActions)
                        );
                    }
                }

                clearVideoCurrentFillMask();
                resetPaintState();
                drawStroker.endStroke();
            }

            // Ends on the exact finished picture before the outro begins.
            syncVideoLayerToFinalColorLayer();
            drawVideoFrame(frameSink, matrix, paint, lineArtBitmap, 99);
            drawVideoOutroFrames(frameSink, matrix, paint, lineArtBitmap);

        } finally {
            if (lineArtBitmap != null && !lineArtBitmap.isRecycled()) {
                lineArtBitmap.recycle();
            }

            clearVideoCurrentFillMask();
            clearVideoFillRegionCache();
        }
    }

    /**
     * Sums the points of all strokes. The replay thread uses it as the denominator for its
     * progress messages.
     */
    protected int countStrokePoints() {
        int strokePointCount = 0;
        Iterator iterator = this.strokes.iterator();
        while (iterator.hasNext())
            strokePointCount += ((Stroker) iterator.next()).points.size();
        return strokePointCount;
    }

    /**
     * Returns a shallow copy. replayStrokeList adds its temporary stroke to the list it is given,
     * so the copy keeps recentStrokes itself unchanged.
     */
    protected ArrayList getRecentStrokes() {
        ArrayList recentStrokesResult = new ArrayList();
        for (int pos = 0; pos < this.recentStrokes.size(); pos++)
            recentStrokesResult.add(this.recentStrokes.get(pos));
        return recentStrokesResult;
    }

    public int getStrokeCount() {
        return this.strokes.size();
    }

    public int getVisibleSteps() {
        return this.visibleSteps;
    }

    /**
     * Raises the step count by one and caps it at maxVisibleSteps. The hook runs even when the
     * value did not change.
     */
    public void increaseVisibleSteps() {
        int steps = ++this.visibleSteps;
        if (steps > this.maxVisibleSteps)
            this.visibleSteps = this.maxVisibleSteps;
        onVisibleStepsChanged();
    }

    /**
     * Lowers the step count but never below 1, and calls the hook either way.
     */
    public void decreaseVisibleSteps() {
        if (this.visibleSteps > 1)
            this.visibleSteps = this.visibleSteps - 1;
        onVisibleStepsChanged();
    }

    /**
     * Starts a stroke unless the brush type is 16, in which case it returns the shared empty
     * dirtyRect and changes nothing. It clears redo history, builds a brush from the current
     * settings, and appends the new stroke to strokes at once, which is why discardCurrentStroke
     * removes the last entry.
     */
    public Rect beginStroke(float x, float y) {
        if (this.brushType == 16) {
            Log.e(this.logTag, "null brush");
            this.dirtyRect.setEmpty();
            return this.dirtyRect;
        }
        this.strokeActive = true;
        clearRedoStack();
        this.startPoint.x = x;
        this.startPoint.y = y;
        this.currentBrush = createBrush();
        this.currentStroke = new Stroker();
        this.strokes.add(this.currentStroke);
        this.currentStroke.setBrush(this.currentBrush);
        this.currentStroke.beginStroke(new StrokePoint(x, y), false);
        this.dirtyRect.setEmpty();
        applyBrushState(this.currentBrush);
        return dirtyRect;
    }

    /**
     * Draws one segment and returns its dirty area trimmed to clipRect, or null when nothing was
     * drawn or the brush type is 16. Every brush except type 112 draws into the temporary layer
     * whatever canvas is passed in. For fast-path brushes, the stroke's area on that layer is
     * cleared first. flag1 chooses strokePointVariant over strokePoint, and flag is passed through
     * unchanged.
     */
    public Rect drawSegment(Canvas canvas, Stroker stroke, BaseBrush brush, StrokePoint point, boolean flag, boolean flag1) {
        Rect rect;
        if (brush.type == 16) {
            return null;
        }
        if (brush.type != 112) {
            canvas = tempLayerCanvas;
        }
        try {
            stroke.bounds.intersect(clipRect);
            if (brush.fastPath) {
                boolean flag2 = stroke.bounds.isEmpty();
                if (!flag2)
                    clearCanvasArea(tempLayerCanvas, stroke.bounds);
            }
            if (!flag1) {
                rect = stroke.strokePoint(canvas, point, flag);
            } else {
                rect = stroke.strokePointVariant(canvas, point, flag);
            }
            if (rect == null)
                return null;
            rect.intersect(clipRect);
            return rect;
        } catch (NullPointerException nullpointerexception) {
            nullpointerexception.printStackTrace();
            dirtyRect.setEmpty();
        }
        // Reached only after a NullPointerException, and returns the shared empty dirtyRect.
        return dirtyRect;
    }

    /**
     * Same routing and clearing as drawSegment, but it always calls strokePoint with false,
     * ignoring both flags. The replay thread uses it for fast-path brushes between screen updates.
     */
    public Rect drawSegmentFast(Canvas canvas, Stroker stroke, BaseBrush brush, StrokePoint point, boolean flag, boolean flag1) {
        if (brush.type == 16) {
            return null;
        }
        if (brush.type != 112) {
            canvas = tempLayerCanvas;
        }
        try {
            stroke.bounds.intersect(clipRect);
            if (brush.fastPath && !stroke.bounds.isEmpty())
                clearCanvasArea(tempLayerCanvas, stroke.bounds);
            Rect rect = stroke.strokePoint(canvas, point, false);
            if (rect == null)
                return null;
            rect.intersect(clipRect);
            return rect;
        } catch (NullPointerException nullpointerexception) {
            nullpointerexception.printStackTrace();
            dirtyRect.setEmpty();
            return dirtyRect;
        }
    }

    /**
     * Returns null when no stroke is active. Intermediate segments take the strokePointVariant
     * path.
     */
    public Rect extendStroke(float x, float y) {
        if (!this.strokeActive)
            return null;
        return drawSegment(this.baseCanvas, this.currentStroke, this.currentBrush, new StrokePoint(x, y), false, true);
    }

    /**
     * Repaints the given canvas with background and base only, leaving out the abandoned stroke.
     * It then clears that stroke's area on the temporary layer and drops the last entry from
     * strokes. No undo state is pushed.
     */
    public void discardCurrentStroke(Canvas canvas) {
        drawBackground(canvas);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        canvas.drawBitmap(this.baseBitmap, 0.0F, 0.0F, paint);
        clearCanvasArea(this.tempLayerCanvas, this.currentStroke.bounds);
        resetPaintState();
        this.currentStroke.endStroke();
        this.strokes.remove(this.strokes.size() - 1);
    }

    public ArrayList getStrokes() {
        return this.strokes;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public boolean isStrokesEmpty() {
        return (this.strokes == null) || (this.strokes.size() == 0);
    }

    public boolean isPristine() {
        return pristine;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void setBrushType(int type) {
        this.brushType = type;
    }

    /**
     * Replaces the overlay layer with the base layer through SRC. A missing overlay canvas is
     * skipped, and exceptions are swallowed.
     */
    public void copyBaseToOverlay() {
        try {
            Paint paint = new Paint();
            paint.setXfermode(this.srcMode);
            if (overlayCanvas != null)
                overlayCanvas.drawBitmap(this.baseBitmap, 0.0F, 0.0F, paint);
            return;
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the scratch layer with the base layer through SRC, in the same way as
     * copyBaseToOverlay.
     */
    public void copyBaseToScratch() {
        try {
            Paint paint = new Paint();
            paint.setXfermode(this.srcMode);
            if (scratchCanvas != null)
                scratchCanvas.drawBitmap(this.baseBitmap, 0.0F, 0.0F, paint);
            return;
        } catch (Exception e) {
        }
    }

    public void setBrushWidth(int width) {
        this.brushWidth = width;
    }

    /**
     * Builds a brush from the current brush settings and shares the stroke list, curve fitter and
     * pattern manager with it. The preset listener is applied after init, and forceFinish and the
     * line-art rule for type 112 are applied after that, so those last settings win.
     */
    public BaseBrush createBrush() {
        BaseBrush brush = BaseBrush.create(this.brushType, this.listener);
        brush.setCurveFitter(this.brushCache);
        brush.setPatternManager(this.assets);
        brush.strokes = this.strokes;
        brush.setDensity(this.density);
        if (this.backgroundColor == -1) {
            brush.setPalette(this.darkPalette);
        } else {
            brush.setPalette(this.brightPalette);
        }
        brush.setMode(this.brushMode);
        brush.setColor(this.brushColor);
        brush.setAlpha(this.brushAlpha);
        brush.setRadius(this.brushRadius);
        brush.setWidth(this.brushWidth);
        brush.opacity = this.brushOpacity;
        brush.init(this.brushStyle, this.canvasWidth, this.canvasHeight);
        if (this.listener != null)
            this.listener.applyTo(brush);
        if (this.forceFinish)
            brush.finishFlag = 1L;
        // With line art present, a type 112 brush gets colour 0.
        if ((this.brushType == 112) && (this.lineArtBitmap != null))
            brush.setColor(0);
        return brush;
    }

    public void setBrushMode(int mode) {
        this.brushMode = mode;
    }

    public void setBrushAlpha(int alpha) {
        this.brushAlpha = alpha;
    }

    public void setBrushRadius(float radius) {
        this.brushRadius = radius;
    }

    public void setHasLineArt(boolean hasLineArt) {
        this.hasLineArt = hasLineArt;
    }

    /**
     * Takes ownership of the new line art after recycling the previous one. hasLineArt follows
     * whether the bitmap is null.
     */
    public void setLineArt(Bitmap bitmap) {
        if (this.lineArtBitmap != null) {
            if (!this.lineArtBitmap.isRecycled()) {
                this.lineArtBitmap.recycle();
                this.lineArtBitmap = null;
            }
        }
        this.lineArtBitmap = bitmap;
        if (bitmap == null) {
            this.hasLineArt = false;
            return;
        }
        this.hasLineArt = true;
    }

    /**
     * Copies the values, so later changes to the caller's matrix do not reach this class.
     */
    public void setViewMatrix(Matrix matrix) {
        this.viewMatrix.set(matrix);
    }

    /**
     * Releases each state's resources before clearing the list.
     */
    protected void clearUndoStack() {
        for (int i = 0; i < this.undoStack.size(); i++)
            ((UndoState) this.undoStack.get(i)).release();
        this.undoStack.clear();
    }

    /**
     * Moves each side outward by amount. A negative amount shrinks the rectangle.
     */
    public void inflateRect(Rect rect, int amount) {
        rect.left -= amount;
        rect.right += amount;
        rect.top -= amount;
        rect.bottom += amount;
    }

    /**
     * Maps a canvas rectangle through viewMatrix into screen coordinates and rounds it to whole
     * pixels.
     */
    protected void mapRectToCanvas(Rect src, Rect dst) {
        RectF rectF = new RectF(src);
        this.viewMatrix.mapRect(rectF);
        rectF.round(dst);
    }

    public void onRelease() {
    }

    protected void onVisibleStepsChanged() {
    }

    /**
     * Re-applies the newest undone stroke. It draws that state's snapshot, which is the image
     * after the stroke, back into the base with SRC, then returns the stroke to strokes and the
     * state to the undo stack. An empty redo stack toasts only on the first miss. Returns clipRect
     * on success, or null.
     */
    public Rect redo() {
        if (this.redoStack.isEmpty()) {
            this.redoMissCount -= 1;
            if (this.redoMissCount == -1)
                Toast.makeText(this.context, "NO REDO", Toast.LENGTH_SHORT).show();
            return null;
        }
        UndoState undoState = (UndoState) this.redoStack.pop();
        if ((undoState.frontBitmap != null) && (!undoState.frontBitmap.isRecycled())) {
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            this.baseCanvas.drawBitmap(undoState.frontBitmap, 0.0F, 0.0F, paint);
        }
        clearCanvasArea(this.tempLayerCanvas, this.clipRect);
        resetPaintState();
        this.strokes.add(undoState.stroker);
        strokeIndex += 1;
        this.undoStack.add(undoState);
        this.undoMissCount = 0;
        return this.clipRect;
    }

    /**
     * Makes the oldest undo state permanent. Its stroke is redrawn into the scratch layer and
     * added to recentStrokes, which is capped at 25. That stroke is then dropped from the front of
     * every other state's cumulative stroke list, and the state is released. This needs a
     * non-empty undo stack, and pushUndoState calls it only when the stack passes undoLimit.
     */
    protected void trimUndoHistory() {
        UndoState undoState = (UndoState) this.undoStack.get(0);
        ArrayList recent = getRecentStrokes();
        replayStrokeList(this.scratchCanvas, undoState.stroker, recent);
        this.recentStrokes.add(undoState.stroker);
        int i;
        if (this.recentStrokes.size() > 25)
            this.recentStrokes.remove(0);
        for (i = 1; i < this.undoStack.size(); i++)
            ((UndoState) this.undoStack.get(i)).strokes.remove(0);
        ((UndoState) this.undoStack.get(0)).release();
        this.undoStack.remove(0);
    }

    /**
     * Records an undo state holding the stroke and a full ARGB copy of the base layer, about 8.3
     * MB for 1080 by 1920. With undoLimit 10, eleven copies exist briefly before trimming. On
     * running out of memory, or on a bad argument or null, the state is simply not recorded.
     */
    protected void pushUndoState(Stroker stroke, int index) {
        try {
            UndoState undoState = new UndoState(this);
            undoState.layerIndex = index;
            undoState.stroker = stroke;
            undoState.dirtyArea = new Rect(this.clipRect);
            if (this.baseBitmap != null && !this.baseBitmap.isRecycled()) {
                undoState.frontBitmap = this.baseBitmap.copy(Bitmap.Config.ARGB_8888, false);
            } else {
                undoState.frontBitmap = null;
            }
            // Each state carries every still-undoable stroke up to its own: the previous state's
            // list plus this stroke.
            if (this.undoStack.size() == 0) {
                undoState.strokes = new ArrayList();
                undoState.strokes.add(stroke);
            } else {
                UndoState lastState = (UndoState) this.undoStack.get(this.undoStack.size() - 1);
                ArrayList list = new ArrayList();
                for (int i = 0; i < lastState.strokes.size(); i++) {
                    list.add(lastState.strokes.get(i));
                }
                list.add(stroke);
                undoState.strokes = list;
            }
            this.undoStack.add(undoState);
            this.undoMissCount = 0;
            if (this.undoStack.size() > this.undoLimit) {
                trimUndoHistory();
            }
        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
        } catch (IllegalArgumentException | NullPointerException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Draws the background, then the base layer (flag false) or the colour layer (flag true).
     * While a blending stroke is in progress, the stroke is first composed with that layer in the
     * overlay within rect, and the overlay is drawn and then cleared there. Bitmap filtering is
     * used only when viewMatrix is not the identity. A null rect means clipRect.
     */
    public void renderRegion(Canvas canvas, Rect rect, boolean flag) {
        if (canvas == null) {
            return;
        }
        if (rect == null) {
            rect = clipRect;
        }
        drawBackground(canvas);
        Object obj;
        if (!flag) {
            obj = baseBitmap;
        } else {
            obj = colorLayerBitmap;
        }
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        if (useLayerBlend) {
            compositeLayer(((Bitmap) (obj)), rect);
            canvas.save();
            if (viewMatrix.isIdentity()) {
                canvas.drawBitmap(overlayBitmap, 0.0F, 0.0F, null);
            } else {
                canvas.drawBitmap(overlayBitmap, 0.0F, 0.0F, paint);
            }
            canvas.restore();
            clearCanvasArea(overlayCanvas, rect);
            return;
        }
        if (viewMatrix.isIdentity()) {
            canvas.drawBitmap(((Bitmap) (obj)), 0.0F, 0.0F, null);
            return;
        } else {
            canvas.drawBitmap(((Bitmap) (obj)), 0.0F, 0.0F, paint);
            return;
        }
    }

    /**
     * Draws the line art when hasLineArt is set, or else fills clipRect with the background
     * colour. Exceptions, such as a missing bitmap, are printed instead of thrown.
     */
    protected void drawBackground(Canvas canvas) {
        try {
            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            if (hasLineArt) {
                canvas.drawBitmap(lineArtBitmap, 0.0F, 0.0F, paint);
                return;
            }
            clearPaint.setColor(backgroundColor);
            canvas.drawRect(clipRect, clearPaint);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Merges the temporary layer into the canvas, clipped to the stroke's bounds, at the brush's
     * alpha if it has one and full opacity otherwise. It does not clear the temporary layer, which
     * each caller does afterwards.
     */
    protected void drawStrokeLayer(Canvas canvas, Stroker stroke) {
        if (!stroke.bounds.isEmpty()) {
            BaseBrush brush = stroke.getBrush();
            if (brush != null && brush.hasAlpha) {
                layerPaint.setAlpha(brush.alpha);
            } else {
                layerPaint.setAlpha(0xff);
            }
            layerPaint.setXfermode(srcOverMode);
            canvas.save();
            canvas.clipRect(stroke.bounds);
            canvas.drawBitmap(tempLayerBitmap, 0.0F, 0.0F, layerPaint);
            canvas.restore();
        }
    }

    /**
     * Fills the overlay within rect with the given layer plus the temporary layer at layerAlpha,
     * giving a live preview of the stroke over the painting. An empty rect leaves the overlay
     * untouched.
     */
    protected void compositeLayer(Bitmap bitmap, Rect rect) {
        if (!rect.isEmpty()) {
            layerPaint.setAlpha(layerAlpha);
            layerPaint.setXfermode(srcOverMode);
            clearCanvasArea(overlayCanvas, rect);
            overlayCanvas.save();
            overlayCanvas.clipRect(rect);
            overlayCanvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
            overlayCanvas.drawBitmap(tempLayerBitmap, 0.0F, 0.0F, layerPaint);
            overlayCanvas.restore();
        }
    }

    /**
     * Appends the stroke without drawing it or recording an undo state.
     */
    public void addStroke(Stroker stroker) {
        this.strokes.add(stroker);
        this.strokeIndex += 1;
    }

    protected void resetPaintState() {
        this.useLayerBlend = false;
        this.layerAlpha = 255;
    }

    public void setBrushColor(int color) {
        this.brushColor = color;
    }

    /**
     * Derives the brush radius from the horizontal scale: a scaleX of 480 gives 480 * 5 / 240 =
     * 10.
     */
    public void setBrushScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.brushRadius = (scaleX * 5.0F / 240.0F);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setListener(com.jallalin.studio.draw.preset.BrushPreset listener) {
        this.listener = listener;
    }

    /**
     * Does nothing while a replay is running, and resumes a paused one. Otherwise it starts a new
     * replay thread. The handler must already be set, because the thread sends progress and
     * completion messages through it.
     */
    public void startReplay(SurfaceHolder holder) {
        if (this.replayState == 1)
            return;
        if (this.replayState == 2) {
            this.replayState = 1;
            return;
        }
        this.replayState = 1;
        this.replayThread = new Thread(new replayPaintingThread(holder));
        this.replayCancelled = false;
        this.replayThread.start();
    }

    /**
     * Marks the replay stopped and cancelled, then blocks the caller until the replay thread
     * exits, retrying the join after each interrupt. While stopped, it returns at once.
     */
    public void stopReplay() {
        if (this.replayState == 4)
            return;
        this.replayState = 4;
        this.replayCancelled = true;
        boolean flag = true;
        while (flag)
            try {
                this.replayThread.join();
                flag = false;
            } catch (InterruptedException e) {
            }
    }

    /**
     * Sets the canvas size and clipRect, and recreates the base, temporary, overlay, colour and
     * scratch layers at the new size, cleared. Their old contents are lost. Returns false when a
     * bitmap cannot be allocated.
     */
    public boolean resize(int width, int height) {
        try {
            this.canvasWidth = width;
            this.canvasHeight = height;
            this.clipRect = new Rect(0, 0, width, height);
            this.dirtyRect.set(this.clipRect);
            if (this.baseBitmap != null) {
                this.baseBitmap.recycle();
                this.baseBitmap = null;
            }
            this.baseBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            this.baseCanvas = new Canvas(this.baseBitmap);
            clearCanvasArea(this.baseCanvas, this.clipRect);
            if (this.tempLayerBitmap != null) {
                this.tempLayerBitmap.recycle();
                this.tempLayerBitmap = null;
            }
            this.tempLayerBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            this.tempLayerCanvas = new Canvas(this.tempLayerBitmap);
            clearCanvasArea(this.tempLayerCanvas, this.clipRect);
            if (this.overlayBitmap != null) {
                this.overlayBitmap.recycle();
                this.overlayBitmap = null;
            }
            this.overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            this.overlayCanvas = new Canvas(this.overlayBitmap);
            clearCanvasArea(this.overlayCanvas, this.clipRect);
            if (this.colorLayerBitmap != null) {
                this.colorLayerBitmap.recycle();
                this.colorLayerBitmap = null;
            }
            this.colorLayerBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            this.colorLayerCanvas = new Canvas(this.colorLayerBitmap);
            clearCanvasArea(this.colorLayerCanvas, this.clipRect);
            if (this.scratchBitmap != null) {
                this.scratchBitmap.recycle();
                this.scratchBitmap = null;
            }
            this.scratchBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            this.scratchCanvas = new Canvas(this.scratchBitmap);
            clearCanvasArea(this.scratchCanvas, this.clipRect);
            return true;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Redraws one saved stroke onto the canvas with a fresh brush and returns the union of the
     * areas it touched. Brush types 53, 96 and 51 are handed to drawAllPoints in a single call.
     * Other types are replayed segment by segment, using the variant path for every segment except
     * the last, and merged into the canvas at the end.
     */
    protected Rect replayStrokeList(Canvas canvas, Stroker sourceStroker, ArrayList recentStrokes) {
        Rect updatedRect = new Rect();

        BaseBrush replayBrush = BaseBrush.create(sourceStroker.getStateType(), listener);
        replayBrush.setPatternManager(assets);
        replayBrush.setCurveFitter(brushCache);
        replayBrush.setDensity(density);

        if (listener != null) {
            listener.applyTo(replayBrush);
        }

        sourceStroker.state.applyTo(replayBrush);
        replayBrush.strokes = recentStrokes;
        replayBrush.init(sourceStroker.state.style, canvasWidth, canvasHeight);

        if (sourceStroker.getStateType() != 53
                && sourceStroker.getStateType() != 96
                && sourceStroker.getStateType() != 51) {

            Stroker replayStroker = new Stroker();
            replayStroker.setBrush(replayBrush);
            // The temporary stroke goes into the list passed in, which trimUndoHistory supplies as
            // a copy of recentStrokes.
            replayBrush.strokes.add(replayStroker);

            StrokePoint firstPoint = sourceStroker.points.get(0);
            replayStroker.beginStroke(firstPoint, true);

            applyBrushState(replayBrush);

            for (int i = 1; i < sourceStroker.points.size(); i++) {
                StrokePoint toPoint = sourceStroker.points.get(i);
                replayBrush.setValues(toPoint.values);

                tempRect.set(
                        drawSegment(
                                canvas,
                                replayStroker,
                                replayBrush,
                                toPoint,
                                true,
                                i < sourceStroker.points.size() - 1
                        )
                );

                tempRect.intersect(clipRect);
                updatedRect.union(tempRect);

                if (i == sourceStroker.points.size() - 1) {
                    drawStrokeLayer(canvas, replayStroker);
                    clearCanvasArea(tempLayerCanvas, replayStroker.bounds);
                }
            }

            resetPaintState();

            return updatedRect;
        }

        return sourceStroker.drawAllPoints(canvas, replayBrush);
    }

    public boolean hasLineArt() {
        return this.hasLineArt;
    }

    /**
     * Makes rect fully transparent on the canvas through the CLEAR transfer mode. A null canvas or
     * rect raises a NullPointerException that is swallowed, so clearing a layer that does not
     * exist yet does nothing.
     */
    protected void clearCanvasArea(Canvas canvas, Rect rect) {
        try {
            this.eraserPaint.setColor(16777215);
            this.eraserPaint.setStyle(Paint.Style.FILL);
            this.eraserPaint.setXfermode(this.clearMode);
            this.tempRectF.set(rect);
            this.path.reset();
            this.path.addRect(this.tempRectF, Path.Direction.CW);
            canvas.drawPath(this.path, this.eraserPaint);
            return;
        } catch (NullPointerException e) {
        }
    }

    /**
     * Animates the saved strokes onto a surface point by point, honours pause and stop requests,
     * and reports progress through the handler.
     */
    public class replayPaintingThread
            implements Runnable {
        private Canvas canvas;
        private SurfaceHolder holder;

        public replayPaintingThread(SurfaceHolder holder) {
            this.holder = holder;
        }

        @Override
        public void run() {
            // One Message object is reused for every progress report. Handler.dispatchMessage
            // handles it directly on this thread, with code 238 carrying a percentage in arg1.
            Message message = Message.obtain();

            try {
                message.what = 238;
                message.arg1 = 0;
                handler.dispatchMessage(message);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                Rect segmentRect = new Rect();
                Rect pendingRect = new Rect();
                Rect lockRect = new Rect();

                replaying = true;
                // Resets the colour layer to the background before drawing, and shows it once over
                // a black full-surface frame.
                dirtyRect.set(0, 0, canvasWidth, canvasHeight);
                clearCanvasArea(colorLayerCanvas, clipRect);
                clearCanvasArea(tempLayerCanvas, clipRect);
                drawBackground(colorLayerCanvas);
                canvas = this.holder.lockCanvas(null);
                if (canvas != null) {
                    canvas.drawARGB(255, 0, 0, 0);
                    canvas.setMatrix(viewMatrix);
                    renderRegion(canvas, clipRect, true);
                    holder.unlockCanvasAndPost(canvas);
                }

                int strokeCount = strokes.size();
                if (strokeCount != 0) {
                    ArrayList replayTargets = new ArrayList();
                    int pointTotal = countStrokePoints();
                    int pendingSteps = 0;
                    int doneSteps = 0;
                    for (int strokePos = 0; strokePos < strokeCount; strokePos++) {
                        Stroker sourceStroker = (Stroker) strokes.get(strokePos);
                        Stroker drawStroker = new Stroker();
                        replayTargets.add(drawStroker);
                        BaseBrush drawBrush = BaseBrush.create(sourceStroker.getStateType(), listener);
                        drawBrush.setPatternManager(assets);
                        if (listener != null)
                            listener.applyTo(drawBrush);
                        drawStroker.setBrush(drawBrush);
                        drawBrush.setDensity(density);
                        drawBrush.strokes = replayTargets;
                        drawBrush.init(sourceStroker.state.style, canvasWidth, canvasHeight);
                        StrokePoint firstPoint = sourceStroker.points.get(0);
                        sourceStroker.state.applyTo(drawBrush);
                        drawBrush.setCurveFitter(brushCache);
                        drawStroker.beginStroke(firstPoint, true);
                        applyBrushState(drawBrush);

                        int pointPos = 1;
                        while (pointPos < sourceStroker.points.size()) {
                            StrokePoint toPoint = sourceStroker.points.get(pointPos);
                            drawBrush.setValues(toPoint.values);
                            Rect drawnRect;
                            if (pointPos < sourceStroker.points.size() - 1) {
                                // For fast-path brushes, segments drawn before the screen is due
                                // for an update go through drawSegmentFast.
                                if (drawBrush.fastPath && pendingSteps < visibleSteps) {
                                    drawnRect = drawSegmentFast(colorLayerCanvas, drawStroker, drawBrush, toPoint, true, true);
                                } else {
                                    drawnRect = drawSegment(colorLayerCanvas, drawStroker, drawBrush, toPoint, true, true);
                                }
                            } else {
                                drawnRect = drawSegment(colorLayerCanvas, drawStroker, drawBrush, toPoint, true, false);
                                drawStrokeLayer(colorLayerCanvas, drawStroker);
                                clearCanvasArea(tempLayerCanvas, drawStroker.bounds);
                            }
                            segmentRect.set(drawnRect);
                            segmentRect.intersect(clipRect);
                            pendingRect.union(segmentRect);

                            pendingSteps++;
                            // The surface is updated once more than visibleSteps segments have
                            // piled up, or at a stroke's last point. The lock rectangle is the
                            // pending area mapped to screen coordinates, and the area redrawn is
                            // grown by 3 pixels.
                            if (pendingSteps > visibleSteps || pointPos == sourceStroker.points.size() - 1) {
                                pendingRect.intersect(clipRect);
                                mapRectToCanvas(pendingRect, lockRect);
                                inflateRect(pendingRect, 3);
                                canvas = this.holder.lockCanvas(lockRect);
                                if (canvas != null) {
                                    canvas.save();
                                    canvas.setMatrix(viewMatrix);
                                    renderRegion(canvas, pendingRect, true);
                                    canvas.restore();
                                    holder.unlockCanvasAndPost(canvas);
                                }
                                pendingRect.setEmpty();
                                lockRect.setEmpty();

                                doneSteps = pendingSteps + doneSteps;
                                message.what = 238;
                                // doneSteps counts segments, which is one fewer than the points
                                // per stroke. So this figure ends below 100, and the explicit 100
                                // after the loop finishes it. Two 10-point strokes reach 18 * 100
                                // / 20 = 90.
                                message.arg1 = doneSteps * 100 / pointTotal;
                                handler.dispatchMessage(message);
                                try {
                                    // Pauses 20 ms after each screen update to pace the animation.
                                    Thread.sleep(20L);
                                } catch (InterruptedException interruptedException) {
                                    interruptedException.printStackTrace();
                                }
                                pendingSteps = 0;
                            }

                            if (pointPos == sourceStroker.points.size() - 1) {
                                drawStrokeLayer(colorLayerCanvas, drawStroker);
                                clearCanvasArea(tempLayerCanvas, drawStroker.bounds);
                                resetPaintState();
                                drawStroker.endStroke();
                            }

                            // 等待回放状态：1 继续，2 暂停，4 停止。
                            while (true) {
                                int state = replayState;
                                if (state == 1) {
                                    pointPos++;
                                    break;
                                }
                                // On stop, drops blending, clears the temporary layer, shows the
                                // base layer rather than the half-replayed colour layer, and
                                // reports message 255.
                                if (state == 4) {
                                    try {
                                        this.canvas = this.holder.lockCanvas(null);
                                        useLayerBlend = false;
                                        clearCanvasArea(tempLayerCanvas, clipRect);
                                        if (this.canvas != null) {
                                            this.canvas.setMatrix(viewMatrix);
                                            renderRegion(this.canvas, clipRect, false);
                                            this.holder.unlockCanvasAndPost(this.canvas);
                                        }
                                    } catch (IllegalArgumentException illegalArgumentException) {
                                        illegalArgumentException.printStackTrace();
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                    replayState = 4;
                                    handler.sendEmptyMessage(255);
                                    return;
                                }
                                // While paused, polls every 50 ms without advancing pointPos.
                                if (state == 2) {
                                    try {
                                        Thread.sleep(50L);
                                    } catch (InterruptedException interruptedException) {
                                        interruptedException.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    // After all strokes, reports 100 and marks the replay stopped.
                    message.what = 238;
                    message.arg1 = 100;
                    handler.dispatchMessage(message);
                    replayState = 4;
                    handler.sendEmptyMessage(255);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                // Marks the replay stopped and sends 255 however run ends.
                replayState = 4;
                handler.sendEmptyMessage(255);
            }
        }
    }
}
