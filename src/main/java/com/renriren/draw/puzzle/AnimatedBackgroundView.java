/*
 * Paints a full-size diagonal gradient behind two slowly wobbling circles and eighteen small
 * drifting shapes, all coloured from one of six fixed palettes. setPalette and onSizeChanged both
 * rebuild the gradient and re-randomize the particles, because both depend on the current size and
 * palette. Before the view has a size those steps do nothing, and onSizeChanged repeats them
 * later. onDraw derives all motion from the seconds since startTime rather than from stored
 * per-frame state. It keeps the loop running by posting another animation frame while animating is
 * true and the view is shown.
 */
package com.renriren.draw.puzzle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Animated gradient background with drifting decorative shapes drawn on the
 * canvas.
 */
final class AnimatedBackgroundView extends View {
    /**
     * Size of the particles array; scatterParticles spreads slots over four lanes by index modulo
     * 4, so 18 gives lanes of 5, 5, 4 and 4 particles.
     */
    private static final int PARTICLE_COUNT = 18;

    /**
     * Each entry lists its colours in Palette constructor order: three gradient stops, then the
     * two blob colours, then the accent colour.
     */
    private static final Palette[] PALETTES = new Palette[] {
            new Palette(0xfffff4fa, 0xfff4eaff, 0xffe8f8ff, 0x32ff87b5, 0x2d8bcfff, 0x28b797ff),
            new Palette(0xfff2fff4, 0xfffff9d8, 0xffeafbff, 0x2e68d9a0, 0x33ffd45f, 0x2887cfff),
            new Palette(0xffeaf9ff, 0xffdff5ff, 0xfff2edff, 0x3084d9ff, 0x285dccf2, 0x30bca7ff),
            new Palette(0xfffff6e9, 0xffffe9e5, 0xfff6ecff, 0x35ffac76, 0x30ff8ea5, 0x2eba9bff),
            new Palette(0xfff8f1ff, 0xffedebff, 0xffeaf8ff, 0x32b990ff, 0x309b8eff, 0x2c70c8ff),
            new Palette(0xfffffdeb, 0xffecfaff, 0xfffff0f6, 0x30ffd24c, 0x2c79d9ff, 0x30ff91b7)
    };
    /**
     * Static so randomPaletteIndex works without a view instance; the per-view random field drives
     * particle layout instead.
     */
    private static final Random SHARED_RANDOM = new Random();

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF tmpRect = new RectF();
    private final Path starPath = new Path();
    private final Particle[] particles = new Particle[PARTICLE_COUNT];
    private final Random random = new Random();

    /**
     * Stays null until the view has a positive size, because rebuildShader clears it in that case.
     */
    private Shader shader;
    private int paletteIndex;
    /**
     * Time base for every animated value; start resets it, so the motion restarts from its initial
     * phase.
     */
    private long startTime;
    /**
     * Starts true, so the first onDraw begins the frame loop without a call to start; start
     * returns early while this is already true.
     */
    private boolean animating = true;
    private float density;

    AnimatedBackgroundView(Context context) {
        this(context, null);
    }

    AnimatedBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Cached once so dp() is a plain multiply.
        density = getResources().getDisplayMetrics().density;
        // A view that draws itself must clear this flag, or onDraw may be skipped.
        setWillNotDraw(false);
        // The view takes no touches or focus and is left out of accessibility traversal.
        setClickable(false);
        setFocusable(false);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < particles.length; i++) {
            particles[i] = new Particle();
        }
        startTime = SystemClock.uptimeMillis();
    }

    static int paletteCount() {
        return PALETTES.length;
    }

    static int randomPaletteIndex() {
        return SHARED_RANDOM.nextInt(PALETTES.length);
    }

    void setPalette(int index) {
        // Out-of-range indices fall back to palette 0; for example setPalette(6) and
        // setPalette(-1) both pick the first palette.
        paletteIndex = index >= 0 && index < PALETTES.length ? index : 0;
        rebuildShader();
        // Particle colours and shapes depend on paletteIndex, so they are reassigned here along
        // with fresh random positions.
        scatterParticles();
        invalidate();
    }

    void start() {
        if (animating) {
            return;
        }
        animating = true;
        // Resetting the clock makes the motion jump back to its starting phase instead of
        // continuing from where it stopped.
        startTime = SystemClock.uptimeMillis();
        // Needed to restart the loop, because onDraw only schedules the next frame and nothing
        // else triggers one after stop.
        postInvalidateOnAnimation();
    }

    void stop() {
        // The loop ends after the current frame because onDraw stops posting new frames; a frame
        // that is already pending still runs.
        animating = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans corner to corner and particle centres are fractions of the size, so
        // both must follow the new size.
        rebuildShader();
        scatterParticles();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }

        drawBackgroundFill(canvas);
        // Clamped at zero, then converted to seconds; for example, 2500 ms elapsed gives 2.5f.
        float seconds = Math.max(0L, SystemClock.uptimeMillis() - startTime) / 1000f;
        drawBlobs(canvas, seconds);
        drawParticles(canvas, seconds);

        // isShown also stops the loop while the view or an ancestor is not visible.
        if (animating && isShown()) {
            postInvalidateOnAnimation();
        }
    }

    private void drawBackgroundFill(Canvas canvas) {
        // The shader is attached only for this rect and removed afterwards, so the paint holds no
        // shader between frames.
        backgroundPaint.setShader(shader);
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        backgroundPaint.setShader(null);
    }

    private void drawBlobs(Canvas canvas, float seconds) {
        Palette palette = PALETTES[paletteIndex];
        // Different frequencies plus a phase offset keep the two offsets out of step, with periods
        // of about 15 s and 18.5 s.
        float pulse = (float) Math.sin(seconds * 0.42f);
        float counterPulse = (float) Math.cos(seconds * 0.34f + 1.4f);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(palette.blobColorA);
        // First blob sits near the left edge at 30% of the height, moves up to 7 dp sideways and 5
        // dp vertically, and has a radius of 16% of the shorter side.
        canvas.drawCircle(
                getWidth() * 0.08f + dp(7) * pulse,
                getHeight() * 0.30f + dp(5) * counterPulse,
                Math.min(getWidth(), getHeight()) * 0.16f,
                fillPaint);

        fillPaint.setColor(palette.blobColorB);
        // Second blob sits near the right edge at 67% of the height, with the pulse terms swapped
        // so it moves against the first blob.
        canvas.drawCircle(
                getWidth() * 0.93f + dp(8) * counterPulse,
                getHeight() * 0.67f + dp(6) * pulse,
                Math.min(getWidth(), getHeight()) * 0.13f,
                fillPaint);
    }

    private void drawParticles(Canvas canvas, float seconds) {
        for (Particle particle : particles) {
            // Each particle circles its centre: x follows sin and y follows cos at 0.72 times the
            // speed, both using the particle's random phase.
            float swing = (float) Math.sin(seconds * particle.speed + particle.phase);
            float dx = particle.swayX * swing;
            float dy = particle.swayY * (float) Math.cos(seconds * particle.speed * 0.72f + particle.phase);
            // Maps swing from -1..1 to a size factor of 0.9..1.1; a swing of 0 gives 1.0.
            float pulse = (swing + 1f) * 0.1f + 0.9f;
            float cx = particle.centerX + dx;
            float cy = particle.centerY + dy;
            float radius = particle.radius * pulse;

            // shape is 0 to 3, as set by scatterParticles; 0 and any other value draw an orb.
            switch (particle.shape) {
                case 1:
                    drawStar(canvas, cx, cy, radius, particle.color);
                    break;
                case 2:
                    drawRing(canvas, cx, cy, radius, particle.color);
                    break;
                case 3:
                    drawPill(canvas, cx, cy, radius, particle.color);
                    break;
                default:
                    drawOrb(canvas, cx, cy, radius, particle.color);
                    break;
            }
        }
    }

    private void drawStar(Canvas canvas, float cx, float cy, float radius, int color) {
        starPath.reset();
        // The inner points sit at 43% of the outer radius.
        float innerRadius = radius * 0.43f;
        // Ten vertices alternate between the outer and inner radius, 36 degrees apart, starting
        // straight up at -90 degrees, which gives a five-pointed star.
        for (int i = 0; i < 10; i++) {
            float r = (i & 1) == 0 ? radius : innerRadius;
            float angle = (float) (-Math.PI / 2d + i * Math.PI / 5d);
            float x = cx + (float) Math.cos(angle) * r;
            float y = cy + (float) Math.sin(angle) * r;
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        canvas.drawPath(starPath, fillPaint);
    }

    private void drawRing(Canvas canvas, float cx, float cy, float radius, int color) {
        strokePaint.setColor(color);
        // The stroke is 16% of the radius but never thinner than 1.2 dp; at density 2 and radius 8
        // px, the 1.28 px proportional width loses to 2.4 px.
        strokePaint.setStrokeWidth(Math.max(dp(1.2f), radius * 0.16f));
        canvas.drawCircle(cx, cy, radius, strokePaint);
    }

    private void drawPill(Canvas canvas, float cx, float cy, float radius, int color) {
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        // Builds a horizontal bar 2.9r wide and 0.8r tall, with corner radius r.
        tmpRect.set(cx - radius * 1.45f, cy - radius * 0.4f, cx + radius * 1.45f, cy + radius * 0.4f);
        canvas.drawRoundRect(tmpRect, radius, radius, fillPaint);
    }

    private void drawOrb(Canvas canvas, float cx, float cy, float radius, int color) {
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        canvas.drawCircle(cx, cy, radius, fillPaint);
        // A smaller dot, 24% of the radius and offset up and left by 0.32r, is drawn over the orb
        // in a fixed colour.
        fillPaint.setColor(0x35ffffff);
        canvas.drawCircle(cx - radius * 0.32f, cy - radius * 0.32f, radius * 0.24f, fillPaint);
    }

    private void rebuildShader() {
        int w = getWidth();
        int h = getHeight();
        // Before layout the width and height are 0; the shader stays null until onSizeChanged
        // builds it.
        if (w <= 0 || h <= 0) {
            shader = null;
            return;
        }
        Palette palette = PALETTES[paletteIndex];
        // The gradient runs from the top-left to the bottom-right, with the middle stop 52% of the
        // way along. Every point in the view projects inside that span, so CLAMP never comes into
        // play.
        shader = new LinearGradient(
                0, 0, w, h,
                new int[]{palette.gradientStart, palette.gradientMid, palette.gradientEnd},
                new float[]{0f, 0.52f, 1f},
                Shader.TileMode.CLAMP);
    }

    private void scatterParticles() {
        int w = getWidth();
        int h = getHeight();
        // Without a size the particles keep their previous values, which start at zero, until
        // onSizeChanged.
        if (w <= 0 || h <= 0) {
            return;
        }
        Palette palette = PALETTES[paletteIndex];
        for (int i = 0; i < particles.length; i++) {
            Particle particle = particles[i];
            // Lane 0 is the left strip, 1 the right strip, 2 the top band and 3 the bottom band,
            // which leaves the centre clear. On a 1000 px wide view, lane 0 x falls between 30 and
            // 170.
            int lane = i % 4;
            if (lane == 0) {
                particle.centerX = randomBetween(w * 0.03f, w * 0.17f);
                particle.centerY = randomBetween(h * 0.12f, h * 0.88f);
            } else if (lane == 1) {
                particle.centerX = randomBetween(w * 0.83f, w * 0.97f);
                particle.centerY = randomBetween(h * 0.12f, h * 0.88f);
            } else if (lane == 2) {
                particle.centerX = randomBetween(w * 0.18f, w * 0.82f);
                particle.centerY = randomBetween(h * 0.04f, h * 0.16f);
            } else {
                particle.centerX = randomBetween(w * 0.16f, w * 0.84f);
                particle.centerY = randomBetween(h * 0.82f, h * 0.96f);
            }
            particle.radius = randomBetween(dp(5), dp(16));
            particle.phase = randomBetween(0f, (float) (Math.PI * 2d));
            particle.speed = randomBetween(0.48f, 0.88f);
            particle.swayX = randomBetween(dp(3), dp(10));
            particle.swayY = randomBetween(dp(2), dp(7));
            // Colours cycle through blob A, blob B and accent by index modulo 3.
            particle.color = i % 3 == 0
                    ? palette.blobColorA
                    : i % 3 == 1 ? palette.blobColorB : palette.accentColor;
            // Adding paletteIndex rotates which shape each slot gets; particle 2 under palette 3
            // gets (2+3)%4 = 1, a star.
            particle.shape = (i + paletteIndex) % 4;
        }
    }

    private float randomBetween(float min, float max) {
        // Uniform over [min, max), since nextFloat returns a value in [0, 1).
        return min + random.nextFloat() * (max - min);
    }

    private float dp(float value) {
        return value * density;
    }

    /**
     * Immutable colour set: rebuildShader reads the three gradient fields, and the blobs and
     * particles read the rest.
     */
    private static final class Palette {
        final int gradientStart;
        final int gradientMid;
        final int gradientEnd;
        final int blobColorA;
        final int blobColorB;
        final int accentColor;

        Palette(int gradientStart, int gradientMid, int gradientEnd,
                int blobColorA, int blobColorB, int accentColor) {
            this.gradientStart = gradientStart;
            this.gradientMid = gradientMid;
            this.gradientEnd = gradientEnd;
            this.blobColorA = blobColorA;
            this.blobColorB = blobColorB;
            this.accentColor = accentColor;
        }
    }

    /**
     * Mutable state written only by scatterParticles and read on every frame; sizes and positions
     * are in pixels, phase is in radians and speed is in radians per second.
     */
    private static final class Particle {
        float centerX;
        float centerY;
        float radius;
        float phase;
        float speed;
        float swayX;
        float swayY;
        int color;
        int shape;
    }
}
