/*
 * Animates short bursts of small colored dots, petals and stars around a point. emit creates
 * particles with a random offset, launch direction, speed, gravity, spin, size, color and shape,
 * each stamped with the wall-clock time. draw works out each particle's position, fade, scale and
 * rotation from elapsed time alone, removes finished particles, and returns whether any remain so
 * the caller knows to request another frame. Nothing is advanced per frame, so the frame rate does
 * not change a particle's path. clear drops every particle at once.
 */
package com.jallalin.studio.paintorcore.paintor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * A soft vector-particle effect for touch-up feedback.
 */
public class TouchUpFlowerBurstEffect {

    private static final int DEFAULT_PARTICLE_COUNT = 12;
    private static final long DEFAULT_DURATION = 420L;

    /**
     * Spawn jitter of up to ±6.6 px around the touch point, after dp's factor of 3.
     */
    private static final float SPAWN_OFFSET = 2.2f;
    /**
     * Scales velocity into total travel: speeds of 1.95 to 4.8 px give 18.5 to 45.6 px by the end
     * of the animation.
     */
    private static final float MOVE_FACTOR = 9.5f;
    /**
     * Scales gravity into the final drop: gravity of 0.105 to 0.18 px sinks a particle 6.5 to 11.2
     * px at progress 1.
     */
    private static final float GRAVITY_FACTOR = 62f;

    private static final int[] COLORS = new int[]{
            Color.parseColor("#FF6FAE"),
            Color.parseColor("#FFD166"),
            Color.parseColor("#7ED957"),
            Color.parseColor("#6EC6FF"),
            Color.parseColor("#B388FF"),
            Color.parseColor("#FF9E80")
    };

    private final Random random = new Random();
    private final List<Particle> particles = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tempPath = new Path();

    private static class Particle {
        float startX;
        float startY;
        float vx;
        float vy;
        float gravity;
        float rotation;
        float rotationSpeed;
        float size;
        int alpha;
        int color;
        int shape;
        long startTime;
        long duration;
    }

    public boolean hasActiveParticles() {
        return !particles.isEmpty();
    }

    public void emit(float x, float y) {
        emit(x, y, DEFAULT_PARTICLE_COUNT);
    }

    public void emit(float x, float y, int particleCount) {
        if (particleCount <= 0) return;
        long now = System.currentTimeMillis();
        for (int i = 0; i < particleCount; i++) {
            Particle p = new Particle();
            p.startX = x + randomRange(-dp(SPAWN_OFFSET), dp(SPAWN_OFFSET));
            p.startY = y + randomRange(-dp(SPAWN_OFFSET), dp(SPAWN_OFFSET));

            float angle = (float) (random.nextDouble() * Math.PI * 2.0);
            float speed = dp(0.65f) + random.nextFloat() * dp(0.95f);
            p.vx = (float) Math.cos(angle) * speed;
            // Subtracting dp(0.25) gives every particle an upward bias of about 7 px over its
            // travel.
            p.vy = (float) Math.sin(angle) * speed - dp(0.25f);
            p.gravity = dp(0.035f) + random.nextFloat() * dp(0.025f);
            p.rotation = random.nextFloat() * 360f;
            p.rotationSpeed = -5f + random.nextFloat() * 10f;
            p.size = dp(1.8f) + random.nextFloat() * dp(1.8f);
            p.alpha = 255;
            p.startTime = now;
            // Lifetimes run from 420 to 539 ms, which staggers the particle removals.
            p.duration = DEFAULT_DURATION + random.nextInt(120);
            p.color = COLORS[random.nextInt(COLORS.length)];
            // 0 draws a dot, 1 a petal, and any other value a star.
            p.shape = random.nextInt(3);
            particles.add(p);
        }
    }

    /**
     * Draws particles on the caller-supplied Canvas.
     *
     * @return true when more animation is needed (caller should request another frame)
     */
    public boolean draw(@NonNull Canvas canvas) {
        if (particles.isEmpty()) return false;

        long now = System.currentTimeMillis();
        Iterator<Particle> iterator = particles.iterator();
        while (iterator.hasNext()) {
            Particle p = iterator.next();
            // Progress is the fraction of lifetime elapsed. A particle reaching 1 is removed
            // before drawing, so its last frame is never shown at full fade.
            float progress = (now - p.startTime) * 1f / (float) p.duration;
            if (progress >= 1f) {
                iterator.remove();
                continue;
            }

            // Ease-out makes particles move fast at first and then settle. At progress 0.5 the
            // eased value is 0.875, while gravity grows with progress squared.
            float eased = easeOutCubic(progress);
            float x = p.startX + p.vx * MOVE_FACTOR * eased;
            float y = p.startY + p.vy * MOVE_FACTOR * eased + p.gravity * GRAVITY_FACTOR * progress * progress;
            // Fades linearly, so at progress 0.5 alpha is 127.
            int alpha = (int) (255 * (1f - progress));
            if (alpha < 0) alpha = 0;
            if (alpha > 255) alpha = 255;
            // Shrinks from 1.10 at birth to 0.92 at the end.
            float scale = 0.92f + 0.18f * (1f - progress);
            float rotation = p.rotation + p.rotationSpeed * progress * 14f;

            paint.setColor(p.color);
            // setColor also sets the color's own alpha, so the fade must be applied after it.
            paint.setAlpha(alpha);
            // Translate, rotate and scale move the shape's origin to the particle. save and
            // restore keep these transforms from affecting later particles or the caller's
            // drawing.
            canvas.save();
            canvas.translate(x, y);
            canvas.rotate(rotation);
            canvas.scale(scale, scale);
            if (p.shape == 0) {
                drawDot(canvas, p.size);
            } else if (p.shape == 1) {
                drawPetal(canvas, p.size);
            } else {
                drawStar(canvas, p.size);
            }
            canvas.restore();
        }
        return !particles.isEmpty();
    }

    public void clear() {
        particles.clear();
    }

    private void drawDot(Canvas canvas, float size) {
        canvas.drawCircle(0f, 0f, size * 0.5f, paint);
    }

    /**
     * Builds a pointed leaf from two quadratic curves between the top and bottom tips, bulging w
     * to each side.
     */
    private void drawPetal(Canvas canvas, float size) {
        tempPath.reset();
        float w = size * 0.48f;
        float h = size * 0.92f;
        tempPath.moveTo(0f, -h * 0.55f);
        tempPath.quadTo(w, -h * 0.10f, 0f, h * 0.55f);
        tempPath.quadTo(-w, -h * 0.10f, 0f, -h * 0.55f);
        tempPath.close();
        canvas.drawPath(tempPath, paint);
    }

    private void drawStar(Canvas canvas, float size) {
        tempPath.reset();
        float outer = size * 0.70f;
        float inner = outer * 0.45f;
        // Ten vertices 36 degrees apart, starting at the top and alternating between the outer
        // radius and the inner radius (45% of the outer).
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float radius = (i % 2 == 0) ? outer : inner;
            float x = (float) (Math.cos(angle) * radius);
            float y = (float) (Math.sin(angle) * radius);
            if (i == 0) {
                tempPath.moveTo(x, y);
            } else {
                tempPath.lineTo(x, y);
            }
        }
        tempPath.close();
        canvas.drawPath(tempPath, paint);
    }

    private float randomRange(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    private float easeOutCubic(float t) {
        float inv = 1f - t;
        return 1f - inv * inv * inv;
    }

    private float dp(float value) {
        // Fixed factor of 3 px per unit; the display density is not read.
        return value * 3f;
    }
}
