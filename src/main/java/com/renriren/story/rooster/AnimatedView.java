/*
 * Shows the animated scene inside a rounded card and redraws it on every frame while attached to a
 * window. The constructor builds a SceneRenderer, a background with a 19 dp corner radius, and
 * outline clipping. onSizeChanged rebuilds the matching rounded clip path. onDraw clips to that
 * path, passes the seconds since construction to the renderer, then posts the next frame.
 */
package com.renriren.story.rooster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

final class AnimatedView extends View {
    private final SceneRenderer renderer;
    private final Path clipPath = new Path();
    private final float radius;
    private final long startTime = SystemClock.uptimeMillis();
    AnimatedView(Context context) {
        super(context);
        renderer = new SceneRenderer(context);
        radius = 19f * getResources().getDisplayMetrics().density;
        GradientDrawable base = new GradientDrawable();
        base.setColor(0xFFFBE8BF);
        base.setCornerRadius(radius);
        setBackground(base);
        setClipToOutline(true);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
    /**
     * Lets the renderer reload its palette, then requests one redraw so the change shows.
     */
    void resetRenderer() { renderer.refreshWave(); invalidate(); }
    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero-size view returns before posting the next frame, so the animation stays stopped
        // until something else invalidates the view.
        if (getWidth() < 1 || getHeight() < 1) return;
        canvas.save();
        canvas.clipPath(clipPath);
        renderer.drawScene(canvas, getWidth(), getHeight(), (SystemClock.uptimeMillis() - startTime) / 1000f);
        canvas.restore();
        if (getWindowToken() != null) postInvalidateOnAnimation();
    }
    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        if (w > 0 && h > 0) clipPath.addRoundRect(0f, 0f, w, h, radius, radius, Path.Direction.CW);
    }
}
