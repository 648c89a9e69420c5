/*
 * Pen stroke brush whose width takes a small random step on prepare and at each stroke begin,
 * clamped between spacingX and maxSize. onInit copies size and color into a round, anti-aliased
 * stroke paint, and randomizeWidth, updatePaint and setValues all end by calling it.
 */
package com.galnovex.studio.brush;

import android.graphics.Color;
import android.graphics.Paint;
import java.util.Random;

/**
 * PenInkBrush: pen brush whose stroke width is jittered randomly on each stroke.
 */
public class PenInkBrush extends Brush
{
    private	Random random8 = new Random();
    private String brushName = "PenInkBrush";
    protected float maxSize = 50;
    public PenInkBrush() {
        super();
        flags = random8.nextInt(256);
        spacingY = 15;
        spacingX = 1;
        size = 3.5f;
        strokeScale = 1.5f;
        hasOutline = false;
        hasFill = true;
        color = Color.BLACK;
        type = 41;
        setFlags(6);
        adaptSize = false;
        usesTilt = true;
        state = 1;
    }

    private float jitter(float input, Random random8) {
        // nextInt(5) - 2 gives -2 to 2, so the width moves by at most 1.2; size 3.5 with +2
        // becomes 4.7 before clamping.
        int jitter = random8.nextInt(5) -2;
        float over = input + jitter * 0.6f;

        return adjustSize(over);
    }

    @Override
    public void onPrepare() {
        prepare();
        if (usesTilt && colorSource != null) {
            color = colorSource.nextBandColor();
        }
        randomizeWidth(paint, random8);
    }

    @Override
    public void onBegin() {
        randomizeWidth(paint, random8);
    }

    @Override
    public void onInit() {
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size);
        paint.setColor(color);
    }

    @Override
    public float[] getValues() {
        float[] values = {size};
        return values;
    }

    public void randomizeWidth(Paint paint, Random random) {
        size = jitter(size, random);
        onInit();
    }
    public void updatePaint() {
        onInit();
    }

    @Override
    public void setSize(float w) {
        // The new width also becomes the cap, so size ends up as w unless w is below spacingX.
        maxSize = w;
        size = adjustSize(w);
    }

    @Override
    public void setValues(float[] values) {
        // Reads the single slot written by getValues; the array needs at least one element.
        size = values[0];
        updatePaint();
    }

    @Override
    protected float adjustSize(float newSize) {
        // Clamps to [spacingX, maxSize]; if spacingX exceeds maxSize, spacingX wins because max is
        // applied last.
        return Math.max(spacingX, Math.min(maxSize, newSize));
    }

    @Override
    public void setColor(int c) {
        // Only the field changes; the paint picks up the color at the next onInit.
        color = c;
    }
}
