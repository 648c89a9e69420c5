/*
 * Paints a desert scene for a stage frame as stacked filled shapes: a cached sky gradient, a pale
 * ridge, three dunes and a gradient sand bank. Each path is closed down to the bottom edge, so
 * later layers cover the lower part of earlier ones and the call order sets depth. drawForeground
 * adds one darker strip along the bottom. Every outline is built in the one shared wavePath, which
 * each method resets first. Fills go through the shared fillPaint, whose shader is cleared after
 * gradient fills.
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

public final class DesertStage extends BaseStage {
    public static final String NAME = "desert";

    /**
     * Reused for every outline; each builder resets it, so nothing carries over between shapes.
     */
    private final Path wavePath = new Path();

    private LinearGradient backgroundGradient;
    private int cachedWidth;
    private int cachedHeight;

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void drawBackground(Canvas canvas, StageFrame frame) {
        if (canvas == null || frame == null) return;

        float width = frame.getWidth();
        float height = frame.getHeight();
        // An empty frame draws nothing, which also keeps a gradient from being built for a zero
        // size.
        if (width <= 0 || height <= 0) return;

        ensureBackgroundGradient(Math.round(width), Math.round(height));

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(backgroundGradient);
        canvas.drawRect(0f, 0f, width, height, fillPaint);
        // A Paint with a shader paints the shader rather than its colour, so the shader is dropped
        // before the solid-colour layers.
        fillPaint.setShader(null);

        // Layers go back to front, with bases at 58.5%, 65.5%, 73.5% and 81.5% of height.
        drawRidge(canvas, width, height, 0.585f, 0xFFF5D99B);

        drawDune(canvas, width, height, 0.655f, 0xFFECC77B, 0.18f, -0.040f, 0.48f, 0.030f, 0.76f, -0.025f);
        drawDune(canvas, width, height, 0.735f, 0xFFE2AF5D, 0.16f, -0.065f, 0.43f, 0.035f, 0.74f, -0.055f);
        drawDune(canvas, width, height, 0.815f, 0xFFD99A46, 0.20f, -0.080f, 0.51f, 0.045f, 0.80f, -0.070f);

        drawSandLayer(canvas, width, height);
    }

    @Override
    public void drawForeground(Canvas canvas, StageFrame frame) {
        if (canvas == null || frame == null) return;

        float width = frame.getWidth();
        float height = frame.getHeight();
        if (width <= 0 || height <= 0) return;

        // The top edge wavers between about 92% and 98% of height; with height 1000 it runs from y
        // 955 at the left to y 935 at the right.
        wavePath.reset();
        wavePath.moveTo(0f, height * 0.955f);
        wavePath.cubicTo(
                width * 0.20f, height * 0.925f,
                width * 0.40f, height * 0.980f,
                width * 0.62f, height * 0.945f
        );
        wavePath.cubicTo(
                width * 0.77f, height * 0.920f,
                width * 0.90f, height * 0.955f,
                width, height * 0.935f
        );
        wavePath.lineTo(width, height);
        wavePath.lineTo(0f, height);
        wavePath.close();

        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFE3A34D);
        canvas.drawPath(wavePath, fillPaint);
    }

    private void drawRidge(Canvas canvas, float width, float height, float baseRatio, int color) {
        float baseY = height * baseRatio;
        float highA = baseY - height * 0.014f;
        float highB = baseY - height * 0.035f;
        float highC = baseY - height * 0.028f;
        float highD = baseY - height * 0.012f;

        wavePath.reset();
        wavePath.moveTo(0f, baseY);
        // With height 1000 and baseRatio 0.585, baseY is 585 and the three segments end at y 571,
        // 573 and 571, so the ridge rises a little above its base.
        wavePath.cubicTo(width * 0.14f, baseY - height * 0.018f, width * 0.24f, baseY + height * 0.010f, width * 0.36f, highA);
        wavePath.cubicTo(width * 0.50f, highB, width * 0.60f, baseY + height * 0.010f, width * 0.72f, highD);
        wavePath.cubicTo(width * 0.84f, highC, width * 0.92f, baseY + height * 0.006f, width, highA);
        wavePath.lineTo(width, height);
        wavePath.lineTo(0f, height);
        wavePath.close();

        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        canvas.drawPath(wavePath, fillPaint);
    }

    // amp1..amp3 are horizontal crest positions (fractions of width), wave1..wave3 vertical crest offsets (fractions of height)
    private void drawDune(
            Canvas canvas, float width, float height,
            float baseRatio, int color,
            float amp1, float wave1, float amp2, float wave2, float amp3, float wave3
    ) {
        float baseY = height * baseRatio;
        float yPeak1 = baseY + height * wave1;
        float yPeak2 = baseY + height * wave2;
        float yPeak3 = baseY + height * wave3;
        float xPeak1 = width * amp1;

        wavePath.reset();
        wavePath.moveTo(0f, baseY);
        // At every crest, the control point coming in and the control point going out share the
        // crest's y, so the outline is flat there and the segments join smoothly. With width 1000
        // and amp1 0.18, the first crest is at x 180, with controls near 76 and 121.
        wavePath.cubicTo(xPeak1 * 0.42f, baseY, xPeak1 * 0.67f, yPeak1, xPeak1, yPeak1);
        wavePath.cubicTo(width * (amp1 + 0.10f), yPeak1, width * (amp2 - 0.12f), yPeak2, width * amp2, yPeak2);
        wavePath.cubicTo(width * (amp2 + 0.13f), yPeak2, width * (amp3 - 0.13f), yPeak3, width * amp3, yPeak3);
        wavePath.cubicTo(width * (amp3 + 0.08f), yPeak3, width * 0.93f, baseY, width, baseY - height * 0.015f);
        wavePath.lineTo(width, height);
        wavePath.lineTo(0f, height);
        wavePath.close();

        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        canvas.drawPath(wavePath, fillPaint);
    }

    private void drawSandLayer(Canvas canvas, float width, float height) {
        float topY = height * 0.82f;
        wavePath.reset();
        wavePath.moveTo(0f, height * 0.875f);
        wavePath.cubicTo(
                width * 0.15f, height * 0.82f,
                width * 0.28f, height * 0.90f,
                width * 0.43f, height * 0.865f
        );
        wavePath.cubicTo(
                width * 0.61f, height * 0.825f,
                width * 0.75f, height * 0.91f,
                width, height * 0.855f
        );
        wavePath.lineTo(width, height);
        wavePath.lineTo(0f, height);
        wavePath.close();

        LinearGradient sandGradient = new LinearGradient(
                0f,
                topY,
                0f,
                height,
                0xFFE8B45B,
                0xFFD98C36,
                Shader.TileMode.CLAMP
        );

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(sandGradient);
        canvas.drawPath(wavePath, fillPaint);
        fillPaint.setShader(null);
    }

    private void ensureBackgroundGradient(int width, int height) {
        // Reuses the shader until the rounded size changes.
        if (backgroundGradient != null && cachedWidth == width && cachedHeight == height) {
            return;
        }

        cachedWidth = width;
        cachedHeight = height;
        // Spans the top 68% of height, and CLAMP holds the last colour below that; Math.max keeps
        // the span at least 1, so height 1 ends at 1 rather than 0.68.
        backgroundGradient = new LinearGradient(
                0f,
                0f,
                0f,
                Math.max(1f, height * 0.68f),
                new int[]{
                        0xFFBFE7F5,
                        0xFFE9E4C5,
                        0xFFF8DDA0
                },
                new float[]{0f, 0.58f, 1f},
                Shader.TileMode.CLAMP
        );
    }
}
