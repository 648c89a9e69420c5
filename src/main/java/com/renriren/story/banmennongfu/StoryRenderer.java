/*
 * Draws a still preview of the house scene, wheel and figure, using wing colors loaded from saved
 * progress and with both wings shown attached.
 */
package com.renriren.story.banmennongfu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

final class StoryRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BanMenSaveStore store;
    private final WingColorState state = new WingColorState();

    StoryRenderer(Context context) {
        store = new BanMenSaveStore(context);
        loadScene();
    }

    void loadScene() {
        store.loadColors(state);
        state.leftWing = true;
        state.rightWing = true;
    }

    void draw(Canvas canvas, float width, float height, float time) {
        if (width <= 0f || height <= 0f) return;
        canvas.save();
        // The larger ratio lets the 420×265 design fill the view, with overflow cropped evenly: at
        // 840×265 the scale is 2 and the y shift is (265 − 530)/2 = −132.5.
        float scale = Math.max(width / 420f, height / 265f);
        canvas.translate((width - 420f * scale) * 0.5f, (height - 265f * scale) * 0.5f);
        canvas.scale(scale, scale);
        canvas.save();
        // The 570-tall house scene is moved up 175 and squashed to 78% height.
        canvas.translate(0f, -175f);
        canvas.scale(1f, 0.78f);
        StoryScenePainter.drawHouseScene(canvas, paint, 420f, 570f, time, 0f);
        canvas.restore();
        StoryScenePainter.drawWheel(canvas, paint, 334f, 193f, 31f, time * 0.33f);
        // The wings advance by a fixed 0.016 step on each draw, whatever the real frame spacing.
        state.animateWings(0.016f, time, 1f, 0f, 0f, 1f);
        StoryScenePainter.drawFigure(canvas, paint, 208f, 160f, 0.95f, state,
                time, 0.38f, true, true, 1f);
        canvas.restore();
    }
}
