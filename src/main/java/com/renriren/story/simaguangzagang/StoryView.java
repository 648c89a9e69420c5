/*
 * Shows the story scene as a rounded, continuously animated panel. The clip path is rebuilt on
 * each size change to match the rounded background, and each onDraw clips to it, passes the
 * seconds elapsed since construction to the renderer, then schedules the next frame while the view
 * is still attached to a window. refresh resets the renderer's colours and requests a redraw.
 */
package com.renriren.story.simaguangzagang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

final class StoryView extends View {
    private final SceneRenderer renderer;
    private final Path clipPath = new Path();
    private final float cornerRadius;
    private final long startTime = SystemClock.uptimeMillis();

    StoryView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        renderer = new SceneRenderer(context);
        cornerRadius = 19f * getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFE4DDC9);
        background.setCornerRadius(cornerRadius);
        setBackground(background);
        setClipToOutline(true);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    void refresh() {
        renderer.reset();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        clipPath.reset();
        // A zero-sized view keeps an empty path, and onDraw returns early for that size anyway.
        if (width <= 0 || height <= 0) return;
        clipPath.addRoundRect(
                0f,
                0f,
                width,
                height,
                cornerRadius,
                cornerRadius,
                Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) return;
        int restoreCount = canvas.save();
        canvas.clipPath(clipPath);
        // Seconds since the view was created, which drive every animation in the renderer.
        float time = (SystemClock.uptimeMillis() - startTime) / 1000f;
        renderer.draw(canvas, getWidth(), getHeight(), time);
        canvas.restoreToCount(restoreCount);
        // Scheduling stops once the view is detached, which ends the animation loop.
        if (getWindowToken() != null) postInvalidateOnAnimation();
    }
}
