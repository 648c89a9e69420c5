/*
 * Plays a short confetti celebration over other content. start waits until the view has a size,
 * spawns 52 particles around the centre plus two side bursts, and runs a 1550 ms linear animator
 * whose value is stored in progress and triggers redraws. onDraw turns progress into seconds, then
 * draws an expanding glow and rings followed by each particle, whose position comes in closed form
 * from that time. Animation end, cancel, reset and detach all clear the particles and hide the
 * view. finishAnimation acts only for the animator that is still current, so a replaced run cannot
 * wipe out a newer one.
 */
package com.renriren.draw.study;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class DrawStudyCelebrateView extends View {
    /**
     * Delays plus lifetimes peak at 1.47 s for the central particles and 1.46 s for the bursts, so
     * every particle has faded before the animation ends.
     */
    private static final long DURATION_MS = 1550L;
    private static final int MAIN_PARTICLE_COUNT = 52;
    private static final int BURST_COUNT = 12;
    /**
     * 52 + 2 × 12 = 76, used only to size the particle list up front.
     */
    private static final int MAX_PARTICLES = MAIN_PARTICLE_COUNT + BURST_COUNT * 2;

    private static final int[] PALETTE = {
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

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Path starPath = new Path();
    private final Random random = new Random();
    private final List<Particle> particles = new ArrayList<>(MAX_PARTICLES);

    /**
     * Holds the running animator, or null when idle; finishAnimation compares against it so that
     * callbacks from a replaced animator are ignored.
     */
    private ValueAnimator animator;
    /**
     * Holds the latest animated value from 0 to 1, which onDraw reads.
     */
    private float progress;

    public DrawStudyCelebrateView(Context context) {
        this(context, null);
    }

    public DrawStudyCelebrateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The view is a passive overlay: it takes no clicks or focus, is skipped by accessibility and
     * stays invisible until start runs.
     */
    public DrawStudyCelebrateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(false);
        setFocusable(false);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        fillPaint.setStyle(Paint.Style.FILL);
        glowPaint.setStyle(Paint.Style.FILL);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(dp(3.0f));
        setVisibility(INVISIBLE);
    }

    public void start() {
        // Width and height are zero before layout, and spawning needs the real size, so the call
        // re-posts itself until the view is measured.
        if (getWidth() <= 0 || getHeight() <= 0) {
            post(this::start);
            return;
        }
        // Any running animation is cancelled and cleared before the new particles are spawned.
        reset();
        spawnParticles();
        progress = 0.0f;
        setVisibility(VISIBLE);
        ValueAnimator nextAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator = nextAnimator;
        nextAnimator.setDuration(DURATION_MS);
        nextAnimator.setInterpolator(new LinearInterpolator());
        nextAnimator.addUpdateListener(this::onAnimationUpdate);
        // Both callbacks pass the animator captured here, so finishAnimation can tell whether this
        // run is still the current one.
        nextAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishAnimation(nextAnimator);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                finishAnimation(nextAnimator);
            }
        });
        nextAnimator.start();
    }

    public void reset() {
        // animator is cleared before cancel, so the cancel callback finds a mismatch in
        // finishAnimation and returns; that cleanup is done right here instead.
        ValueAnimator runningAnimator = animator;
        animator = null;
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
        particles.clear();
        progress = 0.0f;
        setVisibility(INVISIBLE);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it does not keep posting redraws for a view that is no longer
        // attached.
        reset();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The list is empty whenever no celebration is running, so an idle view draws nothing.
        if (particles.isEmpty()) {
            return;
        }
        // Animator progress converted to elapsed seconds.
        float time = progress * DURATION_MS / 1000.0f;
        // The glow goes down first so particles draw over it; progress 0.5 corresponds to 0.775 s.
        drawGlow(canvas, time);
        for (Particle particle : particles) {
            drawParticle(canvas, particle, time);
        }
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue();
        // Schedules a redraw on the next display frame.
        postInvalidateOnAnimation();
    }

    private void finishAnimation(ValueAnimator finishedAnimator) {
        // A stale animator finishing after start has replaced it must not clear the newer run's
        // particles.
        if (animator != finishedAnimator) {
            return;
        }
        animator = null;
        particles.clear();
        progress = 0.0f;
        setVisibility(INVISIBLE);
        invalidate();
    }

    private void spawnParticles() {
        particles.clear();
        float width = getWidth();
        float height = getHeight();
        float centerX = width * 0.5f;
        // 48% of the height matches the glow centre in drawGlow, so the burst and the rings share
        // an origin.
        float centerY = height * 0.48f;
        for (int index = 0; index < MAIN_PARTICLE_COUNT; index++) {
            Particle particle = new Particle();
            particle.x = centerX + randomRange(-dp(34.0f), dp(34.0f));
            particle.y = centerY + randomRange(-dp(18.0f), dp(18.0f));
            // With y pointing down, angles from 195° to 345° have a negative sine, so particles
            // launch upward: 270° gives cos 0 and sin −1, which is straight up.
            float angle = (float) Math.toRadians(randomRange(195.0f, 345.0f));
            float speed = randomRange(dp(210.0f), dp(480.0f));
            particle.velocityX = (float) Math.cos(angle) * speed;
            particle.velocityY = (float) Math.sin(angle) * speed;
            // Positive gravity pulls particles back down over time, in pixels per second squared.
            particle.gravity = randomRange(dp(430.0f), dp(720.0f));
            particle.size = randomRange(dp(7.0f), dp(14.0f));
            // The first ten particles are enlarged a further 15%–45%.
            if (index < 10) {
                particle.size *= randomRange(1.15f, 1.45f);
            }
            particle.angle = randomRange(0.0f, 360.0f);
            particle.spin = randomRange(-620.0f, 620.0f);
            particle.delay = randomRange(0.0f, 0.09f);
            particle.life = randomRange(0.92f, 1.38f);
            particle.phase = randomRange(0.0f, (float) (Math.PI * 2.0));
            particle.wobble = randomRange(dp(2.0f), dp(10.0f));
            particle.color = randomColor();
            // Shape odds are 16% star, 26% ribbon, 36% confetti and 22% dot.
            float shapeRoll = random.nextFloat();
            if (shapeRoll < 0.16f) {
                particle.shape = Particle.SHAPE_STAR;
            } else if (shapeRoll < 0.42f) {
                particle.shape = Particle.SHAPE_RIBBON;
            } else if (shapeRoll < 0.78f) {
                particle.shape = Particle.SHAPE_CONFETTI;
            } else {
                particle.shape = Particle.SHAPE_DOT;
            }
            particles.add(particle);
        }
        // The two side bursts fire from 12% and 88% of the width, low on the view at 76% of the
        // height.
        float burstY = height * 0.76f;
        spawnBurst(width * 0.12f, burstY, true, BURST_COUNT);
        spawnBurst(width * 0.88f, burstY, false, BURST_COUNT);
    }

    private void spawnBurst(float originX, float originY, boolean leftSide, int count) {
        for (int index = 0; index < count; index++) {
            Particle particle = new Particle();
            particle.x = originX + randomRange(-dp(8.0f), dp(8.0f));
            particle.y = originY + randomRange(-dp(8.0f), dp(8.0f));
            // The left burst aims up and to the right (285°–330°), and the right burst aims up and
            // to the left (210°–255°).
            float angle = (float) Math.toRadians(leftSide ? randomRange(285.0f, 330.0f) : randomRange(210.0f, 255.0f));
            float speed = randomRange(dp(230.0f), dp(410.0f));
            particle.velocityX = (float) Math.cos(angle) * speed;
            particle.velocityY = (float) Math.sin(angle) * speed;
            particle.gravity = randomRange(dp(430.0f), dp(680.0f));
            particle.size = randomRange(dp(7.0f), dp(13.0f));
            particle.angle = randomRange(0.0f, 360.0f);
            particle.spin = randomRange(-700.0f, 700.0f);
            // The 0.09–0.22 s delays start the side bursts just after the central spray.
            particle.delay = randomRange(0.09f, 0.22f);
            particle.life = randomRange(0.90f, 1.24f);
            particle.phase = randomRange(0.0f, (float) (Math.PI * 2.0));
            particle.wobble = randomRange(dp(2.0f), dp(8.0f));
            particle.color = randomColor();
            // Burst shape odds are 12% star, 56% ribbon and 32% confetti, with no dots.
            float shapeRoll = random.nextFloat();
            if (shapeRoll < 0.12f) {
                particle.shape = Particle.SHAPE_STAR;
            } else if (shapeRoll < 0.68f) {
                particle.shape = Particle.SHAPE_RIBBON;
            } else {
                particle.shape = Particle.SHAPE_CONFETTI;
            }
            particles.add(particle);
        }
    }

    private void drawGlow(Canvas canvas, float time) {
        // The glow and rings appear only during the first 0.42 s.
        if (time < 0.0f || time > 0.42f) {
            return;
        }
        float life = clamp(time / 0.42f, 0.0f, 1.0f);
        float centerX = getWidth() * 0.5f;
        float centerY = getHeight() * 0.48f;
        // Alpha ramps up over the first 20% of the glow life and down over the rest, so 0.042 s
        // gives life 0.1 and alpha 0.5.
        float alpha = clamp(life < 0.20f ? life / 0.20f : 1.0f - (life - 0.20f) / 0.80f, 0.0f, 1.0f);
        // dp wraps the whole expression, so the radius eases from 25 dp to 103 dp.
        float radius = dp(25.0f + 78.0f * easeOutCubic(life));
        glowPaint.setColor(0xFFFFD94A);
        glowPaint.setAlpha(Math.round(95.0f * alpha));
        canvas.drawCircle(centerX, centerY, radius, glowPaint);
        float ringRadius = dp(24.0f + 112.0f * easeOutCubic(life));
        ringPaint.setColor(0xFFFFC83D);
        ringPaint.setAlpha(Math.round(190.0f * (1.0f - life)));
        ringPaint.setStrokeWidth(dp(3.8f - 1.8f * life));
        canvas.drawCircle(centerX, centerY, ringRadius, ringPaint);
        // The second ring runs on its own 0-to-1 timeline that starts once the first has reached
        // 18%.
        float secondLife = clamp((life - 0.18f) / 0.82f, 0.0f, 1.0f);
        if (life > 0.18f) {
            float secondRadius = dp(18.0f + 90.0f * easeOutCubic(secondLife));
            ringPaint.setAlpha(Math.round(120.0f * (1.0f - secondLife)));
            ringPaint.setStrokeWidth(dp(2.0f));
            canvas.drawCircle(centerX, centerY, secondRadius, ringPaint);
        }
        // Both rings lower ringPaint's alpha, so it is put back to full afterwards.
        ringPaint.setAlpha(255);
    }

    private void drawParticle(Canvas canvas, Particle particle, float time) {
        // Each particle runs on its own clock starting after its delay, so it stays hidden until
        // the delay has passed.
        float localTime = time - particle.delay;
        if (localTime < 0.0f) {
            return;
        }
        float localLife = localTime / particle.life;
        // Once its life has run out, the particle is no longer drawn.
        if (localLife >= 1.0f) {
            return;
        }
        localLife = clamp(localLife, 0.0f, 1.0f);
        float x = particle.x + particle.velocityX * localTime;
        // Position uses constant acceleration: with velocityY −300, gravity 500 and t 0.6, y moves
        // by −180 + 90 = −90 px.
        float y = particle.y + particle.velocityY * localTime + 0.5f * particle.gravity * localTime * localTime;
        float wave = (float) Math.sin(particle.phase + localTime * 8.5f);
        // The sideways wobble grows with age, so particles start on a clean path and sway more as
        // they fall.
        float drift = wave * particle.wobble * localLife;
        x += drift;
        // Alpha stays full until 65% of the life, then fades linearly to zero.
        float alpha = clamp(localLife < 0.65f ? 1.0f : 1.0f - (localLife - 0.65f) / 0.35f, 0.0f, 1.0f);
        // Over the first 10% of the life the particle pops in, briefly overshooting full size
        // through easeOutBack.
        float scale = localLife < 0.10f ? easeOutBack(localLife / 0.10f) : 1.0f;
        if (particle.shape == Particle.SHAPE_STAR) {
            // Stars twinkle between 0.72 and 1.08 of their scale.
            scale *= 0.9f + 0.18f * (float) Math.sin(localTime * 15.0f + particle.phase);
        }
        int color = particle.color;
        int alphaInt = Math.round(255.0f * alpha);
        fillPaint.setColor(color);
        fillPaint.setAlpha(alphaInt);
        float rotation = particle.angle + particle.spin * localTime;
        // Translate, rotate and scale apply only to this particle and are undone by
        // restoreToCount.
        int saveCount = canvas.save();
        canvas.translate(x, y);
        canvas.rotate(rotation);
        canvas.scale(scale, scale);
        float size = particle.size;
        switch (particle.shape) {
            case Particle.SHAPE_DOT:
                canvas.drawCircle(0.0f, 0.0f, size * 0.48f, fillPaint);
                break;
            case Particle.SHAPE_CONFETTI:
                bounds.set(-size * 0.52f, -size * 0.52f, size * 0.52f, size * 0.52f);
                canvas.drawRoundRect(bounds, size * 0.20f, size * 0.20f, fillPaint);
                break;
            case Particle.SHAPE_RIBBON:
                // Ribbon width follows the same wave as the drift, so ribbons appear to flip as
                // they sway.
                float ribbonWidth = 0.32f * size * (0.55f + 0.45f * Math.abs(wave));
                bounds.set(-ribbonWidth, -size * 0.90f, ribbonWidth, size * 0.90f);
                canvas.drawRoundRect(bounds, size * 0.20f, size * 0.20f, fillPaint);
                break;
            case Particle.SHAPE_STAR:
            default:
                drawStar(canvas, size * 0.82f);
                break;
        }
        canvas.restoreToCount(saveCount);
    }

    private void drawStar(Canvas canvas, float size) {
        starPath.reset();
        float points = 5.0f;
        float outer = Math.max(dp(2.0f), size);
        float inner = outer * 0.46f;
        // Builds ten vertices alternating between outer and inner radius, the inner at 46% of the
        // outer.
        for (int index = 0; index < (int) (points * 2.0f); index++) {
            // Starting at −π/2 puts the first outer point straight up.
            float angle = (float) (index * Math.PI / points + -Math.PI / 2.0);
            float radius = index % 2 == 0 ? outer : inner;
            float pointX = (float) Math.cos(angle) * radius;
            float pointY = (float) Math.sin(angle) * radius;
            if (index == 0) {
                starPath.moveTo(pointX, pointY);
            } else {
                starPath.lineTo(pointX, pointY);
            }
        }
        starPath.close();
        canvas.drawPath(starPath, fillPaint);
    }

    private int randomColor() {
        return PALETTE[random.nextInt(PALETTE.length)];
    }

    private float randomRange(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    private float dp(float value) {
        // Converts density-independent pixels to pixels using the display density.
        return value * getResources().getDisplayMetrics().density;
    }

    private float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private float easeOutCubic(float value) {
        float inverse = 1.0f - clamp(value, 0.0f, 1.0f);
        // Computes 1 − (1 − t)³, so 0.5 gives 0.875: fast at first, then slowing.
        return 1.0f - inverse * inverse * inverse;
    }

    private float easeOutBack(float value) {
        float clamped = clamp(value, 0.0f, 1.0f);
        float overshoot = 1.70158f;
        float inverse = clamped - 1.0f;
        // Goes from 0 at input 0 to 1 at input 1, passing above 1 in between, for example 1.088 at
        // 0.5.
        return 1.0f + 2.70158f * inverse * inverse * inverse + overshoot * inverse * inverse;
    }

    /**
     * A mutable holder for one particle's launch values; drawParticle derives every frame from
     * these without changing them.
     */
    private static final class Particle {
        static final int SHAPE_DOT = 0;
        static final int SHAPE_CONFETTI = 1;
        static final int SHAPE_RIBBON = 2;
        static final int SHAPE_STAR = 3;

        int shape;
        int color;
        float x;
        float y;
        float velocityX;
        float velocityY;
        float gravity;
        float size;
        float angle;
        float spin;
        float delay;
        float life;
        float phase;
        float wobble;
    }
}
