/*
 * Saves and reloads the story engine's progress in one private SharedPreferences file. restore
 * reads each key back into engine and cow fields and clamps or masks their ranges. It upgrades
 * older saves using the version keys, then resets the cow's short-lived animation state and
 * pending work so the scene starts idle. save writes the same keys plus both version markers in a
 * single apply. restoreColors reads only the palette.
 */
package com.renriren.story.duiniutanqin;

import android.content.Context;
import android.content.SharedPreferences;

final class DuiNiuSaveStore {
    private final SharedPreferences prefs;

    DuiNiuSaveStore(Context context) {
        prefs = context.getSharedPreferences("story_duiniutanqin_v1", Context.MODE_PRIVATE);
    }

    void restore(DuiNiuStoryEngine e) {
        // A missing key keeps the engine's current colour, and cow.colors must hold at least seven
        // entries.
        for (int i = 0; i < 7; i++) e.cow.colors[i] = prefs.getInt("color_" + i, e.cow.colors[i]);
        e.cow.dirtyMask = prefs.getInt("painted", 0);
        // The saved frame is clamped to 0..9, so a stored 12 becomes 9 and -3 becomes 0.
        e.cow.frame = Math.max(0, Math.min(9, prefs.getInt("selected", 0)));
        String saved = prefs.getString("stage", DuiNiuStoryEngine.Stage.COLORING.name());
        // valueOf throws for a name that no longer matches any Stage, and the catch falls back to
        // COLORING instead of failing the restore.
        try {
            e.stage = DuiNiuStoryEngine.Stage.valueOf(saved);
        } catch (Exception ignored) {
            e.stage = DuiNiuStoryEngine.Stage.COLORING;
        }
        // A missing storyFlowVersion reads as 1. Such a save that had reached COMPLETE is moved
        // back to DISCOVERY, and because save always writes 2, this happens at most once.
        if (prefs.getInt("storyFlowVersion", 1) < 2 && e.stage == DuiNiuStoryEngine.Stage.COMPLETE) {
            e.stage = DuiNiuStoryEngine.Stage.DISCOVERY;
        }
        // Only the low five bits are kept, so a stored 0x3f becomes 0x1f. soundMask below keeps
        // three bits the same way.
        e.grassMask = prefs.getInt("grassMask", 0) & 0x1f;
        e.qinPlayCount = Math.max(0, prefs.getInt("notes", 0));
        e.lastQinNote = prefs.getInt("lastNote", -1);
        e.soundMask = prefs.getInt("sounds", 0) & 7;
        e.coloringDone = prefs.getBoolean("seenCow", false);
        e.awakenPlayed = prefs.getBoolean("discoveryStarted", false);
        e.discoverySecond = prefs.getBoolean("discoverySecond", false);
        e.concertPluckCount = prefs.getInt("concertNotes", 0);
        e.calfEncorePlayed = prefs.getBoolean("finalCalfStarted", false);
        // Setting target and origin to the same x means the cow has nowhere to walk when the scene
        // opens.
        e.cowTarget = e.cow.originX = prefs.getFloat("cowX", 235f);
        e.qinListenTime = Math.max(0f, prefs.getFloat("qinActiveSeconds", 0f));
        e.wanderStopped = prefs.getBoolean("mainFavoriteStopped", false);
        e.wanderRight = prefs.getBoolean("roamRight", e.cow.facingRight);
        // Both camera values start equal, so the view does not glide from 0 on load.
        e.scrollBase = e.smoothedScroll = prefs.getFloat("cameraX", 0f);
        // This relies on Stage declaration order: every stage from MUSICIAN_ARRIVE on pins the
        // camera base to 385. Saves older than sceneVersion 2 also get the cow placed at 515, with
        // the smoothed camera at 385.
        if (e.stage.ordinal() >= DuiNiuStoryEngine.Stage.MUSICIAN_ARRIVE.ordinal()) {
            if (prefs.getInt("sceneVersion", 1) < 2) {
                e.cow.originX = 515f;
                e.smoothedScroll = 385f;
            }
            e.cowTarget = e.cow.originX;
            e.scrollBase = 385f;
        }
        e.restartCount = prefs.getInt("run", 0);
        e.cow.facingRight = prefs.getBoolean("facingRight", true);
        // Any positive stored count becomes mode 1, and zero or a negative count becomes 0.
        e.musicianMode = prefs.getInt("concertCalves", 0) > 0 ? 1 : 0;
        e.qinX = prefs.getFloat("concertCalfX", 0f);
        e.qinWalkTime = prefs.getFloat("concertCalfWalk", 0f);
        e.qinFromRight = prefs.getBoolean("concertCalfFromRight", false);
        e.musicianFacingRight = prefs.getBoolean("concertCalfFacingRight", !e.qinFromRight);
        e.soundSwitchCount = Math.max(0, prefs.getInt("concertTrips", 0));
        e.concertSoundMask = prefs.getInt("concertTriedMask", 0) & 7;
        if (e.stage == DuiNiuStoryEngine.Stage.CONCERT) {
            int modeIndex = prefs.getInt("concertMode", -1);
            // Ordinals 0..2 map to a Sound, while -1 (written by save for a null sound) or any
            // other value falls back to QIN.
            e.concertSound = modeIndex >= 0 && modeIndex < 3
                    ? DuiNiuStoryEngine.Sound.values()[modeIndex]
                    : DuiNiuStoryEngine.Sound.QIN;
            e.cowMoveState = 0;
            if (e.concertSound != DuiNiuStoryEngine.Sound.QIN) {
                // The cow must stand between scrollBase+85 and scrollBase+335. With base 385 that
                // is 470..720, and outside it the target becomes 565.6 with move state 2.
                float minX = e.scrollBase + 85f, maxX = e.scrollBase + 420f - 85f;
                if (e.cow.originX < minX || e.cow.originX > maxX) {
                    e.cowTarget = e.scrollBase + 180.6f;
                    e.cowMoveState = 2;
                }
            }
            // A qinX of exactly 0 counts as unset and is placed 85 left of the cow.
            if (e.musicianMode == 1 && e.qinX == 0f) e.qinX = e.cow.originX - 85f;
        }
        // These resets run after the concert placement above and before the setMode(3) below,
        // which would otherwise be overwritten.
        e.cow.mode = 0;
        e.cow.stateTimer = 0f;
        e.cow.flashTimer = 0f;
        e.clearPending();
        // A stopped wander is kept only if the cow sits inside the same 85-unit-margin window;
        // otherwise the cow is allowed to roam again.
        if (e.stage == DuiNiuStoryEngine.Stage.SOUND_EXPERIMENT && e.wanderStopped) {
            float minX = e.scrollBase + 85f, maxX = e.scrollBase + 420f - 85f;
            if (e.cow.originX < minX || e.cow.originX > maxX) e.wanderStopped = false;
        }
        if (e.stage == DuiNiuStoryEngine.Stage.SOUND_EXPERIMENT && e.calfEncorePlayed) {
            e.cow.setMode(3);
        }
    }

    /**
     * Copies up to seven saved colours into target, so a shorter array receives fewer. Entries
     * without a saved key keep their value.
     */
    void restoreColors(int[] target) {
        for (int i = 0; i < Math.min(7, target.length); i++) {
            target[i] = prefs.getInt("color_" + i, target[i]);
        }
    }

    /**
     * All keys go through one editor and one apply, which updates memory at once and writes to
     * disk in the background. The camera is stored from smoothedScroll, and both version markers
     * are stamped as 2 so restore's upgrade paths are skipped next time.
     */
    void save(DuiNiuStoryEngine e) {
        SharedPreferences.Editor ed = prefs.edit();
        for (int i = 0; i < 7; i++) ed.putInt("color_" + i, e.cow.colors[i]);
        ed.putInt("painted", e.cow.dirtyMask).putInt("selected", e.cow.frame)
                .putString("stage", e.stage.name()).putInt("grassMask", e.grassMask)
                .putInt("notes", e.qinPlayCount).putInt("lastNote", e.lastQinNote)
                .putInt("sounds", e.soundMask).putBoolean("seenCow", e.coloringDone)
                .putBoolean("discoveryStarted", e.awakenPlayed)
                .putBoolean("discoverySecond", e.discoverySecond)
                .putInt("concertNotes", e.concertPluckCount)
                .putBoolean("finalCalfStarted", e.calfEncorePlayed)
                .putInt("sceneVersion", 2)
                .putInt("storyFlowVersion", 2)
                .putBoolean("facingRight", e.cow.facingRight)
                .putInt("concertMode", e.concertSound == null ? -1 : e.concertSound.ordinal())
                .putInt("concertCalves", e.musicianMode)
                .putInt("concertTrips", e.soundSwitchCount)
                .putInt("concertTriedMask", e.concertSoundMask & 7)
                .putFloat("qinActiveSeconds", e.qinListenTime)
                .putBoolean("mainFavoriteStopped", e.wanderStopped)
                .putBoolean("roamRight", e.wanderRight)
                .putFloat("concertCalfX", e.qinX)
                .putFloat("concertCalfWalk", e.qinWalkTime)
                .putBoolean("concertCalfFromRight", e.qinFromRight)
                .putBoolean("concertCalfFacingRight", e.musicianFacingRight)
                .putFloat("cowX", e.cow.originX)
                .putFloat("cameraX", e.smoothedScroll)
                .putInt("run", e.restartCount)
                .apply();
    }
}
