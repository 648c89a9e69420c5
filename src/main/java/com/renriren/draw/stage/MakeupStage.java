/*
 * Paints a pastel makeup-table scene: a vertical pink-to-lavender gradient fill, a grid of faint
 * dots, a compact mirror ringed by bulbs on the left, a shelf across the lower part and three
 * upright sticks standing on it at the right. drawBackground calls the helpers in that order, so
 * later shapes cover earlier ones, and drawForeground adds one translucent oval glow at the bottom
 * edge. Every helper shares fillPaint, strokePaint and bounds from BaseStage and sets the colour
 * it needs just before each draw. The gradient is cached against the last frame size and dropped
 * by release.
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public final class MakeupStage extends BaseStage {
    public static final String NAME = "makeup";

    private static final float TWO_PI = (float) (Math.PI * 2.0);

    /**
     * Size the cached gradient was built for, compared with the current frame size to decide
     * whether it must be rebuilt.
     */
    private int cachedWidth;
    private int cachedHeight;
    private LinearGradient gradient;

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void drawBackground(Canvas canvas, StageFrame frame) {
        // A missing canvas or frame, or a zero or negative size, skips all drawing.
        if (canvas == null || frame == null || frame.getWidth() <= 0 || frame.getHeight() <= 0) {
            return;
        }
        float width = frame.getWidth();
        float height = frame.getHeight();
        ensureGradient(frame.getWidth(), frame.getHeight());
        fillPaint.setShader(gradient);
        fillPaint.setStyle(Paint.Style.FILL);
        // Opaque white with full alpha lets the shader show at full strength, since the paint's
        // alpha still scales a shader fill.
        fillPaint.setColor(0xffffffff);
        fillPaint.setAlpha(255);
        canvas.drawRect(0f, 0f, width, height, fillPaint);
        // Clearing the shader matters: otherwise every later fill in the helpers and in
        // drawForeground would be painted with the gradient instead of its own colour.
        fillPaint.setShader(null);
        drawSparkles(canvas, frame, width, height);
        drawCompact(canvas, frame, width, height);
        drawShelf(canvas, frame, width, height);
        drawLipsticks(canvas, frame, width, height);
    }

    @Override
    public void drawForeground(Canvas canvas, StageFrame frame) {
        if (canvas == null || frame == null || frame.getWidth() <= 0 || frame.getHeight() <= 0) {
            return;
        }
        fillPaint.setShader(null);
        fillPaint.setColor(0x44fff1dc);
        // The oval runs from 0.92 to 1.03 of the height, so its lower part lies past the bottom
        // edge and only the upper part of the glow shows.
        bounds.set(frame.getWidth() * 0.28f, frame.getHeight() * 0.92f, frame.getWidth() * 0.72f, frame.getHeight() * 1.03f);
        canvas.drawOval(bounds, fillPaint);
    }

    @Override
    public void release() {
        gradient = null;
        super.release();
    }

    private void ensureGradient(int width, int height) {
        // Reuses the gradient while the size is unchanged; a resize, or a release that nulls it,
        // causes one rebuild on the next draw.
        if (gradient != null && cachedWidth == width && cachedHeight == height) {
            return;
        }
        cachedWidth = width;
        cachedHeight = height;
        gradient = new LinearGradient(
                0f,
                0f,
                0f,
                height,
                0xffffeaf3,
                0xffe9e0ff,
                Shader.TileMode.CLAMP);
    }

    private void drawSparkles(Canvas canvas, StageFrame frame, float width, float height) {
        fillPaint.setColor(0x22ffffff);
        float radius = scaled(frame, 5f);
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 7; column++) {
                // Odd rows shift right by 0.035 of the width to stagger the 4 by 7 grid; for
                // example, row 1, column 6 sits at 0.08 + 0.87 + 0.035 = 0.985 of the width.
                float x = width * (0.08f + column * 0.145f + (row & 1) * 0.035f);
                float y = height * (0.09f + row * 0.145f);
                canvas.drawCircle(x, y, radius, fillPaint);
            }
        }
    }

    private void drawCompact(Canvas canvas, StageFrame frame, float width, float height) {
        float cx = width * 0.17f;
        float cy = height * 0.38f;
        float radiusX = width * 0.105f;
        float radiusY = height * 0.245f;
        fillPaint.setColor(0xffd7a6c7);
        // Outer rim: the same ellipse grown by scaled(frame, 8f) on every side, drawn first so the
        // inner face covers all of it but a band.
        bounds.set(cx - radiusX - scaled(frame, 8f), cy - radiusY - scaled(frame, 8f), cx + radiusX + scaled(frame, 8f), cy + radiusY + scaled(frame, 8f));
        canvas.drawOval(bounds, fillPaint);
        fillPaint.setColor(0xffcae8f4);
        bounds.set(cx - radiusX, cy - radiusY, cx + radiusX, cy + radiusY);
        canvas.drawOval(bounds, fillPaint);
        fillPaint.setColor(0x55ffffff);
        bounds.set(cx - radiusX * 0.60f, cy - radiusY * 0.75f, cx - radiusX * 0.20f, cy + radiusY * 0.5f);
        canvas.drawOval(bounds, fillPaint);
        for (int i = 0; i < 10; i++) {
            // Ten bulbs spaced 36 degrees apart on an ellipse pushed scaled(frame, 13f) outside
            // the face; i = 0 lands at the right end, cx + radiusX + that gap, level with cy.
            float angle = TWO_PI * i / 10f;
            float x = cx + cosine(angle) * (radiusX + scaled(frame, 13f));
            float y = cy + sine(angle) * (radiusY + scaled(frame, 13f));
            fillPaint.setColor(0xddfff0ae);
            canvas.drawCircle(x, y, scaled(frame, 4.5f), fillPaint);
        }
    }

    private void drawShelf(Canvas canvas, StageFrame frame, float width, float height) {
        float top = height * 0.74f;
        fillPaint.setColor(0xffd9a8ca);
        fillPaint.setAlpha(255);
        // The bar is centred on 0.74 of the height and is 0.07 of it thick; the darker block below
        // starts at 0.76, overlapping the bar's lower part.
        canvas.drawRoundRect(0f, top - height * 0.035f, width, top + height * 0.035f, scaled(frame, 8f), scaled(frame, 8f), fillPaint);
        fillPaint.setColor(0xffc18fb6);
        canvas.drawRect(0f, top + height * 0.02f, width, height, fillPaint);
        strokePaint.setColor(0x55fff3fa);
        strokePaint.setStrokeWidth(scaled(frame, 2f));
        canvas.drawLine(width * 0.5f, top + height * 0.05f, width * 0.5f, height, strokePaint);
        fillPaint.setColor(0xccfff0f7);
        canvas.drawCircle(width * 0.47f, top + height * 0.12f, scaled(frame, 4f), fillPaint);
        canvas.drawCircle(width * 0.53f, top + height * 0.12f, scaled(frame, 4f), fillPaint);
    }

    private void drawLipsticks(Canvas canvas, StageFrame frame, float width, float height) {
        // Bases sit at 0.72 of the height, inside the shelf bar whose top is at 0.705, so the
        // sticks appear to stand on it; their heights are 0.10, 0.15 and 0.08 of the height.
        float base = height * 0.72f;
        fillPaint.setColor(0xffefa8b8);
        canvas.drawRoundRect(width * 0.80f, base - height * 0.10f, width * 0.85f, base, scaled(frame, 4f), scaled(frame, 4f), fillPaint);
        fillPaint.setColor(0xfff6d36f);
        canvas.drawRoundRect(width * 0.87f, base - height * 0.15f, width * 0.92f, base, scaled(frame, 5f), scaled(frame, 5f), fillPaint);
        fillPaint.setColor(0xff8fd2c5);
        canvas.drawRoundRect(width * 0.94f, base - height * 0.08f, width * 0.98f, base, scaled(frame, 4f), scaled(frame, 4f), fillPaint);
        fillPaint.setColor(0xaaffffff);
        // Highlight centred at 0.895 of the width, the middle stick's midpoint, just above that
        // stick's top at 0.15 of the height.
        canvas.drawCircle(width * 0.895f, base - height * 0.155f, scaled(frame, 7f), fillPaint);
    }
}
