/*
 * Static drawing helpers on a caller-supplied Paint. Every helper fully resets the paint before
 * drawing, so the same Paint can be reused across calls without settings carrying over. Compound
 * helpers such as the glow dot and label card stack several of these basic fills and strokes.
 */
package com.renriren.story.benniaoxianfei;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

/** 基础绘制助手。 */
public final class ShapeDrawer {
    private ShapeDrawer() { }
    /**
     * reset clears any earlier style, typeface or alignment, so helpers that build on this one
     * start from a known state.
     */
    public static void setFillPaint(Paint paint, int color) { paint.reset(); paint.setAntiAlias(true); paint.setDither(true); paint.setColor(color); paint.setStyle(Paint.Style.FILL); }
    /**
     * Builds on the fill setup and then switches to a rounded stroke.
     */
    public static void setStrokePaint(Paint paint, int color, float width) { setFillPaint(paint, color); paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(width); paint.setStrokeCap(Paint.Cap.ROUND); paint.setStrokeJoin(Paint.Join.ROUND); }
    public static void drawFilledRoundRect(Canvas canvas, Paint paint, float left, float top, float right, float bottom, float radius, int color) { setFillPaint(paint, color); canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint); }
    public static void drawFilledOval(Canvas canvas, Paint paint, float left, float top, float right, float bottom, int color) { setFillPaint(paint, color); canvas.drawOval(left, top, right, bottom, paint); }
    public static void drawFilledPath(Canvas canvas, Paint paint, Path path, int color) { setFillPaint(paint, color); canvas.drawPath(path, paint); }
    /**
     * The text is centered horizontally on x, and y is the text baseline rather than its vertical
     * center.
     */
    public static void drawCenteredText(Canvas canvas, Paint paint, String text, float x, float y, int color, float size) { setFillPaint(paint, color); paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD)); paint.setTextAlign(Paint.Align.CENTER); paint.setTextSize(size); canvas.drawText(text, x, y, paint); }
    public static void drawStrokeLine(Canvas canvas, Paint paint, float startX, float startY, float endX, float endY, int color, float width) { setStrokePaint(paint, color, width); canvas.drawLine(startX, startY, endX, endY, paint); }
    /**
     * Makes a new Path on each call and draws a single quadratic curve through the control point.
     */
    public static void drawCurve(Canvas canvas, Paint paint, float startX, float startY, float controlX, float controlY, float endX, float endY, int color, float width) { Path path = new Path(); path.moveTo(startX, startY); path.quadTo(controlX, controlY, endX, endY); setStrokePaint(paint, color, width); canvas.drawPath(path, paint); }
    public static void drawDot(Canvas canvas, Paint paint, float x, float y, float radius, int color) { setFillPaint(paint, color); canvas.drawCircle(x, y, radius, paint); }
    public static float sin(float value) { return (float) Math.sin(value); }

    public static void drawGlowDot(Canvas canvas, Paint paint, float x, float y, float seconds, float radius) {
        // The glow radius swings between radius and radius + 6 with a period of about 1.57 s,
        // since sin(4t) repeats every π/2.
        float glowRadius = radius + (sin(seconds * 4.0f) * 3f + 3f);
        drawDot(canvas, paint, x, y, glowRadius, 0x20ffe1a4);
        setStrokePaint(paint, 0xa8ffeebc, 3f);
        canvas.drawCircle(x, y, glowRadius, paint);
        setStrokePaint(paint, 0x66ffffff, 1.8f);
        // The outer ring sits 6 units outside the pulsing ring and moves with it.
        canvas.drawCircle(x, y, glowRadius + 6f, paint);
    }

    public static void drawLabelCard(Canvas canvas, Paint paint, float centerX, float centerY, float width, String label, float scale) {
        float halfWidth = width * 0.5f;
        float left = centerX - halfWidth;
        float right = halfWidth + centerX;
        // The shadow is drawn first, 5 units lower, so the orange body on top leaves a soft bottom
        // edge.
        drawFilledRoundRect(canvas, paint, left, centerY - 26f + 5f, right, 32f + centerY + 5f, 29f, 0x668c6744);
        drawFilledRoundRect(canvas, paint, left, centerY - 29f, right, centerY + 27f, 28f, 0xffffa859);
        // This inset strip across the upper part acts as a highlight.
        drawFilledRoundRect(canvas, paint, left + 6f, centerY - 24f, right - 6f, centerY - 6f, 18f, 0x46ffffff);
        drawCenteredText(canvas, paint, label, centerX, centerY + 9f, 0xff734b43, 23f);
    }
}
