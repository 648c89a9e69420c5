/*
 * Draws a rounded frame inset from the view's edges, with a translucent bar sweeping down inside
 * it. The animator is built and started from the constructor. Its 0-to-1 value repeats every 1.8 s
 * and sets the bar's position in onDraw. Detaching cancels the animator, and reattaching starts it
 * again.
 */
package com.galratia.ui.common;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import util.ToastUtils;

public class KaScanFrameView extends View {
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private float progress = 0f;
    private ValueAnimator animator;

    public KaScanFrameView(Context context) {
        super(context);
        initScan();
    }

    public KaScanFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScan();
    }

    public KaScanFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScan();
    }

    private void initScan() {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(ToastUtils.dpToPx(getContext(), 4));
        strokePaint.setColor(0xFFFFFFFF);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#88FFFFFF"));
        // No interpolator or repeat mode is set, so the defaults apply: the bar eases in and out
        // at both ends and jumps back to the top on each loop.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1800L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isStarted is false after cancel, so a reattached view restarts the animation. The first
        // attach finds the animator already running from the constructor.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The frame is recomputed from the current size on every draw, so it follows resizes
        // without onSizeChanged.
        int inset = ToastUtils.dpToPx(getContext(), 18);
        frame.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float radius = ToastUtils.dpToPx(getContext(), 22);
        canvas.drawRoundRect(frame, radius, radius, strokePaint);
        // The bar's top travels from frame.top to the frame bottom minus the 8 dp bar height, so
        // the bar stays inside the frame. At density 1 in a 300 px tall view, the frame spans
        // 18..282 (264 px), so scanY = 18 + 256 × 0.5 = 146 at progress 0.5.
        float scanY = frame.top + (frame.height() - ToastUtils.dpToPx(getContext(), 8)) * progress;
        // The bar is inset 14 dp from each side of the frame, is 8 dp tall and has 4 dp corner
        // radii.
        canvas.drawRoundRect(new RectF(frame.left + ToastUtils.dpToPx(getContext(), 14), scanY, frame.right - ToastUtils.dpToPx(getContext(), 14), scanY + ToastUtils.dpToPx(getContext(), 8)), ToastUtils.dpToPx(getContext(), 4), ToastUtils.dpToPx(getContext(), 4), fillPaint);
    }
}
