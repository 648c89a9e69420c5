/*
 * Saves and restores a MaoSuiStoryEngine's fields in the app-private SharedPreferences file
 * "story_maosuizijian_v1", so restoreEngine and saveEngine must use matching keys. saveEngine
 * writes every value. restoreEngine always reads the colour settings, but reads the checkpoint
 * fields only when a saved stage exists, bounding the numbers as it reads them.
 */
package com.renriren.story.maosuizijian;

import android.content.Context;

final class EngineStateStore {
    private final android.content.SharedPreferences prefs;

    /**
     * Only the application context's preferences are kept, so the store does not hold on to the
     * context passed in.
     */
    EngineStateStore(Context c) {
        prefs = c.getApplicationContext().getSharedPreferences("story_maosuizijian_v1", Context.MODE_PRIVATE);
    }

    /**
     * NaN or infinity gives fallback; anything else is clamped into [min, max], so a stored 1.4
     * for a 0 to 1 progress comes back as 1.
     */
    private float getClampedFloat(String key, float fallback, float min, float max) {
        float value = prefs.getFloat(key, fallback);
        return Float.isNaN(value) || Float.isInfinite(value) ? fallback
                : MaoSuiStoryEngine.clamp(value, min, max);
    }

    void restoreEngine(MaoSuiStoryEngine engine) {
        // A missing colour key leaves the engine's current value in place, since that value is the
        // default.
        for (int i = 0; i < engine.colors.length; i++) {
            engine.colors[i] = prefs.getInt("color" + i, engine.colors[i]);
        }
        // The selection is clamped into the swatch table, so a stored 99 becomes SWATCHES.length -
        // 1. The mask keeps only its low 10 bits.
        engine.selectedColor = Math.max(0, Math.min(MaoSuiStoryEngine.SWATCHES.length - 1, prefs.getInt("selected", 0)));
        engine.paintedMask = prefs.getInt("mask", 0) & 0x3ff;

        // With no saved stage the checkpoint is skipped, and the engine keeps whatever progress it
        // already holds.
        if (!prefs.contains("checkpoint_stage")) {
            return;
        }
        // An unknown stage name throws IllegalArgumentException, and restore then stops without
        // reading any checkpoint field.
        try {
            engine.stage = MaoSuiStoryEngine.Stage.valueOf(prefs.getString(
                    "checkpoint_stage", "COLORING"));
        } catch (IllegalArgumentException | ClassCastException ignored) {
            return;
        }
        engine.stageTime = getClampedFloat("checkpoint_elapsed", 0f, 0f, 3600f);
        engine.elapsed = getClampedFloat("checkpoint_world_time", 0f, 0f, 1_000_000f);
        engine.scrollX = getClampedFloat("checkpoint_hero_x", 260f, 0f, 10000f);
        engine.scrollY = getClampedFloat("checkpoint_hero_y", 592f, 0f, 2000f);
        engine.cameraX = getClampedFloat("checkpoint_camera_x", 260f, 0f, 10000f);
        engine.journeyDist = getClampedFloat("checkpoint_journey", 0f, 0f, 2195f);
        engine.pouchProgress = getClampedFloat("checkpoint_map_roll", 0f, 0f, 1f);
        engine.zhaoProgress = getClampedFloat("checkpoint_map_zhao", 0f, 0f, 1f);
        engine.chuProgress = getClampedFloat("checkpoint_map_chu", 0f, 0f, 1f);
        engine.allianceProgress = getClampedFloat("checkpoint_alliance", 0f, 0f, 1f);
        engine.flagProgress = getClampedFloat("checkpoint_flag_height", 0f, 0f, 1f);
        engine.bambooOne = getClampedFloat("checkpoint_book_one", 0f, 0f, 1f);
        engine.bambooTwo = getClampedFloat("checkpoint_book_two", 0f, 0f, 1f);
        engine.bambooThree = getClampedFloat("checkpoint_book_three", 0f, 0f, 1f);
        engine.deliveryProgress = getClampedFloat("checkpoint_map_delivery", 0f, 0f, 1f);
        engine.setBookProgress(getClampedFloat("checkpoint_books_settling", 0f, 0f, 0.61f));
        // The task count is held to 0 through 3, and the restart count to zero or more.
        engine.completedTasks = Math.max(0, Math.min(3, prefs.getInt("checkpoint_missions", 0)));
        engine.restarts = Math.max(0, prefs.getInt("checkpoint_run_number", 0));
        engine.journeyMore = prefs.getBoolean("checkpoint_journey_more", false);
        // Called only after every checkpoint field has been assigned.
        engine.setPending();
    }

    void saveEngine(MaoSuiStoryEngine engine) {
        android.content.SharedPreferences.Editor e = prefs.edit()
                .putInt("selected", engine.selectedColor)
                .putInt("mask", engine.paintedMask)
                .putString("checkpoint_stage", engine.stage.name())
                .putFloat("checkpoint_elapsed", engine.stageTime)
                .putFloat("checkpoint_world_time", engine.elapsed)
                .putFloat("checkpoint_hero_x", engine.scrollX)
                .putFloat("checkpoint_hero_y", engine.scrollY)
                .putFloat("checkpoint_camera_x", engine.cameraX)
                .putFloat("checkpoint_journey", engine.journeyDist)
                .putFloat("checkpoint_map_roll", engine.pouchProgress)
                .putFloat("checkpoint_map_zhao", engine.zhaoProgress)
                .putFloat("checkpoint_map_chu", engine.chuProgress)
                .putFloat("checkpoint_alliance", engine.allianceProgress)
                .putFloat("checkpoint_flag_height", engine.flagProgress)
                .putFloat("checkpoint_book_one", engine.bambooOne)
                .putFloat("checkpoint_book_two", engine.bambooTwo)
                .putFloat("checkpoint_book_three", engine.bambooThree)
                .putFloat("checkpoint_map_delivery", engine.deliveryProgress)
                .putFloat("checkpoint_books_settling", engine.getBookProgress())
                .putInt("checkpoint_missions", engine.completedTasks)
                .putInt("checkpoint_run_number", engine.restarts)
                .putBoolean("checkpoint_journey_more", engine.journeyMore);
        for (int i = 0; i < engine.colors.length; i++) {
            e.putInt("color" + i, engine.colors[i]);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        // Values go out unclamped, and restoreEngine bounds them when they are read back.
        e.apply();
    }
}
