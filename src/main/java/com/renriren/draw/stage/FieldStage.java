/*
 * Paints a field: a two-colour sky, one drifting cloud and two hills in the background. The
 * foreground holds six swaying curves, three near each side edge, at the fractions in
 * ridgeOffsets.
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;

public final class FieldStage extends BaseStage {
    public static final String NAME = "field";

    private static final float[] ridgeOffsets = new float[]{0.05f, 0.11f, 0.18f, 0.82f, 0.89f, 0.95f};

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void drawBackground(Canvas canvas, StageFrame frame) {
        float width = frame.getWidth();
        float height = frame.getHeight();
        float elapsed = elapsedSeconds(frame);

        drawGradientRect(canvas, 0f, 0f, width, height, 0xFFF3FBFF, 0xFFFFF2CF);
        drawCloud(canvas, positiveMod(width * 0.12f + elapsed * scaled(frame, 2.8f), width + scaled(frame, 140f)) - scaled(frame, 65f),
                height * 0.18f, frame.getScale() * 0.58f, 0xBFFFFFFF);
        drawHill(canvas, width, height, 0.73f, 0xFFDDEBA5);
        drawHill(canvas, width, height, 0.83f, 0xFFC3D982);
    }

    @Override
    public void drawForeground(Canvas canvas, StageFrame frame) {
        float width = frame.getWidth();
        float height = frame.getHeight();
        float elapsed = elapsedSeconds(frame);

        for (int i = 0; i < ridgeOffsets.length; i++) {
            // i % 3 repeats the sizes 24, 31 and 38 scaled units on each side; i = 4 gives 31 at
            // 89% of width.
            float amplitude = scaled(frame, 24f + (i % 3) * 7f);
            // Each index shifts the phase by 0.75, so neighbouring curves sway out of step, scaled
            // by 3 units.
            float offset = sine(elapsed * 1.05f + i * 0.75f) * scaled(frame, 3f);
            drawCurve(canvas, width * ridgeOffsets[i], height, amplitude, offset, 0xFF7DA650, scaled(frame, 2.4f));
        }
    }
}
