/*
 * Draws a fixed 420×265 preview scene using the sun colors stored in SharedPreferences. `reload`
 * reads the main color and twelve ray colors, with defaults matching the engine's starting colors.
 * `draw` paints the background, hills, two small suns, the main sun in the stored colors, a
 * character and an animated dashed line, all through `ScenePainter`.
 */
package com.renriren.story.houyisheri;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

/** 轻量主页预览渲染器。 */
public final class PreviewRenderer {
    private final SharedPreferences prefs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int bodyColor = 0xffffd447;
    private final int[] rayColors = new int[12];
    public PreviewRenderer(Context context) { prefs = context.getApplicationContext().getSharedPreferences("story_houyisheri_v1", Context.MODE_PRIVATE); reload(); }
    /**
     * Keys are "body" and "ray_0" to "ray_11". By default every third ray is the lighter color.
     */
    public void reload() { bodyColor = prefs.getInt("body", 0xffffd447); for (int i = 0; i < 12; i++) rayColors[i] = prefs.getInt("ray_" + i, i % 3 == 0 ? 0xffffdc58 : 0xffffa332); }
    /** 使用 420×265 的预览设计尺寸，等比缩放铺满画布，不拉伸太阳或人物。 */
    public void draw(Canvas c, float width, float height, float seconds) {
        c.save();
        // Using the larger ratio makes the scene cover the canvas. Example: at 840×265 the scale
        // is 2 and the content is 840×530, shifted up 132.5 so the top and bottom are cropped
        // evenly.
        float sx = width / 420f, sy = height / 265f, scale = Math.max(sx, sy);
        float contentWidth = 420f * scale, contentHeight = 265f * scale;
        c.translate((width - contentWidth) * .5f, (height - contentHeight) * .5f); c.scale(scale, scale);
        ScenePainter.drawBackground(c, paint, 420f, 265f, .24f, 0f, seconds);
        ScenePainter.drawHills(c, paint, 420f, 265f, .24f, 0f, seconds);
        // The main sun bobs ±2 units, about once every 5.2 s.
        float floatY = 2f * (float) Math.sin(seconds * 1.2f);
        // 两颗小太阳，再画中央孩子涂色的主太阳。
        ScenePainter.drawSunburst(c, paint, 79.799995f, 84.799995f, Math.min(26.460001f, 24.38f), seconds, 1, .88f);
        ScenePainter.drawSunburst(c, paint, 344.4f, 100.7f, Math.min(25.62f, 22.79f), seconds, 3, .84f);
        ScenePainter.drawHalo(c, paint, 218.4f, 76.85f + floatY, Math.min(54.6f, 47.7f), bodyColor, rayColors, true, seconds, 1f, 0f);
        float person = .73f; ScenePainter.drawCharacter(c, paint, 121.799995f, 243.8f, person, seconds, true, 260.4f, 92.75f);
        // The phase cycles every 14 units, the length of one 6+8 dash pattern, so the dashes march
        // smoothly.
        ScenePainter.setStroke(paint, 0xa8ffffff, 2f); paint.setPathEffect(new DashPathEffect(new float[]{6f,8f}, (seconds * 12f) % 14f));
        // The line runs from a point offset from the character by the same scale to the aim point
        // passed to `drawCharacter`. The path effect is cleared because the paint is shared with
        // later draws.
        c.drawLine(121.799995f + 26f * person, 243.8f - 55f * person, 260.4f, 92.75f, paint); paint.setPathEffect(null);
        c.restore();
    }
}
