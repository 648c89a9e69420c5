/*
 * Paints a fixed 420-by-265 story scene, scaled to cover any canvas, with Nuwa tinted by nine
 * colours that start from built-in defaults and can be overridden from private shared preferences.
 * The constructor loads the colours once, and loadColors can be called again before a later draw.
 */
package com.renriren.story.nuwabutian;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class NuWaSceneRenderer {
    private final SharedPreferences prefs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] colors = {
            0xffc7a4e9, 0xfff1b9d4, 0xfff1c2d8, 0xfff5dea1, 0xffebc461,
            0xff86cdae, 0xff78c996, 0xffffdea1, 0xff91b9ec
    };

    public NuWaSceneRenderer(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("story_nuwabutian_v1", Context.MODE_PRIVATE);
        loadColors();
    }

    public void draw(Canvas canvas, float width, float height, float phase) {
        // Taking the larger ratio makes the scene fill the whole canvas and crop the other axis.
        // For an 840x265 view the scale is 2, and the translate shifts y by (265-530)/2 = -132.5,
        // which centres the overflow.
        float scale = Math.max(width / 420f, height / 265f);
        canvas.save();
        canvas.translate((width - 420f * scale) / 2f, (height - 265f * scale) / 2f);
        canvas.scale(scale, scale);
        NuWaSceneDrawer.drawPlainSkyAndLand(canvas, paint, 420f, 265f, phase, 0f, 1f);
        NuWaSceneDrawer.drawNuwa(canvas, paint, 117f, 253f, 0.68f, colors, phase, 1f, 0f);
        for (int i = 0; i < 5; i++) {
            float x = 214f + i * 39f;
            // Odd-numbered plants sit 20 units lower, so the five stalks, spaced 39 apart, zigzag
            // between tops at 102 and 122.
            float stickTopY = 102f + (i % 2) * 20f;
            NuWaSceneDrawer.drawGlow(canvas, paint, x, stickTopY, 24f, NuWaStoryEngine.palette[i], 0.80f);
            NuWaSceneDrawer.drawSwayingPlant(canvas, paint, x, stickTopY, 17f, i, phase);
        }
        NuWaSceneDrawer.drawRainbow(canvas, paint, 420f, 265f, 0.75f, phase);
        canvas.restore();
    }

    public void loadColors() {
        for (int i = 0; i < colors.length; i++) {
            // A missing key keeps the current value, so a slot that was never saved stays at its
            // default or its last loaded colour.
            colors[i] = prefs.getInt("color_" + i, colors[i]);
        }
    }
}
