/*
 * Paints a fixed 420 by 265 scene onto a canvas of any size, scaled to cover it and centred.
 * Colours come from YiJianStoryStorage, which resetScene loads into a PaintState. Each draw saves
 * and restores the canvas, so callers can clip or transform around it.
 */
package com.renriren.story.yijianshuangdiao;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.renriren.story.xiaomaguohe.PaintState;

public final class ScenePainter {
    private final YiJianStoryStorage scene;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PaintState frame = new PaintState();

    public ScenePainter(Context context) {
        scene = new YiJianStoryStorage(context);
        resetScene();
    }

    public void resetScene() {
        scene.restoreColors(frame.colors);
    }

    public void draw(Canvas canvas, float width, float height, float time) {
        if (width <= 0 || height <= 0) return;
        canvas.save();
        // This is cover scaling: the larger ratio fills both sides and crops the other. For
        // example, an 840 by 265 view gives scale 2 and a vertical offset of (265-530)/2 = -132.5,
        // which trims the top and bottom.
        float scale = Math.max(width / 420f, height / 265f);
        canvas.translate((width - 420f * scale) * 0.5f,
                (height - 265f * scale) * 0.5f);
        canvas.scale(scale, scale);
        canvas.save();
        canvas.translate(-165f, -245f);
        float sceneScale = 0.72f;
        canvas.scale(1f, sceneScale);
        SceneRenderer.drawSceneBackground(canvas, paint, time);
        canvas.restore();
        SceneRenderer.fillRoundRect(canvas, paint, 0, 216, 420f,
                265f, 1, 0xFF91C17C);
        SceneRenderer.drawBridgeSegment(canvas, paint, 181f, 258f, 0.59f, frame.colors,
                time, time * 2.1f, 1, true);
        SceneRenderer.drawLeaf(canvas, paint, 325f, 59f, 0.42f, time, 0f, 1);
        canvas.restore();
    }
}
