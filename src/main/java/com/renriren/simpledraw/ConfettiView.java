/*
 * A non-clickable view that draws one burst of 24 confetti pieces flying out from a point just
 * above the center while fading out. startAnimation runs progress from 0 to 1 with a decelerating
 * animator. Each frame stores the value and invalidates, and onDraw recomputes every piece from
 * progress alone, with no per-piece state. The large flag makes the burst longer, wider and
 * vertically flatter.
 */
package com.renriren.simpledraw;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

final class ConfettiView extends View {

    private static final int[] PALETTE = new int[] {
            0xffffcf55, 0xffff78a8, 0xff72d8e8, 0xff9a87ff, 0xff91d68c, 0xffffffff
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean large;
    private ValueAnimator animator;
    /**
     * Starts at 0, so the view drawn before any animation shows the pieces fully opaque at a 12dp
     * radius. After a run it stays at 1, where alpha is 0 and nothing is visible.
     */
    private float progress;

    ConfettiView(Context context, boolean large) {
        super(context);
        this.large = large;
        setClickable(false);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * The cast relies on the animator having been built with ofFloat.
     */
    private void updateProgress(ValueAnimator completed) {
        progress = (float) completed.getAnimatedValue();
        invalidate();
    }

    /**
     * Builds a five-pointed star from 10 vertices spaced 36 degrees apart. The first vertex points
     * straight up, and points alternate between the full radius and 0.48 of it.
     */
    private static void drawStar(Canvas canvas, float cx, float cy, float radius, Paint paint) {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            double angle = -Math.PI / 2.0 + i * Math.PI / 5.0;
            float current = i % 2 == 0 ? radius : radius * 0.48f;
            float px = cx + (float) Math.cos(angle) * current;
            float py = cy + (float) Math.sin(angle) * current;
            if (i == 0) path.moveTo(px, py);
            else path.lineTo(px, py);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    public void startAnimation() {
        // The running animator is cancelled first so only one animator writes progress; progress
        // itself is not reset until the new animator's first update.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(large ? 860L : 560L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(this::updateProgress);
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() * 0.5f;
        float cy = getHeight() * 0.46f;
        // The exponent 0.7 makes the fade slower early and faster near the end. At progress 0.5,
        // alpha is about 0.62, so the paint alpha is about 151 of 255.
        float alpha = (float) Math.pow(Math.max(0f, 1f - progress), 0.7);
        int pieces = 24;
        for (int i = 0; i < pieces; i++) {
            // kind cycles star, circle, strip. Angles are spaced 15 degrees apart, and each kind
            // is offset by 0.16 radian per step so the shapes do not line up.
            int kind = i % 3;
            float angle = (float) (i * Math.PI * 2.0 / pieces + kind * 0.16);
            // For example, with large set and i = 3, the factor is 0.65 + 0.36 = 1.01, so at
            // progress 1 the piece sits about 12 + 161.6 dp from the center.
            float spread = dp(12) + progress * dp(large ? 160 : 108)
                    * (0.65f + (i % 4) * 0.12f);
            float x = cx + (float) Math.cos(angle) * spread;
            float y = cy + (float) Math.sin(angle) * spread * (large ? 0.78f : 1.04f);
            // Every fifth piece is larger, and all pieces shrink to 35% of their size by the end.
            float size = dp(i % 5 == 0 ? 7f : 4.5f) * (1f - progress * 0.65f);
            paint.setColor(PALETTE[i % PALETTE.length]);
            // setAlpha must follow setColor, because setColor overwrites the palette color's own
            // alpha.
            paint.setAlpha(Math.round(245 * alpha));
            paint.setStyle(Paint.Style.FILL);
            if (kind == 0) {
                drawStar(canvas, x, y, size, paint);
            } else if (kind == 1) {
                canvas.drawCircle(x, y, size * 0.7f, paint);
            } else {
                canvas.drawRoundRect(x - size, y - size * 0.36f, x + size, y + size * 0.36f,
                        size * 0.2f, size * 0.2f, paint);
            }
        }
    }
}
