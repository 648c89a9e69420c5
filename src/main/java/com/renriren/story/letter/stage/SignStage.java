/*
 * Each frame goes to drawStage, and the drawItem hook draws each item at the given position.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class SignStage extends LetterStageRenderer {
    public SignStage(StoryLetterStore store) { super(store, 23); }
    @Override public void renderFrame(Canvas canvas, float w) { drawStage(canvas, w); }
    /**
     * Even indices add a tree at scale .7, and every index draws two ellipses centred 32 units
     * right of x.
     */
    @Override protected void drawItem(Canvas c,float x,float y,int i,float t){ if(i%2==0) drawTree(c,x,y,.7f,0xffa0b172,t,i); fillEllipse(c,0xffd39465,x+32,y+29,52,17); fillEllipse(c,0xff7e624e,x+32,y+22,14,7);} }
