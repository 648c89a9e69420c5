/*
 * Draws the card's animated preview by asking LeafSceneRenderer for a frame at the seconds elapsed
 * since the view was created, clipped to a rounded rectangle. Each onDraw schedules the next frame
 * about 42 ms later (≈24 fps) while the view is attached and its window is visible. Attaching or
 * becoming visible reloads the leaf colours and starts redrawing again.
 */
package com.renriren.story.bamiaozhuzhang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.SystemClock;
import android.view.View;

/** 首页故事卡片中的动态预览。 */
public final class BaMiaoStoryPreviewView extends View {
    /**
     * Fixed at construction and never reset, so the animation time keeps counting across restarts.
     */
    private final long startTime = SystemClock.uptimeMillis();
    private final Path clipPath = new Path();
    private final LeafSceneRenderer renderer;
    private boolean attached;

    public BaMiaoStoryPreviewView(Context context) {
        super(context);
        renderer = new LeafSceneRenderer(context);
        setContentDescription("揠苗助长故事动画预览，展示孩子涂色的小禾苗");
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        // Draws into a hardware layer, since it is redrawn about every 42 ms.
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    public void restartAnimation() {
        renderer.loadLeafColors();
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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) return;

        canvas.save();
        // clipPath is rebuilt in onSizeChanged, so it always matches the current size.
        canvas.clipPath(clipPath);
        float elapsed = (SystemClock.uptimeMillis() - startTime) / 1000f;
        renderer.draw(canvas, getWidth(), getHeight(), elapsed);
        canvas.restore();
        // Re-posts itself only while attached and visible, so the loop stops when the card is
        // hidden or removed.
        if (attached && getWindowVisibility() == VISIBLE) postInvalidateDelayed(42L);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        clipPath.reset();
        float radius = 22f * getResources().getDisplayMetrics().density;
        // A 22 dp corner radius, inside the card's 26 dp outline.
        clipPath.addRoundRect(0f, 0f, width, height, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Restarting here resumes the draw loop that stopped while the view was hidden.
        if (visibility == VISIBLE) restartAnimation();
    }
}
