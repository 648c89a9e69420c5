/*
 * Draws an animated story preview through StoryCanvasRenderer, clipped to a 22 dp rounded
 * rectangle. Each frame passes the seconds elapsed since construction. While attached and the
 * window is visible, onDraw schedules the next frame 45 ms later, about 22 frames per second.
 * refresh restores the renderer's parts and redraws.
 */
package com.renriren.story.mangrenmoxiang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.SystemClock;
import android.view.View;

/** 入口页的实时故事预览；脱离窗口或窗口不可见时停止自刷新。 */
public final class MangRenStoryPreviewView extends View {
    private final StoryCanvasRenderer renderer;
    /**
     * Rebuilt in onSizeChanged. It stays empty until the view first gets a size.
     */
    private final Path clipPath = new Path();
    private final long startTime = SystemClock.uptimeMillis();
    private boolean attached;

    public MangRenStoryPreviewView(Context context) {
        super(context);
        renderer = new StoryCanvasRenderer(context);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    public void refresh() {
        renderer.restoreParts();
        invalidate();
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Attaching restarts the frame loop, which stops on its own after detaching.
        refresh();
    }

    @Override protected void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        canvas.save();
        canvas.clipPath(clipPath);
        renderer.draw(canvas, getWidth(), getHeight(), (SystemClock.uptimeMillis() - startTime) / 1000f);
        canvas.restore();
        // No further frame is queued once detached or hidden, so the loop resumes only through an
        // invalidate, such as the one from refresh.
        if (attached && getWindowVisibility() == VISIBLE) {
            postInvalidateDelayed(45);
        }
    }

    @Override protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        float radius = 22f * getResources().getDisplayMetrics().density;
        clipPath.reset();
        clipPath.addRoundRect(0, 0, width, height, radius, radius, Path.Direction.CW);
    }
}
