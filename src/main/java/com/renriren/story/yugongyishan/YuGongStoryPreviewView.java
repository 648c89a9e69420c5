/*
 * Keeps animating while attached by reposting a redraw about every 48 ms from onDraw. animTime
 * advances by real elapsed time, capped at 60 ms per frame, and is passed to the painter. The clip
 * path is rebuilt whenever the size changes.
 */
package com.renriren.story.yugongyishan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

/**
 * 入口卡片里的预览 View：每帧用 YuGongScenePainter 绘制场景动画，按圆角裁剪。
 */
public final class YuGongStoryPreviewView extends View {

    private final YuGongScenePainter painter;
    private final Path clipPath = new Path();
    /**
     * A value of 0 means there is no previous frame, so the first frame after attaching adds no
     * time.
     */
    private long lastFrameTime;
    private float animTime;
    private boolean attached;
    private final float cornerRadiusPx;

    public YuGongStoryPreviewView(Context context) {
        super(context);
        painter = new YuGongScenePainter(context);
        // The 19 dp radius is smaller than the card's 26 dp.
        cornerRadiusPx = 19f * context.getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFB8DBBD);
        bg.setCornerRadius(cornerRadiusPx);
        setBackground(bg);
        setClipToOutline(true);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public void restartAnimation() {
        painter.loadColors();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        lastFrameTime = 0L;
        restartAnimation();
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
        if (lastFrameTime > 0) {
            // The per-frame cap keeps the animation from jumping. After a 500 ms stall, animTime
            // still advances only 0.06 s.
            float delta = Math.min(0.06f, (now - lastFrameTime) / 1000f);
            animTime += delta;
        }
        lastFrameTime = now;

        canvas.save();
        canvas.clipPath(clipPath);
        painter.drawScene(canvas, getWidth(), getHeight(), animTime);
        canvas.restore();

        // After detach nothing is reposted, so the loop stops. onAttachedToWindow starts it again
        // through invalidate.
        if (attached && getWindowToken() != null) {
            postInvalidateDelayed(48);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addRoundRect(0, 0, w, h, cornerRadiusPx, cornerRadiusPx, Path.Direction.CW);
    }
}
