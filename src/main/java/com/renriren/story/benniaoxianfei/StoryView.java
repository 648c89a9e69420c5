/*
 * Shows the StoryRenderer preview as a decorative, accessibility-hidden card with rounded corners.
 * Its animation time is seconds since construction, and each onDraw schedules the next frame while
 * the view is attached, so the loop runs by itself. onSizeChanged rebuilds the rounded clip path
 * used by onDraw, and refresh reloads saved colours.
 */
package com.renriren.story.benniaoxianfei;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

final class StoryView extends View {
    private final StoryRenderer renderer;
    private final long startTime = SystemClock.uptimeMillis();
    private final Path clipPath = new Path();
    private final float cornerRadius;

    StoryView(Context context) {
        super(context);
        renderer = new StoryRenderer(context);
        // The corner radius is 19 density-independent pixels, shared by the background and the
        // clip path.
        cornerRadius = getResources().getDisplayMetrics().density * 19f;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFF9BD1CF);
        background.setCornerRadius(cornerRadius);
        setBackground(background);
        setClipToOutline(true);
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    void refresh() {
        renderer.resetPalette();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) return;
        canvas.save();
        // The path clip matches the rounded background, because canvas drawing is cut at the
        // corners here rather than relying on the outline.
        canvas.clipPath(clipPath);
        renderer.drawStory(canvas, getWidth(), getHeight(),
                (SystemClock.uptimeMillis() - startTime) / 1000f);
        canvas.restore();
        // Without a window token, no further frame is requested, so the loop stops after
        // detaching.
        if (getWindowToken() != null) postInvalidateOnAnimation();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        clipPath.reset();
        if (w > 0 && h > 0) {
            // With a zero size the path stays empty, but onDraw has already returned early in that
            // case.
            clipPath.addRoundRect(0f, 0f, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
        }
    }
}
