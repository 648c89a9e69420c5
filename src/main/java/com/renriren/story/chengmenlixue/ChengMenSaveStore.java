/*
 * Persists the story engine's progress in a private SharedPreferences file and loads it back.
 * restore writes into the engine's fields, clamping distances and repairing stage values; save
 * writes the same fields back. The lantern tracker's progress is never saved itself: restore
 * rebuilds it from the saved wait value divided by 44.
 */
package com.renriren.story.chengmenlixue;

import android.content.Context;
import android.content.SharedPreferences;

final class ChengMenSaveStore {
    /**
     * Changing this name makes all earlier saves unreachable, because a different preferences file
     * is opened.
     */
    static final String prefsName = "story_chengmenlixue_v1";
    private final SharedPreferences prefs;

    ChengMenSaveStore(Context context) {
        // Uses the application context, so the store does not keep an activity alive.
        prefs = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    void restore(ChengMenStoryEngine engine) {
        // When a key is missing, the engine's current color is used as the default, so a fresh
        // install keeps the engine's initial palette.
        for (int i = 0; i < 7; i++)
            engine.coloring.colors[i] = prefs.getInt("art_color_" + i, engine.coloring.colors[i]);
        engine.coloring.mask = prefs.getInt("art_mask", 0);
        engine.coloring.selected = prefs.getInt("art_selected", 0);
        engine.roundCount = prefs.getInt("plays", 0);
        // Each distance is clamped to its own upper limit (1025, 365, 44); a corrupt or
        // hand-edited value such as 2000 for walk_distance becomes 1025.
        engine.walkDistance = clampToRange(prefs.getFloat("walk_distance", 0f), 1025f);
        engine.roomProgress = clampToRange(prefs.getFloat("enter_distance", 0f), 365f);
        engine.lanternProgress = clampToRange(prefs.getFloat("wait", 0f), 44f);
        // The tracker uses a 0–1 scale, so the raw wait value is divided by its 44 maximum; for
        // example 22 gives 0.5.
        engine.lanterns.setProgress(engine.lanternProgress / 44f);
        // Only the low three bits are kept, which matches the three lantern indices that
        // markObserved accepts.
        engine.lanterns.observedMask = prefs.getInt("observed", 0) & 0x07;
        if ("QUIET_WAIT".equals(prefs.getString("stage", ""))) {
            // While waiting, progress cannot exceed what the observed lanterns allow.
            int count = Integer.bitCount(engine.lanterns.observedMask);
            // With mask 0b101, bitCount is 2, so the limit is 29; a saved wait of 35 drops to 29
            // and the tracker shows 29/44, about 0.66.
            float max = count == 0 ? 0f
                    : count == 1 ? 14f
                    : count == 2 ? 29f
                    : 44f;
            engine.lanternProgress = Math.min(engine.lanternProgress, max);
            engine.lanterns.setProgress(engine.lanternProgress / 44f);
        }
        engine.bookOpened = prefs.getBoolean("book", false);
        engine.learnPlayed = prefs.getBoolean("learned", false);
        engine.snowShaken = prefs.getBoolean("snow_depth_touched", false);
        try {
            // A missing key falls back to COLORING through the default; an unknown name throws and
            // is caught below, which also lands on COLORING.
            engine.stage = ChengMenStoryEngine.Stage.valueOf(
                    prefs.getString("stage", ChengMenStoryEngine.Stage.COLORING.name()));
        } catch (IllegalArgumentException ignored) {
            engine.stage = ChengMenStoryEngine.Stage.COLORING;
        }
        // AWAKEN and INTRO are never resumed as they are; the story picks up at JOURNEY.
        if (engine.stage == ChengMenStoryEngine.Stage.AWAKEN || engine.stage == ChengMenStoryEngine.Stage.INTRO)
            engine.stage = ChengMenStoryEngine.Stage.JOURNEY;
        // This depends on enum declaration order: every stage declared at or after SNOW_DEEP shows
        // the lanterns fully lit, whatever the saved wait value was.
        if (engine.stage.ordinal() >= ChengMenStoryEngine.Stage.SNOW_DEEP.ordinal())
            engine.lanterns.setProgress(1f);
    }

    void save(ChengMenStoryEngine engine) {
        // Writes the same keys that restore reads. If a key changes here but not there, saved data
        // is silently ignored and defaults are used instead.
        SharedPreferences.Editor editor = prefs.edit()
                .putString("stage", engine.stage.name())
                .putInt("plays", engine.roundCount)
                .putInt("art_mask", engine.coloring.mask)
                .putInt("art_selected", engine.coloring.selected);
        editor.putFloat("walk_distance", engine.walkDistance)
                .putFloat("enter_distance", engine.roomProgress)
                .putFloat("wait", engine.lanternProgress)
                .putInt("observed", engine.lanterns.observedMask)
                .putBoolean("book", engine.bookOpened)
                .putBoolean("learned", engine.learnPlayed)
                .putBoolean("snow_depth_touched", engine.snowShaken);
        for (int i = 0; i < 7; i++)
            editor.putInt("art_color_" + i, engine.coloring.colors[i]);
        // apply commits in the background, so a read straight after save in the same process sees
        // the new values, but a disk failure is not reported to the caller.
        editor.apply();
    }

    /**
     * NaN and infinities become 0; finite values are limited to [0, maximum]. For example, -5
     * gives 0 and 400 with maximum 365 gives 365.
     */
    private static float clampToRange(float value, float maximum) {
        return Float.isNaN(value) || Float.isInfinite(value)
                ? 0f
                : Math.max(0f, Math.min(maximum, value));
    }
}
