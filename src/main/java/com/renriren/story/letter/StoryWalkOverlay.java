/*
 * A View that, once start() is called, plays an 860 ms flash timed by uptime. A screen fill in the
 * animal's palette color fades in and back out, with 31 dots drifting across it. The view redraws
 * itself every 16 ms until the time is up and then draws nothing. Listener calls are posted to the
 * view's queue, so they run after the current draw instead of inside onDraw.
 */
package com.renriren.story.letter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

/**
 * Full-screen colored flash with drifting dots. The listener is told when the
 * flash reaches its midpoint and when it has finished.
 */
final class StoryWalkOverlay extends View {
    /**
     * Each method fires at most once per view, because the flags that guard them are never reset.
     */
    interface FlashListener {
        void onMidpoint();
        void onFinished();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final FlashListener listener;
    private final int color;
    private long start;
    private boolean midpointSent;
    private boolean finished;

    StoryWalkOverlay(Context context, int animalIndex, FlashListener listener) {
        super(context);
        this.listener = listener;
        // Out-of-range indexes clamp to the ends. For example, -3 uses the first color and 40 the
        // last.
        int index = Math.max(0, Math.min(25, animalIndex));
        int[] flashPalette = {
                0xFFF5E5C2, 0xFFE0EFCD, 0xFFFFE1CE, 0xFFE7F1DA, 0xFFC3ECD2,
                0xFFC5F2EE, 0xFFF3DDB1, 0xFFD9F0CB, 0xFFBDE8BB, 0xFFC7EAF0,
                0xFFE6EBC4, 0xFFEFC884, 0xFFC0DDAD, 0xFFBFE5E7, 0xFFF1D59E,
                0xFFD7EEFB, 0xFFF2E4B1, 0xFFE9DFF1, 0xFFB9E3EB, 0xFFB9D1E5,
                0xFFD6EDF4, 0xFFD5E4F4, 0xFFACBDD7, 0xFFECCEA2, 0xFFDAE9EF, 0xFFFFE3BB
        };
        color = flashPalette[index];
        // Being clickable, the overlay consumes touches while it is attached.
        setClickable(true);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    void start() {
        start = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas) {
        // A start of 0 means start() has not run yet, so nothing is drawn.
        if (start <= 0) return;
        float elapsed = Math.min(1f, (SystemClock.uptimeMillis() - start) / 860f);
        // The midpoint fires at 46% of 860 ms, which is about 396 ms.
        if (!midpointSent && elapsed >= 0.46f) {
            midpointSent = true;
            post(listener::onMidpoint);
        }
        // Once time is up, nothing is drawn and no further redraw is scheduled.
        if (elapsed >= 1f) {
            if (!finished) {
                finished = true;
                post(listener::onFinished);
            }
            return;
        }
        // A triangle that peaks at 1 at 53% of the run. For example, elapsed 0.265 and elapsed
        // 0.765 both give 0.5.
        float fade = elapsed < 0.53f ? elapsed / 0.53f : (1f - elapsed) / 0.47f;
        // The fill alpha is min(1, fade × 1.5) × 238, capped at 238 from fade 0.667 on. For
        // example, fade 0.5 gives alpha 178.
        canvas.drawColor((int) (Math.min(1f, fade * 1.5f) * 238f) << 24 | (color & 0x00FFFFFF));
        float width = getWidth(), height = getHeight();
        for (int i = 0; i < 31; i++) {
            // Each dot drifts right by 0.8 of the width over the run. Wrapping over width + 120
            // and shifting by -50 lets dots leave and re-enter off-screen.
            float travelX = (elapsed * width * 0.8f + i * 113.3f) % (width + 120f) - 50f;
            // Adding 3 × height keeps the left side of % positive. Java's % keeps the sign of the
            // dividend, so without it a dot's y could go negative.
            float travelY = (i * 169.7f - elapsed * height * 0.95f + 3f * height) % (height + 120f) - 50f;
            paint.setColor(i % 3 == 0 ? 0xFFFFD886 : i % 3 == 1 ? 0xFFFFFFFF : 0xFFC3E8D5);
            paint.setAlpha(Math.round(193 * fade));
            // Base radii cycle through 6, 10, 14 and 18 px and are scaled between 0.6 and 1.4 by
            // fade.
            canvas.drawCircle(travelX, travelY, (6 + i % 4 * 4) * (0.6f + 0.8f * fade), paint);
        }
        // Schedules the next frame about 16 ms later.
        postInvalidateDelayed(16);
    }
}
