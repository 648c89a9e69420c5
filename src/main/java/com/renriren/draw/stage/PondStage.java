/*
 * Paints a still pond scene: a sky gradient across the whole frame with two clouds, a water
 * gradient over the lower 45%, a wavy green bank with a row of bushes along the shoreline, five
 * mirrored pairs of cattails at the edges and four lily pads. Both gradients are cached against
 * the last frame size and rebuilt after a resize or release. All drawing shares fillPaint,
 * strokePaint and bounds from BaseStage, so each step sets its colour, alpha and shader first, and
 * shaders are cleared right after each gradient fill. drawForeground lays a thin translucent green
 * strip along the bottom.
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

public final class PondStage extends BaseStage {
    public static final String NAME = "pond";

    private final Path waterPath = new Path();
    private int cachedWidth;
    private int cachedHeight;
    /**
     * The sky gradient spans 0 to 0.58 of the height and the water gradient 0.55 to 1, each
     * clamped past its ends.
     */
    private LinearGradient skyGradient;
    private LinearGradient waterGradient;

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void drawBackground(Canvas canvas, StageFrame frame) {
        if (canvas == null || frame == null || frame.getWidth() <= 0 || frame.getHeight() <= 0) {
            return;
        }
        float width = frame.getWidth();
        float height = frame.getHeight();
        ensureGradients(frame.getWidth(), frame.getHeight());
        fillPaint.setShader(skyGradient);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xffffffff);
        fillPaint.setAlpha(255);
        canvas.drawRect(0f, 0f, width, height, fillPaint);
        fillPaint.setShader(null);
        // The third argument passed grows with the width, so the clouds scale with the frame.
        drawCloud(canvas, width * 0.19f, height * 0.15f, width / 1450f, 0x99ffffff);
        drawCloud(canvas, width * 0.78f, height * 0.23f, width / 1750f, 0x77ffffff);
        fillPaint.setShader(waterGradient);
        fillPaint.setColor(0xffffffff);
        fillPaint.setAlpha(255);
        // Water covers the frame from 0.55 of the height down, over the sky rect; the bank drawn
        // next hides its top edge down to 0.62.
        canvas.drawRect(0f, height * 0.55f, width, height, fillPaint);
        fillPaint.setShader(null);
        drawWater(canvas, width, height);
        drawReeds(canvas, frame, width, height);
        drawLilyPads(canvas, frame, width, height);
    }

    @Override
    public void drawForeground(Canvas canvas, StageFrame frame) {
        if (canvas == null || frame == null || frame.getWidth() <= 0 || frame.getHeight() <= 0) {
            return;
        }
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0x557eaf64);
        canvas.drawRect(0f, frame.getHeight() * 0.978f, frame.getWidth(), frame.getHeight(), fillPaint);
    }

    @Override
    public void release() {
        skyGradient = null;
        waterGradient = null;
        super.release();
    }

    private void ensureGradients(int width, int height) {
        if (skyGradient != null && waterGradient != null && cachedWidth == width && cachedHeight == height) {
            return;
        }
        cachedWidth = width;
        cachedHeight = height;
        skyGradient = new LinearGradient(0f, 0f, 0f, height * 0.58f, 0xffcdeeff, 0xfffff1c8, Shader.TileMode.CLAMP);
        waterGradient = new LinearGradient(0f, height * 0.55f, 0f, height, 0xffa9dbd1, 0xff6eb8bd, Shader.TileMode.CLAMP);
    }

    private void drawWater(Canvas canvas, float width, float height) {
        waterPath.reset();
        waterPath.moveTo(0f, height * 0.53f);
        waterPath.cubicTo(width * 0.20f, height * 0.48f, width * 0.34f, height * 0.57f, width * 0.52f, height * 0.52f);
        // Two cubic curves meet at the midpoint, at 0.52 of the height, giving a gentle wave from
        // 0.53 on the left to 0.51 on the right; the band is closed along 0.62.
        waterPath.cubicTo(width * 0.70f, height * 0.47f, width * 0.84f, height * 0.56f, width, height * 0.51f);
        waterPath.lineTo(width, height * 0.62f);
        waterPath.lineTo(0f, height * 0.62f);
        waterPath.close();
        fillPaint.setColor(0xff7eb66b);
        fillPaint.setAlpha(255);
        canvas.drawPath(waterPath, fillPaint);

        fillPaint.setColor(0xff5d9e63);
        for (int i = 0; i <= 14; i++) {
            float x = width * i / 14f;
            // Fifteen bushes, i from 0 to 14, so both edges get one; their heights repeat in
            // threes at 0.515, 0.506 and 0.497 of the height.
            float y = height * (0.515f - (i % 3) * 0.009f);
            canvas.drawCircle(x, y, width * 0.035f, fillPaint);
        }
    }

    private void drawReeds(Canvas canvas, StageFrame frame, float width, float height) {
        for (int i = 0; i < 5; i++) {
            float x = width * (0.025f + i * 0.028f);
            // Pairs alternate between 0.76 and 0.815 of the height and lengthen from scaled 30 to
            // 46; each right-hand twin mirrors x from 0.975 and leans the other way.
            float y = height * (0.76f + (i % 2) * 0.055f);
            float length = scaled(frame, 30f + i * 4f);
            drawReed(canvas, frame, x, y, length, -1f);
            drawReed(canvas, frame, width * (0.975f - i * 0.028f), y, length, 1f);
        }
    }

    private void drawReed(Canvas canvas, StageFrame frame, float x, float y, float length, float direction) {
        strokePaint.setShader(null);
        strokePaint.setColor(0xff4e8c5e);
        // Alpha must follow setColor, which replaces the paint's alpha with the colour's own.
        strokePaint.setAlpha(210);
        strokePaint.setStrokeWidth(scaled(frame, 1.6f));
        // The stalk leans sideways by 14% of its length in the given direction; the head oval
        // spans from 8 above to 5 below the tip.
        float endX = x + direction * length * 0.14f;
        float endY = y - length;
        canvas.drawLine(x, y, endX, endY, strokePaint);
        fillPaint.setColor(0xff936e4d);
        fillPaint.setAlpha(210);
        bounds.set(endX - scaled(frame, 3f), endY - scaled(frame, 8f), endX + scaled(frame, 3f), endY + scaled(frame, 5f));
        canvas.drawOval(bounds, fillPaint);
    }

    private void drawLilyPads(Canvas canvas, StageFrame frame, float width, float height) {
        drawLilyPad(canvas, frame, width * 0.18f, height * 0.79f, scaled(frame, 28f), 0xcc63a76c);
        drawLilyPad(canvas, frame, width * 0.29f, height * 0.90f, scaled(frame, 20f), 0xbb72b474);
        drawLilyPad(canvas, frame, width * 0.80f, height * 0.84f, scaled(frame, 26f), 0xcc5e9e67);
        drawLilyPad(canvas, frame, width * 0.90f, height * 0.71f, scaled(frame, 18f), 0xbb7ab978);
    }

    private void drawLilyPad(Canvas canvas, StageFrame frame, float cx, float cy, float radius, int color) {
        fillPaint.setColor(color);
        // Pads are flattened to 40% of their width, and the vein line runs from the centre toward
        // the upper right.
        bounds.set(cx - radius, cy - radius * 0.40f, cx + radius, cy + radius * 0.40f);
        canvas.drawOval(bounds, fillPaint);
        strokePaint.setColor(0x6694cfb0);
        strokePaint.setStrokeWidth(scaled(frame, 1f));
        canvas.drawLine(cx, cy, cx + radius * 0.72f, cy - radius * 0.30f, strokePaint);
    }
}
