/*
 * Hosts the renderer in a rounded view that redraws every animation frame while attached, passing
 * it the seconds elapsed since the view was created.
 */
package com.renriren.story.qirenyoutian;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

final class StoryView extends View {
    private final StoryRenderer scene;
    private final Path clipPath = new Path();
    private final long startTime = SystemClock.uptimeMillis();
    private final float cornerRadius;

    StoryView(Context context) {
        super(context);
        scene = new StoryRenderer(context);
        // 19 density-independent pixels, shared by the background, the outline clip and the
        // drawing clip.
        cornerRadius = getResources().getDisplayMetrics().density * 19F;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xffd6efdf);
        background.setCornerRadius(cornerRadius);
        setBackground(background);
        setClipToOutline(true);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    void restartScene() {
        // Reloads colours only; startTime is final, so the animation clock keeps running rather
        // than restarting.
        scene.rebuild();
        invalidate();
    }

    @Override protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        clipPath.reset();
        // With a zero size the path stays empty, but onDraw returns before using it.
        if (width > 0 && height > 0) {
            clipPath.addRoundRect(0, 0, width, height, cornerRadius, cornerRadius, Path.Direction.CW);
        }
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() < 1 || getHeight() < 1) return;
        canvas.save();
        canvas.clipPath(clipPath);
        float seconds = (SystemClock.uptimeMillis() - startTime) / 1000F;
        scene.drawFrame(canvas, getWidth(), getHeight(), seconds);
        canvas.restore();
        // Scheduling the next frame only while a window token exists ends the loop once the view
        // is detached.
        if (getWindowToken() != null) postInvalidateOnAnimation();
    }
}
