/*
 * Draws twelve stars rising from the bottom edge and fading as they climb. Each star's horizontal
 * position and speed are picked once, in the constructor. A repeating ValueAnimator writes the
 * shared progress field, and onDraw turns that value into each star's height and alpha. The
 * animation starts on attach and stops on detach or hide(); show() starts it again if the view is
 * attached and no animator exists.
 */
package fennelor.kidspaint.business.common;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Random;

/**
 * Reward stars that fly up from the bottom of the view and fade out; starts when attached and
 * repeats until stopAnimation().
 */
public class HealthSignInStarAnimView extends FrameLayout {
    private static final int STAR_COUNT = 12;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float[] startX = new float[STAR_COUNT];
    private final float[] speed = new float[STAR_COUNT];
    private float progress;
    private ValueAnimator animator;

    public HealthSignInStarAnimView(Context context) {
        this(context, null);
    }

    public HealthSignInStarAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; without this line no star would ever be drawn.
        setWillNotDraw(false);
        paint.setColor(Color.rgb(255, 200, 40));
        Random random = new Random();
        for (int i = 0; i < STAR_COUNT; i++) {
            startX[i] = random.nextFloat();
            // Speeds fall between 0.6 and 1.0.
            speed[i] = 0.6f + random.nextFloat() * 0.4f;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onAttachedToWindowAnimation();
    }

    private void onAttachedToWindowAnimation() {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    /** Shows the falling stars, starting the animation if it is not running. */
    public void show() {
        setVisibility(VISIBLE);
        // When the view is detached, onAttachedToWindow starts the animation later, so it is not
        // started here.
        if (animator == null && isAttachedToWindow()) {
            onAttachedToWindowAnimation();
        }
    }

    /** Stops the stars and hides the view. */
    public void hide() {
        stopAnimation();
        setVisibility(GONE);
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            // Clearing the field lets show() tell that no animation is running and start a fresh
            // one.
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 300 by 600 view gives a star radius of 10.
        float r = Math.min(getWidth(), getHeight()) / 30f;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Speed 1.0 gives a factor of 1.5, so p reaches 1 at progress 2/3 (800 ms) and the
            // star then stays at the top, invisible. Speed 0.6 gives 0.9, ending the cycle at p
            // 0.9.
            float p = Math.min(1f, progress * speed[i] * 1.5f);
            paint.setAlpha((int) (255 * (1f - p)));
            drawStar(canvas, startX[i] * getWidth(), getHeight() * (1f - p), r);
        }
    }

    private void drawStar(Canvas canvas, float cx, float cy, float r) {
        star.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points 36 degrees apart start at the top and alternate between the outer radius
            // and 0.45 of it. The sine is subtracted because canvas y grows downward.
            double a = Math.PI / 2 + k * Math.PI / 5;
            float rr = k % 2 == 0 ? r : r * 0.45f;
            float x = cx + (float) (rr * Math.cos(a));
            float y = cy - (float) (rr * Math.sin(a));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
        canvas.drawPath(star, paint);
    }
}
