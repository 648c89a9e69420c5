/*
 * Animated preview that clips to a rounded rectangle and lets `PreviewRenderer` draw the scene at
 * the seconds elapsed since construction. It redraws itself about every 42 ms while attached and
 * its window is visible. Saved colors are reloaded when it attaches and whenever it becomes
 * visible.
 */
package com.renriren.story.houyisheri;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.view.View;

/** 主页的动态预览画布，展示孩子自己涂色的太阳。 */
public final class HouYiStoryPreviewView extends View {
    private final PreviewRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    /**
     * Start of the animation clock, using uptime so the scene time keeps increasing.
     */
    private final long start = SystemClock.uptimeMillis();
    private boolean attached;
    /**
     * The preview is hidden from accessibility even though it has a description, and it draws into
     * a hardware layer.
     */
    public HouYiStoryPreviewView(Context context) { super(context); renderer = new PreviewRenderer(context); setContentDescription("\u540e\u7fbf\u5c04\u65e5\u52a8\u6001\u9884\u89c8\uff0c\u5c55\u793a\u5b69\u5b50\u81ea\u5df1\u6d82\u8272\u7684\u592a\u9633"); setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO); setLayerType(LAYER_TYPE_HARDWARE, null); }
    public void refresh() { renderer.reload(); invalidate(); }
    @Override protected void onAttachedToWindow() { super.onAttachedToWindow(); attached = true; refresh(); invalidate(); }
    @Override protected void onDetachedFromWindow() { attached = false; super.onDetachedFromWindow(); }
    /**
     * The clip path is rebuilt on every size change, with a 22dp corner radius.
     */
    @Override protected void onSizeChanged(int width,int height,int oldWidth,int oldHeight){super.onSizeChanged(width,height,oldWidth,oldHeight); clipPath.reset(); float radius=22f*getResources().getDisplayMetrics().density; clipPath.addRoundRect(0,0,width,height,radius,radius,Path.Direction.CW);}
    @Override protected void onVisibilityChanged(View changedView,int visibility){super.onVisibilityChanged(changedView,visibility); if(visibility==VISIBLE)refresh();}
    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas); if (getWidth() <= 0 || getHeight() <= 0) return;
        canvas.save(); canvas.clipPath(clipPath); renderer.draw(canvas, getWidth(), getHeight(), (SystemClock.uptimeMillis() - start) / 1000f); canvas.restore();
        // A self-scheduling redraw loop. It stops when the view is detached or the window is
        // hidden, and attaching starts it again with `invalidate`.
        if (attached && getWindowVisibility() == VISIBLE) postInvalidateDelayed(42L);
    }
}
