/*
 * Round-capped stroke brush whose single parameter is its stroke width, held in spacing. prepare
 * saves state, may pick a random colour, and calls applyState to push the width and colour into
 * the paint. When jitterEnabled is set, redraw and jitter shift the width by a small random step
 * and reapply it.
 */
package com.jallalin.studio.brush;

import android.graphics.Paint;

import java.util.Random;

public class LineBrush extends BaseBrush {

    public float[] getParams() {
        return new float[]{spacing};
    }

    private Random jitterRandom = new Random();
    private String tag = "LineBrush";

    public LineBrush() {
        super();

        // A starting hue offset from 0 to 255, chosen once for each instance.
        hueOffset = jitterRandom.nextInt(256);

        width = 25.0f;
        scale = 1.0f;
        spacing = 5f;
        jitterAmount = 1.5f;
        looped = true;
        repeatSegments = true;
        size = 0x51;
        setMode(0x6);

        randomized = false;
        useRandomColor = true;
        paramCount = 1;
    }

    public void refresh() {
        applyState();
    }

    private float randomWidth(float width, Random random) {
        // lets the chosen width change a little randomly
        return clampWidth(width + 0.6f * (random.nextInt(5) - 2));
    }

    public void redraw() {
        jitter(paint, jitterRandom);
    }


    public void jitter(Paint paint, Random random) {
        if (jitterEnabled) {
            spacing = randomWidth(spacing, random);
            applyState();
        }
    }


    public void prepare() {
        saveState();
        if (useRandomColor)
        {
            if (colorPicker != null) {
                color = colorPicker.randomColor();
            }
        }
        applyState();
    }

    public void applyState() {
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(spacing);
        paint.setColor(color);
    }

    public void setParams(float[] params) {
        // Expects at least one element, which becomes the stroke width when refresh runs.
        spacing = params[0];
        refresh();
    }
}
