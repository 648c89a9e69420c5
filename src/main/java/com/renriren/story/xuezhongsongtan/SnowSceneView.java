/*
 * A non-interactive view that redraws the snow scene every animation frame while attached to a
 * window, timing motion in seconds since the view was built. Drawing is clipped to a rounded
 * rectangle that matches its rounded background, and refresh re-reads the palette before asking
 * for a redraw.
 */
package com.renriren.story.xuezhongsongtan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

final class SnowSceneView extends View {
    private final SnowSceneRenderer sceneRenderer;
    private final long startTime = SystemClock.uptimeMillis();
    private final float cornerRadius;
    private final Path clipPath = new Path();

    SnowSceneView(Context context) {
        super(context);
        sceneRenderer = new SnowSceneRenderer(context);
        // 19 dp converted to pixels, shared by the background and the clip path.
        cornerRadius = getResources().getDisplayMetrics().density * 19f;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xffbedce9);
        background.setCornerRadius(cornerRadius);
        setBackground(background);
        setClipToOutline(true);
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    void refresh() {
        sceneRenderer.reloadColors();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Rebuilt on each size change; a zero-sized view leaves the path empty.
        clipPath.reset();
        if (width > 0 && height > 0) {
            clipPath.addRoundRect(0, 0, width, height, cornerRadius, cornerRadius, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) return;
        canvas.save();
        canvas.clipPath(clipPath);
        // uptimeMillis excludes deep sleep, so the animation resumes smoothly rather than jumping.
        float motionSeconds = (SystemClock.uptimeMillis() - startTime) / 1000f;
        sceneRenderer.drawScene(canvas, getWidth(), getHeight(), motionSeconds);
        canvas.restore();
        // The next frame is scheduled only while attached, so a detached view stops its redraw
        // loop.
        if (getWindowToken() != null) postInvalidateOnAnimation();
    }
}
