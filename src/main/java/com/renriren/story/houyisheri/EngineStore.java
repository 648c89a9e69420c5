/*
 * Saves the story engine's progress to a private preferences file and restores it: load copies
 * stored values into the engine's fields, save writes the same keys back, and clear erases them
 * all.
 */
package com.renriren.story.houyisheri;

import android.content.Context;
import android.content.SharedPreferences;

final class EngineStore {
    private final SharedPreferences prefs;

    EngineStore(Context context) {
        // The application context is used so that this store never holds on to a shorter-lived
        // context passed in by the caller.
        prefs = context.getApplicationContext().getSharedPreferences("story_houyisheri_v1", Context.MODE_PRIVATE);
    }

    /**
     * Missing color keys keep the engine's current values, while the flags fall back to false and
     * the mask to 0.
     */
    void load(HouYiStoryEngine engine) {
        engine.pickedColor = prefs.getInt("body", engine.pickedColor);
        engine.currentColor = prefs.getInt("selected", engine.currentColor);
        engine.dirty = prefs.getBoolean("colored", false);
        // Only the low nine bits are kept, matching the hitCount() == 9 check below; for example,
        // a stored 0x3ff loads as 0x1ff.
        engine.hitMask = prefs.getInt("removed", 0) & 0x1ff;
        engine.endRequested = prefs.getBoolean("lastShot", false);
        for (int i = 0; i < 12; i++) {
            engine.rayColors[i] = prefs.getInt("ray_" + i, engine.rayColors[i]);
        }
        String saved = prefs.getString("stage", HouYiStoryEngine.Stage.COLORING.name());
        try {
            // valueOf throws on an unknown name, so a corrupt or renamed stage falls back to
            // COLORING.
            engine.stage = HouYiStoryEngine.Stage.valueOf(saved);
        } catch (Exception ignored) {
            engine.stage = HouYiStoryEngine.Stage.COLORING;
        }
        // Transitional stages resume at a stable point; a finished story starts over
        if (engine.stage == HouYiStoryEngine.Stage.AWAKEN) engine.stage = HouYiStoryEngine.Stage.ARRIVAL;
        if (engine.stage == HouYiStoryEngine.Stage.RECOVERY) engine.stage = HouYiStoryEngine.Stage.LAST_CHOICE;
        // This runs after the RECOVERY check, so a saved ARCHERY with nine hits resumes in
        // RECOVERY, not LAST_CHOICE.
        if (engine.stage == HouYiStoryEngine.Stage.ARCHERY && engine.hitCount() == 9) engine.stage = HouYiStoryEngine.Stage.RECOVERY;
        // Ray and picked colors survive a finished story; only the stage, the mask and the
        // final-shot flag are reset.
        if (engine.stage == HouYiStoryEngine.Stage.END) {
            engine.stage = HouYiStoryEngine.Stage.COLORING;
            engine.hitMask = 0;
            engine.endRequested = false;
        }
    }

    void save(HouYiStoryEngine engine) {
        // Each key written here must match the one load reads.
        android.content.SharedPreferences.Editor editor = prefs.edit()
                .putString("stage", engine.stage.name())
                .putInt("removed", engine.hitMask)
                .putInt("body", engine.pickedColor)
                .putInt("selected", engine.currentColor)
                .putBoolean("colored", engine.dirty)
                .putBoolean("lastShot", engine.endRequested);
        for (int i = 0; i < 12; i++) editor.putInt("ray_" + i, engine.rayColors[i]);
        // apply() commits in memory at once and writes to disk in the background, without
        // returning a result.
        editor.apply();
    }

    void clear() {
        // Once cleared, the next load leaves the colors as they are and resets the rest to
        // defaults.
        prefs.edit().clear().apply();
    }
}
