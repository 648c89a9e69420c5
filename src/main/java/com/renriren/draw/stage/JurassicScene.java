/*
 * Draws a prehistoric valley: drawBackground fills a cached vertical sky gradient, adds a two-ring
 * sun, a distant peak with faint clouds, three jagged ridges from back to front and two ferns at
 * the edges, and drawForeground adds one low dark ridge along the bottom. No step reads elapsed
 * time. The gradient is rebuilt only when the frame size changes, and release drops it before
 * delegating to BaseStage. Both layers skip drawing on a null canvas or frame or a non-positive
 * size.
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

/**
 * Prehistoric mountain valley drawn with simple layered procedural shapes.
 */
public final class JurassicScene extends BaseStage {
    /** Stage name. */
    public static final String SCENE_NAME = "jurassic";

    /**
     * Scratch path shared by drawRidge and drawDistantPeak; each resets it first, so points from
     * one shape never join the next.
     */
    private final Path ridgePath = new Path();
    /**
     * Frame size the current skyGradient was built for; ensureGradient compares it with the
     * incoming size to decide whether to rebuild.
     */
    private int cachedWidth;
    private int cachedHeight;
    private LinearGradient skyGradient;

    /** {@inheritDoc} */
    @Override
    public String getName() {
        return SCENE_NAME;
    }

    /**
     * Builds a 13-point jagged top edge from x 0 to the full width, with height2 setting peak
     * height as a fraction of frame height, and fills down to the frame bottom.
     */
    private void drawRidge(Canvas canvas, float width, float height, float baseFraction, int color, float height2) {
        float baseY = height * baseFraction;
        ridgePath.reset();
        ridgePath.moveTo(0F, baseY);
        for (int p = 0; p <= 12; p++) {
            float px = p * width / 12F;
            // (p * 7) % 5 cycles 0, 2, 4, 1, 3, giving rhythm 0, 0.5, 1, 0.25, 0.75 and repeating
            // every five points; at height 1000 and height2 0.045 a rhythm of 1 lifts the point 45
            // units above baseY and a rhythm of 0 lifts it 15.75.
            float rhythm = ((p * 7) % 5) / 4F;
            float py = baseY - height * height2 * (0.35F + rhythm * 0.65F);
            ridgePath.lineTo(px, py);
        }
        ridgePath.lineTo(width, height);
        ridgePath.lineTo(0F, height);
        ridgePath.close();
        fillPaint.setShader(null);
        fillPaint.setColor(color);
        fillPaint.setAlpha(0xFF);
        fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(ridgePath, fillPaint);
    }

    /**
     * Draws a fern as one leaning stem with five pairs of fronds; mirror flips both the lean and
     * the frond sides so the same shape can face the other way.
     */
    private void drawFern(Canvas canvas,
                          StageFrame frame,
                          float baseX,
                          float baseY,
                          float size,
                          boolean mirror,
                          int color) {
        float direction = mirror ? -1F : 1F;
        strokePaint.setShader(null);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(color);
        // Stroke width grows with size, but Math.max keeps it at least a scaled 1.4 so small ferns
        // stay visible.
        strokePaint.setStrokeWidth(Math.max(scaled(frame, 1.4F), size * 0.055F));
        float lean = direction * size * 0.18F;
        float rise = size * 1.55F;
        canvas.drawLine(baseX, baseY, baseX + lean, baseY - rise, strokePaint);
        for (int stem = 1; stem <= 5; stem++) {
            // Fronds sit at sixths of the stem, skipping base and tip, and reach furthest near
            // unit 0.48: at unit 0.5 the outer frond spans about 0.541 of size, at unit 1/6 about
            // 0.406, and the inner frond is 0.72 of that on the other side.
            float unit = stem / 6F;
            float x = baseX + lean * unit;
            float y = baseY - rise * unit;
            float xOffset = direction * size * (0.55F - Math.abs(0.48F - unit) * 0.46F);
            canvas.drawLine(x, y, x + xOffset, y - size * 0.20F, strokePaint);
            canvas.drawLine(x, y, x - xOffset * 0.72F, y - size * 0.14F, strokePaint);
        }
    }

    /**
     * A wide mountain from 0.43 of the width to the right edge, its summit rounded by a quadratic
     * curve, followed by a translucent oval just under the summit and two faint clouds sized by
     * width.
     */
    private void drawDistantPeak(Canvas canvas, float width, float height) {
        float baseY = height * 0.69F;
        float peakX = width * 0.73F;
        float peakY = height * 0.34F;

        ridgePath.reset();
        ridgePath.moveTo(width * 0.43F, baseY);
        ridgePath.lineTo(peakX - width * 0.055F, peakY + height * 0.035F);
        ridgePath.quadTo(peakX, peakY, peakX + width * 0.055F, peakY + height * 0.035F);
        ridgePath.lineTo(width, baseY);
        ridgePath.close();

        fillPaint.setColor(0xFF789276);
        fillPaint.setStyle(Paint.Style.FILL);
        // setAlpha after setColor replaces the colour's opaque alpha with 205; the next setColor
        // brings its own 0x88 alpha.
        fillPaint.setAlpha(205);
        canvas.drawPath(ridgePath, fillPaint);
        fillPaint.setColor(0x88755E57);
        bounds.set(peakX - width * 0.058F, peakY + height * 0.018F, peakX + width * 0.058F, peakY + height * 0.060F);
        canvas.drawOval(bounds, fillPaint);
        drawCloud(canvas, peakX - width * 0.020F, peakY - height * 0.015F, width / 900F, 0x55F6F0D8);
        drawCloud(canvas, peakX + width * 0.015F, peakY - height * 0.075F, width / 1050F, 0x45F6F0D8);
    }

    /**
     * Creates the sky gradient lazily and reuses it while the frame size stays the same, instead
     * of allocating a LinearGradient every frame.
     */
    private void ensureGradient(int width, int height) {
        if (skyGradient != null && cachedWidth == width && cachedHeight == height) {
            return;
        }
        cachedWidth = width;
        cachedHeight = height;
        skyGradient = new LinearGradient(0F, 0F, 0F, height,
                0xFFBFE3B5, 0xFFFFE5A7, Shader.TileMode.CLAMP);
    }

    /** {@inheritDoc} */
    @Override
    public void drawBackground(Canvas canvas, StageFrame frame) {
        if (canvas == null || frame == null || frame.getWidth() <= 0 || frame.getHeight() <= 0) {
            return;
        }
        float width = frame.getWidth();
        float height = frame.getHeight();
        ensureGradient(frame.getWidth(), frame.getHeight());

        // With a shader set, the paint's colour is replaced but its alpha still applies, so full
        // alpha keeps the sky opaque; clearing the shader afterwards lets the later fills use flat
        // colours.
        fillPaint.setShader(skyGradient);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFFFFFFF);
        fillPaint.setAlpha(0xFF);
        canvas.drawRect(0F, 0F, width, height, fillPaint);
        fillPaint.setShader(null);

        float sunX = width * 0.16F;
        float sunY = height * 0.16F;
        fillPaint.setColor(0x55FFD66B);
        canvas.drawCircle(sunX, sunY, scaled(frame, 45F), fillPaint);
        fillPaint.setColor(0x99FFE89B);
        canvas.drawCircle(sunX, sunY, scaled(frame, 24F), fillPaint);
        drawDistantPeak(canvas, width, height);

        // Ridges go back to front, each lower on screen and with taller peaks, so nearer ridges
        // overlap farther ones.
        drawRidge(canvas, width, height, 0.65F, 0xFF80AD72, 0.045F);
        drawRidge(canvas, width, height, 0.77F, 0xFF5A9365, 0.060F);
        drawRidge(canvas, width, height, 0.89F, 0xFF39755A, 0.075F);

        drawFern(canvas, frame, width * 0.055F, height * 0.79F, scaled(frame, 38F), false, 0xAA2E6A50);
        drawFern(canvas, frame, width * 0.945F, height * 0.83F, scaled(frame, 42F), true, 0xAA2E6A50);
    }

    /** {@inheritDoc} */
    @Override
    public void drawForeground(Canvas canvas, StageFrame frame) {
        if (canvas == null || frame == null || frame.getWidth() <= 0 || frame.getHeight() <= 0) {
            return;
        }
        float width = frame.getWidth();
        float height = frame.getHeight();
        // A low ridge at 0.968 of the height with small peaks forms the front edge of the scene.
        drawRidge(canvas, width, height, 0.968F, 0xFF2D674D, 0.018F);
    }

    /** {@inheritDoc} */
    @Override
    public void release() {
        // Clearing the gradient makes ensureGradient build a new one if the stage draws again.
        skyGradient = null;
        super.release();
    }
}
