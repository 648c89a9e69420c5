/*
 * Draws a fixed 420 by 300 scene, scaled to cover the view, using a ten-color palette and up to
 * sixty decoration entries read from SharedPreferences. The constructor loads the saved values
 * once, and draw reads only the in-memory arrays, so loadPreferences must be called again to pick
 * up later changes.
 */
package com.renriren.story.hualongdianjing;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class HuaLongSceneRenderer {
    private final SharedPreferences prefs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] palette = new int[]{
            0xFFF7F0DE,
            0xFFF5E5B5,
            0xFFF2CF77,
            0xFFE9D092,
            0xFFE9E6DA,
            0xFFF1DB92,
            0xFF90BBA4,
            0xFFF4B375,
            0xFFF1EADC,
            0xFF9DCDDB
    };
    /**
     * Holds three floats per decoration for up to 60 entries; decorationCount says how many are
     * filled.
     */
    private final float[] decorations = new float[60 * 3];
    private int decorationCount;

    public HuaLongSceneRenderer(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(
                "story_hualongdianjing_v1", Context.MODE_PRIVATE);
        loadPreferences();
    }

    public void draw(Canvas canvas, float width, float height, float time) {
        // Cover scaling: an 840 by 300 view gives max(2, 1) = 2, so the scene becomes 840 by 600
        // and the translate below shifts it up by 150, cropping the top and bottom equally.
        float scale = Math.max(width / 420f, height / 300f);
        canvas.save();
        canvas.translate((width - scale * 420f) / 2f, (height - scale * 300f) / 2f);
        canvas.scale(scale, scale);
        SceneDrawer.drawMeadowScene(canvas, paint, 420f, 300f, time, 0f);
        DragonRenderer.drawWaves(canvas, paint, 320f, 145f, 1.12f,
                palette, 2, time, 1f, 1f, decorations, decorationCount);
        canvas.restore();
    }

    public void loadPreferences() {
        for (int index = 0; index < palette.length; index++) {
            // A saved color_N overrides entry N. A missing key keeps the value already in the
            // array, which after an earlier load may not be the initial default.
            palette[index] = prefs.getInt("color_" + index, palette[index]);
        }
        decorationCount = 0;
        String encoded = prefs.getString("decoration", "");
        if (!encoded.isEmpty()) {
            String[] entries = encoded.split(";");
            for (String entry : entries) {
                String[] parts = entry.split(",");
                // Entries that do not have exactly three comma parts, or that come after the first
                // 60, are skipped.
                if (parts.length != 3 || decorationCount >= decorations.length / 3) {
                    continue;
                }
                try {
                    int offset = decorationCount * 3;
                    // If any part fails to parse, the count is not advanced, so the next entry
                    // reuses this slot.
                    decorations[offset] = Float.parseFloat(parts[0]);
                    decorations[offset + 1] = Float.parseFloat(parts[1]);
                    decorations[offset + 2] = Float.parseFloat(parts[2]);
                    decorationCount++;
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }
}
