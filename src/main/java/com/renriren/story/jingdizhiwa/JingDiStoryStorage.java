/*
 * Saves and restores the story engine's progress in a private SharedPreferences file. saveState
 * writes the stage, frog, turtle, sky and ocean values plus nine art_ colors. loadState reads the
 * same keys back, clamps numbers into range and moves some saved stages to a resume point. The key
 * strings in both methods must stay identical, because a key that doesn't match loads as its
 * default. The found flags and the eased pull value are not stored; loadState derives them from
 * saved fields.
 */
package com.renriren.story.jingdizhiwa;

import android.content.Context;
import android.content.SharedPreferences;

final class JingDiStoryStorage {
    /**
     * A different name opens a different preferences file, so changing it makes every field load
     * from its default.
     */
    private static final String PREFS_NAME = "story_jingdizhiwa_v1";

    private final SharedPreferences prefs;

    JingDiStoryStorage(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    void loadState(JingDiStoryEngine engine) {
        // 读取进度，并把旧的阶段记录迁移到当前流程。
        loadArt(engine.frog.colors);
        // Clamps into 0..PAINT_COLORS.length - 1; a saved -3 becomes 0, and a value past the end
        // becomes the last index.
        engine.frog.changeCount = Math.max(0, Math.min(JingDiStoryEngine.PAINT_COLORS.length - 1, prefs.getInt("selected", 0)));
        // Keeps only the low nine bits, so the result is 0..511; a saved 1023 becomes 511.
        engine.frog.dirtyMask = prefs.getInt("mask", 0) & 0x1ff;
        engine.restartCount = prefs.getInt("run", 0);
        String saved = prefs.getString("stage", JingDiStoryEngine.Stage.COLORING.name());
        // An unknown stage name makes valueOf throw, and loading falls back to COLORING.
        try {
            engine.stage = JingDiStoryEngine.Stage.valueOf(saved);
        } catch (IllegalArgumentException ignored) {
            engine.stage = JingDiStoryEngine.Stage.COLORING;
        }
        // The remaps below move stages that aren't resumed directly. END and REALIZE map to
        // COLORING, and this must run before the reset block further down so that a finished story
        // starts over with its later progress cleared.
        if (engine.stage == JingDiStoryEngine.Stage.AWAKEN) {
            engine.stage = JingDiStoryEngine.Stage.WELL_JUMP;
        }
        if (engine.stage == JingDiStoryEngine.Stage.TURTLE_ENTER) {
            engine.stage = JingDiStoryEngine.Stage.INVITE;
        }
        if (engine.stage == JingDiStoryEngine.Stage.DREAM_START || engine.stage == JingDiStoryEngine.Stage.DREAM_END) {
            engine.stage = JingDiStoryEngine.Stage.OCEAN_EXPLORE;
        }
        if (engine.stage == JingDiStoryEngine.Stage.END || engine.stage == JingDiStoryEngine.Stage.REALIZE) {
            engine.stage = JingDiStoryEngine.Stage.COLORING;
        }
        engine.jumpCount = prefs.getInt("jumps", 0);
        engine.holeJumped = prefs.getBoolean("hole", false);
        engine.pullProgress = prefs.getFloat("turtle", 0f);
        engine.pullEased = engine.pullProgress;
        // Relies on the Stage declaration order: any stage declared after TURTLE_TRY sets the
        // eased pull to 1 instead of the saved value.
        if (engine.stage.ordinal() > JingDiStoryEngine.Stage.TURTLE_TRY.ordinal()) {
            engine.pullEased = 1f;
        }
        engine.skyProgress = prefs.getFloat("skyLook", 0f);
        // A saved frogX of 400 loads as 350, and missing keys give 132, 528.
        engine.frog.posX = JingDiStoryEngine.clamp(prefs.getFloat("frogX", 132f), 70f, 350f);
        engine.frog.posY = JingDiStoryEngine.clamp(prefs.getFloat("frogY", 528f), 310f, 720f);
        engine.frog.dragging = engine.stage == JingDiStoryEngine.Stage.WELL_SWIM;
        // With no jumps yet, the saved position is dropped and the frog starts again at 132, 528;
        // WELL_HOLE likewise clears holeJumped so that step replays.
        if (engine.stage == JingDiStoryEngine.Stage.WELL_JUMP && engine.jumpCount == 0) {
            engine.frog.posX = 132f;
            engine.frog.posY = 528f;
        }
        if (engine.stage == JingDiStoryEngine.Stage.WELL_HOLE) {
            engine.frog.posX = 132f;
            engine.frog.posY = 528f;
            engine.frog.dragging = false;
            engine.holeJumped = false;
        }
        if (engine.stage == JingDiStoryEngine.Stage.PROUD && engine.holeJumped) {
            engine.frog.posX = 90f;
            engine.frog.posY = 433f;
            engine.frog.dragging = false;
        }
        engine.ocean.boatX = JingDiStoryEngine.clamp(prefs.getFloat("oceanX", 160f), 42f, 4064f);
        engine.ocean.boatY = JingDiStoryEngine.clamp(prefs.getFloat("oceanY", 405f), 200f, 650f);
        engine.ocean.passedFirstCheckpoint = prefs.getBoolean("fish", false);
        engine.ocean.passedSecondCheckpoint = prefs.getBoolean("weed", false);
        engine.ocean.passedThirdCheckpoint = prefs.getBoolean("wave", false);
        engine.ocean.atFinish = prefs.getBoolean("goal", false);
        // The view trails the boat by 166 and never goes below 0: boatX 160 gives 0, and boatX
        // 1000 gives 834.
        engine.ocean.scrollX = Math.max(0f, engine.ocean.boatX - 166f);
        engine.ocean.lastBoatX = engine.ocean.boatX;
        // The found flags are never saved; they copy the matching checkpoint flags.
        engine.fishFound = engine.ocean.passedFirstCheckpoint;
        engine.seaweedFound = engine.ocean.passedSecondCheckpoint;
        engine.waveFound = engine.ocean.passedThirdCheckpoint;
        engine.goalFound = engine.ocean.atFinish;
        // 处于染色阶段时，清空之后各阶段的进度。
        if (engine.stage == JingDiStoryEngine.Stage.COLORING) {
            engine.frog.reset();
            engine.jumpCount = 0;
            engine.holeJumped = false;
            engine.pullProgress = 0f;
            engine.pullEased = 0f;
            engine.skyProgress = 0f;
            engine.ocean.reset();
        }
    }

    /**
     * Reads at most nine entries, or fewer if palette is shorter; a missing art_ key keeps the
     * caller's existing value.
     */
    void loadArt(int[] palette) {
        for (int i = 0; i < Math.min(palette.length, 9); i++) {
            palette[i] = prefs.getInt("art_" + i, palette[i]);
        }
    }

    void saveState(JingDiStoryEngine engine) {
        // Stores the raw stage name; the remapping happens only on load.
        SharedPreferences.Editor editor = prefs.edit()
                .putString("stage", engine.stage.name())
                .putInt("selected", engine.frog.changeCount)
                .putInt("mask", engine.frog.dirtyMask)
                .putInt("run", engine.restartCount)
                .putFloat("frogX", engine.frog.posX)
                .putFloat("frogY", engine.frog.posY)
                .putInt("jumps", engine.jumpCount)
                .putBoolean("hole", engine.holeJumped)
                .putFloat("turtle", engine.pullProgress)
                .putFloat("skyLook", engine.skyProgress)
                .putFloat("oceanX", engine.ocean.boatX)
                .putFloat("oceanY", engine.ocean.boatY)
                .putBoolean("fish", engine.ocean.passedFirstCheckpoint)
                .putBoolean("weed", engine.ocean.passedSecondCheckpoint)
                .putBoolean("wave", engine.ocean.passedThirdCheckpoint)
                .putBoolean("goal", engine.ocean.atFinish);
        // Writes exactly nine art_ keys, so colors needs at least nine elements.
        for (int i = 0; i < 9; i++) {
            editor.putInt("art_" + i, engine.frog.colors[i]);
        }
        // apply updates the in-memory values at once, writes to disk in the background and reports
        // no failure.
        editor.apply();
    }
}
