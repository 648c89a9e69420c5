/*
 * Paints a forest backdrop: a pale two-colour sky, two hills, then three trees of different sizes,
 * two near the left edge and one near the right, whose canopies sway with elapsed time.
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class ForestStage extends BaseStage {
    public static final String NAME = "forest";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void drawBackground(Canvas canvas, StageFrame frame) {
        float width = frame.getWidth();
        float height = frame.getHeight();
        float elapsed = elapsedSeconds(frame);

        drawGradientRect(canvas, 0f, 0f, width, height, 0xFFF3FBF5, 0xFFE9F6D8);
        drawHill(canvas, width, height, 0.76f, 0xFFD7EDC1);
        drawHill(canvas, width, height, 0.86f, 0xFFB9D99D);
        drawTree(canvas, frame, width * 0.04f, height * 0.78f, scaled(frame, 50f), elapsed, 0f);
        // Phases of 0, 1.5 and 2.7 keep the three trees from swaying together.
        drawTree(canvas, frame, width * 0.94f, height * 0.80f, scaled(frame, 58f), elapsed, 1.5f);
        drawTree(canvas, frame, width * 0.15f, height * 0.82f, scaled(frame, 37f), elapsed, 2.7f);
    }

    private void drawTree(Canvas canvas, StageFrame frame, float x, float groundY, float size, float elapsed, float phase) {
        float trunkHeight = size * 0.55f;
        // Only the canopy circles use sway, so the trunk stays still while the top moves by the
        // sine times 1.8 scaled units.
        float sway = sine(elapsed * 0.72f + phase) * scaled(frame, 1.8f);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFB98B62);
        float trunkWidth = scaled(frame, 9f);
        float halfTrunk = 0.5f * trunkWidth;
        float trunkCorner = trunkWidth * 0.4f;
        canvas.drawRoundRect(x - halfTrunk, groundY - trunkHeight, x + halfTrunk, groundY,
                trunkCorner, trunkCorner, fillPaint);
        fillPaint.setColor(0xFF8BC97B);
        // With size 50, the main canopy centre is 33 above the ground with radius 14, so its lower
        // edge at 19 overlaps the trunk top at 27.5 and hides it.
        canvas.drawCircle(x + sway, groundY - size * 0.66f, size * 0.28f, fillPaint);
        fillPaint.setColor(0xFF73B868);
        // Two smaller, darker circles sit left and right of centre and slightly lower, and are
        // drawn over the main one.
        canvas.drawCircle(x - size * 0.15f + sway, groundY - size * 0.66f + size * 0.07f, size * 0.21f, fillPaint);
        canvas.drawCircle(x + size * 0.16f + sway, groundY - size * 0.66f + size * 0.09f, size * 0.22f, fillPaint);
    }
}
