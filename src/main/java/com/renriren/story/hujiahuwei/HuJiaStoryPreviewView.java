/*
 * Draws a small looping forest scene for the entry card, with a fox, a tiger tinted in the
 * player's saved colours and a rabbit. It is laid out in a 420×265 design space scaled to cover
 * the view. Colours are read from shared preferences, with a fresh Backdrop's values as defaults.
 * onDraw advances its own clock and schedules the next frame every 48 ms while attached.
 */
package com.renriren.story.hujiahuwei;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

/** Simplified Canvas scene shown on the story entry card. */
public final class HuJiaStoryPreviewView extends View {
    private final SharedPreferences prefs;
    private final ForestScene scene = new ForestScene();
    private final AnimalRenderer sprites;
    /**
     * Starts with a new Backdrop's colours; loadColors keeps each one wherever no saved value
     * exists.
     */
    private final int[] colors = new Backdrop().colors;
    private final Path clipPath = new Path();
    private final float cornerRadius;
    private float animTime;
    private long lastFrameTime;
    private boolean attached;

    public HuJiaStoryPreviewView(Context context) {
        super(context);
        prefs = context.getApplicationContext().getSharedPreferences("story_hujiahuwei_v1", Context.MODE_PRIVATE);
        sprites = new AnimalRenderer(context);
        cornerRadius = 18f * context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFC8E7CE);
        background.setCornerRadius(cornerRadius);
        setBackground(background);
        setClipToOutline(true);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        loadColors();
    }

    public void loadColors() {
        // Reads keys color_0, color_1 and so on, one per palette entry, then redraws.
        for (int i = 0; i < colors.length; i++) colors[i] = prefs.getInt("color_" + i, colors[i]);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // With lastFrameTime at zero, the first frame after attaching adds no time, so time spent
        // detached is skipped.
        lastFrameTime = 0;
        loadColors();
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
        // At most 0.05 s of animation is added per frame, so long gaps do not make the scene jump.
        if (lastFrameTime > 0) animTime += Math.min(.05f, (now - lastFrameTime) / 1000f);
        lastFrameTime = now;
        float designW = 420f, designH = 265f;
        // Takes the larger ratio, so the scene covers the view and is cropped. For example,
        // 840×400 gives scale 2.0, the scene is drawn 840×530, and it is shifted up 65px.
        float scale = Math.max(getWidth() / designW, getHeight() / designH);
        canvas.save();
        // The rounded clip path comes from onSizeChanged.
        canvas.clipPath(clipPath);
        canvas.translate((getWidth() - designW * scale) * .5f, (getHeight() - designH * scale) * .5f);
        canvas.scale(scale, scale);
        // Fixed camera position. Sky and ground take it as an argument, while the backdrop and
        // sprites are drawn in world coordinates shifted by -320, so the fox at 590 appears at
        // 270.
        float scroll = 320f;
        scene.drawDefaultSky(canvas, designW, designH, animTime, scroll);
        scene.drawGround(canvas, scroll, designW, designH, animTime);
        canvas.save();
        canvas.translate(-scroll, 0);
        scene.drawBackdrop(canvas, scroll, designW, designH, animTime);
        float tigerY = WaveMath.waveSample(440f, 265f);
        sprites.draw(canvas, "fox", 590, WaveMath.waveSample(545f, 265f), 99, null, animTime, animTime * 5f, 1f);
        // Only the tiger gets the saved colours; the other sprites get null.
        sprites.draw(canvas, "tiger", 418, tigerY, 124, colors, animTime, animTime * 4f, 1f);
        sprites.draw(canvas, "rabbit", 710, WaveMath.waveSample(660f, 265f) - 10f, 64, null, animTime, 0f, 1f);
        // Drawn after the sprites so this layer sits in front of them.
        scene.drawLayer(canvas, scroll, designW, designH, animTime);
        canvas.restore();
        canvas.restore();
        // Keeps the animation going about every 48 ms and stops once the view leaves the window.
        if (attached && getWindowToken() != null) postInvalidateDelayed(48L);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addRoundRect(0, 0, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
    }
}
