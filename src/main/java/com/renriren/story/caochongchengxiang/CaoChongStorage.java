/*
 * Saves and restores a CaoChongStoryEngine's progress in private SharedPreferences. load reads the
 * colors, mask, selection, flags, stones and stage, then rewrites the stage so a resume always
 * lands on an interactive step. It also forces marked, scale.ready and the stones to agree with
 * that stage before setting the scale position. save writes the same keys, and loadParts reads
 * only the colors into a caller's array.
 */
package com.renriren.story.caochongchengxiang;

import android.content.Context;
import android.content.SharedPreferences;

final class CaoChongStorage {
    private static final String PREFS_NAME = "story_caochong_v1";

    private final SharedPreferences prefs;

    CaoChongStorage(Context context) {
        // The application context is used so these preferences never keep a shorter-lived context
        // alive.
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    void load(CaoChongStoryEngine engine) {
        for (int i = 0; i < 7; i++) {
            // Each color key defaults to the engine's current value, so a missing key leaves that
            // part's color unchanged.
            engine.colorState.colors[i] = prefs.getInt("part" + i, engine.colorState.colors[i]);
        }
        // Masking with 127 keeps only the low seven bits, one bit per part.
        engine.colorState.mask = prefs.getInt("mask", 0) & 127;
        // Clamped to 0..9, so a stored 12 becomes 9 and a stored -3 becomes 0.
        engine.colorState.selected = Math.max(0, Math.min(9, prefs.getInt("selected", 0)));
        engine.marked = prefs.getBoolean("marked", false);
        engine.scale.ready = engine.marked;
        engine.stones.restore(prefs.getString("stones", ""));
        engine.weighed = prefs.getBoolean("weighed", false);
        engine.scaleTarget = prefs.getFloat("scale", 0.8f);
        try {
            // valueOf throws on a name that is not a Stage constant, which falls back to COLORING
            // below.
            engine.stage = CaoChongStoryEngine.Stage.valueOf(prefs.getString("stage", "COLORING"));
        } catch (Exception ignore) {
            engine.stage = CaoChongStoryEngine.Stage.COLORING;
        }
        // Narration stages resume at the nearest interactive stage.
        switch (engine.stage) {
            case AWAKEN: case INTRO: case OFFICIALS: case IDEA:
                engine.stage = CaoChongStoryEngine.Stage.BOARD;
                break;
            case SINK:
                engine.stage = CaoChongStoryEngine.Stage.MARK;
                break;
            case MATCH:
                engine.stage = CaoChongStoryEngine.Stage.WEIGH;
                break;
            case REVEAL: case CELEBRATE: case END:
                engine.stage = CaoChongStoryEngine.Stage.COLORING;
                break;
            default:
                break;
        }
        // A resumed MARK starts unmarked so the player makes the mark again.
        if (engine.stage == CaoChongStoryEngine.Stage.MARK) {
            engine.marked = false;
            engine.scale.ready = false;
        }
        // LEAVE needs a mark, so without one it drops back to MARK.
        if (engine.stage == CaoChongStoryEngine.Stage.LEAVE && !engine.marked) {
            engine.stage = CaoChongStoryEngine.Stage.MARK;
        }
        // STONES and WEIGH come after marking, so both flags are set true. WEIGH also needs a
        // stone total of exactly 11: with a total of 9 it resumes at STONES.
        if (engine.stage == CaoChongStoryEngine.Stage.STONES || engine.stage == CaoChongStoryEngine.Stage.WEIGH) {
            engine.scale.ready = true;
            engine.marked = true;
            if (engine.stage == CaoChongStoryEngine.Stage.WEIGH && engine.stones.getTotal() != 11) {
                engine.stage = CaoChongStoryEngine.Stage.STONES;
            }
        }
        // COLORING, including resumes from the ending stages, clears the stones and both flags but
        // keeps the colors and the mask.
        if (engine.stage == CaoChongStoryEngine.Stage.COLORING) {
            engine.stones.clear();
            engine.marked = false;
            engine.scale.ready = false;
        }
        // MARK and LEAVE put the scale at 11. Stages declared at or after STONES use the stone
        // total, which depends on Stage declaration order, and earlier stages keep the current
        // position.
        engine.scale.position = engine.stage == CaoChongStoryEngine.Stage.MARK
                || engine.stage == CaoChongStoryEngine.Stage.LEAVE
                ? 11f
                : engine.stage.ordinal() >= CaoChongStoryEngine.Stage.STONES.ordinal() ? engine.stones.getTotal() : engine.scale.position;
    }

    void loadParts(int[] parts) {
        // Reads at most seven entries, so a shorter array is filled only as far as its length.
        for (int i = 0; i < Math.min(parts.length, 7); i++) {
            parts[i] = prefs.getInt("part" + i, parts[i]);
        }
    }

    void save(CaoChongStoryEngine engine) {
        SharedPreferences.Editor editor = prefs.edit()
                .putString("stage", engine.stage.name())
                .putInt("mask", engine.colorState.mask)
                .putInt("selected", engine.colorState.selected)
                .putBoolean("marked", engine.marked)
                .putString("stones", engine.stones.serialize())
                .putBoolean("weighed", engine.weighed)
                .putFloat("scale", engine.scaleTarget);
        for (int i = 0; i < 7; i++) {
            editor.putInt("part" + i, engine.colorState.colors[i]);
        }
        // apply commits in memory at once and writes to disk in the background, so a failed write
        // is not reported here.
        editor.apply();
    }
}
