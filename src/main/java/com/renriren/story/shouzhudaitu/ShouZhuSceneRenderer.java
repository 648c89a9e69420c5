/*
 * Draws one animated story scene in a fixed 420 by 265 design space, scaled to fill any canvas.
 * The layers go from back to front: sky, jar, child, four sprouts, a striped shape tinted with
 * saved fur colors, and a hooded creature. Fur colors are read from shared preferences on
 * construction, and calling loadFur again picks up later changes.
 */
package com.renriren.story.shouzhudaitu;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class ShouZhuSceneRenderer {
    private final SharedPreferences prefs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is a clone, so loadFur's writes never change the shared default array.
     */
    private final int[] furColors = ShouZhuStoryEngine.defaultColors.clone();

    public ShouZhuSceneRenderer(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("story_shouzhudaitu_v1", Context.MODE_PRIVATE);
        loadFur();
    }

    public void drawScene(Canvas canvas, float width, float height, float time) {
        float scaleX = width / 420f;
        float scaleY = height / 265f;
        // Taking the larger factor fills the canvas and crops the overflow. For an 840x265 canvas,
        // u is 2, the scene becomes 840x530, and offsetY is (265-530)/2 = -132.5, so the top and
        // bottom are cut equally.
        float u = Math.max(scaleX, scaleY);
        float offsetX = (width - 420f * u) * 0.5f;
        float offsetY = (height - 265f * u) * 0.5f;
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(u, u);
        ShouZhuStoryArt.drawSkyScene(canvas, paint, 420f, 265f, time, 0f, 0.96f, 0f);

        ShouZhuStoryArt.drawJar(canvas, paint, 420f * 0.8f, 265f * 0.75f, 0.75f, time);
        ShouZhuStoryArt.drawChild(canvas, paint, 420f * 0.52f, 265f * 0.78f, 0.62f, time, 1, false, 0f);
        for (int i = 0; i < 4; i++) {
            // The sprouts sit at 8%, 23%, 38% and 53% of the width, and each gets time plus its
            // index, so they do not move in unison.
            float x = 420f * (0.08f + i * 0.15f);
            float y = 265f * 0.89f;
            ShouZhuStoryArt.drawSproutLeaves(canvas, paint, x, y, 0.95f, time + i, 0.6f);
        }
        ShouZhuStoryArt.drawStripedShape(canvas, paint, 420f * 0.24f, 265f * 0.78f, 0.75f, furColors, time * 0.42f, 0.17f, 0f);
        ShouZhuStoryArt.drawHoodCreature(canvas, paint, 420f * 0.87f, 265f * 0.92f, time, time * 0.4f);
        canvas.restore();
    }

    public void loadFur() {
        for (int i = 0; i < furColors.length; i++) {
            // Keys run fur_0, fur_1 and so on. A missing key falls back to the default at the same
            // index.
            furColors[i] = prefs.getInt("fur_" + i, ShouZhuStoryEngine.defaultColors[i]);
        }
    }
}
