/*
 * Draws a sheet of paper on a gray backdrop. The sheet is inset by a scaled margin and has two
 * translucent offset shadows, a faint vertical gradient fill, a thin outline, and L-shaped marks
 * at the top-left and bottom-right corners. The gradient is cached for the frame size, and the
 * layers are painted back to front in one pass. The scene is static and has no foreground.
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * 纸张场景：带阴影、描边与角标的纸面画布。
 */
public final class PaperStage extends BaseStage {

    public static final String SCENE_NAME = "paper";

    /**
     * Rebuilt only when the frame size changes. release clears it.
     */
    private LinearGradient paperGradient;
    private int cachedWidth;
    private int cachedHeight;

    private void drawCreases(Canvas canvas, StageFrame frame, float width, float height, float margin) {
        // Each mark is 18 scaled units long and sits 7 units inside the sheet, so it is 14 units
        // from the frame edge in total.
        float length = scaled(frame, 18f);
        float offset = margin + scaled(frame, 7f);
        strokePaint.setColor(0xFF70B7D0);
        // Setting alpha after the color replaces the color's opaque alpha, giving a faint mark at
        // 31 out of 255.
        strokePaint.setAlpha(31);
        strokePaint.setStrokeWidth(scaled(frame, 2f));
        canvas.drawLine(offset, offset, offset + length, offset, strokePaint);
        canvas.drawLine(offset, offset, offset, offset + length, strokePaint);
        // The bottom-right mark mirrors the top-left one, with both arms pointing back toward the
        // sheet's interior.
        canvas.drawLine(width - offset, height - offset, width - offset - length, height - offset, strokePaint);
        canvas.drawLine(width - offset, height - offset, width - offset, height - offset - length, strokePaint);
    }

    private void updateGradient(int width, int height) {
        if (paperGradient != null && cachedWidth == width && cachedHeight == height) {
            return;
        }
        cachedWidth = width;
        cachedHeight = height;
        // The gradient spans the full frame height, even though the sheet only covers the inset
        // area.
        paperGradient = new LinearGradient(0, 0, 0, height,
                0xFFFFFFFF, 0xFFFFFEFA, Shader.TileMode.CLAMP);
    }

    @Override
    public void drawBackground(Canvas canvas, StageFrame frame) {
        if (canvas == null || frame == null || frame.getWidth() <= 0 || frame.getHeight() <= 0) {
            return;
        }
        float width = frame.getWidth();
        float height = frame.getHeight();
        // The same margin insets the shadows, the sheet and the outline, and it is also passed on
        // to drawCreases.
        float margin = scaled(frame, 7f);
        float radius = scaled(frame, 10f);

        updateGradient(frame.getWidth(), frame.getHeight());
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFE8EEF2);
        fillPaint.setAlpha(255);
        canvas.drawRect(0, 0, width, height, fillPaint);

        fillPaint.setColor(0x18000000);
        // The darker shadow is shifted 2 units right and 3 down. The lighter one that follows is
        // widened by 1 unit at each side and the bottom, which produces a soft edge.
        canvas.drawRoundRect(margin + scaled(frame, 2f), margin + scaled(frame, 3f),
                width - margin + scaled(frame, 2f), height - margin + scaled(frame, 3f),
                radius, radius, fillPaint);
        fillPaint.setColor(0x10000000);
        canvas.drawRoundRect(margin - scaled(frame, 1f), margin,
                width - margin + scaled(frame, 1f), height - margin + scaled(frame, 1f),
                radius, radius, fillPaint);
        // White at full alpha lets the gradient show unmodified. The shader is then cleared so the
        // outline and the marks use flat colors.
        fillPaint.setShader(paperGradient);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAlpha(255);
        canvas.drawRoundRect(margin, margin, width - margin, height - margin,
                radius, radius, fillPaint);
        fillPaint.setShader(null);

        strokePaint.setShader(null);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xFF7A9AAA);
        // The alpha is set after the color, so the outline is drawn at 34 out of 255 whatever
        // alpha the color carried.
        strokePaint.setAlpha(34);
        strokePaint.setStrokeWidth(scaled(frame, 1f));
        canvas.drawRoundRect(margin, margin, width - margin, height - margin,
                radius, radius, strokePaint);
        drawCreases(canvas, frame, width, height, margin);
    }

    @Override
    public String getName() {
        return SCENE_NAME;
    }

    @Override
    public void drawForeground(Canvas canvas, StageFrame frame) {
        // 无前景
    }

    @Override
    public void release() {
        paperGradient = null;
        super.release();
    }
}
