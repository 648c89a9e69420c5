/*
 * Draws an animated scene preview, redrawing about every 50 ms while attached to a window. Each
 * frame adds the real time since the last frame to elapsed and passes it to the renderer inside a
 * rounded clip path that is rebuilt whenever the size changes.
 */
package com.renriren.story.nuwabutian;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

public final class NuWaStoryPreviewView extends View {
    private final NuWaSceneRenderer scene;
    private final Path clipPath = new Path();
    private final float cornerRadius;
    private float elapsed;
    private long lastFrameTime;
    private boolean attached;

    public NuWaStoryPreviewView(Context context) {
        super(context);
        scene = new NuWaSceneRenderer(context);
        cornerRadius = context.getResources().getDisplayMetrics().density * 19f;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xffd8e4b4);
        background.setCornerRadius(cornerRadius);
        setBackground(background);
        setClipToOutline(true);
        // Hidden from accessibility because the enclosing card already carries the description.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public void refresh() {
        scene.loadColors();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Zero makes the first frame after attaching add no time, so time spent detached does not
        // jump the animation.
        lastFrameTime = 0;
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
        long now = SystemClock.uptimeMillis();
        // Steps longer than 0.07 seconds are capped, so a 2 second stall advances the scene by
        // only 0.07.
        if (lastFrameTime > 0) elapsed += Math.min(0.07f, (now - lastFrameTime) / 1000f);
        lastFrameTime = now;
        canvas.save();
        canvas.clipPath(clipPath);
        scene.draw(canvas, getWidth(), getHeight(), elapsed);
        canvas.restore();
        // The redraw loop ends on its own once the view is detached.
        if (attached && getWindowToken() != null) postInvalidateDelayed(50);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        clipPath.reset();
        clipPath.addRoundRect(0, 0, width, height, cornerRadius, cornerRadius, Path.Direction.CW);
    }
}
