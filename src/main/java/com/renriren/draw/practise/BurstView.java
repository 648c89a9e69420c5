/*
 * Draws a short burst effect: two expanding rings and sixteen particles that fly out from a given
 * point and fade over 560 ms. burst() seeds each particle's angle, distance, size and color. A
 * ValueAnimator then drives progress from 0 to 1, and each update stores progress and schedules a
 * redraw. onDraw derives all geometry and alpha from that single value. A new burst cancels the
 * running one, detaching from the window cancels it too, and the end action runs only when an
 * animation finishes without being cancelled.
 */
package com.renriren.draw.practise;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.Random;

final class BurstView extends View {
    private static final int PARTICLE_COUNT = 16;
    private static final int[] PARTICLE_COLORS = new int[] {
        0xFFFFC846,
        0xFFFF718D,
        0xFF58BDF2,
        0xFF61CE8C,
        0xFFA98BFF,
        0xFFFF9658,
        0xFF58D7CC
    };

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] angles = new float[PARTICLE_COUNT];
    private final float[] distances = new float[PARTICLE_COUNT];
    private final float[] sizes = new float[PARTICLE_COUNT];
    private final int[] colors = new int[PARTICLE_COUNT];
    private ValueAnimator animator;
    private float centerX;
    private float centerY;
    private float progress;

    BurstView(Context context) {
        super(context);
        // The view takes no clicks or focus and is hidden from accessibility services, so it only
        // paints the effect.
        setClickable(false);
        setFocusable(false);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(dpToPx(3.0f));
    }

    void burst(float centerX, float centerY, Runnable endAction) {
        this.centerX = centerX;
        this.centerY = centerY;
        // Seeding from the bit patterns of both coordinates makes a burst at the same point lay
        // out identically every time.
        Random random = new Random(Float.floatToIntBits(centerX) * 31L + Float.floatToIntBits(centerY));
        for (int index = 0; index < PARTICLE_COUNT; index++) {
            // Particles are spread evenly around the circle and jittered by up to ±0.17 rad; e.g.
            // index 4 of 16 has base 2π·4/16 = π/2, so its angle falls between about 1.40 and 1.74
            // rad.
            float base = (float) (Math.PI * 2.0 * index / PARTICLE_COUNT);
            angles[index] = base + (random.nextFloat() - 0.5f) * 0.34f;
            // Travel distance ranges over 34–68 dp and size over 3.5–8 dp, both converted to
            // pixels when the burst starts.
            distances[index] = dpToPx(34.0f + random.nextFloat() * 34.0f);
            sizes[index] = dpToPx(3.5f + random.nextFloat() * 4.5f);
            // Colors cycle through the seven-entry palette, so index 7 reuses the first color.
            colors[index] = PARTICLE_COLORS[index % PARTICLE_COLORS.length];
        }
        // Cancelling fires the old listener's cancel and end callbacks first, so its endAction is
        // skipped and the field is cleared before the new animator is stored.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(560L);
        animator.setInterpolator(new DecelerateInterpolator(1.25f));
        animator.addUpdateListener(updated -> onProgressUpdate(updated));
        animator.addListener(new AnimatorListenerAdapter() {
            // This flag is per animation and separates a natural finish from a cancel, because
            // Animator calls onAnimationEnd in both cases.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (!cancelled && endAction != null) {
                    endAction.run();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops updates after detach, and through the cancelled flag it suppresses
        // the pending endAction.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    private void onProgressUpdate(ValueAnimator updated) {
        progress = (float) updated.getAnimatedValue();
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // fade runs from 1 down to 0. After the animation ends progress stays at 1, so everything
        // is drawn fully transparent.
        float fade = 1.0f - progress;
        ringPaint.setColor(withAlpha(0xFF70D99A, Math.round(190.0f * fade)));
        // The outer ring grows from a 9 dp to a 58 dp radius while its alpha drops from 190 to 0;
        // e.g. at progress 0.5 the radius is 33.5 dp and the alpha is 95.
        canvas.drawCircle(centerX, centerY, dpToPx(9.0f) + dpToPx(49.0f) * progress, ringPaint);

        // The second ring is thinner and grows from 5 dp to 73 dp. The stroke is set back to 3 dp
        // afterwards so the next frame's first ring keeps its width.
        ringPaint.setStrokeWidth(dpToPx(1.5f));
        ringPaint.setColor(withAlpha(0xFFFFD158, Math.round(130.0f * fade)));
        canvas.drawCircle(centerX, centerY, dpToPx(5.0f) + dpToPx(68.0f) * progress, ringPaint);
        ringPaint.setStrokeWidth(dpToPx(3.0f));

        for (int index = 0; index < PARTICLE_COUNT; index++) {
            float distance = distances[index] * progress;
            float x = centerX + (float) Math.cos(angles[index]) * distance;
            // The progress² term adds a downward drift that reaches 17 dp at the end, on top of
            // the outward travel.
            float y = centerY + (float) Math.sin(angles[index]) * distance + dpToPx(17.0f) * progress * progress;
            fillPaint.setColor(withAlpha(colors[index], Math.round(255.0f * fade)));
            // Particles shrink from 1.15× to 0.80× their seeded size as they fade; even indices
            // draw as circles and odd indices as rectangles.
            float particleSize = sizes[index] * (0.80f + 0.35f * fade);
            if ((index & 1) == 0) {
                canvas.drawCircle(x, y, particleSize * 0.5f, fillPaint);
            } else {
                // save/restore confines the rotation to this particle. Each rectangle starts at
                // index·23° and turns another 150° over the animation.
                canvas.save();
                canvas.rotate(index * 23.0f + progress * 150.0f, x, y);
                float width = particleSize * 0.55f;
                float height = particleSize * 0.28f;
                canvas.drawRect(x - width, y - height, x + width, y + height, fillPaint);
                canvas.restore();
            }
        }
    }

    private int withAlpha(int color, int alpha) {
        alpha = Math.max(0, Math.min(255, alpha));
        // Alpha is clamped to 0–255 and replaces the top byte while the RGB is kept; e.g. an alpha
        // of 300 becomes 255.
        return (alpha << 24) | (color & 0x00FFFFFF);
    }

    private float dpToPx(float dp) {
        // e.g. at density 2.0, 3 dp is 6 px.
        return dp * getResources().getDisplayMetrics().density;
    }
}
