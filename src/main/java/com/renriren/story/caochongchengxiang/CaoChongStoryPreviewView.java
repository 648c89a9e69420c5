/*
 * Animates the story preview by asking CaoChongRenderer to draw each frame, clipped to a rounded
 * rectangle, with time measured in seconds since the view was built. While attached and its window
 * is visible, each onDraw schedules the next one, so the animation runs as a self-sustaining loop
 * and stops on its own when hidden or detached.
 */
package com.renriren.story.caochongchengxiang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.SystemClock;
import android.view.View;

public final class CaoChongStoryPreviewView extends View {
    private final CaoChongRenderer renderer;
    private final long startMillis = SystemClock.uptimeMillis();
    private final Path clipPath = new Path();
    private boolean attached;

    public CaoChongStoryPreviewView(Context context) {
        super(context);
        renderer = new CaoChongRenderer(context);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    public void refresh() { renderer.refreshColors(); invalidate(); }

    @Override protected void onAttachedToWindow() { super.onAttachedToWindow(); attached = true; refresh(); }
    @Override protected void onDetachedFromWindow() { attached = false; super.onDetachedFromWindow(); }
    /**
     * A hidden window stops the draw loop, so becoming visible again needs one invalidate to
     * restart it.
     */
    @Override protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (attached && visibility == VISIBLE) invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) return;
        canvas.save();
        canvas.clipPath(clipPath);
        // The time passed is the seconds elapsed since construction, for example 2500 ms gives
        // 2.5.
        renderer.draw(canvas, getWidth(), getHeight(), (SystemClock.uptimeMillis() - startMillis) / 1000f);
        canvas.restore();
        // The next frame is queued 42 ms later, about 24 frames per second, but only while the
        // view can be seen.
        if (attached && getWindowVisibility() == VISIBLE) postInvalidateDelayed(42);
    }

    @Override
    protected void onSizeChanged(int width, int height, int old_width, int old_height) {
        super.onSizeChanged(width, height, old_width, old_height);
        clipPath.reset();
        // The clip path is rebuilt for each new size with a 22dp corner radius.
        float radius = 22 * getResources().getDisplayMetrics().density;
        clipPath.addRoundRect(0, 0, width, height, radius, radius, Path.Direction.CW);
    }
}
