/*
 * A freehand drawing surface that keeps finished strokes in an off-screen bitmap and draws the
 * stroke in progress on top of it. Callers feed touch points through touchStart, then touchMove,
 * then endStroke, which draws the path into the bitmap. Each size change replaces the bitmap and
 * its canvas, and clearDrawing uses that same step to wipe the drawing.
 */
package com.zentalor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zentalor.math.R;

public class DrawingView extends View {
    int redColor, greenColor, blueColor;
    /**
     * A move shorter than 4 pixels on both axes is ignored, so small jitters add no curve
     * segments.
     */
    private static final float TOUCH_TOLERANCE = 4;
    public int width, height;
    Context context;

    private Bitmap bitmap;
    private Canvas canvas;
    private Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);
    private Path path = new Path();
    private Paint strokePaint;
    private float lastX, lastY;

    public DrawingView(Context context) {
        super(context);

        //拿到色值
        greenColor = ContextCompat.
                getColor(context, R.color.math_green);
        redColor = ContextCompat.
                getColor(context, R.color.math_red);
        blueColor = ContextCompat.
                getColor(context, R.color.math_blue);
        this.context = context;
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(blueColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(4);

    }

    public void clearDrawing() {
        // Calling onSizeChanged with the current size swaps in a fresh blank bitmap; with a zero
        // width or height nothing is replaced.
        onSizeChanged(width, height, width, height);
        invalidate();
    }

    /**
     * The path is closed at the last accepted point and drawn into the bitmap if one exists. It is
     * then reset, so onDraw stops drawing it as a live stroke.
     */
    public void endStroke() {
        this.path.lineTo(this.lastX, this.lastY);
        if (this.canvas != null) {
            this.canvas.drawPath(this.path, this.strokePaint);
        }
        this.path.reset();
    }

    public void touchMove(float x, float y) {
        float dx = Math.abs(x - this.lastX);
        float dy = Math.abs(y - this.lastY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // The last point is the control point and the midpoint is the end, which smooths the
            // line; from (0,0), a move to (10,0) curves to (5,0).
            this.path.quadTo(this.lastX, this.lastY, (x + this.lastX) / 2.0f, (y + this.lastY) / 2.0f);
            this.lastX = x;
            this.lastY = y;
        }
    }

    public void touchStart(float x, float y) {
        // Each stroke starts in blue, so a color set with setColor lasts only until the next
        // touchStart.
        strokePaint.setColor(blueColor);
        this.path.reset();
        this.path.moveTo(x, y);
        this.lastX = x;
        this.lastY = y;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, this.bitmapPaint);
        canvas.drawPath(this.path, this.strokePaint);
    }


    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        if (width > 0 && height > 0) {
            if (this.bitmap != null) {
                this.bitmap.recycle();
                this.bitmap = null;
            }
            this.bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
            if (this.canvas != null) {
                this.canvas = null;
            }
            this.canvas = new Canvas(this.bitmap);
        }
    }


    public void setColor(int color) {
        strokePaint.setColor(color);
    }
}
