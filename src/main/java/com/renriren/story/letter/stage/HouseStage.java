/*
 * Each frame goes to drawStage, and drawOverlay builds the foreground back to front. It paints a
 * pale hill curve, then three house outlines at x = 280, 1000 and 1720, then a nearer green curve
 * and flat band, and a ridge. Last come ellipses, grass and firs. house draws three filled paths
 * and a stroke, each reusing the shared path after a reset, and anchors its base at .69 of
 * sceneHeight.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class HouseStage extends LetterStageRenderer {
    public HouseStage(StoryLetterStore store) { super(store, 24); }
    @Override public void renderFrame(Canvas canvas, float w) { drawStage(canvas, w); }
    // body from the base line up to the top, a shaded right flank and a light cap
    private void house(Canvas c,float x,float top,float w,int i){ float base=sceneHeight*.69f; path.reset(); path.moveTo(x-w,base); path.lineTo(x-.57f*w,base-66); path.lineTo(x-.3f*w,top+86); path.lineTo(x-23,top+19); path.lineTo(x,top); path.lineTo(x+.22f*w,top+72); path.lineTo(x+.51f*w,base-70); path.lineTo(x+w,base); path.close(); setFillColor(i%2==0?0xff9eacb6:0xffadbbc4); c.drawPath(path,paint);
        // Re-traces the outline's right-hand vertices from top down to the foot at x+w, then
        // closes back along the base to x+.13w. Because the vertices match, the darker fill lines
        // up exactly with the body's edge.
        path.reset(); path.moveTo(x,top); path.lineTo(x+.22f*w,top+72); path.lineTo(x+.51f*w,base-70); path.lineTo(x+w,base); path.lineTo(x+.13f*w,base); path.close(); setFillColor(0xff839cab); c.drawPath(path,paint);
        // Follows the outline's upper vertices and then zigzags back between top+87 and top+135,
        // which gives the cap a jagged lower edge. Its y offsets are fixed, not scaled by w.
        path.reset(); path.moveTo(x-.35f*w,top+113); path.lineTo(x-.3f*w,top+86); path.lineTo(x-23,top+19); path.lineTo(x,top); path.lineTo(x+.22f*w,top+72); path.lineTo(x+.31f*w,top+120); path.lineTo(x+.13f*w,top+105); path.lineTo(x+.025f*w,top+135); path.lineTo(x-.12f*w,top+87); path.lineTo(x-.22f*w,top+133); path.close(); setFillColor(0xffeaf6f7); c.drawPath(path,paint);
        // The faint stroke runs from 157 below top to 25 above base, so top must sit well above
        // base. For example, with sceneHeight 1000 and top at .31, base is 690 and top is 310.
        drawStroke(c,0x7093abb8,2,x+.08f*w,top+157,x+.22f*w,base-25); }
    /**
     * The back hill is drawn first so the houses cover it.
     */
    @Override protected boolean drawOverlay(Canvas c,float t){ path.reset(); path.moveTo(-80,sceneHeight*.69f); path.cubicTo(260,sceneHeight*.48f,560,sceneHeight*.65f,850,sceneHeight*.51f); path.cubicTo(1140,sceneHeight*.43f,1390,sceneHeight*.62f,2030,sceneHeight*.46f); path.lineTo(2030,sceneHeight); path.lineTo(-80,sceneHeight); path.close(); setFillColor(0xffc5d6df); c.drawPath(path,paint);
        // Houses are not culled with isVisible, so all three draw on every frame. Odd i picks the
        // lighter body fill.
        house(c,280,sceneHeight*.310f,265,0); house(c,1000,sceneHeight*.270f,307,1); house(c,1720,sceneHeight*.340f,280,2);
        // The nearer curve and the flat band at .75 of sceneHeight cover the house bases, and the
        // ridge is then drawn on top.
        path.reset(); path.moveTo(-80,sceneHeight*.735f); path.cubicTo(300,sceneHeight*.660f,550,sceneHeight*.765f,900,sceneHeight*.690f); path.cubicTo(1270,sceneHeight*.675f,1560,sceneHeight*.760f,2020,sceneHeight*.690f); path.lineTo(2020,sceneHeight); path.lineTo(-80,sceneHeight); path.close(); setFillColor(0xff9dbfad); c.drawPath(path,paint); setFillColor(0xff92b9a3); c.drawRect(-80,sceneHeight*.75f,2020,sceneHeight,paint); drawRidge(c,0xffdce8d9);
        // Firs sit 420 apart from x=140, with scales alternating between .44 and .53. Returns true
        // on every path.
        for(int i=0;i<15;i++){float x=85+i*131; if(!isVisible(x,60))continue; fillEllipse(c,0xb9f0f7f2,x,getGroundY(x)+69+(i%3)*12,23+(i%4)*7,3.6f);} for(int i=0;i<27;i++){float x=27+i*72; if(!isVisible(x,48))continue; drawGrass(c,x,getGroundY(x)+59+(i%3)*10,.39f,t,520+i);} for(int i=0;i<5;i++){float x=140+i*420; if(isVisible(x,86))drawFir(c,x,getGroundY(x)-88,.44f+(i%2)*.09f,0xff5d8985);} return true; }
}
