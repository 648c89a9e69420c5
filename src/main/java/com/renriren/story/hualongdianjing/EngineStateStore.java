/*
 * Keeps HuaLongStoryEngine's public fields in one private preferences file: the stage name, one
 * key per palette slot, the painted mask, selected colour, eye and cloud counts, flying flag, and
 * the brush dots as one comma-separated string of x, y, colour triples. load writes the fields
 * straight in without setStage, so it plays no line or music and saves nothing.
 */
package com.renriren.story.hualongdianjing;

import android.content.Context;
import android.content.SharedPreferences;

/** Saves and restores the 画龙点睛 engine state in a private preferences file. */
final class EngineStateStore {
    private final SharedPreferences prefs;

    EngineStateStore(Context context) {
        prefs = context.getSharedPreferences("story_hualongdianjing_v1", Context.MODE_PRIVATE);
    }

    void load(HuaLongStoryEngine engine) {
        try {
            // An unknown stage name falls back to COLORING.
            engine.stage = HuaLongStoryEngine.Stage.valueOf(prefs.getString("stage", HuaLongStoryEngine.Stage.COLORING.name()));
        } catch (IllegalArgumentException e) {
            engine.stage = HuaLongStoryEngine.Stage.COLORING;
        }
        for (int i = 0; i < engine.palette.length; i++) {
            // The engine's current slot colour is the default, so missing keys keep the blank
            // palette.
            engine.palette[i] = prefs.getInt("palette_" + i, engine.palette[i]);
        }
        engine.paintedMask = prefs.getInt("painted", 0);
        // The index is clamped to the palette, for example 12 becomes 9.
        engine.selectedColor = Math.max(0, Math.min(HuaLongCopy.PALETTE_COLORS.length - 1, prefs.getInt("selected", 0)));
        engine.eyeCount = prefs.getInt("eyes", 0);
        engine.cloudCount = prefs.getInt("clouds", 0);
        engine.flying = prefs.getBoolean("flying", false);
        String points = prefs.getString("points", "");
        engine.pointCount = 0;
        // An empty string means no dots were saved.
        if (!points.isEmpty()) {
            String[] values = points.split(",");
            // A trailing partial triple is dropped, since 7 values give 2 dots, and the count is
            // capped at MAX_POINTS.
            int count = Math.min(HuaLongStoryEngine.MAX_POINTS, values.length / 3);
            for (int i = 0; i < count * 3; i++) engine.points[i] = Float.parseFloat(values[i]);
            engine.pointCount = count;
        }
    }

    void save(HuaLongStoryEngine engine) {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < engine.palette.length; i++) editor.putInt("palette_" + i, engine.palette[i]);
        StringBuilder points = new StringBuilder();
        // Writes pointCount × 3 numbers with commas only between them, for example one dot as
        // "10.0,20.0,3.0".
        for (int i = 0; i < engine.pointCount * 3; i++) {
            if (i > 0) points.append(',');
            points.append(engine.points[i]);
        }
        editor.putString("stage", engine.stage.name())
                .putInt("painted", engine.paintedMask)
                .putInt("selected", engine.selectedColor)
                .putInt("eyes", engine.eyeCount)
                .putInt("clouds", engine.cloudCount)
                .putBoolean("flying", engine.flying)
                .putString("points", points.toString())
                .apply();
    }
}
