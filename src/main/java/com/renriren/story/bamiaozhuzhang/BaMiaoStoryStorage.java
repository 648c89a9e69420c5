/*
 * Saves a BaMiaoStoryEngine's progress in private shared preferences and restores it. loadState
 * reads each saved field and clamps it. It upgrades a version 1 store, then rewrites the stage so
 * a resumed session lands on a settled stage with matching derived values. saveState writes the
 * same keys plus schema version 2. The stage rewrites in loadState run in a fixed order, so one
 * rewrite can feed the next check.
 */
package com.renriren.story.bamiaozhuzhang;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;

final class BaMiaoStoryStorage {
    /**
     * Preference file name; changing it leaves progress saved under the old name unread.
     */
    static final String PREFS_NAME = "story_bamiao_v1";
    private final SharedPreferences prefs;

    BaMiaoStoryStorage(Context context) {
        // Uses the application context, so the preferences object is not tied to the lifetime of
        // the passed context.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    void loadState(BaMiaoStoryEngine engine) {
        // Clamps the saved colour index into 0..9, so a stored 12 becomes 9 and a stored -3
        // becomes 0.
        engine.selectedColor = Math.min(9, Math.max(0, prefs.getInt("selected", 0)));
        engine.painted = prefs.getBoolean("colored", false);
        for (int i = 0; i < 4; i++) {
            // Each leaf keeps its current engine colour when no value was saved for it.
            engine.colors[i] = prefs.getInt("leaf_" + i, engine.colors[i]);
        }
        // Unknown stage names fall back to COLORING.
        String savedStage = prefs.getString("stage", BaMiaoStoryEngine.Stage.COLORING.name());
        try {
            engine.stage = BaMiaoStoryEngine.Stage.valueOf(savedStage);
        } catch (Exception e) {
            engine.stage = BaMiaoStoryEngine.Stage.COLORING;
        }
        int schemaVersion = prefs.getInt("schema_version", 1);
        // Clamped to 0..PULL_ORDER.length so it can safely bound the PULL_ORDER loop below.
        engine.pullCount = Math.max(0, Math.min(BaMiaoStoryEngine.PULL_ORDER.length, prefs.getInt("pulls", 0)));
        // Only the low three bits are kept, one per weed, so 7 means all three bits are set.
        engine.weedMask = prefs.getInt("weeds", 0) & 7;
        engine.randomSeed = prefs.getInt("weed_seed", engine.randomSeed);
        engine.growCount = Math.max(0, Math.min(3, prefs.getInt("days", 0)));
        boolean savedWatered = prefs.getBoolean("watered", false);
        // A version 1 store only has the watered flag; it maps to a full or an empty mask.
        engine.waterMask = (schemaVersion >= 2 ? prefs.getInt("water_mask", 0)
                : savedWatered ? 511 : 0)
                & 0x1ff;
        // The mask has nine bits; only 511, all nine set, counts as watering done.
        engine.waterDone = engine.waterMask == 511;
        // Transitional stages resume from the stage before them.
        switch (engine.stage) {
            case AWAKEN:
                engine.stage = BaMiaoStoryEngine.Stage.FARMER;
                break;
            case EVENING:
                engine.stage = BaMiaoStoryEngine.Stage.WILTED;
                break;
            case REWIND:
                engine.stage = BaMiaoStoryEngine.Stage.WEEDS;
                break;
            case END:
                engine.stage = BaMiaoStoryEngine.Stage.COLORING;
                break;
            default:
                break;
        }
        if (engine.stage == BaMiaoStoryEngine.Stage.PULL && schemaVersion < 2) {
            // Pull progress from a version 1 store is not restored.
            engine.pullCount = 0;
        }
        if (engine.stage == BaMiaoStoryEngine.Stage.PULL) {
            // Restores every flower already handled, in PULL_ORDER, to full scale.
            for (int i = 0; i < engine.pullCount; i++) {
                engine.flowerScales[BaMiaoStoryEngine.PULL_ORDER[i]] = 1f;
            }
            // A finished pull resumes at EVENING, which the next check fills to full flower scale.
            if (engine.pullCount == BaMiaoStoryEngine.PULL_ORDER.length) {
                engine.stage = BaMiaoStoryEngine.Stage.EVENING;
            }
        }
        if (engine.stage == BaMiaoStoryEngine.Stage.EVENING || engine.stage == BaMiaoStoryEngine.Stage.WILTED
                || engine.stage == BaMiaoStoryEngine.Stage.REWIND) {
            Arrays.fill(engine.flowerScales, 1f);
        }
        // Checks run top to bottom, so a store in WEEDS with mask 7 and a full water mask moves on
        // to WATER, then to DAYS.
        if (engine.stage == BaMiaoStoryEngine.Stage.WEEDS
                && engine.weedMask == 7) {
            engine.stage = BaMiaoStoryEngine.Stage.WATER;
        }
        if (engine.stage == BaMiaoStoryEngine.Stage.WATER && engine.waterDone) {
            engine.stage = BaMiaoStoryEngine.Stage.DAYS;
        }
        if (engine.stage == BaMiaoStoryEngine.Stage.DAYS) {
            // For example, growCount 2 gives growTarget 0.667; smoothedProgress starts at the
            // target, so it does not have to catch up.
            engine.growTarget = engine.growCount / 3.0f;
            engine.smoothedProgress = engine.growTarget;
            if (engine.growCount == 3) {
                // END is set after the switch, so here it is not mapped back to COLORING.
                engine.stage = BaMiaoStoryEngine.Stage.END;
            }
        }
        if (engine.stage == BaMiaoStoryEngine.Stage.WILTED) {
            engine.darkness = 1f;
            engine.brightness = 0.87f;
        }
        // COLORING starts a fresh run, so every progress counter is cleared while leaf colours and
        // the weed seed are kept.
        if (engine.stage == BaMiaoStoryEngine.Stage.COLORING) {
            engine.pullCount = 0;
            engine.weedMask = 0;
            engine.waterMask = 0;
            engine.waterDone = false;
            engine.growCount = 0;
            engine.growTarget = 0;
        }
    }

    void saveState(BaMiaoStoryEngine engine) {
        // Writes every key that loadState reads and marks the store as version 2, so the next load
        // uses water_mask.
        SharedPreferences.Editor editor = prefs.edit()
                .putString("stage", engine.stage.name())
                .putInt("selected", engine.selectedColor)
                .putBoolean("colored", engine.painted)
                .putInt("pulls", engine.pullCount)
                .putInt("weeds", engine.weedMask)
                .putInt("weed_seed", engine.randomSeed)
                .putInt("days", engine.growCount)
                .putBoolean("watered", engine.waterDone)
                .putInt("water_mask", engine.waterMask)
                .putInt("schema_version", 2);
        for (int i = 0; i < 4; i++) {
            editor.putInt("leaf_" + i, engine.colors[i]);
        }
        // apply() writes to disk asynchronously, but the in-memory preferences hold the new values
        // at once.
        editor.apply();
    }
}
