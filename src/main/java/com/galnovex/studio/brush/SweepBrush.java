package com.galnovex.studio.brush;

import android.graphics.SweepGradient;

import java.util.Random;

public class SweepBrush extends RainbowBrush {

    final private int colorCount = 6;
    private int colors[] = new int[colorCount];
    private int centerX, centerY;//center of the sweep;

    public SweepBrush() {
        spacingY = 20.0f;
        spacingX = 8.0f;
        type = 40;
        state = 10;
    }


    @Override
    public void onPrepare() {
        prepare();
        randomizePaint(paint, random);
    }


    @Override
    public void onBegin(){
        // Each stroke start changes the width again but keeps the current gradient.
        size = jitter(size, random);
        paint.setStrokeWidth(size);
    }
    @Override
    public void onInit() {
        shader = new SweepGradient(centerX, centerY, colors, null);
        super.refreshPaint();
    }

    @Override
    public float[] getValues() {
        // The state layout is size, color, centerX, centerY, then the six colors: 4+6 = 10
        // entries, which is the state set in the constructor.
        float[] values = new float[state];
        values[0] = size;
        values[1] = color;
        values[2] = centerX;
        values[3] = centerY;
        for (int i = 0; i < colors.length; i++) {
            values[i + 4] = colors[i];
        }
        return values;
    }

    /**
     * Picks a gradient color from the color source, red when there is none.
     */
    @Override
    protected int pickColor(Random random) {
        return colorSource!=null? colorSource.nextBandColor() : 0xffff0000;
    }

    /**
     * In addition to randomly modifying size, also randomly modifies gradient colors.
     */
    @Override
    public void randomizePaint(android.graphics.Paint paint, Random random) {
        size = jitter(size, random);
        // onJitter is given this.random, not the random argument, so colors and center follow the
        // brush's own sequence.
        onJitter(this.random);
        paint.setStrokeWidth(size);
        if (shader != null) paint.setShader(shader);
    }

    @Override
    protected void onJitter(Random random) {
        // Only the first five colors are picked. The last one repeats the first, so the sweep has
        // no seam where it wraps round.
        for (int i = 0; i < colors.length - 1; i++) {
            colors[i] = pickColor(random);
        }
        colors[colors.length - 1] = colors[0];// gradient cycles around

        centerX = this.random.nextInt(400);// random position to force change
        centerY = this.random.nextInt(800);// random position to force change

        // rebuild the shader
        shader = new SweepGradient(centerX, centerY, colors, null);
    }

    @Override
    public void refreshPaint() {
        shader = new SweepGradient(centerX, centerY, colors, null);
        super.refreshPaint();
    }

    /**
     * Expects the layout written by getValues, with at least ten entries.
     */
    @Override
    public void setValues(float[] values) {
        size = values[0];
        this.color = (int) values[1];
        this.centerX = (int) values[2];
        this.centerY = (int) values[3];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = (int) values[i + 4];
        }
        refreshPaint();
    }

}
