/*
 * Persists the story engine's progress to a private SharedPreferences file and restores it into
 * the engine's fields. loadState and saveState must use the same key names. The preference keys
 * differ from the engine field names, so any rename has to be made in both methods.
 */
package com.renriren.story.cangjie;

import android.content.Context;
import android.content.SharedPreferences;

final class StoryStateStore {
    private final SharedPreferences prefs;

    StoryStateStore(Context context) {
        // The application context is used so that the store does not keep an Activity alive.
        prefs = context.getApplicationContext()
                .getSharedPreferences("story_cangjie_v1", Context.MODE_PRIVATE);
    }

    void loadState(CangJieStoryEngine engine) {
        for (int i = 0; i < engine.palette.length; i++) {
            // The current palette values act as defaults, so entries that were never saved keep
            // their built-in colours. Keys are indexed by position, and stored keys beyond the
            // palette length are ignored.
            engine.palette[i] = prefs.getInt("color_" + i, engine.palette[i]);
        }
        engine.paletteIndex = prefs.getInt("selected", 0);
        engine.paintMask = prefs.getInt("paint", 0);
        engine.discoverMask = prefs.getInt("discover", 0);
        engine.natureCount = prefs.getInt("tracks", 0);
        engine.magicMask = prefs.getInt("created", 0);
        engine.signMask = prefs.getInt("mail", 0);
        engine.mixupMask = prefs.getInt("correct", 0);
        engine.teachMask = prefs.getInt("lit", 0);
        engine.grainCount = prefs.getInt("grain", 0);
        engine.ropeProgress = prefs.getFloat("rope", 0.0f);
        engine.runCount = prefs.getInt("plays", 0);
        // valueOf throws for a stored name that no longer matches a Stage constant, and falls back
        // to the first stage.
        try {
            engine.stage = CangJieStoryEngine.Stage.valueOf(prefs.getString("stage", "COLORING"));
        } catch (Exception ex) {
            engine.stage = CangJieStoryEngine.Stage.COLORING;
        }
        // Runs only after every field is restored, so it sees consistent state.
        engine.updateStage();
    }

    void saveState(CangJieStoryEngine engine) {
        SharedPreferences.Editor editor = prefs.edit()
                .putString("stage", engine.stage.name())
                .putInt("selected", engine.paletteIndex)
                .putInt("paint", engine.paintMask)
                .putInt("discover", engine.discoverMask)
                .putInt("tracks", engine.natureCount)
                .putInt("created", engine.magicMask)
                .putInt("mail", engine.signMask)
                .putInt("correct", engine.mixupMask)
                .putInt("lit", engine.teachMask)
                .putInt("grain", engine.grainCount)
                .putFloat("rope", engine.ropeProgress)
                .putInt("plays", engine.runCount);
        for (int i = 0; i < engine.palette.length; i++) {
            editor.putInt("color_" + i, engine.palette[i]);
        }
        // apply writes asynchronously, so a read straight after saving still sees the in-memory
        // values.
        editor.apply();
    }
}
