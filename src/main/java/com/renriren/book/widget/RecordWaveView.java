/*
 * Draws three rounded vertical bars whose height follows a volume level from 0 to 1, set through
 * setLevel, which clamps the value and requests a redraw.
 */
package com.renriren.book.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 儿童端录音音量柱。
 */
public class RecordWaveView extends View {
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float level = 0f;

    public RecordWaveView(Context context) {
        this(context, null);
    }

    public RecordWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wavePaint.setColor(0xFFFFCC66);
        wavePaint.setStyle(Paint.Style.FILL);
    }

    public void setLevel(float value) {
        // Clamps to the range 0 to 1, e.g. 1.3 becomes 1 and -0.2 becomes 0.
        if (value < 0f) {
            value = 0f;
        }
        if (value > 1f) {
            value = 1f;
        }
        level = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }

        int bars = 3;
        // The width is split into six equal units; the bars fill units 0, 2 and 4, leaving gaps
        // between them and one empty unit on the right.
        float barWidth = width / (bars * 2f);
        for (int i = 0; i < bars; i++) {
            // The height fraction runs from 0.4 at level 0 to 1.0 at full level, and the outer
            // bars get 80% of it; level 0.5 gives 0.7 for the middle bar and 0.56 for the outer
            // ones.
            float barHeight = 0.4f + level * 0.6f;
            if (i == 0 || i == bars - 1) {
                barHeight *= 0.8f;
            }

            float barHeightPx = height * barHeight;
            float x = (barWidth * 2f) * i;
            // Each bar is centred vertically.
            float y = (height - barHeightPx) / 2f;
            float left = x;
            float top = y;
            float right = left + barWidth;
            float bottom = top + barHeightPx;
            // A radius of half the bar width rounds the bar ends fully.
            float radius = barWidth / 2f;

            canvas.drawRoundRect(left, top, right, bottom, radius, radius, wavePaint);
        }
    }
}
