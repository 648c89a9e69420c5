/*
 * Shows a rounded, filled View that hands all drawing to a StoryRenderer and redraws on every
 * animation frame while attached to a window. Each frame receives the seconds elapsed since the
 * view was constructed. onSizeChanged rebuilds the rounded clip path that onDraw applies, and
 * restart reloads the renderer's scene.
 */
package com.renriren.story.banmennongfu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

final class ColoringCanvas extends View {
  private final StoryRenderer renderer;
  private final Path clipPath = new Path();
  /**
   * Fixed at construction and never reset, so restart reloads the scene but the elapsed time
   * passed to the renderer keeps counting from view creation.
   */
  private final long startTimeMillis = SystemClock.uptimeMillis();
  private final float cornerRadius;

  ColoringCanvas(Context context) {
    super(context);
    renderer = new StoryRenderer(context);
    // Converts 19 dp to pixels, for example 38 px at density 2. The same radius is used by both
    // the background shape and the clip path so their corners line up.
    cornerRadius = getResources().getDisplayMetrics().density * 19f;
    GradientDrawable shell = new GradientDrawable();
    shell.setColor(0xfff2d9b2);
    shell.setCornerRadius(cornerRadius);
    setBackground(shell);
    setClipToOutline(true);
    setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
  }

  void restart() {
    renderer.loadScene();
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Skips drawing before the first layout, when the clip path is still empty.
    if (getWidth() == 0 || getHeight() == 0) return;
    canvas.save();
    canvas.clipPath(clipPath);
    float elapsed = (SystemClock.uptimeMillis() - startTimeMillis) / 1000f;
    renderer.draw(canvas, getWidth(), getHeight(), elapsed);
    canvas.restore();
    // Schedules the next frame only while attached, so the redraw loop stops once the view leaves
    // its window.
    if (getWindowToken() != null) postInvalidateOnAnimation();
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    clipPath.reset();
    // A zero width or height leaves the path empty; onDraw returns early in that case anyway.
    if (width > 0 && height > 0) {
      clipPath.addRoundRect(0, 0, width, height, cornerRadius, cornerRadius, Path.Direction.CW);
    }
  }
}
