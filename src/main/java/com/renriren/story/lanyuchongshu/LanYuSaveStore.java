/*
 * Persists the story engine's progress in a private SharedPreferences file and restores it by
 * writing the engine's fields directly. saveState writes every value under a fixed key, and
 * loadState reads the same keys back, clamping or masking each into its allowed range and
 * rebuilding lastStep, lanternTime and scrollOffset, which are never saved. loadArtwork reads only
 * the seven artwork colors into an array the caller supplies.
 */
package com.renriren.story.lanyuchongshu;

import android.content.Context;
import android.content.SharedPreferences;

final class LanYuSaveStore {
    private final SharedPreferences preferences;

    LanYuSaveStore(Context context) {
        preferences = context.getApplicationContext()
            .getSharedPreferences("story_lanyuchongshu_v1", Context.MODE_PRIVATE);
    }

    void loadState(LanYuStoryEngine engine) {
        for (int i = 0; i < 7; i++) {
            // A missing key keeps the engine's current color as the default.
            engine.paintBoard.colors[i] = preferences.getInt("artworkPart" + i, engine.paintBoard.colors[i]);
        }
        // Masks keep only the expected bits: 0x7F keeps seven, 0x7 keeps three for solos, and 0x3
        // keeps two for compare.
        engine.paintBoard.changedMask = preferences.getInt("mask", 0) & 0x7F;
        engine.paintBoard.lastIndex = Math.max(0, Math.min(9, preferences.getInt("selected", 0)));
        engine.walkProgress = LanYuStoryEngine.clamp01(preferences.getFloat("walk", 0f));
        // lastStep is derived from walk rather than saved: truncating walk*11 turns 0.5 into 5 and
        // 1.0 into 11.
        engine.lastStep = (int) (engine.walkProgress * 11f);
        engine.noteCount = Math.max(0, preferences.getInt("notes", 0));
        engine.ensembleCount = Math.max(0, Math.min(4, preferences.getInt("layers", 0)));
        engine.pretendCount = Math.max(0, preferences.getInt("nanguoConduct", 0));
        engine.secretUnlocked = preferences.getBoolean("nanguoMet", false);
        engine.soloStarted = preferences.getBoolean("nanguoLeft", false);
        engine.lanternLit = preferences.getBoolean("lantern", false);
        engine.soloRuleShown = preferences.getBoolean("decree", false);
        engine.soloMask = preferences.getInt("solos", 0) & 0x7;
        engine.clapped = preferences.getBoolean("childSolo", false);
        engine.compareMask = preferences.getInt("compare", 0) & 0x3;
        if (engine.lanternLit) {
            engine.lanternTime = -3.0f;
        }
        // valueOf throws for an unknown stage name, which falls back to COLORING. The stage must
        // be set before the two steps that follow, since both depend on it.
        try {
            engine.stage = LanYuStoryEngine.Stage.valueOf(
                preferences.getString("stage", LanYuStoryEngine.Stage.COLORING.name()));
        } catch (Exception e) {
            engine.stage = LanYuStoryEngine.Stage.COLORING;
        }
        if (engine.stage.ordinal() >= LanYuStoryEngine.Stage.SOLO_STAGE.ordinal()) {
            engine.soloStarted = true;
        }
        // Scroll position follows the restored stage.
        engine.scrollOffset = engine.stage == LanYuStoryEngine.Stage.NANGUO_LEAVE
            ? 840.0f
            : engine.stage.ordinal() >= LanYuStoryEngine.Stage.YU_EXPLORE.ordinal()
                ? 420.0f
                : 0f;
    }

    void loadArtwork(int[] artwork) {
        // Reads at most seven entries, so a shorter array receives only its first length parts.
        for (int i = 0; i < Math.min(7, artwork.length); i++) {
            artwork[i] = preferences.getInt("artworkPart" + i, artwork[i]);
        }
    }

    /**
     * Key names must match those read in loadState. Values are written unclamped and bounded on
     * load. apply() updates memory at once and writes to disk in the background.
     */
    void saveState(LanYuStoryEngine engine) {
        SharedPreferences.Editor editor = preferences.edit()
            .putString("stage", engine.stage.name())
            .putInt("mask", engine.paintBoard.changedMask)
            .putInt("selected", engine.paintBoard.lastIndex)
            .putFloat("walk", engine.walkProgress)
            .putInt("notes", engine.noteCount)
            .putInt("layers", engine.ensembleCount)
            .putInt("nanguoConduct", engine.pretendCount)
            .putBoolean("nanguoMet", engine.secretUnlocked)
            .putBoolean("nanguoLeft", engine.soloStarted)
            .putBoolean("lantern", engine.lanternLit)
            .putBoolean("decree", engine.soloRuleShown)
            .putInt("solos", engine.soloMask)
            .putBoolean("childSolo", engine.clapped)
            .putInt("compare", engine.compareMask);
        for (int i = 0; i < 7; i++) {
            editor.putInt("artworkPart" + i, engine.paintBoard.colors[i]);
        }
        editor.apply();
    }
}
