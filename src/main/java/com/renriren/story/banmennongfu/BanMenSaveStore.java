/*
 * Persists progress for the banmen story in a private SharedPreferences file. load copies stored
 * values into a BanMenStoryEngine and into its coloring, grain and flight parts, and save writes
 * the same fields back. The two methods must use identical key strings, because a mismatched key
 * silently reads its default. A first run, with no keys stored, yields stage COLORING and zero
 * progress.
 */
package com.renriren.story.banmennongfu;

import android.content.Context;
import android.content.SharedPreferences;

final class BanMenSaveStore {
    private final SharedPreferences prefs;

    BanMenSaveStore(Context context) {
        // Renaming this file starts every player from an empty store, since each getter then falls
        // back to its default.
        prefs = context.getSharedPreferences("story_banmennongfu_v1", Context.MODE_PRIVATE);
    }

    void load(BanMenStoryEngine engine) {
        loadColors(engine.coloring);
        engine.restartCount = prefs.getInt("runs", 0);
        // valueOf throws IllegalArgumentException for a stored name that is no longer a Stage
        // constant, so the catch falls back to the opening stage instead of failing the load.
        try {
            engine.stage = BanMenStoryEngine.Stage.valueOf(prefs.getString("stage", "COLORING"));
        } catch (Exception e) {
            engine.stage = BanMenStoryEngine.Stage.COLORING;
        }
        engine.adviceTriggered = prefs.getBoolean("compared", false);
        engine.grainDone = prefs.getBoolean("grain", false);
        engine.attachLeftDone = prefs.getBoolean("left", false);
        engine.attachRightDone = prefs.getBoolean("right", false);
        engine.gearProgress = prefs.getFloat("gear", 0f);
        engine.adjustOffset = prefs.getFloat("gear_angle", 0f);
        engine.grain.progress = prefs.getFloat("trace", 0f);
        // When no trace flag is stored, an attached wing counts as traced, because the default is
        // the matching attach flag.
        engine.traceLeftDone = prefs.getBoolean("wing_made_left", engine.attachLeftDone);
        engine.traceRightDone = prefs.getBoolean("wing_made_right", engine.attachRightDone);
        // Wing visibility is not stored separately and is derived from the attach flags.
        engine.coloring.leftWing = engine.attachLeftDone;
        engine.coloring.rightWing = engine.attachRightDone;
        engine.flight.flyX = prefs.getFloat("fly_x", 180f);
        engine.flight.flyY = prefs.getFloat("fly_y", 365f);
        // Snapping smoothX to the restored flyX stops it easing over from its default of 180.
        engine.flight.smoothX = engine.flight.flyX;
        engine.flight.reachedMask = prefs.getInt("discover", 0);
        // finished is not stored and is derived from bit 8 of the mask, which FlightModel.update
        // sets for the final waypoint. Touch state is cleared so the bird starts idle.
        engine.flight.finished = (engine.flight.reachedMask & 8) != 0;
        engine.flight.held = false;
        engine.flight.steering = false;
    }

    /**
     * Each of the nine color slots falls back to its DEFAULT_COLORS entry when absent.
     */
    void loadColors(WingColorState coloring) {
        for (int i = 0; i < WingColorState.COLOR_COUNT; i++) {
            coloring.colors[i] = prefs.getInt("color_" + i, WingColorState.DEFAULT_COLORS[i]);
        }
        coloring.selected = prefs.getInt("selected", 0);
        coloring.paintedMask = prefs.getInt("mask", 0);
    }

    /**
     * All values go through one editor. apply commits asynchronously and reports no failure.
     */
    void save(BanMenStoryEngine engine) {
        SharedPreferences.Editor e = prefs.edit()
                .putString("stage", engine.stage.name())
                .putInt("mask", engine.coloring.paintedMask)
                .putInt("selected", engine.coloring.selected)
                .putInt("runs", engine.restartCount)
                .putBoolean("compared", engine.adviceTriggered)
                .putBoolean("grain", engine.grainDone)
                .putBoolean("left", engine.attachLeftDone)
                .putBoolean("right", engine.attachRightDone)
                .putFloat("gear", engine.gearProgress)
                .putFloat("gear_angle", engine.adjustOffset)
                .putFloat("trace", engine.grain.progress)
                .putBoolean("wing_made_left", engine.traceLeftDone)
                .putBoolean("wing_made_right", engine.traceRightDone)
                .putFloat("fly_x", engine.flight.flyX)
                .putFloat("fly_y", engine.flight.flyY)
                .putInt("discover", engine.flight.reachedMask);
        // The keys color_0 to color_8 must match the ones loadColors reads.
        for (int i = 0; i < WingColorState.COLOR_COUNT; i++) e.putInt("color_" + i, engine.coloring.colors[i]);
        e.apply();
    }
}
