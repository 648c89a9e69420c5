/*
 * Shows a continuously animated, rounded-corner preview of the StoryScene. While attached, each
 * onDraw advances phase by the real time elapsed and schedules the next frame 50 ms later, about
 * 20 frames a second; detaching ends the loop. Attaching also reloads the saved colors and
 * decorations, and reload lets callers do the same after changing them.
 */
package com.renriren.story.yegonghaolong;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

public final class YeGongStoryPreviewView extends View {
    private final StoryScene background;
    private final Path clipPath = new Path();
    private final float cornerRadius;
    private boolean attached;
    private long lastFrameTime;
    private float phase;

    public YeGongStoryPreviewView(Context context) {
        super(context);
        background = new StoryScene(context);
        // 19 dp in pixels, shared by the background shape and the clip path.
        cornerRadius = 19f * context.getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0xFFE9F4F4);
        shape.setCornerRadius(cornerRadius);
        setBackground(shape);
        setClipToOutline(true);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public void reload() {
        background.loadPreferences();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Zero marks the next frame as the first, so time spent detached is not added to phase.
        lastFrameTime = 0L;
        reload();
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
        if (lastFrameTime > 0L) {
            // Elapsed time is capped at 0.07 s, so a stalled frame advances the animation by at
            // most that much.
            float delta = Math.min(0.07f, (now - lastFrameTime) * 0.001f);
            phase += delta;
        }
        lastFrameTime = now;

        canvas.save();
        // Clips the cover-scaled scene to the rounded outline built in onSizeChanged.
        canvas.clipPath(clipPath);
        background.draw(canvas, getWidth(), getHeight(), phase);
        canvas.restore();
        if (attached && getWindowToken() != null) {
            postInvalidateDelayed(50L);
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        clipPath.reset();
        clipPath.addRoundRect(0, 0, width, height, cornerRadius, cornerRadius, Path.Direction.CW);
    }
}
