/*
 * Keeps one story engine's progress in a private SharedPreferences file named per story. restore()
 * copies stored values into the engine's fields, using defaults for keys that are missing, and
 * then calls refresh(). save() writes the same fields back in a single editor. The two methods
 * must use matching key names: for example, searchIndex goes under "wrong" and armed goes under
 * "marked".
 */
package com.renriren.story.kezhouqiujian;

import android.content.Context;
import android.content.SharedPreferences;

final class KeZhouStoryStorage {
    private final SharedPreferences prefs;

    KeZhouStoryStorage(Context c) {
        // The application context is used so the preferences object does not keep the calling
        // activity alive.
        prefs = c.getApplicationContext().getSharedPreferences("story_kezhouqiujian_v1", Context.MODE_PRIVATE);
    }

    void restore(KeZhouStoryEngine e) {
        e.colorCount = prefs.getInt("colored", 0);
        e.selectedSlot = prefs.getInt("selected", 0);
        // Each of the four palette slots falls back to the engine's current value, so a slot with
        // no stored key keeps the engine's color.
        for (int i = 0; i < 4; i++) e.palette[i] = prefs.getInt("piece_" + i, e.palette[i]);
        e.armed = prefs.getBoolean("marked", false);
        // markTime is not stored; it is rebuilt as 1 when armed and 0 otherwise.
        e.markTime = e.armed ? 1f : 0f;
        e.searchIndex = prefs.getInt("wrong", 0);
        e.found = prefs.getBoolean("found", false);
        e.caught = prefs.getBoolean("caught", false);
        // valueOf throws on a stored name that no longer matches a Stage constant, and the catch
        // falls back to COLORING.
        try {
            e.stage = KeZhouStoryEngine.Stage.valueOf(prefs.getString("stage", KeZhouStoryEngine.Stage.COLORING.name()));
        } catch (Exception ignored) {
            e.stage = KeZhouStoryEngine.Stage.COLORING;
        }
        // refresh() runs only after every field, stage included, has been assigned.
        e.refresh();
    }

    void save(KeZhouStoryEngine e) {
        SharedPreferences.Editor ed = prefs.edit()
                .putString("stage", e.stage.name())
                .putInt("colored", e.colorCount)
                .putInt("selected", e.selectedSlot)
                .putBoolean("marked", e.armed)
                .putInt("wrong", e.searchIndex)
                .putBoolean("found", e.found)
                .putBoolean("caught", e.caught);
        for (int i = 0; i < 4; i++) ed.putInt("piece_" + i, e.palette[i]);
        // apply() commits all puts together and writes to disk in the background without blocking
        // the caller.
        ed.apply();
    }
}
