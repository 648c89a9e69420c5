/*
 * Glow brush built on NeonBrush. updatePaint derives two paints: a wide blurred glow paint in the
 * brush color, and a narrower core paint in a near-white tint of the same hue. The width takes a
 * random step on redraw, clamped to 10 at most, and drawSegment draws nothing and returns null. A
 * ring of three paths and their combined path are kept, and release drops them.
 */
package com.jallalin.studio.brush;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import java.util.Random;

public class SoftEdgeBrush extends NeonBrush{

    /**
     * The cap used by clampWidth. randomWidth steps by up to ±1.2 within it.
     */
    protected float	maxWidth = 10.0f;

    /**
     * Ring buffer of the most recent paths, where ringIndex marks the slot that combinePaths reads
     * first.
     */
    private final int bufferSize = 3;
    private Path[] pathRing = new Path[bufferSize];
    int ringIndex = 0;

    private Path	combinedPath = new Path();
    private int   lightColor;

    public SoftEdgeBrush(int brushMode) {
        type = 130;
        setMode(brushMode);
        size	    = 6.0f;
        minWidth	= 1.0f;
        width	   	= 5.0f;
        tipCount    = 2;

        // create components
        glowPaint = new Paint();
        jittered  = false;

        tapered    = false;
        paramCount = 1;
        scale = 1.5f;
    }

    public void refresh() {
        updatePaint();
    }

    private float randomWidth(float baseWidth, Random random) {
        float varied = baseWidth + 0.6f * (random.nextInt(5) - 2);
        return clampWidth(varied);
    }

    // joins the ring of recent paths, starting at ringIndex
    private void combinePaths() {
        combinedPath.reset();

        // Reads every slot once, wrapping around. With ringIndex 2 the order is 2, 0, 1. Empty
        // slots are skipped, so a partly filled ring works.
        for (int i = ringIndex; i <  ringIndex + bufferSize; i++) {
            int idx = i % bufferSize;
            Path p = pathRing[idx];
            if (p == null) continue;
            combinedPath.addPath(p);
        }
    }

    protected void computeLightColor() {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Keeps the hue but sets very low saturation and full brightness, so a red brush gets an
        // almost white core.
        hsv[1] = 0.05f;
        hsv[2] = 1.0f;
        lightColor  = Color.HSVToColor(hsv);
    }

    @Override
    protected float clampWidth(float newWidth) {
        return Math.max(minWidth, Math.min(maxWidth, newWidth));
    }

    @Override
    public Rect drawSegment(Canvas canvas, Path path) {
        return null;
    }

    @Override
    public void redraw() {
         jitter(paint, random);
    }

    public void jitter(Paint paint, Random random) {
        width = randomWidth(width, random);
        updatePaint();
    }

    @Override
    public void updatePaint() {
        //paint opaque core stroke

        computeLightColor();

        glowPaint.setAntiAlias(true);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeCap(Paint.Cap.BUTT);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setColor(color);
        // Both glow values grow with the width. At width 5 the glow is 19 px wide with a blur
        // radius of 15.
        glowWidth = 10f + 1.8f * width;
        glowPaint.setStrokeWidth(glowWidth);
        blurRadius = 10f + width;
        // A new filter is built on every update because its radius depends on the current width.
        blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        glowPaint.setMaskFilter(blurFilter);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(lightColor);
        paint.setStrokeWidth(width);

    }

    @Override
    public float[] getParams() {
        float[] params = new float[1];
        params[0] = width;
        return params;
    }

    @Override
    public void setParams(float[] params) {
        width = params[0];
        refresh();
    }

    @Override
    public void release() {
        super.release();
        for (int i = 0; i < bufferSize; i++) {
            pathRing[i] = null;
        }
        // After release the paths are null, so the brush must not draw or combine paths again.
        combinedPath = null;
        pathRing = null;
    }
}
