/*
 * Saves a story engine's progress to a private SharedPreferences file and restores it. load copies
 * each stored key into the engine's public fields, falling back to defaults or to the values the
 * engine already holds, and then calls engine.skipStage(). save writes the same fields back under
 * the same keys and queues the write with apply(). The key names and the count of six fur colours
 * must match in both methods, or a value is lost or read from the wrong key.
 */
package com.renriren.story.shouzhudaitu;

import android.content.Context;
import android.content.SharedPreferences;

final class ShouZhuProgressStore {
    private final SharedPreferences preferences;

    /**
     * Asks for the application context, so the store does not keep the passed-in context, such as
     * an Activity, alive.
     */
    ShouZhuProgressStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("story_shouzhudaitu_v1", Context.MODE_PRIVATE);
    }

    void load(ShouZhuStoryEngine engine) {
        engine.selectedIndex = preferences.getInt("selected", 0);
        engine.paintedMask = preferences.getInt("painted", 0);
        for (int i = 0; i < 6; i++) {
            // A missing fur key keeps the colour the engine already holds, so the engine must set
            // its defaults before load runs, and paintColors needs at least six entries.
            engine.paintColors[i] = preferences.getInt("fur_" + i, engine.paintColors[i]);
        }
        engine.bounceCount = preferences.getInt("rabbit_taps", 0);
        engine.weedCount = preferences.getInt("weeds", 0);
        // -1 marks a missing key, because a stored mask is never negative.
        int weedMask = preferences.getInt("weed_mask", -1);
        // Older saves have no mask; derive one from the weed count.
        engine.weedMask = weedMask >= 0 ? weedMask & 7 : (1 << Math.max(0, Math.min(3, engine.weedCount))) - 1;
        engine.tillCount = preferences.getInt("till", 0);
        engine.waterMask = preferences.getInt("water", 0);
        engine.hoeFound = preferences.getBoolean("hoe", false);
        engine.recoverReady = preferences.getBoolean("sun", false);
        // An unknown stage name makes valueOf throw, and the catch drops back to COLORING rather
        // than failing the load.
        try {
            engine.stage = ShouZhuStoryEngine.Stage.valueOf(preferences.getString("stage", ShouZhuStoryEngine.Stage.COLORING.name()));
        } catch (Exception e) {
            engine.stage = ShouZhuStoryEngine.Stage.COLORING;
        }
        engine.skipStage();
    }

    void save(ShouZhuStoryEngine engine) {
        SharedPreferences.Editor editor = preferences.edit()
                .putString("stage", engine.stage.name())
                .putInt("selected", engine.selectedIndex)
                .putInt("painted", engine.paintedMask)
                .putInt("rabbit_taps", engine.bounceCount)
                .putInt("weeds", engine.weedCount)
                .putInt("weed_mask", engine.weedMask)
                .putInt("till", engine.tillCount)
                .putInt("water", engine.waterMask)
                .putBoolean("hoe", engine.hoeFound)
                .putBoolean("sun", engine.recoverReady);
        for (int i = 0; i < 6; i++) editor.putInt("fur_" + i, engine.paintColors[i]);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a load right after save sees the new values.
        editor.apply();
    }
}
