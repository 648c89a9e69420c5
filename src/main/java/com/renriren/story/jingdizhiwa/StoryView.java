/*
 * Hosts the scene in a custom view with a pale rounded background, clipping each frame to the
 * rounded shape and redrawing every animation frame with the seconds elapsed since construction.
 * The clip path is rebuilt whenever the size changes, and resetScene reloads the renderer's art
 * before redrawing. The view is hidden from accessibility services.
 */
package com.renriren.story.jingdizhiwa;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

final class StoryView extends View {
    private final SceneRenderer renderer;
    private final long startTime = SystemClock.uptimeMillis();
    private final Path clipPath = new Path();
    private final float cornerRadius;

    StoryView(Context context) {
        super(context);
        renderer = new SceneRenderer(context);
        // 19 dp in pixels, e.g. 57 at density 3, shared by the background drawable and the clip
        // path.
        cornerRadius = 19f * getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFE6F8EE);
        background.setCornerRadius(cornerRadius);
        setBackground(background);
        setClipToOutline(true);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    void resetScene() {
        renderer.reset();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Cleared before re-adding so old sizes don't pile up; at zero size the path stays empty.
        clipPath.reset();
        if (width > 0 && height > 0) {
            clipPath.addRoundRect(0f, 0f, width, height, cornerRadius, cornerRadius,
                    Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() < 1 || getHeight() < 1) return;

        canvas.save();
        canvas.clipPath(clipPath);
        // Elapsed time in seconds, e.g. 2500 ms after construction passes 2.5.
        renderer.draw(canvas, getWidth(), getHeight(), (SystemClock.uptimeMillis() - startTime) / 1000f);
        canvas.restore();
        // Keep animating while attached to a window.
        if (getWindowToken() != null) {
            // Each frame schedules the next; once detached the window token is null and the loop
            // stops.
            postInvalidateOnAnimation();
        }
    }
}
