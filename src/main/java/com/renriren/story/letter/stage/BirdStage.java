/*
 * Each frame goes to drawStageScene, and drawExtras adds lamps, carts, floating eyes and a ringed
 * circle, each placed at a height taken from getGroundY at its own x.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class BirdStage extends LetterStageRenderer {
    public BirdStage(StoryLetterStore store) { super(store, 2); }
    @Override public void renderFrame(Canvas canvas, float w) { drawStageScene(canvas, w); }
    /**
     * The four carts sit at x = 350, 720, 1090 and 1460, with scales alternating between 1 and
     * 1.2. The five eyes bob 12 units around a point 83 above the ground, and index i offsets each
     * one's phase.
     */
    @Override protected void drawExtras(Canvas c,float t){ drawLamp(c,160,getGroundY(160)-37,.91f,0xff93ca91); drawLamp(c,1760,getGroundY(1760)-30,1.04f,0xff85c898); for(int i=0;i<4;i++){float x=350+i*370; drawCart(c,x,getGroundY(x)-27,1+(i%2)*.2f);} for(int i=0;i<5;i++){float x=490+i*220; drawEyes(c,x,getGroundY(x)-83+(float)Math.sin(t*2+i)*12,t);} fillCircle(c,0xffffb1d1,1565,getGroundY(1565)-26,18); applyStroke(0xffe9f2fe,2.5f); c.drawArc(1555,getGroundY(1565)-37,1580,getGroundY(1565)-12,20,280,false,paint);} }
