/*
 * Paints strokes whose shader is a sweep gradient of six random colors around a random center.
 * updatePaint resets the size and calls applyRandomStyle, which jitters the width, picks new
 * colors and a new center, and sets the shader. setParams rebuilds the same gradient from saved
 * values.
 */
package com.norlarix.studio.brush;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;

import java.util.Random;

/**
 * Paints with a sweep gradient of random colors.
 */
public class SweepGradientBrush extends RainbowBrush {

    private int centerX;
    private int centerY;

    private final int colorCount = 6;
    private int[] colors = new int[colorCount];

    public SweepGradientBrush() {
        super();
        this.positionY = 8;
        this.positionX = 8;
        this.type = 40;
        // Layout: size, color, center x, center y, then the six colors.
        this.paramCount = 10; // 4 default + 6 colors
    }

    @Override
    public void preparePaint() {
        // Only the width is jittered here; the gradient and shader stay as they were.
        size = jitterWidth(size, random);
        paint.setStrokeWidth(size);
    }

    @Override
    public void setupPaint() {
        gradient = new SweepGradient(centerX, centerY, colors, null);
        super.applyStroke();
    }

    @Override
    public float[] getStrokeParams() {
        float[] params = new float[paramCount];
        params[0] = this.size;
        params[1] = this.color;
        params[2] = centerX;
        params[3] = centerY;
        for (int i = 0; i < colors.length; i++) {
            params[4 + i] = colors[i];
        }
        return params;
    }

    @Override
    protected int pickColor(Random random) {
        if (colorSource != null) {
            return colorSource.nextRandom();
        } else {
            // Without a color source, every slot becomes Color.RED.
            return Color.RED;
        }
    }

    @Override
    public void applyRandomStyle(Paint paint, Random random) {

        size = jitterWidth(size, random);

        // Uses the brush's own random, not the one passed in.
        onRandomize(this.random);

        paint.setStrokeWidth(size);
        if (this.gradient != null) {
            paint.setShader(this.gradient);
        }
    }

    @Override
    protected void onRandomize(Random random) {
        int i = 0;
        // Fills all but the last slot; the last copies the first, so the sweep ends on the color
        // it starts with and shows no seam where it wraps.
        while (i < colors.length - 1) {
            colors[i] = pickColor(random);
            ++i;
        }
        colors[colors.length - 1] = colors[0];
        // Center x falls in 0..399 and y in 0..799.
        centerX = this.random.nextInt(400);
        centerY = this.random.nextInt(800);
        this.gradient = new SweepGradient(centerX, centerY, colors, null);
    }

    @Override
    public void applyStroke() {
        this.gradient = new SweepGradient(centerX, centerY, colors, null);
        super.applyStroke();
    }

    @Override
    public void setParams(float[] params) {
        this.size = params[0];
        this.color = (int) params[1];
        this.centerX = (int) params[2];
        this.centerY = (int) params[3];
        int j = 0;
        while (j < colors.length) {
            colors[j] = (int) params[4 + j];
            j++;
        }
        applyStroke();
    }

    @Override
    public void updatePaint() {
        // Adjust brush parameters
        resetSize();

        applyRandomStyle(paint, random);
    }

}
