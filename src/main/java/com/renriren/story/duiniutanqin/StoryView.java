/*
 * Custom view that animates the scene continuously inside a rounded, mint-coloured frame. Elapsed
 * seconds since the view was created drive each draw, and every frame schedules the next only
 * while the view is attached to a window. The clip path is rebuilt on each size change and applied
 * during drawing alongside outline clipping.
 */
package com.renriren.story.duiniutanqin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

final class StoryView extends View {
    private final SceneRenderer2 scene;
    private final float cornerRadius;
    private final Path clipPath = new Path();
    private final long startTime = SystemClock.uptimeMillis();

    StoryView(Context context) {
        super(context);
        scene = new SceneRenderer2(context);
        // 19 density-independent pixels converted to pixels, shared by the background shape and
        // the clip path.
        cornerRadius = 19f * getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFBCE9CF);
        background.setCornerRadius(cornerRadius);
        setBackground(background);
        setClipToOutline(true);
        // Hidden from accessibility services.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
    void refresh() {
        // Reloads the animal colors and redraws once so the change shows even if animation has
        // stopped.
        scene.resetPalette();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) return;
        canvas.save();
        canvas.clipPath(clipPath);
        // Uptime milliseconds since construction, as seconds, keep the animation phase continuous
        // across frames.
        float time = (SystemClock.uptimeMillis() - startTime) / 1000f;
        scene.draw(canvas, getWidth(), getHeight(), time);
        canvas.restore();
        // Without a window token no further frames are scheduled, which stops the loop after
        // detachment.
        if (getWindowToken() != null) postInvalidateOnAnimation();
    }
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        clipPath.reset();
        // A zero-size view leaves the path empty.
        if (width > 0 && height > 0) {
            clipPath.addRoundRect(0f, 0f, width, height, cornerRadius, cornerRadius, Path.Direction.CW);
        }
    }
}
