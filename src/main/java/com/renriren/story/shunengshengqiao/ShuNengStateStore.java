/*
 * Saves and restores a story engine's progress in a private preferences file by reading and
 * writing the engine's fields directly. loadState reads stored values, using the engine's current
 * canvas colors as defaults. It falls back to COLORING on a bad stage name, resets a finished run,
 * then calls advanceStage. saveState writes the same keys back through one editor and applies
 * them.
 */
package com.renriren.story.shunengshengqiao;

import android.content.Context;
import android.content.SharedPreferences;

final class ShuNengStateStore {
    private final SharedPreferences prefs;

    ShuNengStateStore(Context context) {
        // The application context keeps the store from holding on to an activity, and mode 0 makes
        // the file private to the app.
        prefs = context.getApplicationContext().getSharedPreferences("story_shunengshengqiao_v1", 0);
    }

    void loadState(ShuNengStoryEngine engine) {
        for (int i = 0; i < engine.canvasColors.length; i++) {
            // A missing key keeps the engine's current color, so on a fresh install the canvas
            // stays as the engine built it.
            engine.canvasColors[i] = prefs.getInt("color_" + i, engine.canvasColors[i]);
        }
        engine.selectedColor = prefs.getInt("selected", 0);
        engine.paintedMask = prefs.getInt("painted", 0);
        engine.playCount = prefs.getInt("plays", 0);
        engine.arrowHits = prefs.getInt("arrow_shots", 0);
        // stageRevision is never saved, so every load restarts it at 0.
        engine.stageRevision = 0;
        engine.workshopVariant = prefs.getInt("workshop_mode", 0);
        engine.coinPlaced = prefs.getBoolean("coin", false);
        engine.archeryDone = prefs.getBoolean("arrow", false);
        engine.storyFinished = prefs.getBoolean("complete", false);
        engine.oilProgress = ShuNengStoryEngine.clamp01(prefs.getFloat("oil", 0f));
        engine.sliderValue = ShuNengStoryEngine.clamp01(prefs.getFloat("spoon", 0.73f));
        try {
            // An unknown stage name makes valueOf throw, and the catch turns that into COLORING.
            engine.stage = ShuNengStoryEngine.Stage.valueOf(prefs.getString("stage", "COLORING"));
        } catch (Exception ex) {
            engine.stage = ShuNengStoryEngine.Stage.COLORING;
        }
        // A finished story starts over from the coloring stage
        if (engine.stage == ShuNengStoryEngine.Stage.END) {
            // Only story progress is reset here; canvas colors, painted mask, selected color, play
            // count and workshop mode carry over into the new run.
            engine.stage = ShuNengStoryEngine.Stage.COLORING;
            engine.storyFinished = false;
            engine.oilProgress = 0f;
            engine.coinPlaced = false;
            engine.archeryDone = false;
            engine.arrowHits = 0;
            engine.sliderValue = 0.73f;
        }
        // advanceStage runs only after every field is restored, so it sees the full loaded state,
        // including on a first launch with no saved keys.
        engine.advanceStage();
    }

    void saveState(ShuNengStoryEngine engine) {
        android.content.SharedPreferences.Editor editor = prefs.edit()
                .putString("stage", engine.stage.name())
                .putInt("selected", engine.selectedColor)
                .putInt("painted", engine.paintedMask)
                .putInt("plays", engine.playCount)
                .putInt("workshop_mode", engine.workshopVariant)
                .putInt("arrow_shots", engine.arrowHits)
                .putBoolean("coin", engine.coinPlaced)
                .putBoolean("arrow", engine.archeryDone)
                .putBoolean("complete", engine.storyFinished)
                .putFloat("oil", engine.oilProgress)
                .putFloat("spoon", engine.sliderValue);
        for (int i = 0; i < engine.canvasColors.length; i++) {
            editor.putInt("color_" + i, engine.canvasColors[i]);
        }
        // No code in this class writes the decorations key; removing it keeps any stored value out
        // of the file.
        editor.remove("decorations");
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting success or failure.
        editor.apply();
    }
}
