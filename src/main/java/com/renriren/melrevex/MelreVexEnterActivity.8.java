package com.renriren.melrevex;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;
import com.renriren.dance.DanceImmersiveActivity;
import com.renriren.dance.widgets.DanceEntryClickEffects;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MelreVexEnterActivity extends DanceImmersiveActivity {
    private FrameLayout rootLayout;
    private FrameLayout contentLayout;
    private FrameLayout finderLayer;
    private GridLayout gridLayout;
    private View overlayView;
    private DanceEntryClickEffects clickEffects;

    private boolean animating;

    private TextView titleText;
    private ValueAnimator entryAnimator;

    private boolean ready = false;
    private int selectedIndex = -1;

    private boolean closing = false;
    private boolean isVip = false;

    private class PressScaleListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // While closing, no press feedback is shown. Returning false never consumes the event,
            // so the view's own click handling still runs.
            if (v == null || closing) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The press shrinks the view to 96.5% in 90 ms, and release or cancel restores
                    // it in 150 ms. Other actions leave the scale as it is.
                    v.animate()
                            .scaleX(0.965f)
                            .scaleY(0.965f)
                            .setDuration(90)
                            .start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(150)
                            .setInterpolator(new DecelerateInterpolator())
                            .start();
                    break;
            }
            return false;
        }
    }

    /**
     * Full-screen animated night backdrop. Every layer is recomputed from progress, one 0..1 cycle
     * every 13 s.
     */
    private class SparkleView extends View {
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final List<Particle> particles = new ArrayList<>();
        private ValueAnimator animator;
        private float progress;

        SparkleView(Context context) {
            super(context);
            setWillNotDraw(false);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            initParticles();
        }

        /**
         * Clearing first means a repeated call rebuilds the same star field instead of doubling
         * it.
         */
        private void initParticles() {
            particles.clear();
            // Fixed seed keeps the star field identical between launches
            Random random = new Random(20260728L);
            int particleCount = isTablet() ? 110 : 76;
            int[] colors = new int[]{
                    0xFFFFFFFF,
                    0xFFBDD7FF,
                    0xFFD7C8FF,
                    0xFFFFDDAA,
                    0xFFFFBCD9
            };
            for (int i = 0; i < particleCount; i++) {
                particles.add(new Particle(
                        random.nextFloat(),
                        random.nextFloat(),
                        0.45f + random.nextFloat() * 1.35f,
                        70 + random.nextInt(150),
                        random.nextFloat(),
                        0.55f + random.nextFloat() * 1.15f,
                        colors[i % colors.length],
                        i % 13 == 0
                ));
            }
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            startAnimation();
        }

        @Override
        protected void onDetachedFromWindow() {
            // Stopping before super.onDetachedFromWindow keeps a detached view from being
            // invalidated by a running animator.
            stopAnimation();
            super.onDetachedFromWindow();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Layer order matters: the background is painted first and covers everything, and the
            // bottom gradient is painted last so it darkens the stars and streaks above it.
            super.onDraw(canvas);
            int width = getWidth();
            int height = getHeight();
            // Nothing can be drawn before layout gives the view a size.
            if (width <= 0 || height <= 0) {
                return;
            }
            drawBackgroundGradient(canvas, width, height);
            drawGlows(canvas, width, height);
            drawSwirls(canvas, width, height);
            drawParticles(canvas, width, height);
            drawStreaks(canvas, width, height);
            drawBottomGradient(canvas, width, height);
        }

        private void drawBackgroundGradient(Canvas canvas, int w, int h) {
            LinearGradient gradient = new LinearGradient(
                    0,
                    0,
                    0,
                    h,
                    new int[]{
                            0xFF01030A,
                            0xFF050A1A,
                            0xFF09142E,
                            0xFF11183A,
                            0xFF070B20,
                            0xFF010208
                    },
                    new float[]{0f, 0.16f, 0.38f, 0.66f, 0.86f, 1f},
                    Shader.TileMode.CLAMP
            );
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setShader(gradient);
            canvas.drawRect(0, 0, w, h, fillPaint);
            // fillPaint is shared with the other layers. The shader is cleared so that later
            // setColor calls are not overridden by this gradient. The same applies in every helper
            // that sets a shader.
            fillPaint.setShader(null);
        }

        // Fades from the center color to a fully transparent edge
        private void drawRadialGlow(Canvas canvas, float cx, float cy, float radius, int centerColor) {
            RadialGradient gradient = new RadialGradient(
                    cx,
                    cy,
                    radius,
                    new int[]{
                            centerColor,
                            centerColor & 0x00FFFFFF | 0x0A000000,
                            centerColor & 0x00FFFFFF
                    },
                    new float[]{0f, 0.52f, 1f},
                    Shader.TileMode.CLAMP
            );
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setShader(gradient);
            canvas.drawCircle(cx, cy, radius, fillPaint);
            fillPaint.setShader(null);
        }

        private void drawGlows(Canvas canvas, int w, int h) {
            drawRadialGlow(canvas, w * 0.08f, h * 0.16f, w * 0.62f, 0x26376CC8);
            drawRadialGlow(canvas, w * 0.94f, h * 0.31f, w * 0.52f, 0x244D318D);
            drawRadialGlow(canvas, w * 0.24f, h * 0.68f, w * 0.60f, 0x1D154D72);
            drawRadialGlow(canvas, w * 0.90f, h * 0.84f, w * 0.46f, 0x1C763F78);

            // pulse swings between 0.84 and 1.0 once per loop, so the top glow radius ranges from
            // about 0.40w to 0.48w.
            float pulse = 0.92f + 0.08f * (float) Math.sin(progress * Math.PI * 2);
            // Unlike the other glows, this one sits a fixed 56 dp from the top instead of at a
            // fraction of the height.
            drawRadialGlow(canvas, w * 0.5f, dpToPx(56), w * 0.48f * pulse, 0x204D63C8);
        }

        private void drawSwirls(Canvas canvas, int w, int h) {
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(dpToPx(0.8f));
            strokePaint.setColor(0x185F82C8);

            path.reset();
            path.moveTo(w * 0.08f, h * 0.24f);
            path.lineTo(w * 0.20f, h * 0.19f);
            path.lineTo(w * 0.31f, h * 0.27f);
            path.lineTo(w * 0.42f, h * 0.21f);
            canvas.drawPath(path, strokePaint);

            path.reset();
            path.moveTo(w * 0.70f, h * 0.60f);
            path.lineTo(w * 0.80f, h * 0.54f);
            path.lineTo(w * 0.91f, h * 0.62f);
            path.lineTo(w * 0.84f, h * 0.71f);
            canvas.drawPath(path, strokePaint);

            path.reset();
            path.moveTo(w * 0.14f, h * 0.80f);
            path.lineTo(w * 0.23f, h * 0.75f);
            path.lineTo(w * 0.34f, h * 0.83f);
            canvas.drawPath(path, strokePaint);
        }

        private void drawParticles(Canvas canvas, int w, int h) {
            fillPaint.setStyle(Paint.Style.FILL);
            for (Particle particle : particles) {
                float twinkle = (float) Math.sin((progress * particle.speed + particle.phase) * Math.PI * 2);
                float alphaFactor = 0.58f + twinkle * 0.42f;
                // alphaFactor runs from 0.16 to 1.0 and particle.alpha from 70 to 219, so a raw
                // value can fall as low as 11. The floor of 28 keeps every star faintly visible;
                // for example, alpha 100 at the twinkle minimum gives 16, which is raised to 28.
                int alpha = Math.max(28, Math.min(255, Math.round(particle.alpha * alphaFactor)));
                float x = particle.fractionX * w;
                float y = particle.fractionY * h;
                float radius = dpToPx(particle.radiusDp);
                // alpha is 28..255, so shifting it by 24 fills exactly the top byte of the ARGB
                // int. Values of 128 or more make the int negative, which is still the intended
                // color.
                fillPaint.setColor((alpha << 24) | (particle.color & 0x00FFFFFF));
                canvas.drawCircle(x, y, radius, fillPaint);

                if (particle.hasCross) {
                    strokePaint.setStrokeWidth(dpToPx(0.8f));
                    // Cross arms are capped at alpha 180 so they stay dimmer than a fully lit dot.
                    strokePaint.setColor(((Math.min(180, alpha)) << 24) | (particle.color & 0x00FFFFFF));
                    float crossSize = radius * 3.2f;
                    canvas.drawLine(x - crossSize, y, x + crossSize, y, strokePaint);
                    canvas.drawLine(x, y - crossSize, x, y + crossSize, strokePaint);
                }
            }
        }

        private void drawStreaks(Canvas canvas, int w, int h) {
            // Makes the streak cross 1.35 times per 13 s loop. For example, progress 0.5 gives
            // cycle 0.675 and x1 ≈ 0.80w. x1 runs from -0.25w to 1.30w, so the head starts and
            // ends off screen.
            float cycle = (progress * 1.35f) % 1f;
            float x1 = -w * 0.25f + (w * 1.55f) * cycle;
            float y1 = h * 0.20f + (h * 0.16f) * cycle;
            path.reset();
            path.moveTo(x1, y1);
            path.lineTo(x1 - dpToPx(74), y1 - dpToPx(34));
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeWidth(dpToPx(2));
            strokePaint.setColor(0x88C9E5FF);
            canvas.drawPath(path, strokePaint);

            path.reset();
            path.moveTo(x1 - dpToPx(8), y1 + dpToPx(4));
            path.lineTo(x1 - dpToPx(54), y1 - dpToPx(17));
            strokePaint.setStrokeWidth(dpToPx(1.1f));
            strokePaint.setColor(0x447D9EFF);
            canvas.drawPath(path, strokePaint);

            // The 0.48 offset starts the second streak partway through its path. x2 falls from
            // 1.18w to -0.28w, so it travels right to left, against the first streak.
            float slowCycle = (progress * 0.84f + 0.48f) % 1f;
            float x2 = w * 1.18f - (w * 1.46f) * slowCycle;
            float y2 = h * 0.72f + h * 0.10f * slowCycle;
            path.reset();
            path.moveTo(x2, y2);
            path.lineTo(x2 + dpToPx(54), y2 - dpToPx(24));
            strokePaint.setStrokeWidth(dpToPx(1.3f));
            strokePaint.setColor(0x557D6FE8);
            canvas.drawPath(path, strokePaint);
        }

        private void drawBottomGradient(Canvas canvas, int w, int h) {
            float height = isTablet() ? dpToPx(210) : dpToPx(150);
            LinearGradient gradient = new LinearGradient(
                    0,
                    h - height,
                    0,
                    h,
                    new int[]{
                            0x00000000,
                            0x55010614,
                            0xB8000108
                    },
                    new float[]{0f, 0.58f, 1f},
                    Shader.TileMode.CLAMP
            );
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setShader(gradient);
            canvas.drawRect(0, h - height, w, h, fillPaint);
            fillPaint.setShader(null);
        }
        /**
         * Each animator tick stores the value and schedules a redraw on the next frame.
         */
        private void updateProgress(ValueAnimator animation) {
            progress = (float) animation.getAnimatedValue();
            postInvalidateOnAnimation();
        }

        private void startAnimation() {
            // A repeated attach reuses the running animator instead of stacking a second update
            // listener.
            if (animator != null && animator.isRunning()) {
                return;
            }
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(13000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> updateProgress(animation));
            animator.start();
        }

        private void stopAnimation() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            // Reset so that the next attach starts the scene from its first frame.
            progress = 0f;
        }
        /**
         * Positions are kept as fractions of the view size, so a resize moves the stars without
         * regenerating them.
         */
        private final class Particle {
            final float fractionX;
            final float fractionY;
            final float radiusDp;
            final int alpha;
            final float phase;
            final float speed;
            final int color;
            final boolean hasCross;

            Particle(
                    float fractionX,
                    float fractionY,
                    float radiusDp,
                    int alpha,
                    float phase,
                    float speed,
                    int color,
                    boolean hasCross
            ) {
                this.fractionX = fractionX;
                this.fractionY = fractionY;
                this.radiusDp = radiusDp;
                this.alpha = alpha;
                this.phase = phase;
                this.speed = speed;
                this.color = color;
                this.hasCross = hasCross;
            }
        }
    }

    /**
     * Looping loading figure: a bouncing face with a wobbling pencil and orbiting dots, one cycle
     * every 1.1 s. Unlike SparkleView, progress keeps its last value after detach.
     */
    private class LoadingFigureView extends View {
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private ValueAnimator animator;
        private float progress = 0;

        public LoadingFigureView(Context context) {
            super(context);
            setWillNotDraw(false);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeWidth(dpToPx(3));
            strokePaint.setColor(0xAA8A5A1A);
        }

        private void drawBackdropBlobs(Canvas canvas, float cx, float cy) {
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(0xAAFFFFFF);
            canvas.drawCircle(cx - dpToPx(48), cy + dpToPx(8), dpToPx(30), fillPaint);
            canvas.drawCircle(cx - dpToPx(20), cy - dpToPx(8), dpToPx(38), fillPaint);
            canvas.drawCircle(cx + dpToPx(20), cy - dpToPx(12), dpToPx(42), fillPaint);
            canvas.drawCircle(cx + dpToPx(56), cy + dpToPx(8), dpToPx(30), fillPaint);
            canvas.drawRoundRect(
                    new RectF(cx - dpToPx(72), cy - dpToPx(12), cx + dpToPx(78), cy + dpToPx(42)),
                    dpToPx(28),
                    dpToPx(28),
                    fillPaint
            );
        }

        private void drawCharacterFace(Canvas canvas, float cx, float cy) {
            // The head bobs ±5 dp per cycle. Every face part is placed relative to headY so they
            // move together.
            float bounce = (float) Math.sin(progress * Math.PI * 2) * dpToPx(5);
            float headY = cy - dpToPx(10) + bounce;

            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(0xFFFFD36A);
            canvas.drawCircle(cx, headY, dpToPx(34), fillPaint);

            fillPaint.setColor(0xFFFFC14A);
            path.reset();
            path.moveTo(cx - dpToPx(25), headY - dpToPx(26));
            path.lineTo(cx - dpToPx(42), headY - dpToPx(50));
            path.lineTo(cx - dpToPx(12), headY - dpToPx(38));
            path.close();
            canvas.drawPath(path, fillPaint);
            path.reset();
            path.moveTo(cx + dpToPx(25), headY - dpToPx(26));
            path.lineTo(cx + dpToPx(42), headY - dpToPx(50));
            path.lineTo(cx + dpToPx(12), headY - dpToPx(38));
            path.close();
            canvas.drawPath(path, fillPaint);

            fillPaint.setColor(0xFFFF9E9E);
            canvas.drawCircle(cx - dpToPx(27), headY - dpToPx(33), dpToPx(7), fillPaint);
            canvas.drawCircle(cx + dpToPx(27), headY - dpToPx(33), dpToPx(7), fillPaint);

            fillPaint.setColor(0xFF6B3E00);
            canvas.drawCircle(cx - dpToPx(12), headY - dpToPx(4), dpToPx(3.8f), fillPaint);
            canvas.drawCircle(cx + dpToPx(12), headY - dpToPx(4), dpToPx(3.8f), fillPaint);
            fillPaint.setColor(0x33FF6B8A);
            canvas.drawCircle(cx - dpToPx(22), headY + dpToPx(8), dpToPx(7), fillPaint);
            canvas.drawCircle(cx + dpToPx(22), headY + dpToPx(8), dpToPx(7), fillPaint);

            fillPaint.setColor(0xFF8A5A1A);
            canvas.drawCircle(cx, headY + dpToPx(7), dpToPx(3.5f), fillPaint);

            strokePaint.setColor(0xAA8A5A1A);
            strokePaint.setStrokeWidth(dpToPx(2));
            // The two arcs mirror each other about the 90° (downward) axis, 10–105° and 75–170°,
            // and together form the mouth.
            canvas.drawArc(
                    new RectF(cx - dpToPx(10), headY + dpToPx(6), cx, headY + dpToPx(18)),
                    10,
                    95,
                    false,
                    strokePaint
            );
            canvas.drawArc(
                    new RectF(cx, headY + dpToPx(6), cx + dpToPx(10), headY + dpToPx(18)),
                    75,
                    95,
                    false,
                    strokePaint
            );

            float pencilWobble = (float) Math.sin(progress * Math.PI * 2) * 8;
            // save/restore limit the ±8° rotation to the pencil and its tip dot.
            canvas.save();
            canvas.rotate(pencilWobble, cx + dpToPx(48), headY - dpToPx(20));
            strokePaint.setStrokeWidth(dpToPx(5));
            strokePaint.setColor(0xFFFF8A1C);
            canvas.drawLine(
                    cx + dpToPx(38),
                    headY - dpToPx(38),
                    cx + dpToPx(68),
                    headY - dpToPx(8),
                    strokePaint
            );
            strokePaint.setStrokeWidth(dpToPx(2));
            strokePaint.setColor(0xFFFFFFFF);
            canvas.drawLine(
                    cx + dpToPx(43),
                    headY - dpToPx(34),
                    cx + dpToPx(63),
                    headY - dpToPx(14),
                    strokePaint
            );
            fillPaint.setColor(0xFF42A5F5);
            canvas.drawCircle(cx + dpToPx(70), headY - dpToPx(6), dpToPx(4), fillPaint);
            canvas.restore();
        }

        private void drawFloatingDots(Canvas canvas, int w, int h) {
            fillPaint.setStyle(Paint.Style.FILL);
            int[] colors = new int[]{0xFFFFB300, 0xFFFF7043, 0xFF42A5F5, 0xFF66BB6A, 0xFFFF8AB3};
            for (int i = 0; i < 8; i++) {
                // Each dot is offset by 0.13 of a cycle, and the angle adds i radians, so the
                // eight dots spread around the ellipse.
                float local = (progress + i * 0.13f) % 1f;
                float angle = (float) (local * Math.PI * 2 + i);
                float radius = dpToPx(54 + (i % 3) * 8);
                float x = w * 0.5f + (float) Math.cos(angle) * radius;
                // The orbit is an ellipse: the horizontal radius is 54, 62 or 70 dp and the
                // vertical radius is 28 dp.
                float y = h * 0.52f + (float) Math.sin(angle) * dpToPx(28);
                // Alpha is 0.35 at both ends of a dot's cycle and 1.0 at its middle, giving
                // 89..255 after scaling.
                float alpha = 0.35f + 0.65f * (float) Math.sin(local * Math.PI);
                int clampedAlpha = Math.max(40, Math.min(255, (int) (alpha * 255)));
                // Precedence gives (clampedAlpha << 24) | (color & 0x00FFFFFF).
                fillPaint.setColor(clampedAlpha << 24 | colors[i % colors.length] & 0x00FFFFFF);
                canvas.drawCircle(x, y, dpToPx(3 + (i % 3)), fillPaint);
            }
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            startAnimation();
        }

        @Override
        protected void onDetachedFromWindow() {
            stopAnimation();
            super.onDetachedFromWindow();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int w = getWidth();
            int h = getHeight();
            if (w <= 0 || h <= 0) {
                return;
            }
            float cx = w * 0.5f;
            float cy = h * 0.56f;

            drawBackdropBlobs(canvas, cx, cy);
            drawCharacterFace(canvas, cx, cy);
            drawFloatingDots(canvas, w, h);
        }

        private void updateProgress(ValueAnimator animation) {
            progress = (float) animation.getAnimatedValue();
            postInvalidateOnAnimation();
        }

        private void startAnimation() {
            if (animator != null && animator.isRunning()) {
                return;
            }
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(1100);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> updateProgress(a));
            animator.start();
        }

        private void stopAnimation() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }
    }

    /**
     * Static footer glow with no animator, so it is only redrawn when invalidated.
     */
    private class GlowFooterView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public GlowFooterView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int w = getWidth();
            int h = getHeight();
            LinearGradient gradient = new LinearGradient(
                    0, 0, 0, h,
                    0x0034C759,
                    0x5534C759,
                    android.graphics.Shader.TileMode.CLAMP
            );
            paint.setShader(gradient);
            canvas.drawRect(0, 0, w, h, paint);
            paint.setShader(null);
            paint.setColor(0x3352C46B);
            for (int i = 0; i < 24; i++) {
                // i / 23 spreads the 24 circles from x = 0 to x = w, with both end circles
                // centered on the edges.
                float x = w * i / 23f;
                // Heights repeat every 5 circles (10–26 dp above 72% of h) and radii every 3 (18,
                // 22 or 26 dp), so the edge looks uneven.
                float y = h * 0.72f - dpToPx(10 + (i % 5) * 4);
                canvas.drawCircle(x, y, dpToPx(18 + (i % 3) * 4), paint);
            }
        }
    }
}
