/*
 * Reads and writes the crow story's state in a private shared-preferences file, moving values
 * between it and the engine's fields. load fills the engine from the stored keys and clamps
 * numbers into range. It maps retired stages forward and wipes progress when the story restarts at
 * COLORING. For the IDEA, PEBBLES and READY stages it also rebuilds the pebble pile, the taken
 * ground slots and the water volume. save writes the same fields back, with one key group per
 * landed pebble plus one for the falling pebble, and marks the water model as version 2 so later
 * loads take the non-legacy path.
 */
package com.renriren.story.wuyaheshui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saves and restores the crow story's progress in shared preferences.
 */
final class CrowStoryPrefs {
    private static final String PREFS_NAME = "story_wuyaheshui_v1";
    private final SharedPreferences prefs;

    CrowStoryPrefs(Context context) {
        // Opens the file through the application context; MODE_PRIVATE limits it to this app.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    void load(CrowStoryEngine e) {
        loadArtColors(e.coloring.colors);
        // Only the low seven bits of the stored mask are kept, so a corrupt value cannot set
        // higher bits.
        e.coloring.dirtyMask = prefs.getInt("mask", 0) & 0x7f;
        // The stored stamp is clamped into the palette's index range; a saved 99, for example,
        // becomes PALETTE.length - 1.
        e.coloring.stamp = Math.max(0, Math.min(CrowStoryEngine.PALETTE.length - 1, prefs.getInt("selected", 0)));
        e.runs = Math.max(0, prefs.getInt("run", 0));
        // Both heights are clamped to fixed ranges, so an edited or older save cannot put them out
        // of bounds.
        e.birdHeight = CrowStoryEngine.clamp(prefs.getFloat("crowX", 135f), 135f, 1550f);
        e.dragHeight = CrowStoryEngine.clamp(prefs.getFloat("flightY", 345f), 245f, 480f);
        e.failCount = prefs.getInt("drinks", 0);
        e.firstSplash = prefs.getBoolean("firstNarrated", false);
        e.nearShown = prefs.getBoolean("nearNarrated", false);
        e.flyMoreShown = prefs.getBoolean("flyMoreNarrated", false);
        e.exploration.leafDropped = prefs.getBoolean("leafInBottle", false);
        e.bigStoneDropped = prefs.getBoolean("bigTried", false);
        // When leafTried was never saved, it falls back to the leafInBottle value read just above,
        // so that line must come first.
        e.leafDropped = prefs.getBoolean("leafTried", e.exploration.leafDropped);

        // An unknown stage name makes valueOf throw, and the story then starts over at COLORING.
        try { e.stage = CrowStoryEngine.Stage.valueOf(prefs.getString("stage", "COLORING")); }
        catch (Exception ignored) { e.stage = CrowStoryEngine.Stage.COLORING; }

        // Stages from older saves resume at their nearest current stage;
        // finished stories start over.
        switch (e.stage) {
            case AWAKEN:  e.stage = CrowStoryEngine.Stage.FLY;       break;
            case FOUND:   e.stage = CrowStoryEngine.Stage.TRY_DRINK; break;
            case DRINK:   e.stage = CrowStoryEngine.Stage.READY;     break;
            case SUCCESS:
            case END:     e.stage = CrowStoryEngine.Stage.COLORING;  break;
            default: break;
        }

        // A fresh story clears all progress.
        if (e.stage == CrowStoryEngine.Stage.COLORING) {
            e.birdHeight = 135f;
            e.failCount = 0;
            e.exploration.reset();
            e.pebbles.reset();
            e.stoneDropped = false;
            e.flyMoreShown = false;
            e.nearShown = false;
            e.firstSplash = false;
            e.leafDropped = false;
            e.bigStoneDropped = false;
            e.splashCount = 0;
            e.water.reset(WaterLevel.START_VOLUME);
        }
        // This compares enum ordinals, so each stage declared at or after TRY_DRINK puts the bird
        // at its upper limit of 1550; reordering Stage changes which stages this covers.
        if (e.stage.ordinal() >= CrowStoryEngine.Stage.TRY_DRINK.ordinal())
            e.birdHeight = 1550f;
        // Resuming at IDEA counts both failed drinks.
        if (e.stage == CrowStoryEngine.Stage.IDEA) e.failCount = 2;

        if (e.stage == CrowStoryEngine.Stage.IDEA || e.stage == CrowStoryEngine.Stage.PEBBLES
            || e.stage == CrowStoryEngine.Stage.READY) {
            // Saves written before waterModelVersion existed default to 1 and take the legacy
            // path; save always writes 2.
            boolean legacyWater = prefs.getInt("waterModelVersion", 1) < 2;
            int exact = prefs.getInt("stoneExactCount", -1);
            if (exact >= 0) {
                // At most RADIUS_COUNT + 1 pebbles are read, which matches the eight ground slot
                // positions, so a stored count of 10 loads 8. Legacy saves rebuild each pebble
                // from its index with pebbleAt and ignore its stored geometry.
                for (int i = 0; i < Math.min(exact, PebblePile.RADIUS_COUNT + 1); i++) {
                    String k = "stone" + i + "_";
                    float r = CrowStoryEngine.clamp(prefs.getFloat(k + "r", 14f), 9f, 23f);
                    int color = prefs.getInt(k + "c", 0xffaba6bc);
                    e.pebbles.pebbles.add(legacyWater
                        ? PebblePile.pebbleAt(i, color)
                        : new PebblePile.Pebble(r,
                            prefs.getFloat(k + "v", PebblePile.areaOf(r)),
                            prefs.getFloat(k + "x", 0f),
                            prefs.getFloat(k + "y", WaterLevel.BOTTOM_Y - r - 4f),
                            color));
                }
            } else {
                // Older saves only stored a pebble count; replay the drops.
                int count = Math.max(0, Math.min(12, prefs.getInt("drops", 0)));
                // The count is capped at 12 first. Each replayed drop uses the same radius choice
                // as pebbleAt, and advanceFall(1f) lands it at once because 1 / 0.94 exceeds 1, so
                // each pebble is in the list before the next drop starts.
                for (int i = 0; i < count; i++) {
                    float r = (i == 0) ? PebblePile.FIRST_PEBBLE_RADIUS
                        : PebblePile.PEBBLE_RADII[
                            Math.min(i - 1, PebblePile.RADIUS_COUNT - 1)];
                    e.pebbles.drop(r, 1830f, 410f);
                    e.pebbles.advanceFall(1f);
                }
            }
            // Restore a pebble caught in the middle of its fall.
            if (prefs.getBoolean("stoneFalling", false)) {
                float r = CrowStoryEngine.clamp(prefs.getFloat("fall_r", 21.5f), 9f, 23f);
                // The saved fall time is capped at 0.93, so the restored progress of at most 0.93
                // / 0.94 stays under 1 and the pebble is still falling after load.
                float saved = CrowStoryEngine.clamp(prefs.getFloat("fall_t", 0f), 0f, 0.93f);
                int color = prefs.getInt("fall_c", 0xffadb3c8);
                // The falling pebble lands next, so its index is the current list size.
                int landingIndex = e.pebbles.pebbles.size();
                e.pebbles.falling = legacyWater
                    ? PebblePile.pebbleAt(landingIndex, color)
                    : new PebblePile.Pebble(r, prefs.getFloat("fall_v", PebblePile.areaOf(r)),
                        prefs.getFloat("fall_x", 0f), prefs.getFloat("fall_y", WaterLevel.BOTTOM_Y - r - 4f), color);
                e.pebbles.fallProgress = saved;
                e.pebbles.falling.progress = saved / 0.94f;
                e.pebbles.fallFromX = prefs.getFloat("fall_from_x", 1760f);
                e.pebbles.fallFromY = prefs.getFloat("fall_from_y", 355f);
            }
            // A missing groundTakenMask reads as -1. In that case slots are marked from the count
            // of finished pebbles, landed plus falling minus one, capped at RADIUS_COUNT; for
            // example, 3 landed and one falling marks slots 0, 1 and 2.
            int takenMask = prefs.getInt("groundTakenMask", -1);
            if (takenMask >= 0) e.pebbles.setTakenMask(takenMask);
            else {
                int finished = Math.max(0, e.pebbles.pebbles.size() + (e.pebbles.isFalling() ? 1 : 0) - 1);
                for (int i = 0; i < Math.min(finished, PebblePile.RADIUS_COUNT); i++) {
                    e.pebbles.occupySlot(i);
                }
            }
            // splashCount counts landed pebbles only; a pebble still in the air sets stoneDropped
            // but is not counted.
            e.splashCount = e.pebbles.pebbles.size();
            e.stoneDropped = e.splashCount > 0 || e.pebbles.isFalling();
            // Stored water is never restored below START_VOLUME.
            float saved = Math.max(WaterLevel.START_VOLUME,
                prefs.getFloat("water", WaterLevel.START_VOLUME));
            if (legacyWater) {
                // Older water model: rebuild the volume from the pebbles' areas.
                float rebuilt = WaterLevel.START_VOLUME;
                for (PebblePile.Pebble p : e.pebbles.pebbles) rebuilt += p.area;
                // Under the legacy model the volume is START_VOLUME plus each pebble's area, so
                // one pebble of radius 21.5 gives about 13350 + 1452 = 14802. At READY it is
                // raised to at least 25400, above FULL_VOLUME.
                saved = e.stage == CrowStoryEngine.Stage.READY
                    ? Math.max(rebuilt, 25400f)
                    : rebuilt;
            }
            e.water.reset(saved);
            // These checks run in order, so an IDEA save with pebbles moves to PEBBLES and then
            // straight on to READY if the water is already full.
            if (e.stage == CrowStoryEngine.Stage.IDEA && e.splashCount > 0) {
                e.stage = CrowStoryEngine.Stage.PEBBLES;
            }
            if (e.stage == CrowStoryEngine.Stage.PEBBLES && e.water.isFull()) {
                e.stage = CrowStoryEngine.Stage.READY;
            }
        }
        // FLY shows the bird at its saved height, COLORING at the 135 start, and every other stage
        // at 1650.
        e.displayHeight = e.stage == CrowStoryEngine.Stage.FLY ? e.birdHeight
            : (e.stage == CrowStoryEngine.Stage.COLORING ? 135f : 1650f);
    }

    /**
     * Only the first seven entries are read; a missing key leaves the array value unchanged.
     */
    void loadArtColors(int[] colors) {
        for (int i = 0; i < Math.min(colors.length, 7); i++)
            colors[i] = prefs.getInt("artColor" + i, colors[i]);
    }

    /**
     * Writes the keys load reads, including stoneExactCount, so the next load rebuilds the pebbles
     * exactly instead of replaying drops.
     */
    void save(CrowStoryEngine e) {
        SharedPreferences.Editor ed = prefs.edit()
            .putString("stage", e.stage.name())
            .putFloat("crowX", e.birdHeight).putFloat("flightY", e.dragHeight)
            .putInt("mask", e.coloring.dirtyMask).putInt("selected", e.coloring.stamp)
            .putInt("run", e.runs).putInt("drinks", e.failCount).putInt("drops", e.splashCount)
            .putFloat("water", e.water.volume).putInt("waterModelVersion", 2)
            .putBoolean("flyMoreNarrated", e.flyMoreShown)
            .putBoolean("leafInBottle", e.exploration.leafDropped)
            .putBoolean("bigTried", e.bigStoneDropped)
            .putBoolean("leafTried", e.leafDropped)
            .putInt("stoneExactCount", e.pebbles.pebbles.size())
            .putInt("groundTakenMask", e.pebbles.getTakenMask())
            .putBoolean("ideaStoneSent", e.stoneDropped)
            .putBoolean("stoneFalling", e.pebbles.falling != null)
            .putBoolean("firstNarrated", e.firstSplash)
            .putBoolean("nearNarrated", e.nearShown);
        // Each landed pebble gets its own stone{i}_ key group, indexed the same way as the loop in
        // load.
        for (int i = 0; i < e.pebbles.pebbles.size(); i++) {
            PebblePile.Pebble p = e.pebbles.pebbles.get(i);
            String k = "stone" + i + "_";
            ed.putFloat(k + "r", p.radius).putFloat(k + "v", p.area)
                .putFloat(k + "x", p.x).putFloat(k + "y", p.y).putInt(k + "c", p.color);
        }
        // Fall keys are written only while a pebble is in the air; otherwise stoneFalling is false
        // and load ignores any older fall_ values.
        if (e.pebbles.falling != null) {
            PebblePile.Pebble p = e.pebbles.falling;
            ed.putFloat("fall_r", p.radius).putFloat("fall_v", p.area)
                .putFloat("fall_x", p.x).putFloat("fall_y", p.y).putInt("fall_c", p.color)
                .putFloat("fall_t", e.pebbles.fallProgress)
                .putFloat("fall_from_x", e.pebbles.fallFromX)
                .putFloat("fall_from_y", e.pebbles.fallFromY);
        }
        // Assumes the colors array holds at least seven entries.
        for (int i = 0; i < 7; i++)
            ed.putInt("artColor" + i, e.coloring.colors[i]);
        // apply updates the in-memory values at once and writes to disk in the background.
        ed.apply();
    }
}
