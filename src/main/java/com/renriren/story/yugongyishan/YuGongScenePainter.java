/*
 * Draws a story scene onto a canvas, with the character painted in colors saved to shared
 * preferences. The constructor loads those colors once; loadColors can be called again to pick up
 * later saves. drawScene lays the scene out in a fixed 420 by 265 design space, scaled to cover
 * the view and centered.
 */
package com.renriren.story.yugongyishan;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class YuGongScenePainter {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SharedPreferences prefs;
    private int paintedCount;
    /**
     * A fresh PaintState supplies the default colors, which saved values then overwrite.
     */
    private final int[] colors = new PaintState().colors;

    public YuGongScenePainter(Context ctx) {
        prefs = ctx.getApplicationContext().getSharedPreferences("story_yugongyishan_v1", Context.MODE_PRIVATE);
        loadColors();
    }

    public void drawScene(Canvas canvas, float w, float h, float animTime) {
        // The larger ratio covers the whole view and crops the overflow; e.g. w 840, h 265 gives
        // scale 2 and a vertical offset of (265 - 530) / 2 = -132.5.
        float scale = Math.max(w / 420f, h / 265f);
        canvas.save();
        canvas.translate((w - 420f * scale) / 2f, (h - 265f * scale) / 2f);
        canvas.scale(scale, scale);

        YugongScene.drawSky(canvas, paint, 420f, 265f, animTime, 0f);

        DigProgress m = new DigProgress();
        canvas.save();
        // The ox, character and flag positions below are in this shifted frame, so 390 lands at
        // 220 in design space.
        canvas.translate(-170f, -4f);
        YugongScene.drawLandscape(canvas, paint, 265f, animTime, 0f, m, false);
        YugongScene.drawOxSimple(canvas, paint, 390f, 204.04999f, 0.48f, animTime, 0, false);
        YugongScene.drawCharacterAt(canvas, paint, 520f, 212f,
                0.67f, colors, animTime, animTime * 4f, 1, true);
        for (int i = 0; i < 2; i++) {
            YugongScene.drawFlag(canvas, paint, 450 + i * 45, 209.35f, 14f, i, animTime);
        }
        canvas.restore();

        canvas.restore();
    }

    public void loadColors() {
        // Each slot falls back to its current value when no "color_" key for it is saved.
        for (int i = 0; i < colors.length; i++) colors[i] = prefs.getInt("color_" + i, colors[i]);
        paintedCount = prefs.getInt("painted", 0);
    }
}
