/*
 * Paints a table scene in this order: a warm vertical gradient, a rounded card with a cross on the
 * left, and a framed bowl holding two circles on the right. A striped table follows across the
 * lower part, then a translucent oval on the table. drawForeground adds a faint strip along the
 * bottom 2.5% of height. The sky gradient is cached by frame size and dropped by release, so the
 * next draw rebuilds it. All shapes go through the shared fillPaint, strokePaint and bounds, so
 * each step sets the colour and width it needs.
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public final class FruitStage extends BaseStage {
    public static final String NAME = "fruit";

    private LinearGradient skyGradient;
    private int cachedWidth;
    private int cachedHeight;

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void drawBackground(Canvas canvas, StageFrame frame) {
        if (canvas == null || frame == null || frame.getWidth() <= 0 || frame.getHeight() <= 0) return;

        float width = frame.getWidth();
        float height = frame.getHeight();

        ensureSkyGradient(frame.getWidth(), frame.getHeight());
        fillPaint.setShader(skyGradient);
        fillPaint.setStyle(Paint.Style.FILL);
        // Paint alpha scales the shader's output, and earlier fills leave translucent colours on
        // the shared paint, so full opacity is restored before the gradient fill.
        fillPaint.setColor(0xFFFFFFFF);
        fillPaint.setAlpha(255);
        canvas.drawRect(0f, 0f, width, height, fillPaint);
        fillPaint.setShader(null);

        drawFruit(canvas, frame, width, height);
        drawBowl(canvas, frame, width, height);
        drawTable(canvas, frame, width, height);
        // Drawn after the table so the oval lands on its surface; the card and bowl end above the
        // table's rim at 68.5% of height.
        drawShadow(canvas, frame, width, height);
    }

    @Override
    public void drawForeground(Canvas canvas, StageFrame frame) {
        if (canvas == null || frame == null || frame.getWidth() <= 0 || frame.getHeight() <= 0) return;

        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0x44A9684E);
        canvas.drawRect(0f, frame.getHeight() * 0.975f, frame.getWidth(), frame.getHeight(), fillPaint);
    }

    @Override
    public void release() {
        // Drops the cached shader so ensureSkyGradient rebuilds it on the next draw.
        skyGradient = null;
        super.release();
    }

    private void ensureSkyGradient(int width, int height) {
        if (skyGradient != null && cachedWidth == width && cachedHeight == height) return;
        cachedWidth = width;
        cachedHeight = height;
        skyGradient = new LinearGradient(0f, 0f, 0f, height,
                0xFFFFF6D8,
                0xFFFFDFCA,
                Shader.TileMode.CLAMP);
    }

    private void drawFruit(Canvas canvas, StageFrame frame, float width, float height) {
        float cardLeft = width * 0.055f;
        float cardRight = width * 0.270f;
        float cardTop = height * 0.100f;
        float cardBottom = height * 0.480f;
        fillPaint.setColor(0xFFBDE9F5);
        canvas.drawRoundRect(cardLeft, cardTop, cardRight, cardBottom, scaled(frame, 8f), scaled(frame, 8f), fillPaint);

        fillPaint.setColor(0x997FD17C);
        bounds.set(cardLeft, cardBottom - cardTop, cardRight, cardBottom + height * 0.045f);
        canvas.drawOval(bounds, fillPaint);

        strokePaint.setShader(null);
        strokePaint.setColor(0xDDFFFFFF);
        strokePaint.setStrokeWidth(scaled(frame, 3f));
        // The two lines cross at the card's centre, splitting it into four equal quarters.
        canvas.drawLine((cardLeft + cardRight) * 0.5f, cardTop, (cardLeft + cardRight) * 0.5f, cardBottom, strokePaint);
        canvas.drawLine(cardLeft, (cardTop + cardBottom) * 0.5f, cardRight, (cardTop + cardBottom) * 0.5f, strokePaint);
    }

    private void drawBowl(Canvas canvas, StageFrame frame, float width, float height) {
        float bowlLeft = width * 0.790f;
        float bowlRight = width * 0.940f;
        float bowlTop = height * 0.130f;
        float bowlBottom = height * 0.380f;

        fillPaint.setColor(0xFFD59B65);
        canvas.drawRoundRect(bowlLeft, bowlTop, bowlRight, bowlBottom, scaled(frame, 7f), scaled(frame, 7f), fillPaint);
        fillPaint.setColor(0xFFFFF2D2);
        // Inset by 7 scaled units on every side, leaving a border of the outer colour.
        canvas.drawRoundRect(bowlLeft + scaled(frame, 7f), bowlTop + scaled(frame, 7f),
                bowlRight - scaled(frame, 7f), bowlBottom - scaled(frame, 7f),
                scaled(frame, 4f), scaled(frame, 4f), fillPaint);

        fillPaint.setColor(0xFF79BE78);
        // (top + bottom) * 0.52 is 0.52 of the sum, not of the span: with height 1000 it gives y
        // 265.2, a little below the bowl's middle at 255.
        canvas.drawCircle((bowlLeft + bowlRight) * 0.5f, (bowlTop + bowlBottom) * 0.52f, scaled(frame, 12f), fillPaint);
        fillPaint.setColor(0xFFE97872);
        // The red circle is 9 scaled units left of the green one and is drawn over it.
        canvas.drawCircle((bowlLeft + bowlRight) * 0.5f - scaled(frame, 9f), (bowlTop + bowlBottom) * 0.52f, scaled(frame, 8f), fillPaint);
    }

    private void drawShadow(Canvas canvas, StageFrame frame, float width, float height) {
        fillPaint.setColor(0x88FFF8E8);
        bounds.set(width * 0.30f, height * 0.78f, width * 0.70f, height * 0.94f);
        canvas.drawOval(bounds, fillPaint);

        strokePaint.setColor(0x88E3BFA2);
        strokePaint.setStrokeWidth(scaled(frame, 2f));
        // The outline oval sits inside the filled one: 34% to 66% of width against 30% to 70%.
        bounds.set(width * 0.34f, height * 0.80f, width * 0.66f, height * 0.91f);
        canvas.drawOval(bounds, strokePaint);
    }

    private void drawTable(Canvas canvas, StageFrame frame, float width, float height) {
        float tableTop = height * 0.720f;
        fillPaint.setColor(0xFFC9855B);
        fillPaint.setAlpha(255);
        canvas.drawRect(0f, tableTop, width, height, fillPaint);

        fillPaint.setColor(0xFFE5AD79);
        // A lighter band, 3.5% of height on each side of tableTop, forms the rim from 68.5% to
        // 75.5%.
        canvas.drawRoundRect(0f, tableTop - height * 0.035f, width, tableTop + height * 0.035f,
                scaled(frame, 8f), scaled(frame, 8f), fillPaint);

        strokePaint.setColor(0x33905A40);
        strokePaint.setStrokeWidth(scaled(frame, 1.2f));
        // Four grain lines at 5.5% steps below tableTop: 77.5%, 83%, 88.5% and 94% of height.
        for (int i = 1; i < 5; i++) {
            float y = tableTop + i * height * 0.055f;
            canvas.drawLine(0f, y, width, y, strokePaint);
        }
    }
}
