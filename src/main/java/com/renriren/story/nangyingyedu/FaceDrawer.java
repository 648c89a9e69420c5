/*
 * Paints a cartoon face onto a canvas whose origin is the face centre, in fixed units spanning
 * roughly -37 to 37 across and -43 to 23 down. drawFace paints in layers. First come the brows,
 * then both eyes through drawEye with one shared gaze offset. Cheek and nose ovals follow, then
 * the vertically squashed mouth, then the smile strokes. The brow, mouth and smile shapes are
 * built once into static paths, and SceneDrawer re-sets the one shared Paint before each shape.
 */
package com.renriren.story.nangyingyedu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Draws an animated face with brows, blinking eyes, cheeks and a moving mouth.
 */
final class FaceDrawer {
    private static final int INK_COLOR = 0xFF543B47;
    private static final int EYE_OUTLINE_COLOR = 0xB56A4D58;
    private static final int IRIS_COLOR = 0xFF765B75;
    private static final int PUPIL_COLOR = 0xFF302B42;
    private static final int EYE_WHITE_COLOR = 0xFFFFFAF3;
    private static final int SHADOW_COLOR = 0x66F8A7A0;
    private static final Path browPath = buildBrowPath();
    private static final Path mouthPath = buildMouthPath();
    private static final Path smilePath = buildSmilePath();

    private FaceDrawer() {
    }

    private static Path buildBrowPath() {
        Path path = new Path();
        path.moveTo(-29f, -35f); path.quadTo(-20f, -43f, -11f, -36f);
        path.moveTo(11f, -36f); path.quadTo(20f, -43f, 29f, -35f);
        return path;
    }

    static void drawFace(
            Canvas canvas, Paint paint, float time, boolean animated) {
        // Animated faces bob the brows between -1.35 and -0.05 units (-0.7 ± 0.65); static faces
        // keep them at rest.
        float settle = animated
                ? -0.7f + (float) Math.sin(time * 1.5f) * 0.65f
                : 0f;
        canvas.save();
        canvas.translate(0f, settle);
        SceneDrawer.setStrokePaint(paint, INK_COLOR, 2f);
        canvas.drawPath(browPath, paint);
        canvas.restore();

        // Both eyes share this offset so they look the same way: up to ±1.65 units sideways and
        // ±0.72 vertically, on different periods.
        float lookX = (float) Math.sin(time * .78f + .32f) * 1.65f;
        float lookY = (float) Math.sin(time * .49f + .88f) * .72f;
        drawEye(canvas, paint, -20f, -13f, time, 0f, lookX, lookY);
        // A phase of 0.055 puts the right eye 0.055 time units ahead in the blink cycle, so it
        // shuts just before the left one.
        drawEye(canvas, paint, 20f, -13f, time, 0.055f, lookX, lookY);

        SceneDrawer.fillOval(canvas, paint, -37f, 0f, -26f, 7f, SHADOW_COLOR);
        SceneDrawer.fillOval(canvas, paint, 26f, 0f, 37f, 7f, SHADOW_COLOR);
        SceneDrawer.fillOval(canvas, paint, -2.4f, 4.5f, 2.4f, 7.8f, 0xAADC8D80);

        // Mouth opening as a vertical scale: 0.59 to 0.91 when animated, 0.44 to 0.60 otherwise.
        float talk;
        if (animated) {
            talk = .75f + (float) Math.sin(time * 1.6f + .45f) * .16f;
        } else {
            talk = .52f + (float) Math.sin(time * 1.05f) * .08f;
        }
        // Translating, scaling and translating back scales about y = 10 rather than the origin, so
        // the top edge barely moves while the bottom swings; with talk 0.75 the lowest point y =
        // 23 lands at 10 + 13 × 0.75 = 19.75.
        canvas.save();
        canvas.translate(0f, 10f);
        canvas.scale(1f, talk);
        canvas.translate(0f, -10f);
        SceneDrawer.setFillPaint(paint, 0xFF603440);
        canvas.drawPath(mouthPath, paint);
        SceneDrawer.setStrokePaint(paint, INK_COLOR, 1.8f);
        canvas.drawPath(mouthPath, paint);
        SceneDrawer.fillOval(canvas, paint, -6f, 17.7f, 6f, 22.1f, 0xFFE994A2);
        SceneDrawer.fillOval(canvas, paint, -7f, 10.6f, 7f, 12.4f, 0xFFFDF0DF);
        canvas.restore();
        // Drawn after restore, so the smile corners keep full size and do not move with talking.
        SceneDrawer.setStrokePaint(paint, 0xD75A3A43, 1.55f);
        canvas.drawPath(smilePath, paint);
    }

    /**
     * Draws one eye centred at (x, y), blinking once per 4.6 time units. blink is 1 when open and
     * dips along a sine to 0 over the window 4.17 to 4.49; for example, local 4.33 gives 1 -
     * sin(π/2) = 0. Below 0.16 only a closed arc is drawn. Otherwise the white's half-height is 15
     * × blink, and the iris and pupil shrink with it, capped at 8.3 and 5.55 (at blink 1, min(8.3,
     * 11.7) = 8.3).
     */
    private static void drawEye(
            Canvas canvas, Paint paint, float x, float y, float time,
            float phase, float lookX, float lookY) {
        float cycle = 4.6f;
        // Keep the time index non-negative. Java's % can return a negative
        // value for negative input.
        float local = (time + phase) % cycle;
        if (local < 0f) local += cycle;
        float blink = 1f;
        if (local > 4.17f && local < 4.49f) {
            blink = 1f - (float) Math.sin(((local - 4.17f) / .32f)
                    * Math.PI);
        }
        if (blink < .16f) {
            SceneDrawer.setStrokePaint(paint, INK_COLOR, 2.5f);
            // A 172° arc from 4° sweeps clockwise through the bottom of the box, a downward curve
            // for the shut eye; returning skips the iris and highlights.
            canvas.drawArc(
                    x - 11f, y - 2.6f, x + 11f, y + 4.6f, 4f, 172f, false,
                    paint);
            return;
        }
        float r = Math.max(.055f, blink) * 15f;
        float left = x - 12.5f;
        float top = y - r;
        float right = x + 12.5f;
        float bottom = y + r;
        SceneDrawer.fillOval(canvas, paint, left, top, right, bottom,
                EYE_WHITE_COLOR);
        SceneDrawer.setStrokePaint(paint, EYE_OUTLINE_COLOR, 1.6f);
        canvas.drawOval(left, top, right, bottom, paint);
        float iris = Math.min(8.3f, r * .78f);
        float pupil = Math.min(5.55f, iris * .8f);
        float cx = x + lookX;
        float cy = y + lookY * Math.min(1f, blink);
        SceneDrawer.fillOval(canvas, paint,
                cx - 8f, cy - iris, cx + 8f, cy + iris, IRIS_COLOR);
        SceneDrawer.fillOval(canvas, paint,
                cx - 5.9f, cy - pupil, cx + 5.9f, cy + pupil, PUPIL_COLOR);
        // Highlights appear only while blink exceeds 0.4, so they vanish mid-blink.
        if (blink > .4f) {
            SceneDrawer.drawDot(canvas, paint, cx - 2.9f,
                    cy - iris * .42f, 2.9f, EYE_WHITE_COLOR);
            SceneDrawer.drawDot(canvas, paint, cx + 3.6f,
                    cy + iris * .39f, 1.25f, 0xDFFFFFFF);
        }
    }

    private static Path buildMouthPath() {
        Path path = new Path();
        path.moveTo(-12f, 9f);
        path.cubicTo(-7f, 13f, 7f, 13f, 12f, 9f);
        path.cubicTo(11f, 18f, 5f, 23f, 0f, 23f);
        path.cubicTo(-6f, 23f, -11f, 18f, -12f, 9f);
        path.close();
        return path;
    }

    private static Path buildSmilePath() {
        Path path = new Path();
        path.moveTo(-15f, 8f); path.quadTo(-13f, 12f, -10f, 12f);
        path.moveTo(10f, 12f); path.quadTo(13f, 12f, 15f, 8f);
        return path;
    }

}
