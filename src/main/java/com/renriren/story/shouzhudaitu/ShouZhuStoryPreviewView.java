/*
 * Draws an animated scene inside a rounded, clipped view, passing elapsed seconds to
 * ShouZhuSceneRenderer on each frame. While the view is attached, every onDraw schedules the next
 * frame about 48 ms later, so the loop stops once the view is detached. Attaching resets the frame
 * clock and reloads fur through restart.
 */
package com.renriren.story.shouzhudaitu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

public final class ShouZhuStoryPreviewView extends View {
    private final ShouZhuSceneRenderer painter;
    private final Path clipPath = new Path();
    private final float radius;
    private boolean attached;
    private long lastFrameTime;
    private float elapsed;

    public ShouZhuStoryPreviewView(Context context) {
        super(context);
        painter = new ShouZhuSceneRenderer(context);
        radius = 19f * context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFAAE1D5);
        background.setCornerRadius(radius);
        setBackground(background);
        setClipToOutline(true);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public void restart() {
        painter.loadFur();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // With the stamp at zero, the first frame after attaching adds no time, so time spent
        // detached never advances the scene.
        lastFrameTime = 0L;
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // Rebuilt on every size change so the clip always matches the view's current bounds and
        // its 19 dp corners.
        clipPath.addRoundRect(new RectF(0f, 0f, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // Each frame adds at most 0.06 s, so a 500 ms stall advances the scene by only 0.06 s.
        if (lastFrameTime > 0L) elapsed += Math.min(0.06f, (now - lastFrameTime) / 1000f);
        lastFrameTime = now;
        canvas.save();
        canvas.clipPath(clipPath);
        painter.drawScene(canvas, getWidth(), getHeight(), elapsed);
        canvas.restore();
        // The window-token check keeps the loop from rescheduling once the view has left its
        // window.
        if (attached && getWindowToken() != null) postInvalidateDelayed(48L);
    }
}
