/*
 * A rounded-corner View that redraws an animated scene continuously, using colours restored from
 * EngineStateStore. The constructor sets the background and calls resetEngine to fill the palette.
 * onSizeChanged builds the rounded clip that onDraw uses. onDraw scales a 420 x 450 design space
 * to fit, draws the backdrop and then the scene, and schedules the next frame while the view is
 * attached. The view is hidden from accessibility services.
 */
package com.renriren.story.maosuizijian;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

final class StoryView extends View {
    private final EngineStateStore driver;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    /**
     * The array is cloned so that resetEngine's copies never modify the shared DEFAULT_COLORS. The
     * palette holds the defaults until state is restored.
     */
    private final int[] palette = MaoSuiStoryEngine.DEFAULT_COLORS.clone();
    /**
     * This is the reference point for animation time. uptimeMillis is monotonic and unaffected by
     * wall-clock changes.
     */
    private final long startTime = SystemClock.uptimeMillis();
    private final float cornerRadius;

    StoryView(Context context) {
        super(context);
        driver = new EngineStateStore(context);
        // Converts 19 dp to pixels. The same radius is used for the background and the draw clip.
        cornerRadius = getResources().getDisplayMetrics().density * 19f;

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(cornerRadius);
        background.setColor(0xFFE9DFCF);
        setBackground(background);
        // Clips children and drawing to the background's rounded outline as well.
        setClipToOutline(true);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);

        resetEngine();
    }

    /**
     * Each call builds a fresh engine and reads saved state into it again, so the view can be
     * refreshed after progress changes.
     */
    void resetEngine() {
        // The engine only supplies restored colours here. Its callbacks do nothing, and every line
        // is reported as finished.
        MaoSuiStoryEngine engine = new MaoSuiStoryEngine(new MaoSuiStoryEngine.StoryEngineListener() {
            @Override
            public void saveProgress() {
            }

            @Override
            public void setColorIndex(int index) {
            }

            @Override
            public boolean isLineFinished(MaoSuiCopy.Line line) {
                return true;
            }

            @Override
            public void playMusic(MaoSuiStoryEngine.Music music) {
            }

            @Override
            public void showLine(MaoSuiCopy.Line line) {
            }

            @Override
            public void playCue(MaoSuiStoryEngine.Cue cue) {
            }
        });
        driver.restoreEngine(engine);
        // palette.length entries are copied in place, so engine.colors must be at least that long.
        // The palette array keeps its identity for onDraw.
        System.arraycopy(engine.colors, 0, palette, 0, palette.length);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing before layout, which also avoids a zero scale and division by zero below.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        canvas.save();
        // Uses the rounded rectangle from onSizeChanged. It is applied before scaling, so it stays
        // in pixel units.
        canvas.clipPath(clipPath);
        // Picks the smaller factor so the whole 420 x 450 design fits. For example, 840 x 1350 px
        // gives min(2, 3) = 2, a logical width of 420 and a logical height of 675.
        float scale = Math.min(getWidth() / 420f, getHeight() / 450f);
        canvas.scale(scale, scale);
        float width = getWidth() / scale;
        float height = getHeight() / scale;
        // Seconds since construction, with fractions.
        float time = (SystemClock.uptimeMillis() - startTime) / 1000f;
        BackdropRenderer.drawZhaoCastle(canvas, paint, width, height, time, true);
        // The scene is anchored at 52% of the width and 88% of the height. Its scale is capped at
        // 1.02, so a logical height of 450 gives 450 / 430 ≈ 1.047, which is capped to 1.02.
        SceneRenderer.drawScene(canvas, paint, width * 0.52f, height * 0.88f, Math.min(1.02f, height / 430f), palette, time, 0f, false, false);
        canvas.restore();
        // A frame is scheduled only while attached to a window, so the animation loop stops once
        // the view is detached.
        if (getWindowToken() != null) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path is rebuilt on each size change so the clip always matches the current pixel
        // bounds.
        clipPath.reset();
        clipPath.addRoundRect(0, 0, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
    }
}
