/*
 * Plays CangJieBackdrop as a self-running animation. Each onDraw adds the time since the previous
 * frame, capped at 70 ms, to elapsedSeconds. It then draws the renderer inside a rounded clip and,
 * while attached, schedules the next frame 50 ms later. onSizeChanged rebuilds the clip path, and
 * attaching restarts the frame clock and reloads the renderer's colours.
 */
package com.renriren.story.cangjie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

/**
 * Non-interactive animated preview; the renderer is clipped to a rounded rectangle.
 */
public final class CangJieStoryPreviewView extends View {
    private final CangJieBackdrop renderer;
    private final Path clipPath = new Path();
    private final float cornerRadius;
    private long lastFrameTime;
    private float elapsedSeconds;
    private boolean attached;

    public CangJieStoryPreviewView(Context context) {
        super(context);
        renderer = new CangJieBackdrop(context);
        // A 19 dp corner radius in pixels, shared by the background and the clip path.
        cornerRadius = context.getResources().getDisplayMetrics().density * 19f;
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(0xffb5d6c4);
        frame.setCornerRadius(cornerRadius);
        setBackground(frame);
        setClipToOutline(true);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public void reset() {
        renderer.loadColors();
        invalidate();
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Zero marks "no previous frame", so the first draw after attaching adds no time and the
        // detached period is not counted.
        lastFrameTime = 0L;
        reset();
    }

    @Override protected void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final long now = SystemClock.uptimeMillis();
        if (lastFrameTime > 0L) {
            // Caps each step so a long stall moves the animation by at most 0.07 s; a 2 s gap
            // still adds only 0.07.
            elapsedSeconds += Math.min(.07f, (now - lastFrameTime) / 1000f);
        }
        lastFrameTime = now;
        canvas.save();
        canvas.clipPath(clipPath);
        renderer.draw(canvas, getWidth(), getHeight(), elapsedSeconds);
        canvas.restore();
        // The redraw loop runs about 20 times a second and stops once the view is detached.
        if (attached && getWindowToken() != null) postInvalidateDelayed(50L);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addRoundRect(0, 0, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
    }
}
