/*
 * Shows the scene painter as a continuously animated card with rounded corners. The background
 * drawable and outline round the view, and the painter's output is clipped to the same radius.
 * Each frame schedules the next while the view is attached.
 */
package com.renriren.story.yijianshuangdiao;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

final class StoryCardView extends View {
    private final ScenePainter painter;
    private final Path clipPath = new Path();
    private final long startTime = SystemClock.uptimeMillis();
    private final float cornerRadius;

    StoryCardView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        painter = new ScenePainter(context);
        // The radius is 19dp in pixels, shared by the background drawable and the clip path so
        // both corners match.
        cornerRadius = 19f * getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFB7E0E5);
        bg.setCornerRadius(cornerRadius);
        setBackground(bg);
        setClipToOutline(true);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    void refresh() {
        painter.resetScene();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The path is rebuilt on every size change; with a zero dimension it stays empty.
        clipPath.reset();
        if (width > 0 && height > 0) {
            clipPath.addRoundRect(0, 0, width, height, cornerRadius, cornerRadius, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) return;
        canvas.save();
        canvas.clipPath(clipPath);
        painter.draw(canvas, getWidth(), getHeight(),
                (SystemClock.uptimeMillis() - startTime) / 1000f);
        canvas.restore();
        // Without a window token the loop stops, so a detached view does not keep requesting
        // frames.
        if (getWindowToken() != null) postInvalidateOnAnimation();
    }
}
