/*
 * Draws a looping field of 126 falling white particles in three depth layers, clipped to a
 * left-hand strip, plus an optional ring of seven plus-shaped marks spreading from a tapped point.
 * The constructor fixes each particle's start, speed, size and sway phase from a seed, so the same
 * seed always builds the same field. Each frame the caller runs advance with the elapsed time to
 * count the ring down, then draw or drawClipped to paint it; startRing arms the ring at a point.
 * The public centre and ringProgress fields carry the ring state between these calls.
 */
package com.renriren.story.chengmenlixue;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public final class TapBurstEffect {
    /**
     * Parallel per-particle arrays share the index i: normalised x and y starts in [0,1), fall
     * speed per time unit, radius in pixels, sway phase in radians, and depth layer i % 3.
     */
    private final float[] xSeeds = new float[126];
    private final float[] ySeeds = new float[126];
    private final float[] speeds = new float[126];
    private final float[] radii = new float[126];
    private final float[] phases = new float[126];
    private final int[] layers = new int[126];
    /**
     * Starts off-screen with no ring; ringProgress counts down from 0.72 to 0, and the ring draws
     * only while it is positive.
     */
    public float centerX = -100f, centerY = -100f, ringProgress;

    public TapBurstEffect(int seed) {
        // seed * 103L is computed in long arithmetic, so large seeds don't overflow int before
        // being added.
        Random random = new Random(9127L + seed * 103L);
        for (int i = 0; i < xSeeds.length; i++) {
            xSeeds[i] = random.nextFloat();
            ySeeds[i] = random.nextFloat();
            int layer = i % 3;
            layers[i] = layer;
            // Deeper layers fall faster and are larger: layer 0 speed is 0.033 to 0.081 and radius
            // 0.9 to 2.3, while layer 2 speed is 0.071 to 0.119 and radius 3.6 to 5.0.
            float layerDepth = random.nextFloat() * 0.048f + 0.033f + 0.019f * layer;
            speeds[i] = layerDepth;
            radii[i] = random.nextFloat() * 1.4f + 0.9f + layer * 1.35f;
            phases[i] = random.nextFloat() * 6.283185f;
        }
    }

    public void draw(Canvas canvas, Paint paint, float width, float height, float time, int seed) {
        drawClipped(canvas, paint, width, height, time, seed, width);
    }

    public void drawClipped(Canvas canvas, Paint paint, float width, float height, float time, int seed, float clipLeft) {
        // Clamps the reveal edge into [0, width]; under half a pixel the method returns before
        // save, so there is no restore to balance.
        float reveal = Math.max(0f, Math.min(width, clipLeft));
        if (reveal < 0.5f) return;
        canvas.save();
        canvas.clipRect(0, 0, reveal, height);
        // Layers are painted 0 then 2, so brighter, larger particles end up on top of dimmer ones.
        for (int layer = 0; layer < 3; layer++) {
            for (int i = layer; i < xSeeds.length; i += 3) {
                // Wrapping at 1.07 rather than 1 lets particles leave and re-enter off-screen:
                // with height 1000, cy runs from -17 to 1053. Example: ySeed 0.5, speed 0.05, time
                // 20 gives 1.5 % 1.07 = 0.43.
                float progress = (ySeeds[i] + time * speeds[i]) % 1.07f;
                // horizontal position drifts with a per-particle sway plus a shared wind sway
                float cx = xSeeds[i] * width
                    + (float) Math.sin(time * 0.55d + phases[i] + progress * 7f) * 11f
                    + (float) Math.sin(time * 0.13d + seed * 0.8d) * 12f;
                float cy = progress * height - 17f;
                float radius = radii[i];
                int fillAlpha = layer == 0 ? 110 : layer == 1 ? 172 : 220;

                paint.setStyle(Paint.Style.FILL);
                // Puts the alpha in the top byte over white RGB.
                paint.setColor((fillAlpha << 24) | 0xffffff);
                canvas.drawCircle(cx, cy, radius, paint);

                // Picks the sparkling particles i = 2, 17, 32 and so on up to 122, nine in all.
                if (layer == 2 && i % 15 == 2) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(0.8f);
                    paint.setColor(0xbfefffff);
                    for (int spark = 0; spark < 3; spark++) {
                        // 1.0472 rad is 60 degrees, so three lines through the centre at 0, 60 and
                        // 120 degrees form a six-pointed star 3.8 times the radius across.
                        float angle = spark * 1.0472f;
                        canvas.drawLine(cx - (float) Math.cos(angle) * radius * 1.9f, cy - (float) Math.sin(angle) * radius * 1.9f,
                            cx + (float) Math.cos(angle) * radius * 1.9f, cy + (float) Math.sin(angle) * radius * 1.9f, paint);
                    }
                }
            }
        }

        if (ringProgress > 0f) {
            // p runs from 0 when the ring starts to 1 when it ends; ringProgress 0.36 gives p 0.5,
            // alpha 95, distance 22 pixels and a rotation of 0.45 rad.
            float p = 1f - ringProgress / 0.72f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.7f);
            for (int i = 0; i < 7; i++) {
                int alpha = (int) (190 * (1f - p));
                paint.setColor((alpha << 24) | 0xffffff);
                float a = (float) (i * 6.283185f / 7f + p * 0.9f);
                float d = 8f + p * 28f;
                float sx = centerX + (float) Math.cos(a) * d;
                float sy = centerY + (float) Math.sin(a) * d;
                canvas.drawLine(sx - 3f, sy, sx + 3f, sy, paint);
                canvas.drawLine(sx, sy - 3f, sx, sy + 3f, paint);
            }
        }
        // Returns the style to FILL after the stroke passes; stroke width and colour stay as last
        // set.
        paint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    public void advance(float delta) {
        // Clamped at zero so a long frame never drives the countdown negative.
        ringProgress = Math.max(0f, ringProgress - delta);
    }

    public void startRing(float x, float y) {
        centerX = x;
        centerY = y;
        // Same value as the divisor in drawClipped, so p starts at exactly 0.
        ringProgress = 0.72f;
    }
}
