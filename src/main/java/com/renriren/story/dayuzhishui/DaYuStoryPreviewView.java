/*
 * Draws the DaYuStoryView renderer inside a rounded box, driven by its own clock. Each onDraw adds
 * the time since the previous frame, capped at 0.06 s, then schedules another draw 48 ms later
 * while the view is attached. Attaching resets the clock and reloads the renderer's preferences
 * through restart().
 */
package com.renriren.story.dayuzhishui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

public final class DaYuStoryPreviewView extends View {
    private final DaYuStoryView renderer;
    private final Path clipPath = new Path();
    private final float cornerRadius;
    /**
     * 0 means no previous frame, so the next draw adds no time; onAttachedToWindow() sets it so
     * that time spent detached is not counted.
     */
    private long lastFrameTime;
    private float elapsed;
    private boolean attached;

    public DaYuStoryPreviewView(Context context) {
        super(context);
        this.renderer = new DaYuStoryView(context);
        // 19 dp in pixels, shared by the background and the clip path.
        this.cornerRadius = context.getResources().getDisplayMetrics().density * 19f;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFB9DEBE);
        background.setCornerRadius(cornerRadius);
        setBackground(background);
        setClipToOutline(true);
        // Hidden from accessibility services; the enclosing card carries the spoken description.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public void restart() {
        renderer.loadPrefs();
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
        // A 200 ms stall advances the animation by only 0.06 s.
        if (lastFrameTime != 0L) elapsed += Math.min(0.06f, (now - lastFrameTime) / 1000f);
        lastFrameTime = now;
        canvas.save();
        canvas.clipPath(clipPath);
        renderer.draw(canvas, getWidth(), getHeight(), elapsed);
        canvas.restore();
        // Gives about 21 frames per second; the loop stops once the view is detached or has no
        // window token.
        if (attached && getWindowToken() != null) postInvalidateDelayed(48L);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // Rebuilt on every size change so the clip matches the current bounds and corner radius.
        clipPath.addRoundRect(0f, 0f, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
    }
}
