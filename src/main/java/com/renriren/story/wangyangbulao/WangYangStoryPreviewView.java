/*
 * Draws an animation through WangYangRenderer, clipped to a rounded rectangle, and schedules a
 * redraw about every 48 ms while attached to a window. Its clock advances only between drawn
 * frames, and each step is capped at 0.06 s, so the animation does not jump after the view was
 * offscreen or stalled.
 */
package com.renriren.story.wangyangbulao;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

/** Small animated preview shown inside the story entry card. */
public final class WangYangStoryPreviewView extends View {
    private final WangYangRenderer renderer;
    private final Path clipPath = new Path();
    private final float cornerRadius;
    /**
     * 0 means no frame has been drawn since attaching, so the next frame adds no time.
     */
    private long lastFrameTime;
    private float elapsed;
    private boolean attached;

    public WangYangStoryPreviewView(Context context) {
        super(context);
        renderer = new WangYangRenderer(context);
        // 19 dp in pixels, shared by the background and the clip path.
        cornerRadius = context.getResources().getDisplayMetrics().density * 19f;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xff9bdabe);
        background.setCornerRadius(cornerRadius);
        setBackground(background);
        setClipToOutline(true);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public void restart() {
        renderer.loadParts();
        invalidate();
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        lastFrameTime = 0L;
        restart();
    }

    @Override protected void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        if (lastFrameTime > 0L) {
            // A 1 s gap between frames adds only 0.06 s.
            elapsed += Math.min(0.06f, (now - lastFrameTime) / 1000f);
        }
        lastFrameTime = now;
        canvas.save();
        // clipPath is rebuilt in onSizeChanged to match the current size.
        canvas.clipPath(clipPath);
        renderer.draw(canvas, getWidth(), getHeight(), elapsed);
        canvas.restore();
        // Schedules the next frame; the loop stops once detached and starts again through the
        // invalidate in restart when reattached.
        if (attached && getWindowToken() != null) postInvalidateDelayed(48L);
    }

    @Override protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0f, 0f, width, height),
                cornerRadius, cornerRadius, Path.Direction.CW);
    }
}
