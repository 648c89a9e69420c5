/*
 * Draws a still kitchen: drawBackground fills a cached vertical wall gradient, then tile lines
 * across the upper wall, a panel at the left, a window at the right and a counter with oval and
 * bar shapes across the bottom, and drawForeground lays a translucent strip along the bottom edge.
 * No step reads elapsed time. Both layers skip drawing on a null canvas or frame or a non-positive
 * size. The gradient is rebuilt only when the frame size changes and is dropped in release.
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Cozy digital kitchen scene drawn with programmatic shapes and gradients.
 */
public final class KitchenScene extends BaseStage {
    /** Stage name. */
    public static final String SCENE_NAME = "kitchen";

    /**
     * Frame size the cached wallGradient matches; ensureGradient compares it with the current
     * frame.
     */
    private int cachedWidth;
    private int cachedHeight;
    private LinearGradient wallGradient;

    /** {@inheritDoc} */
    @Override
    public String getName() {
        return SCENE_NAME;
    }

    /**
     * Counter body from 0.76 of the height to the bottom, a rounded band straddling its top edge,
     * a pale oval on the left with a vertical line rising through the band, and a dark oval on the
     * right with three small bars below it.
     */
    private void drawCounter(Canvas canvas, StageFrame frame, float width, float height) {
        float top = height * 0.76F;
        fillPaint.setColor(0xFFF1D4A3);
        fillPaint.setAlpha(0xFF);
        canvas.drawRect(0F, top, width, height, fillPaint);

        fillPaint.setColor(0xFF8FC2AB);
        canvas.drawRoundRect(0F, top - height * 0.035F, width, top + height * 0.025F,
                scaled(frame, 5F), scaled(frame, 5F), fillPaint);

        fillPaint.setColor(0xFFB8D8D2);
        bounds.set(width * 0.055F, top + height * 0.055F, width * 0.25F, top + height * 0.15F);
        canvas.drawOval(bounds, fillPaint);
        strokePaint.setColor(0xFF76A39B);
        strokePaint.setStrokeWidth(scaled(frame, 4F));
        // The line starts at top + 0.05 height, just above the oval that begins at 0.055, and ends
        // 0.02 height above the counter top, crossing the edge band.
        canvas.drawLine(width * 0.15F, top + height * 0.05F, width * 0.15F, top - height * 0.02F, strokePaint);

        fillPaint.setColor(0xFF6E7F83);
        bounds.set(width * 0.78F, top + height * 0.045F, width * 0.96F, top + height * 0.15F);
        canvas.drawOval(bounds, fillPaint);
        fillPaint.setColor(0xFFABD5CA);
        // Three bars 0.03 of the width wide, spaced every 0.05, cover 0.80 to 0.93 of the width.
        for (int i = 0; i < 3; i++) {
            canvas.drawRoundRect(width * (0.80F + i * 0.05F), top + height * 0.18F,
                    width * (0.83F + i * 0.05F), top + height * 0.22F,
                    scaled(frame, 3F), scaled(frame, 3F), fillPaint);
        }
    }

    /**
     * Window spans 0.76 to 0.97 of the width and 0.09 to 0.38 of the height, split by a centre
     * line; its two dots sit at 0.54 of top plus bottom, 0.254 of the height, a little below the
     * window's centre at 0.235.
     */
    private void drawWindow(Canvas canvas, StageFrame frame, float width, float height) {
        float left = width * 0.76F;
        float top = height * 0.09F;
        float right = width * 0.97F;
        float bottom = height * 0.38F;
        fillPaint.setColor(0xFFEFB77D);
        // setAlpha(235) makes the frame slightly see-through; the following setColor calls restore
        // alpha from their own colour values.
        fillPaint.setAlpha(235);
        canvas.drawRoundRect(left, top, right, bottom, scaled(frame, 8F), scaled(frame, 8F), fillPaint);
        strokePaint.setColor(0x77A56D4D);
        strokePaint.setStrokeWidth(scaled(frame, 2F));
        canvas.drawLine((left + right) * 0.5F, top, (left + right) * 0.5F, bottom, strokePaint);
        fillPaint.setColor(0xFF8DC7AC);
        canvas.drawCircle((left + right) * 0.5F - scaled(frame, 9F), (top + bottom) * 0.54F, scaled(frame, 3F), fillPaint);
        canvas.drawCircle((left + right) * 0.5F + scaled(frame, 9F), (top + bottom) * 0.54F, scaled(frame, 3F), fillPaint);
    }

    /**
     * Four horizontal lines at 0.12, 0.24, 0.36 and 0.48 of the height and seven vertical lines at
     * eighths of the width, ending at 0.48, form a tile grid on the upper wall; clearing the
     * stroke shader here also covers the later helpers, which never reset it.
     */
    private void drawTiles(Canvas canvas, StageFrame frame, float width, float height) {
        strokePaint.setShader(null);
        strokePaint.setColor(0x3390B8A0);
        strokePaint.setStrokeWidth(scaled(frame, 1F));
        for (int row = 1; row <= 4; row++) {
            float y = height * row * 0.12F;
            canvas.drawLine(0F, y, width, y, strokePaint);
        }
        for (int column = 1; column < 8; column++) {
            float x = width * column / 8F;
            canvas.drawLine(x, 0F, x, height * 0.48F, strokePaint);
        }
    }

    /**
     * A pale rounded panel with a translucent circle near its top right corner and a cross of
     * white lines dividing it into four panes.
     */
    private void drawShelf(Canvas canvas, StageFrame frame, float width, float height) {
        float left = width * 0.06F;
        float top = height * 0.10F;
        float right = width * 0.25F;
        float bottom = height * 0.39F;
        fillPaint.setColor(0xFFBEE7F5);
        canvas.drawRoundRect(left, top, right, bottom, scaled(frame, 7F), scaled(frame, 7F), fillPaint);
        fillPaint.setColor(0x66FFF2A8);
        canvas.drawCircle(right - width * 0.035F, top + height * 0.045F, scaled(frame, 18F), fillPaint);
        strokePaint.setColor(0xCCFFFFFF);
        strokePaint.setStrokeWidth(scaled(frame, 3F));
        canvas.drawLine((left + right) * 0.5F, top, (left + right) * 0.5F, bottom, strokePaint);
        canvas.drawLine(left, (top + bottom) * 0.5F, right, (top + bottom) * 0.5F, strokePaint);
    }

    /**
     * Lazily builds the wall gradient and keeps it until the frame size changes, so frames of one
     * size reuse a single LinearGradient.
     */
    private void ensureGradient(int width, int height) {
        if (wallGradient != null && cachedWidth == width && cachedHeight == height) {
            return;
        }
        cachedWidth = width;
        cachedHeight = height;
        wallGradient = new LinearGradient(0F, 0F, 0F, height,
                0xFFFFFAE8, 0xFFE4F4E9, Shader.TileMode.CLAMP);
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
        // A shaded paint still applies its own alpha, so the colour is set fully opaque; the
        // shader is cleared right after so the helpers fill with flat colours.
        fillPaint.setShader(wallGradient);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFFFFFFF);
        fillPaint.setAlpha(0xFF);
        canvas.drawRect(0F, 0F, width, height, fillPaint);
        fillPaint.setShader(null);

        // Order sets the overlap: tiles first, then the panel and window over them, and the
        // counter last so its band covers everything below 0.725 of the height.
        drawTiles(canvas, frame, width, height);
        drawShelf(canvas, frame, width, height);
        drawWindow(canvas, frame, width, height);
        drawCounter(canvas, frame, width, height);
    }

    /** {@inheritDoc} */
    @Override
    public void drawForeground(Canvas canvas, StageFrame frame) {
        if (canvas == null || frame == null || frame.getWidth() <= 0 || frame.getHeight() <= 0) {
            return;
        }
        // The fill shader is cleared so the strip over the bottom 2.8 percent of the frame uses
        // its flat, partly transparent colour.
        fillPaint.setShader(null);
        fillPaint.setColor(0x4497C8A7);
        canvas.drawRect(0F, frame.getHeight() * 0.972F, frame.getWidth(), frame.getHeight(), fillPaint);
    }

    /** {@inheritDoc} */
    @Override
    public void release() {
        // Clearing the gradient makes ensureGradient build a new one on the next draw; the call
        // then delegates to BaseStage.
        wallGradient = null;
        super.release();
    }
}
