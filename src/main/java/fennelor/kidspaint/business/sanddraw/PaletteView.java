/*
 * Finger-drawing view. Touch events build a smoothed path that is drawn twice on every move, first
 * with a wide, blurred textured paint and then with a thinner pen, onto an offscreen buffer bitmap
 * that onDraw copies to the screen. On finger up, a copy of the path and of both paints is pushed
 * onto an undo history capped at MAX_HISTORY. Strokes pushed out of the front of that history are
 * drawn once into a base bitmap, so undo and redo can rebuild the buffer from the base plus the
 * kept strokes. Eraser mode gives both paints a CLEAR transfer mode, and the dirty flag keeps the
 * eraser idle until something has been drawn.
 */
package fennelor.kidspaint.business.sanddraw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.AppLogger;

public class PaletteView extends View {

    /**
     * onStrokeStart fires on each finger down. onCanvasChanged fires after clear, undo, redo and
     * every pushed stroke.
     */
    public interface PaletteCallback {
        void onStrokeStart();

        void onCanvasChanged();
    }

    /**
     * brush or eraser mode
     */
    public enum Mode {
        DRAW,
        ERASER
    }

    /**
     * max path stroke history size
     */
    private static final int MAX_HISTORY = 20;

    /**
     * Each stroke holds its own paint copies, so later colour, size, style or mode changes do not
     * alter strokes already recorded.
     */
    private static abstract class Stroke {
        Paint shaderPaint;
        Paint penPaint;

        abstract void draw(Canvas c);

    }

    /**
     * last path stroke
     */
    private Path strokePath;
    /**
     * last points used to calculate quad line for beautiful stroke
     */
    private float lastX, lastY;

    /**
     * Created lazily on the first move event at the view's size, so clear() and redrawBuffer do
     * nothing before anything has been drawn.
     */
    private Bitmap bufferBitmap;

    private Canvas bufferCanvas;

    /**
     * Holds the strokes dropped from the front of the undo history, so they stay on the picture.
     */
    private Bitmap baseBitmap;

    /**
     * Set in pushHistory together with baseBitmap and used only to bake in strokes dropped from
     * the history.
     */
    private Canvas baseCanvas;

    /**
     * Width given to penPaint while in ERASER mode. The shader paint keeps its own width.
     */
    private int eraserSize;

    private Mode mode;

    private Paint penPaint;
    private Paint shaderPaint;

    /**
     * Pen width restored when switching back to DRAW. It also sets the shader paint's starting
     * width of 27.
     */
    private int defaultPenSize;

    /**
     * Remembered even in eraser mode but applied to penPaint only in DRAW mode.
     */
    private int penAlpha = 0xFF;

    /** path array stroke history */
    private List<Stroke> undoStack;
    /**
     * Filled by undo. It is emptied by each new stroke and by clear, so a new stroke removes any
     * chance to redo.
     */
    private List<Stroke> redoStack;

    private Xfermode srcXfermode;
    private Xfermode clearXfermode;

    /**
     * True once a stroke is recorded or redone. False after clear, or after undoing the last
     * stroke while no base bitmap exists.
     */
    private boolean dirty;

    private PaletteCallback callback;

    public PaletteView(Context context) {
        super(context);
        mode = Mode.DRAW;
        initPaints();
    }

    public PaletteView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mode = Mode.DRAW;
        initPaints();
    }

    public PaletteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mode = Mode.DRAW;
        initPaints();
    }

    private void initPaints() {
        setDrawingCacheEnabled(true);
        penPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        penPaint.setStyle(Paint.Style.STROKE);
        penPaint.setFilterBitmap(true);
        penPaint.setStrokeJoin(Paint.Join.ROUND);
        penPaint.setStrokeCap(Paint.Cap.ROUND);
        // The 27 is then overridden for penPaint by the width of 6 below, so the pen starts at 6
        // while shaderPaint, set later, gets 27.
        eraserSize = defaultPenSize = 27;
        penPaint.setStrokeWidth(defaultPenSize);
        penPaint.setColor(Color.BLACK);

        // SRC replaces the destination pixel, alpha included. CLEAR wipes it to transparent.
        // Swapping the paints between the two turns the pen into an eraser.
        srcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        penPaint.setXfermode(srcXfermode);

        penPaint.setStrokeWidth(6);

        penPaint.setMaskFilter(new BlurMaskFilter(3, BlurMaskFilter.Blur.NORMAL));
        // Copied after the pen is set up, so the shader paint inherits its style, round joins and
        // caps, and SRC transfer mode. It then gets its own width, blur and a tiled texture from
        // the default_pk drawable.
        shaderPaint = new Paint(penPaint);
        shaderPaint.setStrokeWidth(defaultPenSize);
        shaderPaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
        shaderPaint.setShader(new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.default_pk), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        shaderPaint.setFilterBitmap(true);
    }

    private void createBuffer() {
        // Called from the first move event, when the view has been laid out and has a width and
        // height.
        bufferBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(bufferBitmap);
    }

    public void clear() {
        // Does nothing until the buffer exists. After that it drops both histories and the base
        // bitmap, so the next overflow allocates a new base.
        if (bufferBitmap != null) {
            if (undoStack != null) {
                undoStack.clear();
            }
            if (redoStack != null) {
                redoStack.clear();
            }
            dirty = false;
            baseBitmap = null;
            bufferBitmap.eraseColor(Color.TRANSPARENT);
            invalidate();
            if (callback != null) {
                callback.onCanvasChanged();
            }
        }
    }

    public boolean canUndo() {
        return undoStack != null && undoStack.size() > 0;
    }

    public boolean canRedo() {
        return redoStack != null && redoStack.size() > 0;
    }

    public int getPenColor() {
        return penPaint.getColor();
    }

    public Bitmap getBufferBitmap() {
        return bufferBitmap;
    }

    public int getEraserSize() {
        return eraserSize;
    }

    public Mode getMode() {
        return mode;
    }

    public int getPenAlpha() {
        return penAlpha;
    }

    public int getPenSize() {
        return defaultPenSize;
    }

    public Bitmap captureBitmap() {
        // The drawing cache was enabled in initPaints. It is copied, then destroyed, so the next
        // capture rebuilds it from the current drawing.
        Bitmap bmp = Bitmap.createBitmap(getDrawingCache());
        destroyDrawingCache();
        return bmp;
    }

    public void redo() {
        int stackSize = redoStack == null ? 0 : redoStack.size();
        if (stackSize > 0) {
            // Takes the most recently undone stroke back onto the undo list. undoStack already
            // exists here because only undo fills the redo list.
            Stroke stroke = redoStack.remove(stackSize - 1);
            undoStack.add(stroke);
            dirty = true;
            redrawBuffer();
            if (callback != null) {
                callback.onCanvasChanged();
            }
        }
    }

    public void undo() {
        int stackSize = undoStack == null ? 0 : undoStack.size();
        if (stackSize > 0) {
            // The newest stroke moves to the redo list, and the buffer is rebuilt from the base
            // and the strokes that remain.
            Stroke stroke = undoStack.remove(stackSize - 1);
            if (redoStack == null) {
                redoStack = new ArrayList<>(MAX_HISTORY);
            }

            // Undoing the only stroke, with no dropped strokes kept, leaves an empty canvas, so
            // the eraser stops working until something is drawn.
            if (stackSize == 1 && baseBitmap == null) {
                dirty = false;
            }
            redoStack.add(stroke);
            redrawBuffer();
            if (callback != null) {
                callback.onCanvasChanged();
            }
        }
    }

    private void redrawBuffer() {
        // Before the first stroke or after the buffer is recycled, there is nothing to rebuild.
        if (undoStack == null || bufferBitmap == null || bufferBitmap.isRecycled()) {
            return;
        }
        // Erases everything, restores the dropped strokes and replays every kept stroke, oldest
        // first. The work grows with history, which is capped at MAX_HISTORY.
        bufferBitmap.eraseColor(Color.TRANSPARENT);
        if (baseBitmap != null) {
            bufferCanvas.drawBitmap(baseBitmap, 0, 0, null);
        }
        for (Stroke path : undoStack) {
            path.draw(bufferCanvas);
        }
        invalidate();
    }

    /**
     * Example: with 20 strokes kept, ending a 21st removes the oldest, draws it into baseBitmap
     * and then appends the new one, so the list stays at 20 and the picture is unchanged.
     */
    private void pushHistory() {
        if (undoStack == null) {
            undoStack = new ArrayList<>(MAX_HISTORY);
        } else if (undoStack.size() == MAX_HISTORY) {
            Stroke oldest = undoStack.remove(0);
            // The base bitmap is allocated once, at the buffer's size, the first time the history
            // overflows.
            if (baseBitmap == null && bufferBitmap != null) {
                baseBitmap = Bitmap.createBitmap(bufferBitmap.getWidth(), bufferBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                baseCanvas = new Canvas(baseBitmap);
            }
            if (baseBitmap != null) {
                oldest.draw(baseCanvas);
            }
        }
        // Any new stroke discards the redo list.
        if (redoStack != null) {
            redoStack.clear();
        }

        final PathStroke stroke = new PathStroke();
        // The path is copied because strokePath is reset right after this on finger up, and the
        // paints are copied so the stroke keeps its look.
        stroke.path = new Path(strokePath);
        stroke.penPaint = new Paint(penPaint);
        stroke.shaderPaint = new Paint(shaderPaint);
        undoStack.add(stroke);
        dirty = true;
        if (callback != null) {
            callback.onCanvasChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bufferBitmap != null) {
            canvas.drawBitmap(bufferBitmap, 0, 0, null);
        }
    }

    /**
     * Stamp for pen style 5: two 12-wide bars, one from y 3 to 7 and one from -7 to -3, on either
     * side of the stroke line with a gap of 6 between them.
     */
    private Path createNarrowDashPath() {
        Path p = new Path();
        p.moveTo(-6, 7);
        p.lineTo(+6, 7);
        p.lineTo(+6, 3);
        p.lineTo(-6, 3);
        p.close();
        p.moveTo(-6, -7);
        p.lineTo(+6, -7);
        p.lineTo(+6, -3);
        p.lineTo(-6, -3);
        return p;
    }

    /**
     * Stamp for pen style 6: the same shape as the narrow one, but each bar reaches out to 10
     * instead of 7.
     */
    private Path createWideDashPath() {
        Path p = new Path();
        p.moveTo(-6, 10);
        p.lineTo(+6, 10);
        p.lineTo(+6, 3);
        p.lineTo(-6, 3);
        p.close();
        p.moveTo(-6, -10);
        p.lineTo(+6, -10);
        p.lineTo(+6, -3);
        p.lineTo(-6, -3);
        return p;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        float eventX = event.getX();
        float eventY = event.getY();
        // ACTION_MASK strips the pointer index, so extra-finger events fall through to the default
        // case.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if(callback!=null) {
                    callback.onStrokeStart();
                }
                lastX = eventX;
                lastY = eventY;

                if (strokePath == null) {
                    strokePath = new Path();
                }
                strokePath.moveTo(eventX, eventY);
                break;
            // Each move adds a quadratic curve with the previous point as control and the midpoint
            // as end; for example, last (0,0) and current (10,20) give the control (0,0) and the
            // end (5,10).
            case MotionEvent.ACTION_MOVE:
                // cal quad control move
                strokePath.quadTo(lastX, lastY, (eventX + lastX) / 2, (eventY + lastY) / 2);

                if (bufferBitmap == null) {
                    createBuffer();
                }

                // the eraser only draws once something has been painted
                if (mode == Mode.ERASER && !dirty) {
                    return true;
                }
                // The textured paint goes first so the pen line lies on top, the same order
                // PathStroke uses when it replays the stroke.
                bufferCanvas.drawPath(strokePath, shaderPaint);
                bufferCanvas.drawPath(strokePath, penPaint);
                invalidate();

                lastX = eventX;
                lastY = eventY;
                break;
            case MotionEvent.ACTION_UP:
                // An eraser stroke on a blank canvas was never drawn, so it is not recorded
                // either.
                if (mode == Mode.DRAW || dirty) {
                    pushHistory();
                }
                // The same path object is reused, and reset() makes the next finger down start a
                // fresh path.
                strokePath.reset();
                break;
            default:
                break;
        }
        return true;
    }

    public void setCallback(PaletteCallback callback) {
        this.callback = callback;
    }

    public void setEraserSize(int size) {
        eraserSize = size;
    }

    public void setMode(Mode aMode) {
        if (aMode == mode) {
            return;
        }
        // shaderPaint takes the same xfermode and keeps its width, blur and texture in both modes.
        mode = aMode;
        if (mode == Mode.DRAW) {
            penPaint.setXfermode(srcXfermode);
            shaderPaint.setXfermode(srcXfermode);
            penPaint.setStrokeWidth(defaultPenSize);
        } else {
            penPaint.setXfermode(clearXfermode);
            shaderPaint.setXfermode(clearXfermode);
            // Only the pen width changes for the eraser. The shader paint keeps its current width.
            penPaint.setStrokeWidth(eraserSize);
        }
    }

    // setting the shader
    public void setPaintShader(Bitmap bitmap) {
        // Affects the stroke in progress and later ones. Recorded strokes keep the paint copies
        // taken when they ended.
        shaderPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    public void setPenAlpha(int alpha) {
        penAlpha = alpha;
        if (mode == Mode.DRAW) {
            // In eraser mode the alpha is only stored here.
            penPaint.setAlpha(alpha);
        }
    }

    public void setPenColor(int color) {
        // Applies to the stroke in progress and later ones, in either mode.
        penPaint.setColor(color);
    }

    public void setPenRawSize(int size) {
        defaultPenSize = size;
        if (mode == Mode.DRAW) {
            // In eraser mode the size is only stored and is applied on the next switch to DRAW.
            penPaint.setStrokeWidth(size);
        }
    }

    public void setPenStyle(int styleSerial) {
        // pen styles 1, 2 and 3 draw plain strokes, 5 and 6 stamp a dash path along the stroke;
        // sizes are scaled to the screen width
        int widthScreen = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        float f = 0f;
        float f2 = 0f;
        float f3 = 0f;
        float f4 = 0f;
        switch (styleSerial) {
            case 1:
                // Example at a width of 1080: 43200/1600 gives 27 and 9720/1600 gives 6 in integer
                // division, and the other two values come out as 1 and 3. Any style number not
                // listed leaves both widths at 0 and the path effect unchanged.
                f2 = (40 * widthScreen) / 1600;
                f3 = (9 * widthScreen) / 1600;
                f4 = (2 * widthScreen) / 1600;
                f = (5 * widthScreen) / 1600;
                penPaint.setPathEffect(null);
                break;
            case 2:
                f2 = (widthScreen * 50) / 1600;
                f3 = (11.5f * widthScreen) / 1600.0f;
                f4 = (3.0f * widthScreen) / 1600.0f;
                f = (6.5f * widthScreen) / 1600.0f;
                penPaint.setPathEffect(null);
                break;
            case 3:
                f2 = (widthScreen * 80) / 1600;
                f3 = (widthScreen * 18) / 1600;
                f4 = (widthScreen * 4) / 1600;
                f = (widthScreen * 10) / 1600;
                penPaint.setPathEffect(null);
                break;
            case 5:
                f2 = (widthScreen * 70) / 1600;
                f3 = (13.5f * widthScreen) / 1600.0f;
                f4 = (4.5f * widthScreen) / 1600.0f;
                f = (widthScreen * 3.8f) / 1600.0f;
                penPaint.setPathEffect(new PathDashPathEffect(createNarrowDashPath(), 12, 3, PathDashPathEffect.Style.MORPH));
                break;
            case 6:
                f2 = (widthScreen * 90) / 1600;
                f3 = (13.5f * widthScreen) / 1600.0f;
                f4 = (4.5f * widthScreen) / 1600.0f;
                f = (widthScreen * 4.8f) / 1600.0f;
                penPaint.setPathEffect(new PathDashPathEffect(createWideDashPath(), 12, 3, PathDashPathEffect.Style.MORPH));
                break;
        }
        // The blur radii are kept at 1 or more; for example, at a width of 480, style 1 gives
        // 960/1600 = 0, which becomes 1.
        if (f4 < 1) {
            f4 = 1;
        }
        if (f < 1) {
            f = 1;
        }
        AppLogger.log("style=" + styleSerial + " f4=" + f2 + " f=" + f3 + " f2=" + f4 + " f5=" + f);
        // The textured paint is always the wider of the two, so it shows as a halo around the pen
        // line.
        shaderPaint.setStrokeWidth(f2);
        penPaint.setStrokeWidth(f3);
        shaderPaint.setMaskFilter(new BlurMaskFilter(f4, BlurMaskFilter.Blur.NORMAL));
        penPaint.setMaskFilter(new BlurMaskFilter(f, BlurMaskFilter.Blur.NORMAL));
    }


    /**
     * Replays a recorded stroke with its own paint copies, in the same order the live stroke used.
     */
    private static class PathStroke extends Stroke {
        Path path;

        @Override
        void draw(Canvas c) {
            c.drawPath(path, shaderPaint);
            c.drawPath(path, penPaint);
        }
    }
}
