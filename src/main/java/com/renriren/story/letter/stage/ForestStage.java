/*
 * Each frame goes to drawStage, and drawOverlay paints the whole foreground back to front on the
 * shared path and paint. The layers are a flat base band, a curved strip with four trapezoids, a
 * nearer curve and flat band, and a ridge. After those come far and near lantern shapes, grass,
 * and stacked ellipses at x=1470. Every repeated element is skipped when isVisible rejects its x
 * and half-width, and path is reset before each shape because it is reused for all of them.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class ForestStage extends LetterStageRenderer {
    public ForestStage(StoryLetterStore store) { super(store, 25); }
    @Override public void renderFrame(Canvas canvas, float w) { drawStage(canvas, w); }
    /**
     * Draws a pole rising 126*s from (x,y) and two arms from about 91*s up, reaching 67*s left and
     * 72*s right. Four ellipses centred 145*s above y cap the shape. Every offset scales with s.
     */
    private void lantern(Canvas c,float x,float y,float s,int i){ drawStroke(c,0xff8f785b,10*s,x,y,x,y-145*s+19*s); drawStroke(c,0xff8f785b,5*s,x,y-145*s+54*s,x-67*s,y-145*s+9*s); drawStroke(c,0xff8f785b,5*s,x,y-145*s+51*s,x+72*s,y-145*s+8*s); fillEllipse(c,0xff739b68,x,y-145*s,92*s,24*s); fillEllipse(c,0xff81a56b,x-39*s,y-145*s+3*s,46*s,19*s); fillEllipse(c,0xff7a9e67,x+48*s,y-145*s+3*s,55*s,18*s); fillEllipse(c,0x5fcee0a0,x-8*s,y-145*s-10*s,52*s,5*s);}
    /**
     * Later fills cover earlier ones, so this order sets depth. The trapezoids at x = 165, 710,
     * 1255 and 1800 alternate between .635 of sceneHeight and 16 units lower. The flat band at
     * .768 must come after the second curve so that it squares off that curve's bottom.
     */
    @Override protected boolean drawOverlay(Canvas c,float t){ setFillColor(0xffe3d9a0); c.drawRect(-80,sceneHeight*.63f,2030,sceneHeight,paint); path.reset(); path.moveTo(-80,sceneHeight*.69f); path.cubicTo(200,sceneHeight*.61f,435,sceneHeight*.655f,735,sceneHeight*.61f); path.cubicTo(1100,sceneHeight*.57f,1390,sceneHeight*.68f,2010,sceneHeight*.60f); path.lineTo(2010,sceneHeight); path.lineTo(-80,sceneHeight); path.close(); setFillColor(0xffc6bf8a); c.drawPath(path,paint); for(int i=0;i<4;i++){float x=165+i*545; if(!isVisible(x,130)) continue; float y=sceneHeight*.635f+(i%2)*16; path.reset(); path.moveTo(x-85,y+28); path.lineTo(x-48,y-12); path.lineTo(x+47,y-12); path.lineTo(x+92,y+28); path.close(); setFillColor(0xffb6aa85); c.drawPath(path,paint);} path.reset(); path.moveTo(-80,sceneHeight*.745f); path.cubicTo(290,sceneHeight*.690f,630,sceneHeight*.770f,920,sceneHeight*.710f); path.cubicTo(1270,sceneHeight*.685f,1620,sceneHeight*.750f,2020,sceneHeight*.720f); path.lineTo(2020,sceneHeight); path.lineTo(-80,sceneHeight); path.close(); setFillColor(0xffb7bc7b); c.drawPath(path,paint); setFillColor(0xffb9b66f); c.drawRect(-80,sceneHeight*.768f,2010,sceneHeight,paint); drawRidge(c,0xffd9c492);
        // Far lanterns follow a fixed line at .745 of sceneHeight with scales .34 to .46, while
        // near lanterns track getGroundY. Grass indices with i%11==4 (4, 15, 26…) also get a small
        // dark ellipse. Returns true on every path.
        for(int i=0;i<8;i++){float x=150+i*252; if(isVisible(x,115)) lantern(c,x,sceneHeight*.745f,.34f+(i%3)*.06f,i);} for(int i=0;i<5;i++){float x=370+i*410; if(isVisible(x,153)) lantern(c,x,getGroundY(x)-62,.67f+(i%2)*.09f,i+10);} for(int i=0;i<57;i++){float x=22+i*34.5f; if(!isVisible(x,45)) continue; float y=getGroundY(x)+56+(i%4)*10; drawGrass(c,x,y,.36f+(i%3)*.12f,t,470+i); if(i%11==4) fillEllipse(c,0xff9f966f,x+9,y+7,10,3.4f);} float py=getGroundY(1470)+109; if(isVisible(1470,170)){ fillEllipse(c,0xff8dad9a,1470,py,121,22); fillEllipse(c,0xff83c0ba,1470,py-4,111,15); fillEllipse(c,0x92e6f3d5,1451,py-10,67,3);} return true; }
}
