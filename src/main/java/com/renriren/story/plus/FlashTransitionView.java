/*
 * Draws a full-view overlay that washes a tint in and out over 1250 ms while 22 sparks drift
 * across it. The view redraws itself about every 16 ms through postInvalidateDelayed. Call start()
 * to set the clock. The listener hears once when progress reaches 0.48 and once at the end. Both
 * calls are posted, so they run after the current draw pass and not during it. The dark flag picks
 * the palette.
 */
package com.renriren.story.plus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

final class FlashTransitionView extends View {
    interface FlashListener {
        void onHalfway();

        void onFinished();
    }

    private static final long DURATION_MS = 1250L;
    private static final float HALFWAY_PROGRESS = 0.48f;
    private static final int SPARK_COUNT = 22;

    private final FlashListener listener;
    private final boolean dark;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long animStartMillis;
    private boolean midFired;
    private boolean endFired;

    FlashTransitionView(Context context, boolean dark, FlashListener listener) {
        super(context);
        this.dark = dark;
        this.listener = listener;
        // A clickable view consumes touches, so taps on the overlay do not reach the views beneath
        // it.
        setClickable(true);
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    void start() {
        animStartMillis = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float p = Math.min(1f, (SystemClock.uptimeMillis() - animStartMillis) / (float) DURATION_MS);
        // onDraw runs on every frame, so these flags make sure each callback fires only once.
        if (!midFired && p >= HALFWAY_PROGRESS) {
            midFired = true;
            post(listener::onHalfway);
        }
        if (p >= 1f) {
            if (!endFired) {
                endFired = true;
                post(listener::onFinished);
            }
            // This returns before postInvalidateDelayed, so once progress reaches 1 the redraw
            // loop stops and nothing more is drawn.
            return;
        }
        // Coverage rises until 53% of the animation, then falls back to zero.
        float cover;
        // Worked example: p = 0.265 gives cover 0.265/0.53 = 0.5, and on the way down p = 0.765
        // gives 0.235/0.47 = 0.5.
        if (p < 0.53f) {
            float x = p / 0.53f;
            cover = x;
        } else {
            cover = (1f - p) / 0.47f;
        }
        int highlight = dark ? 0xFF78CCE0 : 0xFFF8D7AC;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(highlight);
        paint.setAlpha((int) (245 * Math.min(1f, 1.5f * cover)));
        // The tint keeps the highlight's RGB, with alpha set to 255*cover; for example, cover 0.5
        // gives alpha 127.
        canvas.drawColor(
                (Math.min(255, (int) (255 * cover)) << 24) | (highlight & 0x00FFFFFF)
        );

        float w = getWidth();
        float h = getHeight();
        for (int i = 0; i < SPARK_COUNT; i++) {
            // Positions wrap around a span 120 px larger than the view and are shifted by -50, so
            // sparks can slide in and out beyond the edges.
            float rx = (i * 71.7f + 285f * p) % (w + 120f) - 50f;
            // Adding 3h keeps the value positive, because p*h*0.8 is at most 0.8h. Java's % would
            // give a negative result for a negative value.
            float ry = (i * 167.3f - p * h * 0.8f + 3f * h) % (h + 120f) - 50f;
            // The base radius i%5*5+8 steps through 8, 13, 18, 23, 28. The factor runs from 0.7 at
            // no cover to 1.6 at full cover.
            float r = (i % 5 * 5 + 8) * (0.9f * cover + 0.7f);
            paint.setColor(dark ? 0xB9FFFFFF : 0xAAFFFCDA);
            paint.setAlpha((int) (205 * cover));
            canvas.drawCircle(rx, ry, r, paint);
        }
        postInvalidateDelayed(16);
    }
}
