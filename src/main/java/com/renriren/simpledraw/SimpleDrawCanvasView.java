/*
 * Provides a touch drawing surface that records each finger stroke as a list of points and paints
 * it at once into a transparent bitmap, which onDraw lays over a solid background through a pan
 * and zoom viewport. Touch handling converts screen positions into content coordinates, grows the
 * current stroke and, on finger-up, commits it to an undo stack capped at 50; older strokes move
 * to an archived list that can no longer be undone and is drawn into a cache bitmap. Undo, redo,
 * restore and resize never patch pixels: they change the stroke lists and call redrawAll, which
 * clears the layer and replays every stroke through the same drawStroke, drawPoint and drawSegment
 * renderers. Brush textures are seeded per stroke so that each replay matches the live drawing.
 * Two-finger gestures cancel the stroke in progress and drive the viewport instead, and a host
 * listener hears about history, settings, commits and zoom.
 */
package com.renriren.simpledraw;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Drawing canvas that renders strokes incrementally into a bitmap.
 * Undo/redo replays recorded strokes rather than bitmap snapshots.
 */
public final class SimpleDrawCanvasView extends View {
    /** Callback used to synchronize undo/redo buttons and drawing state with the host. */
    public interface DrawListener {
        /** Notifies the host whenever history availability or stroke presence changes. */
        void onHistoryChanged(boolean canUndo, boolean canRedo, boolean hasStrokes);
        /** Notifies the host that a drawing setting changed. */
        void onSettingsChanged();
        /** Notifies the host when one drawing operation has been committed. */
        void onStrokeCommitted();

        /** Notifies the host when the viewport scale changes. */
        void onZoomChanged(float scale);
    }

    /**
     * Only this many strokes stay undoable; finishStroke moves each extra one, oldest first, into
     * archivedStrokes, so when the 51st stroke is committed the first one can no longer be undone.
     */
    private static final int MAX_UNDO_STEPS = 50;
    /**
     * Band colours for the rainbow brush, drawn across the stroke from one side to the other; the
     * array length sets both the band count and the centring offset used in drawSegment.
     */
    private static final int[] RAINBOW_COLORS = {
            0xFFFF4D6D, 0xFFFF9F43, 0xFFFFE66D, 0xFF55D98D, 0xFF4DABF7, 0xFFA66BFF
    };
    /**
     * Shared CLEAR mode that configurePaint applies for eraser strokes; it punches transparent
     * holes into the stroke layer, so the background painted in onDraw shows through.
     */
    private static final PorterDuffXfermode CLEAR_XFERMODE =
            new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    /**
     * Single paint reused by every renderer. Each pass calls configurePaint first, which resets
     * it, so alpha, cap, path effect or clear mode never carry over from one pass to the next.
     */
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Strokes older than the undo window, oldest first; they are drawn before the undo stack and
     * are the only strokes kept in cacheBitmap.
     */
    private final List<DrawingDocument.Stroke> archivedStrokes = new ArrayList<>();
    /**
     * Committed, undoable strokes in drawing order with the newest at the tail; together with
     * archivedStrokes this is the visible drawing.
     */
    private final ArrayDeque<DrawingDocument.Stroke> undoStack = new ArrayDeque<>();
    /**
     * Strokes taken off the undo stack, with the most recently undone at the tail; they are not
     * drawn and are dropped as soon as a new stroke is committed.
     */
    private final ArrayDeque<DrawingDocument.Stroke> redoStack = new ArrayDeque<>();

    private SoundPlayer soundPlayer;

    /**
     * Transparent stroke layer the size of the view, holding strokes in content coordinates;
     * onDraw maps it through the viewport.
     */
    private Bitmap canvasBitmap;
    /**
     * Pre-rendered archivedStrokes, built lazily in redrawAll and released whenever the archive,
     * the size or the whole drawing changes, so that it always matches the current archive.
     */
    private Bitmap cacheBitmap;
    private Canvas bitmapCanvas;
    private DrawListener listener;
    private DrawingDocument.Stroke currentStroke;
    private ValueAnimator zoomAnimator;
    private int canvasBackground = 0xFF000000;
    private int drawingColor = 0xFFFFFFFF;
    private String brushType = "pen";
    private float drawingWidth = 4.0f;
    /**
     * The size that stored stroke coordinates refer to; onSizeChanged compares each new size
     * against it to rescale every stroke.
     */
    private float referenceWidth = 0.0f;
    private float referenceHeight = 0.0f;
    private boolean randomColor = true;
    private boolean eraserMode = false;
    private boolean modified = false;
    /**
     * Set when the current stroke gets its first accepted move point, so the drawing sound loop
     * starts on a drag but not on a tap.
     */
    private boolean hasStartedStroke;
    /**
     * Incremented for each new stroke. It seeds the random colour pick and is stored in the
     * stroke, so texture, confetti and colour-cycling brushes come out the same on every replay.
     */
    private long strokeSeed = 1L;

    private final ViewportTransform viewport = new ViewportTransform();
    /**
     * True while two tracked pointers drive the viewport; move events then pan and zoom instead of
     * drawing.
     */
    private boolean twoFingerActive = false;
    /**
     * Stays true from the first pinch until every finger lifts, so a finger left on screen after a
     * pinch never resumes drawing.
     */
    private boolean pinchConsumed = false;
    private int primaryPointerId = MotionEvent.INVALID_POINTER_ID;
    private int secondaryPointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Focus point and finger distance from the last pinch event; updatePinch derives the pan and
     * the zoom factor from how they change.
     */
    private float lastFocusX;
    private float lastFocusY;
    private float lastSpan;

    public SimpleDrawCanvasView(Context context) {
        super(context);
        init(context);
    }

    public SimpleDrawCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The view's own background is made transparent because onDraw paints canvasBackground itself,
     * beneath the stroke layer.
     */
    private void init(Context context) {
        soundPlayer = new SoundPlayer(context);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Pushes the current history and zoom to the new listener right away, so its buttons and zoom
     * label start in sync.
     */
    public void setListener(DrawListener listener) {
        this.listener = listener;
        notifyStateChanged();
        notifyZoomChanged();
    }

    public void setCanvasBackground(int color) {
        // Forces full alpha while keeping the RGB bits, so 0x80123456 becomes 0xFF123456 and the
        // background under the stroke layer is always opaque.
        int opaque = Color.BLACK | (color & 0x00FFFFFF);
        if (canvasBackground != opaque) {
            // A background change counts as an unsaved edit only when something is drawn. The
            // stroke layer needs no replay because onDraw paints the background separately.
            if (hasStrokes()) {
                markModified();
            }
        }
        canvasBackground = opaque;
        invalidate();
    }

    public void setBrush(String type) {
        // The type is read only when a stroke starts, so a new brush applies from the next
        // touch-down; choosing a brush or colour also leaves eraser mode.
        brushType = type;
        eraserMode = false;
        notifySettingsChanged();
    }

    public void setDrawingColor(int color) {
        drawingColor = color;
        eraserMode = false;
        notifySettingsChanged();
    }

    public void setDrawingWidth(float width) {
        // Clamps the width to 1..28 px, so 40 becomes 28 and 0.5 becomes 1.
        drawingWidth = Math.max(1f, Math.min(28f, width));
        notifySettingsChanged();
    }

    public void setEraser(boolean enabled) {
        eraserMode = enabled;
        notifySettingsChanged();
    }

    public void setRandomColor(boolean enabled) {
        randomColor = enabled;
        notifySettingsChanged();
    }

    public boolean isRandomColor() {
        return randomColor;
    }

    public boolean isEraser() {
        return eraserMode;
    }

    public int getDrawingColor() {
        return drawingColor;
    }

    public float getDrawingWidth() {
        return drawingWidth;
    }

    public String getStrokeType() {
        return brushType;
    }

    public int getCanvasBackground() {
        return canvasBackground;
    }

    public boolean canUndo() {
        return !undoStack.isEmpty();
    }

    public boolean canRedo() {
        return !redoStack.isEmpty();
    }

    public boolean hasStrokes() {
        // Counts archived and undoable strokes only; strokes sitting on the redo stack are not
        // part of the drawing.
        return !archivedStrokes.isEmpty() || !undoStack.isEmpty();
    }

    public boolean isModified() {
        return modified;
    }

    public void clearModified() {
        modified = false;
    }

    private void markModified() {
        modified = true;
    }

    private void notifyStateChanged() {
        if (listener != null) listener.onHistoryChanged(canUndo(), canRedo(), hasStrokes());
    }

    private void notifySettingsChanged() {
        if (listener != null) listener.onSettingsChanged();
        invalidate();
    }

    private void notifyZoomChanged() {
        if (listener != null) listener.onZoomChanged(viewport.getScale());
    }

    public float getZoom() {
        return viewport.getScale();
    }

    public void resetZoom(boolean animate) {
        // Any running animation is cancelled first so that two animators never write the viewport
        // at once. Without animation, or at scale 1.001 or below, the viewport is reset in one
        // step.
        cancelZoomAnimation();
        if (!animate || viewport.getScale() <= 1.001f) {
            viewport.reset();
            notifyZoomChanged();
            invalidate();
            return;
        }
        final float startScale = viewport.getScale();
        final float startX = viewport.getOffsetX();
        final float startY = viewport.getOffsetY();
        // Over 200 ms the scale moves toward 1 and both offsets toward 0, linearly in the eased t;
        // from scale 3 and offset (90, 40), t = 0.5 gives scale 2 and offset (45, 20).
        zoomAnimator = ValueAnimator.ofFloat(0f, 1f);
        zoomAnimator.setDuration(200);
        zoomAnimator.setInterpolator(new DecelerateInterpolator());
        zoomAnimator.addUpdateListener(animation -> {
            float t = (Float) animation.getAnimatedValue();
            viewport.applyTransform(
                    startScale + (1f - startScale) * t,
                    startX * (1f - t),
                    startY * (1f - t));
            notifyZoomChanged();
            invalidate();
        });
        zoomAnimator.start();
    }

    private void cancelZoomAnimation() {
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
            zoomAnimator = null;
        }
    }

    private void releaseCacheBitmap() {
        if (cacheBitmap != null) {
            cacheBitmap.recycle();
            cacheBitmap = null;
        }
    }

    /**
     * Drops all three stroke lists and the cache and wipes the layer to transparent; the
     * background colour is kept and the drawing counts as unmodified.
     */
    public void clear() {
        resetZoom(false);
        currentStroke = null;
        undoStack.clear();
        redoStack.clear();
        archivedStrokes.clear();
        releaseCacheBitmap();
        modified = false;
        if (bitmapCanvas != null) bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
        notifyStateChanged();
    }

    public void undo() {
        if (undoStack.isEmpty()) return;
        // Moving a stroke between stacks and replaying the whole drawing is what removes or
        // restores its pixels; the layer keeps no snapshots per stroke.
        redoStack.addLast(undoStack.removeLast());
        markModified();
        redrawAll();
        notifyStateChanged();
    }

    public void redo() {
        if (redoStack.isEmpty()) return;
        undoStack.addLast(redoStack.removeLast());
        markModified();
        redrawAll();
        notifyStateChanged();
    }

    /**
     * Builds a document from copies of the archived and then the undoable strokes, in drawing
     * order, leaving the redo stack out. Points are in unzoomed content space sized by the view,
     * and restoreState uses the saved view size to rescale them.
     */
    public DrawingDocument exportState() {
        DrawingDocument document = new DrawingDocument();
        document.canvasWidth = getWidth();
        document.canvasHeight = getHeight();
        document.backgroundColor = canvasBackground;
        for (DrawingDocument.Stroke stroke : archivedStrokes) {
            document.strokes.add(stroke.copy());
        }
        for (DrawingDocument.Stroke stroke : undoStack) {
            document.strokes.add(stroke.copy());
        }
        return document;
    }

    /** Restores one document and maps it from the saved canvas size to the current canvas size. */
    public void restoreState(DrawingDocument document) {
        resetZoom(false);
        currentStroke = null;
        archivedStrokes.clear();
        undoStack.clear();
        redoStack.clear();
        // Fits the saved canvas into the current one with one scale, keeping aspect ratio, clamped
        // to 0.05..8, then centres it. Saved 1000x2000 on a 1080x1920 view gives scale min(1.08,
        // 0.96) = 0.96, offsetX (1080 - 960) / 2 = 60 and offsetY 0. An unsized view or an empty
        // saved size gives scale 1.
        float scale = getWidth() > 0 && getHeight() > 0
                && document.canvasWidth > 0f && document.canvasHeight > 0f
                ? Math.min(getWidth() / document.canvasWidth, getHeight() / document.canvasHeight) : 1f;
        scale = Math.max(0.05f, Math.min(8f, scale));
        float offsetX = getWidth() > 0 ? (getWidth() - document.canvasWidth * scale) * 0.5f : 0f;
        float offsetY = getHeight() > 0 ? (getHeight() - document.canvasHeight * scale) * 0.5f : 0f;
        for (DrawingDocument.Stroke original : document.strokes) {
            // The points of each copy are moved rather than those of the document's strokes, and
            // widths keep a 1 px floor after scaling.
            DrawingDocument.Stroke copy = original.copy();
            for (DrawingDocument.Point2 point : copy.points) {
                point.x = point.x * scale + offsetX;
                point.y = point.y * scale + offsetY;
            }
            copy.width = Math.max(1f, copy.width * scale);
            archivedStrokes.add(copy);
        }
        // The cache still holds the previous archive and must go before redrawAll rebuilds it.
        // Every restored stroke lands in the archive, so none of them can be undone.
        releaseCacheBitmap();
        canvasBackground = document.backgroundColor;
        modified = false;
        redrawAll();
        notifyStateChanged();
    }

    public int countStrokes() {
        // Counts archived and undoable strokes, leaving out eraser strokes.
        int count = 0;
        for (DrawingDocument.Stroke stroke : archivedStrokes) if (!stroke.eraser) count++;
        for (DrawingDocument.Stroke stroke : undoStack) if (!stroke.eraser) count++;
        return count;
    }

    public void saveToFile(String label) {
        // Passes the label to the sound player's effect playback; nothing is written here.
        soundPlayer.playEffect(label);
    }

    public Bitmap exportBitmap() {
        // Flattens background and stroke layer at view size with no transform, so the current zoom
        // does not affect the result; returns null before the view has a size.
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(canvasBackground);
        if (canvasBitmap != null) {
            canvas.drawBitmap(canvasBitmap, 0f, 0f, bitmapPaint);
        }
        return bitmap;
    }

    public void release() {
        cancelZoomAnimation();
        soundPlayer.stopAll();
        releaseCacheBitmap();
        if (canvasBitmap != null) {
            canvasBitmap.recycle();
            canvasBitmap = null;
            // Clearing bitmapCanvas along with the layer makes onTouchEvent decline touches and
            // redrawAll do nothing until onSizeChanged creates a new layer.
            bitmapCanvas = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background is painted in view space and never zoomed, while the stroke layer is
        // translated and then scaled, so a content point p appears at offset + p * scale.
        canvas.drawColor(canvasBackground);
        if (canvasBitmap != null && !canvasBitmap.isRecycled()) {
            int saved = canvas.save();
            canvas.translate(viewport.getOffsetX(), viewport.getOffsetY());
            canvas.scale(viewport.getScale(), viewport.getScale());
            canvas.drawBitmap(canvasBitmap, 0f, 0f, bitmapPaint);
            canvas.restoreToCount(saved);
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Zero sizes are ignored, so stored strokes keep their last scale.
        if (width <= 0 || height <= 0) return;
        // Changes of 1 px or less count as no change, avoiding rounding drift. Points scale per
        // axis and widths by the smaller ratio: going from 1080x1920 to 1920x1080 gives sx 1.78
        // and sy 0.5625, so a 4 px stroke becomes 2.25 px. The redo stack is scaled too, so redone
        // strokes land in place.
        if (referenceWidth > 0f && referenceHeight > 0f
                && (Math.abs(referenceWidth - width) > 1f || Math.abs(referenceHeight - height) > 1f)) {
            float sx = width / referenceWidth;
            float sy = height / referenceHeight;
            for (DrawingDocument.Stroke stroke : archivedStrokes) scaleStroke(stroke, sx, sy);
            for (DrawingDocument.Stroke stroke : undoStack) scaleStroke(stroke, sx, sy);
            for (DrawingDocument.Stroke stroke : redoStack) scaleStroke(stroke, sx, sy);
        }
        referenceWidth = width;
        referenceHeight = height;
        viewport.setViewSize(referenceWidth, referenceHeight);
        notifyZoomChanged();
        // The old cache and layer have the old size, so both are replaced and every stroke is
        // replayed into the new layer.
        releaseCacheBitmap();
        if (canvasBitmap != null) {
            canvasBitmap.recycle();
        }
        canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(canvasBitmap);
        redrawAll();
    }

    private static void scaleStroke(DrawingDocument.Stroke stroke, float sx, float sy) {
        for (DrawingDocument.Point2 point : stroke.points) { point.x *= sx; point.y *= sy; }
        stroke.width *= Math.min(sx, sy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before the first layout, or after release, there is no layer to draw into, so the
        // gesture is declined.
        if (bitmapCanvas == null) return false;
        int action = event.getActionMasked();
        // Each first finger starts a new stroke that captures the current settings, so later
        // setting changes do not alter it. Its first point is drawn at once as a dab, so a tap
        // leaves a mark.
        if (action == MotionEvent.ACTION_DOWN) {
            cancelZoomAnimation();
            pinchConsumed = false;
            twoFingerActive = false;
            requestDisallowIntercept(true);
            float contentX = viewport.toContentX(event.getX());
            float contentY = viewport.toContentY(event.getY());
            DrawingDocument.Stroke stroke = new DrawingDocument.Stroke();
            stroke.type = brushType;
            // Random colour picks from the palette with a Random seeded by the stroke seed, so
            // stroke n always gets the same colour; eraser strokes keep the plain colour.
            stroke.color = randomColor && !eraserMode
                    ? DrawingDocument.BACKGROUND_COLORS[
                    new Random(strokeSeed * 1031L)
                            .nextInt(DrawingDocument.BACKGROUND_COLORS.length)] : drawingColor;
            stroke.width = drawingWidth;
            stroke.eraser = eraserMode;
            stroke.seed = strokeSeed++;
            stroke.brushRevision = 2;
            stroke.points.add(new DrawingDocument.Point2(contentX, contentY, event.getPressure()));
            currentStroke = stroke;
            hasStartedStroke = false;
            // Stops any sound loop left from an earlier gesture; addPoint restarts it on the first
            // accepted move point.
            soundPlayer.stopDrawingLoop();
            drawPoint(bitmapCanvas, stroke, contentX, contentY, 0);
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            // A second finger starts a pinch, which throws away the stroke in progress; any later
            // finger only refreshes the tracked pair.
            if (event.getPointerCount() >= 2) {
                if (!twoFingerActive) {
                    beginPinch(event);
                } else {
                    updatePinch(event);
                }
            }
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            if (twoFingerActive) {
                updatePinch(event);
                return true;
            }
            // After a pinch, or when there is no stroke, moves are swallowed until every finger
            // lifts.
            if (pinchConsumed || currentStroke == null) {
                return true;
            }
            // Batched historical samples are added first, oldest to newest, so a fast drag keeps
            // every intermediate position the event recorded.
            for (int h = 0; h < event.getHistorySize(); h++) {
                addPoint(viewport.toContentX(event.getHistoricalX(h)),
                        viewport.toContentY(event.getHistoricalY(h)),
                        event.getHistoricalPressure(h));
            }
            addPoint(viewport.toContentX(event.getX()),
                    viewport.toContentY(event.getY()), event.getPressure());
            return true;
        }
        if (action == MotionEvent.ACTION_POINTER_UP) {
            removePointer(event);
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            if (!pinchConsumed && currentStroke != null) {
                // The lift position is added before committing, so the stroke ends under the
                // finger.
                addPoint(viewport.toContentX(event.getX()),
                        viewport.toContentY(event.getY()), event.getPressure());
                finishStroke();
                // While dragging, a fill stroke is shown as plain lines; the replay draws it as a
                // closed, filled polygon instead.
                if ("fillcolor".equals(brushType)) redrawAll();
            }
            resetTouchState();
            return true;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture discards the unfinished stroke together with its pixels.
            cancelStroke();
            resetTouchState();
        }
        return true;
    }

    private void beginPinch(MotionEvent event) {
        cancelZoomAnimation();
        cancelStroke();
        pinchConsumed = true;
        twoFingerActive = true;
        // The pair is tracked by pointer id, since indices can shift as fingers come and go while
        // ids stay fixed.
        primaryPointerId = event.getPointerId(0);
        secondaryPointerId = event.getPointerId(1);
        recordPinchBaseline(event, 0, 1);
        requestDisallowIntercept(true);
    }

    private void updatePinch(MotionEvent event) {
        // Looks up the pair by id on each event. If either is gone, or both map to one index, the
        // first two current pointers are adopted and only the baseline is recorded, so that event
        // applies no jump.
        int primary = event.findPointerIndex(primaryPointerId);
        int secondary = event.findPointerIndex(secondaryPointerId);
        if (primary < 0 || secondary < 0 || primary == secondary) {
            if (event.getPointerCount() >= 2) {
                primaryPointerId = event.getPointerId(0);
                secondaryPointerId = event.getPointerId(1);
                recordPinchBaseline(event, 0, 1);
            }
            return;
        }
        float centerX = (event.getX(primary) + event.getX(secondary)) * 0.5f;
        float centerY = (event.getY(primary) + event.getY(secondary)) * 0.5f;
        float span = (float) Math.hypot(event.getX(primary) - event.getX(secondary),
                event.getY(primary) - event.getY(secondary));
        // The zoom factor is the ratio of finger distances, used only when both exceed 12 px
        // because tiny spans make the ratio unstable: 100 px to 120 px gives 1.2, while 8 px to 20
        // px gives 1. The old and new focus are passed together so one call can pan as well as
        // zoom.
        float factor = lastSpan > 12f && span > 12f ? span / lastSpan : 1f;
        viewport.zoomAround(lastFocusX, lastFocusY, centerX, centerY, factor);
        lastFocusX = centerX;
        lastFocusY = centerY;
        lastSpan = span;
        notifyZoomChanged();
        invalidate();
    }

    private void recordPinchBaseline(MotionEvent event, int primary, int secondary) {
        lastFocusX = (event.getX(primary) + event.getX(secondary)) * 0.5f;
        lastFocusY = (event.getY(primary) + event.getY(secondary)) * 0.5f;
        lastSpan = (float) Math.hypot(event.getX(primary) - event.getX(secondary),
                event.getY(primary) - event.getY(secondary));
    }

    private void removePointer(MotionEvent event) {
        // The first two pointers other than the lifting one become the new pair and are
        // re-baselined, so the pinch goes on without a jump; with three fingers and index 0
        // lifting, indices 1 and 2 are used. If only one finger remains, pinch mode ends but
        // pinchConsumed stays set, so that finger does not draw.
        if (!twoFingerActive) return;
        int removedIndex = event.getActionIndex();
        int primaryIndex = -1;
        int secondaryIndex = -1;
        for (int index = 0; index < event.getPointerCount(); index++) {
            if (index == removedIndex) continue;
            if (primaryIndex < 0) primaryIndex = index;
            else { secondaryIndex = index; break; }
        }
        if (secondaryIndex >= 0) {
            primaryPointerId = event.getPointerId(primaryIndex);
            secondaryPointerId = event.getPointerId(secondaryIndex);
            recordPinchBaseline(event, primaryIndex, secondaryIndex);
        } else {
            twoFingerActive = false;
            primaryPointerId = MotionEvent.INVALID_POINTER_ID;
            secondaryPointerId = MotionEvent.INVALID_POINTER_ID;
        }
    }

    private void resetTouchState() {
        // Ends the gesture completely and lets parent views intercept touches again.
        soundPlayer.stopDrawingLoop();
        currentStroke = null;
        twoFingerActive = false;
        pinchConsumed = false;
        primaryPointerId = MotionEvent.INVALID_POINTER_ID;
        secondaryPointerId = MotionEvent.INVALID_POINTER_ID;
        requestDisallowIntercept(false);
    }

    /**
     * While drawing or pinching, parent views are asked not to take the gesture, such as a scroll
     * container treating a drag as a scroll.
     */
    private void requestDisallowIntercept(boolean disallowIntercept) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    private void addPoint(float x, float y, float pressure) {
        if (currentStroke == null) return;
        // Non-finite coordinates are dropped before they can reach the point list or the renderer.
        if (!Float.isFinite(x) || !Float.isFinite(y)) return;
        List<DrawingDocument.Point2> points = currentStroke.points;
        DrawingDocument.Point2 last = points.get(points.size() - 1);
        // Shape brushes stamp one shape per point, so points closer than max(5, 1.4 * width) are
        // skipped to space the stamps: width 4 gives 5.6 px and width 10 gives 14 px. Other
        // brushes drop only points under 0.8 px.
        float minDistance = "star".equals(currentStroke.type)
                || "heart".equals(currentStroke.type)
                || "bubble".equals(currentStroke.type)
                || "confetti".equals(currentStroke.type)
                ? Math.max(5f, currentStroke.width * 1.4f) : 0.8f;
        if ((float) Math.hypot(x - last.x, y - last.y) < minDistance) {
            return;
        }
        points.add(new DrawingDocument.Point2(x, y, pressure));
        if (!hasStartedStroke) {
            soundPlayer.startDrawingLoop();
            hasStartedStroke = true;
        }
        // Only the new segment is drawn into the layer, so live drawing costs one segment per
        // point instead of a full replay.
        drawSegment(bitmapCanvas, currentStroke, points.size() - 1);
        invalidate();
    }

    private void finishStroke() {
        if (currentStroke == null) return;
        // Committing a new stroke ends any redo branch.
        if (!redoStack.isEmpty()) redoStack.clear();
        undoStack.addLast(currentStroke);
        currentStroke = null;
        // Each stroke pushed past the limit leaves the undoable set for the archive, and the cache
        // is dropped because it no longer matches the archive.
        while (undoStack.size() > MAX_UNDO_STEPS) {
            archivedStrokes.add(undoStack.removeFirst());
            releaseCacheBitmap();
        }
        markModified();
        notifyStateChanged();
        if (listener != null) listener.onStrokeCommitted();
        invalidate();
    }

    private void cancelStroke() {
        if (currentStroke == null) {
            soundPlayer.stopDrawingLoop();
            return;
        }
        // The stroke's segments are already painted into the layer, so dropping it needs a full
        // replay of the committed strokes to erase them.
        currentStroke = null;
        redrawAll();
        soundPlayer.stopDrawingLoop();
    }

    /** Rebuilds the drawing bitmap; archived strokes are rendered once into a cache bitmap. */
    private void redrawAll() {
        if (bitmapCanvas == null) return;
        // The layer is cleared to transparent rather than to the background colour, so eraser
        // strokes leave real holes.
        bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (!archivedStrokes.isEmpty()) {
            // The cache is built only when missing and the view has a size; if memory runs out it
            // is released, and the archive is drawn stroke by stroke into the layer instead.
            if (cacheBitmap == null && getWidth() > 0 && getHeight() > 0) {
                try {
                    cacheBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas cacheCanvas = new Canvas(cacheBitmap);
                    for (DrawingDocument.Stroke stroke : archivedStrokes) {
                        drawStroke(cacheCanvas, stroke);
                    }
                } catch (OutOfMemoryError error) {
                    releaseCacheBitmap();
                }
            }
            if (cacheBitmap != null) {
                bitmapCanvas.drawBitmap(cacheBitmap, 0f, 0f, bitmapPaint);
            } else {
                for (DrawingDocument.Stroke stroke : archivedStrokes) {
                    drawStroke(bitmapCanvas, stroke);
                }
            }
        }
        // Undoable strokes are always replayed one by one after the archive; the redo stack and
        // any stroke in progress are not drawn.
        for (DrawingDocument.Stroke stroke : undoStack) drawStroke(bitmapCanvas, stroke);
        invalidate();
    }

    private void drawStroke(Canvas canvas, DrawingDocument.Stroke stroke) {
        // Replays one stroke with the same routines used live. A fill stroke with at least three
        // points that is not an eraser becomes one closed polygon at alpha 225, a one-point stroke
        // becomes a dab, and shape brushes stamp their first point and then one shape per later
        // point.
        if (stroke.points.isEmpty()) return;
        if ("fillcolor".equals(stroke.type) && stroke.points.size() > 2 && !stroke.eraser) {
            Path fillPath = new Path();
            DrawingDocument.Point2 first = stroke.points.get(0);
            fillPath.moveTo(first.x, first.y);
            for (int i = 1; i < stroke.points.size(); i++) {
                DrawingDocument.Point2 point = stroke.points.get(i);
                fillPath.lineTo(point.x, point.y);
            }
            fillPath.close();
            configurePaint(stroke.color, stroke.width, false);
            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setAlpha(225);
            canvas.drawPath(fillPath, strokePaint);
            return;
        }
        if (stroke.points.size() == 1) {
            DrawingDocument.Point2 point = stroke.points.get(0);
            drawPoint(canvas, stroke, point.x, point.y, 0);
            return;
        }
        if (isShapeBrush(stroke.type)) {
            DrawingDocument.Point2 start = stroke.points.get(0);
            drawPoint(canvas, stroke, start.x, start.y, 0);
        }
        for (int i = 1; i < stroke.points.size(); i++) drawSegment(canvas, stroke, i);
    }

    private void drawPoint(Canvas canvas, DrawingDocument.Stroke stroke, float x, float y, int index) {
        // Draws the mark for a stroke's first point: a shape for shape brushes, a short made-up
        // segment for the listed revision-2 brushes, and otherwise a filled circle of half the
        // width with a radius of at least 1 px.
        if (isShapeBrush(stroke.type) && !stroke.eraser) {
            drawShape(canvas, stroke, x, y, index);
            return;
        }
        // A dab uses exactly the same renderer as a segment. This keeps a quick tap visibly
        // identical to the beginning/end of a drag instead of producing a plain round circle.
        if (stroke.brushRevision >= 2 && !stroke.eraser
                && ("maobi".equals(stroke.type) || "chalk".equals(stroke.type)
                || "yingmao".equals(stroke.type) || "knife".equals(stroke.type)
                || "glow".equals(stroke.type) || "glowhard".equals(stroke.type))) {
            // The temporary point sits max(0.7, 0.24 * width) to the right and 0.2 px down (0.96
            // px for width 4), so drawSegment gets a non-zero length; it is removed right after,
            // leaving the point list as before.
            stroke.points.add(new DrawingDocument.Point2(
                    x + Math.max(0.7f, stroke.width * 0.24f), y + 0.2f, 1f));
            drawSegment(canvas, stroke, stroke.points.size() - 1);
            stroke.points.remove(stroke.points.size() - 1);
            return;
        }
        configurePaint(stroke.color, stroke.width, stroke.eraser);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y, Math.max(1f, stroke.width * 0.5f), strokePaint);
    }

    private void drawShape(Canvas canvas, DrawingDocument.Stroke stroke,
                           float x, float y, int index) {
        // The shape size follows the brush width with a 5 px minimum: width 4 gives r = 5 and
        // width 10 gives r = 11. A type not listed below draws nothing.
        float r = Math.max(5f, stroke.width * 1.1f);
        configurePaint(stroke.color, r, false);
        strokePaint.setStyle(Paint.Style.FILL);
        switch (stroke.type) {
            case "heart": {
                Path path = new Path();
                path.moveTo(x, y + r * 0.9f);
                path.cubicTo(x - r * 1.8f, y - r * 0.2f, x - r * 0.7f, y - r * 1.5f,
                        x, y - r * 0.55f);
                path.cubicTo(x + r * 0.7f, y - r * 1.5f, x + r * 1.8f, y - r * 0.2f,
                        x, y + r * 0.9f);
                path.close();
                canvas.drawPath(path, strokePaint);
                break;
            }
            case "bubble":
                // A ring outlined at 0.78 r, plus a small translucent white highlight toward the
                // upper left.
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(Math.max(1.5f, r * 0.2f));
                canvas.drawCircle(x, y, r * 0.78f, strokePaint);
                strokePaint.setStyle(Paint.Style.FILL);
                strokePaint.setColor(Color.WHITE);
                strokePaint.setAlpha(140);
                canvas.drawCircle(x - r * 0.27f, y - r * 0.29f, r * 0.17f, strokePaint);
                break;
            case "confetti":
                canvas.save();
                // The rotation comes from the stroke seed and the point index, so each replay
                // repeats it: seed 2 at index 1 gives (58 + 48) % 360 = 106 degrees.
                canvas.rotate((stroke.seed * 29L + index * 48) % 360L, x, y);
                RectF rectF = new RectF(x - r * 0.72f, y - r * 0.5f,
                        x + r * 0.72f, y + r * 0.5f);
                canvas.drawRoundRect(rectF, r * 0.15f, r * 0.15f, strokePaint);
                canvas.restore();
                break;
            case "star": {
                Path path = new Path();
                // Ten vertices 36 degrees apart, starting straight up and alternating between
                // outer radius r and inner radius 0.45 r, make a five-pointed star.
                for (int i = 0; i < 10; i++) {
                    double angle = -Math.PI / 2 + i * Math.PI / 5;
                    float radius = i % 2 == 0 ? r : r * 0.45f;
                    float px = x + (float) Math.cos(angle) * radius;
                    float py = y + (float) Math.sin(angle) * radius;
                    if (i == 0) path.moveTo(px, py);
                    else path.lineTo(px, py);
                }
                path.close();
                canvas.drawPath(path, strokePaint);
                break;
            }
            default:
                break;
        }
    }

    private void drawSegment(Canvas canvas, DrawingDocument.Stroke stroke, int index) {
        // Draws the piece from point index - 1 to point index, so callers can draw live one
        // segment at a time or replay indices 1..n-1; out-of-range indices and segments under
        // 0.001 px draw nothing.
        if (index <= 0 || index >= stroke.points.size()) return;
        DrawingDocument.Point2 a = stroke.points.get(index - 1);
        DrawingDocument.Point2 b = stroke.points.get(index);
        float pressureWidth = stroke.width;
        float dx = b.x - a.x;
        float dy = b.y - a.y;
        float length = (float) Math.hypot(dx, dy);
        if (length < 0.001f) return;
        // (nx, ny) is the unit normal to the segment, used to offset parallel lines; from (0, 0)
        // to (3, 4) the length is 5 and the normal is (-0.8, 0.6).
        float nx = -dy / length;
        float ny = dx / length;
        if (stroke.eraser) {
            // Eraser lines are 2.4 times the stroke width and clear pixels instead of painting
            // them.
            configurePaint(Color.TRANSPARENT, pressureWidth * 2.4f, true);
            drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
            return;
        }
        if (isShapeBrush(stroke.type)) {
            drawShape(canvas, stroke, b.x, b.y, index);
            return;
        }
        // Strokes with brushRevision below 2 use the older renderer for these brush types; strokes
        // created here by touch or by preview are revision 2.
        if (stroke.brushRevision < 2 && isTextureBrush(stroke.type)) {
            drawTextureSegment(canvas, stroke, index, a, b, pressureWidth);
            return;
        }

        switch (stroke.type) {
            case "pen":
                configurePaint(stroke.color, pressureWidth, false);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                break;
            case "maobi":
                // Short segments taper less, since the taper is 2.1 w / (length + w) clamped to
                // 0.43..1. With w 4, length 10 and force 1 the quad runs from 6.44 px wide down to
                // 4 * 1.2 * 0.6 = 2.88 px, and a darker thin line is laid along one edge.
                float penTaper = Math.max(0.43f, Math.min(1f, pressureWidth * 2.1f / (length + pressureWidth)));
                drawTaperedQuad(canvas, a.x, a.y, b.x, b.y,
                        pressureWidth * (1.25f + Math.max(0.4f, Math.min(1.6f, a.force)) * 0.36f),
                        pressureWidth * (0.5f + Math.max(0.4f, Math.min(1.6f, b.force)) * 0.7f) * penTaper,
                        stroke.color, 242);
                configurePaint(darken(stroke.color, 0.75f), Math.max(0.55f, pressureWidth * 0.15f), false);
                strokePaint.setAlpha(115);
                drawLineSegment(canvas, strokePaint,
                        a.x + nx * pressureWidth * 0.19f, a.y + ny * pressureWidth * 0.19f,
                        b.x + nx * pressureWidth * 0.15f, b.y + ny * pressureWidth * 0.15f);
                break;
            case "chalk":
                configurePaint(stroke.color, pressureWidth * 1.55f, false);
                strokePaint.setAlpha(58);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                // The grain Random is seeded from the stroke seed and segment index, so replays
                // put the same dots in the same places. The dot count is length * max(2, w) * 0.65
                // clamped to 14..90, so length 10 and width 4 give 26 dots.
                Random chalkRandom = new Random(stroke.seed * 8171L + index * 3511L);
                int chalkDots = Math.max(14, Math.min(90,
                        (int) (length * Math.max(2f, pressureWidth) * 0.65f)));
                configurePaint(lighten(stroke.color, 0.16f), 1f, false);
                strokePaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < chalkDots; i++) {
                    float t = chalkRandom.nextFloat();
                    float side = (chalkRandom.nextFloat() - 0.5f) * pressureWidth * 1.7f;
                    float px = a.x + dx * t + nx * side;
                    float py = a.y + dy * t + ny * side;
                    float radius = Math.max(0.55f,
                            pressureWidth * (0.035f + chalkRandom.nextFloat() * 0.095f));
                    strokePaint.setAlpha(75 + chalkRandom.nextInt(150));
                    canvas.drawCircle(px, py, radius, strokePaint);
                }
                break;
            case "glow":
                // Two wide, square-capped translucent passes make a soft band, at least 9 px and
                // then at least 7 px wide.
                configurePaint(stroke.color, Math.max(9f, pressureWidth * 3.15f), false);
                strokePaint.setStrokeCap(Paint.Cap.SQUARE);
                strokePaint.setAlpha(100);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                configurePaint(stroke.color, Math.max(7f, pressureWidth * 2.5f), false);
                strokePaint.setStrokeCap(Paint.Cap.SQUARE);
                strokePaint.setAlpha(53);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                break;
            case "glowhard":
                // Four passes run from a wide faint halo down to a narrow, bright core whose
                // colour is lightened 0.82 of the way to white.
                configurePaint(stroke.color, Math.max(8f, pressureWidth * 7.0f), false);
                strokePaint.setAlpha(19);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                configurePaint(stroke.color, Math.max(5f, pressureWidth * 4.2f), false);
                strokePaint.setAlpha(38);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                configurePaint(stroke.color, Math.max(2f, pressureWidth * 2.1f), false);
                strokePaint.setAlpha(155);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                configurePaint(lighten(stroke.color, 0.82f), Math.max(1.3f, pressureWidth * 0.45f), false);
                strokePaint.setAlpha(245);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                break;
            case "yingmao": {
                configurePaint(stroke.color, Math.max(0.65f, pressureWidth * 0.32f), false);
                strokePaint.setAlpha(250);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                configurePaint(stroke.color, Math.max(0.48f, pressureWidth * 0.12f), false);
                strokePaint.setAlpha(155);
                // Two thinner lines run at plus and minus 0.3 w beside the centre line.
                for (int side = -1; side <= 1; side += 2) {
                    float offset = side * pressureWidth * 0.30f;
                    drawLineSegment(canvas, strokePaint,
                            a.x + nx * offset, a.y + ny * offset,
                            b.x + nx * offset, b.y + ny * offset);
                }
                configurePaint(lighten(stroke.color, 0.20f), Math.max(0.48f, pressureWidth * 0.105f), false);
                strokePaint.setAlpha(145);
                // The barb count is length / max(3, 0.55 w) clamped to 1..8, so length 12 and
                // width 4 give 4 barbs; they sit at t = (i + 0.4) / barbs and alternate sides.
                int barbs = Math.max(1, Math.min(8, (int) (length / Math.max(3f, pressureWidth * 0.55f))));
                for (int i = 0; i < barbs; i++) {
                    float t = (i + 0.4f) / barbs;
                    float ax = a.x + dx * t;
                    float ay = a.y + dy * t;
                    int dir = i % 2 == 0 ? 1 : -1;
                    drawLineSegment(canvas, strokePaint, ax, ay,
                            ax + dir * nx * pressureWidth * 0.64f - ny * pressureWidth * 0.35f,
                            ay + dir * ny * pressureWidth * 0.64f - dy / length * pressureWidth * 0.35f);
                }
                break;
            }
            case "knife":
                // The blade is max(5, 2.7 w) wide and narrows to 94 percent at the end point. A
                // light edge line sits 0.37 blade widths to one side and a dark one 0.19 to the
                // other, both with flat caps.
                float knifeWidth = Math.max(5f, pressureWidth * 2.7f);
                drawTaperedQuad(canvas, a.x, a.y, b.x, b.y, knifeWidth, knifeWidth * 0.94f,
                        stroke.color, 235);
                configurePaint(lighten(stroke.color, 0.53f),
                        Math.max(0.8f, pressureWidth * 0.22f), false);
                strokePaint.setAlpha(175);
                strokePaint.setStrokeCap(Paint.Cap.BUTT);
                drawLineSegment(canvas, strokePaint,
                        a.x + nx * knifeWidth * 0.37f, a.y + ny * knifeWidth * 0.37f,
                        b.x + nx * knifeWidth * 0.37f, b.y + ny * knifeWidth * 0.37f);
                configurePaint(darken(stroke.color, 0.65f),
                        Math.max(0.5f, pressureWidth * 0.14f), false);
                strokePaint.setAlpha(115);
                strokePaint.setStrokeCap(Paint.Cap.BUTT);
                drawLineSegment(canvas, strokePaint,
                        a.x - nx * knifeWidth * 0.19f, a.y - ny * knifeWidth * 0.19f,
                        b.x - nx * knifeWidth * 0.19f, b.y - ny * knifeWidth * 0.19f);
                break;
            case "xuxian":
                float dash = Math.max(3f, pressureWidth * 1.35f);
                float gap = Math.max(3f, pressureWidth * 0.85f);
                float phase = 0f;
                // The dash phase is the total length of all earlier segments, found by walking
                // from the start, so the pattern runs on across segments instead of restarting at
                // each point; for width 4, dashes are 5.4 px and gaps 3.4 px.
                for (int i = 1; i < index; i++) {
                    DrawingDocument.Point2 before = stroke.points.get(i - 1);
                    DrawingDocument.Point2 current = stroke.points.get(i);
                    phase += (float) Math.hypot(current.x - before.x, current.y - before.y);
                }
                configurePaint(stroke.color, pressureWidth, false);
                strokePaint.setPathEffect(new DashPathEffect(new float[]{dash, gap}, phase));
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                strokePaint.setPathEffect(null);
                break;
            case "bianse": {
                // Integer division changes the colour every 4 segments: seed 1 at index 5 gives
                // palette entry 1 + 1 = 2, modulo the palette size.
                int color = DrawingDocument.BACKGROUND_COLORS[
                        Math.abs((int) (stroke.seed + index / 4))
                                % DrawingDocument.BACKGROUND_COLORS.length];
                configurePaint(color, pressureWidth, false);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                break;
            }
            case "shuicai":
                // Two translucent passes, a wide faint one and a narrower denser one, overlap to
                // give a soft-edged line.
                configurePaint(stroke.color, pressureWidth * 1.9f, false);
                strokePaint.setAlpha(35);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                configurePaint(stroke.color, pressureWidth * 1.15f, false);
                strokePaint.setAlpha(82);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                break;
            case "rainbow":
                for (int i = 0; i < RAINBOW_COLORS.length; i++) {
                    // Bands are spread evenly about the centre line in steps of 0.32 w; with six
                    // colours and w 4 the offsets are -3.2, -1.92, -0.64, 0.64, 1.92 and 3.2 px.
                    float offset = (i - (RAINBOW_COLORS.length - 1) * 0.5f) * pressureWidth * 0.32f;
                    configurePaint(RAINBOW_COLORS[i], Math.max(1f, pressureWidth * 0.32f), false);
                    drawLineSegment(canvas, strokePaint, a.x + nx * offset, a.y + ny * offset,
                            b.x + nx * offset, b.y + ny * offset);
                }
                break;
            default:
                configurePaint(stroke.color, pressureWidth, false);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                break;
        }
    }

    private boolean isTextureBrush(String type) {
        // Brush types that have an older rendering in drawTextureSegment, which is used only for
        // strokes below brushRevision 2.
        return "pen".equals(type) || "maobi".equals(type) || "chalk".equals(type)
                || "glow".equals(type) || "glowhard".equals(type)
                || "yingmao".equals(type) || "knife".equals(type);
    }

    private void drawTextureSegment(Canvas canvas, DrawingDocument.Stroke stroke, int index,
                                    DrawingDocument.Point2 a, DrawingDocument.Point2 b,
                                    float width) {
        switch (stroke.type) {
            case "pen":
                configurePaint(stroke.color, width * 1.48f, false);
                strokePaint.setAlpha(45);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                configurePaint(stroke.color, width, false);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                break;
            case "maobi":
                configurePaint(stroke.color, width * 1.3f, false);
                strokePaint.setAlpha(55);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                configurePaint(stroke.color, width * 0.8f, false);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                break;
            case "chalk":
            case "yingmao":
            case "knife":
                configurePaint(stroke.color, width, false);
                strokePaint.setAlpha("chalk".equals(stroke.type) ? 180 : 230);
                if ("knife".equals(stroke.type)) strokePaint.setStrokeCap(Paint.Cap.BUTT);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                // Seeded per stroke and per segment so the scattered dots repeat on replay; chalk
                // scatters 8 dots per segment and the other two types 5, each within half a width
                // of the segment.
                Random random = new Random(stroke.seed * 127L + index * 13);
                int texturePoints = "chalk".equals(stroke.type) ? 8 : 5;
                for (int i = 0; i < texturePoints; i++) {
                    float t = random.nextFloat();
                    float px = a.x + (b.x - a.x) * t + (random.nextFloat() - 0.5f) * width;
                    float py = a.y + (b.y - a.y) * t + (random.nextFloat() - 0.5f) * width;
                    configurePaint(stroke.color, Math.max(1f, width * 0.12f), false);
                    strokePaint.setAlpha(90);
                    canvas.drawCircle(px, py, Math.max(0.5f, width * 0.06f), strokePaint);
                }
                break;
            case "glow":
                configurePaint(stroke.color, width * 3.8f, false);
                strokePaint.setAlpha(32);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                configurePaint(stroke.color, width * 1.9f, false);
                strokePaint.setAlpha(100);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                configurePaint(stroke.color, Math.max(1f, width * 0.82f), false);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                break;
            case "glowhard":
                configurePaint(stroke.color, width * 2.6f, false);
                strokePaint.setAlpha(70);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                configurePaint(stroke.color, width * 1.4f, false);
                strokePaint.setAlpha(100);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                configurePaint(stroke.color, Math.max(1f, width * 0.82f), false);
                drawLineSegment(canvas, strokePaint, a.x, a.y, b.x, b.y);
                break;
        }
    }

    private boolean isShapeBrush(String type) {
        return "star".equals(type) || "heart".equals(type)
                || "bubble".equals(type) || "confetti".equals(type);
    }

    private void drawLineSegment(Canvas canvas, Paint paint, float ax, float ay,
                                 float bx, float by) {
        canvas.drawLine(ax, ay, bx, by, paint);
    }

    private void configurePaint(int color, float width, boolean erase) {
        // Resets the shared paint to anti-aliased, round-capped strokes with a 1 px width floor;
        // callers then override alpha, style or cap for each pass. Setting the colour also sets
        // its alpha, so any setAlpha has to come after this call.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(Math.max(1f, width));
        if (erase) strokePaint.setXfermode(CLEAR_XFERMODE);
    }

    /** Fills a quad whose width tapers from startWidth at (ax, ay) to endWidth at (bx, by). */
    private void drawTaperedQuad(Canvas canvas, float ax, float ay, float bx, float by,
                                 float startWidth, float endWidth, int color, int alpha) {
        // The corners are offset half the width along the unit normal at each end, and segments
        // under 0.01 px are skipped. The width passed to configurePaint is 1 because the polygon
        // is filled, not stroked.
        float dx = bx - ax;
        float dy = by - ay;
        float length = (float) Math.hypot(dx, dy);
        if (length < 0.01f) return;
        float nx = -dy / length;
        float ny = dx / length;
        Path path = new Path();
        path.moveTo(ax + nx * startWidth * 0.5f, ay + ny * startWidth * 0.5f);
        path.lineTo(bx + nx * endWidth * 0.5f, by + ny * endWidth * 0.5f);
        path.lineTo(bx - nx * endWidth * 0.5f, by - ny * endWidth * 0.5f);
        path.lineTo(ax - nx * startWidth * 0.5f, ay - ny * startWidth * 0.5f);
        path.close();
        configurePaint(color, 1f, false);
        strokePaint.setAlpha(alpha);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, strokePaint);
    }

    private static int darken(int color, float factor) {
        // Scales each channel and returns an opaque colour, so 0xFF804020 with factor 0.75 gives
        // (96, 48, 24).
        return Color.rgb(Math.round(Color.red(color) * factor),
                Math.round(Color.green(color) * factor),
                Math.round(Color.blue(color) * factor));
    }

    private static int lighten(int color, float amount) {
        // Moves each channel toward 255 by the clamped amount, so red 100 with 0.5 gives
        // round(177.5) = 178; the result is opaque.
        amount = Math.max(0f, Math.min(1f, amount));
        return Color.rgb(Math.round(Color.red(color) + (255 - Color.red(color)) * amount),
                Math.round(Color.green(color) + (255 - Color.green(color)) * amount),
                Math.round(Color.blue(color) + (255 - Color.blue(color)) * amount));
    }

    public void drawPreview(Canvas canvas, String type, int color, float brushWidth,
                            float left, float top, float right, float bottom) {
        // Renders a sample of a brush into the given rectangle through drawStroke without touching
        // the history or the stroke layer. The width is 1.35 times the brush width clamped to
        // 3..22 px, and the seed is fixed so the sample looks the same on every frame; rectangles
        // under 2 px on a side are skipped.
        float width = right - left;
        float height = bottom - top;
        if (width < 2f || height < 2f) return;
        DrawingDocument.Stroke stroke = new DrawingDocument.Stroke();
        stroke.type = type;
        stroke.color = color;
        stroke.width = Math.max(3f, Math.min(22f, brushWidth * 1.35f));
        stroke.seed = 431L;
        stroke.brushRevision = 2;
        // Fill previews use four points forming an arch, so the closed polygon has an area to
        // fill.
        if ("fillcolor".equals(type)) {
            stroke.points.add(new DrawingDocument.Point2(left + width * 0.13f,
                    top + height * 0.72f, 1f));
            stroke.points.add(new DrawingDocument.Point2(left + width * 0.37f,
                    top + height * 0.27f, 1f));
            stroke.points.add(new DrawingDocument.Point2(left + width * 0.73f,
                    top + height * 0.24f, 1f));
            stroke.points.add(new DrawingDocument.Point2(left + width * 0.89f,
                    top + height * 0.72f, 1f));
        } else {
            // Other brushes get 37 points along a sine wave across the rectangle, centred at 0.54
            // of its height with an amplitude of 0.19 of the height over 1.15 periods.
            for (int i = 0; i <= 36; i++) {
                float progress = i / 36f;
                stroke.points.add(new DrawingDocument.Point2(left + width * progress,
                        top + height * (0.54f + (float) Math.sin(progress * Math.PI * 2.3f) * 0.19f),
                        1f));
            }
        }
        drawStroke(canvas, stroke);
    }
}
