/*
 * Builds a 30-entry palette of fully saturated hues and hands colors out either in order or by
 * banded random picks. The constructor calls buildSwatches to fill the palette. Value is 1.0 for
 * BRIGHT_COLOR and 0.92 otherwise. nextSequential and nextRandom share the index field, so mixing
 * them changes where the sequence continues. The random generator is seeded from the clock, so
 * random picks differ between runs.
 */
package com.norlarix.color;

import android.graphics.Color;

import java.util.Random;

public class RandomColorPicker {
    private String logTag = "RandomColorPicker";

    Random random;
    int index = 0;
    int step;
    int cycleLength = 6;
    int swatchCount = 30;
    private int hueBands = 5;
    private PaletteStyle style;

    public RandomColorPicker(int seed, PaletteStyle style) {
        this.style = style;
        random = new Random();
        random.setSeed(System.currentTimeMillis());
        step = 0;
        index = 0;
        buildSwatches();
    }

    private void logDebug(String tag, String s) {
    }

    //convert the hsv color to int color
    float[] hsv = new float[3];

    public int toColor(HsvSwatch s) {
        hsv[0] = s.hue;
        hsv[1] = s.saturation;
        hsv[2] = s.value;
        // HSVToColor without an alpha argument returns an opaque color.
        return Color.HSVToColor(hsv);
    }

    public void buildSwatches() {
        HsvSwatch a[] = new HsvSwatch[swatchCount];
        int index = 0;
        // Together the three loops give hues 0, 12, ..., 348 in steps of 12. Five are below 60,
        // twenty run from 60 to 288, and five run from 300 to 348, filling all hueBands*6 = 30
        // slots.
        for (int i = 0; i < hueBands; ++i) {
            HsvSwatch s = new HsvSwatch(this);
            s.saturation = 1.0f;
            s.value = style==PaletteStyle.BRIGHT_COLOR ? 1.0f : 0.92f;
            s.hue = 60f * i / hueBands;
            a[index] = s;
            index++;
        }
        for (int i = 0, n = hueBands * 4; i < n; ++i) {
            HsvSwatch s = new HsvSwatch(this);
            s.saturation = 1.0f;
            s.value = style==PaletteStyle.BRIGHT_COLOR ? 1.0f : 0.92f;
            s.hue = 60f + 240f * i / n;
            a[index] = s;
            index++;
        }

        for (int i = 0, toIndex = hueBands * 6; index < toIndex; ++i) {
            HsvSwatch s = new HsvSwatch(this);
            s.saturation = 1.0f;
            s.value = style==PaletteStyle.BRIGHT_COLOR ? 1.0f : 0.92f;
            s.hue = 300f + 60f * i / hueBands;
            a[index] = s;
            index++;
        }
        this.swatches = a;
    }

    private HsvSwatch[] swatches;

    public int nextSequential() {
        // Increments before reading, so the first call returns swatch 1, and swatch 0 follows
        // swatch 29.
        index++;
        if (index >= swatchCount) {
            index = 0;
        }
        return toColor(swatches[index]);
    }

    public int nextRandom() {
        // step selects a band of five consecutive swatches and cycles from 0 to 6. Example: step 2
        // picks from 10 to 14; at step 6 the base is 30, so the clamp gives swatch 29.
        index = step * hueBands + random.nextInt(hueBands);
        index = Math.min(swatchCount - 1, index);
        logDebug(logTag, "index " + index);
        step++;
        if (step > cycleLength) {
            step = 0;
        }


        return toColor(swatches[index]);
    }

    public PaletteStyle getStyle() {
        return style;
    }
}
