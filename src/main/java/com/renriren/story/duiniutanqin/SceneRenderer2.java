/*
 * Draws a fixed scene laid out in a 420 by 265 design space, scaled to cover the whole canvas and
 * centred so any overflow is cropped evenly on both sides. Each frame paints a vertically squashed
 * background, a figure, grass, an animal tinted from the colors array, and a striped rounded bar,
 * all placed by shared static helpers. The colors array is filled through the save store at
 * construction and again on each resetPalette call.
 */
package com.renriren.story.duiniutanqin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

final class SceneRenderer2 {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Passed by reference to drawAnimal on every frame, so whatever restoreColors leaves in it is
     * what gets drawn.
     */
    private final int[] colors = new int[] {
            0xFF777A80, 0xFF777A80, 0xFFD8B5B5, 0xFFFFF0D8, 0xFFD8B5B5, 0xFF50545C, 0xFF50545C
    };
    private final DuiNiuSaveStore palette;

    SceneRenderer2(Context context) {
        palette = new DuiNiuSaveStore(context);
        resetPalette();
    }
    void draw(Canvas canvas, float width, float height, float time) {
        if (width <= 0f || height <= 0f) return;
        canvas.save();
        // Taking the larger ratio covers rather than fits: a 840 by 265 canvas gives scale 2, and
        // the y offset (265 - 530) * 0.5 = -132.5 crops equally top and bottom.
        float scale = Math.max(width / 420f, height / 265f);
        canvas.translate((width - 420f * scale) * 0.5f, (height - 265f * scale) * 0.5f);
        canvas.scale(scale, scale);
        canvas.save();
        // The 560-tall background scaled by 0.67 is about 375 units tall; shifting it up 127
        // leaves it spanning roughly -127 to 248.
        canvas.translate(0f, -127f);
        canvas.scale(1f, 0.67f);
        SceneRenderer.drawBackground(canvas, paint, 420f, 560f, 0f, time);
        canvas.restore();
        SceneRenderer.drawFigure(canvas, paint, 91f, 232f, time, 1f, 0f, true);
        SceneRenderer.drawGrassTufts(canvas, paint, 286f, 234f, 1f, time, false);
        AnimalRenderer.drawAnimal(canvas, paint, 290f, 240f, 0.78f, colors, time, 0f, 0.35f, 0f, 0f);
        SceneRenderer.fillRoundRect(canvas, paint, 55f, 235f, 190f, 251f, 9f, 0xFF976548);
        for (int step = 0; step < 5; step++) {
            SceneRenderer.applyStroke(paint, 0xFFFFE5AF, 1f);
            float y = 239f + step * 2.3f;
            canvas.drawLine(60f, y, 185f, y, paint);
        }
        canvas.restore();
    }
    void resetPalette() {
        palette.restoreColors(colors);
    }
}
