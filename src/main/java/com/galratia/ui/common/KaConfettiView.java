/*
 * Draws falling, spinning confetti rectangles over the view's own bounds in an endless loop. start
 * and play post startAnimation to the view's queue, which scatters 48 pieces across the current
 * width and starts a 1.8 s linear animator. The animator's 0-to-1 progress drives every piece's
 * position and angle in onDraw. A new set of pieces is scattered at each loop restart, so loops do
 * not look the same. reset stops the animator and empties the list, which onDraw treats as nothing
 * to draw; detaching pauses the animation and reattaching resumes it.
 */
package com.galratia.ui.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import util.ThemeColors;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class KaConfettiView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ConfettiPiece> pieces = new ArrayList<>();
    private final Random random = new Random();
    private ValueAnimator animator;
    /**
     * The animator's latest fraction in [0, 1], shared by all pieces; it jumps from 1 back to 0 on
     * each repeat.
     */
    private float progress;

    public KaConfettiView(Context context) {
        super(context);
        enableDrawing();
    }

    public KaConfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        enableDrawing();
    }

    public KaConfettiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        enableDrawing();
    }

    private void enableDrawing() {
        setWillNotDraw(false);
    }

    public void play() {
        start();
    }

    /**
     * Posting defers the start until after layout, so createPieces sees the measured width instead
     * of 0. Each call replaces any running loop with fresh pieces.
     */
    public void start() {
        post(this::startAnimation);
    }

    /**
     * Nulling the animator keeps onAttachedToWindow from resuming it after a reset.
     */
    public void reset() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        pieces.clear();
        progress = 0f;
        invalidate();
    }

    private void startAnimation() {
        createPieces();
        // Cancels the previous loop so that two animators do not both write progress.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1800L);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                // Scatter a fresh set of pieces for each loop
                createPieces();
            }
        });
        animator.start();
    }

    /**
     * Clears the list first, so it always holds exactly 48 pieces. The width is floored at 1
     * because Random.nextInt throws on a bound of 0. Ranges: x 0..width-1, y -399..0 (starting
     * above the top edge), size 10..27 px, fallSpeed 260..519, drift -60..59, rotation 0..359. The
     * colors are read from ThemeColors on every call.
     */
    private void createPieces() {
        pieces.clear();
        int width = Math.max(getWidth(), 1);
        int[] colors = new int[]{
                ThemeColors.primary,
                ThemeColors.secondary,
                ThemeColors.tertiary,
                ThemeColors.accent,
                ThemeColors.highlight
        };
        for (int i = 0; i < 48; i++) {
            ConfettiPiece piece = new ConfettiPiece();
            piece.x = random.nextInt(width);
            piece.y = -random.nextInt(400);
            piece.size = 10 + random.nextInt(18);
            piece.fallSpeed = 260 + random.nextInt(260);
            piece.drift = random.nextInt(120) - 60;
            piece.rotation = random.nextInt(360);
            piece.color = colors[random.nextInt(colors.length)];
            pieces.add(piece);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only a paused animator; after reset the animator is null and stays stopped until
        // start is called.
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.pause();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pieces.isEmpty()) {
            return;
        }
        for (ConfettiPiece piece : pieces) {
            // Worked example: a piece with y = -100 and fallSpeed 300 is at -100 + 300 × 0.5 × 2.4
            // = 260 at progress 0.5 and at 620 by the end of the loop. Drift moves a piece at most
            // 60 px sideways per loop.
            float currentX = piece.x + piece.drift * progress;
            float currentY = piece.y + piece.fallSpeed * progress * 2.4f;
            paint.setColor(piece.color);
            // save and restore keep each rotation to its own piece so angles do not build up. Each
            // piece turns 540°, one and a half turns, per loop about its top-left corner.
            canvas.save();
            canvas.rotate(piece.rotation + progress * 540f, currentX, currentY);
            // The piece is size wide and 0.6 × size tall, with a corner radius of size / 4; for
            // example, size 20 gives a 20 × 12 rectangle with radius 5.
            RectF rectF = new RectF(currentX, currentY, currentX + piece.size, currentY + piece.size * 0.6f);
            canvas.drawRoundRect(rectF, piece.size / 4f, piece.size / 4f, paint);
            canvas.restore();
        }
    }

    private static class ConfettiPiece {
        float x;
        float y;
        float size;
        float fallSpeed;
        float drift;
        float rotation;
        int color;
    }
}
