/*
 * Draws a story scene laid out on a fixed 420×265 canvas and scaled to fill the view. A sheep is
 * drawn over the backdrop, panel and figure using part colours saved in preferences.
 */
package com.renriren.story.wangyangbulao;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class WangYangRenderer {
    private final SheepRenderer partsDrawer;
    /**
     * A copy, so reading saved colours never changes the shared default palette.
     */
    private final int[] parts = WangYangStoryEngine.PALETTE.clone();
    private final SharedPreferences prefs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WangYangRenderer(Context context) {
        partsDrawer = new SheepRenderer(context);
        prefs = context.getApplicationContext().getSharedPreferences("story_wangyangbulao_v1", Context.MODE_PRIVATE);
        loadParts();
    }

    public void draw(Canvas canvas, float width, float height, float time) {
        // The larger ratio covers the whole view and crops the overflow equally on both sides. For
        // example, a 840×400 view gives s = max(2, 1.51) = 2, so the scene is 840×530 and is
        // shifted up by 65.
        float s = Math.max(width / 420f, height / 265f);
        canvas.save();
        canvas.translate((width - 420f * s) * 0.5f, (height - 265f * s) * 0.5f);
        canvas.scale(s, s);
        StoryIllustrator.drawBackdrop(canvas, paint, 420f, 265f, time, 0f);
        StoryIllustrator.drawPanel(canvas, paint, 420f, 265f, time, 0f, 2, 1f, true, 0);
        StoryIllustrator.drawFigure(canvas, paint, 91f, 207f, 0.58f, time, 0, false);
        partsDrawer.draw(canvas, paint, 154f, 246f, 0.28f, parts, time, 0.2f, 0.8f);
        canvas.restore();
    }

    public void loadParts() {
        // Reads keys "part_0" to "part_17". A key with no saved value falls back to the matching
        // palette entry.
        for (int i = 0; i < 18; i++) {
            parts[i] = prefs.getInt("part_" + i, WangYangStoryEngine.PALETTE[i]);
        }
    }

}
