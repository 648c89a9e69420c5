/*
 * Persists the NuWa story engine's progress in a private SharedPreferences file. load copies
 * stored values into the engine's fields, clamping counters and falling back to defaults on bad
 * data, then calls syncProgress once every field is set. save writes the same keys back. Strokes
 * are flattened into one string: strokes are separated by ';', and each stroke holds its color
 * followed by comma-separated x,y values.
 */
package com.renriren.story.nuwabutian;

import android.content.Context;
import android.content.SharedPreferences;

final class StoryStateStore {
    private final SharedPreferences prefs;

    StoryStateStore(final Context context) {
        // Uses the application context, so the store keeps no reference to the Context passed in.
        prefs = context.getApplicationContext().getSharedPreferences("story_nuwabutian_v1", Context.MODE_PRIVATE);
    }

    void load(final NuWaStoryEngine engine) {
        // Each paint color keeps its current value when no key is stored for that index.
        for (int i = 0; i < engine.paintColors.length; i++)
            engine.paintColors[i] = prefs.getInt("color_" + i, engine.paintColors[i]);
        engine.paintedMask = prefs.getInt("paint", 0);
        engine.colorIndex = prefs.getInt("selected", 0);
        // Masking keeps only the low five bits, e.g. a stored 63 becomes 31.
        engine.stoneMask = prefs.getInt("stones", 0) & 31;
        // The repair and refine counts are clamped to 0..5, and the pillar count to 0..4; e.g. a
        // stored 7 loads as 5 and -2 as 0.
        engine.repairCount = Math.max(0, Math.min(5, prefs.getInt("repaired", 0)));
        engine.refineCount = Math.max(0, Math.min(5, prefs.getInt("furnace_loaded", 0)));
        engine.pillarCount = Math.max(0, Math.min(4, prefs.getInt("pillar_count", 0)));
        // A non-negative stored value wraps into 0..2, e.g. 4 loads as 1.
        engine.variant = prefs.getInt("variant", 0) % 3;
        engine.roundIndex = prefs.getInt("replays", 0);
        try {
            // An absent key yields "COLORING"; a name that matches no Stage throws, and the catch
            // falls back to COLORING.
            engine.stage = NuWaStoryEngine.Stage.valueOf(prefs.getString("stage", "COLORING"));
        } catch (Exception ignored) {
            engine.stage = NuWaStoryEngine.Stage.COLORING;
        }
        // Cleared before parsing so strokes already in the engine are not merged with the stored
        // ones.
        engine.strokes.clear();
        final String encoded = prefs.getString("strokes", "");
        if (!encoded.isEmpty()) {
            try {
                final String[] strokes = encoded.split(";");
                for (String raw : strokes) {
                    if (raw.isEmpty()) continue;
                    final String[] parts = raw.split(",");
                    // A stroke needs its color plus at least one x,y pair.
                    if (parts.length < 3) continue;
                    final NuWaStoryEngine.Stroke stroke = new NuWaStoryEngine.Stroke(Integer.parseInt(parts[0]));
                    // Reads values in pairs and caps a stroke at 160 floats (80 points); an
                    // unpaired trailing value is skipped, e.g. "3,1.0,2.0,5.0" keeps only 1.0,2.0.
                    for (int i = 1; i + 1 < parts.length && stroke.points.size() < 160; i += 2) {
                        stroke.points.add(Float.parseFloat(parts[i]));
                        stroke.points.add(Float.parseFloat(parts[i + 1]));
                    }
                    // Empty strokes are dropped, and at most 60 strokes are kept.
                    if (!stroke.points.isEmpty() && engine.strokes.size() < 60)
                        engine.strokes.add(stroke);
                }
            } catch (RuntimeException ignored) {
                // Any number that fails to parse discards every stroke, not only the bad one.
                engine.strokes.clear();
            }
        }
        // A saved END stage is loaded as COLORING.
        if (engine.stage == NuWaStoryEngine.Stage.END)
            engine.stage = NuWaStoryEngine.Stage.COLORING;
        engine.syncProgress();
    }

    void save(final NuWaStoryEngine engine) {
        final android.content.SharedPreferences.Editor editor = prefs.edit()
                .putString("stage", engine.stage.name())
                .putInt("paint", engine.paintedMask)
                .putInt("selected", engine.colorIndex)
                .putInt("stones", engine.stoneMask)
                .putInt("repaired", engine.repairCount)
                .putInt("furnace_loaded", engine.refineCount)
                .putInt("pillar_count", engine.pillarCount)
                .putInt("variant", engine.variant)
                .putInt("replays", engine.roundIndex);
        for (int i = 0; i < engine.paintColors.length; i++)
            editor.putInt("color_" + i, engine.paintColors[i]);
        final StringBuilder strokes = new StringBuilder();
        for (NuWaStoryEngine.Stroke stroke : engine.strokes) {
            strokes.append(stroke.color);
            // Float values append in their toString form, e.g. color 2 with points 10.5 and 20
            // gives "2,10.5,20.0;".
            for (Float point : stroke.points) strokes.append(',').append(point);
            strokes.append(';');
        }
        // apply commits all keys in one edit and writes to disk asynchronously.
        editor.putString("strokes", strokes.toString()).apply();
    }
}
