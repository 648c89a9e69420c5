/*
 * Paints a garden stage in two layers: drawBackground lays a two-colour vertical gradient, a
 * translucent sun disc, two clouds that move with elapsed time and two hill bands, and
 * drawForeground adds three flowers whose stems and heads sway with time. Both layers read width,
 * height and elapsed time from the StageFrame on every call and keep no state of their own. They
 * reuse the fillPaint inherited from BaseStage, so each step sets its style and colour before
 * drawing. Positions are fractions of the frame size, while lengths pass through scaled(frame,
 * ...).
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Sunny flower garden stage.
 */
public final class GardenScene extends BaseStage {
    /** Stage name. */
    public static final String SCENE_NAME = "garden";

    /**
     * Flower base positions as fractions of the width; petal colour is picked by index 0, 1 or any
     * other, so entries past the third would all get the last colour.
     */
    private static final float[] FLOWER_X_FRACTIONS = {0.09F, 0.18F, 0.86F};

    /** {@inheritDoc} */
    @Override
    public String getName() {
        return SCENE_NAME;
    }

    /** {@inheritDoc} */
    @Override
    public void drawBackground(Canvas canvas, StageFrame frame) {
        float width = frame.getWidth();
        float height = frame.getHeight();
        float time = elapsedSeconds(frame);

        drawGradientRect(canvas, 0F, 0F, width, height, 0xFFF7FDFF, 0xFFFFF6DE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0x55FFD76A);
        canvas.drawCircle(width * 0.84F, height * 0.14F, scaled(frame, 31F), fillPaint);

        // Each cloud offset is wrapped by positiveMod against a span one scaled 150 wider than the
        // frame and then shifted left by a scaled 65, so a cloud can sit partly off an edge before
        // coming round again; the second cloud advances 2.6 scaled units per second against 4.0
        // for the first.
        float cloudTravel = width + scaled(frame, 150F);
        float cloudOneX = positiveMod(width * 0.08F + time * scaled(frame, 4.0F), cloudTravel) - scaled(frame, 65F);
        float cloudTwoX = positiveMod(width * 0.62F + time * scaled(frame, 2.6F), cloudTravel) - scaled(frame, 65F);
        drawCloud(canvas, cloudOneX, height * 0.16F, frame.getScale() * 0.78F, 0xBFFFFFFF);
        drawCloud(canvas, cloudTwoX, height * 0.27F, frame.getScale() * 0.55F, 0x99FFFFFF);

        drawHill(canvas, width, height, 0.79F, 0xFFDDF3BF);
        drawHill(canvas, width, height, 0.86F, 0xFFBFE498);
    }

    /** {@inheritDoc} */
    @Override
    public void drawForeground(Canvas canvas, StageFrame frame) {
        float width = frame.getWidth();
        float height = frame.getHeight();
        float time = elapsedSeconds(frame);
        float groundY = height - scaled(frame, 2F);

        for (int i = 0; i < FLOWER_X_FRACTIONS.length; i++) {
            float x = width * FLOWER_X_FRACTIONS[i];
            // Adding i * 1.4 to the phase keeps the three flowers out of step; the same sway value
            // bends the stem in drawCurve and shifts the head.
            float waveValue = sine(time * 1.1F + i * 1.4F);
            float sway = waveValue * scaled(frame, 2.2F);
            float stemHeight = scaled(frame, 24F + i * 3F);
            drawCurve(canvas, x, groundY, stemHeight, sway, 0xFF67A84B, scaled(frame, 2.2F));

            float centerY = groundY - stemHeight;
            int petalColor = i == 0 ? 0xFFFF8FB8 : i == 1 ? 0xFFFFC857 : 0xFF9B8AFB;
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(petalColor);
            float petalRadius = scaled(frame, 4.2F);
            for (int petal = 0; petal < 5; petal++) {
                // Five petals at 2π/5-radian (72-degree) steps around the head centre, each a
                // circle of 0.64 of the ring radius, so neighbouring petals overlap.
                float angle = petal * 3.1415927F * 2F / 5F;
                canvas.drawCircle(
                        x + sway + cosine(angle) * petalRadius,
                        centerY + sine(angle) * petalRadius,
                        petalRadius * 0.64F,
                        fillPaint);
            }
            fillPaint.setColor(0xFFFFE375);
            canvas.drawCircle(x + sway, centerY, petalRadius * 0.55F, fillPaint);
        }
    }
}
