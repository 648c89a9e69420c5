/*
 * Saves and restores the horse story's progress in a private SharedPreferences file. load reads
 * the artwork colours, mask and selection, the wheat flags, the horse position and the stage into
 * the engine. It then remaps positions saved under an older layout and moves transient stages to a
 * stage that can be restarted. Finally it snaps the position to that stage's fixed spot and copies
 * it to cameraX. save writes every value under both the current and legacy key names, along with
 * the layout version that load checks before remapping.
 */
package com.renriren.story.xiaomaguohe;

import android.content.Context;
import android.content.SharedPreferences;

final class StoryStateStore {
    private static final String PREFS_NAME = "story_xiaoma_v1";
    private static final int LAYOUT_VERSION = 2;
    private final SharedPreferences prefs;
    StoryStateStore(Context context) { prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE); }
    void load(XiaoMaStoryEngine e) {
        // Each colour prefers the "artworkPart" key, falls back to the legacy "part" key, and
        // otherwise keeps the engine's current colour.
        for (int i=0;i<7;i++) e.paintState.colors[i]=prefs.getInt("artworkPart"+i, prefs.getInt("part"+i, e.paintState.colors[i]));
        // Masking with 127 keeps only the low seven bits, one for each of the seven parts.
        e.paintState.paintedMask=prefs.getInt("artworkMask", prefs.getInt("mask",0)) & 127;
        // Clamped to 0..9, so a bad stored value cannot select past the last palette entry.
        e.paintState.selectedIndex=Math.max(0,Math.min(9,prefs.getInt("artworkSelected", prefs.getInt("selected",0))));
        e.carryingWheat=prefs.getBoolean("wheat", false);
        e.wheatDelivered=prefs.getBoolean("delivered", false);
        e.position=Math.max(255f,Math.min(1695f,prefs.getFloat("horseX", 255f)));
        // valueOf throws for a name that matches no constant, and in that case the story restarts
        // at COLORING.
        try { e.stage=XiaoMaStoryEngine.Stage.valueOf(prefs.getString("stage", XiaoMaStoryEngine.Stage.COLORING.name())); }
        catch (Exception ignored) { e.stage=XiaoMaStoryEngine.Stage.COLORING; }
        // Positions saved with the older layout are mapped onto the current scene coordinates.
        if (prefs.getInt("layoutVersion", 1) < LAYOUT_VERSION) {
            // Old JOURNEY positions map from 347..738 onto 255..1010, so 347 gives 255 and 738
            // gives 1010. Old CROSS_HALF positions map from 788..988 onto 1128..1405.
            if (e.stage==XiaoMaStoryEngine.Stage.JOURNEY) e.position=255f+XiaoMaStoryEngine.clamp01((e.position-347f)/391f)*755f;
            else if (e.stage==XiaoMaStoryEngine.Stage.CROSS_HALF) e.position=1128f+XiaoMaStoryEngine.clamp01((e.position-788f)/200f)*277f;
        }
        // Transient stages resume at the nearest stage that can be restarted.
        switch (e.stage) {
            case AWAKEN: case HOME: e.stage=XiaoMaStoryEngine.Stage.LOAD_WHEAT; break;
            case RIVER_ARRIVE: case ASK_OX: case SQUIRREL_WARN: case HESITATE: e.stage=XiaoMaStoryEngine.Stage.RETURN_HOME; break;
            case TEST_DONE: e.stage=XiaoMaStoryEngine.Stage.CROSS_HALF; break;
            case CROSS_SUCCESS: e.stage=XiaoMaStoryEngine.Stage.REVEAL; break;
            case DELIVER_DONE: e.stage=XiaoMaStoryEngine.Stage.CELEBRATION; break;
            case END: e.stage=XiaoMaStoryEngine.Stage.COLORING; break;
            default: break;
        }
        // These checks run after the stage remap, and their order matters. The REVEAL and
        // DELIVER_WHEAT ordinal lines override earlier positions, and the COLORING line resets
        // everything last.
        if (e.stage==XiaoMaStoryEngine.Stage.LOAD_WHEAT) { e.position=255f; e.carryingWheat=false; }
        if (e.stage==XiaoMaStoryEngine.Stage.JOURNEY) { e.carryingWheat=true; e.position=Math.min(e.position,1010f); }
        if (e.stage==XiaoMaStoryEngine.Stage.RETURN_HOME) e.position=1010f;
        if (e.stage==XiaoMaStoryEngine.Stage.MOTHER_ADVICE) e.position=265f;
        if (e.stage==XiaoMaStoryEngine.Stage.RIVER_RETURN) e.position=265f;
        if (e.stage==XiaoMaStoryEngine.Stage.TEST_WATER || e.stage==XiaoMaStoryEngine.Stage.TEST_DONE) e.position=1128f;
        if (e.stage==XiaoMaStoryEngine.Stage.CROSS_HALF) e.position=Math.max(1128f,Math.min(1405f,e.position));
        if (e.stage==XiaoMaStoryEngine.Stage.CROSS_MID || e.stage==XiaoMaStoryEngine.Stage.CROSS_FINISH) e.position=1405f;
        if (e.stage.ordinal()>=XiaoMaStoryEngine.Stage.REVEAL.ordinal()) e.position=1695f;
        // Stages declared at or after DELIVER_WHEAT end at 1860, which overrides the 1695 set on
        // the line above.
        if (e.stage.ordinal()>=XiaoMaStoryEngine.Stage.DELIVER_WHEAT.ordinal()) e.position=1860f;
        if (e.stage==XiaoMaStoryEngine.Stage.COLORING) { e.carryingWheat=false; e.wheatDelivered=false; e.position=255f; }
        e.cameraX=e.position;
    }
    /**
     * Fills at most the first seven entries, and leaves an entry unchanged when neither key is
     * stored.
     */
    void loadParts(int[] parts){ for(int i=0;i<Math.min(parts.length,7);i++) parts[i]=prefs.getInt("artworkPart"+i, prefs.getInt("part"+i, parts[i])); }

    void save(XiaoMaStoryEngine e) {
        SharedPreferences.Editor edit=prefs.edit().putString("stage",e.stage.name()).putInt("mask",e.paintState.paintedMask)
                .putInt("selected",e.paintState.selectedIndex).putInt("artworkMask",e.paintState.paintedMask).putInt("artworkSelected",e.paintState.selectedIndex).putBoolean("wheat",e.carryingWheat)
                .putBoolean("delivered",e.wheatDelivered).putFloat("horseX",e.position).putInt("layoutVersion",LAYOUT_VERSION);
        // Colours go under both key names, and load reads the "artworkPart" keys first.
        for(int i=0;i<7;i++) { edit.putInt("part"+i,e.paintState.colors[i]); edit.putInt("artworkPart"+i,e.paintState.colors[i]); }
        // apply commits the edit to memory at once and writes it to disk in the background.
        edit.apply();
    }
}
