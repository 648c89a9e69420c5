/*
 * Static drawing helpers for the rooster story. Every helper draws in stage units with a Paint
 * supplied by the caller. Because that one Paint is shared across calls, each helper first resets
 * it through setFill or setStroke, which clear any shader and dash left by earlier calls. The
 * palette and start-button geometry serves both drawing and hit testing: swatchX and swatchY place
 * the swatches, and isInStartButton tests the same rectangle that drawStartButton fills. The scene
 * painters layer fills from back to front, so the order of calls inside each one decides what
 * covers what.
 */
package com.renriren.story.rooster;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

/**
 * Drawing helpers and the plain scenes of 闻鸡起舞 (placeholder art: no file drew them), in the
 * story's 420 x 760 stage units: flat shapes and colours, one per thing, that keep the scenes
 * and their text apart.
 */
final class DrawKit {
    /** The start button under the colouring palette. */
    private static final float BUTTON_LEFT = 80f, BUTTON_TOP = 690f, BUTTON_RIGHT = 340f, BUTTON_BOTTOM = 742f;
    /**
     * Dashes 14 units on and 10 off; used only by drawGuide.
     */
    private static final DashPathEffect DASH = new DashPathEffect(new float[] {14f, 10f}, 0f);

    private DrawKit() {
    }

    /**
     * The shader and path effect are cleared, so a gradient or dash from an earlier call cannot
     * leak into this fill.
     */
    static void setFill(Paint paint, int color) {
        paint.setShader(null);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    static void setStroke(Paint paint, int color, float width) {
        // Calls setFill first, so strokes also start without a shader or dash.
        setFill(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** The colour with its alpha scaled by alpha (0..1). */
    static int withAlpha(int color, float alpha) {
        // Alpha is clamped to 0..1 before scaling. For example, an opaque colour with alpha 0.5
        // gives 255 * 0.5 = 127.5, truncated to 127.
        int a = (int) (((color >>> 24) & 0xFF) * Math.max(0f, Math.min(1f, alpha)));
        return (a << 24) | (color & 0x00FFFFFF);
    }

    static void fillOval(Canvas canvas, Paint paint, float left, float top, float right, float bottom, int color) {
        setFill(paint, color);
        canvas.drawOval(left, top, right, bottom, paint);
    }

    static void fillRoundRect(Canvas canvas, Paint paint, float left, float top, float right, float bottom,
                              float radius, int color) {
        setFill(paint, color);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    static void drawLine(Canvas canvas, Paint paint, float x1, float y1, float x2, float y2, int color, float width) {
        setStroke(paint, color, width);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    /**
     * Columns repeat every five indices: index % 5 - 2 runs from -2 to 2, giving x = 78, 144, 210,
     * 276, 342. Index 7 lands at 210.
     */
    static float swatchX(int index) {
        return 210f + ((index % 5) - 2) * 66f;
    }

    static float swatchY(int index) {
        // Indices 0 to 4 sit on the row at y 600; every higher index goes on the row at y 652.
        return index < 5 ? 600f : 652f;
    }

    /**
     * Edges count as inside; the rectangle is the same one drawStartButton fills.
     */
    static boolean isInStartButton(float x, float y) {
        return x >= BUTTON_LEFT && x <= BUTTON_RIGHT && y >= BUTTON_TOP && y <= BUTTON_BOTTOM;
    }

    static void drawColoringBackground(Canvas canvas, Paint paint, float time, float bannerHeight) {
        // The base fill reaches well past the 420 x 760 stage on every side.
        fillRoundRect(canvas, paint, -400f, -400f, 820f, 1160f, 0f, 0xFFFDF3DF);
        fillRoundRect(canvas, paint, 20f, 180f, 400f, 560f, 30f, 0xFFFFFFFF);
        fillOval(canvas, paint, 90f, 520f, 330f, 548f, 0x22000000);
    }

    static void drawPalette(Canvas canvas, Paint paint, int[] colors, int selected) {
        // At most ten swatches are drawn, matching the two rows of five that swatchX and swatchY
        // lay out.
        for (int i = 0; i < colors.length && i < 10; i++) {
            float x = swatchX(i), y = swatchY(i);
            // A 25-unit ring around the 20-unit colour disc; the ring is yellow for the selected
            // swatch and white otherwise.
            fillOval(canvas, paint, x - 25f, y - 25f, x + 25f, y + 25f, i == selected ? 0xFFFFC857 : 0xFFFFFFFF);
            fillOval(canvas, paint, x - 20f, y - 20f, x + 20f, y + 20f, colors[i]);
        }
    }

    static void drawStartButton(Canvas canvas, Paint paint, float time, boolean pressed, float progress) {
        // Nothing is drawn at near-zero progress. Above that, alpha is 255 * min(1, progress), so
        // progress 0.5 gives 127.
        if (progress <= 0.001f) return;
        int alpha = (int) (255 * Math.min(1f, progress));
        fillRoundRect(canvas, paint, BUTTON_LEFT, BUTTON_TOP, BUTTON_RIGHT, BUTTON_BOTTOM, 26f,
                withAlpha(pressed ? 0xFFFFB347 : 0xFFFF9332, alpha / 255f));
        setFill(paint, withAlpha(0xFFFFFFFF, alpha / 255f));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(24f);
        // The text baseline sits 17 units above the button bottom and is centred horizontally.
        canvas.drawText("开始", (BUTTON_LEFT + BUTTON_RIGHT) * 0.5f, BUTTON_BOTTOM - 17f, paint);
    }

    static void drawIntroBackground(Canvas canvas, Paint paint, float time, float zoom, float bannerHeight) {
        drawColoringBackground(canvas, paint, time, bannerHeight);
        // The dark overlay uses zoom as its opacity: 0 leaves the colouring background untouched,
        // and 1 or more covers it completely.
        fillRoundRect(canvas, paint, -400f, -400f, 820f, 1160f, 0f, withAlpha(0xFF2E3553, zoom));
    }

    /** The bedroom at night (day 0) or in the morning (day 1), with the window at 247..375 x 99..289. */
    static void drawRoom(Canvas canvas, Paint paint, float time, float day) {
        // Day switches at 0.5 with no blending; the moon is drawn only when day is 0.5 or less.
        fillRoundRect(canvas, paint, -400f, -400f, 820f, 1160f, 0f, day > 0.5f ? 0xFFE9D3B0 : 0xFF3B3F5C);
        fillRoundRect(canvas, paint, 247f, 99f, 375f, 289f, 0f, day > 0.5f ? 0xFFBFE6FF : 0xFF1C2444);
        if (day <= 0.5f) fillOval(canvas, paint, 330f, 120f, 356f, 146f, 0xFFFFF1B8);
        fillRoundRect(canvas, paint, -400f, 560f, 820f, 1160f, 0f, day > 0.5f ? 0xFFB98A5E : 0xFF4A3B3A);
        fillRoundRect(canvas, paint, 60f, 520f, 420f, 600f, 18f, day > 0.5f ? 0xFFF5E6C8 : 0xFF6E6A8A);
    }

    static void drawWindowGlass(Canvas canvas, Paint paint) {
        fillRoundRect(canvas, paint, 247f, 99f, 375f, 289f, 0f, 0x26FFFFFF);
    }

    static void drawWindowFrame(Canvas canvas, Paint paint) {
        setStroke(paint, 0xFF8A5A3C, 8f);
        canvas.drawRect(247f, 99f, 375f, 289f, paint);
        // The window bar at x 311 is the midpoint of 247..375.
        canvas.drawLine(311f, 99f, 311f, 289f, paint);
    }

    /**
     * The courtyard: the sky goes from night (progress 0) to morning (1); the rooster's wall top is
     * at y 345. lap is how many rounds of practice are behind (only used for the ground's wear).
     */
    static void drawCourtyard(Canvas canvas, Paint paint, float time, float progress, float lap) {
        // p is clamped here because blend does not clamp. The sun or moon oval rises 120 units as
        // p goes from 0 (top at 240) to 1 (top at 120), and its colour switches at 0.5.
        float p = Math.max(0f, Math.min(1f, progress));
        fillRoundRect(canvas, paint, -400f, -400f, 820f, 1160f, 0f, blend(0xFF233058, 0xFFFFD8A0, p));
        fillOval(canvas, paint, 40f, 120f + 120f * (1f - p), 110f, 190f + 120f * (1f - p),
                p > 0.5f ? 0xFFFFB347 : 0xFFF4F1D0);
        fillRoundRect(canvas, paint, 260f, 345f, 440f, 640f, 0f, 0xFFB7A58F);
        fillRoundRect(canvas, paint, -400f, 600f, 820f, 1160f, 0f, blend(0xFF3E4A3C, 0xFF9CC47A, p));
        // The ground shadow's top edge moves up by lap units.
        fillOval(canvas, paint, 60f, 610f - lap, 360f, 650f, 0x22000000);
    }

    static void drawBackdrop(Canvas canvas, Paint paint, float time, float progress, float lap) {
        drawCourtyard(canvas, paint, time, progress, lap);
    }

    /** Spring, summer, autumn and winter (progress 0..4): a tint and falling bits for each. */
    static void drawSeasons(Canvas canvas, Paint paint, float time, float progress) {
        // The season index is the integer part of progress, clamped to 0..3: progress 2.7 gives
        // autumn (2), and progress 4 stays winter (3).
        int season = Math.max(0, Math.min(3, (int) progress));
        int[] tints = {0x30FFB6D5, 0x3060D060, 0x30E08A30, 0x40FFFFFF};
        int[] bits = {0xFFFFB6D5, 0xFF6DBE5A, 0xFFE0862E, 0xFFFFFFFF};
        fillRoundRect(canvas, paint, -400f, -400f, 820f, 1160f, 0f, tints[season]);
        for (int i = 0; i < 12; i++) {
            // The modulo keeps each bit cycling within x -20..440 and y 100..700.
            float x = (i * 37f + time * 20f) % 460f - 20f;
            float y = (i * 71f + time * 60f) % 600f + 100f;
            fillOval(canvas, paint, x, y, x + 9f, y + 9f, bits[season]);
        }
    }

    static void drawDanceGlow(Canvas canvas, Paint paint, float time, float circlePulse, float arcPulse) {
        if (circlePulse > 0.01f) {
            setStroke(paint, withAlpha(0xFFFFD790, circlePulse), 6f);
            // The ring's radius grows from 90 at full pulse to 110 as the pulse fades to 0.
            canvas.drawCircle(145f, 470f, 90f + 20f * (1f - circlePulse), paint);
        }
        if (arcPulse > 0.01f) {
            setStroke(paint, withAlpha(0xFFA9E7F3, arcPulse), 6f);
            // The arc starts at 200 degrees and sweeps 140 degrees, unfilled.
            canvas.drawArc(220f, 380f, 400f, 560f, 200f, 140f, false, paint);
        }
    }

    static void drawGuide(Canvas canvas, Paint paint, Path path, int color) {
        if (path == null) return;
        setStroke(paint, withAlpha(color, 0.7f), 5f);
        // The dash is set after setStroke, which would otherwise clear it, and is removed after
        // drawing so later shapes are solid.
        paint.setPathEffect(DASH);
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
    }

    /** The sword's light: the trail's points joined stroke by stroke, fading with their age. */
    static void drawTrail(Canvas canvas, Paint paint, PointTrail trail) {
        List<PointTrail.HistoryPoint> points = trail.getPoints();
        for (int i = 1; i < points.size(); i++) {
            PointTrail.HistoryPoint a = points.get(i - 1), b = points.get(i);
            // A point that starts a new stroke is not joined to the one before it. Opacity is 1 -
            // age / 2.7, so age 1.35 draws at half opacity and age 2.7 or more is transparent
            // through withAlpha's clamp.
            if (b.startsStroke) continue;
            drawLine(canvas, paint, a.x, a.y, b.x, b.y, withAlpha(0xFFFFF4C2, 1f - b.age / 2.7f), 9f);
        }
    }

    static void drawTapHint(Canvas canvas, Paint paint, float x, float y, float time, float radius) {
        // pulse swings between 0 and 1, so the ring's radius runs from radius to radius + 8.
        float pulse = 0.5f + 0.5f * (float) Math.sin(time * 5f);
        setStroke(paint, withAlpha(0xFFFFFFFF, 0.5f + 0.5f * pulse), 4f);
        canvas.drawCircle(x, y, radius + pulse * 8f, paint);
    }

    static void drawSparkle(Canvas canvas, Paint paint, float x, float y, float time, float size) {
        // The sine factor ranges from 0.4 to 1.0 of size.
        float s = size * (0.7f + 0.3f * (float) Math.sin(time * 4f));
        drawLine(canvas, paint, x - s, y, x + s, y, 0xFFFFF3B0, 3f);
        drawLine(canvas, paint, x, y - s, x, y + s, 0xFFFFF3B0, 3f);
    }

    /**
     * Each channel is interpolated linearly and alpha is forced opaque; t is not clamped. Example:
     * a channel from 0x23 to 0xFF at t 0.5 gives 35 + 220 * 0.5 = 145.
     */
    private static int blend(int from, int to, float t) {
        int r = (int) (((from >> 16) & 0xFF) + (((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * t);
        int g = (int) (((from >> 8) & 0xFF) + (((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * t);
        int b = (int) ((from & 0xFF) + ((to & 0xFF) - (from & 0xFF)) * t);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }
}
