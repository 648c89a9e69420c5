/*
 * Thin pencil brush. onInit sets a round stroke at alpha 160 with width equal to size, and every
 * onBegin moves size by a small random step and applies it as the stroke width. getValues and
 * setValues save and restore size and color, and refresh reapplies them through onInit.
 */
package com.galnovex.studio.brush;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Thin pencil-like brush whose stroke width jitters randomly.
 */
public class SketchBrush extends Brush {
    private String brushName="SketchBrush";
    private Random random9=new Random();
    public SketchBrush() {
        this(1);
    }

    public SketchBrush(int flags) {
        setup(flags);
    }

    private void setup(int flags) {
        type = 64;
        setFlags(flags);
        spacingY = 7f;
        spacingX = 0.5f;
        size = 1.5f;
        color = Color.BLACK;
        isFirst=false;
        alpha=255;
        state=2;
        antiAlias=false;
    }


    @Override
    public void onPrepare() {
        prepare();
        if (usesTilt) {
            if (colorSource != null) {
                this.color = colorSource.nextBandColor();
            }
        }
        onInit();
    }


    @Override
    public void onBegin() {
        paint.setAlpha(alpha);
        jitterWidth(paint);
    }

    @Override
    public void onInit() {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Every onInit resets alpha to 160. This replaces the 255 set in setup, and setValues
        // through refresh does the same.
        alpha=160;
        paint.setColor(this.color);
        paint.setAlpha(alpha);

        paint.setStrokeWidth(size);
    }

    /**
     * The layout [size, color] must match what setValues reads back.
     */
    @Override
    public float[] getValues() {
        float c[];
        c = new float[]{size, this.color};
        return c;
    }

    @Override
    public void setValues(float[] c) {
        this.size = c[0];
        this.color = (int) c[1];
        refresh();
    }

    public void refresh() {
        onInit();
    }



    public void jitterWidth(Paint paint) {
        // The jittered size becomes the next mean, so the width drifts across calls rather than
        // varying around a fixed value.
        size = randomWidth(size);
        paint.setStrokeWidth(size);
    }

    protected float randomWidth(float mean) {
        // nextInt(5) - 2 gives -2..2, so each step is between -0.8 and 0.8; from 1.5 the result
        // lies in 0.7..2.3 before adjustSize.
        return adjustSize(mean + (random9.nextInt(5) - 2) * 0.4f);
    }
}
