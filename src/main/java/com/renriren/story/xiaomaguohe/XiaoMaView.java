/*
 * Hosts XiaoMaScene in a rounded card and animates it continuously. Each onDraw clips to a rounded
 * rectangle built in onSizeChanged, draws the scene at the seconds elapsed since construction, and
 * schedules the next frame while attached to a window. refresh reloads stored colors and redraws.
 */
package com.renriren.story.xiaomaguohe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

final class XiaoMaView extends View {
    private final XiaoMaScene renderer;
    private final float cornerRadius;
    private final Path clipPath = new Path();
    private long startTime;

    XiaoMaView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        renderer = new XiaoMaScene(context);
        startTime = SystemClock.uptimeMillis();
        // 19dp converted to pixels, shared by the background shape and the clip path so both
        // corners match.
        cornerRadius = getResources().getDisplayMetrics().density * 19f;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xffb8dbbd);
        background.setCornerRadius(cornerRadius);
        setBackground(background);
        setClipToOutline(true);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    void refresh() {
        renderer.reload();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) return;
        canvas.save();
        canvas.clipPath(clipPath);
        // Elapsed milliseconds since construction become seconds, e.g. 2500 ms gives time 2.5.
        renderer.draw(canvas, getWidth(), getHeight(), (SystemClock.uptimeMillis() - startTime) / 1000f);
        canvas.restore();
        // Frames are requested only while attached, so the loop stops once the view leaves its
        // window.
        if (getWindowToken() != null) postInvalidateOnAnimation();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Resetting first makes a resize replace the old rectangle rather than add a second one.
        clipPath.reset();
        if (width > 0 && height > 0) {
            clipPath.addRoundRect(0f, 0f, width, height, cornerRadius, cornerRadius, Path.Direction.CW);
        }
    }
}
