/*
 * Static drawing helpers that wrap Canvas calls so every shape starts from a freshly configured
 * Paint. Each fill and stroke helper first resets the caller's shared Paint through setupFill, and
 * stroke helpers add their settings on top through setupStroke, so typeface, size or stroke width
 * from one call never carry into the next. Path-based helpers build a new Path on every call. lerp
 * and sinOf supply the float math used by animated drawing.
 */
package com.renriren.story.maosuizijian;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

final class DrawHelpers {
    private DrawHelpers() {
    }

    /**
     * Text is centred both ways: horizontally by Align.CENTER and vertically by moving the
     * baseline down by half of (ascent + descent). For example, ascent -20 and descent 5 put the
     * baseline at centerY + 7.5, so the glyph box straddles centerY.
     */
    static void drawCenteredText(Canvas canvas, Paint paint, String text, float centerX, float centerY, float size, int color) {
        setupFill(paint, color);
        // The typeface and size are set after setupFill because its reset would otherwise clear
        // them.
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.drawText(text, centerX, centerY - (metrics.ascent + metrics.descent) * 0.5f, paint);
    }

    static void fillDot(Canvas canvas, Paint paint, float x, float y, float radius, int color) {
        setupFill(paint, color);
        canvas.drawCircle(x, y, radius, paint);
    }

    /**
     * Draws a quadratic Bezier that runs through both end points and is pulled toward the control
     * point without passing through it.
     */
    static void drawCurve(Canvas canvas, Paint paint, int color, float stroke, float x1, float y1, float controlX, float controlY, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.quadTo(controlX, controlY, x2, y2);
        setupStroke(paint, color, stroke);
        canvas.drawPath(path, paint);
    }

    /**
     * reset comes first so that typeface, text size, alignment, stroke width, caps and joins left
     * by any earlier helper are cleared; every other helper relies on this.
     */
    static void setupFill(Paint paint, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Linear interpolation: progress 0 gives from and 1 gives to, and values outside 0..1
     * extrapolate. For example, lerp(10, 30, 0.25) = 15.
     */
    static float lerp(float from, float to, float progress) {
        return from + (to - from) * progress;
    }

    static void drawStrokeLine(Canvas canvas, Paint paint, float startX, float startY, float endX, float endY, int color, float width) {
        setupStroke(paint, color, width);
        canvas.drawLine(startX, startY, endX, endY, paint);
    }

    static void fillOval(Canvas canvas, Paint paint, float left, float top, float right, float bottom, int color) {
        setupFill(paint, color);
        canvas.drawOval(left, top, right, bottom, paint);
    }

    /**
     * points is a flat list of x,y pairs and needs at least one pair. An odd-length array makes
     * the last loop pass read past its end.
     */
    static void drawPolygon(Canvas canvas, Paint paint, int color, float... points) {
        Path path = new Path();
        path.moveTo(points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            path.lineTo(points[i], points[i + 1]);
        }
        // close joins the last point back to the first, so the filled outline is always closed.
        path.close();
        setupFill(paint, color);
        canvas.drawPath(path, paint);
    }

    static void fillRect(Canvas canvas, Paint paint, float left, float top, float right, float bottom, int color) {
        setupFill(paint, color);
        canvas.drawRect(left, top, right, bottom, paint);
    }

    static void fillRoundRect(Canvas canvas, Paint paint, float left, float top, float right, float bottom, float radius, int color) {
        setupFill(paint, color);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    /**
     * Takes the angle in radians and narrows Math.sin's double result to float.
     */
    static float sinOf(float angle) {
        return (float) Math.sin(angle);
    }

    /**
     * Starts from setupFill so the reset and anti-aliasing apply, then switches to stroke mode.
     * Round caps and joins soften line ends and corners.
     */
    static void setupStroke(Paint paint, int color, float width) {
        setupFill(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Unlike drawCenteredText, y is used directly as the baseline, with no vertical adjustment
     * from font metrics.
     */
    static void drawTextAt(Canvas canvas, Paint paint, String text, float x, float baselineY, float size, int color) {
        setupFill(paint, color);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, baselineY, paint);
    }
}
