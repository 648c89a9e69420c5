/*
 * Saves and restores WenJi story progress in one private preferences file: readState copies stored
 * values into a WenJiStoryEngine, clamping or normalising each, while saveAsync and saveNow write
 * the same keys back and differ only in apply versus commit.
 */
package com.renriren.story.rooster;

import android.content.Context;
import android.content.SharedPreferences;

/** Preferences-backed persistence of the WenJi story state. */
final class WenJiSaveStore {
    private static final String PREFS_NAME = "story_wenji_v1";
    private final SharedPreferences prefs;

    WenJiSaveStore(Context context) {
        prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    void readState(WenJiStoryEngine e) {
        // Each missing colour key falls back to the engine's current value.
        for (int i = 0; i < e.paintColors.length; i++)
            e.paintColors[i] = prefs.getInt("color_" + i, e.paintColors[i]);
        e.colorIndex = Math.max(0, Math.min(9,
                prefs.getInt("selectedColor", 0)));
        // Masking keeps the low ten bits, so 0x7ff reads back as 0x3ff.
        e.paintMask = prefs.getInt("paintMask", 0) & 0x3ff;
        e.storyCompleted = prefs.getBoolean("storyCompleted", false);
        WenJiStoryEngine.Stage parsed;
        // An unknown stored name makes valueOf throw, which falls back to COLORING.
        try {
            parsed = WenJiStoryEngine.Stage.valueOf(prefs.getString("stage", WenJiStoryEngine.Stage.COLORING.name()));
        } catch (Exception ignored) {
            parsed = WenJiStoryEngine.Stage.COLORING;
        }
        // A saved END restarts at COLORING and a saved KNOWLEDGE resumes at GROWN.
        if (parsed == WenJiStoryEngine.Stage.END) parsed = WenJiStoryEngine.Stage.COLORING;
        if (parsed == WenJiStoryEngine.Stage.KNOWLEDGE) parsed = WenJiStoryEngine.Stage.GROWN;
        e.stage = parsed;
        // The count survives only in the three dance stages, clamped to 0–999; every other stage
        // resets it to zero.
        if (parsed == WenJiStoryEngine.Stage.FIRST_DANCE || parsed == WenJiStoryEngine.Stage.DUET
                || parsed == WenJiStoryEngine.Stage.FREE_DANCE) {
            e.danceCount = Math.max(0, Math.min(999,
                    prefs.getInt("gestureCount", 0)));
        } else {
            e.danceCount = 0;
        }
    }

    /**
     * Reads colours only, using the caller's array entries as defaults.
     */
    void readColors(int[] target) {
        for (int i = 0; i < target.length; i++)
            target[i] = prefs.getInt("color_" + i, target[i]);
    }

    void saveAsync(WenJiStoryEngine e) {
        SharedPreferences.Editor editor = prefs.edit()
                .putString("stage", e.stage.name())
                .putBoolean("storyCompleted", e.storyCompleted)
                .putInt("paintMask", e.paintMask)
                .putInt("selectedColor", e.colorIndex)
                .putInt("gestureCount", e.danceCount);
        for (int i = 0; i < e.paintColors.length; i++) editor.putInt("color_" + i, e.paintColors[i]);
        // apply returns at once and writes in the background; saveNow's commit blocks until
        // written.
        editor.apply();
    }

    void saveNow(WenJiStoryEngine e) {
        SharedPreferences.Editor editor = prefs.edit()
                .putString("stage", e.stage.name())
                .putBoolean("storyCompleted", e.storyCompleted)
                .putInt("paintMask", e.paintMask)
                .putInt("selectedColor", e.colorIndex)
                .putInt("gestureCount", e.danceCount);
        for (int i = 0; i < e.paintColors.length; i++) editor.putInt("color_" + i, e.paintColors[i]);
        editor.commit();
    }
}
