/*
 * Saves and reloads a ShenNongStoryEngine's progress in a private SharedPreferences file named
 * story_shennongchangbaicao_v1. restore copies each stored value straight into the engine's fields
 * and ends by calling advance, while save writes the same keys back. The two methods must agree on
 * every key name and on the five water slots, or saved progress quietly reads back as defaults.
 */
package com.renriren.story.shennongchangbaicao;

import android.content.Context;
import android.content.SharedPreferences;

final class ShenNongProgressStore {
    private final SharedPreferences prefs;

    ShenNongProgressStore(Context context) {
        prefs = context.getApplicationContext()
                .getSharedPreferences("story_shennongchangbaicao_v1", Context.MODE_PRIVATE);
    }

    /**
     * Keys missing from the file fall back per field: color_ keys keep the engine's current
     * colour, while selection, masks, water levels and plays reset to zero.
     */
    void restore(ShenNongStoryEngine engine) {
        for (int i = 0; i < engine.paintColors.length; i++) {
            engine.paintColors[i] = prefs.getInt("color_" + i, engine.paintColors[i]);
        }
        engine.selectedColor = prefs.getInt("selected", 0);
        engine.paintMask = prefs.getInt("painted", 0);
        // Stored masks are trimmed to the bits the scene uses.
        engine.seedMask = prefs.getInt("seeds", 0) & 0x1f;
        engine.tillMask = prefs.getInt("furrows", 0) & 7;
        engine.sowMask = prefs.getInt("sown", 0) & 0x1f;
        engine.protectMask = prefs.getInt("protected", 0) & 7;
        engine.herbMask = prefs.getInt("observed", 0) & 0x1f;
        engine.harvestMask = prefs.getInt("harvested", 0) & 0x1f;
        for (int i = 0; i < 5; i++) {
            engine.waterLevels[i] = ShenNongStoryEngine.clamp01(prefs.getFloat("water_" + i, 0f));
        }
        engine.restartCount = prefs.getInt("plays", 0);
        try {
            // A name no longer in Stage, for example after a rename, makes valueOf throw, and the
            // catch then restarts at COLORING instead of failing the load.
            engine.stage = ShenNongStoryEngine.Stage.valueOf(prefs.getString("stage", "COLORING"));
        } catch (Exception ignored) {
            engine.stage = ShenNongStoryEngine.Stage.COLORING;
        }
        // Runs only after every field is set, so advance sees the complete restored state.
        engine.advance();
    }

    void save(ShenNongStoryEngine engine) {
        SharedPreferences.Editor editor = prefs.edit()
                .putString("stage", engine.stage.name())
                .putInt("selected", engine.selectedColor)
                .putInt("painted", engine.paintMask)
                .putInt("seeds", engine.seedMask)
                .putInt("furrows", engine.tillMask)
                .putInt("sown", engine.sowMask)
                .putInt("protected", engine.protectMask)
                .putInt("observed", engine.herbMask)
                .putInt("harvested", engine.harvestMask)
                .putInt("plays", engine.restartCount);
        for (int i = 0; i < engine.paintColors.length; i++) {
            editor.putInt("color_" + i, engine.paintColors[i]);
        }
        for (int i = 0; i < 5; i++) {
            editor.putFloat("water_" + i, engine.waterLevels[i]);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting a failure.
        editor.apply();
    }
}
