/*
 * Renders a fixed 420 by 300 scene, scaled to cover any view size. The character colours are read
 * from SharedPreferences under keys color_0 to color_7, with the built-in array as defaults.
 */
package com.renriren.story.shunengshengqiao;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class StoryScenePainter {
    private final SharedPreferences prefs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] palette = {
            0xFFE8BD6A,
            0xFFF3A768,
            0xFFEED18D,
            0xFFA7C784,
            0xFF895C3C,
            0xFFE68D78,
            0xFFE7BE6C,
            0xFF98BD9B
    };

    public StoryScenePainter(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(
                "story_shunengshengqiao_v1", Context.MODE_PRIVATE);
        loadPalette();
    }

    public void loadPalette() {
        for (int i = 0; i < palette.length; i++) {
            // Each read defaults to the current entry, so a missing key keeps the last loaded
            // value and does not revert to the original default.
            palette[i] = prefs.getInt("color_" + i, palette[i]);
        }
    }

    public void drawScene(Canvas canvas, float width, float height, float time) {
        // Taking the larger ratio covers the whole view and crops the overflow evenly. For
        // example, 840 by 300 gives scale 2, a 600-unit height and a y offset of -150.
        float scale = Math.max(width / 420f, height / 300f);
        canvas.save();
        canvas.translate((width - 420f * scale) / 2f, (height - 300f * scale) / 2f);
        canvas.scale(scale, scale);
        ShuNengCharacterPainter.drawBackdrop(canvas, paint, 420f, 300f, time, 0f);
        ShuNengCharacterPainter.drawSeatedFigure(canvas, paint, 75f, 270f, 0.50f, time, 2, -1f);
        ShuNengCharacterPainter.drawPerson(canvas, paint, 355f, 282f, 0.51f, time, 2, false);
        // The eight-entry palette matches the indices 0 to 7 that drawBody reads. An alpha of 1
        // skips the offscreen layer.
        CharacterDrawer.drawCharacter(canvas, paint, 222.59999f, 288f, 0.96f, palette, time, 0.30f, 0, 1f, null, 0);
        ShuNengCharacterPainter.drawCoin(canvas, paint, 222.59999f, 114.240005f, 0.62f, time);
        canvas.restore();
    }
}
