/*
 * Saves and restores a YeGongStoryEngine's progress in an app-private SharedPreferences file. load
 * copies each stored key into the engine's fields and calls restoreStage last. save writes the
 * same fields back under the same keys. Key names do not always match field names (for example
 * "pottery_reveal" holds pillarOpened), so the key strings in both methods must be changed
 * together.
 */
package com.renriren.story.yegonghaolong;

import android.content.Context;
import android.content.SharedPreferences;

final class StoryStateStore {
    /**
     * Renaming this file name makes every later load see empty storage and fall back to defaults.
     */
    static final String PREFS_NAME = "story_yegonghaolong_v1";
    private final SharedPreferences prefs;

    StoryStateStore(Context context) {
        // Taking the application context means the held SharedPreferences is not tied to the
        // lifetime of the Context passed in.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    void load(YeGongStoryEngine engine) {
        // Missing keys give 0 or false, which match a fresh game.
        engine.colorIndex = prefs.getInt("selection", 0);
        engine.paintedMask = prefs.getInt("painted", 0);
        engine.roundCount = prefs.getInt("plays", 0);
        engine.completed = prefs.getBoolean("finished", false);
        for (int i = 0; i < engine.paintColors.length; i++) {
            // The default is the engine's current value, so a missing color key keeps the engine's
            // starting palette.
            engine.paintColors[i] = prefs.getInt("color_" + i, engine.paintColors[i]);
        }
        // Decorations are stored as "a,b,c" triples separated by ';'
        String encoded = prefs.getString("decoration", "");
        if (!encoded.isEmpty()) {
            String[] items = encoded.split(";");
            for (String item : items) {
                String[] parts = item.split(",");
                // Items without exactly three fields are skipped, and at most 60 points are read
                // because points is addressed as pointCount * 3. For example, pointCount 2 gives p
                // = 6 and fills slots 6, 7 and 8. New points are appended after whatever
                // pointCount the engine already holds.
                if (parts.length != 3 || engine.pointCount >= 60) continue;
                try {
                    // If a later field fails to parse, the slots already written stay in points,
                    // but pointCount is not advanced, so the next good item overwrites them.
                    int p = engine.pointCount * 3;
                    engine.points[p] = Float.parseFloat(parts[0]);
                    engine.points[p + 1] = Float.parseFloat(parts[1]);
                    engine.points[p + 2] = Float.parseFloat(parts[2]);
                    ++engine.pointCount;
                } catch (NumberFormatException ignored) {
                }
            }
        }
        String name = prefs.getString("stage", YeGongStoryEngine.Stage.COLORING.name());
        try {
            // An unknown or renamed stage name falls back to COLORING instead of throwing.
            engine.stage = YeGongStoryEngine.Stage.valueOf(name);
        } catch (IllegalArgumentException ignored) {
            engine.stage = YeGongStoryEngine.Stage.COLORING;
        }
        engine.scrollOpened = prefs.getBoolean("scroll_open", false);
        engine.pillarOpened = prefs.getBoolean("pottery_reveal", false);
        engine.patternViewed = prefs.getBoolean("pattern_seen", false);
        engine.skyUnlocked = prefs.getBoolean("free_sky", false);
        // Runs only after every field is set, so restoreStage sees the complete loaded state.
        engine.restoreStage();
    }

    void save(YeGongStoryEngine engine) {
        SharedPreferences.Editor editor = prefs.edit()
                .putInt("selection", engine.colorIndex)
                .putInt("painted", engine.paintedMask)
                .putInt("plays", engine.roundCount)
                .putBoolean("finished", engine.completed)
                .putString("stage", engine.stage.name())
                .putBoolean("scroll_open", engine.scrollOpened)
                .putBoolean("pottery_reveal", engine.pillarOpened)
                .putBoolean("pattern_seen", engine.patternViewed)
                .putBoolean("free_sky", engine.skyUnlocked);
        for (int i = 0; i < engine.paintColors.length; i++) {
            editor.putInt("color_" + i, engine.paintColors[i]);
        }
        StringBuilder encoded = new StringBuilder();
        for (int i = 0; i < engine.pointCount; i++) {
            // The separator goes only between items, so zero points give the empty string, which
            // load skips.
            if (i > 0) encoded.append(';');
            int p = i * 3;
            encoded.append(engine.points[p]).append(',')
                    .append(engine.points[p + 1]).append(',')
                    .append((int) engine.points[p + 2]);
        }
        // apply writes the changes in the background and reports no failure to the caller.
        editor.putString("decoration", encoded.toString()).apply();
    }
}
