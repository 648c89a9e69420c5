/*
 * Shows NoteSceneRenderer in a rounded-corner view and keeps redrawing it once per animation frame
 * while the view is attached to a window. Seconds elapsed since construction drive the animation.
 * The rounded clip path is rebuilt on each size change and applied in onDraw. refreshScene
 * re-applies the palette and requests a redraw.
 */
package com.renriren.story.lanyuchongshu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

final class NoteSceneView extends View {
    private final NoteSceneRenderer scene;
    private final Path clipPath = new Path();
    private final float cornerRadius;
    private long startMillis = SystemClock.uptimeMillis();

    NoteSceneView(Context context) {
        super(context);
        scene = new NoteSceneRenderer(context);
        // Converts 19 dp to pixels, e.g. 57 px at density 3.
        cornerRadius = 19f * getResources().getDisplayMetrics().density;
        final GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF6E6C6);
        background.setCornerRadius(cornerRadius);
        setBackground(background);
        // Clips children and drawing to the background's rounded outline as well as the path used
        // in onDraw.
        setClipToOutline(true);
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    void refreshScene() {
        scene.applyPalette();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        clipPath.reset();
        // With a zero width or height the path is left empty after reset.
        if (width > 0 && height > 0) {
            clipPath.addRoundRect(0, 0, width, height, cornerRadius, cornerRadius, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing entirely while the view has no size.
        if (getWidth() <= 0 || getHeight() <= 0) return;
        canvas.save();
        canvas.clipPath(clipPath);
        scene.drawScene(canvas, getWidth(), getHeight(),
                (SystemClock.uptimeMillis() - startMillis) / 1000f);
        canvas.restore();
        // Each frame schedules the next one, so the animation runs continuously; once the view
        // loses its window token the loop stops.
        if (getWindowToken() != null) postInvalidateOnAnimation();
    }
}
