/*
 * Draws an animated sea: a pale sky gradient above a horizon at 30% of the height, a deeper water
 * gradient below it, three wavy lines just under the horizon and four rising bubbles, all moved by
 * the frame's elapsed seconds. drawForeground adds two green mounds in the bottom corners. Shapes
 * are built in the shared path and paints from BaseStage.
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class OceanStage extends BaseStage {
    public static final String NAME = "ocean";

    private static final float[] WAVE_OFFSETS = {0.08f, 0.14f, 0.89f, 0.94f};

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void drawBackground(Canvas canvas, StageFrame frame) {
        float width = frame.getWidth();
        float height = frame.getHeight();
        float time = elapsedSeconds(frame);
        float horizon = height * 0.30f;

        drawGradientRect(canvas, 0f, 0f, width, horizon, 0xfff4fcff, 0xffddf5fc);
        drawGradientRect(canvas, 0f, horizon, width, height, 0xffbceaf5, 0xff69c9df);

        for (int i = 0; i < 3; i++) {
            // Lines sit scaled 16, 31 and 46 below the horizon; each phase is offset by 1.6 so the
            // lines do not move in step, and only the first line is drawn brighter.
            float baseY = horizon + scaled(frame, 16f + i * 15f);
            float phase = time * 0.8f + i * 1.6f;
            strokePaint.setColor(i == 0 ? 0x66ffffff : 0x4479d6e8);
            strokePaint.setStrokeWidth(scaled(frame, 2f));
            path.reset();
            path.moveTo(0f, baseY);
            // Eight segments span the full width, each point displaced vertically by up to
            // scaled(frame, 3f) along a sine.
            for (int step = 1; step <= 8; step++) {
                float x = width * step / 8f;
                float y = baseY + sine(phase + step * 0.9f) * scaled(frame, 3f);
                path.lineTo(x, y);
            }
            canvas.drawPath(path, strokePaint);
        }

        drawWaves(canvas, frame, time);
    }

    @Override
    public void drawForeground(Canvas canvas, StageFrame frame) {
        float width = frame.getWidth();
        float height = frame.getHeight();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xff5bb998);
        path.reset();
        path.moveTo(0f, height);
        path.lineTo(0f, height - scaled(frame, 38f));
        path.quadTo(scaled(frame, 16f), height - scaled(frame, 20f), scaled(frame, 27f), height);
        path.close();
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(width, height);
        path.lineTo(width, height - scaled(frame, 31f));
        path.quadTo(width - scaled(frame, 14f), height - scaled(frame, 18f), width - scaled(frame, 25f), height);
        path.close();
        canvas.drawPath(path, fillPaint);
    }

    private void drawWaves(Canvas canvas, StageFrame frame, float time) {
        float width = frame.getWidth();
        float height = frame.getHeight();
        // Bubbles are outlined with fillPaint in STROKE style, which is set back to FILL at the
        // end so later fills are not hollow.
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(scaled(frame, 1.6f));
        fillPaint.setColor(0x88ffffff);
        for (int i = 0; i < WAVE_OFFSETS.length; i++) {
            float rise = time * (scaled(frame, 12f + i * 1.5f)) + i * height * 0.17f;
            // Each bubble climbs from the bottom at its own speed and wraps after 0.55 of the
            // height; the i * 0.17 height offset staggers them, so at time 0 bubble 2 starts 0.34
            // of the height up.
            float y = height - positiveMod(rise, height * 0.55f);
            float x = WAVE_OFFSETS[i] * width;
            float size = scaled(frame, 3.5f + (i % 3) * 1.7f);
            canvas.drawCircle(x, y, size, fillPaint);
        }
        fillPaint.setStyle(Paint.Style.FILL);
    }
}
