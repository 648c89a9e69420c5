/*
 * Persists a NangYingStoryEngine's progress in a private SharedPreferences file, reading and
 * writing the engine's fields directly. load copies each saved value into the engine, clamping or
 * masking it into range. It then upgrades older saves by their schema number and moves the stage
 * to one that can be resumed. save writes every field back under schema 4. Because load falls back
 * to the engine's current parts and seed, it should run on an engine that already holds its
 * defaults.
 */
package com.renriren.story.nangyingyedu;

import android.content.Context;
import android.content.SharedPreferences;

final class NangYingSaveStore {
    static final String PREFS_NAME = "story_nangyingyedu_v1";
    private final SharedPreferences prefs;

    NangYingSaveStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    void load(NangYingStoryEngine engine) {
        // A saved 99 becomes the last palette index, and a negative value becomes 0.
        engine.selectedColor = Math.max(0, Math.min(NangYingStoryEngine.COLOR_PALETTE.length - 1,
                prefs.getInt("selected", 0)));
        engine.colorChanged = prefs.getBoolean("colored", false);
        // A missing schema key reads as 1, so a save written before that key existed loses its
        // color choice.
        if (prefs.getInt("schema", 1) < 3) engine.selectedColor = 0;
        for (int i = 0; i < 10; i++) {
            engine.parts[i] = prefs.getInt("part_" + i, engine.parts[i]);
        }
        // Older saves had no parts 8 and 9; seed them from parts 2 and 3.
        if (prefs.getInt("schema", 1) < 2) {
            if (!prefs.contains("part_8")) engine.parts[8] = engine.parts[2];
            if (!prefs.contains("part_9")) engine.parts[9] = engine.parts[3];
        }
        // Keeps only the low twelve bits, so a stored 0x1FFF loads as 0xFFF.
        engine.foundMask = prefs.getInt("found", 0) & 0b111111111111;
        engine.pageMask = prefs.getInt("read", 0) & 0b111;
        engine.seed = prefs.getInt("seed", engine.seed);
        engine.bagHasFirst = prefs.getBoolean("bag", false);
        engine.homeOpened = prefs.getBoolean("released", false);
        // Has to come after the bag flag is read: a save with bag set but no gathered key starts
        // with the first bit already collected.
        engine.bagMask = prefs.getInt("gathered", engine.bagHasFirst ? 1 : 0) & 0b11111111;
        engine.lampOn = prefs.getBoolean("bag_placed", false);
        engine.bagX = readFloat("bag_x", 1.18f, 0.12f, 2.86f);
        engine.bagY = readFloat("bag_y", 0.53f, 0.34f, 0.76f);
        engine.homeX = readFloat("lamp_x", 0.46f, 0.12f, 2.86f);
        engine.homeY = readFloat("lamp_y", 0.57f, 0.25f, 0.80f);
        try {
            // A stored name that matches no enum constant throws and lands on COLORING.
            engine.stage = NangYingStoryEngine.Stage.valueOf(prefs.getString("stage", NangYingStoryEngine.Stage.COLORING.name()));
        } catch (IllegalArgumentException ignored) {
            engine.stage = NangYingStoryEngine.Stage.COLORING;
        }
        // Saves before schema 4 reset an unplaced bag to its default position.
        if (prefs.getInt("schema", 1) < 4
                && (engine.stage == NangYingStoryEngine.Stage.GATHER
                || engine.stage == NangYingStoryEngine.Stage.BAG_PREPARE)
                && !engine.lampOn) {
            // These are the same values as the readFloat fallbacks above.
            engine.bagX = 1.18f;
            engine.bagY = 0.53f;
        }
        // Resume at a stage that can be entered safely.
        switch (engine.stage) {
            case INTRO:
            case DAY_STUDY:
            case NIGHT_FALL:
                engine.stage = NangYingStoryEngine.Stage.DAY_STUDY;
                break;
            case BAG_PREPARE:
                engine.stage = NangYingStoryEngine.Stage.BAG_PREPARE;
                break;
            case GATHER:
                // lampOn survives only when all eight gather bits are set.
                if (engine.lampOn && engine.bagMask != 0b11111111) engine.lampOn = false;
                break;
            case READING:
                if (engine.pageMask == 0b111) engine.stage = NangYingStoryEngine.Stage.TIME_PASSING;
                break;
            case RELEASE:
                // A finished release resumes at END without reaching the END case, so its progress
                // is kept; a saved END instead restarts at COLORING and is cleared.
                if (engine.homeOpened) engine.stage = NangYingStoryEngine.Stage.END;
                break;
            case END:
                engine.stage = NangYingStoryEngine.Stage.COLORING;
                break;
            default:
                break;
        }
        // Clears story progress but keeps parts, color choice, seed and positions; this also
        // covers a stage name that failed to parse.
        if (engine.stage == NangYingStoryEngine.Stage.COLORING) {
            engine.bagHasFirst = false;
            engine.homeOpened = false;
            engine.pageMask = 0;
            engine.foundMask = 0;
            engine.bagMask = 0;
            engine.lampOn = false;
        }
    }

    // Floats are stored as their int bits; invalid values fall back, others are clamped.
    private float readFloat(String key, float fallback, float min, float max) {
        float value = Float.intBitsToFloat(prefs.getInt(key, Float.floatToIntBits(fallback)));
        // Runs before the clamp, because Math.max and Math.min pass NaN through; a saved 3.5 for
        // bag_x clamps to 2.86.
        if (Float.isNaN(value) || Float.isInfinite(value)) return fallback;
        return Math.max(min, Math.min(max, value));
    }

    void save(NangYingStoryEngine engine) {
        // Writing schema 4 makes the next load skip every migration step.
        SharedPreferences.Editor editor = prefs.edit()
                .putInt("schema", 4)
                .putString("stage", engine.stage.name())
                .putInt("selected", engine.selectedColor)
                .putBoolean("colored", engine.colorChanged)
                .putInt("found", engine.foundMask)
                .putInt("read", engine.pageMask)
                .putInt("seed", engine.seed)
                .putBoolean("bag", engine.bagHasFirst)
                .putBoolean("released", engine.homeOpened)
                .putInt("gathered", engine.bagMask)
                .putBoolean("bag_placed", engine.lampOn)
                .putInt("bag_x", Float.floatToIntBits(engine.bagX))
                .putInt("bag_y", Float.floatToIntBits(engine.bagY))
                .putInt("lamp_x", Float.floatToIntBits(engine.homeX))
                .putInt("lamp_y", Float.floatToIntBits(engine.homeY));
        for (int i = 0; i < 10; i++) {
            editor.putInt("part_" + i, engine.parts[i]);
        }
        // apply updates the in-memory preferences at once, writes to disk in the background and
        // reports no failure.
        editor.apply();
    }
}
