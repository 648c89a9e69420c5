/*
 * Renders each frame into a fixed logical space scaled to cover the view. The order is backdrop,
 * then the sword-bearing cat, then the swaying path layer and a sparkle. The palette array is
 * filled by waveLayer.readColors and is read by the cat on every frame.
 */
package com.renriren.story.rooster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

// Draws the scene: backdrop, cat, region paths and the glint on top.
public final class SceneRenderer {
    private final CatDrawer catDrawer = new CatDrawer();
    private final BackgroundLayer backgroundLayer;
    private final WenJiSaveStore waveLayer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SwordSwing motion = new SwordSwing();
    private final int[] palette = {
            0xFF9CD6C7, 0xFFB4E5DC, 0xFFF9EEE0, 0xFF88B9D7,
            0xFF94B4D2, 0xFF558B9B, 0xFFEFC47E, 0xFF9CB8CC,
            0xFF725C4E, 0xFFD8AC65
    };

    public SceneRenderer(Context context) {
        backgroundLayer = new BackgroundLayer(context);
        waveLayer = new WenJiSaveStore(context);
        // This must run after waveLayer is assigned, because refreshWave reads it.
        refreshWave();
    }

    public void drawScene(Canvas canvas, float viewWidth, float viewHeight, float elapsedSeconds) {
        if (viewWidth <= 0f || viewHeight <= 0f) return;
        final float logicalWidth = 420f, logicalHeight = 310f;
        // The larger ratio makes the scene cover the view and crops the other axis. For an 840 by
        // 620 view, scale is 2, originX clamps to 0, and originY is min(450, 319) = 319.
        float scale = Math.max(viewWidth / logicalWidth, viewHeight / logicalHeight);
        float logicalViewWidth = viewWidth / scale, logicalViewHeight = viewHeight / scale;
        float originX = Math.max(0f, Math.min(logicalWidth - logicalViewWidth, 218f - logicalViewWidth * 0.5f));
        float originY = Math.max(0f, Math.min(760f - logicalViewHeight, 474f - logicalViewHeight * 0.5f));
        canvas.save();
        canvas.translate(-originX * scale, -originY * scale);
        canvas.scale(scale, scale);

        DrawKit.drawBackdrop(canvas, paint, elapsedSeconds, 0.67f, 2f);

        // The sword angle swings between about -1.26 and -0.58 radians.
        float angle = -0.92f + 0.34f * (float)Math.sin(elapsedSeconds * 1.75f);
        motion.angle = angle;
        catDrawer.drawFigure(canvas, 178f, 601f, 1f, palette, motion,
                elapsedSeconds, false, false, false, false, true);
        // Passing sin(2t) as the energy means the negative half-cycles use the 2-degree minimum
        // sway.
        backgroundLayer.drawPaths(canvas, paint, 335f, 430f, 0.114f, elapsedSeconds, (float)Math.sin(elapsedSeconds * 2.0f));
        DrawKit.drawSparkle(canvas, paint, 340f, 385f, elapsedSeconds, 15f);
        canvas.restore();
    }

    public void refreshWave() { waveLayer.readColors(palette); }
}
