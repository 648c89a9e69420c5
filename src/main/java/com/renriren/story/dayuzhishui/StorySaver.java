/*
 * Writes a DaYuStoryEngine's stage, chosen swatch, unlock mask, dam, rock and leaf progress, seed
 * and home flags, first-reach water line, every swatch colour and every finished channel into one
 * private preferences file, and reads them back. The save goes out with apply(), so it is written
 * in the background. load clamps each restored value into its range, then calls restoreStage only
 * after all fields are set.
 */
package com.renriren.story.dayuzhishui;

import android.content.Context;
import android.content.SharedPreferences;

/** Saves and restores the flood story's progress (the same store the card preview reads). */
final class StorySaver {
    private final SharedPreferences prefs;

    StorySaver(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("story_dayuzhishui_v1", Context.MODE_PRIVATE);
    }

    void save(DaYuStoryEngine engine) {
        SharedPreferences.Editor editor = prefs.edit()
                .putString("stage", engine.stage.name())
                .putInt("selected", engine.state.colorIndex)
                .putInt("unlocked", engine.state.unlockedMask)
                .putInt("dams", engine.damCount)
                .putInt("rocks", engine.rockMask)
                .putInt("leaves", engine.leafMask)
                .putBoolean("seed", engine.seedDone)
                .putBoolean("home", engine.homeReturned)
                .putFloat("water_0", engine.build.levels[0]);
        // One key per swatch, color_0 upward, so load can read back the same count.
        for (int i = 0; i < PlayerState.COLOR_COUNT; i++) editor.putInt("color_" + i, engine.state.colors[i]);
        for (int i = 0; i < PaintTracker.SLOT_COUNT; i++) editor.putBoolean("channel_" + i, engine.paint.isDone(i));
        editor.apply();
    }

    void load(DaYuStoryEngine engine) {
        for (int i = 0; i < PlayerState.COLOR_COUNT; i++) {
            // The engine's current colour is the default, so a missing key leaves that swatch
            // unchanged.
            engine.state.colors[i] = prefs.getInt("color_" + i, engine.state.colors[i]);
        }
        // A negative stored index becomes 0, and one past the end becomes the last palette index.
        engine.state.colorIndex = Math.max(0, Math.min(DaYuCopy.COLOR_VALUES.length - 1, prefs.getInt("selected", 0)));
        engine.state.unlockedMask = prefs.getInt("unlocked", 0);
        for (int i = 0; i < PaintTracker.SLOT_COUNT; i++) {
            // Only saved finished channels are touched; fillTo with 1 marks all samples and sets
            // done. A channel saved as unfinished keeps whatever the tracker already holds.
            if (prefs.getBoolean("channel_" + i, false)) engine.paint.fillTo(i, 1f);
        }
        engine.damCount = Math.max(0, Math.min(2, prefs.getInt("dams", 0)));
        // Masking with 7 keeps the low three bits, so a stored 13 (binary 1101) becomes 5.
        engine.rockMask = prefs.getInt("rocks", 0) & 7;
        engine.leafMask = prefs.getInt("leaves", 0);
        engine.seedDone = prefs.getBoolean("seed", false);
        engine.homeReturned = prefs.getBoolean("home", false);
        // The default 620 is the same value BuildProgress.reset gives every level.
        engine.build.levels[0] = Math.max(0f, Math.min(620f, prefs.getFloat("water_0", 620f)));
        try {
            // A stage name the enum no longer has throws IllegalArgumentException and falls back
            // to COLORING.
            engine.stage = DaYuStoryEngine.Stage.valueOf(prefs.getString("stage", DaYuStoryEngine.Stage.COLORING.name()));
        } catch (IllegalArgumentException unknown) {
            engine.stage = DaYuStoryEngine.Stage.COLORING;
        }
        engine.restoreStage();
    }
}
