/*
 * Draws StoryRenderer's scene clipped to a rounded rectangle and keeps animating by scheduling its
 * own redraws. Time comes from uptime since construction, and the palette is reloaded whenever the
 * view is attached or becomes visible.
 */
package com.renriren.story.zixiangmaodun;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.SystemClock;
import android.view.View;

/** 入口预览画布。仅在卡片可见时按约 24 FPS 请求下一帧，脱离窗口时停止绘制。 */
public final class ZiXiangStoryPreviewView extends View {
    private final StoryRenderer engine;
    private final Path clipPath = new Path();
    /**
     * Fixed at construction, so the animation continues rather than restarting on reattach.
     */
    private final long startTime = SystemClock.uptimeMillis();
    private boolean attached;

    public ZiXiangStoryPreviewView(Context context) {
        super(context);
        engine = new StoryRenderer(context);
        setContentDescription("自相矛盾故事预览，展示孩子涂色的盾牌");
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    public void refresh() {
        engine.loadPalette();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) return;
        canvas.save();
        // clipPath is rebuilt in onSizeChanged, which runs before any draw with a nonzero size.
        canvas.clipPath(clipPath);
        engine.draw(canvas, getWidth(), getHeight(),
                (SystemClock.uptimeMillis() - startTime) / 1000f);
        canvas.restore();
        // A delay of 42 ms gives about 1000/42 ≈ 23.8 frames per second. The loop stops once the
        // view is detached or its window is not visible.
        if (attached && getWindowVisibility() == VISIBLE) postInvalidateDelayed(42L);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        clipPath.reset();
        // A 22 dp radius stays inside the card's 26 dp corner.
        float radius = 22f * getResources().getDisplayMetrics().density;
        clipPath.addRoundRect(0, 0, width, height, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Picks up shield colors that may have changed while the card was hidden.
        if (visibility == VISIBLE) refresh();
    }
}
