/*
 * Shows the crow scene in a rounded-corner card and animates it by asking for a redraw each frame
 * while attached to a window. The time since the view was created is passed to the renderer in
 * seconds. The clip path is rebuilt on every size change, and refresh reloads the palette before
 * redrawing.
 */
package com.renriren.story.wuyaheshui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

final class CrowView extends View {
    private final CrowSceneRenderer renderer;
    private final float cornerRadius;
    private final long startTime = SystemClock.uptimeMillis();
    private final Path clipPath = new Path();

    CrowView(Context context) {
        super(context);
        renderer = new CrowSceneRenderer(context);
        // 19 dp converted to pixels; at a density of 2 this is 38 px. It is used for both the
        // background and the clip path.
        cornerRadius = 19f * getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFBCE4E4);
        background.setCornerRadius(cornerRadius);
        setBackground(background);
        setClipToOutline(true);
        // Accessibility services skip this view.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    void refresh() { renderer.applyPalette(); invalidate(); }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) return;
        canvas.save(); canvas.clipPath(clipPath);
        // Elapsed uptime is turned into seconds, so 2500 ms becomes 2.5.
        renderer.draw(canvas, getWidth(), getHeight(), (SystemClock.uptimeMillis() - startTime) / 1000f);
        canvas.restore();
        // The next frame is requested only while a window token exists, so the redraw loop stops
        // once the view is detached.
        if (getWindowToken() != null) postInvalidateOnAnimation();
    }

    @Override protected void onSizeChanged(int width, int height, int previousWidth, int previousHeight) {
        super.onSizeChanged(width, height, previousWidth, previousHeight);
        clipPath.reset();
        if (width > 0 && height > 0) clipPath.addRoundRect(0, 0, width, height, cornerRadius, cornerRadius, Path.Direction.CW);
    }
}
