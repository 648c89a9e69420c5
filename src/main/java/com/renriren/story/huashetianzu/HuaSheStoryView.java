/*
 * Shows the animated backdrop in a rounded panel and repaints it on every frame while attached to
 * a window. Each frame passes HuaSheBackdropRenderer the seconds elapsed since the view was
 * created. The drawing is clipped to a rounded path matching the background's corner radius. The
 * view is hidden from accessibility services.
 */
package com.renriren.story.huashetianzu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

final class HuaSheStoryView extends View {
    private final HuaSheBackdropRenderer backdrop;
    private final Path clipPath = new Path();
    private final float cornerRadius;
    private final long startTime = SystemClock.uptimeMillis();

    HuaSheStoryView(Context context) {
        super(context);
        backdrop = new HuaSheBackdropRenderer(context);
        // 19 dp converted to pixels, shared by the background shape and the clip path.
        cornerRadius = 19f * getResources().getDisplayMetrics().density;
        GradientDrawable surface = new GradientDrawable();
        surface.setColor(0xfff2d49d);
        surface.setCornerRadius(cornerRadius);
        setBackground(surface);
        setClipToOutline(true);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * Reloads the saved colors into the renderer and redraws so a change shows at once.
     */
    void refreshBackdrop() {
        backdrop.refresh();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Reset on every size change. A zero size leaves the path empty, and onDraw returns early
        // for that case anyway.
        clipPath.reset();
        if (width > 0 && height > 0)
            clipPath.addRoundRect(0f, 0f, width, height, cornerRadius, cornerRadius,
                    Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() < 1 || getHeight() < 1) return;
        canvas.save();
        canvas.clipPath(clipPath);
        backdrop.draw(canvas, getWidth(), getHeight(),
                (SystemClock.uptimeMillis() - startTime) * 0.001f);
        canvas.restore();
        // Requests the next frame only while attached, so the loop stops once the view leaves its
        // window.
        if (getWindowToken() != null) postInvalidateOnAnimation();
    }
}
