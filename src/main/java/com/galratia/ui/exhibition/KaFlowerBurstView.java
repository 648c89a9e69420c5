/*
 * Draws a short radial burst of eight dots around a given point and fades it out. playBurst stores
 * the centre and runs a 600 ms animator from 0 to 1. Each animator update stores the value in
 * progress and redraws, and onDraw turns progress into the dots' distance from the centre and
 * their transparency.
 */
package com.galratia.ui.exhibition;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import util.ThemeColors;

/**
 * An overlay that bursts a ring of little red flowers out of a point (a vote's button) and fades them away.
 */
public class KaFlowerBurstView extends View {
    private static final int FLOWERS = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX;
    private float centerY;
    /**
     * Starts at 1, the finished state, so onDraw draws nothing until the first playBurst and
     * nothing again once an animation ends.
     */
    private float progress = 1f;

    public KaFlowerBurstView(Context context) {
        this(context, null);
    }

    public KaFlowerBurstView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Not clickable, so touches are not taken by the overlay.
        setClickable(false);
    }

    public void playBurst(float x, float y) {
        centerX = x;
        centerY = y;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(600L);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress >= 1f) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // The dots move out to 60dp and fade linearly. At progress 0.5 on a density-2 screen each
        // dot sits 60 px from the centre, has alpha 127 and a radius of 12 px.
        float distance = progress * 60 * density;
        paint.setColor(ThemeColors.primary);
        paint.setAlpha((int) (255 * (1f - progress)));
        for (int i = 0; i < FLOWERS; i++) {
            // The eight dots are spaced 45 degrees apart, starting at the positive x axis.
            double angle = 2 * Math.PI * i / FLOWERS;
            canvas.drawCircle(centerX + (float) Math.cos(angle) * distance, centerY + (float) Math.sin(angle) * distance,
                    6 * density, paint);
        }
    }
}
