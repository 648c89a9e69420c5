/*
 * Draws one still frame of the story scene. Construction restores the saved part colors from
 * StoryProgressStore, and each draw scales a fixed 420 by 265 layout onto the canvas and paints
 * the background, a character, the colored figure at full glow and a plate item.
 */
package com.renriren.story.mangrenmoxiang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class StoryCanvasRenderer{
private final Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
private final StoryProgressStore store;
private final int[] partStates=MangRenPaintState.DEFAULT_COLORS.clone();
private final MangRenPaintState scene=new MangRenPaintState();
public StoryCanvasRenderer(Context context){store=new StoryProgressStore(context);restoreParts();}
public void draw(Canvas canvas,float width,float height,float secondsFromStart){
if(width<=0||height<=0)return;
// Scale the 420x265 scene to cover the target area, centered.
float scale=Math.max(width/420f,height/265f);
canvas.save();canvas.translate((width-scale*420f)*.5f,(height-scale*265f)*.5f);canvas.scale(scale,scale);
StoryIllustrations.drawScene(canvas,paint,420f,265f,secondsFromStart);
StoryIllustrations.drawCharacter(canvas,paint,90,227,.62f,0,secondsFromStart,true,.40f);
scene.glow=1f;scene.draw(canvas,paint,265,213,1.23f,secondsFromStart);
StoryIllustrations.drawPlateItem(canvas,paint,76,103,0,secondsFromStart,.52f);
canvas.restore();
}
public void restoreParts(){store.loadParts(partStates);System.arraycopy(partStates,0,scene.colors,0,7);}
}
