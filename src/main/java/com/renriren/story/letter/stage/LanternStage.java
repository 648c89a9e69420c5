/*
 * Each frame goes to drawStageScene, and drawExtras places railings, lamps, signposts and a yellow
 * circle relative to getGroundY at each x.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class LanternStage extends LetterStageRenderer {
    public LanternStage(StoryLetterStore store) { super(store, 3); }
    @Override public void renderFrame(Canvas canvas, float w) { drawStageScene(canvas, w); }
    /**
     * The eight railings are spaced 226 apart from x=140. The circle at x=1555 bounces up to 14
     * units only while startTime is positive; otherwise it rests 24 above the ground.
     */
    @Override protected void drawExtras(Canvas c,float t){ for(int i=0;i<8;i++){float x=140+i*226; drawRailing(c,x,getGroundY(x)-22);} drawLamp(c,170,getGroundY(170)-30,.7f,0xff8dca8a); drawLamp(c,1800,getGroundY(1800)-32,.8f,0xff9bcb87); drawSignpost(c,790,getGroundY(790)-30,t); drawSignpost(c,1610,getGroundY(1610)-48,t); fillCircle(c,0xffffd87c,1555,getGroundY(1555)-24-(startTime>0?(float)Math.abs(Math.sin(t*8))*14:0),17);} }
