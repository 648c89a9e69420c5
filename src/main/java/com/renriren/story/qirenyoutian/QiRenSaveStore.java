/*
 * Saves story engine state to a private SharedPreferences file and loads it back. restoreState
 * writes straight into the engine's fields and its coloring, ground, sky and stars objects,
 * clamping or rejecting out-of-range stored values as it goes. save and saveNow both go through
 * writeState and differ only in apply versus commit. The key strings written by writeState must
 * match the ones read in restoreState and readColors, or saved values are silently lost.
 */
package com.renriren.story.qirenyoutian;

import android.content.Context;
import android.content.SharedPreferences;

final class QiRenSaveStore {

    private final SharedPreferences prefs;

    QiRenSaveStore(Context context) {
        // Holds the application context rather than the passed one, so the store does not keep a
        // shorter-lived context alive.
        prefs = context.getApplicationContext().getSharedPreferences("story_qirenyoutian_v1", Context.MODE_PRIVATE);
    }

    void restoreState(QiRenStoryEngine engine) {
        // Each color falls back to the value already in the array, so slots with no stored key
        // keep the engine's defaults.
        for (int i = 0; i < engine.coloring.colors.length; i++)
            engine.coloring.colors[i] = prefs.getInt("color_" + i, engine.coloring.colors[i]);
        int loadedVariant = prefs.getInt("chosen", 0);
        // A stored index that is negative or not below PALETTE.length, for example -1, is reset to
        // 0.
        engine.coloring.variant = loadedVariant < 0 || loadedVariant >= QiRenStoryEngine.PALETTE.length ? 0 : loadedVariant;
        engine.coloring.mask = prefs.getInt("mask", 0);
        engine.finished = prefs.getBoolean("completed", false);
        engine.restarts = prefs.getInt("runs", 0);
        QiRenStoryEngine.Stage restored = QiRenStoryEngine.Stage.COLORING;
        String savedStage = prefs.getString("stage", QiRenStoryEngine.Stage.COLORING.name());
        try {
            // Any other unrecognized name leaves the stage at COLORING.
            restored = QiRenStoryEngine.Stage.valueOf(savedStage);
        } catch (IllegalArgumentException ignored) {
            // A stored FREE_PLAY stage is read as RELIEF.
            if ("FREE_PLAY".equals(savedStage)) restored = QiRenStoryEngine.Stage.RELIEF;
        }
        engine.stage = restored;
        // Negative stored counts are raised to 0, here and for steps below.
        engine.cloudCount = Math.max(0, prefs.getInt("skyCount", 0));
        engine.coloring.spin = prefs.getFloat("kidX", engine.coloring.spin);
        // Defaults to the kidX value restored just above. It must be read before friendX, whose
        // default is groundX minus 94.
        float restoredGroundX = prefs.getFloat("groundX", engine.coloring.spin);
        engine.ground.position = engine.ground.target = restoredGroundX;
        engine.ground.hitMask = prefs.getInt("visited", 0);
        engine.ground.hitCount = Math.max(0, prefs.getInt("steps", 0));
        engine.groundOffset = prefs.getFloat("friendX", restoredGroundX - 94f);
        if (restored == QiRenStoryEngine.Stage.GROUND_PLAY
                || restored == QiRenStoryEngine.Stage.GROUND_FOUND
                || restored == QiRenStoryEngine.Stage.RELIEF
                || restored == QiRenStoryEngine.Stage.END) {
            // In these four stages the restored kidX is overwritten by the ground position.
            engine.coloring.spin = restoredGroundX;
        }
        float savedNight = prefs.getFloat("night", 0f);
        // The transition stages ignore the saved night value and start from 0 or 1; every other
        // stage clamps the saved value to the 0 to 1 range.
        engine.skyBlend = restored == QiRenStoryEngine.Stage.NIGHT_TRANSITION ? 0f
                : (restored == QiRenStoryEngine.Stage.DAWN_TRANSITION ? 1f : QiRenStoryEngine.clamp(savedNight, 0f, 1f));
        // For a finished run or the END stage, the engine keeps its current sky energy and points,
        // even though writeState always stores them.
        if (!engine.finished && restored != QiRenStoryEngine.Stage.END) {
            engine.sky.energy = QiRenStoryEngine.clamp(prefs.getFloat("cloudReveal", 0f), 0f, 1f);
            for (int i = 0; i < engine.sky.points.length; i++) {
                engine.sky.points[i].x = prefs.getFloat("cloudX_" + i, engine.sky.points[i].x);
                engine.sky.points[i].y = prefs.getFloat("cloudY_" + i, engine.sky.points[i].y);
            }
        }
        engine.stars.reset();
        // The count is held to 0..64; a stored 70 reads only the first 64 pairs.
        int savedLinks = Math.min(64, Math.max(0, prefs.getInt("linkPairs", 0)));
        for (int i = 0; i < savedLinks; i++) {
            int from = prefs.getInt("linkA_" + i, -1);
            int to = prefs.getInt("linkB_" + i, -1);
            // Drops pairs with a missing key (-1), an index beyond the node table, or the same
            // node at both ends, such as (3,3).
            if (from >= 0 && to >= 0 && from < NodeNetwork.nodes.length && to < NodeNetwork.nodes.length && from != to) {
                engine.stars.links.add(new NodeNetwork.NodeLink(from, to));
            }
        }
        // linkCount counts only the accepted links; the "links" key that writeState stores is
        // never read back.
        engine.stars.linkCount = engine.stars.links.size();
    }

    void readColors(int[] colors) {
        for (int i = 0; i < colors.length; i++)
            colors[i] = prefs.getInt("color_" + i, colors[i]);
    }

    void save(QiRenStoryEngine engine) {
        writeState(engine, false);
    }

    /**
     * commit writes synchronously and blocks the calling thread, while save's apply returns at
     * once and writes in the background.
     */
    void saveNow(QiRenStoryEngine engine) {
        writeState(engine, true);
    }

    private void writeState(QiRenStoryEngine engine, boolean commit) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("stage", engine.stage.name());
        editor.putInt("chosen", engine.coloring.variant);
        editor.putInt("mask", engine.coloring.mask);
        editor.putBoolean("completed", engine.finished);
        editor.putInt("runs", engine.restarts);
        editor.putInt("skyCount", engine.cloudCount);
        editor.putFloat("kidX", engine.coloring.spin);
        editor.putFloat("groundX", engine.ground.position);
        editor.putFloat("friendX", engine.groundOffset);
        editor.putInt("visited", engine.ground.hitMask);
        editor.putInt("steps", engine.ground.hitCount);
        editor.putInt("links", engine.stars.linkCount);
        editor.putFloat("cloudReveal", engine.sky.energy);
        for (int i = 0; i < engine.sky.points.length; i++) {
            editor.putFloat("cloudX_" + i, engine.sky.points[i].x);
            editor.putFloat("cloudY_" + i, engine.sky.points[i].y);
        }
        editor.putFloat("night", engine.skyBlend);
        editor.putInt("linkPairs", engine.stars.links.size());
        // Restore reads only indices below linkPairs, so leftover keys from an earlier, longer
        // link list are ignored.
        for (int i = 0; i < engine.stars.links.size(); i++) {
            NodeNetwork.NodeLink link = engine.stars.links.get(i);
            editor.putInt("linkA_" + i, link.from);
            editor.putInt("linkB_" + i, link.to);
        }
        for (int i = 0; i < engine.coloring.colors.length; i++)
            editor.putInt("color_" + i, engine.coloring.colors[i]);
        if (commit) editor.commit();
        else editor.apply();
    }
}
