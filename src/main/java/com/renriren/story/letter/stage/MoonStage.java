/*
 * Each frame goes to drawStageScene, and drawExtras adds three lamps, blossoms with occasional
 * eyes, and a striped ellipse at a fixed height of sceneHeight.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class MoonStage extends LetterStageRenderer {
    public MoonStage(StoryLetterStore store) { super(store, 1); }
    @Override public void renderFrame(Canvas canvas, float w) { drawStageScene(canvas, w); }
    /**
     * The term (i*97)%1610 wraps the 33 blossoms inside x 190 to 1799; for example, i=17 gives
     * 1649%1610=39, so x=229. Every seventh blossom gets eyes, and the culling margin is 75.
     */
    @Override protected void drawExtras(Canvas c,float t){ drawLamp(c,120,getGroundY(120)-30,.9f,0xff80c68f); drawLamp(c,830,getGroundY(830)-27,1.1f,0xff87d09b); drawLamp(c,1720,getGroundY(1720)-30,.9f,0xff72c28f); for(int i=0;i<33;i++){float x=190+(i*97)%1610; if(x<scrollX-75||x>scrollX+420+75)continue; float y=getGroundY(x)-35-(i%3)*19; drawBlossom(c,x,y,1.1f+(i%3)*.15f,i%3,t); if(i%7==0) drawEyes(c,x+22,y-36+(float)Math.sin(t*2+i)*8,t);} fillEllipse(c,0xffffd885,1563,sceneHeight*.43f,52,23); for(int i=0;i<4;i++){float y=sceneHeight*.427f+i*8; drawStroke(c,0xffd6a04a,2,1520,y,1607,y);} } }
