/*
 * Saves the story's voyage progress to a private SharedPreferences file and restores it into a
 * CaoChuanStoryEngine. save writes each field under a fixed key, along with schema number 2. load
 * reads the fields back and clamps each one to the range the story uses. It raises arrow counts to
 * match the bursts already played, and rescales distances when the stored schema is below 2.
 * Horizon and heading are not stored: load recomputes them from the restored stage. The engine's
 * progress, boat and paddle objects must therefore exist before load is called.
 */
package com.renriren.story.caochuanjiejian;

import android.content.Context;
import android.content.SharedPreferences;

public final class StoryProgressStore {
    public static final String PREFS_NAME = "story_caochuanjiejian_v1";
    private final SharedPreferences prefs;

    public StoryProgressStore(Context context) {
        // The application context is used so that the store does not keep an Activity alive.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Starts from a copy of the defaults, so a missing color_N key falls back to that slot's
     * default and DEFAULT_COLORS itself is never changed.
     */
    public int[] loadColors() {
        int[] values = VoyageState.DEFAULT_COLORS.clone();
        for (int index = 0; index < values.length; index++) {
            values[index] = prefs.getInt("color_" + index, values[index]);
        }
        return values;
    }

    public void load(CaoChuanStoryEngine engine) {
        VoyageState progress = engine.progress;
        // Copies into the existing array because colors is final.
        System.arraycopy(loadColors(), 0, progress.colors, 0, progress.colors.length);
        progress.colorMask = prefs.getInt("mask", 0);
        progress.selectedSlot = prefs.getInt("selected", 0);
        engine.completedRuns = prefs.getInt("play_count", 0);
        // Distances are limited to 0..1880 and angles to 0..180; clamp also turns a NaN or
        // infinite stored value into 0.
        progress.sailDistance = clamp(prefs.getFloat("sail", 0f), 1880f);
        progress.returnDistance = clamp(prefs.getFloat("return", 0f), 1880f);
        progress.heading = clamp(prefs.getFloat("heading", 0f), 180f);
        progress.turnAngle = clamp(prefs.getFloat("turn", 0f), 180f);
        progress.leftStraw = prefs.getBoolean("left_straw", false);
        progress.rightStraw = prefs.getBoolean("right_straw", false);
        // These caps match the range the story reaches: 2 connections, 3 bursts per side, 36 near
        // arrows and 42 far arrows, the same caps addArrow keeps.
        progress.connections = Math.max(0, Math.min(2,
                prefs.getInt("connections", 0)));
        progress.nearBursts = Math.max(0, Math.min(3,
                prefs.getInt("near_bursts", 0)));
        progress.farBursts = Math.max(0, Math.min(3,
                prefs.getInt("far_bursts", 0)));
        progress.nearArrows = Math.max(0, Math.min(36,
                prefs.getInt("near_arrows", 0)));
        progress.farArrows = Math.max(0, Math.min(42,
                prefs.getInt("far_arrows", 0)));
        // Each burst already played guarantees a minimum number of arrows on that side.
        progress.nearArrows = Math.max(progress.nearArrows,
                progress.nearBursts == 0 ? 0 : progress.nearBursts == 1 ? 7
                        : progress.nearBursts == 2 ? 19 : 36);
        // The far side uses 12, 30 and 42, so a save with far_bursts 2 and far_arrows 5 loads as
        // 30 arrows.
        progress.farArrows = Math.max(progress.farArrows,
                progress.farBursts == 0 ? 0 : progress.farBursts == 1 ? 12
                        : progress.farBursts == 2 ? 30 : 42);
        progress.collected = Math.max(0, Math.min(3,
                prefs.getInt("collected", 0)));
        engine.paperPlaced = prefs.getBoolean("challenge", false);
        engine.fanWaved = prefs.getBoolean("fan", false);
        engine.paddleDone = prefs.getBoolean("ready", false);
        // paperTime is not stored: a placed paper restores as fully shown (1), otherwise as 0.
        engine.paperTime = engine.paperPlaced ? 1f : 0f;
        engine.boat.setLevels(clamp(prefs.getFloat("fog", 0f), 1f),
                clamp(prefs.getFloat("night", 0f), 1f));
        // The paddle blend is derived the same way and is full only once both connections are
        // made.
        engine.paddle.blend = progress.connections >= 2 ? 1f : 0f;
        // A missing key gives COLORING, and an unknown name makes valueOf throw, which also falls
        // back to COLORING instead of failing the load.
        try {
            engine.stage = CaoChuanStoryEngine.Stage.valueOf(prefs.getString("stage", "COLORING"));
        } catch (Exception ignored) {
            engine.stage = CaoChuanStoryEngine.Stage.COLORING;
        }
        // Saves from schema 1 measured a shorter river; rescale distances and weather.
        if (prefs.getInt("journey_schema", 1) < 2) {
            // Multiplying by 1880/830 stretches old distances onto the new scale; for example 415
            // becomes 940, then the result is clamped to 1880.
            progress.sailDistance = clamp(
                    progress.sailDistance * 1880f
                            / 830f,
                    1880f);
            progress.returnDistance = clamp(
                    progress.returnDistance * 1880f
                            / 830f,
                    1880f);
            // Stages at or past DRUM_FIRST get the full sail distance, and stages at or past
            // COLLECT_ARROWS get the full return distance.
            if (engine.stage.ordinal() >= CaoChuanStoryEngine.Stage.DRUM_FIRST.ordinal()) {
                progress.sailDistance = 1880f;
            }
            if (engine.stage.ordinal() >= CaoChuanStoryEngine.Stage.COLLECT_ARROWS.ordinal()) {
                progress.returnDistance = 1880f;
            }
            // night is written straight to the boat after setLevels, so it overrides the stored
            // night for these stages.
            if (engine.stage.ordinal() >= CaoChuanStoryEngine.Stage.DRUM_FIRST.ordinal()
                    && engine.stage.ordinal() < CaoChuanStoryEngine.Stage.RETURN.ordinal()) {
                engine.boat.night = 0.93f;
            }
            if (engine.stage == CaoChuanStoryEngine.Stage.RETURN) {
                // A return distance of 940 gives 0.93 * 0.5 = 0.465.
                engine.boat.night = 0.93f
                        * (1f - progress.returnDistance / 1880f);
            }
        }
        // Outbound, the horizon sits 350 ahead of the sail. From RETURN on it is 2230 -
        // returnDistance, so 0 gives 2230 and 1880 gives 350, the value reset uses.
        if (engine.stage.ordinal() >= CaoChuanStoryEngine.Stage.FOG_JOURNEY.ordinal()) {
            progress.horizon = progress.sailDistance + 350f;
            if (engine.stage.ordinal() >= CaoChuanStoryEngine.Stage.RETURN.ordinal()) {
                progress.horizon = 2230f - progress.returnDistance;
            }
        }
        if (engine.stage.ordinal() > CaoChuanStoryEngine.Stage.TURN_BOAT.ordinal()) {
            progress.heading = 180f;
        }
    }

    public void save(CaoChuanStoryEngine engine) {
        VoyageState p = engine.progress;
        // Writing schema 2 makes the next load skip the rescale. rudder, drift, pending, horizon,
        // paperTime and the paddle blend are not written.
        SharedPreferences.Editor editor = prefs.edit()
                .putInt("journey_schema", 2)
                .putString("stage", engine.stage.name())
                .putInt("play_count", engine.completedRuns)
                .putInt("mask", p.colorMask)
                .putInt("selected", p.selectedSlot)
                .putFloat("sail", p.sailDistance)
                .putFloat("return", p.returnDistance)
                .putFloat("heading", p.heading)
                .putFloat("turn", p.turnAngle)
                .putBoolean("left_straw", p.leftStraw)
                .putBoolean("right_straw", p.rightStraw)
                .putInt("connections", p.connections)
                .putInt("near_arrows", p.nearArrows)
                .putInt("far_arrows", p.farArrows)
                .putInt("near_bursts", p.nearBursts)
                .putInt("far_bursts", p.farBursts)
                .putInt("collected", p.collected)
                .putBoolean("challenge", engine.paperPlaced)
                .putBoolean("fan", engine.fanWaved)
                .putBoolean("ready", engine.paddleDone)
                .putFloat("fog", engine.boat.fog)
                .putFloat("night", engine.boat.night);
        for (int index = 0; index < p.colors.length; index++) {
            editor.putInt("color_" + index, p.colors[index]);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    private static float clamp(float value, float maximum) {
        // This check is needed because Math.max and Math.min pass NaN through; infinities also map
        // to 0 rather than to a bound.
        if (Float.isNaN(value) || Float.isInfinite(value)) return 0f;
        return Math.max(0f, Math.min(maximum, value));
    }
}
