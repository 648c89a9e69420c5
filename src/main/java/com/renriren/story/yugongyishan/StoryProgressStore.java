/*
 * Saves and restores one YuGongStoryEngine's progress in a private preferences file. load copies
 * stored values into the engine's paint, stones, progress and stage fields. Both save methods
 * write the same key set through buildSaveEditor. load rebuilds the stone mask and count from the
 * slots and calls syncStageFromCounts last, so the stage agrees with the restored counts.
 */
package com.renriren.story.yugongyishan;

import android.content.Context;
import android.content.SharedPreferences;

final class StoryProgressStore {
    private final SharedPreferences prefs;

    StoryProgressStore(Context context) {
        // Keeping the application context stops the store from holding on to whatever Context the
        // caller passed in.
        prefs = context.getApplicationContext().getSharedPreferences("story_yugongyishan_v1", Context.MODE_PRIVATE);
    }

    void load(YuGongStoryEngine e) {
        for (int i = 0; i < 7; i++) {
            // A missing key falls back to the engine's current color, so a first launch keeps the
            // default palette.
            e.paint.colors[i] = prefs.getInt("color_" + i, e.paint.colors[i]);
        }
        e.paint.selected = prefs.getInt("selected", 0);
        e.paint.filledMask = prefs.getInt("painted", 0);
        e.stones.bigStone = prefs.getInt("big_help", 0);
        // Detour progress saved before route version 2 is discarded.
        e.detourProgress = prefs.getInt("detour_route_version", 0) >= 2 ? YuGongStoryEngine.clamp01(prefs.getFloat("detour", 0)) : 0f;
        // Stored floats are clamped on the way in, so a value outside 0..1 never reaches the
        // engine.
        e.travelProgress = YuGongStoryEngine.clamp01(prefs.getFloat("route", 0));
        e.returnProgress = YuGongStoryEngine.clamp01(prefs.getFloat("return_route", 0));
        e.seasonsProgress = YuGongStoryEngine.clamp01(prefs.getFloat("season", 0));
        e.unloadDone = prefs.getBoolean("unload", false);
        e.relayDone = prefs.getBoolean("relay", false);
        // There is no separate key for finished painting; it is true exactly when the relay was
        // done.
        e.paint.finished = e.relayDone;
        for (int i = 0; i < 3; i++) {
            int v = prefs.getInt("stone_" + i, 0);
            // An out-of-range slot is pulled into 0..3: a stored 5 becomes 3 and -1 becomes 0.
            e.stones.slots[i] = Math.max(0, Math.min(3, v));
        }
        e.progress.mask = 0;
        for (int i = 0; i < 3; i++) {
            if (e.stones.slots[i] != 0) {
                // Bit i is set for each nonzero slot. Slots {2,0,1} give mask 0b101 = 5 and count
                // 2.
                e.progress.mask |= (1 << i);
            }
        }
        e.progress.count = Integer.bitCount(e.progress.mask);
        try {
            // If the name is unknown, valueOf throws, and a non-string value makes getString
            // throw. Both are RuntimeExceptions and fall back to COLORING.
            e.stage = YuGongStoryEngine.Stage.valueOf(prefs.getString("stage", YuGongStoryEngine.Stage.COLORING.name()));
        } catch (RuntimeException ignored) {
            e.stage = YuGongStoryEngine.Stage.COLORING;
        }
        // This must come after every field above has been set.
        e.syncStageFromCounts();
    }

    void saveAsync(YuGongStoryEngine e) {
        // apply updates memory at once and writes to disk in the background.
        buildSaveEditor(e).apply();
    }

    void saveSync(YuGongStoryEngine e) {
        // commit blocks until the write finishes.
        buildSaveEditor(e).commit();
    }

    private SharedPreferences.Editor buildSaveEditor(YuGongStoryEngine e) {
        // Writing route version 2 on every save lets load accept the detour value it reads back.
        SharedPreferences.Editor editor = prefs.edit()
                .putString("stage", e.stage.name())
                .putInt("painted", e.paint.filledMask)
                .putInt("selected", e.paint.selected)
                .putInt("big_help", e.stones.bigStone)
                .putFloat("detour", e.detourProgress)
                .putInt("detour_route_version", 2)
                .putFloat("route", e.travelProgress)
                .putFloat("return_route", e.returnProgress)
                .putFloat("season", e.seasonsProgress)
                .putBoolean("unload", e.unloadDone)
                .putBoolean("relay", e.relayDone)
                .putInt("mountain", e.progress.count);
        for (int i = 0; i < 7; i++) {
            editor.putInt("color_" + i, e.paint.colors[i]);
        }
        for (int i = 0; i < 3; i++) {
            editor.putInt("stone_" + i, e.stones.slots[i]);
        }
        return editor;
    }
}
