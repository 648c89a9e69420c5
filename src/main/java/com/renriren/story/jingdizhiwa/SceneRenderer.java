/*
 * Draws one frame of the scene: a hill backdrop, basin and walking figure squeezed into the upper
 * area, then a head drawn with a SwimAnimator's state. That animator's colors array is handed to
 * the storage object's loadArt at construction and on each reset.
 */
package com.renriren.story.jingdizhiwa;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

final class SceneRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final JingDiStoryStorage backdrop;
    private final SwimAnimator fishState = new SwimAnimator();

    SceneRenderer(Context context) {
        backdrop = new JingDiStoryStorage(context);
        reset();
    }

    void reset() {
        backdrop.loadArt(fishState.colors);
    }

    void draw(Canvas canvas, float width, float height, float seconds) {
        if (width < 1f || height < 1f) return;
        canvas.save();
        // Scale the 420x265 scene to cover the view, centered.
        float scale = Math.max(width / 420f, height / 265f);
        // Example: an 840x265 view gives scale max(2, 1) = 2, so the 530-high scene is shifted up
        // by 132.5 to center it.
        canvas.translate((width - 420f * scale) * 0.5f, (height - 265f * scale) * 0.5f);
        canvas.scale(scale, scale);

        // This save/restore confines the upward shift and 0.65 vertical squash to the three
        // background layers; the head at (142, 228) uses unsquashed scene coordinates.
        canvas.save();
        canvas.translate(0f, -155f);
        canvas.scale(1f, 0.65f);
        ScenePainter.drawHillBackdrop(canvas, paint, seconds);
        ScenePainter.drawBasinScene(canvas, paint, seconds, 0f, 0f, 1f);
        ScenePainter.drawWalkingFigure(canvas, paint, seconds, 0f, 0f, 1f);
        canvas.restore();
        ScenePainter.drawHead(canvas, paint, 142f, 228f, 0.84f,
                fishState, seconds, false, false);
        canvas.restore();
    }
}
