/*
 * Draws a fixed set of pulsing white dots, some with a cross-shaped glint. Positions are fractions
 * of the canvas and are mapped to pixels at draw time, while radii are fixed in pixels at spawn.
 * Each dot's size and opacity come from its phase plus the time value passed to render.
 */
package com.renriren.dance;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.renriren.dance.base.Renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ParticleRenderer implements Renderer {
    private static final int PARTICLE_COUNT = 26;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final List<Particle> particles = new ArrayList<>();

    private int width;
    private int height;
    private float scale = 1f;

    private void spawnParticles() {
        particles.clear();
        if (width <= 0 || height <= 0) {
            return;
        }
        for (int i = 0; i < PARTICLE_COUNT; i++) {
            Particle p = new Particle();
            p.posX = random.nextFloat();
            // Places dots in a band from 10% to 74% of the height, with radius 1.6 to 4.4 times
            // scale; roughly 28 in 100 get a glint.
            p.posY = 0.10f + random.nextFloat() * 0.64f;
            p.radius = scaled(1.6f + random.nextFloat() * 2.8f);
            p.phase = random.nextFloat();
            p.sparkle = random.nextInt(100) < 28;
            particles.add(p);
        }
    }

    private float scaled(float px) {
        return px * scale;
    }

    private void drawCross(Canvas canvas, float cx, float cy, float radius, int alpha) {
        // Caps the cross alpha at 180, so glints stay fainter than the brightest dots (207).
        paint.setColor((Math.min(180, alpha) << 24) | 0x00FFFFFF);
        paint.setStrokeWidth(Math.max(1f, scale));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(cx - radius, cy, cx + radius, cy, paint);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, paint);
        // Restores the fill style, because render draws its circles with the same shared Paint.
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onUpdate(int newWidth, int newHeight, float newScale) {
        width = newWidth;
        height = newHeight;
        // Clamps scale to at least 0.5; every size change discards and rerolls all particles.
        scale = Math.max(0.5f, newScale);
        spawnParticles();
    }

    @Override
    public void render(Canvas canvas, float deltaTimeSec) {
        if (width <= 0 || height <= 0) {
            return;
        }
        if (particles.isEmpty()) {
            spawnParticles();
        }
        for (Particle p : particles) {
            float t = p.phase + deltaTimeSec;
            // Uses the fractional part of t over one sine period, so pulse ranges from -0.10 to
            // 1.00. For example, fraction 0.25 gives pulse 1.00, alpha 207 and radius ×1.10;
            // fraction 0.75 gives -0.10, alpha 58 and radius ×0.682.
            float pulse = (float) Math.sin((t - (int) t) * Math.PI * 2.0) * 0.55f + 0.45f;
            float drawRadius = p.radius * (0.72f + 0.38f * pulse);
            int alpha = (int) (72 + pulse * 135);
            alpha = Math.max(0, Math.min(255, alpha));
            paint.setColor((alpha << 24) | 0x00FFFFFF);
            float cx = p.posX * width;
            float cy = p.posY * height;
            canvas.drawCircle(cx, cy, drawRadius, paint);
            if (p.sparkle) {
                drawCross(canvas, cx, cy, drawRadius * 1.35f, alpha);
            }
        }
    }

    private static class Particle {
        float posX;
        float posY;
        float radius;
        float phase;
        boolean sparkle;
    }
}
