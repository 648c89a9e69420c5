package com.renriren.story.yanerdaoling;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persists YanErStoryEngine fields in one private preferences file. Every key read in the load
 * methods must match the key written in writeState, or that field silently falls back to its
 * default.
 */
final class GameStateStore {
    private final SharedPreferences prefs;

    GameStateStore(Context context) {
        // Renaming this file starts every user from empty state, because nothing reads the old
        // file.
        prefs = context.getApplicationContext()
            .getSharedPreferences("story_yanerdaoling_art_v1", Context.MODE_PRIVATE);
    }

    /**
     * Returns true only when a valid stage name was stored. Colors, painted and selected are
     * restored even on a false return. The remaining fields then keep their current values, and
     * dirty stays unchanged.
     */
    boolean loadState(YanErStoryEngine engine) {
        for (int i = 0; i < engine.colors.length; i++) {
            // Colors are keyed by array index. A missing key keeps the engine's current color, so
            // a longer array still loads from older saves.
            engine.colors[i] = prefs.getInt("color_" + i, engine.colors[i]);
        }
        engine.painted = prefs.getInt("painted", 0);
        engine.selected = prefs.getInt("selected", 0);
        String stage = prefs.getString("stage", null);
        if (stage == null) {
            return false;
        }
        try {
            // The stage is stored by enum constant name, so renaming a constant turns old saves
            // into the fallback case below.
            engine.stage = YanErStoryEngine.Stage.valueOf(stage);
        } catch (IllegalArgumentException ex) {
            engine.stage = YanErStoryEngine.Stage.COLORING;
            return false;
        }

        engine.run = prefs.getInt("run", 0);
        engine.strikes = prefs.getInt("strikes", 0);
        engine.gardenStrikes = prefs.getInt("garden_strikes", 0);
        engine.reactionMask = prefs.getInt("reaction_mask", 0);
        engine.baseline = prefs.getBoolean("baseline", false);
        engine.earsCovered = prefs.getBoolean("ears_covered", false);
        engine.coveredStrike = prefs.getBoolean("covered_strike", false);
        engine.releaseStrike = prefs.getBoolean("release_strike", false);
        engine.coverNarrated = prefs.getBoolean("cover_narrated", false);
        engine.discoveryNarrated = prefs.getBoolean("discovery_narrated", false);
        engine.time = prefs.getFloat("time", 0f);
        engine.elapsed = prefs.getFloat("elapsed", 0f);
        engine.cameraX = prefs.getFloat("camera_x", 400f);
        engine.zoom = prefs.getFloat("zoom", 1f);
        engine.bellPower = prefs.getFloat("bell_power", 0f);
        engine.bellAge = prefs.getFloat("bell_age", 30f);
        engine.lastStrikeAt = prefs.getFloat("last_strike_at", -10f);
        engine.waveStrength = prefs.getFloat("wave_strength", 0f);
        engine.waveAge = prefs.getFloat("wave_age", 30f);
        engine.reactionAge = prefs.getFloat("reaction_age", 30f);
        engine.earBlend = prefs.getFloat("ear_blend", 0f);
        engine.thiefX = prefs.getFloat("thief_x", 965f);
        engine.thiefDir = prefs.getFloat("thief_dir", -1f);
        engine.thiefPose = prefs.getFloat("thief_pose", 0f);
        engine.doorOpen = prefs.getFloat("door_open", 0f);
        engine.peopleX = prefs.getFloat("people_x", 1040f);
        // Animal keys are written only while in GARDEN, so they are read only then.
        if (engine.stage == YanErStoryEngine.Stage.GARDEN) {
            loadAnimal("dove", engine.garden.dove);
            loadAnimal("puppy", engine.garden.puppy);
            loadAnimal("frog", engine.garden.frog);
        }
        // Cleared only after a full restore, so the loaded state is not reported as unsaved
        // changes.
        engine.dirty = false;
        return true;
    }

    private void loadAnimal(String key, YanErGardenAnimalRuntime.GardenAnimal animal) {
        // With no saved state key, the animal keeps its current runtime values instead of taking
        // the defaults below.
        if (!prefs.contains("animal_" + key + "_state")) {
            return;
        }
        try {
            animal.state = YanErGardenAnimalRuntime.State.valueOf(
                prefs.getString("animal_" + key + "_state", YanErGardenAnimalRuntime.State.HOME.name()));
        } catch (IllegalArgumentException ex) {
            animal.state = YanErGardenAnimalRuntime.State.HOME;
        }
        String prefix = "animal_" + key + "_";
        // Position and path endpoints default to the animal's home position, not 0.
        animal.x = prefs.getFloat(prefix + "x", animal.homeX);
        animal.lift = prefs.getFloat(prefix + "lift", 0f);
        animal.elapsed = prefs.getFloat(prefix + "phase", 0f);
        animal.duration = prefs.getFloat(prefix + "duration", 1f);
        animal.startX = prefs.getFloat(prefix + "from", animal.homeX);
        animal.targetX = prefs.getFloat(prefix + "to", animal.homeX);
        animal.maxReach = prefs.getFloat(prefix + "bell_end", 0f);
        animal.alpha = prefs.getFloat(prefix + "activity", 0f);
        animal.flip = prefs.getFloat(prefix + "turn", 1f);
        // Without a saved value, only the dove defaults to mirrored.
        animal.mirrored = prefs.getBoolean(prefix + "right", animal.kind == YanErGardenAnimalRuntime.Kind.DOVE);
    }

    void loadColors(int[] colors) {
        for (int i = 0; i < colors.length; i++) {
            colors[i] = prefs.getInt("color_" + i, colors[i]);
        }
    }

    void save(YanErStoryEngine engine) {
        // apply() updates memory at once and writes to disk in the background.
        writeState(engine, false);
    }

    void saveImmediately(YanErStoryEngine engine) {
        // commit() blocks the calling thread until the disk write finishes.
        writeState(engine, true);
    }

    private void writeState(YanErStoryEngine engine, boolean commit) {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < engine.colors.length; i++) {
            editor.putInt("color_" + i, engine.colors[i]);
        }
        editor.putInt("painted", engine.painted)
            .putInt("selected", engine.selected)
            .putString("stage", engine.stage.name())
            .putInt("run", engine.run)
            .putInt("strikes", engine.strikes)
            .putInt("garden_strikes", engine.gardenStrikes)
            .putInt("reaction_mask", engine.reactionMask)
            .putBoolean("baseline", engine.baseline)
            .putBoolean("ears_covered", engine.earsCovered)
            .putBoolean("covered_strike", engine.coveredStrike)
            .putBoolean("release_strike", engine.releaseStrike)
            .putBoolean("cover_narrated", engine.coverNarrated)
            .putBoolean("discovery_narrated", engine.discoveryNarrated)
            .putFloat("time", engine.time)
            .putFloat("elapsed", engine.elapsed)
            .putFloat("camera_x", engine.cameraX)
            .putFloat("zoom", engine.zoom)
            .putFloat("bell_power", engine.bellPower)
            .putFloat("bell_age", engine.bellAge)
            .putFloat("last_strike_at", engine.lastStrikeAt)
            .putFloat("wave_strength", engine.waveStrength)
            .putFloat("wave_age", engine.waveAge)
            .putFloat("reaction_age", engine.reactionAge)
            .putFloat("ear_blend", engine.earBlend)
            .putFloat("thief_x", engine.thiefX)
            .putFloat("thief_dir", engine.thiefDir)
            .putFloat("thief_pose", engine.thiefPose)
            .putFloat("door_open", engine.doorOpen)
            .putFloat("people_x", engine.peopleX);
        if (engine.stage == YanErStoryEngine.Stage.GARDEN) {
            saveAnimal(editor, "dove", engine.garden.dove);
            saveAnimal(editor, "puppy", engine.garden.puppy);
            saveAnimal(editor, "frog", engine.garden.frog);
        }
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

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
