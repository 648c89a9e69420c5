/*
 * Paints a farm backdrop in this order: a two-colour sky, one drifting translucent cloud, two
 * hills, and fences at the left and right edges, so later shapes cover earlier ones.
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;

public final class FarmStage extends BaseStage {
    public static final String NAME = "farm";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void drawBackground(Canvas canvas, StageFrame frame) {
        float width = frame.getWidth();
        float height = frame.getHeight();
        float elapsed = elapsedSeconds(frame);

        drawGradientRect(canvas, 0f, 0f, width, height, 0xFFF8FCFF, 0xFFFFF2D5);
        // The cloud's x advances 3 scaled units per elapsed second from 16% of width. It then goes
        // through positiveMod with a period of width plus 130 scaled units and shifts 60 left, so
        // it can sit partly off the left edge.
        drawCloud(canvas, positiveMod(width * 0.16f + elapsed * scaled(frame, 3f), width + scaled(frame, 130f)) - scaled(frame, 60f),
                height * 0.17f, frame.getScale() * 0.62f, 0xBFFFFFFF);
        drawHill(canvas, width, height, 0.72f, 0xFFE1EFB0);
        drawHill(canvas, width, height, 0.83f, 0xFFC4DF8C);
        drawFences(canvas, frame, width, height);
    }

    private void drawFences(Canvas canvas, StageFrame frame, float width, float height) {
        float fenceTop = height * 0.87f;
        strokePaint.setColor(0xFFCCA77B);
        strokePaint.setStrokeWidth(scaled(frame, 5f));
        canvas.drawLine(0f, fenceTop, width * 0.24f, fenceTop, strokePaint);
        canvas.drawLine(width * 0.76f, fenceTop, width, fenceTop, strokePaint);
        // Three posts per side, at 3%, 12% and 21% and at 79%, 88% and 97% of width, each rising
        // 15 scaled units above the rail; the span from 24% to 76% has no fence.
        for (int i = 0; i < 3; i++) {
            float x = width * (0.03f + i * 0.09f);
            canvas.drawLine(x, fenceTop - scaled(frame, 15f), x, height, strokePaint);
            x = width * (0.79f + i * 0.09f);
            canvas.drawLine(x, fenceTop - scaled(frame, 15f), x, height, strokePaint);
        }
    }
}
