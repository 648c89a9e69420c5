/*
 * Saves story progress to one private SharedPreferences file and loads it back into a
 * HuaSheStoryEngine. save writes the stage, paint mask, colors, counters, path index and foot
 * progress as they are. restore reads the same keys, clamps each value into its legal range, and
 * then forces the path and the foot meter to match the restored stage.
 */
package com.renriren.story.huashetianzu;

import android.content.Context;
import android.content.SharedPreferences;

final class SavedProgressStore {
    private final SharedPreferences prefs;

    /**
     * The application context is used so the store does not keep a reference to an Activity.
     */
    SavedProgressStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("story_huashetianzu_v1", Context.MODE_PRIVATE);
    }

    void restore(HuaSheStoryEngine engine) {
        loadColors(engine.slotColors);
        engine.paintedMask = prefs.getInt("mask", 0);
        // The selected index is clamped to 0..9, so a stored 12 becomes 9 and -3 becomes 0.
        engine.selectedColor = Math.max(0, Math.min(9, prefs.getInt("selected", 0)));
        engine.variantCount = Math.max(0, prefs.getInt("runs", 0));
        engine.variant = Math.max(0, prefs.getInt("variant", 0));
        // An unknown stage name makes valueOf throw, so the stage falls back to COLORING.
        try {
            engine.stage = HuaSheStoryEngine.Stage.valueOf(prefs.getString("stage", HuaSheStoryEngine.Stage.COLORING.name()));
        } catch (IllegalArgumentException e) {
            engine.stage = HuaSheStoryEngine.Stage.COLORING;
        }
        // restart sets the index back to 0, so seekTo must run after it to land on the saved path
        // index.
        engine.snakePath.restart(engine.variant);
        engine.snakePath.seekTo(prefs.getInt("path", 0));
        engine.footEraser.feetProgress = Math.min(4f, Math.max(0f, prefs.getFloat("feet", 0f)));
        engine.footEraser.erasedProgress = Math.min(4f, Math.max(0f, prefs.getFloat("erased", 0f)));
        // Setting the shown value to the loaded one stops the erase meter from animating up from
        // zero after a restore.
        engine.footEraser.syncShown();
        if (engine.stage == HuaSheStoryEngine.Stage.DRAW_SNAKE) engine.footEraser.feetProgress = 4f;
        // This relies on Stage declaration order. Every stage from DRAW_DONE onward pins the path
        // to its last point, which seekTo marks finished, and fills the feet.
        if (engine.stage.ordinal() >= HuaSheStoryEngine.Stage.DRAW_DONE.ordinal()) {
            engine.snakePath.seekTo(TigerPathTracker.POINT_COUNT - 1);
            engine.footEraser.feetProgress = 4f;
        }
    }

    void loadColors(int[] colors) {
        // A missing key keeps the array's current value, and at most 8 slots are read.
        for (int i = 0; i < Math.min(colors.length, 8); i++) {
            colors[i] = prefs.getInt("color_" + i, colors[i]);
        }
    }

    void save(HuaSheStoryEngine engine) {
        SharedPreferences.Editor editor = prefs.edit()
                .putString("stage", engine.stage.name())
                .putInt("mask", engine.paintedMask)
                .putInt("selected", engine.selectedColor)
                .putInt("runs", engine.variantCount)
                .putInt("variant", engine.variant)
                .putInt("path", engine.snakePath.index)
                .putFloat("feet", engine.footEraser.feetProgress)
                .putFloat("erased", engine.footEraser.erasedProgress);
        // Exactly 8 colors are written, so slotColors must hold at least 8 entries; apply commits
        // in the background.
        for (int i = 0; i < 8; i++) editor.putInt("color_" + i, engine.slotColors[i]);
        editor.apply();
    }
}
