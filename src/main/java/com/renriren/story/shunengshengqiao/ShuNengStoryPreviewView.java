/*
 * Shows the story scene as a looping animation that redraws itself every 50 ms while attached to a
 * window. Each frame advances phase by the real elapsed time, capped at 0.07 s, and passes it to
 * StoryScenePainter. The drawing is clipped to a rounded rectangle that matches the background
 * radius and is rebuilt on each size change.
 */
package com.renriren.story.shunengshengqiao;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

public final class ShuNengStoryPreviewView extends View {
    private final StoryScenePainter scene;
    private final Path clipPath = new Path();
    private final float cornerRadius;
    private long lastFrameTime;
    private float phase;
    private boolean attached;

    public ShuNengStoryPreviewView(Context context) {
        super(context);
        scene = new StoryScenePainter(context);
        cornerRadius = 19f * context.getResources().getDisplayMetrics().density;
        GradientDrawable mat = new GradientDrawable();
        mat.setColor(0xFFF0E2C7);
        mat.setCornerRadius(cornerRadius);
        setBackground(mat);
        setClipToOutline(true);
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public void reloadScene() {
        scene.loadPalette();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Zeroing the timestamp makes the first frame after reattaching skip the time advance, so
        // the detached period is not added to phase.
        lastFrameTime = 0L;
        reloadScene();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // For example, frames 50 ms apart add 0.05, while a 300 ms stall adds only 0.07.
        if (lastFrameTime > 0L) phase += Math.min(0.07f, (now - lastFrameTime) * 0.001f);
        lastFrameTime = now;
        canvas.save();
        canvas.clipPath(clipPath);
        scene.drawScene(canvas, getWidth(), getHeight(), phase);
        canvas.restore();
        // The redraw loop stops on its own after detach, because no further frame is posted.
        if (attached && getWindowToken() != null) postInvalidateDelayed(50L);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        clipPath.reset();
        // This must run before the first onDraw, otherwise the clip path is empty.
        clipPath.addRoundRect(0f, 0f, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
    }
}
