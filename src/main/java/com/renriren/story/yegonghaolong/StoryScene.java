/*
 * Draws the story's mountain backdrop with a waving figure from FishPainter, using a ten-color
 * palette and up to 60 decorations that loadPreferences reads from private SharedPreferences. draw
 * fits a fixed 420 by 300 scene to the view and passes the animation phase to both painters.
 */
package com.renriren.story.yegonghaolong;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class StoryScene {
    private final SharedPreferences prefs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] colors = new int[] {
            0xFFF7F0DE, 0xFFF5E5B5, 0xFFF2CF77, 0xFFE9D092, 0xFFE9E6DA,
            0xFFF1DB92, 0xFF90BBA4, 0xFFF4B375, 0xFFF1EADC, 0xFF9DCDDB
    };
    /**
     * Three floats per decoration, packed back to back; only the first decorationCount triples are
     * meaningful.
     */
    private final float[] decorationData = new float[60 * 3];
    private int decorationCount;

    public StoryScene(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(
                "story_yegonghaolong_v1", Context.MODE_PRIVATE);
        loadPreferences();
    }

    public void draw(Canvas canvas, float viewWidth, float viewHeight, float phase) {
        // The larger ratio makes the scene cover the view, cropping evenly: an 840x300 view gives
        // scale 2, a 840x600 scene shifted up 150.
        float scale = Math.max(viewWidth / 420f, viewHeight / 300f);
        canvas.save();
        canvas.translate((viewWidth - 420f * scale) / 2f, (viewHeight - 300f * scale) / 2f);
        canvas.scale(scale, scale);
        ScenePainter.drawMountainScene(canvas, paint, 420f, 300f, phase);
        FishPainter.drawWaving(canvas, paint, 316f, 144f, 1.07f, colors, 2, phase,
                1f, 1f, decorationData, decorationCount);
        canvas.restore();
    }

    public void loadPreferences() {
        for (int i = 0; i < colors.length; i++) {
            // A missing key keeps the current entry, so the initializer supplies the defaults.
            colors[i] = prefs.getInt("color_" + i, colors[i]);
        }
        decorationCount = 0;
        String encoded = prefs.getString("decoration", "");
        if (encoded.isEmpty()) return;
        // Records are split by semicolons into three comma-separated floats; wrong field counts
        // and records past the 60th are skipped, and a bad number drops only its own record.
        for (String item : encoded.split(";")) {
            String[] parts = item.split(",");
            if (parts.length != 3 || decorationCount >= 60) continue;
            int base = decorationCount * 3;
            try {
                decorationData[base] = Float.parseFloat(parts[0]);
                decorationData[base + 1] = Float.parseFloat(parts[1]);
                decorationData[base + 2] = Float.parseFloat(parts[2]);
                decorationCount++;
            } catch (NumberFormatException ignored) {
                // Ignore damaged preference records.
            }
        }
    }
}
