/*
 * Saves and restores the wangyangbulao story's state in a private SharedPreferences file by
 * reading and writing a WangYangStoryEngine's fields directly. load overwrites those fields and
 * then calls clampState, and save writes the same keys back. The key names in load and save must
 * stay identical.
 */
package com.renriren.story.wangyangbulao;

import android.content.Context;
import android.content.SharedPreferences;

final class WangYangProgressStore {
    private final SharedPreferences prefs;

    WangYangProgressStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("story_wangyangbulao_v1", Context.MODE_PRIVATE);
    }

    /**
     * When a key is missing, each palette slot keeps the engine's current value, and every other
     * field falls back to 0, 0f or false.
     */
    void load(WangYangStoryEngine e) {
        for (int i = 0; i < 18; i++) {
            e.palette[i] = prefs.getInt("part_" + i, e.palette[i]);
        }
        e.paintMask = prefs.getInt("painted", 0);
        e.selectedColor = prefs.getInt("selected", 0);
        e.roundCounter = prefs.getInt("replays", 0);
        e.variant = prefs.getInt("layout", 0);
        e.plankCount = prefs.getInt("planks", 0);
        e.ropeProgress = prefs.getFloat("rope", 0f);
        e.herdProgress = prefs.getFloat("herd", 0f);
        e.holeFound = prefs.getBoolean("hole", false);
        e.reinforced = prefs.getBoolean("reinforced", false);
        // valueOf throws on a stored name that no longer matches a Stage constant, and the catch
        // then restarts at COLORING.
        try {
            e.stage = WangYangStoryEngine.Stage.valueOf(prefs.getString("stage", WangYangStoryEngine.Stage.COLORING.name()));
        } catch (Exception ex) {
            e.stage = WangYangStoryEngine.Stage.COLORING;
        }
        // A finished story resumes at COLORING with the planks, rope, herd and both flags cleared,
        // while the palette, paint mask, selected color and replay count carry over.
        if (e.stage == WangYangStoryEngine.Stage.END) {
            e.stage = WangYangStoryEngine.Stage.COLORING;
            e.ended = false;
            e.plankCount = 0;
            e.ropeProgress = 0f;
            e.herdProgress = 0f;
            e.holeFound = false;
            e.reinforced = false;
        }
        e.clampState();
    }

    void save(WangYangStoryEngine e) {
        SharedPreferences.Editor editor = prefs.edit()
                .putString("stage", e.stage.name()).putInt("painted", e.paintMask)
                .putInt("selected", e.selectedColor).putInt("replays", e.roundCounter)
                .putInt("layout", e.variant).putInt("planks", e.plankCount)
                .putFloat("rope", e.ropeProgress).putFloat("herd", e.herdProgress)
                .putBoolean("hole", e.holeFound).putBoolean("reinforced", e.reinforced);
        for (int i = 0; i < 18; i++) editor.putInt("part_" + i, e.palette[i]);
        // apply writes asynchronously and reports no failure. The ended field is never stored.
        editor.apply();
    }
}
