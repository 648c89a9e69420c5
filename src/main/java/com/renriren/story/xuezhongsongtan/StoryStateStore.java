/*
 * Saves and restores an engine's paint colours and story progress through a private
 * SharedPreferences file. save writes every field, and restore reads them back into the engine in
 * place. restore also repairs the loaded state: a finished END or AWAKEN run restarts from
 * COLORING, and the warm and fire masks are made to match the stored stage.
 */
package com.renriren.story.xuezhongsongtan;

import android.content.Context;
import android.content.SharedPreferences;

import com.renriren.story.xuezhongsongtan.XueZhongStoryEngine.Stage;

final class StoryStateStore {
    private final SharedPreferences prefs;

    StoryStateStore(Context c) { prefs = c.getApplicationContext().getSharedPreferences("story_xuezhong_v1", Context.MODE_PRIVATE); }

    void restore(XueZhongStoryEngine g) {
        loadPaint(g.paintColors);
        // An unknown or corrupt stage name makes valueOf throw, so any bad value falls back to
        // COLORING.
        try { g.stage = Stage.valueOf(prefs.getString("stage", Stage.COLORING.name())); } catch (Exception ignored) { g.stage = Stage.COLORING; }
        g.fireMask = prefs.getInt("loaded", 0); g.warmMask = prefs.getInt("delivered", 0); g.currentY = prefs.getFloat("donkeyX", 580f);
        g.snowReady = prefs.getInt("snowCleared", 0) == 1;
        g.progress = prefs.getFloat("reveal", 0f); g.riceProgress = prefs.getFloat("rice", 0f);
        // 已完成的阶段从上色重新开始
        if (g.stage == Stage.END || g.stage == Stage.AWAKEN) {
            g.stage = Stage.COLORING; g.fireMask = 0; g.warmMask = 0; g.currentY = 580f;
            g.snowReady = false; g.progress = 0f; g.riceProgress = 0f;
        }
        // Each warm stage forces its own bit: COAT_WARM sets 1, RICE_WARM sets 2 and COAL_WARM
        // sets 4.
        if (g.stage == Stage.COAT_WARM) g.warmMask |= 1; if (g.stage == Stage.RICE_WARM) g.warmMask |= 2;
        // Any stage after LOAD implies that all three fire bits are set, so the mask becomes 7
        // (binary 111).
        if (g.stage == Stage.COAL_WARM) g.warmMask |= 4; if (g.stage.ordinal() > Stage.LOAD.ordinal()) g.fireMask = 7;
    }
    /**
     * A slot with no stored key keeps the value the array already holds.
     */
    void loadPaint(int[] p) { for (int i=0;i<p.length;i++) p[i] = prefs.getInt("paint_"+i, p[i]); }
    void save(XueZhongStoryEngine g) {
        SharedPreferences.Editor e = prefs.edit(); for (int i=0;i<g.paintColors.length;i++) e.putInt("paint_"+i,g.paintColors[i]);
        e.putString("stage", g.stage.name()).putInt("loaded", g.fireMask).putInt("delivered", g.warmMask).putFloat("donkeyX", g.currentY)
            .putFloat("reveal", g.progress).putFloat("rice", g.riceProgress).putInt("snowCleared", g.snowReady ? 1 : 0);
        // apply updates the in-memory values at once and writes them to disk in the background.
        e.apply();
    }
}
