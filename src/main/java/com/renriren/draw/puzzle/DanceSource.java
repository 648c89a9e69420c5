/*
 * Plays a one-off confetti burst over other content. start waits until the view has a size, seeds
 * the particles, records the start time, shows the view and starts a frame loop. Each onDraw works
 * out the elapsed seconds, draws a shockwave during the first 0.44 s, places every particle by
 * ballistic motion plus a sideways wobble, and requests the next frame. Once 1650 ms have passed,
 * stop hides the view and the loop ends. The view takes no clicks or focus and is hidden from
 * accessibility.
 */
package com.renriren.draw.puzzle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

final class DanceSource extends View {

    /**
     * The slot counts must add up: indices 0–53 are center particles, 54–65 come from the left
     * side and 66–77 from the right side (54 + 12 + 12 = 78).
     */
    private static final int PARTICLE_COUNT = 78;
    private static final int CENTER_PARTICLE_COUNT = 54;
    private static final int SIDE_PARTICLE_COUNT = 12;
    private static final long DURATION_MS = 1650L;
    private static final int[] PALETTE = new int[] {
            0xFFFFC83D,
            0xFFFF718D,
            0xFF59BFFF,
            0xFF69D28B,
            0xFFA98BFF,
            0xFFFF914D,
            0xFFFFE45D,
            0xFF4DD9CE,
            0xFFFF6CC9
    };

    /**
     * Positions are in px, velocities in px/s and gravity in px/s². Rotation and spin are in
     * degrees and degrees per second, delay and lifetime in seconds, and wobblePhase in radians.
     */
    private static final class Particle {
        float x;
        float y;
        float velocityX;
        float velocityY;
        float gravity;
        float rotation;
        float spin;
        float size;
        float delay;
        float lifetime;
        float wobblePhase;
        float wobbleAmplitude;
        int color;
        int shape;
    }

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path starPath = new Path();
    /**
     * Particle objects are created once in the constructor and overwritten by every start.
     */
    private final Particle[] particles = new Particle[PARTICLE_COUNT];
    private final Random random = new Random();

    private long startTime;
    private boolean running;

    DanceSource(Context context) {
        this(context, null);
    }

    DanceSource(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
        setFocusable(false);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        setVisibility(INVISIBLE);
        fillPaint.setStyle(Paint.Style.FILL);
        haloPaint.setStyle(Paint.Style.FILL);
        ringPaint.setStyle(Paint.Style.STROKE);

        for (int i = 0; i < particles.length; i++) {
            particles[i] = new Particle();
        }
    }

    /**
     * Before layout, the width or height is 0, so start re-posts itself and retries until the view
     * is sized. Calling start while a burst is running reseeds the particles and restarts the
     * clock.
     */
    void start() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            post(this::start);
            return;
        }
        layoutParticles();
        startTime = SystemClock.uptimeMillis();
        running = true;
        setVisibility(VISIBLE);
        postInvalidateOnAnimation();
    }

    void stop() {
        // With running false, any frame already posted draws nothing and schedules no further
        // frames.
        running = false;
        setVisibility(INVISIBLE);
        invalidate();
    }

    private void layoutParticles() {
        // This is the same center point drawShockwave uses, so the burst comes out of the ring.
        float bloomCenterX = getWidth() * 0.50f;
        float bloomCenterY = getHeight() * 0.47f;
        for (int index = 0; index < CENTER_PARTICLE_COUNT; index++) {
            particles[index].x = bloomCenterX + randomRange(-dp(30f), dp(30f));
            particles[index].y = bloomCenterY + randomRange(-dp(16f), dp(16f));
            // Angles from 195° to 345° all have a negative sine, and the y axis points down on
            // screen, so every center particle starts upward in a fan from left to right.
            float angle = (float) Math.toRadians(randomRange(195f, 345f));
            float velocity = randomRange(dp(220f), dp(490f));
            particles[index].velocityX = (float) Math.cos(angle) * velocity;
            particles[index].velocityY = (float) Math.sin(angle) * velocity;
            // Positive gravity grows y over time, so particles arc back down.
            particles[index].gravity = randomRange(dp(440f), dp(730f));
            particles[index].size = randomRange(dp(7f), dp(14f));
            // The first 10 particles are made 15–42% larger.
            if (index < 10) {
                particles[index].size *= randomRange(1.15f, 1.42f);
            }
            particles[index].rotation = randomRange(0f, 360f);
            particles[index].spin = randomRange(-650f, 650f);
            particles[index].delay = randomRange(0f, 0.085f);
            particles[index].lifetime = randomRange(0.94f, 1.42f);
            particles[index].wobblePhase = randomRange(0f, (float) (Math.PI * 2.0));
            particles[index].wobbleAmplitude = randomRange(dp(2f), dp(10f));
            particles[index].color = randomColor();
            // The split is about 17% stars (3), 26% thin bars (2), 36% rounded rectangles (1) and
            // 21% circles (0).
            float shapeRoll = random.nextFloat();
            particles[index].shape = shapeRoll < 0.17f
                    ? 3
                    : shapeRoll < 0.43f ? 2 : shapeRoll < 0.79f ? 1 : 0;
        }
        layoutSide(CENTER_PARTICLE_COUNT, getWidth() * 0.12f, getHeight() * 0.77f, true);
        layoutSide(CENTER_PARTICLE_COUNT + SIDE_PARTICLE_COUNT, getWidth() * 0.88f, getHeight() * 0.77f, false);
    }

    private void layoutSide(int start, float originX, float originY, boolean fromLeft) {
        for (int index = 0; index < SIDE_PARTICLE_COUNT; index++) {
            particles[start + index].x = originX + randomRange(-dp(8f), dp(8f));
            particles[start + index].y = originY + randomRange(-dp(8f), dp(8f));
            // Left-side angles of 285–330° aim up and to the right; right-side angles of 210–255°
            // aim up and to the left.
            float angle = (float) Math.toRadians(fromLeft
                    ? randomRange(285f, 330f)
                    : randomRange(210f, 255f));
            float velocity = randomRange(dp(235f), dp(420f));
            particles[start + index].velocityX = (float) Math.cos(angle) * velocity;
            particles[start + index].velocityY = (float) Math.sin(angle) * velocity;
            particles[start + index].gravity = randomRange(dp(430f), dp(690f));
            particles[start + index].size = randomRange(dp(7f), dp(13f));
            particles[start + index].rotation = randomRange(0f, 360f);
            particles[start + index].spin = randomRange(-700f, 700f);
            // Side particles start 0.09–0.22 s late, after the center burst has begun.
            particles[start + index].delay = randomRange(0.09f, 0.22f);
            particles[start + index].lifetime = randomRange(0.90f, 1.28f);
            particles[start + index].wobblePhase = randomRange(0f, (float) (Math.PI * 2.0));
            particles[start + index].wobbleAmplitude = randomRange(dp(2f), dp(8f));
            particles[start + index].color = randomColor();
            float shapeRoll = random.nextFloat();
            // Side particles never get shape 0, so they are never circles.
            particles[start + index].shape = shapeRoll < 0.13f ? 3 : shapeRoll < 0.68f ? 2 : 1;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        // A particle ends at most 0.085 + 1.42 = 1.505 s (center) or 0.22 + 1.28 = 1.5 s (side)
        // after start, so all of them have finished before the 1.65 s cutoff.
        long elapsed = Math.max(0L, SystemClock.uptimeMillis() - startTime);
        // This returns without requesting another frame, which is what ends the loop.
        if (elapsed >= DURATION_MS) {
            stop();
            return;
        }
        float t = elapsed / 1000f;
        drawShockwave(canvas, t);
        for (Particle particle : particles) {
            drawParticle(canvas, particle, t);
        }
        postInvalidateOnAnimation();
    }

    private void drawShockwave(Canvas canvas, float t) {
        if (t > 0.44f) {
            return;
        }
        // fade rises from 0 to 1 over the first 20% of the shockwave, then falls back to 0; at
        // progress 0.1 and at 0.6 it is 0.5. With easing, the halo grows from 24 to 106 dp and the
        // first ring from 20 to 138 dp, while its stroke thins from 3.8 to 2.0 dp.
        float progress = clamp(t / 0.44f, 0f, 1f);
        float centerX = getWidth() * 0.50f;
        float centerY = getHeight() * 0.47f;
        float fade = progress < 0.20f ? progress / 0.20f : 1f - (progress - 0.20f) / 0.80f;

        // setColor also resets alpha to that of the color, so setAlpha has to come after it.
        haloPaint.setColor(0xFFFFD94A);
        haloPaint.setAlpha(Math.round(clamp(fade, 0f, 1f) * 100f));
        canvas.drawCircle(centerX, centerY, dp(24f + easeOutCubic(progress) * 82f), haloPaint);

        ringPaint.setColor(0xFFFFC83D);
        ringPaint.setAlpha(Math.round((1f - progress) * 205f));
        ringPaint.setStrokeWidth(dp(3.8f - 1.8f * progress));
        canvas.drawCircle(centerX, centerY, dp(20f + easeOutCubic(progress) * 118f), ringPaint);

        // The second ring starts only once the shockwave reaches 16% progress, then runs over the
        // remaining 84%.
        float secondary = clamp((progress - 0.16f) / 0.84f, 0f, 1f);
        ringPaint.setColor(0xFFFF7891);
        ringPaint.setAlpha(Math.round((1f - secondary) * 150f));
        ringPaint.setStrokeWidth(dp(2.8f - 1.2f * secondary));
        canvas.drawCircle(centerX, centerY, dp(16f + easeOutCubic(secondary) * 86f), ringPaint);
        ringPaint.setAlpha(255);
    }

    private void drawParticle(Canvas canvas, Particle particle, float t) {
        float age = t - particle.delay;
        // A particle is not drawn before its delay ends or after its lifetime.
        if (age < 0f || age > particle.lifetime) {
            return;
        }

        float progress = clamp(age / particle.lifetime, 0f, 1f);
        // Alpha stays full until 68% of the lifetime, then falls linearly to 0. With a lifetime of
        // 1.2 s and an age of 1.0 s, progress is 0.833 and alpha is about 0.52.
        float alpha = progress < 0.68f ? 1f : 1f - (progress - 0.68f) / 0.32f;
        // The wobble runs at 13 rad/s, about 2 Hz, and offsets x only.
        float wave = (float) Math.sin(age * 13f + particle.wobblePhase) * particle.wobbleAmplitude;
        float x = particle.x + particle.velocityX * age + wave;
        float y = particle.y + particle.velocityY * age + 0.5f * particle.gravity * age * age;

        fillPaint.setColor(particle.color);
        fillPaint.setAlpha(Math.round(clamp(alpha, 0f, 1f) * 255f));
        int saveCount = canvas.save();
        // The rotation is about the particle's own position, and restoreToCount undoes it before
        // the next particle.
        canvas.rotate(particle.rotation + particle.spin * age, x, y);
        drawShape(canvas, particle, x, y);
        canvas.restoreToCount(saveCount);
    }

    private void drawShape(Canvas canvas, Particle particle, float x, float y) {
        float size = particle.size;
        if (particle.shape == 2) {
            rect.set(x - size * 0.85f, y - size * 0.20f, x + size * 0.85f, y + size * 0.20f);
            canvas.drawRoundRect(rect, size * 0.18f, size * 0.18f, fillPaint);
        } else if (particle.shape == 3) {
            buildStar(x, y, size * 0.72f, size * 0.32f);
            canvas.drawPath(starPath, fillPaint);
        } else if (particle.shape == 0) {
            canvas.drawCircle(x, y, size * 0.48f, fillPaint);
        } else {
            rect.set(x - size * 0.50f, y - size * 0.38f, x + size * 0.50f, y + size * 0.38f);
            canvas.drawRoundRect(rect, size * 0.12f, size * 0.12f, fillPaint);
        }
    }

    /**
     * Builds 10 vertices, 36° apart starting straight up, alternating between the outer and inner
     * radius, which makes a five-pointed star.
     */
    private void buildStar(float cx, float cy, float outerRadius, float innerRadius) {
        starPath.reset();
        for (int point = 0; point < 10; point++) {
            float radius = (point & 1) == 0 ? outerRadius : innerRadius;
            float angle = (float) (-Math.PI / 2.0 + point * Math.PI / 5.0);
            float x = cx + (float) Math.cos(angle) * radius;
            float y = cy + (float) Math.sin(angle) * radius;
            if (point == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    /**
     * Starts fast and slows toward 1; for example, 0.5 maps to 1 − 0.125 = 0.875.
     */
    private float easeOutCubic(float value) {
        float inverse = 1f - value;
        return 1f - inverse * inverse * inverse;
    }

    private int randomColor() {
        return PALETTE[random.nextInt(PALETTE.length)];
    }

    private float randomRange(float start, float end) {
        return start + random.nextFloat() * (end - start);
    }

    private float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Converts dp to px with the screen density, so 30 dp at density 3 is 90 px.
     */
    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
