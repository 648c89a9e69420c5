/*
 * Paints round stroked lines in the brush color at the current size. With jitter on, preparePaint
 * nudges the size before each use and rebuilds the paint. Size is the only stroke parameter:
 * getStrokeParams returns it and setParams applies it again.
 */
package com.norlarix.studio.brush;

import android.graphics.Paint;

import java.util.Random;

/**
 * Paints round stroked lines whose width can be jittered.
 */
public class LineBrush extends Brush {

    private String label = "LineBrush";
    private Random random3 = new Random();

    public LineBrush() {
        // Seed in 0..255, taken from this brush's own generator.
        seed = random3.nextInt(256);
        this.positionY = 25;
        this.positionX = 1;
        this.size = 5;
        this.baseScale = 1.5f;
        this.smooth = true;
        this.continuous = true;
        this.type = 81;
        this.setFlags(6);
        this.enabled = false;
        this.randomColor = true;
        this.paramCount = 1;
    }

    private float jitter(float size, Random rnd) {
        // nextInt(5) - 2 gives -2..2, so the step is one of -1.2, -0.6, 0, 0.6 or 1.2 before
        // adjustSize.
        size = size + ((rnd.nextInt(5) - 2) * 0.6f);
        return adjustSize(size);
    }

    @Override
    public void preparePaint() {
        jitterPaint(paint, this.random3);
    }

    @Override
    public void setupPaint() {

        this.paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStyle(Paint.Style.STROKE);

        this.paint.setStrokeWidth(this.size);
        this.paint.setColor(color);
    }

    @Override
    public float[] getStrokeParams() {
        return new float[]{size};
    }

    public void jitterPaint(Paint paint, Random random) {
        if (jitterEnabled) {
            // Jitters the current size rather than a base value, so the steps add up across calls.
            size = jitter(size, random);
            setupPaint();
        }
    }

    public void applyPaint() {
        setupPaint();
    }

    @Override
    public void setParams(float[] params) {
        // Reads only the first value, matching the one-element array from getStrokeParams.
        size = params[0];
        applyPaint();
    }

    @Override
    public void updatePaint() {

        // Adjust brush parameters
        resetSize();

        // Without a color source, the current color is kept.
        if (randomColor && colorSource != null) {
            color = colorSource.nextRandom();
        }

        setupPaint();
    }

}
