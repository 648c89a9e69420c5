/*
 * Stroke brush that, on prepare and at each stroke begin, nudges the width by a small random step
 * and takes the next color from colorSource, falling back to red. The width stays between spacingX
 * and maxWidth, and setSize, setSpacing and setFlags each move maxWidth. onInit and refreshPaint
 * rebuild the whole paint from size, color, the alpha choice and the shader. randomizePaint sets
 * only alpha, width and color. getValues and setValues carry size and color as floats.
 */
package com.galnovex.studio.brush;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import java.util.Random;

/**
 * A stroke brush that picks a new color and a jittered width for each stroke.
 */
public class RainbowBrush extends Brush {
    private String logTag = "RainbowBrush";
    protected float maxWidth = 50;
    protected boolean useAlpha;
    protected SweepGradient shader;

    public RainbowBrush() {
        super();
        alpha = 255;
        spacingY = 30;
        spacingX = 4;
        size = 6;
        strokeScale = 2f;
        type = 39;
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size);
        usesTilt = true;
        state = 2;
        antiAlias = false;
        // spacingY is already 30 here, so setFlags sets maxWidth to 30 if the mode becomes 6.
        setFlags(6);
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onPrepare() {
        prepare();
        randomizePaint(paint, random);
    }

    @Override
    public void onBegin() {
        randomizePaint(paint, random);
    }

    @Override
    public void onInit() {
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // useAlpha is false unless set, so by default the paint is fully opaque.
        if (useAlpha) {
            paint.setAlpha(alpha);
        } else {
            paint.setAlpha(255);
        }
        paint.setStrokeWidth(size);
        paint.setColor(color);
        if (shader != null) paint.setShader(shader);
    }

    @Override
    public float[] getValues() {
        // The array has state slots, 2 here, holding size and color; setValues reads the same two
        // slots.
        float[] values = new float[state];
        values[0] = size;
        values[1] = color;
        return values;
    }

    protected float jitter(float input, Random random) {
        // The step is -2 to 2 times 0.4; width 6 with -2 becomes 5.2, which adjustSize then
        // clamps.
        int jitter = random.nextInt(5) - 2;
        float adjusted = input + (jitter * 0.4f);

        return adjustSize(adjusted);
    }

    protected int pickColor(Random random) {
        return colorSource != null ? colorSource.nextColor() : Color.RED;
    }

    public void randomizePaint(Paint paint, Random random) {
        size = jitter(size, random);
        // Only alpha 255, width and color are set here, whatever useAlpha says; the alpha choice
        // and shader are applied by onInit and refreshPaint.
        color = pickColor(this.random);
        paint.setAlpha(255);
        paint.setStrokeWidth(size);
        paint.setColor(color);
    }

    /**
     * Hook for subclasses; does nothing here.
     */
    protected void onJitter(Random random) {
    }

    public void refreshPaint() {
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (useAlpha) {
            paint.setAlpha(alpha);
        } else {
            paint.setAlpha(255);
        }
        paint.setStrokeWidth(size);
        paint.setColor(color);
        if (shader != null) paint.setShader(shader);
    }

    @Override
    public void setSize(float w) {
        maxWidth = w;
        size = adjustSize(w);
    }

    @Override
    public void setSpacing(float x, float y) {
        spacingY = y;
        spacingX = x;
        // The cap follows y, so size is clamped to [x, y]; size 6 after setSpacing(4, 5) becomes
        // 5.
        maxWidth = y;
        size = adjustSize(size);
    }

    @Override
    public void setFlags(int flag) {
        super.setFlags(flag);
        if (mode == 6) {
            maxWidth = spacingY;
        }
    }

    @Override
    public void setValues(float[] values) {
        size = values[0];
        // The color is read back from the float slot and cast to int before refreshPaint rebuilds
        // the paint.
        color = (int) values[1];
        refreshPaint();
    }

    @Override
    protected float adjustSize(float newSize) {
        return Math.max(spacingX, Math.min(maxWidth, newSize));
    }
}
