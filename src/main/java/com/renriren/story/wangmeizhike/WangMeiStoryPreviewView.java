/*
 * Draws an animated scene by passing a running phase to the scene renderer inside a rounded clip,
 * and keeps redrawing about every 48 ms while attached to a window. The phase grows with the time
 * elapsed between draws, capped at 0.05 s per frame.
 */
package com.renriren.story.wangmeizhike;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

/** Animated story preview clipped to rounded corners. */
public final class WangMeiStoryPreviewView extends View {
    private final Path clipPath = new Path();
    private final SceneRenderer2 backdrop;
    private float phase;
    private long lastFrameTime;
    private float cornerRadius;
    private boolean attached;

    public WangMeiStoryPreviewView(Context context) {
        super(context);
        backdrop = new SceneRenderer2(context);
        // 19 dp corner radius, shared by the fallback background and the clip path.
        cornerRadius = context.getResources().getDisplayMetrics().density * 19f;
        GradientDrawable fallback = new GradientDrawable();
        fallback.setColor(0xFFC7DDC2);
        fallback.setCornerRadius(cornerRadius);
        setBackground(fallback);
        setClipToOutline(true);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /** Reloads the scene and redraws. */
    public void restartAnimation() {
        backdrop.loadPalette();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Zeroing the frame time makes the first draw after attaching add no phase, so time spent
        // detached is skipped.
        lastFrameTime = 0L;
        restartAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        clipPath.reset();
        // The clip path is rebuilt only on size changes and must match the current view size.
        clipPath.addRoundRect(0f, 0f, width, height, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        if (lastFrameTime > 0L) {
            // Milliseconds become seconds, capped at 0.05, so a 200 ms gap adds only 0.05 to
            // phase.
            phase += Math.min(0.05f, (now - lastFrameTime) * 0.001f);
        }
        lastFrameTime = now;
        canvas.save();
        canvas.clipPath(clipPath);
        backdrop.draw(canvas, getWidth(), getHeight(), phase);
        canvas.restore();
        // Redraw scheduling stops once detached, which ends the draw loop.
        if (attached && getWindowToken() != null) {
            postInvalidateDelayed(48L);
        }
    }

}
