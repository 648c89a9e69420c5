/*
 * Draws a fixed 420 by 265 unit scene, scaled and centred to fill the target area, with two
 * character labels and a portrait on top. The portrait's eight colours start from built-in
 * defaults and are overwritten from private shared preferences on construction and again whenever
 * loadColors runs.
 */
package com.renriren.story.cangjie;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class CangJieBackdrop {
    private final SharedPreferences prefs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] colors = {
            0xFF71B5A8, 0xFFE8C982, 0xFFA9CBC2, 0xFFA9CBC2,
            0xFFE89A6D, 0xFFC9776B, 0xFFBD976E, 0xFFE8D29C
    };

    public CangJieBackdrop(Context context) {
        prefs = context.getApplicationContext()
                .getSharedPreferences("story_cangjie_v1", Context.MODE_PRIVATE);
        loadColors();
    }

    public void draw(Canvas c, float width, float height, float time) {
        // Taking the larger ratio makes the scene cover the whole area and crop any overflow: at
        // 840 by 265, scale is 2 and the scene, 530 tall, is shifted up by 132.5.
        float scale = Math.max(width / 420f, height / 265f);
        c.save();
        c.translate((width - 420f * scale) * 0.5f,
                (height - 265f * scale) * 0.5f);
        c.scale(scale, scale);
        CangjieSceneDrawer.drawScene(c, paint, 420f, 265f, time, 0);
        CangjieSceneDrawer.drawLabel(c, paint, 318f, 196f, 0.85f, "日");
        CangjieSceneDrawer.drawLabel(c, paint, 363f, 209f, 0.72f, "山");
        CangjieSceneDrawer.drawPortrait(c, paint, 118f, 226f, 0.91f, colors, time, 0.90f, false);
        c.restore();
    }

    public void loadColors() {
        for (int i = 0; i < colors.length; i++) {
            // Reads keys color_0 to color_7, keeping the current entry when a key is absent.
            colors[i] = prefs.getInt("color_" + i, colors[i]);
        }
    }
}
