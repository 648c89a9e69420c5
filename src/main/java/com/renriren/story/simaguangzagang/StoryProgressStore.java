/*
 * Saves one story session of the engine in a private SharedPreferences file and rebuilds it on
 * launch. restore reads the stored colors, coloring mask, selection, restart count and stage, then
 * sets only the engine fields that stage needs, clamping each stored number into a fixed range,
 * and finally picks a camera position from the stage. saveAsync and saveNow both go through write,
 * which stores every field whatever the stage. markCompleted sets the flag that restore uses to
 * start a finished story over from COLORING.
 */
package com.renriren.story.simaguangzagang;

import android.content.Context;
import android.content.SharedPreferences;

final class StoryProgressStore {
    private static final String PREFS_NAME = "story_simaguang_v1";
    /**
     * Obtained from the application context, so the store does not hold a reference to the
     * Activity or View that created it.
     */
    private final SharedPreferences prefs;

    StoryProgressStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    void restore(SiMaStoryEngine engine) {
        // Each of the seven color slots falls back to the engine's current value when no key is
        // stored, so a first launch keeps the defaults.
        for (int i = 0; i < 7; i++) engine.coloring.colors[i] = prefs.getInt("color" + i, engine.coloring.colors[i]);
        // Masking with 0x3f keeps only the low six bits of the stored value.
        engine.coloring.dirtyMask = prefs.getInt("mask", 0) & 0x3f;
        engine.coloring.reset();
        // The stored selection is clamped into 0..9; for example, a stored 12 becomes 9 and -3
        // becomes 0.
        engine.coloring.pending = Math.max(0, Math.min(9, prefs.getInt("selected", 0)));
        engine.restartCount = Math.max(0, prefs.getInt("variant", 0));
        // A missing key defaults to COLORING, and a stored name that matches no Stage constant
        // makes valueOf throw, which the catch also turns into COLORING.
        try { engine.stage = SiMaStoryEngine.Stage.valueOf(prefs.getString("stage", SiMaStoryEngine.Stage.COLORING.name())); }
        catch (Exception ignored) { engine.stage = SiMaStoryEngine.Stage.COLORING; }
        // A story saved at END after markCompleted starts over from COLORING, while its colors and
        // restart count stay restored.
        if (engine.stage == SiMaStoryEngine.Stage.END && prefs.getBoolean("completed", false)) engine.stage = SiMaStoryEngine.Stage.COLORING;
        // Default position; the branches below overwrite it for the later stages.
        engine.playerY = 240f;
        switch (engine.stage) {
            case COLORING: case INTRO: case AWAKEN: break;
            case PLAY:
                // The stored position is clamped to 240..875, so a stored 1000 restores as 875.
                engine.playerY = Math.max(240f, Math.min(875f, prefs.getFloat("heroX", 240f)));
                engine.bounceCount = Math.max(0, prefs.getInt("passes", 0));
                engine.ballY = Math.max(250f, Math.min(1650f, prefs.getFloat("ballX", engine.ballY)));
                break;
            case FALL: engine.playerY = 875f; break;
            case CALL_HELP:
                engine.playerY = 875f;
                engine.helpCalled = prefs.getBoolean("helpCalled", false);
                // A start time of 0 means help was already called and -1 means it was not;
                // progress is read back only once help was called.
                engine.helpStartTime = engine.helpCalled ? 0f : -1f;
                engine.helpProgress = engine.helpCalled ? SiMaStoryEngine.clamp01(prefs.getFloat("helperRunProgress", 0f)) : 0f;
                break;
            // These stages come after help has arrived, so the help fields are forced to their
            // finished values rather than read, and only the current stage's own progress is
            // restored.
            case THINK: case FIND_STONE: case LIFT_STONE: case AIM_STONE:
                engine.playerY = 875f;
                engine.helpCalled = true;
                engine.helpStartTime = 0f;
                engine.helpProgress = 1f;
                if (engine.stage == SiMaStoryEngine.Stage.FIND_STONE) engine.stoneFound = prefs.getBoolean("stoneFound", false);
                if (engine.stage == SiMaStoryEngine.Stage.LIFT_STONE) engine.liftProgress = SiMaStoryEngine.clamp01(prefs.getFloat("liftProgress", 0f));
                if (engine.stage == SiMaStoryEngine.Stage.AIM_STONE) {
                    engine.stoneHeld = true;
                    engine.liftProgress = 1f;
                    engine.aimStrength = SiMaStoryEngine.clamp01(prefs.getFloat("aimProgress", 0f));
                }
                break;
            case IMPACT: case CRACKING:
                // Both stages restore as IMPACT, so a session saved during cracking replays from
                // the impact.
                engine.stage = SiMaStoryEngine.Stage.IMPACT;
                engine.playerY = 875f;
                break;
            case WATER_OUT:
                engine.playerY = 875f;
                // The jar is first set to its broken state, then water and puddle come from
                // storage, clamped to 0.201..0.75 and 0.24..0.95.
                resetJar(engine);
                engine.jar.integrity = Math.max(0.201f, Math.min(0.75f, prefs.getFloat("jarWater", 0.48f)));
                engine.jar.splashLevel = Math.max(0.24f, Math.min(0.95f, prefs.getFloat("jarPuddle", 0.40f)));
                break;
            // Every stage from RESCUE on counts as rescued; the position is clamped to 875..1280
            // and defaults to 1280.
            case RESCUE: case TOWEL: case CELEBRATE: case END:
                engine.rescued = true;
                engine.playerY = Math.max(875f, Math.min(1280f, prefs.getFloat("heroX", 1280f)));
                resetJar(engine);
                if (engine.stage == SiMaStoryEngine.Stage.TOWEL) {
                    engine.towelPlaced = prefs.getBoolean("towelGiven", false);
                    engine.towelProgress = engine.towelPlaced ? SiMaStoryEngine.clamp01(prefs.getFloat("towelWipeProgress", 0f)) : 0f;
                } else if (engine.stage == SiMaStoryEngine.Stage.CELEBRATE || engine.stage == SiMaStoryEngine.Stage.END) {
                    engine.towelPlaced = true;
                    engine.towelProgress = 1f;
                }
                break;
            // Any stage not listed above is reset to COLORING.
            default: engine.stage = SiMaStoryEngine.Stage.COLORING; break;
        }
        // The camera depends only on the final stage, after any rewrite above; in PLAY it follows
        // the player, so a playerY of 500 gives a cameraY of 570.
        switch (engine.stage) {
            case COLORING: case INTRO: case AWAKEN: engine.cameraY = 240f; break;
            case PLAY: engine.cameraY = engine.playerY + 70f; break;
            case FALL: case CALL_HELP: case THINK: engine.cameraY = 1005f; break;
            case FIND_STONE: case LIFT_STONE: engine.cameraY = 970f; break;
            case AIM_STONE: case IMPACT: case CRACKING: case WATER_OUT: engine.cameraY = 1010f; break;
            case RESCUE: engine.cameraY = 990f; break;
            // TOWEL, CELEBRATE, END and any stage not listed above use this position.
            default: engine.cameraY = 1390f; break;
        }
    }

    /**
     * Fills at most seven entries of the caller's array and keeps its values where nothing is
     * stored, then forces slot 6 to a fixed color, so that slot is never taken from storage.
     */
    void loadColors(int[] colors) {
        for (int i = 0; i < Math.min(colors.length, 7); i++) {
            colors[i] = prefs.getInt("color" + i, colors[i]);
        }
        if (colors.length > 6) colors[6] = 0xFF303139;
    }

    /**
     * apply queues the disk write in the background and returns at once.
     */
    void saveAsync(SiMaStoryEngine engine) { write(engine, false); }

    /**
     * commit writes synchronously before returning.
     */
    void saveNow(SiMaStoryEngine engine) { write(engine, true); }

    void markCompleted() {
        // Uses commit, so the flag is on disk before this returns.
        prefs.edit().putBoolean("completed", true).commit();
    }

    /**
     * Writes every field whatever the stage; restore later decides which ones to read back.
     */
    private void write(SiMaStoryEngine engine, boolean immediate) {
        engine.coloring.reset();
        SharedPreferences.Editor editor = prefs.edit()
            .putString("stage", engine.stage.name())
            .putInt("mask", engine.coloring.dirtyMask)
            .putInt("selected", engine.coloring.pending)
            .putFloat("heroX", engine.playerY)
            .putFloat("ballX", engine.ballY)
            .putInt("passes", engine.bounceCount)
            .putInt("variant", engine.restartCount)
            .putBoolean("helpCalled", engine.helpCalled)
            .putFloat("helperRunProgress", engine.helpProgress)
            .putBoolean("stoneFound", engine.stoneFound)
            .putBoolean("stoneHeld", engine.stoneHeld)
            .putBoolean("towelGiven", engine.towelPlaced)
            .putFloat("towelWipeProgress", engine.towelProgress)
            .putFloat("liftProgress", engine.liftProgress)
            .putFloat("aimProgress", engine.aimStrength)
            .putFloat("jarWater", engine.jar.integrity)
            .putFloat("jarPuddle", engine.jar.splashLevel);
        // Any save outside END clears the completed flag, so only a session saved at END after
        // markCompleted restarts from COLORING.
        if (engine.stage != SiMaStoryEngine.Stage.END) editor.putBoolean("completed", false);
        for (int i = 0; i < 7; i++) editor.putInt("color" + i, engine.coloring.colors[i]);
        if (immediate) editor.commit();
        else editor.apply();
    }

    /**
     * Puts the jar in a fully broken state, with crack progress above 1, as the base state for
     * every stage after the jar breaks.
     */
    private static void resetJar(SiMaStoryEngine engine) {
        engine.jar.damage = JarRuntime.Damage.BROKEN;
        engine.jar.crackProgress = 1.1f;
        engine.jar.integrity = 0.08f;
        engine.jar.splashLevel = 0.90f;
    }
}
