/*
 * Draws an animated scene from a StickerTheme inside a view with rounded corners, driving its own
 * redraw loop through frame callbacks while attached to a window.
 */
package com.renriren.story.yanerdaoling;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

final class RoundedSceneView extends View {
    private final StickerTheme scene;
    private final Path path = new Path();
    private final long startTime = SystemClock.uptimeMillis();
    private final float cornerRadius;

    RoundedSceneView(Context context) {
        super(context);
        scene = new StickerTheme(context);
        // Radius of 19 dp in pixels; at density 3 it is 57 px, shared by the background and the
        // clip path.
        cornerRadius = getResources().getDisplayMetrics().density * 19f;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xffbedde0);
        background.setCornerRadius(cornerRadius);
        setBackground(background);
        setClipToOutline(true);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    void refresh() {
        scene.applyColors();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        path.reset();
        if (width > 0 && height > 0) {
            path.addRoundRect(0f, 0f, width, height, cornerRadius, cornerRadius, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing until the view has a size, since the clip path stays empty before then.
        if (getWidth() < 1 || getHeight() < 1) {
            return;
        }
        canvas.save();
        canvas.clipPath(path);
        // Animation time in seconds since construction; 2500 ms elapsed gives 2.5.
        float seconds = (SystemClock.uptimeMillis() - startTime) / 1000f;
        scene.render(canvas, getWidth(), getHeight(), seconds);
        canvas.restore();
        // Schedules the next frame only while attached, so the loop stops once the view leaves its
        // window.
        if (getWindowToken() != null) {
            postInvalidateOnAnimation();
        }
    }
}
