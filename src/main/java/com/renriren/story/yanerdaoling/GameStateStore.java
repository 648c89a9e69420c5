/*
 * Persists the story engine's state in a private SharedPreferences file and restores it into the
 * same engine object, reading and writing its fields directly. loadState and writeState share one
 * set of string keys, and several keys differ from the field they hold, so any key must be changed
 * on both sides together. Garden animals are stored under keys built from a per-animal prefix, and
 * only while the engine's stage is GARDEN. save hands the write to apply, while saveImmediately
 * blocks on commit.
 */
package com.renriren.story.yanerdaoling;

import android.content.Context;
import android.content.SharedPreferences;

final class GameStateStore {
    private final SharedPreferences prefs;

    /**
     * Uses the application context so the store keeps no reference to an activity; every instance
     * opens the same named file.
     */
    GameStateStore(Context context) {
        prefs = context.getApplicationContext()
            .getSharedPreferences("story_yanerdaoling_art_v1", Context.MODE_PRIVATE);
    }

    /**
     * Returns true only when a saved stage name exists and parses; canvas colors, the painted mask
     * and the selected color are read first, so they are restored even when it returns false,
     * while the other fields keep their current values in that case.
     */
    boolean loadState(YanErStoryEngine engine) {
        for (int i = 0; i < engine.canvasColors.length; i++) {
            engine.canvasColors[i] = prefs.getInt("color_" + i, engine.canvasColors[i]);
        }
        engine.paintedMask = prefs.getInt("painted", 0);
        engine.selectedColor = prefs.getInt("selected", 0);
        String stage = prefs.getString("stage", null);
        if (stage == null) {
            return false;
        }
        // A stored name that matches no Stage constant makes valueOf throw; the stage then falls
        // back to COLORING and the method reports no usable save.
        try {
            engine.stage = YanErStoryEngine.Stage.valueOf(stage);
        } catch (IllegalArgumentException ex) {
            engine.stage = YanErStoryEngine.Stage.COLORING;
            return false;
        }

        // Each default below applies only to a key missing from the file, such as 30 for the age
        // values and -10 for the last strike time.
        engine.roundCount = prefs.getInt("run", 0);
        engine.bellCount = prefs.getInt("strikes", 0);
        engine.gardenBellCount = prefs.getInt("garden_strikes", 0);
        engine.gardenBellMask = prefs.getInt("reaction_mask", 0);
        engine.firstBellHeard = prefs.getBoolean("baseline", false);
        engine.earsCovered = prefs.getBoolean("ears_covered", false);
        engine.secondBellHeard = prefs.getBoolean("covered_strike", false);
        engine.thirdBellHeard = prefs.getBoolean("release_strike", false);
        engine.coverLineShown = prefs.getBoolean("cover_narrated", false);
        engine.discoverLineShown = prefs.getBoolean("discovery_narrated", false);
        engine.stageTime = prefs.getFloat("time", 0f);
        engine.elapsed = prefs.getFloat("elapsed", 0f);
        engine.horizonY = prefs.getFloat("camera_x", 400f);
        engine.horizonScale = prefs.getFloat("zoom", 1f);
        engine.bellStrength = prefs.getFloat("bell_power", 0f);
        engine.timeSinceBell = prefs.getFloat("bell_age", 30f);
        engine.lastBellTime = prefs.getFloat("last_strike_at", -10f);
        engine.lastBellStrength = prefs.getFloat("wave_strength", 0f);
        engine.timeSinceHit = prefs.getFloat("wave_age", 30f);
        engine.timeSinceGardenBell = prefs.getFloat("reaction_age", 30f);
        engine.coverAmount = prefs.getFloat("ear_blend", 0f);
        engine.figureY = prefs.getFloat("thief_x", 965f);
        engine.facing = prefs.getFloat("thief_dir", -1f);
        engine.sway = prefs.getFloat("thief_pose", 0f);
        engine.thiefProgress = prefs.getFloat("door_open", 0f);
        engine.crowdX = prefs.getFloat("people_x", 1040f);
        // Animal values are read only for the GARDEN stage; in other stages the animals keep the
        // values they already had.
        if (engine.stage == YanErStoryEngine.Stage.GARDEN) {
            loadAnimal("dove", engine.garden.dove);
            loadAnimal("puppy", engine.garden.puppy);
            loadAnimal("frog", engine.garden.frog);
        }
        // Clears the engine's dirty flag after a complete load, since its fields now match what is
        // stored.
        engine.dirty = false;
        return true;
    }

    /**
     * Leaves the animal untouched when no state key exists for it; otherwise each missing float
     * falls back to a neutral value or to the animal's homeX.
     */
    private void loadAnimal(String key, YanErGardenAnimalRuntime.GardenAnimal animal) {
        if (!prefs.contains("animal_" + key + "_state")) {
            return;
        }
        // An unparseable state name falls back to HOME instead of aborting the load.
        try {
            animal.state = YanErGardenAnimalRuntime.State.valueOf(
                prefs.getString("animal_" + key + "_state", YanErGardenAnimalRuntime.State.HOME.name()));
        } catch (IllegalArgumentException ex) {
            animal.state = YanErGardenAnimalRuntime.State.HOME;
        }
        String prefix = "animal_" + key + "_";
        animal.x = prefs.getFloat(prefix + "x", animal.homeX);
        animal.lift = prefs.getFloat(prefix + "lift", 0f);
        animal.elapsed = prefs.getFloat(prefix + "phase", 0f);
        animal.duration = prefs.getFloat(prefix + "duration", 1f);
        animal.startX = prefs.getFloat(prefix + "from", animal.homeX);
        animal.targetX = prefs.getFloat(prefix + "to", animal.homeX);
        animal.maxReach = prefs.getFloat(prefix + "bell_end", 0f);
        animal.alpha = prefs.getFloat(prefix + "activity", 0f);
        animal.flip = prefs.getFloat(prefix + "turn", 1f);
        // Without a stored value, mirrored defaults to true only for the DOVE kind.
        animal.mirrored = prefs.getBoolean(prefix + "right", animal.kind == YanErGardenAnimalRuntime.Kind.DOVE);
    }

    /**
     * Reads just the color slots into the caller's array, one key per index; an index with no
     * stored key keeps the value already in the array, so an array longer than the saved one keeps
     * its extra entries.
     */
    void loadColors(int[] colors) {
        for (int i = 0; i < colors.length; i++) {
            colors[i] = prefs.getInt("color_" + i, colors[i]);
        }
    }

    void save(YanErStoryEngine engine) {
        writeState(engine, false);
    }

    /**
     * Blocks until the values are on disk, for callers that cannot let the write finish in the
     * background.
     */
    void saveImmediately(YanErStoryEngine engine) {
        writeState(engine, true);
    }

    /**
     * Writes each field under the key loadState reads it from, including the stage name that
     * loadState needs before it returns true.
     */
    private void writeState(YanErStoryEngine engine, boolean commit) {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < engine.canvasColors.length; i++) {
            editor.putInt("color_" + i, engine.canvasColors[i]);
        }
        editor.putInt("painted", engine.paintedMask)
            .putInt("selected", engine.selectedColor)
            .putString("stage", engine.stage.name())
            .putInt("run", engine.roundCount)
            .putInt("strikes", engine.bellCount)
            .putInt("garden_strikes", engine.gardenBellCount)
            .putInt("reaction_mask", engine.gardenBellMask)
            .putBoolean("baseline", engine.firstBellHeard)
            .putBoolean("ears_covered", engine.earsCovered)
            .putBoolean("covered_strike", engine.secondBellHeard)
            .putBoolean("release_strike", engine.thirdBellHeard)
            .putBoolean("cover_narrated", engine.coverLineShown)
            .putBoolean("discovery_narrated", engine.discoverLineShown)
            .putFloat("time", engine.stageTime)
            .putFloat("elapsed", engine.elapsed)
            .putFloat("camera_x", engine.horizonY)
            .putFloat("zoom", engine.horizonScale)
            .putFloat("bell_power", engine.bellStrength)
            .putFloat("bell_age", engine.timeSinceBell)
            .putFloat("last_strike_at", engine.lastBellTime)
            .putFloat("wave_strength", engine.lastBellStrength)
            .putFloat("wave_age", engine.timeSinceHit)
            .putFloat("reaction_age", engine.timeSinceGardenBell)
            .putFloat("ear_blend", engine.coverAmount)
            .putFloat("thief_x", engine.figureY)
            .putFloat("thief_dir", engine.facing)
            .putFloat("thief_pose", engine.sway)
            .putFloat("door_open", engine.thiefProgress)
            .putFloat("people_x", engine.crowdX);
        if (engine.stage == YanErStoryEngine.Stage.GARDEN) {
            saveAnimal(editor, "dove", engine.garden.dove);
            saveAnimal(editor, "puppy", engine.garden.puppy);
            saveAnimal(editor, "frog", engine.garden.frog);
        }
        // commit writes synchronously and returns a result that is ignored here; apply updates
        // memory at once and writes to disk asynchronously.
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * Mirrors loadAnimal key for key; the state is stored by enum name so loadAnimal can parse it
     * back with valueOf.
     */
    private static void saveAnimal(
        SharedPreferences.Editor editor,
        String key,
        YanErGardenAnimalRuntime.GardenAnimal animal
    ) {
        String prefix = "animal_" + key + "_";
        editor.putString(prefix + "state", animal.state.name())
            .putFloat(prefix + "x", animal.x)
            .putFloat(prefix + "lift", animal.lift)
            .putFloat(prefix + "phase", animal.elapsed)
            .putFloat(prefix + "duration", animal.duration)
            .putFloat(prefix + "from", animal.startX)
            .putFloat(prefix + "to", animal.targetX)
            .putFloat(prefix + "bell_end", animal.maxReach)
            .putFloat(prefix + "activity", animal.alpha)
            .putFloat(prefix + "turn", animal.flip)
            .putBoolean(prefix + "right", animal.mirrored);
    }
}
