package com.galnovex.studio.brush;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;

/**
 * Base of the sketchy brushes (types 256-272), and itself the plain line brush 256. Each point
 * clears the dirty area, runs the drawing hooks (drawCircle, drawEmpty, drawSketchLines, drawFur,
 * drawRadial) with the anchor still at the previous point, then moves the anchor. Fur and web
 * brushes read the earlier strokes through the strokes list.
 */
public class BaseBrush extends Brush {

    protected PointF anchor = new PointF();
    protected PointF center = new PointF();
    protected PointF point = new PointF();
    protected Path circlePath = new Path();
    protected Path strokePath = new Path();
    protected Path linePath = new Path();

    public BaseBrush() {
        setMode(1);
    }

    protected void setMode(int mode) {
        type = 256;
        setFlags(mode);
        spacingY = 4;
        spacingX = 1;
        size = 1;
        color = Color.BLACK;
        isFirst = false;
        state = 2;
        startTime = System.currentTimeMillis();
    }

    protected void init(int flags) {
        setMode(flags);
    }

    protected void configure(int flags) {
        setMode(flags);
    }

    protected void setType(int type) {
        setMode(type);
    }

    protected void setAngle(int sym) {
        setMode(sym);
    }

    @Override
    public float[] getValues() {
        return null;
    }

    @Override
    public void setValues(float[] values) {
    }

    @Override
    public void onInit() {
        paint.setAntiAlias(antiAlias);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setAlpha(alpha);
        paint.setStrokeWidth(size);
    }

    @Override
    public void beginStroke(float x, float y) {
        super.beginStroke(x, y);
        start(x, y);
    }

    /** The stroke starts here: anchor and centre both take the first point. */
    public void start(float x, float y) {
        anchor.set(x, y);
        center.set(x, y);
    }

    @Override
    public void moveTo(float x, float y) {
        anchor.set(x, y);
    }

    @Override
    public Rect drawTo(Canvas canvas, float x, float y) {
        return draw(canvas, x, y);
    }

    @Override
    public Rect drawPoint(Canvas canvas, float x, float y) {
        return draw(canvas, x, y);
    }

    public Rect draw(Canvas canvas, float x, float y) {
        return strokeAt(canvas, x, y);
    }

    public Rect strokeAt(Canvas canvas, float x, float y) {
        clearBounds(canvas, x, y);
        drawStroke(canvas, x, y);
        anchor.set(x, y);
        return dirty;
    }

    protected void clearBounds(Canvas canvas, float x, float y) {
        dirty.setEmpty();
    }

    protected void drawStroke(Canvas canvas, float x, float y) {
        drawCircle(canvas, x, y);
        drawEmpty(canvas, x, y);
        drawSketchLines(canvas, x, y);
        drawFur(canvas, x, y);
        drawRadial(canvas, x, y);
    }

    /** The plain line from the anchor to (x, y); brushes that draw only shapes turn it off. */
    protected void drawEmpty(Canvas canvas, float x, float y) {
        linePath.reset();
        linePath.moveTo(anchor.x, anchor.y);
        linePath.lineTo(x, y);
        canvas.drawPath(linePath, paint);
        unionDirtyRect(linePath);
    }

    protected void drawSketchLines(Canvas canvas, float x, float y) {
    }

    protected void drawFur(Canvas canvas, float x, float y) {
    }

    protected void drawRadial(Canvas canvas, float x, float y) {
    }

    protected void drawCircle(Canvas canvas, float x, float y) {
    }

    /** Distance from the centre to (x, y). */
    protected float distance(float x, float y) {
        float dx = x - center.x;
        float dy = y - center.y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
