/*
 * Strokes with a sweep gradient around a random centre. seedRandom fills every palette slot but
 * the last from colorPicker, using red when there is none, and picks a centre with x below 400 and
 * y below 800 before building the gradient. jitter, called from prepare, also varies the width and
 * installs the shader. getParams packs spacing, colour, centre and the six palette entries into
 * paramCount floats, and setParams reads them back in the same order.
 */
package com.jallalin.studio.brush;

import android.graphics.Paint;
import android.graphics.SweepGradient;

import java.util.Random;

public class SweepBrush extends RainbowBrush { // colors sweep around a randomly placed center

    protected int pickColor(Random random)
    {
        if (colorPicker != null)
            return colorPicker.randomColor();
        else return 0xffff0000;
    }

    @Override
    protected void seedRandom(Random random) {
        for (int i = 0; i < colors.length - 1; i++)
        {
            colors[i] = pickColor(random);
        }
        colors[colors.length-1] = colors[0]; // close the loop
        // make a new sweep gradient
        // Vary point where colors start radiating x,y
        centerX = this.random.nextInt(400);
        centerY = this.random.nextInt(800);
        shader = new SweepGradient(centerX, centerY, colors, null);
    }

    public void prepare() {
        jitter(paint, random);
    }

    public void redraw() {
        spacing = randomWidth(spacing, random);
        paint.setStrokeWidth(spacing);
    }

    public void applyState() {
        shader = new SweepGradient(centerX, centerY, colors, null);
        super.refresh();
    }

    public float[] getParams() {
        // spacing, color, gradient center, then the palette
        float[] params = new float[paramCount];
        params[0] = spacing;
        params[1] = color;
        params[2] = centerX;
        params[3] = centerY;
        // The palette starts at index 4, so its six colours fill indices 4 to 9 of the ten slots.
        for (int i = 0; i < colors.length; i++)
            params[4 + i] = colors[i];
        return params;
    }

    public void setParams(float[] params) {
        spacing = params[0];
        color = (int) params[1];
        centerX = (int) params[2];
        centerY = (int) params[3];
        for (int i = 0; i < colors.length; i++)
            colors[i] = (int) params[4 + i];
        refresh();
    }

    public void refresh() {
        shader = new SweepGradient(centerX, centerY, colors, null);
        super.refresh();
    }

    public void jitter(Paint paint, Random random) {
        spacing = randomWidth(spacing, random);
        seedRandom(this.random);
        paint.setStrokeWidth(spacing);
        // The shader is installed only once one has been built.
        if (shader != null)
            paint.setShader(shader);
    }

    public SweepBrush() {
        size = 0x28;
        // Ten slots: four fixed values followed by six palette entries.
        paramCount = 4 + colorCount;
    }

    private int centerX;
    private int centerY;

    private final int colorCount = 6;
    private int[] colors = new int[colorCount]; // the palette
}
