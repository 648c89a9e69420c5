/*
 * Each frame goes to drawStageScene, and drawExtras adds grass and blossom rows, lamps and stacked
 * ellipses. The dense rows are culled against scrollX before they are drawn.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class CloudStage extends LetterStageRenderer {
    public CloudStage(StoryLetterStore store) { super(store, 0); }
    @Override public void renderFrame(Canvas canvas, float w) { drawStageScene(canvas, w); }
    @Override protected void drawExtras(Canvas c, float t) {
        // Only grass with x between scrollX-30 and scrollX+450 is drawn. For example, i=3 gives
        // x=78.5, drawn 121 below the ground line at scale .56+3*.13=.95.
        for(int i=0;i<112;i++){float x=26+i*17.5f; if(x<scrollX-30||x>scrollX+420+30) continue; drawGrass(c,x,getGroundY(x)+70+(i%4)*17,.56f+(i%5)*.13f,t,i);}
        // Even indices draw blossoms and odd indices draw eyes bobbing 5 units. The three lamps
        // are drawn on every call, with no culling.
        for(int i=0;i<20;i++){float x=55+i*101f; if(x<scrollX-35||x>scrollX+420+35) continue; float y=getGroundY(x)+111+(i%3)*12; if(i%2==0) drawBlossom(c,x,y,.55f,i%3,t); else drawEyes(c,x,y-20+(float)Math.sin(t*1.9f+i)*5,t);} drawLamp(c,90,getGroundY(90)-24,.84f,0xff92cd7e); drawLamp(c,630,getGroundY(630)-35,1.08f,0xff8fc78b); drawLamp(c,1740,getGroundY(1740)-25,.71f,0xff9ece8d);
        fillEllipse(c,0xffd1a777,1232,getGroundY(1232)-72,68,39); fillEllipse(c,0xffe0b98b,1220,getGroundY(1220)-87,49,29); fillEllipse(c,0xff94765b,1236,getGroundY(1236)-62,18,12);
    }
}
