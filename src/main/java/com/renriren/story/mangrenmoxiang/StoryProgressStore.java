/*
 * Saves the story engine's progress in a private SharedPreferences file and reads it back.
 * loadState copies each stored value into the engine, masking or clamping most numeric ones to the
 * ranges the engine uses. saveState writes the same keys and commits them asynchronously with
 * apply. loadParts reads only the seven part colors, for callers such as the renderer that have no
 * engine.
 */
package com.renriren.story.mangrenmoxiang;

import android.content.Context;
import android.content.SharedPreferences;

final class StoryProgressStore{
private final SharedPreferences prefs;
StoryProgressStore(Context context){prefs=context.getApplicationContext().getSharedPreferences("story_mangren_v1",Context.MODE_PRIVATE);}
void loadState(MangRenStoryEngine engine){
// A missing key keeps the engine's current color, so defaults come from the engine rather than
// from this store.
for(int i=0;i<7;i++)engine.body.colors[i]=prefs.getInt("part"+i,engine.body.colors[i]);
// Only the low seven bits survive, one per part slot; for example, a stored 0xff loads as 0x7f.
engine.body.mask=prefs.getInt("mask",0)&0x7f;
engine.body.colorIndex=Math.max(0,Math.min(9,prefs.getInt("selected",0)));
engine.endReached=prefs.getBoolean("completed",false);engine.autoPlay=prefs.getBoolean("unlocked",false);
MangRenStoryEngine.Stage restored=MangRenStoryEngine.Stage.COLORING;
// A missing or unrecognized stage name leaves COLORING in place instead of failing the whole load.
try{restored=MangRenStoryEngine.Stage.valueOf(prefs.getString("stage",MangRenStoryEngine.Stage.COLORING.name()));}catch(IllegalArgumentException|NullPointerException ignored){}
// A finished story resumes at the coloring stage.
if(restored==MangRenStoryEngine.Stage.END)restored=MangRenStoryEngine.Stage.COLORING;
engine.stage=restored;engine.pendingResume=restored!=MangRenStoryEngine.Stage.COLORING;
engine.growth=Math.max(0f,Math.min(1.5f,prefs.getFloat("interaction_progress",0f)));
engine.partsShown=Math.max(0,Math.min(3,prefs.getInt("other_index",0)));
// Four bits are kept, so a stored 0x1f loads as 15.
engine.matchedMask=prefs.getInt("matched_mask",0)&15;
engine.peekCount=Math.max(0,Math.min(3,prefs.getInt("mirror_rounds",0)));
engine.flowerCount=Math.max(0,prefs.getInt("watered",0));
engine.freeTime=Math.max(0f,prefs.getFloat("free_time",0f));
}
void loadParts(int[] target){for(int i=0;i<7;i++)target[i]=prefs.getInt("part"+i,target[i]);}
void saveState(MangRenStoryEngine engine){
SharedPreferences.Editor editor=prefs.edit()
.putInt("mask",engine.body.mask)
.putInt("selected",engine.body.colorIndex)
.putBoolean("completed",engine.endReached)
.putBoolean("unlocked",engine.autoPlay)
.putString("stage",engine.stage.name())
.putFloat("interaction_progress",engine.growth)
.putInt("other_index",engine.partsShown)
.putInt("matched_mask",engine.matchedMask)
.putInt("mirror_rounds",engine.peekCount)
.putInt("watered",engine.flowerCount)
.putFloat("free_time",engine.freeTime);
for(int i=0;i<7;i++)editor.putInt("part"+i,engine.body.colors[i]);
editor.apply();
}
}
