/*
 * Renders a `StoryScene` inside a rounded-rectangle clip, passing the seconds elapsed since
 * construction. While the view is attached and its window is visible, each frame posts the next
 * one 42ms later, about 24 frames per second. Attaching the view, or its visibility changing to
 * `VISIBLE`, reloads the scene's parts and requests a redraw.
 */
package com.renriren.story.nangyingyedu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.SystemClock;
import android.view.View;

public final class NangYingStoryPreviewView extends View {

    private final StoryScene renderer;
    /**
     * This is set once per instance, so `restartAnimation` reloads parts but never resets the time
     * passed to the renderer.
     */
    private final long startTime = SystemClock.uptimeMillis();
    private final Path clipPath = new Path();
    private boolean attached;

    public NangYingStoryPreviewView(Context context) {
        super(context);
        renderer = new StoryScene(context);
        setContentDescription("囊萤夜读动态预览，展示孩子涂色的萤火虫");
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    public void restartAnimation() {
        renderer.loadParts();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        restartAnimation();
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
        // The radius is 22dp, so at density 2 it is 44px.
        float radius = 22 * getResources().getDisplayMetrics().density;
        clipPath.addRoundRect(0, 0, w, h, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) restartAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before layout `clipPath` is still empty, so drawing is skipped.
        if (getWidth() == 0 || getHeight() == 0) return;
        canvas.save();
        canvas.clipPath(clipPath);
        // Elapsed milliseconds become seconds, so 1500ms gives 1.5f.
        float time = (SystemClock.uptimeMillis() - startTime) * 0.001f;
        renderer.draw(canvas, getWidth(), getHeight(), time);
        canvas.restore();
        // Once the view is detached or the window is hidden, the loop stops. It resumes when
        // `onAttachedToWindow` or a `VISIBLE` change calls `invalidate`.
        if (attached && getWindowVisibility() == VISIBLE) {
            postInvalidateDelayed(42L);
        }
    }

}
