/*
 * Keeps the story's progress for ZiXiangStoryEngine in a private SharedPreferences file. load
 * copies saved values into the engine's fields, save writes those fields back in one batch, and
 * markFinished and isFinished touch only the "finished" flag. The nine shield values live under
 * the keys "shield_0" to "shield_8".
 */
package com.renriren.story.zixiangmaodun;

import android.content.Context;
import android.content.SharedPreferences;

final class StoryProgressStore {
    static final String PREFS_NAME = "story_zixiang_v1";

    private final SharedPreferences prefs;

    StoryProgressStore(Context context) {
        // The store keeps only the prefs handle taken from the application context, not the
        // context it was given.
        prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    void load(ZiXiangStoryEngine engine) {
        for (int i = 0; i < 9; i++) {
            // A missing key keeps whatever value the engine already holds for that shield.
            engine.cells[i] = prefs.getInt("shield_" + i, engine.cells[i]);
        }
        // Clamps the saved index into the palette, so a saved -3 becomes 0 and an index past the
        // end becomes the last index.
        engine.selectedColor = Math.max(0, Math.min(ZiXiangStoryEngine.PALETTE.length - 1,
                prefs.getInt("chosen_color", 0)));
        engine.colorPainted = prefs.getBoolean("has_colored", false);
        engine.unusedFlag = prefs.getBoolean("finished", false);

        String stageName = prefs.getString("stage", ZiXiangStoryEngine.Stage.COLORING.name());
        // A stage named "PLAYGROUND", or a set "free" flag, sends the story back to COLORING
        // without parsing the name.
        if ("PLAYGROUND".equals(stageName)
                || prefs.getBoolean("free", false)) {
            engine.stage = ZiXiangStoryEngine.Stage.COLORING;
        } else {
            try {
                // valueOf throws on a name that is not a Stage constant, which the catch turns
                // into COLORING.
                engine.stage = ZiXiangStoryEngine.Stage.valueOf(stageName);
            } catch (Exception e) {
                engine.stage = ZiXiangStoryEngine.Stage.COLORING;
            }
            // A saved END never survives loading: with the finished flag set the story restarts at
            // COLORING, and otherwise it resumes at FAREWELL.
            if (engine.stage == ZiXiangStoryEngine.Stage.END && engine.unusedFlag) {
                engine.stage = ZiXiangStoryEngine.Stage.COLORING;
            } else if (engine.stage == ZiXiangStoryEngine.Stage.END) {
                engine.stage = ZiXiangStoryEngine.Stage.FAREWELL;
            }
        }
    }

    int[] loadShields() {
        int[] defaults = ZiXiangStoryEngine.PALETTE;
        int[] values = new int[9];
        for (int i = 0; i < 9; i++) {
            // Unlike load, a missing shield falls back to PALETTE[i], so PALETTE must hold at
            // least nine entries.
            values[i] = prefs.getInt("shield_" + i, defaults[i]);
        }
        return values;
    }

    void markFinished() {
        prefs.edit()
                .putBoolean("finished", true)
                .apply();
    }

    void save(ZiXiangStoryEngine engine) {
        // Removing "free" means the next load decides the stage from the saved stage name alone.
        SharedPreferences.Editor editor = prefs.edit()
                .putString("stage", engine.stage.name())
                .putBoolean("has_colored", engine.colorPainted)
                .putBoolean("finished", engine.unusedFlag)
                .putInt("chosen_color", engine.selectedColor)
                .remove("free")
                .putInt("thought_mask", engine.whatIfChoices);
        for (int i = 0; i < 9; i++) {
            editor.putInt("shield_" + i, engine.cells[i]);
        }
        editor.apply();
    }

    boolean isFinished() {
        return prefs.getBoolean("finished", false);
    }
}
