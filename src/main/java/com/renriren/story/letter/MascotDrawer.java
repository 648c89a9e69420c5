/*
 * Draws a small mascot badge onto a Canvas around a centre point, using fixed pixel sizes and
 * tinting from a ColorPalette picked by colorIndex. Despite its name, the scale argument never
 * sizes the drawing. It only feeds the sine and cosine phases of the breathing ring, the sway and
 * the orbiting sparkles, so passing a changing value animates it. Size comes from headScale
 * through a clamped canvas scale. The canvas is saved and restored around the drawing, so callers
 * keep their matrix. offsetBy and shiftDown are standalone coordinate helpers.
 */
package com.renriren.story.letter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

/**
 * Canvas drawing helpers for the animated mascot icon.
 */
public final class MascotDrawer {
    private MascotDrawer() {}

    /**
     * Shifts x by 0.14 × scale, to the left when rightSide is true. For example, cx 100 and scale
     * 50 give 93 for the right side and 107 otherwise.
     */
    public static float offsetBy(float cx, float scale, boolean rightSide) {
        return cx + (rightSide ? -0.14f : 0.14f) * scale;
    }

    /**
     * Subtracts 0.13 × scale, which moves the point up on a y-down canvas. For example, cy 200 and
     * scale 100 give 187.
     */
    public static float shiftDown(float cy, float scale) {
        return cy - scale * 0.13f;
    }

    /**
     * A headScale of 1 gives a canvas scale of 0.75.
     */
    public static void draw(Canvas canvas, float cx, float cy, float scale, int colorIndex) {
        drawIcon(canvas, cx, cy, scale, colorIndex, 1f);
    }

    /**
     * Draws the icon centred at (cx, cy); headScale sets its size, clamped to
     * the range 0.45 to 0.79.
     */
    public static void drawIcon(Canvas canvas, float cx, float cy, float scale,
                         int colorIndex, float headScale) {
        ColorPalette palette = ColorPalette.forIndex(colorIndex);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // breath swings between 0 and 1. colorIndex offsets the phase so icons with different
        // indexes do not pulse together.
        float breath = 0.5f + 0.5f * (float) Math.sin(scale * 2.4f + colorIndex * 0.41f);

        canvas.save();
        // The glow radius stays at 47 px in unscaled units whatever scale is passed.
        float stableScale = 47f;
        float fit = 0.75f * headScale;
        // For example, headScale 2 gives fit 1.5, clamped to 0.79. headScale 0.5 gives 0.375,
        // raised to 0.45.
        float safeFit = Math.max(0.45f, Math.min(0.79f, fit));
        canvas.scale(safeFit, safeFit, cx, cy);
        // A sway of at most ±2.5 degrees, pivoting 10 px above the centre.
        canvas.rotate((float) Math.sin(scale * 1.35f + colorIndex) * 2.5f, cx, cy - 10f);

        paint.setShader(new RadialGradient(cx, cy, stableScale,
                new int[]{ColorPalette.withAlpha(palette.glow, 110),
                        ColorPalette.withAlpha(palette.fill, 40),
                        0x00FFFFFF}, new float[]{0f, 0.6f, 1f}, Shader.TileMode.CLAMP));
        // The glow fades from the tinted centre to fully transparent at the 47 px edge.
        canvas.drawCircle(cx, cy, stableScale, paint);
        paint.setShader(null);
        // The ring's alpha runs from 160 to 220 and its radius from 32 to 34 px as breath goes
        // from 0 to 1.
        paint.setColor(ColorPalette.withAlpha(palette.fill, 160 + (int) (breath * 60)));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.8f);
        canvas.drawCircle(cx, cy, 32f + breath * 2f, paint);
        paint.setStyle(Paint.Style.FILL);

        // The tail arc sits above the centre, since negative y offsets point up. Shapes after it
        // are filled in order, and each one covers the previous.
        int furShadow = 0xFF956A52;
        paint.setColor(furShadow);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5.8f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        Path tail = new Path();
        tail.moveTo(cx - 18f, cy - 12f);
        tail.cubicTo(cx - 23f, cy - 41f, cx + 23f, cy - 42f, cx + 18f, cy - 11f);
        canvas.drawPath(tail, paint);

        paint.setStyle(Paint.Style.FILL);
        int brandStroke = 0x774B3526;
        paint.setColor(brandStroke);
        canvas.drawOval(cx - 23f, cy + 14f, cx + 24f, cy + 30f, paint);
        int baseFur = 0xFFBA8061;
        paint.setColor(baseFur);
        canvas.drawRoundRect(cx - 25f, cy - 19f, cx + 25f, cy + 25f, 14f, 14f, paint);
        int belly = 0xFFF5BB82;
        paint.setColor(belly);
        canvas.drawRoundRect(cx - 21f, cy - 18f, cx + 21f, cy + 21f, 12f, 12f, paint);
        int nameplateFur = 0xFFFFDFB1;
        paint.setColor(nameplateFur);
        canvas.drawRoundRect(cx - 27f, cy - 20f, cx + 27f, cy - 4f, 10f, 10f, paint);
        int facePanel = 0xFFE5A66B;
        paint.setColor(facePanel);
        canvas.drawRoundRect(cx - 21f, cy - 9f, cx + 21f, cy - 6f, 2f, 2f, paint);

        int faceMuzzle = 0xFFFFF6CC;
        paint.setColor(faceMuzzle);
        canvas.drawCircle(cx, cy + 9f, 10.2f, paint);
        // The inner dot of the muzzle carries the palette tint, at alpha 230.
        paint.setColor(ColorPalette.withAlpha(palette.fill, 230));
        canvas.drawCircle(cx, cy + 9f, 5.5f, paint);
        int highlight = 0xDFFFFFFF;
        paint.setColor(highlight);
        canvas.drawCircle(cx - 2f, cy + 7f, 1.9f, paint);

        // Three sparkles sit 120 degrees apart on a 38 × 33 px ellipse and orbit as scale grows.
        // The first is drawn larger, at radius 3.3 instead of 2.
        for (int i = 0; i < 3; i++) {
            float a = (float) (scale * 0.3f + i * Math.PI * 2.0 / 3.0);
            float x = cx + (float) Math.cos(a) * 38f;
            float y = cy + (float) Math.sin(a) * 33f;
            int sparkle = 0xBDFFF7CE;
            paint.setColor(sparkle);
            canvas.drawCircle(x, y, i == 0 ? 3.3f : 2f, paint);
        }
        // Undoes the scale and rotation applied above.
        canvas.restore();
    }
}
