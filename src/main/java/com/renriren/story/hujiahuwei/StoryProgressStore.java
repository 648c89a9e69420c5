/*
 * Saves one HuJiaStoryEngine's progress to app-private shared preferences and loads it back. save
 * writes stage, progress, secret-scene values, animal mask, facing, colouring state, completion
 * flag and nine colours. restore reads the same keys back into the engine and then calls
 * normalizeState. Both methods must keep identical key names and value types.
 */
package com.renriren.story.hujiahuwei;

import android.content.Context;
import android.content.SharedPreferences;

final class StoryProgressStore {
    static final String PREFS_NAME = "story_hujiahuwei_v1";

    private final SharedPreferences prefs;

    StoryProgressStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each missing key falls back to a default, so a fresh install restores COLORING, zero
     * progress, cameraX 2606 and cameraTarget 2728. A colour slot keeps the engine's current value
     * when its key is absent.
     */
    void restore(HuJiaStoryEngine engine) {
        for (int i = 0; i < 9; i++) {
            engine.coloring.colors[i] = prefs.getInt("color_" + i, engine.coloring.colors[i]);
        }
        engine.coloring.paletteIndex = prefs.getInt("selected", 0);
        engine.coloring.mask = prefs.getInt("painted", 0);
        engine.knowledgeDone = prefs.getBoolean("completed", false);

        String storedStage = prefs.getString("stage", HuJiaStoryEngine.Stage.COLORING.name());
        // A stage name that matches no constant, or is null, falls back to COLORING instead of
        // failing the whole restore.
        try {
            engine.stage = HuJiaStoryEngine.Stage.valueOf(storedStage);
        } catch (IllegalArgumentException | NullPointerException exception) {
            engine.stage = HuJiaStoryEngine.Stage.COLORING;
        }
        engine.walkProgress = prefs.getFloat("walk_progress", 0f);
        engine.freeProgress = prefs.getFloat("free_progress", 0f);
        engine.cameraX = prefs.getFloat("secret_tiger_x", 2606f);
        engine.cameraTarget = prefs.getFloat("secret_fox_x", 2728f);
        engine.surpriseCount = prefs.getInt("secret_reveals", 0);
        engine.tigerHideCount = prefs.getInt("secret_hides", 0);
        engine.tigerRevealed = prefs.getBoolean("secret_ready", false);
        engine.facingRight = prefs.getBoolean("free_facing_right", true);
        engine.restoreAnimalMask(prefs.getInt("tour_told", 0));
        // Runs last so it sees every restored field together.
        engine.normalizeState();
    }

    void save(HuJiaStoryEngine engine) {
        SharedPreferences.Editor editor = prefs.edit()
                .putString("stage", engine.stage.name())
                .putFloat("walk_progress", engine.walkProgress)
                .putFloat("free_progress", engine.freeProgress)
                .putFloat("secret_tiger_x", engine.cameraX)
                .putFloat("secret_fox_x", engine.cameraTarget)
                .putInt("secret_reveals", engine.surpriseCount)
                .putInt("secret_hides", engine.tigerHideCount)
                .putBoolean("secret_ready", engine.tigerRevealed)
                .putInt("tour_told", engine.encodeAnimalMask())
                .putBoolean("free_facing_right", engine.facingRight)
                .putInt("painted", engine.coloring.mask)
                .putInt("selected", engine.coloring.paletteIndex)
                .putBoolean("completed", engine.knowledgeDone);
        // Nine colour slots are assumed here and in restore, so colors needs at least that length.
        for (int i = 0; i < 9; i++) {
            editor.putInt("color_" + i, engine.coloring.colors[i]);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }
}
